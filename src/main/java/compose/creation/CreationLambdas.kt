package compose.creation

/** The creation top bar's action content: the next-step label, shown once something is chosen. */
object CreationLambdas {
    @JvmField val buttonContent = androidx.compose.runtime.internal.a(-1318421517, ButtonContentLambda.nextStepLabel, false)
}
