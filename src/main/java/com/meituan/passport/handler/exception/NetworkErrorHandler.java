/*
 * Turns a network-level throwable into a user-facing tip. It reports the throwable's message and
 * class name to the sniffer reporter, then picks a tip from the HTTP code or the root cause. The
 * tip is wrapped in an ApiException and offered to the ApiErrorHandler, and shown unless that
 * handler returns false. It returns null once a tip is chosen, and returns the throwable unchanged
 * when there is no context or no throwable.
 */
package com.meituan.passport.handler.exception;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.M;

import com.meituan.android.common.sniffer.ReporterProxy;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.gn.android.intermedia.R;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkErrorHandler extends BaseErrorHandler {

    public NetworkErrorHandler(Fragment host, ApiErrorHandler handler) {
        super(host, handler);
    }

    public NetworkErrorHandler(M host, ApiErrorHandler handler) {
        super(host, handler);
    }

    @Override
    public final Throwable handleThrowable(Throwable throwable) {
        Context context = getContext();
        if (context == null || throwable == null) {
            return throwable;
        }
        logError(NetworkErrorHandler.class, throwable);

        // 上报未知异常
        ExceptionMonitor monitor = ExceptionMonitor.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("message", throwable.getMessage());
        map.put("type", throwable.getClass().getSimpleName());
        String business = ExceptionMonitor.getBusiness();
        // The report goes out only when a reporter delegate is installed, tagged with the
        // monitor's business name.
        if (ReporterProxy.delegate != null) {
            ReporterProxy.delegate.report(business, "passport_exception", "unknown_exception", "", "", map);
        }
        if (((AtomicReference) monitor.reference).get() != null) {
            throw new ClassCastException();
        }

        String tips;

        // HTTP code 10 selects the traffic-limit tip, and every other error is judged by its
        // innermost cause.
        if (throwable instanceof HttpException && ((HttpException) throwable).code == 10) {
            tips = context.getString(R.string.passport_login_tips_traffic_limit);
        } else {
            Throwable _throwable = throwable;
            // An IOException wrapping a CertificateExpiredException ends at the certificate error
            // and yields the clock-error tip. Any other root cause yields the IO error tip.
            while (_throwable.getCause() != null) {
                _throwable = _throwable.getCause();
            }
            tips = context.getString(_throwable instanceof CertificateNotYetValidException || _throwable instanceof CertificateExpiredException ? R.string.passport_login_tips_system_clock_error : R.string.passport_tips_io_error);
        }
        // With no handler the tip is shown directly; otherwise it is shown only if handleApiError
        // returns true for the wrapped exception, which carries code 0 and the original throwable.
        if (handler == null || handler.handleApiError(new ApiException(tips, throwable, 0, ""), false)) {
            showError(tips);
        }

        return null;
    }

}
