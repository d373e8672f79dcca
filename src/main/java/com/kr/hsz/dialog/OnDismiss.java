/*
 * Single-method callback whose implementers receive an untyped object and must cast it themselves.
 */
package com.kr.hsz.dialog;

/**
 * 弹窗关闭回调
 */
public interface OnDismiss {
    void dismissCallBack(Object backObject);
}
