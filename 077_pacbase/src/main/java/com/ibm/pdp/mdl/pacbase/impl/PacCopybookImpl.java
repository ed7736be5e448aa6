package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetail;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Copy Book</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getGenerationParameter
 * <em>Generation Parameter</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getDataStructure
 * <em>Data Structure</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getPacBlockBase
 * <em>Pac Block Base</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getCobolProject
 * <em>Cobol Project</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getCobolFolder
 * <em>Cobol Folder</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getGenerationType
 * <em>Generation Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getDSCodeType
 * <em>DS Code Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getExternalName
 * <em>External Name</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getCobolLocationCode
 * <em>Cobol Location Code</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getCobolType
 * <em>Cobol Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getFormatType
 * <em>Format Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getRecordType
 * <em>Record Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getRecordLevel
 * <em>Record Level</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getPresIndicator
 * <em>Pres Indicator</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getEntitiesSelected
 * <em>Entities Selected</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getDatastructureCode
 * <em>Datastructure Code</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getGenerationHeader
 * <em>Generation Header</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getGCLines <em>GC
 * Lines</em>}</li>
 * <li>
 * {@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#isInputAidParameter
 * <em>Input Aid Parameter</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class PacCopybookImpl
	extends RadicalEntityImpl
	implements PacCopybook
{
	/**
	 * Copyright
	 * 
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '
	 * {@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getGenerationParameter
	 * <em>Generation Parameter</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getGenerationParameter()
	 * @generated
	 * @ordered
	 */
	protected PacLibrary generationParameter;

	/**
	 * The cached value of the '
	 * {@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getDataStructure
	 * <em>Data Structure</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDataStructure()
	 * @generated
	 * @ordered
	 */
	protected DataUnit dataStructure;

	/**
	 * The cached value of the '
	 * {@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl#getPacBlockBase
	 * <em>Pac Block Base</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPacBlockBase()
	 * @generated
	 * @ordered
	 */
	protected PacBlockBase pacBlockBase;

	/**
	 * The default value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolProject()
	 * @generated
	 * @ordered
	 */
	protected static final String COBOL_PROJECT_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolProject()
	 * @generated
	 * @ordered
	 */
	protected String cobolProject = COBOL_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolFolder()
	 * @generated
	 * @ordered
	 */
	protected static final String COBOL_FOLDER_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolFolder()
	 * @generated
	 * @ordered
	 */
	protected String cobolFolder = COBOL_FOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerationType() <em>Generation Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getGenerationType()
	 * @generated
	 * @ordered
	 */
	protected static final PacCopybookGenerationTypeValues GENERATION_TYPE_EDEFAULT =
		PacCopybookGenerationTypeValues._DC1_LITERAL;

	/**
	 * The cached value of the '{@link #getGenerationType() <em>Generation Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getGenerationType()
	 * @generated
	 * @ordered
	 */
	protected PacCopybookGenerationTypeValues generationType = GENERATION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDSCodeType() <em>DS Code Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDSCodeType()
	 * @generated
	 * @ordered
	 */
	protected static final PacCopybookDSCodeTypeValues DS_CODE_TYPE_EDEFAULT =
		PacCopybookDSCodeTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getDSCodeType() <em>DS Code Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDSCodeType()
	 * @generated
	 * @ordered
	 */
	protected PacCopybookDSCodeTypeValues dsCodeType = DS_CODE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExternalName()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTERNAL_NAME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExternalName()
	 * @generated
	 * @ordered
	 */
	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCobolLocationCode() <em>Cobol Location Code</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolLocationCode()
	 * @generated
	 * @ordered
	 */
	protected static final PacCopybookCobolLocationCodeValues COBOL_LOCATION_CODE_EDEFAULT =
		PacCopybookCobolLocationCodeValues._W_LITERAL;

	/**
	 * The cached value of the '{@link #getCobolLocationCode() <em>Cobol Location Code</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolLocationCode()
	 * @generated
	 * @ordered
	 */
	protected PacCopybookCobolLocationCodeValues cobolLocationCode = COBOL_LOCATION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolType()
	 * @generated
	 * @ordered
	 */
	protected static final PacProgramVariantValues COBOL_TYPE_EDEFAULT =
		PacProgramVariantValues._N_LITERAL;

	/**
	 * The cached value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCobolType()
	 * @generated
	 * @ordered
	 */
	protected PacProgramVariantValues cobolType = COBOL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFormatType() <em>Format Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFormatType()
	 * @generated
	 * @ordered
	 */
	protected static final PacFormatTypeValues FORMAT_TYPE_EDEFAULT =
		PacFormatTypeValues._I_LITERAL;

	/**
	 * The cached value of the '{@link #getFormatType() <em>Format Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFormatType()
	 * @generated
	 * @ordered
	 */
	protected PacFormatTypeValues formatType = FORMAT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRecordType() <em>Record Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecordType()
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedDescriptionTypeValues RECORD_TYPE_EDEFAULT =
		PacGeneratedDescriptionTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getRecordType() <em>Record Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecordType()
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedDescriptionTypeValues recordType = RECORD_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRecordLevel() <em>Record Level</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecordLevel()
	 * @generated
	 * @ordered
	 */
	protected static final PacCobolRecordLevelValues RECORD_LEVEL_EDEFAULT =
		PacCobolRecordLevelValues._1_LITERAL;

	/**
	 * The cached value of the '{@link #getRecordLevel() <em>Record Level</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecordLevel()
	 * @generated
	 * @ordered
	 */
	protected PacCobolRecordLevelValues recordLevel = RECORD_LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getPresIndicator() <em>Pres Indicator</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPresIndicator()
	 * @generated
	 * @ordered
	 */
	protected static final PacCopybookPresIndicatorValues PRES_INDICATOR_EDEFAULT =
		PacCopybookPresIndicatorValues._Y_LITERAL;

	/**
	 * The cached value of the '{@link #getPresIndicator() <em>Pres Indicator</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPresIndicator()
	 * @generated
	 * @ordered
	 */
	protected PacCopybookPresIndicatorValues presIndicator = PRES_INDICATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEntitiesSelected() <em>Entities Selected</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEntitiesSelected()
	 * @generated
	 * @ordered
	 */
	protected EList entitiesSelected;

	/**
	 * The default value of the '{@link #getDatastructureCode() <em>Datastructure Code</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatastructureCode()
	 * @generated
	 * @ordered
	 */
	protected static final String DATASTRUCTURE_CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getDatastructureCode() <em>Datastructure Code</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatastructureCode()
	 * @generated
	 * @ordered
	 */
	protected String datastructureCode = DATASTRUCTURE_CODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGenerationHeader() <em>Generation Header</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getGenerationHeader()
	 * @generated
	 * @ordered
	 */
	protected PacGenerationHeader generationHeader;

	/**
	 * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getGCLines()
	 * @generated
	 * @ordered
	 */
	protected EList gcLines;

	/**
	 * The default value of the '{@link #isInputAidParameter() <em>Input Aid Parameter</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInputAidParameter()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INPUT_AID_PARAMETER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInputAidParameter() <em>Input Aid Parameter</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInputAidParameter()
	 * @generated
	 * @ordered
	 */
	protected boolean inputAidParameter = INPUT_AID_PARAMETER_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected PacCopybookImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PacbasePackage.Literals.PAC_COPYBOOK;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public PacLibrary getGenerationParameter()
	{
		if (generationParameter != null && generationParameter.eIsProxy())
		{
			InternalEObject oldGenerationParameter = (InternalEObject) generationParameter;
			generationParameter =
				(PacLibrary) eResolveProxy(oldGenerationParameter);
			if (generationParameter != oldGenerationParameter)
			{
				if (eNotificationRequired())
				{
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						16,
						oldGenerationParameter, generationParameter));
				}
			}
		}
		return generationParameter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacLibrary basicGetGenerationParameter()
	{
		return generationParameter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setGenerationParameter(PacLibrary newGenerationParameter)
	{
		PacLibrary oldGenerationParameter = generationParameter;
		generationParameter = newGenerationParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				16,
				oldGenerationParameter, generationParameter));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public DataUnit getDataStructure()
	{
		getDataStructureGen();
		RadicalEntity resolvedObject = resolveReference(dataStructure);
		if(resolvedObject instanceof RadicalEntity)
		{
			dataStructure = (DataUnit) resolvedObject;
		}
		return dataStructure;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DataUnit getDataStructureGen()
	{
		if (dataStructure != null && dataStructure.eIsProxy())
		{
			InternalEObject oldDataStructure = (InternalEObject) dataStructure;
			dataStructure = (DataUnit) eResolveProxy(oldDataStructure);
			if (dataStructure != oldDataStructure)
			{
				if (eNotificationRequired())
				{
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						17,
						oldDataStructure, dataStructure));
				}
			}
		}
		return dataStructure;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DataUnit basicGetDataStructure()
	{
		return dataStructure;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setDataStructure(DataUnit newDataStructure)
	{
		DataUnit oldDataStructure = dataStructure;
		dataStructure = newDataStructure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				17, oldDataStructure,
				dataStructure));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacBlockBase getPacBlockBase()
	{
		if (pacBlockBase != null && pacBlockBase.eIsProxy())
		{
			InternalEObject oldPacBlockBase = (InternalEObject) pacBlockBase;
			pacBlockBase = (PacBlockBase) eResolveProxy(oldPacBlockBase);
			if (pacBlockBase != oldPacBlockBase)
			{
				if (eNotificationRequired())
				{
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						18,
						oldPacBlockBase, pacBlockBase));
				}
			}
		}
		return pacBlockBase;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacBlockBase basicGetPacBlockBase()
	{
		return pacBlockBase;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPacBlockBase(PacBlockBase newPacBlockBase)
	{
		PacBlockBase oldPacBlockBase = pacBlockBase;
		pacBlockBase = newPacBlockBase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				18, oldPacBlockBase,
				pacBlockBase));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getCobolProject()
	{
		return cobolProject;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setCobolProject(String newCobolProject)
	{
		String oldCobolProject = cobolProject;
		cobolProject = newCobolProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				19, oldCobolProject,
				cobolProject));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getCobolFolder()
	{
		return cobolFolder;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setCobolFolder(String newCobolFolder)
	{
		String oldCobolFolder = cobolFolder;
		cobolFolder = newCobolFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				20, oldCobolFolder,
				cobolFolder));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacCopybookGenerationTypeValues getGenerationType()
	{
		return generationType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setGenerationType(PacCopybookGenerationTypeValues newGenerationType)
	{
		PacCopybookGenerationTypeValues oldGenerationType = generationType;
		generationType =
			newGenerationType == null ? GENERATION_TYPE_EDEFAULT
				: newGenerationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				21,
				oldGenerationType, generationType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacCopybookDSCodeTypeValues getDSCodeType()
	{
		return dsCodeType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setDSCodeType(PacCopybookDSCodeTypeValues newDSCodeType)
	{
		PacCopybookDSCodeTypeValues oldDSCodeType = dsCodeType;
		dsCodeType =
			newDSCodeType == null ? DS_CODE_TYPE_EDEFAULT : newDSCodeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				22, oldDSCodeType,
				dsCodeType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getExternalName()
	{
		return externalName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setExternalName(String newExternalName)
	{
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				23, oldExternalName,
				externalName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacCopybookCobolLocationCodeValues getCobolLocationCode()
	{
		return cobolLocationCode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setCobolLocationCode(PacCopybookCobolLocationCodeValues newCobolLocationCode)
	{
		PacCopybookCobolLocationCodeValues oldCobolLocationCode = cobolLocationCode;
		cobolLocationCode =
			newCobolLocationCode == null ? COBOL_LOCATION_CODE_EDEFAULT
				: newCobolLocationCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				24,
				oldCobolLocationCode, cobolLocationCode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacProgramVariantValues getCobolType()
	{
		return cobolType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setCobolType(PacProgramVariantValues newCobolType)
	{
		PacProgramVariantValues oldCobolType = cobolType;
		cobolType = newCobolType == null ? COBOL_TYPE_EDEFAULT : newCobolType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				25, oldCobolType,
				cobolType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacFormatTypeValues getFormatType()
	{
		return formatType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setFormatType(PacFormatTypeValues newFormatType)
	{
		PacFormatTypeValues oldFormatType = formatType;
		formatType = newFormatType == null ? FORMAT_TYPE_EDEFAULT : newFormatType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				26, oldFormatType,
				formatType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacGeneratedDescriptionTypeValues getRecordType()
	{
		return recordType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setRecordType(PacGeneratedDescriptionTypeValues newRecordType)
	{
		PacGeneratedDescriptionTypeValues oldRecordType = recordType;
		recordType =
			newRecordType == null ? RECORD_TYPE_EDEFAULT : newRecordType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				27, oldRecordType,
				recordType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacCobolRecordLevelValues getRecordLevel()
	{
		return recordLevel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setRecordLevel(PacCobolRecordLevelValues newRecordLevel)
	{
		PacCobolRecordLevelValues oldRecordLevel = recordLevel;
		recordLevel = newRecordLevel == null ? RECORD_LEVEL_EDEFAULT : newRecordLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				28, oldRecordLevel,
				recordLevel));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacCopybookPresIndicatorValues getPresIndicator()
	{
		return presIndicator;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPresIndicator(PacCopybookPresIndicatorValues newPresIndicator)
	{
		PacCopybookPresIndicatorValues oldPresIndicator = presIndicator;
		presIndicator =
			newPresIndicator == null ? PRES_INDICATOR_EDEFAULT
				: newPresIndicator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				29, oldPresIndicator,
				presIndicator));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList getEntitiesSelected()
	{
		if (entitiesSelected == null)
		{
			entitiesSelected = new EObjectContainmentEList(
				PacCopybookEntitiesSelected.class, this,
				30);
		}
		return entitiesSelected;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getDatastructureCode()
	{
		return datastructureCode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setDatastructureCode(String newDatastructureCode)
	{
		String oldDatastructureCode = datastructureCode;
		datastructureCode = newDatastructureCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				31,
				oldDatastructureCode, datastructureCode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PacGenerationHeader getGenerationHeader()
	{
		return generationHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs)
	{
		PacGenerationHeader oldGenerationHeader = generationHeader;
		generationHeader = newGenerationHeader;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
				Notification.SET,
				32,
				oldGenerationHeader, newGenerationHeader);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setGenerationHeader(PacGenerationHeader newGenerationHeader)
	{
		if (newGenerationHeader != generationHeader)
		{
			NotificationChain msgs = null;
			if (generationHeader != null)
				msgs =
					((InternalEObject) generationHeader)
						.eInverseRemove(
							this,
							EOPPOSITE_FEATURE_BASE
								- 32,
							null, msgs);
			if (newGenerationHeader != null)
				msgs =
					((InternalEObject) newGenerationHeader)
						.eInverseAdd(
							this,
							EOPPOSITE_FEATURE_BASE
								- 32,
							null, msgs);
			msgs =
				basicSetGenerationHeader(newGenerationHeader, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				32,
				newGenerationHeader, newGenerationHeader));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList getGCLines()
	{
		if (gcLines == null)
		{
			gcLines = new EObjectContainmentEList(PacGLine.class, this,
				33);
		}
		return gcLines;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isInputAidParameter()
	{
		return inputAidParameter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setInputAidParameter(boolean newInputAidParameter)
	{
		boolean oldInputAidParameter = inputAidParameter;
		inputAidParameter = newInputAidParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				34,
				oldInputAidParameter, inputAidParameter));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 30 :
				return ((InternalEList) getEntitiesSelected()).basicRemove(
					otherEnd, msgs);
			case 32 :
				return basicSetGenerationHeader(null, msgs);
			case 33 :
				return ((InternalEList) getGCLines()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 16 :
				if (resolve)
					return getGenerationParameter();
				return basicGetGenerationParameter();
			case 17 :
				if (resolve)
					return getDataStructure();
				return basicGetDataStructure();
			case 18 :
				if (resolve)
					return getPacBlockBase();
				return basicGetPacBlockBase();
			case 19 :
				return getCobolProject();
			case 20 :
				return getCobolFolder();
			case 21 :
				return getGenerationType();
			case 22 :
				return getDSCodeType();
			case 23 :
				return getExternalName();
			case 24 :
				return getCobolLocationCode();
			case 25 :
				return getCobolType();
			case 26 :
				return getFormatType();
			case 27 :
				return getRecordType();
			case 28 :
				return getRecordLevel();
			case 29 :
				return getPresIndicator();
			case 30 :
				return getEntitiesSelected();
			case 31 :
				return getDatastructureCode();
			case 32 :
				return getGenerationHeader();
			case 33 :
				return getGCLines();
			case 34 :
				return isInputAidParameter()
					? Boolean.TRUE
					: Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 16 :
				setGenerationParameter((PacLibrary) newValue);
				return;
			case 17 :
				setDataStructure((DataUnit) newValue);
				return;
			case 18 :
				setPacBlockBase((PacBlockBase) newValue);
				return;
			case 19 :
				setCobolProject((String) newValue);
				return;
			case 20 :
				setCobolFolder((String) newValue);
				return;
			case 21 :
				setGenerationType((PacCopybookGenerationTypeValues) newValue);
				return;
			case 22 :
				setDSCodeType((PacCopybookDSCodeTypeValues) newValue);
				return;
			case 23 :
				setExternalName((String) newValue);
				return;
			case 24 :
				setCobolLocationCode((PacCopybookCobolLocationCodeValues) newValue);
				return;
			case 25 :
				setCobolType((PacProgramVariantValues) newValue);
				return;
			case 26 :
				setFormatType((PacFormatTypeValues) newValue);
				return;
			case 27 :
				setRecordType((PacGeneratedDescriptionTypeValues) newValue);
				return;
			case 28 :
				setRecordLevel((PacCobolRecordLevelValues) newValue);
				return;
			case 29 :
				setPresIndicator((PacCopybookPresIndicatorValues) newValue);
				return;
			case 30 :
				getEntitiesSelected().clear();
				getEntitiesSelected().addAll((Collection) newValue);
				return;
			case 31 :
				setDatastructureCode((String) newValue);
				return;
			case 32 :
				setGenerationHeader((PacGenerationHeader) newValue);
				return;
			case 33 :
				getGCLines().clear();
				getGCLines().addAll((Collection) newValue);
				return;
			case 34 :
				setInputAidParameter(((Boolean) newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 16 :
				setGenerationParameter((PacLibrary) null);
				return;
			case 17 :
				setDataStructure((DataUnit) null);
				return;
			case 18 :
				setPacBlockBase((PacBlockBase) null);
				return;
			case 19 :
				setCobolProject(COBOL_PROJECT_EDEFAULT);
				return;
			case 20 :
				setCobolFolder(COBOL_FOLDER_EDEFAULT);
				return;
			case 21 :
				setGenerationType(GENERATION_TYPE_EDEFAULT);
				return;
			case 22 :
				setDSCodeType(DS_CODE_TYPE_EDEFAULT);
				return;
			case 23 :
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case 24 :
				setCobolLocationCode(COBOL_LOCATION_CODE_EDEFAULT);
				return;
			case 25 :
				setCobolType(COBOL_TYPE_EDEFAULT);
				return;
			case 26 :
				setFormatType(FORMAT_TYPE_EDEFAULT);
				return;
			case 27 :
				setRecordType(RECORD_TYPE_EDEFAULT);
				return;
			case 28 :
				setRecordLevel(RECORD_LEVEL_EDEFAULT);
				return;
			case 29 :
				setPresIndicator(PRES_INDICATOR_EDEFAULT);
				return;
			case 30 :
				getEntitiesSelected().clear();
				return;
			case 31 :
				setDatastructureCode(DATASTRUCTURE_CODE_EDEFAULT);
				return;
			case 32 :
				setGenerationHeader((PacGenerationHeader) null);
				return;
			case 33 :
				getGCLines().clear();
				return;
			case 34 :
				setInputAidParameter(INPUT_AID_PARAMETER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 16 :
				return generationParameter != null;
			case 17 :
				return dataStructure != null;
			case 18 :
				return pacBlockBase != null;
			case 19 :
				return COBOL_PROJECT_EDEFAULT == null
					? cobolProject != null
					: !COBOL_PROJECT_EDEFAULT.equals(cobolProject);
			case 20 :
				return COBOL_FOLDER_EDEFAULT == null ? cobolFolder != null
					: !COBOL_FOLDER_EDEFAULT.equals(cobolFolder);
			case 21 :
				return generationType != GENERATION_TYPE_EDEFAULT;
			case 22 :
				return dsCodeType != DS_CODE_TYPE_EDEFAULT;
			case 23 :
				return EXTERNAL_NAME_EDEFAULT == null
					? externalName != null
					: !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case 24 :
				return cobolLocationCode != COBOL_LOCATION_CODE_EDEFAULT;
			case 25 :
				return cobolType != COBOL_TYPE_EDEFAULT;
			case 26 :
				return formatType != FORMAT_TYPE_EDEFAULT;
			case 27 :
				return recordType != RECORD_TYPE_EDEFAULT;
			case 28 :
				return recordLevel != RECORD_LEVEL_EDEFAULT;
			case 29 :
				return presIndicator != PRES_INDICATOR_EDEFAULT;
			case 30 :
				return entitiesSelected != null && !entitiesSelected.isEmpty();
			case 31 :
				return DATASTRUCTURE_CODE_EDEFAULT == null
					? datastructureCode != null
					: !DATASTRUCTURE_CODE_EDEFAULT.equals(datastructureCode);
			case 32 :
				return generationHeader != null;
			case 33 :
				return gcLines != null && !gcLines.isEmpty();
			case 34 :
				return inputAidParameter != INPUT_AID_PARAMETER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
		{
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cobolProject: "); //$NON-NLS-1$
		result.append(cobolProject);
		result.append(", cobolFolder: "); //$NON-NLS-1$
		result.append(cobolFolder);
		result.append(", generationType: "); //$NON-NLS-1$
		result.append(generationType);
		result.append(", DSCodeType: "); //$NON-NLS-1$
		result.append(dsCodeType);
		result.append(", externalName: "); //$NON-NLS-1$
		result.append(externalName);
		result.append(", cobolLocationCode: "); //$NON-NLS-1$
		result.append(cobolLocationCode);
		result.append(", cobolType: "); //$NON-NLS-1$
		result.append(cobolType);
		result.append(", formatType: "); //$NON-NLS-1$
		result.append(formatType);
		result.append(", recordType: "); //$NON-NLS-1$
		result.append(recordType);
		result.append(", recordLevel: "); //$NON-NLS-1$
		result.append(recordLevel);
		result.append(", presIndicator: "); //$NON-NLS-1$
		result.append(presIndicator);
		result.append(", datastructureCode: "); //$NON-NLS-1$
		result.append(datastructureCode);
		result.append(", inputAidParameter: "); //$NON-NLS-1$
		result.append(inputAidParameter);
		result.append(')');
		return result.toString();
	}
	

	@Override
	public int checkMarkers(boolean  isRecursive, boolean markResource, List paths)
	{
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	
	@Override
	public int checkMarkers(boolean  isRecursive, boolean markResource, List paths, List markers)
	{
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacCopybook_GenerationParameter();
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		
		if(getLabel().contains(System.getProperty("line.separator"))) //$NON-NLS-1$
		{
			severity = Math.max(severity, 2);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if(markResource) 
				addMarker(featureLabel, message, 2, IMarker.SEVERITY_ERROR);
			if(markers != null) 
				markers.add(new Marker(2, featureLabel, message));
		}
		
		EStructuralFeature featureDataUnit = PacbasePackage.eINSTANCE.getPacCopybook_DataStructure();
		DataUnit du = null; 
		PacCopybook cp = null;
		if (getGenerationHeader() == null)
		{
			du = getDataStructure();
		}
		else
		{
			PacGenerationHeader header = getGenerationHeader();
			if (header instanceof PacLibrarySubstitutionGenerationHeader)
			{
				cp = (PacCopybook) ((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
				PacCopybook resolvedCP = (PacCopybook) Util.resolveRadicalEntity(cp.getProxyURI(), paths);
				if(resolvedCP != null) {
					du = resolvedCP.getDataStructure();
				}
			}
		}
		
		DataUnit resolvedDataUnit = null;
		boolean isDataUnitResolved = du == null || du.isResolved(paths);
		if(!isDataUnitResolved) {
			severity = Math.max(severity, 2);
			String[] array = { du.getProxyName()};
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if(markResource) 
				addMarker(featureDataUnit, message, 2, IMarker.SEVERITY_ERROR);
			if(markers != null) 
				markers.add(new Marker(2, featureDataUnit, message));
		}
		else if(du != null) {
			URI proxyURI = du.getProxyURI();
			resolvedDataUnit = du;
			if(proxyURI != null) {
				resolvedDataUnit = (DataUnit) Util.resolveRadicalEntity(proxyURI, paths);
				if(resolvedDataUnit != null) {
					if (cp == null)
					{
						setDataStructure(resolvedDataUnit);
					}
					else
					{
						cp.setDataStructure(resolvedDataUnit);
					}
				}
				else {
					severity = Math.max(severity, 2);
					String[] array = { du.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if(markResource) 
						addMarker(featureDataUnit, message, 2, IMarker.SEVERITY_ERROR);
					if(markers != null) 
						markers.add(new Marker(2, featureDataUnit, message));
				}
			}
		}

		/*
		 * check that we have a valid cobolProject 
		 * must refer to an existing valid project
		 */

		String projectName = getCobolProject();
		
		if(projectName != null && projectName.length() != 0) { 
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
			IProject project = myWorkspaceRoot.getProject(projectName);
			if(!project.exists()) {
				EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacCopybook_CobolProject();			
				String[] array = { getCobolProject(), getName(), PacbaseLabel.getString(PacbaseLabel._PAC_COPYBOOK_TYPE)};			
				String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
				if(markResource) 
					addMarker(featureProject, message, 0, IMarker.SEVERITY_ERROR);
				if(markers != null) 
					markers.add(new Marker(0, featureProject, message));
			}
		}

		/*
		 * check that we have a valid cobol Type
		 * field must hold supported value( X or 3 or 4 or Q or N )
		 */

		if(!isInputAidParameter() && getGenerationHeader() == null){
			if(!getCobolType().equals(PacProgramVariantValues._X_LITERAL) && 
					!getCobolType().equals(PacProgramVariantValues._3_LITERAL) && 
					!getCobolType().equals(PacProgramVariantValues._4_LITERAL) &&
					!getCobolType().equals(PacProgramVariantValues._Q_LITERAL) &&
					!getCobolType().equals(PacProgramVariantValues._N_LITERAL))
			{
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_CobolType();			
				severity = Math.max(severity, 2);
				String[] array = { getName() };			
				String message = PacbaseLabel.getString(PacbaseLabel._PAC_UNSUPPORTED_VARIANT, array);
				if(markResource) 
					addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
				if(markers != null) 
					markers.add(new Marker(severity, feature, message));
			}
		}
		
		/*
		 * check that we have a valid recordLevel
		 * record levels 4 and 5 are rejected
		 */
		if(getGenerationHeader() == null){
			if(getRecordLevel().equals(PacCobolRecordLevelValues._4_LITERAL) ||
					getRecordLevel().equals(PacCobolRecordLevelValues._5_LITERAL)){
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_RecordLevel();			
				severity = Math.max(severity, 2);
				String[] array = { getName() };			
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopybook_RECORD_LEVEL_UNHAUTORIZED, array);
				if(markResource) 
					addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
				if(markers != null) 
					markers.add(new Marker(severity, feature, message));
			}

			if(getDSCodeType().equals(PacCopybookDSCodeTypeValues._NONE_LITERAL)){
				if(getDatastructureCode() == null || getDatastructureCode().trim().length() == 0){
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_DatastructureCode();			
					severity = Math.max(severity, 2);
					String[] array = { getName() };			
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopybook_DSCODE_INVALID_ABSENCE, array);
					if(markResource) 
						addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
					if(markers != null) 
						markers.add(new Marker(severity, feature, message));
				}
			}

			if(getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_GenerationType();			
				severity = Math.max(severity, 2);
				String[] array = { getName() };			
				String message = PacbaseLabel.getString(PacbaseLabel._PAC_UNSUPPORTED_OPTION, array);
				if(markResource) 
					addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
				if(markers != null) 
					markers.add(new Marker(severity, feature, message));
			}
		}
		
		boolean foundDataPia = false;
		boolean samecp = false;
		
		/*
		 * an input aid copybook needs a DATA input aid among the GC lines
		 * of its data structure, and that input aid must call this copybook
		 */
		if(isInputAidParameter() && getGenerationHeader() == null && resolvedDataUnit != null){
			PacDataUnit pdu = getPacDataUnit(resolvedDataUnit);
			if(pdu.getGCLines() != null && !pdu.getGCLines().isEmpty()){
				Iterator iterator = pdu.getGCLines().iterator();
				while(iterator.hasNext()){
					PacGLine gcline = (PacGLine)iterator.next();
					if(gcline instanceof PacInputAidGLine){
						PacInputAidGLine gline = (PacInputAidGLine)gcline;
						PacInputAid pia = gline.getPacInputAid();
						if(pia == null)
							continue;

						PacInputAid resolvedPIA = null;
						boolean isPacInputAidResolved = pia == null || pia.isResolved(paths);
						if(!isPacInputAidResolved) {
							severity = Math.max(severity, 2);
							String[] array = { pia.getProxyName()};
							String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
							if(markResource) 
								addMarker(featureDataUnit, message, 2, IMarker.SEVERITY_ERROR);
							if(markers != null) 
								markers.add(new Marker(2, featureLibrary, message));
						}
						else {
							URI proxyURI = pia.getProxyURI();
							resolvedPIA = pia;
							if(proxyURI != null) {
								resolvedPIA = (PacInputAid) Util.resolveRadicalEntity(proxyURI, paths);
								gline.setPacInputAid(resolvedPIA);
							}
						}
						
						if(resolvedPIA == null) {
							severity = Math.max(severity, 2);
							String[] array = { pia.getProxyName()};
							String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
							if(markResource) 
								addMarker(featureDataUnit, message, 2, IMarker.SEVERITY_ERROR);
							if(markers != null) 
								markers.add(new Marker(2, featureDataUnit, message));
						}
						else {
							if(resolvedPIA.getName().equals("DATA")){
								PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
								List list = detailManager.getIACLines(gline, null, resolvedPIA);
								Iterator it = list.iterator();
								List<PacInputAidCompletedDetail> lsdetail = new ArrayList<PacInputAidCompletedDetail>();
								while(it.hasNext()){
									PacInputAidCompletedDetail detail = (PacInputAidCompletedDetail)it.next();
									if(!(detail.getTypeDescriptionLine().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)))
										if(detail.getLength() > 0)
											lsdetail.add(detail);
									}
								foundDataPia = true;
								samecp = detailManager.findPIACall(lsdetail, this);
								if(samecp){
									String message = detailManager.checkDATAValidity(lsdetail, this, getLsComp(pdu));
									if(message.length() > 0){
										severity = Math.max(severity, 2);
										EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_InputAidParameter();			
										String[] array = { getName() };			
										if(markResource) 
											addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
										if(markers != null) 
											markers.add(new Marker(severity, feature, message));
									}
									break;
								}
							}
						}
					}
				}
			
			}
				if(!foundDataPia){
					severity = Math.max(severity, 2);
					String[] array = { getName(),PacbaseLabel.getString(PacbaseLabel._PAC_COPYBOOK_TYPE)};
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_MISSING_DATAPIA_DATA_UNIT, array);
					if(markResource) 
						addMarker(featureLibrary, message, 2, IMarker.SEVERITY_ERROR);
					if(markers != null) 
						markers.add(new Marker(2, featureLibrary, message));
				}
				
				if(!samecp){
					severity = Math.max(severity, 2);
					String[] array = { getName(),PacbaseLabel.getString(PacbaseLabel._PAC_COPYBOOK_TYPE)};
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGEXTNAME, array);
					if(markResource) 
						addMarker(featureLibrary, message, 2, IMarker.SEVERITY_ERROR);
					if(markers != null) 
						markers.add(new Marker(2, featureLibrary, message));
				}
		}
		
		return severity;
	}

	private List<String> getLsComp(PacDataUnit pdu){
		DataUnit du = (DataUnit) pdu.getOwner();
		List<String> lsdag = new ArrayList<String>();
		if(du.getComponents() != null){
			Iterator components = du.getComponents().iterator();
			while(components.hasNext()){
				DataCall dataCall = (DataCall)components.next();
				DataDefinition definition = dataCall.getDataDefinition();
				lsdag.add(definition.getProxyName());
			}
			return lsdag;
		}
		else return lsdag;
	}
		
	private PacDataUnit getPacDataUnit(DataUnit element)
	{
		PacDataUnit pacdata = null;
		List<RadicalEntityExtension> extensions = element.getExtensions();
		for (int i = 0; i < extensions.size(); i++) 
		{
			Object object = extensions.get(i);
			if (object instanceof PacDataUnit) 
			{
				pacdata = (PacDataUnit) object; 
				break;
			}
		}
		return pacdata;
	}
	
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if( eObject instanceof PacCopybook ){
			PacCopybook inputLine = (PacCopybook) eObject;
			isSame =  getGenerationType().equals(inputLine.getGenerationType());
			if(isSame && getDataStructure() != null && inputLine.getDataStructure() != null) {
				URI uri = getDataStructure().getDesignURI();
				URI inputUri = inputLine.getDataStructure().getDesignURI();
				isSame = uri.equals(inputUri);
			}
		}
		return isSame;
	}
	
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		if(getDataStructure() != null) {
			hashCode += getDataStructure().getDesignURI().hashCode();
		}
		return hashCode;
	}
	
} // PacCopybookImpl
