package viewmodels

import kotlinx.coroutines.flow.FlowCollector

fun statusCheckFlowLambda(viewModel: PersonalViewModel, userId: String): suspend FlowCollector<Boolean>.() -> Unit = {
    val status = viewModel.repository.getFollowStatus(userId)
    emit(status == 1 || status == 3)
}
