/*
 * Describes a person node for meeting member display as an id, a label and a list of
 * ChildrenPersonVo children, with hand-written accessors and constructors.
 */
package com.zenvilix.system.domain.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 说明: 功能描述：会议人员具体信息
 */
public class PersonVo implements Serializable {

    public PersonVo(){}

    /**
     * Stores the given list itself rather than a copy, so a null argument leaves childrenPerson
     * null.
     */
    public PersonVo(String id, String label, List<ChildrenPersonVo> childrenPerson) {
        this.id = id;
        this.label = label;
        this.childrenPerson = childrenPerson;
    }

    private static final long serialVersionUID = -3494046050391923916L;

    private String id;
    private String label;

    /**
     * Starts as an empty list, so a node built with the no-argument constructor has no children
     * instead of null.
     */
    private List<ChildrenPersonVo> childrenPerson = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ChildrenPersonVo> getChildrenPerson() {
        return childrenPerson;
    }

    public void setChildrenPerson(List<ChildrenPersonVo> childrenPerson) {
        this.childrenPerson = childrenPerson;
    }

}
