/*
 * Value key built from a name, a width, a height and a padding object. Negative sizes are clamped
 * to 0, so a width of -5 and a width of 0 give equal keys. Equality compares the name and sizes
 * and leaves padding out, and the hash uses those same fields.
 */
package com.meituan.dio;

import androidx.annotation.NonNull;
import androidx.compose.foundation.layout.J;

public final class ResourceKey {
    public final String name;
    public final int width;
    public final int height;
    public final J padding;

    public ResourceKey(@NonNull String name, int width, int height, J padding) {
        this.name = name;
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
        this.padding = padding;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResourceKey) {
            ResourceKey other = (ResourceKey) obj;
            // Identical references, including two null names, match. The length check rejects
            // before the full equals runs.
            return width == other.width && height == other.height
                    && (name == other.name
                    || (name != null && other.name != null && name.length() == other.name.length() && name.equals(other.name)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return name.hashCode() + width + height;
    }
}
