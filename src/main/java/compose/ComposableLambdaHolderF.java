/*
 * Builds six static wrappers at class initialization. Five wrap ComposeScreenLambda singletons and
 * one, lambdaE, wraps the ComposeContentLambda4 ContactCardContent singleton. Each wrapper pairs
 * its singleton with its own fixed integer and a false flag.
 */
package compose;

public abstract class ComposableLambdaHolderF
{
    public static final androidx.compose.runtime.internal.a lambdaA;
    public static final androidx.compose.runtime.internal.a lambdaB;
    public static final androidx.compose.runtime.internal.a lambdaC;
    public static final androidx.compose.runtime.internal.a lambdaD;
    public static final androidx.compose.runtime.internal.a lambdaE;
    public static final androidx.compose.runtime.internal.a lambdaF;

    static {
        final ComposeScreenLambda settingsTitle = ComposeScreenLambda.settingsTitle;
        lambdaA = new androidx.compose.runtime.internal.a(-1711996790, settingsTitle, false);
        final ComposeScreenLambda backIconFifth = ComposeScreenLambda.backIconFifth;
        lambdaB = new androidx.compose.runtime.internal.a(523603275, backIconFifth, false);
        final ComposeScreenLambda settingsContent = ComposeScreenLambda.settingsContent;
        lambdaC = new androidx.compose.runtime.internal.a(-139884905, settingsContent, false);
        final ComposeScreenLambda progressIndicator = ComposeScreenLambda.progressIndicator;
        lambdaD = new androidx.compose.runtime.internal.a(1646773852, progressIndicator, false);
        // lambdaE is the only wrapper here built from ComposeContentLambda4. It follows the same
        // two steps as every other field: read the singleton into a local, then wrap it with a
        // distinct integer and false.
        final ComposeContentLambda4 contactCardContent = ComposeContentLambda4.ContactCardContent;
        lambdaE = new androidx.compose.runtime.internal.a(1469302274, contactCardContent, false);
        final ComposeScreenLambda buttonShape = ComposeScreenLambda.buttonShape;
        lambdaF = new androidx.compose.runtime.internal.a(1383432884, buttonShape, false);
    }
}
