/*
 * Supplies icons and labels for the DataCall and Filler entries shown in an editor. A DataCall is
 * shown through its data definition when it has one, otherwise through its data description. A
 * Filler is shown as a fixed-length character field. Whether the editor data is editable decides
 * two things: whether markers are checked for the image overlay, and whether a definition is
 * resolved through its location before being labelled. Any other element gets the "unknown" image
 * and the unknown label.
 */
package com.ibm.pdp.mdl.cobol.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Data Call Label Provider
 */
public class CobolDataCallLabelProvider extends LabelProvider {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Exemplar Inc.\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Exemplar Inc. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc."; //$NON-NLS-1$

	/** The decorator */
	private PTDecorator _decorator;
	
	/** The editor data */
	private PTEditorData _editorData;

	/**
	 * Constructor
	 * @param editorData 
	 */
	public CobolDataCallLabelProvider(PTEditorData editorData) {
		super();
		_decorator = PTDecorator.getInstance();
		_editorData = editorData;
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getImage(Object element) {
		// The "unknown" image is returned for any element that is neither a DataCall nor a Filler,
		// and also for a DataCall with neither a definition nor a description.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		// The same overlay position is passed to every decorateImage call in this method.
		int position = 3;
		String overlayKey = ""; //$NON-NLS-1$
		// A severity of -1 and the initial overlay key are kept when the editor is read-only,
		// because markers are only checked for editable data.
		int severity = -1;
		if (element instanceof DataCall) {
			DataCall dataCall = (DataCall) element;
			if (_editorData.isEditable()) {
				// The call's own markers are checked against the editor's resolving paths, and the
				// result picks the overlay key.
				severity = dataCall.checkMarkers(true, false, _editorData.getResolvingPaths());
				overlayKey = _decorator.getOverlayKey(severity);
			}
			DataDefinition dataDefinition = dataCall.getDataDefinition();
			DataDescription dataDescription = dataCall.getDataDescription(); 
			if (dataDefinition != null) {
				// The definition's highest problem-marker severity is merged with the call's own
				// severity by taking the larger value. For example, a call severity of 0 and a
				// definition severity of 2 give 2. This branch sets the overlay even in read-only
				// mode.
				severity = Math.max(severity, dataDefinition.findMaxProblemSeverity("org.eclipse.core.resources.problemmarker", true, 0)); //$NON-NLS-1$
				overlayKey = _decorator.getOverlayKey(severity);
				image = _decorator.decorateImage(dataDefinition, overlayKey, position);
			} else if (dataDescription != null) {
				// The description-only case uses only the overlay from the call's own markers.
				image = _decorator.decorateImage(dataDescription, overlayKey, position);
			}
		} else if (element instanceof Filler) {
			Filler filler = (Filler) element;
			if (_editorData.isEditable()) {
				// Filler markers are checked only in editable mode, and the filler itself is
				// decorated.
				severity = filler.checkMarkers(false, false, _editorData.getResolvingPaths());
				overlayKey = _decorator.getOverlayKey(severity);
			}
			image = _decorator.decorateImage(filler, overlayKey, position);
		}
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getText(Object element) {
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof DataCall) {
			DataCall dataCall = (DataCall) element;
			DataDefinition dataDefinition = dataCall.getDataDefinition();
			DataDescription dataDescription = dataCall.getDataDescription();
			if (dataDefinition != null) {
				// The definition's EClass name selects which of the facet's label providers
				// produces the text.
				String type = dataDefinition.eClass().getName();
				if (_editorData.isEditable()) {
					// In editable mode the definition is resolved to a wrapper element through its
					// location and the resolving paths, and the wrapper is what gets labelled.
					PTLocation location = PTModelManager.getLocation(dataDefinition.getLocation());
					PTElement wrapper = location.getWrapper(dataDefinition,  _editorData.getResolvingPaths());
					if (wrapper != null) {
						PTFacet facet = _editorData.getElement().getFacet();
						text = facet.getLabelProvider(type).getText(wrapper);
						text = appendUsage(text, dataCall);
					} else { // unresolved resource
						// When no wrapper is found, the label is the unresolved-resource message
						// built from the definition's proxy name.
						String[] array = {dataDefinition.getProxyName()};
						text = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					}
				} else {
					// In read-only mode the definition is labelled directly, without resolution,
					// and the usage is still appended.
					PTFacet facet = _editorData.getElement().getFacet();
					text = facet.getLabelProvider(type).getText(dataDefinition);
					text = appendUsage(text, dataCall);
				}
			} else if (dataDescription != null) {
				// The text is the name, a space, the COBOL alias if there is one, then " (label)"
				// if there is a label. For example, name AMOUNT, alias WS-AMT and label Total give
				// "AMOUNT WS-AMT (Total)". Without the alias this becomes "AMOUNT  (Total)" with
				// two spaces.
				StringBuilder sbText = new StringBuilder(dataDescription.getName()).append(" "); //$NON-NLS-1$
				CobolDataDescriptionExtension cobolDataDescriptionExtension = getCobolDataDescriptionExtension(dataDescription);
				if (cobolDataDescriptionExtension != null) {
					if (cobolDataDescriptionExtension.getCobolAlias() != null) {
						sbText.append(cobolDataDescriptionExtension.getCobolAlias());
					} 
				}
				if (dataDescription.getLabel() != null) {
					sbText.append(" (").append(dataDescription.getLabel()).append(")");  //$NON-NLS-1$//$NON-NLS-2$
				}
				text = sbText.toString();
			} else {
				// A call with neither a definition nor a description gets the missing-reference
				// message.
				text = KernelLabel.getString(KernelLabel._MISSING_REFERENCE);
			}
		} else if (element instanceof Filler) {
			Filler filler = (Filler) element;
			// A filler of length 10 is shown as "char(10)".
			text = new StringBuilder("char(") //$NON-NLS-1$
				.append(filler.getLength())
				.append(")").toString(); //$NON-NLS-1$
		}
		return text;
	}

	/**
	 * Append usage name enclosed by () to specified text
	 * @param text the text
	 * @param dataCall the data call
	 * @return text + " (usageName)"
	 */
	private String appendUsage(String text, DataCall dataCall) {
		// The parentheses are always added, so an empty usage name produces "text ()". A usage of
		// "input" on "CUSTOMER" produces "CUSTOMER (input)".
		StringBuilder buff = new StringBuilder();
		buff.append(text).append(" ("); //$NON-NLS-1$
		if (dataCall.getUsageName().length() > 0) {
			buff.append(dataCall.getUsageName());
		}
		buff.append(")"); //$NON-NLS-1$
		return buff.toString();
	}

	/**
	 * Gets the first COBOL extension of the data description
	 * @param dataDescription
	 * @return the cobol data description extension, or null if there is none
	 */
	private CobolDataDescriptionExtension getCobolDataDescriptionExtension(DataDescription dataDescription) {
		// Extensions are scanned in list order and the first COBOL one is returned, so any later
		// COBOL extensions are ignored.
		for(DataDescriptionExtension extension : dataDescription.getExtensions()) {
			if (extension instanceof CobolDataDescriptionExtension) {
				return (CobolDataDescriptionExtension) extension;
			}
		}
		return null;
	}
}
