// Stand-in for Media3's UnstableApi marker annotation: marks code that uses Media3's unstable API.
package androidx.media3.common.util

annotation class UnstableApi
