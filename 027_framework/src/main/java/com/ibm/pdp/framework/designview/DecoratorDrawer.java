/*
 * Builds a 16 by 16 icon image descriptor that paints a base image and, when an overlay is given,
 * pins that overlay into one chosen corner. The framework asks getSize for the canvas size and
 * then calls drawCompositeImage, which draws the base at the origin and hands corner placement to
 * drawQuadrant.
 */
package com.ibm.pdp.framework.designview;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * Utility class to draw icons decorated with an overlay.
 */
public class DecoratorDrawer
	extends CompositeImageDescriptor {
	/**
	 * Corner codes accepted as the quadrant argument; any other value leaves the overlay undrawn
	 * and only the base shows.
	 */
	public static final int TOP_LEFT = 1;
	public static final int TOP_RIGHT = 2;
	public static final int BOTTOM_LEFT = 3;
	public static final int BOTTOM_RIGHT = 4;
	
	// Image size for non decorated elements
	private static final int IMG_WIDTH = 16;

	private Image _image;
	private ImageDescriptor _overlay;
	private int _quadrant;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	public DecoratorDrawer(Image image, ImageDescriptor overlay, int quadrant) {
		super();
		_image = image;
		_overlay = overlay;
		_quadrant = quadrant;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.resource.CompositeImageDescriptor#drawCompositeImage(int, int)
	 */
	@Override
	protected void drawCompositeImage(int width, int height) {
		ImageData bg;
		// When the base image yields no data, the library's default image data is drawn in its
		// place so composition can go on.
		if ((bg = _image.getImageData()) == null) {
			bg = DEFAULT_IMAGE_DATA;
		}
		
		drawImage(bg, 0, 0);
		
		// Draw overlay
		if (_overlay != null) {
			drawQuadrant(_quadrant);
		}
	}	

	private void drawQuadrant(int quadrant) {
		ImageData data = _overlay.getImageData();
		switch (quadrant) {
			case TOP_LEFT :
				drawImage(data, 0, 0);
				break;
			case TOP_RIGHT :
				// Right-aligned offsets come from the fixed 16-pixel canvas: an overlay 7 pixels
				// wide at TOP_RIGHT starts at x = 9, so its right edge meets the canvas edge.
				drawImage(data, IMG_WIDTH - data.width, 0);
				break;
			case BOTTOM_LEFT :
				// The canvas is square, so the width constant also serves as the height when
				// bottom-aligning.
				drawImage(data, 0, IMG_WIDTH - data.height);
				break;
			case BOTTOM_RIGHT :
				drawImage(data, IMG_WIDTH - data.width, IMG_WIDTH - data.height);
				break;
            default:
                break;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.resource.CompositeImageDescriptor#getSize()
	 */
	@Override
	protected Point getSize() {
		return new Point(IMG_WIDTH, IMG_WIDTH);	}

}
