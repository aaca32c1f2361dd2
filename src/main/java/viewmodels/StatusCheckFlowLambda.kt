package viewmodels

import kotlinx.coroutines.flow.FlowCollector

fun statusCheckFlowLambda(viewModel: PersonalViewModel, userId: String): suspend FlowCollector<Boolean>.() -> Unit = {
    val status = viewModel.userRepository.fetchRelationType(userId)
    emit(status == 1 || status == 3)
}

/** The author page's view model (the author page builds UserFollowViewModel; nothing else names this one). */
typealias PersonalViewModel = UserFollowViewModel

/**
 * The form the author page calls (ComposeGalleryKt builds it with a continuation and hands it to
 * androidx.datastore.core.r as the flow's body): the function above, whose collector is handed in.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal class StatusCheckFlowLambda(viewModel: PersonalViewModel, authorId: String, completion: kotlin.coroutines.Continuation<Any?>?) :
    Function2<Any?, Any?, Any?> by (statusCheckFlowLambda(viewModel, authorId) as Function2<Any?, Any?, Any?>)
