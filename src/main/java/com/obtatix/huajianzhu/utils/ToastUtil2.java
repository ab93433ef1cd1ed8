package com.obtatix.huajianzhu.utils;

/**
 * Only declared as a field type (VideoDetailsAdapter); ToastUtil does the toasts.
 */
public class ToastUtil2 {
}
