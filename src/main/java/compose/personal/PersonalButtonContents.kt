/*
 * Holds ten composable lambdas in one class, chosen by index in a when block, and exposes each as
 * a shared companion instance. Most cases test the changed flags together with composer.z() and,
 * when they match, call composer.N() instead of emitting anything. Cases 1 and 6 cast the first
 * argument to o2 and hand a SnackbarMessageContent built from it to A2.a. Cases 5, 8 and the else
 * branch emit a q3.b text, and cases 0, 2, 3 and 4 emit b.e with a t0 modifier. Case 7 only casts
 * its argument.
 */
package compose.personal

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.A2
import androidx.compose.material3.o2
import androidx.compose.material3.q3
import androidx.compose.material3.u3
import androidx.compose.runtime.p

class PersonalButtonContents(
    val index: Int,
) : (Any, p, Int) -> Unit {
    override fun invoke(
        topAppBarScope: Any,
        composer: p,
        changed: Int,
    ) {
        // Index alone picks the content: 9, and any value outside 0 to 8 (negative ones included),
        // falls to the else branch.
        when (index) {
            0 -> {
                // Content is emitted unless changed masked with 0x11 equals 0x10 while
                // composer.z() is true. For example, changed 0x10 with z() true calls
                // composer.N(), while changed 0x11 masks to 0x11 and always emits; the modifier
                // here uses 68f and 36f.
                if ((changed and 0x11).compareTo(0x10) != 0 || !composer.z()) {
                    androidx.compose.foundation.layout.b.e(
                        composer,
                        t0.m(androidx.compose.ui.n.b, 68f, 36f),
                    )
                } else {
                    composer.N()
                }
            }

            1 -> {
                // The first argument must be an o2 here; any other type throws ClassCastException
                // before anything is emitted.
                val snackbarData = topAppBarScope as o2
                // When neither 0x2 nor 0x4 is set in changed, one is added from
                // composer.f(snackbarData): true adds 4, false adds 2. Example: changed 0 with f
                // true gives 4.
                val stablizeCount = if ((changed and 0x6).compareTo(0) == 0) {
                    changed or (if (composer.f(snackbarData)) 4 else 2)
                } else {
                    changed
                }
                // Only the pattern 0x12 under mask 0x13 can skip. With changed 0 and f false the
                // count is 2, which masks to 0x2, so the content is emitted.
                if ((stablizeCount and 0x13).compareTo(0x12) == 0 && composer.z()) {
                    composer.N()
                } else {
                    val containerColor = androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.b_3, 0.6f)
                    val contentColor = androidx.compose.ui.graphics.A.d_3
                    // A2.a gets SnackbarMessageContent with index 0 under key -347615128. Case 6
                    // passes index 1 under another key, and that class runs the same steps for
                    // both indices.
                    A2.a(
                        null,
                        null,
                        null,
                        androidx.compose.foundation.shape.f.a(8f),
                        containerColor,
                        contentColor,
                        0L,
                        0L,
                        androidx.compose.runtime.internal.f.b(-347615128, SnackbarMessageContent(snackbarData, 0), composer),
                        composer,
                        807075840,
                        399,
                    )
                }
            }

            2 -> {
                // Same check and call as case 3, both passing 36f to t0.f.
                if ((changed and 0x11).compareTo(0x10) != 0 || !composer.z()) {
                    androidx.compose.foundation.layout.b.e(
                        composer,
                        t0.f(androidx.compose.ui.n.b, 36f),
                    )
                } else {
                    composer.N()
                }
            }

            3 -> {
                if ((changed and 0x11).compareTo(0x10) != 0 || !composer.z()) {
                    androidx.compose.foundation.layout.b.e(
                        composer,
                        t0.f(androidx.compose.ui.n.b, 36f),
                    )
                } else {
                    composer.N()
                }
            }

            4 -> {
                if ((changed and 0x11).compareTo(0x10) != 0 || !composer.z()) {
                    // Same skip rule as case 0, with 120f passed to t0.f.
                    androidx.compose.foundation.layout.b.e(
                        composer,
                        t0.f(androidx.compose.ui.n.b, 120f),
                    )
                } else {
                    composer.N()
                }
            }

            5 -> {
                if ((changed and 0x11).compareTo(0x10) != 0 || !composer.z()) {
                    // The value read for u3.a must be a t3 or the cast throws; its field n becomes
                    // the text style.
                    val currentStyle = (composer.k(u3.a) as androidx.compose.material3.t3).n
                    q3.b(
                        "去画廊看看",
                        null,
                        androidx.compose.ui.graphics.A.d_3,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        currentStyle,
                        composer,
                        390,
                        0,
                        65530,
                    )
                } else {
                    composer.N()
                }
            }

            6 -> {
                // Same steps as case 1, except for the key and the SnackbarMessageContent index.
                val snackbarData = topAppBarScope as o2
                val stablizeCount = if ((changed and 0x6).compareTo(0) == 0) {
                    changed or (if (composer.f(snackbarData)) 4 else 2)
                } else {
                    changed
                }
                if ((stablizeCount and 0x13).compareTo(0x12) == 0 && composer.z()) {
                    composer.N()
                } else {
                    val containerColor = androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.b_3, 0.6f)
                    val contentColor = androidx.compose.ui.graphics.A.d_3
                    A2.a(
                        null,
                        null,
                        null,
                        androidx.compose.foundation.shape.f.a(8f),
                        containerColor,
                        contentColor,
                        0L,
                        0L,
                        androidx.compose.runtime.internal.f.b(-1297559070, SnackbarMessageContent(snackbarData, 1), composer),
                        composer,
                        807075840,
                        399,
                    )
                }
            }

            7 -> {
                // The argument must be a List or this throws ClassCastException; nothing is
                // emitted, and composer and changed are not read.
                topAppBarScope as List<*>
            }

            8 -> {
                if ((changed and 0x11).compareTo(0x10) != 0 || !composer.z()) {
                    // Cases 8 and else differ only in the string and the font value, n.i here and
                    // n.g in the else branch; both pass size 16 through d.r.
                    q3.b(
                        "取消关注",
                        null,
                        0L,
                        com.sankuai.meituan.skyeye.library.core.d.r(16),
                        androidx.compose.ui.text.font.n.i,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199686,
                        0,
                        131030,
                    )
                } else {
                    composer.N()
                }
            }

            else -> {
                if ((changed and 0x11).compareTo(0x10) != 0 || !composer.z()) {
                    q3.b(
                        "继续支持Ta",
                        null,
                        0L,
                        com.sankuai.meituan.skyeye.library.core.d.r(16),
                        androidx.compose.ui.text.font.n.g,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199686,
                        0,
                        131030,
                    )
                } else {
                    composer.N()
                }
            }
        }
    }

    /**
     * Each instance is created once and shared. The field names are labels only, since the index
     * alone decides the output, so continueSupportButton with index 9 reaches the else branch.
     */
    companion object {
        @JvmField val topAppBarContent = PersonalButtonContents(0)

        @JvmField val snackbarContent = PersonalButtonContents(1)

        @JvmField val spacerItemSmall = PersonalButtonContents(2)

        @JvmField val spacerItemSmallAlt = PersonalButtonContents(3)

        @JvmField val spacerItemLarge = PersonalButtonContents(4)

        @JvmField val goToGalleryButton = PersonalButtonContents(5)

        @JvmField val snackbarContentAlt = PersonalButtonContents(6)

        @JvmField val listChangeHandler = PersonalButtonContents(7)

        @JvmField val cancelFollowButton = PersonalButtonContents(8)

        @JvmField val continueSupportButton = PersonalButtonContents(9)
    }
}
