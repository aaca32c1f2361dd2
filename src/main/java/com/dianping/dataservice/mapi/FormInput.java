package com.dianping.dataservice.mapi;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A form body from alternating names and values ("a", "1", "b", "2" reads as "a=1&b=2"), each
 * piece URL-encoded in UTF-8; a name without a value gets an empty one.
 */
public class FormInput extends ByteArrayInputStream {
    public FormInput(String... pairs) {
        super(encode(pairs));
    }

    private static byte[] encode(String[] pairs) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                if (i > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=');
                // An odd count leaves the last name with an empty value, so ("a") gives "a=".
                form.append(i + 1 < pairs.length ? URLEncoder.encode(pairs[i + 1], "UTF-8") : "");
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
        // URL-encoded text is pure ASCII, so the default charset yields the same bytes.
        return form.toString().getBytes();
    }
}
