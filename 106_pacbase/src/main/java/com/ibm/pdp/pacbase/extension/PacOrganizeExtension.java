/*
 * Plugs a Pacbase-specific reorganization step into the engine's organize process. refactor builds
 * a FunctionsConsistencyAnalyzer over the text processor's edit tree and returns its refactored
 * generated info. moveDeletedSubFunctions, mergeSyntacticTagsWithGeneratedInfo and getAnalyzer all
 * reuse the analyzer from the latest refactor call, so refactor must run first. isVirtualMacroUsed
 * sets the two virtual-macro flags that refactor passes on, so it belongs before refactor.
 * cleanVirtualMacroTags removes tags listed in a property of the generated info.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.internal.IOrganizeExtension;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.organize.FunctionsConsistencyAnalyzer;

import java.util.StringTokenizer;

public class PacOrganizeExtension implements IOrganizeExtension {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n"//$NON-NLS-1$
			+ "5725-H03\n"//$NON-NLS-1$
			+ "(C) Copyright Examplesoft Corp. 2015, 2017.   All rights reserved.\n"//$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	protected FunctionsConsistencyAnalyzer analyzer = null;

	protected String pattern = null;

	/**
	 * the constructor
	 * 
	 * @param pattern
	 */
	public PacOrganizeExtension(String pattern) {
		this.pattern = pattern;
	}

	/** {@inheritDoc} */
	@Override
	public IGeneratedInfo refactor(ITextProcessor textProcessor) {
		pattern = textProcessor.getGeneratedInfo().getProperty("pattern"); //$NON-NLS-1$
		// The flags hold whatever the last isVirtualMacroUsed call computed, and both are false if
		// it was never called.
		analyzer = new FunctionsConsistencyAnalyzer(textProcessor.getEditTree(), _isMVdone, _isMVinProgress);
		return analyzer.refactorGeneratedInfo();
	}

	/**
	 * analyzer starts as null, so calling this before refactor throws a NullPointerException.
	 */
	public IGeneratedInfo moveDeletedSubFunctions() {
		return analyzer.moveDeletedSubFunctions();
	}

	public IGeneratedInfo mergeSyntacticTagsWithGeneratedInfo(IGeneratedInfo genInfo) {
		return analyzer.mergeSyntacticTagsWithGeneratedInfo(genInfo);
	}

	public FunctionsConsistencyAnalyzer getAnalyzer() {
		return analyzer;
	}

	private boolean _isMVinProgress = false;
	private boolean _isMVdone = false;

	/**
	 * Indicate if a virtual macro generation is in progress or already done
	 * 
	 * @param genInfo
	 * @return boolean
	 */
	public boolean isVirtualMacroUsed(IGeneratedInfo genInfo) {
		// These assignments are the only place the flags change, and refactor reads them later.
		_isMVinProgress = PacTool.isGenerationWithVirtualMacroInProgress(genInfo);
		_isMVdone = PacTool.isGenerationWithVirtualMacroAlreadyDone(genInfo);
		if (_isMVdone || _isMVinProgress) {
			return true;
		}
		return false;
	}
	
	public IGeneratedInfo cleanVirtualMacroTags(IGeneratedInfo newFullGeneneratedInfo) {
		IGenInfoBuilder genInfoBuilder = newFullGeneneratedInfo.toGeneratedInfoBuilder();
		// Returns the rebuilt info only when tags were cleaned; otherwise the builder is discarded
		// and the caller gets the same object back.
		if (cleanVirtualMacroInformations(genInfoBuilder)) {
			return genInfoBuilder.toGeneratedInfo();
		}
		return newFullGeneneratedInfo;
	}
	
	/**
	 * Clean specific tags for virtual macro (MSPVIRT_DELETE_TAGS)
	 * 
	 * @param genInfoBuilder
	 */
	private boolean cleanVirtualMacroInformations(IGenInfoBuilder genInfoBuilder) {

		boolean result = false;
		String prop = genInfoBuilder.getProperty("MSPVIRT_DELETE_TAGS"); //$NON-NLS-1$
		if (prop != null) {
			// The result is true whenever the property exists, even if it holds no tokens and
			// nothing is removed.
			result = true;
			// Tokens are split on whitespace, so a value like "F05 F10" removes two tags.
			StringTokenizer st = new StringTokenizer(prop);
			while (st.hasMoreTokens()) {
				String fct = st.nextToken();
				genInfoBuilder.removeTag(fct);
			}
			genInfoBuilder.setProperty("MSPVIRT_DELETE_TAGS", null); //$NON-NLS-1$
		}
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public ITextProcessor instanciateNewTextProcessor(IGeneratedInfo genInfo, IGeneratedInfo newGenInfo) {
		IEngineFactory factory = PdpTool.getEngineFactory();
		ITextProcessor newTextProcessor = (com.ibm.pdp.engine.internal.ITextProcessor) factory.newTextProcessor();
		// The processor is initialized from the previous generated info before it receives the new
		// text.
		newTextProcessor.initialize(genInfo);
		newTextProcessor.setText(newGenInfo.getText());
		return newTextProcessor;
	}

}
