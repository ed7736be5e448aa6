/*
 * Supplies quick fixes for markers. Only markers of the desynchronized-generated-file type get a
 * single DesynchronizedFileQuickFix, carrying the localized label and the marker resource's full
 * path. Other types, or a CoreException while reading the marker, produce an empty array.
 */
package com.ibm.pdp.references.quickfix;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

/**
 * Provides the quick fix for desynchronized generated file markers
 */
public class DesynchronizedFileQuickFixer implements IMarkerResolutionGenerator {

	/** fix name */
	private static final String FIX_NAME 	= Messages.DesynchronizedFileQuickFixer_FIX_NAME;

	private static IMarkerResolution[] EMPTY_ARRAY 	= new IMarkerResolution[0];

	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor
	 */
	public DesynchronizedFileQuickFixer() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	public IMarkerResolution[] getResolutions(IMarker marker) {	    

		try {

            // The type match ignores case.
            if (!marker.getType().equalsIgnoreCase("com.ibm.pdp.desynchronized_generated_file_marker"))
                return EMPTY_ARRAY;

			List<IMarkerResolution> markerResolutionList = new ArrayList<IMarkerResolution>();
			// The full workspace path of the marked resource is the key that
			// DesynchronizedFileQuickFix later uses to find its controller.
			String fileName = marker.getResource().getFullPath().toString();
			IMarkerResolution mr = new DesynchronizedFileQuickFix(FIX_NAME, fileName);
			markerResolutionList.add(mr);	

			// Build result array
			IMarkerResolution[] result = new IMarkerResolution[markerResolutionList.size()];
			return markerResolutionList.toArray(result);

		} catch (CoreException e) {
			// getType or getResource can throw, for example when the marker no longer exists; no
			// fix is offered then.
			return EMPTY_ARRAY;
		}
	}

	
}
