/*
 * Handles back navigation and launches verification pages for a hosting FragmentActivity held
 * weakly. On back, a showing dialog is closed first. Otherwise the shared cached-fragment stack is
 * popped, but only when its top entry's type is a bridge type, and the entry beneath is shown. To
 * launch a page, an error type is mapped to a VerifyAction and run with the stored page tag,
 * flags, listener, sender and config.
 */
package com.meituan.android.yoda.widget.tool;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.wifi.ServerUrls;
import com.meituan.android.yoda.action.VerifyAction;
import com.meituan.android.yoda.activity.ConfirmVerifyListener;
import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyInfoList;
import com.meituan.android.yoda.data.VerifyTypes;
import com.meituan.android.yoda.util.CachedFragment;
import com.meituan.android.yoda.util.FragmentStack;
import com.xiaomi.push.m1;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public final class YodaFragmentNavigator {
  public DialogManager dialogManager;
  public WeakReference activityRef;
  public VerifyData verifyData;
  public String pageTag;
  public int actionType;
  public int businessId;
  public int flags;
  public ConfirmVerifyListener activityHelper;
  public m1 pushSender;
  public VerifyConfig verifyConfig;

  /**
   * Returns true only when the back press was consumed, either by closing a dialog or by switching
   * fragments.
   */
  public final boolean handleBackPressed() {

    DialogManager dm = this.dialogManager;
    if (dm != null && dm.dismissIfShowing()) {
      return true;
    }

    // A null reference or a collected activity leaves ctx null, and the availability check then
    // decides.
    FragmentActivity ctx =
        this.activityRef == null
            ? null
            : (FragmentActivity) this.activityRef.get();
    if (ServerUrls.isUnavailable(ctx)) {
      return false;
    }
    LinkedList<CachedFragment> cached = FragmentStack.cachedFragments;
    org.slf4j.helpers.h.v("FragmentManager", "backPressed start, cachedFragments = " + cached);
    // With zero or one cached entry there is no earlier page, so the press is left to the caller.
    if (ServerUrls.isUnavailable(ctx) || cached.size() <= 1) {
      return false;
    }
    // The top entry's type is compared against each key of VerifyTypes.bridgeTypes; the first
    // matching key handles the press and returns.
    int lastType = cached.getLast().type;
    // The entry set iterator also serves as the current map entry
    Iterator iterator = ((androidx.collection.a) VerifyTypes.bridgeTypes.entrySet()).iterator();
    while (true) {
      androidx.collection.d entry = (androidx.collection.d) iterator;
      if (!entry.hasNext()) {
        break;
      }
      entry.next();
      if (((Integer) entry.getKey()).intValue() == lastType) {
        try {
          // An exception here is ignored, and the pop still goes ahead.
          ctx.getSupportFragmentManager().C();
        } catch (Exception ignore) {
        }
        androidx.fragment.app.a transaction;
        // Web page entries get a transaction from FragmentStack, or a new one when that returns
        // null; this branch leaves the cached list unchanged.
        if ("YodaKNBFragment_web".equals(cached.getLast().tag)) {
          transaction = FragmentStack.buildWebTransaction(ctx, true);
          if (transaction == null) {
            FragmentManager fm = ctx.getSupportFragmentManager();
            transaction = unnamed.FragmentTransactions.newTransaction(fm, fm);
          }
        } else {
          // The top fragment is looked up before its entry is removed. The entry is removed even
          // when the lookup fails, so a false return still shortens the cache.
          Fragment fragment =
              ctx
                  .getSupportFragmentManager()
                  .E(cached.getLast().tag);
          cached.remove(cached.getLast());
          if (fragment == null) {
            return false;
          }

          FragmentManager fm = ctx.getSupportFragmentManager();
          transaction = new androidx.fragment.app.a(fm);
          transaction.k(fragment);
        }
        // After the removal above, the new last entry names the fragment to show; if the fragment
        // manager lacks it, false is returned with the cache already changed.
        Fragment showedFragment =
            ctx
                .getSupportFragmentManager()
                .E(cached.getLast().tag);
        if (showedFragment == null) {
          org.slf4j.helpers.h.v(
              "FragmentManager", "backPressedWithNoType, showedFragment is not in FragmentManager.");
          return false;
        }
        transaction.n(showedFragment);
        transaction.f = 4099;
        transaction.i(true, true);
        org.slf4j.helpers.h.v("FragmentManager", "backPressed end, cachedFragments = " + cached);
        return true;
      }
    }

    // Reached only when the top type matches no bridge type key.
    org.slf4j.helpers.h.v("FragmentManager", "backPressed start, isBridgeType = false, " + cached);
    return false;
  }

  /**
   * Maps errorType to a verify action and runs it on the held activity; the launch is logged first
   * with pageTag2.
   */
  public final void launchPage(int errorType, String pageTag2) {
    try {

      _COROUTINE.a.O(errorType, "yoda_page_launch", pageTag2);
      FragmentActivity ctx =
          this.activityRef != null
              ? (FragmentActivity) this.activityRef.get()
              : null;
      if (ServerUrls.isUnavailable(ctx)) {
        return;
      }

      VerifyData vd = this.verifyData;
      String pageTag = this.pageTag;
      VerifyAction action = null;
      if (vd != null) {
        VerifyInfoList vil = vd.infoList;
        if (vil != null) {
          // Codes listed in the info list open the web page type 9999 unless P.z applies
          action = vil.codeGroups
                        .stream()
                        .anyMatch(
                            errorCodes ->
                                errorCodes.stream().anyMatch(code -> code == errorType))
                    && !P.z(errorType)
                ? io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.p(
                    9999,
                    KiteflyUtils.buildYodaWebBundle(pageTag, this.businessId, errorType, true))
                : io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.p(
                    errorType,
                    errorType == 143 || errorType == 144 || errorType == 145 || errorType == 146
                        ? KiteflyUtils.buildYodaWebBundle(pageTag, this.businessId, errorType, false)
                        : null);
        }
      }
      // Action stays null when verifyData or its info list is missing, and nothing launches. A
      // code found in a group (and not matched by P.z) gives type 9999 with the web flag true.
      // Otherwise the type is errorType itself, with a web bundle only for 143 to 146.
      if (action != null) {
        // The launched action's type is stored before verify runs.
        this.actionType = action.getType();
        // A null or empty pageTag2 falls back to the stored page tag.
        action.verify(
            TextUtils.isEmpty(pageTag2) ? pageTag : pageTag2,
            ctx,
            this.flags,
            this.activityHelper,
            this.pushSender,
            this.verifyConfig);
      }
    } catch (Exception e) {

      // Any failure is only printed, so callers never learn that the launch did not happen.
      e.printStackTrace();
    }
  }
}
