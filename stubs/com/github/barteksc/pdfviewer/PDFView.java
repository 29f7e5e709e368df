// Stand-in for AndroidPdfViewer's PDFView. The renderer is not rebuilt: the view records what it
// was asked (the file loaded, the zoom, page loads, draws).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    public File file;
    public float zoom;
    public PointF pivot;
    public int loads;
    public Object[] drawn;
    public ScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Zooms to the value around the pivot. */
    public void zoomCenteredTo(float zoom, PointF pivot) {
        this.zoom = zoom;
        this.pivot = pivot;
    }

    /** Loads the pages that show at the current position and zoom. */
    public void loadPages() {
        loads++;
    }

    public ScrollHandle getScrollHandle() {
        return scrollHandle;
    }

    /** Draws a part of a page with its rendering bounds b. */
    public static void d(PDFView view, int a, float j, float e, float f, int[] b) {
        view.drawn = new Object[] {a, j, e, f, b};
    }

    /** Draws a whole page. */
    public static void f(PDFView view, int a, float j, float e, float f) {
        view.drawn = new Object[] {a, j, e, f};
    }

    public class Configurator {
        public final File file;

        public Configurator(File file) {
            this.file = file;
        }

        public void load() {
            PDFView.this.file = file;
        }
    }

    public static class ScrollHandle {
        public int hides;

        /** Hides the handle after a delay. */
        public void hideDelayed() {
            hides++;
        }
    }

    /** A draw task: page a, position j, e and f, bounds b, for the view this$0. */
    public static class b_2 {
        public int a;
        public float j, e, f;
        public int[] b;
        public PDFView this$0;
    }
}
