/*
 * Holds a root node's ordered child nodes as a containment list (feature 3) and adds a validation
 * rule on top of the superclass checks. The rule compares this node's code with the codes of the
 * child nodes under the owning dialog folder's root node, and any match yields a severity-1
 * marker. The list is created lazily, so code that needs a non-null list must go through
 * getChildNodes rather than the field. Reflective eGet/eSet/eUnset/eIsSet dispatch on feature 3
 * and pass other IDs to the superclass.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Root Node</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacRootNodeImpl#getChildNodes <em>Child Nodes</em>}</li>
 * </ul>
 */
public class PacRootNodeImpl
		extends PacAbstractNodeImpl
		implements PacRootNode {

	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	/**
	 * The cached value of the '{@link #getChildNodes() <em>Child Nodes</em>}' containment reference list.
	 * @see #getChildNodes()
	 */
	protected EList childNodes;

	protected PacRootNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_ROOT_NODE;
	}

	public EList getChildNodes() {
		if (childNodes == null) {
			// As a containment list owned by this object as feature 3, it accepts only
			// PacChildNode instances, and adding a node makes this root its container.
			childNodes = new EObjectContainmentEList(PacChildNode.class, this, 3);
		}
		return childNodes;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3: // child nodes
				// basicRemove takes the child out of the list without updating the child's
				// container side, which the caller is already handling.
				return ((InternalEList)getChildNodes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3: // child nodes
				return getChildNodes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3: // child nodes
				// Clearing first makes the new collection the whole content; newValue must be a
				// Collection or the cast throws.
				getChildNodes().clear();
				getChildNodes().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 3: // child nodes
				getChildNodes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3: // child nodes
				// An empty list counts as unset, the same as a list that was never created.
				return childNodes != null && !childNodes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int checkMarkers(final boolean isRecursive, final boolean markResource, final List paths) {
		// Passes a null marker list, so problems are recorded only on the resource, and only when
		// markResource is true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@Override
	public int checkMarkers(final boolean isRecursive, final boolean markResource, final List paths, final List markers) {
		// The superclass result is the floor; Math.max keeps any higher severity it already found.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacRootNode_ChildNodes();
		// child node unicity
		if (!isUnique()) {
			severity = Math.max(severity, 1);
			String[] args = new String[] { getNodeCode() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacChildNode_NODE_UNICITY, args);
			if (markResource) {
				// The marker is attached to this root's childNodes feature, not to the child node
				// whose code clashes.
				addMarker(feature, message, 1, 2);
			}
			if (markers != null) {
				// markers is null when called through the three-argument overload; only a
				// caller-supplied list collects the Marker.
				markers.add(new Marker(1, feature, message));
			}
		}
		return severity;
	}

	/**
	 * Whether no other child node of the owning dialog folder has this node's code.
	 */
	private boolean isUnique() {
		// An owner that is not a dialog folder, null included, makes the check pass without
		// comparing anything.
		RadicalEntity entity = getOwner();
		if (entity instanceof PacAbstractDialogFolder) {
			// check child nodes
			PacAbstractDialogFolder folder = (PacAbstractDialogFolder) entity;
			Iterator iter = folder.getPacRootNode().getChildNodes().iterator();
			while (iter.hasNext()) {
				PacChildNode node = (PacChildNode) iter.next();
				// Skips by identity; the loop returns at the first clashing code.
				if (node != this) {
					String nodeCode = getNodeCode();
					// The comparison is null-safe, so a null code clashes with another null code.
					// Example: with this code "A" and child codes "B" then "A", the second child
					// makes this return false and a marker is raised.
					if (nodeCode == null ? node.getNodeCode() == null : nodeCode.equals(node.getNodeCode())) {
						return false;
					}
				}
			}
		}
		return true;
	}

} //PacRootNodeImpl
