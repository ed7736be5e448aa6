/*
 * Read-only element for one parameter passed to a macro. It carries an identifier and a string
 * value, plus three typed accessors returning a DataElement, a DataStructure and an
 * AbstractSegment.
 */
package com.ibm.pdp.maf.rpp.pac.program;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

public interface MacroParameters extends Element
{
	public static String copyright = 
		"Licensed Materials - Property of Acme" +
		"\n" + "5724-T07"+ "\n" +
		"(C) Copyright Acme Ltd. 2011.   All rights reserved."+ "\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	String getId();

	String getValue();

	DataElement getDataElement();

	DataStructure getDataStructure();

	/**
	 * The declared type is the abstract segment, so callers needing a concrete segment type must
	 * narrow it.
	 */
	AbstractSegment getSegment();
}
