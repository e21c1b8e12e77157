-- Tables of the service layer, for MariaDB; run at each start (CREATE ... IF NOT EXISTS).
-- Columns follow the entity fields (MyBatis-Plus naming); unique keys follow MasterSlaveTool.UNIQUE_KEYS.

CREATE SEQUENCE IF NOT EXISTS seq_meeting_id START WITH 1 INCREMENT BY 1;

-- id: the master/slave sync deletes rows by id; the entity has no key field.
CREATE TABLE IF NOT EXISTS `acltable` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255),
    `rule_order` INT,
    `sense` VARCHAR(255),
    `rule` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `alarm_management` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_ip` VARCHAR(255),
    `alarm_level` VARCHAR(255),
    `device_type` VARCHAR(255),
    `alarm_id` BIGINT,
    `alarm_name` VARCHAR(255),
    `alarm_content` TEXT,
    `recover_flag` INT,
    `event_type` VARCHAR(255),
    `alarm_type` VARCHAR(255),
    `alarm_time` DATETIME,
    `recover_time` DATETIME,
    `acknowledge_flag` INT,
    `acknowledge_time` DATETIME,
    `acknowledge_by` VARCHAR(255),
    `clear_by` VARCHAR(255),
    `update_time` DATETIME,
    `clear_flag` INT,
    `clear_time` DATETIME,
    `remarks` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `bms_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `base_url` VARCHAR(255),
    `pbx` VARCHAR(255),
    `token` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `cdr` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `start` DATETIME,
    `clid` VARCHAR(255),
    `src` VARCHAR(255),
    `dst` VARCHAR(255),
    `dcontext` VARCHAR(255),
    `channel` VARCHAR(255),
    `dstchannel` VARCHAR(255),
    `lastapp` VARCHAR(255),
    `lastdata` VARCHAR(255),
    `duration` INT,
    `billsec` INT,
    `disposition` VARCHAR(255),
    `accountcode` VARCHAR(255),
    `uniqueid` VARCHAR(255),
    `userfield` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `cli_command` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255),
    `parent_id` BIGINT,
    `option_id` BIGINT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `cli_option` (
    `option_id` BIGINT NOT NULL AUTO_INCREMENT,
    `parent_id` BIGINT,
    `value` VARCHAR(255),
    `action` VARCHAR(255),
    `method` VARCHAR(255),
    `param_class` VARCHAR(255),
    `table_head` VARCHAR(255),
    `is_table_data` TINYINT(1),
    PRIMARY KEY (`option_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `cli_param` (
    `param_id` BIGINT NOT NULL AUTO_INCREMENT,
    `option_id` BIGINT,
    `cli_name` VARCHAR(255),
    `cli_column` VARCHAR(255),
    `type` VARCHAR(255),
    `min_val` VARCHAR(255),
    `max_val` VARCHAR(255),
    `required` TINYINT(1),
    `default_value` VARCHAR(255),
    PRIMARY KEY (`param_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `client` (
    `client_id` VARCHAR(255) NOT NULL,
    `client_secret` VARCHAR(255),
    `client_status` VARCHAR(255),
    PRIMARY KEY (`client_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `client_permission` (
    `permission_id` BIGINT NOT NULL AUTO_INCREMENT,
    `permission_name` VARCHAR(255),
    `permission_path` VARCHAR(255),
    PRIMARY KEY (`permission_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `client_role` (
    `role_id` BIGINT NOT NULL AUTO_INCREMENT,
    `role_name` VARCHAR(255),
    PRIMARY KEY (`role_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `client_role_permission` (
    `role_id` BIGINT NOT NULL,
    `permission_id` BIGINT NOT NULL,
    PRIMARY KEY (`role_id`, `permission_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `client_role_relation` (
    `client_id` VARCHAR(255) NOT NULL,
    `role_id` BIGINT NOT NULL,
    PRIMARY KEY (`client_id`, `role_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gls_call_restriction` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `account` INT,
    `password` VARCHAR(255),
    `restriction_type` VARCHAR(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gls_external_rbt` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `rbt_switch` VARCHAR(64),
    `access_code` VARCHAR(255),
    `sip_server` VARCHAR(255),
    `rbt_name` VARCHAR(255),
    `rbt_date` DATETIME,
    `rbt_type` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gls_forward_service` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `forwarding_unconditional_priority` VARCHAR(64),
    `forwarding_on_no_reply_priority` VARCHAR(64),
    `forwarding_on_busy_priority` VARCHAR(64),
    `forwarding_offline_priority` VARCHAR(64),
    `forwarding_on_no_reply_voice_mailbox_wait_time` INT,
    `forwarding_on_no_reply_number_wait_time` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gls_hunt_group_time_range` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `time_index` VARCHAR(255),
    `start_time` VARCHAR(255),
    `end_time` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_time_index` (`time_index`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gls_international_toll_call_barring` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `maximum_number_of_concurrent_calls` BIGINT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gls_meeting_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `encryption_mode` VARCHAR(64),
    `join_mode` VARCHAR(64),
    `max_template_member_number` INT,
    `max_meeting_member_number` INT,
    `max_schedule_meeting_number` INT,
    `max_instantly_meeting_number` INT,
    `code_join` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_blf_group` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `blf_group_name` VARCHAR(255),
    `user_number` VARCHAR(255),
    `device_id` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_emergency_call` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `call_source_number` INT,
    `calling_number_to_display` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_call_source_number` (`call_source_number`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_hunt_group` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_number` INT,
    `group_name` VARCHAR(255),
    `access_prefix` VARCHAR(255),
    `sign_in_mode` VARCHAR(255),
    `busy_policy` VARCHAR(255),
    `offline_policy` VARCHAR(255),
    `all_quit_policy` VARCHAR(255),
    `no_answer_switch` VARCHAR(255),
    `switchboard_dn` VARCHAR(255),
    `night_service_dn` VARCHAR(255),
    `waiting_time_upon_busy` INT,
    `ums` VARCHAR(255),
    `redirect_dn` INT,
    `authentication` VARCHAR(255),
    `authentication_vms_password` VARCHAR(255),
    `waiting_time_group_connection` INT,
    `ring_type` VARCHAR(255),
    `ring_interval` INT,
    `new_message` VARCHAR(255),
    `old_message` VARCHAR(255),
    `auto_connect` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_hunt_group_member` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_number` INT,
    `member_device_id` VARCHAR(255),
    `member_number` VARCHAR(255),
    `locked` VARCHAR(255),
    `priority` VARCHAR(255),
    `time_index` VARCHAR(255),
    `time_priority` VARCHAR(255),
    `state` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_mla` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `main_number` VARCHAR(255),
    `member_device_id` VARCHAR(255),
    `member_device_id1` VARCHAR(255),
    `member_device_id2` VARCHAR(255),
    `member_device_id3` VARCHAR(255),
    `member_device_id4` VARCHAR(255),
    `member_device_id5` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_paging_group` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_id` INT,
    `name` VARCHAR(255),
    `access_prefix` VARCHAR(255),
    `multicast_ip_address` VARCHAR(255),
    `multicast_port` VARCHAR(255),
    `codec` VARCHAR(255),
    `packetization_time` VARCHAR(255),
    `payload` VARCHAR(255),
    `intra_office_initiators` VARCHAR(64),
    `outer_office_initiators` VARCHAR(64),
    `priority` VARCHAR(64),
    `play_prompt_tone` VARCHAR(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_paging_group_initiators` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_id` INT,
    `member_number` INT,
    `initiator_type` VARCHAR(64),
    `number_step` INT,
    `count` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_paging_group_member` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_id` INT,
    `member_type` VARCHAR(64),
    `member_number` INT,
    `paging_type` VARCHAR(64),
    `number_step` INT,
    `count` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_soft_console_group` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_number` INT,
    `night_service_number` VARCHAR(255),
    `switchboard_number` VARCHAR(255),
    `queue_waiting_time` INT,
    `access_prefix` VARCHAR(255),
    `internal_number` VARCHAR(255),
    `external_number` VARCHAR(255),
    `busy_policy` VARCHAR(255),
    `offline_policy` VARCHAR(255),
    `all_quit_policy` VARCHAR(255),
    `password` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_soft_console_group_member` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_number` INT,
    `member_number` VARCHAR(255),
    `monitor` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `gs_vms` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `voice_mailbox_number` INT,
    `voice_mailbox_type` VARCHAR(64),
    `send_fax_code` VARCHAR(255),
    `voice_message_access_code` VARCHAR(255),
    `voice_message_prefix` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `i18n_lang` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `code` VARCHAR(255),
    `lang` VARCHAR(255),
    `label` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_code_lang` (`code`, `lang`)
) DEFAULT CHARSET=utf8mb4;

-- Labels of the callee-prefix service types and call properties in application.yml.
INSERT IGNORE INTO `i18n_lang` (`code`, `lang`, `label`) VALUES
    ('basicService', 'en', 'Basic service'), ('supplementaryService', 'en', 'Supplementary service'),
    ('virtualUser', 'en', 'Virtual user'), ('softConsoleService', 'en', 'Soft console service'),
    ('intraOfficeCall', 'en', 'Intra-office call'), ('localCall', 'en', 'Local call'),
    ('localTollCall', 'en', 'Local toll call'), ('domesticTollCall', 'en', 'Domestic toll call'),
    ('internationalTollCall', 'en', 'International toll call'), ('emergencyCall', 'en', 'Emergency call'),
    ('pagingGroup', 'en', 'Paging group'), ('callHuntGroup', 'en', 'Call hunt group'),
    ('meetingCall', 'en', 'Meeting call'), ('managerSecretaryMeeting', 'en', 'Manager-secretary meeting'),
    ('callSoftConsoleGroup', 'en', 'Call soft console group');

CREATE TABLE IF NOT EXISTS `oauth_client_details` (
    `client_id` VARCHAR(255) NOT NULL,
    `resource_ids` VARCHAR(255),
    `client_secret` VARCHAR(255),
    `scope` VARCHAR(255),
    `authorized_grant_types` VARCHAR(255),
    `web_server_redirect_uri` VARCHAR(255),
    `authorities` VARCHAR(255),
    `access_token_validity` INT,
    `refresh_token_validity` INT,
    `additional_information` VARCHAR(255),
    `autoapprove` VARCHAR(255),
    PRIMARY KEY (`client_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_aors` (
    `id` VARCHAR(255) NOT NULL,
    `contact` VARCHAR(255),
    `default_expiration` INT,
    `mailboxes` VARCHAR(255),
    `max_contacts` INT,
    `qualify_frequency` INT,
    `qualify_timeout` INT,
    `remove_existing` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- This and the other Asterisk tables named only by MasterSlaveTool.TABLENAMES hold the sync key alone.
CREATE TABLE IF NOT EXISTS `ps_asterisk_publications` (
    `id` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_auths` (
    `id` VARCHAR(255) NOT NULL,
    `auth_type` VARCHAR(255),
    `password` VARCHAR(255),
    `username` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_contacts` (
    `id` VARCHAR(255) NOT NULL,
    `uri` VARCHAR(255),
    `expiration_time` BIGINT,
    `qualify_frequency` BIGINT,
    `outbound_proxy` VARCHAR(255),
    `path` VARCHAR(255),
    `user_agent` VARCHAR(255),
    `qualify_timeout` FLOAT,
    `reg_server` VARCHAR(255),
    `authenticate_qualify` VARCHAR(255),
    `via_addr` VARCHAR(255),
    `via_port` INT,
    `call_id` VARCHAR(255),
    `endpoint` VARCHAR(255),
    `prune_on_boot` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_domain_aliases` (
    `id` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_endpoint_id_ips` (
    `id` VARCHAR(255) NOT NULL,
    `endpoint` VARCHAR(255),
    `match` VARCHAR(255),
    `match_header` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_endpoints` (
    `id` VARCHAR(255) NOT NULL,
    `aors` VARCHAR(255),
    `auth` VARCHAR(255),
    `outbound_auth` VARCHAR(255),
    `context` VARCHAR(255),
    `transport` VARCHAR(255),
    `allow` VARCHAR(255),
    `allow_subscribe` VARCHAR(255),
    `allow_transfer` VARCHAR(255),
    `callerid` VARCHAR(255),
    `direct_media` VARCHAR(255),
    `dtmf_mode` VARCHAR(255),
    `force_rport` VARCHAR(255),
    `from_domain` VARCHAR(255),
    `from_user` VARCHAR(255),
    `identify_by` VARCHAR(255),
    `mailboxes` VARCHAR(255),
    `media_encryption` VARCHAR(255),
    `media_encryption_optimistic` VARCHAR(255),
    `named_call_group` VARCHAR(255),
    `named_pickup_group` VARCHAR(255),
    `outbound_proxy` VARCHAR(255),
    `send_connected_line` VARCHAR(255),
    `permit` VARCHAR(255),
    `deny` VARCHAR(255),
    `acl` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_inbound_publications` (
    `id` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_outbound_publishes` (
    `id` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_registrations` (
    `id` VARCHAR(255) NOT NULL,
    `auth_rejection_permanent` VARCHAR(255),
    `client_uri` VARCHAR(255),
    `contact_user` VARCHAR(255),
    `endpoint` VARCHAR(255),
    `expiration` BIGINT,
    `line` VARCHAR(255),
    `max_retries` BIGINT,
    `outbound_auth` VARCHAR(255),
    `outbound_proxy` VARCHAR(255),
    `retry_interval` BIGINT,
    `server_uri` VARCHAR(255),
    `transport` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_resource_list` (
    `id` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ps_transports` (
    `id` VARCHAR(255) NOT NULL,
    `async_operations` INT,
    `bind` VARCHAR(255),
    `ca_list_file` VARCHAR(255),
    `cert_file` VARCHAR(255),
    `cipher` VARCHAR(255),
    `domain` VARCHAR(255),
    `external_media_address` VARCHAR(255),
    `external_signaling_address` VARCHAR(255),
    `external_signaling_port` INT,
    `method` VARCHAR(255),
    `local_net` VARCHAR(255),
    `password` VARCHAR(255),
    `priv_key_file` VARCHAR(255),
    `protocol` VARCHAR(255),
    `require_client_cert` VARCHAR(255),
    `verify_client` VARCHAR(255),
    `verify_server` VARCHAR(255),
    `tos` VARCHAR(255),
    `cos` INT,
    `allow_reload` VARCHAR(255),
    `symmetric_transport` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `queue_members` (
    `uniqueid` INT NOT NULL AUTO_INCREMENT,
    `queue_name` VARCHAR(255),
    `interface` VARCHAR(255),
    `membername` VARCHAR(255),
    `state_interface` VARCHAR(255),
    `penalty` INT,
    `paused` INT,
    `wrapuptime` INT,
    PRIMARY KEY (`uniqueid`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `queue_rules` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `queues` (
    `name` VARCHAR(255) NOT NULL,
    `musiconhold` VARCHAR(255),
    `announce` VARCHAR(255),
    `context` VARCHAR(255),
    `timeout` INT,
    `ringinuse` VARCHAR(255),
    `setinterfacevar` VARCHAR(255),
    `setqueuevar` VARCHAR(255),
    `setqueueentryvar` VARCHAR(255),
    `monitor_format` VARCHAR(255),
    `membermacro` VARCHAR(255),
    `membergosub` VARCHAR(255),
    `queue_youarenext` VARCHAR(255),
    `queue_thereare` VARCHAR(255),
    `queue_callswaiting` VARCHAR(255),
    `queue_quantity1` VARCHAR(255),
    `queue_quantity2` VARCHAR(255),
    `queue_holdtime` VARCHAR(255),
    `queue_minutes` VARCHAR(255),
    `queue_minute` VARCHAR(255),
    `queue_seconds` VARCHAR(255),
    `queue_thankyou` VARCHAR(255),
    `queue_callerannounce` VARCHAR(255),
    `queue_reporthold` VARCHAR(255),
    `announce_frequency` INT,
    `announce_to_first_user` VARCHAR(255),
    `min_announce_frequency` INT,
    `announce_round_seconds` INT,
    `announce_holdtime` VARCHAR(255),
    `announce_position` VARCHAR(255),
    `announce_position_limit` INT,
    `periodic_announce` VARCHAR(255),
    `periodic_announce_frequency` INT,
    `relative_periodic_announce` VARCHAR(255),
    `random_periodic_announce` VARCHAR(255),
    `retry` INT,
    `wrapuptime` INT,
    `penaltymemberslimit` INT,
    `autofill` VARCHAR(255),
    `monitor_type` VARCHAR(255),
    `autopause` VARCHAR(255),
    `autopausedelay` INT,
    `autopausebusy` VARCHAR(255),
    `autopauseunavail` VARCHAR(255),
    `maxlen` INT,
    `servicelevel` INT,
    `strategy` VARCHAR(255),
    `joinempty` VARCHAR(255),
    `leavewhenempty` VARCHAR(255),
    `reportholdtime` VARCHAR(255),
    `memberdelay` INT,
    `weight` INT,
    `timeoutrestart` VARCHAR(255),
    `defaultrule` VARCHAR(255),
    `timeoutpriority` VARCHAR(255),
    PRIMARY KEY (`name`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `re_cpu_status` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `cpu_value` VARCHAR(255),
    `sample_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `re_mem_status` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `mem_value` VARCHAR(255),
    `sample_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_data_mng` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `file_name` VARCHAR(255),
    `create_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_device_mng_custom_right` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- Named only by SmDeviceMngCustomRightDao and MasterSlaveTool.
CREATE TABLE IF NOT EXISTS `sm_device_mng_custom_right_lang` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `right_id` BIGINT,
    `lang` VARCHAR(64),
    `name` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_name` (`name`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_ldap` (
    `uid` VARCHAR(255) NOT NULL,
    `display_name` VARCHAR(255),
    `department` VARCHAR(255),
    `position` VARCHAR(255),
    `home_phone` VARCHAR(255),
    `telephone_number` VARCHAR(255),
    `mobile` VARCHAR(255),
    `ip_phone` VARCHAR(255),
    `system_type` VARCHAR(255),
    `flag` VARCHAR(255),
    `create_time` BIGINT,
    PRIMARY KEY (`uid`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_license_mng` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `file_name` VARCHAR(255),
    `create_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_network_mode` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `site_type` VARCHAR(255),
    `active_node_ip_address` VARCHAR(255),
    `active_node_trunk_port_number` INT,
    `active_node_register_port_number` INT,
    `active_node_domain_name` VARCHAR(255),
    `active_node_number_of_trunk_circuits` INT,
    `primary_node_ip_address_of_sip_trunk` VARCHAR(255),
    `active_node_authentication_password` VARCHAR(255),
    `active_node_sip_transmission_type` VARCHAR(255),
    `active_node_data_transmission_type` VARCHAR(255),
    `standby_node_ip_address` VARCHAR(255),
    `standby_node_trunk_port_number` INT,
    `standby_node_register_port_number` INT,
    `standby_node_domain_name` VARCHAR(255),
    `standby_node_number_of_trunk_circuits` INT,
    `standby_node_sip_transmission_type` VARCHAR(255),
    `data_syn_mode` VARCHAR(255),
    `local_data_syn_port` INT,
    `automatic_switchboard_announcement_source` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_script_manage` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `file_name` VARCHAR(255),
    `encode_name` VARCHAR(255),
    `download_url` VARCHAR(255),
    `script_type` VARCHAR(255),
    `file_size` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_snmp_management_group_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `snmp_group_name` VARCHAR(255),
    `security_mode` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_snmp_management_manager_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `manager_ip` VARCHAR(255),
    `manager_port` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_snmp_management_users_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `user_name` VARCHAR(255),
    `notify_name` VARCHAR(255),
    `target_ip` VARCHAR(255),
    `group_name` VARCHAR(255),
    `authorization_mode` VARCHAR(255),
    `authentication_password` VARCHAR(255),
    `privacy_mode` VARCHAR(255),
    `privacy_password` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_time_config_ntp_server` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `ntp_time_sync` VARCHAR(255),
    `main_server_address_type` VARCHAR(255),
    `main_server_domain` VARCHAR(255),
    `main_server_ip` VARCHAR(255),
    `main_server_port` INT,
    `sub_server_address_type` VARCHAR(255),
    `sub_server_domain` VARCHAR(255),
    `sub_server_ip` VARCHAR(255),
    `sub_server_port` INT,
    `sync_interval` INT,
    `encryption_type` VARCHAR(255),
    `auth_key_id` VARCHAR(255),
    `password` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_vu_customized_board_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `file_name` VARCHAR(255),
    `file_size` VARCHAR(255),
    `encode_name` VARCHAR(255),
    `download_url` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sm_vu_time_index` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `time_index` VARCHAR(255),
    `start_year` VARCHAR(255),
    `name` VARCHAR(255),
    `start_month` VARCHAR(255),
    `start_day` VARCHAR(255),
    `end_year` VARCHAR(255),
    `end_month` VARCHAR(255),
    `end_day` VARCHAR(255),
    `start_hour` VARCHAR(255),
    `start_minute` VARCHAR(255),
    `start_second` VARCHAR(255),
    `end_hour` VARCHAR(255),
    `end_minute` VARCHAR(255),
    `end_second` VARCHAR(255),
    `start_week` VARCHAR(255),
    `end_week` VARCHAR(255),
    `holiday` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_call_record` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `call_phone` VARCHAR(255),
    `called_phone` VARCHAR(255),
    `call_duration` INT,
    `start_time` DATETIME,
    `end_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_instant_meeting_info` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `meeting_id` VARCHAR(255),
    `subject` VARCHAR(255),
    `meeting_status` VARCHAR(255),
    `on_going_conference_prompt_tone` VARCHAR(255),
    `automatically_add_participant` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_instant_meeting_member` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `meeting_id` VARCHAR(255),
    `number` VARCHAR(255),
    `participant_device_id` VARCHAR(255),
    `participant_phone_number` VARCHAR(255),
    `type` VARCHAR(255),
    `meeting_status_listen` TINYINT(1),
    `listen_icon` VARCHAR(255),
    `speak_icon` VARCHAR(255),
    `meeting_status_speak` TINYINT(1),
    `member_status` VARCHAR(255),
    `change_permissions` TINYINT(1),
    `kick` TINYINT(1),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_meeting` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `meeting_code` VARCHAR(255),
    `theme` VARCHAR(255),
    `type` INT,
    `creator` VARCHAR(255),
    `start_time` DATETIME,
    `master_password` VARCHAR(255),
    `guest_password` VARCHAR(255),
    `max_meeting_member_number` INT,
    `update_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_meeting_member` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `meeting_code` VARCHAR(255),
    `member_number` VARCHAR(255),
    `member_alias` VARCHAR(255),
    `device_id` VARCHAR(255),
    `type` INT,
    `status` INT,
    `update_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_meeting_template` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `meeting_template_name` VARCHAR(255),
    `master_number` VARCHAR(255),
    `slave_number` VARCHAR(255),
    `slave_number_alias` VARCHAR(255),
    `update_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_operator_service_count` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `phone` VARCHAR(255),
    `device_id` VARCHAR(255),
    `services_num` INT,
    `not_answered_num` INT,
    `service_duration` INT,
    `ring_duration` INT,
    `create_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- start_time: a date, as the resource check compares it; saved and updated as yyyy-MM-dd HH:mm:ss.
CREATE TABLE IF NOT EXISTS `ss_schedule_meeting` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `scheduler` VARCHAR(255),
    `meeting_id` VARCHAR(255),
    `access_code` VARCHAR(255),
    `voice_encryption` VARCHAR(255),
    `subject` VARCHAR(255),
    `number_of_participants` INT,
    `moderator_password` VARCHAR(255),
    `guest_password` VARCHAR(255),
    `start_time` DATETIME,
    `meeting_duration` VARCHAR(255),
    `meeting_duration_hour` VARCHAR(255),
    `meeting_duration_minute` VARCHAR(255),
    `on_going_conference_prompt_tone` VARCHAR(255),
    `interval_second` INT,
    `automatic_add_participants` VARCHAR(255),
    `meeting_status` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_schedule_meeting_member` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `meeting_id` VARCHAR(255),
    `participant_phone_number` VARCHAR(255),
    `identity` VARCHAR(255),
    `meeting_status` VARCHAR(255),
    `meeting_status_listen` VARCHAR(255),
    `meeting_status_speak` VARCHAR(255),
    `create_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ss_telephone_book` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255),
    `name_index` VARCHAR(255),
    `phone` VARCHAR(255),
    `device_id` VARCHAR(255),
    `mobile_phone` VARCHAR(255),
    `email` VARCHAR(255),
    `address` VARCHAR(255),
    `address_index` VARCHAR(255),
    `department` VARCHAR(255),
    `gender` INT,
    `is_secrecy` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_api_oper_log` (
    `oper_id` BIGINT NOT NULL AUTO_INCREMENT,
    `title` VARCHAR(255),
    `client_id` VARCHAR(255),
    `oper_url` VARCHAR(255),
    `oper_param` TEXT,
    `status` INT,
    `error_msg` TEXT,
    `oper_time` DATETIME,
    PRIMARY KEY (`oper_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_auto_backup_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `enable` VARCHAR(255),
    `cycle_type` VARCHAR(255),
    `cycle` VARCHAR(255),
    `week` VARCHAR(255),
    `backup_time` VARCHAR(255),
    `storage_type` VARCHAR(255),
    `ftp_host` VARCHAR(255),
    `ftp_port` VARCHAR(255),
    `ftp_dir` VARCHAR(255),
    `ftp_username` VARCHAR(255),
    `ftp_password` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_call_log` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `caller` VARCHAR(255),
    `called` VARCHAR(255),
    `call_state` INT,
    `log_index` VARCHAR(255),
    `call_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- Emptied by SysCallLogMsgMapper.deleteDynamicLogs; no entity maps it.
CREATE TABLE IF NOT EXISTS `sys_call_log_msg` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `call_log_id` BIGINT,
    `msg` TEXT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_config_info` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `mode_name` VARCHAR(255),
    `mode_value` TEXT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_device` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `device` VARCHAR(255),
    `address` VARCHAR(255),
    `netmask` VARCHAR(255),
    `gateway` VARCHAR(255),
    `cmd_restart` VARCHAR(255),
    `up_dst` VARCHAR(255),
    `up_cpu_state` VARCHAR(255),
    `up_slot_number` VARCHAR(255),
    `up_ip_addr` VARCHAR(255),
    `up_dev_version` VARCHAR(255),
    `up_dev_build` VARCHAR(255),
    `up_dahdi_number` VARCHAR(255),
    `up_dahdi_single_type` TEXT,
    `up_dahdi_single_type1` VARCHAR(255),
    `up_dahdi_single_type2` VARCHAR(255),
    `up_dahdi_server` VARCHAR(255),
    `up_mac` VARCHAR(255),
    `up_datetime` DATETIME,
    `slot_type` VARCHAR(255),
    `slot_config` TEXT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_master_slave` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `type` VARCHAR(255),
    `mode` VARCHAR(255),
    `ip` VARCHAR(255),
    `port` VARCHAR(255),
    `master_ip` VARCHAR(255),
    `master_port` VARCHAR(255),
    `slave_ip` VARCHAR(255),
    `slave_port` VARCHAR(255),
    `secret_key` VARCHAR(255),
    `version_date` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_monitor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cpu_value` VARCHAR(255),
    `mem_value` VARCHAR(255),
    `sample_time` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_automatic` (
    `automatic_id` BIGINT NOT NULL AUTO_INCREMENT,
    `automatic_name` VARCHAR(255),
    `time_segment_index` BIGINT,
    `resource_id` BIGINT,
    `automatic_times` INT,
    `automatic_timeout` INT,
    PRIMARY KEY (`automatic_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_automatic_menu` (
    `menu_id` BIGINT NOT NULL AUTO_INCREMENT,
    `menu_type` VARCHAR(255),
    `time_segment_index` BIGINT,
    `parent_id` BIGINT,
    `resource_id` BIGINT,
    `commont` VARCHAR(255),
    `digit` VARCHAR(255),
    `times` INT,
    `timeout` INT,
    `continue_number` TINYINT(1),
    `default_number` VARCHAR(255),
    `console_number` BIGINT,
    `extension_mode` VARCHAR(255),
    PRIMARY KEY (`menu_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_automatic_resource` (
    `resource_id` BIGINT NOT NULL AUTO_INCREMENT,
    `resource_name` VARCHAR(255),
    PRIMARY KEY (`resource_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_bearer_trunk_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `callsourceno` INT,
    `office_routeid` INT,
    `calledprefix` VARCHAR(255),
    `the_protocol_or_signaling_used` VARCHAR(255),
    `listen_peer_ringback` VARCHAR(255),
    `calling_number_change` VARCHAR(255),
    `called_number_change` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_black_and_white` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `number` VARCHAR(255),
    `call_type` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_call_source` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `call_source_no` VARCHAR(255),
    `register_groupid` VARCHAR(255),
    `areadn` VARCHAR(255),
    `reroute_code` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_call_source_no` (`call_source_no`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_call_time_limit_index` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `call_time_limit_index` INT,
    `office_route_id` INT,
    `time` VARCHAR(255),
    `call_time_limit_identifier` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_callee_prefix_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `prefix` VARCHAR(255),
    `service_type` VARCHAR(255),
    `call_property` VARCHAR(255),
    `office_route_selection_code` BIGINT,
    `minimum_number_length` BIGINT,
    `maximum_number_length` BIGINT,
    `calling_number_change` VARCHAR(255),
    `calling_number_mapping` VARCHAR(255),
    `called_number_change` VARCHAR(255),
    `called_number_mapping` VARCHAR(255),
    `display_long_calling_number` VARCHAR(255),
    `soft_console_group_id` BIGINT,
    `waiting_duration` BIGINT,
    `script_name` VARCHAR(255),
    `pstn_access` VARCHAR(255),
    `associate_paging_group` VARCHAR(255),
    `vu_loop` VARCHAR(255),
    `vu_loop_size` INT,
    `vu_outgoing_right` VARCHAR(1024),
    `registration_group_id` BIGINT,
    `paging_group_id` BIGINT,
    `hunt_group_id` BIGINT,
    `password_call_limit` VARCHAR(255),
    `user_called_number_type` VARCHAR(255),
    `user_calling_number_type` VARCHAR(255),
    `change_the_trunk_called_number_type` VARCHAR(255),
    `trunk_called_number_type` VARCHAR(255),
    `change_the_trunk_calling_number_type` VARCHAR(255),
    `trunk_calling_number_type` VARCHAR(255),
    `level_32_customized_rights` VARCHAR(255),
    `call_source_no` VARCHAR(255),
    `prefix_type` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_prefix` (`prefix`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_caller_called_prefix_routing_conf` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `caller_prefix` VARCHAR(255),
    `called_prefix` VARCHAR(255),
    `call_property` VARCHAR(255),
    `calling_number_change` VARCHAR(255),
    `called_number_change` VARCHAR(255),
    `office_route_selection_code` INT,
    `calling_number_mapping` VARCHAR(255),
    `display_long_calling_number` VARCHAR(255),
    `called_number_mapping` VARCHAR(255),
    `minimum_number_length` VARCHAR(255),
    `maximum_number_length` VARCHAR(255),
    `user_called_number_type` VARCHAR(255),
    `user_calling_number_type` VARCHAR(255),
    `change_trunk_called_type` VARCHAR(255),
    `trunk_called_type` VARCHAR(255),
    `change_trunk_callee_type` VARCHAR(255),
    `trunk_callee_type` VARCHAR(255),
    `customized_rights` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_caller_prefix_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `prefix` VARCHAR(255),
    `trunk_group_no` VARCHAR(255),
    `calling_number_change` VARCHAR(255),
    `called_number_change` VARCHAR(255),
    `call_source_no` VARCHAR(255),
    `outgoing_right` VARCHAR(1024),
    `prefix_type` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_cdr_bill_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `enable` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_at0` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `slot` VARCHAR(255),
    `port` VARCHAR(255),
    `office_route_id` VARCHAR(255),
    `call_source_no` VARCHAR(255),
    `select_line_mode` VARCHAR(255),
    `default_callee_number1` VARCHAR(255),
    `default_callee_number2` VARCHAR(255),
    `private_number` VARCHAR(255),
    `type` VARCHAR(255),
    `group_config` TEXT,
    `delete_sharp` TINYINT(1),
    `max_restricted_calls` INT,
    `max_out_restricted_calls` INT,
    `early_media` VARCHAR(255),
    `play_fake_bell` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_pra_qsig` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `link` INT,
    `slot` VARCHAR(255),
    `port` VARCHAR(255),
    `position` VARCHAR(255),
    `link_time` VARCHAR(255),
    `send_restart` VARCHAR(255),
    `crc` VARCHAR(255),
    `trunk_direction` VARCHAR(255),
    `type` VARCHAR(255),
    `office_route_id` VARCHAR(255),
    `max_restricted_calls` INT,
    `max_out_restricted_calls` INT,
    `early_media` VARCHAR(255),
    `play_fake_bell` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_r2_local` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `flow_path_signalling_name` VARCHAR(255),
    `flow_path_signalling_type` VARCHAR(255),
    `line_signalling_standard_type` VARCHAR(255),
    `use_b_group_signalling` TINYINT(1),
    `issue_script` TINYINT(1),
    `register_signalling_type` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_r2_local_custom_line_issue` (
    `number` INT NOT NULL AUTO_INCREMENT,
    `logic_event` VARCHAR(255),
    `flow_path_signalling_name` VARCHAR(255),
    `physics_event` VARCHAR(255),
    `para1` VARCHAR(255),
    `para2` VARCHAR(255),
    `para3` VARCHAR(255),
    `para4` VARCHAR(255),
    PRIMARY KEY (`number`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_r2_local_custom_line_report` (
    `number` INT NOT NULL AUTO_INCREMENT,
    `phsics_event` VARCHAR(255),
    `pra` VARCHAR(255),
    `call_state` VARCHAR(255),
    `logic_event` VARCHAR(255),
    `flow_path_signalling_name` VARCHAR(255),
    PRIMARY KEY (`number`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_r2_local_custom_register_issue` (
    `number` INT NOT NULL AUTO_INCREMENT,
    `logic_event` VARCHAR(255),
    `para` VARCHAR(255),
    `signal_code` VARCHAR(255),
    `flow_path_signalling_name` VARCHAR(255),
    PRIMARY KEY (`number`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_r2_local_custom_register_report` (
    `number` INT NOT NULL AUTO_INCREMENT,
    `signal_code` VARCHAR(255),
    `call_state` VARCHAR(255),
    `logic_event` VARCHAR(255),
    `para` VARCHAR(255),
    `flow_path_signalling_name` VARCHAR(255),
    PRIMARY KEY (`number`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_r2_point` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `number` INT,
    `slot` VARCHAR(255),
    `port` VARCHAR(255),
    `crc` VARCHAR(255),
    `trunk_direction` VARCHAR(255),
    `office_route_id` VARCHAR(255),
    `flow_path_signalling_name` VARCHAR(255),
    `max_restricted_calls` INT,
    `max_out_restricted_calls` INT,
    `early_media` VARCHAR(255),
    `play_fake_bell` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_r2_point_expert` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `trunk_occupy_point` VARCHAR(255),
    `select_mode` VARCHAR(255),
    `request_caller` TINYINT(1),
    `request_caller_trunk_occupy_point` VARCHAR(255),
    `default_callee1` VARCHAR(255),
    `default_callee2` VARCHAR(255),
    `support_double_answer` TINYINT(1),
    `call_source_no` VARCHAR(255),
    `office_route_id` VARCHAR(255),
    `trunk_direction` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_sip` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `peer_domain` VARCHAR(255),
    `subscribe` VARCHAR(255),
    `distinctive_ringing` VARCHAR(255),
    `peer_ip` VARCHAR(255),
    `peer_signal_port` INT,
    `play_call_hold_tone` VARCHAR(255),
    `office_route_id` VARCHAR(255),
    `active_standby_mode` VARCHAR(255),
    `max_restricted_calls` INT,
    `max_out_restricted_calls` INT,
    `default_subscription_expire` INT,
    `internal_external_line_display` VARCHAR(255),
    `protocol_type` VARCHAR(255),
    `tls_authentication_mode` VARCHAR(255),
    `local_signal_port` INT,
    `call_source_no` VARCHAR(255),
    `office_route_selection_code` VARCHAR(255),
    `trunk_circuits` INT,
    `heartbeat_switch` VARCHAR(255),
    `heartbeat_interval` INT,
    `heartbeat_maximum_failed_times` INT,
    `default_called_number_1` VARCHAR(255),
    `default_called_number_2` VARCHAR(255),
    `calling_number_change` VARCHAR(255),
    `shield_tone` VARCHAR(255),
    `trunk_mode` VARCHAR(255),
    `network_mode` VARCHAR(255),
    `early_media` VARCHAR(255),
    `play_fake_bell` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_sip_group` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_name` VARCHAR(255),
    `username` VARCHAR(255),
    `password` VARCHAR(255),
    `contact_user` VARCHAR(255),
    `from_domain` VARCHAR(255),
    `from_user` VARCHAR(255),
    `outbound_proxy` VARCHAR(255),
    `lr` VARCHAR(255),
    `expiration` BIGINT,
    `max_retries` BIGINT,
    `retry_interval` BIGINT,
    `port` BIGINT,
    `trunk_id` BIGINT,
    `trunk_alias` VARCHAR(255),
    `trunk_alias_id` BIGINT,
    `call_source_no` VARCHAR(255),
    `match_header` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_sip_server` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `peer_domain` VARCHAR(255),
    `user_id` VARCHAR(255),
    `username` VARCHAR(255),
    `password` VARCHAR(255),
    `foreign_table_id` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_ss7` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `link` INT,
    `slot` VARCHAR(255),
    `port` VARCHAR(255),
    `signalling_type` VARCHAR(255),
    `start_cic` VARCHAR(255),
    `crc` VARCHAR(255),
    `trunk_direction` VARCHAR(255),
    `office_route_id` VARCHAR(255),
    `point_signalling_index` VARCHAR(255),
    `echocancel` VARCHAR(255),
    `sltm` VARCHAR(255),
    `language` VARCHAR(255),
    `max_restricted_calls` INT,
    `max_out_restricted_calls` INT,
    `early_media` VARCHAR(255),
    `play_fake_bell` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_ss7_expert` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `select_mode` VARCHAR(255),
    `cic_change_type` VARCHAR(255),
    `cic_change_value` VARCHAR(255),
    `request_caller` TINYINT(1),
    `default_callee1` VARCHAR(255),
    `default_callee2` VARCHAR(255),
    `callee_type` VARCHAR(255),
    `caller_type` VARCHAR(255),
    `call_source_no` VARCHAR(255),
    `office_route_id` VARCHAR(255),
    `trunk_direction` VARCHAR(255),
    `signalling_type` VARCHAR(255),
    `international_prefix` VARCHAR(255),
    `national_prefix` VARCHAR(255),
    `subscriber_prefix` VARCHAR(255),
    `unknown_prefix` VARCHAR(255),
    `network_routed_prefix` VARCHAR(255),
    `grs` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_ss7_local` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `local_signalling_point_index` VARCHAR(255),
    `local_name` VARCHAR(255),
    `enable_internation_network` TINYINT(1),
    `internation_struct` VARCHAR(255),
    `internation_code` VARCHAR(255),
    `enable_internation_backup_network` TINYINT(1),
    `internation_backup_struct` VARCHAR(255),
    `internation_backup_code` VARCHAR(255),
    `enable_internal_network` TINYINT(1),
    `internal_struct` VARCHAR(255),
    `internal_code` VARCHAR(255),
    `enable_internal_backup_network` TINYINT(1),
    `internal_backup_struct` VARCHAR(255),
    `internal_backup_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_ss7_mtp` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `link` INT,
    `slot` VARCHAR(255),
    `port` VARCHAR(255),
    `slc` VARCHAR(255),
    `link_time` VARCHAR(255),
    `point_signalling_index` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_config_ss7_point` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `point_signalling_index` VARCHAR(255),
    `point_name` VARCHAR(255),
    `local_name` VARCHAR(255),
    `signalling_switch_point_flag` TINYINT(1),
    `connect_method` VARCHAR(255),
    `connect_point_name` VARCHAR(255),
    `enable_internation_network` TINYINT(1),
    `internation_code` VARCHAR(255),
    `enable_internation_backup_network` TINYINT(1),
    `internation_backup_code` VARCHAR(255),
    `enable_internal_network` TINYINT(1),
    `internal_code` VARCHAR(255),
    `enable_internal_backup_network` TINYINT(1),
    `internal_backup_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_e1_group` (
    `id` INT NOT NULL,
    `office_route_id` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_failure_processing_index` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `failure_processing_index` INT,
    `rerouting_policy_upon_failure` VARCHAR(255),
    `selection_node_of_standby_office_route` VARCHAR(255),
    `called_number_change` VARCHAR(255),
    `called_number_reanalysis` VARCHAR(255),
    `calling_number_change` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_failure_processing_index` (`failure_processing_index`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_global_config` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ringing_wait` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_group_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `trunk_group_no` BIGINT,
    `foreign_table_id` INT,
    `transmission_protocol_type` VARCHAR(255),
    `direction` VARCHAR(255),
    `calling_number_change` VARCHAR(255),
    `called_number_change` VARCHAR(255),
    `outgoing_right` VARCHAR(255),
    `domain_type` VARCHAR(255),
    `right_level` VARCHAR(255),
    `barge_forced_release_allow` VARCHAR(255),
    `error_code_returned` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_number_change_index` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `number_change_index` INT,
    `change_type` VARCHAR(64),
    `number_length` INT,
    `starting_position` INT,
    `length` INT,
    `new_number` VARCHAR(255),
    `number_type` VARCHAR(64),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_number_change_index` (`number_change_index`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_number_mapping` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `internal_number` VARCHAR(255),
    `external_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_office_route` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `office_route_id` INT,
    `office_route_selection_code` VARCHAR(255),
    `office_route_selection_policy` VARCHAR(64),
    `policy_value` VARCHAR(255),
    `media_stream_encryption` VARCHAR(64),
    `count_concurrent_calls` VARCHAR(64),
    `dpx` VARCHAR(255),
    `voice_encoding_type` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_office_route_selection_code` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `office_route_selection_code` INT,
    `policy` VARCHAR(64),
    `two_stage_dialing_tone` VARCHAR(64),
    `failure_processing_idx` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_pra_qsig_expert_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `office_route_id` VARCHAR(255),
    `trunk_direction` VARCHAR(255),
    `select_line_mode` VARCHAR(255),
    `callee_type` VARCHAR(255),
    `default_callee1` VARCHAR(255),
    `default_callee2` VARCHAR(255),
    `call_source_no` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_recording_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `enable` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_rerouting_configuration` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `office_route_selection_code` INT,
    `office_routeid` INT,
    `callsourceno` INT,
    `routeno` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_time_segment` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `time_segment_index` VARCHAR(255),
    `time_segment_type` VARCHAR(255),
    `start_month` VARCHAR(255),
    `start_day` VARCHAR(255),
    `start_time` VARCHAR(255),
    `end_month` VARCHAR(255),
    `end_day` VARCHAR(255),
    `end_time` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_time_segment_index` (`time_segment_index`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tm_trunk_file` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `peer_domain` VARCHAR(255),
    `ca_list_file` VARCHAR(255),
    `cert_file` VARCHAR(255),
    `priv_key_file` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_clock_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `device_number` VARCHAR(255),
    `hour` INT,
    `minute` INT,
    `original_hour` INT,
    `original_minute` INT,
    `clock_type` INT,
    `retry_count` INT,
    `retry_interval` INT,
    `distinctive_ringing_tone` VARCHAR(255),
    `create_time` DATETIME,
    `update_time` DATETIME,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_device_id` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `device_type` VARCHAR(255),
    `authentication_mode` VARCHAR(255),
    `ip` VARCHAR(255),
    `password` VARCHAR(255),
    `distinctive_ringing_tone` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_hotline` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `number` VARCHAR(255),
    `hotline_number` VARCHAR(255),
    `hotline_type` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_number` (`number`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_local_number` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `number` VARCHAR(255),
    `typeof` VARCHAR(255),
    `device_number` VARCHAR(255),
    `device_protocol` VARCHAR(255),
    `accountcode` VARCHAR(255),
    `service_type` VARCHAR(255),
    `call_property` VARCHAR(255),
    `create_time` DATETIME,
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_accountcode` (`accountcode`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_outgoing_busy_callback` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `number` VARCHAR(255),
    `device_id` VARCHAR(255),
    `interval_time` INT,
    `retry_count` INT,
    `operation_time` DATETIME,
    `create_by` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_pbx_group_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_number` BIGINT,
    `device_id` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_pbx_group_number` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `group_number` BIGINT,
    `line_selection_mode` VARCHAR(255),
    `trigger_type` VARCHAR(255),
    `primary_number_preferred` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_pots_user` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `number` VARCHAR(255),
    `long_number` VARCHAR(255),
    `slot` VARCHAR(255),
    `port` VARCHAR(255),
    `user_right_level` VARCHAR(255),
    `service_password` VARCHAR(255),
    `self_service_login_password` VARCHAR(255),
    `call_source_no` VARCHAR(255),
    `ddd` VARCHAR(255),
    `idd` VARCHAR(255),
    `agent_registration_id` VARCHAR(255),
    `proxy_registration_password` VARCHAR(255),
    `media_stream_encryption` VARCHAR(255),
    `paging_group_fxs` VARCHAR(255),
    `user_status` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- start_device_id: read by UmSipUserSecretaryDao.getSecretariesBySipNumber; no entity field maps it.
CREATE TABLE IF NOT EXISTS `um_sip_user` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `number` VARCHAR(255),
    `long_number` VARCHAR(255),
    `device_id` VARCHAR(255),
    `device_type` VARCHAR(255),
    `authentication_mode` VARCHAR(255),
    `ip` VARCHAR(255),
    `address_pool_type` VARCHAR(255),
    `address_pool_index` VARCHAR(255),
    `user_right_level` VARCHAR(255),
    `service_password` VARCHAR(255),
    `self_service_login_password` VARCHAR(255),
    `call_source_no` VARCHAR(255),
    `distinctive_ringing_tone` VARCHAR(255),
    `registered_terminal_type` VARCHAR(255),
    `local` VARCHAR(255),
    `ddd` VARCHAR(255),
    `idd` VARCHAR(255),
    `user_status` VARCHAR(255),
    `password_limit_call` VARCHAR(255),
    `call_out_auth` VARCHAR(255),
    `forward_call_out_auth` VARCHAR(255),
    `collect_call_right` VARCHAR(255),
    `named_call_group_1` INT,
    `named_call_group_2` INT,
    `simple_business` VARCHAR(1024),
    `complex_business` VARCHAR(1024),
    `clock_hour` VARCHAR(255),
    `clock_minute` VARCHAR(255),
    `change_number_new_number` VARCHAR(255),
    `change_number_auto_call` VARCHAR(255),
    `mute_call` VARCHAR(255),
    `automatic_answer` VARCHAR(255),
    `share_line_mode` VARCHAR(255),
    `private_line_number` VARCHAR(255),
    `peer_private_line_number` VARCHAR(255),
    `replace_old_number` VARCHAR(255),
    `replace_old_long_number` VARCHAR(255),
    `replace_number_auto_call` VARCHAR(255),
    `only_service_ring_sequence` VARCHAR(255),
    `only_service_keeps_ringing` VARCHAR(255),
    `only_service_incoming_call` VARCHAR(255),
    `only_service_ringing_interval` VARCHAR(255),
    `only_service_trigger_type` VARCHAR(255),
    `call_out_restriction_type` VARCHAR(255),
    `fax_switch` VARCHAR(255),
    `fax_mode` VARCHAR(255),
    `media_stream_encryption` VARCHAR(255),
    `slot` VARCHAR(255),
    `port` VARCHAR(255),
    `agent_registration_id` VARCHAR(255),
    `proxy_registration_password` VARCHAR(255),
    `paging_group_fxs` VARCHAR(255),
    `type` VARCHAR(255),
    `cid` VARCHAR(255),
    `start_device_id` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_number` (`number`),
    UNIQUE KEY `uk_device_id` (`device_id`),
    UNIQUE KEY `uk_agent_registration_id` (`agent_registration_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_audio_paging_initiators` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `initiator_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_audio_paging_member` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `member_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_black` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `black_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_call_forward_condition` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `forward_id` BIGINT,
    `phone_state` VARCHAR(255),
    `condition_type` VARCHAR(255),
    `condition_num` VARCHAR(255),
    `voice_mail_no` VARCHAR(255),
    `call_dn` VARCHAR(255),
    `specified_num` VARCHAR(255),
    `caller_dn_group_no` VARCHAR(255),
    `select_week` VARCHAR(1024),
    `start_time` VARCHAR(255),
    `end_time` VARCHAR(255),
    `is_activates` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_forwarding_service` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `forwarding_unconditional_priority` VARCHAR(64),
    `forwarding_unconditional_voice_mailbox_right` VARCHAR(64),
    `forwarding_unconditional_voice_mailbox_service` VARCHAR(64),
    `forwarding_unconditional_voice_mailbox_number` VARCHAR(255),
    `forwarding_unconditional_number_right` VARCHAR(64),
    `forwarding_unconditional_number_service` VARCHAR(64),
    `forwarding_unconditional_forwarding_number` VARCHAR(255),
    `forwarding_on_no_reply_priority` VARCHAR(64),
    `forwarding_on_no_reply_voice_mailbox_right` VARCHAR(64),
    `forwarding_on_no_reply_voice_mailbox_service` VARCHAR(64),
    `forwarding_on_no_reply_voice_mailbox_number` VARCHAR(255),
    `forwarding_on_no_reply_voice_mailbox_wait_time` INT,
    `forwarding_on_no_reply_number_right` VARCHAR(64),
    `forwarding_on_no_reply_number_service` VARCHAR(64),
    `forwarding_on_no_reply_forwarding_number` VARCHAR(255),
    `forwarding_on_no_reply_number_wait_time` INT,
    `forwarding_on_busy_priority` VARCHAR(64),
    `forwarding_on_busy_voice_mailbox_right` VARCHAR(64),
    `forwarding_on_busy_voice_mailbox_service` VARCHAR(64),
    `forwarding_on_busy_voice_mailbox_number` VARCHAR(255),
    `forwarding_on_busy_number_right` VARCHAR(64),
    `forwarding_on_busy_number_service` VARCHAR(64),
    `forwarding_on_busy_forwarding_number` VARCHAR(255),
    `forwarding_offline_priority` VARCHAR(64),
    `forwarding_offline_voice_mailbox_right` VARCHAR(64),
    `forwarding_offline_voice_mailbox_service` VARCHAR(64),
    `forwarding_offline_voice_mailbox_number` VARCHAR(255),
    `forwarding_offline_number_right` VARCHAR(64),
    `forwarding_offline_number_service` VARCHAR(64),
    `forwarding_offline_forwarding_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_only_service` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `terminal_number` VARCHAR(255),
    `bound_terminal_attributes` VARCHAR(255),
    `terminal_priority` VARCHAR(255),
    `validity_period` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_outgoing_call_restriction` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `national_toll_call_duration` INT,
    `international_toll_call_duration` INT,
    `local_call_duration` INT,
    `national_daily_toll_call_duration` INT,
    `international_daily_toll_call_duration` INT,
    `local_daily_call_duration` INT,
    `international_toll_call_frequency_times` INT,
    `international_toll_call_frequency_second` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_recording` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `callee_device_id` VARCHAR(255),
    `recording_date` DATETIME,
    `recording_time` VARCHAR(255),
    `recording_file_name` VARCHAR(255),
    `recording_file_path` VARCHAR(255),
    `remark` VARCHAR(255),
    `label` VARCHAR(255),
    `channel` VARCHAR(255),
    `password` VARCHAR(255),
    `is_read` TINYINT(1),
    `owner_number` VARCHAR(255),
    `call_id` VARCHAR(255),
    `is_delete` INT,
    `is_push` INT,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_ringing` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_secret` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `type` VARCHAR(255),
    `secret_device_id` VARCHAR(255),
    `manage_device_id` VARCHAR(255),
    `open_station` VARCHAR(255),
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_device_id` (`device_id`)
) DEFAULT CHARSET=utf8mb4;

-- sip_number: read by UmSipUserSecretaryDao.getSecretariesBySipNumber; no entity field maps it.
CREATE TABLE IF NOT EXISTS `um_sip_user_secretary` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `manager_device_id` VARCHAR(255),
    `secretary_device_id` VARCHAR(255),
    `sip_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- sip_number: read by UmSipUserTrunkBasedCallLimitRelDao; no entity field maps it.
CREATE TABLE IF NOT EXISTS `um_sip_user_trunk_based_call_limit_rel` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `call_time_limit_index` INT,
    `sip_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_sip_user_trust` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `trust_device_id` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_user_abbreviated_dialing` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `abbreviated_number` VARCHAR(255),
    `user_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_user_business_register_state` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    `business_key` VARCHAR(255),
    `register` VARCHAR(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `um_user_callback_on_busy_record` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `device_id` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `voice_management` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `file_name` VARCHAR(255),
    `file_path` VARCHAR(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
