/*
 * Stores ACL rows keyed by name, rule order, sense and rule, and mirrors each named ACL's permit
 * rules into a shared ACL named "all". saveAcltable replaces a named ACL's permits:
 * removePermitByName deletes the old permits and one matching "all" permit per deleted rule, deny
 * rows for the name and for "all" are added if absent, then each new rule is appended at the next
 * order under both names. removeAcltables deletes the given rows with their "all" counterparts and
 * drops any ACL left with a single row. Both write methods are transactional, so the paired named
 * and "all" changes commit or roll back together.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.AcltableDao;
import com.zenvilix.system.entity.Acltable;
import com.zenvilix.system.service.AcltableService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc  非中继ACL接口实现
 */
@Service
public class AcltableServiceImpl extends ServiceImpl<AcltableDao, Acltable> implements AcltableService {

    /**
     * 判断不存在
     *
     * @param acltable 非中继参数
     * @return true：不存在
     */
    private boolean isNotExist(Acltable acltable) {
        // All four columns must match for a row to count as existing, so a deny row with another
        // rule order would not block the insert.
        LambdaQueryWrapper<Acltable> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Acltable::getName, acltable.getName());
        wrapper.eq(Acltable::getRuleOrder, acltable.getRuleOrder());
        wrapper.eq(Acltable::getSense, acltable.getSense());
        wrapper.eq(Acltable::getRule, acltable.getRule());
        int count = count(wrapper);
        return count == 0;
    }

    /**
     * 删除记录(permit)
     *
     * @param name ACL名称
     */
    private void removePermitByName(String name) {
        LambdaQueryWrapper<Acltable> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Acltable::getName, name);
        wrapper.eq(Acltable::getSense, "permit");
        // The rules are read before remove(wrapper) deletes these rows, because they drive the
        // later "all" cleanup.
        List<Acltable> list = list(wrapper);
        List<String> ruleList = new ArrayList<>();
        for (Acltable acltable : list) {
            ruleList.add(acltable.getRule());
        }
        remove(wrapper);
        for (String rule : ruleList) {
            LambdaQueryWrapper<Acltable> allAclWrapper = new LambdaQueryWrapper<>();
            allAclWrapper.eq(Acltable::getName, "all");
            // Removes one "all" permit row for each removed rule, so rows added by other named
            // ACLs stay.
            allAclWrapper.eq(Acltable::getSense, "permit");
            allAclWrapper.eq(Acltable::getRule, rule);
            List<Acltable> allList = list(allAclWrapper);
            if (!allList.isEmpty()) {
                // Adding the rule order of the first returned row narrows the delete to that
                // order. If "all" holds rule X at orders 3 and 7, only one of them goes.
                allAclWrapper.eq(Acltable::getRuleOrder, allList.get(0).getRuleOrder());
                remove(allAclWrapper);
            }
        }
    }

    /**
     * 获取下一个序号
     *
     * @param name ACL名称
     * @return 序号
     */
    @Override
    public Integer getNextRuleOrder(String name) {
        LambdaQueryWrapper<Acltable> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Acltable::getName, name);
        // Sorting descending puts the highest order first. For orders 1, 2 and 5 the result is 6;
        // a name with no rows gets 1.
        wrapper.orderByDesc(Acltable::getRuleOrder);
        List<Acltable> acltables = list(wrapper);
        if (acltables.isEmpty()) {
            return 1;
        }
        return acltables.get(0).getRuleOrder() + 1;
    }


    /**
     * 保存
     *
     * @param acltable 非中继参数
     * @return true：成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveAcltable(Acltable acltable) {
        String name = acltable.getName();
        // 删除记录
        removePermitByName(name);
        // 默认拒绝（deny）
        Acltable denyAcltable = Acltable.denyAcltable(name);
        // The existence check keeps repeated saves from stacking duplicate deny rows.
        if (isNotExist(denyAcltable)) {
            save(denyAcltable);
        }
        Acltable denyAllAcltable = Acltable.denyAllAcltable();
        if (isNotExist(denyAllAcltable)) {
            save(denyAllAcltable);
        }
        List<String> rules = acltable.getRules();
        // getRules() must be non-null; an empty list leaves only the deny rows and no permits.
        for (String rule : rules) {
            // The next order is recomputed after each save, so orders climb. With a current
            // maximum of 2 and rules [a, b], a gets 3 and b gets 4.
            Acltable permitAcltable = Acltable.permitAcltable(name, getNextRuleOrder(name), rule);
            save(permitAcltable);
            // The order under "all" is computed separately, so the same rule usually sits at a
            // different order there than under its own name.
            Acltable permitAllAcltable = Acltable.permitAllAcltable(getNextRuleOrder("all"), rule);
            save(permitAllAcltable);
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean removeAcltables(List<Acltable> acltableList) {
        // Distinct names are collected so the leftover check below runs once per ACL, after all
        // deletions.
        HashSet<String> nameSet = new HashSet<>();
        for (Acltable acltable : acltableList) {
            LambdaQueryWrapper<Acltable> wrapper = new LambdaQueryWrapper<>();
            String name = acltable.getName();
            nameSet.add(name);
            wrapper.eq(Acltable::getName, name);
            // The exact four-column match removes only the row passed in, not other rows with the
            // same rule.
            wrapper.eq(Acltable::getRuleOrder, acltable.getRuleOrder());
            wrapper.eq(Acltable::getSense, acltable.getSense());
            wrapper.eq(Acltable::getRule, acltable.getRule());
            remove(wrapper);
            LambdaQueryWrapper<Acltable> allAclWrapper = new LambdaQueryWrapper<>();
            allAclWrapper.eq(Acltable::getName, "all");
            allAclWrapper.eq(Acltable::getSense, "permit");
            // Deletes one "all" permit with this rule text, so the ones other ACLs added stay.
            allAclWrapper.eq(Acltable::getRule, acltable.getRule());
            List<Acltable> allList = list(allAclWrapper);
            if (!allList.isEmpty()) {
                allAclWrapper.eq(Acltable::getRuleOrder, allList.get(0).getRuleOrder());
                remove(allAclWrapper);
            }
        }
        for (String name : nameSet) {
            // 如果此ACL中还有对应的ACL规则，则不删除
            LambdaQueryWrapper<Acltable> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(Acltable::getName, name);
            int count = count(wrapper);
            // A count of 0 or of 2 or more leaves the ACL untouched. For example, a deny row plus
            // one permit gives 2, and both are kept.
            if (count == 1) {
                // 只剩一条记录时，删除该ACL的全部记录
                remove(wrapper);
            }
        }
        return true;
    }


}
