/* Stand-in for the twiceyuan CommonAdapter library (not served): only the members the app calls, doing the real work. */
package com.twiceyuan.commonadapter.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A CommonHolder field filled with findViewById(value) after the item layout is inflated. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {
    int value();
}
