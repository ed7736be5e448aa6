package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;
import com.ibm.pdp.pacbase.preferences.PdpPreferencesTool;
import com.ibm.pdp.pdpeditor.AbstractColorizationUtilities;
import com.ibm.systemz.common.jface.editor.PresentationReconciler;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;

/**
 * PDP code presentation reconciler
 */
public class PdpPresentationReconciler extends PresentationReconciler {

	private static Color GEN_CODE_FOREGROUND_COLOR;
	private static Color MACRO_CODE_FOREGROUND_COLOR;
	private static Color GEN_CODE_BACKGROUND_COLOR;
	private static Color MACRO_CODE_BACKGROUND_COLOR;
	private static Color MP_CODE_BACKGROUND_COLOR;
	private static Color MP_CODE_FOREGROUND_COLOR;
	private static Color MP_CALL_CODE_BACKGROUND_COLOR;
	private static Color MP_CALL_CODE_FOREGROUND_COLOR;
	private static Color MACRO_FUNCTION_CODE_FOREGROUND_COLOR;
	private static Color SPECIFIC_FUNCTION_CODE_FOREGROUND_COLOR;
	private static boolean IS_FUNCTION_COLOR_ENABLED;
	private static boolean IS_SPECIFIC_FUNCTION_BOLD;
	private static boolean IS_MACRO_FUNCTION_BOLD;

	List<PacUserCodeInformationsExtremity> functions = null;
	List<PacUserCodeInformationsExtremity> mps = null;

	private IController _controler;

	protected static final String DASH_FN = "-FN";

	private static String NEW_LINE = System.getProperty("line.separator");

	public static final String copyright = "(C) Copyright Example Corp. All rights reserved.";

	/**
	 * Segments are split on these two node properties so the "mp" and "msp" checks below see the
	 * right node.
	 */
	private static Set<String> propertyNames = new HashSet<String>();
	static {
		propertyNames.add("mp"); // in order to add mp background
		propertyNames.add("msp"); // in order to add macro background
	}

	/**
	 * Createur simple, initialisation du controler
	 * 
	 * @param reconciler
	 * @param viewer
	 * @param controler
	 */
	public PdpPresentationReconciler(Reconciler reconciler, ISourceViewer viewer, IController controler) {
		super(reconciler, viewer);
		_controler = controler;
		// These fields are static, so each new reconciler overwrites the preference colours for
		// every existing instance.
		GEN_CODE_FOREGROUND_COLOR = PdpPreferencesTool.getForegroundGeneratedCodeColor();
		MACRO_CODE_FOREGROUND_COLOR = PdpPreferencesTool.getMacroForegroundColor();
		GEN_CODE_BACKGROUND_COLOR = PdpPreferencesTool.getBackgroundGeneratedCodeColor();
		MACRO_CODE_BACKGROUND_COLOR = PdpPreferencesTool.getMacroBackgroundColor();
		MP_CODE_BACKGROUND_COLOR = PdpPreferencesTool.getMicroPatternBackgroundColor();
		MP_CODE_FOREGROUND_COLOR = PdpPreferencesTool.getMicroPatternForegroundColor();

		MP_CALL_CODE_BACKGROUND_COLOR = PdpPreferencesTool.getMicroPatternCallBackgroundColor();
		MP_CALL_CODE_FOREGROUND_COLOR = PdpPreferencesTool.getMicroPatternCallForegroundColor();

		MACRO_FUNCTION_CODE_FOREGROUND_COLOR = PdpPreferencesTool.getMacroFunctionForegroundColor();
		SPECIFIC_FUNCTION_CODE_FOREGROUND_COLOR = PdpPreferencesTool.getSpecificFunctionForegroundColor();
		IS_FUNCTION_COLOR_ENABLED = PdpPreferencesTool.isFunctionColorEnabled();
		IS_MACRO_FUNCTION_BOLD = PdpPreferencesTool.isMacroFunctionBold();
		IS_SPECIFIC_FUNCTION_BOLD = PdpPreferencesTool.isSpecificFunctionBold();
	}

	@Override
	protected TextPresentation createPresentation(IRegion damage, IDocument document) {
		long startTime = System.currentTimeMillis();
		// Skips all colouring while a generation runs; null means no presentation is applied for
		// this damage.
		if (_controler != null && ((Controller) _controler).isGenerationInProgress()) {
			return null;
		}

		// create TextPresentation
		TextPresentation tp = super.createPresentation(damage, document);
		long originalEndTime = System.currentTimeMillis();
		if (_controler != null && tp != null) {
			// get begin, end index
			int beginIdx = damage.getOffset();
			int endIdx = beginIdx + damage.getLength();
			if (endIdx > document.getLength()) {
				endIdx = document.getLength();
			}

			// get TextProcessor
			ITextProcessor itp = _controler.getTextProcessor();
			TextProcessor textProcessor = null;
			// Function colouring needs a TextProcessor, the preference switch and a Pacbase
			// pattern all at once.
			boolean isPacbaseColorEnabled = (itp instanceof TextProcessor && IS_FUNCTION_COLOR_ENABLED && _controler
					.getPattern() instanceof AbstractPacbasePattern);

			textProcessor = (TextProcessor) itp;

			SyntacticInfo si = textProcessor.getChangeSet().getSyntacticInfo();
			if (si != null) {
				ITextAnalyzer textAnalyzer = si.getTextAnalyzer();
				retrieveUserCodeInformations(textProcessor.getText(), textAnalyzer, beginIdx, endIdx,
						isPacbaseColorEnabled);
			}
			// retrieve user code tags procedures
			Iterator<PacUserCodeInformationsExtremity> pacIter = functions == null ? null : functions.iterator();
			Iterator<PacUserCodeInformationsExtremity> mpsIter = mps == null ? null : mps.iterator();

			PacUserCodeInformationsExtremity currentPufe = null;
			if (pacIter != null && pacIter.hasNext()) {
				currentPufe = pacIter.next();
			}

			PacUserCodeInformationsExtremity currentMp = null;
			if (mpsIter != null && mpsIter.hasNext()) {
				currentMp = mpsIter.next();
			}

			// retrieve styleRange and Segment iterators
			Iterator<?> styleRangeIter = tp.getAllStyleRangeIterator();

			Iterator<ITextSegment> segmentsIter = ((TextProcessor) _controler.getTextProcessor()).segments(beginIdx,
					endIdx, propertyNames);

			// initialize nextStyle
			StyleRange advanceReading = null;

			// get edit tree
			IEditTree editTree = _controler.getTextProcessor().getEditTree();

			// iterate over segments
			ArrayList<StyleRange> styles = new ArrayList<StyleRange>();
			// Style ranges and segments are walked together, both in ascending offset order.
			// advanceReading holds a range that runs past the current segment so it is tested
			// again against the next segment.
			while (segmentsIter.hasNext()) {

				// current segment
				com.ibm.pdp.engine.internal.ITextSegment segment = (com.ibm.pdp.engine.internal.ITextSegment) segmentsIter
						.next();

				// get edit text node
				ITextNode textNode = editTree == null ? null : editTree.includingNode(segment.beginIndex(), segment
						.endIndex());

				// get current and next styles
				StyleRange styleRange;
				while (advanceReading != null || styleRangeIter.hasNext()) {
					if (advanceReading == null) {
						styleRange = (StyleRange) styleRangeIter.next();
					} else {
						styleRange = advanceReading;
						advanceReading = null;
					}
					// ignore, if before current segment
					if (styleRange.start < segment.beginIndex()) {
						continue;
					}
					// advance, if currently beyond current segment
					if (styleRange.start + styleRange.length > segment.endIndex()) {
						advanceReading = styleRange;
						break;
					}

					// set colors
					if (segment.isFromMacro() && textNode != null
							&& textNode.getProperties().getProperty("msp") != null) {
						styleRange.foreground = MACRO_CODE_FOREGROUND_COLOR;
						styleRange.background = MACRO_CODE_BACKGROUND_COLOR;

						ColorResult cr;
						if (isPacbaseColorEnabled) {
							cr = changeStyleRangeColorForFuntions(textProcessor.getText(), pacIter, currentPufe,
									styleRange, true, false);
							if (cr == null) {
								currentPufe = null;
							} else {
								currentPufe = cr.getPufe();
							}
						}

						cr = changeStyleRangeColorForMicroPatterns(mpsIter, currentMp, styleRange, styles);
						if (cr == null) {
							currentMp = null;
						} else {
							currentMp = cr.getPufe();
						}
					} else if (segment.isGenerated()) {
						// Generated lines inside a micro-pattern node get the micro-pattern
						// colours instead of the generated-code colours.
						if (textNode != null && textNode.getProperties().getProperty("mp") != null) {
							styleRange.foreground = MP_CODE_FOREGROUND_COLOR;
							styleRange.background = MP_CODE_BACKGROUND_COLOR;
						} else {
							styleRange.foreground = GEN_CODE_FOREGROUND_COLOR;
							styleRange.background = GEN_CODE_BACKGROUND_COLOR;
						}
					} else {
						ColorResult cr;
						if (isPacbaseColorEnabled) {
							cr = changeStyleRangeColorForFuntions(textProcessor.getText(), pacIter, currentPufe,
									styleRange, false, false);
							if (cr == null) {
								currentPufe = null;
							} else {
								currentPufe = cr.getPufe();
							}
						}
						cr = changeStyleRangeColorForMicroPatterns(mpsIter, currentMp, styleRange, styles);
						if (cr == null) {
							currentMp = null;
						} else {
							currentMp = cr.getPufe();
						}
					}
				}
			}

			// Ranges split off for micro-pattern calls are gathered during the walk and merged
			// only afterwards, so tp's ranges are not changed while its iterator is in use.
			if (styles.size() > 0) {
				for (StyleRange sr : styles) {
					tp.mergeStyleRange(sr);
				}
			}

			long endTime = System.currentTimeMillis();
			if (Trace.traceOn) {
				Trace.outPrintln("Elapsed createTextPresentation original = " + (originalEndTime - startTime));
				Trace.outPrintln("Elapsed createTextpresentation ajout = " + (endTime - originalEndTime));
			}
		}
		return tp;
	}

	/**
	 * existing color for the styleRange
	 * 
	 * @param text
	 * @param pacIter
	 * @param currentPufe
	 * @param styleRange
	 * @param isMacro
	 * @param isHidden
	 * @return
	 */
	private ColorResult changeStyleRangeColorForFuntions(CharSequence text,
			Iterator<PacUserCodeInformationsExtremity> pacIter, PacUserCodeInformationsExtremity currentPufe,
			StyleRange styleRange, boolean isMacro, boolean isHidden) {
		Color col = isMacro ? MACRO_FUNCTION_CODE_FOREGROUND_COLOR : SPECIFIC_FUNCTION_CODE_FOREGROUND_COLOR;
		boolean isBold = isMacro ? IS_MACRO_FUNCTION_BOLD : IS_SPECIFIC_FUNCTION_BOLD;

		// pacIter is shared across calls and only moves forward. Extremities whose start is
		// already behind styleRange are consumed and never seen again. A non-null result carries
		// the first extremity still ahead; null means the list is exhausted.
		if (pacIter != null && currentPufe != null) {
			boolean changeStyleDone = false;
			do {
				// Begin tags start colouring 7 past their own offset. End tags start 7 past the
				// start of their line, e.g. a begin tag at 100 colours the range starting at 107.
				int startofPufe = currentPufe.isBeginTag() ? currentPufe.getOffset() + 7 : findStartOfLine(text,
						currentPufe.getOffset()) + 7; // 7 for tag size + *
				Map<String, String> properties = currentPufe.getTagProperties();
				if (currentPufe.isBeginTag() && properties != null
						&& properties.get("StartingOffsetWithoutComment") != null) {
					// When the tag gives this property, it replaces the begin tag's offset as the
					// base for the 7-character shift.
					startofPufe = Integer.parseInt(properties.get("StartingOffsetWithoutComment")) + 7;
				}
				if (styleRange.start < startofPufe) {
					return new ColorResult(currentPufe, changeStyleDone);
				}
				// Only a range starting exactly at the computed position is coloured. A range
				// starting past it just advances the iterator.
				if (styleRange.start == startofPufe) {
					styleRange.foreground = col;

					if (isBold) {
						styleRange.fontStyle = SWT.BOLD;
					}
					changeStyleDone = true;
				}
				if (pacIter.hasNext()) {
					currentPufe = pacIter.next();
				} else {
					currentPufe = null;
				}
			} while (currentPufe != null);
		}
		return null;
	}

	/**
	 * existing color for the styleRange
	 * 
	 * @param mpsIter
	 * @param currentMp
	 * @param styleRange
	 * @param styles
	 * @return
	 */
	private ColorResult changeStyleRangeColorForMicroPatterns(Iterator<PacUserCodeInformationsExtremity> mpsIter,
			PacUserCodeInformationsExtremity currentMp, StyleRange styleRange, ArrayList<StyleRange> styles) {
		// Uses the same forward-only, shared-iterator contract as the function colouring. A null
		// result means no micro-pattern extremities remain.
		if (mpsIter != null && currentMp != null) {
			boolean changeStyleDone = false;
			do {
				int startofPufe = currentMp.getOffset() + 6; // 6 for mp call
																			// size

				// get style range to be added
				if (styleRange.start >= currentMp.getOffset() && styleRange.start < startofPufe
						&& styleRange.start + styleRange.length > startofPufe) {

					styles.add(new StyleRange(startofPufe, styleRange.length - (startofPufe - styleRange.start),
							MP_CALL_CODE_FOREGROUND_COLOR, MP_CALL_CODE_BACKGROUND_COLOR));

					styleRange.length = 6; // 6 for mp call size
					changeStyleDone = true;
				} else if (styleRange.start < startofPufe) {
					return new ColorResult(currentMp, changeStyleDone);
				} else if (styleRange.start == startofPufe) {
					// get style range to be added
					if (styleRange.length > 6 + 59) {
						// 6 for mp call size, 59 for declaration max.
						styles.add(new StyleRange(styleRange.start + 66, 2 + 6, styleRange.foreground,
								styleRange.background));

						styleRange.length = 66;
					}

					styleRange.background = MP_CALL_CODE_BACKGROUND_COLOR;
					styleRange.foreground = MP_CALL_CODE_FOREGROUND_COLOR;
					changeStyleDone = true;
				}
				if (mpsIter.hasNext()) {
					currentMp = mpsIter.next();
				} else {
					currentMp = null;
				}
			} while (currentMp != null);
		}
		return null;
	}

	private int findStartOfLine(CharSequence text, int offset) {
		// Starts two characters back, so a line break right before offset is not taken as the line
		// start. Returns the index after the earlier break, or 0 when none exists, including when
		// offset is below 2.
		offset -= 2;
		for (int i = offset; i >= 0; i--) {
			if (text.charAt(i) == '\n') {
				return ++i;
			}
		}
		return 0;
	}

	/**
	 * Returns the index of the last separator character. That is the '\n' itself for "\n", and the
	 * '\n' after '\r' for "\r\n", where subSequence(start, result) keeps the '\r', whatever the
	 * system's line separator (the Pacbase generation sets "\r\n" on Unix, where the text has "\n").
	 * Returns -1 when no separator follows offset.
	 */
	private int findEndOfLine(CharSequence text, int offset) {
		for (int i = offset; i < text.length(); i++) {
			if (text.charAt(i) == '\n') {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Set new controller.
	 * 
	 * @param controler
	 *            the new controler
	 */
	public void setController(IController controler) {
		_controler = controler;
	}

	/**
	 * {@link PdpPresentationReconciler#_controler}
	 * 
	 * @return {@link PdpPresentationReconciler#_controler}
	 */
	IController getController() {
		return _controler;
	}

	/**
	 * parse the pattern to retrieve PACBASE user code
	 * 
	 * @param text
	 *            the text
	 * @param textAnalyzer
	 *            the text analyser
	 * @param beginIdx
	 *            the begin index
	 * @param endIdx
	 *            the end index
	 */
	protected void retrieveUserCodeInformations(CharSequence text, ITextAnalyzer textAnalyzer, int beginIdx, int endIdx,
			boolean isPacbaseColorEnabled) {
		// Both lists are rebuilt on every call. The fields always hold the result of the latest
		// scan only.
		functions = new ArrayList<PacUserCodeInformationsExtremity>();
		mps = new ArrayList<PacUserCodeInformationsExtremity>();
		ITextScanner its = textAnalyzer.newScanner(beginIdx, endIdx);
		while (its.scan()) {
			if (its.foundTag()) {
				String tagName = its.getTagName();
				// functions
				if (isPacbaseColorEnabled && tagName.startsWith("F")) {
					PacUserCodeInformationsExtremity functionExtremity = new PacUserCodeInformationsExtremity();
					if (its.isBeginIndex()) {
						functionExtremity.setName(tagName);
					} else {
						functionExtremity.setName(tagName + DASH_FN);
					}
					functionExtremity.setOffset(its.index());
					setProperties(functionExtremity, its);
					functions.add(functionExtremity);
				}

				// micro patterns
				if (its.getTagProperties().get("category").equals("micro_pattern") && its.isBeginIndex()) {
					PacUserCodeInformationsExtremity mpExtremity = new PacUserCodeInformationsExtremity();
					mpExtremity.setName(tagName);
					mpExtremity.setOffset(its.index());
					mps.add(mpExtremity);

					// manage sub-mp
					boolean isNextExist = true;
					int startLine = its.index();
					int endLine = findEndOfLine(text, startLine);
					if (endLine < 0) {
						endLine = text.length();
					}
					String declare = text.subSequence(startLine, endLine).toString();

					// Moves to the line after the declaration. endLine stays above 0 only when a
					// separator was found.
					startLine = endLine + 1;
					endLine = findEndOfLine(text, startLine);
					String suite = "";
					if (endLine > 0) {
						suite = text.subSequence(startLine, endLine).toString();
					}

					// Drops the first 6 characters of the line before testing for "*". Lines of 6
					// characters or fewer are tested whole.
					suite = suite.length() > 6 ? suite.substring(6) : suite;

					// Continuation lines must begin with "*" after trimming. With Pacbase
					// colouring the utility decides, and at most one extra extremity is recorded.
					// Otherwise every following line starting with "*-" is recorded until one does
					// not.
					while (suite.toString().trim().startsWith("*") && isNextExist) {
						if (isPacbaseColorEnabled) {
							isNextExist = AbstractColorizationUtilities.isNextMpDeclarationLine(declare, suite, NEW_LINE);
						} else {
							// pour les mp simples
							isNextExist = suite.toString().trim().startsWith("*-");
						}

						if (isNextExist) {
							mpExtremity = new PacUserCodeInformationsExtremity();
							mpExtremity.setName(tagName);
							mpExtremity.setOffset(startLine);
							mps.add(mpExtremity);

							if (isPacbaseColorEnabled) {
								break; // we quit after second mp
							}

							startLine = endLine + 1;
							endLine = findEndOfLine(text, startLine);
							if (endLine > 0) {
								suite = text.subSequence(startLine, endLine).toString();
								suite = suite.length() > 6 ? suite.substring(6) : suite;
							} else {
								isNextExist = false;
							}
						}
					}
				}
			}
		}
	}

	private void setProperties(PacUserCodeInformationsExtremity extremity, ITextScanner its) {
		Map<String, String> map = its.getTagProperties();
		if (null != map) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				extremity.setProperty(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * This class describes useful information to store and manage user code
	 * management
	 */
	protected static class PacUserCodeInformationsExtremity {
		private String name;

		private int offset;

		private Map<String, String> _tagProperties;

		/**
		 * Getter on name field
		 * 
		 * @return the name
		 */
		public String getName() {
			return name;
		}

		/**
		 * Set the name field
		 * 
		 * @param name
		 *            the name
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Getter on offset field
		 * 
		 * @return the offset
		 */
		public int getOffset() {
			return offset;
		}

		/**
		 * Set the offset field
		 * 
		 * @param offset
		 *            the offset
		 */
		public void setOffset(int offset) {
			this.offset = offset;
		}

		/**
		 * Is it a begin tag user code
		 * 
		 * @return true if it is a begin tag user code
		 */
		public boolean isBeginTag() {
			// Relies on the "-FN" suffix added to end-tag names when extremities are built.
			return !getName().endsWith(DASH_FN);
		}

		/**
		 * Get the tag properties map, created on first access; it is
		 * modifiable.
		 * 
		 * @return the map of tag properties.
		 */
		public Map<String, String> getTagProperties() {
			if (_tagProperties == null) {
				_tagProperties = new HashMap<String, String>();
			}
			return _tagProperties;
		}

		/**
		 * add a property to the tag.
		 * 
		 * @param key
		 *            the property key.
		 * @param value
		 *            the property new value.
		 */
		public void setProperty(String key, String value) {
			getTagProperties().put(key, value);
		}

		/**
		 * For debugging purpose
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return name + " @ " + offset;
		}
	}

	/**
	 * ColorResult
	 */
	protected static class ColorResult {
		private PacUserCodeInformationsExtremity pufe;

		private boolean changeStyleDone;

		/**
		 * Simple constructor
		 * 
		 * @param currentPufe
		 *            the pac user code information extremity
		 * @param changeStyleDone
		 *            boolean true if change style done
		 */
		public ColorResult(PacUserCodeInformationsExtremity currentPufe, boolean changeStyleDone) {
			this.pufe = currentPufe;
			this.changeStyleDone = changeStyleDone;
		}

		/**
		 * Return the pac user code information extremity
		 * 
		 * @return pac user code information extremity
		 */
		public PacUserCodeInformationsExtremity getPufe() {
			return pufe;
		}

		/**
		 * Set the pac user code information extremity
		 * 
		 * @param pufe
		 *            the pufe
		 */
		public void setPufe(PacUserCodeInformationsExtremity pufe) {
			this.pufe = pufe;
		}

		/**
		 * boolean about change style done
		 * 
		 * @return boolean true if change style done
		 */
		public boolean isChangeStyleDone() {
			return changeStyleDone;
		}

		/**
		 * Set the boolean value
		 * 
		 * @param changeStyleDone
		 *            true or false
		 */
		public void setChangeStyleDone(boolean changeStyleDone) {
			this.changeStyleDone = changeStyleDone;
		}
	}

}
