package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of a {@link IMicroPatternFilter} for a Pacbase dialog
 */
public class DialogMicroPatternFilter implements IMicroPatternFilter {

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Examplesoft Corp. 2013, 2020.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

  public static final String TAG_F1010              = "F1010";         //$NON-NLS-1$
  public static final String TAG_F25                = "F25";           //$NON-NLS-1$
  public static final String TAG_F25A               = "F25A";          //$NON-NLS-1$
  public static final String TAG_F25R               = "F25R";          //$NON-NLS-1$
  public static final String TAG_F25Z               = "F25Z";          //$NON-NLS-1$
  public static final String TAG_F2599              = "F2599";         //$NON-NLS-1$
  public static final String TAG_F2599___CATEG      = "F2599___CATEG"; //$NON-NLS-1$
  public static final String TAG_F2599_R_CATEG      = "F2599_R_CATEG"; //$NON-NLS-1$
  public static final String TAG_F2599_Z_CATEG      = "F2599_Z_CATEG"; //$NON-NLS-1$
  public static final String TAG_F35                = "F35";           //$NON-NLS-1$
  public static final String TAG_F35A               = "F35A";          //$NON-NLS-1$
  public static final String TAG_F35R               = "F35R";          //$NON-NLS-1$
  public static final String TAG_F35Z               = "F35Z";          //$NON-NLS-1$
  public static final String TAG_F60                = "F60";           //$NON-NLS-1$
  public static final String TAG_F60A               = "F60A";          //$NON-NLS-1$
  public static final String TAG_F60R               = "F60R";          //$NON-NLS-1$
  public static final String TAG_F80                = "F80";           //$NON-NLS-1$
  public static final String TAG_WSS_CONTINUATION   = "WSS-CONTINUATION"; //$NON-NLS-1$

  /**
   * Name of the tag property marking a function with SUP in a macro
   */
  public static final String PROPERTY_SUP_IN_MACRO = "SUPinMacro"; //$NON-NLS-1$
  /**
   * All offset arithmetic in this class assumes CRLF line breaks; NEW_LINE.length() is 2.
   */
  static String NEW_LINE                     = "\r\n"; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  public List<IMicroPattern> filters(List <IMicroPattern> microPatterns, IMicroPatternProcessingContext context) {
    // Init
    Object designFile = context.getData("DESIGN_FILE_IN_CONTEXT"); //$NON-NLS-1$
    // Any EObject here is cast to RadicalEntity, so the design file must be one.
    if (designFile instanceof EObject) {
      RadicalEntity radicalEntity = (RadicalEntity) designFile;
      // 70 is the classifier id of a PacScreen
      if (radicalEntity.eClass().getClassifierID() == 70) {
        PacScreenWrapper currentScreen = new PacScreenWrapper((PacScreen) radicalEntity);

        // For ordering CS
        List <PacAbstractCSLine> result = (List<PacAbstractCSLine>) currentScreen.getCSLines();
        // The CS line rank order is computed only when the context does not hold one yet.
        if (context.getData("CS_LINE_INFORMATIONS") == null && result != null) {
          PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(PacbasePattern.DIALOG);
          csLineRO.initializeDatasForCsLines(result.iterator());
          context.setData("CS_LINE_INFORMATIONS", csLineRO);
        }
        IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();

        // F1010 subfunction
        if (isF10ToGenerate(currentScreen)) {
          boolean isF1010A_Togenerate = false;
          boolean isF1010R_Togenerate = false;
          boolean isF1010Z_Togenerate = false;

          // formats corresponding to categories
          String deCode = DialogMicroPatternUtilities.GetFirstVariableDataElementCode(currentScreen, true);
          if (deCode != null) {
            // A category counts when the screen has a P-nature data element for it, or failing
            // that an F-nature one.
            boolean deCode_A = DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(currentScreen,
                PacScreenFieldNatureValues._P_LITERAL,
                DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, false).corub != null;
            if (!deCode_A) {
              deCode_A = DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(currentScreen,
                  PacScreenFieldNatureValues._F_LITERAL,
                  DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, false).corub != null;
            }
            boolean deCode_R = DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(currentScreen,
                PacScreenFieldNatureValues._P_LITERAL,
                DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.R, true, false).corub != null;
            if (!deCode_R) {
              deCode_R = DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(currentScreen,
                  PacScreenFieldNatureValues._F_LITERAL,
                  DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.R, true, false).corub != null;
            }
            boolean deCode_Z = DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(currentScreen,
                PacScreenFieldNatureValues._P_LITERAL,
                DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.Z, true, false).corub != null;
            if (!deCode_Z) {
              deCode_Z = DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(currentScreen,
                  PacScreenFieldNatureValues._F_LITERAL,
                  DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.Z, true, false).corub != null;
            }

            // Each flag turns on once the CS line of any Xnn micro-pattern has that category and
            // is one of the F1010 kinds; the loop never stops early.
            Iterator <IMicroPattern> itmp = microPatterns.iterator();
            while (itmp.hasNext()) {
              IMicroPattern mp = itmp.next();
              if (isXnnMicroPattern(mp, currentScreen)) {
                if (deCode_A) {
                  isF1010A_Togenerate = isF1010A_Togenerate
                      ||
                      isXnnMicroPatternForF1010(mp, currentScreen, DialogMicroPatternUtilities.Category.N);
                }
                if (deCode_R) {
                  isF1010R_Togenerate = isF1010R_Togenerate
                      ||
                      isXnnMicroPatternForF1010(mp, currentScreen, DialogMicroPatternUtilities.Category.R);
                }
                if (deCode_Z) {
                  isF1010Z_Togenerate = isF1010Z_Togenerate
                      ||
                      isXnnMicroPatternForF1010(mp, currentScreen, DialogMicroPatternUtilities.Category.Z);
                }

              }
            }

            // modifyF1010 may switch on further flags from lines already present in the F1010
            // text.
            if (isF1010A_Togenerate || isF1010R_Togenerate || isF1010Z_Togenerate) {
              modifyF1010(context, currentScreen, genInfoBuilder, isF1010A_Togenerate, isF1010R_Togenerate,
                  isF1010Z_Togenerate);
            }
          }
        }

        // F25 subfunction
        boolean isF25InSpecific = isF25InSpecific(genInfoBuilder);
        // A function holding hand-written code is left alone; the same check is repeated for F35
        // and F60.
        if (!isF25InSpecific && is25okToGenerate(currentScreen)) {
          boolean isF25ToGenerate = false;
          boolean isF25A_ToGenerate = false;
          boolean isF25R_ToGenerate = false;
          boolean isF25Z_ToGenerate = false;
          boolean isF2599_ToGenerate = false;
          boolean isF2599A_ToGenerate = false;
          boolean isF2599R_ToGenerate = false;
          boolean isF2599Z_ToGenerate = false;

          Iterator <IMicroPattern> itmp = microPatterns.iterator();
          while (itmp.hasNext()) {
            IMicroPattern mp = itmp.next();
            if (isXnnMicroPattern(mp, currentScreen)) {
              // F25 is needed by XR and by every micro-pattern that needs F35.
              if (isMicroPatternNeedsF25(mp)) {
                isF2599_ToGenerate = isF2599_ToGenerate
                    || isF2599_ToGenerate(currentScreen, mp);
                isF25ToGenerate = true;
                isF25A_ToGenerate = isF25A_ToGenerate
                    || isF25AtoGenerate(currentScreen, mp);
                isF25R_ToGenerate = isF25R_ToGenerate
                    || isF25ToGenerate(currentScreen, mp, DialogMicroPatternUtilities.Category.R);
                isF25Z_ToGenerate = isF25Z_ToGenerate
                    || isF25ToGenerate(currentScreen, mp, DialogMicroPatternUtilities.Category.Z);
              }
              isF2599A_ToGenerate = isF2599A_ToGenerate
                  || isF2599_N_ToGenerate(currentScreen, mp,
                      DialogMicroPatternUtilities.Category.N);
              isF2599R_ToGenerate = isF2599R_ToGenerate
                  || isF2599_N_ToGenerate(currentScreen, mp,
                      DialogMicroPatternUtilities.Category.R);
              isF2599Z_ToGenerate = isF2599Z_ToGenerate
                  || isF2599_N_ToGenerate(currentScreen, mp,
                      DialogMicroPatternUtilities.Category.Z);
            }
          }

          if (isF25ToGenerate) {
            // The F25 tag is prepared even when the function is suppressed in a macro; only the A,
            // R and Z fragments and F2599 depend on SUPinMacro.
            putTagsInF25(currentScreen, context);
            if (!isFunctionWithSUPinMacro(genInfoBuilder, "F25")) {
              // modify F25
              if (isF25A_ToGenerate) {
                addF25AFragments(genInfoBuilder, context);
              }
              if (isF25R_ToGenerate) {
                addF25RFragments(genInfoBuilder, context);
              }
              if (isF25Z_ToGenerate) {
                addF25ZFragments(genInfoBuilder, context);
              }

              // F2599 sub function, when needed
              if (isF2599A_ToGenerate
                  || isF2599R_ToGenerate
                  || isF2599Z_ToGenerate
                  || isF2599_ToGenerate) {
                // The F2599 tag is created first, because addF2599Fragment returns at once without
                // it.
                putTagsForF2599(context);
                if (!isFunctionWithSUPinMacro(genInfoBuilder, "F2599") && !isF2599Overrided(genInfoBuilder)) {
                  // Categories are added Z, then R, then N. A missing category tag takes the start
                  // of the one after it, so creating the later categories first keeps N, R and Z
                  // in that order.
                  if (isF2599Z_ToGenerate) {
                    addF2599Fragment(currentScreen, genInfoBuilder, DialogMicroPatternUtilities.Category.Z, context);
                  }
                  if (isF2599R_ToGenerate) {
                    addF2599Fragment(currentScreen, genInfoBuilder, DialogMicroPatternUtilities.Category.R, context);
                  }
                  if (isF2599A_ToGenerate) {
                    addF2599Fragment(currentScreen, genInfoBuilder, DialogMicroPatternUtilities.Category.N, context);
                  }
                }
              }
            }
          }
          // Level 05 is set whenever this branch runs, even when nothing was generated.
          putLevelInSpecialFunction(genInfoBuilder, TAG_F25);
        }

        // F35 subfunction
        boolean isF35InSpecific = isF35InSpecific(genInfoBuilder);
        if (!isF35InSpecific && is35okToGenerate(currentScreen)) {
          boolean isF35ToGenerate = false;
          boolean isF35A_ToGenerate = false;
          boolean isF35R_ToGenerate = false;
          boolean isF35Z_ToGenerate = false;

          Iterator <IMicroPattern> itmp = microPatterns.iterator();
          while (itmp.hasNext()) {
            IMicroPattern mp = itmp.next();
            if (isXnnMicroPattern(mp, currentScreen) && isMicroPatternNeedsF35(mp)) {
              isF35ToGenerate = true;
              isF35A_ToGenerate = isF35A_ToGenerate
                  || isF35AtoGenerate(currentScreen, mp);
              isF35R_ToGenerate = isF35R_ToGenerate
                  || isF35ToGenerate(currentScreen, mp, DialogMicroPatternUtilities.Category.R);
              isF35Z_ToGenerate = isF35Z_ToGenerate
                  || isF35ToGenerate(currentScreen, mp, DialogMicroPatternUtilities.Category.Z);
            }
          }
          if (isF35ToGenerate) {
            putTagsInF35(currentScreen, context);
            if (!isFunctionWithSUPinMacro(genInfoBuilder, "F35")) {
              // modify F35
              if (isF35A_ToGenerate) {
                addF35AFragments(genInfoBuilder, context);
              }
              if (isF35R_ToGenerate) {
                addF35RFragments(genInfoBuilder, context);
              }
              if (isF35Z_ToGenerate) {
                addF35ZFragments(genInfoBuilder, context);
              }
            }
          }
          putLevelInSpecialFunction(genInfoBuilder, TAG_F35);
        }
        // F60 subfunction
        boolean isF60InSpecific = isF60InSpecific(genInfoBuilder);
        if (!isF60InSpecific && is60okToGenerate(currentScreen)) {
          boolean isF60ToGenerate = false;
          boolean isF60R_ToGenerate = false;
          Iterator <IMicroPattern> itmp = microPatterns.iterator();
          // isF60ToGenerate always returns true, so the loop ends at the first micro-pattern
          // needing F60. isF60RToGenerate depends only on the screen, so that single call is
          // enough.
          while (itmp.hasNext() && !isF60ToGenerate) {
            IMicroPattern mp = itmp.next();
            if (isXnnMicroPattern(mp, currentScreen) && isMicroPatternNeedsF60(mp)) {
              isF60ToGenerate = isF60ToGenerate
                  || isF60ToGenerate(currentScreen, mp);
              isF60R_ToGenerate = isF60R_ToGenerate
                  || isF60RToGenerate(currentScreen, mp);
            }
          }

          isF60ToGenerate = isF60ToGenerate
              || isF60R_ToGenerate;
          if (isF60ToGenerate) {
            putTagsInF60(currentScreen, context);
            if (!isFunctionWithSUPinMacro(genInfoBuilder, "F60")) {
              // modify F60
              if (isF60R_ToGenerate) {
                addF60RFragments(genInfoBuilder, context);
              }
            }
          }
          putLevelInSpecialFunction(genInfoBuilder, TAG_F60);
        }

        // Add 5-PACTABLE for PACTABLE, when necessary
        boolean isGOrganisation = false;
        Iterator <IMicroPattern> itmp = microPatterns.iterator();
        // One G-organisation CS line is enough to add 5-PACTABLE, and the loop stops there.
        while (itmp.hasNext() && !isGOrganisation) {
          IMicroPattern mp = itmp.next();
          if (isMicroPatternNeedsForPactable(mp, currentScreen)) {
            isGOrganisation = isDatasForPactableNeeded(currentScreen, mp,
                getCurrentCsLine(mp, currentScreen).getCategoryNature());
          }
        }
        if (isGOrganisation) {
          addPactableFragment(genInfoBuilder);
        }
      }
    }

    // The list is never modified; this filter only edits the generated text reached through the
    // context.
    return microPatterns;
  }

  /**
   * check if current screen is an IMS Monitor
   * 
   * @param screen
   * @return boolean
   */
  private boolean isIMSMonitor(PacScreen screen) {
    char screenVariant = AbstractCommonMicroPatternHandler.SearchVariantFor(screen);
    PacMapTypeValues mapVariant = AbstractCommonMicroPatternHandler.SearchMapTypeFor(screen);
    // Only variant 'X' with map type 4 counts, and every other screen may get F25, F35 and F60.
    if ((screenVariant == 'X') && mapVariant.equals(PacMapTypeValues._4_LITERAL)) {
      return true;
    }
    return false;
  }

  protected boolean is25okToGenerate(PacScreen screen) {
    return !isIMSMonitor(screen);
  }

  protected boolean is35okToGenerate(PacScreen screen) {
    return !isIMSMonitor(screen);
  }

  protected boolean is60okToGenerate(PacScreen screen) {
    return !isIMSMonitor(screen);
  }

  protected DialogMicroPatternUtilities.CSLineForXnnMP getCurrentCsLine(IMicroPattern microPattern, PacScreen aScreen) {
    return DialogMicroPatternUtilities.GetCSlineForXnnMP(aScreen, microPattern);
  }

  /**
   * Is the given microPattern needs to be treated for PACTABLE functionality
   * 
   * @param microPattern
   * @param aScreen
   * @return
   */
  private boolean isMicroPatternNeedsForPactable(IMicroPattern microPattern, PacScreen aScreen) {
    String id = microPattern.getId();
    if (!"XR".equals(id) //$NON-NLS-1$
        && !"XRN".equals(id)) { //$NON-NLS-1$
      return false;
    }

    // Check current CSLine for XR MP : is there CS Lines ?
    if (DialogMicroPatternUtilities.GetCSlineForXnnMP(aScreen, microPattern).isUnknownCSline()) {
      return false;
    }

    return true;
  }

  /**
   * Is the given microPattern needs to be treated for F1010 functionality
   */
  protected boolean isXnnMicroPatternForF1010(IMicroPattern microPattern, PacScreen aScreen,
      DialogMicroPatternUtilities.Category category) {
    String id = microPattern.getId();
    if (!"XR".equals(id) //$NON-NLS-1$
        && !"XW".equals(id) //$NON-NLS-1$
        && !"XD".equals(id) //$NON-NLS-1$
        && !"XRW".equals(id) //$NON-NLS-1$
        && !"XRU".equals(id) //$NON-NLS-1$
        && !"XUN".equals(id)) { //$NON-NLS-1$
      return false;
    }

    // Check current CSLine for XR MP : is there CS Lines ?
    DialogMicroPatternUtilities.CSLineForXnnMP csLine = DialogMicroPatternUtilities.GetCSlineForXnnMP(aScreen, microPattern);
    if (csLine.isUnknownCSline()) {
      return false;
    }

    // check category
    if (csLine.getCategoryNature() != category) {
      return false;
    }

    return true;
  }

  /**
   * Is the given microPattern a Xnn microPattern.
   */
  protected boolean isXnnMicroPattern(IMicroPattern microPattern, PacScreen aScreen) {
    String id = microPattern.getId();
    if (!"XR".equals(id) //$NON-NLS-1$
        && !"XP".equals(id) //$NON-NLS-1$
        && !"XP1".equals(id) //$NON-NLS-1$
        && !"XRN".equals(id) //$NON-NLS-1$
        && !"XRU".equals(id) //$NON-NLS-1$
        && !"XRW".equals(id) //$NON-NLS-1$
        && !"XUN".equals(id) //$NON-NLS-1$
        && !"XW".equals(id) //$NON-NLS-1$
        && !"XCL".equals(id) //$NON-NLS-1$
        && !"XD".equals(id)) { //$NON-NLS-1$
      return false;
    }

    // Check current CSLine for XR MP : is there CS Lines ?
    if (DialogMicroPatternUtilities.GetCSlineForXnnMP(aScreen, microPattern).isUnknownCSline()) {
      return false;
    }

    return true;
  }

  /**
   * Is the given microPattern is needed for a F25 generation
   * 
   * @param microPattern
   * @return
   */
  private boolean isMicroPatternNeedsF25(IMicroPattern microPattern) {
    if (!microPattern.getId().equals("XR") && !isMicroPatternNeedsF35(microPattern)) { //$NON-NLS-1$
      return false;
    }
    return true;
  }

  /**
   * Is the given microPattern is needed for a F35 generation
   * 
   * @param microPattern
   * @return
   */
  private boolean isMicroPatternNeedsF35(IMicroPattern microPattern) {
    if (!microPattern.getId().equals("XRU") && //$NON-NLS-1$
        !microPattern.getId().equals("XRW") && //$NON-NLS-1$
        !microPattern.getId().equals("XW") && //$NON-NLS-1$
        !microPattern.getId().equals("XUN") && //$NON-NLS-1$
        !microPattern.getId().equals("XD")) { //$NON-NLS-1$
      return false;
    }
    return true;
  }

  /**
   * Is the given microPattern is needed for a F60 generation
   * 
   * @param microPattern
   * @return
   */
  private boolean isMicroPatternNeedsF60(IMicroPattern microPattern) {
    if (!microPattern.getId().equals("XP") && !microPattern.getId().equals("XRN")) { //$NON-NLS-1$ //$NON-NLS-2$
      return false;
    }
    return true;
  }

  /**
   * Should we generate a F1010 for the screen
   * 
   * @param screen
   * @return boolean
   */
  protected boolean isF10ToGenerate(PacScreen screen) {
    PacDialog di = screen.getDialog();
    // Options are split on whitespace and only an exact "F10" token counts, so "F100" does not.
    StringTokenizer st = new StringTokenizer(di.getOptions());
    boolean ok = false;
    while (!ok && st.hasMoreTokens()) {
      ok = ("F10".equals(st.nextToken())); //$NON-NLS-1$
    }
    return ok;
  }

  /**
   * Should we generate F25R or F25Z for this Xnn mp
   * 
   * @param screen
   * @param microPattern
   * @param category
   * @return boolean
   */
  protected boolean isF25ToGenerate(PacScreen screen, IMicroPattern microPattern,
      DialogMicroPatternUtilities.Category category) {
    DialogMicroPatternUtilities.CSLineForXnnMP currentCS = getCurrentCsLine(microPattern, screen);
    // A screen whose name ends with "HELP" passes without a data element of the category, as long
    // as its CS line fits.
    if (isCSlineOkForF25(currentCS, category) &&
        (
        DialogMicroPatternUtilities.GetFirstDataElementForCategory(screen, DialogMicroPatternUtilities.Category.N,
            category, true)
            != null || screen.getName().endsWith("HELP"))) { //$NON-NLS-1$
      return true;
    }
    return false;
  }

  /**
   * Should we generate F35R or F35Z for this Xnn mp
   * 
   * @param screen
   * @param microPattern
   * @param category
   * @return boolean
   */
  protected boolean isF35ToGenerate(PacScreen screen, IMicroPattern microPattern,
      DialogMicroPatternUtilities.Category category) {
    DialogMicroPatternUtilities.CSLineForXnnMP currentCS = getCurrentCsLine(microPattern, screen);
    if (isCSlineOkForF35(currentCS, category) &&
        DialogMicroPatternUtilities.GetFirstDataElementForCategory(screen, DialogMicroPatternUtilities.Category.N,
            category, true)
            != null) {
      return true;
    }
    return false;
  }

  /**
   * Should we generate a PACTABLE fragment
   * 
   * @param screen
   * @param microPattern
   * @param category
   * 
   * @return boolean
   */
  private boolean isDatasForPactableNeeded(PacScreen screen, IMicroPattern microPattern,
      DialogMicroPatternUtilities.Category category) {
    DialogMicroPatternUtilities.CSLineForXnnMP currentCS = getCurrentCsLine(microPattern, screen);
    // PACTABLE is needed for organization G, except for the screen variant O
    char variant = AbstractCommonMicroPatternHandler.SearchVariantFor(screen);
    if (currentCS.getOrganization() != null &&
        currentCS.getOrganization().equals(PacScreenOrganizationValues._G_LITERAL) &&
        'O' != variant) {
      return true;
    }
    return false;
  }

  /**
   * Given the CSline's characteristics, check if it's ok to generate F25?
   * 
   * @param csline
   * @param category
   * @return true if it is ok to generate F25
   */
  protected boolean isCSlineOkForF25(DialogMicroPatternUtilities.CSLineForXnnMP csline, DialogMicroPatternUtilities.Category category) {
    // Display use must be N, none or A, and reception use N or none; the same test reappears in
    // isF2599_N_ToGenerate.
    if (csline.getCategoryNature().equals(category) &&
        (
        csline.getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL) ||
        csline.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL) ||
        csline.getDisplayUse().equals(PacScreenDisplayUseValues._A_LITERAL))
        &&
        (
        csline.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL) ||
        csline.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL))) {
      return true;
    }
    return false;
  }

  /**
   * Given the CSline's characteristics, check if it's ok to generate F35?
   * 
   * @param csline
   * @param category
   * @return true if it is ok to generate F35
   */
  protected boolean isCSlineOkForF35(DialogMicroPatternUtilities.CSLineForXnnMP csline, DialogMicroPatternUtilities.Category category) {
    if (csline.getCategoryNature().equals(category)) {
      return true;
    }

    return false;
  }

  /**
   * Check if F25A has to be created it has to be created we have to check if there is data with the
   * same characteristics as data in the CS line
   */
  protected boolean isF25AtoGenerate(PacScreen screen, IMicroPattern microPattern) {
    DialogMicroPatternUtilities.CSLineForXnnMP currentCS = getCurrentCsLine(microPattern, screen);
    if (isCSlineOkForF25(currentCS, DialogMicroPatternUtilities.Category.N)
        &&
        (
        DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(screen, PacScreenFieldNatureValues._P_LITERAL,
            DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, true).corub != null
        ||
        DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(screen, PacScreenFieldNatureValues._V_LITERAL,
            DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, true).corub != null
        ||
        DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(screen, PacScreenFieldNatureValues._F_LITERAL,
            DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, true).corub != null)) {
      // Even with matching N data, the A fragment is wanted only when the screen also has an R or
      // a Z data element.
      if (
          DialogMicroPatternUtilities.GetFirstDataElementForCategory(screen, null, DialogMicroPatternUtilities.Category.R,
              true) == null
          &&
          DialogMicroPatternUtilities.GetFirstDataElementForCategory(screen, null, DialogMicroPatternUtilities.Category.Z,
              true) == null) {
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * Check if F35A has to be created it has to be created if there is data with the same
   * characteristics as data in the CS line
   */
  protected boolean isF35AtoGenerate(PacScreen screen, IMicroPattern microPattern) {
    DialogMicroPatternUtilities.CSLineForXnnMP currentCS = getCurrentCsLine(microPattern, screen);
    if (isCSlineOkForF35(currentCS, DialogMicroPatternUtilities.Category.N)
        &&
        (
        DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(screen, PacScreenFieldNatureValues._P_LITERAL,
            DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, true).corub != null
        ||
        DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(screen, PacScreenFieldNatureValues._V_LITERAL,
            DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, true).corub != null
        ||
        DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(screen, PacScreenFieldNatureValues._F_LITERAL,
            DialogMicroPatternUtilities.Category.N, DialogMicroPatternUtilities.Category.N, true, true).corub != null)) {
      if (
          DialogMicroPatternUtilities.GetFirstDataElementForCategory(screen, null, DialogMicroPatternUtilities.Category.R,
              true) == null
          &&
          DialogMicroPatternUtilities.GetFirstDataElementForCategory(screen, null, DialogMicroPatternUtilities.Category.Z,
              true) == null) {
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * 
   * Check if F2599 has to be created for F25
   * 
   * @param aScreen the screen
   * @param microPattern the microPattern
   * @return boolean if F2599 has to be created
   */
  protected boolean isF2599_ToGenerate(PacScreen aScreen, IMicroPattern microPattern) {
    if ("XW".equals(microPattern.getId()) //$NON-NLS-1$
        || "XD".equals(microPattern.getId()) //$NON-NLS-1$
        || "XRW".equals(microPattern.getId()) //$NON-NLS-1$
        || "XUN".equals(microPattern.getId()) //$NON-NLS-1$
        || "XRU".equals(microPattern.getId())) { //$NON-NLS-1$
      
      DialogMicroPatternUtilities.CSLineForXnnMP currentCS = getCurrentCsLine(microPattern, aScreen);
      return !currentCS.isUnknownCSline();
      
    }
    return false;
  }

  /**
   * Check if F2599 has to be created if this microPattern needs
   * 
   * @param aScreen whole screen
   * @param microPattern microPattern from current line
   * @param category category to check
   * @return computed result
   */
  protected boolean isF2599_N_ToGenerate(PacScreen aScreen, IMicroPattern microPattern,
      DialogMicroPatternUtilities.Category category) {

    if ("XR".equals(microPattern.getId()) //$NON-NLS-1$
        || "XW".equals(microPattern.getId()) //$NON-NLS-1$
        || "XD".equals(microPattern.getId()) //$NON-NLS-1$
        || "XUN".equals(microPattern.getId()) //$NON-NLS-1$
        || "XRW".equals(microPattern.getId()) //$NON-NLS-1$
        || "XRU".equals(microPattern.getId())) { //$NON-NLS-1$

      DialogMicroPatternUtilities.CSLineForXnnMP currentCS = getCurrentCsLine(microPattern, aScreen);

      // same category
      if (currentCS.getCategoryNature().equals(category)) {
        // Checking the fields
        if (
            (
            currentCS.getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL)
                || currentCS.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)
                || currentCS.getDisplayUse().equals(PacScreenDisplayUseValues._A_LITERAL))
                &&
                (
                currentCS.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)
                    || currentCS.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL))) {
          
          // On top of the F25 CS-line rules, the category needs a V-nature data element.
          if (DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(
              aScreen, PacScreenFieldNatureValues._V_LITERAL,
              DialogMicroPatternUtilities.Category.N, category, true, true).corub != null) {
            return true;
          }
          
        }
      }

    }

    return false;
  }

  /**
   * Should we generate a F60 for the screen
   * 
   * @param aScreen the screen
   * @param microPattern the microPattern
   * @return boolean
   */
  protected boolean isF60ToGenerate(PacScreen aScreen, IMicroPattern microPattern) {

    return true;

  }

  /**
   * Should we generate a F60R for the screen
   * 
   * @param aScreen the screen
   * @param microPattern the microPattern
   * @return boolean
   */
  protected boolean isF60RToGenerate(PacScreen aScreen, IMicroPattern microPattern) {

    if (DialogMicroPatternUtilities.GetFirstDataElementForCategory(aScreen, null,
        DialogMicroPatternUtilities.Category.R, true) != null) {
      return true;
    }
    return false;
  }

  /**
   * Checks if the current F2599 has been modified by the programmer, if so, it will not be generate
   * by Pdp
   * 
   * @param genInfoBuilder the Gen Info Builder
   * @return boolean
   */
  protected boolean isF2599Overrided(IGenInfoBuilder genInfoBuilder) {
    IBuilderTag tag = genInfoBuilder.tagFromName(DialogMicroPatternFilter.TAG_F2599);
    if (tag == null) {
      return false;
    }

    // An msp property on F2599, or a first son marked SpecificTag "True", means the paragraph is
    // kept as it is.
    if (tag.getProperty("msp") != null) { //$NON-NLS-1$
      return true;
    }
    if (tag.firstSon() != null
        && "True".equals(tag.firstSon().getProperty("SpecificTag"))) { //$NON-NLS-1$ //$NON-NLS-2$
      return true;
    }
    return false;
  }

  /**
   * Checks if the current function has a trace of specific prog
   * 
   * @param giBuilder the Gen Info Builder
   * @param functionCode the function code
   * @return boolean
   */
  protected boolean isFunctionInSpecific(IGenInfoBuilder giBuilder, String functionCode) {
    IBuilderTag tag = giBuilder.tagFromName(functionCode);
    if (tag == null) {
      return false;
    }

    // msp or specificSubFunction property means specific code
    if (
        tag.getProperty("msp") != null
            || //$NON-NLS-1$
            tag.getProperty("specificSubFunction")
                != null) { //$NON-NLS-1$
      return true;
    }
    // Looking for a specific override in the tag or in sub tags
    IBuilderTag son = tag;
    boolean sonIsFromMacro = false;
    while (son.firstSon() != null
        && son.firstSon()
            .getRelativeBeginIndex()
            == 0) {
      son = son.firstSon();
      if (son.getProperty("msp") != null && son.getProperty("level") != null) {  //$NON-NLS-1$
        sonIsFromMacro = true;
      }
    }
    // empty tag
    if (tag.getLength() == 0) {
      if (tag.getProperty("TagForXnnMP") != null && !tag.hasSon())//$NON-NLS-1$
      {
        return false;
      }
      if ("True".equals(son.getProperty("SpecificTag")) && !sonIsFromMacro) { //$NON-NLS-1$ //$NON-NLS-2$
        return true;
      }
    }

    // From here on, the deepest first son must be marked SpecificTag "True". The function then
    // counts as specific only when its text, after any leading comment lines, starts with the
    // function code and a period.
    if (!"True".equals(son.getProperty("SpecificTag"))) { //$NON-NLS-1$ //$NON-NLS-2$
      return false;
    }
    String content = new String(tag.getText().toString().toCharArray());

    // the text may begin with comment lines, which are skipped
    int commentIndex = 0;
    // A comment line starts with six spaces and '*', which is seven characters.
    int commentLength = 7;
    int indexNewLine = content.indexOf(NEW_LINE);
    // Example: for "      * A\r\n      * B\r\n       F25.  X", the first line break and the next
    // comment start are both at 9, so the loop moves to the break at 20. No comment starts there,
    // so content becomes "\r\n       F25.  X", which trims to "F25.  X" and matches "F25.".
    if (content.startsWith("      *")) { //$NON-NLS-1$
      commentIndex = commentLength;
      String beginningOfComment = NEW_LINE + "      *"; //$NON-NLS-1$
      commentIndex = content.indexOf(beginningOfComment, commentIndex);
      if (commentIndex == indexNewLine) {
        while (commentIndex == indexNewLine) { // Searching the first instruction line
          indexNewLine = content.indexOf(NEW_LINE, indexNewLine + NEW_LINE.length());
          commentIndex = content.indexOf(beginningOfComment, indexNewLine);
        }
        content = content.substring(indexNewLine);
      } else { // The current line is not a comment so we take it
        content = content.substring(indexNewLine);
      }
    }

    content = content.trim();
    // Text that does not start with a comment is compared as it is, after trim.
    return content.startsWith(functionCode + ".");//$NON-NLS-1$
  }

  /**
   * Checks if the F25 function has a trace of specific prog
   * 
   * @param giBuilder the Gen Info Builder
   * @return boolean
   */
  protected boolean isF25InSpecific(IGenInfoBuilder giBuilder) {
    return isFunctionInSpecific(giBuilder, TAG_F25);
  }

  /**
   * Checks if the F35 function has a trace of specific prog
   * 
   * @param giBuilder the Gen Info Builder
   * @return boolean
   */
  protected boolean isF35InSpecific(IGenInfoBuilder giBuilder) {
    return isFunctionInSpecific(giBuilder, TAG_F35);
  }

  /**
   * Checks if the F60 function has a trace of specific prog
   * 
   * @param giBuilder the Gen Info Builder
   * @return boolean
   */
  protected boolean isF60InSpecific(IGenInfoBuilder giBuilder) {
    return isFunctionInSpecific(giBuilder, TAG_F60);
  }

  /**
   * Add a F25A or F35A fragment
   * 
   * @param genInfoBuilder
   * @param context
   * @param fct F25 or F35
   */
  private void add_A_FragmentFor(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context, String fct) {
    String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);
    IBuilderTag tag = genInfoBuilder.tagFromName(fct + "A"); //$NON-NLS-1$
    if (tag == null) {
      IBuilderTag fctTag = genInfoBuilder.tagFromName(fct);

      // The fragment starts on the line after the function's paragraph header: the search finds
      // the break before, for example, "       F25.", skips it and then the rest of that header
      // line. Example: a break at 500 gives 502, and the next break at 540 gives 542. Without a
      // header, the function tag's start is used.
      int beginIndex = genInfoBuilder.getText().toString()
          .indexOf(NEW_LINE + "       " + fct + ".", fctTag.getBeginIndex()); //$NON-NLS-1$ //$NON-NLS-2$
      if (beginIndex != -1) {
        beginIndex += NEW_LINE.length();

        beginIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE, beginIndex) + NEW_LINE.length();
      } else {
        beginIndex = fctTag.getBeginIndex();
      }

      tag = genInfoBuilder.tagFromName(fct + "R"); //$NON-NLS-1$
      if (tag == null) {
        tag = genInfoBuilder.tagFromName(fct + "Z"); //$NON-NLS-1$
      }
      // If an R fragment, or else a Z fragment, begins exactly there, A becomes a tag ending at
      // that start, so it sits before the fragment without covering it.
      if (tag != null && tag.getBeginIndex() == beginIndex) // add a tag Before TAG
      {
        tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndex, tag.getBeginIndex(),
            fct + "A", tag.getParent().getName()); //$NON-NLS-1$
        // Level 5.5 keeps the tag below the threshold of 10 used when placing F2599.
        tag.setProperty("level", "5.5"); //$NON-NLS-1$//$NON-NLS-2$
      } else {
        // Otherwise A spans from beginIndex to the end of the first son, or to the end of the last
        // following tag with categ "A". Math.max keeps the end from falling before the start.
        tag = fctTag.firstSon();
        int endIndex = tag.getEndIndex();
        IBuilderTag endTag = searchLastTagFor(tag, "A"); //$NON-NLS-1$
        if (endTag != tag) {
          endIndex = endTag.getEndIndex();
        } else {
          endIndex = Math.max(beginIndex, endIndex);
        }
        tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndex, endIndex, fct + "A", //$NON-NLS-1$
            tag.getParent().getName());
        tag.setProperty("level", "5.5"); //$NON-NLS-1$//$NON-NLS-2$
      }

    } else if (tag.getProperty("TagForXnnMP") == null) {  //$NON-NLS-1$
      return;
    }

    // without sons the text is set on the tag, otherwise it is put around the sons
    if (!tag.hasSon()) {
      // Example with delimiter ' and fct "F25": "       F25A.  IF CATX NOT = ' ' GO TO F25A-FN."
      // followed by "       F25A-FN.   EXIT.".
      StringBuilder text = new StringBuilder("       " + fct + "A.  IF CATX NOT = "); //$NON-NLS-1$ //$NON-NLS-2$
      text.append(alphanumericDelimiter).append(" ").append(alphanumericDelimiter); //$NON-NLS-1$
      text.append(" GO TO " + fct + "A-FN.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      text.append("       " + fct + "A-FN.   EXIT.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.setText(text);
    } else {
      StringBuilder text = new StringBuilder("       " + fct + "A.  IF CATX NOT = "); //$NON-NLS-1$ //$NON-NLS-2$
      text.append(alphanumericDelimiter).append(" ").append(alphanumericDelimiter); //$NON-NLS-1$
      text.append(" GO TO " + fct + "A-FN.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      // The test goes before the first son and the exit after the last son, so the code of the
      // existing sons lands between them.
      tag.firstSon().setTextBefore(text);

      text = new StringBuilder("       " + fct + "A-FN.   EXIT.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.lastSon().setTextAfter(text);
    }
  }

  /**
   * Add a F25A fragment
   * 
   * @param genInfoBuilder
   * @param context
   */
  protected void addF25AFragments(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
    add_A_FragmentFor(genInfoBuilder, context, "F25"); //$NON-NLS-1$
  }

  /**
   * Add a F35A fragment
   * 
   * @param genInfoBuilder
   * @param context
   */
  protected void addF35AFragments(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
    add_A_FragmentFor(genInfoBuilder, context, "F35"); //$NON-NLS-1$
  }

  /**
   * Add a F25R or F35R fragment
   * 
   * @param genInfoBuilder
   * @param context
   * @param fct F25 or F35
   */
  private void add_R_FragmentFor(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context, String fct) {
    String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);

    IBuilderTag tag = genInfoBuilder.tagFromName(fct + "R"); //$NON-NLS-1$
    if (tag == null) {

      // Adding a tag for the new R fragment
      IBuilderTag fctTag = genInfoBuilder.tagFromName(fct);

      // R starts on the line after the header, or at the end of an existing A fragment, so that R
      // follows A.
      int beginIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE + "       " + fct + ".", fctTag.getBeginIndex()) + //$NON-NLS-1$ //$NON-NLS-2$
          NEW_LINE.length();
      beginIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE, beginIndex) + NEW_LINE.length();

      IBuilderTag tagf25a = genInfoBuilder.tagFromName(fct + "A"); //$NON-NLS-1$
      if (tagf25a != null) {
        beginIndex = tagf25a.getEndIndex();
      }
      tag = genInfoBuilder.tagFromName(fct + "Z"); //$NON-NLS-1$
      // When a Z fragment exists, R ends where Z begins.
      if (tag != null) { // add a tag Before TAG
        tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndex, tag.getBeginIndex(),
            fct + "R", tag.getParent().getName()); //$NON-NLS-1$
        tag.setProperty("level", "5.5"); //$NON-NLS-1$//$NON-NLS-2$
      } else {
        // Otherwise the span starts after the A fragment, or after the last following "A"-categ
        // tag, and extends over the following "R"-categ tags.
        tag = fctTag.firstSon();
        if (tagf25a != null) {
          tag = tagf25a;
        } else {
          IBuilderTag tagBefore = tag;
          tag = searchLastTagFor(tag, "A"); //$NON-NLS-1$
          if (tag != tagBefore) {
            beginIndex = tag.getEndIndex();
          }
        }
        int endIndex = tag.getEndIndex();
        IBuilderTag endTag = searchLastTagFor(tag, "R"); //$NON-NLS-1$
        if (endTag != tag) {
          endIndex = endTag.getEndIndex();
        } else {
          endIndex = Math.max(beginIndex, endIndex);
        }
        tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndex, endIndex,
            fct + "R", tag.getParent().getName()); //$NON-NLS-1$
        tag.setProperty("level", "5.5"); //$NON-NLS-1$//$NON-NLS-2$

      }

    } else if (tag.getProperty("TagForXnnMP") == null) {   //$NON-NLS-1$
      return;
    }

    // without sons the text is set on the tag, otherwise it is put around the sons
    if (!tag.hasSon()) {
      StringBuilder text = new StringBuilder("       " + fct + "R.  IF CATX NOT = "); //$NON-NLS-1$ //$NON-NLS-2$
      text.append(alphanumericDelimiter).append("R").append(alphanumericDelimiter); //$NON-NLS-1$
      text.append(" GO TO " + fct + "R-FN.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      text.append("       " + fct + "R-FN.   EXIT.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.setText(text);
    } else {
      StringBuilder text = new StringBuilder("       " + fct + "R.  IF CATX NOT = "); //$NON-NLS-1$ //$NON-NLS-2$
      text.append(alphanumericDelimiter).append("R").append(alphanumericDelimiter); //$NON-NLS-1$
      text.append(" GO TO " + fct + "R-FN.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.firstSon().setTextBefore(text);

      text = new StringBuilder("       " + fct + "R-FN.   EXIT.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.lastSon().setTextAfter(text);
    }
  }

  /**
   * Add a F25R fragment
   * 
   * @param genInfoBuilder
   * @param context
   */
  protected void addF25RFragments(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
    add_R_FragmentFor(genInfoBuilder, context, "F25"); //$NON-NLS-1$
  }

  /**
   * Add a F35R fragment
   * 
   * @param genInfoBuilder
   * @param context
   */
  protected void addF35RFragments(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
    add_R_FragmentFor(genInfoBuilder, context, "F35");
  }

  /**
   * Add F25Z or F35Z fragment
   * 
   * @param genInfoBuilder
   * @param context
   * @param fct F25 or F35
   */
  private void add_Z_FragmentFor(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context, String fct) {
    String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);

    IBuilderTag tag = genInfoBuilder.tagFromName(fct + "Z"); //$NON-NLS-1$
    if (tag == null) {
      // Adding a tag for the new Z fragment
      IBuilderTag fctTag = genInfoBuilder.tagFromName(fct);

      int beginIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE + "       " + fct + ".", fctTag.getBeginIndex()) + //$NON-NLS-1$ //$NON-NLS-2$
          NEW_LINE.length();
      beginIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE, beginIndex) + NEW_LINE.length();

      // Z starts after R when R exists, else after A, else after the header line. Without either,
      // it skips the following "A"-categ and then "R"-categ tags, so the order A, R, Z holds.
      IBuilderTag tagbefore = genInfoBuilder.tagFromName(fct + "R"); //$NON-NLS-1$
      if (tagbefore != null) {
        beginIndex = tagbefore.getEndIndex();
      } else {
        tagbefore = genInfoBuilder.tagFromName(fct + "A"); //$NON-NLS-1$
        if (tagbefore != null) {
          beginIndex = tagbefore.getEndIndex();
        }
      }

      tag = fctTag.firstSon();
      if (tagbefore != null) {
        tag = tagbefore;
      } else {
        IBuilderTag previousTag = tag;
        tag = searchLastTagFor(tag, "A"); //$NON-NLS-1$
        if (tag != previousTag) {
          beginIndex = tag.getEndIndex();
        }
        previousTag = tag;
        tag = searchLastTagFor(tag, "R"); //$NON-NLS-1$
        if (tag != previousTag) {
          beginIndex = tag.getEndIndex();
        }
      }
      int endIndex = tag.getEndIndex();
      IBuilderTag endTag = searchLastTagFor(tag, "Z"); //$NON-NLS-1$
      if (endTag != tag) {
        endIndex = endTag.getEndIndex();
      } else {
        endIndex = Math.max(beginIndex, endIndex);
      }
      tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndex, endIndex, fct + "Z", //$NON-NLS-1$
          tag.getParent().getName());
      tag.setProperty("level", "5.5");  //$NON-NLS-1$//$NON-NLS-2$

    } else if (tag.getProperty("TagForXnnMP") == null) {   //$NON-NLS-1$
      return;
    }

    // without sons the text is set on the tag, otherwise it is put around the sons
    if (!tag.hasSon()) {
      StringBuilder text = new StringBuilder("       " + fct + "Z.  IF CATX NOT = "); //$NON-NLS-1$ //$NON-NLS-2$
      text.append(alphanumericDelimiter).append("Z").append(alphanumericDelimiter); //$NON-NLS-1$
      text.append(" GO TO " + fct + "Z-FN.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      text.append("       " + fct + "Z-FN.   EXIT.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.setText(text);
    } else {
      StringBuilder text = new StringBuilder("       " + fct + "Z.  IF CATX NOT = "); //$NON-NLS-1$ //$NON-NLS-2$
      text.append(alphanumericDelimiter).append("Z").append(alphanumericDelimiter); //$NON-NLS-1$
      text.append(" GO TO " + fct + "Z-FN.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.firstSon().setTextBefore(text);

      text = new StringBuilder("       " + fct + "Z-FN.   EXIT.").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
      tag.lastSon().setTextAfter(text);
    }
  }

  /**
   * Add F25Z fragment
   * 
   * @param genInfoBuilder
   * @param context
   */
  private void addF25ZFragments(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
    add_Z_FragmentFor(genInfoBuilder, context, "F25"); //$NON-NLS-1$
  }

  /**
   * Add F35Z fragment
   * 
   * @param genInfoBuilder
   * @param context
   */
  private void addF35ZFragments(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
    add_Z_FragmentFor(genInfoBuilder, context, "F35"); //$NON-NLS-1$
  }

  /**
   * Add F2599 / F2599_Categ fragment
   * 
   * @param aScreen
   * @param genInfoBuilder
   * @param category
   * @param context
   */
  protected void addF2599Fragment(PacScreen aScreen, IGenInfoBuilder genInfoBuilder,
      DialogMicroPatternUtilities.Category category, IMicroPatternProcessingContext context) {
    // Nothing is added until putTagsForF2599 has created the F2599 tag.
    IBuilderTag tag = genInfoBuilder.tagFromName(TAG_F2599);
    if (tag == null) {
      return;
    }

    // Put the category tags
    putTagsInF2599(tag, genInfoBuilder, category, context);

    // get tag
    if (category.equals(DialogMicroPatternUtilities.Category.R)) {
      tag = genInfoBuilder.tagFromName(DialogMicroPatternFilter.TAG_F2599_R_CATEG);
    } else if (category.equals(DialogMicroPatternUtilities.Category.Z)) {
      tag = genInfoBuilder.tagFromName(DialogMicroPatternFilter.TAG_F2599_Z_CATEG);
    } else {
      tag = genInfoBuilder.tagFromName(DialogMicroPatternFilter.TAG_F2599___CATEG);
    }

    // Text already in the category tag is never overwritten.
    if (tag.getText().length() == 0) {
      // The first two characters of the screen name are dropped, so "XYAB01" gives "AB01". A name
      // shorter than two characters makes substring throw.
      String screenCode = aScreen.getName().substring(2);
      DialogMicroPatternUtilities.CorubAndCateg corub = DialogMicroPatternUtilities.GetFirstDataElementCodeForCategory(
          aScreen, PacScreenFieldNatureValues._V_LITERAL, DialogMicroPatternUtilities.Category.N, category, true, true);

      // Only a V-nature data element of the category produces text; otherwise the tag stays empty.
      if (corub != null) {
        // use the rank of the data element under the cursor when there is one
        String cursorCorub = DialogMicroPatternUtilities.GetFirstVariableDataElementCodeWithCursor(aScreen, true);
        // Without a variable data element under the cursor the rank is 1. FormatString then
        // renders the rank as three characters filled with '0'.
        int num = 1;
        if (cursorCorub != null) {
          num = DialogMicroPatternUtilities.GetVariableDataElementRankInCElines(aScreen, cursorCorub, true);
        }
        String rank = AbstractCommonMicroPatternHandler.FormatString(String.valueOf(num), 3, '0');
        tag.setText(generateF2599Content(category, rank, screenCode, corub, context));
      }
    }
  }

  /**
   * Add F60R fragment
   * 
   * @param genInfoBuilder
   * @param context
   */
  private void addF60RFragments(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
    String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);
    IBuilderTag tag = genInfoBuilder.tagFromName(TAG_F60R);
    // An existing F60R tag is never rewritten.
    if (tag == null) {

      // Adding a tag for the new F60R fragment
      IBuilderTag fctTag = genInfoBuilder.tagFromName(TAG_F60);
      int beginIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE + "       F60.", fctTag.getBeginIndex()) + //$NON-NLS-1$
          NEW_LINE.length();
      beginIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE, beginIndex) + NEW_LINE.length();

      tag = genInfoBuilder.tagFromName(TAG_F60A);
      if (tag != null) {
        beginIndex = tag.getEndIndex();
      }
      // F60R is a zero-length tag placed after F60A when it exists, else on the line after the "
      // F60." header; its text carries the whole fragment.
      tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndex, beginIndex, TAG_F60R,
          fctTag.getName());

      StringBuilder textF60R = new StringBuilder();
      textF60R.append("       F60R.  IF CATX NOT = "); //$NON-NLS-1$
      textF60R.append(alphanumericDelimiter).append("R").append(alphanumericDelimiter); //$NON-NLS-1$
      // Example with delimiter ': "       F60R.  IF CATX NOT = 'R' OR FT = '1' GO TO F60R-FN.".
      textF60R.append(" OR FT = ").append(alphanumericDelimiter).append("1").append(alphanumericDelimiter); //$NON-NLS-1$ //$NON-NLS-2$
      textF60R.append(" GO TO F60R-FN.").append(NEW_LINE); //$NON-NLS-1$
      textF60R.append("       F60R-FN.   EXIT.").append(NEW_LINE);//$NON-NLS-1$
      tag.setText(textF60R);
    }
  }

  /*
   * look for the last following tag with the same category
   */
  public IBuilderTag searchLastTagFor(IBuilderTag firstTag, String category) {
    // Only tags directly following firstTag count, and the walk stops at the first tag with
    // another categ or with refInPgm "ZZ". Returning firstTag itself means none matched, which
    // callers test by identity.
    IBuilderTag currentTag = firstTag.nextTag();
    IBuilderTag lastTag = null;
    while (currentTag != null && !"ZZ".equals(currentTag.getProperty("refInPgm")) //$NON-NLS-1$ //$NON-NLS-2$
        && category.equals(currentTag.getProperty("categ"))) { //$NON-NLS-1$
      lastTag = currentTag;
      currentTag = currentTag.nextTag();
    }
    if (lastTag != null) {
      return lastTag;
    } else {
      return firstTag;
    }
  }

  /**
   * Add a 5-PACTABLE fragment for PACTABLE usage.
   * 
   * @param genInfoBuilder the Gen Info Builder
   */
  private void addPactableFragment(IGenInfoBuilder genInfoBuilder) {
    // The WSS-CONTINUATION tag must exist; it is used without a null check.
    IBuilderTag tag = genInfoBuilder.tagFromName(TAG_WSS_CONTINUATION);
    String text = tag.getText().toString();
    int startIndex = text.indexOf("PACBASE-WORK."); //$NON-NLS-1$
    startIndex = text.indexOf(NEW_LINE, startIndex);
    // The search is limited to the lines between the one holding "PACBASE-WORK." and the next "
    // 01" level.
    int endIndex = text.indexOf("       01", startIndex); //$NON-NLS-1$
    text = text.substring(startIndex, endIndex);
    int index = 0;
    // Nothing is added when " 5-PACTABLE" already appears there, so repeated runs do not duplicate
    // the line.
    if (text.indexOf(" 5-PACTABLE") < 0) { //$NON-NLS-1$
      index = text.indexOf("PRDOC"); //$NON-NLS-1$
      // The region starts with a line break, so PRDOC cannot be at offset 0. When PRDOC is found,
      // the new line goes after its line, otherwise at the start of the region. Example: a region
      // at offset 100 of the tag text whose PRDOC line ends at offset 40 gives begin + 100 + 40 +
      // 2.
      if (index > 0) {
        index = text.indexOf(NEW_LINE, index);
        index += tag.getBeginIndex() + startIndex + NEW_LINE.length();
      } else {
        index = tag.getBeginIndex() + startIndex + NEW_LINE.length();
      }
      tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, "PACTABLE", TAG_WSS_CONTINUATION); //$NON-NLS-1$
      tag.setText(new StringBuilder(
          "            05 5-PACTABLE PIC X(8)  VALUE 'PACTABLE'.").append(NEW_LINE)//$NON-NLS-1$
              .toString());
    }
  }

  /**
   * generate F25 subFunction
   * 
   * @param screen
   * @param f25Tag
   * @param context
   */
  private void generateF25(PacScreen screen, IBuilderTag f25Tag, IMicroPatternProcessingContext context) {
    f25Tag.setProperty("mp", "F25"); //$NON-NLS-1$//$NON-NLS-2$
    IGenInfoBuilder giBuilder = f25Tag.getGenInfoBuilder();
    IBuilderTag currentTag = null;


    // N25 holds the banner. It is added before the first son, or, when there are no sons, as a
    // zero-length tag at the start of F25.
    if (f25Tag.hasSon()) {
      currentTag = giBuilder.addTagBefore("N25", f25Tag.firstSon().getName());
      currentTag.setProperty("mp", "N25"); //$NON-NLS-1$//$NON-NLS-2$
    } else {
      currentTag = AbstractCommonMicroPatternHandler.AddTag(giBuilder, f25Tag.getBeginIndex(),
          f25Tag.getBeginIndex(), "N25", "F25"); //$NON-NLS-1$
    }
    StringBuilder text = new StringBuilder(
        "      *           *************************************"); //$NON-NLS-1$
    text.append(NEW_LINE);
    text.append("      *           *                                   *"); //$NON-NLS-1$
    text.append(NEW_LINE);
    // Context data "SKELETON" must be set, since it is compared without a null check; the French
    // skeleton selects the French banner.
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      text.append("      *           *   ACCES FICHIERS EN RECEPTION     *"); //$NON-NLS-1$
    } else {
      text.append("      *           *  SEGMENT ACCESS FOR VALIDATION    *"); //$NON-NLS-1$
    }
    text.append(NEW_LINE);
    text.append("      *           *                                   *"); //$NON-NLS-1$
    text.append(NEW_LINE);
    text.append("      *           *************************************"); //$NON-NLS-1$
    text.append(NEW_LINE);
    currentTag.setText(text);

    // generate F25 content
    text = new StringBuilder("       F25.       IF CAT"); //$NON-NLS-1$
    // The French skeleton tests CATG followed by two spaces and any other tests CAT-ER, so both
    // take the same width.
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      text.append("G  "); //$NON-NLS-1$
    } else {
      text.append("-ER"); //$NON-NLS-1$
    }
    text.append(" NOT = SPACE GO TO F25-FN.");
    text.append(NEW_LINE);
    // the end of the function goes after the last son

    if (f25Tag.firstSon() == currentTag && f25Tag.lastSon() == currentTag) {
      text.append("       F25-FN.      EXIT.");
      text.append(NEW_LINE);
      currentTag.setTextAfter(text);
    } else {
      currentTag.setTextAfter(text);
      text = new StringBuilder("       F25-FN.      EXIT.");
      text.append(NEW_LINE);
      f25Tag.lastSon().setTextAfter(text);
    }
  }

  /**
   * generate F2599 / F2599Categ
   * 
   * @param category
   * @param rank
   * @param screenCode
   * @param categAndCorub
   * @param context
   * @return
   */
  private String generateF2599Content(DialogMicroPatternUtilities.Category category, String rank, String screenCode,
      DialogMicroPatternUtilities.CorubAndCateg categAndCorub,
      IMicroPatternProcessingContext context) {
    String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);
    // Example with delimiter ', rank "001", screen code "AB01" and data element code FLD with
    // horizontal repetition: the last line reads "MOVE  'X'   TO A-AB01-FLD  (4 1).", and with
    // vertical repetition as well it ends in "(4 1 1)".
    StringBuilder result = new StringBuilder();
    result.append("              IF CATX = ").append(alphanumericDelimiter); //$NON-NLS-1$
    result.append(DialogMicroPatternUtilities.GetCategoryRepresentation(category));
    result.append(alphanumericDelimiter).append(" AND ");

    // The French skeleton uses the EN prefix and any other skeleton uses DE, on the same "-AT (4,
    // rank)" reference.
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      result.append("EN"); //$NON-NLS-1$
    } else {
      result.append("DE"); //$NON-NLS-1$
    }
    result.append("-AT (4, "); //$NON-NLS-1$
    result.append(rank);
    result.append(") = ").append(alphanumericDelimiter).append("X").append(alphanumericDelimiter); //$NON-NLS-1$ //$NON-NLS-2$
    result.append(NEW_LINE);
    result.append("              MOVE  ").append(alphanumericDelimiter).append(" ").append(alphanumericDelimiter).append("   TO  ");//$NON-NLS-1$
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      result.append("EN"); //$NON-NLS-1$
    } else {
      result.append("DE"); //$NON-NLS-1$
    }
    result.append("-AT (4, ");
    result.append(rank);
    result.append(").");
    result.append(NEW_LINE);

    result.append("              IF CATX = ").append(alphanumericDelimiter);
    result.append(DialogMicroPatternUtilities.GetCategoryRepresentation(category));
    result.append(alphanumericDelimiter);
    result.append(NEW_LINE);
    result.append("              MOVE  ").append(alphanumericDelimiter).append("X").append(alphanumericDelimiter).append("   TO A-");//$NON-NLS-1$ //$NON-NLS-2$

    result.append(screenCode);
    result.append("-"); //$NON-NLS-1$
    result.append(categAndCorub.corub);
    result.append("  (4");//$NON-NLS-1$
    if (categAndCorub.isHorizontalRepet) {
      result.append(" 1"); //$NON-NLS-1$
    }
    if (categAndCorub.isVerticalRepet) {
      result.append(" 1"); //$NON-NLS-1$
    }
    result.append(").");
    result.append(NEW_LINE);
    return result.toString();
  }

  /**
   * Set the F2599 text in the given tag.
   * 
   * @param tag the F2599 tag
   * @param context the context
   */
  private void generateF2599In(IBuilderTag tag, IMicroPatternProcessingContext context) {
    IBuilderTag f2599Tag = tag;

    StringBuilder text = new StringBuilder("       F2599.     IF CAT");//$NON-NLS-1$
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      text.append("G  "); //$NON-NLS-1$
    } else {
      text.append("-ER"); //$NON-NLS-1$
    }
    text.append(" = SPACE GO TO F2599-FN.");
    text.append(NEW_LINE);
    text.append("       F2599-FN.    EXIT.");
    text.append(NEW_LINE);
    f2599Tag.setText(text);

  }

  /**
   * generate F35 subFunction
   * 
   * @param aScreen
   * @param f35Tag
   * @param context
   */
  private void generateF35(PacScreen aScreen, IBuilderTag f35Tag, IMicroPatternProcessingContext context) {
    f35Tag.setProperty("mp", "F35"); //$NON-NLS-1$//$NON-NLS-2$
    IGenInfoBuilder giBuilder = f35Tag.getGenInfoBuilder();
    IBuilderTag currentTag = null;


    if (f35Tag.hasSon()) {
      currentTag = giBuilder.addTagBefore("N35", f35Tag.firstSon().getName());
      currentTag.setProperty("mp", "N35"); //$NON-NLS-1$//$NON-NLS-2$
    } else {
      currentTag = AbstractCommonMicroPatternHandler.AddTag(giBuilder, f35Tag.getBeginIndex(),
          f35Tag.getBeginIndex(), "N35", "F35"); //$NON-NLS-1$
    }
    StringBuilder text = new StringBuilder(
        "      *           *************************************"); //$NON-NLS-1$
    text.append(NEW_LINE);
    text.append("      *           *                                   *"); //$NON-NLS-1$
    text.append(NEW_LINE);
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      text.append("      *           *   APPELS DES ECRITURES            *"); //$NON-NLS-1$
    } else {
      text.append("      *           *  SEGMENT ACCESS FOR UPDATE        *"); //$NON-NLS-1$
    }
    text.append(NEW_LINE);
    text.append("      *           *                                   *"); //$NON-NLS-1$
    text.append(NEW_LINE);
    text.append("      *           *************************************"); //$NON-NLS-1$
    text.append(NEW_LINE);
    currentTag.setText(text);

    // generate F35 content
    text = new StringBuilder("       F35.     IF CAT"); //$NON-NLS-1$
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      text.append("G  "); //$NON-NLS-1$
    } else {
      text.append("-ER"); //$NON-NLS-1$
    }
    // Besides the error test used by F25, F35 is also skipped when CATM is blank.
    text.append(" NOT = SPACE OR CATM = SPACE GO TO F35-FN.");
    text.append(NEW_LINE);
    // the end of the function goes after the last son

    if (f35Tag.firstSon() == currentTag && f35Tag.lastSon() == currentTag) {
      text.append("       F35-FN.      EXIT.");
      text.append(NEW_LINE);
      currentTag.setTextAfter(text);
    } else {
      currentTag.setTextAfter(text);
      text = new StringBuilder("       F35-FN.      EXIT.");
      text.append(NEW_LINE);
      f35Tag.lastSon().setTextAfter(text);
    }
  }

  /**
   * generate F60 subFunction
   * 
   * @param screen
   * @param f60Tag
   * @param context
   */
  private void generateF60(PacScreen screen, IBuilderTag f60Tag, IMicroPatternProcessingContext context) {
    IGenInfoBuilder giBuilder = f60Tag.getGenInfoBuilder();
    IBuilderTag currentTag = null;

    if (f60Tag.hasSon()) {
      currentTag = giBuilder.addTagBefore("N60", f60Tag.firstSon().getName());
      currentTag.setProperty("mp", "N60"); //$NON-NLS-1$//$NON-NLS-2$
    } else {
      currentTag = AbstractCommonMicroPatternHandler.AddTag(giBuilder, f60Tag.getBeginIndex(),
          f60Tag.getBeginIndex(), "N60", "F60"); //$NON-NLS-1$
    }
    StringBuilder text = new StringBuilder(
        "      *           *************************************"); //$NON-NLS-1$
    text.append(NEW_LINE);
    text.append("      *           *                                   *"); //$NON-NLS-1$
    text.append(NEW_LINE);
    if (context.getData("SKELETON").equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) { //$NON-NLS-1$
      text.append("      *           *   ACCES FICHIERS EN AFFICHAGE     *"); //$NON-NLS-1$
    } else {
      text.append("      *           *  SEGMENT ACCESS FOR DISPLAY       *"); //$NON-NLS-1$
    }
    text.append(NEW_LINE);
    text.append("      *           *                                   *"); //$NON-NLS-1$
    text.append(NEW_LINE);
    text.append("      *           *************************************"); //$NON-NLS-1$
    text.append(NEW_LINE);
    currentTag.setText(text);

    // generate F60 content
    text = new StringBuilder("       F60.          EXIT.");
    text.append(NEW_LINE);
    // the end of the function goes after the last son

    if (f60Tag.firstSon() == currentTag && f60Tag.lastSon() == currentTag) {
      text.append("       F60-FN.      EXIT.");
      text.append(NEW_LINE);
      currentTag.setTextAfter(text);
    } else {
      currentTag.setTextAfter(text);
      text = new StringBuilder("       F60-FN.      EXIT.");
      text.append(NEW_LINE);
      f60Tag.lastSon().setTextAfter(text);
    }
  }

  /**
   * put tag F2599 for subFunction F25
   * 
   * @param context
   */
  protected void putTagsForF2599(IMicroPatternProcessingContext context) {
    IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
    IBuilderTag tag = genInfoBuilder.tagFromName(TAG_F2599);
    if (tag == null) {
      // put the F2599 tag in the function F25, which may be in SPECIFIC
      IBuilderTag f25tag = genInfoBuilder.tagFromName(TAG_F25);

      // search the index of F25-FN. This is a good location for our F2599 tag
      String currentText = f25tag.getText().toString();
      // By default F2599 goes at the start of the "       F25-FN." line, given as an offset from
      // the F25 tag's begin.
      int index = f25tag.getBeginIndex() + currentText.lastIndexOf("       F25-FN.");//$NON-NLS-1$
      tag = f25tag.lastSon();
      String parentName = f25tag.getName();

      // When the last son of F25 is one of the generated F25A, F25R or F25Z tags, F2599 stays at
      // F25-FN, directly inside F25.
      if (!tag.getName().equals("F25A") && !tag.getName().equals("F25R") && !tag.getName().equals("F25Z")){
        // If there are specific tags inside, F2599 is put at the end of the deepest one
        // whose "level" property is below 10.
        while (tag != null) {
          String lev = AbstractCommonMicroPatternHandler.GetPropertyFor(tag, "level"); //$NON-NLS-1$
          // Levels are compared as floats, so "5.5" on the A, R and Z tags and "05" from
          // putLevelInSpecialFunction both count as below 10; F2599 itself gets "10". A level that
          // is not a number makes parseFloat throw.
          if (lev != null && lev.length() > 0
              && Float.parseFloat(lev) < Integer.parseInt("10")) { //$NON-NLS-1$
            parentName = tag.getName();
            // Each descent moves the position to that son's own "-FN." line, searched in the F25
            // text.
            index = f25tag.getBeginIndex()
                + currentText.lastIndexOf("       " + parentName + "-FN.");//$NON-NLS-1$ //$NON-NLS-2$
            tag = tag.lastSon();
          } else {
            // A son at level 10 or above stops the descent. It becomes the parent only when it is
            // marked SpecificTag and strictly encloses the position.
            if (AbstractCommonMicroPatternHandler.GetPropertyFor(tag, "SpecificTag") != null //$NON-NLS-1$
                && AbstractCommonMicroPatternHandler.GetPropertyFor(tag, "SpecificTag")//$NON-NLS-1$
                    .equals("True") && tag.getBeginIndex() < index//$NON-NLS-1$
                && tag.getEndIndex() > index) {
              parentName = tag.getName();
            }
            tag = null;
          }
        }
      }
      tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, TAG_F2599, parentName);

      tag.setProperty("level", "10"); //$NON-NLS-1$//$NON-NLS-2$
      generateF2599In(tag, context);
    }
  }

  /**
   * Put tag F2599 / F2599Categ.
   * 
   * @param tag the F2599 tag
   * @param genInfoBuilder Gen Info Builder
   * @param category the category
   * @param context context
   */
  private void putTagsInF2599(IBuilderTag tag, IGenInfoBuilder genInfoBuilder,
      DialogMicroPatternUtilities.Category category, IMicroPatternProcessingContext context) {
    String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);

    // search the tag from current text
    String currentText = tag.getText().toString();
    int begin = tag.getBeginIndex();

    // search the index of F2599-FN. Useful in the following actions
    int length = currentText.lastIndexOf(NEW_LINE + "       F2599-FN.") + NEW_LINE.length(); //$NON-NLS-1$

    // Heading

    // search index of intro lines which uses the N categ
    // CATX = " "
    String text = "IF CATX = " + alphanumericDelimiter + " " + alphanumericDelimiter; //$NON-NLS-1$ //$NON-NLS-2$
    // Offsets in this method are relative to the F2599 tag text; begin is added to turn them into
    // builder positions.
    int entete_index = currentText.indexOf(text);
    if (entete_index != -1) {
      // We want the text at the beginning of the line
      entete_index = currentText.lastIndexOf(NEW_LINE, entete_index) + NEW_LINE.length();
    }

    // categ R
    // CATX = "R"
    text = "IF CATX = " + alphanumericDelimiter + "R" + alphanumericDelimiter;//$NON-NLS-1$ //$NON-NLS-2$
    int repet_index = currentText.indexOf(text);
    if (repet_index != -1) {
      // Example: an R test at offset 60 on a line whose preceding break is at 40 gives 40 + 2 =
      // 42, the start of that line.
      repet_index = currentText.lastIndexOf(NEW_LINE, repet_index) + NEW_LINE.length();
    }

    // categ Z
    // CATX = "Z"
    text = "IF CATX = " + alphanumericDelimiter + "Z" + alphanumericDelimiter;  //$NON-NLS-1$//$NON-NLS-2$
    int pied_index = currentText.indexOf(text);
    if (pied_index != -1) {
      // We want the text at the beginning of the line
      pied_index = currentText.lastIndexOf(NEW_LINE, pied_index) + NEW_LINE.length();
    }

    // Create tags when necessary
    if (entete_index != -1 || repet_index != -1 || pied_index != -1) {
      // Heading tag (N category)
      if (entete_index != -1) {
        // Checks whether tag does not already exist and otherwise creates it in the appropriate
        // destination
        if (genInfoBuilder.tagFromName(TAG_F2599___CATEG) == null) {
          if (repet_index != -1) {
            AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + entete_index, begin + repet_index,
                TAG_F2599___CATEG, TAG_F2599);

          } else if (pied_index != -1) {
            AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + entete_index, begin + pied_index,
                TAG_F2599___CATEG, TAG_F2599);
          } else {
            AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + entete_index, begin + length,
                TAG_F2599___CATEG, TAG_F2599);
          }
        }
      }
      // Tag repeated line (R category)
      if (repet_index != -1) {
        if (genInfoBuilder.tagFromName(TAG_F2599_R_CATEG) == null) {
          if (pied_index != -1) {
            AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + repet_index, begin + pied_index,
                TAG_F2599_R_CATEG, TAG_F2599);
          } else {
            AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + repet_index, begin + length,
                TAG_F2599_R_CATEG, TAG_F2599);
          }
        }
      }
      // Tag repeated bottom line (Z category)
      if (pied_index != -1) {
        if (genInfoBuilder.tagFromName(TAG_F2599_Z_CATEG) == null) {
          AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + pied_index, begin + length,
              TAG_F2599_Z_CATEG, TAG_F2599);
        }
      }
    }

    // Check existence of F2599_Z_CATEG
    // If absent: create it
    IBuilderTag currentTag = null;
    // This second pass handles tags still missing. A missing category takes the start of the one
    // after it: Z falls back to the F2599-FN line, R to Z and N to R. The requested category's tag
    // is therefore created, possibly with zero length, and addF2599Fragment reads it without a
    // null check.
    if (genInfoBuilder.tagFromName(TAG_F2599_Z_CATEG) == null) {
      if (pied_index == -1) {
        pied_index = length;
      } else {
        currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + pied_index, begin + length,
            TAG_F2599_Z_CATEG);
      }
      // If the dialog category is Z then we create the tag with the absolute indexes
      if (currentTag == null && category.equals(DialogMicroPatternUtilities.Category.Z)) {
        currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + pied_index, begin + length,
            TAG_F2599_Z_CATEG);
      }
    } else {
      // An existing tag supplies its start as the boundary for the tags placed before it.
      pied_index = genInfoBuilder.tagFromName(TAG_F2599_Z_CATEG).getRelativeBeginIndex();
    }

    // F2599_R_CATEG
    currentTag = null;
    if (genInfoBuilder.tagFromName(TAG_F2599_R_CATEG) == null) {
      if (repet_index == -1) {
        repet_index = pied_index;
      } else {
        currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + repet_index,
            begin + pied_index, TAG_F2599_R_CATEG);
      }
      // If the dialog category is R then we take the text
      if (currentTag == null && category.equals(DialogMicroPatternUtilities.Category.R)) {
        currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + repet_index,
            begin + pied_index, TAG_F2599_R_CATEG);
      }
    } else {
      repet_index = genInfoBuilder.tagFromName(TAG_F2599_R_CATEG).getRelativeBeginIndex();
    }

    // F2599___CATEG (get or add it)
    currentTag = null;
    if (genInfoBuilder.tagFromName(TAG_F2599___CATEG) == null) {
      if (entete_index == -1) {
        entete_index = repet_index;
      } else {
        currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + entete_index,
            begin + repet_index, TAG_F2599___CATEG);
      }
      // If the dialog category is N then we take the text
      if (currentTag == null && category.equals(DialogMicroPatternUtilities.Category.N)) {
        currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, begin + entete_index,
            begin + repet_index, TAG_F2599___CATEG);
      }
    } else {
      entete_index = genInfoBuilder.tagFromName(TAG_F2599___CATEG).getRelativeBeginIndex();
    }
  }

  /**
   * Add the Dialog Delimiter tag
   * 
   * @param context Context
   * @param tagName name of the tag
   * @return BuildertTag
   */
  protected IBuilderTag putTagsInSubFunction(IMicroPatternProcessingContext context, String tagName) {

    IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();

    // get tag
    IBuilderTag tag = genInfoBuilder.tagFromName(tagName + "-BODY"); //$NON-NLS-1$
    if (tag == null) {
      // Search for tag with controlled code (normal case)
      tag = genInfoBuilder.tagFromName(tagName);

      // tag doesn't exist
      if (tag == null) {

        // search tag
        tag = AbstractCommonMicroPatternHandler.SearchSubFunctionFrom(
            genInfoBuilder.tagFromName("PROCEDURE"), tagName);
        // build fctTag
        IBuilderTag fctTag = AbstractCommonMicroPatternHandler.PutTagFunctionAfter(tag, tagName);
        fctTag.setProperty("TagForXnnMP", "TagForXnnMP"); //$NON-NLS-1$//$NON-NLS-2$
        return fctTag;

        // sub-function is empty, but it's maybe generated in a macro, so we need to use the
        // paragraph
      } else if (tag.getLength() == 0 && !isFunctionWithSUPinMacro(genInfoBuilder, tagName)) {

        // If the sub-function found from PROCEDURE is a different tag, the empty one is removed
        // and replaced by a new marked tag.
        IBuilderTag tmpTag = AbstractCommonMicroPatternHandler.SearchSubFunctionFrom(
            genInfoBuilder.tagFromName("PROCEDURE"), tagName);
        if (tmpTag != tag) {
          genInfoBuilder.removeTag(tag);
          IBuilderTag fctTag = AbstractCommonMicroPatternHandler.PutTagFunctionAfter(tmpTag, tagName);
          fctTag.setProperty("TagForXnnMP", "TagForXnnMP"); //$NON-NLS-1$//$NON-NLS-2$
          return fctTag;
        }

        return tmpTag;
      } else if (tag.getProperty("TagForXnnMP") != null) { //$NON-NLS-1$
        return tag;
      }
    }
    // function is manual, we can exit
    return null;
  }

  /**
   * Put tag F25
   * 
   * @param screen the screen
   * @param context context
   */
  protected void putTagsInF25(PacScreen screen, IMicroPatternProcessingContext context) {
    IBuilderTag f25Tag = putTagsInSubFunction(context, TAG_F25);
    if (f25Tag != null) {
      generateF25(screen, f25Tag, context);
    }
  }

  /**
   * Put tag F35
   * 
   * @param aScreen the screen
   * @param context context
   */
  protected void putTagsInF35(PacScreen aScreen, IMicroPatternProcessingContext context) {
    IBuilderTag f35Tag = putTagsInSubFunction(context, TAG_F35);
    if (f35Tag != null) {
      generateF35(aScreen, f35Tag, context);
    }
  }

  /**
   * Put tag F60
   * 
   * @param screen the screen
   * @param context context
   */
  protected void putTagsInF60(PacScreen screen, IMicroPatternProcessingContext context) {
    IBuilderTag f60Tag = putTagsInSubFunction(context, TAG_F60);
    if (f60Tag != null) {
      generateF60(screen, f60Tag, context);
    }
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "Dialog Micro Pattern Filter"; //$NON-NLS-1$
  }

  /**
   * Checks if the tag of the given function has the SUPinMacro property
   * 
   * @param giBuilder
   * @param tagName
   * @return
   */
  public boolean isFunctionWithSUPinMacro(IGenInfoBuilder giBuilder, String tagName) {
    // The function tag must exist, because it is dereferenced without a null check.
    if (giBuilder.tagFromName(tagName).getProperty(PROPERTY_SUP_IN_MACRO) != null) {
      return true;
    }
    return false;
  }

  /**
   * modify the F1010
   * 
   * @param context context
   * @param currentScreen screen
   * @param genInfoBuilder gen Info Builder
   * @param isF1010A_Togenerate F1010A to generate?
   * @param isF1010R_Togenerate F1010R to generate?
   * @param isF1010Z_Togenerate F1010Z to generate?
   */
  protected void modifyF1010(IMicroPatternProcessingContext context,
      PacScreen currentScreen, IGenInfoBuilder genInfoBuilder, boolean isF1010A_Togenerate,
      boolean isF1010R_Togenerate, boolean isF1010Z_Togenerate) {

    IBuilderTag tag = genInfoBuilder.tagFromName(TAG_F1010);

    if (tag != null) {
      String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);
      // Contents to generate
      String f10100A = GetF1010AContent(alphanumericDelimiter, currentScreen.getName());
      String f10100R = GetF1010RContent(alphanumericDelimiter, currentScreen.getName());
      String f10100Z = GetF1010ZContent(alphanumericDelimiter, currentScreen.getName());
      String f1010A_R = GetF1010A_RContent(alphanumericDelimiter, currentScreen.getName());
      String f1010A_Z = GetF1010A_ZContent(alphanumericDelimiter, currentScreen.getName());
      String f1010R_1 = GetF1010R_1Content(alphanumericDelimiter, currentScreen.getName());
      // The screen name closes each generated F1010 line, just as in the Get...Content helpers.
      String f1010R_1_GT = "                                   GO TO F1010-FN.                      " //$NON-NLS-1$
          + currentScreen.getName() + NEW_LINE;
      String f1010R_2 = GetF1010R_2Content(alphanumericDelimiter, currentScreen.getName());

      // Existing lines to modify
      String[] lines = PdpTool.splitTextIntoArrayLines(tag.getText().toString());
      int nbLines = lines.length;
      int line0 = -1;
      int lineBlank = -1;
      int lineR_1 = -1;
      int lineR_2 = -1;
      boolean catgOK = false;

      // look for the CATG test line
      int i = 0;
      while (!catgOK && i < nbLines) {
        String line = lines[i++];
        // The CATG test line is either "IF CATG   = " or "IF CAT-ER = " with 'E' at trimmed index
        // 13. "IF CAT-ER = " takes indexes 0 to 11 and the one-character delimiter takes 12, so
        // index 13 is the first character of the compared literal. Without such a line catgOK
        // stays false and the F1010 text is left untouched.
        catgOK = line.trim().startsWith("IF CATG   = ")
            || (line.trim().startsWith("IF CAT-ER = ") && line.trim().charAt(13) == 'E');
      }

      if (catgOK) {
        // other lines
        i++; // next line
        while (i < nbLines) {
          String line = lines[i].trim();
          if (line.startsWith("IF")) {
            // Positions are read from the trimmed line and assume a one-character delimiter. In
            // "IF CATX = '0' MOVE ' ' TO CATX", "IF CATX = " fills indexes 0 to 9, the tested
            // category sits at 11 and the category moved into CATX sits at 20. A line that starts
            // with IF but is shorter than 21 characters makes charAt throw.
            if (line.charAt(11) == '0') {
              // A '0' line already in the text switches on the flag for the category it moves to,
              // so categories generated by an earlier run are kept when the lines are rebuilt.
              line0 = i;
              if (line.charAt(20) == ' ') {
                isF1010A_Togenerate = true;
              } else if (line.charAt(20) == 'R') {
                isF1010R_Togenerate = true;
              } else if (line.charAt(20) == 'Z') {
                isF1010Z_Togenerate = true;
              }
            } else if (line.charAt(11) == ' ') {
              // The blank-category line is recorded the same way, and its R or Z target keeps that
              // flag on.
              lineBlank = i;
              if (line.charAt(20) == 'R') {
                isF1010R_Togenerate = true;
              } else if (line.charAt(20) == 'Z') {
                isF1010Z_Togenerate = true;
              }
            } else if (line.charAt(11) == 'R') {
              // The first R test goes to lineR_1 and every later one overwrites lineR_2, so
              // lineR_2 ends on the last R test.
              if (lineR_1 == -1) {
                lineR_1 = i;
              } else {
                lineR_2 = i;
              }
            }
          }
          i++;
        }
        // Modifying text
        StringBuilder result = new StringBuilder();
        // i is the index of the next original line to copy. Each original line replaced below
        // advances it by exactly one, which matches only when the '0', blank and first R lines
        // follow each other directly in that order.
        i = 0;
        // first part which is unchanged
        while (i < line0) {
          result.append(lines[i]).append(NEW_LINE);
          i++;
        }
        // first Line which changes when F1010A has to be generated
        if (isF1010A_Togenerate) {
          result.append(f10100A);
        } else if (isF1010R_Togenerate) {
          result.append(f10100R);
        } else if (isF1010Z_Togenerate) {
          result.append(f10100Z);
        } else if (line0 != -1) {
          result.append(lines[line0]).append(NEW_LINE);
        }
        if (line0 != -1) {
          i++;
        }
        // second line with blank FIELD which changes when F1010A has to be generated
        if (isF1010A_Togenerate) {
          // With A to generate, the blank-category line is turned towards R when R is also wanted,
          // otherwise towards Z, otherwise it stays as it was.
          if (isF1010R_Togenerate) {
            result.append(f1010A_R);
          } else if (isF1010Z_Togenerate) {
            result.append(f1010A_Z);
          } else if (lineBlank != -1) {
            result.append(lines[lineBlank]).append(NEW_LINE);
          }
        }
        if (lineBlank != -1) {
          i++;
        }

        // third line which changes but for F1010R
        if (isF1010R_Togenerate) {
          result.append(f1010R_1);
          // An existing R line is replaced by f1010R_1. With a second R line, the lines in between
          // are copied and that line becomes f1010R_2. With only one R line and Z wanted, f1010R_2
          // is inserted before the next line starting with "       F1010".
          if (lineR_1 != -1) {
            i++;
            if (lineR_2 != -1) {
              while (i < lineR_2) {
                result.append(lines[i]).append(NEW_LINE);
                i++;
              }
              result.append(f1010R_2);
              i++;
            } else if (isF1010Z_Togenerate) {
              String line = lines[i];
              // A later line starting with seven spaces and "F1010" must exist, because this loop
              // stops only on it and has no bound on i.
              while (!line.startsWith("       F1010")) {
                result.append(lines[i++]).append(NEW_LINE);
                line = lines[i];
              }
              result.append(f1010R_2);
            }
          } else {
            // When the text holds no R line, the increment line is followed by a GO TO F1010-FN.
            // line, and the R-to-Z switch is added only when Z is wanted.
            result.append(f1010R_1_GT);
            if (isF1010Z_Togenerate) {
              result.append(f1010R_2);
            }
            if (lineR_2 != -1) {
              i++;
            }
          }
        }
        // last part which is unchanged
        while (i < nbLines) {
          result.append(lines[i]).append(NEW_LINE);
          i++;
        }

        tag.setText(result);
      }
    }
  }

  /**
   * @param alphanumericDelimiter
   * @param screenName
   * @return F1010A Content
   */
  private static String GetF1010AContent(String alphanumericDelimiter,
      String screenName) {
    // Trimmed, this line puts '0' at index 11 and the blank target at index 20, the positions
    // modifyF1010 reads back. Example with delimiter ' and screen ABC: "IF CATX = '0' MOVE ' ' TO
    // CATX GO TO F1010-FN.            ABC".
    StringBuilder sb = new StringBuilder(80);
    // first Line which changes when F1010A has to be generated
    sb.append("              IF CATX = "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("0").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" MOVE "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append(" ").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" TO CATX GO TO F1010-FN.            ").append(screenName).append(NEW_LINE); //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * @param alphanumericDelimiter
   * @param screenName
   * @return F1010R Content
   */
  private static String GetF1010RContent(String alphanumericDelimiter,
      String screenName) {
    StringBuilder sb = new StringBuilder(80);
    // first Line when F1010R has to be generated
    sb.append("              IF CATX = "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("0").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" MOVE "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("R").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" TO CATX MOVE ZERO TO ICATR.        ").append(screenName).append(NEW_LINE);  //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * @param alphanumericDelimiter
   * @param screenName
   * @return F1010Z Content
   */
  private static String GetF1010ZContent(String alphanumericDelimiter,
      String screenName) {
    StringBuilder sb = new StringBuilder(80);
    // first Line when F1010Z has to be generated
    sb.append("              IF CATX = "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("0").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" MOVE "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("Z").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" TO CATX MOVE ZERO TO ICATR.        ").append(screenName).append(NEW_LINE); //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * @param alphanumericDelimiter
   * @param screenName
   * @return F1010A-R Content
   */
  private static String GetF1010A_RContent(String alphanumericDelimiter,
      String screenName) {
    StringBuilder sb = new StringBuilder(80);
    // second line with blank category, followed by the R category
    sb.append("              IF CATX = "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append(" ").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" MOVE "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("R").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" TO CATX MOVE ZERO TO ICATR.        ").append(screenName).append(NEW_LINE); //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * @param alphanumericDelimiter
   * @param screenName
   * @return F1010A-Z Content
   */
  private static String GetF1010A_ZContent(String alphanumericDelimiter,
      String screenName) {
    StringBuilder sb = new StringBuilder(80);
    // second line with blank category, followed by the Z category
    sb.append("              IF CATX = "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append(" ").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" MOVE "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("Z").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" TO CATX GO TO F1010-FN.            ").append(screenName).append(NEW_LINE); //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * @param alphanumericDelimiter
   * @param screenName
   * @return F1010R
   */
  private static String GetF1010R_1Content(String alphanumericDelimiter,
      String screenName) {
    // Trimmed, this line has 'R' at index 11, so a later run records it as an R test line.
    StringBuilder sb = new StringBuilder(80);
    sb.append("              IF CATX = "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("R").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" AND ICATR < IRR  ADD  1 TO ICATR            ").append(screenName).append(NEW_LINE); //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * @param alphanumericDelimiter
   * @param screenName
   * @return F1010R part 2
   */
  private static String GetF1010R_2Content(String alphanumericDelimiter,
      String screenName) {
    // Trimmed, this line also starts with an R test, so a later run records it as the second R
    // line and replaces it again.
    StringBuilder sb = new StringBuilder(80);
    sb.append("              IF CATX = "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("R").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" MOVE "); //$NON-NLS-1$
    sb.append(alphanumericDelimiter).append("Z").append(alphanumericDelimiter); //$NON-NLS-1$
    sb.append(" TO CATX GO TO F1010-FN.            ").append(screenName).append(NEW_LINE); //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * Sets the level 05 on the tag of the function
   * 
   * @param giBuilder
   * @param tagName
   */
  private void putLevelInSpecialFunction(IGenInfoBuilder giBuilder, String tagName) {
    IBuilderTag tag = giBuilder.tagFromName(tagName);
    if (tag != null) {
      tag.setProperty("level", "05"); //$NON-NLS-1$//$NON-NLS-2$
    }
  }

}
