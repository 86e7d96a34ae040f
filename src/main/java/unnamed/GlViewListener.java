/*
 * Empty class implementing the GL video view's c interface, with no members.
 */
package unnamed;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public final class GlViewListener implements GSYVideoGLView.c {
}
