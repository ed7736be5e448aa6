/*
 * Gives read access to a dialog or screen definition from the model. Every wrapper-specific method
 * checks whether the wrapped object is a PacDialog and otherwise treats it as a PacScreen, reading
 * the same kinds of data from either. Line lists (GC, GG, GE, GO, CP and CS) and the generation
 * library are built on first use and kept in fields, so each later call returns the same object.
 * The Cobol and map project and folder getters go through the PacAbstractDialog view. They fall
 * back from the element's own value to its generation parameter's value, and then to a default
 * derived from the project.
 */
package com.ibm.pdp.maf.rpp.pac.dialog.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.DataElementCallCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.LogicalViewCallCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.SegmentCallCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.ServerCallCSLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineDataElementCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineLogicalViewCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineSegmentCallImpl;

import java.util.List;

public abstract class AbstractDialog extends AbstractRadicalElement implements
		com.ibm.pdp.maf.rpp.pac.dialog.AbstractDialog {

	/**
	 * Copyright
	 */
	public final static String		copyright		= "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Lazily filled caches. Null means the value has not been built yet, or the source had no list
	 * when it was last asked.
	 */
	Library generationLibrary = null;
	MAFArrayList<GLine> GCLines = null;
	MAFArrayList<GLine> GELines = null;
	MAFArrayList<GLine> GGLines = null;
	MAFArrayList<GLine> GOLines = null;
	MAFArrayList<CPLine> CPLines = null;
	MAFArrayList<AbstractCSLine> abstractCSLines = null;

	/**
	 * AbstractDialog constructor
	 */
	public AbstractDialog(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * @{inheritDoc}
	 */
	public String getProgramExternalName() {
		// Any wrapper that is not a PacDialog is cast to PacScreen, so a wrapper of a third type
		// raises ClassCastException here and in the other getters.
		if (getWrapperObject() instanceof PacDialog) {
			return ((PacDialog) getWrapperObject()).getProgramExternalName();
		}
		return ((PacScreen) getWrapperObject()).getProgramExternalName();
	}

	/**
	 * @{inheritDoc}
	 */
	@Override
	public List<GLine> getGCLines() {
		if (getWrapperObject() instanceof PacDialog) {
			// The list is built once, when the field is still null and the source list is
			// non-null. The helper returns the list to keep, so the field is reassigned for each
			// source object.
			if (GCLines == null && ((PacDialog) getWrapperObject()).getGCLines() != null) {
				GCLines = new MAFArrayList<GLine>();

				for (Object object : ((PacDialog) getWrapperObject()).getGCLines()) {
					GCLines = ValuesService.getGLines(GCLines, object);
				}
			}
		} else {
			if (GCLines == null && ((PacScreen) getWrapperObject()).getGCLines() != null) {
				GCLines = new MAFArrayList<GLine>();
				for (Object object : ((PacScreen) getWrapperObject()).getGCLines()) {
					GCLines = ValuesService.getGLines(GCLines, object);
				}
			}
		}
		return GCLines;
	}

	/**
	 * @{inheritDoc}
	 */
	public List<GLine> getGGLines() {
		if (getWrapperObject() instanceof PacDialog) {
			// Same lazy build as the GC lines, reading the dialog's GG lines.
			if (GGLines == null && ((PacDialog) getWrapperObject()).getGGLines() != null) {
				GGLines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialog) getWrapperObject()).getGGLines()) {
					GGLines = ValuesService.getGLines(GGLines, object);
				}
			}
		} else {
			if (GGLines == null && ((PacScreen) getWrapperObject()).getGGLines() != null){
				GGLines = new MAFArrayList<GLine>();
				for (Object object : ((PacScreen) getWrapperObject()).getGGLines()) {
					GGLines = ValuesService.getGLines(GGLines, object);
				}
			}          
		}
		return GGLines;
	}

	/**
	 * @{inheritDoc}
	 */
	public List<GLine> getGELines() {
		if (getWrapperObject() instanceof PacDialog) {
			if (GELines == null && ((PacDialog) getWrapperObject()).getGELines() != null) {
				GELines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialog) getWrapperObject()).getGELines()) {
					GELines = ValuesService.getGLines(GELines, object);
				}
			}
		} else {
			if (GELines == null && ((PacScreen) getWrapperObject()).getGELines() != null) {
				GELines = new MAFArrayList<GLine>();
				for (Object object : ((PacScreen) getWrapperObject()).getGELines()) {
					GELines = ValuesService.getGLines(GELines, object);
				}
			}
		}
		return GELines;
	}

	/**
	 * @{inheritDoc}
	 */
	public List<GLine> getGOLines() {
		if (getWrapperObject() instanceof PacDialog) {
			if (GOLines == null && ((PacDialog) getWrapperObject()).getGOLines() != null) {
				GOLines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialog) getWrapperObject()).getGOLines()) {
					GOLines = ValuesService.getGLines(GOLines, object);
				}
			}
		} else {
			if (GOLines == null && ((PacScreen) getWrapperObject()).getGOLines() != null) {
				GOLines = new MAFArrayList<GLine>();
				for (Object object : ((PacScreen) getWrapperObject()).getGOLines()) {
					GOLines = ValuesService.getGLines(GOLines, object);
				}
			}
		}
		return GOLines;
	}

	/**
	 * @{inheritDoc}
	 */
	public Library getGenerationLibrary() {
		// Resolved once; if the lookup yields null, the next call tries again.
		if (generationLibrary == null) {
			if (getWrapperObject() instanceof PacDialog) {
				generationLibrary = (Library) getRadicalElement(((PacDialog) getWrapperObject()).getGenerationParameter());
			} else {
				generationLibrary = (Library) getRadicalElement(((PacScreen) getWrapperObject()).getGenerationParameter());
			}
		}
		return generationLibrary;
	}

	/**
	 * @{inheritDoc}
	 */
	public List<CPLine> getCPLines() {
		if (getWrapperObject() instanceof PacDialog) {
			if (CPLines == null && ((PacDialog) getWrapperObject()).getCPLines() != null) {
				CPLines = new MAFArrayList<CPLine>();
				for (Object object : ((PacDialog) getWrapperObject()).getCPLines()) {
					// Each model CP line gets a fresh wrapper, and the list keeps source order.
					com.ibm.pdp.maf.rpp.pac.program.impl.CPLine cpline = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
					cpline.setWrapperObject((Entity) object);
					CPLines._add(cpline);
				}
			}
		} else {
			if (CPLines == null && ((PacScreen) getWrapperObject()).getCPLines() != null) {
				CPLines = new MAFArrayList<CPLine>();
				for (Object object : ((PacScreen) getWrapperObject()).getCPLines()) {
					com.ibm.pdp.maf.rpp.pac.program.impl.CPLine cpline = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
					cpline.setWrapperObject((Entity) object);
					CPLines._add(cpline);
				}
			}
		}
		return CPLines;
	}

	/**
	 * @{inheritDoc}
	 */
	public List<AbstractCSLine> getCSLines() {
		if (getWrapperObject() instanceof PacDialog) {
			if (abstractCSLines == null && ((PacDialog) getWrapperObject()).getCSLines() != null) {
				abstractCSLines = new MAFArrayList<AbstractCSLine>();
				// Each CS line is wrapped according to its implementation class: data element,
				// logical view and segment calls get matching wrappers. Any other entry, whatever
				// its class, becomes a ServerCallCSLine.
				for (Object object : ((PacDialog) getWrapperObject()).getCSLines()) {
					if (object instanceof PacCSLineDataElementCallImpl) {
						DataElementCallCSLine csline = new DataElementCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					} else if (object instanceof PacCSLineLogicalViewCallImpl) {
						LogicalViewCallCSLine csline = new LogicalViewCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					} else if (object instanceof PacCSLineSegmentCallImpl) {
						SegmentCallCSLine csline = new SegmentCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					} else {
						ServerCallCSLine csline = new ServerCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					}
				}
			}
		} else {
			if (abstractCSLines == null && ((PacScreen) getWrapperObject()).getCSLines() != null) {
				abstractCSLines = new MAFArrayList<AbstractCSLine>();
				// Same mapping as for dialogs, applied to the screen's CS lines.
				for (Object object : ((PacScreen) getWrapperObject()).getCSLines()) {
					if (object instanceof PacCSLineDataElementCallImpl) {
						DataElementCallCSLine csline = new DataElementCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					} else if (object instanceof PacCSLineLogicalViewCallImpl) {
						LogicalViewCallCSLine csline = new LogicalViewCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					} else if (object instanceof PacCSLineSegmentCallImpl) {
						SegmentCallCSLine csline = new SegmentCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					} else {
						ServerCallCSLine csline = new ServerCallCSLine();
						csline.setWrapperObject((Entity) object);
						abstractCSLines._add(csline);
					}
				}
			}
		}
		return abstractCSLines;
	}

	/**
	 * @{inheritDoc}
	 */
	public String getCobolProject() {
		// Fallback chain: first the element's own value, then its generation parameter's value,
		// then the project name. A value that is null or only spaces counts as missing, so a
		// string of two spaces falls through just like null.
		String result = getPacAbstractDialog().getCobolProject();
		if (result == null || result.trim().length() == 0) {
			// A missing generation parameter gives null here, which sends control on to the next
			// fallback.
			result = getPacAbstractDialog().getGenerationParameter() == null ? null
					: getPacAbstractDialog().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0){
			result = getProject();
		}
		return result;
	}

	/**
	 * @{inheritDoc}
	 */
	public String getCobolFolder() {
		String result = getPacAbstractDialog().getCobolFolder();
		if (result == null || result.trim().length() == 0) {
			result = getPacAbstractDialog().getGenerationParameter() == null ? null
					: getPacAbstractDialog().getGenerationParameter().getCobolFolder();
		}
		if (result == null || result.trim().length() == 0) {
			// The default folder is the project's generation root plus the package with dots
			// turned into slashes. For example, root gen and package a.b give gen/a/b.
			result = MAFModelManager.getInstance().getGenRootFolder(getProject())
					+ '/' + getPackage().replace('.', '/');
		}
		return result;
	}

	PacAbstractDialog getPacAbstractDialog() {
		// The cast throws ClassCastException for a wrapper that is not a PacAbstractDialog.
		return ((PacAbstractDialog) getWrapperObject());
	}

	/**
	 * @{inheritDoc}
	 */
	public String getMapFolder() {
		// Same fallback as getCobolFolder, but using the map folder fields; the final default path
		// is the same as the Cobol default.
		String result = getPacAbstractDialog().getMapFolder();
		if (result == null || result.trim().length() == 0) {
			result = getPacAbstractDialog().getGenerationParameter() == null ? null
					: getPacAbstractDialog().getGenerationParameter().getMapFolder();
		}
		if (result == null || result.trim().length() == 0) {
			result = MAFModelManager.getInstance().getGenRootFolder(getProject())
					+ '/' + getPackage().replace('.', '/');
		}
		return result;
	}
	
	/**
	 * @{inheritDoc}
	 */
	public String getMapProject() {
		String result = getPacAbstractDialog().getMapProject();
		if (result == null || result.trim().length() == 0) {
			// This fallback reads the generation parameter's Cobol project. As a result, the map
			// and Cobol projects resolve to the same value when the element leaves both blank.
			result = getPacAbstractDialog().getGenerationParameter() == null ? null
					: getPacAbstractDialog().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0){
			result = getProject();
		}
		return result;
	}
}
