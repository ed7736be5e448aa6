package com.ibm.pdp.maf.rpp.pac.library.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

/**
 * This class is used to obtain the detail of a generation project present in a library. It offers access to the information present in the line
 * of a generation project
 * 
 */

public class GenerationProject extends Element implements com.ibm.pdp.maf.rpp.pac.library.GenerationProject {

	final static public String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5725-H03\n" + 
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Nothing is cached here. Every getter casts the wrapper to the model GenerationProject and
	 * reads it again, so the wrapper must be one of those or the call throws ClassCastException.
	 */
	@Override
	public String getPattern() {
		return ((com.ibm.pdp.mdl.pacbase.GenerationProject) getWrapperObject()).getPattern();
	}

	@Override
	public String getDesignType() {
		return ((com.ibm.pdp.mdl.pacbase.GenerationProject) getWrapperObject()).getDesignType();
	}

	@Override
	public int getRank() {
		return ((com.ibm.pdp.mdl.pacbase.GenerationProject) getWrapperObject()).getRank();
	}

	@Override
	public String getProject() {
		return ((com.ibm.pdp.mdl.pacbase.GenerationProject) getWrapperObject()).getProject();
	}

	@Override
	public String getFolder() {
		return ((com.ibm.pdp.mdl.pacbase.GenerationProject) getWrapperObject()).getFolder();
	}

}
