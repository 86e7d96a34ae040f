/*
 * Immutable pair holding an AppComponent and an ActivityModule in two final fields.
 */
package unnamed;

public final class ResourcePair {
    public final AppComponent first;
    public final ActivityModule second;

    public ResourcePair(AppComponent first, ActivityModule second) {
        this.first = first;
        this.second = second;
    }
}
