package utils.passport

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.TextView
import com.sankuai.alvevex.IdRes
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The login page's agreement gate: a touch before the terms are accepted is held back and the terms
 * dialog shows; accepting ticks the box, and the next touch goes through.
 */
@RunWith(RobolectricTestRunner::class)
class AgreementGateTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun termsMustBeAcceptedBeforeTheLoginGoesOn() {
        // The login screen, as a waiting login opens it, shows the phone login page.
        val activity = Robolectric.buildActivity(PassportLoginActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as PhoneLoginFragment
        // A new, unchecked box, so the gate starts with the terms not accepted.
        page.operatorCheckBox = CheckBox(activity)
        val gate = AgreementTouchListener(page)
        val touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        val login = TextView(activity)

        // True means the touch is held back and the login does not go on.
        assertTrue(gate.onTouch(login, touch))
        val dialog = page.dialog!!
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(IdRes.dialogMessage)!!.text.contains("服务协议"))
        // The positive button closes the dialog and ticks the box.
        dialog.findViewById<TextView>(IdRes.positiveButton)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(page.operatorCheckBox!!.isChecked)
        // The same touch now returns false and passes on to the view.
        assertFalse(gate.onTouch(login, touch))
    }
}
