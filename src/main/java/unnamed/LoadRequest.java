/*
 * Immutable request holding a Key and an optional Transformation; the transformation may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class LoadRequest implements Loader.Request {
    public final Key decoder;
    @Nullable
    public final Transformation options;

    public LoadRequest(Key key, @Nullable Transformation transformation) {
        this.decoder = key;
        this.options = transformation;
    }
}
