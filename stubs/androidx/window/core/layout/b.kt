// Stand-in for androidx.window's size classes (not served here): b is WindowSizeClass (a width
// class, b height class); c holds the width classes (b compact, c medium, d expanded), a the
// height classes (b compact), by Android's breakpoints (600/840 dp wide, 480/900 dp high).
package androidx.window.core.layout

class c private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val b = c("COMPACT")
        @JvmField val c = c("MEDIUM")
        @JvmField val d = c("EXPANDED")

        fun of(widthDp: Int) = if (widthDp < 600) b else if (widthDp < 840) c else d
    }
}

class a private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val b = a("COMPACT")
        @JvmField val c = a("MEDIUM")
        @JvmField val d = a("EXPANDED")

        fun of(heightDp: Int) = if (heightDp < 480) b else if (heightDp < 900) c else d
    }
}

class b(@JvmField val a: c, @JvmField val b: a)
