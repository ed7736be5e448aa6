package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacErrorLabel extends RadicalEntity
{
  String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * This method returns 'Pac_Error_Label_GenerationType' (or 'Pac_EMs_Handling_Of_Function_Keys' if 'isEsfErrorLabel' == true).
   * 
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  PacErrorLabelGenerationTypeValues getGenerationType();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationType
   * <em>Generation Type</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Generation Type</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues
   * @see #getGenerationType()
   * @generated
   */
  void setGenerationType (PacErrorLabelGenerationTypeValues value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!-- Returns the package. -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  PacLibrary getGenerationParameter();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationParameter
   * <em>Generation Parameter</em>}' reference.
   * 
   * 
   * @param value the new value of the '<em>Generation Parameter</em>' reference.
   * @see #getGenerationParameter()
   * @generated
   */
  void setGenerationParameter (PacLibrary value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * If the attribute 'Pac_ESF_Or_EM_Error_Label' is filled, this function returns the attribute with name 'Pac_ESF_Or_EM_Error_Label_Language' 
   * otherwise this attribute does not exist
   * 
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  PacGeneratedSkeletonLanguageValues getGeneratedLanguage();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGeneratedLanguage
   * <em>Generated Language</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Generated Language</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues
   * @see #getGeneratedLanguage()
   * @generated
   */
  void setGeneratedLanguage (PacGeneratedSkeletonLanguageValues value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * This function returns the son of 'GenerationParameter' which is a data element or a segment 
   * 
   * Example return : 
   * Mutable : <<MGVBC>>, SEG
   * No Mutable : <<IGVSE>>, ISE
   * 
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  DataUnit getDataStructure();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getDataStructure
   * <em>Data Structure</em>}' reference.
   * 
   * 
   * @param value the new value of the '<em>Data Structure</em>' reference.
   * @see #getDataStructure()
   * @generated
   */
  void setDataStructure (DataUnit value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * This function returns the son of 'GenerationParameter' which is of type Dialog
   * 
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  PacDialog getPacDialog();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getPacDialog
   * <em>Pac Dialog</em>}' reference.
   * 
   * 
   * @param value the new value of the '<em>Pac Dialog</em>' reference.
   * @see #getPacDialog()
   * @generated
   */
  void setPacDialog (PacDialog value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * This function returns the son of 'GenerationParameter' which is of type DialogServer
   * 
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  PacDialogServer getPacDialogServer();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getPacDialogServer
   * <em>Pac Dialog Server</em>}' reference.
   * 
   * 
   * @param value the new value of the '<em>Pac Dialog Server</em>' reference.
   * @see #getPacDialogServer()
   * @generated
   */
  void setPacDialogServer (PacDialogServer value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * Get the value of attribute 'Generation Option'
   * 
   * (see PacErrorLabelGenerationOptionValues javadoc for more details)
   * 
   * With 'Pac_Error_Label_Generation_Option' for Error Label :
   * _C1 : currently stored
   * _C2 : 1 Error label (Not = '&nbsp;')
   * _C3 : n Error labels (Not = '&nbsp;')
   * 
   * Otherwise this attribute does not exist
   * 
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  PacErrorLabelGenerationOptionValues getGenerationOption();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationOption
   * <em>Generation Option</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Generation Option</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues
   * @see #getGenerationOption()
   * @generated
   */
  void setGenerationOption (PacErrorLabelGenerationOptionValues value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * This function returns some value after deep screening of the son of 'GenerationParameter'.
   * This attribute could be computed by generation, and could return some value after deep screening of the son of 'GenerationParameter'
   *  
   * 
   * A Specific Error Label file can be generated based on a selection of fields.
   * 
   * The content of the parameter of selected fields is saved in this attribute 'Selected_Entities_For_Error_Label' in comma separated string format.
   * 
   * Each selected entity is of type <SEG>.<field>, ...
   * 
   * Example : 
   * ZZOBBTSPR_REF2.ZZOB_CPLT_REF2, ZZOBBTSPR_REF3.ZZOB_CPLT_REF3
   * 
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  EList getSelectedEntities();

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * Reads the 'Destination_Project' attribute.
   * The returned value should be put in the Name attribute of a first level project.
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  String getDestinationProject();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getDestinationProject
   * <em>Destination Project</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Destination Project</em>' attribute.
   * @see #getDestinationProject()
   * @generated
   */
  void setDestinationProject (String value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * Reads the 'Destination_Folder' attribute.
   * The returned value should be put in the name attribute inside the folders (as a comma separated list).
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  String getDestinationFolder();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getDestinationFolder
   * <em>Destination Folder</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Destination Folder</em>' attribute.
   * @see #getDestinationFolder()
   * @generated
   */
  void setDestinationFolder (String value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * Reads the 'Specific_Error_Label_File' attribute.
   * The returned value should be put in the Name attribute of a Source file.
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  String getSpecificErrorLabelFile();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getSpecificErrorLabelFile
   * <em>Specific Error Label File</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Specific Error Label File</em>' attribute.
   * @see #getSpecificErrorLabelFile()
   * @generated
   */
  void setSpecificErrorLabelFile (String value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!--
   * Reads the 'External_Name' attribute.
   * The returned value should be put in the external attribute of the Source file.
   * 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  String getExternalName();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getExternalName
   * <em>External Name</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>External Name</em>' attribute.
   * @see #getExternalName()
   * @generated
   */
  void setExternalName (String value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!-- Returns the generationHeader. -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  PacGenerationHeader getGenerationHeader();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationHeader
   * <em>Generation Header</em>}' containment reference.
   * 
   * 
   * @param value the new value of the '<em>Generation Header</em>' containment reference.
   * @see #getGenerationHeader()
   * @generated
   */
  void setGenerationHeader (PacGenerationHeader value);

  /**
   * 
   * <!-- begin-PDP-doc --> <!-- Returns the gcLines. -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  EList getGCLines();

}
