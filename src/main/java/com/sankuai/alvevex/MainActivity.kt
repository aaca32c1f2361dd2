package com.sankuai.alvevex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import unnamed.ComposeContentRenderer

/** The launcher activity; its content is the app's ContentScreen. */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The simple class name is passed on, so renaming the activity changes the value the
        // renderer gets.
        setContent(ComposeContentRenderer(1, javaClass.simpleName, this))
    }
}
