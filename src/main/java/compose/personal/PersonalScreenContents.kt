/*
 * Holds eleven composable lambdas selected by index and exposed as companion instances, each
 * taking only a composer and the changed flags. Every case first checks whether changed masked
 * with 0x3 equals 0x2 while composer.z() is true, and in that case calls composer.N(). Otherwise,
 * case 0 builds a box node by hand and places a title text inside it, cases 2 and 7 emit an o0.b
 * icon, and cases 3, 4, 6 and the else branch emit q3.b texts. Case 9 emits an image loaded from
 * Res.warningIcon, and cases 1, 5 and 8 emit nothing in either branch.
 */
package compose.personal

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.o0
import androidx.compose.material3.q3
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.K
import alvevex.composeapp.generated.resources.DrawableResources as Res
import unnamed.ComposeHelpers

class PersonalScreenContents(
    val index: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        changed: Int,
    ) {
        // Indices 10 and above, and negative ones, go to the else branch.
        when (index) {
            0 -> {
                // Example: changed 0x2 with z() true calls composer.N(), while changed 0x3 or 0x0
                // masks to a value other than 0x2 and emits the box.
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.ui.n.b
                    val fillModifier = t0.e(modifier, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                    // This is read before composer.X(). The check below compares composer.I() with
                    // this earlier value and passes it twice to updateCompositeKeyHash.
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    // The measure policy, locals and modifier are all computed before the node is
                    // emitted, then applied to it afterwards through androidx.compose.runtime.d.W.
                    val materializedModifier = androidx.compose.ui.a.c(composer, fillModifier)
                    // Inlined Box: emit the layout node and apply its policy, locals and modifier
                    val constructor = androidx.compose.ui.node.j.b
                    composer.X()
                    // composer.O picks the path: when it is true the node is created from
                    // constructor, otherwise composer.g0() runs instead.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    // The update runs whenever composer.O is true; otherwise it runs only when
                    // composer.I() no longer equals the hash saved above.
                    if (composer.O || composer.I() != compoundKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is applied last, after the policy, the locals and the hash.
                    androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
                    val boxScope = androidx.compose.foundation.layout.v.a
                    val white = androidx.compose.ui.graphics.A.d_3
                    val fontSize = com.sankuai.meituan.skyeye.library.core.d.r(18)
                    // The title is aligned through boxScope with androidx.compose.ui.b.e and given
                    // 24f through b.w. It is the only child emitted before composer.p(true).
                    q3.b(
                        "个人信息",
                        androidx.compose.foundation.layout.b.w(
                            boxScope.a(modifier, androidx.compose.ui.b.e),
                            24f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                        ),
                        white,
                        fontSize,
                        null,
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
                        3462,
                        0,
                        131056,
                    )
                    // This follows the child text, so the text sits between composer.X() and here;
                    // any new child must go before this call.
                    composer.p(true)
                }
            }

            1 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                }
            }

            2 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    // Case 2 passes colour A.d_3 with flags 3120 and 4. Case 7 passes the same
                    // icon and "Back" string, but with 0L for colour and flags 48 and 12.
                    o0.b(
                        com.meituan.android.common.locate.provider.f.t(),
                        "Back",
                        null,
                        androidx.compose.ui.graphics.A.d_3,
                        composer,
                        3120,
                        4,
                    )
                }
            }

            3 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    // Cases 3 and 4 share the colour K.c(1308622847) and the same flags; only the
                    // string differs.
                    q3.b(
                        "请输入昵称",
                        null,
                        K.c(1308622847),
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
                        null,
                        composer,
                        390,
                        0,
                        131066,
                    )
                }
            }

            4 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    q3.b(
                        "让世界认识独一无二的你",
                        null,
                        K.c(1308622847),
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
                        null,
                        composer,
                        390,
                        0,
                        131066,
                    )
                }
            }

            5 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                }
            }

            6 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    // Unlike cases 3 and 4, this passes a modifier from b.u with 16f and a style
                    // value i(3), and leaves the colour at 0L.
                    q3.b(
                        "希望我的作品在你心中留下美好回忆，期待再次相见",
                        androidx.compose.foundation.layout.b.u(androidx.compose.ui.n.b, 16f, 0.0f, 2),
                        0L,
                        0L,
                        null,
                        0L,
                        androidx.compose.ui.text.style.i(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        54,
                        0,
                        130556,
                    )
                }
            }

            7 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    o0.b(
                        com.meituan.android.common.locate.provider.f.t(),
                        "Back",
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                }
            }

            8 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                }
            }

            9 -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    val sizeModifier = t0.l(androidx.compose.ui.n.b, 80f)
                    // The painter comes from org.jetbrains.compose.resources.o.c applied to
                    // Res.warningIcon.value and is sized by t0.l with 80f. The string is passed as
                    // its content description.
                    androidx.compose.foundation.p.c(
                        org.jetbrains.compose.resources.o.c(Res.warningIcon.value, composer),
                        "警告",
                        sizeModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120,
                    )
                }
            }

            else -> {
                if ((changed and 0x3).compareTo(0x2) == 0 && composer.z()) {
                    composer.N()
                } else {
                    // Text size 16 comes from d.r, with colour left at 0L.
                    q3.b(
                        "感谢你的关注",
                        null,
                        0L,
                        com.sankuai.meituan.skyeye.library.core.d.r(16),
                        null,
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
                        3078,
                        0,
                        131062,
                    )
                }
            }
        }
    }

    /**
     * The names are labels only: warningText (index 9) draws the warning image, and emptyBlockOne,
     * emptyBlockTwo and emptyBlockThree (indices 1, 5 and 8) emit nothing.
     */
    companion object {
        @JvmField val personalInfoTitle = PersonalScreenContents(0)

        @JvmField val emptyBlockOne = PersonalScreenContents(1)

        @JvmField val backIconButton = PersonalScreenContents(2)

        @JvmField val nicknamePlaceholder = PersonalScreenContents(3)

        @JvmField val slogan = PersonalScreenContents(4)

        @JvmField val emptyBlockTwo = PersonalScreenContents(5)

        @JvmField val wishMessage = PersonalScreenContents(6)

        @JvmField val backIconSmall = PersonalScreenContents(7)

        @JvmField val emptyBlockThree = PersonalScreenContents(8)

        @JvmField val warningText = PersonalScreenContents(9)

        @JvmField val thanksText = PersonalScreenContents(10)
    }
}
