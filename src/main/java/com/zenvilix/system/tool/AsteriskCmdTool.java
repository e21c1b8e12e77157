/*
 * Drives an Asterisk server in two ways: pjsip console commands passed to CmdTool (reload, send
 * register, send unregister), and Manager Interface actions sent over the connection that
 * AmiConfig returns, for ConfBridge conferences. The conference actions are: originate a call into
 * a bridge, mute or unmute a participant, kick one or all, and hang up a channel. Every method is
 * static, and the only shared state is the logger and the connection fetched on each call. The
 * console methods catch IOException and only log it. The Manager methods pass IOException and
 * TimeoutException to the caller and map the reply to a boolean.
 */
package com.zenvilix.system.tool;

import com.zenvilix.common.config.AmiConfig;
import com.zenvilix.common.constant.MeetingConstants;

import java.io.IOException;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.TimeoutException;
import org.asteriskjava.manager.action.ConfbridgeKickAction;
import org.asteriskjava.manager.action.ConfbridgeMuteAction;
import org.asteriskjava.manager.action.ConfbridgeUnmuteAction;
import org.asteriskjava.manager.action.HangupAction;
import org.asteriskjava.manager.action.OriginateAction;
import org.asteriskjava.manager.response.ManagerResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsteriskCmdTool {

    private static final Logger LOGGER = LoggerFactory.getLogger(AsteriskCmdTool.class);

    /**
     * Puts a backslash before each \, ", $ and ` so the value stays literal inside the
     * double-quoted -rx argument, since these four characters keep their special meaning within
     * double quotes in a POSIX shell. For example, a"b becomes a\"b. A null value becomes the text
     * "null" through String.valueOf.
     */
    private static String escapeInDoubleQuotes(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '"' || c == '$' || c == '`') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }


    //重启pjsip配置
    public static void pjsipReload() {
        // Returns normally even when the command cannot be run; an IOException shows up only as a
        // log line, so callers cannot tell whether the reload happened.
        try {
            //重启
            CmdTool.execShell("/asterisk/sbin/asterisk -rx \"pjsip reload\"");
        } catch (IOException e) {
            LOGGER.error("pjsip reload error");
        }

    }

    //注册号码配置
    public static void pjsipSendRegister(String id) {
        // The id is escaped before it is placed inside the quoted console command, so an id such
        // as trunk1 yields pjsip send register trunk1 as the -rx argument.
        try {
            //注册号码
            String cmd = "/asterisk/sbin/asterisk -rx \"pjsip send register " + escapeInDoubleQuotes(id) + "\"";
            CmdTool.execShell(cmd);
        } catch (IOException e) {
            // The failure is only logged, with the raw id, and the method still returns normally.
            LOGGER.error("pjsip send register {} error", id);
        }

    }


    //注销号码配置
    public static void pjsipSendUnRegister(String id) {
        try {
            //注销号码
            String cmd = "/asterisk/sbin/asterisk -rx \"pjsip send unregister " + escapeInDoubleQuotes(id) + "\"";
            // Same escaping and error handling as pjsipSendRegister; only the console verb
            // differs.
            CmdTool.execShell(cmd);
        } catch (IOException e) {
            LOGGER.error("pjsip send unregister {} error", id);
        }

    }


    //开启会议
    public static boolean startMeeting(String meetingCode, String number, String deviceId) throws
            IOException, TimeoutException {

        //Originate
        OriginateAction originateAction = new OriginateAction();
        // These channel variables are attached to the originated channel. Their names and values
        // come from MeetingConstants, and they are applied before the call is placed.
        originateAction.setVariable(MeetingConstants.SOUND_MUTED, MeetingConstants.SOUND_MUTED_VALUE);
        originateAction.setVariable(MeetingConstants.SOUND_UNMUTED, MeetingConstants.SOUND_UNMUTED_VALUE);
        originateAction.setVariable(MeetingConstants.SOUND_JOIN, MeetingConstants.SOUND_JOIN_VALUE);
        originateAction.setVariable(MeetingConstants.SOUND_LEAVE, MeetingConstants.SOUND_LEAVE_VALUE);
        originateAction.setVariable(MeetingConstants.MAX_MEMBERS, MeetingConstants.MAX_MEMBERS_VALUE);
        originateAction.setVariable(MeetingConstants.MIXING_INTERVAL, MeetingConstants.MIXING_INTERVAL_VALUE);
        originateAction.setVariable(MeetingConstants.INTERNAL_SAMPLE_RATE, MeetingConstants.INTERNAL_SAMPLE_RATE_VALUE);
        Locale locale = Locale.getDefault();
        // The default locale's country code is lowercased, so a JVM running with country CN sends
        // cn.
        originateAction.setVariable(MeetingConstants.LANGUAGE, locale.getCountry().toLowerCase());
        originateAction.setVariable(MeetingConstants.SOUND_LOCKED, MeetingConstants.SOUND_LOCKED_VALUE);
        originateAction.setVariable(MeetingConstants.ANNOUNCE_ONLY_USER, "no");
        originateAction.setVariable(MeetingConstants.DE_NOISE, "yes");
        // The caller who starts a meeting is always marked as admin, with noise reduction on.
        // joinMeeting decides admin from its flag and turns noise reduction off.
        originateAction.setVariable(MeetingConstants.INSTANCE_ADMIN, "yes");
        originateAction.setVariable(MeetingConstants.ANNOUNCEMENT, MeetingConstants.ANNOUNCEMENT_VAULE);
        originateAction.setVariable(MeetingConstants.MENU8, "toggle_mute");
        originateAction.setVariable(MeetingConstants.MENU7, "toggle_mute");
        // MeetingConstants.getChannel builds the dial string for the number. Once that channel
        // answers, it runs the ConfBridge application with meetingCode as its data, which places
        // it in that conference.
        originateAction.setChannel(MeetingConstants.getChannel(number));
        originateAction.setApplication("ConfBridge");
        originateAction.setData(meetingCode);
        // Number 1001 gives the caller ID 1001 <1001>.
        originateAction.setCallerId(number + " <" + number + ">");
        originateAction.setAccount(deviceId);
        // With async on, the Manager reply comes back once the originate is queued, not once the
        // call is answered. setTimeout gives the channel 60000 ms to answer.
        originateAction.setAsync(true);
        originateAction.setTimeout(60000L);

        //加入呼叫呼出限制拦截
        originateAction.setVariable("DIALLOCAL_IGNORE", "all");
        // The meeting code is also stored on the channel as MEETING, next to the bridge data.
        originateAction.setVariable("MEETING", meetingCode);

        ManagerConnection managerConnection = AmiConfig.getConnection();
        // sendAction waits up to 60000 ms for the reply and throws TimeoutException if none
        // arrives.
        ManagerResponse managerResponse = managerConnection.sendAction(originateAction, 60000L);
        // Only the exact reply text Success counts. Error or any other text gives false, and for
        // an async originate Success means accepted, not answered.
        if ("Success".equals(managerResponse.getResponse())) {
            return true;
        }
        return false;


    }


    //加入会议
    public static boolean joinMeeting(String meetingCode, String number, String deviceId, boolean isAdmin) throws
            IOException,
            TimeoutException {


        OriginateAction originateAction = new OriginateAction();
        originateAction.setVariable(MeetingConstants.SOUND_MUTED, MeetingConstants.SOUND_MUTED_VALUE);
        originateAction.setVariable(MeetingConstants.SOUND_UNMUTED, MeetingConstants.SOUND_UNMUTED_VALUE);
        originateAction.setVariable(MeetingConstants.SOUND_JOIN, MeetingConstants.SOUND_JOIN_VALUE);
        originateAction.setVariable(MeetingConstants.SOUND_LEAVE, MeetingConstants.SOUND_LEAVE_VALUE);
        Locale locale = Locale.getDefault();
        originateAction.setVariable(MeetingConstants.LANGUAGE, locale.getCountry().toLowerCase());
        originateAction.setVariable(MeetingConstants.ANNOUNCE_ONLY_USER, "no");
        // Unlike startMeeting, joiners get noise reduction off and START_MUTED no. This path also
        // sets no size, mixing, sample-rate or lock variables.
        originateAction.setVariable(MeetingConstants.DE_NOISE, "no");
        originateAction.setVariable(MeetingConstants.ANNOUNCEMENT, MeetingConstants.ANNOUNCEMENT_VAULE);
        originateAction.setVariable(MeetingConstants.MENU8, "toggle_mute");
        originateAction.setVariable(MeetingConstants.MENU7, "toggle_mute");
        originateAction.setVariable(MeetingConstants.START_MUTED, "no");
        // isAdmin alone decides whether this participant is a conference admin.
        if (isAdmin) {//是管理员
            originateAction.setVariable(MeetingConstants.INSTANCE_ADMIN, "yes");
        } else {
            originateAction.setVariable(MeetingConstants.INSTANCE_ADMIN, "no");
        }
        originateAction.setChannel(MeetingConstants.getChannel(number));
        originateAction.setApplication("ConfBridge");
        originateAction.setData(meetingCode);
        // A blank or null deviceId falls back to the number, so ("8001", "1001", " ") sets the
        // account to 1001. startMeeting passes deviceId through unchanged.
        originateAction.setAccount(StringUtils.isBlank(deviceId) ? number : deviceId);
        originateAction.setCallerId(number + " <" + number + ">");
        originateAction.setAsync(true);
        originateAction.setTimeout(60000L);


        // This path sets only MEETING and leaves out the DIALLOCAL_IGNORE variable that
        // startMeeting adds.
        originateAction.setVariable("MEETING", meetingCode);

        ManagerConnection managerConnection = AmiConfig.getConnection();
        ManagerResponse managerResponse = managerConnection.sendAction(originateAction, 60000L);
        if ("Success".equals(managerResponse.getResponse())) {
            return true;
        }
        return false;


    }


    //会议禁音
    public static boolean mute(String meetingCode, String channel) throws IOException, TimeoutException {

        // The participant is identified by its channel name within conference meetingCode. The
        // result is true only on a Success reply.
        ConfbridgeMuteAction confbridgeMuteAction = new ConfbridgeMuteAction(meetingCode, channel);
        ManagerConnection managerConnection = AmiConfig.getConnection();
        ManagerResponse managerResponse = managerConnection.sendAction(confbridgeMuteAction, 60000L);
        if ("Success".equals(managerResponse.getResponse())) {
            return true;
        }
        return false;


    }


    //会议解禁
    public static boolean unMute(String meetingCode, String channel) throws IOException, TimeoutException {
        // Mirror of mute, with the same conference, channel and reply handling.
        ConfbridgeUnmuteAction confbridgeUnmuteAction = new ConfbridgeUnmuteAction(meetingCode, channel);
        ManagerConnection managerConnection = AmiConfig.getConnection();
        ManagerResponse managerResponse = managerConnection.sendAction(confbridgeUnmuteAction, 60000L);
        if ("Success".equals(managerResponse.getResponse())) {
            return true;
        }
        return false;
    }


    //结束会议
    public static boolean endMeeting(String meetingCode) throws IOException, TimeoutException {

        // Passing "all" as the channel asks ConfBridge to kick every participant, which ends the
        // meeting.
        ConfbridgeKickAction confBridgeKickAction = new ConfbridgeKickAction(meetingCode, "all");
        ManagerConnection managerConnection = AmiConfig.getConnection();
        ManagerResponse managerResponse = managerConnection.sendAction(confBridgeKickAction, 60000L);
        if ("Success".equals(managerResponse.getResponse())) {
            return true;
        }
        return false;

    }


    //挂断通道
    public static boolean hangup(String hangupChannel) throws IOException, TimeoutException {
        ManagerConnection managerConnection = AmiConfig.getConnection();

        // Hangs up by channel name, independent of any conference.
        HangupAction hangupAction = new HangupAction(hangupChannel);
        ManagerResponse managerResponse = managerConnection.sendAction(hangupAction, 60000L);
        if ("Success".equals(managerResponse.getResponse())) {
            return true;
        }
        return false;

    }

    //踢出会议
    public static boolean kick(String meetingCode, String channel) throws IOException, TimeoutException {

        ManagerConnection managerConnection = AmiConfig.getConnection();
        // Removes one channel from conference meetingCode. endMeeting uses the same action with
        // "all".
        ConfbridgeKickAction confbridgeKickAction = new ConfbridgeKickAction(meetingCode, channel);
        ManagerResponse managerResponse = managerConnection.sendAction(confbridgeKickAction, 60000L);
        if ("Success".equals(managerResponse.getResponse())) {
            return true;
        }
        return false;

    }


}
