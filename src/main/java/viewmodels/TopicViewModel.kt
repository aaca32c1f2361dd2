/*
 * View model for one topic's item picker. It holds the selected items keyed by id, an active item,
 * a single visible message, busy and submitting flags, and two event channels exposed as flows.
 * submit shows a message when there is no topic title; otherwise it marks submitting and launches
 * the add-work coroutine. showMessage launches a follow-up action for each message it accepts.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import models.TopicImageItem
import repositories.NetworkRepository
import repositories.TopicRepository

class TopicViewModel(
    val topicId: String,
    val topicTitle: String?,
    internal val repository: TopicRepository,
    internal val mediaRepository: NetworkRepository
) : ViewModel() {

    lateinit var sourceFlow: kotlinx.coroutines.flow.Flow<Any?>

    val maxItems = 10

    private val itemsState = MutableStateFlow<Map<Long, TopicImageItem>>(emptyMap())
    /**
     * Exposed as mutable so coroutine bodies such as ProcessEntriesLambda can publish a new
     * selection map directly.
     */
    val itemsFlow: MutableStateFlow<Map<Long, TopicImageItem>>
        get() = itemsState

    // Reset to null once an item has been removed from the selection
    val activeItemState = MutableStateFlow<Any?>(null)

    internal val messageState = MutableStateFlow<String?>(null)
    val messageFlow: StateFlow<String?>
        get() = messageState

    private val busyState = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean>
        get() = busyState

    internal val submittingState = MutableStateFlow(false)
    val submittingFlow: StateFlow<Boolean>
        get() = submittingState

    internal val addChannel =
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.b<models.Workflow>(0, 7, null)
    /**
     * receiveAsFlow hands each sent Workflow to just one collector, even when several collect.
     */
    val addEvents = addChannel.receiveAsFlow()

    internal val removeChannel =
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.b<Unit>(0, 7, null)
    val removeEvents = removeChannel.receiveAsFlow()

    fun submit(z: Boolean) {
        // With a null title nothing is submitted: the fixed message is shown, and
        // ChannelSendLambda with z is its follow-up.
        if (topicTitle == null) {
            showMessage(
                "\u672c\u8bdd\u9898\u6682\u65f6\u65e0\u6cd5\u6dfb\u52a0\u65b0\u4f5c\u54c1",
                ChannelSendLambda(null, this, z)
            )
            return
        }
        submittingState.value = true
        viewModelScope.launch(block = AddWorkCoroutine(null, this, z))
    }

    fun showMessage(s: String, k: suspend () -> Unit) {
        // While a message is showing, a new one is ignored and its follow-up action is dropped,
        // not queued.
        if (messageState.value != null) return
        messageState.value = s
        viewModelScope.launch(block = DelayedActionCoroutine(this, k, null))
    }

    companion object {
        fun showToast(m1: TopicViewModel, s: String) {
            // Shows a message whose follow-up is NoOpCoroutine's invoke.
            m1.showMessage(s, NoOpCoroutine()::invoke)
        }
    }
}
