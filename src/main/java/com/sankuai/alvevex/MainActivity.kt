package com.sankuai.alvevex

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

/** The launcher activity; its content is the app's ContentScreen. */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
