package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;

/**
 * A representation of the model object '<em><b>Dialog Folder</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferCodeInFolder <em>Buffer Code In Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferDescriptionType <em>Buffer Description Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferExternalName <em>Buffer External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBuffer <em>Buffer</em>}</li>
 * </ul>
 */

public interface PacDialogFolder extends PacAbstractDialogFolder {
	
	/**
	 * Implicitly public static final. Its text is copied into readers at compile time. A field of
	 * this name in a superinterface is hidden when referenced through PacDialogFolder.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5725-H03\n" +
			"(C) Copyright Example Vendor Inc. 2015, 2016.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	
	/**
	 * Returns the value of the '<em><b>Buffer Code In Folder</b></em>' attribute.
	 * @return the value of the '<em>Buffer Code In Folder</em>' attribute.
	 * @see #setBufferCodeInFolder(String)
	 */
	String getBufferCodeInFolder();

	/**	
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferCodeInFolder <em>Buffer Code In Folder</em>}' attribute.
	 * @param value the new value of the '<em>Buffer Code In Folder</em>' attribute.
	 * @see #getBufferCodeInFolder()
	 */
	void setBufferCodeInFolder(String value);

	/**
	 * Returns the value of the '<em><b>Buffer Description Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues}.
	 * @return the value of the '<em>Buffer Description Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues
	 * @see #setBufferDescriptionType(PacScreenDescriptionTypeValues)
	 */
	PacScreenDescriptionTypeValues getBufferDescriptionType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferDescriptionType <em>Buffer Description Type</em>}' attribute.
	 * @param value the new value of the '<em>Buffer Description Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues
	 * @see #getBufferDescriptionType()
	 */
	void setBufferDescriptionType(PacScreenDescriptionTypeValues value);

	/**
	 * Returns the value of the '<em><b>Buffer External Name</b></em>' attribute.
	 * @return the value of the '<em>Buffer External Name</em>' attribute.
	 * @see #setBufferExternalName(String)
	 */
	String getBufferExternalName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferExternalName <em>Buffer External Name</em>}' attribute.
	 * @param value the new value of the '<em>Buffer External Name</em>' attribute.
	 * @see #getBufferExternalName()
	 */
	void setBufferExternalName(String value);

	/**
	 * Returns the value of the '<em><b>Buffer</b></em>' reference.
	 * @return the value of the '<em>Buffer</em>' reference.
	 * @see #setBuffer(DataAggregate)
	 */
	DataAggregate getBuffer();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBuffer <em>Buffer</em>}' reference.
	 * @param value the new value of the '<em>Buffer</em>' reference.
	 * @see #getBuffer()
	 */
	void setBuffer(DataAggregate value);

} // PacDialogFolder
