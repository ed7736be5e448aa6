/*
 * Records a change of one EReference value between a left and a right EObject. The class holds
 * only the reference; the two objects come from FeatureChangeImpl and the remote flag from
 * ChangeElementImpl. toString builds a PTChangeLabel text whose pattern and value order depend on
 * isRemote.
 */
package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.change.ReferenceChange;

import org.eclipse.emf.ecore.EReference;

/**
 * An implementation of the model object '<em><b>Reference Change</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ReferenceChangeImpl#getReference <em>Reference</em>}</li>
 *   </ul>
 * </p>
 */
public class ReferenceChangeImpl extends FeatureChangeImpl implements ReferenceChange {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getReference() <em>Reference</em>}' reference.
     * @see #getReference()
     */
    private EReference _reference;

    /**
     * Protected, so instances come from ChangeFactoryImpl.createReferenceChange.
     */
    protected ReferenceChangeImpl() {
        super();
    }

    public EReference getReference() {
        return _reference;
    }

    public void setReference(EReference reference) {
        _reference = reference;
    }

    @Override
    public String toString() {
        String toString = null;
        Object[] array = null;
        // The remote branch passes the left value, then the right value; the local branch swaps
        // that order for its own pattern. Unlike the conflict subclass, there is no null check
        // here, so the reference and both objects must be set before calling.
        if (isRemote()) {
            array = new Object[] { getReference().getName(), getDisplayName(getLeftObject()), getLeftObject().eGet(getReference()), getRightObject().eGet(getReference()) };
            toString = PTChangeLabel.getString(PTChangeLabel._RemoteReferenceChange, array);
        }
        else {
            array = new Object[] { getReference().getName(), getDisplayName(getLeftObject()), getRightObject().eGet(getReference()), getLeftObject().eGet(getReference()) };
            toString = PTChangeLabel.getString(PTChangeLabel._ReferenceChange, array);
        }
        return toString;
    }
} //ReferenceChangeImpl
