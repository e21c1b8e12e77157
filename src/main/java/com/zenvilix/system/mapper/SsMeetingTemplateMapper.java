package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SsMeetingTemplate;

import java.util.List;

/**
 * Meeting templates. The custom query is in mapper/SsMeetingTemplateMapper.xml.
 */
public interface SsMeetingTemplateMapper extends BaseMapper<SsMeetingTemplate> {

    /**
     * The distinct template names of the given master number.
     */
    List<String> getTemplateName(String masterNumber);
}
