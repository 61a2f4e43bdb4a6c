/*
 * Thread named "BR-<name>-Thread" at priority 5 that reports uncaught exceptions through the
 * shared UncaughtHandler. It also offers a one-minute sleep that swallows interruption.
 */
package com.welvilio.log.util;

public class NamedThread extends Thread
{
	public NamedThread(String threadName)
	{
		this("BR-" + threadName + "-Thread",5);
	}

	private NamedThread(String name, int threadPriority)
	{
		super(name);
		setPriority(5);
		setUncaughtExceptionHandler(UncaughtHandler.getInstance());
	}

	public static void sleepOneMinute(int unused)
	{
		try
		{
			Thread.sleep(60000L);
		}
		catch (Throwable e)
		{
		}
	}
}
