/*
 * Public static int identifiers for left and right enter, exit, in and out animations; the fields
 * are not final, so any code can reassign them.
 */
package app.resources;

public abstract class AnimationResources {

    public static int enter_from_left_anim = 2130837532;
    public static int enter_from_right_anim = 2130837533;
    public static int exit_to_left_anim = 2130837534;
    public static int exit_to_right_anim = 2130837535;
    
    public static int to_left_in = 2130837548;
    public static int to_left_out = 2130837549;
    public static int to_right_in = 2130837550;
    public static int to_right_out = 2130837551;
    
}
