/*
 * Parses one macro parameter line, made of an optional condition keyword and LV=, ACTION= and REF=
 * settings, then checks it against its parent block's identifier. isWellFormed calls
 * isStructureOk, which fills the level, action, ref and cond fields and sets message on a bad
 * layout. It then validates the level, the action and the reference, and uses searchPattern to
 * infer a server or dialog pattern from the action, identifier and reference. getCondition and
 * getPattern expose those results, which are set as side effects of isWellFormed.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.pacbase.wizards.FunctionModelPatternValues;
import com.ibm.pdp.pacbase.wizards.IFunctionConstants;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ParametersMacroLine extends AbstractMacroLine implements IFunctionConstants {

	public static final String LEVEL = "LV=";
	public static final String ACTION = "ACTION=";
	public static final String REF = "REF=";
	
	/**
	 * Condition keywords, accepted only as the first word of the line.
	 */
	public static String[] conditions = { "IT", "EL", "DO", "DU", "DW"};
	
	/**
	 * Three-character identifier prefixes that imply the dialog pattern.
	 */
	private static String[] dialogFunctions = { "F20", "F25", "F30", "F35", "F60", "F65"};
	
	private static String[] actionsForProcedure = { "*A", "*B", "*C", "*P", "*R"};
	
	/**
	 * Reference prefixes that imply the server pattern, as do the logical access prefixes below.
	 */
	private static final String[] GAL_PROCESSES_ARRAY = {"BEGV", "CCNX", "CHKD", "CHUP", "CLOS", "DCNX", "ENDV", "ERRV", "LOCK", "OPEN", "SELC", "TRDT", "TRER", "TRVW", "UNLK", "USER"};
	private static final String[] LOGICAL_ACCESS_PROCESSES_ARRAY = {"SLCT", "CHCK", "UPDT"};
	
	private String action = "";
	private String cond = "";
	private String level = "";
	private String ref = "";
	
	private FunctionModelPatternValues patternBlock;
	
	public ParametersMacroLine(String source) {
		super();
		// newLine is inherited; every stored line ends with it.
		lineContent = source + newLine;
	}
	
	protected boolean isWellFormed(FunctionModelPatternValues pattern) {
				
		if (isStructureOk()) {
			// Exactly one of REF and ACTION present gives a severity 1 warning. The exception is
			// ACTION=*R without REF in functions F8095, F8098 and F8099.
			if ((((ref.length() > 0) && (action.length() == 0)) || ((ref.length() == 0) && (action.length() > 0)))) {
				
				boolean isWrong = true;
				
				// detection for function F8095, F8098, F8099 
				if (ref.length() == 0 && action.length() > 0) {
					String function = getParentBloc().getIdentLine().getIdent();
					if ("*R".equals(action) && "F80".equals(function.substring(0, 3))) {
						if ("F8095".equals(function) || "F8098".equals(function) || "F8099".equals(function)) {
							isWrong = false;
						}
					}
				}
				
				if (isWrong) {
					message = MessagesLabels.MISSING_PARAMETER_FOR_LOCATION;
					severity = 1;
					return false;
				}
			}
			
			String ident = getParentBloc().getIdentLine().getIdent();
			if (level.length() > 0 && !isLevelValid(ident)) {
				message = MessagesLabels.WRONG_LEVEL;
				return false;
			}
			
			if (action.length() > 0 && !isActionValid()) {
				message = MessagesLabels.WRONG_ACTION;
				return false;
			}
			
			if (ref.length() > 0) {
				
				patternBlock = searchPattern(ident);
				
				if (patternBlock == null) {
					message = MessagesLabels.WRONG_REFERENCE;
					severity = 1;
					return false;
				}
				
				// A specific caller pattern that differs from a specific block pattern is
				// rejected. Otherwise the block takes the caller's pattern, so a non-specific
				// reference under a dialog caller still gets the dialog reference checks.
				if (pattern != null && (!FunctionModelPatternValues.NO_SPECIFIC_PATTERN.equals(pattern))) {
					if (patternBlock != null && !FunctionModelPatternValues.NO_SPECIFIC_PATTERN.equals(patternBlock) &&
						!pattern.equals(patternBlock)) {
						message = MessagesLabels.MODEL_MIX_NOT_AUTHORIZED;
						severity = 1;
						return false;
					} else {
						patternBlock = pattern;
					}
				}
				if (FunctionModelPatternValues.DIALOG_PATTERN.equals(patternBlock)) {
					if (!isDialogRefValid(ident)) {
						message = MessagesLabels.WRONG_REFERENCE;
						severity = 1;
						return false;
					}
				}
			}
			
			return isLineNbValid();
			
		}
		return false;
	}

	private boolean isActionValid() {
		
		return isElementFoundInList(action, actionsForProcedure);
		
	}	

	/**
	 * References are space separated; F20, F30 and F65 allow one token and the others allow two.
	 * In a token starting with "$", each "$" plus the following character must be in params$:
	 * "$1$2" checks "$1" and "$2", and j++ skips the checked character.
	 */
	private boolean isDialogRefValid(String ident) {
		
		StringTokenizer st = new StringTokenizer(ref, " ");
		
		ArrayList<String> refs = new ArrayList<String>();
		
		while (st.hasMoreTokens()) { refs.add(st.nextToken()); }
		
		String function = ident.substring(0,3);
		
		if (refs.size() > 1 && ("F20".equals(function) || "F30".equals(function) || "F65".equals(function))) {
			return false;
		}
		
		if (refs.size() > 2) {
			return false;
		}
		
		for (int i = 0; i < refs.size(); i++) {
			if (refs.get(i).startsWith("$")) {
				char[] cars = refs.get(i).toCharArray();
				
				for (int j = 0; j < cars.length; j++) {
					
					if (cars[j] == '$') {
						
						int indice = j + 2 <= cars.length ? j + 2 : cars.length;
												
						String param = refs.get(i).substring(j, indice);
						
						if (!isElementFoundInList(param, params$)) {
							return false;
						}
						
						j++;
						
					}
				}
			}	
		}

		// Unless they start with "$", F20 references have at most six characters. F25, F35 and F60
		// need a four-character first token and a second token of A, R or Z. F30 and F65 need a
		// single A, R or Z. F80 needs a four-character first token and a predefined access type as
		// the second.
		if ("F20".equals(function)) {
			
			if (!ref.startsWith("$") && (ref.length() > 6)) {
				return false;
			}
			
		} else if("F25".equals(function) || "F35".equals(function) || "F60".equals(function)) {
			
			if (!refs.get(0).startsWith("$") && refs.get(0).length() != 4) {
				return false;
			}
			if (refs.size() > 1) {
				if (!refs.get(1).startsWith("$")) {
					if (refs.get(1).length() != 1) {
						return false;
					} else {
						if (!"A".equals(refs.get(1)) && !"R".equals(refs.get(1)) && !"Z".equals(refs.get(1))) {
							return false;
						}	
					}
					
				}
			}
			
		} else if ("F30".equals(function) || "F65".equals(function)) {
			
			if (!ref.startsWith("$")) {
				if (ref.length() > 1) {
					return false;
				} else {
					if (!"A".equals(ref) && !"R".equals(ref) && !"Z".equals(ref)) {
						return false;
					}	
				}
			}
			
		} else if ("F80".equals(function)) {
					
			if (!refs.get(0).startsWith("$") && refs.get(0).length() != 4) {
				return false;
			}
			
			if (refs.size() > 1) {
				if (!refs.get(1).startsWith("$")) {
					boolean found = false;
					for (int i = 0; i < PREDEFINED_ACCESS_TYPES_VALUES.length; i++) {
						if (refs.get(1).equals(PREDEFINED_ACCESS_TYPES_VALUES[i])) {
							found = true;
							break;
						}
					}
					if (!found) {
						return false;
					}
				}
			}
		}
		
		return true;
		
	}
		
	/**
	 * The level must be two characters, a "$" value listed in params$Level or a number.
	 * Identifiers longer than three characters need 06 to 98; a three-character identifier needs
	 * exactly 05. So LV=10 passes for "F2010" and fails for "F20".
	 */
	private boolean isLevelValid(String ident) {
		if (level.length() != 2) {
			return false;
		}
		
		if (!level.startsWith("$")) {
			
			try {
				int lev = Integer.parseInt(level);
				if (ident.length() > 3) {
					if (lev <= 5 || lev == 99) {
						return false;
					}
				} else {
					if (lev != 5) {
						return false;
					}
				}
			} catch (NumberFormatException e) { return false; }
		} else {
			if (!isElementFoundInList(level, params$Level)) {
				return false;
			}
		}
		
		return true;
	}
	
	private boolean isStructureOk() {
		
		// Reads columns 8 to 72 in upper case; the line must have at least seven characters.
		int length = Math.min(lineContent.length(), 72);

		// start at index 7 to avoid 7 first indexes (number of line)
		String[] words = lineContent.toUpperCase().substring(7, length).trim().split("\\s+");

		for (int i = 0; i < words.length; i++) {
			
			if (words[i].startsWith(LEVEL)) {
				level = words[i].substring(LEVEL.length());				
				
			} else if (words[i].startsWith(ACTION)) {
				action = words[i].substring(ACTION.length());
				
			} else if (words[i].startsWith(REF)) {
				
				// REF= takes every later word, joined by single spaces, but LV= or ACTION= after
				// it is misplaced.
				StringBuilder sb = new StringBuilder(words[i].substring(REF.length()));
				for (int j = i + 1; j < words.length; j++) {
					if (words[j].startsWith(LEVEL) || words[j].startsWith(ACTION)) {
						message = MessagesLabels.MISPLACED_PARAMETER;
						break;
					}
					sb.append(" ").append(words[j]);
				}
				
				ref = sb.toString();
				break;
				
			} else {
				
				if (!isElementFoundInList(words[i], conditions)) {
					message = MessagesLabels.WRONG_PARAMETERS;
					break;
				} else {
					if (i > 0) {
						message = MessagesLabels.MISPLACED_PARAMETER;
						break;
					} else {
						cond = words[i];
					}
				}
				 
				
			}
		} 
		
		// A condition, or REF together with ACTION, requires LV=. For example, "IT LV=10
		// ACTION=*P" sets cond IT, level 10 and action *P.
		if (level.length() == 0 && 
			(cond.length() > 0 || (ref.length() > 0 && action.length() > 0))) {
			message = MessagesLabels.MISSING_LEVEL;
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

	/**
	 * Checks run in order. ACTION=*B or *C, or an F$ identifier, means server. No reference means
	 * no specific pattern. For F80, a second token EB means dialog, otherwise no specific pattern.
	 * A first token starting with "$" means no specific pattern. SQLD, SQLW, logical access or
	 * other listed prefixes mean server. Dialog function prefixes mean dialog.
	 */
	private FunctionModelPatternValues searchPattern(String ident) {
		
		if (action.equals("*B")) {
			return FunctionModelPatternValues.SERVER_PATTERN;
		}
		
		if (action.equals("*C")) {
			return FunctionModelPatternValues.SERVER_PATTERN;
		}
		
		if (ident.startsWith("F$")) {
			return FunctionModelPatternValues.SERVER_PATTERN;
		}
		
		if (this.ref.length() == 0) {
			return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
		}
		
		StringTokenizer st = new StringTokenizer(ref, " ");
		
		ArrayList<String> refs = new ArrayList<String>();
		
		while (st.hasMoreTokens()) { refs.add(st.nextToken()); }
		
		String function = ident.substring(0,3);
		
		if("F80".equals(function)) {
			if (refs.size() > 1) {
				String str = refs.get(1);
				if (str.equals("EB")) {
					return FunctionModelPatternValues.DIALOG_PATTERN;	
				}
			}
			return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
		}
		
		if (refs.size() > 0) {
			
			String ref = refs.get(0);
			
			if (ref.startsWith("$")) {
				return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
			}
			
			if (ref.startsWith("SQLD") || ref.startsWith("SQLW")) {
				return FunctionModelPatternValues.SERVER_PATTERN;
			}

			// Logical access
			
			for (int i = 0; i < LOGICAL_ACCESS_PROCESSES_ARRAY.length; i++) {
				if (ref.startsWith(LOGICAL_ACCESS_PROCESSES_ARRAY[i])) {
					return FunctionModelPatternValues.SERVER_PATTERN;
				}
			}
			
			for (int i = 0; i < GAL_PROCESSES_ARRAY.length; i++) {
				if (ref.startsWith(GAL_PROCESSES_ARRAY[i])) {
					return FunctionModelPatternValues.SERVER_PATTERN;
				}
			}
			
			if (action.equals("*B")) {
				return FunctionModelPatternValues.SERVER_PATTERN;
			}
			if (action.equals("*C")) {
				return FunctionModelPatternValues.SERVER_PATTERN;
			}
			
		}

		for (int i = 0; i < dialogFunctions.length; i++) {
			if (function.equals(dialogFunctions[i])) {
				return FunctionModelPatternValues.DIALOG_PATTERN;
			}
		}
		
		// With one or two tokens, null leads isWellFormed to report a wrong reference: "F4010"
		// with "ABCD R" gives null, while "ABCD X Y" gives server.
		if (refs.size() > 2) {
			return FunctionModelPatternValues.SERVER_PATTERN;
		} else if (refs.size() > 0) {
			return null;
		} else {
			return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
		}
			
	}

}
