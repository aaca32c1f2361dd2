// Stand-in for a short-named Compose foundation class (Compose is not served) that the one id
// logger's deserializer form keeps as its type table; no member is called.
package androidx.compose.foundation.text;

public final class V {
}
