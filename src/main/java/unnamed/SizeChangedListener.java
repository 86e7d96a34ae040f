/*
 * Single-method listener that receives a new width and height as ints.
 */
package unnamed;

public interface SizeChangedListener {
    /**
     * 宽高改变
     */
    void onSizeChanged(int w, int h);
}
