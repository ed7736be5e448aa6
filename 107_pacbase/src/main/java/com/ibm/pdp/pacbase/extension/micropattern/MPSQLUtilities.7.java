package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SQL Utilities 
 */
public class MPSQLUtilities implements MicroPatternConstants 
{ 
	/**
	 * Writes a MOVE R- line for each data element of the component list that belongs to the subschema
	 */
	private static void generationMoveR(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			DataAggregateDescription descriptionSeg,String breakStr){
		String elementCode = "";
		if (! entInfos.getLsComp().isEmpty() ) {
			for (Iterator<?> lsComponent=entInfos.getLsComp().iterator(); lsComponent.hasNext(); ) {
				Object component = lsComponent.next();
				// Every entry of the component list must be a DataCall, or this cast throws.
				DataCall dc = (DataCall)component;
				
				// With a blank subschema every component is kept. Otherwise only components
				// accepted by checkSubSchema are kept.
				Boolean isSubSchema = true;
				if (entInfos.getSubschema().trim().length()>0) {
					isSubSchema = entInfos.checkSubSchema((DataCall)dc);
				}
				if (isSubSchema == false) continue;	
				
				// The code comes from the data definition when it is a DataElement. Otherwise it
				// comes from the description when that is a DataElementDescription. Any other
				// component writes no line.
				if ((dc.getDataDefinition()!=null) && (dc.getDataDefinition() instanceof DataElement)) {
					DataElement de = (DataElement)dc.getDataDefinition();
					elementCode = de.getName();
					writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
					
				} else if ((dc.getDataDescription()!=null) && (dc.getDataDescription() instanceof DataElementDescription)) {
					elementCode = dc.getDataDescription().getName();
					writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
				}
			}
		}
	}
	
	/**
	 * Writes one MOVE line from the W field to the V field of an element, with SQLindicator placed
	 * right after W and V. The element is "<cursor>-<code>" only when the data call has a
	 * PacDataCall extension; otherwise it is empty.
	 */
	private static void writeMoveW(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			String elementCode, DataCall dc, String SQLindicator){						
		String cursorCode = entInfos.getCursorCode();
		
		String element = "";
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				element = cursorCode + "-" + elementCode;		
			}
		}
		contribution.append("\r\n");
		contribution.append("           ");
		contribution.append(" MOVE W" + SQLindicator + element + " (I" + cursorCode + "R) TO V" + SQLindicator + element);
	}
	
	private static void writeMoveR(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			String elementCode, DataCall dc, String breakStr){						
		String cursorCode = entInfos.getCursorCode();
		
		PacDataCall pacDataCall = null;
		String element = "";
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall) object;
				// The last PacDataCall extension decides the name. Sort keys V, W and L get a "V"
				// prefix. For cursor "AB", element "CODE" and key "V", the line is "MOVE
				// R-VAB-CODE (IABR) TO " + breakStr + "VAB-CODE". With no PacDataCall extension
				// the element is empty.
				if (pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L")) {
					element = "V" + cursorCode + "-" + elementCode;
				} else {
					element = cursorCode + "-" + elementCode;		
				}
			}
		}
		contribution.append("\r\n");
		contribution.append("           ");
		contribution.append(" MOVE R-" + element + " (I" + cursorCode + "R) TO " + breakStr + element);
	}
	
	/**
	 * Writes the other lines of the access, replacing the host variables and indicators
	 */
	private static void writeOtherLine(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalList, Boolean isWhereClause){
		DataAggregate dag = entInfos.getDag();
		String cursorCode = entInfos.getCursorCode();		
		entInfos.setOtherLine(true);
		Integer num = 0;
		
		for (Iterator<?> it = sqlalList.iterator(); it.hasNext(); ) {
			// When the description is blank, desc stays empty and the line holds only the keyword.
			String desc = "";
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal = (AccessGeneratorInfosForSQL.SQLAccessLine)it.next();	
			num ++;
			
			if (sqlal.getDescription().trim().length() > 0) {
				String description = sqlal.getDescription().toUpperCase();			
				String descrAfterSql = "";
				if (description.contains("SQL-")) {
					descrAfterSql = entInfos.analyseLineForSQL(description);				
				} else {
					descrAfterSql = description;
				}				
				String infosToChar = "";
				String infosExtendedDate = "";
				String type = "";
				String hostVariable = "";
				String indicator = "";
				String hostInd = "";				
				int pos = descrAfterSql.indexOf(":-");
				int posV = descrAfterSql.indexOf(":V");
																									
				if (pos >= 0) {
					String specialChars = "\\/*<>|\"%#?";
					String line = descrAfterSql.substring(pos + 2);
					int endPosition= -1;
					
					// The scan starts at index 1, so the first character always belongs to the
					// code. The code ends at the first whitespace, '.', ')' or ':'. For ":-CODE)
					// AND", line is "CODE) AND", endPosition is 4 and the code is "CODE".
					for(int i=1; i<line.length(); i++){
						char charact=line.charAt(i);
						if((Character.isWhitespace(charact) || (charact=='.') || (charact==')') || (charact==':')) && (charact!='$') && (charact!='-') && (specialChars.indexOf(charact)==-1)){
							endPosition=i;
							break;
						}						
					}
					
					String dataElementCode = "";
					if (endPosition > 0) {
						dataElementCode = line.substring(0, endPosition);							
					} else {						
						dataElementCode = line;						
					}																									

					if ((entInfos.getPbb() != null) && entInfos.isOracle()) {
						String dataElementToSearch = dataElementCode;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0) {
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}								
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null) {
							infosToChar = entInfos.findExtendedFormat(de);	
						}																																			
					}
										
					if ((entInfos.getPbb() != null) && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						String dataElementToSearch = dataElementCode;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0) {
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}								
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null) {
							infosExtendedDate = entInfos.findExtendedFormat(de);								
						} 
						
						// When extended format is on and no extended date was found, no check type
						// is appended.
						if ((infosExtendedDate == null) && entInfos.isExtendedFormat()) {	
							type = "";
						} else {
							type = entInfos.findInfosCheckType(de);
						}
					}
					
					// A new access drops every format addition computed above. TO_DATE, the check
					// type and the DATETIME clause are never written for it.
					if (entInfos.isNewAccess()) {
						infosToChar = "";
						infosExtendedDate = "";
						type = "";
					}
					
					if (posV >= 0) {
						// With ":V", the host variable comes from the text between ":-" and ":V",
						// and the indicator from the text after ":V".
						hostVariable = generateHostVariable(entInfos, descrAfterSql.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode, descrAfterSql.substring(posV + 2), dag);						
					} else {
						hostVariable = generateHostVariable(entInfos, descrAfterSql.substring(pos + 2), dag);
						// Without ":V", the indicator holds everything after the data element
						// code, such as ")" and the rest of the line. That trailing text is kept
						// after the host variable.
						int posfin = pos + 2 + dataElementCode.length();
						indicator = descrAfterSql.substring(posfin);
					}
				} else {
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, descrAfterSql.substring(posV + 2), dag);														
					} else {						
						hostVariable = generateHostVariable(entInfos, descrAfterSql.substring(pos + 2), dag);
					}
				}
				
				hostInd = hostVariable.concat(indicator);
				
				if ((infosToChar != null) && (infosToChar.length() > 0)) { 
					// Drops the first two characters of the host variable and indicator text and
					// opens a TO_DATE( call. The extended format found for the element is
					// appended.
					hostInd = "TO_DATE(:" + hostInd.substring(2) + infosToChar;					
				}	
				
				if (!type.equals("")) {
					hostInd = hostInd + type;
				}
				
				if ((infosExtendedDate != null) && (infosExtendedDate.length() > 0)) { 
					hostInd = hostInd + " TYPE AS DATETIME" + " " + infosExtendedDate;
				}
												
				// The rebuilt host text replaces everything from ":-" on only when ":-" is not at
				// index 0. Otherwise the analysed line is used as it stands and the substitutions
				// above are discarded.
				if (pos > 0) {				
					desc = descrAfterSql.substring(0, pos).concat(hostInd);		
				} else {					
					desc = descrAfterSql;
				}
				if (desc.contains("SQL-")) {
					desc = entInfos.analyseLineForSQL(desc);
				}
			}
			
			String ordre = sqlal.getOrdre().toUpperCase();
			String sep = "";
			if (sqlal.getOrdre().toUpperCase().equals("PARAM")) {							
				ordre = "";
			}
			
			if (sqlal.getOrdre().toUpperCase().equals("ORDER")) {							
				ordre = "ORDER BY";
				sep = entInfos.defineSep(ordre, sqlal);
			}
			
			// Only the first line of the list carries the keyword. PARAM lines never carry one.
			if (num > 1) {
				ordre = "";
			}
			
			String s = "";
			// Every line except the last ends with the separator from defineSep. The last line
			// never does.
			if (it.hasNext()) {
				contribution.append("\r\n");
				contribution.append("           ");
				s = ordre + " " + desc.toUpperCase() + sep;
				// Only QN blocks wrap long lines. The > 50 test also keeps splitLine from reading
				// past the end of s.
				if (((entInfos.getPbb() != null) && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)))
						&& (s.length() > 50)) {
					splitLine(contribution, s);					
				} else {
					contribution.append(s);		
				}			
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				if (num == 1) {
					s = ordre + " " + desc.toUpperCase();		
					if (((entInfos.getPbb() != null) && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)))
							&& (s.length() > 50)) {
						splitLine(contribution, s);						
					} else {
						contribution.append(s);			
					}											
				} else {	
					s = desc.toUpperCase();
					if (((entInfos.getPbb() != null) && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)))
							&& (s.length() > 50)) {
						splitLine(contribution, s);						
					} else {
						contribution.append(s);			
					}					
				}													
			}
		}	     																															
	}
	
	/**
	 * Split the line at the last whitespace within its first 50 characters
	 *  
	 */	
	public static void splitLine(MPALine contribution, String s) {
		int i = 50;
		// Precondition: s must be longer than 50 characters, because charAt(50) is read first.
		// Every caller checks s.length() > 50 before calling. The scan moves left to the last
		// whitespace at index 50 or below.
		while((i>=0) && !Character.isWhitespace(s.charAt(i))){
			i--;
		}
		if (i < 0) {
			// no whitespace to split at: the line is kept whole
			contribution.append(s);
			return;
		}
		// The whitespace at index i is dropped. For a space at index 45, characters 0 to 44 stay
		// on this line and characters from 46 go on a new line indented 11 spaces. That
		// continuation is not split again, even if it is still longer than 50.
		contribution.append(s.substring(0, i));		
		contribution.append("\r\n");
		contribution.append("           " + s.substring(i + 1));
	}
	
	public static String trimRight(String name) {
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		// Every trailing character up to ' ' is removed, control characters included. An empty or
		// all-blank name gives "".
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}
	
	/**
	 * Specific Access Generation
	 */
	public static void writeSpecificAccess(AccessGeneratorInfosForSQL accessGenInfos) {
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(accessGenInfos.getGenInfos().getStandardAccess());
		// Access types not listed write nothing. NA is handled only here, not in
		// writeStandardAccess.
		switch (accessType)
		{
			case DC:
				generateSpecificDC(accessGenInfos);
				break;
			case R:
				generateSpecificR(accessGenInfos);
				break;
			case RU:
				generateSpecificRU(accessGenInfos);
				break;
			case W:
				generateSpecificW(accessGenInfos);
				break;
			case RW:
				generateSpecificRW(accessGenInfos);
				break;
			case D:
				generateSpecificD(accessGenInfos);
				break;
			case P:
				generateSpecificP(accessGenInfos);
				break;
			case RN:
				generateSpecificRN(accessGenInfos);
				break;
			case CL:
				generateSpecificCL(accessGenInfos);
				break;
			case NA:
				generateSpecificNA(accessGenInfos);
				break;
			case RA:
				generateSpecificRA(accessGenInfos);
				break;
			default: break;
		} 
	}
	
	/**
	 * End Specific Access Generation
	 */
	private static void writeEndSpecificAccess(GeneratorInfosForSQLEntities entInfos,MPALine contribution) {
		// END-EXEC is written in every case except a multi-row RN access.
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append("END-EXEC");
			// The period is added only for Xnn DC accesses.
			if ((entInfos.isXnn() && (entInfos.getStandardAccess().equals("DC")))) {
				contribution.append(".");
			}
			contribution.append("\r\n");
		}
		
		if (entInfos.isXnn() == false) {
			// The GO TO is skipped only for an EX access with no program.
			if ((entInfos.getPgm() != null) || (entInfos.getPgm() == null && !entInfos.getStandardAccess().equals("EX"))) {
				writeGoToF80(entInfos, contribution);
			}		
		}
	}
	
	/**
	 * Standard Access Generation
	 */
	public static void writeStandardAccess(AccessGeneratorInfosForSQL accessGenInfos) {
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(accessGenInfos.getGenInfos().getStandardAccess());
		switch (accessType)
		{
			case DC:
				generateStandardDC(accessGenInfos);
				break;
			case R:
				generateStandardR(accessGenInfos);
				break;
			case RU:
				generateStandardRU(accessGenInfos);
				break;
			case W:
				generateStandardW(accessGenInfos);
				break;
			case RW:
				generateStandardRW(accessGenInfos);
				break;
			case D:
				generateStandardD(accessGenInfos);
				break;
			case P:
				generateStandardP(accessGenInfos);
				break;
			case RN:
				generateStandardRN(accessGenInfos);
				break;
			case CL:
				generateStandardCL(accessGenInfos);
				break;
			case RA:
				generateStandardRA(accessGenInfos);
				break;
			default: break;
		}   
	} 
	
	/**
	 * End Standard Access Generation
	 */
	private static void generateEndAccess(MPALine contribution, GeneratorInfosForSQLEntities entInfos) {
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append("END-EXEC");
			// The period is written only outside MPSQL, and under Xnn only for DC.
			if ((entInfos.isMPSQL() == false) &&(entInfos.isXnn() == false || (entInfos.isXnn() && (entInfos.getStandardAccess().equals("DC"))))) {
				contribution.append(".");
			}	
			contribution.append("\r\n");
		}
		if (entInfos.isXnn() == false){
			writeGoToF80(entInfos, contribution);		
		}	
	}
	
	/**
	 * Writes the label, the comment lines and the EXEC line that begin an access
	 */
	private static void writeBeginAccess(MPALine contribution, GeneratorInfosForSQLEntities entInfos ,String access) {
		String noStandardAccess = entInfos.getNoStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
				
		// An empty non-standard access code marks the access as coming from the standard access.
		if (noStandardAccess.equals("")) {
			entInfos.setFromStandardAccess(true);
		}
		if ((standardAccess.equals("EX")) && (entInfos.getPgm() == null)) {			
			writeEtiqBeginExtractMethod(contribution, cursorCode, noStandardAccess, access);								
			writeCSLinesEx(contribution, access, noStandardAccess);
		} else {
			// The label is written for non-Xnn accesses other than DC, and under Xnn only for P.
			if (((entInfos.isXnn() == false) && !(entInfos.getStandardAccess().equals("DC"))) 
				|| ((entInfos.isXnn()) && (entInfos.getStandardAccess().equals("P")))) {			
				writeEtiqDeb(entInfos, contribution, cursorCode, noStandardAccess);				
			}
			writeCSLine(entInfos, contribution, noStandardAccess, entInfos.getDag(), entInfos.getPbb());
		}		
		// The EXEC line is always written last, whichever branch ran.
		writeExecLine(entInfos, contribution, entInfos.isMultiRow(), entInfos.getPbb(), entInfos.getDescriptionType());
	}
	
	/**
	 * RA Standard Access Generation
	 */	
	public static void generateStandardRA(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "RA");
		writeRorRULine(contribution, entInfos.isSQLALL());
		// Both flags are reset before their list is written: first before the columns, first V
		// before the V lines.
		entInfos.setFirst(true);
		if (entInfos.isSQLALL()) {
			writeAllColumn(entInfos, contribution, false);
			updateLastColumn(contribution, standardAccess);
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
			updateLastVline(contribution, standardAccess);
		} else {			
			writeForSTARSelect(contribution, entInfos, "INTO     ");
		}
		
		// The FROM line needs the cursor code to start with the sd code and a block base that is
		// not QR. With no block base it is never written.
		if ((cursorCode.startsWith(sdCode)) && (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL) == false)) {
			writeFromOrIntoLine(entInfos, contribution);
		}				
		
		writeWhere(entInfos, contribution, cursorCode);						
		
		if ((entInfos.getPbb() != null) && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			writeForBrowseAccess(contribution);
		}		
		
		generateEndAccess(contribution, entInfos);
	}
	
	/**
	 * CL Standard Access Generation
	 */	
	public static void generateStandardCL(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		
		writeBeginAccess(contribution, entInfos, "CL");		
		String cursorCode = entInfos.getCursorCode();	
		// An EX access with no program uses the non-standard access code instead of the cursor
		// code.
		if ((entInfos.getPgm() == null) && (entInfos.getStandardAccess().equals("EX"))) {
			writeCLExLine(contribution, entInfos.getNoStandardAccess());
		} else {
			writeCLLine(contribution, cursorCode);
		}
		generateEndAccess(contribution, entInfos);
	}
	
	/**
	 * RN Standard Access Generation
	 */
	public static void generateStandardRN(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		
		writeBeginAccess(contribution, entInfos, "RN");
		// A multi-row RN access writes its own lines. generateEndAccess then omits END-EXEC when
		// the standard access is RN.
		if (!entInfos.isMultiRow()) {
			if ((entInfos.getPgm() == null) && (entInfos.getStandardAccess().equals("EX"))){
				writeRNExLine(contribution, entInfos.getNoStandardAccess());	
			} else {
				writeRNLine(contribution, cursorCode);
			}
			
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
			updateLastVline(contribution, standardAccess);
		}
		else {
			 writeRNForMultiRow(entInfos, contribution, null);
		}
		generateEndAccess(contribution, entInfos); 	
	}
	
	/**
	 * P Standard Access Generation
	 */
	public static void generateStandardP(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String cursorCode = entInfos.getCursorCode();
		
		writeBeginAccess(contribution, entInfos, "P");
		if ((entInfos.getPgm() == null) && (entInfos.getStandardAccess().equals("EX")))  {
			writePExLine(contribution, entInfos.getNoStandardAccess());
		} else {
			writePLine(contribution, cursorCode);
		}
		
		generateEndAccess(contribution, entInfos);
	}
	
	/**
	 * UN Standard Access Generation
	 */
	public static void generateStandardUN(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String cursorCode = entInfos.getCursorCode();
		
		// Writes only the label and the GO TO, with no EXEC block.
		writeEtiqBegin(contribution, cursorCode, "UN");		
		writeGoToF80(entInfos, contribution);	
	}
	
	/**
	 * D Standard Access Generation
	 */
	public static void generateStandardD(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		writeBeginAccess(contribution, entInfos, "D");
		writeDLine(contribution);
		
		if ((cursorCode.startsWith(sdCode)) && (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL) == false)) {
			writeFromOrIntoLine(entInfos, contribution);
		}						
				
		// The WHERE clause is written only with no program and a reception use of T or X.
		if ((entInfos.getPgm() == null) && ((entInfos.getReceptionUse()).equals("T") || (entInfos.getReceptionUse()).equals("X"))) {
			writeWhere(entInfos, contribution, cursorCode);
		}
		
		generateEndAccess(contribution, entInfos);		
	}
		
}
