/*
 * Link movement method for text views that routes URL span taps into the app's own web page. On
 * touch down over a clickable span it selects the span's text. On touch up it either wraps the URL
 * into the web provider's scheme and starts a VIEW intent restricted to this package, or calls the
 * span's own onClick for spans that are not URL spans. Down or up touches off any span clear the
 * selection and fall through to the base class.
 */
package com.meituan.passport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.passport.plugins.PluginManager;

public final class UrlLinkMovementMethod extends LinkMovementMethod {
    /**
     * One shared instance is created on the first getInstance call and reused for every text view.
     */
    public static UrlLinkMovementMethod instance;

    public static UrlLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new UrlLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        Uri.Builder buildUpon;
        int action = motionEvent.getAction();
        if (action == 1 || action == 0) {
            // Converts the touch point to layout coordinates by subtracting the padding and then
            // adding the scroll; for example, a tap at x 120 with left padding 20 and scroll 0
            // lands at layout x 100.
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Only spans that cover the exact character offset are found, and the first one wins
            // when several overlap.
            ClickableSpan[] clickableSpanArr = spannable.getSpans(offset, offset, ClickableSpan.class);
            if (clickableSpanArr.length != 0) {
                if (action == 1) {
                    ClickableSpan clickableSpan = clickableSpanArr[0];
                    if (clickableSpan instanceof URLSpan) {
                        String url = ((URLSpan) clickableSpan).getURL();
                        Uri.Builder buildUpon2 = Uri.parse(PluginManager.getInstance().getWebProvider().getScheme()).buildUpon();
                        // A plain web URL is decoded and passed whole as the url parameter;
                        // otherwise only the text after the first url= marker is used, and with no
                        // marker the scheme goes out without a url parameter.
                        if (url.startsWith("http") || url.startsWith("https")) {
                            buildUpon = buildUpon2.appendQueryParameter("url", Uri.decode(url));
                        } else {
                            String[] split = url.split("url=", 2);
                            if (split == null || split.length <= 1) {
                                buildUpon = buildUpon2;
                            } else {
                                buildUpon = buildUpon2.appendQueryParameter("url", Uri.decode(split[1]));
                            }
                        }
                        Uri build = buildUpon.build();
                        Context context = textView.getContext();
                        if (context != null) {
                            Intent intent = new Intent("android.intent.action.VIEW", build);
                            intent.setPackage(context.getPackageName());
                            intent.putExtra("com.android.browser.application_id", context.getPackageName());
                            try {
                                // A failed start, such as no matching activity, is caught, so the
                                // touch is still reported as handled.
                                context.startActivity(intent);
                            } catch (Exception e) {

                                intent.toString();
                            }
                        }
                    } else {
                        clickableSpan.onClick(textView);
                    }
                } else if (action == 0) {
                    ClickableSpan clickableSpan2 = clickableSpanArr[0];
                    Selection.setSelection(spannable, spannable.getSpanStart(clickableSpan2), spannable.getSpanEnd(clickableSpan2));
                }
                return true;
            }
            Selection.removeSelection(spannable);
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
