package com.meituan.android.cipstorage;

/**
 * Receives key changes for a namespace; called on the main thread.
 */
public interface ChangeListener {
    /**
     * 指定业务线下的 key 发生变化时的回调
     *
     * @param manager 业务线名称
     * @param key 发生变化的 key
     */
    void onChanged(String manager, String key);
}
