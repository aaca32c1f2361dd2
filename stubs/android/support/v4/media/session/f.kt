// Stand-in under the short name the lowered code uses (android.support.v4.media.session.f) for
// Compose's LocalUriHandler: q gives the function that opens a link, as Android opens it (a view
// intent), kept once per place in the composition; D gives the page's analytics reporter, made by
// the content's tracker factory for the page it is tracked under.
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

    @JvmStatic fun D(composer: p, changed: Int, defaults: Int): utils.StatisticsReporter {
        val factory = composer.k(com.sankuai.analytics.lite.compose.d.a) as com.sankuai.analytics.lite.TrackerFactory
        val page = composer.k(com.sankuai.analytics.lite.compose.PageTracking.LocalPageInfo) as com.sankuai.alvevex.PageInfo?
        return factory.create(page?.pageName ?: "")
    }
}
