/*
 * A MyBatis-Plus entity for table tm_e1_group that pairs an Integer id with an officeRouteId
 * string. equals, hashCode and toString are all based on both fields, so two instances with the
 * same id and route compare equal and hash alike.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * @Description: 中继电路组配置
 */
@TableName("tm_e1_group")
public class TmE1Group implements Serializable {

    @TableId
    private Integer id;

    private String officeRouteId;

    @TableField(exist = false)
    private static final long serialVersionUID=1L;

    public Integer getId() {
        return id;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TmE1Group)) return false;
        final TmE1Group other = (TmE1Group) o;
        // canEqual lets a subclass that overrides it refuse equality with the base class, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Two null ids count as equal; a null and a non-null id do not.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$officeRouteId = this.getOfficeRouteId();
        final Object other$officeRouteId = other.getOfficeRouteId();
        if (this$officeRouteId == null ? other$officeRouteId != null : !this$officeRouteId.equals(other$officeRouteId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TmE1Group;
    }

    @Override
    public int hashCode() {
        // Hash starts at 1 and for each field multiplies by 59 and adds the field's hash, or 43
        // when null; with both fields null: (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $officeRouteId = this.getOfficeRouteId();
        result = result * PRIME + ($officeRouteId == null ? 43 : $officeRouteId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TmE1Group(id=" + this.getId() + ", officeRouteId=" + this.getOfficeRouteId() + ")";
    }

    /**
     * The no-argument constructor sits beside the two-argument one so the class can still be
     * created empty and filled through its setters.
     */
    public TmE1Group() {
    }

    public TmE1Group(Integer id, String officeRouteId) {
        this.id = id;
        this.officeRouteId = officeRouteId;
    }
}
