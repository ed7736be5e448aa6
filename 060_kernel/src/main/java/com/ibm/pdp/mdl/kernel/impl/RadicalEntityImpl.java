/*
 * Implements the abstract base of model entities stored as files in an Eclipse workspace: it
 * stores each feature with change notification (string attributes, containment lists, single
 * contained objects and one resolvable reference) and adds workspace file lookup, identity and
 * state hashing. Identity comes from package, name and lowercase EClass name, or from the proxy
 * URI segments when the object is a proxy. getIdentifier feeds getPath, getDesignId and
 * getDesignURI, and the design URI drives isSame, isSameHashCode and the self-reference filtering
 * of called entities. The state id hashes the entity's serialised text, is cached in _stateId and
 * is cleared by every notification that passes through eNotify. save and getStateId both move the
 * entity into a fresh resource for serialisation and afterwards add it back to the resource it
 * came from.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.util.IResolver;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Abstract base for workspace-stored entities; concrete subclasses supply the EClass, and
 * getIdentifier uses that EClass's name as the file suffix.
 */
public abstract class RadicalEntityImpl
       extends EntityImpl
       implements RadicalEntity {
  public static final String copyright =
    "Licensed Materials - Property of Example Company\n" +
    "5725-H03\n" +
    "(C) Copyright Example Company 2010, 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
  /**
   * Default model version; eIsSet reports the model version as set only when it differs from this
   * text, so "1.00" counts as unset and "1.01" as set.
   */
  protected static final String MODEL_VERSION_EDEFAULT = "1.00";

  protected String modelVersion = MODEL_VERSION_EDEFAULT;

  protected static final String USER_INFO_EDEFAULT = "";

  protected String userInfo = USER_INFO_EDEFAULT;

  protected static final String PACKAGE_EDEFAULT = "";

  /**
   * Trailing underscore because package is a Java keyword; getDesignURI, getPath and getDesignId
   * turn the dots in this value into path separators.
   */
  protected String package_ = PACKAGE_EDEFAULT;
  protected static final String NAME_EDEFAULT = "";

  protected String name = NAME_EDEFAULT;
  protected static final String LABEL_EDEFAULT = "";

  protected String label = LABEL_EDEFAULT;

  /**
   * Created lazily by getKeywords; null and empty both count as unset in eIsSet.
   */
  protected EList<Keyword> keywords;

  /**
   * Technical, functional and user documentation are contained objects: their setters detach the
   * old child and attach the new one through the inverse calls.
   */
  protected Documentation technicalDocumentation;

  protected Documentation functionalDocumentation;

  protected Documentation userDocumentation;

  protected EList<RadicalEntityExtension> extensions;

  /**
   * Contained object handled like the documentation features, with the same detach, attach and
   * notify sequence.
   */
  protected ExportInfo exportInfo;

  protected Field field;
  /**
   * Plain reference, not containment: it may hold an unresolved proxy until getMetaEntity or
   * getMetaEntityGen resolves it.
   */
  protected MetaEntity metaEntity;

  protected EList<DescriptionType> descriptionTypes;

  /**
   * Its setter sends no notification, so changing it does not clear the cached state id;
   * getStateId blanks it while hashing so it never affects the hash.
   */
  protected static final String MASTER_STATE_ID_EDEFAULT = ""; 
  protected String masterStateId = MASTER_STATE_ID_EDEFAULT;

  protected static final String ENTITY_VERSION_EDEFAULT = ""; 
  protected String entityVersion = ENTITY_VERSION_EDEFAULT;

  /**
   * Separator used to build every path, design id and design URI in this class.
   */
  private static final String _SLASH = "/";
  protected static final String _DOT = ".";

	/**
	 * Protected because the class is abstract; instances come from concrete subclasses.
	 */
	protected RadicalEntityImpl() {
    super();
  }

	@Override
	protected EClass eStaticClass() {
    return KernelPackage.Literals.RADICAL_ENTITY;
  }

	public String getModelVersion() {
    return modelVersion;
  }
  /**
   * Captures the old value first so the SET notification carries both old and new values; the
   * overridden eNotify also clears the cached state id.
   */
  public void setModelVersion(String newModelVersion) {
    String oldModelVersion = modelVersion;
    modelVersion = newModelVersion;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__MODEL_VERSION, oldModelVersion, modelVersion));
  }

  public String getUserInfo() {
    return userInfo;
  }
  public void setUserInfo(String newUserInfo) {
    String oldUserInfo = userInfo;
    userInfo = newUserInfo;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__USER_INFO, oldUserInfo, userInfo));
  }

	public String getName() {
    return name;
  }
  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__NAME, oldName, name));
  }

	public String getLabel() {
    return label;
  }
  public void setLabel(String newLabel) {
    String oldLabel = label;
    label = newLabel;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__LABEL, oldLabel, label));
  }

  public String getPackage() {
    return package_;
  }
  public void setPackage(String newPackage) {
    String oldPackage = package_;
    package_ = newPackage;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__PACKAGE, oldPackage, package_));
  }

	public EList<Keyword> getKeywords() {
	  // Lazy creation: the containment list makes each added keyword a child of this entity and
	  // removes it from any previous container.
	  if (keywords == null) {
      keywords = new EObjectContainmentEList<Keyword>(Keyword.class, this, KernelPackage.RADICAL_ENTITY__KEYWORDS);
    }
    return keywords;
  }

	public Documentation getTechnicalDocumentation() {
    return technicalDocumentation;
  }
  /**
   * Stores the new child without touching its container link and appends the notification to the
   * chain instead of dispatching it, so the caller can send all events of one change together;
   * eInverseRemove uses it with null.
   */
  public NotificationChain basicSetTechnicalDocumentation(Documentation newTechnicalDocumentation, NotificationChain msgs) {
    Documentation oldTechnicalDocumentation = technicalDocumentation;
    technicalDocumentation = newTechnicalDocumentation;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, oldTechnicalDocumentation, newTechnicalDocumentation);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }
  /**
   * Detaches the old child, attaches the new one, stores it and dispatches the whole chain once;
   * when the same object is set again, only a touch notification with equal old and new values is
   * sent.
   */
  public void setTechnicalDocumentation(Documentation newTechnicalDocumentation) {
    if (newTechnicalDocumentation != technicalDocumentation) {
      NotificationChain msgs = null;
      // EOPPOSITE_FEATURE_BASE minus the feature id tells the child which containment feature of
      // this entity it is leaving.
      if (technicalDocumentation != null)
        msgs = ((InternalEObject)technicalDocumentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, null, msgs);
      if (newTechnicalDocumentation != null)
        msgs = ((InternalEObject)newTechnicalDocumentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, null, msgs);
      msgs = basicSetTechnicalDocumentation(newTechnicalDocumentation, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, newTechnicalDocumentation, newTechnicalDocumentation));
  }

	public Documentation getFunctionalDocumentation() {
    return functionalDocumentation;
  }
  /**
   * Same chained-store pattern as basicSetTechnicalDocumentation, for the functional documentation
   * feature.
   */
  public NotificationChain basicSetFunctionalDocumentation(Documentation newFunctionalDocumentation, NotificationChain msgs) {
    Documentation oldFunctionalDocumentation = functionalDocumentation;
    functionalDocumentation = newFunctionalDocumentation;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, oldFunctionalDocumentation, newFunctionalDocumentation);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }
  /**
   * Same detach, attach and single-dispatch sequence as setTechnicalDocumentation; reassigning the
   * current child sends a touch notification only.
   */
  public void setFunctionalDocumentation(Documentation newFunctionalDocumentation) {
    if (newFunctionalDocumentation != functionalDocumentation) {
      NotificationChain msgs = null;
      if (functionalDocumentation != null)
        msgs = ((InternalEObject)functionalDocumentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, null, msgs);
      if (newFunctionalDocumentation != null)
        msgs = ((InternalEObject)newFunctionalDocumentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, null, msgs);
      msgs = basicSetFunctionalDocumentation(newFunctionalDocumentation, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, newFunctionalDocumentation, newFunctionalDocumentation));
  }

	public Documentation getUserDocumentation() {
    return userDocumentation;
  }
  /**
   * Same chained-store pattern as basicSetTechnicalDocumentation, for the user documentation
   * feature.
   */
  public NotificationChain basicSetUserDocumentation(Documentation newUserDocumentation, NotificationChain msgs) {
    Documentation oldUserDocumentation = userDocumentation;
    userDocumentation = newUserDocumentation;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, oldUserDocumentation, newUserDocumentation);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }
  /**
   * Same detach, attach and single-dispatch sequence as setTechnicalDocumentation, for user
   * documentation.
   */
  public void setUserDocumentation(Documentation newUserDocumentation) {
    if (newUserDocumentation != userDocumentation) {
      NotificationChain msgs = null;
      if (userDocumentation != null)
        msgs = ((InternalEObject)userDocumentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, null, msgs);
      if (newUserDocumentation != null)
        msgs = ((InternalEObject)newUserDocumentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, null, msgs);
      msgs = basicSetUserDocumentation(newUserDocumentation, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, newUserDocumentation, newUserDocumentation));
  }

	public EList<RadicalEntityExtension> getExtensions() {
	  // Lazily created containment list of extensions; eIsSet treats null and empty alike.
	  if (extensions == null) {
      extensions = new EObjectContainmentEList<RadicalEntityExtension>(RadicalEntityExtension.class, this, KernelPackage.RADICAL_ENTITY__EXTENSIONS);
    }
    return extensions;
  }

	public ExportInfo getExportInfo() {
    return exportInfo;
  }
  /**
   * Stores the export info without inverse calls and adds its notification to the given chain.
   */
  public NotificationChain basicSetExportInfo(ExportInfo newExportInfo, NotificationChain msgs) {
    ExportInfo oldExportInfo = exportInfo;
    exportInfo = newExportInfo;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__EXPORT_INFO, oldExportInfo, newExportInfo);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }
  /**
   * Moves the export info into this entity's containment, detaching any previous one, then
   * dispatches once.
   */
  public void setExportInfo(ExportInfo newExportInfo) {
    if (newExportInfo != exportInfo) {
      NotificationChain msgs = null;
      if (exportInfo != null)
        msgs = ((InternalEObject)exportInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__EXPORT_INFO, null, msgs);
      if (newExportInfo != null)
        msgs = ((InternalEObject)newExportInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__EXPORT_INFO, null, msgs);
      msgs = basicSetExportInfo(newExportInfo, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__EXPORT_INFO, newExportInfo, newExportInfo));
  }

	public Field getField() {
    return field;
  }
  /**
   * Stores the field without inverse calls and adds its notification to the given chain.
   */
  public NotificationChain basicSetField(Field newField, NotificationChain msgs) {
    Field oldField = field;
    field = newField;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FIELD, oldField, newField);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }
  /**
   * Detaches the previous field, attaches the new one and dispatches the collected notifications
   * together.
   */
  public void setField(Field newField) {
    if (newField != field) {
      NotificationChain msgs = null;
      if (field != null)
        msgs = ((InternalEObject)field).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FIELD, null, msgs);
      if (newField != null)
        msgs = ((InternalEObject)newField).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FIELD, null, msgs);
      msgs = basicSetField(newField, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FIELD, newField, newField));
  }
/**
 * Resolves in two stages: first the standard EMF proxy resolution, then resolveReference; the
 * field is replaced only when the second stage yields a MetaEntity, and that replacement sends no
 * notification.
 */
public MetaEntity getMetaEntity() {
  getMetaEntityGen();
  RadicalEntity radicalObject = resolveReference(metaEntity);
  if (radicalObject instanceof MetaEntity) {
    metaEntity = (MetaEntity) radicalObject;
  }
  return metaEntity;
}
/**
 * Standard proxy resolution: a RESOLVE notification is sent only when resolution returned a
 * different object than the stored proxy.
 */
public MetaEntity getMetaEntityGen() {
  if (metaEntity != null && metaEntity.eIsProxy()) {
    InternalEObject oldMetaEntity = (InternalEObject)metaEntity;
    metaEntity = (MetaEntity)eResolveProxy(oldMetaEntity);
    if (metaEntity != oldMetaEntity) {
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.RESOLVE, KernelPackage.RADICAL_ENTITY__META_ENTITY, oldMetaEntity, metaEntity));
    }
  }
  return metaEntity;
}
/**
 * Returns the stored value without resolving; eGet uses it when the caller asks not to resolve.
 */
public MetaEntity basicGetMetaEntity() {
    return metaEntity;
  }
  /**
   * Non-containment reference, so no inverse calls are made; the old value is still reported in
   * the SET notification.
   */
  public void setMetaEntity(MetaEntity newMetaEntity) {
    MetaEntity oldMetaEntity = metaEntity;
    metaEntity = newMetaEntity;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__META_ENTITY, oldMetaEntity, metaEntity));
  }

	/**
	 * Lazily created containment list of description types.
	 */
	public EList<DescriptionType> getDescriptionTypes() {
	  if (descriptionTypes == null) {
      descriptionTypes = new EObjectContainmentEList<DescriptionType>(DescriptionType.class, this, KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES);
    }
    return descriptionTypes;
  }

	/**
	 * Unlike the other setters, no notification is sent here.
	 */
	public String getMasterStateId() { return masterStateId; }
	public void setMasterStateId(String masterStateId) { this.masterStateId = masterStateId; }

	public String getEntityVersion() {
    return entityVersion;
  }
  /**
   * Notifying setter; like every notifying setter, it clears the cached state id through eNotify.
   */
  public void setEntityVersion(String newEntityVersion) {
    String oldEntityVersion = entityVersion;
    entityVersion = newEntityVersion;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__ENTITY_VERSION, oldEntityVersion, entityVersion));
  }

  @Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case KernelPackage.RADICAL_ENTITY__KEYWORDS:
        return ((InternalEList<?>)getKeywords()).basicRemove(otherEnd, msgs);
      case KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION:
        return basicSetTechnicalDocumentation(null, msgs);
      case KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION:
        return basicSetFunctionalDocumentation(null, msgs);
      case KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION:
        return basicSetUserDocumentation(null, msgs);
      case KernelPackage.RADICAL_ENTITY__EXTENSIONS:
        return ((InternalEList<?>)getExtensions()).basicRemove(otherEnd, msgs);
      case KernelPackage.RADICAL_ENTITY__EXPORT_INFO:
        return basicSetExportInfo(null, msgs);
      case KernelPackage.RADICAL_ENTITY__FIELD:
        return basicSetField(null, msgs);
      case KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES:
        return ((InternalEList<?>)getDescriptionTypes()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case KernelPackage.RADICAL_ENTITY__MODEL_VERSION:
        return getModelVersion();
      case KernelPackage.RADICAL_ENTITY__USER_INFO:
        return getUserInfo();
      case KernelPackage.RADICAL_ENTITY__PACKAGE:
        return getPackage();
      case KernelPackage.RADICAL_ENTITY__NAME:
        return getName();
      case KernelPackage.RADICAL_ENTITY__LABEL:
        return getLabel();
      case KernelPackage.RADICAL_ENTITY__KEYWORDS:
        return getKeywords();
      case KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION:
        return getTechnicalDocumentation();
      case KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION:
        return getFunctionalDocumentation();
      case KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION:
        return getUserDocumentation();
      case KernelPackage.RADICAL_ENTITY__EXTENSIONS:
        return getExtensions();
      case KernelPackage.RADICAL_ENTITY__EXPORT_INFO:
        return getExportInfo();
      case KernelPackage.RADICAL_ENTITY__FIELD:
        return getField();
      case KernelPackage.RADICAL_ENTITY__META_ENTITY:
        if (resolve) return getMetaEntity();
        return basicGetMetaEntity();
      case KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES:
        return getDescriptionTypes();
      case KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID:
        return getMasterStateId();
      case KernelPackage.RADICAL_ENTITY__ENTITY_VERSION:
        return getEntityVersion();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
	public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case KernelPackage.RADICAL_ENTITY__MODEL_VERSION:
        setModelVersion((String)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__USER_INFO:
        setUserInfo((String)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__PACKAGE:
        setPackage((String)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__NAME:
        setName((String)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__LABEL:
        setLabel((String)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__KEYWORDS:
        getKeywords().clear();
        getKeywords().addAll((Collection<? extends Keyword>)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION:
        setTechnicalDocumentation((Documentation)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION:
        setFunctionalDocumentation((Documentation)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION:
        setUserDocumentation((Documentation)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__EXTENSIONS:
        getExtensions().clear();
        getExtensions().addAll((Collection<? extends RadicalEntityExtension>)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__EXPORT_INFO:
        setExportInfo((ExportInfo)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__FIELD:
        setField((Field)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__META_ENTITY:
        setMetaEntity((MetaEntity)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES:
        getDescriptionTypes().clear();
        getDescriptionTypes().addAll((Collection<? extends DescriptionType>)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID:
        setMasterStateId((String)newValue);
        return;
      case KernelPackage.RADICAL_ENTITY__ENTITY_VERSION:
        setEntityVersion((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
	public void eUnset(int featureID) {
    switch (featureID) {
      case KernelPackage.RADICAL_ENTITY__MODEL_VERSION:
        setModelVersion(MODEL_VERSION_EDEFAULT);
        return;
      case KernelPackage.RADICAL_ENTITY__USER_INFO:
        setUserInfo(USER_INFO_EDEFAULT);
        return;
      case KernelPackage.RADICAL_ENTITY__PACKAGE:
        setPackage(PACKAGE_EDEFAULT);
        return;
      case KernelPackage.RADICAL_ENTITY__NAME:
        setName(NAME_EDEFAULT);
        return;
      case KernelPackage.RADICAL_ENTITY__LABEL:
        setLabel(LABEL_EDEFAULT);
        return;
      case KernelPackage.RADICAL_ENTITY__KEYWORDS:
        getKeywords().clear();
        return;
      case KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION:
        setTechnicalDocumentation((Documentation)null);
        return;
      case KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION:
        setFunctionalDocumentation((Documentation)null);
        return;
      case KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION:
        setUserDocumentation((Documentation)null);
        return;
      case KernelPackage.RADICAL_ENTITY__EXTENSIONS:
        getExtensions().clear();
        return;
      case KernelPackage.RADICAL_ENTITY__EXPORT_INFO:
        setExportInfo((ExportInfo)null);
        return;
      case KernelPackage.RADICAL_ENTITY__FIELD:
        setField((Field)null);
        return;
      case KernelPackage.RADICAL_ENTITY__META_ENTITY:
        setMetaEntity((MetaEntity)null);
        return;
      case KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES:
        getDescriptionTypes().clear();
        return;
      case KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID:
        setMasterStateId(MASTER_STATE_ID_EDEFAULT);
        return;
      case KernelPackage.RADICAL_ENTITY__ENTITY_VERSION:
        setEntityVersion(ENTITY_VERSION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
	public boolean eIsSet(int featureID) {
    switch (featureID) {
      case KernelPackage.RADICAL_ENTITY__MODEL_VERSION:
        return MODEL_VERSION_EDEFAULT == null ? modelVersion != null : !MODEL_VERSION_EDEFAULT.equals(modelVersion);
      case KernelPackage.RADICAL_ENTITY__USER_INFO:
        return USER_INFO_EDEFAULT == null ? userInfo != null : !USER_INFO_EDEFAULT.equals(userInfo);
      case KernelPackage.RADICAL_ENTITY__PACKAGE:
        return PACKAGE_EDEFAULT == null ? package_ != null : !PACKAGE_EDEFAULT.equals(package_);
      case KernelPackage.RADICAL_ENTITY__NAME:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case KernelPackage.RADICAL_ENTITY__LABEL:
        return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
      case KernelPackage.RADICAL_ENTITY__KEYWORDS:
        return keywords != null && !keywords.isEmpty();
      case KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION:
        return technicalDocumentation != null;
      case KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION:
        return functionalDocumentation != null;
      case KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION:
        return userDocumentation != null;
      case KernelPackage.RADICAL_ENTITY__EXTENSIONS:
        return extensions != null && !extensions.isEmpty();
      case KernelPackage.RADICAL_ENTITY__EXPORT_INFO:
        return exportInfo != null;
      case KernelPackage.RADICAL_ENTITY__FIELD:
        return field != null;
      case KernelPackage.RADICAL_ENTITY__META_ENTITY:
        return metaEntity != null;
      case KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES:
        return descriptionTypes != null && !descriptionTypes.isEmpty();
      case KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID:
        return MASTER_STATE_ID_EDEFAULT == null ? masterStateId != null : !MASTER_STATE_ID_EDEFAULT.equals(masterStateId);
      case KernelPackage.RADICAL_ENTITY__ENTITY_VERSION:
        return ENTITY_VERSION_EDEFAULT == null ? entityVersion != null : !ENTITY_VERSION_EDEFAULT.equals(entityVersion);
    }
    return super.eIsSet(featureID);
  }

  @Override
	public String toString() {
    if (eIsProxy()) return getProxyURI().toString();

    StringBuilder result = new StringBuilder();
    result.append("project: "); result.append(getProject());
    result.append(", package: "); result.append(package_);
    result.append(", name: "); result.append(name);
    result.append(", label: "); result.append(label);
    result.append(", masterStateId: "); result.append(masterStateId);
    result.append(", entityVersion: "); result.append(entityVersion);
    return result.toString();
  }

// BEGIN-MANUAL
  private String _location = null;
  /**
   * Project name used by getFile, save and getStateId to locate the entity's file; null is read
   * back as an empty string.
   */
  private String _project = null;
  /**
   * Cached state id: null or empty means it must be recomputed; eNotify and resetStateId clear it.
   */
  private String _stateId = null;
  /**
   * When false, setters build no notifications and eNotify neither forwards nor clears the state
   * id cache.
   */
  private boolean _eNotify = true;

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getFile(java.util.List)
   */
  public IFile getFile(List<String> projects) {
    // With a null list only the entity's own project is tried; the first project whose computed
    // path names an accessible file wins, and an empty list or no match gives null.
    IFile file = null;
    if (projects == null) {
      projects = new ArrayList<String>();
      String project = getProject();
      projects.add(project);
    }
    Iterator<String> i = projects.iterator();
    while (i.hasNext()) {
      String project = i.next();
      IPath path = getPath(project);
      // findMember returns null when nothing exists at the path, and the instanceof test rejects
      // that along with folders.
      IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
      if (resource instanceof IFile && resource.isAccessible()) {
        return (IFile) resource;
      }
    }
    return file;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#isResolved(java.util.List)
   */
  public boolean isResolved(List<String> projects) {
    // a transient resolver considers every entity as resolved
    if (eResource() != null && eResource().getResourceSet() instanceof IResolver) {
      IResolver tdmResolver = (IResolver) eResource().getResourceSet();
      if (tdmResolver.isTransient()) {
        return true;
      }
    }
    if (getFile(projects) == null) {
      return false;
    }
    return true;
  }

  /**
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getLocation()
   */
  public String getLocation() {
	  // Lazily replaces null with an empty string, so callers never get null even after
	  // setLocation(null).
	  if (_location == null) {
	  	_location = "";
	  }
    return _location;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setLocation(java.lang.String)
   */
  public void setLocation(String location) {
    this._location = location;
  }

  /**
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getProject()
   */
  public String getProject() {
    // Same lazy null-to-empty rule as getLocation; getPath and getDesignId then build paths from
    // this value.
    if (_project == null) {
      _project = "";
    }
    return _project;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setProject(java.lang.String)
   */
  public void setProject(String project) {
    this._project = project;
  }

  /**
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getProxyURI()
   */
  public URI getProxyURI() {
    // Thin wrappers over the EMF proxy URI, exposed through the RadicalEntity interface.
    return eProxyURI();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setProxyURI(org.eclipse.emf.common.util.URI)
   */
  public void setProxyURI(URI uri) {
    eSetProxyURI(uri);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getProxyName()
   */
  public String getProxyName() {
    // Falls back to the decoded last segment of the proxy URI, cut at the first dot after index 0;
    // for example "Order.dataelement" gives "Order", and ".a.b" gives ".a".
    String proxiedName = getName();
    if (proxiedName == null || proxiedName.length() == 0) {
      try {
        proxiedName = URI.decode(eProxyURI().lastSegment());
        int dot = proxiedName.indexOf('.', 1);
        proxiedName = proxiedName.substring(0, dot);
      } catch (Exception e) {
        String[] args = { "null" };
        if (eProxyURI() != null) {
          args = new String[] { eProxyURI().toString() };
        }
        String message = KernelLabel.getString(KernelLabel._MALFORMED_URL, args);
        throw new RuntimeException(message);
      }
    }
    return proxiedName;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getDesignURI()
   */
  public URI getDesignURI() {
    // For a non-proxy in package "a.b" named "X" with EClass DataElement, the text becomes
    // "design:/a/b/X.dataelement", then "#/" is appended; the project is not included, so equal
    // entities in different projects share a design URI.
    StringBuilder uriBuffer = new StringBuilder("design:");
    if (eIsProxy()) {
      URI proxyURI = eProxyURI();
      // A proxy URI without segments is returned as is, without the design scheme.
      if (proxyURI.segmentCount() <= 0) {
        return proxyURI;
      }
      // Proxy segments are decoded and copied as they are; they are expected to end with the file
      // identifier, since none is appended in this branch.
      for (int i = 0; i < proxyURI.segmentCount(); i++) {
        String segment = URI.decode(proxyURI.segment(i));
        uriBuffer.append(_SLASH).append(segment);
      }
    } else {
      if (getPackage() != null && getPackage().length() > 0) {
        uriBuffer.append(_SLASH);
        for (int i = 0; i < getPackage().length(); i++) {
          char currentChar = getPackage().charAt(i);
          if (currentChar == '.') {
            uriBuffer.append('/');
          } else {
            uriBuffer.append(currentChar);
          }
        }
      }
      uriBuffer.append(_SLASH).append(getIdentifier());
    }
    // The whole path is encoded as a fragment-safe string before the URI is built.
    String fragment = URI.encodeFragment(uriBuffer.toString(), false);
    return URI.createURI(fragment + "#" + _SLASH, true, 1);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getPath(java.lang.String)
   */
  public IPath getPath(String project) {
    // Builds the workspace-relative file path; for project "P", design folder "design", package
    // "a.b", name "X" and EClass DataElement it gives "/P/design/a/b/X.dataelement".
    StringBuilder uriBuffer = new StringBuilder(_SLASH);
    // add project name
    uriBuffer.append(project).append(_SLASH);
    // add design folder
    String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(project);
    if (designFolder != null && designFolder.length() > 0) {
      uriBuffer.append(designFolder);
    }
    // A proxy has no package or name of its own, so its URI segments supply the rest of the path.
    if (eIsProxy()) {
      URI proxyURI = eProxyURI();
      for (int i = 0; i < proxyURI.segmentCount(); i++) {
        String segment = URI.decode(proxyURI.segment(i));
        uriBuffer.append(_SLASH).append(segment);
      }
    } else {
      // add package
      if (getPackage() != null && getPackage().length() > 0) {
        uriBuffer.append(_SLASH).append(getPackage().replace('.', '/'));
      }
      // add identifier from name and suffix
      uriBuffer.append(_SLASH).append(getIdentifier());
    }
    return new Path(uriBuffer.toString());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getIdentifier()
   */
  public String getIdentifier() {
    // Joins the name, or the proxy name for a proxy, with the lowercase EClass name; name "X" with
    // EClass DataElement gives "X.dataelement".
    StringBuilder buffer = new StringBuilder("");
    if (eIsProxy()) {
      buffer.append(getProxyName());
    } else {
      buffer.append(getName());
    }
    buffer.append(_DOT).append(getEClassName());
    return buffer.toString();
  }

  // cached lower-case EClass name
  private String eClassName = null;

  /**
   * Computed once per instance and interned, because getIdentifier runs on every path, design id
   * and design URI computation.
   */
  private String getEClassName() {
    if (eClassName == null) {
      eClassName = this.eClass().getName().toLowerCase().intern();
    }
    return eClassName;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getDesignId(java.lang.String)
   */
  public String getDesignId(String project) {
    // Same layout as getPath but without the design folder, so "/P/a/b/X.dataelement" for the
    // example there; the result is interned, so equal ids share one String instance.
    StringBuilder uriBuffer = new StringBuilder(_SLASH);
    // add project name
    uriBuffer.append(project);
    if (eIsProxy()) {
      URI proxyURI = eProxyURI();
      for (int i = 0; i < proxyURI.segmentCount(); i++) {
        String segment = URI.decode(proxyURI.segment(i));
        uriBuffer.append(_SLASH).append(segment);
      }
    } else {
      // add package
      if (getPackage() != null && getPackage().length() > 0) {
        uriBuffer.append(_SLASH).append(getPackage().replace('.', '/'));
      }
      // add identifier from name and suffix
      uriBuffer.append(_SLASH).append(getIdentifier());
    }
    return uriBuffer.toString().intern();
  }

  @Override
  public Map _getSolidRelations () {
    Map<RadicalEntity, List<String>> calledInstances = super._getSolidRelations();
    // remove reference to itself
    URI designURI = getDesignURI();
    Entity[] entitys = calledInstances.keySet().toArray(new Entity[0]);
    for (Entity radicalObject : entitys) {
      if (((RadicalEntity) radicalObject).getDesignURI().equals(designURI)) {
        calledInstances.remove((RadicalEntity) radicalObject);
        break;
      }
    }
    return calledInstances;
  }

  @Override
  public Set<RadicalEntity> getCalledProxies () {
    Set<RadicalEntity> proxies = super.getCalledProxies();
    // remove reference to itself
    URI designURI = getDesignURI();
    Entity[] entitys = proxies.toArray(new Entity[0]);
    for (Entity radicalObject : entitys) {
      if (((RadicalEntity) radicalObject).getDesignURI().equals(designURI)) {
        proxies.remove((RadicalEntity) radicalObject);
        break;
      }
    }
    return proxies;
  }  

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#findMaxProblemSeverity(java.lang.String, boolean, int)
   */
  public int findMaxProblemSeverity(String markerType, boolean includeSubtypes, int depth) {
    // Returns -1 when no accessible file exists in the entity's own project or when the workspace
    // query throws; getFile(null) is looked up a second time for the actual query.
    if (getFile(null) != null) {
      try {
        return getFile(null).findMaxProblemSeverity(markerType, includeSubtypes, depth);
      } catch (CoreException e) {
        return -1;
      }
    }
    return -1;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#save()
   */
  public void save() throws IOException {
    // The original resource is captured before buildSerializationContext moves the entity into a
    // fresh resource, so it can be put back afterwards.
    Resource resource = eResource();
    this.buildSerializationContext();
    try {
      // eResource() now returns the fresh resource at getPath(getProject()), so the save writes to
      // that workspace file.
      eResource().save(this.getOptions());
    } finally {
      if (resource != null) {
        // Runs even when the save fails; adding to the old resource moves the entity out of the
        // temporary one, and an entity that had no resource stays in the temporary one.
        resource.getContents().add(this);
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getStateId()
   */
  public String getStateId() {
    // Computed only when nothing is cached; an IOException leaves the cache null, so null is
    // returned and the next call tries again.
    if (_stateId == null || _stateId.length() == 0) {
    	Resource resource = eResource();
    	String masterStateIdBackup = getMasterStateId();
    	// Blanking the master state id keeps it out of the hash; its setter sends no notification,
    	// so the blank and restore do not clear the cache.
    	setMasterStateId("");
    	this.buildSerializationContext();
      try {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        eResource().save(os, this.getOptions());
        // Decodes the serialised bytes with the platform default charset.
        String fileContent = new String(os.toByteArray());
        // normalise line endings to CRLF on Unix
        if (Util.IS_UNIX_OS) {
          // Text that already holds a carriage return is left as is, so Unix and Windows
          // serialisations hash to the same id.
          if (fileContent.indexOf('\r') < 0) {
            fileContent = fileContent.replace("\n", "\r\n");
          }
        }
        // The id is String.hashCode of the trimmed text written in decimal, so it can be negative
        // and different texts can collide.
        Integer id = new Integer(fileContent.trim().hashCode());
        _stateId = id.toString();
      } catch (IOException e) {
      } finally {
      	setMasterStateId(masterStateIdBackup);
      	if (resource != null) {
      		resource.getContents().add(this);
      	}
      }
    }
    return _stateId;
  }

  /**
   * Forces the next getStateId call to serialise and hash again.
   */
  public void resetStateId() {
    _stateId = null;
  }

  private Map<Object, Object> getOptions() {
    // Builds a new map on each call; the keys are the EMF XML resource option names for URI
    // escaping and encoding.
    Map<Object, Object> options = new HashMap<Object, Object>();
    options.put("SKIP_ESCAPE_URI", Boolean.FALSE);
    try {
      // force UTF-8 encoding when the workspace default charset is UTF-8
      IWorkspaceRoot input = ResourcesPlugin.getWorkspace().getRoot();
      String encoding = input.getDefaultCharset();
      // UTF-8 is forced only when the workspace default charset is UTF-8; if reading that charset
      // fails, the encoding option is left out and the resource default applies.
      if ("UTF-8".equals(encoding)) {
        options.put("ENCODING", "UTF-8");
      }
    } catch (CoreException e) {
    }
    return options;
  }

  private void buildSerializationContext() {
    // A new resource set on each call means no other loaded entity shares the serialisation
    // context.
    ResourceSet resourceSet = new ResourceSetImpl();
    IPath path = getPath(getProject());
    URI platformURI = URI.createPlatformResourceURI(path.toString(), true);
    Resource resource = resourceSet.createResource(platformURI);
    // Adding the entity to the new resource's contents moves it out of its previous resource; save
    // and getStateId rely on this and add it back afterwards.
    resource.getContents().add(this);
  }

  /**
   * Lets callers make bulk changes without notifications; while disabled, the cached state id is
   * not cleared either.
   */
  public void enableENotification(boolean eNotify)
  {
    _eNotify  = eNotify;
  }

  @Override
  public boolean eNotificationRequired()
  {
	  return _eNotify;
  }

	@Override
  public void eNotify(Notification notification)
  {
    // Clears the cached state id before delegating, so any notifying change forces a fresh hash.
    if (_eNotify)
    {
      _stateId = null;
      super.eNotify(notification);
    }
  }

  /**
   * 
   * @see com.ibm.pdp.mdl.kernel.Entity#isSame (Entity)
   */
  public boolean isSame(Entity eObject)
  {
    // Two entities are the same when their design URIs are equal; anything that is not a
    // RadicalEntity, including null, gives false.
    boolean isSame = false;
    if (eObject instanceof RadicalEntity) {
      RadicalEntity inputObject = (RadicalEntity) eObject;
      URI uri = getDesignURI();
      URI inputUri = inputObject.getDesignURI();
      isSame = uri.equals(inputUri);
    }
    return isSame;
  }

  /**
   * Hash code consistent with isSame: EClass name plus design URI.
   */
  public int isSameHashCode()
  {
    // Adds the EClass name hash to the design URI hash; entities that isSame calls equal share a
    // design URI, and since that URI ends in the lowercase EClass name they almost surely share
    // the EClass name too; the sum may overflow and wrap.
    int hashcodeValue = this.eClass().getName().hashCode();
    hashcodeValue+= getDesignURI().hashCode();

    return  hashcodeValue;
  }
  
  /**
   * Return the state ID of the entity to be generated, taking the given pattern exceptions into account.
   * 
   * @param patternExceptions
   *          : Map of [initial pattern, final pattern results] to be replaced inside the state ID generation
   * @return the state ID, or null if no pattern exceptions are given
   */
  public String getGenStateId(Map<String, List<String>> patternExceptions) {
    // A null map gives null without building any content; otherwise the result is the decimal hash
    // of the trimmed generated content, possibly negative.
    if (null == patternExceptions) {
      return null;
    }
    String contents =  getGenStateContent(patternExceptions);
    return contents.trim().hashCode() + "";
  }

  /**
   * Rename the free references of the given entity category from oldName to newName.
   *  
   * @param entityCategory : considered entity category
   * @param oldName : unchanged element
   * @param newName : new element name
   */
  public boolean renameFreeReferences(String entityCategory, String oldName, String newName) {
    // Delegates to the five-argument overload with this entity's EClass name and no list for
    // collecting changed ids.
    return renameFreeReferences(this.eClass().getName(), entityCategory, oldName, newName, null);
  }
  
  
  /**
   * Return the ids of the artifacts whose free references would change on rename.
   * 
   * @return list of id of artefacts which have been changed
   */
  public List<String> getChangedArtifactIdsIfRename(String entityCategory, String oldName, String newName) {
    // Passes a fresh list to the five-argument overload to collect ids; the overload's boolean
    // result is discarded and only the list is returned.
    List<String> changedArtifactIds = new ArrayList<String>();
    renameFreeReferences(this.eClass().getName(), entityCategory, oldName, newName, changedArtifactIds);
    return changedArtifactIds;
  }

// END-MANUAL
} //RadicalEntityImpl
