package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Helpers that write the SQL clauses of a generated access, and the dispatchers
 * that choose the specific or standard generation for an access type.
 */
@SuppressWarnings("restriction")
public class SQLAndF80Utilities implements MicroPatternConstants {

	/**
	 * Writes the lines of a SQL clause, such as WHERE or ORDER, from the access lines. Each line
	 * goes on its own row with an 11-space indent. When the where clause is requested, the key
	 * conditions chosen for the access type are merged in.
	 */
	private static void writeOtherLine(
			GeneratorInfosForSQLEntities entInfos,
			MPALine contribution,
			ArrayList<SQLAccessLine> sqlalList,
			Boolean isWhereClause) {
		
		DataAggregate dag           = entInfos.getDag();
		String        cursorCode    = entInfos.getCursorCode();
		String        standardAccess= entInfos.getStandardAccess();
		Integer       count         = 0;
		ArrayList<String> lsDataElement = new ArrayList<String>();
		ArrayList<String> lsLabel      = new ArrayList<String>();
		if (entInfos.getPgm() == null){
			// Display accesses use the display keys unchanged. Other accesses filter the update
			// keys by their use code.
			if (entInfos.getStandardAccess().equals("DC") || entInfos.getStandardAccess().equals("RA") || entInfos.getStandardAccess().equals("D*")){
				lsDataElement = entInfos.getKeysDisplay();
				lsLabel       = entInfos.getRelLabelDisplay();
			}else{
				// For update accesses, keys are stored as "code,use" and entries without a comma
				// are ignored. A key is kept when its use code suits the access: R keeps all but
				// N, RW keeps M/X/T, RU keeps M/X/T/S/C, and D keeps S/T.
				for (int i = 0; i < entInfos.getKeysUpdate().size(); i++){
					if (entInfos.getKeysUpdate().get(i).indexOf(",") > -1 ){
						String use    = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",")+1);
						if (standardAccess.equals("D") && (use.equals("S") || use.equals("T"))){
							lsDataElement.add(entInfos.getKeysUpdate().get(i));
							lsLabel.add(entInfos.getRelLabelUpdate().get(i));							
						}
						else{
							if (standardAccess.equals("R") && !use.equals("N")){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}
							if (standardAccess.equals("RW") && (use.equals("M") || use.equals("X") || use.equals("T"))){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}	
							if (standardAccess.equals("RU") && (use.equals("M") || use.equals("X") || use.equals("T") || use.equals("S") ||use.equals("C"))){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}
							if (standardAccess.equals("D") && (use.equals("S") || use.equals("T"))){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}
						}
					}
				}
			}
		}
		entInfos.setOtherLine(true);
		Iterator it = sqlalList.iterator();
		while (it.hasNext()){
			String hostVariable = "";
			String desc         = "";
			String ordre        = "";
			String indicator    = "";
			String infosToChar  = "";
			String type         = "";
			String infosExtendedDate  = "";
			SQLAccessLine sqlal = (SQLAccessLine) it.next();
			count++;
			// cas du : WHERE (avec ou sans clause)
			if (count == 1 && sqlal.getOrdre().equals("") && !sqlal.isAdd() && sqlalList.size() == 1){
				if (entInfos.getStandardAccess().equals("DC")){
					writeWhereDC(entInfos, contribution, lsDataElement, lsLabel);
				}else{
					writeWhere  (entInfos, contribution, lsDataElement, lsLabel);					
				}
				continue;
			}
			if (sqlal.getDescription().trim().length() > 0) {

				String description = sqlal.getDescription().toUpperCase();
				String descrAfterSql = "";
				if (description.contains("SQL-")){
					descrAfterSql = entInfos.analyseLineForSQL(description);
				}else{
					descrAfterSql = description;
				}
				String hostInd      = "";
				
				// ":-" marks the start of a host variable and ":V" marks the start of its
				// indicator. Either can appear without the other.
				int pos  = descrAfterSql.indexOf(":-");
				int posV = descrAfterSql.indexOf(":V");

				if (pos >= 0) {
					String specialChars   = "\\/*<>|\"%#?";
					String line           = descrAfterSql.substring(pos + 2);
					int endPosition = -1;

					// Scanning starts at index 1 so the first character never ends the code. It
					// stops at the first blank, '.', ')' or ':'. For example, "CODE1:VCODE2" gives
					// endPosition 5 and the code "CODE1".
					for (int i = 1; i < line.length(); i++) {
						char charact = line.charAt(i);
						// find a delimiter except if we have a -
						if ((Character.isWhitespace(charact) || charact == '.'
								|| charact == ')' || charact == ':')
								&& charact != '$' && charact != '-'
								&& specialChars.indexOf(charact) == -1) {
							endPosition = i;
							break;
						}
					}

					String dataElementCode = "";

					// When no delimiter is found, the whole rest of the line is the data element
					// code.
					if (endPosition > 0) {
						dataElementCode = line.substring(0, endPosition);
					} else {
						dataElementCode = line;
					}

					if (entInfos.getPbb() != null && entInfos.isOracle()){ //call findFormat
						String dataElementToSearch = dataElementCode ;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0){
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null){
							infosToChar =entInfos.findExtendedFormat(de);
						}
					}
					
					if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){ //call findFormat et call findInfosCheckType
						String dataElementToSearch = dataElementCode ;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0){
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null){
							infosExtendedDate =entInfos.findExtendedFormat(de);
						}
						if (infosExtendedDate == null && entInfos.isExtendedFormat()){
							type = "";
						}else{
							type = entInfos.findInfosCheckType(de);
						}
					}
					
					// A new access never carries date format or check type suffixes.
					if (entInfos.isNewAccess()){
						infosToChar = "";
						infosExtendedDate ="";
						type        ="";
					}
					
					if (posV >= 0) {
						hostVariable = generateHostVariable(entInfos,descrAfterSql.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode,descrAfterSql.substring(posV + 2), dag);

					} else {
						hostVariable = generateHostVariable(entInfos,descrAfterSql.substring(pos + 2), dag);
						// With no ":V" indicator, whatever follows the data element code (such as
						// ")" or ".") is kept as the suffix. With pos 4 and a five-character code,
						// the suffix starts at index 11.
						int posfin = pos+2+dataElementCode.length();
						indicator = descrAfterSql.substring(posfin);						
					}
					
				} else if (posV >= 0) {
					indicator = generateIndicator(cursorCode,descrAfterSql.substring(posV + 2), dag);
				} else {
					hostVariable = generateHostVariable(entInfos,descrAfterSql.substring(pos + 2), dag);
				}
				
				hostInd= hostVariable.concat(indicator);
				if (infosToChar != null && infosToChar.length() > 0){
					// This drops the first two characters of the host variable and wraps it as
					// "TO_DATE(:" ... followed by the extended format text.
					hostInd = "TO_DATE(:"+ hostInd.substring(2)+infosToChar;
				}
				if (!type.equals("")){
					hostInd += type;
				}
				if (infosExtendedDate != null && infosExtendedDate.length() > 0){
					hostInd += " TYPE AS DATETIME"+ " " + infosExtendedDate;
				}
				
				// The text before ":-" is kept and the host variable with its indicator replaces
				// the rest.
				if ( pos >= 0 ) {
					desc = descrAfterSql.substring(0, pos) + hostInd;
				} else {
					desc = descrAfterSql;
				}
				// SQL- references left in the rebuilt line are resolved here.
				if ( desc.contains("SQL-") ) {
					desc = entInfos.analyseLineForSQL(desc);
				}
			}
			ordre       = sqlal.getOrdre().toUpperCase();
			String sep="";
			// PARAM lines are written with no keyword. ORDER becomes "ORDER BY" with a separator
			// after the line.
			if ( sqlal.getOrdre().toUpperCase().equals("PARAM")){
				ordre = "";
			}
			if ( sqlal.getOrdre().toUpperCase().equals("ORDER")){
				ordre="ORDER BY";
				sep =entInfos.defineSep(ordre, sqlal);
			}
			// Only the first line carries the clause keyword. It is also dropped on an add line
			// when the key-based WHERE has just been written for it.
			if ( count > 1 || (isWhereClause && sqlal.isAdd() && !lsDataElement.isEmpty()) ){ 
				ordre = "";
			}	
			// In a WHERE clause, an add line gets the key conditions written before its own text.
			if ((isWhereClause) && (sqlal.isAdd())) {
				if (entInfos.getStandardAccess().equals("DC")){
					writeWhereDC(entInfos, contribution, lsDataElement, lsLabel);
				}else{
					writeWhere  (entInfos, contribution, lsDataElement, lsLabel);					
				}
			}
			String s = "";
			// Every line but the last gets the separator. The last line gets the keyword only when
			// it is the only line.
			if ( it.hasNext() ) {
				contribution.append("\r\n");
				contribution.append("           ");
				s = ordre + " " + desc.toUpperCase() + sep;
				if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){
					 // For QN blocks, a line longer than 50 characters is split over two rows.
					 if ( s.length() > 50){
						  splitLine(contribution, s);									 
					  }else{
						  contribution.append(s);
					}	
				}
				else{
					contribution.append(s);	
				}
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				if ( count == 1 ) {
					s = ordre + " " + desc.toUpperCase();
					 if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){
						  if ( s.length() > 50){
							  splitLine(contribution, s);									 
						  }else{
								contribution.append(s);
						}
					 }
					 else{
						 contribution.append(s);
					}
				} else {
					s = desc.toUpperCase();
					 if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){
						  if ( s.length() > 50){
							  splitLine(contribution, s);									 
						  }else{
								contribution.append(s);
						}
					 }
					 else{
						 contribution.append(s);
					}
				}
			}
		}
	}
	
	// split line at the last blank within its first 51 characters
	public static void splitLine(GeneratorInfosForSQLEntities.MPALine contribution, String s) {
		int i;
		// Callers pass only strings longer than 50 characters, since charAt(50) needs at least 51.
		// The blank itself is dropped. With a blank at index 40, characters 0-39 stay and the rest
		// goes on a new line indented by 11 spaces.
		for (i = 50; i >= 0; i--){
		    if (Character.isWhitespace(s.charAt(i)))
		       break;
		}
		contribution.append(s.substring(0, i));
		contribution.append("\r\n");
		contribution.append("           "+s.substring(i+1));	
	}
	
	  /**
	   * Strips trailing characters up to 0x20 (blanks and control characters) but keeps leading
	   * ones. An all-blank input gives "".
	   */
	  public static String trimRight(String name) {
		  int end = name.length() - 1;
		  char[] value = name.toCharArray();
		  while ((end >= 0) && (value[end] <= 0x20)) {
		      end--;
		  }
		  return new String(value, 0, end + 1);
		}
	
	/**
	 * generates the specific access part , calls appropriate routine base on
	 * access type
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	public static void writeSpecificAccess(AccessGeneratorInfosForSQL accessGenInfos) {
		// Access types with no case here generate nothing.
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess((accessGenInfos.getGenInfos()
				.getStandardAccess()));
		switch (accessType) {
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
		}
		return;
	}

	private static void writeEndSpecificAccess(
			GeneratorInfosForSQLEntities entInfos, MPALine contribution) {
		// A multi-row RN access gets no END-EXEC here.
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");			
			contribution.append("           ");			
			contribution.append("END-EXEC");
			// A period follows END-EXEC only for an Xnn DC access, or for MPSQL when there is no
			// pgm.
			if ((entInfos.isXnn() && entInfos.getStandardAccess().equals("DC")) || (entInfos.isMPSQL() && entInfos.getPgm() == null)){
				contribution.append(".");
			}
			contribution.append("\r\n");			
		}
		String extractMethod  =  entInfos.getExtractMethod();
		String specificAccess =  entInfos.getNoStandardAccess() ;
		boolean isPersEx      =  false;
		// A personalised extract needs both a non-blank extract method and a non-blank specific
		// access.
		if (extractMethod != null && extractMethod.trim().length() > 0 && specificAccess.trim().length() > 0){
			isPersEx      =  true;
		}
		
		if (!entInfos.isXnn()){
			// With a pgm, the GO TO is always written. Without one, it is written only when there
			// is no extract method and the access is neither P nor *D.
			if (entInfos.getPgm() != null ||				
				(
				(entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() == 0 && !entInfos.getStandardAccess().equals("P") && !entInfos.getStandardAccess().equals("*D"))
				)) {
				writeGoToF80(entInfos, contribution);
			}
			// A personalised extract uses the one-argument GO TO form.
			if(entInfos.getPgm() == null && (isPersEx && !entInfos.getStandardAccess().equals("*D"))){
				writeGoToF80(contribution);
			}
		}
	}
	/**
	 * calls generation of the standard access part ,calls appropriate routine
	 * base on access type
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	public static void writeStandardAccess(AccessGeneratorInfosForSQL accessGenInfos) {

		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess((accessGenInfos
				.getGenInfos().getStandardAccess()));
		// There is no NA case, so NA generates no standard access.
		switch (accessType) {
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
		}
		return;
	}

	/**
	 * generate end of standard access
	 * 
	 * @param contribution
	 *            represents the new generation
	 * @param entInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	private static void generateEndAccess(MPALine contribution,
			GeneratorInfosForSQLEntities entInfos) {
	
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");			
			contribution.append("           ");			
			contribution.append("END-EXEC");
			// Without MPSQL, the period is written unless the access is Xnn and not DC. With
			// MPSQL, it is written only when the access is not Xnn and there is no pgm.
			if (!entInfos.isMPSQL() && (!entInfos.isXnn() ||(entInfos.isXnn() && entInfos.getStandardAccess().equals("DC")))){
				contribution.append(".");
			}
			if (entInfos.isMPSQL() && !entInfos.isXnn() && entInfos.getPgm() == null){
				contribution.append(".");
			}
			contribution.append("\r\n");			
		}
		
		
		if (!entInfos.isXnn()){
			writeGoToF80(entInfos, contribution);
		}

	}

	/**
	 * generate the beginning of an access: label, cursor lines and EXEC line
	 * 
	 * @param contribution
	 *            represents the new generation
	 * @param entInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * @param access
	 *            the current access type
	 * 
	 */
	private static void writeBeginAccess(MPALine contribution,
			GeneratorInfosForSQLEntities entInfos, String  access) {

		String        noStandardAccess = entInfos.getNoStandardAccess();
		String        cursorCode       = entInfos.getCursorCode();
		String        standardAccess   = entInfos.getStandardAccess();
		String        extractMethod    = entInfos.getExtractMethod();
		
		// An empty specific access marks this generation as coming from the standard access.
		if (noStandardAccess.equals("")){
			entInfos.setFromStandardAccess(true);
		}
		
		// An extract method labels the access with the specific access code if there is one,
		// otherwise with the access type passed in.
		if (extractMethod.trim().length() > 0 && entInfos.getPgm() == null ) {
			if ( noStandardAccess.trim().length() > 0 ) {
				writeEtiqBeginExtractMethod(contribution, cursorCode, extractMethod,noStandardAccess);
				writeCSLinesEx(contribution, noStandardAccess, extractMethod);
			} else {
				writeEtiqBeginExtractMethod(contribution, cursorCode, extractMethod,access);
				writeCSLinesEx(contribution, access, extractMethod);
			}
		}else{
			// The label is skipped for Xnn accesses other than P, and for DC when not Xnn.
			if (!entInfos.isXnn() && !entInfos.getStandardAccess().equals("DC") || (entInfos.isXnn() && entInfos.getStandardAccess().equals("P"))){
				writeEtiqDeb(entInfos, contribution, cursorCode, noStandardAccess);
			}
			// Client screens get no CS line.
			if (entInfos.getScr() == null ||
					(entInfos.getScr() != null && !SQLUtilities.isClient(entInfos.getScr()))){
				writeCSLine(entInfos, contribution, noStandardAccess, entInfos.getDag(), entInfos.getPbb());
			}
		}
		writeExecLine( entInfos,  contribution, entInfos.isMultiRow(), entInfos.getPbb(), entInfos.getDescriptionType());
	}

	public static void generateStandardRA(
			AccessGeneratorInfosForSQL accessGenInfos) {
		
		MPALine contribution          = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos= accessGenInfos.getGenInfos();
		String        standardAccess  = entInfos.getStandardAccess();
		String        cursorCode      = entInfos.getCursorCode();
		String        sdCode          = entInfos.getSdCode();
		writeBeginAccess(contribution, entInfos, "RA");
		writeRorRULine(contribution, entInfos.isSQLALL());
		
		entInfos.setFirst(true);
		
		if (entInfos.isSQLALL()){
			// The V lines and the last-line fixes are written only when writeAllColumn returns
			// true.
			if (writeAllColumn( entInfos, contribution,false)){
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution,false);
				updateLastVline(contribution,  standardAccess);
			}
		}
		else{
			writeForSTARSelect(  contribution,entInfos, "INTO     ","");
		}
		
		// The FROM line is written only when the cursor code starts with the sd code and the block
		// is not QR.
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null &&
			 !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
		{
			writeFromOrIntoLine(entInfos, contribution, true);
		}
		/** No dispatch in key for display access*/
		if ( entInfos.getPgm() == null &&  !entInfos.getKeysDisplay().isEmpty()){		
			writeWhere(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());		
		}
		// QN blocks get the browse lines before the end of the access.
		if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){  
			writeForBrowseAccess(contribution);	
		}
		generateEndAccess(contribution, entInfos);
	}
	
	
	
	/**
	 * generate the standard access for CL access type base on entitie
	 * informations
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	public static void generateStandardCL(
			AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		writeBeginAccess(contribution, entInfos, "CL");		
		String  cursorCode     = entInfos.getCursorCode();		
		if (entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() > 0){
			writeCLExLine(contribution,entInfos.getExtractMethod());			
		}else{
			writeCLLine(contribution,cursorCode);
		}
		generateEndAccess(contribution, entInfos);
	}
	/**
	 * generate the standard access for RN access type base on entitie
	 * informations
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */	
	public static void generateStandardRN(AccessGeneratorInfosForSQL accessGenInfos) {
		
		MPALine contribution                     = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos    = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		String        standardAccess             = entInfos.getStandardAccess();
		String        cursorCode                 = entInfos.getCursorCode();
		writeBeginAccess(contribution, entInfos,"RN");
		if ( !entInfos.isMultiRow() ){
			if (entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() > 0){
				writeRNExLine(contribution,entInfos.getExtractMethod());
			}
			else{
				writeRNLine(contribution,cursorCode);
			}
			// An EX access whose columns all use SQL- is written from its column lines. Otherwise
			// the INTO clause is generated.
			if (!sqlalListColumn.isEmpty() && standardAccess.equals("EX") && allColumnWellFormed(sqlalListColumn)){
				entInfos.setFirst(true);
				entInfos.setFirstV(true);
				writeColumnLine(entInfos, contribution, sqlalListColumn, "RN");
			}
			else{
				if (entInfos.isSQLALL()){
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
				}
				else{
					writeIntoClause(contribution, entInfos);	
				}
			}
		}else{ //multi row
			// A multi-row RN has its own generation and no END-EXEC.
			writeRNForMultiRow( entInfos, contribution, null); 			
		}
		generateEndAccess(contribution, entInfos);
	}
	
	
	/**
	 * writes the INTO clause with the cursor host variable and its indicator
	 * 
	 * @param contribution
	 *            represents the new generation
	 * @param entInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */	
	private static void writeIntoClause(MPALine contribution,
			GeneratorInfosForSQLEntities entInfos) {
		contribution.append("\r\n");			
		contribution.append("           ");			
		// For cursor "AB01" this writes "INTO :AB01:VAB01A".
		contribution.append("INTO :"+entInfos.getCursorCode()+":V"+entInfos.getCursorCode()+"A");
	}
	/**
	 * return true if all columns (SQL) are well formed (use sql- clause);
	 * an empty list gives false
	 */
	private static boolean allColumnWellFormed(ArrayList<SQLAccessLine> sqlalListColumn) {
		Iterator it    = sqlalListColumn.iterator();
		boolean  isOK  = false;
		while (it.hasNext()){
			SQLAccessLine line = (SQLAccessLine) it.next();					
			// The first line without "SQL-" settles the result as false.
			if (!line.getDescription().contains("SQL-")){
				isOK = false;
				break;
			}
			else{
				isOK = true;
			}
		}
		return isOK;
	}



}
