/*
 * An HttpException carrying a description string, set by the constructor and read back by
 * getDescription.
 */
package com.belmevel.sdk.service;

import com.litesuits.http.exception.HttpException;

public class GSException extends HttpException {

    protected String description = "";

    public GSException(String description) {
        super();
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
