// Stand-in for Compose's ScrollAxisRange (short name h): the current scroll value and its maximum,
// read through the getters each time.
package androidx.compose.ui.semantics;

public final class h {
    public final kotlin.jvm.functions.Function0 value;
    public final kotlin.jvm.functions.Function0 maxValue;

    public h(kotlin.jvm.functions.Function0 value, kotlin.jvm.functions.Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
