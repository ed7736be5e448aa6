package com.ibm.pdp.explorer.model.service;

import org.eclipse.core.runtime.IPath;

/**
 * IPTResourceDelta describes changes in the PTExplorer resources.
 * 
 */
public interface IPTResourceDelta {

    /**
     * Kind constants use the low bits (0x0001 to 0x0004) and change flags use higher bits (0x0100
     * to 0x2000). No bit is shared, so values can be combined with OR and tested with AND. For
     * example, (getFlags() & (_RENAMED | _MOVED)) != 0 detects either change. Test getKind()
     * against the kind constants and getFlags() against the change flags.
     */
    static final String copyright = "" + //$NON-NLS-1$
        				    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        				    "5724-T07\n" + //$NON-NLS-1$
        				    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
        				    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	// Kind constants...
	
	/**
	 * Delta kind constant (bit mask) indicating that the element
	 * has been added.
	 */
	public static final int _ADDED = 0x0001;
	
	/**
	 * Delta kind constant (bit mask) indicating that the element
	 * has been removed.
	 */
	public static final int _REMOVED = 0x0002;
	
	/**
	 * Delta kind constant (bit mask) indicating that the element
	 * has been changed.
	 */
	public static final int _CHANGED = 0x0004;
	
	// Change flag constants...

	/**
	 * Change constant (bit mask) indicating that the contents
	 * of the element has changed.
	 */
	public static final int _CONTENT = 0x0100;
	
    /**
     * Change constant (bit mask) indicating that the associated
     * resource was opened.
     */
   public static final int _OPEN = 0x0200;
   
   /**
    * Change constant (bit mask) indicating that the associated
    * resource was closed.
    */
   public static final int _CLOSE = 0x0400;
  
	/**
	 * Change constant (bit mask) indicating that the element
	 * has been renamed.
	 */
	public static final int _RENAMED = 0x1000;
	
	/**
	 * Change constant (bit mask) indicating that the element
	 * has been moved.
	 */
	public static final int _MOVED = 0x2000;
		

	/**
	 * Returns the resource to which this delta has occurred.
	 *
	 * @return the PTExplorer resource
	 */
	public IPTResource getResource();
	
	
	/**
	 * Returns resource deltas for each affected descendent of this resource.
	 *
	 * @return an array of resource deltas
	 */
	public IPTResourceDelta[] getAffectedChildren();

	/**
	 * Returns the kind of this delta.
	 *
	 * @return the kind of this delta
	 */
	public int getKind();

	/**
	 * Returns a bit-mask indicating what changed in the resource.
	 *
	 * @return a bit-mask of change flags 
	 */
	public int getFlags();
	
	/**
	 * @return The path of this delta prior to the change
	 */
	public IPath getFromPath();
	
	/**
	 * @return The path of this delta after the change
	 */
	public IPath getToPath();
}
