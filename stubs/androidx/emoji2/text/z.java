// Stand-in for emoji2's TypefaceEmojiSpan under its short name (emoji2 is not served): the span
// set over one emoji, holding its metadata; it draws nothing of its own.
package androidx.emoji2.text;

public final class z {
    public final y a;

    public z(y metadata) {
        this.a = metadata;
    }
}
