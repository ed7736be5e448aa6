/*
 * Wraps a model object that is either a dialog server or a server and exposes its generated-line
 * lists, call lines, generation library and output locations. Each getter picks the model type
 * with an instanceof test, treating anything that isn't a PacDialogServer as a PacServer, and both
 * branches do the same work. List and library getters build their result on first call and keep it
 * in a field, so repeated calls return the same object and don't see later model changes. The
 * project and folder getters share a three-step fallback: the server's own value, then the
 * generation parameter's COBOL value, then a project-level default.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver.impl;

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
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineDataElementCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineLogicalViewCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineSegmentCallImpl;

import java.util.List;

public abstract class AbstractDialogServer extends AbstractRadicalElement implements
		com.ibm.pdp.maf.rpp.pac.dialogserver.AbstractDialogServer {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor"
			+ "\n5725-H03"
			+ "\n(C) Copyright Sample Vendor 2011, 2018.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor";

	/**
	 * Cached by getGenerationLibrary; a null lookup is retried on the next call.
	 */
	Library generationLibrary = null;

	/**
	 * Each of the four G line caches is filled by its own getter through ValuesService.getGLines
	 * and stays null while the model's list is null.
	 */
	MAFArrayList<GLine> GCLines = null;

	MAFArrayList<GLine> GELines = null;
	
	MAFArrayList<GLine> GGLines = null;

	MAFArrayList<GLine> GOLines = null;

	/**
	 * One CPLine wrapper per model entry, in model order, built by getCPLines.
	 */
	MAFArrayList<CPLine> CPLines = null;
	
	/**
	 * Holds call line wrappers of four kinds, chosen per entry by getCSLines.
	 */
	MAFArrayList<AbstractCSLine> abstractCSLines = null;

	public AbstractDialogServer(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * Read from the model on each call, not cached.
	 */
	public String getProgramExternalName() {
		if (getWrapperObject() instanceof PacDialogServer) {
			return ((PacDialogServer) getWrapperObject()).getProgramExternalName();
		} else {
			return ((PacServer) getWrapperObject()).getProgramExternalName();
		}
	}

	/**
	 * ValuesService.getGLines returns the list to keep, so the field is reassigned on each pass.
	 * With three model entries the cache is created empty and passed through getGLines three
	 * times; an empty model list gives an empty, non-null cache.
	 */
	@Override
	public List<GLine> getGCLines() {

		if (getWrapperObject() instanceof PacDialogServer) {
			if (GCLines == null && ((PacDialogServer) getWrapperObject()).getGCLines() != null) {
				GCLines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialogServer) getWrapperObject()).getGCLines()) {
					GCLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GCLines, object);
				}
			}
		} else {
			if (GCLines == null && ((PacServer) getWrapperObject()).getGCLines() != null) {
				GCLines = new MAFArrayList<GLine>();
				for (Object object : ((PacServer) getWrapperObject()).getGCLines()) {
					GCLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GCLines, object);
				}
			}
		}
		return GCLines;
	}

	/**
	 * Same build-once pattern as getGCLines, applied to the model's GE lines.
	 */
	public List<GLine> getGELines() {
		if (getWrapperObject() instanceof PacDialogServer) {
			if (GELines == null && ((PacDialogServer) getWrapperObject()).getGELines() != null) {
				GELines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialogServer) getWrapperObject()).getGELines()) {
					GELines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GELines, object);
				}
			}
		} else {
			if (GELines == null && ((PacServer) getWrapperObject()).getGELines() != null) {
				GELines = new MAFArrayList<GLine>();
				for (Object object : ((PacServer) getWrapperObject()).getGELines()) {
					GELines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GELines, object);
				}
			}
		}
		return GELines;
	}

	/**
	 * Same build-once pattern, applied to the model's GO lines.
	 */
	public List<GLine> getGOLines() {
		if (getWrapperObject() instanceof PacDialogServer) {
			if (GOLines == null && ((PacDialogServer) getWrapperObject()).getGOLines() != null) {
				GOLines= new MAFArrayList<GLine>();
				for (Object object : ((PacDialogServer) getWrapperObject()).getGOLines()) {
					GOLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GOLines, object);
				}
			}
		} else {
			if (GOLines == null && ((PacServer) getWrapperObject()).getGOLines() != null) {
				GOLines = new MAFArrayList<GLine>();
				for (Object object : ((PacServer) getWrapperObject()).getGOLines()) {
					GOLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GOLines, object);
				}
			}
		}
		return GOLines;
	}
	
	/**
	 * Same build-once pattern, applied to the model's GG lines.
	 */
	public List<GLine> getGGLines() {
		if (getWrapperObject() instanceof PacDialogServer) {
			if (GGLines == null && ((PacDialogServer) getWrapperObject()).getGGLines() != null) {
				GGLines = new MAFArrayList<GLine>();
				for (Object object : ((PacDialogServer) getWrapperObject()).getGGLines()) {
					GGLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GGLines, object);
				}
			}
		} else {
			if (GGLines == null && ((PacServer) getWrapperObject()).getGGLines() != null) {
				GGLines = new MAFArrayList<GLine>();
				for (Object object : ((PacServer) getWrapperObject()).getGGLines()) {
					GGLines = com.ibm.pdp.maf.rpp.util.impl.ValuesService.getGLines(GGLines, object);
				}
			}
		}
		return GGLines;
	}


	/**
	 * Each model entry is cast to Entity and wrapped in a new CPLine, appended in model order; an
	 * entry that isn't an Entity throws ClassCastException.
	 */
	public List<com.ibm.pdp.maf.rpp.pac.program.CPLine> getCPLines() {
		if (getWrapperObject() instanceof PacDialogServer) {
			if (CPLines == null && ((PacDialogServer) getWrapperObject()).getCPLines() != null) {
				CPLines = new MAFArrayList<CPLine>();
				for (Object object : ((PacDialogServer) getWrapperObject()).getCPLines()) {
					// Fully qualified because the simple name CPLine is taken by the imported
					// interface, which this implementation class shares.
					com.ibm.pdp.maf.rpp.pac.program.impl.CPLine CPLine = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
					CPLine.setWrapperObject((Entity) object);
					CPLines._add(CPLine);			
				}
			}
		} else {
			if (CPLines == null && ((PacServer) getWrapperObject()).getCPLines() != null) {	
				CPLines = new MAFArrayList<CPLine>();
				for (Object object : ((PacServer) getWrapperObject()).getCPLines()) {
					com.ibm.pdp.maf.rpp.pac.program.impl.CPLine CPLine = new com.ibm.pdp.maf.rpp.pac.program.impl.CPLine();
					CPLine.setWrapperObject((Entity) object);
					CPLines._add(CPLine);	
				}
			}
		}
		return CPLines;
	}
	
	
	/**
	 * The wrapper type follows each entry's model class: data element, logical view and segment
	 * call lines each get their own wrapper, appended in model order.
	 */
	public List<AbstractCSLine> getCSLines() {
		if (getWrapperObject() instanceof PacDialogServer) {
			if (abstractCSLines == null && ((PacDialogServer) getWrapperObject()).getCSLines() != null) {
				abstractCSLines = new MAFArrayList<AbstractCSLine>();
				for (Object object : ((PacDialogServer) getWrapperObject()).getCSLines()) {
					if (object instanceof PacCSLineDataElementCallImpl) {
						DataElementCallCSLine CSLine = new DataElementCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					} else if (object instanceof PacCSLineLogicalViewCallImpl) {
						LogicalViewCallCSLine CSLine = new LogicalViewCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					} else if (object instanceof PacCSLineSegmentCallImpl) {
						SegmentCallCSLine CSLine = new SegmentCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					} else {
						ServerCallCSLine CSLine = new ServerCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					}					
				}
			}
		} else {
			if (abstractCSLines == null && ((PacServer) getWrapperObject()).getCSLines() != null) {
				abstractCSLines = new MAFArrayList<AbstractCSLine>();
				for (Object object : ((PacServer) getWrapperObject()).getCSLines()) {
					if (object instanceof PacCSLineDataElementCallImpl) {
						DataElementCallCSLine CSLine = new DataElementCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					} else if (object instanceof PacCSLineLogicalViewCallImpl) {
						LogicalViewCallCSLine CSLine = new LogicalViewCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					} else if (object instanceof PacCSLineSegmentCallImpl) {
						SegmentCallCSLine CSLine = new SegmentCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					} else {
						ServerCallCSLine CSLine = new ServerCallCSLine();
						CSLine.setWrapperObject((Entity) object);
						abstractCSLines._add(CSLine);
					}					
				}
			}
		}
		return abstractCSLines;
	}

	/**
	 * getRadicalElement maps the generation parameter model object to its wrapper, and the cast
	 * assumes that wrapper is a Library.
	 */
	public Library getGenerationLibrary() {
		if (generationLibrary == null) {
			if (getWrapperObject() instanceof PacDialogServer) {
				generationLibrary = (Library) getRadicalElement(((PacDialogServer) getWrapperObject()).getGenerationParameter());
			} else {
				generationLibrary = (Library) getRadicalElement(((PacServer) getWrapperObject()).getGenerationParameter());
			}
		}
		return generationLibrary;
	}

	/**
	 * Blank means null or only whitespace. If neither the server nor its generation parameter
	 * gives a COBOL project, this element's own project is used.
	 */
	public String getCobolProject() {
		String result = getPacAbstractDialogServer().getCobolProject();
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogServer().getGenerationParameter() == null) ? null
					: getPacAbstractDialogServer().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0) {
			result = getProject();
		}
		return result;
	}

	/**
	 * Example: with a blank COBOL folder on the server and on its generation parameter, a gen root
	 * of "gen" and package "x.y.z", the result is "gen/x/y/z".
	 */
	public String getCobolFolder() {
		String result = getPacAbstractDialogServer().getCobolFolder();
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogServer().getGenerationParameter() == null) ? null
					: getPacAbstractDialogServer().getGenerationParameter().getCobolFolder();
		}
		if (result == null || result.trim().length() == 0) {
			// Dots in the package become path separators, nesting the folder under the generation
			// root of this element's project.
			result = (MAFModelManager.getInstance().getGenRootFolder(getProject()) + "/") + getPackage().replace('.', '/');
		}
		return result;
	}

	/**
	 * The middle step uses the generation parameter's COBOL project, not a proxy-specific value,
	 * before falling back to this element's project.
	 */
	public String getProxyProject() {
		String result = getPacAbstractDialogServer().getProxyProject();
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogServer().getGenerationParameter() == null) ? null
					: getPacAbstractDialogServer().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0) {
			result = getProject();
		}
		return result;
	}

	/**
	 * Same chain as getCobolFolder, starting from the server's proxy folder; the middle step uses
	 * the generation parameter's COBOL folder.
	 */
	public String getProxyFolder() {
		String result = getPacAbstractDialogServer().getProxyFolder();
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogServer().getGenerationParameter() == null) ? null
					: getPacAbstractDialogServer().getGenerationParameter().getCobolFolder();
		}
		if (result == null || result.trim().length() == 0) {
			result = (MAFModelManager.getInstance().getGenRootFolder(getProject()) + "/") + getPackage().replace('.', '/');
		}
		return result;
	}

	/**
	 * Cast to the model type used by the project and folder getters; a wrapped object of another
	 * type throws ClassCastException.
	 */
	PacAbstractDialogServer getPacAbstractDialogServer() {
		return (PacAbstractDialogServer) getWrapperObject();
	}

	/**
	 * Same three-step chain, starting from the server's service project, with the generation
	 * parameter's COBOL project as the middle step.
	 */
	public String getServiceProject() {
		String result = getPacAbstractDialogServer().getServiceProject();
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogServer().getGenerationParameter() == null) ? null
					: getPacAbstractDialogServer().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0) {
			result = getProject();
		}
		return result;
	}

	/**
	 * Same chain as getCobolFolder, starting from the server's service folder.
	 */
	public String getServiceFolder() {
		String result = getPacAbstractDialogServer().getServiceFolder();
		if (result == null || result.trim().length() == 0) {
			result = (getPacAbstractDialogServer().getGenerationParameter() == null) ? null
					: getPacAbstractDialogServer().getGenerationParameter().getCobolFolder();
		}
		if (result == null || result.trim().length() == 0) {
			result = (MAFModelManager.getInstance().getGenRootFolder(getProject()) + "/") + getPackage().replace('.', '/');
		}
		return result;
	}
} // AbstractDialogServer
