package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The concrete sub metamodel specific 'Structured Language Entity' role of the
 * 'Radical Entity' universal element.
 */
public interface PacStructuredLanguageEntity extends RadicalEntity {
	/**
	 * The three line lists (WLines, GCLines and GELines) have getters only, so they are edited
	 * through the returned EList. The single references and Program ID are replaced through their
	 * setters. The lists are raw, so element types are not checked at compile time.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'WLines' reference list.
	 */
	EList getWLines();

	/**
	 * Return the value of the 'Generation Parameter' reference.
	 */
	PacLibrary getGenerationParameter();

	/**
	 * Set the value of the 'Generation Parameter' reference.
	 */
	void setGenerationParameter(PacLibrary value);

	/**
	 * Return the value of the 'Namespace' reference.
	 */
	PacNamespace getNamespace();

	/**
	 * Set the value of the 'Namespace' reference.
	 */
	void setNamespace(PacNamespace value);

	/**
	 * Return the value of the 'Program ID' attribute.
	 */
	String getProgramID();

	/**
	 * Set the value of the 'Program ID' attribute.
	 */
	void setProgramID(String value);

	/**
	 * Return the value of the 'GCLines' reference list.
	 */
	EList getGCLines();

	/**
	 * Return the value of the 'Generation Header' reference.
	 */
	PacGenerationHeader getGenerationHeader();

	/**
	 * Set the value of the 'Generation Header' reference.
	 */
	void setGenerationHeader(PacGenerationHeader value);

	/**
	 * Return the value of the 'GELines' reference list.
	 */
	EList getGELines();

} // PacStructuredLanguageEntity
