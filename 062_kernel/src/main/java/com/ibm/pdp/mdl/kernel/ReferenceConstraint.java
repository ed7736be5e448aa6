package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Reference Constraint</b></em>'.
 */
public interface ReferenceConstraint extends Entity {
	/**
	 * Implicitly public static final. The reference type below is a ReferenceTypeValues. The
	 * lookup methods of ReferenceTypeValues return null rather than throwing when the input is
	 * unknown.
	 */
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Reference Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.kernel.ReferenceTypeValues}.
	 * @return the value of the '<em>Reference Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.ReferenceTypeValues
	 * @see #setReferenceType(ReferenceTypeValues)
	 */
	ReferenceTypeValues getReferenceType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.ReferenceConstraint#getReferenceType <em>Reference Type</em>}' attribute.
	 * @param value the new value of the '<em>Reference Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.ReferenceTypeValues
	 * @see #getReferenceType()
	 */
	void setReferenceType(ReferenceTypeValues value);

	/**
	 * Returns the value of the '<em><b>Reference Type Name</b></em>' attribute.
	 * @return the value of the '<em>Reference Type Name</em>' attribute.
	 * @see #setReferenceTypeName(String)
	 */
	String getReferenceTypeName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.ReferenceConstraint#getReferenceTypeName <em>Reference Type Name</em>}' attribute.
	 * @param value the new value of the '<em>Reference Type Name</em>' attribute.
	 * @see #getReferenceTypeName()
	 */
	void setReferenceTypeName(String value);

} // ReferenceConstraint
