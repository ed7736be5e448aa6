/*
 * Launches COBOL batch generation for program entities. The generation header is read only from a
 * PacProgram. Each run builds a PacbaseGeneration from the pattern name, the program, the
 * destination and the inherited virtual macro source. The inherited virtual macro mode is narrowed
 * to two values.
 */
package com.ibm.pdp.pacbase.batch.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;
import com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.PacbaseGeneration;

/**
 * Pacbase to W3 Model generator
 */
public class CobolGeneratorLauncher extends CommonPacGeneratorLauncher {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	@Override
	public String getName() {
		return "Cobol Batch Generator";
	}

	@Override
	public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
		if (re instanceof PacProgram){
			return ((PacProgram) re).getGenerationHeader();
		}
	
		// Any entity that is not a PacProgram has no generation header here.
		return null;
	}
	
	public CobolGeneratorLauncher(String patternName) {
		super(patternName);

	}
	
	
	public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination){
		// The entity must be a PacProgram, since the cast throws ClassCastException for any other
		// RadicalEntity.
		return new PacbaseGeneration(_patternName, (PacProgram)re, destination, getVirtualMacroSource());
	}
	
	/**
	 * Returns NONE when the inherited process is NONE, otherwise VIRT_ONLY.
	 */
	@Override
	public VirtualMacroProcess isVirtualMacroProcess() {
		if (super.isVirtualMacroProcess().equals(VirtualMacroProcess.NONE)) {
			return VirtualMacroProcess.NONE;
		} else {
			return VirtualMacroProcess.VIRT_ONLY;
		}
	}
}
