package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Carries an Id, a Value and a Comment as strings, plus three independent references to a
 * DataUnit, a DataAggregate and a DataElement, each with its own setter. This interface does not
 * make those references mutually exclusive, so any combination, including none, can be set.
 * Calling Element is a primitive boolean and therefore has no null state.
 */
public interface PacMacroParameter extends Entity {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getComment <em>Comment</em>}' attribute.
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Data Unit</b></em>' reference.
	 * @return the value of the '<em>Data Unit</em>' reference.
	 * @see #setDataUnit(DataUnit)
	 */
	DataUnit getDataUnit();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getDataUnit <em>Data Unit</em>}' reference.
	 * @param value the new value of the '<em>Data Unit</em>' reference.
	 * @see #getDataUnit()
	 */
	void setDataUnit(DataUnit value);

	/**
	 * Returns the value of the '<em><b>Data Aggregate</b></em>' reference.
	 * @return the value of the '<em>Data Aggregate</em>' reference.
	 * @see #setDataAggregate(DataAggregate)
	 */
	DataAggregate getDataAggregate();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getDataAggregate <em>Data Aggregate</em>}' reference.
	 * @param value the new value of the '<em>Data Aggregate</em>' reference.
	 * @see #getDataAggregate()
	 */
	void setDataAggregate(DataAggregate value);

	/**
	 * Returns the value of the '<em><b>Data Element</b></em>' reference.
	 * @return the value of the '<em>Data Element</em>' reference.
	 * @see #setDataElement(DataElement)
	 */
	DataElement getDataElement();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getDataElement <em>Data Element</em>}' reference.
	 * @param value the new value of the '<em>Data Element</em>' reference.
	 * @see #getDataElement()
	 */
	void setDataElement(DataElement value);

	/**
	 * Returns the value of the '<em><b>Calling Element</b></em>' attribute.
	 * @return the value of the '<em>Calling Element</em>' attribute.
	 * @see #setCallingElement(boolean)
	 */
	boolean isCallingElement();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#isCallingElement <em>Calling Element</em>}' attribute.
	 * @param value the new value of the '<em>Calling Element</em>' attribute.
	 * @see #isCallingElement()
	 */
	void setCallingElement(boolean value);

	/**
	 * Implicitly public, static and final as an interface field, and inherited by every
	 * implementing class.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";		
} // PacMacroParameter
