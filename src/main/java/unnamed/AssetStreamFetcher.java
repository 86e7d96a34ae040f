/*
 * Asset fetcher that opens a named asset as an InputStream and closes it when done. The
 * AssetManager and path go to AssetFetcher's constructor.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamFetcher extends AssetFetcher {
    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * The cast matches the type that openData returns and that getDataClass reports.
     */
    @Override
    public final void closeData(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final Object openData(AssetManager assetManager, String str) throws IOException {
        // AssetManager.open throws IOException when no asset has this path.
        return assetManager.open(str);
    }
}
