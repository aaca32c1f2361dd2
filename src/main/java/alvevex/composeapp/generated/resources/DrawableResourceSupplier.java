/*
 * Maps a fixed integer index to one drawable resource and builds that resource on demand. The
 * constructor stores the index. Each invoke call switches on it and creates a new
 * org.jetbrains.compose.resources.f from two parts: an id of the form "drawable:<name>", and
 * descriptors.f.g applied to the matching file path under composeResources/.../drawable/. Because
 * it implements Function0, an instance can be passed wherever a no-argument Kotlin function is
 * expected, and the resource is only created when it is called. Nothing is cached, so every call
 * yields a separate object.
 */
package alvevex.composeapp.generated.resources;

/**
 * 按索引返回对应的 drawable 资源对象。
 */
public final class DrawableResourceSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Set once at construction and never changed, so a given instance always resolves to the same
     * resource. Cases 0 to 28 are listed explicitly, and every other value goes through the
     * default branch.
     */
    public final int index;

    /**
     * No range check is made here, so an out-of-range index is accepted. It only shows up as the
     * default resource when invoke runs.
     */
    public DrawableResourceSupplier(int index) {
        this.index = index;
    }

    /**
     * Returns a newly built object on every call. Two calls on the same instance pass equal
     * arguments but give distinct instances. The return type is Object because Function0 is used
     * raw here.
     */
    @Override
    public final Object invoke() {
        // The index order is neither alphabetical nor grouped by file type (brush_icon is 13,
        // camera_icon is 25), so the number is the only key. Inserting or renumbering a case
        // changes what existing indices return.
        switch (this.index) {
            // Each case pairs the id name with the file's base name. For index 0, the id ends in
            // graffiti_shua_recommend and the path ends in graffiti_shua_recommend.xml. Renaming
            // an asset means changing both strings.
            case 0:
                return new org.jetbrains.compose.resources.f("drawable:graffiti_shua_recommend", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/graffiti_shua_recommend.xml"));
            case 1:
                return new org.jetbrains.compose.resources.f("drawable:bg_share_success", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/bg_share_success.png"));
            case 2:
                return new org.jetbrains.compose.resources.f("drawable:graffiti_z_background", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/graffiti_z_background.xml"));
            case 3:
                return new org.jetbrains.compose.resources.f("drawable:graffiti_z_foreground", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/graffiti_z_foreground.xml"));
            case 4:
                return new org.jetbrains.compose.resources.f("drawable:growth_module_bg", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/growth_module_bg.png"));
            case 5:
                return new org.jetbrains.compose.resources.f("drawable:holo", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/holo.png"));
            // Extensions differ per asset (.xml, .png, .webp) and must match the packaged file.
            // Index 6 points at ic_launcher.webp, not a .png.
            case 6:
                return new org.jetbrains.compose.resources.f("drawable:ic_launcher", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/ic_launcher.webp"));
            case 7:
                return new org.jetbrains.compose.resources.f("drawable:limited_time_free", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/limited_time_free.png"));
            case 8:
                return new org.jetbrains.compose.resources.f("drawable:example_correct_mark", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/example_correct_mark.png"));
            // Worked example: new DrawableResourceSupplier(9).invoke() yields id "drawable:logo"
            // with a path ending in drawable/logo.webp.
            case 9:
                return new org.jetbrains.compose.resources.f("drawable:logo", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/logo.webp"));
            case 10:
                return new org.jetbrains.compose.resources.f("drawable:mine_empty_indicator", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/mine_empty_indicator.png"));
            case 11:
                return new org.jetbrains.compose.resources.f("drawable:mine_tab_lock_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/mine_tab_lock_icon.xml"));
            case 12:
                return new org.jetbrains.compose.resources.f("drawable:photo_frame_shua", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/photo_frame_shua.png"));
            case 13:
                return new org.jetbrains.compose.resources.f("drawable:brush_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/brush_icon.png"));
            case 14:
                return new org.jetbrains.compose.resources.f("drawable:play_btn", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/play_btn.png"));
            case 15:
                return new org.jetbrains.compose.resources.f("drawable:qr_code_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/qr_code_icon.png"));
            case 16:
                return new org.jetbrains.compose.resources.f("drawable:save_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/save_icon.xml"));
            case 17:
                return new org.jetbrains.compose.resources.f("drawable:scroll_up_tip", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/scroll_up_tip.xml"));
            case 18:
                return new org.jetbrains.compose.resources.f("drawable:selected_mark", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/selected_mark.xml"));
            case 19:
                return new org.jetbrains.compose.resources.f("drawable:example_mistake_mark", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/example_mistake_mark.png"));
            case 20:
                return new org.jetbrains.compose.resources.f("drawable:setting_bottom_shadow", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/setting_bottom_shadow.png"));
            case 21:
                return new org.jetbrains.compose.resources.f("drawable:share_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/share_icon.xml"));
            case 22:
                return new org.jetbrains.compose.resources.f("drawable:shua_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/shua_icon.png"));
            case 23:
                return new org.jetbrains.compose.resources.f("drawable:tab_icon_gallery", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/tab_icon_gallery.xml"));
            case 24:
                return new org.jetbrains.compose.resources.f("drawable:tab_icon_home", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/tab_icon_home.xml"));
            case 25:
                return new org.jetbrains.compose.resources.f("drawable:camera_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/camera_icon.png"));
            case 26:
                return new org.jetbrains.compose.resources.f("drawable:tab_icon_message", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/tab_icon_message.xml"));
            case 27:
                return new org.jetbrains.compose.resources.f("drawable:tab_icon_mine", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/tab_icon_mine.xml"));
            case 28:
                return new org.jetbrains.compose.resources.f("drawable:tab_indicator", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/tab_indicator.xml"));
            // Index 29 reaches this branch, and so do -1, 30 and Integer.MAX_VALUE. All of them
            // return task_icon_delete rather than throwing, so a wrong index cannot be told apart
            // from 29 by the result.
            default:
                return new org.jetbrains.compose.resources.f("drawable:task_icon_delete", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/task_icon_delete.xml"));
        }
    }
}
