// Stand-in for Media3's WebVTT cue parser (short name h): a matches a cue timing line, e reads a
// cue's "name:value" settings, f turns cue markup into plain text (tags dropped, entities read).
package androidx.media3.extractor.text.webvtt;

import java.util.List;
import java.util.regex.Pattern;

public final class h {
    public static final Pattern a = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private h() {
    }

    /** Reads the line and position settings into builder; others are ignored. */
    public static void e(String settings, g builder) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            // An empty value ("line:") is kept here, but Media3's parser skips a setting that has
            // none.
            String value = setting.substring(colon + 1);
            if (name.equals("line")) {
                builder.line = value;
            } else if (name.equals("position")) {
                builder.position = value;
            }
        }
    }

    /** The text of markup: tags dropped, &lt; &gt; &amp; &nbsp; read. */
    public static CharSequence f(String id, String markup, List styles) {
        String text = markup.replaceAll("<[^>]*>", "");
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
