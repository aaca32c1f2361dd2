package com.sankuai.alvevex

/**
 * MainActivity's content, kind 0:
 * ContentScreen with its repositories from Koin (changed 0 asks for the lookups), and the
 * activity's finish as the exit that declining the consent dialog takes.
 */
class ActivityContent(val kind: Int, val activity: MainActivity) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as androidx.compose.runtime.p
        // Masking with 3 keeps the low two bits of changed, and only the value 2 can reach the
        // first branch.
        if (((changed as Number).toInt() and 3) == 2 && c.z()) {
            c.N()
        } else {
            unnamed.ContentScreen(null, null, null, null, { activity.finish() }, c, 0)
        }
        return Unit
    }
}
