/*
 * Renders the body of a scaffold from the padding values it is given. It builds a modifier chain
 * with a background and a click action, and a lazy list whose content is a PersonalListContent.
 * Three slot values are kept across compositions. The interaction source is created once, and the
 * click action built from focusRequester is replaced only when focusRequester changes. The list
 * content is rebuilt when any of the listed state holders, callbacks, the view model or the
 * uploader changes. Two values read from paddingValues become content padding, and everything is
 * then passed to the final list call.
 */
package compose.personal

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.k0
import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.U
import androidx.compose.runtime.Z
import androidx.compose.ui.graphics.K
import utils.StatisticsReporter
import viewmodels.ProfileEditViewModel

class PersonalScaffoldContent(
    val focusRequester: androidx.compose.ui.focus.g,
    val nicknameState: Z<*>,
    val avatarState: Z<*>,
    val genderState: Z<*>,
    val birthdayState: Z<*>,
    val onBack: () -> Unit,
    val onSave: () -> Unit,
    val emailState: Z<*>,
    val viewModel: ProfileEditViewModel,
    val imageUploader: StatisticsReporter,
    val phoneState: Z<*>,
    val addressState: Z<*>,
    val bioState: Z<*>,
    val tagsState: Z<*>,
    val isEditable: Z<*>,
    val isSubmitting: Z<*>,
) : (j0, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        paddingValues: j0,
        composer: androidx.compose.runtime.p,
        changed: Int,
    ) {
        // Skip when the padding did not change and the composer allows skipping
        if (((if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed) and 0x13) == 18 &&
            composer.z()
        ) {
            composer.N()
        } else {
            val personalScrollClick =
                androidx.compose.foundation.layout.b.u(
                    androidx.compose.foundation.p.f(
                        t0.d(androidx.compose.ui.n.b, 1.0f),
                        K.e(4280361249L),
                        K.a_3,
                    ),
                    16f,
                    0.0f,
                    2,
                )
            composer.T(1582059482)
            var remembered = composer.I()
            // l.a marks an empty slot. All three remembered blocks below compare against it with
            // ===, so each one is filled on first composition or when its own condition holds.
            val empty: U = androidx.compose.runtime.l.a
            if (remembered === empty) {
                // The interaction source has no inputs, so it is created only while the slot is
                // empty and then reused.
                remembered = androidx.compose.foundation.interaction.m()
                composer.d0(remembered)
            }
            val interactionSource = remembered as androidx.compose.foundation.interaction.l
            composer.p(false)
            composer.T(1582063852)
            val focusChanged = composer.h(focusRequester)
            var clickAction = composer.I()
            if (focusChanged || clickAction === empty) {
                // The lambda from d(18, focusRequester) captures focusRequester, so it is rebuilt
                // whenever h(focusRequester) is true.
                clickAction = androidx.room.coroutines.d(18, focusRequester)
                composer.d0(clickAction)
            }
            val nonZeroClick = clickAction as () -> Unit
            composer.p(false)
            val clickableModifier =
                androidx.compose.foundation.p.i(
                    personalScrollClick,
                    interactionSource,
                    null,
                    false,
                    null,
                    nonZeroClick,
                    28,
                )
            val alignment = androidx.compose.ui.b.n
            // The second value is paddingValues.d() and the fourth is paddingValues.a() plus 100.
            // For example, 24 from a() gives 124. The first and third values are zero.
            val contentPadding: k0 =
                androidx.compose.foundation.layout.b.d(
                    0.0f,
                    paddingValues.d(),
                    0.0f,
                    paddingValues.a() + 100,
                    5,
                )
            composer.T(1582076755)
            // Every constructor input except isSubmitting is or-ed here. A true result from any of
            // them, or an empty slot, builds a new PersonalListContent.
            val statesChanged =
                composer.f(nicknameState) or composer.f(avatarState) or composer.f(genderState) or
                    composer.f(birthdayState) or composer.f(onBack) or composer.f(onSave) or
                    composer.f(emailState) or composer.h(viewModel) or composer.h(imageUploader) or
                    composer.f(phoneState) or composer.f(addressState) or composer.f(bioState) or
                    composer.f(tagsState) or composer.f(isEditable)
            var listContent = composer.I()
            if (statesChanged || listContent === empty) {
                listContent =
                    PersonalListContent(
                        nicknameState,
                        avatarState,
                        genderState,
                        birthdayState,
                        isSubmitting,
                        onBack,
                        onSave,
                        viewModel,
                        imageUploader,
                        emailState,
                        phoneState,
                        addressState,
                        bioState,
                        tagsState,
                        isEditable,
                    )
                composer.d0(listContent)
            }
            composer.p(false)
            // The modifier, content padding, alignment and cached list content are passed together
            // here. The list content is cast to the lazy-scope function type that this call
            // expects.
            com.sankuai.meituan.location.collector.utils.j.b(
                clickableModifier,
                null,
                contentPadding,
                null,
                alignment,
                null,
                false,
                listContent as (androidx.compose.foundation.lazy.h) -> Unit,
                composer,
                196608,
                218,
            )
        }
    }
}
