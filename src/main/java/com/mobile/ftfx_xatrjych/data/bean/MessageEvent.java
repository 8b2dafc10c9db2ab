/*
 * Carries an event name and an optional payload, alongside event-name constants and static helpers
 * that turn JSON or delimited text into ordered key-value maps and compute a shifted timestamp.
 * splitBranchv1 reads a value at a JSON path and either converts it to a map directly or passes
 * its text to splitBranch. Separators are escaped by escapeSplitString before being used as
 * regular expressions. getBeforeHourTime works on its own from the system clock.
 */
package com.mobile.ftfx_xatrjych.data.bean;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;

public class MessageEvent {
    public static final String EVENT_LOGIN_IN = "login_in";
    public static final String EVENT_LOGIN_OUT = "login_out";
    public static final String EVENT_ORDER_CONFIRMED = "order_confirmed";
    public static final String CHANGE_CURRENCY = "change_currency";
    public static String BACK_COLOSE="back_close";
    public static String BACK_GONE="back_GONE";
    public static String BACK_VISIBLE="back_VISIBLE";
    public static String HOME_COLOSE="home_close";
    public static String HOME_OPEN="home_open";
    public static String HOME_LISTEN="home_listnen";
    public static String PRODUCTLISTEXPOSURE="ProductListExposure";
    public static  String DOWNLOADINGPError="DOWNLOADINGError";

    public static  String DOWNLOADINGPause="DOWNLOADINGPause";
    public static  String DOWNLOADINGSCUSS="DOWNLOADINGSCUSS";
    public static  String DOWNLOADINGPending="DOWNLOADINGPending";
    public static  String DOWNLOADINGPPrepare="DOWNLOADINGPrepare";
    public static  String DOWNLOADING="DOWNLOADING";

    public final String message;
    /**
     * Optional payload; stays null when the one-argument constructor is used, and can be
     * reassigned later.
     */
    public Object option;

    public MessageEvent(String message) {
        this.message = message;
    }

    public static final String EVENT_BAG_COUNT_CHANGE = "bag_count";

    public MessageEvent(String message, Object option) {
        this.message = message;
        this.option = option;
    }
    public static String EVENT_TAB_CHANGE = "change_tab";
    public static final String UPDATE_PROFILE = "update_profile";

    /**
     * 拆分字符串，获取键值对
     *
     * @param json          JSON字符串
     * @param splitType     拆分类型，obj：对象格式，split，拆分格式；
     * @param pathStr       获取拆分字符串的json路径
     * @param splitStr      拆分字符串的拆分形式
     * @param valueSplitStr 拆分字符串的内容形式
     * @return 键值对
     */
    public static Map<String, String> splitBranchv1(String json, String splitType, String pathStr, String splitStr, String valueSplitStr) {
        // Escaped here because splitBranch uses valueSplitStr as a regex as given, while it
        // escapes splitStr itself.
        valueSplitStr = escapeSplitString(valueSplitStr);
        // Stays null when splitType is neither "obj" nor "split".
        Map<String, String> resultMap = null;
        try {
            if ("obj".equals(splitType)) {
                // The "$." prefix makes pathStr relative to the JSON root.
                JSONObject result = JSONUtil.parseObj(JSONUtil.getByPath(JSONUtil.parse(json), "$." + pathStr));
                resultMap = JSONUtil.toBean(result, Map.class, true);
            } else if ("split".equals(splitType)) {
                resultMap = splitBranch(splitStr, valueSplitStr, JSONUtil.getByPath(JSONUtil.parse(json), "$." + pathStr).toString());
            }
        } catch (Exception e) {
            // Any parse or path failure, including a null value at the path in split mode, gives
            // an empty map instead.
            resultMap = new HashMap<>();
        }

        return resultMap;
    }

    /**
     * 拆分字符串，获取键值对
     *
     * @param splitStr      拆分字符串的拆分形式
     * @param valueSplitStr 拆分字符串的内容形式
     * @param targetStr     目标字符串
     * @return 键值对
     */
    public static Map<String, String> splitBranch(String splitStr, String valueSplitStr, String targetStr) {
        // Only pieces that split into at least two parts are kept, so "a" and "a=" are dropped.
        // The key is the first part, and the value is everything after the key plus one character,
        // so "a=b=c" gives value "b=c". Repeated keys keep the first value, and LinkedHashMap
        // keeps input order: "a=1;b=2;a=3" with ";" and "=" gives {a=1, b=2}.
        Map<String, String> map = Arrays.stream(targetStr.split(escapeSplitString(splitStr))).filter(d ->
                        ArrayUtils.isNotEmpty(d.split(valueSplitStr)) && d.split(valueSplitStr).length >= 2)
                .collect(Collectors.toMap(d -> d.split(valueSplitStr)[0], d -> d.substring(d.split(valueSplitStr)[0].length() + 1), (k1, k2) -> k1, LinkedHashMap::new));
        return map;
    }

    /**
     * 转义字符串中的正则特殊字符
     *
     * @param str 拆分字符串的拆分形式
     * @return 转义后字符串
     */
    public static String escapeSplitString(String str) {
        // Characters that get a backslash before them, so that for example "|" is matched
        // literally by String.split.
        char has[] = {'|', '.', '+', '*', '^', '?', '[', '\\', '{', '(', ')', '$'};
        StringBuffer buffer = new StringBuffer();
        for (char c : str.toCharArray()) {
            for (char c1 : has) {
                if (c == c1) {
                    buffer.append("\\");
                    break;
                }
            }
            buffer.append(c);
        }
        return buffer.toString();
    }

    /**
     * 加小时n小时
     *
     * @param n 增加的小时数
     */
    public static Long getBeforeHourTime(int n) {

        Long d = 0L;
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so an hour outside 0 to 23 rolls over the day: 23:00
        // plus 2 becomes 01:00 the next day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + n);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting to seconds and parsing back drops the milliseconds from the result.
        String string = format.format(calendar.getTime());
        try {
            Date date = format.parse(string);
            d = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Epoch milliseconds, or 0 if parsing failed.
        return d;
    }
}
