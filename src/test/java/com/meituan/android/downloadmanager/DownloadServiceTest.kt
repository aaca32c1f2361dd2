package com.meituan.android.downloadmanager

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.meituan.android.downloadmanager.callback.InfoLoadCallback
import com.meituan.android.downloadmanager.callback.LoadCallback
import com.meituan.android.downloadmanager.model.DownloadException
import com.meituan.android.downloadmanager.model.DownloadInfo
import com.meituan.android.downloadmanager.model.Request
import com.sankuai.common.utils.NetworkUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.LoopbackServer
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A client asks the download manager for a file: the manager binds the download service, and the
 * client hears the file finish, or fail on an HTTP error, on the main thread; a failed download
 * is tried again when Wi-Fi comes back.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun fileIsDownloadedAndAnHttpErrorFails() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric does not start a service on bind. The built service's binder is registered
        // so that the manager's bind receives it.
        val service = Robolectric.buildService(MultiDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiDownloadService::class.java), service.onBind(Intent()))
        val manager = MultiDownloadManager(app)
        val heard = LinkedBlockingQueue<Any>()
        // Callbacks land on the main looper, which runs only when idled. This idles, then waits 50
        // ms, up to 200 times: about 10 s in all.
        fun next(): Any {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                heard.poll(50, TimeUnit.MILLISECONDS)?.let { return it }
            }
            throw AssertionError("nothing heard")
        }
        LoopbackServer().use { server ->
            fun request(taskId: String, path: String) = Request().apply { requestKey = taskId; this.taskId = taskId; url = server.url() + path }
            manager.download(request("file.apk", "/file.apk"), object : InfoLoadCallback {
                override fun onLoadStart(info: DownloadInfo) {}
                override fun onLoadProgress(info: DownloadInfo) {}
                override fun onLoadComplete(info: DownloadInfo) { heard.add(info) }
                override fun onLoadFailure(info: DownloadInfo, e: DownloadException) { heard.add(e) }
                override fun onLoadTimeOut(info: DownloadInfo, e: DownloadException) { heard.add(e) }
            })
            val info = next() as DownloadInfo
            // The file is saved under an .apk path, and it exists on disk.
            assertTrue(info.url.endsWith("/file.apk") && info.filePath.endsWith(".apk") && File(info.filePath).exists())
            // State 5 follows a completed download, and state 6 follows a failed one.
            assertEquals(5, service.binder.getDownloadState("file.apk"))
            // The server answers this path with 404, which must reach onLoadFailure instead of a
            // completion.
            manager.download(request("missing.apk", "/status/404"), object : LoadCallback {
                override fun onLoadStart(totalLength: Long) {}
                override fun onLoadProgress(loaded: Long, total: Long) {}
                override fun onLoadComplete(filePath: String) { heard.add(filePath) }
                override fun onLoadFailure() { heard.add("failure") }
                override fun onLoadTimeOut() { heard.add("time-out") }
            })
            assertEquals("failure", next())
            assertEquals(6, service.binder.getDownloadState("missing.apk"))

            // Back on Wi-Fi, the service's connectivity receiver asks the manager to resubmit the
            // failed download, and its callback hears the new attempt.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            // One JVM runs many app starts: the network an earlier one cached is dropped, as the
            // connectivity receiver NetworkUtils registers once a process does.
            NetworkUtils.cacheTimestamp = 0
            app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            // The retried request still gets 404, so the same callback hears failure a second
            // time.
            assertEquals("failure", next())
        }
    }
}
