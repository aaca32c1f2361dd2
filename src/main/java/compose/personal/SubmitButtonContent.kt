/*
 * Supplies label content for a row-scope composable. It picks one of three fixed strings from the
 * two constructor flags and emits the label through q3.b, with a fixed color and a font size taken
 * from d.r(16).
 */
package compose.personal

import androidx.compose.foundation.layout.r0
import androidx.compose.material3.q3

class SubmitButtonContent(
    val isReviewing: Boolean,
    val isUploading: Boolean,
) : (r0, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        rowScope: r0,
        composer: androidx.compose.runtime.p,
        changed: Int,
    ) {
        // Skips only when the masked bits of changed equal 16 and composer.z() is true. The two
        // flags are not checked here, because they are fixed when the instance is built.
        if ((changed and 0x11) == 16 && composer.z()) {
            composer.N()
        } else {
            // isReviewing takes precedence over isUploading. With both flags true the first label
            // is shown, and the third label appears only when both are false.
            val label =
                if (isReviewing) {
                    "审核中"
                } else if (isUploading) {
                    "头像上传中..."
                } else {
                    "提交修改"
                }
            val fontSize = com.sankuai.meituan.skyeye.library.core.d.r(16)
            q3.b(
                label,
                null,
                androidx.compose.ui.graphics.A.b_3,
                fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058,
            )
        }
    }
}
