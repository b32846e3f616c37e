/*
 * Resource id of the marker string that AppInitializer matches against metadata values.
 */
package startup;

public abstract class StartupResources {
    public static int androidx_startup = 2132017794;
}
