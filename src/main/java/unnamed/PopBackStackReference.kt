package unnamed

/**
 * The bound function references the screens remember: navController::popBackStack, the
 * destinations' back action (kinds 2 and 6, arity 0 bound to the controller), and, under the name
 * BoundMethodRef, a login view model's login (kind 24, the workflow page's login column).
 */
class PopBackStackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Kind 24 calls login on the bound view model and every other kind pops the controller's back
     * stack, so the receiver must match the kind or the cast throws.
     */
    override fun invoke(): Any? =
        if (kind == 24) (boundReceiver as viewmodels.LoginViewModel).login() else (boundReceiver as androidx.navigation.NavController).popBackStack()
}

typealias BoundMethodRef = PopBackStackReference
