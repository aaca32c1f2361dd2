package unnamed

import androidx.compose.runtime.P0
import androidx.compose.runtime.p
import viewmodels.UploadViewModel

/**
 * The upload page's preset bar navigation icon (ComposeLambdaWrapper kind 3 builds it with kind 3,
 * the page's view model and the chosen configuration's state), which the first commit holds
 * nowhere and nothing else tells of: shown, as the other lost composables are, as the back icon's
 * placeholder.
 */
class ComposeContentLambda(private val kind: Int, private val viewModel: UploadViewModel, private val selected: P0<*>) : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        // When the low two bits of changed are 2 and composer.z() holds, only composer.N() runs
        // and it returns. Otherwise the icon call below runs.
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
            return
        }
        androidx.compose.material3.o0.b(com.meituan.android.common.locate.provider.f.t(), "Back", null, 0L, composer, 48, 12)
    }
}
