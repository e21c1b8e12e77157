/*
 * Declares listing meeting templates (by name as DictVo entries, or filtered by an example
 * template) plus saving, editing and deleting them by Integer id, on top of inherited MyBatis-Plus
 * CRUD.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.domain.vo.DictVo;
import com.zenvilix.system.entity.SsMeetingTemplate;

import java.util.List;

public interface SsMeetingTemplateService extends IService<SsMeetingTemplate> {

    List<DictVo> getTemplateName();

    List<SsMeetingTemplate> getTemplateList(SsMeetingTemplate ssMeetingTemplate);

    boolean saveMeetingTemplate(SsMeetingTemplate ssMeetingTemplate);

    boolean removeMeetingTemplate(List<Integer> ids);

    boolean editMeetingTemplate(SsMeetingTemplate ssMeetingTemplate);

}
