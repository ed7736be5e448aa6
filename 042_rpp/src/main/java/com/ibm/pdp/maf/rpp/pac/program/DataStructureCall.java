/*
 * Models a program's call of a data structure. It pairs the called DataStructure with its list of
 * SegmentCall entries and a COBOL position kept as an unparsed String.
 */
package com.ibm.pdp.maf.rpp.pac.program;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;

import java.util.List;

public interface DataStructureCall extends Element {

	/**
	 * Implicitly a public static final constant and unrelated to the accessors below.
	 */
	String copyright ="Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * @return the dataStructure
	 */
	public DataStructure getDataStructure();
	
	/**
	 * @return the segment calls
	 */
	public List<SegmentCall> getSegmentCalls();
	
	/**
	 * @return the cobol position
	 */	
	public String getCobolPosition();
}
