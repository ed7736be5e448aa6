/*
 * Chooses a generator for each database block entity and sets how its output is converted. The
 * launcher is built with a pattern name that it passes to the base class. For each entity,
 * getNewPacbaseGenerator picks SQL generation for relational block types and data block generation
 * for every other type. No generation header is supplied, and initPacConverter fixes the converter
 * options once for this launcher.
 */
package com.ibm.pdp.pacbase.dataBaseBlock.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.generate.DataBlockBaseGenerationNew;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.generate.SQLBlockBaseGenerationNew;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

public class DataBaseBlockGeneratorLauncher extends CommonPacGeneratorLauncher {

	
	/** Copyright */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n"+
		"(C) Copyright IBM Corp. 2014.   All rights reserved.\n"+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return  "Cobol DataBaseBlock Generator";
	}
	
	/**
	 * Constructor
	 */
	public DataBaseBlockGeneratorLauncher(String patternName) {
		super(patternName);
	}
	
	/**
	 * No generation header is used for data base blocks
	 */
	@Override
	public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
		// The entity is ignored, and every database block gets a null header.
		return null;
	}

	/**
	 * Get a new PacbaseGeneration instance
	 */
	@Override
	public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
		// The cast requires a PacBlockBase, so any other RadicalEntity fails here with a
		// ClassCastException.
		PacBlockBase bb = (PacBlockBase)re;
		// Only relational block types reach the SQL generator; all other block types fall through
		// to the data block generator below.
		if (PacTransformationBlockBaseType.isRelationalBlockBaseType(bb.getBlockType())){
			return  new SQLBlockBaseGenerationNew (bb, destination);
		}
		return new DataBlockBaseGenerationNew(bb, destination);
	}
	
	@Override
	protected void initPacConverter(PacbaseGenInfoConverter pacConverter) {
		
		// Moves end tags after the end of line, ignores sequence numbers and turns off cutting at
		// column 72.
		pacConverter.setMoveTagEndAfterEol(true);
		pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Ignore);
		pacConverter.setCutAtColumn72(false);
	}
}
