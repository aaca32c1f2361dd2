// The app's own composables that its code calls under the short name math.e; c is a list's retry
// content (unnamed.PlainScreens.retry); a a user's line with a toggle (PlainScreens.userToggle); g is the picture preview (unnamed.PlainScreens.preview);
// v a tab's grid scroll state; e the personal works grid (PlainScreens.personalGrid); h the personal page's tab row (PlainScreens.items);
// f a personal page with its label and click (PagerSwitchLambda mode 1, PlainScreens.part); C is Ktor's
// withCharsetIfNeeded (MessageCollector's other kind, which nothing makes): the content type as given;
// a_3 the received-bytes count the shark monitor takes when the platform gives none; w the
// login SDK's phone number as it is sent (spaces taken out); p the verification SDK's confirm of a type;
// B one with two actions that compose.creation.ComposableDualAction's last kind restarts (PlainScreens.part).
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object e {
    @JvmStatic fun B(primary: Function0<*>, secondary: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("e.B", emptyList(), "primary" to primary, "secondary" to secondary)

    @JvmStatic fun a(user: models.UserInfo?, checked: Boolean, onChanged: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.userToggle(user, checked, onChanged)

    @JvmStatic fun C(contentType: io.ktor.http.i, charset: java.nio.charset.Charset): io.ktor.http.i = contentType

    @JvmStatic fun w(number: String?): String? = number?.replace(" ", "")

    @JvmField val a_3: Long = 0L

    @JvmStatic fun g(url: String, sharedScope: Any?, animatedScope: Any?, onBack: Function0<*>, onOpenWork: Function1<*, *>,
                     composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.preview(url, onBack)

    /**
     * The verification SDK's confirm for a type (getConfirmByType): a type whose step is a
     * fragment of the page (VerifyTypes.fragmentStep) gets the FragmentConfirm of that step, any
     * other the verify dialog holder passport.DualSourceLoader over the type and the bundle it
     * passes on.
     */
    @JvmStatic fun p(type: Int, bundle: android.os.Bundle?): com.meituan.android.yoda.action.VerifyAction? {
        val step = com.meituan.android.yoda.data.VerifyTypes.fragmentStep(type)
        if (step != null) return com.meituan.android.yoda.action.FragmentConfirm(step, bundle)
        val info = com.dianping.nvnetwork.util.YodaRequestInfo()
        info.type = type
        return com.meituan.passport.DualSourceLoader(info, bundle)
    }

    /** The personal page's tab row (ComposableActionLambda case 12): a button per tab, a click selects it. */
    @JvmStatic fun h(modifier: Any?, onTabSelected: Function1<*, *>, tabs: Array<compose.personal.PersonalTab>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.items("personalTabs", tabs.toList(), listOf(onTabSelected))

    @JvmStatic fun c(onRetry: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.retry(onRetry)

    /** A tab's own grid scroll state (the gallery pager keeps one per tab). */
    @JvmStatic fun v(): androidx.compose.foundation.lazy.staggeredgrid.y = androidx.compose.foundation.lazy.staggeredgrid.y()

    /** The personal page's works grid (PagerContent's third body): unnamed.PlainScreens.personalGrid over the user id. */
    @JvmStatic fun e(pagerState: androidx.compose.foundation.pager.d, userId: String?, onBack: Function0<*>, onOpenWork: Function1<*, *>,
                     scrollAnimations: Any?, animatedScope: Any?, gridState: androidx.compose.foundation.lazy.staggeredgrid.y,
                     modifier: Any?, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.personalGrid(userId, onBack)

    /** A personal page under its label (PagerSwitchLambda mode 1): the label, and its click. */
    @JvmStatic fun f(modifier: Any?, pagerState: androidx.compose.foundation.pager.d, label: String?, icons: java.util.LinkedHashMap<*, *>?,
                     onClick: Function0<*>, content: Function1<*, *>, enterTransition: Any?, exitTransition: Any?,
                     composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.part("personalPage", listOf(label), "onClick" to onClick)
}
