/*
 * Remembers one theme number and, on click, opens the view model's background dialog for it.
 * ThemesAdapter attaches one to each bundled background image it loads.
 */
package app.callbacks;

import android.view.View;

import N5.Intrinsics;

public final class ThemeSelectClickListener implements View.OnClickListener {
    public final ThemesAdapter adapter;
    public final int backgroundTheme;

    public ThemeSelectClickListener(ThemesAdapter themesAdapter, int backgroundTheme) {
        this.adapter = themesAdapter;
        this.backgroundTheme = backgroundTheme;
    }

    @Override
    public final void onClick(View view) {
        ThemesAdapter this$0 = this.adapter;
        Intrinsics.f("this$0", this$0);
        this$0.viewModel.showBackgroundDialog(this.backgroundTheme);
    }
}
