/*
 * Adapts a model monitor object, which is either a PacDialogCommunicationMonitor or a
 * PacCommunicationMonitor, to the API interface. Each getter checks the wrapped object's runtime
 * type and casts to the matching model class before reading. The list and library getters build
 * their result on the first call and keep it in a field, so later calls return the same object and
 * later changes to the model are not seen. The COBOL project and folder getters resolve a value
 * through a fallback chain shared by both kinds of monitor.
 */
package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;

import java.util.List;

/**
 * Pac Abstract Dialog Communication Monitor
 */
public abstract class AbstractDialogCommunicationMonitor
				extends AbstractRadicalElement
				implements com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.AbstractDialogCommunicationMonitor {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016, 2018. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Caches filled lazily by the getters below; each stays null until its getter finds a non-null
	 * source in the model.
	 */
	Library       generationLibrary = null;
	MAFArrayList<GLine> GCLines = null;
	MAFArrayList<GLine> GOLines = null;
	MAFArrayList<CPLine> CPLines = null;

	/**
	 * Constructor
	 * @param wrapperObject the wrapped model object
	 */
	public AbstractDialogCommunicationMonitor(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getExternalName() {
		// Any wrapped object that is not a dialog monitor is cast to PacCommunicationMonitor, so
		// the wrapper must be one of these two model types or the cast fails.
		if (getWrapperObject() instanceof PacDialogCommunicationMonitor) {
			return (((PacDialogCommunicationMonitor)getWrapperObject()).getExternalName());
		}
		else {
			return (((PacCommunicationMonitor)getWrapperObject()).getExternalName());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getCobolProject() {
		String result = getPacAbstractDialogCommunicationMonitor().getCobolProject();
		// A null or whitespace-only value counts as unset, so the order is the monitor's own
		// project, then its generation parameter's, then getProject(). For example, "  " on the
		// monitor and no generation parameter ends at getProject().
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogCommunicationMonitor().getGenerationParameter() == null) ? null : getPacAbstractDialogCommunicationMonitor().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0) {
			result = getProject();
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getCobolFolder() {
		String result = getPacAbstractDialogCommunicationMonitor().getCobolFolder();
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogCommunicationMonitor().getGenerationParameter() == null) ? null : getPacAbstractDialogCommunicationMonitor().getGenerationParameter().getCobolFolder();
		}
		if (result == null || result.trim().length() == 0) {
			// The last fallback builds a path from the generation root and the package with dots
			// turned into slashes; a root of gen and a package of a.b give gen/a/b.
			result = MAFModelManager.getInstance().getGenRootFolder(getProject()) + '/' + getPackage().replace('.', '/');
		}
		return result;
	}

	/**
	 * Gets the Pac Abstract Dialog Communication Monitor
	 * @return the Pac Abstract Dialog Communication Monitor
	 */
	PacAbstractDialogCommunicationMonitor getPacAbstractDialogCommunicationMonitor() {
		// Both model classes are read through this common type, which lets the COBOL getters skip
		// the runtime type check.
		return (PacAbstractDialogCommunicationMonitor)getWrapperObject();
	}

	/**
	 * Gets CPLines
	 * @return the CPLines
	 */
	public List<CPLine> getCPLines() {
		if (getWrapperObject() instanceof PacDialogCommunicationMonitor) {
			// When the model list is null nothing is cached and null is returned, so the next call
			// tries again.
			if (CPLines == null
				&&
				((PacDialogCommunicationMonitor)getWrapperObject()).getCPLines() != null) {
				CPLines = new MAFArrayList<CPLine>();
				for (Object object : ((PacDialogCommunicationMonitor)getWrapperObject()).getCPLines()) {
					// Each model entry is wrapped in a new CPLine; entries must be Entity
					// instances or the cast fails.
					com.ibm.pdp.maf.rpp.pac.program.impl.CPLine cpline = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
					cpline.setWrapperObject((Entity)object);
					CPLines._add(cpline);
				}
			}
		}
		else if (CPLines == null
				 &&
				 ((PacCommunicationMonitor)getWrapperObject()).getCPLines() != null) {
			CPLines = new MAFArrayList<CPLine>();
			for (Object object : ((PacCommunicationMonitor)getWrapperObject()).getCPLines()) {
				com.ibm.pdp.maf.rpp.pac.program.impl.CPLine cpline = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
				cpline.setWrapperObject((Entity)object);
				CPLines._add(cpline);
			}
		}
		return CPLines;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<GLine> getGCLines() {
		if (getWrapperObject() instanceof PacDialogCommunicationMonitor) {
			if (GCLines == null
				&&
				((PacDialogCommunicationMonitor)getWrapperObject()).getGCLines() != null) {
				GCLines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialogCommunicationMonitor)getWrapperObject()).getGCLines()) {
					// The list returned by getGLines replaces the accumulator on every entry, so
					// the result depends on that call's return, not only on the list first
					// created.
					GCLines = ValuesService.getGLines(GCLines, object);
				}
			}
		}
		else if (GCLines == null
				 &&
				 ((PacCommunicationMonitor)getWrapperObject()).getGCLines() != null) {
			GCLines = new MAFArrayList<GLine>();
			for (Object object : ((PacCommunicationMonitor)getWrapperObject()).getGCLines()) {
				GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<GLine> getGOLines() {
		if (getWrapperObject() instanceof PacDialogCommunicationMonitor) {
			if (GOLines == null
				&&
				((PacDialogCommunicationMonitor)getWrapperObject()).getGOLines() != null) {
				GOLines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialogCommunicationMonitor)getWrapperObject()).getGOLines()) {
					GOLines = ValuesService.getGLines(GOLines, object);
				}
			}
		}
		else if (GOLines == null
				 &&
				 ((PacCommunicationMonitor)getWrapperObject()).getGOLines() != null) {
			GOLines = new MAFArrayList<GLine>();
			for (Object object : ((PacCommunicationMonitor)getWrapperObject()).getGOLines()) {
				GOLines = ValuesService.getGLines(GOLines, object);
			}
		}
		return GOLines;
	}

	/**
	 * Gets the Generation Parameters
	 * @return the generation library
	 */
	public Library getGenerationLibrary() {
		// A null result from getRadicalElement leaves the field null, so the lookup repeats on
		// each call.
		if (generationLibrary == null) {
			if (getWrapperObject() instanceof PacDialogCommunicationMonitor) {
				generationLibrary = (Library)getRadicalElement(((PacDialogCommunicationMonitor)getWrapperObject()).getGenerationParameter());
			}
			else {
				generationLibrary = (Library)getRadicalElement(((PacCommunicationMonitor)getWrapperObject()).getGenerationParameter());
			}
		}
		return generationLibrary;
	}
}
