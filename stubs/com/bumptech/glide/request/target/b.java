// Stand-in for Glide's view target under its short name (Glide is not served): the view (b) the
// image goes into.
package com.bumptech.glide.request.target;

import android.view.View;

public class b {
    public View b;
}
