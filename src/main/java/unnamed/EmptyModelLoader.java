/*
 * A model loader that treats each model as its own data. handles accepts anything, buildLoadData
 * pairs an ObjectCacheKey for the model with a ModelFetcher, and the fetcher hands that same model
 * straight to the callback. The Factory ignores its registry and returns the shared INSTANCE, so
 * one loader object serves every model type.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public final class EmptyModelLoader<Model> implements ModelDataLoader<Model, Model> {
    public static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<>();

    @Deprecated
    public EmptyModelLoader() {
    }

    @Override
    public final boolean handles(@NonNull Model model) {
        return true;
    }

    @Override
    public final ModelDataLoader.LoadRequest<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options) {
        return new ModelDataLoader.LoadRequest<>(new ObjectCacheKey(model), new ModelFetcher(model));
    }

    public static final class Factory<Model> implements ModelDataLoaderFactory<Model, Model> {
        public static final Factory<?> INSTANCE = new Factory<>();

        @Deprecated
        public Factory() {
        }

        @Override
        @NonNull
        public final ModelDataLoader<Model, Model> build(LoaderFactoryRegistry multiFactory) {
            return (ModelDataLoader<Model, Model>) EmptyModelLoader.INSTANCE;
        }
    }

    public static final class ModelFetcher<Model> implements ResourceFetcher<Model> {
        public final Model model;

        public ModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        @NonNull
        public final Class<Model> getDataClass() {
            // Reports the model's runtime class, so a fetcher built for a String answers
            // String.class.
            return (Class<Model>)this.model.getClass();
        }

        /**
         * Nothing needs releasing or stopping, because loadData delivers the model within the same
         * call.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull ResourceFetcher.Callback<? super Model> callback) {
            callback.onDataLoaded(this.model);
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
