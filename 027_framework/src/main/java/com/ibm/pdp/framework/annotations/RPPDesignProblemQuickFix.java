/*
 * Quick fix that removes the marker it is applied to and adds the entity it holds to the location
 * currently selected in the model explorer. The label and entity are fixed when the resolution
 * generator creates it.
 */
package com.ibm.pdp.framework.annotations;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;

public class RPPDesignProblemQuickFix implements
				IMarkerResolution {				
				
    public static final String copyright =
          "Licensed Materials - Property of Example Vendor"
        + "\n5725-H03"
        + "\n(C) Copyright Example Vendor 2010, 2021.   All rights reserved."
        + "\nUS Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted"
        + " by GSA ADP Schedule Contract with Example Vendor.";
    String _label;
    IProblem.IQuickFixAction quickFixAction;
	IController controller;
	String _fileName;
	RadicalEntity _radicalEntity;
 
	public RPPDesignProblemQuickFix(String label, String fileName, RadicalEntity radicalEntity) {
		_label=label;
		_fileName = fileName;
		_radicalEntity = radicalEntity;
	}

	public String getLabel() {
		return _label;
	}

	/**
	 * The marker is deleted first; if that throws, the error is passed on and the entity is not
	 * added.
	 */
	public void run(IMarker marker) {
		try {
			marker.delete();
			PTLocation location = PTModelManager.getSelectedLocation();
			location.addContents(_radicalEntity);
		} catch (CoreException e) {
			Util.rethrow(e);
		}
	}
}
