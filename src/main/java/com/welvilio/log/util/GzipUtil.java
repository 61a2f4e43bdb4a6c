/*
 * Compresses and decompresses whole byte arrays with GZIP in memory, copying through a 1024-byte
 * buffer. Each public method wraps the input in a byte-array stream, runs the matching private
 * stream copier, and returns the output buffer's bytes. Failures are passed on to the caller as
 * exceptions.
 */
package com.welvilio.log.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil
{
	private static int bufferSize = 1024;

	private static String suffix = ".gz";

	/**
	 * A null array makes the ByteArrayInputStream constructor throw NullPointerException.
	 */
	public static byte[] compress(byte[] src) throws Exception
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(src);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The bytes must be read only after this call returns, because compressStream closes the
		// GZIP stream, which writes the final block and trailer.
		compressStream(bais, baos);

		// toByteArray returns a copy; the flush and close calls that follow have no effect on a
		// ByteArrayOutputStream.
		byte[] result = baos.toByteArray();
		baos.flush();
		baos.close();
		bais.close();

		return result;
	}

	private static void compressStream(InputStream is, OutputStream os) throws Exception
	{
		GZIPOutputStream gos = new GZIPOutputStream(os);

		byte[] data = new byte[1024];
		int count;

		while ((count = is.read(data, 0, 1024)) != -1)
		{
			gos.write(data, 0, count);
		}

		gos.flush();
		// Closing finishes the deflater and writes the GZIP trailer; without it the output would
		// be cut short and fail to decompress.
		gos.close();
	}

	public static byte[] decompress(byte[] compressedBytes) throws Exception
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(compressedBytes);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		decompressStream(bais, baos);

		byte[] result = baos.toByteArray();
		baos.flush();
		baos.close();
		bais.close();

		return result;
	}

	private static void decompressStream(InputStream is, OutputStream os) throws Exception
	{
		java.util.zip.GZIPInputStream gis = new java.util.zip.GZIPInputStream(is);

		byte[] data = new byte[bufferSize];
		int count;

		// GZIPInputStream checks the header when it is built, so input that is not GZIP throws
		// before this loop runs; read returns -1 once the compressed data ends.
		while ((count = gis.read(data, 0, bufferSize)) != -1)
		{
			os.write(data, 0, count);
		}

		gis.close();
	}
}
