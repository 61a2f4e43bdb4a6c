/*
 * Holds one device's attributes as a flat set of String fields, each with a getter and setter that
 * touch only that field, plus a toString that prints them all. The class implements Serializable,
 * and every field is a String, so Java serialization can write a whole instance. No method parses,
 * validates or derives a value. An unset field stays null. The class declares no constructor, so
 * only the implicit public no-argument constructor exists, and values are filled through the
 * setters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

//设备信息
public class Device_bean implements Serializable {

    /**
     * All 54 fields are Strings and start as null. A setter stores its argument unchanged and
     * never updates another field, so values that share a stem, such as GZDWDM and GZDWMC, can
     * disagree. GPS is one String, and nothing here splits or parses it.
     */
    private String SBZCDM;
    private String YGXS;
    private String YXSD2;
    private String GZDWDM;
    private String ZJ;
    private String XXSD;
    private String YXZT;
    private String SBXH;
    private String GPS;
    private String AZDWDM;
    private String ZS;
    private String SBPZMC;
    private String SBSYDD;
    private String TYRQ;
    private String JXCC;
    private String ZZRQ;
    private String QJ;
    private String KZFS;
    private String SYZH;
    private String CCGB;
    private String ZCRQ;
    private String CCBH;
    private String SYQYCD;
    private String ZZDWMC;
    private String JD;
    private String DJGL;
    private String KMFX;
    private String AZDWMC;
    private String TZSBBH;
    private String TRSYRQ;
    private String SXSD;
    private String GZDWMC;
    private String WBDWMC;
    private String DWNBBH;
    private String YGSL;
    private String SBSYQY;
    private String SYDWDM;
    private String SYDWMC;
    private String CZ;
    private String SBPZ;
    private String TJKD;
    private String SJ;
    private String CS;
    private String AQGLRY;
    private String DXDWDM;
    private String SSNL;
    private String TSGD;
    private String WBDWDM;
    private String ZZDWDM;
    private String DSFS;
    private String WD;
    private String XZJL;
    private String DXDWMC;
    private String EDZH;

    /**
     * Each field name starts with two capitals, so the JavaBeans rule that lower-cases a property
     * name's first letter does not apply, and the property name equals the field name; for
     * example, getSBZCDM gives the property "SBZCDM". A mapper that matches by lower-cased names
     * would not match these.
     */
    public String getSBZCDM() {
        return SBZCDM;
    }

    public void setSBZCDM(String SBZCDM) {
        this.SBZCDM = SBZCDM;
    }

    public String getYGXS() {
        return YGXS;
    }

    public void setYGXS(String YGXS) {
        this.YGXS = YGXS;
    }

    /**
     * YXSD2 is the only field whose name has a digit. Its accessors keep the digit, giving
     * getYXSD2 and setYXSD2.
     */
    public String getYXSD2() {
        return YXSD2;
    }

    public void setYXSD2(String YXSD2) {
        this.YXSD2 = YXSD2;
    }

    public String getGZDWDM() {
        return GZDWDM;
    }

    public void setGZDWDM(String GZDWDM) {
        this.GZDWDM = GZDWDM;
    }

    public String getZJ() {
        return ZJ;
    }

    public void setZJ(String ZJ) {
        this.ZJ = ZJ;
    }

    public String getXXSD() {
        return XXSD;
    }

    public void setXXSD(String XXSD) {
        this.XXSD = XXSD;
    }

    public String getYXZT() {
        return YXZT;
    }

    public void setYXZT(String YXZT) {
        this.YXZT = YXZT;
    }

    public String getSBXH() {
        return SBXH;
    }

    public void setSBXH(String SBXH) {
        this.SBXH = SBXH;
    }

    public String getGPS() {
        return GPS;
    }

    public void setGPS(String GPS) {
        this.GPS = GPS;
    }

    public String getAZDWDM() {
        return AZDWDM;
    }

    public void setAZDWDM(String AZDWDM) {
        this.AZDWDM = AZDWDM;
    }

    public String getZS() {
        return ZS;
    }

    public void setZS(String ZS) {
        this.ZS = ZS;
    }

    public String getSBPZMC() {
        return SBPZMC;
    }

    public void setSBPZMC(String SBPZMC) {
        this.SBPZMC = SBPZMC;
    }

    public String getSBSYDD() {
        return SBSYDD;
    }

    public void setSBSYDD(String SBSYDD) {
        this.SBSYDD = SBSYDD;
    }

    public String getTYRQ() {
        return TYRQ;
    }

    public void setTYRQ(String TYRQ) {
        this.TYRQ = TYRQ;
    }

    public String getJXCC() {
        return JXCC;
    }

    public void setJXCC(String JXCC) {
        this.JXCC = JXCC;
    }

    public String getZZRQ() {
        return ZZRQ;
    }

    public void setZZRQ(String ZZRQ) {
        this.ZZRQ = ZZRQ;
    }

    public String getQJ() {
        return QJ;
    }

    public void setQJ(String QJ) {
        this.QJ = QJ;
    }

    public String getKZFS() {
        return KZFS;
    }

    public void setKZFS(String KZFS) {
        this.KZFS = KZFS;
    }

    public String getSYZH() {
        return SYZH;
    }

    public void setSYZH(String SYZH) {
        this.SYZH = SYZH;
    }

    public String getCCGB() {
        return CCGB;
    }

    public void setCCGB(String CCGB) {
        this.CCGB = CCGB;
    }

    public String getZCRQ() {
        return ZCRQ;
    }

    public void setZCRQ(String ZCRQ) {
        this.ZCRQ = ZCRQ;
    }

    public String getCCBH() {
        return CCBH;
    }

    public void setCCBH(String CCBH) {
        this.CCBH = CCBH;
    }

    public String getSYQYCD() {
        return SYQYCD;
    }

    public void setSYQYCD(String SYQYCD) {
        this.SYQYCD = SYQYCD;
    }

    public String getZZDWMC() {
        return ZZDWMC;
    }

    public void setZZDWMC(String ZZDWMC) {
        this.ZZDWMC = ZZDWMC;
    }

    public String getJD() {
        return JD;
    }

    public void setJD(String JD) {
        this.JD = JD;
    }

    public String getDJGL() {
        return DJGL;
    }

    public void setDJGL(String DJGL) {
        this.DJGL = DJGL;
    }

    public String getKMFX() {
        return KMFX;
    }

    public void setKMFX(String KMFX) {
        this.KMFX = KMFX;
    }

    public String getAZDWMC() {
        return AZDWMC;
    }

    public void setAZDWMC(String AZDWMC) {
        this.AZDWMC = AZDWMC;
    }

    public String getTZSBBH() {
        return TZSBBH;
    }

    public void setTZSBBH(String TZSBBH) {
        this.TZSBBH = TZSBBH;
    }

    public String getTRSYRQ() {
        return TRSYRQ;
    }

    public void setTRSYRQ(String TRSYRQ) {
        this.TRSYRQ = TRSYRQ;
    }

    public String getSXSD() {
        return SXSD;
    }

    public void setSXSD(String SXSD) {
        this.SXSD = SXSD;
    }

    public String getGZDWMC() {
        return GZDWMC;
    }

    public void setGZDWMC(String GZDWMC) {
        this.GZDWMC = GZDWMC;
    }

    public String getWBDWMC() {
        return WBDWMC;
    }

    public void setWBDWMC(String WBDWMC) {
        this.WBDWMC = WBDWMC;
    }

    public String getDWNBBH() {
        return DWNBBH;
    }

    public void setDWNBBH(String DWNBBH) {
        this.DWNBBH = DWNBBH;
    }

    public String getYGSL() {
        return YGSL;
    }

    public void setYGSL(String YGSL) {
        this.YGSL = YGSL;
    }

    public String getSBSYQY() {
        return SBSYQY;
    }

    public void setSBSYQY(String SBSYQY) {
        this.SBSYQY = SBSYQY;
    }

    public String getSYDWDM() {
        return SYDWDM;
    }

    public void setSYDWDM(String SYDWDM) {
        this.SYDWDM = SYDWDM;
    }

    public String getSYDWMC() {
        return SYDWMC;
    }

    public void setSYDWMC(String SYDWMC) {
        this.SYDWMC = SYDWMC;
    }

    public String getCZ() {
        return CZ;
    }

    public void setCZ(String CZ) {
        this.CZ = CZ;
    }

    public String getSBPZ() {
        return SBPZ;
    }

    public void setSBPZ(String SBPZ) {
        this.SBPZ = SBPZ;
    }

    public String getTJKD() {
        return TJKD;
    }

    public void setTJKD(String TJKD) {
        this.TJKD = TJKD;
    }

    public String getSJ() {
        return SJ;
    }

    public void setSJ(String SJ) {
        this.SJ = SJ;
    }

    public String getCS() {
        return CS;
    }

    public void setCS(String CS) {
        this.CS = CS;
    }

    public String getAQGLRY() {
        return AQGLRY;
    }

    public void setAQGLRY(String AQGLRY) {
        this.AQGLRY = AQGLRY;
    }

    public String getDXDWDM() {
        return DXDWDM;
    }

    public void setDXDWDM(String DXDWDM) {
        this.DXDWDM = DXDWDM;
    }

    public String getSSNL() {
        return SSNL;
    }

    public void setSSNL(String SSNL) {
        this.SSNL = SSNL;
    }

    public String getTSGD() {
        return TSGD;
    }

    public void setTSGD(String TSGD) {
        this.TSGD = TSGD;
    }

    public String getWBDWDM() {
        return WBDWDM;
    }

    public void setWBDWDM(String WBDWDM) {
        this.WBDWDM = WBDWDM;
    }

    public String getZZDWDM() {
        return ZZDWDM;
    }

    public void setZZDWDM(String ZZDWDM) {
        this.ZZDWDM = ZZDWDM;
    }

    public String getDSFS() {
        return DSFS;
    }

    public void setDSFS(String DSFS) {
        this.DSFS = DSFS;
    }

    public String getWD() {
        return WD;
    }

    public void setWD(String WD) {
        this.WD = WD;
    }

    public String getXZJL() {
        return XZJL;
    }

    public void setXZJL(String XZJL) {
        this.XZJL = XZJL;
    }

    public String getDXDWMC() {
        return DXDWMC;
    }

    public void setDXDWMC(String DXDWMC) {
        this.DXDWMC = DXDWMC;
    }

    public String getEDZH() {
        return EDZH;
    }

    public void setEDZH(String EDZH) {
        this.EDZH = EDZH;
    }

    /**
     * The class declares no serialVersionUID, so Java serialization computes one from the class
     * structure. Adding, removing or renaming fields or non-private methods changes that ID, and
     * instances serialized before the change then fail to deserialize with InvalidClassException.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation, listing every field in declaration order as
        // NAME='value', separated by commas and wrapped in Device_bean{...}. Concatenation turns a
        // null field into the word null, so an unset SBZCDM prints as SBZCDM='null', the same as a
        // field holding the text "null", while an empty string prints as SBZCDM=''. Values are
        // inserted as they are, so a value containing a quote is not marked off. A new field does
        // not appear here unless it is added to this expression by hand.
        return "Device_bean{" +
                "SBZCDM='" + SBZCDM + '\'' +
                ", YGXS='" + YGXS + '\'' +
                ", YXSD2='" + YXSD2 + '\'' +
                ", GZDWDM='" + GZDWDM + '\'' +
                ", ZJ='" + ZJ + '\'' +
                ", XXSD='" + XXSD + '\'' +
                ", YXZT='" + YXZT + '\'' +
                ", SBXH='" + SBXH + '\'' +
                ", GPS='" + GPS + '\'' +
                ", AZDWDM='" + AZDWDM + '\'' +
                ", ZS='" + ZS + '\'' +
                ", SBPZMC='" + SBPZMC + '\'' +
                ", SBSYDD='" + SBSYDD + '\'' +
                ", TYRQ='" + TYRQ + '\'' +
                ", JXCC='" + JXCC + '\'' +
                ", ZZRQ='" + ZZRQ + '\'' +
                ", QJ='" + QJ + '\'' +
                ", KZFS='" + KZFS + '\'' +
                ", SYZH='" + SYZH + '\'' +
                ", CCGB='" + CCGB + '\'' +
                ", ZCRQ='" + ZCRQ + '\'' +
                ", CCBH='" + CCBH + '\'' +
                ", SYQYCD='" + SYQYCD + '\'' +
                ", ZZDWMC='" + ZZDWMC + '\'' +
                ", JD='" + JD + '\'' +
                ", DJGL='" + DJGL + '\'' +
                ", KMFX='" + KMFX + '\'' +
                ", AZDWMC='" + AZDWMC + '\'' +
                ", TZSBBH='" + TZSBBH + '\'' +
                ", TRSYRQ='" + TRSYRQ + '\'' +
                ", SXSD='" + SXSD + '\'' +
                ", GZDWMC='" + GZDWMC + '\'' +
                ", WBDWMC='" + WBDWMC + '\'' +
                ", DWNBBH='" + DWNBBH + '\'' +
                ", YGSL='" + YGSL + '\'' +
                ", SBSYQY='" + SBSYQY + '\'' +
                ", SYDWDM='" + SYDWDM + '\'' +
                ", SYDWMC='" + SYDWMC + '\'' +
                ", CZ='" + CZ + '\'' +
                ", SBPZ='" + SBPZ + '\'' +
                ", TJKD='" + TJKD + '\'' +
                ", SJ='" + SJ + '\'' +
                ", CS='" + CS + '\'' +
                ", AQGLRY='" + AQGLRY + '\'' +
                ", DXDWDM='" + DXDWDM + '\'' +
                ", SSNL='" + SSNL + '\'' +
                ", TSGD='" + TSGD + '\'' +
                ", WBDWDM='" + WBDWDM + '\'' +
                ", ZZDWDM='" + ZZDWDM + '\'' +
                ", DSFS='" + DSFS + '\'' +
                ", WD='" + WD + '\'' +
                ", XZJL='" + XZJL + '\'' +
                ", DXDWMC='" + DXDWMC + '\'' +
                ", EDZH='" + EDZH + '\'' +
                '}';
    }
}
