/*
 * Holds the constants for master-slave data exchange: an HTTPS prefix and endpoint paths, SQL
 * keyword fragments, a backup directory and file suffix, the list of tables, per-table filters,
 * unique-key columns and primary-key overrides. It also has two helpers that read the local IP
 * address and the firmware date through shell pipelines run by CmdTool. Both helpers return null
 * instead of throwing when a lookup fails.
 */
package com.zenvilix.system.tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterSlaveTool {
    private static final Logger LOGGER = LoggerFactory.getLogger(MasterSlaveTool.class);

    public static final String HTTP = "https://";
    public static final String GetMasterSlaveUrl = "/masterSlave/getMasterSlaveToExternal";
    public static final String UpdateModeToExternal = "/masterSlave/updateModeToExternal";
    public static final String PushMasterSlaveDataToExternal = "/masterSlave/pushMasterSlaveDataToExternal";

    //查询语句
    public static final String SELECT = "SELECT * FROM";

    //删除语句
    public static final String DELETE = "DELETE FROM";

    /**
     * The SQL fragments carry no surrounding spaces, so they are joined with this value: SELECT +
     * BLANK_SPACE + "ps_aors" gives SELECT * FROM ps_aors.
     */
    public static final String BLANK_SPACE=" ";

    public static final String WHERE = "WHERE";

    public static final String INSERT = "INSERT INTO";

    public static final String VALUES = "VALUES";

    public static final String PATH = "/datacenter/";

    public static final String BACKUP_FILE_SUFFIX = ".txt";



    /**
     * The double-brace initializer creates an anonymous ArrayList subclass filled in insertion
     * order. final fixes only the reference, so the list itself stays mutable.
     */
    public static final List<String> TABLENAMES = new ArrayList<String>() {{
            add("ps_aors");
            add("ps_asterisk_publications");
            add("ps_auths");
            add("ps_domain_aliases");
            add("ps_endpoint_id_ips");
            add("ps_endpoints");
            add("ps_inbound_publications");
            add("ps_outbound_publishes");
            add("ps_registrations");
            add("ps_resource_list");
            add("ps_transports");
            add("um_sip_user");
            add("um_hotline");
            add("um_local_number");
            add("um_pbx_group_config");
            add("um_pbx_group_number");
            add("um_sip_user_audio_paging_initiators");
            add("um_sip_user_audio_paging_member");
            add("um_sip_user_call_forward_condition");
            add("um_sip_user_forwarding_service");
            add("um_sip_user_only_service");
            add("um_sip_user_outgoing_call_restriction");
            add("um_sip_user_ringing");
            add("um_sip_user_secret");
            add("um_sip_user_secretary");
            add("um_user_abbreviated_dialing");
            add("um_user_business_register_state");
            add("acltable");
            add("gls_forward_service");
            add("gls_hunt_group_time_range");
            add("gls_international_toll_call_barring");
            add("gls_meeting_configuration");
            add("gs_emergency_call");
            add("gs_hunt_group");
            add("gs_hunt_group_member");
            add("gs_paging_group");
            add("gs_paging_group_initiators");
            add("gs_paging_group_member");
            add("gs_soft_console_group");
            add("gs_soft_console_group_member");
            add("queue_members");
            add("queue_rules");
            add("queues");
            add("sm_device_mng_custom_right_lang");
            add("tm_call_source");
            add("tm_callee_prefix_configuration");
            add("tm_caller_called_prefix_routing_conf");
            add("tm_caller_prefix_configuration");
            add("tm_failure_processing_index");
            add("tm_number_change_index");
            add("tm_number_mapping");
            add("tm_rerouting_configuration");
            add("tm_time_segment");
        }};

    /**
     * Only um_sip_user has a filter, and it already includes WHERE with a space on each side. Any
     * other table returns null from get.
     */
    public static final HashMap<String, String> CONDITIONS=new HashMap<String, String>(){{
            put("um_sip_user"," WHERE type = 'SIP' ");
        }};

    /**
     * Each key is the table name, an underscore and the column name, such as um_sip_user plus
     * number giving um_sip_user_number. A table can appear several times, as um_sip_user does with
     * three columns.
     */
    public static final HashMap<String, String> UNIQUE_KEYS=new HashMap<String, String>(){{
        put("um_sip_user_number", "number");
        put("um_sip_user_device_id", "device_id");
        put("um_sip_user_agent_registration_id", "agent_registration_id");
        put("gls_hunt_group_time_range_time_index", "time_index");
        put("gs_emergency_call_call_source_number", "call_source_number");
        put("sm_device_mng_custom_right_lang_name", "name");
        put("tm_call_source_call_source_no", "call_source_no");
        put("tm_callee_prefix_configuration_prefix", "prefix");
        put("tm_failure_processing_index_failure_processing_index", "failure_processing_index");
        put("tm_number_change_index_number_change_index", "number_change_index");
        put("tm_time_segment_time_segment_index", "time_segment_index");
        put("um_hotline_number", "number");
        put("um_local_number_accountcode", "accountcode");
        put("um_sip_user_secret_device_id", "device_id");
    }};

    /**
     * The default primary-key column. PRIMARY_KEYS lists the tables that use another column
     * instead.
     */
    public static final String PRIMARY_KEY_ID = "id";

    /**
     * queue_members is keyed by uniqueid and queues by name; any table not listed here falls back
     * to PRIMARY_KEY_ID.
     */
    public static final HashMap<String, String> PRIMARY_KEYS = new HashMap<String, String>() {{
        put("queue_members", "uniqueid");
        put("queues", "name");
    }};

    /*
        获取本地的IP
     */
    public static String getLocalIp()  {

        try {
            // This is a two-step lookup. It first reads the USCALE_WAN value from
            // device_info.conf, such as eth0, then reads IPADDR from ifcfg-eth0. awk prints the
            // field after the first '='.
            String val = CmdTool.execReadShell("grep \"USCALE_WAN\" /etc/device_info.conf | awk -F'=' '{print $2}'");
            if (StringUtils.isNotBlank(val)){
                String ip = CmdTool.execReadShell("grep \"IPADDR\" /etc/sysconfig/network-scripts/ifcfg-" + val + " | awk -F'=' '{print $2}'");
                if (StringUtils.isNotBlank(ip)){
                    // Quotes are stripped, so IPADDR="a.b.c.d" yields a.b.c.d.
                    return ip.replace("\"","");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            LOGGER.error("获取本地IP失败,{}", e);
        }
        // The method gets here when either lookup comes back blank or the shell call throws.
        return null;
    }

    /*
        获取本地版本时间
     */
    public static String getVersionDate() {

        try {
            // The shell output is returned as it is, with no quote stripping or blank check,
            // unlike getLocalIp. Null comes back only on IOException.
            String versionDate = CmdTool.execReadShell("grep \"DATE\" /uscale/etc/firmware-info.conf | awk -F'=' '{print $2}'");
            return versionDate;
        } catch (IOException e) {
            e.printStackTrace();
            LOGGER.error("获取本地版本时间失败,{}", e);
        }
        return null;
    }

}
