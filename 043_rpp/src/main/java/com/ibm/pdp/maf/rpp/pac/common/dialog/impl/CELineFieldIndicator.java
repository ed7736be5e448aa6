/*
 * Reads the indicator settings of a screen line field from the wrapped PacCELineFieldIndicator.
 * The indicator number is returned as stored, and the switch, attribute type, field attribute and
 * data attribute codes are each turned into enum values by ValuesService. Nothing is cached, so
 * each call reads the model afresh, and the wrapper must be a PacCELineFieldIndicator before any
 * getter runs.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldAttributeIndicatorTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldAttributeIndicatorValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldSwitchIndicatorValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldIndicator}.
 */
public class CELineFieldIndicator extends Element implements com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldIndicator {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** 
	 * {@inheritDoc}
	 */
	public String getIndicatorNumber() {
		return ((PacCELineFieldIndicator) getWrapperObject()).getIndicatorNumber();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenFieldSwitchIndicatorValues getSwitchIndicator() {
		// The switch code uses its own ValuesService mapping, separate from the attribute mappings
		// below.
		return ValuesService.getScreenFieldSwitchIndicator(((PacCELineFieldIndicator) getWrapperObject()).getSwitchIndicator().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenFieldAttributeIndicatorTypeValues getAttributeType() {
		return ValuesService.getScreenFieldAttributeIndicatorType(((PacCELineFieldIndicator) getWrapperObject()).getAttributeType().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenFieldAttributeIndicatorValues getFieldAttribute() {
		// Field and data attributes share the same ScreenFieldAttributeIndicatorValues mapping and
		// differ only in which model attribute supplies the code.
		return ValuesService.getScreenFieldAttributeIndicator(((PacCELineFieldIndicator) getWrapperObject()).getFieldAttribute().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenFieldAttributeIndicatorValues getDataAttribute() {
		return ValuesService.getScreenFieldAttributeIndicator(((PacCELineFieldIndicator) getWrapperObject()).getDataAttribute().getValue());
	}
}
