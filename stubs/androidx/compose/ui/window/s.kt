// Stand-in for Compose's PopupLayout (short name s): the view a popup shows in, added to the
// window manager (n_2) with its layout parameters (o); k sets its dismiss callback, properties,
// test tag and layout direction. A back press or an outside touch dismisses it as its properties say.
package androidx.compose.ui.window

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout

class s(context: android.content.Context) : FrameLayout(context) {
    @JvmField val n_2: WindowManager = context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager
    /**
     * Compose's PopupLayout also sets gravity, pixel format and the owner view's window token on
     * these parameters.
     */
    @JvmField val o = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }
    private var onDismiss: (() -> Unit)? = null
    private var properties = w()

    fun k(onDismissRequest: () -> Unit, properties: w, testTag: String, layoutDirection: androidx.compose.ui.unit.k) {
        onDismiss = onDismissRequest
        this.properties = properties
        tag = testTag
        this.layoutDirection = if (layoutDirection == androidx.compose.ui.unit.k.b) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
        o.flags = if (properties.focusable) o.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
            else o.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        if (isAttachedToWindow) n_2.updateViewLayout(this, o)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && properties.dismissOnBackPress) {
            onDismiss?.invoke()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_OUTSIDE && properties.dismissOnClickOutside) {
            onDismiss?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
