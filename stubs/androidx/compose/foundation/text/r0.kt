// Stand-in under the short name the shrinker gave a merged function-reference class
// (androidx.compose.foundation.text.r0): a one-argument reference to a member of a bound receiver;
// kind 9, the one the message list's body makes (compose.ProfileScreenLambda), is
// PermissionViewModel.followUser.
package androidx.compose.foundation.text

class r0(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as viewmodels.PermissionViewModel).followUser(p1 as String)
        return Unit
    }
}
