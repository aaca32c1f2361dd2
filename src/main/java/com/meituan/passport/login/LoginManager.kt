/*
 * Adapts a single stored delegate object to several unrelated callback and service interfaces,
 * casting it to whichever type each method needs. The sensor methods forward to a SensorManager.
 * The login-screen callbacks act on a RecommendLoginFragment. The tunnel callbacks update a
 * SharkPushTunnelManager's connector, connecting flag and connection. The timer callback starts a
 * single FailoverCall retry, and the saved-login methods read and write a CIPStorageCenter. Which
 * methods work depends on how the instance was built, and the companion's shared instance always
 * wraps storage.
 */
package com.meituan.passport.login

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.media3.common.B
import androidx.media3.common.n
import androidx.media3.common.util.w
import com.dianping.nvnetwork.failover.DelegatingSubscriber
import com.dianping.nvnetwork.failover.FailoverCall
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService
import com.dianping.nvnetwork.tunnel2.RacingConnectCallback
import com.dianping.nvnetwork.tunnel2.TunnelConnection
import com.dianping.sharkpush.SharkPushConnection
import com.dianping.sharkpush.SharkPushUtils
import com.dianping.sharkpush.SharkPushTunnelManager
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.privacy.interfaces.MtSensorManager
import com.meituan.met.mercury.load.retrofit.AppConfig
import com.meituan.metrics.DebugCallback
import com.meituan.passport.LoginActivity
import com.meituan.passport.PassportManager
import com.meituan.passport.UserCenter
import com.meituan.passport.dialogs.DialogHelper
import com.meituan.passport.login.fragment.RecommendLoginFragment
import com.meituan.passport.plugins.PassportPlugins
import com.meituan.passport.plugins.PhoneNumberCipher
import com.meituan.passport.retrieve.RetrievePassportActivity
import com.meituan.passport.utils.LoginDynamicConfigUtil
import com.meituan.passport.utils.LoginUtils
import com.sankuai.gn.android.intermedia.ResourceIds
import com.sankuai.meituan.location.collector.utils.ContextHolder
import java.io.Serializable
import rx.functions.Func1

/**
 * The delegate's runtime type must match the role of each method called on it; a mismatched
 * non-null delegate fails with ClassCastException at the cast.
 */
class LoginManager(@JvmField var delegate: Any?) : androidx.media3.exoplayer.image.c, Func1<Long?, Any>,
    RacingConnectCallback, MtSensorManager, DialogHelper,
    kotlinx.datetime.internal.format.parser.a<Any?, String> {

    constructor() : this(null)

    /**
     * Every sensor method casts with as SensorManager?, so a null delegate gives null, false, an
     * empty list or no action, rather than a crash.
     */
    override fun getDefaultSensor(type: Int): Sensor? {
        return (delegate as SensorManager?)?.getDefaultSensor(type)
    }

    override fun registerListener(
        listener: SensorEventListener?, sensor: Sensor?, samplingPeriodUs: Int
    ): Boolean {
        return (delegate as SensorManager?)?.registerListener(listener, sensor, samplingPeriodUs)
            ?: false
    }

    override fun unregisterListener(listener: SensorEventListener?) {
        (delegate as SensorManager?)?.unregisterListener(listener)
    }

    override fun getDefaultSensor(type: Int, wakeUp: Boolean): Sensor? {
        return (delegate as SensorManager?)?.getDefaultSensor(type, wakeUp)
    }

    override fun registerListener(
        listener: SensorEventListener?,
        sensor: Sensor?,
        samplingPeriodUs: Int,
        handler: Handler?,
    ): Boolean {
        return (delegate as SensorManager?)?.registerListener(
            listener, sensor, samplingPeriodUs, handler
        ) ?: false
    }


    override fun unregisterListener(listener: SensorEventListener?, sensor: Sensor?) {
        (delegate as SensorManager?)?.unregisterListener(listener, sensor)
    }


    override fun registerListener(
        listener: SensorEventListener?,
        sensor: Sensor?,
        samplingPeriodUs: Int,
        maxReportLatencyUs: Int,
    ): Boolean {
        return (delegate as SensorManager?)?.registerListener(
            listener, sensor, samplingPeriodUs, maxReportLatencyUs
        ) ?: false
    }

    override fun registerListener(
        listener: SensorEventListener?,
        sensor: Sensor?,
        samplingPeriodUs: Int,
        maxReportLatencyUs: Int,
        handler: Handler?
    ): Boolean {
        return (delegate as SensorManager?)?.registerListener(
            listener, sensor, samplingPeriodUs, maxReportLatencyUs, handler
        ) ?: false
    }

    override fun getSensorList(type: Int): MutableList<Sensor> {
        return (delegate as SensorManager?)?.getSensorList(type) ?: mutableListOf()
    }

    override fun onRetrievePassword() {
        (delegate as RecommendLoginFragment).run {
            // A fragment that is not attached has no activity to start from, so the method returns
            // without doing anything.
            if (!isAdded) return

            val intent = Intent(activity, RetrievePassportActivity::class.java)
            // Both extras are sent empty, so the retrieve screen opens with no phone number or
            // country code filled in.
            intent.putExtra("phoneNumber", "")
            intent.putExtra("countryCode", "")
            activity?.startActivity(intent)
        }
    }

    override fun onDynamicLogin() {
        (delegate as RecommendLoginFragment).run {
            // A detached fragment or a missing activity stops the method before any navigation
            // starts.
            if (!isAdded || activity == null) return
            val passportManager = PassportManager.getInstance()
            val fragmentActivity = activity
            val navigationId = LoginPage.DynamicAccount.navigationId
            val bundle = Bundle()
            // Navigation is tried only inside LoginActivity; any other host activity just logs the
            // failure.
            if (fragmentActivity is LoginActivity) {
                try {
                    AppConfig.findNavController(fragmentActivity, ResourceIds.fragment_container)
                        .navigate(navigationId, bundle, null)
                    // onNavigated runs only after navigate returns normally. An exception is
                    // logged with its message and returns early, without calling onNavigated.
                    passportManager.onNavigated()
                    return
                } catch (e: Exception) {
                    LoginUtils.logPassport("jumpToTargetByNavigation failed", "e =" + e.message, "")
                    return
                }
            }
            LoginUtils.logPassport("jumpToTargetByNavigation failed for not LoginActivity", "", "")
        }
    }

    /**
     * The failure cause is logged, then the manager's in-flight state is cleared, the same way
     * complete clears it.
     */
    override fun onConnectFailed(cause: Serializable?) {
        SharkPushUtils.logMessage("Sharkpush Tunnel", "shark push racing connect failed:$cause")
        val sharkPushTunnelManager = delegate as SharkPushTunnelManager
        // Setting connector to null and connecting to false leaves the manager recording no
        // connect attempt in progress.
        sharkPushTunnelManager.connector.set(null)
        sharkPushTunnelManager.connecting.set(false)
    }

    override fun complete() {
        val sharkPushTunnelManager = delegate as SharkPushTunnelManager
        sharkPushTunnelManager.connector.set(null)
        sharkPushTunnelManager.connecting.set(false)
    }

    /**
     * Only the first tick starts a retry, because firstFailTime is then set to a nonzero time and
     * later ticks skip the block. The check runs under lock, so concurrent ticks cannot both start
     * one.
     */
    override fun call(tick: Long?): Any {
        (delegate as FailoverCall).run {
            synchronized(lock) {
                if (firstFailTime == 0L) {
                    firstFailTime = System.currentTimeMillis()
                    state = 1
                    // The retry request runs on RxDefaultHttpService.scheduler and reports to a
                    // new DelegatingSubscriber built with 0 and this call.
                    retrySubscriber = DelegatingSubscriber(0, this)
                    httpService.exec(request).subscribeOn(RxDefaultHttpService.scheduler)
                        .subscribe(retrySubscriber)
                    DebugCallback.postDebugData(null)
                }
            }
        }
        // The returned value is always 0, whatever the tick.
        return 0
    }

    /**
     * Maps newValue to its position in values, shifts it by field.b, passes it to accessor.c, and
     * maps any Int result back the same way. Example: with values a, b, c and field.b 1, "b" gives
     * 1 + 1 = 2; a result of 3 yields values[2], which is c. A null result returns null.
     */
    override fun c(target: Any?, newValue: String): String? {
        val directive = delegate as kotlinx.datetime.internal.format.m<Any?>
        val accessor = directive.a_3.a
        val values = directive.b
        val field = directive.a_3
        val newIndex = accessor.c(target, values.indexOf(newValue) + field.b) as Int?
        if (newIndex != null) {
            return values[newIndex - field.b] as String
        }
        return null
    }

    override fun onConnected(connection: TunnelConnection?) {
        // The connection must be a non-null SharkPushConnection; the !! on the next line throws on
        // null.
        val sharkPushConnection = connection as SharkPushConnection?
        SharkPushUtils.logMessage("Sharkpush Tunnel", "connected to " + sharkPushConnection!!.address)
        val sharkPushTunnelManager = delegate as SharkPushTunnelManager
        // getAndSet swaps in the new connection atomically, and the previous one is closed, so the
        // manager holds only the newest connection.
        val oldConnection = sharkPushTunnelManager.connection.getAndSet(sharkPushConnection)
        if (oldConnection != null) {
            oldConnection.close()
        }
        sharkPushConnection.start()
        DebugCallback.postDebugData(sharkPushConnection.address)
    }

    fun saveLoginInfo(countryCode: String?, number: String?) {
        // Passport initialization is ensured before anything is written to storage.
        PassportManager.getInstance().ensureInit()
        val cipStr = (delegate as CIPStorageCenter)
        cipStr.setString("key_login_country_code", countryCode)
        val loginPlugin = PhoneNumberCipher()
        // Example: a plain number is encrypted before it is saved. A value that is empty or
        // already encrypted is stored as given, so a number is never encrypted twice.
        val encodeNumber = if (!TextUtils.isEmpty(number) && !loginPlugin.isEncrypted(number)) {
            loginPlugin.encrypt(number)
        } else number
        cipStr.setString("key_login_number", encodeNumber)
    }

    fun getSavedLoginNumber(): String? {
        // While a user is logged in, this returns an empty string instead of the stored number.
        if (UserCenter.getInstance(ContextHolder.context).isLogin) {
            return ""
        }

        val number = (delegate as CIPStorageCenter).getString("key_login_number", null)
        val loginPlugin = PhoneNumberCipher()
        // Mirrors saveLoginInfo. Encrypted values are decrypted, while plain, empty or absent
        // values come back unchanged; null is returned when nothing was stored.
        return if (!TextUtils.isEmpty(number) && loginPlugin.isEncrypted(number)) loginPlugin.decrypt(number) else number
    }

    fun getLoginType(): Int {
        val cipStr = (delegate as CIPStorageCenter)


        // A missing or empty stored type, and the value "union", both resolve to 2. Any other
        // string is mapped through LoginCodeMapper.loginTypeOf.
        if (TextUtils.isEmpty(cipStr.getString("key_login_type", null))) {
            return 2
        }
        val loginType = cipStr.getString("key_login_type", null)
        if (TextUtils.equals(loginType, "union")) {
            return 2
        } else {
            return com.huawei.hms.adapter.LoginCodeMapper.loginTypeOf(loginType)
        }
    }

    fun resolveLoginType(excludeChinaMobile: Boolean): Int {
        LoginUtils.logPassport(
            "LoginRecord.loginType(boolean)",
            "excludeChinaMobile:$excludeChinaMobile",
            ""
        )
        if (!excludeChinaMobile) {
            LoginUtils.hasOperatorLoginProvider()
        }
        val hasSavedType = !TextUtils.isEmpty(
            (delegate as CIPStorageCenter).getString("key_login_type", null)
        )
        // A saved type is returned unless it maps to 3. Example: a saved type mapping to 3 falls
        // through to the default of 2.
        if (hasSavedType && getLoginType() != 3) {
            return getLoginType()
        }
        PassportPlugins.getInstance().getLoginConfig()
        return 2
    }

    // Reports how well an image MIME type is supported on the running SDK level.
    override fun m(format: n): Int {
        // The result is d.f(0, …) when the MIME type is null or B.g rejects it. It is d.f(4, …)
        // for the listed formats when the w.a_3 threshold is met, and d.f(1, …) otherwise.
        val mimeType = format.j
        if (mimeType != null && B.g(mimeType)) {
            val sdkInt = w.a_3
            when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return androidx.media3.exoplayer.d.f(4, 0, 0, 0)
                }

                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return androidx.media3.exoplayer.d.f(4, 0, 0, 0)
                }

                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return androidx.media3.exoplayer.d.f(4, 0, 0, 0)
            }
            return androidx.media3.exoplayer.d.f(1, 0, 0, 0)
        }
        return androidx.media3.exoplayer.d.f(0, 0, 0, 0)
    }

    /**
     * Reads a device identifier from the vivo identifier content providers.
     */
    fun getDeviceIdentifier(type: Int, packageName: String?): String? {
        // Types 0 through 5 each pick one provider URI, and types 1, 2 and 4 append packageName; a
        // null name is inserted as the text "null". Any other type returns null without a query.
        var uri: Uri?
        when (type) {
            0 -> {
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
            }

            1 -> {
                uri =
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_$packageName")
            }

            2 -> {
                uri =
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_$packageName")
            }

            3 -> {
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID")
            }

            4 -> {
                uri = Uri.parse(
                    "content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_$packageName"
                )
            }

            5 -> {
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid")
            }

            else -> return null
        }

        var cursor: Cursor? = null
        return try {
            // Only the first row's "value" column is read. A null cursor, no rows, or any
            // exception during the query or read gives null.
            cursor = (delegate as Context).contentResolver.query(uri!!, null, null, null, null)
            if (cursor != null && cursor.moveToNext()) {
                val columnIndex = cursor.getColumnIndex("value")
                cursor.getString(columnIndex)
            } else null
        } catch (e: Exception) {
            null
        } finally {
            // The cursor is closed in finally on every path, including after an exception.
            cursor?.close()
        }
    }

    companion object {
        @JvmField
        var instance: LoginManager? = null

        @JvmStatic
        fun getInstance(context: Context): LoginManager {
            // Double-checked locking creates the shared instance once. The context is used only on
            // that first call, and later calls ignore it.
            if (instance == null) {
                synchronized(LoginManager::class.java) {
                    if (instance == null) {
                        // The shared instance always wraps the "homepage_passport_login" storage,
                        // so only the storage methods are valid on it.
                        instance = LoginManager(
                            CIPStorageCenter.instance(
                                context, "homepage_passport_login"
                            )
                        )
                    }
                }
            }

            return instance as LoginManager
        }

        @JvmStatic
        val loginMode: String?
            get() {
                if (UserCenter.getInstance(ContextHolder.context).isLogin) {
                    val mobile = UserCenter.getInstance(ContextHolder.context).user.mobile
                    LoginUtils.hasOperatorLoginProvider()
                    // Returns "dynamic" only when a user is logged in and the dynamic config has
                    // the "sms_login" type; every other case returns null.
                    if (LoginDynamicConfigUtil.getInstance().hasLoginType("sms_login")) {
                        return "dynamic"
                    }
                }

                return null
            }
    }

}
