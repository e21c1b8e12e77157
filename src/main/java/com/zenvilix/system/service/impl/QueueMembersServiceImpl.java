/*
 * Provides MyBatis-Plus ServiceImpl CRUD for QueueMembers rows under the bean name
 * queueMembersService, plus a bulk delete by device ids that goes straight to
 * QueueMembersDao.deleteMembers.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.QueueMembersDao;
import com.zenvilix.system.entity.QueueMembers;
import com.zenvilix.system.service.QueueMembersService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("queueMembersService")
public class QueueMembersServiceImpl extends ServiceImpl<QueueMembersDao, QueueMembers> implements QueueMembersService {

    private final QueueMembersDao queueMembersDao;

    @Autowired
    public QueueMembersServiceImpl(QueueMembersDao queueMembersDao) {
        this.queueMembersDao = queueMembersDao;
    }

    /**
     * The id list is passed on unchanged; this method does no empty or null check of its own.
     */
    @Override
    public void deleteMembers(List<String> deviceIds) {
        queueMembersDao.deleteMembers(deviceIds);
    }

}
