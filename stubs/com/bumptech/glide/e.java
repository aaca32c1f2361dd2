// Stand-in for one of Glide's typed request builders under its short name (e; Glide is not
// served): a builder (c) whose bitmap transformations are set through k.
package com.bumptech.glide;

import android.content.Context;

public class e extends c {
    public e(Context context, Object model) {
        super(context, model);
    }

    public e k(com.bumptech.glide.load.resource.bitmap.c... transformations) {
        j(transformations);
        return this;
    }
}
