/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.internal.filesystem.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

/** The images of the team client; icons are not drawn, a blank image stands in their place. */
public final class ImagePool {

	public static final ImageDescriptor WORKSPACE = blank();

	public static final ImageDescriptor COMPONENT = blank();

	private ImagePool() {
	}

	private static ImageDescriptor blank() {
		ImageData data = new ImageData(16, 16, 1, new PaletteData(new RGB[] { new RGB(255, 255, 255), new RGB(0, 0, 0) }));
		data.transparentPixel = 0;
		return ImageDescriptor.createFromImageDataProvider(zoom -> data);
	}
}
