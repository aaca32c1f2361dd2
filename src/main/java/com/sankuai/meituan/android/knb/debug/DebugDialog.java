/*
 * The main debug panel for a web page. It shows the user agent and has entries that open the URL,
 * cookie, page-offline and global-offline dialogs, plus switches for VConsole, JS injection and
 * AppMock. setUrl, setRefreshListener and setHideTxtListener should be called before the dialog is
 * shown, because the click handlers wired in onCreate read those fields when clicked. Switch
 * changes write straight into the JsInjector and AppMockManager singletons. The VConsole switch
 * and each per-script injection switch then simulate a click on the refresh entry, so the host's
 * refresh listener runs after the setting changes.
 */
package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.titans.offline.OfflineDebugInfo;
import com.dianping.titans.offline.entity.OfflineDebugItem;
import com.dianping.titansadapter.TitansWebManager;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.meituan.android.knb.KNBConfigEntity;
import com.sankuai.meituan.android.knb.proxy.AppMockManager;
import com.sankuai.meituan.android.knb.util.JsInjector;
import com.sankuai.meituan.android.knb.util.UIUtil;

import java.util.List;

public class DebugDialog extends DebugBaseDialog {

    //页面url
    private String mUrl;

    //刷新监听
    private View.OnClickListener mRefreshListener;

    //隐藏调试开关的点击监听
    private View.OnClickListener mHideTxtListener;

    private TextView mRefreshTxt;

    private ViewGroup mInjectChildLayout;

    public DebugDialog(Context context) {
        super(context);
    }

    /**
     * Shows or hides the container of per-script injection switches and fills it the first time it
     * is needed. Children are built only when injection is enabled, the container is still empty
     * and JsInjector has debug entries. Turning the parent switch off and on again therefore
     * reuses the existing switches instead of adding duplicates, and their states are not re-read
     * from JsInjector at that point.
     */
    private void buildInjectChild(boolean enable) {
        mInjectChildLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        List<KNBConfigEntity.DebugJsInject> list = JsInjector.getInstance().getDebugList();
        if (enable && mInjectChildLayout.getChildCount() == 0 && !list.isEmpty()) {

            for (final KNBConfigEntity.DebugJsInject item : list) {
                ViewGroup.MarginLayoutParams params =
                        new ViewGroup.MarginLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // MarginLayoutParams margins are raw pixel values, so each switch gets 10 pixels
                // above and below regardless of screen density.
                params.topMargin = 10;
                params.bottomMargin = 10;
                DebugSwitch debugSwitch = new DebugSwitch(getContext());
                debugSwitch.setLayoutParams(params);
                debugSwitch.setTitle(item.label);
                // Each child switch starts from the stored state of its own labelId; changeSwitch
                // does not fire the listener set just below.
                debugSwitch.changeSwitch(JsInjector.getInstance().enableInject(item.labelId));
                debugSwitch.setSwitchListener(new DebugSwitch.OnSwitchListener() {
                    @Override
                    public void onSwitch(boolean enable) {
                        // Adds or removes this script's labelId in JsInjector, then triggers the
                        // refresh entry so the refresh listener runs with the new selection.
                        if (enable) {
                            JsInjector.getInstance().addInjectId(item.labelId);
                        } else {
                            JsInjector.getInstance().removeInjectId(item.labelId);
                        }
                        mRefreshTxt.performClick();
                    }
                });
                mInjectChildLayout.addView(debugSwitch);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.knb_view_debug_dialog);

        //1.UA
        TextView urlTxt = (TextView) findViewById(ResourceIds.txt_ua);
        urlTxt.setText(TitansWebManager.ua());

        //2.查看url
        TextView viewUrlTxt = (TextView) findViewById(ResourceIds.txt_url);
        viewUrlTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes before the URL dialog opens, whereas the cookie dialog below
                // opens on top of it.
                dismiss();
                DebugUrlDialog dialog = new DebugUrlDialog(getContext());
                dialog.setUrl(mUrl).show();
            }
        });

        //3.刷新
        mRefreshTxt = (TextView) findViewById(ResourceIds.txt_refresh);
        mRefreshTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no refresh listener set, taps here and the performClick calls from the
                // switches do nothing.
                if (mRefreshListener != null) {
                    mRefreshListener.onClick(v);
                }
            }
        });

        //4.查看cookie
        TextView cookieTxt = (TextView) findViewById(ResourceIds.txt_cookie);
        cookieTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugCookieDialog dialog = new DebugCookieDialog(getContext());
                dialog.setUrl(mUrl).show();
            }
        });

        //5.vConsole
        DebugSwitch vConsoleSwt = (DebugSwitch) findViewById(ResourceIds.layout_vconsole);
        vConsoleSwt.setTitle("开启VConsole");
        // The switch states are read from the singletons each time the dialog is created, so a new
        // panel reflects changes made in earlier ones.
        vConsoleSwt.changeSwitch(JsInjector.getInstance().enableVConsole());
        vConsoleSwt.setSwitchListener(new DebugSwitch.OnSwitchListener() {
            @Override
            public void onSwitch(boolean enable) {
                JsInjector.getInstance().setVConsoleable(enable);
                mRefreshTxt.performClick();
            }
        });

        //6.Inject
        DebugSwitch displayInjectSwt = (DebugSwitch) findViewById(ResourceIds.layout_inject);
        mInjectChildLayout = (ViewGroup) findViewById(ResourceIds.layout_inject_child);
        displayInjectSwt.setTitle("JS注入调试");
        displayInjectSwt.changeSwitch(JsInjector.getInstance().enableJsInject());
        // Unlike the VConsole and per-script switches, this parent switch only stores the flag and
        // shows or hides the children; it does not trigger a refresh.
        displayInjectSwt.setSwitchListener(new DebugSwitch.OnSwitchListener() {
            @Override
            public void onSwitch(boolean enable) {
                JsInjector.getInstance().setJsInjectable(enable);
                buildInjectChild(enable);
            }
        });
        // This first pass makes the child container match the stored flag when the panel opens,
        // building the children if injection is already on.
        buildInjectChild(JsInjector.getInstance().enableJsInject());

        //7.AppMock
        DebugSwitch appMockSwt = (DebugSwitch) findViewById(ResourceIds.layout_app_mock);
        appMockSwt.setTitle("AppMock调试");
        appMockSwt.changeSwitch(AppMockManager.getInstance().enable());
        appMockSwt.setSwitchListener(new DebugSwitch.OnSwitchListener() {
            @Override
            public void onSwitch(boolean enable) {
                // The AppMock toggle changes only the AppMockManager flag and triggers no refresh.
                AppMockManager.getInstance().setEnable(enable);
            }
        });

        //8.页面离线化
        final TextView offlineTxt = (TextView) findViewById(ResourceIds.txt_offline);
        offlineTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageOfflineList is a static field read at click time. If it is null or empty, a
                // short toast says the page does not use offline mode and the panel stays open;
                // otherwise the panel closes and the offline dialog lists the items.
                List<OfflineDebugItem> infoList = OfflineDebugInfo.pageOfflineList;
                if (infoList == null || infoList.size() == 0) {
                    UIUtil.showShortToast(offlineTxt, "该页面未使用离线化");
                } else {
                    dismiss();
                    OfflineDebugDialog dialog = new OfflineDebugDialog(getContext());
                    dialog.setOfflineInfo(infoList).show();
                }
            }
        });
        //9.全局离线信息
        final TextView offlineGlobalTxt = (TextView) findViewById(ResourceIds.txt_offline_global);
        offlineGlobalTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                OfflineGlobalDialog dialog = new OfflineGlobalDialog(getContext());
                dialog.show();
            }
        });

        //10.隐藏调试开关
        TextView hideTxt = (TextView) findViewById(ResourceIds.txt_hide_debug);
        hideTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener this entry does nothing and the dialog stays open; with one,
                // the dialog is dismissed before the listener runs.
                if (mHideTxtListener != null) {
                    dismiss();
                    mHideTxtListener.onClick(v);
                }
            }
        });
    }

    public void setHideTxtListener(View.OnClickListener listener) {
        this.mHideTxtListener = listener;
    }

    public void setRefreshListener(View.OnClickListener listener) {
        this.mRefreshListener = listener;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

}
