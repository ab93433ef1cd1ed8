package com.obtatix.huajianzhu.ui.activity;

/**
 * Evaluates the design of an order (extras "uid" and "orderCode"); the order is then marked as
 * evaluated. The same form as CommentActivity.
 */
public class CommentActivity1 extends CommentActivity {
}
