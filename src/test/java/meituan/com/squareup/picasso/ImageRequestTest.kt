package meituan.com.squareup.picasso

import android.os.Looper
import android.widget.ImageView
import com.meituan.android.yoda.util.TypedHolder
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import meituan.com.squareup.picasso.progressive.ProgressiveStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An image request loads a picture file into its ImageView, decoded by BitmapFactory. */
@RunWith(RobolectricTestRunner::class)
class ImageRequestTest {
    @org.junit.After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun intoShowsTheDecodedImage() = showsTheDecodedImage()

    @Test
    fun withARegisteredTargetALoadShowsItsImageAndPauseAndDestroyReturn() {
        PicassoCore.activeTargets.add(TargetRegistry())
        try {
            // Each load's start resumes the registered targets.
            showsTheDecodedImage()
            TargetRegistry.pauseAll()
            TargetRegistry.destroyAll()
        } finally {
            PicassoCore.activeTargets.clear()
        }
    }

    private fun showsTheDecodedImage() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "three-by-two.png")
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file)
        val view = ImageView(app)
        var indicatorShown = false
        val indicator = object : TypedHolder {
            override fun showIndicator() { indicatorShown = true }
            override fun hideIndicator() {}
        }
        ImageRequest(app, file.path, PicassoCore.getInstance(app)).into(view, indicator)
        val deadline = System.currentTimeMillis() + 5000
        while (!indicatorShown && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = view.drawable as ProgressiveDrawable
        assertEquals(3, shown.intrinsicWidth)
        assertEquals(2, shown.intrinsicHeight)
        assertTrue(ProgressiveStore.store.map.isEmpty())
    }
}
