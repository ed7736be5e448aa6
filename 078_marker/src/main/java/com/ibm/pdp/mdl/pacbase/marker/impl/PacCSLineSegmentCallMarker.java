package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Specialized marker for PacbaseModel elements.
 */
 public class PacCSLineSegmentCallMarker extends PacAbstractCSLineMarker {

	/**
	 * Do not modify this.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor Ltd. 2016, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";

	/** 
	 * Check specific markers.
	 * 
	 * @param eObject                  The model object.
	 * @param isRecursive              True if resource must be analyzed recursively.
	 * @param markResource             TRUE is the resource must be marked with
	 *                                 markers. FALSE if the returned list of markers
	 *                                 must be filled.
	 * @param paths                    Project and extra projects containing the
	 *                                 model object
	 * @param markers                  The list of markers to fill (only if
	 *                                 markResource is false).
	 * @return The highest severity found.
	 */
	 @Override
	 public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert (eObject instanceof PacCSLineSegmentCall);
		PacCSLineSegmentCall pacCSLineSegmentCall = (PacCSLineSegmentCall) eObject;
		// The parent checks run first, and every later check only raises severity through
		// Math.max, so the result is the highest of all severities found. Here 2 is an error and 1
		// is a warning.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		// This feature is reassigned by later checks and keeps the last value assigned, so later
		// markers that reuse it are attached to that feature.
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment();

		// A null segment is an error. A segment that is set but does not resolve in the given
		// paths is also an error.
		if (pacCSLineSegmentCall.getSegment() != null) {
			/*
			 * Test : Resolution of the Segment.
			 */
			if (!pacCSLineSegmentCall.getSegment().isResolved(paths)) {
				severity = Math.max(severity, 2);
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
						new String[] { pacCSLineSegmentCall.getSegment().getProxyName() });
				if (markResource) {
					pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(), message,
								2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		} else {
			/*
			 * Test : Segment should not be null.
			 */
			severity = Math.max(severity, 2);
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_SEGMENT_CANNOT_NULL,
					new String[] { pacCSLineSegmentCall.getSegmentCode(),
							String.valueOf(pacCSLineSegmentCall.getLineNumber()) });
			if (markResource) {
				pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(),
						message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		if (pacCSLineSegmentCall.getOwner() instanceof PacAbstractDialog) {
			// The access key rule fires in either of two cases: client organization V, or screen
			// organization V or W. Both also need a key that is blank after trimming and no data
			// element. A null key never fires the rule.
			PacAbstractDialog absDialog = (PacAbstractDialog) pacCSLineSegmentCall.getOwner();
			/*
			 * Rule 1 : If clientUsageAndOrganization of a dataElement line is V with an
			 * empty access key and dataElement equal to null Return an error.
			 */
			if (((pacCSLineSegmentCall.getClientUsageAndOrganization() != null)
					&& (pacCSLineSegmentCall.getClientUsageAndOrganization().getOrganization() == PacClientOrganizationValues._V_LITERAL)
					&& (pacCSLineSegmentCall.getAccessKey() != null)
					&& (pacCSLineSegmentCall.getAccessKey().trim().length() == 0)
					&& (pacCSLineSegmentCall.getDataElement() == null))
					|| (((pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._V_LITERAL)
							|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._W_LITERAL))
							&& (pacCSLineSegmentCall.getAccessKey() != null)
							&& (pacCSLineSegmentCall.getAccessKey().trim().length() == 0)
							&& (pacCSLineSegmentCall.getDataElement() == null))) {
				feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKey();
				severity = Math.max(severity, 2);

				String message = PacbaseImplLabel.getString(
						PacbaseImplLabel.PacCSLineSegmentCallImpl_INVALID_ABSENCE_OF_ACCESS_KEY, new String[] {
								pacCSLineSegmentCall.getSegmentCode(),
								String.valueOf(pacCSLineSegmentCall.getLineNumber()) });
				if (markResource) {
					pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(), message,
							2, 2);

				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			}

			/*
			 * check if block is resolved.
			 */
			PacBlockBase pbb = pacCSLineSegmentCall.getBlockBase();
			// This stays null when the block cannot be resolved, and then none of the block
			// content checks below run.
			PacBlockBase resolvedPbb = null;
			if (pbb != null) {
				URI uri = pbb.getProxyURI();
				// Without a proxy URI the block is resolved where it is. A block with a proxy URI
				// is loaded by resolveBlockBase instead.
				if (uri == null) {
					/*
					 * No proxy URI : check the resolution of the local block.
					 */
					if (!pbb.isResolved(paths)) {
						severity = Math.max(severity, 2);
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
								new String[] { pbb.getProxyName() });
						if (markResource) {
							pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(), message,
										2, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, feature, message));
						}
					} else {
						/*
						 * local block is resolved.
						 */
						resolvedPbb = pbb;
					}
				} else {
					// Here a null result means no project in paths could load a block base at this
					// URI.
					resolvedPbb = resolveBlockBase(uri, paths);
					if (resolvedPbb == null) {
						/*
						 * The proxy can't be resolved.
						 */
						severity = Math.max(severity, 2);
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
								new String[] { pbb.getProxyName() });
						if (markResource) {
							pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(), message,
										2, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, feature, message));
						}
					}
				}
				// The block content is only checked for a block reached through its proxy URI.
				if (uri != null && resolvedPbb != null) {
					/*
					 * if CS LINE SEG CALL with orga 2 or S or Q or O or C or R or 4 or M or N
					 * or P or I (or H for a server) and blockbase : check presence of segment in the block.
					 */
					if (pacCSLineSegmentCall.getSegment() != null && (
							(PacTransformationDialog.isStandardDialogOrScreen(absDialog) 
							&& ((pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._2_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._S_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._Q_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._O_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._C_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._R_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._4_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._M_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._N_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._P_LITERAL)
									|| (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._I_LITERAL)
									))
							|| (PacTransformationDialog.isServerDialogOrScreen(absDialog) 
									&& (pacCSLineSegmentCall.getClientUsageAndOrganization() != null)
									&& (pacCSLineSegmentCall.getClientUsageAndOrganization().getOrganization() == PacClientOrganizationValues._H_LITERAL)
								)
							)
							&& PacTransformationBlockBaseType.isRelationalBlockBaseType(resolvedPbb.getBlockType())) {
						// This check applies only to relational blocks. A missing segment gives only a
						// warning (1).
						boolean exist = false;

						/*
						 * get the DRLines of the block and search with the segmentName of the
						 * CSSegment.
						 */
						Iterator<PacDRLine> dLines = resolvedPbb.getDRLines().iterator();
						while (dLines.hasNext()) {
							PacDRLine line = dLines.next();
							// DR lines without a segment are skipped. Names are compared with
							// exact equals.
							if ((line.getSegment() != null)
									&& (line.getSegment().getName().equals(pacCSLineSegmentCall.getSegment().getName()))) {
								exist = true;
								break;
							}
						}
						/*
						 * Warning if the segment is absent in the block.
						 */
						if (!exist) {
							feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_BlockBase();
							severity = Math.max(severity, 1);
							String message = PacbaseImplLabel.getString(
									PacbaseImplLabel.PacCSLineSegmentCallImpl_BLOCK_DOESNT_CONTAIN_SEGMENT, new String[] {
											resolvedPbb.getName(), pacCSLineSegmentCall.getSegment().getName(),
											pacCSLineSegmentCall.getSegmentCode(),
											String.valueOf(pacCSLineSegmentCall.getLineNumber()) });
							if (markResource) {
								pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(),
										message, 1, 1);

							}
							if (markers != null) {
								markers.add(new Marker(1, feature, message));
							}
						}
					}

					/*
					 * if CS LINE SEG CALL with orga D and blockbase : check
					 * presence of segment in the block.
					 */
					if (pacCSLineSegmentCall.getSegment() != null && 
							PacTransformationBlockBaseType.isHierarchicalBlockBaseType(resolvedPbb.getBlockType()) 
							&& (absDialog.getDialogType() == PacDialogTypeValues._NONE_LITERAL || absDialog.getDialogType() == PacDialogTypeValues._MW_LITERAL)
							&& (pacCSLineSegmentCall.getOrganization() == PacScreenOrganizationValues._D_LITERAL)) {
						// This check applies to hierarchical blocks, dialog type NONE or MW, and
						// organization D. Unlike the relational case, a missing segment is an
						// error (2).
						boolean exist = false;

						/*
						 * get the DHLines of the block and search with the segmentName of the
						 * CSSegment.
						 */
						Iterator<PacDHLine> dLines = resolvedPbb.getDHLines().iterator();
						while (dLines.hasNext()) {
							PacDHLine line = dLines.next();
							// String.matches treats the call's segment name as a regular
							// expression that must match the whole DH line name. DH lines that
							// have no segment are skipped.
							if ((line.getSegment() != null) && line.getSegment().getName().matches(pacCSLineSegmentCall.getSegment().getName())) {
								exist = true;
								break;
							}
						}
						/*
						 * Error if the segment is absent in the block.
						 */
						if (!exist) {
							feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_BlockBase();
							severity = Math.max(severity, 2);
							String message = PacbaseImplLabel.getString(
									PacbaseImplLabel.PacCSLineSegmentCallImpl_BLOCK_DOESNT_CONTAIN_SEGMENT, new String[] {
											resolvedPbb.getName(), pacCSLineSegmentCall.getSegment().getName(),
											pacCSLineSegmentCall.getSegmentCode(),
											String.valueOf(pacCSLineSegmentCall.getLineNumber()) });
							if (markResource) {
								pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(),
										message, 2, 2);

							}
							if (markers != null) {
								markers.add(new Marker(2, feature, message));
							}
						}
					}
				}
			}

			// This check only adds a marker to the resource. Nothing is added to the markers list.
			String message = "";
			if (!isUniqueOrgForSameExternalName(pacCSLineSegmentCall)) {
				severity = Math.max(severity, 2);
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_ORG_UNICITY,
						new String[] { pacCSLineSegmentCall.getExternalName(),
								pacCSLineSegmentCall.getSegmentCode() });
				if (markResource) {
					pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(),
							message, 2, 2);
				}
			}
		}
		// On a server the access key rule fires only for server organization V. Its message takes
		// the segment code and the line number.
		if (pacCSLineSegmentCall.getOwner() instanceof PacAbstractDialogServer) {
			PacAbstractDialogServer owner = (PacAbstractDialogServer) pacCSLineSegmentCall.getOwner();
			/*
			 * Rule 1 : If serverUsageAndOrganization of a dataElement line is V with an
			 * empty access key and dataElement equal to null Return an error.
			 */
			if (((pacCSLineSegmentCall.getServerUsageAndOrganization() != null)
					&& (pacCSLineSegmentCall.getServerUsageAndOrganization().getOrganization() == PacServerOrganizationValues._V_LITERAL)
					&& (pacCSLineSegmentCall.getAccessKey() != null)
					&& (pacCSLineSegmentCall.getAccessKey().trim().length() == 0)
					&& (pacCSLineSegmentCall.getDataElement() == null))) {
				feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKey();
				severity = Math.max(severity, 2);

				String message = PacbaseImplLabel.getString(
						PacbaseImplLabel.PacCSLineSegmentCallImpl_INVALID_ABSENCE_OF_ACCESS_KEY, new String[] {
								pacCSLineSegmentCall.getSegmentCode(),
								String.valueOf(pacCSLineSegmentCall.getLineNumber()) });
				if (markResource) {
					pacCSLineSegmentCall.addMarker(feature, markerFacet.getMarkerType(), message,
							2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			}
		}
		return severity;
	}

	/**
	 * Loads the block base designated by the proxy URI from the first project
	 * of the given paths that contains it.
	 * 
	 * @param proxyURI The proxy URI of the block base.
	 * @param paths    The projects to search.
	 * @return the block base found, or null.
	 */
	private PacBlockBase resolveBlockBase(URI proxyURI, List<String> paths) {
		// Returns null when no path holds a loadable block base.
		PacBlockBase pbb = null;
		StringBuilder proxyBuffer = new StringBuilder();
		// This rebuilds the URI path from its decoded segments. For example, the segments "a" and
		// "b" give "/a/b".
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String str = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + str);
		}
		// Paths are tried in list order, and the first project that yields a PacBlockBase wins.
		for (int i = 0; pbb == null && i < paths.size(); i++) {
			String path = paths.get(i);
			// The URI is built as "/" + project, then "/" + design folder if one is set, then the
			// proxy path. For example, project "P", folder "D" and proxy path "/a/b" give
			// "/P/D/a/b".
			StringBuilder buffer = new StringBuilder("/" + path);
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(path);
			if (designFolder != null && designFolder.length() > 0) {
				buffer.append("/" + designFolder);
			}
			buffer.append(proxyBuffer);
			URI uri = URI.createPlatformResourceURI(buffer.toString(), true);
			// Each attempt loads into its own new ResourceSet.
			ResourceSet resourceSet = new ResourceSetImpl();
			// Any exception here, including a missing file, an empty resource or a root that is
			// not a RadicalEntity, is swallowed, and the next path is tried.
			try {
				Resource res = resourceSet.getResource(uri, true);
				RadicalEntity o = (RadicalEntity) res.getContents().get(0);
				// A root of another type leaves pbb null, so the search goes on.
				if (o instanceof PacBlockBase) {
					pbb = (PacBlockBase) o;
				}
			} catch (Exception e) {
				// do nothing
			}
		}
		return pbb;
	}

	/**
	 * @param pacCSLineSegmentCall The CS Line Segment Call to test
	 * @return the status of the test (true or false).
	 */
	private boolean isUniqueOrgForSameExternalName(PacCSLineSegmentCall pacCSLineSegmentCall) {

		// Only lines of a PacScreen are compared. Any other owner always passes.
		RadicalEntity radicalObject = pacCSLineSegmentCall.getOwner();
		if (radicalObject instanceof PacScreen) {
			PacScreen scr = (PacScreen) radicalObject;
			Iterator<PacAbstractCSLine> lLines = scr.getCSLines().iterator();
			while (lLines.hasNext()) {
				PacAbstractCSLine aCSLine = lLines.next();
				if (aCSLine instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall csSeg = (PacCSLineSegmentCall) aCSLine;

					String org1 = "";
					String orgcsSeg = "";

					// The tested line alone decides which organization is read, and the other line
					// is read through the same accessor, so it must have that organization set
					// too. substring(1) drops the first character of each literal before the
					// comparisons below.
					if (pacCSLineSegmentCall.getOrganization() != null) {
						org1 = pacCSLineSegmentCall.getOrganization().getLiteral().substring(1);
						orgcsSeg = csSeg.getOrganization().getLiteral().substring(1);
					} else {
						org1 = pacCSLineSegmentCall.getClientUsageAndOrganization().getOrganization().getLiteral()
								.substring(1);
						orgcsSeg = csSeg.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1);
					}

					// A conflict needs every one of these to hold. The other line is a different
					// line. This segment code is not blank. The external names are equal and
					// longer than 2 characters. Both segment codes share their first two
					// characters. The generation limits differ. This line has organization U with
					// limit U. The other line's organization is not U, 2, S or V, and its limit is
					// not U. The substring(0, 2) calls need both segment codes to be at least 2
					// characters long.
					if ((csSeg != pacCSLineSegmentCall) && (pacCSLineSegmentCall.getSegmentCode().trim().length() > 0)
							&& (pacCSLineSegmentCall.getExternalName().length() > 2)
							&& (pacCSLineSegmentCall.getExternalName().equals(csSeg.getExternalName()))
							&& (csSeg.getSegmentCode().substring(0, 2)
							.equals(pacCSLineSegmentCall.getSegmentCode().substring(0, 2)))
							&& (!pacCSLineSegmentCall.getGenerationLimit().equals(csSeg.getGenerationLimit()))
							// testing organization
							&& (!org1.equals(orgcsSeg))
							// rule 1
							&& (org1.equals("U"))
							&& (pacCSLineSegmentCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._U_LITERAL))
							// rule 2
							&& (!orgcsSeg.equals("U"))
							&& (!orgcsSeg.equals("2"))
							&& (!orgcsSeg.equals("S"))
							&& (!orgcsSeg.equals("V"))
							// rule 3
							&& !(csSeg.getGenerationLimit().equals(PacScreenGenerationLimitValues._U_LITERAL))) {
						// The first conflicting line found ends the scan.
						return false;
					}

				}
			}
		}
		return true;
	}
}
