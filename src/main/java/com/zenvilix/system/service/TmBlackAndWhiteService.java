package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmBlackAndWhite;
import com.zenvilix.system.model.TmBlackAndWhiteModel;

/**
 * Paging returns the entity TmBlackAndWhite, but the condition, save and edit all take the model
 * TmBlackAndWhiteModel.
 */
public interface TmBlackAndWhiteService extends IService<TmBlackAndWhite> {

    /**
     * 获取黑白名单分页列表
     *
     * @param pageData        分页数据
     * @param tmBlackAndWhite 查询条件
     * @return TmBlackAndWhite
     */
    Page<TmBlackAndWhite> listBlackAndWhitePage(Page<TmBlackAndWhite> pageData, TmBlackAndWhiteModel tmBlackAndWhite);

    /**
     * 保存黑白名单name
     *
     * @param tmBlackAndWhite 黑白名单信息
     * @return boolean
     */
    boolean saveBlackAndWhite(TmBlackAndWhiteModel tmBlackAndWhite);

    /**
     * 编辑黑白名单
     *
     * @param tmBlackAndWhite 黑白名单信息
     * @return boolean
     */
    boolean editBlackAndWhite(TmBlackAndWhiteModel tmBlackAndWhite);
}
