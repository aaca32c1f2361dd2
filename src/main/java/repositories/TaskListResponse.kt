package repositories

import kotlinx.serialization.Serializable
import models.Task

@Serializable
data class TaskListResponse(
    val total: Int,
    val list: List<Task>,
) {
    constructor() : this(0, emptyList())

    companion object {
        /** The element serializers in descriptor order, as the hand-written serializer reads them. */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>>
            get() = (serializer() as kotlinx.serialization.internal.GeneratedSerializer<*>).childSerializers()
    }
}
