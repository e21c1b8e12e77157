/*
 * Reads, exports and deletes call detail records. Paged queries reduce each channel to the bare
 * number between the technology prefix and the first "-" or "@". The list and export paths instead
 * cut channels at the first "-", and they fill in a formatted call time from billsec. Export turns
 * records into numbered rows. Both deletion methods remove only ids that were first found in the
 * table.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.dao.CdrDao;
import com.zenvilix.system.dao.GsSoftConsoleGroupMemberDao;
import com.zenvilix.system.dao.TmCalleePrefixConfigurationDao;
import com.zenvilix.system.entity.Cdr;
import com.zenvilix.system.model.cdr.CdrQueryRequest;
import com.zenvilix.system.model.softConsole.CdrRecordQuery;
import com.zenvilix.system.service.ICdrService;
import com.zenvilix.system.vo.CdrRecord;
import com.zenvilix.system.vo.CdrResponseVO;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ICdrServiceImpl extends ServiceImpl<CdrDao, Cdr> implements ICdrService {

    @Resource
    private CdrDao cdrDao;

    @Resource
    private TmCalleePrefixConfigurationDao tmCalleePrefixConfigurationDao;

    @Resource
    private GsSoftConsoleGroupMemberDao gsSoftConsoleGroupMemberDao;

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * 通话记录分页列表
     * @param cdr
     * @param query
     * @return Page
     */
    @Override
    public Page<CdrRecord> cdrPageList(Page<Cdr> cdr, CdrRecordQuery query) {
        //以号码作为前缀
        List<String> stringList = new ArrayList<>();
        // The caller's number, as text, is the only prefix filter passed to the paged query.
        stringList.add(String.valueOf(query.getNumber()));
        query.setPrefix(stringList);

        // The records are rewritten in place, so the returned page carries the shortened channels.
        Page<CdrRecord> page = cdrDao.cdrPageList(cdr, query);
        List<CdrRecord> cdrRecords = page.getRecords();
        cdrRecords.forEach(c->{
            //拨出
            if (StringUtils.isNotBlank(c.getChannel())){
                // For example, "SIP/1001-0000002a" splits at "-" to "SIP/1001", and then at "/" to
                // "1001". A value must contain "/" before its first "-" or "@".
                c.setChannel(c.getChannel().split("[-@]")[0].split("/")[1]);
            }
            //拨入
            if (StringUtils.isNotBlank(c.getDstchannel())){
                c.setDstchannel(c.getDstchannel().split("[-@]")[0].split("/")[1]);
            }
            //如果是工号/本机所打的电话，channel和dstchannel都是设备号。此时改用src和dst
            if (c.getChannel() != null && c.getChannel().equals(c.getDstchannel())){
                c.setChannel(c.getSrc());
                c.setDstchannel(c.getDst());
            }
        });
        return page;
    }

    /**
     * 通话记录批量与单个删除
     * @param ids
     * @return AjaxResult<?>
     */
    @Override
    public AjaxResult<?> delete(List<Integer> ids) {
        // A null or empty id list is logged and returns an error without touching the table.
        if (CollectionUtils.isEmpty(ids)) {
            LOGGER.error("cdr ids is null, ids ==> {}", ids);
            return AjaxResult.error();
        }
        //根据ids获取cdr
        List<Cdr> cdrList = cdrDao.selectBatchIds(ids);
        //cdr现有id
        List<Integer> cdrIds = cdrList.stream().filter(Objects::nonNull)
                .map(Cdr::getId).collect(Collectors.toList());
        // Only ids that still exist are removed. If none of them exist, the result is an error
        // rather than success.
        if (!CollectionUtils.isEmpty(cdrIds)) {
            this.removeByIds(cdrIds);
            return AjaxResult.success();
        }
        return AjaxResult.error();
    }

    /**
     * 话务员话务台通话记录查询
     * @param query
     * @return List<Cdr>
     */
    @Override
    public List<Cdr> getCdrPageList(CdrQueryRequest query) {
        // The DAO applies the query filters; this method only post-processes channels and call
        // time.
        List<Cdr> cdrs = cdrDao.cdrList(query);
        //截掉channel 和 dstchannel 中"-"及其后的部分，并计算通话时长
        getRelayStr(cdrs);
        return cdrs;
    }

    /**
     * 获取通话记录列表
     * @param ids
     * @return List<CdrResponseVO>
     */
    @Override
    public List<CdrResponseVO> getCdrData(List<Integer> ids) {
        // A null or empty id list exports every record. If no record is found, dataConvert throws
        // its own CustomException before the check below runs.
        List<Cdr> list = CollectionUtils.isEmpty(ids) ? this.list() : this.listByIds(ids);
        List<CdrResponseVO> cdrRecordVos = dataConvert(list);
        if (CollectionUtils.isEmpty(cdrRecordVos)) {
            throw new CustomException(MessageUtils.message("SipUserController.nodata.export"));
        }
        return cdrRecordVos;
    }

    /**
     * 清空通话记录
     * @return AjaxResult<Void>
     */
    @Override
    public AjaxResult<Void> clearCdr() {
        //获取cdr实体的所有id
        List<Cdr> list = this.list();
        // Ids are collected from the full table and removed in one batch. An empty table gives an
        // error result.
        if (!CollectionUtils.isEmpty(list)) {
            List<Integer> ids = list.stream().map(Cdr::getId).collect(Collectors.toList());
            this.removeByIds(ids);
            return AjaxResult.success();
        }

        return AjaxResult.error();
    }



    private List<CdrResponseVO> dataConvert(List<Cdr> list) {
        if (CollectionUtils.isEmpty(list)) {
            throw new CustomException("cdr list is null");
        }
        // Channels are shortened in place before mapping, so both the VO and the source records
        // hold the cut values.
        getRelayStr(list);

        List<CdrResponseVO> voList = list.stream()
                .map(cdr -> {
                    CdrResponseVO cdrResponseVO = new CdrResponseVO();
                    cdrResponseVO.setStartTime(cdr.getStart());
                    cdrResponseVO.setCallPhone(cdr.getSrc());
                    cdrResponseVO.setCalledPhone(cdr.getDst());
                    //呼叫目标目前提供设定为振铃组号
                    cdrResponseVO.setRingingGroup(cdr.getChannel());
                    cdrResponseVO.setDestinationRelay(cdr.getDstchannel());
                    cdrResponseVO.setDuration(cdr.getDuration());
                    cdrResponseVO.setAnswerStatus(cdr.getDisposition());
                    // The channel feeds both the ringing group and the source relay, while
                    // dstchannel feeds the destination relay.
                    cdrResponseVO.setSourceRelay(cdr.getChannel());
                    cdrResponseVO.setDetails("");
                    return cdrResponseVO;
                }).collect(Collectors.toList());
        //设置line
        this.setLineNumbers(voList);
        return voList;
    }

    /**
     * Numbers rows from 1 in list order, so three records get lines "1", "2" and "3".
     */
    private void setLineNumbers(List<CdrResponseVO> voList) {
        int line = 1;
        for (CdrResponseVO cdrDatum : voList) {
            cdrDatum.setLine(String.valueOf(line));
            line++;
        }
    }

    /**
     * Changes each record in place: both channels are cut, and calltime is filled in from billsec.
     */
    private void getRelayStr(List<Cdr> cdrList) {
        cdrList.forEach(cdr -> {
            cdr.setChannel(getRelayStr(cdr.getChannel()));
            cdr.setDstchannel(getRelayStr(cdr.getDstchannel()));
            cdr.setCalltime(getTimeStr(cdr.getBillsec()));
        });
    }

    /**
     * Null or empty input gives null. "SIP/1001-0000002a" gives "SIP/1001", and input without "-"
     * is returned whole.
     */
    private String getRelayStr(String input) {
        if (StringUtils.isEmpty(input)) {
            return null;
        }
        // 查找"-"在字符串中的位置
        int index = input.indexOf("-");
        if (index < 0) {
            return input;
        }
        // 从字符串开头截取到"-"之前的子串
        return input.substring(0, index);
    }

    private String getTimeStr(Integer totalSeconds) {
        // Spelled out as hours, minutes and seconds. For example, 3725 seconds gives "01:02:05",
        // 3600 gives "01:00:00", and hours are not wrapped at 24.
        if (totalSeconds == 0) {
            return "00:00:00";
        }
        // Minutes and seconds are taken modulo 60 from the total, so 59 seconds gives "00:00:59".
        Duration duration = Duration.ofSeconds(totalSeconds);
        return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutes() % 60,
                duration.getSeconds() % 60);
    }

}
