/*
 * Builds three static wrappers once, at class initialization. Each pairs a ComposeScreenLambda
 * singleton (reportContent, backIconSecond or feedbackHint) with a distinct fixed integer and a
 * false flag. The fields are final and are never reassigned.
 */
package compose;

public abstract class ComposableLambdaHolderB
{
    public static final androidx.compose.runtime.internal.a lambdaA;
    public static final androidx.compose.runtime.internal.a lambdaB;
    public static final androidx.compose.runtime.internal.a lambdaC;

    static {
        final ComposeScreenLambda reportContent = ComposeScreenLambda.reportContent;
        lambdaA = new androidx.compose.runtime.internal.a(-2137614909, reportContent, false);
        final ComposeScreenLambda backIconSecond = ComposeScreenLambda.backIconSecond;
        lambdaB = new androidx.compose.runtime.internal.a(158492292, backIconSecond, false);
        final ComposeScreenLambda feedbackHint = ComposeScreenLambda.feedbackHint;
        lambdaC = new androidx.compose.runtime.internal.a(-874001906, feedbackHint, false);
    }
}
