/*
 * Holds the descriptive record of one project: its identifiers, organisational codes, address,
 * building statistics, parking and equipment counts, rates, and the companies involved in its
 * construction. It declares no constructor, so every field starts at null or zero and is filled
 * through its setter. The accessors pass values straight through with no checks. getFlag is the
 * one exception, supplying a default when the flag was never set.
 */
package com.quanedex.SMProject.Customer.entities;

public class Village {

    private String id;
    /**
     * Kept separate from projectId even though both carry a project label, and no accessor copies
     * one into the other.
     */
    private String sfGuid; //项目id
    private String wbsCode; //wbsCode
	private String developersId;//开发商Id
    /**
     * The organisational identifiers are plain strings, and the class does not check that orgId
     * belongs to branchCompanyId or to developersId.
     */
    private String branchCompanyId;//'公司Id'
    private String orgId;//项目部Id
    private String projectId; //'项目id
    private String projectName; // '项目名称',
    /**
     * The three divide fields are independent strings, so setting one does not update the others.
     */
    private String divideCode; //蓝盾项目代码
    private String divideName; //蓝盾项目名称
    private String divideInnerName; //蓝盾内部名称
    private String zoneCode; //大区
    private String companyCode; //业务板块
    /**
     * Null until setFlag is called with a value; read it through getFlag, which turns null into
     * "3".
     */
    private String flag; //项目类型类型
    private String detailAddress; //详细地址
    private String incomeMode; //'收费模式'
    private String cellCategory; //'小区分类'
    private String ownersCommitteeState; //业委会状态:
    /**
     * Numeric fields default to 0 or 0.0, so an unset value and a real zero look the same to
     * anyone reading them.
     */
    private double buildingArea; //'建筑面积'
    private int totalCount; // '总户数'
    private double invoiceAmount; //'开票金额：'
    /**
     * Kept alongside buildingArea as separate values, and the class never derives one area from
     * another.
     */
    private double feeArea;
    private double manageArea;
    /**
     * Separate from totalCount, and nothing here keeps the two in step.
     */
    private int houseCount;
    private int parkingFixedCount; //'车位数（固定）'
    private int parkingTemporaryCount; //'车位数（停放）'
    private int totalBuilding; //总栋数	'
    private double greenRate; //'绿化率'
    /**
     * Counts are stored as plain ints with no lower bound, so a negative value passed to a setter
     * is kept as is.
     */
    private int liftCount;
    private int airconditionCount;
    private double volumeRatio; //'容积率'
    private double afforestedArea; //'占地面积'
    private String developerUnit; //'开发单位'
    private String supervisorUnit; //'监理单位'
    private String constructionUnit; //'施工单位'
    private String designUnit; //'设计单位'
    private String zipCode;
    /**
     * Held as a String, unlike the int counts above, so it keeps whatever text the setter receives
     * and supports no arithmetic here.
     */
    private String wuguanHouse; //外管房总数	'
    /**
     * A double with no range check, and the class does not clamp it to any interval.
     */
    private double insteadRate;
    /**
     * A plain string with no default, so its getter returns null when it was never set.
     */
    private String invoiceTerminalCode;
    
    /**
     * Substitutes "3" only when the field is null, and an empty string is returned as is, so this
     * getter never returns null.
     */
    public String getFlag() {
		if (this.flag == null){
			return "3";
		}
		return this.flag;
	}

	/**
	 * Passing null here makes getFlag report "3" again rather than null.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the stored value unchanged, or null when it was never set.
	 */
	public String getSfGuid(){
    	return sfGuid;
	}
    public void setSfGuid(String s){
		this.sfGuid=s;
	}

	public String getInvoiceTerminalCode() {
		return invoiceTerminalCode;
	}

	public void setInvoiceTerminalCode(String invoiceTerminalCode) {
		this.invoiceTerminalCode = invoiceTerminalCode;
	}

	public String getWbsCode() {
		return wbsCode;
	}

	public void setWbsCode(String wbsCode) {
		this.wbsCode = wbsCode;
	}

	public String getDivideCode() {
		return divideCode;
	}

    public void setDivideCode(String divideCode) {
        this.divideCode = divideCode;
    }

	public String getDivideName() {
		return divideName;
	}

	public void setDivideName(String divideName) {
		this.divideName = divideName;
	}

	public String getDivideInnerName() {
		return divideInnerName;
	}

    public void setDivideInnerName(String divideInnerName) {
        this.divideInnerName = divideInnerName;
    }

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	/**
	 * The area getters return the raw double with no rounding or unit conversion.
	 */
	public double getBuildingArea() {
		return buildingArea;
	}

	public void setBuildingArea(double buildingArea) {
		this.buildingArea = buildingArea;
	}

	public double getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(double invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public double getFeeArea() {
		return feeArea;
	}

	public void setFeeArea(double feeArea) {
		this.feeArea = feeArea;
	}

	public double getManageArea() {
		return manageArea;
	}

	public void setManageArea(double manageArea) {
		this.manageArea = manageArea;
	}

	public int getHouseCount() {
		return houseCount;
	}

	public void setHouseCount(int houseCount) {
		this.houseCount = houseCount;
	}

	public int getParkingFixedCount() {
		return parkingFixedCount;
	}

	public void setParkingFixedCount(int parkingFixedCount) {
		this.parkingFixedCount = parkingFixedCount;
	}

	public int getParkingTemporaryCount() {
		return parkingTemporaryCount;
	}

	public void setParkingTemporaryCount(int parkingTemporaryCount) {
		this.parkingTemporaryCount = parkingTemporaryCount;
	}

	/**
	 * Returned as stored without scaling, so whether a rate arrives as 0.35 or as 35 depends only
	 * on the value that was set.
	 */
	public double getGreenRate() {
		return greenRate;
	}

	public void setGreenRate(double greenRate) {
		this.greenRate = greenRate;
	}

	public double getVolumeRatio() {
		return volumeRatio;
	}

	public void setVolumeRatio(double volumeRatio) {
		this.volumeRatio = volumeRatio;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getSupervisorUnit() {
		return supervisorUnit;
	}

    public void setSupervisorUnit(String supervisorUnit) {
        this.supervisorUnit = supervisorUnit;
    }

	public String getConstructionUnit() {
		return constructionUnit;
	}

	public void setConstructionUnit(String constructionUnit) {
		this.constructionUnit = constructionUnit;
	}

	public String getDesignUnit() {
		return designUnit;
	}

	public void setDesignUnit(String designUnit) {
		this.designUnit = designUnit;
	}

	public String getDevelopersId() {
		return developersId;
	}

	public void setDevelopersId(String developersId) {
		this.developersId = developersId;
	}

	public String getDeveloperUnit() {
		return developerUnit;
	}

	public void setDeveloperUnit(String developerUnit) {
		this.developerUnit = developerUnit;
	}

	public String getOwnersCommitteeState() {
		return ownersCommitteeState;
	}

    public void setOwnersCommitteeState(String ownersCommitteeState) {
        this.ownersCommitteeState = ownersCommitteeState;
    }

    public int getLiftCount() {
        return liftCount;
    }

    public void setLiftCount(int liftCount) {
        this.liftCount = liftCount;
    }

    public int getAirconditionCount() {
        return airconditionCount;
    }

    public void setAirconditionCount(int airconditionCount) {
        this.airconditionCount = airconditionCount;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns the raw code, and no lookup or mapping to a name is done here.
     */
    public String getCompanyCode() {

        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getBranchCompanyId() {
        return branchCompanyId;
    }

    public void setBranchCompanyId(String branchCompanyId) {
        this.branchCompanyId = branchCompanyId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCellCategory() {
        return cellCategory;
    }

    public void setCellCategory(String cellCategory) {
        this.cellCategory = cellCategory;
    }

    public String getIncomeMode() {
        return incomeMode;
    }

    public void setIncomeMode(String incomeMode) {
        this.incomeMode = incomeMode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalBuilding() {
        return totalBuilding;
    }

    public void setTotalBuilding(int totalBuilding) {
        this.totalBuilding = totalBuilding;
    }

    public double getAfforestedArea() {
        return afforestedArea;
    }

    public void setAfforestedArea(double afforestedArea) {
        this.afforestedArea = afforestedArea;
    }

    public String getWuguanHouse() {
        return wuguanHouse;
    }

    public void setWuguanHouse(String wuguanHouse){
        this.wuguanHouse=wuguanHouse;
    }

    public double getInsteadRate() {
        return insteadRate;
    }

    public void setInsteadRate(double insteadRate) {
        this.insteadRate = insteadRate;
    }
}
