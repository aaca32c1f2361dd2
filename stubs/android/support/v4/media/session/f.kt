// Stand-in under the short name the lowered code uses (android.support.v4.media.session.f) for
// Compose's LocalUriHandler: q gives the function that opens a link, as Android opens it (a view
// intent), kept once per place in the composition.
package android.support.v4.media.session

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.p

object f {
    @JvmStatic fun q(composer: p): kotlin.jvm.functions.k {
        val kept = composer.I()
        if (kept is kotlin.jvm.functions.k) return kept
        val context = composer.context
        val open = object : kotlin.jvm.functions.k {
            override fun invoke(uri: Any?): Any {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return Unit
            }
        }
        composer.d0(open)
        return open
    }
}
