/*
 * Static helpers that each forward their arguments to one newer Android API call, on a View, on
 * WindowManager layout params, or on a PrecomputedText or StaticLayout builder.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;

public abstract class CompatApi {

    public static void setAmbientShadowColor(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // Value 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, which lets the window extend into
        // display cutouts on every edge.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setSpotShadowColor(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // Value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which allows drawing into cutouts
        // only on the short edges of the screen.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
