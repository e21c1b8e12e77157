/*
 * Manages the CliCommand hierarchy and renders it as a tree in which each node bound to a CLI
 * option shows the full command text. tree builds the list from the top-level commands downward
 * and is cached in redisCache under 'redis_cli_tree'. save and remove evict that entry, so the
 * next tree call rebuilds it. Command text is assembled from the bound option's value, the values
 * of its ancestor options and the names of its parameters.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zenvilix.system.entity.CliCommand;
import com.zenvilix.system.entity.api.CliOption;
import com.zenvilix.system.entity.api.CliParam;
import com.zenvilix.system.mapper.CliCommandMapper;
import com.zenvilix.system.mapper.CliOptionMapper;
import com.zenvilix.system.service.CliCommandService;
import com.zenvilix.system.service.CliParamService;
import com.zenvilix.system.vo.CliCommandVo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CliCommandServiceImpl implements CliCommandService {

    @Autowired
    private CliCommandMapper mapper;

    @Autowired
    private CliOptionMapper cliOptionMapper;

    @Autowired
    private CliParamService cliParamService;


    @Override
    @Cacheable(value = "redisCache", key = "'redis_cli_tree'")
    public List<CliCommandVo> tree() {
        List<CliCommand> topCliCommands = mapper.getTopCliCommand();
        List<CliCommandVo> cliCommandVos = buildTree(topCliCommands);
        return cliCommandVos;
    }

    /**
     * 组装树结构
     * @param topCliCommands
     * @return
     */
    List<CliCommandVo> buildTree(List<CliCommand> topCliCommands) {
        List<CliCommandVo> result = new ArrayList<>();
        // Recursive: each node costs queries for its option, its ancestor options, its params and
        // its children. An empty child list ends the recursion.
        for (CliCommand topCliCommand : topCliCommands) {
            CliCommandVo cliCommandVo = new CliCommandVo();
            BeanUtils.copyProperties(topCliCommand, cliCommandVo);
            Long optionId = cliCommandVo.getOptionId();
            //获取对应的cli命令
            if (optionId != null) {
                StringBuilder command = new StringBuilder();
                CliOption cliOption = cliOptionMapper.selectById(optionId);
                if (ObjectUtils.isNotEmpty(cliOption)) {
                    command.append(cliOption.getValue()).append(" ");
                    // getValue prepends each ancestor option value into command itself and always
                    // returns an empty string, so this append adds nothing. Example: option
                    // 'status' under 'interface' under 'show' gives 'show interface status '.
                    command.append(getValue(cliOption.getParentId(), command));
                    List<CliParam> cliParams = cliParamService.lambdaQuery().eq(CliParam::getOptionId, optionId).list();
                    if (CollectionUtils.isNotEmpty(cliParams)) {
                        command.append("(");
                        cliParams.forEach(cliParam -> {
                            command.append(cliParam.getCliName()).append(",");
                        });
                        // Replaces the trailing comma with a closing bracket, so params a and b
                        // turn the text into 'show interface status (a,b)'. The non-empty check
                        // guarantees there is a comma to replace.
                        command.setCharAt(command.length() - 1, ')');
                    }
                    cliCommandVo.setCommand(command.toString());
                }
            }
            //构建子级的树形结构
            List<CliCommand> cliCommands = mapper.getByParentId(cliCommandVo.getId());
            cliCommandVo.setChildren(buildTree(cliCommands));
            result.add(cliCommandVo);
        }
        return result;
    }


    private String getValue(Long parentId, StringBuilder sb) {
        // Walks upward by looking up the option whose optionId equals parentId. The walk stops at
        // the first parentId that has no matching option.
        CliOption cliOption = cliOptionMapper.selectOne(new LambdaQueryWrapper<CliOption>().eq(CliOption::getOptionId, parentId));
        if (ObjectUtils.isEmpty(cliOption)) {
            return "";
        }
        sb.insert(0, cliOption.getValue() + " ");
        return getValue(cliOption.getParentId(), sb);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(value = "redisCache", key = "'redis_cli_tree'")
    public void save(CliCommandVo cliCommandVo) {
        CliCommand cliCommand = new CliCommand();
        BeanUtils.copyProperties(cliCommandVo, cliCommand);
        Long id = cliCommand.getId();
        // A new entry with several space-separated words becomes one row per word, each sharing
        // the other copied fields, so 'show  run' inserts 'show' and 'run'. An update keeps the
        // name exactly as given.
        if (id == null) {
            String trim = cliCommand.getName().trim();
            String[] split = trim.split(" +");
            for (String s : split) {
                CliCommand command = new CliCommand();
                BeanUtils.copyProperties(cliCommand, command);
                command.setName(s);
                mapper.insert(command);
            }
        }else {
            mapper.updateById(cliCommand);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(value = "redisCache", key = "'redis_cli_tree'")
    public void remove(Long id) {
        Integer count = mapper.getCountByParentId(id);
        // Deletion is refused while any command still has this id as its parent.
        if (count != 0) {
            throw new RuntimeException("含有子级，不能删除");
        }
        mapper.deleteById(id);
    }
}
