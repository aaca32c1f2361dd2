package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.module.StateListener;

/**
 * The login SDK's button: a click runs its ClickAction, and enableControler switches it on and off
 * as a form's inputs become complete (bindInputView: while the input's text fields hold text).
 */
public class PassportButton extends Button {
    public StateListener enableControler = this::setEnabled;
    private final List<PassportEditText> boundInputs = new ArrayList<>();

    public PassportButton(Context context) {
        super(context);
    }

    public PassportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickAction(ClickAction clickAction) {
        setOnClickListener(clickAction);
    }

    public void bindInputView(View input) {
        if (input instanceof PassportEditText) {
            boundInputs.add((PassportEditText) input);
            ((PassportEditText) input).addInputListener(filled -> {
                for (PassportEditText bound : boundInputs) {
                    filled &= bound.length() > 0;
                }
                enableControler.onStateChanged(filled);
            });
        } else if (input instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) input).getChildCount(); index++) {
                bindInputView(((ViewGroup) input).getChildAt(index));
            }
        }
    }
}
