/*
 * Read-only holder for one use unit: its id, name, address and organization code, each a string
 * returned as stored, with no setters to change them.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One use unit (使用单位) of the unit list.
 */
public class UseUnitBean {

    private String id;
    private String dwmc;// 单位名称
    private String dwdz;// 单位地址
    private String zzjqdm;// 组织机构代码

    public String getId() {
        return id;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDwdz() {
        return dwdz;
    }

    public String getZzjqdm() {
        return zzjqdm;
    }
}
