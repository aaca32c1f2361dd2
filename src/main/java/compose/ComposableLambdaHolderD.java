/*
 * Builds two static wrappers at class initialization, pairing the gameRules and backIconFourth
 * singletons of ComposeScreenLambda with distinct fixed integers and a false flag.
 */
package compose;

public abstract class ComposableLambdaHolderD
{
    public static final androidx.compose.runtime.internal.a lambdaA;
    public static final androidx.compose.runtime.internal.a lambdaB;

    static {
        final ComposeScreenLambda gameRules = ComposeScreenLambda.gameRules;
        lambdaA = new androidx.compose.runtime.internal.a(-356236193, gameRules, false);
        final ComposeScreenLambda backIconFourth = ComposeScreenLambda.backIconFourth;
        lambdaB = new androidx.compose.runtime.internal.a(-1259886914, backIconFourth, false);
    }
}
