// Stand-in for Glide's view target under its short name (Glide is not served): the view (b) the
// image goes into. Its running request is kept as the view's tag: under the tag id e when one is
// set, else as the plain tag (d records that the plain tag was used).
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public abstract class b extends c {
    public static Integer e;
    public static boolean d;

    public final ImageView b;

    public b(ImageView view) {
        this.b = view;
    }

    @Override
    public void d(com.bumptech.glide.request.b request) {
        super.d(request);
        if (e != null) {
            b.setTag(e, request);
        } else {
            d = true;
            b.setTag(request);
        }
    }
}
