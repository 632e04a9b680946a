/*
 * A MessageResult response whose data field holds a list of MemberAct.
 */
package com.belmevel.sdk.service;

import com.belmevel.sdk.model.MemberAct;

import java.util.List;

public class MemberActResponse extends MessageResult{

    public List<MemberAct> data;

}
