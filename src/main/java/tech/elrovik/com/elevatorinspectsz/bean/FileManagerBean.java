/*
 * Serializable, so a whole manager can be put in an Intent or Bundle. Only fid, sydwid and sydwdm
 * have setters. The person's details and certificate fields are read-only through getters, while
 * sydwid and sydwdm can be written but not read back through methods.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

/**
 * One safety manager (安全管理员) of a use unit, with the certificate.
 */
public class FileManagerBean implements Serializable {

    private String fid;
    private String sydwid;// 使用单位ID
    private String sydwdm;// 使用单位代码
    private String name;
    private String idCard;
    private String mobile;
    private String tel;
    private String certificateNo;
    private String certificateAuthority;// 发证机关
    /**
     * Both dates are plain strings, so no format is checked or parsed here.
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

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTel() {
        return tel;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCertificateAuthority() {
        return certificateAuthority;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
