package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Unit</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl#getGELines <em>GE Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl#getComments <em>Comments</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl#isCompleted <em>Completed</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl#getGenerationHeader <em>Generation Header</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl#getDataStructureType <em>Data Structure Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl#getSkeletonLanguage <em>Skeleton Language</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacDataUnitImpl extends PacRadicalEntityImpl implements PacDataUnit {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			 + "5725-H03\n"
			 + "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n"
			 + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGCLines()
	 * @generated
	 * @ordered
	 */
	protected EList gcLines;

	/**
	 * The cached value of the '{@link #getGELines() <em>GE Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGELines()
	 * @generated
	 * @ordered
	 */
	protected EList geLines;

	/**
	 * The default value of the '{@link #getComments() <em>Comments</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComments()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENTS_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getComments() <em>Comments</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComments()
	 * @generated
	 * @ordered
	 */
	protected String comments = COMMENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #isCompleted() <em>Completed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCompleted()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPLETED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCompleted() <em>Completed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCompleted()
	 * @generated
	 * @ordered
	 */
	protected boolean completed = COMPLETED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGenerationHeader() <em>Generation Header</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenerationHeader()
	 * @generated
	 * @ordered
	 */
	protected PacGenerationHeader generationHeader;

	/**
	 * The default value of the '{@link #getDataStructureType() <em>Data Structure Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataStructureType()
	 * @generated
	 * @ordered
	 */
	protected static final PacDataUnitTypeValues DATA_STRUCTURE_TYPE_EDEFAULT = PacDataUnitTypeValues._Z_LITERAL;

	/**
	 * The cached value of the '{@link #getDataStructureType() <em>Data Structure Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataStructureType()
	 * @generated
	 * @ordered
	 */
	protected PacDataUnitTypeValues dataStructureType = DATA_STRUCTURE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkeletonLanguage()
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedSkeletonLanguageValues SKELETON_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._FR_LITERAL;

	/**
	 * The cached value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkeletonLanguage()
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedSkeletonLanguageValues skeletonLanguage = SKELETON_LANGUAGE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacDataUnitImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DATA_UNIT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this, 3);
		}
		return gcLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGELines() {
		if (geLines == null) {
			geLines = new EObjectContainmentEList(PacGLine.class, this, 4);
		}
		return geLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldComments, comments));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isCompleted() {
		return completed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCompleted(boolean newCompleted) {
		boolean oldCompleted = completed;
		completed = newCompleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCompleted, completed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacGenerationHeader getGenerationHeader() {
		return generationHeader;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs) {
		PacGenerationHeader oldGenerationHeader = generationHeader;
		generationHeader = newGenerationHeader;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldGenerationHeader, newGenerationHeader);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGenerationHeader(PacGenerationHeader newGenerationHeader) {
		if (newGenerationHeader != generationHeader) {
			NotificationChain msgs = null;
			if (generationHeader != null)
				msgs = ((InternalEObject) generationHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newGenerationHeader != null)
				msgs = ((InternalEObject) newGenerationHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newGenerationHeader, newGenerationHeader));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacDataUnitTypeValues getDataStructureType() {
		return dataStructureType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataStructureType(PacDataUnitTypeValues newDataStructureType) {
		PacDataUnitTypeValues oldDataStructureType = dataStructureType;
		dataStructureType = newDataStructureType == null ? DATA_STRUCTURE_TYPE_EDEFAULT : newDataStructureType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDataStructureType, dataStructureType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return skeletonLanguage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues newSkeletonLanguage) {
		PacGeneratedSkeletonLanguageValues oldSkeletonLanguage = skeletonLanguage;
		skeletonLanguage = newSkeletonLanguage == null ? SKELETON_LANGUAGE_EDEFAULT : newSkeletonLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSkeletonLanguage, skeletonLanguage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList)getGELines()).basicRemove(otherEnd, msgs);
			case 7:
				return basicSetGenerationHeader(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getGCLines();
			case 4:
				return getGELines();
			case 5:
				return getComments();
			case 6:
				return isCompleted() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				return getGenerationHeader();
			case 8:
				return getDataStructureType();
			case 9:
				return getSkeletonLanguage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				getGCLines().clear();
				getGCLines().addAll((Collection) newValue);
				return;
			case 4:
				getGELines().clear();
				getGELines().addAll((Collection) newValue);
				return;
			case 5:
				setComments((String) newValue);
				return;
			case 6:
				setCompleted((Boolean) newValue);
				return;
			case 7:
				setGenerationHeader((PacGenerationHeader) newValue);
				return;
			case 8:
				setDataStructureType((PacDataUnitTypeValues) newValue);
				return;
			case 9:
				setSkeletonLanguage((PacGeneratedSkeletonLanguageValues) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getGCLines().clear();
				return;
			case 4:
				getGELines().clear();
				return;
			case 5:
				setComments(COMMENTS_EDEFAULT);
				return;
			case 6:
				setCompleted(COMPLETED_EDEFAULT);
				return;
			case 7:
				setGenerationHeader((PacGenerationHeader) null);
				return;
			case 8:
				setDataStructureType(DATA_STRUCTURE_TYPE_EDEFAULT);
				return;
			case 9:
				setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return gcLines != null && !gcLines.isEmpty();
			case 4:
				return geLines != null && !geLines.isEmpty();
			case 5:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case 6:
				return completed != COMPLETED_EDEFAULT;
			case 7:
				return generationHeader != null;
			case 8:
				return dataStructureType != DATA_STRUCTURE_TYPE_EDEFAULT;
			case 9:
				return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comments: ");//$NON-NLS-1$
		result.append(comments);
		result.append(", completed: ");//$NON-NLS-1$
		result.append(completed);
		result.append(", dataStructureType: ");//$NON-NLS-1$
		result.append(dataStructureType);
		result.append(", skeletonLanguage: ");//$NON-NLS-1$
		result.append(skeletonLanguage);
		result.append(')');
		return result.toString();
	}

	/**
	 * Calls the marker checks without collecting markers in a list.
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		EStructuralFeature feature;
		String message;
		
		//Without a generation header, a resolved generation library is expected
		feature = PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter();
		PacGenerationHeader gh = getGenerationHeader();
		if (gh == null) {
			PacLibrary gp = getGenerationParameter();
			if (gp != null) {
				if (!gp.isResolved(paths)) {
					severity = Math.max(severity, org.eclipse.core.resources.IMarker.SEVERITY_WARNING);
					String[] args = new String[]{gp.getProxyName()};
					message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, args);
					if (markResource) {
						addMarker(feature, message, org.eclipse.core.resources.IMarker.SEVERITY_WARNING, 0);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			} else {
				severity = Math.max(severity, org.eclipse.core.resources.IMarker.SEVERITY_WARNING);
				String[] args = new String[]{getAlias(), PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE)};
				message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, args);
				if (markResource) {
					addMarker(feature, message, org.eclipse.core.resources.IMarker.SEVERITY_WARNING, 0);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		} else {
			severity = Math.max(severity, gh.checkMarkers(isRecursive, markResource, paths, markers));
		}

		//CR in label
		feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();

		String label = this.getOwner().getLabel();
		if (label != null && label.contains(System.getProperty("line.separator"))) {
			severity = Math.max(severity, org.eclipse.core.resources.IMarker.SEVERITY_ERROR);
			message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (markResource) {
				addMarker(feature, message, org.eclipse.core.resources.IMarker.SEVERITY_ERROR, org.eclipse.core.resources.IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(org.eclipse.core.resources.IMarker.SEVERITY_ERROR, feature, message));
			}
		}
		
		String realLabel = label == null ? null : label.replaceAll(System.getProperty("line.separator"), "");
		//Label without line separators must not exceed 36 characters
		if (realLabel == null || (realLabel != null && realLabel.trim().length() > 36)) {
			severity = Math.max(severity, org.eclipse.core.resources.IMarker.SEVERITY_ERROR);
			String[] args = new String[]{getAlias(), PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE)};
			message = PacbaseLabel.getString(PacbaseLabel._MISSING_LABEL, args);
			if (markResource) {
				addMarker(feature, message, org.eclipse.core.resources.IMarker.SEVERITY_WARNING, org.eclipse.core.resources.IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(severity, feature, message));
			}
		}

		// recursive call
		if (isRecursive) {
			PacGLine geLine;
			for (int i=0; i<getGELines().size(); i++) {
				geLine = (PacGLine) getGELines().get(i);
				severity = Math.max(severity, geLine.checkMarkers(isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

} //PacDataUnitImpl
