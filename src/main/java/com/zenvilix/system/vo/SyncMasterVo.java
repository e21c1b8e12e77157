/*
 * Serializable body that carries a script name, its md5 value, a master-node secret key and a
 * version, all as plain strings. The Swagger annotations only describe the fields in generated API
 * docs; they check no values.
 */
package com.zenvilix.system.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "下载主节点备份数据VO")
public class SyncMasterVo implements Serializable {

    /**
     * A fixed serial id keeps Java serialization accepting instances written before compatible
     * field changes. Changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -960985866250352155L;

    /**
     * 脚本名称
     */
    @ApiModelProperty(value = "脚本名称")
    private String scriptName;

    /**
     * md5值
     */
    @ApiModelProperty(value = "md5值")
    private String md5Value;

    /**
     * 主节点密钥
     */
    @ApiModelProperty(value = "主节点密钥")
    private String secretKey;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本")
    private String version;

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    /**
     * Returned exactly as set. The class computes no hash itself, so this matches the script only
     * if whoever set it did so.
     */
    public String getMd5Value() {
        return md5Value;
    }

    public void setMd5Value(String md5Value) {
        this.md5Value = md5Value;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
