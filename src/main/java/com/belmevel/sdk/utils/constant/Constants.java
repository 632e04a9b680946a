/*
 * Holds shared keys and codes: string keys for a web page title and url, a repair number, its
 * progress and state, and a photo limit, plus the int codes 0 for public and 1 for private repair.
 */
package com.belmevel.sdk.utils.constant;

/**
 * 常量定义类
 */
public class Constants {

    /** web页title */
    public static final String WEBVIEW_TITLE_KEY = "title";
    /** web页url */
    public static final String WEBVIEW_URL = "target";
    /** 报修ID */
    public static final String REPAIR_NUM = "repairNum";

    /** 公共维修 */
    public static final int PUBLIC_REPAIR = 0;
    /** 私人维修 */
    public static final int PRIVATE_REPAIR = 1;

    /** 维修单进度 */
    public static final String REPAIR_PROCESS_EXTRA = "repairProcess";

    /** 维修单状态 */
    public static final String REPAIR_STATE = "repaiState";

    public static final String GO_BACK = "goBack";
    /**
     * Wrapped in double underscores, unlike the plain camel-case keys around it.
     */
    public static final String CURRENT_BIND_AREA = "__current_bind_area__";
    /** 最大选择图片数 */
    public static final String MAX_CHOOSE_PHOTO_COUNT = "maxChoosePhotoCount";

}
