/*
 * Holds a named visibility with a mutable flag, whose text form and ordering subclasses may
 * override. The constructor used fixes kind, which decides what toString shows.
 */
package com.meituan.metrics

import kotlin.reflect.jvm.internal.impl.descriptors.f0

abstract class Visibility {
    @JvmField
    val name: String?
    val kind: Int
    @JvmField
    var flag: Boolean

    constructor(name: String?, flag: Boolean) {
        kind = 1
        this.name = name
        this.flag = flag
    }

    constructor(name: String?) {
        kind = 0
        flag = false
        this.name = name
    }

    open fun setFlag(enable: Boolean) {
        flag = enable
    }

    open fun displayName(): String? {
        return name
    }

    open fun normalize(): Visibility {
        return this
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                // displayName()!! throws when it yields null.
                return displayName()!!
            }
            else -> super.toString()
        }
    }

    open fun compareVisibility(visibility: Visibility): Int? {
        return if (this === visibility) {
            0
        } else {
            // Distinct objects compare by the difference of the Int values f0.a.get returns, e.g.
            // 3 and 1 give 2, or null when either is missing or both are equal.
            val thisOrder = f0.a.get(this) as Int?
            val otherOrder = f0.a.get(visibility) as Int?
            if (thisOrder != null && otherOrder != null && thisOrder != otherOrder) {
                thisOrder - otherOrder
            } else {
                null
            }
        }
    }
}
