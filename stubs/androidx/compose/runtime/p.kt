// Stand-in for Jetpack Compose's composer (ComposerImpl), under the short name the lowered code
// calls. Not served by any registry here. It really runs the lowered functions: groups keyed as
// the callers key them, remembered slots that survive recomposition, composition locals, layout
// nodes shown as plain Android views, and remember observers (effects) that are started after a
// pass and disposed when their group leaves. A state write recomposes the whole composition from
// its root; the callers' skip checks (z) are answered "don't skip", so every pass is complete.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/** Something kept in a slot that wants to know when it is remembered and forgotten. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

/** A layout node of the stand-in: the Android view that shows it. */
interface ViewNode {
    val view: View

    /** A node shown in a window of its own (a dialog), not inside its parent's view. */
    val detached: Boolean get() = false
}

class p(@JvmField val context: Context, private val root: ViewGroup) {

    private class Group(val key: Any?) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var node: ViewNode? = null
    }

    private class Frame(val group: Group) {
        var slot = 0
        var child = 0
        var skipped = false
        var inserting = false
        var hash = 0
        /** Whether the last slot operation was a read, which a following write replaces. */
        var lastRead = false
    }

    private class NodeFrame(val node: ViewNode?) {
        val views = ArrayList<View>()
    }

    private val rootGroup = Group(0)
    private val frames = ArrayList<Frame>()
    private val nodeFrames = ArrayList<NodeFrame>()
    private val locals = ArrayList<Pair<Q0, Any?>>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private var content: Function2<p, Int, Any?>? = null
    private var composing = false
    private var scheduled = false
    private var disposed = false
    private val handler = Handler(Looper.getMainLooper())

    /** True while the current group is new in this pass (Compose's inserting). */
    @JvmField var O: Boolean = false

    /** The compound key hash of the current place. */
    @JvmField var P: Int = 0

    // --- driving the composition ---

    fun setContent(block: Function2<p, Int, Any?>) {
        content = block
        compose()
    }

    private fun compose() {
        val block = content ?: return
        scheduled = false
        composing = true
        val outer = current.get()
        current.set(this)
        try {
            val frame = Frame(rootGroup)
            frames.add(frame)
            nodeFrames.add(NodeFrame(null))
            O = rootGroup.slots.isEmpty() && rootGroup.children.isEmpty()
            block.invoke(this, 0)
            trim(frame)
            frames.clear()
            sync(root, nodeFrames.removeAt(0).views)
            nodeFrames.clear()
            locals.clear()
        } finally {
            composing = false
            current.set(outer)
        }
        val gone = ArrayList(forgotten)
        forgotten.clear()
        gone.forEach { it.onForgotten() }
        val added = ArrayList(remembered)
        remembered.clear()
        added.forEach { it.onRemembered() }
    }

    /** Asks for a new pass, run on the main thread after the current work. */
    fun invalidate() {
        if (scheduled || disposed) return
        scheduled = true
        // The pass runs as the next main-looper message, not on a display frame as Compose's
        // recomposer does.
        handler.post { if (!disposed) compose() }
    }

    fun dispose() {
        disposed = true
        forgetGroup(rootGroup)
        val gone = ArrayList(forgotten)
        forgotten.clear()
        gone.forEach { it.onForgotten() }
        live.remove(this)
    }

    init {
        live.add(this)
    }

    private fun sync(parent: ViewGroup, views: List<View>) {
        var same = parent.childCount == views.size
        if (same) for (i in views.indices) if (parent.getChildAt(i) !== views[i]) { same = false; break }
        if (same) return
        parent.removeAllViews()
        for (v in views) {
            (v.parent as? ViewGroup)?.removeView(v)
            parent.addView(v)
        }
    }

    // --- groups ---

    private fun start(key: Any?) {
        val parent = frames.last()
        parent.lastRead = false
        val children = parent.group.children
        var group: Group? = null
        var inserting = false
        if (parent.child < children.size && children[parent.child].key == key) {
            group = children[parent.child]
        } else {
            for (i in parent.child + 1 until children.size) {
                if (children[i].key == key) {
                    group = children.removeAt(i)
                    children.add(parent.child, group)
                    break
                }
            }
        }
        if (group == null) {
            group = Group(key)
            children.add(parent.child, group)
            inserting = true
        }
        val frame = Frame(group)
        frame.inserting = inserting || parent.inserting
        frame.hash = P
        frames.add(frame)
        O = frame.inserting
        // 31 times the outer hash plus the key's hash (outer 5, key 2 gives 157). Compose rotates
        // and xors instead, so these numbers differ from Compose's.
        P = 31 * P + (key?.hashCode() ?: 0)
    }

    private fun end() {
        val frame = frames.removeAt(frames.size - 1)
        if (!frame.skipped) trim(frame)
        val parent = frames.last()
        parent.child++
        O = parent.inserting
        P = frame.hash
    }

    private fun trim(frame: Frame) {
        val g = frame.group
        while (g.children.size > frame.child) forgetGroup(g.children.removeAt(g.children.size - 1))
        while (g.slots.size > frame.slot) forgetValue(g.slots.removeAt(g.slots.size - 1))
    }

    private fun forgetGroup(g: Group) {
        g.children.asReversed().forEach { forgetGroup(it) }
        g.slots.asReversed().forEach { forgetValue(it) }
    }

    private fun forgetValue(value: Any?) {
        if (value is RememberObserver) {
            if (!remembered.remove(value)) forgotten.add(value)
        }
    }

    /** startRestartGroup. */
    fun V(key: Int): p { start(key); return this }

    /** endRestartGroup: the scope the callers hand their replay lambda to. */
    fun t(): k0? { end(); return k0() }

    /** startReplaceGroup. */
    fun T(key: Int) = start(key)

    /** startReplaceableGroup. */
    fun U(key: Int) = start(key)

    /** startMovableGroup with a data key. */
    fun R(key: Int, dataKey: Any?) = start(Pair(key, dataKey))

    /** Ends a group; with true it ends a layout node. */
    fun p(isNode: Boolean) {
        if (isNode) {
            val nodeFrame = nodeFrames.removeAt(nodeFrames.size - 1)
            val node = nodeFrame.node
            if (node != null) {
                val view = node.view
                if (view is ViewGroup) sync(view, nodeFrame.views)
                if (!node.detached) nodeFrames.last().views.add(view)
            }
        }
        end()
    }

    /** startDefaults. */
    fun P() = start(-127)

    /** endDefaults. */
    fun q() = end()

    /** Whether default values must be recomputed. */
    fun y(): Boolean = false

    /** Whether the current group may be skipped. */
    fun z(): Boolean = false

    /** skipToGroupEnd: keeps what the group holds. */
    fun N() {
        frames.last().skipped = true
    }

    // --- slots ---

    /** rememberedValue: the next slot, or l.a where nothing is stored yet. */
    fun I(): Any? {
        val frame = frames.last()
        val slots = frame.group.slots
        val value = if (frame.slot < slots.size) slots[frame.slot] else l.a
        frame.slot++
        frame.lastRead = true
        return value
    }

    /** updateRememberedValue: stores into the slot last read, or into a new slot without a read. */
    fun d0(value: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        if (!frame.lastRead) frame.slot++
        frame.lastRead = false
        val index = frame.slot - 1
        while (slots.size <= index) slots.add(l.a)
        val old = slots[index]
        slots[index] = value
        if (old !== value) {
            forgetValue(old)
            if (value is RememberObserver) remembered.add(value)
        }
    }

    /** changed (equality). */
    fun f(value: Any?): Boolean {
        val old = I()
        if (old != value) { d0(value); return true }
        return false
    }

    /** changedInstance (identity). */
    fun h(value: Any?): Boolean {
        val old = I()
        if (old !== value) { d0(value); return true }
        return false
    }

    fun g(value: Boolean): Boolean = f(value)

    fun e(value: Int): Boolean = f(value)

    fun e(value: Long): Boolean = f(value)

    fun d(value: Int): Boolean = f(value)

    fun c(value: Float): Boolean = f(value)

    // --- composition locals ---

    /** consume. */
    fun k(local: Q0): Any? {
        for (i in locals.indices.reversed()) if (locals[i].first === local) return locals[i].second
        return local.defaultValue()
    }

    /** currentCompositionLocalMap: a copy of what is provided here. */
    fun m(): g0 = g0(locals.associate { it })

    internal fun provide(values: Array<out j0>, content: Function2<p, Int, Any?>) {
        val size = locals.size
        values.forEach { locals.add(Pair(it.a, it.b)) }
        try {
            // No group is started around the content, unlike Compose, which opens a providers
            // group.
            content.invoke(this, 0)
        } finally {
            while (locals.size > size) locals.removeAt(locals.size - 1)
        }
    }

    // --- layout nodes ---

    /** startNode. */
    fun X() = start(125)

    /** createNode: the factory makes the node. */
    fun l(factory: Function0<*>) {
        val node = factory.invoke() as ViewNode
        frames.last().group.node = node
        nodeFrames.add(NodeFrame(node))
    }

    /** useNode: the node of an earlier pass. */
    fun g0() {
        nodeFrames.add(NodeFrame(frames.last().group.node))
    }

    /** Hands a node update (Updater.set) to the setter with the current node. */
    internal fun applyToNode(value: Any?, setter: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        (setter as Function2<Any?, Any?, Any?>).invoke(frames.last().group.node, value)
    }

    /** apply: runs the block on the current node with the value. */
    fun b(value: Any?, block: Function2<*, *, *>) = applyToNode(value, block)

    /**
     * Emits a plain Android view as a layout node; content composes its children. The node's group
     * is keyed by the call site (the create lambda's class), as Compose's compiler keys each call,
     * so another view in the same place (a when branch) is a new node, not the old one reused.
     */
    fun <V : View> emit(create: (Context) -> V, update: (V) -> Unit, content: Function2<p, Int, Any?>?) {
        start(create.javaClass)
        if (O) {
            val view = create(context)
            l { object : ViewNode { override val view: View = view } }
        } else {
            g0()
        }
        @Suppress("UNCHECKED_CAST")
        update(frames.last().group.node!!.view as V)
        content?.invoke(this, 0)
        p(true)
    }

    /**
     * Emits content shown in a dialog window of its own: the dialog shows when the content enters
     * the composition and is dismissed when it leaves; back or an outside tap asks onDismiss.
     */
    fun dialog(onDismiss: Function0<*>, content: Function2<p, Int, Any?>) {
        X()
        if (O) l { DialogNode(context) } else g0()
        val node = frames.last().group.node as DialogNode
        node.onDismiss = onDismiss
        if (I() === l.a) d0(node)
        content.invoke(this, 0)
        p(true)
    }

    private class DialogNode(context: Context) : ViewNode, RememberObserver {
        override val view = android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        override val detached get() = true
        var onDismiss: Function0<*>? = null
        private val dialog = android.app.Dialog(context).apply {
            setContentView(view)
            setOnCancelListener { onDismiss?.invoke() }
        }

        override fun onRemembered() = dialog.show()

        override fun onForgotten() = dialog.dismiss()
    }

    // --- the long names (Composer) ---

    val skipping get() = z()
    val inserting get() = O
    val compoundKeyHash get() = P
    val currentCompositionLocalMap: Any get() = m()
    fun rememberedValue() = I()
    fun updateRememberedValue(value: Any?) = d0(value)
    fun changed(value: Any?) = f(value)
    fun changedInstance(value: Any?) = h(value)
    fun startReplaceGroup(key: Int) = T(key)
    fun endReplaceGroup() = p(false)
    fun skipToGroupEnd() = N()
    fun startReusableNode() = X()
    fun createNode(factory: Function0<*>) = l(factory)
    fun useNode() = g0()
    fun endNode() = p(true)
    fun consume(local: Q0) = k(local)
    fun materializeModifier(modifier: androidx.compose.ui.q) = androidx.compose.ui.a.c(this, modifier)

    companion object {
        /** The marker an unfilled slot reads (Composer.Empty). */
        @JvmField val Empty: Any = l.a

        private val live = java.util.concurrent.CopyOnWriteArrayList<p>()

        /** Called after every state write (snapshotFlow). */
        internal val watchers = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()
        internal val current = ThreadLocal<p?>()

        /** A state write: every live composition is asked for a new pass. */
        @JvmStatic fun stateChanged() {
            watchers.forEach { it() }
            // Every live composition is asked, read or not; Compose invalidates only the scopes
            // that read the changed state.
            live.forEach { if (!it.composing) it.invalidate() }
        }
    }
}

/** The composer that is composing on this thread. */
fun currentComposer(): p = p.current.get() ?: error("not composing")
