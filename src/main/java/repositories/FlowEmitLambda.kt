package repositories

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitUnit() {
    emit(Unit)
}
