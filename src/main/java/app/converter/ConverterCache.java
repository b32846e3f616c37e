/*
 * Keeps a shared map from (input, output, resource) class triples to converter results. register
 * swaps in a fixed placeholder result when it is given null.
 */
package app.converter;

import sheet.SheetClickListener;

import keys.ConverterKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import maps.CacheMap;

import pipeline.ConverterResult;
import pipeline.ThemeSelectionHost;

public final class ConverterCache
{
	// Stored for keys registered without a result.
	public static final ConverterResult EMPTY_RESULT;

	static
	{
		EMPTY_RESULT = new ConverterResult(Object.class, Object.class, Object.class, Collections.singletonList(new ThemeSelectionHost(Object.class, Object.class, Object.class, Collections.emptyList(), new SheetClickListener(0), null)), null);
	}

	public final CacheMap cache;
	public final AtomicReference lastValue;

	public ConverterCache()
	{
		super();

		this.cache = new CacheMap(0);
		this.lastValue = new AtomicReference();
	}

	public final void register(Class input, Class output, Class resource, ConverterResult result)
	{
		// Any other access to cache must lock this same map object to be coordinated with this
		// put.
		synchronized(this.cache)
		{
			this.cache.put(new ConverterKey(input, output, resource), (result == null) ? ConverterCache.EMPTY_RESULT : result);
		}
	}
}
