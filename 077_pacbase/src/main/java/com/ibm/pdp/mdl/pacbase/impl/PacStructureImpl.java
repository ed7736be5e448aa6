/*
 * Models a numbered structure that owns a list of targets. The ID is a plain int, and the targets
 * are a containment list built on first access, so eIsSet treats a list never created as unset.
 * checkMarkers reports an error when another structure among the owning report's CE lines has the
 * same ID; when asked to recurse, it then folds in each target's own result. isSame and
 * isSameHashCode depend on the ID alone.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Pac Structure</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructureImpl#getStructureID <em>Structure ID</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructureImpl#getTargets <em>Targets</em>}</li>
 * </ul>
 */
public class PacStructureImpl extends EntityImpl implements PacStructure {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5724-T07\n" + "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getStructureID() <em>Structure ID</em>}' attribute.
	 * @see #getStructureID()
	 */
	protected static final int STRUCTURE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStructureID() <em>Structure ID</em>}' attribute.
	 * @see #getStructureID()
	 */
	protected int structureID = STRUCTURE_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTargets() <em>Targets</em>}' containment reference list.
	 * @see #getTargets()
	 */
	protected EList targets;

	protected PacStructureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_STRUCTURE;
	}

	public int getStructureID() {
		return structureID;
	}

	public void setStructureID(int newStructureID) {
		int oldStructureID = structureID;
		structureID = newStructureID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStructureID, structureID));
	}

	public EList getTargets() {
		// The list is created lazily with this object as container and feature ID 1, so adding a
		// target makes this structure its container.
		if (targets == null) {
			targets = new EObjectContainmentEList(PacTarget.class, this, 1);
		}
		return targets;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// When a contained target is moved or removed from the other side, basicRemove
				// takes it out of the list without starting a second inverse update.
				return ((InternalEList)getTargets()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// Reflective access returns objects, so the int is boxed; eSet expects an Integer
				// back and unboxes it.
				return new Integer(getStructureID());
			case 1:
				return getTargets();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setStructureID(((Integer)newValue).intValue());
				return;
			case 1:
				// Setting the whole feature replaces the contents: the list is cleared first, then
				// filled from the given collection.
				getTargets().clear();
				getTargets().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setStructureID(STRUCTURE_ID_EDEFAULT);
				return;
			case 1:
				getTargets().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return structureID != STRUCTURE_ID_EDEFAULT;
			case 1:
				// A list that was never created, or is empty, counts as unset.
				return targets != null && !targets.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only the ID is printed, without the superclass text: ID 7 prints structure: 7.
		StringBuffer result = new StringBuffer();
		result.append("structure: ");
		result.append(structureID);
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {

		String message;
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		// check unicity
		if (!isUnique()) {

			String key = String.valueOf(getStructureID());
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacStructure_StructureID();

			// A duplicate raises severity to at least 2, while the listed marker is always created
			// with level 2.
			severity = Math.max(severity, 2);
			String[] array = { key };
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_STRUCTURE_UNICITY, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}

		// recurse
		if (isRecursive) {
			Iterator targets = getTargets().iterator();
			while (targets.hasNext()) {
				PacTarget target = (PacTarget)targets.next();
				// Each target is checked with the same flags and marker list, and severity keeps
				// the worst result seen.
				severity = Math.max(severity, target.checkMarkers(isRecursive, markResource, paths, markers));
			}
		}
		return severity;

	}

	/**
	 * Checks if is unique.
	 * 
	 * @return true, if is unique
	 */
	private boolean isUnique() {
		// Only a structure owned by a PacReport is checked; any other owner, or none, counts as
		// unique.
		RadicalEntity radicalObject = getOwner();
		if (radicalObject instanceof PacReport) {
			PacReport pacReport = (PacReport)radicalObject;
			Iterator ceLines = pacReport.getCELines().iterator();
			PacStructure aStructure;
			while (ceLines.hasNext()) {
				// Each CE line is treated as a PacStructure; skipping by identity means only a
				// different object with the same ID fails the check, such as two lines both
				// numbered 10.
				aStructure = (PacStructure)ceLines.next();
				if (aStructure != this) {
					if (getStructureID() == aStructure.getStructureID()) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSame(Entity eObject) {

		boolean isSame = false;

		if (eObject instanceof PacStructure) {
			PacStructure inputStructure = (PacStructure)eObject;
			// Only the ID is compared, so two structures with the same ID but different targets
			// count as the same.
			isSame = getStructureID() == inputStructure.getStructureID();
		}
		return isSame;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();

		// Adding the ID matches isSame: structures with equal IDs and class name hash alike, so ID
		// 5 gives the class name hash plus 5.
		hashCode += getStructureID();

		return hashCode;
	}

} // PacStructureImpl
