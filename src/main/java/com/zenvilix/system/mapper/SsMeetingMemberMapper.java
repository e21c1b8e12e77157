package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SsMeetingMember;

import java.util.List;

/**
 * Members of the user meetings. The custom query is in mapper/SsMeetingMemberMapper.xml.
 */
public interface SsMeetingMemberMapper extends BaseMapper<SsMeetingMember> {

    /**
     * The codes of the meetings in which number is the master (chairing) member.
     */
    List<String> getMeetingCodeListToMaster(String number);
}
