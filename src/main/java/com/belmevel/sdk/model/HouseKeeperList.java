package com.belmevel.sdk.model;

import com.belmevel.sdk.service.MessageResult;
import java.util.List;

/**
 * The butlers that can be called.
 */
public class HouseKeeperList extends MessageResult {

    public List<Housekeeper> data;
}
