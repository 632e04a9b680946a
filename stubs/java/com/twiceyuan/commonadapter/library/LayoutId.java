/* Stand-in for the twiceyuan CommonAdapter library (not served): only the members the app calls, doing the real work. */
package com.twiceyuan.commonadapter.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The item layout of a CommonHolder class; read at runtime by CommonAdapter. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutId {
    int value();
}
