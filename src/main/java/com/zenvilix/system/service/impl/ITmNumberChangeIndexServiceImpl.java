package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmNumberChangeIndexDao;
import com.zenvilix.system.entity.TmNumberChangeIndex;
import com.zenvilix.system.service.ITmNumberChangeIndexService;

import org.springframework.stereotype.Service;

/**
 * Description: 号码变更索引
 */
@Service
public class ITmNumberChangeIndexServiceImpl  extends ServiceImpl<TmNumberChangeIndexDao, TmNumberChangeIndex> implements ITmNumberChangeIndexService {

}
