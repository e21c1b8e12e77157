/*
 * Pages, adds and edits black and white list entries. Listing filters by a number range, adding
 * refuses a number already present for the same call type, and editing lays the request model over
 * the stored row.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.common.utils.bean.BeanUtils;
import com.zenvilix.system.dao.TmBlackAndWhiteDao;
import com.zenvilix.system.entity.TmBlackAndWhite;
import com.zenvilix.system.model.TmBlackAndWhiteModel;
import com.zenvilix.system.service.TmBlackAndWhiteService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 黑白名单表 服务实现类
 * </p>
 *
 */
@Service
public class TmBlackAndWhiteServiceImpl extends ServiceImpl<TmBlackAndWhiteDao, TmBlackAndWhite> implements TmBlackAndWhiteService {

    @Override
    public Page<TmBlackAndWhite> listBlackAndWhitePage(Page<TmBlackAndWhite> page, TmBlackAndWhiteModel blackAndWhiteModel) {

        // 查询黑白名单范围
        LambdaQueryWrapper<TmBlackAndWhite> queryWrapper = new LambdaQueryWrapper<>();

        // 根据条件分页查询
        if(StringUtils.isNotBlank(blackAndWhiteModel.getNumber())){
            // Number and end number form an inclusive range on the number column, and each bound
            // is optional; with both blank the page covers every row. For example, 1000 and 1999
            // select the numbers between them in the column's ordering.
            queryWrapper.ge(TmBlackAndWhite::getNumber,blackAndWhiteModel.getNumber());
        }
        if(StringUtils.isNotBlank(blackAndWhiteModel.getEndNumber())){
            queryWrapper.le(TmBlackAndWhite::getNumber,blackAndWhiteModel.getEndNumber());
        }
        return this.page(page,queryWrapper);
    }

    @Override
    public boolean saveBlackAndWhite(TmBlackAndWhiteModel blackAndWhiteModel) {

        // 先查询是否已经添加了该号码
        TmBlackAndWhite one = this.getOne(new LambdaQueryWrapper<TmBlackAndWhite>()
                .eq(TmBlackAndWhite::getNumber, blackAndWhiteModel.getNumber())
                        .eq(TmBlackAndWhite::getCallType,blackAndWhiteModel.getCallType()));

        // Duplicates are judged by number and call type together, so the same number may appear
        // once per call type; a duplicate throws an exception instead of returning false.
        if(one != null){
            throw new RuntimeException(MessageUtils.message("TmBlackAndWhiteServiceImpl.add.error"));
        }

        // 切换实体
        TmBlackAndWhite tmBlackAndWhite = new TmBlackAndWhite();
        BeanUtils.copyProperties(blackAndWhiteModel,tmBlackAndWhite);

        return this.save(tmBlackAndWhite);
    }

    @Override
    public boolean editBlackAndWhite(TmBlackAndWhiteModel blackAndWhiteModel) {

        // 检查参数的ID是否存在
        if(blackAndWhiteModel.getId() == null){
            throw new RuntimeException(MessageUtils.message("network.mode.update.request.parameter.error"));
        }

        // 查询更新的数据是否存在
        TmBlackAndWhite one = this.getById(blackAndWhiteModel.getId());

        if(one == null){
            throw new RuntimeException(MessageUtils.message("TmBlackAndWhiteServiceImpl.edit.data.empty"));
        }
        // copy参数到查询到的数据中
        BeanUtils.copyProperties(blackAndWhiteModel,one);

        // 更新数据
        return this.updateById(one);
    }
}
