package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.pacbase.extension.micropattern.internal.UniqueWLineMP;
import com.ibm.pdp.pacbase.extension.micropattern.internal.WorkingData;
import com.ibm.pdp.pacbase.util.GenerationContext;
import com.ibm.pdp.pacbase.util.LengthAndPositionVisitor;
import com.ibm.pdp.pacbase.util.PacbaseLalDescription;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * Abstract handler for Work/Line micro patterns
 */
public abstract class AbstractWLineMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/** Pattern that matches the end of a micro pattern line (dots or spaces followed by a new line) */
	private static Pattern MPdelimiter = null;

	/** A regex that represents one or more dots or whitespace characters **/
	private static final String MPDelimiterRegex = "(\\.+|\\s)+"; //$NON-NLS-1$

	/** The empty string that should be before the comment */
	public static final String BeforeComment = "                            "; //$NON-NLS-1$

	/** The empty string that should be before the format */
	private static final String PICTURE = "                        PICTURE "; //$NON-NLS-1$

	/** The generated format */
	protected String format;
	/** the generated COMMENT or BLANK WHEN ZERO */
	protected String commentOrBlankWhenZero;
	/** True if the data element is a date */
	protected boolean isDate;

	/**
	 * private methods to get all the line patterns in the whole text (in case of a user code, there could be more than 1)
	 * @param allText the text to split
	 * @param NEW_LINE the new line characters
	 * @return the line patterns found
	 */
	private static ArrayList<String> SearchAllMPs(String allText, String NEW_LINE) {
		// Splits the text after each run of dots or whitespace that ends in a new line, and each
		// delimiter stays with its piece. With "\n", "A..\nB" gives ["A..\n", "B"]. An empty text
		// gives an empty list.
		ArrayList<String> result = new ArrayList<String>();
		Matcher m = MPdelimiter.matcher(allText);

		int index = 0;
		// I will take all MP delimiter found (including the header)
		while (m.find()) {
			String res = allText.substring(index, m.end());
			index = m.end();
			result.add(res);
		}
		// the latest one might not finish with a new line, so check if there is something after the last one
		if (index < allText.length())
			result.add(allText.substring(index));

		return result;
	}

	/**
	 * Create the COMMENT or BLANK WHEN ZERO line
	 * @return the new line
	 */
	public String createCommentLine() {
		// A null comment means no reference was resolved, so no line is produced. A blank comment
		// still yields the indentation alone.
		StringBuilder tmpSB = new StringBuilder(BeforeComment);
		if (getCommentOrBlankWhenZero() == null) {
			return ""; //$NON-NLS-1$
		}
		tmpSB.append(getCommentOrBlankWhenZero().trim().length() > 0 ? getCommentOrBlankWhenZero() : ""); //$NON-NLS-1$
		return tmpSB.toString();
	}

	/** 
	 * Create and return the PICTURE line
	 * @return the picture line
	 */
	public String createPictureLine(String dataElementCode, String oldContent, WorkingData wd) {
		// Resets and recomputes the fields for this code. A break-date format is returned as is,
		// without the PICTURE prefix. A missing or blank format gives null, so no PICTURE line is
		// written.
		StringBuilder tmpSB = new StringBuilder(PICTURE);
		initFormatAndComment(dataElementCode, getReferenceFormat(), oldContent, wd);
		if (isBreakdateOption() && isDate)
			return format;
		return (format == null || format.trim().length() == 0) ? null : tmpSB.append(format).toString();
	}

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Not used for Line/Work pattern 
	}

	/**
	 * Init the fields format and comment necessary for a WorkLine or a Column.
	 * @param corub radical/data element code
	 * @param referenceFormat the format to generate (E, I or S)
	 * @param oldContent the original line content
	 * @param wd the working data
	 */
	protected void initFormatAndComment(String corub, String referenceFormat, String oldContent, WorkingData wd) {
		// Clears the previous result so nothing carries over from an earlier call. If the
		// reference is not a RadicalEntity, every field stays null.
		pattern = null;
		format = null;
		commentOrBlankWhenZero = null;
		isDate = false;
		EObject obj = searchReference();
		DataElement dataelement = null;
		if (obj instanceof RadicalEntity) {
			RadicalEntity re = (RadicalEntity) obj;
			pattern = SearchPatternFor(re);
			dataelement = (DataElement) searchRadicalEntity(re.getProject(), re.getPackage(), corub, "dataelement");
			if (dataelement != null)
				initFormatAndComment(dataelement, referenceFormat, oldContent, wd);
			else {
				// no Data Element found, trace it
				format = null;
				String message = new StringBuilder("No data Element ").append(corub).append(" from the reference ") //$NON-NLS-1$ //$NON-NLS-2$
						.append(re.getDesignId(re.getProject())).toString();
				// This is tracing only, and format stays null.
				if (TraceLevel > 0)
					PTTraceManager.getInstance().trace(AbstractWLineMicroPatternHandler.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Init the fields format and comment necessary for a WorkLine or a Column.
	 * @param dataelement the reference data element
	 * @param referenceFormat the format to generate (E, I or S)
	 * @param oldContent the original line content
	 * @param wd the working data
	 */
	protected void initFormatAndComment(DataElement dataelement, String referenceFormat, String oldContent, WorkingData wd) {
		// The fields change only when the reference is a RadicalEntity and the data element is not
		// null.
		EObject obj = searchReference();
		if (obj instanceof RadicalEntity && dataelement != null) {
			RadicalEntity re = (RadicalEntity) obj;
			PacGeneratedDateFormatValues generatedDateFormat = SearchGeneratedDateFormatFor(re);
			// The working data must carry the data element before it is stored.
			wd.setEntity(dataelement);
			storeWorkingData(wd);
			registerReference(dataelement);
			// Get the lal description for the data element
			GenerationContext ctx = new GenerationContext(SearchVariantFor(re), SearchGenerationParameterVariantFor(re), SearchGeneratedLanguageFor(re),
					getPattern());
			LengthAndPositionVisitor lpv = new LengthAndPositionVisitor(null, ctx);
			lpv.doSwitch(dataelement);
			PacbaseLalDescription pld = lpv.getTopParentLal();
			// These start empty rather than null. With no description, createPictureLine returns
			// null and createCommentLine returns the indentation alone.
			format = ""; //$NON-NLS-1$
			commentOrBlankWhenZero = ""; //$NON-NLS-1$
			isDate = false;
			if (pld != null) {
				// This must be set before the description is queried below.
				ctx.setBreakDateOption(isBreakdateOption());
				if (pld.isDate(referenceFormat)) {
					isDate = true;
					// The break-date layout is used only when the option is on and the
					// two-argument isDate also accepts the description.
					if (isBreakdateOption() && isDate(pld, referenceFormat)) {
						String typeDate = ""; //$NON-NLS-1$
						if ("E".equals(referenceFormat)) { //$NON-NLS-1$
							typeDate = pld.getInputFormat();
						} else if ("I".equals(referenceFormat)) { //$NON-NLS-1$
							typeDate = pld.getInternalFormat();
							commentOrBlankWhenZero = GetComments(pld, ctx, referenceFormat);
						} else if ("S".equals(referenceFormat)) { //$NON-NLS-1$
							typeDate = pld.getOutputFormat();
							commentOrBlankWhenZero = pld.isBlankWhenZero(ctx) ? "BLANK WHEN ZERO" : ""; //$NON-NLS-2$
						}
						// Find in the header or other columns if a separation character has been specified to separate the day, month and year.
						int ind1 = oldContent.indexOf(pld.getName());
						String textBefore = oldContent.substring(0, ind1);
						String textAfter = oldContent.substring(ind1 + pld.getName().trim().length());
						String key = NEW_LINE;
						StringBuilder sb = BreakdateFormatter.GenerateBreakdate(textBefore, pld.getName(), typeDate, textAfter, key, generatedDateFormat
								.toString().substring(1));
						format = sb.toString();
					} else {

						// A date without break-date layout becomes alphanumeric with the length of
						// the reference format. For example, an input length of 8 gives "X(8)".
						isDate = isDate(pld, referenceFormat);
						
						StringBuilder sb = new StringBuilder("X("); //$NON-NLS-1$
						if ("E".equals(referenceFormat)) { //$NON-NLS-1$
							sb.append(pld.getInputLength());
						} else if ("I".equals(referenceFormat)) { //$NON-NLS-1$
							sb.append(pld.getInternalLength());
							commentOrBlankWhenZero = GetComments(pld, ctx, referenceFormat);
						} else if ("S".equals(referenceFormat)) { //$NON-NLS-1$
							sb.append(pld.getOutputLength());
							commentOrBlankWhenZero = pld.isBlankWhenZero(ctx) ? "BLANK WHEN ZERO" : ""; //$NON-NLS-2$
						}
						sb.append(")"); //$NON-NLS-1$
						format = sb.toString();
					}
				} else {
					if ("E".equals(referenceFormat)) { //$NON-NLS-1$
						format = pld.getInputFormat();
					} else if ("I".equals(referenceFormat)) { //$NON-NLS-1$
						// Without a needed picture, the internal format stays empty, so no PICTURE
						// line is written.
						if (pld.isPictureNeeded())
							format = pld.getInternalFormat();
						commentOrBlankWhenZero = GetComments(pld, ctx, referenceFormat);
					} else if ("S".equals(referenceFormat)) { //$NON-NLS-1$
						format = pld.getOutputFormat();
						commentOrBlankWhenZero = pld.isBlankWhenZero(ctx) ? "BLANK WHEN ZERO" : ""; //$NON-NLS-2$
					}
				}
				// These run after every branch above, break-date output included. S formats are
				// left as computed.
				if ("I".equals(referenceFormat)) { //$NON-NLS-1$
					format = GetRealFormat(pld, format);
				}
				if ("E".equals(referenceFormat) || "I".equals(referenceFormat)) { //$NON-NLS-1$ //$NON-NLS-2$
					format = TransformFormat(format);
				}
				// else if formatS, no change in format
			}
		}
	}

	/**
	 * Get isDate
	 * @return boolean isDate
	 */
	public boolean isDate() {
		return isDate;
	}

	/**
	 * Get commentOrBlankWhenZero
	 * @return String commentOrBlankWhenZero
	 */
	public String getCommentOrBlankWhenZero() {
		return commentOrBlankWhenZero;
	}

	/**
	 * Get ReferenceFormat 
	 * @return ReferenceFormat
	 */
	public abstract String getReferenceFormat();

	/**
	 * Checks if the micro pattern is in a real tag and move all the tag containing
	 * the micro pattern so it will be in a tag by its own.
	 * @param microPattern the micro pattern
	 * @param endIndex the end index of the micro pattern
	 */
	protected void organizeTags(IMicroPattern microPattern, int endIndex) {
		IGenInfoBuilder giBuilder = microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder();
		IBuilderTag tag = giBuilder.includingTag(microPattern.getLocation().getBeginIndex(), endIndex);
		// With child tags, the range may still lie in a single gap. The gap is either between a
		// tag start and the next child start, or between the last child end and the parent end.
		if (tag.hasSon()) {
			// Reorganizes tags if the micro pattern is found in several tags
			int mpBeg = microPattern.getLocation().getBeginIndex();
			IBuilderTag currentTag = tag;
			IBuilderTag nextTag = tag.firstSon();
			boolean mpInOneTag = false;
			while (!mpInOneTag && nextTag != null) {
				mpInOneTag = (currentTag.getBeginIndex() <= mpBeg && nextTag.getBeginIndex() >= endIndex);
				currentTag = nextTag;
				nextTag = nextTag.nextTag();
			}
			if (!mpInOneTag) {
				mpInOneTag = (currentTag.getEndIndex() <= mpBeg && tag.getEndIndex() >= endIndex);
			}
			if (!mpInOneTag) {
				// The micro pattern is spread on several tags
				// get the tag where the micro pattern starts
				currentTag = CurrentTag(microPattern);
				int locBegin = microPattern.getLocation().getBeginIndex();
				int locEnd = microPattern.getLocation().getEndIndex();
				// The tag that holds the last five characters is the one where the micro pattern
				// ends.
				nextTag = giBuilder.includingTag(endIndex - 5, endIndex);
				// Reorganize the tags and the micro pattern location to have the micro pattern in a tag by its own
				String mpBeginText = giBuilder.getText().subSequence(mpBeg, nextTag.getBeginIndex()).toString();
				nextTag.setTextBefore(nextTag.getTextBefore().subSequence(0, nextTag.getTextBefore().length() - mpBeginText.length()));
				nextTag.setText(mpBeginText + nextTag.getText());
				String mpEndText = giBuilder.getText().subSequence(currentTag.getEndIndex(), endIndex).toString();
				currentTag.setTextAfter(currentTag.getTextAfter().toString().substring(mpEndText.length()));
				currentTag.setText(currentTag.getText() + mpEndText);
				// Editing the tags moves the location. Shifting by the saved value minus the
				// current value restores both ends.
				microPattern.getLocation().shift(locBegin - microPattern.getLocation().getBeginIndex());
				microPattern.getLocation().shiftEnd(locEnd - microPattern.getLocation().getEndIndex());
			}
		}
	}

	/**
	 * Test if the micro pattern is in a record with a REDEFINES clause
	 * and so if it corresponds to a micro pattern multi-use 
	 * @param genInfoBuilder the text
	 * @param index the MP beginning index
	 * @param mpContent the line from pac data
	 * @return an UniqueWLineMP if the MP corresponds to a record with REDEFINES clause
	 */
	protected UniqueWLineMP testIfRedefines(IGenInfoBuilder genInfoBuilder, int index, String mpContent) {
		// This takes the last line before the comment that precedes the micro pattern.
		int endIndex = DateAndTimeWorkingMicroPatternFilter.SearchCommentBefore(genInfoBuilder.getText().toString(), index);
		String before = genInfoBuilder.getText().subSequence(0, endIndex - NEW_LINE.length()).toString();
		endIndex = before.lastIndexOf(NEW_LINE);
		String line = before.substring(endIndex);
		// Only columns 1 to 72 count, so text past column 72 is ignored when looking for
		// REDEFINES.
		if (line.length() > 72) {
			line = line.substring(0, 72);
		}
		line = line.trim();
		if (line.endsWith("REDEFINES")) {
			// This needs mpContent of at least six characters, because its first six are replaced.
			UniqueWLineMP gen = new UniqueWLineMP("  10  " + mpContent.substring(6), NEW_LINE, true); //$NON-NLS-1$
			return gen;
		}
		return null;
	}

	@Override
	public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		beforeProcess(microPattern);
		StringBuilder contribution = new StringBuilder();

		// Recompiled on every call because the delimiter ends with this handler's NEW_LINE.
		MPdelimiter = Pattern.compile(MPDelimiterRegex + NEW_LINE);
		// This is the position just past the header.
		int index = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length();
		IBuilderTag currentTag = CurrentTag(microPattern);
		// Check if the micro pattern is alone on the line
		String text = genInfoBuilder.getText().subSequence(index, Math.min(genInfoBuilder.getText().length(), index + 100)).toString();
		int indexEndText = index + text.indexOf(NEW_LINE) + NEW_LINE.length();
		IBuilderTag tmpTag = genInfoBuilder.includingTag(index, indexEndText);
		// Expansion happens only when the rest of the line is in the same tag as the micro
		// pattern. Otherwise the handler warns and leaves the text unchanged.
		if (currentTag.equals(tmpTag)) {
			// The micro pattern is alone on a line
			text = genInfoBuilder.getText().subSequence(index, indexEndText).toString();
			List<String> l = SearchAllMPs(text, NEW_LINE);
			// Only the first line pattern is used.
			String mpContent = l.size() > 0 ? l.get(0) : ""; //$NON-NLS-1$
			int mpEndIndex = index + mpContent.length();
			UniqueWLineMP gen = new UniqueWLineMP(mpContent, NEW_LINE, false);
			// A malformed line is retried as a line of a REDEFINES record before the handler gives
			// up with a warning.
			if (!gen.isWellFormed()) {
				// Not well formed: check whether it is a line of a record with a REDEFINES clause
				UniqueWLineMP genForRedefine = testIfRedefines(genInfoBuilder, index, mpContent);
				if (genForRedefine != null && genForRedefine.isWellFormed()) {
					gen = genForRedefine;
				} else {
					logWarning(Messages.MicroPatternHandler_OPERANDE_NOT_COMPLIANT, microPattern);
					return;
				}
			}
			UniqueWLineMP.TextAndTags textAndTags = gen.generate(this);
			if (!textAndTags.isWellFormed()) {
				logWarning(textAndTags.getErrorMessage(), microPattern);
				return;
			}
			int headerLength = microPattern.getOriginalHeaderDeclaration().length();
			// Organize the tags first in order to have the micro pattern in a tag by its own
			organizeTags(microPattern, index + textAndTags.getIndexes().get(0));
			boolean inUserCode = IsInSpecificCode(microPattern);
			if (inUserCode) {
				contribution.append(getNewHeader(microPattern, microPattern.getOriginalHeaderDeclaration()));
			} else {
				contribution.append(microPattern.getOriginalHeaderDeclaration());
			}
			// Recomputed because a user-code header can differ in length from the original. It
			// offsets the insertion point computed below.
			headerLength = contribution.length();
			// Only the generated text up to the first index replaces the micro pattern. The
			// remainder is placed after it.
			contribution.append(textAndTags.getText().substring(0, textAndTags.getIndexes().get(0)));
			IBuilderTag tag = CurrentTag(microPattern);
			// This is taken before ReplaceText changes the tag's extent.
			boolean somethingAfterMP = (tag.getEndIndex() != mpEndIndex);
			int mpBegin = microPattern.getLocation().getBeginIndex();
			// The replaced range also covers the line text read after the header.
			int mpEnd = microPattern.getLocation().getEndIndex() + text.length();
			ReplaceText(tag, mpBegin, mpEnd, contribution.toString(), false);
			// Create a new tag for the things after the micro pattern if the micro pattern is in user code
			// or if nothing follows it in its tag; otherwise insert the text in the current tag.
			text = textAndTags.getText().substring(textAndTags.getIndexes().get(0));
			if (text.length() > 0) {
				addDotIfNeeded(microPattern, new StringBuilder(text));
				int ind = mpBegin + headerLength + textAndTags.getIndexes().get(0);
				// The remainder gets its own tag in user code, or when nothing else follows in the
				// tag and the tag holds no other micro pattern. Otherwise it is inserted into the
				// current tag.
				if (inUserCode || (!somethingAfterMP && !IsSeveralMPinTag(tag))) {
					tag = AddTag(genInfoBuilder, ind, ind, getDefaultTagName(microPattern, inUserCode), inUserCode ? tag.getName() : tag.getParent()
							.getName());
					if (inUserCode) {
						tag.setProperty("specificMP", findId(microPattern)); //$NON-NLS-1$
					}
					tag.setText(text);
				} else {
					ReplaceText(tag, ind, ind, text, false);
				}
			}
			afterProcess(microPattern);
		} else {
			logWarning(Messages.WIESMicroPatternHandler_NO_DATA_ELEMENT_CALL, microPattern);
		}
	}

	/**
	 * Adds DOT="true" unless the header already has a DOT= attribute.
	 */
	protected String addDotInProperty(IMicroPattern microPattern, CharSequence oldHeader) {
		StringBuilder newHeader = new StringBuilder(oldHeader);
		if (newHeader.indexOf("DOT=") < 0) { //$NON-NLS-1$
			String newAttribute = " DOT=\"true\""; //$NON-NLS-1$
			String[] lines = newHeader.toString().split(NEW_LINE);
			int idx = 0;
			// idx ends at the end of the last line, before any trailing NEW_LINE, which split
			// drops.
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				idx += line.length();
				if (i == lines.length - 1) {
					// The attribute is 11 characters long. A last line of 62 characters would
					// reach column 73, past column 72, so the attribute goes on a new line with
					// '*' in column 7.
					if (line.length() + newAttribute.length() > 72) {
						newHeader.append("      "); //$NON-NLS-1$
						newHeader.append('*');
						newHeader.append(newAttribute);
						newHeader.append(NEW_LINE);
					} else {
						newHeader.insert(idx, newAttribute);
					}
				}
				idx += NEW_LINE.length();
			}
		}
		return newHeader.toString();
	}
}
