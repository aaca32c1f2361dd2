package com.meituan.android.common.unionid.oneid.appid;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.n;

/**
 * Short-named helpers the code calls as appid.b: l maps a font weight and style (1 italic) to the
 * platform typeface style, bold from weight 600 on; c writes a flag into a mutable state;
 * b is the creation form's upload page (compose.creation.UploadPage) over the uploaded media's url;
 * f a shaped picture slot chosen by a click (the creation form's preview; unnamed.PlainScreens.part); H an image
 * at a url (coil's AsyncImage placeholder) and e the picked items' strip (the media picker; unnamed.PlainScreens.part).
 */
public final class b {
    private b() {
    }

    /**
     * Only fontStyle 1 counts as italic. Example: weight 700 with style 1 gives BOLD_ITALIC;
     * weight 599 with style 0 gives NORMAL.
     */
    public static int l(n fontWeight, int fontStyle) {
        boolean bold = fontWeight.weight >= 600;
        boolean italic = fontStyle == 1;
        if (bold && italic) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        return italic ? Typeface.ITALIC : Typeface.NORMAL;
    }

    public static void c(androidx.compose.runtime.Z state, boolean value) {
        // The flag is stored as a boxed Boolean.
        state.setValue(Boolean.valueOf(value));
    }

    public static void b(compose.creation.CreationState mediaType, Object media, String url, androidx.compose.ui.q modifier,
                         kotlin.jvm.functions.Function1<?, ?> onUrlChange, androidx.compose.runtime.internal.a content,
                         androidx.compose.runtime.p composer, int changed, int defaults) {
        compose.creation.MediaPickerKt.UploadPage(mediaType, url, onUrlChange, content, composer);
    }

    /** The picture slot (ComposableActionLambda case 1): the shape is not drawn; a click hands on to onClick. */
    public static void f(Object modifier, Object shape, kotlin.jvm.functions.Function0<?> onClick, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("pictureSlot", java.util.Collections.emptyList(), new kotlin.Pair<>("onClick", onClick));
    }

    /** A charset's name, as a content type's charset parameter gives it (Ktor's Charset.name). */
    public static String o(java.nio.charset.Charset charset) {
        // Charset.name() is the canonical name, for example "UTF-8" whichever alias the charset
        // was looked up by.
        return charset.name();
    }

    public static void H(String url, androidx.compose.runtime.p composer, int changed) {
        coil3.compose.l.a(url, null, null, null, null, composer, 0, 0);
    }

    public static void e(java.util.List<?> items, float spacing, androidx.compose.ui.q modifier, androidx.compose.runtime.p composer, int changed) {
        // Each item is passed as its String.valueOf text; a null item becomes "null".
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Object item : items) texts.add(String.valueOf(item));
        unnamed.PlainScreens.part("items", texts);
    }
}
