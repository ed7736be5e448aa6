/*
 * An abstract model object holding two references, a containing namespace and a generation
 * parameter library, exposed both through typed accessors and through the reflective eGet, eSet,
 * eUnset and eIsSet, which switch on feature ID 1 for the namespace and 2 for the generation
 * parameter and pass every other ID to the superclass. Namespace changes keep both ends of the
 * container link in step by collecting notifications in a chain and dispatching them once at the
 * end. Reads of the generation parameter resolve it in two steps: first proxy resolution, then the
 * inherited resolveReference.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityExtensionImpl;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Radical Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacRadicalEntityImpl#getNamespace <em>Namespace</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacRadicalEntityImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 * </ul>
 * </p>
 */
public abstract class PacRadicalEntityImpl extends RadicalEntityExtensionImpl implements PacRadicalEntity {
	/**
     * The cached value of the '{@link #getNamespace() <em>Namespace</em>}' container reference.
     * @see #getNamespace()
     */
	protected PacNamespace namespace;

	/**
     * The cached value of the '{@link #getGenerationParameter() <em>Generation Parameter</em>}' reference.
     * @see #getGenerationParameter()
     */
	protected PacLibrary generationParameter;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n" + "(C) Copyright Example Vendor Inc. 2010, 2012.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, " + "duplication or disclosure restricted by GSA ADP Schedule " + "Contract with Example Vendor Inc.";

	protected PacRadicalEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_RADICAL_ENTITY;
	}

    public PacNamespace getNamespace() {
		return namespace;
	}

	/**
	 * Sets the field without touching the opposite end. When notification is required, the SET
	 * event becomes the chain head if msgs is null or is appended to it. The caller must dispatch
	 * the returned chain.
	 */
	public NotificationChain basicSetNamespace(PacNamespace newNamespace, NotificationChain msgs) {
		PacNamespace oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldNamespace, newNamespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches from the old namespace, attaches to the new one, then updates the field, all in one
	 * chain. Passing the same namespace changes nothing but still emits a SET whose old and new
	 * values are equal.
	 */
	public void setNamespace(PacNamespace newNamespace) {
		if (newNamespace != namespace) {
			NotificationChain msgs = null;
			// -2 addresses the namespace feature (ID 1) from the opposite side, which has no own feature
			if (namespace != null)
				msgs = ((InternalEObject)namespace).eInverseRemove(this, -2, null, msgs);
			if (newNamespace != null)
				msgs = ((InternalEObject)newNamespace).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetNamespace(newNamespace, msgs);
			// Dispatching only here means listeners hear about the change after both ends and the
			// field are already updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newNamespace, newNamespace));
	}

    /**
     * A RESOLVE notification fires only when eResolveProxy returns a different object than the
     * stored proxy.
     */
    public PacLibrary getGenerationParameter() {
		if (generationParameter != null && generationParameter.eIsProxy()) {
			InternalEObject oldGenerationParameter = (InternalEObject)generationParameter;
			generationParameter = (PacLibrary)eResolveProxy(oldGenerationParameter);
			if (generationParameter != oldGenerationParameter) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldGenerationParameter, generationParameter));
			}
		}
		// The result of resolveReference replaces the field only if it is a PacLibrary; that
		// replacement sends no notification.
		RadicalEntity resolvedObject = resolveReference(generationParameter);
		if (resolvedObject instanceof PacLibrary) {
			generationParameter = (PacLibrary)resolvedObject;
		}
		return generationParameter;
	}

	/**
	 * Returns the stored value as is, possibly an unresolved proxy; eGet uses it when resolve is
	 * false.
	 */
	public PacLibrary basicGetGenerationParameter() {
		return generationParameter;
	}

	/**
	 * Plain one-way reference: no inverse bookkeeping, so only this object's field changes.
	 */
	public void setGenerationParameter(PacLibrary newGenerationParameter) {
		PacLibrary oldGenerationParameter = generationParameter;
		generationParameter = newGenerationParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldGenerationParameter, generationParameter));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// Called from the namespace side when it drops this entity, so only the field is
				// cleared; calling setNamespace here would call back into the namespace.
				return basicSetNamespace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getNamespace();
			case 2:
				if (resolve) return getGenerationParameter();
				return basicGetGenerationParameter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setNamespace((PacNamespace)newValue);
				return;
			case 2:
				setGenerationParameter((PacLibrary)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				// Routing through setNamespace also detaches this entity from its current
				// namespace.
				setNamespace((PacNamespace)null);
				return;
			case 2:
				setGenerationParameter((PacLibrary)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// Both references default to null, so set means non-null.
				return namespace != null;
			case 2:
				return generationParameter != null;
		}
		return super.eIsSet(featureID);
	}

} //PacRadicalEntityImpl
