package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * Reply of a model-room (design) detail.
 */
public class SourceDetailsBean implements Serializable {
}
