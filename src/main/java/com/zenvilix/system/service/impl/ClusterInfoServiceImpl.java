/*
 * Reports the cluster size held by the record that ClusterInfoDao.getClusterSize returns, or 0
 * when there is no such record.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.system.dao.ClusterInfoDao;
import com.zenvilix.system.entity.ClusterInfo;
import com.zenvilix.system.service.ClusterInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class ClusterInfoServiceImpl implements ClusterInfoService {

    @Autowired
    ClusterInfoDao clusterInfoDao;
    
    @Override
    public int getClusterCount() {
        ClusterInfo clusterInfo = clusterInfoDao.getClusterSize();
        // For a plain object, Spring's ObjectUtils.isEmpty is a null check, so a missing row
        // counts as a cluster of 0.
        if (ObjectUtils.isEmpty(clusterInfo)) {
            return  0;
        }
        return clusterInfo.getValue();
    }
}
