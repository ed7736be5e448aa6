/*
 * Warns when a called-screen entry of a dialog monitor names the same screen as another entry of
 * that monitor, after running the inherited entity checks. On a duplicate, checkMarkers raises the
 * returned severity to at least a warning and reports it as a resource marker and/or a list entry.
 * isUnique does the comparison by scanning the sibling entries held by the containing monitor.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacScreenCalledMonitorMarker extends EntityMarker {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet_p, Entity eObject_p, boolean recursive_p, boolean markResource_p, List<String> projetNames_p, List<Marker> markers_p) {
		assert eObject_p instanceof PacScreenCalledMonitor;
		PacScreenCalledMonitor pacScreenCalledMonitor = (PacScreenCalledMonitor)eObject_p;
		int severity = super.checkMarkers(markerFacet_p, eObject_p, recursive_p, markResource_p, projetNames_p, markers_p);
				
		// 1. Unicity check
		EStructuralFeature screenFeature = PacbasePackage.eINSTANCE.getPacDialogMonitor_PacScreensCalled();
		// isUnique returns false only when this entry's screen is set, so getPacScreen() is
		// non-null when the message is built.
		if (!isUnique(pacScreenCalledMonitor)) {
			severity = Math.max(severity, IMarker.SEVERITY_WARNING);
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDialogMonitorImpl_MONITOR_SCREEN_CALLED_UNICITY, new String[] {pacScreenCalledMonitor.getPacScreen().getProxyName()});
			if (markResource_p) {
				pacScreenCalledMonitor.addMarker(screenFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_HIGH);
			}
			if (markers_p != null) {
				// Unlike the returned value, the list entry is always a warning, whatever the
				// inherited checks found.
				markers_p.add(new Marker(IMarker.SEVERITY_WARNING, screenFeature, message));
			}
		}
	
		return severity;
	}

	/**
	 * Determines whether the screen is uniquely present
	 * 
	 * @param pacScreenCalledMonitor_p the screen to check
	 * @return false if another called screen of the same monitor has the same screen name
	 */
	private boolean isUnique(PacScreenCalledMonitor pacScreenCalledMonitor_p) {
		// An entry not contained by a dialog monitor has no siblings to compare and counts as
		// unique.
		if (pacScreenCalledMonitor_p.eContainer() instanceof PacDialogMonitor) {
			PacDialogMonitor monitor = (PacDialogMonitor)pacScreenCalledMonitor_p.eContainer();
			for (PacScreenCalledMonitor aScreen : monitor.getPacScreensCalled()) {				
				// Entries are compared by screen proxy name, skipping this entry by identity and
				// any entry without a screen; with two entries both naming screen AB, each fails
				// the test when it is checked.
				if (aScreen != pacScreenCalledMonitor_p && pacScreenCalledMonitor_p.getPacScreen() != null && aScreen.getPacScreen() != null
						&& pacScreenCalledMonitor_p.getPacScreen().getProxyName().equals(aScreen.getPacScreen().getProxyName())) {
					return false;
				}
			}
		}
		return true;
	}
	
}
