// The app's own composables that its code calls under the short name math.Q; a is the history
// page (unnamed.PlainScreens.history), h the topic page (unnamed.PlainScreens.topic).
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object Q {
    /** The topic page (ComposeRouteLambda case 0): its id, and back (unnamed.PlainScreens.topic). */
    @JvmStatic fun h(
        topicId: String, onBack: Function0<*>, repository: Any?, sharedScope: Any?, animatedScope: Any?, onOpenWork: Function1<*, *>,
        onShowMessage: Function0<*>, onHome: Function0<*>, onOpenUrl: Function1<*, *>, modifier: Any?, state: Any?,
        composer: androidx.compose.runtime.p, changed: Int,
    ) = unnamed.PlainScreens.topic(topicId, onBack)

    @JvmStatic fun a(modifier: Any?, repository: Any?, onBack: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.history(onBack)
}
