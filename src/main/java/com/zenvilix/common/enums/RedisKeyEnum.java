/*
 * Collects Redis key texts in one place. Entries without a trailing colon, such as UAM or
 * CALL_LOG_SWITCH_STATE, are whole keys. E1PORT starts with a colon, so it follows an id instead
 * of starting a key.
 */
package com.zenvilix.common.enums;

/**
 * Redis keys and key prefixes. Keys ending in ":" are prefixes followed by an id; CONNECTOR is the
 * separator inside MASTER_BACK_UP_PREFIX keys.
 */
public enum RedisKeyEnum {
    MEETING("meeting:"),
    MEETING_MEMBER("meeting_member:"),
    MEETING_CHANNEL("meeting_channel:"),
    MEETING_MUTE("meeting_mute:"),
    MEETING_DIAL_CHANNEL("meeting_dial_channel:"),
    /**
     * It has no colon, so it is a single key, unlike MEETING, which takes an id after it.
     */
    SCHEDULE_MEETING("schedule_meeting"),
    E1SLOT("e1slot:"),
    /**
     * Its leading colon means concatenation needs no extra separator: e1slot: + 3 + :e1port: + 1
     * gives e1slot:3:e1port:1.
     */
    E1PORT(":e1port:"),
    SLOT_SWITCH("slot_switch:"),
    UAM("uam"),
    UDM("udm"),
    RE_REGISTER("re_register:"),
    WAN_IPADDR_ALIAS("wan_ipaddr_alias"),
    WAN_IPADDR("wan_ipaddr"),
    WAN_NETMASK("wan_netmask"),
    WAN_GATEWAY("wan_gateway"),
    WAN_DNS1("wan_dns1"),
    MASTER_BACK_UP_PREFIX("master_back_up:"),
    SLAVE_BACK_UP_PREFIX("slave_back_up:"),
    CONNECTOR(":"),
    TRUNK_STATUS("trunk_status"),
    TRUNK_REGISTER_STATUS("trunk_register_status:"),
    CALL_LOG_SWITCH_STATE("call_log_switch_state"),
    PREFIX_RULE_IDS("prefix_rule_ids"),
    PREFIX_RULE("prefix_rule:");

    private final String key;

    RedisKeyEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
