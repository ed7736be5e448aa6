package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Block Base</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getGOLines <em>GO Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getExternalName <em>External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getSchemaName <em>Schema Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getGGLines <em>GG Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getDHLines <em>DH Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getDCLines <em>DC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getDRLines <em>DR Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getBlockType <em>Block Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getSkeletonLanguage <em>Skeleton Language</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getGenerateFolder <em>Generate Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getGenerateProject <em>Generate Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl#getGenerationOption <em>Generation Option</em>}</li>
 * </ul>
 * </p>
 */
public class PacBlockBaseImpl extends RadicalEntityImpl implements PacBlockBase {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
	 * @see #getGCLines()
	 */
	protected EList gcLines;

	/**
	 * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
	 * @see #getGOLines()
	 */
	protected EList goLines;

	/**
	 * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * @see #getExternalName()
	 */
	protected static final String EXTERNAL_NAME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * @see #getExternalName()
	 */
	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSchemaName() <em>Schema Name</em>}' attribute.
	 * @see #getSchemaName()
	 */
	protected static final String SCHEMA_NAME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getSchemaName() <em>Schema Name</em>}' attribute.
	 * @see #getSchemaName()
	 */
	protected String schemaName = SCHEMA_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final String VERSION_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGGLines() <em>GG Lines</em>}' containment reference list.
	 * @see #getGGLines()
	 */
	protected EList ggLines;

	/**
	 * The cached value of the '{@link #getDHLines() <em>DH Lines</em>}' containment reference list.
	 * @see #getDHLines()
	 */
	protected EList dhLines;

	/**
	 * The cached value of the '{@link #getDCLines() <em>DC Lines</em>}' containment reference list.
	 * @see #getDCLines()
	 */
	protected EList dcLines;

	/**
	 * The cached value of the '{@link #getDRLines() <em>DR Lines</em>}' containment reference list.
	 * @see #getDRLines()
	 */
	protected EList drLines;

	/**
	 * The default value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
	 * @see #getBlockType()
	 */
	protected static final PacBlockBaseTypeValues BLOCK_TYPE_EDEFAULT = PacBlockBaseTypeValues._DP_LITERAL;

	/**
	 * The cached value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
	 * @see #getBlockType()
	 */
	protected PacBlockBaseTypeValues blockType = BLOCK_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGenerationParameter() <em>Generation Parameter</em>}' reference.
	 * @see #getGenerationParameter()
	 */
	protected PacLibrary generationParameter;

	/**
	 * The default value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * @see #getSkeletonLanguage()
	 */
	protected static final PacGeneratedSkeletonLanguageValues SKELETON_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._FR_LITERAL;

	/**
	 * The cached value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * @see #getSkeletonLanguage()
	 */
	protected PacGeneratedSkeletonLanguageValues skeletonLanguage = SKELETON_LANGUAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerateFolder() <em>Generate Folder</em>}' attribute.
	 * @see #getGenerateFolder()
	 */
	protected static final String GENERATE_FOLDER_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getGenerateFolder() <em>Generate Folder</em>}' attribute.
	 * @see #getGenerateFolder()
	 */
	protected String generateFolder = GENERATE_FOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerateProject() <em>Generate Project</em>}' attribute.
	 * @see #getGenerateProject()
	 */
	protected static final String GENERATE_PROJECT_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getGenerateProject() <em>Generate Project</em>}' attribute.
	 * @see #getGenerateProject()
	 */
	protected String generateProject = GENERATE_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerationOption() <em>Generation Option</em>}' attribute.
	 * @see #getGenerationOption()
	 */
	protected static final PacBlockBaseGenerationOptionValues GENERATION_OPTION_EDEFAULT = PacBlockBaseGenerationOptionValues._C1_LITERAL;

	/**
	 * The cached value of the '{@link #getGenerationOption() <em>Generation Option</em>}' attribute.
	 * @see #getGenerationOption()
	 */
	/**
	 * The default value of the '{@link #isChangeGeneratedFile() <em>Change Generated File</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHANGE_GENERATED_FILE_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean changeGeneratedFile = CHANGE_GENERATED_FILE_EDEFAULT;

	protected PacBlockBaseGenerationOptionValues generationOption = GENERATION_OPTION_EDEFAULT;

	protected PacBlockBaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_BLOCK_BASE;
	}

	/**
	 * The list is created on first access and owns its PacGLine entries, so adding a line here
	 * makes this block its container.
	 */
	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this, PacbasePackage.PAC_BLOCK_BASE__GC_LINES);
		}
		return gcLines;
	}

	/**
	 * This is a lazily created containment list of PacGLine entries, separate from the GC and GG
	 * lists.
	 */
	public EList getGOLines() {
		if (goLines == null) {
			goLines = new EObjectContainmentEList(PacGLine.class, this, PacbasePackage.PAC_BLOCK_BASE__GO_LINES);
		}
		return goLines;
	}

	public String getExternalName() {
		return externalName;
	}

	/**
	 * String attributes store null as given. Because the default is "", eIsSet then reports null
	 * as set, and eUnset restores "" rather than null.
	 */
	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public PacBlockBaseTypeValues getBlockType() {
		return blockType;
	}

	public void setBlockType(PacBlockBaseTypeValues newBlockType) {
		PacBlockBaseTypeValues oldBlockType = blockType;
		// A null argument is mapped to the default literal, so the field is never null. This keeps
		// the identity test in eIsSet valid and makes setting null equivalent to eUnset.
		blockType = newBlockType == null ? BLOCK_TYPE_EDEFAULT : newBlockType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__BLOCK_TYPE, oldBlockType, blockType));
	}

	public PacLibrary getGenerationParameter() {
		// Standard EMF proxy resolution runs first. A RESOLVE notification is sent only when
		// resolution yields a different object than the proxy.
		if (generationParameter != null && generationParameter.eIsProxy()) {
			InternalEObject oldGenerationParameter = (InternalEObject) generationParameter;
			generationParameter = (PacLibrary) eResolveProxy(oldGenerationParameter);
			if (generationParameter != oldGenerationParameter) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_BLOCK_BASE__GENERATION_PARAMETER, oldGenerationParameter, generationParameter));
			}
		}
		// resolveReference then gets a second pass. Its result replaces the field only if it is a
		// PacLibrary, so a null or other result leaves the current value in place.
		RadicalEntity resolvedObject = resolveReference(generationParameter);
		if (resolvedObject instanceof PacLibrary) {
			generationParameter = (PacLibrary) resolvedObject;
		}
		return generationParameter;
	}

	/**
	 * This returns the field as stored, which may be an unresolved proxy. eGet uses it when
	 * resolve is false.
	 */
	public PacLibrary basicGetGenerationParameter() {
		return generationParameter;
	}

	public void setGenerationParameter(PacLibrary newGenerationParameter) {
		PacLibrary oldGenerationParameter = generationParameter;
		generationParameter = newGenerationParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__GENERATION_PARAMETER, oldGenerationParameter, generationParameter));
	}

	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return skeletonLanguage;
	}

	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues newSkeletonLanguage) {
		PacGeneratedSkeletonLanguageValues oldSkeletonLanguage = skeletonLanguage;
		// A null argument is mapped to the default literal, so the field is never null.
		skeletonLanguage = newSkeletonLanguage == null ? SKELETON_LANGUAGE_EDEFAULT : newSkeletonLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__SKELETON_LANGUAGE, oldSkeletonLanguage, skeletonLanguage));
	}

	public String getGenerateFolder() {
		return generateFolder;
	}

	public void setGenerateFolder(String newGenerateFolder) {
		String oldGenerateFolder = generateFolder;
		generateFolder = newGenerateFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__GENERATE_FOLDER, oldGenerateFolder, generateFolder));
	}

	public String getGenerateProject() {
		return generateProject;
	}

	public void setGenerateProject(String newGenerateProject) {
		String oldGenerateProject = generateProject;
		generateProject = newGenerateProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__GENERATE_PROJECT, oldGenerateProject, generateProject));
	}

	public PacBlockBaseGenerationOptionValues getGenerationOption() {
		return generationOption;
	}

	public void setGenerationOption(PacBlockBaseGenerationOptionValues newGenerationOption) {
		PacBlockBaseGenerationOptionValues oldGenerationOption = generationOption;
		// A null argument is mapped to the default literal, so the field is never null.
		generationOption = newGenerationOption == null ? GENERATION_OPTION_EDEFAULT : newGenerationOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__GENERATION_OPTION, oldGenerationOption, generationOption));
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String newSchemaName) {
		String oldSchemaName = schemaName;
		schemaName = newSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__SCHEMA_NAME, oldSchemaName, schemaName));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__VERSION, oldVersion, version));
	}

	/**
	 * This is a lazily created containment list of PacGLine entries, separate from the GC and GO
	 * lists.
	 */
	public EList getGGLines() {
		if (ggLines == null) {
			ggLines = new EObjectContainmentEList(PacGLine.class, this, PacbasePackage.PAC_BLOCK_BASE__GG_LINES);
		}
		return ggLines;
	}

	/**
	 * This is a lazily created containment list, and its entries must be PacDHLine instances.
	 */
	public EList getDHLines() {
		if (dhLines == null) {
			dhLines = new EObjectContainmentEList(PacDHLine.class, this, PacbasePackage.PAC_BLOCK_BASE__DH_LINES);
		}
		return dhLines;
	}

	public EList getDCLines() {
		if (dcLines == null) {
			dcLines = new EObjectContainmentEList(PacDCLine.class, this, PacbasePackage.PAC_BLOCK_BASE__DC_LINES);
		}
		return dcLines;
	}

	public EList getDRLines() {
		if (drLines == null) {
			drLines = new EObjectContainmentEList(PacDRLine.class, this, PacbasePackage.PAC_BLOCK_BASE__DR_LINES);
		}
		return drLines;
	}

	/**
	 * @generated
	 */
	public boolean isChangeGeneratedFile() {
		return changeGeneratedFile;
	}

	/**
	 * @generated
	 */
	public void setChangeGeneratedFile(boolean newChangeGeneratedFile) {
		boolean oldChangeGeneratedFile = changeGeneratedFile;
		changeGeneratedFile = newChangeGeneratedFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_BLOCK_BASE__CHANGE_GENERATED_FILE, oldChangeGeneratedFile, changeGeneratedFile));
	}

	/**
	 * This is called when a contained line leaves this block from the other side. It takes the
	 * line out of the matching list only, without sending the inverse update back.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PacbasePackage.PAC_BLOCK_BASE__GC_LINES:
				return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_BLOCK_BASE__GO_LINES:
				return ((InternalEList)getGOLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_BLOCK_BASE__GG_LINES:
				return ((InternalEList)getGGLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_BLOCK_BASE__DH_LINES:
				return ((InternalEList)getDHLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_BLOCK_BASE__DC_LINES:
				return ((InternalEList)getDCLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_BLOCK_BASE__DR_LINES:
				return ((InternalEList)getDRLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_BLOCK_BASE__GC_LINES:
				return getGCLines();
			case PacbasePackage.PAC_BLOCK_BASE__GO_LINES:
				return getGOLines();
			case PacbasePackage.PAC_BLOCK_BASE__EXTERNAL_NAME:
				return getExternalName();
			case PacbasePackage.PAC_BLOCK_BASE__SCHEMA_NAME:
				return getSchemaName();
			case PacbasePackage.PAC_BLOCK_BASE__VERSION:
				return getVersion();
			case PacbasePackage.PAC_BLOCK_BASE__GG_LINES:
				return getGGLines();
			case PacbasePackage.PAC_BLOCK_BASE__DH_LINES:
				return getDHLines();
			case PacbasePackage.PAC_BLOCK_BASE__DC_LINES:
				return getDCLines();
			case PacbasePackage.PAC_BLOCK_BASE__DR_LINES:
				return getDRLines();
			case PacbasePackage.PAC_BLOCK_BASE__BLOCK_TYPE:
				return getBlockType();
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_PARAMETER:
				// With resolve false no resolution runs, so callers may receive a proxy.
				if (resolve) return getGenerationParameter();
				return basicGetGenerationParameter();
			case PacbasePackage.PAC_BLOCK_BASE__SKELETON_LANGUAGE:
				return getSkeletonLanguage();
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_FOLDER:
				return getGenerateFolder();
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_PROJECT:
				return getGenerateProject();
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_OPTION:
				return getGenerationOption();
			case PacbasePackage.PAC_BLOCK_BASE__CHANGE_GENERATED_FILE:
				return isChangeGeneratedFile() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_BLOCK_BASE__GC_LINES:
				// This replaces the whole list. clear detaches the current lines, then addAll
				// adopts the given collection, whose elements must be PacGLine; an element
				// contained elsewhere moves here.
				getGCLines().clear();
				getGCLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GO_LINES:
				getGOLines().clear();
				getGOLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__SCHEMA_NAME:
				setSchemaName((String)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__VERSION:
				setVersion((String)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GG_LINES:
				getGGLines().clear();
				getGGLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__DH_LINES:
				// The same replace step applies, with elements that must be PacDHLine.
				getDHLines().clear();
				getDHLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__DC_LINES:
				getDCLines().clear();
				getDCLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__DR_LINES:
				getDRLines().clear();
				getDRLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__BLOCK_TYPE:
				setBlockType((PacBlockBaseTypeValues)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_PARAMETER:
				setGenerationParameter((PacLibrary)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__SKELETON_LANGUAGE:
				setSkeletonLanguage((PacGeneratedSkeletonLanguageValues)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_FOLDER:
				setGenerateFolder((String)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_PROJECT:
				setGenerateProject((String)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_OPTION:
				setGenerationOption((PacBlockBaseGenerationOptionValues)newValue);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__CHANGE_GENERATED_FILE:
				setChangeGeneratedFile(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			// Unsetting empties the list but keeps the list object, so eIsSet then reports false.
			case PacbasePackage.PAC_BLOCK_BASE__GC_LINES:
				getGCLines().clear();
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GO_LINES:
				getGOLines().clear();
				return;
			case PacbasePackage.PAC_BLOCK_BASE__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__SCHEMA_NAME:
				setSchemaName(SCHEMA_NAME_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GG_LINES:
				getGGLines().clear();
				return;
			case PacbasePackage.PAC_BLOCK_BASE__DH_LINES:
				getDHLines().clear();
				return;
			case PacbasePackage.PAC_BLOCK_BASE__DC_LINES:
				getDCLines().clear();
				return;
			case PacbasePackage.PAC_BLOCK_BASE__DR_LINES:
				getDRLines().clear();
				return;
			case PacbasePackage.PAC_BLOCK_BASE__BLOCK_TYPE:
				setBlockType(BLOCK_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_PARAMETER:
				// Clearing the reference only drops the link, and the library object itself is not
				// touched.
				setGenerationParameter((PacLibrary)null);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__SKELETON_LANGUAGE:
				setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_FOLDER:
				setGenerateFolder(GENERATE_FOLDER_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_PROJECT:
				setGenerateProject(GENERATE_PROJECT_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_OPTION:
				setGenerationOption(GENERATION_OPTION_EDEFAULT);
				return;
			case PacbasePackage.PAC_BLOCK_BASE__CHANGE_GENERATED_FILE:
				setChangeGeneratedFile(CHANGE_GENERATED_FILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_BLOCK_BASE__GC_LINES:
				// The field is read directly so that asking does not create the list. A null list
				// and an empty list both count as unset.
				return gcLines != null && !gcLines.isEmpty();
			case PacbasePackage.PAC_BLOCK_BASE__GO_LINES:
				return goLines != null && !goLines.isEmpty();
			case PacbasePackage.PAC_BLOCK_BASE__EXTERNAL_NAME:
				// The default is "", so both null and any non-empty string count as set.
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case PacbasePackage.PAC_BLOCK_BASE__SCHEMA_NAME:
				return SCHEMA_NAME_EDEFAULT == null ? schemaName != null : !SCHEMA_NAME_EDEFAULT.equals(schemaName);
			case PacbasePackage.PAC_BLOCK_BASE__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case PacbasePackage.PAC_BLOCK_BASE__GG_LINES:
				return ggLines != null && !ggLines.isEmpty();
			case PacbasePackage.PAC_BLOCK_BASE__DH_LINES:
				return dhLines != null && !dhLines.isEmpty();
			case PacbasePackage.PAC_BLOCK_BASE__DC_LINES:
				return dcLines != null && !dcLines.isEmpty();
			case PacbasePackage.PAC_BLOCK_BASE__DR_LINES:
				return drLines != null && !drLines.isEmpty();
			case PacbasePackage.PAC_BLOCK_BASE__BLOCK_TYPE:
				// An identity comparison is enough because the setter never stores null and enum
				// literals are singletons.
				return blockType != BLOCK_TYPE_EDEFAULT;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_PARAMETER:
				return generationParameter != null;
			case PacbasePackage.PAC_BLOCK_BASE__SKELETON_LANGUAGE:
				return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_FOLDER:
				return GENERATE_FOLDER_EDEFAULT == null ? generateFolder != null : !GENERATE_FOLDER_EDEFAULT.equals(generateFolder);
			case PacbasePackage.PAC_BLOCK_BASE__GENERATE_PROJECT:
				return GENERATE_PROJECT_EDEFAULT == null ? generateProject != null : !GENERATE_PROJECT_EDEFAULT.equals(generateProject);
			case PacbasePackage.PAC_BLOCK_BASE__GENERATION_OPTION:
				return generationOption != GENERATION_OPTION_EDEFAULT;
			case PacbasePackage.PAC_BLOCK_BASE__CHANGE_GENERATED_FILE:
				return changeGeneratedFile != CHANGE_GENERATED_FILE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass text, since its attributes are not loaded.
		if (eIsProxy()) return super.toString();

		// The attribute values are printed as stored, so a null string appears as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (externalName: "); //$NON-NLS-1$
		result.append(externalName);
		result.append(", schemaName: "); //$NON-NLS-1$
		result.append(schemaName);
		result.append(", version: "); //$NON-NLS-1$
		result.append(version);
		result.append(", blockType: "); //$NON-NLS-1$
		result.append(blockType);
		result.append(", skeletonLanguage: "); //$NON-NLS-1$
		result.append(skeletonLanguage);
		result.append(", generateFolder: "); //$NON-NLS-1$
		result.append(generateFolder);
		result.append(", generateProject: "); //$NON-NLS-1$
		result.append(generateProject);
		result.append(", generationOption: "); //$NON-NLS-1$
		result.append(generationOption);
		result.append(')');
		return result.toString();
	}

	/**
	 * This overload collects no marker list, so findings reach resource markers only when
	 * markResource is true.
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
        return checkMarkers(isRecursive, markResource, paths, null);
    }

	/**
	 * markers may be null, in which case only resource markers are written.
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {		
	    // Severity starts from the superclass checks and only ever grows through Math.max. The
	    // result is the worst severity found for this block and, when recursive, for its DC, DH
	    // and DR lines.
	    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
        
        // The separator is the running platform's line.separator property, and any occurrence of
        // it in the label is an error.
        if (getLabel().contains(System.getProperty("line.separator"))) { //$NON-NLS-1$
            severity = Math.max(severity, IMarker.SEVERITY_ERROR);
            String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
            
            // markResource controls resource markers, and a non-null markers list collects the
            // findings for the caller. The two outputs are independent, so either, both or neither
            // may receive this finding.
            if (markResource) {
                addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, 2);
            }
            
            if (markers != null) {
                markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
            }
        }
       
        // Line separators are stripped before the length rule, so they never count toward the
        // label length. What remains must hold 1 to 36 characters: a 36-character label passes,
        // while a 37-character label or one made only of separators is an error.
        String realLabel = getLabel().replaceAll(System.getProperty("line.separator"), ""); //$NON-NLS-1$ //$NON-NLS-2$
        if (realLabel.length() == 0 || realLabel.length() > 36) {
            severity = Math.max(severity, IMarker.SEVERITY_ERROR);
            
            if (markResource) {
                String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
                addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, 2); 
            }
            if(markers != null) {
            	markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH)));
            }                      
        }
        
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacBlockBase_Version();
        // -1 means no usable number. It stays -1 when the version is blank or fails to parse, so
        // the block type check below runs only for a parsed value of zero or more.
        int version = -1;
        // A blank or all-whitespace version gets no marker. A non-blank one is trimmed and must
        // parse as an int, e.g. " 2300 " gives 2300, while "23A0" goes to the catch below.
        if(getVersion().trim().length() > 0) {
        	try {
        		version = Integer.parseInt(getVersion().trim());
        	}
        	catch(NumberFormatException e) {
        		severity = Math.max(severity, IMarker.SEVERITY_ERROR);
        		String[] array = {getVersion()};
        		String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacBlockBaseImpl_VERSION_NOT_NUMERIC, array);
                
                if (markResource) {
                    addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
                }
                
                if (markers != null) {
                    // This passes the accumulated severity, which after the Math.max above is at
                    // least SEVERITY_ERROR.
                    markers.add(new Marker(severity, feature, message));
                }
        	}
        	// Q2, QN, QR and QP block types each require one fixed version number
        	if(version > -1) {
        		// Any other block type accepts any non-negative number. For example, Q2 with
        		// "2300" passes, but Q2 with "2400" gets an error naming the version and the block
        		// type transformed for display.
        		if(getBlockType() == PacBlockBaseTypeValues._Q2_LITERAL && version != 2300 ||
            		getBlockType() == PacBlockBaseTypeValues._QN_LITERAL && version != 3000 ||
           			getBlockType() == PacBlockBaseTypeValues._QR_LITERAL && version != 5000 ||
           			getBlockType() == PacBlockBaseTypeValues._QP_LITERAL && version != 7000
           		) {
        			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
            		String[] array = {getVersion(), PacTransformationBlockBaseType.transformBlockBaseType(getBlockType())};
            		String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacBlockBaseImpl_VERSION_ERROR, array);
                    
                    if (markResource) {
                        addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
                    }
                    
                    if (markers != null) {
                        markers.add(new Marker(severity, feature, message));
                    }
	        	}
			}
        }
	        	
        // This uses the resolving getter, so a proxy library is resolved before isResolved is
        // checked against paths.
        PacLibrary library = getGenerationParameter();
        feature = PacbasePackage.eINSTANCE.getPacBlockBase_GenerationParameter();
        
        if (library != null) {
        	if(!library.isResolved(paths)) {
        		severity = Math.max(severity, IMarker.SEVERITY_ERROR);
        		
        		String[] array = {library.getProxyName()};
        	    String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        	    
        	    if (markResource) {
        	       addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
        	    }
        	    
        	    if(markers != null) {
        	    	markers.add(new Marker(severity, feature, message));
        	    }        	    
        	}        	 
        }
        else {
        	// A block without a generation parameter library is always an error. The message names
        	// this entity and the block base type label.
        	severity = Math.max(severity, IMarker.SEVERITY_ERROR);
        	
        	String[] array = {getName(), PacbaseLabel.getString(PacbaseLabel._PAC_BLOCK_BASE_TYPE)};
        	String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
              
        	if (markResource) {
        		addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
        	}
              
        	if (markers != null) {
        		markers.add(new Marker(severity, feature, message));
        	}
        }
        // Only DC, DH and DR lines are checked recursively, and GC, GO and GG lines are not
        // visited here. Each line's result is merged with Math.max, so a clean line never lowers
        // the severity.
        if(isRecursive) {        	 
        	for(Object object : getDCLines()) {
                // The cast holds because the DC list is created with PacDCLine as its element
                // type.
                PacDCLine dcline = (PacDCLine) object;
                severity = Math.max(severity, dcline.checkMarkers(isRecursive, markResource, paths, markers));
            }

            for(Object object : getDHLines()) {
                PacDHLine dhline = (PacDHLine) object;
                severity = Math.max(severity, dhline.checkMarkers(isRecursive, markResource, paths, markers));
            }

            for(Object object : getDRLines()) {
                PacDRLine drline = (PacDRLine) object;
                severity = Math.max(severity, drline.checkMarkers(isRecursive, markResource, paths, markers));
            }
		}
        return severity;
    }	
}
