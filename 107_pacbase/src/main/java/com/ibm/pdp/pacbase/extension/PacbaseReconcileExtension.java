/*
 * Splits previously generated code into reconcile areas, one macro location interval at a time.
 * The code looks for tags in the "pac_function" category and attaches each function whose name
 * falls between an area's start and end tag names. dispatchReconcileTextIntervals joins all old
 * generated text and passes it through dispatchReconcileArea once per location interval. Each pass
 * removes the blocks it claimed and hands the rest to the next pass; text still unclaimed at the
 * end is returned as one rejected interval. In tracer debug mode, each problem also gets a quick
 * fix that opens a three-way compare dialog.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileConstants;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileProblem;
import com.ibm.pdp.engine.turbo.reconcile.SegmentReconciler;
import com.ibm.pdp.pacbase.PacConstants;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.graphics.Image;

/**
 * PAC to PAC reconcile extension
 * 
 * 
 */
public abstract class PacbaseReconcileExtension implements IReconcileExtension, PacConstants {

    /** 
     * The copyright.
     */
    public static final String copyright = "" +
        "Licensed Materials - Property of IBM\n" +
        "5725-H03\n" +
        "(C) Copyright IBM Corp. 2011, 2016.   All rights reserved.\n" +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with IBM Corp.";

    /**
     * Set by getPacFonctions when a nested function tag begins, as the outer name plus "ZZ". It is
     * cleared only once dispatchReconcileArea gives that trailing text to an area, so the value
     * carries over into later areas and later calls on this instance.
     */
    private String currentFunctionName = null;

    /**
     * Starts as the negation of PacTool.isMacroVirtualEnabled(null) and can be replaced through
     * setEnabled; when false, dispatching returns the input intervals untouched.
     */
    private boolean enabled = !PacTool.isMacroVirtualEnabled(null);
    

    /**
     * PacBlock
     */
    protected static class PacBlock {

        /**
         * Offsets into the dispatched text, begin inclusive and end exclusive, as used with
         * subSequence; for a text of length 100, a block with begin 10 and end 30 covers 20
         * characters.
         */
        int beginIndex;
        int endIndex;
    }

    /**
     * PacFonction
     */
    protected static class PacFonction extends PacBlock {

        /**
         * name is the scanner's tag name, while tagName, tagPosition and level come from the
         * "TagName", "TagPosition" and "level" tag properties and may be null.
         */
        String name;
        String tagName;
        String tagPosition;
        String level;
    }

    /**
     * Wraps a character sequence as a plain-text compare element with no image and an empty name,
     * so the Eclipse compare framework can diff it.
     */
    public static class StringInput implements ITypedElement, IStreamContentAccessor {

        private CharSequence contents = null;

        public StringInput(CharSequence contents) {
            this.contents = contents;
        }

        public Image getImage() {
            return null;
        }

        public String getName() {
            return "";
        }

        public String getType() {
            return "txt";
        }

        public String getString() {
            // Calls toString on the wrapped sequence, which must therefore be non-null by the time
            // the compare reads it.
            return contents.toString();
        }

        public InputStream getContents() throws CoreException {
            // Encodes with the platform default charset through String.getBytes().
            return new ByteArrayInputStream(getString().getBytes());
        }
    }

    /**
     * Holds the problem it was built for; doIt later casts it to ReconcileProblem, so it is only
     * meant for problems of that class.
     */
    static class ShowDifferenceQuickFixAction implements IProblem.IQuickFixAction {

        IProblem problem;

        /**
         * Constructor
         * 
         * @param problem
         */
        public ShowDifferenceQuickFixAction(IProblem problem) {
            this.problem = problem;
        }

        /**
         * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#code()
         */
        public String code() {
            return "";
        }

        /**
         * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#parameters()
         */
        public String[] parameters() {
            return new String[0];
        }

        /**
         * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#message()
         */
        public String message() {
            return "Shows reconciler differences.";
        }

        /**
         * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#doIt()
         */
        public boolean doIt() {
            // Create a compare configuration object for our detailed compare
            // editor.
            CompareConfiguration compConf = new CompareConfiguration() {

                // Both sides are labelled and made read-only, so the dialog shows differences
                // without allowing edits.
                public String getLeftLabel(Object element) {
                    return "User Code";
                }

                public String getRightLabel(Object element) {
                    return "New Generated code";
                }

                public boolean isRightEditable() {
                    return false;
                }

                public boolean isLeftEditable() {
                    return false;
                }

                public String getAncestorLabel(Object element) {
                    return "Old Generated Code";
                }

            };
            // Three-way compare of old generated, user modified and new generated code
            CompareEditorInput compEditorInput = new CompareEditorInput(compConf) {

                // Runs when the compare editor needs its input and returns the difference tree
                // built from the problem's three texts.
                protected Object prepareInput(IProgressMonitor arg0) throws InvocationTargetException, InterruptedException {
                    Differencer d = new Differencer() {

                        // Two elements are equal only when their full strings match exactly, with
                        // no whitespace or line-ending tolerance.
                        @Override
                        protected boolean contentsEqual(Object o1, Object o2) {
                            String s1 = ((StringInput) o1).getString();
                            String s2 = ((StringInput) o2).getString();
                            return s1.equals(s2);
                        }

                    };
                    // For each of the four problem types CONFLICT, CHOICE, REMOVED and EXTENSION,
                    // the same three texts are read. Any other type leaves all three null.
                    ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
                    CharSequence oldGeneratedCode = null;
                    CharSequence newGeneratedCode = null;
                    CharSequence modifiedCode = null;
                    if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.CONFLICT) {
                        oldGeneratedCode = reconcileProblem.getOldGeneratedText();
                        newGeneratedCode = reconcileProblem.getNewGeneratedText();
                        modifiedCode = reconcileProblem.getOldModifiedText();
                    } else if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.CHOICE) {
                        oldGeneratedCode = reconcileProblem.getOldGeneratedText();
                        newGeneratedCode = reconcileProblem.getNewGeneratedText();
                        modifiedCode = reconcileProblem.getOldModifiedText();
                    } else if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.REMOVED) {
                        oldGeneratedCode = reconcileProblem.getOldGeneratedText();
                        newGeneratedCode = reconcileProblem.getNewGeneratedText();
                        modifiedCode = reconcileProblem.getOldModifiedText();
                    } else if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.EXTENSION) {
                        oldGeneratedCode = reconcileProblem.getOldGeneratedText();
                        newGeneratedCode = reconcileProblem.getNewGeneratedText();
                        modifiedCode = reconcileProblem.getOldModifiedText();
                    }
                    // s1 is the common ancestor (old generated), s2 the left side (user code) and
                    // s3 the right side (new generated), matching the labels in compConf.
                    StringInput s1 = new StringInput(oldGeneratedCode);
                    StringInput s2 = new StringInput(modifiedCode);
                    StringInput s3 = new StringInput(newGeneratedCode);
                    // The true argument asks for a three-way comparison; the result may be null
                    // when the three texts are equal.
                    Object diff = d.findDifferences(true, new NullProgressMonitor(), null, s1, s2, s3);
                    return diff;
                }

            };
            // Opens the dialog; doIt then reports false to the caller.
            CompareUI.openCompareDialog(compEditorInput);
            return false;
        }

    }

    /**
     * Reconcile extension hook
     * Called just before algorithm execution
     */
    private void reconcileExtensionStartHook() {

        // Both hooks only write a trace line, and only when the segment reconciler's tracer is in
        // debug mode.
        if (getTracerDelegate().isDebugModeEnabled()) {
            getTracerDelegate().debug(this, "reconcileExtensionStartHook", "Reconcile extension start hook");
        }
    }

    /**
     * Reconcile extension hook
     * Called just after algorithm execution
     */
    private void reconcileExtensionEndHook() {

        if (getTracerDelegate().isDebugModeEnabled()) {
            getTracerDelegate().debug(this, "reconcileExtensionEndHook", "Reconcile extension end hook");
        }
    }

    /**
     * @see com.ibm.pdp.engine.extension.IReconcileExtension#actions(com.ibm.pdp.engine.IProblem)
     */
    public Iterator<IProblem.IQuickFixAction> actions(IProblem problem) {
        // The compare quick fix is offered only in tracer debug mode; otherwise the returned
        // iterator is empty.
        List<IProblem.IQuickFixAction> actions = new ArrayList<IProblem.IQuickFixAction>();
        if (getTracerDelegate().isDebugModeEnabled()) {
            ShowDifferenceQuickFixAction quickFixAction = new ShowDifferenceQuickFixAction(problem);
            actions.add(quickFixAction);
        }
        return actions.iterator();

    }

    /**
     * Get tracer delegate
     * 
     * @return the tracer delegate
     */
    private ITracerDelegate getTracerDelegate() {

        // Every tracer call in this class goes to the tracer held statically by SegmentReconciler.
        return SegmentReconciler.getTracer();
    }
    
    /**
     * {@inheritDoc}
     */
    public List<IReconcileTextInterval> dispatchReconcileTextIntervals(List<IReconcileLocationInterval> reconcileLocationAreas,
                                                                       List<IReconcileTextInterval> reconcileAreas,
                                                                       List<IProblem> problems,
                                                                       ITextAnalyzer textAnalyzer) {
        // Disabled case: the caller gets back its own list, not a rejected-interval list.
        if (!enabled) {
            return reconcileAreas;
        }
        List<IReconcileTextInterval> rejectedReconcileIntervals = new ArrayList<IReconcileTextInterval>();

        // Reconcile extension execution hooks
        reconcileExtensionStartHook();

        // Concatenates, in list order, every interval that is not new generated text; the result
        // is the old generated code that is shared out between areas.
        String text = "";
        // Generation of the complete old generated code
        for (IReconcileTextInterval reconcileTextInterval : reconcileAreas) {
            if (!reconcileTextInterval.isNewGeneratedText()) {
                text += reconcileTextInterval.getText();
            }
        }
        
        // Empty old text means nothing can be dispatched, so text is set to null and no rejected
        // interval is produced.
        if (text.length() != 0) {
            // For each reconcile step
            List<IReconcileLocationInterval> otherIntervals = new ArrayList<IReconcileLocationInterval>();
            // Starts as a copy of all location intervals; each pass removes its own interval, so
            // the list holds only the ones after it.
            otherIntervals.addAll(reconcileLocationAreas);
            for (IReconcileLocationInterval reconcileLocationArea : reconcileLocationAreas) {
                // Work on a copy so that reconcileLocationAreas is not modified
                otherIntervals.remove(reconcileLocationArea);
                // Each pass receives only what earlier passes left over; a null result means
                // everything was claimed, so later areas are skipped.
                text = dispatchReconcileArea(reconcileLocationArea, otherIntervals, text, textAnalyzer);
                if (text == null) {
                    break;
                }
            }
        } else {
            text = null;
        }
        
        if (text != null) {
            // The leftover text becomes a single interval with no block, covering offsets 0 to its
            // full length.
            rejectedReconcileIntervals.add(new PacbaseReconcileTextInterval(null, text));
        }

        // Reconcile extension execution hooks
        reconcileExtensionEndHook();

        return rejectedReconcileIntervals;
    }

    /**
     * Dispatch reconcile area.
     * 
     * @param reconcileLocationArea location for reconcile steps
     * @param otherIntervals : the other intervals still to be dispatched
     * @param text the old generated text
     * @param textAnalyzer the analyzer used to find the pac functions
     * @return the text not dispatched to this area, or null if none is left
     */
    private String dispatchReconcileArea(IReconcileLocationInterval reconcileLocationArea,
                                         List<IReconcileLocationInterval> otherIntervals,
                                         String text,
                                         ITextAnalyzer textAnalyzer) {
        // Reset new areas 
        reconcileLocationArea.getReconcileAreas().clear();

        // The area's intervals were already cleared above, so with no analyzer the area stays
        // empty and the whole text goes on to the next area.
        if (textAnalyzer == null) {
            return text;
        }
        try {
            // Either tag name may be null; in that case no function passes the name test below and
            // only the no-function or trailing branches can claim text.
            String ftName = reconcileLocationArea.getStartReconcileLocation().fromTagName();
            String ttName = reconcileLocationArea.getEndReconcileLocation().toTagName();

            int currentIndex = 0;
            List<PacBlock> pacBlocks = new ArrayList<PacBlock>();

            // Calling getPacFonctions may also set currentFunctionName, which the trailing-text
            // step below reads.
            List<PacFonction> pacFonctions = getPacFonctions(textAnalyzer, text);
            if (pacFonctions.isEmpty()) {
                // Can not match with a function
                PacBlock pacBlock = new PacBlock();
                pacBlock.beginIndex = 0;
                pacBlock.endIndex = text.length();
                // With no function tags, the whole text goes to this first area that sees it, and
                // null signals that nothing is left.
                reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacBlock, text));
                return null;
            }
            int nbFunctionAdded = 0;
            for (PacFonction pacFonction : pacFonctions) {
                if (ttName != null && ftName != null) {
                    String currentPacFunctionName = pacFonction.name;
                    // A function which matches with macro generation segment
                    // (given in intervals to reconcile):
                    // its name lies strictly between the from and to tag names in EBCDIC order
                    if (pacFonction.tagName == null && isFunctionOrdered()) {
                        // Both comparisons must be negative: for example, with from tag "F05" and
                        // to tag "F20", a function named "F10" is claimed, while "F05" itself and
                        // "F20" are not.
                        int nft = Ebcdic.stringCompare(ftName, currentPacFunctionName);
                        int ntt = Ebcdic.stringCompare(currentPacFunctionName, ttName);
                        if (nft < 0 && ntt < 0) {
                            // Text between the previous claimed block and this function becomes
                            // its own block, so it stays with this area in order instead of
                            // falling into the leftover.
                            if (pacFonction.beginIndex != currentIndex) {
                                PacBlock pacBlock = new PacBlock();
                                pacBlock.beginIndex = currentIndex;
                                pacBlock.endIndex = pacFonction.beginIndex;
                                reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacBlock, text));
                                pacBlocks.add(pacBlock);
                            }
                            // currentIndex now moves to the function end, so the next gap is
                            // measured from here.
                            reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacFonction, text));
                            currentIndex = pacFonction.endIndex;
                            pacBlocks.add(pacFonction);
                            nbFunctionAdded++;
                        }
                    }
                }
            }
            // The enclosing function's trailing text is handled only when every found function was
            // claimed by this area. Because the list is non-empty here, nbFunctionAdded - 1 is a
            // valid index.
            if (nbFunctionAdded == pacFonctions.size() && currentFunctionName != null) {
                // Trailing text of the enclosing function, named with the ZZ suffix
                int nft = Ebcdic.stringCompare(ftName, currentFunctionName);
                int ntt = Ebcdic.stringCompare(currentFunctionName, ttName);
                if (nft < 0 && ntt < 0) {
                    PacBlock pacBlock = new PacBlock();
                    // Example: an outer F05 with a nested F05BA spanning 20 to 40 in a
                    // 60-character text gives a trailing block from 40 to 60, checked under the
                    // name "F05ZZ".
                    pacBlock.beginIndex = pacFonctions.get(nbFunctionAdded - 1).endIndex;
                    pacBlock.endIndex = text.length();
                    reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacBlock, text));
                    // Clearing the name ensures the trailing text is attached to only one area.
                    currentFunctionName = null;
                    pacBlocks.add(pacBlock);
                }
            }

            // Add remaining text
            // Remove pac Blocks 
            StringBuilder builder = new StringBuilder();
            // Removes the claimed blocks in order. For a length of 100 and blocks 10–30 and 50–70,
            // it keeps 0–10, then 30–50, then 70–100, which is 60 characters.
            int i = 0;
            for (PacBlock pacBlock : pacBlocks) {
                builder.append(text.subSequence(i, pacBlock.beginIndex));
                builder.append(text.subSequence(pacBlock.endIndex, pacBlock.endIndex));
                i = pacBlock.endIndex;
            }
            // Appends whatever follows the last block; when nothing was claimed, i is still 0 and
            // the whole text is kept.
            if (i != text.length()) {
                builder.append(text.subSequence(i, text.length()));
            }
            // Null tells the caller that every character was claimed.
            if (builder.length() == 0) {
                return null;
            }
            return builder.toString();
        } catch (Exception e) {
            // Every failure is handed to Util.rethrow; if that returns normally, the text is
            // returned as it was, undispatched.
            Util.rethrow(e);
        }
        return text;
    }

    /**
     * Get pac functions from text
     * 
     * @param textAnalyzer
     * @param text
     * @return the pac functions found in the text
     */
    private List<PacFonction> getPacFonctions(ITextAnalyzer textAnalyzer, String text) {

        // The analyzer is reset onto this text, and the scanner covers it from offset 0 to its
        // full length.
        textAnalyzer.setText(text);
        ITextScanner scanner = textAnalyzer.newScanner(0, text.length());
        String curName = null;
        String curPos = null;
        String curTagName = null;
        String curLevel = null;

        // The -1 values mark that no function is open; the begin index is set from the scanner
        // index when a begin tag is met.
        int beginIndex = -1;
        int endIndex = -1;
        List<PacFonction> pacFonctions = new ArrayList<PacFonction>();
        while (scanner.scan()) {
            if (scanner.foundTag()) {
                Map<String, String> properties = scanner.getTagProperties();
                String category = properties.get("category");
                if (category != null && "pac_function".equals(category)) {
                    // Only a begin tag opens a function, and only when none is already open; tags
                    // outside the "pac_function" category are ignored.
                    if (curName == null && scanner.isBeginIndex()) {
                        curName = scanner.getTagName();
                        beginIndex = scanner.index();
                        curPos = properties.get("TagPosition");
                        curTagName = properties.get("TagName");
                        curLevel = properties.get("level");
                    } else if (curName != null && curName.equals(scanner.getTagName()) && !scanner.isBeginIndex()) {
                        // A function closes only on an end tag with exactly the open name, so end
                        // tags of other functions are skipped while one is open.
                        endIndex = scanner.index();
                        PacFonction pacFonction = new PacFonction();
                        pacFonction.name = curName;
                        pacFonction.tagPosition = curPos;
                        pacFonction.tagName = curTagName;
                        pacFonction.beginIndex = beginIndex;
                        pacFonction.endIndex = endIndex;
                        pacFonction.level = curLevel;
                        // Do not add forced segment !
                        if (!"15".equals(pacFonction.level)) {
                            pacFonctions.add(pacFonction);                            
                        }
                        // Functions at level "15" are still closed and reset here, they are just
                        // not listed.
                        curName = null;
                        curPos = null;
                        curName = null;
                        curLevel = null;
                        beginIndex = -1;
                        endIndex = -1;
                    } else if (curName != null && scanner.getTagName().startsWith(curName) && scanner.isBeginIndex()) {
                        // A nested tag starts inside the current function:
                        // remember the enclosing function and follow the nested one
                        currentFunctionName = curName + "ZZ";
                        // A begin tag whose name starts with the open name replaces it, so only
                        // the nested function gets a block and the outer one is remembered only
                        // through currentFunctionName.
                        curName = scanner.getTagName();
                        beginIndex = scanner.index();
                        curPos = properties.get("TagPosition");
                        curTagName = properties.get("TagName");
                        curLevel = properties.get("level");
                    }
                }
            }
        }
        // An open function with no end tag is kept, running to the end of text, but only when no
        // complete function was found.
        if (pacFonctions.isEmpty() && curName != null) {
            // Unfinished pac function
            PacFonction pacFonction = new PacFonction();
            pacFonction.name = curName;
            pacFonction.tagPosition = curPos;
            pacFonction.tagName = curTagName;
            pacFonction.beginIndex = beginIndex;
            pacFonction.endIndex = text.length();
            pacFonction.level = curLevel;
            pacFonctions.add(pacFonction);
        }
        return pacFonctions;
    }

    /**
     * {@inheritDoc}
     */
    public List<IProblem> validateReconcileProblems(List<IProblem> problems) {
        // To be overrided in sub classes if needed
        return problems;
    }

    /**
     * Overrides the initial value taken from PacTool; it is read at the start of each
     * dispatchReconcileTextIntervals call.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * @return whether or not the function are ordered by name in the generated code of this factory
     */
    protected abstract boolean isFunctionOrdered();

}
