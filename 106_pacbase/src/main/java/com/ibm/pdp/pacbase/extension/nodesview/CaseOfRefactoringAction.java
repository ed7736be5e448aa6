/*
 * Rewrites a CO (case-of) function in the generated-code structure tree as a COBOL EVALUATE that
 * performs each conditioned sub-function. isEnabled finds the CO node, either the selected node or
 * its nearest CO ancestor, and stores it in coTextNode, so it must have returned true before run
 * uses that field. run keeps the node's own header lines and strips each child's IF test into a
 * CaseOfSsFct. It then derives the tested variable, assembles EVALUATE/WHEN/PERFORM text, and
 * replaces the node's whole text range in one edit. Helpers return a two-element array of text
 * then error message; a non-empty message aborts the action with an error dialog.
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

/**
 * Gsv function :  Case of Refactoring
 */
public class CaseOfRefactoringAction extends GsvFunctionAction {
	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Software 2017, 2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$
	/**
	 * Set by isEnabled; run reads it without a null check, so it relies on isEnabled having found
	 * a CO node.
	 */
	ITextNode coTextNode = null;
	/**
	 * Seven spaces fill the sequence and indicator columns, so generated statements start in
	 * column 8.
	 */
	private static String COBOL_LINE_BEGINNING = "       ";
	/**
	 * Indentation for the WHEN, PERFORM and END-EVALUATE lines inside the generated EVALUATE.
	 */
	private static String COBOL_LINE_INDENT = "                ";

	/**
	 * One conditioned sub-function: its label, the raw test lines collected by getNewTextNode, and
	 * the two sides of its "=" test filled in by determineVarToEvaluateForEachSubfunctione.
	 */
	protected class CaseOfSsFct {
		String ssFct = "";
		String leftOperand = "";
		String rightOperand = "";
		StringBuilder condition = new StringBuilder();;

		protected CaseOfSsFct(String ssFct) {
			this.ssFct = ssFct;
		}
	}

	/**
	 * Constructor.
	 * @param generatedCodeStructureTreeView
	 */
	public CaseOfRefactoringAction(IGeneratedCodeStructureTreeView generatedCodeStructureTreeView) {
		super(generatedCodeStructureTreeView);
		_titleAction = Messages.CaseOfRefactoring_ACTION;
	}

	/**
	 * Run Cause of refactoring Action.
	 */
	public void run() {
		String newLine = Strings.getLineSeparator();
		// Only the CO node's own lines before its first child label are kept; the EVALUATE and GO
		// TO lines are appended after them.
		StringBuilder sbParent = getTextForParentOnly(coTextNode.text().toString(), newLine);
		StringBuilder sbChild = new StringBuilder();
		Iterator<ITextNode> sons = coTextNode.sons();
		ArrayList<CaseOfSsFct> coChildren = new ArrayList<CaseOfSsFct>();
		String otherSsFctStart = "";
		String otherSsFctEnd = "";
		ITextNode son;
		String cond;
		while (sons.hasNext()) {
			son = sons.next();
			// A son that is not a syntactic tag cannot be rewritten if it follows a conditioned
			// sub-function or has a five-character N or F label.
			if (!son.isSyntacticTag()) {
				if (!coChildren.isEmpty()) {
					// Error.CaseOfReferring_ERROR_REASON4
					sendErrorMessage(Messages.CaseOfRefactoring_ERROR_REASON4);
					return;
				}
				if (son.getLabel().length() == 5
						&& (son.getLabel().toString().startsWith("N") || (son.getLabel().toString().startsWith("F")))) {
					// Error.CaseOfReferring_ERROR_REASON4
					sendErrorMessage(Messages.CaseOfRefactoring_ERROR_REASON4);
					return;
				}
			} else {
				cond = PacTool.getFunctionCondition(son.getLabel().toString(), son, true);
				// Once an unconditioned sub-function appears, it and every later son are copied
				// unchanged and grouped into the WHEN OTHER range from otherSsFctStart to
				// otherSsFctEnd.
				if (cond.length() == 0 || (cond.length() > 0 && otherSsFctStart.length() > 0)) {
					sbChild.append(son.text().toString());
					if (otherSsFctStart == "") {
						otherSsFctStart = son.getLabel().toString();
					}
					otherSsFctEnd = son.getLabel().toString();
				} else {
					// A conditioned sub-function has its IF test removed, and getNewTextNode adds
					// a CaseOfSsFct for it to coChildren.
					sbChild.append(getNewTextNode(son.text().toString(), newLine, coChildren));
				}
			}
		}
		if (coChildren.isEmpty()) {
			// Error.CaseOfReferring_ERROR_REASON2
			sendErrorMessage(Messages.CaseOfRefactoring_ERROR_REASON2);
			return;
		}

		// Index 0 holds the variable to evaluate and index 1 holds an error message, empty on
		// success.
		String[] result = determineVarToEvaluateForEachSubfunctione(coChildren, newLine);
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
		// The resulting layout is: header, EVALUATE block, GO TO label-FN past the sub-function
		// bodies, the bodies themselves, then label-FN EXIT as the jump target.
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
		coTextNode.getEditTree().getTextProcessor().replaceText(coTextNode.beginIndex(), coTextNode.endIndex(),
				sbParent.toString());
	}

	/**
	 * Each child adds its WHEN lines followed by PERFORM sub THRU sub-FN; the first error from
	 * getCondition is returned as it is.
	 */
	private String[] getTextForEvaluate(String varToEvaluate, ArrayList<CaseOfSsFct> coChildren, String otherSsFctStart,
			String otherSsFctEnd, String newLine) {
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
			sbParent.append(" PERFORM ");
			sbParent.append(child.ssFct);
			sbParent.append(" THRU ");
			sbParent.append(child.ssFct);
			sbParent.append("-FN");
			sbParent.append(newLine);
		}
		// WHEN OTHER is written only when unconditioned sub-functions were found, and it performs
		// the range from the first of them to the last.
		if (otherSsFctStart.length() > 0) {
			sbParent.append(COBOL_LINE_INDENT);
			sbParent.append("WHEN OTHER");
			sbParent.append(" PERFORM ");
			sbParent.append(otherSsFctStart);
			sbParent.append(" THRU ");
			sbParent.append(otherSsFctEnd).append("-FN");
			sbParent.append(newLine);
		}

		sbParent.append(COBOL_LINE_INDENT);
		sbParent.append("END-EVALUATE.");
		sbParent.append(newLine);
		return new String[] { sbParent.toString(), "" };
	}

	/**
	 * Cuts the condition down to the value side of the "=". For "IF W-CODE = 'A' OR 'B'" with
	 * value "'A' OR 'B'", " = " precedes the value, so the text becomes "'A' OR 'B'" and yields
	 * WHEN 'A' and WHEN 'B'. When the value stands left of "=", the text from the value up to "="
	 * is kept instead.
	 */
	private String[] getCondition(String cond, String value, String newLine) {
		StringBuilder sb = new StringBuilder();
		int indEqual = cond.indexOf(" = ");
		int indValue = cond.lastIndexOf(value);
		if (indEqual < indValue) {
			cond = cond.substring(indEqual);
			cond = cond.substring(cond.indexOf(value));
		} else {
			cond = cond.substring(cond.indexOf(value), indEqual);
		}
		// A conjunction cannot be expressed as alternative WHEN clauses, so the whole action is
		// refused.
		if (cond.contains(" AND ")) {
			return new String[] { "", Messages.CaseOfRefactoring_ERROR_REASON3 };
		}

		// The split consumes the whitespace around OR, including line breaks, so alternatives on
		// continuation lines become separate WHEN lines too.
		for (String word : cond.split("\\s+OR\\s+")) {
			if (!"OR".equals(word)) {
				sb.append(COBOL_LINE_INDENT);
				sb.append("WHEN ");
				sb.append(word.trim());
				sb.append(newLine);
			}
		}
		return new String[] { sb.toString(), "" };
	}

	/**
	 * The value side is whichever operand is not the evaluated variable.
	 */
	private String getValue(CaseOfSsFct child, String varToEvaluate) {
		if (varToEvaluate.equals(child.leftOperand)) {
			return child.rightOperand;
		} else {
			return child.leftOperand;
		}
	}

	/**
	 * StringTokenizer splits on each character of newLine, so blank lines are dropped. Lines are
	 * copied until one carries a COBOL label different from the first label seen, or until a "*N"
	 * comment line appears after that label.
	 */
	private StringBuilder getTextForParentOnly(String text, String newLine) {
		StringTokenizer lines = new StringTokenizer(text, newLine);
		StringBuilder sb = new StringBuilder();
		String line;
		CobolLabel cobolLabel;
		String name = "";
		while (lines.hasMoreTokens()) {
			line = lines.nextToken();
			cobolLabel = BasicPacLabelRecognizer.findCobolLabelInLine(line);
			if (cobolLabel != null) {
				if (name.length() == 0) {
					name = cobolLabel.getPacLabel();
				}
				if (name.length() > 0 && !name.equals(cobolLabel.getPacLabel())) {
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
	 * Rewrites one conditioned sub-function. Comment lines and the label are kept, while the lines
	 * up to and including the NEXT line form the IF test and are moved into a new CaseOfSsFct
	 * instead of being output. Everything after that is copied unchanged.
	 */
	private StringBuilder getNewTextNode(String text, String newLine, ArrayList<CaseOfSsFct> coChildren) {
		StringTokenizer lines = new StringTokenizer(text, newLine);
		StringBuilder sb = new StringBuilder();
		boolean toAnalyze = true;
		String name = "";
		CobolLabel cobolLabel;
		String line;
		CaseOfSsFct coFct = null;
		PacLabel pacLabel = null;
		while (lines.hasMoreTokens()) {
			line = lines.nextToken();
			if (toAnalyze) {
				if (line.trim().startsWith("*N")) {
					// Replacing ".IT" with three spaces keeps the line length, so later columns do
					// not shift.
					if (line.trim().endsWith(".IT")) {
						sb.append(line.replace(".IT", "   "));
					} else {
						sb.append(line);
					}
					sb.append(newLine);
					continue;
				}

				// A beginning label is rewritten as "label." from column 8, padded to column 72,
				// then followed by the original columns 73 onward. The source line must therefore
				// be longer than 72 characters.
				if (line.trim().startsWith("F")) {
					pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
					if (pacLabel != null && pacLabel.isBeginningLabel()) {
						name = pacLabel.getPacLabel();
						StringBuilder tmpLine = new StringBuilder();
						tmpLine.append(COBOL_LINE_BEGINNING);
						tmpLine.append(name).append(".");
						while (tmpLine.length() < 72) {
							tmpLine.append(" ");
						}
						tmpLine.append(line.substring(72));
						sb.append(tmpLine);
						sb.append(newLine);
						coFct = new CaseOfSsFct(name);
					}
				}
				// The NEXT line ends the test and is dropped. Every earlier non-comment line,
				// including the label line, is cut to 72 columns and stored as condition text.
				if (line.trim().startsWith("NEXT")) {
					toAnalyze = false;
					continue;
				} else {
					line = line.length() > 72 ? line.substring(0, 72) : line;
					coFct.condition.append(line);
					coFct.condition.append(newLine);
				}
			} else {
				cobolLabel = BasicPacLabelRecognizer.findCobolLabelInLine(line);
				// Drops the -900 label line that belongs to this sub-function.
				if (cobolLabel != null && cobolLabel.getPacLabel().endsWith("-900") && line.contains(name)) {
					continue;
				}
				sb.append(line);
				sb.append(newLine);
			}
		}
		// A CaseOfSsFct is recorded only when a beginning label was found.
		if (coFct != null) {
			coChildren.add(coFct);
		}
		return sb;
	}

	/**
	 * After "IF", every token is appended to the left operand until "=", and to the right operand
	 * after it. For "IF W-CODE = 'A'" this gives "W-CODE" and "'A'". The first two children are
	 * then compared, and an operand they share becomes the variable.
	 */
	private String[] determineVarToEvaluateForEachSubfunctione(ArrayList<CaseOfSsFct> coChildren, String newLine) {
		StringTokenizer lines;
		StringTokenizer words;
		String line;
		String word;
		for (CaseOfSsFct child : coChildren) {
			lines = new StringTokenizer(child.condition.toString(), newLine);
			boolean ifFound = false;
			boolean equalFound = false;
			while (lines.hasMoreTokens()) {
				line = lines.nextToken();
				// Delimiters are returned as tokens, so spaces build up inside the operands until
				// they are trimmed.
				words = new StringTokenizer(line, " ", true);
				while (words.hasMoreTokens()) {
					word = words.nextToken();
					if (ifFound && !"=".equals(word)) {
						if (!equalFound) {
							child.leftOperand += word;
						} else {
							child.rightOperand += word;
						}
					}
					if ("IF".equals(word)) {
						ifFound = true;
					}
					if ("=".equals(word)) {
						equalFound = true;
					}
				}
			}
			// Trimming happens only when both sides were found; an empty side makes a later check
			// fail.
			if (child.leftOperand.length() > 0 && child.rightOperand.length() > 0) {
				child.leftOperand = child.leftOperand.trim();
				child.rightOperand = child.rightOperand.trim();
			}
		}
		String varToEvaluate = "";
		CaseOfSsFct coTmp = null;
		// Only the first two sub-functions are compared
		for (CaseOfSsFct child : coChildren) {
			if (coTmp == null) {
				coTmp = child;
			} else {
				if (child.leftOperand.equals(coTmp.leftOperand) || child.leftOperand.equals(coTmp.rightOperand)) {
					varToEvaluate = child.leftOperand;
				} else {
					if (child.rightOperand.equals(coTmp.leftOperand) || child.rightOperand.equals(coTmp.rightOperand)) {
						varToEvaluate = child.rightOperand;
					}
				}
				break;
			}
		}

		// With a single child, the variable is the operand opposite a quoted literal, e.g. W-CODE
		// in W-CODE = 'A'. Without such a literal there is nothing to decide the variable, so the
		// action fails.
		if (varToEvaluate.length() == 0) {
			if (coChildren.size() != 1) {
				return new String[] { "", Messages.CaseOfRefactoring_ERROR_REASON2 };
			} else {
				if (coTmp.leftOperand.length() == 0 || coTmp.rightOperand.length() == 0) {
					return new String[] { "", Messages.CaseOfRefactoring_ERROR_REASON1 };
				}
				if ((coTmp.rightOperand.charAt(0) == '"'
						&& coTmp.rightOperand.charAt(coTmp.rightOperand.length() - 1) == '"')
						|| (coTmp.rightOperand.charAt(0) == '\''
								&& coTmp.rightOperand.charAt(coTmp.rightOperand.length() - 1) == '\'')) {
					varToEvaluate = coTmp.leftOperand;
				}
				if ((coTmp.leftOperand.charAt(0) == '"'
						&& coTmp.leftOperand.charAt(coTmp.leftOperand.length() - 1) == '"')
						|| (coTmp.leftOperand.charAt(0) == '\''
								&& coTmp.leftOperand.charAt(coTmp.leftOperand.length() - 1) == '\'')) {
					varToEvaluate = coTmp.rightOperand;
				}
				if (varToEvaluate.length() == 0) {
					return new String[] { "", Messages.CaseOfRefactoring_ERROR_REASON1 };
				}

			}
		}
		return new String[] { varToEvaluate, "" };
	}

	/**
	 * Shows the reason in a modal error dialog over the tree view's shell.
	 */
	private void sendErrorMessage(String reason) {
		ErrorDialog.openError(_view.getTreeViewer().getTree().getShell(), Messages.CaseOfRefactoring_ERROR, "",
				new Status(IStatus.ERROR, "org.eclipse.ui", reason));
	}

	@Override
	public boolean isEnabled() {
		// A C-literal generated language disables the action; a null language, returned for
		// unlisted entity kinds, does not.
		if (super.isEnabled()) {
			PacGeneratedLanguageValues language = SearchGeneratedLanguageFor(
					(RadicalEntity) _view.getController().getDesignLink().getModelRoot());
			if (PacGeneratedLanguageValues._C_LITERAL.equals(language)) {
				return false;
			}
			IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
			ITextNode textNode = (ITextNode) sel.getFirstElement();
			if (textNode != null && textNode.isTagged() && textNode.isSyntacticTag()) {
				String cond = PacTool.getFunctionCondition(textNode.getLabel().toString(), textNode, true);
				if ("CO".equals(cond)) {
					coTextNode = textNode;
					return true;
				} else {
					coTextNode = getParentNode(textNode);
					if (coTextNode != null) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Climbs the tree recursively and returns the nearest CO ancestor. It returns null once the
	 * parent is PROCEDURE or has level 05.
	 */
	private ITextNode getParentNode(ITextNode tn) {
		if ("PROCEDURE".equals(tn.parentNode().getLabel())
				|| "05".equals(tn.parentNode().getProperties().getProperty("level"))) {
			return null;
		} else {
			String cond = PacTool.getFunctionCondition(tn.parentNode().getLabel().toString(), tn.parentNode(), true);
			if ("CO".equals(cond)) {
				return tn.parentNode();
			} else {
				return getParentNode(tn.parentNode());
			}
		}
	}

	/**
	 * Reads the generated language from the entity's generation parameter through its wrapper; any
	 * other classifier leaves the result null.
	 */
	public static PacGeneratedLanguageValues SearchGeneratedLanguageFor(RadicalEntity re) {
		PacGeneratedLanguageValues result = null;

		// Classifier ids of program, screen, dialog, server, folder and communication monitor
		switch (re.eClass().getClassifierID()) {
		case 39: {
			PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
			result = p.getGenerationParameter().getGeneratedLanguage();
			break;
		}
		case 70: {
			PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
			result = p.getGenerationParameter().getGeneratedLanguage();
			break;
		}
		case 72: {
			PacDialogWrapper p = new PacDialogWrapper((PacDialog) re);
			result = p.getGenerationParameter().getGeneratedLanguage();
			break;
		}
		case 101: {
			PacServerWrapper p = new PacServerWrapper((PacServer) re);
			result = p.getGenerationParameter().getGeneratedLanguage();
			break;
		}
		case 120: {
			PacFolder p = new PacFolderWrapper((PacFolder) re);
			result = p.getGenerationParameter().getGeneratedLanguage();
			break;
		}
		case 127: {
			PacCommunicationMonitor p = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
			result = p.getGenerationParameter().getGeneratedLanguage();
			break;
		}
		default:
			break;
		}

		return result;
	}

}
