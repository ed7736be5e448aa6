/*
 * Colors generated and macro-derived text in an LPEX COBOL view, and folds the view to a selected
 * range, by sending LPEX command strings. grayGeneratedCode walks the segments of the text
 * processor given to setTextProcessor and turns each generated segment into a range of whole
 * lines. For each range it places a numbered "pdp" mark with a style, after clearing the marks
 * from the previous run using numberOfMarksPositioned. setSelection applies or removes the single
 * "pdpFolding" mark, depending on PacTool.isPdpFolding, then puts the caret at column 1 of the
 * selection's first line. setDocument colors right away, so a missing text processor only produces
 * a printed exception.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.icu.lang.UCharacter;
import com.ibm.lpex.alef.LpexSourceViewer;
import com.ibm.lpex.core.LpexDocumentLocation;
import com.ibm.lpex.core.LpexKeyListener;
import com.ibm.lpex.core.LpexView;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.preferences.PdpPreferencesTool;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.texteditor.ITextEditor;

public class PdpCobolSourceViewer extends LpexSourceViewer implements LpexKeyListener {

	
	/**
	 * Source of the segments read by grayGeneratedCode; null until setTextProcessor is called.
	 */
	private ITextProcessor textProcessor = null;

	private Color _foregroundGeneratedColor, _backgroundGeneratedColor;
	private Color _foregroundMacroColor, _backgroundMacroColor;
	
	/**
	 * The prefix "pdp" builds mark names such as pdp0 and pdp1; "g" and "m" name the LPEX style
	 * attributes for generated and macro text.
	 */
	private String _pdpMarkerPrefix, _styleAttributeName, _styleAttributeNameForMacro;
	/**
	 * Each holds six space-separated integers, foreground RGB then background RGB, in the form
	 * "set styleAttributes" expects.
	 */
	private String _colorsForGeneratedCode, _colorsForMacroCode;

	/**
	 * Number of pdp marks placed by the last grayGeneratedCode run; the next run clears marks 0 to
	 * this count minus 1.
	 */
	private int numberOfMarksPositioned = 0; // reset at every call of grayGeneratedCode

	/**
	 * Lets unApplyPdpFolding send its commands only after applyPdpFolding has set the mark.
	 */
	private boolean _aPdpFoldingHasBeenSet = false;
	
	/**
	 * All three commands target the one mark named pdpFolding; the last two switch its included
	 * and excluded filtering.
	 */
	protected static final String SET_MARK_FOR_FOLDING = "set mark.pdpFolding";
	protected static final String SET_MARK_INCLUDED = "set markIncluded.pdpFolding";
	protected static final String SET_MARK_EXCLUDED = "set markExcluded.pdpFolding";
	
	/**
	 * Written by ShowSelectedElementsAction: the number of "pat" marks it placed, and the
	 * begin/end offset pairs it computed.
	 */
	int nbOfGalHiddenBlocks = 0;
	List<Integer> hiddenBlocksOffsets;

	FilterActionCommonAncestor lastUsedFoldingAction;
	
	/**
	 * @return the lastUsedFoldingAction
	 */
	public FilterActionCommonAncestor getLastUsedFoldingAction() {
		return lastUsedFoldingAction;
	}

	/**
	 * @param lastUsedFoldingAction the lastUsedFoldingAction to set
	 */
	public void setLastUsedFoldingAction(
			FilterActionCommonAncestor lastUsedFoldingAction) {
		this.lastUsedFoldingAction = lastUsedFoldingAction;
	}

	/**
	 * Creates a new instance
	 * 
	 */
	public PdpCobolSourceViewer(Composite parent,
			ITextEditor textEditor,
			IVerticalRuler ruler,
			IOverviewRuler overviewRuler, int styles) {
		
		super(parent,textEditor, ruler, overviewRuler, true, styles);
		initialisations();
	}
	
	
	private void initialisations() {
		
		_foregroundGeneratedColor = PdpPreferencesTool
				.getForegroundGeneratedCodeColor();
		_backgroundGeneratedColor = PdpPreferencesTool
				.getBackgroundGeneratedCodeColor();
		_pdpMarkerPrefix = "pdp";
		_styleAttributeName = "g";

		// colors for macro
		_foregroundMacroColor = PdpPreferencesTool.getMacroForegroundColor();
		_backgroundMacroColor = PdpPreferencesTool.getMacroBackgroundColor();
		_styleAttributeNameForMacro = "m";

		// For a gray foreground (128,128,128) on white, this builds "128 128 128 255 255 255".
		_colorsForGeneratedCode = new StringBuilder(String.valueOf(_foregroundGeneratedColor.getRed())).append(" ")
				.append(_foregroundGeneratedColor.getGreen()).append(" ").append(_foregroundGeneratedColor.getBlue())
				.append(" ").append(_backgroundGeneratedColor.getRed()).append(" ")
				.append(_backgroundGeneratedColor.getGreen()).append(" ").append(_backgroundGeneratedColor.getBlue())
				.toString();
		_colorsForMacroCode = new StringBuilder(String.valueOf(_foregroundMacroColor.getRed())).append(" ")
				.append(_foregroundMacroColor.getGreen()).append(" ").append(_foregroundMacroColor.getBlue())
				.append(" ").append(_backgroundMacroColor.getRed()).append(" ").append(_backgroundMacroColor.getGreen())
				.append(" ").append(_backgroundMacroColor.getBlue()).toString();

		LpexView lpexView = getActiveLpexView();
		lpexView.addLpexKeyListener(this);
	}

	public void keyPressed(Event event) {
	}
	
	@Override
	public void setDocument(IDocument doc,
			IAnnotationModel annotationModel, int modelRangeOffset,
			int modelRangeLength) {
		
		super.setDocument(doc, annotationModel, modelRangeOffset,
				modelRangeLength);
		// With no document there is nothing to color, so hover setup and coloring are skipped.
		if (doc != null) {
			ensureAnnotationHoverManagerInstalled();
			
			getActiveLpexView().doCommand("set parseAfterEveryKey on");
			// for gray

			try {
				// Colors the whole document. Any failure, including a null text processor or a
				// command LPEX rejects, is printed instead of ending setDocument.
				grayGeneratedCode(-1, -1);
			} catch (Exception toView) {
				System.out.println(toView);
			} // end try
		}
	}
	
	/**
	 * Converts the offset range [offset, stop) into " element a b ", covering only lines that lie
	 * wholly inside the segment. Positions are treated as 1-based here. The start line is kept
	 * only if every character before the start column is whitespace, otherwise the next line is
	 * used.
	 */
	private String convertOffsetIntoLineAndColumnInfo2(LpexView lpexView, int offset, int stop) {

		LpexDocumentLocation ldl = getLpexDocumentLocation(offset);

		int startline = ldl.element;

		String elem = lpexView.elementText(startline);
		boolean canBeGrayed = true;
		int sup = ldl.position - 1;
		for (int i = 0; i < sup; i++) {
			if (!UCharacter.isWhitespace(elem.charAt(i))) {
				canBeGrayed = false;
				break;
			}
		}
		if (!canBeGrayed) {
			startline++;
		}
		//end traitement of the beginning ---------------------------------------------
		
		ldl = getLpexDocumentLocation(stop-1);
		
		int endline = ldl.element;
		elem = lpexView.elementText(endline);
		canBeGrayed = true;
		int inf = ldl.position;
		sup = elem.length();
		for (int i = inf; i < sup; i++) {
			if (!UCharacter.isWhitespace(elem.charAt(i))) {
				canBeGrayed = false;
				break;
			}
		}
		if (!canBeGrayed) {
			endline--;
		} 
		
		//end traitement of the end ---------------------------------------------
		
		if (endline < startline) {
			return null;
		}
		
		// Gives text such as " element 4 7 ", which is appended after a mark name in the mark
		// command.
		final StringBuilder sb = new StringBuilder(" element ");
		sb.append(startline);
		sb.append(" ");
		sb.append(endline);
		sb.append(" ");

		return sb.toString();
	}

	/**
	 * A rejected command becomes a RuntimeException, which stops the caller partway through its
	 * sequence.
	 */
	private void doCommand(LpexView lpexView, String command) {
		if (!lpexView.doCommand(command)) {
			throw new RuntimeException("Invalid doCommand : " + command);
		}
	}

	public void grayGeneratedCode(int beginIdx, int endIdx) {
		long debut = System.currentTimeMillis();

		LpexView lpexView = getActiveLpexView();
		
		// define style for gray:
		doCommand(lpexView,"set styleAttributes." + _styleAttributeName + " "
				+ _colorsForGeneratedCode);
		// style for macro code:
		doCommand(lpexView,
				"set styleAttributes." + _styleAttributeNameForMacro
						+ " " + _colorsForMacroCode);

		String defineMarkerCommandPrefix = new StringBuilder("set mark.").append(_pdpMarkerPrefix).toString();

		int i = 0;
		// pour retirer le marquage de la fin du dernier grisage
		while (i < numberOfMarksPositioned) {
			doCommand(lpexView,defineMarkerCommandPrefix
					+ String.valueOf(i) + " clear");
			i++;
		}

		Iterator<ITextSegment> it = this.textProcessor
				.segments();
		ITextSegment tmp = null;

		String defineStyleCommandPrefix = new StringBuilder("set markStyle.").append(_pdpMarkerPrefix).toString();
		String defineHighlightCommandPrefix = new StringBuilder("set markHighlight.").append(_pdpMarkerPrefix).toString();
		
		// Restarts numbering at 0; only successfully placed marks are counted below.
		numberOfMarksPositioned = 0;
		int tmpBegin, tmpEnd;

		String values="";

		// Milliseconds spent converting offsets, reported only when tracing.
		int sum = 0;
		while (it.hasNext()) {
			tmp = (ITextSegment) it.next();

			if (tmp.length() == 0)
				continue;

			tmpBegin = tmp.beginIndex();
			tmpEnd = tmp.endIndex();

			if (!tmp.isGenerated()) {
				continue;
			}

			values = "";
			long startTime = System.currentTimeMillis();
			values = convertOffsetIntoLineAndColumnInfo2(lpexView, tmpBegin, tmpEnd);
			long endTime = System.currentTimeMillis();
			sum += endTime - startTime;
			// The segment covers no complete line, so it gets no mark and does not use a number.
			if (values == null) {
				// do not gray nothing
				continue;
			}

			// With count 3 this yields "set mark.pdp3  element 4 7 ", then "set markStyle.pdp3 g"
			// or m, then "set markHighlight.pdp3 on".
			final String markerNumber = new StringBuilder(String.valueOf(numberOfMarksPositioned))
					.append(" ").toString();
			doCommand(lpexView,defineMarkerCommandPrefix
					+ markerNumber + values);
			// Macro segments take the "m" style and other generated segments the "g" style.
			if (tmp.isFromMacro()) {
				doCommand(lpexView,defineStyleCommandPrefix
						+ markerNumber + _styleAttributeNameForMacro);
			} else if (tmp.isGenerated()) {
				doCommand(lpexView,defineStyleCommandPrefix
						+ markerNumber + _styleAttributeName);
			}
			doCommand(lpexView,defineHighlightCommandPrefix + markerNumber
					+ "on");

			numberOfMarksPositioned++;
		}// end while
		// refresh the display
		doCommand(lpexView,"screenShow");
		if (Trace.traceOn) {
			Trace.outPrintln("elapsed marks: " + numberOfMarksPositioned + " sum: " + sum + " total: "
					+ (System.currentTimeMillis() - debut));
		}
	}

	/**
	 * @return the textProcessor
	 */
	public ITextProcessor getTextProcessor() {
		return textProcessor;
	}

	/**
	 * @param textProcessor
	 *            the textProcessor to set
	 */
	public void setTextProcessor(ITextProcessor textProcessor) {
		this.textProcessor = textProcessor;
	}

	/**
	 * Resets the pdpFolding mark, then converts start and stop to whole lines. If no full line
	 * lies between them, it marks the whole document (elements 1 to elements()) and switches on
	 * excluded filtering. Otherwise it marks lines i to j and switches on included filtering.
	 */
	private void applyPdpFolding(int start, int stop) {

		final LpexView lpexView = getActiveLpexView();
		doCommand(lpexView,SET_MARK_FOR_FOLDING + " clear");
		
		int i = convertWithCorrectionOffsetIntoLine(start, true);
		int j = convertWithCorrectionOffsetIntoLine(stop, false);
		
		if (j < i) { // case of empty selection
			int end = lpexView.elements();
			doCommand(lpexView,SET_MARK_FOR_FOLDING + " element 1 " + end);
			doCommand(lpexView,SET_MARK_INCLUDED + " off");
			doCommand(lpexView,SET_MARK_EXCLUDED + " on");
		} else {
			doCommand(lpexView,SET_MARK_FOR_FOLDING
					+ " element " + i + " "
					+ j);
			doCommand(lpexView,SET_MARK_EXCLUDED + " off");
			doCommand(lpexView,SET_MARK_INCLUDED + " on");
		}
		_aPdpFoldingHasBeenSet = true;
	}

	
/**
 * Does nothing unless folding is active; otherwise it switches both filters off, clears the mark
 * and redraws.
 */
private void unApplyPdpFolding() {
		
		if (_aPdpFoldingHasBeenSet) {
			final LpexView lpexView = getActiveLpexView();
			
			// to revert
			doCommand(lpexView,SET_MARK_INCLUDED + " off");
			doCommand(lpexView,SET_MARK_EXCLUDED + " off");
			doCommand(lpexView,SET_MARK_FOR_FOLDING + " clear");

			doCommand(lpexView,"screenShow view");
			
			_aPdpFoldingHasBeenSet = false;
		}
	}

	
	/**
	 * Converts an offset to a line number, adjusted so that only full lines count. For a start
	 * offset, if the rest of the line from that column is whitespace, the next line is returned.
	 * For a stop offset, the character before it is examined; if that line is whitespace up to
	 * that character, the previous line is returned.
	 */
	int convertWithCorrectionOffsetIntoLine(int offset, boolean start) {
		// start is true if offset is the start offset
		final LpexView lpexView = getActiveLpexView();
		LpexDocumentLocation ldl = getLpexDocumentLocation(offset); // line, column

		if (start) {

			int startline = ldl.element;
			String elem = lpexView.elementText(startline);
			boolean isWhiteSpace = true;
			int inf = ldl.position - 1;
			int sup = elem.length();
			for (int i = inf; i < sup; i++) {
				if (!UCharacter.isWhitespace(elem.charAt(i))) {
					isWhiteSpace = false;
					break;
				}
			}
			if (isWhiteSpace) {
				return startline + 1;
			} else {
				return startline;
			}
		} else { // stop
			// Offset 0 has no preceding character, so the offset itself is used.
			if (offset <= 0 ) {
				ldl = getLpexDocumentLocation(offset);
			} else {
				ldl = getLpexDocumentLocation(offset - 1);
			}
				
				
		
			int endline = ldl.element;
			String elem = lpexView.elementText(endline);
			boolean isWhiteSpace = true;

			// The delimiter is not part of the element text, so the scanned width is bounded by
			// the text length.
			int sup = Math.min(ldl.position, elem.length()) - 1;
			
			for (int i = 0; i <= sup; i++) {
				if (!UCharacter.isWhitespace(elem.charAt(i))) {
					isWhiteSpace = false;
					break;
				}
			}
			if (isWhiteSpace) {
				return endline - 1;
			} else {
				return endline;
			}
		}
	}

	@Override
	public void setSelection(ISelection selection) {
		// The selection must be an ITextSelection, or the cast throws.
		int start = ((ITextSelection) selection).getOffset();

		if (PacTool.isPdpFolding()) {
			int len = ((ITextSelection) selection).getLength();
			applyPdpFolding(start, start + len);
		} else {
			unApplyPdpFolding();
		}
		int i = convertWithCorrectionOffsetIntoLine(start, true);
		
		// Collapses the selection to column 1 of the corrected first line, so the caret always
		// lands at the start of a line.
		int j = getDocOffset(new LpexDocumentLocation(i, 1));
		
		super.setSelection(new TextSelection(j, 0));
	}
	
	void setPdpFolding(ITextSelection textSelection) {
		// A null selection only removes folding. Otherwise folding goes through setSelection,
		// which folds only when PacTool.isPdpFolding is true.
		if (textSelection == null) {
			unApplyPdpFolding();
		} else if (textSelection.getLength() >= 0) {
			setSelection(textSelection);
		}
	}
}
