/*
 * Holds one integer identifier, isTablet, in a non-final public static field.
 */
package app.resources;

public abstract class BoolResources
{
	public static int isTablet = 2131034118;
}
