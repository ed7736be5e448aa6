/*
 * Represents one entry in a DataStructureCall's segment list. It gives the segment's code in the
 * program, the AbstractSegment it refers to, and a COBOL position String like the one on the
 * enclosing call.
 */
package com.ibm.pdp.maf.rpp.pac.program;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

public interface SegmentCall extends Element {

	/**
	 * Inherited as a static constant by any implementing class.
	 */
	String copyright ="Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * @return the codeInProgram
	 */
	public String getCodeInProgram();

	/**
	 * @return the segment
	 */ 
	public AbstractSegment getSegment();
	
	/**
	 * @return the cobol position
	 */	
	public String getCobolPosition();
}
