package com.meituan.android.clipboard;

/** 剪切板操作回调 */
public interface ClipboardCallback {

  /**
   * 剪切板操作回调
   *
   * @param code code码
   * @param exception 异常信息，如果发生异常
   */
  void onFail(int code, Exception exception);
}
