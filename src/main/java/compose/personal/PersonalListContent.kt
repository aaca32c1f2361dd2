/*
 * Fills a lazy list scope by calling h.o seven times in a fixed order. Four of the entries wrap a
 * content lambda in androidx.compose.runtime.internal.a with a constant key and true. Those
 * lambdas capture the state holders, callbacks, view model and uploader from the constructor. The
 * other three entries reuse shared lambdas from PersonalComposableSingletons, and no constructor
 * field flows into them.
 */
package compose.personal

import androidx.compose.runtime.Z
import compose.BottomShadowLambda
import compose.ComposeContentLambda
import compose.ComposeContentLambda3
import compose.creation.BottomSheetContent
import utils.StatisticsReporter
import viewmodels.ProfileEditViewModel

/**
 * The fields are used only by invoke. genderState is shared by two entries, and the remaining
 * holders each go to exactly one.
 */
class PersonalListContent(
    val reviewState: Z<*>,
    val isSubmitting: Z<*>,
    val avatarState: Z<*>,
    val nicknameState: Z<*>,
    val genderState: Z<*>,
    val onBack: () -> Unit,
    val onSave: () -> Unit,
    val viewModel: ProfileEditViewModel,
    val imageUploader: StatisticsReporter,
    val phoneState: Z<*>,
    val emailState: Z<*>,
    val birthdayState: Z<*>,
    val addressState: Z<*>,
    val bioState: Z<*>,
    val tagsState: Z<*>,
) : (androidx.compose.foundation.lazy.h) -> Unit {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.h) {
        androidx.compose.foundation.lazy.h.o(
            lazyListScope,
            androidx.compose.runtime.internal.a(
                937522421,
                ComposeContentLambda(
                    reviewState,
                    isSubmitting,
                    avatarState,
                    nicknameState,
                    genderState,
                    3,
                ),
                true,
            ),
        )
        // BottomSheetContent needs genderState as a MutableState<Boolean>, so the holder passed in
        // must be one. Only the MutableState part of the cast is checked at runtime; the Boolean
        // part is not.
        androidx.compose.foundation.lazy.h.o(
            lazyListScope,
            androidx.compose.runtime.internal.a(
                413286686,
                BottomSheetContent(
                    onBack,
                    onSave,
                    genderState as androidx.compose.runtime.MutableState<Boolean>,
                    1,
                ),
                true,
            ),
        )
        androidx.compose.foundation.lazy.h.o(
            lazyListScope,
            PersonalComposableSingletons.cardLambda,
        )
        // The phone, email, birthday and address holders travel together with the view model and
        // uploader into one BottomShadowLambda.
        androidx.compose.foundation.lazy.h.o(
            lazyListScope,
            androidx.compose.runtime.internal.a(
                -1292842916,
                BottomShadowLambda(
                    viewModel,
                    imageUploader,
                    phoneState,
                    emailState,
                    birthdayState,
                    addressState,
                ),
                true,
            ),
        )
        androidx.compose.foundation.lazy.h.o(
            lazyListScope,
            PersonalComposableSingletons.listItemLambda,
        )
        // Bio and tags get their own entry with the same view model and uploader, placed between
        // the shared list item and the footer.
        androidx.compose.foundation.lazy.h.o(
            lazyListScope,
            androidx.compose.runtime.internal.a(
                1295994778,
                ComposeContentLambda3(
                    viewModel,
                    imageUploader,
                    bioState,
                    tagsState,
                ),
                true,
            ),
        )
        androidx.compose.foundation.lazy.h.o(
            lazyListScope,
            PersonalComposableSingletons.footerLambda,
        )
    }
}
