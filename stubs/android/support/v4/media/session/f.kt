// Stand-in under the short name the lowered code uses (android.support.v4.media.session.f) for
// Compose's LocalUriHandler: q gives the function that opens a link, as Android opens it (a view
// intent), kept once per place in the composition; D gives the page's analytics reporter, made by
// the content's tracker factory for the page it is tracked under; d reports a page view and c a
// module view, once per place; o is Room's createFlow (the
// query run now and again after each write to its tables). F is Ktor's serializerForTypeInfo
// (merged into MessageCollector's other kind, which nothing makes): not available here.
package android.support.v4.media.session

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.p
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** Also the base class that the passport MediaSessionPlugin extends (adding nothing). */
open class f {
    companion object {
    /**
     * Always throws, unlike Ktor's serializerForTypeInfo, which returns a serializer for the type.
     */
    @JvmStatic fun F(module: kotlinx.serialization.modules.SerializersModule, typeInfo: io.ktor.util.reflect.a): kotlinx.serialization.KSerializer<*> =
        throw UnsupportedOperationException("Ktor's flow serialization is not available here")

    @JvmStatic fun q(composer: p): Function1<Any?, Any?> {
        val kept = composer.I()
        if (kept is Function1<*, *>) return kept as Function1<Any?, Any?>
        val context = composer.context
        val open = object : Function1<Any?, Any?> {
            override fun invoke(uri: Any?): Any {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return Unit
            }
        }
        composer.d0(open)
        return open
    }

    @JvmStatic fun D(composer: p, changed: Int, defaults: Int): utils.StatisticsReporter {
        val factory = composer.k(com.sankuai.analytics.lite.compose.LocalTrackerFactory.a) as com.sankuai.analytics.lite.TrackerFactory
        val page = composer.k(com.sankuai.analytics.lite.compose.PageTracking.LocalPageInfo) as com.sankuai.alvevex.PageInfo?
        return factory.create(page?.pageName ?: "")
    }

    /** D under its long-name call: the page's reporter where the composer is now. */
    @JvmStatic fun D(): utils.StatisticsReporter = D(androidx.compose.runtime.currentComposer(), 0, 0)

    /** Reports the page view of [pageName] (its cid) once, when this place first composes. */
    @JvmStatic fun d(pageName: String, composer: p, changed: Int) {
        if (composer.I() !== androidx.compose.runtime.l.a) return
        composer.d0(pageName)
        val factory = composer.k(com.sankuai.analytics.lite.compose.LocalTrackerFactory.a) as com.sankuai.analytics.lite.TrackerFactory
        factory.create(pageName).report(com.sankuai.analytics.lite.data.EventType.PAGE_VIEW, null, null, java.util.UUID.randomUUID().toString())
    }

    /** d under its long-name call. */
    @JvmStatic fun d(pageName: String) = d(pageName, androidx.compose.runtime.currentComposer(), 0)

    /** Reports the module view [bid] with [custom] on the page's reporter once, when this place first composes. */
    @JvmStatic fun c(bid: String, custom: Map<String, Any?>?, composer: p, changed: Int, defaults: Int) {
        if (composer.I() !== androidx.compose.runtime.l.a) return
        composer.d0(bid)
        D(composer, 0, 0).report(com.sankuai.analytics.lite.data.EventType.MODEL_VIEW, bid, custom, null)
    }

    /** Room's createFlow: [block] runs on [db] at once and again after each write to [tables]. */
    @JvmStatic fun <R> o(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> = callbackFlow {
        val stop = db.e().addObserver(tables.toSet()) { trySend(Unit) }
        send(Unit)
        awaitClose { stop() }
    }.buffer(Channel.CONFLATED).map { performSuspending(db, true, false, block) }
}
}
