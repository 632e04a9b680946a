package com.belmevel.gscalllib.open;

/**
 * ucs登录返回状态
 *
 */
public interface GSCallLoginListener {
    /** 连接验证成功 */
     void successful();

    /** 连接验证失败 */
     void failed();
}
