// Stand-in for Glide's resource decoder under the short name its callers write
// (com.bumptech.glide.load.d): decodes a source to a resource of the asked size (o), and names
// itself (getId).
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.j;

import java.io.IOException;

public interface d {
    j o(int width, int height, Object source) throws IOException;

    String getId();
}
