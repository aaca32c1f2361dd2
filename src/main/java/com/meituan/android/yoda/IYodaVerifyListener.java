package com.meituan.android.yoda;

import androidx.annotation.Keep;

import com.meituan.android.yoda.model.YodaModel;
import com.meituan.android.yoda.retrofit.Error;

/**
 * 风控监听
 */
@Keep
public interface IYodaVerifyListener {

    /**
     * 验证成功回调
     *
     * @param requestCode 验证请求唯一编码
     * @param response    验证返回的response
     */
    void onSuccess(String requestCode, String response);

    /**
     * 验证失败回调
     *
     * @param requestCode 验证请求唯一编码
     * @param error       错误
     */
    void onError(String requestCode, Error error);

    /**
     * 取消回调
     *
     * @param requestCode 验证请求唯一编码
     */
    void onCancel(String requestCode);

    /**
     * 活体验证终态回调
     *
     * @param requestCode 验证请求唯一编码
     * @param error       错误
     * @param yodaModel   人脸终态信息
     * @param videoPath   视频路径
     */
    void onFaceVerifyTerminal(String requestCode, Error error, YodaModel[] yodaModel, String videoPath);

}
