package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * The concrete sub metamodel specific 'Sub Schema Assignment' role of the
 * 'Entity' universal element.
 */
public interface PacSubSchemaAssignment extends Entity {
	/**
	 * These are ten independent boolean flags, one per sub schema, numbered 1 to 10. There is no
	 * indexed accessor, so code that walks all of them has to call each is/set pair in turn, and
	 * an eleventh flag means another pair here. As primitives they have no null state, so "not
	 * set" and false cannot be told apart through this interface.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Sub Schema1' attribute.
	 */
	boolean isSubSchema1();

	/**
	 * Set the value of the 'Sub Schema1' attribute.
	 */
	void setSubSchema1(boolean value);

	/**
	 * Return the value of the 'Sub Schema2' attribute.
	 */
	boolean isSubSchema2();

	/**
	 * Set the value of the 'Sub Schema2' attribute.
	 */
	void setSubSchema2(boolean value);

	/**
	 * Return the value of the 'Sub Schema3' attribute.
	 */
	boolean isSubSchema3();

	/**
	 * Set the value of the 'Sub Schema3' attribute.
	 */
	void setSubSchema3(boolean value);

	/**
	 * Return the value of the 'Sub Schema4' attribute.
	 */
	boolean isSubSchema4();

	/**
	 * Set the value of the 'Sub Schema4' attribute.
	 */
	void setSubSchema4(boolean value);

	/**
	 * Return the value of the 'Sub Schema5' attribute.
	 */
	boolean isSubSchema5();

	/**
	 * Set the value of the 'Sub Schema5' attribute.
	 */
	void setSubSchema5(boolean value);

	/**
	 * Return the value of the 'Sub Schema6' attribute.
	 */
	boolean isSubSchema6();

	/**
	 * Set the value of the 'Sub Schema6' attribute.
	 */
	void setSubSchema6(boolean value);

	/**
	 * Return the value of the 'Sub Schema7' attribute.
	 */
	boolean isSubSchema7();

	/**
	 * Set the value of the 'Sub Schema7' attribute.
	 */
	void setSubSchema7(boolean value);

	/**
	 * Return the value of the 'Sub Schema8' attribute.
	 */
	boolean isSubSchema8();

	/**
	 * Set the value of the 'Sub Schema8' attribute.
	 */
	void setSubSchema8(boolean value);

	/**
	 * Return the value of the 'Sub Schema9' attribute.
	 */
	boolean isSubSchema9();

	/**
	 * Set the value of the 'Sub Schema9' attribute.
	 */
	void setSubSchema9(boolean value);

	/**
	 * Return the value of the 'Sub Schema10' attribute.
	 */
	boolean isSubSchema10();

	/**
	 * Set the value of the 'Sub Schema10' attribute.
	 */
	void setSubSchema10(boolean value);

} // PacSubSchemaAssignment
