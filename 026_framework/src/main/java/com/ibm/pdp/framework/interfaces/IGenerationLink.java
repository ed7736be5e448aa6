package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

/**
 * Generation state of one resource. removeSubRef and addSubRef report by their boolean whether the
 * call took effect. getSubReferences keeps insertion order, and the timestamp is a long.
 */
public interface IGenerationLink {
	
  /**
   * Tell the copyright of this class
   */
  public static final String copyright =
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n"+ //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - "+ //$NON-NLS-1$
	"Use, duplication or disclosure restricted " +//$NON-NLS-1$
	"by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	
	/**
	 * Get the Controller corresponding to those usage
	 * 
	 * @return
	 */
	public IController getController();
	
	/**
	 * Used to remove a sub Reference 
	 * 
	 * @param reference
	 * @return
	 */
	public boolean removeSubRef(IReference reference);
	
	/**
	 * Used to add a sub reference to the generation link
	 * 
	 * @param reference
	 * @return
	 */
	public boolean addSubRef(IReference reference);
	
	/**
	 * Get the sub Reference iterator 
	 * Preserve the insertion order
	 * 
	 * @return
	 */
	public Iterator<IReference> getSubReferences();
	
	/**
	 * @return the generation output code
	 */
	public IReference getGenerationOutput();
	
	/**
	 * Give the timeStamp global of the generation link
	 * @return
	 */
	public long getGenerationTimeStamp();
}
