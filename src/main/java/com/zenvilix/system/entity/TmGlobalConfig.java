/*
 * A MyBatis-Plus entity for table tm_global_config that stores a ringing-wait value as a string
 * next to an auto-increment id. equals and hashCode compare both fields. Unlike the sibling
 * entities it does not implement Serializable.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("tm_global_config")
public class TmGlobalConfig {

  @TableId(type = IdType.AUTO)
  private Integer id;
  /**
   * Kept as a raw string; nothing here parses it, so its format is up to the code that reads and
   * writes it.
   */
  private String ringingWait;

  public Integer getId() {
    return id;
  }

  public String getRingingWait() {
    return ringingWait;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setRingingWait(String ringingWait) {
    this.ringingWait = ringingWait;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TmGlobalConfig)) return false;
    final TmGlobalConfig other = (TmGlobalConfig) o;
    // canEqual keeps equals symmetric if a subclass narrows equality.
    if (!other.canEqual((Object) this)) return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    final Object this$ringingWait = this.getRingingWait();
    final Object other$ringingWait = other.getRingingWait();
    if (this$ringingWait == null ? other$ringingWait != null : !this$ringingWait.equals(other$ringingWait)) return false;
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof TmGlobalConfig;
  }

  @Override
  public int hashCode() {
    // Hash of id 1 and null ringingWait: (1*59+1)*59+43 = 3583; null fields add 43 instead of
    // their hash.
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $ringingWait = this.getRingingWait();
    result = result * PRIME + ($ringingWait == null ? 43 : $ringingWait.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "TmGlobalConfig(id=" + this.getId() + ", ringingWait=" + this.getRingingWait() + ")";
  }
}
