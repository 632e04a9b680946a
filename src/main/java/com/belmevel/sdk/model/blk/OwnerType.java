package com.belmevel.sdk.model.blk;

import java.io.Serializable;

/**
 * Owner type of a bound house.
 */
public class OwnerType implements Serializable {
}
