/*
 * Wraps a model object that is either a dialog folder view or a folder view and exposes its data
 * through one read API. Each getter picks the model type with an instanceof test, treating
 * anything that isn't a PacDialogFolderView as a PacFolderView. Derived lists and referenced
 * elements are built on first call and kept in fields, so later calls return the same instance and
 * don't see later model changes. Destination project and folder fall back in three steps: the
 * view's own value, then the generation parameter's COBOL value, then a project-level default.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolderview.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolderView;

import java.util.List;

public abstract class AbstractDialogFolderView extends AbstractRadicalElement implements
		com.ibm.pdp.maf.rpp.pac.dialogfolderview.AbstractDialogFolderView {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor"
			+ "\n5725-H03"
			+ "\n(C) Copyright Sample Vendor 2016, 2018.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor";

	public AbstractDialogFolderView(Object wrapperObject) {
		super(wrapperObject);
	}
	
	/**
	 * Cached by getGenerationLibrary; while the generation parameter resolves to null it stays
	 * null and the lookup repeats on the next call.
	 */
	Library generationLibrary = null;

	/**
	 * Built by getGCLines and kept; stays null until the model's GC line list is non-null.
	 */
	MAFArrayList<GLine> GCLines = null;

	/**
	 * Shared cache for the subclasses' getFolder, declared here so both view kinds fill the same
	 * field.
	 */
	Folder folder = null;

	/**
	 * Read straight from the model on each call, not cached.
	 */
	public List<String> getComposition() {
		if (getWrapperObject() instanceof PacDialogFolderView) {
			return ((PacDialogFolderView) getWrapperObject()).getComposition();
		} else {
			return ((PacFolderView) getWrapperObject()).getComposition();
		}
	}
	
	/**
	 * Blank means null or whitespace only. Example: with an empty destination folder and a
	 * generation parameter whose COBOL folder is also blank, package "a.b" under a gen root "gen"
	 * gives "gen/a/b".
	 */
	public String getDestinationFolder() {
		String result = getAbstractDialogFolderView().getDestinationFolder();
		if (result == null || result.trim().length() == 0) {
			result = (getAbstractDialogFolderView().getGenerationParameter() == null) ? null
					: getAbstractDialogFolderView().getGenerationParameter().getCobolFolder();
		}
		if (result == null || result.trim().length() == 0) {
			// Dots in the package become path separators, so the package maps to nested folders
			// under the generation root of this element's project.
			result = (MAFModelManager.getInstance().getGenRootFolder(getProject()) + "/") + getPackage().replace('.', '/');
		}
		return result;
	}

	/**
	 * Same fallback order as getDestinationFolder, ending at this element's own project name when
	 * both earlier steps are blank.
	 */
	public String getDestinationProject() {
		String result = getAbstractDialogFolderView().getDestinationProject();
		if (result == null || result.trim().length() == 0) {
			result = (getAbstractDialogFolderView().getGenerationParameter() == null) ? null
					: getAbstractDialogFolderView().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0) {
			result = getProject();
		}
		return result;
	}

	/**
	 * Cast to the model type used by the destination getters; a wrapped object of another type
	 * throws ClassCastException.
	 */
	PacAbstractDialogFolderView getAbstractDialogFolderView() {
		return (PacAbstractDialogFolderView) getWrapperObject();
	}
	


	@Override
	public List<GLine> getGCLines() {
		// ValuesService.getGLines returns the list to keep, so the field is reassigned on every
		// pass instead of being appended to directly. An empty model list yields an empty,
		// non-null cache.
		if (getWrapperObject() instanceof PacDialogFolderView) {
			if (GCLines == null && ((PacDialogFolderView) getWrapperObject()).getGCLines() != null) {
				GCLines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialogFolderView) getWrapperObject()).getGCLines()) {
					GCLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GCLines, object);
				}
			}
		} else {
			if (GCLines == null && ((PacFolderView) getWrapperObject()).getGCLines() != null) {
				GCLines = new MAFArrayList<GLine>();
				for (Object object : ((PacFolderView) getWrapperObject()).getGCLines()) {
					GCLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GCLines, object);
				}
			}
		}
		return GCLines;
	}
	

	/**
	 * getRadicalElement turns the generation parameter model object into its wrapper element, and
	 * the cast assumes that wrapper is a Library.
	 */
	public Library getGenerationLibrary() {
		if (generationLibrary == null) {
			if (getWrapperObject() instanceof PacDialogFolderView) {
				generationLibrary = (Library) getRadicalElement(((PacDialogFolderView) getWrapperObject()).getGenerationParameter());
			} else {
				generationLibrary = (Library) getRadicalElement(((PacFolderView) getWrapperObject()).getGenerationParameter());
			}
		}
		return generationLibrary;
	}
} // AbstractDialogFolderView
