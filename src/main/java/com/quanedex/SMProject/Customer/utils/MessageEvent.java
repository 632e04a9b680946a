package com.quanedex.SMProject.Customer.utils;

/**
 * EventBus 消息
 * megType says what happened: 1 visitor invited, 2 invoice title saved, 3 invoice chosen (the
 * bean is in msgWhat), 4 community changed.
 */
public class MessageEvent {
    public int megType;
    public Object msgWhat;

    public MessageEvent(int megType) {
        this.megType = megType;
    }
}
