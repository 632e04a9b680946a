/*
 * Groups four strings for one person record: a members identifier, a nick name, a head image URL
 * and a phone, each readable and replaceable through plain accessors.
 */
package com.belmevel.sdk.model.blk;

public class HouseKeeperInfo {

    private String membersPkno;
    private String nickName;
    private String headimageurl;
    private String phone;

    /**
     * Leaves every field null; fill them in with the setters.
     */
    public HouseKeeperInfo(){

    }

    /**
     * Arguments go in field order membersPkno, nickName, headimageurl, phone. All four are String,
     * so swapped arguments compile without warning.
     */
    public HouseKeeperInfo(String membersPkno, String nickName, String headimageurl, String phone){
        this.membersPkno = membersPkno;
        this.nickName = nickName;
        this.headimageurl = headimageurl;
        this.phone = phone;
    }

    public String getMembersPkno() {
        return membersPkno;
    }

    public void setMembersPkno(String membersPkno) {
        this.membersPkno = membersPkno;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
