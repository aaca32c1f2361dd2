/*
 * Supplies screen-reader text for views on the confirm screen, choosing it by the type code. Types
 * 0, 1 and 2 present the view as a button and read a localized label fetched through the activity
 * held in data. Any other type, including the default 3 from the no-argument constructor, presents
 * the view as text: a number-area label followed by the string held in data. On that path data
 * must be null or a String, because it is cast there.
 */
package com.meituan.android.yoda.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.yoda.util.ResourceUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

public final class ConfirmAccessibilityDelegate extends View.AccessibilityDelegate {
  /**
   * Chooses the branch in onInitializeAccessibilityNodeInfo and is fixed at construction.
   */
  public final int                              type;
  /**
   * Holds the activity for types 0 to 2 and the number string for other types; it is left public
   * so the string can be set after the no-argument constructor.
   */
  public       Object                           data;

  public ConfirmAccessibilityDelegate() {
    this.type = 3;
  }

  public ConfirmAccessibilityDelegate(YodaConfirmActivity yodaConfirmActivity, int i) {
    this.type = i;
    this.data = yodaConfirmActivity;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
    int i = this.type;
    if (i == 0) {
      YodaConfirmActivity yodaConfirmActivity = (YodaConfirmActivity) this.data;
      // super runs first so the default node info is filled in before the class name and
      // description replace it.
      super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
      accessibilityNodeInfo.setClassName(Button.class.getName());
      accessibilityNodeInfo.setContentDescription(
          yodaConfirmActivity.getString(StringResourceIds.yoda_tool_bar_more_menu_voice_tips));
    } else if (i == 1) {
      YodaConfirmActivity yodaConfirmActivity2 = (YodaConfirmActivity) this.data;
      super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
      accessibilityNodeInfo.setClassName(Button.class.getName());
      accessibilityNodeInfo.setContentDescription(
          yodaConfirmActivity2.getString(StringResourceIds.yoda_pop_menu_change_verify_list));
    } else if (i == 2) {
      YodaConfirmActivity yodaConfirmActivity3 = (YodaConfirmActivity) this.data;
      super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
      accessibilityNodeInfo.setClassName(Button.class.getName());
      accessibilityNodeInfo.setContentDescription(yodaConfirmActivity3.getString(StringResourceIds.yoda_pop_menu_faq));
    } else {
      super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
      accessibilityNodeInfo.setClassName(TextView.class.getName());
      StringBuilder sb = new StringBuilder();
      sb.append(ResourceUtils.getString(StringResourceIds.yoda_voice_verify_number_area));
      String str = (String) this.data;
      // A null or empty string makes the description the area label alone.
      if (TextUtils.isEmpty(str)) {
        str = "";
      } else if (str.length() <= 6) {
        // Space out short numbers so screen readers read them digit by digit.
        StringBuilder sb2 = new StringBuilder();
        // Each character gets a trailing space, so "1234" becomes "1 2 3 4 " with the last space
        // kept. A string longer than six characters is appended unchanged.
        for (int i2 = 0; i2 < str.length(); i2++) {
          StringBuilder sb3 = new StringBuilder();
          int i3 = i2 + 1;
          sb3.append(str.substring(i2, i3));
          sb3.append(" ");
          sb2.append(sb3.toString());
        }
        str = sb2.toString();
      }
      sb.append(str);
      accessibilityNodeInfo.setContentDescription(sb.toString());
    }
  }
}
