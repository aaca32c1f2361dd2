/*
 * Builds three static wrappers once, when the class is first initialized. Each wrapper pairs a
 * shared singleton from ComposeScreenLambda or ComposeContentLambda4 with its own fixed integer
 * and a false flag, and callers read the finished final fields afterwards.
 */
package compose;

public abstract class ComposableLambdaHolderA
{
    public static final androidx.compose.runtime.internal.a lambdaA;
    public static final androidx.compose.runtime.internal.a lambdaB;
    public static final androidx.compose.runtime.internal.a lambdaC;

    static {
        final ComposeScreenLambda aboutContent = ComposeScreenLambda.aboutContent;
        lambdaA = new androidx.compose.runtime.internal.a(-1938630216, aboutContent, false);
        final ComposeScreenLambda backIcon = ComposeScreenLambda.backIcon;
        lambdaB = new androidx.compose.runtime.internal.a(-930114153, backIcon, false);
        final ComposeContentLambda4 aboutPageContent = ComposeContentLambda4.AboutPageContent;
        lambdaC = new androidx.compose.runtime.internal.a(168220830, aboutPageContent, false);
    }
}
