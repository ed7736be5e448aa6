package com.ibm.pdp.framework.interfaces;

import java.util.Map;

/**
 * Every value here is a String, including the timestamps and the generation rank.
 */
public interface IGenerationResult {
	
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$


	/**
	 * give back the design used to generate the current resource
	 * @return
	 */
	public String getDesignEntryPoint();

	public String getDesignEntryPointTimestamp();

	/**
	 * Designs used by the generation, keyed by String.
	 */
	public Map<String, String> getDesigns();

	public String getGeneratedFile();

	public String getGeneratedFileTimestamp();

	public String getGenerationRank();
}
