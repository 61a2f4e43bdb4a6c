/*
 * Checked exception whose message always starts with a fixed prefix; its only constructor is
 * private.
 */
package com.welvilio.log.util;

public final class AgentException extends Exception
{
	private static final long serialVersionUID = 1L;
	private static String prefix = "BRAgentException : ";

	private AgentException(String message)
	{
		super(prefix + message);
	}
}
