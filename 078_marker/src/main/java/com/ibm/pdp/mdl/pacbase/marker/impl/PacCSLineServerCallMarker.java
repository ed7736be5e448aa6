/*
 * Validates a client/server line that calls a server, reporting problems with its segment and
 * server references and with how many server calls the owning server holds. The inherited line
 * checks run first, and each check after that can only raise the returned severity. When the owner
 * is a dialog server or a dialog, a null segment or server is an error, and so is a reference that
 * does not resolve against the given paths. A dialog server of the _IT type may hold at most one
 * server-call line. Each finding is written as a resource marker when markResource is set, and is
 * also added to the markers list when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacCSLineServerCallMarker extends PacAbstractCSLineMarker {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {
		assert eObject instanceof PacCSLineServerCall;
		PacCSLineServerCall pacCSLineServerCall = (PacCSLineServerCall) eObject;

		// Starts from the severity returned by the inherited checks, and every later step raises
		// it only through Math.max. For example, if super returns SEVERITY_WARNING (1), an
		// unresolved segment lifts it to SEVERITY_ERROR (2).
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		// Segment and server references are only checked for dialog-server or dialog owners; any
		// other owner skips to the uniqueness check, and that check also needs a dialog server.
		if ((pacCSLineServerCall.getOwner() instanceof PacAbstractDialogServer)
				|| (pacCSLineServerCall.getOwner() instanceof PacAbstractDialog)) {

			DataAggregate aDataAggregate = pacCSLineServerCall.getSegment();
			// Segment findings are attached to this feature so that the marker points at the
			// segment field of the line.
			EStructuralFeature eStructuralFeature = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment();

			if (aDataAggregate != null) {
				// A non-null segment can still be a proxy that does not resolve against the
				// caller's paths; the message names it through its proxy name.
				if (!aDataAggregate.isResolved(paths)) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = { aDataAggregate.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					// The two outputs are independent: markResource controls the persistent marker
					// on the entity, and a non-null markers list receives an in-memory Marker.
					if (markResource) {
						pacCSLineServerCall.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					}
					if (markers != null) {
						markers.add(new Marker(severity, eStructuralFeature, message));
					}
				}
			} else {
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				// With no segment object to name, the message points at the line through its
				// segment code and line number.
				String[] array = { pacCSLineServerCall.getSegmentCode(),
						String.valueOf(pacCSLineServerCall.getLineNumber()) };
				String message = PacbaseImplLabel
						.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_SEGMENT_CANNOT_NULL, array);
				if (markResource) {
					pacCSLineServerCall.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
							IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, eStructuralFeature, message));
				}
			}
			if (pacCSLineServerCall.getServer() != null) {
				if (!pacCSLineServerCall.getServer().isResolved(paths)) {
					// The feature is switched to the server field before reporting, so this
					// finding is not attached to the segment.
					eStructuralFeature = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server();
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = { pacCSLineServerCall.getServer().getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						pacCSLineServerCall.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					}
					if (markers != null) {
						markers.add(new Marker(severity, eStructuralFeature, message));
					}
				}
			} else {
				eStructuralFeature = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server();
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				// The missing-server message also uses the segment code and line number as its
				// arguments.
				String[] arrayArg = { pacCSLineServerCall.getSegmentCode(),
						String.valueOf(pacCSLineServerCall.getLineNumber()) };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineServerCallImpl_SERVER_CANNOT_NULL,
						arrayArg);
				if (markResource) {
					pacCSLineServerCall.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
							IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, eStructuralFeature, message));
				}
			}
		}
		if (pacCSLineServerCall.getOwner() instanceof PacAbstractDialogServer) {
			PacAbstractDialogServer absDialogServer = (PacAbstractDialogServer) pacCSLineServerCall.getOwner();
			// Only a dialog server whose dialog type is the _IT literal limits its server calls to
			// one line.
			if (absDialogServer.getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
				if (!isUniqueServerCall(pacCSLineServerCall)) {
					// This error is attached to the segment code feature, not to the server field.
					EStructuralFeature eStructuralFeature = PacbasePackage.eINSTANCE
							.getPacAbstractCSLine_SegmentCode();
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacCSLineServerCallImpl_INVALID_PRESENCE_OF_SERVER_CALL);
					if (markResource) {
						pacCSLineServerCall.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, eStructuralFeature, message));
					}
				}

			}
		}
		return severity;
	}

	/**
	 * check that Server Call is Unique for a Server with Terminal Communication
	 * 
	 * @param pacCSLineServerCall
	 * @return true : the server Call is unique for
	 *         the server terminal communication
	 */
	private boolean isUniqueServerCall(PacCSLineServerCall pacCSLineServerCall) {
		// Counts every server-call line of the owning server, including this one. It returns false
		// as soon as there are two or more, so each of those lines is reported when it is checked.
		// An owner that is not a dialog server always counts as unique.
		RadicalEntity radicalObject = pacCSLineServerCall.getOwner();
		if (radicalObject instanceof PacAbstractDialogServer) {
			PacAbstractDialogServer srv = (PacAbstractDialogServer) radicalObject;

			// Count the number of server calls :
			Iterator lLines = srv.getCSLines().iterator();
			int nblines = 0;
			while (lLines.hasNext()) {
				PacAbstractCSLine aCSLine = (PacAbstractCSLine) lLines.next();

				if (aCSLine instanceof PacCSLineServerCall) {
					nblines = nblines + 1;
				}
			}

			if (nblines > 1)
				return false;
		}
		return true;
	}
}
