package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Structured Language Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl#getWLines <em>WL Ines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl#getNamespace <em>Namespace</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl#getProgramID <em>Program ID</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl#getGenerationHeader <em>Generation Header</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl#getGELines <em>GE Lines</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class PacStructuredLanguageEntityImpl extends RadicalEntityImpl implements PacStructuredLanguageEntity {
	/**
	 * The cached value of the '{@link #getWLines() <em>WL Ines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWLines()
	 * @generated
	 * @ordered
	 */
	protected EList wLines;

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
	 * The cached value of the '{@link #getNamespace() <em>Namespace</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNamespace()
	 * @generated
	 * @ordered
	 */
	protected PacNamespace namespace;
	/**
	 * The default value of the '{@link #getProgramID() <em>Program ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgramID()
	 * @generated NOT
	 * @ordered
	 */
	protected static final String PROGRAM_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProgramID() <em>Program ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgramID()
	 * @generated NOT
	 * @ordered
	 */
	protected String programID = PROGRAM_ID_EDEFAULT;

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
	 * The cached value of the '{@link #getGenerationHeader() <em>Generation Header</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenerationHeader()
	 * @generated
	 * @ordered
	 */
	protected PacGenerationHeader generationHeader;

	/**
	 * The cached value of the '{@link #getGELines() <em>GE Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGELines()
	 * @generated
	 * @ordered
	 */
	protected EList geLines;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacStructuredLanguageEntityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getWLines() {
		if (wLines == null) {
			wLines = new EObjectContainmentEList(PacAbstractWLine.class, this, 16);
		}
		return wLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PacLibrary getGenerationParameter() {
		if (generationParameter != null && generationParameter.eIsProxy()) {
			InternalEObject oldGenerationParameter = (InternalEObject)generationParameter;
			generationParameter = (PacLibrary)eResolveProxy(oldGenerationParameter);
			if (generationParameter != oldGenerationParameter) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldGenerationParameter, generationParameter));
			}
		}
		RadicalEntity resolvedObject = resolveReference(generationParameter);
		if (resolvedObject instanceof PacLibrary) {
			generationParameter = (PacLibrary)resolvedObject;
		}
		return generationParameter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacLibrary basicGetGenerationParameter() {
		return generationParameter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGenerationParameter(PacLibrary newGenerationParameter) {
		PacLibrary oldGenerationParameter = generationParameter;
		generationParameter = newGenerationParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldGenerationParameter, generationParameter));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacNamespace getNamespace() {
		return namespace;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetNamespace(PacNamespace newNamespace, NotificationChain msgs) {
		PacNamespace oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldNamespace, newNamespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNamespace(PacNamespace newNamespace) {
		if (newNamespace != namespace) {
			NotificationChain msgs = null;
			if (namespace != null)
				msgs = ((InternalEObject)namespace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			if (newNamespace != null)
				msgs = ((InternalEObject)newNamespace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			msgs = basicSetNamespace(newNamespace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newNamespace, newNamespace));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getProgramID() {
		return programID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setProgramID(String newProgramID) {
		String oldProgramID = programID;
		programID = newProgramID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldProgramID, programID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this, 20);
		}
		return gcLines;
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldGenerationHeader, newGenerationHeader);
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
				msgs = ((InternalEObject)generationHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			if (newGenerationHeader != null)
				msgs = ((InternalEObject)newGenerationHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newGenerationHeader, newGenerationHeader));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGELines() {
		if (geLines == null) {
			geLines = new EObjectContainmentEList(PacGLine.class, this, 22);
		}
		return geLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 16:
				return ((InternalEList)getWLines()).basicRemove(otherEnd, msgs);
			case 18:
				return basicSetNamespace(null, msgs);
			case 20:
				return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
			case 21:
				return basicSetGenerationHeader(null, msgs);
			case 22:
				return ((InternalEList)getGELines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				return getWLines();
			case 17:
				if (resolve) return getGenerationParameter();
				return basicGetGenerationParameter();
			case 18:
				return getNamespace();
			case 19:
				return getProgramID();
			case 20:
				return getGCLines();
			case 21:
				return getGenerationHeader();
			case 22:
				return getGELines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				getWLines().clear();
				getWLines().addAll((Collection)newValue);
				return;
			case 17:
				setGenerationParameter((PacLibrary)newValue);
				return;
			case 18:
				setNamespace((PacNamespace)newValue);
				return;
			case 19:
				setProgramID((String)newValue);
				return;
			case 20:
				getGCLines().clear();
				getGCLines().addAll((Collection)newValue);
				return;
			case 21:
				setGenerationHeader((PacGenerationHeader)newValue);
				return;
			case 22:
				getGELines().clear();
				getGELines().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				getWLines().clear();
				return;
			case 17:
				setGenerationParameter((PacLibrary)null);
				return;
			case 18:
				setNamespace((PacNamespace)null);
				return;
			case 19:
				setProgramID(PROGRAM_ID_EDEFAULT);
				return;
			case 20:
				getGCLines().clear();
				return;
			case 21:
				setGenerationHeader((PacGenerationHeader)null);
				return;
			case 22:
				getGELines().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				return wLines != null && !wLines.isEmpty();
			case 17:
				return generationParameter != null;
			case 18:
				return namespace != null;
			case 19:
				return PROGRAM_ID_EDEFAULT == null ? programID != null : !PROGRAM_ID_EDEFAULT.equals(programID);
			case 20:
				return gcLines != null && !gcLines.isEmpty();
			case 21:
				return generationHeader != null;
			case 22:
				return geLines != null && !geLines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (programID: ");
		result.append(programID);
		result.append(')');
		return result.toString();
	}

} //PacStructuredLanguageEntityImpl
