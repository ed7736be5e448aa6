/*
 * Wraps a model folder that is either a PacDialogFolder or a PacFolder, and exposes its generation
 * settings, its CP, GC and GO line lists and its generation library. Methods branch on the runtime
 * type of the wrapped object because the two model types share the line and parameter getters used
 * here only by name. The project and folder getters instead go through the common
 * PacAbstractDialogFolder supertype. Those getters resolve a value through a chain: the folder's
 * own value, then the generation parameter, then a default derived from the project. Lists and the
 * library are built on first call and kept in package-visible fields, which the DialogFolder and
 * Folder subclasses also use for the error server cache.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacFolder;

import java.util.List;

public abstract class AbstractDialogFolder
		extends AbstractRadicalElement
	implements com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder {

	/**
	 * Constructor
	 */
	public AbstractDialogFolder(Object object) {
		super(object);
	}

	/**
	 * Cached result of getGenerationLibrary; null until a lookup yields a value.
	 */
	Library generationLibrary = null;
	/**
	 * Shared cache for the error server; declared here but filled only by the subclasses'
	 * getErrorServer, and each subclass decides its own lookup order.
	 */
	Server errorServer = null;
	/**
	 * GC lines
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.common.GLine> GCLines = null;
	/**
	 * GO lines
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.common.GLine> GOLines = null;

	/**
	 * Cached wrapper list for CP lines; stays null until getCPLines finds a non-null model list.
	 */
	MAFArrayList<CPLine> CPLines = null;

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getExternalName()
	*/
	public String getExternalName() {
		// PacDialogFolder is checked first; any other wrapped object is cast to PacFolder, so a
		// third type would fail with ClassCastException.
		if (getWrapperObject() instanceof PacDialogFolder) {
			return ((PacDialogFolder)getWrapperObject()).getExternalName();
		}
		return ((PacFolder)getWrapperObject()).getExternalName();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getCobolProject()
	*/
	public String getCobolProject() {
		String cobolProject = getPacAbstractDialogFolder().getCobolProject();
		// A value of only blanks, such as "  ", counts as missing just like null, and moves the
		// search on to the generation parameter.
		if (cobolProject == null || cobolProject.trim().length() == 0) {
			// The generation parameter may be absent; the value then stays null and the next check
			// falls back.
			cobolProject = getPacAbstractDialogFolder().getGenerationParameter() == null ? null :getPacAbstractDialogFolder().getGenerationParameter().getCobolProject();
		}	
		if (cobolProject == null || cobolProject.trim().length() == 0) {
			// Last resort is the project of this element, so the result is null only if getProject
			// returns null.
			cobolProject = getProject();
		}
		return cobolProject;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getCobolFolder()
	*/
	public String getCobolFolder() {
		String cobolFolder = getPacAbstractDialogFolder().getCobolFolder();
		if (cobolFolder == null || cobolFolder.trim().length() == 0) {
			cobolFolder = getPacAbstractDialogFolder().getGenerationParameter() == null ? null :getPacAbstractDialogFolder().getGenerationParameter().getCobolFolder();
		}
		if (cobolFolder == null || cobolFolder.trim().length() == 0) {
			// The default joins the project's generation root folder and the package with dots
			// turned into slashes; for root R and package com.x.y the result is R/com/x/y.
			cobolFolder =  MAFModelManager.getInstance().getGenRootFolder(getProject()) + '/' + getPackage().replace('.', '/');
		}
		return cobolFolder;
	}
	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getDestinationProject()
	*/
	public String getDestinationProject() {
		String destinationProject = getPacAbstractDialogFolder().getDestinationProject();
		if (destinationProject == null || destinationProject.trim().length() == 0) {
			// When the folder has no destination project, the generation parameter's COBOL project
			// is used, the same source that getCobolProject reads.
			destinationProject = getPacAbstractDialogFolder().getGenerationParameter() == null ? null :getPacAbstractDialogFolder().getGenerationParameter().getCobolProject();
		}	
		if (destinationProject == null || destinationProject.trim().length() == 0) {
			destinationProject = getProject();
		}
		return destinationProject;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getDestinationFolder()
	*/
	public String getDestinationFolder() {
		String destinationFolder = getPacAbstractDialogFolder().getDestinationFolder();
		if (destinationFolder == null || destinationFolder.trim().length() == 0) {
			// Falls back to the generation parameter's COBOL folder, with the same order as
			// getCobolFolder.
			destinationFolder = getPacAbstractDialogFolder().getGenerationParameter() == null ? null :getPacAbstractDialogFolder().getGenerationParameter().getCobolFolder();
		}
		if (destinationFolder == null || destinationFolder.trim().length() == 0) {
			destinationFolder =  MAFModelManager.getInstance().getGenRootFolder(getProject()) + '/' + getPackage().replace('.', '/');
		}
		return destinationFolder;
	}

	/**
	 * Cast to the common model supertype; the four project and folder getters use it and need no
	 * branch on the concrete type.
	 */
	PacAbstractDialogFolder getPacAbstractDialogFolder() {
		return (PacAbstractDialogFolder)getWrapperObject();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getCPLines()
	*/
	public List<CPLine> getCPLines() {
		if (getWrapperObject() instanceof PacDialogFolder) {
			// Built only once, so later calls return the same list even if the model list changes.
			// If the model list is null, null is returned and the model is checked again on the
			// next call.
			if (CPLines == null) {
				if (((PacDialogFolder)getWrapperObject()).getCPLines() != null) {
					CPLines = new MAFArrayList<CPLine>();
					for(Object object : ((PacDialogFolder)getWrapperObject()).getCPLines()) {
						// Each model entity gets its own new CPLine wrapper from the program impl
						// package, pointing at that entity.
						com.ibm.pdp.maf.rpp.pac.program.impl.CPLine cpline = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
						cpline.setWrapperObject((Entity)object);
						CPLines._add(cpline);
					}
				}
			}
		}
		else {
			if (CPLines == null) {
				if (((PacFolder)getWrapperObject()).getCPLines() != null) {
					CPLines = new MAFArrayList<CPLine>();
					for(Object object : ((PacFolder)getWrapperObject()).getCPLines()) {
						com.ibm.pdp.maf.rpp.pac.program.impl.CPLine cpline = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
						cpline.setWrapperObject((Entity)object);
						CPLines._add(cpline);
					}
				}
			}
		}
		return CPLines;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getGCLines()
	*/
	@Override
	public List<GLine> getGCLines() {
		if (getWrapperObject() instanceof PacDialogFolder) {
			if (GCLines == null) {
				if (((PacDialogFolder)getWrapperObject()).getGCLines() != null) {
					GCLines = new MAFArrayList<GLine>();
					for(Object object : ((PacDialogFolder)getWrapperObject()).getGCLines()) {
						// ValuesService.getGLines receives the list built so far, and its return
						// value replaces the field, so each pass works on whatever the service
						// returned last.
						GCLines = ValuesService.getGLines(GCLines,object);
					}
				}
			}
		}
		else {
			if (GCLines == null) {
				if (((PacFolder)getWrapperObject()).getGCLines() != null) {
					GCLines = new MAFArrayList<GLine>();
					for(Object object : ((PacFolder)getWrapperObject()).getGCLines()) {
						GCLines = ValuesService.getGLines(GCLines,object);
					}
				}
			}
		}
		return GCLines;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getGOLines()
	*/
	public List<GLine> getGOLines() {
		if (getWrapperObject() instanceof PacDialogFolder) {
			if (GOLines == null) {
				if (((PacDialogFolder)getWrapperObject()).getGOLines() != null) {
					GOLines = new MAFArrayList<GLine>();
					for(Object object : ((PacDialogFolder)getWrapperObject()).getGOLines()) {
						GOLines = ValuesService.getGLines(GOLines,object);
					}
				}
			}
		}
		else {
			if (GOLines == null) {
				if (((PacFolder)getWrapperObject()).getGOLines() != null) {
					GOLines = new MAFArrayList<GLine>();
					for(Object object : ((PacFolder)getWrapperObject()).getGOLines()) {
						GOLines = ValuesService.getGLines(GOLines,object);
					}
				}
			}
		}
		return GOLines;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractDialogFolder#getGenerationLibrary()
	*/
	public Library getGenerationLibrary() {
		// Looked up from the generation parameter; a null result is not remembered, so the lookup
		// repeats on each call until it yields a value.
		if (generationLibrary == null) {
			// look for the Generation Library
			if (getWrapperObject() instanceof PacDialogFolder) {
				generationLibrary = (Library)getRadicalElement(((PacDialogFolder)getWrapperObject()).getGenerationParameter());
			}
			else {
				generationLibrary = (Library)getRadicalElement(((PacFolder)getWrapperObject()).getGenerationParameter());	
			}
		}
		return generationLibrary;
	}
}
