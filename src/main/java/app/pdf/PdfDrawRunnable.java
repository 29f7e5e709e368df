/*
 * Runs a PDFView.b_2 task on its owning PDFView, passing the task's a, j, e and f fields to
 * PDFView.d together with the int array b when b is set, or to PDFView.f when b is null.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfDrawRunnable implements Runnable {
    public final PDFView.b_2 drawTask;

    public PdfDrawRunnable(PDFView.b_2 task) {
        this.drawTask = task;
    }

    @Override
    public void run() {
        int[] arr = drawTask.b;
        PDFView pdfView = drawTask.this$0;

        if (arr != null) {
            PDFView.d(pdfView, drawTask.a, drawTask.j, drawTask.e, drawTask.f, arr);
        } else {
            PDFView.f(pdfView, drawTask.a, drawTask.j, drawTask.e, drawTask.f);
        }
    }
}
