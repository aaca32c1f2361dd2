/*
 * Routes many single-method callback interfaces to one class. Each instance carries a type code
 * and an untyped obj, and each override casts obj to the one kind it expects, so a caller must
 * pair the interface it uses with a matching obj. Only input validation and API error handling
 * branch on type; every other override ignores type and relies on the cast alone. The network
 * factories wrap an OkHttpClient or an EventListener, the two-argument call sends a verify-login
 * request built from a login task's credentials, and the error path may show a customer-service
 * warning dialog.
 */
package com.meituan.passport.service

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.meituan.passport.converter.ApiErrorHandler
import com.meituan.passport.dialogs.WarningDialogFragment
import com.meituan.passport.exception.ApiException
import com.meituan.passport.handler.resume.ResumeApi
import com.meituan.passport.pojo.request.CodeRequestParams
import com.meituan.passport.pojo.request.CredentialRequest
import com.meituan.passport.utils.LoginUtils
import com.meituan.passport.view.InputMobileView
import com.meituan.passport.view.InputTextWatcher
import com.meituan.passport.view.InputValidator
import com.meituan.passport.view.PassportEditText
import com.meituan.passport.view.PassportMobileInputView
import com.meituan.passport.view.PassportMobileInputViewV2
import com.meituan.passport.yoda.YodaCallback
import com.meituan.passport.yoda.YodaRequest
import com.meituan.passport.yoda.YodaVerifier
import com.meituan.android.common.unionid.oneid.OneIdLifecycleCallbacks
import com.sankuai.gn.android.intermedia.StringResourceIds
import com.vivo.push.IPushActionListener
import push.vivo.VivoPushAdaptor
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.asFactory
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import rx.functions.Func2

/**
 * 按 type 分发多种简单回调接口的实现
 */
class ServiceDispatcher(@JvmField val type: Int, @JvmField val obj: Any) : Func2<Any?, Any?, Any?>, InputValidator,
        InputTextWatcher, ApiErrorHandler, ResumeApi, EventListener.Factory, EventSource.Factory, IPushActionListener,
        androidx.activity.result.a<Boolean> {

    /**
     * obj must be an OkHttpClient; a new factory is built on each call rather than kept.
     */
    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        return EventSources.createFactory(obj as OkHttpClient).newEventSource(request, listener)
    }

    /**
     * obj must be an EventListener; asFactory wraps it so that every call receives that same
     * listener instance.
     */
    override fun create(call: Call): EventListener {
        return (obj as EventListener).asFactory().create(call)
    }

    /**
     * module and action are not read: the Observable held in obj is returned as is for any
     * request.
     */
    override fun requestResume(module: String, action: String): rx.Observable<*> {
        return obj as rx.Observable<*>
    }

    // 去掉空格后的长度达到要求长度即视为有效
    override fun isInputValid(editable: Editable): Boolean {
        // Every branch strips spaces and then compares the result with the mobile rule's length,
        // so only the view type that obj is cast to differs. For example, "138 0013 8000" strips
        // to 11 characters and passes a rule length of 11.
        when (type) {
            ACCOUNT_INPUT -> {
                val view = obj as InputMobileView
                val length = editable.toString().replace(" ", "").length
                return view.mobileRule.getMobileLength() <= length
            }
            MOBILE_INPUT -> {
                val view = obj as PassportMobileInputView
                val length = editable.toString().replace(" ", "").length
                return view.mobileRule.getMobileLength() <= length
            }
            else -> {
                val view = obj as PassportMobileInputViewV2
                val length = editable.toString().replace(" ", "").length
                return view.mobileRule.getMobileLength() <= length
            }
        }
    }

    /**
     * Re-runs the edit text's own validator on every change and reports the result to its
     * listener, even when the result is the same as before.
     */
    override fun afterTextChanged(editable: Editable) {
        (obj as PassportEditText).run { validationListener.onValidationChanged(validator.isInputValid(editable)) }
    }

    /**
     * code is the verify code, and extra is only cast to String and never read. The three resolved
     * inputs of the task's credential request are sent along with the code, and the API call's
     * result is returned unchanged.
     */
    override fun call(code: Any?, extra: Any?): Any? {
        val verifyCode = code as String
        extra as String
        val task: BaseLoginService = obj as LoginTask
        val request = task.request as CredentialRequest
        return LoginUtils.createAccountApi()
                .verifyLogin(request.getParams(),
                        request.primaryInput.resolvedValue() as String,
                        request.secondaryInput.resolvedValue() as String,
                        request.tertiaryInput.resolvedValue() as String, verifyCode)
    }

    override fun handleApiError(exception: ApiException, isPreCheck: Boolean): Boolean {
        when (type) {
            YODA_VERIFIER_TYPE -> {
                val verifier = obj as YodaVerifier
                // The activity is held weakly; if it has been collected or is finishing, the
                // method returns true without showing a dialog.
                val context = (verifier.activityRef as WeakReference<*>).get() as FragmentActivity?
                if (context == null || context.isFinishing) {
                    return true
                }
                // Code 121066 returns false whether or not the dialog is shown, and the verifier's
                // callback is never told about it.
                if (exception.code == 121066) {
                    // The dialog is shown only when canCallCustomerService resolves to true.
                    if ((verifier.requestParams as CodeRequestParams).canCallCustomerService.resolvedValue() as Boolean) {
                        val listener = androidx.media3.ui.f(15, verifier)
                        val message = context.getString(StringResourceIds.passport_please_call_kf)
                        val continueText = context.getString(StringResourceIds.passport_call_kf)
                        val dialog = WarningDialogFragment()
                        val bundle = Bundle()
                        // Empty texts are left out of the bundle, so the dialog receives only the
                        // keys that have content.
                        if (!TextUtils.isEmpty(message)) {
                            bundle.putString("message", message)
                        }
                        if (!TextUtils.isEmpty(continueText)) {
                            bundle.putString("continueButtonText", continueText)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("cancelButtonText", null)
                        }
                        bundle.putBoolean("Small", false)
                        bundle.putInt("Expect", 0)
                        dialog.arguments = bundle
                        dialog.continueListener = listener
                        dialog.cancelListener = null
                        dialog.show(context.supportFragmentManager, "tips")
                    }
                    return false
                }
                // Any other code goes to the verifier's callback, and a null callback makes the
                // result true.
                val yodaCallback = verifier.callback as BaseLoginService?
                return (yodaCallback as YodaCallback?)?.onYodaError(exception) ?: true
            }
            else -> {
                // For every type except YODA_VERIFIER_TYPE, obj must be a YodaRequest with a
                // non-null callback, and that callback's answer is returned directly.
                val yodaCallback = (obj as YodaRequest).callback as BaseLoginService
                return (yodaCallback as YodaCallback).onYodaError(exception)
            }
        }
    }

    /**
     * obj's pendingContinuation must be a function taking a Boolean; the result is passed to it
     * and its return value is dropped.
     */
    override fun d(success: Boolean) {
        ((obj as OneIdLifecycleCallbacks).pendingContinuation as (Boolean) -> Any?).invoke(success)
    }

    override fun onStateChanged(state: Int) {
        obj as VivoPushAdaptor
    }

    /**
     * Only these three values are tested, and any other type takes the else branches.
     */
    companion object {
        const val ACCOUNT_INPUT = 1
        const val MOBILE_INPUT = 3
        const val YODA_VERIFIER_TYPE = 5
    }
}
