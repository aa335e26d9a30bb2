/*
 * Connects the zoomable image view's load events to the ImgView viewer. Only the ready and
 * fully-loaded events act, and each calls hideLoadingViews; the error and preview-release events
 * are received and ignored.
 */
package app.ui;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dradavex.imagecompressor.ImgView;

public final class ImageLoadListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final ImgView viewer;

    public ImageLoadListener(ImgView viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onReady() {
        viewer.hideLoadingViews();
    }

    @Override
    public void onImageLoaded() {
        viewer.hideLoadingViews();
    }

    @Override
    public void onPreviewLoadError(Exception e) {
        // empty
    }

    @Override
    public void onImageLoadError(Exception e) {
        // empty
    }

    @Override
    public void onTileLoadError(Exception e) {
        // empty
    }

    @Override
    public void onPreviewReleased() {
        // empty
    }
}
