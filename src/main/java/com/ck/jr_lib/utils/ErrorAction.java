/*
 * Single action that is run on a caught throwable of the bound type.
 */
package com.ck.jr_lib.utils;

public interface ErrorAction<Error extends Throwable> {

    void handle(Error e);
}
