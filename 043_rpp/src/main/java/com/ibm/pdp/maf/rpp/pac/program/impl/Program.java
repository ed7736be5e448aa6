/*
 * Presents a model PacProgram as a Program element, reading scalar properties from the wrapped
 * program on each call and mapping enum-like codes through ValuesService. The generation library
 * and the GC, GE, GO, CP and CD line lists are built on first request and then kept in fields.
 * getCobolProject and getCobolFolder fall back step by step from the program's own setting, to its
 * generation library, to project defaults. Once a cached list exists it is never rebuilt here, so
 * later changes to the wrapped program's lines are not seen.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.ProgramVariantValues;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.ProgramPresenceValidationValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramStructureValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramUsageValues;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationTargetUtil;

import java.util.List;

public class Program extends AbstractRadicalElement	implements
		com.ibm.pdp.maf.rpp.pac.program.Program {

	public static final String copyright =
		"Licensed Materials - Property of Samplesoft\n5725-H03\n" + 
		"(C) Copyright Samplesoft Inc. 2011, 2017.   " + 
		"All rights reserved.\nUS Government Users Restricted Rights " + 
		"- Use, duplication or disclosure restricted by GSA ADP Schedule " + 
		"Contract with Samplesoft Inc.";

    /**
     * Lazily filled line caches; each stays null until its getter runs while the model list is
     * non-null, and is then reused as is.
     */
    MAFArrayList<GLine> GCLines = null;
    MAFArrayList<GLine> GELines = null;
    MAFArrayList<GLine> GOLines = null;
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.CDLine> CDLines = null;
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.CPLine> CPLines = null;
	
	public Program(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * Cached generation library, set by the first call to getGenerationLibrary that finds a
	 * generation parameter.
	 */
	Library library = null;

	/**
	 * Single shared cast of the wrapper; a wrapper of another type makes this and every getter
	 * that uses it throw ClassCastException.
	 */
	protected PacProgram getPacProgram() {
		return (PacProgram)getWrapperObject();
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.kernel.impl.Element#getRadicalElementType()
	 */
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.PROGRAM;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getProgramId()
	 */
	public String getProgramId() {
		return getPacProgram().getProgramID();
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getVariant()
	 */
	public ProgramVariantValues getVariant() {
				
		// The variant is stored as a model enum; its getValue() code is translated into the
		// ProgramVariantValues constant by ValuesService.
		return ValuesService.getProgramVariantValue(getPacProgram().getVariante().getValue());
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getProgramStructure()
	 */
	public ProgramStructureValues getProgramStructure() {
		
		return ValuesService.getProgramStructureValue(getPacProgram().getProgramStructure().getValue());
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getPresenceValidation()
	 */
	public ProgramPresenceValidationValues getPresenceValidation() {
		return ValuesService.getProgramPresenceValidationValue(getPacProgram().getPresenceValidation().getValue());
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getSQLIndicator()
	 */
	public boolean getSQLIndicator() {
		return getPacProgram().isSQLIndicator();
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getGenerationLibrary()
	 */
	public Library getGenerationLibrary() {				
		// Resolves the generation parameter entity into a Library element only once; with no
		// generation parameter it returns null and checks again on the next call.
		if (library == null && ((PacProgram)getWrapperObject()).getGenerationParameter() != null) {	
			library = (Library) this.getRadicalElement(((PacProgram)getWrapperObject()).getGenerationParameter());
		}		
		return library;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getGCLines()
	 */
	public List<GLine> getGCLines() {		
		if (GCLines == null && getPacProgram().getGCLines() != null) {
			// A model list that is present but empty yields an empty list, not null.
			GCLines = new MAFArrayList<GLine>();
			for (Object object : getPacProgram().getGCLines()) {
				// getGLines receives the list built so far and its return value replaces the
				// field, becoming the list passed along with the next model object.
				GCLines = ValuesService.getGLines(GCLines, object);
			}			
		}		
		return GCLines;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getGELines()
	 */
	public List<GLine> getGELines() {		
		if (GELines == null && getPacProgram().getGELines() != null) {
			GELines = new MAFArrayList<GLine>();
			for (Object object : getPacProgram().getGELines()) {
				GELines = ValuesService.getGLines(GELines, object);
			}			
		}		
		return GELines;
	}	

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getGOLines()
	 */
	public List<GLine> getGOLines() {		
		if (GOLines == null && getPacProgram().getGOLines() != null) {
			GOLines = new MAFArrayList<GLine>();
			for (Object object : getPacProgram().getGOLines()) {
				GOLines = ValuesService.getGLines(GOLines, object);
			}			
		}		
		return GOLines;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getCPLines()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.program.CPLine> getCPLines() {		
		if (CPLines == null && getPacProgram().getCPLines() != null) {
			CPLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.CPLine>();
			for (Object object : getPacProgram().getCPLines()) {
				// Each model entity gets its own CPLine wrapper, added in model order.
				CPLine cpline = new CPLine();
				cpline.setWrapperObject((Entity) object);
				CPLines._add(cpline);
			}			
		}		
		return CPLines;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.pac.program.Program#getCDLines()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.program.CDLine> getCDLines() {		
		if (CDLines == null && getPacProgram().getCDLines() != null) {
			CDLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.CDLine>();
			for (Object object : getPacProgram().getCDLines()) {
			  PacAbstractCDLine pacdl = (PacAbstractCDLine) object;
			  ProgramUsageValues puv = ValuesService.getProgramUsageValue(pacdl.getUsage().getValue());
			  if ( puv.equals(ProgramUsageValues._I) || puv.equals(ProgramUsageValues._J)) {
        CDLineReport cdliner = new CDLineReport();
        cdliner.setWrapperObject((Entity) object);
        CDLines._add(cdliner);
			  } else {
			   CDLineDataStructure cdlineds = new CDLineDataStructure();
	       cdlineds.setWrapperObject((Entity) object);
         CDLines._add(cdlineds);
			  }
			}			
		}		
		return CDLines;
	}		
	/**
	 * {@inheritDoc}
	 */	
	public String getCobolProject() {				
		// A value counts as missing when it is null or only whitespace; for example "  " moves on
		// to the next source.
		String result = getPacProgram().getCobolProject();
		if (result == null || result.trim().length() == 0) {
			if (getPacProgram().getGenerationParameter() != null) {
				// Second source is the project name the generation-target utility derives from the
				// program and its library for the batch target with argument 1; if that is blank
				// too, the library's own Cobol project is used.
				result = PacGenerationTargetUtil.getLibraryProjectName(getPacProgram(), getPacProgram().getGenerationParameter(), "com.ibm.pdp.pacbase.batch", 1); //$NON-NLS-1$
				if (result == null || result.trim().length() == 0) {
					result = getPacProgram().getGenerationParameter().getCobolProject();
				}
			}
			if (result == null || result.trim().length() == 0) {
				// Last resort, also reached when there is no generation parameter: the program's
				// own project.
				result = getProject();
			}
		}
		return result;
	}
	/**
	 * {@inheritDoc}
	 */	
	public String getCobolFolder() {
		String result = getPacProgram().getCobolFolder();
		if (result == null || result.trim().length() == 0) {
			if (getPacProgram().getGenerationParameter() != null) {
				// Same fallback chain as getCobolProject, using folder names instead of project
				// names.
				result = PacGenerationTargetUtil.getLibraryFolderName(getPacProgram(), getPacProgram().getGenerationParameter(), "com.ibm.pdp.pacbase.batch", 1); //$NON-NLS-1$
				if (result == null || result.trim().length() == 0) {
					result = getPacProgram().getGenerationParameter().getCobolFolder();
				}
			}
			if (result == null || result.trim().length() == 0) {
				// Default folder is the project's generation root plus the package as a path; for
				// example package a.b under root R gives R/a/b.
				result = MAFModelManager.getInstance().getGenRootFolder(getProject()) + '/' + getPackage().replace('.', '/');
			}
		}
		return result;
	}
}
