package com.belmevel.sdk.model.blk;

/**
 * A message of the community.
 */
public class MessageInfo {
}
