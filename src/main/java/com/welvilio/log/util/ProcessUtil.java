/*
 * Finds the current process name by trying sources in turn. It first calls
 * Application.getProcessName, by reflection when an application is registered or directly on API
 * 28 and up. Next it reflectively calls ActivityThread's static current-process-name method, or
 * current-package-name on old APIs without an application. Last it reads /proc/<pid>/cmdline.
 * Reflection failures give null instead of exceptions, so each failed step falls through to the
 * next.
 */
package com.welvilio.log.util;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public class ProcessUtil
{
	private static String ACTIVITY_THREAD_CLASS = "android.app.ActivityThread";
	private static int JELLY_BEAN_MR2_API = 18;
	private static int ANDROID_P_API = 28;
	private static boolean initialized;

	public static String getProcessName()
	{
		String processName = null;
		// An application counts as present only when CommonUtils is initialized and AppState holds
		// one; on APIs before 28 the reflective getProcessName is not found and yields null.
		if (hasApplication())
		{
			processName = (String) invokeStaticMethod("android.app.Application", "getProcessName", null, null);
		}
		else if (Build.VERSION.SDK_INT >= ANDROID_P_API)
		{
			processName = Application.getProcessName();
		}

		if (!TextUtils.isEmpty(processName))
		{
			return processName;
		}
		// Example: with no application on API 17 this picks currentPackageName, which returns the
		// package name rather than the process name.
		String method = !hasApplication() && Build.VERSION.SDK_INT < JELLY_BEAN_MR2_API ? "currentPackageName" : "currentProcessName";
		Object activityThreadObj = null;
		activityThreadObj = invokeStaticMethod(ACTIVITY_THREAD_CLASS, method, null, null);
		if (activityThreadObj != null)
		{
			processName = (String) activityThreadObj;
		}
		else
		{
			processName = "";
		}

		if (!TextUtils.isEmpty(processName))
		{
			return processName;
		}

		if (TextUtils.isEmpty(processName))
		{
			processName = readProcessCmdline(android.os.Process.myPid());
		}
		return processName;
	}

	protected static String readProcessCmdline(int pid)
	{
		String cmdline = null;
		BufferedReader reader = null;
		try
		{
			// cmdline holds the process arguments separated by NUL bytes; if the file cannot be
			// read, null is returned.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			cmdline = reader.readLine();
			if (!TextUtils.isEmpty(cmdline))
			{
				// trim removes leading and trailing characters up to U+0020, which includes the
				// trailing NUL bytes.
				cmdline = cmdline.trim();
			}
		}
		catch (Throwable e)
		{
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{
				}
			}
		}

		return cmdline;

	}

	/**
	 * Performs only the first lookup step of getProcessName, with no fallbacks; it returns null
	 * when neither branch applies.
	 */
	private static String resolveProcessName()
	{
		if (hasApplication())
		{
			return (String) invokeStaticMethod("android.app.Application", "getProcessName", null, null);
		}
		if (Build.VERSION.SDK_INT >= ANDROID_P_API)
		{
			return Application.getProcessName();
		}
		return null;
	}

	// Invokes a static no-argument method; parameterTypes and args are not used
	protected static Object invokeStaticMethod(String className, String methodName, Class<?>[] parameterTypes, Object[] args)
	{
		// Any failure, such as a missing class, missing method or invocation error, returns null.
		// getDeclaredMethod finds only methods declared on that class, not inherited ones.
		try
		{
			Class<?> clazz = Class.forName(className);
			Method method = clazz.getDeclaredMethod(methodName, (Class<?>[]) null);
			return method.invoke(null, (Object[]) null);
		}
		catch (Throwable t)
		{
			return null;
		}

	}

	private static boolean hasApplication()
	{
		return CommonUtils.isInitialized() && AppState.getApplication() != null;
	}
}
