package com.sankuai.alvevex

/** The save functions of the app's remembered states; kind 1 saves a PagerScrollState as its current page. */
class d(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * A value that is not a PagerScrollState throws ClassCastException. scope is not read.
     */
    override fun invoke(scope: Any?, value: Any?): Any? = (value as compose.common.PagerScrollState).currentPage.i()
}
