/*
 * Builds eight static wrappers at class initialization: six around ComposeScreenLambda singletons
 * and two, lambdaD and lambdaE, around ComposeContentLambda4 singletons. Each wrapper gets its own
 * fixed integer and a false flag, and all eight integers differ from one another.
 */
package compose;

public abstract class ComposableLambdaHolderC
{
    public static final androidx.compose.runtime.internal.a lambdaA;
    public static final androidx.compose.runtime.internal.a lambdaB;
    public static final androidx.compose.runtime.internal.a lambdaC;
    public static final androidx.compose.runtime.internal.a lambdaD;
    public static final androidx.compose.runtime.internal.a lambdaE;
    public static final androidx.compose.runtime.internal.a lambdaF;
    public static final androidx.compose.runtime.internal.a lambdaG;
    public static final androidx.compose.runtime.internal.a lambdaH;

    static {
        // The assignments run in field order, from lambdaA to lambdaH. No wrapper reads another
        // while it is built, so reordering these pairs changes only the order of initialization,
        // not the values.
        final ComposeScreenLambda deactivateTitle = ComposeScreenLambda.deactivateTitle;
        lambdaA = new androidx.compose.runtime.internal.a(-1238856168, deactivateTitle, false);
        final ComposeScreenLambda backIconThird = ComposeScreenLambda.backIconThird;
        lambdaB = new androidx.compose.runtime.internal.a(-2133351305, backIconThird, false);
        final ComposeScreenLambda deactivateInfo = ComposeScreenLambda.deactivateInfo;
        lambdaC = new androidx.compose.runtime.internal.a(-2012059252, deactivateInfo, false);
        // lambdaD and lambdaE are the only wrappers in this holder whose singleton comes from
        // ComposeContentLambda4 rather than ComposeScreenLambda.
        final ComposeContentLambda4 cancelButtonContent = ComposeContentLambda4.CancelButtonContent;
        lambdaD = new androidx.compose.runtime.internal.a(1557220048, cancelButtonContent, false);
        final ComposeContentLambda4 dismissButtonContent = ComposeContentLambda4.DismissButtonContent;
        lambdaE = new androidx.compose.runtime.internal.a(-677397757, dismissButtonContent, false);
        final ComposeScreenLambda deactivateWarning = ComposeScreenLambda.deactivateWarning;
        lambdaF = new androidx.compose.runtime.internal.a(1290390034, deactivateWarning, false);
        final ComposeScreenLambda deactivateConfirm = ComposeScreenLambda.deactivateConfirm;
        lambdaG = new androidx.compose.runtime.internal.a(-1907259373, deactivateConfirm, false);
        final ComposeScreenLambda deactivateConfirmText = ComposeScreenLambda.deactivateConfirmText;
        lambdaH = new androidx.compose.runtime.internal.a(-809941484, deactivateConfirmText, false);
    }
}
