/*
 * Renders DesignGeneratedAssociation entries as the file's full workspace path plus an icon. The
 * desynchronized icon is picked when the file carries the desynchronized generated file marker.
 * Text and image then pass through the workbench's label decorator, but only when the association
 * has a resource. Any other element gets an empty label and a null image. The decorator and a
 * DecoratingLabelProvider that wraps a WorkbenchLabelProvider are created lazily and cached in
 * fields. Listener registration is forwarded to that decorating provider.
 */
package com.ibm.pdp.references.associate.provider;

import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.references.ReferencesPlugin;
import com.ibm.pdp.references.associate.DesignGeneratedAssociation;
import com.ibm.pdp.util.Util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class DesignGeneratedAssociateLabelProvider extends LabelProvider {

	public static final String copyright = "Licensed Materials - Property of Acme Systems\n" + //$NON-NLS-1$
			"5725-H03\n" +  //$NON-NLS-1$
			"(C) Copyright Acme Systems 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

	/**
	 * Fetched once from the workbench decorator manager by getLabelDecorator, then shared by text,
	 * image and the decorating provider.
	 */
	private ILabelDecorator _labelDecorator = null;
	/**
	 * Built on the first listener call, so listeners are held here and not in this provider's own
	 * listener list.
	 */
	private DecoratingLabelProvider _decoratingProvider = null;

	// Keys to images
	private static String PDP_COBOL_FILE_IMAGE_NAME = "pdpsyseditor_2"; //$NON-NLS-1$
	private static String PDP_COBOL_FILE_DESYNCHRO_IMAGE_NAME = "pdpsyseditor_2_DESYNCHRONIZED"; //$NON-NLS-1$


	public Image getImage(Object element) {

		Image image = null;
		if (element instanceof DesignGeneratedAssociation) {
			DesignGeneratedAssociation association = (DesignGeneratedAssociation) element;
			IFile file = association.getFile();

			// Check if file is desynchronized
			if (isDesynchronized(file)) {
				image = ReferencesPlugin.getDefault().getImage(PDP_COBOL_FILE_DESYNCHRO_IMAGE_NAME);
			} else {
				image = ReferencesPlugin.getDefault().getImage(PDP_COBOL_FILE_IMAGE_NAME);
			}

			// Apply label decorator
			image = decorateImage(image, element);

		}

		return image;
	}

	public String getText(Object element) {

		String label = "";
		if (element instanceof DesignGeneratedAssociation) {
			DesignGeneratedAssociation association = (DesignGeneratedAssociation) element;
			label = association.getFile().getFullPath().toString();
			
			// Apply label decorator
			label = decorateLabel(label, association);
		}

		return label;

	}
	
	/**
	 * Determine if marker of not synchronized is attached to the file
	 */
	private boolean isDesynchronized(IFile file) {

		IMarker[] markers = null;
		try {
			// Only markers on the file itself are searched, with no subtypes and depth zero. One
			// marker of that type is enough to count the file as desynchronized.
			markers = file.findMarkers("com.ibm.pdp.desynchronized_generated_file_marker", false, 0); //$NON-NLS-1$
			if (markers.length > 0) {
				return true;
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
		return false;
	}
	
	/**
	 * Decorate label with the workbench decorator information
	 */
	public String decorateLabel(String label, DesignGeneratedAssociation association) {

		String result = label;
		// Without a resource the plain path is returned, with no desynchronization prefix and no
		// decoration.
		if (association.getResource() != null) {

			StringBuilder buffer = new StringBuilder();
			
			// If file is Desynchronized, add character to provide this information to the user
			if (isDesynchronized(association.getFile())) {
				buffer.append(PdpFmwkPreferenceTool.getCharToShowDesynchronization());
			}
			buffer.append(label);
			
			// Apply workbench label decorator
			String decorateLabel = getLabelDecorator().decorateText("", association).trim();
			buffer.append("    ").append(decorateLabel);

			// Return information
			result = buffer.toString().trim();

		}

		return result;
	}

	/**
	 * Apply label decorator to image
	 */
	public Image decorateImage(Image image, Object element) {

		Image result = image;
		if (element instanceof DesignGeneratedAssociation) {
			IResource resource = ((DesignGeneratedAssociation) element).getResource();
			if (resource != null) {
				// The decorator receives the association element, not the resource.
				result = getLabelDecorator().decorateImage(image, element);
			}
		}
		return result;
	}

	private ILabelDecorator getLabelDecorator() {

		if (_labelDecorator == null) {
			_labelDecorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
		}
		return _labelDecorator;
	}

	public void addListener(ILabelProviderListener listener) {
		// The listener goes to the wrapped decorating provider, which creates it on first use.
		getDecoratingProvider().addListener(listener);
	}

	public void removeListener(ILabelProviderListener listener) {
		getDecoratingProvider().removeListener(listener);
	}

	public DecoratingLabelProvider getDecoratingProvider() {

		if (_decoratingProvider == null) {
			ILabelProvider provider = new WorkbenchLabelProvider();
			_decoratingProvider = new DecoratingLabelProvider(provider, getLabelDecorator());
		}
		return _decoratingProvider;
	}

}
