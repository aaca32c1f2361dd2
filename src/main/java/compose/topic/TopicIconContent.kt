/*
 * Emits one box node sized by size and places an image inside it, in one of two modes. Mode 0
 * leaves the box plain and turns the topic's primaryColor into a string with
 * kotlin.coroutines.f.o. Any other mode adds a background through p.f and builds a Base64 SVG data
 * URI whose fill is that color. If the topic or its color is null, "#FFFFFF" is used. In both
 * modes the string is rebuilt only when f(colorKey) returns true or I() equals l.a; otherwise the
 * stored one is used. It is then set on a coil3 request builder created with the Android Context,
 * and the built request goes to coil3.compose.l.a with a 20f modifier. When the low two flag bits
 * equal 2 and z() returns true, the body is bypassed and N() runs instead.
 */
package compose.topic

import android.content.Context
import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.p
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import io.ktor.util.encodeBase64
import repositories.TopicDetailDTO
import unnamed.ComposeHelpers

/**
 * size sets the outer box, mode picks the branch (0 versus any other value) and topic supplies the
 * color key.
 */
class TopicIconContent(
    private val size: Float,
    private val mode: Int,
    private val topic: TopicDetailDTO?
) : Function2<p, Int, Unit> {

    override fun invoke(paint: p, value: Int) {
        val flags = value
        // Both branches below return, so N() at the end runs only when the low two bits of value
        // equal 2 and z() returns true.
        if ((flags and 3) != 2 || !paint.z()) {
            when (mode) {
                0 -> {
                    val baseModifier = androidx.compose.ui.n.b
                    // Mode 0 sizes the outer box with size alone and adds no background.
                    val sizedModifier = t0.l(baseModifier, size)
                    val measurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.e, false)
                    val keyHash = paint.P
                    val localMap = paint.m()
                    val materialized = androidx.compose.ui.a.c(paint, sizedModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    paint.X()
                    if (paint.O) {
                        paint.l(nodeFactory)
                    } else {
                        paint.g0()
                    }
                    androidx.compose.runtime.d.W(paint, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(paint, localMap, androidx.compose.ui.node.j.e)
                    val setKeyHash = androidx.compose.ui.node.j.g
                    // recordNode runs when O is set or I() no longer equals keyHash, so an
                    // unchanged key skips it.
                    if (paint.O || paint.I() != keyHash) {
                        ComposeHelpers.recordNode(keyHash, paint, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(paint, materialized, androidx.compose.ui.node.j.d)
                    val detail = topic
                    // colorKey is null when either the topic or its primaryColor is null; that
                    // null still goes through the f check below.
                    val colorKey = detail?.primaryColor
                    // Each branch passes its own fixed key to T before the color lookup; the
                    // p(false) after the cast follows it.
                    paint.T(-734854147)
                    val changed = paint.f(colorKey)
                    var remembered = paint.I()
                    // The string is recomputed and handed to d0 only in this case; otherwise the
                    // I() result is used without recomputing.
                    if (changed || remembered == androidx.compose.runtime.l.a) {
                        // A null topic or color falls back to "#FFFFFF", so the string then
                        // depends only on that fallback.
                        val hex = detail?.primaryColor ?: "#FFFFFF"
                        // In mode 0 the color goes through kotlin.coroutines.f.o, and the result
                        // is later cast to String and set on the request builder.
                        remembered = kotlin.coroutines.f.o(hex)
                        paint.d0(remembered)
                    }
                    val iconData = remembered as String
                    paint.p(false)
                    // The Context is read through k with AndroidCompositionLocals_androidKt.b and
                    // is needed to create the request builder.
                    val context = paint.k(AndroidCompositionLocals_androidKt.b) as Context
                    val requestBuilder = coil3.request.d(context)
                    // The color-dependent string becomes the builder's field c, and field f gets
                    // coil3.svg.c() before h.a runs on the builder.
                    requestBuilder.c = iconData
                    requestBuilder.f = coil3.svg.c()
                    coil3.request.h.a(requestBuilder)
                    // The built request goes to coil3.compose.l.a with a modifier fixed at 20f,
                    // whatever size is, along with layout.p.a, the composer and two constant
                    // integers.
                    coil3.compose.l.a(
                        requestBuilder.a(),
                        null,
                        t0.l(baseModifier, 20f),
                        null,
                        androidx.compose.ui.layout.p.a,
                        paint,
                        1573296,
                        1976
                    )
                    // p(true) follows the X() call made when the node was opened; the return keeps
                    // N() from running.
                    paint.p(true)
                    return
                }
                else -> {
                    val baseModifier = androidx.compose.ui.n.b
                    // The other mode wraps the sized modifier with p.f, passing the fixed value
                    // 4282664004L through K.e together with shape f.a.
                    val backgroundModifier = androidx.compose.foundation.p.f(
                        t0.l(baseModifier, size),
                        androidx.compose.ui.graphics.K.e(4282664004L),
                        androidx.compose.foundation.shape.f.a
                    )
                    val measurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.e, false)
                    val keyHash = paint.P
                    val localMap = paint.m()
                    val materialized = androidx.compose.ui.a.c(paint, backgroundModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    paint.X()
                    if (paint.O) {
                        paint.l(nodeFactory)
                    } else {
                        paint.g0()
                    }
                    androidx.compose.runtime.d.W(paint, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(paint, localMap, androidx.compose.ui.node.j.e)
                    val setKeyHash = androidx.compose.ui.node.j.g
                    // Same check as in mode 0: recordNode runs when O is set or the stored value
                    // differs from keyHash.
                    if (paint.O || paint.I() != keyHash) {
                        ComposeHelpers.recordNode(keyHash, paint, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(paint, materialized, androidx.compose.ui.node.j.d)
                    val detail = topic
                    val colorKey = detail?.primaryColor
                    // This branch uses a different fixed key for T than mode 0 does.
                    paint.T(-734815939)
                    val changed = paint.f(colorKey)
                    var remembered = paint.I()
                    if (changed || remembered == androidx.compose.runtime.l.a) {
                        // The color is inserted as the path's fill before trimIndent runs.
                        // trimIndent drops the blank first and last lines and the shared six-space
                        // indent, leaving "<svg ...>", four spaces plus "<g>", eight spaces plus
                        // "<path ...>", four spaces plus "</g>" and "</svg>". Removing newlines
                        // and then each four-space run gives one line such as <svg ...><g><path
                        // ... fill="#FFFFFF" /></g></svg>. That line is UTF-8 encoded, Base64
                        // encoded and appended to the data URI header.
                        val hex = detail?.primaryColor ?: "#FFFFFF"
                        // The SVG is flattened to one line before being encoded into a data URI.
                        remembered = "data:image/svg+xml;base64," + (
                            ("\n      <svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" fill=\"none\" version=\"1.1\" width=\"42.38063073158264\" height=\"41.340004205703735\" viewBox=\"0 0 42.38063073158264 41.340004205703735\">\n          <g>\n              <path d=\"M6.64674011920929,34.57870011920929Q4.572780119209289,36.63240011920929,2.0255781192092894,35.22230011920929Q-0.49736988079071054,33.82570011920929,0.0824701192092896,31.00690011920929Q1.3784881192092895,23.82640011920929,6.6132001192092895,18.77260011920929Q11.200980119209289,14.184800119209289,17.35960011920929,12.563500119209289L17.41870011920929,10.48651011920929Q17.572700119209287,5.56047011920929,18.68170011920929,4.30682011920929Q20.06760011920929,2.7401761192092895,22.16240011920929,2.7571401192092893Q23.87070011920929,2.7709801192092893,27.59020011920929,5.928360119209289Q32.73110011920929,10.292390119209289,37.62290011920929,15.11260011920929Q40.14580011920929,17.598600119209287,40.58820011920929,18.93330011920929Q41.14840011920929,20.62320011920929,40.64440011920929,22.30990011920929Q40.23280011920929,23.68720011920929,37.62580011920929,26.26810011920929Q32.97390011920929,30.87350011920929,27.84770011920929,35.21590011920929Q24.02010011920929,38.45830011920929,22.27800011920929,38.46230011920929Q20.16190011920929,38.46730011920929,18.75150011920929,36.88940011920929Q17.62460011920929,35.62860011920929,17.427800119209287,30.61310011920929L17.38440011920929,29.31600011920929Q11.29702011920929,30.21950011920929,6.64674011920929,34.57870011920929ZM18.95920011920929,25.63360011920929Q10.48095011920929,26.17470011920929,4.23245011920929,32.04450011920929Q4.212520119209289,32.063200119209284,4.193190119209289,32.08260011920929Q3.9748601192092896,32.30090011920929,3.7206801192092893,32.16020011920929Q3.4480901192092897,32.009300119209286,3.5130901192092896,31.70050011920929Q3.51848011920929,31.67490011920929,3.5231001192092894,31.64920011920929Q4.61481011920929,25.56680011920929,9.08807011920929,21.24740011920929Q13.432500119209289,16.90300011920929,19.42230011920929,15.67430011920929Q19.566200119209288,15.64480011920929,19.70320011920929,15.591700119209289Q19.84020011920929,15.53860011920929,19.96640011920929,15.46340011920929Q20.09260011920929,15.388200119209289,20.20450011920929,15.293000119209289Q20.31640011920929,15.19780011920929,20.410800119209288,15.08530011920929Q20.505300119209288,14.972800119209289,20.57970011920929,14.84610011920929Q20.65410011920929,14.71940011920929,20.70630011920929,14.58210011920929Q20.75850011920929,14.44480011920929,20.78710011920929,14.30070011920929Q20.81570011920929,14.156600119209289,20.81990011920929,14.00980011920929L20.91700011920929,10.59589011920929Q21.03150011920929,6.932960119209289,21.30320011920929,6.62584011920929Q21.63310011920929,6.25297011920929,22.13410011920929,6.25703011920929Q22.57330011920929,6.260590119209289,25.32520011920929,8.59662011920929Q30.36710011920929,12.87660011920929,35.16630011920929,17.605600119209292Q37.08880011920929,19.50000011920929,37.26600011920929,20.03460011920929Q37.47920011920929,20.67770011920929,37.29090011920929,21.30780011920929Q37.13520011920929,21.82870011920929,35.16340011920929,23.78080011920929Q30.60800011920929,28.29070011920929,25.58540011920929,32.54530011920929Q22.73340011920929,34.96130011920929,22.26990011920929,34.96230011920929Q21.72460011920929,34.96360011920929,21.36110011920929,34.55690011920929Q21.07260011920929,34.23410011920929,20.92580011920929,30.496100119209288L20.81970011920929,27.32150011920929Q20.81880011920929,27.29500011920929,20.81710011920929,27.26850011920929Q20.811600119209288,27.18270011920929,20.79770011920929,27.09790011920929Q20.78390011920929,27.01300011920929,20.76180011920929,26.93000011920929Q20.73970011920929,26.84690011920929,20.709500119209288,26.76640011920929Q20.67940011920929,26.68580011920929,20.64150011920929,26.60870011920929Q20.60360011920929,26.53150011920929,20.55830011920929,26.45840011920929Q20.51300011920929,26.38530011920929,20.46080011920929,26.31700011920929Q20.40860011920929,26.24870011920929,20.34990011920929,26.18590011920929Q20.29130011920929,26.12300011920929,20.22670011920929,26.066200119209288Q20.162200119209288,26.00950011920929,20.09240011920929,25.95930011920929Q20.02260011920929,25.90910011920929,19.94820011920929,25.86590011920929Q19.87380011920929,25.82280011920929,19.79560011920929,25.787200119209288Q19.71730011920929,25.75160011920929,19.63600011920929,25.72380011920929Q19.55460011920929,25.69610011920929,19.47090011920929,25.67640011920929Q19.38720011920929,25.65670011920929,19.30200011920929,25.645400119209288Q19.21680011920929,25.63400011920929,19.13090011920929,25.63100011920929Q19.04500011920929,25.62810011920929,18.95920011920929,25.63360011920929Z\" fill-rule=\"evenodd\" fill=\""
                                    + hex + "\" />\n          </g>\n      </svg>\n  ")
                                .trimIndent()
                                .replace("\n", "")
                                .replace("    ", "")
                                .encodeToByteArray()
                        ).encodeBase64()
                        // The encoded URI is handed to d0; on later passes where the check above
                        // is false, the I() result is used and nothing is re-encoded.
                        paint.d0(remembered)
                    }
                    // The cast holds here because this branch stores only the concatenated String.
                    val iconData = remembered as String
                    paint.p(false)
                    val context = paint.k(AndroidCompositionLocals_androidKt.b) as Context
                    val requestBuilder = coil3.request.d(context)
                    // Unlike mode 0, field c receives a full data URI string rather than the f.o
                    // result.
                    requestBuilder.c = iconData
                    requestBuilder.f = coil3.svg.c()
                    coil3.request.h.a(requestBuilder)
                    // Drawn the same way as in mode 0: a 20f modifier independent of size and the
                    // same constant arguments.
                    coil3.compose.l.a(
                        requestBuilder.a(),
                        null,
                        t0.l(baseModifier, 20f),
                        null,
                        androidx.compose.ui.layout.p.a,
                        paint,
                        1573296,
                        1976
                    )
                    // Follows the X() call that opened the node; the return keeps N() from
                    // running.
                    paint.p(true)
                    return
                }
            }
        }
        // Reached only when the low two bits of value equal 2 and z() returns true, since both
        // branches return before this line.
        paint.N()
    }
}
