/*
 * Validates a child node in a node tree, after the inherited node checks have run. A leaf node,
 * meaning the _L node type, gets a warning when it has child nodes and another warning when its
 * cardinality is neither 01 nor 11. When isRecursive is set, each child node is passed to
 * PTMarkerManager, and the highest severity found across the node and its children is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacCardinalityValues;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PDP : PacChildNode marker
 *
 */
public class PacChildNodeMarker extends PacAbstractNodeMarker {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {

		assert eObject instanceof PacChildNode;
		PacChildNode pacChildNode = (PacChildNode) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		EStructuralFeature eStructuralFeature = null;

		// A leaf node cannot have child nodes
		eStructuralFeature = PacbasePackage.eINSTANCE.getPacChildNode_ChildNodes();
		if (pacChildNode.getTypeNode().equals(PacTypeNodeValues._L_LITERAL)
				&& !pacChildNode.getChildNodes().isEmpty()) {
			severity = Math.max(severity, IMarker.SEVERITY_WARNING);
			String[] array = { pacChildNode.getNodeCode() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacChildNode_CHILDNODE_INVALID_PRESENCE,
					array);
			if (markResource) {
				pacChildNode.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
						IMarker.SEVERITY_WARNING, IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_WARNING, eStructuralFeature, message));
			}

		}

		// A leaf node only allows the 01 and 11 cardinalities

		eStructuralFeature = PacbasePackage.eINSTANCE.getPacChildNode_ChildNodes();
		// The two conditions are independent, so a leaf with children and a bad cardinality gets
		// both warnings.
		if (pacChildNode.getTypeNode().equals(PacTypeNodeValues._L_LITERAL)
				&& !pacChildNode.getCardinality().equals(PacCardinalityValues._01_LITERAL)
				&& !pacChildNode.getCardinality().equals(PacCardinalityValues._11_LITERAL)) {
			severity = Math.max(severity, IMarker.SEVERITY_WARNING);
			String[] array = { pacChildNode.getNodeCode() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacChildNode_CHILDNODE_INVALID_CARDINALITY,
					array);
			if (markResource) {
				pacChildNode.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
						IMarker.SEVERITY_WARNING, IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_WARNING, eStructuralFeature, message));
			}

		}

		// recursive check for ChildNodes
		if (isRecursive && pacChildNode.getChildNodes() != null && !pacChildNode.getChildNodes().isEmpty()) {
			// Each child goes back through PTMarkerManager rather than this class, and its
			// severity is merged with Math.max.
			for (Object child : pacChildNode.getChildNodes()) {
				PacAbstractNode node = (PacAbstractNode) child;
				severity = Math.max(severity, PTMarkerManager.checkMarkers(node, isRecursive, markResource, paths,
						markers));
			}
		}
		return severity;
	}

}
