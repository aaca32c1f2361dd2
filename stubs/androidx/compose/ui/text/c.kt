// Stand-in for Compose's annotated text: c is AnnotatedString.Builder (c appends text, f opens a
// link, e closes it, g finishes), f the AnnotatedString (text with its link ranges), k a
// clickable link (LinkAnnotation.Clickable), D a span style (its colour), I the link styles.
package androidx.compose.ui.text

class c {
    private val text = StringBuilder()

    /** The text so far, its style ranges, and the stack of those still open (pushStyle). */
    @JvmField val a: StringBuilder = text
    @JvmField val b = ArrayList<androidx.compose.ui.text.b>()
    @JvmField val e = ArrayList<androidx.compose.ui.text.b>()
    private val open = ArrayList<Pair<k, Int>>()
    private val links = ArrayList<f.Link>()

    /** append(text). */
    fun c(value: String) {
        text.append(value)
    }

    /** pushLink(link): the index e closes. */
    fun f(link: k): Int {
        open.add(Pair(link, text.length))
        return open.size - 1
    }

    /** pop(index): closes the link opened at index and those opened after it. */
    fun e(index: Int) {
        if (e.size > index) {
            while (e.size > index) e.removeAt(e.size - 1).end = text.length
            return
        }
        while (open.size > index) {
            val (link, start) = open.removeAt(open.size - 1)
            links.add(f.Link(link, start, text.length))
        }
    }

    /** toAnnotatedString. */
    fun g(): f = f(text.toString(), links.toList())
}

class f(@JvmField val text: String, @JvmField val links: List<Link>) {
    /** A link over text[start, end). */
    class Link(@JvmField val link: k, @JvmField val start: Int, @JvmField val end: Int)

    override fun toString() = text
}

class k(@JvmField val tag: String, @JvmField val styles: I?, private val listener: LinkInteractionListener?) : m() {
    override fun a(): LinkInteractionListener? = listener
}

/** A style range (MutableRange): item over [start, end); end is set when it is popped. */
class b(@JvmField val item: Any?, @JvmField val start: Int, @JvmField var end: Int, mask: Int)

class D(
    @JvmField val color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, synthesis: Any?, fontFamily: Any?,
    featureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometric: Any?, localeList: Any?, background: Long,
    decoration: Any?, shadow: Any?, mask: Int,
)

class I(@JvmField val style: D?, focused: D?, hovered: D?, pressed: D?)
