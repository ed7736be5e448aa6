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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Radical Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getModelVersion <em>Model Version</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getUserInfo <em>User Info</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getPackage <em>Package</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getKeywords <em>Keywords</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getTechnicalDocumentation <em>Technical Documentation</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getFunctionalDocumentation <em>Functional Documentation</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getUserDocumentation <em>User Documentation</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getExportInfo <em>Export Info</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getField <em>Field</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getMetaEntity <em>Meta Entity</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getDescriptionTypes <em>Description Types</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getMasterStateId <em>Master State Id</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl#getEntityVersion <em>Entity Version</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class RadicalEntityImpl extends EntityImpl implements RadicalEntity {
	/**
	 * The cached copyright string.
	 *
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The default value of the '{@link #getModelVersion() <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The version of the model
	 * <!-- end-model-doc -->
	 * @see #getModelVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String MODEL_VERSION_EDEFAULT = "1.00";

	/**
	 * The cached value of the '{@link #getModelVersion() <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The version of the model
	 * <!-- end-model-doc -->
	 * @see #getModelVersion()
	 * @generated
	 * @ordered
	 */
	protected String modelVersion = MODEL_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserInfo() <em>User Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserInfo()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_INFO_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUserInfo() <em>User Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserInfo()
	 * @generated
	 * @ordered
	 */
	protected String userInfo = USER_INFO_EDEFAULT;

	/**
	 * The default value of the '{@link #getPackage() <em>Package</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The element package
	 * <!-- end-model-doc -->
	 * @see #getPackage()
	 * @generated
	 * @ordered
	 */
	protected static final String PACKAGE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPackage() <em>Package</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The element package
	 * <!-- end-model-doc -->
	 * @see #getPackage()
	 * @generated
	 * @ordered
	 */
	protected String package_ = PACKAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The element name
	 * <!-- end-model-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The element name
	 * <!-- end-model-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The label
	 * <!-- end-model-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The label
	 * <!-- end-model-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getKeywords() <em>Keywords</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The keywords.
	 * <!-- end-model-doc -->
	 * @see #getKeywords()
	 * @generated
	 * @ordered
	 */
	protected EList<Keyword> keywords;

	/**
	 * The cached value of the '{@link #getTechnicalDocumentation() <em>Technical Documentation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The technical documentation.
	 * <!-- end-model-doc -->
	 * @see #getTechnicalDocumentation()
	 * @generated
	 * @ordered
	 */
	protected Documentation technicalDocumentation;

	/**
	 * The cached value of the '{@link #getFunctionalDocumentation() <em>Functional Documentation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The functional documentation.
	 * <!-- end-model-doc -->
	 * @see #getFunctionalDocumentation()
	 * @generated
	 * @ordered
	 */
	protected Documentation functionalDocumentation;

	/**
	 * The cached value of the '{@link #getUserDocumentation() <em>User Documentation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The user documentation.
	 * <!-- end-model-doc -->
	 * @see #getUserDocumentation()
	 * @generated
	 * @ordered
	 */
	protected Documentation userDocumentation;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The extensions.
	 * <!-- end-model-doc -->
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<RadicalEntityExtension> extensions;

	/**
	 * The cached value of the '{@link #getExportInfo() <em>Export Info</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The export information.
	 * <!-- end-model-doc -->
	 * @see #getExportInfo()
	 * @generated
	 * @ordered
	 */
	protected ExportInfo exportInfo;

	/**
	 * The cached value of the '{@link #getField() <em>Field</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The root field.
	 * <!-- end-model-doc -->
	 * @see #getField()
	 * @generated
	 * @ordered
	 */
	protected Field field;

	/**
	 * The cached value of the '{@link #getMetaEntity() <em>Meta Entity</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The meta entity.
	 * <!-- end-model-doc -->
	 * @see #getMetaEntity()
	 * @generated
	 * @ordered
	 */
	protected MetaEntity metaEntity;

	/**
	 * The cached value of the '{@link #getDescriptionTypes() <em>Description Types</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The description types.
	 * <!-- end-model-doc -->
	 * @see #getDescriptionTypes()
	 * @generated
	 * @ordered
	 */
	protected EList<DescriptionType> descriptionTypes;

	/**
	 * The default value of the '{@link #getMasterStateId() <em>Master State Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The master state Id.
	 * <!-- end-model-doc -->
	 * @see #getMasterStateId()
	 * @generated
	 * @ordered
	 */
	protected static final String MASTER_STATE_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getMasterStateId() <em>Master State Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The master state Id.
	 * <!-- end-model-doc -->
	 * @see #getMasterStateId()
	 * @generated
	 * @ordered
	 */
	protected String masterStateId = MASTER_STATE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getEntityVersion() <em>Entity Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The entity version
	 * <!-- end-model-doc -->
	 * @see #getEntityVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String ENTITY_VERSION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getEntityVersion() <em>Entity Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The entity version
	 * <!-- end-model-doc -->
	 * @see #getEntityVersion()
	 * @generated
	 * @ordered
	 */
	protected String entityVersion = ENTITY_VERSION_EDEFAULT;

	private static final String _SLASH = "/"; //$NON-NLS-1$

	protected static final String _DOT = "."; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RadicalEntityImpl () {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass () {
		return KernelPackage.Literals.RADICAL_ENTITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getModelVersion () {
		return modelVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setModelVersion (String newModelVersion) {
		String oldModelVersion = modelVersion;
		modelVersion = newModelVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__MODEL_VERSION, oldModelVersion, modelVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUserInfo () {
		return userInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUserInfo (String newUserInfo) {
		String oldUserInfo = userInfo;
		userInfo = newUserInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__USER_INFO, oldUserInfo, userInfo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName () {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName (String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLabel () {
		return label;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLabel (String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__LABEL, oldLabel, label));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPackage () {
		return package_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPackage (String newPackage) {
		String oldPackage = package_;
		package_ = newPackage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__PACKAGE, oldPackage, package_));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Keyword> getKeywords () {
		if (keywords == null) {
			keywords = new EObjectContainmentEList<Keyword>(Keyword.class, this, KernelPackage.RADICAL_ENTITY__KEYWORDS);
		}
		return keywords;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Documentation getTechnicalDocumentation () {
		return technicalDocumentation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTechnicalDocumentation (Documentation newTechnicalDocumentation, NotificationChain msgs) {
		Documentation oldTechnicalDocumentation = technicalDocumentation;
		technicalDocumentation = newTechnicalDocumentation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, oldTechnicalDocumentation, newTechnicalDocumentation);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTechnicalDocumentation (Documentation newTechnicalDocumentation) {
		if (newTechnicalDocumentation != technicalDocumentation) {
			NotificationChain msgs = null;
			if (technicalDocumentation != null)
				msgs = ((InternalEObject)technicalDocumentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, null, msgs);
			if (newTechnicalDocumentation != null)
				msgs = ((InternalEObject)newTechnicalDocumentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, null, msgs);
			msgs = basicSetTechnicalDocumentation(newTechnicalDocumentation, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION, newTechnicalDocumentation, newTechnicalDocumentation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Documentation getFunctionalDocumentation () {
		return functionalDocumentation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetFunctionalDocumentation (Documentation newFunctionalDocumentation, NotificationChain msgs) {
		Documentation oldFunctionalDocumentation = functionalDocumentation;
		functionalDocumentation = newFunctionalDocumentation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, oldFunctionalDocumentation, newFunctionalDocumentation);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFunctionalDocumentation (Documentation newFunctionalDocumentation) {
		if (newFunctionalDocumentation != functionalDocumentation) {
			NotificationChain msgs = null;
			if (functionalDocumentation != null)
				msgs = ((InternalEObject)functionalDocumentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, null, msgs);
			if (newFunctionalDocumentation != null)
				msgs = ((InternalEObject)newFunctionalDocumentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, null, msgs);
			msgs = basicSetFunctionalDocumentation(newFunctionalDocumentation, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION, newFunctionalDocumentation, newFunctionalDocumentation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Documentation getUserDocumentation () {
		return userDocumentation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetUserDocumentation (Documentation newUserDocumentation, NotificationChain msgs) {
		Documentation oldUserDocumentation = userDocumentation;
		userDocumentation = newUserDocumentation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, oldUserDocumentation, newUserDocumentation);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUserDocumentation (Documentation newUserDocumentation) {
		if (newUserDocumentation != userDocumentation) {
			NotificationChain msgs = null;
			if (userDocumentation != null)
				msgs = ((InternalEObject)userDocumentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, null, msgs);
			if (newUserDocumentation != null)
				msgs = ((InternalEObject)newUserDocumentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, null, msgs);
			msgs = basicSetUserDocumentation(newUserDocumentation, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION, newUserDocumentation, newUserDocumentation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<RadicalEntityExtension> getExtensions () {
		if (extensions == null) {
			extensions = new EObjectContainmentEList<RadicalEntityExtension>(RadicalEntityExtension.class, this, KernelPackage.RADICAL_ENTITY__EXTENSIONS);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExportInfo getExportInfo () {
		return exportInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetExportInfo (ExportInfo newExportInfo, NotificationChain msgs) {
		ExportInfo oldExportInfo = exportInfo;
		exportInfo = newExportInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__EXPORT_INFO, oldExportInfo, newExportInfo);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExportInfo (ExportInfo newExportInfo) {
		if (newExportInfo != exportInfo) {
			NotificationChain msgs = null;
			if (exportInfo != null)
				msgs = ((InternalEObject)exportInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__EXPORT_INFO, null, msgs);
			if (newExportInfo != null)
				msgs = ((InternalEObject)newExportInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__EXPORT_INFO, null, msgs);
			msgs = basicSetExportInfo(newExportInfo, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__EXPORT_INFO, newExportInfo, newExportInfo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Field getField () {
		return field;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetField (Field newField, NotificationChain msgs) {
		Field oldField = field;
		field = newField;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FIELD, oldField, newField);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setField (Field newField) {
		if (newField != field) {
			NotificationChain msgs = null;
			if (field != null)
				msgs = ((InternalEObject)field).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FIELD, null, msgs);
			if (newField != null)
				msgs = ((InternalEObject)newField).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.RADICAL_ENTITY__FIELD, null, msgs);
			msgs = basicSetField(newField, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__FIELD, newField, newField));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetaEntity getMetaEntity () {
		getMetaEntityGen();
		RadicalEntity resolvedObject = resolveReference(metaEntity);
		if (resolvedObject instanceof MetaEntity) {
			metaEntity = (MetaEntity)resolvedObject;
		}
		return metaEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public MetaEntity getMetaEntityGen () {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetaEntity basicGetMetaEntity () {
		return metaEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMetaEntity (MetaEntity newMetaEntity) {
		MetaEntity oldMetaEntity = metaEntity;
		metaEntity = newMetaEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__META_ENTITY, oldMetaEntity, metaEntity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<DescriptionType> getDescriptionTypes () {
		if (descriptionTypes == null) {
			descriptionTypes = new EObjectContainmentEList<DescriptionType>(DescriptionType.class, this, KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES);
		}
		return descriptionTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMasterStateId () {
		return masterStateId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMasterStateId (String newMasterStateId) {
		masterStateId = newMasterStateId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getEntityVersion () {
		return entityVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEntityVersion (String newEntityVersion) {
		String oldEntityVersion = entityVersion;
		entityVersion = newEntityVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.RADICAL_ENTITY__ENTITY_VERSION, oldEntityVersion, entityVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove (InternalEObject otherEnd, int featureID, NotificationChain msgs) {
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet (int featureID, boolean resolve, boolean coreType) {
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet (int featureID, Object newValue) {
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset (int featureID) {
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet (int featureID) {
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString () {
		if (eIsProxy()) return getProxyURI().toString();

		StringBuilder buffer = new StringBuilder();
		buffer.append("project: ");
		buffer.append(getProject());
		buffer.append(", package: ");
		buffer.append(package_);
		buffer.append(", name: ");
		buffer.append(name);
		buffer.append(", label: ");
		buffer.append(label);
		buffer.append(", masterStateId: ");
		buffer.append(masterStateId);
		buffer.append(", entityVersion: ");
		buffer.append(entityVersion);
		return buffer.toString();
	}

	// Transient attributes specific to the implementation
	/**
	 * The location where this element is stored.It may be folder or file or null.
	 */
	private String _location = null;

	/**
	 * The project where this design entity is defined.
	 */
	private String _project = null;

	/**
	 * The cached state Id, computed from the serialized content of this object.
	 */
	private String _stateId = null;

	/**
	 * Use enableENotification() to activate notification for this object.
	 */
	private boolean _eNotify = true;

	/**
	 * Return the file where is stored the RadicalEntity
	 * 
	 * @param paths
	 *            the project paths (default: current project)
	 * @generated
	 */
	public IFile getFile (List<String> paths) {
		if (paths == null) {
			paths = new ArrayList<String>();
			paths.add(getProject());
		}
		for (String project : paths) {
			IPath path = getPath(project);
			IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
			if (resource instanceof IFile && resource.isAccessible()) { return (IFile)resource; }
		}
		return null;
	}

	/**
	 * Returns true if the RadicalEntity is ready (target entity loaded)
	 * 
	 * @param paths
	 *            the project paths (default: current project)
	 * @generated
	 */
	public boolean isResolved (List<String> paths) {
		// check if the object is marked as transient by its resolver
		if (eResource() != null && eResource().getResourceSet() instanceof IResolver) {
			IResolver resolver = (IResolver)eResource().getResourceSet();
			if (resolver.isTransient()) { return true; }
		}
		// distant design object case
		if (getFile(paths) == null) { return false; }
		return true;
	}

	/**
	 * Return the model location of entity
	 */
	public String getLocation () {
		if (_location == null) {
			_location = ""; //$NON-NLS-1$
		}
		return _location;
	}

	/**
	 * Set the model location of entity
	 */
	public void setLocation (String location) {
		_location = location;
	}

	/**
	 * Return the location Project corresponding to entity
	 */
	public String getProject () {
		if (_project == null) {
			_project = ""; //$NON-NLS-1$
		}
		return _project;
	}

	/**
	 * Set the project corresponding to entity
	 * 
	 * @generated
	 */
	public void setProject (String project) {
		_project = project;
	}

	/**
	 * Return the proxy URI of entity
	 * 
	 * @generated
	 */
	public URI getProxyURI () {
		return eProxyURI();
	}

	/**
	 * Set the proxy URI of entity
	 * 
	 * @generated
	 */
	public void setProxyURI (URI newProxyURI) {
		eSetProxyURI(newProxyURI);
	}

	/**
	 * Return the name of the proxy. The name is extract from URI. Goal is to find relation only (no load).
	 * 
	 * @generated
	 */
	public String getProxyName () {
		String proxyName = getName();
		if (proxyName == null || proxyName.length() == 0) {
			// file extension with localLogicalId
			try {
				proxyName = URI.decode(eProxyURI().lastSegment());
				int endIndex = proxyName.indexOf('.', 1);
				proxyName = proxyName.substring(0, endIndex);
			} catch (Exception e) {
				String[] array = { "null" }; //$NON-NLS-1$
				if (eProxyURI() != null) {
					array = new String[] { eProxyURI().toString() };
				}
				String label = KernelLabel.getString(
						KernelLabel._MALFORMED_URL,
						array);
				throw new RuntimeException(label);
			}
		}
		return proxyName;
	}

	/**
	 * Return the design URI of this entity. The design URI clearly identifies a design entity (with contextual and extensional references) <br>
	 * NOTE : it does not include the project origin
	 * 
	 * @generated
	 */
	public URI getDesignURI () {
		StringBuilder buffer = new StringBuilder("design:"); //$NON-NLS-1$
		if (eIsProxy()) {
			URI proxyURI = eProxyURI();
			if (proxyURI.segmentCount() <= 0) { return proxyURI; }
			for (int i = 0; i < proxyURI.segmentCount(); i++) {
				String decoded = URI.decode(proxyURI.segment(i));
				buffer.append(_SLASH).append(decoded);
			}
		}
		else {
			// append package
			if (getPackage() != null && getPackage().length() > 0) {
				buffer.append(_SLASH);
				int packlength = getPackage().length();
				for (int ii = 0; ii < packlength; ii++) {
					char val = getPackage().charAt(ii);
					if (val == '.') {
						val = '/';
						buffer.append(val);
					}
					else {
						buffer.append(val);
					}
				}
			}
			// append name and eClass name
			buffer.append(_SLASH).append(getIdentifier());
		}
		String stringUri = URI.encodeFragment(buffer.toString(), false);
		URI uri = URI.createURI(new StringBuilder(stringUri).append("#" + _SLASH).toString(), true, URI.FRAGMENT_FIRST_SEPARATOR);
		return uri;
	}

	/**
	 * Return the path of this entity
	 * 
	 * @generated
	 */
	public IPath getPath (String projectName) {
		StringBuilder uriBuffer = new StringBuilder(_SLASH);
		uriBuffer.append(projectName).append(_SLASH);
		String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
		if (designFolder != null && designFolder.length() > 0) {
			uriBuffer.append(designFolder);
		}
		if (eIsProxy()) {
			URI proxyURI = eProxyURI();
			for (int i = 0; i < proxyURI.segmentCount(); i++) {
				String decoded = URI.decode(proxyURI.segment(i));
				uriBuffer.append(_SLASH).append(decoded);
			}
		}
		else {
			// append package
			if (getPackage() != null && getPackage().length() > 0) {
				uriBuffer.append(_SLASH).append(getPackage().replace('.', '/'));
			}
			// append name and eClass name
			uriBuffer.append(_SLASH).append(getIdentifier());
		}
		return new Path(uriBuffer.toString());
	}

	/**
	 * Return the identifier of entity. The identifier can not be changed outside this object.Similar to name but without refactoring management <br>
	 * Example: Lib_origin.demo.string.domain
	 * 
	 * @generated
	 */
	public String getIdentifier () {
		StringBuilder buffer = new StringBuilder("");//$NON-NLS-1$
		if (eIsProxy()) {
			// add "file extension" : localLogicalId.fileExtension
			buffer.append(getProxyName());
		}
		else {
			// add "file extension" : localLogicalId.fileExtension
			buffer.append(getName());
		}
		buffer.append(_DOT).append(getEClassName());
		return buffer.toString();
	}

	private String eClassName = null;

	private String getEClassName () {
		if (eClassName == null) {
			eClassName = eClass().getName().toLowerCase().intern();
		}
		return eClassName;
	}

	/**
	 * Return the unique design identifier of entity (for cache). <br>
	 * Example: /[project]/demo/project.comcrm
	 * 
	 * @generated
	 */
	public String getDesignId (String projectName) {
		StringBuilder uriBuffer = new StringBuilder(_SLASH);
		uriBuffer.append(projectName);
		if (eIsProxy()) {
			URI proxyURI = eProxyURI();
			for (int i = 0; i < proxyURI.segmentCount(); i++) {
				String decoded = URI.decode(proxyURI.segment(i));
				uriBuffer.append(_SLASH).append(decoded);
			}
		}
		else {
			// append package
			if (getPackage() != null && getPackage().length() > 0) {
				uriBuffer.append(_SLASH).append(getPackage().replace('.', '/'));
			}
			// append name and eClass name
			uriBuffer.append(_SLASH).append(getIdentifier());
		}
		return uriBuffer.toString().intern();
	}

	/**
	 * Return the mapping of instance relations. This method is user in find reference algorithms to determine the instances of a type. <em>May be extended in class that extends the generated classes</em> *
	 * 
	 * @generated NOT
	 */
	public Map _getSolidRelations () {
		Map<RadicalEntity, List<String>> calledInstances = super._getSolidRelations();
		// remove the self reference
		URI designURI = getDesignURI();
		for (RadicalEntity key : calledInstances.keySet().toArray(new RadicalEntity[0])) {
			if (key.getDesignURI().equals(designURI)) {
				calledInstances.remove(key);
				break;
			}
		}
		return calledInstances;
	}

	/**
	 * Return the proxies contained in this object. It is used to resolve called design entities. *
	 */
	public Set<RadicalEntity> getCalledProxies () {
		Set<RadicalEntity> calledProxies = super.getCalledProxies();
		// remove the self reference
		URI designURI = getDesignURI();
		for (RadicalEntity key : calledProxies.toArray(new RadicalEntity[0])) {
			if (key.getDesignURI().equals(designURI)) {
				calledProxies.remove(key);
				break;
			}
		}
		return calledProxies;
	}

	/**
	 * Returns the maximum severity of problem markers attached to the parts of this model (recursively) or -1 if there aren't any.
	 * 
	 * @param markerId
	 *            the id of the type of markers to consider
	 * @param includeSubTypes
	 *            whether sub types of markerId are considered
	 * @param depth
	 *            depth to apply
	 */
	public int findMaxProblemSeverity (String markerId, boolean includeSubTypes, int depth) {
		if (getFile(null) != null) {
			try {
				return getFile(null).findMaxProblemSeverity(markerId, includeSubTypes, depth);
			} catch (CoreException e) {
			}
		}
		return -1;
	}

	/**
	 * Save in file system
	 * 
	 * @generated NOT
	 */
	public void save () throws IOException {
		Resource nativeResource = eResource();
		buildSerializationContext();
		try {
			eResource().save(getOptions());
		} finally {
			if (nativeResource != null) {
				nativeResource.getContents().add(this);
			}
		}
	}

	/**
	 * Returns the current state (save) of this object. The stateId is use to detect change
	 * 
	 * @generated NOT
	 */
	public String getStateId () {
		if (_stateId == null || _stateId.length() == 0) {
			Resource nativeResource = eResource();
			String masterStateId = getMasterStateId();
			setMasterStateId(""); //$NON-NLS-1$
			buildSerializationContext();
			try {
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				eResource().save(outputStream, getOptions());
				String contents = new String(outputStream.toByteArray());
				// get correct content on unix/mac for hashcode
				if (Util.IS_UNIX_OS && contents.indexOf('\r') < 0) {
					contents = contents.replace("\n", "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				Integer hashCode = new Integer(contents.trim().hashCode());
				_stateId = hashCode.toString();
			} catch (IOException e) {
				// use previous or original stateId
			} finally {
				setMasterStateId(masterStateId);
				if (nativeResource != null) {
					nativeResource.getContents().add(this);
				}
			}
		}
		return _stateId;
	}

	/**
	 * Reset the cached stateId
	 * 
	 * @generated
	 */
	public void resetStateId () {
		_stateId = null;
	}

	/**
	 * Set encoding
	 */
	private Map<Object,Object> getOptions () {
		Map<Object,Object> options = new HashMap<Object,Object>();
		options.put("SKIP_ESCAPE_URI", Boolean.FALSE); //$NON-NLS-1$
		try {
			// assign defaultCharset
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			if ("UTF-8".equals(root.getDefaultCharset())) { //$NON-NLS-1$
				options.put(org.eclipse.emf.ecore.xmi.XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
			}
		} catch (CoreException e) {
		}
		return options;
	}

	/**
	 * Build a fake resource set for custom treatment
	 */
	private void buildSerializationContext () {
		ResourceSet resourceSet = new ResourceSetImpl();
		IPath path = getPath(this.getProject());
		URI uri = URI.createPlatformResourceURI(path.toString(), true);
		Resource resource = resourceSet.createResource(uri);
		resource.getContents().add(this);
	}

	/**
	 * Enable or disable ENotification for optimization. Notification is enable by default.
	 */
	public void enableENotification (boolean eNotify) {
		_eNotify = eNotify;
	}

	/**
	 * Returns true if notification is enabled for this object (false otherwise). Notification is enable by default otherwise use enableENotification().
	 */
	public boolean eNotificationRequired () {
		return _eNotify;
	}

	/**
	 * Overrides standard notification: resets the cached stateId and notifies only when enabled
	 */
	public void eNotify (Notification notification) {
		if (_eNotify) {
			_stateId = null;
			super.eNotify(notification);
		}
	}

	/**
	 * Determines if the given object is the same as this one (same business semantic) : this method is usefull to compare 2 artifacts.
	 * 
	 * @generated
	 */
	public boolean isSame (Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof RadicalEntity) {
			RadicalEntity inputObject = (RadicalEntity)eObject;
			URI uri = getDesignURI();
			URI inputUri = inputObject.getDesignURI();
			isSame = uri.equals(inputUri);
		}
		return isSame;
	}

	/**
	 * Returns a HashCode value satisfying the following contract: <br>
	 * 
	 * I) Two artifacts that are the same must have the same hash code (Note: same business semantic): <code>Entity.isSame(Entity)==true</code> implies <code>Entity.isSameHashCode()==other.isSameHashCode()</code><br>
	 * II) Two artifacts that are not the same may have the same hash code (Note: different business semantic): <code>Entity.isSame(Entity)==false</code> does not imply Entity.isSameHashCode()!=other.isSameHashCode()
	 * 
	 * @generated
	 */
	public int isSameHashCode () {
		int hashCode = eClass().getName().hashCode();
		hashCode += getDesignURI().hashCode();
		return hashCode;
	}

	/**
	 * Returns the GenStateId. <br>
	 * Note: gen method is ok for RADICAL only
	 * 
	 * @generated NOT
	 */
	public String getGenStateId (final Map<String, List<String>> patternExceptions) {
		if (patternExceptions == null) { return null; }
		String result = getGenStateContent(patternExceptions);
		return "" + result.trim().hashCode(); //$NON-NLS-1$
	}

	/**
	 * Rename free references from a context radical object.
	 * 
	 * @generated NOT
	 */
	public boolean renameFreeReferences (final String targetEClassname, final String targetName, final String newName) {
		return renameFreeReferences(eClass().getName(), targetEClassname, targetName, newName, null);
	}

	/**
	 * Simulate renaming free references from a context radical object for getting artifacts to update. <br>
	 * Note: resolution does not support alias: rename must be rejected by the concerned interface.
	 * 
	 * @generated NOT
	 */
	public List<String> getChangedArtifactIdsIfRename (final String targetEClassname, final String targetName, final String newName) {
		List<String> changedArtifactIds = new ArrayList<String>();
		renameFreeReferences(eClass().getName(), targetEClassname, targetName, newName, changedArtifactIds);
		return changedArtifactIds;
	}
} //RadicalEntityImpl
