package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Stand-in: Glide's AssetUriLoader.AssetFetcherFactory under the R8-renamed method name that
 * com.bumptech.glide.g implements (j = buildFetcher).
 */
public interface NavigateClickListener {
    DataFetcher j(AssetManager assetManager, String assetPath);
}
