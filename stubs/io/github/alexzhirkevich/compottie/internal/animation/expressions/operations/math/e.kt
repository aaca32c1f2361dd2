// The app's own composables that its code calls under the short name math.e (the file class of
// ComposeGalleryKt, whose functions these hand on to: a AuthorHeader, B ProfileActionButtons, e
// PublicWorksPage, f GalleryPageContent, h CategoryTabs, v rememberGridState); c is a list's retry content
// (unnamed.PlainScreens.retry); g is the picture preview (unnamed.PlainScreens.preview);
// C is Ktor's withCharsetIfNeeded (MessageCollector's other kind, which nothing makes): the content type as given;
// a_3 the received-bytes count the shark monitor takes when the platform gives none; w the
// login SDK's phone number as it is sent (spaces taken out); p the verification SDK's confirm of a type;
// B is ProfileActionButtons, which compose.creation.ComposableDualAction's last kind restarts.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object e {
    /** ProfileActionButtons (ComposeGalleryKt): follow and chat. */
    @JvmStatic fun B(primary: Function0<*>, secondary: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        ProfileActionButtons({ primary.invoke() }, { secondary.invoke() })

    /** AuthorHeader (ComposeGalleryKt): the user, whether followed, and the follow button's request. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(user: models.UserInfo?, checked: Boolean, onChanged: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        AuthorHeader(user, checked) { (onChanged as (Any?) -> Any?)(it) }

    /**
     * The charset is ignored here, unlike Ktor's withCharsetIfNeeded, which adds it to a text
     * content type.
     */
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

    /** The personal page's tab row (ComposableActionLambda case 12): CategoryTabs. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun h(modifier: Any?, onTabSelected: Function1<*, *>, tabs: Array<compose.personal.PersonalTab>, composer: androidx.compose.runtime.p, changed: Int) =
        CategoryTabs(modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier, { (onTabSelected as (Any?) -> Any?)(it) }, tabs)

    @JvmStatic fun c(onRetry: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.retry(onRetry)

    /** A tab's own grid scroll state (the gallery pager keeps one per tab): rememberGridState. */
    @JvmStatic fun v(): androidx.compose.foundation.lazy.staggeredgrid.y = rememberGridState()
    @JvmStatic fun v(composer: androidx.compose.runtime.p): androidx.compose.foundation.lazy.staggeredgrid.y = rememberGridState()

    /** The personal page's works grid (PagerContent's third body): PublicWorksPage for the user. */
    @JvmStatic fun e(pagerState: androidx.compose.foundation.pager.d, userId: String?, onBack: Function0<*>, onOpenWork: Function1<*, *>,
                     scrollAnimations: Any?, animatedScope: Any?, gridState: androidx.compose.foundation.lazy.staggeredgrid.y,
                     modifier: Any?, composer: androidx.compose.runtime.p, changed: Int) =
        @Suppress("UNCHECKED_CAST")
        PublicWorksPage(pagerState, userId.orEmpty(), { onBack.invoke() }, { (onOpenWork as (Any?) -> Any?)(it) },
            scrollAnimations as androidx.compose.animation.SharedTransitionScope, animatedScope as androidx.compose.animation.AnimatedContentScope, gridState)

    /** The personal page's pager (PagerSwitchLambda mode 1): GalleryPageContent over the author, its pages by tab. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(modifier: Any?, pagerState: androidx.compose.foundation.pager.d, label: String?, icons: java.util.LinkedHashMap<*, *>?,
                     onClick: Function0<*>, content: Function1<*, *>, enterTransition: Any?, exitTransition: Any?,
                     composer: androidx.compose.runtime.p, changed: Int) =
        GalleryPageContent(modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier, pagerState, label.orEmpty(),
            (icons ?: java.util.LinkedHashMap<Any?, Any?>()) as java.util.LinkedHashMap<compose.personal.PersonalTab, () -> Unit>,
            { onClick.invoke() }, { (content as (Any?) -> Any?)(it) },
            enterTransition as? androidx.compose.animation.SharedTransitionScope, exitTransition as? androidx.compose.animation.AnimatedContentScope)
}
