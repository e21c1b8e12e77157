/*
 * Pairs ConfBridge function keys with fixed values where a *_VALUE partner exists. Keys without
 * one (language, denoise, admin, announce-only user, the menus, start muted) need their value from
 * the caller. getChannel builds the Local channel that the Originate dials.
 */
package com.zenvilix.common.constant;

/**
 * ConfBridge channel variables (and their values) set on the Originate that calls a member into a
 * meeting.
 */
public class MeetingConstants {

    public static final String SOUND_MUTED = "CONFBRIDGE(bridge,sound_muted)";
    public static final String SOUND_MUTED_VALUE = "g-mute-set";
    public static final String SOUND_UNMUTED = "CONFBRIDGE(bridge,sound_unmuted)";
    public static final String SOUND_UNMUTED_VALUE = "g-mute-canceled";
    public static final String SOUND_JOIN = "CONFBRIDGE(bridge,sound_join)";
    public static final String SOUND_JOIN_VALUE = "confbridge-join";
    public static final String SOUND_LEAVE = "CONFBRIDGE(bridge,sound_leave)";
    public static final String SOUND_LEAVE_VALUE = "confbridge-leave";
    public static final String MAX_MEMBERS = "CONFBRIDGE(bridge,max_members)";
    /**
     * A cap on the members of one bridge. It is held as a string because channel variables are
     * text.
     */
    public static final String MAX_MEMBERS_VALUE = "60";
    public static final String MIXING_INTERVAL = "CONFBRIDGE(bridge,mixing_interval)";
    /**
     * The mixing interval is in milliseconds, as ConfBridge reads it.
     */
    public static final String MIXING_INTERVAL_VALUE = "10";
    public static final String INTERNAL_SAMPLE_RATE = "CONFBRIDGE(bridge,internal_sample_rate)";
    /**
     * The value auto lets ConfBridge pick the internal rate from the members' audio.
     */
    public static final String INTERNAL_SAMPLE_RATE_VALUE = "auto";
    public static final String LANGUAGE = "CONFBRIDGE(bridge,language)";
    public static final String SOUND_LOCKED = "CONFBRIDGE(bridge,sound_locked)";
    public static final String SOUND_LOCKED_VALUE = "g_locked_conference_cannot_be_invited";
    public static final String ANNOUNCE_ONLY_USER = "CONFBRIDGE(user,announce_only_user)";
    public static final String DE_NOISE = "CONFBRIDGE(user,denoise)";
    public static final String INSTANCE_ADMIN = "CONFBRIDGE(user,admin)";
    public static final String ANNOUNCEMENT = "CONFBRIDGE(user,announcement)";
    public static final String ANNOUNCEMENT_VAULE = "g-join-conference";
    /**
     * These are menu options keyed by DTMF 8 then # and 7 then #. The action bound to each comes
     * from the caller.
     */
    public static final String MENU8 = "CONFBRIDGE(menu,8#)";
    public static final String MENU7 = "CONFBRIDGE(menu,7#)";
    public static final String START_MUTED = "CONFBRIDGE(user,startmuted)";

    /** Dialplan context that calls an extension. */
    private static final String FROM_EXTEN_SIP = "from-exten-sip";

    private MeetingConstants() {
    }

    /**
     * Local channel that calls the number through the extension context.
     */
    public static String getChannel(String number) {
        // For number 8001 this gives Local/8001@from-exten-sip, so the call runs through that
        // context as if dialled from an extension. A null number gives Local/null@from-exten-sip.
        return "Local/" + number + "@" + FROM_EXTEN_SIP;
    }
}
