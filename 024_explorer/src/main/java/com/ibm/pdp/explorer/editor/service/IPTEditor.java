package com.ibm.pdp.explorer.editor.service;

import org.eclipse.core.runtime.IPath;

/**
 * Contract for parts sharing one in-memory resource. Only parts of kind Editor pass their dirty
 * state to newly registered editors. Only they keep the shared resource from being reverted when
 * the last one is unregistered.
 */
public interface IPTEditor {
	
	/**
	 * Component Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" + "(C) Copyright Example Vendor Corp. 2010, 2015.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	
	/**
	 * PTPartKind enumeration
	 */
	public static enum PTPartKind {
		
		/**
		 * viewer kind
		 */
		Viewer,
		
		/**
		 * editor kind
		 */
		Editor;
		
	}
	
	/**
	 * Get the part kind
	 * 
	 * @return the part kind
	 */
	public PTPartKind getPartKind();
	
	/**
	 * Return true if a resource is dirty
	 * 
	 * @param relativePath path to resource
	 * @return true if a resource is dirty
	 */
	public boolean isDirty(IPath relativePath);
	
	/**
	 * Dirty a resource
	 * 
	 * @param relativePath path to resource
	 * @param isDirty assigned dirty status
	 */
	public void dirty(IPath relativePath, boolean isDirty);
	
	/**
	 * Return true if editor is disposed
	 * 
	 * @return true if editor is disposed
	 */
	public boolean isDisposed();
	
	/**
	 * Synchronize all editors on a resource
	 * 
	 * @param relativePath path to resource
	 */
	public void synchronize(IPath relativePath);
	
}
