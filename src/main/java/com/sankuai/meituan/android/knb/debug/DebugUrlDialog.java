/*
 * Shows a page URL and, when the check entry is tapped, opens an external URL-validator page with
 * that URL as a query parameter. setUrl must be called before show, because both onCreate and the
 * click handler read mUrl.
 */
package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

import java.net.URLEncoder;

public class DebugUrlDialog extends DebugBaseDialog {

    private static final String VALIDATE_URL = "https://m.urltools.example/proxy/cases/url-validator/index.html?url=";

    private String mUrl;

    public DebugUrlDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.knb_view_debug_url_dialog);
        TextView urlTxt = (TextView) findViewById(ResourceIds.txt_url);
        urlTxt.setText(mUrl);

        TextView doctorTxt = (TextView) findViewById(ResourceIds.txt_doctor);
        doctorTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URLEncoder.encode escapes characters such as & and ? so the whole page URL
                // arrives as a single parameter value; this one-argument form uses the platform
                // default charset.
                Uri uri = Uri.parse(VALIDATE_URL + URLEncoder.encode(mUrl));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        });
    }

    public DebugUrlDialog setUrl(final String url) {
        this.mUrl = url;
        return this;
    }

}
