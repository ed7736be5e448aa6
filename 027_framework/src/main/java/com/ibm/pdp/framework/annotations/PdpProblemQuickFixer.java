/*
 * Builds quick fixes for reconciliation markers by asking the controller of the marker's file for
 * the problems in the marker's character range. Each quick fix action of those problems is wrapped
 * in a PdpProblemQuickFix. If the marker has a PDP_MARKER_ID attribute, only the problem with that
 * id is consulted; otherwise every problem in the range is. A wrong marker type, missing range
 * attributes, no controller or no problem all give an empty array.
 */
package com.ibm.pdp.framework.annotations;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

public class PdpProblemQuickFixer implements IMarkerResolutionGenerator {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private static IMarkerResolution[] EMPTY_ARRAY = new IMarkerResolution[0];

	/**
	 * @see org.eclipse.ui.IMarkerResolutionGenerator#getResolutions(org.eclipse.core.resources.IMarker)
	 */
	public IMarkerResolution[] getResolutions(IMarker marker) {
		try {
			if (!marker.getType().equalsIgnoreCase("com.ibm.pdp.reconciliationmarker")) {
				return EMPTY_ARRAY;
			}
			// The range start is read from PDP_CHAR_REAL_START, not IMarker.CHAR_START, while the
			// end uses the standard CHAR_END attribute.
			Integer integ1 = (Integer) marker.getAttribute("PDP_CHAR_REAL_START");
			Integer integ2 = (Integer) marker.getAttribute(IMarker.CHAR_END);
			String id = (String) marker.getAttribute("PDP_MARKER_ID");
			
			// Both range bounds are required, even when an id is present.
			if (integ1 == null || integ2 == null) {
				return EMPTY_ARRAY;
			}
			int i = integ1.intValue();
			int j = integ2.intValue();
			
			String fileName = marker.getResource().getFullPath().toString();
			// The controller is looked up by the resource's full workspace path, and without one
			// there is no text processor to ask for problems.
			IController controler = ControllerFactory.getInstance().getController(fileName);
			if (controler == null) {
				return EMPTY_ARRAY;
			}
			List<IMarkerResolution> markerResolutionList = new ArrayList<IMarkerResolution>();
			if (id != null){
				// Get problem associated to this marker
				IProblem pb = controler.getTextProcessor().problem(i, j, id);
				if (pb == null) {
					return EMPTY_ARRAY;
				}
				Iterator<?> actionsIterator = pb.actions();
				while(actionsIterator.hasNext()){
					// Creates quick fix marker resolution from this problem
					IProblem.IQuickFixAction qfa = (IProblem.IQuickFixAction) (actionsIterator.next());
					// The action's own message becomes the label shown for this resolution.
					IMarkerResolution mr = new PdpProblemQuickFix(qfa.message(), qfa, controler);
					markerResolutionList.add(mr);
				}
			}
			else{
				//retrieves all problems in the boundaries of the marker
				Iterator<?> it = controler.getTextProcessor().problems(i, j);
				if (!it.hasNext()) {
					return EMPTY_ARRAY;
				}
				while(it.hasNext()){
					IProblem pb = (IProblem)it.next();
					Iterator<?> actionsIterator = pb.actions();
					// A problem that returns no action iterator adds nothing to the list.
					if(actionsIterator!=null){
						while(actionsIterator.hasNext()){
							// Creates quick fix marker resolution from this problem
							IProblem.IQuickFixAction qfa = (IProblem.IQuickFixAction) (actionsIterator.next());
							IMarkerResolution mr = new PdpProblemQuickFix(qfa.message(), qfa, controler);
							markerResolutionList.add(mr);
						}
					}
				}
			}
			
			IMarkerResolution[] result = new IMarkerResolution[markerResolutionList.size()];
			return markerResolutionList.toArray(result);
		} catch (CoreException e) {
			// A CoreException from reading the marker type or its attributes yields no
			// resolutions.
			return EMPTY_ARRAY;
		}
	}
}
