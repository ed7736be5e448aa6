/*
 * Rewrites a COBOL function whose condition reads CO into an EVALUATE statement inside the
 * generated-code tree view. isEnabled resolves the CO node from the selection, either the node
 * itself or its nearest CO ancestor, and stores it in coTextNode for run to read. run therefore
 * depends on a prior successful isEnabled. run keeps the function's header lines, turns the
 * leading conditioned subfunctions into WHEN branches that PERFORM them, and sends the remaining
 * ones to WHEN OTHER. It then replaces the node's text range with the result, and every rejected
 * shape aborts through an error dialog before any text is changed.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacCommunicationMonitorWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;
import com.ibm.pdp.pacbase.extension.matching.PacLabel;
import com.ibm.pdp.util.Strings;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CaseOfRefactoringAction extends GsvFunctionAction {

	public static final String copyright= "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/**
	 * Set by isEnabled; run dereferences it without a null check, so it must hold a node before
	 * run is invoked.
	 */
	ITextNode coTextNode = null;
	/**
	 * Seven spaces, so generated text starts in column 8, COBOL area A, where the EVALUATE line
	 * and the label-FN paragraph go.
	 */
	private static String COBOL_LINE_BEGINNING = "       ";
	/**
	 * Sixteen spaces, putting WHEN, PERFORM and END-EVALUATE text in column 17, inside area B.
	 */
	private static String COBOL_LINE_INDENT = "                ";
		
	public CaseOfRefactoringAction(IGeneratedCodeStructureTreeView view) {
		super(view);
		_titleAction = Messages.CaseOfRefactoring_ACTION;
	}
	
	
	/**
	 * Works in three stages: sort the sons into WHEN branches or verbatim text, pick the variable
	 * shared by their IF tests, then assemble the new text. Each helper that returns String[]
	 * reports failure in element 1, which is checked before element 0 is used.
	 */
	public void run() {
		String newLine = Strings.getLineSeparator();
		StringBuilder sbParent = getTextForParentOnly(coTextNode.text().toString(), newLine);	
		StringBuilder sbChild = new StringBuilder();
		Iterator<ITextNode> sons = coTextNode.sons();
		ArrayList<CaseOfSsFct> coChildren = new ArrayList<CaseOfSsFct>();
		String otherSsFctStart = "";
		String otherSsFctEnd = "";
		while (sons.hasNext()) {
			ITextNode son = sons.next();
			// Syntactic tags are the subfunctions; any other son is plain text and is only checked
			// for shapes that must be rejected.
			if (son.isSyntacticTag()) {
				String condition = PacTool.getFunctionCondition(son.getLabel().toString(), son, true);
				// conditioned subfunctions become WHEN branches until the first unconditioned one
				if (condition.length() > 0 && otherSsFctStart.length() == 0) {
					sbChild.append(getNewTextNode(son.text().toString(), newLine, coChildren)); 
				} else {
					// Verbatim sons set the WHEN OTHER range: the first label is kept and the last
					// is overwritten each time. With F10 conditioned, F20 plain and F30
					// conditioned, F30 also stays verbatim because a start is already set, giving
					// WHEN OTHER PERFORM F20 THRU F30-FN.
					sbChild.append(son.text().toString());
					if (otherSsFctStart == "") {
						otherSsFctStart = son.getLabel().toString();
					}	
					otherSsFctEnd = son.getLabel().toString();
				}
				
			} else {
				// Plain text met after a WHEN branch has been collected is refused, and so is a
				// plain son whose label has five characters and starts with N or F.
				if (! coChildren.isEmpty()) {
					sendErrorMessage(Messages.CaseOfRefactoring_ERROR_REASON4);
					return;
				}
				if (son.getLabel().length() == 5 &&
				   (son.getLabel().toString().startsWith("N") || son.getLabel().toString().startsWith("F"))) {
						sendErrorMessage(Messages.CaseOfRefactoring_ERROR_REASON4);
						return;
				}
			}	
		}
		if (coChildren.isEmpty()) {
			sendErrorMessage(Messages.CaseOfRefactoring_ERROR_REASON2);
			return;
		}
		String [] result = determineVarToEvaluateForEachSubfunctione(coChildren, newLine);
		if (result[1].length() > 0) {
			sendErrorMessage(result[1]);
			return;
		}
		String varToEvaluate = result[0];
		result = getTextForEvaluate(varToEvaluate, coChildren, otherSsFctStart, otherSsFctEnd, newLine);
		if (result[1].length() > 0) {
			sendErrorMessage(result[1]);
			return;
		}
		// The GO TO label-FN after the EVALUATE jumps over the subfunction bodies that follow, so
		// they are not run again by fall-through; with label F05 this gives GO TO F05-FN. and
		// F05-FN. EXIT.
		sbParent.append(result[0]);
		sbParent.append(COBOL_LINE_BEGINNING);
		sbParent.append("    GO TO "); 
		sbParent.append(coTextNode.getLabel());
		sbParent.append("-FN.");
		sbParent.append(newLine);
		sbParent.append(sbChild);
		sbParent.append(COBOL_LINE_BEGINNING);
		sbParent.append(coTextNode.getLabel().toString()).append("-FN. EXIT.");
		sbParent.append(newLine);
		// Swaps the node's whole begin-to-end range for the rebuilt text in a single replacement.
		coTextNode.getEditTree().getTextProcessor().replaceText(coTextNode.beginIndex(), coTextNode.endIndex(), sbParent.toString());
	}

	
	/**
	 * Emits EVALUATE on the chosen variable, then for each collected subfunction its WHEN lines
	 * followed by PERFORM x THRU x-FN, an optional WHEN OTHER over the verbatim range, and
	 * END-EVALUATE. The first branch whose condition fails stops the build and passes back
	 * getCondition's error pair unchanged.
	 */
	private String [] getTextForEvaluate(String varToEvaluate,  ArrayList<CaseOfSsFct> coChildren, 
			String otherSsFctStart, String otherSsFctEnd, String newLine) {
		StringBuilder sbParent = new StringBuilder();
		sbParent.append(COBOL_LINE_BEGINNING);
		sbParent.append("    EVALUATE ");
		sbParent.append(varToEvaluate);
		sbParent.append(newLine);
		for (CaseOfSsFct child : coChildren) {
			String[] result = getCondition(child.condition.toString(), getValue(child, varToEvaluate), newLine);
			if (result[1].length() > 0) {
				return result;
			}
			sbParent.append(result[0]);
			sbParent.append(COBOL_LINE_INDENT);
			sbParent.append( " PERFORM ");
			sbParent.append(child.ssFct);
			sbParent.append(" THRU ");
			sbParent.append(child.ssFct);
			sbParent.append("-FN");
			sbParent.append(newLine);
		}	
		if (otherSsFctStart.length() > 0) {
			sbParent.append(COBOL_LINE_INDENT);
			sbParent.append("WHEN OTHER");
			sbParent.append( " PERFORM ");
			sbParent.append(otherSsFctStart);
			sbParent.append(" THRU ");
			sbParent.append(otherSsFctEnd).append("-FN");
			sbParent.append(newLine);
		}
		sbParent.append(COBOL_LINE_INDENT);
		sbParent.append("END-EVALUATE.");
		sbParent.append(newLine);
		return new String[] {sbParent.toString(), ""};
	}
	
	
	/**
	 * Drops everything before the first occurrence of value, then emits one WHEN line per
	 * remaining whitespace-separated word, skipping OR and failing on AND. Example: from IF W-CODE
	 * = 'A' OR 'B' with value 'A', the tail 'A' OR 'B' yields WHEN 'A' and WHEN 'B'.
	 */
	private String[] getCondition(String condition, String value, String newLine) {
		StringBuilder sb = new StringBuilder();
		condition = condition.substring(condition.indexOf(value));
		StringTokenizer words = new StringTokenizer (condition);
		while (words.hasMoreTokens()) {
			String word = words.nextToken();
			if ("AND".equals(word)) {
				return new String[] {"", Messages.CaseOfRefactoring_ERROR_REASON3};
			}
			if (!"OR".equals(word)) {
				sb.append(COBOL_LINE_INDENT);
				sb.append("WHEN ");
				sb.append(word);
				sb.append(newLine);
			}
		}
		return new String[] {sb.toString(), ""};
	}
	

	/**
	 * Returns the operand of the subfunction's IF test that is not the evaluated variable:
	 * operands W-CODE and 'A' with variable W-CODE give 'A'. If the variable matches neither
	 * operand, firstValue is returned.
	 */
	private String getValue(CaseOfSsFct child, String  varToEvaluate) {
		if  (varToEvaluate.equals(child.firstValue)) {
			return child.secondValue;
		}
		return child.firstValue;
	}

	
	/**
	 * Copies the CO node's own lines. The first COBOL label seen names the function, and copying
	 * stops at a line carrying a different label or at a *N comment line once that name is known.
	 */
	private StringBuilder getTextForParentOnly(String text, String newLine) {
		StringTokenizer lines = new StringTokenizer (text, newLine);
		StringBuilder sb = new StringBuilder();
		String name = "";
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			CobolLabel cobolLabel = BasicPacLabelRecognizer.findCobolLabelInLine(line);
			if (cobolLabel!= null) {
				if (name.length() == 0) {
					name = cobolLabel.getPacLabel();
				}
				if (name.length() > 0 && ! name.equals(cobolLabel.getPacLabel())) { // STOP when a new subfunction started
					return sb;
				}
			} else {
				if (name.length() > 0 && line.trim().startsWith("*N")) {
					return sb;
				}
			}
			sb.append(line);
			sb.append(newLine);
		}
		return sb;
	}
	
	/**
	 * Turns one conditioned subfunction into a plain paragraph and records its label and condition
	 * lines in a new CaseOfSsFct appended to coChildren.
	 */
	private StringBuilder getNewTextNode(String text, String newLine, ArrayList<CaseOfSsFct> coChildren) {
		StringTokenizer lines = new StringTokenizer (text, newLine);
		StringBuilder sb = new StringBuilder();
		boolean toAnalyze = true;
		String name = "";
		CaseOfSsFct coFct = null;
		PacLabel pacLabel = null;
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			if (toAnalyze) {	
				if (line.trim().startsWith("*N")) {
					// Replacing .IT with three spaces keeps the line length, so later columns stay
					// where they were.
					if (line.trim().endsWith(".IT")) {
						sb.append(line.replace(".IT", "   ")); //remove Intersections
					} else {
						sb.append(line);
					}
					sb.append(newLine);
					continue;
				} else if (line.trim().startsWith("F")) {
					pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
					if ( pacLabel != null && pacLabel.isBeginningLabel()) {	
						name = pacLabel.getPacLabel();
						StringBuilder tmpLine = new StringBuilder();
						tmpLine.append(COBOL_LINE_BEGINNING);
						tmpLine.append(name).append(".");
						// Padding to 72 characters keeps the original text from column 73 on, the
						// COBOL identification area, in the same columns.
						while (tmpLine.length() < 72) {
							tmpLine.append(" ");
						}
						tmpLine.append(line.substring(72));
						sb.append(tmpLine);
						sb.append(newLine);
						coFct = new CaseOfSsFct(name);
					}
				}
				// A line starting with NEXT ends the condition. The lines up to it, the label line
				// included, go into the condition cut to 72 characters and are left out of the
				// output.
				if (line.trim().startsWith("NEXT")) { 
					toAnalyze = false;
				} else {
					//TODO : Manage Regions ?
					line = line.length() > 72 ? line.substring(0, 72) : line;
					coFct.condition.append(line);
					coFct.condition.append(newLine);
				}
			} else {
				// After the condition, every line is copied except this subfunction's own label
				// line ending in -900.
				CobolLabel cobolLabel = BasicPacLabelRecognizer.findCobolLabelInLine(line);
				if (cobolLabel!= null && cobolLabel.getPacLabel().endsWith("-900") && line.contains(name)) {
					// ignore exit
				} else {
					sb.append(line);
					sb.append(newLine);
				}
			}
		}
		// Only a found beginning label creates an entry, so each call adds at most one child.
		if (coFct != null) {
			coChildren.add(coFct);
		}
		return sb;
	}
	
	/**
	 * First fills each child's operands with the first two words after IF, skipping =, so IF
	 * W-CODE = 'A' gives W-CODE and 'A'. It then looks for an operand shared by the children to
	 * serve as the EVALUATE subject.
	 */
	private String [] determineVarToEvaluateForEachSubfunctione(ArrayList<CaseOfSsFct> coChildren, String newLine) {	
		for (CaseOfSsFct child : coChildren) {
			StringTokenizer lines = new StringTokenizer (child.condition.toString(), newLine);
			boolean ifFound = false;
			while (lines.hasMoreTokens()) {
				String line = lines.nextToken();
				StringTokenizer words = new StringTokenizer (line);
				while (words.hasMoreTokens()) {
					String word = words.nextToken();
					if (ifFound && ! "=".equals(word)) {
						if (child.firstValue == "") {
							child.firstValue = word;
						} else {
							if (child.secondValue == "") {
								child.secondValue = word;
							}
						}
					}
					if ("IF".equals(word)) {
						ifFound = true;
					}
				}	
				if (child.firstValue.length() > 0 && child.secondValue.length() > 0) {
					break;
				}
			}
		}
		String varToEvaluate = "";	
		CaseOfSsFct coTmp = null;
		// Only the first and second children are compared: both paths break on the second, so
		// later children do not affect the choice.
		for (CaseOfSsFct child : coChildren) {
			if (coTmp == null) {
				coTmp = child;
			} else {
				if (child.firstValue.equals( coTmp.firstValue) ||  child.firstValue.equals( coTmp.secondValue)) {
					varToEvaluate = child.firstValue;
					break;
				}
				if (child.secondValue.equals( coTmp.firstValue) ||  child.secondValue.equals( coTmp.secondValue)) {
					varToEvaluate = child.secondValue;
				}
				break;
			}
		}
		// With no shared operand, several children fail with reason 2. A lone child takes the
		// operand facing a quoted literal, so IF W-CODE = 'A' picks W-CODE, and a test with no
		// quoted side fails with reason 1.
		if (varToEvaluate.length() == 0) {
			if (coChildren.size() != 1) {
				return new String [] {"", Messages.CaseOfRefactoring_ERROR_REASON2};
			}
			// Checking both operands here also keeps the charAt(0) calls below off empty strings.
			if (coTmp.firstValue.length() == 0 || coTmp.secondValue.length() == 0) {
				return new String [] {"", Messages.CaseOfRefactoring_ERROR_REASON1};
			}
			if ((coTmp.secondValue.charAt(0) == '"' && coTmp.secondValue.charAt(coTmp.secondValue.length()-1) == '"') || 
					(coTmp.secondValue.charAt(0) == '\'' && coTmp.secondValue.charAt(coTmp.secondValue.length()-1) == '\'')) {
				varToEvaluate = coTmp.firstValue;
			}
			if ((coTmp.firstValue.charAt(0) == '"' && coTmp.firstValue.charAt(coTmp.firstValue.length()-1) == '"') || 
					(coTmp.firstValue.charAt(0) == '\'' && coTmp.firstValue.charAt(coTmp.firstValue.length()-1) == '\'')) {
				varToEvaluate = coTmp.secondValue;
			}
			if (varToEvaluate.length() == 0) {
				return new String [] {"", Messages.CaseOfRefactoring_ERROR_REASON1};
			}
		}
		return new String [] {varToEvaluate, ""};
	}
	
		
	/**
	 * Shows the reason in an error dialog owned by the view's tree shell, with the shared error
	 * title and an ERROR status.
	 */
	private void sendErrorMessage(String reason) {
		ErrorDialog.openError(_view.getTreeViewer().getTree().getShell(), 
				Messages.CaseOfRefactoring_ERROR, 
				"",
				new Status(IStatus.ERROR, "org.eclipse.ui", reason));
	}
		
	
	/**
	 * Besides answering enablement, stores the CO node that run will rewrite. C-language targets
	 * are refused. For a selected syntactic tag, the node itself is taken when its condition is
	 * CO, otherwise its nearest CO ancestor; if neither exists, the action is disabled.
	 */
	@Override
	public boolean isEnabled() {
		if (super.isEnabled()) {
			PacGeneratedLanguageValues language = SearchGeneratedLanguageFor((RadicalEntity)_view.getController().getDesignLink().getModelRoot());
			if (PacGeneratedLanguageValues._C_LITERAL.equals(language)) {
				return false;
			}
			IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
			ITextNode textNode = (ITextNode) sel.getFirstElement();
			if (textNode != null && textNode.isTagged() && textNode.isSyntacticTag()) {
				String condition = PacTool.getFunctionCondition(textNode.getLabel().toString(), textNode, true);
				if ("CO".equals(condition)) {
					coTextNode = textNode;
					return true;
				}
				coTextNode = getParentNode(textNode);
				if (coTextNode != null) {
					return true;
				}
				return false;
			}
		}
		return false;
	}
	

	/**
	 * Climbs one parent at a time and returns the first ancestor whose condition is CO. It returns
	 * null on reaching a parent labelled PROCEDURE or one whose level property is 05, without
	 * testing that parent.
	 */
	private ITextNode getParentNode(ITextNode tn) {
		if (! ("PROCEDURE".equals(tn.parentNode().getLabel()) || "05".equals(tn.parentNode().getProperties().getProperty("level")))) {
			String condition = PacTool.getFunctionCondition(tn.parentNode().getLabel().toString(), tn.parentNode(), true);
			if ("CO".equals(condition)) {
				return tn.parentNode();
			}
			return getParentNode(tn.parentNode());
		}
		return null;
	}
	
	
	/**
	 * Reads the model root's EMF classifier ID, wraps the root in the matching wrapper and takes
	 * the generated language from its generation parameter. An ID outside the six cases returns
	 * null, which isEnabled does not treat as C.
	 */
	public static PacGeneratedLanguageValues SearchGeneratedLanguageFor( RadicalEntity re) {
		PacGeneratedLanguageValues result = null;
		switch (re.eClass().getClassifierID()) {
			case 39:
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				result = p.getGenerationParameter().getGeneratedLanguage();
				break;
			case 70:
				PacScreenWrapper s = new PacScreenWrapper((PacScreen) re);
				result = s.getGenerationParameter().getGeneratedLanguage();
				break;
			case 72:
				PacDialogWrapper d = new PacDialogWrapper((PacDialog) re);
				result = d.getGenerationParameter().getGeneratedLanguage();
				break;
			case 101:
				PacServerWrapper se = new PacServerWrapper((PacServer) re);
				result = se.getGenerationParameter().getGeneratedLanguage();
				break;
			case 120:
				PacFolderWrapper f = new PacFolderWrapper((PacFolder) re);
				result = f.getGenerationParameter().getGeneratedLanguage();
				break;
			case 127:
				PacCommunicationMonitor c = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				result = c.getGenerationParameter().getGeneratedLanguage();
				break;
		}
		return result;		
	}
	
	
	/**
	 * Holds one WHEN branch: ssFct is the subfunction label, condition holds its raw condition
	 * lines, and firstValue and secondValue are its IF operands; an empty string means not found.
	 */
	protected class CaseOfSsFct {
		
		String ssFct = "";
		String firstValue = "";
		String secondValue = "";
		StringBuilder condition = new StringBuilder();
		
		protected CaseOfSsFct(String ssFct) {
			this.ssFct = ssFct;
		}
	}
	
}
