package compose.gallery

import androidx.compose.material3.q3

/*
 * Button labels that ContentBlockLambda names and the first commit holds nowhere, written from its
 * calls: each a composable lambda, made once, that shows its word.
 */

private fun label(key: Int, text: String) = androidx.compose.runtime.internal.a(key, { _: Any?, composer: Any?, _: Any? ->
    q3.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer as androidx.compose.runtime.p, 0, 0, 131070)
    // Returns Unit so the lambda fits the composable content's shape.
    Unit
}, false)

/** The empty gallery's button over its image (ContentBlockLambda branch 3), which loads the sample items. */
object GalleryEmptySingletons {
    // The key identifies this composable lambda across recompositions, so it must stay distinct
    // from the other labels.
    @JvmField val loadSampleItemsLambda = label(-1510315711, "加载")
}

/** The report sheet's submit button (ContentBlockLambda branch 6). */
object ReportSheetSingletons {
    /**
     * This key differs from the load label's by one, which keeps the two apart.
     */
    @JvmField val submitButtonContent = label(-1510315712, "提交")
}
