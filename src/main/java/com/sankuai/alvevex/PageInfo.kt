package com.sankuai.alvevex

/** The page a tracked screen reports under: its name in the analytics events. */
data class PageInfo(val pageName: String)
