package com.sankuai.meituan.skyeye.library.core

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

/** Adds a query parameter to a request being built; a null value adds none. */
object RequestParameters {
    /**
     * JvmStatic lets Java call it as RequestParameters.parameter, without INSTANCE.
     */
    @JvmStatic
    fun parameter(builder: HttpRequestBuilder, key: String, value: Any?) = builder.parameter(key, value)
}
