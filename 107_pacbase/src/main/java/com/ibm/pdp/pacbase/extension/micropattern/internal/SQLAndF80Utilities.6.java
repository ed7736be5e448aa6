package com.ibm.pdp.pacbase.extension.micropattern.internal;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that append SQL text for RU and W specific accesses to the MPALine contribution.
 * Each step appends in turn, so the call order fixes the order of the generated SQL.
 */
public class SQLAndF80Utilities implements MicroPatternConstants {
	
	/**
	 * Generate RU specific access
	 * 
	 * @param accessGenInfos : entities generator informations for SQL access
	 */
	public static void generateSpecificRU(AccessGeneratorInfosForSQL accessGenInfos) {
		GeneratorInfosForSQLEntities.MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isStandardCustom = false;
		// True only when there is no extract method and no non-standard access but a standard
		// access exists. It lets a specific-only access still get the generated FROM clause.
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		boolean hastoIgnoreColumn = false; // to ignore missing column lines
		if (!entInfos.isSpecificOnly()) {
			hastoIgnoreColumn = false;
		} else if (!entInfos.isValidOnCDorCS() && !sqlalListAccess.isEmpty() && sqlalListColumn.isEmpty() && sqlalListFrom.isEmpty() && sqlalListOther.isEmpty() && sqlalListOrder.isEmpty() && sqlalListParam.isEmpty()) {
			hastoIgnoreColumn = true;
		} else {
			hastoIgnoreColumn = false;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "RU");
		
		// Write specific access line
		if (!sqlalListAccess.isEmpty()) {
			for (Iterator<SQLAccessLine> it = sqlalListAccess.iterator(); it.hasNext();) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				if (sqlal.isAdd()) {
					// The R/RU header is written only before an added line numbered 1. Otherwise
					// the user's lines take its place.
					if (sqlal.getNumLine().intValue() == 1)
						writeRorRULine(contribution, entInfos.isSQLALL());
				}
				writeAccessLine(entInfos, contribution, sqlal);
				if (sqlal.isAdd()) {
				}
			}
		} else {
			writeRorRULine(contribution, entInfos.isSQLALL());	
		}
		

		// Write FROM (or INTO)  line specific
		if ((entInfos.getPgm() != null) &&
				(isHeritedAccess) && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW"))) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else {
				writeFromClause(contribution, entInfos);
			}
		}
		
		// Write COLUMN list
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn, "RU");
		} else if (!hastoIgnoreColumn){
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				if (writeAllColumn(entInfos, contribution, false)) {
					updateLastColumn(contribution, standardAccess);
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
				}
			} else {
				writeForSTARSelect(contribution, entInfos, "INTO     ", "");
			}
		}
		
		// Write FROM (or INTO)  line
		if (((entInfos.getPgm() != null) && 
				(!isHeritedAccess || (isHeritedAccess && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU"))))) ||
				(entInfos.getPgm() == null)) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else if (((entInfos.getPgm() != null) && 
					(!entInfos.isSpecificOnly() || isStandardCustom)) ||
						(entInfos.getPgm() == null)) {
						
						// access informations are written only if the cursor code begins with the code of the sd of the entity
						if (entInfos.getCursorCode().startsWith(entInfos.getSdCode()) )
						{
							if (entInfos.getPbb() != null) {
								// A QR block gets no generated FROM clause. Without a block base,
								// only the FROM/INTO line is written.
								if (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
									writeFromClause(contribution, entInfos);
									
							} else {
								writeFromOrIntoLine(entInfos, contribution, false);
							}
						}
			}
		}
		
		// Write WHERE   line
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else if ((entInfos.getPgm() == null) && (!entInfos.getKeysUpdate().isEmpty())) {
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for (int i = 0 ; i < entInfos.getKeysUpdate().size(); i++) {
				if (((String) entInfos.getKeysUpdate().get(i)).indexOf(",") > -1)  {
					String use = ((String) entInfos.getKeysUpdate().get(i)).substring(((String) entInfos.getKeysUpdate().get(i)).indexOf(",") +1);
					// Uses S and C are kept only when a server is set. M, X and T are always kept.
					// For example "CUSNUM,M" is kept.
					if ((entInfos.getSrv() != null) && (use.equals("S") || use.equals("C")) || 
						use.equals("M")|| use.equals("X")|| use.equals("T")) {
						// Keys and labels are added at the same index, so the update label list
						// must have at least as many entries as the key list.
						lskeys.add((String) entInfos.getKeysUpdate().get(i))	;
						lsLabel.add((String) entInfos.getRelLabelUpdate().get(i))	;				
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
		}
		
		// Write ORDER BY   line
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// Write additionnal line
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		int version = 0;
		// A blank version counts as 0. A non-blank, non-numeric version throws
		// NumberFormatException.
		if ((entInfos.getPbb() != null) && (entInfos.getPbb().getVersion().trim().length() > 0)) {
			version = Integer.parseInt(entInfos.getPbb().getVersion());
		}
		// FOR UPDATE is added only for Oracle with a block base version of 7000 or more.
		if ((entInfos.getPbb() != null) && entInfos.isOracle() && (version >= 7000)) {
			writeForUpdate(contribution);
		}
		
		writeEndSpecificAccess(entInfos, contribution);
	}
	

	/**
	 * Generate W specific access
	 * 
	 * @param accessGenInfos : entities generator informations for SQL access
	 */
	public static void generateSpecificW(AccessGeneratorInfosForSQL accessGenInfos) {
		GeneratorInfosForSQLEntities.MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isStandardCustom = false;
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		entInfos.getDag();
		boolean hastoIgnoreColumn = false; // to ignore missing VALUES content lines
		if (!entInfos.isSpecificOnly()) {
			hastoIgnoreColumn = false;
		} else if (!entInfos.isValidOnCDorCS() && !sqlalListAccess.isEmpty() && sqlalListColumn.isEmpty() && sqlalListFrom.isEmpty() && sqlalListOther.isEmpty() && sqlalListOrder.isEmpty() && sqlalListParam.isEmpty()) {
			hastoIgnoreColumn = true;
		} else {
			hastoIgnoreColumn = false;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "W");
		
		// Write specific access line
		if (!sqlalListAccess.isEmpty()) {
			for (Iterator<SQLAccessLine> it = sqlalListAccess.iterator(); it.hasNext();) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				if (sqlal.isAdd()) {
					if (sqlal.getNumLine().intValue() == 1)
					writeWLine(contribution);
				}
				writeAccessLine(entInfos, contribution, sqlal);
				if (sqlal.isAdd()) {
				}
			}
		} else {
			writeWLine(contribution);	
		}
		
		// Write FROM (or INTO)  line
		if ((null == entInfos.getPgm() ) ||((entInfos.getPgm() != null) && 
				(!isHeritedAccess || (isHeritedAccess && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW")))))) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else if (((entInfos.getPgm() != null) && 
					(!entInfos.isSpecificOnly() || isStandardCustom)) ||
						(entInfos.getPgm() == null)) {
				// access informations are written only if the cursor code begins with the code of the sd of the entity
				if ( entInfos.getCursorCode().startsWith(entInfos.getSdCode()))						
				{
					if (entInfos.getPbb() != null) {
						if (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
							writeFromClause(contribution, entInfos);
						}
					} else {
						writeFromOrIntoLine(entInfos, contribution, false);
					}
				}
			}
		}			
		
		// Write COLUMN list
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn, "W");
		} else if (!hastoIgnoreColumn){
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				if (writeAllColumn(entInfos, contribution, false)) {
					updateLastColumn(contribution, standardAccess);
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
				}
			} else {
				// The star form is wrapped as "VALUES ( " … ")".
				writeForSTARSelect(contribution, entInfos, "VALUES ( ", ")");  
			}
		}

		// Write FROM (or INTO)  line
		if ((entInfos.getPgm() != null) && 
				(isHeritedAccess) && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU"))) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else if (entInfos.getCursorCode().startsWith(entInfos.getSdCode()) 
						&& entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
					writeFromClause(contribution, entInfos);
			}
		}
		
		// Write WHERE   line
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		}
		
		// Write ORDER BY   line
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// Write additionnal line
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		writeEndSpecificAccess(entInfos, contribution);
	}
	
	/**
	 * Writes a line of the specific access block, replacing an SQL- reference by its relational label
	 * @param entInfos
	 * @param contribution
	 * @param sqlal
	 */
	private static void writeAccessLine(GeneratorInfosForSQLEntities entInfos,GeneratorInfosForSQLEntities.MPALine contribution,SQLAccessLine sqlal) {
		// Each access line starts on a new line after 11 spaces, so its text begins in column 12.
		contribution.append("\r\n");
		contribution.append("           ");
		boolean hasLineToBeAnalysed = true;
		if (entInfos.getStandardAccess().equals("") && entInfos.isNewAccess()) {
			hasLineToBeAnalysed = false; //without standard access, the lines of a new access are written as they are
		}
		// The line is upper-cased first, so "sql-" is found as well. Only the first SQL- reference
		// is looked at.
		String newDesc = sqlal.getDescription().toUpperCase();
		if (hasLineToBeAnalysed && newDesc.contains("SQL-")){	//detect an SQL- reference in the line
			int indSQL = newDesc.indexOf("SQL-");
			int startPosition = indSQL + 4;
			String specialChars = "\\/:*<>|\"%#?";
			String line = newDesc.substring(startPosition);
			int endPosition = -1;
			// Scanning starts at index 1, so the first character always belongs to the code. The
			// code ends at the first whitespace or '.', for example "SQL-CUSNUM. " gives "CUSNUM".
			for (int i = 1; i < line.length(); i++) {
				char charact = line.charAt(i);
				if ((Character.isWhitespace(charact) || charact == '.')  && charact != '$' && charact != '-' && specialChars.indexOf(charact)==-1) { //some custom can contain some special characters in name
					endPosition = i;
					break;
				}
			}
			String dataElementCode = "";
			if (endPosition > 0) {
				dataElementCode = line.substring(0, endPosition);
			}else {
				//no separator found: the rest of the line is the code
				dataElementCode = line;
			}
			String desc1 = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
			String desc = desc1.replaceAll("SQL-", "");
			// Only the label is written, without SQL-. Text before the reference and after the
			// code is not kept.
			contribution.append(desc);
			return;
		}
		contribution.append(newDesc);
	}
	
	/**
	 * Generate host variable (begining with ":")
	 * @param entInfos
	 * @param dataElementCode
	 * @param dataagg : related to the cursor entity
	 * @return
	 */	
	private static String generateHostVariable (GeneratorInfosForSQLEntities entInfos, String dataElementCode, DataAggregate dataagg) {
		String cursorCode = entInfos.getCursorCode();
		String element = "";
		String dataElementCodeOnly = dataElementCode;
		//case we have two items : for example ACCOUNT-NUMBER :VBK-ACCOUNT-NUMBER, only the first one is kept
		int ind = dataElementCode.indexOf(" ");
		if (ind > 0 ) {
			dataElementCodeOnly = dataElementCode.substring(0, dataElementCode.indexOf(" "));
		}
		//keep only the part before a closing parenthesis
		int ind1 = dataElementCode.indexOf(")");
		// This cut uses the original string, so a ')' overrides the space cut. For example "CUSNUM
		// )" gives "CUSNUM".
		if (ind1 > 0) {
			dataElementCodeOnly = dataElementCode.substring(0, dataElementCode.indexOf(")")).trim();
		}
		// With no data aggregate the result is the empty string.
		if (dataagg != null) {
			DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
			Integer num = 0;
			for (Iterator<?> lsComponent = descriptionSeg.getComponents().iterator(); lsComponent.hasNext();) {
				Object component = (Object) lsComponent.next();
				if (component instanceof DataCall) {
					DataCall dc = (DataCall) component;
					num = num +1;
					String elementCode = "";
					if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
						DataElement de = (DataElement) dc.getDataDefinition();
						elementCode = de.getName();
					} else {
						if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataAggregate)) {
							DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
							generateHostVariable(entInfos, dataElementCode, dag2);
						} 
						if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
							elementCode = dc.getDataDescription().getName();
						}	
					}
					// The loop goes on after a match, so a later matching component overwrites the
					// element.
					if (elementCode.equals(dataElementCodeOnly)) {
						//	Loop on the PacDataCall extension
						PacDataCall pacDataCall = null;
						List<?> extensions = dc.getExtensions();
						for (int i = 0; i < extensions.size(); i++) {
							Object object = (Object) extensions.get(i);
							if (object instanceof PacDataCall) {
								pacDataCall = (PacDataCall) object;
								
								// The V prefix applies only with no block base, or with a
								// non-Oracle base whose block type is neither Q3 nor QY. The sort
								// key must also be V, W or L, and the access neither new nor
								// inherited. Example: cursor "CU", element "NAME" gives "
								// :VCU-NAME". In every other case it gives " :CU-NAME".
								if (((entInfos.getPbb() != null) && (!entInfos.isOracle()) &&
										    (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) &&
												(!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)))
										||	(entInfos.getPbb() == null)) {
									if (pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L")) {
										if (!entInfos.isNewAccess() && !entInfos.isHeritedAccess()) {
											element =  " :" + "V" + cursorCode + "-" + elementCode;
										} else {
											element =  " :" + cursorCode + "-" + elementCode;
										}
										// Only the first PacDataCall extension of the matching
										// component decides.
										break;
									} else {
										element =  " :" + cursorCode + "-" + elementCode;
										break;
									}
								} else {
									// all items 
									element =  " :" + cursorCode + "-" + elementCode;
									break;
								}

							}
							
						}
						
					}
				}
				
			}
			// If no component matched, the code as written is used, for example " :CU-CUSNUM".
			if (element.equals("")) {
				element =  " :" + cursorCode + "-" + dataElementCodeOnly;			
			}
			return element;
		}
		return element;	
	}
	
	/**
	 * Generate indicator  (begining with ":")
	 * @param cursorCode
	 * @param indicatorString : inicator as written by the user
	 * @param dataagg : related to the cursor entity
	 * @return
	 */		
	private static String generateIndicator(String cursorCode, String indicatorString, DataAggregate  dataagg) {
		String indicator = "";
		//--- Compute the indicator name ---//
		int indIndicator = indicatorString.indexOf(":-");
		int indV = indicatorString.indexOf("-:-");
		if (indIndicator >= 0) {
			String element = indicatorString.substring(indIndicator + 2) ;
			if (dataagg != null) {
				DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
				Integer num = 0;
				for (Iterator<?> lsComponent = descriptionSeg.getComponents().iterator(); lsComponent.hasNext();) {
					Object component = (Object) lsComponent.next();
					if (component instanceof DataCall) {
						DataCall dc = (DataCall) component;
						num = num +1;
						String elementCode = "";
						if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
						} else {
							if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataAggregate)) {
								DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
								generateIndicator(cursorCode, indicatorString, dag2);
							} 
							if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
								elementCode = dc.getDataDescription().getName();
							}	
						}
						if (elementCode.equals(element)) {
							//	Loop on the PacDataCall extension
							List<?> extensions = dc.getExtensions();
							for (int i = 0; i < extensions.size(); i++) {
								Object object = (Object) extensions.get(i);
								if (object instanceof PacDataCall) {
									// "X-:-NAME" with cursor "CU" gives ":V-CU-NAME". "X:-NAME"
									// gives ":VCU-NAME".
									if (indV >= 0) {
										indicator = ":V-" + cursorCode + "-" + elementCode;
									} else {
										indicator = ":V" + cursorCode + "-" + elementCode;
									}
								}
							}
						}	
					}
				}
				// If no component matched, the element as written is used with the same prefix
				// rule.
				if (indicator.equals("")) {
					if (indV >= 0) {
						indicator = ":V-" + cursorCode + "-" + element;
						return indicator;					
					}
					indicator = ":V" + cursorCode + "-" + element;							
				}
				return indicator;
			}
		} else {
			// Without ":-" the whole string follows ":V". With ":-" but no data aggregate, the
			// empty string is returned.
			indicator = ":V" + indicatorString;					
		}
	return indicator;
	}

}
