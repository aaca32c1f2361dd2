package com.sankuai.alvevex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app starts from its manifest as Android starts it: MainApplication is created, and the
 * launcher activity resolves to MainActivity, which resumes with its content set. Run alone
 * (README's start command), it prints what the activity shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** Koin is started by each test's MainApplication, so each test stops it. */
    @org.junit.After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun appStartsFromItsManifest() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates the application class named in the manifest.
        assertTrue(app is MainApplication)
        var resumed: Activity? = null
        // Registered before the activity is built, so its resume is seen.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // The launcher intent comes from the manifest; !! fails if there is no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className == MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // setup() runs create, start and resume; the resumed activity must be this one.
        assertTrue(resumed === activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.childCount > 0)
        // The consent state is read off the main thread; the consent dialog comes first.
        var dialog: android.app.Dialog? = null
        // Up to 50 rounds, about 5 s. If no dialog ever shows, only the content is printed.
        for (i in 0 until 50) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            // Sleeps only while no dialog has appeared yet.
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: run { Thread.sleep(100); null }
            if (dialog != null) break
        }
        println("== MainActivity shows:")
        dump(content, 0)
        dialog?.window?.decorView?.let { println("== over it, a dialog:"); dump(it, 0) }
    }

    /**
     * Prints the view tree, indented two spaces per level, with each TextView's text in quotes.
     */
    private fun dump(view: View, depth: Int) {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
