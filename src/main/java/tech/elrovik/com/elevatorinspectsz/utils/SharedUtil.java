/*
 * Stores and reads key-value pairs in the private SharedPreferences file "dtwb" through one lazily
 * created instance, opened with the context held in MyApplication.curApp. Every getter and setter
 * first reopens the preferences if the field is null, which is the state clearAll leaves behind,
 * so calls may follow clearAll in any order. Setters write with commit, which blocks until the
 * write finishes. Getters return a fixed fallback for each type when the key is null or absent,
 * for example "" from getString, "{}" from getTimeJiHuaString, -1 from getInt and getLong, and 0
 * from getIntK.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

/**
 *SharedPreferences的存储和获取工具类
 */

public class SharedUtil {
    /**
     * Returned by getFloat when the key is null, empty or not stored.
     */
    public static final float DEFAULT_WEIGHT = 0.667f;//默认权重系数
    /**
     * File name used by the constructor and by every reopen, so all methods share one file.
     */
    private String sharedName = "dtwb";//SharedPreferences数据文件名称标识
    private SharedPreferences sharedPreferences;
    public static final String FILE_SERVER = "fileserver";

    /**
     * Runs once, on first access to the holder field, so MyApplication.curApp must already be set
     * by then or getSharedPreferences throws a NullPointerException.
     */
    private SharedUtil() {
        Context context = MyApplication.curApp;
        sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
    }

    /**
     * The JVM initialises this holder class only when SHARED_UTIL is first read, which gives lazy,
     * single creation without explicit locking.
     */
    private static class SharedUtilInstance {
        private static final SharedUtil SHARED_UTIL = new SharedUtil();
    }

    /**
     * 获取单例
     *
     * @return 产生的实例对象
     */
    public static SharedUtil newInstance() {
        return SharedUtil.SharedUtilInstance.SHARED_UTIL;
    }

    /**
     * 获取已经存在的实例对象（可能为空）
     *
     * @return 实例对象
     */
    public SharedPreferences getSharedPreferences() {
        // Returns null after clearAll until some other method of this class reopens the file.
        return sharedPreferences;
    }

    public void setString(String key, String value) {
        // A null key or null value writes nothing, so passing null never removes an existing
        // entry; removeKey does that.
        if (isEmpty(key, value)) return;
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // The boolean result of commit is dropped, so callers cannot see a failed write.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 获取String类型的数据
     *
     * @param key 关键字
     * @return 对应key的值，否则空字符串
     */
    public String getString(String key) {
        if (key == null) {
            // A null key yields null rather than the "" fallback.
            return null;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, "");
    }

    /**
     * 获取String类型的数据
     *
     * @param key 关键字
     * @return 对应key的值，否则空Json字符串
     */
    public String getTimeJiHuaString(String key) {
        if (key == null) {
            return null;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // The "{}" fallback gives JSON parsing an empty object instead of an empty string.
        return sharedPreferences.getString(key, "{}");
    }

    /**
     * 获取String类型的数据
     *
     * @param key          关键字
     * @param defaultValue 默认值
     * @return 对应key的值，否则默认值
     */
    public String getString(String key, String defaultValue) {
        if (key == null) {
            // A null key yields null even when a defaultValue is given.
            return null;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        if (key == null) return;
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public void setInt(String key, int value) {
        if (key == null) return;
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public void setLong(String key, long value) {
        if (key == null) return;
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public boolean getBoolean(String key) {
        if (key == null) {
            return false;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleans(String key) {
        if (key == null) {
            return false;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // An absent key reads as true here, while getBoolean reads it as false; a null key gives
        // false in both.
        return sharedPreferences.getBoolean(key, true);
    }

    public int getInt(String key) {
        if (key == null) {
            // A stored -1 cannot be told apart from a missing key or a null key.
            return -1;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, -1);
    }

    public int getIntK(String key) {
        if (key == null) {
            return 0;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // Same as getInt, but falls back to 0 instead of -1.
        return sharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        if (key == null) {
            return -1;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, -1);
    }

    public boolean setFloat(String k, float val) {
        if (k == null) {
            return false;
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // Returns the commit result, and false for a null key.
        return sharedPreferences.edit().putFloat(k, val).commit();
    }

    /**
     * 获取浮点值
     *
     * @param k:键
     * @return 对应k的值，否则返回默认值
     */
    public float getFloat(String k) {
        // An empty key is treated like a null key.
        if (k == null || "".equals(k)) {
            return DEFAULT_WEIGHT;// 默认值
        }
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // Absent keys give DEFAULT_WEIGHT, for example 0.667 for a key that was never set.
        if (!sharedPreferences.contains(k)) {
            return DEFAULT_WEIGHT;
        }
        return sharedPreferences.getFloat(k, DEFAULT_WEIGHT);
    }

    public void clearAll() {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // Removes every key in the file, including any stored under FILE_SERVER.
        sharedPreferences.edit().clear().commit();
        // Nulling the field makes the next call reopen the file, and until then
        // getSharedPreferences returns null.
        sharedPreferences = null;
    }

    /**
     * 移除键及其value，如果不存在该key，返回false
     */
    public boolean removeKey(String k) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.curApp.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        }
        // An absent key returns false without writing, while a present key returns the result of
        // commit.
        if (sharedPreferences.contains(k)) {
            return sharedPreferences.edit().remove(k).commit();
        } else {
            return false;
        }
    }

    /**
     * Only null counts as empty, so ("a", "") returns false and the empty string is stored.
     */
    private boolean isEmpty(String key, String val) {
        boolean res = false;
        if (key == null) {
            res = true;
        } else if (null == val) {
            res = true;
        }

        return res;
    }

}
