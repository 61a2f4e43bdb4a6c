/*
 * Dumps the current logcat buffer with timestamps as one newline-joined string, then clears the
 * buffer, as a timed callback. Any failure stops the work, and whatever was read so far is
 * returned.
 */
package com.welvilio.log.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

final class LogcatReader implements TimedCallbackThread.Callback2
{
	@Override
	public final Object compute()
	{
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		Process p = null;
		Process p1 = null;
		try
		{
			List<String> log_cmd = new ArrayList<String>();
			log_cmd.add("logcat");
			// -d dumps the buffer and exits instead of streaming; "-v time" prefixes each line
			// with its date and time.
			log_cmd.add("-d");
			log_cmd.add("-v");
			log_cmd.add("time");
			List<String> clear_cmd = new ArrayList<String>();
			clear_cmd.add("logcat");
			clear_cmd.add("-c");
			p1 = Runtime.getRuntime().exec(log_cmd.toArray(new String[log_cmd.size()]));
			reader = new BufferedReader(new InputStreamReader(p1.getInputStream()));
			if (p1.getErrorStream() != null)
			{
				CommonUtils.drainStream(p1.getErrorStream());
			}
			String line;
			while ((line = reader.readLine()) != null)
			{
				sb.append(line + "\n");
			}
			// The clear runs only after the dump has been read to its end; entries written between
			// the two commands are lost.
			p = Runtime.getRuntime().exec(clear_cmd.toArray(new String[clear_cmd.size()]));
			if (p.getInputStream() != null && p.getErrorStream() != null)
			{
				CommonUtils.drainStream(p.getInputStream());
				CommonUtils.drainStream(p.getErrorStream());
			}
		}
		catch (Throwable e)
		{
		}
		finally
		{
			try
			{
				if (reader != null)
					reader.close();
				// exitValue throws while the dump process is still running, which leads to destroy
				// in the catch.
				if (p1 != null)
					p1.exitValue();
			}
			catch (Throwable e)
			{
				if (p1 != null)
				{
					p1.destroy();
				}
			}
			finally
			{
				// The clear process is destroyed whether or not the dump cleanup above succeeded.
				if (p != null)
				{
					try
					{
						p.destroy();
					}
					catch (Throwable e)
					{
						p.destroy();
					}
				}
			}
		}
		// Returns an empty string when nothing could be read.
		String log_Data = sb.toString();
		return log_Data;
	}



}
