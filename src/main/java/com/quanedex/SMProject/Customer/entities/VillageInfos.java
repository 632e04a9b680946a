/*
 * Holds the houses of a user as a reply, in which state and message report the outcome and value
 * lists one Info per house. Each Info places a house in a chain of ids, codes and names that runs
 * from organization and zone through divide, building and unit down to the house itself. Info is
 * Serializable, so a single house can be serialized on its own, while the outer reply class is
 * not.
 */
package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Houses of the user: state, message and the list of houses in value (null when absent).
 */
public class VillageInfos {

    private boolean state;
    private String message;
    private List<Info> value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Info> getValue() {
        return value;
    }

    public void setValue(List<Info> value) {
        this.value = value;
    }

    /**
     * One house with its project (divide), building and unit; all ids are kept as text.
     */
    public static class Info implements Serializable {

        /**
         * Id of this record, kept in a field of its own apart from houseId.
         */
        private String id;
        private String orgId;
        private String zoneCode;
        private String divideId;
        /**
         * A second divide id next to divideId; the two are read independently and nothing here
         * checks one against the other.
         */
        private String platDivideId;
        private String divideCode;
        private String divideName;
        private String buildingId;
        private String buildingCode;
        private String buildingName;
        private String unitId;
        private String unitCode;
        /**
         * houseId and houseCode have setters, as do several other fields, so a caller can build or
         * edit an Info locally instead of only reading it from a reply.
         */
        private String houseId;
        private String houseCode;
        private String houseInnerName;
        /** set by the app: 1 from the house list, 2 from the door list, 3 in both */
        private int flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        /**
         * zoneCode has no setter, so it is always the value read from the reply.
         */
        public String getZoneCode() {
            return zoneCode;
        }

        public String getDivideId() {
            return divideId;
        }

        public void setDivideId(String divideId) {
            this.divideId = divideId;
        }

        public String getPlatDivideId() {
            return platDivideId;
        }

        public String getDivideCode() {
            return divideCode;
        }

        public String getDivideName() {
            return divideName;
        }

        public void setDivideName(String divideName) {
            this.divideName = divideName;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getHouseInnerName() {
            return houseInnerName;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Accepts any int, and nothing here limits it to 1, 2 or 3, so the caller has to keep that
         * rule; for example, a house found in both lists should end up with 3.
         */
        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
