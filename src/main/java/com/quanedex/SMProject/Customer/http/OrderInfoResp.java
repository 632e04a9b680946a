/*
 * Holds the reply to a payment initiation. Its value field may arrive either as a JSON object or
 * as a string containing JSON. NormalValue() brings the string form back to a JSON tree, so the
 * whole reply can be serialized again without double escaping.
 */
package com.quanedex.SMProject.Customer.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 发起缴费（支付宝）的结果。value 是支付参数，服务端有时把它作为 JSON 文本放在字符串里返回。
 */
public class OrderInfoResp {
    private boolean state;
    private String message;
    /**
     * This is typed as Object because Gson fills it with whatever the reply holds: a Map or List
     * for JSON, a String, a Double for a number, or null.
     */
    private Object value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Object getValue() {
        return value;
    }

    /**
     * 把以字符串形式返回的 JSON 支付参数还原为对象，使整个结果再序列化时 value 是对象而不是转义后的字符串。
     * 不是 JSON 对象或数组的字符串保持不变。
     */
    public void NormalValue() {
        // Non-strings, including null and values already converted, return at once, so calling
        // this twice has no further effect.
        if (!(value instanceof String)) {
            return;
        }
        try {
            // For example, the string {"sign":"x"} becomes a JsonObject. Gson writes a JsonElement
            // as a tree, so that value is later emitted as a nested object, not as a quoted
            // string.
            JsonElement element = JsonParser.parseString((String) value);
            // A string that parses to a primitive or to JSON null, such as a plain number, is left
            // as the original String.
            if (element.isJsonObject() || element.isJsonArray()) {
                value = element;
            }
        } catch (JsonParseException e) {
            // 不是 JSON，按原样保留
        }
    }
}
