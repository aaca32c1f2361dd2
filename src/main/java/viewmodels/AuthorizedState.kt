/*
 * Action event wrapping a flow; equals and hashCode both defer to the wrapped flow object, so two
 * events are equal only when their flows are equal by that flow's own equals.
 */
package viewmodels

import kotlinx.coroutines.flow.Flow

class AuthorizedState(
    val pagingDataFlow: Flow<*>,
) : ActionEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizedState) return false

        if (pagingDataFlow != other.pagingDataFlow) return false

        return true
    }

    override fun hashCode(): Int {
        return pagingDataFlow.hashCode()
    }

    override fun toString(): String {
        return "Authorized(pagingDataFlow=$pagingDataFlow)"
    }

}
