package com.belmevel.gscalllib.open;

/**
 * 呼叫过程中视频刷选模式
 *
 */

public enum CameraType {
    /**本地摄像头刷新*/
    LOCALCAMERA,
    /**远程摄像头刷新*/
    REMOTECAMERA,
    /**全部摄像头刷新*/
    ALL,
    /**背景画面刷新*/
    BACKGROUNDCAMERA

}
