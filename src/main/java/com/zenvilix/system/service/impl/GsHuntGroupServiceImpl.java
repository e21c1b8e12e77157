/*
 * Manages hunt groups backed by Asterisk queue rows. create inserts a queue named "huntGroup:"
 * plus the group number and sends a "queue show" command over the manager connection. It then
 * saves the group, all in one transaction, so a failed connection or timeout undoes the queue row.
 * queryByPage filters by an inclusive group-number range plus optional exact fields. deleteByIds
 * removes the matching queue rows, queue member rows and hunt group member rows, all keyed by the
 * same names and numbers, before deleting the groups.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.config.AmiConfig;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.GsHuntGroupDao;
import com.zenvilix.system.dao.GsHuntGroupMemberDao;
import com.zenvilix.system.dao.QueueMembersDao;
import com.zenvilix.system.dao.QueuesDao;
import com.zenvilix.system.entity.GsHuntGroup;
import com.zenvilix.system.entity.Queues;
import com.zenvilix.system.model.groupService.QueryGsHuntGroup;
import com.zenvilix.system.service.IGsHuntGroupService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.TimeoutException;
import org.asteriskjava.manager.action.CommandAction;
import org.asteriskjava.manager.response.ManagerResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 猎线组(GsHuntGroup)表服务实现类
 *
 */
@Service
public class GsHuntGroupServiceImpl extends ServiceImpl<GsHuntGroupDao, GsHuntGroup> implements IGsHuntGroupService {

    private static final Gson GSON = new Gson();

    private static final Logger LOGGER = LoggerFactory.getLogger(GsHuntGroupServiceImpl.class);

    private final GsHuntGroupDao GsHuntGroupDao;

    private final GsHuntGroupMemberDao gsHuntGroupMemberDao;

    private final QueuesDao queuesDao;

    private final QueueMembersDao queueMembersDao;

    private static final String CONTENT_TYPE = "Content-Type";

    private static final String UTF_8 = "application/json;charset=utf8";

    private static final String SYSTEM_ERROR = "系统错误，请联系管理员";

    /**
     * Response text a manager reply must carry for the command to count as accepted.
     */
    private static final String RESPONSE = "Success";

    /**
     * Log prefixes for failed manager calls and for raw replies.
     */
    private static final String CALLFAILED = "ami调用失败:";

    private static final String MANAGERRESPONSE = "managerResponse:";

    @Value("${ami.hostAndPort}")
    private String hostAndPort;

    @Value("${ami.deleteQueue}")
    private String deleteQueue;

    @Autowired
    public GsHuntGroupServiceImpl(GsHuntGroupDao gsHuntGroupDao, GsHuntGroupMemberDao gsHuntGroupMemberDao, QueuesDao queuesDao, QueueMembersDao queueMembersDao) {
        GsHuntGroupDao = gsHuntGroupDao;
        this.gsHuntGroupMemberDao = gsHuntGroupMemberDao;
        this.queuesDao = queuesDao;
        this.queueMembersDao = queueMembersDao;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult create(GsHuntGroup gsHuntGroup) {
        // Only the queue name and the "ringall" value are set; every other constructor argument is
        // null.
        Queues queues = new Queues("huntGroup:" + gsHuntGroup.getGroupNumber(), null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, "ringall", null, null, null, null, null, null, null, null);
        queuesDao.insert(queues);

        try {
            // The text goes through the manager Command action, e.g. group 800 sends "queue show
            // huntGroup:800".
            CommandAction commandAction = new CommandAction("queue show " + "huntGroup:" + gsHuntGroup.getGroupNumber());
            ManagerConnection managerConnection = AmiConfig.getConnection();
            //发送action动作;60秒未回应则超时;
            ManagerResponse managerResponse = managerConnection.sendAction(commandAction, 60000);
            LOGGER.debug(MANAGERRESPONSE+"[{}]",managerResponse);
            // A reply other than "Success" is only logged; the group is still saved.
            if (RESPONSE.equals(managerResponse.getResponse())) {
                LOGGER.debug("添加寻线组,已经向Asterisk发送了指令queue show {}","huntGroup:" + gsHuntGroup.getGroupNumber());
            }else {
                LOGGER.error(CALLFAILED+"[{}]",managerResponse.getMessage());
            }
        } catch (IOException | TimeoutException e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error(MessageUtils.message("system.error"));
        }
        // The group row is saved after the queue insert and the manager call, so any exception
        // thrown here rolls all of them back together.
        return this.save(gsHuntGroup) ? AjaxResult.success() : AjaxResult.error();
    }

    @Override
    public Page<GsHuntGroup> queryByPage(Page<GsHuntGroup> page, QueryGsHuntGroup gsHuntGroup) {
        // Both bounds are inclusive and independent: 800 and 899 give 800 ≤ group_number ≤ 899,
        // and a single bound gives an open range. Authentication and ring type filter only when
        // non-empty.
        QueryWrapper<GsHuntGroup> wrapper = new QueryWrapper<>();
        if (gsHuntGroup.getGroupNumber() != null) {
            wrapper.ge("group_number", gsHuntGroup.getGroupNumber());
        }
        if (gsHuntGroup.getEndGroupNumber() != null) {
            wrapper.le("group_number", gsHuntGroup.getEndGroupNumber());
        }
        if (gsHuntGroup.getAuthentication() != null && !"".equals(gsHuntGroup.getAuthentication())) {
            wrapper.eq("authentication", gsHuntGroup.getAuthentication());
        }
        if (gsHuntGroup.getRingType() != null && !"".equals(gsHuntGroup.getRingType())) {
            wrapper.eq("ring_type", gsHuntGroup.getRingType());
        }
        // selectPage fills the given page object with records and totals, and that same object is
        // returned.
        GsHuntGroupDao.selectPage(page, wrapper);
        return page;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteByIds(List<Long> ids) {
        // Ids that match no row are absent from this list, so names and numbers below come only
        // from rows found.
        List<GsHuntGroup> gsHuntGroupList = GsHuntGroupDao.selectBatchIds(ids);
        List<String> queueNames = new ArrayList<>();
        List<Long> groupNumbers = new ArrayList<>();
        int count = 0;
        if (!ObjectUtils.isEmpty(gsHuntGroupList)) {
            for (GsHuntGroup item : gsHuntGroupList) {
                // Queue names are built exactly as in create so the queue and member deletes hit
                // the rows created there.
                queueNames.add("huntGroup:" + item.getGroupNumber());
                groupNumbers.add(item.getGroupNumber().longValue());
            }
            if (!CollectionUtils.isEmpty(queueNames)) {
                // Queues go first, then queue members, then hunt group members, then the groups;
                // an exception in any step rolls back the whole transaction.
                queuesDao.deleteGroup(queueNames);
                queueMembersDao.deleteGroupMembers(queueNames);
                gsHuntGroupMemberDao.deleteGroupMember(groupNumbers);
                // Deletes by the original ids; the returned count is the number of group rows
                // removed and stays 0 when no id matched.
                count = GsHuntGroupDao.deleteBatchIds(ids);
            }
        }
        return count;
    }
}
