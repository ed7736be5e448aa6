package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY12;
import com.ibm.pdp.pacbase.migration.segments.GY13;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.Iterator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * Builds data units and data aggregates from the migrated segments, and registers each new entity
 * in aTe under currentProject.
 */
public class ModelTransformation2 extends Transformation
{
  /** All transformed entities */
  protected TransformedEntities2 aTe; 
        
  /** current library */
  protected String currentLibrary;
  
  /** current project */
  protected String currentProject;
  
  /**
   * Duplicate a DataUnit into a new one
   * 
   * @param dst the DataUnit to duplicate
   * 
   * @return the new DataUnit
   */
  public DataUnit duplicateDataStructure(DataUnit dst) {
    // The copy takes the import location and currentProject, not the source's, and is registered
    // in aTe before its package is set.
    DataUnit dstCible = KernelFactory.eINSTANCE.createDataUnit();
    dstCible.setName(dst.getName());
    dstCible.setLabel(dst.getLabel());
    dstCible.setLocation(ImportMigration2.locationName);
    dstCible.setProject(currentProject);
    aTe.addRadicalEntityFromMemory(dstCible);
    dstCible.setPackage(dst.getPackage());
    
    // Only the keyword names are carried over, as new Keyword objects owned by the copy.
    if (! dst.getKeywords().isEmpty()) {
      for (Iterator<?> it = dst.getKeywords().iterator(); it.hasNext();) {
        Keyword kws = (Keyword)it.next();
        Keyword kwt = KernelFactory.eINSTANCE.createKeyword();
        kwt.setName(kws.getName());
        dstCible.getKeywords().add(kwt);
      }
    }
    PacDataUnit pdus = null;
    PacDataUnit pdu;
    for (Iterator<?> it = dst.getExtensions().iterator(); it.hasNext();) {
      pdus = (PacDataUnit)it.next();
      pdu = PacbaseFactory.eINSTANCE.createPacDataUnit();
      pdu.setAlias(pdus.getAlias());
      pdu.setDataStructureType(pdus.getDataStructureType());
      pdu.setComments(pdus.getComments());
      pdu.setGenerationParameter(pdus.getGenerationParameter());
      pdu.setSkeletonLanguage(pdus.getSkeletonLanguage());      
      dstCible.getExtensions().add(pdu);
      // This runs once per extension, after that extension has been attached to the copy.
      transformCommonInformations("", dstCible, currentLibrary);
      
      if (! pdus.getGCLines().isEmpty()) {
        for (Iterator<?> itgc = pdus.getGCLines().iterator(); itgc.hasNext();) {
          Object obj = itgc.next();
          if (obj instanceof PacInputAidGLine) {
            PacInputAidGLine piaGLine = (PacInputAidGLine)obj;
            PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
            pacInputAid.setDescription(piaGLine.getDescription());
            pacInputAid.setLineType(piaGLine.getLineType());
            pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
            pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
            pacInputAid.getData().addAll(piaGLine.getData());
            pdu.getGCLines().add(pacInputAid);
            // Input-aid lines stop here, so the block-base test below never sees them.
            continue;
          } else if (obj instanceof PacGLine) {
          PacGLine gcls = (PacGLine)obj;
          PacGLine gclt = PacbaseFactory.eINSTANCE.createPacGLine();
          gclt.setDescription(gcls.getDescription());
          gclt.setLineType(gcls.getLineType());
          if (gcls.getLinkedEntity() != null) {
            gclt.setLinkedEntity(gcls.getLinkedEntity());
          }
          pdu.getGCLines().add(gclt);
          }
        
          // This test is not chained to the ones above, so it is reached by every GC line that is
          // not an input-aid line.
          if (obj instanceof PacBlockBaseGenerationElement) {
            PacBlockBaseGenerationElement gcls = (PacBlockBaseGenerationElement)obj;
            PacBlockBaseGenerationElement gclt = PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement();
            gclt.setDescription(gcls.getDescription());
            gclt.setLineType(gcls.getLineType());
            gclt.setLineNumber(gcls.getLineNumber());
            gclt.setSubLineNumber(gcls.getSubLineNumber());
            if (gcls.getLinkedEntity() != null) {
              gclt.setLinkedEntity(gcls.getLinkedEntity());
            }
            pdu.getGCLines().add(gclt);
          }
        }
      }
      
      if (! pdus.getGELines().isEmpty()) {
        for (Iterator<?> itge = pdus.getGELines().iterator(); itge.hasNext();) {
          Object obj = itge.next();
          if (obj instanceof PacInputAidGLine) {
            PacInputAidGLine piaGLine = (PacInputAidGLine)obj;
            PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
            pacInputAid.setDescription(piaGLine.getDescription());
            pacInputAid.setLineType(piaGLine.getLineType());
            pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
            pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
            pacInputAid.getData().addAll(piaGLine.getData());
            pdu.getGELines().add(pacInputAid);
            continue;
          } else if (obj instanceof PacGLine) {
            PacGLine gels = (PacGLine)obj;
            PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
            gelt.setDescription(gels.getDescription());
            gelt.setLineType(gels.getLineType());
            if (gels.getLinkedEntity() != null) {
              gelt.setLinkedEntity(gels.getLinkedEntity());
            }
            pdu.getGELines().add(gelt);
          }
        
          // This test is not chained to the ones above, so it is reached by every GE line that is
          // not an input-aid line.
          if (obj instanceof PacBlockBaseGenerationElement) {
            PacBlockBaseGenerationElement gels = (PacBlockBaseGenerationElement)obj;
            PacBlockBaseGenerationElement gelt = PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement();
            gelt.setDescription(gels.getDescription());
            gelt.setLineType(gels.getLineType());
            gelt.setLineNumber(gels.getLineNumber());
            gelt.setSubLineNumber(gels.getSubLineNumber());
            if (gels.getLinkedEntity() != null) {
              gelt.setLinkedEntity(gels.getLinkedEntity());
            }
            pdu.getGELines().add(gelt);
          }
        }
      }
    }
    
    String projectName = dstCible.getProject();
    // The library is the text after the last dot of the project name, e.g. "proj.ABC" gives "ABC".
    // A name with no dot, or whose only dot is at index 0, gives "".
    int index = projectName.lastIndexOf('.');
    String projectLib = "";
    if (index > 0) {
      projectLib = projectName.substring(index+1);
    }
    // The key is "SDO" + trimmed name + library, e.g. name "D1" in project "proj.ABC" gives
    // "SDOD1ABC".
    String key = "SDO".concat(dst.getName().trim()).concat(projectLib.trim());
    String packLib = getDefLibrary(dst);
    String splitProject = ImportMigration2.getEntitiesInfo().getSegmentSplitProject(dst.getName(), currentLibrary);   
    ImportMigration2.getEntitiesInfo().addEntityInformation(key, packLib, splitProject);
    String projectCode = getSplitProject(dstCible);
    // Falls back to the plain project when the data unit has no split project.
    if (projectCode == null) {
      projectCode = dstCible.getProject();
    }
    String duplicatedDuMessage = NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DETAILS, 
        new String[] { dstCible.getName(), projectCode });
    getDuplicatedDataUnitMessages().add(duplicatedDuMessage);
    return dstCible;
  }

  
  /**
   * Create a DataAggregate in case of the segment hasn't already defined
   * 
   * @param sourceSeg  the GY12 segment
   * @param targetDataStructure the Data Structure
   */  
  public void createDataAggregate(
    GY12 sourceSeg, 
    DataUnit targetDataStructure, 
    String currentPackage) {
    
    PacDataUnit pdu = null;
    // Keeps the last extension, whose data structure type drives every branch below.
    for (Iterator<?> elements = targetDataStructure.getExtensions().iterator(); elements.hasNext();) {
      pdu = (PacDataUnit)elements.next();
    }    
    String segmentCode = sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment();           
    // An aggregate that already exists for the trimmed code in this project is left untouched;
    // everything below only runs when a new one is created.
    DataAggregate targetSegment = aTe.searchAbstractSegment(segmentCode.trim(), currentProject);
      
    if (targetSegment == null) {
      targetSegment = KernelFactory.eINSTANCE.createDataAggregate();
      targetSegment.setLabel(sourceSeg.get_LIBSEG_Value().trim());
      // The name is uppercased, while the alias below keeps the untrimmed segment code.
      targetSegment.setName(transformToUppercase(segmentCode));
      targetSegment.setLocation(ImportMigration2.locationName);
      targetSegment.setProject(currentProject);
      aTe.addRadicalEntityFromMemory(targetSegment);
      PacDataAggregate pacDefinition = PacbaseFactory.eINSTANCE.createPacDataAggregate();
      pacDefinition.setAlias(sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment());
      targetSegment.getExtensions().add(pacDefinition);

      // Si la DataStructure de rattachement n'est pas de type V :
      if (! pdu.getDataStructureType().equals(PacDataUnitTypeValues._V_LITERAL)) {
        // segment 00 : codes de mouvement
        if (sourceSeg.get_GRFIENR_Groupe_Value().get_NUENR_Value().equals("00")) {

          // An empty code is stored as "". A code that starts with a quote or double quote has
          // everything up to the last occurrence of that quote stripped, e.g. "'A'B'" gives "A'B".
          // A code made only of quotes and blanks, like "' '", is kept as it is.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO1_Value().trim().length() == 0)
            pacDefinition.setCreationCode("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO1_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setCreationCode(completeCode); 
              else
                pacDefinition.setCreationCode(codeWithoutSep);
            } 
            else
              pacDefinition.setCreationCode(completeCode);
          }

          // Same quote-stripping rule as the creation code, here for VALMO2.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO2_Value().trim().length() == 0)
            pacDefinition.setModificationCode("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO2_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setModificationCode(completeCode); 
              else
                pacDefinition.setModificationCode(codeWithoutSep);
            } 
            else
              pacDefinition.setModificationCode(completeCode);
          }

          // Same quote-stripping rule, here for VALMO3.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO3_Value().trim().length() == 0)
            pacDefinition.setDeletionCode("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO3_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setDeletionCode(completeCode); 
              else
                pacDefinition.setDeletionCode(codeWithoutSep);
            } 
            else
              pacDefinition.setDeletionCode(completeCode);
          }

          // Same quote-stripping rule, here for VALMO4.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO4_Value().trim().length() == 0)
            pacDefinition.setInType4Code("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO4_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setInType4Code(completeCode); 
              else
                pacDefinition.setInType4Code(codeWithoutSep);
            } 
            else
              pacDefinition.setInType4Code(completeCode);
          }

          // Same quote-stripping rule, here for VALMO5.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO5_Value().trim().length() == 0)
            pacDefinition.setInType5Code("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO5_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setInType5Code(completeCode); 
              else
                pacDefinition.setInType5Code(codeWithoutSep);
            } 
            else
              pacDefinition.setInType5Code(completeCode);
          }          

          // Same quote-stripping rule, here for VALMO6.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO6_Value().trim().length() == 0)
            pacDefinition.setInType6Code("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO6_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setInType6Code(completeCode); 
              else
                pacDefinition.setInType6Code(codeWithoutSep);
            } 
            else
              pacDefinition.setInType6Code(completeCode);
          }   

          // Segment 00 stores the structure and action codes in the code fields. Other segments
          // use the *Value fields below.
          if (sourceSeg.get_VALST_Value().trim().length() == 0)
            pacDefinition.setStructureCode("");
          else
            pacDefinition.setStructureCode(sourceSeg.get_VALST_Value().trim());
          if (sourceSeg.get_COMOU_Value().trim().length() == 0)
            pacDefinition.setActionCode("");
          else
            pacDefinition.setActionCode(sourceSeg.get_COMOU_Value().trim());

        } else {  // autres segments : contrôle de présence

          PacPresenceCheck ppc = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
          // Each trimmed STECO value is prefixed with "_" to form the literal name that is looked
          // up.
          ppc.setInCreation(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO1_Value().trim())));
          ppc.setInModification(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO2_Value().trim())));
          ppc.setInDeletion(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO3_Value().trim())));
          ppc.setInType4(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO4_Value().trim())));
          ppc.setInType5(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO5_Value().trim())));
          ppc.setInType6(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO6_Value().trim())));                      
          pacDefinition.setPresenceCheck(ppc);

          // For other segments, a blank VALST clears the structure code field, while a non-blank
          // one goes to the structure code value field.
          if (sourceSeg.get_VALST_Value().trim().length() == 0)
            pacDefinition.setStructureCode("");
          else
            pacDefinition.setStructureCodeValue(sourceSeg.get_VALST_Value().trim());
          if (sourceSeg.get_COMOU_Value().trim().length() == 0)
            pacDefinition.setActionCodeValue("");
          else
            pacDefinition.setActionCodeValue(sourceSeg.get_COMOU_Value().trim());
        }

      }
        
      // DataAggregateType :
      pacDefinition.setDataAggregateType(PacDataAggregateTypeValues.get(pdu.getDataStructureType().getLiteral()));
      // Both counts are set for every type. The V branch then replaces the occurrences number with
      // NBENR.
      pacDefinition.setTableSize(sourceSeg.get_NBENR_Int_Value());
      pacDefinition.setOccurencesNumber(sourceSeg.get_NBOCC_Int_Value());
      
      // V
      if (pdu.getDataStructureType().equals(PacDataUnitTypeValues._V_LITERAL)) {
        
        PacDALogicalView pacDALV = PacbaseFactory.eINSTANCE.createPacDALogicalView();
        // The transfer direction is looked up as "_" + trimmed COMOU.
        pacDALV.setTransfertDirection(PacTransferDirectionValues.get("_".concat(sourceSeg.get_COMOU_Value().trim())));
        pacDefinition.setLogicalViewAttributes(pacDALV);
        // V aggregates carry no structure, action or movement codes, so all of them are forced to
        // "".
        pacDefinition.setStructureCode("");
        pacDefinition.setActionCode("");
        pacDefinition.setCreationCode("");
        pacDefinition.setModificationCode("");
        pacDefinition.setDeletionCode("");
        pacDefinition.setInType4Code("");
        pacDefinition.setInType5Code("");
        pacDefinition.setInType6Code("");
        pacDefinition.setStructureCodeValue("");
        pacDefinition.setActionCodeValue("");
        // For V, the occurrences number is NBENR rather than the NBOCC value set above.
        pacDefinition.setOccurencesNumber(sourceSeg.get_NBENR_Int_Value());        
      } 

      // G, T, N, M
      if (pdu.getDataStructureType().equals(PacDataUnitTypeValues._G_LITERAL)
        || pdu.getDataStructureType().equals(PacDataUnitTypeValues._T_LITERAL)
        || pdu.getDataStructureType().equals(PacDataUnitTypeValues._M_LITERAL)
        || pdu.getDataStructureType().equals(PacDataUnitTypeValues._N_LITERAL)) {
        // For these types the table number comes from VALST with only trailing blanks removed.
        PacDATable pacDAtb = PacbaseFactory.eINSTANCE.createPacDATable();
        pacDAtb.setTableNumber(trimRight(sourceSeg.get_VALST_Value())); // les 0 du début sont conservés
        pacDefinition.setTableAttributes(pacDAtb);
        // This must come after the generic type assignment above, or it would be overwritten.
        pacDefinition.setDataAggregateType(PacDataAggregateTypeValues._G_LITERAL);        
      }   
      
      // The new aggregate always gets an empty description, which is later filled with CE lines by
      // transform(GY13).
      DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();             
      targetSegment.setDataDescription(description);      
      // Runs last, once the aggregate and its extension are complete.
      transformCommonInformations(sourceSeg.get_DEFSYN_Value(), targetSegment, currentLibrary);
    }
  }

  
  /**
   * Add the CE lines of the source segment to its existing DataAggregate.
   *
   * @param sourceSeg the source segment.
   */
  @Override
  public void transform(GY13 sourceSeg) {
    
    // The lookup key is the trimmed segment code followed by the 3-character current library. A
    // segment with no registered package library is skipped without any message.
    String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim().concat(getCurrentLibrary3chars()));
    if (oriLibrary != null) {

      // CE lines can only be attached to an aggregate that an earlier GY12 created for this
      // project. Otherwise an error is logged and the lines are dropped.
      DataAggregate targetSegment = aTe.searchAbstractSegment(sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
      if (targetSegment == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF, new String[] { sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject }), 
                         IStatus.ERROR);
      }
      else {
        // ajout des CE lines
        createCELines(sourceSeg, targetSegment);
      }
    }
  }
  
  
}
