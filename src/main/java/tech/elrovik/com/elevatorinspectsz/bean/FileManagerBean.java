/*
 * Holds one person's identity, contact numbers and certificate details as plain strings, filled
 * and read through its setters and getters. Being Serializable, an instance can be passed whole as
 * an Intent extra or in a Bundle. Nothing here validates a value, so any field may be null, empty
 * or in whatever format the source sent.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

/**
 * One safety manager (安全管理员) of a use unit, with the certificate.
 */
public class FileManagerBean implements Serializable {

    private String fid;
    /**
     * The two use-unit fields can be set but have no getter here, so code outside this class
     * cannot read them back through it.
     */
    private String sydwid;// 使用单位ID
    private String sydwdm;// 使用单位代码
    private String name;
    /**
     * Kept exactly as given; no masking or format check happens in this class.
     */
    private String idCard;
    private String mobile;
    private String tel;
    private String certificateNo;
    private String certificateAuthority;// 发证机关
    /**
     * Both dates stay as the received text, so nothing here parses them or checks that the
     * expiration date comes after the effective date.
     */
    private String effectiveDate;
    private String expirationDate;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setSydwid(String sydwid) {
        this.sydwid = sydwid;
    }

    public void setSydwdm(String sydwdm) {
        this.sydwdm = sydwdm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getCertificateAuthority() {
        return certificateAuthority;
    }

    public void setCertificateAuthority(String certificateAuthority) {
        this.certificateAuthority = certificateAuthority;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
}
