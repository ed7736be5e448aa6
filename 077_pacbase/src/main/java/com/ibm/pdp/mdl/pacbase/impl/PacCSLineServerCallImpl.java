/*
 * Implements a call line that references a server (feature ID 20) and a segment (feature ID 21),
 * each with EMF proxy resolution, change notification and reflective access. checkMarkers builds
 * on the inherited checks only when the owner is a dialog or dialog server. It reports an
 * unresolved segment, a missing server or an unresolved server as errors, combining severities
 * with Math.max.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacCSLineServerCallImpl
    extends PacAbstractCSLineImpl
    implements PacCSLineServerCall
{

    public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
        + "5725-H03\n"
        + "(C) Copyright Example Vendor Corp. 2010, 2013.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    protected PacCSLineServerCallImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_CS_LINE_SERVER_CALL;
    }

    /**
     * Server reference; it may hold a proxy until getServer resolves it, while basicGetServer
     * returns it as stored.
     */
    protected PacServer server;
    
    /**
     * Same two-stage resolution as getSegment: EMF proxy resolution with a RESOLVE notification
     * under ID 20 when the object changes, then resolveReference, whose result is kept only if it
     * is a PacServer.
     */
    public PacServer getServer() {
        if (server != null && server.eIsProxy()) {
            InternalEObject oldServer = (InternalEObject)server;
            server = (PacServer)eResolveProxy(oldServer);
            if (server != oldServer) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            20, oldServer, server));
            }
        }
        RadicalEntity resolvedObject = resolveReference(server);
        if(resolvedObject instanceof PacServer) {
        	server = (PacServer) resolvedObject;			
		}
        return server;
    }

    public PacServer basicGetServer() {
        return server;
    }

    public void setServer(PacServer newServer) {
        PacServer oldServer = server;
        server = newServer;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    20, oldServer, server));
    }

    /**
     * Segment reference, notified under ID 21, distinct from the server's 20; the reflective
     * switches below rely on the same two numbers.
     */
    protected DataAggregate segment;
    
    public DataAggregate getSegment() {
        if (segment != null && segment.eIsProxy()) {
            InternalEObject oldSegment = (InternalEObject)segment;
            segment = (DataAggregate)eResolveProxy(oldSegment);
            if (segment != oldSegment) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            21, oldSegment, segment));
            }
        }
        RadicalEntity resolvedObject = resolveReference(segment);
        if(resolvedObject instanceof DataAggregate) {
        	segment = (DataAggregate) resolvedObject;			
		}
        return segment;
    }

    public DataAggregate basicGetSegment() {
        return segment;
    }

    public void setSegment(DataAggregate newSegment) {
        DataAggregate oldSegment = segment;
        segment = newSegment;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    21, oldSegment, segment));
    }

    /**
     * For each of the two IDs the resolve flag picks the resolving getter or the raw field; any
     * other ID goes to the superclass.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 20:
                if (resolve) return getServer();
                return basicGetServer();
            case 21:
                if (resolve) return getSegment();
                return basicGetSegment();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 20:
                setServer((PacServer)newValue);
                return;
            case 21:
                setSegment((DataAggregate)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
            case 20:
                // Unsetting stores null through the setter, so a SET notification is still sent.
                setServer((PacServer)null);
                return;
            case 21:
                setSegment((DataAggregate)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Set means non-null, whether or not the reference is still a proxy.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 20:
                return server != null;
            case 21:
                return segment != null;
        }
        return super.eIsSet(featureID);
    }

	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
	    // Passes no markers list, so only the severity and any resource markers result.
	    return checkMarkers(isRecursive, markResource, paths, null);
    }

	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
	    // Lines owned by anything other than a dialog or dialog server get only the inherited
	    // checks; severity only grows through Math.max, and 2 marks an error.
	    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
	    EStructuralFeature feature;
		if ((getOwner() instanceof PacAbstractDialogServer) || (getOwner() instanceof PacAbstractDialog)) {
		    DataAggregate segment = getSegment();
		    // A missing segment is accepted here; only a segment that fails isResolved is
		    // reported.
		    if (segment != null && !segment.isResolved(paths)) {
				feature = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment();
		        severity = Math.max(severity, 2);
				String[] array = {segment.getProxyName()};
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					// This Marker takes the running severity, which is already at least 2 at this
					// point.
					markers.add(new Marker(severity, feature, message));
				}
		    }
		    
	    	if (getServer() != null) {
			    // An existing server that fails isResolved is reported with its proxy name.
			    if (!getServer().isResolved(paths)) {
					feature = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server();
					severity = Math.max(severity, 2);
					String[] array = {getServer().getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
			    }
	    	} else {
	    		// Unlike the segment, a missing server is always an error, reported with the
	    		// segment code and line number since there is no server name to show.
	    		feature = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server();
				severity = Math.max(severity, 2);
				String[] array = {getSegmentCode(), String.valueOf(getLineNumber())};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineServerCallImpl_SERVER_CANNOT_NULL, array);
				if (markResource) {
					addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
	    	}

		}
		return severity;
    }
}
