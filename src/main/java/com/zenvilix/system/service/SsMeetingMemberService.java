package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.domain.vo.DeleteMeetingMemberVo;
import com.zenvilix.system.entity.SsMeetingMember;

import java.util.List;

import redis.clients.jedis.Jedis;

/**
 * Meeting member operations keyed by meeting code plus member number (numberNumber); generic CRUD
 * comes from the MyBatis-Plus IService.
 */
public interface SsMeetingMemberService extends IService<SsMeetingMember> {
    /**
     * 获取会议成员信息
     *
     * @param id 与会成员信息id
     * @return 与会成员信息
     */
    SsMeetingMember getSsMeetingMember(Long id);

    /**
     * 根据会议编码获取会议成员到主持人的编码
     *
     * @param meetingCode 会议编码
     * @return 会议编码
     */
    List<String> getMeetingCodeListToMaster(String meetingCode);

    /**
     * 根据与会编码获取会议成员信息
     *
     * @param meetingCode  会议编码
     * @param numberNumber 与会成员主持人与会编码
     * @return 获取会议成员信息
     */
    SsMeetingMember getSsMeetingMember(String meetingCode, String numberNumber);

    /**
     * 获取会议成员信息列表
     *
     * @param ssMeetingMember 条件
     * @return 会议成员信息列表
     */
    List<SsMeetingMember> getMeetingMemberList(SsMeetingMember ssMeetingMember);

    /**
     * 根据会议编码获取会议成员信息列表
     *
     * @param meetingCode 会议编码
     * @return 与会人员信息
     */
    List<SsMeetingMember> getMeetingMemberListByMeetingCode(String meetingCode);

    /**
     * 根据会议信息获取会议成员信息
     *
     * @param meetingCode   会议编码
     * @param numberNumbers 与会成员与会编码
     * @return 与会成员信息
     */
    List<SsMeetingMember> getMeetingMemberList(String meetingCode, List<String> numberNumbers);

    /**
     * 保存与会成员信息
     *
     * @param ssMeetingMembers 与会成员信息
     * @return boolean
     */
    boolean saveMeetingMember(List<SsMeetingMember> ssMeetingMembers);

    /**
     * 编辑与会成员信息
     *
     * @param ssMeetingMember 与会成员信息
     * @return boolean
     */
    boolean editMeetingMember(SsMeetingMember ssMeetingMember);

    /**
     * 将权限转让给指定与会成员
     *
     * @param meetingCode 会议编码信息
     * @param id          id权限信息
     * @return boolean
     */
    boolean transferPermissionsToMaster(String meetingCode, String id);

    /**
     * 删去主持人权限，并设置为普通与会人员
     *
     * @param meetingCode 会议编码
     * @param id          id信息
     * @return boolean
     */
    boolean removeMasterPermissions(String meetingCode, String id);

    /**
     * 删除与会人员
     *
     * @param deleteMeetingMemberVo 与会人员数据
     * @return boolean
     */
    boolean deleteMeetingMember(DeleteMeetingMemberVo deleteMeetingMemberVo);

    /**
     * 批量删除与会人员
     *
     * @param ids 与会人员List<ID>
     * @return boolean
     */
    boolean deleteMeetingMember(List<String> ids);

    /**
     * 根据与会编码批量删除会议成员信息
     *
     * @param numberNumbers 与会编码
     * @return boolean
     */
    boolean deleteMeetingMemberByNumber(List<String> numberNumbers);

    /**
     * 检查会议权限信息
     *
     * @param meetingCode 会议编码
     * @return 是否有会议权限
     */
    boolean checkMeetingPermissions(String meetingCode);

    /**
     * 将与会成员设置为静音
     *
     * @param meetingCode  会议编码
     * @param numberNumber 与会编码
     * @return boolean
     */
    boolean mute(String meetingCode, String numberNumber);

    /**
     * 将与会成员设置为取消静音
     *
     * @param meetingCode  会议编码
     * @param numberNumber 与会编码
     * @return boolean
     */
    boolean unMute(String meetingCode, String numberNumber);

    /**
     * The caller passes the Jedis connection, so one connection can serve several lookups in a
     * row. The boxed Integer return type allows null.
     */
    Integer getMemberStatus(Jedis jedis, String meetingCode, String numberNumber);

    /**
     * Same lookup pattern as getMemberStatus, with the same caller-supplied connection, but
     * returns the member's channel as a String.
     */
    String getMemberChannel(Jedis jedis, String meetingCode, String numberNumber);

    /**
     * Like mute and unMute, this is keyed by meeting code and member number rather than by record
     * id, so both values must be given.
     */
    boolean kick(String meetingCode, String numberNumber);
}
