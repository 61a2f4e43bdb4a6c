/*
 * Holds the signed-in user's profile and app settings as strings, plus a decoded photo bitmap and
 * a new-record flag. The only logic is getRole, which reads the user's role from the private
 * SharedPreferences file "app_use", falling back to a string resource when no role was stored. So
 * the role lives in preferences, not in a field of this bean, and two instances on the same
 * Context return the same role.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public class PersonalBean {

    private String id;
    private String name;
    private String score;
    private String certificateNo;
    private String failureNum;
    private String photo;
    private String loginName;
    /**
     * Keeps the decoded image in memory next to the photo string; setting one does not update the
     * other.
     */
    private Bitmap photoBitmap;
    /**
     * Defaults to false; the accessors are isNewRecord and setNewRecord.
     */
    private boolean isNewRecord;

    /**
     * signMode, mainMode and the other mode fields are free strings; no method restricts them to
     * known values or converts them to enums.
     */
    private String signMode;
    private String mainMode;
    /**
     * planDayCount, stsduration and recordRunTimes hold numbers as text, so callers must parse
     * them and handle empty or null values.
     */
    private String planDayCount;
    private String stsduration;
    /**
     * The distance is text, so comparing it with a measured distance in metres requires parsing it
     * first; a null or non-numeric value would fail in that parse.
     */
    private String nospotDistance;//不在现场距离（单位米）
    private String signLeaveMode;//签离方式（平台签离自签离）
    private String uploadfileType;//平台文件上传方式
    private String recordRunTimes;//运行总次数
    private String loginStatus;
    private String checkInOut; //签到or签离
    private String userType;
    private String mobileNumber;
    private String mainUnitCode;// 保养单位
    /**
     * Held as a String, not a boolean, so callers test its text; null or any other text is not the
     * allowing value.
     */
    private String allowAppSafe;// true允许安全员登录
    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAllowAppSafe() {
        return allowAppSafe;
    }

    public void setAllowAppSafe(String allowAppSafe) {
        this.allowAppSafe = allowAppSafe;
    }

    public String getMainUnitCode() {
        return mainUnitCode;
    }

    public void setMainUnitCode(String mainUnitCode) {
        this.mainUnitCode = mainUnitCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCheckInOut() {
        return checkInOut;
    }

    public void setCheckInOut(String checkInOut) {
        this.checkInOut = checkInOut;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getRecordRunTimes() {
        return recordRunTimes;
    }

    public void setRecordRunTimes(String recordRunTimes) {
        this.recordRunTimes = recordRunTimes;
    }

    public String getUploadfileType() {
        return uploadfileType;
    }

    public void setUploadfileType(String uploadfileType) {
        this.uploadfileType = uploadfileType;
    }

    public String getSignLeaveMode() {
        return signLeaveMode;
    }

    public void setSignLeaveMode(String signLeaveMode) {
        this.signLeaveMode = signLeaveMode;
    }

    public String getNospotDistance() {
        return nospotDistance;
    }

    public void setNospotDistance(String nospotDistance) {
        this.nospotDistance = nospotDistance;
    }

    public String getStsduration() {
        return stsduration;
    }

    public void setStsduration(String stsduration) {
        this.stsduration = stsduration;
    }

    public String getPlanDayCount() {
        return planDayCount;
    }

    public void setPlanDayCount(String planDayCount) {
        this.planDayCount = planDayCount;
    }

    public String getMainMode() {
        return mainMode;
    }

    public void setMainMode(String mainMode) {
        this.mainMode = mainMode;
    }

    public String getSignMode() {
        return signMode;
    }

    public void setSignMode(String signMode) {
        this.signMode = signMode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getFailureNum() {
        return failureNum;
    }

    public void setFailureNum(String failureNum) {
        this.failureNum = failureNum;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    public void setPhotoBitmap(Bitmap photoBitmap) {
        this.photoBitmap = photoBitmap;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    /**
     * 读取用户角色
     */
    public String getRole(Context mContext) {
        // Opens the private preferences file "app_use" through the helper call on this line. Only
        // the app can read it, and the same file is shared by every caller using that name.
        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, "app_use", Context.MODE_PRIVATE);
        // Returns the stored "role" string, or the maintenance_role resource text when the key is
        // missing. A role saved as an empty string is returned as empty rather than falling back
        // to the default.
        return sp.getString("role", mContext.getString(R.string.maintenance_role));
    }

}
