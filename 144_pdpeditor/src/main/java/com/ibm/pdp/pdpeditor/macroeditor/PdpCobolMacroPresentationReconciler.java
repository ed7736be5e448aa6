package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.pacbase.preferences.PdpPreferencesTool;
import com.ibm.pdp.pdpeditor.AbstractColorizationUtilities;
import com.ibm.pdp.util.Util;
import com.ibm.systemz.common.jface.editor.PresentationReconciler;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;

public class PdpCobolMacroPresentationReconciler extends PresentationReconciler {

	static public final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

	// Micro pattern colors, taken from the Micro Patterns preferences
	private static Color MP_CODE_FOREGROUND_COLOR, MP_CODE_BACKGROUND_COLOR;

	private static String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$
	
	public PdpCobolMacroPresentationReconciler(Reconciler reconciler,
			ISourceViewer viewer) {
		super(reconciler, viewer);

		// The colors are static, so every new reconciler reloads them from the preferences and all
		// instances share the latest values.
		MP_CODE_FOREGROUND_COLOR = PdpPreferencesTool.getMicroPatternCallForegroundColor();
		MP_CODE_BACKGROUND_COLOR = PdpPreferencesTool.getMicroPatternCallBackgroundColor();
	}

	/**
	 * One document line: text is the line with the line separator appended; offset and length
	 * come from the document, and the length includes the delimiter.
	 */
	protected class Line {
		protected String text;
		protected int offset = 0;
		protected int length = 0;

		protected Line(String text, int offset, int length) {
			this.text = text;
			this.offset = offset;
			this.length = length;
		}
	}

	// Micro pattern declaration lines ("*!" in column 7) and their continuation
	// lines get the micro pattern colors.
	// The ArrayList styles collects the new StyleRange objects, merged into the
	// TextPresentation tp at the end of the method :
	//   ++ one for each micro pattern declaration line
	//   ++ one for the part after column 6 of a StyleRange that starts at the
	//      beginning of such a line, the StyleRange itself being reduced to 6 characters.
	@Override
	protected TextPresentation createPresentation(IRegion damage, IDocument document) {
		TextPresentation tp = null;
		
		try {
			// Any failure of the base presentation is swallowed; a null presentation then leaves
			// the damaged region without styling.
			tp = super.createPresentation(damage, document);
		} catch (Exception e) {
			// tp stays null
		}
		
		if (tp == null)
			return null;

		try {
			int startLine = document.getLineOfOffset(damage.getOffset());
			int endLine = document.getLineOfOffset(damage.getOffset() + damage.getLength());

			ArrayList<Line> lines = new ArrayList<Line>();
			int linenb = startLine;
			
			while (linenb <= endLine) {
				IRegion lineInfo = document.getLineInformation(linenb);
				Line l = new Line(document.get(lineInfo.getOffset(), lineInfo.getLength()) + NEW_LINE, lineInfo.getOffset(),
						document.getLineLength(linenb));
				lines.add(l);
				linenb++;
			}
			
			ArrayList<StyleRange> styles= new ArrayList<StyleRange>();
			Iterator<?> styleRangeIter = tp.getAllStyleRangeIterator();
			
			boolean mpCall = false;
			String declare = ""; //$NON-NLS-1$
			
			StyleRange stryleRangeReading = null;
			
			for (Line line : lines) {
				
				// Column 7 is index 6. A line of 7 characters or fewer, separator included, or
				// without "*" there is skipped and ends any continuation.
				if (line.text.length() <= 7 || !line.text.substring(6, 7).equals("*")) { //$NON-NLS-1$
					mpCall = false;
					continue;
				}

				// A "*!" in columns 7-8 starts a micro pattern declaration; its text is kept so
				// later lines can be tested as its continuation.
				if (line.text.substring(6).startsWith("*!")) { //$NON-NLS-1$
					declare = line.text;
					mpCall = true;
				}else if (mpCall) {
					mpCall = AbstractColorizationUtilities.isNextMpDeclarationLine(declare, line.text, NEW_LINE);
				}

				if (mpCall) {
					
					// After a continuation line mpCall is cleared, and the else branch only tests
					// while mpCall is true. So at most one continuation line per declaration gets
					// the colors.
					if (!line.text.substring(6).startsWith("*!")) { //$NON-NLS-1$
						mpCall = false;
					}
					
					// Offset of column 7, for example 106 for a line starting at offset 100.
					int starOffset = line.offset + 6;
					
					// The iterator is shared across lines, so the ranges are taken to come in
					// start order. A range that runs past the current line is parked in
					// stryleRangeReading and handled first on the next marked line.
					while (styleRangeIter.hasNext()) {
						StyleRange styleRange;
						if (stryleRangeReading != null){
							styleRange = stryleRangeReading;
							stryleRangeReading = null;
						}else{
							styleRange = (StyleRange) styleRangeIter.next();
						}
						
						// Ranges before this line are dropped for good, since the iterator never
						// goes back.
						if (styleRange.start < line.offset)
							continue;
						else if (styleRange.start >= line.offset && styleRange.start + styleRange.length <= line.offset
								+ line.length) {
							if (styleRange.start == starOffset) {
								styleRange.foreground = MP_CODE_FOREGROUND_COLOR;
								styleRange.background = MP_CODE_BACKGROUND_COLOR;
							} else if (styleRange.start == line.offset && styleRange.length > 6) {
								// reduce the range to what follows the first 6 characters
								styles.add(new StyleRange(starOffset, 
										styleRange.length - 6, MP_CODE_FOREGROUND_COLOR, MP_CODE_BACKGROUND_COLOR));
								// For example, a range at offset 100 of length 10 keeps 100-105
								// unchanged, and 106-109 becomes the new range of length 4.
								styleRange.length = 6;
							}
						} else {
							stryleRangeReading = styleRange;
							break;
						}
					}

					// Colors everything from column 7 to the end of the line, delimiter included,
					// over whatever the scanner produced.
					styles.add(new StyleRange(starOffset, line.length - 6, MP_CODE_FOREGROUND_COLOR,
							MP_CODE_BACKGROUND_COLOR));
				}
			}
			
			// merge all the StyleRange objects that have been collected in the styles list
			// into the TextPresentation
			if (styles.size() > 0) {
				for( StyleRange sr : styles){
					tp.mergeStyleRange(sr);
				}
				return tp;
			}

		} catch (BadLocationException blex) {
			Util.rethrow(blex);
		}

		return tp;
	}
}
