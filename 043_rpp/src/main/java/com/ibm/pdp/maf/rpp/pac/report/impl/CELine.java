/*
 * Wraps a PacStructure as a report CE line, exposing its structure id and building, on first use,
 * a list of composition lines from the structure's targets. Each target becomes a
 * DataElementCELine when it has a data definition and an UndefinedDataElementCELine otherwise, and
 * both wrap the target entity itself.
 */
package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;

import java.util.List;

public class CELine extends com.ibm.pdp.maf.rpp.kernel.impl.Element
	implements com.ibm.pdp.maf.rpp.pac.report.CELine {

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.CompositionCELine> compositions = null;
		
	public static final String copyright = 
    	"Licensed Materials - Property of Samplesoft\n5724-T07\n" +
    	"(C) Copyright Samplesoft Inc. 2011.   " +
    	"All rights reserved.\nUS Government Users Restricted Rights " +
    	"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
    	"Contract with Samplesoft Inc.";

	/**
	 * {@inheritDoc}
	 */
	public int getStructureID() {
		return ((PacStructure)getWrapperObject()).getStructureID();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<com.ibm.pdp.maf.rpp.pac.report.CompositionCELine> getComposition() {		
		// With no targets the method returns null rather than an empty list, and the size check
		// repeats on every call until a list has been built.
		if (compositions == null && ((PacStructure)getWrapperObject()).getTargets().size() > 0) {
			compositions = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.CompositionCELine>();
			for (Object object : ((PacStructure)getWrapperObject()).getTargets()) {
				PacTarget pt = (PacTarget)object;
				// Both branches add through a raw MAFArrayList cast, so the wrappers are not
				// checked against the list's generic element type at compile time.
				if (pt.getDataDefinition() != null) {
					DataElementCELine dataElementCELine = new DataElementCELine();
					dataElementCELine.setWrapperObject((Entity) object);
					((MAFArrayList) compositions)._add(dataElementCELine);
				} else {
					UndefinedDataElementCELine undefinedDataElementCELine = new UndefinedDataElementCELine();
					undefinedDataElementCELine.setWrapperObject((Entity) object);
					((MAFArrayList) compositions)._add(undefinedDataElementCELine);
				}
			}		
		}		

		return compositions;
	}

}
