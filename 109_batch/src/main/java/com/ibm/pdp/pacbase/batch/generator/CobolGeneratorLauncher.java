/*
 * Supplies the COBOL batch generator to the common launcher framework, which is built with a
 * pattern name. It reports a fixed display name and reads the generation header only from
 * PacProgram entities. It builds a PacbaseGeneration from the entity, the destination and the
 * virtual macro source held by the parent launcher.
 */
package com.ibm.pdp.pacbase.batch.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;
import com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.PacbaseGeneration;

/**
 * launcher of Cobol generator
 */
public class CobolGeneratorLauncher extends CommonPacGeneratorLauncher {
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
		  "5725-H03\n" + //$NON-NLS-1$
		  "(C) Copyright Northwind Systems 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
		  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
		  "Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param patternName Name of the pattern (com.ibm.pdp.pacbase.batch for example)
	 */
	public CobolGeneratorLauncher(String patternName) {
		super(patternName);
	}

  /**
   * {@inheritDoc} 
   */
	public String getName() {
		return "Cobol Batch Generator";
	}

	/**
	 * {@inheritDoc}
	 */
  public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
    // Only PacProgram entities carry a header here; any other entity type gets null, so callers
    // must handle a null header.
    if (re instanceof PacProgram) {
      return ((PacProgram) re).getGenerationHeader();
    } else {
      return null;
    }
  }

  /**
   * Creates a new Cobol generator
   */
  public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
    // The precondition is that re is a PacProgram; unlike getGenerationHeader there is no type
    // test, so any other entity makes this cast throw ClassCastException.
    return new PacbaseGeneration((PacProgram) re, destination, getVirtualMacroSource());
  }  
}
