/*
 * Keeps conference-call templates per logged-in user. Each row links a template name, the owner's
 * master number (taken from SecurityUtils.getUsername) and one member number with an alias. Every
 * lookup and write is scoped to the current user's master number. saveMeetingTemplate enforces a
 * per-template member cap read from the meeting configuration and rejects duplicate members;
 * editMeetingTemplate changes only an existing member's alias.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.system.domain.vo.DictVo;
import com.zenvilix.system.entity.GlsMeetingConfiguration;
import com.zenvilix.system.entity.SsMeetingTemplate;
import com.zenvilix.system.mapper.SsMeetingTemplateMapper;
import com.zenvilix.system.service.IGlsMeetingConfigurationService;
import com.zenvilix.system.service.SsMeetingTemplateService;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 电话会议模版 服务实现类
 * </p>
 */
@Service
public class SsMeetingTemplateServiceImpl extends ServiceImpl<SsMeetingTemplateMapper, SsMeetingTemplate> implements SsMeetingTemplateService {

    @Autowired
    private SsMeetingTemplateMapper ssMeetingTemplateMapper;
    @Autowired
    private IGlsMeetingConfigurationService glsMeetingConfigurationService;

    /**
     * Returns the user's template names as DictVo entries, with the name as both label and value;
     * when there are no names the result is an empty list.
     */
    @Override
    public List<DictVo> getTemplateName() {
        String number = SecurityUtils.getUsername();
        List<String> templateNames = ssMeetingTemplateMapper.getTemplateName(number);
        if (CollectionUtils.isNotEmpty(templateNames)){
            List<DictVo> list = templateNames.stream().map(item -> new DictVo(item, item)).collect(Collectors.toList());
            return list;
        }
        return Collections.emptyList();
    }

    @Override
    public List<SsMeetingTemplate> getTemplateList(SsMeetingTemplate ssMeetingTemplate) {
        // A null request or a blank template name returns an empty list instead of listing every
        // template.
        if (ObjectUtils.isEmpty(ssMeetingTemplate) || StringUtils.isBlank(ssMeetingTemplate.getMeetingTemplateName())){
            return Collections.emptyList();
        }

        LambdaQueryWrapper<SsMeetingTemplate> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(SsMeetingTemplate::getMeetingTemplateName, ssMeetingTemplate.getMeetingTemplateName());
        // Member number and alias narrow the result only when they are given; the newest rows come
        // first, ordered by descending id.
        if (StringUtils.isNotBlank(ssMeetingTemplate.getSlaveNumber())){
            queryWrapper.eq(SsMeetingTemplate::getSlaveNumber, ssMeetingTemplate.getSlaveNumber());
        }

        if (StringUtils.isNotBlank(ssMeetingTemplate.getSlaveNumberAlias())){
            queryWrapper.eq(SsMeetingTemplate::getSlaveNumberAlias, ssMeetingTemplate.getSlaveNumberAlias());
        }

        queryWrapper.eq(SsMeetingTemplate::getMasterNumber, SecurityUtils.getUsername());
        queryWrapper.orderByDesc(SsMeetingTemplate::getId);
        return this.list(queryWrapper);
    }

    @Override
    public boolean saveMeetingTemplate(SsMeetingTemplate vo) {
        // A null request returns false without touching the table.
        if (ObjectUtils.isEmpty(vo)){
            return false;
        }
        String meetingTemplateName = vo.getMeetingTemplateName();
        String masterNumber = SecurityUtils.getUsername();
        LambdaQueryWrapper<SsMeetingTemplate> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(SsMeetingTemplate::getMeetingTemplateName, meetingTemplateName);
        queryWrapper.eq(SsMeetingTemplate::getMasterNumber, masterNumber);
        List<SsMeetingTemplate> meetingTemplateList = this.list(queryWrapper);
        // The cap and duplicate checks run only when the template already has rows, so the first
        // member is saved without reading the meeting configuration.
        if (CollectionUtils.isNotEmpty(meetingTemplateList)){
            // A missing configuration rejects the add. Otherwise, a template that already holds
            // the maximum member count fails; for example, a maximum of 5 with 5 existing rows
            // rejects the sixth.
            GlsMeetingConfiguration meetingConfiguration = glsMeetingConfigurationService.getGlsMeetingConfiguration();
            if (ObjectUtils.isEmpty(meetingConfiguration)){
                return false;
            }
            else if (meetingTemplateList.size() >= meetingConfiguration.getMaxTemplateMemberNumber()){
                throw new CustomException(MessageUtils.message("max.meeting.template"));
            }

            // A member number may appear at most once per template and owner, which lets
            // editMeetingTemplate expect a single matching row.
            long count = meetingTemplateList.stream().filter(item -> StringUtils.equals(item.getSlaveNumber(), vo.getSlaveNumber())).count();
            if (count > 0) {
                throw new CustomException(MessageUtils.message("meeting.member.exist"));
            }
        }
        // Clearing the id makes save insert a new row even when the caller sent an id, and the
        // owner is always set to the current user.
        vo.setId(null);
        vo.setUpdateTime(new Date());
        vo.setMasterNumber(masterNumber);
        return this.save(vo);
    }

    @Override
    public boolean removeMeetingTemplate(List<Integer> ids) {
        LambdaQueryWrapper<SsMeetingTemplate> queryWrapper = Wrappers.lambdaQuery();
        // The owner filter leaves rows of other users untouched, even when their ids are in the
        // list.
        queryWrapper.eq(SsMeetingTemplate::getMasterNumber, SecurityUtils.getUsername());
        queryWrapper.in(SsMeetingTemplate::getId, ids);
        return this.remove(queryWrapper);
    }

    @Override
    public boolean editMeetingTemplate(SsMeetingTemplate vo) {
        String masterNumber = SecurityUtils.getUsername();
        LambdaQueryWrapper<SsMeetingTemplate> queryWrapper = Wrappers.lambdaQuery();
        // The row is found by template name, owner and member number; when no row matches, the
        // method returns false.
        queryWrapper.eq(SsMeetingTemplate::getMeetingTemplateName, vo.getMeetingTemplateName());
        queryWrapper.eq(SsMeetingTemplate::getMasterNumber, masterNumber);
        queryWrapper.eq(SsMeetingTemplate::getSlaveNumber, vo.getSlaveNumber());
        SsMeetingTemplate meetingTemplate = this.getOne(queryWrapper);
        if (ObjectUtils.isEmpty(meetingTemplate)){
            return false;
        }
        // Only the alias and the update time change; all other fields in the request are ignored.
        meetingTemplate.setSlaveNumberAlias(vo.getSlaveNumberAlias());
        meetingTemplate.setUpdateTime(new Date());
        return this.updateById(meetingTemplate);
    }
}
