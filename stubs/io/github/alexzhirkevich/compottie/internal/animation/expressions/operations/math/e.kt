// The app's own composables that its code calls under the short name math.e; c is a list's retry
// content (unnamed.PlainScreens.retry); a a user's line with a toggle (PlainScreens.userToggle); g is the picture preview (unnamed.PlainScreens.preview);
// a_3 the received-bytes count the shark monitor takes when the platform gives none; w the
// login SDK's phone number as it is sent (spaces taken out); p the verification SDK's confirm of a type.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object e {
    @JvmStatic fun a(user: models.UserInfo?, checked: Boolean, onChanged: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.userToggle(user, checked, onChanged)

    @JvmStatic fun w(number: String?): String? = number?.replace(" ", "")

    @JvmField val a_3: Long = 0L

    @JvmStatic fun g(url: String, sharedScope: Any?, animatedScope: Any?, onBack: Function0<*>, onOpenWork: Function1<*, *>,
                     composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.preview(url, onBack)

    /**
     * The verification SDK's confirm for a type (getConfirmByType): the verify dialog holder
     * passport.DualSourceLoader over the type and the bundle it passes on.
     */
    @JvmStatic fun p(type: Int, bundle: android.os.Bundle?): com.meituan.android.yoda.action.VerifyAction? {
        val info = com.dianping.nvnetwork.util.YodaRequestInfo()
        info.type = type
        return com.meituan.passport.DualSourceLoader(info, bundle)
    }

    @JvmStatic fun c(onRetry: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.retry(onRetry)
}
