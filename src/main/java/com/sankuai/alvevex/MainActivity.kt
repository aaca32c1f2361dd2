package com.sankuai.alvevex

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity

/** The launcher activity; its content is the app's ContentScreen. */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
