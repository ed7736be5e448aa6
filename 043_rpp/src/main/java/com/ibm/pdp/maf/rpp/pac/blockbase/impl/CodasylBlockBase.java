/*
 * Codasyl block base wrapper that adds the schema name and the list of DC lines to the common
 * block base behaviour.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.List;

public class CodasylBlockBase extends AbstractBlockBase implements
		com.ibm.pdp.maf.rpp.pac.blockbase.CodasylBlockBase {

	/**
	 * Built once by getDCLines; stays null while the model has no DC line list.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DCLine> DCLines = null;

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
			+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public CodasylBlockBase(Object object) {
		super(object);
	}

	public String getSchemaNumber() {
		// Returns the model's schema name through the schema number accessor.
		return getPacBlockBase().getSchemaName();
	}

	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.CODASYL_BLOCKBASE;
	}

	public List<com.ibm.pdp.maf.rpp.pac.blockbase.DCLine> getDCLines() {
		if (DCLines == null && getPacBlockBase().getDCLines() != null) {
			DCLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DCLine>();
			for (Object object : getPacBlockBase().getDCLines()) {
				DCLine dcline = new DCLine();
				// Each model line is cast to Entity and wrapped in its own DCLine, and the
				// wrappers keep the model's order.
				dcline.setWrapperObject((Entity)object);
				DCLines._add(dcline);
			}
		}
		return DCLines;
	}

}
