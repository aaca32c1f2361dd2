/*
 * Immutable holder pairing an integer result code with a byte array and a success flag.
 */
package androidx.profileinstaller;

public final class i {
    public final int a;
    public final byte[] b;
    public final boolean c;

    public i(int resultCode, byte[] bytes, boolean success) {
        this.a = resultCode;
        this.b = bytes;
        this.c = success;
    }

}
