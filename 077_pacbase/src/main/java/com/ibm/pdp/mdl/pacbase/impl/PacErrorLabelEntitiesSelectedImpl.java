package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 *
 * @generated
 */
public class PacErrorLabelEntitiesSelectedImpl extends EntityImpl implements PacErrorLabelEntitiesSelected {

    /** The copyright. */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" + "(C) Copyright IBM Corp. 2014.   " //$NON-NLS-1$ //$NON-NLS-2$
            + "All rights reserved.\n" + "US Government Users Restricted Rights - " //$NON-NLS-1$ //$NON-NLS-2$
            + "Use, duplication or disclosure restricted by GSA " //$NON-NLS-1$
            + "ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getRadicalEntity() <em>Radical Entity</em>}' reference.
     * @see #getRadicalEntity()
     * @generated NOT
     */
    protected RadicalEntity radicalEntity;


    /**
     *
     * @generated
     */
    protected PacErrorLabelEntitiesSelectedImpl() {
        super();
    }

    /**
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_ERROR_LABEL_ENTITIES_SELECTED;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>The object cached by this reference may be changed by end-user (see {@link #setRadicalEntity(RadicalEntity)})</p>
     * @generated NOT
     */
    public RadicalEntity getRadicalEntity() {
        getRadicalEntityGen();
        RadicalEntity resolvedObject = resolveReference(radicalEntity);
        if (resolvedObject instanceof RadicalEntity) {
            radicalEntity = resolvedObject;
        }
        return radicalEntity;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public RadicalEntity getRadicalEntityGen() {
        if (radicalEntity != null && radicalEntity.eIsProxy()) {
            InternalEObject oldRadicalEntity = (InternalEObject) radicalEntity;
            radicalEntity = (RadicalEntity) eResolveProxy(oldRadicalEntity);
            if (radicalEntity != oldRadicalEntity) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY, oldRadicalEntity,
                            radicalEntity));
                }
            }
        }
        return radicalEntity;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public RadicalEntity basicGetRadicalEntity() {
        return radicalEntity;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void setRadicalEntity(RadicalEntity newRadicalEntity) {
        RadicalEntity oldRadicalEntity = radicalEntity;
        radicalEntity = newRadicalEntity;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY, oldRadicalEntity, radicalEntity));
        }
    }

    /**
     * @override
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY:
                if (resolve)
                    return getRadicalEntity();
                return basicGetRadicalEntity();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @override
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY:
                setRadicalEntity((RadicalEntity) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @override
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY:
                setRadicalEntity((RadicalEntity) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * @override
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY:
                return radicalEntity != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * @override
     *
     * @generated
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
        return checkMarkers(isRecursive, markResource, paths, null);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @override
     *
     * @generated NOT
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {

        int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

        EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationParameter();
        EStructuralFeature featureEntity = PacbasePackage.eINSTANCE.getPacErrorLabelEntitiesSelected_RadicalEntity();


        if (getRadicalEntity() instanceof PacAbstractDialog) {
            PacAbstractDialog dialog = (PacAbstractDialog) getRadicalEntity();
            PacAbstractDialog resolvedDialog = null;
            if(dialog != null) {
                URI proxyURI = dialog.getProxyURI();
                if (proxyURI == null) {
                    // No proxyURI, try to compute it with isResolved
                    if (!dialog.isResolved(paths)) {
                        severity = Math.max(severity, 2);
                        String[] array = { dialog.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource)
                            addMarker(featureEntity, message, 2, 2);
                        if (markers != null) markers.add(new Marker(2, featureEntity, message));
                    } else {
                        resolvedDialog = dialog;
                    }
                } else {
                    resolvedDialog = resolveDialog(proxyURI, paths);
                    if (resolvedDialog == null) {
                        severity = Math.max(severity, 2);
                        String[] array = { dialog.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource)
                            addMarker(featureEntity, message, 2, 2);
                        if (markers != null) markers.add(new Marker(2, featureEntity, message));
                    }
                }
            }else {
                severity = Math.max(severity, 2);
                String[] array = { getOwner().getName(),PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
                String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
                if (markResource)
                    addMarker(featureLibrary, message, 2, 2);
                if (markers != null) markers.add(new Marker(2, featureLibrary, message));
            }
        }

        if (getRadicalEntity() instanceof PacAbstractDialogServer) {
            PacAbstractDialogServer dialogServer = (PacAbstractDialogServer) getRadicalEntity();
            PacAbstractDialogServer resolvedDialogServer = null;
            if(dialogServer != null) {
                URI proxyURI = dialogServer.getProxyURI();
                if (proxyURI == null) {
                    // No proxyURI, try to compute it with isResolved
                    if (!dialogServer.isResolved(paths)) {
                        severity = Math.max(severity, 2);
                        String[] array = { dialogServer.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource)
                            addMarker(featureEntity, message, 2, 2);
                        if (markers != null) markers.add(new Marker(2, featureEntity, message));
                    } else {
                        resolvedDialogServer = dialogServer;
                    }
                } else {
                    resolvedDialogServer = resolveDialogServer(proxyURI, paths);
                    if (resolvedDialogServer == null) {
                        severity = Math.max(severity, 2);
                        String[] array = { dialogServer.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource)
                            addMarker(featureEntity, message, 2, 2);
                        if (markers != null) markers.add(new Marker(2, featureEntity, message));
                    }
                }
            }else {
                severity = Math.max(severity, 2);
                String[] array = { getOwner().getName(),PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
                String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG_SERVER, array);
                if (markResource)
                    addMarker(featureLibrary, message, 2, 2);
                if (markers != null) markers.add(new Marker(2, featureLibrary, message));
            }
        }

        if (getRadicalEntity() instanceof DataAggregate) {
            DataAggregate dag = (DataAggregate) getRadicalEntity();
            DataAggregate resolvedDag = null;
            if(dag != null) {
                URI proxyURI = dag.getProxyURI();
                if (proxyURI == null) {
                    // No proxyURI, try to compute it with isResolved
                    if (!dag.isResolved(paths)) {
                        severity = Math.max(severity, 2);
                        String[] array = { dag.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource)
                            addMarker(featureEntity, message, 2, 2);
                        if (markers != null) markers.add(new Marker(2, featureEntity, message));
                    } else {
                        resolvedDag = dag;
                    }
                } else {
                    resolvedDag = resolveDag(proxyURI, paths);
                    if (resolvedDag == null) {
                        severity = Math.max(severity, 2);
                        String[] array = { dag.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource)
                            addMarker(featureEntity, message, 2, 2);
                        if (markers != null) markers.add(new Marker(2, featureEntity, message));
                    }
                }
            }else {
                severity = Math.max(severity, 2);
                String[] array = { getOwner().getName(),PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
                String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DATA_UNIT, array);
                if (markResource)
                    addMarker(featureLibrary, message, 2, 2);
                if (markers != null) markers.add(new Marker(2, featureLibrary, message));
            }
        }


        return severity;
    }

    /**
     * Resolve a dialog
     */
    @SuppressWarnings("unchecked")
    private PacDialog resolveDialog(URI proxyURI, List paths) {
        PacDialog dialog = null;

        // proxyBuffer -> decoded segments of proxyURI
        StringBuilder proxyBuffer = new StringBuilder();
        for (int i = 0; i < proxyURI.segmentCount(); i++) {
            String decoded = URI.decode(proxyURI.segment(i));
            proxyBuffer.append("/" + decoded);
        }

        // For all possible projects corresponding to the input paths
        for (int i = 0; dialog == null && i < paths.size(); i++) {
            String projectName = (String) paths.get(i);
            StringBuilder uriBuffer = new StringBuilder("/" + projectName);
            String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
            if (designFolder != null && designFolder.length() > 0) {
                uriBuffer.append("/" + designFolder);
            }

            uriBuffer.append(proxyBuffer);
            URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);

            // Resolve the proxy
            ResourceSet resourceSet = new ResourceSetImpl();
            try {
                Resource resource = resourceSet.getResource(platformURI, true);
                RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
                if(radicalObject instanceof PacDialog){
                    dialog = (PacDialog) radicalObject;
                }
            } catch (Exception e) {
                // Resource cannot be loaded: try the next project
            }
        }
        return dialog;
    }

    /**
     * Resolve a dialogServer
     */
    @SuppressWarnings("unchecked")
    private PacDialogServer resolveDialogServer(URI proxyURI, List paths) {
        PacDialogServer dialogServer = null;

        // proxyBuffer -> decoded segments of proxyURI
        StringBuilder proxyBuffer = new StringBuilder();
        for (int i = 0; i < proxyURI.segmentCount(); i++) {
            String decoded = URI.decode(proxyURI.segment(i));
            proxyBuffer.append("/" + decoded);
        }

        // For all possible projects corresponding to the input paths
        for (int i = 0; dialogServer == null && i < paths.size(); i++) {
            String projectName = (String) paths.get(i);
            StringBuilder uriBuffer = new StringBuilder("/" + projectName);
            String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
            if (designFolder != null && designFolder.length() > 0) {
                uriBuffer.append("/" + designFolder);
            }

            uriBuffer.append(proxyBuffer);
            URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);

            // Resolve the proxy
            ResourceSet resourceSet = new ResourceSetImpl();
            try {
                Resource resource = resourceSet.getResource(platformURI, true);
                RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
                if(radicalObject instanceof PacDialogServer){
                    dialogServer = (PacDialogServer) radicalObject;
                }
            } catch (Exception e) {
                // Resource cannot be loaded: try the next project
            }
        }
        return dialogServer;
    }

    /**
     * Resolve a data aggregate
     */
    @SuppressWarnings("unchecked")
    private DataAggregate resolveDag(URI proxyURI, List paths) {
        DataAggregate dag = null;

        // proxyBuffer -> decoded segments of proxyURI
        StringBuilder proxyBuffer = new StringBuilder();
        for (int i = 0; i < proxyURI.segmentCount(); i++) {
            String decoded = URI.decode(proxyURI.segment(i));
            proxyBuffer.append("/" + decoded);
        }

        // For all possible projects corresponding to the input paths
        for (int i = 0; dag == null && i < paths.size(); i++) {
            String projectName = (String) paths.get(i);
            StringBuilder uriBuffer = new StringBuilder("/" + projectName);
            String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
            if (designFolder != null && designFolder.length() > 0) {
                uriBuffer.append("/" + designFolder);
            }

            uriBuffer.append(proxyBuffer);
            URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);

            // Resolve the proxy
            ResourceSet resourceSet = new ResourceSetImpl();
            try {
                Resource resource = resourceSet.getResource(platformURI, true);
                RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
                if(radicalObject instanceof DataAggregate){
                    dag = (DataAggregate) radicalObject;
                }
            } catch (Exception e) {
                // Resource cannot be loaded: try the next project
            }
        }
        return dag;
    }

    /**
     * @{@inheritDoc}
     *
     * @generated not
     */
    public boolean isSame(Entity eObject) {
        boolean isSame = false;

        if(eObject instanceof PacErrorLabelEntitiesSelected){
           PacErrorLabelEntitiesSelected inputEntitiesSelected = (PacErrorLabelEntitiesSelected)eObject;

           if(this.getRadicalEntity() != null && inputEntitiesSelected.getRadicalEntity() != null){
               isSame = this.getRadicalEntity().getDesignURI().equals(inputEntitiesSelected.getRadicalEntity().getDesignURI());
           }
        }
      return isSame;
    }

    /**
     * @{@inheritDoc}
     *
     * @generated not
     */
    public int isSameHashCode() {
        int hashCode = eClass().getName().hashCode();
        if (getRadicalEntity() != null) {
            hashCode += getRadicalEntity().getDesignURI().hashCode();
        }
        return hashCode;
    }
}
