package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacCardinalityValues;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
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
 * An implementation of the model object '<em><b>Child Node</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacChildNodeImpl#getTypeNode <em>Type Node</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacChildNodeImpl#getCardinality <em>Cardinality</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacChildNodeImpl#getDisplayKeys <em>Display Keys</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacChildNodeImpl#getSubschema <em>Subschema</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacChildNodeImpl#getChildNodes <em>Child Nodes</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacChildNodeImpl extends PacAbstractNodeImpl implements PacChildNode {
	/**
	 * The cached copyright.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getTypeNode() <em>Type Node</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Type of the node
	 * <!-- end-model-doc -->
	 * @see #getTypeNode()
	 * @generated
	 * @ordered
	 */
	protected static final PacTypeNodeValues TYPE_NODE_EDEFAULT = PacTypeNodeValues._D_LITERAL;

	/**
	 * The cached value of the '{@link #getTypeNode() <em>Type Node</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeNode()
	 * @generated
	 * @ordered
	 */
	protected PacTypeNodeValues typeNode = TYPE_NODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Cardinality of the node
	 * <!-- end-model-doc -->
	 * @see #getCardinality()
	 * @generated
	 * @ordered
	 */
	protected static final PacCardinalityValues CARDINALITY_EDEFAULT = PacCardinalityValues._01_LITERAL;

	/**
	 * The cached value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCardinality()
	 * @generated
	 * @ordered
	 */
	protected PacCardinalityValues cardinality = CARDINALITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDisplayKeys() <em>Display Keys</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayKeys()
	 * @generated
	 * @ordered
	 */
	protected EList displayKeys;

	/**
	 * The default value of the '{@link #getSubschema() <em>Subschema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubschema()
	 * @generated
	 * @ordered
	 */
	protected static final PacScreenSubSchemaValues SUBSCHEMA_EDEFAULT = PacScreenSubSchemaValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSubschema() <em>Subschema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubschema()
	 * @generated
	 * @ordered
	 */
	protected PacScreenSubSchemaValues subschema = SUBSCHEMA_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildNodes() <em>Child Nodes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildNodes()
	 * @generated
	 * @ordered
	 */
	protected EList childNodes;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacChildNodeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CHILD_NODE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacTypeNodeValues getTypeNode() {
		return typeNode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeNode(PacTypeNodeValues newTypeNode) {
		PacTypeNodeValues oldTypeNode = typeNode;
		typeNode = newTypeNode == null ? TYPE_NODE_EDEFAULT : newTypeNode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CHILD_NODE__TYPE_NODE, oldTypeNode, typeNode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacCardinalityValues getCardinality() {
		return cardinality;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCardinality(PacCardinalityValues newCardinality) {
		PacCardinalityValues oldCardinality = cardinality;
		cardinality = newCardinality == null ? CARDINALITY_EDEFAULT : newCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CHILD_NODE__CARDINALITY, oldCardinality, cardinality));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList getDisplayKeys() {
		if (displayKeys == null) {
			displayKeys = new EObjectContainmentEList(PacNodeDisplayKey.class, this, PacbasePackage.PAC_CHILD_NODE__DISPLAY_KEYS);
		}
		return displayKeys;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacScreenSubSchemaValues getSubschema() {
		return subschema;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSubschema(PacScreenSubSchemaValues newSubschema) {
		PacScreenSubSchemaValues oldSubschema = subschema;
		subschema = newSubschema == null ? SUBSCHEMA_EDEFAULT : newSubschema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CHILD_NODE__SUBSCHEMA, oldSubschema, subschema));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList getChildNodes() {
		if (childNodes == null) {
			childNodes = new EObjectContainmentEList(PacChildNode.class, this, PacbasePackage.PAC_CHILD_NODE__CHILD_NODES);
		}
		return childNodes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PacbasePackage.PAC_CHILD_NODE__DISPLAY_KEYS :
				return ((InternalEList)getDisplayKeys()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_CHILD_NODE__CHILD_NODES :
				return ((InternalEList)getChildNodes()).basicRemove(otherEnd, msgs);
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
			case PacbasePackage.PAC_CHILD_NODE__TYPE_NODE :
				return getTypeNode();
			case PacbasePackage.PAC_CHILD_NODE__CARDINALITY :
				return getCardinality();
			case PacbasePackage.PAC_CHILD_NODE__DISPLAY_KEYS :
				return getDisplayKeys();
			case PacbasePackage.PAC_CHILD_NODE__SUBSCHEMA :
				return getSubschema();
			case PacbasePackage.PAC_CHILD_NODE__CHILD_NODES :
				return getChildNodes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_CHILD_NODE__TYPE_NODE :
				setTypeNode((PacTypeNodeValues)newValue);
				return;
			case PacbasePackage.PAC_CHILD_NODE__CARDINALITY :
				setCardinality((PacCardinalityValues)newValue);
				return;
			case PacbasePackage.PAC_CHILD_NODE__DISPLAY_KEYS :
				getDisplayKeys().clear();
				getDisplayKeys().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_CHILD_NODE__SUBSCHEMA :
				setSubschema((PacScreenSubSchemaValues)newValue);
				return;
			case PacbasePackage.PAC_CHILD_NODE__CHILD_NODES :
				getChildNodes().clear();
				getChildNodes().addAll((Collection)newValue);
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
			case PacbasePackage.PAC_CHILD_NODE__TYPE_NODE :
				setTypeNode(TYPE_NODE_EDEFAULT);
				return;
			case PacbasePackage.PAC_CHILD_NODE__CARDINALITY :
				setCardinality(CARDINALITY_EDEFAULT);
				return;
			case PacbasePackage.PAC_CHILD_NODE__DISPLAY_KEYS :
				getDisplayKeys().clear();
				return;
			case PacbasePackage.PAC_CHILD_NODE__SUBSCHEMA :
				setSubschema(SUBSCHEMA_EDEFAULT);
				return;
			case PacbasePackage.PAC_CHILD_NODE__CHILD_NODES :
				getChildNodes().clear();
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
			case PacbasePackage.PAC_CHILD_NODE__TYPE_NODE :
				return typeNode != TYPE_NODE_EDEFAULT;
			case PacbasePackage.PAC_CHILD_NODE__CARDINALITY :
				return cardinality != CARDINALITY_EDEFAULT;
			case PacbasePackage.PAC_CHILD_NODE__DISPLAY_KEYS :
				return displayKeys != null && !displayKeys.isEmpty();
			case PacbasePackage.PAC_CHILD_NODE__SUBSCHEMA :
				return subschema != SUBSCHEMA_EDEFAULT;
			case PacbasePackage.PAC_CHILD_NODE__CHILD_NODES :
				return childNodes != null && !childNodes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeNode: ");
		result.append(typeNode);
		result.append(", cardinality: ");
		result.append(cardinality);
		result.append(", subschema: ");
		result.append(subschema);
		result.append(')');
		return result.toString();
	}

} //PacChildNodeImpl
