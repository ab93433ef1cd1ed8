package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A listing's rooms; only its row type is made by the callers.
 */
public class SourceRoomListBean implements Serializable {

    public static class sourceRoomListDTO implements Serializable {
    }
}
