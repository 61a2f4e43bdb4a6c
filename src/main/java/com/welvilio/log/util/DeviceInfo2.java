/*
 * Caches the device's Android ID, keeps a shared set of permission names, and checks whether an
 * active network is available. getAndroidId looks the ID up lazily under the class lock and stores
 * it in a volatile field. The values null, "unknown" and "null" are turned into an empty string,
 * and an empty cache makes the next call try again. The permission set is a copy-on-write set, so
 * it can be read while it is being filled.
 */
package com.welvilio.log.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.welvilio.log.logger.BRLogger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DeviceInfo2
{
	/**
	 * An empty value means the ID is not known yet; getAndroidId retries the lookup whenever it
	 * finds this empty.
	 */
	private static volatile String androidId = "";

	private static final String INTERNET_PERMISSION = "android.permission.INTERNET";
	private static final String NETWORK_STATE_PERMISSION = "android.permission.ACCESS_NETWORK_STATE";

	/**
	 * Keeps insertion order and ignores duplicates; getPermissions hands out this live set, so
	 * callers can change it.
	 */
	private static final CopyOnWriteArraySet<String> permissionSet = new CopyOnWriteArraySet<String>();

	public static synchronized String getAndroidId()
	{
		// The lookup runs only while the cache is empty, so a device that reports no usable ID is
		// queried on every call.
		if (CommonUtils.isEmpty(androidId))
		{
			Context context = AppUtils2.getContext();
			if (context == null)
			{
				androidId = "";
			}
			else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null)
			{
				// A ContextWrapper with no base context has nothing to delegate getContentResolver
				// to, so the ID is left empty instead.
				androidId = "";
			}
			else
			{
				// "android_id" is the Settings.Secure key for the device's Android ID.
				String aid = Settings.Secure.getString(context.getContentResolver(), "android_id");
				androidId = ((aid == null) || ("unknown".equals(aid)) || ("null".equals(aid))) ? "" : aid;
				StackTraceElement[] stackTraceElement = new Exception().getStackTrace();
				StringBuilder curStack = new StringBuilder();
				for (StackTraceElement stack : stackTraceElement)
				{
					curStack.append(stack.toString()).append("\r\n");
				}
			}
		}

		return androidId;
	}

	private static void setAndroidId(String id)
	{
		androidId = id;
	}

	/**
	 * Applies the same rules as getAndroidId, but it holds no lock and never checks the cache
	 * first, so it always overwrites the stored value.
	 */
	private static void cacheAndroidId(Context context)
	{
		String aid;
		if (context == null)
		{
			aid = "";
			setAndroidId(aid);
			return;
		}
		if ((context instanceof ContextWrapper) && (((ContextWrapper) context).getBaseContext() == null))
		{
			aid = "";
			setAndroidId(aid);
			return;
		}
		aid = Settings.Secure.getString(context.getContentResolver(), "android_id");
		androidId = (((aid == null) || ("unknown".equals(aid)) || ("null".equals(aid))) ? "" : aid);
		StackTraceElement[] stackTrace = new Exception().getStackTrace();
		StringBuilder builder = new StringBuilder();
		for (StackTraceElement element : stackTrace)
		{
			builder.append(element.toString()).append("\r\n");
		}
	}

	public static Set<String> getPermissions()
	{
		return permissionSet;
	}

	private static String firstPermission()
	{
		String firstPermission = "";
		// Returns the earliest-inserted permission, or "" when the set is empty.
		if (permissionSet.size() > 0)
		{
			firstPermission = permissionSet.iterator().next();
		}
		return firstPermission;
	}

	private static void initPermissions()
	{
		// Passes whether both the internet and network-state permissions are held to
		// CommonUtils.collectPermissions, then merges what it returns.
		permissionSet.addAll(CommonUtils.collectPermissions(CommonUtils.hasPermission(INTERNET_PERMISSION) && CommonUtils.hasPermission(NETWORK_STATE_PERMISSION)));
	}

	public static boolean isNetworkAvailable()
	{
		Context context = AppUtils2.getContext();
		NetworkInfo activeNetworkInfo = null;
		// Reports the network as unavailable if there is no context.
		if (context == null)
		{
			return false;
		}
		// "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
		if (cm == null)
		{
			return false;
		}
		// Without ACCESS_NETWORK_STATE the active network info stays null, so the method logs an
		// error and returns false rather than calling an API that needs that permission.
		if (CommonUtils.checkPermission(AppUtils2.getContext(), NETWORK_STATE_PERMISSION))
		{
			activeNetworkInfo = cm.getActiveNetworkInfo();
		}
		if ((activeNetworkInfo == null) || (!activeNetworkInfo.isAvailable()))
		{
			BRLogger.getInstance().e("NetworkInfo null or not available");
			return false;
		}
		return true;
	}
}
