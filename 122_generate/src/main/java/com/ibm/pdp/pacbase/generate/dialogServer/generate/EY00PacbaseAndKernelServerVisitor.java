/*
 * Builds the server-specific extraction records that a dialog-server generation pass appends to
 * the inherited screenLines list. Each override of the abstract visitor fills the GRCLEEY key
 * group of a record with fixed codes, the current server name, and parts of segment or
 * logical-view codes split as two characters plus the rest. Proxy mode, set through setIsProxy,
 * adds names and labels taken from the model; a data element's label comes from its own or its
 * parent's D-lines and labels. prepDLineForElt turns eligible D-lines into numbered EY22 records,
 * and formatKY22 parses their allowed values into bounds. instanciateEY2HForHOrg and
 * instantiateWA_H2_Lines fan one EY2H record out into many copies that differ only in key fields,
 * driven by the UTFIR and UTFIA codes. instantiateWA_H2_Lines keeps utfir, utfia, their Ref values
 * and previousDataElementCode across calls, so its output depends on the order of calls and on the
 * "R" call that came before an "A" call.
 */
package com.ibm.pdp.pacbase.generate.dialogServer.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * Overrides the hooks of AbstractEY00PacbaseAndKernelVisitor for a server. The inherited fields
 * currentServer, screenLines, currentOrganisation, listLogicalView, allPacbaseSegmt, firstCall and
 * optSRVMGR are read here, and several are written, but none is set up in this class.
 */
public class EY00PacbaseAndKernelServerVisitor extends AbstractEY00PacbaseAndKernelVisitor {

  public static final String copyright =
      "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
          + "5725->H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  boolean isHTforA = false;
  /**
   * Proxy switch, false until setIsProxy(true). When it is set, the segment formatters also fill
   * names and labels, and instantiateWA_H2_Lines stops adding its M mirror records.
   */
  boolean isProxy;

  /** Packages of used metamodels. */
  protected static PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

  /**
   * Shared singleton of the kernel metamodel package, kept alongside modelPackagePB.
   */
  protected static KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
  /* UTF nom Index contraintes Repr. */
  String utfir = "";
  /**
   * UTFIA counterpart of utfir, set under the same "R" condition. The "A" branch of
   * instantiateWA_H2_Lines tests it without resetting it.
   */
  String utfia = "";
  /**
   * Last non-blank UTFIR seen. Unlike utfir, it survives blank follow-on lines of the same data
   * element and is cleared only when the data element code changes. The comment-line (CLENM)
   * branch of instantiateWA_H2_Lines picks its key series from this value.
   */
  String utfirRef = "";
  /**
   * Same carry-over rule as utfirRef, applied to UTFIA.
   */
  String utfiaRef = "";
  /* Data element codes. */
  protected String currentDataElementCode;
  /**
   * Data element call code, or current segment code, of the previous instantiateWA_H2_Lines call.
   * It is written at the very end of that method, so the next call can tell whether it is still on
   * the same data element.
   */
  protected String previousDataElementCode;

  /* Global variables. */
  protected DataAggregate davlprior = null;

  /* Logical view is a folder. */
  protected boolean view_Folder = false;

  /* Top external DOS */
  protected String topdos = "";

  /* Top RUP */
  protected String toprupS = "";

  /**
   * Constructor.
   *
   * @param ples
   * @param re
   */
  public EY00PacbaseAndKernelServerVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re) {
    super(ples, re);
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY1H(com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H,
   *     com.ibm.pdp.mdl.pacbase.PacServer)
   */
  @Override
  protected void formatCleEY1H(EY1H serverDefinition, PacServer aPacSrv) {
    // The server name comes from the inherited currentServer, not from the aPacSrv argument, so
    // currentServer must already refer to the server being generated.
    PacbaseSegment.GRCLEEY cleEY1H = serverDefinition.get_GRCLEEY_Groupe_Value();
    cleEY1H.set_GRNUTIL_Value("0101");
    cleEY1H.set_G2_Value(currentServer.getName());
    cleEY1H.set_G1_Value("W");
    cleEY1H.set_COCA_Value("H");
    // OPTION is written as "1" first and replaced by "5" only in proxy mode, so non-proxy output
    // carries "1" whatever the record held before.
    serverDefinition.set_OPTION_Value("1");
    if (isProxy()) {
      serverDefinition.set_OPTION_Value("5");
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY127(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment)
   */
  @Override
  protected void formatCleEY127(PacbaseSegment ps) {}

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY137(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment)
   */
  @Override
  protected void formatCleEY137(PacbaseSegment ps) {}

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY12DialSrvCS(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment,
   *     com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall)
   */
  @Override
  protected void formatCleEY12DialSrvCS(PacbaseSegment ps, PacCSLineSegmentCall aCSLineSegmentCallDia) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    // Dialog-server segment-call key with G3BIS "G   ", COCA "7 " and the fixed G4/G5 pair
    // "99"/"999". The buffer formatters below use "997" in G5 instead, which is what tells the two
    // kinds of key apart.
    cleEY12.set_GRG3BIS_Value("G   ");

    cleEY12.set_COCA_Value("7 ");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value("999");

    // The segment code is split as two characters plus the rest: a code "AB10" puts "AB" in G7 and
    // "10" in GRG9. A code shorter than two characters makes substring throw
    // StringIndexOutOfBoundsException, so callers must pass a full code.
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineSegmentCallDia.getSegmentCode().substring(0, 2));
    cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineSegmentCallDia.getSegmentCode().substring(2));
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

    // Proxy
    if (isProxy()) {
      ((EY12) ps).set_COSEGR_Value(aCSLineSegmentCallDia.getSegment().getName());
      ((EY12) ps).set_LIBSEG_Value(aCSLineSegmentCallDia.getSegment().getLabel());
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY13DialSrvCS(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment,
   *     java.lang.String)
   */
  @Override
  protected void formatCleEY13DialSrvCS(PacbaseSegment ps, String currentSegmentName) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    // Same key layout as formatCleEY12DialSrvCS, but the segment code arrives as
    // currentSegmentName rather than from a CS line, with the same two-plus-rest split and the
    // same minimum length.
    cleEY13.set_GRG3BIS_Value("G   ");

    cleEY13.set_COCA_Value("7 ");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value("999");

    cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(currentSegmentName.substring(0, 2));
    cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(currentSegmentName.substring(2));
    cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

    // Proxy
    if (isProxy()) {
      // Proxy mode resolves the data element named by the record's CORUB field and fills LIRUBC.
      // The order of precedence is the element's first "L" D-line, then its parent's first "L"
      // D-line, then its own label, then the parent's label. The own label is written first; a
      // D-line hit overwrites it, and the parent label is used only when no D-line hit and the own
      // label is empty.
      RadicalEntity elt = null;
      // identification methode de stockage du dataelement
      String corub = ((EY13) ps).get_CORUB_Value();
      // Lookup by code and the "dataelement" kind through the generation entry point. A result
      // that is not a DataElement skips the whole label step and leaves LIRUBC as it was.
      elt = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, corub,
          "dataelement", ples);
      if (elt instanceof DataElement) {
        // Each extension is cast in turn. A failed cast throws before the assignment and the
        // exception is swallowed, so pdelt ends as the last PacDataElement among the extensions,
        // or null when there is none.
        Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
        PacDataElement pdelt = null;
        while (extensionsElt.hasNext()) {
          try {
            pdelt = (PacDataElement) extensionsElt.next();
          }
          catch (Exception e) {
          }
        }

        Iterator<EObject> DLines = pdelt.getDLines().iterator();
        // 1) Label du data element
        if (elt.getLabel() != null && (elt.getLabel().length() > 0)) {
          ((EY13) ps).set_LIRUBC_Value(elt.getLabel());
        }
        // 2) Label dline du data element
        boolean DlineLFound = false;
        // searchDlineLforLirubc writes LIRUBC itself when it finds an "L" line, overwriting the
        // label set in step 1. Its boolean result decides whether the parent steps may still
        // write.
        if (!DLines.equals(null)) {
          DlineLFound = searchDlineLforLirubc(DLines, ps, DlineLFound);
        }
        // 3) Label dline du parent du data element
        // 4) Label du parent du data element
        PacDataElementDescription pacded = null;
        DataElement de = (DataElement) elt;
        // Same last-match cast loop, over the data description's extensions, to reach the
        // PacDataElementDescription that holds the parent link.
        Iterator extensions = de.getDataDescription().getExtensions().iterator();
        while (extensions.hasNext()) {
          try {
            pacded = (PacDataElementDescription) extensions.next();
          }
          catch (Exception e) {
          }
        }
        // Steps 3 and 4 run only when the description names a parent data element; without a
        // parent, LIRUBC keeps whatever steps 1 and 2 wrote.
        if (pacded.getParent() != null) {
          DataElement parentDataElement = pacded.getParent();
          PacDataElement PParentDataElement = null;
          if (parentDataElement instanceof DataElement) {
            Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions()
                .iterator();
            while (extensionsEltP.hasNext()) {
              try {
                PParentDataElement = (PacDataElement) extensionsEltP.next();
              }
              catch (Exception e) {
              }
            }

            // Label dline du parent du data element
            if (PParentDataElement != null && !DlineLFound) {
              // The parent's D-lines are scanned only when the element's own D-lines had no "L"
              // line. A parent "L" line can therefore overwrite the element's own label, but never
              // a label taken from the element's own D-line. The parent's plain label is used only
              // when neither scan hit and the element's own label is null or empty.
              Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
              if (!DLinesParent.equals(null)) {
                DlineLFound = searchDlineLforLirubc(DLinesParent, ps, DlineLFound);
              }
            }
            // 4) Label du parent du data element
            if (!DlineLFound
                && (elt.getLabel() == null || (elt.getLabel().length() < 1))) {
              ((EY13) ps).set_LIRUBC_Value(parentDataElement.getLabel());
            }
          }
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY12CS(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment,
   *     java.lang.String, java.lang.String)
   */
  @Override
  protected void formatCleEY12CS(PacbaseSegment ps, String currentOrganisation,
      String currentSegmentName) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    // Key for a CS segment line: G1 "W" and COCA "H2". G3BIS is "B   " except under organisation
    // "D", where it is four blanks.
    cleEY12.set_G1_Value("W");
    cleEY12.set_GRG3BIS_Value("B   ");

    // currentOrganisation must be non-null. Only the exact value "D" switches G3BIS to blanks, so
    // "d" or " D" keep "B   ".
    if (currentOrganisation.equals("D")) {
      cleEY12.set_GRG3BIS_Value("    ");
    }

    cleEY12.set_COCA_Value("H2");
    // Two-plus-rest split of the segment name, as in the dialog-server variant; a name under two
    // characters throws.
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(currentSegmentName.substring(0, 2));
    cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(currentSegmentName.substring(2));
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY13CS(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment,
   *     java.lang.String, java.lang.String)
   */
  @Override
  protected void formatCleEY13CS(PacbaseSegment ps, String currentOrganisation,
      String currentSegmentName) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    // Same key rules as formatCleEY12CS, applied to an EY13 record, including the blank G3BIS for
    // organisation "D".
    cleEY13.set_G1_Value("W");
    cleEY13.set_GRG3BIS_Value("B   ");

    if (currentOrganisation.equals("D")) {
      cleEY13.set_GRG3BIS_Value("    ");
    }

    cleEY13.set_COCA_Value("H2");
    cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(currentSegmentName.substring(0, 2));
    cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(currentSegmentName.substring(2));
    cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY12SrvCS_S(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment,
   *     com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall)
   */
  @Override
  protected void formatCleEY12SrvCS_S(PacbaseSegment ps,
      PacCSLineLogicalViewCall aCsLineLogicalViewCall) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    // Logical-view call key with COCA "HV" and a blank G3BIS. The view's segment code is split
    // over G4 (first two characters) and G5 (the rest), not over G7 and GRG9 as for plain
    // segments.
    cleEY12.set_G1_Value("W");
    cleEY12.set_GRG3BIS_Value("    ");

    cleEY12.set_COCA_Value("HV");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_G4_Value(aCsLineLogicalViewCall.getSegmentCode().substring(0, 2));
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value(aCsLineLogicalViewCall.getSegmentCode().substring(2));
    // G6BIS takes the G8 value held in ps's key group at this point, before G8 is blanked below.
    // Swapping these steps would copy a blank.
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G6BIS_Value(ps.get_GRCLEEY_Groupe_Value().get_G8_Value());
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value("  ");
    cleEY12.set_G8_Value(" ");
    // GRG9 and G7 are blanked, so the view code in G4/G5 is the only code left in the key. In
    // proxy mode the block below also fills COSEGR and LIBSEG from the logical view's name and
    // label, not from a segment.
    cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value("  ");

    // Proxy
    if (isProxy()) {
      ((EY12) ps).set_COSEGR_Value(aCsLineLogicalViewCall.getLogicalView().getName());
      ((EY12) ps).set_LIBSEG_Value(aCsLineLogicalViewCall.getLogicalView().getLabel());
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY13SrvCS_S(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment,
   *     java.lang.String)
   */
  @Override
  protected void formatCleEY13SrvCS_S(PacbaseSegment ps, String currentSegmentName) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    // Key for a data element under a logical-view call: COCA "HV", the segment name split over
    // G4/G5 (minimum two characters), a fixed G6BIS "3  ", and G3BIS, G7 and G8 blanked.
    cleEY13.set_G1_Value("W");

    cleEY13.set_COCA_Value("HV");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(currentSegmentName.substring(0, 2));
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value(currentSegmentName.substring(2));
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G6BIS_Value("3  ");
    cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
    cleEY13.set_GRG3BIS_Value("    ");
    cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value("  ");
    cleEY13.set_G8_Value(" ");

    // Proxy
    if (isProxy()) {
      // Same label resolution as formatCleEY13DialSrvCS: own "L" D-line, then parent "L" D-line,
      // then own label, then parent label. Each later source is used only when the earlier ones
      // gave nothing.
      RadicalEntity elt = null;
      // identification methode de stockage du dataelement
      String corub = ((EY13) ps).get_CORUB_Value();
      elt = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, corub,
          "dataelement", ples);
      if (elt instanceof DataElement) {
        // Last-match cast loop: failed casts are swallowed, so pdelt ends as the last
        // PacDataElement extension of elt.
        Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
        PacDataElement pdelt = null;
        while (extensionsElt.hasNext()) {
          try {
            pdelt = (PacDataElement) extensionsElt.next();
          }
          catch (Exception e) {
          }
        }

        Iterator<EObject> DLines = pdelt.getDLines().iterator();
        // 1) Label du data element
        if (elt.getLabel() != null && (elt.getLabel().length() > 0)) {
          ((EY13) ps).set_LIRUBC_Value(elt.getLabel());
        }
        // 2) Label dline du data element
        boolean DlineLFound = false;
        if (!DLines.equals(null)) {
          DlineLFound = searchDlineLforLirubc(DLines, ps, DlineLFound);
        }
        // 3) Label dline du parent du data element
        // 4) Label du parent du data element
        PacDataElementDescription pacded = null;
        DataElement de = (DataElement) elt;
        Iterator extensions = de.getDataDescription().getExtensions().iterator();
        while (extensions.hasNext()) {
          try {
            pacded = (PacDataElementDescription) extensions.next();
          }
          catch (Exception e) {
          }
        }
        // The parent steps need a parent on the description; the element's own label or D-line
        // result stands otherwise.
        if (pacded.getParent() != null) {
          DataElement parentDataElement = pacded.getParent();
          PacDataElement PParentDataElement = null;
          if (parentDataElement instanceof DataElement) {
            Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions()
                .iterator();
            while (extensionsEltP.hasNext()) {
              try {
                PParentDataElement = (PacDataElement) extensionsEltP.next();
              }
              catch (Exception e) {
              }
            }

            // Label dline du parent du data element
            if (PParentDataElement != null && !DlineLFound) {
              // Parent D-lines are read only when the element's own scan found no "L" line.
              Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
              if (!DLinesParent.equals(null)) {
                DlineLFound = searchDlineLforLirubc(DLinesParent, ps, DlineLFound);
              }
            }
            // 4) Label du parent du data element
            if (!DlineLFound
                && (elt.getLabel() == null || (elt.getLabel().length() < 1))) {
              ((EY13) ps).set_LIRUBC_Value(parentDataElement.getLabel());
            }
          }
        }
      }
    }
  }

  /**
   * @param DLines
   * @param ps
   * @param DlineLFound
   * @return true if the label can be set.
   */
  private boolean searchDlineLforLirubc(Iterator<EObject> DLines, PacbaseSegment ps, boolean DlineLFound) {
    // Scans for the first D-line whose line type is exactly "L" and writes its description, cut at
    // a delimiter, into LIRUBC of ps, which must be an EY13. The iterator is consumed up to that
    // line. The method returns true on a hit and false when no "L" line exists.
    if (!DLines.equals(null)) {
      while (DLines.hasNext()) {
        PacDLine pPacDLine;
        pPacDLine = (PacDLine) DLines.next();

        // Only an exact "L" counts. The type is not trimmed here, so "L " is skipped, unlike the
        // blank/I/O test in prepDLineForElt, which trims.
        if (pPacDLine.getLineType().equals("L")) {
          // The delimiter is the D-line's trimmed allowed values when they are non-blank, else
          // "£". Description "Total£rest" with blank allowed values gives "Total"; allowed values
          // "/" with description "Net/Gross" gives "Net".
          String delim = "£"; // use as default delimiter

          if (pPacDLine.getAllowedValues().trim().length() > 0) {
            delim = pPacDLine.getAllowedValues().trim();
          }
          String lirubL = pPacDLine.getDescription();
          int ind = lirubL.indexOf(delim);

          // The text is cut only when the delimiter appears after position 0. A delimiter at index
          // 0, or none at all (-1), keeps the whole description, so "£Total" stays "£Total".
          if (ind > 0) {
            ((EY13) ps).set_LIRUBC_Value(lirubL.substring(0, ind));
          }
          else {
            ((EY13) ps).set_LIRUBC_Value(lirubL);
          }
          // Returns at the first match, so later "L" lines never overwrite the first one.
          DlineLFound = true;
          return DlineLFound;
        }
      }
    }
    DlineLFound = false;
    return DlineLFound;
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY12SrvBuff(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment)
   */
  @Override
  protected void formatCleEY12SrvBuff(PacbaseSegment ps) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    // Buffer key: same shape as the dialog-server segment key, but with G5 "997" instead of "999".
    // No segment code is written, so G7 and GRG9 keep what the record already held.
    cleEY12.set_GRG3BIS_Value("    ");

    cleEY12.set_COCA_Value("7 ");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value("997");
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY13SrvBuff(com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment)
   */
  @Override
  protected void formatCleEY13SrvBuff(PacbaseSegment ps) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    // EY13 twin of formatCleEY12SrvBuff, with the same "99"/"997" pair and the same untouched G7
    // and GRG9.
    cleEY13.set_GRG3BIS_Value("    ");

    cleEY13.set_COCA_Value("7 ");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
    cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value("997");
    cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#prepELineForServer(com.ibm.pdp.mdl.pacbase.PacServer)
   */
  @Override
  protected void prepELineForServer(PacServer aPacSrv) {
    // Builds a new record for the server and appends it straight to screenLines, so each call adds
    // exactly one record. G2 takes aPacSrv's name here, not currentServer's.
    EY1H serverDefinitionE = new EY1H();
    PacbaseSegment.GRCLEEY cleEY1 = serverDefinitionE.get_GRCLEEY_Groupe_Value();
    cleEY1.set_GRNUTIL_Value("0101");
    cleEY1.set_G2_Value(aPacSrv.getName());
    cleEY1.set_COCA_Value("E ");
    cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("  RS ");
    cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");
    screenLines.add(serverDefinitionE);
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY1O(com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O)
   */
  @Override
  protected void formatCleEY1O(EY1O dialogServerComplementCS) {
    // Server complement key: user "0101", currentServer's name in G2, G1 "W", COCA "HO". Like
    // formatCleEY1H, it relies on currentServer being set.
    PacbaseSegment.GRCLEEY cleEY1O = dialogServerComplementCS.get_GRCLEEY_Groupe_Value();
    cleEY1O.set_GRNUTIL_Value("0101");
    cleEY1O.set_G2_Value(currentServer.getName());
    cleEY1O.set_G1_Value("W");
    cleEY1O.set_COCA_Value("HO");
  }

  @Override
  protected void formatcleEY1C(EY1C aEY1C, PacAbstractCSLine aCSLine) {
    // CS-line key with COCA "IK". The line's whole segment code is written into GRG4A7 in one
    // piece, not split as in the other formatters.
    PacbaseSegment.GRCLEEY cle = aEY1C.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(currentServer.getName());
    cle.set_G1_Value("W");
    cle.set_GRG3BIS_Value("B   ");
    // Organisation "H" switches G3BIS from "B   " to "C   ". The value comes from the inherited
    // currentOrganisation, not from a parameter, so it must match the line being formatted.
    if (currentOrganisation.equals("H")) {
      cle.set_GRG3BIS_Value("C   ");
    }
    cle.set_COCA_Value("IK");
    cle.set_GRG4A7_Value(aCSLine.getSegmentCode());
  }

  @Override
  protected void formatCleEY12CallSrv(PacbaseSegment ps, String segmentCodeInScrOrSrv) {
    // Call-server key: COCA "HX", the segment code split over G4/G5 as two characters plus the
    // rest, G6BIS taking G8's earlier value, then G7, G8 and GRG9AB emptied.
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    cleEY12.set_COCA_Value("HX");
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_G4_Value(segmentCodeInScrOrSrv.substring(0, 2));
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value(segmentCodeInScrOrSrv.substring(2));
    // G6BIS is read from G8 before G8 is emptied two statements later. A key whose G8 held "X"
    // ends with G6BIS "X" and an empty G8; reversing the order would leave G6BIS empty.
    cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G6BIS_Value(cleEY12.get_G8_Value());
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value("");
    cleEY12.set_G8_Value("");
    cleEY12.set_GRG9AB_Value("");
  }

  @Override
  protected void formatCleEY13CallSrv(PacbaseSegment ps, String segmentCodeInScrOrSrv) {
    // fabrication du GRCLEEY code ligne LINE
    PacbaseSegment.GRCLEEY cleEY13a = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    // Same as formatCleEY12CallSrv, except that GB is moved into GRG9 and GRGAAB is emptied
    // instead of the whole GRG9AB group.
    cleEY13a.set_COCA_Value("HX");
    cleEY13a.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_G4_Value(segmentCodeInScrOrSrv.substring(0, 2));
    cleEY13a.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G5_Value(segmentCodeInScrOrSrv.substring(2));
    cleEY13a.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
        .set_G6BIS_Value(cleEY13a.get_G8_Value());
    // GRG9 takes GB's value here, before the GRGAAB clear below, which would otherwise lose it.
    cleEY13a.get_GRG9AB_Groupe_Value()
        .set_GRG9_Value(cleEY13a.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
    cleEY13a.get_GRG4A7_Groupe_Value().set_G7_Value("");
    cleEY13a.set_G8_Value("");
    cleEY13a.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("");
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#formatCleEY4H(com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H)
   */
  @Override
  protected void formatCleEY4H(EY4H ey4h) {
    // Key like formatCleEY1O but with COCA "HC", again taking the name from currentServer.
    PacbaseSegment.GRCLEEY cleEY4H = ey4h.get_GRCLEEY_Groupe_Value();
    cleEY4H.set_GRNUTIL_Value("0101");
    cleEY4H.set_G2_Value(currentServer.getName());
    cleEY4H.set_G1_Value("W");
    cleEY4H.set_COCA_Value("HC");
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#prepDLineForElt(com.ibm.pdp.mdl.kernel.DataElement,
   *     com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13)
   */
  @Override
  protected void prepDLineForElt(DataElement elt, EY13 psHEWA) {
    // Emits one EY22 record per eligible D-line. The element's parent's lines come first, when its
    // description names a parent, then the element's own lines, all numbered by one running
    // counter. A line is eligible when its trimmed type is blank, "I" or "O", and it is emitted
    // only when its allowed values are non-blank.
    EY22 CELineDRub;
    PacbaseSegment.GRCLEEY cleEY22;
    String strNumGB;
    String NumGBS;
    // numGB is shared by the parent loop and the own loop, so numbering carries on from one to the
    // other. The counter also advances for eligible lines whose allowed values are blank and which
    // are not emitted, so GB values can have gaps.
    int numGB = 0;
    PacDataElement pdelt = null;
    PacDataElementDescription pacded = null;
    if (elt instanceof DataElement) {
      // Last-match cast loop: pdelt ends as the last PacDataElement extension of elt, or stays
      // null.
      Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
      while (extensionsElt.hasNext()) {
        try {
          pdelt = (PacDataElement) extensionsElt.next();
        }
        catch (Exception e) {
        }
      }

      // The element's own D-line iterator is taken now but read only after the parent's lines are
      // done, which puts the parent records first in screenLines.
      Iterator<EObject> DLines = pdelt.getDLines().iterator();

      // D-lines du parent du data element
      pacded = null;
      // The data description's extensions yield the PacDataElementDescription that links to the
      // parent.
      Iterator extensions = elt.getDataDescription().getExtensions().iterator();
      while (extensions.hasNext()) {
        try {
          pacded = (PacDataElementDescription) extensions.next();
        }
        catch (Exception e) {
        }
      }
      // Parent lines are added only when the description has a parent and that parent carries a
      // PacDataElement extension.
      if (pacded.getParent() != null) {
        DataElement parentDataElement = pacded.getParent();
        PacDataElement PParentDataElement = null;
        if (parentDataElement instanceof DataElement) {
          Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions()
              .iterator();
          while (extensionsEltP.hasNext()) {
            try {
              PParentDataElement = (PacDataElement) extensionsEltP.next();
            }
            catch (Exception e) {
            }
          }

          if (PParentDataElement != null) {
            Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
            if (!DLinesParent.equals(null)) {
              while (DLinesParent.hasNext()) {
                PacDLine pPacDLine;
                pPacDLine = (PacDLine) DLinesParent.next();

                // Eligibility test on the trimmed type: blank, "I" or "O". Other types, such as
                // the "L" lines used for labels, produce no EY22 record.
                if (pPacDLine.getLineType().trim().length() < 1
                    || pPacDLine.getLineType().trim().equals("I")
                    || pPacDLine.getLineType().trim().equals("O")) {
                  CELineDRub = new EY22();
                  // The new key starts as a copy of psHEWA's key, carried over through the key
                  // group's string form. GA and GB are then overwritten on that copy.
                  CELineDRub.set_GRCLEEY_Value(String.valueOf(psHEWA.get_GRCLEEY_Groupe_Value()));
                  cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
                  cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
                  // Pre-increment, then keep the last three digits: numGB 7 gives "0007" and then
                  // "007", 42 gives "042". From 1000 on only the low three digits remain, so 1000
                  // yields "000".
                  numGB++;
                  strNumGB = "000" + numGB;
                  NumGBS = strNumGB.substring(strNumGB.length() - 3);
                  cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);

                  EY22.GRPR22.GRENREG ky22enreg =
                      CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
                  // CORUB is the element's own name even for lines taken from the parent, so the
                  // parent's lines are filed under this element.
                  ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(elt.getName());
                  ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);

                  // Lines with blank allowed values already used a number above but are not added.
                  if (pPacDLine.getAllowedValues().trim().length() > 0) {

                    // formatKY22 fills VALRU, TYCOD, SAVED, the description and the bounds. The
                    // values it wrote are read back below for delimiter conversion.
                    formatKY22(pPacDLine, ky22enreg);

                    // Conversion des délimiteurs des valeurs
                    Iterator extensionsDE = elt.getExtensions().iterator();
                    // pacdelt is looked up among elt's extensions, not the parent's, so parent
                    // lines are converted with this element's delimiter and COBOL type.
                    PacDataElement pacdelt = null;
                    while (extensionsDE.hasNext()) {
                      try {
                        pacdelt = (PacDataElement) extensionsDE.next();
                      }
                      catch (Exception e) {
                      }
                    }

                    String valru = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                        .get_GRCARTE6_Groupe_Value().get_VALRU_Value();
                    String bornei =
                        CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                            .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
                    String bornes =
                        CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                            .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();
                    // Conversion runs only when a value or bound is non-blank. Each non-blank one
                    // goes through the inherited convertDelimiter with the element's alphanumeric
                    // delimiter and its COBOL type literal minus the first character, and the
                    // result replaces it.
                    if (pacdelt != null
                        && (valru.trim().length() > 0 || bornei.trim().length() > 0 || bornes
                            .trim().length() > 0)) {
                      String delimForEntityPdelt =
                          pacdelt.getGenerationParameter().getAlphanumericDelimiter();
                      String variantForEntityPdelt =
                          pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
                      if (valru.trim().length() > 0) {
                        String valru1 =
                            convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, valru);
                        CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                            .get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);
                      }
                      if (bornei.trim().length() > 0) {
                        String bornei1 =
                            convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornei);
                        CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                            .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
                            .set_BORNEI_Value(bornei1);
                      }
                      if (bornes.trim().length() > 0) {
                        String bornes1 =
                            convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornes);
                        CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                            .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
                            .set_BORNES_Value(bornes1);
                      }
                    }
                    ((ArrayList) screenLines).add(CELineDRub);
                  }
                }
              }
            }
          }
        }
      }
      // D-lines du data element
      if (!DLines.equals(null)) {
        // Own D-lines follow the parent's, with the same eligibility and emission rules and the
        // counter continuing from the parent's last value.
        while (DLines.hasNext()) {
          PacDLine pPacDLine;
          pPacDLine = (PacDLine) DLines.next();

          if (pPacDLine.getLineType().trim().length() < 1
              || pPacDLine.getLineType().trim().equals("I")
              || pPacDLine.getLineType().trim().equals("O")) {
            CELineDRub = new EY22();
            CELineDRub.set_GRCLEEY_Value(String.valueOf(psHEWA.get_GRCLEEY_Groupe_Value()));
            cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
            cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
            numGB++;
            strNumGB = "000" + numGB;
            NumGBS = strNumGB.substring(strNumGB.length() - 3);
            cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);

            EY22.GRPR22.GRENREG ky22enreg =
                CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
            ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(elt.getName());
            ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
            // TYCOD and SAVED are set before the allowed-values check, but the record is added
            // only when formatKY22 runs, and formatKY22 sets both again.
            ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());
            ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());

            pPacDLine.getAllowedValues();
            if (pPacDLine.getAllowedValues().trim().length() > 0) {
              formatKY22(pPacDLine, ky22enreg);

              // Conversion des délimiteurs des valeurs
              Iterator extensionsDE = elt.getExtensions().iterator();
              PacDataElement pacdelt = null;
              while (extensionsDE.hasNext()) {
                try {
                  pacdelt = (PacDataElement) extensionsDE.next();
                }
                catch (Exception e) {
                }
              }

              String valru = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                  .get_GRCARTE6_Groupe_Value().get_VALRU_Value();
              String bornei = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                  .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
              String bornes = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                  .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();
              if (pacdelt != null
                  && (valru.trim().length() > 0 || bornei.trim().length() > 0 || bornes.trim()
                      .length() > 0)) {
                String delimForEntityPdelt =
                    pacdelt.getGenerationParameter().getAlphanumericDelimiter();
                String variantForEntityPdelt =
                    pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
                if (valru.trim().length() > 0) {
                  String valru1 =
                      convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, valru);
                  CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                      .get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);
                }
                if (bornei.trim().length() > 0) {
                  String bornei1 =
                      convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornei);
                  CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                      .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);
                }
                if (bornes.trim().length() > 0) {
                  String bornes1 =
                      convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornes);
                  CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value()
                      .get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);
                }
              }
              ((ArrayList) screenLines).add(CELineDRub);
            }
          }
        }
      }
    }
  }

  /**
   * @param pPacDLine
   * @param ky22enreg
   */
  private void formatKY22(PacDLine pPacDLine, EY22.GRPR22.GRENREG ky22enreg) {
    // Parses a D-line's allowed values into the value and bound fields of ky22enreg. Both callers
    // invoke it only when the trimmed allowed values are non-blank, which the substring(0, 1) on
    // the trimmed copy below requires. TYVAL starts as "V", becomes the whole text when it begins
    // with "*", and becomes "B" whenever a bracket appears anywhere.
    String allowedVal = pPacDLine.getAllowedValues();
    String allowedValTrim = pPacDLine.getAllowedValues().trim();
    // VALRU gets the untrimmed text. The trimmed copy is used only to pick the first bound marker.
    ky22enreg.get_GRCARTE6_Groupe_Value().set_VALRU_Value(allowedVal);
    ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());
    ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());

    ky22enreg.get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(pPacDLine.getDescription());

    ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("V");
    // A leading "*" makes TYVAL the whole text and BORNEI the text after the star: "*ABC" gives
    // TYVAL "*ABC" and BORNEI "ABC". A bracket anywhere later replaces TYVAL with "B" but leaves
    // this BORNEI unless a bracket branch rewrites it.
    if (allowedVal.length() > 0 && allowedVal.substring(0, 1).equals("*")) {
      ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value(allowedVal);
      ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
          .set_BORNEI_Value(allowedVal.substring(1));
    }
    // GRTABTC is reset to nine zeros on every call.
    ky22enreg.get_GRCARTE6_Groupe_Value().set_GRTABTC_Value("000000000");

    // Search the value "(" or ")"
    // Relative to the concerned values, initialise the fields BORNEI et BORNES
    if (allowedVal != null) {
      if (allowedVal.contains("(") || allowedVal.contains(")")) {
        ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("B");

      }
      // The first marker is the first character of the trimmed text. The last marker is the tenth
      // character when the text is longer than nine characters, else its final character. For "(1
      // 9)" this gives "(" and ")"; for a 12-character text the last marker is taken at index 9,
      // not at the end.
      String firstAllowedVal = allowedValTrim.substring(0, 1);
      String lastAllowedVal = " ";
      int lgValue = allowedVal.length();
      if (allowedVal.length() > 9) {
        lastAllowedVal = allowedVal.substring(9, 10);
      }
      else {
        lastAllowedVal = allowedVal.substring(lgValue - 1);
      }
      // A leading bracket sets TYBORI to that bracket. If the last marker is also a bracket, both
      // bounds are cut from the text; otherwise only the lower bound is set, with the bracket
      // blanked.
      if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(")) {
        ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
            .set_TYBORI_Value(firstAllowedVal);
        // cas where the length of the string = 10 and both borns are within the string
        if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {
          // search ' ' between borns; without one, all between the brackets is the lower born
          int blancCar = allowedVal.indexOf(" ");
          // Without a blank, the split point is the final character, so everything between the
          // brackets becomes the lower bound: "(12)" gives BORNEI " 12" and BORNES "   ".
          if (blancCar < 0) blancCar = lgValue - 1;
          // Worked example: "(1 9)" has its blank at index 2, so BORNEI is " " + "1" = " 1".
          // BORNES is two blanks plus substring(2, 4) = " 9", giving "   9"; the pre-decrement of
          // lgValue drops the closing bracket.
          ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
              .set_BORNEI_Value(" " + allowedVal.substring(1, blancCar));
          // Add blancCar blanks
          String blank = " ";
          String chainBlank = "";
          for (int i = 0; i < blancCar; i++) {
            chainBlank = chainBlank.concat(blank);
          }
          // Concat blanks with the second born, without the last parenthesis
          ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
              .set_BORNES_Value(chainBlank.concat(allowedVal.substring(blancCar, --lgValue)));

        }
        else {
          // Only the leading bracket is a marker here: "(5" becomes " 5". replace blanks every
          // occurrence of that bracket character, so a second "(" inside the text also turns into
          // a blank.
          String allowedValWithoutParanthesis = " " + allowedVal.substring(1);
          // case where the string doesn't contain at least two parenthesis
          if (firstAllowedVal.equals(")")) {
            allowedValWithoutParanthesis = allowedVal.replace(')', ' ');
          }
          else if (firstAllowedVal.equals("(")) {
            allowedValWithoutParanthesis = allowedVal.replace('(', ' ');
          }
          ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
              .set_BORNEI_Value(allowedValWithoutParanthesis);
        }
      }
      // A bracket as last marker sets TYBORS. When the first character is not a bracket, TYBORI
      // becomes " ", BORNEI ten blanks, and BORNES the text minus its final character: "5)" gives
      // BORNES "5".
      if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {
        ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
            .set_TYBORS_Value(lastAllowedVal);
        // case where the first born is neither ')' nor '('
        if (!firstAllowedVal.equals(")") && !firstAllowedVal.equals("(")) {
          ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORI_Value(" ");
          ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
              .set_BORNEI_Value("          ");
          // to remove last parenthesis
          ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value()
              .set_BORNES_Value(allowedVal.substring(0, --lgValue));
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#instanciateEY2HForHOrgHB(com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H,
   *     java.lang.String)
   */
  @Override
  protected void instanciateEY2HForHOrgHB(EY2H anotherEY2H, String segmentCodeInScr) {
    // Rewrites the caller's record in place, without making a copy, into the HB key: COCA "HB", G1
    // "W", G3BIS "C", the segment code split over G4 and the GRG5A6 group, and G6BIS, G7 and GRG9
    // blanked.
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HB");
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("C");
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_G4_Value(segmentCodeInScr.substring(0, 2));
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_GRG5A6_Value(segmentCodeInScr.substring(2));
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("  ");
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("   ");
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#instanciateEY2HForHOrg(com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H,
   *     java.lang.String, com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall)
   */
  @Override
  protected void instanciateEY2HForHOrg(EY2H anotherEY2H, String segmentCodeInScr,
      PacCSLineSegmentCall aCSLineSegmentCall) {
    // 1ere ligne H/T/G
    anotherEY2H = new EY2H(anotherEY2H.getCompleteContentForSegment());
    // Works on a new EY2H built from the argument's content and assigned back to the parameter;
    // the key changes below apply to that new record. Every variant emitted later is built from
    // its content.
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HT");
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
    anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("C");
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_G4_Value(segmentCodeInScr.substring(0, 2));
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
        .set_GRG5A6_Value(segmentCodeInScr.substring(2));
    // G7 is "G" on this template. Each emitted variant sets its own G6BIS.
    anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("G");

    // Only the first character of UTFIR drives the switch below. An empty UTFIR value would make
    // charAt(0) throw.
    char utfir =
        anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().charAt(0);
    String utfirPriorSegment = "";
    String priorSegment = anotherEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value();

    // On calls after the first, a utfir other than blank or "N", with a non-blank prior segment
    // that is not a logical view, looks up that segment's current UTR in allPacbaseSegmt. An
    // unknown segment leaves "N", which suppresses the fan-out. On the first call, or for a blank
    // or logical-view prior segment, the value stays empty and the fan-out goes ahead.
    if (!firstCall) {
      if ((utfir != ' ') && (utfir != 'N') && (priorSegment.trim().length() > 0)
          && !listLogicalView.contains(priorSegment)) {
        utfirPriorSegment = "N";
        AllPBSegment pbSegment = allPacbaseSegmt.get(priorSegment);
        if (pbSegment != null) {
          utfirPriorSegment = pbSegment.getCurrentUtr();
        }
      }
    }
    if ((utfir != ' ') && (utfir != 'N') && (utfirPriorSegment != null)
        && (utfirPriorSegment != "N")) {
      // Each utfir code emits a fixed series of copies that differ only in G6BIS: M gives R, RW,
      // RU; C gives R, W, RU; S gives R, D, RU; T gives R, W, RW, RU, D; X gives R, W, RW, RU; any
      // other code gives R alone. The order of the add calls is the output order.
      switch (utfir) {
        case 'M':
          // Traitement ligne H R RW RU pour utir M
          EY2H rEY2HForM = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForM);

          EY2H rwEY2HForM = new EY2H(rEY2HForM.getCompleteContentForSegment());
          rwEY2HForM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RW");
          screenLines.add(rwEY2HForM);

          EY2H ruEY2HForM = new EY2H(rEY2HForM.getCompleteContentForSegment());
          ruEY2HForM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForM);
          break;
        case 'C':
          // Traitement ligne H R W RU pour utir C
          EY2H rEY2HForC = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForC.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForC);

          EY2H wEY2HForC = new EY2H(rEY2HForC.getCompleteContentForSegment());
          wEY2HForC.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("W ");
          screenLines.add(wEY2HForC);

          EY2H ruEY2HForC = new EY2H(rEY2HForC.getCompleteContentForSegment());
          ruEY2HForC.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForC);
          break;
        case 'S':
          // Traitement ligne H R D RU pour utir S
          EY2H rEY2HForS = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForS);

          EY2H dEY2HForS = new EY2H(rEY2HForS.getCompleteContentForSegment());
          dEY2HForS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("D ");
          screenLines.add(dEY2HForS);

          EY2H ruEY2HForS = new EY2H(rEY2HForS.getCompleteContentForSegment());
          ruEY2HForS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForS);
          break;
        case 'T':
          // Traitement ligne H RWDU pour utir T
          EY2H rEY2HForT = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForT);

          EY2H wEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          wEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("W ");
          screenLines.add(wEY2HForT);

          EY2H rwEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          rwEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RW");
          screenLines.add(rwEY2HForT);

          EY2H ruEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          ruEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForT);

          EY2H dEY2HForT = new EY2H(rEY2HForT.getCompleteContentForSegment());
          dEY2HForT.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("D ");
          screenLines.add(dEY2HForT);
          break;
        case 'X':
          // Traitement ligne H RWU pour utir X
          EY2H rEY2HForX = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForX);

          EY2H wEY2HForX = new EY2H(rEY2HForX.getCompleteContentForSegment());
          wEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("W ");
          screenLines.add(wEY2HForX);

          EY2H rwEY2HForX = new EY2H(rEY2HForX.getCompleteContentForSegment());
          rwEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RW");
          screenLines.add(rwEY2HForX);

          EY2H ruEY2HForX = new EY2H(rEY2HForX.getCompleteContentForSegment());
          ruEY2HForX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RU");
          screenLines.add(ruEY2HForX);
          break;
        default:
          // Traitement ligne H R pour les autres utir
          EY2H rEY2HForL = new EY2H(anotherEY2H.getCompleteContentForSegment());
          rEY2HForL.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("R ");
          screenLines.add(rEY2HForL);
          break;
      }
    }
    // Traitement ligne H RA si UTFIA = A
    if (anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value()
        .equals("A")) {
      // UTFIA "A" adds an RA copy whatever the utfir switch did, including when the prior-segment
      // check suppressed it.
      EY2H raEY2HForA = new EY2H(anotherEY2H.getCompleteContentForSegment());
      raEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
          .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RA");
      screenLines.add(raEY2HForA);
      boolean priorSegmentVL = false;
      // ICAT is compared with the R category literal minus its first character. Only on a match is
      // COSEGR compared with the segment codes of the server's logical-view CS lines, stopping at
      // the first equal one.
      if (anotherEY2H.get_GRPR2H_Groupe_Value().get_ICAT_Value()
          .equals(PacScreenCategoryNatureValues._R_LITERAL.getLiteral().substring(1))) {

        String cosegr = anotherEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value();
        if (cosegr.trim().length() > 0) {
          Iterator csLinesAll = currentServer.getCSLines().iterator();
          while (csLinesAll.hasNext()) {
            Object objCS = csLinesAll.next();
            if (objCS instanceof PacCSLineLogicalViewCall) {
              PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall) objCS;
              if (csLine.getSegmentCode().equals(cosegr)) {
                priorSegmentVL = true;
                // The matched logical view is stored in the davlprior field before
                // searchAllFolderForServer is called below.
                davlprior = csLine.getLogicalView();
                break;
              }
            }
          }
        }
      }

      // A preceding logical view adds P, RN, DC and CL copies of the RA record, in that order.
      if (priorSegmentVL) {
        // Traitement spécial FOLDER Tryptique
        EY2H pEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        pEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
            .get_GRG5A6_Groupe_Value().set_G6BIS_Value("P ");
        screenLines.add(pEY2HForA);

        EY2H rnEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        rnEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
            .get_GRG5A6_Groupe_Value().set_G6BIS_Value("RN");
        screenLines.add(rnEY2HForA);

        EY2H dcEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        dcEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
            .get_GRG5A6_Groupe_Value().set_G6BIS_Value("DC");
        screenLines.add(dcEY2HForA);

        EY2H clEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
        clEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
            .get_GRG5A6_Groupe_Value().set_G6BIS_Value("CL");
        screenLines.add(clEY2HForA);

        // Folder DOS
        String TOPDOS = "";
        // TOPDOS stays empty when davlprior is null. Only the result "O" combined with TOPRUP "R"
        // adds the *P, *R, *D and *C copies.
        if (davlprior != null) {
          TOPDOS = searchAllFolderForServer();
        }
        // Cas special Folder Tryptique Organisation externe
        if (TOPDOS.equals("O") && (anotherEY2H.get_GRPR2H_Groupe_Value().get_TOPRUP_Value()
            .equals("R"))) {

          // Spécial Folder Tryptique
          EY2H _pEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
          _pEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("*P");
          screenLines.add(_pEY2HForA);

          EY2H _rEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
          _rEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("*R");
          screenLines.add(_rEY2HForA);

          EY2H _dEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
          _dEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("*D");
          screenLines.add(_dEY2HForA);

          EY2H _cEY2HForA = new EY2H(raEY2HForA.getCompleteContentForSegment());
          _cEY2HForA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
              .get_GRG5A6_Groupe_Value().set_G6BIS_Value("*C");
          screenLines.add(_cEY2HForA);

        }
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#instantiateWA_H2_Lines(com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H,
   *     java.lang.String, com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall, java.lang.String,
   *     java.lang.String, java.lang.String)
   */
  @Override
  protected void instantiateWA_H2_Lines(EY2H aEY2H1, String UTFIC,
      PacCSLineDataElementCall aCSLineDataElementCall, String nuordSegm, String utfiaDataEltCall,
      String CLENM) {

    // Emits the H2 line series for one data element call, or for the current segment when
    // aCSLineDataElementCall is null. UTFIC "R" emits series chosen by utfir and, with a non-blank
    // CLENM, comment series chosen by utfirRef; UTFIC "A" emits the A, SC and SA lines. Every
    // record is a new copy of aEY2H1 whose key is replaced by the current text of cleEY2H, so
    // cleEY2H is changed between adds and each add captures its state.
    EY2H aEY2H;
    // Recuperation du CODE Dataelement Edition/Consultation

    if (aCSLineDataElementCall != null) {
      // Set first, because the utfirRef and utfiaRef reset rules below compare it with
      // previousDataElementCode.
      currentDataElementCode = aCSLineDataElementCall.getSegmentCode();
    }
    else {
      currentDataElementCode = currentSegmentCode;
    }

    // Ligne H2 UTIC A Ajout
    aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
    // cleEY2H is the key group of this first working copy. aEY2H is later reassigned to fresh
    // copies, but cleEY2H keeps pointing at this key, which serves as the template whose text is
    // written into each copy.
    PacbaseSegment.GRCLEEY cleEY2H = aEY2H.get_GRCLEEY_Groupe_Value();
    cleEY2H.set_GRG3BIS_Value("A");
    // toprupS is reset on each call and becomes "R" only in the logical-view branch below. Emitted
    // lines then carry TOPRUP "E" unless TOPDOS is "O".
    toprupS = "";
    String TOPDOS = "";
    // 1) Data element RUP REFRENCE
    if (currentLogicalViewCode != null && currentLogicalViewCode.trim().length() > 3) {
      cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
          .set_G4_Value(currentLogicalViewCode.substring(0, 2));
      cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
          .set_G5_Value(currentLogicalViewCode.substring(2));
      if (aEY2H.get_GRPR2H_Groupe_Value().get_TOPRUP_Value().equals("R")) {
        // 6.1 TOPRUP=R
        toprupS = "R";
        // davl is resolved from the first entry of listLogicalView only while it is null, and it
        // stays in the inherited field for later calls.
        if (davl == null && !listLogicalView.isEmpty()) {
          String codVl = listLogicalView.get(0);
          RadicalEntity objRA = PacbaseModelService
              .SearchRadicalEntityDuringGeneration(generationEntryPoint, codVl, "dataaggregate", ples);
          if (objRA instanceof DataAggregate) {
            davl = (DataAggregate) objRA;
          }
        }
        // TOPDOS comes from searchAllFolderForServer only when a view aggregate is available;
        // otherwise it stays empty, which counts as not "O" in the TOPRUP rule.
        if (davl != null) {
          TOPDOS = searchAllFolderForServer();
        }
      }
    }

    // rattachedLogicalCode takes precedence over the logical view code. It needs at least two
    // characters for the split.
    if (rattachedLogicalCode != null) {
      cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
          .set_G4_Value(rattachedLogicalCode.substring(0, 2));
      cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
          .set_G5_Value(rattachedLogicalCode.substring(2));
    }

    // G7 takes the category minus its first character, or two blanks for the NONE category.
    if (!currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._NONE_LITERAL))) {
      cleEY2H.get_GRG4A7_Groupe_Value().set_G7_Value(currentCategory.substring(1));
    }
    else {
      cleEY2H.get_GRG4A7_Groupe_Value().set_G7_Value("  ");
    }

    // For an E-type dialog server, segment LE00 or EM00 forces G7 "R ", and a data element call on
    // either code forces G4/G5 to "VW"/"ER".
    if (currentServer != null
        && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL)) {
      if (currentSegmentCode.equals("LE00") || currentSegmentCode.equals("EM00")) {
        cleEY2H.get_GRG4A7_Groupe_Value().set_G7_Value("R ");
      }

      if (aCSLineDataElementCall != null
          && (aCSLineDataElementCall.getSegmentCode().equals("LE00") || aCSLineDataElementCall
              .getSegmentCode().equals("EM00"))) {
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("VW");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
            .set_G5_Value("ER");
      }
    }

    // numligne à 2 digits
    String numLineDigitA = "00";
    // numLineDigitA keeps the last two digits of the call's line number: 7 gives "007" and then
    // "07", 123 gives "00123" and then "23". Without a data element call it stays "00". It later
    // decides whether the NOMEXB and block fields are cleared and fills GB of the CA and SA lines.
    if (aCSLineDataElementCall != null) {
      // max 2 digits
      String numLineA = String.valueOf(String.valueOf(aCSLineDataElementCall.getLineNumber()));
      String strLineA = "00" + numLineA;
      numLineDigitA = strLineA.substring(strLineA.length() - 2);
    }

    // 8.1 NSEGMT
    cleEY2H.get_GRG9AB_Groupe_Value().set_GRG9_Value(nuordSegm);
    // 8.2 NULIGA3
    cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");

    // In an R call, a non-blank UTFIR on the record updates both utfir and utfirRef. A blank one
    // clears utfir, and clears utfirRef only when the data element code differs both from the
    // previous call's code and from the current segment code. Blank follow-on lines of the same
    // data element therefore keep the earlier utfirRef; utfia follows the same rules.
    if (UTFIC.equals("R")) {
      if (aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim()
          .length() > 0) {
        utfir = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value();
        utfirRef = utfir;
      }
      else {
        utfir = "";
        // 8.1.3 utfir
        if (!currentDataElementCode.equals(previousDataElementCode)
            && !currentDataElementCode.equals(currentSegmentCode)) {
          utfirRef = "";
        }
      }
      // 8.2 UTFIA
      if (aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim()
          .length() > 0) {
        utfia = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value();
        utfiaRef = utfia;
      }
      else {
        utfia = "";
        if (!currentDataElementCode.equals(previousDataElementCode)
            && !currentDataElementCode.equals(currentSegmentCode)) {
          utfiaRef = "";
        }
      }
    }
    String organ = aEY2H.get_GRPR2H_Groupe_Value().get_ORGA_Value();
    // UTIR du segment de travail de la ligne DataElementCall précédente
    String utfirPriorSegment = "";
    String priorSegment = aEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value();
    boolean verifyUtirPriorSegm = false;

    // verifyUtirPriorSegm marks a utfir that differs from the carried-over utfirRef while utfirRef
    // is not "N". It lets the prior-segment check run even when utfir is blank.
    if (utfir != utfirRef && !utfirRef.equals("N")) {
      verifyUtirPriorSegm = true;
    }

    // Prior-segment check as in instanciateEY2HForHOrg: skipped on the first call and for
    // logical-view prior segments, which leaves "". Otherwise it gives the segment's current UTR,
    // or "N" when the segment is unknown.
    if (UTFIC.equals("R")) {
      if ((utfir.trim().length() > 0) || verifyUtirPriorSegm) {
        if (!firstCall) {
          if ((!utfir.equals("") && !utfir.equals("N") && (priorSegment.trim().length() > 0))
              || (verifyUtirPriorSegm && (priorSegment.trim().length() > 0))) {
            if (!listLogicalView.contains(priorSegment)) {
              utfirPriorSegment = "N";
              AllPBSegment pbSegment = allPacbaseSegmt.get(priorSegment);
              if (pbSegment != null) {
                utfirPriorSegment = pbSegment.getCurrentUtr();
              }

            }
          }
        }
      }
    }
    if (UTFIC.equals("R")) {
      if (utfir.trim().length() > 0) {
        // When the key's GB is non-blank, NOMEXB and the block type and version fields are cleared
        // on aEY2H1 itself, so every copy made from it afterwards carries the cleared values.
        if (aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
            .get_GB_Value().trim().length() > 0) {
          aEY2H1.set_NOMEXB_Value("");
          aEY2H1.set_GRTYBLO2_Value("");
          aEY2H1.set_GRNUVERB_Value("");
        }

        if (!utfir.equals("N")) {
          // The base line is emitted only when the prior-segment check did not give "N". Its key
          // comes from the text of cleEY2H, and TOPRUP becomes "E" when toprupS is "R" and TOPDOS
          // is not "O".
          if ((utfirPriorSegment != null) && !utfirPriorSegment.equals("N")) {
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            // Cas special Folder Tryptique Organisation externe
            if (!TOPDOS.equals("O") && toprupS.equals("R")) {
              aEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value("E");
            }
            screenLines.add(aEY2H);
          }

          // M mirror: outside proxy mode and with optSRVMGR set, an emitted line is followed by a
          // copy with G1 "M", G4 empty and G5 set to orderNumberVLX. The same block follows each
          // add in the R and A series, but not in the comment (CLENM) series.
          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }
        }

        // utfir "L" emits the CC series with G8 L, M, T, E, X in that order. Each step changes
        // only G8 on cleEY2H before it is copied into a new record.
        if (utfir.equals("L") && (utfirPriorSegment != null) && (utfirPriorSegment != "N")) {
          cleEY2H.set_G8_Value("L");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
              .set_G6BIS_Value("CC ");

          // Each new record starts again from aEY2H1, so a TOPRUP change made on the base line's
          // copy does not carry into this series.
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }

          cleEY2H.set_G8_Value("M");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }

          cleEY2H.set_G8_Value("T");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }

          cleEY2H.set_G8_Value("E");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }

          cleEY2H.set_G8_Value("X");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }
        }

        // utfir "E", or "X" under organisation "X" or "2", emits the CC series E, X, M, T, L. For
        // the R category the series is dropped when the prior-segment check gave null or "N".
        if ((utfir.equals("E"))
            || ((utfir.equals("X")) && ((organ.equals("X")) || (organ.equals("2"))))) {
          // Exclusion segment logicalview RE et UE si utfir en R dans le segment précédent
          Boolean WA_H2_CC = true;
          if (currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._R_LITERAL))) {
            if (utfirPriorSegment == null || utfirPriorSegment.equals("N")) {
              WA_H2_CC = false;
            }
          }
          if (WA_H2_CC) {
            cleEY2H.set_G8_Value("E");
            cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
                .set_G6BIS_Value("CC ");

            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("X");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("M");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("T");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("L");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }
          }
        }
        // utfir C, M, S or T, or X under any organisation other than "X" and "2", emits the CC
        // series M, T, E, X, L. It has the same prior-segment gate as the base line.
        if (utfir.equals("C") || utfir.equals("M") || utfir.equals("S") || utfir.equals("T")
            || (utfir.equals("X") && !organ.equals("X") && !organ.equals("2"))) {
          if ((utfirPriorSegment != null) && (utfirPriorSegment != "N")) {
            cleEY2H.set_G8_Value("M");
            cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
                .set_G6BIS_Value("CC ");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            // Ajout Ligne ZONE M
            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("T");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            // Ajout Ligne ZONE M
            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("E");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            // Ajout Ligne ZONE M
            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("X");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            // Ajout Ligne ZONE M
            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }

            cleEY2H.set_G8_Value("L");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            // Ajout Ligne ZONE M
            if (!isProxy() && optSRVMGR) {
              EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
              aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .set_G4_Value("");
              aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                  .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
              screenLines.add(aEY2HM);
            }
          }
        }
        // utfir "U" emits a single CC line with G8 "U", and only under organisation "X" or "2".
        if ((utfir.equals("U")) && ((organ.equals("X")) || (organ.equals("2")))) {
          cleEY2H.set_G8_Value("U");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
              .set_G6BIS_Value("CC ");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          // Ajout Ligne ZONE M
          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }

        }
      }
    }
    // The A branch reads utfir and utfia from the fields, which only the R branch updates, so it
    // sees the values left by the most recent R call.
    if (UTFIC.equals("A")) {
      if (aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim()
          .length() > 0) {
        // A utfia that is non-blank and not "N" emits a line with G6BIS "A  ", under the same
        // TOPRUP rule as the R base line.
        if ((utfia.trim().length() > 0) && !utfia.equals("N")) {
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
              .set_G6BIS_Value("A  ");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());

          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());

          // Cas special Folder Tryptique Organisation externe
          if (!TOPDOS.equals("O") && toprupS.equals("R")) {
            aEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value("E");
          }

          screenLines.add(aEY2H);

          // Ajout Ligne ZONE M
          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }
        }

        // utfia "A" with a utfir other than "E" adds an SC line with G8 "A". Its G6BIS "SC  " is
        // four characters long, unlike the three-character values used elsewhere.
        if (utfia.equals("A") && !utfir.equals("E")) {
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
              .set_G6BIS_Value("SC  ");
          cleEY2H.set_G8_Value("A");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);
          // Ajout Ligne ZONE M
          if (!isProxy() && optSRVMGR) {
            EY2H aEY2HM = new EY2H(aEY2H.getCompleteContentForSegment());
            aEY2HM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .set_G4_Value("");
            aEY2HM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                .get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
            screenLines.add(aEY2HM);
          }
        }
      }
    }
    // Traitement specifique ligne Comment Manager
    // 8.3 CLENM
    if (UTFIC.equals("R")) {
      // Comment series for an R call with a non-blank CLENM. The TOPRUP rule is applied to aEY2H1
      // itself so that every copy below inherits it. The series is chosen by utfirRef rather than
      // utfir, so a blank follow-on line still gets its element's series, with GB set to
      // numLineDigitA and G6BIS "CA ".
      if ((CLENM != null) && (CLENM.trim().length() > 0)) {
        if (!TOPDOS.equals("O") && toprupS.equals("R")) {
          aEY2H1.get_GRPR2H_Groupe_Value().set_TOPRUP_Value("E");
        }

        // Line number "00", from no data element call or from a multiple of 100 such as 100,
        // leaves NOMEXB and the block fields as they are.
        if (Integer.parseInt(numLineDigitA) > 0) {
          aEY2H1.set_NOMEXB_Value("");
          aEY2H1.set_GRTYBLO2_Value("");
          aEY2H1.set_GRNUVERB_Value("");
        }
        // utfirRef "L" gives the CA series L, M, T, with the same prior-segment gate as the R
        // branch.
        if (utfirRef.equals("L")) {
          if ((utfirPriorSegment != null) && (utfirPriorSegment != "N")) {
            cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
            cleEY2H.set_G8_Value("L");
            cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
                .set_G6BIS_Value("CA ");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            cleEY2H.set_G8_Value("M");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            cleEY2H.set_G8_Value("T");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);
          }
        }
        // utfirRef "E" gives the CA series E, X, L, M, T, dropped for the R category when the
        // prior-segment check gave null or "N".
        if (utfirRef.equals("E")) {
          // Exclusion segment logicalview RE et UE si utfir en R dans le segment précédent
          Boolean WA_H2_CA = true;
          if (currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._R_LITERAL))) {
            if (utfirPriorSegment == null || utfirPriorSegment.equals("N")) {
              WA_H2_CA = false;
            }
          }
          if (WA_H2_CA) {
            cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
            cleEY2H.set_G8_Value("E");
            cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
                .set_G6BIS_Value("CA ");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            cleEY2H.set_G8_Value("X");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            cleEY2H.set_G8_Value("L");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            cleEY2H.set_G8_Value("M");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);

            cleEY2H.set_G8_Value("T");
            aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
            aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
            screenLines.add(aEY2H);
          }
        }
        // utfirRef C, M, S, T or X gives the CA series M, T, E, X, L. Here X has no organisation
        // test, unlike the R branch above.
        if ((utfirRef.equals("C")) || (utfirRef.equals("M")) || (utfirRef.equals("S"))
            || (utfirRef.equals("T")) || (utfirRef.equals("X"))) {
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("M");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
              .set_G6BIS_Value("CA ");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          cleEY2H.set_G8_Value("T");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          cleEY2H.set_G8_Value("E");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          cleEY2H.set_G8_Value("X");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);

          cleEY2H.set_G8_Value("L");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);
        }
        // utfirRef "U" gives one CA line with G8 "U", only under organisation "X" or "2".
        if ((utfirRef.equals("U")) && ((organ.equals("X")) || (organ.equals("2")))) {
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("U");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
              .set_G6BIS_Value("CA ");
          aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
          aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
          screenLines.add(aEY2H);
        }
      }
    }

    // 8.6 libellé ligne A
    if (UTFIC.equals("A")) {
      // SA label line of the A branch: GB takes numLineDigitA, and G3BIS becomes "X999" when G7 is
      // "R " under organisation "X" or "2". The record is added only when CLENM is non-blank, even
      // though the key is built in every case.
      if (Integer.parseInt(numLineDigitA) > 0) {
        aEY2H1.set_NOMEXB_Value("");
        aEY2H1.set_GRTYBLO2_Value("");
        aEY2H1.set_GRNUVERB_Value("");
      }
      // The test passes on utfia "A" directly, or on the call's own UTFIA "A" when neither utfia
      // nor utfir is "N".
      if ((utfia.equals("A"))
          || ((utfiaDataEltCall.equals("A") && !utfia.equals("N") && !utfir.equals("N")))) {
        cleEY2H.set_G8_Value("A");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
            .set_G6BIS_Value("SA ");
        cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
        // Cas special Folder tryptique organization externe
        if (cleEY2H.get_GRG4A7_Groupe_Value().get_G7_Value().equals("R ")
            && (organ.equals("X") || organ.equals("2"))) {
          cleEY2H.set_GRG3BIS_Value("X999");
        }

        aEY2H = new EY2H(aEY2H1.getCompleteContentForSegment());
        aEY2H.set_GRCLEEY_Value(cleEY2H.toString());
        if (CLENM != null && CLENM.trim().length() > 0) {
          screenLines.add(aEY2H);
        }
      }
    }
    // previousDataElementCode is written last, because the utfirRef and utfiaRef reset tests above
    // need the previous call's value.
    if (aCSLineDataElementCall != null) {
      previousDataElementCode = aCSLineDataElementCall.getSegmentCode();
    }
    else {
      previousDataElementCode = currentSegmentCode;
    }

  }

  /**
   * Removes trailing blanks and control characters.
   *
   * @param name the string to trim
   * @return the string without trailing blanks
   */
  public static String trimRight(String name) {
    // Strips trailing characters whose code is at or below the blank, such as spaces and tabs, and
    // keeps leading ones: "AB \t" gives "AB", and "  AB" is unchanged. An empty or all-blank
    // string gives "", since end reaches -1 and the copy length is 0. A null argument throws
    // NullPointerException.
    int end = name.length() - 1;
    char[] value = name.toCharArray();
    while (end >= 0) {
      if (value[end] > ' ') {
        break;
      }
      end--;
    }
    return new String(value, 0, end + 1);
  }

  /**
   * {@inheritDoc}
   *
   * @see
   *     com.ibm.pdp.pacbase.generate.dialogcs.generate.AbstractEY00PacbaseAndKernelVisitor#writeH5WB(com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13)
   */
  @Override
  public void writeH5WB(EY13 ey13Obj) {}

  // ************************************************************************
  // Other instance methods / Getters & Setters

  /**
   * @param isProxy the isProxy to set
   */
  public void setIsProxy(boolean isProxy) {
    // Plain setter; the value takes effect on the next formatter or instantiateWA_H2_Lines call
    // that tests isProxy().
    this.isProxy = isProxy;
  }

  /**
   * @return the isProxy
   */
  @Override
  protected boolean isProxy() {
    // Overrides the inherited hook, so callers of isProxy() see the value last passed to
    // setIsProxy.
    return isProxy;
  }

}
