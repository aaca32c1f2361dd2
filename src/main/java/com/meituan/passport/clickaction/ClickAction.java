/*
 * Marks passport click handlers; adds nothing beyond View.OnClickListener.
 */
package com.meituan.passport.clickaction;

import android.view.View;

public interface ClickAction extends View.OnClickListener {
}
