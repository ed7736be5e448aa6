/*
 * Model object for a folder view holding one reference to a dialog folder view, reached through
 * the typed getter and setter and through EMF reflective access on feature 24. The getter resolves
 * a proxy on first access, caches the result and sends RESOLVE when the object changed. The setter
 * sends SET with old and new values, and unsetting stores null. Other feature IDs go to the parent
 * class.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Pac Folder View</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFolderViewImpl#getPacDialogFolderView <em>Pac Dialog Folder View</em>}</li>
 * </ul>
 * </p>
 */
public class PacFolderViewImpl extends PacAbstractDialogFolderViewImpl implements PacFolderView {
	/**
	 * The cached value of the '{@link #getPacDialogFolderView() <em>Pac Dialog Folder View</em>}' reference.
	 * @see #getPacDialogFolderView()
	 */
	protected PacDialogFolderView pacDialogFolderView;

	protected PacFolderViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_FOLDER_VIEW;
	}

	@Override
	public PacDialogFolderView getPacDialogFolderView() {
		// The resolved object replaces the proxy in the field, so resolution happens once.
		if (pacDialogFolderView != null && pacDialogFolderView.eIsProxy()) {
			InternalEObject oldPacDialogFolderView = (InternalEObject) pacDialogFolderView;
			pacDialogFolderView = (PacDialogFolderView) eResolveProxy(oldPacDialogFolderView);
			if (pacDialogFolderView != oldPacDialogFolderView) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 24, oldPacDialogFolderView, pacDialogFolderView));
			}
		}
		return pacDialogFolderView;
	}

	/**
	 * Returns the field without resolving a proxy; eGet uses it when resolve is false.
	 */
	public PacDialogFolderView basicGetPacDialogFolderView() {
		return pacDialogFolderView;
	}

	@Override
	public void setPacDialogFolderView(PacDialogFolderView newPacDialogFolderView) {
		PacDialogFolderView oldPacDialogFolderView = pacDialogFolderView;
		pacDialogFolderView = newPacDialogFolderView;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldPacDialogFolderView, pacDialogFolderView));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 24:
				// The resolve flag picks between the resolving getter and the raw field.
				if (resolve) return getPacDialogFolderView();
				return basicGetPacDialogFolderView();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 24:
				setPacDialogFolderView((PacDialogFolderView)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 24:
				// Unset stores null, so eIsSet then reports false.
				setPacDialogFolderView((PacDialogFolderView)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 24:
				// Set means only non-null, so a proxy that has not been resolved still counts as
				// set.
				return pacDialogFolderView != null;
		}
		return super.eIsSet(featureID);
	}

} //PacFolderViewImpl
