package unnamed

/**
 * The function reference navController::popBackStack that the destinations remember as their
 * back action (kinds 2 and 6, arity 0 bound to the controller).
 */
class PopBackStackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?>, kotlin.reflect.f<Any?> {
    override fun invoke(): Any? = (boundReceiver as androidx.navigation.NavController).popBackStack()
}
