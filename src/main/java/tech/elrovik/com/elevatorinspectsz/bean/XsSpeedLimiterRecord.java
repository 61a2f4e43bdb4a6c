/*
 * Holds one record as a plain mutable bean, where every field is a String except staffList. Each
 * field is written only by its own setter and read back unchanged by its getter, with no
 * validation, parsing or defaults. There is no declared constructor, so the implicit no-argument
 * one leaves every field null until a setter runs. No method reads any other field, so setters may
 * be called in any order and any subset may stay null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

/**
 * Defines no equals, hashCode or toString of its own, so two records holding the same values still
 * compare unequal and print as an identity string.
 */
public class XsSpeedLimiterRecord {
    /**
     * Kept apart from id below; the class never compares them or copies one into the other.
     */
    private String fid;
    private String id;
    private String remarks;
    /**
     * Stored as text exactly as supplied. Nothing here refreshes updateDate when other setters
     * run; it changes only through setUpdateDate.
     */
    private String createDate;
    private String updateDate;
    private String sbzcdm;
    private String tzsbbh;
    private String dwnbbh;
    private String wbdwdm;
    private String wbdwmc;
    private String bgbh;
    private String licenceNum;
    /**
     * The four fields ending in sd are Strings, not numbers. Any arithmetic or comparison on them
     * needs parsing by the caller, and an empty or non-numeric value is accepted as is.
     */
    private String dtedsd;
    private String jxdzsd;
    private String dqdzsd;
    private String bfdzsd;
    private String jyyj;
    private String jyyq;
    private String jyjl;
    private String xsqxh;
    private String sxqyt;
    private String ccbh;
    private String sbbh;
    private String zsbh;
    private String sydwbh;
    private String sydwmc;
    private String sydd;
    private String zzdwbh;
    private String zzdwmc;

    /**
     * Starts the first of three parallel three-field groups; the shr and pzr groups below follow
     * the same bh, xm, rq pattern. Each field is independent and is filled only by its own setter.
     */
    private String jyrbh;
    private String jyrxm;
    private String jyrq;

    private String shrbh;
    private String shrxm;
    private String shrq;

    private String pzrbh;
    private String pzrxm;
    private String pzrq;
    /**
     * Despite the name, it plays no part in identity, because the class defines neither equals nor
     * hashCode.
     */
    private String key;
    private String loginName;
    // 签到时间
    private String signInTime;
    // 完成时间
    private String completionTime;
    // 状态
    private String status;
    private String businessId;
    /**
     * The list is held by reference as given. Adding to or removing from it through the getter, or
     * through the caller's own reference, changes this record too. It stays null until set, so
     * code that iterates it must check for null first.
     */
    private List<StaffList> staffList;
    // 安全员信息
    private String safetyOfficerPhoto; // 照片
    private String safetyOfficerSignTxt; // 签名
    private String safetyOfficerSignInfo; // 签名照片

    /**
     * Nothing keeps this id consistent with safetyOfficerName; each is set separately.
     */
    private String safetyOfficerId;

    private String safetyOfficerName; // 安全员姓名

    // 维保人员信息
    private String maintenanceStaff1;

    private String maintenanceStaff1Name; // 维保人员1的姓名

    private String maintenanceStaff2;

    private String maintenanceStaff2Name; // 维保人员2的姓名

    private String maintenanceStaff1Photo; // 维保人员照片
    private String maintenanceStaff2Photo;

    private String maintenanceStaff1SignTxt; // 维保人员签名
    private String maintenanceStaff2SignTxt;

    private String maintenanceStaff1SignInfo; // 维保人员签名（照片）
    private String maintenanceStaff2SignInfo;



    /**
     * Each setter stores its argument without trimming or null checks, so passing null clears the
     * field.
     */
    public void setFid(String fid){
        this.fid = fid;
    }
    /**
     * Each getter returns the stored reference directly; because String is immutable, callers
     * cannot alter the record through it.
     */
    public String getFid(){
        return fid;
    }

    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return id;
    }

    public void setRemarks(String remarks){
        this.remarks = remarks;
    }
    public String getRemarks(){
        return remarks;
    }

    public void setCreateDate(String createDate){
        this.createDate = createDate;
    }
    public String getCreateDate(){
        return createDate;
    }

    public void setUpdateDate(String updateDate){
        this.updateDate = updateDate;
    }
    public String getUpdateDate(){
        return updateDate;
    }

    public void setSbzcdm(String sbzcdm){
        this.sbzcdm = sbzcdm;
    }
    public String getSbzcdm(){
        return sbzcdm;
    }

    public void setTzsbbh(String tzsbbh){
        this.tzsbbh = tzsbbh;
    }
    public String getTzsbbh(){
        return tzsbbh;
    }

    public void setDwnbbh(String dwnbbh){
        this.dwnbbh = dwnbbh;
    }
    public String getDwnbbh(){
        return dwnbbh;
    }

    public void setWbdwdm(String wbdwdm){
        this.wbdwdm = wbdwdm;
    }
    public String getWbdwdm(){
        return wbdwdm;
    }

    public void setWbdwmc(String wbdwmc){
        this.wbdwmc = wbdwmc;
    }
    public String getWbdwmc(){
        return wbdwmc;
    }

    /**
     * These loginName accessors sit out of field order, between the wbdwmc and bgbh pairs; where
     * they sit has no effect on behaviour.
     */
    public void setLoginName(String loginName){
        this.loginName = loginName;
    }
    public String getLoginName(){
        return loginName;
    }

    public void setBgbh(String bgbh){
        this.bgbh = bgbh;
    }
    public String getBgbh(){
        return bgbh;
    }

    public void setLicenceNum(String licenceNum){
        this.licenceNum = licenceNum;
    }
    public String getLicenceNum(){
        return licenceNum;
    }

    public void setDtedsd(String dtedsd){
        this.dtedsd = dtedsd;
    }
    public String getDtedsd(){
        return dtedsd;
    }

    public void setJxdzsd(String jxdzsd){
        this.jxdzsd = jxdzsd;
    }
    public String getJxdzsd(){
        return jxdzsd;
    }

    public void setDqdzsd(String dqdzsd){
        this.dqdzsd = dqdzsd;
    }
    public String getDqdzsd(){
        return dqdzsd;
    }

    public void setBfdzsd(String bfdzsd){
        this.bfdzsd = bfdzsd;
    }
    public String getBfdzsd(){
        return bfdzsd;
    }

    public void setJyyj(String jyyj){
        this.jyyj = jyyj;
    }
    public String getJyyj(){
        return jyyj;
    }

    public void setJyyq(String jyyq){
        this.jyyq = jyyq;
    }
    public String getJyyq(){
        return jyyq;
    }

    public void setJyjl(String jyjl){
        this.jyjl = jyjl;
    }
    public String getJyjl(){
        return jyjl;
    }

    public void setXsqxh(String xsqxh){
        this.xsqxh = xsqxh;
    }
    public String getXsqxh(){
        return xsqxh;
    }

    public void setSxqyt(String sxqyt){
        this.sxqyt = sxqyt;
    }
    public String getSxqyt(){
        return sxqyt;
    }

    public void setCcbh(String ccbh){
        this.ccbh = ccbh;
    }
    public String getCcbh(){
        return ccbh;
    }

    public void setSbbh(String sbbh){
        this.sbbh = sbbh;
    }
    public String getSbbh(){
        return sbbh;
    }

    public void setZsbh(String zsbh){
        this.zsbh = zsbh;
    }
    public String getZsbh(){
        return zsbh;
    }

    public void setSydwbh(String sydwbh){
        this.sydwbh = sydwbh;
    }
    public String getSydwbh(){
        return sydwbh;
    }

    public void setSydwmc(String sydwmc){
        this.sydwmc = sydwmc;
    }
    public String getSydwmc(){
        return sydwmc;
    }

    public void setSydd(String sydd){
        this.sydd = sydd;
    }
    public String getSydd(){
        return sydd;
    }

    public void setZzdwbh(String zzdwbh){
        this.zzdwbh = zzdwbh;
    }
    public String getZzdwbh(){
        return zzdwbh;
    }

    public void setZzdwmc(String zzdwmc){
        this.zzdwmc = zzdwmc;
    }
    public String getZzdwmc(){
        return zzdwmc;
    }

    public void setJyrbh(String jyrbh){
        this.jyrbh = jyrbh;
    }
    public String getJyrbh(){
        return jyrbh;
    }

    public void setJyrxm(String jyrxm){
        this.jyrxm = jyrxm;
    }
    public String getJyrxm(){
        return jyrxm;
    }

    public void setJyrq(String jyrq){
        this.jyrq = jyrq;
    }
    public String getJyrq(){
        return jyrq;
    }

    public void setShrbh(String shrbh){
        this.shrbh = shrbh;
    }
    public String getShrbh(){
        return shrbh;
    }

    public void setShrxm(String shrxm){
        this.shrxm = shrxm;
    }
    public String getShrxm(){
        return shrxm;
    }

    public void setShrq(String shrq){
        this.shrq = shrq;
    }
    public String getShrq(){
        return shrq;
    }

    public void setPzrbh(String pzrbh){
        this.pzrbh = pzrbh;
    }
    public String getPzrbh(){
        return pzrbh;
    }

    public void setPzrxm(String pzrxm){
        this.pzrxm = pzrxm;
    }
    public String getPzrxm(){
        return pzrxm;
    }

    public void setPzrq(String pzrq){
        this.pzrq = pzrq;
    }
    public String getPzrq(){
        return pzrq;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Sign-in and completion times are stored independently. Nothing checks that completionTime
     * comes after signInTime, or that either one is set before status changes.
     */
    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    /**
     * Changing status touches no other field, so times and signatures have to be updated by
     * separate calls when the status moves on.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * The photo is kept only as a string; no check ties it to safetyOfficerSignInfo or
     * safetyOfficerSignTxt.
     */
    public void setSafetyOfficerPhoto(String safetyOfficerPhoto) {
        this.safetyOfficerPhoto = safetyOfficerPhoto;
    }

    public String getSafetyOfficerPhoto() {
        return safetyOfficerPhoto;
    }

    public void setSafetyOfficerSignTxt(String safetyOfficerSignTxt) {
        this.safetyOfficerSignTxt = safetyOfficerSignTxt;
    }

    public String getSafetyOfficerSignTxt() {
        return safetyOfficerSignTxt;
    }

    public void setSafetyOfficerId(String safetyOfficerId) {
        this.safetyOfficerId = safetyOfficerId;
    }

    public String getSafetyOfficerId() {
        return safetyOfficerId;
    }

    public void setSafetyOfficerName(String safetyOfficerName) {
        this.safetyOfficerName = safetyOfficerName;
    }

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    /**
     * Setting the staff id leaves the matching name, photo and signature fields as they were, so
     * replacing a person means resetting all of them.
     */
    public void setMaintenanceStaff1(String maintenanceStaff1) {
        this.maintenanceStaff1 = maintenanceStaff1;
    }

    public String getMaintenanceStaff1() {
        return maintenanceStaff1;
    }

    public void setMaintenanceStaff1Name(String maintenanceStaff1Name) {
        this.maintenanceStaff1Name = maintenanceStaff1Name;
    }

    public String getMaintenanceStaff1Name() {
        return maintenanceStaff1Name;
    }

    /**
     * Works like the first slot; filling slot two does not require slot one to be set.
     */
    public void setMaintenanceStaff2(String maintenanceStaff2) {
        this.maintenanceStaff2 = maintenanceStaff2;
    }

    public String getMaintenanceStaff2() {
        return maintenanceStaff2;
    }

    public void setMaintenanceStaff2Name(String maintenanceStaff2Name) {
        this.maintenanceStaff2Name = maintenanceStaff2Name;
    }

    public String getMaintenanceStaff2Name() {
        return maintenanceStaff2Name;
    }

    public void setMaintenanceStaff1Photo(String maintenanceStaff1Photo) {
        this.maintenanceStaff1Photo = maintenanceStaff1Photo;
    }

    public String getMaintenanceStaff1Photo() {
        return maintenanceStaff1Photo;
    }

    public void setMaintenanceStaff2Photo(String maintenanceStaff2Photo) {
        this.maintenanceStaff2Photo = maintenanceStaff2Photo;
    }

    public String getMaintenanceStaff2Photo() {
        return maintenanceStaff2Photo;
    }

    public void setMaintenanceStaff1SignTxt(String maintenanceStaff1SignTxt) {
        this.maintenanceStaff1SignTxt = maintenanceStaff1SignTxt;
    }

    public String getMaintenanceStaff1SignTxt() {
        return maintenanceStaff1SignTxt;
    }

    public void setMaintenanceStaff2SignTxt(String maintenanceStaff2SignTxt) {
        this.maintenanceStaff2SignTxt = maintenanceStaff2SignTxt;
    }

    public String getMaintenanceStaff2SignTxt() {
        return maintenanceStaff2SignTxt;
    }

    public void setMaintenanceStaff1SignInfo(String maintenanceStaff1SignInfo) {
        this.maintenanceStaff1SignInfo = maintenanceStaff1SignInfo;
    }

    public String getMaintenanceStaff1SignInfo() {
        return maintenanceStaff1SignInfo;
    }

    public void setMaintenanceStaff2SignInfo(String maintenanceStaff2SignInfo) {
        this.maintenanceStaff2SignInfo = maintenanceStaff2SignInfo;
    }

    public String getMaintenanceStaff2SignInfo() {
        return maintenanceStaff2SignInfo;
    }

    /**
     * Sits after the staff accessors rather than beside the other safety officer fields; it still
     * writes only safetyOfficerSignInfo.
     */
    public void setSafetyOfficerSignInfo(String safetyOfficerSignInfo) {
        this.safetyOfficerSignInfo = safetyOfficerSignInfo;
    }

    public String getSafetyOfficerSignInfo() {
        return safetyOfficerSignInfo;
    }

    /**
     * Null and an empty list are both accepted and stay distinct: afterwards getStaffList returns
     * null in the first case and the same empty list in the second.
     */
    public void setStaffList(List<StaffList> staffList) {
        this.staffList = staffList;
    }

    /**
     * Returns the very list object last passed to setStaffList, not a copy.
     */
    public List<StaffList> getStaffList() {
        return staffList;
    }
}
