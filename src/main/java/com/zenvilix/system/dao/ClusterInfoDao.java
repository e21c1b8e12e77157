/*
 * Reads the wsrep_cluster_size status variable from the database server into a ClusterInfo.
 */
package com.zenvilix.system.dao;

import com.zenvilix.system.entity.ClusterInfo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @description: clusterInfo
 **/
@Mapper
public interface ClusterInfoDao {


    /**
     * Not a BaseMapper, so this query is the interface's only operation.
     */
    @Select("show status like 'wsrep_cluster_size'")
    ClusterInfo getClusterSize();
}
