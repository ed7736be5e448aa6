/*
 * Wraps a hierarchical block base, reporting its type as HIERARCHICAL_BLOCKBASE and exposing its
 * DH lines as wrapper objects built lazily from the model's list and cached in a field.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.List;

/**
 * PAC HierarchicalBlockBase java wrapper
 */
public class HierarchicalBlockBase extends AbstractBlockBase implements com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase {

	/**
	 * DHLines <= getDHLines
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DHLine> DHLines = null;

	public static final String copyright = "" + //$NON-NLS-1$
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor Ltd. 2011.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * The model object is handed to AbstractBlockBase, whose getPacBlockBase supplies the DH lines
	 * read below.
	 */
	public HierarchicalBlockBase(Object obj) {
		super(obj);
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.kernel.impl.Element#getRadicalElementType()
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.HIERARCHICAL_BLOCKBASE;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase#getDHLines()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.blockbase.DHLine> getDHLines() {
		// Unlike the DRLine getters, this tests only for a null model list, so an empty model list
		// yields an empty cached list rather than null. The list is built once and reused on later
		// calls.
		if (DHLines == null && getPacBlockBase().getDHLines() != null) {
			DHLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DHLine>();
			for (Object object : getPacBlockBase().getDHLines()) {
				com.ibm.pdp.maf.rpp.pac.blockbase.impl.DHLine dhline = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.DHLine();
				// Each entry is cast to Entity and wrapped in a new DHLine, in model order.
				dhline.setWrapperObject((Entity) object);
				DHLines._add(dhline);
			}
		}
		return DHLines;
	}
}
