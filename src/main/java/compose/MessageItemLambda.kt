package compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.p
import repositories.SystemMessage

/**
 * A system message's row in the message list (ComposeRouteLambda's paged items), which its caller
 * names and no file holds, written from that call: the message's title, short text and time, and a
 * button per callback handed in, each given the message.
 */
class MessageItemLambda(
    @JvmField val message: SystemMessage,
    @JvmField val onOpen: Function1<*, *>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val kind: Int,
) : (p, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: p, changed: Int) {
        // Same skip test as the other composables here. Low bits equal to 2 together with
        // composer.z() end the call early.
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
            return
        }
        Column {
            // A null title, text or time shows as empty text.
            Text(message.title ?: "")
            Text(message.smallText ?: "")
            Text(message.eventTime ?: "")
            // Both buttons hand over the same message; only the callback differs.
            Button(onClick = { (onOpen as Function1<Any?, Any?>).invoke(message) }) { Text("open") }
            Button(onClick = { (onAction as Function1<Any?, Any?>).invoke(message) }) { Text("action") }
        }
    }
}
