// Stand-in for emoji2's TypefaceEmojiRasterizer under its short name (emoji2 is not served): the
// emoji's metadata flags (c) the span callback reads.
package androidx.emoji2.text;

public final class y {
    public int c;
}
