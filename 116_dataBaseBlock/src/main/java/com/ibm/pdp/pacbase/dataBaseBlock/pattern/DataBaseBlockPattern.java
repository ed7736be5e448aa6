/*
 * Declares the database block pattern: its name, version, menu label and which entry points it can
 * generate. It contributes no text processor, design model manager, design view adapter or
 * contextual menu builders, since each of these getters returns null. canGenerate accepts an entry
 * point only on a supported platform and only when its path ends with the block base suffix.
 * getGeneratorLauncher hands the work to a DataBaseBlockGeneratorLauncher named after this
 * pattern.
 */
package com.ibm.pdp.pacbase.dataBaseBlock.pattern;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.dataBaseBlock.generator.DataBaseBlockGeneratorLauncher;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;

public class DataBaseBlockPattern extends AbstractPacbasePattern {

	/** Copyright */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n"+
		"(C) Copyright IBM Corp. 2014.   All rights reserved.\n"+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/**
	 * The label comes from Messages and is returned by getGenerationMenuName.
	 */
	private static final String BLOCKBASE_GENERATION = Messages.PacbaseDataBaseBlockPattern_DATABASEBLOCK_GENERATION;

	/** Pacbase blockbase extension */
	public static final String PAC_BLOCKBASE_EXTENSION =".pacblockbase";

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		// The same name becomes the pattern name of each launcher built in getGeneratorLauncher.
		return  "com.ibm.pdp.pacbase.dataBaseBlock";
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
	public ITextProcessorExtension getTextProcessorExtension() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IDesignViewModelAdapter getDesignViewModelAdapter() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return null;
	}

	@Override
	public boolean canGenerate(String entryPoint) {
		// The platform check runs first, and && stops there, so on an unsupported platform
		// entryPoint is never read and a null value does not throw. On a supported platform a null
		// entryPoint throws a NullPointerException.
		if (isOsSupported() &&
			(entryPoint.endsWith(PAC_BLOCKBASE_EXTENSION))){
			return true;
		}
		return false;
	}

	@Override
	public String getGenerationMenuName() {
		return BLOCKBASE_GENERATION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratorLauncher getGeneratorLauncher() {
		// A new launcher is created on every call, and none is kept between calls.
		return new DataBaseBlockGeneratorLauncher(getName());
	}

	/**
	 * Check if we are on a supported OS for generation
	 * @return true if generation is supported
	 */
	protected boolean isOsSupported(){
		// Calling equals on the literal gives false for a null OS_NAME. hasCobolRuntime lets
		// platforms other than win32 pass too.
		if ("win32".equals(OS_NAME) || hasCobolRuntime){ //$NON-NLS-1$
			return true;
		}
		return false;
	}
}
