package com.meituan.android.common.unionid.oneid.network;

import java.util.List;

/**
 * The creation form's preset picker, which the first commit calls and holds nowhere: a is the
 * picker (unnamed.PlainScreens.presets), a click handing the preset's index to onSelect.
 */
public final class PresetPicker {
    private PresetPicker() {
    }

    public static void a(compose.creation.CreationState mediaType, List<?> presets, int selectedIndex,
                         kotlin.jvm.functions.Function1<?, ?> onSelect, androidx.compose.ui.q modifier,
                         androidx.compose.runtime.internal.a content, androidx.compose.runtime.p composer, int changed) {
        // The selected index is passed on as given, not checked against the size of the presets
        // list.
        unnamed.PlainScreens.presets(presets, selectedIndex, onSelect);
    }
}
