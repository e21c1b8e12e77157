/*
 * Turns a numeric status code string into a Chinese status label for display.
 */
package com.zenvilix.system.tool;

/**
 * 状态格式化
 */
public class FormatStateUtils {


    public static String formatState(String state) {
        // A null state gets its own label. An unknown code such as "3" falls to default and
        // returns an empty string, and so do " 0" or "00", because codes are matched as exact
        // strings.
        if (state==null){
            return "未检测到话机";
        }

        switch (state) {
            case "-1":
                state = "离线";
                break;
            case "0":
                state = "空闲";
                break;
            case "1":
                state = "通话中";
                break;
            case "2":
                state = "忙";
                break;
            case "4":
                state = "未注册";
                break;
            case "8":
                state = "振铃中";
                break;
            case "16":
                state = "挂起";
                break;
            default:
                state = "";
                break;
        }
        return state;

    }


}
