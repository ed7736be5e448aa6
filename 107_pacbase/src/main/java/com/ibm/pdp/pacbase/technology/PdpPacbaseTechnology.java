/*
 * Describes the Pacbase technology to the framework: a fixed name and version, the COBOL file
 * extensions it handles, the design view id, and the objects for generation, matching, reconcile
 * and outline-tree content. The extension and launcher getters construct new objects on every
 * call, so no instance is kept or shared between callers.
 */
package com.ibm.pdp.pacbase.technology;

import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IPdpTechnology;
import com.ibm.pdp.framework.outline.IPDPTreeContentProviderExtension;
import com.ibm.pdp.pacbase.PdpPacbaseConstants;
import com.ibm.pdp.pacbase.extension.CobolMatchingExtension;
import com.ibm.pdp.pacbase.extension.PacbaseReconcileExtension;
import com.ibm.pdp.pacbase.program.generator.CobolGeneratorLauncher;
import com.ibm.pdp.pacbase.screen.generator.ScreenGeneratorLauncher;
import com.ibm.pdp.pacbase.views.PacDesignView;
import com.ibm.pdp.pacbase.views.PacbaseCobolTreeContentProviderExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * Pacbase technology: provides the COBOL and screen generator launchers,
 * the matching and reconcile extensions and the design view
 */
public class PdpPacbaseTechnology implements IPdpTechnology {

	/**
	 * {@inheritDoc}
	 */
	public String getDesignViewID() {
		return PacDesignView.ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<IGeneratorLauncher> getGeneratorLaunchers() {
		// A fresh list per call holds two launchers, the COBOL one first and the screen one
		// second.
		List<IGeneratorLauncher> launchers = new ArrayList<IGeneratorLauncher>();
		launchers.add(new CobolGeneratorLauncher());
		launchers.add(new ScreenGeneratorLauncher());
		return launchers;
	}

	/**
	 * {@inheritDoc}
	 */
	public IMatchingExtension getMatchingExtension() {
		return new CobolMatchingExtension();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return "Pacbase";
	}

	/**
	 * {@inheritDoc}
	 */
	public IReconcileExtension getReconcileExtension() {
		return new PacbaseReconcileExtension();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getVersion() {
		return "1.0.0";
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getExtensions() {
		// Returns the shared constant array itself, so any write to an element changes the
		// extensions seen by every later caller.
		return PdpPacbaseConstants.COBOL_EXTENSION;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPDPTreeContentProviderExtension getGsvExtension() {
		return new PacbaseCobolTreeContentProviderExtension();
	}
}
