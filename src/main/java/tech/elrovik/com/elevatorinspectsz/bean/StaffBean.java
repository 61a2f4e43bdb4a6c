/*
 * Extends LitePalSupport, so LitePal can keep staff rows as a table; all six fields are read-only
 * through getters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One maintenance staff member of a record's staff list, with the certificate checked before the
 * staff member can be chosen.
 */
public class StaffBean extends LitePalSupport {

    private String pkVal;
    private String loginName;
    private String staffName;
    private String staffIdcard;
    private String certificateNo;// 证书编号
    /**
     * In yyyy-MM-dd the text order matches date order, because each part is zero-padded and
     * ordered year, month, day.
     */
    private String expirationDate;// 证书有效期至（yyyy-MM-dd）

    public String getPkVal() {
        return pkVal;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffIdcard() {
        return staffIdcard;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
