package androidx.core.provider;

/** Stand-in for androidx.core's font request result under its short name: a the typeface, b the result code (0 is success). */
public final class g {
    public final Object a;
    public final int b;

    public g(Object typeface, int resultCode) {
        this.a = typeface;
        this.b = resultCode;
    }
}
