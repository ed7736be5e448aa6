package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Library Substitution Generation Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibrarySubstitutionGenerationHeaderImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibrarySubstitutionGenerationHeaderImpl#getGeneratedRadicalEntity <em>Generated Radical Entity</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacLibrarySubstitutionGenerationHeaderImpl extends PacGenerationHeaderImpl implements PacLibrarySubstitutionGenerationHeader {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getGenerationParameter() <em>Generation Parameter</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenerationParameter()
	 * @generated
	 * @ordered
	 */
	protected PacLibrary generationParameter;

	/**
	 * The cached value of the '{@link #getGeneratedRadicalEntity() <em>Generated Radical Entity</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedRadicalEntity()
	 * @generated
	 * @ordered
	 */
	protected RadicalEntity generatedRadicalEntity;

	protected PacLibrarySubstitutionGenerationHeaderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER;
	}

	public PacLibrary getGenerationParameter() {
		if (generationParameter != null && generationParameter.eIsProxy()) {
			InternalEObject oldGenerationParameter = (InternalEObject) generationParameter;
			generationParameter = (PacLibrary) eResolveProxy(oldGenerationParameter);
			if (generationParameter != oldGenerationParameter) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							0, oldGenerationParameter, generationParameter));
			}
		}
		RadicalEntity resolvedObject = resolveReference(generationParameter);
		if (resolvedObject instanceof PacLibrary)
			generationParameter = (PacLibrary) resolvedObject;
		return generationParameter;
	}

	public PacLibrary basicGetGenerationParameter() {
		return generationParameter;
	}

	public void setGenerationParameter(PacLibrary newGenerationParameter) {
		PacLibrary oldGenerationParameter = generationParameter;
		generationParameter = newGenerationParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldGenerationParameter, generationParameter));
	}

	public RadicalEntity getGeneratedRadicalEntity() {
		if (generatedRadicalEntity != null && generatedRadicalEntity.eIsProxy()) {
			InternalEObject oldGeneratedRadicalEntity = (InternalEObject) generatedRadicalEntity;
			generatedRadicalEntity = (RadicalEntity) eResolveProxy(oldGeneratedRadicalEntity);
			if (generatedRadicalEntity != oldGeneratedRadicalEntity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							1, oldGeneratedRadicalEntity, generatedRadicalEntity));
			}
		}
		RadicalEntity resolvedObject = resolveReference(generatedRadicalEntity);
		if (resolvedObject instanceof RadicalEntity)
			generatedRadicalEntity = resolvedObject;
		return generatedRadicalEntity;
	}

	public RadicalEntity basicGetGeneratedRadicalEntity() {
		return generatedRadicalEntity;
	}

	public void setGeneratedRadicalEntity(RadicalEntity newGeneratedRadicalEntity) {
		RadicalEntity oldGeneratedRadicalEntity = generatedRadicalEntity;
		generatedRadicalEntity = newGeneratedRadicalEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldGeneratedRadicalEntity, generatedRadicalEntity));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve)
					return getGenerationParameter();
				return basicGetGenerationParameter();
			case 1:
				if (resolve)
					return getGeneratedRadicalEntity();
				return basicGetGeneratedRadicalEntity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setGenerationParameter((PacLibrary) newValue);
				return;
			case 1:
				setGeneratedRadicalEntity((RadicalEntity) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setGenerationParameter((PacLibrary) null);
				return;
			case 1:
				setGeneratedRadicalEntity((RadicalEntity) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return generationParameter != null;
			case 1:
				return generatedRadicalEntity != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * {@inheritDoc}
	 * @see PacLibrarySubstitutionGenerationHeader#checkMarkers(boolean, boolean, List)
	 * @model kind="operation" dataType="com.ibm.pdp.mdl.kernel.Integer"
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * {@inheritDoc}
	 * @see PacLibrarySubstitutionGenerationHeader#checkMarkers(boolean, boolean, List, List)
	 * @model kind="operation" dataType="com.ibm.pdp.mdl.kernel.Integer"
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GenerationParameter();
		EStructuralFeature featureEntity = PacbasePackage.eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GeneratedRadicalEntity();
		// Control that the library parameter exists.
		PacLibrary library = getGenerationParameter();
		if (library != null) {
			if (!library.isResolved(paths)) {
				severity = Math.max(severity, 2);
				String[] array = { library.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					addMarker(featureLibrary, message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, featureLibrary, message));
				}
			}
		} else {
			severity = Math.max(severity, 2);
			String[] array = { getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
			if (markResource) {
				addMarker(featureLibrary, message, 2, 2);
			}

			if (markers != null) {
				markers.add(new Marker(severity, featureLibrary, message));
			}
		}
		// Control that the entity parameter exists.
		final RadicalEntity re = getGeneratedRadicalEntity();
		if (re != null) {
			if (!re.isResolved(paths)) {
				severity = Math.max(severity, 2);
				String[] array = { re.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					addMarker(featureEntity, message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, featureEntity, message));
				}
			}
		} else {
			severity = Math.max(severity, 2);
			String[] array = { getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_ENTITY, array);
			if (markResource) {
				addMarker(featureEntity, message, 2, 2);
			}

			if (markers != null) {
				markers.add(new Marker(severity, featureEntity, message));
			}
		}
		return severity;
	}

} //PacLibrarySubstitutionGenerationHeaderImpl
