package com.meituan.android.downloadmanager;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.meituan.android.downloadmanager.model.DownloadException;
import com.meituan.android.downloadmanager.model.Request;
import com.sankuai.meituan.retrofit2.Call;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download on the service's pool: it fetches the request's url into filePath (through a
 * ".part" file), telling the clients registered under the request key of the start, progress and
 * the finished file, or of the failure, and keeping the request's state and notification current.
 * A cancel stops it between two reads; call is the request's retrofit call when one carries it.
 */
public class DownloadTask implements Runnable {
    public Request request;
    public MultiDownloadService service;
    public Context context;
    public String filePath;
    public volatile boolean canceled;
    public Gson gson;
    public Call call;

    @Override
    public void run() {
        final Request request = this.request;
        File target = new File(filePath);
        // Bytes go to a ".part" file first; filePath is replaced only after the body has been read
        // in full.
        File part = new File(filePath + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            int status = connection.getResponseCode();
            // Any status outside 200–299 fails before clients hear a start.
            if (status / 100 != 2) {
                fail(new DownloadException(status, "HTTP " + status));
                return;
            }
            // This is -1 when the server sends no length.
            final long total = connection.getContentLengthLong();
            request.state = 3;
            service.notifyCallbacks(request.requestKey, callback -> callback.onLoadStart(total));
            File dir = target.getParentFile();
            // If the directory cannot be made, opening the part file throws and the task fails
            // through the catch below.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long loaded = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read, so a cancel stops the task within one 8 KB buffer.
                    // The finally block then deletes the part file.
                    if (canceled) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    loaded += read;
                    final long done = loaded;
                    // Example: 4,096 of 16,384 bytes gives 25. The notification and callbacks fire
                    // only when the whole percent changes.
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        service.updateNotification(request, percent >= 0 ? percent + "%" : null);
                        service.notifyCallbacks(request.requestKey, callback -> callback.onLoadProgress(done, total));
                    }
                }
            }
            // A cancel that lands during the last read must not publish the file.
            if (canceled) {
                return;
            }
            // renameTo may fail onto an existing file, so any old copy is removed first.
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                fail(new DownloadException(-1, "cannot move the download to " + filePath));
                return;
            }
            request.state = 5;
            service.updateNotification(request, null);
            // The task leaves the service's task map before clients are told of completion.
            service.tasks.remove(request.taskId);
            service.notifyCallbacks(request.requestKey, callback -> callback.onLoadComplete(filePath));
        } catch (Exception e) {
            // Exceptions after a cancel are not reported as failures. String.valueOf turns a null
            // message into the text "null".
            if (!canceled) {
                fail(new DownloadException(-1, String.valueOf(e.getMessage())));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // The part file is deleted only on cancel; after a failure it is left on disk.
            if (canceled) {
                part.delete();
            }
        }
    }

    private void fail(final DownloadException e) {
        request.state = 6;
        service.updateNotification(request, null);
        service.tasks.remove(request.taskId);
        service.notifyCallbacks(request.requestKey, callback -> callback.onLoadFailure(e));
    }
}
