/*
 * Maintains the tree of CLI options, the binding of each option to at most one CliCommand, and
 * each option's parameter list. cliTree loads every option in one query, groups them by parentId
 * and builds the tree from the options whose parentId is 0. It attaches to each node the id of the
 * command bound to it. Every write evicts both 'redis_cli_tree' and 'redis_cli_commands' in
 * redisCache, so views built from options, params or bindings are rebuilt.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.zenvilix.system.entity.CliCommand;
import com.zenvilix.system.entity.api.CliOption;
import com.zenvilix.system.entity.api.CliParam;
import com.zenvilix.system.mapper.CliCommandMapper;
import com.zenvilix.system.mapper.CliOptionMapper;
import com.zenvilix.system.service.CliCommandTreeService;
import com.zenvilix.system.service.CliParamService;
import com.zenvilix.system.vo.CliOptionVo;
import com.zenvilix.system.vo.CliParamVo;
import com.zenvilix.system.vo.CliParamsVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CliCommandTreeServiceImpl implements CliCommandTreeService {

    @Autowired
    private CliParamService cliParamService;

    @Autowired
    private CliOptionMapper cliOptionMapper;

    @Autowired
    private CliCommandMapper cliCommandMapper;


    @Override
    public List<CliOptionVo> cliTree() {
        List<CliOptionVo> result = new ArrayList<>();
        List<CliOption> cliOptions = cliOptionMapper.selectList(null);
        // groupingBy rejects a null key, so every stored option needs a non-null parentId.
        // saveCliCommand stores 0 for a new option that has none.
        Map<Long, List<CliOption>> collect = cliOptions.stream().collect(Collectors.groupingBy(CliOption::getParentId));

        // Excluding parentId 0 keeps the root options from being attached as children of an option
        // whose id is 0.
        Map<Long, List<CliOption>> clientSubParamMap = cliOptions.stream().filter(cliOption -> cliOption.getParentId() != 0L)
                .collect(Collectors.groupingBy(CliOption::getParentId));

        collect.getOrDefault(0L, Collections.emptyList())
                .forEach(entry ->
                        result.add(
                                buildTree(entry, clientSubParamMap.get(entry.getOptionId()), clientSubParamMap)
                        ));
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Caching(evict = {
            @CacheEvict(value = "redisCache", key = "'redis_cli_tree'"),
            @CacheEvict(value = "redisCache", key = "'redis_cli_commands'")
    })
    public void saveCliCommand(CliOptionVo cliOptionVo) {
        CliOption cliOption = new CliOption();
        BeanUtils.copyProperties(cliOptionVo, cliOption);
        Long optionId = cliOption.getOptionId();
        if (optionId == null) {
            // Options saved without a parent become roots, which cliTree looks up under key 0.
            if (ObjectUtils.isEmpty(cliOption.getParentId())) {
                cliOption.setParentId(0L);
            }
            cliOptionMapper.insert(cliOption);
        }else {
            cliOptionMapper.updateById(cliOption);
        }
        // After an insert, MyBatis-Plus writes the generated key back into cliOption, so this id
        // is set for new options as well.
        Long cliCommandOptionId = cliOption.getOptionId();
        Long commandId = cliOptionVo.getCommandId();
        CliCommand command = cliCommandMapper.selectById(commandId);
        if (ObjectUtils.isEmpty(command)) {
            throw new RuntimeException("请选择正确的命令配置");
        }
        // A command already bound to a different option is refused. Because of the transaction, an
        // option inserted above is rolled back along with it.
        if (ObjectUtils.isNotEmpty(command.getOptionId()) && !Objects.equals(command.getOptionId(), cliCommandOptionId)) {
            throw new RuntimeException("该配置已绑定命令");
        }
        // Unbinds this option from every other command before binding it to the chosen one. This
        // leaves at most one command per option, so buildTree's selectOne finds a single row.
        cliCommandMapper.update(null, new LambdaUpdateWrapper<CliCommand>().set(CliCommand::getOptionId, null).eq(CliCommand::getOptionId, cliCommandOptionId).ne(CliCommand::getId, commandId));
        command.setOptionId(cliCommandOptionId);
        cliCommandMapper.updateById(command);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Caching(evict = {
            @CacheEvict(value = "redisCache", key = "'redis_cli_tree'"),
            @CacheEvict(value = "redisCache", key = "'redis_cli_commands'")
    })
    public void saveCliCommandParam(CliParamsVo cliParamsVo) {
        // Replaces the option's parameter list: all existing rows for optionId are deleted first,
        // then the given list is written. Each saved param keeps the optionId copied from its own
        // CliParamVo, and the outer optionId only selects what is deleted.
        cliParamService.remove(new LambdaQueryWrapper<CliParam>().eq(CliParam::getOptionId, cliParamsVo.getOptionId()));
        List<CliParamVo> cliParamVos = cliParamsVo.getCliParams();
        List<CliParam> cliParams = new ArrayList<>();
        cliParamVos.forEach(cliParamVo -> {
            CliParam cliParam = new CliParam();
            BeanUtils.copyProperties(cliParamVo, cliParam);
            cliParams.add(cliParam);
        });
        cliParamService.saveOrUpdateBatch(cliParams);
    }

    @Override
    @Caching(evict = {
            @CacheEvict(value = "redisCache", key = "'redis_cli_tree'"),
            @CacheEvict(value = "redisCache", key = "'redis_cli_commands'")
    })
    public void removeParams(List<Long> ids) {
        // Removes params by id only. The caches are still evicted because the command text built
        // by the tree includes param names.
        cliParamService.removeByIds(ids);
    }

    @Override
    @Caching(evict = {
            @CacheEvict(value = "redisCache", key = "'redis_cli_tree'"),
            @CacheEvict(value = "redisCache", key = "'redis_cli_commands'")
    })
    @Transactional(rollbackFor = Exception.class)
    public void removeCliCommand(Long id) {
        // Refused while child options exist. The option's parameters are deleted together with it,
        // and the command bound to it is freed.
        Integer count = cliOptionMapper.selectCount(new LambdaQueryWrapper<CliOption>().eq(CliOption::getParentId, id));
        if (count != 0) {
            throw new RuntimeException("含有子级，不能删除");
        }
        // All three steps share one transaction, so a failure while clearing params or bindings
        // also restores the option row.
        cliOptionMapper.deleteById(id);
        cliParamService.remove(new LambdaQueryWrapper<CliParam>().eq(CliParam::getOptionId, id));
        cliCommandMapper.update(null, new LambdaUpdateWrapper<CliCommand>().set(CliCommand::getOptionId, null).eq(CliCommand::getOptionId, id));
    }


    private CliOptionVo buildTree(CliOption entryValue, List<CliOption> cliOptions, Map<Long, List<CliOption>> clientSubParamMap) {
        CliOptionVo cliOptionVo = new CliOptionVo();
        BeanUtils.copyProperties(entryValue, cliOptionVo);
        CliCommand cliCommand = cliCommandMapper.selectOne(new LambdaQueryWrapper<CliCommand>().eq(CliCommand::getOptionId, cliOptionVo.getOptionId()));
        // 0 marks an option that has no bound command.
        long commandId = ObjectUtils.isEmpty(cliCommand) ? 0 : cliCommand.getId();
        cliOptionVo.setCommandId(commandId);
        List<CliOptionVo> list = new ArrayList<>();
        // cliOptions is null for a leaf, because clientSubParamMap has no entry for it. The node
        // then gets an empty children list.
        Optional.ofNullable(cliOptions).ifPresent(clientOptionList -> {
            clientOptionList.forEach(cliOption -> {
                CliOptionVo cliOptionItem = buildTree(cliOption, clientSubParamMap.get(cliOption.getOptionId()), clientSubParamMap);
                list.add(cliOptionItem);
            });
        });
        cliOptionVo.setChildren(list);
        return cliOptionVo;
    }
}
