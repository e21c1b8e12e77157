/*
 * Gathers the alarm vocabulary as nested enums: severity levels, event categories,
 * fault-versus-event types, a yes/no status and a catalogue of concrete alarm definitions. Four of
 * these enums pair a code with a display value and offer a static method that turns every constant
 * into a {code, value} map for list responses. The AlarmParameter catalogue is built from the
 * other enums' getValue() strings when its constants initialise, so each alarm stores plain text
 * for its level, event type and alarm type rather than enum references.
 */
package com.zenvilix.system.enums;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

/**
 * Serves only as a namespace for the nested enums; it has no fields or methods of its own.
 */
public class AlarmEnum {

    /**
     * Code and value are the same English word for every level, so either getter gives the same
     * text.
     */
    public enum AlarmLevel {
        CRITICAL("Critical", "Critical"),
        MAJOR("Major", "Major"),
        MINOR("Minor", "Minor"),
        PROMPT("Prompt", "Prompt"),
        ;

        /**
         * 编码
         */
        private final String code;
        /**
         * 名称
         */
        private final String value;

        AlarmLevel(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        /**
         * Builds a fresh list on each call, adding one HashMap per constant with keys "code" and
         * "value"; EnumSet.allOf iterates in declaration order, so the result is always CRITICAL,
         * MAJOR, MINOR, PROMPT, e.g. the first entry is {code=Critical, value=Critical}. Because
         * nothing is cached, callers may modify the returned list without affecting later calls.
         */
        public static List<HashMap<String, String>> getAlarmLevel() {
            List<HashMap<String, String>> list = new ArrayList<>();
            for (AlarmLevel status : EnumSet.allOf(AlarmLevel.class)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("code", status.getCode());
                map.put("value", status.getValue());
                list.add(map);
            }
            return list;
        }
    }

    public enum EventType {
        BOARD_ALARM("BoardAlarm", "BoardAlarm"),
        MASTER_CONTROL_ALARM("MasterControlAlarm", "MasterControlAlarm"),
        CERTIFICATE_ALARM("CertificateAlarm", "CertificateAlarm"),
        CALL_ALARM("CallAlarm", "CallAlarm"),
        ;

        /**
         * 编码
         */
        private final String code;
        /**
         * 名称
         */
        private final String value;

        EventType(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same shape as getAlarmLevel: four maps in declaration order, from {code=BoardAlarm,
         * value=BoardAlarm} to {code=CallAlarm, value=CallAlarm}, in a new list per call.
         */
        public static List<HashMap<String, String>> getEventType() {
            List<HashMap<String, String>> list = new ArrayList<>();
            for (EventType status : EnumSet.allOf(EventType.class)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("code", status.getCode());
                map.put("value", status.getValue());
                list.add(map);
            }
            return list;
        }
    }

    public enum AlarmType {
        FAULT_ALARM("FaultAlarm", "FaultAlarm"),
        EVENT_ALARM("EventAlarm", "EventAlarm"),
        ;

        /**
         * 编码
         */
        private final String code;
        /**
         * 名称
         */
        private final String value;

        AlarmType(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        /**
         * Yields two maps, FaultAlarm then EventAlarm.
         */
        public static List<HashMap<String, String>> getAlarmType() {
            List<HashMap<String, String>> list = new ArrayList<>();
            for (AlarmType status : EnumSet.allOf(AlarmType.class)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("code", status.getCode());
                map.put("value", status.getValue());
                list.add(map);
            }
            return list;
        }
    }

    /**
     * Each constant fixes an alarm id, an English name, a content text and three classification
     * strings taken from the other enums' getValue(). Since those are stored as Strings,
     * comparisons must use values such as "Critical", not the AlarmLevel constants. Ids share a
     * prefix per event type, e.g. 100010000 to 100010002 for board faults and 100050000 onward for
     * call alarms.
     */
    public enum AlarmParameter {
        ASI_BOARD_FAULT(100010000L, "ASI board failure", "Slot No={0}",
                AlarmLevel.CRITICAL.getValue(), EventType.BOARD_ALARM.getValue(), AlarmType.FAULT_ALARM.getValue()),

        OSU_BOARD_FAULT(100010001L, "OSU board failure", "Slot No={0}",
                AlarmLevel.CRITICAL.getValue(), EventType.BOARD_ALARM.getValue(), AlarmType.FAULT_ALARM.getValue()),

        MTU_BOARD_FAULT(100010002L, "MTU board failure", "Slot No={0}",
                AlarmLevel.CRITICAL.getValue(), EventType.BOARD_ALARM.getValue(), AlarmType.FAULT_ALARM.getValue()),

        NETWORK_FAILURE(100020000L, "Network anomaly", "Slot No={0},network card={0}",
                AlarmLevel.CRITICAL.getValue(), EventType.BOARD_ALARM.getValue(), AlarmType.FAULT_ALARM.getValue()),

        TRUNK_WHETHER_NORMAL(100020001L, "Whether the trunk line is normal", "",
                AlarmLevel.CRITICAL.getValue(), EventType.BOARD_ALARM.getValue(), AlarmType.FAULT_ALARM.getValue()),

        CPU_WHETHER_OVERTOP(100030000L, "CPU memory overload", "",
                AlarmLevel.MAJOR.getValue(), EventType.MASTER_CONTROL_ALARM.getValue(), AlarmType.EVENT_ALARM.getValue()),

        /**
         * Declaration order does not follow id order here: CPU_TEMP_HIGH (100030002) comes before
         * FAN_WHETHER_NORMAL (100030001), so ordinal() and sorting by alarm id give different
         * sequences.
         */
        CPU_TEMP_HIGH(100030002L, "CPU temperature over threshold", "",
                AlarmLevel.MAJOR.getValue(), EventType.MASTER_CONTROL_ALARM.getValue(), AlarmType.EVENT_ALARM.getValue()),

        FAN_WHETHER_NORMAL(100030001L, "Fan fault", "",
                AlarmLevel.MAJOR.getValue(), EventType.MASTER_CONTROL_ALARM.getValue(), AlarmType.EVENT_ALARM.getValue()),

        /**
         * The content carries a {0} slot beside the Days Remaining label; this enum only stores
         * the text and fills nothing in itself.
         */
        LICENSE_WHETHER_EXPIRE(100040000L, "License expires", "Days Remaining={0}",
                AlarmLevel.PROMPT.getValue(), EventType.CERTIFICATE_ALARM.getValue(), AlarmType.EVENT_ALARM.getValue()),

        TSL_WHETHER_EXPIRE(100040001L, "TSL Expiration", "",
                AlarmLevel.PROMPT.getValue(), EventType.CERTIFICATE_ALARM.getValue(), AlarmType.EVENT_ALARM.getValue()),

        TALK_TIME(100050000L, "Talk time", "",
                AlarmLevel.CRITICAL.getValue(), EventType.CALL_ALARM.getValue(), AlarmType.EVENT_ALARM.getValue()),

        CALL_FAILED(100050001L, "call failed", "",
                AlarmLevel.CRITICAL.getValue(), EventType.CALL_ALARM.getValue(), AlarmType.EVENT_ALARM.getValue()),
        ;

        /**
         * 告警ID
         */
        private final Long alarmId;
        /**
         * 告警名称
         */
        private final String alarmName;
        /**
         * 告警内容
         */
        private final String alarmContent;
        /**
         * 告警等级
         */
        private final String alarmLevel;
        /**
         * 事件类型
         */
        private final String eventType;
        /**
         * 告警类型
         */
        private final String alarmType;

        /**
         * The id is a boxed Long, so getAlarmId returns an object; compare ids with equals or
         * after unboxing rather than with ==.
         */
        AlarmParameter(Long alarmId, String alarmName, String alarmContent,
                       String alarmLevel, String eventType, String alarmType) {
            this.alarmId = alarmId;
            this.alarmName = alarmName;
            this.alarmContent = alarmContent;
            this.alarmLevel = alarmLevel;
            this.eventType = eventType;
            this.alarmType = alarmType;
        }

        public Long getAlarmId() {
            return alarmId;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public String getAlarmContent() {
            return alarmContent;
        }

        public String getAlarmLevel() {
            return alarmLevel;
        }

        public String getEventType() {
            return eventType;
        }

        public String getAlarmType() {
            return alarmType;
        }
    }

    /**
     * Codes are the strings "1" and "0", not numbers or booleans, so stored or incoming status
     * must be compared as text.
     */
    public enum AlarmStatus {
        YES("1", "yes"),
        NO("0", "no"),
        ;

        /**
         * 编码
         */
        private final String code;
        /**
         * 名称
         */
        private final String value;

        AlarmStatus(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns [{code=1, value=yes}, {code=0, value=no}] in declaration order, built anew per
         * call.
         */
        public static List<HashMap<String, String>> getAlarmStatus() {
            List<HashMap<String, String>> list = new ArrayList<>();
            for (AlarmStatus status : EnumSet.allOf(AlarmStatus.class)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("code", status.getCode());
                map.put("value", status.getValue());
                list.add(map);
            }
            return list;
        }
    }
}
