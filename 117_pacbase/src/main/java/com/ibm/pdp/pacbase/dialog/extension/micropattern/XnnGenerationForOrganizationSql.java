/*
 * Generates the F80 fragments of $Xnn functions for a segment with an SQL organization. The
 * constructor builds one ScreenGeneratorInfosForSQL from the screen. Each generateF80* override
 * then passes that object and the segment code to the matching SQLAndF80Utilities generator and
 * returns its text unchanged, without reading the CS line argument. The base class is told that
 * F80 fragments are always generated, which function codes make up the F80 hierarchy, and that the
 * CL fragment also goes with the P and RN functions.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;
import com.ibm.pdp.pacbase.util.sql.ScreenGeneratorInfosForSQL;

/**
 * Code generation for $Xnn functions with an SQL organization
 *
 */
public class XnnGenerationForOrganizationSql extends AbstractXnnGenerationForOrganization {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Nine F80 function codes, each handled by one generateF80* override below; the base class
	 * reads them through getHierarchyForF80, so the order in this array is the order it is given.
	 */
	private static final String[] F80_HIERARCHY_FOR_SQL = { "R", "RU", "P", "RN", "W", "RW", "D", "UN", "CL" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$

	protected PacScreen screen;
	
	/**
	 * Null until the constructor runs initialization; afterwards it is shared by every generator
	 * call of this instance and is visible to subclasses in the same package.
	 */
	ScreenGeneratorInfosForSQL scrInfos = null;

	protected IMicroPattern	currentMP;
	
	/**
	 * Create the $Xnn code generation for an SQL organization
	 * @param codeInScreen 
	 */
	public XnnGenerationForOrganizationSql(PacScreen aScreen, IMicroPattern microPattern, DataAggregate dag, String codeInScreen) {
		// The screen is assigned first because initialization builds scrInfos from this field
		// rather than from the parameter.
		screen = aScreen;
		currentMP = microPattern;
		initialization(codeInScreen, microPattern, dag);
	}

	
	private void initialization(String segmentCodeInScreen, IMicroPattern mp, DataAggregate dag) {
		scrInfos = new ScreenGeneratorInfosForSQL(screen);
	}
	

	/**
	 * No other specifics fragments to be added to Working
	 */
	@Override
	protected void addSpecificsFragments(AccessTypeFileValues accessCode, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
	}
	
	@Override
	protected boolean isF80FragmentsToGenerate() {
		return true;	// Always TRUE
	}

	@Override
	protected String[] getHierarchyForF80() {
		return F80_HIERARCHY_FOR_SQL;
	}

	@Override
	protected String generateF80CL(String segment) {
		// The capacity of 70 is only an initial size; the builder grows if the utility returns
		// longer text.
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80CL(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80D(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80D(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80P(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80P(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80R(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80R(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80RN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80RN(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80RU(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80RU(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80RW(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80RW(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80UN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80UN(scrInfos, segment));
		return sb.toString();
	}

	@Override
	protected String generateF80W(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		sb.append(SQLAndF80Utilities.generateF80W(scrInfos, segment));
		return sb.toString();
	}


	/**
	 * Answering true makes the base class add the CL fragment when the P function is generated.
	 */
	@Override
	protected boolean isCLGeneratedForP() {
		return true;
	}


	/**
	 * Answering true also ties the CL fragment to the RN function.
	 */
	@Override
	protected boolean isCLGeneratedForRN() {
		return true;
	}
}
