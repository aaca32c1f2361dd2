// Stand-in for one of Glide's typed request builders under its short name (a; Glide is not
// served): a builder (c) whose bitmap transformations are set through n.
package com.bumptech.glide;

import android.content.Context;

public class a extends c {
    public a(Context context, Object model) {
        super(context, model);
    }

    public a n(com.bumptech.glide.load.resource.bitmap.c... transformations) {
        j(transformations);
        return this;
    }
}
