/*
 * Holds one maintenance record as a mutable set of properties, with one public getter and one
 * public setter per field and no logic beyond storing and returning values. The fields fall into
 * four groups: record identity and status, the unit and device details as first recorded, visit
 * timing and findings, and audit data. A second block with the suffix "New" repeats 28 of the unit
 * and device fields, with the same order and types, and a separate remark follows it. No method
 * reads one field to fill another, so setters can be called in any order. Every field starts as
 * null through the implicit no-argument constructor.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.Date;

/**
 * 深圳市保养记录
 */
public class WbMaintenanceRecordSz {


    /**
     * Kept as a String rather than a boolean, so this class limits it to no set of values; it
     * stays null until setIsNewRecord is called.
     */
    private String          isNewRecord;                // 是否是新记录
    /**
     * recordId and recordNo are independent strings, and nothing here links them, so either can be
     * set while the other stays null.
     */
    private String          recordId;                   // 保养记录ID
    private String          recordNo;                   // 保养工单APP本地ID
    /**
     * useUnitCode is the only field in this first unit and device run that has no "New"
     * counterpart in the block further down.
     */
    private String          useUnitCode;                // 单位编码
    private String          useUnitName;                // 单位名称
    private String          deviceAddr;                 // 维保地点
    /**
     * Coordinates are stored as text, and this class does no parsing or range check, so any
     * string, including an empty one, is kept exactly as passed.
     */
    private String          longitude;                  // 经度
    private String          latitude;                   // 纬度
    private String          internalCode;               // 自编号
    private String          safetyOfficer;              // 安全员
    private String          safetyPhone;                // 安全员电话
    private String          deviceCode;                 // 注册代码
    private String          manufactureUnit;            // 制造单位
    private String          installationUnit;           // 安装单位
    private String          remouldUnit;                // 改造单位
    private String          maintenanceUnit;            // 维保单位
    private String          deviceVariety;              // 品种
    private String          serialNumber;               // 出厂编号
    private String          modelSpec;                  // 型号
    private String          remouldModelSpec;           // 改造后型号
    private String          driveMode;                  // 驱动方式
    /**
     * From here to motorPower, numbers use boxed types, so null means "not filled in" and stays
     * distinct from 0.0; unboxing a null, as in double d = getRatedLoad(), throws a
     * NullPointerException.
     */
    private Double          ratedLoad;                  // 额定载重量
    private Double          ratedSpeed;                 // 额定速度
    /**
     * elevatorLayers and elevatorStations are Integers while liftHeight below is a Double, so a
     * whole-number count and a decimal height can both be stored without either constraining the
     * other.
     */
    private Integer         elevatorLayers;             // 提升高度/楼梯级数
    private Integer         elevatorStations;           // 站/门
    private String          liftType;                   // 梯级类型（踏步式、胶带式、滚轮式）
    private Integer         cylinderNumber;             // 油缸个数
    private Double          sectionLength;              // 节段长度
    private Double          slopeAngel;                 // 角度
    private Double          liftHeight;                 // 提升高度
    private Double          stepWidth;                  // 梯宽
    private Double          motorPower;                 // 电机功率
    /**
     * maintenUnitCode and maintenUnitName are stored apart from maintenanceUnit above, and no
     * method copies between them or keeps them consistent.
     */
    private String          maintenUnitCode;            // 维保单位编码
    private String          maintenUnitName;            // 维保单位名称
    /**
     * Seven fields in this class are java.util.Date; each setter keeps the passed object and each
     * getter returns that same object, so changing a Date after setting it also changes this
     * record.
     */
    private Date            noticeTime;                 // 通知时间
    private Date            signInTime;                 // 签到时间
    private Date            completionTime;             // 完工时间
    private String          serviceNature;              // 维保性质
    private String          serviceNatureDesc;          // 其他维保性质说明
    private String          maintenanceType;            // 保养类型
    /**
     * The four counters are independent Integers; nothing sums them or checks them against
     * maintenanceType, and negative or null values are stored unchanged.
     */
    private Integer         halfMonthMtnum;             // 半月保养次数
    private Integer         quarterMtnum;               // 季度保养次数
    private Integer         halfYearMtnum;              // 半年保养次数
    private Integer         yearMtnum;                  // 年度保养次数
    /**
     * These yes/no answers are plain Strings, so the accepted spellings come only from whatever
     * code sets them.
     */
    private String          knowRunCondition;           // 是否了解电梯运行状况
    private String          knowFailureCondition;       // 是否了解电梯故障情况
    private String          failurePhenomenon;          // 故障现象
    private String          hiddenTroubleTreatment;     // 隐患处理
    private String          quotationOrderNo;           // 报价单号
    private String          deliveryOrderNo;            // 配送单号
    private String          otherRemark;                // 其他说明
    private String          maintenanceStaff;           // 维保人员
    /**
     * useUnitOption and safetyOfficerId are separate fields; choosing one option here does not
     * clear or fill the other.
     */
    private String          useUnitOption;              // 选择使用单位或安全管理人员
    private String          safetyOfficerId;            // 管理人员ID
    private Date            confirmTime;                // 确认时间
    private String          maintenanceResult;          // 跟踪服务结果
    private Date            nextMaintenanceDate;        // 下次服务日期
    /**
     * status is a free String, and no transition rule is enforced, so any value can follow any
     * other.
     */
    private String          status;                     // 记录状态
    /**
     * The audit pairs createdBy/creationDate and lastUpdateBy/lastUpdateDate change only through
     * their setters; nothing in this class stamps them.
     */
    private String          createdBy;                  // 创建人
    private Date            creationDate;               // 创建时间
    private String          lastUpdateBy;               // 更新人
    private Date            lastUpdateDate;             // 更新时间

    /**任务信息修改功能参数*/
    private String          useUnitNameNew;             // 单位名称
    /**
     * Each field from useUnitNameNew to motorPowerNew pairs with the same-named field in the first
     * block, in the same order and with the same type, 28 pairs in all; any copying or comparing
     * between the two blocks happens outside this class.
     */
    private String          deviceAddrNew;              // 布设位置
    private String          longitudeNew;               // 经度
    private String          latitudeNew;                // 纬度
    private String          internalCodeNew;            // 自编号
    private String          safetyOfficerNew;           // 安全员
    private String          safetyPhoneNew;             // 安全员电话
    private String          deviceCodeNew;              // 注册代码
    private String          manufactureUnitNew;         // 制造单位
    private String          installationUnitNew;        // 安装单位
    private String          remouldUnitNew;             // 改造单位
    private String          maintenanceUnitNew;         // 维保单位
    private String          deviceVarietyNew;           // 品种
    private String          serialNumberNew;            // 出厂编号
    private String          modelSpecNew;               // 型号
    private String          remouldModelSpecNew;        // 改造后型号
    private String          driveModeNew;               // 驱动方式
    /**
     * As in the first block, ratedLoadNew set to null and ratedLoadNew set to 0.0 remain
     * distinguishable, because the field is a boxed Double.
     */
    private Double          ratedLoadNew;               // 额定载重量
    private Double          ratedSpeedNew;              // 额定速度
    private Integer         elevatorLayersNew;          // 提升高度/楼梯级数
    private Integer         elevatorStationsNew;        // 站/门
    private String          liftTypeNew;                // 梯级类型
    private Integer         cylinderNumberNew;          // 油缸个数
    private Double          sectionLengthNew;           // 节段长度
    private Double          slopeAngelNew;              // 角度
    private Double          liftHeightNew;              // 提升高度
    private Double          stepWidthNew;               // 梯宽
    private Double          motorPowerNew;              // 电机功率

    /**
     * remark stands outside the "New" pairs and is a different field from otherRemark, so setting
     * one leaves the other unchanged.
     */
    private String          remark;                     // 备注说明

    /**
     * Like every getter here, it returns the field as stored, which is null until the matching
     * setter has run.
     */
    public String getIsNewRecord() {
        return isNewRecord;
    }

    /**
     * Like every setter here, it stores the argument without trimming or checking it, and passing
     * null clears the value.
     */
    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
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

    /**
     * Returns the coordinate text exactly as set; a caller that needs a number must parse it and
     * handle null or malformed text.
     */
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

    /**
     * Returns the boxed value; it is null until setRatedLoad is called with a non-null Double.
     */
    public Double getRatedLoad() {
        return ratedLoad;
    }

    /**
     * Any Double is accepted, including negative values, NaN and infinity, since no check is made.
     */
    public void setRatedLoad(Double ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public Double getRatedSpeed() {
        return ratedSpeed;
    }

    public void setRatedSpeed(Double ratedSpeed) {
        this.ratedSpeed = ratedSpeed;
    }

    /**
     * Returns an Integer that may be null; comparing two results with == tests identity, so use
     * equals for values.
     */
    public Integer getElevatorLayers() {
        return elevatorLayers;
    }

    public void setElevatorLayers(Integer elevatorLayers) {
        this.elevatorLayers = elevatorLayers;
    }

    public Integer getElevatorStations() {
        return elevatorStations;
    }

    public void setElevatorStations(Integer elevatorStations) {
        this.elevatorStations = elevatorStations;
    }

    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public Integer getCylinderNumber() {
        return cylinderNumber;
    }

    public void setCylinderNumber(Integer cylinderNumber) {
        this.cylinderNumber = cylinderNumber;
    }

    public Double getSectionLength() {
        return sectionLength;
    }

    public void setSectionLength(Double sectionLength) {
        this.sectionLength = sectionLength;
    }

    public Double getSlopeAngel() {
        return slopeAngel;
    }

    public void setSlopeAngel(Double slopeAngel) {
        this.slopeAngel = slopeAngel;
    }

    public Double getLiftHeight() {
        return liftHeight;
    }

    public void setLiftHeight(Double liftHeight) {
        this.liftHeight = liftHeight;
    }

    public Double getStepWidth() {
        return stepWidth;
    }

    public void setStepWidth(Double stepWidth) {
        this.stepWidth = stepWidth;
    }

    public Double getMotorPower() {
        return motorPower;
    }

    public void setMotorPower(Double motorPower) {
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

    /**
     * Hands back the stored Date itself, so calling setTime on the result changes this record's
     * notice time.
     */
    public Date getNoticeTime() {
        return noticeTime;
    }

    /**
     * Stores the reference; for example, with d = new Date(0), after setNoticeTime(d) and
     * d.setTime(1000), getNoticeTime().getTime() returns 1000.
     */
    public void setNoticeTime(Date noticeTime) {
        this.noticeTime = noticeTime;
    }

    public Date getSignInTime() {
        return signInTime;
    }

    /**
     * Stores the reference as given; no ordering against noticeTime or completionTime is checked,
     * so a sign-in later than completion is kept.
     */
    public void setSignInTime(Date signInTime) {
        this.signInTime = signInTime;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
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

    public Integer getHalfMonthMtnum() {
        return halfMonthMtnum;
    }

    /**
     * Accepts null, zero or negative counts; a caller that adds the four counters must handle
     * nulls itself.
     */
    public void setHalfMonthMtnum(Integer halfMonthMtnum) {
        this.halfMonthMtnum = halfMonthMtnum;
    }

    public Integer getQuarterMtnum() {
        return quarterMtnum;
    }

    public void setQuarterMtnum(Integer quarterMtnum) {
        this.quarterMtnum = quarterMtnum;
    }

    public Integer getHalfYearMtnum() {
        return halfYearMtnum;
    }

    public void setHalfYearMtnum(Integer halfYearMtnum) {
        this.halfYearMtnum = halfYearMtnum;
    }

    public Integer getYearMtnum() {
        return yearMtnum;
    }

    public void setYearMtnum(Integer yearMtnum) {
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

    public String getMaintenanceStaff() {
        return maintenanceStaff;
    }

    public void setMaintenanceStaff(String maintenanceStaff) {
        this.maintenanceStaff = maintenanceStaff;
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

    public Date getConfirmTime() {
        return confirmTime;
    }

    /**
     * The passed Date is shared, not copied, so later edits to it show through getConfirmTime.
     */
    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getMaintenanceResult() {
        return maintenanceResult;
    }

    public void setMaintenanceResult(String maintenanceResult) {
        this.maintenanceResult = maintenanceResult;
    }

    public Date getNextMaintenanceDate() {
        return nextMaintenanceDate;
    }

    /**
     * Stores any Date, including one before completionTime, because no comparison is made here.
     */
    public void setNextMaintenanceDate(Date nextMaintenanceDate) {
        this.nextMaintenanceDate = nextMaintenanceDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites the previous status directly; no earlier value is kept.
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

    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Overwrites creationDate on every call, so calling it again replaces the first timestamp.
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    /**
     * Like the other audit setters, it is not called from any other method here, so updating it on
     * each change is up to the caller.
     */
    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getUseUnitNameNew() {
        return useUnitNameNew;
    }

    /**
     * Writes only useUnitNameNew; useUnitName in the first block stays as it was.
     */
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

    /**
     * Independent of setDeviceCode, so the two registration codes can differ, and neither is
     * checked against the other.
     */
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

    public Double getRatedLoadNew() {
        return ratedLoadNew;
    }

    /**
     * Stores the boxed value as given; null stays null rather than becoming 0.0.
     */
    public void setRatedLoadNew(Double ratedLoadNew) {
        this.ratedLoadNew = ratedLoadNew;
    }

    public Double getRatedSpeedNew() {
        return ratedSpeedNew;
    }

    public void setRatedSpeedNew(Double ratedSpeedNew) {
        this.ratedSpeedNew = ratedSpeedNew;
    }

    public Integer getElevatorLayersNew() {
        return elevatorLayersNew;
    }

    public void setElevatorLayersNew(Integer elevatorLayersNew) {
        this.elevatorLayersNew = elevatorLayersNew;
    }

    public Integer getElevatorStationsNew() {
        return elevatorStationsNew;
    }

    public void setElevatorStationsNew(Integer elevatorStationsNew) {
        this.elevatorStationsNew = elevatorStationsNew;
    }

    public String getLiftTypeNew() {
        return liftTypeNew;
    }

    public void setLiftTypeNew(String liftTypeNew) {
        this.liftTypeNew = liftTypeNew;
    }

    public Integer getCylinderNumberNew() {
        return cylinderNumberNew;
    }

    /**
     * Accepts null or any int value, with no lower bound, the same as setCylinderNumber.
     */
    public void setCylinderNumberNew(Integer cylinderNumberNew) {
        this.cylinderNumberNew = cylinderNumberNew;
    }

    public Double getSectionLengthNew() {
        return sectionLengthNew;
    }

    public void setSectionLengthNew(Double sectionLengthNew) {
        this.sectionLengthNew = sectionLengthNew;
    }

    public Double getSlopeAngelNew() {
        return slopeAngelNew;
    }

    public void setSlopeAngelNew(Double slopeAngelNew) {
        this.slopeAngelNew = slopeAngelNew;
    }

    public Double getLiftHeightNew() {
        return liftHeightNew;
    }

    public void setLiftHeightNew(Double liftHeightNew) {
        this.liftHeightNew = liftHeightNew;
    }

    public Double getStepWidthNew() {
        return stepWidthNew;
    }

    public void setStepWidthNew(Double stepWidthNew) {
        this.stepWidthNew = stepWidthNew;
    }

    /**
     * Last of the "New" getters; like the rest, it reads only its own field and never falls back
     * to motorPower when null.
     */
    public Double getMotorPowerNew() {
        return motorPowerNew;
    }

    public void setMotorPowerNew(Double motorPowerNew) {
        this.motorPowerNew = motorPowerNew;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the note text unchanged, with no length limit imposed by this class.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
