// Stand-in for the Material icons accessor under the short name the screens call (t: the back
// arrow); an icon shows as the Icon stand-in's solid placeholder, so only its name is kept.
package com.meituan.android.common.locate.provider

object f {
    @JvmStatic fun t(): Any = "ArrowBack"
}
