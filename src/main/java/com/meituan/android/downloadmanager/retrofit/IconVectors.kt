package com.meituan.android.downloadmanager.retrofit

/** The icon vectors under the package compose.HeaderContent names them by (the screens' one object). */
typealias IconVectors = com.meituan.android.common.unionid.oneid.network.IconVectors
