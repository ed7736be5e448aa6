/*
 * EMF model object for a filter that holds a unique list of class-name strings (feature 0) and a
 * containment list of PacClass objects (feature 1). Both lists are created on first access through
 * their getters, which the reflective eGet, eSet and eUnset methods go through, while eIsSet reads
 * the fields directly. Either list counts as set only when it exists and is not empty.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>PAC Filter</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFilterImpl#getClasses <em>Classes</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFilterImpl#getRetainedClasses <em>Retained Classes</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 */
public class PacFilterImpl extends EntityImpl implements PacFilter {
	/**
	 * The cached value of the '{@link #getClasses() <em>Classes</em>}' attribute list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @ordered
	 */
	protected EList classes;

	/**
	 * The cached value of the '{@link #getRetainedClasses() <em>Retained Classes</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @ordered
	 */
	protected EList retainedClasses;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	protected PacFilterImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_FILTER;
	}

	/**
	 * Created lazily and bound to feature 0; the unique list rejects a string already present, so
	 * each class name appears at most once.
	 */
	public EList getClasses() {
		if (classes == null) {
			classes = new EDataTypeUniqueEList(String.class, this, 0);
		}
		return classes;
	}

	/**
	 * Created lazily as a containment list for feature 1: adding a PacClass makes this filter its
	 * container.
	 */
	public EList<PacClass> getRetainedClasses() {
		if (retainedClasses == null) {
			retainedClasses = new EObjectContainmentEList(PacClass.class, this,
					1);
		}
		return retainedClasses;
	}

	/**
	 * When a retained class leaves this container from its own side, basicRemove drops it from the
	 * list without calling back into the child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList) getRetainedClasses()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getClasses();
		case 1:
			return getRetainedClasses();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Both features replace the whole contents: the list is cleared and then refilled from the
	 * given collection, which must not be null.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getClasses().clear();
			getClasses().addAll((Collection) newValue);
			return;
		case 1:
			getRetainedClasses().clear();
			getRetainedClasses().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting clears a list but keeps the list object, which eIsSet then reports as not set
	 * because it is empty.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getClasses().clear();
			return;
		case 1:
			getRetainedClasses().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return classes != null && !classes.isEmpty();
		case 1:
			return retainedClasses != null && !retainedClasses.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the class names are printed; the output shows null if getClasses was never called.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (classes: "); //$NON-NLS-1$
		result.append(classes);
		result.append(')');
		return result.toString();
	}

} //PacFilterImpl
