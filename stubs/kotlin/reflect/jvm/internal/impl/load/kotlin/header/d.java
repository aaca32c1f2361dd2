package kotlin.reflect.jvm.internal.impl.load.kotlin.header;

/**
 * Stand-in for kotlin-reflect's reader of a class's header annotation under its short name: what
 * it read, the kind (g), the metadata version (a_3), the extra string (b) and extra int (c_3).
 */
public class d {
    public a g;
    public int[] a_3;
    public String b;
    public Integer c_3;
}
