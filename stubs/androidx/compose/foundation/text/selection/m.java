package androidx.compose.foundation.text.selection;

/**
 * Stand-in for Compose's SelectableInfo under its short name: b and c the selection's start and
 * end offsets.
 */
public class m {
    public int b;
    public int c;

    @Override
    public String toString() {
        return "SelectionInfo(start=" + b + ", end=" + c + ")";
    }
}
