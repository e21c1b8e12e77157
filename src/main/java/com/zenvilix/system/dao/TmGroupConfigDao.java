/*
 * Reads trunk groups together with the call source number and office route id of the
 * protocol-specific row each group points to. The reads come in four forms: a filtered paged view,
 * a full list, a wrapper-filtered list of route ids and a single row by id. All four selects use
 * the same five-way left-join pattern, keyed on foreign_table_id and transmission_protocol_type.
 * The default update method writes a group through a wrapper so that blank number-change fields
 * are set to null.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.model.trunkMng.trunkGroupConfig.QueryTmGroupConfig;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * A join change made to one select should be copied to the other three. Otherwise the paged view,
 * the full list, the filtered list and the single row will disagree on call_source_no and
 * office_route_id for the same group.
 */
@Repository
public interface TmGroupConfigDao extends BaseMapper<TmGroupConfig> {

    /**
     * Paged trunk-group list. Every protocol join also tests transmission_protocol_type, so a
     * group joins at most one protocol family. The IFNULL chains then take call_source_no and
     * office_route_id from whichever family joined, checked in the order SIP, AT0, PRA/QSIG,
     * CASSIGNAL, ISUP/TUP. Both values stay null when the type matches no join or the linked row
     * is missing. The AT0 side only sees rows of type 'trunk'. The extra tcs join on tm_config_sip
     * supplies peer_domain for every group, whatever its protocol. The NOT EXISTS filters drop
     * SIP groups whose trunk is referenced by tm_config_sip_group or tm_config_sip_server.
     * DISTINCT collapses rows the joins repeat. The wrapper's conditions (${ew.customSqlSegment})
     * apply to the outer select over these rows, so they name its columns, e.g. trunk_group_no.
     */
    @Select("select * from (select distinct tcs.peer_domain " +
            "      ,g.id                                                  " +
            "      ,g.trunk_group_no                                              " +
            "      ,g.foreign_table_id                                            " +
            "      ,g.transmission_protocol_type                                  " +
            "      ,g.direction                                                   " +
            "      ,g.calling_number_change                                       " +
            "      ,g.called_number_change                                        " +
            "      ,g.outgoing_right                                              " +
            "      ,g.right_level                                                 " +
            "      ,g.barge_forced_release_allow                                  " +
            "      ,g.error_code_returned                                         " +
            "      ,IFNULL(s.call_source_no, IFNULL(a.call_source_no,         " +
            "                IFNULL(p.call_source_no, IFNULL(r2p.call_source_no, ss7e.call_source_no)))) call_source_no       " +
            "      ,IFNULL(s.office_route_id, IFNULL(a.office_route_id,    " +
            "                IFNULL(p.office_route_id, IFNULL(r2p.office_route_id, ss7e.office_route_id)))) office_route_id  " +
            " from tm_group_config    g                                     " +
            " left join tm_config_sip s                                       " +
            "   on g.foreign_table_id = s.id                                 " +
            " and g.transmission_protocol_type = 'SIP'                     " +
            " left join (select id, call_source_no, office_route_id from     " +
            "      tm_config_at0 where type = 'trunk') a                          " +
            "   on g.foreign_table_id = a.id                                  " +
            " and g.transmission_protocol_type = 'AT0'                      " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_pra_qsig_expert_config) p on g.foreign_table_id = p.id     " +
            " and g.transmission_protocol_type in ('PRA','QSIG')            " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_r2_point_expert) r2p on g.foreign_table_id = r2p.id   " +
            " and g.transmission_protocol_type = 'CASSIGNAL'                " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_ss7_expert) ss7e on g.foreign_table_id = ss7e.id    " +
            " and g.transmission_protocol_type in ('ISUP','TUP') " +
            "LEFT JOIN tm_config_sip tcs ON g.foreign_table_id = tcs.id " +
            " WHERE NOT EXISTS ( " +
            " SELECT 1 FROM tm_config_sip_group tcsp WHERE tcsp.trunk_alias_id = g.foreign_table_id AND g.transmission_protocol_type = 'SIP' " +
            " ) " +
            " And NOT EXISTS ( " +
            " SELECT 1 FROM tm_config_sip_server t WHERE t.foreign_table_id = g.foreign_table_id AND g.transmission_protocol_type = 'SIP' " +
            " )) q ${ew.customSqlSegment}")
    IPage<QueryTmGroupConfig> queryByPage(IPage<QueryTmGroupConfig> page, @Param("ew") QueryWrapper<QueryTmGroupConfig> queryWrapper);

    /**
     * Returns every group without paging. It has no DISTINCT and none of the NOT EXISTS filters of
     * queryByPage, so SIP groups that queryByPage hides still appear here. It also adds
     * domain_type and leaves out peer_domain. For example, a group of type 'PRA' with
     * foreign_table_id 7 joins only p. Then s, a, r2p and ss7e are null, and both IFNULL chains
     * fall through to row 7 of tm_pra_qsig_expert_config. If that row is missing, both values come
     * back null.
     */
    @Select("select g.id                                                           " +
            "      ,g.trunk_group_no                                              " +
            "      ,g.foreign_table_id                                            " +
            "      ,g.transmission_protocol_type                                  " +
            "      ,g.direction                                                   " +
            "      ,g.calling_number_change                                       " +
            "      ,g.called_number_change                                        " +
            "      ,g.outgoing_right                                              " +
            "      ,g.domain_type                                                 " +
            "      ,g.right_level                                                 " +
            "      ,g.barge_forced_release_allow                                  " +
            "      ,g.error_code_returned                                         " +
            "      ,IFNULL(s.call_source_no, IFNULL(a.call_source_no,    " +
            "            IFNULL(p.call_source_no, IFNULL(r2p.call_source_no, ss7e.call_source_no)))) call_source_no                " +
            "      ,IFNULL(s.office_route_id, IFNULL(a.office_route_id,    " +
            "            IFNULL(p.office_route_id, IFNULL(r2p.office_route_id, ss7e.office_route_id)))) office_route_id        " +
            " from tm_group_config    g                                     " +
            " left join tm_config_sip s                                       " +
            "   on g.foreign_table_id = s.id                                 " +
            " and g.transmission_protocol_type = 'SIP'                     " +
            " left join (select id, call_source_no, office_route_id from     " +
            "      tm_config_at0 where type = 'trunk') a            " +
            "   on g.foreign_table_id = a.id                                  " +
            " and g.transmission_protocol_type = 'AT0'                      " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_pra_qsig_expert_config) p on g.foreign_table_id = p.id     " +
            " and g.transmission_protocol_type in ('PRA','QSIG')            " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_r2_point_expert) r2p on g.foreign_table_id = r2p.id     " +
            " and g.transmission_protocol_type = 'CASSIGNAL'                " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_ss7_expert) ss7e on g.foreign_table_id = ss7e.id    " +
            " and g.transmission_protocol_type in ('ISUP','TUP')         ")
    List<QueryTmGroupConfig> queryTmGroupConfigs();

    /**
     * Wraps a narrowed join in q so the wrapper's conditions can test the derived office_route_id;
     * a condition office_route_id = '3' finds every group routed to that id. Only id,
     * trunk_group_no and office_route_id are available to filter on or to read back.
     * call_source_no is not selected, so it is not filled in the results. An empty wrapper
     * produces no WHERE clause, and the query then returns all groups.
     */
    @Select("select * from (select g.id                                                           " +
            "      ,g.trunk_group_no                                              " +
            "      ,IFNULL(s.office_route_id, IFNULL(a.office_route_id, IFNULL(p.office_route_id,    " +
            "            IFNULL(r2p.office_route_id, ss7e.office_route_id)))) office_route_id        " +
            " from tm_group_config    g                                     " +
            " left join tm_config_sip s                                       " +
            "   on g.foreign_table_id = s.id                                 " +
            " and g.transmission_protocol_type = 'SIP'                     " +
            " left join (select id, call_source_no, office_route_id from     " +
            "      tm_config_at0 where type = 'trunk') a            " +
            "   on g.foreign_table_id = a.id                                  " +
            " and g.transmission_protocol_type = 'AT0'                      " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_pra_qsig_expert_config) p on g.foreign_table_id = p.id     " +
            " and g.transmission_protocol_type in ('PRA','QSIG')            " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_r2_point_expert) r2p on g.foreign_table_id = r2p.id     " +
            " and g.transmission_protocol_type = 'CASSIGNAL'                " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_ss7_expert) ss7e on g.foreign_table_id = ss7e.id    " +
            " and g.transmission_protocol_type in ('ISUP','TUP')         ) q ${ew.customSqlSegment}")
    List<QueryTmGroupConfig> list(@Param("ew") QueryWrapper<QueryTmGroupConfig> queryWrapper);

    /**
     * Fetches the joined view of one group, with the same columns as queryTmGroupConfigs, and
     * returns null when no group has that id. Because its parameter is a Long, Java picks it over
     * BaseMapper's selectById(Serializable) whenever the argument's static type is Long.
     */
    @Select("select g.id                                                           " +
            "      ,g.trunk_group_no                                              " +
            "      ,g.foreign_table_id                                            " +
            "      ,g.transmission_protocol_type                                  " +
            "      ,g.direction                                                   " +
            "      ,g.calling_number_change                                       " +
            "      ,g.called_number_change                                        " +
            "      ,g.outgoing_right                                              " +
            "      ,g.domain_type                                                 " +
            "      ,g.right_level                                                 " +
            "      ,g.barge_forced_release_allow                                  " +
            "      ,g.error_code_returned                                         " +
            "      ,IFNULL(s.call_source_no, IFNULL(a.call_source_no,    " +
            "            IFNULL(p.call_source_no, IFNULL(r2p.call_source_no, ss7e.call_source_no)))) call_source_no                 " +
            "      ,IFNULL(s.office_route_id, IFNULL(a.office_route_id,    " +
            "            IFNULL(p.office_route_id, IFNULL(r2p.office_route_id, ss7e.office_route_id)))) office_route_id         " +
            " from tm_group_config    g                                     " +
            " left join tm_config_sip s                                       " +
            "   on g.foreign_table_id = s.id                                 " +
            " and g.transmission_protocol_type = 'SIP'                     " +
            " left join (select id, call_source_no, office_route_id from     " +
            "      tm_config_at0 where type = 'trunk') a            " +
            "   on g.foreign_table_id = a.id                                  " +
            " and g.transmission_protocol_type = 'AT0'                      " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_pra_qsig_expert_config) p on g.foreign_table_id = p.id     " +
            " and g.transmission_protocol_type in ('PRA','QSIG')            " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_r2_point_expert) r2p on g.foreign_table_id = r2p.id     " +
            " and g.transmission_protocol_type = 'CASSIGNAL'                " +
            " left join (select id, call_source_no, office_route_id from    " +
            "     tm_config_ss7_expert) ss7e on g.foreign_table_id = ss7e.id    " +
            " and g.transmission_protocol_type in ('ISUP','TUP')           where g.id = #{id}")
    QueryTmGroupConfig selectById(@Param("id") Long id);

    /**
     * Updates one group from bean and returns the number of rows changed, which is 0 when no row
     * has the id. A number-change field is written as null when it is blank, which per
     * StringUtils.isBlank means null, empty or whitespace only.
     */
    default int updateTmGroupConfigById(TmGroupConfig bean){
        LambdaUpdateWrapper<TmGroupConfig> updateWrapper = new LambdaUpdateWrapper<>();
        // The WHERE clause comes from this wrapper and not from the entity, so bean.getId() must
        // be set; a null id makes the condition match no row.
        updateWrapper.eq(TmGroupConfig::getId,bean.getId());
        // Under MyBatis-Plus's default field strategy an entity field left null is skipped, so
        // this explicit set is what lets a cleared calling-number change reach the column as NULL.
        if(StringUtils.isBlank(bean.getCallingNumberChange())){
            updateWrapper.set(TmGroupConfig::getCallingNumberChange,null);
        }
        // The called-number change follows the same rule. Each field is checked on its own, so one
        // can be cleared while the other keeps its value.
        if(StringUtils.isBlank(bean.getCalledNumberChange())){
            updateWrapper.set(TmGroupConfig::getCalledNumberChange,null);
        }
        // update combines the entity's fields with the wrapper's SET and WHERE parts into one
        // statement.
        return this.update(bean,updateWrapper);
    }
}
