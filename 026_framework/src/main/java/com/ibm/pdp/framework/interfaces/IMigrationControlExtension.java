package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.MigrationHelpResult;

import org.eclipse.core.resources.IResource;

/**
 * 
 * Interface that a migration control extension can implement
 * to handle an old migration info file
 * 
 *
 */
public interface IMigrationControlExtension {

	  /**
	   * Tell the copyright of this class
	   */
	public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5725-H03\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2012, 2015.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	
	
	/**
	 * Check if the migration control is activated for the source file
	 * 
	 * @param controller
	 * @return
	 */
	public boolean isMigrationControlActivated(IController controller);

	/**
	 * Check if the migration control is activated for this file according to the preference
	 * @return
	 */
	public boolean isMigrationControlActivated(String resourceName);
	
	/**
	 * Check if control is needed and compute the MigrationHelpResult
	 * 
	 * @param controller
	 * @param designSource
	 * @param generatedCode
	 * @param generatedInfo
	 * @return
	 */
	public MigrationHelpResult postGenerationMigrationControl(IController controller, CharSequence designSource, CharSequence generatedCode, IGeneratedInfo generatedInfo) throws Exception;

	/**
	 * @param controller
	 * @param resource 
	 * @return 
	 */
	public boolean refreshMarkers(IController controller, IResource resource);

}
