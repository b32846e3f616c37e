/*
 * Subclasses supply the adapter, the hint text and what a picked row does. onCreate sets the
 * theme, layout and toolbar, then calls createAdapter once and wires that adapter to both the list
 * and the search view. Text changes and submits both go through onQueryTextChange, which applies
 * the trimmed text as the adapter's filter.
 */
package common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StyleIds;
import app.util.AppUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Search screen (search_base_activity): a search field over a list that the subclass fills
 * (createAdapter). Typing filters the list; tapping a row hands its position to onResultSelected.
 */
public abstract class BaseSearchActivity extends AppCompatActivity implements FlexibleAdapter.OnItemClickListener, SearchView.OnQueryTextListener {
    private FlexibleAdapter adapter;
    private SearchView searchView;

    /**
     * Called once, in onCreate after setContentView, and must not return null, since
     * setDisplayHeadersAtStartUp is called on the result right away.
     */
    public abstract FlexibleAdapter createAdapter();

    public abstract int getHintResId();

    /**
     * Returns true when the row at index was taken as the result.
     */
    public abstract boolean onResultSelected(int index);

    public final FlexibleAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme 1 gives blue, 2 yellow; any other value the default theme.
        int themeName = AppUtils.getThemeName(this);
        // Set before super.onCreate so the window and layout use this theme.
        setTheme(themeName == 1 ? StyleIds.Theme_DailyPositiveFocus_SearchActivityBlue
                : themeName == 2 ? StyleIds.Theme_DailyPositiveFocus_SearchActivityYellow
                : StyleIds.Theme_DailyPositiveFocus_SearchActivity);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.search_base_activity);
        setSupportActionBar((Toolbar) findViewById(ResourceIds.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.adapter = createAdapter();
        // Headers show from the first layout, before any filtering.
        this.adapter.setDisplayHeadersAtStartUp(true);
        RecyclerView list = findViewById(ResourceIds.searchList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        this.searchView = findViewById(ResourceIds.searchview);
        this.searchView.setQueryHint(getString(getHintResId()));
        this.searchView.setOnQueryTextListener(this);
        // The field opens expanded instead of as a search icon.
        this.searchView.setIconified(false);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // The subclass's answer goes back to the adapter unchanged.
        return onResultSelected(position);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Surrounding spaces are dropped, so "  calm " filters as "calm".
        this.adapter.setFilter(newText.trim());
        this.adapter.filterItems();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so SearchView starts no default search of
        // its own.
        return onQueryTextChange(query);
    }

    /**
     * The search field is part of the screen, so a search request focuses it.
     */
    @Override
    public boolean onSearchRequested() {
        this.searchView.setIconified(false);
        // The answer is whether the search field actually took focus.
        return this.searchView.requestFocus();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up has no parent screen to go to; it always closes this activity.
        finish();
        return true;
    }
}
