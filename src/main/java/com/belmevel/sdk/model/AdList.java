/*
 * Wraps a list of Ad items together with the code and message inherited from MessageResult.
 */
package com.belmevel.sdk.model;

import com.belmevel.sdk.service.MessageResult;

import java.util.List;

public class AdList extends MessageResult {

    public List<Ad> data;

}
