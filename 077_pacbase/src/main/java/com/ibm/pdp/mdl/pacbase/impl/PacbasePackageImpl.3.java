package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Gives access to the EClasses of this package and to their features by fixed position. Each
 * feature getter indexes its class's own feature list and casts the result, so every index and
 * cast has to match the order and kind in which that class declares its features.
 */
public class PacbasePackageImpl extends EPackageImpl implements PacbasePackage
{
  /**
   * These EClass fields start as null and no getter checks them, so calling any getter before its
   * field is assigned throws NullPointerException rather than returning null.
   */
  private EClass pacDataComponentEClass = null;
  private EClass pacDHLineEClass = null;

  private EClass pacDCLineEClass = null;

  private EClass pacDRLineEClass = null;

  private EClass pacKLineEClass = null;

  private EClass pacPresenceCheckEClass = null;

  private EClass pacDataCallMoreEClass = null;

  private EClass pacSQLDataBaseElementEClass = null;

  private EClass pacSocrateElementEClass = null;

  private EClass pacSubSchemaAssignmentEClass = null;

  private EClass pacFillerEClass = null;

  private EClass pacBlockBaseEClass = null;

  private EClass pacAbstractDialogEClass = null;

  @Override
  public EReference getPacDataComponent_SeLine()
  {
    // Each index counts only the features declared on this EClass. getEStructuralFeatures leaves
    // out inherited ones, so adding a supertype feature does not shift these numbers, but
    // reordering the class's own features does. SeLine at 5 and SortKey at 6 are the only
    // PacDataComponent positions read here.
    return (EReference) pacDataComponentEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getPacDataComponent_SortKey()
  {
    return (EAttribute) pacDataComponentEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EClass getPacPresenceCheck()
  {
    return pacPresenceCheckEClass;
  }

  @Override
  public EAttribute getPacPresenceCheck_InCreation()
  {
    // The six presence-check flags sit at 0 to 5 in name order. InType4 is at 3 and InType6 at 5.
    return (EAttribute) pacPresenceCheckEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacPresenceCheck_InModification()
  {
    return (EAttribute) pacPresenceCheckEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacPresenceCheck_InDeletion()
  {
    return (EAttribute) pacPresenceCheckEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacPresenceCheck_InType4()
  {
    return (EAttribute) pacPresenceCheckEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getPacPresenceCheck_InType5()
  {
    return (EAttribute) pacPresenceCheckEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getPacPresenceCheck_InType6()
  {
    return (EAttribute) pacPresenceCheckEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EClass getPacDataCallMore()
  {
    return pacDataCallMoreEClass;
  }

  @Override
  public EAttribute getPacDataCallMore_Operator()
  {
    // PacDataCallMore has six attributes in order 0 to 5, from Operator to TransferDirection.
    return (EAttribute) pacDataCallMoreEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacDataCallMore_Negation()
  {
    return (EAttribute) pacDataCallMoreEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacDataCallMore_ControlType()
  {
    return (EAttribute) pacDataCallMoreEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacDataCallMore_ControlValue()
  {
    return (EAttribute) pacDataCallMoreEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getPacDataCallMore_UpdateTarget()
  {
    return (EAttribute) pacDataCallMoreEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getPacDataCallMore_TransferDirection()
  {
    return (EAttribute) pacDataCallMoreEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EClass getPacSQLDataBaseElement()
  {
    return pacSQLDataBaseElementEClass;
  }

  @Override
  public EReference getPacSQLDataBaseElement_DataElementDescription()
  {
    // All three PacSQLDataBaseElement features are references, read at 0 to 2.
    return (EReference) pacSQLDataBaseElementEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getPacSQLDataBaseElement_DataElement()
  {
    return (EReference) pacSQLDataBaseElementEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getPacSQLDataBaseElement_Segment()
  {
    return (EReference) pacSQLDataBaseElementEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EClass getPacSocrateElement()
  {
    return pacSocrateElementEClass;
  }

  @Override
  public EAttribute getPacSocrateElement_CharacteristicType()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacSocrateElement_Chain()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub0SchemaAuthorization()
  {
    // The authorization attributes sit two places after their digit: SubN is at N + 2, so Sub0 is
    // at 2 and Sub9 is at 11. ReferencedCharacteristic follows at 12.
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub1SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub2SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub3SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub4SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub5SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub6SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub7SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub8SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(10);
  }

  @Override
  public EAttribute getPacSocrateElement_Sub9SchemaAuthorization()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(11);
  }

  @Override
  public EAttribute getPacSocrateElement_ReferencedCharacteristic()
  {
    return (EAttribute) pacSocrateElementEClass.getEStructuralFeatures().get(12);
  }

  @Override
  public EClass getPacSubSchemaAssignment()
  {
    return pacSubSchemaAssignmentEClass;
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema1()
  {
    // Here the index is one less than the number in the name: SubSchema1 is at 0 and SubSchema10
    // is at 9.
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema2()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema3()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema4()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema5()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema6()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema7()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema8()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema9()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EAttribute getPacSubSchemaAssignment_SubSchema10()
  {
    return (EAttribute) pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EClass getPacFiller()
  {
    return pacFillerEClass;
  }

  @Override
  public EAttribute getPacFiller_Format()
  {
    return (EAttribute) pacFillerEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacFiller_Usage()
  {
    return (EAttribute) pacFillerEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacFiller_Label()
  {
    return (EAttribute) pacFillerEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getPacFiller_PresenceCheck()
  {
    // PresenceCheck at 3 is the one PacFiller feature cast to EReference. If the feature at a
    // position becomes the other kind, the cast throws ClassCastException at call time.
    return (EReference) pacFillerEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getPacBlockBase()
  {
    return pacBlockBaseEClass;
  }

  @Override
  public EReference getPacBlockBase_GCLines()
  {
    // PacBlockBase positions are spread over this file. 0 to 2 are read here, 3 to 8 (SchemaName
    // through DRLines) further down, and 9 to 14 just below. File order is not feature order, so a
    // feature inserted into the class shifts indices in both groups.
    return (EReference) pacBlockBaseEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getPacBlockBase_GOLines()
  {
    return (EReference) pacBlockBaseEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacBlockBase_ExternalName()
  {
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacBlockBase_BlockType()
  {
    // BlockType is at 9 because it comes right after DRLines at 8 in the class's feature list, not
    // after ExternalName.
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EReference getPacBlockBase_GenerationParameter()
  {
    return (EReference) pacBlockBaseEClass.getEStructuralFeatures().get(10);
  }

  @Override
  public EAttribute getPacBlockBase_SkeletonLanguage()
  {
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(11);
  }

  @Override
  public EAttribute getPacBlockBase_GenerateFolder()
  {
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(12);
  }

  @Override
  public EAttribute getPacBlockBase_GenerateProject()
  {
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(13);
  }

  @Override
  public EAttribute getPacBlockBase_GenerationOption()
  {
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(14);
  }

  @Override
  public EClass getPacDHLine()
  {
    return pacDHLineEClass;
  }

  @Override
  public EAttribute getPacDHLine_KeyIndicatorOrOption()
  {
    // PacDHLine mixes attributes (0 to 2 and 7) with references (3 to 6 and 8). Each getter's cast
    // has to match the kind of feature at its position.
    return (EAttribute) pacDHLineEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacDHLine_EstimatedNumberOfLinks()
  {
    return (EAttribute) pacDHLineEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacDHLine_CommentRelatKeyLength()
  {
    return (EAttribute) pacDHLineEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getPacDHLine_Segment()
  {
    return (EReference) pacDHLineEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EReference getPacDHLine_Parent()
  {
    return (EReference) pacDHLineEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EReference getPacDHLine_GGLines()
  {
    return (EReference) pacDHLineEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EReference getPacDHLine_PsbOrPcb()
  {
    return (EReference) pacDHLineEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getPacDHLine_RelationCode()
  {
    return (EAttribute) pacDHLineEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EReference getPacDHLine_GCLines()
  {
    return (EReference) pacDHLineEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EClass getPacDCLine()
  {
    return pacDCLineEClass;
  }

  @Override
  public EAttribute getPacDCLine_NetworkRecordType()
  {
    // PacDCLine holds attributes at 0 to 3 and 6 and references at 4, 5 and 7 to 9, with GGLines
    // before FromSegment and GCLines last.
    return (EAttribute) pacDCLineEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacDCLine_DataBaseObjectName()
  {
    return (EAttribute) pacDCLineEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacDCLine_MethodCode()
  {
    return (EAttribute) pacDCLineEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacDCLine_NumberOccurrencesSet()
  {
    return (EAttribute) pacDCLineEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EReference getPacDCLine_Segment()
  {
    return (EReference) pacDCLineEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EReference getPacDCLine_Child()
  {
    return (EReference) pacDCLineEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getPacDCLine_CommentOrName()
  {
    return (EAttribute) pacDCLineEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EReference getPacDCLine_GGLines()
  {
    return (EReference) pacDCLineEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EReference getPacDCLine_FromSegment()
  {
    return (EReference) pacDCLineEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EReference getPacDCLine_GCLines()
  {
    return (EReference) pacDCLineEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EClass getPacDRLine()
  {
    return pacDRLineEClass;
  }

  @Override
  public EReference getPacDRLine_Segment()
  {
    // PacDRLine starts with two references, then four attributes at 2 to 5, then references again
    // at 6 to 8.
    return (EReference) pacDRLineEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getPacDRLine_KLines()
  {
    return (EReference) pacDRLineEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacDRLine_SqlRecordType()
  {
    return (EAttribute) pacDRLineEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacDRLine_DataBaseObjectExternalName()
  {
    return (EAttribute) pacDRLineEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getPacDRLine_CommandGenerationType()
  {
    return (EAttribute) pacDRLineEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getPacDRLine_KeyType()
  {
    return (EAttribute) pacDRLineEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EReference getPacDRLine_GGLines()
  {
    return (EReference) pacDRLineEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EReference getPacDRLine_GCLines()
  {
    return (EReference) pacDRLineEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EReference getPacDRLine_ReferencedTable()
  {
    return (EReference) pacDRLineEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EClass getPacKLine()
  {
    return pacKLineEClass;
  }

  @Override
  public EReference getPacKLine_DataElement()
  {
    // PacKLine has three features: DataElement at 0 and DataElementDescription at 2 are
    // references, with the Order attribute between them at 1.
    return (EReference) pacKLineEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacKLine_Order()
  {
    return (EAttribute) pacKLineEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getPacKLine_DataElementDescription()
  {
    return (EReference) pacKLineEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacBlockBase_SchemaName()
  {
    // SchemaName at 3 fills the gap between ExternalName at 2 and BlockType at 9. Version,
    // GGLines, DHLines, DCLines and DRLines follow at 4 to 8.
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getPacBlockBase_Version()
  {
    return (EAttribute) pacBlockBaseEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EReference getPacBlockBase_GGLines()
  {
    return (EReference) pacBlockBaseEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EReference getPacBlockBase_DHLines()
  {
    return (EReference) pacBlockBaseEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EReference getPacBlockBase_DCLines()
  {
    return (EReference) pacBlockBaseEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EReference getPacBlockBase_DRLines()
  {
    return (EReference) pacBlockBaseEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EClass getPacAbstractDialog()
  {
    return pacAbstractDialogEClass;
  }

  @Override
  public EAttribute getPacAbstractDialog_DialogType()
  {
    // PacAbstractDialog features 0 to 18 are read consecutively, from DialogType to
    // DisplayPresentationAtt. Any index past the end of the feature list throws
    // IndexOutOfBoundsException.
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPacAbstractDialog_ProgramExternalName()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getPacAbstractDialog_CobolType()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getPacAbstractDialog_MapType()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getPacAbstractDialog_TransactionCode()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getPacAbstractDialog_ScreenLineNumber()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getPacAbstractDialog_ScreenColumnNumber()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getPacAbstractDialog_Tabs()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EAttribute getPacAbstractDialog_LabelPresentation()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EAttribute getPacAbstractDialog_InitialCharacter()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EAttribute getPacAbstractDialog_HelpCharacterScreen()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(10);
  }

  @Override
  public EAttribute getPacAbstractDialog_HelpCharacterElement()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(11);
  }

  @Override
  public EAttribute getPacAbstractDialog_LabelIntensityAtt()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(12);
  }

  @Override
  public EAttribute getPacAbstractDialog_DisplayIntensityAtt()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(13);
  }

  @Override
  public EAttribute getPacAbstractDialog_InputIntensityAtt()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(14);
  }

  @Override
  public EAttribute getPacAbstractDialog_ErrMessIntensityAtt()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(15);
  }

  @Override
  public EAttribute getPacAbstractDialog_ErrFieldIntensityAtt()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(16);
  }

  @Override
  public EAttribute getPacAbstractDialog_LabelPresentationAtt()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(17);
  }

  @Override
  public EAttribute getPacAbstractDialog_DisplayPresentationAtt()
  {
    return (EAttribute) pacAbstractDialogEClass.getEStructuralFeatures().get(18);
  }

}
