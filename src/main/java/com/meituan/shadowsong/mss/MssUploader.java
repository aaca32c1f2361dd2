/*
 * Uploads a local file by HTTP PUT to a /simple-perf/ path named after the file. One Retrofit
 * client, built in the constructor with S3AuthInterceptor, carries every request. upload hashes
 * the file with MD5 for the Content-MD5 header, builds the PUT through IMssService and enqueues it
 * without waiting for the response.
 */
package com.meituan.shadowsong.mss;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.locate.provider.Callback;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBodies;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class MssUploader {

    /**
     * Shared by all uploads; its base URL and interceptor are fixed at construction.
     */
    public final Retrofit retrofit;

    public MssUploader(){
        S3AuthInterceptor authInterceptor = new S3AuthInterceptor();

        // 创建基于 URLConnection 的 CallFactory 实例
        UrlConnectionCallFactory callFactory =
                UrlConnectionCallFactory.create(60000,60000);

        // The base URL comes from the mss.server system property and is read once here. upload
        // reads the property again, so changing it later changes the PUT URL but not this base.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("mss.server", "https://s3.example"))
                .addInterceptor(authInterceptor)
                .callFactory(callFactory)
                .build();

    }

    /**
     *
     * @param file file to upload
     * @param uploadCallback notified of the upload result
     */
    public final void upload(File file, UploadCallback uploadCallback) {
        // A null or missing file ends the call silently, and the callback is never used.
        if (file == null || !file.exists()) {
            return;
        }
        final String fileName = file.getName();
        final String filePath = file.getAbsolutePath();

        Callback callback = new Callback(7, false);
        callback.fileName = fileName;
        callback.uploadCallback = uploadCallback;

        // The content type is guessed from the file name's extension; when there is no guess,
        // application/x-www-form-urlencoded is sent instead.
        RequestBody requestBody = RequestBodies.create(
                new File(filePath),
                TextUtils.isEmpty(URLConnection.getFileNameMap().getContentTypeFor(filePath))? "application/x-www-form-urlencoded" :URLConnection.getFileNameMap().getContentTypeFor(filePath));

        Map<String, String> headers = new HashMap<>();
        byte[] shaBytes=null;
        File f = new File(filePath);
        if (f.isFile() && f.exists()) {
            long start = System.currentTimeMillis();
            FileInputStream fis = null;
            byte[] buffer = new byte[8192];
            try {
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");
                fis = new FileInputStream(f);
                int len = 0;
                // Reads the file in 8192-byte chunks so it is never held whole in memory for
                // hashing.
                while (-1 != (len = fis.read(buffer))) {
                    messagedigest.update(buffer, 0, len);
                }
                shaBytes=  messagedigest.digest();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // NO_WRAP keeps the Base64 text on one line, as a header value needs. If hashing failed,
        // the header value is null.
        headers.put("Content-MD5", shaBytes == null ? null : Base64. encodeToString(shaBytes, Base64.NO_WRAP));
        Call<Void> call = retrofit
                .create(IMssService.class)
                .putObject(
                        System.getProperty("mss.server", "https://s3.example") + "/simple-perf/" + (String) callback.fileName,
                        requestBody,
                        headers
                );
        call.enqueue(new androidx.activity.result.contract.a(callback, (UploadCallback) callback.uploadCallback));
    }

}
