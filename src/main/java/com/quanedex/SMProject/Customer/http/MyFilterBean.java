/*
 * Represents one node of a two-level filter tree. Group nodes hold their options in m_items, and
 * option nodes point back to their group through m_parent. Each node keeps a live selection flag
 * and a saved copy of it, so a pending choice can be undone. The class itself only stores state;
 * enforcing discardBrothers or multiple happens in whatever code toggles selected.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

/**
 * 筛选面板的一项。level 1 是分组标题，m_items 为其选项；level 2 是选项，m_parent 指向所属分组。
 * discardBrothers 为 true 的选项被选中时，同组其它选项取消选中（反之亦然）。
 */
public class MyFilterBean {
    private String id;
    private String name;
    private String keyName;
    private int level;
    private boolean discardBrothers;
    /**
     * This is the list that was passed in, not a copy. Changes made through getM_items() change
     * this node's children.
     */
    private List<MyFilterBean> m_items;
    /**
     * Gson skips transient fields, so serializing a group does not follow each child's parent link
     * back to the group and recurse forever. After deserialization, this field is null.
     */
    private transient MyFilterBean m_parent;
    /** 可与同组其它选项一起选中（多选组的普通选项） */
    private boolean multiple;
    private boolean selected;
    /** reservedSelected() 保存的选中状态，用于取消筛选时恢复 */
    private boolean reservedSelected;

    /**
     * This is the older signature. It delegates with multiple set to false, so nodes built this
     * way are never multi-select.
     */
    public MyFilterBean(String id, String name, String keyName, int level, boolean discardBrothers,
                        List<MyFilterBean> m_items, MyFilterBean m_parent) {
        this(id, name, keyName, level, discardBrothers, m_items, m_parent, false);
    }

    public MyFilterBean(String id, String name, String keyName, int level, boolean discardBrothers,
                        List<MyFilterBean> m_items, MyFilterBean m_parent, boolean multiple) {
        this.id = id;
        this.name = name;
        this.keyName = keyName;
        this.level = level;
        this.discardBrothers = discardBrothers;
        this.m_items = m_items;
        this.m_parent = m_parent;
        // selected and reservedSelected are not set here, so every new node starts unselected with
        // nothing saved.
        this.multiple = multiple;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getLevel() {
        return level;
    }

    public boolean isDiscardBrothers() {
        return discardBrothers;
    }

    /**
     * Returns the live list, or null when the node was built without children.
     */
    public List<MyFilterBean> getM_items() {
        return m_items;
    }

    /**
     * Null for a top-level group, and for any node rebuilt from JSON, because the field is
     * transient.
     */
    public MyFilterBean getM_parent() {
        return m_parent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isReservedSelected() {
        return reservedSelected;
    }

    public void setReservedSelected(boolean reservedSelected) {
        this.reservedSelected = reservedSelected;
    }
}
