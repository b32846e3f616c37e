/*
 * Runnable with five behaviors, chosen by kind, for updating DailyPositiveThemesFragment after
 * something changes. It runs later, for example when posted to the theme list. Kinds 0, 2 and 3
 * refresh the themes adapter, kind 1 shows an info bubble anchored to the info action, and any
 * other kind refreshes the theme preview. Every branch swallows exceptions, so a task that runs
 * after the fragment's views or adapter are gone does nothing.
 */
package app.callbacks;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.tooltip.Tooltip;
import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;

public final class ThemesFragmentTask implements Runnable {
    public final int kind;
    public final DailyPositiveThemesFragment fragment;

    public ThemesFragmentTask(DailyPositiveThemesFragment dailyPositiveThemesFragment, int kind) {
        this.kind = kind;
        this.fragment = dailyPositiveThemesFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DailyPositiveThemesFragment fragment = this.fragment;
                try {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    // Rebinds only the first item; a null adapter throws and the throw is ignored.
                    adapter.notifyItemChanged(0);
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                try {
                    // requireActivity() throws once the fragment is detached, which the catch
                    // turns into no bubble.
                    Tooltip tooltip = new Tooltip(fragment.requireActivity());
                    int anchorId = ResourceIds.action_info;
                    // anchor the tooltip to the info action, if it is shown
                    tooltip.hasAnchor = (tooltip.anchorView = tooltip.host.lookupView(anchorId)) != null;
                    tooltip.text = tooltip.host.loadText(StringResources.label_read_more_about_theme_settings);
                    tooltip.backgroundColor = ContextCompat.getColor(fragment.requireActivity(), ColorResources.purple_200_first_time_info_bubble);
                    // White text on the bubble; a touch outside or on it closes it.
                    tooltip.outsideTouchable = true;
                    tooltip.show(7000L);
                } catch (Exception e) {
                }
                return;
            }
            case 2: {
                DailyPositiveThemesFragment fragment = this.fragment;
                try {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    // Kinds 2 and 3 both rebind the whole list; ThemeSwitchListener posts kind 2
                    // after the custom font switch changes.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                return;
            }
            case 3: {
                DailyPositiveThemesFragment fragment = this.fragment;
                try {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                return;
            }
            default: {
                DailyPositiveThemesFragment fragment = this.fragment;
                try {
                    // isAdded() skips the preview update once the fragment is no longer attached;
                    // the catch covers failures after that check.
                    if (fragment.isAdded()) {
                        fragment.updateThemePreview();
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
