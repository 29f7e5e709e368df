/*
 * Animates a PDFView's zoom from one level to another around a fixed point, using a 400 ms
 * decelerating ValueAnimator whose update callback calls zoomCenteredTo on every frame. Starting a
 * new animation first cancels any running one and stops the OverScroller, so only one animator
 * drives the view at a time. When an animation ends, pages are reloaded and the scroll handle, if
 * there is one, is asked to hide after a delay.
 */
package app.pdf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfScrollAnimator {
    public PDFView pdfView;
    public OverScroller scroller;
    public boolean animating = false;

    public ValueAnimator animator;

    public PdfScrollAnimator(PDFView pdfView) {
        this.pdfView = pdfView;
        scroller = new OverScroller(pdfView.getContext());
    }

    /**
     * One object serves as both the frame listener and the lifecycle listener, so the focal point
     * captured at creation is used for the whole animation.
     */
    public class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

        public final float pointX;
        public final float pointY;

        public ScrollAnimationListener(float pointX, float pointY) {
            this.pointX = pointX;
            this.pointY = pointY;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The animated value is the zoom level itself, moving from fromValue to offsetX, while
            // the point passed to zoomCenteredTo stays the same on every frame.
            float logicX = (Float) valueAnimator.getAnimatedValue();
            pdfView.zoomCenteredTo(logicX, new PointF(pointX, pointY));
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Pages are reloaded once, at the end, rather than on every frame. Android also calls
            // onAnimationEnd after cancel, so cancelAnimation reaches this code too.
            pdfView.loadPages();
            if (pdfView.getScrollHandle() != null) {
                pdfView.getScrollHandle().hideDelayed();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animating = false;
        scroller.forceFinished(true);
    }

    public void animateScroll(float pointX, float pointY, float fromValue, float offsetX) {
        cancelAnimation();

        animator = ValueAnimator.ofFloat(fromValue, offsetX);
        animator.setInterpolator(new DecelerateInterpolator());

        ScrollAnimationListener listener = new ScrollAnimationListener(pointX, pointY);
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400);
        animator.start();
    }
}
