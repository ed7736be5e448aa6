package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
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
 * An implementation of the model object 'CopybookEntitiesSelected'. <!-- begin-user-doc --> <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookEntitiesSelectedImpl#getDataAggregate <em>Data Aggregate</em>}</li>
 * </ul>
 * </p>
 */
public class PacCopybookEntitiesSelectedImpl extends EntityImpl implements PacCopybookEntitiesSelected {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * The cached value of the '{@link #getDataAggregate() <em>Data Aggregate</em>}' reference. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @see #getDataAggregate()
   * @generated
   * @ordered
   */
  protected DataAggregate dataAggregate;

  /**
   * Constructor
   * <p>
   * </p>
   */
  protected PacCopybookEntitiesSelectedImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_COPYBOOK_ENTITIES_SELECTED;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */
  public DataAggregate getDataAggregate() {
    getDataAggregateGen();
    RadicalEntity resolvedObject = resolveReference(dataAggregate);
    if (resolvedObject instanceof RadicalEntity) {
      dataAggregate = (DataAggregate) resolvedObject;
    }
    return dataAggregate;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public DataAggregate getDataAggregateGen() {
    if (dataAggregate != null && dataAggregate.eIsProxy()) {
      InternalEObject oldDataAggregate = (InternalEObject) dataAggregate;
      dataAggregate = (DataAggregate) eResolveProxy(oldDataAggregate);
      if (dataAggregate != oldDataAggregate) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              0, oldDataAggregate, dataAggregate));
      }
    }
    return dataAggregate;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public DataAggregate basicGetDataAggregate() {
    return dataAggregate;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setDataAggregate(DataAggregate newDataAggregate) {
    DataAggregate oldDataAggregate = dataAggregate;
    dataAggregate = newDataAggregate;
    if (eNotificationRequired())
      eNotify(
          new ENotificationImpl(this, Notification.SET, 0,
              oldDataAggregate, dataAggregate));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        if (resolve)
          return getDataAggregate();
        return basicGetDataAggregate();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        setDataAggregate((DataAggregate) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        setDataAggregate((DataAggregate) null);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        if (null != dataAggregate) {
          return true;
        }
        return false;
    }
    return super.eIsSet(featureID);
  }

  public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
    return checkMarkers(isRecursive, markResource, paths, null);
  }

  public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
    EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacCopybook_GenerationParameter();
    EStructuralFeature featureEntity = PacbasePackage.eINSTANCE.getPacCopybookEntitiesSelected_DataAggregate();
    DataAggregate dag = getDataAggregate();
    DataAggregate resolvedDag = null;
    if (dag != null) {
      // DataAggregate proxy is not null
      URI proxyURI = dag.getProxyURI();
      if (proxyURI == null) { // Resource is not unresolved
        if (!dag.isResolved(paths)) {
          severity = Math.max(severity, 2);
          String[] array = { dag.getProxyName() };
          String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource)
            addMarker(featureEntity, message, 2, 2);
          if (markers != null)
            markers.add(new Marker(2, featureEntity, message));
        }
        else { // DataAggregate is already resolved
          resolvedDag = dag;
        }
      }
      else {
        // DataAggregate is unresolved
        resolvedDag = resolveDag(proxyURI, paths);
        if (resolvedDag == null) {
          severity = Math.max(severity, 2);
          String[] array = { dag.getProxyName() };
          String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource)
            addMarker(featureEntity, message, 2, 2);
          if (markers != null)
            markers.add(new Marker(2, featureEntity, message));
        }
      }
    }
    else {
      severity = Math.max(severity, 2);
      String[] array = { this.getOwner().getName(), // Copybook GP name
          PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
      String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DATA_UNIT, array);
      if (markResource)
        addMarker(featureLibrary, message, 2, 2);
      if (markers != null)
        markers.add(new Marker(2, featureLibrary, message));
    }
    return severity;
  }

  /**
   * Resolve a DataAggregate.
   * 
   * @param proxyURI
   *          the proxy URI
   * @param paths
   *          the project names to search the DataAggregate in
   * @return the resolved DataAggregate (null if not found)
   */
  private DataAggregate resolveDag(URI proxyURI, List paths) {
    DataAggregate dag = null;
    StringBuilder proxyBuffer = new StringBuilder();
    for (int i = 0; i < proxyURI.segmentCount(); i++) {
      String decoded = URI.decode(proxyURI.segment(i));
      proxyBuffer.append("/" + decoded);
    }
    // Try to resolve DataAggregate
    for (int i = 0; dag == null && i < paths.size(); i++) {
      String projectName = (String) paths.get(i);
      StringBuilder uriBuffer = new StringBuilder("/" + projectName);
      String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
      if (designFolder != null && designFolder.length() > 0)
        uriBuffer.append("/").append(designFolder);
      uriBuffer.append(proxyBuffer);
      URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
      ResourceSet resourceSet = new ResourceSetImpl();
      try {
        Resource resource = resourceSet.getResource(platformURI, true);
        RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
        if (radicalObject instanceof DataAggregate) {
          dag = (DataAggregate) radicalObject;
        }
      }
      catch (Exception e) {
      }
    }
    return dag;
  }

  /**
   * Whether this entities selected is the same as another.
   * <p>
   * The comparison is done on the design URI of the DataAggregate.
   * </p>
   * @return true if the two CopybookEntitiesSelected are the same
   */
  public boolean isSame(Entity eObject) {
    boolean isSame = false;
    if (eObject instanceof PacCopybookEntitiesSelected) {
      PacCopybookEntitiesSelected inputEntitiesSelected = (PacCopybookEntitiesSelected) eObject;
      if (!isSame) {
        if ((getDataAggregate() != null) && (inputEntitiesSelected.getDataAggregate() != null)) {
          isSame = getDataAggregate().getDesignURI().equals(inputEntitiesSelected.getDataAggregate().getDesignURI());
        }
      }
    }
    return isSame;
  }

  /**
   * Return a hash code based on data values in this entities selected.
   * @return a hash code
   */
  public int isSameHashCode() {
    int hashCode = eClass().getName().hashCode();
    if (getDataAggregate() != null) {
      hashCode += getDataAggregate().getDesignURI().hashCode();
    }
    return hashCode;
  }

} // PacCopybookEntitiesSelectedImpl
