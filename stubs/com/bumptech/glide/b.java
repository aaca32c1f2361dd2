// Stand-in for one of Glide's typed request builders under its short name (b; Glide is not
// served): a builder (c) whose bitmap transformations are set through l.
package com.bumptech.glide;

import android.content.Context;

public class b extends c {
    public b(Context context, Object model) {
        super(context, model);
    }

    public b l(com.bumptech.glide.load.resource.bitmap.c... transformations) {
        j(transformations);
        return this;
    }
}
