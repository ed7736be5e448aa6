package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Text Assignment Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentLineImpl#getUnknownEntities <em>Unknown Entities</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentLineImpl#getAssignmentCalls <em>Assignment Calls</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentLineImpl#getEndAssignmentCalls <em>End Assignment Calls</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacTextAssignmentLineImpl extends PacAbstracttextLineImpl implements PacTextAssignmentLine {
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" +
"5725-H03\n" +
"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * The default value of the '{@link #getUnknownEntities() <em>Unknown Entities</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getUnknownEntities()
   * @generated
   * @ordered
   */
  protected static final String UNKNOWN_ENTITIES_EDEFAULT = "";

  /**
   * The cached value of the '{@link #getUnknownEntities() <em>Unknown Entities</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getUnknownEntities()
   * @generated
   * @ordered
   */
  protected String unknownEntities = UNKNOWN_ENTITIES_EDEFAULT;

  /**
   * The cached value of the '{@link #getAssignmentCalls() <em>Assignment Calls</em>}' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getAssignmentCalls()
   * @generated
   * @ordered
   */
  protected EList assignmentCalls;

  /**
   * The cached value of the '{@link #getEndAssignmentCalls() <em>End Assignment Calls</em>}' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getEndAssignmentCalls()
   * @generated
   * @ordered
   */
  protected EList endAssignmentCalls;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected PacTextAssignmentLineImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public String getUnknownEntities() {
    return unknownEntities;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setUnknownEntities(String newUnknownEntities) {
    String oldUnknownEntities = unknownEntities;
    unknownEntities = newUnknownEntities;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUnknownEntities, unknownEntities));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EList getAssignmentCalls() {
    if (assignmentCalls == null) {
      assignmentCalls = new EObjectContainmentEList(AssignmentCall.class, this, 4);
    }
    return assignmentCalls;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EList getEndAssignmentCalls() {
    if (endAssignmentCalls == null) {
      endAssignmentCalls = new EObjectContainmentEList(AssignmentCall.class, this, 5);
    }
    return endAssignmentCalls;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 4:
        return ((InternalEList)getAssignmentCalls()).basicRemove(otherEnd, msgs);
      case 5:
        return ((InternalEList)getEndAssignmentCalls()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 3:
        return getUnknownEntities();
      case 4:
        return getAssignmentCalls();
      case 5:
        return getEndAssignmentCalls();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 3:
        setUnknownEntities((String)newValue);
        return;
      case 4:
        getAssignmentCalls().clear();
        getAssignmentCalls().addAll((Collection)newValue);
        return;
      case 5:
        getEndAssignmentCalls().clear();
        getEndAssignmentCalls().addAll((Collection)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void eUnset(int featureID) {
    switch (featureID) {
      case 3:
        setUnknownEntities(UNKNOWN_ENTITIES_EDEFAULT);
        return;
      case 4:
        getAssignmentCalls().clear();
        return;
      case 5:
        getEndAssignmentCalls().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 3:
        return UNKNOWN_ENTITIES_EDEFAULT == null ? unknownEntities != null : !UNKNOWN_ENTITIES_EDEFAULT.equals(unknownEntities);
      case 4:
        return assignmentCalls != null && !assignmentCalls.isEmpty();
      case 5:
        return endAssignmentCalls != null && !endAssignmentCalls.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (unknownEntities: ");
    result.append(unknownEntities);
    result.append(')');
    return result.toString();
  }

	/**
	 * @see com.ibm.pdp.mdl.pacbase.impl.PacAbstracttextLineImpl#checkMarkers(boolean, boolean,
	 *      List)
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.impl.PacAbstracttextLineImpl#checkMarkers(boolean, boolean,
	 *      List, List)
	 */
	public int checkMarkers(boolean isRecursive,
			boolean markResource,
			List paths,
			List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLabel = PacbasePackage.eINSTANCE
				.getPacAbstracttextLine_LineType();
		PacTextLineTypeValues ltv = getLineType();
		if (!(ltv == PacTextLineTypeValues._I_LITERAL || ltv == PacTextLineTypeValues._E_LITERAL
				|| ltv == PacTextLineTypeValues._J_LITERAL || ltv == PacTextLineTypeValues._B_LITERAL)) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_LINE_TYPE);
			if (markResource) {
				addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(severity, featureLabel, message));
			}
		}
		// Assignment calls
		Iterator itAC = getAssignmentCalls().iterator();
		while (itAC.hasNext()) {
			AssignmentCall ac = (AssignmentCall) itAC.next();
			if (ac.getRadicalEntity() != null) {
				if (!ac.getRadicalEntity().isResolved(paths)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE
							.getPacTextAssignmentLine_AssignmentCalls();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String[] array = { ac.getRadicalEntity().getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(
								feature,
								message,
								IMarker.SEVERITY_WARNING,
								IMarker.PRIORITY_HIGH);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
					}
				}
			}
		}
		// End assignment calls
		Iterator itEAC = getEndAssignmentCalls().iterator();
		while (itEAC.hasNext()) {
			AssignmentCall ac = (AssignmentCall) itEAC.next();
			if (ac.getRadicalEntity() != null) {
				if (!ac.getRadicalEntity().isResolved(paths)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE
							.getPacTextAssignmentLine_EndAssignmentCalls();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String[] array = { ac.getRadicalEntity().getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(
								feature,
								message,
								IMarker.SEVERITY_WARNING,
								IMarker.PRIORITY_HIGH);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
					}
				}
			}
		}
		return severity;
	}

	/**
	 * @generated NOT
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacTextAssignmentLine) {
			PacTextAssignmentLine inputTextALine = (PacTextAssignmentLine) eObject;
			// Consider line type
			isSame = getLineType().equals(inputTextALine.getLineType());
			if (isSame) {
				// Consider Unknown entities
				isSame = getUnknownEntities().equals(inputTextALine.getUnknownEntities());
				if (isSame) {
					// Consider assignment calls
					isSame = getAssignmentCalls().equals(inputTextALine.getAssignmentCalls());
					if (isSame) {
						// Consider end assignment calls
						isSame = getEndAssignmentCalls().equals(inputTextALine.getEndAssignmentCalls());
					}
				}
			}
		}
		return isSame;
	}

	/**
	 * @generated NOT
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		// Consider line type
		hashCode += getLineType().hashCode();
		// Consider Unknown entities
		hashCode += getUnknownEntities().hashCode();
		// Consider assignment calls
		hashCode += getAssignmentCalls().hashCode();
		// Consider end assignment calls
		hashCode += getEndAssignmentCalls().hashCode();
		return hashCode;

	}

} //PacTextAssignmentLineImpl
