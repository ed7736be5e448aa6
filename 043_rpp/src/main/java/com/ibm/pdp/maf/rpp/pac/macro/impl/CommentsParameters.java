/*
 * Wraps one PacMacroComment and returns its comment line. The getter casts the wrapped object on
 * each call, so it must be a PacMacroComment.
 */
package com.ibm.pdp.maf.rpp.pac.macro.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;

public class CommentsParameters extends Element implements com.ibm.pdp.maf.rpp.pac.macro.CommentsParameters {

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	@Override
	public String getCommentLine() {
		return ((PacMacroComment) getWrapperObject()).getCommentLine();
	}

}
