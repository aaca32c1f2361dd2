/*
 * Handles the login click for a configured test account. When the phone number and code are
 * non-empty and equal what was typed, it publishes the configured token on RxEventHub.subject and
 * finishes the host activity. Any mismatch shows an error toast instead. The config JSON lives in
 * AppConfigCache. On a miss it is parsed from the cache and stored, so later readers share it.
 */
package utils.passport

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.android.meituan.multiprocess.AppConfigCache
import com.meituan.android.common.horn.Horn
import com.meituan.passport.clickaction.ClickAction
import org.json.JSONObject

class LoginClickAction(
    val phoneNumber: String,
    val phoneInput: Editable,
    val verificationCode: String,
    val codeInput: EditText,
    val fragment: PhoneLoginFragment
) : ClickAction {
    override fun onClick(view: View?) {
        // 验证输入的手机号和验证码
        if (phoneNumber.length > 0 && phoneNumber == phoneInput.toString() &&
            verificationCode.length > 0 && verificationCode == codeInput.getText()?.toString()
        ) {
            // 读取缓存的配置，未缓存时从Horn加载
            if (AppConfigCache.config == null) {
                val cached = Horn.accessCache("AlveVex_App_Config")!!
                var loaded: JSONObject? = null
                try {
                    // A parse failure is only logged and null is stored, so the next click tries
                    // again.
                    loaded = JSONObject(cached)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppConfigCache.config = loaded
            }

            // 检查token并通知登录成功
            var testToken: String? = null
            val config: JSONObject? = AppConfigCache.config
            if (config != null) {
                // A config without the key publishes an empty token.
                testToken =
                    config.optString("androidTestLoginToken", "")
            }

            RxEventHub.subject.onNext(if (testToken != null) testToken else "")

            // 在测试模式下也要调用finish，让Activity关闭
            val activity = fragment.getActivity()
            if (activity != null) {
                activity.finish()
            }
            return
        }

        // 验证失败，显示错误信息
        Toast.makeText(
            fragment.getContext(),
            "手机号或验证码错误",
            Toast.LENGTH_SHORT
        ).show()
    }
}
