package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.pac.common.GLine;

import java.util.List;

/**
 * '<em><b>Abstract CE Lines</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 */
public interface AbstractCELines extends CELines 
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
     * Returns the value of the '<em><b>More Controls</b></em>' containment reference list.
     * The list contents are of type {@link com.ibm.pdp.maf.rpp.pac.segment.MoreControls}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>More Controls</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>More Controls</em>' containment reference list.
     */
    List<MoreControls> getMoreControls();

	/**
     * Returns the value of the '<em><b>GC Lines</b></em>' containment reference list.
     * The list contents are of type {@link com.ibm.pdp.maf.rpp.pac.common.GLine}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>GC Lines</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>GC Lines</em>' containment reference list.
     */
    List<GLine> getGCLines();

	/**
     * Returns the value of the '<em><b>GE Lines</b></em>' containment reference list.
     * The list contents are of type {@link com.ibm.pdp.maf.rpp.pac.common.GLine}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>GE Lines</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>GE Lines</em>' containment reference list.
     */
    List<GLine> getGELines();

	/**
     * Returns the value of the '<em><b>GG Lines</b></em>' containment reference list.
     * The list contents are of type {@link com.ibm.pdp.maf.rpp.pac.common.GLine}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>GG Lines</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>GG Lines</em>' containment reference list.
     */
    List<GLine> getGGLines();

} // AbstractCELines
