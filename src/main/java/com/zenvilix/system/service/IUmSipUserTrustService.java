package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.model.LoginUser;
import com.zenvilix.system.entity.UmSipUserTrust;
import com.zenvilix.system.model.CreateSipUserTrust;
import com.zenvilix.system.vo.UmSipUserTrustVO;

/**
 * <p>
 * SIP用户信任名单 服务类
 * </p>
 *

 */
public interface IUmSipUserTrustService extends IService<UmSipUserTrust> {

    /**
     * 保存信任话机
     *
     * @param loginUser         LoginUser
     * @param sipUserTrustModel 实体类
     * @return 是否成功
     */
    boolean createTrusts(LoginUser loginUser,
                         CreateSipUserTrust sipUserTrustModel);

    /**
     * 分页查询
     *
     * @param page       分页
     * @param deviceName 设备ID号
     * @return 分页
     */
    Page<UmSipUserTrustVO> pageList(Page<UmSipUserTrustVO> page, String deviceName);
}
