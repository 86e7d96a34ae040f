/*
 * Factory that builds a T-to-Y data model loader from a loader registry.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ModelLoaderFactory<T, Y> {
    @NonNull
    DataModelLoader<T, Y> build(@NonNull LoaderFactoryRegistry multiModelLoaderFactory);
}
