package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A comment of a video as VideoDetailsAdapter keeps them; the adapter reads no member.
 */
public class VideoCommentDetailBean implements Serializable {
}
