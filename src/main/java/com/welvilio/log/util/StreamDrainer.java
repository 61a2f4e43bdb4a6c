/*
 * Runnable that reads a stream line by line until it ends or fails, then closes it through
 * CommonUtils.closeQuietly. The text is gathered only in a local buffer, so running it just
 * consumes the stream.
 */
package com.welvilio.log.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

final class StreamDrainer implements Runnable
{
	private InputStream stream;

	StreamDrainer(InputStream inputStream)
	{
		stream = inputStream;
	}

	@Override
	public final void run()
	{
		InputStreamReader ir = new InputStreamReader(stream);
		BufferedReader input = new BufferedReader(ir);
		StringBuffer buffer = new StringBuffer();

		try
		{
			String line = null;
			while ((line = input.readLine()) != null)
			{
				buffer.append(line);
				buffer.append("\n");
			}

		}
		catch (Throwable e)
		{

		}
		finally
		{
			CommonUtils.closeQuietly(input);
		}


	}


}
