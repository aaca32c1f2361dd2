/*
 * Keeps creation extras in an insertion-ordered map. Equality, hash code and text all come from
 * that map alone, and subclasses cannot override them.
 */
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    @JvmField
    val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    final override fun equals(other: Any?): Boolean {
        return other is CreationExtras && extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
