/*
 * Holds a source class, a resource class and a ThemeSelectionHost in final fields; the constructor
 * stores them unchecked, so nulls pass through.
 */
package app.converter;

import codec.ThemeSelectionHost;

public final class ConverterEntry
{
	public final Class sourceClass;
	public final Class resourceClass;
	public final ThemeSelectionHost factory;

	public ConverterEntry(Class sourceClass, Class resourceClass, ThemeSelectionHost factory)
	{
		super();
		this.sourceClass = sourceClass;
		this.resourceClass = resourceClass;
		this.factory = factory;
	}
}
