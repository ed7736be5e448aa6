package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * PacBase Socrate Element
 */
public interface PacSocrateElement extends Entity {

	/**
	 * The ten Sub0 to Sub9 authorizations are separate accessor pairs, not a list, so code that
	 * visits all of them must name each one, and a new slot needs a new pair. Each takes a
	 * PacSocrateAuthorizationValues, whose _NONE_LITERAL at 0 is distinct from null.
	 * Characteristic Type uses PacSocrateCharacteristicTypeValues, which has no none value, so its
	 * lowest value 0 is _A. Chain is a primitive boolean and so always has a value. Referenced
	 * Characteristic is a String, not an object reference, so nothing in this interface keeps it
	 * in step with the characteristic it names.
	 */
	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Characteristic Type</b></em>' attribute.
	 */
	PacSocrateCharacteristicTypeValues getCharacteristicType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getCharacteristicType <em>Characteristic Type</em>}' attribute.
	 */
	void setCharacteristicType(PacSocrateCharacteristicTypeValues value);

	/**
	 * Returns the value of the '<em><b>Chain</b></em>' attribute.
	 */
	boolean isChain();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#isChain <em>Chain</em>}' attribute.
	 */
	void setChain(boolean value);

	/**
	 * Returns the value of the '<em><b>Sub0 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub0SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub0SchemaAuthorization <em>Sub0 Schema Authorization</em>}' attribute.
	 */
	void setSub0SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub1 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub1SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub1SchemaAuthorization <em>Sub1 Schema Authorization</em>}' attribute.
	 */
	void setSub1SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub2 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub2SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub2SchemaAuthorization <em>Sub2 Schema Authorization</em>}' attribute.
	 */
	void setSub2SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub3 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub3SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub3SchemaAuthorization <em>Sub3 Schema Authorization</em>}' attribute.
	 */
	void setSub3SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub4 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub4SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub4SchemaAuthorization <em>Sub4 Schema Authorization</em>}' attribute.
	 */
	void setSub4SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub5 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub5SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub5SchemaAuthorization <em>Sub5 Schema Authorization</em>}' attribute.
	 */
	void setSub5SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub6 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub6SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub6SchemaAuthorization <em>Sub6 Schema Authorization</em>}' attribute.
	 */
	void setSub6SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub7 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub7SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub7SchemaAuthorization <em>Sub7 Schema Authorization</em>}' attribute.
	 */
	void setSub7SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub8 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub8SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub8SchemaAuthorization <em>Sub8 Schema Authorization</em>}' attribute.
	 */
	void setSub8SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Sub9 Schema Authorization</b></em>' attribute.
	 */
	PacSocrateAuthorizationValues getSub9SchemaAuthorization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub9SchemaAuthorization <em>Sub9 Schema Authorization</em>}' attribute.
	 */
	void setSub9SchemaAuthorization(PacSocrateAuthorizationValues value);

	/**
	 * Returns the value of the '<em><b>Referenced Characteristic</b></em>' attribute.
	 */
	String getReferencedCharacteristic();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getReferencedCharacteristic <em>Referenced Characteristic</em>}' attribute.
	 */
	void setReferencedCharacteristic(String value);
}
