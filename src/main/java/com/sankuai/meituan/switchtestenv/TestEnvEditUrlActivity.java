package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * 编辑功能入口界面
 *
 */
public class TestEnvEditUrlActivity extends Activity {

  /**
   * 编辑功能入口界面有按钮返回的事件监听回调函数
   */
  @Override
  public final void onBackPressed() {
    // The edited text is returned as the "newurl" extra, even if unchanged.
    // Opened without a url, the screen has no edit view and no "newurl" goes back, so the caller
    // keeps its url.
    EditText edit = findViewById(ResourceIds.editurl);
    Intent intent = new Intent();
    if (edit != null) {
      intent.putExtra("newurl", edit.getText().toString());
    }
    // Result code 0 is the value the caller receives along with the new URL.
    setResult(0, intent);
    super.onBackPressed();
  }

  /**
   * 编辑功能入口界面的生命周期函数
   *
   * @param savedInstanceState 使用Bundle传值
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    String urlValue = bundle.getString("url");
    // With no "url" extra, no layout is set, so the screen stays empty.
    if (urlValue == null) {
      return;
    }
    setContentView(LayoutRes.dev_onekeyswitch_edit_url_layout);
    EditText urlEdit = findViewById(ResourceIds.editurl);
    urlEdit.setText(urlValue);
    // Puts the cursor at the end so typing appends to the existing URL.
    urlEdit.setSelection(urlValue.length());
  }
}
