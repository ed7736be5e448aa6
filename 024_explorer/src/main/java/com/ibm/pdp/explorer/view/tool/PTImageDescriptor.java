package com.ibm.pdp.explorer.view.tool;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * A 16x16 image made of a base image with an optional small overlay drawn in one corner.
 */
public class PTImageDescriptor extends CompositeImageDescriptor {

    /**
     * An upper left enumeration for overlays
     */
    public static final int _TOP_LEFT = 1;

    /**
     * An upper right enumeration for overlays
     */
    public static final int _TOP_RIGHT = 2;

    /**
     * An lower left enumeration for overlays
     */
    public static final int _BOTTOM_LEFT = 3;

    /**
     * An lower right enumeration for overlays
     */
    public static final int _BOTTOM_RIGHT = 4;

    private static final int _IMG_WIDTH = 16;
    private Image _image;
    private ImageDescriptor _overlay;
    private int _quadrant;

    /**
     * Constructor for PTImageDescriptor.
     * 
     * @param image image source
     * @param overlay small icon to be displayed in a quadrant of the source image
     * @param quadrant position of the small icon (See PTImageDescriptor._TOP_LEFT, ...)
     */
    public PTImageDescriptor(Image image, ImageDescriptor overlay, int quadrant) {
        this._image = image;
        this._overlay = overlay;
        this._quadrant = quadrant;
    }

    /*
     * (non-Javadoc)
     * 
     * @see CompositeImageDescriptor#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        if (object instanceof PTImageDescriptor) {
            PTImageDescriptor other = (PTImageDescriptor) object;
            // The image is compared with equals and the overlay by identity. Two descriptors with
            // the same image and the same overlay instance are equal only in the same quadrant.
            if (_image.equals(other._image) && _overlay == other._overlay && _quadrant == other._quadrant)
                return true;
            else
                return false;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see CompositeImageDescriptor#hashCode()
     */
    public int hashCode() {
        // Without an overlay the hash is the image hash alone, so descriptors that are equal
        // always hash alike.
        if (_overlay != null)
            return _image.hashCode() | _overlay.hashCode();
        else
            return _image.hashCode();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.resource.CompositeImageDescriptor#drawCompositeImage(int, int)
     */
    protected void drawCompositeImage(int width, int height) {

        // Draw the background image (for our purpose, the image is 16x16 so we don't need the width
        // and height parameters)
        ImageData bg;
        // Falls back to the default image data when the base image has none.
        if ((bg = _image.getImageData()) == null) {
            bg = DEFAULT_IMAGE_DATA;
        }
        drawImage(bg, 0, 0);

        // Draw overlay in the chosen quadrant
        if (_overlay != null)
            drawQuadrant(_quadrant);
    }

    private void drawQuadrant(int q) {
        ImageData data = _overlay.getImageData();
        // Compute the offset for a precise corner
        switch (q) {
        case _TOP_LEFT:
            drawImage(data, 0, 0);
            break;
        case _TOP_RIGHT:
            // The overlay is aligned to the right edge. A 6-pixel-wide overlay is drawn at x = 16
            // - 6 = 10. A quadrant value outside the four constants draws no overlay.
            drawImage(data, _IMG_WIDTH - data.width, 0);
            break;
        case _BOTTOM_LEFT:
            drawImage(data, 0, _IMG_WIDTH - data.height);
            break;
        case _BOTTOM_RIGHT:
            drawImage(data, _IMG_WIDTH - data.width, _IMG_WIDTH - data.height);
            break;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.resource.CompositeImageDescriptor#getSize()
     */
    protected Point getSize() {
        // The size is fixed at 16x16, whatever the size of the base image.
        return new Point(_IMG_WIDTH, _IMG_WIDTH);
    }
}
