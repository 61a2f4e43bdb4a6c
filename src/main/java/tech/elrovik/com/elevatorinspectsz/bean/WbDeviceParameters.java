/*
 * Holds one device's parameter set as a Serializable bean: identifying and location strings,
 * several dm/mc string pairs, numeric parameters as boxed Double and Integer, and four Date
 * fields. It has no logic; every getter returns its field directly and every setter stores its
 * argument unchanged, so the bean reflects exactly what the caller put in, nulls included. It does
 * not extend LitePalSupport, so that library does not persist it by itself.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;
import java.util.Date;

public class WbDeviceParameters implements Serializable{
    /**
     * Fixed at 1L so that instances serialized earlier still deserialize after compatible changes;
     * changing this value makes previously serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String tzsbbh;
    private String sbzcdm;
    /**
     * sydwdm and sydwmc form a dm/mc pair whose two values are stored independently; setting one
     * never updates the other.
     */
    private String sydwdm;
    private String sydwmc;

    private String dwnbbh;
    private String sbsyqy;
    private String sbsydd;
    /**
     * jd and wd are Strings while the other measurements are Double, so no numeric parsing or
     * range check is applied to them.
     */
    private String jd;
    private String wd;
    private String yxzt;


    /**
     * The fields from here to dxdwmc come in dm/mc pairs with a shared prefix; nothing ties the
     * two values of a pair together, so each must be set separately.
     */
    private String wbdwdm;
    private String wbdwmc;
    private String zzdwdm;
    private String zzdwmc;
    private String azdwdm;
    private String azdwmc;
    private String gzdwdm;
    private String gzdwmc;
    private String dxdwdm;
    private String dxdwmc;

    /**
     * sbpz and sbpzmc follow the same pairing and are likewise set independently.
     */
    private String sbpz;
    private String sbpzmc;
    private String ccbh;
    private String sbxh;
    private String kzfs;
    /**
     * Numeric parameters use boxed Double and Integer, so an unset value is null rather than 0;
     * unboxing a getter result, as in double d = getEdzh(), throws NullPointerException while the
     * field is still null.
     */
    private Double edzh;
    private Double yxsd;
    /**
     * Integer rather than Double, so these hold only whole numbers; a value such as 12.5 must be
     * rounded or truncated by the caller before setCs, setZs or setYgsl.
     */
    private Integer cs;
    private Integer zs;
    private Integer ygsl;
    private String ygxs;
    private String dsfs;
    /**
     * Double fields accept any double the caller sets, including NaN or negative values; no range
     * is enforced.
     */
    private Double syqycd;
    private Double xzjl;
    private Double qj;
    private Double tsgd;
    private Double tjkd;
    private Double djgl;
    private Double sxsd;
    private Double xxsd;
    private Double ssnl;
    private String kmfx;
    private String jxcc;
    private String ccgb;

    /**
     * Dates are java.util.Date, which is mutable; the getters return the stored object itself, so
     * changing it through a returned reference also changes this bean.
     */
    private Date zzrq;
    private Date zcrq;
    private String syzh;
    /**
     * trsyrq and tyrq are separate Date fields; nothing here checks that one comes before the
     * other.
     */
    private Date trsyrq;
    private Date tyrq;
    private String aqglry;
    /**
     * zj, sj and cz are plain strings with no format or length checks.
     */
    private String zj;
    private String sj;
    private String cz;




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

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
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

    public String getAzdwmc() {
        return azdwmc;
    }

    public void setAzdwmc(String azdwmc) {
        this.azdwmc = azdwmc;
    }

    public String getGzdwdm() {
        return gzdwdm;
    }

    public void setGzdwdm(String gzdwdm) {
        this.gzdwdm = gzdwdm;
    }

    public String getGzdwmc() {
        return gzdwmc;
    }

    public void setGzdwmc(String gzdwmc) {
        this.gzdwmc = gzdwmc;
    }

    public String getDxdwdm() {
        return dxdwdm;
    }

    public void setDxdwdm(String dxdwdm) {
        this.dxdwdm = dxdwdm;
    }

    public String getDxdwmc() {
        return dxdwmc;
    }

    public void setDxdwmc(String dxdwmc) {
        this.dxdwmc = dxdwmc;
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

    /**
     * Returns the boxed value, which is null if setEdzh was never called or was called with null.
     */
    public Double getEdzh() {
        return edzh;
    }

    public void setEdzh(Double edzh) {
        this.edzh = edzh;
    }

    public Double getYxsd() {
        return yxsd;
    }

    public void setYxsd(Double yxsd) {
        this.yxsd = yxsd;
    }

    public Integer getCs() {
        return cs;
    }

    public void setCs(Integer cs) {
        this.cs = cs;
    }

    public Integer getZs() {
        return zs;
    }

    public void setZs(Integer zs) {
        this.zs = zs;
    }

    public Integer getYgsl() {
        return ygsl;
    }

    public void setYgsl(Integer ygsl) {
        this.ygsl = ygsl;
    }

    public String getYgxs() {
        return ygxs;
    }

    public void setYgxs(String ygxs) {
        this.ygxs = ygxs;
    }

    public String getDsfs() {
        return dsfs;
    }

    public void setDsfs(String dsfs) {
        this.dsfs = dsfs;
    }

    public Double getSyqycd() {
        return syqycd;
    }

    public void setSyqycd(Double syqycd) {
        this.syqycd = syqycd;
    }

    public Double getXzjl() {
        return xzjl;
    }

    public void setXzjl(Double xzjl) {
        this.xzjl = xzjl;
    }

    public Double getQj() {
        return qj;
    }

    public void setQj(Double qj) {
        this.qj = qj;
    }

    public Double getTsgd() {
        return tsgd;
    }

    public void setTsgd(Double tsgd) {
        this.tsgd = tsgd;
    }

    public Double getTjkd() {
        return tjkd;
    }

    public void setTjkd(Double tjkd) {
        this.tjkd = tjkd;
    }

    public Double getDjgl() {
        return djgl;
    }

    public void setDjgl(Double djgl) {
        this.djgl = djgl;
    }

    public Double getSxsd() {
        return sxsd;
    }

    public void setSxsd(Double sxsd) {
        this.sxsd = sxsd;
    }

    public Double getXxsd() {
        return xxsd;
    }

    public void setXxsd(Double xxsd) {
        this.xxsd = xxsd;
    }

    public Double getSsnl() {
        return ssnl;
    }

    public void setSsnl(Double ssnl) {
        this.ssnl = ssnl;
    }

    public String getKmfx() {
        return kmfx;
    }

    public void setKmfx(String kmfx) {
        this.kmfx = kmfx;
    }

    public String getJxcc() {
        return jxcc;
    }

    public void setJxcc(String jxcc) {
        this.jxcc = jxcc;
    }

    public String getCcgb() {
        return ccgb;
    }

    public void setCcgb(String ccgb) {
        this.ccgb = ccgb;
    }

    public Date getZzrq() {
        return zzrq;
    }

    /**
     * Stores the caller's Date reference as is, so later changes the caller makes to that Date
     * show up here too.
     */
    public void setZzrq(Date zzrq) {
        this.zzrq = zzrq;
    }

    public Date getZcrq() {
        return zcrq;
    }

    public void setZcrq(Date zcrq) {
        this.zcrq = zcrq;
    }

    public String getSyzh() {
        return syzh;
    }

    public void setSyzh(String syzh) {
        this.syzh = syzh;
    }

    public Date getTrsyrq() {
        return trsyrq;
    }

    public void setTrsyrq(Date trsyrq) {
        this.trsyrq = trsyrq;
    }

    public Date getTyrq() {
        return tyrq;
    }

    public void setTyrq(Date tyrq) {
        this.tyrq = tyrq;
    }

    public String getAqglry() {
        return aqglry;
    }

    public void setAqglry(String aqglry) {
        this.aqglry = aqglry;
    }

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    /**
     * Static accessor for the constant above; it always returns 1L and does not depend on any
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
