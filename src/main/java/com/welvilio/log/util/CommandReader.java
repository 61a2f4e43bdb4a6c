/*
 * Runs a shell command as a timed callback and returns the first line of its standard output,
 * swallowing every failure. It also holds a helper that writes long text to the Android log in
 * 2000-character pieces.
 */
package com.welvilio.log.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CommandReader implements TimedCallbackThread.Callback2
{
	private String command;

	CommandReader(String command)
	{
		this.command = command;
	}

	// Runs the command and returns the first line of its output, or null
	@Override
	public final Object compute()
	{
		Process process = null;
		String result = null;
		BufferedReader reader = null;
		try
		{
			// Runtime.exec(String) splits the command on whitespace, so quoted arguments are not
			// kept together.
			process = Runtime.getRuntime().exec(command);
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			result = reader.readLine();
			reader.close();
		}
		catch (Throwable e)
		{
		}
		finally
		{
			try
			{
				if (reader != null)
				{
					reader.close();
				}
				if (process != null)
				{
					// exitValue throws IllegalThreadStateException while the process is still
					// running, which sends control to the catch below so the process gets
					// destroyed.
					process.exitValue();
				}
			}
			catch (Throwable e)
			{
				if (process != null)
				{
					try
					{
						process.destroy();

					}
					catch (Throwable t3)
					{

					}
				}

			}
		}

		return result;
	}

	/**
	 * Leaves command null, so compute fails inside exec and returns null.
	 */
	public CommandReader()
	{
	}

	// Logs the text in chunks of 2000 characters, at most 100 chunks
	private static void logLong(String tag, String string)
	{
		int length = string.length();
		int end = 2000;
		int index = 0;
		int start = 0;
		// A 4500-character string goes out as [0,2000) under tag+"0", [2000,4000) under tag+"1",
		// then [4000,4500) under the plain tag; anything past 200000 characters is dropped.
		while (index < 100)
		{
			if (length <= end)
			{
				Log.w(tag, string.substring(start, length));
				break;
			}
			Log.w(tag + index, string.substring(start, end));
			index++;
			start = end;
			end += 2000;
		}
	}
}
