package com.quanedex.SMProject.Customer.entities;

/**
 * Version check data. versionShort and forceUpdate are boxed Short, so an absent value stays null.
 * Unboxing such a null into a short throws NullPointerException.
 */
public class Example {

    private String version1;
    private Short versionShort;
    /**
     * Holds a number, not a boolean, and nothing in this class interprets it.
     */
    private Short forceUpdate;
    private String downloadUrl;

    /**
     * 
     * @return
     *     The version1
     */
    public String getVersion1() {
        return version1;
    }

    /**
     * 
     * @param version1
     *     The version1
     */
    public void setVersion1(String version1) {
        this.version1 = version1;
    }

    /**
     * 
     * @return
     *     The versionShort
     */
    public Short getVersionShort() {
        return versionShort;
    }

    /**
     * 
     * @param versionShort
     *     The versionShort
     */
    public void setVersionShort(Short versionShort) {
        this.versionShort = versionShort;
    }

    /**
     * 
     * @return
     *     The forceUpdate
     */
    public Short getForceUpdate() {
        return forceUpdate;
    }

    /**
     * 
     * @param forceUpdate
     *     The forceUpdate
     */
    public void setForceUpdate(Short forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * 
     * @return
     *     The downloadUrl
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * 
     * @param downloadUrl
     *     The downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

}
