// Stand-in for Glide's gif-or-bitmap decoder (not served): decodes a source pair (o) to a resource
// of the asked size and names itself (getId).
package com.bumptech.glide.load.resource.gifbitmap;

import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.model.g;

import java.io.IOException;

public interface c {
    String getId();

    j o(int width, int height, g source) throws IOException;
}
