/*
 * Emits the confirm-publish label "确认发布" through q3.b, styled by a K built from color A.b_3 and
 * the size d.r gives for 14. When the masked changed bits equal 16 and z() is true, it calls N()
 * instead. INSTANCE holds one shared instance, since the lambda keeps no state.
 */
package compose.gallery.publish

import androidx.compose.foundation.layout.r0
import androidx.compose.material3.q3
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.text.K
import com.sankuai.meituan.skyeye.library.core.d

class PublishButtonLambda : (r0, p, Int) -> Unit {
    override fun invoke(scope: r0, composer: p, changed: Int) {
        if (changed and 0x11 != 16 || !composer.z()) {
            val fontSize = d.r(14)
            val color = A.b_3
            q3.b(
                "确认发布", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                K(color, fontSize, null, 0L, 0, 0L, 16777212),
                composer, 6, 0, 65534
            )
        } else
            composer.N()
    }

    companion object {
        @JvmField val INSTANCE = PublishButtonLambda()
    }
}
