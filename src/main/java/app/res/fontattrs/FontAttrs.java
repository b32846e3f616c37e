/*
 * Maps attribute names to integer identifiers held in non-final public static fields, declared in
 * ascending value order.
 */
package app.res.fontattrs;

public abstract class FontAttrs
{
	public static int alpha = 2130968631;
	public static int font = 2130969079;
	/**
	 * The fontProvider fields and the three fields after them hold the consecutive values
	 * 2130969081 to 2130969090; font sits just below at 2130969079.
	 */
	public static int fontProviderAuthority = 2130969081;
	public static int fontProviderCerts = 2130969082;
	public static int fontProviderFetchStrategy = 2130969083;
	public static int fontProviderFetchTimeout = 2130969084;
	public static int fontProviderPackage = 2130969085;
	public static int fontProviderQuery = 2130969086;
	public static int fontProviderSystemFontFamily = 2130969087;
	public static int fontStyle = 2130969088;
	public static int fontVariationSettings = 2130969089;
	public static int fontWeight = 2130969090;
	public static int lStar = 2130969188;
	public static int nestedScrollViewStyle = 2130969468;
	public static int queryPatterns = 2130969549;
	public static int shortcutMatchRequired = 2130969603;
	public static int ttcIndex = 2130969861;
}
