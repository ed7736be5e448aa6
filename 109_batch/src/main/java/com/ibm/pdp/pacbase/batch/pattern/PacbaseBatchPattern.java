/*
 * Supplies the batch-program flavour of a Pacbase COBOL pattern. Each factory method builds a new
 * batch-specific collaborator on every call, such as a launcher, design-view adapter, model
 * manager or menu builder. Generation is offered only for entry points ending in the program
 * suffix, and only when the inherited OS check passes. After generation, if the old and new COBOL
 * texts compare as equivalent, the generated info is realigned twice against the earlier content
 * so both constant sections keep their earlier values.
 */
package com.ibm.pdp.pacbase.batch.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.batch.designview.actions.BatchPatternDVContextualMenuBuilder;
import com.ibm.pdp.pacbase.batch.designview.contentprovider.BatchDesignModelMgr;
import com.ibm.pdp.pacbase.batch.designview.contentprovider.BatchModelAdapter;
import com.ibm.pdp.pacbase.batch.editors.BatchPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.batch.generator.CobolGeneratorLauncher;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;

public class PacbaseBatchPattern extends CobolPacbasePattern {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Localized menu label, returned unchanged by getGenerationMenuName.
	 */
	private static final String PROGRAM_GENERATION = Messages.PacbaseBatchPattern_PROGRAM_GENERATION;
	/**
	 * Suffix tested by canGenerate with a case-sensitive endsWith, so "A.PACPROGRAM" does not
	 * qualify.
	 */
	public static final String PAC_PROGRAM_EXTENSION = ".pacprogram"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public ITextProcessorExtension getTextProcessorExtension() {
		return new PacBatchTextProcessorExtension();
	}

	/**
	 * {@inheritDoc}
	 */
	public IGeneratorLauncher getGeneratorLauncher() {
		// The launcher is tied to this pattern's identifier from getName, and a new one is built
		// per call.
		return new CobolGeneratorLauncher(getName());
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		// Fixed identifier, also handed to CobolGeneratorLauncher.
		return "com.ibm.pdp.pacbase.batch"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public String getVersion() {
		return "1.0.0"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public IDesignViewModelAdapter getDesignViewModelAdapter() {
		return new BatchModelAdapter();
	}

	/**
	 * {@inheritDoc}
	 */
	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		return new BatchPatternDVContextualMenuBuilder();
	}

	/**
	 * {@inheritDoc}
	 */
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
		// Each call creates a separate manager for the given link and design file id, with nothing
		// cached here.
		return new BatchDesignModelMgr(designLink, designFileId);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return new CommonGSVContextualMenuBuilder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return new BatchPatternEditorContextualMenuBuilder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canGenerate(String entryPoint) {
		// The OS check runs first, so on an unsupported OS a null entryPoint short-circuits to
		// false. Otherwise endsWith on null throws NullPointerException. Example:
		// "PGM1.pacprogram" on a supported OS gives true.
		if (super.isOsSupported() && entryPoint.endsWith(PAC_PROGRAM_EXTENSION)) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getGenerationMenuName() {
		return PROGRAM_GENERATION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(
			IGeneratedInfo genInfoAfterGeneration, String contentBeforeGeneration,
			String contentAfterGeneration) {
		boolean equivalentCobols = CobolCompare.compare(contentBeforeGeneration, contentAfterGeneration);
		// Null means the texts are not equivalent under CobolCompare, so no adjusted info is
		// produced.
		if (!equivalentCobols) {
			return null;
		}
		IGeneratedInfo result = CobolPacbasePattern.allignConstantsAndDate(genInfoAfterGeneration, contentBeforeGeneration, " CONSTANTES-PAC.     ");
		// The second pass starts from the first pass's result, so both marker sections end up
		// aligned with the pre-generation content.
		result = CobolPacbasePattern.allignConstantsAndDate(result, contentBeforeGeneration, " PACBASE-CONSTANTS.      ");
		return result;
	}

}
