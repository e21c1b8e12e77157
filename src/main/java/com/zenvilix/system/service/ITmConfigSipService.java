/*
 * SIP trunk configuration service contract. It has init and paged queries that return maps,
 * re-declared save, update and delete, a peer domain lookup, direct-media info and an endpoint
 * qualify reload.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.vo.DirectMediaVo;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ITmConfigSipService extends IService<TmConfigSip> {

    Map<String, Object> init(String id);

    Map<String, Object> queryByPage(Page<TmConfigSip> page);

    /**
     * These three IService methods are re-declared without a body, so a concrete implementation
     * must provide them.
     */
    @Override
    boolean save(TmConfigSip entity);

    @Override
    boolean updateById(TmConfigSip entity);

    @Override
    boolean removeByIds(Collection<? extends Serializable> idList);

    List<Map<String, Object>> getTrunkPeerDomains(String peer);

    /**
     * 获取直接媒体信息
     *
     * @return
     */
    DirectMediaVo directMedia();


    void reloadQualifyEndpoint(String endpoint, String ipAndPort);
}
