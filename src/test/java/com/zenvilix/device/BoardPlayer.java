package com.zenvilix.device;

import com.alibaba.fastjson.JSONObject;
import com.zenvilix.system.service.ISysDeviceService;

import java.util.Map;
import java.util.Random;

/**
 * Plays a board: sends getUiadConf the frames a board sends from an address that needs no login.
 */
public final class BoardPlayer {

    public static final String IP = "203.0.113.10";

    private static final Random RANDOM = new Random();

    private BoardPlayer() {
    }

    /** A base for this run's slot numbers, so runs on one database do not meet. */
    public static int slotBase() {
        return 100 + RANDOM.nextInt(800) * 10;
    }

    public static String frame(String command, String slot, String model, Object payload, String md5) {
        JSONObject frame = new JSONObject(true).fluentPut("command", command).fluentPut("slotnum", slot)
                .fluentPut("model", model).fluentPut("payload_md5", md5);
        return frame.fluentPut("payload", payload == null || payload instanceof String ? payload
                : JSONObject.toJSONString(payload)).toJSONString();
    }

    public static Map<String, Object> send(ISysDeviceService dev, String command, String slot, Object payload) {
        return dev.getUiadConf(IP, frame(command, slot, null, payload, null));
    }

    /** The heart payload of an analog board with ports 1..n, all FXS, or FXS on odd and FXO on even ports. */
    public static JSONObject analog(int ports, boolean mixed) {
        JSONObject map = new JSONObject(true);
        for (int i = 1; i <= ports; i++) {
            map.put(String.valueOf(i), mixed && i % 2 == 0 ? "FXO" : "FXS");
        }
        return new JSONObject().fluentPut("1", new JSONObject().fluentPut("type", "analog").fluentPut("port", map));
    }

    /** The heart payload of a four-span E1 board. */
    public static JSONObject e1() {
        JSONObject payload = new JSONObject(true);
        for (int i = 1; i <= 4; i++) {
            payload.put(String.valueOf(i), new JSONObject().fluentPut("type", "digital-E1"));
        }
        return payload;
    }

    /** The payload the program answers a sync with, after checking its MD5. */
    public static JSONObject sync(ISysDeviceService dev, String slot) {
        Map<String, Object> answer = send(dev, "sync", slot, null);
        String payload = (String) answer.get("payload");
        if (payload == null || !com.zenvilix.common.utils.sign.Md5Utils.hash(payload).equals(answer.get("payload_md5"))) {
            throw new AssertionError("sync of slot " + slot + " answered " + answer);
        }
        return JSONObject.parseObject(payload);
    }
}
