/*
 * Declares MychangeBean, an empty class with no fields, methods or Serializable marker.
 */
package com.obtatix.huajianzhu.javabean;

public class MychangeBean {
}
