/*
 * Each invoke turns the stored long into decimal text, for example 42 into "42", and returns
 * kotlin.coroutines.f.B applied to that text.
 */
package compose;

public final class LongStringSupplier implements kotlin.jvm.functions.Function0 {
    public final long value;

    public LongStringSupplier(long value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kotlin.coroutines.f.B(String.valueOf(this.value));
    }
}
