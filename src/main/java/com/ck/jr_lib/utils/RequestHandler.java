/*
 * Routes a throwable to the first registered ErrorHandler whose class it matches and reports
 * whether any handler matched. Six default handlers cover network, IO, null pointer, server
 * message, data format and illegal argument errors. Callers may pass extra handlers, and each one
 * overrides the default for the same class. The boolean result tells callers whether the throwable
 * is of a known kind.
 */
package com.ck.jr_lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.HttpException;
import com.ck.jr_lib.dao.CoreManage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;

public class RequestHandler {

    private static final String TAG = "RequestHandler";

    private static Context getContext() {
        return CoreManage.getContext();
    }

    private static ErrorHandler<IOException> ioHandler = ErrorHandler.create(IOException.class, throwable -> {
    });

    private static ErrorHandler<HttpException> networkHandler = ErrorHandler.create(HttpException.class, throwable -> {
    });

    private static ErrorHandler<NullPointerException> nullPointerHandler = ErrorHandler.create(NullPointerException.class, throwable -> {

    });

    private static ErrorHandler<ServerMessageException> serverMessageHandler = ErrorHandler.create(ServerMessageException.class, throwable -> {
        if (TextUtils.isEmpty(throwable.message)) {
        }
    });

    private static ErrorHandler<DataFormatException> dataErrorHandler = ErrorHandler.create(DataFormatException.class, throwable -> {
    });

    private static ErrorHandler<IllegalArgumentException> dataParseErrorHandler = ErrorHandler.create(IllegalArgumentException.class, throwable -> {
    });

    /**
     * Keyed by class so that a custom handler for the same class replaces the default in the copy
     * that the varargs overload makes.
     */
    private static Map<Class<? extends Throwable>, ErrorHandler> mDefaultHandlers = new HashMap<Class<? extends Throwable>, ErrorHandler>() {{
        put(HttpException.class, networkHandler);
        put(NullPointerException.class, nullPointerHandler);
        put(IOException.class, ioHandler);
        put(ServerMessageException.class, serverMessageHandler);
        put(DataFormatException.class, dataErrorHandler);
        put(IllegalArgumentException.class, dataParseErrorHandler);
    }};

    /**
     * for default
     *
     * @param throwable
     */
    public static boolean handleError(Throwable throwable) {
        return realHandlerError(throwable, mDefaultHandlers);
    }

    /**
     * custom
     *
     * @param throwable
     * @param handlers
     */
    public static boolean handleError(Throwable throwable, ErrorHandler... handlers) {
        // Works on a copy, so custom handlers never change the shared defaults used by later
        // calls.
        Map<Class<? extends Throwable>, ErrorHandler> handlerMap = new HashMap<>(mDefaultHandlers);
        for (ErrorHandler handler : handlers) {
            // A later handler for the same class replaces an earlier one, so only the last one
            // passed for a class counts.
            handlerMap.put(handler.getErrorClass(), handler);
        }
        return realHandlerError(throwable, handlerMap);
    }

    private static boolean realHandlerError(Throwable throwable, Map<Class<? extends Throwable>, ErrorHandler> handlerMap) {
        // HashMap iteration order is unspecified, so when a throwable matches two registered
        // classes, such as a subclass and its parent, the handler that runs is not fixed. Only one
        // handler ever runs, because the loop stops at the first match.
        for (ErrorHandler handler : handlerMap.values()) {
            if (handler.handle(throwable)) {
                return true;
            }
        }
        return false;
    }

}
