package com.sankuai.analytics.lite

import utils.StatisticsReporter

/** Makes the reporter that a page's analytics events go through. */
fun interface TrackerFactory {
    /**
     * The default factory builds a new reporter on every call, passing platform first.
     */
    fun create(platform: String): StatisticsReporter
}
