/*
 * Packs two unrelated Function0 behaviours, chosen by mode. In any nonzero mode the receiver is a
 * KTypeImpl and args is a lazy list of Java types, and the result is the Java Type of the type
 * argument at index. Mode 0 treats args as a Workflow and the receiver as a reporter, and sends a
 * click event with index and the id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.workflow

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.jvm.internal.KTypeImpl
import models.Workflow
import utils.StatisticsReporter

class TypeArgumentLambda(
    private val index: Int,
    private val mode: Int,
    private val receiver: Any,
    private val args: Any,
) : Function0<Any> {
    override fun invoke(): Any {
        if (mode != 0) {
            // Resolves the Java type of the type argument at [index].
            val owner = receiver as KTypeImpl
            val javaType: Type? = owner.javaType

            return when (javaType) {
                is Class<*> -> {
                    (if (javaType.isArray) javaType.componentType else Any::class.java)!!
                }
                is GenericArrayType -> {
                    if (index != 0) throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $owner")
                    javaType.genericComponentType!!
                }
                // Any other type, such as a type variable, fails here.
                !is ParameterizedType -> {
                    throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("Non-generic type has been queried for arguments: $owner")
                }
                else -> {
                    // The lazy list is computed on first access and reused afterwards; an index
                    // past its end throws.
                    val types = (args as Lazy<List<Type>>).value
                    val arg = types[index]
                    // For example, "? super Number" gives Number, "? extends CharSequence" gives
                    // CharSequence, and a bare "?" gives its upper bound, Object.
                    if (arg is WildcardType) {
                        (arg.lowerBounds.firstOrNull() ?: arg.upperBounds.first())!!
                    } else {
                        arg
                    }
                }
            }
        } else {
            val data = args as Workflow
            val params = mapOf("index" to index, "filter" to data.id)
            _COROUTINE.a.H(receiver as StatisticsReporter, "b_gn06_51fjhvtu_mc", params, "c_gn06_miaoshua_shouye")
            return Unit
        }
    }
}
