package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmConfigAt0;

import java.util.List;

/**
 * <p>
 * AT0中继配置 服务类
 * </p>
 *

 */
public interface ITmConfigAt0Service extends IService<TmConfigAt0> {

    /**
     * 批量保存
     * @param list List<TmConfigAt0>
     * @return 是否成功
     */
    boolean saveBatch(List<TmConfigAt0> list);

    /**
     * 获取正在使用的局向路由ID
     * @return
     */
    List<String> getUsedOfficeRouteId();

    /**
     * 根据ID删除
     * @param ids ids
     * @return
     */
    boolean removeByIds(List<Long> ids);

    /**
     * 更新配置
     *
     * @param configId   ID
     * @param configName 名称
     * @param isUri      是否使用URI
     * @return 是否成功
     */
    boolean updateConfig(Long configId, String configName, Boolean isUri);


}
