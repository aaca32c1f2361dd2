package androidx.compose.ui.text;

/**
 * Stand-in for a minified library class the permission guard reuses as the record of one
 * permission call: the action (d_3), business (e_3), permission (f_3), grant result (b_3) and the
 * dialog outcome (g).
 */
public final class a {
    public int b_3;
    public String d_3;
    public String e_3;
    public String f_3;
    public String g;
}
