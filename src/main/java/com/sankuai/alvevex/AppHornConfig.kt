package com.sankuai.alvevex

import com.meituan.android.common.horn.HornConfiguration

/** The app's Horn settings: the defaults (the config server that the horn.server property names). */
class AppHornConfig : HornConfiguration
