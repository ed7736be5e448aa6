package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.ConsistencyCheckException;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * This class analyzes the text of the PROCEDURE DIVISION.
 */
public class CobolAnalyzerGeneric {

    public static final String copyright = "Licensed Materials - Property of Acme" + "\n" //$NON-NLS-0$
            + "5725-H03" + "\n" //$NON-NLS-0$ //$NON-NLS-1$
            + "(C) Copyright Acme Corp. 2017, 2021." + "   All rights reserved." + "\n" //$NON-NLS-0$ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-0$
            + " Contract with Acme Corp."; //$NON-NLS-0$

    public static enum CobolErrorType {
        // Error types for regular Cobol and or Pac checking
        Coa_Value, // COA problem reported on the right margin
        Duplicate_Label, // Several same labels are used (exemple -000)
        Free_code, // Free Code in the Natural Cobol Instructions (Out of any Function)
        Missing_beginning_label, // For exemple : -100-FN without -100
        Missing_end_Label, // For exemple : -100 without -100-FN
        Wrong_nesting_label, // For exemple : -100 before -200 without -200-FN
        Wrong_nesting_label_compared_With_levels, // For exemple : Tag of level 15 included in a Tag with level 10 (not allowed)
        Wrong_level, // Level problem reported on the right margin
        Wrong_nesting_Function, // For exemple : ABCXXXXX-200 after DEFXXXXX-100
        Wrong_line_length,// The max length of a line is 80 characters
        Wrong_Value_Right_Margin// Right margin mandatory value is wrong.
    }

    public static class CobolError {

        private String text;
        private CobolErrorType type;
        /**
         * The error position is a character offset in the text; 0 is used for right-margin errors.
         */
        private int index;

        public String getText() {
            return text;
        }

        public String getMessage() {
            String message = ""; //$NON-NLS-1$
            switch (type) {
                // Errors for generic case
            case Coa_Value:
                message = Messages.MANDATORY_COA;
                break;
            case Duplicate_Label:
                message = Messages.DUPLICATE_LABEL;
                break;
            case Free_code:
                message = Messages.FREE_CODE;
                break;
            case Missing_beginning_label:
                message = Messages.MISSING_BEGINNING_LABEL;
                break;
            case Missing_end_Label:
                message = Messages.MISSING_END_LABEL;
                break;
            case Wrong_nesting_label:
                message = Messages.WRONG_NESTING;
                break;
            case Wrong_nesting_label_compared_With_levels:
                message = Messages.WRONG_NESTING_WITH_LEVELS;
                break;
            case Wrong_level:
                message = Messages.WRONG_LEVEL;
                break;
            case Wrong_nesting_Function:
                message = Messages.WRONG_NESTING_FUNCTION;
                break;
            case Wrong_line_length:
                message = Messages.WRONG_LINE_LENGTH;
                break;
            default:
                break;
            }
            return message;
        }
    }

    /**
     * Line Delimiter
     */
    private String NEW_LINE = System.getProperty("line.separator");
    /**
     * CobolErrors logs
     */
    private List<CobolError> errors = new ArrayList<CobolError>();
    /**
     * etiquet Stack
     */
    private Stack<Function> etiquet = new Stack<Function>();
    /**
     * The PROCEDURE DIVISION label is found
     */
    private boolean inProcedure;
    /**
     * The list of tags (for checking duplicated tag identifiers)
     */
    protected Map<String, Integer> labelTable = new HashMap<String, Integer>();

    /**
     * File name used by structure control generator to publish its result.
     */
    public static final String RESULTS_FILE_NAME = ".structureControlResults.log"; //$NON-NLS-1$

    private static String FOLDER_TXT_FILE = "/" + ".metadata" + "/"; //$NON-NLS-0$ //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * StringBuilder to write for structure control traces
     */
    private StringBuilder sb = new StringBuilder();

    /**
     * trace level :
     * - 0 no error check to do
     * - 1 writes traces in a log file for structure control
     * - 2 stops execution with a ConsistencyCheckException
     */
    static int traceLevel = 1;
    static
    {
        String junit = System.getProperty("junitInvariantTest");
        if (junit == null)
        {
            // Outside the invariant tests the level is 2, so the first error traced throws a
            // ConsistencyCheckException and nothing is written to the results file. Level 1
            // applies only when the junitInvariantTest property is set.
            traceLevel = 2;
        }
    }

    private void trace(CobolError ce) {
        switch (traceLevel)
        {
        case 1:
            if (System.getProperty("junitInvariantTest") != null)
            {
                // In invariant tests, these generated lines and the lv00/lv99 texts are not
                // recorded.
                if (ce.getText().startsWith("              MOVE ZERO TO TALLI") || ce.getText().startsWith("           INSPECT")
                        || ce.getText().endsWith("lv00") || ce.getText().endsWith("lv99"))
                {
                    return;
                }
            }
            sb.append("*** " + ce.getMessage() + " " + ce.getText());
            sb.append(NEW_LINE);
            break;
        case 2:
            throw new ConsistencyCheckException(ce.getMessage() + " " + ce.getText());
        }
    }

    /**
     * A stacked opening label with the offset of its line, used to place errors.
     */
    public static class Function {

        String label;
        int index;

        public Function(String label, int index) {
            this.label = label;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Main analyze method
     * 
     * @param textProcessor
     * @param controler
     */
    public void analyze(ITextProcessor textProcessor, IController controler) {

        // The line offsets in analyzeAllText add this delimiter's length after each line, so it
        // must match the text's real delimiter. Otherwise error offsets drift away from the edit
        // tree positions used in analyzeErrors.
        NEW_LINE = PdpTool.determineDelimiterOfV2(textProcessor.getText());

        // Non-structured COBOL gets no checks and no results file.
        if (!PacTool.isStruturedCobol(controler)) {
            return;
        }

        // Controls on right margin
        analyzeWarningsFromRightMarginChecking(controler.getResourceName());

        // Control on the label
        analyzeAllText(textProcessor.getText().toString());

        if (errors.size() > 0) {
            // Only label errors collected in the list are filtered here; right-margin errors have
            // already been traced.
            analyzeErrors(textProcessor.getEditTree());
        }

        if (isNestingFunctionChecking()) {
            // Navigation in the edit tree by the use of a recursive call
            ITextNode tn = textProcessor.getEditTree().nodeFromTagName("PROCEDURE");
            navigate(tn, null, isNestingFunctionAuthorized());
        }

        // Write error in a log file if there is any error is found.
        processErrorsFile(controler.getDesignLink().getFileId());
    }

    /**
     * If there is any errors, there are writting in a specific file
     * 
     * @param cobolName
     */
    private void processErrorsFile(String cobolName) {
        if (traceLevel == 1 && sb.length() > 0) {
            // The header goes first and any earlier file content is appended after it, so the
            // newest analysis is at the top of the file.
            sb.insert(0, " ------- ANALYSE DE " + cobolName + NEW_LINE);
            String reportFilePath = getWorkspaceFolder() + FOLDER_TXT_FILE + RESULTS_FILE_NAME;
            File file = new File(reportFilePath);
            if (file.exists()) {
                String content = PdpTool.readFileContents(reportFilePath);
                if (content.length() > 0) {
                    sb.append(content);
                }
            }
            PdpTool.writeFileContents(sb.toString(), reportFilePath);
        }
    }

    /**
     * Returns the current workspace folder
     * 
     * @return
     */
    public static String getWorkspaceFolder() {
        return PdpTool.getWorkspaceFolder();
    }

    /**
     * Control of markers created for warnings on the right margin checking (Level or COA)
     * 
     * @param cobolFile
     */
    private void analyzeWarningsFromRightMarginChecking(String cobolFile) {
        String junit = System.getProperty("junitInvariantTest");
        // In invariant tests the right-margin markers are recomputed first, so the marker search
        // below sees current results.
        if (junit != null)
        {
            IFile resourceFile = PdpTool.getFile(cobolFile);
            IController controler = ControllerFactory.getInstance().getController(cobolFile);
            PacRightMarginMarkerUpdateExtension ext = new PacRightMarginMarkerUpdateExtension();
            ext.updateMarkersOnly(controler, null, resourceFile);
        }
        // Look in markers if the level of the line is too big
        IFile file = PdpTool.getFile(cobolFile);
        String label = ""; //$NON-NLS-1$
        try {
            IMarker existingMarkers[] = file.findMarkers("com.ibm.pdp.pacbase.extension.organize.right_margin_problem_marker", false, IResource.DEPTH_INFINITE);
            if (existingMarkers.length > 0) {
                for (int i = 0; i < existingMarkers.length; i++) {
                    // A LEVEL attribute takes precedence over COA on the same marker.
                    // RIGHT_MARGIN_PROBLEM is checked independently of both.
                    label = (String) existingMarkers[i].getAttribute("LEVEL"); //$NON-NLS-1$
                    if (label != null) {
                        // Control on the level
                        trace(writeError(label, CobolErrorType.Wrong_level, 0));
                    } else {
                        label = (String) existingMarkers[i].getAttribute("COA"); //$NON-NLS-1$
                        if (label != null) {
                            // Control on COA
                            trace(writeError(label, CobolErrorType.Coa_Value, 0));
                        }
                    }
                    // Control on presence of a tag at the right margin location
                    label = (String) existingMarkers[i].getAttribute("RIGHT_MARGIN_PROBLEM"); //$NON-NLS-1$
                    if (label != null) {
                        // Right-margin errors use offset 0 and are traced directly, bypassing
                        // analyzeErrors.
                        trace(writeError(label, CobolErrorType.Wrong_Value_Right_Margin, 0));
                    }
                }
            }
        } catch (CoreException ce) {
            // A marker lookup failure is rethrown rather than ignored.
            Util.rethrow(ce);
        }
    }

    /**
     * Control of labels (Identified by the method "isEtiquet" and methods it father called)
     * 
     * @param allLines
     */
    private void analyzeAllText(String allLines) {
        String[] its = PdpTool.splitTextIntoArrayLines(allLines);
        inProcedure = false;
        String line = ""; //$NON-NLS-1$
        String label = null;
        String previousLabel = ""; //$NON-NLS-1$
        String textAfterEtiq = ""; //$NON-NLS-1$
        boolean lastEtiqIsFN = false;
        boolean isFreeCodeFromCoa = false;
        boolean isNestingFunctionAuthorized = isNestingFunctionAuthorized();
        int index = 0;
        boolean isProcedureDivUsing = false; // Case where parameters are used in the procedure division

        for (String currentLine : its) {
            line = currentLine;
            textAfterEtiq = "";
            // The 80-character limit is checked on every line, including blank lines and those
            // before the PROCEDURE DIVISION.
            if (line.length() > 80) {
                errors.add(writeError(line, CobolErrorType.Wrong_line_length, index + 1));
            }
            if (line.trim().length() > 0) {
                // Control on lines of the procedure (to avoid Data Division vs Procedure comparison)
                if (!inProcedure) {
                    if (line.toUpperCase().trim().startsWith("PROCEDURE DIVISION")) {
                        inProcedure = true;
                        // A USING clause suppresses free-code reporting until the next label is
                        // read.
                        if (line.contains("USING")) // 1st line of procedure div
                        {
                            isProcedureDivUsing = true;
                        }
                    }
                } else {
                    // Reads the label of the line, if any
                    label = readEtiquet(line);
                    if (isEtiquet(label)) {
                        //////////////////////////////////////
                        // Handle the duplication management
                        //////////////////////////////////////
                        if (labelTable.containsKey(label)) {
                            // Then error
                            errors.add(writeError(label, CobolErrorType.Duplicate_Label, labelTable.get(label) + 1)); // Original label
                            errors.add(writeError(label, CobolErrorType.Duplicate_Label, index + 1)); // Duplicated label
                        }
                        // The table keeps only the latest offset, so a third occurrence is paired
                        // with the second, not with the first.
                        stockLabelForDuplicateChecking(label, index);
                        //////////////////////////
                        // Handle the free code management
                        //////////////////////////
                        isFreeCodeFromCoa = false;
                        // Any label ends the COA and USING allowances, so free code after it is
                        // checked again.
                        isProcedureDivUsing = false;
                        if (isEtiquetFN(label)) {
                            // Text after the dot of an FN label is checked as free code on that
                            // same line.
                            textAfterEtiq = afterEtiquet(line);
                            lastEtiqIsFN = true;
                        } else {
                            lastEtiqIsFN = false;
                        }
                    }
                    // Special labels (-900, -A, -B) are not checked
                    if (isEtiquet(label) && !isSpecialEtiquet(label)) {
                        //////////////////////////////////////
                        // Handle the nesting function checking authorization
                        //////////////////////////////////////
                        isNestingFunctionAuthorized = isNestingFunctionAuthorized(label, isNestingFunctionAuthorized);
                        //////////////////////////
                        // Handle the nesting label management
                        //////////////////////////
                        if (!isEtiquetFN(label)) {
                            // Label doesn't end with the FN suffix, then it is pushed onto the Stack
                            etiquet.push(new Function(label, index));
                        } else {
                            // ------- Label can only end with the suffix FN -------- //
                            if (!etiquet.empty()) // Stack is not empty, then take the last label
                            {
                                Function lastEtiquetStack = etiquet.peek();
                                // Dropping the 3-character "-FN" suffix gives the opening label it
                                // closes, e.g. "F10-100-FN" becomes "F10-100".
                                String etiqWithoutFN = label.substring(0, label.length() - 3); // the last 3 characters (-FN) are ignored for label comparison
                                if (!etiqWithoutFN.equals(lastEtiquetStack.label)) // We verify that there is a label, that has the same prefix as the last label stocked in the Stack
                                {
                                    // If the label exists before in the stack, its label and all between tags have to be removed
                                    if (isEtiquetExistInStack(etiqWithoutFN)) {
                                        // Every label above the matching one is unclosed. Each is
                                        // reported both as wrongly nested and as missing its FN,
                                        // then popped, until the match is on top.
                                        while (!etiquet.peek().label.equals(etiqWithoutFN)) {
                                            // Tag nesting checking
                                            Function fct = etiquet.peek();
                                            errors.add(writeError(fct.label, CobolErrorType.Wrong_nesting_label, fct.index + 1));
                                            // all tag has no corresponding FN (tag finished by FN)
                                            errors.add(writeError(fct.label, CobolErrorType.Missing_end_Label, fct.index + 1));
                                            etiquet.pop();
                                        }
                                        etiquet.pop();
                                    } else {
                                        // The FN has no opener in the stack. If the opener was
                                        // popped earlier and already reported as
                                        // Missing_end_Label, this late FN closes it and that error
                                        // is withdrawn. Otherwise the FN has no beginning.
                                        boolean found = false;
                                        for (CobolError error : errors) {
                                            if (error.text.equals(etiqWithoutFN)) {
                                                if (error.type.equals(CobolErrorType.Missing_end_Label)) {
                                                    // The end label is found, the error is removed
                                                    errors.remove(error);
                                                    found = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!found) {
                                            errors.add(writeError(label, CobolErrorType.Missing_beginning_label, index + 1));
                                        }
                                    }
                                } else {
                                    etiquet.pop();
                                }
                            } else {
                                errors.add(writeError(label, CobolErrorType.Missing_beginning_label, index + 1));
                            }
                            ////////////////////////
                            // Functions relations (nesting) checking
                            ////////////////////////
                            if (isNestingFunctionChecking()) {
                                if (!isNestingFunctionAuthorized) {
                                    // Only a previous label shorter than 9 characters is compared,
                                    // on its first 3 characters (the function code). For example,
                                    // "F10-100" followed by "F20-100-FN" is reported.
                                    if (previousLabel.length() > 0 && previousLabel.length() < 9 && !previousLabel.substring(0, 3).equals(label.substring(0, 3))) {
                                        errors.add(writeError(previousLabel + " / " + label, CobolErrorType.Wrong_nesting_Function, index + 1));
                                    }
                                }
                            }
                        }
                        // Only non-special labels update the previous label used for function
                        // comparison and in free-code messages.
                        previousLabel = label;
                    }
                    /////////////////////
                    // Free code checking
                    /////////////////////
                    if (!"".equals(textAfterEtiq)) {
                        // text following an FN label shall be allowed free code
                        if (!isFreeCodeAlwaysAllowed(textAfterEtiq)) {
                            errors.add(writeError(previousLabel + " : " + textAfterEtiq, CobolErrorType.Free_code, index + 1));
                        }
                    }
                    // Only unlabelled lines are checked as free code, and only after an FN label.
                    // Lines containing "-900. GO TO" are always accepted.
                    if (!isEtiquet(label) && !isSpecialEtiquet(label) && !line.contains("-900. GO TO")) {
                        if (lastEtiqIsFN) {
                            String realLine = trimRight(line);
                            // The line must reach column 7 (index 6). Comment lines with '*' in
                            // column 7 are skipped unless column 8 holds '!'.
                            if (realLine.length() >= 7 && !(realLine.length() == 7 && realLine.charAt(6) == '*') && !(realLine.length() > 7 && realLine.charAt(6) == '*'
                                    && realLine.charAt(7) != '!')) { // remove ligne comment
                                // Control done if the last label is a label which ends with the suffix FN)
                                if (!etiquet.empty() && etiquet.peek().label.startsWith("F80") && line.length() > 9 && line.substring(6).startsWith("*!SQL")) {
                                    // ignore SQL Fnnn-100-FN section
                                } else {
                                    if (!isFreeCodeFromCoa && !isProcedureDivUsing) {
                                        // A line longer than 72 characters that ends with COA
                                        // marks the following unlabelled lines as allowed free
                                        // code until the next label resets the flag.
                                        if (line.length() > 72 && line.trim().toUpperCase().endsWith("COA")) {
                                            // Ligne générée dans une fonction. Dans ce cas, généré dans une fonction, c'est donc du code autorisé (après un texte hors fonction)
                                            isFreeCodeFromCoa = true;
                                        } else {
                                            // Columns 1-6 are dropped before the rest is matched
                                            // against the allowed free code.
                                            if (!isFreeCodeAlwaysAllowed(realLine.substring(6).trim())) {
                                                errors.add(writeError(previousLabel + " : " + line, CobolErrorType.Free_code, index + 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Incrementation of the index position (line is one string with delimiters (as introduced in V2))
            index += line.length() + NEW_LINE.length();
        }
        // Labels left in the stack have no end label
        if (etiquet.size() != 0) {
            // Labels still on the stack at the end never met their FN.
            for (Function fct : etiquet) {
                errors.add(writeError(fct.label, CobolErrorType.Missing_end_Label, fct.index + 1));
            }
        }
    }

    /**
     * CobolError creation
     * 
     * @param text
     * @param type
     * @param index
     * @return
     */
    private CobolError writeError(String text, CobolErrorType type, int index) {
        CobolError err = new CobolError();
        err.text = text;
        err.type = type;
        err.index = index;
        return err;
    }

    /**
     * Stores the label for duplicates check
     * 
     * @param label
     * @param ind
     */
    protected void stockLabelForDuplicateChecking(String label, Integer ind) {
        labelTable.put(label, ind);
    }

    /**
     * Verification of the label in an exhaustive manner
     * 
     * @param label
     * @return
     */
    private boolean isEtiquetExistInStack(String label) {
        // Iteration on the stack to see if the same label exists
        for (Function fct : etiquet) {
            if (fct.label.equals(label)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param ediTree
     */
    private void analyzeErrors(IEditTree ediTree) {
        // For an "ENTITY_" root, the prefix is replaced with an "SP" suffix so it can be compared
        // with the msp property, e.g. "ENTITY_ABC" becomes "ABCSP".
        String rootNodeLabel = ediTree.rootNodes().next().getLabel().toString();
        // Macro-SP contains LABEL!!! That is we have to detect them
        if (rootNodeLabel.startsWith("ENTITY_")) {
            rootNodeLabel = rootNodeLabel.substring(7) + "SP";
        }

        for (CobolError error : getErrors()) {
            // Errors from analyzeAllText carry the line start offset plus one, which lies inside
            // that line's node.
            ITextNode node = ediTree.includingNode(error.index, error.index);
            TextStatus status = node.getTextStatus();
            String mspCode = node.getProperties().getProperty("msp");
            boolean isMacroSP = false;
            if (mspCode != null) {
                if (mspCode.equals(rootNodeLabel)) {
                    isMacroSP = true;
                }
            }
            // Errors are reported for syntactic tags, inserted text and the macro-SP of this root.
            // For macro-SP code only duplicates are reported. Reserved labels are checked against
            // the tag node itself or against the parent of a text node.
            if (node.isSyntacticTag() || status == TextStatus.Inserted || isMacroSP) {
                if (!isReservedLabel((node.isSyntacticTag()) ? node : node.parentNode(), error.text)) {
                    if (!isMacroSP || error.type.equals(CobolErrorType.Duplicate_Label)) {
                        trace(error);
                    }
                }
            } else {
                // No errors for reserved label, only if status modified
                if (status == TextStatus.Modified) {
                    if (!isReservedLabel(node, error.text)) {
                        ArrayList<CobolLabel> generatedLabels = getLabels(node.generatedText().toString());
                        ArrayList<CobolLabel> labels = getLabels(node.text().toString());
                        if (generatedLabels.size() > 0 && generatedLabels.size() != labels.size()) {
                            trace(error);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tag level checking between the current tag, the parent tag and the previous tag in the management way (tag relationship)
     * 
     * @param textNode
     * @param parentLevel
     * @param isNestingFunctionAuthorized
     */
    private void navigate(ITextNode textNode, String parentLevel, boolean isNestingFunctionAuthorized) {
        // Called from the PROCEDURE tag; a missing tag ends the walk at once.
        if (textNode == null) {
            return;
        }

        ITextNode previousNode = null;
        Iterator<ITextNode> it = textNode.sons();
        String level = null;
        while (it.hasNext()) {
            ITextNode current = it.next();
            TextStatus status = current.getTextStatus();

            if (current.isTagged()) {
                level = PacTool.getRealLevel(current);
                String fctCode = current.getLabel().toString().substring(0, 3);
                isNestingFunctionAuthorized = isNestingFunctionAuthorized(fctCode, isNestingFunctionAuthorized);
                boolean functionDiffer = level != null && FunctionUtilities.isThereOverrideBetweenFunction(current.getLabel().toString(), current, NEW_LINE);

                if (status != TextStatus.Deleted) {
                    if (current.isSyntacticTag() || current.parentNode().isSyntacticTag() || functionDiffer) {
                        // Levels containing ".5" are never compared.
                        if (level != null && !level.contains(".5")) {
                            String newLevel = null;
                            if (functionDiffer) {
                                newLevel = PacTool.getFunctionLevel(current.getLabel().toString(), current.text().toString()); // the new level of the override function
                            }
                            // The level checks run only when an overriding function gives a new
                            // level. That level then replaces the tag's own level for the
                            // recursive call too.
                            if (newLevel != null) {
                                level = newLevel;
                                String hidden = current.getProperties().getProperty("hidden");
                                // Tags whose hidden property is anything other than NO are not
                                // checked.
                                if (hidden == null || hidden.toUpperCase().equals("NO")) {
                                    if (parentLevel != null) {
                                        // The parent level must be strictly lower than the
                                        // child's. For example, a 15 under a 10 passes, but a 10
                                        // under a 10 is reported.
                                        if (!(Float.parseFloat(parentLevel) < Float.parseFloat(level))) {
                                            trace(writeError(current.getLabel().toString(), CobolErrorType.Wrong_nesting_label_compared_With_levels, 0)); // parent level >= current level
                                        }
                                    }
                                    if (previousNode != null) {
                                        String previousLevel = PacTool.getRealLevel(previousNode);
                                        // ---.5 levels and special nodes are not taken into account (i.e no error raised)
                                        if (previousLevel != null && !previousLevel.contains(".5") && !isSpecialNode(previousNode)) {
                                            if ("00".equals(previousLevel)) {
                                                // An absent level is read as "00" and treated as
                                                // level 10.
                                                previousLevel = "10"; // level may be absent: previous Level have been absent. It is equivalent to level 10
                                            }
                                            // A previous sibling is compared only when nesting is
                                            // authorized or when both tags share the same
                                            // 3-character function code.
                                            if (isNestingFunctionAuthorized || fctCode.equals(previousNode.getLabel().toString().substring(0, 3))) {
                                                if (!isBeforeRelativeSubFunction(current)) {
                                                    // Two tags from the same function can have the same level (when sub func is The first one)
                                                    if (Float.parseFloat(previousLevel) < Float.parseFloat(level)) {
                                                        trace(writeError(current.getLabel().toString(), CobolErrorType.Wrong_nesting_label_compared_With_levels,
                                                                0)); // previous level < current level
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Children are checked against this tag's level. A null level skips the parent
                // comparison for them.
                navigate(current, level, isNestingFunctionAuthorized);// Recursive call
                previousNode = current;
            }
        }
    }

    /**
     * Returns if the tag is positioned before the relative sub function
     * 
     * @param node
     * @return
     */
    private boolean isBeforeRelativeSubFunction(ITextNode node) {
        // Only the value "B" marks a tag placed before its sub function.
        String pos = node.getProperties().getProperty("TagPosition");
        if (pos != null) {
            if ("B".equals(pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return errors
     */
    private List<CobolError> getErrors() {
        // When two errors share the same text and the first is not a Duplicate_Label, one of them
        // is dropped. A Wrong_nesting_label is removed in favour of the other error; otherwise the
        // later error is removed. This is why a wrongly nested label ends up reported only as
        // Missing_end_Label.
        List<CobolError> toRemove = new ArrayList<CobolError>();
        // Duplicates error cleaning if present
        for (int i = 0; i < errors.size(); i++) {
            for (int j = i + 1; j < errors.size(); j++) {
                if (!errors.get(i).type.equals(CobolErrorType.Duplicate_Label)) {
                    if (errors.get(i).text.equals(errors.get(j).text)) {
                        if (errors.get(i).type.equals(CobolErrorType.Wrong_nesting_label)) {
                            toRemove.add(errors.get(i));
                        } else {
                            toRemove.add(errors.get(j));
                        }
                    }
                }
            }
        }
        errors.removeAll(toRemove);
        return errors;
    }

    /**
     * Returns if the control on function nesting is activated
     * 
     * @return
     */
    protected boolean isNestingFunctionChecking() {
        // Overridable switch for the function nesting checks in both passes.
        return true;
    }

    /**
     * Returns if the Nesting of fonctions is authorized
     * By default it is not permitted
     * 
     * @return
     */
    protected boolean isNestingFunctionAuthorized() {
        return false;
    }

    /**
     * Returns if the Nesting of fonctions is authorized for a certain
     * function relative to a certain label
     * by default, as returned by the isNestingFunctionAuthorized() method
     * 
     * @return
     */
    protected boolean isNestingFunctionAuthorized(String currentLabel, boolean previousNestingFunctionCheck) {
        // Overridable per label; by default it ignores both arguments.
        return isNestingFunctionAuthorized();
    }

    /**
     * Returns if the tag is reserved
     * 
     * @return
     */
    private boolean isReservedLabel(ITextNode tn, String label) {
        // Tag is reserved if it is in the function DU or DO
        if (label.length() == 7 && (label.endsWith("-A") || label.endsWith("-B"))) {
            // The 2-character suffix is removed to get the function whose condition decides. DU
            // and DO make the label reserved.
            String cond = PacTool.getFunctionCondition(label.substring(0, label.length() - 2), tn, true);
            if ("DU".equals(cond) || "DO".equals(cond)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns if this is an Etiquet is a label
     * 
     * @param etiq
     * @return
     */
    protected boolean isEtiquet(String etiq) {
        // Any non-null text counts as a label here; subclasses can narrow this.
        if (etiq != null) // Control on the Label (no null etiquet should be taken into account)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns if the label ends with the FN suffix
     * 
     * @param etiq
     * @return
     */
    protected boolean isEtiquetFN(String etiq) {
        if (etiq != null && etiq.endsWith("-FN")) {
            return true;
        }
        return false;
    }

    /**
     * Returns if the label is a special label that should not be taken into account for the label checking
     * 
     * @param etiq
     * @return
     */
    protected boolean isSpecialEtiquet(String etiq) {
        // A label must be longer than 5 characters to count as special.
        if (etiq != null && etiq.length() > 5 && (etiq.endsWith("-900") || etiq.endsWith("-A") || etiq.endsWith("-B"))) {
            return true;
        }
        return false;
    }

    /**
     * Reads and returns the label of the line (from the 8th character up to the first dot)
     * 
     * @param line
     * @return
     */
    protected String readEtiquet(String line) {
        // Contrôle sur le label doit être pris compte que les lignes en procedure
        // Contrôle sur la position 7 être différent d'un *
        // Et la lettre F voir la présence d'un point juste après les lettres F pour vérifier que l'on est bien sur une étiquette
        if (inProcedure) {
            if (line.length() > 7) {
                if (line.charAt(6) != '*') {
                    // Only lines with 'F' in column 8, outside comments, can hold a label.
                    if (line.charAt(7) == 'F') {
                        // A line ending with COA is never read as a label.
                        if (line.toUpperCase().endsWith("COA")) {
                            // Ligne contenant un COA en fin de ligne
                            return null;
                        }
                        // The label runs from column 8 to the first dot in the line, and the dot
                        // must come after column 8. For example, "       F10-100." gives
                        // "F10-100".
                        int indBeforeDot = line.indexOf(".");
                        if (indBeforeDot != -1 && indBeforeDot > 7) {
                            // Return the text between the 8th character and the dot
                            return line.substring(7, indBeforeDot);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads and returns the free code presents after a label
     * 
     * @param line
     * @return
     */
    protected String afterEtiquet(String line) {
        // Returns the trimmed text after the first dot, e.g. "F10-100-FN. EXIT." gives "EXIT.".
        int indBeforeDot = line.indexOf(".");
        if (indBeforeDot + 1 != -1) {
            return line.substring(indBeforeDot + 1).trim();
        }
        return "";
    }

    protected boolean isFreeCodeAlwaysAllowed(String word) {
        // Only EXIT, with or without its period, is accepted; subclasses can widen this.
        if (!("EXIT.".equals(word) || "EXIT".equals(word))) {
            return false;
        }
        return true;
    }

    private ArrayList<CobolLabel> getLabels(String text) {
        ArrayList<CobolLabel> labels = new ArrayList<CobolLabel>();
        // Each character of the delimiter is a separator, so empty lines produce no token.
        StringTokenizer lines = new StringTokenizer(text, NEW_LINE);
        while (lines.hasMoreTokens()) {
            String line = lines.nextToken();
            String margin = "";
            // Columns 73 and beyond form the margin; a margin of exactly COA, in any case,
            // excludes the line.
            if (line.length() > 71) {
                margin = trimRight(line.substring(72));
            }
            // the line is without COA
            if (!"COA".equals(margin.toUpperCase())) {
                // The COA line is ignored. These comment lines shall not be treated.
                CobolLabel cobolLabel = BasicPacLabelRecognizer.findCobolLabelInLine(line);
                if (cobolLabel != null) {
                    labels.add(cobolLabel);
                }
            }
        }
        return labels;
    }

    /**
     * Hook for nodes excluded from sibling level comparison; by default none are.
     */
    protected boolean isSpecialNode(ITextNode node) {
        return false;
    }

    private static String trimRight(String name) {
        int end = name.length() - 1;
        char[] value = name.toCharArray();
        // Trailing control characters are trimmed along with spaces.
        while (end >= 0 && value[end] <= ' ') {
            end--;
        }
        return new String(value, 0, end + 1);
    }
}
