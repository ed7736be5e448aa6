package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.KernelPackage;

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
 * An implementation of the model object '<em><b>Export Info</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.ExportInfoImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.ExportInfoImpl#getPaths <em>Paths</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ExportInfoImpl extends EntityImpl implements ExportInfo {
	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String project = PROJECT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPaths() <em>Paths</em>}' containment reference list.
	 * @see #getPaths()
	 * @generated
	 * @ordered
	 */
	protected EList<ExportInfo> paths;

	/**
	 * Constructs a new '<em><b>Export Info</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected ExportInfoImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.EXPORT_INFO;
	}

	/**
	 * @generated
	 */
	public String getProject() {
		return project;
	}

	/**
	 * @generated
	 */
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.EXPORT_INFO__PROJECT, oldProject, project));
	}

	/**
	 * @generated
	 */
	public EList<ExportInfo> getPaths() {
		if (paths == null) {
			paths = new EObjectContainmentEList<ExportInfo>(ExportInfo.class, this, KernelPackage.EXPORT_INFO__PATHS);
		}
		return paths;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.EXPORT_INFO__PATHS:
				return ((InternalEList<?>)getPaths()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.EXPORT_INFO__PROJECT:
				return getProject();
			case KernelPackage.EXPORT_INFO__PATHS:
				return getPaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.EXPORT_INFO__PROJECT:
				setProject((String)newValue);
				return;
			case KernelPackage.EXPORT_INFO__PATHS:
				getPaths().clear();
				getPaths().addAll((Collection<? extends ExportInfo>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case KernelPackage.EXPORT_INFO__PROJECT:
				setProject(PROJECT_EDEFAULT);
				return;
			case KernelPackage.EXPORT_INFO__PATHS:
				getPaths().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case KernelPackage.EXPORT_INFO__PROJECT:
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
			case KernelPackage.EXPORT_INFO__PATHS:
				return paths != null && !paths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (project: ");
		result.append(project);
		result.append(')');
		return result.toString();
	}

} //ExportInfoImpl
