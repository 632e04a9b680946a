/*
 * Carries one bound area record as plain fields: identifier strings for the house, building,
 * parts, community, owner, owner member and area, the matching names, a status code with its
 * description, audit markers and an owner type. Every method is a getter or setter that reads or
 * replaces one field with no checks or conversion, so unset fields stay null, or char 0 for the
 * char flag.
 */
package com.belmevel.sdk.model.blk;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to
 * deserialize.
 */
public class BindCurrentArea implements Serializable {
    private String houseNo;
    private String buildingName;
    private String buildingCode;
    private String partsName;
    private String statusCode;
    private String statusDesc;
    private String housePkno;
    /**
     * Kept apart from ownerType below: setting the code does not set the typed value, and setting
     * the typed value does not set the code.
     */
    private String ownertypeCode;
    /**
     * A primitive char rather than a String, so it can never be null. A fresh instance holds char
     * 0 until setIsdefaultFlag is called, and code that tests it must compare chars, not strings.
     */
    private char isdefaultFlag;
    private String buildingPkno;
    private String communityPkno;
    private String ownerPkno;
    private String communityName;
    private String partsPkno;
    private String ownermemPkno;
    /**
     * One of three independent audit markers, with isauditFlag and auditState. No setter updates
     * the others, so code that changes one must keep the rest in step itself.
     */
    private String isAudit;
    private String areaPkno;
    private String bindName;
    /**
     * Serialization only succeeds while this or ownerType is non-null if AuditState and OwnerType
     * are themselves Serializable; otherwise writeObject throws NotSerializableException.
     */
    private AuditState auditState;

    private String isauditFlag;

    private OwnerType ownerType;


    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getHouseNo() {
        return houseNo;
    }


    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getPartsName() {
        return partsName;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    public String getHousePkno() {
        return housePkno;
    }

    public void setHousePkno(String housePkno) {
        this.housePkno = housePkno;
    }

    public String getAreaPkno() {
        return areaPkno;
    }

    public void setAreaPkno(String areaPkno) {
        this.areaPkno = areaPkno;
    }

    public String getPartsPkno() {
        return partsPkno;
    }

    public void setPartsPkno(String partsPkno) {
        this.partsPkno = partsPkno;
    }

    public String getOwnertypeCode() {
        return ownertypeCode;
    }

    public void setOwnertypeCode(String ownertypeCode) {
        this.ownertypeCode = ownertypeCode;
    }

    public String getIsauditFlag() {
        return isauditFlag;
    }

    public void setIsauditFlag(String isauditFlag) {
        this.isauditFlag = isauditFlag;
    }

    public String getBuildingPkno() {
        return buildingPkno;
    }

    public void setBuildingPkno(String buildingPkno) {
        this.buildingPkno = buildingPkno;
    }

    public String getCommunityPkno() {
        return communityPkno;
    }

    public void setCommunityPkno(String communityPkno) {
        this.communityPkno = communityPkno;
    }

    public String getOwnerPkno() {
        return ownerPkno;
    }

    public void setOwnerPkno(String ownerPkno) {
        this.ownerPkno = ownerPkno;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public char getIsdefaultFlag() {
        return isdefaultFlag;
    }

    public void setIsdefaultFlag(char isdefaultFlag) {
        this.isdefaultFlag = isdefaultFlag;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getOwnermemPkno() {
        return ownermemPkno;
    }

    public void setOwnermemPkno(String ownermemPkno) {
        this.ownermemPkno = ownermemPkno;
    }


    public AuditState getAuditState() {
        return auditState;
    }

    public void setAuditState(AuditState auditState) {
        this.auditState = auditState;
    }

    public OwnerType getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(OwnerType ownerType) {
        this.ownerType = ownerType;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

}
