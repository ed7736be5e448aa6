/*
 * Check-box action that toggles one artifact type in or out of the viewer's excluded-type set. The
 * static getText produces the label. It gives the preferred facet's display name for types the
 * model manager accepts and the upper-cased type for types an artifact contributor accepts; any
 * other type gets the unknown label. run flips the type's membership in the excluded set and
 * refreshes the viewer.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.view.IPTTypeFilteredView;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * PTReferenceFilterAction
 */
public class PTReferenceFilterAction extends PTViewerAction {
	/*
	 * Constants 
	 */
	//ID
	public static final String _ID = PTReferenceFilterAction.class.getName() + "_ID";
	
	//Copyright
    public static final String copyright =
		 "Licensed Materials - Property of Sample Vendor\n" +
    	 "5725-H03\n" + 
    	 "(C) Copyright Sample Vendor Co. 2010, 2015.   All rights reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co.";

	/*
	 * Class attributes 
	 */
	//Artifact type to be filtered
	private String _artifactType;

	/*
	 * Static accessor 
	 */
	//Get label text
	public static String getText(String artifactType) {
		// Stays the unknown label when neither the model nor any contributor accepts the type.
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		//From the plugin
		if (PTModelManager.accept(artifactType)) {
			PTFacet facet = 
					PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			text = facet.getTypeDisplayName(artifactType);
		}
		//From artifact contributors
		else {
			Iterator<?> iterator = PTModelManager.getArtifactContributors().iterator();
			while (iterator.hasNext()) {
				IPTArtifactContributor artifactContributor = (IPTArtifactContributor)iterator.next();
				if (artifactContributor.accept(artifactType)) {
					// The first accepting contributor ends the search, and the label is just the
					// type upper-cased, so "xyz" becomes "XYZ".
					text = artifactType.toUpperCase();
					break;
				}
			}
		}
		return text;
	}

	/*
     * Constructor
     */
	public PTReferenceFilterAction(IPTView view, String artifactType) {
		// AS_CHECK_BOX makes the action keep a checked state that JFace toggles on each selection,
		// alongside the exclusion toggle done in run.
		super(view, IAction.AS_CHECK_BOX);
		_artifactType = artifactType;
		this.setText(getText(getArtifactType()));
		this.setToolTipText(this.getText());
		this.setId(_ID);
	}
	
	/*
	 * Accessor on artifact type
	 */
	public String getArtifactType() {
		return _artifactType;
	}

	/*
     * Run action
     */
	public void run() {
		Shell shell = Display.getDefault().getActiveShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		// A viewer that does not filter by type only gets the wait cursor.
		if (_viewer instanceof IPTTypeFilteredView) {
			IPTTypeFilteredView view = (IPTTypeFilteredView)_viewer;
			// A type already in the excluded set is removed and an absent one is added; the
			// refresh then applies the changed filter.
			if (view.getExcludedTypes().contains(getArtifactType())) {
				view.getExcludedTypes().remove(getArtifactType());
			}
			else {
				view.getExcludedTypes().add(getArtifactType());
			}
			_viewer.refresh();
		}
		shell.setCursor(null);
	}

}
