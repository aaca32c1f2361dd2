package com.sankuai.meituan.android.knb.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.magicbrush.knb.AlveVexKnbActivity;
import com.sankuai.meituan.android.knb.proxy.AppMockManager;
import com.sankuai.meituan.android.knb.util.JsInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug panel over a container page: its switches turn on app mock and vConsole (the page
 * reloads for the latter), its rows show the page URL and cookies, and a page without offline
 * packages says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @After
    public void tearDown() {
        // Both switches are process-wide singletons, so they are reset here to keep them from
        // carrying into later tests.
        AppMockManager.getInstance().setEnable(false);
        JsInjector.getInstance().setVConsoleable(false);
    }

    @Test
    public void panelSwitchesAndRows() {
        String pageUrl = "http://shop.example/index.html";
        // Set before the panel opens, so its cookie list has exactly this one entry.
        CookieManager.getInstance().setCookie(pageUrl, "token=abc");
        Intent open = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alvevex://www.shop.example/web?url=" + Uri.encode(pageUrl)));
        AlveVexKnbActivity page = Robolectric.buildActivity(AlveVexKnbActivity.class, open).setup().get();
        // An array, so the lambda can increment the count.
        final int[] refreshes = {0};
        DebugDialog panel = new DebugDialog(page);
        // The rows show data for this URL, which must match the cookie's URL.
        panel.setUrl(pageUrl);
        panel.setRefreshListener(v -> refreshes[0]++);
        panel.show();

        // The user agent row must be filled.
        assertFalse(((TextView) panel.findViewById(ResourceIds.txt_ua)).getText().toString().isEmpty());
        panel.findViewById(ResourceIds.layout_app_mock).findViewById(ResourceIds.img_switch).performClick();
        assertTrue(AppMockManager.getInstance().enable());
        panel.findViewById(ResourceIds.layout_vconsole).findViewById(ResourceIds.img_switch).performClick();
        assertTrue(JsInjector.getInstance().enableVConsole());
        // Only the vConsole switch reloads the page, so both switches together give one refresh.
        assertEquals(1, refreshes[0]);

        panel.findViewById(ResourceIds.txt_offline).performClick();
        // This page has no offline packages, so a toast says so.
        assertEquals("该页面未使用离线化", ShadowToast.getTextOfLatestToast());

        panel.findViewById(ResourceIds.txt_cookie).performClick();
        // Runs the looper before the latest dialog and its list are read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog cookies = ShadowDialog.getLatestDialog();
        assertTrue(cookies instanceof DebugCookieDialog);
        // One row for the one cookie set above.
        assertEquals(1, ((android.view.ViewGroup) cookies.findViewById(ResourceIds.list_cookie)).getChildCount());
    }

    @Test
    public void cookieDialogShowsEachCookieWhole() {
        String pageUrl = "http://cart.example/index.html";
        // A single cookie, which the dialog must show whole as "a=1".
        CookieManager.getInstance().setCookie(pageUrl, "a=1");
        // A plain Activity is enough for the cookie dialog; no container page is needed.
        DebugCookieDialog dialog = new DebugCookieDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        dialog.setUrl(pageUrl).show();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup list = dialog.findViewById(ResourceIds.list_cookie);
        assertEquals("a=1", ((TextView) list.getChildAt(0).findViewById(ResourceIds.txt_cookie)).getText().toString());
    }
}
