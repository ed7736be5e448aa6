/*
 * Offers a restore quick fix for desynchronization markers between a source file and its pdp file,
 * but only when a backup of that pdp file exists. getResolutions checks the marker type and
 * derives the pdp path from the full path of the marker's resource. It then looks for the ".BAK"
 * file next to it and wraps the source path in one DesynchroSourceAndPdpQuickFix.
 */
package com.ibm.pdp.framework.annotations;

import com.ibm.pdp.framework.PdpTool;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

/**
 * Offers the quick fix for a desynchronization between a source file and its pdp file
 * 
 *
 */
public class DesynchroSourceAndPdpQuickFixer implements IMarkerResolutionGenerator {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	
	private static final String FIX_NAME = Messages.DesynchroSourceAndPdpQuickFixer_FIX_NAME;
	
	/**
	 * Shared empty result, returned in every case that yields no fix.
	 */
	private static IMarkerResolution[] EMPTY_ARRAY = new IMarkerResolution[0];
	


	@Override
	public IMarkerResolution[] getResolutions(IMarker marker) {
		
		try {
			
			// The marker type is matched case-insensitively, and every other marker type gets no
			// resolution.
			if (!marker.getType().equalsIgnoreCase("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker")) {
				return EMPTY_ARRAY;
			}
			
			List<IMarkerResolution> markerResolutionList = new ArrayList<IMarkerResolution>();
			
			String fileName = marker.getResource().getFullPath().toString();
			
			/* Checks if backed up pdp file exists */
			String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(fileName);
			// DesynchroSourceAndPdpQuickFix later moves the file with this backup name back over
			// the pdp file, so without it there is nothing to restore.
			String bakFileName = pdpFileName + "." + "BAK";
			IFile file = PdpTool.getFile(bakFileName);
			if (!file.exists()) {
				return EMPTY_ARRAY;
			}
			
			IMarkerResolution mr = new DesynchroSourceAndPdpQuickFix(FIX_NAME, fileName);
			markerResolutionList.add(mr);

			IMarkerResolution[] result = new IMarkerResolution[markerResolutionList.size()];
			return markerResolutionList.toArray(result);
			
		} catch (CoreException e) {
			// A CoreException from reading the marker type yields no resolutions rather than an
			// error.
			return EMPTY_ARRAY;
		}
		
	}

}
