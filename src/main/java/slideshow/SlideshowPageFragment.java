/*
 * Builds one slide page. newInstance packs three resource ids into the fragment's arguments, and
 * onCreateView inflates the slide layout and reads them back to set the picture, the title and the
 * description. The ids live in the arguments bundle rather than in fields, so they are still there
 * when the framework recreates the fragment. A description id of 0 hides the description view
 * instead of setting its text.
 */
package slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** One slide of the first-start slideshow (layout slider_fragment). */
public final class SlideshowPageFragment extends Fragment {
    /**
     * Stores the ids under the keys image, title and description, which onCreateView reads. Pass 0
     * as descriptionRes for a slide with no description.
     */
    public static SlideshowPageFragment newInstance(int imageRes, int titleRes, int descriptionRes) {
        SlideshowPageFragment fragment = new SlideshowPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("image", imageRes);
        arguments.putInt("title", titleRes);
        arguments.putInt("description", descriptionRes);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.slider_fragment, container, false);
        // Throws IllegalStateException if the fragment was created without newInstance and so has
        // no arguments.
        Bundle arguments = requireArguments();
        ((ImageView) view.findViewById(ResourceIds.imageView)).setImageResource(arguments.getInt("image"));
        ((TextView) view.findViewById(ResourceIds.title)).setText(arguments.getInt("title"));
        TextView description = view.findViewById(ResourceIds.infoText);
        // getInt also gives 0 for a missing key, so 0 here means no description. The slide then
        // shows only its picture and title, as the third slide of SlideshowPagerAdapter does.
        if (arguments.getInt("description") != 0) {
            description.setText(arguments.getInt("description"));
        } else {
            description.setVisibility(View.GONE);
        }
        return view;
    }
}
