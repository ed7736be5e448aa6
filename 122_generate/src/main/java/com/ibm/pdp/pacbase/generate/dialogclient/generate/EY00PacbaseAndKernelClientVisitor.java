/*
 * Turns a client screen, the dialog it belongs to and that dialog's CS, CE and G lines into a flat
 * list of extraction segments (EY1H, EY1O, EY4H, EY2H, EY3V and others) appended to the inherited
 * screenLines list. casePacScreen is the entry point. It resets the per-screen complements and
 * writes the screen definition lines. When no dialog is known yet, it reads the dialog's option
 * lines and visits the dialog through doSwitch, all before the screen's own option and GG lines
 * are read. CE lines go to a CELineVisitor that shares one VariableForCELine with this class: each
 * delegation clears that object's line buffer, lets the visitor fill it and copies the result into
 * screenLines. Many records are written as an "M" line plus a "W" copy, and the flags nomap,
 * isHCforDia, isHTforA and isCSDiaResolved decide which of those lines are emitted and stop some
 * of them being repeated.
 */
package com.ibm.pdp.pacbase.generate.dialogclient.generate;

import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.CELine.CELineVisitor;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.dialogcs.generate.SegmentCompositionPacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class EY00PacbaseAndKernelClientVisitor
    extends AbstractEY00PacbaseAndKernelVisitor
{

  public static final String copyright = "Licensed Materials - Property of Acme Systems\n"
      + "5725-H03\n"
      + "(C) Copyright Acme Systems 2010, 2019.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

  /**
   * Formats CE screen-call, category, field and label lines; it is built around varForCELine, so
   * every line it produces lands in that shared object's buffer and reaches screenLines only when
   * a case method here copies it across.
   */
  private CELineVisitor ceLineVisitor;
  /**
   * State shared with ceLineVisitor: screen geometry, the dialog complement (EY4H), the current
   * variant and the CE line buffer. casePacScreen and casePacDialog fill its fields before any CE
   * line is delegated, so the visitor reads values prepared in this class.
   */
  private VariableForCELine varForCELine;
  /**
   * Running number for EY2L lines: casePacDialog sets it to 1 before the block base's DH lines,
   * and writeEY2L uses it and then increments it, so three DH lines are numbered 1, 2 and 3.
   */
  private int pcbline = 0;
  /**
   * Set once the P/RN/DC/CL lines for display usage A have been written by instanciateEY2HForHOrg;
   * nothing in this class clears it, so those four lines appear at most once for this visitor.
   */
  boolean isHTforA = false;
  /**
   * True once the M/W pair of dialog complement (EY4H) lines has been added, either by
   * casePacScreen when the screen has no CE lines or by writeHCLine; it keeps that pair from being
   * written a second time.
   */
  boolean isHCforDia = false;
  boolean noRepeatLabel = false;
  boolean IMSPASWD = false;
  /**
   * Set by a NOMAP or NOMAP=YES token and cleared by NOMAP=NO in a G line description, the last
   * token read winning. When true, the M versions of the EY1O, EY4H and screen EY1H lines are not
   * written, and the W screen definition gets "$" in its two map option fields.
   */
  boolean nomap = false;

  public static final String MODEL_DIRECTORY = "/";

  /**
   * Key/value options taken from the dialog's O-type G lines by setTabOptionsClientS before the
   * dialog is visited; in this class only the FORMAT key is consulted.
   */
  protected Map<String, String> tabOptionsDialogClientCS = new HashMap<String, String>();
  /**
   * Static, so one manager expands input-aid G lines into plain type/description lines for every
   * instance of this visitor.
   */
  private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

  /**
   * The CE line visitor gets the same VariableForCELine and screen, so its output and this class's
   * setup meet in one object; generationEntryPoint is read from the superclass after super() has
   * set it up.
   */
  public EY00PacbaseAndKernelClientVisitor(PacbaseLinksEntitiesService ples, PacScreen ps) {
    super(ples, ps);
    varForCELine = new VariableForCELine(generationEntryPoint);
    ceLineVisitor = new CELineVisitor(varForCELine, ples, ps);
    ceLineVisitor.setCurrentScreen(ps);

  }

  /**
   * Produces the dialog level lines (complements, common area, block base,
   * CS lines and G lines) for the current screen.
   * @param aPacDial PacDialog to treat.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected void casePacDialog(PacDialog aPacDial) {
    // Phase 1 : Register constants
    varForCELine.currentLabelPresentationDialog = String.valueOf(aPacDial.getLabelPresentation());

    // The dialog's initial character replaces the one taken from the screen only when it is
    // non-empty; a null or empty value leaves the screen's setting in place.
    if (!(aPacDial.getInitialCharacter() == null) && (aPacDial.getInitialCharacter().length() > 0)) {
      varForCELine.currentScreenInitialCharac = aPacDial.getInitialCharacter();
    }
    // The dialog's column number and tab count act only as defaults: each is used when
    // casePacScreen left the shared value below 2, and only if the dialog's own value is above 1.
    if ((varForCELine.currentScreenColumnNumber < 2) && (aPacDial.getScreenColumnNumber() > 1)) {
      varForCELine.currentScreenColumnNumber = aPacDial.getScreenColumnNumber();
    }
    if ((varForCELine.currentScreenTab < 2) && (aPacDial.getTabs() > 1)) {
      varForCELine.currentScreenTab = aPacDial.getTabs();
    }
    // Integer spacing between tab points, e.g. 80 columns and 8 tabs give 10; the previous value
    // is kept when columns do not exceed tabs.
    if (varForCELine.currentScreenColumnNumber > varForCELine.currentScreenTab) {
      varForCELine.pasForTabulPoint = varForCELine.currentScreenColumnNumber / varForCELine.currentScreenTab;
    }
    // The dialog's line count applies only when the screen has none. Prefixing "00" and keeping
    // the last two characters zero-pads it: 5 gives "005" and then "05", 24 gives "0024" and then
    // "24".
    if ((aPacDial.getScreenLineNumber() > 0) && (currentScreen != null) && (currentScreen.getScreenLineNumber() < 1)) {
      String mlNumber = "00" + aPacDial.getScreenLineNumber();
      varForCELine.maxiLineNumberForScreen = mlNumber.substring(mlNumber.length() - 2);
    }

    // Phase 2 : Preparing line EY4H (table & group G)
    PacbaseSegment.GRCLEEY cleEY4H = varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value();
    cleEY4H.set_GRNUTIL_Value("0101");
    cleEY4H.set_G2_Value(currentScreen.getName());
    cleEY4H.set_G1_Value("M");
    cleEY4H.set_COCA_Value("HC");
    PacbaseSegment.GRCLEEY cleEY1O = dialogComplementCS.get_GRCLEEY_Groupe_Value();
    cleEY1O.set_GRNUTIL_Value("0101");
    cleEY1O.set_G2_Value(currentScreen.getName());
    cleEY1O.set_G1_Value("M");
    cleEY1O.set_COCA_Value("H ");
    cleEY1O.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("O");
    // prepLineForDialogComplement may hand back a different object, so the result is stored back
    // into varForCELine, where the CE visitor and writeHCLine read it.
    varForCELine.dialogComplement = prepLineForDialogComplement(varForCELine.dialogComplement, aPacDial);

    // Manage the DIALOG options for each screen
    String optionsS = currentDialog.getOptions();
    // Dialog option tokens are uppercased and added to tabOptionsDialog, which setEY4HOption and
    // the MI2 test at the end of casePacScreen read later.
    setTabOptions(optionsS);

    // Phase 4 : General area screen
    // Phase 4.2 : Entry of L line for elements of the dialog
    if (aPacDial.getCommonArea() != null) {
      // Each common-area component is cast to a DataCall whose definition is an aggregate, and is
      // expanded into segment lines by a fresh SegmentCompositionPacbaseAndKernelVisitor, so no
      // state carries over between components.
      Iterator<DataComponent> itdc = aPacDial.getCommonArea().getComponents().iterator();
      while (itdc.hasNext()) {
        DataCall dc = (DataCall) itdc.next();
        SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), generationEntryPoint);
        v.setScreenCodeToGenerate(currentScreen.getName());
        v.setSegmentCode(aPacDial.getCommonArea().getName());
        // The screen's generation parameter supplies the variant (its COBOL type literal minus the
        // first character) and the delimiter for the screen; the dialog's generation parameter
        // supplies both for the entity.
        v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
        v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
        DataAggregate dag = (DataAggregate) dc.getDataDefinition();
        v.setCurrentda(dag);
        String delimForEntity = aPacDial.getGenerationParameter().getAlphanumericDelimiter();
        String variantForEntity = aPacDial.getGenerationParameter().getCobolType().getLiteral().substring(1);
        v.setDelimForEntity(delimForEntity);
        v.setVariantForEntity(variantForEntity);
        v.setIsServer(false); // tell that this is a screen for CS ! 
        v.doSwitch(dc);
        Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();
        // Lines are kept only when the composition visitor filled its L list; otherwise every line
        // produced for this data call is dropped.
        if (!v.getLaLList().isEmpty()) {

          while (it.hasNext()) {
            PacbaseSegment ps = it.next();
            // EY12 and EY13 keys are rewritten with the same fixed values that formatCleEY127 and
            // formatCleEY137 use; any other segment type is added unchanged.
            if (ps instanceof EY12) {
              PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
              cleEY12.set_GRG3BIS_Value("F   ");
              cleEY12.set_COCA_Value("7 ");
              cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
              cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");
            } else if (ps instanceof EY13) {
              PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
              cleEY13.set_GRG3BIS_Value("F   ");
              cleEY13.set_COCA_Value("7 ");
              cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
              cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");
            }

            screenLines.add(ps);

          }
        }
      }
    }

    //------------------------------------------------------//
    //DEBUT - traitement spécifique au dialog HELP de PASHELP
    //------------------------------------------------------//
    String helpname = aPacDial.getName().substring(0, 2) + "HELP";
    RadicalEntity re = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, helpname, "pacscreen", ples);
    PacScreen screenHelp = null;

    // The search can return a non-screen result; only a PacScreen is registered as a reference,
    // and its W/M EY3V pair is written only when its program external name is not blank.
    if (re instanceof PacScreen) {
      screenHelp = (PacScreen) re;
      getPacLinksEntitiesService().registerReference(screenHelp);
      if (screenHelp.getProgramExternalName().trim().length() > 0) {
        writeEY3V(screenHelp);

      }
    }
    // Two-character variant: the COBOL type and the map type each lose the first character of
    // their literal, and the screen's value overrides the dialog's unless it is the NONE literal;
    // e.g. a type giving "0" and a map giving "1" form "01".
    String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
    if (!currentScreen.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
      varia = String.valueOf(currentScreen.getCobolType()).substring(1);
    }
    String varib = String.valueOf(currentDialog.getMapType()).substring(1);
    if (!currentScreen.getMapType().equals(PacMapTypeValues._NONE_LITERAL)) {
      varib = String.valueOf(currentScreen.getMapType()).substring(1);
    }
    String vari = varia.concat(varib);
    // Only for these variants, and only when the dialog has a block base, is the block base
    // recorded in the dialog complement and written as one EY1L line followed by one EY2L line per
    // DH line, numbered from 1 through pcbline.
    if ((vari.equals("01") || (vari.contains("X1")) || vari.equals("03") || vari.equals("X3"))
    && (currentDialog.getPacBlockBase() != null)) {
      PacBlockBase bb = currentDialog.getPacBlockBase();
      getPacLinksEntitiesService().registerReference(bb);
      varForCELine.dialogComplement.set_COBLOC_Value(bb.getName());
      varForCELine.dialogComplement.set_NOMEXB_Value(currentDialog.getPacBlockBase().getExternalName());
      varForCELine.dialogComplement.set_GRFABLOC_Value(currentDialog.getPacBlockBase().getBlockType().getLiteral().substring(2));
      screenLines.add(writeEY1L(bb));
      pcbline = 1;
      for (Iterator<PacDHLine> dhLinesIterator = bb.getDHLines().iterator(); dhLinesIterator.hasNext();) {
        PacDHLine dhLine = dhLinesIterator.next();
        screenLines.add(writeEY2L(bb, dhLine));
      }
    }

    // With error file organization V, the organization letter (literal minus its first character)
    // and the error file's external name go into the dialog complement.
    if (currentDialog.getErrorMessageFileClientOrganization().equals(PacErrorFileOrganizationServerValues._V_LITERAL)) {
      varForCELine.dialogComplement.set_ORGA_Value(currentDialog.getErrorMessageFileClientOrganization().getLiteral().substring(1));
      varForCELine.dialogComplement.set_NOMEXT_Value(currentDialog.getErrorMessageFileExternalName());
    }
    // For complete dialog CS
    if (currentDialog.getErrorMessageFileClientOrganization().equals(PacErrorFileOrganizationServerValues._NONE_LITERAL)
      && !(currentScreen.getDialogType().equals(PacDialogTypeValues._MC_LITERAL))
      && !(currentScreen.getDialogType().equals(PacDialogTypeValues._SC_LITERAL))) {
      for (Iterator<?> csLinesIterator = aPacDial.getCSLines().iterator(); csLinesIterator.hasNext();) {
        Object obj = csLinesIterator.next();

        // These are independent checks, so each object is tested against every kind; data element
        // and logical view calls are dispatched through doSwitch to the inherited handlers.
        if (obj instanceof PacCSLineDataElementCall) {
          doSwitch((PacCSLineDataElementCall) obj);
        }
        if (obj instanceof PacCSLineLogicalViewCall) {
          doSwitch((PacCSLineLogicalViewCall) obj);
        }
        if (obj instanceof PacCSLineSegmentCall) {
          PacCSLineSegmentCall aCSLineSegmentCallDia = (PacCSLineSegmentCall) obj;
          if (aCSLineSegmentCallDia.getSegment() != null) {

            currentSegmentCode = aCSLineSegmentCallDia.getSegmentCode();
            // Only calls to segments coded EM00 or LE00 are expanded here; other segment calls of
            // the dialog produce no lines in this loop.
            if (currentDialog.getErrorMessageFileClientOrganization().equals(PacErrorFileOrganizationServerValues._NONE_LITERAL)
              && (currentSegmentCode.equals("EM00") || currentSegmentCode.equals("LE00"))) {
              // FOR COMPLETE DIALOG TRANSACTION CS
              SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), generationEntryPoint);

              // Unlike the common area, the screen code comes from scrOrSrv and the current screen
              // is passed to the composition visitor; the entity delimiter and variant come from
              // the segment's data unit instead of the dialog.
              v.setScreenCodeToGenerate(scrOrSrv);
              v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
              v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
              v.setCurrentScreen(currentScreen);
              v.setCurrentda(aCSLineSegmentCallDia.getSegment());
              v.setSegmentCode(aCSLineSegmentCallDia.getSegment().getName());
              v.setIsServer(false); // tell that this is a screen for CS ! 
              if (aCSLineSegmentCallDia.getSegment() != null) {
                for (Iterator<RadicalEntityExtension> extensionsDA = aCSLineSegmentCallDia.getSegment().getExtensions().iterator(); extensionsDA.hasNext();) {
                  PacDataAggregate aggregate;
                  try {
                    aggregate = (PacDataAggregate) extensionsDA.next();
                  } catch (Exception e) {
                  }
                }
              }
              // The data unit is found by the first two characters of the segment name; when it
              // has several PacDataUnit extensions, the loop leaves the generation parameter of
              // the last one in lib.
              String nameOfDataUnit = aCSLineSegmentCallDia.getSegment().getName().substring(0, 2);
              RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnit, "dataunit", ples);
              DataUnit du = null;
              PacLibrary lib = null;
              PacDataUnit pdu = null;

              if (objRA instanceof DataUnit) {
                du = (DataUnit) objRA;
              }
              for (Iterator<?> ext = du.getExtensions().iterator(); ext.hasNext();) {
                pdu = ((PacDataUnit) ext.next());
                lib = pdu.getGenerationParameter();
              }
              String delimForEntityPda = lib.getAlphanumericDelimiter();
              String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
              v.setDelimForEntity(delimForEntityPda);
              v.setVariantForEntity(variantForEntityPda);
              // The composition visitor also receives the first character of the data unit's
              // variant as a single char, alongside the full variant string.
              v.setVariant(variantForEntityPda.charAt(0));
              v.doSwitch(aCSLineSegmentCallDia.getSegment());

              Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();

              while (it.hasNext()) {
                PacbaseSegment ps = it.next();
                // For EY12 the key takes the calling segment code, and ORGA takes the organization
                // letter, the second character of its literal. Segments whose name ends in "00"
                // are also kept in allCSLinesPartComm by name, a later one with the same name
                // replacing the earlier.
                if (ps instanceof EY12) {
                  formatCleEY12CS(ps, aCSLineSegmentCallDia.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1, 2), currentSegmentCode);
                  ((EY12) ps).set_ORGA_Value(aCSLineSegmentCallDia.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1, 2));
                  if (aCSLineSegmentCallDia.getSegment().getName().endsWith("00")) {
                    allCSLinesPartComm.put(aCSLineSegmentCallDia.getSegment().getName(), (EY12) ps);
                  }
                } else if (ps instanceof EY13) {
                  String org1 = aCSLineSegmentCallDia.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);
                  formatCleEY13CS(ps, org1, currentSegmentCode);

                  // For organization H each element line is keyed with "A   " and its data element
                  // is looked up by the trimmed CORUB code; the timestamp fraction and timezone
                  // default to 6 and false when the element description has no internal timestamp.
                  if (org1.equals("H")) {

                    // set A in GRG3BIS
                    ps.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("A   ");
                    String newCorub = ((EY13) ps).get_CORUB_Value().trim();
                    RadicalEntity objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, newCorub, "dataelement", ples);
                    String realFormat = ((EY13) ps).get_PICTUI_Value();
                    PacDataElementDescription ded = null;
                    if (objNewDE instanceof DataElement) {
                      DataElement de = (DataElement) objNewDE;
                      ded = PacExtensionsUtilities.GetPacDataElementDescription(de);
                      PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
                      PacTimezoneValues timezone = PacTimezoneValues._FALSE_LITERAL;
                      if (ded.getInternalTimestamp() != null) {
                        nbSec = ded.getInternalTimestamp().getFraction();
                        timezone = ded.getInternalTimestamp().getTimezone();
                      }
                      PacPictureParser pictureparser = new PacPictureParser(realFormat, nbSec, timezone);
                      // A date picture is replaced in all three picture fields by an alphanumeric
                      // one of the length ExtractUtil.GetLength computes; a length of 10 gives
                      // "X(10)".
                      if (pictureparser.isDate()) {
                        int len = ExtractUtil.GetLength(pictureparser, 'D', 'X');
                        ((EY13) ps).set_PICTUI_Value("X(" + len + ")");
                        ((EY13) ps).set_PICTUE_Value("X(" + len + ")");
                        ((EY13) ps).get_GRPICTU_Groupe_Value().set_GRPICTUA_Value("X(" + len + ")");
                      }
                      // Both R and E D-lines are prepared for the element whether or not its
                      // picture was a date.
                      prepDLineTypeRForElt(de, (EY13) ps);
                      prepDLineTypeEForElt(de, (EY13) ps);
                    }
                  }
                }
                screenLines.add(ps);
              }
              // The organization code is the literal minus its first character;
              // currentOrganisation keeps it for formatcleEY1C and the CE field handler, and each
              // EM00 or LE00 call overwrites the dialog complement's ORGA, so the last call wins.
              currentOrganisation = String.valueOf(((PacCSLineSegmentCall) obj).getClientUsageAndOrganization().getOrganization()).substring(1);

              varForCELine.dialogComplement.set_ORGA_Value(currentOrganisation);
              if (currentOrganisation.equals("V")) {
                varForCELine.dialogComplement.set_NOMEXT_Value(aCSLineSegmentCallDia.getExternalName());

              }

              // For organization H with a block base, the block base name becomes the complement's
              // external name, and lines follow in this order: the HK EY1C line with its label set
              // to its CORUB and usage "LN", the IK line built from it, the HT line, then the H1
              // lines of createH1LineForDia.
              if (currentOrganisation.equals("H") && (aCSLineSegmentCallDia.getBlockBase() != null)) {
                varForCELine.dialogComplement.set_NOMEXT_Value(aCSLineSegmentCallDia.getBlockBase().getName());
                EY1C aEY1C = createEY1Cline(aCSLineSegmentCallDia);
                aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
                    .set_LIRUBC_Value(aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value());
                aEY1C.set_GRUTFI_Value("LN");
                screenLines.add(aEY1C);
                screenLines.add(instanciateIK_lineFromHK_line(aEY1C, aCSLineSegmentCallDia.getPreviousSegmentCode()));
                screenLines.add(instanciateHT_line(aCSLineSegmentCallDia));
                EY2H aEY2H = instanciateEY2Hfrom(aCSLineSegmentCallDia);
                screenLines.addAll(createH1LineForDia(aCSLineSegmentCallDia, aEY2H));
              }
              //Fin - FOR COMPLETE DIALOG TRANSACTION CS
            }
          }
        }
        // Organization and server name are written to the dialog complement for every server call,
        // but the server is visited only while isCSDiaResolved is false; once set it stays true,
        // which also keeps casePacScreen from writing the error-file HELP line.
        if (obj instanceof PacCSLineServerCall) {
          PacCSLineServerCall aCSLineServerCall = (PacCSLineServerCall) obj;
          varForCELine.dialogComplement.set_ORGA_Value(String.valueOf(aCSLineServerCall.getClientUsageAndOrganization().getOrganization()).substring(1));
          varForCELine.dialogComplement.set_NOMEXT_Value(aCSLineServerCall.getServer().getName());
          if (!isCSDiaResolved) {
            doSwitch(aCSLineServerCall.getServer());
            // On a HELP screen whose dialog has no error file organization, a server call through
            // LE00 or EM00 produces the server-based H1 line of writeEY2HForHelp.
            if (currentDialog.getErrorMessageFileClientOrganization().equals(PacErrorFileOrganizationServerValues._NONE_LITERAL)
              && (aCSLineServerCall.getSegmentCode().equals("LE00") || aCSLineServerCall.getSegmentCode().equals("EM00")) && currentScreen.getName().endsWith("HELP")) {
              writeEY2HForHelp(aCSLineServerCall);
            }
            isCSDiaResolved = true;
          }
        }
      }
    }

    //---------------------------------------------------------//
    //FIN - traitement spécifique au dialog HELP de PASHELP
    //---------------------------------------------------------//

    // Manages G lines for dialog
    nuligGG = 100;
    for (Iterator<?> gcLinesIterator = aPacDial.getGCLines().iterator(); gcLinesIterator.hasNext();) {
      Object obj = gcLinesIterator.next();
      if (obj instanceof PacGLine) {
        // The GC flag is set only while one line is visited, so G line formatting can tell where
        // the line came from, and it is cleared before the next object.
        setIsGCLine(true);
        nuligGG = nuligGG + 10;

        doSwitch((PacGLine) obj);
        setIsGCLine(false);
      }
    }

    //Other cas if exists 
    for (Iterator<?> goLinesIterator = aPacDial.getGOLines().iterator(); goLinesIterator.hasNext();) {
      // Dialog option lines feed tabOptionsDialogCS: for an input-aid line every expanded line of
      // type "O" is added, for a plain G line only when its own type is "O".
      Object obj = goLinesIterator.next();
      if (obj instanceof PacInputAidGLine) {
        List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);
        for (Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator(); it.hasNext();) {

          PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
          if (iacdm.getType().equals("O"))
            setTabOptionsDialogCS(iacdm.getDescription());
        }
      } else if (obj instanceof PacGLine) {
        String typeGO = ((PacGLine) obj).getLineType();
        if (typeGO.equals("O")) {
          String optionsGO = ((PacGLine) obj).getDescription();
          setTabOptionsDialogCS(optionsGO);
        }
        // Manage NOMAP Option
        String optionsGONO = ((PacGLine) obj).getDescription();
        // Every plain GO line, whatever its type, is also scanned for NOMAP tokens; a later token
        // overrides an earlier one, e.g. "nomap=no nomap" leaves nomap true. Input-aid lines are
        // not scanned for NOMAP.
        if ((optionsGONO == null) || optionsGONO.trim().length() == 0)
          continue;

        String options = optionsGONO.trim();
        StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
        while (tokenizer.hasMoreTokens()) {
          String token = tokenizer.nextToken();
          if (token.length() >= 5 && token.equals("NOMAP=NO")) {
            nomap = false;
          }
          if (token.length() >= 5 && (token.equals("NOMAP") || token.equals("NOMAP=YES"))) {
            nomap = true;
          }
        }
      }
    }

    // Phase GG
    for (Iterator<?> ggLinesIterator = aPacDial.getGGLines().iterator(); ggLinesIterator.hasNext();) {
      Object obj = ggLinesIterator.next();
      // GG lines are visited with both GG flags set; formatGline writes only while isGGLine is
      // true, and both flags are cleared after each line.
      if (obj instanceof PacGLine) {
        setIsGGLine(true);
        setIsGGLineDial(true);
        doSwitch((PacGLine) obj);
        setIsGGLine(false);
        setIsGGLineDial(false);
      }
    }
  }

  /**
   * HELP line built from a server call: an H1 record keyed on scrOrSrv with "W", whose server name
   * goes into both the key and the external name when the call has a server; the remaining values
   * are fixed literals.
   */
  private void writeEY2HForHelp(PacCSLineServerCall aCSLineServerCall) {
    EY2H aEY2HHelp = new EY2H();
    PacbaseSegment.GRCLEEY cle = aEY2HHelp.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_GRG3BIS_Value("A   ");
    cle.set_COCA_Value("H1");
    if (aCSLineServerCall.getServer() != null) {
      cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aCSLineServerCall.getServer().getName());
      aEY2HHelp.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(aCSLineServerCall.getServer().getName());
    }
    cle.get_GRG4A7_Groupe_Value().set_G7_Value("VR");
    cle.set_GRG9AB_Value("00 R099");
    cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("ER");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value("VWER");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_NULIM_Value("00");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_GRUTFI_Value("NA");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_CLENM_Value("ERKEYK");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_ORGA_Value("X");
    screenLines.add(aEY2HHelp);
  }

  /**
   * Produces the screen definition lines and, when the dialog is not yet known,
   * visits the dialog of the screen first.
   * @param aPacScr PacScreen to treat.
   */
  @Override
  protected void casePacScreen(PacScreen aPacScr) {
    // Each screen starts from new complements and empty SQL maps, so no values from a previously
    // generated screen reach these lines.
    varForCELine.dialogComplement = new EY4H();
    dialogComplementCS = new EY1O();
    lsSQLAccess = new HashMap<String, PacbaseGeneratorForSQL.SQLDag>();
    lsSQLDisplayUseForDag = new HashMap<String, String>();
    lsSQLReceptionUseForDag = new HashMap<String, String>();

    // With no CS lines on the screen, CS line data is initialised from an empty iterator here; if
    // the dialog is looked up below, it is initialised again from the dialog's CS lines.
    if (aPacScr.getCSLines().isEmpty()) {
      initializeDatasForCsLines(aPacScr.getCSLines().iterator());
      beforeVisitingCSLines();
    }

    PacScreen screenToGenerate = aPacScr;
    PacGenerationHeader generationHeader = aPacScr.getGenerationHeader();
    // When the header substitutes a library, its generated radical entity, cast to PacScreen,
    // becomes the screen whose name, geometry and GO/GG lines are used.
    if (generationHeader != null && generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
      PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
      RadicalEntity generatedRadicalEntity = libSubstHeader.getGeneratedRadicalEntity();
      screenToGenerate = (PacScreen) generatedRadicalEntity;
    }
    // These stay empty unless the dialog is looked up below; the MI2 test at the end can then only
    // match through varForCELine.currentVari.
    String currentVaria = "";
    String currentVarib = "";

    // Initialize constants and variable used in parsing each line of current screen
    currentScreen = screenToGenerate;
    currentCategory = " ";
    varForCELine.currentCategory = " ";
    varForCELine.currentLabelPresentationScreen = String.valueOf(screenToGenerate.getLabelPresentation());
    varForCELine.variantGenerateBib = variantGenerateBib;
    varForCELine.delimGenerateBib = delimGenerateBib;
    if (!(screenToGenerate.getInitialCharacter() == null) && (screenToGenerate.getInitialCharacter().length() > 0)) {
      varForCELine.currentScreenInitialCharac = screenToGenerate.getInitialCharacter();
    }

    // Unlike casePacDialog, the screen's column and tab values replace the shared ones whenever
    // they exceed 1; tab spacing is computed only when columns exceed tabs, e.g. 80 and 8 give 10.
    if (screenToGenerate.getScreenColumnNumber() > 1) {
      varForCELine.currentScreenColumnNumber = screenToGenerate.getScreenColumnNumber();
    }
    if (screenToGenerate.getTabs() > 1) {
      varForCELine.currentScreenTab = screenToGenerate.getTabs();
      if (varForCELine.currentScreenColumnNumber > 1 && varForCELine.currentScreenColumnNumber > varForCELine.currentScreenTab) {

        varForCELine.pasForTabulPoint = varForCELine.currentScreenColumnNumber / varForCELine.currentScreenTab;
      }

    }
    // Zero-padded to two characters as in casePacDialog; a line count of 5 becomes "05".
    if (screenToGenerate.getScreenLineNumber() > 0) {
      String mlNumber = "00" + aPacScr.getScreenLineNumber();
      varForCELine.maxiLineNumberForScreen = mlNumber.substring(mlNumber.length() - 2);
    }
    if (currentScreen != null) {
      scrOrSrv = currentScreen.getName();
    }

    //write EY1H E for each screen  
    EY1H screenDefinitionE = new EY1H();
    PacbaseSegment.GRCLEEY cleEY1 = screenDefinitionE.get_GRCLEEY_Groupe_Value();
    cleEY1.set_GRNUTIL_Value("0101");
    cleEY1.set_G2_Value(screenToGenerate.getName());
    cleEY1.set_COCA_Value("E ");
    cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("  RG ");
    cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");
    screenLines.add(screenDefinitionE);

    // knowing the dialog in which this screen is
    if (currentDialog == null) {
      RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, screenToGenerate.getName().substring(0, 2), "pacdialog", ples);
      if (obj instanceof PacDialog) {
        currentDialog = (PacDialog) obj;
        ceLineVisitor.setCurrentDialog(currentDialog);

        if (aPacScr.getCSLines().isEmpty()) {
          initializeDatasForCsLines(currentDialog.getCSLines().iterator());
          beforeVisitingCSLines();
        }

        // List of options and separate table for dialog passed
        //Inserted to contrain dialog line options to be evaluated before the screen lines
        //---------------------------------------------------------------------------------
        for (Iterator<?> goLinesIteratorD = currentDialog.getGOLines().iterator(); goLinesIteratorD.hasNext();) {
          // Dialog option lines are parsed into key/value pairs before the dialog is visited, so
          // FORMAT=EXTENDED is already known while the dialog's lines are produced.
          Object objD = goLinesIteratorD.next();
          if (objD instanceof PacInputAidGLine) {
              List ls = detailManager.getAsGLineList((PacInputAidGLine) objD, false);
              for (Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator(); it.hasNext();) {

                PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
                if (iacdm.getType().equals("O"))
                  setTabOptionsClientS(iacdm.getDescription());
              }
          } else if (objD instanceof PacGLine) {
            String typeGOD = ((PacGLine) objD).getLineType();
            if (typeGOD.equals("O")) {
              String optionsGO = ((PacGLine) objD).getDescription();
              setTabOptionsClientS(optionsGO);
            }
          }
        }
        // containsKey guards the get, and "EXTENDED" is compared in uppercase because
        // setTabOptionsClientS uppercases every token.
        if (tabOptionsDialogClientCS.containsKey("FORMAT") && tabOptionsDialogClientCS.get("FORMAT").equals("EXTENDED")) {
          setOptFORMATEXTENDED(true);
        }
        //----------------------------------------------------------------------------------
        doSwitch(currentDialog);

        //List of options
        for (Iterator<?> goLinesIterator = screenToGenerate.getGOLines().iterator(); goLinesIterator.hasNext();) {

          // Screen option lines are read after the dialog has been visited, so their tokens land
          // in tabOptionsDialogCS after the dialog's tokens and their NOMAP tokens override the
          // dialog's.
          Object objGO = goLinesIterator.next();
          if (objGO instanceof PacInputAidGLine) {
              List ls = detailManager.getAsGLineList((PacInputAidGLine) objGO, false);
              for (Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator(); it.hasNext();) {

                PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
                if (iacdm.getType().equals("O")) {
                  String optionsGO = iacdm.getDescription();
                  if ((optionsGO == null) || optionsGO.trim().length() == 0)
                    continue;
                  String options = optionsGO.trim();
                  StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
                  while (tokenizer.hasMoreTokens()) {
                    String token = tokenizer.nextToken();
                    StringTokenizer st = new StringTokenizer(token, "=");
                    st.nextToken();
                    tabOptionsDialogCS.add(token);
                  }
                }
              }
          } else if (objGO instanceof PacGLine) {
            String typeGO = ((PacGLine) objGO).getLineType();
            if (typeGO.equals("O")) {
              String optionsGO = ((PacGLine) objGO).getDescription();
              if ((optionsGO == null) || optionsGO.trim().length() == 0)
                continue;
              String options = optionsGO.trim();
              StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
              while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                tabOptionsDialogCS.add(token);
              }
            }
            // Manage NOMAP Option
            String optionsGON = ((PacGLine) objGO).getDescription();
            // Every plain GO line of the screen is scanned for NOMAP whatever its type; input-aid
            // lines are not.
            if ((optionsGON == null) || optionsGON.trim().length() == 0)
              continue;
            String options = optionsGON.trim();
            StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
            while (tokenizer.hasMoreTokens()) {
              String token = tokenizer.nextToken();
              if (token.length() >= 5 && token.equals("NOMAP=NO")) {
                nomap = false;
              }
              if (token.length() >= 5 && (token.equals("NOMAP") || token.equals("NOMAP=YES"))) {
                nomap = true;
              }
            }
          }
        }
        // Same two-character variant as in casePacDialog, here taken from aPacScr, and copied into
        // varForCELine for the CE visitor.
        currentVaria = String.valueOf(currentDialog.getCobolType()).substring(1);
        if (!aPacScr.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
          currentVaria = String.valueOf(aPacScr.getCobolType()).substring(1);
        }
        currentVarib = String.valueOf(currentDialog.getMapType()).substring(1);
        if (!aPacScr.getMapType().equals(PacMapTypeValues._NONE_LITERAL)) {
          currentVarib = String.valueOf(aPacScr.getMapType()).substring(1);
        }
        varForCELine.currentVari = currentVaria.concat(currentVarib);
        getPacLinksEntitiesService().checkValidityVariant(aPacScr);

        // The EY1O client complement is added as an M line, except for MC dialogs or under nomap,
        // then as a W copy in every case.
        dialogComplementCS = setEY1OOption(tabOptionsDialogCS, dialogComplementCS, currentVaria, currentVarib);
        if (!(currentScreen.getDialogType().equals(PacDialogTypeValues._MC_LITERAL))) {
          dialogComplementCS.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
          if (!nomap)
            screenLines.add(dialogComplementCS);
        }

        // The W line is a second segment built from the M line's content, so changing its key does
        // not touch the M object already added.
        dialogComplementCS = new EY1O(dialogComplementCS.getCompleteContentForSegment());
        dialogComplementCS.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
        screenLines.add(dialogComplementCS);

        // When the screen has no CE lines, the M/W EY4H pair is written here and isHCforDia is
        // set; otherwise writeHCLine can write it later. A HELP screen gets "LIERR" in CORUB
        // before the M line, and the W copy inherits it.
        varForCELine.dialogComplement = setEY4HOption(tabOptionsDialog, varForCELine.dialogComplement, currentVaria, currentVarib);
        if (currentScreen.getCELines().isEmpty()) {
          if (!(currentScreen.getDialogType().equals(PacDialogTypeValues._MC_LITERAL))) {
            varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            if (currentScreen.getName().endsWith("HELP")) {
              varForCELine.dialogComplement.set_CORUB_Value("LIERR");

            }
            screenLines.add(varForCELine.dialogComplement);
          }

          varForCELine.dialogComplement = new EY4H(varForCELine.dialogComplement.getCompleteContentForSegment());
          varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
          screenLines.add(varForCELine.dialogComplement);
          isHCforDia = true;
        }
      }
    }
    // write EY1H H
    EY1H screenDefinition = new EY1H();
    // The H screen definition gets fixed key values, then prepLineForDefinition fills the rest
    // from the screen and dialog; its M line follows the same MC and nomap rule as the
    // complements.
    PacbaseSegment.GRCLEEY cleEY1H = screenDefinition.get_GRCLEEY_Groupe_Value();
    cleEY1H.set_GRNUTIL_Value("0101");
    cleEY1H.set_G2_Value(screenToGenerate.getName());
    cleEY1H.set_G1_Value("M");
    cleEY1H.set_COCA_Value("H ");
    cleEY1H.get_GRG4A7_Groupe_Value().set_G7_Value("00");
    cleEY1H.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
    //prepare EY1H for M for screens
    screenDefinition = prepLineForDefinition(screenDefinition, aPacScr, currentDialog);
    if (!(currentScreen.getDialogType().equals(PacDialogTypeValues._MC_LITERAL)) && !nomap) {
      screenLines.add(screenDefinition);
    }
    //prepare EY1H for W for screens
    screenDefinition = new EY1H(screenDefinition.getCompleteContentForSegment());
    // The W copy is always written; under nomap both map option fields are set to "$".
    cleEY1H = screenDefinition.get_GRCLEEY_Groupe_Value();
    cleEY1H.set_G1_Value("W");
    if (nomap) {
      screenDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAPM_Value("$");
      screenDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAVM_Value("$");
    }
    screenLines.add(screenDefinition);
    // Phase GG
    for (Iterator<?> ggLinesIterator = screenToGenerate.getGGLines().iterator(); ggLinesIterator.hasNext();) {
      // Screen GG lines continue the nuligGG numbering left by the dialog and carry the screen
      // flag, which makes formatGline put "A" in the line's G6BIS field.
      Object obj = ggLinesIterator.next();
      if (obj instanceof PacGLine) {
        setIsGGLine(true);
        setIsGGLineScreen(true);
        nuligGG = nuligGG + 10;
        doSwitch((PacGLine) obj);
        setIsGGLine(false);
        setIsGGLineScreen(false);
      }
    }

    // A HELP screen whose dialog never resolved a server call gets the H1 line for the dialog's
    // error message file.
    if (currentScreen.getName().endsWith("HELP") && !isCSDiaResolved) {
      writeEY2HForHelp();
    }

    // Variants that need the MI2 line
    if ((varForCELine.currentVari.equals("4F")) || (varForCELine.currentVari.equals("FR")) || (varForCELine.currentVari.equals("4C")) || (varForCELine.currentVari.equals("5C"))
      || (varForCELine.currentVari.equals("6C")) || (varForCELine.currentVari.equals("KC")) || (varForCELine.currentVari.equals("RR")) || currentVaria.equals("M") || currentVaria.equals("Y")
      || currentVaria.equals("O") || currentVaria.equals("8") || currentVaria.equals("3") || currentVaria.equals("Q") || currentVaria.equals("I") || currentVaria.equals("2")
      || currentVaria.equals("7") || ((varForCELine.currentVari.equals("FS") || (varForCELine.currentVari.equals("UC"))) && (tabOptionsDialog.contains("LOGMES") || tabOptionsDialog.contains("LOGMES=YES")))) {
      // writeMI2 is only ever set true, here: for the listed two-character variants, for the
      // listed single COBOL types, and for FS or UC when tabOptionsDialog holds LOGMES or
      // LOGMES=YES.
      varForCELine.writeMI2 = true;
    }
  }

  /**
   * Each whitespace-separated token, uppercased, is split on "="; only tokens with both a key and
   * a value are stored, and parts after the second are ignored. E.g. "format=extended x" stores
   * FORMAT→EXTENDED and skips X; "A=B=C" stores A→B; a repeated key keeps the last value.
   */
  protected void setTabOptionsClientS(String optionsCS) {
    if ((optionsCS == null) || optionsCS.trim().length() == 0)
      return;
    String options = optionsCS.trim();
    StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      StringTokenizer st = new StringTokenizer(token, "=");
      if (st.hasMoreTokens()) {
        String key = st.nextToken();
        if (st.hasMoreTokens()) {
          String value = st.nextToken();
          tabOptionsDialogClientCS.put(key, value);
        }
      }
    }
  }

  /**
   * Delegates the CE screen call line to the CE line visitor, except for HELP screens.
   * @param aPacCElineScreen PacCELineScreenCall.
   */
  @Override
  protected void casePacCELineScreenCall(PacCELineScreenCall aPacCElineScreen) {

    // HELP screens, whose name from the third character on is "HELP", get no CE lines; otherwise
    // the shared buffer is cleared first so only this line's output is copied into screenLines.
    if (!currentScreen.getName().substring(2).equals("HELP")) {
      varForCELine.initScreenLines();
      ceLineVisitor.doSwitch(aPacCElineScreen);
      screenLines.addAll(varForCELine.getScreenLines());
    }
  }

  PacScreenDisplayUseValues currentDisplayUseValue = PacScreenDisplayUseValues._NONE_LITERAL;

  /**
   * Delegates the CE category line to the CE line visitor, except for HELP screens.
   * @param aPacCElineCat PacCELineCategory.
   */
  @Override
  protected void casePacCELineCategory(PacCELineCategory aPacCElineCat) {
    // Same pattern as the screen call: clear the shared buffer, let the CE visitor fill it, copy
    // it across; skipped for HELP screens.
    if (!currentScreen.getName().substring(2).equals("HELP")) {

      varForCELine.initScreenLines();
      ceLineVisitor.doSwitch(aPacCElineCat);
      screenLines.addAll(varForCELine.getScreenLines());
    }
  }

  /**
   * Delegates the CE field line to the CE line visitor and adds the client specific
   * lines, except for HELP screens.
   * @param aPacCElineField PacCELineField.
   */
  @Override
  protected void casePacCELineField(PacCELineField aPacCElineField) {
    // A field yields two batches: the CE visitor's normal lines, then, after clearing the buffer
    // again, the client-specific lines, which depend on currentOrganisation as left by the last
    // expanded segment call.
    if (!currentScreen.getName().substring(2).equals("HELP")) {

      varForCELine.initScreenLines();
      ceLineVisitor.doSwitch(aPacCElineField);
      screenLines.addAll(varForCELine.getScreenLines());
      varForCELine.initScreenLines();
      ceLineVisitor.formatCElineFieldSpecificClientScreen(aPacCElineField, currentOrganisation);
      screenLines.addAll(varForCELine.getScreenLines());
    }
  }

  /**
   * The lookup key is the segment code from two key parts, the second trimmed, plus the untrimmed
   * CORUB, e.g. "AB", "10" and "XYZ" give "AB10XYZ". Only elements whose STRCO1 is "O" or "P" are
   * looked up; on a hit, a copy of the stored EY1I is rekeyed for this screen as a W H5 line and
   * added.
   */
  @Override
  public void writeH5WB(EY13 ey13Obj) {
    EY13 aEY13 = new EY13(ey13Obj.getCompleteContentForSegment().toString());
    if (aEY13.get_STRCO1_Value().equals("O") || aEY13.get_STRCO1_Value().equals("P")) {

      String cosege1 = aEY13.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value();
      String cosege2 = aEY13.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().toString()
          .trim();
      String cosege = cosege1.concat(cosege2);
      String cosegeAndCorub = cosege.concat(ey13Obj.get_CORUB_Value());
      boolean writeWBH5 = varForCELine.listCorubForWBH5.containsKey(cosegeAndCorub);

      if (writeWBH5) {
        EY1I i = varForCELine.listCorubForWBH5.get(cosegeAndCorub);
        EY1I CELineWBH5a = new EY1I(
            varForCELine.listCorubForWBH5.get(cosegeAndCorub).getCompleteContentForSegment());
        CELineWBH5a.get_GRCLEEY_Groupe_Value().set_GRNUTIL_Value("0101");
        CELineWBH5a.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
        CELineWBH5a.get_GRCLEEY_Groupe_Value().set_G2_Value(currentScreen.getName());
        CELineWBH5a.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("B");
        CELineWBH5a.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
        CELineWBH5a.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("00");
        CELineWBH5a.set_FIENR_Value(cosege);
        CELineWBH5a.set_CORUM_Value(ey13Obj.get_CORUB_Value());
        screenLines.add(CELineWBH5a);

      }

    }

  }

  /**
   * Writes the M/W EY4H pair at most once: the M line is skipped for MC dialogs or under nomap,
   * the W copy is always added, and isHCforDia then blocks later calls and the pair in
   * casePacScreen.
   */
  protected void writeHCLine() {
    if (!isHCforDia) {
      if (!(currentScreen.getDialogType().equals(PacDialogTypeValues._MC_LITERAL))) {
        varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
        if (!nomap)
          screenLines.add(varForCELine.dialogComplement);
      }

      varForCELine.dialogComplement = new EY4H(varForCELine.dialogComplement.getCompleteContentForSegment());
      varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
      screenLines.add(varForCELine.dialogComplement);
      isHCforDia = true;
    }
  }

  /**
   * Dialog-level HELP line: key and external name come from the error message file's external
   * name, and ORGA from the client organization's second literal character, or from the general
   * organization when the client one is null; if both are null ORGA keeps its initial value.
   */
  private void writeEY2HForHelp() {
    EY2H aEY2HHelp = new EY2H();
    PacbaseSegment.GRCLEEY cle = aEY2HHelp.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_GRG3BIS_Value("A   ");
    cle.set_COCA_Value("H1");
    cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(currentDialog.getErrorMessageFileExternalName());
    cle.get_GRG4A7_Groupe_Value().set_G7_Value("LE");
    cle.set_GRG9AB_Value("00 R099");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value("LE00");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_NULIM_Value("00");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_GRUTFI_Value("NA");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_CLENM_Value("ERKEY");
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");
    if (currentDialog.getErrorMessageFileClientOrganization() != null) {
      aEY2HHelp.get_GRPR2H_Groupe_Value()
          .set_ORGA_Value(currentDialog.getErrorMessageFileClientOrganization().getLiteral().substring(1, 2));
    } else if (currentDialog.getErrorMessageFileOrganization() != null) {
      aEY2HHelp.get_GRPR2H_Groupe_Value()
          .set_ORGA_Value(currentDialog.getErrorMessageFileOrganization().getLiteral().substring(1, 2));
    }
    aEY2HHelp.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(currentDialog.getErrorMessageFileExternalName());
    screenLines.add(aEY2HHelp);
  }

  /**
   * HE line describing the block base: name, label, external name, version and the block type
   * literal minus its first character.
   */
  private EY1L writeEY1L(PacBlockBase bb) {
    EY1L aEY1L = new EY1L();
    PacbaseSegment.GRCLEEY cle = aEY1L.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HE");
    aEY1L.get_GRPR1L_Groupe_Value().set_COBLOC_Value(bb.getName());
    aEY1L.get_GRPR1L_Groupe_Value().set_LIBLOC_Value(bb.getLabel());
    aEY1L.get_GRPR1L_Groupe_Value().set_NOMEXT_Value(bb.getExternalName());
    aEY1L.get_GRPR1L_Groupe_Value().set_GRTYBLOC_Value(bb.getBlockType().getLiteral().substring(1));
    aEY1L.get_GRPR1L_Groupe_Value().set_GRNUVERB_Value(bb.getVersion());
    return aEY1L;
  }

  /**
   * pcbline goes into both the key and NULIG and is then incremented, so consecutive DH lines of
   * one block base are numbered in order; the block type here is only the second character of its
   * literal.
   */
  private EY2L writeEY2L(PacBlockBase bb, PacDHLine dhLine) {
    //	Line EY2L [PSB/PCB Line]
    EY2L aEY2L = new EY2L();
    PacbaseSegment.GRCLEEY cle = aEY2L.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HE");
    cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(Integer.toString(pcbline));
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value()
        .set_COBLOC_Value(bb.getName());
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value()
        .set_NULIG_Value(Integer.toString(pcbline));
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COPCB_Value(dhLine.getPsbOrPcb().getName());
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_INDCLE_Value(dhLine.getKeyIndicatorOrOption());
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COMME_Value(dhLine.getCommentRelatKeyLength());
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value()
        .set_FABLOC_Value(bb.getBlockType().getLiteral().substring(1, 2));
    pcbline++;
    return aEY2L;
  }

  /**
   * Delegates the CE label line to the CE line visitor, except for HELP screens.
   * @param aPacCElineLab PacCELineLabel.
   */
  @Override
  protected void casePacCELineLabel(PacCELineLabel aPacCElineLab) {
    // Same pattern as the other CE handlers, skipped for HELP screens.
    if (!currentScreen.getName().substring(2).equals("HELP")) {

      varForCELine.initScreenLines();
      ceLineVisitor.doSwitch(aPacCElineLab);
      screenLines.addAll(varForCELine.getScreenLines());
    }
  }

  /**
   * Formats a G line, or each G line of an input aid G line.
   * @param obj PacGLine or PacInputAidGLine to treat.
   */
  @Override
  protected void casePacGLine(Object obj) {
    // An input-aid line is expanded into type/description pairs, each formatted in turn; a plain G
    // line is formatted directly, and any other object is ignored.
    if (obj instanceof PacInputAidGLine) {
        List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);
        for (Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator(); it.hasNext();) {
          PacInputAidCompletedDetailManager.AsGLine pPacGLine = it.next();
          String typ = pPacGLine.getType();
          String desc = pPacGLine.getDescription();
          formatGline(typ, desc);
        }
    } else if (obj instanceof PacGLine) {
      PacGLine pPacGLine = (PacGLine)obj;
      String typ = pPacGLine.getLineType();
      String desc = pPacGLine.getDescription();
      formatGline(typ, desc);
    }
  }

  /**
   * Does nothing unless isGGLine is set, which callers do only around GG lines; it builds an H5
   * EY3V line for the screen, keyed with the first two characters of the description when it has
   * at least two.
   */
  protected void formatGline(String typ, String desc) {
    if (isGGLine) {
      EY3V GLine = new EY3V();
      PacbaseSegment.GRCLEEY cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
      cleEY3V.set_GRNUTIL_Value("0101");
      cleEY3V.set_G2_Value(currentScreen.getName());
      cleEY3V.set_G1_Value("M");
      cleEY3V.set_COCA_Value("H5");
      if ((desc != null) && (desc.length() >= 2)) {
        cleEY3V.set_GRG9AB_Value(desc.substring(0, 2));
      }

      if (isGGLineScreen) {
        cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("A");
      }
      // Both the M line and its W copy are added only for line type "G"; other types still go
      // through the HELP check below.
      GLine = prepLineForGLine(GLine, typ, desc, isGCLine, isGOLine, isGGLine, currentDialog.getName(),
          currentScreen.getName());
      if (typ.equals("G")) {
        screenLines.add(GLine);
      }

      // same line with W
      GLine = new EY3V(GLine.getCompleteContentForSegment());
      cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
      cleEY3V.set_G1_Value("W");
      if (typ.equals("G")) {
        screenLines.add(GLine);
      }
      //check if this call is not from HELP screen and if exist help screen for current screen
      if (!currentScreen.getName().substring(2).equals("HELP")) {
        String nameOfHelpScreen = currentDialog.getName().concat("HELP");
        RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfHelpScreen, "pacscreen", ples);
        if (obj instanceof PacScreen) {
          currentHelpScreen = (PacScreen) obj;
          // With NMONIT "1" the extra line needs a non-empty transaction code and carries it;
          // otherwise it needs a non-blank program external name and carries that, e.g. NMONIT "0"
          // and program "PGM" give SYNOP "PGM".
          if ((currentHelpScreen.getProgramExternalName().trim().length() > 0
          || (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")))
            && (currentHelpScreen.getTransactionCode().length() > 0
            || !(varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")))) {
            GLine = new EY3V(GLine.getCompleteContentForSegment());
            cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
            cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("H");
            cleEY3V.set_GRG9AB_Value("03");
            GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value("999");
            GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNMO_Value("03");
            if (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")) {
              GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getTransactionCode());
            } else {
              GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getProgramExternalName());
            }
            screenLines.add(GLine);
          }
        }
      }
    }
  }

  @Override
  protected void formatCleEY1H(EY1H serverDefinition, PacServer aPacSrv) {
    // Keys a server definition line under the current screen with "W", "HV" and the server name,
    // and puts "H" where get_G8_Value reads.
    PacbaseSegment.GRCLEEY cleEY1H = serverDefinition.get_GRCLEEY_Groupe_Value();
    cleEY1H.set_GRNUTIL_Value("0101");
    cleEY1H.set_G2_Value(currentScreen.getName());
    cleEY1H.set_G1_Value("W");
    cleEY1H.set_COCA_Value("HV");
    cleEY1H.set_GRG4A7_Value(aPacSrv.getName());
    cleEY1H.set_G8_Value("H");
  }

  /**********************************************************************************************/
  /*********************Create and initialize 1 instance of EY12,EY13 object for CS**************/
  /**********************************************************************************************/
  @Override
  protected void formatCleEY127(PacbaseSegment ps) {
    // Fixed key for common-area lines: "F   ", code "7 ", and "99" and "999" in the two numbered
    // parts, the same values casePacDialog applies inline.
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    cleEY12.set_GRG3BIS_Value("F   ");
    cleEY12.set_COCA_Value("7 ");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");

  }

  @Override
  protected void formatCleEY137(PacbaseSegment ps) {
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    cleEY13.set_GRG3BIS_Value("F   ");
    cleEY13.set_COCA_Value("7 ");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");

  }

  @Override
  protected void prepELineForServer(PacServer aPacSrv) {
    // do nothing for client part
  }

  @Override
  protected void formatCleEY1O(EY1O ey1o) {
    PacbaseSegment.GRCLEEY cleEY1O = dialogServerComplementCS.get_GRCLEEY_Groupe_Value();
    cleEY1O.set_GRNUTIL_Value("0101");
    cleEY1O.set_G2_Value(currentScreen.getName());
    cleEY1O.set_G1_Value("W");
    cleEY1O.set_COCA_Value("HV");
    cleEY1O.set_GRG4A7_Value(currentServer.getName());
    cleEY1O.set_G8_Value("O");

  }

  /**
   * Writes a W H5 line naming the HELP screen's program external name, then an M copy of it; here
   * the W line comes first, unlike in formatGline.
   */
  protected void writeEY3V(PacScreen screenhelp) {
    EY3V aEY3V = new EY3V();
    PacbaseSegment.GRCLEEY cleEY3V = aEY3V.get_GRCLEEY_Groupe_Value();
    cleEY3V.set_GRNUTIL_Value("0101");
    cleEY3V.set_G2_Value(currentScreen.getName());
    cleEY3V.set_G1_Value("W");
    cleEY3V.set_COCA_Value("H5");
    cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("H");
    cleEY3V.get_GRG9AB_Groupe_Value().set_GRG9_Value("03");
    aEY3V.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value(999);
    aEY3V.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value()
        .get_GRSYNGR_Groupe_Value().set_SYNMO_Value("03");
    aEY3V.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value()
        .get_GRSYNGR_Groupe_Value().set_SYNOP_Value(screenhelp.getProgramExternalName());
    EY3V bEY3V = new EY3V(aEY3V.getCompleteContentForSegment());
    bEY3V.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
    screenLines.add(aEY3V);
    screenLines.add(bEY3V);
  }

  /**
   * Adds each uppercased token with any "=" value still attached; null or blank input adds
   * nothing.
   */
  protected void setTabOptionsDialogCS(String optionsS) {
    if ((optionsS == null) || optionsS.trim().length() == 0)
      return;
    String options = optionsS.trim();
    StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      tabOptionsDialogCS.add(token);
    }
  }

  /**
   * Same tokenising as setTabOptionsDialogCS, filling tabOptionsDialog instead.
   */
  @Override
  protected void setTabOptions(String optionsS) {
    if ((optionsS == null) || optionsS.trim().length() == 0)
      return;
    String options = optionsS.trim();
    StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      tabOptionsDialog.add(token);
    }
  }

  @Override
  protected void formatcleEY1C(EY1C aEY1C, PacAbstractCSLine aCSLine) {
    // Key for an HK line of a segment call. Organizations other than V or W, and V with
    // description type "1", get the full segment code and the line number, 0 written as "00"; the
    // other V and W cases get the first two characters plus "000", e.g. "AB10" gives "AB000".
    PacbaseSegment.GRCLEEY cle = aEY1C.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(currentScreen.getName());
    cle.set_G1_Value("W");
    cle.set_GRG3BIS_Value("    ");
    cle.set_COCA_Value("HK");
    // case E,F,H 
    if (!((currentOrganisation.equals("V")) || (currentOrganisation.equals("W"))) || (currentOrganisation.equals("V")) && (currentDescriptionType.equals("1"))) {
      cle.set_GRG4A7_Value(aCSLine.getSegmentCode());
      if (aCSLine.getLineNumber() == 0) {
        cle.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().set_G92_Value("00");
      } else
        cle.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().set_G92_Value(String.valueOf(aCSLine.getLineNumber()));
    } else {
      // case V,W
      cle.set_GRG4A7_Value(aCSLine.getSegmentCode().substring(0, 2) + "000");
    }
    // The category nature letter is written unless the nature is NONE or the organization is V,
    // which leave a blank; organization H also blanks the four-character trailing part of the key.
    if ((!aCSLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) && (!currentOrganisation.equals("V"))) {
      cle.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
          .set_G91_Value(aCSLine.getCategoryNature().getLiteral().substring(1));
    } else {
      cle.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().set_G91_Value(" ");
    }

    if (currentOrganisation.equals("H")) {
      cle.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
    }
  }

  @Override
  protected void formatCleEY12CallSrv(PacbaseSegment ps, String segmentCodeInScrOrSrv) {
    // Splits the segment code, e.g. "AB10" into "AB" and "10". When get_G8_Value reads "3" and
    // NBENR is positive, a server-keyed copy is added first, marked "A" when COMOU is blank and
    // with GRLOENR set to the segment code; the original then gets blanks in that trailing part.
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    cleEY12.set_GRG3BIS_Value("     ");
    cleEY12.set_COCA_Value("HV");
    cleEY12.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(currentServer.getName());
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeInScrOrSrv.substring(0, 2));
    cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeInScrOrSrv.substring(2));

    if (cleEY12.get_G8_Value().equals("3") && ((EY12) ps).get_NBENR_Int_Value() > 0) {
      EY12 aEY12 = new EY12(ps.getCompleteContentForSegment());
      PacbaseSegment.GRCLEEY cleEY12a = aEY12.get_GRCLEEY_Groupe_Value();
      cleEY12a.set_GRG3BIS_Value("     ");
      cleEY12a.set_COCA_Value("HV");
      cleEY12a.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(currentServer.getName());
      //contraint segment call to be writtent first
      if (((EY12) ps).get_COMOU_Value().trim().length() == 0) {
        cleEY12a.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");
      }
      cleEY12a.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("  ");
      aEY12.set_GRLOENR_Value(segmentCodeInScrOrSrv);
      screenLines.add(aEY12);
    }
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("  ");

  }

  @Override
  protected void formatCleEY13CallSrv(PacbaseSegment ps, String segmentCodeInScrOrSrv) {

    // Same server key as for EY12 lines, without the extra copy.
    PacbaseSegment.GRCLEEY cleEY13a = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    cleEY13a.set_GRG3BIS_Value("     ");
    cleEY13a.set_COCA_Value("HV");
    cleEY13a.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(currentServer.getName());
    cleEY13a.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeInScrOrSrv.substring(0, 2));
    cleEY13a.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeInScrOrSrv.substring(2));

  }

  @Override
  protected void formatCleEY12CS(PacbaseSegment ps, String currentOrganisation, String segmentCodeInScrOrSrv) {
    // Splits the calling segment code into the two key parts, e.g. "AB10" into "AB" and "10", and
    // blanks the trailing three characters.
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeInScrOrSrv.substring(0, 2));
    cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeInScrOrSrv.substring(2));
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("  ");
  }

  @Override
  protected void formatCleEY13CS(PacbaseSegment ps, String currentOrganisation, String segmentCodeInScrOrSrv) {

    // As for EY12, except only the first trailing character is blanked.
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeInScrOrSrv.substring(0, 2));
    cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeInScrOrSrv.substring(2));
    cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

  }

  @Override
  protected void formatCleEY12DialSrvCS(PacbaseSegment ps, PacCSLineSegmentCall aCSLineSegmentCallDia) {
    // Dialog segment call routed through a server: the server name and blanks fill the middle of
    // the key, "U" marks the trailing part, and the segment code is split as elsewhere.
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    cleEY12.set_GRG3BIS_Value("     ");
    cleEY12.set_COCA_Value("HV");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(currentServer.getName());
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("    ");
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("U");
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineSegmentCallDia.getSegmentCode().substring(0, 2));
    cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineSegmentCallDia.getSegmentCode().substring(2));
  }

  @Override
  protected void formatCleEY12SrvBuff(PacbaseSegment ps) {
    // nothing to do in client part
  }

  @Override
  protected void formatCleEY12SrvCS_S(PacbaseSegment ps, PacCSLineLogicalViewCall aCsLineLogicalViewCall) {
    // N/A
  }

  @Override
  protected void formatCleEY13DialSrvCS(PacbaseSegment ps, String currentSegmentName) {
    // Same layout as the EY12 version, with the segment name passed in split into the two key
    // parts.
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    cleEY13.set_GRG3BIS_Value("    ");
    cleEY13.set_COCA_Value("HV");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(currentServer.getName());
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("    ");
    cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("U");
    cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(currentSegmentName.substring(0, 2));
    cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(currentSegmentName.substring(2));

  }

  @Override
  protected void formatCleEY13SrvBuff(PacbaseSegment ps) {
    // do nothing here
  }

  @Override
  protected void formatCleEY13SrvCS_S(PacbaseSegment ps, String currentSegmentName) {
    // N/A
  }

  /**************************************************************************************************************/
  /*********************fin Create and initialize 1 instance of EY12,EY13 object for CS**************/
  /**********************************************************************************************************/

  @Override
  protected void formatCleEY4H(EY4H ey4h) {
    // nothing to do in client part
  }

  @Override
  protected void prepDLineForElt(DataElement elt, EY13 psHEWA) {
    // nothing to do in client part
  }

  @Override
  protected void instanciateEY2HForHOrg(EY2H anotherEY2H, String segmentCodeInScr,
      PacCSLineSegmentCall aCSLineSegmentCall) {
    // Turns the EY2H into an HT template holding the split segment code and "G", then adds copies
    // that differ only in a two-character access code. The first UTFIR character picks the set: M
    // gives R/RW/RU, T gives R/W/RW/RU/D, E gives R, S gives R/D/RU, C gives R/W/RU, X gives
    // R/W/RW/RU; blank, N or other letters give none.
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HT");
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value(" ");
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_G4_Value(segmentCodeInScr.substring(0, 2));
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_GRG5A6_Value(segmentCodeInScr.substring(2));
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("G");

    // charAt(0) needs UTFIR to hold at least one character.
    char utfir = anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().charAt(0);

    // The reception usage is not empty nor Invisible 
    if ((utfir != ' ') && (utfir != 'N')) {
      switch (utfir) {
        case 'M':
          // If the field is Modifiable 
          // Create lines R/RW/RU on the EY2H
          EY2H rEY2HForM = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForM);
          // Later copies are built from the R copy and overwrite only the access code, so every
          // copy shares the template's other values.
          EY2H rwEY2HForM = new EY2H(rEY2HForM.getCompleteContentForSegment());
          rwEY2HForM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RW");
          screenLines.add(rwEY2HForM);
          EY2H ruEY2HForM = new EY2H(rEY2HForM.getCompleteContentForSegment());
          ruEY2HForM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForM);
          break;

        case 'T':
          // Create lines R/W/RW/RU/D on the EY2H
          EY2H rEY2HForT = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForT);
          EY2H wEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          wEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("W ");
          screenLines.add(wEY2HForT);
          EY2H rwEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          rwEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RW");
          screenLines.add(rwEY2HForT);
          EY2H ruEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          ruEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForT);
          EY2H dEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          dEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("D ");
          screenLines.add(dEY2HForT);
          break;
        case 'E':
          // If the field is Display
          // Create line R on the EY2H
          EY2H rEY2HForE = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForE.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForE);
          break;
        case 'S':
          // Create lines R/D/RU on the EY2H
          EY2H rEY2HForS = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForS);
          EY2H dEY2HForS = new EY2H(rEY2HForS.getCompleteContentForSegment());
          dEY2HForS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("D ");
          screenLines.add(dEY2HForS);
          EY2H ruEY2HForS = new EY2H(rEY2HForS.getCompleteContentForSegment());
          ruEY2HForS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForS);
          break;
        case 'C':
          // Create lines R/W/RU on the EY2H
          EY2H rEY2HForC = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForC.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForC);
          EY2H wEY2HForC = new EY2H(rEY2HForC.getCompleteContentForSegment());
          wEY2HForC.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("W ");
          screenLines.add(wEY2HForC);
          EY2H ruEY2HForC = new EY2H(rEY2HForC.getCompleteContentForSegment());
          ruEY2HForC.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForC);
          break;
        case 'X':
          // Create lines R/W/RW/RU on the EY2H
          EY2H rEY2HForX = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForX);
          EY2H wEY2HForX = new EY2H(rEY2HForX.getCompleteContentForSegment());
          wEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("W ");
          screenLines.add(wEY2HForX);
          EY2H rwEY2HForX = new EY2H(rEY2HForX.getCompleteContentForSegment());
          rwEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RW");
          screenLines.add(rwEY2HForX);
          EY2H ruEY2HForX = new EY2H(rEY2HForX.getCompleteContentForSegment());
          ruEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForX);
          break;

        default:
          // nothing for other values
          break;
      }
    }
    // Display usage A adds an RA line; for category R with a blank COSEGR, P/RN/DC/CL copies of it
    // follow, but only the first time, since isHTforA is then set.
    if (anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value().equals("A")) {
      // Display use A : create line RA of the EY2H
      EY2H raEY2HForA = new EY2H(anotherEY2H.getCompleteContentForSegment());
      raEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RA");
      screenLines.add(raEY2HForA);
      if (!isHTforA && currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._R_LITERAL)) && anotherEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value().trim().length() == 0) {
        // Once, for category R without COSEGR : create lines P/RN/DC/CL of the EY2H
        EY2H pEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        pEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("P ");
        screenLines.add(pEY2HForA);
        EY2H rnEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        rnEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("RN");
        screenLines.add(rnEY2HForA);
        EY2H dcEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        dcEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("DC");
        screenLines.add(dcEY2HForA);
        EY2H clEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        clEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CL");
        screenLines.add(clEY2HForA);
        isHTforA = true;
      }
    }

  }

  @Override
  protected void instanciateEY2HForHOrgHB(EY2H anotherEY2H, String segmentCodeInScr) {
    // Nothing to be done here : HB is not managed inside client components
  }

  @Override
  protected void instantiateWA_H2_Lines(EY2H aEY2H, String UTFIC, PacCSLineDataElementCall aCSLineDataElementCall, String nuordSegm, String utfiaDataEltCall,
      String elt) {
  }

  /**
  *  Remove trailing spaces from String
  */
  public static String CleanEndOfField(String name) {
    // Scans back from the last character past every character at or below a space, control
    // characters included, and keeps the prefix up to the last one above it; "AB  " stops at index
    // 1 and returns "AB", while an empty or all-blank string leaves end at -1 and returns "".
    int end = name.length() - 1;

    char[] value = name.toCharArray();
    for (; end >= 0; end--) {
      if (value[end] > ' ') {
        break;
      }
    }
    return new String(value, 0, end + 1);
  }

  /**
   * Creates the H1 line for a segment call of the dialog.
   */
  public ArrayList<PacbaseSegment> createH1LineForDia(PacCSLineSegmentCall aCSLineSegmentCallDia,
      EY2H aEY2H_ref) {

    ArrayList<PacbaseSegment> list = new ArrayList<PacbaseSegment>();
    // Works on a copy keyed as a W H1 line for scrOrSrv with "A   "; a category nature other than
    // NONE puts its letter into the trailing part of the key.
    EY2H aEY2H = new EY2H(aEY2H_ref.getCompleteContentForSegment());
    PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(this.scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_GRG3BIS_Value("A   ");
    cle.set_COCA_Value("H1");

    if (!(aCSLineSegmentCallDia.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL))) {
      cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
          .set_GA_Value(String.valueOf(aCSLineSegmentCallDia.getCategoryNature()).substring(1));
    }

    // get all attributes from EY2H without screen part

    aEY2H = new EY2H(aEY2H.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment() + aEY2H_ref.get_GRPR2H_Groupe_Value().getCompleteContentForSegment());
    // The record has just been rebuilt from only the new key and the reference's GRPR2H part, so
    // the block version and TYBLO2 are copied back explicitly, and DESCA and PRFNO start empty.
    String TYBLO2 = aEY2H_ref.get_GRTYBLO2_Groupe_Value().getCompleteContentForSegment();
    aEY2H.set_GRNUVERB_Value(aEY2H_ref.get_GRNUVERB_Groupe_Value().getCompleteContentForSegment());
    aEY2H.set_GRTYBLO2_Value(TYBLO2);

    aEY2H.set_DESCA_Value("");
    aEY2H.set_PRFNO_Value(""); // initialisation for overwriting similar value of H1 line

    // Block-base option lines use substring matches: any description containing "PREFIX=NO" sets
    // PRFNO to "N", and one containing "DESCR=ALL" sets DESCA to "1" only when TYBLO2 is "2".
    if (aCSLineSegmentCallDia.getBlockBase() != null) {
      getPacLinksEntitiesService().registerReference(aCSLineSegmentCallDia.getBlockBase());
      //block-base options 
      for (Iterator<?> goLinesIterator = aCSLineSegmentCallDia.getBlockBase().getGOLines().iterator(); goLinesIterator.hasNext();) {
        Object obj = goLinesIterator.next();
        if (obj instanceof PacGLine) {
          String optionsGO = ((PacGLine) obj).getDescription();
          if (optionsGO != null && optionsGO.contains("PREFIX=NO"))
            aEY2H.set_PRFNO_Value("N");
          if (TYBLO2.equals("2") && optionsGO != null && optionsGO.contains("DESCR=ALL"))
            aEY2H.set_DESCA_Value("1");
        }
      }
    }
    // The generation limit letter goes into ACCESS, blank for NONE; an NUSSC of "N" is blanked.
    aEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");
    if (!(aCSLineSegmentCallDia.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL))) {
      aEY2H.get_GRPR2H_Groupe_Value()
          .set_ACCESS_Value(String.valueOf(aCSLineSegmentCallDia.getGenerationLimit()).substring(1));
    } else {
      aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
    }
    if (aEY2H.get_GRPR2H_Groupe_Value().get_NUSSC_Value().equals("N"))
      aEY2H.get_GRPR2H_Groupe_Value().set_NUSSC_Value(" ");

    // Write position 
    EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
    // Reception usage defaults to "L" when the call has none; the display usage letter is copied
    // with no NONE check.
    if (!(aCSLineSegmentCallDia.getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._NONE_LITERAL))) {
      pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(
          aCSLineSegmentCallDia.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1));
    } else {
      pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value("L");
    }
    pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(
        aCSLineSegmentCallDia.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1));

    PacBlockBase bb = aCSLineSegmentCallDia.getBlockBase();
    // With a block base, its name becomes the external name and key part, and NOMEXB takes its
    // external name or, when that is blank, its name.
    if (bb != null) {
      pr2H.set_GRNOMEXT_Value(bb.getName());
      aEY2H.get_GRCLEEY_Groupe_Value().set_GRG4A7_Value(bb.getName());
      if (bb.getExternalName().trim().length() > 0) {
        aEY2H.set_NOMEXB_Value(bb.getExternalName());
      } else {
        aEY2H.set_NOMEXB_Value(aCSLineSegmentCallDia.getBlockBase().getName());
      }
      aEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");
      // Only the first DR line of SQL record type T for the same segment name supplies the
      // database object external name, the version ("0000" when blank) and the block type from the
      // third character of its literal.
      boolean segmentFoundOnDR = false;
      //Extract descriptor from block-base DR
      for (Iterator<?> drLinesIterator = bb.getDRLines().iterator(); drLinesIterator.hasNext();) {
        Object obj = drLinesIterator.next();
        if ((obj instanceof PacDRLine)) {
          PacDRLine drLine = (PacDRLine) obj;

          if ((drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL))
              && (aCSLineSegmentCallDia.getSegment().getName().equals(drLine.getSegment().getName()))) {
            //the line segment is in PCB description
            if (!segmentFoundOnDR) {
              segmentFoundOnDR = true;
              aEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
              if (bb.getVersion().trim().length() == 0) {
                aEY2H.set_GRNUVERB_Value("0000");
              } else {
                aEY2H.set_GRNUVERB_Value(bb.getVersion());
              }
              aEY2H.set_GRTYBLO2_Value(bb.getBlockType().getLiteral().substring(2));
            }

          }
        }

      }

    }

    // The returned list holds exactly this one line.
    aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(aCSLineSegmentCallDia.getSegment().getName());

    list.add(aEY2H);
    return list;
  }

  /**
   * Reports the NOMAP state as left by the last G line read.
   */
  boolean getOptionForGeneratedMap() {
    return nomap;
  }

}
