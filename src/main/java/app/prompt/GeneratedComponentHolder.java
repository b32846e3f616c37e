/*
 * Empty marker interface; the fragment casts its Hilt component to it, then to ActivityComponent.
 */
package app.prompt;

public interface GeneratedComponentHolder {
}
