/*
 * After every edit of the phone field, compares the text with the test phone number from the app
 * config. On an exact match, it calls the login button's enableControler with false, tints the
 * button text and focuses the phone field. The config is cached in AppConfigCache in the same way
 * as at login. A failed parse leaves it null, and then nothing ever matches. This watcher never
 * undoes the changes made on a match.
 */
package utils.passport

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.android.meituan.multiprocess.AppConfigCache
import com.meituan.android.common.horn.Horn
import com.meituan.passport.view.PassportButton
import com.meituan.passport.view.PassportEditText
import org.json.JSONObject

class PhoneNumberWatcher(
    val loginButton: PassportButton,
    val phoneField: PassportEditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // 读取缓存的配置，未缓存时从Horn加载
        if (AppConfigCache.config == null) {
            val cached = Horn.accessCache("AlveVex_App_Config")!!
            var loaded: JSONObject? = null
            try {
                loaded = JSONObject(cached)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppConfigCache.config = loaded
        }

        var testPhonNumber =
            ""
        val config = AppConfigCache.config
        if (config != null) {
            val value = config.optString(
                "androidTestLoginPhoneNumber",
                ""
            )
            testPhonNumber = value ?: ""
        }

        // An empty or absent configured number never matches, because its length must be positive.
        if (testPhonNumber.length > 0 && testPhonNumber == s?.toString()) {
            loginButton.enableControler?.onStateChanged(false)
            loginButton.setTextColor(Color.parseColor("#9970FFFD"))

            phoneField.setFocusableInTouchMode(true)
            phoneField.setFocusable(true)
            phoneField.requestFocus()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
