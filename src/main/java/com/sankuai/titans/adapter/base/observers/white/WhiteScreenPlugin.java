/*
 * Plugs a screenshot-based blank-page check into the Titans container and web-page lifecycles by
 * forwarding their events to one WhiteScreenCheckerDelegate. On container creation the delegate
 * reads its config with the app's debug flag. Only when that switch is on does it receive the
 * activity, the service manager, a factory for TitansCheckerStrategyImpl and a scroll listener.
 * Pause, resume and destroy are forwarded without checking the switch. getWebPageLifeCycle
 * consults the delegate's switch on every call, so console messages, URL loads and load errors
 * reach the delegate only while it is on; each boolean hook returns false after forwarding.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.titans.adapter.base.white.CheckerStrategy;
import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.protocol.context.ITitansContainerContext;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.ContainerLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.WebPageLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.WebUrlLoadParam;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.utils.OnWebEventListener;
import com.sankuai.titans.protocol.utils.WebResourceError;

import java.lang.ref.WeakReference;

@TitansPlugin(name = "whiteScreenPlugin", events = {}, version = "21.0.6")
public class WhiteScreenPlugin implements ITitansPlugin {

    // One delegate per plugin instance, shared by the container adapter and every page adapter
    // created below, so what it learns in one lifecycle is visible to the other.
    WhiteScreenCheckerDelegate delegate = new WhiteScreenCheckerDelegate();

    @Override
    public IContainerLifeCycle getContainerLifeCycle() {
        return
                new ContainerLifeCycleAdapter() {
                    @Override
                    public void onContainerCreated(ITitansContainerContext context) {
                        ITitansContext titansContext = context.getTitansContext();
                        boolean isDebug = titansContext.getAppInfo().isDebugMode();
                        // The value returned by prepareConfig gates everything after it; when
                        // false, the delegate gets no activity, strategy factory or scroll
                        // listener from this container.
                        boolean isSwitchOn = delegate.prepareConfig(isDebug);

                        if (!isSwitchOn) {
                            return; // 开关没打开就不检测
                        }

                        // Held weakly so the delegate and its strategies do not keep the activity
                        // strongly reachable after the container is gone.
                        WeakReference<Activity> activityHolder = new WeakReference<>(context.getActivity());
                        IServiceManager serviceManager = titansContext.getServiceManager();
                        // The delegate decides when to build a strategy and supplies the config,
                        // logger and start time itself; this provider only binds them to
                        // TitansCheckerStrategyImpl.
                        delegate.onContainerCreated(activityHolder, serviceManager, new WhiteScreenCheckerDelegate.CheckerStrategyProvider() {
                            @Override
                            public CheckerStrategy get(WhiteScreenConfig config, ILogger logger, long currentMillis, WeakReference<Activity> activityHolder) {
                                return new TitansCheckerStrategyImpl(config, logger, currentMillis, activityHolder);
                            }
                        });

                        // Only the fact that a scroll happened is forwarded; the coordinates are
                        // dropped.
                        context.registerWebEventListener(new OnWebEventListener() {
                            @Override
                            public void onWebViewScrollChanged(int x, int y, int oldX, int oldY) {
                                delegate.onWebViewScrollChanged();
                            }
                        });
                    }

                    @Override
                    public void onContainerDestroy(ITitansContainerContext mtContainerContext) {
                        delegate.onContainerDestroy();
                    }

                    @Override
                    public void onContainerPause(ITitansContainerContext context) {
                        // Passes whether the activity is finishing, so the delegate learns if this
                        // pause ends the activity; getActivity() must be non-null here.
                        delegate.onContainerPause(context.getActivity().isFinishing());
                    }

                    @Override
                    public void onContainerResume(ITitansContainerContext mtContainerContext) {
                        delegate.onContainerResume();
                    }
                };
    }

    @Override
    public View getDebugItem(Activity activity) {
        return null;
    }

    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        // Checked on each request rather than cached; null is returned while the switch is off, so
        // no page events are delivered.
        if (!delegate.getSwitch()) {
            return null;
        }
        return new WebPageLifeCycleAdapter() {
            @Override
            public boolean onConsoleMessage(ITitansWebPageContext titansWebPageContext, ConsoleMessage consoleMessage) {
                delegate.onConsoleMessage(consoleMessage);
                return false;
            }

            @Override
            public boolean onWebOverrideUrlLoading(ITitansWebPageContext titansWebPageContext, WebOverrideUrlLoadingParam webOverrideUrlLoadingParam) {
                // TextUtils.isEmpty treats null as empty, so a null or "" URL from the param falls
                // back to the page context's current URL.
                String url = !TextUtils.isEmpty(webOverrideUrlLoadingParam.getUrl()) ? webOverrideUrlLoadingParam.getUrl() : titansWebPageContext.getUrl();
                delegate.onWebOverrideUrlLoading(url);
                return false;
            }

            @Override
            public boolean onWebUrlLoad(ITitansWebPageContext titansWebPageContext, WebUrlLoadParam webUrlLoadParam) {
                String url = !TextUtils.isEmpty(webUrlLoadParam.getUrl()) ? webUrlLoadParam.getUrl() : titansWebPageContext.getUrl();
                delegate.onWebUrlLoad(url);
                return false;
            }

            @Override
            public void onWebReceivedError(ITitansWebPageContext titansWebPageContext, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Only the occurrence of the error is forwarded; the request and error details are
                // discarded.
                delegate.onWebReceivedError();
            }

            @Override
            public void onWebReceivedHttpError(ITitansWebPageContext titansWebPageContext, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                // Unlike the generic error hook, the request is passed on, but the HTTP response
                // is not.
                delegate.onWebReceivedHttpError(webResourceRequest);
            }

        };
    }

    @Override
    public void onTitansReady(ITitansContext context) {
        // Static call, so it does not go through this plugin's delegate instance.
        WhiteScreenCheckerDelegate.onTitansReady();
    }
}
