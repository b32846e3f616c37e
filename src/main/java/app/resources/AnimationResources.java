package app.resources;

/**
 * Animation resource ids as mutable statics; each value must match the id the resource table
 * generates.
 */
public abstract class AnimationResources {

    public static int enter_from_left_anim = 2130771996;
    public static int enter_from_right_anim = 2130771997;
    public static int exit_to_left_anim = 2130771998;
    public static int exit_to_right_anim = 2130771999;
    
    public static int to_left_in = 2130772012;
    public static int to_left_out = 2130772013;
    public static int to_right_in = 2130772014;
    public static int to_right_out = 2130772015;
    
}
