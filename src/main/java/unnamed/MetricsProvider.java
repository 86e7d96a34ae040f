/*
 * Read-only source of integer layout metrics such as gravity, padding, span count and offsets.
 */
package unnamed;

public interface MetricsProvider {
    int getGravity();

    int getPaddingStart();

    int getSpanCount();

    int getTopInset();

    int getVerticalMargin();

    int getYOffset();
}
