package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY2H;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {

  protected String currentProject;
  /** current library */
  protected String currentLibrary;

  /** The project modif level */
  protected HashMap<String, Integer> levelLib;

  /**
   * Creation of the CS Lines
   */

  private void createCSLines(GY2H sourceCS, PacAbstractDialog pad) {

    // Level 1 is recorded for the current library only while no library has a level yet.
    if (levelLib.isEmpty()) {
      levelLib.put(currentLibrary, 1);
    }

    // Segment call line
    if (sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim().length() > 0) {

      // A non-blank segment group makes this a segment call. Otherwise a data element call is
      // built below.
      PacCSLineSegmentCall csseg = (PacbaseFactory.eINSTANCE).createPacCSLineSegmentCall();

      // The code comes from the GRCOSEGE group, while the branch test and the aggregate lookup use
      // GRCOSEG.
      csseg.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());

      if (sourceCS.get_ICAT_Value().trim().length() == 0) {

        csseg.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);

      }
      else {

        // A non-blank code is looked up as a literal named "_" plus the code. A blank code maps to
        // NONE.
        csseg.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));

      }

      csseg.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());

      if (sourceCS.get_ACCESS_Value().trim().length() == 0) {

        csseg.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);

      }
      else {

        csseg.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));

      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
        csseg.setReceptionUse(PacScreenReceptionUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
        csseg.setDisplayUse(PacScreenDisplayUseValues._NONE_LITERAL);
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
        csseg.setDisplayUse(PacScreenDisplayUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
      }

      // Only trailing blanks are removed, so leading blanks stay part of these codes.
      csseg.setPreviousSegmentCode(ModelTransformation2.trimRight(sourceCS.get_COSEGR_Value()));
      csseg.setAccessKeySource(ModelTransformation2.trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));

      // Looking for an existing data element
      String dataElementToSearch = ModelTransformation2.transformToUppercase(sourceCS.get_CLENM_Value().trim());
      // The lookup key is upper-cased. If no data element is found, that key is stored as the
      // access key, so exactly one of access key and data element is set.
      DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch, currentProject);
      if (de == null) {
        csseg.setAccessKey(dataElementToSearch);
      }
      else {
        csseg.setDataElement(de);
      }

      if (sourceCS.get_TOPRUP_Value().trim().length() == 0) {
        csseg.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
      }
      else {
        csseg.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
      }

      // Unlike the data element branch, organization is set here even when the code is blank.
      csseg.setOrganization(PacScreenOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));

      if (sourceCS.get_DESCR_Value().trim().length() == 0) {
        csseg.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
      }
      else {
        csseg.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
      }

      String blockOrganization = "CDIMNOPQRS247";

      // Looking for an existing PacBlockBase
      String externalName = sourceCS.get_NOMEXT_Value().trim();

      // An empty organization code also enters this block, because every string contains the empty
      // string.
      if (blockOrganization.contains(sourceCS.get_ORGA_Value().trim())) {

        // Record type value
        String extZone = ModelTransformation2.trimRight(sourceCS.get_NOMEXT_Value());
        // The record type is taken from the 8th character (index 7) of the right-trimmed external
        // name zone. Names shorter than 8 characters have none.
        String recordTypeValue = null;
        if (extZone.length() >= 8) {
          recordTypeValue = extZone.substring(7, 8);
        }

        int lastBlankIndex = externalName.lastIndexOf(' ');
        if (lastBlankIndex != -1) {

          // The record type is set only when the last blank is the second-to-last character of the
          // trimmed name and the 8th character of the right-trimmed zone is V or T. For "DBD001 V"
          // the last blank is at 6, the length is 8 and the 8th character is 'V', so the type is V
          // and the name becomes "DBD001". A blank elsewhere still cuts the name at that blank but
          // leaves the record type unset.
          if ((lastBlankIndex == externalName.length() - 2) && (("V".equals(recordTypeValue) || ("T".equals(recordTypeValue))))) {
            csseg.setRecordTypeValue(PacScreenRecordTypeValues.get("_" + recordTypeValue)); // Set record type value
          }
          externalName = externalName.substring(0, lastBlankIndex).trim();
        }
        else {
          csseg.setRecordTypeValue(PacScreenRecordTypeValues._NONE_LITERAL);
        }

        // The block base code is at most the first 6 characters of the name with its suffix
        // stripped, so "ABCDEFGH" gives "ABCDEF". A block base that is not found is not set, and
        // no error is logged.
        String dbdCode = externalName;
        if (externalName.length() > 6) {
          dbdCode = externalName.substring(0, 6);
        }
        PacBlockBase pbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(dbdCode, currentProject);
        if (pbb != null) {
          csseg.setBlockBase(pbb);
        }

      }

      // The name is stored after any record type suffix has been stripped. Blank names are not
      // stored.
      if (externalName.trim().length() != 0) {
        csseg.setExternalName(externalName);
      }

      // Looking for an existing data aggregate
      DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
      // A missing segment is logged, but the line is still added without a segment.
      if (dag == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
              sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
      }
      else {
        csseg.setSegment(dag);
      }

      if ((sourceCS.get_NUSSC_Value().trim().length() > 0)) {
        csseg.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
      }

      if (sourceCS.get_NIVST_Value().trim().length() > 0) {
        // A non-numeric level makes parseInt throw before the line is added.
        csseg.setGenerateLevel(Integer.parseInt(sourceCS.get_NIVST_Value().trim()));
      }


      pad.getCSLines().add(csseg);

    }
    else {

      // Blank generation limit, control break, organization and description are left unset here
      // rather than set to NONE.
      PacCSLineDataElementCall csde = (PacbaseFactory.eINSTANCE).createPacCSLineDataElementCall();

      csde.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());

      if (sourceCS.get_ICAT_Value().trim().length() == 0) {

        csde.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);

      }
      else {

        csde.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));

      }

      csde.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());

      if (sourceCS.get_ACCESS_Value().trim().length() > 0) {
        csde.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
        csde.setReceptionUse(PacScreenReceptionUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
        csde.setDisplayUse(PacScreenDisplayUseValues._NONE_LITERAL);
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
        csde.setDisplayUse(PacScreenDisplayUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
      }

      csde.setPreviousSegmentCode(ModelTransformation2.trimRight(sourceCS.get_COSEGR_Value()));
      csde.setAccessKeySource(ModelTransformation2.trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));

      // Looking for an existing data element
      String dataElementToSearch = ModelTransformation2.transformToUppercase(sourceCS.get_CLENM_Value().trim());
      DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch, currentProject);
      if (de == null) {
        csde.setAccessKey(dataElementToSearch);
      }
      else {
        csde.setDataElement(de);
      }

      if (sourceCS.get_TOPRUP_Value().trim().length() > 0) {
        csde.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
      }

      if (sourceCS.get_ORGA_Value().trim().length() > 0) {
        csde.setOrganization(PacScreenOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));
      }

      if (sourceCS.get_DESCR_Value().trim().length() > 0) {
        csde.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
      }

      if (sourceCS.get_NOMEXT_Value().trim().length() > 0) {
        // The whole right-trimmed name is kept, with no record type or block base handling.
        csde.setExternalName(ModelTransformation2.trimRight(sourceCS.get_NOMEXT_Value()));
      }

      if ((sourceCS.get_NUSSC_Value().trim().length() > 0)) {
        csde.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
      }

      if (sourceCS.get_NIVST_Value().trim().length() > 0) {
        csde.setGenerateLevel(Integer.parseInt(sourceCS.get_NIVST_Value().trim()));
      }

      pad.getCSLines().add(csde);

    }
  }

  /**
   * Creation of the CS Lines
   */
  private void createCSLinesForServer(GY2H sourceCS, PacAbstractDialogServer padCS) {

    if (levelLib.isEmpty()) {
      levelLib.put(currentLibrary, 1);
    }

    // A single usage and organization object is built before branching and attached to whichever
    // line is created.
    PacServerUsageAndOrganization psuo = (PacbaseFactory.eINSTANCE).createPacServerUsageAndOrganization();

    // Organization is set even when the code is blank.
    psuo.setOrganization(PacServerOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));

    if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
      psuo.setReceptionUse(PacServerReceptionUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
    }

    if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
      psuo.setDisplayUse(PacServerDisplayUseValues._NONE_LITERAL);
    }

    if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
      psuo.setDisplayUse(PacServerDisplayUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
    }

    // X and 2 give a server call, S gives a logical view call, and any other code gives a segment
    // or data element call.
    if (sourceCS.get_ORGA_Value().trim().equals("X") || sourceCS.get_ORGA_Value().trim().equals("2") || sourceCS.get_ORGA_Value().trim().equals("S")) {

      if (sourceCS.get_ORGA_Value().trim().equals("X") || sourceCS.get_ORGA_Value().trim().equals("2")) {// Server call case

        PacCSLineServerCall cssc = (PacbaseFactory.eINSTANCE).createPacCSLineServerCall();

        updateCSLine(sourceCS, cssc, padCS);

        cssc.setServerUsageAndOrganization(psuo);

        // Looking for an existing server
        PacAbstractDialogServer pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(sourceCS.get_NOMEXT_Value().trim(), currentProject);
        if (pads == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SRV_NF_IN_SRV, new String[] { sourceCS.get_NOMEXT_Value().trim(),
                sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }
        else {
          // A call to the server under construction refers to padCS itself rather than to the
          // instance returned by the lookup. The result must be a PacServer, or the cast throws.
          if (pads.getName().equals(padCS.getName())) {
            pads = padCS;
          }
          cssc.setServer((PacServer) pads);
        }

        // Looking for an existing data aggregate, if there is one
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        // A missing segment is logged, and the server call line is still added.
        if (dag == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_SRV, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
                sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }
        else {
          cssc.setSegment(dag);
        }

        cssc.setServerUsageAndOrganization(psuo);
        padCS.getCSLines().add(cssc);
      }

      if (sourceCS.get_ORGA_Value().trim().equals("S")) { // Logical view case

        PacCSLineLogicalViewCall cslv = (PacbaseFactory.eINSTANCE).createPacCSLineLogicalViewCall();

        updateCSLine(sourceCS, cslv, padCS);

        cslv.setServerUsageAndOrganization(psuo);

        // External name
        String externalName = sourceCS.get_NOMEXT_Value().trim();

        if (externalName.trim().length() != 0) {
          cslv.setExternalName(externalName);
        }

        // Looking for an existing logical view (data aggregate)
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        if (dag != null) {
          PacDataAggregate pad = null;
          Iterator<?> elements = dag.getExtensions().iterator();
          while (elements.hasNext()) {
            pad = (PacDataAggregate) elements.next();
          }
          if (pad != null) {
            // Only the last extension is kept by the loop above, and only that one is checked. A
            // non-V type logs an error and returns without adding the line. When there are no
            // extensions, the view is set with no type check.
            if (!pad.getDataAggregateType().equals(PacDataAggregateTypeValues._V_LITERAL)) {
              logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_LV_NF_IN_SRV, new String[] {
                  sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
                  sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
              return;
            }
          }
          cslv.setLogicalView(dag);
        }
        else {
          // An unknown logical view is logged, but the line is still added without a view.
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_LV_NF_IN_SRV, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
              sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }

        cslv.setServerUsageAndOrganization(psuo);
        padCS.getCSLines().add(cslv);
      }

    }
    else {// Element or segment call

      if (sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim().length() > 0) {

        PacCSLineSegmentCall csseg = (PacbaseFactory.eINSTANCE).createPacCSLineSegmentCall();

        updateCSLine(sourceCS, csseg, padCS);

        // Looking for an existing PacBlockBase
        String externalName = sourceCS.get_NOMEXT_Value().trim();
        // Only organizations H and D refer to a block base in this method.
        String blockOrganization = "HD";

        if (blockOrganization.contains(sourceCS.get_ORGA_Value().trim())) {

          // Record type value
          if ((sourceCS.get_ORGA_Value().trim().equals("H"))) {

            int lastBlankIndex = externalName.lastIndexOf(' ');
            // The suffix is read straight from the trimmed external name, not from the 8th
            // character. "DBD001 T" gives type T and name "DBD001". Any other form gives NONE and
            // leaves the name unchanged.
            if (lastBlankIndex != -1 && lastBlankIndex == externalName.length() - 2 && (externalName.charAt(lastBlankIndex + 1) == 'V' || externalName.charAt(lastBlankIndex + 1) == 'T')) {
              csseg.setRecordTypeValue(PacScreenRecordTypeValues.get("_" + externalName.substring(lastBlankIndex + 1)));
              externalName = externalName.substring(0, lastBlankIndex);
            }
            else {
              csseg.setRecordTypeValue(PacScreenRecordTypeValues._NONE_LITERAL);
            }

          }

          String dbdCode = externalName;
          if (externalName.length() > 6) {
            dbdCode = externalName.substring(0, 6);
          }
          PacBlockBase pbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(dbdCode, currentProject);
          if (pbb != null) {
            csseg.setBlockBase(pbb);
          }

        }

        if (externalName.trim().length() != 0) {
          csseg.setExternalName(externalName);
        }

        // Looking for an existing data aggregate, if there is one
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        if (dag == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_SRV, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
              sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }
        else {
          csseg.setSegment(dag);
        }

        csseg.setServerUsageAndOrganization(psuo);
        padCS.getCSLines().add(csseg);

      }
      else {

        // Here only the common fields and the usage object are set. No data element lookup is
        // made.
        PacCSLineDataElementCall csde = (PacbaseFactory.eINSTANCE).createPacCSLineDataElementCall();

        updateCSLine(sourceCS, csde, padCS);

        csde.setServerUsageAndOrganization(psuo);

        padCS.getCSLines().add(csde);
      }
    }
  }
}
