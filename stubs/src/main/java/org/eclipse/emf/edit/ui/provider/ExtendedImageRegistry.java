/*
 * Stand-in for EMF's edit UI bundle (org.eclipse.emf.edit.ui), which no registry serves:
 * written from this project's callers.
 */
package org.eclipse.emf.edit.ui.provider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Turns the image objects of EMF item providers (URL, URI, image descriptor, composed image) into
 * SWT images, created once each and kept for the session.
 */
public class ExtendedImageRegistry {

	private static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	private final Map<Object, Image> images = new HashMap<Object, Image>();

	public static ExtendedImageRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * The image for the object, or null when it has none.
	 */
	public synchronized Image getImage(Object object) {
		if (object == null || object instanceof Image) {
			return (Image) object;
		}
		Image image = images.get(object);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(object);
			if (descriptor != null) {
				image = descriptor.createImage(false);
				if (image != null) {
					images.put(object, image);
				}
			}
		}
		return image;
	}

	/**
	 * The image descriptor for the object, or null when it has none.
	 */
	public ImageDescriptor getImageDescriptor(Object object) {
		if (object instanceof ImageDescriptor) {
			return (ImageDescriptor) object;
		}
		if (object instanceof Image) {
			return ImageDescriptor.createFromImage((Image) object);
		}
		if (object instanceof URL) {
			return ImageDescriptor.createFromURL((URL) object);
		}
		if (object instanceof URI) {
			try {
				return ImageDescriptor.createFromURL(new URL(object.toString()));
			} catch (MalformedURLException e) {
				return null;
			}
		}
		if (object instanceof ComposedImage) {
			return new ComposedImageDescriptor((ComposedImage) object);
		}
		return null;
	}

	/**
	 * Draws the images of a composed image at the points it gives for them.
	 */
	private class ComposedImageDescriptor extends CompositeImageDescriptor {

		private final ComposedImage composedImage;

		private final List<Image> parts = new ArrayList<Image>();

		private ComposedImage.Size size;

		ComposedImageDescriptor(ComposedImage composedImage) {
			this.composedImage = composedImage;
			List<ComposedImage.Size> sizes = new ArrayList<ComposedImage.Size>();
			for (Object part : composedImage.getImages()) {
				Image image = getImage(part);
				if (image == null) {
					continue;
				}
				parts.add(image);
				ComposedImage.Size partSize = new ComposedImage.Size();
				partSize.width = image.getBounds().width;
				partSize.height = image.getBounds().height;
				sizes.add(partSize);
			}
			size = composedImage.getSize(sizes);
		}

		@Override
		protected void drawCompositeImage(int width, int height) {
			List<ComposedImage.Point> points = composedImage.getDrawPoints(size);
			for (int i = 0; i < parts.size() && i < points.size(); i++) {
				drawImage(createCachedImageDataProvider(parts.get(i)), points.get(i).x, points.get(i).y);
			}
		}

		@Override
		protected Point getSize() {
			return new Point(size.width, size.height);
		}
	}
}
