/*
 * Builds a 16 by 16 icon by painting a base image and then, if an overlay is set, the overlay in
 * one corner chosen by the quadrant constants. The same object serves as the cache key in
 * ChangeDecorator, so equals and hashCode must agree on image, overlay and quadrant.
 */
package com.ibm.pdp.mdl.compare.change.edit;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

public class ChangeImageDescriptor extends CompositeImageDescriptor
{
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                          "5724-T07\n" + //$NON-NLS-1$
                                          "(C) Copyright Example Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
                                          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Quadrant codes accepted by drawQuadrant; any other value draws the base image with no
     * overlay.
     */
    public final static int _TOP_LEFT = 1;
    public final static int _TOP_RIGHT = 2;
    public final static int _BOTTOM_LEFT = 3;
    public final static int _BOTTOM_RIGHT = 4;

    /**
     * Fixed width and height of the composite; the corner offsets in drawQuadrant are measured
     * from this size.
     */
    private static final int _IMG_WIDTH = 16;

    private Image _image;
    private ImageDescriptor _overlay;
    private int _quadrant;

    public ChangeImageDescriptor(Image image, ImageDescriptor overlay, int quadrant)
    {
        _image = image;
        _overlay = overlay;
        _quadrant = quadrant;
    }

    /**
     * Two descriptors match only when the base images are equal, the overlay is the same instance
     * and the quadrant is the same, so one base image decorated in two corners gets two cache
     * entries.
     */
    public boolean equals(Object object)
    {
        if (object instanceof ChangeImageDescriptor)
        {
            ChangeImageDescriptor other = (ChangeImageDescriptor) object;
            // The overlay is compared by identity, not equals, and the quadrant must match.
            if (_image.equals(other._image) && _overlay == other._overlay && _quadrant == other._quadrant)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Combines the image and overlay hashes; the quadrant is left out, which keeps equal
     * descriptors hashing alike and only makes quadrants share buckets.
     */
    public int hashCode()
    {
        if (_overlay != null)
        {
            return _image.hashCode() | _overlay.hashCode();
        }
        else
        {
            return _image.hashCode();
        }
    }

    protected void drawCompositeImage(int width, int height)
    {
        ImageData bg;
        // Falls back to the default image data when the base image yields none, so a composite is
        // still drawn.
        if ((bg = _image.getImageData()) == null)
        {
            bg = DEFAULT_IMAGE_DATA;
        }
        // draw the background
        drawImage(bg, 0, 0);

        // add the overlay
        if (_overlay != null)
        {
            drawQuadrant(_quadrant);
        }
    }

    /**
     * Places the overlay flush against the chosen corner, using the overlay's own width and
     * height.
     */
    private void drawQuadrant(int q)
    {
        ImageData data = _overlay.getImageData();
        switch (q)
        {
        case _TOP_LEFT:
            this.drawImage(data, 0, 0);
            break;
        case _TOP_RIGHT:
            // For a 7 pixel wide overlay this gives x = 16 - 7 = 9, so its right edge meets the
            // icon's right edge.
            this.drawImage(data, _IMG_WIDTH - data.width, 0);
            break;
        case _BOTTOM_LEFT:
            this.drawImage(data, 0, _IMG_WIDTH - data.height);
            break;
        case _BOTTOM_RIGHT:
            this.drawImage(data, _IMG_WIDTH - data.width, _IMG_WIDTH - data.height);
            break;
        default:
            break;
        }
    }

    /**
     * The composite is always 16 by 16, whatever the base image's size.
     */
    protected Point getSize()
    {
        return new Point(_IMG_WIDTH, _IMG_WIDTH);
    }

}
