/*
 * Runs a Callback2 on a new named thread and lets the caller wait for it with a timeout. execute
 * starts the thread and blocks on a one-count latch for up to timeoutMillis. run stores the
 * callback's result and then counts the latch down. After a timeout the thread keeps running, so
 * getResult may still return null.
 */
package com.welvilio.log.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimedCallbackThread extends NamedThread
{
	private NamedThread worker = null;
	private CountDownLatch latch = null;
	private Callback2 callback = null;
	private int timeoutMillis = 500;
	/**
	 * Written by the worker thread and read by the caller; the latch handoff makes it visible when
	 * await returns before the timeout.
	 */
	Object result = null;


	private TimedCallbackThread(int timeoutMillis, String name,Callback2 callback,CountDownLatch latch)
	{
		super(name);
		this.latch = latch;
		this.callback = callback;
		// A zero or negative timeout, for example -5, keeps the default of 500 ms.
		if (timeoutMillis > 0)
		{
			this.timeoutMillis = timeoutMillis;
		}
	}

	public TimedCallbackThread(int timeoutMillis, Callback2 callback)
	{
		this(timeoutMillis,callback,(byte)0);
	}

	private TimedCallbackThread(int timeoutMillis, Callback2 callback,byte unused)
	{
		this(timeoutMillis,"CDL",callback,new CountDownLatch(1));
	}

	// Starts the thread and waits at most the timeout for the callback to finish
	public final void execute()
	{
		try
		{
			start();
			// A count of zero means the callback has already finished, so there is nothing to wait
			// for. Calling execute a second time makes start throw, and that exception is
			// swallowed.
			if (latch != null && latch.getCount() > 0L)
			{
				latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
			}
		}
		catch (Throwable e)
		{
		}
	}

	@Override
	public final void run()
	{
		if (callback != null)
		{
			result = callback.compute();
		}

		// Counting down after the result is stored lets a caller released from await see that
		// result.
		if (latch != null)
		{
			latch.countDown();
		}
	}

	public final Object getResult()
	{
		return result;
	}

	public static abstract interface Callback2
	{
		public abstract Object compute();
	}
}
