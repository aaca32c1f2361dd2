package utils.passport

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PhoneLoginFragment()
        // Added as PassportLoginActivity adds it.
        androidx.fragment.app.a(activity.supportFragmentManager).apply { d(1, page, null, 1); i(true, true) }
        page.operatorCheckBox = CheckBox(activity)
        val gate = AgreementTouchListener(page)
        val touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        val login = TextView(activity)

        assertTrue(gate.onTouch(login, touch))
        val dialog = page.dialog!!
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(IdRes.dialogMessage)!!.text.contains("服务协议"))
        dialog.findViewById<TextView>(IdRes.positiveButton)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(page.operatorCheckBox!!.isChecked)
        assertFalse(gate.onTouch(login, touch))
    }
}
