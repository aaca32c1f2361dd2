package compose

import repositories.UserRepository
import viewmodels.MineViewModel

class BoundInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String?,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.AdaptedFunctionReference(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function0<Any?> {

    override fun invoke(): Any {
        val obj = receiver

        // kind selects the bound receiver: any nonzero value treats it as UserRepository and calls
        // observeState, zero treats it as MineViewModel and calls the login its reference names.
        if (kind != 0) {
            (obj as UserRepository).observeState()
        } else {
            (obj as MineViewModel).login()
        }
        return Unit
    }
}
