package com.ibm.pdp.framework.interfaces;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A named generator. isGenerationPossible tells whether it applies to a model. Generation is
 * driven either by controllers and a pattern name or by a rank.
 */
public interface IGeneratorLauncher {
	
  /**
   * Tell the copyright of this class
   */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5725-H03\n"+ //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$


	/**
	 * @return the Name of the generator
	 */
	public String getName();

	/**
	 * Indicates weather this generator is applicable to this model
	 * @param model
	 * @return
	 */
	public boolean isGenerationPossible(Object model);

	/**
	 * Launch the generation according to the parameters (controllers,patternName or rank)
	 * 
	 * @param controllers
	 * @param model
	 * @param patternName
	 * @param monitor
	 * @return
	 */
	public IGenResult generate2(List<IController> controllers, Object model, String patternName,IProgressMonitor monitor);

	/**
	 * Variant that selects the generation by rank rather than by controllers and pattern name.
	 */
	public IGenResult generate2(Object model, String rank,IProgressMonitor monitor);

}
