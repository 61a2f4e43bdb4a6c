/*
 * Checked exception that carries a message and an optional cause; the message-only constructor
 * passes a null cause.
 */
package com.welvilio.log.util;

public final class ChainedException extends Exception
{
	public ChainedException(String msg, Throwable throwable)
	{
		super(msg, throwable);
	}

	public ChainedException(String msg)
	{
		this(msg, null);
	}

	private ChainedException(Throwable throwable)
	{
		super(throwable);
	}
}
