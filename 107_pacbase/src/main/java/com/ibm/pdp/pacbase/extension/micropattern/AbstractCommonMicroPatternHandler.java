package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.cobolcompare.CobolDifferencer;
import com.ibm.pdp.cobolcompare.CobolToken;
import com.ibm.pdp.cobolcompare.CobolTokenizer;
import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IBuilderTree;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.turbo.core.BasicTextPartition;
import com.ibm.pdp.engine.turbo.core.Dictionary;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.impl.MicroPattern;
import com.ibm.pdp.engine.turbo.impl.MicroPatternEngine;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.framework.cobol.matching.CobolFullLinePartitioner;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacCommunicationMonitorWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerResult;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.micropattern.internal.WorkingData;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.ExceptionWrapper;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * Common calls to all the micro pattern processor (methods on micro pattern).
 * 
 */
public abstract class AbstractCommonMicroPatternHandler implements MicroPatternConstants, IMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //
			"5725-H03\n" + //
			"(C) Copyright Example Vendor Corp. 2010, 2021.   All rights reserved.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/** The tag Attribute Name for the specific tags */
	public static final String SPECIFIC_TAG_PROPERTY = "SpecificTag";

	public static final String MSP_TAG_PROPERTY = "msp";
	public static final String REF_TAG_PROPERTY = "ref";

	/** Micro pattern processing context entry name (Design Radical Entity) */
	public static final String DESIGN_FILE = "DESIGN_FILE_IN_CONTEXT";

	/** Micro pattern processing context entry name (Break date option) */
	public static final String BREAKDATE_OPTION = "BREAKDATE_OPTION";

	/** Micro pattern processing context entry name (Alpha Numeric Delimiter) */
	public static final String ALPHANUMERIC_DELIMITER = "ALPHANUMERIC_DELIMITER";

	/** Micro pattern processing context entry name (New Line delimiter) */
	public static final String NEW_LINE_CHARACTER = "NEW_LINE_CHARACTER";

	/** Micro pattern processing context entry name (Possible skeleton forced by building macro framework) */
	public static final String SKELETON = "SKELETON";

	public static final String ATTRIBUTE_ID = "id";
	/**
	 * Same key as INDENT, so both refer to the same attribute.
	 */
	public static final String ATTRIBUTE_IDT = "IDT";
	/**
	 * Same key as PREFIX.
	 */
	public static final String ATTRIBUTE_PFX = "PFX";
	public static final String ATTRIBUTE_PL = "pl";
	public static final String ATTRIBUTE_IDTEMP = "idTemp";
	public static final String ATTRIBUTE_LASTID = "lastId";

	public static final String PROPERTY_MP = "mp"; // tag property
	public static final String PROPERTY_SPECIFIC_MP = "specificMP";
	public static final String DOT = "DOT"; // attribute and tag property
	public static final String INDENT = "IDT"; // attribute
	public static final String PREFIX = "PFX"; // attribute
	public static final String SEGINPGM = "SIP"; // attribute

	/**
	 * Column 72 ends the COBOL text area. Columns 73 and up hold margin text such as a DOT marker.
	 */
	public static final int RIGHT_MARGIN = 72;

	/** The level of the tag attribute */
	public static final String LEVEL_PROPERTY = "level";

	/** The value of the level of a generated tag */
	public static final String GENERATED_LEVEL = "10";

	public static final String PROPERTY_XNN_REF = "MP_XNN_Ref";
	public static final String NO_REGISTER_REFERENCE = "NoRegisterReference";

	protected static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Shared by all handlers. init sets it, and traceMessage traces only when it is above 0.
	 */
	public static int TraceLevel;

	/** The attribute "working data" */
	public static final String WORKING_DATA = "WORKING_DATA"; //$NON-NLS-1$

	/**
	 * The six sequence columns. With COMMENT_CHAR in column 7 the line becomes a comment, and
	 * lines starting "      *!" are micro pattern declarations.
	 */
	public static final String FIRST_COLUMNS = "      "; //$NON-NLS-1$
	public static final String COMMENT_CHAR = "*"; //$NON-NLS-1$

	/**
	 * 
	 * Called before the processing of the micro pattern
	 * 
	 * @param microPattern the micro pattern to be processed
	 */
	protected void beforeProcess(IMicroPattern microPattern) {
		// Do nothing
	}

	/**
	 * 
	 * Called after the processing of the micro pattern
	 * 
	 * @param microPattern the micro pattern to be processed
	 */
	protected void afterProcess(IMicroPattern microPattern) {
		// Do nothing
	}

	/**
	 * 
	 * Return the property associated to new line carriage
	 * 
	 * @param context the MicroPattern context
	 * @return the string corresponding to new line
	 */
	public static String GetProperty_NEW_LINE(IMicroPatternProcessingContext context) {
		return context.getAttribute(NEW_LINE_CHARACTER);
	}

	/**
	 * 
	 * Return the property associated to alphanumeric delimiter
	 * 
	 * @param context the MicroPattern context
	 * @return the string corresponding to alphanumeric delimiter
	 */
	public static String GetProperty_ALPHA_NUMERIC_DELIMITER(IMicroPatternProcessingContext context) {
		return context.getAttribute(ALPHANUMERIC_DELIMITER);
	}

	public String getNamespace() {
		return "com.ibm.pdp.pacbase"; //$NON-NLS-1$
	}

	public void init() {
		TraceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
	}

	/**
	 * 
	 * 
	 * @return <code>true</code> if breakdate option is selected (applicable to date only), <code>false</code> otherwise
	 */
	public boolean isBreakdateOption(IMicroPatternProcessingContext context) {
		// An absent option counts as false.
		Boolean b = (Boolean) context.getData(BREAKDATE_OPTION);
		return (b != null) ? b.booleanValue() : false;
	}

	public static String replaceAlphanumericDelimiter(String text, String alphanumericDelimiter) {
		// Only the first character of the delimiter is used, so it must not be empty.
		return PacQuoteConverter.ReplaceDelimiter(text, alphanumericDelimiter.charAt(0));
	}

	protected boolean isDate(PacbaseLalDescription pld, String format) {

		String typeDate = "";
		if ("E".equals(format)) {
			typeDate = pld.getInputFormat();
		} else if ("I".equals(format)) {
			typeDate = pld.getInternalFormat();
		} else if ("S".equals(format)) {
			typeDate = pld.getOutputFormat();
		}
		PacPictureParser ppp = new PacPictureParser(typeDate);
		if (ppp.isDateSubType()) {
			return true;
		}
		return false;
	}

	protected String getDefaultTagName(IMicroPattern microPattern, boolean isInSpecificCode) {
		String tagName = "";
		// In specific code the name is "<handler id>_<micro pattern id>", and findId may allocate
		// a new id. Otherwise it is "<current tag>_<handler id>", plus "_<id>" when an id
		// attribute exists. Example: tag "F20", handler "XX" and id "3" give "F20_XX_3".
		if (isInSpecificCode) {
			// add Class + id
			tagName = this.getId() + "_" + findId(microPattern);
		} else {
			// add separator
			// get tag Name
			IBuilderTag tag = CurrentTag(microPattern);
			tagName = tag.getName() + "_" + getId();

			// add attribute "id" to the name
			if (microPattern.getAttribute("id") != null) {
				tagName += "_" + microPattern.getAttribute("id");
			}
		}

		return tagName;
	}

	/**
	 * 
	 * Allows to get the attribute "id" from the Pacbase analyzer
	 * 
	 * @param microPattern the current micro pattern
	 * 
	 * @return id
	 */
	protected String findId(IMicroPattern microPattern) {
		// Resolves the id in three steps. An explicit "id" attribute wins. Otherwise a pending
		// "idTemp" is promoted to "id" and removed. Otherwise the context counter "lastId" is
		// incremented, written back, and the new value is parked in "idTemp", so a second call
		// returns the same number instead of allocating another. Example: lastId "4" gives id "5"
		// and leaves lastId at "5".
		String id = microPattern.getAttribute(ATTRIBUTE_ID);
		if (id == null) {
			String idtemp = microPattern.getAttribute(ATTRIBUTE_IDTEMP);
			if (idtemp != null) {
				id = idtemp;
				microPattern.getAttributes().put(ATTRIBUTE_ID, idtemp);
				microPattern.getAttributes().remove(ATTRIBUTE_IDTEMP);
			} else {
				// The context must hold "lastId" as a decimal integer before the first allocation,
				// or parseInt throws.
				int lastId = Integer.parseInt(microPattern.getProcessingContext().getAttribute(ATTRIBUTE_LASTID));
				lastId++;
				id = String.valueOf(lastId);
				microPattern.getProcessingContext().setAttribute(ATTRIBUTE_LASTID, id);
				microPattern.getAttributes().put(ATTRIBUTE_IDTEMP, id);
			}
		}
		return id;
	}

	/**
	 * 
	 * Allows to get the header to insert in the generated code
	 * 
	 * @param microPattern the current micro pattern
	 * @param oldHeader the old micro pattern header
	 * 
	 * @return the formated new header
	 */
	protected String getNewHeader(IMicroPattern microPattern, CharSequence oldHeader) {
		StringBuilder newHeader = new StringBuilder(oldHeader);
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		// The header is rebuilt only when it has no "id=" or the pattern has no id attribute.
		// Otherwise it is kept as it is and only the syntax conversion further down may change it.
		int startIndex = newHeader.indexOf(ATTRIBUTE_ID + '=');
		if (startIndex < 0 || microPattern.getAttribute(ATTRIBUTE_ID) == null) {
			// When the pattern has no id but the header carries an "id=" token after offset 0, the
			// token up to the next space or line break is replaced by one space. This keeps the
			// freshly allocated id written below from appearing twice.
			if (microPattern.getAttribute(ATTRIBUTE_ID) == null && startIndex > 0) {
				int endIndex = newHeader.substring(startIndex).indexOf(" ");
				if (endIndex < 0) {
					endIndex = newHeader.substring(startIndex).indexOf(
							GetProperty_NEW_LINE(context));
				}
				endIndex = startIndex + endIndex;
				StringBuilder str = new StringBuilder(endIndex - startIndex);
				for (int i = 0; i < endIndex - startIndex; i++) {
					str.append(" ");
				}
				newHeader.replace(startIndex, endIndex, " ");
			}

			// Slot 0 holds the id. Slots 1 and 2 receive " /" and the text after a slash, so the
			// id is written before that slash.
			String[] newAttributes = {
					" " + ATTRIBUTE_ID + '=' + findId(microPattern), "", "" };
			String[] lines = PdpTool.splitTextIntoArrayLines(newHeader.toString());
			newHeader = new StringBuilder();
			// Lines before the last "      *!" line are copied unchanged, and that line and all
			// later ones are rewritten. The post-decrement leaves realNewHeader one below the
			// matching line. If no line matches, the loop stops at 0 and only the first line is
			// copied. A single-line header gets -1 so its only line is rewritten.
			int realNewHeader = lines.length - 1;
			if (realNewHeader == 0) {
				realNewHeader = -1; // single line header
			} else {
				while (realNewHeader > 0
						&& !lines[realNewHeader--].startsWith(FIRST_COLUMNS + "*!")) {
				}
			}
			for (int i = 0; i <= realNewHeader; i++) {
				newHeader.append(lines[i]);
				newHeader.append(GetProperty_NEW_LINE(context));
			}
			for (int i = realNewHeader + 1; i < lines.length; i++) {
				String line = lines[i];
				boolean slash = false;
				String oper = operandes(microPattern);
				int slashIndex = -1;
				// The slash is searched only after the operands, so a "/" inside them is not taken
				// as the separator.
				if (oper != null) {
					slashIndex = line.indexOf("/", line.indexOf(oper) + (oper.length()));
				} else {
					slashIndex = line.indexOf("/");
				}
				if (slashIndex != -1 && newAttributes != null) {
					slash = true;
					newAttributes[1] = " /";
					newAttributes[2] = " " + line.substring(slashIndex + 1, line.length());
					line = line.substring(0, slashIndex);
				}
				line = trimRight(line);
				// A DOT reaching past column 72 is split off and later written again at column 73
				// after padding. A line ending in DOT that stays within 72 columns is left alone.
				boolean dotAtEnd = line.length() > RIGHT_MARGIN
						&& (line.endsWith("DOT") || line.endsWith("dot")); //$NON-NLS-1$ //$NON-NLS-2$
				String dot = null;
				if (dotAtEnd) {
					dot = line.substring(RIGHT_MARGIN);
					line = trimRight(line.substring(0, RIGHT_MARGIN));
				}
				newHeader.append(line);
				int lth = line.length();
				// The attributes are appended once: on the line that carries the slash, or else on
				// the last line. newAttributes is nulled afterwards so later lines are copied
				// without them.
				if (newAttributes != null && (i == lines.length - 1 || slash)) {
					for (int j = 0; j < newAttributes.length; j++) {
						// An attribute that would cross column 72 starts a "      *" continuation
						// line. A pending margin DOT is flushed on the current line first, so it
						// stays on the line it came from.
						if (lth + newAttributes[j].length() > RIGHT_MARGIN) {
							if (dotAtEnd) {
								for (; lth < RIGHT_MARGIN; lth++) {
									newHeader.append(" ");
								}
								newHeader.append(dot);
								dotAtEnd = false;
							}
							newHeader.append(GetProperty_NEW_LINE(context));
							newHeader.append(FIRST_COLUMNS);
							newHeader.append(COMMENT_CHAR);
							newHeader.append(newAttributes[j]);
							// The 7 counts the "      *" prefix of the continuation line.
							lth = newAttributes[j].length() + 7; // for "      *"
						} else {
							newHeader.append(newAttributes[j]);
							lth += newAttributes[j].length();
						}
					}
					newAttributes = null;
				}
				if (dotAtEnd) {
					for (; lth < RIGHT_MARGIN; lth++) {
						newHeader.append(" ");
					}
					newHeader.append(dot);
					dotAtEnd = false;
				}
				newHeader.append(GetProperty_NEW_LINE(context));
			}
		}

		// add syntax adapted to MicroPatternAnalyzer
		if (MPAnalyzerManager.accept(microPattern.getId()) && microPattern.getAnalyzerResult() == null) {
			// Old-syntax patterns are converted to parameter syntax: the analyzer manager accepts
			// the id but there is no analyzer result. An empty conversion keeps the header built
			// above and only logs a warning.
			StringBuilder newSyntaxHeader = getNewSyntaxHeader(microPattern, newHeader.toString(), false);
			if (newSyntaxHeader.length() > 0) {
				newHeader = newSyntaxHeader;
			} else {
				logWarning(Messages.MicroPatternHandler_SYNTAX_CONVERSION_FAILURE,
						microPattern);
			}
		}
		if (microPattern.getAnalyzerResult() != null) {
			microPattern.getAnalyzerResult().getNeedFormat();
		}

		return newHeader.toString();
	}

	/**
	 * 
	 * allows to get the header to insert in the generated code compatible with Integration syntax
	 * 
	 * @param microPattern the current micro pattern
	 * @param oldSyntaxHeader the old micro pattern header to convert
	 * @return the formated new header
	 */
	private StringBuilder getNewSyntaxHeader(IMicroPattern microPattern, String oldSyntaxHeader,
			boolean macroCall) {

		StringBuilder newSyntaxHeader = new StringBuilder(""); //$NON-NLS-1$

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();

		// convert operandes in parameters
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		String operandes = operandes(microPattern);

		// Operands are converted only when present, except for "WF", which is converted even
		// without operands. A subclass may return null here, and then the result stays empty.
		if (operandes != null && operandes.length() > 0) {
			parameters = convertToParameters(microPattern, operandes);
		} else if ("WF".equals(microPattern.getId())) { //$NON-NLS-1$
			parameters = convertToParameters(microPattern, operandes);
		}

		// A pattern flagged "InvalidSequenceInMPConversion" aborts the conversion by rethrowing
		// instead of returning an empty header.
		if (microPattern.getAttribute("InvalidSequenceInMPConversion") != null
				&& "true".equals(microPattern.getAttribute("InvalidSequenceInMPConversion"))) { //$NON-NLS-1$
			Util.rethrow(new Exception("InvalidSequenceInMPConversion : " + //$NON-NLS-1$
					microPattern.getOriginalHeaderDeclaration()));
		}

		if (parameters != null) {
			StringBuilder mpToken = new StringBuilder("      *!").append(
					microPattern.getVisibleId());
			// Text before the last "      *!<visible id>" marker is kept verbatim. The marker line
			// and what follows are replaced by the generated parameter lines. Without the marker
			// the result stays empty, which callers read as a failed conversion.
			int mpTokenIdx = oldSyntaxHeader.lastIndexOf(mpToken.toString());
			if (mpTokenIdx >= 0) {
				// Macro calls leave the id out. Otherwise the id is added last, because the
				// LinkedHashMap writes parameters in insertion order.
				if (!macroCall) {
					String sId = findId(microPattern);
					parameters.put(ATTRIBUTE_ID, sId);
				}
				String sRightMargin = ""; //$NON-NLS-1$
				// Text past column 72 on the marker line, such as a margin DOT, is kept and put
				// back at column 73 on the first flushed line. If the marker line has no line
				// break, endOfLineIdx is -1 and nothing is kept.
				int endOfLineIdx = oldSyntaxHeader.indexOf(GetProperty_NEW_LINE(context), mpTokenIdx);
				if (endOfLineIdx - mpTokenIdx > RIGHT_MARGIN) {
					sRightMargin = oldSyntaxHeader.substring(mpTokenIdx + RIGHT_MARGIN, endOfLineIdx);
				}
				newSyntaxHeader.append(oldSyntaxHeader.substring(0, mpTokenIdx));
				StringBuilder lineBuffer = new StringBuilder("      *!").append(
						microPattern.getVisibleId());
				for (Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator(); iterator
						.hasNext();) {
					Map.Entry<String, String> parameter = iterator.next();
					StringBuilder assoc = new StringBuilder(parameter.getKey());
					assoc.append('=');
					// A value containing a space after its first character is wrapped in double
					// quotes so it stays one parameter.
					if (parameter.getValue().indexOf(' ') > 0) {
						assoc.append('\"').append(parameter.getValue()).append('\"');
					} else {
						assoc.append(parameter.getValue());
					}

					// Lines wrap before reaching column 72, and continuation lines start with "
					// *!-". Example: "      *!XX" is 10 characters, so a 62-character "key=value"
					// already forces a new line.
					if (lineBuffer.length() + assoc.length() >= RIGHT_MARGIN) {
						if (sRightMargin.length() > 0) {
							appendRightMargin(sRightMargin, lineBuffer);
							sRightMargin = "";
						}
						newSyntaxHeader.append(lineBuffer).append(
								GetProperty_NEW_LINE(context));
						lineBuffer = new StringBuilder("      *!-");
					}
					lineBuffer.append(' ').append(assoc);
				}
				if (sRightMargin.length() > 0) {
					appendRightMargin(sRightMargin, lineBuffer);
				}
				newSyntaxHeader.append(lineBuffer);
				newSyntaxHeader.append(GetProperty_NEW_LINE(context));
			}
		}

		return newSyntaxHeader;
	}

	private void appendRightMargin(String sRightMargin, StringBuilder lineBuffer) {
		for (int i = lineBuffer.length(); i < RIGHT_MARGIN; i++) {
			lineBuffer.append(' ');
		}
		lineBuffer.append(sRightMargin);
	}

	/**
	 * @return <code>true</code> if and only if the macro calls must be annotated
	 */
	public boolean isAnnotationsNeededInMacro() {
		return false;
	}

	/**
	 * @return <code>true</code> if a point is always generated by code contribution whatever the header declaration
	 */
	protected boolean isDotAlwaysGenerated() {
		return false;
	}

	/**
	 * true the `DOT` is generated in the right margin
	 * 
	 * @return <code>true</code> by default
	 */
	protected boolean isDotInsertedInRightMargin() {
		return true;
	}

	/**
	 * Allows to change the content of the operande value if needed
	 * 
	 * @param microPattern the current micro pattern
	 */
	protected void changeTheOperandeValueIfPossible(IMicroPattern microPattern) {
		// allows to modify the content of the operande value if needed
		String operandeValue = microPattern.getAttribute("FIRST_ZONE");
		if (operandeValue != null) {
			// The trimmed value is written back only when line breaks were replaced.
			operandeValue = operandeValue.trim();
			if (!isMultipleLinesAllowed()
					&& operandeValue
							.indexOf(GetProperty_NEW_LINE(microPattern.getProcessingContext())) != -1) {
				operandeValue = operandeValue.replaceAll(GetProperty_NEW_LINE(microPattern
						.getProcessingContext()), " ");
				microPattern.getAttributes().put("FIRST_ZONE", operandeValue);
			}
		}
	}

	protected boolean checkStatus(IMicroPatternProcessingContext context) {
		// 0 and 4 pass. The error status 6 set by logError, and any other value, fail.
		int status = context.getStatus();
		// ok or warning status
		if (status == 0 || status == 4) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Return the index of the first end line of the tag
	 * 
	 * @param tag the tag
	 * @param newLine the new line separator
	 * @return index
	 */
	public static int FirstIndexLabelFromTag(IBuilderTag tag, String newLine) {
		String text = tag.getText().toString();
		// Returns the offset of the first line whose seven first columns are blank and whose
		// column 8 holds text. Each skipped line counts its length plus one newLine. The tag must
		// contain such a line.
		int index = 0;
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		boolean found = false;
		int i = 0;
		while (!found) {
			String line = lines[i++];
			found = line.startsWith("       ") && line.charAt(7) != ' ';
			if (!found) {
				index += line.length() + newLine.length();
			}
		}
		return index;
	}

	public static String GetComments(PacbaseLalDescription pld, GenerationContext ctx, String format) {
		String comment = pld.getComments(ctx);
		if (ctx.getPattern() != PacbasePattern.BATCH && comment == "BLANK WHEN ZERO" && !"S".equals(format)) {
			return "";
		}
		return comment;
	}

	public static String GetRealFormat(PacbaseLalDescription pld, String currentFormat) {
		return pld.getRealFormat(currentFormat);
	}

	/**
	 * 
	 * when the format contains a 'V(' it must be replaced by 'V9('
	 * 
	 * @param currentFormat the current format
	 * @return the transformed format
	 */
	public static String TransformFormat(String currentFormat) {
		// Every "V(" is replaced. Example: "9(5)V(2)" becomes "9(5)V9(2)".
		if (currentFormat != null && currentFormat.indexOf("V(") != -1) {
			return currentFormat.replace("V(", "V9(");
		}
		return currentFormat;
	}

	/**
	 * 
	 * get the tag corresponding to the entry point of the micro pattern
	 * 
	 * @param microPattern the current micro pattern
	 * 
	 * @return the tag found
	 */
	public static IBuilderTag CurrentTag(IMicroPattern microPattern) {

		// get the current tag of the actual micro pattern with begin index and
		// end index
		IGenInfoBuilder giBuilder = microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder();

		// skip the first columns of the line
		int index = microPattern.getLocation().getBeginIndex() + 7;

		// get the tag
		return giBuilder.includingTag(index, index);
	}

	public static String GetPropertyFor(IBuilderTag tag, String propertyName) {

		// get the property thanks to the PDP conventions
		String propName = "+" + propertyName;
		String propValue = tag.getProperty(propName);
		if (propValue != null) {
			return propValue;
		}

		// get the property thanks to old conventions
		propValue = tag.getProperty(propertyName);
		return propValue;
	}

	public static boolean IsInSpecificCode(IMicroPattern microPattern) {
		IBuilderTag tag = CurrentTag(microPattern);
		if (GetPropertyFor(tag, SPECIFIC_TAG_PROPERTY) != null) {
			return true;
		} else {
			return false;
		}
	}

	public static List<String> ListOfTags(IBuilderTag tag) {
		// Names run from tag up to the root, and tag must not be null.
		List<String> l = new ArrayList<String>();
		do {
			l.add(tag.getName());
			tag = tag.getParent();
		} while (tag != null);
		return l;
	}

	public static void CheckValidityEntity(RadicalEntity re, IMicroPatternProcessingContext context) {

		PacbaseLinksEntitiesService ples;
		// One service instance is created per context and kept under "PLES".
		Object obj = context.getData("PLES");
		if (obj == null) {
			obj = new PacbaseLinksEntitiesService();
			context.setData("PLES", obj);
		}
		ples = (PacbaseLinksEntitiesService) obj;

		ples.checkValidityEntity(re);

	}

	/**
	 * 
	 * trace in the log file the error specified
	 * 
	 * @param errorMsg the error message
	 */
	protected void logError(String errorMsg, IMicroPattern microPattern) {
		logEverything(microPattern, 6, errorMsg);
	}

	/**
	 * 
	 * trace in the log file the warning specified
	 * 
	 * @param warningMsg the warning message
	 */
	protected void logWarning(String warningMsg, IMicroPattern microPattern) {
		logEverything(microPattern, 4, warningMsg);
	}

	/**
	 * Set the status of the processing context and log the message in the plugin log
	 * 
	 * @param microPattern
	 * @param logLevel
	 * @param errorMsg
	 */
	private void logEverything(IMicroPattern microPattern, int logLevel, String errorMsg) {
		// Context status 6 marks an error and 4 a warning. checkStatus accepts 0 and 4, so it
		// returns false after logError.
		microPattern.getProcessingContext().setStatus(logLevel, microPattern, errorMsg, null);

		// error status, or warning status for a warning
		int statusLevel = 4;
		// Eclipse severities differ from the context levels: warning level 4 maps to
		// IStatus.WARNING (2), and anything else to IStatus.ERROR (4).
		if (logLevel == 4) {
			statusLevel = 2;
		}

		String cobol = PacTool.getLogicalCobolFileNameFromDesign((RadicalEntity) searchReference(microPattern));
		String place = CurrentTag(microPattern).getName();

		String completeErrorMsg = errorMsg + GetProperty_NEW_LINE(microPattern.getProcessingContext())
				+ cobol + " " + place + " : "
				+ microPattern.getOriginalHeaderDeclaration();

		Status status = new Status(statusLevel, "com.ibm.pdp.pacbase", completeErrorMsg);
		PdpPacbasePlugin.getDefault().getLog().log(status);
	}

	/**
	 * 
	 * trace in the log file the error specified
	 * 
	 * @param errorMsg the error message
	 */
	protected void logError(String errorMsg, IMicroPattern microPattern, IBuilderTag tag) {
		logEverything(tag, microPattern, 6, errorMsg);
	}

	/**
	 * 
	 * trace in the log file the warning specified
	 * 
	 * @param warningMsg the warning message
	 */
	protected void logWarning(String warningMsg, IMicroPattern microPattern, IBuilderTag tag) {
		logEverything(tag, microPattern, 4, warningMsg);
	}

	/**
	 * Set the status of the processing context on the tag and log the message in the plugin log
	 * 
	 * @param tag
	 * @param microPattern
	 * @param logLevel
	 * @param errorMsg
	 */
	private void logEverything(IBuilderTag tag, IMicroPattern microPattern, int logLevel,
			String errorMsg) {
		// Same as the variant above, except that the status and the place named in the log are
		// tied to the given tag instead of the current tag.
		microPattern.getProcessingContext().setStatus(logLevel, tag, errorMsg, null);

		// error status, or warning status for a warning
		int statusLevel = 4;
		if (logLevel == 4) {
			statusLevel = 2;
		}

		String cobol = PacTool.getLogicalCobolFileNameFromDesign((RadicalEntity) searchReference(microPattern));
		String place = tag.getName();

		String completeErrorMsg = errorMsg + GetProperty_NEW_LINE(microPattern.getProcessingContext())
				+ cobol + " " + place + " : "
				+ microPattern.getOriginalHeaderDeclaration();

		Status status = new Status(statusLevel, "com.ibm.pdp.pacbase", completeErrorMsg);
		PdpPacbasePlugin.getDefault().getLog().log(status);
	}

	/**
	 * 
	 * Merge each "NOT" with the following operande
	 * 
	 * @param operandes the operandes list to modify
	 */
	public static void ModifyOperandesWithLogicalWord(List<String> operandes) {
		String element;
		int e = 0;
		// Each "NOT" is glued, without a space, to the element after it, and the rest shift left
		// by one. Example: ["A", "NOT", "=", "B"] becomes ["A", "NOT=", "B"]. After a merge the
		// same index is checked again. A "NOT" in last position has nothing to merge with and
		// makes get throw.
		while (e < operandes.size()) {
			element = operandes.get(e);
			if ("NOT".equals(element)) {
				int i = e;
				operandes.set(i, operandes.get(e++) + operandes.get(e));
				int i1 = e;
				int l = operandes.size() - 1;
				while (l > i1) {
					operandes.set(i1++, operandes.get(i1));
				}
				operandes.remove(i1);
				continue;
			}
			e++;
		}
	}

	/**
	 * 
	 * Allows to know if the micro pattern contains only the operande value or more (syntax compliant with pacbase)
	 * 
	 * @param microPattern the micro pattern to look for
	 */
	public boolean isMicroPatternContainsOnlyOperandeValue(IMicroPattern microPattern) {
		IAnalyzerResult analyzerResult = microPattern.getAnalyzerResult();
		// Without an analyzer result, or with a malformed one, the header is treated as holding
		// operands only.
		if (analyzerResult != null && analyzerResult.isWellFormed()) {
			return false;
		} else {
			return true;
		}
	}

	public static String OperandeValue(IMicroPattern microPattern, boolean onlyOperandeValue) {
		if (onlyOperandeValue) {
			// For a header holding operands only, the first 7 columns are dropped. With three or
			// more double quotes, the text between the first and last quote becomes FIRST_ZONE.
			// Exactly two quotes leave FIRST_ZONE alone.
			String s = microPattern.getOriginalHeaderDeclaration();
			if (s.length() > 7) {
				s = s.substring(7);
			}
			s = s.trim();
			int firstDoubleQuote = s.indexOf("\"");
			if (firstDoubleQuote != -1) {
				int lastDoubleQuote = s.lastIndexOf("\"");
				if (lastDoubleQuote != -1 && firstDoubleQuote != lastDoubleQuote) {
					int secondDoubleQuote = s.indexOf("\"", firstDoubleQuote + 1);
					if (secondDoubleQuote != lastDoubleQuote) {
						// there are several double quotes
						s = s.substring(firstDoubleQuote + 1, lastDoubleQuote);
						microPattern.getAttributes().put("FIRST_ZONE", s);
					}
				}
			}
		}
		// Fallback order is a non-blank FIRST_ZONE, then OPERANDES, then the analyzer's "SE1"
		// parameter while still null, then the DOT attribute while still null or blank.
		String operandeValue = microPattern.getAttribute("FIRST_ZONE");
		if (operandeValue == null || operandeValue.trim().length() == 0) {
			operandeValue = microPattern.getAttribute("OPERANDES");

		}
		if (operandeValue == null) {
			// A non-null analyzer result must be an MPAnalyzerResult here, or the cast throws.
			MPAnalyzerResult mpr = (MPAnalyzerResult) microPattern.getAnalyzerResult();
			if (mpr != null) {
				Map<String, Object> param = mpr.getParameters();
				Object param1 = param.get("SE1");
				if (param1 != null && param1 instanceof String) {
					operandeValue = (String) param1;
				}
			}
		}
		if (operandeValue == null || operandeValue.trim().length() == 0) {
			operandeValue = microPattern.getAttribute(DOT);
		}
		if (operandeValue != null) {
			operandeValue = operandeValue.trim();
			// A trailing "." is stripped, except for "PCB", and noted in DOT_OPERANDES.
			// addDotIfNeeded puts it back at the end of the contribution and clears the flag.
			if (!microPattern.getId().equals("PCB") && operandeValue.endsWith(".")) {
				// the dot is removed here and kept in the DOT_OPERANDES attribute,
				// it is added later to the contribution
				operandeValue = operandeValue.substring(0, (operandeValue.length() - 1));
				microPattern.getAttributes().put("DOT_OPERANDES", "true");
			}
			operandeValue = operandeValue.trim();
		}
		return operandeValue;
	}

	/**
	 * 
	 * get the operandes on the first line of the pattern
	 * 
	 * @param microPattern the current micro pattern
	 */
	public String operandes(IMicroPattern microPattern) {

		String operandeValue = AbstractCommonMicroPatternHandler.OperandeValue(microPattern,
				isMicroPatternContainsOnlyOperandeValue(microPattern));

		// allows to modify the content of the operande value if needed
		if (!isMultipleLinesAllowed() && operandeValue != null
				&& operandeValue.indexOf((microPattern.getProcessingContext()).getAttribute(NEW_LINE_CHARACTER)) != -1) {
			// Each line break becomes a space when the handler forbids multiple lines.
			operandeValue = operandeValue.replaceAll((microPattern.getProcessingContext()).getAttribute(NEW_LINE_CHARACTER), " ");
		}
		// A blank value becomes null, so callers only need to test for null.
		return operandeValue == null ? null : ((operandeValue.trim().length() == 0) ? null
				: operandeValue);

	}

	/**
	 * 
	 * process the micro pattern given in parameter (public)
	 * 
	 * @param microPattern the micro pattern to be processed
	 * @param genInfoBuilder the informations to be updated
	 */
	public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Analyzer parameters become attributes before beforeProcess, so the hooks and
		// internalProcess see "id" and "IDT" as strings.
		try {
			// convert parameters syntax in attributes syntax
			IAnalyzerResult mpAnalyzerResult = microPattern.getAnalyzerResult();
			if (mpAnalyzerResult != null) {
				convertToAttributes(microPattern, mpAnalyzerResult.getParameters());
			} else if (MPAnalyzerManager.accept(microPattern.getId()) && microPattern.getAttribute("FIRST_ZONE") == null) { //$NON-NLS-1$
				// a header in the parameter syntax, which the Pacbase parser reads as attributes
				convertToAttributes(microPattern, new HashMap<String, Object>(microPattern.getAttributes()));
			}

			beforeProcess(microPattern);

			internalProcess(microPattern, genInfoBuilder);

			afterProcess(microPattern);
		} catch (Exception ex) {
			// An InterruptedGeneratorException wrapped in an ExceptionWrapper is rethrown so
			// cancelling stops the whole generation. Any other exception only becomes a warning
			// plus a trace, and the remaining micro patterns are still processed.
			if ((ex instanceof ExceptionWrapper)
					&& ((ExceptionWrapper) ex).getRealThrowable() instanceof InterruptedGeneratorException) {
				Util.rethrow(ex);
			}
			logWarning(Messages.bind(Messages.MicroPatternHandler_UNKNOWN_ERROR,
					microPattern.getOriginalHeaderDeclaration()), microPattern);

			traceMessage("ERROR during the execution of micro pattern expansion: ");
			traceMessage(microPattern.getOriginalHeaderDeclaration());
			traceMessage(ex.getMessage());
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);
			traceMessage(sw.toString());
		}
	}

	/**
	 * 
	 * convert parameters in the micro handler attributes (by default : id + idt - if present)
	 */
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {

		// Only Integer values are copied, as strings, and other types are ignored.
		Object paramId = parameters.get(ATTRIBUTE_ID);
		if (paramId instanceof Integer) {
			microPattern.getAttributes().put(ATTRIBUTE_ID, String.valueOf(paramId));
		}
		Object paramIDT = parameters.get(ATTRIBUTE_IDT);
		if (paramIDT instanceof Integer) {
			microPattern.getAttributes().put(ATTRIBUTE_IDT, String.valueOf(paramIDT));
		}
	}

	/**
	 * 
	 * convert the operandes in parameters to get the micro pattern standard call
	 * 
	 * @param microPattern the current micro pattern
	 * @param operandes the operandes of the old syntax
	 * @return the result of the conversion
	 */
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern,
			String operandes) {
		// Insertion order sets the order of the parameters in the converted header. Subclasses add
		// theirs after IDT.
		LinkedHashMap<String, String> parametersForAllMP = new LinkedHashMap<String, String>();
		if (microPattern.getAttribute(INDENT) != null) {
			parametersForAllMP.put(ATTRIBUTE_IDT, microPattern.getAttribute(INDENT));
		}
		return parametersForAllMP;
	}

	/**
	 * 
	 * @param microPattern the current micro pattern
	 * @param genInfoBuilder the current builder of the generated code
	 */
	protected void internalProcess(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		// check parsing errors or exception
		IAnalyzerResult analyzerResult = microPattern.getAnalyzerResult();
		// A malformed analyzer result logs each message as a warning and generates nothing,
		// leaving the header as it is.
		if (analyzerResult != null && !analyzerResult.isWellFormed()) {
			for (String malformedMessage : analyzerResult.getMalformedMessages()) {
				logWarning(malformedMessage, microPattern);
			}
			return;
		}

		// analyze micro pattern behavior (own declaration and micro pattern
		// contribution)
		if (addLocalFragment(microPattern, genInfoBuilder)) {
			addOtherFragments(microPattern, genInfoBuilder);
		}
	}

	/**
	 * 
	 * allows to get the GSV : the functional declaration (used for GSV cumul functionality)
	 * 
	 * @param microPattern the micro pattern to get the functional declaration from
	 * @return the functional declaration corresponding to the micro pattern
	 */
	protected String getGSVLabel(IMicroPattern microPattern) {
		// Builds "!" + handler id + operands on a single line. The stored NEW_SYNTAX_HEADER is
		// preferred to converting the header again.
		StringBuilder sb = new StringBuilder("!");

		sb.append(this.getId());

		// first fill operandes with content of attribute NEW_SYNTAX_HEADER
		String operandes = microPattern.getAttribute("NEW_SYNTAX_HEADER");
		if (operandes == null || operandes.length() == 0) {

			// then compute operandes from the converted header
			String syntaxHeader = getNewSyntaxHeader(microPattern, microPattern.getOriginalHeaderDeclaration(), true).toString();

			// The conversion runs as a macro call, so no id parameter appears. Only the text
			// between the first and last space of the trimmed header is kept, which drops the
			// leading marker word.
			int begin = syntaxHeader.trim().indexOf(" "); //$NON-NLS-1$
			int end = syntaxHeader.trim().lastIndexOf(" "); //$NON-NLS-1$

			if (begin != -1 && end != -1) {
				operandes = syntaxHeader.trim().substring(begin, end);
			}
		}

		// join the lines on a single one
		if (operandes != null && operandes.length() > 0) {
			StringBuilder sb1 = new StringBuilder();
			// Multi-line operands are joined with single spaces after each line is trimmed.
			String[] ls = operandes.split(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
			for (int i = 0; i < ls.length; i++) {
				if (i > 0) {
					sb1.append(" ");
				}
				sb1.append(ls[i].trim());
			}
			sb.append(" ").append(sb1.toString());
		}

		return sb.toString();
	}

	/**
	 * 
	 * Add the own declaration of the micro pattern and any rendering in case of an existing specific code
	 * 
	 * @param microPattern
	 * @param genInfoBuilder
	 */
	protected boolean addLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// There are two paths. In generated code the header is replaced in place by the
		// contribution, or annotated with a child tag. In specific code a new tag holding the
		// contribution is inserted after the header, and the header is rewritten with its id.
		// Every path returns true, so internalProcess always goes on to addOtherFragments.
		boolean inUserCode = IsInSpecificCode(microPattern);
		StringBuilder contrib = new StringBuilder();

		if (!inUserCode) {
			IBuilderTag tag = CurrentTag(microPattern);
			contrib.append(handleLocalFragmentAndIndent(microPattern, genInfoBuilder));
			addDotIfNeeded(microPattern, contrib);

			// index is the offset just after the header declaration, where a contribution tag
			// begins.
			int index = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length();
			int mpBegin = microPattern.getLocation().getBeginIndex();
			int mpEnd = microPattern.getLocation().getEndIndex();

			String newSyntaxHeader = null;
			if (MPAnalyzerManager.accept(microPattern.getId()) && microPattern.getAnalyzerResult() == null) {
				String oldSyntaxHeader = microPattern.getOriginalHeaderDeclaration();
				newSyntaxHeader = getNewSyntaxHeader(microPattern, oldSyntaxHeader, true).toString();

				// The order matters. The header is replaced first, then the stored declaration is
				// updated, then index and mpEnd are recomputed. The new syntax changes the header
				// length, so the offsets taken above would otherwise point into the wrong text.
				// The text between the first and last space of the trimmed header is saved in
				// "NEW_SYNTAX_HEADER" for getGSVLabel.
				if (newSyntaxHeader.length() > 0) {
					// replace the old declaration by the new syntax
					ReplaceText(tag, mpBegin, mpEnd, newSyntaxHeader, false);
					((MicroPattern) microPattern).setHeaderDecl(newSyntaxHeader); // the internal structure must contain
																								// the right declaration
					index = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length(); // update index
					mpEnd = microPattern.getLocation().getEndIndex(); // update end index

					Map<String, String> attributes = microPattern.getAttributes();
					int begin = newSyntaxHeader.trim().indexOf(" "); //$NON-NLS-1$
					int end = newSyntaxHeader.trim().lastIndexOf(" "); //$NON-NLS-1$
					attributes.put("NEW_SYNTAX_HEADER", newSyntaxHeader.trim().substring(begin, end));
				} else if (isAnnotationsNeededInMacro()) {
					logWarning(Messages.MicroPatternHandler_SYNTAX_CONVERSION_FAILURE, microPattern);
				}
			}

			// init tag place
			if (contrib.toString().trim().length() > 0) {
				// The contribution goes under the current tag when the header does not end that
				// tag or the tag holds several micro patterns. Otherwise it goes under the parent.
				String parentTagName = tag.getParent().getName();
				if (index < tag.getEndIndex() || IsSeveralMPinTag(tag)) {
					parentTagName = tag.getName();
				}
				
				// Annotate MicroPattern
				if (isAnnotationsNeededInMacro()) {
					// Annotation mode keeps the header and adds a child tag holding the
					// contribution.
					tag = AddTag(genInfoBuilder, index, index, getDefaultTagName(microPattern, inUserCode),
							parentTagName);
					tag.setText(contrib.toString());
				} else {
					// Without annotation, the tag's "msp" property is copied into "lowMPFrom"
					// before the header is overwritten by the contribution.
					tag.setProperty("lowMPFrom", GetPropertyFor(tag, "msp"));
					ReplaceText(tag, mpBegin, mpEnd, contrib.toString(), false);
				}

				tag.setProperty("GSVLabel", getGSVLabel(microPattern));

			} else if (!isAnnotationsNeededInMacro()) {

				// Outside annotation mode an empty contribution removes the header. The warning is
				// skipped only when the pattern is marked as allowed to be empty.
				ReplaceText(tag, mpBegin, mpEnd, EMPTY_STRING, false);

				if (isAllowedToHaveEmptyLocalContribution(microPattern)) {
					// do nothing
				} else {
					logWarning(Messages.MicroPatternHandler_NO_GENERATION, microPattern);
				}
			}

			// In annotation mode the header region is rewritten last. It gets the converted syntax
			// when one was computed, and the original declaration otherwise.
			if (isAnnotationsNeededInMacro()) {
				// delete old declaration
				if (newSyntaxHeader != null && newSyntaxHeader.trim().length() != 0) { // new syntax already computed?
																						// -> put it !
					ReplaceText(tag, mpBegin, mpEnd, newSyntaxHeader, false);
				} else { // compute old header
					ReplaceText(tag, mpBegin, mpEnd, microPattern.getOriginalHeaderDeclaration(), false);
				}
			}

		} else {
			// modify operande value if needed
			changeTheOperandeValueIfPossible(microPattern);

			// The operand value was flattened just before this call when the handler forbids
			// multiple lines, so the contribution is built from the adjusted value.
			String contribLocal = handleLocalFragmentAndIndent(microPattern, genInfoBuilder);
			if (contribLocal.length() > 0) {
				// duplicated contribution: remove the code already generated after the micro pattern
				if ("true".equals(microPattern.getProcessingContext().getData("DOUBLE_ON_MICRO_PATTERN"))) {
					// With "DOUBLE_ON_MICRO_PATTERN" set to "true", code already following the
					// header is removed before the contribution is written again. Otherwise an
					// identical following block empties the contribution, and the new tag gets no
					// text and no dot.
					cleanAlreadyGeneratedMicroPattern(microPattern, contribLocal, genInfoBuilder, -1);
					contrib = new StringBuilder(contribLocal);
					addDotIfNeeded(microPattern, contrib);
				} else {
					// check whether the contribution is already generated
					if (isAlreadyGeneratedCode(microPattern, contribLocal, genInfoBuilder)) {
						contribLocal = EMPTY_STRING;
					} else {
						contrib = new StringBuilder(contribLocal);
						addDotIfNeeded(microPattern, contrib);
					}
				}
				IBuilderTag tag = CurrentTag(microPattern);
				int index = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length();

				// tag name
				IBuilderTag parentTag = tag.getParent();

				// two pattern at the same place

				IBuilderTag originalTag = tag;
				boolean twoMPAtTheSamePlace = false;
				// Two patterns share the place when the current tag spans exactly this micro
				// pattern and also the whole range of a parent carrying the "msp" property. The
				// new tag then goes under the grandparent, and the header is rewritten in the
				// original tag instead of in the new tag's preceding text.
				if (tag.getBeginIndex() == parentTag.getBeginIndex()
						&& tag.getLength() == parentTag.getLength()
						&& tag.getBeginIndex() == microPattern.getLocation().getBeginIndex()
						&& tag.getEndIndex() == microPattern.getLocation().getEndIndex()
						&& GetPropertyFor(parentTag, MSP_TAG_PROPERTY) != null) {
					tag = parentTag.getParent();
					twoMPAtTheSamePlace = true;
				}

				// create the new tag
				IBuilderTag newTag = AddTag(genInfoBuilder, index, index, getDefaultTagName(
						microPattern, inUserCode), tag.getName());

				// "specificMP" holds the same id that getNewHeader writes into the header, which
				// ties the tag to its declaration.
				newTag.setProperty(PROPERTY_SPECIFIC_MP, findId(microPattern));

				String oldSyntaxHeader = microPattern.getOriginalHeaderDeclaration();
				
				String newSyntaxHeader = getNewSyntaxHeader(microPattern, oldSyntaxHeader, true).toString();
				int begin = newSyntaxHeader.trim().indexOf(" "); //$NON-NLS-1$

				// The leading marker word of the converted header is dropped and the rest is kept
				// for getGSVLabel.
				if (begin != -1) {
					Map<String, String> attributes = microPattern.getAttributes();
					attributes.put("NEW_SYNTAX_HEADER", newSyntaxHeader.trim().substring(begin));
				}

				newTag.setProperty("GSVLabel", getGSVLabel(microPattern));

				// Annotate MicroPattern
				newTag.setText(contrib.toString());

				// put the new header before the contribution
				if (twoMPAtTheSamePlace) {
					originalTag.setText(getNewHeader(microPattern, microPattern.getOriginalHeaderDeclaration()));
				} else {
					newTag.setTextBefore(getNewHeader(microPattern, newTag.getTextBefore()));
				}
				return true;

			} else if (!isAllowedToHaveEmptyLocalContribution(microPattern)) {

				// do nothing
				// print a warning in the error message
				logWarning(Messages.MicroPatternHandler_NO_GENERATION, microPattern);
			} else { // keep just the declaration

				// Here an empty contribution is allowed, so only the header is replaced by its
				// converted syntax, and an empty conversion removes it. The end offset comes from
				// the original header length, not from the location end.
				String oldSyntaxHeader = microPattern.getOriginalHeaderDeclaration();
				String newSyntaxHeader = getNewSyntaxHeader(microPattern, oldSyntaxHeader, true).toString();

				IBuilderTag tag = CurrentTag(microPattern);
				int endIndex = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length();
				ReplaceText(tag, microPattern.getLocation().getBeginIndex(), endIndex, newSyntaxHeader, false);
			}
		}
		return true;

	}

	/**
	 * 
	 * true : the micro pattern is preserved even with an empty contribution false : the micro pattern is deleted -> by
	 * default
	 * 
	 * @param microPattern
	 * @return false
	 */
	protected boolean isAllowedToHaveEmptyLocalContribution(IMicroPattern microPattern) {
		// Only the exact string "true" allows an empty contribution.
		if (microPattern.getAttributes().containsKey("AllowedToHaveEmptyLocalContribution")) { //$NON-NLS-1$
			return "true".equals(microPattern.getAttributes().get(
					"AllowedToHaveEmptyLocalContribution")); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			return false;
		}
	}

	public void setAllowedToHaveEmptyLocalContribution(IMicroPattern microPattern, boolean b) {
		microPattern.getAttributes().put("AllowedToHaveEmptyLocalContribution", String.valueOf(b));
	}

	/**
	 * Check if the contribution is already present after the micro pattern in the generated code
	 * 
	 * @param microPattern
	 * @param contrib
	 * @return <code>true</code> if the contribution is already generated
	 */
	private boolean isAlreadyGeneratedCode(IMicroPattern microPattern, String contrib,
			IGenInfoBuilder genInfoBuilder) {
		// Returns true only when the code right after the micro pattern holds the same words as
		// the contribution. Setting the system property "disableDuplicateProcess" to "true" turns
		// the check off.
		String disableDuplicateProcess = System.getProperty("disableDuplicateProcess");
		if (disableDuplicateProcess != null && "true".equals(disableDuplicateProcess)) {
			return false;
		}
		// These ids always get their contribution written.
		if ("WI".equals(microPattern.getId()) || "WE".equals(microPattern.getId())
				|| "WS".equals(microPattern.getId()) || "WF".equals(microPattern.getId())) {
			return false;
		}

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String[] lines = PdpTool.splitTextIntoArrayLines(contrib);
		// Contributions of more than two lines are never treated as already generated.
		if (lines.length > 2) { // no treatment when there are more than 2 lines
			return false;
		}
		// One following line is read per contribution line. Each is cut at column 72 so margin
		// text is ignored, then trimmed. On the last line a trailing "." is ignored when the
		// contribution has none. Reading stops early when no line break remains.
		String text = new String(genInfoBuilder.getText().toString()
				.substring(microPattern.getLocation().getEndIndex()).toString());

		int index = 0;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.length; i++) {
			if (!text.substring(index).contains(GetProperty_NEW_LINE(context))) {
				break;
			}
			String line = text.substring(index,
					index + text.substring(index).indexOf(GetProperty_NEW_LINE(context)));
			index = index + line.length() + GetProperty_NEW_LINE(context).length();
			if (line.length() > RIGHT_MARGIN) {
				line = line.substring(0, RIGHT_MARGIN);
			}
			line = line.trim();
			// ignore the final dot of the generated line when the contribution has none
			if (!contrib.trim().endsWith(".") && i == lines.length - 1
					&& line.trim().endsWith(".")) {
				line = line.substring(0, line.length() - 1);
			}
			sb.append(line);
			sb.append(GetProperty_NEW_LINE(context));
		}

		// Words are split on spaces only, so a line break stays attached to the word before it on
		// both sides. The word counts must agree before the pairwise comparison.
		StringTokenizer wordsGen = new StringTokenizer(contrib, " ");
		StringTokenizer wordsRef = new StringTokenizer(sb.toString(), " ");
		if (wordsGen.countTokens() != wordsRef.countTokens()) {
			return false;
		}
		while (wordsGen.hasMoreTokens()) {
			if (!wordsGen.nextToken().equals(wordsRef.nextToken())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Remove a portion of the generated code
	 * 
	 * @param microPattern
	 * @param contrib
	 * @param genInfoBuilder
	 */
	protected void cleanAlreadyGeneratedMicroPattern(IMicroPattern microPattern, String contrib,
			IGenInfoBuilder genInfoBuilder, int indexToBeginWith) {

		IBuilderTag tag = CurrentTag(microPattern);

		// -1 means starting right after the header declaration.
		int globalIndex = indexToBeginWith;
		if (globalIndex == -1) {
			globalIndex = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length();
		}

		// index relative to the tag
		int index = globalIndex - tag.getBeginIndex();

		String text = tag.getText().toString();

		// The tag text is addressed relative to the tag start. When nothing lies after the start
		// offset, there is nothing to remove.
		if (text.length() > index) {
			// change the text to match
			text = text.substring(index);
		} else {
			return;
		}

		boolean ok = true;
		CobolTokenizer tokenizer1 = new CobolTokenizer(contrib);
		CobolTokenizer tokenizer2 = new CobolTokenizer(text);
		CobolToken token1 = tokenizer1.newToken();
		CobolToken token2 = tokenizer2.newToken();
		int lastIndex = -1;
		// Every COBOL token of the contribution must match, in order, the tokens that follow.
		// lastIndex ends at the start of the last matched token in text. Any mismatch or shortfall
		// leaves the code untouched.
		while (ok && tokenizer1.nextToken(token1)) {
			if (!tokenizer2.nextToken(token2)) {
				ok = false;
			} else {
				lastIndex = token2.beginIdx;
			}
			if (!token1.equals(token2)) {
				ok = false;
			}
		}

		// Contrib doesn't match generated code : nothing to remove
		if (!ok) {
			return;
		}

		// Contrib matches generated code : remove the already generated part
		int endIndex = 0;
		// The first modified-line offset past lastIndex marks where the duplicate ends. These
		// offsets are compared with token offsets and added to globalIndex, so they are read as
		// offsets into text. If no offset lies past lastIndex, endIndex stays 0 and nothing is
		// removed.
		CobolDifferencer cd = new CobolDifferencer(contrib, text);
		int[] result = cd.getModifiedLineIndexes();

		for (int i = 0; i < result.length; i++) {
			int j = result[i];
			if (j > lastIndex) {
				endIndex = j;
				break;
			}
		}

		if (endIndex != 0) {
			// Remove the first characters of the tag corresponding to the micro pattern contribution
			// 1. create sub tag
			// 2. remove sub tag & its text
			String tagNameToRemove = microPattern.getId() + "GeneratedMicroPatternToRemove";
			// Text is removed through the builder by covering it with a temporary tag, then
			// deleting the tag and its text together.
			IBuilderTag tagToRemove = genInfoBuilder.addTag(globalIndex, globalIndex + endIndex, tagNameToRemove);
			genInfoBuilder.removeTagAndText(tagToRemove);
		}
	}

	/**
	 * 
	 * allows to get the good indentation in the generated code
	 * 
	 * @param microPattern the current micro pattern
	 * @param genInfoBuilder information about where the integration will take place
	 * @return the formated contribution
	 */
	protected String handleLocalFragmentAndIndent(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		String localFragment = handleLocalFragment(microPattern, genInfoBuilder);
		// Indentation applies only to a non-empty fragment that has an IDT attribute.
		if (localFragment.length() != 0 && microPattern.getAttribute(INDENT) != null) {
			return indentText(localFragment, microPattern);
		}
		return localFragment;
	}

	/**
	 * 
	 * All lines of the text (generated) get the correct number of spaces by controlIndentLine : give the indentation
	 * given by the parameter @idt, if that indentation forbids logical behavior, do nothing
	 * 
	 * @param text the text to be modified
	 * @param microPattern the current micro pattern
	 * @return the resulting formated text
	 */
	public String indentText(String text, IMicroPattern microPattern) {
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String attInd = microPattern.getAttribute(INDENT);
		// An IDT that is absent or "0" leaves the text unchanged. A non-numeric IDT only logs a
		// warning.
		if (attInd == null || "0".equals(attInd)) {
			return text;
		}
		try {
			Integer.parseInt(attInd);
		} catch (Exception e) {
			logWarning(Messages.MicroPatternHandler_WRONG_INDENT, microPattern);
			return text;
		}

		if ("*".equals(microPattern.getId())) {
			return text;
		}

		int indent = Integer.parseInt(microPattern.getAttribute(INDENT));
		String[] its = PdpTool.splitTextIntoArrayLines(text);
		int initialIndent = 0, indentDiff = 0;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < its.length; i++) {
			// IDT is the 1-based column where the first line's text must start, and initialIndent
			// is that line's current start column. The difference shifts every line alike, so
			// relative indentation is kept. Example: "    MOVE A TO B" starts at column 5, and IDT
			// 8 gives indentDiff 3, so the line gets 7 leading spaces.
			initialIndent = its[i].length() - its[i].trim().length() + 1;
			if (i == 0) {
				indentDiff = indent - initialIndent;
			}
			String resultControl = controlIndentLine(microPattern, its[i], indentDiff);
			// A non-blank result is an error message. One bad line returns the whole original
			// text, so indentation is all or nothing. The rebuilt text always ends with a line
			// break.
			if (resultControl.trim().length() > 0) {
				logWarning(resultControl, microPattern);
				// indentation error!
				// We keep the previous indentation
				return text;
			} else {
				sb.append(resultControl);
				sb.append(its[i].trim());
				sb.append(GetProperty_NEW_LINE(context));
			}
		}

		text = sb.toString();

		return text;
	}

	/**
	 * 
	 * add the difference between the given indentation and the initial one at the beginning of the concerned line
	 * 
	 * @param microPattern the current micro pattern
	 * @param line the line to be modified
	 * @param indentDiff the difference between the given indentation and the initial one
	 * @return the leading spaces of the indented line, or an error message
	 */
	protected String controlIndentLine(IMicroPattern microPattern, String line, int indentDiff) {
		// Returns the leading spaces for the line, or an error message, and callers tell them
		// apart by whether the result is blank. A negative total yields no spaces.
		boolean isInProcedure = false;

		if (ListOfTags(CurrentTag(microPattern)).contains("PROCEDURE")) {
			isInProcedure = true;
		}
		int initialIndent = line.length() - line.trim().length();
		StringBuilder sbi = new StringBuilder();
		for (int j = 0; j < (initialIndent + indentDiff); j++) {
			sbi.append(" ");
		}
		String beginSpace = sbi.toString();
		int beginSpaceNb = beginSpace.length();
		// Inside any tag named PROCEDURE up the parent chain, at least 11 leading spaces are
		// required. Every line must also end by column 72.
		int lineLength = beginSpaceNb + line.trim().length();

		if (isInProcedure && beginSpaceNb < 11) {
			// too little indentation in the procedure division
			return Messages.MicroPatternHandler_WRONG_INDENT;
		}

		if (lineLength > (RIGHT_MARGIN)) {
			return Messages.MicroPatternHandler_WRONG_INDENT;
		}

		return beginSpace;
	}

	/**
	 * 
	 * Check if all the code fits in right margin (RIGHT_MARGIN)
	 * 
	 * @param localFragment
	 * @return true if all the code fits in right margin
	 */
	protected boolean isLinesLengthOK(String localFragment) {
		String[] its = PdpTool.splitTextIntoArrayLines(localFragment);
		for (int i = 0; i < its.length; i++) {
			String line = its[i];
			// Only the trimmed text is measured, so leading spaces do not count. A length of 72 or
			// more fails.
			if (line.trim().length() > (RIGHT_MARGIN - 1)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * allows to get the local contribution corresponding to the micro pattern
	 * 
	 * @param microPattern the current micro pattern
	 * @param genInfoBuilder gives informations about area where integration will take place
	 * @return the formated local contribution
	 */
	protected abstract String handleLocalFragment(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder);

	/**
	 * 
	 * allows to get the contribution in other sections of the COBOL logical program
	 * 
	 * @param microPattern the current micro pattern
	 * @param genInfoBuilder gives informations about area where integration will take place
	 */
	protected abstract void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder);

	/**
	 * 
	 * Allows to know if a contribution can span over several lines
	 * 
	 * @return <code>true</code> if the contribution of the micro pattern can span over several lines in the generated
	 *         code, <code>false</code> otherwise
	 */
	public boolean isMultipleLinesAllowed() {
		return true;
	}

	/**
	 * 
	 * returns false if there is only one micro pattern declaration in the tag
	 * 
	 * @param tag the considered tag
	 * @return true if there are several micro pattern declarations in the tag
	 */
	public static boolean IsSeveralMPinTag(IBuilderTag tag) {
		String tagContent = tag.getText().toString();
		// Different first and last positions of "      *!" mean at least two declarations. None or
		// one gives false.
		int firstMP = tagContent.indexOf("      *!");
		int lastMP = tagContent.lastIndexOf("      *!");
		if (firstMP != lastMP) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * get the data in the context (HashMap)
	 * 
	 * @param context the context
	 * @return the working data
	 */
	@SuppressWarnings("unchecked")
	protected HashMap<String, WorkingData> getWorkingData(
			IMicroPatternProcessingContext context) {
		// The map is created on first use and kept in the context, so every handler working on the
		// same context shares it.
		HashMap<String, WorkingData> allWDs = (HashMap<String, WorkingData>) context
				.getData(WORKING_DATA);
		if (allWDs == null) {
			allWDs = new HashMap<String, WorkingData>();
			context.setData(WORKING_DATA, allWDs);
		}
		return allWDs;
	}

	/**
	 * 
	 * store the data in the context (HashMap)
	 * 
	 * @param wd the data
	 * @param context the context
	 */
	protected void storeWorkingData(WorkingData wd, IMicroPatternProcessingContext context) {
		// An entry is stored only when the entity exists and its name equals getEntityName().
		// Entries are keyed by label, and a later entry with the same label replaces the earlier
		// one.
		if (wd.getEntity() != null && wd.getEntity().getName().equals(wd.getEntityName())) {
			getWorkingData(context).put(wd.getLabel(), wd);
		}
	}

	/**
	 * 
	 * register the data in the context (HashMap)
	 * 
	 * @param obj the data to be registered
	 * @param context the context
	 */
	public void registerReference(RadicalEntity obj, IMicroPatternProcessingContext context) {
		@SuppressWarnings("unchecked")
		HashSet<RadicalEntity> list = (HashSet<RadicalEntity>) context.getData("inMemoryEntities");
		// With an "inMemoryEntities" set in the context, each entity is checked and registered
		// once. Without it, every call checks and registers again.
		if (list != null) {
			if (list.contains(obj)) {
				return;
			}
			CheckValidityEntity(obj, context);
			list.add(obj);
		} else {
			CheckValidityEntity(obj, context);
		}
		// Only entities with a design URI produce a generation reference.
		if (obj.getDesignURI() != null) {
			String stateId, generationStateId, patternName;
			patternName = context.getGenerationProperties().getProperty("PATTERN_NAME");
			generationStateId = PdpPatternGenStatesExceptions.getGenStateId(obj, patternName, true, null, "1");
			stateId = obj.getStateId();
			Reference reference = new Reference(obj.getProject(), true, obj.getPackage(), null, obj.getName(),
					obj.eClass().getName()
							.toLowerCase(), stateId, generationStateId, this.getId());
			context.registerGenerationReference(reference);
		}
	}

	/**
	 * 
	 * allows to put the tag 'functionTagName' the just after the tag 'tag'
	 * 
	 * @param tag the tag given to know where to put the tag which must be added
	 * @return the Builder Tag which was created
	 */
	public static IBuilderTag PutTagFunctionAfter(IBuilderTag tag, String functionTagName) {
		IGenInfoBuilder giBuilder = tag.getGenInfoBuilder();

		IBuilderTag currentTag, tmpTag;
		// Following tags whose names start with functionTagName are skipped. The new tag therefore
		// spans from the end of tag up to the first non-matching tag and encloses the existing
		// function tags. Such a non-matching tag must exist after them.
		currentTag = tag.nextTag();

		while (currentTag != null && (currentTag.getName().startsWith(functionTagName))) {
			tmpTag = currentTag.nextTag();
			currentTag = tmpTag;
		}
		IBuilderTag functionTag = AddTag(giBuilder, tag.getEndIndex(), currentTag.getBeginIndex(), functionTagName, tag.getParent().getName());

		// At the new tag's edges, sons that are not function tags are moved back out to the
		// parent, at its begin or end offset.
		if (functionTag.hasSon()) { // move the first and last sons out of the tag if they are not functions
			if (!functionTag.firstSon().getName().startsWith(functionTagName)) {
				IBuilderTree tree = giBuilder.removeTreeAndText(functionTag.firstSon());
				giBuilder.addTree(functionTag.getBeginIndex(), tree, functionTag.getParent().getName());
			}
			if (!functionTag.lastSon().getName().startsWith(functionTagName)) {
				IBuilderTree tree = giBuilder.removeTreeAndText(functionTag.lastSon());
				giBuilder.addTree(functionTag.getEndIndex(), tree, functionTag.getParent().getName());
			}
		}

		return functionTag;
	}

	protected static boolean ReplaceText(IBuilderTag tag, int startIndex, int endIndex, String newText, boolean allowTagDeletion) {
		return MicroPatternEngine.ReplaceText(tag.getGenInfoBuilder(), tag, startIndex, endIndex, newText, false);
	}

	protected static boolean ReplaceText(IGenInfoBuilder builder, int startIndex, int endIndex, String newText, boolean allowTagDeletion) {
		return MicroPatternEngine.ReplaceText(builder, null, startIndex, endIndex, newText, false);
	}

	/**
	 * 
	 * try to get the current entity (job, screen, ...) of the given type from the given project with the specified code.<br>
	 * The search is performed using the handler name to get the project
	 * 
	 * @param fromProject the list of projects to look into
	 * @param packageName the package name to start the search with
	 * @param entityCodeToSearch the entity code (name) to search
	 * @param entityTypeToSearch the type of the entity to search
	 * @param context get the current work date to be able to perform the search
	 * @return the Radical Entity found or null
	 */
	public RadicalEntity searchRadicalEntity(String fromProject,
			String packageName,
			String entityCodeToSearch, String entityTypeToSearch,
			IMicroPatternProcessingContext context) {
		return searchRadicalEntity(fromProject, packageName, entityCodeToSearch, null, entityTypeToSearch, context);
	}

	/**
	 * 
	 * try to get the current entity (job, screen, ...) of the given type from the given project with the specified code.<br>
	 * The search is performed using the handler name to get the project
	 * 
	 * @param fromProject the list of projects to look into
	 * @param packageName the package name to start the search with
	 * @param entityCodeToSearch the entity code (name) to search
	 * @param subType the sub type of the entity to search
	 * @param entityTypeToSearch the type of the entity to search
	 * @param context get the current work date to be able to perform the search
	 * @return the Radical Entity found or null
	 */
	public RadicalEntity searchRadicalEntity(String fromProject,
			String packageName,
			String entityCodeToSearch, String subType, String entityTypeToSearch,
			IMicroPatternProcessingContext context) {
		RadicalEntity re;
		String pkg;
		// Package prefixes are pushed shortest first and the full name last, so popping tries the
		// most specific package first. Example: "a.b.c" is tried as "a.b.c", then "a.b", then "a".
		Stack<String> packages = new Stack<String>();
		for (int i = 0; i < packageName.length(); i++) {
			if (packageName.charAt(i) == '.') {
				packages.push(packageName.substring(0, i));
			}
		}
		packages.push(packageName);
		while (true) {
			if (packages.empty()) {
				return null;
			}
			pkg = packages.pop();
			re = null;
			try {
				if (subType == null) {
					re = PTEditorService.resolveSharedResource(fromProject, pkg, entityCodeToSearch, entityTypeToSearch);
				} else {
					re = PTEditorService
							.resolveSharedResource(fromProject, pkg, entityCodeToSearch, subType, entityTypeToSearch);
				}
			} catch (IllegalArgumentException e) {
				// unknown entity: go on with the parent package
				traceMessage(new StringBuilder("Unknown Entity code : ")
						.append(entityCodeToSearch)
						.append(".").append(entityTypeToSearch).toString());
			}
			// An IllegalArgumentException counts as not found. If no package yields the entity,
			// null is returned and nothing is registered.
			if (re != null) {
				break;
			}
		}
		// The reference is registered unless NO_REGISTER_REFERENCE is set in the context.
		if (context.getData(NO_REGISTER_REFERENCE) == null) {
			registerReference(re, context);
		}
		return re;
	}

	/**
	 * 
	 * try to get the current entity (job, screen, ...) of the given type from the given project with the specified code.<br>
	 * The search is performed using the handler name to get the project
	 * 
	 * @param fromProject the list of projects to search within
	 * @param packageName the package name to start the search with
	 * @param entityCodeToSearch the entity code (name) to search
	 * @param entityTypeToSearch the type of the entity to search
	 * @param context get the current work date to be able to perform the search
	 * @return the Radical Entity found or null
	 */
	public RadicalEntity searchRadicalEntityWithoutRegisterReference(String fromProject,
			String packageName,
			String entityCodeToSearch, String entityTypeToSearch,
			IMicroPatternProcessingContext context) {
		// The flag suppresses registration for this one lookup. Setting it back to null enables
		// registration again.
		context.setData(NO_REGISTER_REFERENCE, true);
		RadicalEntity re = searchRadicalEntity(fromProject, packageName, entityCodeToSearch, entityTypeToSearch, context);
		context.setData(NO_REGISTER_REFERENCE, null);
		return re;
	}

	public EObject searchReference(IMicroPatternProcessingContext context) {
		// test on design file presence
		Object obj = context.getData(DESIGN_FILE);
		if (obj instanceof EObject) {
			return (EObject) obj;
		} else {
			return null;
		}
	}

	public EObject searchReference(IMicroPattern microPattern) {
		return searchReference(microPattern.getProcessingContext());
	}

	public static char SearchVariantFor(RadicalEntity re) {
		// A _NONE cobol type on a screen, monitor, folder or server falls back to the related
		// dialog's type. Unlisted classifiers give ' '.
		char result = ' ';
		switch (re.eClass().getClassifierID()) {

			case 39: // program
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				result = p.getVariante().getLiteral().charAt(1);
				break;

			case 70: // screen
				PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
				if (!p2.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
					result = p2.getCobolType().getLiteral().charAt(1);
				} else {
					result = ((PacScreen) re).getDialog().getCobolType().getLiteral().charAt(1);
				}
				break;

			case 72: // dialog
				PacDialogWrapper p3 = new PacDialogWrapper((PacDialog) re);
				result = p3.getCobolType().getLiteral().charAt(1);
				break;

			case 127: // communication monitor
				PacCommunicationMonitorWrapper p4 = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				if (!p4.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
					result = p4.getCobolType().getLiteral().charAt(1);
				} else {
					if (p4.getPacDialogCommunicationMonitor() != null) {
						result = p4.getPacDialogCommunicationMonitor().getCobolType().getLiteral().charAt(1);
					} else {
						result = p4.getPacDialogServer().getCobolType().getLiteral().charAt(1);
					}
				}
				break;

			case 120: // folder
				PacFolderWrapper p5 = new PacFolderWrapper((PacFolder) re);
				if (!p5.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
					result = p5.getCobolType().getLiteral().charAt(1);
				} else {
					result = p5.getPacDialogFolder().getCobolType().getLiteral().charAt(1);
				}
				break;

			case 101: // server
				PacServerWrapper p6 = new PacServerWrapper((PacServer) re);
				if (!p6.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
					result = p6.getCobolType().getLiteral().charAt(1);
				} else {
					result = p6.getDialog().getCobolType().getLiteral().charAt(1);
				}
				break;
		}
		return result;
	}

	public static PacMapTypeValues SearchMapTypeFor(RadicalEntity re) {
		// A _NONE map type on a screen, folder or server falls back to the dialog's. Unlisted
		// classifiers keep _NONE.
		PacMapTypeValues result = PacMapTypeValues._NONE_LITERAL;
		switch (re.eClass().getClassifierID()) {

			case 70: // screen
				PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
				if (!p2.getMapType().equals(PacMapTypeValues._NONE_LITERAL)) {
					result = p2.getMapType();
				} else {
					result = ((PacScreen) re).getDialog().getMapType();
				}
				break;

			case 72: // dialog
				PacDialogWrapper p3 = new PacDialogWrapper((PacDialog) re);
				result = p3.getMapType();
				break;

			case 120: // folder
				PacFolderWrapper p5 = new PacFolderWrapper((PacFolder) re);
				if (!p5.getMapType().equals(PacMapTypeValues._NONE_LITERAL)) {
					result = p5.getMapType();
				} else {
					result = ((PacFolder) re).getPacDialogFolder().getMapType();
				}
				break;

			case 101: // server
				PacServerWrapper p6 = new PacServerWrapper((PacServer) re);
				if (!p6.getMapType().equals(PacMapTypeValues._NONE_LITERAL)) {
					result = p6.getMapType();
				} else {
					result = ((PacServer) re).getDialog().getMapType();
				}
				break;
		}
		return result;
	}

	/**
	 * 
	 * Get program skeleton generation language
	 * 
	 * @param re the concerned Radical Entity
	 * @param microPattern the current micro pattern
	 * @return the program skeleton generation language
	 */
	public static PacGeneratedSkeletonLanguageValues SearchGeneratedSkeletonLanguageFor(RadicalEntity re,
			IMicroPattern microPattern) {

		// A skeleton forced in the context wins over the entity's own. Without a micro pattern
		// only the entity is asked, and unlisted entity types give null.
		PacGeneratedSkeletonLanguageValues lang = null;

		// skeleton forced in the context
		if (microPattern != null) {
			lang = (PacGeneratedSkeletonLanguageValues) (microPattern.getProcessingContext())
					.getData(SKELETON);
		}

		if (lang == null) {
			if (re instanceof PacScreen) {
				PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
				lang = p.getSkeletonLanguage();
			} else if (re instanceof PacServer) {
				PacServerWrapper p = new PacServerWrapper((PacServer) re);
				lang = p.getSkeletonLanguage();
			} else if (re instanceof PacProgram) {
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				lang = p.getSkeletonLanguage();
			} else if (re instanceof PacCommunicationMonitor) {
				PacCommunicationMonitorWrapper p = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				lang = p.getSkeletonLanguage();
			} else if (re instanceof PacFolder) {
				PacFolder p = new PacFolderWrapper((PacFolder) re);
				lang = p.getSkeletonLanguage();
			}
		}

		return lang;
	}

	public static String GetPatternFor(RadicalEntity re) {
		switch (re.eClass().getClassifierID()) {

			case 39: // program
				return "com.ibm.pdp.pacbase.batch";

			case 70: // screen
				PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
				if (p.getDialogType().equals(PacDialogTypeValues._C_LITERAL)
						|| p.getDialogType().equals(PacDialogTypeValues._MC_LITERAL)
						|| p.getDialogType().equals(PacDialogTypeValues._SC_LITERAL)) {
					return "com.ibm.pdp.pacbase.csclient";
				} else {
					return "com.ibm.pdp.pacbase.dialog";
				}

			case 72: // dialog
				return "com.ibm.pdp.pacbase.dialog";

			case 127: // communication monitor
				return "com.ibm.pdp.pacbase.communicationmonitor";

			case 120: // folder
				return "com.ibm.pdp.pacbase.folder";

			case 101: // server
				return "com.ibm.pdp.pacbase.csserver";
		}
		return null;
	}

	public static PacbasePattern SearchPatternForWorkingPurpose(RadicalEntity re) {
		// Unlisted classifiers fall back to BATCH, whereas GetPatternFor returns null for them.
		switch (re.eClass().getClassifierID()) {
			case 39: // program
				return PacbasePattern.BATCH;

			case 70: // screen
				PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
				if (p.getDialogType().equals(PacDialogTypeValues._C_LITERAL)
						|| p.getDialogType().equals(PacDialogTypeValues._MC_LITERAL)
						|| p.getDialogType().equals(PacDialogTypeValues._SC_LITERAL)) {
					return PacbasePattern.CLIENT;
				} else {
					return PacbasePattern.DIALOG;
				}

			case 72: // dialog
				return PacbasePattern.DIALOG;

			case 101: // server
				return PacbasePattern.SERVER;
		}
		return PacbasePattern.BATCH;
	}

	private static List<PacAbstractCDLine> GetCDLinesForEntity(RadicalEntity re) {

		if (re instanceof PacProgram) {

			PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);

			return (List<PacAbstractCDLine>) p.getCDLines();
		}

		return null;
	}

	/**
	 * 
	 * @param re
	 * @param dataStructureName
	 * @return the IO mode of the data structure, or null
	 */
	public static PacIOModeValues SearchOpenTypeFileFor(RadicalEntity re, String dataStructureName) {

		// Only programs have CD lines here, so other entities and unknown codes give null. This
		// search looks at every CD line kind, and the first match wins.
		List<PacAbstractCDLine> result = AbstractCommonMicroPatternHandler.GetCDLinesForEntity(re);
		if (result != null) {
			for (PacAbstractCDLine cdLine : result) {
				PacCommonLineDescription dsCommonline = cdLine.getCommonDescription();
				if (dsCommonline.getCodeInProgram().equals(dataStructureName)) {
					return cdLine.getIOMode();
				}
			}

			return null;
		}

		return null;
	}

	public static PacAccessModeValues SearchAccesFileFor(RadicalEntity re, String dataStructureName) {

		List<PacAbstractCDLine> result = AbstractCommonMicroPatternHandler.GetCDLinesForEntity(re);
		if (result != null) {
			for (PacAbstractCDLine cdLine : result) {
				if (cdLine instanceof PacCDLineDataStructure) {
					PacCDLineDataStructure dsCDLine = (PacCDLineDataStructure) cdLine;
					PacCommonLineDescription dsCommonline = dsCDLine.getCommonDescription();
					if (dsCommonline.getCodeInProgram().equals(dataStructureName)) {
						return dsCDLine.getAccessMode();
					}
				}
			}
			return null;
		}

		return null;
	}

	public static PacOrganizationValues SearchOrganizationFileFor(RadicalEntity re, String dataStructureName) {

		List<PacAbstractCDLine> result = AbstractCommonMicroPatternHandler.GetCDLinesForEntity(re);
		if (result != null) {
			for (PacAbstractCDLine cdLine : result) {
				if (cdLine instanceof PacCDLineDataStructure) {
					PacCDLineDataStructure dsCDLine = (PacCDLineDataStructure) cdLine;
					PacCommonLineDescription dsCommonline = dsCDLine.getCommonDescription();
					if (dsCommonline.getCodeInProgram().equals(dataStructureName)) {
						return dsCDLine.getCommonDescription().getOrganization();
					}
				}
			}
			return null;
		}

		return null;
	}

	public static String SearchAccessKeyFor(RadicalEntity re, String dataStructureName) {

		List<PacAbstractCDLine> result = AbstractCommonMicroPatternHandler.GetCDLinesForEntity(re);
		if (result != null) {
			for (PacAbstractCDLine cdLine : result) {
				if (cdLine instanceof PacCDLineDataStructure) {
					PacCDLineDataStructure dsCDLine = (PacCDLineDataStructure) cdLine;
					PacCommonLineDescription dsCommonline = dsCDLine.getCommonDescription();
					if (dsCommonline.getCodeInProgram().equals(dataStructureName)) {
						return dsCDLine.getAccessKeyDataElementCode();
					}
				}
			}
			return null;
		}

		return null;
	}

	public static char SearchGenerationParameterVariantFor(RadicalEntity re) {
		char result = ' ';
		switch (re.eClass().getClassifierID()) {

			case 39: // program
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				result = p.getGenerationParameter().getCobolType().getLiteral().charAt(1);
				break;

			case 70: // screen
				PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
				result = p2.getGenerationParameter().getCobolType().getLiteral().charAt(1);
				break;

			case 72: // dialog
				PacDialogWrapper p3 = new PacDialogWrapper((PacDialog) re);
				result = p3.getGenerationParameter().getCobolType().getLiteral().charAt(1);
				break;

			case 127: // communication monitor
				PacCommunicationMonitorWrapper p4 = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				result = p4.getGenerationParameter().getCobolType().getLiteral().charAt(1);
				break;

			case 120: // folder
				PacFolderWrapper p5 = new PacFolderWrapper((PacFolder) re);
				result = p5.getGenerationParameter().getCobolType().getLiteral().charAt(1);
				break;

			case 101: // server
				PacServerWrapper p6 = new PacServerWrapper((PacServer) re);
				result = p6.getGenerationParameter().getCobolType().getLiteral().charAt(1);
				break;
		}
		return result;
	}

	public static PacGeneratedLanguageValues SearchGeneratedLanguageFor(RadicalEntity re) {
		PacGeneratedLanguageValues result = null;
		switch (re.eClass().getClassifierID()) {

			case 39: // program
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				result = p.getGenerationParameter().getGeneratedLanguage();
				break;

			case 70: // screen
				PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
				result = p2.getGenerationParameter().getGeneratedLanguage();
				break;

			case 72: // dialog
				PacDialogWrapper p3 = new PacDialogWrapper((PacDialog) re);
				result = p3.getGenerationParameter().getGeneratedLanguage();
				break;

			case 127: // communication monitor
				PacCommunicationMonitorWrapper p4 = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				result = p4.getGenerationParameter().getGeneratedLanguage();
				break;

			case 120: // folder
				PacFolderWrapper p5 = new PacFolderWrapper((PacFolder) re);
				result = p5.getGenerationParameter().getGeneratedLanguage();
				break;

			case 101: // server
				PacServerWrapper p6 = new PacServerWrapper((PacServer) re);
				result = p6.getGenerationParameter().getGeneratedLanguage();
				break;
		}
		return result;
	}

	public static boolean IsCICSCobolGeneration(RadicalEntity re) {
		char screenVariant = SearchVariantFor(re);
		PacMapTypeValues mapVariant = SearchMapTypeFor(re);
		return (((screenVariant == 'X') || (screenVariant == '0')) && (mapVariant.equals(PacMapTypeValues._0_LITERAL)
				|| mapVariant.equals(PacMapTypeValues._C_LITERAL) || mapVariant
				.equals(PacMapTypeValues._2_LITERAL)));
	}

	public static boolean isIMSCobolGeneration(RadicalEntity re) {
		PacMapTypeValues mapType = SearchMapTypeFor(re);
		return (mapType == PacMapTypeValues._1_LITERAL || mapType == PacMapTypeValues._3_LITERAL);
	}

	public static PacCenturySystemDateValues SearchCenturySystemDateFor(RadicalEntity re) {
		PacCenturySystemDateValues result = PacCenturySystemDateValues._N_LITERAL;
		switch (re.eClass().getClassifierID()) {

			case 39: // program
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				result = p.getGenerationParameter().getCenturySystemDate();
				break;

			case 70: // screen
				PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
				result = p2.getGenerationParameter().getCenturySystemDate();
				break;

			case 72: // dialog
				PacDialogWrapper p3 = new PacDialogWrapper((PacDialog) re);
				result = p3.getGenerationParameter().getCenturySystemDate();
				break;

			case 127: // communication monitor
				PacCommunicationMonitorWrapper p4 = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				result = p4.getGenerationParameter().getCenturySystemDate();
				break;

			case 120: // folder
				PacFolderWrapper p5 = new PacFolderWrapper((PacFolder) re);
				result = p5.getGenerationParameter().getCenturySystemDate();
				break;

			case 101: // server
				PacServerWrapper p6 = new PacServerWrapper((PacServer) re);
				result = p6.getGenerationParameter().getCenturySystemDate();
				break;
		}
		return result;
	}

	public static int SearchCenturyReferenceYear(RadicalEntity re) {
		// Classifiers without a case here leave year at 0, which falls back to 61.
		int year = 0;
		switch (re.eClass().getClassifierID()) {

			case 39: // program
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				year = p.getGenerationParameter().getCenturyReferenceYear();
				break;

			case 70: // screen
				PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
				year = p2.getGenerationParameter().getCenturyReferenceYear();
				break;

			case 127: // communication monitor
				PacCommunicationMonitorWrapper p3 = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				year = p3.getGenerationParameter().getCenturyReferenceYear();
				break;

			case 120: // folder
				PacFolderWrapper p4 = new PacFolderWrapper((PacFolder) re);
				year = p4.getGenerationParameter().getCenturyReferenceYear();
				break;

			case 101: // server
				PacServerWrapper p5 = new PacServerWrapper((PacServer) re);
				year = p5.getGenerationParameter().getCenturyReferenceYear();
				break;
		}

		return (year > 0) ? year : 61; // 61 is the default reference year
	}

	public static PacGeneratedDateFormatValues SearchGeneratedDateFormatFor(RadicalEntity re) {
		PacGeneratedDateFormatValues result = null;
		switch (re.eClass().getClassifierID()) {

			case 39: // program
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				result = p.getGenerationParameter().getGeneratedDateFormat();
				break;

			case 70: // screen
				PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
				result = p2.getGenerationParameter().getGeneratedDateFormat();
				break;

			case 72: // dialog
				PacDialogWrapper p3 = new PacDialogWrapper((PacDialog) re);
				result = p3.getGenerationParameter().getGeneratedDateFormat();
				break;

			case 127: // communication monitor
				PacCommunicationMonitorWrapper p4 = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
				result = p4.getGenerationParameter().getGeneratedDateFormat();
				break;

			case 120: // folder
				PacFolderWrapper p5 = new PacFolderWrapper((PacFolder) re);
				result = p5.getGenerationParameter().getGeneratedDateFormat();
				break;

			case 101: // server
				PacServerWrapper p6 = new PacServerWrapper((PacServer) re);
				result = p6.getGenerationParameter().getGeneratedDateFormat();
				break;
		}
		return result;
	}

	/**
	 * 
	 * Allows to search a function in the tag 'startTag' and its subfunctions
	 * 
	 * @param startTag the tag from which the search will start
	 * @param function the function wanted : can be only partial
	 * @return the result : a tag which begins with 'function' or the entry of the sub function
	 */
	public static IBuilderTag SearchSubFunctionFrom(IBuilderTag startTag, String function) {
		// Walks the direct sons of startTag, and only names starting with 'F' count. The walk
		// stops at the first name sorting after function in EBCDIC order, and result is the
		// function tag before it. EBCDIC sorts letters before digits, so "F2A" comes before "F20".
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = currentTag;
		String currentFct = null;
		boolean found = false;
		while (!found && currentTag != null) {
			currentFct = currentTag.getName();
			if (currentFct.charAt(0) == 'F') { // function tag
				// compare the function names in EBCDIC order
				found = EBCDICCompare.stringCompare(currentFct, function) > 0;
				if (found) {
					currentFct = result.getName();
					break;
				}
				result = currentTag;
			}
			currentTag = currentTag.nextTag();
		}
		if (found) { // The function has been found
			// the preceding function is exactly the wanted one
			if (EBCDICCompare.stringCompare(currentFct, function) == 0) {
				return result;
			}

			// same function: search in its sub functions
			if (function.substring(1, 3).equals(currentFct.substring(1, 3))) {

				// Accept more sub function if the first is tagged with a low level
				String lev = GetPropertyFor(result, "level"); //$NON-NLS-1$
				// Characters 2 and 3 identify the function. When they match, the search goes down
				// into sub-functions only if the tag's level is below GENERATED_LEVEL (10). Both
				// names must be at least 3 characters long.
				if (lev != null && lev.length() > 0
						&& Float.parseFloat(lev) < Integer.parseInt(GENERATED_LEVEL)) {
					result = SearchSubFunctionFrom(result, function);
				}
			}
			return result;
		}
		// When no function sorts after the wanted one, the last function tag is used.
		// Specific-code tags are skipped backwards, and startTag is returned if none is left.
		if (function.substring(1, 3).equals(result.getName().substring(1, 3))) {
			// Don't search in specific code
			while (result != null && GetPropertyFor(result, SPECIFIC_TAG_PROPERTY) != null) {
				result = result.previousTag();
			}
			if (result == null) {
				return startTag;
			}

			// accept sub function search if lowest level 
			String lev = GetPropertyFor(result, "level"); //$NON-NLS-1$
			if (lev != null && lev.length() > 0 && Float.parseFloat(lev) < Integer.parseInt(GENERATED_LEVEL)) {
				result = SearchSubFunctionFrom(result, function);
			}
		}
		return result;
	}

	/**
	 * Allows to search the first parent tag with the "ref" property.
	 * 
	 * @param tag
	 * @return the tag found, or null when the PROCEDURE tag is reached
	 */
	protected IBuilderTag searchTagWithRef(IBuilderTag tag) {

		if (tag.getName().equals("PROCEDURE")) { //$NON-NLS-N$
			return null;
		}

		if (GetPropertyFor(tag, REF_TAG_PROPERTY) != null) {
			return tag;
		}

		return searchTagWithRef(tag.getParent());

	}

	/**
	 * Format the content
	 * 
	 * @param content the line content
	 * @return the new line formatted for COBOL generated code
	 */
	public StringBuilder addFormattedCobolLine(String content, IMicroPatternProcessingContext context) {
		StringBuilder sb = addFormattedCobolLineWithoutNewLine(content);
		sb.append(GetProperty_NEW_LINE(context));
		return sb;
	}

	/**
	 * 
	 * Format content without new line character
	 * 
	 * @param content
	 * @return the new line formatted for COBOL generated code
	 */
	public StringBuilder addFormattedCobolLineWithoutNewLine(String content) {
		StringBuilder sb = new StringBuilder(80);
		sb.append(FIRST_COLUMNS);
		// Six spaces fill the sequence area. Text not starting with a space or '*' gets one more
		// space so it starts in column 8. A leading '*' lands in column 7, the indicator column,
		// which makes a comment line. Content must not be empty.
		if (content.charAt(0) != ' ' && content.charAt(0) != '*') {
			sb.append(' ');
		}
		sb.append(content);
		return sb;
	}

	/**
	 * Add several lines in the generated code according with the first spaces provided
	 * 
	 * @param content the lines content to be added
	 * @param firstSpaces the first spaces of the generated line
	 * @return the string corresponding to several lines
	 */
	public StringBuilder addSeveralCobolLines(String content, String firstSpaces,
			IMicroPatternProcessingContext context) {
		// The first line is kept as given, later lines get firstSpaces, and no line break is added
		// at the end. The tokenizer drops empty lines, so a leading line break is preceded by a
		// space to keep a first blank line.
		if (content.startsWith(GetProperty_NEW_LINE(context))) {
			content = " " + content;
		}
		StringTokenizer st = new StringTokenizer(content, GetProperty_NEW_LINE(context));
		StringBuilder result = new StringBuilder();

		if (st.hasMoreTokens()) {
			result.append(st.nextToken());
		}
		if (st.hasMoreTokens()) {
			result.append(GetProperty_NEW_LINE(context));
		}
		while (st.hasMoreTokens()) {
			result.append(firstSpaces);
			result.append(st.nextToken());
			if (st.hasMoreTokens()) {
				result.append(GetProperty_NEW_LINE(context));
			}
		}

		return result;
	}

	/**
	 * 
	 * Allows to trace a message in the trace panel
	 * 
	 * @param message the message to trace
	 */
	public void traceMessage(String message) {
		if (TraceLevel > 0) {
			PTTraceManager.getInstance().trace(getClass(), "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
		}
	}

	/** Remove the trailing spaces and control characters */
	public static String trimRight(String name) {
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		for (; end >= 0; end--) {
			if (value[end] > ' ') {
				break;
			}
		}
		return new String(value, 0, end + 1);
	}

	/**
	 * 
	 * Allows to insert a given char at the beginning of the given value string until its length is equal to the one specified
	 * 
	 * @param value the string to modify
	 * @param length the length wanted
	 * @param charToInsertBefore the char to add at the beginning of the string (if needed)
	 * @return the modified string
	 */
	public static String FormatString(String value, int length, char charToInsertBefore) {
		// Pads on the left, and longer values come back unchanged. Example: ("7", 3, '0') gives
		// "007".
		StringBuilder sb = new StringBuilder(value);
		while (sb.length() < length) {
			sb.insert(0, charToInsertBefore);
		}
		return sb.toString();
	}

	/**
	 * 
	 * move DOT from header to contribution
	 * 
	 * @param microPattern the current micro pattern
	 * @param contribution
	 */
	private void moveDOTFromHeaderToContribution(IMicroPattern microPattern, StringBuilder contribution) {
		// Specific code keeps its own header, so no DOT is moved.
		if (IsInSpecificCode(microPattern)) {
			return; // do nothing because there is no specific DOT position to keep...
		}
		if (isDotInsertedInRightMargin() && !isAnnotationsNeededInMacro()) {
			IMicroPatternProcessingContext context = microPattern.getProcessingContext();

			// get the position of the DOT in the header
			int dotIndex = microPattern.getOriginalHeaderDeclaration().indexOf(DOT, RIGHT_MARGIN);

			// Only a DOT starting exactly at column 73 of the header's first line is carried over.
			// It is placed at column 73 of the contribution's first line after space padding. A
			// contribution without a line break gets the whole original header appended instead.
			if (dotIndex == RIGHT_MARGIN && microPattern.getOriginalHeaderDeclaration().indexOf(
									GetProperty_NEW_LINE(context)) > dotIndex) {
				dotIndex = contribution.indexOf(GetProperty_NEW_LINE(context));
				if (dotIndex == -1) {
					contribution.append(microPattern.getOriginalHeaderDeclaration());
					return;
				}

				// add spaces in the real contribution
				while (dotIndex < RIGHT_MARGIN)
					contribution.insert(dotIndex++, ' ');

				contribution.insert(dotIndex, DOT);

			}
		}
	}

	/**
	 * 
	 * This method adds a tag to the generated code builder. It sets the new Tag property (mp = the name of the tag).
	 * 
	 * @param genInfoBuilder generated code builder
	 * @param beginIndex
	 * @param endIndex
	 * @param tagName
	 * @return the tag added
	 */
	public static IBuilderTag AddTag(IGenInfoBuilder genInfoBuilder, int beginIndex, int endIndex,
			String tagName) {
		// add tag
		IBuilderTag newTag = genInfoBuilder.addTag(beginIndex, endIndex, tagName);
		newTag.setProperty(PROPERTY_MP, newTag.getName());
		return newTag;
	}

	/**
	 * 
	 * This method adds a tag to the generated code builder. It sets the new Tag property (mp = the name of the tag).
	 * 
	 * @param genInfoBuilder generated code builder
	 * @param beginIndex
	 * @param endIndex
	 * @param tagName
	 * @param parentName
	 * @return the tag added or null if an error occurred
	 */
	public static IBuilderTag AddTag(IGenInfoBuilder genInfoBuilder, int beginIndex, int endIndex,
			String tagName, String parentName) {
		// add tag
		IBuilderTag newTag = genInfoBuilder.addTag(beginIndex, endIndex, tagName, parentName);
		if (newTag == null) {
			return null;
		}
		newTag.setProperty(PROPERTY_MP, newTag.getName());
		return newTag;
	}

	/**
	 * 
	 * This method add DOT if necessary to the micro pattern contribution
	 * 
	 * @param microPattern the micro pattern to add the dot onto
	 * @param contribution the contribution, modified in place
	 */
	protected void addDotIfNeeded(IMicroPattern microPattern, StringBuilder contribution) {
		// When the handler always generates a dot, only the margin DOT is carried over and the
		// operand dot is dropped.
		if (isDotAlwaysGenerated()) {
			moveDOTFromHeaderToContribution(microPattern, contribution);
			microPattern.getAttributes().remove("DOT_OPERANDES");
		} else {
			String dot = microPattern.getAttribute(DOT);
			IMicroPatternProcessingContext context = microPattern.getProcessingContext();
			// The "." goes just before the contribution's final line break, and only if the
			// contribution ends with one. DOT_OPERANDES is removed after use so the dot is added
			// only once.
			if (Boolean.parseBoolean(dot)) {
				int length = contribution.length();
				if (length >= GetProperty_NEW_LINE(context).length()) {
					String endOfContribution = contribution.substring(length - GetProperty_NEW_LINE(context).length(),
													length);
					if (endOfContribution.equals(GetProperty_NEW_LINE(context))) {
						contribution.replace(length - GetProperty_NEW_LINE(context).length(), length, "." + endOfContribution);
					}
				}
			} else {
				dot = microPattern.getAttribute("DOT_OPERANDES");
				if (Boolean.parseBoolean(dot)) {
					int length = contribution.length();
					if (length > GetProperty_NEW_LINE(context).length()) {
						String endOfContribution = contribution.substring(length - GetProperty_NEW_LINE(context).length(), length);
						if (endOfContribution.equals(GetProperty_NEW_LINE(context))) {
							contribution.replace(length - GetProperty_NEW_LINE(context).length(), length, "." + endOfContribution);
						}
					}
				}
				microPattern.getAttributes().remove("DOT_OPERANDES");
			}

			moveDOTFromHeaderToContribution(microPattern, contribution);
		}
	}

	/**
	 * Allows to find the whole text reference in the genarated Code builder
	 * 
	 * @param allText all the generated code
	 * @param textToSearch the text that has to be found in the allText String
	 * @param beginIndex the index to start the search
	 * @param NEW_LINE the new line carriage
	 * @return startIndex -> at the index of the begin of the text / endIndex -> at the end of the text found
	 */
	public static int[] IndexOfText(String allText, String textToSearch, int beginIndex, String NEW_LINE) {
		// search the first line
		int[] result = new int[2];
		// Finds the first line, then requires each further line to start right after the next line
		// break. On a mismatch the search restarts one character after the candidate. Returns
		// {start, end}, with end after the final line break, or {-1, 0} when the first line never
		// occurs.
		String[] allLines = PdpTool.splitTextIntoArrayLines(textToSearch);
		String line = allLines[0];
		result[0] = allText.indexOf(line, beginIndex);
		if (result[0] != -1) {
			result[1] = SearchAllLines(allText, allLines, result[0], NEW_LINE);
		}
		if (result[0] != -1 && result[1] == -1) {
			return IndexOfText(allText, textToSearch, result[0] + 1, NEW_LINE);
		} else {
			return result;
		}
	}

	protected static int SearchAllLines(String allText, String[] allLines, int index, String NEW_LINE) {
		int currentIndex = index;
		boolean stop = false;
		// Each line is looked up with its leading line break and must start at the very next
		// break, otherwise -1 is returned. A single-line text ends after the line holding the
		// match.
		for (int i = 1; i < allLines.length && !stop; i++) {
			String line = NEW_LINE + allLines[i];
			int newLineIndex = allText.indexOf(NEW_LINE, currentIndex);
			currentIndex = allText.indexOf(line, currentIndex);
			stop = currentIndex != newLineIndex;
			currentIndex++;
		}

		if (!stop) {
			return allText.indexOf(NEW_LINE, currentIndex) + NEW_LINE.length();
		}

		return -1;
	}

	/**
	 * @param reference
	 * @param generated
	 * @return is there any difference other than touch one?
	 */
	public static boolean CobolCompare(String reference, String generated) {
		Dictionary dictionary = new Dictionary();
		ITextPartitioner refPartitioner = new CobolFullLinePartitioner();
		ITextPartition refPartition = new BasicTextPartition(dictionary, refPartitioner);
		ITextPartitioner genPartitioner = new CobolFullLinePartitioner();
		ITextPartition genPartition = new BasicTextPartition(dictionary, genPartitioner);
		refPartition.setText(reference);
		genPartition.setText(generated);

		// Both texts are cut into COBOL full-line words over one shared dictionary.
		// IsRealDifference counts every difference, so the result is true only when no difference
		// is found.
		DiffCursor dC = Ints.newDiffCursor(refPartition.getWords(), genPartition.getWords());
		while (dC.searchNextDifference()) {
			switch (dC.getDifferenceNature()) {
				case Identical:
				case Insertion:
				case Deletion:
				case Replacement:
			}
			int refStart = refPartition.wordBeginIndex(dC.getReferenceBeginIndex());
			int refEnd = refPartition.wordBeginIndex(dC.getReferenceEndIndex());
			int genStart = genPartition.wordBeginIndex(dC.getModifiedBeginIndex());
			int genEnd = genPartition.wordBeginIndex(dC.getModifiedEndIndex());
			String ref = reference.substring(refStart, refEnd);
			String gen = generated.substring(genStart, genEnd);
			if (IsRealDifference(ref, gen)) {
				return false;
			}
		}
		return true;
	}

	private static boolean IsRealDifference(String ref, String gen) {
		// every difference counts
		return true;
	}

	protected String firstPartOfOperandes(String operandeParam, String newLine) {
		// Returns the text before the first line break, or the whole string when there is none.
		// Example: "A\nB\nC" gives "A".
		int index = operandeParam.indexOf(newLine);

		if (index == -1) {
			return operandeParam;
		}

		return operandeParam.substring(0, index);
	}

	protected String secondPartOfOperandes(String operandeParam, String newLine) {
		// Returns the second line, or the whole string when there is no line break. Example:
		// "A\nB\nC" gives "B".
		int index = operandeParam.indexOf(newLine);

		if (index == -1) {
			return operandeParam;
		}

		String lastOperandeParam = operandeParam.substring(index + newLine.length());

		int index2 = lastOperandeParam.indexOf(newLine);

		if (index2 == -1) {
			return lastOperandeParam;
		}

		return lastOperandeParam.substring(0, index2);
	}

	/**
	 * 
	 * Analyse the content given and get a list of parameters (list the elements of the to whom parenthesis or quote lines
	 * are around) in order to have easy access to them to do may operations : splits...
	 * 
	 * @param content the string to analyse
	 * @param context the context of the micro pattern
	 * @return the list of the found parameters
	 */
	protected List<String> analyseOperande(String content, IMicroPatternProcessingContext context) {
		List<String> result = new ArrayList<String>(); // result to send to the process method

		// Null gives an empty list. Line breaks are then padded with spaces so each one becomes an
		// element of its own.
		if (content == null) {
			return result;
		}

		// deal line subsequent breaks
		content = content.replace(GetProperty_NEW_LINE(context), new StringBuilder(
				" ").append(GetProperty_NEW_LINE(context)).append(" ")
				.toString()).trim();

		List<String> paramList = new ArrayList<String>();
		boolean inQuote = false, inDoubleQuote = false;
		Stack<String> inParenthesisS = new Stack<String>();
		int start = 0, stop = -1;
		String param = ""; // temp variable
		// The first pass splits on spaces outside quotes and parentheses. A quoted string, or a
		// parenthesised group whose nesting is tracked by the stack, stays one piece. A ')'
		// without a matching '(' makes pop throw.
		for (int i = 0; i < content.length(); i++) {
			// manage quotes (or double quotes)
			if (!inQuote && inParenthesisS.isEmpty() && content.charAt(i) == '"') {
				if (inDoubleQuote) {
					paramList.add(content.substring(start, i + 1));
					inDoubleQuote = false;
					start = i + 1;
				} else {
					inDoubleQuote = true;
					if (i > 0 && content.charAt(i - 1) == ' ') {
						param = trimOnlySpace(content, start, stop);
						if (param.length() > 0) {
							paramList.add(param);
						}
						start = i;
						stop = -1;
					}
				}
			} else if (!inDoubleQuote && inParenthesisS.isEmpty() && content.charAt(i) == '\'') {
				if (inQuote) {
					paramList.add(content.substring(start, i + 1));
					inQuote = false;
					start = i + 1;
				} else {
					inQuote = true;
					if (i > 0 && content.charAt(i - 1) == ' ') {
						param = trimOnlySpace(content, start, stop);
						if (param.length() > 0) {
							paramList.add(param);
						}
						start = i;
						stop = -1;
					}
				}
			}
			// manage parenthesis
			if (!inQuote && !inDoubleQuote && (content.charAt(i) == '(' || content.charAt(i) == ')')) {
				if (content.charAt(i) == ')') {
					inParenthesisS.pop();
					if (inParenthesisS.isEmpty()) {
						paramList.add(content.substring(start, i + 1));
						start = i + 1;
					}
				} else {
					inParenthesisS.push("("); //$NON-NLS-N$
					if (i > 0 && content.charAt(i - 1) == ' ' && inParenthesisS.size() == 1) {
						param = trimOnlySpace(content, start, stop);
						if (param.length() > 0) {
							paramList.add(param);
						}
						start = i;
						stop = -1;
					}
				}
			} else if (!inQuote && !inDoubleQuote && inParenthesisS.isEmpty()) {
				if (content.charAt(i) == ' ') {
					stop = i;
				} else {
					if (stop != -1) {
						param = trimOnlySpace(content, start, stop);
						if (param.length() > 0) {
							paramList.add(param);
						}

						stop = -1;
						start = i;
					}
				}
			}
		}
		if (start != content.length()) {
			paramList.add(content.substring(start));
		}

		// group elements together (fine tuning)
		boolean inParenthesis = false;
		// The second pass regroups pieces. A piece starting with '(' is joined with a space to the
		// element before it, and a quote piece left unclosed is glued to the element before it.
		// Example: "X (1)" gives the single element "X (1)", and "MOVE 'A B' TO Y" gives MOVE, 'A
		// B', TO, Y.
		inQuote = false;
		StringBuilder tmpResult = null;
		int quote, parenthesis;
		for (String element : paramList) {
			quote = element.indexOf("'"); //$NON-NLS-N$
			if (quote != -1) {
				if (inQuote) {
					if (element.length() > quote + 1 && element.charAt(quote + 1) == '\''
							&& !element.endsWith("'")) {
						tmpResult.append(element);
						continue;
					}
					inQuote = false;
					tmpResult.append(element);
					result.add(tmpResult.toString());
					tmpResult = new StringBuilder();
					continue;
				}

				// element does not start and end with '
				inQuote = true;
				if (element.length() > quote + 1) {
					inQuote = (element.indexOf("'", quote + 1) != -1);
				}
				tmpResult = new StringBuilder(element);
				if (!inQuote) {
					if (result.size() > 0) {
						result.add(tmpResult.insert(0, result.remove(result.size() - 1))
								.toString());
					} else {
						result.add(tmpResult.toString());
					}
					tmpResult = new StringBuilder();
				} else {
					inQuote = false;
					result.add(tmpResult.toString());
					tmpResult = new StringBuilder();
				}
				continue;
			}
			if (!inQuote) {
				if (inParenthesis) {
					parenthesis = element.indexOf(")"); //$NON-NLS-N$
					if (parenthesis != -1) { // there is two parenthesis
						inParenthesis = false;
						tmpResult.append(element);
						result.add(tmpResult.insert(0, result.remove(result.size() - 1) + " ")
								.toString());
						tmpResult = new StringBuilder();
						continue;
					}
				} else {
					parenthesis = element.indexOf("("); //$NON-NLS-N$
					if (parenthesis != -1) {
						inParenthesis = (element.indexOf(")") == -1); //$NON-NLS-N$ // the parenthesis is not on the same element -> there is still a parenthesis
						tmpResult = new StringBuilder(element);
						if (!inParenthesis) {
							if (result.size() > 0 && parenthesis == 0) {
								result.add(tmpResult.insert(0,
										result.remove(result.size() - 1) + " ").toString());
							} else {
								result.add(tmpResult.toString());
							}
							tmpResult = new StringBuilder();
						}
						continue;
					}

					parenthesis = element.indexOf(")"); //$NON-NLS-N$
					if (parenthesis != -1) { // there is a parenthesis
						inParenthesis = false;
						tmpResult.append(element);
						result.add(tmpResult.insert(0, result.remove(result.size() - 1) + " ")
								.toString());
						tmpResult = new StringBuilder();
					}
				}
			}
			// Line-break elements are kept and other blank elements are dropped.
			if (inQuote || inParenthesis) {
				tmpResult.append(element);
			} else if (GetProperty_NEW_LINE(context).equals(element) || element.trim().length() > 0) {
				// skip the blank elements
				result.add(element);
			}
		}
		if (tmpResult != null && tmpResult.length() > 0) {
			if (inParenthesis) {
				result.add(tmpResult.insert(0, result.remove(result.size() - 1) + " ").toString());
			} else {
				if (result.size() == 0) {
					result.add(tmpResult.toString());
				} else {
					result.add(tmpResult.insert(0, result.remove(result.size() - 1)).toString());
				}
			}
		}

		//
		// special section to deal "X OF ..."
		// to do this, we will analyze result and update it again
		//
		Object[] tabResult = result.toArray();
		// The third pass joins each "OF" with its neighbours. Example: ["A", "OF", "B", "C"]
		// becomes ["A OF B", "C"]. An "OF" in first position has no left neighbour and throws.
		int[] tabOfOf = new int[tabResult.length];
		int j = 0;

		boolean somethingToDo = false;
		for (int i = 0; i < tabResult.length; i++) {
			if ("OF".equalsIgnoreCase(tabResult[i].toString())) //$NON-NLS-N$
			{
				tabOfOf[j++] = i;
				somethingToDo = true;
			} else
				tabOfOf[j++] = -1;
		}

		if (!somethingToDo)
			return result;

		result = new ArrayList<String>();
		int i, k;
		k = 0;
		for (i = 0; i < tabOfOf.length; i++) {
			j = tabOfOf[i];
			if (j != -1) {
				if (j > 1) {
					while (k < j - 1) {
						result.add(tabResult[k++].toString());
					}
				}
				tmpResult = new StringBuilder();
				tmpResult.append(tabResult[j - 1]);
				tmpResult.append(" "); //$NON-NLS-N$
				tmpResult.append(tabResult[j]);
				if (j + 1 < tabResult.length) {
					tmpResult.append(" "); //$NON-NLS-N$
					tmpResult.append(tabResult[j + 1]);

				}
				result.add(tmpResult.toString());
				k = j + 2;
			}
		}
		while (k < tabResult.length) {
			result.add(tabResult[k++].toString());
		}

		return result;
	}

	private String trimOnlySpace(String text, int start, int stop) {
		// Only spaces are trimmed, so the padded line-break elements survive.
		return text.substring(start, stop).replaceAll("^[ ]+|[ ]+$", "");
	}

	public List<Object> getReferencedEntities(IMicroPattern microPattern) {
		return null;
	}
}
