/*
 * Handler bound to a given looper; its only constructor is private.
 */
package com.welvilio.log.util;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler
{

	private LooperHandler(Looper looper)
	{
		super(looper);
	}
}
