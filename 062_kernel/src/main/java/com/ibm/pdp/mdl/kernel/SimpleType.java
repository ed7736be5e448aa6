package com.ibm.pdp.mdl.kernel;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Simple Type</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.SimpleType#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.SimpleType#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 */
public interface SimpleType extends Entity {
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor Ltd. 2010, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Extensions</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.pdp.mdl.kernel.SimpleTypeExtension}.
	 * @return the value of the '<em>Extensions</em>' reference list.
	 */
	EList<SimpleTypeExtension> getExtensions();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.SimpleType#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * The parameter type accepts any SimpleType subtype, so a StringType may be passed a
	 * TimeStampType.
	 */
	boolean isCompatible(SimpleType simpleType);

	/**
	 * Checks raw text against this type. It takes the same kind of pdrPaths list as
	 * RadicalEntity.getFile.
	 */
	boolean isValidValueForSimpleType(String text, List<String> pdrPaths);

} // SimpleType
