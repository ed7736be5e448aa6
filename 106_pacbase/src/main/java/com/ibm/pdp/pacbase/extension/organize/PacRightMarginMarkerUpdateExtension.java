/*
 * Flags right-margin problems in user-written COBOL in the PROCEDURE part of a structured-COBOL
 * Pacbase source and publishes them as Eclipse problem markers. updateMarkers checks the editor
 * document and the controller, then passes structured COBOL on to updateMarkersOnly.
 * updateMarkersOnly calls sourceChecking to gather UserCodeProblem entries, deletes the previous
 * right-margin markers and creates one marker per entry through createMarker. sourceChecking feeds
 * each inserted or modified, non-generated text segment to scanText, which reads column 73 onward
 * of every line and applies the level, COA or dot rule according to the kind of label on that
 * line. canUpdateMarkers clears the markers when the pattern is not a Pacbase one.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IMarkerUpdateExtension;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;
import com.ibm.pdp.pacbase.extension.matching.PacLabel;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Right Margin marker update extension
 */
public class PacRightMarginMarkerUpdateExtension implements IMarkerUpdateExtension {

    /*
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2015, 2022.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Problem marker id
     */
    public static final String RIGHT_MARGIN_PROBLEM_MARKER = "com.ibm.pdp.pacbase.extension.organize.right_margin_problem_marker"; //$NON-NLS-1$
    
    /**
     * Used both as a problem type set by scanText and as the marker attribute key under which
     * createMarker stores the Pac label.
     */
    public static final String LEVEL_PROPERTY = "LEVEL"; //$NON-NLS-1$
    /**
     * Problem type for a level margin ending in 00 or 99; createMarker adds no level or COA
     * attribute for it.
     */
    public static final String LEVEL_PROPERTY_WARNING = "LEVEL_WARNING"; //$NON-NLS-1$
    /**
     * Serves as the margin value required on plain COBOL labels, as the problem type for a missing
     * COA and as the marker attribute key holding that label.
     */
    public static final String COA_VALUE = "COA";
    
    /**
     * Lower-case form accepted alongside COA_VALUE when a plain COBOL label is checked.
     */
    private static final String coa_VALUE = "coa"; //$NON-NLS-1$
    /**
     * Only value allowed in the margin of a line that has no label.
     */
    private static final String DOT_VALUE = "dot"; //$NON-NLS-1$
    /**
     * Prefix a level margin must start with, as in lv10.
     */
    private static final String LV_VALUE = "lv"; //$NON-NLS-1$
    /**
     * Tag name of the edit-tree node whose range bounds the scan, and the label prefix at which
     * searchParentNode stops climbing.
     */
    private static final String PROCEDURE_NAME = "PROCEDURE"; //$NON-NLS-1$

    /**
     * Reserved Suffix for label in Do Section : -A or -B
     */
    private static final String[] reservedEndLabelForDoDu = { "-A", "-B" };


    /**
     * {@inheritDoc}
     */
    @Override
    public void updateMarkers(IController controller, IFile resourceFile) {
           
        // Without a document the update stops before any marker is touched.
        IDocument document = ((EditorLink) controller.getEditorLink()).getDocument();
        if (document == null) {
            return;
        }
         // Controllers that carry migration warnings are skipped, and their existing markers stay
         // untouched.
         if (controller == null || (controller instanceof Controller && ((Controller) controller).getMigrationWarnings() != null)) {
            return;
        }
        // Only structured COBOL is checked; for other sources the existing right-margin markers
        // stay as they are.
        if (PacTool.isStruturedCobol(controller)) {
            updateMarkersOnly(controller, document, resourceFile);
        }
                

    }

    /**
     * just update markers
     * 
     * @param controller
     * @param document
     * @param resourceFile
     */
    public void updateMarkersOnly(IController controller, IDocument document, IFile resourceFile) {
        // The same migration-warning check as in updateMarkers applies here, since callers can
        // reach this public method directly.
        if (controller == null || (controller instanceof Controller && ((Controller) controller).getMigrationWarnings() != null)) {
            return;
        }
        ArrayList<UserCodeProblem> rightMarginProblems = sourceChecking(controller);
        // A null result means no PROCEDURE node was found; old markers are then kept rather than
        // cleared.
        if (rightMarginProblems == null) {
            return;
        }
        try {
            // Old markers are removed before new ones are created, so each run leaves only the
            // current set; the removal is skipped when none exist.
            IMarker[] existingMarkers = resourceFile.findMarkers(RIGHT_MARGIN_PROBLEM_MARKER, false,
                    IResource.DEPTH_INFINITE);
            if (existingMarkers.length > 0) {
                resourceFile.deleteMarkers(RIGHT_MARGIN_PROBLEM_MARKER, false, IResource.DEPTH_INFINITE);
            }
        }
        catch (CoreException ce) {
            Util.rethrow(ce);
        }
        for (int i = 0; i < rightMarginProblems.size(); i++) {
                createMarker(resourceFile, document, rightMarginProblems.get(i));
        }

    }

    /**
     * source Checking
     * 
     * @param controller
     * @return array of markers
     */
    private ArrayList<UserCodeProblem> sourceChecking(IController controller) {

        // Get body informations
        IEditTree editTree = controller.getTextProcessor().getEditTree();
        editTree.rootNodes();
        // The PROCEDURE node gives the range to scan; without it null is returned rather than an
        // empty list, so callers can tell the two apart.
        ITextNode node = editTree.nodeFromTagName(PROCEDURE_NAME);
        if (node == null) {
            return null;
        }
        int beginIndex = node.beginIndex();
        int endIndex = node.endIndex();

        // Calculate right margin problems on edit tree
        ArrayList<UserCodeProblem> rightMarginProblems = new ArrayList<UserCodeProblem>();
        // Only text the user inserted or modified within the PROCEDURE range is scanned, never
        // generated text, so markers land only on user code.
        Iterator<ITextSegment> segments = controller.getTextProcessor().segments( beginIndex, endIndex);
        while (segments.hasNext()) {
            ITextSegment ts = segments.next();
            if (!ts.isGenerated()) {
                if (ts.isInserted() || ts.isModified()) {
                            // The segment's begin index seeds the running offset that scanText
                            // uses to place each problem at the start of its line.
                            scanText(ts.toString(), ts.beginIndex(), rightMarginProblems, editTree);
                    }
            }
        }
        return rightMarginProblems;
    }

    /**
     * Create a marker for specified file
     * 
     * @param file
     * @param document
     * @param problem
     */
    private void createMarker(IFile file, IDocument document, UserCodeProblem problem) {
       // Severity follows the problem's warning flag: SEVERITY_WARNING when set, SEVERITY_ERROR
       // otherwise.
       int severity = ((problem.isWarning()) ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_ERROR);
        try {
            IMarker marker = file.createMarker(RIGHT_MARGIN_PROBLEM_MARKER);
            marker.setAttribute(IMarker.SEVERITY, severity);
            marker.setAttribute(IMarker.MESSAGE, problem.message());
            // scanText gives the same line-start offset for both ends, so each marker is
            // zero-length at the start of its line.
            marker.setAttribute(IMarker.CHAR_START, problem.beginIndex());
            marker.setAttribute(IMarker.CHAR_END, problem.endIndex());
            if (document != null) {
                // IDocument lines start at 0 while the marker LINE_NUMBER starts at 1, hence the
                // +1; the quick fix matches lines against this value.
                marker.setAttribute(IMarker.LINE_NUMBER, document.getLineOfOffset(problem.beginIndex()) + 1);
            }
            // The label is attached under a type-named key only for LEVEL and COA problems.
            if (problem.getType() != null) {
                if (problem.getType().equals(LEVEL_PROPERTY)) {
                    marker.setAttribute(LEVEL_PROPERTY, problem.getLabel());
                } else if (problem.getType().equals(COA_VALUE)) {
                    marker.setAttribute(COA_VALUE, problem.getLabel());
                }
            }
            // When either system property is set, the label is also stored under
            // RIGHT_MARGIN_PROBLEM so that test or analysis runs can read it.
            String junit = System.getProperty("junitInvariantTest");
            String globalAnalysis = System.getProperty("globalAnalyzisCobols");
            if (junit != null || globalAnalysis != null) {
                marker.setAttribute("RIGHT_MARGIN_PROBLEM", problem.getLabel());
            }
        }
        catch (CoreException ce) {
            Util.rethrow(ce);
        }
        catch (BadLocationException blex) {
            Util.rethrow(blex);
        }
    }

    /**
     * Scan a text segment and collect its right margin problems
     * 
     * @param text
     * @param index
     * @param rightMarginProblems
     * @param editTree
     */
    private void scanText(String text, int index, ArrayList<UserCodeProblem> rightMarginProblems,
            IEditTree editTree) {
        // The delimiter length is needed to step the offset from one line to the next.
        String newLine = PdpTool.determineDelimiterOfV2(text);
        String[] lines = PdpTool.splitTextIntoArrayLines(text);
        String line = "";
        String currentLabel = "";
        for (int i = 0; i < lines.length; i++) {
            line = lines[i];
            String margin = "";
            // Column 73 onward forms the margin; a line of exactly 72 characters gives an empty
            // margin, and trailing blanks are dropped so that a blank margin counts as empty.
            if (line.length() > 71) {
                margin = trimRight(line.substring(72));
            }
            // Three cases follow: a Pacbase label line, a plain COBOL label line and a line with
            // no label.
            PacLabel pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
            if (pacLabel != null) {
                // a line with a label
                if (pacLabel.isBeginningLabel()) {
                    String message = levelChecking(pacLabel, margin);
                    if (message.length() > 0) {
                        UserCodeProblem ucp = new UserCodeProblem(index, index, message, true);
                        ucp.setLabel(pacLabel.getPacLabel());
                        ucp.setType(LEVEL_PROPERTY);
                        // A four-character margin ending in 00 or 99, such as lv99, turns the
                        // problem into a LEVEL_PROPERTY_WARNING whose label is the whole line.
                        if (margin.length()>1 && ( "00".equals(margin.substring(2)) || "99".equals(margin.substring(2))))
                        {
                            ucp.setType(LEVEL_PROPERTY_WARNING);
                            ucp.setLabel(line);
                        }
                        rightMarginProblems.add(ucp);
                    }
                    currentLabel = pacLabel.getPacLabel();

                } else {
                    // Other Pacbase label lines may have an empty margin or COA in any case; any
                    // other value gives a problem with no label or type.
                    if (margin.length() > 0) {
                        if (!COA_VALUE.equals(margin.toUpperCase().trim())) {
                            rightMarginProblems.add(new UserCodeProblem(index, index, Messages.WRONG_VALUE_IN_MARGIN, true));
                        }
                    }
                }

            } else {
                CobolLabel label = BasicPacLabelRecognizer.findLabelInLine(line);
                if (label != null ) {
                	    // Columns 8 to 11 (Area A) must hold text; labels that sit only further
                	    // right are not checked for COA.
                	    if (line.substring(7, Math.min(11, line.length())).trim().length() > 0) { // Only lines with Area A filled
                	        // if line is a paragrah 9XX terminate by -A or -B in Suffix
                	        boolean isFound = false;
                	        for (String reservedLabel : reservedEndLabelForDoDu) {
                	            // A -A or -B paragraph needs no COA when its enclosing node, found
                	            // by climbing to the node labelled currentLabel, has a DO or DU
                	            // condition.
                	            if (label.getPacLabel().endsWith(reservedLabel)) {
                	                if (currentLabel.length() == 0) {
                	                    // If no Pac label has been seen yet in this segment, the
                	                    // part before the first hyphen is used instead: F20-A
                	                    // gives F20.
                	                    currentLabel = label.getPacLabel().substring(0, label.getPacLabel().indexOf("-"));
                	                }
                	                ITextNode tn = searchParentNode(editTree.includingNode(index, index), currentLabel);
                	                if (tn != null) {
                	                    String cond = PacTool.getFunctionCondition(tn.getLabel().toString(), tn,  true);  // standard flag
                	                    if ("DO".equals(cond) || "DU".equals(cond)) {
                	                        isFound = true;
                	                        break;
                	                    }
                	                }
                	            }
                	        }
                	        if (label.getPacLabel().endsWith("-900")) {
                	            // end label ending with -900 is recognized like a h8XX label in FO
                	            isFound = true;
                	        }
                	        if (!isFound) {
                	            // respect normal label in Fo
                	            if (!COA_VALUE.equals(margin) && !coa_VALUE.equals(margin)) {
                	                UserCodeProblem ucp = new UserCodeProblem(index, index, Messages.MANDATORY_COA, true);
                	                ucp.setLabel(label.getPacLabel());
                	                ucp.setType(COA_VALUE);
                	                rightMarginProblems.add(ucp);
                	            }
                	        }
                	    }
                	} else {
                		// On a line without any label, a non-empty margin must be exactly dot.
                		if (margin.length() > 0) {
                			if (!DOT_VALUE.equals(margin)) {
                				UserCodeProblem ucp = new UserCodeProblem(index, index, Messages.WRONG_VALUE_IN_MARGIN, true);
                				// A non-empty margin implies the line is longer than 72
                				// characters, so columns 8 to 72 exist; when they are blank, fixed
                				// text is used as the label.
                				if (line.substring(7, 72).trim().length() != 0) {
                					ucp.setLabel(line);
                				} else {
                					ucp.setLabel("Empty line in COBOL with right margin ???");
                				}
                					rightMarginProblems.add(ucp);
                			}
                		}
                	}
                }
             // Advances to the next line's start after this line's problems were recorded; a
             // segment at 1000 with an 80-character line and a one-character delimiter gives 1081.
             index = index + line.length() + newLine.length();
        }
    }

    /**
     * Search PSC parent
     * 
     * @param tn
     * @param label
     * @return
     */
    private ITextNode searchParentNode(ITextNode tn, String label) {
        // Climbing stops with null at the PROCEDURE node, so the search never leaves that
        // division.
        if (tn.getLabel().toString().startsWith(PROCEDURE_NAME)) {
            return null;
        }
        // Recurses through parent nodes until one's label equals the given label, then returns
        // that node.
        if (!label.equals(tn.getLabel())) {
            tn = searchParentNode(tn.parentNode(), label);
        }
        return tn;
    }

    /**
     * remove space
     * 
     * @param name
     * @return
     */
    private static String trimRight(String name) {
        // Scans back past every character at or below space, so tabs and control characters go too
        // while leading blanks stay; lv10 plus two blanks gives lv10, and an all-blank string
        // gives an empty one.
        int end = name.length() - 1;
        char[] value = name.toCharArray();

        while ((end >= 0) && (value[end] <= ' ')) {
            end--;
        }
        return new String(value, 0, end + 1);
    }

    /**
     * level checking
     * 
     * @param pacLabel
     * @param margin
     * @return
     */
    private String levelChecking(PacLabel pacLabel, String margin) {
        // Returns an empty string when the margin is acceptable and a message otherwise; an
        // accepted margin is COA or lv followed by two digits.
        String label = pacLabel.getPacLabel();
        String message = "";
        if (margin.length() == 0) {
            message = Messages.MANDATORY_LEVEL;
        } else {
            if("COA".equals(margin.trim().toUpperCase())) {
                // case coa label l8,h8,fa1 ... in OS4
                return message;
            }
            // No lv at all means a missing level; lv that is present but not at the start, as in
            // xlv10, means a wrong level.
            int ind = margin.indexOf(LV_VALUE);
            if (ind < 0) {
                message = Messages.MANDATORY_LEVEL;
            } else if (ind > 0) {
                message = Messages.WRONG_LEVEL;
            } else if (margin.length() != 4) {
                message = Messages.WRONG_LEVEL;
            } else {
                String lv = margin.substring(2);
                int lev = 0;
                try {
                    lev = Integer.parseInt(lv);
                    // Three-character labels take levels 0 to 5 and longer labels take 6 and
                    // above: with lv10, F10 is wrong and F1020 is fine.
                    if ((label.length() > 3 && lev < 6) || (label.length() == 3 && lev > 5)) {
                        message = Messages.WRONG_LEVEL;
                    }
                    // Level 99 is refused for every label.
                    if (lev == 99) {
                        message = Messages.WRONG_LEVEL;
                    }
                }
                catch (NumberFormatException e) {
                    // Digits that do not parse, as in lvAB, give a wrong level.
                    message = Messages.WRONG_LEVEL;
                }
            }
        }
        return message;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canUpdateMarkers(IPattern pattern, IFile resourceFile) {
        // Only Pacbase patterns get right-margin checking; for any other pattern, markers left
        // from earlier runs are deleted and false is returned.
        boolean result = pattern instanceof AbstractPacbasePattern;
        if (!result) {
            try {
                IMarker[] existingMarkers = resourceFile.findMarkers(RIGHT_MARGIN_PROBLEM_MARKER, false,
                        IResource.DEPTH_INFINITE);
                if (existingMarkers.length > 0) {
                    resourceFile.deleteMarkers(RIGHT_MARGIN_PROBLEM_MARKER, false, IResource.DEPTH_INFINITE);
                }
            }
            catch (CoreException ce) {
                Util.rethrow(ce);
            }
        }
        return result;
    }

}
