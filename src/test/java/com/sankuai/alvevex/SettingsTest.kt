package com.sankuai.alvevex

import android.app.Dialog
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Settings from MainActivity's mine tab: its title and rows; the link rows (BottomShadowLambda's
 * settings body) open their pages through the platform's url handler. About and back: ShellTest.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : backend.StandInServerTest() {
    @Test
    fun titleAndLinkRows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        click(waitFor { ShadowDialog.getLatestDialog() as Dialog? }.window!!.decorView, "同意")
        click(content, "mine")
        click(content, "onCreateAction")
        waitFor { find(content, "设置") }
        val app = shadowOf(activity.application)
        for ((row, url) in listOf(
            "serviceProtocol" to "https://online.brush-studio.example/protocol/service",
            "privacyProtocol" to "https://online.brush-studio.example/protocol/privacy",
            "coupon" to "https://shop.example/coupon?platform=android&token=",
            "discuss" to "https://online.brush-studio.example/discuss?platform=android",
        )) {
            click(content, row)
            assertEquals(url, waitFor { app.nextStartedActivity }.dataString)
        }
    }
}
