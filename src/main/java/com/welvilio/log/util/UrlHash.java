package com.welvilio.log.util;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UrlHash
{
	// Puts the flag into the upper 32 bits and a hash of the URL (without query string) into the lower bits
	private static long urlHash(String str, long flag)
	{
		// A null URL yields -1, which differs from the 0 returned when hashing throws.
		if (str == null)
		{
			return -1;
		}
		long result = 0;
		try
		{
			// Dropping the query string makes URLs that differ only in parameters share one hash.
			if (str != null && str.indexOf("?") >= 0)
			{
				str = str.substring(0, str.indexOf("?"));
			}
			String md5 = md5(str);
			// The 32-character hex digest is cut into four 8-digit words, each at most 0xffffffff,
			// so each fits in a long.
			String[] split = new String[] { md5.substring(0, 8), md5.substring(8, 16), md5.substring(16, 24), md5.substring(24, 32) };
			long[] longs = new long[4];
			for (int i = 0; i < longs.length; i++)
			{
				longs[i] = hexToLong(split[i]);
			}
			long a = longs[0];
			long b = longs[1];
			long c = longs[2];
			long d = longs[3];
			// The product overflows freely; only its low 32 bits are kept below.
			result = a * b * c * d;
			// The int cast sign-extends, so a negative low word borrows from the flag half: flag 1
			// with low word -1 gives 0x00000000ffffffff, not 0x1ffffffff.
			result = (flag << 32) + ((int) result);
		}
		catch (Throwable e)
		{
		}

		return result;
	}

	// Returns the lowercase hex MD5 of the string, or the string itself if hashing fails
	private static String md5(String str)
	{
		MessageDigest messageDigest;
		try
		{
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(str.getBytes("UTF-8"));
			byte[] byteArray = messageDigest.digest();
			StringBuffer hexValue = new StringBuffer();
			for (int i = 0; i < byteArray.length; i++)
			{
				int val = byteArray[i] & 0xff;
				// Pads single-digit bytes so every byte takes two characters and the digest is
				// always 32 characters long.
				if (Integer.toHexString(val).length() == 1)
				{
					hexValue.append("0");
					hexValue.append(Integer.toHexString(val));
				}
				else
				{
					hexValue.append(Integer.toHexString(val));
				}
			}
			return hexValue.toString();
		}
		catch (IOException e)
		{
		}
		catch (NoSuchAlgorithmException e)
		{

		}

		// On failure the input comes back unhashed, so the caller's substring slicing can throw on
		// short input.
		return str;
	}

	// Parses a hex string, the last character being the least significant digit
	private static long hexToLong(String str)
	{
		long longValue = 0L;
		String[] strArr = { "a", "b", "c", "d", "e", "f" };
		int length = str.length();
		int multiplier = 1;
		for (int i = length - 1; i >= 0; i--)
		{
			String substring = str.substring(i, i + 1);
			int i2 = 0;
			while (true)
			{
				if (i2 >= 6)
				{
					break;
				}
				if (substring.equalsIgnoreCase(strArr[i2]))
				{
					// Maps "a" to "10" through "f" to "15", so each character is parsed as a
					// decimal digit value.
					substring = "1" + String.valueOf(i2);
					break;
				}
				i2++;
			}
			longValue += Long.parseLong(substring) * multiplier;
			// An int multiplier reaches 16^7 at the eighth digit; more than eight digits would
			// overflow it.
			multiplier <<= 4;
		}
		return longValue;
	}
}
