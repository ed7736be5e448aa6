package com.ibm.pdp.micropattern.extended.pacbase.analyzer.service;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.pacbase.extension.micropattern.internal.UniqueWLineMP;

import java.util.Iterator;

/**
 * This class gathers common methods for PacBase extended analyzer services.
 */
public class PacExtendedAnalyzerService {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n0000-X00\n(C) Copyright Sample Vendor. All rights reserved.";

	/**
	 * Gets the design project from the micro pattern processing context
	 * 
	 * @param context a micro pattern processing context
	 * @return the design project name
	 */
	public static String getDesignProject(IMicroPatternProcessingContext context) {
		// Returns null when the context has no design file under this key, or when the stored
		// object is not a RadicalEntity.
		Object designFileInContext = context.getData("DESIGN_FILE_IN_CONTEXT");
		String project = null;
		if (designFileInContext instanceof RadicalEntity) {
			project = ((RadicalEntity) designFileInContext).getProject();
		}
		return project;
	}

	/**
	 * Checks if the data element of a design reference exists in one of the
	 * project paths
	 * 
	 * @param project             the project
	 * @param designRef           the design reference to search in
	 * @param lineSeparator       the line separator
	 * @param microPatternContext the micro pattern context
	 * @return true if data reference line exists
	 */
	public static boolean exists(String project, MPDesignReference designRef, String lineSeparator,
			IMicroPatternProcessingContext microPatternContext) {
		// Missing input yields false instead of an exception, so callers can treat it as "not
		// found".
		if (project == null || designRef == null || microPatternContext == null) {
			return false;
		}

		// Prepare location for search
		PTNature designNature = PTNature.getNature(project);
		// A project without this nature, or a nature whose location is not registered, cannot hold
		// the element.
		if (designNature == null) {
			return false;
		}
		IPTLocation nature = PTModelService.getLocation(designNature.getLocation());
		if (nature == null) {
			return false;
		}

		// Create data reference line
		UniqueWLineMP line = new UniqueWLineMP("       01  " + designRef.getName(), lineSeparator, false);

		// Solve data element design id
		String deCode = line.getDataElementCode();
		@SuppressWarnings("unchecked")
		Iterator<String> paths = PTNature.getPaths(project).iterator();
		while (paths.hasNext()) {
			// Each project path is tried in order, and the search stops at the first one whose
			// design id names an element in the location. Only the data element code and the
			// reference type vary; the other id parts stay empty.
			String id = PTModelService.getDesignId(paths.next(), "", deCode, "",
					designRef.getType());
			if (nature.getElement(id) != null) {
				return true;
			}
		}
		// This is also reached when the project has no paths.
		return false;
	}

	/**
	 * Resolves a shared resource
	 * 
	 * @param fromPath       the resource path
	 * @param fromName       the resource name
	 * @param toShortName    the shared resource short name
	 * @param toMetaModelKey the shared resource metamodel key
	 * @return the resource
	 */
	public static RadicalEntity resolveSharedResource(String fromPath, String fromName, String toShortName,
			String toMetaModelKey) {
		// Same lookup with an empty extension.
		return resolveSharedResource(fromPath, fromName, toShortName, "", toMetaModelKey);
	}

	/**
	 * Resolves a shared resource
	 * 
	 * @param fromPath         the resource path
	 * @param fromName         the resource name
	 * @param toShortName      the shared resource short name
	 * @param toExtensionShort the shared resource meta type
	 * @param toMetaModelKey   the shared resource metamodel key
	 * @return the resource
	 */
	public static RadicalEntity resolveSharedResource(String fromPath, String fromName, String toShortName,
			String toExtensionShort, String toMetaModelKey) {
		return PTEditorService.resolveSharedResource(fromPath, fromName, toShortName, toExtensionShort, toMetaModelKey);
	}
}
