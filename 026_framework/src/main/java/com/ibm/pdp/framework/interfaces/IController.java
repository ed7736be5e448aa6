package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.ITextProcessor;

/**
 * Bundles everything known about one resource: its editor, design, generation and resource links,
 * text processor and pattern. It also holds the flag read by isPreventSaveOperation and written by
 * setPreventSaveOperation.
 */
public interface IController {
	
  /**
   * Tells the copyright of this class
   */
  public static final String copyright =
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n"+ //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - "+ //$NON-NLS-1$
	"Use, duplication or disclosure restricted " +//$NON-NLS-1$
	"by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	
	/**
	 * Get the name of the resource associated with this Controller
	 *
	 * @return
	 */
	public String getResourceName();
	
	/**
	 * Get the Editor Link of the resource documented by this Controller
	 * 
	 * @return
	 */
	public IEditorLink getEditorLink();
	
	/**
	 * Get the Design controller for the resource documented by this Controller
	 * 
	 * @return
	 */
	public IDesignLink getDesignLink();

	/**
	 * Get the Generation controller for the resource documented by this Controller
	 * 
	 * @return
	 */
	public IGenerationLink getGenerationLink();
	
	/**
	 * Get the TextProcessor of the resource documented by this Controller
	 * 
	 * @return
	 */
	public ITextProcessor getTextProcessor();
	
	/**
	 * Get the Resource Link of the resource documented by this Controller
	 * 
	 * @return
	 */
	public IResourceLink getResourceLink();
	
	/**
	 * Get the pattern
	 * 
	 * @return
	 */
	public IPattern getPattern();

	/**
	 * Indicates whether save operation should be prevented
	 * 
	 * @return prevent flag
	 */
	public boolean isPreventSaveOperation();
	
	/**
	 * Prevent or not save operation
	 * 
	 * @param preventSaveOperation
	 */
	public void setPreventSaveOperation(boolean preventSaveOperation);
}
