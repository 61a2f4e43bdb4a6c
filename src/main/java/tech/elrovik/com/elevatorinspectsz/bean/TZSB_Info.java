/*
 * Flat device record with one field per attribute, nearly all held as nullable Strings, even
 * counts, measures, dates and codes; values keep the exact text received, and any arithmetic needs
 * parsing first. Two naming families describe the device: short pinyin-style fields, mostly
 * getter-only, and English-named fields, many with setters, which the New-suffixed fields pair
 * with name for name. Extending LitePalSupport lets LitePal save it as a table row, and
 * Serializable lets it travel in an Intent or Bundle. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding or removing a field changes it.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One special-equipment device (特种设备) as the device lists, the device file and the plan
 * screens read it, and as the offline drafts keep it in LitePal. db.TZSB_Info2 is the record
 * page's copy; the two are kept apart (see db.RepairRecordBean).
 */
public class TZSB_Info extends LitePalSupport implements Serializable {

    /**
     * Text, not a number: the three states compare as the strings "0", "1" and "-1", and null
     * means none was given. For example, Integer.parseInt("-1") gives -1, but
     * Integer.parseInt(null) throws NumberFormatException.
     */
    private String status;//0:正常,1:终结,-1:删除
    private String tzsbbh;// 特种设备编号
    private String sbzcdm;// 设备注册代码
    private String sydwdm;// 使用单位代码
    private String sydwmc;// 使用单位名称
    private String dwnbbh;// 单位内部编号
    private String sbsyqy;// 设备所在区域
    private String sbsyqymc;// 设备所在区域名称
    private String sbsydd;// 设备所在地点
    /**
     * Also text; getYxzt returns null when no state was set, which is neither "0" nor "1".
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
     * Measures such as edzh, yxsd, syqycd, qj and tsgd are kept as text, with the unit only in the
     * note. Double.parseDouble("1.75") yields 1.75, while a null value throws NullPointerException
     * and non-numeric text throws NumberFormatException.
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
     * Held as text, so string order differs from number order: "10" sorts before "9", and a
     * numeric comparison needs Long.parseLong first.
     */
    private String recordId;//		检验记录ID	业务唯一，录入自增序列
    private String recordNo;//	检验记录编号	业务唯一，自动生成
    private String hiddenTroubleTreatment;//隐患处理	检验中发现的隐患处理情况
    private String otherRemark;//	其他备注	维保人员填写的其他备注。比如其他维修内容等。这部分内容会在制单里显示。
    /**
     * No time format is fixed here; parsing needs the pattern the data actually uses.
     */
    private String signInTime;// 签到时间
    /**
     * Codes are text, so "10" and "010" are different values to any string comparison.
     */
    private String serviceNature;//	此次维保服务性质	是	10 日常维保服务，20应急处置，30投诉处理 30故障修理1 40故障修理2 50校验保持
    /**
     * Each of the four dates may be null on its own; the getters return them unchanged, with no
     * parsing or fallback.
     */
    private String halfmonthMainDate;//	半月保养维保日
    private String quarterMainDate;//季保养维保日
    private String halfyearMainDate;//半年保养维保日
    private String yearMainDate;//年度保养维保日
    /**
     * Display names only; staff ids are not fields here, whereas FailureReportInfoBean carries
     * maintenanceStaff1 and maintenanceStaff2 as ids.
     */
    private String maintenanceStaff1Name;// 维保人员1 名称
    private String maintenanceStaff2Name; // 维保人员2 名称
    private String safetyOfficerName; // 当前安全管理员 名称
    private String useUnitCode;
    private String useUnitName;
    private String deviceAddr;
    /**
     * Coordinates kept as text, like jd and wd below. Double.parseDouble("114.05") turns that text
     * into 114.05, and a null value throws NullPointerException, so it has to be caught before it
     * reaches a map.
     */
    private String longitude;
    private String latitude;
    private String paperless;//是否支持电子化报检  0 不是  1 是
    /**
     * The English-named device fields begin here. Unlike the pinyin-named ones above, most of them
     * have both a getter and a setter, so an offline copy can be edited field by field before
     * LitePal saves it.
     */
    private String internalCode;
    private String deviceCode;
    private String manufactureUnit;
    private String installationUnit;
    private String deviceVariety;
    private String serialNumber;
    private String modelSpec;
    private String driveMode;
    private String ratedLoad;
    private String ratedSpeed;
    private String elevatorLayers;
    private String elevatorStations;
    private String sectionLength;
    private String slopeAngel;
    private String liftHeight;
    private String stepWidth;
    private String motorPower;
    private String maintenUnitCode;
    private String maintenUnitName;
    private String completionTime;
    /**
     * Each New field shares its name with a field above minus the suffix, such as useUnitName,
     * deviceAddr or internalCode. They start null and are set one by one through their setters, so
     * a caller that fills only some leaves the rest null.
     */
    private String useUnitNameNew;// 使用单位名称 字段
    private String deviceAddrNew;// 安装地址 字段（扶梯同）
    private String internalCodeNew;// 设备内部编号 字段
    private String deviceCodeNew;// 设备注册代码 字段（扶梯同）
    private String manufactureUnitNew;// 制造单位（扶梯同）
    private String installationUnitNew;// 安装单位 字段（扶梯同）
    private String deviceVarietyNew;// 设备品种 字段（扶梯同）
    private String modelSpecNew;// 型号/规格 字段
    private String driveModeNew;// 驱动方式 字段
    private String ratedLoadNew;// 额定载荷 字段 （扶梯同）
    private String ratedSpeedNew;// 额定速度/功率 字段 （扶梯同）
    private String elevatorLayersNew;// 站/层数 字段
    private String elevatorStationsNew;// 站/层数 字段
    private String cylinderNumberNew;// 缸数 字段（曳引式电梯不用填）
    private String sectionLengthNew;// 区段长度 字段（自动扶梯）
    private String slopeAngelNew;//倾斜角度 字段（自动扶梯）
    private String liftHeightNew;//	提升高度 字段
    private String stepWidthNew;//	梯级宽度 字段
    private String motorPowerNew;//	电机功率 字段
    /**
     * A primitive, so it reads false rather than null until setNet(true) is called.
     */
    private boolean isNet;// 是否联网验证过
    private String cylinderNumber;// 缸数（曳引式电梯不用填）
    /**
     * Holds an id, while safetyOfficerName above holds a name; nothing here ties the two together.
     */
    private String aqglry;// 安全管理人员ID
    /**
     * Coordinates of the device file kept as text; mapType says which coordinate system they are
     * in, so a point has to be converted when that differs from the map in use.
     */
    private String jd;// 经度（设备档案）
    private String wd;// 纬度（设备档案）
    private String mapType;// 坐标类型 1：百度坐标，其他为高德坐标
    private String tjkd;// 梯级宽度
    private String djgl;// 电机功率
    /**
     * Contract start and end dates as text; they compare correctly as strings only if both use one
     * zero-padded year-month-day form, otherwise they need parsing first.
     */
    private String wbhtksrq;// 维保合同开始日期
    private String wbhtjsrq;// 维保合同结束日期
    private String yearRemindDate;// 下次年检日期
    private String nextMainDate;// 下次保养日期
    private String nextHalfmonthMainDate;// 下次半月保养日期
    /**
     * Text in which "0" stands for no date, so a reader checks for "0" before trying to parse a
     * date out of it.
     */
    private String inMainPlan;// 计划内下次保养日期，0：无
    private String overdate;// 超期时间
    /**
     * A day count as text: Integer.parseInt("7") gives 7, while null throws NumberFormatException,
     * so check before parsing.
     */
    private String intervalDay;// 距下次保养天数
    private String inspectDateType;// 年检类型 0：定期检验 1：自行检测
    private String isImages;// 是否有照片 0：有
    /**
     * A JSON document kept whole as one string; it is parsed only where it is read, so a malformed
     * value shows up there and not when this object is filled or saved.
     */
    private String devicebox;// 监控盒子参数（JSON）
    /**
     * An int, so it starts at 0 and is never null; it changes here through setIsMultipleChoice.
     */
    private int isMultipleChoice;
    private String sbsyqyNew;// 设备所在区域 字段
    private String maintenUnitNameNew;// 维保单位名称 字段
    private String serviceNatureNew;// 维保服务性质 字段

    /**
     * Each accessor simply returns or stores its field, with no trimming, defaults or checks.
     */
    public String getSbsyqymc() {
        return sbsyqymc;
    }

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    public String getMaintenanceStaff1Name() {
        return maintenanceStaff1Name;
    }

    public String getMaintenanceStaff2Name() {
        return maintenanceStaff2Name;
    }

    public String getCylinderNumber() {
        return cylinderNumber;
    }

    /**
     * Overwrites with whatever is passed, null included.
     */
    public void setCylinderNumber(String cylinderNumber) {
        this.cylinderNumber = cylinderNumber;
    }

    public String getTzsbbh() {
        return tzsbbh;
    }

    public String getSbzcdm() {
        return sbzcdm;
    }

    /**
     * sbzcdm and sbsyqy are the only pinyin-named fields with setters; the other pinyin fields can
     * be read but not changed through methods.
     */
    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }

    public String getSydwdm() {
        return sydwdm;
    }

    public String getSydwmc() {
        return sydwmc;
    }

    public String getDwnbbh() {
        return dwnbbh;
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

    public String getYxzt() {
        return yxzt;
    }

    public String getWbdwdm() {
        return wbdwdm;
    }

    public String getWbdwmc() {
        return wbdwmc;
    }

    public String getZzdwdm() {
        return zzdwdm;
    }

    public String getZzdwmc() {
        return zzdwmc;
    }

    public String getAzdwdm() {
        return azdwdm;
    }

    public String getAzdwmc() {
        return azdwmc;
    }

    public String getSbpz() {
        return sbpz;
    }

    public String getSbpzmc() {
        return sbpzmc;
    }

    public String getCcbh() {
        return ccbh;
    }

    public String getSbxh() {
        return sbxh;
    }

    public String getKzfs() {
        return kzfs;
    }

    public String getEdzh() {
        return edzh;
    }

    public String getYxsd() {
        return yxsd;
    }

    public String getCs() {
        return cs;
    }

    public String getZs() {
        return zs;
    }

    public String getYgsl() {
        return ygsl;
    }

    public String getSyqycd() {
        return syqycd;
    }

    public String getQj() {
        return qj;
    }

    public String getTsgd() {
        return tsgd;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    /**
     * Setters change this object only; LitePal writes a change to the stored row once save() or an
     * update is called on it.
     */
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

    public String getLatitude() {
        return latitude;
    }

    public String getPaperless() {
        return paperless;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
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

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getModelSpec() {
        return modelSpec;
    }

    public void setModelSpec(String modelSpec) {
        this.modelSpec = modelSpec;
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

    public String getMaintenUnitName() {
        return maintenUnitName;
    }

    public void setMaintenUnitName(String maintenUnitName) {
        this.maintenUnitName = maintenUnitName;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setServiceNature(String serviceNature) {
        this.serviceNature = serviceNature;
    }

    public String getHiddenTroubleTreatment() {
        return hiddenTroubleTreatment;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each New setter only stores its value; none copies from, or checks against, the matching
     * field without New.
     */
    public void setUseUnitNameNew(String useUnitNameNew) {
        this.useUnitNameNew = useUnitNameNew;
    }

    public void setDeviceAddrNew(String deviceAddrNew) {
        this.deviceAddrNew = deviceAddrNew;
    }

    public void setInternalCodeNew(String internalCodeNew) {
        this.internalCodeNew = internalCodeNew;
    }

    public void setDeviceCodeNew(String deviceCodeNew) {
        this.deviceCodeNew = deviceCodeNew;
    }

    public void setManufactureUnitNew(String manufactureUnitNew) {
        this.manufactureUnitNew = manufactureUnitNew;
    }

    public void setInstallationUnitNew(String installationUnitNew) {
        this.installationUnitNew = installationUnitNew;
    }

    public void setDeviceVarietyNew(String deviceVarietyNew) {
        this.deviceVarietyNew = deviceVarietyNew;
    }

    public void setModelSpecNew(String modelSpecNew) {
        this.modelSpecNew = modelSpecNew;
    }

    public void setDriveModeNew(String driveModeNew) {
        this.driveModeNew = driveModeNew;
    }

    public void setRatedLoadNew(String ratedLoadNew) {
        this.ratedLoadNew = ratedLoadNew;
    }

    public void setRatedSpeedNew(String ratedSpeedNew) {
        this.ratedSpeedNew = ratedSpeedNew;
    }

    public void setElevatorLayersNew(String elevatorLayersNew) {
        this.elevatorLayersNew = elevatorLayersNew;
    }

    public void setElevatorStationsNew(String elevatorStationsNew) {
        this.elevatorStationsNew = elevatorStationsNew;
    }

    public void setCylinderNumberNew(String cylinderNumberNew) {
        this.cylinderNumberNew = cylinderNumberNew;
    }

    public void setSectionLengthNew(String sectionLengthNew) {
        this.sectionLengthNew = sectionLengthNew;
    }

    public void setSlopeAngelNew(String slopeAngelNew) {
        this.slopeAngelNew = slopeAngelNew;
    }

    public void setLiftHeightNew(String liftHeightNew) {
        this.liftHeightNew = liftHeightNew;
    }

    public void setStepWidthNew(String stepWidthNew) {
        this.stepWidthNew = stepWidthNew;
    }

    public void setMotorPowerNew(String motorPowerNew) {
        this.motorPowerNew = motorPowerNew;
    }

    /**
     * The accessors are isNet and setNet, so a bean-style tool sees a property called net, while
     * the field itself is named isNet.
     */
    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public String getHalfmonthMainDate() {
        return halfmonthMainDate;
    }

    public String getQuarterMainDate() {
        return quarterMainDate;
    }

    public String getHalfyearMainDate() {
        return halfyearMainDate;
    }

    public String getYearMainDate() {
        return yearMainDate;
    }

    public String getAqglry() {
        return aqglry;
    }

    /**
     * Returns the text unparsed; mapType tells which coordinate system it is in.
     */
    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }

    public String getMapType() {
        return mapType;
    }

    public String getTjkd() {
        return tjkd;
    }

    public String getDjgl() {
        return djgl;
    }

    public String getWbhtksrq() {
        return wbhtksrq;
    }

    public String getWbhtjsrq() {
        return wbhtjsrq;
    }

    public String getYearRemindDate() {
        return yearRemindDate;
    }

    public String getNextMainDate() {
        return nextMainDate;
    }

    public String getNextHalfmonthMainDate() {
        return nextHalfmonthMainDate;
    }

    public String getInMainPlan() {
        return inMainPlan;
    }

    public String getOverdate() {
        return overdate;
    }

    public String getIntervalDay() {
        return intervalDay;
    }

    public String getInspectDateType() {
        return inspectDateType;
    }

    public String getIsImages() {
        return isImages;
    }

    public String getDevicebox() {
        return devicebox;
    }

    public int getIsMultipleChoice() {
        return isMultipleChoice;
    }

    public void setIsMultipleChoice(int isMultipleChoice) {
        this.isMultipleChoice = isMultipleChoice;
    }

    /**
     * Like the other New setters, it stores the value without comparing it to sbsyqy.
     */
    public void setSbsyqyNew(String sbsyqyNew) {
        this.sbsyqyNew = sbsyqyNew;
    }

    public void setMaintenUnitNameNew(String maintenUnitNameNew) {
        this.maintenUnitNameNew = maintenUnitNameNew;
    }

    public void setServiceNatureNew(String serviceNatureNew) {
        this.serviceNatureNew = serviceNatureNew;
    }
}
