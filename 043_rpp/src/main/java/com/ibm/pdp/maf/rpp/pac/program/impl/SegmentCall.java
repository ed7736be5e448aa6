/*
 * Wraps a segment call of the model, reading its code and Cobol position directly on each call and
 * resolving the called segment once into a cached AbstractSegment.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.mdl.pacbase.PacAbstractCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;

public class SegmentCall extends Element implements com.ibm.pdp.maf.rpp.pac.program.SegmentCall  {

	public static final String copyright = 
    	"Licensed Materials - Property of Samplesoft\n5724-T07\n" +
    	"(C) Copyright Samplesoft Inc. 2011, 2012.   " +
    	"All rights reserved.\nUS Government Users Restricted Rights " +
    	"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
    	"Contract with Samplesoft Inc.";


	AbstractSegment abstractSegment = null;


	public String getCodeInProgram() {
		return ((PacSegmentCall)getWrapperObject()).getCodeInProgram();
	}

	/**
	 * {@inheritDoc}
	 */
	public AbstractSegment getSegment() {
		// Resolution runs only while the cache is null and the model names a segment; with none it
		// returns null and tries again next time.
		if (abstractSegment == null && ((PacSegmentCall)getWrapperObject()).getSegment() != null) {	
			abstractSegment = (AbstractSegment) this.getRadicalElement(((PacSegmentCall)getWrapperObject()).getSegment());
		}		
		return abstractSegment;
	}


	public String getCobolPosition() {
		// Casts to PacAbstractCall rather than PacSegmentCall, so this getter only needs the
		// wrapper to be a PacAbstractCall while the other two need a PacSegmentCall.
		return ((PacAbstractCall)getWrapperObject()).getCobolPosition();
	}

}
