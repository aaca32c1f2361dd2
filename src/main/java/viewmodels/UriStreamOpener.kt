/*
 * Opens a content URI through the app context's content resolver and returns a buffered kotlinx-io
 * Source; it throws NullPointerException when the resolver returns null.
 */
package viewmodels

import android.net.Uri
import com.sankuai.alvevex.ApplicationHolder
import kotlinx.io.asSource
import kotlinx.io.buffered

internal class UriStreamOpener(
    private val host: ApplicationHolder,
    private val uri: String,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        return host.context.contentResolver.openInputStream(Uri.parse(this.uri))!!.asSource().buffered()
    }
}
