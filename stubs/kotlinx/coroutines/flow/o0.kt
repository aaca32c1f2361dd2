// Stand-in for a kotlinx-coroutines flow type under the short name TopicViewModel types its
// sourceFlow with (kotlinx.coroutines.flow.o0); nothing sets or reads that field, so only the
// flow type is known.
package kotlinx.coroutines.flow

typealias o0 = Flow<Any?>
