// Stand-in for kotlinx-coroutines' ChannelAsFlow under the short name the code builds it by
// (kotlinx.coroutines.flow.d): the channel's elements as a flow, the channel consumed by the first
// collector when [consume] says so (consumeAsFlow), else shared out among collectors
// (receiveAsFlow); it hands on to the served kotlinx-coroutines.
package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.ReceiveChannel

class d<T>(channel: ReceiveChannel<T>, consume: Boolean) : Flow<T> {
    private val flow = if (consume) channel.consumeAsFlow() else channel.receiveAsFlow()

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
