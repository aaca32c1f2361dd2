/*
 * Two-argument suspend lambda that reports an upload to the FlowCollector it is given. It emits
 * Uploading, calls launch on the UploadLauncher with topic, then emits Uploaded with the returned
 * id, or Failed when launch returns null. label marks each suspension point: 1 after the first
 * emit, 2 while launch is pending, 3 or 4 while the final emit is pending. A resume picks up in
 * the matching branch, and any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import viewmodels.Failed as NoUploadState
import viewmodels.Uploading as InitialState

internal class ResultEmitLambda(
    private val repository: UploadLauncher,
    val topic: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    private var flow: Any? = null
    var label = 0
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(
            p1,
            p2 as Continuation<*>
        ) as ResultEmitLambda)
            .invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = ResultEmitLambda(repository, topic, completion as Continuation<Any?>)
        instance.flow = value
        return instance
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val collector: FlowCollector<Any?>
        val topicId: Any?
        when (label) {
            0 -> {
                com.meituan.privacy.a.G(result.value)
                collector = flow as FlowCollector<Any?>
                // The collector is written back to flow before each suspension because branches 1
                // and 2 read it from there after a resume.
                flow = collector
                this.label = 1
                if ((collector::emit as (Any?, Continuation<Any?>) -> Any?)(
                        InitialState,
                        this
                    ) === coroutineSuspended
                ) return coroutineSuspended
                flow = collector
                this.label = 2
                topicId = (repository::launch as (Any?, Continuation<Any?>) -> Any?)(topic, this)
                if (topicId === coroutineSuspended) return coroutineSuspended
            }

            1 -> {
                collector = flow as FlowCollector<Any?>
                com.meituan.privacy.a.G(result.value)
                flow = collector
                this.label = 2
                topicId = (repository::launch as (Any?, Continuation<Any?>) -> Any?)(topic, this)
                if (topicId === coroutineSuspended) return coroutineSuspended
            }

            2 -> {
                collector = flow as FlowCollector<Any?>
                com.meituan.privacy.a.G(result.value)
                // Resumed from launch, so the resumed value is the topic id, which may be null.
                topicId = result.value
            }

            3, 4 -> {
                com.meituan.privacy.a.G(result.value)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // A non-null id must be a String or the cast throws; for example, launch returning "42"
        // yields Uploaded("42").
        val state = if (topicId != null) Uploaded(topicId as String) else NoUploadState

        flow = null
        // Branches 3 and 4 both just finish on resume; the two values only record whether the id
        // was null.
        label = if (topicId == null) 3 else 4
        if ((collector::emit as (Any?, Continuation<Any?>) -> Any?)(state, this) === coroutineSuspended) return coroutineSuspended

        return Unit
    }
}
