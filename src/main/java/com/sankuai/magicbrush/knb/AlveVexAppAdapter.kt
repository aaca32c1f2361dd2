/*
 * Configures a Titans web container by extending DefaultAppAdapter: it supplies a device UUID and
 * one app-info object, returns empty plugin collections, and offers no cookie service.
 */
package com.sankuai.magicbrush.knb

import android.content.Context

import com.meituan.passport.TitansAppInfo
import com.meituan.uuid.GetUUID
import com.sankuai.magicbrush.env.AppEnvironment
import com.sankuai.titans.DefaultAppAdapter
import com.sankuai.titans.protocol.adaptor.CookieChangeListener
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo
import com.sankuai.titans.protocol.services.ICookieService

import org.koin.core.context.GlobalContext

class AlveVexAppAdapter(context: Context?) : DefaultAppAdapter(context) {
    /**
     * Fetches the UUID on every call with a new AppEnvironment; GlobalContext.get() throws if Koin
     * has not been started.
     */
    override fun UUID(): String {
        return GetUUID.getInstance().getSyncUUID(GlobalContext.get().get<Context>(), AppEnvironment())
    }

    /**
     * Created once per adapter, so getAppInfo returns the same instance every time.
     */
    @JvmField
    val passport: TitansAppInfo = TitansAppInfo()

    override fun getAppInfo(): IAppTitansInfo {
        return this.passport
    }

    override fun getAppPlugins(context: Context?): List<Nothing> {
        return ArrayList()
    }

    override fun getAppCookieService(context: Context?): ICookieService? {
        return null
    }

    /**
     * The listener is neither stored nor called.
     */
    override fun onCookieChange(listener: CookieChangeListener?) {

    }

    override fun getBusinessPlugins(context: Context?): Map<String, Nothing> {
        return LinkedHashMap()
    }

    override fun getDebugProxyUrl(): String {
        return ""
    }
}
