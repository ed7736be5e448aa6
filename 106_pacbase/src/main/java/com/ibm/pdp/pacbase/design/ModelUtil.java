package com.ibm.pdp.pacbase.design;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * The model util.
 */
public class ModelUtil {

	/**
	 * Copyright.
	 */
	public static final String copyright = "" //$NON-NLS-1$
			+ "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Default constructor.
	 */
	public ModelUtil() {
	}

	/**
	 * Collects the elements of one folder type that are visible from the start project, keeping
	 * one element per name. When names clash, the element whose project appears earliest in
	 * PTNature's search path wins. The result is passed to trace before returning.
	 */
	private static List<IPTElement> getByTypeOld(RadicalEntity radicalObject, String type) {
		// le radcial object
		String startProject = radicalObject.getProject();

		// les projets où on va chercher
	    List<String> projectsToSearchIn = PTNature.getPaths(startProject);
	    
	    // l'endroit dans le projet (contexte) où on va chercher le type
	    IPTLocation location = PTModelService.getLocation(radicalObject.getLocation());
	    IPTFolder folder = location.getFolder(type);
	    Iterator<IPTElement> instances = folder.elements();
	    // renvoie une liste avec la précédence (projet)
	    List<IPTElement> result = new ArrayList<IPTElement>();
	    while (instances.hasNext()) {
	    	IPTElement element = instances.next();
	    	String name = element.getProject().getName();
	    	if(projectsToSearchIn.contains(name)) {
	    		boolean found = false;
	    		// Linear scan for an element with the same name. At most one can exist, because a
	    		// duplicate is never added.
	    		for (int j=0; j<result.size(); j++) {
	    			IPTElement e2 = result.get(j);
	    			if (element.getName().equals(e2.getName())) {
	    				String p2 = e2.getProject().getName(); 
	    				int k1 = projectsToSearchIn.indexOf(name);
	    				int k2 = projectsToSearchIn.indexOf(p2);
	    				
	    				// A lower index means higher precedence. Example: with search path [A, B,
	    				// C], X from C is kept first. X from A then gives k1=0 < k2=2, so C's X is
	    				// removed and A's appended. A tie keeps the existing element.
	    				if (k1 < k2) {
	    					result.remove(j);
	    				} else {
	    					found=true;
	    				}
	    				break;
	    			}
	    		}
            	if (!found) {
            	   result.add(element);
            	}
	    	}
	    }
	    trace(result);
	    return result;
	   
	}

	/**
	 * Same precedence rule as getByTypeOld, but names are looked up in a map instead of scanning
	 * the list. The returned order follows HashMap iteration, not folder order or search-path
	 * order.
	 */
	private static List<IPTElement> getByType(RadicalEntity radicalObject, String type) {
		// le radcial object
		String startProject = radicalObject.getProject();

		// les projets où on va chercher
	    List<String> projectsToSearchIn = PTNature.getPaths(startProject);
	    
	    // l'endroit dans le projet (contexte) où on va chercher le type
	    IPTLocation location = PTModelService.getLocation(radicalObject.getLocation());
	    IPTFolder folder = location.getFolder(type);
	    Iterator<IPTElement> instances = folder.elements();
	    // renvoie une liste avec la précédence (projet)
	    List<IPTElement> result = new ArrayList<IPTElement>();
	    // Element name to the currently winning element for that name.
	    Map<String, IPTElement> temp = new HashMap<String, IPTElement>() ;
	    
	    while (instances.hasNext()) {
	    	IPTElement element = instances.next();
	    	String projectName = element.getProject().getName();
	    	
	    	// if the project is in our list we consider the element to be ok
	    	if(projectsToSearchIn.contains(projectName)) {
	    		// Stays false for elements whose name has not been seen yet, so the first
	    		// occurrence of a name is always stored.
	    		boolean found = false;
	    		
	    		// if already in the map, check which element has priority regarding the source object
	    		IPTElement x = temp.get(element.getName());
	    		// An existing entry is kept when the new element's project index is equal or
	    		// later. Only a strictly earlier project replaces it.
	    		if (x != null) {
	    			    				
	    				String p2 = x.getProject().getName(); 
	    				int k1 = projectsToSearchIn.indexOf(projectName);
	    				int k2 = projectsToSearchIn.indexOf(p2);
	    				// si l'élément a une précedence plus haute on ne le remplace pas
	    				if (k1 >= k2) {
	    					found=true;
	    				}	    				
	    		}
            	// put overwrites the previous winner for this name.
            	if (!found) {
            	   temp.put(element.getName(), element);
            	}
	    	}
	    }
	    // Only the winning element for each name remains after the loop.
	    result.addAll(temp.values());
	    return result;
	   
	}
	
	
    // TRACE
	private static void trace(List<IPTElement> result) {
		// Capacity assumes roughly 20 characters per document id. Each id goes on its own
		// CRLF-terminated line.
		StringBuilder sb = new StringBuilder(result.size()*20);
		for (int i=0; i<result.size(); i++){
			IPTElement elem = result.get(i);
			sb.append(elem.getDocument().getId());
			sb.append("\r\n");
		}
		PdpTool.writeFileContents(sb.toString(), "c:/modelUtilTrace_SAMPLE_AUP009.txt");
		
 		String[] parts = sb.toString().split("\r\n");
		List<String> lines = new ArrayList<String>();
		  lines = Arrays.asList(parts); 
		  long startTime = System.currentTimeMillis();
		  Collections.sort(lines);
		  long endTime = System.currentTimeMillis();
		  System.out.println("elapsed="+(endTime-startTime));


		
	}

	/**
	 * Get all data units given a project.
	 * 
	 * @param radicalObject
	 * @param projectName
	 * @return dataunits
	 */
	public static List<IPTElement> getAllDataUnits(RadicalEntity radicalObject, String projectName) {
		// The folder type is the lower-cased simple class name, e.g. "dataunit". The search scope
		// comes from radicalObject; projectName does not affect the result. The same holds for the
		// other getAll methods.
		List<IPTElement> list = getByType(radicalObject,
				DataUnit.class.getSimpleName().toLowerCase());
		
		return list;
	}

	/**
	 * Get all macros given a project.
	 * 
	 * @param radicalObject
	 * @param projectName
	 * @return macros
	 */
	public static List<IPTElement> getAllMacros(RadicalEntity radicalObject, String projectName) {
		List<IPTElement> list = getByType(radicalObject,
				PacMacro.class.getSimpleName().toLowerCase());

		return list;
	}

	/**
	 * Get all reports given a project.
	 * 
	 * @param radicalObject
	 * @param projectName
	 * @return reports
	 */
	public static List<IPTElement> getAllReports(RadicalEntity radicalObject, String projectName) {
		List<IPTElement> list = getByType(radicalObject,
				PacReport.class.getSimpleName().toLowerCase());

		return list;
	}
	
	/**
	 * Get all data elements given a project.
	 * 
	 * @param radicalObject
	 * @param projectName
	 * @return dataelements
	 */
	public static List<IPTElement> getAllDataElement(RadicalEntity radicalObject, String projectName) {
		List<IPTElement> list = getByType(radicalObject,
				DataElement.class.getSimpleName().toLowerCase());

		return list;
	}
	/**
	 * Get the mother of the specified data element.
	 * 
	 * @param aDE
	 * @return
	 */
	public static DataElement getDataElementMother(DataElement aDE) {
		// A null or unresolved proxy yields null before the data description is touched.
		if (aDE == null || aDE.eIsProxy())
			return null;
		DataElementDescription ded = (DataElementDescription) aDE
				.getDataDescription();
		// The first PacDataElementDescription extension decides the answer. Extensions of other
		// types are skipped.
		Iterator<?> iterator = ded.getExtensions().iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (obj instanceof PacDataElementDescription) {
				return ((PacDataElementDescription) obj).getParent();
			}
		}
		return null;
	}

	/**
	 * Get the mother of the specified data element if it used by it.
	 * 
	 * @param aDE
	 * @return
	 */
	public static DataElement getDataElementMotherIfUsedBy(DataElement aDE) {
		// A null or unresolved proxy yields null, as in getDataElementMother.
		if (aDE == null || aDE.eIsProxy())
			return null;
		DataElementDescription ded = (DataElementDescription) aDE
				.getDataDescription();
		Iterator<?> iterator = ded.getExtensions().iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (obj instanceof PacDataElementDescription) {
				PacDataElementDescription pded = (PacDataElementDescription) obj;

				// The parent is returned when any format is non-empty, or when usage,
				// blank-when-zero or type is the inherited literal. The checks all return the same
				// value, so their order does not matter. If none match, scanning continues with
				// later extensions and ends with null.
				if (pded.getInputFormat().length() > 0)
					return ((PacDataElementDescription) obj).getParent();
				if (pded.getInternalFormat().length() > 0)
					return ((PacDataElementDescription) obj).getParent();
				if (pded.getOutputFormat().length() > 0)
					return ((PacDataElementDescription) obj).getParent();
				if (pded.getInternalUsage().equals(
						PacDataElementInternalUsageValues._INHERITED_LITERAL))
					return ((PacDataElementDescription) obj).getParent();
				if (pded.getBlkWhenZero().equals(
						PacBlankWhenZeroValues._INHERITED_LITERAL))
					return ((PacDataElementDescription) obj).getParent();
				if (pded.getType() == PacDataElementTypeValues._INHERITED_LITERAL)
					return ((PacDataElementDescription) obj).getParent();
			}
		}
		return null;
	}

	/**
	 * Get all screen given a project.
	 * 
	 * @param radicalObject
	 * @param projectName
	 * @return screens
	 */
	public static List<IPTElement> getAllScreen(RadicalEntity radicalObject, String projectName) {
		List<IPTElement> list = getByType(radicalObject,
				PacScreen.class.getSimpleName().toLowerCase());

		return list;
	}

	/**
	 * Get all servers given a project.
	 * 
	 * @param radicalObject
	 * @param projectName
	 * @return servers
	 */
	public static List<IPTElement> getAllServers(RadicalEntity radicalObject, String projectName) {
		List<IPTElement> list = getByType(radicalObject,
				PacServer.class.getSimpleName().toLowerCase());

		return list;
	}

	/**
	 * Get all the data aggregates per project.
	 * 
	 * @param radicalObject
	 * @param projectName
	 * @return dataaggregates
	 */
	public static List<IPTElement> getAllDataAggregates(RadicalEntity radicalObject, String projectName) {
		List<IPTElement> list = getByType(radicalObject,
				DataAggregate.class.getSimpleName().toLowerCase());

		return list;
	}
	
	/**
	 * Get the specified radical entity. Note that the radical entity is a shared resource.
	 * 
	 * @param realDesignEntityPath
	 * @return
	 */
	public static RadicalEntity getSharedRadicalEntity(IPath realDesignEntityPath) {
		// Temporarily switch the resolving mode, restoring the original one afterwards
		int originalResolvingMode = PTEditorService.getResolvingMode();
		// The resolving mode is global to PTEditorService, so the original mode is restored right
		// after the lookup.
		PTEditorService.setResolvingMode(3);
		RadicalEntity radEntity = PTEditorService.getSharedResource(realDesignEntityPath);
		PTEditorService.setResolvingMode(originalResolvingMode);
		return radEntity;

	}

	/**
	 * Get the specified radical entity. Note that the radical object is a shared resource.
	 * 
	 * @param logicalDesignEntityPath
	 * @return
	 */
	public static RadicalEntity getSharedRadicalEntity(String logicalDesignEntityPath) {
		// Turns the logical path into the real workspace path by adding the RPP folder, then uses
		// the IPath overload.
		String s = PdpTool.addRPPFolderToFileName(logicalDesignEntityPath);
		IPath realDesignEntityPath = new Path(s);
		return getSharedRadicalEntity(realDesignEntityPath);
	}

	public static RadicalEntity getSharedRadicalEntity(IFile file) {
		// Uses the workspace full path, as the IPath overload expects.
		IPath realDesignEntityPath = file.getFullPath();
		return getSharedRadicalEntity(realDesignEntityPath);
	}

	public static String getProjectFromRadicalObject(String fullFileName) {
		// Null or names shorter than 4 characters give null. Otherwise the name must start with a
		// separator and contain another '/' after index 0. Example: "/Proj/dir/file" gives "Proj".
		if (fullFileName == null || fullFileName.length() < 4)
			return null;
		int index = fullFileName.indexOf('/', 1);
		return fullFileName.substring(1, index);
	}
}
