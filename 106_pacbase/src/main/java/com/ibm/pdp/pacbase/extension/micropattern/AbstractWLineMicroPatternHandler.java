package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.extension.micropattern.internal.UniqueWLineMP;
import com.ibm.pdp.pacbase.extension.micropattern.internal.WorkingData;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * PAC micro-pattern ##W## handler Line with 'E', 'I', or 'S' Field
 */
public abstract class AbstractWLineMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	/**
	 * The copyright.
	 */
	static public final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$ 
			"(C) Copyright Acme Software 2010, 2020.   All rights reserved.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$ 

	static private Pattern MPdelimiter = null;
	private static final String MPDelimiterRegex = "(\\.+|\\s)+";
	public static final String BeforeComment = "                            ";
	private static final String PICTURE = "                        PICTURE ";
	private static final String ATTRIBUTE_FORMAT = "FORMAT_FOR_W";
	private static final String ATTRIBUTE_COMMENT_OR_BLANK_WHEN_ZERO = "COMMENT_OR_BLANK_WHEN_ZERO";
	private static final String ATTRIBUTE_DATE = "IS_DATE";

	/**
	 * get all the micro-pattern-2
	 * 
	 * @param allText the text
	 * @return all the micro-pattern-2
	 */
	private static ArrayList<String> SearchAllMPs(String allText, String NEW_LINE) {
		ArrayList<String> result = new ArrayList<String>();
		Matcher m = MPdelimiter.matcher(allText);
		int index = 0;
		// Each piece runs from the end of the previous match to the end of this match, so the
		// dots, blanks and newline stay attached to the piece before them. Text after the last
		// match becomes a final piece, and empty text gives an empty list.
		while (m.find()) {
			String res = allText.substring(index, m.end());
			index = m.end();
			result.add(res);
		}
		if (index < allText.length())
			result.add(allText.substring(index));
		return result;
	}

	/**
	 * Create the comment line
	 * 
	 * @param microPattern
	 * @return a comment
	 */
	public String createCommentLine(IMicroPattern microPattern) {
		StringBuilder tmpSB = new StringBuilder(BeforeComment);
		// A null comment gives an empty string. A blank comment gives only the 28-space prefix.
		if (getCommentOrBlankWhenZero(microPattern) == null)
			return "";
		if (getCommentOrBlankWhenZero(microPattern).trim().length() > 0)
			tmpSB.append(getCommentOrBlankWhenZero(microPattern));
		return tmpSB.toString();
	}

	/**
	 * Create a '     PICTURE' line of the dataElementCode
	 * 
	 * @param dataElementCode : the data element code
	 * @param oldContent      : the content of the ##W## micro-pattern
	 * @return the created line
	 */
	public String createPictureLine(String dataElementCode, String oldContent, WorkingData wd,
			IMicroPattern microPattern) {

		StringBuilder tmpSB = new StringBuilder(PICTURE);

		initFormatAndComment(dataElementCode, this.getReferenceFormat(), oldContent, wd, microPattern);
		String format = microPattern.getAttribute(AbstractWLineMicroPatternHandler.ATTRIBUTE_FORMAT);
		boolean isDate = microPattern.getAttribute(AbstractWLineMicroPatternHandler.ATTRIBUTE_DATE) != null;
		// With the breakdate option, a date format is the complete generated text and is returned
		// without the PICTURE prefix.
		if (isBreakdateOption(microPattern.getProcessingContext()) && isDate) {
			return format;
		} else if (format != null && format.trim().length() != 0) {
			tmpSB.append(format);
		} else {
			// A null or blank format gives null, not a bare PICTURE line.
			return null;
		}
		return tmpSB.toString();
	}

	/**
	 * Handle Local
	 * 
	 * @param microPattern
	 * @param contribution
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
	}

	/**
	 * initialize the format and the comment associated with a format
	 * 
	 * @param corub           : the data element code
	 * @param referenceFormat : 'E', 'I', or 'S' Field
	 */
	protected void initFormatAndComment(String corub, String referenceFormat, String oldContent, WorkingData wd,
			IMicroPattern microPattern) {

		// Reset first so that a missing reference, a missing data element or a null LAL
		// description leaves null format and comment instead of values from an earlier
		// micro-pattern.
		microPattern.getAttributes().put(ATTRIBUTE_FORMAT, null);
		microPattern.getAttributes().put(ATTRIBUTE_COMMENT_OR_BLANK_WHEN_ZERO, null);
		microPattern.getAttributes().remove(ATTRIBUTE_DATE);

		EObject obj = searchReference(microPattern.getProcessingContext());
		if (obj instanceof RadicalEntity) {
			RadicalEntity re = (RadicalEntity) obj;
			DataElement dataelement = (DataElement) searchRadicalEntity(re.getProject(), re.getPackage(), corub,
					"dataelement", microPattern.getProcessingContext());
			if (dataelement != null)
				initFormatAndComment(dataelement, referenceFormat, oldContent, wd, microPattern);
			else {
				microPattern.getAttributes().put(ATTRIBUTE_FORMAT, null);
				
				String message = new StringBuilder("No data Element ").append(corub).append(" from the reference ")//$NON-NLS-1$ //$NON-NLS-2$
						.append(re.getDesignId(re.getProject())).toString();
				if (TraceLevel > 0) {
					PTTraceManager.getInstance().trace(AbstractWLineMicroPatternHandler.class,
							"com.ibm.pdp.pac", 1, message);
				}
			}
		}
	}

	/**
	 * initialize the format and the comment associated with a format
	 * 
	 * @param dataelement     : the data element code
	 * @param referenceFormat : 'E', 'I', or 'S' Field
	 */
	protected void initFormatAndComment(DataElement dataelement, String referenceFormat, String oldContent,
			WorkingData wd, IMicroPattern microPattern) {
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		EObject obj = searchReference(context);

		if (obj instanceof RadicalEntity && dataelement != null) {
			RadicalEntity re = (RadicalEntity) obj;
			PacGeneratedDateFormatValues generatedDateFormat = SearchGeneratedDateFormatFor(re);
			// The working data and the reference are recorded before the LAL visit.
			wd.setEntity(dataelement);
			storeWorkingData(wd, context);
			registerReference(dataelement, context);

			// La navigation se fait grace à une visite de la LAL
			GenerationContext ctx = new GenerationContext(SearchVariantFor(re), SearchGenerationParameterVariantFor(re),
					SearchGeneratedLanguageFor(re), SearchPatternForWorkingPurpose(re));
			LengthAndPositionVisitor lpv = new LengthAndPositionVisitor(null, ctx);
			lpv.doSwitch(dataelement);

			// On visite la lal at on rempli le PacbaseLalDescription
			PacbaseLalDescription pld = lpv.getTopParentLal();
			String format = null;
			String commentOrBlankWhenZero = null;
			boolean isDate = false;

			// Le PacbaseLalDescription pld nous donne des informations utiles
			// sur la lal
			if (pld != null) {
				// The option is set on ctx before GetComments and isBlankWhenZero read that ctx.
				ctx.setBreakDateOption(isBreakdateOption(context));
				if (pld.isDate(referenceFormat)) {
					isDate = true;
					if (isBreakdateOption(context)
							&& isDate(pld, referenceFormat)) {

						String typeDate = "";
						if ("E".equals(referenceFormat)) {
							typeDate = pld.getInputFormat();

						} else if ("I".equals(referenceFormat)) {
							typeDate = pld.getInternalFormat();
							commentOrBlankWhenZero = GetComments(pld, ctx, referenceFormat);
						} else if ("S".equals(referenceFormat)) {
							typeDate = pld.getOutputFormat();
							// For S the comment is either "BLANK WHEN ZERO" or empty. For E it
							// stays null, so createCommentLine then returns "".
							commentOrBlankWhenZero = pld.isBlankWhenZero(ctx) ? "BLANK WHEN ZERO" : "";
						}
						// The name has to occur in oldContent. The text after it is cut using the
						// trimmed name length, so trailing blanks of the name stay in textAfter: a
						// name "DATE  " cuts 4 characters.
						int ind1 = oldContent.indexOf(pld.getName());
						String textBefore = oldContent.substring(0, ind1);
						String textAfter = oldContent.substring(ind1 + pld.getName().trim().length());
						StringBuilder sb = BreakdateFormatter.GenerateBreakdate(textBefore, pld.getName(), typeDate,
								textAfter, GetProperty_NEW_LINE(context), generatedDateFormat.toString().substring(1));
						format = sb.toString();

					} else {
						// A date without the breakdate option is generated as alphanumeric X(n).
						// An input length of 8 gives "X(8)".
						isDate = isDate(pld, referenceFormat);
						StringBuilder sb = new StringBuilder("X(");
						if ("E".equals(referenceFormat)) {
							sb.append(pld.getInputLength());

						} else if ("I".equals(referenceFormat)) {
							sb.append(pld.getInternalLength());
							commentOrBlankWhenZero = GetComments(pld, ctx, referenceFormat);
						} else if ("S".equals(referenceFormat)) {
							sb.append(pld.getOutputLength());
							commentOrBlankWhenZero = pld.isBlankWhenZero(ctx) ? "BLANK WHEN ZERO" : "";
						}
						sb.append(")");
						format = sb.toString();
					}
				} else {
					// on doit interroger les attributs de la visite de l'entité
					// souhaitée
					// ex:
					// Si on veut afficher le format ou date format en
					// entrée(pour generer une LAL par exemple)
					// -> on fera appel à pld.getInputFormat()
					if ("E".equals(referenceFormat)) {
						format = pld.getInputFormat();
						// Si on veut afficher le format ou date format en
						// interne
						// -> on fera appel à pld.getInternalFormat()
					} else if ("I".equals(referenceFormat)) {
						// Si on veut afficher la taille interne on
						// doit interroger
						// getInternalLength()
						if (pld.isPictureNeeded()) {
							format = pld.getInternalFormat();

						}
						commentOrBlankWhenZero = GetComments(pld, ctx, referenceFormat);

						// Si on veut afficher le format ou date format en
						// sortie on
						// utilisera pld.getOutputFormat())
					} else if ("S".equals(referenceFormat)) {
						format = pld.getOutputFormat();
						commentOrBlankWhenZero = pld.isBlankWhenZero(ctx) ? "BLANK WHEN ZERO" : "";
					}
				}

				if ("I".equals(referenceFormat))
					format = GetRealFormat(pld, format);
				if ("E".equals(referenceFormat) || "I".equals(referenceFormat))
					format = TransformFormat(format);

				microPattern.getAttributes().put(ATTRIBUTE_COMMENT_OR_BLANK_WHEN_ZERO, commentOrBlankWhenZero);
				microPattern.getAttributes().put(ATTRIBUTE_FORMAT, format);
				// Only the presence of the key marks a date; "notNull" is just a non-null value
				// for the != null test in createPictureLine.
				if (isDate)
					microPattern.getAttributes().put(ATTRIBUTE_DATE, "notNull");
				else
					microPattern.getAttributes().remove(ATTRIBUTE_DATE);
			}
		}
	}

	/**
	 * return true if it is a date
	 * 
	 * @param microPattern
	 * @return
	 */
	public boolean isDate(IMicroPattern microPattern) {
		// A key left in place with a null value still counts as a date here, so the non-date path
		// removes ATTRIBUTE_DATE rather than storing null.
		return microPattern.getAttributes().containsKey(AbstractWLineMicroPatternHandler.ATTRIBUTE_DATE);
	}

	/**
	 * return the comment or blank when zero
	 * 
	 * @param microPattern
	 * @return
	 */
	public String getCommentOrBlankWhenZero(IMicroPattern microPattern) {
		return microPattern.getAttributes().get(AbstractWLineMicroPatternHandler.ATTRIBUTE_COMMENT_OR_BLANK_WHEN_ZERO);
	}

	/**
	 * return the reference format 'E', 'I', or 'S' Field
	 * 
	 * @return : the reference format 'E', 'I', or 'S' Field
	 */

	public abstract String getReferenceFormat();

	/**
	 * Organize the tags
	 * 
	 * @param microPattern
	 * @param endIndex     : the index of the last character of the ##W## microPattern
	 */
	protected void organizeTags(IMicroPattern microPattern, int endIndex) {

		IGenInfoBuilder giBuilder = microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder();
		IBuilderTag tag = giBuilder.includingTag(microPattern.getLocation().getBeginIndex(), endIndex);

		if (tag.hasSon()) {
			int mpBeg = microPattern.getLocation().getBeginIndex();
			IBuilderTag currentTag = tag;
			IBuilderTag nextTag = tag.firstSon();

			boolean mpInOneTag = false;

			// The range lies in one place when it starts at or after one son's start and ends at
			// or before the next son's start.
			while (!mpInOneTag && nextTag != null) {
				mpInOneTag = ((currentTag.getBeginIndex() <= mpBeg) && (nextTag.getBeginIndex() >= endIndex));
				currentTag = nextTag;
				nextTag = nextTag.nextTag();
			}
			if (!mpInOneTag) {
				// After the last son, the range can still sit between that son's end and the end
				// of the enclosing tag.
				mpInOneTag = ((currentTag.getEndIndex() <= mpBeg) && (tag.getEndIndex() >= endIndex));
			}
			if (!mpInOneTag) {
				// On réparti les morceaux
				currentTag = CurrentTag(microPattern);
				// On sauve
				int locBegin = microPattern.getLocation().getBeginIndex();
				int locEnd = microPattern.getLocation().getEndIndex();
				// Le generator
				nextTag = giBuilder.includingTag(endIndex - 5, endIndex);
				String mpBeginText = giBuilder.getText().subSequence(mpBeg, nextTag.getBeginIndex()).toString();
				nextTag.setTextBefore(
						nextTag.getTextBefore().subSequence(0, nextTag.getTextBefore().length() - mpBeginText.length()));
				nextTag.setText(mpBeginText + nextTag.getText());
				// Le current
				String mpEndText = giBuilder.getText().subSequence(currentTag.getEndIndex(), endIndex).toString();
				// The tail between the current tag's end and endIndex moves from its textAfter
				// into its text.
				currentTag.setTextAfter(currentTag.getTextAfter().toString().substring(mpEndText.length()));
				currentTag.setText(currentTag.getText() + mpEndText);
				// La localisation
				microPattern.getLocation().shift(locBegin - microPattern.getLocation().getBeginIndex());
				microPattern.getLocation().shiftEnd(locEnd - microPattern.getLocation().getEndIndex());
			}
		}
	}

	/**
	 * Test if the micro-pattern is part of a REDEFINES
	 * 
	 * @param genInfoBuilder
	 * @param index
	 * @param mpContent
	 * @return a ##W## micro-pattern or null
	 */
	protected UniqueWLineMP testIfRedefines(IGenInfoBuilder genInfoBuilder, int index, String mpContent,
			IMicroPatternProcessingContext context) {
		// 1. On va chercher le début de ligne
		int endIndex = DateAndTimeWorkingMicroPatternFilter.SearchCommentBefore(genInfoBuilder.getText().toString(),
				index,GetProperty_NEW_LINE(context));
		// This cuts the text before the newline that precedes the comment block found before
		// index.
		String before = genInfoBuilder.getText()
				.subSequence(0, endIndex - GetProperty_NEW_LINE(context).length()).toString();
		// 2. On recherche le dernier newLine
		endIndex = before.lastIndexOf(GetProperty_NEW_LINE(context));
		String line = before.substring(endIndex);
		// 3. La ligne doit etre inférieure à 72
		if (line.length() > 72)
			line = line.substring(0, 72);
		line = line.trim();
		// 4. On compare avec REDEFINES
		if (line.endsWith("REDEFINES")) {
			// 5. On construit un ##W## micro-pattern
			return new UniqueWLineMP(
					new StringBuilder("        10  ").append(mpContent.substring(6)).toString(),
					GetProperty_NEW_LINE(context), true);
		}
		return null;
	}

	/**
	 * Complete the label
	 * 
	 * @param GSVLabel the label
	 * @param text     the text
	 * @return the label completed
	 */
	protected StringBuilder completeGSVLabel(String GSVLabel, String text) {
		StringBuilder sb = new StringBuilder();
		sb.append(GSVLabel);
		sb.append(" ");

		String[] al = new String[3];

		StringBuilder sb1 = new StringBuilder();
		int indice = 0;

		// Only ' ' separates words, and at most three words are kept. The second word is appended:
		// "  05  FIELD  PIC" gives the label + " FIELD". With fewer than two words al[1] is null,
		// and StringBuilder appends "null".
		for (int i = 0; i < text.toString().length(); i++) {

			if (text.toString().charAt(i) != ' ') {
				sb1.append(text.toString().charAt(i));

			} else {
				if (sb1.length() > 0 && indice < 3) {
					al[indice] = sb1.toString();
					indice++;
					sb1 = new StringBuilder();
				}
			}
		}

		if (sb1.length() > 0 && indice < 3) {
			al[indice] = sb1.toString();
		}

		sb.append(al[1]);
		return sb;

	}

	/**
	 * Process the treatment of the micro-pattern
	 * 
	 * @param microPattern
	 * @param genInfoBuilder
	 */
	@Override
	public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		String GSVLabel = getGSVLabel(microPattern);

		IAnalyzerResult mpAnalyzerResult = microPattern.getAnalyzerResult();
		if (mpAnalyzerResult != null) {
			convertToAttributes(microPattern, mpAnalyzerResult.getParameters());
		}
		beforeProcess(microPattern);
		StringBuilder contribution = new StringBuilder();

		// Recompiled on every call because the newline comes from the processing context;
		// SearchAllMPs reads this shared static field, so it has to be set before that call.
		MPdelimiter = Pattern.compile(MPDelimiterRegex + GetProperty_NEW_LINE(microPattern.getProcessingContext()));

		int index = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length();

		IBuilderTag currentTag = CurrentTag(microPattern);

		// On lit 100 caractères en avant pour trouver le newLine qui sera le pivot
		// ainsi que le label du ##W##
		String text = genInfoBuilder.getText()
				.subSequence(index, Math.min(genInfoBuilder.getText().length(), index + 100)).toString();

		// On crée le texte dans lequel on va réaliser la passe
		int indexEndText = index + text.indexOf(GetProperty_NEW_LINE(microPattern.getProcessingContext()))
				+ GetProperty_NEW_LINE(microPattern.getProcessingContext()).length();

		// On ne travaille que si on a tous le texte concerné.
		// C'est à dire que le newLine et label appartiennent au même tag
		IBuilderTag tmpTag = genInfoBuilder.includingTag(index, indexEndText);
		// Work happens only when one tag holds everything from the end of the header through the
		// newline. Otherwise a warning is logged.
		if (currentTag.equals(tmpTag)) {

			text = genInfoBuilder.getText().subSequence(index, indexEndText).toString();

			StringBuilder sb = completeGSVLabel(GSVLabel, text);

			// On recherche les ##W## au niveau le plus bas de la ligne
			List<String> l = SearchAllMPs(text, GetProperty_NEW_LINE(microPattern.getProcessingContext()));

			// On prend que la premiere MP de la liste
			String mpContent = l.size() > 0 ? l.get(0) : "";

			// On note l'index de la fin
			int mpEndIndex = index + mpContent.length();

			UniqueWLineMP gen = new UniqueWLineMP(mpContent, GetProperty_NEW_LINE(microPattern.getProcessingContext()),
					false);

			// Il est possible que la forme du ##W## ne passe pas avec la pattern mais qu'il
			// soit cependant utilisable
			// Certaines personnalisations du pac fond que si, c'est pour ça qu'on test le
			// REDEFINES
			if (!gen.isWellFormed()) {
				UniqueWLineMP genForRedefine = testIfRedefines(genInfoBuilder, index, mpContent,
						microPattern.getProcessingContext());
				if (genForRedefine != null && genForRedefine.isWellFormed()) {
					gen = genForRedefine;
				} else {
					logWarning(com.ibm.pdp.pacbase.extension.micropattern.Messages.MicroPatternHandler_OPERANDE_NOT_COMPLIANT,
							microPattern);
					return;
				}
			}
			// On récupère le text pour le genérer.
			UniqueWLineMP.TextAndTags textAndTags = gen.generate(this, microPattern);

			if (!textAndTags.isWellFormed()) {
				logWarning(textAndTags.getErrorMessage(), microPattern);
				return;
			}

			int headerLength = microPattern.getOriginalHeaderDeclaration().length();
			// The first index splits the generated text: the part before it goes after the header,
			// and the rest is generated below. Tags are arranged before any text is replaced.
			organizeTags(microPattern, index + (Integer) textAndTags.getIndexes().get(0));

			boolean inUserCode = IsInSpecificCode(microPattern);
			if (inUserCode)
				contribution.append(getNewHeader(microPattern, microPattern.getOriginalHeaderDeclaration()));
			else
				contribution.append(microPattern.getOriginalHeaderDeclaration());

			// The header written may differ in length from the original one when the code is user
			// code.
			headerLength = contribution.length();

			contribution.append(textAndTags.getText().substring(0, (Integer) textAndTags.getIndexes().get(0)));

			// On connait l'endroit où se trouve le ##Win## dans le text
			// microPattern.getLocation().
			// On va donc remplacer les portions:

			// tag ="dot" suivi du ##Win## par tag="dot" suivi du '.'
			IBuilderTag tag = CurrentTag(microPattern);
			// Computed before ReplaceText changes the tag.
			boolean somethingAfterMP = tag.getEndIndex() != mpEndIndex;

			// On recherche les position relative par rapport au tag
			int mpBegin = microPattern.getLocation().getBeginIndex();
			// The replaced range covers the header plus the whole operand line.
			int mpEnd = microPattern.getLocation().getEndIndex() + text.length();

			ReplaceText(tag, mpBegin, mpEnd, contribution.toString(), false);

			// on regarde si il y a quelque chose à generer dans le ##W##
			text = textAndTags.getText().substring((Integer) textAndTags.getIndexes().get(0));

			if (text.length() != 0) {
				text = indentText(text, microPattern);
			}

			if (text.length() > 0) {
				// on regarde si il faut ajouter un point à la fin de la ligne ou non
				addDotIfNeeded(microPattern, new StringBuilder(text));
				int ind = mpBegin + headerLength + (Integer) textAndTags.getIndexes().get(0);
				// A separate tag is created only in user code, or when the micro-pattern ends its
				// tag and is alone in it. Otherwise the text is inserted into the existing tag.
				if (inUserCode || (!somethingAfterMP && !IsSeveralMPinTag(tag))) {
					if (inUserCode && "true".equals(microPattern.getProcessingContext().getData("DOUBLE_ON_MICRO_PATTERN")))
						cleanAlreadyGeneratedMicroPattern(microPattern, text, genInfoBuilder, ind);

					tag = AddTag(genInfoBuilder, ind, ind, getDefaultTagName(microPattern, inUserCode),
							inUserCode ? tag.getName() : tag.getParent().getName());
					tag.setProperty("GSVLabel", sb.toString());
					if (inUserCode)
						tag.setProperty("specificMP", findId(microPattern));
					tag.setText(text);
				} else
					ReplaceText(tag, ind, ind, text, false);
			}
			afterProcess(microPattern);
		} else
			logWarning(Messages.WIESMicroPatternHandler_NO_DATA_ELEMENT_CALL, microPattern);
	}

	/**
	 * Add '.' in Property
	 * 
	 * @param microPattern
	 * @param oldHeader
	 * @return : the new header
	 */
	protected String addDotInProperty(IMicroPattern microPattern, CharSequence oldHeader) {
		StringBuilder newHeader = new StringBuilder(oldHeader);
		// on ajoute le point
		// on regarde si le point n'est pas déjà finalisé
		if (newHeader.indexOf("DOT=") < 0) {
			String newAttribute = " DOT=\"true\"";
			String[] lines = PdpTool.splitTextIntoArrayLines(newHeader.toString());
			int idx = 0;
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				// idx adds each line's length plus the context newline, so on the last line it
				// points at that line's end.
				idx += line.length();
				// si c'est la dernière ligne de la condition
				if (i == lines.length - 1) {
					// si la longueur de la ligne + la longueur du nouvel attribut > des
					// geometries, on le rajoute sur une nouvelle ligne
					if (line.length() + newAttribute.length() > 72) {
						newHeader.append("      ");
						newHeader.append('*');
						newHeader.append(newAttribute);
						newHeader.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					} else {
						// sinon on l'ajoute sur la dernière ligne
						newHeader.insert(idx, newAttribute);
					}
				}
				idx += GetProperty_NEW_LINE(microPattern.getProcessingContext()).length();
			}
		}
		return newHeader.toString();
	}

	/**
	 * Annotations are needed in macros for this micro-pattern.
	 *
	 * @return true
	 */
	@Override
	public boolean isAnnotationsNeededInMacro() {
		return true;
	}

	@Override
	protected String controlIndentLine(IMicroPattern microPattern, String line, int indentDiff) {
		String resultControl = super.controlIndentLine(microPattern, line, indentDiff);
		// A blank result shorter than 11 characters is rejected as a wrong indent.
		if (resultControl.trim().length() == 0 && resultControl.length() < 11)
			return Messages.MicroPatternHandler_WRONG_INDENT;

		return resultControl;
	}
}
