/*
 * Query helpers over ps_contacts built with lambda wrappers: by endpoint, as first match or all
 * matches, and by via address.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.PsContacts;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * @description: ps_contacts
 **/
@Repository
public interface PsContactsDao extends BaseMapper<PsContacts> {

    /**
     * Selects all rows for the endpoint and keeps the first in the order the database returns
     * them; returns null when none match.
     */
    default PsContacts getByEndpoint(String endpoint) {
        LambdaQueryWrapper<PsContacts> wrapper = new LambdaQueryWrapper();
        wrapper.eq(PsContacts::getEndpoint, endpoint);
        List<PsContacts> psContacts = selectList(wrapper);
        return psContacts.isEmpty() ? null : psContacts.get(0);
    }

    /**
     * Same filter as getByEndpoint but returns every match, or an empty list when none match.
     */
    default List<PsContacts> getByEndpoints(String endpoint) {
        LambdaQueryWrapper<PsContacts> wrapper = new LambdaQueryWrapper();
        wrapper.eq(PsContacts::getEndpoint, endpoint);
        return selectList(wrapper);
    }

    /**
     * Exact equality on the viaAddr property, so the argument must match the stored value
     * character for character.
     */
    default List<PsContacts> getPsContactsByIp(String ip) {
        LambdaQueryWrapper<PsContacts> wrapper = new LambdaQueryWrapper();
        wrapper.eq(PsContacts::getViaAddr, ip);
        return selectList(wrapper);
    }

}
