package com.ibm.pdp.mdl.compare.change.edit;

import com.ibm.pdp.mdl.compare.PTCompareModelPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Singleton that caches overlaid images, so that each base image, overlay and quadrant is composed
 * only once.
 */
public class ChangeDecorator
{
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                          "5724-T07\n" + //$NON-NLS-1$
                                          "(C) Copyright Example Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
                                          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    private static ChangeDecorator _instance = null;

    private Map<ChangeImageDescriptor, Image> _overlayedImages = null;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static ChangeDecorator getInstance()
    {
        if (_instance == null)
        {
            _instance = new ChangeDecorator();
        }
        return _instance;
    }

    private ChangeDecorator()
    {
    }

    private Map<ChangeImageDescriptor, Image> getOverlayedImages()
    {
        if (_overlayedImages == null)
        {
            _overlayedImages = new HashMap<ChangeImageDescriptor, Image>();
        }
        return _overlayedImages;
    }

    /**
     * Decorate an image with an overlay style identified by the key 
     * @param overlayKey key of the overlay image in the plugin
     * @param quadrant : one of ChangeImageDescriptor _TOP_LEFT, _TOP_RIGHT, _BOTTOM_LEFT, _BOTTOM_RIGHT 
     */
    public Image decorateImage(Image image, String overlayKey, int quadrant)
    {
        // With an empty overlay key the given image is returned as is, and nothing is cached.
        Image imageWithOverlay = image;
        PTCompareModelPlugin plugin = PTCompareModelPlugin.getDefault();

        if (overlayKey.length() > 0)
        {
            ImageDescriptor overlay = plugin.getImageDescriptor(overlayKey);
            // The descriptor is the cache key: it equals another only for the same image, overlay
            // and quadrant.
            ChangeImageDescriptor descriptor = new ChangeImageDescriptor(image, overlay, quadrant);
            imageWithOverlay = getOverlayedImages().get(descriptor);

            if (imageWithOverlay == null)
            {
                // The new image stays in the cache and is also returned, so callers get the same
                // Image object on later calls.
                imageWithOverlay = descriptor.createImage();
                getOverlayedImages().put(descriptor, imageWithOverlay);
            }
        }
        return imageWithOverlay;
    }

}
