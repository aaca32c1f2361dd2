package com.meituan.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.H;

import com.meituan.passport.pojo.CountryData;

/**
 * Base of the login SDK's pages: a page names its layout (getLayoutId); once its view is made, it
 * reads its arguments, binds its views and loads its data, in that order.
 */
public abstract class LoginHost extends H {
    public ViewClickCallback clickCallback;
    public boolean visible;

    public abstract int getLayoutId();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public void initArguments(Bundle arguments) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /** Pages that ask for consent to the operator's terms show them in a dialog. */
    public void showPrivacyDialog(String privacyUrl, View.OnClickListener onCancelClickListener) {
    }

    /** Pages with a mobile input take the country chosen on the country-code page (or null). */
    public void onCountrySelected(CountryData info) {
    }

    public void setVisibility(int visibility, View view) {
        view.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initArguments(getArguments());
        initViews(view, savedInstanceState);
        initData(savedInstanceState);
    }
}
