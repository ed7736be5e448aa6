/*
 * Generated-info change that only carries a position: it accepts no tag name and no interval,
 * reports 0 for both indexes, has no conversion mode, and process calls nothing on the factory and
 * returns false.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

public class BasicGeneratedInfoChange
extends GeneratedInfoChange {
	
	/**
	 * Supplied by the caller and returned unchanged by getPosition.
	 */
	protected GeneratedChangePosition position;
	
	public static final String
	copyright =
	    "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	    "5725-H03\n" +	//$NON-NLS-1$
	    "(C) Copyright Examplesoft 2014.   All rights reserved.\n" +	//$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
	    "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	public BasicGeneratedInfoChange(GeneratedChangePosition position) {
		super();
		this.position = position;
	}

	@Override
	public GeneratedChangePosition getPosition() {
		return position;
	}

	@Override
	public boolean acceptTagName(String tagName) {
		return false;
	}

	@Override
	public TagConversionMode tagConversionMode(String tagName) {
		return null;
	}

	@Override
	public boolean acceptInterval(int beginIdx, int endIdx) {
		return false;
	}

	@Override
	public int beginIndex() {
		return 0;
	}

	@Override
	public int endIndex() {
		return 0;
	}

	@Override
	public boolean process(IGeneratedInfoFactory factory) {
		return false;
	}
}
