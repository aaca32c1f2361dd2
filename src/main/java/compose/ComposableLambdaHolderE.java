/*
 * Builds nine static wrappers at class initialization. Four of them (lambdaB to lambdaE) wrap
 * ComposeScreenLambda singletons, and five (lambdaA and lambdaF to lambdaI) wrap
 * ComposeContentLambda4 singletons. Each wrapper takes its singleton, its own fixed integer and a
 * false flag, and the final fields do not change afterwards.
 */
package compose;

public abstract class ComposableLambdaHolderE
{
    public static final androidx.compose.runtime.internal.a lambdaA;
    public static final androidx.compose.runtime.internal.a lambdaB;
    public static final androidx.compose.runtime.internal.a lambdaC;
    public static final androidx.compose.runtime.internal.a lambdaD;
    public static final androidx.compose.runtime.internal.a lambdaE;
    public static final androidx.compose.runtime.internal.a lambdaF;
    public static final androidx.compose.runtime.internal.a lambdaG;
    public static final androidx.compose.runtime.internal.a lambdaH;
    public static final androidx.compose.runtime.internal.a lambdaI;

    static {
        // lambdaA is the one ComposeContentLambda4 wrapper built ahead of the ComposeScreenLambda
        // group. The order only affects the sequence of assignments, since no wrapper reads
        // another.
        final ComposeContentLambda4 thinkAgainButtonContent = ComposeContentLambda4.ThinkAgainButtonContent;
        lambdaA = new androidx.compose.runtime.internal.a(1334350662, thinkAgainButtonContent, false);
        final ComposeScreenLambda deleteWarning = ComposeScreenLambda.deleteWarning;
        lambdaB = new androidx.compose.runtime.internal.a(-1175348521, deleteWarning, false);
        final ComposeScreenLambda deleteConfirm = ComposeScreenLambda.deleteConfirm;
        lambdaC = new androidx.compose.runtime.internal.a(-1292985290, deleteConfirm, false);
        final ComposeScreenLambda deleteIrreversible = ComposeScreenLambda.deleteIrreversible;
        lambdaD = new androidx.compose.runtime.internal.a(-1410622059, deleteIrreversible, false);
        final ComposeScreenLambda emptyContent = ComposeScreenLambda.emptyContent;
        lambdaE = new androidx.compose.runtime.internal.a(1999932373, emptyContent, false);
        // From here to lambdaI, every wrapper is built from ComposeContentLambda4. Adding a
        // wrapper takes three things: a new final field, a singleton read into a local, and an
        // integer, and every integer in this holder differs from the others.
        final ComposeContentLambda4 loginButtonContent = ComposeContentLambda4.LoginButtonContent;
        lambdaF = new androidx.compose.runtime.internal.a(-1571958355, loginButtonContent, false);
        final ComposeContentLambda4 iconContent = ComposeContentLambda4.IconContent;
        lambdaG = new androidx.compose.runtime.internal.a(-908250008, iconContent, false);
        final ComposeContentLambda4 editProfileButtonContent = ComposeContentLambda4.EditProfileButtonContent;
        lambdaH = new androidx.compose.runtime.internal.a(-686467370, editProfileButtonContent, false);
        final ComposeContentLambda4 settingsButtonContent = ComposeContentLambda4.SettingsButtonContent;
        lambdaI = new androidx.compose.runtime.internal.a(16503501, settingsButtonContent, false);
    }
}
