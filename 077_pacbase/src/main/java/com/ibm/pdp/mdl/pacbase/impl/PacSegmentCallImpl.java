/*
 * Represents a call to a segment as an EMF model object with two features: a code string used in
 * the program (number 1) and a reference to a DataAggregate segment (number 2). Any other feature
 * number goes to PacAbstractCallImpl. getSegment resolves the stored reference on demand, first as
 * an EMF proxy and then through resolveReference, and writes the result back into the field, while
 * basicGetSegment skips both steps. checkMarkers relies on that resolution to flag a segment that
 * cannot be found. isSame and isSameHashCode compare calls by code and by the segment's design
 * URI.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Segment Call</b></em>'.
 */
public class PacSegmentCallImpl extends PacAbstractCallImpl implements PacSegmentCall {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + "5724-T07\n" + "(C) Copyright Sample Vendor 2010, 2012.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
	 * The default value of the '{@link #getCodeInProgram() <em>Code In Program</em>}' attribute.
	 * @see #getCodeInProgram()
	 */
    protected static final String CODE_IN_PROGRAM_EDEFAULT = "";

    /**
	 * The cached value of the '{@link #getCodeInProgram() <em>Code In Program</em>}' attribute.
	 * @see #getCodeInProgram()
	 */
    protected String                       codeInProgram = CODE_IN_PROGRAM_EDEFAULT;

    /**
	 * The cached value of the '{@link #getSegment() <em>Segment</em>}' reference.
	 * @see #getSegment()
	 */
    protected DataAggregate                segment;

    protected PacSegmentCallImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_SEGMENT_CALL;
    }

    @Override
    public String getCodeInProgram() {
        return codeInProgram;
    }

    @Override
    public void setCodeInProgram(String newCodeInProgram) {
        String oldCodeInProgram = codeInProgram;
        codeInProgram = newCodeInProgram;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCodeInProgram, codeInProgram));
    }

    @Override
    public DataAggregate getSegment() {
        // eResolveProxy may return a different object; only then is a RESOLVE notification sent,
        // so repeated calls on an already loaded segment stay silent.
        if (segment != null && segment.eIsProxy()) {
            InternalEObject oldSegment = (InternalEObject) segment;
            segment = (DataAggregate) eResolveProxy(oldSegment);
            if (segment != oldSegment) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldSegment, segment));
            }
        }
        // Replace the reference by its resolved counterpart when one is available
        RadicalEntity resolvedObject = resolveReference(segment);
        // Any other result, including null, leaves the field unchanged, and this replacement sends
        // no notification.
        if (resolvedObject instanceof DataAggregate)
            segment = (DataAggregate) resolvedObject;
        return segment;
    }

    /**
     * Returns the field as stored, possibly still a proxy, without triggering either resolution
     * step.
     */
    public DataAggregate basicGetSegment() {
        return segment;
    }

    @Override
    public void setSegment(DataAggregate newSegment) {
        DataAggregate oldSegment = segment;
        segment = newSegment;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSegment, segment));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 1:
                return getCodeInProgram();
            case 2:
                // The resolve flag chooses between loading the referenced segment and returning
                // the raw, possibly proxy, value.
                if (resolve) return getSegment();
                return basicGetSegment();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 1:
                setCodeInProgram((String) newValue);
                return;
            case 2:
                setSegment((DataAggregate) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 1:
                setCodeInProgram(CODE_IN_PROGRAM_EDEFAULT);
                return;
            case 2:
                // Unsetting clears the reference, after which eIsSet reports false.
                setSegment((DataAggregate) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 1:
                // With the empty default this is !"".equals(codeInProgram): null and any non-empty
                // code count as set.
                return CODE_IN_PROGRAM_EDEFAULT == null ? codeInProgram != null : !CODE_IN_PROGRAM_EDEFAULT.equals(codeInProgram);
            case 2:
                return segment != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (codeInProgram: ");
        result.append(codeInProgram);
        result.append(')');
        return result.toString();
    }

	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// Delegates with a null marker list, so problems reach only the resource, and only when
		// markResource is true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
	    // Starts from the severity found by the inherited checks and only raises it. For example,
	    // an inherited 2 stays 2, while 0 becomes 1 when the segment is unresolved.
	    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacSegmentCall_Segment();
		// Calling getSegment here resolves proxies and may update the field before the check runs.
		DataAggregate segment = getSegment();
		// An unresolved segment is reported as a warning
		if (segment != null && !segment.isResolved(paths)) {
			severity = Math.max(severity, 1);
			// The segment's proxy name is the single argument filled into the unresolved-resource
			// label.
			String[] array = { segment.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) {
				addMarker(feature, message, 1, 1);
			}
			if (markers != null) {
				// The collected marker is a warning, matching the resource marker.
				markers.add(new Marker(1, feature, message));
			}			
		}			
		
		return severity;
	}

	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		// An argument of any other type is never the same.
		if (eObject instanceof PacSegmentCall) {
			PacSegmentCall inputSegmentCall = (PacSegmentCall) eObject;
			// getCodeInProgram must be non-null here, otherwise equals throws
			// NullPointerException.
			isSame = getCodeInProgram().equals(inputSegmentCall.getCodeInProgram());
			// When either side has no segment, the codes alone decide; design URIs are compared
			// only when both segments are present.
			if (isSame && getSegment() != null && inputSegmentCall.getSegment() != null) {
				isSame = getSegment().getDesignURI().equals(inputSegmentCall.getSegment().getDesignURI());
			}
		}
		return isSame;
	}

	@Override
	public int isSameHashCode() {
		// Adds the class-name hash, the code hash and, when a segment exists, its design URI hash;
		// int overflow simply wraps around.
		int hashCode = this.eClass().getName().hashCode();
		hashCode += getCodeInProgram().hashCode();
		if (getSegment() != null) {
		    hashCode += getSegment().getDesignURI().hashCode();
		}
		return hashCode;
	}

} // PacSegmentCallImpl
