package com.belmevel.sdk.model.blk;

/**
 * The number of notices of one type.
 */
public class NoticeCount {
}
