package app.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Robolectric tests of the PDF helpers. They run against a PDFView whose zoom, pivot, loads,
 * scroll handle and drawn fields record what the helpers did. finishAnimations advances the main
 * looper's clock so posted animation frames run to completion.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    PDFView view = new PDFView(RuntimeEnvironment.getApplication(), null);

    static void finishAnimations() {
        // Advances 500 ms of simulated time. The tests expect every animation they start to be
        // over by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void scrollAnimatesToTheEndThenLoadsPagesAndHidesTheHandle() {
        view.scrollHandle = new PDFView.ScrollHandle();
        PdfScrollAnimator animator = new PdfScrollAnimator(view);
        animator.animateScroll(3, 4, 1f, 2f);
        finishAnimations();
        assertEquals(2f, view.zoom, 0f);
        assertEquals(3f, view.pivot.x, 0f);
        assertEquals(1, view.loads);
        assertEquals(1, view.scrollHandle.hides);
    }

    @Test
    public void aNewScrollOrCancelStopsTheRunningOne() {
        PdfScrollAnimator animator = new PdfScrollAnimator(view);
        animator.animateScroll(0, 0, 1f, 2f);
        animator.animateScroll(0, 0, 5f, 6f);
        // Starting a second scroll while the first runs already counts one load, before any time
        // passes.
        assertEquals(1, view.loads);
        finishAnimations();
        assertEquals(6f, view.zoom, 0f);
        assertEquals(2, view.loads);
        animator.animateScroll(0, 0, 1f, 9f);
        // Cancelling clears the animator field, and once the looper runs it still adds a load,
        // bringing the count to 3.
        animator.cancelAnimation();
        assertNull(animator.animator);
        finishAnimations();
        assertEquals(3, view.loads);
    }

    @Test
    public void drawTaskDrawsBoundsOnlyWhenItHasThem() {
        PDFView.b_2 task = new PDFView.b_2();
        task.this$0 = view;
        task.a = 2;
        task.j = 1f;
        new PdfDrawRunnable(task).run();
        // With b unset, the recorded call holds four values. Setting b appends the array itself as
        // a fifth.
        assertArrayEquals(new Object[] {2, 1f, 0f, 0f}, view.drawn);
        task.b = new int[] {7};
        new PdfDrawRunnable(task).run();
        assertEquals(5, view.drawn.length);
        assertEquals(task.b, view.drawn[4]);
    }
}
