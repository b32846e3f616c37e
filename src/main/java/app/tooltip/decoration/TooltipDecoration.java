package app.tooltip.decoration;

/** The bubble decoration the challenge tooltip asks for; the plain bubble needs no settings. */
public final class TooltipDecoration {
}
