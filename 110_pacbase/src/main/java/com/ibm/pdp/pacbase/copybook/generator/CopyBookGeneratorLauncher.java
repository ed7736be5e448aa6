/*
 * Provides the launcher that builds generators for copybook entities. It casts each radical entity
 * to a PacCopybook and returns a CopyBookGenerationDataUnit only for the three accepted generation
 * types, otherwise null. It also sets up the shared converter, supplies no generation header and
 * declares no virtual macro process.
 */
package com.ibm.pdp.pacbase.copybook.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.copybook.dataUnit.CopyBookGenerationDataUnit;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

/**
 * A CopyBook generator launcher
 * 
 */
public class CopyBookGeneratorLauncher extends CommonPacGeneratorLauncher {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Systems 2014, 2018.   All rights reserved.\n"+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	@Override
	public String getName() {
		return "CopyBook Generator"; //$NON-NLS-1$
	}

	public CopyBookGeneratorLauncher(String patternName) {
		super(patternName);
	}

	@Override
	public PacGenerationHeader getGenerationHeader(RadicalEntity radicalEntity) {
		return null;
	}

	@Override
	public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity radicalEntity, String destination) {
		// The cast requires callers to pass only PacCopybook entities; any other type throws
		// ClassCastException.
		PacCopybook copyBook = (PacCopybook) radicalEntity;
		if (!copyBook.getGenerationType().equals(PacCopybookGenerationTypeValues._DC1_LITERAL) &&
			!copyBook.getGenerationType().equals(PacCopybookGenerationTypeValues._DC3_LITERAL) &&
			!copyBook.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)	) {
			// Any other generation type yields no generator for this copybook.
			return null;
		}
		// The pattern name given to the constructor is handed on to each data unit.
		return new CopyBookGenerationDataUnit(copyBook, _patternName);
	}
	
	@Override
	protected void initPacConverter(PacbaseGenInfoConverter pacConverter) {
		// The tag end is moved after the end of line, sequence numbers are ignored, and lines are
		// not cut at column 72.
		pacConverter.setMoveTagEndAfterEol(true);
		pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Ignore);
		pacConverter.setCutAtColumn72(false);
	}

	@Override
	public VirtualMacroProcess isVirtualMacroProcess() {
		return CommonPacGeneratorLauncher.VirtualMacroProcess.NONE;
	}
	
}
