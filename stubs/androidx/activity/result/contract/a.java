package androidx.activity.result.contract;

import com.meituan.crashreporter.container.StackEntry;

import java.util.LinkedList;

/**
 * Stand-in for the short-named androidx.activity class the code builds with kind 5 as a page
 * stack: b_3 holds the StackEntry records, newest first; and built with an upload's holder and
 * its UploadCallback (kind 7) as the retrofit callback of MssUploader's upload, which tells the
 * UploadCallback of a 2xx answer or of a failure; as a font request's callback it keeps the
 * typeface retrieved, or the failure code, in b_3. Only the members the callers use.
 */
public final class a implements com.sankuai.meituan.retrofit2.Callback<Void> {

    public final int kind;
    public Object b_3;
    public Object c;

    public a(int kind) {
        this.kind = kind;
    }

    public a(Object holder, com.meituan.shadowsong.mss.UploadCallback uploadCallback) {
        this.kind = 7;
        this.b_3 = holder;
        this.c = uploadCallback;
    }

    @Override
    public void onResponse(com.sankuai.meituan.retrofit2.Call<Void> call, com.sankuai.meituan.retrofit2.Response<Void> response) {
        if (response.code() >= 200 && response.code() < 300) {
            ((com.meituan.shadowsong.mss.UploadCallback) c).onSuccess();
        } else {
            ((com.meituan.shadowsong.mss.UploadCallback) c).onFailure();
        }
    }

    @Override
    public void onFailure(com.sankuai.meituan.retrofit2.Call<Void> call, Throwable t) {
        ((com.meituan.shadowsong.mss.UploadCallback) c).onFailure();
    }

    /** Drops the newest record, if any. */
    public synchronized void pop() {
        LinkedList<?> entries = (LinkedList<?>) b_3;
        if (entries != null && !entries.isEmpty()) {
            entries.removeFirst();
        }
    }

    /** The records, newest first, one a line as "time label message". */
    public synchronized String h() {
        StringBuilder sb = new StringBuilder();
        if (b_3 != null) {
            for (Object o : (LinkedList<?>) b_3) {
                StackEntry entry = (StackEntry) o;
                sb.append(entry.timestamp).append(' ').append(entry.label).append(' ').append(entry.message).append('\n');
            }
        }
        return sb.toString();
    }

    /** As a font request's callback: keeps the retrieved typeface. */
    public void onTypefaceRetrieved(Object typeface) {
        b_3 = typeface;
    }

    /** As a font request's callback: keeps the failure code. */
    public void onTypefaceRequestFailed(int reason) {
        b_3 = reason;
    }
}
