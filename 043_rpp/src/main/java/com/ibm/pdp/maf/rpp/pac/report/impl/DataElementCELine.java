/*
 * Wraps a PacTarget as a CE line bound to a data element. The column is read directly, source
 * lines are wrapped once into SourceLine elements and cached, and the data element is looked up
 * through the model manager service on every call.
 */
package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacTarget;

import java.util.List;

public class DataElementCELine extends com.ibm.pdp.maf.rpp.kernel.impl.Element implements
		com.ibm.pdp.maf.rpp.pac.report.DataElementCELine {

	public static final String copyright =
		"Licensed Materials - Property of Samplesoft\n5725-H03\n" + 
		"(C) Copyright Samplesoft Inc. 2011, 2014.   " + 
		"All rights reserved.\nUS Government Users Restricted Rights " + 
		"- Use, duplication or disclosure restricted by GSA ADP Schedule " + 
		"Contract with Samplesoft Inc.";

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.SourceLine> sourceLines = null;
	/**
	 * {@inheritDoc}
	 */
	public int getColumn() {		
		return ((PacTarget)getWrapperObject()).getColumn();
	}
	/**
	 * {@inheritDoc}
	 */
	public List<com.ibm.pdp.maf.rpp.pac.report.SourceLine> getSourceLines() {		
		// Returns null while the target has no source lines; once built, the list is reused even
		// if the model's source lines change.
		if (sourceLines == null && ((PacTarget)getWrapperObject()).getSourceLines().size() > 0) {
			sourceLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.SourceLine>();
			for (Object object : ((PacTarget)getWrapperObject()).getSourceLines()) {
				SourceLine sourceLine = new SourceLine();
				sourceLine.setWrapperObject((Entity) object);
				sourceLines._add(sourceLine);
			}		
		}		

		return sourceLines;		
	}
	/**
	 * {@inheritDoc}
	 */
	public DataElement getDataElement() {
		// Returns null when the target has no data definition.
		if (((PacTarget)getWrapperObject()).getDataDefinition() != null) {
			RadicalEntity re = ((PacTarget)getWrapperObject()).getDataDefinition();
			// Not cached: each call asks the service for the data element by the project, package
			// and name of the target's data definition.
			return MAFModelManager.getServiceInstance().getDataElement(re.getProject(), re.getPackage(), ((PacTarget)getWrapperObject()).getDataDefinition().getName()); 
		} else {
			return null;
		}
	}

}
