/*
 * Defines a provider that shows and hides an operator login dialog and returns a phone string.
 */
package com.meituan.passport.api;

import androidx.fragment.app.M;

import java.util.Map;

public interface OperatorLoginDialogProvider {

    void showOperatorLoginDialog(M fragmentContext, Map<String, String> params);

    void hideOperatorLoginDialog(M fragmentContext);

    String getChinaMobileSecurityPhone();
}
