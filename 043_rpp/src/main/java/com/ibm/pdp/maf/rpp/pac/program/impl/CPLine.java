/*
 * Wraps a PacCPLine. Its line number and comment come straight from the model, while the macro and
 * the parameters are resolved once and then cached in fields.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.macro.Macro;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;

import java.util.List;

/**
 * This class is used to obtain the implementation of a CP line of a PAC program. It offers access to the information present in the key of the
 * CP line
 * 
 */

public class CPLine extends Element implements com.ibm.pdp.maf.rpp.pac.program.CPLine {

	/**
	 * Cache for getMacro. It stays null while the model has no macro.
	 */
	Macro macro = null;

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.MacroParameters> macroParameters = null;

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2015   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	@Override
	public Macro getMacro() {
		if (macro == null && ((PacCPLine) getWrapperObject()).getMacro() != null) {
			// The model macro is passed to the inherited getRadicalElement, and the result is cast
			// to Macro, so it must be one.
			macro = (Macro) getRadicalElement(((PacCPLine) getWrapperObject()).getMacro());
		}
		return macro;
	}

	@Override
	public int getLineNumber() {
		return ((PacCPLine) getWrapperObject()).getLineNumber();
	}

	@Override
	public String getComment() {
		return ((PacCPLine) getWrapperObject()).getComment();
	}

	@Override
	public List<com.ibm.pdp.maf.rpp.pac.program.MacroParameters> getParameters() {
		// An empty parameter list gives null rather than an empty list, and it is checked again on
		// the next call. Each entry is wrapped in a MacroParameters after being cast to Entity.
		if (macroParameters == null && ((PacCPLine) getWrapperObject()).getParameters().size() > 0) {
			macroParameters = new MAFArrayList<>();
			for (Object object : ((PacCPLine) getWrapperObject()).getParameters()) {
				MacroParameters mp = new MacroParameters();
				mp.setWrapperObject((Entity) object);
				macroParameters._add(mp);
			}
		}
		return macroParameters;
	}

}
