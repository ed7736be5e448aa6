package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Pac Abstract Dialog</b></em>'.
 * @generated
 */
public abstract class PacAbstractDialogImpl extends RadicalEntityImpl implements PacAbstractDialog {
    /**
     * The cached value of the '{@link #getGGLines() <em>GG Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGGLines()
     * @generated
     * @ordered
     */
    protected EList ggLines;

    /**
     * The cached value of the '{@link #getGELines() <em>GE Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGELines()
     * @generated
     * @ordered
     */
    protected EList geLines;

    /**
     * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGCLines()
     * @generated
     * @ordered
     */
    protected EList gcLines;

    /**
     * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGOLines()
     * @generated
     * @ordered
     */
    protected EList goLines;

    /**
     * The cached value of the '{@link #getGenerationParameter() <em>Generation Parameter</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGenerationParameter()
     * @generated
     * @ordered
     */
    protected PacLibrary generationParameter;

    /**
     * The cached value of the '{@link #getWLines() <em>WLines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getWLines()
     * @generated
     * @ordered
     */
    protected EList wLines;

    /**
     * The cached value of the '{@link #getCPLines() <em>CP Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCPLines()
     * @generated
     * @ordered
     */
    protected EList cpLines;

    /**
     * The cached value of the '{@link #getCSLines() <em>CS Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCSLines()
     * @generated
     * @ordered
     */
    protected EList csLines;

    /**
     * The cached value of the '{@link #getGenerationHeader() <em>Generation Header</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGenerationHeader()
     * @generated
     * @ordered
     */
    protected PacGenerationHeader generationHeader;

    /**
     * The default value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCobolFolder()
     * @generated
     * @ordered
     */
    protected static final String COBOL_FOLDER_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCobolFolder()
     * @generated
     * @ordered
     */
    protected String cobolFolder = COBOL_FOLDER_EDEFAULT;

    /**
     * The default value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCobolProject()
     * @generated
     * @ordered
     */
    protected static final String COBOL_PROJECT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCobolProject()
     * @generated
     * @ordered
     */
    protected String cobolProject = COBOL_PROJECT_EDEFAULT;

    /**
     * The default value of the '{@link #isGenerateWithMap() <em>Generate With Map</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isGenerateWithMap()
     * @generated
     * @ordered
     */
    protected static final boolean GENERATE_WITH_MAP_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isGenerateWithMap() <em>Generate With Map</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isGenerateWithMap()
     * @generated
     * @ordered
     */
    protected boolean generateWithMap = GENERATE_WITH_MAP_EDEFAULT;

    /**
     * The default value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSkeletonLanguage()
     * @generated
     * @ordered
     */
    protected static final PacGeneratedSkeletonLanguageValues SKELETON_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._FR_LITERAL;

    /**
     * The cached value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSkeletonLanguage()
     * @generated
     * @ordered
     */
    protected PacGeneratedSkeletonLanguageValues skeletonLanguage = SKELETON_LANGUAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getMapFolder() <em>Map Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMapFolder()
     * @generated
     * @ordered
     */
    protected static final String MAP_FOLDER_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getMapFolder() <em>Map Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMapFolder()
     * @generated
     * @ordered
     */
    protected String mapFolder = MAP_FOLDER_EDEFAULT;

    /**
     * The default value of the '{@link #getMapProject() <em>Map Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMapProject()
     * @generated
     * @ordered
     */
    protected static final String MAP_PROJECT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getMapProject() <em>Map Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMapProject()
     * @generated
     * @ordered
     */
    protected String mapProject = MAP_PROJECT_EDEFAULT;

    /**
     * The default value of the '{@link #getDialogType() <em>Dialog Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDialogType()
     * @generated
     * @ordered
     */
    protected static final PacDialogTypeValues DIALOG_TYPE_EDEFAULT = PacDialogTypeValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getDialogType() <em>Dialog Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDialogType()
     * @generated
     * @ordered
     */
    protected PacDialogTypeValues dialogType = DIALOG_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getProgramExternalName() <em>Program External Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProgramExternalName()
     * @generated
     * @ordered
     */
    protected static final String PROGRAM_EXTERNAL_NAME_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getProgramExternalName() <em>Program External Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProgramExternalName()
     * @generated
     * @ordered
     */
    protected String programExternalName = PROGRAM_EXTERNAL_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCobolType()
     * @generated
     * @ordered
     */
    protected static final PacCobolTypeValues COBOL_TYPE_EDEFAULT = PacCobolTypeValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCobolType()
     * @generated
     * @ordered
     */
    protected PacCobolTypeValues cobolType = COBOL_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMapType()
     * @generated
     * @ordered
     */
    protected static final PacMapTypeValues MAP_TYPE_EDEFAULT = PacMapTypeValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMapType()
     * @generated
     * @ordered
     */
    protected PacMapTypeValues mapType = MAP_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getTransactionCode() <em>Transaction Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTransactionCode()
     * @generated
     * @ordered
     */
    protected static final String TRANSACTION_CODE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getTransactionCode() <em>Transaction Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTransactionCode()
     * @generated
     * @ordered
     */
    protected String transactionCode = TRANSACTION_CODE_EDEFAULT;

    /**
     * The default value of the '{@link #getScreenLineNumber() <em>Screen Line Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScreenLineNumber()
     * @generated
     * @ordered
     */
    protected static final int SCREEN_LINE_NUMBER_EDEFAULT = 24;

    /**
     * The cached value of the '{@link #getScreenLineNumber() <em>Screen Line Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScreenLineNumber()
     * @generated
     * @ordered
     */
    protected int screenLineNumber = SCREEN_LINE_NUMBER_EDEFAULT;

    /**
     * The default value of the '{@link #getScreenColumnNumber() <em>Screen Column Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScreenColumnNumber()
     * @generated
     * @ordered
     */
    protected static final int SCREEN_COLUMN_NUMBER_EDEFAULT = 80;

    /**
     * The cached value of the '{@link #getScreenColumnNumber() <em>Screen Column Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScreenColumnNumber()
     * @generated
     * @ordered
     */
    protected int screenColumnNumber = SCREEN_COLUMN_NUMBER_EDEFAULT;

    /**
     * The default value of the '{@link #getTabs() <em>Tabs</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTabs()
     * @generated
     * @ordered
     */
    protected static final int TABS_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getTabs() <em>Tabs</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTabs()
     * @generated
     * @ordered
     */
    protected int tabs = TABS_EDEFAULT;

    /**
     * The default value of the '{@link #getLabelPresentation() <em>Label Presentation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelPresentation()
     * @generated
     * @ordered
     */
    protected static final PacLabelPresentationValues LABEL_PRESENTATION_EDEFAULT = PacLabelPresentationValues._L_LITERAL;

    /**
     * The cached value of the '{@link #getLabelPresentation() <em>Label Presentation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelPresentation()
     * @generated
     * @ordered
     */
    protected PacLabelPresentationValues labelPresentation = LABEL_PRESENTATION_EDEFAULT;

    /**
     * The default value of the '{@link #getInitialCharacter() <em>Initial Character</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInitialCharacter()
     * @generated
     * @ordered
     */
    protected static final String INITIAL_CHARACTER_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getInitialCharacter() <em>Initial Character</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInitialCharacter()
     * @generated
     * @ordered
     */
    protected String initialCharacter = INITIAL_CHARACTER_EDEFAULT;

    /**
     * The default value of the '{@link #getHelpCharacterScreen() <em>Help Character Screen</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHelpCharacterScreen()
     * @generated
     * @ordered
     */
    protected static final String HELP_CHARACTER_SCREEN_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getHelpCharacterScreen() <em>Help Character Screen</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHelpCharacterScreen()
     * @generated
     * @ordered
     */
    protected String helpCharacterScreen = HELP_CHARACTER_SCREEN_EDEFAULT;

    /**
     * The default value of the '{@link #getHelpCharacterElement() <em>Help Character Element</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHelpCharacterElement()
     * @generated
     * @ordered
     */
    protected static final String HELP_CHARACTER_ELEMENT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getHelpCharacterElement() <em>Help Character Element</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHelpCharacterElement()
     * @generated
     * @ordered
     */
    protected String helpCharacterElement = HELP_CHARACTER_ELEMENT_EDEFAULT;

    /**
     * The default value of the '{@link #getLabelIntensityAtt() <em>Label Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelIntensityAtt()
     * @generated
     * @ordered
     */
    protected static final PacIntensityAttributeValues LABEL_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getLabelIntensityAtt() <em>Label Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelIntensityAtt()
     * @generated
     * @ordered
     */
    protected PacIntensityAttributeValues labelIntensityAtt = LABEL_INTENSITY_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getDisplayIntensityAtt() <em>Display Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDisplayIntensityAtt()
     * @generated
     * @ordered
     */
    protected static final PacIntensityAttributeValues DISPLAY_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getDisplayIntensityAtt() <em>Display Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDisplayIntensityAtt()
     * @generated
     * @ordered
     */
    protected PacIntensityAttributeValues displayIntensityAtt = DISPLAY_INTENSITY_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getInputIntensityAtt() <em>Input Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputIntensityAtt()
     * @generated
     * @ordered
     */
    protected static final PacIntensityAttributeValues INPUT_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getInputIntensityAtt() <em>Input Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputIntensityAtt()
     * @generated
     * @ordered
     */
    protected PacIntensityAttributeValues inputIntensityAtt = INPUT_INTENSITY_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getErrMessIntensityAtt() <em>Err Mess Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrMessIntensityAtt()
     * @generated
     * @ordered
     */
    protected static final PacIntensityAttributeValues ERR_MESS_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getErrMessIntensityAtt() <em>Err Mess Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrMessIntensityAtt()
     * @generated
     * @ordered
     */
    protected PacIntensityAttributeValues errMessIntensityAtt = ERR_MESS_INTENSITY_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getErrFieldIntensityAtt() <em>Err Field Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrFieldIntensityAtt()
     * @generated
     * @ordered
     */
    protected static final PacIntensityAttributeValues ERR_FIELD_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getErrFieldIntensityAtt() <em>Err Field Intensity Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrFieldIntensityAtt()
     * @generated
     * @ordered
     */
    protected PacIntensityAttributeValues errFieldIntensityAtt = ERR_FIELD_INTENSITY_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getLabelPresentationAtt() <em>Label Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelPresentationAtt()
     * @generated
     * @ordered
     */
    protected static final PacPresentationAttributeValues LABEL_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getLabelPresentationAtt() <em>Label Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelPresentationAtt()
     * @generated
     * @ordered
     */
    protected PacPresentationAttributeValues labelPresentationAtt = LABEL_PRESENTATION_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getDisplayPresentationAtt() <em>Display Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDisplayPresentationAtt()
     * @generated
     * @ordered
     */
    protected static final PacPresentationAttributeValues DISPLAY_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getDisplayPresentationAtt() <em>Display Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDisplayPresentationAtt()
     * @generated
     * @ordered
     */
    protected PacPresentationAttributeValues displayPresentationAtt = DISPLAY_PRESENTATION_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getInputPresentationAtt() <em>Input Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputPresentationAtt()
     * @generated
     * @ordered
     */
    protected static final PacPresentationAttributeValues INPUT_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getInputPresentationAtt() <em>Input Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputPresentationAtt()
     * @generated
     * @ordered
     */
    protected PacPresentationAttributeValues inputPresentationAtt = INPUT_PRESENTATION_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getErrMessPresentationAtt() <em>Err Mess Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrMessPresentationAtt()
     * @generated
     * @ordered
     */
    protected static final PacPresentationAttributeValues ERR_MESS_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getErrMessPresentationAtt() <em>Err Mess Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrMessPresentationAtt()
     * @generated
     * @ordered
     */
    protected PacPresentationAttributeValues errMessPresentationAtt = ERR_MESS_PRESENTATION_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getErrFieldPresentationAtt() <em>Err Field Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrFieldPresentationAtt()
     * @generated
     * @ordered
     */
    protected static final PacPresentationAttributeValues ERR_FIELD_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._N_LITERAL;

    /**
     * The cached value of the '{@link #getErrFieldPresentationAtt() <em>Err Field Presentation Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrFieldPresentationAtt()
     * @generated
     * @ordered
     */
    protected PacPresentationAttributeValues errFieldPresentationAtt = ERR_FIELD_PRESENTATION_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getLabelColorAtt() <em>Label Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelColorAtt()
     * @generated
     * @ordered
     */
    protected static final PacColorAttributeValues LABEL_COLOR_ATT_EDEFAULT = PacColorAttributeValues._W_LITERAL;

    /**
     * The cached value of the '{@link #getLabelColorAtt() <em>Label Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabelColorAtt()
     * @generated
     * @ordered
     */
    protected PacColorAttributeValues labelColorAtt = LABEL_COLOR_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getDisplayColorAtt() <em>Display Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDisplayColorAtt()
     * @generated
     * @ordered
     */
    protected static final PacColorAttributeValues DISPLAY_COLOR_ATT_EDEFAULT = PacColorAttributeValues._W_LITERAL;

    /**
     * The cached value of the '{@link #getDisplayColorAtt() <em>Display Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDisplayColorAtt()
     * @generated
     * @ordered
     */
    protected PacColorAttributeValues displayColorAtt = DISPLAY_COLOR_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getInputColorAtt() <em>Input Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputColorAtt()
     * @generated
     * @ordered
     */
    protected static final PacColorAttributeValues INPUT_COLOR_ATT_EDEFAULT = PacColorAttributeValues._W_LITERAL;

    /**
     * The cached value of the '{@link #getInputColorAtt() <em>Input Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputColorAtt()
     * @generated
     * @ordered
     */
    protected PacColorAttributeValues inputColorAtt = INPUT_COLOR_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getErrMessColorAtt() <em>Err Mess Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrMessColorAtt()
     * @generated
     * @ordered
     */
    protected static final PacColorAttributeValues ERR_MESS_COLOR_ATT_EDEFAULT = PacColorAttributeValues._W_LITERAL;

    /**
     * The cached value of the '{@link #getErrMessColorAtt() <em>Err Mess Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrMessColorAtt()
     * @generated
     * @ordered
     */
    protected PacColorAttributeValues errMessColorAtt = ERR_MESS_COLOR_ATT_EDEFAULT;

    /**
     * The default value of the '{@link #getErrFieldColorAtt() <em>Err Field Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrFieldColorAtt()
     * @generated
     * @ordered
     */
    protected static final PacColorAttributeValues ERR_FIELD_COLOR_ATT_EDEFAULT = PacColorAttributeValues._W_LITERAL;

    /**
     * The cached value of the '{@link #getErrFieldColorAtt() <em>Err Field Color Att</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrFieldColorAtt()
     * @generated
     * @ordered
     */
    protected PacColorAttributeValues errFieldColorAtt = ERR_FIELD_COLOR_ATT_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected PacAbstractDialogImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_ABSTRACT_DIALOG;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacDialogTypeValues getDialogType() {
        return dialogType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDialogType(PacDialogTypeValues newDialogType) {
        PacDialogTypeValues oldDialogType = dialogType;
        dialogType = newDialogType == null ? DIALOG_TYPE_EDEFAULT : newDialogType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDialogType, dialogType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getProgramExternalName() {
        return programExternalName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setProgramExternalName(String newProgramExternalName) {
        String oldProgramExternalName = programExternalName;
        programExternalName = newProgramExternalName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldProgramExternalName, programExternalName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacCobolTypeValues getCobolType() {
        return cobolType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setCobolType(PacCobolTypeValues newCobolType) {
        PacCobolTypeValues oldCobolType = cobolType;
        cobolType = newCobolType == null ? COBOL_TYPE_EDEFAULT : newCobolType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCobolType, cobolType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacMapTypeValues getMapType() {
        return mapType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setMapType(PacMapTypeValues newMapType) {
        PacMapTypeValues oldMapType = mapType;
        mapType = newMapType == null ? MAP_TYPE_EDEFAULT : newMapType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldMapType, mapType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getTransactionCode() {
        return transactionCode;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setTransactionCode(String newTransactionCode) {
        String oldTransactionCode = transactionCode;
        transactionCode = newTransactionCode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTransactionCode, transactionCode));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getScreenLineNumber() {
        return screenLineNumber;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setScreenLineNumber(int newScreenLineNumber) {
        int oldScreenLineNumber = screenLineNumber;
        screenLineNumber = newScreenLineNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldScreenLineNumber, screenLineNumber));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getScreenColumnNumber() {
        return screenColumnNumber;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setScreenColumnNumber(int newScreenColumnNumber) {
        int oldScreenColumnNumber = screenColumnNumber;
        screenColumnNumber = newScreenColumnNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldScreenColumnNumber, screenColumnNumber));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getTabs() {
        return tabs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setTabs(int newTabs) {
        int oldTabs = tabs;
        tabs = newTabs;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldTabs, tabs));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacLabelPresentationValues getLabelPresentation() {
        return labelPresentation;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setLabelPresentation(PacLabelPresentationValues newLabelPresentation) {
        PacLabelPresentationValues oldLabelPresentation = labelPresentation;
        labelPresentation = newLabelPresentation == null ? LABEL_PRESENTATION_EDEFAULT : newLabelPresentation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldLabelPresentation, labelPresentation));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getInitialCharacter() {
        return initialCharacter;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setInitialCharacter(String newInitialCharacter) {
        String oldInitialCharacter = initialCharacter;
        initialCharacter = newInitialCharacter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldInitialCharacter, initialCharacter));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getHelpCharacterScreen() {
        return helpCharacterScreen;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setHelpCharacterScreen(String newHelpCharacterScreen) {
        String oldHelpCharacterScreen = helpCharacterScreen;
        helpCharacterScreen = newHelpCharacterScreen;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 26, oldHelpCharacterScreen, helpCharacterScreen));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getHelpCharacterElement() {
        return helpCharacterElement;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setHelpCharacterElement(String newHelpCharacterElement) {
        String oldHelpCharacterElement = helpCharacterElement;
        helpCharacterElement = newHelpCharacterElement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 27, oldHelpCharacterElement, helpCharacterElement));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacIntensityAttributeValues getLabelIntensityAtt() {
        return labelIntensityAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setLabelIntensityAtt(PacIntensityAttributeValues newLabelIntensityAtt) {
        PacIntensityAttributeValues oldLabelIntensityAtt = labelIntensityAtt;
        labelIntensityAtt = newLabelIntensityAtt == null ? LABEL_INTENSITY_ATT_EDEFAULT : newLabelIntensityAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 28, oldLabelIntensityAtt, labelIntensityAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacIntensityAttributeValues getDisplayIntensityAtt() {
        return displayIntensityAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDisplayIntensityAtt(PacIntensityAttributeValues newDisplayIntensityAtt) {
        PacIntensityAttributeValues oldDisplayIntensityAtt = displayIntensityAtt;
        displayIntensityAtt = newDisplayIntensityAtt == null ? DISPLAY_INTENSITY_ATT_EDEFAULT : newDisplayIntensityAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29, oldDisplayIntensityAtt, displayIntensityAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacIntensityAttributeValues getInputIntensityAtt() {
        return inputIntensityAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setInputIntensityAtt(PacIntensityAttributeValues newInputIntensityAtt) {
        PacIntensityAttributeValues oldInputIntensityAtt = inputIntensityAtt;
        inputIntensityAtt = newInputIntensityAtt == null ? INPUT_INTENSITY_ATT_EDEFAULT : newInputIntensityAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 30, oldInputIntensityAtt, inputIntensityAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacIntensityAttributeValues getErrMessIntensityAtt() {
        return errMessIntensityAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrMessIntensityAtt(PacIntensityAttributeValues newErrMessIntensityAtt) {
        PacIntensityAttributeValues oldErrMessIntensityAtt = errMessIntensityAtt;
        errMessIntensityAtt = newErrMessIntensityAtt == null ? ERR_MESS_INTENSITY_ATT_EDEFAULT : newErrMessIntensityAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 31, oldErrMessIntensityAtt, errMessIntensityAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacIntensityAttributeValues getErrFieldIntensityAtt() {
        return errFieldIntensityAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrFieldIntensityAtt(PacIntensityAttributeValues newErrFieldIntensityAtt) {
        PacIntensityAttributeValues oldErrFieldIntensityAtt = errFieldIntensityAtt;
        errFieldIntensityAtt = newErrFieldIntensityAtt == null ? ERR_FIELD_INTENSITY_ATT_EDEFAULT : newErrFieldIntensityAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 32, oldErrFieldIntensityAtt, errFieldIntensityAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacPresentationAttributeValues getLabelPresentationAtt() {
        return labelPresentationAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setLabelPresentationAtt(PacPresentationAttributeValues newLabelPresentationAtt) {
        PacPresentationAttributeValues oldLabelPresentationAtt = labelPresentationAtt;
        labelPresentationAtt = newLabelPresentationAtt == null ? LABEL_PRESENTATION_ATT_EDEFAULT : newLabelPresentationAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 33, oldLabelPresentationAtt, labelPresentationAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacPresentationAttributeValues getDisplayPresentationAtt() {
        return displayPresentationAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDisplayPresentationAtt(PacPresentationAttributeValues newDisplayPresentationAtt) {
        PacPresentationAttributeValues oldDisplayPresentationAtt = displayPresentationAtt;
        displayPresentationAtt = newDisplayPresentationAtt == null ? DISPLAY_PRESENTATION_ATT_EDEFAULT : newDisplayPresentationAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 34, oldDisplayPresentationAtt, displayPresentationAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacPresentationAttributeValues getInputPresentationAtt() {
        return inputPresentationAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setInputPresentationAtt(PacPresentationAttributeValues newInputPresentationAtt) {
        PacPresentationAttributeValues oldInputPresentationAtt = inputPresentationAtt;
        inputPresentationAtt = newInputPresentationAtt == null ? INPUT_PRESENTATION_ATT_EDEFAULT : newInputPresentationAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 35, oldInputPresentationAtt, inputPresentationAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacPresentationAttributeValues getErrMessPresentationAtt() {
        return errMessPresentationAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrMessPresentationAtt(PacPresentationAttributeValues newErrMessPresentationAtt) {
        PacPresentationAttributeValues oldErrMessPresentationAtt = errMessPresentationAtt;
        errMessPresentationAtt = newErrMessPresentationAtt == null ? ERR_MESS_PRESENTATION_ATT_EDEFAULT : newErrMessPresentationAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 36, oldErrMessPresentationAtt, errMessPresentationAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacPresentationAttributeValues getErrFieldPresentationAtt() {
        return errFieldPresentationAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrFieldPresentationAtt(PacPresentationAttributeValues newErrFieldPresentationAtt) {
        PacPresentationAttributeValues oldErrFieldPresentationAtt = errFieldPresentationAtt;
        errFieldPresentationAtt = newErrFieldPresentationAtt == null ? ERR_FIELD_PRESENTATION_ATT_EDEFAULT : newErrFieldPresentationAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 37, oldErrFieldPresentationAtt, errFieldPresentationAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacColorAttributeValues getLabelColorAtt() {
        return labelColorAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setLabelColorAtt(PacColorAttributeValues newLabelColorAtt) {
        PacColorAttributeValues oldLabelColorAtt = labelColorAtt;
        labelColorAtt = newLabelColorAtt == null ? LABEL_COLOR_ATT_EDEFAULT : newLabelColorAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 38, oldLabelColorAtt, labelColorAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacColorAttributeValues getDisplayColorAtt() {
        return displayColorAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDisplayColorAtt(PacColorAttributeValues newDisplayColorAtt) {
        PacColorAttributeValues oldDisplayColorAtt = displayColorAtt;
        displayColorAtt = newDisplayColorAtt == null ? DISPLAY_COLOR_ATT_EDEFAULT : newDisplayColorAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 39, oldDisplayColorAtt, displayColorAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacColorAttributeValues getInputColorAtt() {
        return inputColorAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setInputColorAtt(PacColorAttributeValues newInputColorAtt) {
        PacColorAttributeValues oldInputColorAtt = inputColorAtt;
        inputColorAtt = newInputColorAtt == null ? INPUT_COLOR_ATT_EDEFAULT : newInputColorAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 40, oldInputColorAtt, inputColorAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacColorAttributeValues getErrMessColorAtt() {
        return errMessColorAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrMessColorAtt(PacColorAttributeValues newErrMessColorAtt) {
        PacColorAttributeValues oldErrMessColorAtt = errMessColorAtt;
        errMessColorAtt = newErrMessColorAtt == null ? ERR_MESS_COLOR_ATT_EDEFAULT : newErrMessColorAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 41, oldErrMessColorAtt, errMessColorAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacColorAttributeValues getErrFieldColorAtt() {
        return errFieldColorAtt;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrFieldColorAtt(PacColorAttributeValues newErrFieldColorAtt) {
        PacColorAttributeValues oldErrFieldColorAtt = errFieldColorAtt;
        errFieldColorAtt = newErrFieldColorAtt == null ? ERR_FIELD_COLOR_ATT_EDEFAULT : newErrFieldColorAtt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 42, oldErrFieldColorAtt, errFieldColorAtt));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getGGLines() {
        if (ggLines == null) {
            ggLines = new EObjectContainmentEList(PacGLine.class, this, 43);
        }
        return ggLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getGELines() {
        if (geLines == null) {
            geLines = new EObjectContainmentEList(PacGLine.class, this, 44);
        }
        return geLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getGCLines() {
        if (gcLines == null) {
            gcLines = new EObjectContainmentEList(PacGLine.class, this, 45);
        }
        return gcLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getGOLines() {
        if (goLines == null) {
            goLines = new EObjectContainmentEList(PacGLine.class, this, 46);
        }
        return goLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacLibrary getGenerationParameter() {
        if (generationParameter != null && generationParameter.eIsProxy()) {
            InternalEObject oldGenerationParameter = (InternalEObject) generationParameter;
            generationParameter = (PacLibrary) eResolveProxy(oldGenerationParameter);
            if (generationParameter != oldGenerationParameter) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 47, oldGenerationParameter, generationParameter));
            }
        }
        // Resolve the link 'generationParameter'.
        RadicalEntity resolvedObject = resolveReference(generationParameter);
        if (resolvedObject instanceof PacLibrary) {
            generationParameter = (PacLibrary) resolvedObject;
        }
        return generationParameter;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacLibrary basicGetGenerationParameter() {
        return generationParameter;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setGenerationParameter(PacLibrary newGenerationParameter) {
        PacLibrary oldGenerationParameter = generationParameter;
        generationParameter = newGenerationParameter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 47, oldGenerationParameter, generationParameter));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getWLines() {
        if (wLines == null) {
            wLines = new EObjectContainmentEList(PacAbstractWLine.class, this, 48);
        }
        return wLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getCPLines() {
        if (cpLines == null) {
            cpLines = new EObjectContainmentEList(PacCPLine.class, this, 49);
        }
        return cpLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getCSLines() {
        if (csLines == null) {
            csLines = new EObjectContainmentEList(PacAbstractCSLine.class, this, 50);
        }
        return csLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacGenerationHeader getGenerationHeader() {
        return generationHeader;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs) {
        PacGenerationHeader oldGenerationHeader = generationHeader;
        generationHeader = newGenerationHeader;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 51, oldGenerationHeader, newGenerationHeader);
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
    public void setGenerationHeader(PacGenerationHeader newGenerationHeader) {
        if (newGenerationHeader != generationHeader) {
            NotificationChain msgs = null;
            if (generationHeader != null)
                msgs = ((InternalEObject) generationHeader).eInverseRemove(this, -52, null, msgs);
            if (newGenerationHeader != null)
                msgs = ((InternalEObject) newGenerationHeader).eInverseAdd(this, -52, null, msgs);
            msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 51, newGenerationHeader, newGenerationHeader));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getCobolFolder() {
        return cobolFolder;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setCobolFolder(String newCobolFolder) {
        String oldCobolFolder = cobolFolder;
        cobolFolder = newCobolFolder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 52, oldCobolFolder, cobolFolder));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getCobolProject() {
        return cobolProject;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setCobolProject(String newCobolProject) {
        String oldCobolProject = cobolProject;
        cobolProject = newCobolProject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 53, oldCobolProject, cobolProject));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isGenerateWithMap() {
        return generateWithMap;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setGenerateWithMap(boolean newGenerateWithMap) {
        boolean oldGenerateWithMap = generateWithMap;
        generateWithMap = newGenerateWithMap;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 54, oldGenerateWithMap, generateWithMap));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
        return skeletonLanguage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues newSkeletonLanguage) {
        PacGeneratedSkeletonLanguageValues oldSkeletonLanguage = skeletonLanguage;
        skeletonLanguage = newSkeletonLanguage == null ? SKELETON_LANGUAGE_EDEFAULT : newSkeletonLanguage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 55, oldSkeletonLanguage, skeletonLanguage));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getMapFolder() {
        return mapFolder;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setMapFolder(String newMapFolder) {
        String oldMapFolder = mapFolder;
        mapFolder = newMapFolder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 56, oldMapFolder, mapFolder));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getMapProject() {
        return mapProject;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setMapProject(String newMapProject) {
        String oldMapProject = mapProject;
        mapProject = newMapProject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 57, oldMapProject, mapProject));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 43:
                return ((InternalEList) getGGLines()).basicRemove(otherEnd, msgs);
            case 44:
                return ((InternalEList) getGELines()).basicRemove(otherEnd, msgs);
            case 45:
                return ((InternalEList) getGCLines()).basicRemove(otherEnd, msgs);
            case 46:
                return ((InternalEList) getGOLines()).basicRemove(otherEnd, msgs);
            case 48:
                return ((InternalEList) getWLines()).basicRemove(otherEnd, msgs);
            case 49:
                return ((InternalEList) getCPLines()).basicRemove(otherEnd, msgs);
            case 50:
                return ((InternalEList) getCSLines()).basicRemove(otherEnd, msgs);
            case 51:
                return basicSetGenerationHeader(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 16:
                return getDialogType();
            case 17:
                return getProgramExternalName();
            case 18:
                return getCobolType();
            case 19:
                return getMapType();
            case 20:
                return getTransactionCode();
            case 21:
                return new Integer(getScreenLineNumber());
            case 22:
                return new Integer(getScreenColumnNumber());
            case 23:
                return new Integer(getTabs());
            case 24:
                return getLabelPresentation();
            case 25:
                return getInitialCharacter();
            case 26:
                return getHelpCharacterScreen();
            case 27:
                return getHelpCharacterElement();
            case 28:
                return getLabelIntensityAtt();
            case 29:
                return getDisplayIntensityAtt();
            case 30:
                return getInputIntensityAtt();
            case 31:
                return getErrMessIntensityAtt();
            case 32:
                return getErrFieldIntensityAtt();
            case 33:
                return getLabelPresentationAtt();
            case 34:
                return getDisplayPresentationAtt();
            case 35:
                return getInputPresentationAtt();
            case 36:
                return getErrMessPresentationAtt();
            case 37:
                return getErrFieldPresentationAtt();
            case 38:
                return getLabelColorAtt();
            case 39:
                return getDisplayColorAtt();
            case 40:
                return getInputColorAtt();
            case 41:
                return getErrMessColorAtt();
            case 42:
                return getErrFieldColorAtt();
            case 43:
                return getGGLines();
            case 44:
                return getGELines();
            case 45:
                return getGCLines();
            case 46:
                return getGOLines();
            case 47:
                if (resolve)
                    return getGenerationParameter();
                return basicGetGenerationParameter();
            case 48:
                return getWLines();
            case 49:
                return getCPLines();
            case 50:
                return getCSLines();
            case 51:
                return getGenerationHeader();
            case 52:
                return getCobolFolder();
            case 53:
                return getCobolProject();
            case 54:
                return isGenerateWithMap() ? Boolean.TRUE : Boolean.FALSE;
            case 55:
                return getSkeletonLanguage();
            case 56:
                return getMapFolder();
            case 57:
                return getMapProject();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 16:
                setDialogType((PacDialogTypeValues) newValue);
                return;
            case 17:
                setProgramExternalName((String) newValue);
                return;
            case 18:
                setCobolType((PacCobolTypeValues) newValue);
                return;
            case 19:
                setMapType((PacMapTypeValues) newValue);
                return;
            case 20:
                setTransactionCode((String) newValue);
                return;
            case 21:
                setScreenLineNumber(((Integer) newValue).intValue());
                return;
            case 22:
                setScreenColumnNumber(((Integer) newValue).intValue());
                return;
            case 23:
                setTabs(((Integer) newValue).intValue());
                return;
            case 24:
                setLabelPresentation((PacLabelPresentationValues) newValue);
                return;
            case 25:
                setInitialCharacter((String) newValue);
                return;
            case 26:
                setHelpCharacterScreen((String) newValue);
                return;
            case 27:
                setHelpCharacterElement((String) newValue);
                return;
            case 28:
                setLabelIntensityAtt((PacIntensityAttributeValues) newValue);
                return;
            case 29:
                setDisplayIntensityAtt((PacIntensityAttributeValues) newValue);
                return;
            case 30:
                setInputIntensityAtt((PacIntensityAttributeValues) newValue);
                return;
            case 31:
                setErrMessIntensityAtt((PacIntensityAttributeValues) newValue);
                return;
            case 32:
                setErrFieldIntensityAtt((PacIntensityAttributeValues) newValue);
                return;
            case 33:
                setLabelPresentationAtt((PacPresentationAttributeValues) newValue);
                return;
            case 34:
                setDisplayPresentationAtt((PacPresentationAttributeValues) newValue);
                return;
            case 35:
                setInputPresentationAtt((PacPresentationAttributeValues) newValue);
                return;
            case 36:
                setErrMessPresentationAtt((PacPresentationAttributeValues) newValue);
                return;
            case 37:
                setErrFieldPresentationAtt((PacPresentationAttributeValues) newValue);
                return;
            case 38:
                setLabelColorAtt((PacColorAttributeValues) newValue);
                return;
            case 39:
                setDisplayColorAtt((PacColorAttributeValues) newValue);
                return;
            case 40:
                setInputColorAtt((PacColorAttributeValues) newValue);
                return;
            case 41:
                setErrMessColorAtt((PacColorAttributeValues) newValue);
                return;
            case 42:
                setErrFieldColorAtt((PacColorAttributeValues) newValue);
                return;
            case 43:
                getGGLines().clear();
                getGGLines().addAll((Collection) newValue);
                return;
            case 44:
                getGELines().clear();
                getGELines().addAll((Collection) newValue);
                return;
            case 45:
                getGCLines().clear();
                getGCLines().addAll((Collection) newValue);
                return;
            case 46:
                getGOLines().clear();
                getGOLines().addAll((Collection) newValue);
                return;
            case 47:
                setGenerationParameter((PacLibrary) newValue);
                return;
            case 48:
                getWLines().clear();
                getWLines().addAll((Collection) newValue);
                return;
            case 49:
                getCPLines().clear();
                getCPLines().addAll((Collection) newValue);
                return;
            case 50:
                getCSLines().clear();
                getCSLines().addAll((Collection) newValue);
                return;
            case 51:
                setGenerationHeader((PacGenerationHeader) newValue);
                return;
            case 52:
                setCobolFolder((String) newValue);
                return;
            case 53:
                setCobolProject((String) newValue);
                return;
            case 54:
                setGenerateWithMap(((Boolean) newValue).booleanValue());
                return;
            case 55:
                setSkeletonLanguage((PacGeneratedSkeletonLanguageValues) newValue);
                return;
            case 56:
                setMapFolder((String) newValue);
                return;
            case 57:
                setMapProject((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eUnset(int featureID) {
        switch (featureID) {
            case 16:
                setDialogType(DIALOG_TYPE_EDEFAULT);
                return;
            case 17:
                setProgramExternalName(PROGRAM_EXTERNAL_NAME_EDEFAULT);
                return;
            case 18:
                setCobolType(COBOL_TYPE_EDEFAULT);
                return;
            case 19:
                setMapType(MAP_TYPE_EDEFAULT);
                return;
            case 20:
                setTransactionCode(TRANSACTION_CODE_EDEFAULT);
                return;
            case 21:
                setScreenLineNumber(SCREEN_LINE_NUMBER_EDEFAULT);
                return;
            case 22:
                setScreenColumnNumber(SCREEN_COLUMN_NUMBER_EDEFAULT);
                return;
            case 23:
                setTabs(TABS_EDEFAULT);
                return;
            case 24:
                setLabelPresentation(LABEL_PRESENTATION_EDEFAULT);
                return;
            case 25:
                setInitialCharacter(INITIAL_CHARACTER_EDEFAULT);
                return;
            case 26:
                setHelpCharacterScreen(HELP_CHARACTER_SCREEN_EDEFAULT);
                return;
            case 27:
                setHelpCharacterElement(HELP_CHARACTER_ELEMENT_EDEFAULT);
                return;
            case 28:
                setLabelIntensityAtt(LABEL_INTENSITY_ATT_EDEFAULT);
                return;
            case 29:
                setDisplayIntensityAtt(DISPLAY_INTENSITY_ATT_EDEFAULT);
                return;
            case 30:
                setInputIntensityAtt(INPUT_INTENSITY_ATT_EDEFAULT);
                return;
            case 31:
                setErrMessIntensityAtt(ERR_MESS_INTENSITY_ATT_EDEFAULT);
                return;
            case 32:
                setErrFieldIntensityAtt(ERR_FIELD_INTENSITY_ATT_EDEFAULT);
                return;
            case 33:
                setLabelPresentationAtt(LABEL_PRESENTATION_ATT_EDEFAULT);
                return;
            case 34:
                setDisplayPresentationAtt(DISPLAY_PRESENTATION_ATT_EDEFAULT);
                return;
            case 35:
                setInputPresentationAtt(INPUT_PRESENTATION_ATT_EDEFAULT);
                return;
            case 36:
                setErrMessPresentationAtt(ERR_MESS_PRESENTATION_ATT_EDEFAULT);
                return;
            case 37:
                setErrFieldPresentationAtt(ERR_FIELD_PRESENTATION_ATT_EDEFAULT);
                return;
            case 38:
                setLabelColorAtt(LABEL_COLOR_ATT_EDEFAULT);
                return;
            case 39:
                setDisplayColorAtt(DISPLAY_COLOR_ATT_EDEFAULT);
                return;
            case 40:
                setInputColorAtt(INPUT_COLOR_ATT_EDEFAULT);
                return;
            case 41:
                setErrMessColorAtt(ERR_MESS_COLOR_ATT_EDEFAULT);
                return;
            case 42:
                setErrFieldColorAtt(ERR_FIELD_COLOR_ATT_EDEFAULT);
                return;
            case 43:
                getGGLines().clear();
                return;
            case 44:
                getGELines().clear();
                return;
            case 45:
                getGCLines().clear();
                return;
            case 46:
                getGOLines().clear();
                return;
            case 47:
                setGenerationParameter((PacLibrary) null);
                return;
            case 48:
                getWLines().clear();
                return;
            case 49:
                getCPLines().clear();
                return;
            case 50:
                getCSLines().clear();
                return;
            case 51:
                setGenerationHeader((PacGenerationHeader) null);
                return;
            case 52:
                setCobolFolder(COBOL_FOLDER_EDEFAULT);
                return;
            case 53:
                setCobolProject(COBOL_PROJECT_EDEFAULT);
                return;
            case 54:
                setGenerateWithMap(GENERATE_WITH_MAP_EDEFAULT);
                return;
            case 55:
                setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
                return;
            case 56:
                setMapFolder(MAP_FOLDER_EDEFAULT);
                return;
            case 57:
                setMapProject(MAP_PROJECT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 16:
                return dialogType != DIALOG_TYPE_EDEFAULT;
            case 17:
                return PROGRAM_EXTERNAL_NAME_EDEFAULT == null ? programExternalName != null : !PROGRAM_EXTERNAL_NAME_EDEFAULT.equals(programExternalName);
            case 18:
                return cobolType != COBOL_TYPE_EDEFAULT;
            case 19:
                return mapType != MAP_TYPE_EDEFAULT;
            case 20:
                return TRANSACTION_CODE_EDEFAULT == null ? transactionCode != null : !TRANSACTION_CODE_EDEFAULT.equals(transactionCode);
            case 21:
                return screenLineNumber != SCREEN_LINE_NUMBER_EDEFAULT;
            case 22:
                return screenColumnNumber != SCREEN_COLUMN_NUMBER_EDEFAULT;
            case 23:
                return tabs != TABS_EDEFAULT;
            case 24:
                return labelPresentation != LABEL_PRESENTATION_EDEFAULT;
            case 25:
                return INITIAL_CHARACTER_EDEFAULT == null ? initialCharacter != null : !INITIAL_CHARACTER_EDEFAULT.equals(initialCharacter);
            case 26:
                return HELP_CHARACTER_SCREEN_EDEFAULT == null ? helpCharacterScreen != null : !HELP_CHARACTER_SCREEN_EDEFAULT.equals(helpCharacterScreen);
            case 27:
                return HELP_CHARACTER_ELEMENT_EDEFAULT == null ? helpCharacterElement != null : !HELP_CHARACTER_ELEMENT_EDEFAULT.equals(helpCharacterElement);
            case 28:
                return labelIntensityAtt != LABEL_INTENSITY_ATT_EDEFAULT;
            case 29:
                return displayIntensityAtt != DISPLAY_INTENSITY_ATT_EDEFAULT;
            case 30:
                return inputIntensityAtt != INPUT_INTENSITY_ATT_EDEFAULT;
            case 31:
                return errMessIntensityAtt != ERR_MESS_INTENSITY_ATT_EDEFAULT;
            case 32:
                return errFieldIntensityAtt != ERR_FIELD_INTENSITY_ATT_EDEFAULT;
            case 33:
                return labelPresentationAtt != LABEL_PRESENTATION_ATT_EDEFAULT;
            case 34:
                return displayPresentationAtt != DISPLAY_PRESENTATION_ATT_EDEFAULT;
            case 35:
                return inputPresentationAtt != INPUT_PRESENTATION_ATT_EDEFAULT;
            case 36:
                return errMessPresentationAtt != ERR_MESS_PRESENTATION_ATT_EDEFAULT;
            case 37:
                return errFieldPresentationAtt != ERR_FIELD_PRESENTATION_ATT_EDEFAULT;
            case 38:
                return labelColorAtt != LABEL_COLOR_ATT_EDEFAULT;
            case 39:
                return displayColorAtt != DISPLAY_COLOR_ATT_EDEFAULT;
            case 40:
                return inputColorAtt != INPUT_COLOR_ATT_EDEFAULT;
            case 41:
                return errMessColorAtt != ERR_MESS_COLOR_ATT_EDEFAULT;
            case 42:
                return errFieldColorAtt != ERR_FIELD_COLOR_ATT_EDEFAULT;
            case 43:
                return ggLines != null && !ggLines.isEmpty();
            case 44:
                return geLines != null && !geLines.isEmpty();
            case 45:
                return gcLines != null && !gcLines.isEmpty();
            case 46:
                return goLines != null && !goLines.isEmpty();
            case 47:
                return generationParameter != null;
            case 48:
                return wLines != null && !wLines.isEmpty();
            case 49:
                return cpLines != null && !cpLines.isEmpty();
            case 50:
                return csLines != null && !csLines.isEmpty();
            case 51:
                return generationHeader != null;
            case 52:
                return COBOL_FOLDER_EDEFAULT == null ? cobolFolder != null : !COBOL_FOLDER_EDEFAULT.equals(cobolFolder);
            case 53:
                return COBOL_PROJECT_EDEFAULT == null ? cobolProject != null : !COBOL_PROJECT_EDEFAULT.equals(cobolProject);
            case 54:
                return generateWithMap != GENERATE_WITH_MAP_EDEFAULT;
            case 55:
                return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
            case 56:
                return MAP_FOLDER_EDEFAULT == null ? mapFolder != null : !MAP_FOLDER_EDEFAULT.equals(mapFolder);
            case 57:
                return MAP_PROJECT_EDEFAULT == null ? mapProject != null : !MAP_PROJECT_EDEFAULT.equals(mapProject);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (dialogType: ");
        result.append(dialogType);
        result.append(", programExternalName: ");
        result.append(programExternalName);
        result.append(", cobolType: ");
        result.append(cobolType);
        result.append(", mapType: ");
        result.append(mapType);
        result.append(", transactionCode: ");
        result.append(transactionCode);
        result.append(", screenLineNumber: ");
        result.append(screenLineNumber);
        result.append(", screenColumnNumber: ");
        result.append(screenColumnNumber);
        result.append(", tabs: ");
        result.append(tabs);
        result.append(", labelPresentation: ");
        result.append(labelPresentation);
        result.append(", initialCharacter: ");
        result.append(initialCharacter);
        result.append(", helpCharacterScreen: ");
        result.append(helpCharacterScreen);
        result.append(", helpCharacterElement: ");
        result.append(helpCharacterElement);
        result.append(", labelIntensityAtt: ");
        result.append(labelIntensityAtt);
        result.append(", displayIntensityAtt: ");
        result.append(displayIntensityAtt);
        result.append(", inputIntensityAtt: ");
        result.append(inputIntensityAtt);
        result.append(", errMessIntensityAtt: ");
        result.append(errMessIntensityAtt);
        result.append(", errFieldIntensityAtt: ");
        result.append(errFieldIntensityAtt);
        result.append(", labelPresentationAtt: ");
        result.append(labelPresentationAtt);
        result.append(", displayPresentationAtt: ");
        result.append(displayPresentationAtt);
        result.append(", inputPresentationAtt: ");
        result.append(inputPresentationAtt);
        result.append(", errMessPresentationAtt: ");
        result.append(errMessPresentationAtt);
        result.append(", errFieldPresentationAtt: ");
        result.append(errFieldPresentationAtt);
        result.append(", labelColorAtt: ");
        result.append(labelColorAtt);
        result.append(", displayColorAtt: ");
        result.append(displayColorAtt);
        result.append(", inputColorAtt: ");
        result.append(inputColorAtt);
        result.append(", errMessColorAtt: ");
        result.append(errMessColorAtt);
        result.append(", errFieldColorAtt: ");
        result.append(errFieldColorAtt);
        result.append(", cobolFolder: ");
        result.append(cobolFolder);
        result.append(", cobolProject: ");
        result.append(cobolProject);
        result.append(", generateWithMap: ");
        result.append(generateWithMap);
        result.append(", skeletonLanguage: ");
        result.append(skeletonLanguage);
        result.append(", mapFolder: ");
        result.append(mapFolder);
        result.append(", mapProject: ");
        result.append(mapProject);
        result.append(')');
        return result.toString();
    }

}
