// Stand-in for kotlinx-serialization-json's char-array pool limit under the short name the code
// writes (e.a_3): the most chars the shared pool keeps (2 MiB, the library's default).
package kotlinx.serialization.json.internal;

public final class e {
    /**
     * This is fixed here, while the library lets a system property override this default.
     */
    public static final int a_3 = 2 * 1024 * 1024;

    private e() {
    }
}
