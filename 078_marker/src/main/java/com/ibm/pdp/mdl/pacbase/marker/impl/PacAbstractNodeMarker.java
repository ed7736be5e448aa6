package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Pacbase PacAbstractNode marker
 */
public class PacAbstractNodeMarker extends EntityMarker {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(final IPTMarkerFacet markerFacet, final Entity eObject, final boolean isRecursive,
			final boolean markResource, final List<String> paths, final List<Marker> markers) {
		assert eObject instanceof PacAbstractNode;

		PacAbstractNode pacAbstractNode = (PacAbstractNode) eObject;
		// The inherited checks run first, and every later check only raises the result through
		// Math.max, so the method returns the highest severity found across all checks.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractNode_NodeCode();
		// The code is trimmed, so a code made only of blanks is reported as missing, just like an
		// empty one.
		if (pacAbstractNode.getNodeCode().trim().length() == 0) {
			severity = Math.max(severity, 2);
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractNode_NODE_MISSING);
			if (markResource) {
				pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		DataAggregate lv = pacAbstractNode.getLogicalView();
		feature = PacbasePackage.eINSTANCE.getPacAbstractNode_LogicalView();
		// A missing logical view and one that is set but cannot be resolved on the given paths get
		// different messages; only one of the two can be reported.
		if (lv == null) {
			severity = Math.max(severity, 2);
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractNode_LV_MISSING);
			if (markResource) {
				pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		} else if (!lv.isResolved(paths)) {
			feature = PacbasePackage.eINSTANCE.getPacAbstractNode_LogicalView();
			severity = Math.max(severity, 2);
			String[] array = new String[] { lv.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) {
				pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		PacServer srv = pacAbstractNode.getPacServer();
		feature = PacbasePackage.eINSTANCE.getPacAbstractNode_PacServer();
		if (srv == null) {
			severity = Math.max(severity, 2);
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractNode_SERVER_MISSING);
			if (markResource) {
				pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		} else if (!srv.isResolved(paths)) {
			feature = PacbasePackage.eINSTANCE.getPacAbstractNode_PacServer();
			severity = Math.max(severity, 2);
			String[] array = new String[] { srv.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) {
				pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		// The server/LV pairing and the duplicate-pair count run only when both references are set
		// and resolvable, so a node with a missing or broken reference gets no pairing marker.
		if ((lv != null) && (srv != null)) {
			if (lv.isResolved(paths) && srv.isResolved(paths)) {
				URI proxyURILv = lv.getProxyURI();
				DataAggregate resolvedLv = lv;
				// A proxy is loaded through the paths so that the real entity's name and CS lines
				// are read; with no proxy URI, the referenced object itself is used.
				if (proxyURILv != null) {
					resolvedLv = (DataAggregate) Util.resolveRadicalEntity(proxyURILv, paths);
				}
				URI proxyURISrv = srv.getProxyURI();
				PacServer resolvedSrv = srv;
				if (proxyURISrv != null) {
					resolvedSrv = (PacServer) Util.resolveRadicalEntity(proxyURISrv, paths);
				}
				// Without a logical-view call line in the server whose segment code matches this
				// LV, the pairing is reported on the PacServer feature.
				if (!checkSrv(resolvedSrv, resolvedLv)) {

					severity = Math.max(severity, 2);
					String[] array = new String[] { resolvedSrv.getName(), resolvedLv.getName() };
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractNode_SRV_LV_INVALID, array);
					if (markResource) {
						pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
								2);
					}
					if (markers != null) {
						markers.add(new Marker(2, feature, message));
					}
				}

				// The threshold is above 1 so that a single match, which can be this node itself,
				// is not flagged.
				feature = PacbasePackage.eINSTANCE.getPacChildNode_ChildNodes();
				if (this.nbCall(pacAbstractNode) > 1) {

					severity = Math.max(severity, 2);
					String[] array = new String[] { pacAbstractNode.getNodeCode(), resolvedSrv.getName(),
							resolvedLv.getName() };
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacChildNode_NODE_UNICITY, array);
					if (markResource) {
						pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
								2);
					}
					if (markers != null) {
						markers.add(new Marker(2, feature, message));
					}
				}

			}
		}
		// check that the node code is unique.
		feature = PacbasePackage.eINSTANCE.getPacAbstractNode_NodeCode();
		// This runs whether or not the LV and server are valid, so duplicate codes are always
		// checked.
		if (this.nbCallNode(pacAbstractNode) > 1) {

			severity = Math.max(severity, 2);
			String[] array = new String[] { pacAbstractNode.getNodeCode() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacChildNode_NODECODE_UNICITY, array);
			if (markResource) {
				pacAbstractNode.addMarker(feature, markerFacet.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		return severity;
	}

	/**
	 * This method checks if the server calls the right LV.
	 * 
	 * @param resolvedSrv
	 * @param resolvedLv
	 * @return true if a CS line of the server calls the LV
	 */
	private boolean checkSrv(PacServer resolvedSrv, DataAggregate resolvedLv) {
		// Only logical-view call lines are compared, and the first match returns true. A server
		// with no CS lines, or with no such line, gives false.
		List csLines = resolvedSrv.getCSLines();
		if (!csLines.isEmpty()) {
			Iterator it = csLines.iterator();
			while (it.hasNext()) {
				PacAbstractCSLine csline = (PacAbstractCSLine) it.next();
				if (csline instanceof PacCSLineLogicalViewCall) {
					PacCSLineLogicalViewCall lvcall = (PacCSLineLogicalViewCall) csline;
					// The comparison is exact and case-sensitive, between the LV proxy name and
					// the call's segment code.
					if (resolvedLv.getProxyName().equals(lvcall.getSegmentCode())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	
	/**
	 * This method returns the number of nodes having the node code of this node
	 * in the hierarchy of its folder
	 * 
	 * @param pacAbstractNode
	 * @return the number of nodes with the same node code
	 */
	private int nbCallNode(PacAbstractNode pacAbstractNode) {

		// get all nodes from the folder
		int num = 0;
		Iterator nodes;

		// A node whose owner is not a PacFolder counts 0, so the duplicate check never fires for
		// it.
		RadicalEntity radicalObject = pacAbstractNode.getOwner();
		if (radicalObject instanceof PacFolder) {
			PacFolder folder = (PacFolder) radicalObject;
			// scan every child nodes in the folder
			nodes = folder.getPacRootNode().getChildNodes().iterator();
			while (nodes.hasNext()) {
				PacChildNode aNode = (PacChildNode) nodes.next();
				num = checkUnicityCode(pacAbstractNode, aNode, num);
			}
			return num;
		}
		return num;
	}

	/**
	 * This method checks if the given entity is a node with the same node code
	 * 
	 * @param pacAbstractNode
	 * @param eObject
	 * @return true if both node codes are equal
	 */
	private boolean isUniqueNode(PacAbstractNode pacAbstractNode, Entity eObject) {
		boolean isUnique = false;
		if (eObject instanceof PacAbstractNode) {
			PacAbstractNode inputNode = (PacAbstractNode) eObject;
			// The codes must be exactly equal, with no trimming; an entity that is not a
			// PacAbstractNode never matches.
			isUnique = pacAbstractNode.getNodeCode().equals(inputNode.getNodeCode());
		}
		return isUnique;
	}

	/**
	 * This method returns the number of calls of this LV/Server in the
	 * hierarchy of its folder
	 * 
	 * @param pacAbstractNode
	 * @return the number of nodes with the same server and LV
	 */
	private int nbCall(PacAbstractNode pacAbstractNode) {

		// get all nodes from the folder
		int num = 0;
		Iterator nodes;

		// As in nbCallNode, a non-folder owner yields 0 and the root node is skipped.
		RadicalEntity radicalObject = pacAbstractNode.getOwner();
		if (radicalObject instanceof PacFolder) {
			PacFolder folder = (PacFolder) radicalObject;
			// scan every child nodes in the folder
			nodes = folder.getPacRootNode().getChildNodes().iterator();
			while (nodes.hasNext()) {
				PacChildNode aNode = (PacChildNode) nodes.next();
				num = checkUnicity(pacAbstractNode, aNode, num);
			}
			return num;
		}
		return num;
	}

	/**
	 * This method recursively counts the nodes of the hierarchy which have
	 * the same server and LV
	 * 
	 * @param pacAbstractNode
	 * @param aNode
	 * @param num
	 * @return the updated count
	 */
	private int checkUnicity(PacAbstractNode pacAbstractNode, PacChildNode aNode, int num) {

		// The running count is threaded through the recursion, and each call returns the updated
		// total.
		int myNum = num;
		// count the node if it has the same server and LV
		if (pacAbstractNode.isSame(aNode)) {
			myNum++;
		}

		Iterator childnodes = aNode.getChildNodes().iterator();
		while (childnodes.hasNext()) {
			PacChildNode childNode = (PacChildNode) childnodes.next();
			// A matching child is counted and its subtree is searched as well. The children of
			// every child go to recursive calls, which count them on entry.
			if (pacAbstractNode.isSame(childNode)) { // duplicate PacAbstractNode
				myNum++;
			}
			if (!childNode.getChildNodes().isEmpty()) { // children
																// found
				Iterator childnodes2 = childNode.getChildNodes().iterator();
				while (childnodes2.hasNext()) { // explore children
					PacChildNode childNode2 = (PacChildNode) childnodes2.next();
					myNum = checkUnicity(pacAbstractNode, childNode2, myNum);
				}
			}
		}
		return myNum;
	}

	/**
	 * Same traversal as checkUnicity, but nodes match on equal node codes instead of isSame.
	 */
	private int checkUnicityCode(PacAbstractNode pacAbstractNode, PacChildNode aNode, int num) {

		int myNum = num;
		// count the node if it has the same node code
		if (isUniqueNode(pacAbstractNode, aNode)) {
			myNum++;
		}

		Iterator childnodes = aNode.getChildNodes().iterator();
		while (childnodes.hasNext()) {
			PacChildNode childNode = (PacChildNode) childnodes.next();
			if (isUniqueNode(pacAbstractNode, childNode)) { // duplicate PacAbstractNode
				myNum++;
			}
			if (!childNode.getChildNodes().isEmpty()) { // children
																// found
				Iterator childnodes2 = childNode.getChildNodes().iterator();
				while (childnodes2.hasNext()) { // explore children
					PacChildNode childNode2 = (PacChildNode) childnodes2.next();
					myNum = checkUnicityCode(pacAbstractNode, childNode2, myNum);
				}
			}
		}
		return myNum;
	}
}
