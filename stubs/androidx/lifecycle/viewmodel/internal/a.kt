// Stand-in for androidx.lifecycle's CloseableCoroutineScope under its short name
// (androidx.lifecycle.viewmodel.internal.a): the scope that viewModelScope gives (androidx.lifecycle.T.i).
package androidx.lifecycle.viewmodel.internal

interface a : io.ktor.http.cio.a
