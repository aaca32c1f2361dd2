package com.dianping.sdk.pike;

/**
 * Callbacks a component receives when it is started and stopped.
 */
public interface PikeLifecycle {
    void onStart(); // 组件启动回调

    void onStop(); // 组件停止回调

    /** The tunnel it is registered with became encrypted (BaseTunnel.updateSecureState). */
    void onEncrypted();

    /** The tunnel it is registered with lost its encryption. */
    void onEncryptionLost();
}
