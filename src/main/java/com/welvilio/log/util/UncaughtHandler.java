/*
 * Single shared uncaught-exception handler that logs each uncaught throwable through BRLogger with
 * a fixed prefix. The holder class creates it the first time getInstance is called.
 */
package com.welvilio.log.util;

import com.welvilio.log.logger.BRLogger;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler
{
	static final class InstanceHolder
	{
		/**
		 * Class initialization of the holder creates this exactly once, and does so safely across
		 * threads, without explicit locking.
		 */
		private static final UncaughtHandler instance = new UncaughtHandler((byte) 0);

		private InstanceHolder()
		{
		}
	}

	/**
	 * The byte parameter only tells this package-visible constructor apart from the private
	 * no-argument one.
	 */
	UncaughtHandler(byte unused)
	{
		this();
	}

	private UncaughtHandler()
	{
	}

	public static UncaughtHandler getInstance()
	{
		return InstanceHolder.instance;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable)
	{
		BRLogger.getInstance().logException("BRUncaughtException: ", throwable);
	}
}
