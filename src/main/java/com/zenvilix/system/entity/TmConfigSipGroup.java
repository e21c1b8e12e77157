/*
 * A MyBatis-Plus entity for table tm_config_sip_group that holds one trunk user group's SIP
 * settings: credentials, domains, outbound proxy, retry timing, port and links to a trunk and
 * trunk alias. It is also described to Swagger as a model. Three fields (peerDomain, clientUri,
 * status) are marked as not existing in the table, so queries never fill them and inserts or
 * updates never write them; they only hold what code sets on the object. Every accessor is a plain
 * get/set pair with no validation or defaults.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Description: 中继用户组, （英文描述：TrunkUserGroup）
 */

@ApiModel("中继用户组")
@TableName("tm_config_sip_group")
public class TmConfigSipGroup implements Serializable {
    /**
     * Fixed serial id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 5743665828354718029L;

    /**
     * With IdType.AUTO the key comes from the database's auto-increment, so leave id null when
     * inserting; MyBatis-Plus writes the generated key back into this field after the insert.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "名称")
    private String groupName;

    @ApiModelProperty(value = "用户名")
    private String username;

    @ApiModelProperty(value = "密码")
    private String password;

    @ApiModelProperty(value = "用户ID")
    private String contactUser;

    @ApiModelProperty(value = "来自域名")
    private String fromDomain;

    /**
     * Not a column: MyBatis-Plus leaves this out of generated SQL, so a loaded row always has it
     * null until code sets it.
     */
    @ApiModelProperty(value = "对局设备域名")
    @TableField(exist = false)
    private String peerDomain;

    @ApiModelProperty(value = "来自用户")
    private String fromUser;

    @ApiModelProperty(value = "代理服务器地址")
    private String outboundProxy;

    /**
     * Stored as a string where "0" means yes and "1" means no, the reverse of the usual 1-is-true
     * habit, so compare against these strings rather than treating the value as a number or flag.
     */
    @ApiModelProperty(value = "松散路由，0是，1否")
    private String lr;

    /**
     * This and the following Long fields are wrappers, so an unset column reads as null; unboxing
     * one to long without a null check throws NullPointerException.
     */
    @ApiModelProperty(value = "过期时间")
    private Long expiration;

    @ApiModelProperty(value = "最大重试次数")
    private Long maxRetries;

    @ApiModelProperty(value = "重试间隔")
    private Long retryInterval;

    @ApiModelProperty(value = "端口")
    private Long port;

    @ApiModelProperty(value = "中继ID")
    private Long trunkId;

    @ApiModelProperty(value = "中继别名")
    private String trunkAlias;

    @ApiModelProperty(value = "中继别名ID")
    private Long trunkAliasId;

    @ApiModelProperty(value = "呼叫源编码")
    private String callSourceNo;

    /**
     * Like peerDomain, clientUri and status are runtime-only values that no query fills and no
     * update persists.
     */
    @ApiModelProperty(value = "客户端注册地址")
    @TableField(exist = false)
    private String clientUri;

    @ApiModelProperty(value = "客户端注册状态")
    @TableField(exist = false)
    private String status;

    /**
     * Unlike the three fields above, matchHeader is an ordinary mapped column.
     */
    @ApiModelProperty(value = "匹配头")
    private String matchHeader;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromDomain() {
        return fromDomain;
    }

    public void setFromDomain(String fromDomain) {
        this.fromDomain = fromDomain;
    }

    /**
     * Returns null for any group read from the table, since peerDomain is never loaded from a
     * column.
     */
    public String getPeerDomain() {
        return peerDomain;
    }

    public void setPeerDomain(String peerDomain) {
        this.peerDomain = peerDomain;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public Long getExpiration() {
        return expiration;
    }

    public void setExpiration(Long expiration) {
        this.expiration = expiration;
    }

    public Long getMaxRetries() {
        return maxRetries;
    }

    public void setMaxRetries(Long maxRetries) {
        this.maxRetries = maxRetries;
    }

    public Long getRetryInterval() {
        return retryInterval;
    }

    public void setRetryInterval(Long retryInterval) {
        this.retryInterval = retryInterval;
    }

    public Long getPort() {
        return port;
    }

    public void setPort(Long port) {
        this.port = port;
    }

    public Long getTrunkId() {
        return trunkId;
    }

    public void setTrunkId(Long trunkId) {
        this.trunkId = trunkId;
    }

    public String getOutboundProxy() {
        return outboundProxy;
    }

    public void setOutboundProxy(String outboundProxy) {
        this.outboundProxy = outboundProxy;
    }

    public String getContactUser() {
        return contactUser;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getLr() {
        return lr;
    }

    public void setLr(String lr) {
        this.lr = lr;
    }

    public String getTrunkAlias() {
        return trunkAlias;
    }

    public void setTrunkAlias(String trunkAlias) {
        this.trunkAlias = trunkAlias;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public Long getTrunkAliasId() {
        return trunkAliasId;
    }

    public void setTrunkAliasId(Long trunkAliasId) {
        this.trunkAliasId = trunkAliasId;
    }

    /**
     * clientUri and status stay null after a query; they carry values only if something assigns
     * them after loading.
     */
    public String getClientUri() {
        return clientUri;
    }

    public void setClientUri(String clientUri) {
        this.clientUri = clientUri;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMatchHeader() {
        return matchHeader;
    }

    public void setMatchHeader(String matchHeader) {
        this.matchHeader = matchHeader;
    }
}
