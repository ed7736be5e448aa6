package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

import java.util.ArrayList;

public class SQLAndF80Utilities implements MicroPatternConstants
{
	private static int[] $SWITCH_TABLE$com$ibm$pdp$pacbase$util$sql$SQLUtilities$standardAccessList;

	/**
	 * Write the columns and the host variables, and add lines when embedding host variable indicator
	 * @param entInfos
	 * @param contribution
	 * @param sqlalListColumn 
	 * @param access 
	 */
	public static void writeColumnLine(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution, ArrayList<SQLAccessLine> sqlalListColumn,
			String access) {	
		// An inherited access replaces the standard one only when the standard access is empty; an
		// explicit standard access always wins.
		String standardAccess = entInfos.getStandardAccess();
		if (entInfos.isHeritedAccess() 
				&& standardAccess.equals("")) {			
			standardAccess = entInfos.getHeritedAccess();			
		}		
		boolean overrideInto = false;
		String cursorCode = entInfos.getCursorCode();
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = null;
		if (dag!= null) {
			descriptionSeg = (DataAggregateDescription) dag.getDataDescription();
		}
		ArrayList<String> lsColumnLine1 = new ArrayList<String>();
		ArrayList<String> lsColumnLine2 = new ArrayList<String>();
		Boolean isAdd= false;
		Boolean isVLine = false;
		sqlalListColumn.iterator();
		for (int a = 0 ; a < sqlalListColumn.size() ; a++) {
			SQLAccessLine sqlal = sqlalListColumn.get(a);
			// Header lines are written once, on the first added line numbered 1, before that
			// line's own column; the access code picks column, V-line or RW header output.
			if (sqlal.isAdd() 
					&& sqlal.getNumLine() == 1) {
				isAdd = true;
				if (access.equals("DC") ||
						access.equals("R") ||
						access.equals("W") ||
						access.equals("RU") ||
						access.equals("RA")) {
					entInfos.setFirst(true);
					writeAllColumn(entInfos, contribution, false);		
				}
				if (access.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);					
				}	
				if (access.equals("RW")) {
					writeRWLine(entInfos, contribution, descriptionSeg, true ,1);					
				}	
			}
			String infosToChar = null;
			String infosConvert = null;
			String infosExtendedDate = null;
			String newDesc = sqlal.getDescription().toUpperCase();
			String typeLine = sqlal.getTypeLine();
			String columnName = "";
			String hostVariable = "";
			String indicator = "";
			String hostInd="";
			Boolean toDate = false;
			String type = "" ;
			SQLAccessLine sqlalNext = null;
			if (sqlalListColumn.size() > 1 
					&& a < sqlalListColumn.size()) {
				if(a < sqlalListColumn.size() - 1 ) {
					sqlalNext = sqlalListColumn.get(a+1);
				}	
				// isVLine still holds the previous line's type here, so a G line directly after a
				// V line is marked as its continuation.
				if (isVLine) {
					if (typeLine.equals("G")) {
						sqlal.setPreviousLineV(true);
					}
				}
				if (sqlal.getTypeLine().equals("V")) {
					if (sqlalNext != null) {
						if (sqlalNext.getTypeLine().equals("G")) {
							sqlal.setHasFollowingLine(true);
						}
					}
				}			
			}			
			// isVLine is updated only after the neighbour checks above, so those checks always see
			// the previous line.
			Boolean isSep = false;
			if (typeLine.equals("V")) {
				isVLine = true;
			} else {
				isVLine = false;
			}
			if (newDesc.contains("SQL-")) {
				overrideInto = true;
				int endPosition = -1;
				for (int i = 1; i < newDesc.length(); i++) {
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
				if (isVLine) {
					if (part1.indexOf(",") > 0 ) {
						isSep = true;
						part1 = part1.substring(0, part1.indexOf(","));
					}					
				}
				// Example: "SQL-ABCD :-XYZ" gives part1 "SQL-ABCD", code "ABCD", endPosition 8 and
				// part2 ":-XYZ".
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);
				int specialChar = findSpecialChar(dataElementCode);
				if (specialChar > -1) {
					dataElementCode = dataElementCode.substring(0, specialChar);
					// specialChar is relative to the text after "SQL-", so adding 4 maps it back
					// into newDesc when the description starts with "SQL-". Example: "SQL-AB.C"
					// gives code "AB", endPosition 6 and part2 "C".
					endPosition = specialChar + 4;
				}
				
				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				if (entInfos.getPbb()!= null && entInfos.isOracle()) {
					if (access.equals("RN")) {						
					} else {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					if (access.equals("W") || 
							access.equals("RW")) {
						toDate = true;
					}					
				}
				if (entInfos.getPbb()!= null) {
					if (access.equals("RN") || 
							access.equals("RW") || 
							access.equals("W")) {	
					} else {
						infosConvert = entInfos.findInfosConvert(de);
					}
				}
				if (entInfos.getPbb()!= null) {
					if (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						type = entInfos.findInfosCheckType(de);
						infosExtendedDate = entInfos.findExtendedFormat(de);
					}
				}
				// A new access drops any extended date format and TO_DATE wrapping set above.
				if (entInfos.isNewAccess()) {
					infosExtendedDate = "";
					toDate = false;
				}
				String desc1 = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
				sqlal.setLrel(desc1);
				columnName = desc1.replaceAll("SQL-","");
				sqlal.setLrel(columnName);
				// A negative endPosition means the description is the SQL- token alone; V lines
				// then get no host variable.
				if (endPosition < 0) { //only SQL-
					if (!isVLine) {
						hostVariable = generateHostVariable(entInfos,dataElementCode, dag);
					}	
				} else {
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					// With ":-" first, the host is the text between ":-" and ":V" and the
					// indicator the text after ":V". Example: ":-HOST:VIND" gives host "HOST" and
					// indicator "IND".
					if (pos == 0) {
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV+2),dag);
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2,posV), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else if (pos > 0) {
						// When ":-" is not first, a ":V" sets only the indicator.
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV+2),dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else {
						// With no ":-", the rest of the description is kept as host text behind
						// one leading blank.
						hostVariable = " " + part2;
					}
				}			
			} else { //no SQL-
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				int posDash = newDesc.indexOf(":");
				// Any colon marks the lines as carrying host variables, which later forces host
				// output.
				if (posDash >= 0) {
					if (!overrideInto) {
						overrideInto = true;
					}
				}
				if (pos == 0) {
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						hostVariable = generateHostVariable(entInfos, 
								newDesc.substring(pos + 2, posV), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}
				} else if (pos < 0) {	
					// No ":-": the first word is the column and the rest is host text.
					// endFirstWord counts from beginFirstWord, so their sum indexes newDesc.
					int endFirstWord = -1;
					int beginFirstWord = -1;
					for (int i = 0; i < newDesc.length(); i++) {
						char charact = newDesc.charAt(i);
						if (!Character.isWhitespace(charact)) {
							beginFirstWord = i;
							break;
						}
					}
					String forFirstWord = "";
					if (beginFirstWord > 0) {
						forFirstWord = newDesc.substring(beginFirstWord);
					} else {
						forFirstWord = newDesc;
					}
					for (int i = 0; i < forFirstWord.length(); i++) {
						char charact = forFirstWord.charAt(i);
						if (Character.isWhitespace(charact)) {
							endFirstWord = i;
							break;
						}
					}
					// A single word is either alias.column, which gives a host and an indicator,
					// or a comma-separated list with no colon, which is kept whole as host text.
					if (endFirstWord == -1 ) {
						columnName = newDesc;
						boolean isAlias = false;
						if (!newDesc.contains(".")) {
							int sepByComma = -1;
							for (int i = 1; i < newDesc.length(); i++) {
								char charact = newDesc.charAt(i);
								if (charact == ',') {
									sepByComma = i;
									break;
								}
							}
							if (sepByComma >= 0 
									&& posDash == -1) {
								hostVariable = newDesc;	
							}							
						} else {
							String aliasOndeCode = forFirstWord.substring(0,forFirstWord.indexOf("."));
							isAlias = AccessGeneratorInfosForSQL.searchAliasOnDataElementCode(entInfos,aliasOndeCode);
							if (isAlias) {
								hostVariable = columnName;
								if (columnName.contains(".")) {
									String column = SQLUtilities.trimLeft(
											columnName.substring(columnName.indexOf(".") + 1));
									hostVariable = generateHostVariable(entInfos, column, dag);	
									String SQLindicator = "";
									if (entInfos.isSQLIndicator()) {
										SQLindicator = "-";
									}
									// Example: with cursor "CU", column "COL" and the SQL
									// indicator on, this gives ":V-CU-COL"; with it off,
									// ":VCUCOL".
									indicator = new StringBuilder(":V")
										.append(SQLindicator)
										.append(cursorCode).append(SQLindicator).append(column).toString();
								}
							}
						}
					}
					if (endFirstWord >= 0) {
						// Text indented by more than five blanks is a host continuation with no
						// column.
						if (beginFirstWord > 5) {
							columnName = "";
							hostVariable = SQLUtilities.trimLeft(newDesc);
						} else {
							columnName = newDesc.substring(beginFirstWord, beginFirstWord + endFirstWord);
							hostVariable = SQLUtilities.trimLeft(newDesc.substring(beginFirstWord + endFirstWord + 1));
						}
						sqlal.setSeveralColumn(true);
					}
				} else if (posV >= 0) {
					// Reached only when ":-" is found after position 0 and ":V" is present; any
					// non-blank text before the first colon becomes the column.
					if (newDesc.indexOf(":") >= pos) {
						if ((newDesc.substring(0, newDesc.indexOf(":"))).trim().length() > 0) {
							columnName = newDesc.substring(0, newDesc.indexOf(":"));
						}
					}
					hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2,posV), dag);
					indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
				} else { 
					int endFirstWord = -1;
					for (int i = 1; i < newDesc.length(); i++) {
						char charact = newDesc.charAt(i);
						if (Character.isWhitespace(charact)) {
							endFirstWord = i;
							break;
						}
					}
					if (endFirstWord == -1) {
						if (newDesc.trim().length() > 6) {
							columnName = newDesc.substring(0, 6);
						} else {
							columnName = newDesc;
						}	
					}
					if (endFirstWord > 0) {
						columnName = newDesc.substring(0,endFirstWord) + " ";
					}
					hostVariable = generateHostVariable(entInfos,newDesc.substring(pos + 2), dag);	
					if (standardAccess.equals("DC")) {
						sqlal.setSeveralColumn(true);
					}
				}
			}
			// A V line followed by a G line keeps an empty host, and the line after a V line
			// becomes pure host text with no column.
			if(sqlal.hasFollowingLine() && columnName.trim().length() > 0 ) {
				hostInd = "";
			} else if (sqlal.isPreviousLineV()) {
				columnName = "";
				hostInd = SQLUtilities.trimLeft(newDesc);					
			} else {
				if (isSep) {
					columnName = columnName+",";	
				}
				if (hostVariable.length() == 0
						&& indicator.length() == 0) {
					if (isVLine) {
						hostVariable = columnName;
					} else {
						hostVariable = " ";
					}
				}
				hostInd = hostVariable.concat(indicator);
				if (infosToChar != null 
						&& infosToChar.length() > 0) {
					if (!toDate) {
						columnName = new StringBuilder("TO_CHAR(")
							.append(columnName)
							.append(infosToChar).toString();
					} else {
						// The first two characters of the host text are replaced by the
						// "TO_DATE(:" prefix.
						hostInd = new StringBuilder("TO_DATE(:")
								.append(hostInd.substring(2))
								.append(infosToChar).toString();	
					}
				}
				if (infosConvert != null 
						&& infosConvert.length() > 0) {
					// The convert template holds LIBRELTOREPLACE where the column name goes.
					columnName = infosConvert.replaceAll("LIBRELTOREPLACE",columnName);
				}
				if (!type.equals("")) {
					hostInd = new StringBuilder(hostInd).append(type).toString();
				}
				if (infosExtendedDate != null 
						&& infosExtendedDate.length() > 0) {
					hostInd = new StringBuilder(hostInd)
							.append(" TYPE AS DATETIME")
							.append(" ")
							.append(infosExtendedDate).toString();
				}
			}
			sqlal.setColumnName(columnName);
			sqlal.setHost(hostInd);
		}
		// This runs only after every line has its final column and host. A line's flag can come
		// from the line before it, which was set earlier in this pass, so a chain of host-only
		// lines after a column-and-host line is all flagged.
		for (int a = 0 ; a < sqlalListColumn.size() ; a++) {	
			SQLAccessLine sqlal = sqlalListColumn.get(a);
			if (sqlalListColumn.size() > 1 
					&& a >= 1){
				SQLAccessLine sqlalPrevious = sqlalListColumn.get(a - 1);
				if ((sqlalPrevious.getColumnName().trim().length() > 0 
						&& sqlalPrevious.getHost().trim().length() > 0
						&& sqlal.getColumnName().trim().length() == 0 
						&& sqlal.getHost().trim().length() > 0) ||
					(sqlalPrevious.hasSeveralHost() && 
						sqlal.getColumnName().trim().length() == 0 
						&& sqlal.getHost().trim().length() > 0)) {
					sqlal.setSeveralHost(true);
				} 
			} 
			if (sqlalListColumn.size() > 1 
					&& a < sqlalListColumn.size()) {
				if (a < sqlalListColumn.size() - 1) {
					SQLAccessLine sqlalNext = sqlalListColumn.get(a + 1);
					if (sqlalNext != null) {
						if (sqlal.getColumnName().trim().length() > 0 
							&& sqlal.getHost().trim().length() > 0
							&& sqlalNext.getColumnName().trim().length() == 0 
							&& sqlalNext.getHost().trim().length() > 0) {
								sqlal.setSeveralHost(true);
						}
					}
				}
			}	
		}
		boolean lastLineFollowingHost = false;
		for (int a = 0 ; a < sqlalListColumn.size() ; a++) {	
			SQLAccessLine sqlal = sqlalListColumn.get(a);
			SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(access);
			// case labels follow the declaration order of the standardAccessList constants
			switch ($SWITCH_TABLE$com$ibm$pdp$pacbase$util$sql$SQLUtilities$standardAccessList()[accessType.ordinal()]) {
			// Without inherited access, the host text is written as a second column only for lines
			// that hold several columns.
			case 1:
				if (!entInfos.isHeritedAccess()) {
					writeColumn(entInfos, sqlal.getColumnName(),"",
							sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
							lsColumnLine1, lsColumnLine2,
							sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
							sqlal.hasSeveralHost());
					if (sqlal.hasSeveralColumn()) {
						writeColumn(entInfos, sqlal.getHost(),"",
								sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
								lsColumnLine1, lsColumnLine2,
								sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
								sqlal.hasSeveralHost());
					}	
				} else {
					writeColumn(entInfos, sqlal.getColumnName(),sqlal.getHost(),
							sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
							lsColumnLine1, lsColumnLine2,
							sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
							sqlal.hasSeveralHost());
				}	
				break;
			case 2:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(), sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case 3:
				writeColumn(entInfos, sqlal.getColumnName(),sqlal.getHost(),
					sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
					lsColumnLine1, lsColumnLine2,
					sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
					sqlal.hasSeveralHost());
				break;				
			case 4:
				writeColumn(entInfos, sqlal.getColumnName(),sqlal.getHost(),
					sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
					lsColumnLine1, lsColumnLine2,
					sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
					sqlal.hasSeveralHost());
				break;	
			case 5:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;	
			// Cases 6 to 11 pass the several-host flag where cases 2 to 5 pass the following-line
			// flag.
			case 6:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case 7:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case 8:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case 9:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case 10:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case 11:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			default:
				break;
			}
			// When the last line is flagged as several-host, the last column is not adjusted
			// later.
			if (a == sqlalListColumn.size() - 1   
					&& sqlal.hasSeveralHost()) {
				lastLineFollowingHost = true;
			}
		}
		// Added lines always force host output.
		if (isAdd) {
			overrideInto = true;
		}
		boolean writeHost = false;		
		if (standardAccess.equals("RN")) {
			writeHost = true;
		} else if (overrideInto) {
			writeHost = true;				
		} else {
			writeHost = false;
		}
		boolean writeCol = true;
		// The "EX" check uses the raw standard access, not the inherited fallback.
		if (entInfos.getStandardAccess().equals("EX")
				&& access.equals("RN")) {
			writeCol = false;
		}
		if (writeCol) {
			for (int i = 0; i < lsColumnLine1.size(); i++) {				
				// Each emitted line starts with CRLF and 11 blanks, so the text begins in column
				// 12, COBOL area B.
				contribution.append("\r\n");
				contribution.append("           ");
				contribution.append(lsColumnLine1.get(i));
			}
			if (!lsColumnLine1.isEmpty()) {
				if (!lastLineFollowingHost) {
					updateLastColumn(contribution,standardAccess);	
				}	
			}
			if (isAdd) {	
				if (standardAccess.equals("R") ||
						standardAccess.equals("RU") ||
						standardAccess.equals("W") ||
						standardAccess.equals("RA")) {
					writeAllVLines(entInfos, contribution, true);
				}
			}	
		}
		if (writeHost) {
			for (int i = 0; i < lsColumnLine2.size(); i++) {
				String s = lsColumnLine2.get(i);
				// In _QN_LITERAL blocks, host lines longer than 50 characters are split.
				if (entInfos.getPbb()!= null
						&& entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)
						&& s.length()>50) {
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
		} else {
			// When hosts are not written from the gathered lines, the V lines are regenerated
			// instead, and only if host lines were gathered.
			if (!lsColumnLine2.isEmpty()) {
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, true);
				updateLastVline(contribution, standardAccess);
			}
		}
	}
	// Position of the first whitespace or special character after the first character, -1 if none
	private static int findSpecialChar(String dataElementCode) {
		// These characters end a data element code. Example: "AB-C" returns 2. Index 0 is never
		// checked, so a leading special character does not stop the scan.
		String specialChars = "-" + '.' + "=:)" + '\\' + "/*<>|" + '"' + '%' + '#' + '?';
		int endPosition = -1;
		for (int i = 1; i < dataElementCode.length(); i++) {
			char charact = dataElementCode.charAt(i);
			if (Character.isWhitespace(charact) 
					&& charact != '$' 
					|| specialChars.indexOf(charact) > -1) {
				endPosition = i;
				break;
			}
		}
		return endPosition;
	}
}
