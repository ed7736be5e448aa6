package com.ibm.pdp.pacbase.filters;

import com.ibm.pdp.framework.filters.CommonFoldingAction;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

/**
 * The Class CommonPacFoldingAction is an abstract Action class to turn on/off the
 * folding.
 * 
 */
public abstract class CommonPacFoldingAction extends CommonFoldingAction {

	public static final String copyright = "Licensed Materials - Property of Acme Software Ltd.\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software Ltd. 2011, 2014.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Acme Software Ltd."; //$NON-NLS-1$

	/**
	 * Markers are matched as substrings of one line. The leading space is part of each marker, so
	 * a marker in the first column of a line is not found.
	 */
	protected static final String IDENTIFICATION_DIVISION = " IDENTIFICATION DIVISION."; //$NON-NLS-1$
	protected static final String ENVIRONMENT_DIVISION = " ENVIRONMENT DIVISION."; //$NON-NLS-1$
	protected static final String DATA_DIVISION = " DATA DIVISION."; //$NON-NLS-1$
	/**
	 * Has no period, so it matches a procedure division header whatever follows it on the line.
	 */
	protected static final String PROCEDURE_DIVISION = " PROCEDURE DIVISION"; //$NON-NLS-1$

	/**
	 * Instantiates a new common folding action.
	 */
	public CommonPacFoldingAction(IGeneratedCodeStructureTreeView gsv) {
		super(gsv);
	}
}
