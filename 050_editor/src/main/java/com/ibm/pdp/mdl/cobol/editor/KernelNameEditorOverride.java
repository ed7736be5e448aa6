/*
 * Relabels two kernel editors in Eclipse's editor association lists when the preferred facet is
 * cobol: the Data Element and Data Aggregate flat editors get COBOL labels from CobolMessage. Each
 * of the four override callbacks sends every descriptor through getFacetedEditorDescriptor. That
 * method either returns the descriptor unchanged or wraps it in CobolEditorDescriptor, a delegate
 * that forwards everything but the label.
 */
package com.ibm.pdp.mdl.cobol.editor;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataElementFlatEditor;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.ide.IEditorAssociationOverride;

/**
 * This class defines an Editor Override.
 * It allow for changing Kernel DataElement and DataAggregate Editors labels.
 */
@SuppressWarnings("restriction")
public class KernelNameEditorOverride implements IEditorAssociationOverride {

	public static final String copyright =	"Licensed Materials - Property of Sample Vendor\n" + 
											"5725-H03\n" +
											"(C) Copyright Sample Vendor 2014.   All rights reserved.\n" +
											"US Government Users Restricted Rights - " +
											"Use, duplication or disclosure restricted by GSA ADP Schedule " +
											"Contract with Sample Vendor.";

	/**
	 * Wraps another descriptor and forwards every query to it except getLabel, so the editor id,
	 * icon, open mode and matching strategy stay those of the wrapped editor.
	 */
	private static class CobolEditorDescriptor implements IEditorDescriptor {

		/**
		 * Never null after construction, because getFacetedEditorDescriptor, the only place that
		 * builds this class, checks for null before wrapping.
		 */
		IEditorDescriptor _editorDescriptor = null;
		
		String _label;

		public CobolEditorDescriptor(IEditorDescriptor editorDescriptor, String label) {
			_editorDescriptor = editorDescriptor;
			_label = label;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean isOpenInPlace() {
			return _editorDescriptor.isOpenInPlace();
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean isOpenExternal() {
			return _editorDescriptor.isOpenExternal();
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean isInternal() {
			return _editorDescriptor.isInternal();
		}

		/**
		 * {@inheritDoc}
		 */
		public String getLabel() {
			return _label;
		}

		/**
		 * {@inheritDoc}
		 */
		public ImageDescriptor getImageDescriptor() {
			return _editorDescriptor.getImageDescriptor();
		}

		/**
		 * {@inheritDoc}
		 */
		public String getId() {
			return _editorDescriptor.getId();
		}

		/**
		 * {@inheritDoc}
		 */
		public IEditorMatchingStrategy getEditorMatchingStrategy() {
			return _editorDescriptor.getEditorMatchingStrategy();
		}
	};

	/**
	 * {@inheritDoc}
	 */
	public IEditorDescriptor overrideDefaultEditor(IEditorInput editorInput, IContentType contentType, IEditorDescriptor editorDescriptor) {
		// Same relabelling, applied to the single default editor chosen for an input.
		return getFacetedEditorDescriptor(editorDescriptor);
	}

	/**
	 * {@inheritDoc}
	 */
	public IEditorDescriptor overrideDefaultEditor(String extension, IContentType contentType, IEditorDescriptor editorDescriptor) {
		return getFacetedEditorDescriptor(editorDescriptor);
	}

	/**
	 * {@inheritDoc}
	 */
	public IEditorDescriptor[] overrideEditors(IEditorInput editorInput, IContentType contentType, IEditorDescriptor[] editorDescriptors) {
		// Builds a new array of the same length instead of editing the given one; null entries
		// stay null in the result.
		IEditorDescriptor[] result = new IEditorDescriptor[editorDescriptors.length];
		for (int i=0; i<editorDescriptors.length; i++) {
			result[i] = getFacetedEditorDescriptor(editorDescriptors[i]);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public IEditorDescriptor[] overrideEditors(String extension, IContentType contentType, IEditorDescriptor[] editorDescriptors) {
		IEditorDescriptor[] result = new IEditorDescriptor[editorDescriptors.length];
		for (int i=0; i<editorDescriptors.length; i++) {
			result[i] = getFacetedEditorDescriptor(editorDescriptors[i]);
		}
		return result;
	}

	private IEditorDescriptor getFacetedEditorDescriptor(IEditorDescriptor editorDescriptor) {
		// The facet is read on every call, so changing the preferred facet changes the labels
		// offered from then on; a null descriptor skips both checks and is returned as null.
		if ((editorDescriptor != null) && "cobol".equals(PTModelManager.getPreferredFacet())) {
			// Matching is by editor id only; any other editor, for example a program editor, is
			// returned as it came in.
			if (DataElementFlatEditor._EDITOR_ID.equals(editorDescriptor.getId())) {
				return new CobolEditorDescriptor(editorDescriptor, CobolMessage._Cobol_DataElementFlatEditor_label);
			}
			if (DataAggregateFlatEditor._EDITOR_ID.equals(editorDescriptor.getId())) {
				return new CobolEditorDescriptor(editorDescriptor, CobolMessage._Cobol_DataAggregateFlatEditor_label);
			}
		}
		return editorDescriptor;
	}

}
