/*
 * Builds a two-level tree of repair items: a group holds a list of InsideChild items, and each
 * child points back to its group. Because a child needs its group at construction, one workable
 * order is: make the list, build the group with it, then create each child with that group and add
 * it to the list.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * A group of indoor repair items.
 */
public class InsideRepair {

    private String name;
    private List<InsideChild> childs;

    /**
     * The list is kept by reference, so children added to it after construction appear in
     * getChilds.
     */
    public InsideRepair(String name, List<InsideChild> childs) {
        this.name = name;
        this.childs = childs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<InsideChild> getChilds() {
        return childs;
    }

    /**
     * One indoor repair item with its picture and its group.
     */
    public static class InsideChild {

        private String name;
        private String imageRes;
        private InsideRepair parent;

        public InsideChild(String name, String imageRes, InsideRepair parent) {
            this.name = name;
            this.imageRes = imageRes;
            this.parent = parent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageRes() {
            return imageRes;
        }

        public InsideRepair getParent() {
            return parent;
        }
    }
}
