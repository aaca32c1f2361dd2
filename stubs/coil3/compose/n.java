// Stand-in for a Coil Compose internal holder under its short name (coil3.compose.n; Coil is not
// served): only its instance a_3 is named by the lowered code.
package coil3.compose;

public final class n {
    public static final n a_3 = new n();
}
