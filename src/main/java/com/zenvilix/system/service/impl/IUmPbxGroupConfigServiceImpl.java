/*
 * Rebuilds the call queues behind line groups, in one transaction that rolls back on any
 * exception. For each group, createQueues names the queue "smallCrossGroup:" plus the group
 * number. For "asc" and "desc" it reads the queue's members, deletes them, renumbers each from the
 * SIP user found by its device id, sorts them and re-inserts them in that order, then ensures a
 * "linear" queue. For "poll" it only ensures a "rrmemory" queue. saveQueues inserts the Queues row
 * when none with that name exists and then POSTs the group name to the AMI endpoint built from the
 * two configured properties.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.dao.QueueMembersDao;
import com.zenvilix.system.dao.QueuesDao;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.dao.UmPbxGroupConfigDao;
import com.zenvilix.system.entity.QueueMembers;
import com.zenvilix.system.entity.Queues;
import com.zenvilix.system.entity.UmPbxGroupConfig;
import com.zenvilix.system.entity.UmPbxGroupNumber;
import com.zenvilix.system.model.pbxGroup.QueryUmPbxGroupConfig;
import com.zenvilix.system.service.IUmPbxGroupConfigService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * pbx线路组配置 服务实现类
 * </p>
 */
@Service("umPbxGroupConfigService")
public class IUmPbxGroupConfigServiceImpl extends ServiceImpl<UmPbxGroupConfigDao, UmPbxGroupConfig> implements IUmPbxGroupConfigService {
    private static final Logger LOGGER = LoggerFactory.getLogger(IUmPbxGroupConfigServiceImpl.class);
    private static final Gson GSON = new Gson();
    private final UmPbxGroupConfigDao umPbxGroupConfigDao;
    private final QueuesDao queuesDao;
    private final QueueMembersDao queueMembersDao;
    private final SipUserDao sipUserDao;
    /**
     * Base address and request path of the AMI service, joined in sendPost by plain concatenation
     * with no separator added.
     */
    @Value("${ami.hostAndPort}")
    private String hostAndPort;
    @Value("${ami.addQueue}")
    private String addQueue;

    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * Header value sent on every AMI POST, although the parameters travel in the query string.
     */
    private static final String UTF_8 = "application/json;charset=utf8";

    @Autowired
    public IUmPbxGroupConfigServiceImpl(UmPbxGroupConfigDao umPbxGroupConfigDao, QueuesDao queuesDao, QueueMembersDao queueMembersDao, SipUserDao sipUserDao) {
        this.umPbxGroupConfigDao = umPbxGroupConfigDao;
        this.queuesDao = queuesDao;
        this.queueMembersDao = queueMembersDao;
        this.sipUserDao = sipUserDao;
    }

    @Override
    public List<QueryUmPbxGroupConfig> queryPbxGroupNumber(Long groupNumber) {
        return umPbxGroupConfigDao.queryPbxGroupNumber(groupNumber);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createQueues(List<UmPbxGroupNumber> list) {
        // Groups are handled one after another; a mode other than asc, desc or poll is skipped
        // with no change.
        for (UmPbxGroupNumber umPbxGroupNumber : list) {
            String queueName = "smallCrossGroup:" + umPbxGroupNumber.getGroupNumber();
            LambdaQueryWrapper<QueueMembers> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(QueueMembers::getQueueName, queueName);
            // Members are read before the delete so they can be re-inserted in the new order.
            List<QueueMembers> queueMembersList = queueMembersDao.selectList(wrapper);
            if ("asc".equals(umPbxGroupNumber.getLineSelectionMode())) {
                // 先排序在保存数据
                if (CollectionUtils.isEmpty(queueMembersList)) {
                    // A group with no members is skipped before saveQueues, so no queue is ensured
                    // for it in this mode.
                    continue;
                }
                // 根据queue的name删除数据
                List<String> queueNames = new ArrayList<>();
                queueNames.add(queueName);
                // Delete-then-reinsert makes insertion order follow the sort; inside the
                // transaction a later failure restores the deleted rows.
                queueMembersDao.deleteGroupMembers(queueNames);
                // 在逐条修改并保存数据
                for (QueueMembers queueMembers : queueMembersList) {
                    // The device id is the part of the interface value after the first slash, so
                    // "a/b" yields "b"; a value with no slash throws and rolls the transaction
                    // back.
                    Integer number = sipUserDao.queryNumbersByDeviceId(queueMembers.getInter().split("/")[1]);
                    queueMembers.setNumber(number);
                }
                // Ascending by looked-up number; a null number makes the comparator throw, which
                // rolls everything back.
                queueMembersList.sort(Comparator.comparing(QueueMembers::getNumber));

                // 循环保存
                for (QueueMembers queueMembers : queueMembersList) {
                    // The key is cleared so each row goes in as a new record rather than carrying
                    // the id of the deleted row.
                    queueMembers.setUniqueid(null);
                    queueMembersDao.insert(queueMembers);
                }
                // 创建queues
                saveQueues(umPbxGroupNumber.getGroupNumber(), "linear");
            } else if ("desc".equals(umPbxGroupNumber.getLineSelectionMode())) {
                if(CollectionUtils.isEmpty(queueMembersList)) {
                    continue;
                }

                // 根据queue的name的名字删除数据
                List<String> queueNames = new ArrayList<>();
                queueNames.add(queueName);
                queueMembersDao.deleteGroupMembers(queueNames);

                for (QueueMembers queueMembers : queueMembersList) {
                    Integer number = sipUserDao.queryNumbersByDeviceId(queueMembers.getInter().split("/")[1]);
                    queueMembers.setNumber(number);
                }
                // Same flow as asc, but with the highest number first.
                queueMembersList.sort(Comparator.comparing(QueueMembers::getNumber).reversed());
                // 循环保存
                for (QueueMembers queueMembers : queueMembersList) {
                    queueMembers.setUniqueid(null);
                    queueMembersDao.insert(queueMembers);
                }
                // 创建queues
                saveQueues(umPbxGroupNumber.getGroupNumber(),"linear");
            } else if ("poll".equals(umPbxGroupNumber.getLineSelectionMode())) {
                // 创建queues
                saveQueues(umPbxGroupNumber.getGroupNumber(),"rrmemory");
            }
        }
        // Returns null on every path, including success.
        return null;
    }

    /**
     * Can also be called directly; it is idempotent for the database row but sends the AMI request
     * every time.
     */
    public void saveQueues(Long groupNumber, String strategy) {
        // 创建queue
        String queuesName = "smallCrossGroup:" + groupNumber;

        LambdaQueryWrapper<Queues> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Queues::getName, queuesName);
        Integer count = queuesDao.selectCount(wrapper);
        // An existing queue is left as is, so its strategy is not changed when the mode changes.
        if(count < 1){
            // Only the name and the strategy, at its fixed position among the constructor
            // arguments, are set; every other column is null.
            Queues queues = new Queues(queuesName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, strategy
                    , null, null, null, null, null, null, null, null);
            queuesDao.insert(queues);
        }
        // The value is not URL-encoded and includes the colon of the queue name.
        String params = "groupName=smallCrossGroup:"+groupNumber;
        try {
            sendPost(hostAndPort, addQueue, params);
        } catch (IOException e) {
            e.printStackTrace();
            LOGGER.error("调用ami出现错误");
        }
    }

    private void sendPost(String hostAndPort, String business, String params) throws IOException {
        CloseableHttpClient httpClient = HttpClientBuilder.create().build();
        HttpPost post = new HttpPost(hostAndPort + business + "?" + params);

        post.setHeader(CONTENT_TYPE, UTF_8);
        // Stays null if execute throws, which the close step checks for.
        CloseableHttpResponse res = null;
        try {
            res = httpClient.execute(post);
        } finally {
            try {
                // A new client is built per call and closed with its response, also when the call
                // fails; the response body is never read.
                httpClient.close();
                if(res != null){
                    res.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
