/*
 * Handles a click on one third-party verification item by reading the bean at the stored position
 * in the holder's list and branching on its thirdTypeId. For type 0 it sets up a ProviderFactory
 * with the fragment's activity and appId and checks that com.tencent.mm is installed with
 * signatures SignatureUtils accepts. If that check fails, it shows a not-installed toast and
 * notifies the fragment. Otherwise it broadcasts a registration intent, sends a request and
 * installs a fragment callback. Type 1 is delegated to the fragment and other types do nothing;
 * whenever a handler exists, the click then tries to report the item's thirdType.
 */
package com.meituan.android.yoda.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meituan.android.common.locate.provider.ProviderFactory;
import com.meituan.android.yoda.util.ResourceUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.common.net.NetHelper;
import com.sankuai.meituan.kernel.net.utils.ChecksumUtils;
import com.sankuai.meituan.location.collector.utils.SignatureUtils;
import com.sankuai.meituan.location.collector.utils.StringUtils;

public final class ThirdPartyItemClickListener implements View.OnClickListener {
    /**
     * Holder whose clickHandler, dataList and context are read afresh on every click.
     */
    public final ThirdPartyHolder owner;

    /**
     * Index into owner.dataList, fixed at construction; the entry at this index when the click
     * happens is the one used.
     */
    public final int position;

    public ThirdPartyItemClickListener(ThirdPartyHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Without a handler the click is ignored entirely, including the report at the end.
        NetHelper handler = owner.clickHandler;
        if (handler != null) {
            ThirdPartyVerifyFragment.ThirdPartyBean bean =
                    (ThirdPartyVerifyFragment.ThirdPartyBean) owner.dataList.get(position);
            if (bean != null) {
                int thirdTypeId = bean.thirdTypeId;
                // The handler's delegate must be a ThirdPartyVerifyFragment, otherwise the cast
                // throws ClassCastException.
                ThirdPartyVerifyFragment fragment = (ThirdPartyVerifyFragment) handler.delegate;
                switch (thirdTypeId) {
                    case 0: {
                        FragmentActivity activity = fragment.getActivity();
                        String appId = fragment.appId;
                        ProviderFactory api = new ProviderFactory();
                        api.context = activity;
                        api.appId = appId;
                        // With checkSignature true, both package checks below also require
                        // SignatureUtils to accept the package signatures.
                        api.checkSignature = true;
                        Context context = (Context) api.context;
                        boolean installed;
                        try {
                            // Flag 64 asks for signatures so packageInfo.signatures is filled; a
                            // missing package throws NameNotFoundException, which counts as not
                            // installed.
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 64);
                            if (packageInfo != null) {
                                installed = SignatureUtils.checkSignatures(packageInfo.signatures, api.checkSignature);
                            } else {
                                installed = false;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            installed = false;
                        }
                        if (!installed) {
                            try {
                                // Toast and callback share one try, so a failure in either is only
                                // logged and the click still goes on to the report.
                                ResourceUtils.showToast(fragment.getActivity(),
                                        StringResourceIds.yoda_third_party_verify_app_not_installed);
                                fragment.onAppNotInstalled();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String registerAppId = fragment.appId;
                            boolean checkSignature = api.checkSignature;
                            Context apiContext = (Context) api.context;
                            boolean signatureValid = true;
                            // The labeled block lets a missing package leave signatureValid false
                            // without an exception escaping; with checkSignature off it stays
                            // true.
                            verify: {
                                if (checkSignature) {
                                    signatureValid = false;
                                    PackageInfo packageInfo;
                                    try {
                                        packageInfo = apiContext.getPackageManager().getPackageInfo("com.tencent.mm", 64);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        break verify;
                                    }
                                    signatureValid = SignatureUtils.checkSignatures(packageInfo.signatures, checkSignature);
                                }
                            }
                            // register the app with WeChat before sending the request
                            if (signatureValid) {
                                if (registerAppId != null) {
                                    api.appId = registerAppId;
                                }
                                if (registerAppId != null) {
                                    api.appId = registerAppId;
                                }
                                apiContext.getPackageName();
                                String content = "weixin://registerapp?appid=" + (String) api.appId;
                                // Both checked strings are non-empty literals, so the intent is
                                // always built and only receivers holding the MM_MESSAGE
                                // permission get it.
                                if (!StringUtils.isEmpty("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER")) {
                                    String permission = !StringUtils.isEmpty("com.tencent.mm")
                                            ? "com.tencent.mm.permission.MM_MESSAGE" : null;
                                    Intent intent = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER");
                                    String packageName = apiContext.getPackageName();
                                    intent.putExtra("_mmessage_sdkVersion", 620823552);
                                    intent.putExtra("_mmessage_appPackage", packageName);
                                    intent.putExtra("_mmessage_content", content);
                                    intent.putExtra("_mmessage_support_content_type", 0L);
                                    // The checksum is computed from the same content and package
                                    // name that the extras above carry.
                                    intent.putExtra("_mmessage_checksum",
                                            ChecksumUtils.checksum(content, packageName));
                                    apiContext.sendBroadcast(intent, permission);
                                    intent.toString();
                                }
                            }
                            // The request is sent once the installation check passed, even if the
                            // signature recheck failed and no registration was broadcast.
                            api.sendRequest(new com.tencent.mm.opensdk.modelmsg.a());
                            try {
                                // The callback is created once per fragment and reused by later
                                // clicks; if construction throws, the field is reset to null so
                                // the next click tries again.
                                if (fragment.authCallback == null) {
                                    fragment.authCallback = new androidx.media3.common.util.m(9, fragment);
                                }
                            } catch (Exception e) {
                                fragment.authCallback = null;
                            }
                        }
                        break;
                    }
                    case 1:
                        fragment.startThirdTypeOneVerify();
                        break;
                }
            }
            try {
                // The list is read again here; a null bean makes this throw, the exception is
                // swallowed and no report is sent.
                ThirdPartyVerifyFragment.reportClick(owner.context,
                        ((ThirdPartyVerifyFragment.ThirdPartyBean) owner.dataList.get(position)).thirdType);
            } catch (Exception e) {
                // deal nothing.
            }
        }
    }
}
