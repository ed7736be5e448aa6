package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * Impl that represents the object PacInputAidGLine
 * in the meta model Pacbase
 */
public class PacInputAidGLineImpl extends PacGLineImpl implements PacInputAidGLine {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2013, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
     * The cached value of the '{@link #getData() <em>Data</em>}' attribute list.
     * @see #getData()
     * @ordered
     */
	protected EList data;

	/**
     * The cached value of the '{@link #getPacInputAid() <em>Pac Input Aid</em>}' reference.
     * @see #getPacInputAid()
     * @ordered
     */
	protected PacInputAid pacInputAid;

	/**
     * Empty constructor
     */
	protected PacInputAidGLineImpl() {
		super();
	}

	/**
     * Return the meta object which is in EClass
     * @return the corresponding EClass
     */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_INPUT_AID_GLINE;
	}

	/**
     * Return the value of the '<em><b>Data</b></em>' attribute list.
     * <!-- begin-user-doc -->A list of attribute values
     * <!-- end-user-doc -->
     * @return the value of the '<em>Data</em>' attribute list.
     * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacInputAidGLine_Data()
     * @model unique="false"
     * @generated
     */
	public EList getData() {
		if (data == null) {
			data = new EDataTypeEList(String.class, this, 3);
		}
		return data;
	}

	/**
     * Return the value of the '<em><b>Pac Input Aid</b></em>' reference.
     * <!-- begin-user-doc -->Reference to a Pac Input Aid
     * <!-- end-user-doc -->
     * @return the value of the '<em>Pac Input Aid</em>' reference.
     * @see #setPacInputAid(PacInputAid)
     * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacInputAidGLine_PacInputAid()
     * @model resolveProxies="true"
     * @generated NOT
     */
	public PacInputAid getPacInputAid() {
		getPacInputAidGen();

		RadicalEntity resolvedObject = resolveReference(pacInputAid);
		if (resolvedObject instanceof PacInputAid) {
			pacInputAid = (PacInputAid) resolvedObject;
		}

		return pacInputAid;
	}

	/**
     * Return the value of the '<em><b>Pac Input Aid</b></em>' reference.
     * <!-- begin-user-doc -->Reference to a Pac Input Aid
     * <!-- end-user-doc -->
     * @return the value of the '<em>Pac Input Aid</em>' reference.
     * @see #setPacInputAid(PacInputAid)
     * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacGLine_PacInputAid()
     * @model resolveProxies="true"
     * @generated
     */
	public PacInputAid getPacInputAidGen() {
		if (pacInputAid != null && pacInputAid.eIsProxy()) {
			InternalEObject oldPacInputAid = (InternalEObject) pacInputAid;
			pacInputAid = (PacInputAid) eResolveProxy(oldPacInputAid);
			if (pacInputAid != oldPacInputAid) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldPacInputAid, pacInputAid));
			}
		}
		return pacInputAid;
	}

	/**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
	public PacInputAid basicGetPacInputAid() {
		return pacInputAid;
	}

	/**
     * Set the value for the '<em><b>Pac Input Aid</b></em>' reference. Set pacInputAid
     * @param newPacInputAid contains the new value for the reference
     * @see #getPacInputAid()
     * @generated NOT
     */
	public void setPacInputAid(PacInputAid newPacInputAid) {
		PacInputAid oldPacInputAid = pacInputAid;
		pacInputAid = newPacInputAid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPacInputAid, pacInputAid));
	}

	/**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getData();
			case 4:
				if (resolve)
					return getPacInputAid();
				return basicGetPacInputAid();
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
				getData().clear();
				getData().addAll((Collection) newValue);
				return;
			case 4:
				setPacInputAid((PacInputAid) newValue);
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
				getData().clear();
				return;
			case 4:
				setPacInputAid((PacInputAid) null);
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
				return data != null && !data.isEmpty();
			case 4:
				return pacInputAid != null;
		}
		return super.eIsSet(featureID);
	}

	/**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (data: "); //$NON-NLS-1$
		result.append(data);
		result.append(')');
		return result.toString();
	}

	/**
     * _Say if two entities are identical_. <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     * @model
     */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacInputAidGLine) {
			PacInputAidGLine inputGLine = (PacInputAidGLine) eObject;
			if (this.getPacInputAid() != null && inputGLine.getPacInputAid() != null) {
				URI uri = this.getPacInputAid().getDesignURI();
				URI inputUri = ((PacInputAidGLine) eObject).getPacInputAid().getDesignURI();
				isSame = uri.equals(inputUri);
			}
			if (isSame) {
				isSame = this.getData().equals(inputGLine.getData());
			}
		}

		return isSame;
	}

	/**
     * _Return a hashcode base on the identity attribute values_.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @model
     */
	public int isSameHashCode() {
		int hashCode = this.eClass().getName().hashCode();
		if (this.getPacInputAid() != null) {
			hashCode += this.getPacInputAid().getDesignURI().hashCode();
		}
		hashCode += this.getData().hashCode();
		return hashCode;
	}

	/**
     * _Create the model relations from the entity to the free aliases and direct references
     * which are in the freeAliases Map_.
     * The key of the aliases map is the nodePath identifier in the Pacbase Data model and the
     * value of the map contains a set of free und direct references.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @model
     */
	protected void _getFreeRelations(String nodePath, Map freeRelations) {
	}

}
