/*
 * Describes one emergency help request and its rescue response as a Serializable JavaBean with
 * twenty-seven String fields and one boolean, each reached through a plain getter and setter.
 * Requester and rescuer data sit side by side (person, name, phone and unit), alongside request,
 * hoped-for arrival and response times and coordinates, all kept as text. No method derives one
 * field from another, so values such as distance or the display names are exactly what the caller
 * set.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change will then
 * fail to deserialize.
 */
public class EmergencyhelpMobileBean implements Serializable {

    private String id;//主键
    private String dwnbbh;//单位内部编号
    /**
     * A primitive boolean defaults to false, so a freshly constructed bean reports false until
     * setNewRecord(true) is called; unlike the String fields, it can never be null.
     */
    private boolean isNewRecord;//是否为新纪录
    private String createDate;//创建时间
    private String updateDate;//更新时间
    /**
     * helpMan and helpManName (and likewise rescueMan and rescueManName) are stored separately;
     * setting one never updates the other, so they can disagree.
     */
    private String helpMan;//求助人、现场报修人
    private String rescueMan;//抢险人
    private String tzsbbh;//特种设备编号
    private String helpDate;//求助时间
    private String hopeArriveDate;//希望到达时间
    private String responseDate;//响应时间
    /**
     * Longitude and latitude are Strings with no parsing or range check.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String deviceAddr;//设备地址
    private String helpUnit;//求助单位
    private String rescueUnit;//抢险单位
    private String sbzcdm;//注册代码
    private String helpPhone;//求助人手机
    private String rescuePhone;//抢险人手机
    private String status;//状态
    private String helpManName;//求助人姓名
    private String rescueManName;//抢险人员姓名
    private String helpUnitName;//求助单位名称
    /**
     * Pairs with rescueUnit in the same way helpUnitName pairs with helpUnit: the two are set
     * independently and are never synchronized.
     */
    private String rescueUnitName;
    private String sbsydd;//设备使用地点
    private String sydwmc;//使用单位名称
    /**
     * Stored as given and not computed from longitude and latitude; this class fixes no unit or
     * number format for it.
     */
    private String distance;//距离
    /**
     * Any String is accepted; the class defines no set of allowed push types.
     */
    private String pushType;//推送类型

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getDwnbbh() {
        return dwnbbh;
    }

    public void setDwnbbh(String dwnbbh) {
        this.dwnbbh = dwnbbh;
    }

    public String getSbsydd() {
        return sbsydd;
    }

    public void setSbsydd(String sbsydd) {
        this.sbsydd = sbsydd;
    }

    public String getSydwmc() {
        return sydwmc;
    }

    public void setSydwmc(String sydwmc) {
        this.sydwmc = sydwmc;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Under the boolean bean convention, the accessors isNewRecord and setNewRecord expose a
     * property named newRecord, while the field is named isNewRecord. Tools that map by accessor
     * and tools that map by field therefore use different keys for this value.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getHelpMan() {
        return helpMan;
    }

    public void setHelpMan(String helpMan) {
        this.helpMan = helpMan;
    }


    public String getRescueMan() {
        return rescueMan;
    }

    public void setRescueMan(String rescueMan) {
        this.rescueMan = rescueMan;
    }

    public String getTzsbbh() {
        return tzsbbh;
    }

    public void setTzsbbh(String tzsbbh) {
        this.tzsbbh = tzsbbh;
    }

    public String getSbzcdm() {
        return sbzcdm;
    }

    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }

    public String getHelpDate() {
        return helpDate;
    }

    public void setHelpDate(String helpDate) {
        this.helpDate = helpDate;
    }

    public String getHopeArriveDate() {
        return hopeArriveDate;
    }

    public void setHopeArriveDate(String hopeArriveDate) {
        this.hopeArriveDate = hopeArriveDate;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHelpPhone() {
        return helpPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }

    public String getRescuePhone() {
        return rescuePhone;
    }

    public void setRescuePhone(String rescuePhone) {
        this.rescuePhone = rescuePhone;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getHelpUnit() {
        return helpUnit;
    }

    public void setHelpUnit(String helpUnit) {
        this.helpUnit = helpUnit;
    }

    public String getRescueUnit() {
        return rescueUnit;
    }

    public void setRescueUnit(String rescueUnit) {
        this.rescueUnit = rescueUnit;
    }

    public String getStatus() {
        return status;
    }

    /**
     * No allowed values or transitions are defined for status; whatever string is set is returned
     * unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getHelpManName() {
        return helpManName;
    }

    public void setHelpManName(String helpManName) {
        this.helpManName = helpManName;
    }

    public String getRescueManName() {
        return rescueManName;
    }

    public void setRescueManName(String rescueManName) {
        this.rescueManName = rescueManName;
    }

    public String getHelpUnitName() {
        return helpUnitName;
    }

    public void setHelpUnitName(String helpUnitName) {
        this.helpUnitName = helpUnitName;
    }

    public String getRescueUnitName() {
        return rescueUnitName;
    }

    public void setRescueUnitName(String rescueUnitName) {
        this.rescueUnitName = rescueUnitName;
    }
}
