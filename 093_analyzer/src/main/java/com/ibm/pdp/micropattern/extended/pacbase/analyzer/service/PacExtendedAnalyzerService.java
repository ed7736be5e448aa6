/*
 * Static helpers for analyzer rules: find the design project of the entity being processed, check
 * whether a data element named by a design reference exists in a project, and resolve shared
 * resources. getDesignProject's result is meant to be passed as the designProject argument of
 * exists.
 */
package com.ibm.pdp.micropattern.extended.pacbase.analyzer.service;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.micropattern.pacbase.analyzer.AbstractPacAnalyzer;

import java.util.Iterator;

/**
 * A service class used by extended analyzer PaCbase Rules
 */
public class PacExtendedAnalyzerService {
	
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n" + "(C) Copyright IBM Corp. 2019, 2020. All rights reserved." + "\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Returns null unless the context's "DESIGN_FILE_IN_CONTEXT" entry is a RadicalEntity, in
	 * which case its project name is returned.
	 */
	public static String getDesignProject(IMicroPatternProcessingContext context) {
		String designProject = null;
	    Object data = context.getData("DESIGN_FILE_IN_CONTEXT");
	    if (data instanceof RadicalEntity) {
	      designProject = ((RadicalEntity)data).getProject();
	    }
		return designProject;
	}

	  /**
	   * Returns false on a null project, reference or context, or when the project has no nature
	   * or model location; otherwise true as soon as any project path yields an element.
	   */
	  public static boolean exists(String designProject, MPDesignReference designRef, String lineSeparator, IMicroPatternProcessingContext context) {
		  boolean exists = false;
		    if ((designProject == null) || (designRef == null) || (context == null)) {
		      return false;
		    }
		    PTNature nature = PTNature.getNature(designProject);
		    if (nature == null) {
		      return false;
		    }
		    IPTLocation location = PTModelService.getLocation(nature.getLocation());
		    if (location == null) {
		      return false;
		    }
		    String sDef1 = designRef.getName();
		    // The reference name is reduced to a data element code before lookup, so the name
		    // itself is never searched directly.
		    String deCode = AbstractPacAnalyzer.GetPacDataElementFromParameter(sDef1);
		    Iterator<String> iterator = PTNature.getPaths(designProject).iterator();
		    while (iterator.hasNext()) {
		      String path = iterator.next();
		      // Only the element code and the reference's type vary here; the other id parts are
		      // passed as empty strings.
		      String designId = PTModelService.getDesignId(path, "", deCode, "", designRef.getType());
		      if (location.getElement(designId) != null) {
		        return true;
		      }
		    }
		    return exists;
	  }
	  
	  /**
	   * Same lookup with an empty metaType.
	   */
	  public static RadicalEntity resolveSharedResource(String context, String packageName, String name, String type) {
		  return resolveSharedResource(context, packageName, name, "", type);
	  }
	  
	  public static RadicalEntity resolveSharedResource(String context, String packageName, String name, String metaType, String type) {
		  return PTEditorService.resolveSharedResource(context, packageName, name, metaType, type);
	  }

}
