/*
 * Holds one equipment record with its inspection details, its service times and status, and the
 * signature data of two maintenance staff and a safety officer. Every field except staffList is a
 * String with a plain getter and setter, so dates, codes and numbers are kept as text with no
 * format checks, and any field may be null. Nothing links related fields: a staff field and its
 * Name, Photo, SignTxt and SignInfo fields are five separate values that callers fill and read on
 * their own. The class is Serializable but, unlike FailureReportContentBean, is not stored through
 * LitePal.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance works only while staffList, if set, refers to a serializable
 * list; its String elements already are.
 */
public class LimitEquipmentBean implements Serializable {
    /**
     * from, fid and id are three separate strings; setting one never fills the others.
     */
    private String from;

    private String fid;
    private String id;
    private String remarks;// 备注信息
    /**
     * Creation and update dates are stored as text, so sorting or comparing them means parsing
     * them in whatever format the producer used.
     */
    private String createDate;// 创建时间
    private String updateDate;// 更新日期
    /**
     * Codes and numbers such as this one are strings, so leading zeros and letters survive, and
     * comparison must use equals.
     */
    private String sbzcdm;// 设备注册代码
    private String tzsbbh;// 特种设备编号
    private String dwnbbh;// 单位内部编号
    private String wbdwdm;// 维保单位代码
    private String wbdwmc;// 维保单位名称
    private String loginName;// 登录名称
    private String bgbh;// 报告编号
    private String licenceNum;// 维保许可证号
    /**
     * The four fields from dtedsd to bfdzsd are held as text with no unit or range check, so any
     * numeric use must parse them first.
     */
    private String dtedsd;
    private String jxdzsd;
    private String dqdzsd;
    private String bfdzsd;
    private String jyyj;// 检验依据
    private String jyyq;// 附加检验要求
    private String jyjl;
    private String xsqxh;// 限速器型号
    private String sxqyt;
    private String ccbh;// 出厂编号
    private String sbbh;// 设备编号
    private String zsbh;
    private String sydwbh;// 使用单位编号
    private String sydwmc;// 使用单位名称
    private String sydd;// 使用地点
    private String zzdwbh;// 制造单位编号
    private String zzdwmc;// 制造单位名称
    private String jyrbh;// 检验人编号
    private String jyrxm;// 检验人姓名
    /**
     * The three date fields jyrq, shrq and pzrq are text, and nothing here checks that they fall
     * in any order.
     */
    private String jyrq;// 检验日期
    private String shrbh;// 审核人编号
    private String shrxm;// 审核人姓名
    private String shrq;// 审核日期
    private String pzrbh;// 批准人编号
    private String pzrxm;// 批准人姓名
    private String pzrq;// 批准日期

    private String key;//维修是申请提交传上去的一个参数
    /**
     * signInTime and completionTime are independent strings; nothing checks that completion comes
     * after sign-in.
     */
    private String signInTime;//签到
    private String completionTime;//完成
    /**
     * status is a free string with no set of allowed values enforced here; compare it with equals.
     */
    private String status;//状态

    private String businessId;

    /**
     * The safety officer's signature spans safetyOfficerPhoto, safetyOfficerSignTxt and
     * safetyOfficerSignInfo, three independent fields that the caller must fill together if they
     * are meant to match.
     */
    private String safetyOfficerPhoto;//业主签名照片
    private String safetyOfficerSignTxt;

    private String safetyOfficerId;//安全员
    private String safetyOfficerName;//安全员

    /**
     * Each staff slot has an entry and a separate Name field; changing one leaves the other as it
     * was.
     */
    private String maintenanceStaff1;//维保人员1
    private String maintenanceStaff1Name;//维保人员1
    private String maintenanceStaff2;//维保人员2
    private String maintenanceStaff2Name;//维保人员2

    private String maintenanceStaff1Photo;//维保人员1照片
    private String maintenanceStaff2Photo;//维保人员2照片

    /**
     * The SignTxt and SignInfo fields of a slot are set separately from its Photo, so any one of
     * them may be null while the others are filled.
     */
    private String maintenanceStaff1SignTxt;//维保人员1签名识别结果
    private String maintenanceStaff2SignTxt;//维保人员2签名识别结果

    private String maintenanceStaff1SignInfo;//维保人员1签名图片
    private String maintenanceStaff2SignInfo;//维保人员2签名图片
    private String safetyOfficerSignInfo;//业主签名图片验证
    /**
     * Has no initializer, so getStaffList returns null on a new bean, unlike the empty default in
     * FailureReportContentBean.
     */
    private List<String> staffList;//维保人员

    /**
     * Returns exactly what setFrom stored, or null on a new bean.
     */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Setters in this class come before their getters, and each stores its argument without
     * trimming, checks or copies.
     */
    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFid() {
        return fid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Stored as given; an empty string and null are kept distinct, so callers testing for a
     * missing code must check both.
     */
    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }

    public String getSbzcdm() {
        return sbzcdm;
    }

    public void setTzsbbh(String tzsbbh) {
        this.tzsbbh = tzsbbh;
    }

    public String getTzsbbh() {
        return tzsbbh;
    }

    public void setDwnbbh(String dwnbbh) {
        this.dwnbbh = dwnbbh;
    }

    public String getDwnbbh() {
        return dwnbbh;
    }

    public void setWbdwdm(String wbdwdm) {
        this.wbdwdm = wbdwdm;
    }

    public String getWbdwdm() {
        return wbdwdm;
    }

    public void setWbdwmc(String wbdwmc) {
        this.wbdwmc = wbdwmc;
    }

    public String getWbdwmc() {
        return wbdwmc;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setBgbh(String bgbh) {
        this.bgbh = bgbh;
    }

    public String getBgbh() {
        return bgbh;
    }

    public void setLicenceNum(String licenceNum) {
        this.licenceNum = licenceNum;
    }

    public String getLicenceNum() {
        return licenceNum;
    }

    public void setDtedsd(String dtedsd) {
        this.dtedsd = dtedsd;
    }

    public String getDtedsd() {
        return dtedsd;
    }

    public void setJxdzsd(String jxdzsd) {
        this.jxdzsd = jxdzsd;
    }

    public String getJxdzsd() {
        return jxdzsd;
    }

    public void setDqdzsd(String dqdzsd) {
        this.dqdzsd = dqdzsd;
    }

    public String getDqdzsd() {
        return dqdzsd;
    }

    public void setBfdzsd(String bfdzsd) {
        this.bfdzsd = bfdzsd;
    }

    public String getBfdzsd() {
        return bfdzsd;
    }

    public void setJyyj(String jyyj) {
        this.jyyj = jyyj;
    }

    public String getJyyj() {
        return jyyj;
    }

    public void setJyyq(String jyyq) {
        this.jyyq = jyyq;
    }

    public String getJyyq() {
        return jyyq;
    }

    public void setJyjl(String jyjl) {
        this.jyjl = jyjl;
    }

    public String getJyjl() {
        return jyjl;
    }

    public void setXsqxh(String xsqxh) {
        this.xsqxh = xsqxh;
    }

    public String getXsqxh() {
        return xsqxh;
    }

    public void setSxqyt(String sxqyt) {
        this.sxqyt = sxqyt;
    }

    public String getSxqyt() {
        return sxqyt;
    }

    public void setCcbh(String ccbh) {
        this.ccbh = ccbh;
    }

    public String getCcbh() {
        return ccbh;
    }

    public void setSbbh(String sbbh) {
        this.sbbh = sbbh;
    }

    public String getSbbh() {
        return sbbh;
    }

    public void setZsbh(String zsbh) {
        this.zsbh = zsbh;
    }

    public String getZsbh() {
        return zsbh;
    }

    public void setSydwbh(String sydwbh) {
        this.sydwbh = sydwbh;
    }

    public String getSydwbh() {
        return sydwbh;
    }

    public void setSydwmc(String sydwmc) {
        this.sydwmc = sydwmc;
    }

    public String getSydwmc() {
        return sydwmc;
    }

    public void setSydd(String sydd) {
        this.sydd = sydd;
    }

    public String getSydd() {
        return sydd;
    }

    public void setZzdwbh(String zzdwbh) {
        this.zzdwbh = zzdwbh;
    }

    public String getZzdwbh() {
        return zzdwbh;
    }

    public void setZzdwmc(String zzdwmc) {
        this.zzdwmc = zzdwmc;
    }

    public String getZzdwmc() {
        return zzdwmc;
    }

    public void setJyrbh(String jyrbh) {
        this.jyrbh = jyrbh;
    }

    public String getJyrbh() {
        return jyrbh;
    }

    public void setJyrxm(String jyrxm) {
        this.jyrxm = jyrxm;
    }

    public String getJyrxm() {
        return jyrxm;
    }

    public void setJyrq(String jyrq) {
        this.jyrq = jyrq;
    }

    public String getJyrq() {
        return jyrq;
    }

    public void setShrbh(String shrbh) {
        this.shrbh = shrbh;
    }

    public String getShrbh() {
        return shrbh;
    }

    public void setShrxm(String shrxm) {
        this.shrxm = shrxm;
    }

    public String getShrxm() {
        return shrxm;
    }

    public void setShrq(String shrq) {
        this.shrq = shrq;
    }

    public String getShrq() {
        return shrq;
    }

    public void setPzrbh(String pzrbh) {
        this.pzrbh = pzrbh;
    }

    public String getPzrbh() {
        return pzrbh;
    }

    public void setPzrxm(String pzrxm) {
        this.pzrxm = pzrxm;
    }

    public String getPzrxm() {
        return pzrxm;
    }

    public void setPzrq(String pzrq) {
        this.pzrq = pzrq;
    }

    public String getPzrq() {
        return pzrq;
    }

    /**
     * setKey and getKey only hold the value; this class neither builds nor checks it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }


    /**
     * Sign-in time is stored as text; callers computing a duration from it and getCompletionTime
     * must parse both.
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
     * Any string is accepted, including null and values outside whatever codes the callers use.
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
     * Holds only the photo; the matching SignTxt and SignInfo fields must be set through their own
     * setters.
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
     * Sets the staff entry only; setMaintenanceStaff1Name is needed to change the paired name too.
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
     * As with slot 1, this does not touch maintenanceStaff2Name.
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


    /**
     * Stores the text as given; nothing compares it with the name fields.
     */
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


    /**
     * Holds slot 1's SignInfo string only; the Photo and SignTxt fields are left unchanged.
     */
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
     * Completes the safety officer's set with safetyOfficerPhoto and safetyOfficerSignTxt, each of
     * which is set separately.
     */
    public void setSafetyOfficerSignInfo(String safetyOfficerSignInfo) {
        this.safetyOfficerSignInfo = safetyOfficerSignInfo;
    }

    public String getSafetyOfficerSignInfo() {
        return safetyOfficerSignInfo;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getStaffList;
     * null is also accepted.
     */
    public void setStaffList(List<String> staffList) {
        this.staffList = staffList;
    }

    /**
     * Returns the live list, or null if the setter was never called.
     */
    public List<String> getStaffList() {
        return staffList;
    }

}
