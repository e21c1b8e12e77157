package com.zenvilix.system.service;

/**
 * The count is a primitive int, so it is never null.
 */
public interface ClusterInfoService {


     /**
      * 获取集群数量
      * @return 集群数量
      */
     int getClusterCount();
 }
