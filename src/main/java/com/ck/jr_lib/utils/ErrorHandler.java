/*
 * Pairs a throwable class with an action and runs the action only for throwables that are
 * instances of that class.
 */
package com.ck.jr_lib.utils;

public class ErrorHandler<Error extends Throwable> {

    private Class<Error> mClass;
    private ErrorAction<Error> mHandler;

    private ErrorHandler(Class<Error> clazz, ErrorAction<Error> handler) {
        this.mClass = clazz;
        this.mHandler = handler;
    }

    public static <T extends Throwable> ErrorHandler<T> create(Class<T> clazz, ErrorAction<T> handler) {
        return new ErrorHandler<>(clazz, handler);
    }

    @SuppressWarnings("unchecked")
    public boolean handle(Throwable throwable) {
        // isInstance also matches subclasses, so a handler for IOException also takes a
        // FileNotFoundException; a null throwable never matches.
        if (mClass.isInstance(throwable)) {
            mHandler.handle((Error) throwable);
            return true;
        }
        return false;
    }

    public Class<Error> getErrorClass() {
        return mClass;
    }

}
