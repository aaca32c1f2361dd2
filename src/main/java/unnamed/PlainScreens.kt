package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/**
 * The app's own pages that the first commit calls only by short names and holds nowhere (the
 * home, message and mine tabs, Settings, About, the lists' loading and retry content), written
 * from their callers: each is a plain
 * column with its page name and one button per action its caller hands it, named by the action.
 * The short-named entry points hand on to these.
 */
object PlainScreens {

    private fun page(name: String, padding: PaddingValues?, vararg actions: Pair<String, Function0<*>>) {
        Column(if (padding != null) Modifier.fillMaxSize().padding(padding) else Modifier.fillMaxSize()) {
            Text(name)
            for ((label, action) in actions) {
                Button(onClick = { action.invoke() }) { Text(label) }
            }
        }
    }

    /** The home tab (DestinationContent ordinal 0): its callbacks take values the page would hand them. */
    @JvmStatic fun home(padding: PaddingValues?) = page("home", padding)

    /** The message tab (ordinal 2), with its post action. */
    @JvmStatic fun message(padding: PaddingValues?, onPostAction: Function0<*>) =
        page("message", padding, "onPostAction" to onPostAction)

    /** The mine tab (ordinal 3), with its five actions. */
    @JvmStatic fun mine(
        padding: PaddingValues?, onCreateAction: Function0<*>, onNavigateAction: Function0<*>,
        onFirstEvent: Function0<*>, onSecondEvent: Function0<*>, onCreateFinish: Function0<*>,
    ) = page(
        "mine", padding, "onCreateAction" to onCreateAction, "onNavigateAction" to onNavigateAction,
        "onFirstEvent" to onFirstEvent, "onSecondEvent" to onSecondEvent, "onCreateFinish" to onCreateFinish,
    )

    /** Settings (ComposeNavLambda case 4): About, Complaint, Deregister, and back. */
    @JvmStatic fun settings(onAbout: Function0<*>, onComplaint: Function0<*>, onDeregister: Function0<*>, onBack: Function0<*>) =
        page("settings", null, "onAbout" to onAbout, "onComplaint" to onComplaint, "onDeregister" to onDeregister, "onBack" to onBack)

    /** About (ComposeNavLambda case 3): back. */
    @JvmStatic fun about(onBack: Function0<*>) = page("about", null, "onBack" to onBack)

    /** A list's loading content (com.meituan.privacy.a.B): the progress indicator alone. */
    @JvmStatic fun loading() = CircularProgressIndicator()

    /** A list's failed or empty content (math.e.c): its retry action. */
    @JvmStatic fun retry(onRetry: Function0<*>) = page("retry", null, "onRetry" to onRetry)
}
