package com.azhon.appupdate.utils;

/**
 * The same helper as the app's tech.elrovik.com.elevatorinspectsz.utils.ScreenUtil, under the
 * name the home-page screens import; its static getWith is inherited.
 */
public class ScreenUtil extends tech.elrovik.com.elevatorinspectsz.utils.ScreenUtil {
}
