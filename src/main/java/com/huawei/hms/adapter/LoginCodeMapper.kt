/*
 * Collects static helpers, most of which map small integer codes to fixed names or to other codes,
 * along with logging shorthands, null-check throwers and the login screen's OAuth entry logic. The
 * one stateful path runs from showOAuthFragment through loginTypeOf and hasOAuthItems into
 * getOAuthItems, which parses item names with parseOAuthItems and then filters, orders and caps
 * them. Those names are shared across calls through the comma-joined string under
 * KEY_DYNAMIC_OAUTH in the homepage_passport storage: the dynamic-config branch writes it, and a
 * later call without such data reads it back. toInternalErrorCode and toLegacyErrorCode convert
 * between two numberings, and throwIfNull and throwIfParamNull both trim their exception traces
 * through sanitizeStackTrace.
 */
package com.huawei.hms.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.foundation.text.selection.y
import androidx.compose.runtime.p
import androidx.fragment.app.Fragment
import androidx.media3.common.O
import com.huawei.hms.support.log.HMSLog
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.common.babel.Babel
import com.meituan.android.common.locate.util.LogUtils
import com.meituan.android.common.statistics.ipc.DataRequest
import com.meituan.metrics.traffic.report.ErrorCodeMap
import com.meituan.passport.LoginHost
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule
import com.meituan.passport.login.InputValidator
import com.meituan.passport.login.OtherLoginFragment
import com.meituan.passport.pojo.OAuthItem
import com.meituan.passport.utils.LoginDynamicConfigUtil
import com.meituan.passport.utils.LoginUtils
import com.sankuai.gn.android.intermedia.ResourceIds
import com.sankuai.meituan.location.collector.utils.ContextHolder
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig
import com.vivo.push.util.t
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.z
import kotlin.reflect.jvm.internal.impl.name.f
import io.github.alexzhirkevich.compottie.internal.helpers.LottieBlendMode
import io.github.alexzhirkevich.compottie.internal.helpers.LottieBlendModeSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import org.slf4j.helpers.h
import unnamed.FragmentTransactions

object LoginCodeMapper {
    /**
     * Appends text to the caller's builder, so the builder keeps it after the call, then passes
     * the tag and the builder's whole content, not just text, to h.v. A null text is appended as
     * "null".
     */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, text: String?, tag: String?) {
        builder.append(text)
        h.v(tag, builder.toString())
    }

    /**
     * Names kinds 1 to 4; every other value, 0 included, yields the four-letter string "null"
     * rather than a Kotlin null, so a null test on the result never matches.
     */
    @JvmStatic
    fun callableKindName(kind: Int): String? {
        return if (kind == 1) "DECLARATION" else if (kind == 2) "FAKE_OVERRIDE" else if (kind == 3) "DELEGATION" else if (kind == 4) "SYNTHESIZED" else "null"
    }

    /**
     * Puts str first and any after it, so concatToString(5, "id=") gives "id=5".
     */
    @JvmStatic
    fun concatToString(any: Any?, str: String?): String {
        return StringBuilder(str).append(any).toString()
    }

    @JvmStatic
    fun composeValue(composer: p, value: Boolean, key: Int): Any? {
        composer.p(value)
        composer.T(key)
        return composer.I()
    }

    /**
     * Covers types 1 to 6, where 6 yields the text "NULL"; any other value throws
     * NullPointerException instead of returning.
     */
    @JvmStatic
    fun crashTypeName(type: Int): String? {
        return if (type == 1) "JAVA_CRASH" else if (type == 2) "NATIVE_CRASH" else if (type == 3) "ANR" else if (type == 4) "FOOM" else if (type == 5) "PAGE_CLEAR" else if (type == 6) "NULL" else throw NullPointerException()
    }

    /**
     * Wraps the raw byte in LottieBlendMode so the given serializer can write it through
     * kotlinx.serialization's encodeSerializableElement at the given element index of descriptor.
     */
    @JvmStatic
    fun encodeByteElement(
            value: Byte,
            encoder: CompositeEncoder,
            descriptor: SerialDescriptor,
            index: Int,
            serializer: LottieBlendModeSerializer
    ) {
        encoder.encodeSerializableElement(descriptor, index, serializer, LottieBlendMode(value))
    }

    /**
     * True only for a non-null list with at least one item; getOAuthItems already turns an empty
     * result into null, and showOAuthFragment relies on this check.
     */
    @JvmStatic
    fun hasOAuthItems(loginType: Int): Boolean {
        val oAuthItems: List<OAuthItem?>? = getOAuthItems(loginType)
        return oAuthItems != null && oAuthItems.size > 0
    }

    /**
     * Builds the OAuth entries for a login type in stages: source names, null and QQ filtering, a
     * fixed order, a per-type pass, then a size cap, returning null when nothing survives.
     * Example: loginType 6 with stored WEIXIN and VERIFICATION_PASSWORD orders them as
     * VERIFICATION_PASSWORD, WEIXIN; VERIFICATION_PASSWORD is kept and WEIXIN only triggers
     * assertNoOauthLoginService, giving a one-item list. With loginType 2 the same input keeps
     * nothing and returns null.
     */
    @JvmStatic
    fun getOAuthItems(loginType: Int): List<OAuthItem?>? {
        // With dynamic config data present, its names are both used now and saved for later calls
        // that lack such data.
        val oAuthItems: List<OAuthItem?>? = if (LoginDynamicConfigUtil.getInstance().hasCompassData) {
            val loginTypeNames: ArrayList<String>? = LoginDynamicConfigUtil.getInstance().loginTypeNames
            val context: Context? = ContextHolder.context
            if (context != null && loginTypeNames != null) {
                val storage: CIPStorageCenter? = CIPStorageCenter.instance(context, "homepage_passport", 2)
                if (storage != null) {
                    // Each name is followed by a comma, so ["a","b"] is stored as "a,b," and the
                    // read side must drop the trailing empty piece.
                    val sb = StringBuilder()
                    for (i in loginTypeNames.indices) {
                        sb.append(loginTypeNames.get(i))
                        sb.append(",")
                    }
                    val joined: String = sb.toString()
                    // The write's success flag is only logged; a failed save does not change the
                    // names used in this call.
                    val saved: Boolean = storage.setString("KEY_DYNAMIC_OAUTH", joined)
                    LoginUtils.logPassport(
                            "SSOSharePrefrenceHelper.setDynamicOauthItems", y.r("result: ", joined), saved.toString()
                    )
                }
            }
            // Runs even when the context, the storage or the names are missing; for null names
            // parseOAuthItems returns null and the fallback below applies.
            parseOAuthItems(loginTypeNames)
        } else {
            val context: Context? = ContextHolder.context
            val dynamicOauthItems: ArrayList<String>? = if (context == null) {
                null
            } else {
                val storage: CIPStorageCenter? = CIPStorageCenter.instance(context, "homepage_passport", 2)
                var arrayList: ArrayList<String>? = null
                if (storage != null) {
                    // "no items" is the default when the key was never written, and it is treated
                    // the same as a null value.
                    val dynamicOauth: String? = storage.getString("KEY_DYNAMIC_OAUTH", "no items")
                    LoginUtils.logPassport("SSOSharePrefrenceHelper.getDynamicOauthItems", "dynamic oauth items: ", dynamicOauth)
                    if (dynamicOauth != null && !TextUtils.equals(dynamicOauth, "no items")) {
                        // dropLastWhile removes the empty tail produced by the trailing comma, so
                        // "a,b," becomes [a, b]; empty pieces in the middle remain and reach
                        // parseOAuthItems unchanged.
                        arrayList = ArrayList(
                                Arrays.asList(
                                        *dynamicOauth.split(",".toRegex()).dropLastWhile({ it.length == 0 }).toTypedArray()
                                )
                        )
                    }
                }
                if (arrayList != null) {
                    LoginUtils.logPassport(
                            "SSOSharePrefrenceHelper.getDynamicOauthItems",
                            "dynamic oauth list: ",
                            arrayList.toString()
                    )
                } else {
                    LoginUtils.logPassport("SSOSharePrefrenceHelper.getDynamicOauthItems", "dynamic oauth list: ", "null")
                }
                arrayList
            }
            // Without any stored list the default offers four items; a stored list that parses to
            // null leaves null here.
            if (dynamicOauthItems != null) parseOAuthItems(dynamicOauthItems) else Arrays.asList(OAuthItem.PASSWORD_FREE, OAuthItem.VERIFICATION_PASSWORD, OAuthItem.WEIXIN, OAuthItem.QQ)
        }
        // Every null source ends in a single-item list holding VERIFICATION_PASSWORD.
        val list: List<OAuthItem?> = oAuthItems ?: Arrays.asList(OAuthItem.VERIFICATION_PASSWORD)
        val arrayList2 = ArrayList<OAuthItem>()
        for (item in list) {
            // QQ is left out whenever getDisplayType returns 1; nulls are skipped in every case.
            if (item == null || LoginUtils.getDisplayType() == 1 && item === OAuthItem.QQ) {
                continue
            }
            arrayList2.add(item)
        }
        // The reorder keeps only the four known items in the fixed order PASSWORD_FREE,
        // VERIFICATION_PASSWORD, WEIXIN, QQ; VERIFICATION_PASSWORD is added even when the filtered
        // list lacked it, and any other item is dropped here. Example: [QQ, WEIXIN] becomes
        // [VERIFICATION_PASSWORD, WEIXIN, QQ].
        val orderedItems: List<OAuthItem?> = if (arrayList2.size <= 0) {
            Arrays.asList(OAuthItem.VERIFICATION_PASSWORD)
        } else {
            val arrayList3 = ArrayList<OAuthItem?>()
            if (arrayList2.contains(OAuthItem.PASSWORD_FREE)) {
                arrayList3.add(OAuthItem.PASSWORD_FREE)
            }
            arrayList3.add(OAuthItem.VERIFICATION_PASSWORD)
            if (arrayList2.contains(OAuthItem.WEIXIN)) {
                arrayList3.add(OAuthItem.WEIXIN)
            }
            if (arrayList2.contains(OAuthItem.QQ)) {
                arrayList3.add(OAuthItem.QQ)
            }
            arrayList3
        }
        val arrayList4 = ArrayList<OAuthItem?>()
        var index = 0
        // Cap on the final list; it is lowered to 4 below when the display type is 1.
        var maxCount = 5
        while (true) {
            val size = orderedItems.size
            if (index >= size) {
                break
            }
            val item = orderedItems[index]
            // PASSWORD_FREE is never added to the result; for any type other than 3 it only calls
            // assertNoOauthLoginProvider.
            if (item === OAuthItem.PASSWORD_FREE) {
                if (loginType != 3) {
                    LoginUtils.assertNoOauthLoginProvider()
                }
            } else if (item !== OAuthItem.VERIFICATION_PASSWORD || loginType != 1 && loginType != 2) {
                if (item === OAuthItem.QQ) {
                    LoginUtils.assertNoOauthLoginService()
                } else if (item === OAuthItem.WEIXIN) {
                    LoginUtils.assertNoOauthLoginService()
                } else {
                    // The contains check keeps each item once even if the ordered list repeated
                    // it.
                    if (!arrayList4.contains(item)) {
                        arrayList4.add(item)
                        LoginUtils.logPassport(
                                "OAuthCenter.filterWhenUnSupportOperator",
                                "Add One OAuthItem: ",
                                if (item != null) item.toString() else ""
                        )
                    }
                    // Stops collecting at 5 entries, the larger of the two caps.
                    if (arrayList4.size == 5) {
                        break
                    }
                }
            }
            index++
        }
        // An empty result is returned as null rather than an empty list, which hasOAuthItems
        // treats as no items.
        if (arrayList4.size <= 0) {
            return null
        }
        if (LoginUtils.getDisplayType() == 1) {
            maxCount = 4
        }
        // subList returns a view backed by arrayList4, not a copy.
        return if (arrayList4.size > maxCount) arrayList4.subList(0, maxCount) else arrayList4
    }

    /**
     * getInstance is called first and its return value discarded; the module itself comes from the
     * static createModule with str.
     */
    @JvmStatic
    fun getSkyeyeModule(str: String?): SkyeyeModule? {
        Babel.getInstance()
        return Babel.createModule(str)
    }

    /**
     * Appends the exception's message to the caller's builder, as "null" when the exception has
     * none, and logs the whole text through LogUtils.d without a tag.
     */
    @JvmStatic
    fun logExceptionMessage(exception: Exception, builder: StringBuilder) {
        builder.append(exception.message)
        LogUtils.d(builder.toString())
    }

    /**
     * Appends the exception's message to the caller's builder and hands the tag and the whole text
     * to h.v.
     */
    @JvmStatic
    fun logExceptionWithTag(exception: Exception, builder: StringBuilder, tag: String?) {
        builder.append(exception.message)
        h.v(tag, builder.toString())
    }

    /**
     * Writes prefix followed by the code, so prefix "code=" and code 7 log "code=7" at info level
     * under tag.
     */
    @JvmStatic
    fun logInfoWithCode(code: Int, prefix: String?, tag: String?) {
        HMSLog.i(tag, StringBuilder(prefix).append(code).toString())
    }

    /**
     * Same pattern as logExceptionWithTag, but the text goes to t.a.
     */
    @JvmStatic
    fun logPushException(exception: Exception, builder: StringBuilder, tag: String?) {
        builder.append(exception.message)
        t.a(tag, builder.toString())
    }

    /**
     * Inverse of loginTypeOf's names for 1 to 6; any other type throws NullPointerException.
     */
    @JvmStatic
    fun loginTypeName(type: Int): String? {
        return when (type) {
            1 -> "account"
            2 -> "dynamic"
            3 -> "china_mobile"
            4 -> "face"
            5 -> "union"
            6 -> "recommend"
            else -> throw NullPointerException()
        }
    }

    /**
     * Maps a name back to a type, defaulting to 2. "account" gives 1 only when the dynamic config
     * has the "pwd_login" login type; otherwise it also gives 2. Types 4 and 5 are never returned,
     * and an unknown or null name gives 2.
     */
    @JvmStatic
    fun loginTypeOf(str: String?): Int {
        return if (LoginDynamicConfigUtil.getInstance().hasLoginType("pwd_login") && TextUtils.equals(str, "account")) 1 else if (TextUtils.equals(str, "china_mobile")) 3 else if (TextUtils.equals(str, "recommend")) 6 else 2
    }

    /**
     * key is first passed through androidx.compose.animation.core.j.e, and only that result, from
     * 0 to 33, picks the name; anything else yields an empty string.
     */
    @JvmStatic
    fun metricKeyName(key: Int): String? {
        val ordinal = androidx.compose.animation.core.j.e(key)
        if (ordinal == 0) {
            return "app_pss"
        }
        if (ordinal == 1) {
            return "app_rss"
        }
        if (ordinal == 2) {
            return "phone_free_mem"
        }
        if (ordinal == 3) {
            return "phone_available_mem"
        }
        if (ordinal == 4) {
            return "phone_total_mem"
        }
        if (ordinal == 5) {
            return "app_cpu_usage"
        }
        if (ordinal == 6) {
            return "phone_cpu_usage"
        }
        if (ordinal == 7) {
            return "phone_battery_level"
        }
        if (ordinal == 8) {
            return "phone_battery_temperature"
        }
        if (ordinal == 9) {
            return "phone_thermal_state"
        }
        if (ordinal == 10) {
            return "app_last_page"
        }
        if (ordinal == 11) {
            return "last_in_bg"
        }
        if (ordinal == 12) {
            return "last_bg_time"
        }
        if (ordinal == 13) {
            return "last_pid"
        }
        if (ordinal == 14) {
            return "reason"
        }
        if (ordinal == 15) {
            return "importance"
        }
        if (ordinal == 16) {
            return "description"
        }
        if (ordinal == 17) {
            return "exp_type"
        }
        if (ordinal == 18) {
            return "app_version"
        }
        if (ordinal == 19) {
            return "exception_time"
        }
        if (ordinal == 20) {
            return "update_time"
        }
        if (ordinal == 21) {
            return "bg_excep_count"
        }
        if (ordinal == 22) {
            return "bg_to_fg_count"
        }
        if (ordinal == 23) {
            return "how_long_exp"
        }
        if (ordinal == 24) {
            return "importance_reason_code"
        }
        if (ordinal == 25) {
            return "importance_reason_pid"
        }
        if (ordinal == 26) {
            return "importance_reason_component"
        }
        if (ordinal == 27) {
            return "load_avg_1"
        }
        if (ordinal == 28) {
            return "load_avg_5"
        }
        if (ordinal == 29) {
            return "load_avg_15"
        }
        if (ordinal == 30) {
            return "n_thread"
        }
        if (ordinal == 31) {
            return "n_fd"
        }
        if (ordinal == 32) {
            return "nv_switch_ratio"
        }
        return if (ordinal == 33) {
            "app_upgrade"
        } else ""
    }

    /**
     * Returns a new builder with only the method set from str; the caller sets the rest.
     */
    @JvmStatic
    fun newDataRequestBuilder(str: String?): DataRequest.Builder {
        return DataRequest.Builder().method(str)
    }

    /**
     * Turns names into OAuthItem values in first-seen order. Null or empty input gives null; names
     * for which OAuthItem.from returns null are skipped and repeats are kept once, so input with
     * no recognised names gives an empty list, not null.
     */
    @JvmStatic
    fun parseOAuthItems(list: ArrayList<String>?): ArrayList<OAuthItem>? {
        if (list == null || list.size <= 0) {
            return null
        }
        val arrayList = ArrayList<OAuthItem>()
        for (i in list.indices) {
            val from = OAuthItem.from(list[i])
            if (from != null && !arrayList.contains(from)) {
                arrayList.add(from)
            }
        }
        return arrayList
    }

    /**
     * Covers actions 1 to 6; anything else throws NullPointerException.
     */
    @JvmStatic
    fun pushActionName(action: Int): String? {
        return if (action == 1) "DISABLE_PUSH" else if (action == 2) "ENABLE_PUSH" else if (action == 3) "UPLOAD_HUAWEI_TOKEN" else if (action == 4) "UPLOAD_FCM_TOKEN" else if (action == 5) "UPLOAD_COS_TOKEN" else if (action == 6) "UPLOAD_FTOS_TOKEN" else throw NullPointerException()
    }

    /**
     * Two unrelated steps: stores code under str in errorCodeMap, then returns clazz's name
     * regardless of the map.
     */
    @JvmStatic
    fun recordTrafficAndGetName(code: Int, errorCodeMap: ErrorCodeMap, str: String?, clazz: Class<*>): String? {
        errorCodeMap.put(str, code)
        return clazz.getName()
    }

    /**
     * Values outside 1 to 3 yield the text "null", not a Kotlin null.
     */
    @JvmStatic
    fun registrationStateName(state: Int): String? {
        return if (state == 1) "RegIdExpired" else if (state == 2) "PackageUnregistered" else if (state == 3) "Init" else "null"
    }

    /**
     * Passes the result of factory.b for clazz to scope.b together with parameters and qualifier,
     * in that order, and returns whatever scope.b returns.
     */
    @JvmStatic
    fun resolveKoinDependency(
            factory: z,
            clazz: Class<*>,
            scope: org.koin.core.scope.a,
            qualifier: org.koin.core.qualifier.Qualifier?,
            parameters: org.koin.core.parameter.ParametersHolder?
    ): Any? {
        val kClass = factory.b(clazz)
        return scope.b(kClass, parameters, qualifier)
    }

    /**
     * Statuses 1 to 5 have names; any other value yields the text "null".
     */
    @JvmStatic
    fun resultStatusName(status: Int): String? {
        return if (status == 1) "UNKNOWN" else if (status == 2) "PRIVACY_FAIL" else if (status == 3) "BEGIN_TS_FAIL" else if (status == 4) "EXCEPTION_FAIL" else if (status == 5) "SUCCESS" else "null"
    }

    /**
     * checkNotNullExpressionValue throws NullPointerException naming str when classId is null; the
     * returned name is read from classId2, not classId, and is checked the same way with str2.
     */
    @JvmStatic
    fun shortNameOfClassId(
            classId: kotlin.reflect.jvm.internal.impl.name.c?,
            str: String?,
            classId2: kotlin.reflect.jvm.internal.impl.name.c,
            str2: String?
    ): f {
        Intrinsics.checkNotNullExpressionValue(classId, str)
        val shortName: f = classId2.f()
        Intrinsics.checkNotNullExpressionValue(shortName, str2)
        return shortName
    }

    /**
     * Shows the OAuth fragment only when getOAuthItems has something for the type derived from
     * str. An existing fragment found under "flag_fragment_oauth" is reused, so repeated calls do
     * not create new ones.
     */
    @JvmStatic
    fun showOAuthFragment(loginHost: LoginHost, str: String?, inputValidator: InputValidator?): Unit {
        if (hasOAuthItems(loginTypeOf(str))) {
            var otherLoginFragment: OtherLoginFragment? = loginHost.getChildFragmentManager().E("flag_fragment_oauth") as OtherLoginFragment?
            if (otherLoginFragment == null) {
                // A new fragment gets str under "arg_fragment_type" as its argument bundle.
                val bundle = Bundle()
                bundle.putString("arg_fragment_type", str)
                var instantiated: Fragment? = null
                try {
                    instantiated = OtherLoginFragment::class.java.newInstance()
                    instantiated.setArguments(bundle)
                } catch (e: InstantiationException) {
                    SkyeyeConfig.reportException()
                } catch (e2: IllegalAccessException) {
                    SkyeyeConfig.reportException()
                }
                otherLoginFragment = instantiated as OtherLoginFragment?
            }
            // The helper is set on every call, also on a reused fragment, so the latest
            // inputValidator replaces any earlier one.
            otherLoginFragment!!.loginHelper = inputValidator as LoginHost?
            if (!otherLoginFragment.isAdded()) {
                // Reached only when the fragment is not yet added, so the same fragment is never
                // added twice; container id, fragment and tag go to d, and the transaction ends
                // with i(true, true).
                val childFragmentManager = loginHost.getChildFragmentManager()
                val transaction = FragmentTransactions.newTransaction(childFragmentManager, childFragmentManager)
                transaction.d(
                        ResourceIds.passport_index_other, otherLoginFragment, "flag_fragment_oauth", 1
                )
                transaction.i(true, true)
            }
        }
    }

    /**
     * Builds a read-only map with the single entry str to map.
     */
    @JvmStatic
    fun singletonMap(str: String?, map: Map<*, *>?): Map<*, *>? {
        return mapOf(Pair(str, map))
    }

    // Drops the frames up to and including the last one of classNameToDrop, as the stdlib's
    // Intrinsics does (its own helper is not visible from Kotlin).
    private fun sanitizeStackTrace(throwable: Throwable, classNameToDrop: String) {
        val stackTrace = throwable.stackTrace
        // When no frame belongs to classNameToDrop, last is -1 and the copy keeps the whole trace.
        val last = stackTrace.indexOfLast { it.className == classNameToDrop }
        throwable.stackTrace = Arrays.copyOfRange(stackTrace, last + 1, stackTrace.size)
    }

    /**
     * Only a flag of 0 throws; any other value returns with no effect. The message comes from y.g
     * with name and " must not be null", and the trace is trimmed past the last Intrinsics frame.
     */
    @JvmStatic
    fun throwIfNull(flag: Int, name: String?): Unit {
        if (flag == 0) {
            val nullPointerException = NullPointerException(y.g(name, " must not be null"))
            sanitizeStackTrace(nullPointerException, Intrinsics::class.java.getName())
            throw nullPointerException
        }
    }

    /**
     * Only a flag of 0 throws. The message ends with paramName, appended after the text O.m builds
     * from the fixed pieces and the caller's class and method names.
     */
    @JvmStatic
    fun throwIfParamNull(flag: Int, paramName: String?): Unit {
        if (flag == 0) {
            val stackTrace: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val name: String = LoginCodeMapper::class.java.getName()
            var i = 0
            // Skips frames up to the first one in this object, then past all of this object's
            // frames, so the frame used is the caller whose parameter was null.
            while (!stackTrace[i].getClassName().equals(name)) {
                i++
            }
            while (stackTrace[i].getClassName().equals(name)) {
                i++
            }
            // After both loops, i points at the first frame past this object's frames, which is
            // the caller.
            val stackTraceElement: StackTraceElement = stackTrace[i]
            val message: String = O.m(
                    "Parameter specified as non-null is null: method ",
                    stackTraceElement.getClassName(),
                    ".",
                    stackTraceElement.getMethodName(),
                    ", parameter "
            ) + paramName
            val nullPointerException = NullPointerException(message)
            sanitizeStackTrace(nullPointerException, Intrinsics::class.java.getName())
            throw nullPointerException
        }
    }

    /**
     * Unknown codes map to 0. Example: 20407 gives 32, and toLegacyErrorCode(32) gives 20407
     * again. 30501 and 30502 are tested before the table and give 45 and 46. No input gives 9 or
     * 10, so 1000 and 1001 map to 0.
     */
    @JvmStatic
    fun toInternalErrorCode(code: Int): Int {
        if (code != 30501) {
            if (code != 30502) {
                when (code) {
                    1 -> return 1
                    2 -> return 2
                    3 -> return 3
                    4 -> return 4
                    5 -> return 5
                    6 -> return 6
                    7 -> return 7
                    8 -> return 8
                    8000 -> return 11
                    10000 -> return 12
                    10101 -> return 13
                    10102 -> return 14
                    10103 -> return 15
                    10104 -> return 16
                    10105 -> return 17
                    10106 -> return 18
                    10107 -> return 19
                    10199 -> return 20
                    10999 -> return 21
                    20000 -> return 22
                    20101 -> return 23
                    20102 -> return 24
                    20103 -> return 25
                    20104 -> return 26
                    20105 -> return 27
                    20106 -> return 28
                    20107 -> return 29
                    20199 -> return 30
                    20399 -> return 31
                    20407 -> return 32
                    20499 -> return 33
                    30000 -> return 34
                    30101 -> return 35
                    30102 -> return 36
                    30103 -> return 37
                    30108 -> return 38
                    30109 -> return 39
                    30110 -> return 40
                    30199 -> return 41
                    30399 -> return 42
                    30401 -> return 43
                    30499 -> return 44
                    else -> return when (code) {
                        40101 -> 47
                        40102 -> 48
                        40103 -> 49
                        40108 -> 50
                        40109 -> 51
                        40110 -> 52
                        40199 -> 53
                        40399 -> 54
                        40401 -> 55
                        40499 -> 56
                        50001 -> 57
                        else -> 0
                    }
                }
            }
            return 46
        }
        return 45
    }

    /**
     * Inverse of toInternalErrorCode for 1 to 57, with 9 and 10 giving 1000 and 1001; any other
     * code, 0 included, throws NullPointerException, so an unmatched internal 0 passed back here
     * throws.
     */
    @JvmStatic
    fun toLegacyErrorCode(code: Int): Int {
        return when (code) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 1000
            10 -> 1001
            11 -> 8000
            12 -> 10000
            13 -> 10101
            14 -> 10102
            15 -> 10103
            16 -> 10104
            17 -> 10105
            18 -> 10106
            19 -> 10107
            20 -> 10199
            21 -> 10999
            22 -> 20000
            23 -> 20101
            24 -> 20102
            25 -> 20103
            26 -> 20104
            27 -> 20105
            28 -> 20106
            29 -> 20107
            30 -> 20199
            31 -> 20399
            32 -> 20407
            33 -> 20499
            34 -> 30000
            35 -> 30101
            36 -> 30102
            37 -> 30103
            38 -> 30108
            39 -> 30109
            40 -> 30110
            41 -> 30199
            42 -> 30399
            43 -> 30401
            44 -> 30499
            45 -> 30501
            46 -> 30502
            47 -> 40101
            48 -> 40102
            49 -> 40103
            50 -> 40108
            51 -> 40109
            52 -> 40110
            53 -> 40199
            54 -> 40399
            55 -> 40401
            56 -> 40499
            57 -> 50001
            else -> throw NullPointerException()
        }
    }
}
