/*
 * Handles clicks on the confirm screen's toolbar and pop-up menu, and the type code picks the
 * action. Type 0 acts as back. Type 1 opens the pop-up menu anchored to the other-confirm button.
 * Types 2 and 3 call launchPage with Integer.MAX_VALUE and the activity's pageTag, then close the
 * menu. Any other type calls back resumed verify fragments and then closes the menu. Every branch
 * works on fields of the activity passed in, so its navigator and popupWindow must be set up
 * before clicks arrive.
 */
package com.meituan.android.yoda.activity;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.H;

import com.meituan.android.yoda.fragment.VerifyFragment;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.tool.YodaFragmentNavigator;
import com.meituan.android.yoda.widget.view.OtherConfirmButton;
import com.sankuai.gn.android.intermedia.ResourceIds;

import java.util.Iterator;
import java.util.List;

public final class ConfirmClickListener implements View.OnClickListener {
  public final int       type;
  public final YodaConfirmActivity activity;

  public ConfirmClickListener(YodaConfirmActivity yodaConfirmActivity, int i) {
    this.type = i;
    this.activity = yodaConfirmActivity;
  }

  @Override
  public final void onClick(View view) {
    YodaConfirmActivity yodaConfirmActivity = this.activity;
    switch (this.type) {
      case 0:
        int i = YodaConfirmActivity.CONFIRM_ID;
        yodaConfirmActivity.onBackPressed();
        return;
      case 1:
        // The menu is not opened while actionType equals Integer.MAX_VALUE, the same value types 2
        // and 3 pass to launchPage.
        if (yodaConfirmActivity.navigator.actionType != Integer.MAX_VALUE) {
          OtherConfirmButton otherConfirmButton = yodaConfirmActivity.otherConfirmButton;
          PopupWindow popupWindow = yodaConfirmActivity.popupWindow;
          // If the window or its anchor is missing, the click does nothing.
          if (popupWindow != null && otherConfirmButton != null) {
            View helpView = popupWindow.getContentView().findViewById(ResourceIds.yoda_pop_window_help);
            // Visibility is set each time the menu opens, so the help entry follows the current
            // isHelpEnabled result. 8 is View.GONE and 0 is View.VISIBLE.
            if (!yodaConfirmActivity.isHelpEnabled()) {
              helpView.setVisibility(8);
            } else {
              helpView.setVisibility(0);
            }
            // Gravity 53 is TOP | RIGHT, so the menu appears 15 dp in from the right edge and 88
            // dp down from the top.
            yodaConfirmActivity.popupWindow.showAtLocation(otherConfirmButton, 53, (int) ResourceUtils.dpToPx(15.0f), (int) ResourceUtils.dpToPx(88.0f));
          }
        }
        return;
      case 2:
        int i2 = YodaConfirmActivity.CONFIRM_ID;
        YodaFragmentNavigator yodaFragmentNavigator = yodaConfirmActivity.navigator;
        // Without a navigator nothing happens and an open menu stays open.
        if (yodaFragmentNavigator != null) {
          yodaFragmentNavigator.launchPage(Integer.MAX_VALUE, yodaConfirmActivity.pageTag);
          PopupWindow popupWindow2 = yodaConfirmActivity.popupWindow;
          // The menu is dismissed only when it is currently showing.
          if (popupWindow2 != null && popupWindow2.isShowing()) {
            yodaConfirmActivity.popupWindow.dismiss();
          }
        }
        return;
      case 3:
        int i3 = YodaConfirmActivity.CONFIRM_ID;
        YodaFragmentNavigator yodaFragmentNavigator2 = yodaConfirmActivity.navigator;
        if (yodaFragmentNavigator2 != null) {
          yodaFragmentNavigator2.launchPage(Integer.MAX_VALUE, yodaConfirmActivity.pageTag);
          PopupWindow popupWindow3 = yodaConfirmActivity.popupWindow;
          if (popupWindow3 != null && popupWindow3.isShowing()) {
            yodaConfirmActivity.popupWindow.dismiss();
          }
        }
        return;
      default:
        int i4 = YodaConfirmActivity.CONFIRM_ID;
        // Notify every resumed verify fragment before closing the menu.
        List fragments = yodaConfirmActivity.getSupportFragmentManager().c.f();
        if (fragments != null && !fragments.isEmpty()) {
          Iterator it = fragments.iterator();
          while (it.hasNext()) {
            H fragment = (H) it.next();
            // Only list entries that are non-null, resumed and VerifyFragments get the callback;
            // the rest are skipped.
            if (fragment != null && fragment.isResumed() && (fragment instanceof VerifyFragment)) {
              ((VerifyFragment) fragment).onMenuItemClicked();
            }
          }
        }
        // The menu closes after the callbacks, whether or not any fragment was notified.
        yodaConfirmActivity.popupWindow.dismiss();
        return;
    }
  }
}
