package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacTextSectionLinkUtil;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Text</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextImpl#getTextType <em>Text Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextImpl#getSectionType <em>Section Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextImpl#getSections <em>Sections</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextImpl#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class PacTextImpl extends RadicalEntityImpl implements PacText {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The default value of the '{@link #getTextType() <em>Text Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTextType()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTextType() <em>Text Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTextType()
	 * @generated
	 * @ordered
	 */
	protected String textType = TEXT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSectionType() <em>Section Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSectionType()
	 * @generated
	 * @ordered
	 */
	protected static final String SECTION_TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSectionType() <em>Section Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSectionType()
	 * @generated
	 * @ordered
	 */
	protected String sectionType = SECTION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSections() <em>Sections</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSections()
	 * @generated
	 * @ordered
	 */
	protected EList sections;

	/**
	 * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getGCLines()
	 * @generated
	 * @ordered
	 */
	protected EList gcLines;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected PacTextImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_TEXT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTextType() {
		return textType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTextType(String newTextType) {
		String oldTextType = textType;
		textType = newTextType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldTextType, textType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getSectionType() {
		return sectionType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSectionType(String newSectionType) {
		String oldSectionType = sectionType;
		sectionType = newSectionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					17, oldSectionType,
					sectionType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getSections() {
		if (sections == null) {
			sections = new EObjectContainmentEList(PacTextSection.class, this,
					18);
		}
		return sections;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this,
					19);
		}
		return gcLines;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 18:
			return ((InternalEList) getSections()).basicRemove(otherEnd, msgs);
		case 19:
			return ((InternalEList) getGCLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 16:
			return getTextType();
		case 17:
			return getSectionType();
		case 18:
			return getSections();
		case 19:
			return getGCLines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 16:
			setTextType((String) newValue);
			return;
		case 17:
			setSectionType((String) newValue);
			return;
		case 18:
			getSections().clear();
			getSections().addAll((Collection) newValue);
			return;
		case 19:
			getGCLines().clear();
			getGCLines().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 16:
			setTextType(TEXT_TYPE_EDEFAULT);
			return;
		case 17:
			setSectionType(SECTION_TYPE_EDEFAULT);
			return;
		case 18:
			getSections().clear();
			return;
		case 19:
			getGCLines().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 16:
			return TEXT_TYPE_EDEFAULT == null ? textType != null : !TEXT_TYPE_EDEFAULT
					.equals(textType);
		case 17:
			return SECTION_TYPE_EDEFAULT == null ? sectionType != null : !SECTION_TYPE_EDEFAULT
					.equals(sectionType);
		case 18:
			return sections != null && !sections.isEmpty();
		case 19:
			return gcLines != null && !gcLines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (textType: ");
		result.append(textType);
		result.append(", sectionType: ");
		result.append(sectionType);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive,
			boolean markResource,
			List paths,
			List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();

		// Label cannot contain the line separator
		if (getLabel().contains(System.getProperty("line.separator"))) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (markResource) {
				addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
			}
		}
		String realLabel = getLabel().replaceAll(System.getProperty("line.separator"), "");
		if (realLabel.length() == 0 || realLabel.length() > 36) {
			// Label must have at least one character and up to 36 characters
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
			if (markResource) {
				addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
			}
		}
		if (isRecursive) {
			EStructuralFeature featureChild = KernelPackage.eINSTANCE.getRadicalEntity_EntityVersion();
			if (getSections() != null && !getSections().isEmpty()) {
				Iterator iterator = getSections().iterator();
				while (iterator.hasNext()) {
					PacTextSection section = (PacTextSection) iterator.next();
					int sectionSeverity = section.checkMarkers(
							isRecursive,
							markResource,
							paths,
							markers);
					severity = Math.max(severity, sectionSeverity);
				}
			}
		}
		return severity;
	}

	/**
	 * Collect solid relations
	 * 
	 * @see com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#_getSolidRelations()
	 * 
	 * @return the solid relations, including the called references of the sections
	 */
	public Map _getSolidRelations() {
		Map solidRelations = super._getSolidRelations();
		PacTextSectionLinkUtil.collectCalledReferences(this, solidRelations);
		return solidRelations;
	}

	/**
	 * Renames the called references before saving.
	 */
	public void save() throws IOException {
		// Before save we rename all calledReferences in the new name
		PacTextSectionLinkUtil.renameCalledReferences(this);
		super.save();
	}


} // PacTextImpl
