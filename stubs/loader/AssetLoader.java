package loader;

import android.content.res.AssetManager;

/**
 * Stand-in: Glide's AssetUriLoader as the R8-merged com.bumptech.glide.g builds it (asset manager,
 * role, fetcher factory).
 */
public class AssetLoader implements LoadRequest {
    public final AssetManager assetManager;
    public final int kind;
    public final NavigateClickListener factory;

    public AssetLoader(AssetManager assetManager, int kind, NavigateClickListener factory) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }
}
