/*
 * Holds the state that node model objects share: a reference to a PacServer, a reference to a
 * DataAggregate used as the logical view, and a plain string node code. Each feature has a getter
 * and a setter, and the setter sends an EMF SET notification when listeners are attached. Both
 * references are resolved lazily from proxies when they are read. The reflective eGet, eSet,
 * eUnset and eIsSet methods route local feature IDs 0 to 2 onto those accessors and pass any other
 * ID to the entity superclass, so these IDs must stay in step with the IDs used in the
 * notifications.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Abstract Node</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractNodeImpl#getPacServer <em>Pac Server</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractNodeImpl#getLogicalView <em>Logical View</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractNodeImpl#getNodeCode <em>Node Code</em>}</li>
 * </ul>
 * </p>
 *
 */
public abstract class PacAbstractNodeImpl extends EntityImpl implements PacAbstractNode {
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                                            "5725-H03\n" + //$NON-NLS-1$
                                            "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
	 * The cached value of the '{@link #getPacServer() <em>Pac Server</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPacServer()
	 * @ordered
	 */
	protected PacServer pacServer;

	/**
	 * The cached value of the '{@link #getLogicalView() <em>Logical View</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalView()
	 * @ordered
	 */
	protected DataAggregate logicalView;

	/**
	 * The default value of the '{@link #getNodeCode() <em>Node Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNodeCode()
	 * @ordered
	 */
	protected static final String NODE_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNodeCode() <em>Node Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNodeCode()
	 * @ordered
	 */
	protected String nodeCode = NODE_CODE_EDEFAULT;

	protected PacAbstractNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups and the local feature IDs used below are relative to this model
		// class.
		return PacbasePackage.Literals.PAC_ABSTRACT_NODE;
	}

	public PacServer getPacServer() {
		// A reference loaded from another resource may still be a proxy. The field is replaced by
		// the resolved object, and a RESOLVE notification carrying both objects is sent only when
		// resolution produced a different object.
		if (pacServer != null && pacServer.eIsProxy()) {
			InternalEObject oldPacServer = (InternalEObject)pacServer;
			pacServer = (PacServer)eResolveProxy(oldPacServer);
			if (pacServer != oldPacServer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldPacServer, pacServer));
			}
		}
		return pacServer;
	}

	/**
	 * Returns the field as stored, without resolving a proxy. eGet uses this when resolve is
	 * false, so callers can inspect the reference without loading another resource.
	 */
	public PacServer basicGetPacServer() {
		return pacServer;
	}

	/**
	 * There is no equality check, so a SET notification is sent even when the new server is the
	 * same object as the old one.
	 */
	public void setPacServer(PacServer newPacServer) {
		PacServer oldPacServer = pacServer;
		pacServer = newPacServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPacServer, pacServer));
	}

	/**
	 * Uses the same lazy proxy resolution as getPacServer, reported under feature ID 1.
	 */
	public DataAggregate getLogicalView() {
		if (logicalView != null && logicalView.eIsProxy()) {
			InternalEObject oldLogicalView = (InternalEObject)logicalView;
			logicalView = (DataAggregate)eResolveProxy(oldLogicalView);
			if (logicalView != oldLogicalView) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldLogicalView, logicalView));
			}
		}
		return logicalView;
	}

	public DataAggregate basicGetLogicalView() {
		return logicalView;
	}

	public void setLogicalView(DataAggregate newLogicalView) {
		DataAggregate oldLogicalView = logicalView;
		logicalView = newLogicalView;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLogicalView, logicalView));
	}

	public String getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(String newNodeCode) {
		String oldNodeCode = nodeCode;
		nodeCode = newNodeCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNodeCode, nodeCode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 0, 1 and 2 are this class's server, logical view and node code. Any other ID
		// belongs to an inherited feature and falls through to the superclass.
		switch (featureID) {
			case 0:
				if (resolve) return getPacServer();
				return basicGetPacServer();
			case 1:
				if (resolve) return getLogicalView();
				return basicGetLogicalView();
			case 2:
				return getNodeCode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPacServer((PacServer)newValue);
				return;
			case 1:
				setLogicalView((DataAggregate)newValue);
				return;
			case 2:
				setNodeCode((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting a reference stores null, which is exactly what eIsSet treats as unset.
				setPacServer((PacServer)null);
				return;
			case 1:
				setLogicalView((DataAggregate)null);
				return;
			case 2:
				// Restores the null default, so eIsSet reports the node code as unset afterwards.
				setNodeCode(NODE_CODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return pacServer != null;
			case 1:
				return logicalView != null;
			case 2:
				// With a null default this reduces to nodeCode != null. The general form would
				// still hold if the default became a non-null string.
				return NODE_CODE_EDEFAULT == null ? nodeCode != null : !NODE_CODE_EDEFAULT.equals(nodeCode);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the superclass form is printed.
		// Otherwise a node with code ABC gets " (nodeCode: ABC)" appended.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nodeCode: "); //$NON-NLS-1$
		result.append(nodeCode);
		result.append(')');
		return result.toString();
	}
} //PacAbstractNodeImpl
