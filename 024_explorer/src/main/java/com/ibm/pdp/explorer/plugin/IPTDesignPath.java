package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.designpath.PTDesignPath;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Explorer server plugin : IPTDesignPath extension.
 */
public interface IPTDesignPath {
	
	/**
	 * Fields declared in this interface are implicitly public static final, so every implementing
	 * class inherits this text and the parameter identifiers below as constants. The paramType
	 * argument of getDiagram expects one of those identifiers: 0 for a location, 1 for a project.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Parameter identifier : location
	 */
	static final int _PARAM_LOCATION = 0;
	
	/**
	 * Parameter identifier : project
	 */
	static final int _PARAM_PROJECT = 1;
	
	
	/**
	 * Gets the enablement status of this extension.
	 * 
	 * @return Enablement status
	 */
	boolean isEnabled ();
	
	
	/**
	 * Gets the server label
	 * 
	 * @return Server label string
	 */
	String getServerLabel ();


	/**
	 * Get the stream name related to a diagram file.
	 * 
	 * @param umlFileName_p UML Diagram file name
	 * 
	 * @return Stream name
	 */
	String getStreamID (String umlFileName_p);
	
	
	/**
	 * Get diagram data for a given parameter.
	 * 
	 * @param id Element identifier
	 * 
	 * @param paramValue Diagram parameter value
	 * 
	 * @param paramType Element identifier type ({@link IPTDesignPath#_PARAM_LOCATION} or {@link IPTDesignPath#_PARAM_PROJECT})
	 * 
	 * @param monitor Progress monitor
	 * 
	 * @return Diagram data
	 */
	PTDesignPath getDiagram (String id, String paramValue, int paramType, IProgressMonitor monitor);
	
}
