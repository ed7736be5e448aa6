package com.ibm.pdp.compare.ui.viewer.content;

import com.ibm.pdp.compare.ui.internal.PTTextMerger;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeGroup;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Text attribute merge viewer class
 *
 */
public abstract class PTTextAttributeMergeViewer extends PTTextMergeViewer implements IDocumentListener, IPTEditor {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** The selected attribute change */
	private AttributeChange _attributeChange = null;

	/** The listener registered on the shared configuration */
	private IPropertyChangeListener _configurationListener = null;

	/** 
	 * Constructor
	 */
	public PTTextAttributeMergeViewer(Composite parent, CompareConfiguration configuration) {
		super(parent, configuration);
		// Reacts to selections that the structure viewer publishes through the shared
		// configuration.
		_configurationListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Managing selection from the structure viewer
				if(event.getProperty().equals("structure.selection")) { //$NON-NLS-1$
					// Select the change element
					if(event.getNewValue() instanceof ChangeElement) {
						// If differs to old value
						if(event.getNewValue() != event.getOldValue()) {
							// Reselecting the same element is skipped, but the refresh below runs
							// in every case.
							PTTextAttributeMergeViewer.this.select((ChangeElement)event.getNewValue());
						}
					}
					else {
						// Any selection that is not a change element clears the current attribute.
						PTTextAttributeMergeViewer.this.select(null);
					}
					PTTextAttributeMergeViewer.this.refresh();
				}
			}};
		getConfiguration().addPropertyChangeListener(_configurationListener);
	}

	/**
	 * Unregisters the configuration listener when the viewer is disposed
	 */
	@Override
	protected void handleDispose(DisposeEvent event) {
		if(_configurationListener != null) {
			getConfiguration().removePropertyChangeListener(_configurationListener);
			_configurationListener = null;
		}
		super.handleDispose(event);
	}
	
	/**
	 * Instanciate new text merger
	 */
	@Override
	protected PTTextMerger newTextMerger() {
		return new PTTextMerger(getComparisonSnapshot());
	}
		
	/**
	 * Select a change element
	 */
	private void select(ChangeElement changeElement) {		
		
		// State is cleared first, so an element rejected below leaves nothing selected.
		_attributeChange = null;
		
		// Get the content provider
		PTTextAttributeMergeViewerContentProvider contentProvider = (PTTextAttributeMergeViewerContentProvider)getContentProvider();
		// The content provider must be a PTTextAttributeMergeViewerContentProvider, or the cast
		// above throws.
		if(contentProvider == null) {
			return;
		}
		contentProvider.setCurrentAttribute(null);		
		if((getMerger() == null) || !(changeElement instanceof AttributeChange)) {
			return;	
		}		
		AttributeChange attributeChange = (AttributeChange)changeElement;
		
		// Attribute depends on the context (egl, macro, etc.)
		if(isSourceAttribute(attributeChange)) {
			_attributeChange = attributeChange;
			// Points the merger at this change's group and attribute so its later lookups find
			// this change. The parent must be a ChangeGroup.
			getMerger().setChangeGroup((ChangeGroup)_attributeChange.getParent());
			getMerger().setAttribute(_attributeChange.getAttribute());
			// Saves the attribute change in the content provider
			contentProvider.setCurrentAttribute(_attributeChange);
		}	
	}

	/**
	 * Return true if the attribute is the source attribute of the current file type. To implement in subclasses.
	 */
	public abstract boolean isSourceAttribute(AttributeChange attributeChange);

}
