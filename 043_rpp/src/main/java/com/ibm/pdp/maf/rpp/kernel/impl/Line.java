/*
 * Wraps a PacGLine so the rpp API can read its line type, description and linked entity. The first
 * two are read directly, while the entity is converted to a radical element once and cached.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.mdl.pacbase.PacGLine;

public class Line extends Element implements com.ibm.pdp.maf.rpp.kernel.Line {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	com.ibm.pdp.maf.rpp.kernel.RadicalElement linkedEntity = null;

	public String getLineType() {
		return ((PacGLine) getWrapperObject()).getLineType();
	}

	public String getDescription() {
		return ((PacGLine) getWrapperObject()).getDescription();
	}

	public com.ibm.pdp.maf.rpp.kernel.RadicalElement getLinkedEntity() {
		// A null lookup result leaves the cache empty, so the conversion is tried again on the
		// next call.
		if (linkedEntity == null && ((PacGLine) getWrapperObject()).getLinkedEntity() != null) {
			linkedEntity = getRadicalElement(((PacGLine) getWrapperObject()).getLinkedEntity());
		}
		return linkedEntity;
	}
}
