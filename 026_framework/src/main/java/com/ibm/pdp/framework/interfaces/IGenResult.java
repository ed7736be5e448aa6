/*
 * Describes what a generation run returns, as both generate2 methods of IGeneratorLauncher do: the
 * generated elements, the pattern name, the entry point, the outputs of cascaded generation and an
 * IGenStatus.
 */
package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

public interface IGenResult {
	
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

	public Iterator<IGeneratedElement> getGeneratedElements();

	public String getPatternName();
	

	public IResourceReference getEntryPoint();


	public Iterator<IResourceReference> getCascadedGenerationOutput();


	/**
	 * Its getState holds GENERATION_SUCCEED or GENERATION_FAILED, and its messages carry what the
	 * generation reported.
	 */
	public IGenStatus getGenStatus();
}
