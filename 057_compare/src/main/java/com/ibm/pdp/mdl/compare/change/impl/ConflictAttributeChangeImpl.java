/*
 * Marks an attribute change as a conflict between the left and right sides, adding an ancestor
 * object to the inherited attribute, left and right state. isConflicting is fixed to true, which
 * makes ChangeGroupImpl count this element as a conflict and makes its groups report a conflict.
 * toString falls back to a generic conflict label when no attribute is set.
 */
package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.change.ConflictAttributeChange;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Conflict Attribute Change</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ConflictAttributeChangeImpl#getAncestorObject <em>Ancestor Object</em>}</li>
 *   </ul>
 * </p>
 */
public class ConflictAttributeChangeImpl extends AttributeChangeImpl implements ConflictAttributeChange {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getAncestorObject() <em>Ancestor Object</em>}' attribute.
     * @see #getAncestorObject()
     */
    private EObject _ancestorObject;

    protected ConflictAttributeChangeImpl() {
        super();
    }

    @Override
    public boolean isConflicting() {
        return true;
    }

    /**
     * The ancestor object is only stored; toString below does not read it.
     */
    public EObject getAncestorObject() {
        return _ancestorObject;
    }

    public void setAncestorObject(EObject value) {
        _ancestorObject = value;
    }

    @Override
    public String toString() {
        String toString = null;
        Object[] array = null;
        // With no attribute, only the display names of both sides can be shown. Otherwise the
        // pattern gets the attribute name and the left display name, then the left value before
        // the right value, matching the parent's remote branch. Both objects must be set in either
        // branch.
        if (getAttribute() == null) {
            array = new Object[] { getDisplayName(getLeftObject()), getDisplayName(getRightObject()) };
            toString = PTChangeLabel.getString(PTChangeLabel._ConflictingChange, array);
        }
        else {
            array = new Object[] { getAttribute().getName(),
                getDisplayName(getLeftObject()),
                getLeftObject().eGet(getAttribute()),
                getRightObject().eGet(getAttribute()) };
            toString = PTChangeLabel.getString(PTChangeLabel._ConflictingAttributeChange, array);
        }
        return toString;
    }
} //ConflictAttributeChangeImpl
