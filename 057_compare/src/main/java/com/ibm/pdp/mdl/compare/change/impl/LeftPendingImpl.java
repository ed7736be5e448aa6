package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.change.LeftPending;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Left Pending</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.LeftPendingImpl#getLeftObject <em>Left Object</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.LeftPendingImpl#getRightAnchor <em>Right Anchor</em>}</li>
 *   </ul>
 * </p>
 */
public class LeftPendingImpl extends PendingReferenceImpl implements LeftPending {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getLeftObject() <em>Left Object</em>}' reference.
     * @see #getLeftObject()
     */
    private EObject _leftObject;

    /**
     * The cached value of the '{@link #getRightAnchor() <em>Right Anchor</em>}' reference.
     * @see #getRightAnchor()
     */
    private EObject _rightAnchor;

    protected LeftPendingImpl() {
        super();
    }

    /**
     * This field is this class's own, not FeatureChangeImpl's. It must be set, because
     * getDisplayName dereferences it.
     */
    public EObject getLeftObject() {
        return _leftObject;
    }

    public void setLeftObject(EObject value) {
        _leftObject = value;
    }

    /**
     * The right anchor is held for callers and is not used in toString.
     */
    public EObject getRightAnchor() {
        return _rightAnchor;
    }

    public void setRightAnchor(EObject value) {
        _rightAnchor = value;
    }

    @Override
    public String toString() {
        String toString = null;
        Object[] array = new Object[] { getDisplayName(getLeftObject()) };
        // Only the left object appears in the label. A remote left pending reads as a removal and
        // a local one as an addition, the reverse of RightPendingImpl.
        if (isRemote()) {
            toString = PTChangeLabel.getString(PTChangeLabel._RemoteRemoveReference, array);
        }
        else {
            toString = PTChangeLabel.getString(PTChangeLabel._AddReference, array);
        }
        return toString;
    }

} //LeftPendingImpl
