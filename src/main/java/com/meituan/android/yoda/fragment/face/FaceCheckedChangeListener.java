/*
 * Reacts to a checkbox toggle on one of two screens, chosen by the type code. Type 0 enables the
 * face verification start button only while the box is checked and shows a hint while it is
 * unchecked. It also swaps the accessibility descriptions of the button and the bubble tip. Any
 * other type shows or hides a debug frame in a DebugPanelActivity.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;
import android.widget.CompoundButton;

import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.network.debug.DebugPanelActivity;

public final class FaceCheckedChangeListener implements
    CompoundButton.OnCheckedChangeListener {
  /**
   * Holds a YodaFaceVerifyFragment for type 0 and a DebugPanelActivity otherwise; the wrong kind
   * throws ClassCastException on the first toggle.
   */
  public final Object target;
  public final int type;

  public FaceCheckedChangeListener(int i, Object obj) {
    this.type = i;
    this.target = obj;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (this.type) {
      case 0:
        YodaFaceVerifyFragment fragment = (YodaFaceVerifyFragment)this.target;
        fragment.checkHint.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
        fragment.startButton.setEnabled(isChecked);
        // The extra button restyling runs only when the fragment's needUpdate flag is set, after
        // the enabled state is already applied.
        if (fragment.needUpdate) {
          fragment.updateStartButton(fragment.startButton,isChecked);
        }
        if (isChecked) {
          // The checked description passes the button's current text as a format argument, so it
          // follows whatever label the button shows.
          fragment.startButton.setContentDescription(fragment.getString(StringResourceIds.yoda_face_verify_start_content_des, new Object[]{fragment.startButton.getText()}));
          fragment.bubbleTip.setContentDescription(fragment.getString(StringResourceIds.yoda_face_verify_bubble_tip_checked_content_des));
        } else {
          fragment.startButton.setContentDescription(fragment.getString(StringResourceIds.yoda_face_start_verify_btn_not_provision_content_des));
          fragment.bubbleTip.setContentDescription(fragment.getString(StringResourceIds.yoda_face_verify_bubble_tip_not_check_content_des));
        }
        break;
      default:
        ((DebugPanelActivity)this.target).findViewById(ResourceIds.tunnel_debug_frame).setVisibility(isChecked ? 0 : 8);
        break;
    }
  }
}
