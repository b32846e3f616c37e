/*
 * Plain mutable view holders, null until assigned from outside; nothing here looks views up.
 */
package holders;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** Views of fragment_slideshow: the pager, its dots and the next and skip buttons. */
public final class FragmentSlideshowBinding {
    public MaterialButton buttonNext;
    public MaterialButton buttonSkip;
    public TabLayout tabs;
    public ViewPager viewPager;
}
