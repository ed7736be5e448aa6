/*
 * Describes the dialog pattern to the framework: its name and version, the same design view and
 * COBOL file extensions as the batch pattern, the dialog text processor extension and its
 * generator launchers.
 */
package com.ibm.pdp.pacbase.pattern;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IPdpPattern;
import com.ibm.pdp.pacbase.PacConstants;
import com.ibm.pdp.pacbase.screen.generator.ScreenGeneratorLauncher;
import com.ibm.pdp.pacbase.views.PacDesignView;

import java.util.ArrayList;
import java.util.List;

public class PdpPacbaseDialogPattern implements IPdpPattern {

	public String getDesignViewID() {
		return PacDesignView.ID;
	}

	public ITextProcessorExtension getTextProcessorExtension() {
		return new PacDialogTextProcessorExtension();
	}

	public List<IGeneratorLauncher> getGeneratorLaunchers() {
		// A fresh list on each call, holding a single screen generator launcher.
		List<IGeneratorLauncher> generatorLaunchers = new ArrayList<IGeneratorLauncher>();
		generatorLaunchers.add(new ScreenGeneratorLauncher());
		return generatorLaunchers;
	}

	public String getName() {
		return "com.ibm.pdp.pacbase.dialog";
	}

	public String getVersion() {
		return "1.0.0";
	}

	public String[] getExtensions() {
		return PacConstants.COBOL_EXTENSION;
	}
}
