package com.norrerel.cocolife.callback;

import android.net.Uri;

import java.util.List;

/**
 * 选择相册图片/拍照回调函数
 */
public interface SelectAttachmentListener {

    /**
     * 选择/拍照成功回调
     *
     * @param uris 选择/拍照的原始图片uri（Uri形式）
     */
    void onSuccess(List<Uri> uris);
    /**
     * 选择/拍照失败回调
     */
    void onFailed(Exception throwable);
}
