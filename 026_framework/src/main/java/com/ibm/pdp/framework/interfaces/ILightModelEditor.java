package com.ibm.pdp.framework.interfaces;

/**
 * 
 * Interface to implement by an object that want's to edit light model
 *
 */
public interface ILightModelEditor {
	
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2011.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	  
	/**
	 * Give back the name of the associated edit file
	 */
	public String getFileName();
	
	/**
	 * Know if some modification on the LightModel are not saved
	 * 
	 * @return
	 */
	public boolean isDirty();

	/**
	 * Return the model to be edited
	 */
	public Object getData();
	
	/**
	 * dispose the editor
	 */
	public void dispose();

	/**
	 * Ask to save all the light models 
	 */
	public void save();

	/**
	 * Replaces the model that getData returns.
	 */
	public void setData(Object data);
	
	/**
	 * Sets the value that isDirty reports.
	 */
	public void setDirty(boolean value);
	
	/**
	 *  Clean all the possible undo redo and call for revert to save
	 *  Call the doRevertToSaved of Design viewer
	 */	
	public void doRevertToSaved(); 

	/**
	 *  Undo the only one possible undo
	 *  
	 */
	public void undo();


}
