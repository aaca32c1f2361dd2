// Stand-in for Media3's OkHttpDataSource.Factory under the short name the code writes (Media3 is
// not served): it keeps the OkHttp call factory that the player's media requests would go through.
package androidx.media3.datasource.okhttp

import okhttp3.Call

class a(val callFactory: Call.Factory)
