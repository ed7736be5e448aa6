/*
 * Declares the read-only accessors that every block-base interface in this package shares: names,
 * version, generation target and option, and two GLine lists beside the GC lines from
 * AbstractRadicalElement. Four sub-interfaces extend it, and each adds its own list of line
 * entries.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.library.Library;

import java.util.List;

public interface AbstractBlockBase extends AbstractRadicalElement {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	String getExternalName();
	
	BlockBaseTypeValues getBlockType();
	
	String getVersionNumber();
	
	List<GLine> getGOLines();
	
	List<GLine> getGGLines();
	
	Library getGenerationLibrary();
	
	/**
	 * Despite its name, getType returns the category enum, while the type enum comes from
	 * getBlockType.
	 */
	BlockBaseCategoryValues getType();
	
	String getGenerateFolder();
	
	String getGenerateProject();
	
	OptionGenerationValues getGenerationOption();
}
