/*
 * Common base for block base wrappers: it reads fields of a wrapped Pac block base and turns coded
 * values into enumeration values through ValuesService. The three generated-line lists and the
 * generation library are built on first request and cached. Each line getter sets the shared
 * GG-blockbase flag in ValuesService just before converting, so the flag matches the list being
 * read. The generation project and folder come from a chain of fallbacks: the block base, then its
 * generation parameter, then project defaults.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.blockbase.BlockBaseCategoryValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.BlockBaseTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.OptionGenerationValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;

import java.util.List;

public abstract class AbstractBlockBase extends AbstractRadicalElement
		implements com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2020.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
			+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Caches filled by the getters below; null means not built yet.
	 */
	Library generationLibrary = null;
	MAFArrayList<GLine> GCLines = null;
	MAFArrayList<GLine> GGLines = null;
	MAFArrayList<GLine> GOLines = null;

	public AbstractBlockBase(Object object) {
		super(object);
	}

	public String getExternalName() {
		return getPacBlockBase().getExternalName();
	}

	public BlockBaseTypeValues getBlockType() {
		// The block type literal's value selects the block type, while getType looks up the same
		// literal by its name.
		return ValuesService.getBlockBaseTypeValue(getPacBlockBase().getBlockType().getValue());
	}

	public BlockBaseCategoryValues getType() {
		return ValuesService.getBlockBaseCategoryValue(getPacBlockBase().getBlockType().getName());
	}

	@Override
	public String getVersionNumber() {
		return getPacBlockBase().getVersion();
	}

	public List<GLine> getGCLines() {
		if (GCLines == null && getPacBlockBase().getGCLines() != null) {
			GCLines = new MAFArrayList<GLine>();
			// Set on each fill because getGGLines sets the same shared flag to true; without it
			// the GC conversion would run with whatever value the last caller left.
			ValuesService.setGGblockbase(false);
			for (Object object : getPacBlockBase().getGCLines()) {
	  			// getGLines returns the list to keep using, so the field is reassigned for each
	  			// item instead of being added to here.
	  			GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}

	public List<GLine> getGGLines() {
		// If the model has no GG list, the cache stays null and the check repeats on the next
		// call.
		if (GGLines == null && getPacBlockBase().getGGLines() != null) {
			GGLines = new MAFArrayList<GLine>();
			ValuesService.setGGblockbase(true);
			for (Object object : getPacBlockBase().getGGLines()) {
	  			GGLines = ValuesService.getGLines(GGLines, object);
			}
		}
		return GGLines;
	}

	public List<GLine> getGOLines() {
		if (GOLines == null && getPacBlockBase().getGOLines() != null) {
			GOLines = new MAFArrayList<GLine>();
			ValuesService.setGGblockbase(false);
			for (Object object : getPacBlockBase().getGOLines()) {
	  			GOLines = ValuesService.getGLines(GOLines, object);
			}
		}
		return GOLines;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase#getGenerationLibrary()
	 */
	public Library getGenerationLibrary() {
		if (generationLibrary == null) {
			PacBlockBase blockBase = getPacBlockBase();
			if (blockBase != null) {
				// Only a non-null lookup result stays cached; a null result is looked up again.
				generationLibrary =
					(Library) getRadicalElement(blockBase.getGenerationParameter());
			}
		}
		return generationLibrary;
	}

	protected PacBlockBase getPacBlockBase() {
		return (PacBlockBase) getWrapperObject();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase#getGenerateProject()
	 */
	public String getGenerateProject() {
		String result = getPacBlockBase().getGenerateProject();
			  // Blank values count as missing: a project of three spaces falls through to the
			  // generation parameter's COBOL project and then to the block base's own project.
			  if (result == null || result.trim().length() == 0) {
			  	result = getPacBlockBase().getGenerationParameter() == null ? null :
			  		getPacBlockBase().getGenerationParameter().getCobolProject();
			  }
		if (result == null || result.trim().length() == 0) {
			  	result = getProject();
			  }
		return result;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase#getGenerateFolder()
	 */
	public String getGenerateFolder() {
		String result = getPacBlockBase().getGenerateFolder();
			  if (result == null || result.trim().length() == 0) {
			  	result = getPacBlockBase().getGenerationParameter() == null ? null :
			  		getPacBlockBase().getGenerationParameter().getCobolFolder();
			  }
		if (result == null || result.trim().length() == 0) {
			  // Example: a generation root folder gen and package a.b give gen/a/b.
			  result = new StringBuilder(String.valueOf(MAFModelManager.getInstance().getGenRootFolder(getProject())))
			  		.append('/')
			  		.append(getPackage().replace('.', '/'))
			  		.toString();
			  }
		return result;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase#getGenerationOption()
	 */
	public OptionGenerationValues getGenerationOption() {
		return ValuesService.getOptionGenerationValue(getPacBlockBase().getGenerationOption().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase#isChangeGeneratedFile()
	 */
	public boolean isChangeGeneratedFile() {
		return getPacBlockBase().isChangeGeneratedFile();
	}

}
