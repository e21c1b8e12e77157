/*
 * Creates and deletes soft console groups, pairing each group row with a queue row named
 * "consoleGroup:" plus its group number. create checks the overflow policies against the numbers
 * the group has, inserts the queue, and asks Asterisk over the AMI connection from AmiConfig to
 * show that queue. Only after that does it save the group, all inside one transaction. deleteByIds
 * removes the queues, the queue members, the group members and then the groups, also within one
 * transaction. The two sendPost helpers send queue changes to an HTTP endpoint and close the
 * client and the response themselves.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.config.AmiConfig;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.enums.GsSoftConsoleGroupEnum;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.GsSoftConsoleGroupDao;
import com.zenvilix.system.dao.GsSoftConsoleGroupMemberDao;
import com.zenvilix.system.dao.QueueMembersDao;
import com.zenvilix.system.dao.QueuesDao;
import com.zenvilix.system.entity.GsSoftConsoleGroup;
import com.zenvilix.system.entity.Queues;
import com.zenvilix.system.service.IGsSoftConsoleGroupService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.TimeoutException;
import org.asteriskjava.manager.action.CommandAction;
import org.asteriskjava.manager.response.ManagerResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
@PropertySource(value = {"classpath:/application.properties"}, encoding = "utf-8")
public class IGsSoftConsoleGroupServiceImpl extends ServiceImpl<GsSoftConsoleGroupDao, GsSoftConsoleGroup> implements IGsSoftConsoleGroupService {
    private static final Logger LOGGER = LoggerFactory.getLogger(IGsSoftConsoleGroupServiceImpl.class);
    // Shared Gson instance, used here to turn objects into JSON for log lines and for request
    // bodies.
    private static final Gson GSON = new Gson();
    private final GsSoftConsoleGroupMemberDao gsSoftConsoleGroupMemberDao;
    private final GsSoftConsoleGroupDao gsSoftConsoleGroupDao;
    private final QueuesDao queuesDao;
    private final QueueMembersDao queueMembersDao;
    private static final String CONTENT_TYPE = "Content-Type";
    // Header value sent with each sendPost request: JSON with a UTF-8 charset.
    private static final String UTF_8 = "application/json;charset=utf8";
    private static final String SYSTEM_ERROR = "系统错误，请联系管理员";
    private static final String RESPONSE = "Success";
    // Prefixes for the debug and error log lines about AMI replies.
    private static final String CALLFAILED = "ami调用失败:";
    private static final String MANAGERRESPONSE = "managerResponse:";
    // Injected from application.properties, which the class-level PropertySource loads as UTF-8.
    @Value("${ami.hostAndPort}")
    private String hostAndPort;
    @Value("${ami.addQueue}")
    private String addQueue;
    @Value("${ami.deleteQueue}")
    private String deleteQueue;

    // All DAOs come in through the constructor, so the fields can stay final.
    @Autowired
    public IGsSoftConsoleGroupServiceImpl(GsSoftConsoleGroupMemberDao gsSoftConsoleGroupMemberDao
            , GsSoftConsoleGroupDao gsSoftConsoleGroupDao
            , QueuesDao queuesDao
            , QueueMembersDao queueMembersDao) {
        this.gsSoftConsoleGroupMemberDao = gsSoftConsoleGroupMemberDao;
        this.gsSoftConsoleGroupDao = gsSoftConsoleGroupDao;
        this.queuesDao = queuesDao;
        this.queueMembersDao = queueMembersDao;
    }

    /**
     * 新增话务组信息
     *
     * @param gsSoftConsoleGroup
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult create(GsSoftConsoleGroup gsSoftConsoleGroup) {
        // The whole group is logged as JSON before any check, so a null group is logged as null.
        LOGGER.info("新增话务组，gsSoftConsoleGroup=[{}]",GSON.toJson(gsSoftConsoleGroup));
        //判空
        if (ObjectUtils.isEmpty(gsSoftConsoleGroup)) {
            return AjaxResult.error(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.data.empty"));
        }
        String busyPolicy = gsSoftConsoleGroup.getBusyPolicy();
        String offlinePolicy = gsSoftConsoleGroup.getOfflinePolicy();
        String allQuitPolicy = gsSoftConsoleGroup.getAllQuitPolicy();
        // Policies that send calls to the VUDN options need a switchboard number; with none (null
        // or empty string), the first such policy found in the order busy, offline, all-quit
        // decides which error is returned.
        if (ObjectUtils.isEmpty(gsSoftConsoleGroup.getSwitchboardNumber())) {
            //未输入总机号码，不让选择vudn
            if (GsSoftConsoleGroupEnum.BUSY_POLICY_QUEUE_THEN_VUDN.getCode().equals(busyPolicy) || GsSoftConsoleGroupEnum.BUSY_POLICY_VUDN.getCode().equals(busyPolicy)) {
                return AjaxResult.error(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.busy.policy"));
            }
            if (GsSoftConsoleGroupEnum.OFFLINE_POLICY_VUDN.getCode().equals(offlinePolicy)) {
                return AjaxResult.error(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.offline.policy"));
            }
            if (GsSoftConsoleGroupEnum.ALL_QUIT_POLICY_VUDN.getCode().equals(allQuitPolicy)) {
                return AjaxResult.error(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.allQuit.policy"));
            }
        }

        // Same rule for the night service number: a policy set to a night-number option is refused
        // when that number is missing.
        if (ObjectUtils.isEmpty(gsSoftConsoleGroup.getNightServiceNumber())) {
            //未输入夜间服务号码，不让选择nightNumber
            if (GsSoftConsoleGroupEnum.BUSY_POLICY_NIGHT_NUMBER.getCode().equals(busyPolicy)) {
                return AjaxResult.error(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.busy.policyNight"));
            }
            if (GsSoftConsoleGroupEnum.OFFLINE_POLICY_NIGHT_NUMBER.getCode().equals(offlinePolicy)) {
                return AjaxResult.error(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.offline.policyNight"));
            }
            if (GsSoftConsoleGroupEnum.ALL_QUIT_POLICY_NIGHT_NUMBER.getCode().equals(allQuitPolicy)) {
                return AjaxResult.error(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.allQuit.policyNight"));
            }
        }
        // The queue name is "consoleGroup:" plus the group number, e.g. group 8001 gives
        // consoleGroup:8001; deleteByIds rebuilds the same names, so both places must keep this
        // prefix. The other positional arguments fix the queue's remaining settings.
        Queues queues = new Queues("consoleGroup:" + gsSoftConsoleGroup.getGroupNumber(),
                "default", null, null, 30,
                "no", null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, 15, null, null, "no", null, null,
                null, null, null, 0, null, "rrmemory", null, null,
                null, null, 0, null, null, null);
        // The queue row is inserted before the AMI call and before the group is saved, so a later
        // rollback also removes it.
        queuesDao.insert(queues);

        //向Asterisk发送queue show指令查询新增的队列
        try {
            // queue show makes Asterisk report the new queue; its output is only logged, not
            // parsed.
            CommandAction commandAction = new CommandAction("queue show " + "consoleGroup:" + gsSoftConsoleGroup.getGroupNumber());
            ManagerConnection managerConnection = AmiConfig.getConnection();
            // Waits up to 60000 ms (60 s) for the reply, blocking this request thread meanwhile.
            ManagerResponse managerResponse = managerConnection.sendAction(commandAction, 60000);
            LOGGER.debug(MANAGERRESPONSE+"[{}]",managerResponse);
            // Only a reply whose response field equals "Success" is logged as sent; any other
            // reply is logged as an error, but the group is still saved below.
            if (RESPONSE.equals(managerResponse.getResponse())) {
                LOGGER.debug("添加话务台组,已经向Asterisk发送了指令queue show {}","consoleGroup:" + gsSoftConsoleGroup.getGroupNumber());
            } else {
                LOGGER.error(CALLFAILED+"[{}]",managerResponse.getMessage());
            }
        } catch (IOException | TimeoutException e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return  AjaxResult.error(MessageUtils.message("system.error"));
        }

        // Saves the group last; a false result returns a plain error, and because no exception is
        // raised the queue row is still committed.
        return save(gsSoftConsoleGroup) ? AjaxResult.success() : AjaxResult.error();
    }

    /**
     * 删除话务台组信息
     *
     * @param ids
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteByIds(List<Long> ids) {
        // Stays 0 when none of the ids match a group, so the caller gets 0 and nothing is deleted.
        int count = 0;
        // Group numbers are looked up first because the queue rows and member rows are keyed by
        // queue name or group number, not by group id.
        List<String> groupNumbers = gsSoftConsoleGroupDao.queryGroupNumberByIds(ids);
        //判空
        if (!ObjectUtils.isEmpty(groupNumbers)) {
            List<String> queueNames = new ArrayList<>();
            for (String item : groupNumbers) {
                queueNames.add("consoleGroup:" + item);
            }
            //删除队列
            if (!CollectionUtils.isEmpty(queueNames)) {
                // Deletes run in this order: queues, then queue members by queue name, then group
                // members by group number, and the groups by id last; an exception in any step
                // rolls all of them back.
                queuesDao.deleteGroup(queueNames);
                queueMembersDao.deleteGroupMembers(queueNames);
                gsSoftConsoleGroupMemberDao.deleteGroupMember(groupNumbers);
                // The returned count is the number of group rows deleted, e.g. ids [1, 2, 9] where
                // 9 matches no group gives 2.
                count = gsSoftConsoleGroupDao.deleteBatchIds(ids);
            }

        }

        return count;
    }


    /**
     * 此方法用于向AMI发送请求，新增或删除队列中的内容
     * @param hostAndPort http地址
     * @param business 请求对应的业务
     * @param params query参数
     */
    private void sendPost(String hostAndPort, String business, String params) throws IOException {
        // 声明一个client对象用来进行方法的执行
        CloseableHttpClient httpClient = HttpClientBuilder.create().build();
        // post请求
        HttpPost httpPost = new HttpPost(hostAndPort + business+ "?" + params);
        // 设置ContentType
        httpPost.setHeader(CONTENT_TYPE, UTF_8);
        // 执行请求操作，并拿到结果（同步阻塞）
        CloseableHttpResponse response = null;
        // Sends a POST with no body and params appended as the query string (base + business + "?"
        // + params); a failure in execute propagates as IOException, while close failures are only
        // printed.
        try {
            response = httpClient.execute(httpPost);
        } finally {
            //关闭连接、释放资源
            try {
                httpClient.close();
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**重载
     * 此方法用于向AMI发送请求，新增或删除队列中的内容
     * @param hostAndPort http地址
     * @param business 请求对应的业务
     * @param queueNames 队列名列表
     */
    private void sendPost(String hostAndPort, String business, List<String> queueNames) throws IOException {
        // 声明一个client对象用来进行方法的执行
        CloseableHttpClient httpClient = HttpClientBuilder.create().build();
        // post请求
        HttpPost httpPost = new HttpPost(hostAndPort + business);
        // 设置ContentType
        httpPost.setHeader(CONTENT_TYPE, UTF_8);
        // The body is the queue name list as a JSON array, e.g. ["consoleGroup:8001"]; unlike the
        // other overload, nothing goes into the query string.
        String queue = GSON.toJson(queueNames);
        // 要传递的参数
        httpPost.setEntity(new StringEntity(queue, "utf-8"));
        // 执行请求操作，并拿到结果（同步阻塞）
        CloseableHttpResponse response = null;
        try {
            response = httpClient.execute(httpPost);
        } finally {
            //关闭连接、释放资源
            try {
                // The client is closed before the response, and close errors are printed rather
                // than thrown, so they never replace an exception from execute.
                httpClient.close();
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
