/*
 * Wraps a type code and an untyped value that each interface method casts to what it needs: a
 * ProfileInstallReceiver for result codes, a snapping animation argument, a
 * DynamicBindPhoneFragment for verification input, an HttpDnsService for okhttp DNS, or, for type
 * 4, a list of l rules kept ordered by rank. The Int constructor leaves value null for types 4 and
 * 9 and starts every other type with an empty HashSet, while the Node constructor uses type 10.
 * addSorted and addAll build the type 4 list, which toString prints one rule per line.
 */
package com.meituan.android.common.locate.api

import androidx.compose.animation.core.x
import androidx.compose.foundation.gestures.G0
import androidx.compose.foundation.gestures.snapping.d
import androidx.compose.foundation.gestures.snapping.g
import androidx.profileinstaller.ProfileInstallReceiver
import com.caverock.androidsvg.l
import com.meituan.android.httpdns.HttpDnsService
import com.meituan.metrics.util.MetricsHooks
import com.meituan.passport.bindphone.BindPhoneBaseFragment
import com.meituan.passport.bindphone.DynamicBindPhoneFragment
import com.meituan.passport.clickaction.ClickActionHolder
import com.meituan.passport.pojo.Mobile
import com.meituan.passport.service.BaseLoginService
import com.meituan.passport.service.BindMobileLoginTask
import com.meituan.passport.service.LoginServiceType
import com.meituan.passport.utils.PassportUtils
import com.meituan.passport.view.OnInputCompleteListener
import com.sankuai.meituan.skyeye.library.core.ServiceFactory
import meituan.okhttp3.Dns
import org.w3c.dom.Node
import java.io.Serializable
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashSet

open class DispatchHolder(
    @JvmField val type: Int,
    @JvmField var value: Any?
) : androidx.compose.foundation.gestures.snapping.b, androidx.profileinstaller.b, OnInputCompleteListener, Dns {
    constructor(n: Node) : this(10, n)

    constructor(type: Int) : this(
        type,
        when (type) {
            4 -> null
            9 -> null
            else -> HashSet<Any?>()
        }
    )

    companion object {
        @JvmField
        var INSTANCE: DispatchHolder? = null

        // Lazily creates one shared holder of type 0, whose value is an empty HashSet.
        @JvmStatic
        val instance: DispatchHolder?
            get() {
                if (INSTANCE == null) {
                    synchronized(DispatchHolder::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = DispatchHolder(0)
                        }
                    }
                }
                return INSTANCE
            }
    }

    /**
     * Every code, including 6, 7 and 8, is forwarded to the receiver's setResultCode.
     */
    override fun a(code: Int, obj: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            val throwable = obj as Throwable?
        }
        (this.value as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Delegates to l.a, passing velocity through d.b(0f, velocity) and this holder's value as the
     * x argument.
     */
    override fun c(scope: G0?, offset: Float, velocity: Float, onStep: d?, continuation: g?): Any {
        return androidx.compose.foundation.gestures.snapping.l.a(
            scope,
            offset,
            androidx.compose.animation.core.d.b(0.0f, velocity),
            this.value as x?,
            onStep,
            continuation
        )
    }

    override fun onInputComplete() {
        val fragment: BindPhoneBaseFragment = this.value as DynamicBindPhoneFragment
        PassportUtils.hideSoftInput(fragment)
        val param = fragment.verificationView.getParam()
        // The bind-phone service and its request fields are set up only on the first completion;
        // later completions reuse them and change only verifyCode before executing again.
        if (fragment.accountService == null) {
            val service: BaseLoginService = ServiceFactory.createService(LoginServiceType.TYPE_BIND_PHONE)
            fragment.accountService = service
            service.setFragment(fragment)
            fragment.request.mobile = ClickActionHolder.fromValue(Mobile(fragment.phoneNumber, fragment.countryCode))
            fragment.request.addParam("ticket", ClickActionHolder.fromValue(fragment.ticket))
            fragment.request.forceBind = ClickActionHolder.fromValue(java.lang.Boolean.FALSE)
            service.setRequest(fragment.request)
            service.successCallback = fragment.primaryClickHandler
            service.errorCallback = fragment.listenerAdapter
            service.bindPhoneHandler = fragment.secondaryClickHandler
            // Only a BindMobileLoginTask also receives the fragment's current page as source and
            // its login type as channel.
            if (service is BindMobileLoginTask) {
                service.source = fragment.currentPage
                service.channel = fragment.loginType
            }
        }
        fragment.request.verifyCode = ClickActionHolder.fromValue(param)
        fragment.accountService.execute()
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<*> {
        val list: List<*>
        // Any failure from the DNS service is rethrown unchanged, whether or not a metrics hook is
        // set.
        try {
            list = (this.value as HttpDnsService).lookup(hostname)
        } catch (throwable: Throwable) {
            if (MetricsHooks.hook.get() == null) {
                throw throwable
            }
            throw throwable
        }
        // A lookup that succeeds returns its addresses while a metrics hook is set.
        if (MetricsHooks.hook.get() != null) {
            return list
        }
        return list
    }

    override fun toString(): String {
        // Only type 4 prints its rules; other types use the inherited text, and a type 4 holder
        // with no list yields an empty string.
        if (this.type != 4) {
            return super.toString()
        }
        if (this.value == null) {
            return ""
        }
        val stringBuilder = StringBuilder()
        val iterator = (this.value as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            stringBuilder.append((iterator.next() as l).toString())
            stringBuilder.append('\n')
        }
        return stringBuilder.toString()
    }

    fun addSorted(rule: l) {
        if (this.value == null) {
            this.value = ArrayList<Any?>()
        }
        @Suppress("UNCHECKED_CAST")
        val arrayList = this.value as ArrayList<Any?>
        // inserted before the first entry with a greater rank
        var i = 0
        // Equal ranks do not stop the scan, so a new rule goes after existing ones of the same
        // rank: for ranks [1, 3, 5], adding 3 stops at index 2 and gives [1, 3, 3, 5] with the new
        // rule third.
        while (true) {
            if (i >= arrayList.size) {
                i = -1
                break
            } else if ((arrayList[i] as l).a.b > rule.a.b) {
                break
            } else {
                i++
            }
        }
        // -1 marks that no greater rank was found, so the rule is appended at the end.
        if (i == -1) {
            arrayList.add(rule)
        } else {
            arrayList.add(i, rule)
        }
    }

    /**
     * Merges each of other's rules through addSorted, keeping this list ordered; nothing happens
     * when other has no list, and a missing list here is first created with other's size as
     * capacity.
     */
    fun addAll(other: DispatchHolder) {
        if ((other.value as ArrayList<*>?) != null) {
            if (this.value == null) {
                this.value = ArrayList<Any?>((other.value as ArrayList<*>?)!!.size)
            }
            for (rule in (other.value as ArrayList<*>?)!!) {
                addSorted(rule as l)
            }
        }
    }
}
