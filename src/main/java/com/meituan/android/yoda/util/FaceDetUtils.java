package com.meituan.android.yoda.util;

import com.meituan.android.yoda.bean.AESKeys;
import com.meituan.android.yoda.bean.UploadInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/**
 * Uploads a face image as a multipart form post: the given form fields, then the image under
 * "file" with its file name.
 */
public final class FaceDetUtils {
    /**
     * The boundary must not occur inside any field value or the image bytes, or the body would be
     * split there.
     */
    private static final String BOUNDARY = "----YodaFaceImageBoundary";

    private FaceDetUtils() {
    }

    /** Posts the image file; returns the HTTP status. */
    public static int post(Object url, Map<String, String> headers, Map params, String fileName, File file,
            UploadInfo uploadInfo) throws IOException {
        // The whole file is read into memory before the post.
        return upload(String.valueOf(url), headers, params, fileName, Files.readAllBytes(file.toPath()));
    }

    /** Posts the image bytes; true when the server answers 2xx. */
    public static boolean post(String url, Map<String, String> headers, Map params, String fileName, byte[] data,
            AESKeys aesKeys) throws IOException {
        int status = upload(url, headers, params, fileName, data);
        // Only 200 to 299 gives true. Redirect and error codes give false.
        return status >= 200 && status < 300;
    }

    private static int upload(String url, Map<String, String> headers, Map params, String fileName, byte[] data)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // Set before the caller's headers, so a Content-Type among them replaces this one and
            // drops the boundary.
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Body: one part per form field, then the file part, then the closing "--" + BOUNDARY
            // + "--". Each part header ends with CRLF CRLF before its content.
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                if (params != null) {
                    for (Object entry : params.entrySet()) {
                        Map.Entry field = (Map.Entry) entry;
                        // writeBytes keeps only the low byte of each char, so field names and the
                        // file name must be ASCII. Field values go through UTF-8 instead.
                        out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
                                + field.getKey() + "\"\r\n\r\n");
                        out.write(String.valueOf(field.getValue()).getBytes("UTF-8"));
                        out.writeBytes("\r\n");
                    }
                }
                out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                out.write(data);
                out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
            }
            // Read after the stream is closed, once the whole body has been written.
            return connection.getResponseCode();
        } finally {
            // Runs even when writing the body or reading the status throws.
            connection.disconnect();
        }
    }
}
