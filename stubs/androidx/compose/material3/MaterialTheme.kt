// Stand-in for Material 3's MaterialTheme object under its long name: the colour scheme and the
// typography that the surrounding theme (q0.a) provides.
package androidx.compose.material3

import androidx.compose.runtime.currentComposer

object MaterialTheme {
    val colorScheme: x get() = currentComposer().k(z.a) as x
    val typography: t3 get() = currentComposer().k(u3.a) as t3
}

@RequiresOptIn
annotation class ExperimentalMaterial3Api
