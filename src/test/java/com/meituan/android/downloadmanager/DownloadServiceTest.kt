package com.meituan.android.downloadmanager

import android.content.Intent
import com.meituan.android.downloadmanager.model.DownloadException
import com.meituan.android.downloadmanager.model.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.LoopbackServer
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A client binds the download service, asks for a file and hears it finish, or fail on an HTTP error. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun fileIsDownloadedAndAnHttpErrorFails() {
        val controller = Robolectric.buildService(MultiDownloadService::class.java).create()
        val binder = controller.get().onBind(Intent()) as IMultiDownloadService
        val heard = LinkedBlockingQueue<Any>()
        binder.registerCallback("key", object : ICallbackService.Stub() {
            override fun onLoadStart(totalLength: Long) {}
            override fun onLoadProgress(loaded: Long, total: Long) {}
            override fun onLoadComplete(filePath: String) { heard.add(filePath) }
            override fun onLoadFailure(e: DownloadException) { heard.add(e) }
            override fun onLoadTimeOut(e: DownloadException) { heard.add(e) }
        })
        LoopbackServer().use { server ->
            fun download(taskId: String, path: String): Any {
                binder.download(Request().apply { requestKey = "key"; this.taskId = taskId; url = server.url() + path })
                return heard.poll(10, TimeUnit.SECONDS)!!
            }
            val file = download("file.apk", "/file.apk") as String
            assertTrue(file.endsWith(".apk") && File(file).exists())
            assertEquals(5, binder.getDownloadState("file.apk"))
            assertTrue(download("missing.apk", "/status/404") is DownloadException)
            assertEquals(6, binder.getDownloadState("missing.apk"))
        }
    }
}
