/*
 * Marker type that adds no methods of its own to Element, so AbstractCELines can extend it and
 * supply the line-list getters.
 */
package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * '<em><b>CE Lines</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 */
public interface CELines extends Element 
{
	/**
	 * AbstractCELines declares a field of the same name, which hides this one when accessed
	 * through that interface.
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";


} // CELines
