/*
 * One Function3 class serves two Compose content blocks selected by kind. Its three parameters are
 * reinterpreted per kind as a scope or item value, the composer, and the changed flags. Kind 0
 * draws the fixed text. Any other kind defers to a helper call that takes only the composer.
 */
package compose.topic

import androidx.compose.foundation.layout.r0
import androidx.compose.material3.q3

/**
 * 话题页使用的 Compose lambda 内容块，按 [kind] 区分：
 * - 0：按钮内的「参与话题」文字；
 * - 其他：瀑布流列表中的单个 item 内容。
 */
class TopicLambdas(
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Two shared instances cover both kinds, so callers need not create new ones. Any kind other
     * than 0 behaves like itemLambda.
     */
    companion object {
        /** 「参与话题」按钮内容 */
        @JvmField
        val buttonLambda = TopicLambdas(0)

        /** 瀑布流 item 内容 */
        @JvmField
        val itemLambda = TopicLambdas(1)
    }

    override fun invoke(wrappedIndex: Any?, placeholderIndex: Any?, actualIndex: Any?) {
        when (kind) {
            0 -> {
                val scope = wrappedIndex as r0
                val composer = placeholderIndex as androidx.compose.runtime.p
                val changed = (actualIndex as Number).toInt()
                // When the flags masked with 0x11 equal 16 and composer.z() returns true, the text
                // call is skipped and only composer.N() runs. The item branch below uses the same
                // check.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    q3.b(
                        "参与话题", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.K(
                            0L,
                            com.sankuai.meituan.skyeye.library.core.d.r(14),
                            androidx.compose.ui.text.font.n.h,
                            0L,
                            0,
                            0L,
                            16777209,
                        ),
                        composer, 6, 1572864, 65534,
                    )
                }
            }
            else -> {
                val itemKey = wrappedIndex as androidx.compose.foundation.lazy.staggeredgrid.f
                val composer = placeholderIndex as androidx.compose.runtime.p
                val changed = (actualIndex as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    com.meituan.privacy.a.z(0, composer)
                }
            }
        }
    }
}
