package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportNatureValues;
import com.ibm.pdp.mdl.pacbase.PacReportTypeValues;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY20;
import com.ibm.pdp.pacbase.migration.segments.GY21;
import com.ibm.pdp.pacbase.migration.segments.GY22;
import com.ibm.pdp.pacbase.migration.segments.GY23;
import com.ibm.pdp.pacbase.migration.segments.GY2U;
import com.ibm.pdp.pacbase.migration.segments.GY2V;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {
  /**
   * Definition type whose entities are saved under "DIAL" rather than under this name.
   */
  static String SCREEN_TYPE = "ECR"; //$NON-NLS-1$
  
  protected TransformedEntities2 aTe;
  
  protected String currentLibrary;
  
  protected String currentProject;
  
  /**
   * Library code to level, seeded with the current library at level 1 when text lines are first
   * handled.
   */
  protected HashMap<String, Integer> levelLib;
  
  /**
   * Running sub number given to each input aid line recorded in the entities information; it goes
   * up by one after each line.
   */
  private int lastSubNumerLine;
  
  /**
   * Type of the last definition
   */
  private String lastDefinitionType = null;
  
  /**
   * Code of the last definition
   */
  private String lastDefinitionCode = null;
  
  /**
   * Method used to get the entity code
   * 
   * @param callLine
   *          code to analyze
   * @return entity code
   */
  private String findCode(String callLine, String entityType) {
    String code = ""; //$NON-NLS-1$
    int endPosition = -1;
    
    String specialChars = "\\/:*<>|\"%#?"; //$NON-NLS-1$
    // The scan starts at index 1, so the first character never ends the code. The code runs up to
    // the first whitespace or '.' after it. Example: "AB12 X" gives "AB12", and " AB.C" gives "
    // AB".
    for (int i = 1; i < callLine.length(); i++) {
      char charact = callLine.charAt(i);
      if ((Character.isWhitespace(charact) || charact == '.') && charact != '$' && charact != '-'
          && specialChars.indexOf(charact) == -1) {
        endPosition = i;
        break;
      }
    }
    
    // With no terminator the whole line is the code, and an empty line comes back empty.
    if (endPosition > 0) {
      code = callLine.substring(0, endPosition);
    }
    else {
      code = callLine;
    }
    return code;
  }
  
  /**
   * Adds a title line built from a GY2U segment to the PacVolume and records the options of its level in the
   * volume information.
   * 
   * @param sourceVol
   *          GY2U segment
   * @param targetVolume
   *          PacVolume to update
   */
  private void createPacTitleLine(GY2U sourceVol, PacVolume targetVolume) {
    VolumeModelUtil.Volume vl = getVolume(targetVolume.getName(), getCurrentPackage(currentProject));
    if (vl != null) {
      if (!vl.getLsOptionsByLevel().isEmpty()) {
        int size = vl.getLsOptionsByLevel().size();
        VolumeModelUtil.OptionsByLevel opt = null;
        // Walks the levels from the last back to the first and stops at the first entry whose
        // level is lower than the new one or equals 99. If none stops it, opt ends on the first
        // entry. Example: with levels 1, 2, 3 and a new level 2, it stops on level 1.
        for (int i = size; i > 0; i--) {
          opt = (VolumeModelUtil.OptionsByLevel) vl.getLsOptionsByLevel().get(i - 1);
          // PTYP2 must be numeric, or parseInt throws before anything is added.
          if (opt.getLevel() < Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value())
              || opt.getLevel() == 99) {
            break;
          }
        }
        // The new level starts with a copy of the options of the entry found above and is appended
        // after the existing ones.
        VolumeModelUtil.OptionsByLevel optnew = new VolumeModelUtil.OptionsByLevel(
            Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value()));
        Iterator it = opt.getLsOptions().iterator();
        while (it.hasNext()) {
          String option = (String) it.next();
          optnew.getLsOptions().add(option);
        }
        vl.getLsOptionsByLevel().add(optnew);
      }
      else {
        VolumeModelUtil.OptionsByLevel optnew = new VolumeModelUtil.OptionsByLevel(
            Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value()));
        vl.getLsOptionsByLevel().add(optnew);
      }
    }
    // The title line is added even when there is no volume information for this volume.
    PacTitleLine pvl = PacbaseFactory.eINSTANCE.createPacTitleLine();
    pvl.setLevel(Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value()));
    pvl.setText(sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value());
    targetVolume.getDLines().add(pvl);
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY2V)
   */
  @Override
  public void transform(GY2V sourceFog) {
    String piaCode = trimRight(sourceFog.get_SYNCO_Value());
    PacInputAid pia = aTe.searchInputAid(piaCode, currentProject);
    
    // InputAid not found
    if (pia == null) {
      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2V_FOG_NF, new String[] {piaCode, currentProject}),
          4);
    }
    else {
      // possible values
      if (sourceFog.get_SYNTY_Value().equals("T")) //$NON-NLS-1$
      {
        PacInputAidSymbolicValueLine piaSymbolicValueLine = PacbaseFactory.eINSTANCE
            .createPacInputAidSymbolicValueLine();
        piaSymbolicValueLine.setParameter(trimRight(sourceFog.get_SYNMO_Value()));
        piaSymbolicValueLine.setValue(trimRight(sourceFog.get_VALIFG_Value()));
        pia.getSymbolicValueLines().add(piaSymbolicValueLine);
      }
      
      else {
        PacInputAidDescriptionLine piaDescriptionLine = PacbaseFactory.eINSTANCE.createPacInputAidDescriptionLine();
        piaDescriptionLine.setLineType(PacInputAidDescriptionLineTypeValues.get('_' + sourceFog.get_SYNTY_Value()));
        piaDescriptionLine.setFixedLabel(sourceFog.get_SYNMO_Value());
        piaDescriptionLine.setVariableLabel(trimRight(sourceFog.get_VALIFG_Value()));
        piaDescriptionLine.setCallTypeLine(PacInputAidCallTypeLineValues.get('_' + sourceFog.get_SYNGE_Value()));
        String length = sourceFog.get_SYNLO_Value().trim();
        // A blank SYNLO gives length 0; any other value must parse as an integer.
        int lengthInt = (length.length() != 0) ? Integer.parseInt(length) : 0;
        piaDescriptionLine.setLength(lengthInt);
        // The cross reference key is set only when SYNRF holds non-blank text.
        if (sourceFog.get_SYNRF_Value().trim().length() > 0) {
          piaDescriptionLine.setXRefKey(trimRight(sourceFog.get_SYNRF_Value()));
        }
        pia.getDescriptionLines().add(piaDescriptionLine);
      }
    }
    // This runs whether or not the input aid was found above. Its key is the untrimmed SYNCO plus
    // the three-character library code.
    if (!ImportMigration2.getEntitiesInfo().getLsInputAid().isEmpty()) {
      EntitiesInformation.InputAid ia = (EntitiesInformation.InputAid) ImportMigration2.getEntitiesInfo()
          .getLsInputAid().get(String.valueOf(sourceFog.get_SYNCO_Value()) + this.getCurrentLibrary3chars());
      if (ia != null) {
        EntitiesInformation.InputAidLine iaLine = new EntitiesInformation.InputAidLine();
        iaLine.setTypeLine(sourceFog.get_SYNTY_Value());
        iaLine.setNumLine(sourceFog.get_GR9NULIG_Groupe_Value().get_NULIG_Int_Value());
        ia.setLastLine(sourceFog.get_GR9NULIG_Groupe_Value().get_NULIG_Int_Value());
        // C and T lines continue the current numbered line and keep its number, while every other
        // type opens the next one. Example: with last number 4, lines D, C, D get 5, 5, 6.
        if (sourceFog.get_SYNTY_Value().equals("C") || sourceFog.get_SYNTY_Value().equals("T")) { //$NON-NLS-1$ //$NON-NLS-2$
          iaLine.setNumberLineToComplete(ia.getLastNumberLine());
          if (sourceFog.get_SYNTY_Value().equals("T")) { //$NON-NLS-1$
            EntitiesInformation.SymbolicValueLine svl = new EntitiesInformation.SymbolicValueLine();
            svl.setSymbolicParameter(trimRight(sourceFog.get_SYNMO_Value()));
            svl.setSymbolicValue(trimRight(sourceFog.get_VALIFG_Value()));
            ia.getIaSymbol().add(svl);
          }
        }
        else {
          int numLine = ia.getLastNumberLine() + 1;
          iaLine.setNumberLineToComplete(numLine);
          ia.setLastNumberLine(numLine);
        }
        // Each recorded line takes the current sub number, which then goes up by one, so sub
        // numbers follow the order the segments arrive in.
        iaLine.setSubNumberLine(lastSubNumerLine);
        iaLine.setFixedLabel(sourceFog.get_SYNMO_Value());
        iaLine.setVariableLabel(sourceFog.get_VALIFG_Value());
        iaLine.setTypeLineForGG(sourceFog.get_SYNGE_Value());
        ia.getIaLines().add(iaLine);
        lastSubNumerLine = lastSubNumerLine + 1;
      }
    }
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY20)
   */
  @Override
  public void transform(GY20 sourceDataStructure) {
    String type = "DataUnit"; //$NON-NLS-1$
    String code = sourceDataStructure.get_COFIC_Value().trim();
    if (!checkCode(code, "DataUnit")) { //$NON-NLS-1$
      return;
    }
    // The previous entity is flushed before the library check, so it is saved even when this one
    // is then rejected.
    savePreviousEntities(type, code);
    String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SDO", //$NON-NLS-1$
        sourceDataStructure.get_COFIC_Value().trim().concat(this.getCurrentLibrary3chars()));
    // data structure not defined in a library
    if (oriLibrary == null) {
      logError(
          NLS.bind(ModelTransLabel.ModelTransformation_GY20_SDO_ORI,
              new String[] {sourceDataStructure.get_COFIC_Value(), currentLibrary, currentProject}),
          1);
      return;
    }
    getCurrentPackage(oriLibrary);
    // the data unit is searched in memory
    DataUnit ds = aTe.searchDataStructure(sourceDataStructure.get_COFIC_Value().trim(), currentProject);
    // dataStructure not found
    if (ds == null) {
      ds = KernelFactory.eINSTANCE.createDataUnit();
      ds.setName(transformToUppercase(sourceDataStructure.get_COFIC_Value().trim()));
      ds.setLabel(trimRight(sourceDataStructure.get_LIFIC_Value()));
      ds.setLocation(ImportMigration2.locationName);
      aTe.addRadicalEntityFromMemory(ds);
      PacDataUnit pacDefinition = PacbaseFactory.eINSTANCE.createPacDataUnit();
      
      // The alias keeps COFIC untrimmed, while the name is trimmed and upper-cased.
      pacDefinition.setAlias(sourceDataStructure.get_COFIC_Value());
      pacDefinition
          .setDataStructureType(PacDataUnitTypeValues.get('_' + sourceDataStructure.get_NATECA_Value().trim()));
      pacDefinition.setComments(trimRight(sourceDataStructure.get_FICOM_Value()));
      PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
      
      pacDefinition.setGenerationParameter(lib);
      // Language 'A' gives English skeletons; any other value gives French.
      pacDefinition.setSkeletonLanguage((ImportMigration2.lang == 'A') ? PacGeneratedSkeletonLanguageValues._EN_LITERAL
          : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
      ds.getExtensions().add(pacDefinition);
      ds.setProject(currentProject);
      
      transformCommonInformations(sourceDataStructure.get_DEFSYN_Value().trim(), ds, currentLibrary);
    }
  }
  
  /**
   * Saves what the preceding segments defined. A repeat of the same type and code does nothing, so
   * several segments can build one entity. A new code of the same type ends the family element and
   * saves that type. A new type flushes everything of the previous type.
   */
  protected void savePreviousEntities(String type, String code) {
    // On the first call lastDefinitionType is null, so the different-type branch runs.
    if (type.equals(lastDefinitionType)) {
      if (!code.equals(lastDefinitionCode)) {
        this.endOfFamilyElement();
        saveAndRemove(type);
        lastDefinitionCode = code;
      }
    }
    else {
      savePreviousDifferentTypeEntities();
      lastDefinitionType = type;
      lastDefinitionCode = code;
    }
  }
  
  /**
   * End the save of the entities from the previous type (ex: GY20 to GY21)
   */
  public void savePreviousDifferentTypeEntities() {
    endOfFamilyElement();
    endOfType();
    // Screen definitions are saved under the "DIAL" key instead of their own type.
    if (SCREEN_TYPE.equals(lastDefinitionType)) {
      saveAndRemove("DIAL"); //$NON-NLS-1$
    }
    else {
      saveAndRemove(lastDefinitionType);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY21)
   */
  @Override
  public void transform(GY21 sourceReport) {
    String type = "PacReport"; //$NON-NLS-1$
    // The report code is the whole content of the code group, trimmed.
    String code = sourceReport.get_GRCOFETA_Groupe_Value().getCompleteContentForSegment().trim();
    if (!checkCode(code, "PacReport")) { //$NON-NLS-1$
      return;
    }
    savePreviousEntities(type, code);
    String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("ETA", code.concat(this.getCurrentLibrary3chars())); //$NON-NLS-1$
    // report not defined in a library
    if (oriLibrary == null) {
      logError(
          NLS.bind(ModelTransLabel.ModelTransformation_GY21_ETA_ORI,
              new String[] {code, currentLibrary, currentProject}),
          1);
      return;
    }
    getCurrentPackage(oriLibrary);
    // An existing report is left unchanged; only a new one is filled from the segment.
    PacReport pr = aTe.searchReport(code, currentProject);
    // report not found
    if (pr == null) {
      pr = PacbaseFactory.eINSTANCE.createPacReport();
      pr.setName(transformToUppercase(code));
      pr.setLabel(trimRight(sourceReport.get_LIETA_Value()));
      pr.setLocation(ImportMigration2.locationName);
      pr.setReportNature(PacReportNatureValues.get('_' + sourceReport.get_NATECB_Value()));
      pr.setReportType(PacReportTypeValues.get('_' + sourceReport.get_TYETA_Value()));
      pr.setLabelLength(sourceReport.get_LOLIB_Int_Value());
      pr.setIntegerPartLength(sourceReport.get_NBCAV_Int_Value());
      pr.setDecimalPartLength(sourceReport.get_NBCAP_Int_Value());
      pr.setReportComment(trimRight(sourceReport.get_ETCOM_Value()));
      pr.setProject(currentProject);
      
      aTe.addRadicalEntityFromMemory(pr);
      PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
      
      pr.setGenerationParameter(lib);
      transformCommonInformations(sourceReport.get_DEFSYN_Value().trim(), pr, currentLibrary);
    }
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY22)
   */
  @Override
  public void transform(GY22 sourceDes) {
    DataElement targetDataElement = aTe.searchDataElement(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim(),
        currentProject);
    // data element not found
    if (targetDataElement == null) {
      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY22_DEL_NF,
          new String[] {sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim(), currentProject}),
          4);
    }
    else {
      createDLines(sourceDes, targetDataElement);
    }
  }
  
  /**
   * Create the DLines to the data element depending on the GY22's data
   * 
   * @param sourceDes
   *          GY22's data
   * @param targetDataElement
   *          data element to update
   */
  public void createDLines(GY22 sourceDes, DataElement targetDataElement) {
    // One DLine is added per extension. Each extension must be a PacDataElement or the cast
    // throws.
    Iterator<?> elements = targetDataElement.getExtensions().iterator();
    PacDLine pacDLine;
    PacDataElement pde;
    while (elements.hasNext()) {
      pde = (PacDataElement) elements.next();
      pacDLine = PacbaseFactory.eINSTANCE.createPacDLine();
      pacDLine.setLineType(sourceDes.get_GRIMAG78_Groupe_Value().get_TYCOD_Value());
      pacDLine.setMore(sourceDes.get_GRIMAG78_Groupe_Value().get_SAVED_Value());
      // Allowed values are set only when VALRU is non-blank.
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_VALRU_Value().trim().length() > 0) {
        pacDLine.setAllowedValues(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_VALRU_Value()));
      }
      pacDLine.setDescription(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_SIGNI_Value()));
      pde.getDLines().add(pacDLine);
    }
  }
  
  @Override
  public void transform(GY23 sourceDes) {
    PacText targetPacText = aTe
        .searchText(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_COTEXT_Value()), currentProject);
    // target text not found
    if (targetPacText == null) {
      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY23_TXT_NF,
          new String[] {sourceDes.get_GRIMAG78_Groupe_Value().get_COTEXT_Value().trim(), currentProject}),
          4);
    }
    else {
      createDLines(sourceDes, targetPacText);
    }
  }
  
  /**
   * Create the DLines of the GY23's data in the target PacText
   * 
   * @param sourceDes
   *          GY23's data to analyze
   * @param targetPacText
   *          PacText to update
   */
  public void createDLines(GY23 sourceDes, PacText targetPacText) {
    // Seeds the level map with the current library at level 1 the first time a text line is
    // handled. levelLib must be set beforehand, as it is read without a null check.
    if (levelLib.isEmpty()) {
      levelLib.put(currentLibrary, 1);
    }
    
    Iterator<?> elements = targetPacText.getSections().iterator();
    PacTextSection pts = null;
    
    PacTextLine ptl;
    
    // Search if the section already exist
    if (!targetPacText.getSections().isEmpty()) {
      while (elements.hasNext()) {
        pts = (PacTextSection) elements.next();
        if (pts.getSectionCode().equals(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim())) {
          break;
        }
      }
    }
    else {
      // The section doesn't already exist
      pts = PacbaseFactory.eINSTANCE.createPacTextSection();
      pts.setSectionCode(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim());
    }
    
    // Create the new section
    if (!pts.getSectionCode().equals(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim())) {
      pts = PacbaseFactory.eINSTANCE.createPacTextSection();
      pts.setSectionCode(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim());
    }
    
    String textAssLine = "IBJE"; //$NON-NLS-1$
    String natli = sourceDes.get_GRIMAG78_Groupe_Value().get_NATLI_Value();
    // Letters I, B, J and E mark assignment lines. Because contains is used, an empty NATLI also
    // matches here and in the long-type check below.
    if (textAssLine.contains(natli)) {
      // This is an assignment line
      PacTextAssignmentLine ptl1 = PacbaseFactory.eINSTANCE.createPacTextAssignmentLine();
      ptl1.setLineType(updateLineType(natli));
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim().length() > 0) {
        getCorubInText(ptl1, trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value()), targetPacText);
      }
      
      boolean isLongUserEntityType = "BE".contains(natli);
      // The entities of the returned line are separated by tabs
      String lineToAnalyze = readTextLine(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value(), isLongUserEntityType);
      
      StringBuilder unknownEntities = new StringBuilder();
      // Split the line on the tabs
      StringTokenizer tokenizer = new StringTokenizer(lineToAnalyze, "\t", true); //$NON-NLS-1$
      while (tokenizer.hasMoreTokens()) {
        String token = tokenizer.nextToken();
        String entityType = token.substring(0, 1);
        String entityCode = trimRight(token.substring(1));
        if ((entityType.length() == 0) || (entityCode.length() == 0)) {
          continue;
        }
        
        // One-letter entity types that can be resolved; any other token goes to the unknown
        // entities.
        String knownEntities = "EDSPOTRBIF$V"; //$NON-NLS-1$
        if (knownEntities.contains(entityType)) {
          RadicalEntity re = searchEntity(entityType, entityCode, targetPacText);
          
          if (re == null) {
            // Unresolved tokens are appended with their type letter and no separator.
            unknownEntities.append(token);
            continue;
            
          }
          
          if (natli.equals("I") || natli.equals("B")) { //$NON-NLS-1$//$NON-NLS-2$
            AssignmentCall ac = PacbaseFactory.eINSTANCE.createAssignmentCall();
            ac.setRadicalEntity(re);
            ptl1.getAssignmentCalls().add(ac);
          }
          
          if (natli.equals("J") || natli.equals("E")) { //$NON-NLS-1$ //$NON-NLS-2$
            AssignmentCall eac = PacbaseFactory.eINSTANCE.createAssignmentCall();
            eac.setRadicalEntity(re);
            ptl1.getEndAssignmentCalls().add(eac);
          }
        }
        else {
          unknownEntities.append(token);
        }
      }
      if (unknownEntities.length() > 0) {
        ptl1.setUnknownEntities(unknownEntities.toString());
      }
      pts.getLines().add(ptl1);
    }
    else if (natli.equals("Y")) { //$NON-NLS-1$
      // This is a called text line
      PacTextAssignmentText ptl3 = PacbaseFactory.eINSTANCE.createPacTextAssignmentText();
      ptl3.setLineType(updateLineType(natli));
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim().length() > 0) {
        getCorubInText(ptl3, trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value()), targetPacText);
      }
      // LITAC must hold at least 8 characters. The first 6 are the called text code and characters
      // 6 to 8 its section code, which is set only when the text is found.
      String textToSearch = trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value().substring(0, 6));
      PacText calledText = ImportMigration2.getEntitiesInfo().getNewTextFor(textToSearch, currentProject, true);
      
      // Not found
      if (calledText == null) {
        ptl3.setUnknownText(textToSearch);
      }
      // Found
      else {
        ptl3.setReferencedText(calledText);
        ptl3.setSectionCode(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value().substring(6, 8)));
      }
      pts.getLines().add(ptl3);
    }
    else {
      // Any other line is a plain text line
      ptl = PacbaseFactory.eINSTANCE.createPacTextLine();
      ptl.setLineType(updateLineType(natli));
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim().length() > 0) {
        getCorubInText(ptl, trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value()), targetPacText);
      }
      ptl.setLineText(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value()));
      pts.getLines().add(ptl);
    }
    // add the section to the PacText
    targetPacText.getSections().add(pts);
  }
}
