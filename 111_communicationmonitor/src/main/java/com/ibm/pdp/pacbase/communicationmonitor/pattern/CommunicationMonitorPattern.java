/*
 * Registers communication monitor generation with the framework. It names itself with a fixed
 * identifier and accepts entry points that end in the communication monitor file suffix when the
 * operating system is supported. Each getter builds a new launcher, text processor extension or
 * menu builder, and the same name is passed to both the launcher and the text processor.
 */
package com.ibm.pdp.pacbase.communicationmonitor.pattern;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.communicationmonitor.generator.CommunicationMonitorGeneratorLauncher;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;

public class CommunicationMonitorPattern extends CobolPacbasePattern {

	public static final String copyright = //
	"Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2016." + "   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$

			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * canGenerate matches this suffix case-sensitively.
	 */
	public static final String PAC_EXTENSION = ".paccommunicationmonitor"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ITextProcessorExtension getTextProcessorExtension() {
		return new PacDefaultTextProcessorExtension(getName());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "com.ibm.pdp.pacbase.communicationmonitor";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canGenerate(String entryPoint) {
		// For example, "ABC.paccommunicationmonitor" on a supported system gives true, while
		// "ABC.PACCOMMUNICATIONMONITOR" gives false because endsWith compares exact characters.
		if (isOsSupported() && entryPoint.endsWith(PAC_EXTENSION)) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratorLauncher getGeneratorLauncher() {
		// A new launcher is built on every call, carrying the name from getName.
		return new CommunicationMonitorGeneratorLauncher(getName());
	}

	/**
	 * {@inheritDoc}
	 */
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return new CommonGSVContextualMenuBuilder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getGenerationMenuName() {
		// The label comes from Messages, which is filled when that class is first loaded.
		return Messages.Pattern_GENERATION;
	}
}
