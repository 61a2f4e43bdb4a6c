/*
 * Turns a JSON dictionary response into lookup data for the rest of the app. Gson parses it into a
 * DictItemBean, and when its code contains "SUCC" each entry is routed by its type, or failing
 * that by its value, into one of three places: a label list paired with a label-to-value map on
 * the shared application object, or a SharedUtil setting. Each list holds its map's labels in the
 * order they first arrived. The response's two extra lists fill two more list/map pairs, but only
 * when their sizes differ from what the application already holds. Nothing is cleared first, so
 * each call adds to whatever earlier calls left.
 */
package tech.elrovik.com.elevatorinspectsz.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.DictItemBean
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil

class JsonUtil {
    companion object {
        /**
         * Parses the dictionary response and fills the lookup lists and maps
         * held by the application; storage settings are saved to shared preferences.
         */
        fun dealDictInfo(result: String) {
            val type = object : TypeToken<DictItemBean>() {
            }.type
            val gson = Gson()
            // Every list and map written below lives on this application object, so results
            // outlive the call and are shared with every reader of curApp.
            val curApp = MyApplication.curApp
            // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here and
            // reaches the caller before any state is touched.
            val dictItemBean: DictItemBean = gson.fromJson(result, type)
            val code: String = dictItemBean.code
            // This is a substring test, so "SUCCESS" passes as well as "SUCC". Any other code
            // leaves every list, map and setting unchanged.
            if (code.contains("SUCC")) {
                val list = dictItemBean.list
                // The branches are tested top to bottom and only the first match runs. Type-keyed
                // branches come first, then value-keyed ones, then three more type-keyed ones.
                for (i in list.indices) {
                    val dataResultBean = list[i]
                    val type3 = dataResultBean.type
                    if ("MT_DEVICE_TYPE" == type3) {
                        // Checking the map first keeps the list and map in step and lets the first
                        // occurrence of a label win. For example, with items ("A","1") then
                        // ("A","2"), the list gets "A" once and the map keeps "1".
                        if (!curApp.deviceTypeMap.containsKey(dataResultBean.label)) {
                            curApp.deviceTypeList.add(dataResultBean.label)
                            curApp.deviceTypeMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("MT_TYPE" == type3) {
                        if (!curApp.typeMap.containsKey(dataResultBean.label)) {
                            curApp.typeList.add(dataResultBean.label)
                            curApp.typeMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("ORDER_STATUS" == type3) {
                        if (!curApp.orderStatusMap.containsKey(dataResultBean.label)) {
                            curApp.orderStatusList.add(dataResultBean.label)
                            curApp.orderStatusMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("MT_RESULT" == type3) {
                        if (!curApp.resultMap.containsKey(dataResultBean.label)) {
                            curApp.resultList.add(dataResultBean.label)
                            curApp.resultMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("SERVICE_NATURE" == type3) {
                        if (!curApp.serviceNatureMap.containsKey(dataResultBean.label)) {
                            curApp.serviceNatureList.add(dataResultBean.label)
                            curApp.serviceNatureMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("yes_no" == type3) {
                        if (!curApp.yesNoMap.containsKey(dataResultBean.label)) {
                            curApp.yesNoList.add(dataResultBean.label)
                            curApp.yesNoMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("sys_user_type" == type3) {
                        if (!curApp.sysUserTypeMap.containsKey(dataResultBean.label)) {
                            curApp.sysUserTypeList.add(dataResultBean.label)
                            curApp.sysUserTypeMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("device_check_result" == type3) {
                        if (!curApp.deviceCheckMap.containsKey(dataResultBean.label)) {
                            curApp.deviceCheckResultList.add(dataResultBean.label)
                            curApp.deviceCheckMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("normal_type" == type3) {
                        if (!curApp.normalDeviceMap.containsKey(dataResultBean.label)) {
                            curApp.normalDeviceList.add(dataResultBean.label)
                            curApp.normalDeviceMap[dataResultBean.label] = dataResultBean.value
                            // Here the type is always "normal_type", since that is what matched.
                            // An item with label "L" and value "5" therefore gives
                            // normalDeviceMap["L"]="5" and normalDeviceTypeMap["5"]="normal_type".
                            // Two labels sharing one value leave a single type-map entry.
                            curApp.normalDeviceTypeMap[dataResultBean.value] = dataResultBean.type
                        }
                    } else if ("CONTROL_MODE" == type3) {
                        if (!curApp.controlModeMap.containsKey(dataResultBean.label)) {
                            curApp.controlModeList.add(dataResultBean.label)
                            curApp.controlModeMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("DEVICE_STATUS" == type3) {
                        if (!curApp.deviceStatusMap.containsKey(dataResultBean.label)) {
                            curApp.deviceStatusList.add(dataResultBean.label)
                            curApp.deviceStatusMap[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("hydraulic_lift" == type3) {
                        if (!curApp.hydraulicMap.containsKey(dataResultBean.label)) {
                            curApp.hydraulicList.add(dataResultBean.label)
                            curApp.hydraulicMap[dataResultBean.label] = dataResultBean.value
                            // Same shape as the normal_type branch: the value is mapped back to
                            // "hydraulic_lift". The escalator and other_type branches below do the
                            // same with their own names.
                            curApp.hydraulicTypeMap[dataResultBean.value] = dataResultBean.type
                        }
                    } else if ("escalator" == type3) {
                        if (!curApp.escalatorMap.containsKey(dataResultBean.label)) {
                            curApp.escalatorList.add(dataResultBean.label)
                            curApp.escalatorMap[dataResultBean.label] = dataResultBean.value
                            curApp.escalatorTypeMap[dataResultBean.value] = dataResultBean.type
                        }
                    } else if ("other_type" == type3) {
                        if (!curApp.otherMap.containsKey(dataResultBean.label)) {
                            curApp.otherList.add(dataResultBean.label)
                            curApp.otherMap[dataResultBean.label] = dataResultBean.value
                            curApp.otherTypeMap[dataResultBean.value] = dataResultBean.type
                        }
                    } else if ("OUT_DIFFICULTY" == type3) {
                        if (!curApp.out_difficulty_map.containsKey(dataResultBean.label)) {
                            curApp.out_difficulty_list.add(dataResultBean.label)
                            curApp.out_difficulty_map[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("FAILURE_PROCESS_STATUS" == type3) {
                        if (!curApp.failure_process_status_map.containsKey(dataResultBean.label)) {
                            curApp.failure_process_status_list.add(dataResultBean.label)
                            curApp.failure_process_status_map[dataResultBean.label] =
                                dataResultBean.value
                        }
                    } else if ("FAILURE_STATUS" == type3) {
                        if (!curApp.failure_status_map.containsKey(dataResultBean.label)) {
                            curApp.failure_status_list.add(dataResultBean.label)
                            curApp.failure_status_map[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("FAULTPART" == type3) {
                        if (!curApp.failure_parts_map.containsKey(dataResultBean.label)) {
                            curApp.failure_parts_list.add(dataResultBean.label)
                            curApp.failure_parts_map[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("cycle_describes" == type3) {
                        if (!curApp.cycle_describes_map.containsKey(dataResultBean.label)) {
                            curApp.cycle_describes_list.add(dataResultBean.label)
                            curApp.cycle_describes_map[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("apph5" == type3) {
                        if (!curApp.apph5_map.containsKey(dataResultBean.label)) {
                            curApp.apph5_list.add(dataResultBean.label)
                            curApp.apph5_map[dataResultBean.label] = dataResultBean.value
                        }
                    } else if ("accessKeyId" == dataResultBean.value) {
                        SharedUtil.newInstance()
                            .setString("accessKeyId", dataResultBean.label)
                    } else if ("accessKeySecret" == dataResultBean.value) {
                        SharedUtil.newInstance()
                            .setString("accessKeySecret", dataResultBean.label)
                    } else if ("bucketName" == dataResultBean.value) {
                        SharedUtil.newInstance()
                            .setString("bucketName", dataResultBean.label)
                    } else if ("endpoint" == dataResultBean.value) {
                        SharedUtil.newInstance()
                            .setString("endpoint", dataResultBean.label)
                    } else if ("url" == dataResultBean.value) {
                        SharedUtil.newInstance().setString("url", dataResultBean.label)
                    } else if ("custom_photo_type" == type3) {
                        // toInt throws NumberFormatException for non-integer text. The catch keeps
                        // the loop going and leaves the stored setting as it was. Labels other
                        // than the two literals are ignored.
                        try {
                            if ("套餐图片" == dataResultBean.label) {
                                SharedUtil.newInstance().setInt(
                                    "packPhotoType",
                                    dataResultBean.value.toInt()
                                )
                            } else if ("自定义图片" == dataResultBean.label) {
                                SharedUtil.newInstance().setInt(
                                    "customPhotoType",
                                    dataResultBean.value.toInt()
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if ("packPhotoType" == dataResultBean.value) {
                        try {
                            SharedUtil.newInstance().setInt(
                                "packPhotoType",
                                dataResultBean.label.toInt()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if ("main_evaluate_type" == type3) {
                        // There is no map for this type, so duplicates are filtered with a linear
                        // contains on the list itself.
                        if (!curApp.main_evaluate_type_list.contains(dataResultBean.label)) {
                            curApp.main_evaluate_type_list.add(dataResultBean.label)
                        }
                    }else if ("sz_paperless_manual" == type3) {
                        // Only the two known manual keys are stored, each under its own constant
                        // with the label as content. Any other value of this type is dropped.
                        if (ParamConstant.SAFETYMANAGER_MANUAL_PDF == dataResultBean.value) {
                            SharedUtil.newInstance().setString(ParamConstant.SAFETYMANAGER_MANUAL_PDF,dataResultBean.label)
                        }else if (ParamConstant.USER_MANUAL_PDF == dataResultBean.value){
                            SharedUtil.newInstance().setString(ParamConstant.USER_MANUAL_PDF,dataResultBean.label)
                        }
                    }
                }
                val sbzlList = dictItemBean.sbzlList
                // Counts are compared, not contents. On a first call the list is empty, so five
                // entries in the response give 5 != 0, and all five are appended. A later call
                // with five entries is then skipped.
                if (sbzlList.size!=curApp.device_type_list.size) {
                    for (sbzlBean in sbzlList) {
                        curApp.device_type_list.add(sbzlBean.sbzlmc)
                        // The name is both the list entry and the map key. A name that appears
                        // twice is listed twice, and the map keeps the code from the later entry.
                        curApp.device_type_map[sbzlBean.sbzlmc] = sbzlBean.sbzl
                    }
                }
                val xzqyList = dictItemBean.xzqyList
                // Same count-based check as for sbzlList: every area name and pkVal are added only
                // when the sizes differ.
                if (xzqyList.size != curApp.equipment_area_list.size) {
                    for (xzqyBean in xzqyList) {
                        curApp.equipment_area_list.add(xzqyBean.qymc)
                        curApp.equipment_area_map[xzqyBean.qymc] = xzqyBean.pkVal
                    }
                }
            }
        }
    }
}
