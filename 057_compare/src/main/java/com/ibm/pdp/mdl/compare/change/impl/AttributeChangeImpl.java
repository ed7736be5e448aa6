/*
 * Records a change of one EAttribute value between a left and a right EObject. The class holds
 * only the attribute; the two objects come from FeatureChangeImpl and the remote flag from
 * ChangeElementImpl. toString turns that shared state into a label through PTChangeLabel, choosing
 * the remote or local pattern and ordering the two attribute values to match it.
 */
package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.change.AttributeChange;

import org.eclipse.emf.ecore.EAttribute;

/**
 * An implementation of the model object '<em><b>Attribute Change</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.AttributeChangeImpl#getAttribute <em>Attribute</em>}</li>
 *   </ul>
 * </p>
 */
public class AttributeChangeImpl extends FeatureChangeImpl implements AttributeChange {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getAttribute() <em>Attribute</em>}' reference.
     * @see #getAttribute()
     */
    private EAttribute _attribute;

    /**
     * Protected, so instances are built by ChangeFactoryImpl.createAttributeChange in this
     * package.
     */
    protected AttributeChangeImpl() {
        super();
    }

    public EAttribute getAttribute() {
        return _attribute;
    }

    public void setAttribute(EAttribute attribute) {
        _attribute = attribute;
    }

    @Override
    public String toString() {
        String toString = null;
        Object[] array = null;
        // The remote branch passes the left value before the right value, and the local branch
        // below swaps them, so each pattern receives the values in its own order. Attribute, left
        // object and right object must all be set, because none is checked for null here.
        if (isRemote()) {
            // getDisplayName gives the class name of the left object, followed by its "name"
            // attribute value when the class has one.
            array = new Object[] { getAttribute().getName(), getDisplayName(getLeftObject()), getLeftObject().eGet(getAttribute()), getRightObject().eGet(getAttribute()) };
            toString = PTChangeLabel.getString(PTChangeLabel._RemoteAttributeChange, array);
        }
        else {
            array = new Object[] { getAttribute().getName(), getDisplayName(getLeftObject()), getRightObject().eGet(getAttribute()), getLeftObject().eGet(getAttribute()) };
            toString = PTChangeLabel.getString(PTChangeLabel._AttributeChange, array);
        }
        return toString;
    }
} //AttributeChangeImpl
