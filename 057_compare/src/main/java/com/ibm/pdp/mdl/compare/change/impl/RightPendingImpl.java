package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.change.RightPending;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Right Pending</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.RightPendingImpl#getRightObject <em>Right Object</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.RightPendingImpl#getLeftAnchor <em>Left Anchor</em>}</li>
 *   </ul>
 * </p>
 */
public class RightPendingImpl extends PendingReferenceImpl implements RightPending {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getRightObject() <em>Right Object</em>}' reference.
     * @see #getRightObject()
     */
    private EObject _rightObject;

    /**
     * The cached value of the '{@link #getLeftAnchor() <em>Left Anchor</em>}' reference.
     * @see #getLeftAnchor()
     */
    private EObject _leftAnchor;

    protected RightPendingImpl() {
        super();
    }

    /**
     * This field is this class's own, not FeatureChangeImpl's. It must be set, because
     * getDisplayName dereferences it.
     */
    public EObject getRightObject() {
        return _rightObject;
    }

    public void setRightObject(EObject value) {
        _rightObject = value;
    }

    /**
     * The left anchor is held for callers and is not used in toString.
     */
    public EObject getLeftAnchor() {
        return _leftAnchor;
    }

    public void setLeftAnchor(EObject value) {
        _leftAnchor = value;
    }

    @Override
    public String toString() {
        String toString = null;
        Object[] array = new Object[] { getDisplayName(getRightObject()) };
        // Only the right object appears in the label. A remote right pending reads as an addition
        // and a local one as a removal, the reverse of LeftPendingImpl.
        if (isRemote()) {
            toString = PTChangeLabel.getString(PTChangeLabel._RemoteAddReference, array);
        }
        else {
            toString = PTChangeLabel.getString(PTChangeLabel._RemoveReference, array);
        }
        return toString;
    }

} //RightPendingImpl
