/*
 * Holds the intent action names that the call service and the call screens use to talk to each
 * other, plus a table from call state codes to the text shown to the user. The static block gives
 * every action the library prefix the first time the class is loaded. A later initAction call then
 * replaces all thirteen names together. An IntentFilter built before that call keeps the strings
 * it was given, so it still matches only the old names. Screens show the text for a state code
 * only when dialState has an entry for it.
 */
package com.belmevel.gscalllib.open;

import java.util.HashMap;
import java.util.Map;

/**
 * 通话界面与通话服务之间的广播 action，以及通话状态码对应的提示文字
 * The actions carry the app's package name once initAction has run (ConnectionService calls it
 * when it starts, before any call screen opens); until then they use the library's own prefix.
 */
public class UIDfineAction {
    /**
     * These fields are not final because initAction rewrites them, so each reader gets whichever
     * prefix was set last.
     */
    public static String ACTION_DIAL;
    public static String ACTION_DIAL_STATE;
    public static String ACTION_DIAL_HANGUP;
    public static String ACTION_ANSWER;
    public static String ACTION_INCALL;
    public static String ACTION_CALL_TIME;
    public static String ACTION_CALL_STOP_RECALL_TIMER;
    public static String ACTION_CONNECTION;
    public static String ACTION_DISCONNECTION;
    public static String ACTION_NETWORK_STATE;
    public static String ACTION_NET_ERROR_KICKOUT;
    public static String ACTION_PREVIEW_IMG_STATE;
    public static String ACTION_GETBLEDATA;

    /**
     * 通话状态码 -> 提示
     */
    public static final Map<Integer, String> dialState = new HashMap<>();

    static {
        // Runs the first time the class is loaded, so no action field is ever read as null, even
        // if the app never calls initAction.
        initAction("com.belmevel.gscalllib");
        // The keys are the values of the "state" extra that comes with ACTION_DIAL_STATE. 300210
        // and 300215 show the same text.
        dialState.put(300006, "呼叫号码为空");
        dialState.put(300210, "被叫号码错误");
        dialState.put(300211, "余额不足");
        dialState.put(300212, "对方正忙");
        dialState.put(300213, "对方拒绝接听");
        dialState.put(300214, "对方不在线");
        dialState.put(300215, "被叫号码错误");
        dialState.put(300216, "主叫账户被冻结");
        dialState.put(300217, "被叫账户被冻结");
        dialState.put(300218, "主叫账户已过期");
        dialState.put(300219, "不能呼叫自己");
        dialState.put(300220, "网络超时");
        dialState.put(300221, "对方无应答");
        dialState.put(300223, "会话已过期");
        dialState.put(300224, "呼叫失败");
        dialState.put(300225, "通话已结束");
        dialState.put(300226, "对方已挂断");
        dialState.put(300227, "通话连接超时");
        dialState.put(300228, "通话异常结束");
        dialState.put(300247, "对方响铃中");
        dialState.put(300248, "已拒绝");
        dialState.put(300249, "对方不支持视频通话");
        dialState.put(300250, "对方已将您拉黑");
        dialState.put(300254, "已有一个通话");
        dialState.put(300256, "网络连接中断");
        dialState.put(300257, "连接失败");
        dialState.put(300258, "连接超时");
        dialState.put(300259, "信令超时");
        dialState.put(300267, "已切换到2G网络");
        dialState.put(300318, "当前处于无网络状态");
    }

    /**
     * Names the actions after the package, so the broadcasts belong to this app.
     */
    public static void initAction(String prefix) {
        // Each action is the prefix plus a fixed suffix. For example, the prefix "com.example.app"
        // gives "com.example.app.gscall.dial" here.
        ACTION_DIAL = prefix + ".gscall.dial";
        ACTION_DIAL_STATE = prefix + ".gscall.dial_state";
        ACTION_DIAL_HANGUP = prefix + ".gscall.dial_hangup";
        ACTION_ANSWER = prefix + ".gscall.answer";
        ACTION_INCALL = prefix + ".gscall.incall";
        ACTION_CALL_TIME = prefix + ".gscall.call_time";
        ACTION_CALL_STOP_RECALL_TIMER = prefix + ".gscall.stop_recall_timer";
        ACTION_CONNECTION = prefix + ".gscall.connection";
        ACTION_DISCONNECTION = prefix + ".gscall.disconnection";
        ACTION_NETWORK_STATE = prefix + ".gscall.network_state";
        ACTION_NET_ERROR_KICKOUT = prefix + ".gscall.net_error_kickout";
        ACTION_PREVIEW_IMG_STATE = prefix + ".gscall.preview_img_state";
        ACTION_GETBLEDATA = prefix + ".gscall.get_ble_data";
    }
}
