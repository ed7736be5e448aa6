package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.extension.DefaultTextPartitioner;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IExtensionManager;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IProcessingStatus;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.engine.internal.IOrganizeExtension;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.core.UserSyntacticInfo;
import com.ibm.pdp.engine.turbo.match.DiffMatcher;
import com.ibm.pdp.engine.turbo.match.IMatcher;
import com.ibm.pdp.engine.turbo.reconcile.IReconciler;
import com.ibm.pdp.engine.turbo.reconcile.IReconcilerState;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileUtil;
import com.ibm.pdp.engine.turbo.reconcile.ReconcilerState;
import com.ibm.pdp.engine.turbo.reconcile.SegmentReconciler;
import com.ibm.pdp.engine.turbo.tree.EditTree;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.iterators.CatenateIterator;
import com.ibm.pdp.util.iterators.FilterIterator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class TextProcessor implements ITextProcessor, com.ibm.pdp.engine.internal.ITextProcessor
{
  /**
   * Fallback tracer used when the micro pattern extension supplies none. Debug mode is always on
   * and output goes to standard output.
   */
  private class DefaultTracerDelegate implements ITracerDelegate
  {
    // ----------------------------------------------------------------------------------------------------------------
    //
    // Dynamic state
    //
    // ----------------------------------------------------------------------------------------------------------------

    private boolean DEBUG_MODE = true;

    // ----------------------------------------------------------------------------------------------------------------
    //
    // Public API
    //
    // ----------------------------------------------------------------------------------------------------------------

    // ----------------------------------------------------------------------------------------------------------------
    // Interface ITracerDelegate

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.pdp.engine.extension.ITracerDelegate#isDebugModeEnabled()
     */
    @Override
    public boolean isDebugModeEnabled()
    {
      return DEBUG_MODE;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.pdp.engine.extension.ITracerDelegate#info(java.lang.Object, java.lang.String, java.lang.String)
     */
    @Override
    public void info(Object sourceObject, String methodName, String message)
    {
      // The conditional covers the whole string, so a null source prints only "static" without
      // method name or message.
      System.out.println(sourceObject == null ? "static" : (sourceObject.getClass().getCanonicalName() + "#"
                                                            + methodName + "() I " + message));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.pdp.engine.extension.ITracerDelegate#debug(java.lang.Object, java.lang.String, java.lang.String)
     */
    @Override
    public void debug(Object sourceObject, String methodName, String message)
    {
      System.out.println(sourceObject == null ? "static" : (sourceObject.getClass().getCanonicalName() + "#"
                                                            + methodName + "() D " + message));
    }

  }

  /** The version of this implementation */
  public static final String VERSION         = "0"; // $NON-NLS-1$

  /** private prefix for traces */
  private final static String TRACE_DIR      = (PdpConstants.IS_UNIX_OS ? "/tmp/" : "c:/temp/"); // $NON-NLS-1$
                                                                                                 // //$NON-NLS-2$

  // ----------------------------------------------------------------------------------------------------------------
  //
  // Dynamic state (may vary at runtime)
  //
  // ----------------------------------------------------------------------------------------------------------------

  /** The associated engine factory */
  protected EngineFactory            factory;

  /** The input information: text and syntactic info */
  protected UserChangeSet            changeSet;

  /** The current reconciliation state */
  protected IReconcilerState         reconcileState;

  /** The absolute context delegate (handles extension points) */
  protected ITextProcessorExtension  extension;

  /** The event delegate */
  protected TextChangeEventRedirector eventRedirector;

  /** The edition tree when requested */
  protected EditTree                  editTree;

  /** The latest matcher used for the changeSet */
  protected IMatcher                  matcher;

  /** The reconcile extension */
  protected IReconcileExtension       reconcileExtension;

  /** The MicroPattern processing context */
  protected MicroPatternProcessingContext microPatternContext;

  /** The list of problems generated during MicroPattern generation (and expansion) */
  protected ArrayList<IProblem>            mpGenerationProblems;

  /** The list of problems generated by generic "extensions", clients ... */
  protected List<IGenericProblem>          genericProblems;

  /** The global context */
  protected Map<String, Object>            globalContext;

  /** Set this engine to record debug infos on files in TRACE_DIR */
  private boolean                     debugEnabled          = "true".equals(System.getProperty("textProcessorDebug")); // $NON-NLS-1$ //$NON-NLS-2$

  /**
   * Snapshot of the last incoming info before expansion, used by modes 2 and 3.
   */
  protected IGeneratedInfo oldGenInfoBeforeMicroPatternExpansion;

  /**
   * Snapshot of the last expansion that still holds specific text, used by modes 2 and 3.
   */
  protected IGeneratedInfo oldGenInfoAfterMicroPatternExpansionWithSpecificText;

  // ----------------------------------------------------------------------------------------------------------------
  //
  // Copyright statement
  //
  // ----------------------------------------------------------------------------------------------------------------

  /** Copyright statement */
  public static final String copyright       = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                               "5725-H03\n" + //$NON-NLS-1$
                                               "(C) Copyright Example Corp.2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
                                               "US Government Users Restricted Rights - Use, duplication or disclosure" + // //$NON-NLS-1$
                                               "restricted by GSA ADP Schedule Contract with Example Corp."; // //$NON-NLS-1$

  // ----------------------------------------------------------------------------------------------------------------
  //
  // Static API (creation and initialization)
  //
  // ----------------------------------------------------------------------------------------------------------------

  /**
   * Constructor
   *
   * @param engineFactory
   *          The engine factory
   */
  public TextProcessor(EngineFactory engineFactory)
  {
    super();

    factory = engineFactory;
    // The change set comes from an overridable factory method called in the constructor. Subclass
    // overrides run before subclass fields are initialised.
    changeSet = newUserChangeSet();
  }

  /**
   * Initialization with a future generated information
   *
   * @param info
   *          The new generated information that will be set
   */
  @Override
  public void initialize(IGeneratedInfo info)
  {
    // Binds the extension and stores the info directly, with no reconcile, micro pattern expansion
    // or event.
    initializeTextProcessorExtension(info);

    changeSet.setGeneratedInfo(info);
  }

  // ----------------------------------------------------------------------------------------------------------------
  //
  // Public API
  //
  // ----------------------------------------------------------------------------------------------------------------

  // ----------------------------------------------------------------------------------------------------------------
  // Interface ITextProcessor

  /**
   * @see IEngineFactory
   */
  public IEngineFactory getFactory()
  {
    return factory;
  }

  /**
   * @return the ChangeSet
   */
  public UserChangeSet getChangeSet()
  {
    return changeSet;
  }

  /**
   * @return A new UserChangeSet
   */
  protected UserChangeSet newUserChangeSet()
  {
    return new UserChangeSet(this);
  }

  /**
   * Gets the input information: the complete text and syntactic information.
   *
   * @return the input information.
   */
  @Override
  public IGeneratedInfo getGeneratedInfo()
  {
    return changeSet.getGeneratedInfo();
  }

  /**
   * Sets the input information: the complete text and syntactic information. The information is partitionned, the
   * syntactic information is reused if possible. Listeners are notified of any text change they notified to the engine.
   *
   * @param newGeneratedInfo
   *          The new input information: the new text and the new syntactic information.
   *
   */
  @Override
  public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo)
  {
    // The extension must be bound to the incoming info before dispatching. Every strategy asks it
    // for the micro pattern, reconcile and matching extensions before doing anything else.
    initializeTextProcessorExtension(newGeneratedInfo);

    // Modes 1 to 6 pick a merge strategy. Mode 0, which is also the result of any parse failure,
    // falls to the default strategy, and so do the digits 7, 8 and 9.
    switch (getMicroPatternExpansionMode(newGeneratedInfo))
    {
    case 1:
      setGeneratedInfoOld(newGeneratedInfo);
      break;
    case 2:
      setGeneratedInfoNew1(newGeneratedInfo);
      break;
    case 3:
      setGeneratedInfoNew2(newGeneratedInfo);
      break;
    case 4:
      setGeneratedInfoNew4(newGeneratedInfo);
      break;
    case 5:
      setGeneratedInfoNew5(newGeneratedInfo);
      break;
    case 6:
      setGeneratedInfoNew6(newGeneratedInfo);
      break;

    default:
      setGeneratedInfoNew5(newGeneratedInfo);
      break;
    }

  }

  /**
   * Reads a mode digit from the text. It looks for the first "*AUTHOR", then scans the rest of
   * that line, starting just past the 7 characters of the marker, for the first '{'. The single
   * digit right after that brace is the mode: "*AUTHOR. ABC {5}" gives 5. It returns 0 when the
   * info is null, the marker is absent, a line break comes before any brace, the brace is the last
   * character, or the first brace is not followed by a digit. Only one digit is read, so "{12}"
   * gives 1.
   */
  protected int getMicroPatternExpansionMode(IGeneratedInfo genInfo)
  {
    if (genInfo == null)
      return 0;
    String text = genInfo.getText().toString();
    int authorIdx = text.indexOf("*AUTHOR");
    if (authorIdx == -1)
      return 0;
    for (int i = authorIdx + 7; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '\n' || c == '\r')
        return 0;
      if (c == '{')
      {
        if (i + 1 >= text.length())
          return 0;
        else
        {
          char nextChar = text.charAt(i + 1);
          if (nextChar >= '0' && nextChar <= '9')
          {
            return nextChar - '0';
          } else
            return 0;
        }
      }
    }
    return 0;

  }

  /**
   * Strategy for mode 1. It expands micro patterns on the incoming info up front, then reconciles
   * and runs micro pattern generation on the user's text.
   */
  protected void setGeneratedInfoOld(IGeneratedInfo newGeneratedInfo)
  {
    if (newGeneratedInfo == null)
    {
      changeSet.setGeneratedInfo(null);

      return;
    }
    newGeneratedInfo = extractSyntacticTagsAndExpandMicroPatterns(newGeneratedInfo);
    // Expansion returns a new info, so the extension is rebound to it.
    initializeTextProcessorExtension(newGeneratedInfo);

    // No previously attached generated infos
    if (changeSet.getGeneratedInfo() == null)
    {
      changeSet.setGeneratedInfo(newGeneratedInfo);
      generateMicroPattern();
    }
    // No differences
    else if (changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem())
    {
      // With no user edits and no reconcile problems, the new info replaces the old one outright,
      // with no reconcile and no generation.
      changeSet.setGeneratedInfo(newGeneratedInfo);
    }
    // Various differences
    else
    {
      reconcile(newGeneratedInfo);
      generateMicroPattern();
    }
  }

  /**
   * Strategy for mode 2. It keeps two snapshots of the previous call: the info before expansion
   * and the info after expansion. The next call diffs against these, so a null input clears both
   * and the next call takes the initialisation path.
   */
  protected void setGeneratedInfoNew1(IGeneratedInfo newGeneratedInfo)
  {
    if (newGeneratedInfo == null)
    {
      oldGenInfoBeforeMicroPatternExpansion = null;
      oldGenInfoAfterMicroPatternExpansionWithSpecificText = null;
      changeSet.setGeneratedInfo(null);

      return;
    }
    newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);

    IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();

    // "&&" binds tighter than "||": this is a missing previous info, or an unchanged change set
    // with no reconcile problem.
    if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem())
    {
      // no previous tree or no change: initialisation
      IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
      oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
      oldGenInfoAfterMicroPatternExpansionWithSpecificText = generatedInfoAfterMicroPatternExpansion;
      initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
      changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
    }
    else
    {

      CharSequence oldText = changeSet.getText();
      // disconnectedReconcile works on fresh change sets. The live change set, matcher and
      // reconcile state are untouched until the silent reconcile below.
      UserChangeSet changeSetWithoutMicroPatternGeneratedCode = disconnectedReconcile(changeSet, oldGenInfoBeforeMicroPatternExpansion);
      UserChangeSet changeSetBeforeMicroPatternExpansion = disconnectedReconcile(changeSetWithoutMicroPatternGeneratedCode, newGeneratedInfo);
      // Ready for reconciliation
      // First step
      IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificText = exportAsGeneratedInfo(changeSetBeforeMicroPatternExpansion, false);
      IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificText);
      IGeneratedInfo newFullGeneneratedInfo = removeSpecificCode(newGenInfoAfterMicroPatternExpansionWithSpecificText);
      initializeTextProcessorExtension(newFullGeneneratedInfo);
      // The previous expanded info is put back under the user's current text. Step 1 then diffs
      // old expansion against new expansion while carrying the user's edits along.
      changeSet.setGeneratedInfoKeepActualText(oldGenInfoAfterMicroPatternExpansionWithSpecificText);
      silentReconcile(newGenInfoAfterMicroPatternExpansionWithSpecificText, 1);
      // Second step
      changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);

      // The snapshots are updated only after the merge, so the next call compares against this
      // result.
      oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
      oldGenInfoAfterMicroPatternExpansionWithSpecificText = newGenInfoAfterMicroPatternExpansionWithSpecificText;

      if (hasListener())
      {
        CharSequence newText = changeSet.getText();
        // One event covers the whole text at index 0, with the full old and new texts, rather than
        // per-segment changes.
        fireTextChange(oldText, newText, 0);
      }
      return;
    }
  }

  /**
   * Strategy for mode 3. It follows mode 2 but exports with specific code tagged. From the
   * expansion it derives two infos: one with the specific tags removed but their text kept, and
   * one with both removed.
   */
  protected void setGeneratedInfoNew2(IGeneratedInfo newGeneratedInfo)
  {
    if (newGeneratedInfo == null)
    {
      oldGenInfoBeforeMicroPatternExpansion = null;
      oldGenInfoAfterMicroPatternExpansionWithSpecificText = null;
      changeSet.setGeneratedInfo(null);

      return;
    }
    newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);

    IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();

    if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem())
    {
      // no previous tree or no change: initialisation
      IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
      oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
      oldGenInfoAfterMicroPatternExpansionWithSpecificText = generatedInfoAfterMicroPatternExpansion;
      initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
      changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
    }
    else
    {
      CharSequence oldText = changeSet.getText();
      UserChangeSet changeSetWithoutMicroPatternGeneratedCode = disconnectedReconcile(changeSet, oldGenInfoBeforeMicroPatternExpansion);
      UserChangeSet changeSetBeforeMicroPatternExpansion = disconnectedReconcile(changeSetWithoutMicroPatternGeneratedCode, newGeneratedInfo);
      // Ready for reconciliation
      // First step
      IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSetBeforeMicroPatternExpansion, true);
      IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
      IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificText = removeSpecificTags(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
      IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
      initializeTextProcessorExtension(newFullGeneneratedInfo);
      changeSet.setGeneratedInfo(oldGenInfoAfterMicroPatternExpansionWithSpecificText);
      silentReconcile(newGenInfoAfterMicroPatternExpansionWithSpecificText, 1);
      // Second step
      changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);

      oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
      oldGenInfoAfterMicroPatternExpansionWithSpecificText = newGenInfoAfterMicroPatternExpansionWithSpecificText;

      if (hasListener())
      {
        CharSequence newText = changeSet.getText();
        fireTextChange(oldText, newText, 0);
      }
      return;
    }
  }

  protected void setGeneratedInfoNew3(IGeneratedInfo newGeneratedInfo)
  {
    if (newGeneratedInfo == null)
    {
      changeSet.setGeneratedInfo(null);

      return;
    }
    newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);

    final IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();

    if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem())
    {
      // no previous tree or no change: initialisation
      IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
      initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
      changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
    }
    else
    {
      CharSequence oldText = changeSet.getText();

      // Ready for reconciliation
      // First step
      silentReconcile(newGeneratedInfo, 1);
      IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);
      IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
      IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);

      initializeTextProcessorExtension(newFullGeneneratedInfo);

      // Second step
      silentReconcile(newFullGeneneratedInfo, 2);

      if (hasListener())
      {
        CharSequence newText = changeSet.getText();
        fireTextChange(oldText, newText, 0);
      }
      return;
    }
  }

  /**
   * Strategy for mode 4. It reconciles against the unexpanded info, then from the unexpanded
   * export to the expansion that still holds the specific text, and finally keeps the text under
   * the full info.
   */
  protected void setGeneratedInfoNew4(IGeneratedInfo newGeneratedInfo)
  {
    if (newGeneratedInfo == null)
    {
      changeSet.setGeneratedInfo(null);

      return;
    }
    newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);

    final IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();

    if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem())
    {
      // no previous tree or no change: initialisation
      IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
      initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
      changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
    }
    else
    {
      CharSequence oldText = changeSet.getText();
      // Ready for reconciliation

      // First step
      silentReconcile(newGeneratedInfo, 1);
      IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificText = exportAsGeneratedInfo(changeSet, false);
      IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);
      IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
      IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificText = removeSpecificTags(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
      IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
      initializeTextProcessorExtension(newFullGeneneratedInfo);
      // The change set is set to the unexpanded export so that step 2 diffs from it to the
      // expanded info.
      changeSet.setGeneratedInfo(newGenInfoBeforeMicroPatternExpansionWithSpecificText);
      // Second step
      silentReconcile(newGenInfoAfterMicroPatternExpansionWithSpecificText, 2);
      // Final Step
      changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);

      if (hasListener())
      {
        CharSequence newText = changeSet.getText();
        fireTextChange(oldText, newText, 0);
      }
      return;
    }
  }

  /**
   * Default strategy. It reconciles in two silent steps: first against the unexpanded new info,
   * then against the fully expanded info with specific code stripped. On any failure it rolls the
   * change set back.
   */
  protected void setGeneratedInfoNew5(IGeneratedInfo newGeneratedInfo)
  {
    if (debugEnabled)
    {
      // With tracing on, the trace directory is created if missing. If that fails, tracing is
      // turned off for the rest of this processor's life, because the field stays false.
      final File temp = new File(TRACE_DIR);
      if (!temp.exists())
        if (!temp.mkdir())
          this.debugEnabled = false;
    }

    // Getting old and new generated information
    final IGeneratedInfo oldGeneratedInfo = changeSet.getGeneratedInfo();
    final CharSequence oldText = changeSet.getText();

    try
    {
      if (newGeneratedInfo == null)
      {
        changeSet.setGeneratedInfo(null);

        return;
      }

      // Merges the syntactic tags into the new generated information
      newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);

      if (debugEnabled)
        Strings.stringToFile(new File(TRACE_DIR + "00_newgeninfo.xml"), newGeneratedInfo.toString());

      // This starts as the previous info. The organize pass below may replace it.
      IGeneratedInfo generatedInfo = oldGeneratedInfo;

      if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem())
      {
        // Inialisation
        IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
        if (debugEnabled)
          Strings.stringToFile(new File(TRACE_DIR + "00_newgeninfo_after_mp.xml"), generatedInfoAfterMicroPatternExpansion.toString());

        initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
        changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);

        return;
      }

      // Silent Mode
      changeSet.setSilent(true);

      // result[0] is the organize-corrected previous info, or null if organize changed nothing.
      // result[1] is the new info, possibly merged with syntactic tags by organize.
      final IGeneratedInfo[] result = takeIntoAccountSpecific(newGeneratedInfo, true);
      if (result[0] != null)
      {
        generatedInfo = result[0];
      }
      newGeneratedInfo = result[1];

      if (debugEnabled)
        Strings.stringToFile(new File(TRACE_DIR + "10_initial.xml"), exportAsGeneratedInfo(changeSet, true).toString());

      GenInfoUtil.CompareGeneratedInfos(generatedInfo, newGeneratedInfo, this);

      // First step
      silentReconcile(newGeneratedInfo, 1);

      // Gets the resulting Generated Info
      final IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);

      if (debugEnabled)
        Strings.stringToFile(new File(TRACE_DIR + "20_before_mp.xml"), newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText.toString());

      // Expands MicroPatterns
      final IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);

      if (debugEnabled)
        Strings.stringToFile(new File(TRACE_DIR + "21_after_mp.xml"), newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText.toString());

      // Removes All specific tags
      final IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
      // Initialize the engine with the new generated information
      initializeTextProcessorExtension(newFullGeneneratedInfo);

      // Update the change set
      changeSet.setGeneratedInfo(newFullGeneneratedInfo);
      // The change set now holds the stripped full info, but its text is set from the expansion
      // that still carries the specific code. Step 2 then reconciles that text against the full
      // info.
      changeSet.setText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText.getText(), false);

      // second step
      silentReconcile(newFullGeneneratedInfo, 2);

      // restore normal mode
      changeSet.setSilent(false);

      // Runs after silent mode is turned off. The cleaned info replaces the current one only when
      // the cleaner returns a different instance, compared by identity.
      final IOrganizeExtension orgExt = getOrganizeExtension();
      if (orgExt != null && orgExt.isVirtualMacroUsed(newFullGeneneratedInfo))
      {
        final IGeneratedInfo newFullGeneneratedInfo2 = orgExt.cleanVirtualMacroTags(newFullGeneneratedInfo);
        if (newFullGeneneratedInfo2 != newFullGeneneratedInfo)
          changeSet.setGeneratedInfo(newFullGeneneratedInfo2);
      }

      if (debugEnabled)
        Strings.stringToFile(new File(TRACE_DIR + "30_final.xml"), exportAsGeneratedInfo(changeSet, true).toString());

      if (hasListener())
      {
        final CharSequence newText = changeSet.getText();
        fireTextChange(oldText, newText, 0);
      }
    }
    catch (final Throwable t)
    {
      // Any Throwable, including errors, restores the old info and text and is then rethrown. The
      // restore applies to whatever change set is current at that point, which may already be the
      // new object created by silentReconcile. The reconcile state, matcher and silent flag are
      // not rolled back here.
      changeSet.setGeneratedInfo(oldGeneratedInfo);
      changeSet.setText(oldText);

      throw Util.rethrow(t);
    }
  }

  /**
   * Only an extension that implements the internal interface can supply an organize extension.
   * Otherwise this is null.
   */
  public IOrganizeExtension getOrganizeExtension()
  {
    if (getTextProcessorExtension() != null)
    {
      final ITextProcessorExtension procExt = getTextProcessorExtension();
      if (procExt instanceof com.ibm.pdp.engine.internal.ITextProcessorExtension)
      {
        return ((com.ibm.pdp.engine.internal.ITextProcessorExtension) procExt).getOrganizeExtension();
      }
    }
    return null;
  }

  /**
   * Organize or particular cases
   * 
   * @param newGeneratedInfo
   *          The new generated info
   */
  public IGeneratedInfo[] takeIntoAccountSpecific(IGeneratedInfo newGeneratedInfo, boolean dependingOnVirtualMacroEnabled)
  {
    final IOrganizeExtension orgExt = getOrganizeExtension();
    final IGeneratedInfo[] result = new IGeneratedInfo[2];
    result[1] = newGeneratedInfo;

    if (orgExt != null)
    {
      IGeneratedInfo generatedInfo = null;

      // With organize, may not be already matched here

      matchIfNecessary();

      ITextProcessor newTextProcessor = null;
      // When virtual macros are in use, refactoring runs on a separate processor built from the
      // current and new info. Otherwise it runs on this processor.
      if (dependingOnVirtualMacroEnabled && orgExt.isVirtualMacroUsed(newGeneratedInfo))
        newTextProcessor = orgExt.instanciateNewTextProcessor(getGeneratedInfo(), newGeneratedInfo);
      else
        newTextProcessor = this;

      final IGeneratedInfo refactoredGenInfo = orgExt.refactor(newTextProcessor);

      if (refactoredGenInfo != null)
      {
        changeSet.setGeneratedInfoKeepActualText(refactoredGenInfo);
        generatedInfo = refactoredGenInfo;
        // Each replacement of the generated info is followed by a match, so the next organize step
        // sees a matched change set.
        matchIfNecessary();
      }
      // Moving deleted sub-functions and merging syntactic tags happen only outside the virtual
      // macro path.
      if (!dependingOnVirtualMacroEnabled || !orgExt.isVirtualMacroUsed(newGeneratedInfo))
      {

        final IGeneratedInfo correctedGenInfo = orgExt.moveDeletedSubFunctions();

        if (correctedGenInfo != null)
        {
          changeSet.setGeneratedInfoKeepActualText(correctedGenInfo);
          generatedInfo = correctedGenInfo;
          matchIfNecessary();
        }
        newGeneratedInfo = orgExt.mergeSyntacticTagsWithGeneratedInfo(newGeneratedInfo);
      }

      // Holds the last non-null correction: the moved sub-functions, else the refactoring, else
      // null.
      result[0] = generatedInfo;
      result[1] = newGeneratedInfo;
    }
    return result;
  }

  /**
   * Strategy for mode 6. There is a single reconcile step. The expanded text, still holding the
   * specific code, is then kept under the stripped full info, with no second reconcile.
   */
  protected void setGeneratedInfoNew6(IGeneratedInfo newGeneratedInfo)
  {
    if (newGeneratedInfo == null)
    {
      changeSet.setGeneratedInfo(null);

      return;
    }
    newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);

    final IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();

    if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem())
    {
      // no previous tree or no change: initialisation
      final IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
      initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
      changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
    }
    else
    {
      final CharSequence oldText = changeSet.getText();

      // Ready for reconciliation
      // First step
      silentReconcile(newGeneratedInfo, 1);
      final IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);
      final IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
      final IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);

      initializeTextProcessorExtension(newFullGeneneratedInfo);
      changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);
      changeSet.setText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText.getText(), false);

      if (hasListener())
      {
        final CharSequence newText = changeSet.getText();
        fireTextChange(oldText, newText, 0);
      }
      return;
    }
  }

  public List<IGenericProblem> getGenericProblems()
  {
    // Created lazily. After setGenericProblems(null), the next call creates an empty list.
    if (genericProblems == null)
    {
      genericProblems = new ArrayList<IGenericProblem>();
    }
    return genericProblems;
  }

  public void setGenericProblems(List<IGenericProblem> elip)
  {
    this.genericProblems = elip;
  }

  public void setGeneratedInfoKeepActualText(IGeneratedInfo newGeneratedInfo)
  {
    // A null info is ignored, not stored.
    if (newGeneratedInfo != null)
    {
      changeSet.setGeneratedInfoKeepActualText(newGeneratedInfo);
    }
  }

  protected IGeneratedInfo removeSpecificTags(IGeneratedInfo generatedInfo)
  {
    GeneratedInfoConverter specificTagRemover = new SpecificTagRemover(factory.newGeneratedInfoFactory());
    return specificTagRemover.convert(generatedInfo);
  }

  protected IGeneratedInfo removeSpecificTagsAndText(IGeneratedInfo generatedInfo)
  {
    GeneratedInfoConverter specificTagRemover = new SpecificTagAndTextRemover(factory.newGeneratedInfoFactory());
    return specificTagRemover.convert(generatedInfo);
  }

  /**
   * Rebuilds a change set from the current full info under the text that carries specific code,
   * then reconciles it onto the current generated info. It then swaps in the given info, matches
   * and exports without specific tags. The result is the given info's structure without the
   * user-specific code.
   */
  protected IGeneratedInfo removeSpecificCode(IGeneratedInfo generatedInfoWithSpecificCode)
  {
    IGeneratedInfo fullOldGenInfo = exportAsGeneratedInfo();
    UserChangeSet ucs = new UserChangeSet(this, fullOldGenInfo);
    ucs.setText(generatedInfoWithSpecificCode.getText());
    UserChangeSet ucs1 = disconnectedReconcile(ucs, changeSet.getGeneratedInfo());
    ucs1.setGeneratedInfo(generatedInfoWithSpecificCode);
    if (ucs1.getChangeNature() == ChangeNature.Dirty) newMatcher(ucs1).match();
    IGeneratedInfo pureFullGenInfo = exportAsGeneratedInfo(ucs1, false);

    return pureFullGenInfo;
  }

  /**
   * Reconciles a copy of the change set into a new info in one step and returns the new change
   * set. It does not touch this processor's change set, matcher or reconcile state. A dirty input
   * is matched first because the reconciler state is built from it.
   */
  protected UserChangeSet disconnectedReconcile(UserChangeSet oldChangeSet, IGeneratedInfo newGeneratedInfo)
  {
    if (oldChangeSet.getChangeNature() == ChangeNature.Dirty) newMatcher(oldChangeSet).match();
    IReconciler reconciler = newReconciler(1);
    IReconcilerState state = reconciler.newReconcilerState(oldChangeSet);
    UserChangeSet newChangeSet = new UserChangeSet(this);
    newChangeSet.setDictionary(oldChangeSet.getDictionary());
    newChangeSet.setGeneratedInfo(newGeneratedInfo);
    reconciler.reconcile(state, newChangeSet);
    return newChangeSet;
  }

  /**
   * Without an analyzer for this info, the info is returned unmerged.
   */
  protected IGeneratedInfo extractSyntacticTags(IGeneratedInfo generatedInfo)
  {
    SyntacticInfo syntacticInfo = newSyntacticInfoFromGeneratedInfo(generatedInfo);
    if (syntacticInfo == null) return generatedInfo;
    return mergeSyntacticTagsWithGeneratedTags(generatedInfo, syntacticInfo);
  }

  protected SyntacticInfo newSyntacticInfoFromGeneratedInfo(IGeneratedInfo generatedInfo)
  {
    ITextAnalyzer analyzer = newAnalyzerForGeneratedInfo(generatedInfo);
    if (analyzer == null) return null;
    SyntacticInfo syntacticInfo = new SyntacticInfo(analyzer);
    CharSequence text = generatedInfo.getText();
    syntacticInfo.setText(text);
    // The whole text is marked dirty so the analyzer parses all of it. An empty text gives an
    // empty portion.
    syntacticInfo.declareDirtyPortion(0, text.length());
    return syntacticInfo;
  }

  /**
   * Expands every micro pattern of the info with the pattern generation extensions. Without a
   * micro pattern extension the input is returned as is. The problems list is cleared on entry, so
   * it keeps only this expansion's problems.
   */
  protected IGeneratedInfo expandAllMicroPatterns(IGeneratedInfo originalGeneratedInfo)
  {

    IMicroPatternHandlerManager extension = getMicroPatternGenerationExtension();
    if (extension == null) return originalGeneratedInfo;
    // A non-null micro pattern extension comes from the text processor extension, so that
    // extension is non-null here.
    MicroPatternEngine mpEngine = new MicroPatternEngine(extension, getTextProcessorExtension().getGenerationPostProcessorExtension());
    initializeMicroPatternGenerationProcess();
    microPatternContext.setGeneratedInfo(originalGeneratedInfo);
    SyntacticInfo syntacticInfo = newSyntacticInfoFromGeneratedInfo(originalGeneratedInfo);
    IGeneratedInfo newGeneratedInfoStruct = mpEngine.expandMicroPatterns(microPatternContext,
                                                                         syntacticInfo,
                                                                         getMicroPatternGenerationExtension().getMicroPatternGenerationExtensions(microPatternContext, this),
                                                                         getGlobalContext());
    // Process MicroPattern Generation Problems
    Iterator<IProcessingStatus> i = microPatternContext.statusStack();
    if (i.hasNext())
    {
      if (mpGenerationProblems == null) mpGenerationProblems = new ArrayList<IProblem>(10);
      IProcessingStatus aStatus;
      MicroPatternGenerationProblem problem;
      while (i.hasNext())
      {
        aStatus = i.next();
        problem = new MicroPatternGenerationProblem(aStatus);
        mpGenerationProblems.add(problem);
      }
      return newGeneratedInfoStruct;
    }
    return newGeneratedInfoStruct;
  }

  /**
   * Collects the micro patterns found in the current text without expanding them. The change set
   * is matched first if dirty, and specific code is not tagged. The generation extensions are not
   * started.
   */
  public List<IMicroPattern> getMicroPatterns()
  {
    IMicroPatternHandlerManager extension = getMicroPatternGenerationExtension();
    if (extension == null) return Collections.emptyList();
    if (microPatternContext == null) microPatternContext = new MicroPatternProcessingContext(null, false);
    IGeneratedInfo generatedInfo = exportAsGeneratedInfo(changeSet, false, true);
    microPatternContext.setGeneratedInfo(generatedInfo);
    MicroPatternEngine mpEngine = new MicroPatternEngine(extension, getTextProcessorExtension().getGenerationPostProcessorExtension());
    return mpEngine.collectMicroPatterns(microPatternContext, newSyntacticInfoFromGeneratedInfo(generatedInfo));
  }

  // ----------------------------------------------------------------------------------------------------------------
  //
  // Internal or legacy support ans functionalities
  //
  // ----------------------------------------------------------------------------------------------------------------

  protected boolean hasReconcileProblem()
  {
    if (reconcileState != null)
    {
      if (reconcileState.problems().hasNext())
        return true;
    }
    return false;
  }

  /**
   * Makes the generation and expansion of MicroPatterns
   */
  protected void generateMicroPattern()
  {

    final IMicroPatternHandlerManager microPatternExtension = getMicroPatternGenerationExtension();
    // If macro pattern extension is null, theres no more steps
    if (microPatternExtension == null)
      return;
    // Checking the Tracer Delegate validity
    ITracerDelegate tracer = microPatternExtension.getTracerDelegate();
    // The fallback tracer always has debug mode on, so every trace below is printed to standard
    // output.
    if (tracer == null) tracer = new DefaultTracerDelegate();
    if (tracer.isDebugModeEnabled()) tracer.debug(this, "generateMicroPattern", "Entering method");
    // Helper class
    MicroPatternEngine mpEngine = new MicroPatternEngine(microPatternExtension, getTextProcessorExtension().getGenerationPostProcessorExtension());
    final IGeneratedInfo originalGeneratedInfo = exportAsGeneratedInfo("MicroPattern");
    // Prepares the MicroPattern context and starts the generation extensions
    initializeMicroPatternGenerationProcess();
    // Set after initialisation, because resetting the context sets user code back to false.
    microPatternContext.setUserCode(true);
    microPatternContext.setGeneratedInfo(originalGeneratedInfo);
    long t1 = System.currentTimeMillis();
    final IGeneratedInfo newGeneratedInfoStruct = mpEngine.expandMicroPatterns(microPatternContext, changeSet.getSyntacticInfo(), null, getGlobalContext());
    long t2 = System.currentTimeMillis();
    if (tracer.isDebugModeEnabled()) tracer.debug(this, "generateMicroPattern", "MicroPattern Processing took " + (t2 - t1) + "msec.");
    endMicroPatternGenerationProcess();

    // Process MicroPattern Generation Problems
    Iterator<IProcessingStatus> i = microPatternContext.statusStack();
    if (i.hasNext())
    {
      if (mpGenerationProblems == null) mpGenerationProblems = new ArrayList<IProblem>(10);
      while (i.hasNext())
      {
        IProcessingStatus aStatus = i.next();
        // Stores problem
        MicroPatternGenerationProblem problem = new MicroPatternGenerationProblem(aStatus);
        mpGenerationProblems.add(problem);
      }
    }
    // Statuses 0, 4 and 5 count as non-blocking. Any other status discards the context, so
    // getMicroPatternProcessingContext returns null until the next initialisation.
    if (microPatternContext.getStatus() != 0 &&
        microPatternContext.getStatus() != 4 &&
        microPatternContext.getStatus() != 5) // don't stop for non blocking problems
    {
      if (tracer.isDebugModeEnabled()) tracer.debug(this, "generateMicroPattern", "Leaving method on unrecoverable Error");
      microPatternContext = null;
    }
    else if (newGeneratedInfoStruct != originalGeneratedInfo)
    {
      // Proceed substitutions
      setText(newGeneratedInfoStruct.getText());
      long t3 = System.currentTimeMillis();
      if (tracer.isDebugModeEnabled()) tracer.debug(this, "generateMicroPattern", "Text substitution took " + (t3 - t2) + "msec.");
    }
    else
    {
      if (tracer.isDebugModeEnabled()) tracer.debug(this, "generateMicroPattern", "Leaving method without any substitution");
    }
  }

  /**
   * Used only by the mode 1 strategy. It merges syntactic tags, then expands micro patterns over
   * the same syntactic info.
   */
  protected IGeneratedInfo extractSyntacticTagsAndExpandMicroPatterns(IGeneratedInfo generatedInfo)
  {
    ITextAnalyzer analyzer = newAnalyzerForGeneratedInfo(generatedInfo);
    if (analyzer == null) return generatedInfo;
    SyntacticInfo syntacticInfo = new SyntacticInfo(analyzer);
    CharSequence text = generatedInfo.getText();
    syntacticInfo.setText(text);
    syntacticInfo.declareDirtyPortion(0, text.length());
    IGeneratedInfo completedGenInfo = mergeSyntacticTagsWithGeneratedTags(generatedInfo, syntacticInfo);
    return firstMicroPatternExpansion(completedGenInfo, syntacticInfo);
  }

  protected IGeneratedInfo mergeSyntacticTagsWithGeneratedTags(IGeneratedInfo genInfo, SyntacticInfo syntacticInfo)
  {
    SyntacticTagMerger merger = new SyntacticTagMerger(syntacticInfo);
    return merger.convert(genInfo);
  }

  /**
   * Expands micro patterns on an info that has just been merged with syntactic tags. On a blocking
   * status the input info is returned unchanged.
   */
  protected IGeneratedInfo firstMicroPatternExpansion(IGeneratedInfo gi, SyntacticInfo syntacticInfo)
  {
    IMicroPatternHandlerManager mpExtension = getMicroPatternGenerationExtension();
    if (mpExtension == null) return gi;
    // Checking the Tracer Delegate validity
    ITracerDelegate tracer = mpExtension.getTracerDelegate();
    if (tracer == null) tracer = new DefaultTracerDelegate();
    if (tracer.isDebugModeEnabled()) tracer.debug(this, "extractSyntacticTags", "Entering method");
    // MicroPattern Processing
    // Prepares the MicroPattern context and starts the generation extensions
    initializeMicroPatternGenerationProcess();
    microPatternContext.setGeneratedInfo(gi);
    MicroPatternEngine mpEngine = new MicroPatternEngine(mpExtension, getTextProcessorExtension().getGenerationPostProcessorExtension());
    long t1 = System.currentTimeMillis();
    final IGeneratedInfo newGeneratedInfoStruct = mpEngine.expandMicroPatterns(microPatternContext, syntacticInfo, null, getGlobalContext());
    long t2 = System.currentTimeMillis();
    if (tracer.isDebugModeEnabled()) tracer.debug(this, "extractSyntacticTags", "MicroPattern Processing took " + (t2 - t1) + "msec.");
    endMicroPatternGenerationProcess();
    // Problems are recorded only on a blocking status. On a non-blocking status they stay on the
    // context's status stack and are not copied into the problem list.
    if (microPatternContext.getStatus() != 0 &&
        microPatternContext.getStatus() != 4 &&
        microPatternContext.getStatus() != 5)
    {
      if (tracer.isDebugModeEnabled()) tracer.debug(this, "extractSyntacticTags", "Leaving method on unrecoverable Error");
      // Process MicroPattern Generation Problems
      Iterator<IProcessingStatus> i = microPatternContext.statusStack();
      if (i.hasNext())
      {
        if (mpGenerationProblems == null) mpGenerationProblems = new ArrayList<IProblem>(10);
        IProcessingStatus aStatus;
        MicroPatternGenerationProblem problem;
        while (i.hasNext())
        {
          aStatus = i.next();
          problem = new MicroPatternGenerationProblem(aStatus);
          mpGenerationProblems.add(problem);
        }
      }
      // Return code if problem
      microPatternContext = null;
      return gi;
    }
    if (tracer.isDebugModeEnabled()) tracer.debug(this, "extractSyntacticTags", "Leaving method");
    return newGeneratedInfoStruct;
  }

  /**
   * Calls end() on each generation extension that initializeMicroPatternGenerationProcess started,
   * whatever the status.
   */
  protected void endMicroPatternGenerationProcess()
  {
    for (IMicroPatternGenerationExtension ext : getMicroPatternGenerationExtension().getMicroPatternGenerationExtensions(microPatternContext, this))
    {
      ext.end(microPatternContext);
    }
  }

  /**
   * Prepares a fresh or reset context, clears the previous generation problems and calls start()
   * on each generation extension. Callers must have checked that a micro pattern extension exists.
   */
  protected void initializeMicroPatternGenerationProcess()
  {
    if (microPatternContext == null)
    {
      microPatternContext = new MicroPatternProcessingContext(null, false);
    }
    else
    {
      microPatternContext.reset();
      microPatternContext.setUserCode(false);
    }
    if (mpGenerationProblems != null)
      mpGenerationProblems.clear();
    List<IMicroPatternGenerationExtension> extensions = getMicroPatternGenerationExtension().getMicroPatternGenerationExtensions(microPatternContext, this);
    for (IMicroPatternGenerationExtension extention : extensions)
      extention.start(microPatternContext);

  }

  /**
   * Builds a separate processor extension from the manager for this info, without reusing this
   * processor's extension. Any missing link in the chain yields null, and callers then skip
   * syntactic analysis.
   */
  protected ITextAnalyzer newAnalyzerForGeneratedInfo(IGeneratedInfo genInfo)
  {
    if (factory == null) return null;
    IExtensionManager extensionMgr = factory.getExtensionManager();
    if (extensionMgr == null) return null;
    ITextProcessorExtension processorExt = extensionMgr.newTextProcessorExtension(genInfo);
    if (processorExt == null) return null;
    IEditTreeExtension editTreeExt = processorExt.getEditTreeExtension();
    if (editTreeExt == null) return null;
    return editTreeExt.newTextAnalyzer();
  }

  /**
   * Internal reconciliation with the new generated information. Reconciler Extension is principally involved in here.
   *
   * @param newGeneratedInfo
   *          The new generated information
   * @param step
   *          The reconciliation step
   */
  protected void silentReconcile(IGeneratedInfo newGeneratedInfo, final int step)
  {
    // Reconciles the current change set against a new info in place. A fresh change set is built
    // and reconciled, then swapped in as the current one. The same step number goes to the
    // reconciler and into the trace file names.
    IReconcilerState newState;

    // The reconciler state is built from the current change set, so a dirty change set is matched
    // first.
    matchIfNecessary();

    UserChangeSet oldChangeSet = changeSet;

    IReconciler reconciler = newReconciler(step);

    if (reconciler instanceof SegmentReconciler)
    {
      if (((SegmentReconciler) reconciler).getTracer().isDebugModeEnabled())
      {
        String xmlContents = ReconcileUtil.dumpTopSegmentTree(changeSet.topSegment(), true, true, true);

        ((SegmentReconciler) reconciler).getTracer().debug(this, "OLD Segments Tree Before Filter",
                                                           "\n"
                                                               + ReconcileUtil.dumpToTmpFile(xmlContents.toString(), "segments.old.before.filter.xml",
                                                                                             step == 1));
      }
    }

    filterSyntacticTagsBeforeReconciliation(oldChangeSet, newGeneratedInfo, reconciler.getReconcileExtension(), step);
    if (reconciler instanceof SegmentReconciler)
    {
      if (((SegmentReconciler) reconciler).getTracer().isDebugModeEnabled())
      {
        String xmlContents = ReconcileUtil.dumpTopSegmentTree(changeSet.topSegment(), true, true, true);

        ((SegmentReconciler) reconciler).getTracer().debug(this, "OLD Segments Tree After Filter",
                                                           "\n"
                                                               + ReconcileUtil.dumpToTmpFile(xmlContents, "segments.old.after.filter.xml",
                                                                                             step == 1));
      }
    }

    // An existing reconcile state is reused, so state and problems carry over across calls. Only
    // removeAllProblems or setReconcileState(null) gives the next call a fresh state.
    IReconcilerState state = reconcileState == null ? reconciler.newReconcilerState(oldChangeSet) : reconcileState;
    UserChangeSet newChangeSet = new UserChangeSet(this);
    // The new change set shares the old one's dictionary and silent flag.
    newChangeSet.setDictionary(oldChangeSet.getDictionary());
    newChangeSet.setGeneratedInfo(newGeneratedInfo);
    newChangeSet.setSilent(changeSet.isSilent());

    // The step digit is written twice in the file names: step 1 gives "11_0_before_reconcile.xml"
    // and step 2 gives "22_0_before_reconcile.xml".
    if (debugEnabled)
      Strings.stringToFile(new File(TRACE_DIR + step + step + "_0_before_reconcile.xml"), exportAsGeneratedInfo(newChangeSet, true).toString());

    if (reconciler instanceof SegmentReconciler)
    {
      newState = ((SegmentReconciler) reconciler).reconcile(state, newChangeSet, step);
    }
    else
      newState = reconciler.reconcile(state, newChangeSet);

    if (debugEnabled)
      Strings.stringToFile(new File(TRACE_DIR + step + step + "_1_after_reconcile.xml"), exportAsGeneratedInfo(newChangeSet, true, false).toString());

    // The matcher and edit tree are rebound right after the swap. Without this they would keep
    // working on the discarded change set.
    changeSet = newChangeSet;

    if (matcher != null)
    {
      matcher.setChangeSet(newChangeSet);
    }

    if (editTree != null)
    {
      editTree.setChangeSet(newChangeSet);
    }

    if (debugEnabled)
      Strings.stringToFile(new File(TRACE_DIR + step + step + "_2_after_matcher.xml"), exportAsGeneratedInfo(changeSet, true).toString());

    reconcileState = newState;

  }

  /**
   * Restricts the syntactic tags of the change set to the names found in the new info, minus those
   * the extension filters out. It then marks the whole text dirty so the syntactic segments are
   * rebuilt under the new filter. A change set whose syntactic info is null is left as is.
   */
  protected void filterSyntacticTagsBeforeReconciliation(UserChangeSet ucs, IGeneratedInfo newGenInfo, IReconcileExtension reconcileExtension,
                                                         int step)
  {
    // This cast requires the syntactic info to be a UserSyntacticInfo; any other type throws
    // ClassCastException.
    UserSyntacticInfo si = (UserSyntacticInfo) (ucs.getSyntacticInfo());
    if (si == null) return;
    Set<String> tagNames = new HashSet<String>();
    collectTagNames(newGenInfo.getRootTag(), tagNames, ucs, reconcileExtension, step);
    si.setAcceptedTagNames(tagNames);
    // The length comes from this processor's current change set. In silentReconcile that is the
    // same change set as ucs.
    si.declareDirtyPortion(0, this.getTextLength());
    ucs.refreshSyntacticSegments();
  }

  /**
   * Walks the tag tree depth first and collects each tag name unless the extension filters it for
   * this step. A null extension keeps every name. The set makes duplicate names count once.
   */
  protected void collectTagNames(IGeneratedTag tag, Set<String> tagNames, UserChangeSet ucs, IReconcileExtension reconcileExtension, int step)
  {
    // A non-null extension must also implement the internal IReconcileExtension, otherwise the
    // cast throws ClassCastException.
    if (reconcileExtension == null ||
        !((com.ibm.pdp.engine.internal.IReconcileExtension) reconcileExtension).filterSyntacticTagsBeforeReconciliation(ucs, tag, step))
      tagNames.add(tag.getName());
    for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();)
      collectTagNames(sons.next(), tagNames, ucs, reconcileExtension, step);

  }

  /**
   * Copies the info but drops every tag whose "ReconcileMode" property is "Ignore", in any letter
   * case. The dropped names are added to the caller's set, which is changed in place.
   */
  protected IGeneratedInfo filterTagsBeforeReconciliationBuildSkippedList(IGeneratedInfo genInfo, final Set<String> skippedTagNames)
  {
    GeneratedInfoConverter converter = new GeneratedInfoConverter(factory.newGeneratedInfoFactory()) {
      protected boolean toConvert(IGeneratedInfo generatedInfo)
      {
        return true;
      }

      @Override
      protected com.ibm.pdp.engine.util.geninfo.TagConversionMode tagConversionMode(IGeneratedTag tag)
      {
        if ("Ignore".equalsIgnoreCase(tag.getProperty("ReconcileMode")))
        {
          skippedTagNames.add(tag.getName());
          return TagConversionMode.SkipTag;
        }
        else
        {
          return TagConversionMode.CopyTagAndText;
        }
      }

    };
    return converter.convert(genInfo);
  }

  /**
   * Same filter as the skipped-list variant, but here the names of the kept tags are added to the
   * caller's set.
   */
  protected IGeneratedInfo filterTagsBeforeReconciliationBuildKeptList(IGeneratedInfo genInfo, final Set<String> keptTagNames)
  {
    GeneratedInfoConverter converter = new GeneratedInfoConverter(factory.newGeneratedInfoFactory()) {
      protected boolean toConvert(IGeneratedInfo generatedInfo)
      {
        return true;
      }

      @Override
      protected com.ibm.pdp.engine.util.geninfo.TagConversionMode tagConversionMode(IGeneratedTag tag)
      {
        if ("Ignore".equalsIgnoreCase(tag.getProperty("ReconcileMode")))
        {
          return TagConversionMode.SkipTag;
        }
        else
        {
          keptTagNames.add(tag.getName());
          return TagConversionMode.CopyTagAndText;
        }
      }
    };
    return converter.convert(genInfo);
  }

  /**
   * Internal reconciliation with the new generated information. Reconciler Extension is principally involved in here.
   * Reconciliation is always done in one single pass.
   *
   * @param newGeneratedInfo
   *          The new generated information
   */
  protected void reconcile(IGeneratedInfo newGeneratedInfo)
  {

    // The event is built only when there is a listener, because fireEvent throws when none is
    // registered.
    if (hasListener())
    {
      CharSequence oldText = changeSet.getText();
      silentReconcile(newGeneratedInfo, 1);
      CharSequence newText = changeSet.getText();
      fireTextChange(oldText, newText, 0);
    }
    else
    {
      silentReconcile(newGeneratedInfo, 1);
      return;
    }

  }

  /**
   * @return a new Reconciler
   */
  public IReconciler getNewReconciler()
  {
    return new SegmentReconciler();
  }

  /**
   * A new reconciler is built for each call and gets the reconcile extension when one exists.
   */
  protected IReconciler newReconciler(final int step)
  {
    IReconciler rec = getNewReconciler();
    IReconcileExtension reconcileExtension = getReconcileExtension();

    if (reconcileExtension != null)
    {
      rec.setReconcileExtension(reconcileExtension);
    }

    return rec;
  }

  // ----------------------------------------------------------------------------------------------------------------
  // Interface ITextModel

  /**
   * Return the input generated information text length.
   *
   * @return The text length.
   */
  public int getTextLength()
  {
    return changeSet.length();
  }

  /**
   * Gets the input information: the complete text.
   *
   * @return the input text.
   */
  @Override
  public CharSequence getText()
  {
    return changeSet.getText();
  }

  /**
   * Sets the input information: the complete text. The text is partitionned, the syntactic information is reused if
   * possible. Listeners are notified of any text change.
   *
   * @param newText
   *          The new text
   */
  @Override
  public void setText(CharSequence newText)
  {
    changeSet.setText(newText);
  }

  // ----------------------------------------------------------------------------------------------------------------
  // Interface ITextEdition

  /**
   * Gets the syntactic information of the changeset.
   *
   * @return the syntactic information.
   */
  public SyntacticInfo getSyntacticInfo()
  {
    return changeSet.getSyntacticInfo();
  }

  /**
   * Replaces a part of the text with a new text. The current selected GeneratedInformation is untouched.
   *
   * @param beginIdx
   *          The starting index of the text to replace.
   * @param endIdx
   *          The end index of the text to replace.
   * @param newText
   *          The new replacing text
   */
  public void replaceText(int beginIdx, int endIdx, CharSequence newText)
  {
    changeSet.replaceText(beginIdx, endIdx, newText);
  }

  /**
   * Restores the complete generated code. In other words, the original text is restored.
   */
  public void restoreGeneratedCode()
  {
    changeSet.restoreGeneratedText();
  }

  /**
   * Restores a portion of the generated code
   *
   * @param beginIdx
   *          The starting index
   * @param endIdx
   *          The end index
   */
  public void restoreGeneratedCode(int beginIdx, int endIdx)
  {
    changeSet.restoreGeneratedText(beginIdx, endIdx);
  }

  /**
   * Gets a segment iterator of the current selected generated information
   *
   * @return A segment iterator
   */
  public Iterator<ITextSegment> segments()
  {
    // Without generated info, an empty iterator is returned when there is no text, else one
    // inserted segment spanning the whole text.
    if (changeSet.getGeneratedInfo() == null) return (changeSet.getText() == null ? emptyTextSegmentIterator() : newSingleInsertedSegmentIterator());
    return newTextSegmentIterator();
  }

  /**
   * Gets a segment iterator of the current selected generated information
   *
   * @return A segment iterator
   */
  public Iterator<ITextSegment> segments(int beginIdx, int endIdx)
  {
    if (changeSet.getGeneratedInfo() == null) return (changeSet.getText() == null ? emptyTextSegmentIterator() : newSingleInsertedSegmentIterator());
    return newTextSegmentIterator(beginIdx, endIdx);
  }

  public Iterator<ITextSegment> segments(int beginIdx, int endIdx, Set<String> propertyNames)
  {
    if (changeSet.getGeneratedInfo() == null) return (changeSet.getText() == null ? emptyTextSegmentIterator() : newSingleInsertedSegmentIterator());
    return newTextSegmentIterator(beginIdx, endIdx, propertyNames);
  }

  /**
   * Gets an empty text segment iterator
   *
   * @return the text segment iterator
   */
  protected Iterator<ITextSegment> emptyTextSegmentIterator()
  {
    return Iterators.<ITextSegment> emptyIterator();
  }

  /**
   * Gets an iterator returning just a single inserted text segment (whole text)
   *
   * @return the text segment iterator
   */
  protected Iterator<ITextSegment> newSingleInsertedSegmentIterator()
  {
    // Yields exactly one segment. Text and length are read when next() is called, not when the
    // iterator is created.
    return new Iterator<ITextSegment>() {
      protected boolean done;

      @Override
      public boolean hasNext()
      {
        return !done;
      }

      @Override
      public ITextSegment next()
      {
        if (done) { throw new NoSuchElementException("Iterator<ITextSegment>.next"); }
        done = true;
        return new TextSegment(getText(), 0, getTextLength(), 16, null, 0, 0);
      }

      @Override
      public void remove()
      {
        throw new UnsupportedOperationException("Iterator<ITextSegment>.remove");
      }
    };
  }

  /**
   * Creates a a new text segment iterator
   *
   * @return the text segment iterator
   */
  protected Iterator<ITextSegment> newTextSegmentIterator()
  {
    return new DetailedTextSegmentIterator(this);
  }

  /**
   * Creates a a new text segment iterator
   *
   * @return the text segment iterator
   */
  protected Iterator<ITextSegment> newTextSegmentIterator(int beginIdx, int endIdx)
  {
    return new DetailedTextSegmentIterator(this, beginIdx, endIdx);
  }

  protected Iterator<ITextSegment> newTextSegmentIterator(int beginIdx, int endIdx, Set<String> propertyNames)
  {
    return new DetailedTextSegmentWithPropertiesIterator(this, beginIdx, endIdx, propertyNames);
  }

  /**
   * Gets the matcher for the current generated information
   *
   * @return The matcher
   */
  protected IMatcher getMatcher()
  {
    // The matching extension is set again on reuse because the processor extension may have been
    // rebound to another info since the matcher was created.
    if (matcher == null)
    {
      matcher = newMatcher(changeSet);
    }
    else
    {
      matcher.setMatchingExtension(getMatchingExtension());
    }
    return matcher;
  }

  protected IMatcher newMatcher(final UserChangeSet userChangeSet)
  {
    final IMatcher m = new DiffMatcher();

    m.setChangeSet(userChangeSet);
    m.setMatchingExtension(getMatchingExtension());

    return m;
  }

  // ----------------------------------------------------------------------------------------------------------------
  // Interface ITextControl

  /**
   * Returns an iterator on all problems managed by the engine during processing.
   *
   * @return The iterator
   */
  public Iterator<IProblem> problems()
  {
    // Problems are concatenated in this order: reconcile, micro pattern generation, generic,
    // syntactic. The lists are read live, not copied.
    CatenateIterator<IProblem> iter = new CatenateIterator<IProblem>();
    if (reconcileState != null)
    {
      iter.addIterator(reconcileState.problems());
    }
    if (mpGenerationProblems != null && mpGenerationProblems.size() > 0)
    {
      iter.addIterator(mpGenerationProblems.iterator());
    }
    if (genericProblems != null && genericProblems.size() > 0)
    {
      iter.addIterator(genericProblems.iterator());
    }
    // Syntactic problems
    if (changeSet.getSyntacticInfo() != null)
    {
      iter.addIterator(changeSet.getSyntacticInfo().problems());
    }
    return iter;
  }

  /**
   * Returns an iterator on all problems managed by the engine during processing. Narrow the specified interval.
   * Depending on the implementation, the correctness of finding depend on the fact that client accesses this problem
   * list through incremental changes.
   *
   * @param beginIdx
   *          The beginning index of the interval.
   * @param endIdx
   *          The ending index of the interval.
   * @return The iterator on all problems inside a particular region.
   */
  public Iterator<IProblem> problems(final int beginIdx, final int endIdx)
  {
    // Keeps problems whose begin index lies in [beginIdx, endIdx], both ends included. With 10 and
    // 20, a problem starting at 20 is kept, while one starting at 9 is dropped even if it extends
    // into the range.
    return new FilterIterator<IProblem>(problems()) {
      @Override
      protected boolean accept(IProblem candidate)
      {
        int candidateIndex = candidate.beginIndex();

        return candidateIndex >= beginIdx && candidateIndex <= endIdx ? true : false;
      }
    };
  }

  /**
   * Returns the first problem in the range with this id, or null. A null id throws
   * NullPointerException.
   */
  public IProblem problem(int beginIndex, int endIndex, String id)
  {
    Iterator<IProblem> iterator = problems(beginIndex, endIndex);
    if (iterator != null)
    {
      IProblem problem;
      for (; iterator.hasNext();)
      {
        problem = iterator.next();
        if (id.equals(problem.id()))
          return problem;
      }
    }
    return null;
  }

  /**
   * Removes all stored problems
   */
  public void removeAllProblems()
  {
    // Only reconcile problems are dropped. Micro pattern, generic and syntactic problems stay. The
    // next silentReconcile starts from a fresh state.
    reconcileState = null;
  }

  /**
   * Return an implementation of the abstract tree-interface for this generated information. The user can continue to
   * perform edition on this tree-structure and get the resulting generated information away, or just to match down
   * correctly his references which may have been corresponded to text nodes or generated attribute values.
   *
   * @return a IEditTree
   * @see IEditTree
   */
  public IEditTree getEditTree()
  {
    // Created once and bound to the current change set. silentReconcile rebinds it when the change
    // set is replaced.
    if (editTree == null)
    {
      editTree = newEditTree();
      editTree.setMatcher(getMatcher());
    }

    return editTree;
  }

  /**
   * @return A new EditTree
   */
  protected EditTree newEditTree()
  {
    return new EditTree(changeSet);
  }

  // ----------------------------------------------------------------------------------------------------------------
  // Interface ITextChangeControl

  /**
   * Exports the current text and syntactic information handled by this engine.
   *
   * @return the exported generated information.
   */
  public IGeneratedInfo exportAsGeneratedInfo()
  {
    matchIfNecessary();
    return changeSet.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), false);
  }

  /**
   * @param match
   *          true to match the change set first when it is dirty
   * @return A new Generated Info From a change set
   */
  protected IGeneratedInfo exportAsGeneratedInfo(final UserChangeSet changeSetToExport, final boolean tagSpecificCode,
                                                 boolean match)
  {
    // Matching uses a new matcher on the given change set, never the processor's own matcher.
    if (match && changeSetToExport.getChangeNature() == ChangeNature.Dirty)
      newMatcher(changeSetToExport).match();
    return changeSetToExport.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), tagSpecificCode);
  }

  protected IGeneratedInfo exportAsGeneratedInfo(final UserChangeSet changeSetToExport, final boolean tagSpecificCode)
  {
    return exportAsGeneratedInfo(changeSetToExport, tagSpecificCode, true);
  }

  /**
   * Exports the current text and syntactic information handled by the engine as a new generated information. All spaces
   * are considered as black spaces. Incidental spaces (indicating spaces that doesn't exist in the original text but
   * added by the user) are preserved in the generated informaton text.
   *
   * @param rootTagName
   *          the name of the root tag.
   *
   * @return the exported generated information.
   */
  public IGeneratedInfo exportAsGeneratedInfo(String rootTagName)
  {
    matchIfNecessary();
    return changeSet.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), rootTagName);
  }

  /**
   * @param changeSetToExport
   *          the change set to export, matched first when dirty
   * @param rootTagName
   *          the name of the root tag
   * @return the exported generated information
   */
  protected IGeneratedInfo exportAsGeneratedInfo(UserChangeSet changeSetToExport, String rootTagName)
  {
    if (changeSetToExport.getChangeNature() == ChangeNature.Dirty)
      newMatcher(changeSetToExport).match();
    return changeSetToExport.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), rootTagName);
  }

  /**
   * If change nature is dirty, then do match
   */
  protected void matchIfNecessary()
  {
    if (changeSet.getChangeNature() == ChangeNature.Dirty)
    {
      getMatcher().match();
    }
  }

  /**
   * Notifies an event listener with the argument object of any change of the underlying generated information caused by
   * the methods of this interface. Ignores if the listener already exists. Doesn't destroy the listener even if the
   * current selected generated information is destroyed. Don't depend on the listener call order in case of
   * multi-listeners. Notifies listener of any text change.
   *
   * @param listener
   *          the new specified event listener. If another listener already exits on this engine, the engine broadcasts a
   *          new checkpoint just before sending notification of the new listener.
   */
  @Override
  public void addTextChangeListener(ITextChangeListener listener)
  {
    getEventRedirector().addListener(listener);
  }

  /**
   * Notifies an event listener with the argument object of any change of the underlying generated information caused by
   * the methods of this interface. Ignores if the listener already exists. Don't depend on the listener call order in
   * case of multi-listeners. Doesn't destroy the listener even if the current selected generated information is
   * destroyed. Notifies listener of any text change.
   *
   * @param listener
   *          the new specified event listener. If another listener already exits on this engine, the engine broadcasts a
   *          new checkpoint just before sending notification of the new listener.
   */
  public void addTextChangeListener(ITextChangeListener listener, boolean isTransient, boolean isWeak)
  {
    getEventRedirector().addListener(listener, isTransient, isWeak);
  }

  /**
   * @return The text change event delegate
   */
  protected TextChangeEventRedirector getEventRedirector()
  {
    if (eventRedirector == null)
    {
      eventRedirector = newEventRedirector();
    }
    return eventRedirector;
  }

  /**
   * @return The new event redirector (text change listener delegate)
   */
  protected TextChangeEventRedirector newEventRedirector()
  {
    return new TextChangeEventRedirector();
  }

  /**
   * Removes listener. Ignores if listener does not exist.
   *
   * @param listener
   *          The particular listener to remove
   */
  @Override
  public void removeTextChangeListener(ITextChangeListener listener)
  {
    if (eventRedirector != null)
    {
      eventRedirector.removeListener(listener);
    }
  }

  /**
   * @return true if the engine has listeners; false otherwise.
   */
  public boolean hasListener()
  {
    return eventRedirector == null ? false : eventRedirector.hasListener();
  }

  /**
   * Notifies to every registered listener the specified text change
   *
   * @param removed
   *          The removed text
   * @param added
   *          The added text
   * @param index
   *          The index where change occurs
   */
  public void fireTextChange(CharSequence removed, CharSequence added, int index)
  {
    fireEvent(newTextChangeEvent(removed, added, index));
  }

  /**
   * Gets a new text change event.
   *
   * @param removed
   *          The removed text
   * @param added
   *          The added text
   * @param index
   *          The index where change occurs
   * @return The text change event
   */
  public ITextChangeEvent newTextChangeEvent(CharSequence removed, CharSequence added, int index)
  {
    return new TextChangeEvent(this, removed, added, index);
  }

  /**
   * Notifies listeners of this type of event. Raises an exception when there is no listener.
   *
   * @param txtEvent
   *          The event to fire.
   */
  public void fireEvent(ITextChangeEvent txtEvent)
  {
    // Callers must check hasListener first; without a listener this throws.
    if (!hasListener()) throw new RuntimeException("Should use TextProcessor.hasListener to avoid event creation");
    eventRedirector.textChanged(txtEvent);
  }

  // ----------------------------------------------------------------------------------------------------------------
  //
  // Internal or legacy support ans functionalities
  //
  // ----------------------------------------------------------------------------------------------------------------

  protected ITextProcessorExtension getTextProcessorExtension()
  {
    return extension;
  }

  protected ITextProcessorExtension getTextProcessorExtension(IGeneratedInfo generatedInfo)
  {
    initializeTextProcessorExtension(generatedInfo);
    return extension;
  }

  /**
   * Initialize the text processor extension.
   *
   * @param generatedInfo
   *          the source generated information
   */
  protected void initializeTextProcessorExtension(IGeneratedInfo generatedInfo)
  {
    if (generatedInfo == null)
    {
      extension = null;
    }
    else if (extension == null)
    {
      extension = newTextProcessorExtension(generatedInfo);
    }
    else if (extension.getGeneratedInfo() != generatedInfo)
    {
      extension.setGeneratedInfo(generatedInfo);
    }
  }

  /**
   * New text processor extension.
   *
   * @param generatedInfo
   *          the source generated information
   * @return the text processor extension.
   */
  protected ITextProcessorExtension newTextProcessorExtension(IGeneratedInfo generatedInfo)
  {
    if (factory == null) return null;
    IExtensionManager mgr = factory.getExtensionManager();
    if (mgr == null) return null;
    return mgr.newTextProcessorExtension(generatedInfo);
  }

  // ----------------------------------------------------------------------------------------------------------------
  // Extension accessors

  /**
   * @return the edit tree extension.
   */
  public IEditTreeExtension getEditTreeExtension()
  {
    ITextProcessorExtension ext = getTextProcessorExtension();
    return ext != null ? ext.getEditTreeExtension() : null;
  }

  /**
   * @return the matching extension.
   */
  public IMatchingExtension getMatchingExtension()
  {
    ITextProcessorExtension ext = getTextProcessorExtension();
    return ext != null ? ext.getMatchingExtension() : null;
  }

  /**
   * @return the MicroPatternGeneration Handler Manager.
   */
  public IMicroPatternHandlerManager getMicroPatternGenerationExtension()
  {
    ITextProcessorExtension ext = getTextProcessorExtension();
    return ext != null ? ext.getMicroPatternGenerationExtension() : null;
  }

  /**
   * @return the reconcile extension.
   */
  public IReconcileExtension getReconcileExtension()
  {
    ITextProcessorExtension ext = getTextProcessorExtension();
    return ext != null ? ext.getReconcileExtension() : null;
  }

  /**
   * @see com.ibm.pdp.engine.extension.ITextProcessorExtension#getReformatExtension()
   */
  public IReformatExtension getReformatExtension()
  {
    ITextProcessorExtension ext = getTextProcessorExtension();
    return ext != null ? ext.getReformatExtension() : null;
  }

  /**
   * Not supported for time being.
   *
   * @param newEditTreeExtension
   *          Unsupported.
   */
  public void setEditTreeExtension(IEditTreeExtension newEditTreeExtension)
  {
    throw new UnsupportedOperationException("EditTreeExtension not yet supported in turbo engine");
  }

  /**
   * Deprecated, always throws.
   *
   * @param newMatchingExtension
   *          the new matching extension.
   */
  public void setMatchingExtension(IMatchingExtension newMatchingExtension)
  {
    throw new RuntimeException("Deprecated");
  }

  /**
   * Not supported for time being.
   *
   * @param newReformatExtension
   *          Unsupported.
   */
  public void setReformatExtension(IReformatExtension newReformatExtension)
  {
    throw new UnsupportedOperationException("ReformatExtension not yet supported in turbo engine");
  }

  /**
   * @return the partitioner of the matching extension, or a default one
   */
  public ITextPartitioner newTextPartitioner()
  {
    // Falls back to the default partitioner when there is no matching extension or it supplies no
    // partitioner.
    IMatchingExtension matchingExtension = getMatchingExtension();
    if (matchingExtension == null)
    {
      return newDefaultTextPartitioner();
    }
    else
    {
      ITextPartitioner partitioner = matchingExtension.newTextPartitioner();

      return partitioner != null ? partitioner : newDefaultTextPartitioner();
    }
  }

  protected ITextPartitioner newDefaultTextPartitioner()
  {
    return new DefaultTextPartitioner();
  }

  public IReconcilerState getReconcileState()
  {
    return reconcileState;
  }

  public void setReconcileState(IReconcilerState reconcileState)
  {
    this.reconcileState = reconcileState;
  }

  /**
   * @return the MicroPattern processing context
   */
  public IMicroPatternProcessingContext getMicroPatternProcessingContext()
  {
    return this.microPatternContext;
  }

  public ArrayList<IProblem> getMpGenerationProblems()
  {
    if (mpGenerationProblems == null)
    {
      mpGenerationProblems = new ArrayList<IProblem>();
    }
    return mpGenerationProblems;
  }

  /**
   * One map for the processor's lifetime, passed to every micro pattern expansion.
   */
  public Map<String, Object> getGlobalContext()
  {
    if (globalContext == null)
    {
      globalContext = new HashMap<String, Object>();
    }
    return globalContext;
  }

  /**
   * Copies another processor's state into this one. Order matters: the extension and change set
   * are initialised from a rebuilt copy of the other info, then the text is copied, and only then
   * is a reconcile state built on the resulting change set.
   */
  public void duplicateFrom(TextProcessor textProcessor)
  {
    // The other processor must have generated info, otherwise this throws NullPointerException.
    IGenInfoBuilder genBuilder = textProcessor.getGeneratedInfo().toGeneratedInfoBuilder();
    IGeneratedInfo duplicatedGenInfo = genBuilder.toGeneratedInfo();
    // First, initialize the extension and the change set
    initialize(duplicatedGenInfo);
    // Second, copy the text
    CharSequence oldCompleteText = textProcessor.getText();
    setText(oldCompleteText);

    // Then duplicate the reconciler state
    IReconciler newReconciler = getNewReconciler();
    IReconcilerState newState = newReconciler.newReconcilerState(changeSet);
    IReconcilerState oldState = textProcessor.reconcileState;
    // State contents are copied only when both states are ReconcilerState. Otherwise a fresh state
    // is kept.
    if (oldState != null && oldState instanceof ReconcilerState && newState instanceof ReconcilerState)
    {
      ((ReconcilerState) newState).duplicateFrom((ReconcilerState) oldState);
    }
    reconcileState = newState;
    // Then duplicate the microPattern problems, if any
    if (textProcessor.mpGenerationProblems != null)
    {
      for (Iterator<IProblem> problemIter = textProcessor.mpGenerationProblems.iterator(); problemIter.hasNext();)
      {
        IProblem iProblem = problemIter.next();
        if (iProblem instanceof MicroPatternGenerationProblem)
        {
          MicroPatternGenerationProblem mpGenProb = (MicroPatternGenerationProblem) iProblem;
          if (mpGenerationProblems == null) mpGenerationProblems = new ArrayList<IProblem>(10);
          MicroPatternGenerationProblem newMPGenProb = new MicroPatternGenerationProblem();
          newMPGenProb.duplicateFrom(mpGenProb);
          mpGenerationProblems.add(newMPGenProb);
        }
      }
    }
  }

}
