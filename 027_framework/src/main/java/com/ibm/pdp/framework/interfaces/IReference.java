package com.ibm.pdp.framework.interfaces;

/**
 * The Interface IReference.
 */
public interface IReference {

	/**
	 * Interface fields are implicitly public, static and final, so this constant is inherited by
	 * every implementor. It is a constant expression built from literals, so referencing classes
	 * inline its value and must be recompiled if the text changes.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * @return the logical file name
	 */
	public String getLogicalFileName();

	/**
	 * @return the project
	 */
	public String getProject();

	/**
	 * @return the package
	 */
	public String getPackage();

	/**
	 * @return true if the package is a logical package
	 */
	public boolean isLogicalPackageMode();

	/**
	 * @return the name
	 */
	public String getName();

	/**
	 * @return the type
	 */
	public String getType();

	/**
	 * @return the metaType
	 */
	public String getMetaType();
	
	/**
	 * @return the stateId
	 */
	public String getStateId();
	
	/**
	 * @return the genStateId
	 */
	public String getGenStateId();

	/**
	 * @return the relation
	 */
	public String getRelationName();

}
