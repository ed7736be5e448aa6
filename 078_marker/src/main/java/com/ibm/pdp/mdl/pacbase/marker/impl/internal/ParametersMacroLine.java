package com.ibm.pdp.mdl.pacbase.marker.impl.internal;

import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.marker.MacroMarkerManager;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class allows to create a Pac Macro parameters line
 *
 */
@SuppressWarnings("restriction")
public class ParametersMacroLine extends AbstractMacroLine implements IPacFunctionConstants {

	public static final String LEVEL = "LV="; //$NON-NLS-1$
	public static final String ACTION = "ACTION="; //$NON-NLS-1$
	public static final String REF = "REF="; //$NON-NLS-1$

	/**
	 * A condition is accepted only as the first word of the parameter zone.
	 */
	public static String[] CONDITIONS = { "IT", "EL", "DO", "DU", "DW" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static String[] ACTIONS_IN_PROCEDURE = { "*A", "*B", "*C", "*P", "*R" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private String action = ""; //$NON-NLS-1$

	private String cond = ""; //$NON-NLS-1$

	private String level = ""; //$NON-NLS-1$

	private String ref = ""; //$NON-NLS-1$

	/** The pattern found for the block **/
	private FunctionModelPatternValues patternBlock;

	/**
	 * Constructor
	 * 
	 * @param line
	 *            the content of the line
	 */
	public ParametersMacroLine(String line) {
		// The newline is appended so the content ends like the other macro lines. The checks on
		// the line ignore it through trimming and the column 72 cut.
		lineContent = line + newLine;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.marker.impl.internal.AbstractMacroLine#isWellFormed(com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants.FunctionModelPatternValues)
	 */
	@Override
	protected boolean isWellFormed(FunctionModelPatternValues pattern) {
		
		if (!isStructureOk()) {
			return false;
		}

		String ident = getParentBloc().getIdentLine().getIdent();

		// level control
		if (level.length() > 0) {
			if (!isLevelValid(ident)) {
				message = PacbaseImplLabel.PacMacro_WRONG_LEVEL;
				return false;
			}
		}

		String function = getParentBloc().getIdentLine().getIdent();
		String func = function.length() > 2 ? function.substring(0, 3) : function;

		// condition if function = f1..
		if ((cond.length() > 0 && ident.length() == 3) && (!"IT".equals(cond))) { //$NON-NLS-1$
			message = PacbaseImplLabel.PacMacro_WRONG_CONDITION;
			return false;
		}

		boolean isDialogFct = PacFunctionCheckingUtilities.isDialogFunction(func);

		// ACTION and REF must be given together, so exactly one of them present is an error,
		// except for the case below.
		if ((ref.length() > 0 && action.length() == 0) || (ref.length() == 0 && action.length() > 0)) {
			boolean isWrong = true;
			// F8095/F8098/F8099 may be called with action *R and no REF parameter.
			if (ref.length() == 0 && action.length() > 0 && action.equals("*R") //$NON-NLS-1$
					&& "F80".equals(function.substring(0, 3)) //$NON-NLS-1$
					&& ("F8095".equals(function) || "F8098".equals(function) || "F8099".equals(function))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				isWrong = false;
			}
			if (isWrong) {
				// Missing REF parameter while ACTION parameter is present or inverse
				message = PacbaseImplLabel.PacMacro_MISSING_PARAMETER_FOR_LOCATION;
				// Position errors use the configurable sub-function position severity and set
				// blockingError to 0. The level, condition and action-list errors leave both
				// fields as they are.
				severity = MacroMarkerManager.getMacroSubFunctionPositionSeverity();
				blockingError = 0;
				return false;
			}
		}

		// value control for ref
		if (ref.length() > 0) {
			patternBlock = PacFunctionCheckingUtilities.searchPattern(function, ref, action, null);
			// A specific pattern passed in by the caller wins over the one found from the REF.
			// patternBlock keeps the chosen value for the server checks below and for getPattern.
			if (pattern == null || FunctionModelPatternValues.NO_SPECIFIC_PATTERN.equals(pattern)) {
				pattern = patternBlock;
			} else {
				patternBlock = pattern;
			}
			if ("F80".equals(function.substring(0, 3))) {
				boolean isValid = isF80Valid(pattern);
				if (!isValid) {
					message = PacbaseImplLabel.PacMacro_WRONG_REFERENCE;
					severity = MacroMarkerManager.getMacroSubFunctionPositionSeverity();
					blockingError = 0;
					return false;
				}
			} else {
				// for dialog
				if (FunctionModelPatternValues.NO_SPECIFIC_PATTERN.equals(patternBlock) && isDialogFct && !isDialogRefValid(ident)) {
					message = PacbaseImplLabel.PacMacro_WRONG_REFERENCE;
					severity = MacroMarkerManager.getMacroSubFunctionPositionSeverity();
					blockingError = 0;
					return false;
				}
				// for server
				if (FunctionModelPatternValues.SERVER_PATTERN.equals(patternBlock) && !isServerRefValid(ident)) {
					message = PacbaseImplLabel.PacMacro_WRONG_REFERENCE;
					severity = MacroMarkerManager.getMacroSubFunctionPositionSeverity();
					blockingError = 0;
					return false;
				}
			}

		}

		if (action.length() > 0) {
			if (!isActionValid()) {
				message = PacbaseImplLabel.PacMacro_WRONG_ACTION;
				return false;
			}
			// patternBlock stays null when there is no REF, so server-only action rules apply only
			// when a REF resolved to the server pattern.
			if (FunctionModelPatternValues.SERVER_PATTERN.equals(patternBlock) && !isServerActionValid()) {
				message = PacbaseImplLabel.PacMacro_WRONG_ACTION;
				severity = MacroMarkerManager.getMacroSubFunctionPositionSeverity();
				blockingError = 0;
				return false;
			}
		}

		// All parameter checks passed, so the result depends only on the line number check.
		return isLineNbValid();
	}

	/**
	 * Check macro called for F80 functions
	 *
	 * @return true if macro is valid, false otherwise
	 */
	private boolean isF80Valid(FunctionModelPatternValues pattern) {
		ArrayList<String> refs = getReferenceWords();
		if (refs.get(0).contains("$")) { //$NON-NLS-1$
			// if $ParameterName check if parameter name is valid
			if (refs.get(0).length() != 2 && refs.get(0).length() != 4) {
				return false;
			}
			boolean wellFormed = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(refs.get(0), null);
			if (!wellFormed) {
				return false;
			}
		} else if (refs.get(0).length() != 4) {
			return false;
		}
		if (refs.size() > 1) {
			// The optional second word is a predefined access type, compared trimmed, or a $
			// parameter. Further words are not examined.
			if (!refs.get(1).startsWith("$")) { //$NON-NLS-1$
				boolean found = false;
				for (String access : PREDEFINED_ACCESS_TYPES_VALUES) {
					if (refs.get(1).equals(access.trim())) {
						found = true;
						break;
					}
				}
				if (!found) {
					return false;
				}
			} else { // check parameter name is well formed
				boolean wellFormed = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(refs.get(1), null);
				if (!wellFormed) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Check the action parameter.
	 * 
	 * @return true if action is valid, false otherwise
	 */
	private boolean isActionValid() {
		if (isElementFoundInList(action, ACTIONS_IN_PROCEDURE)) {
			String ident = getParentBloc().getIdentLine().getIdent();
			// Under F80 functions only *R is accepted among the procedure actions.
			if (ident.startsWith("F80") && !"*R".equals(action)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Check the action parameter for server categories.
	 * 
	 * @return true if action is valid, false otherwise
	 */
	private boolean isServerActionValid() {
		String ident = getParentBloc().getIdentLine().getIdent();
		if ("*C".equals(action)) { //$NON-NLS-1$
			// Only the exact first-level ident F81 refuses *C; deeper F81 idents are not rejected
			// here.
			if ("F81".equals(ident)) {
				return false;
			}
			// *C needs level 05, or level 15 with a REF whose first word is USER followed by more
			// words. REF=USER alone fails.
			if (!"05".equals(level) && !("15".equals(level) && ref.startsWith("USER "))) { //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			}
		} else if ("*B".equals(action)) { //$NON-NLS-1$
			ArrayList<String> refs = getReferenceWords();
			// *B with a single-word REF is accepted without looking at the process list.
			if (refs.size() > 1) {
				for (String word : refs) {
					// the first reference word decides
					for (String process : GAL_PROCESSES_ARRAY_FOR_INSERT_BEFORE) {
						if (process.equals(word)) {
							return true;
						}
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Create reference words in a arraylist.
	 * 
	 * @return the words of the REF parameter
	 */
	private ArrayList<String> getReferenceWords() {
		// StringTokenizer drops empty tokens, so repeated spaces give no empty words, and an empty
		// REF gives an empty list.
		StringTokenizer tokenizer = new StringTokenizer(ref, " ");
		ArrayList<String> refs = new ArrayList<String>();
		while (tokenizer.hasMoreTokens()) {
			refs.add(tokenizer.nextToken());
		}
		return refs;
	}

	/**
	 * Check if ref value is valid in case of a dialog ref. Macro F30EN, F65AGAG or
	 * F20ALOM, F20COM R are not authorized.
	 * 
	 * @param ident
	 *            FT ident
	 * @return true if ref is valid, false otherwise
	 */
	private boolean isDialogRefValid(String ident) {
		ArrayList<String> refs = getReferenceWords();
		// more than one word in ref is not authorized for F20, F30 and F65
		String function = ident.substring(0, 3);
		// F20, F30 and F65 take a single REF word; the others take at most two.
		if (refs.size() > 1 && ("F20".equals(function) || "F30".equals(function) //$NON-NLS-1$ //$NON-NLS-2$
				|| "F65".equals(function))) { //$NON-NLS-1$
			return false;
		}
		if (refs.size() > 2) {
			return false;
		}
		// check parameter if $param.
		for (int i = 0; i < refs.size(); i++) {
			if (refs.get(i).contains("$")) { //$NON-NLS-1$
				boolean isOk = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(refs.get(i), null);
				if (!isOk) {
					return false;
				}
			}
		}
		if ("F20".equals(function)) { //$NON-NLS-1$
			// F20 with value of more than 6 char
			if (!ref.startsWith("$")) {
				if (ref.length() > 6) {
					return false;
				}
			}
		} else if ("F25".equals(function) || "F35".equals(function) || "F60".equals(function)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// F35/F60/F25 with value of not 4 char
			if (!refs.get(0).startsWith("$") && refs.get(0).length() != 4) {
				return false;
			}
			if (refs.size() > 1 && !refs.get(1).startsWith("$")) {
				// A/R/Z with only one char and valid
				if (refs.get(1).length() != 1) {
					return false;
				}
				if (!"A".equals(refs.get(1)) && //$NON-NLS-1$
						!"R".equals(refs.get(1)) && //$NON-NLS-1$
						!"Z".equals(refs.get(1))) {
					return false;
				}
			}
		} else if ("F30".equals(function) || "F65".equals(function)) { //$NON-NLS-1$ //$NON-NLS-2$
			// F30/F65 with not valid A/R/Z and not parameter
			if (!ref.startsWith("$")) {
				// A/R/Z with only one char and valid
				if (ref.length() > 1) {
					return false;
				}
				if (!"A".equals(ref) && !"R".equals(ref) && !"Z".equals(ref)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Check level value
	 * 
	 * @param ident
	 * @return true if level is valid, false otherwise
	 */
	private boolean isLevelValid(String ident) {
		if (level.length() != 2) {
			return false;
		}
		if (!level.startsWith("$")) { //$NON-NLS-1$
			try {
				int levelNumber = Integer.parseInt(level);
				// Two-digit numeric levels: at first level (ident of 3 characters or fewer) only
				// 05 is allowed. Deeper down, 06 to 99 are allowed. For example, "10" under F1020
				// passes and "05" fails. A negative or non-numeric value such as "-1" or "AB" is
				// rejected.
				if (ident.length() > 3) { // Not at first level => level greater than 5, except 99
					if (levelNumber > 5 && levelNumber != 99) {
						return true;
					}
					return false;
				}
				// At first level
				if (levelNumber == 5) {
					return true;
				}
				return false;
			} catch (NumberFormatException e) {
				return false;
			}
		} else if (!isElementFoundInList(level, PARAMS$LEVEL)) {
			return false;
		}
		return true;
	}

	/**
	 * Check line structure syntax
	 * 
	 * @return true if line is ok, false otherwise (the error is set in message)
	 */
	private boolean isStructureOk() {
		// The trailing newline added by the constructor is trimmed before this check, so only
		// visible text beyond column 72 is rejected.
		if (PacFunctionCheckingUtilities.trimRight(lineContent).length() <= 72) {
			int length = Math.min(lineContent.length(), 72);
			// Columns 1 to 7 and everything past column 72 are ignored, and the text is uppercased
			// first, so keywords match in any case. For example, "IT LV=10 ACTION=*A REF=ABCD R"
			// in that zone gives cond IT, level 10, action *A and ref "ABCD R".
			String[] words = lineContent.toUpperCase().substring(7, length).trim().split("\\s+"); //$NON-NLS-1$
			for (int i = 0; i < words.length; i++) {
				if (words[i].startsWith(LEVEL)) {
					level = words[i].substring(LEVEL.length());
				} else if (words[i].startsWith(ACTION)) {
					action = words[i].substring(ACTION.length());
				} else if (words[i].startsWith(REF)) {
					StringBuilder refBuilder = new StringBuilder(words[i].substring(REF.length()));
					for (int j = i + 1; j < words.length; j++) {
						if (words[j].startsWith(LEVEL) || words[j].startsWith(ACTION)) {
							message = PacbaseImplLabel.PacMacro_MISPLACED_PARAMETER;
							break;
						}
						refBuilder.append(" ").append(words[j]); //$NON-NLS-1$
					}
					ref = refBuilder.toString();
					// REF must be the last parameter: it takes every following word, joined by
					// single spaces. A later LV= or ACTION= sets the misplaced message, and ref
					// keeps only the words before it.
					break; // no more interpretation after REF
				} else if (!isElementFoundInList(words[i], CONDITIONS)) {
					message = PacbaseImplLabel.PacMacro_WRONG_PARAMETERS;
					break;
				} else {
					// A condition is accepted only as the first word; anywhere else it is reported
					// as misplaced.
					if (i > 0) {
						message = PacbaseImplLabel.PacMacro_MISPLACED_PARAMETER;
						break;
					}
					cond = words[i];
				}
			}
			// A level is required as soon as a condition is given, or when REF and ACTION are both
			// given.
			if (level.length() == 0 && (cond.length() > 0 || (ref.length() > 0 && action.length() > 0))) {
				message = PacbaseImplLabel.PacMacro_MISSING_LEVEL;
			}
		} else {
			message = PacbaseImplLabel.PacMacro_NO_VALUE_AUTHORIZED_IN_RIGHT_MARGIN;
		}
		if (message.length() == 0) {
			return true;
		}
		return false;
	}

	protected String getCondition() {
		return cond;
	}

	protected FunctionModelPatternValues getPattern() {
		return patternBlock;
	}

	////////////////////////// FOR GAL Calls ////////////////////////////////////////

	private static final String GAL_PROCESS_BEGV = "BEGV";

	private static final String GAL_PROCESS_CCNX = "CCNX";

	private static final String GAL_PROCESS_CHCK = "CHCK";

	private static final String GAL_PROCESS_CHKD = "CHKD";

	private static final String GAL_PROCESS_CHUP = "CHUP";

	private static final String GAL_PROCESS_CLOS = "CLOS";

	private static final String GAL_PROCESS_DCNX = "DCNX";

	private static final String GAL_PROCESS_ENDV = "ENDV";

	private static final String GAL_PROCESS_ERRV = "ERRV";

	private static final String GAL_PROCESS_LOCK = "LOCK";

	private static final String GAL_PROCESS_OPEN = "OPEN";

	private static final String GAL_PROCESS_SELC = "SELC";

	private static final String GAL_PROCESS_SLCT = "SLCT";

	private static final String GAL_PROCESS_SQLD = "SQLD";

	private static final String GAL_PROCESS_TRDT = "TRDT";

	private static final String GAL_PROCESS_TRER = "TRER";

	private static final String GAL_PROCESS_TRVW = "TRVW";

	private static final String GAL_PROCESS_UNLK = "UNLK";

	private static final String GAL_PROCESS_UPDT = "UPDT";

	private static final String GAL_PROCESS_USER = "USER";

	/**
	 * Processes allowed as the first REF word when ACTION=*B has more than one word.
	 */
	private static final String GAL_PROCESSES_ARRAY_FOR_INSERT_BEFORE[] = { GAL_PROCESS_BEGV, GAL_PROCESS_CCNX, GAL_PROCESS_CHCK,
			GAL_PROCESS_CHKD, GAL_PROCESS_CLOS, GAL_PROCESS_DCNX, GAL_PROCESS_OPEN, GAL_PROCESS_SLCT, GAL_PROCESS_TRDT, GAL_PROCESS_TRER,
			GAL_PROCESS_TRVW, GAL_PROCESS_UPDT };

	private static String[] TREATMENTS_1 = { "INIT", "CHCK", "DONE", "TRCS" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static String[] TREATMENTS_2 = { "INIT", "CHCK", "DONE", "TRAN" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static String[] TREATMENTS_3 = { "INIT", "CHCK", "DONE", "TRAN", "UPDT" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private static String[] TREATMENTS_4 = { "INIT", "SELC", "DONE", "TRAN" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static String[] TREATMENTS_$ = { "INIT", "CHCK", "DONE", "TRAN", "TRCS", "UPDT" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private static String[] TREATMENTS_5 = { "ALIM", "CALL", "ERRS" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	//////////////////// FOR GAL //////////////////////////////////////////

	// FT call on one line
	protected static class DefinitionProcess {

		/**
		 * Min and max count the REF words that follow the process name, at most 3.
		 */
		protected String name;
		protected int paramNbMin = 0;
		protected int paramNbMax = 0;
		protected boolean isValid = false;

		protected DefinitionProcess(String processName, int min, int max) {
			name = processName;
			paramNbMin = min;
			paramNbMax = max;
		}

	}

	public static final DefinitionProcess PROCESS_BS = new DefinitionProcess("BS", 1, 1); //$NON-NLS-1$
	public static final DefinitionProcess PROCESS_ES = new DefinitionProcess("ES", 1, 1);//$NON-NLS-1$
	public static final DefinitionProcess PROCESS_SQ = new DefinitionProcess("SQ", 0, 1); //$NON-NLS-1$

	public static final DefinitionProcess PROCESS_SQLD = new DefinitionProcess("SQLD", 1, 1);//$NON-NLS-1$
	public static final DefinitionProcess PROCESS_SQLW = new DefinitionProcess("SQLW", 0, 0); //$NON-NLS-1$

	public static final DefinitionProcess PROCESS_BEGV = new DefinitionProcess(GAL_PROCESS_BEGV, 0, 0);
	public static final DefinitionProcess PROCESS_CCNX = new DefinitionProcess(GAL_PROCESS_CCNX, 0, 0);
	public static final DefinitionProcess PROCESS_CHKD = new DefinitionProcess(GAL_PROCESS_CHKD, 0, 2);
	public static final DefinitionProcess PROCESS_CHUP = new DefinitionProcess(GAL_PROCESS_CHUP, 0, 3);
	public static final DefinitionProcess PROCESS_CLOS = new DefinitionProcess(GAL_PROCESS_CLOS, 0, 1);
	public static final DefinitionProcess PROCESS_DCNX = new DefinitionProcess(GAL_PROCESS_DCNX, 0, 0);
	public static final DefinitionProcess PROCESS_ENDV = new DefinitionProcess(GAL_PROCESS_ENDV, 0, 0);
	public static final DefinitionProcess PROCESS_ERRV = new DefinitionProcess(GAL_PROCESS_ERRV, 0, 0);
	public static final DefinitionProcess PROCESS_LOCK = new DefinitionProcess(GAL_PROCESS_LOCK, 0, 0);
	public static final DefinitionProcess PROCESS_OPEN = new DefinitionProcess(GAL_PROCESS_OPEN, 0, 1);
	public static final DefinitionProcess PROCESS_SELC = new DefinitionProcess(GAL_PROCESS_SELC, 0, 3);
	public static final DefinitionProcess PROCESS_TRDT = new DefinitionProcess(GAL_PROCESS_TRDT, 0, 1);
	public static final DefinitionProcess PROCESS_TRER = new DefinitionProcess(GAL_PROCESS_TRER, 0, 1);
	public static final DefinitionProcess PROCESS_TRVW = new DefinitionProcess(GAL_PROCESS_TRVW, 0, 1);
	public static final DefinitionProcess PROCESS_UNLK = new DefinitionProcess(GAL_PROCESS_UNLK, 0, 0);
	public static final DefinitionProcess PROCESS_USER = new DefinitionProcess(GAL_PROCESS_USER, 0, 1);

	public static final DefinitionProcess PROCESS_CHCK = new DefinitionProcess(GAL_PROCESS_CHCK, 1, 3);
	public static final DefinitionProcess PROCESS_SLCT = new DefinitionProcess(GAL_PROCESS_SLCT, 1, 3);
	public static final DefinitionProcess PROCESS_UPDT = new DefinitionProcess(GAL_PROCESS_UPDT, 1, 3);

	private static DefinitionProcess[] PROCESS_LEVEL_05 = new DefinitionProcess[] { PROCESS_BS, PROCESS_ES, PROCESS_SQ };

	private static DefinitionProcess[] PROCESS_LEVEL_SQL = new DefinitionProcess[] { PROCESS_SQLD, PROCESS_SQLW };

	private static DefinitionProcess[] PROCESS_LOGICAL_VIEW = new DefinitionProcess[] { PROCESS_BEGV, PROCESS_CCNX, PROCESS_CHKD,
			PROCESS_CHUP, PROCESS_CLOS, PROCESS_DCNX, PROCESS_ENDV, PROCESS_ERRV, PROCESS_LOCK, PROCESS_OPEN, PROCESS_SELC, PROCESS_TRDT,
			PROCESS_TRER, PROCESS_TRVW, PROCESS_UNLK, PROCESS_USER };

	private static DefinitionProcess[] PROCESS_LOGICAL_ACCESS = new DefinitionProcess[] { PROCESS_CHCK, PROCESS_SLCT, PROCESS_UPDT };

	/**
	 * Get the DefinitionProcess for process <code>ref1</code>
	 * 
	 * @param ref1
	 *            the process name
	 * @param ref2
	 *            the second ref word
	 * @param ref3
	 *            the third ref word
	 * @param ref4
	 *            the fourth ref word
	 * @param table
	 *            the table of the process definition
	 * @return the definition if found else null
	 */
	private DefinitionProcess getProcessDefinition(String ref1, String ref2, String ref3, String ref4, DefinitionProcess[] table) {
		DefinitionProcess definition = null;

		// Counts the words after the process name, taken from the last non-empty one. For example,
		// "CHUP CL SRVE INIT" gives 3, which CHUP's maximum of 3 allows.
		int size = ref4.length() > 0 ? 3 : (ref3.length() > 0 ? 2 : (ref2.length() > 0 ? 1 : 0));
		for (DefinitionProcess process : table) {
			if (ref1.equals(process.name)) {
				definition = process;
				// The flag is written on the shared static entry, so it holds the result of the
				// latest lookup only and must be read right after this call.
				definition.isValid = false;
				if (size >= process.paramNbMin && size <= process.paramNbMax) {
					definition.isValid = true;
				}
				break;
			}
		}

		return definition;
	}

	/**
	 * check if ref values are valid in case of server macro
	 * 
	 * @param ident
	 *            FT ident
	 * @return true if ref is valid, false otherwise
	 */
	private boolean isServerRefValid(String ident) {
		ArrayList<String> refs = getReferenceWords();
		if (refs.size() > 4) {
			return false;
		}

		String ref1 = "", ref2 = "", ref3 = "", ref4 = ""; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$
		for (int i = 0; i < refs.size(); i++) {
			String ref = refs.get(i);
			if (i == 0) {
				ref1 = ref;
			}
			if (i == 1) {
				ref2 = ref;
			}
			if (i == 2) {
				ref3 = ref;
			}
			if (i == 3) {
				ref4 = ref;
			}
		}
		boolean isValid = false;

		DefinitionProcess definition = null;;

		// At level 05, REF is BS, ES or SQ with its allowed word count, or a 4-character name, or
		// a 2-character $ parameter. An optional second word must be a position A, P or R.
		if ("05".equals(level)) {
			definition = getProcessDefinition(ref1, ref2, ref3, ref4, PROCESS_LEVEL_05);
			if (definition == null) {
				if (ref1.length() == 4 || (ref1.length() == 2 && ref1.startsWith("$"))) {
					isValid = true;
					if (ref1.startsWith("$")) {
						isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref1, null);
					}
				}
			} else {
				isValid = definition.isValid;
			}
			if (isValid && ref2.length() > 0) {
				isValid = isPositionOK(ref2);
			}
		} else {
			 // Leading $ parameters are validated first; a badly formed one fails the whole REF
			 // before any table lookup.
			 if (ref1.startsWith("$")) { //$NON-NLS-1$
				isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref1, null);
				if (!isValid) {
					return false;
				} else if (ref2.startsWith("$")) {
					isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref2, null);
					if (!isValid) {
						return false;
					}
				}
			}
			// Process names are searched in the SQL, logical view and logical access tables in
			// that order. A name found in none of them leaves the REF invalid.
			definition = getProcessDefinition(ref1, ref2, ref3, ref4, PROCESS_LEVEL_SQL);
			if (definition != null) {
				isValid = definition.isValid;
				if (isValid && GAL_PROCESS_SQLD.equals(ref1)) {
					isValid = false;
					if (ref.length() == 0 || ref2.length() == 4 || (ref2.length() == 2 && ref2.startsWith("$"))) {
						isValid = true;
					}
					if (ref2.startsWith("$")) { //$NON-NLS-1$
						isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref2, null);
					}
				}
			} else {
				definition = getProcessDefinition(ref1, ref2, ref3, ref4, PROCESS_LOGICAL_VIEW);
				if (definition != null) {
					isValid = definition.isValid;
					if (isValid && definition.paramNbMax > 0 && ref2.length() > 0) {
						// USER's parameter is accepted without further check once the word count
						// fits.
						if (!GAL_PROCESS_USER.equals(ref1)) {
							if (GAL_PROCESS_CHUP.equals(ref1) || GAL_PROCESS_SELC.equals(ref1)) {
								isValid = isChupAndSelcServicesOK(ref1, ref2, ref3, ref4);
							} else if (GAL_PROCESS_CHKD.equals(ref1)) {
								isValid = isChkdServiceOK(ref1, ref2, ref3, ref4);
							} else {
								isValid = false;
								if (GAL_PROCESS_CLOS.equals(ref1) || GAL_PROCESS_OPEN.equals(ref1)) {
									// CLOS and OPEN take a 2-character second word.
									if (ref2.length() == 2) {
										isValid = true;
										if (ref2.startsWith("$")) { //$NON-NLS-1$
											isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref2, null);
										}
									}
								} else if (GAL_PROCESS_TRDT.equals(ref1) || GAL_PROCESS_TRVW.equals(ref1)) {
									if (ref2.length() > 0) {
										isValid = isCategoryOk(ref2, CATEG);
									}
								} else if (GAL_PROCESS_TRER.equals(ref1)) {
									// TRER takes a 4-character name or a 2-character $ parameter.
									if (ref2.length() == 4 || (ref2.length() == 2 && ref2.startsWith("$"))) {
										isValid = true;
										if (ref2.contains("$")) {
											isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref2, null);
										}
									}
								}
							}
						}
					}
				} else {
					definition = getProcessDefinition(ref1, ref2, ref3, ref4, PROCESS_LOGICAL_ACCESS);
					if (definition != null) {
						isValid = definition.isValid;
						if (isValid && definition.paramNbMax > 0) {
							isValid = isLogicalAccessOk(ref1, ref2, ref3, ref4);
						}
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * for access logical function view name is mandatory category is optional
	 * treatment is optional
	 * 
	 * @param ref1
	 * @param ref2
	 * @param ref3
	 * @param ref4
	 * @return true if the parameters are valid, false otherwise
	 */
	private boolean isLogicalAccessOk(String ref1, String ref2, String ref3, String ref4) {
		boolean isValid = false;
		// ref2 is a 4 char view name or a $param
		if (ref2.length() > 0 && (ref2.length() == 4 || (ref2.length() == 2 && ref2.startsWith("$")))) {
			isValid = true;
			if (ref2.contains("$")) {
				isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref2, null);
			}
		}

		if (!isValid) { // the mandatory view name is missing or not valid
			return false;
		}

		// Once the view name is valid, each optional word that is present replaces the current
		// result, so the outcome follows the last word checked.
		if (ref3.length() > 0) {
			isValid = isCategoryOk(ref3, CATEG);
			if (!isValid) { // ref3 is not an authorized category
				return false;
			}
		}

		if (ref4.length() > 0) {
			isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref4, null);
			if (!isValid) { // treatment is not $param
				// A literal treatment must be one of TREATMENTS_5.
				for (String treatment : TREATMENTS_5) {
					if (ref4.equals(treatment)) {
						isValid = true;
						break;
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * for CHKD function view name is optional category is optional
	 * 
	 * @param ref1
	 * @param ref2
	 * @param ref3
	 * @param ref4
	 * @return true if the parameters are valid, false otherwise
	 */
	private boolean isChkdServiceOK(String ref1, String ref2, String ref3, String ref4) {
		boolean isValid = false;
		if (ref2.length() > 0) {
			isValid = isCategoryOk(ref2, CATEG);
			if (!isValid) { // ref2 is not an authorized category
				return false;
			}
		}
		// ref3 is checked only when no category was given, because a valid category already set
		// isValid. Any ref3 under 7 characters is accepted.
		if (ref3.length() > 0 && !isValid) {
			// ref3 of less than 7 chars is accepted
			if (ref3.length() < 7) {
				isValid = true;
			}
		}
		return isValid;
	}

	/**
	 * check the parameters of a server macro call
	 * 
	 * @param ref1
	 * @param ref2
	 * @param ref3
	 * @param ref4
	 * @return true if the parameters are valid, false otherwise
	 */
	private boolean isChupAndSelcServicesOK(String ref1, String ref2, String ref3, String ref4) {
		boolean isValid = false;
		if (ref2.length() > 0) {
			isValid = isCategoryOk(ref2, CATEG_CHUP_SELC);
			if (!isValid) { // ref2 is not an authorized category
				return false;
			}
		}
		if (ref3.length() > 0) {
			// SELC accepts only the SRVA service; CHUP accepts the SERVICES_CHUP list. A $ service
			// is checked against the same list.
			String[] table = new String[] { "SRVA" };//$NON-NLS-1$
			if (GAL_PROCESS_CHUP.equals(ref1)) {
				table = SERVICES_CHUP;
				if (!ref3.contains("$")) {
					for (String service : SERVICES_CHUP) {
						if (ref3.equals(service)) {
							isValid = true;
							break;
						}
					}
				}
			} else if ("SRVA".equals(ref3)) {
				isValid = true;
			}
			if (ref3.contains("$")) {
				isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref3, table);
			}
			if (!isValid) { // ref3 is not an authorized service
				return false;
			}
		}
		if (ref4.length() > 0) {
			// A 2-character $ treatment is checked as a parameter. A literal one must belong to
			// the list for the service in ref3. For example, "CHUP CL SRVL TRAN" matches
			// TREATMENTS_2.
			if (ref4.length() == 2 && ref4.startsWith("$")) {
				isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref4, null);
			} else {
				String[] table = null;
				if ("SRVE".equals(ref3) || "SRVX".equals(ref3)) {
					table = TREATMENTS_1;
				} else if ("SRVL".equals(ref3)) { //$NON-NLS-1$
					table = TREATMENTS_2;
				} else if ("SRVM".equals(ref3) || "SRVT".equals(ref3)) { //$NON-NLS-1$
					table = TREATMENTS_3;
				} else if ("SRVA".equals(ref3)) { //$NON-NLS-1$
					table = TREATMENTS_4;
				} else {
					// Used when ref3 is empty or is not one of the listed literal service names.
					table = TREATMENTS_$;
				}

				for (String treatment : table) {
					if (ref4.equals(treatment)) {
						isValid = true;
						break;
					}
				}
			}
			if (!isValid) {
				return false;
			}
		}
		return isValid;
	}

	/**
	 * check category
	 * 
	 * @param ref
	 * @param categories
	 * @return true if ref is an authorized category, false otherwise
	 */
	private boolean isCategoryOk(String ref, String[] categories) {
		// A $ value is checked against the allowed categories; a literal value must match one
		// exactly.
		if (ref.contains("$")) {
			return PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(ref, categories);
		} else {
			for (String categ : categories) {
				if (ref.equals(categ)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean isPositionOK(String pos) {
		// Positions accepted after a level 05 process: A, P or R.
		if ("A".equals(pos) || "P".equals(pos) || "R".equals(pos)) {
			return true;
		}
		return false;
	}
}
