// Stand-in for Compose's SemanticsProperties (short name p): the scroll-axis range keys (p the
// horizontal, o_2 the vertical one) and the traversal-group flag; a key's a sets its value.
package androidx.compose.ui.semantics;

public final class p {
    public static final Key p = new Key("HorizontalScrollAxisRange");
    public static final Key o_2 = new Key("VerticalScrollAxisRange");
    public static final Key isTraversalGroup = new Key("IsTraversalGroup");

    public static final class Key {
        public final String name;

        Key(String name) {
            this.name = name;
        }

        public void a(j config, Object value) {
            config.values.put(this, value);
        }
    }
}
