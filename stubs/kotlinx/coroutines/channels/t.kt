// Stand-in for kotlinx.coroutines' producer scope under the short name its callers write.
package kotlinx.coroutines.channels

interface t : ProducerScope<Any?>
