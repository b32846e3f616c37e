package design;

import bottomnav.ItemSelectedListener;

/**
 * Stand-in: the private field of Material's NavigationBarView that the R8-merged
 * com.bumptech.glide.g reads (s = selectedListener).
 */
public class BottomNavigationView {
    public ItemSelectedListener s;
}
