/*
 * Converts Pacbase and kernel model attribute names into display labels, and decides which
 * attributes are shown at all. getLabel runs one long if-else chain. Each test compares the given
 * name with the name of an EMF feature held by the KernelPackage or PacbasePackage singleton. The
 * first match fetches a localized text through PacbaseEAttributeLabel.getString, and that text is
 * lower-cased at the end unless the caller or the matched branch switched that off. A few branches
 * also read the owner class name, either to choose between two texts or to decide whether they
 * match at all. accept is a separate filter that rejects a fixed set of kernel features by
 * identity and lets minimum cardinality through only for two owner classes. The two methods share
 * no state and can be called in any order.
 */
package com.ibm.pdp.mdl.pacbase.label.eattribute;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.label.eobject.PacbaseEObjectLabel;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Neither method reads or writes a field of this class. They consult only the EMF package
 * singletons and the label resource class, so one instance can serve any number of lookups, and
 * the order of those lookups makes no difference.
 */
public class PacbaseEAttributeLabelFactory {

    /**
     * A public static final String set from a constant expression is a compile-time constant, so
     * other classes compiled against it inline its value instead of reading this field.
     */
    public final static String copyright         = "Licensed Materials - Property of Examplesoft\n" + "5725-H03\n" + "(C) Copyright Examplesoft Corp. 2013, 2015.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

    public static String                 _SelectedNode;

    public static String                 _PrefixClass;

    /**
     * Get the attribute label.
     *
     * @param attributeName
     * 		The attribute name.
     * @return The attribute label.
     */
    public String getLabel(final String attributeName, final String ownerClass, boolean toLowerCase) {

        // Every branch below assigns this variable. It ends up null only if the chosen lookup
        // yields null, or if a null attributeName reaches the final else, which copies it.
        String label = null;
        // Each test takes the name of an EMF feature and checks it with String.equals. The chain
        // stops at the first hit. If two features in different classes share a name, the earlier
        // branch decides both the text and whether lower-casing survives, and later branches for
        // that name are never reached. A null attributeName fails every equals call without
        // throwing and falls through to the final else.
        if (KernelPackage.eINSTANCE.getRadicalEntity_Name().getName().equals(attributeName)) {
            // The shared _Name key also serves the field name, keyword name, sub-schema or system
            // name, CE line category name and node code branches, so all of them show identical
            // text.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Name);
        } else if (KernelPackage.eINSTANCE.getRadicalEntity_Package().getName().equals(attributeName)) {
            // Like most branches, this one leaves the caller's toLowerCase choice in force, so the
            // package label is lower-cased whenever the caller asked for it.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Package);
        } else if (KernelPackage.eINSTANCE.getRadicalEntity_Label().getName().equals(attributeName)) {
            // _Label is reused further down by the PacLabel label, the edition line label ID and
            // the CE line label branches. A change to that resource entry therefore affects all
            // four places.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Label);
        } else if (KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality().getName().equals(attributeName)) {
            // This branch gives minimum cardinality a single text for every owner. Whether the
            // attribute is shown at all is decided separately in accept, which keeps it only for
            // two meta classes.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MinimumCardinality);
        } else if (KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality().getName().equals(attributeName)) {
            // Here the owner decides the wording. Only an exact match with the MetaEntity EClass
            // name gives the cardinality text. Any other owner name, including null (equals(null)
            // returns false), gets the occurs text. Example: ownerClass equal to
            // getMetaEntity().getName() yields _MaximumCardinality, and ownerClass "X" yields
            // _Occurs.
            if (KernelPackage.eINSTANCE.getMetaEntity().getName().equals(ownerClass)) {
                label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MaximumCardinality);
            } else {
                // Every owner other than MetaEntity lands here, so maximum cardinality shows as
                // _Occurs.
                label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Occurs);
            }
        } else if (KernelPackage.eINSTANCE.getField_Name().getName().equals(attributeName)) {
            // Field name maps to the same _Name key as the entity name. If both features carry the
            // same name string, the entity branch above has already matched, with the same visible
            // result.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Name);
        } else if (KernelPackage.eINSTANCE.getKeyword_Name().getName().equals(attributeName)) {
            // Keyword name is another _Name alias. Its result differs from the entity name branch
            // only if a later key mapping is changed.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Name);
        } else if (KernelPackage.eINSTANCE.getReferenceValue_Value().getName().equals(attributeName) || KernelPackage.eINSTANCE.getDecimalValue_Value().getName().equals(attributeName) || KernelPackage.eINSTANCE.getStringValue_Value().getName().equals(attributeName) || KernelPackage.eINSTANCE.getDateTimeValue_Value().getName().equals(attributeName) || KernelPackage.eINSTANCE.getIntegerValue_Value().getName().equals(attributeName) || KernelPackage.eINSTANCE.getFloatValue_Value().getName().equals(attributeName) || KernelPackage.eINSTANCE.getTimeStampValue_Value().getName().equals(attributeName)
                || KernelPackage.eINSTANCE.getByteStringValue_Value().getName().equals(attributeName)) {
            // Eight typed value features (reference, decimal, string, date-time, integer, float,
            // timestamp and byte string) collapse onto one _Value key. Any one name match is
            // enough, because the tests are joined with ||. The input aid symbolic value line
            // value further down reuses the same key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Value);
        } else if (KernelPackage.eINSTANCE.getDocumentation_Text().getName().equals(attributeName)) {
            // Documentation text has its own key here. Other description-like attributes use
            // _Description instead, so this text can read differently from them.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Text);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidGLine_Data().getName().equals(attributeName)) {
            // _Data is reached from three branches: this G line data, the guide input aid
            // generation element and the virtual input aid generation element.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Data);
        } else if (PacbasePackage.eINSTANCE.getPacGLine_Description().getName().equals(attributeName)) {
            // G line description shares _Description with the D line description and the text line
            // text branches below.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Description);
        } else if (PacbasePackage.eINSTANCE.getPacGLine_LineType().getName().equals(attributeName)) {
            // G line type shares _LineType with the D line type and the sub-schema table line
            // type, so all three read the same.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LineType);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBaseGenerationElement_LineNumber().getName().equals(attributeName)) {
            // The block-base generation element line number uses _LineNumber. The CP line and CS
            // line line-number branches further down reuse this key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LineNumber);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBaseGenerationElement_SubLineNumber().getName().equals(attributeName)) {
            // Sub-line number is the only branch that maps to _SubLineNumber.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubLineNumber);
        } else if (PacbasePackage.eINSTANCE.getPacGenElemFromGuideInputAid_Data().getName().equals(attributeName)) {
            // Same _Data key as the G line data branch, so guide-generated input aid data reads
            // the same.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Data);
        } else if (PacbasePackage.eINSTANCE.getPacGenElemFromVirtualInputAid_Data().getName().equals(attributeName)) {
            // The virtual input aid variant of the _Data mapping. All three data branches share
            // one resource entry.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Data);
        } else if (PacbasePackage.eINSTANCE.getPacDataElementDescription_BlkWhenZero().getName().equals(attributeName)) {
            // This starts six data element description branches: blank when zero, input, internal
            // and output formats, internal usage and type. Each maps to its own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BlkWhenZero);
        } else if (PacbasePackage.eINSTANCE.getPacDataElementDescription_InputFormat().getName().equals(attributeName)) {
            // Input format keeps its own key, separate from the generic _Format key used by the
            // filler format branch.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InputFormat);
        } else if (PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InternalFormat);
        } else if (PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalUsage().getName().equals(attributeName)) {
            // Internal usage has its own key, distinct from the _Usage key of the filler and the
            // _EntityUsage key of the CD line.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InternalUsage);
        } else if (PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputFormat().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._OutputFormat);
        } else if (PacbasePackage.eINSTANCE.getPacDataElementDescription_Type().getName().equals(attributeName)) {
            // Uses _Description_Type rather than the generic _Type key shared by report, category,
            // data unit, block, text, dialog and other type attributes, so this one can read
            // differently.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Description_Type);
        } else if (PacbasePackage.eINSTANCE.getPacDLine_AllowedValues().getName().equals(attributeName)) {
            // This starts four D line branches: allowed values, description, line type and more.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._AllowedValues);
        } else if (PacbasePackage.eINSTANCE.getPacDLine_Description().getName().equals(attributeName)) {
            // D line description reuses _Description. If its feature name equals the G line
            // description name, the earlier G line branch has already matched with the same key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Description);
        } else if (PacbasePackage.eINSTANCE.getPacDLine_LineType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LineType);
        } else if (PacbasePackage.eINSTANCE.getPacDLine_More().getName().equals(attributeName)) {
            // The D line's "more" flag maps to _More, the only use of that key here.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._More);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_ActionCode().getName().equals(attributeName)) {
            // This starts twelve data aggregate branches. The action code key is also used by the
            // CE field complement action code near the end of the chain.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ActionCode);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_ActionCodeValue().getName().equals(attributeName)) {
            // The action code value gets a key separate from the action code itself, so the code
            // and its value can be told apart on screen.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ActionCodeValue);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_CreationCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CreationCode);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_DataAggregateType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DataAggregateType);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_DeletionCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DeletionCode);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_InType4Code().getName().equals(attributeName)) {
            // The type 4, 5 and 6 codes each get their own numbered key. The presence-check
            // branches below have matching InType4 to InType6 keys without the "Code" suffix.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InType4Code);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_InType5Code().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InType5Code);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_InType6Code().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InType6Code);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_ModificationCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ModificationCode);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_OccurencesNumber().getName().equals(attributeName)) {
            // The key is spelled _OccurencesNumber and differs from _MaxOccurrencesNumber, used
            // for the sub-schema definition.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._OccurencesNumber);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_StructureCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._StructureCode);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_StructureCodeValue().getName().equals(attributeName)) {
            // Structure code value, like action code value, is kept apart from the bare structure
            // code.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._StructureCodeValue);
        } else if (PacbasePackage.eINSTANCE.getPacDataAggregate_TableSize().getName().equals(attributeName)) {
            // _TableSize is shared with the report table size branch further down.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TableSize);
        } else if (PacbasePackage.eINSTANCE.getPacPresenceCheck_InCreation().getName().equals(attributeName)) {
            // This starts six presence-check branches: creation, deletion, modification and types
            // 4 to 6. Each has its own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InCreation);
        } else if (PacbasePackage.eINSTANCE.getPacPresenceCheck_InDeletion().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InDeletion);
        } else if (PacbasePackage.eINSTANCE.getPacPresenceCheck_InModification().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InModification);
        } else if (PacbasePackage.eINSTANCE.getPacPresenceCheck_InType4().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InType4);
        } else if (PacbasePackage.eINSTANCE.getPacPresenceCheck_InType5().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InType5);
        } else if (PacbasePackage.eINSTANCE.getPacPresenceCheck_InType6().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InType6);
        } else if (PacbasePackage.eINSTANCE.getPacDataComponent_SortKey().getName().equals(attributeName)) {
            // Data component sort key is singular here. The CD line data structure sort keys
            // branch uses _SortKeys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SortKey);
        } else if (PacbasePackage.eINSTANCE.getPacDataCallMore_TransferDirection().getName().equals(attributeName)) {
            // Data call transfer direction uses the _TransfertDirection key as it stands. The
            // logical view transfer direction branch maps to the same key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TransfertDirection);
        } else if (PacbasePackage.eINSTANCE.getPacDataCall_ClassControl().getName().equals(attributeName)) {
            // Class control comes from PacDataCall itself, while the control type, value,
            // negation, operator and update target branches that follow belong to PacDataCallMore.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ClassControl);
        } else if (PacbasePackage.eINSTANCE.getPacDataCallMore_ControlType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ControlType);
        } else if (PacbasePackage.eINSTANCE.getPacDataCallMore_ControlValue().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ControlValue);
        } else if (PacbasePackage.eINSTANCE.getPacDataCallMore_Negation().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Negation);
        } else if (PacbasePackage.eINSTANCE.getPacDataCallMore_Operator().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Operator);
        } else if (PacbasePackage.eINSTANCE.getPacDataCallMore_UpdateTarget().getName().equals(attributeName)) {
            // Update target is the last of the data-call-more branches. The filler format and
            // usage follow.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._UpdateTarget);
        } else if (PacbasePackage.eINSTANCE.getPacFiller_Format().getName().equals(attributeName)) {
            // Filler format uses the generic _Format key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Format);
        } else if (PacbasePackage.eINSTANCE.getPacFiller_Usage().getName().equals(attributeName)) {
            // Filler usage uses _Usage. The CD line usage branch uses _EntityUsage instead.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Usage);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_CharacteristicType().getName().equals(attributeName)) {
            // This starts the Socrate element branches: characteristic type, chain, ten schema
            // authorizations and the referenced characteristic.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CharacteristicType);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Chain().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Chain);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub0SchemaAuthorization().getName().equals(attributeName)) {
            // Sub0 to Sub9 schema authorization each map to a key with the same index, one branch
            // per index, ten in all. Adding an index needs both a branch and a resource key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub0SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub1SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub1SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub2SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub2SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub3SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub3SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub4SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub4SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub5SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub5SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub6SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub6SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub7SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub7SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub8SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub8SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_Sub9SchemaAuthorization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Sub9SchemaAuthorization);
        } else if (PacbasePackage.eINSTANCE.getPacSocrateElement_ReferencedCharacteristic().getName().equals(attributeName)) {
            // The referenced characteristic closes the Socrate element group.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ReferencedCharacteristic);
        } else if (PacbasePackage.eINSTANCE.getPacDALogicalView_TransfertDirection().getName().equals(attributeName)) {
            // Logical view transfer direction shares _TransfertDirection with the data-call-more
            // transfer direction above. If the two feature names are equal, the earlier branch has
            // already matched.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TransfertDirection);
        } else if (PacbasePackage.eINSTANCE.getPacDATable_TableNumber().getName().equals(attributeName)) {
            // DA table number has its own key, distinct from the plain _Number key used on the
            // next sub-schema definition branches.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TableNumber);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaSubSystemDefinition_TableLineType().getName().equals(attributeName)) {
            // The sub-schema or sub-system table line type reads as _LineType, like the G and D
            // line types.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LineType);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaSubSystemDefinition_Number().getName().equals(attributeName)) {
            // The definition number uses the plain _Number key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Number);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaSubSystemDefinition_SubSchemaOrSystemName().getName().equals(attributeName)) {
            // The sub-schema or system name falls back to the generic _Name key, so it reads the
            // same as an entity name.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Name);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaSubSystemDefinition_MaxOccurrencesNumber().getName().equals(attributeName)) {
            // The maximum occurrences number key is spelled with double r, unlike the data
            // aggregate _OccurencesNumber key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MaxOccurrencesNumber);
        } else if (PacbasePackage.eINSTANCE.getPacLogicalViewCall_DataType().getName().equals(attributeName)) {
            // The logical view call data type maps to the key _dataType, used as named.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._dataType);
        } else if (PacbasePackage.eINSTANCE.getPacLogicalViewCall_Presence().getName().equals(attributeName)) {
            // Logical view call presence. The presence-check branches use the creation, deletion
            // and modification keys instead.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Presence);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema1().getName().equals(attributeName)) {
            // Sub-schema assignment SubSchema1 to SubSchema10 map to keys with the same number,
            // one branch each, ten in all. The unnumbered _SubSchema key belongs to the line
            // description, CS line and child node branches.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema1);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema2().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema2);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema3().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema3);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema4().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema4);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema5().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema5);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema6().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema6);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema7().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema7);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema8().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema8);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema9().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema9);
        } else if (PacbasePackage.eINSTANCE.getPacSubSchemaAssignment_SubSchema10().getName().equals(attributeName)) {
            // SubSchema10 is the last numbered assignment. The data unit branches follow.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema10);
        } else if (PacbasePackage.eINSTANCE.getPacDataUnit_Comments().getName().equals(attributeName)) {
            // Data unit comments map to the plural _Comments key. Report, category, edition line,
            // macro comment and macro parameter comments use the singular _Comment.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Comments);
        } else if (PacbasePackage.eINSTANCE.getPacDataUnit_Completed().getName().equals(attributeName)) {
            // Data unit completed flag, the only use of _Completed.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Completed);
        } else if (PacbasePackage.eINSTANCE.getPacDataUnit_DataStructureType().getName().equals(attributeName)) {
            // The data structure type of a data unit uses the generic _Type key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacDataUnit_SkeletonLanguage().getName().equals(attributeName)) {
            // _SkeletonLanguage is shared by eight branches: data unit, block base, the library's
            // generated and skeleton languages, program, dialog, dialog server and error label
            // generated language.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacReport_DecimalPartLength().getName().equals(attributeName)) {
            // This starts thirteen report branches, from decimal part length to write option.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DecimalPartLength);
        } else if (PacbasePackage.eINSTANCE.getPacReport_EditionComment().getName().equals(attributeName)) {
            // Edition comment and edition condition are separate keys. The report comment further
            // down uses the generic _Comment.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._EditionComment);
        } else if (PacbasePackage.eINSTANCE.getPacReport_EditionCondition().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._EditionCondition);
        } else if (PacbasePackage.eINSTANCE.getPacReport_IntegerPartLength().getName().equals(attributeName)) {
            // Integer part length pairs with the decimal part length above.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._IntegerPartLength);
        } else if (PacbasePackage.eINSTANCE.getPacReport_LabelLength().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelLength);
        } else if (PacbasePackage.eINSTANCE.getPacReport_LineLength().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LineLength);
        } else if (PacbasePackage.eINSTANCE.getPacReport_LinesPerPage().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LinesPerPage);
        } else if (PacbasePackage.eINSTANCE.getPacReport_ReportComment().getName().equals(attributeName)) {
            // The report comment is shown with the shared _Comment key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Comment);
        } else if (PacbasePackage.eINSTANCE.getPacReport_ReportNature().getName().equals(attributeName)) {
            // Report nature uses _Nature, the key also used by the CE line category, label and
            // field nature branches.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Nature);
        } else if (PacbasePackage.eINSTANCE.getPacReport_ReportType().getName().equals(attributeName)) {
            // Report type is another _Type alias.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacReport_SectionPriority().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SectionPriority);
        } else if (PacbasePackage.eINSTANCE.getPacReport_TableSize().getName().equals(attributeName)) {
            // Report table size shares _TableSize with the data aggregate table size above. If
            // both feature names are equal, the aggregate branch matches first with the same key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TableSize);
        } else if (PacbasePackage.eINSTANCE.getPacReport_WriteOption().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._WriteOption);
        } else if (PacbasePackage.eINSTANCE.getPacLabel_FontCode().getName().equals(attributeName)) {
            // This starts four PacLabel branches: font code, jump type, label and label ID.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._FontCode);
        } else if (PacbasePackage.eINSTANCE.getPacLabel_JumpType().getName().equals(attributeName)) {
            // _JumpType is shared with the edition line jump type below.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._JumpType);
        } else if (PacbasePackage.eINSTANCE.getPacLabel_Label().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Label);
        } else if (PacbasePackage.eINSTANCE.getPacLabel_LabelID().getName().equals(attributeName)) {
            // PacLabel's ID maps to _LabelId. The edition line label ID further down uses the
            // plain _Label key instead.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelId);
        } else if (PacbasePackage.eINSTANCE.getPacCategory_CategoryCondition().getName().equals(attributeName)) {
            // Category condition uses the shared _Condition key, also reached by the source line
            // condition.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Condition);
        } else if (PacbasePackage.eINSTANCE.getPacCategory_CategoryID().getName().equals(attributeName)) {
            // Category ID has its own key. The category type that follows reuses _Type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CategoryId);
        } else if (PacbasePackage.eINSTANCE.getPacCategory_CategoryType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacCategory_Comment().getName().equals(attributeName)) {
            // Category comment is another _Comment alias.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Comment);
        } else if (PacbasePackage.eINSTANCE.getPacCategory_Repetition().getName().equals(attributeName)) {
            // Category repetition shares _Repetition with the CE line label repetition.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Repetition);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_Comment().getName().equals(attributeName)) {
            // This starts eight edition line branches. The comment reuses _Comment.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Comment);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_ForeignTotalStructure().getName().equals(attributeName)) {
            // Foreign total structure and the function to perform each have their own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ForeignTotalStructure);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_FunctionToPerform().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._FunctionToPerform);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_Jump().getName().equals(attributeName)) {
            // Edition line jump and jump type are separate keys. The jump type matches PacLabel's.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Jump);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_JumpType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._JumpType);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_LabelID().getName().equals(attributeName)) {
            // The edition line label ID reads as _Label, not _LabelId.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Label);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_StructureID().getName().equals(attributeName)) {
            // Structure ID is shown as _Structure.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Structure);
        } else if (PacbasePackage.eINSTANCE.getPacEditionLine_TotalisationType().getName().equals(attributeName)) {
            // Totalisation type closes the edition line group.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TotalisationType);
        } else if (PacbasePackage.eINSTANCE.getPacSourceLine_Condition().getName().equals(attributeName)) {
            // The source line condition reuses _Condition, the same text as the category
            // condition.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Condition);
        } else if (PacbasePackage.eINSTANCE.getPacSourceLine_Continued().getName().equals(attributeName)) {
            // The source line continued flag and operation each have their own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Continued);
        } else if (PacbasePackage.eINSTANCE.getPacSourceLine_Operation().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Operation);
        } else if (PacbasePackage.eINSTANCE.getPacSourceLine_Source().getName().equals(attributeName) && ownerClass != null && ownerClass.equals(PacReport.class.getSimpleName())) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Source);
        } else if (PacbasePackage.eINSTANCE.getPacSourceLine_WsPrefix().getName().equals(attributeName)) {
            // Working-storage prefix of a source line.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._WsPrefix);
        } else if (PacbasePackage.eINSTANCE.getPacTarget_Column().getName().equals(attributeName)) {
            // Target column, the only use of _Column.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Column);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_BlockType().getName().equals(attributeName)) {
            // This starts nine block base branches. Block type is shown with the generic _Type
            // key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_ExternalName().getName().equals(attributeName)) {
            // _ExternalName is shared by the block base, CD line, CS line, error label, copybook,
            // communication monitor and dialog folder external names.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_GenerateFolder().getName().equals(attributeName)) {
            // Block base generate folder and project show as _TargetFolder and _TargetProject. The
            // error label destination and copybook Cobol folder and project reuse the same two
            // keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TargetFolder);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_GenerateProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TargetProject);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_GenerationOption().getName().equals(attributeName)) {
            // _GenerateOption is shared with the error label generation option.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerateOption);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_ChangeGeneratedFile().getName().equals(attributeName)) {
            // Change-generated-file option, the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ChangeGeneratedFile);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_SchemaName().getName().equals(attributeName)) {
            // Schema name of the block base, distinct from the sub-schema keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SchemaName);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_SkeletonLanguage().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacBlockBase_Version().getName().equals(attributeName)) {
            // Block base version, the only use of _Version.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Version);
        } else if (PacbasePackage.eINSTANCE.getPacDHLine_CommentRelatKeyLength().getName().equals(attributeName)) {
            // This starts four DH line branches: comment/relation key length, estimated number of
            // links, key indicator or option and relation code.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CommentRelatKeyLength);
        } else if (PacbasePackage.eINSTANCE.getPacDHLine_EstimatedNumberOfLinks().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._EstimatedNumberOfLinks);
        } else if (PacbasePackage.eINSTANCE.getPacDHLine_KeyIndicatorOrOption().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._KeyIndicatorOrOption);
        } else if (PacbasePackage.eINSTANCE.getPacDHLine_RelationCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._RelationCode);
        } else if (PacbasePackage.eINSTANCE.getPacDCLine_CommentOrName().getName().equals(attributeName)) {
            // This starts five DC line branches: comment or name, database object name, method
            // code, network record type and occurrences set.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CommentOrName);
        } else if (PacbasePackage.eINSTANCE.getPacDCLine_DataBaseObjectName().getName().equals(attributeName)) {
            // The DC line uses _DatabaseObjectName. The DR line external name uses the separately
            // spelled _DataBaseObjectExternalName key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DatabaseObjectName);
        } else if (PacbasePackage.eINSTANCE.getPacDCLine_MethodCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MethodCode);
        } else if (PacbasePackage.eINSTANCE.getPacDCLine_NetworkRecordType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._NetworkRecordType);
        } else if (PacbasePackage.eINSTANCE.getPacDCLine_NumberOccurrencesSet().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._NumberOccurrencesSet);
        } else if (PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType().getName().equals(attributeName)) {
            // This starts four DR line branches: command generation type, database object external
            // name, key type and SQL record type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CommandGenerationType);
        } else if (PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DataBaseObjectExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacDRLine_KeyType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._KeyType);
        } else if (PacbasePackage.eINSTANCE.getPacDRLine_SqlRecordType().getName().equals(attributeName)) {
            // The CS line record type value further down maps to the same _SqlRecordType key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SqlRecordType);
            // Clears the lower-case request for this call only, because the parameter is a local
            // copy. The SQL record type text is returned with its stored capitalization even when
            // the caller passed true. The CS line record type value branch does the same, so both
            // read alike.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacKLine_Order().getName().equals(attributeName)) {
            // K line order, the only use of _Order.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Order);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_AlphanumericDelimiter().getName().equals(attributeName)) {
            // This starts fourteen library branches, from alphanumeric delimiter to skeleton
            // language.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._AlphanumericDelimiter);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_CenturyReferenceYear().getName().equals(attributeName)) {
            // Century reference year and century system date are separate keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CenturyReferenceYear);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_CenturySystemDate().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CenturySystemDate);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
            // Library Cobol folder, formatting, project and type all clear the flag and keep their
            // stored case. The communication monitor, dialog folder, folder view and copybook
            // branches with similar Cobol keys leave the flag alone and are lowered when asked.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_CobolFormatting().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFormatting);
            // Cobol formatting keeps its stored case, like the other library Cobol branches.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_CobolProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolProject);
            // Library Cobol project keeps its case. The program, dialog and dialog server Cobol
            // project branches do the same.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_CobolType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolType);
            // Library Cobol type keeps its case. The program variant and dialog Cobol type
            // branches reuse _CobolType and also keep case.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_CommentsInsertionOption().getName().equals(attributeName)) {
            // The comments insertion option is left to the caller's lower-case choice.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CommentsInsertionOption);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_DecimalPointDelimiter().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DecimalPointDelimiter);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_GeneratedDateFormat().getName().equals(attributeName)) {
            // The generated date format is left to the caller's lower-case choice.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GeneratedDateFormat);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_GeneratedLanguage().getName().equals(attributeName)) {
            // The library's generated language is shown with _SkeletonLanguage, the same text as
            // the library skeleton language two branches down.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_MapFolder().getName().equals(attributeName)) {
            // Library map folder does not clear the flag, while the map type branch right after it
            // does. The two can differ in case when the caller asks for lower case.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapFolder);
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_MapType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapType);
            // Only this library map type keeps its stored case. The dialog, dialog server,
            // communication monitor and dialog folder map type branches reuse _MapType but follow
            // the caller's flag.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacLibrary_SkeletonLanguage().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_ProgramID().getName().equals(attributeName)) {
            // Structured language entity program ID. Its key is spelled _ProgramID, unlike the
            // _LabelId and _CategoryId keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ProgramID);
        } else if (PacbasePackage.eINSTANCE.getPacMacro_MergePriority().getName().equals(attributeName)) {
            // Macro merge priority, the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MergePriority);
        } else if (PacbasePackage.eINSTANCE.getPacMacro_Source().getName().equals(attributeName) && ownerClass != null && ownerClass.equals(PacMacro.class.getSimpleName())) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolSource);
            // Cobol source text keeps its stored case for macros.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacMacroComment_CommentLine().getName().equals(attributeName)) {
            // Macro comment line is another _Comment alias.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Comment);
        } else if (PacbasePackage.eINSTANCE.getPacProgram_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacProgram_CobolProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolProject);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacProgram_PresenceValidation().getName().equals(attributeName)) {
            // Presence validation and presentation option each have their own key and follow the
            // caller's flag.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PresenceValidation);
        } else if (PacbasePackage.eINSTANCE.getPacProgram_PresentationOption().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PresentationOption);
        } else if (PacbasePackage.eINSTANCE.getPacProgram_ProgramStructure().getName().equals(attributeName)) {
            // The program structure follows the caller's lower-case choice.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ProgramStructure);
        } else if (PacbasePackage.eINSTANCE.getPacProgram_SkeletonLanguage().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacProgram_SQLIndicator().getName().equals(attributeName)) {
            // The SQL indicator text keeps its stored case.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SQLIndicator);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacProgram_Variante().getName().equals(attributeName)) {
            // The program variant is labelled with _CobolType and keeps its case, matching the
            // library and dialog Cobol type branches.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolType);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacCPLine_LineNumber().getName().equals(attributeName)) {
            // The CP line line number reuses _LineNumber. If its feature name equals the
            // block-base one, the earlier branch matches first with the same key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LineNumber);
        } else if (PacbasePackage.eINSTANCE.getPacProgram_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_AccessMode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._AccessMode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_AccessKeyDataElementCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._AccessKeyDataElementCode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_BlockFactor().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BlockFactor);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_BlockType().getName().equals(attributeName)) {
            // CD line block type has its own _BlockType key, distinct from the generic _Type used
            // by the block base.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BlockType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_ExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_IOMode().getName().equals(attributeName)) {
            // The I/O mode key is spelled _IOMode.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._IOMode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_PhysicalUnitType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PhysicalUnitType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_PhysicalUnitTypeComplement().getName().equals(attributeName)) {
            // The physical unit type complement is kept apart from the physical unit type itself.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PhysicalUnitTypeComplement);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_UnitType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._UnitType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCDLine_Usage().getName().equals(attributeName)) {
            // CD line usage maps to _EntityUsage, not the _Usage key of the filler usage.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._EntityUsage);
        } else if (PacbasePackage.eINSTANCE.getPacCommonLineDescription_BlockMode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BlockMode);
        } else if (PacbasePackage.eINSTANCE.getPacCommonLineDescription_CobolRecordLevel().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolRecordLevel);
            // The Cobol record level text keeps its stored case. The copybook record level uses a
            // different key, _RecordLevel, and follows the caller's flag.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacCommonLineDescription_CodeInProgram().getName().equals(attributeName)) {
            // _CodeInProgram is shared with the segment call code in program.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CodeInProgram);
        } else if (PacbasePackage.eINSTANCE.getPacCommonLineDescription_FormatType().getName().equals(attributeName)) {
            // _FormatType is shared with the copybook format type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._FormatType);
        } else if (PacbasePackage.eINSTANCE.getPacCommonLineDescription_GeneratedDescriptionType().getName().equals(attributeName)) {
            // The generated description type has its own key, separate from the CS line
            // _DescriptionType.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GeneratedDescriptionType);
        } else if (PacbasePackage.eINSTANCE.getPacCommonLineDescription_Organization().getName().equals(attributeName)) {
            // _Organization is shared with the CS line and the client and server
            // usage-and-organization branches.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Organization);
        } else if (PacbasePackage.eINSTANCE.getPacCommonLineDescription_SubScheme().getName().equals(attributeName)) {
            // The sub-scheme, spelled so on the feature, maps to the unnumbered _SubSchema key,
            // also used by the CS line and child node branches.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema);
        } else if (PacbasePackage.eINSTANCE.getPacReportCall_SuffixInProgram().getName().equals(attributeName)) {
            // The report call suffix in program has its own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SuffixInProgram);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_BreakLevel().getName().equals(attributeName)) {
            // This starts eight CD line data structure branches: break level, file status, record
            // type code, result code, sort keys, source code, sync level and transaction break
            // level.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BreakLevel);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_FileStatus().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._FileStatus);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_RecordTypeDataElementCode().getName().equals(attributeName)) {
            // The record type data element code maps to the short key _RecordTypeDECode.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._RecordTypeDECode);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_ResultDataStructureCode().getName().equals(attributeName)) {
            // The result and source data structure codes map to _ResultDSCode and _SourceDSCode.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ResultDSCode);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_SortKeys().getName().equals(attributeName)) {
            // The plural sort keys are distinct from the data component _SortKey.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SortKeys);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_SourceDataStructureCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SourceDSCode);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_SyncLevel().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SyncLevel);
        } else if (PacbasePackage.eINSTANCE.getPacCDLineDataStructure_TransactionBreakLevel().getName().equals(attributeName)) {
            // The transaction break level is kept apart from the plain break level above.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TransactionBreakLevel);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCall_CobolPosition().getName().equals(attributeName)) {
            // The abstract call Cobol position keeps its stored case like the other Cobol-specific
            // texts.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolPosition);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacSegmentCall_CodeInProgram().getName().equals(attributeName)) {
            // Segment call code in program shares _CodeInProgram with the common line description
            // branch.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CodeInProgram);
        } else if (PacbasePackage.eINSTANCE.getPacMacroParameter_CallingElement().getName().equals(attributeName)) {
            // This starts four macro parameter branches: calling element, comment, ID and value.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CallingElement);
        } else if (PacbasePackage.eINSTANCE.getPacMacroParameter_Comment().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Comment);
        } else if (PacbasePackage.eINSTANCE.getPacMacroParameter_Id().getName().equals(attributeName)) {
            // The parameter ID and value use the dedicated _MacroPrmId and _MacroPrmValue keys,
            // not _Value.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MacroPrmId);
        } else if (PacbasePackage.eINSTANCE.getPacMacroParameter_Value().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MacroPrmValue);
        } else if (PacbasePackage.eINSTANCE.getPacNamespace_Base().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Base);
        } else if (PacbasePackage.eINSTANCE.getPacNamespace_LibraryName().getName().equals(attributeName)) {
            // The singular library name maps to _Library and the list of library names to the
            // plural _Libraries.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Library);
        } else if (PacbasePackage.eINSTANCE.getPacNamespace_LibraryNames().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Libraries);
        } else if (PacbasePackage.eINSTANCE.getPacNamespace_Session().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Session);
        } else if (PacbasePackage.eINSTANCE.getPacNamespace_Timestamp().getName().equals(attributeName)) {
            // The namespace timestamp has its own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Timestamp);
        } else if (PacbasePackage.eINSTANCE.getPacInputAid_Type().getName().equals(attributeName)) {
            // The input aid type is another _Type alias.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_CallTypeLine().getName().equals(attributeName)) {
            // The description line call type maps to _CallType, the same key as the screen called
            // monitor call type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CallType);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_FixedLabel().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._FixedLabel);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_Length().getName().equals(attributeName)) {
            // The input aid description line length, the only use of _Length.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Length);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_LineType().getName().equals(attributeName)) {
            // The description line type reads as _Type, not _LineType.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_SymbolicParameter().getName().equals(attributeName)) {
            // The symbolic parameter, variable label and cross-reference key each have their own
            // key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SymbolicParameter);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_VariableLabel().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._VariableLabel);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_XRefKey().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._XRefKey);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidSymbolicValueLine_Parameter().getName().equals(attributeName)) {
            // The symbolic value line parameter and value. The value reuses the shared _Value key
            // of the typed kernel values.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Parameter);
        } else if (PacbasePackage.eINSTANCE.getPacInputAidSymbolicValueLine_Value().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Value);
        } else if (PacbasePackage.eINSTANCE.getPacText_SectionType().getName().equals(attributeName)) {
            // This starts the text branches. The section type has its own key, while the text type
            // uses _Type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SectionType);
        } else if (PacbasePackage.eINSTANCE.getPacText_TextType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacTextSection_SectionCode().getName().equals(attributeName)) {
            // The text section code shares _SectionCode with the text assignment text section code
            // below.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SectionCode);
        } else if (PacbasePackage.eINSTANCE.getPacTextSection_Source().getName().equals(attributeName) && ownerClass != null && ownerClass.equals(PacText.class.getSimpleName())) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Content);
        } else if (PacbasePackage.eINSTANCE.getPacAbstracttextLine_LineType().getName().equals(attributeName)) {
            // The abstract text line type is another _Type alias.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacTextAssignmentLine_UnknownEntities().getName().equals(attributeName)) {
            // Unknown entities of a text assignment line. The assignment text unknown text uses a
            // separate key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._UnknownEntities);
        } else if (PacbasePackage.eINSTANCE.getPacTextLine_LineText().getName().equals(attributeName)) {
            // The line text of a text line reads as _Description, the same text as the G and D
            // line descriptions.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Description);
        } else if (PacbasePackage.eINSTANCE.getPacTextAssignmentText_SectionCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SectionCode);
        } else if (PacbasePackage.eINSTANCE.getPacTextAssignmentText_UnknownText().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._UnknownText);
        } else if (PacbasePackage.eINSTANCE.getPacReferenceConstraint_ReferenceType().getName().equals(attributeName)) {
            // The reference constraint type is another _Type alias.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolProject);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolType);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_DialogType().getName().equals(attributeName)) {
            // The dialog type reads as the generic _Type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_DisplayColorAtt().getName().equals(attributeName)) {
            // The display, error field, error message, input and label groups each have colour,
            // intensity and presentation attributes. Each gets its own prefixed key, not the
            // generic _ColorAtt, _IntensityAtt or _PresentationAtt keys used by the CE line
            // branches.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DisplayColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_DisplayIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DisplayIntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_DisplayPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DisplayPresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ErrFieldColorAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrFieldColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ErrFieldIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrFieldIntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ErrFieldPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrFieldPresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ErrMessColorAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrMessColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ErrMessIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrMessIntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ErrMessPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrMessPresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerateWithMap().getName().equals(attributeName)) {
            // Generate-with-map option of the dialog.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerateWithMap);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_HelpCharacterElement().getName().equals(attributeName)) {
            // The help character for elements and the help character for screens are separate
            // keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._HelpCharacterElement);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_HelpCharacterScreen().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._HelpCharacterScreen);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_InitialCharacter().getName().equals(attributeName)) {
            // The dialog initial character, the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InitialCharacter);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_InputColorAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InputColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_InputIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InputIntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_InputPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InputPresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_LabelColorAtt().getName().equals(attributeName)) {
            // The dialog label colour and intensity keys are shared with the CE line category and
            // field label attributes.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_LabelIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelIntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_LabelPresentation().getName().equals(attributeName)) {
            // _LabelPresentation, without the Att suffix, also serves the CE line label
            // presentation branch. _LabelPresentationAtt on the next branch is a different key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelPresentation);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_LabelPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelPresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_MapFolder().getName().equals(attributeName)) {
            // Dialog map folder, project and type follow the caller's flag, unlike the library map
            // type, which keeps its case.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapFolder);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_MapProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapProject);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_MapType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ProgramExternalName().getName().equals(attributeName)) {
            // _ProgramExternalName is shared with the dialog server program external name and the
            // server external name.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ProgramExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ScreenColumnNumber().getName().equals(attributeName)) {
            // The screen column and line numbers are separate keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ScreenColumnNumber);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_ScreenLineNumber().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ScreenLineNumber);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_SkeletonLanguage().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_Tabs().getName().equals(attributeName)) {
            // The dialog tabs, the only use of _Tabs.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Tabs);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_TransactionCode().getName().equals(attributeName)) {
            // _TransactionCode is shared with the dialog server and communication monitor
            // transaction codes.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TransactionCode);
        } else if (PacbasePackage.eINSTANCE.getPacDialog_ComplementCommonAreaLength().getName().equals(attributeName)) {
            // This starts six PacDialog branches: complement common area length, three error
            // message file attributes, first screen code and options.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ComplementCommonAreaLength);
        } else if (PacbasePackage.eINSTANCE.getPacDialog_ErrorMessageFileClientOrganization().getName().equals(attributeName)) {
            // The client organization of the error message file has its own key. The plain
            // organization on the next branch but one is shared with the dialog server.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrorMessageFileClientOrganization);
        } else if (PacbasePackage.eINSTANCE.getPacDialog_ErrorMessageFileExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrorMessageFileExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacDialog_ErrorMessageFileOrganization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrorMessageFileOrganization);
        } else if (PacbasePackage.eINSTANCE.getPacDialog_FirstScreenCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._FirstScreenCode);
        } else if (PacbasePackage.eINSTANCE.getPacDialog_Options().getName().equals(attributeName)) {
            // _Options is shared with the dialog server options.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Options);
        } else if (PacbasePackage.eINSTANCE.getPacScreenCalledMonitor_CallType().getName().equals(attributeName)) {
            // The screen called monitor call type reuses _CallType.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CallType);
        } else if (PacbasePackage.eINSTANCE.getPacScreen_ScreenExternalName().getName().equals(attributeName)) {
            // The screen external name has its own key, not the shared _ExternalName.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ScreenExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCELine_ColumnPosition().getName().equals(attributeName)) {
            // This starts four abstract CE line position branches: column, label presentation,
            // line and position type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ColumnPosition);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCELine_LabelPresentation().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelPresentation);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCELine_LinePosition().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LinePosition);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCELine_PositionType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PositionType);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_CategoryName().getName().equals(attributeName)) {
            // This starts thirteen CE line category branches. The category name falls back to
            // _Name.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Name);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_CategoryNature().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Nature);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_FieldColorAtt().getName().equals(attributeName)) {
            // The category field colour, intensity and presentation map to the generic _ColorAtt,
            // _IntensityAtt and _PresentationAtt keys, as the CE line label and field branches do.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_FieldIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._IntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_FieldPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_HorizontalRepetition().getName().equals(attributeName)) {
            // Horizontal and vertical repetition are separate keys, shared with the CE line field.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._HorizontalRepetition);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_InitialValue().getName().equals(attributeName)) {
            // The category initial value and simulation value keys are shared with the CE line
            // field.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InitialValue);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_LabelColorAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_LabelIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelIntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_LabelPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelPresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_SimulationValue().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SimulationValue);
        } else if (PacbasePackage.eINSTANCE.getPacCELineCategory_VerticalRepetition().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._VerticalRepetition);
        } else if (PacbasePackage.eINSTANCE.getPacCELineLabel_ColorAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineLabel_IntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._IntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineLabel_Label().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Label);
        } else if (PacbasePackage.eINSTANCE.getPacCELineLabel_LabelNature().getName().equals(attributeName)) {
            // The label nature reuses _Nature.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Nature);
        } else if (PacbasePackage.eINSTANCE.getPacCELineLabel_PresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineLabel_RepeatedCharacter().getName().equals(attributeName)) {
            // The label's repeated character and repetition. The repetition is shared with the
            // category repetition.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._RepeatedCharacter);
        } else if (PacbasePackage.eINSTANCE.getPacCELineLabel_Repetition().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Repetition);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_Cursor().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Cursor);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_FieldColorAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_FieldIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._IntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_FieldNature().getName().equals(attributeName)) {
            // The field nature reuses _Nature and the field type reuses _Type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Nature);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_FieldPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_FieldType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_HorizontalRepetition().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._HorizontalRepetition);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_InitialValue().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InitialValue);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_LabelColorAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelColorAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_LabelIntensityAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelIntensityAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_LabelPresentationAtt().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LabelPresentationAtt);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_SimulationValue().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SimulationValue);
        } else if (PacbasePackage.eINSTANCE.getPacCELineField_VerticalRepetition().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._VerticalRepetition);
        } else if (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_ActionCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ActionCode);
        } else if (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_DisplaySegmentCode().getName().equals(attributeName)) {
            // The display and update segment codes have separate keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DisplaySegmentCode);
        } else if (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_GenerateLevel().getName().equals(attributeName)) {
            // _GenerateLevel is shared with the CS line generate level.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerateLevel);
        } else if (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_PresenceCheck().getName().equals(attributeName)) {
            // The presence check of the field complement has its own key, separate from the
            // presence-check flags near the top.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PresenceCheck);
        } else if (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_SourceType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SourceType);
        } else if (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption().getName().equals(attributeName)) {
            // The update option, the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._UpdateOption);
        } else if (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateSegmentCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._UpdateSegmentCode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolProject);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolType);
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_DialogType().getName().equals(attributeName)) {
            // The dialog server type reads as _Type. Its map type does not clear the flag.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Type);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_MapType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ProxyFolder().getName().equals(attributeName)) {
            // The proxy and service folders and projects each have their own key. They are not
            // mapped to the target folder or project.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ProxyFolder);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ProxyProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ProxyProject);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ServiceFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ServiceFolder);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ServiceProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ServiceProject);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ProgramExternalName().getName().equals(attributeName)) {
            // The dialog server program external name, skeleton language and transaction code
            // reuse the dialog keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ProgramExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_SkeletonLanguage().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogServer_TransactionCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TransactionCode);
        } else if (PacbasePackage.eINSTANCE.getPacDialogServer_ErrorMessageFileExternalName().getName().equals(attributeName)) {
            // The dialog server error message file external name and organization reuse the dialog
            // keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrorMessageFileExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacDialogServer_ErrorMessageFileOrganization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrorMessageFileOrganization);
        } else if (PacbasePackage.eINSTANCE.getPacDialogServer_Options().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Options);
        } else if (PacbasePackage.eINSTANCE.getPacServer_ServerExternalName().getName().equals(attributeName)) {
            // The server external name is labelled with _ProgramExternalName, not _ExternalName.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ProgramExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKey().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._AccessKey);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKeySource().getName().equals(attributeName)) {
            // The access key source is kept apart from the access key itself.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._AccessKeySource);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_CategoryNature().getName().equals(attributeName)) {
            // The CS line category nature has its own key, unlike the CE category nature, which
            // uses _Nature.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CategoryNature);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_ControlBreak().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ControlBreak);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_DescriptionType().getName().equals(attributeName)) {
            // The CS line description type maps to _DescriptionType, distinct from
            // _Description_Type and _GeneratedDescriptionType.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DescriptionType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_DisplayUse().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DisplayUse);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_ExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_GenerateLevel().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerateLevel);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_GenerationLimit().getName().equals(attributeName)) {
            // The generation limit is the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerationLimit);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_LineNumber().getName().equals(attributeName)) {
            // The CS line line number reuses _LineNumber.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LineNumber);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_Organization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Organization);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_PreviousSegmentCode().getName().equals(attributeName)) {
            // The previous segment code has its own key. The segment code two branches below uses
            // _SegmentCode.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PreviousSegmentCode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_ReceptionUse().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ReceptionUse);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_RecordTypeValue().getName().equals(attributeName)) {
            // The CS line record type value is shown with _SqlRecordType, the same key as the DR
            // line SQL record type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SqlRecordType);
            // Keeps the stored case, exactly as the DR line branch does, so the two read
            // identically.
            toLowerCase = false;
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SegmentCode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractCSLine_SubSchema().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema);
        } else if (PacbasePackage.eINSTANCE.getPacClientUsageAndOrganization_DisplayUse().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DisplayUse);
        } else if (PacbasePackage.eINSTANCE.getPacClientUsageAndOrganization_Organization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Organization);
        } else if (PacbasePackage.eINSTANCE.getPacClientUsageAndOrganization_ReceptionUse().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ReceptionUse);
        } else if (PacbasePackage.eINSTANCE.getPacServerUsageAndOrganization_DisplayUse().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DisplayUse);
        } else if (PacbasePackage.eINSTANCE.getPacServerUsageAndOrganization_Organization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Organization);
        } else if (PacbasePackage.eINSTANCE.getPacServerUsageAndOrganization_ReceptionUse().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ReceptionUse);
        } else if (PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TargetFolder);
        } else if (PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TargetProject);
        } else if (PacbasePackage.eINSTANCE.getPacErrorLabel_ExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacErrorLabel_GeneratedLanguage().getName().equals(attributeName)) {
            // The error label generated language is shown with _SkeletonLanguage.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SkeletonLanguage);
        } else if (PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationOption().getName().equals(attributeName)) {
            // The error label generation option reuses the block base _GenerateOption.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerateOption);
        } else if (PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationType().getName().equals(attributeName)) {
            // _GenerationType is shared with the copybook generation type.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerationType);
        } else if (PacbasePackage.eINSTANCE.getPacErrorLabel_SpecificErrorLabelFile().getName().equals(attributeName)) {
            // The specific error label file is the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SpecificErrorLabelFile);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TargetFolder);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_CobolProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TargetProject);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_ExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_DSCodeType().getName().equals(attributeName)) {
            // The data structure code type and the Cobol location code each have their own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DSCodeType);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_CobolLocationCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolLocationCode);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_GenerationType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._GenerationType);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_CobolType().getName().equals(attributeName)) {
            // The copybook Cobol type reuses _CobolType but, unlike the library and program
            // branches, follows the caller's flag.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolType);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_FormatType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._FormatType);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_RecordType().getName().equals(attributeName)) {
            // The copybook record type and record level use _RecordType and _RecordLevel, not
            // _SqlRecordType or _CobolRecordLevel.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._RecordType);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_RecordLevel().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._RecordLevel);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_PresIndicator().getName().equals(attributeName)) {
            // The presence indicator maps to _PresenceIndic.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PresenceIndic);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_DatastructureCode().getName().equals(attributeName)) {
            // The copybook data structure code maps to _DSCodeInCopybook.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._DSCodeInCopybook);
        } else if (PacbasePackage.eINSTANCE.getPacCopybook_InputAidParameter().getName().equals(attributeName)) {
            // The copybook input aid parameter is the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._InputAidParameter);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_MessageSize().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MessageSize);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_ErrorMessageSent().getName().equals(attributeName)) {
            // The error-message-sent flag has its own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ErrorMessageSent);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolType().getName().equals(attributeName)) {
            // The communication monitor Cobol type, folder and project reuse the Cobol keys
            // without clearing the flag.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_MapType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_ExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CommunicationType().getName().equals(attributeName)) {
            // The communication type is the only use of its key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CommunicationType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_TransactionCode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TransactionCode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolProject);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingFileExternalName().getName().equals(attributeName)) {
            // The working file external name and organization have dedicated keys, not the shared
            // _ExternalName or _Organization.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._WorkingFileExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingFileOrganization().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._WorkingFileOrganization);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_MapType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._MapType);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_LockOption().getName().equals(attributeName)) {
            // The lock option and pagination mode each have their own key.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._LockOption);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_PaginationMode().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PaginationMode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_ExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._ExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolFolder().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolProject);
        } else if (PacbasePackage.eINSTANCE.getPacDialogFolder_BufferCodeInFolder().getName().equals(attributeName)) {
            // The buffer code in folder, buffer description type and buffer external name are
            // three dedicated keys.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BufferCodeInFolder);
        } else if (PacbasePackage.eINSTANCE.getPacDialogFolder_BufferDescriptionType().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BufferDescriptionType);
        } else if (PacbasePackage.eINSTANCE.getPacDialogFolder_BufferExternalName().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._BufferExternalName);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractNode_NodeCode().getName().equals(attributeName)) {
            // The abstract node code is shown with _Name.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Name);
        } else if (PacbasePackage.eINSTANCE.getPacChildNode_TypeNode().getName().equals(attributeName)) {
            // The child node type, cardinality and sub-schema. The sub-schema reuses _SubSchema.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._TypeNode);
        } else if (PacbasePackage.eINSTANCE.getPacChildNode_Cardinality().getName().equals(attributeName)) {
            // _Cardinality is distinct from _MinimumCardinality and _MaximumCardinality at the top
            // of the chain.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._Cardinality);
        } else if (PacbasePackage.eINSTANCE.getPacChildNode_Subschema().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SubSchema);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_Composition().getName().equals(attributeName)) {
            // The folder view composition resolves through PacbaseEAttributeLabel._SelectedNode,
            // the label class's key, not the static field of the same name declared in this class.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._SelectedNode);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_PrefixClass().getName().equals(attributeName)) {
            // The prefix class goes through the label class's _PrefixClass key in the same way.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._PrefixClass);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_DestinationFolder().getName().equals(attributeName)) {
            // The folder view destination folder and project are labelled with _CobolFolder and
            // _CobolProject, and the flag is not cleared here.
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolFolder);
        } else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_DestinationProject().getName().equals(attributeName)) {
            label = PacbaseEAttributeLabel.getString(PacbaseEAttributeLabel._CobolProject);
        } else {
            // No branch matched, including the owner-gated source branches when the owner was
            // different. The name itself is returned and lower-casing is switched off, so it comes
            // back exactly as given. Example: "fooBar" with toLowerCase true returns "fooBar". A
            // null attributeName returns null.
            label = attributeName;
            toLowerCase = false;
        }
        // Lower-casing happens once, after the chain. String.toLowerCase() with no argument uses
        // the JVM default locale. The null test covers a null lookup result or a null name from
        // the fallback. Example: a match that left the flag true returns the lower-cased text,
        // while a match that set it false returns the text unchanged.
        if (label != null && toLowerCase) {
            label = label.toLowerCase();
        }
        // The result is either the localized text, possibly lower-cased, or the unchanged input
        // name.
        return label;
    }

    /**
     * Check if an EAttribute can be accepted or not for an ownerClas.
     *
     * @param eAttribute
     * 		eAttribute to check
     * @param ownerClass
     * 		The owner class
     * @return true if the eAttribute can be accepted
     */
    public boolean accept(final EAttribute eAttribute, final String ownerClass) {
        // Rejects ten kernel features outright: model and entity version, user info, alias, master
        // state ID, data call usage name and control value, filler length, simple type name and
        // string type case. Comparison uses ==, so only those exact feature objects are filtered,
        // unlike getLabel, which matches by name. An attribute that merely shares one of these
        // names still passes.
        if (KernelPackage.eINSTANCE.getRadicalEntity_ModelVersion() == eAttribute || KernelPackage.eINSTANCE.getRadicalEntity_EntityVersion() == eAttribute || KernelPackage.eINSTANCE.getRadicalEntity_UserInfo() == eAttribute || KernelPackage.eINSTANCE.getRadicalEntityExtension_Alias() == eAttribute || KernelPackage.eINSTANCE.getRadicalEntity_MasterStateId() == eAttribute
                || KernelPackage.eINSTANCE.getDataCall_UsageName() == eAttribute || KernelPackage.eINSTANCE.getDataCall_ControlValue() == eAttribute || KernelPackage.eINSTANCE.getFiller_Length() == eAttribute || KernelPackage.eINSTANCE.getSimpleType_Name() == eAttribute || KernelPackage.eINSTANCE.getStringType_Case() == eAttribute) {
            // These ten are hidden whatever ownerClass is. The owner is not read on this path.
            return false;
        } else if (KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality() == eAttribute) {
            // Minimum cardinality is kept only when ownerClass equals the EClass name of
            // MetaEntity or MetaDataAggregate. A null or any other owner name rejects it, because
            // equals(null) is false. Example: the MetaEntity name returns true, and "X" returns
            // false.
            if (KernelPackage.eINSTANCE.getMetaEntity().getName().equals(ownerClass) || KernelPackage.eINSTANCE.getMetaDataAggregate().getName().equals(ownerClass)) {
                return true;
            } else {
                return false;
            }
        }
        // Any attribute not tested above is accepted. This includes every PacbasePackage feature
        // and the kernel maximum cardinality, whose label getLabel still varies by owner.
        return true;
    }
}
