package com.ibm.pdp.pacbase.extension.micropattern.internal;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SQLAndF80Utilities implements MicroPatternConstants {


	/**
	 * Write All VLines
	 * 
	 * @param entInfos        GeneratorInfosForSQLEntities
	 * @param contribution    the contribution
	 * @param beginLine       the line starting the contribution
	 * @param sortKey         the sort key
	 * @param elementCode     the element code
	 * @param type            the type
	 * @param infosToChar     the date format treatment
	 * @param infosExtendedDate the extended date information
	 */
	public static void writeAllVlinesForOneElement(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String beginLine, String sortKey, String elementCode,
			String type, String infosToChar, String infosExtendedDate) {
		String cursorCode = entInfos.getCursorCode();
		String SQLindicator = "";
		if (entInfos.isSQLIndicator()) {
			SQLindicator ="-";
		}
		// A null block base skips the QN, QC and Oracle branches and falls through to the default
		// form.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {

			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				// The caller's type is replaced whenever extended date information is present.
				type = " TYPE AS DATETIME";
				if (!entInfos.isFromStandardAccess()) {
					contribution.append(
							beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + infosExtendedDate + ",");
				} else {

					// For standard access the date information goes on a continuation line
					// indented by twelve spaces.
					contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type);
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(" " + infosExtendedDate + ",");
				}
			} else {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");
			}
		} else 	if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL)) {

			if (!entInfos.isFromStandardAccess() && ! entInfos.isStandard()){

				contribution.append(
						beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");
			} else {
				
				// Host variable with an indicator. With an empty sort key, cursor "CL10", element
				// "NUMCL" and the indicator on, the fragment is " :CL10-NUMCL:V-CL10-NUMCL,".
				contribution.append(beginLine+" :"+sortKey+cursorCode+"-"+ elementCode+":V"+SQLindicator+cursorCode+SQLindicator+elementCode+",");
			}
		} else if (entInfos.getPbb()!=null && entInfos.isOracle()){ // Oracle
			// getStandardAccess must not be null. Only access "W" with to-char information wraps
			// the host variable in TO_DATE.
			if (entInfos.getStandardAccess().equals("W") && infosToChar != null && infosToChar.length() > 0) {
				contribution.append(
					beginLine + "TO_DATE(:" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator+cursorCode+SQLindicator+elementCode + infosToChar + ","
				);
			} else {
				contribution.append(beginLine+" :"+sortKey+cursorCode+"-"+ elementCode+":V"+SQLindicator+cursorCode+SQLindicator+elementCode+",");
			}
		}else {
			contribution.append(beginLine+" :"+sortKey+cursorCode+"-"+ elementCode+":V"+SQLindicator+cursorCode+SQLindicator+elementCode+",");
		}
	}
	
	/**
	 * Write W Lines for Multi-row mode
	 * 
	 * @param entInfos        GeneratorInfosForSQLEntities
	 * @param contribution    the contribution
	 * @param beginLine       the line starting the contribution
	 * @param sortKey         the sort key
	 * @param element         the element code
	 */
	protected static void writeAllVlinesForOneElementMR(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String beginLine, String sortKey, String element) {
		
		// Nothing is written when there is no program. The indicator setting comes from the
		// program here, not from entInfos.
		if (entInfos.getPgm()!=null ) {
			String SQLindicator = "";
			if (entInfos.getPgm().isSQLIndicator()) {
				SQLindicator ="-";
			}
		
			// With an empty sort key, cursor "CL10", element "NUMCL" and the indicator on, the
			// fragment is " :R-CL10-NUMCL:W-CL10-NUMCL,".
			contribution.append(beginLine+" :R-"+sortKey+entInfos.getCursorCode()+"-"+ element+":W"+SQLindicator+entInfos.getCursorCode()+SQLindicator+element+",");
		}
	}
	
	/**
	 * Write Cursor-RN for multi-row fetch
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution    the contribution
	 * @param sqlalListColumn the listCol
	 */
	
	private static void writeRNForMultiRow (GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
	
	String cursorCode = entInfos.getCursorCode();
	String newrnmr1 = "";
	String newrnmr2 = "";
	String newrnmr3 = "";
	String breakStr = "";
	if (entInfos.getBreakLevel() > 0) {
		breakStr = "1-";
		// cursorCode must be at least two characters long, or substring throws. With a break level
		// the end flag is the first two characters plus "-FI"; without one it is "-FT" (lines 124,
		// 142 and 146 follow the same rule).
		newrnmr1 = "                 IF CURS-ENDRS =  1\r\n                 AND RCURSR NOT < RCURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                 IF RCURSR < RCURSL\r\n           GO TO F95SF-CURS-RN-MOVE.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :RCURSM ROWS".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FI");
	}
	else {
		
		newrnmr1 = "                 IF CURS-ENDRS =  1\r\n                 AND RCURSR NOT < RCURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                 IF RCURSR < RCURSL\r\n           GO TO F95SF-CURS-RN-MOVE.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :RCURSM ROWS".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FT");
	}

	// Order matters: "ZZ-XX" is replaced first, then "CURS", then "SF". With cursor code "CL10":
	// "F95SF-CURS-RN-FN" becomes "F95SF-CL10-RN-FN" and then "F95CL-CL10-RN-FN", and "RCURSR"
	// becomes "RCL10R". A cursor code that itself contains "SF" would be rewritten by the second
	// pass. replaceAll treats "$" and "\" in the cursor code as regex replacement syntax.
	newrnmr2 = newrnmr1.replaceAll("CURS", cursorCode);
	newrnmr3 = newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
	contribution.append(newrnmr3);
	
	
		if (sqlalListColumn != null && !sqlalListColumn.isEmpty()) {
			// Both branches set the first-V flag before writing the column list.
			entInfos.setFirstV(true);
			writeVLine(entInfos, contribution, sqlalListColumn);
		} else {
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
		}
		// Runs only after every V line of the fetch has been appended, so it sees the complete
		// host-variable list.
		updateLastVline(contribution, entInfos.getStandardAccess());
		
		if (entInfos.getBreakLevel() > 0) {
			newrnmr1 = "           END-EXEC\r\n           MOVE 0 TO RCURSR\r\n           MOVE SQLERRD (3) TO RCURSL.\r\n                 IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                 IF RCURSL = 0\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n       F95SF-CURS-RN-MOVE. EXIT.\r\n           ADD 1 TO RCURSR".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FI");
		
		}
		else {
			newrnmr1 = "           END-EXEC\r\n           MOVE 0 TO RCURSR\r\n           MOVE SQLERRD (3) TO RCURSL.\r\n                 IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                 IF RCURSL = 0\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n       F95SF-CURS-RN-MOVE. EXIT.\r\n           ADD 1 TO RCURSR".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FT");
		}
		contribution.append("\r\n");
		newrnmr2 = newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3 = newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		// The entity's data description must be a DataAggregateDescription, or this cast throws.
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		// The R moves are emitted before the W moves, both inside the F95..-RN-MOVE paragraph and
		// ahead of its exit.
		generationMoveR (entInfos, contribution, descriptionSeg, breakStr);

		generationMoveW (entInfos, contribution, descriptionSeg, breakStr);
		
		
		contribution.append("\r\n");
		newrnmr1 = ("       F95SF-CURS-RN-FN. EXIT.\r\n");
		newrnmr2 = newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3 = newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
	}
	
	/**
	 * Generation MOVE W
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution   the contribution
	 * @param descriptionSeg the segment description
	 * @param breakStr       the break prefix
	 */
	private static void generationMoveW (GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg, String breakStr) {
		
		String elementCode = "";
		String SQLindicator = "";
		if (entInfos.getPgm().isSQLIndicator()) {
			SQLindicator ="-";
		}
			if (!entInfos.getLsComp().isEmpty()) {
				Iterator<?> lsComponent = entInfos.getLsComp().iterator();
				while (lsComponent.hasNext()) {
					Object component = lsComponent.next();
					DataCall dc = (DataCall) component;
					Boolean isSubSchema = true;
					// The subschema filter applies only when the subschema is non-blank.
					// getSubschema must not return null.
					if (entInfos.getSubschema().trim().length() > 0){ 
					isSubSchema  = entInfos.checkSubSchema(dc);
					}
					if (isSubSchema) {
						if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {

							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
							writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
						}
						// Unlike generationMoveR, this is not an else branch, so a call matching
						// both tests produces two MOVE W lines.
						if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {

							elementCode = dc.getDataDescription().getName();
							writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
						}
					}
				}
			}

	}
	
	/**
	 * Generation MOVE R
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution   the contribution
	 * @param descriptionSeg the segment description
	 * @param breakStr       the break prefix
	 */
	private static void generationMoveR (GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg, String breakStr) {
		
		String elementCode = "";
		
			if (!entInfos.getLsComp().isEmpty()) {
				Iterator<?> lsComponent = entInfos.getLsComp().iterator();
				while (lsComponent.hasNext()) {
					Object component = lsComponent.next();
					DataCall dc = (DataCall) component;
					Boolean isSubSchema = true;
					if (entInfos.getSubschema().trim().length() > 0){ 
					isSubSchema  = entInfos.checkSubSchema(dc);
					}
					if ( isSubSchema) {
						if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {

							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
							writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
						}
						else if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {

							elementCode = dc.getDataDescription().getName();
							writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
						}
					}
				}
			}

	}

	/**
	 * Write Move W
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution  the contribution
	 * @param elementCode   the element code
	 * @param dc            the data call
	 * @param SQLindicator  the SQL indicator separator
	 */
	private static void writeMoveW(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String elementCode, DataCall dc, String SQLindicator) {
		String	cursorCode = entInfos.getCursorCode();
		String element="";
		List<?> extensions = dc.getExtensions();
		// The last PacDataCall extension wins. With no such extension, element stays empty.
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof com.ibm.pdp.mdl.pacbase.PacDataCall) {
				if(SQLindicator.equals("-")){
					element = cursorCode+"-"+elementCode;
				} else {
					element = cursorCode+elementCode;
				}
			}
		}
		

				  contribution.append("\r\n");
				  contribution.append("           ");
				  // With cursor "CL10", element "NUMCL" and the indicator on, this gives " MOVE
				  // W-CL10-NUMCL (RCL10R) TO V-CL10-NUMCL". With the indicator off it gives " MOVE
				  // WCL10NUMCL (RCL10R) TO VCL10NUMCL".
				  contribution.append	(" MOVE W"+SQLindicator+element+" (R"+ cursorCode + "R) TO V"+SQLindicator+element);
	}
	
	

	/**
	 * Write Move R
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution  the contribution
	 * @param elementCode   the element code
	 * @param dc            the data call
	 * @param breakStr      the break prefix
	 */
	private static void writeMoveR(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String elementCode, DataCall dc, String breakStr) {
		String	cursorCode = entInfos.getCursorCode();
		PacDataCall pacDataCall= null;
		String element="";
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof com.ibm.pdp.mdl.pacbase.PacDataCall) {
				pacDataCall = (PacDataCall) object;
				
				// Sort keys V, W and L get a "V" prefix. For key "V", cursor "CL10" and element
				// "NUMCL" the line is " MOVE R-VCL10-NUMCL (RCL10R) TO VCL10-NUMCL". getSortKey
				// must not be null.
				if(! pacDataCall.getSortKey().equals("V") && ! pacDataCall.getSortKey().equals("W") && ! pacDataCall.getSortKey().equals("L")){
					element = cursorCode+"-"+elementCode;
				} else {
					element = "V"+cursorCode+"-"+elementCode;
				}
			}
		}
		

				  contribution.append("\r\n");
				  contribution.append("           ");
				  contribution.append	(" MOVE R-"+element+" (R"+ cursorCode + "R) TO "+element);
	}
	
}
