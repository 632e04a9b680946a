/*
 * Mirrors the server's repair area and type tree as nested read-only beans, one class per level.
 * The root's children are areas (Info). Their children are first-level types (childInfo), then
 * second-level types (childLevel2Info), then third-level leaves (childLevel3Info). Each leaf's
 * expand carries the device image and the optional problem-area and problem-description choices.
 * Callers descend through getChildren at each level until they reach the leaves.
 */
package com.quanedex.SMProject.Customer.http.Result;

import java.util.List;

/**
 * 报修区域与类型树：区域（户内/公区）→ 一级 → 二级 → 三级，三级的 expand 带设备图和可选的问题部位、问题描述。
 */
public class RepairAreaAndTypeResp {
    private List<Info> children;

    public List<Info> getChildren() {
        return children;
    }

    /**
     * Area node such as indoor or public area. It has a display name but no dataKey, unlike every
     * deeper level.
     */
    public static class Info {
        private String dataName;
        private List<childInfo> children;

        public String getDataName() {
            return dataName;
        }

        public List<childInfo> getChildren() {
            return children;
        }
    }

    /**
     * First-level type: dataKey identifies it, dataName is the label, and children holds the
     * second-level types.
     */
    public static class childInfo {
        private String dataKey;
        private String dataName;
        private List<childLevel2Info> children;

        public String getDataKey() {
            return dataKey;
        }

        public String getDataName() {
            return dataName;
        }

        public List<childLevel2Info> getChildren() {
            return children;
        }
    }

    /**
     * Second-level type with the same key, name and children layout as childInfo, one level down.
     */
    public static class childLevel2Info {
        private String dataKey;
        private String dataName;
        private List<childLevel3Info> children;

        public String getDataKey() {
            return dataKey;
        }

        public String getDataName() {
            return dataName;
        }

        public List<childLevel3Info> getChildren() {
            return children;
        }
    }

    /**
     * Leaf type with no children; its extra data, such as the device image and problem choices,
     * sits in expand.
     */
    public static class childLevel3Info {
        private String dataKey;
        private String dataName;
        private ExpandBean expand;

        public String getDataKey() {
            return dataKey;
        }

        public String getDataName() {
            return dataName;
        }

        public ExpandBean getExpand() {
            return expand;
        }

        /**
         * Extra data of a leaf type; problemArea and problemDesc are optional, so either can be
         * absent while deviceImage is present.
         */
        public static class ExpandBean {
            private String deviceImage;
            private ProblemAreaBean problemArea;
            private ProblemDescBean problemDesc;

            public String getDeviceImage() {
                return deviceImage;
            }

            public ProblemAreaBean getProblemArea() {
                return problemArea;
            }

            public ProblemDescBean getProblemDesc() {
                return problemDesc;
            }

            /**
             * Choosable problem areas as two parallel lists: the name at index i is the label for
             * the key at index i.
             */
            public static class ProblemAreaBean {
                private List<String> key;
                /** 与 key 按下标对应 */
                private List<String> name;

                public List<String> getKey() {
                    return key;
                }

                public List<String> getName() {
                    return name;
                }
            }

            /**
             * Problem descriptions, using the same parallel key and name layout as
             * ProblemAreaBean.
             */
            public static class ProblemDescBean {
                private List<String> key;
                /** 与 key 按下标对应 */
                private List<String> name;

                public List<String> getKey() {
                    return key;
                }

                public List<String> getName() {
                    return name;
                }
            }
        }
    }
}
