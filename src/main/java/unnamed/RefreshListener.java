package unnamed;

/**
 * Single no-argument callback, so it can be written as a lambda.
 */
public interface RefreshListener {
    void onRefresh();
}
