package com.obtatix.huajianzhu.javabean;

/**
 * The reply of addCollect and deleteCollect: isCollection is true when the operation was done.
 */
public class AddCollectionEntity {
    public ResultDTO result;

    public static class ResultDTO {
        public boolean isCollection;
    }
}
