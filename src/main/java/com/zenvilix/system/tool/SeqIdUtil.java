/*
 * Produces meeting IDs from a database sequence as fixed-width, zero-padded strings of eight
 * characters.
 */
package com.zenvilix.system.tool;

import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.dao.SeqMeetingIdDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SeqIdUtil {
    private final SeqMeetingIdDao seqMeetingIdDao;

    @Autowired
    public SeqIdUtil(SeqMeetingIdDao sequenceDao) {
        this.seqMeetingIdDao = sequenceDao;
    }


    public String getNextMeetingId() {
        int id = seqMeetingIdDao.getNextMeetingId();
        // The id goes after eight zeros and the last eight characters are kept. So 42 becomes
        // 00000042, while 123456789 keeps only 23456789.
        String strId = StringUtils.format("00000000{}", id);
        return StringUtils.substring(strId, strId.length() - 8);
    }




}
