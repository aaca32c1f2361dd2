/*
 * A horizontal row with a title and an image that acts as an on/off switch, the image background
 * showing the state. Tapping the image flips the internal flag, redraws it and reports the new
 * value to the listener. changeSwitch sets the state from code without notifying anyone, so
 * callers can load a stored value without firing their own handler.
 */
package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

public class DebugSwitch extends LinearLayout {

    //标题
    private TextView mTitleTxt;
    //开关
    private ImageView mSwitchImg;

    private boolean mEnable;

    private OnSwitchListener mSwitchListener;

    public interface OnSwitchListener {
        void onSwitch(boolean enable);
    }

    public DebugSwitch(Context context) {
        this(context, null);
    }

    public DebugSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and the click handler
     * attached however the view is created, in code or from XML.
     */
    public DebugSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void buildSwitch() {
        mSwitchImg.setBackgroundResource(mEnable ? IntermediaDrawableIds.knb_bg_switch_on : IntermediaDrawableIds.knb_bg_switch_off);
    }

    private void initView(final Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout, and the returned view is this same object.
        View view = LayoutInflater.from(context).inflate(LayoutRes.knb_view_debug_switch, this, true);
        mTitleTxt = (TextView) view.findViewById(ResourceIds.txt_title);
        mSwitchImg = (ImageView) view.findViewById(ResourceIds.img_switch);
        // Draws the initial off state, since mEnable starts false until changeSwitch is called.
        buildSwitch();
        mSwitchImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnable = !mEnable;
                buildSwitch();
                // With no listener the switch still flips and redraws; the new state is simply not
                // reported.
                if (mSwitchListener != null) {
                    mSwitchListener.onSwitch(mEnable);
                }
            }
        });
    }

    public void changeSwitch(boolean enable) {
        mEnable = enable;
        buildSwitch();
    }

    public void setSwitchListener(OnSwitchListener listener) {
        this.mSwitchListener = listener;
    }

    public void setTitle(String title) {
        mTitleTxt.setText(title);
    }
}
