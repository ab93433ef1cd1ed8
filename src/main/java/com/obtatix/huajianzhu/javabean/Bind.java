/*
 * Annotation for fields that carries a single int and is kept at runtime, so reflection can read
 * it.
 */
package com.obtatix.huajianzhu.javabean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bind {
    // Required element with no default, so every use must give a number, as in @Bind(5).
    public int value();
}
