package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * '<em><b>Segment</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 */
public interface Segment extends AbstractSegment 
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Returns the value of the '<em><b>Action Code Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Action Code Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action Code Value</em>' attribute.
	 */
	String getActionCodeValue();

	/**
	 * Returns the value of the '<em><b>Structure Code Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Structure Code Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Structure Code Value</em>' attribute.
	 */
	String getStructureCodeValue();

	/**
	 * Returns the value of the '<em><b>Presence In Creation</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Presence In Creation</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Presence In Creation</em>' attribute.
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues
	 */
	PresenceCheckValues getPresenceInCreation();

	/**
	 * Returns the value of the '<em><b>Presence In Modification</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Presence In Modification</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Presence In Modification</em>' attribute.
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues
	 */
	PresenceCheckValues getPresenceInModification();

	/**
	 * Returns the value of the '<em><b>Presence In Deletion</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Presence In Deletion</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Presence In Deletion</em>' attribute.
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues
	 */
	PresenceCheckValues getPresenceInDeletion();

	/**
	 * Returns the value of the '<em><b>Presence In Type4</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Presence In Type4</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Presence In Type4</em>' attribute.
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues
	 */
	PresenceCheckValues getPresenceInType4();

	/**
	 * Returns the value of the '<em><b>Presence In Type5</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Presence In Type5</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Presence In Type5</em>' attribute.
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues
	 */
	PresenceCheckValues getPresenceInType5();

	/**
	 * Returns the value of the '<em><b>Presence In Type6</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Presence In Type6</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Presence In Type6</em>' attribute.
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues
	 */
	PresenceCheckValues getPresenceInType6();

} // Segment
