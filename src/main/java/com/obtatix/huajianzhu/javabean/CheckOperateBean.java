/*
 * An empty class with no fields or methods, so Gson has nothing to fill in it.
 */
package com.obtatix.huajianzhu.javabean;

public class CheckOperateBean {

}
