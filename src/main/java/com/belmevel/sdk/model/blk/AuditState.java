package com.belmevel.sdk.model.blk;

import java.io.Serializable;

/**
 * Audit state of a bound house.
 */
public class AuditState implements Serializable {
}
