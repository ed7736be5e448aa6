/*
 * Implements an EMF model object that holds one reference, assignedFrom, to a RadicalEntity,
 * alongside the features it inherits from the volume-line superclass. The reflective eGet, eSet,
 * eUnset and eIsSet methods send this feature's ID to the typed accessors and pass every other ID
 * to the superclass. Reads first resolve proxies and then apply resolveReference, caching any
 * replacement in the field. Writes send a SET notification when listeners require one.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAssignedTextLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Assigned Text Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAssignedTextLineImpl#getAssignedFrom <em>Assigned From</em>}</li>
 * </ul>
 * </p>
 *
 */
public class PacAssignedTextLineImpl extends PacVolumeLineImpl implements PacAssignedTextLine {
  /**
	 * The cached value of the '{@link #getAssignedFrom() <em>Assigned From</em>}' reference.
	 * @see #getAssignedFrom()
	 *
	 * @ordered
	 */
	protected RadicalEntity assignedFrom;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + "5725-H03\n"
    + "(C) Copyright Examplesoft Inc. 2017.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";

	protected PacAssignedTextLineImpl() {
		super();
	}

	@Override
  protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_ASSIGNED_TEXT_LINE;
	}

  /**
   * Looks up the target in two stages: proxy resolution through getAssignedFromGen, then
   * resolveReference on that result. Because instanceof is false for null, a null from
   * resolveReference keeps the first value. A non-null result is stored in the field without any
   * notification.
   */
  public RadicalEntity getAssignedFrom() {
    RadicalEntity tmp = getAssignedFromGen();
    RadicalEntity newTarget = resolveReference(tmp);
    if (newTarget instanceof RadicalEntity) {
      tmp = newTarget;
      assignedFrom = tmp;
    }
    return tmp;
  }

  public RadicalEntity getAssignedFromGen() {
    // A proxy is replaced by its resolved object in the field. A RESOLVE notification goes out
    // only when resolution produced a different object.
    if (assignedFrom != null && assignedFrom.eIsProxy()) {
      InternalEObject oldAssignedFrom = (InternalEObject) assignedFrom;
      assignedFrom = (RadicalEntity) eResolveProxy(oldAssignedFrom);
      if (assignedFrom != oldAssignedFrom) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM, oldAssignedFrom, assignedFrom));
      }
    }
    return assignedFrom;
  }

  /**
   * Returns the field as stored, with no proxy resolution; eGet uses this when resolve is false.
   */
  public RadicalEntity basicGetAssignedFrom() {
    return assignedFrom;
  }

  public void setAssignedFrom(RadicalEntity newAssignedFrom) {
    // The old value is captured before the assignment so that the SET notification carries both
    // the old and the new value.
    RadicalEntity oldAssignedFrom = assignedFrom;
    assignedFrom = newAssignedFrom;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM, oldAssignedFrom, assignedFrom));
  }

	@Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM:
				if (resolve) return getAssignedFrom();
				return basicGetAssignedFrom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
  public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM:
				setAssignedFrom((RadicalEntity)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
  public void eUnset(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM:
				// Unsetting is the same as setting null, which eIsSet then reports as not set.
				setAssignedFrom((RadicalEntity)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
  public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM:
				return assignedFrom != null;
		}
		return super.eIsSet(featureID);
	}

} //PacAssignedTextLineImpl
