/*
 * Builds readable text and icons for objects of the kernel and Pacbase model packages, extending
 * the kernel label factory. getLabel is the main entry point. It tests the object's type in a
 * fixed order and either writes a label itself or hands one shared StringBuilder to a private
 * helper that appends fragments built from the separator constants. Helpers call back into
 * getLabel, getClassLabel and the inherited getFullName to describe referenced entities, so labels
 * nest inside one another. getClassLabel gives localized type names for the default locale,
 * getShortLabel picks between a full label and a class label, and accept limits the factory to the
 * two packages.
 */
package com.ibm.pdp.mdl.pacbase.label.eobject;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.ByteStringValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.DateTimeValue;
import com.ibm.pdp.mdl.kernel.DecimalValue;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.FloatValue;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.TimeStampValue;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.mdl.kernel.VoidValue;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabelFactory;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacSpoolStructure;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.label.PacbaseLabelPlugin;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.graphics.Image;

/**
 * The Class PacbaseEObjectLabelFactory
 */
public class PacbaseEObjectLabelFactory extends KernelEObjectLabelFactory {

    /**
     * Separator fragments shared by every helper. A description is written as _BEGINDESC, then its
     * parts joined with _COMMA, then _ENDDESC, so parts A and B give " [A, B]" with a leading
     * blank.
     */
    private static String _COMMA = ", ";// $NON-NLS-1$
    /**
     * The opening bracket carries a leading blank, so a description placed right after a class
     * label reads "Label  [..." only when a separate blank was also appended before it.
     */
    private static String _BEGINDESC = " ["; // $NON-NLS-1$
    private static String _ENDDESC = "]";    // $NON-NLS-1$
    private static String _BLANK = " ";// $NON-NLS-1$
    /**
     * Lists of referenced entities use these two, so names X and Y give " (X, Y)", again with a
     * leading blank.
     */
    private static String _BEGINLIST = " ("; // $NON-NLS-1$
    private static String _ENDLIST = ")";    // $NON-NLS-1$
    
    /**
     * getClassLabel
     *
     * @return a description label for the EObject class 
     */
    public String getClassLabel (EObject eObject) {

        // The EClass name is the fallback. It is kept when no branch below matches, and also when
        // a DataCall's owner matches neither of the exact classes tested further down.
        String label = eObject.eClass().getName();
        // Read on every call, so the text follows the JVM default locale at call time; no
        // localized label is cached.
        Locale locale = Locale.getDefault();

        // Only the first matching instanceof test in this chain applies, so a type placed above
        // one of its subtypes hides the subtype's branch, and a new subtype must go before any
        // supertype. The programming and development chain further down opens with a fresh if
        // rather than else-if. It is therefore always evaluated too, and a match there replaces
        // any label chosen in this first chain.
        if( eObject instanceof DataElement)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataElement, locale);
        else if( eObject instanceof DataAggregate) {
            // Inside the aggregate branch the meta variant is separated out first so it gets its
            // own message key.
            if (eObject instanceof MetaDataAggregate)
                label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._MetaDataAggregate, locale);
            else	                		
                label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregate, locale);
        }
        else if( eObject instanceof MetaDataAggregate) {
            // Reached only for a MetaDataAggregate that did not already match the DataAggregate
            // branch above; it is then labelled with the meta description text.
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregateDescriptionMeta, locale);
        }           
        else if( eObject instanceof DataUnit)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataUnit, locale);
        else if( eObject instanceof MetaEntity)        	
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._MetaEntity, locale);
        else if( eObject instanceof UserEntity)        	
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._UserEntity, locale);
        else if( eObject instanceof DataElementDescription) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataElementDescription, locale);
        else if( eObject instanceof DataAggregateDescription) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregateDescription, locale);
        else if( eObject instanceof Filler) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Filler, locale);
        else if( eObject instanceof Keyword) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Keyword, locale);
        
        else if( eObject instanceof DataCall) {
            // A data call is named after the kind of entity that owns it, not after the call
            // itself.
            RadicalEntity radicalObject = ((DataCall) eObject).getOwner();
            // Owner classes are compared by identity with the kernel EClasses, not with
            // instanceof. An owner whose class only inherits from DataAggregate or DataUnit
            // therefore matches neither branch and keeps the EClass name label from the start of
            // the method.
            if (radicalObject.eClass() == KernelPackage.eINSTANCE.getDataAggregate())
                label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CELine, locale);        	
            else if (radicalObject.eClass() == KernelPackage.eINSTANCE.getDataUnit())
                label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CSLine, locale);        	
        }
        else if( eObject instanceof DescriptionType) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DescriptionType, locale);
        else if( eObject instanceof Field) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Field, locale);
        
        else if( eObject instanceof AggregateValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._AggregateValue, locale);
        else if( eObject instanceof ReferenceValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._ReferenceValue, locale);
        else if( eObject instanceof DecimalValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DecimalValue, locale);
        else if( eObject instanceof StringValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._StringValue, locale);
        else if( eObject instanceof DateTimeValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DateTimeValue, locale);
        else if( eObject instanceof IntegerValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._IntegerValue, locale);
        else if( eObject instanceof FloatValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._FloatValue, locale);
        else if( eObject instanceof VoidValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._VoidValue, locale);
        else if( eObject instanceof MultipleValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._MultipleValue, locale);
        else if( eObject instanceof TimeStampValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._TimeStampValue, locale);
        else if( eObject instanceof ByteStringValue) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._ByteStringValue, locale);
        // *** Begin of Pacbase Concepts
        else if( eObject instanceof PacInputAidGLine) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacInputAidGLine, locale);
        else if( eObject instanceof PacGLine) {
        	// The G line's label comes from the name of the containment feature holding it,
        	// checked against GCLines, GELines, GGLines and GOLines. Lines held under any other
        	// feature get the generic G line label.
        	if(eObject.eContainmentFeature().getName() == "GCLines")
        		label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGCLine, locale);
        	else if(eObject.eContainmentFeature().getName() == "GELines")
        		label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGELine, locale);
        	else if(eObject.eContainmentFeature().getName() == "GGLines"){
        		// Lines held in GGLines are split further by their generation element subtype:
        		// from guide, from virtual, guide, virtual, or the plain GG label when none
        		// applies.
        		if( eObject instanceof PacGenerationElementFromGuide )
        			label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGLineFromGuide, locale);
        		else if( eObject instanceof PacGenerationElementFromVirtual )
        			label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGLineFromVirt, locale);
        		else if( eObject instanceof PacGenerationElementGuide )
        			label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGLineGuide, locale);
        		else if( eObject instanceof PacGenerationElementVirtual )
        			label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGLineVirt, locale);
        		else
        			label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGGLine, locale);
        	}
            else if(eObject.eContainmentFeature().getName() == "GOLines")
        		label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGOLine, locale);
        	else
        		label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacGLine, locale);
        }
        else if( eObject instanceof PacDataElement)
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDataElement, locale);
        else if( eObject instanceof PacDataElementDescription)
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDataElementDescription, locale);
        else if( eObject instanceof PacDLine) {
        	// D lines share one label whatever their line type. The type shows up only in the
        	// detailed label built by getLabelDLineDEL.
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDLine, locale);
        }            
        else if( eObject instanceof PacSQLDataBaseElement) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacSQLDataBaseElement, locale);
        else if( eObject instanceof PacDataAggregate) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDataAggregate, locale);
        else if( eObject instanceof PacPresenceCheck) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacPresenceCheck, locale);
        else if( eObject instanceof PacDataCall) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDataCall, locale);
        else if( eObject instanceof PacDALogicalView) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDALogicalView, locale);
        else if( eObject instanceof PacDATable) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDATable, locale);
        else if( eObject instanceof PacLogicalViewCall) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacLogicalViewCall, locale);
        else if( eObject instanceof PacFiller) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFiller, locale);
        else if( eObject instanceof PacDataCallMore) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDataCallMore, locale);
        else if( eObject instanceof PacDataComponent) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacComponent, locale);
        else if( eObject instanceof PacSocrateElement) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacSocrateElement, locale);
        else if( eObject instanceof PacSubSchemaSubSystemDefinition) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacSubSchemaSubSystemDefinition, locale);
        else if( eObject instanceof PacSubSchemaAssignment) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacSubSchemaAssignment, locale);
        else if( eObject instanceof PacDataUnit)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDataUnit, locale);
        else if( eObject instanceof PacReport)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacReport, locale);
        else if( eObject instanceof PacCategory)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCategory, locale);
        else if( eObject instanceof PacLabel)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacLabel, locale);
        else if( eObject instanceof PacEditionLine)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacEditionLine, locale);
        else if( eObject instanceof PacStructure)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacStructure, locale);
        else if( eObject instanceof PacTarget)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacTarget, locale);
        else if( eObject instanceof PacSourceLine)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacSourceLine, locale);
        else if( eObject instanceof PacSpoolStructure)
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacSpoolStructure, locale);
        else if( eObject instanceof PacBlockBase) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacBlockBase, locale);
        else if( eObject instanceof PacDCLine) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDCLine, locale);
        else if( eObject instanceof PacDHLine) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDHLine, locale);
        else if( eObject instanceof PacDRLine) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDRLine, locale);
        else if( eObject instanceof PacKLine) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacKLine, locale);
        else if( eObject instanceof PacLibrary) 
            label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacLibrary, locale);
        // *** end of Pacbase Concepts
        if( eObject instanceof GenerationProject) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._GenerationProject, locale);
        // *** Begin of Programming and Development Concepts
        else if( eObject instanceof PacProgram) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Program, locale);
        else if( eObject instanceof PacMacro) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Macro, locale);
        else if( eObject instanceof PacCDLineDataStructure) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCDLine, locale);
        else if( eObject instanceof PacCPLine) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCPLine, locale);
        else if( eObject instanceof PacCDLineReport) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCDLine, locale);
        else if( eObject instanceof PacReportCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacReportCall, locale);
        else if( eObject instanceof PacDataStructureCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDataStructureCall, locale);
        else if( eObject instanceof PacSegmentCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacSegmentCall, locale);
        else if( eObject instanceof PacCommonLineDescription) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCommonLineDescription, locale);
        else if( eObject instanceof PacMacroParameter) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacMacroParameter, locale);
        else if( eObject instanceof PacMacroComment) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacMacroComment, locale);  
        else if(eObject instanceof PacLibrarySubstitutionGenerationHeader) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DesignDerivation, locale); 
        else if(eObject instanceof PacSourceInheritanceGenerationHeader) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CodeDerivation, locale);
        else if( eObject instanceof PacNamespace) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Namespace, locale);
        else if( eObject instanceof PacInputAid) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacInputAid, locale);
        else if( eObject instanceof PacInputAidDescriptionLine) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacIADLine, locale);
        else if( eObject instanceof PacInputAidSymbolicValueLine) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacIASymbLine, locale);
        else if( eObject instanceof PacText) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacText, locale);
        else if( eObject instanceof PacTextSection) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacTextSection, locale);
        else if( eObject instanceof PacTextAssignmentLine) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacTextAssignmentLine, locale);
        else if( eObject instanceof PacTextAssignmentText) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacTextAssignmentText, locale);
        else if( eObject instanceof PacTextLine) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacTextLine, locale);
        else if( eObject instanceof AssignmentCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._AssignmentCall, locale);
        else if( eObject instanceof PacReferenceType) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._ReferenceType, locale);
        else if( eObject instanceof PacReferenceConstraint) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._ReferenceConstraint, locale);
        else if( eObject instanceof PacDialog) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Dialog, locale);
        else if( eObject instanceof PacDialogServer) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DialogServer, locale);
        else if( eObject instanceof PacScreen) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Screen, locale);
        else if( eObject instanceof PacServer) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Server, locale);
        else if( eObject instanceof PacCSLineDataElementCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CSLineDE, locale);
        else if( eObject instanceof PacCSLineSegmentCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CSLineSEG, locale);
        else if( eObject instanceof PacCSLineLogicalViewCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CSLineLV, locale);
        else if( eObject instanceof PacCSLineServerCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CSLineSRV, locale);
        else if( eObject instanceof PacClientUsageAndOrganization) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._ClientOrg, locale);
        else if( eObject instanceof PacServerUsageAndOrganization) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._ServerOrg, locale);
        else if( eObject instanceof PacCELineCategory) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CELineCat, locale);
        else if( eObject instanceof PacCELineField) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CELineField, locale);
        else if( eObject instanceof PacCELineFieldComplement) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CELineFieldComp, locale);
        else if( eObject instanceof PacCELineLabel) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CELineLabel, locale);
        else if( eObject instanceof PacCELineScreenCall) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._CELineScreenCall, locale);
        else if( eObject instanceof PacDialogMonitor) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogMonitor, locale);
        else if( eObject instanceof PacScreenCalledMonitor) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacScreenCalledMonitor, locale);
        else if( eObject instanceof PacErrorLabel) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacErrorLabel, locale);
        else if( eObject instanceof PacErrorLabelEntitiesSelected) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacErrorLabelEntitiesSelected, locale);
        else if( eObject instanceof PacCopybook) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCopybook, locale);
        else if( eObject instanceof PacCopybookEntitiesSelected) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCopybookEntitiesSelected, locale);
        else if( eObject instanceof PacDialogCommunicationMonitor) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogCommunicationMonitor, locale);
        else if( eObject instanceof PacCommunicationMonitor) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCommunicationMonitor, locale);
        else if( eObject instanceof PacDialogFolder) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolder, locale);
        else if( eObject instanceof PacFolder) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolder, locale);
        else if( eObject instanceof PacChildNode) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacChildNode, locale);
        else if( eObject instanceof PacRootNode) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacRootNode, locale);
        else if( eObject instanceof PacNodeDisplayKey) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacNodeDisplayKey, locale);
        else if( eObject instanceof PacDialogFolderView) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolderView, locale);
        else if( eObject instanceof PacFolderView) 
        	label = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolderView, locale);
      
        // *** end of Programming and Development Concepts

        return label;
    }

    /**
     * getShortLabel
     *
     * @return the EObject short label
     */
    public String getShortLabel (EObject anEObject) {

        // Most listed types return getLabel's detailed text, so here "short" mainly means avoiding
        // getClassLabel for them. A Keyword gives its bare name without the class prefix that
        // getLabel adds. Any type not listed falls through to the class label alone, even if
        // getLabel has a detailed format for it.
        String label;
        // As in getClassLabel the first match wins, and RadicalEntity is tested first, so every
        // entity subtype is routed to getLabel whatever the later tests say.
        if (anEObject instanceof RadicalEntity)
            label = getLabel(anEObject);
        else if (anEObject instanceof Keyword)
          	label = ((Keyword) anEObject).getName();
        else if (anEObject instanceof DataCall)
            label =  getLabel(anEObject);
        else if (anEObject instanceof PacCPLine) 
        	label = getLabel(anEObject);
        else if (anEObject instanceof PacMacroParameter) 
        	label = getLabel(anEObject);
        else if( anEObject instanceof PacInputAidGLine) 
        	label = getLabel(anEObject);
        else if( anEObject instanceof PacGLine) 
        	label = getLabel(anEObject);
        else if (anEObject instanceof PacAbstractCELine)
        	label = getLabel (anEObject);
        else if( anEObject instanceof PacCELineFieldComplement) 
        	label = getLabel(anEObject);
        else if( anEObject instanceof PacDLine) 
        	label = getLabel(anEObject);
        else if( anEObject instanceof PacMacroComment) 
            label = getLabel(anEObject);
        else if( anEObject instanceof PacAbstractCDLine || anEObject instanceof PacDataStructureCall || anEObject instanceof PacSegmentCall || anEObject instanceof PacReportCall) 
        	label = getLabel(anEObject);
        else if (anEObject instanceof PacAbstractCSLine || anEObject instanceof PacCSLineDataElementCall || anEObject instanceof PacCSLineSegmentCall
        		  							            || anEObject instanceof PacCSLineLogicalViewCall|| anEObject instanceof PacCSLineServerCall)
        	label = getLabel(anEObject);   	
        else if (anEObject instanceof PacStructure || anEObject instanceof PacTarget 
        		|| anEObject instanceof PacEditionLine || anEObject instanceof PacLabel
  				|| anEObject instanceof PacSourceLine || anEObject instanceof PacCategory)
        	label = getLabel(anEObject);
        else if (anEObject instanceof PacInputAidDescriptionLine || anEObject instanceof PacInputAidSymbolicValueLine)
            label = getLabel(anEObject);
        else if (anEObject instanceof PacDRLine || anEObject instanceof PacDCLine
        				|| anEObject instanceof PacDHLine || anEObject instanceof PacKLine)
            label = getLabel(anEObject);
        else if (anEObject instanceof PacTextSection || anEObject instanceof PacTextAssignmentLine 
        		|| anEObject instanceof PacTextAssignmentText || anEObject instanceof AssignmentCall
        		|| anEObject instanceof PacTextLine )
            label = getLabel(anEObject);
        else if( anEObject instanceof DataAggregateDescription) 
            label = getLabel(anEObject);
        else if( anEObject instanceof DataElementDescription) 
            label = getLabel(anEObject);
        else if( anEObject instanceof DescriptionType)
            label = getLabel(anEObject);
        else if( anEObject instanceof Field)
            label = getLabel(anEObject);     
        else if( anEObject instanceof AggregateValue)
            label = getLabel(anEObject);  
        else if( anEObject instanceof ReferenceValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof DecimalValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof StringValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof DateTimeValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof IntegerValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof FloatValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof VoidValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof MultipleValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof TimeStampValue)
            label = getLabel(anEObject);
        else if( anEObject instanceof ByteStringValue)
            label = getLabel(anEObject);
        
        else if( anEObject instanceof ReferenceType)
            label = getLabel(anEObject);
        else if( anEObject instanceof ReferenceConstraint)
            label = getLabel(anEObject);
        else if( anEObject instanceof PacReferenceType)
            label = getLabel(anEObject);
        else if( anEObject instanceof PacReferenceConstraint)
            label = getLabel(anEObject);
        
        else if( anEObject instanceof PacErrorLabelEntitiesSelected) 
        	label = getLabel(anEObject);
        else if( anEObject instanceof PacCopybookEntitiesSelected) 
        	label = getLabel(anEObject);
        else if( anEObject instanceof PacRootNode) 
    		label = getLabel (anEObject);
    	else if( anEObject instanceof PacChildNode) 
    		label = getLabel (anEObject);
    	else if( anEObject instanceof PacNodeDisplayKey) 
    		label = getLabel (anEObject);
        
        else 
            label = getClassLabel(anEObject);

        // Only the branches above set label, and each one assigns it, so the result is whatever
        // getLabel or getClassLabel returned.
        return label;
    }

    /**
     * getLabel
     */
    @SuppressWarnings("unchecked")
	public String getLabel (EObject eObject) {

        StringBuilder buffer;

        buffer = new StringBuilder();
        // The locale is used only by the description branches written inline below; the helpers
        // resolve their own text through getClassLabel.
        Locale locale = Locale.getDefault();

        // Entities read as class label, colon and blank, then the full name. A class label L and
        // full name X give "L: X".
        if( eObject instanceof RadicalEntity) {
            buffer.append( getClassLabel(eObject)).append(": ");             // $NON-NLS-1$
            buffer.append( getFullName( (RadicalEntity) eObject ) );
        }
        else if( eObject instanceof Keyword) {
            // A keyword is its class label and its name separated by one blank, for example "L
            // name".
            buffer.append(getClassLabel(eObject)).append(" ");             // $NON-NLS-1$
        	buffer.append(((Keyword) eObject).getName());
        }
        else if( eObject instanceof DataCall) {
        	// A call to a definition takes that definition's complete label by recursing into
        	// getLabel. A call to a local description gets the description's label, ": " and its
        	// name instead. A call with neither set leaves the buffer empty, so getLabel returns
        	// "".
        	DataCall dataCall = (DataCall) eObject;
            if (dataCall.getDataDefinition() != null) 
            	buffer.append(getLabel(dataCall.getDataDefinition()));

            else if (dataCall.getDataDescription() != null) {
            	buffer.append(getLabel(dataCall.getDataDescription())).append(": ");  // $NON-NLS-1$
                buffer.append(dataCall.getDataDescription().getName());
                // Only calls owned by a MetaEntity add a blank and the description's own label
                // text after its name.
                if (dataCall.getOwner() instanceof MetaEntity )
                	buffer.append(_BLANK).append(dataCall.getDataDescription().getLabel());
            }
        }
        else if( eObject instanceof ReferenceType || eObject instanceof ReferenceConstraint
        		|| eObject instanceof PacReferenceType || eObject instanceof PacReferenceConstraint)
            getLabelRefMeta(eObject, buffer);
        else if(eObject instanceof DescriptionType || eObject instanceof Field
        				|| eObject instanceof AggregateValue || eObject instanceof ReferenceValue
        				|| eObject instanceof DecimalValue || eObject instanceof StringValue
        				|| eObject instanceof DateTimeValue || eObject instanceof IntegerValue
        				|| eObject instanceof FloatValue || eObject instanceof VoidValue
        				|| eObject instanceof MultipleValue || eObject instanceof TimeStampValue
        				|| eObject instanceof ByteStringValue)
                     getLabelUE(eObject,buffer);
        else if (eObject instanceof PacCPLine)
        		getLabelCPLine(eObject, buffer);
        else if (eObject instanceof PacMacroParameter)
        	getLabelMacroParameter(eObject, buffer);
        else if (eObject instanceof PacInputAidGLine)
       		getLabelInputAidGLine(eObject, buffer);
        else if (eObject instanceof PacGLine)
        	getLabelGLine(eObject, buffer);
        else if (eObject instanceof PacAbstractCELine)
        	getLabelCELineScreen(eObject, buffer);
        else if (eObject instanceof PacCELineFieldComplement )
        	getLabelCELineComplementScreen(eObject, buffer);
        else if (eObject instanceof PacDLine)
        	getLabelDLineDEL(eObject, buffer);
        else if (eObject instanceof PacMacroComment)
        	getLabelCommentMacro(eObject, buffer);
        else if (eObject instanceof PacAbstractCDLine || eObject instanceof PacDataStructureCall || eObject instanceof PacSegmentCall || eObject instanceof PacReportCall) 
        	getLabelCDLine(eObject, buffer);
        else if (eObject instanceof PacAbstractCSLine || eObject instanceof PacCSLineDataElementCall || eObject instanceof PacCSLineSegmentCall
        		  							|| eObject instanceof PacCSLineLogicalViewCall|| eObject instanceof PacCSLineServerCall)
        	getLabelCSLine(eObject, buffer);
        else if (eObject instanceof PacStructure || eObject instanceof PacTarget 
        				|| eObject instanceof PacSourceLine)
        	getLabelCEReport(eObject, buffer);
        	else if (eObject instanceof PacLabel)
        	getLabelLReport(eObject, buffer);
        else if (eObject instanceof PacCategory || eObject instanceof PacEditionLine)
        	getLabelDReport(eObject, buffer);
        else if (eObject instanceof PacInputAidDescriptionLine || eObject instanceof PacInputAidSymbolicValueLine)
            getLabelInputAid(eObject, buffer);
        else if( eObject instanceof DataAggregateDescription) {
        	// Aggregate descriptions are labelled only by their owner. A meta owner gets the meta
        	// description text. An aggregate owner gets the group text when the description sits
        	// inside a DataCall, and the plain aggregate text otherwise.
        	if (((DataAggregateDescription) eObject).getOwner() instanceof MetaDataAggregate) {
        		buffer.append(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregateDescriptionMeta, locale));
        	}
        	else if (((DataAggregateDescription) eObject).getOwner() instanceof DataAggregate) {
        	    if (((DataAggregateDescription) eObject).eContainer() instanceof DataCall)
                    buffer.append(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Group, locale));
                else
                    buffer.append(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregate, locale));
        	}
        	 // This is a separate if, not part of the chain above. An owner that is also matched
        	 // above gets both texts appended, and an owner of none of these types leaves the
        	 // buffer empty.
        	 if (((DataAggregateDescription) eObject).getOwner() instanceof MetaEntity) {
                 buffer.append(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregateDescriptionMeta, locale));
             }
        }
        else if( eObject instanceof DataElementDescription) {
        	// An element description nested in a DataCall gets the local-definition text only when
        	// that call's own data description is an element description; otherwise nothing is
        	// appended. Outside a call, the owner's type picks between the element text and the
        	// meta text.
        	if (((DataElementDescription) eObject).eContainer() instanceof DataCall) {
        		DataCall dc = (DataCall) ((DataElementDescription) eObject).eContainer();
        		if (dc.getDataDescription() instanceof DataElementDescription)
        			buffer.append(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._NdefDel, locale));
        		
        	}
        	else if (((DataElementDescription) eObject).getOwner() instanceof DataElement)
        		buffer.append(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataElementDescription, locale));
        	else if (((DataElementDescription)eObject).getOwner() instanceof MetaEntity || ((DataElementDescription)eObject).getOwner() instanceof MetaDataAggregate)
        		buffer.append(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataElementDescriptionMeta, locale));
        }
        else if( eObject instanceof PacDRLine || eObject instanceof PacDCLine
        	|| eObject instanceof PacDHLine || eObject instanceof PacKLine)
            getLabelDataBaseBlockLines(eObject, buffer);
        else if (eObject instanceof PacTextSection || eObject instanceof PacTextAssignmentLine 
        		|| eObject instanceof PacTextAssignmentText|| eObject instanceof AssignmentCall
        			||  eObject instanceof PacTextLine)
        	getLabelTextLines(eObject, buffer);
        // *** Begin of Programming and Development Concepts
        else if( eObject instanceof PacErrorLabelEntitiesSelected) 
            getLabelPacErrorLabel(eObject, buffer);
        else if( eObject instanceof PacCopybookEntitiesSelected) 
            getLabelPacCopyBook(eObject, buffer);
        else if( eObject instanceof PacDialogMonitor) 
            getLabelPacDialogMonitor(eObject, buffer);
        else if( eObject instanceof PacScreenCalledMonitor) 
            getLabelPacScreenCalledMonitor(eObject, buffer);
        else if( eObject instanceof PacRootNode || eObject instanceof PacChildNode) 
    		getLabelNode (eObject, buffer);
        else if( eObject instanceof PacNodeDisplayKey) 
    		getDisplayKeyNode (eObject, buffer);
        // *** end of Programming and Development Concepts
        else 
            buffer.append( getClassLabel(eObject) );

        // Every branch writes into the same buffer, so helpers that append nothing for an object
        // give an empty string here rather than null.
        return buffer.toString();
    }
    
    /**
     * Get the label of a selected error label entity
     */
    private void getLabelPacErrorLabel(EObject eObject, StringBuilder buffer) {
        // Writes the selected entity's class label and a blank, then its full name in brackets,
        // for example "L [X]". The class label and blank are written only when an entity is set;
        // the bracketed part is written either way.
        if (eObject instanceof PacErrorLabelEntitiesSelected) {
        	PacErrorLabelEntitiesSelected entitysel = (PacErrorLabelEntitiesSelected) eObject;
        	if (entitysel.getRadicalEntity() != null)
        		buffer.append(getClassLabel( entitysel.getRadicalEntity()) ).append(_BLANK);
        	buffer.append(_BEGINDESC);
        	buffer.append(getFullName(entitysel.getRadicalEntity()));
        	buffer.append(_ENDDESC);
        }
    }
    
    /**
     * Get the label of a selected copybook entity
     */
    private void getLabelPacCopyBook(EObject eObject, StringBuilder buffer) {
        // Same shape as the error label selection, but uses the selected data aggregate: "L [X]"
        // with the class label present only when an aggregate is set.
        if (eObject instanceof PacCopybookEntitiesSelected) {
        	PacCopybookEntitiesSelected entitysel = (PacCopybookEntitiesSelected) eObject;
        	if (entitysel.getDataAggregate() != null)
        		buffer.append(getClassLabel( entitysel.getDataAggregate()) ).append(_BLANK);
        	buffer.append(_BEGINDESC);
        	buffer.append(getFullName(entitysel.getDataAggregate()));
        	buffer.append(_ENDDESC);
        }
    }

    /*
     * Get the Label for Reference Type and Meta Entity
     */
    private void getLabelRefMeta(EObject eObject, StringBuilder buffer) {
    	// The three tests are independent ifs, so an object of more than one of these types gets
    	// each matching part in order. Reference types add their class label and a blank.
    	// Constraints add the localized name of the entity kind given by their reference type
    	// literal.
    	if( eObject instanceof ReferenceType || eObject instanceof PacReferenceType) {
    			buffer.append ( getClassLabel(eObject)).append(_BLANK );
    	}
    	if( eObject instanceof ReferenceConstraint) {
    		ReferenceConstraint rc = (ReferenceConstraint) eObject;
    		buffer.append(getLabel(rc.getReferenceType().getLiteral(), eObject));
    	}
    	if( eObject instanceof PacReferenceConstraint) {
    		PacReferenceConstraint rc = (PacReferenceConstraint) eObject;
    		buffer.append(getLabel(rc.getReferenceType().getLiteral(), eObject));
    	}
    }

    /**
     * Maps an enumeration literal that names an entity kind to its localized type name, reusing
     * getClassLabel's message keys. Any literal not listed, or a different letter case, gives an
     * empty string, and that empty string is what getLabelRefMeta appends.
     */
    private String getLabel (String literal, EObject eObject) {
    	
    	Locale locale = Locale.getDefault();
        String theLabel = "";// $NON-NLS-1$

        if( literal.equals("DATA_UNIT"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataUnit, locale);
        else if( literal.equals("META_ENTITY"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._MetaEntity, locale);
        else if( literal.equals("DATA_AGGREGATE"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregate, locale);
        else if( literal.equals("DATA_ELEMENT"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataElement, locale);
        else if( literal.equals("INPUT_AID"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacInputAid, locale);
        else if( literal.equals("DIALOG"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Dialog, locale);
        else if( literal.equals("DIALOG_SERVER"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DialogServer, locale);
        else if( literal.equals("SERVER"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Server, locale);
        else if( literal.equals("SCREEN"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Screen, locale);
        else if( literal.equals("REPORT"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacReport, locale);
        else if( literal.equals("TEXT"))// $NON-NLS-1$
			theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacText, locale);
        else if( literal.equals("PROGRAM"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Program, locale);
        else if( literal.equals("MACRO"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Macro, locale);
        else if( literal.equals("BLOCKBASE"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacBlockBase, locale);
        else if( literal.equals("LIBRARY"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacLibrary, locale);
        else if( literal.equals("DIALOG_COMMUNICATION_MONITOR"))// $NON-NLS-1$
			theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogCommunicationMonitor, locale);
        else if( literal.equals("COMMUNICATION_MONITOR"))// $NON-NLS-1$
			theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCommunicationMonitor, locale);
        else if( literal.equals("DIALOG_FOLDER"))// $NON-NLS-1$
			theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolder, locale);
        else if( literal.equals("FOLDER"))// $NON-NLS-1$
			theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolder, locale);
        else if( literal.equals("DIALOG_FOLDER_VIEW"))// $NON-NLS-1$
			theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolderView, locale);
        else if( literal.equals("FOLDER_VIEW"))// $NON-NLS-1$
			theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolderView, locale);
        else if( literal.equals("USER_ENTITY")){// $NON-NLS-1$
        	// USER_ENTITY also lists the meta entity type names allowed by the constraint,
        	// appended after a blank in their toString form.
        	StringBuilder bf =
        	new StringBuilder(PacbaseEObjectLabel.getString(PacbaseEObjectLabel._UserEntity, locale));
        	// The cast makes it a precondition that only a UserEntityReferenceConstraint carries
        	// the USER_ENTITY literal into this method.
        	UserEntityReferenceConstraint uerc = (UserEntityReferenceConstraint) eObject;
        	bf.append(_BLANK).append(uerc.getMetaEntityTypeNames().toString());
        	theLabel = bf.toString();
			
        }	
        else if( literal.equals("ALL"))// $NON-NLS-1$
        	theLabel = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._All, locale);
        
        return theLabel;
    }

    /**
     * Get The User Entity
     */
    private void getLabelUE(EObject eObject, StringBuilder buffer) {

        // Description types read as class label, blank, then " [meta entity type label, field
        // value]". The field value is appended through its string form.
        if( eObject instanceof DescriptionType) {
        	buffer.append(getClassLabel(eObject)).append(_BLANK );
        	buffer.append(_BEGINDESC);
            DescriptionType dt = (DescriptionType) eObject;
            buffer.append(dt.getMetaEntityType().getLabel()).append(_COMMA);
            buffer.append(dt.getField().getValue());
        }
        else if ((eObject instanceof AbstractValue) ||(eObject instanceof Field)){
        	buffer.append(_BEGINDESC);
        	MetaEntity metaentity = null;
        	// The meta entity comes from the user entity that owns the value or field.
        	// getLabelAbstractValue returns "" when it is null.
        	if(eObject instanceof AbstractValue)
        		metaentity = ((AbstractValue)eObject).getOwner().getMetaEntity();
        	if (eObject instanceof Field)
        			metaentity = ((Field)eObject).getOwner().getMetaEntity();
        	buffer.append(getLabelAbstractValue(metaentity, eObject));
        }	
        buffer.append(_ENDDESC);
    }
    
    /**
     * Get The AValue
     */
    @SuppressWarnings({ "unchecked", "unused" })
	private String getLabelAbstractValue(MetaEntity metaEntity, EObject element){
    	
        // Returned when metaEntity is null or when no branch below returns, for example an
        // aggregate value whose container is neither a Field nor a MultipleValue.
        String theLabel=""; // $NON-NLS-1$
        
        // A null meta entity gives "" for every kind of element, so the caller shows just " []".
        if( metaEntity != null ) {
            AbstractValue abstractValue = null;
            // A Field is labelled by its name alone and returns here, before its value is looked
            // at.
            if( element instanceof Field) {
                abstractValue = ((Field) element).getValue();
                return ((Field) element).getName();
            }
            else if( element instanceof AbstractValue) {
                abstractValue = (AbstractValue) element;
            }
            if (element!=null ){
            	// Reference values start with a blank, followed by the referenced entity's full
            	// name or, when the entity is not resolved, the raw stored value. Entity X gives "
            	// X".
            	if( abstractValue instanceof ReferenceValue) {
            		StringBuilder sb = new StringBuilder(theLabel);

            		if (((ReferenceValue) abstractValue).getEntity() != null) {
            			sb.append(_BLANK).append(getFullName(((ReferenceValue) abstractValue).getEntity())); 
            		} else {
            			sb.append(_BLANK).append(((ReferenceValue) abstractValue).getValue());
            		}
		             return sb.toString(); 
            	}
                else if (abstractValue instanceof AggregateValue){
                    if (abstractValue.eContainer() instanceof Field){
                        Field field = (Field) ((AggregateValue)abstractValue).eContainer();
                        return field.getName();
                    }
                    else if (abstractValue.eContainer() instanceof MultipleValue){
                        Field field = (Field) ((AggregateValue)abstractValue).eContainer().eContainer();
                        return field.getName();
                    }

                }
                else if( abstractValue instanceof DecimalValue) {
                    // Scalar values return their stored text unchanged, so formatting is whatever
                    // the model holds.
                    return ((DecimalValue) abstractValue).getValue();
                } else if( abstractValue instanceof StringValue) {
                   return ((StringValue) abstractValue).getValue();
                } else if (abstractValue instanceof DateTimeValue) {
	        		return ((DateTimeValue) abstractValue).getValue();
                } else if( abstractValue instanceof IntegerValue) {
                	return ((IntegerValue) abstractValue).getValue();
                } else if( abstractValue instanceof FloatValue) {
                   return ((FloatValue) abstractValue).getValue();       
                } else if( abstractValue instanceof VoidValue) {
	               // A void value contributes nothing, which leaves " []" in the caller's output.
	               return "";// $NON-NLS-1$
                } else if( abstractValue instanceof MultipleValue) {
                   // Each item is rendered from the item itself, followed by a blank. Values A, B
                   // and C give "A B C ", including the trailing blank. An empty list gives
                   // "".
                   StringBuilder buffer = new StringBuilder();
                   for(int i=0;  i<((MultipleValue)abstractValue).getValues().size(); i++){
                	   // Each item is rendered by recursing with the same meta entity, so an
                	   // aggregate item resolves to its field name through the MultipleValue path
                	   // of the branch above.
                	   String itemLabel = getLabelAbstractValue(metaEntity, (EObject) ((MultipleValue)abstractValue).getValues().get(i));
                	   buffer.append(itemLabel).append(_BLANK);
                    }

                    return buffer.toString();
                } else if( abstractValue instanceof TimeStampValue) {
                	return ((TimeStampValue) abstractValue).getValue();     		    
                } else if( abstractValue instanceof ByteStringValue) {
                	// Byte content is shown in the bracketed comma-separated form produced by
                	// Arrays.toString, for example "[1, 2]".
                	return Arrays.toString(((ByteStringValue) abstractValue).getValue()); 
                }
            }
        }

    	return theLabel;
    }

    /**
     * Get the Label for Text nad TextLine, TextAssignmentLine, TextAssignmentText, AssignementCall
     */
    private void getLabelTextLines(EObject eObject, StringBuilder buffer) {
    	
    	
    	// The five type tests are independent ifs, each writing its own format. A section is shown
    	// as its code in brackets, for example " [S]".
    	if( eObject instanceof PacTextSection) {
    		PacTextSection section = (PacTextSection) eObject;
    		buffer.append(_BEGINDESC);
    		buffer.append(section.getSectionCode());
    		buffer.append(_ENDDESC);
    	}
    
    	// A text line shows its type symbol, a comma and its text inside brackets. Only B and E
    	// line types go on to name their linked element.
    	if( eObject instanceof PacTextLine) {
    		buffer.append(_BEGINDESC);
   	     	PacTextLine line  = ( PacTextLine) eObject;
	    	buffer.append(getPassiveValue(line.getLineType())).append(_COMMA);
	    	buffer.append(line.getLineText());
	    	if(   line.getLineType().equals ( PacTextLineTypeValues._B_LITERAL)
	    			|| line.getLineType().equals ( PacTextLineTypeValues._E_LITERAL)) {
	    		// The linked data element's full name takes priority; the element description's
	    		// name is used only when no element definition is linked.
	    		if (line.getDataDefinition() != null && line.getDataDefinition() instanceof DataElement) {
	    			buffer.append(_COMMA);
	    			buffer.append(getFullName(line.getDataDefinition()));
	    		}
	    		else if (line.getDataDescription() != null && line.getDataDescription() instanceof DataElementDescription) {
	    			buffer.append(_COMMA);
	    			buffer.append(line.getDataDescription().getName());
	    		}
	    	}
	    	buffer.append(_ENDDESC);
    	}
    	// An assignment text shows its class label, then the unknown text and the referenced
    	// text's full name in brackets. The comma is written even when no text is referenced.
    	if( eObject instanceof PacTextAssignmentText) {
    	     	PacTextAssignmentText line  = ( PacTextAssignmentText) eObject;
    	     
		    	buffer.append ( getClassLabel(eObject)).append(_BLANK);
		    	buffer.append(_BEGINDESC);
		    	buffer.append(line.getUnknownText()).append(_COMMA);
		    	if(line.getReferencedText()!= null)
		    		buffer.append(getFullName(line.getReferencedText()));
		    	buffer.append(_ENDDESC);
    	}
    	  
    	// An assignment line shows its class label, then inside brackets the type symbol, the
    	// unknown entities, and two parenthesised lists of called entities. Calls X and Y with end
    	// call Z and unknown entities U give "L [t, U,  (X, Y) (Z)]". The double blank comes from
    	// _COMMA followed by _BEGINLIST.
    	if( eObject instanceof PacTextAssignmentLine) {
    	     	PacTextAssignmentLine line  = ( PacTextAssignmentLine) eObject;
    	     	
		    	buffer.append ( getClassLabel(eObject)).append(_BLANK);
		    	buffer.append(_BEGINDESC);
		    	buffer.append(getPassiveValue(line.getLineType())).append(_COMMA);
		    	buffer.append(line.getUnknownEntities()).append(_COMMA);
		    	String label ="";
		    	if(line.getAssignmentCalls() != null) {
		    		for(int i=0; i<line.getAssignmentCalls().size(); i++){
		    			AssignmentCall ac = (AssignmentCall) line.getAssignmentCalls().get(i);
		    			label = getFullName(ac.getRadicalEntity());
		    			if(i==0) {
		    				// The first item opens the list, later items are prefixed with a
		    				// comma, and the last item closes it. A single call both opens and
		    				// closes in the same pass, while an empty list writes nothing.
		    				buffer.append(_BEGINLIST + label);
		    			} 
		    			else {
		    				buffer.append(_COMMA + label);
		    			}
		    			if (i==line.getAssignmentCalls().size()-1){
		    				buffer.append(_ENDLIST);
		    			}
		    		}
		    	}
		    	// End calls form a second list placed directly after the first, with no separator
		    	// between the two lists.
		    	if(line.getEndAssignmentCalls()!= null) {
		    		for(int i=0; i<line.getEndAssignmentCalls().size(); i++){
		    			AssignmentCall ac = (AssignmentCall) line.getEndAssignmentCalls().get(i);
		    			label = getFullName(ac.getRadicalEntity());
		    			if(i==0) {
		    				buffer.append(_BEGINLIST + label);
		    			} else {
		    				buffer.append(_COMMA + label);
		    			}
		    			if (i == line.getEndAssignmentCalls().size()-1){
		    				buffer.append(_ENDLIST);
		    			}
		    		}
		    	}
		    	buffer.append(_ENDDESC);
    	}
    	// An assignment call shows its class label and the called entity's full name in brackets,
    	// or " []" when no entity is set.
    	if( eObject instanceof AssignmentCall) {
    		AssignmentCall line  = ( AssignmentCall) eObject;
	    	
	    	buffer.append ( getClassLabel(eObject)).append(_BLANK);
	    	buffer.append(_BEGINDESC);
	    	if (line.getRadicalEntity() != null)
	    		buffer.append(getFullName(line.getRadicalEntity()));
	    	buffer.append(_ENDDESC);
    	}
    }
    
    /**
     * Get the DataBase lines 
     */
    private void getLabelDataBaseBlockLines(EObject eObject, StringBuilder buffer) {
    
    	// All four database line kinds share these surrounding brackets; only their contents
    	// differ.
    	buffer.append(_BEGINDESC);
    	if( eObject instanceof PacDRLine) {
    	     	PacDRLine drline  = ( PacDRLine) eObject;
    	    	// A DR line shows the record type symbol, external name, table and segment. The
    	    	// commas after the symbol and name are always written, so a line with neither
    	    	// table nor segment ends in ", ]".
    	    	buffer.append(getPassiveValue(drline.getSqlRecordType())).append(_COMMA);
    	    	buffer.append(drline.getDataBaseObjectExternalName()).append(_COMMA);
    	    	if (drline.getReferencedTable() != null)
    	    		buffer.append(getFullName(drline.getReferencedTable())).append(_COMMA);
    	    	if (drline.getSegment() != null)
    	    		buffer.append(getFullName(drline.getSegment()));
    	}
    	if( eObject instanceof PacDCLine) {
    	     	PacDCLine dcline  = ( PacDCLine) eObject;
    	    	// A DC line follows the same pattern with the network record type, object name,
    	    	// segment and child, and the same fixed trailing commas.
    	    	buffer.append(getPassiveValue(dcline.getNetworkRecordType())).append(_COMMA);
    	    	buffer.append(dcline.getDataBaseObjectName()).append(_COMMA);
    	    	if (dcline.getSegment() != null)
    	    		buffer.append(getFullName(dcline.getSegment())).append(_COMMA);
    	    	if (dcline.getChild() != null)
    	    		buffer.append(getFullName(dcline.getChild()));
    	}
    	if( eObject instanceof PacDHLine) {
    	     	PacDHLine dhline  = ( PacDHLine) eObject;
    	     	// A DH line shows the PSB or PCB, the segment and the parent. The parent is
    	     	// prefixed with a comma instead of followed by one, so no separator is left
    	     	// dangling when it is absent.
    	     	if(dhline.getPsbOrPcb() != null)
    	     		buffer.append(getFullName(dhline.getPsbOrPcb())).append(_COMMA);
    	     	if(dhline.getSegment() != null)
    	     		buffer.append(getFullName(dhline.getSegment()));
    	     	if(dhline.getParent() != null)
    	     		buffer.append(_COMMA + getFullName(dhline.getParent()));
    	}
    	if( eObject instanceof PacKLine) {
	     	PacKLine kline  = (PacKLine) eObject;
	     	// A K line shows the element's full name followed by the description name. The comma
	     	// is written only when an element is set.
	     	if(kline.getDataElement() != null)
	     		buffer.append(getFullName(kline.getDataElement())).append(_COMMA);
	     	if(kline.getDataElementDescription() != null)
	     		buffer.append(kline.getDataElementDescription().getName());
    	}
    	buffer.append(_ENDDESC);
    }
    
    /**
     * Get the InputAid Label
     */
    private void getLabelInputAid(EObject eObject, StringBuilder buffer) {
    	// A description line lists seven fields in fixed order, with enumerations mapped through
    	// getPassiveValue and every separator always written. Empty fields therefore still hold
    	// their slots.
    	if( eObject instanceof PacInputAidDescriptionLine) {	     	
	     	PacInputAidDescriptionLine dline = ( PacInputAidDescriptionLine) eObject;	     	
	     	buffer.append(_BEGINDESC);
	     	buffer.append(getPassiveValue(dline.getLineType())).append(_COMMA);
	     	buffer.append(dline.getFixedLabel()).append(_COMMA);
	     	buffer.append(dline.getVariableLabel()).append(_COMMA);
	     	buffer.append(dline.getSymbolicParameter()).append(_COMMA);
	     	buffer.append(dline.getLength()).append(_COMMA);
	     	buffer.append(getPassiveValue(dline.getCallTypeLine())).append(_COMMA);
	     	buffer.append(dline.getXRefKey());
	     	buffer.append(_ENDDESC);
	    }
    	// A symbolic value line puts only the parameter inside brackets, then a comma and the
    	// value outside them, giving " [P], V".
    	if( eObject instanceof PacInputAidSymbolicValueLine) {
	     	PacInputAidSymbolicValueLine symb  = ( PacInputAidSymbolicValueLine) eObject; 
	     	buffer.append(_BEGINDESC);
	     	buffer.append(symb.getParameter());
	     	buffer.append(_ENDDESC).append(_COMMA);
	     	buffer.append(symb.getValue());
      }
    }
    
    /**
     * Get the Report Label
     */
    private void getLabelDReport(EObject eObject, StringBuilder buffer) {
    	
     	// Both report kinds handled here share the surrounding brackets.
     	buffer.append(_BEGINDESC);
     	// Unlike the other helpers, the category puts its class label inside the brackets, " [L
     	// 3]" for category ID 3.
     	if( eObject instanceof PacCategory) {	
	     	PacCategory category = ( PacCategory) eObject;
	     	buffer.append(getClassLabel(eObject));
	     	buffer.append(_BLANK);
	     	buffer.append(category.getCategoryID());
	    }
	    if( eObject instanceof PacEditionLine) {
	    	PacEditionLine editionLine = ( PacEditionLine) eObject;
	    	// IDs are written only when they are greater than zero, but their commas are always
	    	// written so the fields keep fixed positions. Structure 0 and label 3 start the text
	    	// as " [, 3, ".
	    	if (editionLine.getStructureID() > 0)
	    		buffer.append(editionLine.getStructureID());
	    	buffer.append(_COMMA);
        	if (editionLine.getLabelID() > 0)
    	    	buffer.append(editionLine.getLabelID());
        	buffer.append(_COMMA);
        	buffer.append(getPassiveValue(editionLine.getJumpType())).append(_COMMA);
	    	buffer.append(editionLine.getJump()).append(_COMMA);
	    	buffer.append(getPassiveValue(editionLine.getTotalisationType())).append(_COMMA);
	    	buffer.append(editionLine.getFunctionToPerform()).append(_COMMA);
	    	buffer.append(editionLine.getForeignTotalStructure());
	    }
     	buffer.append(_ENDDESC);
	}

    /**
     * Get the Report Label
     */
    private void getLabelLReport(EObject eObject, StringBuilder buffer) {
	     	// The cast requires a PacLabel. The result is class label, blank, then " [ID, jump
	     	// symbol, label text]".
	     	PacLabel label = ( PacLabel) eObject;
	     	buffer.append(getClassLabel(eObject)).append(_BLANK);
	     	buffer.append(_BEGINDESC);
	     	buffer.append(label.getLabelID()).append(_COMMA);
	     	buffer.append(getPassiveValue(label.getJumpType())).append(_COMMA);
	     	buffer.append(label.getLabel());
	     	buffer.append(_ENDDESC);
	}
    
    @SuppressWarnings("deprecation")
	private void getLabelCEReport(EObject eObject, StringBuilder buffer) {
    	
    	// A structure shows class label and " [ID]" directly adjacent, then its targets as a
    	// parenthesised list. Targets A and B give "L [1] (A, B)".
    	if( eObject instanceof PacStructure) {
    	     	PacStructure structure  = ( PacStructure) eObject;
	    		buffer.append(getClassLabel(eObject));
	    		buffer.append (_BEGINDESC);
	    		buffer.append(structure.getStructureID());
	    		buffer.append(_ENDDESC);
	    		PacTarget target;
	    		for(int i=0; i<structure.getTargets().size(); i++){
	    			target = (PacTarget) structure.getTargets().get(i);
	    			String label ="";
	    			// When both are set, the description name replaces the definition name because
	    			// it is assigned second. A target with neither contributes an empty entry to
	    			// the list.
	    			if (target.getDataDefinition() != null){
	    				label = getFullName(target.getDataDefinition());
	    			}
	    			if (target.getDataDescription() != null) {
	    				label = target.getDataDescription().getName();
	    			}
	    			// List formatting matches the text assignment lists. A structure without
	    			// targets ends right after its closing bracket.
	    			if(i==0) {
	    				buffer.append(_BEGINLIST+ label);
	    			} else {
	    				buffer.append(_COMMA+ label);
	    			} 
	    			if(i==structure.getTargets().size()-1){
	    				buffer.append (_ENDLIST);
	    			}
	    		}
    	}
    	// A target shows " [column], " followed by the definition's full name and the description
    	// name with no separator between them. The comma is written even when neither is set.
    	if( eObject instanceof PacTarget) {
	    	PacTarget target = ( PacTarget) eObject;
	    	buffer.append(_BEGINDESC);
	    	buffer.append(target.getColumn());
	    	buffer.append(_ENDDESC).append(_COMMA);
	    	if (target.getDataDefinition() != null)
	    		buffer.append(getFullName(target.getDataDefinition()));
	    	if (target.getDataDescription() != null)
	    		buffer.append(target.getDataDescription().getName());
    	}
    	// A source line uses a plain "[" without the leading blank that _BEGINDESC carries, so its
    	// bracket sits directly after any preceding text.
    	if( eObject instanceof PacSourceLine) {
	    	PacSourceLine sourceLine = ( PacSourceLine) eObject;
	    	buffer.append("[");
	    	buffer.append(sourceLine.getContinued()).append(_COMMA);
	    	buffer.append(sourceLine.getOperation()).append(_COMMA);
	    	buffer.append(sourceLine.getWsPrefix()).append(_COMMA);
	    	buffer.append(sourceLine.getSource()).append(_COMMA);
	    	buffer.append(sourceLine.getCondition());
	    	buffer.append("]");
    	}
    }
    /**
     * Get the CS line label
     */
    private void getLabelCSLine(EObject eObject, StringBuilder buffer) {
    	// A CS line reads class label, then " [ (nature, line number, segment code), " and the
    	// entity referenced by the line's subtype, closed by "]".
    	buffer.append(getClassLabel(eObject)).append(_BLANK);
     	buffer.append(_BEGINDESC);
     	buffer.append(_BEGINLIST);
    	// The cast makes it a precondition that every type getLabel routes here is a
    	// PacAbstractCSLine.
    	buffer.append(getPassiveValue(((PacAbstractCSLine) eObject).getCategoryNature())).append(_COMMA);
    	buffer.append(((PacAbstractCSLine) eObject).getLineNumber()).append(_COMMA);
    	buffer.append(((PacAbstractCSLine) eObject).getSegmentCode());
    	buffer.append(_ENDLIST).append(_COMMA);
    	// Only the entity matching the line's own subtype is appended, and only when set. A line
    	// with no entity closes with ", ]".
    	if(eObject instanceof PacCSLineSegmentCall) {
    		PacCSLineSegmentCall csline = (PacCSLineSegmentCall) eObject;
    		if (csline.getSegment() != null)
    			buffer.append(getFullName(csline.getSegment()));
    	}
    	if(eObject instanceof PacCSLineLogicalViewCall) {
    		PacCSLineLogicalViewCall csline = (PacCSLineLogicalViewCall) eObject;
    		if (csline.getLogicalView() != null)
    			buffer.append(getFullName(csline.getLogicalView()));
    	}
    	if(eObject instanceof PacCSLineDataElementCall) {
    		PacCSLineDataElementCall csline = (PacCSLineDataElementCall) eObject;
    		if (csline.getDataElement() != null)
    			buffer.append(getFullName(csline.getDataElement()));
    	}
    	if(eObject instanceof PacCSLineServerCall) {
    		PacCSLineServerCall csline = (PacCSLineServerCall) eObject;
    		if (csline.getServer() != null)
    			buffer.append(getFullName(csline.getServer()));
    	}
     	buffer.append(_ENDDESC);
	}
    
    /**
     * Get the CD line label
     */
    private void getLabelCDLine(EObject eObject, StringBuilder buffer) {
     	// CD lines and program calls share the brackets. Each subtype decides whether code, a name
     	// or both appear.
     	buffer.append(_BEGINDESC);
    		
    	// Data structure and report CD lines show only their common description's code in the
    	// program.
    	if(eObject instanceof PacCDLineDataStructure) {	
	     	PacCDLineDataStructure cdline = ( PacCDLineDataStructure) eObject;
	     	buffer.append (cdline.getCommonDescription().getCodeInProgram());

	    }
    	if(eObject instanceof PacCDLineReport) {	
	     	PacCDLineReport cdline = ( PacCDLineReport) eObject;
	     	buffer.append (cdline.getCommonDescription().getCodeInProgram());

	    }
    	if(eObject instanceof PacDataStructureCall) {	
	     	PacDataStructureCall cdline = ( PacDataStructureCall) eObject;
	     	if (cdline.getDataStructure() != null)
	     		buffer.append(getFullName(cdline.getDataStructure()));
	    }
    	if(eObject instanceof PacSegmentCall) {	
	     	PacSegmentCall cdline = ( PacSegmentCall) eObject;
	     	if (cdline.getSegment()!= null)
	     		buffer.append(getFullName(cdline.getSegment()));
	     	// The comma appears only when the code is non-blank. Segment S with code "" gives "
	     	// [S]" and with code "AB" gives " [S, AB]". A blank code is still appended, just
	     	// without the comma.
	     	if (cdline.getCodeInProgram().trim().length() > 0)
	     		buffer.append(_COMMA);
	     	buffer.append(cdline.getCodeInProgram());
	    }
    	if(eObject instanceof PacReportCall) {	
	     	PacReportCall cdline = ( PacReportCall) eObject;
	     	if (cdline.getReport()!= null)
	     		buffer.append(getFullName(cdline.getReport()));
	     	// Report calls follow the same rule, using the suffix in the program instead of a
	     	// code.
	     	if (cdline.getSuffixInProgram().trim().length() > 0)
	     		buffer.append(_COMMA);
	    	buffer.append(cdline.getSuffixInProgram());
	    }
    	buffer.append(_ENDDESC);
    }
    /**
     * A macro comment is its comment line in brackets.
     */
    private void getLabelCommentMacro(EObject eObject, StringBuilder buffer) {
     	PacMacroComment comment = ( PacMacroComment) eObject;
     	buffer.append(_BEGINDESC);
     	buffer.append(comment.getCommentLine());
     	buffer.append(_ENDDESC);
    }
    
    /**
     * D line fields, including the line type, are appended through their own string forms;
     * getPassiveValue is not applied to them.
     */
    private void getLabelDLineDEL(EObject eObject, StringBuilder buffer) {
     	PacDLine inputDLine = ( PacDLine) eObject;
     	buffer.append(_BEGINDESC);
    	buffer.append(inputDLine.getLineType()).append(_COMMA);
    	buffer.append(inputDLine.getAllowedValues()).append(_COMMA);
    	buffer.append(inputDLine.getMore()).append(_COMMA);
    	buffer.append(inputDLine.getDescription());
    	buffer.append(_ENDDESC);
    }
       
    /**
     * Get the screen field complement label
     */
    private void getLabelCELineComplementScreen(EObject eObject, StringBuilder buffer) {
     	// A field complement lists its checks, options, segment codes, source type and generate
     	// level in fixed order, with enumerations mapped to their symbols.
     	PacCELineFieldComplement inputComplement = ( PacCELineFieldComplement) eObject;
     	buffer.append(_BEGINDESC);
        	buffer.append(getPassiveValue(inputComplement.getPresenceCheck())).append(_COMMA);
        	buffer.append(getPassiveValue(inputComplement.getActionCode())).append(_COMMA);
        	buffer.append(getPassiveValue(inputComplement.getUpdateOption())).append(_COMMA);
        	buffer.append(inputComplement.getUpdateSegmentCode()).append(_COMMA);
        	buffer.append(inputComplement.getDisplaySegmentCode()).append(_COMMA);
        	buffer.append(getPassiveValue(inputComplement.getSourceType())).append(_COMMA);
        	buffer.append(inputComplement.getGenerateLevel());
        	// The screen is added, comma first, only when one is set, so no trailing comma is left
        	// otherwise.
        	if(inputComplement.getScreen() != null){
        		buffer.append(_COMMA);
        		buffer.append(getFullName(inputComplement.getScreen()));
        	}	
        	buffer.append(_ENDDESC);
    }
       
    /**
     * Get the screen CE line label
     */
    private void getLabelCELineScreen(EObject eObject, StringBuilder buffer) {
    	// A CE line reads class label, then " [ (position type, line, column), " and content that
    	// depends on its subtype, closed by "]".
    	buffer.append(getClassLabel(eObject)).append(_BLANK);
     	buffer.append(_BEGINDESC);
     	buffer.append(_BEGINLIST);
    	buffer.append(getPassiveValue(((PacAbstractCELine) eObject).getPositionType())).append(_COMMA);
    	buffer.append(((PacAbstractCELine) eObject).getLinePosition()).append(_COMMA);
    	buffer.append(((PacAbstractCELine) eObject).getColumnPosition());
    	buffer.append(_ENDLIST).append(_COMMA);
    	if( eObject instanceof PacCELineCategory) {
    		PacCELineCategory category = (PacCELineCategory) eObject;
    		buffer.append(getPassiveValue( category.getCategoryNature())).append(_COMMA);
    		buffer.append(category.getCategoryName());
    	}
    	if( eObject instanceof PacCELineField) {
    		PacCELineField field = (PacCELineField) eObject;
    		if (field.getDataElement() != null)
    			buffer.append(getFullName(field.getDataElement()));
    	}
    	if( eObject instanceof PacCELineLabel) {
    		PacCELineLabel ceLineLabel = (PacCELineLabel) eObject;
    		// The label nature picks the source. O uses the data element's full getLabel text and
    		// T the screen's, so a nested class label appears. L builds literal text.
    		if(ceLineLabel.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL) && (ceLineLabel.getDataElement() != null))
    			buffer.append(getLabel(ceLineLabel.getDataElement()));
    		if(ceLineLabel.getLabelNature().equals(PacScreenLabelNatureValues._T_LITERAL) && (ceLineLabel.getScreen() != null))
    			buffer.append(getLabel(ceLineLabel.getScreen()));
    		if(ceLineLabel.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
    			// Repetition happens only when the character is non-blank and the count is
    			// positive. Character "-", count 3 and label "Total" give "---Total".
    			if((ceLineLabel.getRepeatedCharacter().trim().length() > 0) && (ceLineLabel.getRepetition() > 0)) {
     			    for(int nbchar = ceLineLabel.getRepetition(); nbchar > 0; nbchar--)
     			    	buffer.append(ceLineLabel.getRepeatedCharacter());
     			    }
     			    // The label text is appended after any repeated characters, and only when it
     			    // is non-blank.
     			    if(ceLineLabel.getLabel().trim().length() > 0)
     			    	buffer.append(ceLineLabel.getLabel());
    		}
    	} 		
    	if( eObject instanceof PacCELineScreenCall) {
    		PacCELineScreenCall screenCall = (PacCELineScreenCall) eObject;
    		if (screenCall.getScreen() != null)
    			buffer.append(getFullName(screenCall.getScreen()));
    	}
     	buffer.append(_ENDDESC);
    }
    
    /**
     * Get the input aid G line label
     */
    private void getLabelInputAidGLine(EObject eObject, StringBuilder buffer) {
    	// An input aid G line shows its class label, then the input aid's full name with a comma
    	// when set, and its data, all in brackets.
    	buffer.append(getClassLabel(eObject)).append(_BLANK);
    	PacInputAidGLine gline = (PacInputAidGLine) eObject ;
	    buffer.append(_BEGINDESC);
	    if (gline.getPacInputAid()!=null){
	    	buffer.append(getFullName(gline.getPacInputAid())).append(_COMMA);
	    }
	    buffer.append(gline.getData());
	 	buffer.append(_ENDDESC);
	}
    
    /**
     * Get the G line label
     */    
    private void getLabelGLine(EObject eObject, StringBuilder buffer) {
    	// A G line shows its type and description, each followed by a comma. A linked entity is
    	// described by getLabel only when it is a DataElement, DataAggregate or PacText, so other
    	// links leave the trailing ", " before "]".
    	PacGLine gline = (PacGLine) eObject ;
	     buffer.append(_BEGINDESC);
	     buffer.append(gline.getLineType()).append(_COMMA);
	     buffer.append(gline.getDescription()).append(_COMMA);
	  	if (gline.getLinkedEntity()!= null){
	  		if (gline.getLinkedEntity() instanceof DataElement || gline.getLinkedEntity() instanceof DataAggregate || gline.getLinkedEntity() instanceof PacText) {
	  			buffer.append(getLabel(gline.getLinkedEntity()));
	  		}
	  	}
	 	
	 	buffer.append(_ENDDESC);
    }
    private void getLabelMacroParameter(EObject eObject, StringBuilder buffer) {
    	// A macro parameter puts only its ID in brackets, then a comma and its value outside,
    	// giving " [ID], value".
    	PacMacroParameter parameter = (PacMacroParameter) eObject ;
    	buffer.append(_BEGINDESC);
    	buffer.append(parameter.getId());
    	buffer.append(_ENDDESC).append(_COMMA);
        buffer.append(parameter.getValue());
    }
 
    private void getLabelCPLine(EObject eObject, StringBuilder buffer) {
     	// The word "Macro" is written as a fixed literal here, not fetched through the localized
     	// message keys.
     	buffer.append("Macro").append(_BLANK);
     	PacCPLine cpline = (PacCPLine) eObject ;
	     buffer.append(_BEGINDESC);
	     // The macro's full name and a comma appear only when a macro is set; the line number is
	     // always written.
	     if (cpline.getMacro()!=null)
	    	 buffer.append(getFullName(cpline.getMacro())).append(_COMMA);
	 	buffer.append(cpline.getLineNumber());
	 	buffer.append(_ENDDESC);
    }
    
    private void getLabelPacScreenCalledMonitor(EObject eObject, StringBuilder buffer) {
    	
    	// The screen and its comma sit inside the brackets, so a set screen gives " [S, ], X" with
    	// the call type symbol X after them. Without a screen the result is " [], X".
    	PacScreenCalledMonitor line  = (PacScreenCalledMonitor) eObject;
    	
    	buffer.append(_BEGINDESC);
    	if(line.getPacScreen() != null)
    		buffer.append(getFullName(line.getPacScreen())).append(_COMMA);
    	buffer.append(_ENDDESC).append(_COMMA);
    	buffer.append(getPassiveValue(line.getCallType()));
    }
    
    private void getLabelPacDialogMonitor(EObject eObject, StringBuilder buffer) {
    	// The monitor's name and comma sit inside the brackets, giving " [M, ]", or " []" when no
    	// monitor is set.
    	PacDialogMonitor line  = (PacDialogMonitor) eObject;
    	buffer.append(_BEGINDESC);
    	if(line.getMonitor() != null)
    		buffer.append(getFullName(line.getMonitor())).append(_COMMA);
    	buffer.append(_ENDDESC);
    }
    
    private void getLabelNode(EObject eObject, StringBuilder buffer) {
     	buffer.append(getClassLabel(eObject)).append(_BLANK);
     	// The cast makes it a precondition that root and child nodes are PacAbstractNode. The text
     	// is class label, blank, then " [code, server, view owner]".
     	PacAbstractNode node = (PacAbstractNode) eObject;
     	buffer.append(_BEGINDESC);
     	buffer.append(node.getNodeCode()).append(_COMMA);
     	if(node.getPacServer() != null)
     		buffer.append(getFullName(node.getPacServer())).append(_COMMA);
     	if(node.getLogicalView() != null)
     		buffer.append(getFullName(node.getLogicalView().getOwner()));
 	 	buffer.append(_ENDDESC);
    }
    
    private void getDisplayKeyNode(EObject eObject, StringBuilder buffer) {
     	buffer.append(getClassLabel(eObject)).append(_BLANK);
     	// Both references are shown through the full names of the entities that own the source and
     	// key element descriptions.
     	PacNodeDisplayKey dk = (PacNodeDisplayKey) eObject;
     	buffer.append(_BEGINDESC);
     	if(dk.getDataElementSource() != null)
     		buffer.append(getFullName(dk.getDataElementSource().getOwner())).append(_COMMA);
     	if(dk.getDataElementKey() != null)
     		buffer.append(getFullName(dk.getDataElementKey().getOwner()));
 	 	buffer.append(_ENDDESC);
    }
    
    /**
     * Get the symbol associated to the enumerator literal
     */
    private String getPassiveValue(AbstractEnumerator enumerator){

    	// Maps an enumeration literal to the symbol shown in labels: "_None" becomes a single
    	// blank, and "_STAR", "_PLUS", "_MINUS", "_EQUAL" and "_UNDER" become their characters.
    	// Any other literal loses only its first character, so "_A" gives "A".
    	String value = "";
 
    	if (enumerator.getLiteral().equals("_None"))
    		value = " ";
    	else if (enumerator.getLiteral().equals("_STAR"))
    		value = "*";
    	else if (enumerator.getLiteral().equals("_PLUS"))
    		value = "+";
    	else if (enumerator.getLiteral().equals("_MINUS"))
    		value = "-";
    	else if (enumerator.getLiteral().equals("_EQUAL"))
    		value = "=";
    	else if (enumerator.getLiteral().equals("_UNDER"))
    		value = "_";
     	else
    		value = enumerator.getLiteral().substring(1);
    	
    	return value;
    	
    }
 

    /**
     * @see com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabelFactory#accept(org.eclipse.emf.ecore.EObject)
     */
    public boolean accept(EObject eObject) {

        // The container of an EClass is its EPackage. The factory accepts an object only when that
        // package is exactly the kernel or Pacbase package, so classes from any other package are
        // refused.
        Object ePackage = eObject.eClass().eContainer();

        if ((ePackage == KernelPackage.eINSTANCE) || (ePackage == PacbasePackage.eINSTANCE))
            return true;

        return false;
    }

    /**
     * Returns the image of the object's class, the file "icons/<EClass name>.gif" of the plug-in.
     */
    public Image getImage(EObject eObject) {
        // The image is keyed only by the EClass name, so all instances of a class share one image
        // whatever their state.
        return PacbaseLabelPlugin.getDefault().getImage(eObject.eClass().getName());
    }
    
    /**
     * Return the parent of a DataElementDescription when this one is a PacDataElementDescription
     */
    public static DataDefinition getPacDataDefinitionParent(DataElementDescription dataElementDescription) {
    	
    	// Get the parent value when it is a PacDataElement
    	if(dataElementDescription.eContainer() instanceof DataElement) {
    		// A parent is looked for only when the description is contained in a DataElement; in
    		// every other case the method returns null.
    		List<DataDescriptionExtension> extensions=  dataElementDescription.getExtensions();
    		DataDescriptionExtension extension = null;
    		// The first list element that is a DataDescriptionExtension is taken, and the rest are
    		// ignored.
    		for(int i=0; i<extensions.size(); i++){
    			Object object = extensions.get(i);
    			if(object instanceof DataDescriptionExtension) {
    				extension = (DataDescriptionExtension) object;
    				break;
    			}
    		}
    		// The extension is recognised by its EClass name, and its "parent" feature is read
    		// reflectively. The lookup therefore depends on that class name and feature name
    		// staying as written, and a missing feature gives null.
    		if( extension != null && ((Entity) extension).eClass().getName().equals("PacDataElementDescription")){
    			DataDefinition dataDefinition = null;
    			EStructuralFeature feature = ((Entity) extension).eClass().getEStructuralFeature("parent");
    			if (feature != null)
   				dataDefinition = (DataDefinition) ((Entity) extension).eGet(feature);
    			// Returns the reflective value, which is null when the feature is absent or unset.
    			return dataDefinition!=null? dataDefinition : null;
   		} 
    	}	
		return null;    	
    }
    
    @SuppressWarnings("deprecation")
	private String getFieldName (Object element) {
        // Returns the name of the field that holds the element, or "" when the element is null or
        // sits under neither a Field nor a MultipleValue.
        String label = "";

        if ( element == null )
            return label;

        if ( element instanceof Field )
            return ((Field) element).getName();
        
        if (element instanceof AggregateValue) {
        	// The direct container is first cast to Field. If that cast throws, the container is
        	// taken as a MultipleValue and the field is read from the level above it.
        	try {return (((Field) ((AggregateValue)element).eContainer()).getName());}
            catch(Exception e){MultipleValue multipleValue = (MultipleValue) ((AggregateValue) element).eContainer();
            	return (((Field) multipleValue.eContainer()).getName());} 	
        }
        // A MultipleValue is named after the Field that contains it.
        if (element instanceof MultipleValue)
        	return ((Field) ((MultipleValue) element).eContainer()).getName();

        // Any other element is named after a directly containing Field, or after the Field above a
        // containing MultipleValue.
        if (((EObject)element).eContainer() instanceof Field)
        	return ((Field) ((EObject) element).eContainer()).getName();

    	if (((EObject)element).eContainer() instanceof MultipleValue)
    		return ((Field) ((EObject)element).eContainer().eContainer()).getName();

        return label;
    }


}
