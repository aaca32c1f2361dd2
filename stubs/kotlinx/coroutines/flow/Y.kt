// Stand-in for kotlinx.coroutines' Flow under the short name the view models' fields are typed with
// (kotlinx.coroutines.flow.Y); what it collects comes from the served flow it is made from.
package kotlinx.coroutines.flow

interface Y<T> : Flow<T> {
    companion object {
        /** [flow] under this type. */
        fun <T> of(flow: Flow<T>): Y<T> = object : Y<T>, Flow<T> by flow {}
    }
}
