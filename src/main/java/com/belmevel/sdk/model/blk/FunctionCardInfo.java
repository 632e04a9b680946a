package com.belmevel.sdk.model.blk;

/**
 * A function card of a zone.
 */
public class FunctionCardInfo {
}
