package com.meituan.android.common.locate.provider

import android.content.Context

/** The metrics sender the SDK start-up hands to MetricsManager, with the context and config it sends under. */
class MetricsSender(val context: Context, val config: Any?)
