/*
 * Holds one elevator inspection or maintenance record as a flat set of mostly string fields, each
 * with its own getter and setter. Extending LitePalSupport gives instances LitePal's local
 * database calls such as save(), and Serializable lets a whole record go through Java
 * serialization. The fields form several parallel groups: device data under short lower-case
 * names, a second set under English names, a third set suffixed New, four maintenance-cycle
 * triples, fixed staff slots, and two lists. No method validates, converts or copies values
 * between fields, so callers must keep related fields consistent and parse any numeric text.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.io.Serializable;
import java.util.ArrayList;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean;

/**
 * No constructor is declared, so only the implicit no-argument one exists. No serialVersionUID is
 * declared either, so the runtime derives one from the class shape. Adding, removing or retyping a
 * field changes that id, and previously serialized instances then fail to read back.
 */
public class TZSB_Info2 extends LitePalSupport implements Serializable {

    /**
     * A plain flag that nothing in this class reads or sets except its own accessor pair. Under
     * JavaBean naming its property appears as newRecord, not isNewRecord, which matters to any
     * tool that maps properties by accessor name.
     */
    private boolean isNewRecord;
    /**
     * The listed codes are stored as text, so checks must compare strings, for example
     * "-1".equals(getStatus()). A fresh instance holds null, which matches none of the codes.
     */
    private String status;//0:正常,1:终结,-1:删除
    /**
     * Audit fields are free text. Neither format nor ordering between creationDate and
     * lastUpdateDate is enforced, and nothing here stamps them automatically on save.
     */
    private String createdBy;
    private String creationDate;
    private String lastUpdateBy;
    private String lastUpdateDate;

    /**
     * The only long field. Being primitive, an unset record reads 0 instead of null. No code in
     * this class fills it, so whatever epoch or unit it carries is fixed by its callers.
     */
    private long time;

    /**
     * Start of the short-named device group. It overlaps in meaning with the English-named group
     * starting at useUnitCode and the New-suffixed group, but each field is stored independently.
     * Setting sbzcdm, for instance, leaves deviceCode and deviceCodeNew unchanged.
     */
    private String tzsbbh;// 特种设备编号
    private String sbzcdm;// 设备注册代码
    private String sydwdm;// 使用单位代码
    private String sydwmc;// 使用单位名称
    private String dwnbbh;// 单位内部编号
    private String sbsyqy;// 设备所在区域
    private String sbsyqymc;// 设备所在区域名称
    private String sbsydd;// 设备所在地点
    /**
     * Like status, this is a string code, so "1" and 1 are not interchangeable. A null value means
     * it was never set, not that the unit is stopped.
     */
    private String yxzt;//0：停用  1：使用中
    private String wbdwdm;// 外包单位代码
    private String wbdwmc;// 外包单位名称
    private String zzdwdm;// 制造单位代码
    private String zzdwmc;// 制造单位名称（生产单位）
    private String azdwdm;//安装单位/开工前告知
    private String azdwmc;//安装单位/开工前告知

    private String sbpz;// 设备品种
    private String sbpzmc;// 设备品种名称
    private String ccbh;// 出厂编号
    private String sbxh;// 设备型号
    private String kzfs;// 控制方式
    /**
     * Measurements in this block are kept as text with the unit only in the note. Both "1.75" and
     * "1.75m/s" would be stored as given, so any arithmetic needs parsing and unit stripping by
     * the caller first.
     */
    private String edzh;// 额定载重(t/载重人数)
    private String yxsd;// 运行速度(m/s)
    private String cs;// 层数/站
    private String zs;// 站数/站
    private String ygsl;// 预估数量
    private String syqycd;// 水平运行距离(m)/梯级或单台跨距(mm)
    private String qj;// 倾角(°)
    private String tsgd;// 提升高度(m)

    /**
     * The uniqueness noted beside this field is not enforced by the class. Two instances can carry
     * the same recordId, and preventing duplicates is left to whatever assigns the value.
     */
    private String recordId;//		检验记录ID	业务唯一，录入自增序列
    private String recordNo;//	检验记录编号	业务唯一，自动生成
    /**
     * One string holds the inspection type. Its value is independent of serviceNature and of the
     * cycle fields below, so changing it does not reset or select any cycle triple.
     */
    private String maintenanceType;//检验类型（半月保养）字典保养 QZ检测 JYBC校验保持
    private String maintenanceUnit;//	检验单位
    private String knowRunCondition;// 了解电梯运行情况	良好，正常，故障
    private String knowFailureCondition;//了解电梯故障情况	是，否
    private String failurePhenomenon;//故障现象

    private String hiddenTroubleTreatment;//隐患处理	检验中发现的隐患处理情况
    private String quotationOrderNo;//	报价单编码	系统半自动生成
    private String deliveryOrderNo;//	交货单编号	系统半自动生成
    /**
     * Although the note describes a generated value, this setter stores exactly what it is given.
     * No date arithmetic happens in this class, and the text need not be a valid date.
     */
    private String nextMaintenanceDate;//	下次检验期	根据维保周期自动生成
    private String otherRemark;//	其他备注	维保人员填写的其他备注。比如其他维修内容等。这部分内容会在制单里显示。
    private String useUnitOption;	   //使用单位意见	同意,不同意
    private String safetyOfficerId;//安全员ID
    private String businessId;//业务ID
    private String signInTime;// 签到时间
    private String noticeTime;// 通知时间
    /**
     * signLeaveMode, confirmTime and maintenanceResult have no note and no format rule here. Each
     * is free text, null until set.
     */
    private String signLeaveMode;
    private String confirmTime;
    private String maintenanceResult;

    /**
     * The code and its description in serviceNatureDesc are two separate fields. Setting one never
     * updates the other, so a caller changing the nature should set both or the record shows
     * mismatched text.
     */
    private String serviceNature;//	此次维保服务性质	是	10 日常维保服务，20应急处置，30投诉处理 30故障修理1 40故障修理2 50校验保持
    private String serviceNatureDesc;//此次维保服务性质	是	日常维保服务，应急处置，投诉处理

    /**
     * Four maintenance cycles, half-month, quarter, half-year and year, each use a triple of
     * number, cycle and day. Every field has its own setter, so updating one cycle leaves the
     * other three, and even the rest of its own triple, untouched.
     */
    private String halfMonthMtnum;// 半月保养编号
    private String halfmonthMainType;// 半月保养维保周期
    private String halfmonthMainDate;//	半月保养维保日
    private String quarterMtnum;//	季保养编号
    private String quarterMainType;//	季保养维保周期
    private String quarterMainDate;//季保养维保日
    private String halfYearMtnum;//	半年保养编号
    private String halfyearMainType;//	半年保养维保周期
    private String halfyearMainDate;//半年保养维保日
    private String yearMtnum;//	年度保养编号
    private String yearMainType;//	年度保养维保周期
    private String yearMainDate;//年度保养维保日

    /**
     * Two fixed staff slots plus the safety officer each spread across ID, name, photo and
     * sign-text fields. Nothing ties an ID to its name, so replacing maintenanceStaff1 without
     * maintenanceStaff1Name leaves a stale name.
     */
    private String maintenanceStaff1;// 维保人员1ID
    private String maintenanceStaff2;// 维保人员2ID
    private String safetyOfficer; // 当前安全管理员
    private String maintenanceStaff1Name;// 维保人员1 名称
    private String maintenanceStaff2Name; // 维保人员2 名称
    private String safetyOfficerName; // 当前安全管理员 名称


    /**
     * Photo and signature fields are plain strings. Whatever encoding or reference they carry is
     * decided elsewhere, and this class performs no size or content check.
     */
    private String maintenanceStaff1Photo;// 维保人员1照片
    private String maintenanceStaff2Photo;// 维保人员2照片
    private String safetyOfficerPhoto; // 当前安全管理员照片

    private String maintenanceStaff1SignTxt;// 维保人员1签名
    private String maintenanceStaff2SignTxt;// 维保人员2签名
    private String safetyOfficerSignTxt; // 当前安全管理员签名

    /**
     * Distinct from safetyPhoneNew further down; the two are read and written separately.
     */
    private String safetyPhone;//检验人员联系电话

    /**
     * Start of the English-named group, which repeats device and unit data already present in the
     * short-named group. The mapping between groups exists only in naming, with no copying code.
     */
    private String useUnitCode;
    private String useUnitName;
    private String deviceAddr;
    /**
     * Coordinates are text, so a value like "114.05" round-trips exactly. No range check runs, and
     * an empty or malformed string is stored as is.
     */
    private String longitude;
    private String latitude;
    private String internalCode;
    private String deviceCode;
    private String manufactureUnit;
    private String installationUnit;
    private String remouldUnit;
    private String deviceVariety;
    private String serialNumber;
    private String modelSpec;
    private String remouldModelSpec;
    private String driveMode;
    private String ratedLoad;
    private String ratedSpeed;
    private String elevatorLayers;
    private String elevatorStations;
    /**
     * A single string for maintenance staff alongside the two numbered slots and staffList. The
     * three are independent and none is derived from another.
     */
    private String maintenanceStaff;
    private String liftType;
    private String sectionLength;
    private String slopeAngel;
    private String liftHeight;
    private String stepWidth;
    private String motorPower;
    private String maintenUnitCode;
    private String maintenUnitName;
    private String completionTime;

    /**
     * Start of the New-suffixed group, paralleling the English-named fields one for one with
     * cylinderNumberNew added. Values here do not overwrite their counterparts.
     */
    private String useUnitNameNew;// 使用单位名称 字段
    private String deviceAddrNew;// 安装地址 字段（扶梯同）
    private String longitudeNew;// 经度 字段（扶梯同）
    private String latitudeNew;// 维度 字段（扶梯同）
    private String internalCodeNew;// 设备内部编号 字段
    private String safetyOfficerNew;// 使用单位安全管理员 字段
    private String safetyPhoneNew;// 使用单位管理员联系电话
    private String deviceCodeNew;// 设备注册代码 字段（扶梯同）
    private String manufactureUnitNew;// 制造单位（扶梯同）
    private String installationUnitNew;// 安装单位 字段（扶梯同）
    private String remouldUnitNew;// 改造/重大维修/搬迁安装单位 字段（扶梯同）
    private String maintenanceUnitNew;// 维护保养单位 字段（扶梯同）
    private String deviceVarietyNew;// 设备品种 字段（扶梯同）
    private String serialNumberNew;// 出厂编号 字段（扶梯同）
    private String modelSpecNew;// 型号/规格 字段
    private String remouldModelSpecNew;// 改造/重大修理/搬迁型号/规格 字段
    private String driveModeNew;// 驱动方式 字段
    private String ratedLoadNew;// 额定载荷 字段 （扶梯同）
    private String ratedSpeedNew;// 额定速度/功率 字段 （扶梯同）
    private String elevatorLayersNew;// 站/层数 字段
    private String elevatorStationsNew;// 站/层数 字段
    private String liftTypeNew;
    private String cylinderNumberNew;// 缸数 字段（曳引式电梯不用填）
    private String sectionLengthNew;// 区段长度 字段（自动扶梯）
    private String slopeAngelNew;//倾斜角度 字段（自动扶梯）
    private String liftHeightNew;//	提升高度 字段
    private String stepWidthNew;//	梯级宽度 字段
    private String motorPowerNew;//	电机功率 字段

    /**
     * Free text. The listed choices are not enforced, so any string, including an empty one, is
     * accepted.
     */
    private String resultdesc;//			结果描述(选型：基本一致，基本不一致，不一致）
    private String faultpart;//	故障部位

    private String remark;
    /**
     * Another string flag; "0" and "1" are the noted values. Null, the default, is neither.
     */
    private String paperless;//是否支持电子化报检  0 不是  1 是
    private String runTimes;//电梯运行次数

    /**
     * Bean naming exposes this as property net through isNet() and setNet(boolean), while the
     * field keeps the name isNet. It defaults to false until set.
     */
    private boolean isNet;// 是否联网验证过

    /**
     * Holds whatever list reference the setter receives, null until set. The getter hands back
     * that same list, so changes made through either reference appear in the record.
     */
    private ArrayList<StaffBean> staffList;//任务人员（多个）

    /**
     * Same reference-sharing rule as staffList. The list the caller passes in is stored directly,
     * and later edits to it are seen here.
     */
    private ArrayList<FileManagerBean> safetyList;//质保人员资格核验

    /**
     * Accessors follow in an order unrelated to the field declarations. Each one only returns or
     * assigns its own field, with no side effects.
     */
    public String getSbsyqymc() {
        return sbsyqymc;
    }

    public void setSbsyqymc(String sbsyqymc) {
        this.sbsyqymc = sbsyqymc;
    }

    public String getPaperless() {
        return paperless;
    }

    public void setPaperless(String paperless) {
        this.paperless = paperless;
    }

    public String getRunTimes() {
        return runTimes;
    }

    public void setRunTimes(String runTimes) {
        this.runTimes = runTimes;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding items alters this record's
     * data directly.
     */
    public ArrayList<FileManagerBean> getSafetyList() {
        return safetyList;
    }

    /**
     * Stores the given reference without copying; passing null clears the list.
     */
    public void setSafetyList(ArrayList<FileManagerBean> safetyList) {
        this.safetyList = safetyList;
    }

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    public void setSafetyOfficerName(String safetyOfficerName) {
        this.safetyOfficerName = safetyOfficerName;
    }

    public String getFaultpart() {
        return faultpart;
    }

    public void setFaultpart(String faultpart) {
        this.faultpart = faultpart;
    }

    public String getResultdesc() {
        return resultdesc;
    }

    public void setResultdesc(String resultdesc) {
        this.resultdesc = resultdesc;
    }

    public String getSignLeaveMode() {
        return signLeaveMode;
    }

    public void setSignLeaveMode(String signLeaveMode) {
        this.signLeaveMode = signLeaveMode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getMaintenanceStaff1Name() {
        return maintenanceStaff1Name;
    }

    public void setMaintenanceStaff1Name(String maintenanceStaff1Name) {
        this.maintenanceStaff1Name = maintenanceStaff1Name;
    }

    public String getMaintenanceStaff1SignTxt() {
        return maintenanceStaff1SignTxt;
    }

    public void setMaintenanceStaff1SignTxt(String maintenanceStaff1SignTxt) {
        this.maintenanceStaff1SignTxt = maintenanceStaff1SignTxt;
    }

    public String getMaintenanceStaff2SignTxt() {
        return maintenanceStaff2SignTxt;
    }

    public void setMaintenanceStaff2SignTxt(String maintenanceStaff2SignTxt) {
        this.maintenanceStaff2SignTxt = maintenanceStaff2SignTxt;
    }

    public String getSafetyOfficerSignTxt() {
        return safetyOfficerSignTxt;
    }

    public void setSafetyOfficerSignTxt(String safetyOfficerSignTxt) {
        this.safetyOfficerSignTxt = safetyOfficerSignTxt;
    }

    public String getMaintenanceStaff2Name() {
        return maintenanceStaff2Name;
    }

    public void setMaintenanceStaff2Name(String maintenanceStaff2Name) {
        this.maintenanceStaff2Name = maintenanceStaff2Name;
    }

    /**
     * Declared among the accessors rather than with the other fields. Field position in Java
     * source has no effect on behaviour, so these belong to the record like any other field.
     */
    private String mainRecordPic1;//保养记录图片1
    private String mainRecordPic2;//保养记录图片2

    public String getMainRecordPic1() {
        return mainRecordPic1;
    }

    public void setMainRecordPic1(String mainRecordPic1) {
        this.mainRecordPic1 = mainRecordPic1;
    }

    public String getMainRecordPic2() {
        return mainRecordPic2;
    }

    public void setMainRecordPic2(String mainRecordPic2) {
        this.mainRecordPic2 = mainRecordPic2;
    }

    public String getMaintenanceStaff1() {
        return maintenanceStaff1;
    }

    public void setMaintenanceStaff1(String maintenanceStaff1) {
        this.maintenanceStaff1 = maintenanceStaff1;
    }

    public String getMaintenanceStaff2() {
        return maintenanceStaff2;
    }

    public void setMaintenanceStaff2(String maintenanceStaff2) {
        this.maintenanceStaff2 = maintenanceStaff2;
    }

    public String getMaintenanceStaff1Photo() {
        return maintenanceStaff1Photo;
    }

    public void setMaintenanceStaff1Photo(String maintenanceStaff1Photo) {
        this.maintenanceStaff1Photo = maintenanceStaff1Photo;
    }

    public String getMaintenanceStaff2Photo() {
        return maintenanceStaff2Photo;
    }

    public void setMaintenanceStaff2Photo(String maintenanceStaff2Photo) {
        this.maintenanceStaff2Photo = maintenanceStaff2Photo;
    }

    public String getSafetyOfficerPhoto() {
        return safetyOfficerPhoto;
    }

    public void setSafetyOfficerPhoto(String safetyOfficerPhoto) {
        this.safetyOfficerPhoto = safetyOfficerPhoto;
    }

    /**
     * Another field declared mid-class, with a New counterpart, cylinderNumberNew, that is stored
     * separately.
     */
    private String cylinderNumber;// 缸数（曳引式电梯不用填）

    public String getCylinderNumber() {
        return cylinderNumber;
    }

    public void setCylinderNumber(String cylinderNumber) {
        this.cylinderNumber = cylinderNumber;
    }

    /**
     * Named isNewRecord rather than getIsNewRecord, so bean tools read the property as newRecord.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * The parameter name newRecord matches the bean property; the assignment targets the
     * isNewRecord field.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    public String getSydwdm() {
        return sydwdm;
    }

    public void setSydwdm(String sydwdm) {
        this.sydwdm = sydwdm;
    }

    public String getSydwmc() {
        return sydwmc;
    }

    public void setSydwmc(String sydwmc) {
        this.sydwmc = sydwmc;
    }

    public String getDwnbbh() {
        return dwnbbh;
    }

    public void setDwnbbh(String dwnbbh) {
        this.dwnbbh = dwnbbh;
    }

    public String getSbsyqy() {
        return sbsyqy;
    }

    public void setSbsyqy(String sbsyqy) {
        this.sbsyqy = sbsyqy;
    }

    public String getSbsydd() {
        return sbsydd;
    }

    public void setSbsydd(String sbsydd) {
        this.sbsydd = sbsydd;
    }

    public String getYxzt() {
        return yxzt;
    }

    public void setYxzt(String yxzt) {
        this.yxzt = yxzt;
    }

    public String getWbdwdm() {
        return wbdwdm;
    }

    public void setWbdwdm(String wbdwdm) {
        this.wbdwdm = wbdwdm;
    }

    public String getWbdwmc() {
        return wbdwmc;
    }

    public void setWbdwmc(String wbdwmc) {
        this.wbdwmc = wbdwmc;
    }

    public String getZzdwdm() {
        return zzdwdm;
    }

    public void setZzdwdm(String zzdwdm) {
        this.zzdwdm = zzdwdm;
    }

    public String getZzdwmc() {
        return zzdwmc;
    }

    public void setZzdwmc(String zzdwmc) {
        this.zzdwmc = zzdwmc;
    }

    public String getAzdwdm() {
        return azdwdm;
    }

    public void setAzdwdm(String azdwdm) {
        this.azdwdm = azdwdm;
    }

    /**
     * Returns 0 for a record whose time was never set, since the field is a primitive long.
     */
    public long getTime() {
        return time;
    }

    /**
     * Accepts any long, including negatives; no check on range or unit is made.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public String getAzdwmc() {
        return azdwmc;
    }

    public void setAzdwmc(String azdwmc) {
        this.azdwmc = azdwmc;
    }

    public String getSbpz() {
        return sbpz;
    }

    public void setSbpz(String sbpz) {
        this.sbpz = sbpz;
    }

    public String getSbpzmc() {
        return sbpzmc;
    }

    public void setSbpzmc(String sbpzmc) {
        this.sbpzmc = sbpzmc;
    }

    public String getCcbh() {
        return ccbh;
    }

    public void setCcbh(String ccbh) {
        this.ccbh = ccbh;
    }

    public String getSbxh() {
        return sbxh;
    }

    public void setSbxh(String sbxh) {
        this.sbxh = sbxh;
    }

    public String getKzfs() {
        return kzfs;
    }

    public void setKzfs(String kzfs) {
        this.kzfs = kzfs;
    }

    public String getEdzh() {
        return edzh;
    }

    public void setEdzh(String edzh) {
        this.edzh = edzh;
    }

    public String getYxsd() {
        return yxsd;
    }

    public void setYxsd(String yxsd) {
        this.yxsd = yxsd;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getYgsl() {
        return ygsl;
    }

    public void setYgsl(String ygsl) {
        this.ygsl = ygsl;
    }

    public String getSyqycd() {
        return syqycd;
    }

    public void setSyqycd(String syqycd) {
        this.syqycd = syqycd;
    }

    public String getQj() {
        return qj;
    }

    public void setQj(String qj) {
        this.qj = qj;
    }

    public String getTsgd() {
        return tsgd;
    }

    public void setTsgd(String tsgd) {
        this.tsgd = tsgd;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }


    public String getUseUnitCode() {
        return useUnitCode;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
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

    public String getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }

    public String getSafetyOfficer() {
        return safetyOfficer;
    }

    public void setSafetyOfficer(String safetyOfficer) {
        this.safetyOfficer = safetyOfficer;
    }

    public String getSafetyPhone() {
        return safetyPhone;
    }

    public void setSafetyPhone(String safetyPhone) {
        this.safetyPhone = safetyPhone;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getManufactureUnit() {
        return manufactureUnit;
    }

    public void setManufactureUnit(String manufactureUnit) {
        this.manufactureUnit = manufactureUnit;
    }

    public String getInstallationUnit() {
        return installationUnit;
    }

    public void setInstallationUnit(String installationUnit) {
        this.installationUnit = installationUnit;
    }

    public String getRemouldUnit() {
        return remouldUnit;
    }

    public void setRemouldUnit(String remouldUnit) {
        this.remouldUnit = remouldUnit;
    }

    public String getMaintenanceUnit() {
        return maintenanceUnit;
    }

    public void setMaintenanceUnit(String maintenanceUnit) {
        this.maintenanceUnit = maintenanceUnit;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModelSpec() {
        return modelSpec;
    }

    public void setModelSpec(String modelSpec) {
        this.modelSpec = modelSpec;
    }

    public String getRemouldModelSpec() {
        return remouldModelSpec;
    }

    public void setRemouldModelSpec(String remouldModelSpec) {
        this.remouldModelSpec = remouldModelSpec;
    }

    public String getDriveMode() {
        return driveMode;
    }

    public void setDriveMode(String driveMode) {
        this.driveMode = driveMode;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public void setRatedLoad(String ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public String getRatedSpeed() {
        return ratedSpeed;
    }

    public void setRatedSpeed(String ratedSpeed) {
        this.ratedSpeed = ratedSpeed;
    }

    public String getElevatorLayers() {
        return elevatorLayers;
    }

    public void setElevatorLayers(String elevatorLayers) {
        this.elevatorLayers = elevatorLayers;
    }

    public String getElevatorStations() {
        return elevatorStations;
    }

    public void setElevatorStations(String elevatorStations) {
        this.elevatorStations = elevatorStations;
    }

    public String getMaintenanceStaff() {
        return maintenanceStaff;
    }

    public void setMaintenanceStaff(String maintenanceStaff) {
        this.maintenanceStaff = maintenanceStaff;
    }

    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public String getSectionLength() {
        return sectionLength;
    }

    public void setSectionLength(String sectionLength) {
        this.sectionLength = sectionLength;
    }

    public String getSlopeAngel() {
        return slopeAngel;
    }

    public void setSlopeAngel(String slopeAngel) {
        this.slopeAngel = slopeAngel;
    }

    public String getLiftHeight() {
        return liftHeight;
    }

    public void setLiftHeight(String liftHeight) {
        this.liftHeight = liftHeight;
    }

    public String getStepWidth() {
        return stepWidth;
    }

    public void setStepWidth(String stepWidth) {
        this.stepWidth = stepWidth;
    }

    public String getMotorPower() {
        return motorPower;
    }

    public void setMotorPower(String motorPower) {
        this.motorPower = motorPower;
    }

    public String getMaintenUnitCode() {
        return maintenUnitCode;
    }

    public void setMaintenUnitCode(String maintenUnitCode) {
        this.maintenUnitCode = maintenUnitCode;
    }

    public String getMaintenUnitName() {
        return maintenUnitName;
    }

    public void setMaintenUnitName(String maintenUnitName) {
        this.maintenUnitName = maintenUnitName;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getServiceNature() {
        return serviceNature;
    }

    public void setServiceNature(String serviceNature) {
        this.serviceNature = serviceNature;
    }

    public String getServiceNatureDesc() {
        return serviceNatureDesc;
    }

    public void setServiceNatureDesc(String serviceNatureDesc) {
        this.serviceNatureDesc = serviceNatureDesc;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public String getHalfMonthMtnum() {
        return halfMonthMtnum;
    }

    public void setHalfMonthMtnum(String halfMonthMtnum) {
        this.halfMonthMtnum = halfMonthMtnum;
    }

    public String getQuarterMtnum() {
        return quarterMtnum;
    }

    public void setQuarterMtnum(String quarterMtnum) {
        this.quarterMtnum = quarterMtnum;
    }

    public String getHalfYearMtnum() {
        return halfYearMtnum;
    }

    public void setHalfYearMtnum(String halfYearMtnum) {
        this.halfYearMtnum = halfYearMtnum;
    }

    public String getYearMtnum() {
        return yearMtnum;
    }

    public void setYearMtnum(String yearMtnum) {
        this.yearMtnum = yearMtnum;
    }

    public String getKnowRunCondition() {
        return knowRunCondition;
    }

    public void setKnowRunCondition(String knowRunCondition) {
        this.knowRunCondition = knowRunCondition;
    }

    public String getKnowFailureCondition() {
        return knowFailureCondition;
    }

    public void setKnowFailureCondition(String knowFailureCondition) {
        this.knowFailureCondition = knowFailureCondition;
    }

    public String getFailurePhenomenon() {
        return failurePhenomenon;
    }

    public void setFailurePhenomenon(String failurePhenomenon) {
        this.failurePhenomenon = failurePhenomenon;
    }

    public String getHiddenTroubleTreatment() {
        return hiddenTroubleTreatment;
    }

    public void setHiddenTroubleTreatment(String hiddenTroubleTreatment) {
        this.hiddenTroubleTreatment = hiddenTroubleTreatment;
    }

    public String getQuotationOrderNo() {
        return quotationOrderNo;
    }

    public void setQuotationOrderNo(String quotationOrderNo) {
        this.quotationOrderNo = quotationOrderNo;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public String getUseUnitOption() {
        return useUnitOption;
    }

    public void setUseUnitOption(String useUnitOption) {
        this.useUnitOption = useUnitOption;
    }

    public String getSafetyOfficerId() {
        return safetyOfficerId;
    }

    public void setSafetyOfficerId(String safetyOfficerId) {
        this.safetyOfficerId = safetyOfficerId;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getMaintenanceResult() {
        return maintenanceResult;
    }

    public void setMaintenanceResult(String maintenanceResult) {
        this.maintenanceResult = maintenanceResult;
    }

    public String getNextMaintenanceDate() {
        return nextMaintenanceDate;
    }

    public void setNextMaintenanceDate(String nextMaintenanceDate) {
        this.nextMaintenanceDate = nextMaintenanceDate;
    }

    /**
     * Returns the raw string code or null, with no mapping to a meaning.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Any string is accepted, including values outside the three noted codes.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getUseUnitNameNew() {
        return useUnitNameNew;
    }

    public void setUseUnitNameNew(String useUnitNameNew) {
        this.useUnitNameNew = useUnitNameNew;
    }

    public String getDeviceAddrNew() {
        return deviceAddrNew;
    }

    public void setDeviceAddrNew(String deviceAddrNew) {
        this.deviceAddrNew = deviceAddrNew;
    }

    public String getLongitudeNew() {
        return longitudeNew;
    }

    public void setLongitudeNew(String longitudeNew) {
        this.longitudeNew = longitudeNew;
    }

    public String getLatitudeNew() {
        return latitudeNew;
    }

    public void setLatitudeNew(String latitudeNew) {
        this.latitudeNew = latitudeNew;
    }

    public String getInternalCodeNew() {
        return internalCodeNew;
    }

    public void setInternalCodeNew(String internalCodeNew) {
        this.internalCodeNew = internalCodeNew;
    }

    public String getSafetyOfficerNew() {
        return safetyOfficerNew;
    }

    public void setSafetyOfficerNew(String safetyOfficerNew) {
        this.safetyOfficerNew = safetyOfficerNew;
    }

    public String getSafetyPhoneNew() {
        return safetyPhoneNew;
    }

    public void setSafetyPhoneNew(String safetyPhoneNew) {
        this.safetyPhoneNew = safetyPhoneNew;
    }

    public String getDeviceCodeNew() {
        return deviceCodeNew;
    }

    public void setDeviceCodeNew(String deviceCodeNew) {
        this.deviceCodeNew = deviceCodeNew;
    }

    public String getManufactureUnitNew() {
        return manufactureUnitNew;
    }

    public void setManufactureUnitNew(String manufactureUnitNew) {
        this.manufactureUnitNew = manufactureUnitNew;
    }

    public String getInstallationUnitNew() {
        return installationUnitNew;
    }

    public void setInstallationUnitNew(String installationUnitNew) {
        this.installationUnitNew = installationUnitNew;
    }

    public String getRemouldUnitNew() {
        return remouldUnitNew;
    }

    public void setRemouldUnitNew(String remouldUnitNew) {
        this.remouldUnitNew = remouldUnitNew;
    }

    public String getMaintenanceUnitNew() {
        return maintenanceUnitNew;
    }

    public void setMaintenanceUnitNew(String maintenanceUnitNew) {
        this.maintenanceUnitNew = maintenanceUnitNew;
    }

    public String getDeviceVarietyNew() {
        return deviceVarietyNew;
    }

    public void setDeviceVarietyNew(String deviceVarietyNew) {
        this.deviceVarietyNew = deviceVarietyNew;
    }

    public String getSerialNumberNew() {
        return serialNumberNew;
    }

    public void setSerialNumberNew(String serialNumberNew) {
        this.serialNumberNew = serialNumberNew;
    }

    public String getModelSpecNew() {
        return modelSpecNew;
    }

    public void setModelSpecNew(String modelSpecNew) {
        this.modelSpecNew = modelSpecNew;
    }

    public String getRemouldModelSpecNew() {
        return remouldModelSpecNew;
    }

    public void setRemouldModelSpecNew(String remouldModelSpecNew) {
        this.remouldModelSpecNew = remouldModelSpecNew;
    }

    public String getDriveModeNew() {
        return driveModeNew;
    }

    public void setDriveModeNew(String driveModeNew) {
        this.driveModeNew = driveModeNew;
    }

    public String getRatedLoadNew() {
        return ratedLoadNew;
    }

    public void setRatedLoadNew(String ratedLoadNew) {
        this.ratedLoadNew = ratedLoadNew;
    }

    public String getRatedSpeedNew() {
        return ratedSpeedNew;
    }

    public void setRatedSpeedNew(String ratedSpeedNew) {
        this.ratedSpeedNew = ratedSpeedNew;
    }

    public String getElevatorLayersNew() {
        return elevatorLayersNew;
    }

    public void setElevatorLayersNew(String elevatorLayersNew) {
        this.elevatorLayersNew = elevatorLayersNew;
    }

    public String getElevatorStationsNew() {
        return elevatorStationsNew;
    }

    public void setElevatorStationsNew(String elevatorStationsNew) {
        this.elevatorStationsNew = elevatorStationsNew;
    }

    public String getLiftTypeNew() {
        return liftTypeNew;
    }

    public void setLiftTypeNew(String liftTypeNew) {
        this.liftTypeNew = liftTypeNew;
    }

    public String getCylinderNumberNew() {
        return cylinderNumberNew;
    }

    public void setCylinderNumberNew(String cylinderNumberNew) {
        this.cylinderNumberNew = cylinderNumberNew;
    }

    public String getSectionLengthNew() {
        return sectionLengthNew;
    }

    public void setSectionLengthNew(String sectionLengthNew) {
        this.sectionLengthNew = sectionLengthNew;
    }

    public String getSlopeAngelNew() {
        return slopeAngelNew;
    }

    public void setSlopeAngelNew(String slopeAngelNew) {
        this.slopeAngelNew = slopeAngelNew;
    }

    public String getLiftHeightNew() {
        return liftHeightNew;
    }

    public void setLiftHeightNew(String liftHeightNew) {
        this.liftHeightNew = liftHeightNew;
    }

    public String getStepWidthNew() {
        return stepWidthNew;
    }

    public void setStepWidthNew(String stepWidthNew) {
        this.stepWidthNew = stepWidthNew;
    }

    public String getMotorPowerNew() {
        return motorPowerNew;
    }

    public void setMotorPowerNew(String motorPowerNew) {
        this.motorPowerNew = motorPowerNew;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Returns false for an instance on which setNet was never called.
     */
    public boolean isNet() {
        return isNet;
    }

    /**
     * Writes the isNet field; the parameter name net follows the bean property name.
     */
    public void setNet(boolean net) {
        isNet = net;
    }

    public String getHalfmonthMainType() {
        return halfmonthMainType;
    }

    public void setHalfmonthMainType(String halfmonthMainType) {
        this.halfmonthMainType = halfmonthMainType;
    }

    public String getQuarterMainType() {
        return quarterMainType;
    }

    public void setQuarterMainType(String quarterMainType) {
        this.quarterMainType = quarterMainType;
    }

    public String getHalfyearMainType() {
        return halfyearMainType;
    }

    public void setHalfyearMainType(String halfyearMainType) {
        this.halfyearMainType = halfyearMainType;
    }

    public String getYearMainType() {
        return yearMainType;
    }

    public void setYearMainType(String yearMainType) {
        this.yearMainType = yearMainType;
    }

    public String getHalfmonthMainDate() {
        return halfmonthMainDate;
    }

    public void setHalfmonthMainDate(String halfmonthMainDate) {
        this.halfmonthMainDate = halfmonthMainDate;
    }

    public String getQuarterMainDate() {
        return quarterMainDate;
    }

    public void setQuarterMainDate(String quarterMainDate) {
        this.quarterMainDate = quarterMainDate;
    }

    public String getHalfyearMainDate() {
        return halfyearMainDate;
    }

    public void setHalfyearMainDate(String halfyearMainDate) {
        this.halfyearMainDate = halfyearMainDate;
    }

    public String getYearMainDate() {
        return yearMainDate;
    }

    public void setYearMainDate(String yearMainDate) {
        this.yearMainDate = yearMainDate;
    }

    /**
     * Returns the live list, or null if setStaffList has not been called.
     */
    public ArrayList<StaffBean> getStaffList() {
        return staffList;
    }

    /**
     * Replaces the stored reference in one assignment; the previous list is neither cleared nor
     * merged.
     */
    public void setStaffList(ArrayList<StaffBean> staffList) {
        this.staffList = staffList;
    }
}
