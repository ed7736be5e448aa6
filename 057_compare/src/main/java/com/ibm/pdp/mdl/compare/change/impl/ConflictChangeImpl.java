package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.change.ConflictChange;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Conflict Change</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ConflictChangeImpl#getAncestorObject <em>Ancestor Object</em>}</li>
 *   </ul>
 * </p>
 */
public class ConflictChangeImpl extends FeatureChangeImpl implements ConflictChange {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getAncestorObject() <em>Ancestor Object</em>}' attribute.
     * @see #getAncestorObject()
     */
    private EObject _ancestorObject;

    protected ConflictChangeImpl() {
        super();
    }

    @Override
    public boolean isConflicting() {
        // Always true, so any group containing this change is conflicting.
        return true;
    }

    public EObject getAncestorObject() {
        return _ancestorObject;
    }

    public void setAncestorObject(EObject value) {
        _ancestorObject = value;
    }

    @Override
    public String toString() {
        // Only the two objects are shown, and the ancestor object is not part of the label. Both
        // objects must be set, since getDisplayName dereferences them.
        Object[] array = new Object[] { getDisplayName(getLeftObject()), getDisplayName(getRightObject()) };
        return PTChangeLabel.getString(PTChangeLabel._ConflictingChange, array);
    }
} //ConflictChangeImpl
