/*
 * String-based simple type for references, so it inherits maximum length and case from StringType;
 * it adds constraints and a linked DataElement, and it is the one kernel type that imports from
 * the pac.dataelement package.
 */
package com.ibm.pdp.maf.rpp.kernel;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;

import java.util.List;

public interface ReferenceType extends StringType
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	List<ReferenceConstraint> getReferenceConstraints();
	
	boolean isConstraint();
	
	DataElement getDataElement();
}
