package com.ibm.pdp.mdl.generic.editor;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The generic design editor plug-in: its images, read from the plug-in's folder, and the form
 * colours its editors share.
 */
public class GenericModelEditorPlugin extends AbstractUIPlugin {

	/** The plug-in identifier */
	public static final String PLUGIN_ID = "com.ibm.pdp.mdl.generic.editor"; //$NON-NLS-1$

	private static GenericModelEditorPlugin plugin;

	private FormColors _formColors;

	public GenericModelEditorPlugin() {
		plugin = this;
	}

	public static GenericModelEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * The form colours of the display, made on first use and disposed with the plug-in.
	 */
	public FormColors getFormColors(Display display) {
		if (_formColors == null) {
			_formColors = new FormColors(display);
			_formColors.markShared();
		}
		return _formColors;
	}

	/**
	 * The descriptor of an image at a path of the plug-in, or null when the plug-in has none there.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		ImageDescriptor descriptor = getDefault().getImageRegistry().getDescriptor(path);
		if (descriptor == null) {
			URL url = getDefault().getBundle().getEntry(path);
			if (url == null) {
				return null;
			}
			getDefault().getImageRegistry().put(path, ImageDescriptor.createFromURL(url));
			descriptor = getDefault().getImageRegistry().getDescriptor(path);
		}
		return descriptor;
	}

	/**
	 * The image at a path of the plug-in, kept in the plug-in's registry, or null.
	 */
	public static Image getImage(String path) {
		return getImageDescriptor(path) == null ? null : getDefault().getImageRegistry().get(path);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		if (_formColors != null) {
			_formColors.dispose();
			_formColors = null;
		}
		plugin = null;
		super.stop(context);
	}
}
