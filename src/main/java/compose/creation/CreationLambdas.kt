package compose.creation

import androidx.compose.runtime.p

/**
 * The creation screens' fixed slots: buttonContent is the top bar's icon-button content (the
 * next-step label, shown once something is chosen); actionButtonLabel the primary button's label.
 */
object CreationLambdas {
    /**
     * The wrapper passes null as nextStepLabel's first argument and forwards composer and changed
     * unchanged.
     */
    @JvmField val buttonContent = androidx.compose.runtime.internal.a(-1318421517,
        { composer: p, changed: Int -> ButtonContentLambda.nextStepLabel.invoke(null, composer, changed) }, false)
}
