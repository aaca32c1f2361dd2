package com.meituan.passport;

import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.switchtestenv.EnvUrlInfo;

/**
 * A click listener built with a kind. Kind 4 is a reference URL of a test-env URL row: the
 * clicked URL becomes the row's effective URL and is shown in its editable field.
 */
public final class ReferenceUrlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object view;

    public ReferenceUrlClickListener(Object item, Object view, int kind) {
        this.item = item;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView, item an EnvUrlInfo and view a TextView, or a
        // ClassCastException follows. Kind is not read, so every click takes this path.
        String url = ((TextView) v).getText().toString();
        ((EnvUrlInfo) item).effectUrl = url;
        ((TextView) view).setText(url);
    }
}
