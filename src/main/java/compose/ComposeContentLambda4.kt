package compose

import androidx.compose.material3.q3
import androidx.compose.runtime.p

/**
 * The composable contents the lambda holders (ComposableLambdaHolderA, C, E, F, G) wrap and the
 * first commit holds nowhere, written from those holders alone: About's page content (the app's
 * name and version, from its package), and for the others, a button's or slot's content, a text
 * naming it, as the other lost composables show (compose.buttonSlot).
 */
class ComposeContentLambda4 private constructor(private val name: String) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * invoke tests identity against AboutPageContent. With the constructor private, these are the
     * only instances, and no other instance can take the About branch.
     */
    companion object {
        @JvmField val AboutPageContent = ComposeContentLambda4("AboutPage")
        @JvmField val CancelButtonContent = ComposeContentLambda4("CancelButton")
        @JvmField val DismissButtonContent = ComposeContentLambda4("DismissButton")
        @JvmField val ThinkAgainButtonContent = ComposeContentLambda4("ThinkAgainButton")
        @JvmField val LoginButtonContent = ComposeContentLambda4("LoginButton")
        @JvmField val IconContent = ComposeContentLambda4("Icon")
        @JvmField val EditProfileButtonContent = ComposeContentLambda4("EditProfileButton")
        @JvmField val SettingsButtonContent = ComposeContentLambda4("SettingsButton")
        @JvmField val ContactCardContent = ComposeContentLambda4("ContactCard")
        @JvmField val SnackbarContent = ComposeContentLambda4("Snackbar")
    }

    /**
     * Every instance but AboutPageContent shows just its own name as text.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as p
        if (this !== AboutPageContent) {
            q3.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            return
        }
        // About shows the app's label, then the version name of the app's own package.
        val context = composer.context
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        q3.b(context.applicationInfo.loadLabel(context.packageManager).toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        // A null versionName ends About after the label, with no version line.
        val version = info.versionName ?: return
        q3.b(version, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
