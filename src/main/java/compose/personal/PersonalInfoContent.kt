/*
 * Builds the personal-info section as a composable lambda: a column node holding a fixed notice
 * text, followed by a final call that receives three flags and a click action. uiState decides
 * isSubmitting, isLoading gives isUploading, and the avatar's audit status, looked up in
 * ReviewStatusCache, decides isReviewing. The click action is a LaunchAction built from the
 * session, uploader, view model, avatar callback and scaffold state. It is kept in the composer's
 * slot and rebuilt only when one of those inputs or the submitting flag changes, or when the slot
 * is still empty.
 */
package compose.personal

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.q3
import androidx.compose.material3.r2
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.runtime.Z
import androidx.compose.runtime.g0
import androidx.compose.ui.graphics.K
import compose.gallery.LaunchAction
import models.ReviewStatus
import models.ReviewStatusCache
import models.UserProfile
import unnamed.ComposeHelpers
import utils.StatisticsReporter
import viewmodels.Callback
import viewmodels.ProfileEditViewModel
import viewmodels.ProfileSubmitting

/**
 * The Z fields are read inside invoke rather than at construction, so each invocation sees their
 * current values.
 */
class PersonalInfoContent(
    val session: io.ktor.http.cio.a,
    val viewModel: ProfileEditViewModel,
    val onAvatarClick: () -> Unit,
    val scaffoldState: r2,
    val imageUploader: StatisticsReporter,
    val uiState: Z<Callback?>,
    val isLoading: Z<Boolean>,
    val avatar: Z<UserProfile?>,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // The skip branch runs only when the low two bits of changed equal 2 and composer.z()
        // returns true; otherwise the whole body is emitted again.
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
        } else {
            val modifierBase = androidx.compose.ui.n.b
            val background =
                androidx.compose.foundation.p.f(t0.e(modifierBase, 1.0f), K.e(4280361249L), K.a_3)
            val horizontalPadding = 16f
            val padded =
                androidx.compose.foundation.layout.b.w(background, horizontalPadding, 0.0f, horizontalPadding, 40f, 2)
            val alignment = androidx.compose.ui.b.n
            val measurePolicy =
                androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.c, alignment, composer, 48)
            // Column layout node: emit the node and apply its policy, locals, key hash and modifier
            val keyHash = composer.P
            val localMap: g0 = composer.m()
            val materialized = androidx.compose.ui.a.c(composer, padded)
            val factory = androidx.compose.ui.node.j.b
            composer.X()
            // factory is passed to l only when composer.O is true; otherwise g0 is called. The W
            // calls below then apply the measure policy, the locals and the modifier in either
            // case.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.g0()
            }
            androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
            androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
            val setKeyHash = androidx.compose.ui.node.j.g
            // The key hash is applied when O is set or when the value from I() differs from
            // keyHash, so an unchanged hash is not written again.
            if (composer.O || composer.I() != keyHash) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
            val textStyle = (composer.k(u3.a) as t3).l_2
            val textColor = androidx.compose.ui.graphics.A.c
            val verticalPadding = 8f
            q3.b(
                "个人信息7天内限修改1次",
                androidx.compose.foundation.layout.b.w(modifierBase, 0.0f, verticalPadding, 0.0f, verticalPadding, 5),
                textColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                438,
                0,
                65528,
            )
            // Only the runtime type of the uiState value matters; any other Callback, or null,
            // counts as not submitting.
            val isSubmitting = uiState.value is ProfileSubmitting
            val isUploading = isLoading.value
            // A null avatar or a null auditStatus falls back to code 1. A code missing from
            // statusByCode yields null, which is not Pending, so isReviewing is false. For
            // example, if code 1 maps to Pending, a null avatar still makes isReviewing true.
            val isReviewing =
                ReviewStatusCache.statusByCode[avatar.value?.auditStatus ?: 1] == ReviewStatus.Pending
            composer.T(-248971279)
            // The results of h, g and f for each input are or-ed. Any true result, or the empty
            // sentinel l.a in the slot, leads to a new LaunchAction that is stored with d0.
            val argA = composer.h(session) or composer.g(isSubmitting)
            val argB = argA or composer.h(viewModel)
            val argC = argB or composer.f(onAvatarClick)
            val argD = argC or composer.f(scaffoldState)
            val argE = argD or composer.h(imageUploader)
            var action = composer.I()
            if (argE || action === androidx.compose.runtime.l.a) {
                // isSubmitting is captured by value here, which is why it is part of the rebuild
                // condition above.
                action =
                    LaunchAction(
                        session,
                        imageUploader,
                        isSubmitting,
                        viewModel,
                        onAvatarClick,
                        scaffoldState,
                        1,
                    )
                composer.d0(action)
            }
            composer.p(false)
            // isUploading does not take part in the memoized action; it goes straight to this call
            // with the other two flags.
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.f(
                isUploading,
                isReviewing,
                isSubmitting,
                action as () -> Unit,
                composer,
                0,
            )
            composer.p(true)
        }
    }
}
