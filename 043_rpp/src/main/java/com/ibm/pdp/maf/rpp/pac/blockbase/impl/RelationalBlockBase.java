/*
 * Wraps a relational block base, reporting its type as RELATIONAL_BLOCKBASE and exposing its DR
 * lines as DRLine wrappers built on first request from the model's list and then cached.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.List;

/**
 * PAC RelationalBlockBase java wrapper
 */
public class RelationalBlockBase extends AbstractBlockBase implements com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase {

	/**
	 * DRLines <= getDRLines
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DRLine> DRLines = null;

	public static final String copyright = "" + //$NON-NLS-1$
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor Ltd. 2011.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * The model object goes to AbstractBlockBase, which provides getPacBlockBase for the DR line
	 * lookup.
	 */
	public RelationalBlockBase(Object obj) {
		super(obj);
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.kernel.impl.Element#getRadicalElementType()
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.RELATIONAL_BLOCKBASE;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase#getDRLines()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.blockbase.DRLine> getDRLines() {
		// Only a null model list leaves the result null; an empty one gives an empty cached list.
		// After the first build the same list is returned without re-reading the model.
		if (DRLines == null && getPacBlockBase().getDRLines() != null) {
			DRLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DRLine>();
			for (Object object : getPacBlockBase().getDRLines()) {
				// A fresh DRLine wrapper is created per model entry, each cast to Entity; the
				// DRLine caches its own sub-lists separately.
				com.ibm.pdp.maf.rpp.pac.blockbase.impl.DRLine drline = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.DRLine();
				drline.setWrapperObject((Entity) object);
				DRLines._add(drline);
			}
		}
		return DRLines;
	}
}
