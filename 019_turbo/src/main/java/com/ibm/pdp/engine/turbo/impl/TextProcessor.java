package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IEngineFactory;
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

/**
 * An instance of this class holds a combination of the state of the user's text and the generated text of a piece generation.
 * <p>
 * It provides API to :
 * <ul>
 * <li>edit the source code (replaceText())</li>
 * <li>un-generate the user's text (exportAsGeneratedInfo())</li>
 * <li>convert to text (getText())</li>
 * <li>iterate separately through the segments of a mixed piece (segments()) </li>
 * <li>reconcile a new generation (setGeneratedInfo())</li>
 * </ul>
 * A TextProcessor object is improperly initialized until an initial initialize(IGeneratedInfo infoFromGeneration) occurs.
 * <p>
 * Between changes, the text processor is internally able to handle the parts of
 * the user's text that come from the generation (i.e. the generated portions).
 */
public class TextProcessor implements ITextProcessor, com.ibm.pdp.engine.internal.ITextProcessor {

    /** the version for TextProcessor */
    public static final String VERSION = "0";

    /** the engine factory for this process */
    protected EngineFactory factory;

    /** the user's text in a tokenized structure */
    protected UserChangeSet changeSet;

    /**
     * the reconcile state, kept after a reconcile.<br>
     * Can be null if no full change has been done after Text Processor construction.<br>
     * Can be left to null is no reconciler state optimization is to be used
     */
    protected IReconcilerState reconcileState;

    /** the regional extension */
    protected ITextProcessorExtension extension;

    /** a delegate for text change events */
    protected TextChangeEventRedirector eventRedirector;

    /**
     * the current editTree, or null if inactive mode
     */
    protected EditTree editTree;

    /** the lazy matcher */
    protected IMatcher matcher;

    /** a reconcile extension specifically put for this TextProcessor */
    protected IReconcileExtension reconcileExtension;

    /** the processing context for micro-patterns */
    protected MicroPatternProcessingContext microPatternContext;

    /** to collect micro-pattern generation errors, if any */
    protected ArrayList<IProblem> mpGenerationProblems;

    /** to collect generic errors/warnings, like micro-pattern, if any */
    protected ArrayList<IGenericProblem> genericProblems;

    /** A Map holding various kinds of data available globally in the context. */
    protected Map<String, Object> globalContext;

    /** the debug mode from system property textProcessorDebug */
    private boolean debugEnabled = "true".equals(System.getProperty("textProcessorDebug")); //$NON-NLS-1$ //$NON-NLS-2$

    /** old Gen Info before adding Micro Pattern Generation */
    protected IGeneratedInfo oldGenInfoBeforeMicroPatternExpansion;
    
    /** old Gen Info after Micro Pattern Generation with Specific tags and Text */
    protected IGeneratedInfo oldGenInfoAfterMicroPatternExpansionWithSpecificText;

    /** Tracer used when the micro-pattern extension provides none */
    private class DefaultTracerDelegate implements ITracerDelegate {
        /**
         * Always true, so when a micro-pattern extension supplies no tracer, debug messages go to
         * standard output.
         */
        private boolean DEBUG_MODE = true;
        
        public boolean isDebugModeEnabled() {
            return DEBUG_MODE;
        }
        
        public void info(Object sourceObject, String methodName, String message) {
            System.out.println(sourceObject == null?"static":sourceObject.getClass().getCanonicalName() + "#" + methodName + "() I " + message); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        
        public void debug(Object sourceObject, String methodName, String message) {
            System.out.println(sourceObject == null?"static":sourceObject.getClass().getCanonicalName() + "#" + methodName + "() D " + message); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
    }

    /**
     * Constructor
     * 
     * @param engineFactory The Engine factory for this process
     */
    public TextProcessor(EngineFactory engineFactory) {
        factory = engineFactory;
        // The change set exists from construction, but its generated info stays null until
        // initialize or setGeneratedInfo.
        changeSet = newUserChangeSet();
    }

    /**
     * Initialize the state of the text processor
     *
     * @see com.ibm.pdp.engine.ITextProcessor#initialize(com.ibm.pdp.engine.IGeneratedInfo)
     */
    public void initialize(IGeneratedInfo info) {
        // The extension is set up for the info before the change set receives it.
        initializeTextProcessorExtension(info);
        changeSet.setGeneratedInfo(info);
    }

    /**
     * Get the factory for this text processor
     * 
     * @return The engine factory for this text processor
     */
    public IEngineFactory getFactory() {
        return factory;
    }

    /**
     * @return The user change set currently held.
     */
    public UserChangeSet getChangeSet() {
        return changeSet;
    }

    /**
     * Method to overwrite to use subclasses of UserChangeSet or to change parameters of UserChangeSet creation
     * 
     * @return The new change set
     */
    protected UserChangeSet newUserChangeSet() {
        return new UserChangeSet(this);
    }

    /**
     * @return the GeneratedInfo of this TextProcessor, null before initialization
     */
    public IGeneratedInfo getGeneratedInfo() {
        return changeSet.getGeneratedInfo();
    }

    /**
     * Extracts the syntactic info from the specified generated information and replace the current generated information of
     * the PLM with a generated information minus the syntactic tree.
     *
     * @param newGeneratedInfo the new generated information
     */
    public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) {
        // The extension is set up for the raw incoming info before dispatch, because the mode
        // handlers query micro-pattern and reconcile extensions through it. For null this clears
        // the extension. The handlers later call initializeTextProcessorExtension again with the
        // expanded info.
        initializeTextProcessorExtension(newGeneratedInfo);
        // The mode read from the generated text picks the expansion strategy. 0 (no marker) and
        // any digit other than 1 to 6 fall back to mode 5, the same as an explicit 5. No mode maps
        // to setGeneratedInfoNew3.
        switch (getMicroPatternExpansionMode(newGeneratedInfo)) {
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
     * @return the mode of processing: the digit following the first '{' on the line of the first *AUTHOR occurrence
     *         in the text of genInfo, 0 if there is none
     */
    protected int getMicroPatternExpansionMode(IGeneratedInfo genInfo) {
        // Returns the digit right after the first '{' on the line of the first *AUTHOR occurrence,
        // or 0. For "*AUTHOR. X {4}" it returns 4. It returns 0 when there is no *AUTHOR, when a
        // line break comes before any '{', when '{' ends the text, or when '{' is followed by a
        // non-digit such as "{x". Only one digit is read, so "{12" gives 1.
        if (genInfo == null) return 0;
        String text = genInfo.getText().toString();
        int authorIdx = text.indexOf("*AUTHOR");
        if (authorIdx == -1) return 0;
        for (int i = authorIdx + "*AUTHOR".length(); i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') return 0;
            if (c == '{') {
                if (i + 1 >= text.length()) return 0;
                char nextChar = text.charAt(i + 1);
                if (nextChar >= '0' && nextChar <= '9') {
                    return nextChar - '0';
                }
                return 0;
            }           
        }
        return 0;
    }
    
    /**
     * Perform a {@link #setGeneratedInfo(IGeneratedInfo)} with Micro Pattern Generation before creating SyntacticInfo tree
     *
     * @param newGeneratedInfo the new generated information
     */
    protected void setGeneratedInfoOld(IGeneratedInfo newGeneratedInfo) {
        // Micro-patterns are expanded into the new info before any reconcile, unlike the other
        // modes which expand after.
        if (newGeneratedInfo == null) {
            changeSet.setGeneratedInfo(null);
            return;
        }
        newGeneratedInfo = extractSyntacticTagsAndExpandMicroPatterns(newGeneratedInfo);
        initializeTextProcessorExtension(newGeneratedInfo);
        // generateMicroPattern runs on the user text only after a first load or a reconcile. An
        // unchanged text just takes the new expanded info.
        if (changeSet.getGeneratedInfo() == null) {
            changeSet.setGeneratedInfo(newGeneratedInfo);
            generateMicroPattern();
        }
        else if (changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem()) {
            changeSet.setGeneratedInfo(newGeneratedInfo);
        }
        else {
            reconcile(newGeneratedInfo);
            generateMicroPattern();
        }
    }

    /**
     * Perform a {@link #setGeneratedInfo(IGeneratedInfo)} with Micro Pattern final generation after reconciliation, depth 1
     *
     * @param newGeneratedInfo the new generated information
     */
    protected void setGeneratedInfoNew1(IGeneratedInfo newGeneratedInfo) {
        // A null info also drops the remembered pre- and post-expansion infos. Otherwise a later
        // non-null call would strip against a generation that no longer applies.
        if (newGeneratedInfo == null) {
            oldGenInfoBeforeMicroPatternExpansion = null;
            oldGenInfoAfterMicroPatternExpansionWithSpecificText = null;
            changeSet.setGeneratedInfo(null);
            return;
        }
        newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);
                IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();
        // A first load, or an unedited text with no reconcile problem, needs no reconcile. The new
        // info is expanded and installed directly, and its text replaces the current one.
        if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem()) {
            IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
            oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
            oldGenInfoAfterMicroPatternExpansionWithSpecificText = generatedInfoAfterMicroPatternExpansion;
            initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
            changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
        }
        else {
            CharSequence oldText = changeSet.getText();
            // First strips micro-pattern output by reconciling the user text against the old
            // pre-expansion info. It then moves the result onto the new generation. Both steps run
            // on detached change sets, so this processor's own set is still untouched here.
            UserChangeSet changeSetWithoutMicroPatternGeneratedCode = disconnectedReconcile(changeSet, oldGenInfoBeforeMicroPatternExpansion);
            UserChangeSet changeSetBeforeMicroPatternExpansion = disconnectedReconcile(changeSetWithoutMicroPatternGeneratedCode, newGeneratedInfo);            
            IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificText = exportAsGeneratedInfo(changeSetBeforeMicroPatternExpansion, false);
            IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificText);
            IGeneratedInfo newFullGeneneratedInfo = removeSpecificCode(newGenInfoAfterMicroPatternExpansionWithSpecificText);
            initializeTextProcessorExtension(newFullGeneneratedInfo);
            // The change set is pointed at the old expanded info, keeping the text, so the
            // reconcile compares the user text against what it was last reconciled with.
            // Afterwards the pure generated info replaces it, again keeping the text.
            changeSet.setGeneratedInfoKeepActualText(oldGenInfoAfterMicroPatternExpansionWithSpecificText);
            silentReconcile(newGenInfoAfterMicroPatternExpansionWithSpecificText, 1);
            changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);
            // These two fields must be updated after the reconcile. The next call depends on them
            // to strip the previous micro-pattern output.
            oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
            oldGenInfoAfterMicroPatternExpansionWithSpecificText = newGenInfoAfterMicroPatternExpansionWithSpecificText;
            if (hasListener()) {
                CharSequence newText = changeSet.getText();
                fireTextChange(oldText, newText, 0);
            }
        }
    }

    /**
     * Perform a {@link #setGeneratedInfo(IGeneratedInfo)} with Micro Pattern final generation after reconciliation, depth 2
     *
     * @param newGeneratedInfo the new generated information
     */
    protected void setGeneratedInfoNew2(IGeneratedInfo newGeneratedInfo) {
        if (newGeneratedInfo == null) {
            oldGenInfoBeforeMicroPatternExpansion = null;
            oldGenInfoAfterMicroPatternExpansionWithSpecificText = null;
            changeSet.setGeneratedInfo(null);
            return;
        }
        newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);
                IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();
        if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem()) {
            IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
            oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
            oldGenInfoAfterMicroPatternExpansionWithSpecificText = generatedInfoAfterMicroPatternExpansion;
            initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
            changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
        }
        else {
            CharSequence oldText = changeSet.getText();
            UserChangeSet changeSetWithoutMicroPatternGeneratedCode = disconnectedReconcile(changeSet, oldGenInfoBeforeMicroPatternExpansion);
            UserChangeSet changeSetBeforeMicroPatternExpansion = disconnectedReconcile(changeSetWithoutMicroPatternGeneratedCode, newGeneratedInfo);            
            // Unlike mode 1, specific code is exported with tags (true). The tags are then removed
            // in two ways: one copy keeps the specific text for reconciling, the other drops it to
            // give the pure generated info.
            IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSetBeforeMicroPatternExpansion, true);
            IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
            IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificText = removeSpecificTags(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
            IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
            initializeTextProcessorExtension(newFullGeneneratedInfo);
            // This uses setGeneratedInfo rather than the KeepActualText variant that mode 1 uses
            // at the same step.
            changeSet.setGeneratedInfo(oldGenInfoAfterMicroPatternExpansionWithSpecificText);
            silentReconcile(newGenInfoAfterMicroPatternExpansionWithSpecificText, 1);
            changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);
            oldGenInfoBeforeMicroPatternExpansion = newGeneratedInfo;
            oldGenInfoAfterMicroPatternExpansionWithSpecificText = newGenInfoAfterMicroPatternExpansionWithSpecificText;
            if (hasListener()) {
                CharSequence newText = changeSet.getText();
                fireTextChange(oldText, newText, 0);
            }
        }
    }

    /**
     * Perform a {@link #setGeneratedInfo(IGeneratedInfo)} with Micro Pattern final generation after reconciliation, depth 3
     *
     * @param newGeneratedInfo the new generated information
     */
    protected void setGeneratedInfoNew3(IGeneratedInfo newGeneratedInfo) {
        if (newGeneratedInfo == null) {
            changeSet.setGeneratedInfo(null);
            return;
        }
        newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);
                IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();
        if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem()) {
            IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
            initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
            changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
        }
        else {
            CharSequence oldText = changeSet.getText();
            // The new info is reconciled first, before any expansion. The user's specific code is
            // then exported with tags, expanded, and reconciled again as step 2 against the
            // version without specific code.
            silentReconcile(newGeneratedInfo, 1);
            IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);
            IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
            IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
            initializeTextProcessorExtension(newFullGeneneratedInfo);
            silentReconcile(newFullGeneneratedInfo, 2);
            if (hasListener()) {
                CharSequence newText = changeSet.getText();
                fireTextChange(oldText, newText, 0);
            }
        }
    }

    /**
     * Perform a {@link #setGeneratedInfo(IGeneratedInfo)} with Micro Pattern final generation after reconciliation, depth 4
     *
     * @param newGeneratedInfo the new generated information
     */
    protected void setGeneratedInfoNew4(IGeneratedInfo newGeneratedInfo) {
        if (newGeneratedInfo == null) {
            changeSet.setGeneratedInfo(null);
            return;
        }
        newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);
                IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();
        if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem()) {
            IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
            initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
            changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
        }
        else {
            CharSequence oldText = changeSet.getText();
            silentReconcile(newGeneratedInfo, 1);
            // Exports twice from the same reconciled set: once with specific text only, once with
            // specific tags. The first becomes the reference for the step-2 reconcile, the second
            // drives expansion.
            IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificText = exportAsGeneratedInfo(changeSet, false);
            IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);
            IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
            IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificText = removeSpecificTags(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
            IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
            initializeTextProcessorExtension(newFullGeneneratedInfo);
            changeSet.setGeneratedInfo(newGenInfoBeforeMicroPatternExpansionWithSpecificText);
            silentReconcile(newGenInfoAfterMicroPatternExpansionWithSpecificText, 2);
            changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);        
            if (hasListener()) {
                CharSequence newText = changeSet.getText();
                fireTextChange(oldText, newText, 0);
            }
        }
    }

    /**
     * Perform a {@link #setGeneratedInfo(IGeneratedInfo)} with Micro Pattern final generation after reconciliation, depth 5.<br>
     * On failure, the previous generated information and text are restored.
     *
     * @param newGeneratedInfo the new generated information
     */
    protected void setGeneratedInfoNew5(IGeneratedInfo newGeneratedInfo) {
    	// Debug dumps are written only when the system property is "true". If the dump directory
    	// is missing and cannot be created, dumping is switched off for the rest of this
    	// instance's life.
    	if (debugEnabled) {
    		File temp = new File("c:\\temp");
    		if (!temp.exists()) {
    			if (!temp.mkdir()) {
    				debugEnabled = false;
    			}
           	}
    	}
    	IGeneratedInfo oldGeneratedInfo = changeSet.getGeneratedInfo();
    	CharSequence oldText = changeSet.getText();
    	// oldGeneratedInfo and oldText are captured before the try block. Any Throwable thrown
    	// later therefore restores the change set to its state at entry, even though
    	// silentReconcile replaces the changeSet field along the way.
    	try {
	        if (newGeneratedInfo == null) {
	            // A null info clears the change set. The return still passes through the try
	            // block, so nothing needs restoring.
	            changeSet.setGeneratedInfo(null);
	            return;
	        }
	        newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);
            if (debugEnabled) {
            	Strings.stringToFile(new File("c:\\temp\\00_newgeninfo.xml"), newGeneratedInfo.toString());
            }
	        IGeneratedInfo generatedInfo = oldGeneratedInfo;
	        if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem()) {
	            IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
	            if (debugEnabled) {
	            	Strings.stringToFile(new File("c:\\temp\\00_newgeninfo_after_mp.xml"), generatedInfoAfterMicroPatternExpansion.toString());
	            }
	            initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
	            changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
	        }
	        else {
	    		// The silent flag is copied onto each new change set by silentReconcile, so both
	    		// reconcile steps below run silently. It is cleared at the end only on the success
	    		// path.
	    		changeSet.setSilent(true);
	    		IGeneratedInfo[] result = takeIntoAccountSpecific(newGeneratedInfo, true);
	    		// result[0] is null when the organize extension did not rewrite the current info.
	    		// The comparison below then uses the info held at entry.
	    		if (result[0] != null) {
	    		    generatedInfo = result[0];
	    		}
	    		newGeneratedInfo = result[1];
	            if (debugEnabled) {
	            	Strings.stringToFile(new File("c:\\temp\\10_initial.xml"), exportAsGeneratedInfo(changeSet, true).toString());
	            }
	    		// Compares the old and new infos against this processor before the first
	    		// reconcile. The order matters: the comparison uses the infos possibly rewritten
	    		// by takeIntoAccountSpecific.
	    		GenInfoUtil.CompareGeneratedInfos(generatedInfo, newGeneratedInfo, this);
	    		silentReconcile(newGeneratedInfo, 1);
	    		IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);
	            if (debugEnabled) {
	            	Strings.stringToFile(new File("c:\\temp\\20_before_mp.xml"), newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText.toString());
	            }
	    		IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
	            if (debugEnabled) {
	            	Strings.stringToFile(new File("c:\\temp\\21_after_mp.xml"), newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText.toString());
	            }
	    		IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
	    		initializeTextProcessorExtension(newFullGeneneratedInfo);
	    		// The change set gets the pure generated info but the expanded text that still
	    		// holds specific code. The step-2 reconcile then sees that specific code as
	    		// differences from the generated info.
	    		changeSet.setGeneratedInfo(newFullGeneneratedInfo);
	    		changeSet.setText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText.getText(), false);
	    		silentReconcile(newFullGeneneratedInfo, 2);
	    		changeSet.setSilent(false);
		        if (debugEnabled) {
		        	Strings.stringToFile(new File("c:\\temp\\30_final.xml"), exportAsGeneratedInfo(changeSet, true).toString());
		        }
		        if (hasListener()) {
	                CharSequence newText = changeSet.getText();
	                fireTextChange(oldText, newText, 0);
	            }
	        }
    	} catch (Throwable t) {
    		changeSet.setGeneratedInfo(oldGeneratedInfo);
    		changeSet.setText(oldText);
    		throw Util.rethrow(t);
    	}
	 }

	/**
	 * Method to be invoked to get the Organize extension.
	 *
	 * @return The Organize extension, null if not available.
	 */
	public IOrganizeExtension getOrganizeExtension() {
		if (getTextProcessorExtension() != null) {
			ITextProcessorExtension procExt = getTextProcessorExtension();
			if (procExt instanceof com.ibm.pdp.engine.internal.ITextProcessorExtension) {
				return ((com.ibm.pdp.engine.internal.ITextProcessorExtension)procExt).getOrganizeExtension();
			}
		}
		return null;
	}
	
	
	/**
	 * Takes into account Specific Code
	 * @param newGeneratedInfo The new Generated Info to take into account
	 * @param dependingOnVirtualMacroEnabled true to skip the sub-function correction and tag merge when virtual macros are used
	 * @return array[0] = old gen info to use, array[1] = new gen info updated to use
	 */
	public IGeneratedInfo[] takeIntoAccountSpecific(IGeneratedInfo newGeneratedInfo, boolean dependingOnVirtualMacroEnabled) {
		IOrganizeExtension orgExt = getOrganizeExtension();
		IGeneratedInfo[] result = new IGeneratedInfo[2];
		result[1] = newGeneratedInfo;
		// Without an organize extension, result[0] is null and result[1] is the given info
		// unchanged.
		if (orgExt != null) {
			IGeneratedInfo generatedInfo = null;
			// The organize extension works on a matched change set. After each generated-info
			// replacement it is matched again so the next step sees consistent segments.
			matchIfNecessary();
			IGeneratedInfo refactoredGenInfo = orgExt.refactor(this);
			if (refactoredGenInfo != null) {
				changeSet.setGeneratedInfoKeepActualText(refactoredGenInfo);
				generatedInfo = refactoredGenInfo;
				matchIfNecessary();
			}
			// With dependingOnVirtualMacroEnabled true and virtual macros in use, sub-function
			// correction and tag merging are skipped, and result[1] stays the given info.
			if (!dependingOnVirtualMacroEnabled || !orgExt.isVirtualMacroUsed()) {
				IGeneratedInfo correctedGenInfo = orgExt.moveDeletedSubFunctions();
				if (correctedGenInfo != null) {
					changeSet.setGeneratedInfoKeepActualText(correctedGenInfo);
					generatedInfo = correctedGenInfo;
					matchIfNecessary();
				}
				newGeneratedInfo = orgExt.mergeSyntacticTagsWithGeneratedInfo(newGeneratedInfo);		
			}
			result[0] = generatedInfo;
			result[1] = newGeneratedInfo;		
		}
		return result;
	}
	
	/**
     * Convenience method to reconcile with already existing code but dealing with generation of Micro Patterns. <br>
     * Perform a {@link #setGeneratedInfo(IGeneratedInfo)} with Micro Pattern final generation after reconciliation, depth 6.
     *
     * @param newGeneratedInfo the new generated information
     */
    protected void setGeneratedInfoNew6(IGeneratedInfo newGeneratedInfo) {
        if (newGeneratedInfo == null) {
            changeSet.setGeneratedInfo(null);
            return;
        }
        newGeneratedInfo = extractSyntacticTags(newGeneratedInfo);
        IGeneratedInfo generatedInfo = changeSet.getGeneratedInfo();
        if (generatedInfo == null || changeSet.getChangeNature() == ChangeNature.Unchanged && !hasReconcileProblem()) {
            IGeneratedInfo generatedInfoAfterMicroPatternExpansion = expandAllMicroPatterns(newGeneratedInfo);
            initializeTextProcessorExtension(generatedInfoAfterMicroPatternExpansion);
            changeSet.setGeneratedInfo(generatedInfoAfterMicroPatternExpansion);
        }
        else {
            CharSequence oldText = changeSet.getText();
            // One reconcile only. After expansion the generated info is swapped while keeping the
            // text, then the text is replaced by the expanded text that still holds specific code.
            silentReconcile(newGeneratedInfo, 1);
            IGeneratedInfo newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText = exportAsGeneratedInfo(changeSet, true);
            IGeneratedInfo newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText = expandAllMicroPatterns(newGenInfoBeforeMicroPatternExpansionWithSpecificTagsAndText);
            // The pure generated info is derived from the expanded export by dropping specific
            // tags together with their text.
            IGeneratedInfo newFullGeneneratedInfo = removeSpecificTagsAndText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText);
            initializeTextProcessorExtension(newFullGeneneratedInfo);
            changeSet.setGeneratedInfoKeepActualText(newFullGeneneratedInfo);        
            changeSet.setText(newGenInfoAfterMicroPatternExpansionWithSpecificTagsAndText.getText(), false);
            if (hasListener()) {
                CharSequence newText = changeSet.getText();
                fireTextChange(oldText, newText, 0);
            }
        }
    }

    /**
     * Returns the list of messages collected during reconcile at generated info setting.
     *
     * @return List of IGenericProblem
     */
    public ArrayList<IGenericProblem> getGenericProblems() {
        // Created on demand so callers can add problems to the returned list directly.
        if (genericProblems == null) {
            genericProblems = new ArrayList<IGenericProblem>();
        }
        return genericProblems;
    }

    /**
     * Set methods for the list of messages collected during reconciliation
     * @param elip : ArrayList<IGenericProblem> to set as the new list
     */
    public void setGenericProblems(ArrayList<IGenericProblem> elip) {
        genericProblems = elip;
    }

    /**
     * Replaces the generated information of the change set while keeping its current text. Does nothing for null.
     * 
     * @param newGeneratedInfo generated info to keep
     */
    public void setGeneratedInfoKeepActualText(IGeneratedInfo newGeneratedInfo) {
        // Null is ignored, so the current generated info stays in place.
        if (newGeneratedInfo != null) {
           changeSet.setGeneratedInfoKeepActualText(newGeneratedInfo);
        }
    }

    /**
     * Remove specific tags from the specified whole generated information.
     *
     * @param generatedInfo the whole generated information (possibly with specific tags)
     * @return a generated information without specific tags
     */
    protected IGeneratedInfo removeSpecificTags(IGeneratedInfo generatedInfo) {
        GeneratedInfoConverter specificTagRemover = new SpecificTagRemover(factory.newGeneratedInfoFactory());
        IGeneratedInfo genInfoWithoutSpecificTags = specificTagRemover.convert(generatedInfo);
        return genInfoWithoutSpecificTags;
    }

    /**
     * Remove specific tags and their text from the specified whole generated information.
     *
     * @param generatedInfo the whole generated information (possibly with specific tags)
     * @return a generated information without specific tags and text
     */
    protected IGeneratedInfo removeSpecificTagsAndText(IGeneratedInfo generatedInfo) {
        GeneratedInfoConverter specificTagRemover = new SpecificTagAndTextRemover(factory.newGeneratedInfoFactory());
        IGeneratedInfo genInfoWithoutSpecificTags = specificTagRemover.convert(generatedInfo);
        return genInfoWithoutSpecificTags;
    }

    /**
     * Remove the specific code from the given generated information by reconciling it against the current generated
     * information.
     *
     * @param generatedInfoWithSpecificCode the whole generated information (possibly with specific code)
     * @return a generated information without the specific code
     */
    protected IGeneratedInfo removeSpecificCode(IGeneratedInfo generatedInfoWithSpecificCode) {
        IGeneratedInfo fullOldGenInfo = exportAsGeneratedInfo(); 
        // The full old export is paired with the text that includes specific code and reconciled
        // off-line against the current generated info. The change set then gets the info that
        // carries specific code, and the export without specific tags gives the info free of
        // specific code.
        UserChangeSet ucs = new UserChangeSet(this, fullOldGenInfo);
        ucs.setText(generatedInfoWithSpecificCode.getText());
        UserChangeSet ucs1 = disconnectedReconcile(ucs, changeSet.getGeneratedInfo());
        ucs1.setGeneratedInfo(generatedInfoWithSpecificCode);
        if (ucs1.getChangeNature() == ChangeNature.Dirty) {
            newMatcher(ucs1).match();
        }
        IGeneratedInfo pureFullGenInfo = exportAsGeneratedInfo(ucs1, false);
        return pureFullGenInfo;
    }

    /**
     * Perform a disconnected reconcile, leaving this text processor's change set untouched.
     *
     * @param oldChangeSet the change set to reconcile from
     * @param newGeneratedInfo the generated information to reconcile with
     * @return a new change set reconciled with the new generated information
     */
    protected UserChangeSet disconnectedReconcile(UserChangeSet oldChangeSet, IGeneratedInfo newGeneratedInfo) {
        // The reconciler state is built from oldChangeSet's segments, so a dirty set must be
        // matched first. This uses a throwaway matcher, leaving this.matcher bound to this
        // processor's set.
        if (oldChangeSet.getChangeNature() == ChangeNature.Dirty) {
            newMatcher(oldChangeSet).match();
        }
        IReconciler reconciler = newReconciler();   
        IReconcilerState state = reconciler.newReconcilerState(oldChangeSet);
        // The new set shares the dictionary of the old one and starts from newGeneratedInfo.
        // Neither this.changeSet nor reconcileState is modified.
        UserChangeSet newChangeSet = new UserChangeSet(this);
        newChangeSet.setDictionary(oldChangeSet.getDictionary());
        newChangeSet.setGeneratedInfo(newGeneratedInfo);
        reconciler.reconcile(state, newChangeSet);
        return newChangeSet;
    }

    /**
     * 1/ Get the syntactic tree from the input generated info using an analyzer specific to this yype of input.
     * 2/ Merge the syntactic tags with the generated tags.
     *
     * @param generatedInfo the whole generated information
     * @return the generated information with syntactic tags merged in, or the given one if no analyzer is available
     */
    protected IGeneratedInfo extractSyntacticTags(IGeneratedInfo generatedInfo) {
        SyntacticInfo syntacticInfo = newSyntacticInfoFromGeneratedInfo(generatedInfo);
        // Without an analyzer the info is returned unchanged, with no syntactic tags merged.
        if (syntacticInfo == null) {
            return generatedInfo;
        }
        IGeneratedInfo completedGenInfo = mergeSyntacticTagsWithGeneratedTags(generatedInfo, syntacticInfo);
        return completedGenInfo;
    }

    /**
     * Create a SyntacticInfo object from an IGeneratedInfo.
     *
     * @param generatedInfo The generated info to used
     * @return The newly created syntactic info
     */
    protected SyntacticInfo newSyntacticInfoFromGeneratedInfo(IGeneratedInfo generatedInfo) {
        // The analyzer comes from a new text processor extension built for this info, not from the
        // instance's extension field. Null at any stage means no syntactic info.
        ITextAnalyzer analyzer = newAnalyzerForGeneratedInfo(generatedInfo);
        if (analyzer == null) {
            return null;
        }
        SyntacticInfo syntacticInfo = new SyntacticInfo(analyzer);
        CharSequence text = generatedInfo.getText();
        syntacticInfo.setText(text);
        // The whole text is declared dirty so the analyzer parses it completely. For a
        // 500-character text this is the range 0 to 500.
        syntacticInfo.declareDirtyPortion(0, text.length());
        return syntacticInfo;
    }

    /**
     * Expand all micro-pattern in the specified generated info structure.
     * 
     * @param originalGeneratedInfo the whole generated information
     * @return a generated information with all micro-pattern expanded
     */
    protected IGeneratedInfo expandAllMicroPatterns(IGeneratedInfo originalGeneratedInfo) {
        IMicroPatternHandlerManager extension = getMicroPatternGenerationExtension();
        if (extension == null) {
            return originalGeneratedInfo;
        }
        MicroPatternEngine mpEngine = new MicroPatternEngine(extension, getTextProcessorExtension()
                .getGenerationPostProcessorExtension());
        initializeMicroPatternGenerationProcess();
        microPatternContext.setGeneratedInfo(originalGeneratedInfo);
        
        SyntacticInfo syntacticInfo = newSyntacticInfoFromGeneratedInfo(originalGeneratedInfo);

        // Retrieve the list of extensions
        IGeneratedInfo newGeneratedInfoStruct = mpEngine.expandMicroPatterns(microPatternContext, syntacticInfo,
                getMicroPatternGenerationExtension().getMicroPatternGenerationExtensions(microPatternContext, this));
        Iterator<IProcessingStatus> i = microPatternContext.statusStack();
        // Problems from this expansion are appended to a list that
        // initializeMicroPatternGenerationProcess just cleared, so the list reflects only the last
        // expansion.
        if (i.hasNext()) {
            if (mpGenerationProblems == null) {
                mpGenerationProblems = new ArrayList<IProblem>(10);
            }
            while (i.hasNext()) {
                IProcessingStatus aStatus = (IProcessingStatus) i.next();
                MicroPatternGenerationProblem problem = new MicroPatternGenerationProblem(aStatus);
                mpGenerationProblems.add(problem);
            }
            return newGeneratedInfoStruct;
        }
        return newGeneratedInfoStruct;
    }

    /**
     * Collects the micro patterns of the current text.
     *
     * @return The list of micro patterns extracted from the current text if the mgr is not null, an empty list otherwise.
     */
    public List<IMicroPattern> getMicroPatterns() {
        IMicroPatternHandlerManager extension = getMicroPatternGenerationExtension();
        if (extension == null) {
            return Collections.emptyList();
        }
        if (microPatternContext == null) {
            microPatternContext = new MicroPatternProcessingContext(null, false);
        }
        // Exported with a match but without specific tags. The collection sees the current user
        // text as generated content. No start/end notifications are sent to extensions here.
        IGeneratedInfo generatedInfo = exportAsGeneratedInfo(changeSet, false, true);
        microPatternContext.setGeneratedInfo(generatedInfo);
        MicroPatternEngine mpEngine = new MicroPatternEngine(extension, getTextProcessorExtension()
                .getGenerationPostProcessorExtension());
            return mpEngine.collectMicroPatterns(microPatternContext, newSyntacticInfoFromGeneratedInfo(generatedInfo));
    }

    /**
     * @return true if the reconciler has logged a problem somewhere during last reconciliation, false otherwise.
     */
    protected boolean hasReconcileProblem() {
        if (reconcileState != null && reconcileState.problems().hasNext()) {
            return true;
        }
        return false;
    }

    /**
     * If necessary, replace generation micro-patterns with their actual content.
     */
    protected void generateMicroPattern() {
        IMicroPatternHandlerManager microPatternExtension = getMicroPatternGenerationExtension();
        if (microPatternExtension == null) {
            return;
        }
        ITracerDelegate tracer = microPatternExtension.getTracerDelegate();
        if (tracer == null) {
            tracer = new DefaultTracerDelegate();
        }
        if (tracer.isDebugModeEnabled()) {
            tracer.debug(this, "generateMicroPattern", "Entering method"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        MicroPatternEngine mpEngine = new MicroPatternEngine(microPatternExtension, getTextProcessorExtension()
                .getGenerationPostProcessorExtension());
            
        IGeneratedInfo originalGeneratedInfo = exportAsGeneratedInfo("MicroPattern"); //$NON-NLS-1$
        initializeMicroPatternGenerationProcess();
        // Set after initialization, because reusing an existing context resets the user-code flag
        // to false.
        microPatternContext.setUserCode(true);
        microPatternContext.setGeneratedInfo(originalGeneratedInfo);
            
        long t1 = System.currentTimeMillis();
        IGeneratedInfo newGeneratedInfoStruct = mpEngine.expandMicroPatterns(microPatternContext,
                changeSet.getSyntacticInfo(), null);
        long t2 = System.currentTimeMillis();
        if (tracer.isDebugModeEnabled()) {
            tracer.debug(this, "generateMicroPattern", "MicroPattern Processing took " + (t2 - t1) + "msec."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }

        // Retrieve the list of extensions
        Iterator<IMicroPatternGenerationExtension> it = microPatternExtension.getMicroPatternGenerationExtensions(microPatternContext, this)
                .iterator();
        // Notify that there are no more micro-patterns
        while (it.hasNext()) {
            it.next().end(microPatternContext);
        }
        Iterator<IProcessingStatus> i = microPatternContext.statusStack();
        if (i.hasNext()) {
            if (mpGenerationProblems == null) {
                mpGenerationProblems = new ArrayList<IProblem>(10);
            }
            while (i.hasNext()) {
                IProcessingStatus aStatus = (IProcessingStatus) i.next();
                MicroPatternGenerationProblem problem = new MicroPatternGenerationProblem(aStatus);
                mpGenerationProblems.add(problem);
            }
        }

        // Statuses 0, 4 and 5 count as acceptable. Any other status drops the context, so the next
        // initializeMicroPatternGenerationProcess builds a fresh one instead of resetting this
        // one.
        if (microPatternContext.getStatus() != 0 && microPatternContext.getStatus() != 4
                && microPatternContext.getStatus() != 5) {
            if (tracer.isDebugModeEnabled()) {
                tracer.debug(this, "generateMicroPattern", "Leaving method on unrecoverable Error"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            microPatternContext = null;
        }
        else if (newGeneratedInfoStruct != originalGeneratedInfo) {
            setText(newGeneratedInfoStruct.getText());
            long t3 = System.currentTimeMillis();
            if (tracer.isDebugModeEnabled()) {
                tracer.debug(this, "generateMicroPattern", "Text substitution took " + (t3 - t2) + "msec."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        }
        else {
            if (tracer.isDebugModeEnabled()) {
                tracer.debug(this, "generateMicroPattern", "Leaving method without any substitution"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }

    /**
     * Extracts the syntactic info from the specified generated information, merges its tags in and performs the
     * expansion of micro patterns.
     *
     * @param generatedInfo the new generated information
     * @return the expanded generated information, or the given one if no analyzer is available
     */
    protected IGeneratedInfo extractSyntacticTagsAndExpandMicroPatterns(IGeneratedInfo generatedInfo) {
        ITextAnalyzer analyzer = newAnalyzerForGeneratedInfo(generatedInfo);
        if (analyzer == null) {
            return generatedInfo;
        }
        SyntacticInfo syntacticInfo = new SyntacticInfo(analyzer);
        CharSequence text = generatedInfo.getText();
        syntacticInfo.setText(text);
        syntacticInfo.declareDirtyPortion(0, text.length());

        IGeneratedInfo completedGenInfo = mergeSyntacticTagsWithGeneratedTags(generatedInfo, syntacticInfo);

        IGeneratedInfo fullGenInfo = firstMicroPatternExpansion(completedGenInfo, syntacticInfo);

        return fullGenInfo;
    }

    /**
     * Merge syntactic tags from syntactic view with non-syntactic generated tags.
     *
     * @param genInfo the whole generated information without syntactic tags.
     * @return a generated information with syntactic tags merged in.
     */
    protected IGeneratedInfo mergeSyntacticTagsWithGeneratedTags(IGeneratedInfo genInfo, SyntacticInfo syntacticInfo) {
        SyntacticTagMerger merger = new SyntacticTagMerger(syntacticInfo);
        return merger.convert(genInfo);
    }

    /**
     * Expand micro-patterns for the first time.
     *
     * @param gi the whole generated information with syntactic tags merged in.
     * @return a generated information with expanded micro-patterns
     */
    protected IGeneratedInfo firstMicroPatternExpansion(IGeneratedInfo gi, SyntacticInfo syntacticInfo) {
        IMicroPatternHandlerManager mpExtension = getMicroPatternGenerationExtension();
        if (mpExtension == null) {
            return gi;
        }
        ITracerDelegate tracer = mpExtension.getTracerDelegate();
        if (tracer == null) {
            tracer = new DefaultTracerDelegate();
        }
        if (tracer.isDebugModeEnabled()) {
            tracer.debug(this, "extractSyntacticTags", "Entering method"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        initializeMicroPatternGenerationProcess();
        microPatternContext.setGeneratedInfo(gi);

        MicroPatternEngine mpEngine = new MicroPatternEngine(mpExtension, getTextProcessorExtension()
                .getGenerationPostProcessorExtension());

        long t1 = System.currentTimeMillis();
        IGeneratedInfo newGeneratedInfoStruct = mpEngine.expandMicroPatterns(microPatternContext, syntacticInfo, null);
        long t2 = System.currentTimeMillis();
        if (tracer.isDebugModeEnabled()) {
            tracer.debug(this, "extractSyntacticTags", "MicroPattern Processing took " + (t2 - t1) + "msec."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }

        // On a failure status the statuses become problems and the unexpanded input is returned.
        // On success no status is converted here.
        if (microPatternContext.getStatus() != 0 && microPatternContext.getStatus() != 4
                && microPatternContext.getStatus() != 5) {
            if (tracer.isDebugModeEnabled()) {
                tracer.debug(this, "extractSyntacticTags", "Leaving method on unrecoverable Error"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            Iterator<IProcessingStatus> i = microPatternContext.statusStack();
            if (i.hasNext()) {
                if (mpGenerationProblems == null) {
                    mpGenerationProblems = new ArrayList<IProblem>(10);
                }
                while (i.hasNext()) {
                    IProcessingStatus aStatus = (IProcessingStatus) i.next();
                    MicroPatternGenerationProblem problem = new MicroPatternGenerationProblem(aStatus);
                    mpGenerationProblems.add(problem);
                }
            }
            microPatternContext = null;
            return gi;
        }
        else {
            if (tracer.isDebugModeEnabled()) {
                tracer.debug(this, "extractSyntacticTags", "Leaving method"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return newGeneratedInfoStruct;
        }
    }

    /**
     * Reset local fields before starting the micro-patterns expansions. Start the micro-pattern generation extensions.
     */
    protected void initializeMicroPatternGenerationProcess() {
        // Callers must check that getMicroPatternGenerationExtension() is non-null before calling
        // this, since its extensions are fetched unconditionally below. Clearing the problem list
        // here discards problems from any earlier expansion.
        if (microPatternContext == null) {
            microPatternContext = new MicroPatternProcessingContext(null, false);
        }
        else {
            microPatternContext.reset();
            microPatternContext.setUserCode(false);
        }
        if (mpGenerationProblems != null) {
            mpGenerationProblems.clear();
        }

        // Retrieve the list of extensions
        List<IMicroPatternGenerationExtension> extensions = getMicroPatternGenerationExtension().getMicroPatternGenerationExtensions(
                microPatternContext, this);
        // Give the context information about the current processing
        for (IMicroPatternGenerationExtension extention : extensions) {
            extention.start(microPatternContext);
        }
    }

    /**
     * Create a ITextAnalyzer based on the generated info created by this text processor and its associated text processor
     * extension that can parses its tags and set tags.
     *
     * @param genInfo the generated information to be analyzed.
     * @return a new analyzer corresponding to the specified generated information.
     */
    protected ITextAnalyzer newAnalyzerForGeneratedInfo(IGeneratedInfo genInfo) {
        if (factory == null) {
            return null;
        }
        IExtensionManager extensionMgr = factory.getExtensionManager();
        if (extensionMgr == null) {
            return null;
        }
        ITextProcessorExtension processorExt = extensionMgr.newTextProcessorExtension(genInfo);
        if (processorExt == null) {
            return null;
        }
        IEditTreeExtension editTreeExt = processorExt.getEditTreeExtension();
        if (editTreeExt == null) {
            return null;
        }
        return editTreeExt.newTextAnalyzer();
    }

    /**
     * Silently load generated information into this text processor. This means that:
     * <ul>
     * <li>code is reconciled with previous one to determine user changed areas</li>
     * <li>generated info is integrated with user text to update user text</li>
     * <li>triple view segments are restarted</li>
     * <li>no event is issued</li>
     * </ul>
     * 
     * @param newGeneratedInfo generated info to keep
     * @param step the reconciliation step, 1 for the first one
     */
    protected void silentReconcile(IGeneratedInfo newGeneratedInfo, int step) {
    	// A dirty change set is matched first, because the reconciler state below is built from
    	// the change set's segments.
    	matchIfNecessary();
        UserChangeSet oldChangeSet = changeSet;
        IReconciler reconciler = newReconciler();
        if (reconciler instanceof SegmentReconciler) {
            if (SegmentReconciler.getTracer().isDebugModeEnabled()) {
                String xmlContents = ReconcileUtil.dumpTopSegmentTree(changeSet.topSegment(), true, true, true);
                SegmentReconciler.getTracer().debug(this, "OLD Segments Tree Before Filter", "\n" + ReconcileUtil.dumpToTmpFile(xmlContents.toString(), "segments.old.before.filter.xml", step==1)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        }

        // Steps for reconciliation filtering
        filterSyntacticTagsBeforeReconciliation(oldChangeSet, newGeneratedInfo);
        if (reconciler instanceof SegmentReconciler) {
            if (SegmentReconciler.getTracer().isDebugModeEnabled()) {
                String xmlContents = ReconcileUtil.dumpTopSegmentTree(changeSet.topSegment(), true, true, true);
                SegmentReconciler.getTracer().debug(this, "OLD Segments Tree After Filter", "\n" + ReconcileUtil.dumpToTmpFile(xmlContents.toString(), "segments.old.after.filter.xml", step==1)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        }
        // End of steps for reconciliation
            IReconcilerState state = reconcileState == null ? reconciler.newReconcilerState(oldChangeSet)
                : reconcileState;

            UserChangeSet newChangeSet = new UserChangeSet(this);
            newChangeSet.setDictionary(oldChangeSet.getDictionary());
            newChangeSet.setGeneratedInfo(newGeneratedInfo);
        	// The silent flag carries over, so a caller that silenced the old set keeps silence
        	// across the swap.
        	newChangeSet.setSilent(changeSet.isSilent());
            // Dump file names repeat the step digit. Step 2 writes "22_0_before_reconcile.xml".
            if (debugEnabled) {
                Strings.stringToFile(new File("c:\\temp\\" + step + step + "_0_before_reconcile.xml"), exportAsGeneratedInfo(newChangeSet, true).toString());
            }
            IReconcilerState newState = null;
            if (reconciler instanceof SegmentReconciler) {
                newState = ((SegmentReconciler) reconciler).reconcile(state, newChangeSet, step);
            }
            else {
                newState = reconciler.reconcile(state, newChangeSet);
            }
            if (debugEnabled) {
                    Strings.stringToFile(new File("c:\\temp\\" + step + step + "_1_after_reconcile.xml"), exportAsGeneratedInfo(newChangeSet, true, false).toString());
                }
                // The new change set replaces the old one. The matcher and edit tree are
                // re-pointed so they do not keep working on the discarded set. The new reconciler
                // state is stored only after all of this succeeds.
                changeSet = newChangeSet;
                if (matcher != null) {
                    matcher.setChangeSet(newChangeSet);
                }
                if (editTree != null) {
                    editTree.setChangeSet(newChangeSet);
                }
                if (debugEnabled) {
                  Strings.stringToFile(new File("c:\\temp\\" + step + step + "_2_after_matcher.xml"), exportAsGeneratedInfo(changeSet, true).toString());
                }
            reconcileState = newState;
        }

    /*
     * Prepare for reconciliation: restricts the syntactic tags of the given change set to those whose names occur in the
     * new generated information, then refreshes its syntactic segments. Does nothing without syntactic info.
     */
    protected void filterSyntacticTagsBeforeReconciliation(UserChangeSet ucs, IGeneratedInfo newGenInfo) {
    	// The cast requires the change set's syntactic info to be a UserSyntacticInfo whenever it
    	// is non-null.
    	UserSyntacticInfo si = (UserSyntacticInfo)ucs.getSyntacticInfo();
    	if (si == null) {
    		return;
    	}
        Set<String> tagNames = new HashSet<String>();
        collectTagNames(newGenInfo.getRootTag(), tagNames);
        // Marks the whole text dirty so the refresh below re-derives every syntactic segment under
        // the new accepted names. The length comes from this processor's change set, so ucs is
        // expected to be that same set.
        si.setAcceptedTagNames(tagNames);
    	si.declareDirtyPortion(0, getTextLength());
    	ucs.refreshSyntacticSegments();
    }

    /**
     * Walks the tag tree depth-first and includes the root. Repeated names collapse in the set.
     * Recursion depth equals tree depth.
     */
    protected void collectTagNames(IGeneratedTag tag, Set<String> tagNames) {
    	tagNames.add(tag.getName());
    	for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
			collectTagNames(sons.next(), tagNames);
		}
    }

    protected IGeneratedInfo filterTagsBeforeReconciliationBuildSkippedList(IGeneratedInfo genInfo, final Set<String> skippedTagNames) {
        GeneratedInfoConverter converter = new GeneratedInfoConverter(factory.newGeneratedInfoFactory()) {

            protected boolean toConvert(IGeneratedInfo generatedInfo) {
                // Every info is converted, whatever its content.
                return true;
            }

            @Override
            protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
                // Tags whose ReconcileMode property equals "Ignore", case-insensitively, are
                // skipped and their names collected. All others are copied with their text.
                // toConvert returning true forces conversion of every info.
                if ("Ignore".equalsIgnoreCase(tag.getProperty("ReconcileMode"))) {
                    skippedTagNames.add(tag.getName());
                    return TagConversionMode.SkipTag;
                }
                return TagConversionMode.CopyTagAndText;
            }
        };
        return converter.convert(genInfo);
    }

    protected IGeneratedInfo filterTagsBeforeReconciliationBuildKeptList(IGeneratedInfo genInfo, final Set<String> keptTagNames) {
        GeneratedInfoConverter converter = new GeneratedInfoConverter(factory.newGeneratedInfoFactory()) {

            protected boolean toConvert(IGeneratedInfo generatedInfo) {
                // Every info is converted, whatever its content.
                return true;
            }

            @Override
            protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
                // Same filter as the skipped-list variant, but this one collects the names of the
                // tags that are kept.
                if ("Ignore".equalsIgnoreCase(tag.getProperty("ReconcileMode"))) {
                    return TagConversionMode.SkipTag;
                }
                keptTagNames.add(tag.getName());
                return TagConversionMode.CopyTagAndText;
            }
        };
        return converter.convert(genInfo);
    }

    /**
     * Reconcile generated info and user's text
     *
     * @param newGeneratedInfo generated info to reconcile with
     */
    protected void reconcile(IGeneratedInfo newGeneratedInfo) {
        // The old text is captured only when someone listens, because building it has a cost and
        // fireEvent throws without listeners.
        if (hasListener()) {
            CharSequence oldText = changeSet.getText();
            silentReconcile(newGeneratedInfo, 1);
            CharSequence newText = changeSet.getText();
            fireTextChange(oldText, newText, 0);
        }
        else {
            silentReconcile(newGeneratedInfo, 1);
        }
    }

    /**
     * Method to overwrite to use a subclass of Reconciler or to change parameters of Reconciler.
     * 
     * @return A new reconciler.
     */
    public IReconciler getNewReconciler() {
        return new SegmentReconciler();
    }

    /**
     * @return A new reconciler
     */
    protected IReconciler newReconciler() {
        IReconciler rec = getNewReconciler();
        // A reconcile extension set for this instance comes first. Otherwise it comes from the
        // text processor extension, which may be null before initialization.
        IReconcileExtension reconcileExtension = this.reconcileExtension != null ? this.reconcileExtension
                : getReconcileExtension();
        if (reconcileExtension != null) {
            rec.setReconcileExtension(reconcileExtension);
        }
        return rec;
    }

    /**
     * @return the text length
     */
    public int getTextLength() {
        // This is the length of the current change set's text, which silentReconcile may have
        // replaced.
        return changeSet.length();
    }

    /**
     * Returns the current user's text in this text processor. This denotes a full text conversion.
     * 
     * @return text
     */
    public CharSequence getText() {
        return changeSet.getText();
    }

    /**
     * Replaces the current user's text with the given text.
     * 
     * @param newText the new text
     */
    public void setText(CharSequence newText) {
        changeSet.setText(newText);
    }

    /**
     * @return the syntactic info owned by this text processor
     */
    public SyntacticInfo getSyntacticInfo() {
        return changeSet.getSyntacticInfo();
    }

    /**
     * replace text in a text segment denoted by the given indexes. This action generally leads to a "cancel generated
     * code", meaning that only user's text is kept in the modified area. For an incremental replace, please see
     * {@link #setText(CharSequence)}.
     * 
     * @param beginIdx the begin offset index
     * @param endIdx the end offset index
     * @param newText the new text involved in the replacement
     */
    public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
        changeSet.replaceText(beginIdx, endIdx, newText);
    }

    /**
     * Removes all user's text to revert all user's text as generated code. It certainly acts as a "cancel user's edits" at
     * large scale.
     * 
     * @see #restoreGeneratedCode(int, int)
     */
    public void restoreGeneratedCode() {
        changeSet.restoreGeneratedText();
    }

    /**
     * Removes user's text to revert a given text segment as generated code. It acts as a partial "cancel user's edits"
     * 
     * @param beginIdx the starting index, inclusive.
     * @param endIdx the ending index, exclusive.
     * @see #restoreGeneratedCode()
     */
    public void restoreGeneratedCode(int beginIdx, int endIdx) {
        changeSet.restoreGeneratedText(beginIdx, endIdx);
    }

    /**
     * Returns an iterator for text segments that represent in a sequential way the user change in text processor
     * 
     * @return an iterator for text segments if <code><b>this</b>.changeSet.generatedInfo != null</code>, otherwise an
     *         iterator that denotes a single whole user-defined text segment
     */
    public Iterator<ITextSegment> segments() {
        if (changeSet.getGeneratedInfo() == null) {
            // Without generated info, the whole text is one user segment, or there are no segments
            // at all when the text is null. The index and property arguments are then ignored.
            return changeSet.getText() == null ? emptyTextSegmentIterator() : newSingleInsertedSegmentIterator();
        }
        return newTextSegmentIterator();
    }

    /**
     * Returns an iterator for text segments that represent in a sequential way a given area in the user's text
     * 
     * @param beginIdx the begin offset index
     * @param endIdx the end offset index
     * @return an iterator for text segments if <code><b>this</b>.changeSet.generatedInfo != null</code>, otherwise an
     *         iterator that denotes a single whole user-defined text segment
     */
    public Iterator<ITextSegment> segments(int beginIdx, int endIdx) {
        if (changeSet.getGeneratedInfo() == null) {
            return changeSet.getText() == null ? emptyTextSegmentIterator() : newSingleInsertedSegmentIterator();
        }
        return newTextSegmentIterator(beginIdx, endIdx);
    }

    /**
     * Returns an iterator for text segments that contains the given {@link Set}
     * 
     * @param propertyNames the set that specifies requested properties
     * @return an iterator for text segments if <code><b>this</b>.changeSet.generatedInfo != null</code>, otherwise an
     *         iterator that denotes a single whole user-defined text segment
     * @see com.ibm.pdp.engine.ITextSegment#getPropertyNames()
     * @see com.ibm.pdp.engine.ITextSegment#getProperty(String)
     */
    public Iterator<ITextSegment> segments(int beginIdx, int endIdx, Set<String> propertyNames) {
        if (changeSet.getGeneratedInfo() == null) {
            return changeSet.getText() == null ? emptyTextSegmentIterator() : newSingleInsertedSegmentIterator();
        }
        return newTextSegmentIterator(beginIdx, endIdx, propertyNames);
    }

    /**
     * @return an iterator with no element
     */
    protected Iterator<ITextSegment> emptyTextSegmentIterator() {
        return Iterators.<ITextSegment>emptyIterator();
    }

    /**
     * Method to override for creating single whole user-text segments contents, mainly for use with content types that
     * involve no generated code
     * 
     * @return a new iterator denoting the entire whole user-text as a single segment
     */
    protected Iterator<ITextSegment> newSingleInsertedSegmentIterator() {
        return new Iterator<ITextSegment>() {
            protected boolean done;

            public boolean hasNext() {
                return !done;
            }

            public ITextSegment next() {
                if (done) {
                    throw new NoSuchElementException("Iterator<ITextSegment>.next"); //$NON-NLS-1$
                }
                done = true;
                // The segment is built lazily in next(), so it reflects the text and length at the
                // time next() is called, not at iterator creation.
                return new TextSegment(getText(), 0, getTextLength(), 16, null, 0, 0);
            }

            public void remove() {
                throw new UnsupportedOperationException("Iterator<ITextSegment>.remove"); //$NON-NLS-1$
            }
        };
    }

    /**
     * Method to override for creating user-text segments contents, mainly for use with content types that have special
     * areas
     * 
     * @return a new iterator used by the scroll method
     */
    protected Iterator<ITextSegment> newTextSegmentIterator() {
        return new DetailedTextSegmentIterator(this);
    }

    /**
     * Method to override for creating user-text segments contents, mainly for use with content types that have special
     * areas
     * 
     * @param beginIdx starting offset, inclusive (at user-text)
     * @param endIdx ending offset, exclusive (at user-text)
     * @return a new iterator used by the scroll method
     */
    protected Iterator<ITextSegment> newTextSegmentIterator(int beginIdx, int endIdx) {
        return new DetailedTextSegmentIterator(this, beginIdx, endIdx);
    }

    /**
     * Returns an iterator for text segments that contains the given {@link Set}
     * 
     * @param beginIdx the begin offset index
     * @param endIdx the end offset index
     * @param propertyNames the set that specifies requested properties
     * @return a new iterator with properties used by the scroll method
     * @see com.ibm.pdp.engine.ITextSegment#getPropertyNames()
     * @see com.ibm.pdp.engine.ITextSegment#getProperty(String)
     */
    protected Iterator<ITextSegment> newTextSegmentIterator(int beginIdx, int endIdx, Set<String> propertyNames) {
        return new DetailedTextSegmentWithPropertiesIterator(this, beginIdx, endIdx, propertyNames);
    }

    /**
     * @return the matcher for this text processor. This matcher catches the instance's text processor extension for
     *         matching
     */
    protected IMatcher getMatcher() {
        if (matcher == null) {
            matcher = newMatcher(changeSet);
        }
        else {
            // A kept matcher gets the current matching extension each time, since
            // initializeTextProcessorExtension may have replaced or cleared the extension.
            matcher.setMatchingExtension(getMatchingExtension());
        }
        return matcher;
    }

    /**
     * Method to be used for easy matcher overwriting. The newly assigned matcher is merely not assigned to this text
     * processor but focuses only on a given change set.
     * 
     * @param userChangeSet the user change set from
     * @return a new matcher focus on the given change set and the instance's text processor extension
     */
    protected IMatcher newMatcher(UserChangeSet userChangeSet) {
        IMatcher m = new DiffMatcher();
        m.setChangeSet(userChangeSet);
        m.setMatchingExtension(getMatchingExtension());
        return m;
    }

    /**
     * Returns the list of problems collected during reconcile at generated info setting.
     * 
     * @return iterator of com.ibm.pdp.engine.IProblem:s (concatenation of iterators of the following: the one returned by
     *         reconcile, the micro pattern one, the generic one and then syntactic info one
     */
    public Iterator<IProblem> problems() {
        // The order is: reconcile problems, micro-pattern problems, generic problems, then
        // syntactic problems.
        final CatenateIterator<IProblem> iter = new CatenateIterator<IProblem>();
        if (reconcileState != null) {
            iter.addIterator(reconcileState.problems());
        }
        if (mpGenerationProblems != null && mpGenerationProblems.size() > 0) {
            iter.addIterator(mpGenerationProblems.iterator());
        }
        if (genericProblems != null && genericProblems.size() > 0) {
            iter.addIterator(genericProblems.iterator());
        }
        // add syntactic info problems
        if (changeSet.getSyntacticInfo() != null) {
            iter.addIterator(changeSet.getSyntacticInfo().problems());
        }
        return iter;
    }

    /**
     * Returns the list of problems at the given text area. An {@link IProblem} is viewed as lying inside the given area
     * when its begin index lies between the given indexes
     * 
     * @param beginIdx the begin index (included)
     * @param endIdx the end index (included)
     * @return iterator of com.ibm.pdp.engine.IProblem:s
     */
    public Iterator<IProblem> problems(int beginIdx, int endIdx) {
        return new FilterIterator<IProblem>(problems()) {

            protected boolean accept(final IProblem candidate) {
                final int candidateIndex = candidate.beginIndex();
                // Both bounds are inclusive. With 10 and 20, problems beginning at 10 or 20 are
                // kept, one at 21 is not.
                if (candidateIndex < beginIdx || candidateIndex > endIdx) {
                    return false;
                }
                return true;
            }
        };
    }

    /**
     * Returns the first problem between beginIdx and endIdx matching the provided id.
     * 
     * @param beginIdx the begin index (included)
     * @param endIdx the end index (included)
     * @param id the id of the corresponding problem
     * @return the corresponding IProblem if any, null otherwise.
     */
    public IProblem problem(int beginIdx, int endIdx, String id) {
        final Iterator<IProblem> iterator = problems(beginIdx, endIdx);
        if (iterator != null) {
            IProblem problem;
            while (iterator.hasNext()) {
                problem = iterator.next();
                // The id must not be null, since it is the receiver of equals.
                if (id.equals(problem.id())) {
                    return problem;
                }
            }
        }
        return null;
    }

    /**
     * Removes all problems previously logged on the reconciled code. This is required to free reconcile log space
     */
    public void removeAllProblems() {
        // Only reconcile problems are dropped, along with the reconcile state itself. The next
        // reconcile then starts from a fresh state, and hasReconcileProblem returns false.
        // Micro-pattern, generic and syntactic problems remain.
        reconcileState = null;
    }

    /**
     * Returns the edit-tree representation of this text processor. This is done simply by using a text change set to
     * express this text processor's segment hierarchy, yet with edit-tree specific markers, e.g. linked-list, bi-directed
     * tree
     * 
     * @return an edit-view of this text processor
     */
    public IEditTree getEditTree() {
        if (editTree == null) {
            editTree = newEditTree();
            // The tree is created once and shares the processor's matcher. silentReconcile
            // re-points it to each new change set.
            editTree.setMatcher(getMatcher());
        }
        return editTree;
    }

    /**
     * @return a new instance edit tree for this instance text processor
     */
    protected EditTree newEditTree() {
        return new EditTree(changeSet);
    }

    /**
     * @return a new <code>IGeneratedInfo</code> with generated tags (i.e. no text tags) containing the whole internal
     *         user's generated text
     */
    public IGeneratedInfo exportAsGeneratedInfo() {
    	// Public exports match this processor's own set first, through its kept matcher, when the
    	// set is dirty.
    	matchIfNecessary();
        return changeSet.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), false);
    }

    /**
     * @param changeSetToExport the change-set to exports as generated info
     * @param tagSpecificCode whether to export specific code
     * @param match whether to match a dirty change-set first
     * @return a new <code>IGeneratedInfo</code> with generated tags (i.e. no text tags) containing the whole internal
     *         user's generated text
     */
    protected IGeneratedInfo exportAsGeneratedInfo(UserChangeSet changeSetToExport, boolean tagSpecificCode, boolean match) {
        // A throwaway matcher is used so this.matcher stays bound to this processor's change set.
        if (match && changeSetToExport.getChangeNature() == ChangeNature.Dirty) {
            newMatcher(changeSetToExport).match();
        }
        return changeSetToExport.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), tagSpecificCode);
    }
 
    /**
     * @param changeSetToExport the change-set to exports as generated info
     * @param tagSpecificCode whether to export specific code
     * @return a new <code>IGeneratedInfo</code> with generated tags (i.e. no text tags) containing the whole internal
     *         user's generated text
     */
    protected IGeneratedInfo exportAsGeneratedInfo(UserChangeSet changeSetToExport, boolean tagSpecificCode) {
        // Matches a dirty change set before exporting.
        return exportAsGeneratedInfo(changeSetToExport, tagSpecificCode, true);
    }

    /**
     * @param rootTagName the root tag's name of the generated info to be used/returned
     * @return a new <code>IGeneratedInfo</code> with generated tags (i.e. no text tags) containing the whole internal
     *         user's generated text
     */
    public IGeneratedInfo exportAsGeneratedInfo(String rootTagName) {
    	matchIfNecessary();
        return changeSet.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), rootTagName);
    }

    /**
     * @param changeSetToExport the change-set to exports as generated info
     * @param rootTagName the root tag's name of the generated info to be used/returned
     * @return a new <code>IGeneratedInfo</code> with generated tags (i.e. no text tags) containing the whole internal
     *         user's generated text
     */
    protected IGeneratedInfo exportAsGeneratedInfo(UserChangeSet changeSetToExport, String rootTagName) {
        // Matches a dirty set with a throwaway matcher before exporting under the given root tag
        // name.
        if (changeSetToExport.getChangeNature() == ChangeNature.Dirty) {
            newMatcher(changeSetToExport).match();
        }
        return changeSetToExport.exportAsGeneratedInfo(factory.newGeneratedInfoFactory(), rootTagName);
    }

 	/**
 	 * Matches only when the current change set is dirty. A clean set is left as is.
 	 */
 	protected void matchIfNecessary() {
        if (changeSet.getChangeNature() == ChangeNature.Dirty) {
            getMatcher().match();
        }
	}

    /**
     * Adds a {@link ITextChangeListener} to this ITextProcessor, i.e. notify when substantial change occurs in the
     * text processor. A non-transient listener is added, meaning that it will remain registered for all the duration
     * the text processor will be alive, or until removed with {@link #removeTextChangeListener(ITextChangeListener)}.
     * 
     * @param listener the text change listener to add, not null
     */
    public void addTextChangeListener(ITextChangeListener listener) {
        getEventRedirector().addListener(listener);
    }

    /**
     * Adds a {@link ITextChangeListener} to this ITextProcessor, i.e. notify when substantial change occurs in the text
     * processor.
     * 
     * @param listener the text change listener to add, not null
     * @param isTransient false if the listener should remain registered for the whole duration of the text processor
     *            lifetime, true if it is removed when notified
     * @param isWeak true if the listener is added using a weak reference, false to use a hard reference
     */
    public void addTextChangeListener(ITextChangeListener listener, boolean isTransient, boolean isWeak) {
        getEventRedirector().addListener(listener, isTransient, isWeak);
    }

    /**
     * @return an instance of text change event redirector, singleton
     */
    protected TextChangeEventRedirector getEventRedirector() {
        // Created on first listener registration. hasListener stays false until then.
        if (eventRedirector == null) {
            eventRedirector = newEventRedirector();
        }
        return eventRedirector;
    }

    /**
     * @return a new instance of event redirector for this text processor
     */
    protected TextChangeEventRedirector newEventRedirector() {
        return new TextChangeEventRedirector();
    }

    /**
     * Removes a {@link ITextChangeListener} from this ITextProcessor.
     * 
     * @param listener the text change listener to remove, not null
     */
    public void removeTextChangeListener(ITextChangeListener listener) {
        // Removing never creates a redirector. With none, there is nothing to remove.
        if (eventRedirector != null) {
            eventRedirector.removeListener(listener);
        }
    }

    /**
     * @return true if this text processor has registered listeners, false otherwise
     */
    public boolean hasListener() {
        if (eventRedirector != null && eventRedirector.hasListener()) {
            return true;
        }
        return false;
    }

    /**
     * Fires listeners with the new information about the text change that occurred.
     * 
     * @param removed the text that was removed
     * @param added text that was added/replaced
     * @param index text added at index
     */
    public void fireTextChange(CharSequence removed, CharSequence added, int index) {
        fireEvent(newTextChangeEvent(removed, added, index));
    }

    /**
     * @param removed the text that was removed
     * @param added text that was added/replaced
     * @param index text added at index
     * @return the <code>ITextChangeEvent</code> built upon the specified information
     */
    public ITextChangeEvent newTextChangeEvent(CharSequence removed, CharSequence added, int index) {
        return new TextChangeEvent(this, removed, added, index);
    }

    /**
     * Fires an event to all internal listeners
     * 
     * @param event the text change event to fire
     */
    public void fireEvent(ITextChangeEvent event) {
        // Firing without listeners is treated as a caller error. Callers test hasListener first,
        // which also avoids building texts for nobody.
        if (!hasListener()) {
            throw new RuntimeException("Should use TextProcessor.hasListener to avoid event creation"); //$NON-NLS-1$
        }
        eventRedirector.textChanged(event);
    }

    /**
     * @return a text processor extension that denotes this situation, possibly based on the instance's generated info
     */
    protected ITextProcessorExtension getTextProcessorExtension() {
        return extension;
    }

    /**
     * Returns the text processor extension. Initialize it based on the generated info given if never called before.
     *
     * @param generatedInfo the generated info to be analyzed.
     * @return an extension that denotes this situation, possibly based on the instance's generated info (the given
     *         generated info is always assumed to be relevant to the instance)
     */
    protected ITextProcessorExtension getTextProcessorExtension(IGeneratedInfo generatedInfo) {
        initializeTextProcessorExtension(generatedInfo);
        return extension;
    }

    /**
     * Initialize the text processor extension, based on the generated info it holds. If this text processor extension
     * was initialized with another generated info, it is updated with the given one.
     *
     * @param generatedInfo the generated info being exported.
     */
    protected void initializeTextProcessorExtension(IGeneratedInfo generatedInfo) {
        // Null clears the extension. The first non-null info creates it. A different info object,
        // compared by identity, updates it, and the same object is a no-op. If creation yields
        // null, the next call tries again.
        if (generatedInfo == null) {
            extension = null;
        }
        else if (extension == null) {
            extension = newTextProcessorExtension(generatedInfo);
        }
        else if (extension.getGeneratedInfo() != generatedInfo) {
            extension.setGeneratedInfo(generatedInfo);
        }
    }

    /**
     * Create a new ITextProcessorExtension based on the generated info created by this text processor. This method
     * requires that exist a required extension manager.
     *
     * @param generatedInfo the generated information to be analyzed.
     * @return a new text processor extension corresponding to the specified generated information.
     */
    protected ITextProcessorExtension newTextProcessorExtension(IGeneratedInfo generatedInfo) {
        if (factory == null) {
            return null;
        }
        IExtensionManager mgr = factory.getExtensionManager();
        if (mgr == null) {
            return null;
        }
        return mgr.newTextProcessorExtension(generatedInfo);
    }

    /**
     * @return an edit-tree extension from the text processor extension
     */
    public IEditTreeExtension getEditTreeExtension() {
        ITextProcessorExtension ext = getTextProcessorExtension();
        return ext != null ? ext.getEditTreeExtension() : null;
    }

    /**
     * @return a matching extension from the text processor extension
     */
    public IMatchingExtension getMatchingExtension() {
        ITextProcessorExtension ext = getTextProcessorExtension();
        return ext != null ? ext.getMatchingExtension() : null;
    }

    /**
     * @return a micro pattern extension from the text processor extension
     */
    public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
        ITextProcessorExtension ext = getTextProcessorExtension();
        return ext != null ? ext.getMicroPatternGenerationExtension() : null;
    }

    /**
     * @return a reconcile extension from the text processor extension
     */
    public IReconcileExtension getReconcileExtension() {
        ITextProcessorExtension ext = getTextProcessorExtension();
        return ext != null ? ext.getReconcileExtension() : null;
    }

    /**
     * @return a reformat extension from the text processor extension
     */
    public IReformatExtension getReformatExtension() {
        ITextProcessorExtension ext = getTextProcessorExtension();
        return ext != null ? ext.getReformatExtension() : null;
    }

    /**
     * @param newEditTreeExtension new edit-tree extension to use in the text processor extension
     */
    public void setEditTreeExtension(IEditTreeExtension newEditTreeExtension) {
        // Always throws, so the edit-tree extension can only come from the text processor
        // extension.
        throw new UnsupportedOperationException("EditTreeExtension not yet supported in turbo engine");
    }

    /**
     * @param newMatchingExtension new matching extension to use in the text processor extension
     * @deprecated cannot overwrite the matching extension
     */
    public void setMatchingExtension(IMatchingExtension newMatchingExtension) {
        // Always throws. The matching extension always comes from the text processor extension.
        throw new RuntimeException("Deprecated");
    }

    /**
     * Sets a reconcile extension for this TextProcessor instance only
     * 
     * @param newReconcileExtension
     */
    public void setReconcileExtension(IReconcileExtension newReconcileExtension) {
        reconcileExtension = newReconcileExtension;
    }

    /**
     * @param newReformatExtension new reformat extension to use in the text processor extension
     */
    public void setReformatExtension(IReformatExtension newReformatExtension) {
        // Always throws, like setEditTreeExtension.
        throw new UnsupportedOperationException("ReformatExtension not yet supported in turbo engine");
    }

    /**
     * @return a new text partitioner constructed from the text processor extension
     */
    public ITextPartitioner newTextPartitioner() {
        IMatchingExtension matchingExtension = getMatchingExtension();
        if (matchingExtension == null) {
            return newDefaultTextPartitioner();
        }
        ITextPartitioner partitioner = matchingExtension.newTextPartitioner();
        // Falls back to the default partitioner when there is no matching extension or it provides
        // no partitioner, so the result is never null.
        return partitioner != null ? partitioner : newDefaultTextPartitioner();
    }

    /**
     * @return a new default text partitioner
     */
    protected ITextPartitioner newDefaultTextPartitioner() {
        return new DefaultTextPartitioner();
    }

    /**
     * returns the reconcilte state kept after previous reconcile if any
     * can be null if no reconcile has been done before
     * 
     * @return can be null
     */
    public IReconcilerState getReconcileState() {
        return reconcileState;
    }

    /**
     * Sets the given reconcilte state, locally
     * 
     * @param reconcileState
     */
    public void setReconcileState(IReconcilerState reconcileState) {
        this.reconcileState = reconcileState;
    }

    public IMicroPatternProcessingContext getMicroPatternProcessingContext() {
        return microPatternContext;
    }

    public ArrayList<IProblem> getMpGenerationProblems() {
        // Created on demand so callers can add to the returned list. problems() then includes its
        // content.
        if (mpGenerationProblems == null) {
            mpGenerationProblems = new ArrayList<IProblem>();
        }
        return mpGenerationProblems;
    }

    public Map<String, Object> getGlobalContext() {
        if (globalContext == null) {
            globalContext = new HashMap<String, Object>();
        }
        return globalContext;
    }

    /**
     * Makes this text processor mimic the behavior of the given one, focusing on reconciler state and text
     * 
     * @param textProcessor to mimic
     */
    public void duplicateFrom(TextProcessor textProcessor) {
        IGeneratedInfo oldGeneratedInfo = textProcessor.getGeneratedInfo();
        // initialize comes first, so the extension and generated info are in place before the text
        // is set and the reconciler state is derived from this change set.
        initialize(oldGeneratedInfo);

        CharSequence oldCompleteText = textProcessor.getText();
        setText(oldCompleteText);

        IReconciler newReconciler = getNewReconciler();
        IReconcilerState newState = newReconciler.newReconcilerState(changeSet);
        IReconcilerState oldState = textProcessor.reconcileState;
        // The state is copied only when both states are ReconcilerState instances. Otherwise a
        // fresh state for this change set is kept.
        if (oldState != null && oldState instanceof ReconcilerState && newState instanceof ReconcilerState) {
            ((ReconcilerState) newState).duplicateFrom((ReconcilerState) oldState);
        }
        reconcileState = newState;

        if (textProcessor.mpGenerationProblems != null) {
            // Only micro-pattern generation problems are copied, each as a new object. They are
            // appended to any problems already held, which are not cleared.
            for (Iterator<IProblem> problemIter = textProcessor.mpGenerationProblems.iterator(); problemIter.hasNext();) {
                IProblem iProblem = problemIter.next();
                if (iProblem instanceof MicroPatternGenerationProblem) {
                    MicroPatternGenerationProblem mpGenProb = (MicroPatternGenerationProblem) iProblem;
                    if (mpGenerationProblems == null) {
                        mpGenerationProblems = new ArrayList<IProblem>(10);
                    }
                    MicroPatternGenerationProblem newMPGenProb = new MicroPatternGenerationProblem();
                    newMPGenProb.duplicateFrom(mpGenProb);
                    mpGenerationProblems.add(newMPGenProb);
                }
            }
        }
    }

    public static final String copyright =
"Licensed Materials - Property of Example Corp.\n" + //$NON-NLS-1$
"0000-X00\n" + //$NON-NLS-1$
"(C) Copyright Example Corp.   All rights reserved.\n" + //$NON-NLS-1$
"Restricted Rights - Use, duplication or disclosure restricted by contract with Example Corp."; //$NON-NLS-1$

}
