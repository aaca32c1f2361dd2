/*
 * Coroutine body for a ProfileEditViewModel that uploads the content at fallback as an image and
 * returns the stored path. The same string is both the URI to read and the result when nothing
 * better is available. Step 0 starts the upload, and step 1 resumes with its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.io.readByteArray

internal class ResolveMediaLambda(
    private val owner: ProfileEditViewModel,
    private val fallback: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        create(p1, p2).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): ResolveMediaLambda =
        ResolveMediaLambda(owner, fallback, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var o = result.getOrThrow()
        if (label == 0) {
            // With no context, no stream is opened and the input string comes back unchanged.
            val holder = owner.context ?: return fallback
            val opener = UriStreamOpener(holder, fallback, 0)
            label = 1
            // The bytes are read inside the lambda handed to uploadImage, so the stream opens only
            // when uploadImage calls it, and the upload is sent under the part name mediaFile.
            o = (suspend { owner.profileRepository.uploadImage({ (opener() as kotlinx.io.Source).readByteArray() }, io.ktor.http.ContentType.Image.Any, "mediaFile") })
                .startCoroutineUninterceptedOrReturn(this)
            if (o == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null result from the repository, for example, returns the original fallback string.
        val s = o as String?
        if (s != null) return s
        return fallback
    }
}
