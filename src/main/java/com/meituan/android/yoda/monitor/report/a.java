package com.meituan.android.yoda.monitor.report;

import java.util.Arrays;

/**
 * The creation form's own composables under the short name their callers write; the first commit holds them
 * nowhere (see unnamed.PlainScreens.part). f is a text input's field (compose.creation.ComposableWrapper restarts
 * it): its label, a text field whose typing goes into the input, then the form's buttons (content). e is a titled
 * block (ComposableBlock's second kind): its title, a click handing on the title.
 */
public final class a {
    private a() {
    }

    public static void f(boolean enabled, String label, int flags, viewmodels.TextInputState input, androidx.compose.ui.q modifier,
                         androidx.compose.runtime.internal.a content, androidx.compose.runtime.p composer, int changed) {
        if (label != null) androidx.compose.material3.q3.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        String text = input.getStateFlow().getValue();
        // Typing goes into the input's state, cut at the input's maximum length (flags).
        androidx.compose.material3.ComponentsKt.TextField(text == null ? "" : text, typed -> {
            // With flags 5, typing "abcdefg" stores "abcde". A negative flags throws.
            input.setText(typed.length() > flags ? typed.substring(0, flags) : typed);
            return kotlin.Unit.INSTANCE;
        }, modifier);
        // content is drawn after the field.
        content.g(androidx.compose.ui.n.b, composer, 0);
    }

    @SuppressWarnings("unchecked")
    public static void e(String title, kotlin.jvm.functions.Function1<?, ?> onClick, androidx.compose.ui.q modifier,
                         androidx.compose.runtime.internal.a content, int changed, int defaults, androidx.compose.material3.e3 state,
                         androidx.compose.runtime.internal.a trailingContent, androidx.compose.runtime.p composer, int flags) {
        // Each time it fires, the click passes the block's title to onClick and returns whatever
        // onClick returns.
        kotlin.jvm.functions.Function0<Object> click = () -> ((kotlin.jvm.functions.Function1<Object, Object>) onClick).invoke(title);
        unnamed.PlainScreens.part("block", Arrays.asList(title), new kotlin.Pair<>("onClick", click));
    }
}
