/*
 * Validates a report CD-line. It runs the inherited CD-line checks and adds no rules of its own.
 * When isRecursive is set, it also checks each report call of the line through PTMarkerManager
 * with the same flags, paths and marker list. The value returned is the highest severity among the
 * inherited result and all call results.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Pac Common line report markers manager
 * 
 */
public class PacCDLineReportMarker extends PacAbstractCDLineMarker {

	public static final String copyright = "Licensed Materials - Property of IBM" //$NON-NLS-1$
			+ "\n5725-H03" //$NON-NLS-1$
			+ "\n(C) Copyright IBM Corp. 2016.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted" //$NON-NLS-1$
			+ " by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markerList) {
		/***********************************************************************
		 * IS EVERYTHING OK ?
		 **********************************************************************/
		assert(eObject instanceof PacCDLineReport);

		// The assert only fires when assertions are enabled; otherwise an entity of another type
		// fails here with a ClassCastException.
		PacCDLineReport pacCDLineReport = (PacCDLineReport) eObject;

		// Super Markers
		int maxSeverity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markerList);

		/**********************************************************************
		 * Check the report calls
		 **********************************************************************/
		if (isRecursive) {
			EList<PacReportCall> callList = pacCDLineReport.getReportCalls();
			for (Iterator<PacReportCall> iterator = callList.iterator(); iterator.hasNext();) {
				PacReportCall objCall = iterator.next();
				// Each call's markers go into the shared markerList, and its severity can raise
				// the returned maximum.
				int severity = PTMarkerManager.checkMarkers(objCall, isRecursive, markResource, paths, markerList);
				maxSeverity = Math.max(maxSeverity, severity);
			}
		}

		return maxSeverity;
	}
}
