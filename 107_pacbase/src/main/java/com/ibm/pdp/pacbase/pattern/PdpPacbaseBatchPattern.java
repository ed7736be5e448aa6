/*
 * Describes the batch pattern to the framework: its name and version, the shared design view, the
 * COBOL file extensions from PacConstants, the batch text processor extension and its generator
 * launchers.
 */
package com.ibm.pdp.pacbase.pattern;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IPdpPattern;
import com.ibm.pdp.pacbase.PacConstants;
import com.ibm.pdp.pacbase.program.generator.CobolGeneratorLauncher;
import com.ibm.pdp.pacbase.views.PacDesignView;

import java.util.ArrayList;
import java.util.List;

public class PdpPacbaseBatchPattern implements IPdpPattern {

	public String getDesignViewID() {
		return PacDesignView.ID;
	}

	public ITextProcessorExtension getTextProcessorExtension() {
		return new PacBatchTextProcessorExtension();
	}

	public List<IGeneratorLauncher> getGeneratorLaunchers() {
		// A fresh list on each call, holding a single COBOL program generator launcher.
		List<IGeneratorLauncher> generatorLaunchers = new ArrayList<IGeneratorLauncher>();
		generatorLaunchers.add(new CobolGeneratorLauncher());
		return generatorLaunchers;
	}

	public String getName() {
		return "com.ibm.pdp.pacbase.batch";
	}

	public String getVersion() {
		return "1.0.0";
	}

	public String[] getExtensions() {
		return PacConstants.COBOL_EXTENSION;
	}
}
