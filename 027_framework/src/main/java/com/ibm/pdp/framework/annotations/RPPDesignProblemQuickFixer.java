/*
 * Builds the quick fixes offered for a marker. The project segment comes from the marker's path,
 * starting where the project's nature location appears. The first four characters of the file name
 * are used as the code of a shared data aggregate. When that entity resolves, one fix is offered
 * that adds it to the selected location; otherwise the array is empty.
 */
package com.ibm.pdp.framework.annotations;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

public class RPPDesignProblemQuickFixer implements
				IMarkerResolutionGenerator {
    public static final String copyright =
          "Licensed Materials - Property of Example Vendor"
        + "\n5725-H03"
        + "\n(C) Copyright Example Vendor 2010, 2017.   All rights reserved."
        + "\nUS Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted"
        + " by GSA ADP Schedule Contract with Example Vendor.";

	public IMarkerResolution[] getResolutions(IMarker marker) {
		List<IMarkerResolution> markerResolutionList = new ArrayList<IMarkerResolution>();
		IMarkerResolution mr;
		String label;
		RadicalEntity re=null;
		String fileName = marker.getResource().getFullPath().toString();
		String location=getLocation(marker);
		// Path from the first occurrence of the file name onward, with backslashes changed to
		// slashes.
		String resourceName=fileName.substring(fileName.indexOf(marker.getResource().getName())).replace("\\", "/");
		int debLocation = fileName.indexOf(location);
		if (debLocation!=-1 && resourceName.length()>=4){
			// Takes the path from the location up to the next '/': for "/PRJ/src/ABCD01.x" and
			// location "PRJ" this gives "PRJ".
			String projectName= fileName.substring(debLocation,debLocation+fileName.substring(debLocation).indexOf("/"));
			// The entity code is the first four characters. A shorter name offers no
			// resolution.
			String entityCode = resourceName.substring(0,4);
			try {
				// An unknown entity is only traced; re stays null, so no fix is offered.
				re = PTEditorService.resolveSharedResource(projectName, "", entityCode,"dataaggregate"); 
			} catch (IllegalArgumentException iae) {
				PTTraceManager.getInstance().trace(this.getClass(), "com.ibm.pdp.pac", 1, "entity unknown");							 
							 }
				
		} 
			
		if(re!=null) {
			label=Messages.RPPDesignProblemQuickFix_CORRECT_SEG;
			mr = new RPPDesignProblemQuickFix(label,fileName, re);
			markerResolutionList.add(mr);
			}
		IMarkerResolution[] result = new IMarkerResolution[ markerResolutionList.size() ];
		return markerResolutionList.toArray( result ); 
				 
	}
	
	/**
	 * Location stored in the nature of the marker's project, or an empty string when the project
	 * has no such nature.
	 */
	private String getLocation(IMarker marker) {
		String location="";
		String projectName= marker.getResource().getProject().getName();
		PTNature nature = PTNature.getNature(projectName);
		if (nature != null) {
			location=nature.getLocation();
		}
		return location;

}
	
}
