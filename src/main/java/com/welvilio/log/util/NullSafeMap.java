/*
 * ConcurrentHashMap that accepts null keys and values without throwing. put drops such pairs and
 * returns null, get and remove return null for a null key, and putAll copies only entries whose
 * key and value are both non-null.
 */
package com.welvilio.log.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NullSafeMap<K, V> extends ConcurrentHashMap<K, V>
{
	public NullSafeMap()
	{
	}

	private NullSafeMap(int initialCapacity)
	{
		super(initialCapacity);
	}

	public NullSafeMap(Map<? extends K, ? extends V> map)
	{
		super(map);
	}

	private NullSafeMap(int initialCapacity, float loadFactor)
	{
		super(initialCapacity,loadFactor );
	}

	private NullSafeMap(int initialCapacity, float loadFactor, int concurrencyLevel)
	{
		super(initialCapacity,loadFactor,concurrencyLevel);
	}

	@Override
	public final V put(K key, V value)
	{
		// ConcurrentHashMap throws NullPointerException on a null key or value, so such a pair is
		// skipped; the null return looks the same as "no previous value".
		if (key != null && value != null)
			return super.put(key, value);
		return null;
	}

	@Override
	public final V get(Object key)
	{
		if (key == null)
			return null;
		return super.get(key);
	}

	// Skips entries with a null key or value when copying the given map
	@Override
	public final void putAll(Map<? extends K, ? extends V> map)
	{
		// Any exception while copying is swallowed, and entries copied before the failure stay in
		// this map.
		try
		{
			if ((map != null) && (map.size() > 0))
			{
				Set<? extends K> keySet = map.keySet();
				for (Iterator<? extends K> iterator = keySet.iterator(); iterator.hasNext();)
				{
					K key = iterator.next();
					// The value is looked up per key, so a source entry mapping to null is skipped
					// rather than rejected.
					V value = (key == null) ? null : map.get(key);
					if (key != null && value != null)
					{
						// The caller's map is left untouched.
						super.put(key, value);
					}
				}
			}
		}
		catch (Throwable e)
		{

		}
	}

	@Override
	public final V remove(Object key)
	{
		if (key == null)
			return null;
		return super.remove(key);
	}

}
