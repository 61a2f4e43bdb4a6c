/*
 * The entries come as DictBean rows through Result's list, with sbzlList and xzqyList beside it;
 * each of the three is null until filled.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

/**
 * Reply of findSysDictList (also kept as a cache): the dictionary entries in list, the device
 * kinds (设备种类) in sbzlList and the areas (行政区域) in xzqyList.
 */
public class DictItemBean extends Result<DictBean> {

    private List<DeviceType> sbzlList;
    private List<DeviceArea> xzqyList;

    public List<DeviceType> getSbzlList() {
        return sbzlList;
    }

    public List<DeviceArea> getXzqyList() {
        return xzqyList;
    }
}
