/*
 * Builds four static wrappers at class initialization. Three wrap ComposeScreenLambda singletons
 * (emptySpacer, backIconNullTitle and snackbarHost), and lambdaD wraps the ComposeContentLambda4
 * SnackbarContent singleton. Each has a distinct fixed integer and a false flag.
 */
package compose;

public abstract class ComposableLambdaHolderG
{
    public static final androidx.compose.runtime.internal.a lambdaA;
    public static final androidx.compose.runtime.internal.a lambdaB;
    public static final androidx.compose.runtime.internal.a lambdaC;
    public static final androidx.compose.runtime.internal.a lambdaD;

    static {
        final ComposeScreenLambda emptySpacer = ComposeScreenLambda.emptySpacer;
        lambdaA = new androidx.compose.runtime.internal.a(2098633509, emptySpacer, false);
        final ComposeScreenLambda backIconNullTitle = ComposeScreenLambda.backIconNullTitle;
        lambdaB = new androidx.compose.runtime.internal.a(-598682842, backIconNullTitle, false);
        final ComposeScreenLambda snackbarHost = ComposeScreenLambda.snackbarHost;
        lambdaC = new androidx.compose.runtime.internal.a(1403693675, snackbarHost, false);
        final ComposeContentLambda4 snackbarContent = ComposeContentLambda4.SnackbarContent;
        lambdaD = new androidx.compose.runtime.internal.a(1866917867, snackbarContent, false);
    }
}
