package com.ibm.pdp.framework.interfaces;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Provide services for launching the generation and getting batch
 * information
 */
public interface IGeneratorLauncher 
{
  /**
   * isGenerationPossible checks the design first. The longer generate2 also takes the controllers
   * involved and a context whose properties reach the generator. generatedFile is the target of
   * the generation.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
	
	/**
	 * Get the pattern name
	 * 
	 * @return the pattern name
	 */
	public String getName();

	/**
	 * Checks is the design is valid for generation
	 * 
  * @param design
	 * @return true if the design is valid for generation *
	 */
	public boolean isGenerationPossible(Object design);
  
  /**
   * Launches the generation
   * @param controllers 
   * @param design 
   * @param generatedFile target of generation
   * @param monitor 
   * @param context 
   * 
   * @return the generation result
   */
  public IGenResult generate2(List<IController> controllers, Object design, String generatedFile, IProgressMonitor monitor, IGenerationContext context);

  /**
   * Launches the generation
   * @param design 
   * @param generatedFile target of generation
   * @param monitor 
   * 
   * @return the generation result
   */
  public IGenResult generate2(Object design, String generatedFile, IProgressMonitor monitor);
}
