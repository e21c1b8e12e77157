/*
 * Saves a SIP user's abbreviated dialing entries in one batch after three checks and reports the
 * outcome as an AjaxResult. Each rejection is logged and answered with a plain error result.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.dao.UmUserAbbreviatedDialingDao;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmUserAbbreviatedDialing;
import com.zenvilix.system.service.IUmUserAbbreviatedDialingService;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 缩位拨号服务实现
 *
 */
@Service
public class IUmUserAbbreviatedDialingServiceImpl extends ServiceImpl<UmUserAbbreviatedDialingDao, UmUserAbbreviatedDialing> implements IUmUserAbbreviatedDialingService {
    private static final Logger LOGGER = LoggerFactory.getLogger(IUmUserAbbreviatedDialingServiceImpl.class);
    private static final Gson GSON = new Gson();
    private static final int MAX_COUNT = 2048;

    @Override
    public AjaxResult createOrUpdate(SipUser sipUser, List<UmUserAbbreviatedDialing> list) {
        if (CollectionUtils.isEmpty(list)) {
            LOGGER.error("新增缩位拨号业务，待保存的数据为空");
            return AjaxResult.error();
        }

        // 缩位号码与自身的sip号不能相同
        String sipNumber = sipUser.getNumber();
        // An entry whose user number equals the caller's own SIP number rejects the whole list;
        // findAny stops at the first match.
        Optional<UmUserAbbreviatedDialing> same = list.stream().filter(item -> sipNumber.equals(item.getUserNumber())).findAny();
        if (!ObjectUtils.isEmpty(same)) {
            LOGGER.error("新增缩位拨号业务，待保存的号码与当前用户的号码相同：same=[{}]", GSON.toJson(same.get()));
            return AjaxResult.error();
        }

        // 系统中缩位拨号记录最多2048条
        int cnt = count();
        if (cnt + list.size() > MAX_COUNT) {
            LOGGER.error("新增缩位拨号业务，系统最多支持2048条缩位号码记录：cnt=[{}]", cnt);
            return AjaxResult.error();
        }

        // Every entry is tied to the caller's device ID before saving, replacing any device ID it
        // carried.
        list.forEach(item -> item.setDeviceId(sipUser.getDeviceId()));

        return saveOrUpdateBatch(list)? AjaxResult.success() : AjaxResult.error();
    }
}
