/*
 * HandlerThread named "BR-<name>-Thread" with a fixed priority of 5; both constructors are
 * private.
 */
package com.welvilio.log.util;

import android.os.HandlerThread;

public final class NamedHandlerThread extends HandlerThread
{
	private NamedHandlerThread(String name)
	{
		this(name,5);
	}

	private NamedHandlerThread(String name, int threadPriority)
	{
		super("BR-" + name + "-Thread", 5);
	}
}
