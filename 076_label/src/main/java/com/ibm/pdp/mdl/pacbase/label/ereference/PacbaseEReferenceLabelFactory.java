/*
 * Maps Ecore reference names of the kernel and Pacbase models to localized display labels, and
 * decides which references are shown at all. getLabel splits an internal name of the form
 * path#name and then tests a long chain of branches in a fixed order. Most branches compare the
 * trailing name with feature names read from the KernelPackage and PacbasePackage singletons;
 * call-like branches also read the last segments of the path to pick a more specific call label.
 * Labels come from key lookups on PacbaseEReferenceLabel, PacbaseEObjectLabel and
 * PacbaseEAttributeLabel, and a few cases are handed back to the kernel factory. accept works on
 * its own, filtering references by object identity and by source class name.
 */
package com.ibm.pdp.mdl.pacbase.label.ereference;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.label.ereference.KernelEReferenceLabelFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.label.eattribute.PacbaseEAttributeLabel;
import com.ibm.pdp.mdl.pacbase.label.eobject.PacbaseEObjectLabel;

import java.util.Locale;

import org.eclipse.emf.ecore.EReference;

/**
 * Extends the kernel reference label factory. getLabel produces its own label for every name it
 * recognises and calls the superclass only in two cases: description-type field paths and one
 * entity-reference case. A name that no branch matches comes back as the bare reference name, not
 * from the superclass. The class keeps no instance state, so each call depends only on its
 * arguments and the package singletons.
 */
public class PacbaseEReferenceLabelFactory extends KernelEReferenceLabelFactory {

  /** The copyright. */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Returns the label.
   * 
   * @param internalName the internal name, optionally prefixed by a reference path ending with '#'
   * @param sourceClass the source class name
   * @param targetClass the target class name
   * @param toLowerCase ignored, the label is never lower-cased
   * @param locale the locale handed on to the kernel labels
   * 
   * @return the label
   */
  @Override
  public String getLabel(String internalName, String sourceClass, String targetClass, boolean toLowerCase, Locale locale) {
    // The caller's flag is cleared before anything else. Both superclass calls below therefore
    // receive false, and the lower-casing step at the end never changes a label, so this method
    // never lower-cases a label itself.
    toLowerCase = false;
    // Assigned on every branch of the chain below, including the final fallback, so it is
    // definitely set before the single return at the end.
    String label;
    // Stays empty when the name has no usable '#'. Many branches below use that emptiness to
    // choose between a plain feature label and a call label.
    String referencePath = ""; //$NON-NLS-1$
    // Defaults to the whole internal name, so an internal name without any '#' is matched in full
    // and keeps referencePath empty.
    String referenceName = internalName;
    
    // The reference path is separated from the reference name by '#'
    int index = internalName.lastIndexOf('#');
    // The test is greater than zero, not greater or equal. A '#' in first position leaves the path
    // empty and keeps the '#' at the front of referenceName when it is compared. Splitting at the
    // last '#' means earlier '#' characters stay in the path: for "A#B#c" the path is "A#B" and
    // the name is "c".
    if (index > 0) {
      // The path is everything before the separator, for example "X/Y" for "X/Y#z". Several
      // branches later read the segment after its last '/' as the source type of the reference.
      referencePath = internalName.substring(0,index);
      // index + 1 skips the separator itself; a trailing '#' gives an empty reference name.
      referenceName = internalName.substring(index + 1);
    }
    
    // Tested on the whole internal name, before any name-based branch and before the broader
    // description-type check that follows. When a '(' precedes this text, the internal name also
    // contains that shorter text. If the two checks were swapped, the called-entities reference
    // would be labelled by the superclass instead.
    if (internalName.contains( //
        "descriptionTypes[])" + //$NON-NLS-1$
        "/DescriptionType(field)" + //$NON-NLS-1$
        "/Field=Called entities(value)" + //$NON-NLS-1$
        "/AggregateValue(fields[])" + //$NON-NLS-1$
        "/Field=Reference(value)" + //$NON-NLS-1$
        "/MultipleValue(values[])" + //$NON-NLS-1$
        "/ReferenceValue#entity")) { //$NON-NLS-1$
      
      // The called entity held in the reference field of a description type gets the call label
      // rather than any generic entity label.
      label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CRCall);
    }
    else if (internalName.contains( //$NON-NLS-1$
        "(descriptionTypes[])" + //$NON-NLS-1$
        "/DescriptionType(field)")) {
    
         // Every other reference reached through a description-type field goes to the kernel
         // factory with the full internal name, path included, and the cleared lower-case flag.
         // None of the Pacbase name checks below is tried for such internal names.
         label = super.getLabel(internalName, sourceClass, targetClass, toLowerCase, locale);
    
       } 
    // Radical Entity
    else if ( (KernelPackage.eINSTANCE.getRadicalEntity_UserDocumentation().getName()).
        equals(referenceName)) {
      
      // From here on, most branches compare only referenceName with a feature's getName() from the
      // package singletons. The source class and the path count only where a branch tests them
      // explicitly. The first branch whose name matches wins, so a name shared by features of
      // several classes gets the label of the earliest branch that lists it.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Documentation);
    }
    else if ( (KernelPackage.eINSTANCE.getRadicalEntity_Extensions().getName()).
        equals(referenceName)) {
      
      // Radical-entity extensions, data-description extensions and data-component extensions each
      // have their own branch, but all three use the same _Extensions key. The result is identical
      // whichever of the three names matches.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Extensions);
    }
    // Data Descriptors
    else if ((KernelPackage.eINSTANCE.getDataDescription_Extensions().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Extensions);
    }
    else if ((KernelPackage.eINSTANCE.getDataDefinition_DataDescription().getName()).
        equals(referenceName)) {
      
      // The dataDescription feature of a data definition always maps to one key. Because matching
      // is by name only, any class whose reference carries this name gets the same label.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DataDescription);
    }
    else if ((KernelPackage.eINSTANCE.getDataAggregateDescription_Components().getName()).
        equals(referenceName) || 
        (KernelPackage.eINSTANCE.getDataUnit_Components().getName()).
        equals(referenceName)) {
      
      // Components can belong to aggregates, units or meta types. The label starts empty, so a
      // source class that matches none of the three tests below yields an empty string; being an
      // else-if branch, it does not fall on to later name checks.
      label = ""; //$NON-NLS-1$

      // Source-class tests here use equalsIgnoreCase against the EClass names, so "dataaggregate"
      // and "DataAggregate" are treated alike. A null sourceClass simply fails each test, because
      // equalsIgnoreCase returns false for null.
      if (KernelPackage.eINSTANCE.getDataAggregate().getName().equalsIgnoreCase(sourceClass)) {
    
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CELines);
      }
      else if (KernelPackage.eINSTANCE.getDataUnit().getName().equalsIgnoreCase(sourceClass)) {
    
        // A DataUnit source lists its components as LS lines, while a DataAggregate source above
        // lists them as CE lines.
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._LSLines);
      } else if (KernelPackage.eINSTANCE.getMetaEntity().getName().equalsIgnoreCase(sourceClass)
          || KernelPackage.eINSTANCE.getMetaDataAggregate().getName().equalsIgnoreCase(sourceClass)  ) {
        
        // MetaEntity and MetaDataAggregate sources share the composition label, the same key they
        // get for data-definition calls further down.
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Composition);
      }
    }       
    else if ((KernelPackage.eINSTANCE.getDataElementDescription_Type().getName()).
        equals(referenceName)) {
      
      // The data-element description features type, initial value, allowed values and allowed
      // intervals each map to one fixed key, whatever the source class and path.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DataType);
    }
    else if ((KernelPackage.eINSTANCE.getDataElementDescription_InitialValue().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._InitialValue);
    }
    else if ((KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._AllowedValues);
    }
    else if ((KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._AllowedIntervals);
    }
    else if ((KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName()).
        equals(referenceName) || (PacbasePackage.eINSTANCE.getPacTarget_DataDefinition().getName()).
        equals(referenceName)) {
      
      // Starts from the generic data-definition call label and then narrows it by source class. A
      // DataAggregate or PacReport source gives _CECall, a DataUnit gives _LSCall, and a meta type
      // gives _Composition. Any other class, including null, keeps the generic label. Either the
      // kernel DataCall name or the PacTarget dataDefinition name is enough to enter this branch.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DataDefinitionCall);
      if (KernelPackage.eINSTANCE.getDataAggregate().getName().equalsIgnoreCase(sourceClass)
          || PacbasePackage.eINSTANCE.getPacReport().getName().equalsIgnoreCase(sourceClass)) {
        
        // PacReport is grouped with DataAggregate here, so data definitions called from a report
        // carry the same CE call label as those called from an aggregate.
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CECall);
      }
      else if (KernelPackage.eINSTANCE.getDataUnit().getName().equalsIgnoreCase(sourceClass)) {
        
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._LSCall);
      }
      else if (KernelPackage.eINSTANCE.getMetaEntity().getName().equalsIgnoreCase(sourceClass)
          || KernelPackage.eINSTANCE.getMetaDataAggregate().getName().equalsIgnoreCase(sourceClass)) {
        
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Composition);
      }
    }
    else if ((KernelPackage.eINSTANCE.getDataComponent_Extensions().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Extensions);
    }
    else if ((KernelPackage.eINSTANCE.getRadicalEntity_DescriptionTypes().getName()).
        equals(referenceName)) {
      
      // The description-type related names below are reached only when the internal name did not
      // contain the description-type path tested at the top, for example when it carries no path
      // at all.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DescriptionTypes);
    }
    else if ((KernelPackage.eINSTANCE.getDescriptionType_Field().getName()).
        equals(referenceName)) {
      
      // The field, meta entity type, value, fields and values references each map to one fixed
      // key, whatever the source class.
      label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Field);
    }
    else if ((KernelPackage.eINSTANCE.getDescriptionType_MetaEntityType().getName()).
        equals(referenceName)) {
      
      label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._MetaEntityType);
    }
    else if ((KernelPackage.eINSTANCE.getField_Value().getName()).
        equals(referenceName)) {
      
      label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Value);
    }
    else if ((KernelPackage.eINSTANCE.getAggregateValue_Fields().getName()).
        equals(referenceName)) {
      
      label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Fields);
    }
    else if ((KernelPackage.eINSTANCE.getMultipleValue_Values().getName()).
        equals(referenceName)) {
      
      label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Values);
    }
    else if ((KernelPackage.eINSTANCE.getReferenceValue_Entity().getName()).
        equals(referenceName) && 
        ( UserEntity.class.getSimpleName().equalsIgnoreCase(sourceClass)  ||
            MetaEntity.class.getSimpleName().equalsIgnoreCase(sourceClass)  ) ) {
      
      // This branch is reached only for UserEntity or MetaEntity sources, compared
      // case-insensitively by simple class name. For any other source, the entity name falls on to
      // later branches and, if none matches, is returned as it stands. With a path, a MetaEntity
      // source gets the call label and a UserEntity source goes to the superclass; without a path,
      // the plain entity label is used.
      if (referencePath.length() > 0) {
        
        if (MetaEntity.class.getSimpleName().equalsIgnoreCase(sourceClass)) {
          
          label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CRCall);
        }
        else {
          // The full internal name, path included, is handed to the kernel factory together with
          // the cleared lower-case flag.
          label = super.getLabel(internalName, sourceClass, targetClass, toLowerCase, locale);
        }
      }
      else {
        // An entity reference with no path ends here, whichever of the two accepted source classes
        // it has.
        label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Entity);
      }
    }
        
    else if ((KernelPackage.eINSTANCE.getRadicalEntity_Keywords().getName()).
        equals(referenceName)) {
      
      // Keywords and the meta entity of a radical entity are plain fixed labels with no path or
      // class test.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Keywords);
    }
    else if ((KernelPackage.eINSTANCE.getRadicalEntity_MetaEntity().getName()).
        equals(referenceName)) {
      
      label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._MetaEntity);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataElementDescription_Parent().getName()).
        equals(referenceName) || (PacbasePackage.eINSTANCE.getPacDHLine_Parent().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DataElementParent);
      // Data-element parents and DH-line parents share one branch. The default label is replaced
      // only when the source class is exactly "PacBlockBase". This is a case-sensitive equals
      // called on sourceClass, so unlike the equalsIgnoreCase tests above, it needs a non-null
      // source class to run.
      if (sourceClass.equals("PacBlockBase")) { //$NON-NLS-1$
        
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Parent);
        // Inside a block base, any non-empty path turns the parent label into the DH call label;
        // the content of the path is not read.
        if (referencePath.length() > 0) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DHCall);
        }
      }
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataElement_DLines().getName()).
        equals(referenceName)) {
      
      // The D, GC and GE lines of a data element map to fixed keys. The GC and GE keys are shared
      // with the matching lines of many other entity types below.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataElement_GCLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataElement_GELines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GELines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._LinkedEntity);
      // The linked-entity label is refined only when a path is present. That path must contain at
      // least one '/': the substring below ends at its last '/', and a missing one makes the end
      // index -1, which throws StringIndexOutOfBoundsException.
      if (referencePath.length() > 0) {
          
          // before drops the last path segment, and gtype becomes the segment before it, leading
          // '/' included. For "A/PacDataCall(GELines[])/PacGLine", before is
          // "A/PacDataCall(GELines[])" and gtype is "/PacDataCall(GELines[])", which gives
          // _GECECall. A path with a single '/', such as "A/PacGLine", leaves gtype empty and
          // gives _GECall.
          String before = referencePath.substring(0 , referencePath.lastIndexOf("/")) ; //$NON-NLS-1$
          String gtype = "" ; //$NON-NLS-1$
          
          int index1 = before.lastIndexOf("/") ; //$NON-NLS-1$
          if (index1 != -1) {
            gtype = before.substring(index1) ;
          }
         
          // This is a contains test, so any segment whose text includes "PacDataCall" selects the
          // CE variant.
          if (gtype.contains("PacDataCall")) { //$NON-NLS-1$
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GECECall);
            }
            else {
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GECall);
            }
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataAggregate_PresenceCheck().getName()).
        equals(referenceName)) {
      
      // The Pacbase data-aggregate features (presence check, SS lines, table and logical-view
      // attributes, generation header, and GG, GO and GC lines) each map to a fixed key. Keys such
      // as _GCLines and _GenerationHeader are reused by the matching features of other entity
      // types further down.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._PresenceCheck);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataAggregate_SsLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SSLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataAggregate_TableAttributes().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._TableAttributes);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataAggregate_LogicalViewAttributes().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._LogicalViewAttributes);
    }
    else if (PacbasePackage.eINSTANCE.getPacDataAggregate_PacGenerationHeader().getName().
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataAggregate_GGLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataAggregate_GOLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataAggregate_GCLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataComponent_DbeLine().getName()).
        equals(referenceName)) {
      
      // The DBE, SE and more lines of a data component, and its GC, GE and GG lines, get fixed
      // labels with no class or path test.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DBELine);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataComponent_SeLine().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SELine);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataComponent_MoreLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._MoreLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataComponent_GCLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataComponent_GELines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GELines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataComponent_GGLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataCall_PresenceCheck().getName()).
        equals(referenceName)) {
      
      // A data call's presence check reuses the aggregate's presence-check key, and its sub-schema
      // assignment shares a key with the logical-view call's feature below.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._PresenceCheck);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataCall_SubSchemaAssignment().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SubSchemaAssignment);
    }
    else if ((PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_DataElement().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacTarget_DataDefinition().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacKLine_DataElement().getName()).
        equals(referenceName) || 
        (PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacCELineField_DataElement().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacCELineLabel_DataElement().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement().getName()).
        equals(referenceName)) {
      
      // Seven data-element references from different line types share this branch. Without a path,
      // the generic data-element label stands. With a path, the label is reset to empty and then
      // chosen from the last path segment, so a segment not listed below yields an empty string.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DataElement);
      if (referencePath.length() > 0) {
          
          // source is the text after the final '/'. With no '/' at all, lastIndexOf returns -1, so
          // the +1 makes it start at zero and the whole path is used. For "X/PacKLine" the source
          // is "PacKLine" and the label becomes _DRKCall.
          String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
          label = "" ; //$NON-NLS-1$
          // The tests are separate ifs rather than an else-if chain, but each compares against a
          // different exact string. At most one of them therefore sets the label.
          if (source.equals("PacSQLDataBaseElement")) { //$NON-NLS-1$
            
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SQLCall);
            }              
            
           if (source.equals("PacTarget") || //$NON-NLS-1$
               source.equals("PacCELineField") || //$NON-NLS-1$
               source.equals("PacCELineLabel"))    //$NON-NLS-1$
            {
              
              // Targets, CE-line fields and CE-line labels are all treated as CE calls of the data
              // element.
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CECall);
            }
            
            if (source.equals("PacKLine")) { //$NON-NLS-1$
            
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DRKCall);
            }
            
            if (source.equals("PacMacroParameter")) { //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPCall);	
            }
            
            // The CS-line call kinds all arrive through the one PacAbstractCSLine dataElement
            // name. The source segment is what separates segment, data-element, server and
            // logical-view calls.
            if (source.equals("PacCSLineSegmentCall")) { //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallSEG);	
            }
            
            if (source.equals("PacCSLineDataElementCall")) { //$NON-NLS-1$
            
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallDE);	
            }
            
            // Manage CallServer	
            if (source.equals("PacCSLineServerCall")) {	 //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallSRV);	
            }
            
            // Manage CallLogicalView
            if (source.equals("PacCSLineLogicalViewCall")) { //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallLV);	
            }
            
            // Manage Composition
            if (source.equals("PacReferenceTypeExtension")) { //$NON-NLS-1$
            
              // A PacReferenceTypeExtension source gets the composition label. This applies only
              // when one of the seven names above arrives with a path ending in that segment.
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Composition);  
            }
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_DataElementDescription().getName()).
        equals(referenceName)) {
      
      // The SQL element's dataElementDescription, like the K line's dataElementDescription and the
      // target's dataDescription further on, maps to the unknown-data-element key without any path
      // test.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._UnknownDataElement);
    }
    else if ((PacbasePackage.eINSTANCE.getPacLogicalViewCall_SubSchemaAssignment().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SubSchemaAssignment);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataUnit_GCLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataUnit_GELines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GELines);
    }
    else if (PacbasePackage.eINSTANCE.getPacDataUnit_GenerationHeader().getName().
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if ((PacbasePackage.eINSTANCE.getPacBlockBase_DCLines().getName()).
        equals(referenceName)) {
      
      // The DC, DR and DH line lists of a block base, and the K lines of a DR line, are plain
      // fixed labels.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacBlockBase_DRLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DRLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacBlockBase_DHLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DHLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDRLine_KLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._KLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDRLine_ReferencedTable().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ReferenceTable);
       // As in several branches further on, any non-empty path, whatever its segments, switches
       // the plain feature label to a call label. Only the emptiness of the path is checked here.
       if (referencePath.length() > 0) {
           
           label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DRCall);	
       }
    }
    else if ((PacbasePackage.eINSTANCE.getPacDRLine_Segment().getName()).
        equals(referenceName)||
       (PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_Segment().getName()).
       equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacDCLine_Segment().getName()).
      equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacDHLine_Segment().getName()).
      equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName()).
      equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacSegmentCall_Segment().getName()).
      equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName()).
      equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment().getName()).
      equals(referenceName)|| 
      (PacbasePackage.eINSTANCE.getPacCopybookEntitiesSelected_DataAggregate().getName()).
      equals(referenceName)) {
      
      // Nine segment or aggregate references share this branch. With a path, the label is reset to
      // empty and chosen by the exact last segment. For example, "Y/PacDCLine" gives _DCCall, and
      // an unlisted last segment leaves an empty label.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Segment);
      if (referencePath.length() > 0) {
          
          // As above, a path without '/' is taken whole as the source, so a path that is just a
          // type name still matches its test.
          String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
          label = "" ; //$NON-NLS-1$
            if (source.equals("PacDRLine")) { //$NON-NLS-1$
              
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DRCall);
              }
              
              if (source.equals("PacDCLine")) { //$NON-NLS-1$
                
                  label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DCCall);
            } 
              
            if (source.equals("PacDHLine")) { //$NON-NLS-1$
              
                  label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DHCall);
                }
            
            if (source.equals("PacMacroParameter")) { //$NON-NLS-1$
              
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPCall);
             }
            
            if (source.equals("PacSegmentCall")) { //$NON-NLS-1$
                
                // A PacSegmentCall source maps to the CD call label, the same key used for
                // data-structure and report calls from CD lines.
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CDCall);
             }
                
            if (source.equals("PacCSLineSegmentCall")) { //$NON-NLS-1$
               
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallSEG);
             }
            
            if (source.equals("PacCSLineServerCall")) { //$NON-NLS-1$
              
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallSRV);
              }
              
            if (source.equals("PacCopybookEntitiesSelected")) { //$NON-NLS-1$
              
                // A copybook's selected-entities line gets the entity-selection call label, the
                // same key error-label entity selections get further down.
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._EntSelCall);
              }
            
            if (source.equals("PacSQLDataBaseElement")) { //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SQLCall);
            }
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacKLine_DataElementDescription().getName()).
        equals(referenceName)) {
      
      // The K line's dataElementDescription maps to the same unknown-data-element key as the SQL
      // element's.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._UnknownDataElement);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDCLine_Child().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Child);
      if (referencePath.length() > 0) {
          
          // A DC line's child and from-segment references both become the DC call label as soon as
          // any path is present.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DCCall);	
      }
    }
    else if ((PacbasePackage.eINSTANCE.getPacDCLine_FromSegment().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._FromSegment);
      if (referencePath.length() > 0) { 
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DCCall);	
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacDHLine_PsbOrPcb().getName()).
        equals(referenceName)) {
        
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._PsbOrPcb);
        if (referencePath.length() > 0) {
          // The PSB or PCB reference of a DH line follows the same path rule and becomes the DH
          // call label.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DHCall);	
            }
    }
    else if ((PacbasePackage.eINSTANCE.getPacBlockBase_GenerationParameter().getName()).
        equals(referenceName)) {
      
      // The block-base generation parameter, and the GC, GO and GG lines of block bases and of DC,
      // DH and DR lines, map to shared keys with no class or path test.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacBlockBase_GCLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacBlockBase_GOLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDCLine_GCLines().getName()).
        equals(referenceName)) {
       
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDHLine_GCLines().getName()).
        equals(referenceName)) {
      
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
        }
    else if ((PacbasePackage.eINSTANCE.getPacDRLine_GCLines().getName()).
        equals(referenceName)) {
      
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
        }
    else if ((PacbasePackage.eINSTANCE.getPacBlockBase_GGLines().getName()).
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDCLine_GGLines().getName()).
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDHLine_GGLines().getName()).
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDRLine_GGLines().getName()).
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacGenElemFromGuideInputAid_PacInputAid().getName()).
        equals(referenceName) ||
       (PacbasePackage.eINSTANCE.getPacGenElemFromVirtualInputAid_PacInputAid().getName()).
       equals(referenceName) ||
       (PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName()).
       equals(referenceName)) {
        
          // Three input-aid references share this branch. With a path, the label is reset to
          // empty, then refined by the last segment and by the feature text inside the segment
          // before it. Any combination not handled below leaves the label empty.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._PacInputAid);
          if (referencePath.length() > 0) {
              
              String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
              label = "" ; //$NON-NLS-1$
              // For the two generated-element sources, only GG-line parents are refined; a GC, GE
              // or GO parent leaves the empty label.
              if (source.equals("PacGenElemFromGuideInputAid") || //$NON-NLS-1$
                  source.equals("PacGenElemFromVirtualInputAid")) //$NON-NLS-1$
                {
                  // before drops the last segment, gtype runs from the last '(' in before, and
                  // gxce from the last '/' in before. A missing '/' in referencePath, or a missing
                  // '(' in before, makes substring throw StringIndexOutOfBoundsException. A
                  // missing '/' in before only leaves gxce empty.
                  String before = referencePath.substring(0 , referencePath.lastIndexOf("/")) ; //$NON-NLS-1$
                  String gtype = before.substring(before.lastIndexOf("(")) ; //$NON-NLS-1$
                  
                  String gxce = "" ; //$NON-NLS-1$
                  
                  int index1 = before.lastIndexOf("/") ; //$NON-NLS-1$
                  if (index1 != -1) {
                              
                    gxce = before.substring(index1) ;
                  }
                                
                  // For "A/PacDCLine(GGLines[])/PacGenElemFromGuideInputAid", before is
                  // "A/PacDCLine(GGLines[])", gtype is "(GGLines[])" and gxce is
                  // "/PacDCLine(GGLines[])", which gives _GGDCCall. The DC, DH and DR tests run in
                  // that order. A parent segment naming none of them gives the plain GG call
                  // label.
                  if (gtype.contains("GGLines")) { //$NON-NLS-1$
                  
                    if (gxce.contains("PacDCLine")) //$NON-NLS-1$
                    {
                      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGDCCall);
                    }
                    else if (gxce.contains("PacDHLine")) //$NON-NLS-1$
                    {
                      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGDHCall);
                    }
                    else if  (gxce.contains("PacDRLine")) //$NON-NLS-1$
                    {
                      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGDRCall);
                    }
                    else {
                      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGCall);
                    }
                  }
                }
              
              // A G line under an input aid is refined for GC, GG, GE and GO parents. Each is a
              // separate if on gtype; since gtype is only the text from the last '(', a later test
              // overwrites an earlier one only if that text names more than one kind.
              if (source.equals("PacInputAidGLine")) { //$NON-NLS-1$
                
                String before = referencePath.substring(0 , referencePath.lastIndexOf("/")) ; //$NON-NLS-1$
                String gtype = before.substring(before.lastIndexOf("(")) ; //$NON-NLS-1$
                
                String gxce = "" ; //$NON-NLS-1$
                
                int index1 = before.lastIndexOf("/") ; //$NON-NLS-1$
                if (index1 != -1) {
                            
                  gxce = before.substring(index1) ;
                }
                
                if (gtype.contains("GCLines")) { //$NON-NLS-1$
                
                  // Parents that are data calls or logical-view calls get the CE variant of the
                  // call label. For example, gxce "/PacDataCall(GCLines[])" gives _GCCECall, and
                  // any other parent gives _GCCall.
                  if (gxce.contains("PacDataCall") || gxce.contains("PacLogicalViewCall")) {  //$NON-NLS-1$ //$NON-NLS-2$
                    
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCCECall);
                  }
                  else {
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCCall);
                    }
                }
                
                if (gtype.contains("GGLines")) { //$NON-NLS-1$
                  
                  if (gxce.contains("PacDataCall") || gxce.contains("PacLogicalViewCall")) { //$NON-NLS-1$ //$NON-NLS-2$
                  
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGCECall);
                  }
                  else {
                    
                    // Outside data and logical-view calls, GG lines are told apart by DC, DH and
                    // DR line parents, in that order, as in the generated-element case above.
                    if (gxce.contains("PacDCLine")) //$NON-NLS-1$
                    {
                      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGDCCall);
                      }
                    else if (gxce.contains("PacDHLine")) //$NON-NLS-1$
                    {
                      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGDHCall);
                    }
                    else if  (gxce.contains("PacDRLine")) //$NON-NLS-1$
                    {
                      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGDRCall);
                    }
                    else {
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGCall);
                    }
                  }
                }
                // GE and GO parents follow the same rule as GC: a data-call or logical-view-call
                // parent gives the CE variant, anything else the plain call label.
                if (gtype.contains("GELines")) { //$NON-NLS-1$
                  
                  if (gxce.contains("PacDataCall") || gxce.contains("PacLogicalViewCall")) { //$NON-NLS-1$ //$NON-NLS-2$
                  
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GECECall);
                  }
                  else {
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GECall);
                    }
                  }
                if (gtype.contains("GOLines")) { //$NON-NLS-1$
                  
                  if (gxce.contains("PacDataCall") || gxce.contains("PacLogicalViewCall")) { //$NON-NLS-1$ //$NON-NLS-2$
                  
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOCECall);
                  }
                  else {
                    label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOCall);
                    }
                  }
              }
          }
    }
    else if ((PacbasePackage.eINSTANCE.getPacReport_GCLines().getName()).
        equals(referenceName)) {
      
      // Report features (GC, CE, D and L lines, generation parameter, spool structure), together
      // with category edition lines, structure targets and target source lines, map to fixed keys.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReport_CELines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CELines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReport_DLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReport_LLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._LLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReport_GenerationParameter().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReport_SpoolStructure().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SpoolStructure);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCategory_EditionLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._EditionLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacTarget_DataDescription().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._UnknownDataElement);
    }
    else if ((PacbasePackage.eINSTANCE.getPacStructure_Targets().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Targets);
    }
    else if ((PacbasePackage.eINSTANCE.getPacTarget_SourceLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SourceLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacMacro_Comments().getName()).
        equals(referenceName)) {
      
      // Macro comments get a fixed label; the CP-line macro reference just below is the one that
      // depends on the path.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Comments);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName()).
        equals(referenceName)) {
      // Unlike most branches, this one sets no default before the test: a path gives the CP call
      // label, and no path gives the plain macro label.
      if (referencePath.length() > 0) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPCall);
        }
        else {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Macro);
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacCPLine_Parameters().getName()).
        equals(referenceName)) {
      
      // CP-line parameters are labelled the same way whatever the macro or path.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Parameters);
    }
    else if ((PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName()).
        equals(referenceName)||
       (PacbasePackage.eINSTANCE.getPacDataStructureCall_DataStructure().getName()).
       equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacErrorLabel_DataStructure().getName()).
      equals(referenceName)||
      (PacbasePackage.eINSTANCE.getPacCopybook_DataStructure().getName()).
      equals(referenceName)) {
      
      // Data-structure references from macro parameters, data-structure calls, error labels and
      // copybooks share this branch. With a path, the label is cleared and set by the last
      // segment, with copybook and error-label sources counting as definitions. Any other segment
      // leaves it empty.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DataStructure);
      if (referencePath.length() > 0) {
          
          String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
          label = "" ; //$NON-NLS-1$
          if (source.equals("PacCopybook") ||  //$NON-NLS-1$
              source.equals("PacErrorLabel"))  //$NON-NLS-1$
            {
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Definition);
            }
          if (source.equals("PacMacroParameter")) { //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPCall);	
            }
          if (source.equals("PacDataStructureCall")) { //$NON-NLS-1$
            
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CDCall);	
            }
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GCLines().getName()).
        equals(referenceName)) {
      
      // Structured-language entities, programs and CD lines map their line lists and common
      // description to fixed keys.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GELines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GELines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacProgram_GOLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacProgram_CDLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CDLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractCDLine_CommonDescription().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CommonDescription);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReportCall_Report().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Report);	
      if (referencePath.length() > 0) {
          
          // A report called from a CD line gets the same CD call label as data-structure and
          // segment calls whenever a path is present.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CDCall);	
      }
    }
    else if ((PacbasePackage.eINSTANCE.getPacCDLineReport_ReportCalls().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ReportCalls);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCDLineDataStructure_DataStructureCalls().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DataStructureCalls);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDataStructureCall_SegmentCalls().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SegmentCalls);
    }
    else if ((PacbasePackage.eINSTANCE.getPacProgram_CPLines().getName()).
        equals(referenceName)) {
      
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GenerationHeader().getName()).
        equals(referenceName)) {
      
      // The generation header and generation parameter of structured-language entities and radical
      // entities all reuse the shared generation keys.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
      else if ((PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GenerationParameter().getName()).
          equals(referenceName)) {
        
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
      }
    else if ((PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName()).
          equals(referenceName)) {
        
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GeneratedRadicalEntity().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacErrorLabelEntitiesSelected_RadicalEntity().getName()).
        equals(referenceName)) {
      
      // Unlike the other path-refined branches, this one does not clear the label first. A path
      // whose last segment is neither listed source therefore keeps the plain entity label.
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Entity);
        if (referencePath.length() > 0) {
            
            String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
            if (source.equals("PacLibrarySubstitutionGenerationHeader")) { //$NON-NLS-1$
                
               // A library-substitution header source gets the generation-header label, and an
               // error-label entity selection gets the entity-selection call label.
               label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader); 
            }
           if (source.equals("PacErrorLabelEntitiesSelected")) { //$NON-NLS-1$
                
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._EntSelCall);
            }
        }
    }
    
    else if ((PacbasePackage.eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GenerationParameter().getName()).
        equals(referenceName)) {
         label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
       }
    else if ((PacbasePackage.eINSTANCE.getPacRadicalEntity_Namespace().getName()).
          equals(referenceName)) {
        
        // The namespace references of four entity kinds share the _Namespace key. accept below
        // refuses three of these four references, but getLabel does not consult it and labels all
        // four.
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Namespace);
    }
    else if ((PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_Namespace().getName()).
          equals(referenceName)) {
      
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Namespace);
    }
    else if ((PacbasePackage.eINSTANCE.getPacLibrary_Namespace().getName()).
          equals(referenceName)) {
      
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Namespace);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReport_Namespace().getName()).
          equals(referenceName)) {
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Namespace);
    }
    
    else if ((PacbasePackage.eINSTANCE.getPacLibrary_GCLines().getName()).
        equals(referenceName)) {
          // Library GC and GO lines, input-aid description and symbolic-value lines, and text GC
          // lines and sections map to fixed keys. Input-aid description lines reuse the D-lines
          // key.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacLibrary_GOLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacInputAid_DescriptionLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacInputAid_SymbolicValueLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SymbValuesLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacInputAid_GCLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacText_GCLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacText_Sections().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Sections);
    }
    else if ((PacbasePackage.eINSTANCE.getPacReferenceType_ReferenceConstraints().getName()).
        equals(referenceName)) {
          // Reference constraints and the line lists, generation header and generation parameter
          // of abstract dialogs are plain fixed labels.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ReferenceConstraints);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialog_CPLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialog_GCLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialog_GOLines().getName()).
        equals(referenceName)) {
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationHeader().getName().
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationParameter().getName().
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialog_GGLines().getName()).
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialog_GELines().getName()).
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GELines);
    }
    else if (PacbasePackage.eINSTANCE.getPacDialog_CommonArea().getName().
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CommonArea);
          // The common area of a dialog becomes the complement call label when any path is
          // present; the dialog server's common area below follows the same rule.
          if (referencePath.length() > 0) {
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ComplementCall);	
            }
    }
    else if ((PacbasePackage.eINSTANCE.getPacDialog_PacBlockBase().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacDialogServer_PacBlockBase().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacAbstractCSLine_BlockBase().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._PacBlockBase);
        if (referencePath.length() > 0) {
            // The label is cleared before source is computed, so a path ending in a segment other
            // than the three listed gives an empty label.
            label = "" ; //$NON-NLS-1$
            String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
            if (source.equals("PacDialog") || //$NON-NLS-1$
                source.equals("PacDialogServer"))  //$NON-NLS-1$
            {
              
              // Dialog and dialog-server sources give the complement call label; a CS-line
              // segment-call source gives the CS segment call label.
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ComplementCall);
            }
            if (source.equals("PacCSLineSegmentCall")) { //$NON-NLS-1$
              
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallSEG);
              }
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacScreen_CELines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CELines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacScreen_Dialog().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialog().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Dialog);
        if (referencePath.length() > 0) {
            label = "" ; //$NON-NLS-1$
            String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
            // Screen, error-label, CE-line screen-call and server sources all count as definitions
            // of the dialog; any other last segment leaves the label empty.
            if (source.equals("PacScreen") || source.equals("PacErrorLabel") || //$NON-NLS-1$  //$NON-NLS-2$
                source.equals("PacCELineScreenCall") || source.equals("PacServer"))  //$NON-NLS-1$ //$NON-NLS-2$
            {
               
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Definition);
            }
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacCELineField_Complements().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Complements);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCELineLabel_Screen().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_Screen().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacScreenCalledMonitor_PacScreen().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacCELineScreenCall_Screen().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Screen);
        // Four screen references share this branch. With a path, CE-line labels, field complements
        // and screen calls give the CE call label, and a called-monitor source gives the monitor
        // call label; anything else gives an empty label.
        if (referencePath.length() > 0) {
            
            label = "" ; //$NON-NLS-1$
            String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
            if (source.equals("PacCELineLabel") || //$NON-NLS-1$ 
                source.equals("PacCELineFieldComplement") || //$NON-NLS-1$
                source.equals("PacCELineScreenCall"))   //$NON-NLS-1$
            {
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CECall);
            }
                  
          if (source.equals("PacScreenCalledMonitor")) { //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._MonitorCall);
            }
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CPLines().getName()).
        equals(referenceName)) {
          
          // The line lists, generation header and generation parameter of abstract dialog servers
          // reuse the same keys as those of abstract dialogs.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CSLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GCLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GELines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GELines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GGLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GGLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GOLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationHeader().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationParameter().getName()).
          equals(referenceName)) {
            
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDialogServer_CommonArea().getName()).
          equals(referenceName)) {
            
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CommonArea);
      if (referencePath.length() > 0) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ComplementCall);	
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacServer_Dialog().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialogServer().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_PacDialogServer().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DialogServer);
        // Any path turns the dialog-server label into the definition label, whatever its last
        // segment.
        if (referencePath.length() > 0) {
            label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Definition);
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractCSLine_ClientUsageAndOrganization().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacAbstractCSLine_ServerUsageAndOrganization().getName()).
        equals(referenceName)) {
        
          // Client and server usage-and-organization references of CS lines share one label.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._UsageAndOrg);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall_LogicalView().getName()).
        equals(referenceName)) {
    
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._LogicalView);
      if (referencePath.length() > 0) {
          
          // A logical view reached through a CS-line call gets the CS logical-view call label
          // whenever a path is present.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallLV);
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server().getName()).
        equals(referenceName)||
        (PacbasePackage.eINSTANCE.getPacAbstractNode_PacServer().getName()).
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Server);
        if (referencePath.length() > 0) {
            // The label is cleared first. A CS-line server call source gives _CSCallSRV, child and
            // root node sources give _NodeCall, and any other segment leaves it empty.
            label = "" ; //$NON-NLS-1$
            String source = referencePath.substring(referencePath.lastIndexOf("/") + 1) ; //$NON-NLS-1$
            if (source.equals("PacCSLineServerCall")) { //$NON-NLS-1$
              
              label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CSCallSRV);
            }
            if (source.equals("PacChildNode") || source.equals("PacRootNode")) { //$NON-NLS-1$ //$NON-NLS-2$
                label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._NodeCall);
            }
            
          }
    }
    else if ((PacbasePackage.eINSTANCE.getPacDialog_Monitors().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Monitors);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDialogMonitor_PacScreensCalled().getName()).
        equals(referenceName)) {
          
          // Dialog monitors and the screens they call are fixed labels; the monitor reference
          // below becomes the monitor call label once a path is present.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CalledScreens);
    }
    else if ((PacbasePackage.eINSTANCE.getPacDialogMonitor_Monitor().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Monitor);
        if (referencePath.length() > 0) {
            
            label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._MonitorCall);
        }
    }
    else if ((PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationParameter().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationHeader().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if ((PacbasePackage.eINSTANCE.getPacErrorLabel_SelectedEntities().getName()).
        equals(referenceName)) {
          
          // Error labels and copybooks map generation parameter, generation header and selected
          // entities to the shared keys.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SelectedEntities);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCopybook_GenerationParameter().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCopybook_GenerationHeader().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if ((PacbasePackage.eINSTANCE.getPacCopybook_EntitiesSelected().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._SelectedEntities);
    }
    // Call
    else if ((PacbasePackage.eINSTANCE.getPacCallLine_CalledInstance().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CalledInstance);
        if (referencePath.length() > 0) {
          
          // The called instance of a call line becomes the D call label once a path is present,
          // the same key report categories use as the prefix of their condition label below.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DCall);
        }
    }
    // Dialog Communication Monitor
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CPLines().getName()).
        equals(referenceName)) {
          
          // Dialog communication monitors map their line lists, generation settings, working block
          // base, working file and dialog monitor to fixed keys with no path test.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GELines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GELines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationParameter().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationHeader().getName().
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GOLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingPacBlockBase().getName().
        equals(referenceName)) {
        
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._BlockBaseWorking);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingFile().getName().
        equals(referenceName)) {
        
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._WorkingFile);
    }
    else if (PacbasePackage.eINSTANCE.getPacCommunicationMonitor_PacDialogCommunicationMonitor().getName().
        equals(referenceName)) {
        
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DialogCommunicationMonitor);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_ErrorServer().getName().
        equals(referenceName)) {
        
        // Dialog folder features (error server, GC, CP and GO lines, generation settings and root
        // node) are plain fixed labels.
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ErrorServer);
      }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GCLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CPLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._CPLines);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GenerationParameter().getName().
          equals(referenceName)) {
            
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GOLines().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GOLines);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GenerationHeader().getName().
        equals(referenceName)) {
        
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if (PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_PacRootNode().getName().
          equals(referenceName)) {
            
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._RootNode);
          }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractNode_LogicalView().getName()).
          equals(referenceName)) {
            
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._LogicalView);
          if (referencePath.length() > 0) {
            // Node-level references (a node's logical view, a display key's source data element
            // and a folder's dialog folder) become the node call label once a path is present. A
            // display key's key data element stays plain.
            label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._NodeCall);	
            }
    }
    else if ((PacbasePackage.eINSTANCE.getPacChildNode_ChildNodes().getName()).
          equals(referenceName)) {
            
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._ChildNodes);
    }
    else if ((PacbasePackage.eINSTANCE.getPacChildNode_DisplayKeys().getName()).
        equals(referenceName)) {
          
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DisplayKeys);
    }
    else if ((PacbasePackage.eINSTANCE.getPacNodeDisplayKey_DataElementKey().getName()).
          equals(referenceName)) {
            label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DEKey);
    }
    else if ((PacbasePackage.eINSTANCE.getPacNodeDisplayKey_DataElementSource().getName()).
          equals(referenceName)) {
            label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DESource);
          if (referencePath.length() > 0) {
            
            label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._NodeCall);
          }
    }
    else if ((PacbasePackage.eINSTANCE.getPacFolder_PacDialogFolder().getName()).
          equals(referenceName)) {
      label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DialogFolder);
      if (referencePath.length() > 0) {
        
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._NodeCall);
      }
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_Folder().getName()).
            equals(referenceName)) {
          
          // Dialog folder views map their folder, GC lines and generation settings to fixed keys,
          // and a folder view's dialog folder view to its own key.
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._Folder);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_GCLines().getName()).
            equals(referenceName)) {
         
        label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GCLines);
    }
     else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_GenerationParameter().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationParameter);
    }
    else if ((PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_GenerationHeader().getName()).
        equals(referenceName)) {
          
          label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._GenerationHeader);
    }
    else if ((PacbasePackage.eINSTANCE.getPacFolderView_PacDialogFolderView().getName()).
        equals(referenceName)) {
       label = PacbaseEReferenceLabel.getString(PacbaseEReferenceLabel._DialogFolderView); 
    }
    
    //             | - PacDCLine(GGLines[])/PacGLine(description)
    else if (internalName.contains("PacDCLine(GGLines[]") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacGLine_Description().getName()).
          equals(referenceName)) {
       // The G-line description branches test the full internal name for the parent line type as
       // well as the name. They come after every plain name branch, so they apply only if no
       // earlier branch matched the name. DC, DR and DH parents are tried before aggregate, dialog
       // and folder parents.
       label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._GGDCCall);
      }
    //             | - PacDRLine(GGLines[])/PacGLine(description)
    else if (internalName.contains("PacDRLine(GGLines[]") && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacGLine_Description().getName()).
        equals(referenceName)) {
       label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._GGDRCall);
      }
    //             | - PacDHLine(GGLines[])/PacGLine(description)
    else if (internalName.contains("PacDHLine(GGLines[]") && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacGLine_Description().getName()).
        equals(referenceName)) {
       label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._GGDHCall);
      }
    //             | - PacDataAggregate(GGLines[])/PacGLine(description)
    //             | - PacDialog(GGLines[])/PacGLine(description)
    else if ((internalName.contains("PacDataAggregate(GGLines[]") || //$NON-NLS-1$ 
              internalName.contains("PacDialog(GGLines[]")) && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacGLine_Description().getName()).
        equals(referenceName)) {
       // Aggregate and dialog GG lines share the plain GG call label, while folder and
       // dialog-folder GO lines below share the GO call label.
       label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._GGCall);
      }
    //             | - PacFolder(GOLines[])/PacGLine(description)
    //             | - PacDialogFolder(GOLines[])/PacGLine(description)
    else if ((internalName.contains("PacFolder(GOLines[]") || //$NON-NLS-1$ 
              internalName.contains("PacDialogFolder(GOLines[]")) && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacGLine_Description().getName()).
        equals(referenceName)) {
       label = PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._GOCall);
      }
    else if (internalName.contains("(CSLines[])/PacCSLineDataElementCall") && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKeySource().getName()).
        equals(referenceName)) {
    	
          // Access-key sources of CS lines build a composite label: the call label of the CS-line
          // kind, a space, then the access-key attribute label in parentheses. With call text C
          // and attribute text K, the result is "C (K)". The CS-line kind is found by a substring
          // test on the full internal name.
          StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CSCallDE));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._AccessKeySource));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("(CSLines[])/PacCSLineSegmentCall") && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKeySource().getName()).
        equals(referenceName)) {
    	
          StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CSCallSEG));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._AccessKeySource));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("(CSLines[])/PacCSLineServerCall") && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKeySource().getName()).
        equals(referenceName)) {
    	
          StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CSCallSRV));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._AccessKeySource));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("(CSLines[])/PacCSLineLogicalViewCall") && //$NON-NLS-1$ 
      (PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKeySource().getName()).
        equals(referenceName)) {
    	
          // The four access-key branches differ only in the CS-line subtype searched for and in
          // the call key used as the prefix.
          StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CSCallLV));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._AccessKeySource));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("PacScreen(CELines[])/" + //$NON-NLS-1$
                                   "PacCELineField(complements[])/" + //$NON-NLS-1$
				   "PacCELineFieldComplement") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_DisplaySegmentCode().getName()).
          equals(referenceName)) {
    	
          // The display and update segment codes of a screen field complement share the same path
          // test and differ only in referenceName. Both give the CE call label, with a source or a
          // target suffix.
          StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CECall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Source));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("PacScreen(CELines[])/" + //$NON-NLS-1$
                                   "PacCELineField(complements[])/" + //$NON-NLS-1$
                                   "PacCELineFieldComplement") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateSegmentCode().getName()).
          equals(referenceName)) {
        	
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CECall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Target));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
    }
    else if (internalName.contains("PacReport(CELines[])/" + //$NON-NLS-1$
                                   "PacStructure(targets[])/" + //$NON-NLS-1$
                                   "PacTarget(sourceLines[])/" + //$NON-NLS-1$
                                   "PacSourceLine") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacSourceLine_Condition().getName()).
          equals(referenceName)) {
        	
      // The condition and source of a report target's source line need a path running from the
      // report's CE lines through structure and target. Here the suffix comes from the attribute
      // labels rather than the reference labels.
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CECall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._Condition));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("PacReport(CELines[])/" + //$NON-NLS-1$
                                   "PacStructure(targets[])/" + //$NON-NLS-1$
                                   "PacTarget(sourceLines[])/" + //$NON-NLS-1$
                                   "PacSourceLine") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacSourceLine_Source().getName()).
          equals(referenceName)) {
        	
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CECall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._Source));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("PacReport(DLines[])/" + //$NON-NLS-1$
                                   "PacCategory") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacCategory_CategoryCondition().getName()).
          equals(referenceName)) {
    	
      // A category condition under report D lines uses the D call label with the condition
      // attribute label as suffix.
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._DCall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._Condition));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("DataAggregate(extensions[])/" + //$NON-NLS-1$
                                   "PacDataAggregate") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacDataAggregate_ActionCode().getName()).
          equals(referenceName)) {
    	
      // The action code, structure code and action-code value of a data-aggregate extension get
      // the definition label, with the matching attribute label as suffix. The test text starts at
      // "DataAggregate", so a path with "PacDataAggregate(extensions[])" also contains it.
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Definition));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._ActionCode));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("DataAggregate(extensions[])/" + //$NON-NLS-1$
                                   "PacDataAggregate") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacDataAggregate_StructureCode().getName()).
          equals(referenceName)) {
    	
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Definition));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._StructureCode));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("DataAggregate(extensions[])/" + //$NON-NLS-1$
                                   "PacDataAggregate") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacDataAggregate_ActionCodeValue().getName()).
          equals(referenceName)) {
    	
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Definition));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._ActionCodeValue));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("DataAggregateDescription(components[])/" + //$NON-NLS-1$
                                   "DataCall(extensions[])") && //$NON-NLS-1$ 
        (KernelPackage.eINSTANCE.getDataDescription_Name().getName()).
          equals(referenceName)) {
    	
      // The name of a data description reached through aggregate components and data-call
      // extensions is labelled as a CE call group.
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CECall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._Group));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("PacLogicalViewCall(moreLines[])/" + //$NON-NLS-1$
                                   "PacDataCallMore") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacDataCallMore_UpdateTarget().getName()).
          equals(referenceName)) {
    	
      // More lines of logical-view calls and of data calls both label updateTarget as a CE call.
      // The suffix comes from the reference key _TransferArea for logical views and from the
      // attribute key _UpdateTarget for data calls.
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CECall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._TransferArea));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("PacDataCall(moreLines[])/" + //$NON-NLS-1$
                                   "PacDataCallMore") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacDataCallMore_UpdateTarget().getName()).
          equals(referenceName)) {
    	
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CECall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEAttributeLabel._UpdateTarget));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else if (internalName.contains("PacProgram(CDLines[])/" + //$NON-NLS-1$
                                   "PacCDLineDataStructure") && //$NON-NLS-1$ 
        (PacbasePackage.eINSTANCE.getPacAbstractCDLine_AccessKeyDataElementCode().getName()).
          equals(referenceName)) {
    	
      // The access-key data-element code of a program's data-structure CD line becomes the CD call
      // label with an access-key suffix.
      StringBuffer sb = new StringBuffer(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._CDCall));
          sb.append(" ("); //$NON-NLS-1$
          sb.append(PacbaseEObjectLabel.getString(PacbaseEReferenceLabel._AccessKey));
          sb.append(")"); //$NON-NLS-1$
          label = sb.toString();
      }
    else {
      // Fallback for every name no branch recognised: the bare reference name after the '#' is
      // returned, so "A/B#foo" yields "foo". It is not passed to the superclass.
      label = referenceName;
      toLowerCase = false;
    }    

    // The null guard protects the lower-case call. Because the flag was cleared on entry, this
    // step returns the label exactly as built above.
    if (label != null && toLowerCase) {
      label = label.toLowerCase();

    }
 
    return label;
  }


  
  /**
   * Accept.
   * 
   * @param eReference the reference
   * @param sourceClass the source class name
   * @param targetClass the target class name
   * 
   * @return true, if successful
   */
  public boolean accept(EReference eReference, String sourceClass, String targetClass) {

    // Defaults to true, so any reference not named in the tests below is accepted.
    boolean accept = true;

    // Links to RadicalEntity_ExportInfo
    // Links to RadicalEntity_FunctionalDocumentation
    // Links to RadicalEntity_TechnicalDocumentation
    if (KernelPackage.eINSTANCE.getRadicalEntity_ExportInfo() == eReference
        || KernelPackage.eINSTANCE.getRadicalEntity_FunctionalDocumentation() == eReference
        || KernelPackage.eINSTANCE.getRadicalEntity_TechnicalDocumentation() == eReference) {

      // References are compared by identity with the EReference instances held by the package
      // singletons. Only those exact feature objects are refused, not other features that share
      // their names as in getLabel. Export info and functional and technical documentation are
      // refused whatever the classes.
      accept = false;
    } else if (KernelPackage.eINSTANCE.getRadicalEntity_UserDocumentation() == eReference
        || KernelPackage.eINSTANCE.getDataElementDescription_InitialValue() == eReference
        || KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals() == eReference
        || KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues() == eReference) {
      
      // Here the source class must equal the EClass name exactly, case included, unlike getLabel's
      // equalsIgnoreCase tests. For example, "metaentity" is refused, and a null source class is
      // refused too.
      if (KernelPackage.eINSTANCE.getMetaEntity().getName().equals(sourceClass)
          || KernelPackage.eINSTANCE.getMetaDataAggregate().getName().equals(sourceClass)) {

        // Only for MetaEntity and MetaDataAggregate.
        accept = true;
      } else {
        
        // User documentation, initial values, allowed intervals and allowed values are therefore
        // refused for every source class other than the two meta types.
        accept = false;
      }
    }
    // Links to the namespaces
    else if (PacbasePackage.eINSTANCE.getPacRadicalEntity_Namespace() == eReference
            || PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_Namespace() == eReference
            || PacbasePackage.eINSTANCE.getPacLibrary_Namespace() == eReference) {

      // The three namespace references listed are refused whatever the source or target class; the
      // report namespace is not among them, so it is still accepted.
      accept = false;
    }
    return accept;
  }
}
