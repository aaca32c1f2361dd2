// Stand-in for emoji2's EmojiProcessCallback under its short name (emoji2 is not served): e is
// called for each emoji found (false stops the scan), getResult gives what was built.
package androidx.emoji2.text;

public interface p {
    boolean e(CharSequence charSequence, int start, int end, y metadata);

    Object getResult();
}
