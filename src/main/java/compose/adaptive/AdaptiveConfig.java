/*
 * Immutable holder of six values set once in the constructor: an enabled flag, a layout state
 * function, a composable content block, a modifier, a plugin configuration and an interaction
 * source. BoxLambda reads only its content field when composing.
 */
package compose.adaptive;

import androidx.compose.ui.q;

import unnamed.SwitchedFunction0;

public final class AdaptiveConfig {
    public final boolean enabled;
    public final SwitchedFunction0 layoutState;
    public final androidx.compose.runtime.internal.a content;
    public final q modifier;
    public final io.ktor.client.plugins.api.c pluginConfig;
    public final androidx.compose.foundation.interaction.l interactionSource;
    public AdaptiveConfig(boolean enabled, SwitchedFunction0 layoutState, androidx.compose.runtime.internal.a content, q modifier, io.ktor.client.plugins.api.c pluginConfig, androidx.compose.foundation.interaction.l interactionSource) {
        this.enabled = enabled;
        this.layoutState = layoutState;
        this.content = content;
        this.modifier = modifier;
        this.pluginConfig = pluginConfig;
        this.interactionSource = interactionSource;
    }
}
