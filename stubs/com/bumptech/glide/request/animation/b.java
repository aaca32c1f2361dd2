// Stand-in for Glide's GlideAnimation under its short name (Glide is not served): c animates the
// resource into the target's view; false lets the target set it.
package com.bumptech.glide.request.animation;

public interface b {
    boolean c(Object resource, com.bumptech.glide.request.target.b target);
}
