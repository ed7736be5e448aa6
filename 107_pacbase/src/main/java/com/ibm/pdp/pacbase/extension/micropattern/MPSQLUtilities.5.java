package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the SQL column and host-variable lines that micro-patterns append to a contribution.
 */
public class MPSQLUtilities implements MicroPatternConstants {

	/**
	 * Generate one column, without access to any details, for a corresponding
	 * dataElement
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param isComponentNext
	 * @param de
	 * @param isAdd
	 */
	public static void writeAllColumnForDataElement(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, boolean isComponentNext, DataElement de,
			Boolean isAdd) {
		// Writes the relational label of a data element as a column, optionally wrapped in TO_CHAR
		// or a conversion template.
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		Boolean isRelationalLabel = false;
		String infosToChar = null;
		String descrel = "";
		// Infos for date in format 
		if (entInfos.getPbb() != null && entInfos.isOracle() && !standardAccess.equals("W")) {
			// TO_CHAR applies only on Oracle and never for W access.
			infosToChar = entInfos.findExtendedFormat(de);
		}
		String infosConvert = null;
		// Infos for conversion associated with columns
		if (entInfos.getPbb() != null && !standardAccess.equals("RW") && !standardAccess.equals("W")) {
			// Conversions are skipped for RW and W access.
			infosConvert = entInfos.findInfosConvert(de);
		}
		PacDataElement pacDataElement = null;
		List<?> extensions = de.getExtensions();
		for (int i = 0 ; i < extensions.size() ; i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				List<?> dLines = pacDataElement.getDLines();
				for (int j = 0 ; j < dLines.size() ; j++) {
					PacDLine dline = (PacDLine) dLines.get(j);
					// Several R lines overwrite each other, so the last one wins.
					// isRelationalLabel is not reset between extensions, and one column is written
					// per PacDataElement extension.
					if (dline.getLineType().equals("R")) {
						String description = dline.getDescription();
						String descriptioninDag = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);
						// The label from the aggregate overrides the R line only when no program
						// is set.
						if (entInfos.getPgm() == null && descriptioninDag != null) {
							description = descriptioninDag;
						}
						// Add conversion functions from database to alpha field
						if (infosToChar != null && infosToChar.length() > 0) {
							description = "TO_CHAR(" + description + infosToChar;
						}
						if (infosConvert != null && infosConvert.length() > 0) {
							// A conversion template takes precedence over the TO_CHAR wrapping.
							// LIBRELTOREPLACE receives the R line's own description, so neither
							// the label from the aggregate nor the TO_CHAR text is kept. The
							// description is used as a replaceAll replacement, so "$" and "\" in
							// it are read as special characters.
							description = infosConvert.replaceAll("LIBRELTOREPLACE", dline.getDescription());
						}
						descrel = description;
						isRelationalLabel = true;
					}
				}
				if (!isRelationalLabel) {
					String description = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);
					if (description == null) {
						description = de.getName();
					}
					// Add conversion functions from database to alpha field
					if (infosToChar != null && infosToChar.length() > 0) {
						// Without an R line, TO_CHAR and the conversion wrap the data element
						// name, not the label found in the aggregate.
						description = "TO_CHAR(" + de.getName() + infosToChar;
					}
					if (infosConvert != null && infosConvert.length() > 0) {
						description = infosConvert.replaceAll("LIBRELTOREPLACE", de.getName());
					}
					writeAllColumnDetail(entInfos, contribution, isComponentNext, description);
				} else {
					writeAllColumnDetail(entInfos, contribution, isComponentNext, descrel);
				}
			}
		}
	}

	/**
	 * Generate the column lines
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param sqlalListColumn
	 *            list of the columns to generate
	 */
	public static void writeColumnLine(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution,
			ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = ((DataAggregateDescription) dag.getDataDescription());

		ArrayList<String> lsColumnLine1 = new ArrayList<String>();
		ArrayList<String> lsColumnLine2 = new ArrayList<String>();
		Boolean isAdd = false;

		// If DC, wRITE ALL COLUMN
		for (Iterator<?> it = sqlalListColumn.iterator(); it.hasNext();) {
			String infosToChar = null;
			String infosConvert = null;
			String infosExtendedDate = null;
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal = (AccessGeneratorInfosForSQL.SQLAccessLine) it.next();
			// The first added line (number 1) triggers the full column output through
			// writeAllColumn before the lines themselves. RN writes V lines instead and RW writes
			// the RW line. isAdd remembers this for the V lines written after the column list.
			if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
				isAdd = true;
				if (standardAccess.equals("DC") || standardAccess.equals("R") || standardAccess.equals("W")
						|| standardAccess.equals("RU") || standardAccess.equals("RA")) {
					entInfos.setFirst(true);
					writeAllColumn(entInfos, contribution, false);
				}
				if (standardAccess.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);
				}
				if (standardAccess.equals("RW")) {
					writeRWLine(entInfos, contribution, descriptionSeg, true, 1);
				}
			}
			// Upper-casing makes the "SQL-", ":-" and ":V" markers case-insensitive and
			// upper-cases every generated name.
			String newDesc = sqlal.getDescription().toUpperCase();
			String typeLine = sqlal.getTypeLine();
			String columnName = "";
			String hostVariable = "";
			String indicator = "";
			String hostInd = "";
			Boolean toDate = false;
			String type = "";
			// Is it variables line
			Boolean isVLine = false;
			Boolean isSep = false;
			String lrel = "";
			if (typeLine.equals("V")) {
				isVLine = true;
			}

			// If the label is SQL-.....
			if (newDesc.contains("SQL-")) {
				int endPosition = -1;
				// Starting at 1 means a leading character never counts as the end of the first
				// word; -1 means the label is a single word.
				for (int i = 1; i < newDesc.length(); i++) {
					char charact = newDesc.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				// Init with all line
				String part1 = "";
				if (endPosition > 0) {
					part1 = newDesc.substring(0, endPosition);
				} else {
					part1 = newDesc;
				}
				String dataElementCode = "";
				// separator , at the end of the line
				if (isVLine && part1.indexOf(",") > 0) {
					isSep = true;
					part1 = part1.substring(0, part1.indexOf(","));
				}
				// Search the dataElement code
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);
				int specialChar = findSpecialChar(dataElementCode);
				if (specialChar > -1) {
					dataElementCode = dataElementCode.substring(0, specialChar);
					endPosition = specialChar + 4;
				}
				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				if (entInfos.getPbb() != null && entInfos.isOracle()) {
					if (!standardAccess.equals("RN")) {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					if (standardAccess.equals("W") || standardAccess.equals("RW")) {
						toDate = true;
					}
				}
				if (entInfos.getPbb() != null && !standardAccess.equals("RN") && !standardAccess.equals("RW")
						&& !standardAccess.equals("W")) {
					infosConvert = entInfos.findInfosConvert(de);
				}
				// On QN blocks a type-check suffix and a DATETIME clause are added to the host
				// text.
				if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
					type = entInfos.findInfosCheckType(de);
					infosExtendedDate = entInfos.findExtendedFormat(de);
				}
				// This must stay after the Oracle and QN checks. A new access clears the extended
				// date and the TO_DATE switch they may have set, while TO_CHAR and the type check
				// are kept.
				if (entInfos.isNewAccess()) {
					infosExtendedDate = "";
					toDate = false;
				}
				String desc1 = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
				lrel = desc1;
				// The column name and lrel are the relational label with every "SQL-" removed.
				columnName = desc1.replaceAll("SQL-", "");
				lrel = columnName;
				if (endPosition < 0) { // SQL-DATAELEMENT
					if (!isVLine) {
						hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
					}
				} else { // SQL-DATAELEMENT INIT :
					// part2 is the text after the special character or whitespace. ":-HOST" gives
					// a host variable and ":-HOST:VIND" gives a host variable and an indicator.
					// Text with ":-" further in gives the host variable or, if ":V" is present,
					// only the indicator. Anything else is kept verbatim behind one space.
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					if (pos == 0) { // Variable begin with :-
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode,
									part2.substring(posV + 2), dag);
							hostVariable = generateHostVariable(entInfos,
									part2.substring(pos + 2, posV), dag);
						} else {
							hostVariable = generateHostVariable(entInfos,
									part2.substring(pos + 2), dag);
						}
					} else if (pos > 0) { // Variable into the line
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode,
									part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos,
									part2.substring(pos + 2), dag);
						}
					} else {
						hostVariable = " " + part2;
					}
				}
			} else {
				// If the label begin with :-
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				if (pos == 0) { // Variable begin with :-
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}

				} else if (pos <= 0) {// Other cases
					int endFirstWord = -1;
					for (int i = 1; i < newDesc.length(); i++) {
						char charact = newDesc.charAt(i);
						if (Character.isWhitespace(charact)) {
							endFirstWord = i;
							break;
						}
					}
					// A single word of the form ALIAS.COLUMN, where ALIAS is a known alias, yields
					// a generated host variable and the indicator ":V" + cursor code + column. For
					// "T.NAME" with cursor code "AB" the indicator is ":VABNAME". Any other single
					// word is only a column name.
					if (endFirstWord == -1) {
						columnName = newDesc;
						boolean isAlias = false;
						if (newDesc.contains(".")) {
							String aliasOndeCode = newDesc.substring(0, newDesc.indexOf("."));
							isAlias = AccessGeneratorInfosForSQL.searchAliasOnDataElementCode(entInfos, aliasOndeCode);
						}
						if (isAlias) {
							hostVariable = columnName;
							if (columnName.contains(".")) {
								String column = SQLUtilities.trimLeft(columnName.substring(columnName.indexOf(".") + 1));
								hostVariable = generateHostVariable(entInfos, column, dag);
								indicator = ":V" + cursorCode + column;
							}
						}
					}
					// With several words, the first is the column and the rest, left-trimmed, is
					// written verbatim as host text.
					if (endFirstWord > 0) { // The display begin by the first word at the left
						columnName = newDesc.substring(0, endFirstWord);
						hostVariable = SQLUtilities.trimLeft(newDesc.substring(endFirstWord + 1));
					}
				} else {
					if (posV < 0) {// pos > 0 a host variable is on the label
						int endFirstWord = -1;
						for (int i = 1; i < newDesc.length(); i++) {
							char charact = newDesc.charAt(i);
							if (Character.isWhitespace(charact)) {
								endFirstWord = i;
								break;
							}
						}
						if (endFirstWord == -1) {
							columnName = newDesc;
						}
						if (endFirstWord > 0) {
							columnName = newDesc.substring(0, endFirstWord) + " ";
						}
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					} else {// pos > 0 a host variable ant the indicator variable are on the label
						// If ':' is not at the beginning
						if ((newDesc.indexOf(":")) >= pos && (newDesc.substring(0, newDesc.indexOf(":"))).trim().length() > 0) {
							columnName = newDesc.substring(0,newDesc.indexOf(":"));
						}
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode,newDesc.substring(posV + 2), dag);
					}
				}
			}
			if (isSep) {
				columnName = columnName + ",";
			}
			// In VLINE, non hand host variable is equal the string
			if (hostVariable.length() == 0 && indicator.length() == 0) {
				if (isVLine) {
					hostVariable = columnName;
				} else {
					hostVariable = " ";
				}
			}
			hostInd = hostVariable.concat(indicator);
			// Add conversion functions from database to alpha field
			if (infosToChar != null && infosToChar.length() > 0) {
				if (!toDate) {
					columnName = "TO_CHAR(" + columnName + infosToChar;
				} else {
					// For W and RW on Oracle the date format goes on the host side instead. The
					// first two characters of the host text are replaced by "TO_DATE(:", so the
					// host text must be at least two characters long.
					hostInd = "TO_DATE(:" + hostInd.substring(2) + infosToChar;
				}
			}
			if (infosConvert != null && infosConvert.length() > 0) {
				// Unlike writeAllColumnForDataElement, the conversion template here receives the
				// column text after any TO_CHAR wrapping.
				columnName = infosConvert.replaceAll("LIBRELTOREPLACE", columnName);
			}
			if (!type.equals("")) {
				hostInd = hostInd + type;
			}
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				hostInd = hostInd + " TYPE AS DATETIME"+ " " + infosExtendedDate;
			}
			// Only DC without inherited access drops the host part; every other listed access
			// writes the same column and host text. An access type not listed here adds nothing to
			// either list.
			SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
			switch (accessType) {
			case DC:
				if (!entInfos.isHeritedAccess()) {
					writeColumn(entInfos, columnName, "", typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				} else {
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				}
				break;
			case R:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RA:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RU:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RN:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RR:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RW:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case W:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case S1:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case SA:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case SD:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			}
		}

		// Write of the lines
		for (int i = 0; i < lsColumnLine1.size(); i++) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append(lsColumnLine1.get(i));
		}
		updateLastColumn(contribution, standardAccess);
		if (isAdd && (standardAccess.equals("R") || standardAccess.equals("RU") || standardAccess.equals("W") || standardAccess.equals("RA"))) {
			writeAllVLines(entInfos, contribution, true);
		}
		for (int i = 0; i < lsColumnLine2.size(); i++) {
			String s = lsColumnLine2.get(i);
			// On QN blocks, host lines longer than 50 characters go through splitLine instead of
			// being written whole.
			if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) && s.length()>50) {
				contribution.append("\r\n");
				contribution.append("           ");
				splitLine(contribution,s);
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				contribution.append(s);
			}
		}
		// The last V line is adjusted only when at least one was written here.
		if (!lsColumnLine2.isEmpty()) {
			updateLastVline(contribution, standardAccess);
		}
	}

	
	/**
	 * Returns the index of the first whitespace or listed character, or -1 if there is none. The
	 * search starts at index 1, so the first character never ends the code.
	 */
	private static int findSpecialChar(String dataElementCode) {
		String specialChars = "-.=:)\\/*<>|\"%#?";
		int endPosition = -1;
		for (int i = 1; i < dataElementCode.length(); i++) {
			char charact = dataElementCode.charAt(i);
			if (Character.isWhitespace(charact) && charact != '$' || specialChars.indexOf(charact) > -1) {
				endPosition = i;
				break;
			} 
		}
		return endPosition;
	}
	
	/**
	 * Generate the relational labels and the host variables of the V lines
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param sqlalListColumn
	 */
	private static void writeVLine(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution,
			ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();

		for (Iterator<?> it = sqlalListColumn.iterator(); it.hasNext();) {
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal = (AccessGeneratorInfosForSQL.SQLAccessLine) it.next();
			if (sqlal.isAdd() && sqlal.numLine == 1) {
				if (standardAccess.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);
				}
			}
			String newDesc = sqlal.getDescription().toUpperCase();
			String hostVariable = "";
			String indicator = "";
			String hostInd = "";

			// If the label is SQL-.....
			if (newDesc.contains("SQL-")) {
				int endPosition = -1;
				for (int i = 1; i < newDesc.length(); i++) {
					char charact = newDesc.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				// Init with all line
				String part1 = "";
				if (endPosition > 0) {
					part1 = newDesc.substring(0, endPosition);
				} else {
					part1 = newDesc;
				}
				String dataElementCode = "";
				// Search the dataElement code
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);

				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				String desc = null;
				PacDataElement pacDataElement = null;
				// One label line is appended for every extension entry, including entries that are
				// not a PacDataElement.
				List<?> extensions = de.getExtensions();
				for (int i = 0 ; i < extensions.size() ; i++) {
					Object object = extensions.get(i);
					if (object instanceof PacDataElement) {
						pacDataElement = (PacDataElement) object;
						List<?> dLines = pacDataElement.getDLines();
						for (int j = 0 ; j < dLines.size() ; j++) {
							PacDLine dline = (PacDLine) dLines.get(j);
							// Only the first R line is used here; break leaves the D-line loop,
							// not the extension loop.
							if (dline.getLineType().equals("R")) {
								desc = dline.getDescription();
								break;
							}
						}
						if (desc == null) {
							desc = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);
							if (desc == null) {
								desc = de.getName();
							}
						}
					}
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(" " + desc + ",");
				}

				if (endPosition < 0) { // SQL-DATAELEMENT
					hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
				} else { // SQL-DATAELEMENT INIT :
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					if (pos == 0) { // Variable begin with :-
						if (posV >= 0) {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2, posV), dag);
							indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else if (pos > 0) { // Variable into the line
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else {
						hostVariable = " " + part2;
					}
				}
			} else {
				// If the label begin with :-
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				if (pos == 0) { // Variable begin with :-
					if (posV >= 0) {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}

				} else if (pos > 0) { // Variable into the line
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}
				} else {
					hostVariable = " " + newDesc;
				}
			}
			if (hostVariable.length() == 0) {
				hostVariable = " ";
			}
			hostInd = hostVariable.concat(indicator);
			String beginLine = "";
			// Only the first V line after setFirstV(true) starts with "INTO". The flag is cleared
			// after every line, and each line ends with a comma.
			if (entInfos.isFirstV()) {
				beginLine = "INTO      ";
			} else {
				beginLine = "";
			}
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append(beginLine + hostInd + ",");
			entInfos.setFirstV(false);
		}
	}

}
