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
 * This class is responsible for updating markers for cobol source regarding
 * right margin, COA and id labels. It checks the user code of the procedure
 * part of a structured cobol source for missing COA or wrong values in the
 * right margin (Micro Pattern labels). For each issue a marker is added to
 * the source file.
 */
public class PacRightMarginMarkerUpdateExtension implements IMarkerUpdateExtension {

	public static final String copyright = "Licensed Materials - Property of Acme\n"
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Inc. 2015, 2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$

	/** Right margin problem id */
	public static final String RIGHT_MARGIN_PROBLEM_MARKER = "com.ibm.pdp.pacbase.extension.organize.right_margin_problem_marker"; //$NON-NLS-1$

	/** Right margin problem property to know which value has issue */
	public static final String LEVEL_PROPERTY = "LEVEL"; //$NON-NLS-1$
	/** Right margin problem property to know which value has issue */
	public static final String LEVEL_PROPERTY_WARNING = "LEVEL_WARNING"; //$NON-NLS-1$
	/** Right margin problem property to know which value has issue */
	public static final String COA_VALUE = "COA"; //$NON-NLS-1$
	/** Only for coa value, source can contain lower case value */
	private static final String coa_VALUE = "coa"; //$NON-NLS-1$
	/** Accepted right margin value for lines without label */
	private static final String DOT_VALUE = "dot"; //$NON-NLS-1$
	/** Level prefix in the right margin */
	private static final String LV_VALUE = "lv"; //$NON-NLS-1$
	/** name of the procedure section */
	private static final String PROCEDURE_NAME = "PROCEDURE"; //$NON-NLS-1$
	/** label suffixes reserved for DO/DU conditions */
	private static final String[] reservedEndLabelForDoDu = {"-A", "-B"}; //$NON-NLS-1$

	/**
	 * Update the markers for the given controller.
	 * For a structured cobol source, check COA and wrong label in right margin. 
	 */
	public void updateMarkers(IController controler, IFile resourceFile) {
		IDocument document = ((EditorLink) controler.getEditorLink()).getDocument();
		if (document == null) {
			return;
		}
		if (controler == null ||
				(controler instanceof Controller && ((Controller)controler).getMigrationWarnings() != null)) {
			// skip sources with migration warnings
			return;
		}
		if (!PacTool.isStruturedCobol(controler)) {
			return;
		}
		
		updateMarkersOnly(controler, document, resourceFile);
	}
	
	/**
	 * Same work as updateMarkers but without the document and structured-COBOL checks. It repeats
	 * the migration-warning guard because other classes in this package can call it directly.
	 */
	void updateMarkersOnly(IController controler, IDocument document, IFile resourceFile) {
		if (controler == null ||
				(controler instanceof Controller && ((Controller)controler).getMigrationWarnings() != null)) {
			// skip sources with migration warnings
			return;
		}
		
		// 1 - get right margin problems
		ArrayList<UserCodeProblem> rightMarginProblems =  sourceChecking(controler);
		// A null list means there is no PROCEDURE node, so existing markers are left as they are.
		// An empty list still clears them below.
		if (rightMarginProblems == null) {
			return;
		}
		
		// 2 - remove already existing markers 
		try {
			// Old markers are deleted before new ones are created, so each run replaces the file's
			// problems instead of adding to them.
			IMarker[] existingMarkers = resourceFile.findMarkers(RIGHT_MARGIN_PROBLEM_MARKER, false, IResource.DEPTH_INFINITE);
			if (existingMarkers.length > 0) {
				resourceFile.deleteMarkers(RIGHT_MARGIN_PROBLEM_MARKER,
											false,
											IResource.DEPTH_INFINITE);
			}	
		}
		catch (CoreException ce) {
			Util.rethrow(ce);			
		}
		
		// 3 - creation of markers
		for (int i = 0; i < rightMarginProblems.size(); i++) {
			createMarker(resourceFile, document, rightMarginProblems.get(i));
		}
	}

	/**
	 * Checking if the procedure part source is correct, scan line by line
	 * 
	 * @param controler the controller
	 * @return a list of errors, or null if there is no procedure part
	 */
	private ArrayList<UserCodeProblem> sourceChecking(IController controler) {		
		// Get the procedure part
		IEditTree editTree = controler.getTextProcessor().getEditTree();
		editTree.rootNodes();
		ITextNode node = editTree.nodeFromTagName(PROCEDURE_NAME);
		if (node == null) {
			return null;
		}
		int beginIndex = node.beginIndex();
		int endIndex = node.endIndex();
		// errors
		ArrayList<UserCodeProblem> rightMarginProblems = new ArrayList<UserCodeProblem>();
		
		// Only user-entered text is scanned: segments that are not generated and were inserted or
		// modified. Untouched generated code never produces markers.
		Iterator<ITextSegment> segments = controler.getTextProcessor().segments(beginIndex, endIndex);
		while (segments.hasNext()) {
			ITextSegment ts = segments.next();
			if (!(ts.isGenerated()) && (ts.isInserted() || ts.isModified())) {
				scanText(ts.toString(), ts.beginIndex(), rightMarginProblems, editTree);
			}
		}
		return rightMarginProblems;
	}

	private void createMarker(IFile file, IDocument document, UserCodeProblem problem) {
		int severity = problem.isWarning() ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_ERROR;
		try {
			IMarker marker = file.createMarker(RIGHT_MARGIN_PROBLEM_MARKER);
			marker.setAttribute(IMarker.SEVERITY, severity);
			marker.setAttribute(IMarker.MESSAGE, problem.message());
			marker.setAttribute(IMarker.CHAR_START, problem.beginIndex());
			marker.setAttribute(IMarker.CHAR_END, problem.endIndex());
			if (document != null) {
				// getLineOfOffset is zero-based while marker line numbers are one-based, hence the
				// +1.
				marker.setAttribute(IMarker.LINE_NUMBER, 1 + document.getLineOfOffset(problem.beginIndex()));
			}
			// The label is stored under an attribute named after the problem type.
			// LEVEL_PROPERTY_WARNING problems get no such attribute.
			if (problem.getType() != null) {
				if (problem.getType().equals(LEVEL_PROPERTY)) {
					marker.setAttribute(LEVEL_PROPERTY, problem.getLabel());
				} else if (problem.getType().equals(COA_VALUE)) {
					marker.setAttribute(COA_VALUE, problem.getLabel());
				}
			}
			String junit = System.getProperty("junitInvariantTest");
			if (junit != null) {
				marker.setAttribute("RIGHT_MARGIN_PROBLEM", problem.getLabel());
			}
		}
		catch (CoreException ce) {
			Util.rethrow(ce);			
		} catch (BadLocationException blex) {
			Util.rethrow(blex);
		}
	}

	/**
	 * Scan text to detect pacbase labels and others
	 * 
	 * @param text the label text to scan
	 * @param index the label start index
	 * @param rightMarginProblems the found problems list
	 * @param editTree the current edittree
	 */
	private void scanText(String text, int index, ArrayList<UserCodeProblem> rightMarginProblems, IEditTree editTree) {
		// The delimiter is determined once per segment. Offsets assume every line in the segment
		// ends with this same delimiter.
		String newLine = PdpTool.determineDelimiterOfV2(text);
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		String currentLabel = ""; //$NON-NLS-1$
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i]; // full line 
			// text after column 72
			String margin = ""; //$NON-NLS-1$
			// The margin is column 73 onward (offset 72). A line of exactly 72 characters gives an
			// empty margin.
			if (line.length() > 71) {
				margin = trimRight(line.substring(72));
			}
			PacLabel pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
			if (pacLabel != null) {
				if (pacLabel.isBeginningLabel()) {
					// is there a problem in margin ? (COA, lv)
					String message = levelChecking(pacLabel, margin);
					if (message.length() > 0) {
						// Problems are zero-width and placed at the start offset of the current
						// line.
						UserCodeProblem ucp = new UserCodeProblem(index, index, message, true);
						ucp.setLabel(pacLabel.getPacLabel());
						ucp.setType(LEVEL_PROPERTY);
						// Characters after "lv": for "lv00" or "lv99" the problem becomes a level
						// warning and carries the whole line as its label.
						if (margin.length() > 1) {
							String lv = margin.substring(2);
							if ("00".equals(lv) || "99".equals(lv)) {
								ucp.setType(LEVEL_PROPERTY_WARNING);
								ucp.setLabel(line);
							}
						}
						rightMarginProblems.add(ucp);
					}
					// Remembered so that a later label ending in -A or -B can find its enclosing
					// function node.
					currentLabel = pacLabel.getPacLabel();
				} else {
					// A non-beginning Pacbase label line accepts only an empty margin or COA, in
					// any case and ignoring surrounding spaces.
					if (margin.length() > 0 && !(COA_VALUE.equals(margin.toUpperCase().trim()))) {
						rightMarginProblems.add(new UserCodeProblem(index, index, Messages.WRONG_VALUE_IN_MARGIN, true));
					}
				}
			} else {
				CobolLabel label = BasicPacLabelRecognizer.findLabelInLine(line);
				// Only labels with text in columns 8 to 11 are checked for COA. Other lines fall
				// through to the plain margin check.
				if (label != null && line.length() > 7 && (line.substring(7, Math.min(11, line.length()))).trim().length() > 0) {
					// COA check
					boolean isFound = false;
					for (String reservedLabel: reservedEndLabelForDoDu) {
						if (label.getPacLabel().endsWith(reservedLabel)) {
							if (currentLabel.length() == 0) {
								// If no beginning label has been seen yet in this segment, the
								// function name is the text before the first hyphen. For example,
								// "F10-A" gives "F10".
								currentLabel = label.getPacLabel().substring(0, label.getPacLabel().indexOf("-")); //$NON-NLS-1$
							}
							// Walks up from the node at the line start to the node labelled
							// currentLabel. A DO or DU condition on it exempts the label from COA.
							ITextNode tn = searchParentNode(editTree.includingNode(index, index), currentLabel);
							if (tn != null) {
								String cond = PacTool.getFunctionCondition(tn.getLabel().toString(), tn, true);
								if (("DO".equals(cond)) || ("DU".equals(cond))) {
									isFound = true;
									break;
								}
							}
						}
					}
					// Labels ending in -900 never need COA.
					if (label.getPacLabel().endsWith("-900")) { //$NON-NLS-1$
						isFound = true;
					}
						
					// Here COA must be exactly upper or lower case with no extra spaces, unlike
					// the case-insensitive check for Pacbase labels.
					if (!isFound && ! ((COA_VALUE.equals(margin)) ||  (coa_VALUE.equals(margin)))) {
						// Error
						UserCodeProblem ucp  =new UserCodeProblem(index, index, Messages.MANDATORY_COA, true);
						ucp.setLabel(label.getPacLabel());
						ucp.setType(COA_VALUE);
						rightMarginProblems.add(ucp);	
					}
				} else {
					// Plain lines accept only an empty margin or lower-case "dot".
					if (margin.length() > 0 && !(DOT_VALUE.equals(margin))) {
						UserCodeProblem ucp  =new UserCodeProblem(index, index, Messages.WRONG_VALUE_IN_MARGIN, true);
						// Blank columns 8 to 72 mean the line holds margin text only.
						if (line.substring(7, 72).trim().length() != 0) {
							ucp.setLabel(line);
						} else {
							ucp.setLabel("Empty line in COBOL with right margin ???"); //$NON-NLS-1$
						}
						rightMarginProblems.add(ucp);
					}
				}
			}
			// Advances to the next line's offset. This assumes the split lines exclude the
			// delimiter.
			index += line.length() + newLine.length();
		}
	}

	/**
	 * Recursive search for a node with a specific node name
	 * 
	 * @param tn the current node
	 * @param label the label of the node to search
	 * @return the searched node or null if it is not found
	 */
	private ITextNode searchParentNode(ITextNode tn, String label) {
		// Stops at the PROCEDURE node and returns null, so the search never climbs above the
		// procedure part.
		if (tn.getLabel().toString().startsWith(PROCEDURE_NAME)) {
			return null;
		}
		if (!label.equals(tn.getLabel().toString())) {
			tn = searchParentNode(tn.parentNode(), label);
		}
		return tn;
	}

	/**
	 * Remove trailing whitespaces
	 * 
	 * @param name the original string 
	 * @return the same string without trailing whitespaces
	 */
	private static String trimRight(String name) {
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		// Any char up to space, control characters included, counts as whitespace. An all-blank
		// string yields "".
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}

	/**
	 * Level check
	 * 
	 * @param pacLabel the label
	 * @param margin the right margin value
	 * @return the error message
	 */
	private String levelChecking(PacLabel pacLabel, String margin) {
		// Returns "" when the margin is acceptable. COA in any case passes. Otherwise the margin
		// must be exactly "lvNN", with NN 00 to 05 for 3-character labels and 06 to 98 for longer
		// ones; 99 is always rejected. Example: "F10" with "lv03" passes, while "F1020" with
		// "lv03" fails.
		String label = pacLabel.getPacLabel();
		String message = ""; //$NON-NLS-1$
		if (margin.length() == 0) {
			// error
			message = Messages.MANDATORY_LEVEL;
		} else {
			if (COA_VALUE.equals(margin.trim().toUpperCase())){
				return message;
			}
			int	ind = margin.indexOf(LV_VALUE);
			if (ind < 0) {
				// Missing lv, bad value 
				message = Messages.MANDATORY_LEVEL;
			} else {
				if (ind > 0) {
					// Wrong lv, bad level value 
					message = Messages.WRONG_LEVEL;
				} else {
					// With "lv" at offset 0, a length of 4 leaves exactly two characters for the
					// level number.
					if (margin.length() != 4) {
						// error
						message = Messages.WRONG_LEVEL;
					} else {
						// check nn value
						String lv = margin.substring(2);
						int lev = 0;
						try {
							lev = Integer.parseInt(lv);
							if (((label.length() > 3) && (lev < 6)) || 
								((label.length() == 3) && (lev > 5))) {
								//				Wrong level value 
								message = Messages.WRONG_LEVEL;
							}
							if (lev == 99) {
								message = Messages.WRONG_LEVEL;
							}
						}
						catch (NumberFormatException e) {
							// Wrong value in the lv field
							message = Messages.WRONG_LEVEL;
						}					
					}
				}
			}
		}
			
		return message;
	}

	/**
	 * Check that the update of markers is possible.
	 * Only Pacbase pattern files are checked; for other files the existing
	 * right margin markers are removed.
	 */
	public boolean canUpdateMarkers(IPattern pattern, IFile resourceFile) {
		// For non-Pacbase patterns, stale right-margin markers are removed and false is returned,
		// so this extension does not update them.
		boolean result = (pattern instanceof AbstractPacbasePattern);
		if (!result) {
			try {
				IMarker[] existingMarkers = resourceFile.findMarkers(RIGHT_MARGIN_PROBLEM_MARKER, false, IResource.DEPTH_INFINITE);
				if (existingMarkers.length > 0) {
					resourceFile.deleteMarkers(RIGHT_MARGIN_PROBLEM_MARKER,
												false,
												IResource.DEPTH_INFINITE);
				}	
			}
			catch (CoreException ce) {
				Util.rethrow(ce);			
			}
		}
		return result;
	}
	
}
