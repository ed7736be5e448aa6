/*
 * Plugs client-screen generation into the generation framework. Most methods hand out a new
 * collaborator on each call, such as the text processor, the launcher, the design-view adapter and
 * model manager, and the menu builders. canGenerate filters entry points by file suffix and by
 * resolved dialog type. When regenerated code is Cobol-equivalent to the existing code,
 * getNewGeneratedInfoForSpecialEquality copies the user file's CONSTANTS block and DATE-COMPILED
 * line into the new generated info's tags of those names, and it returns the info unchanged
 * whenever either cannot be located.
 */
package com.ibm.pdp.pacbase.csclient.pattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.pacbase.csclient.designview.contentprovider.CSClientDesignModelMgr;
import com.ibm.pdp.pacbase.csclient.designview.contentprovider.CSClientModelAdapter;
import com.ibm.pdp.pacbase.csclient.editors.CSClientPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.dialog.designview.actions.CSClientPatternDVContextualMenuBuilder;
import com.ibm.pdp.pacbase.dialogcommon.generator.ScreenGeneratorLauncher;
import com.ibm.pdp.pacbase.csclient.extension.nodesview.CSClientPatternGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;

import org.eclipse.core.runtime.Path;

public class PacbaseCSClientPattern extends CobolPacbasePattern {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Sample Vendor 2010, 2022.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

  /** Screen Generation Menu Name */
  protected static final String SCREEN_GENERATION = Messages.PacbaseCSClientPattern_CLIENT_SCREEN_GENERATION;

  /** Client Screen extension */
  public static final String PAC_CLIENT_EXTENSION = ".pacscreen"; //$NON-NLS-1$

  /**
   * Gets the Text Processor Extension
   */
  @Override
  public ITextProcessorExtension getTextProcessorExtension() {
    return new PacDialogCSClientTextProcessorExtension();
  }

  @Override
  public IGeneratorLauncher getGeneratorLauncher() {
    // The launcher receives this pattern's name, the fixed identifier returned by getName.
    return new ScreenGeneratorLauncher(getName());
  }

  @Override
  public String getName() {
    return "com.ibm.pdp.pacbase.csclient"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getVersion() {
    return "1.0.0"; //$NON-NLS-1$
  }

  public IDesignViewModelAdapter getDesignViewModelAdapter() {
    return new CSClientModelAdapter();
  }

  public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
    return new CSClientPatternDVContextualMenuBuilder();
  }

  @Override
  public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
    return new CSClientDesignModelMgr(designLink, designFileId);
  }

  @Override
  public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
    return new CSClientPatternGSVContextualMenuBuilder();
  }

  @Override
  public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
    return new CSClientPatternEditorContextualMenuBuilder();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canGenerate(String entryPoint) {
    // Every nested test must pass; any failure falls through to the final false.
    if (isOsSupported()) {
      if (entryPoint.endsWith(PAC_CLIENT_EXTENSION)) {
        // The entry point is resolved as a path to the shared model entity; a null result or a
        // non-screen entity fails the instanceof test.
        RadicalEntity re = PTEditorService.getSharedResource(new Path(entryPoint));
        if (re instanceof PacScreen) {
          PacScreen screen = (PacScreen) re;
          PacDialogTypeValues typeValue = screen.getDialogType();
          // An inherited screen carries no usable type of its own, so its dialog's type replaces
          // typeValue; other screens keep their own type.
          if (screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
            PacDialog dialog = screen.getDialog();
            // With no dialog on the screen, the generation header names the referenced screen
            // whose dialog is used; any other header kind leaves dialog null, so the inherited
            // type stays and the test at the end fails.
            if (dialog == null) {
              // Dummy screen dialog ==> get dialog from global one
              PacGenerationHeader header = screen.getGenerationHeader();
              if (header instanceof PacLibrarySubstitutionGenerationHeader) {
                PacScreen referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) header)
                    .getGeneratedRadicalEntity();
                dialog = referencedScreen.getDialog();
              } else if (header instanceof PacSourceInheritanceGenerationHeader) {
                PacScreen referencedScreen = ((PacScreen) ((PacSourceInheritanceGenerationHeader) header)
                    .getGeneratedRadicalEntity());
                dialog = referencedScreen.getDialog();
              }
            }
            if (dialog != null) {
              typeValue = dialog.getDialogType();
            }
          }
          // Only the C, SC and MC dialog types are generatable; for example, an inherited screen
          // whose global dialog is SC returns true.
          if (typeValue.equals(PacDialogTypeValues._C_LITERAL)
              || typeValue.equals(PacDialogTypeValues._SC_LITERAL)
              || typeValue.equals(PacDialogTypeValues._MC_LITERAL)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getGenerationMenuName() {
    return SCREEN_GENERATION;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration, String contentBeforeGeneration,
      String contentAfterGeneration) {
    // Check if existing generated code and generated code after generation are equivalent Cobols
    boolean equivalentCobols = CobolCompare.compare(contentBeforeGeneration, contentAfterGeneration);
    if (!equivalentCobols) {
      return null; // and consequently do nothing
    }
    // The marker, with its leading space and trailing padding, is searched verbatim in the
    // existing text.
    return allignConstantsAndDateForClient(genInfoAfterGeneration, contentBeforeGeneration, " PACBASE-CONSTANTS.      "); //$NON-NLS-1$
  }

  /**
   * Realign constants and date-compiled lines in Pacbase Client
   */
  public static IGeneratedInfo allignConstantsAndDateForClient(IGeneratedInfo refGenInfo, String specificCobolFile, String constants) {
    // Determine the delimiters of the user code and of the generated info
    String NEW_LINE = PdpTool.determineDelimiterOfV2(specificCobolFile);
    // Line delimiters are detected separately for the user text and the generated text; user lines
    // are split on NEW_LINE and re-joined with NEW_LINE_MIA.
    String NEW_LINE_MIA = PdpTool.determineDelimiterOfV2(refGenInfo.getText());

    // 1. Search Constants
    IGenInfoBuilder gibuild = refGenInfo.toGeneratedInfoBuilder();
    // Without a CONSTANTS tag the prefix stays empty, and the check at the blank-prefix test
    // returns refGenInfo unchanged.
    IBuilderTag tag = gibuild.tagFromName("CONSTANTS"); //$NON-NLS-1$
    String lastBeginingLineOfConstantsTag = ""; //$NON-NLS-1$
    if (tag != null) {
      // Get constants begin because should be the same in code specified by the user
      String text = tag.getText().toString();
      // The search starts before the trailing delimiter so it finds the start of the last line;
      // for text "A\nB\n" it starts at index 2, finds the delimiter at 1, and the line starts at
      // 2.
      int indexOfLastLine = text.lastIndexOf(NEW_LINE_MIA, text.length() - NEW_LINE_MIA.length() - 1);
      lastBeginingLineOfConstantsTag = text.substring(indexOfLastLine + NEW_LINE_MIA.length());
      // A match past position 0 cuts the prefix right after VALUE, so the later comparison ignores
      // the literal that follows.
      int indexOfValue = lastBeginingLineOfConstantsTag.indexOf("VALUE"); //$NON-NLS-1$
      if (indexOfValue > 0) {
        // Keep constant until value
        lastBeginingLineOfConstantsTag = lastBeginingLineOfConstantsTag.substring(0, indexOfValue + "VALUE".length()); //$NON-NLS-1$
      }
    }

    if (lastBeginingLineOfConstantsTag.trim().length() == 0) {
      // Error
      return refGenInfo;
    }
    // Find Constants in code specified by the user with Pacbase Tags to align it in MIA file:
    // Scan Constants lines
    StringBuilder constantBloc = new StringBuilder();
    // If the marker is absent, constantBloc stays empty and the method returns refGenInfo
    // unchanged.
    int const_pac_index = specificCobolFile.indexOf(constants);
    if (const_pac_index != -1) {
      // Backs up to the preceding delimiter so copying starts at the beginning of the marker line;
      // a marker on the first line has no delimiter before it.
      int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, const_pac_index);
      if (startOfLineIndex < 0) {
        // Error
        return refGenInfo;
      } else {
        String line;
        startOfLineIndex += NEW_LINE.length();
        int nextLineIndex;
        int previousStartOfLine = startOfLineIndex;

        boolean firstLine = true;
        // Copies user lines until one starts with the prefix taken from the generated tag, and
        // that matching line is included; a line with no terminating delimiter abandons the
        // realignment.
        do {
          nextLineIndex = specificCobolFile.indexOf(NEW_LINE, previousStartOfLine);
          if (nextLineIndex < 0) {
            // Error
            return refGenInfo;
          }
          line = specificCobolFile.substring(previousStartOfLine, nextLineIndex);
          // Offset 7 is where a level number starts in the Cobol layout; the first 01 line is the
          // constants record itself, and a second one means the block ended without a match.
          if (line.startsWith("01", 7)) { //$NON-NLS-1$
            if (firstLine) {
              firstLine = false;
            } else {
              // Stop on another 01 level
              return refGenInfo;
            }
          }
          constantBloc.append(line);
          constantBloc.append(NEW_LINE_MIA);
          previousStartOfLine = nextLineIndex + NEW_LINE.length();
        } while (!line.startsWith(lastBeginingLineOfConstantsTag));
      }
    }

    if (constantBloc.length() == 0) {
      // Skip if no Constants block
      return refGenInfo;
    }
    // Find Date Compiled in code specified by the user
    int date_CompiledIndex = specificCobolFile.indexOf("DATE-COMPILED"); //$NON-NLS-1$
    if (date_CompiledIndex < 0) {
      // Error
      return refGenInfo;
    }
    int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, date_CompiledIndex);
    if (startOfLineIndex < 0) {
      // Error
      return refGenInfo;
    }
    startOfLineIndex += NEW_LINE.length();
    int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, startOfLineIndex);
    // The whole user line holding DATE-COMPILED is taken and ended with the generated text's
    // delimiter.
    String date = new StringBuilder(specificCobolFile.substring(startOfLineIndex, nextLineIndex)).append(NEW_LINE_MIA).toString();

    // Update gen info if Constants and Date_Compiled blocs have been found
    if (tag != null) {
      // Replaces the generated CONSTANTS content with the block copied from the user text.
      tag.setText(constantBloc);
    }
    // A missing DATE-COMPILED tag leaves only the constants updated.
    tag = gibuild.tagFromName("DATE-COMPILED"); //$NON-NLS-1$
    if (tag != null) {
      tag.setText(date);
    }
    // A new generated info is built only on this path; every early exit returns refGenInfo itself.
    return gibuild.toGeneratedInfo();
  }
}
