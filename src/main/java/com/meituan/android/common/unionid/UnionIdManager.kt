/*
 * UnionIdManager is one class that plays many unrelated roles, and each instance uses the shared
 * obj field as the backing object for whichever interface method is called on it. Depending on how
 * it was built, obj holds one of these: an application Context for union-id lookup, a max-heap
 * list for offer and poll, a capped StringBuilder for append and toString, a fallback Response for
 * call, a login fragment for API error handling, a tunnel manager for heartbeats, or a cache
 * holder or descriptor owner for the coil and reflection callbacks. The methods that use obj cast
 * it without checking, so callers must pair each method with an instance whose obj has the
 * matching type, or a ClassCastException follows. The companion keeps one lazily created
 * Context-backed instance.
 */
package com.meituan.android.common.unionid

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.compose.foundation.text.selection.y

import coil3.j
import coil3.memory.f

import com.dianping.nvnetwork.Response
import com.dianping.nvtunnelkit.ext.HeartBeatListener
import com.dianping.sdk.pike.service.PikeTunnelManager
import com.meituan.android.cipstorage.StorageTracker
import com.meituan.android.common.locate.provider.LocationProvider
import com.meituan.android.common.unionid.oneid.OneIdPrivacy
import com.meituan.android.common.unionid.oneid.cache.OneIdCache
import com.meituan.android.common.unionid.oneid.util.AppUtil
import com.meituan.android.httpdns.TypedHolder
import com.meituan.android.privacy.interfaces.PrivacyListener
import com.meituan.passport.converter.ApiErrorHandler
import com.meituan.passport.dialogs.WarningDialogFragment
import com.meituan.passport.exception.ApiException
import com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule
import com.meituan.passport.login.fragment.AccountLoginClickListener2
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment
import com.meituan.passport.utils.LoginUtils
import com.sankuai.gn.android.intermedia.R

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.reflect.jvm.internal.impl.descriptors.H
import kotlin.reflect.jvm.internal.impl.descriptors.w
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.c
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.e

import rx.functions.Func1

class UnionIdManager : f, Func1<Any?, Any?>, HeartBeatListener, PrivacyListener, ApiErrorHandler, e {
    /**
     * Backing object for whatever role this instance serves; its runtime type must match the
     * method called, and it stays null after the (kind, flag) constructor until assigned by hand.
     */
    @JvmField
    var obj: Any? = null

    /**
     * Fixed at construction: 8 selects StringBuilder storage and the buffer-returning toString,
     * and any other value starts with an ArrayList.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.obj = value
    }

    /**
     * The flag is not stored and obj stays null; getInstance uses this form and assigns the
     * Context afterwards.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        this.obj = when (kind) {
            8 -> StringBuilder()
            else -> ArrayList<Any>()
        }
    }

    /**
     * a, b, d, f and clear do nothing useful: a finds nothing, b reports 0, d returns null, and f
     * and clear do nothing, while only c stores, by forwarding the entry to the TypedHolder in
     * obj.
     */
    override fun a(key: coil3.memory.a): Boolean {
        return false
    }

    override fun b(): Long {
        return 0L
    }

    override fun c(key: coil3.memory.a, bitmap: j, extras: Map<*, *>, size: Long) {
        (obj as TypedHolder).putEntry(key, bitmap, extras as Map<String, Any>, size)
    }

    override fun d(p0: coil3.memory.a): coil3.memory.b? {
        return null
    }

    /**
     * Walks the type-c fragments that w.i returns for the owner in obj and the id's a value, in
     * order, and returns the first non-null result of their j.e lookup, or null when none matches.
     */
    override fun e(
        classId: kotlin.reflect.jvm.internal.impl.name.b
    ): kotlin.reflect.jvm.internal.impl.serialization.deserialization.d? {
        for (fragment in w.i(obj as H, classId.a).filterIsInstance<c>()) {
            fragment.j.e(classId)?.let { return it }
        }
        return null
    }

    override fun f(p0: Long) {
    }

    /**
     * A null exception skips everything and returns true; otherwise the SMS verify result is
     * reported first, and the code-specific handling runs only while the fragment is added, so a
     * detached fragment also ends with true.
     */
    override fun handleApiError(
        e1: ApiException?,
        z: Boolean
    ): Boolean {
        if (e1 != null) {
            StorageTracker.getInstance()
            val frag = obj as DynamicAccountLoginFragment
            val activity = frag.activity
            StorageTracker.reportSmsVerifyResult(
                activity,
                frag.loginParams.way,
                e1.code
            )
            if (frag.isAdded) {
                when (e1.code) {
                    // These two codes clear the entered code and show status message 2, then
                    // return false.
                    121008, 121019 -> {
                        frag.verifyCodeView.reset()
                        frag.showStatusMessage(2, e1.code)
                        return false
                    }
                    // These codes open a retry dialog whose continue button text is the resend
                    // string; both listeners wrap this handler with modes 0 and 1, and the message
                    // and reported click ids switch on whether way is 3.
                    0, 401, 400, 101000 -> {
                        val str1 = frag.getString(R.string.passport_resend)
                        val accountLoginClickListener27 = AccountLoginClickListener2(this, 0)
                        val accountLoginClickListener28 = AccountLoginClickListener2(this, 1)

                        val str2 =
                            if (frag.loginParams.way == 3) { // way == 3 即注册流程
                                frag.getString(R.string.passport_signup_failed_please_retry)
                            } else {
                                frag.getString(R.string.passport_login_failed_please_retry)
                            }
                        val dialog = WarningDialogFragment()
                        val bundle = Bundle()
                        if (!TextUtils.isEmpty(str2)) {
                            bundle.putString("message", str2)
                        }
                        if (!TextUtils.isEmpty(str1)) {
                            bundle.putString("continueButtonText", str1)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("cancelButtonText", null)
                        }
                        bundle.putBoolean("Small", false)
                        bundle.putInt("Expect", 0)
                        dialog.arguments = bundle
                        dialog.continueListener = accountLoginClickListener27
                        dialog.cancelListener = accountLoginClickListener28
                        dialog.show(frag.fragmentManager, "dialog")
                        if (frag.loginParams.way == 3) {
                            LoginUtils.reportModelClick(
                                frag, "b_o7w382ev", "c_ph4yzc83"
                            )
                        } else {
                            LoginUtils.reportModelClick(frag, "b_h6f29f4e", "c_ph4yzc83")
                        }
                        return false
                    }
                    else -> {
                        // Remaining codes are reported to the dynamic_login exception module only
                        // when N.C rejects the error, the code is outside 401 to 405 and z is
                        // false; the result is true either way.
                        if (!N.C(e1) && !Arrays.asList(401, 402, 403, 404, 405).contains(e1.code) && !z) {
                            (com.huawei.hms.adapter.a.k("dynamic_login") as OtherExceptionModule)
                                .reportOtherException(e1)
                            return true
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * The tunnel's ready state only decides which log call runs; onHeartBeat(true, true) is called
     * in both cases.
     */
    override fun onHeartBeatReached() {
        (obj as PikeTunnelManager).let {
            if (it.tunnel.ready.get()) {
                P.r("PikeTunnelService", "pike onHeartBeatReached, tunnel ready: true")
            } else {
                P.B("PikeTunnelService", "pike onHeartBeatReached, tunnel ready: false")
            }
            it.onHeartBeat(true, true)
        }

    }

    /**
     * Inserts into a max-heap kept in the list: the value is appended, then smaller parents shift
     * down one level until it reaches its slot. The parent of k is (k+1)/2-1, so k=3 and k=4 both
     * have parent 1, and a value equal to the root is not added again.
     */
    fun offer(e: Int) {
        val set: MutableList<Int> = obj as ArrayList<Int>
        if (!set.isEmpty() && (set.get(0) == e || (y.c(set, 1) as Number?)?.toInt() == e)) {
            return
        }
        val n = set.size
        set.add(e)
        var k = n
        while (k > 0) {
            val parent: Int = (k + 1).ushr(1) - 1
            val key = set.get(parent)
            if (e > key) {
                set.set(k, key)
                k = parent
            } else {
                break
            }
        }
        set.set(k, e)
    }

    /**
     * A successful response passes through unchanged; any other is replaced by the fallback
     * Response stored in obj.
     */
    override fun call(param: Any?): Any? {
        val response: Response = param as Response
        return if (response.isSuccess) response else obj as Response
    }

    override fun clear() {
    }

    /**
     * Adds s only if the whole string fits within 4096 characters in total; otherwise it is
     * dropped, never cut. With 4090 characters held, a 6-character string fits but a 7-character
     * one is discarded.
     */
    fun append(s:String){
        val sb = obj as StringBuilder
        val curLength = sb.length.toLong()
        val addLength = s.length.toLong()
        val MAX = 4096L
        if(curLength<=MAX && (curLength + addLength<=MAX)){
            sb.append(s)
        }
    }

    /**
     * Locks on the instance and returns an empty string when no Context is stored; in private mode
     * it reads privateUnionid from the OneIdCache storage with an empty default, and otherwise
     * asks LocationProvider.
     */
    @Synchronized
    fun getUnionId(): String {
        val context = obj as Context? ?: return ""
        return if (OneIdPrivacy.isPrivateMode(context)) {
            // The getInstance result is discarded before storage is dereferenced with !!, which
            // throws if storage is still null.
            OneIdCache.getInstance(obj as Context)
            OneIdCache.storage!!.getString("privateUnionid", "")
        } else {
            LocationProvider.getUnionId(obj as Context, null)
        }
    }

    /**
     * Removes and returns the largest value, together with any copies of it that rise to the root.
     * An empty list ends in an exception rather than a value.
     */
    fun poll(): Int {
        val set: MutableList<Int> = obj as ArrayList<Int>
        if (set.size <= 0) {
            androidx.compose.runtime.d.y("Set is empty")
            throw NullPointerException()
        }
        val top = set.get(0)
        // Each pass moves the last element to the root and sifts it down, swapping it with the
        // larger child while that child is bigger.
        while (!set.isEmpty() && set.get(0) == top) {
            set.set(0, set.last())
            set.removeAt(set.size - 1)
            val size = set.size
            // 堆顶元素下移
            val half = set.size ushr 1
            // Only indexes below half have a left child: with 5 elements half is 2, so only k=0
            // and k=1 are visited, with left children 1 and 3.
            var k = 0
            while (k < half) {
                val e = set.get(k)
                val right = (k + 1) * 2
                val left = right - 1
                val leftValue = set.get(left)
                // A right child that exists and is strictly larger becomes the candidate;
                // otherwise, ties included, the left child is compared.
                if (right < size) {
                    val rightValue = set.get(right)
                    if (rightValue > leftValue) {
                        if (rightValue > e) {
                            set.set(k, rightValue)
                            set.set(right, e)
                            k = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= e)
                    break
                set.set(k, leftValue)
                set.set(left, e)
                k = left
            }
        }
        return top

    }

    companion object {
        @JvmField
        var instance: UnionIdManager? = null

        /**
         * Synchronized lazy singleton: only the first call's context is used, reduced to the app
         * context by AppUtil, and later calls ignore their argument.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): UnionIdManager {
            if (instance == null) {
                val manager = UnionIdManager(0, false)
                manager.obj = AppUtil.getAppContext(context)


                val mIsInit = AtomicBoolean(false)
                val permissionRequired = AtomicBoolean(false)
                val mainHandler = Handler(Looper.getMainLooper())
                val unionIdCallbacks: MutableList<Any?> =
                    ArrayList()
                instance = manager
            }

            return instance!!
        }
    }

    /**
     * Kind 8 returns the accumulated text; any other kind uses the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> (obj as StringBuilder).toString()
            else -> super.toString()
        }
    }
}
