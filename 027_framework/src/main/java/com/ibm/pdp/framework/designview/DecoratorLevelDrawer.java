package com.ibm.pdp.framework.designview;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Utility class to draw icons decorated with an level.
 */
public class DecoratorLevelDrawer
	extends CompositeImageDescriptor {
	public static final int TOP_LEFT = 1;
	public static final int TOP_RIGHT = 2;
	public static final int BOTTOM_LEFT = 3;
	public static final int BOTTOM_RIGHT = 4;
		
    // Level Image size 
    private static final int OV_IMG_WIDTH = 9;

    // Image Size for non decorated elements
    private static final int IMG_HEIGHT = 16;
	private static final int IMG_WIDTH = 16;

	// Image Size when resized 
	private static final int SCALED_IMG_HEIGHT = 12;
	private static final int SCALED_IMG_WIDTH = 12;
	 
	private ImageData _imageData;
	private String _level;
	private int _quadrant;
	private boolean _isTransparent = false;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	public DecoratorLevelDrawer(Image image, String level, int quadrant, boolean isTransparent) {
        this(image, level, quadrant, isTransparent, true);
	}
	
    /**
     * With isResize, the base is scaled to 12x12 and the level is drawn over the 16x16 canvas. The
     * four-argument constructor always resizes. A base without image data uses the default
     * placeholder, which is not scaled.
     */
    public DecoratorLevelDrawer(Image image, String level, int quadrant, boolean isTransparent, boolean isResize) {
        // Size Image
        if (image.getImageData() == null) {
            _imageData = DEFAULT_IMAGE_DATA;
        } else  {
            if (isResize) {
                _imageData = image.getImageData().scaledTo(SCALED_IMG_WIDTH, SCALED_IMG_HEIGHT);
            } else {
                _imageData = image.getImageData();
            }
        }
    
        // Initialize other parameters
        _level = level;
        _quadrant = quadrant;
        _isTransparent = isTransparent;
    }
    
	/* (non-Javadoc)
	 * @see org.eclipse.jface.resource.CompositeImageDescriptor#drawCompositeImage(int, int)
	 */
	@Override
	protected void drawCompositeImage(int width, int height) {
						
		drawImage(_imageData, 0, 0);
		
		// Draw overlay
		if (_level != null) {
			drawQuadrant(_quadrant);
		}
	}	

	private void drawQuadrant(int quadrant) {
		// The level image is always 9x9, so TOP_RIGHT draws it at x = 16 - 9 = 7, and the bottom
		// quadrants at y = 7.
		Image levelImage = getImageLevel(_level);
		ImageData data = levelImage.getImageData();
		levelImage.dispose();
		switch (quadrant) {
			case TOP_LEFT :
				drawImage(data, 0, 0);
				break;
			case TOP_RIGHT :
				drawImage(data, IMG_WIDTH - data.width, 0);
				break;
			case BOTTOM_LEFT :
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
			return new Point(IMG_WIDTH, IMG_HEIGHT);
	}
	
	/**
	 * Returns the first bold font, among the small sizes, whose extent of the
	 * given level is at least 12 pixels high, else a bold font of size 7.
	 */
	public static Font getBestFontFor(String level) {
		Display display = Display.getCurrent();
		// This scratch image only supplies a GC for measuring text.
		Image image = new Image(display, OV_IMG_WIDTH, OV_IMG_WIDTH); // Size of the images.
		Font font = null;
		// Tries sizes 5, 6 and 7 in order. Fonts that fail the test are disposed; the one returned
		// is a new resource held by the caller.
		for (int height = 5; height < 8; height++) {
			GC gc = new GC(image);
			Font aFont = new Font(display, "Courier New", height, SWT.BOLD);
			gc.setFont(aFont);
			Point pt = gc.stringExtent(level);
			if (pt.y >= 12) {
				// This font is not disposed because it is the one returned.
				font = aFont;
				gc.dispose();
				break;
			}
			gc.dispose();
			aFont.dispose();
		}
		if (font == null) {
			font = new Font(display, "Courier New", 7, SWT.BOLD);
		}
		image.dispose();
		return font;
	}
	
	private Image getImageLevel(String level) {
		Display display = Display.getCurrent();
		Image image = new Image(display, OV_IMG_WIDTH, OV_IMG_WIDTH); // Size of the images.
		GC gc = new GC(image);
		gc.setForeground(display.getSystemColor(SWT.COLOR_RED)); // used for drawn text
		gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE)); // used for the background of the images.
		Font font = getBestFontFor(level); // Font used for drawing text.
		gc.setFont(font);
		// The text is drawn at the origin in red on the white background set above.
		gc.drawText(level, 0, 0);
		gc.dispose();
		font.dispose();
		if (_isTransparent) {
			ImageData imageData = image.getImageData();
			// White is made the transparent pixel, so only the red text shows over the base icon.
			int whitePixel = imageData.palette.getPixel(new RGB(255, 255, 255));
			imageData.transparentPixel = whitePixel; // Makes white transparent.
			Image transparentImg = new Image(display, imageData);
			// delete the non transparent image as it's no longer used.
			image.dispose();
			return transparentImg;
		}
		else {
			return image;
		
		}
	}
}
