package com.ibm.pdp.framework.annotations;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;

import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

/**
 * Action associated with a reconciliation quick fix that consists in asking the detected problem if it can solve itself.
 * 
 *
 */
public class PdpProblemQuickFix implements IMarkerResolution {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	String label;
	
	IProblem.IQuickFixAction quickFixAction;

	/**
	 * May be null. run then only deletes the marker.
	 */
	IController controller;
	
	/**
	 * Constructor of the quick fix
	 * 
	 * @param label the text of the action
	 * @param qfa the quick fix action to perform
	 * @param controller the current controller of the reconciliation tool
	 */
	public PdpProblemQuickFix(String label, IProblem.IQuickFixAction qfa, IController controller) {
		this.label = label;
		quickFixAction = qfa;
		this.controller = controller;
	}
	
	/**
	 * @return the text of the action
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @see org.eclipse.ui.IMarkerResolution#run(org.eclipse.core.resources.IMarker)
	 */
	public void run(IMarker marker) {
		try{
		
			// doIt reports whether the problem was corrected. On false the marker stays and no
			// editor is touched.
			boolean correctedProblem = quickFixAction.doIt();
			//if problem is not corrected, no impact will be done
			if (!correctedProblem) return;
			
			// The marker is deleted before the editors are flagged. If the delete throws, no
			// editor is marked dirty.
			marker.delete();
			//we notify all editors linked to controller so that they know that they can be somehow updated
			if (controller == null || controller.getEditorLink() == null) return;
			Iterator<IEditor> iterator = controller.getEditorLink().editors();
			while (iterator.hasNext()){
				IEditor editor = iterator.next();
				// Every editor linked to the controller is marked dirty.
				editor.setDirty();
			}
			
		} catch (Exception e){
			e.printStackTrace();
		}
		
	}

}
