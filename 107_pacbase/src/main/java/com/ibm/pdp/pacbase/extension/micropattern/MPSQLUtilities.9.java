package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;

import java.util.ArrayList;

public class MPSQLUtilities implements MicroPatternConstants {

	/**
	 * Writes the SQL column lines built from the given access lines.
	 *
	 * @param entInfos
	 *            the ent infos
	 * @param contribution
	 *            the contribution
	 * @param sqlalListColumn
	 *            the list column SQL access line
	 */
	public static void writeColumnLineSv(
		GeneratorInfosForSQLEntities entInfos,
		GeneratorInfosForSQLEntities.MPALine contribution,
		ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) dag.getDataDescription();
		String newDesc = null;
		String typeLine = "";
		String columnName = "";
		String hostVariable = "";
		String indicator = "";
		String hostInd = "";
		String type = "";
		String infosToChar = null;
		String infosConvert = null;
		String infosExtendedDate = null;
		String lrel = "";
		Boolean toDate = false;
		Boolean isVLine = false;
		Boolean isSep = false;
		Boolean isAdd = false;
		ArrayList<String> lsColumnLine1 = new ArrayList<String>();
		ArrayList<String> lsColumnLine2 = new ArrayList<String>();
		for (AccessGeneratorInfosForSQL.SQLAccessLine sqlal : sqlalListColumn) {
			// Reset on every access line so that formats found for one data element never carry
			// over to the next.
			infosToChar = null;
			infosConvert = null;
			infosExtendedDate = null;
			// Only the first access line, when it is an add line, triggers the full column block
			// for the access type. This happens at most once per call, before that line's own
			// column is handled.
			if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
				isAdd = true;
				if (standardAccess.equals("DC")
					|| standardAccess.equals("R")
					|| standardAccess.equals("W")
					|| standardAccess.equals("RU")
					|| standardAccess.equals("RA")) {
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
			// Upper-cased so that the "SQL-", ":-" and ":V" markers match whatever case was typed.
			// A lowercase ":v" is therefore also taken as an indicator marker.
			newDesc = sqlal.getDescription().toUpperCase();
			typeLine = sqlal.getTypeLine();
			columnName = "";
			hostVariable = "";
			indicator = "";
			hostInd = "";
			toDate = false;
			type = "";
			isVLine = false;
			isSep = false;
			lrel = "";
			if (typeLine.equals("V")) {
				isVLine = true;
			}
			if (newDesc.contains("SQL-")) {
				int endPosition = -1;
				// The scan starts at index 1, so a leading blank is never taken as the end of the
				// token. If no blank follows, endPosition stays -1 and the whole description is
				// the token.
				for (int i = 1; i < newDesc.length(); i++) { // first whitespace
					char charact = newDesc.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				String part1 = "";
				if (endPosition > 0) {
					part1 = newDesc.substring(0, endPosition);
				} else {
					part1 = newDesc;
				}
				String dataElementCode = "";
				// On V lines a comma after the SQL- token marks a separator. The token is cut at
				// the comma, and the comma is put back on the column name further down.
				if (isVLine && part1.indexOf(",") > 0) {
					isSep = true;
					part1 = part1.substring(0, part1.indexOf(","));
				}
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);
				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				if (entInfos.getPbb() != null && entInfos.isOracle()) {
					if (!standardAccess.equals("RN")) {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					if (standardAccess.equals("W") || standardAccess.equals("RW")) {
						toDate = true;
					}
				}
				if (entInfos.getPbb() != null
					&& !standardAccess.equals("RN")
					&& !standardAccess.equals("RW")
					&& !standardAccess.equals("W")) {
					infosConvert = entInfos.findInfosConvert(de);
				}
				if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
					type = entInfos.findInfosCheckType(de);
					infosExtendedDate = entInfos.findExtendedFormat(de);
				}
				// A new access cancels both the extended date and TO_DATE. Any infosToChar found
				// above is then applied as TO_CHAR on the column.
				if (entInfos.isNewAccess()) {
					infosExtendedDate = "";
					toDate = false;
				}
				String desc = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
				lrel = desc;
				// lrel keeps the relational label without "SQL-", taken before any TO_CHAR or
				// convert wrapping.
				columnName = desc.replaceAll("SQL-", "");
				lrel = columnName;
				// With nothing after the token, the host variable is built from the data element
				// code. V lines get none here and fall back to the column name below.
				if (endPosition < 0) {
					if (!isVLine) {
						hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
					}
				} else {
					// ":-" introduces the host variable and ":V" the indicator. For example, part2
					// ":-AB:VCD" gives pos 0 and posV 4, so the host variable comes from "AB" and
					// the indicator from "CD".
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					if (pos == 0) {
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2, posV), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else {
						if (pos > 0) {
							if (posV >= 0) {
								indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
							} else {
								hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
							}
						} else {
							// Without a ":-" marker, the rest of the text is used as written,
							// behind one space.
							hostVariable = " " + part2;
						}
					}
				}
			} else {
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				if (pos == 0) {
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}
				} else {
					// pos is -1 here, since 0 was handled above. The first word becomes the
					// column, and the left-trimmed rest becomes the host variable.
					if (pos <= 0) { // columns without sql
						int endFirstWord = -1;
						for (int i = 1; i < newDesc.length(); i++) { // first whitespace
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
							columnName = newDesc.substring(0, endFirstWord);
							hostVariable = SQLUtilities.trimLeft(newDesc.substring(endFirstWord + 1));
						}
					} else {
						if (posV < 0) {
							int endFirstWord = -1;
							for (int i = 1; i < newDesc.length(); i++) { // first whitespace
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
						} else {
							indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						}
					}
				}
			}
			if (isSep) {
				columnName = columnName + ",";
			}
			// A V line with neither host variable nor indicator repeats its column name. Other
			// lines get a single space.
			if (hostVariable.length() == 0 && indicator.length() == 0) {
				if (isVLine) {
					hostVariable = columnName;
				} else {
					hostVariable = " ";
				}
			}
			hostInd = hostVariable.concat(indicator);
			if (infosToChar != null && infosToChar.length() > 0) {
				if (!toDate) {
					columnName = "TO_CHAR(" + columnName + infosToChar;
				} else {
					// Drops the first two characters of hostInd, so hostInd must hold at least two
					// characters here.
					hostInd = "TO_DATE(:" + hostInd.substring(2) + infosToChar;
				}
			}
			if (infosConvert != null && infosConvert.length() > 0) {
				// replaceAll treats columnName as a replacement pattern, so a '$' or '\' in it
				// would be interpreted rather than copied.
				columnName = infosConvert.replaceAll("LIBRELTOREPLACE", columnName);
			}
			if (!type.equals("")) {
				hostInd += type;
			}
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				hostInd += " TYPE AS DATETIME" + " " + infosExtendedDate;
			}
			// Every access type writes the same column, except DC without inherited access, which
			// writes no host part. RA falls through into default, which only breaks.
			SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
			switch (accessType) {
				case RW:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case D:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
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
				case RU:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case W:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case P:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case RN:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case CL:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case SP:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case RA:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				default:
					break;
			}
		}
		for (int i = 0; i < lsColumnLine1.size(); i++) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append(lsColumnLine1.get(i));
		}
		// Must come after the first list is written, since it adjusts the last column emitted.
		updateLastColumn(contribution, standardAccess);
		// For R, RU, W and RA with an add line, all V lines go between the column list and the
		// second list.
		if (isAdd && (standardAccess.equals("R")
			|| standardAccess.equals("RU")
			|| standardAccess.equals("W") || standardAccess.equals("RA")
		)) {
			writeAllVLines(entInfos, contribution, true);
		}
		String s = "";
		for (int i = 0; i < lsColumnLine2.size(); i++) {
			s = lsColumnLine2.get(i);
			// In QN blocks, lines longer than 50 characters are split.
			if ((entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) && s.length() > 50)) {
				contribution.append("\r\n");
				contribution.append("           ");
				splitLine(contribution, s);
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				contribution.append(s);
			}
		}
		if (!lsColumnLine2.isEmpty()) {
			updateLastVline(contribution, standardAccess);
		}
	}
}
