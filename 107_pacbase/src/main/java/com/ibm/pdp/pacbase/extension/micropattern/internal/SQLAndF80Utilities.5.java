package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities.MPALine;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the P, RW and R SQL accesses from the line lists held in the generator infos. Each method
 * writes its lines in a fixed order: head, FROM, columns, other, order, parameters, end.
 */
public class SQLAndF80Utilities implements MicroPatternConstants {

	/**
	 * Generates the specific P access ("*P" standard access writes the P-all line).
	 */
	public static void generateSpecificP(AccessGeneratorInfosForSQL accessGenInfos) {
		
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn(); 
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		boolean isPAll = false;
		
		// Only the exact code "*P" selects the P-all line, and standardAccess must be non-null.
		if (standardAccess.equals("*P")) {
			isPAll = true;
		} 
		
		// Every later write is appended in sequence to the same contribution, so the order of the
		// calls below is the order of the generated lines.
		writeBeginAccess(contribution, entInfos, "P");
		
		// if specific access
		if (! sqlalListAccess.isEmpty()) {
			
			Iterator<SQLAccessLine> it = sqlalListAccess.iterator();
			while (it.hasNext()) {	
				SQLAccessLine sqlal =  it.next();
				// An added line numbered 1 gets the standard access line written just before it.
				// Other lines are written with no head of their own.
				if (sqlal.isAdd() && sqlal.getNumLine() == 1){
					writePLine(contribution, cursorCode);
				}
				
				writeAccessLine(entInfos, contribution, sqlal);
				
				if (sqlal.isAdd()) {
				}
			
			}
			
			
		} else {
			
			// With no specific access lines, one default line is written: P-all for "*P", the
			// plain P line otherwise.
			if (!isPAll) {
				writePLine(contribution, cursorCode);
			} else {
				writePAllLine(contribution, cursorCode);
			}

		}
		
		// With a program and inherited D, W or RW, the FROM lines precede the columns. Inherited
		// R, RA, RU or DC are handled after the columns further down.
		if (entInfos.getPgm() != null && isHeritedAccess) {
			if (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW")) {
				if (!sqlalListFrom.isEmpty()) {
					
					Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
					while (it.hasNext()) {	
						SQLAccessLine sqlal =  it.next();
						if (sqlal.isAdd() && sqlal.getNumLine() == 1){
							writeFromOrIntoLine(entInfos, contribution, true);
						}
						
						writeSpecificFromLine(contribution, sqlal, standardAccess);
						
					}
					
				} else {
					
					writeFromClause(contribution, entInfos);
				
				}
			}
		}
		
		
		
		// If column is required
		if (!sqlalListColumn.isEmpty()) {
			// Both first flags are set to true before every column list, in each of the three
			// generators.
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			
			writeColumnLine(entInfos, contribution, sqlalListColumn, "P");
			
		}
		
		
		// If general access
		if (entInfos.getPgm() == null) {
			if (!sqlalListFrom.isEmpty()) {
					
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()) {	
					SQLAccessLine sqlal =  it.next();
					
					writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
					
				}
				
			} 
		} else {		
			if (isHeritedAccess) {
				if (heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU") || heritedAccess.equals("DC")) {
					if (!sqlalListFrom.isEmpty()){
						
						Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
						while (it.hasNext()) {	
							SQLAccessLine sqlal =  it.next();
							if (sqlal.isAdd() && sqlal.getNumLine() == 1){
								writeFromOrIntoLine(entInfos, contribution, true);
							}
							
							writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
							
						}
						
					} else {
						writeFromClause(contribution, entInfos);
					}
				}
			}
		}
		
		
		// If other lines are required
		if (! sqlalListOther.isEmpty()) {
	    	// Other lines pass true and order and parameter lines pass false. The output order is
	    	// other, order, parameter, then end.
	    	writeOtherLine(entInfos, contribution, sqlalListOther, true);
		}
		
		// If Order By are required
		if (!sqlalListOrder.isEmpty()) {
	    	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// If parameter lines are required
		if (! sqlalListParam.isEmpty()) {
	    	writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		// The end line closes the access and must stay the last write.
		writeEndSpecificAccess(entInfos, contribution);
				
			
	
	}
	
	
	/**
	 * Generates the specific RW access.
	 */
	public static void generateSpecificRW(AccessGeneratorInfosForSQL accessGenInfos) {
		
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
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
		
		// Standard-custom means a standard access is set but neither an extract method nor a
		// specific access. Blank strings count as empty because of the trim, and all three strings
		// must be non-null.
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() > 0 && standardAccess.trim().length() > 0) {
		}
		
		
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = null;
		
		
		if (dag != null) {
			descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		}
		
		boolean hastoIgnoreColumn = false;
		
		if (! entInfos.isSpecificOnly()){
			hastoIgnoreColumn = false;
		} else {
			// Columns are skipped only for a specific-only access that is not valid on CD or CS
			// and whose sole user lines are access lines. Any column, FROM, other, order or
			// parameter line brings back the default column output.
			if ((! entInfos.isValidOnCDorCS()) && (!sqlalListAccess.isEmpty()) && (sqlalListColumn.isEmpty()) && (sqlalListFrom.isEmpty()) && (sqlalListOther.isEmpty()) && (sqlalListOrder.isEmpty()) &&(sqlalListParam.isEmpty())) {
				hastoIgnoreColumn = true;
			} else {
				hastoIgnoreColumn = false;
			}
		}
		
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "RW");
		
		// if specific access
		if (! sqlalListAccess.isEmpty()) {		
			
			Iterator<SQLAccessLine> it = sqlalListAccess.iterator();
			while (it.hasNext()) {	
				SQLAccessLine sqlal =  it.next();
				if (sqlal.isAdd() && sqlal.getNumLine() == 1){
					writeRWLine(contribution);
				}
				
				writeAccessLine(entInfos, contribution, sqlal);
				
				if (sqlal.isAdd()) {
				}
			
			}		
			
		} else {		
			writeRWLine(contribution);
		}
		
		// The FROM lines are written here, before the columns, only when there is no program and
		// no specific access line, when the program has no inherited access, or when the inherited
		// access is D, W or RW. For inherited DC, R, RA or RU nothing is written here, and the
		// block further down writes them after the columns instead.
		if (!((entInfos.getPgm() == null && sqlalListAccess.isEmpty())||(entInfos.getPgm() != null && isHeritedAccess == false) || (entInfos.getPgm() != null && isHeritedAccess == true &&(heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW"))))) {
			
		} else {
			
			
			if (!sqlalListFrom.isEmpty()) {
				
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()) {	
					SQLAccessLine sqlal =  it.next();
					if (sqlal.isAdd() && sqlal.getNumLine() == 1){
						writeFromOrIntoLine(entInfos, contribution, true);
					}
					
					writeSpecificFromLine(contribution, sqlal, standardAccess);
					
				}
				
			} else {
				
				// With a program, the default FROM is written only when the access is not
				// specific-only or is standard-custom. Without a program it is always considered.
				if ((entInfos.getPgm() != null && ( (entInfos.isSpecificOnly() == false || isStandardCustom)) || entInfos.getPgm() == null)) {
						// Nothing is written unless the cursor code starts with the SD code.
						if (!entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
							
						} else {
							// With a block base, a QR block type suppresses the FROM clause.
							// Without a block base, a FROM/INTO line is written with the false
							// flag.
							if (entInfos.getPbb() != null) {
								if (! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
									writeFromClause(contribution, entInfos);
								}
							} else {
								writeFromOrIntoLine(entInfos, contribution, false);
							}
						}
				
				}
			
			}
		
			
		}
		
		
		if (! sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			
			writeColumnLine(entInfos, contribution, sqlalListColumn, "RW");
			
			
		} else {
			
			if (! hastoIgnoreColumn) {
				// The last V line is adjusted only when this call returns true.
				if (writeRWLine(entInfos, contribution, descriptionSeg, false, 1)){
					updateLastVline(contribution, standardAccess);
				}
			}
			

		}
		
		// This is the other half of the split above. With a program and inherited DC, R, RA or RU,
		// the FROM lines follow the column lines, so the two blocks never both run.
		if (entInfos.getPgm() != null  && isHeritedAccess == true && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU"))) {
			if (! sqlalListFrom.isEmpty()) {
				
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()){
					SQLAccessLine sqlal =  it.next();
					if (sqlal.isAdd() && sqlal.getNumLine() == 1){
						writeFromOrIntoLine(entInfos, contribution, true);
					}
					
					writeSpecificFromLine(contribution, sqlal, standardAccess);
					
				}
			} else {
				writeFromClause(contribution, entInfos);
			}
		}
		
		// If other lines are required
		if (!sqlalListOther.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else {
			if (entInfos.getPgm() == null) {
				
				// Where clause on update
				if (!entInfos.getKeysUpdate().isEmpty()){
					ArrayList<String> lskeys = new ArrayList<String>();
					ArrayList<String> lsLabel = new ArrayList<String>();
					
					// Each key has the form "name,use", and entries without a comma are skipped.
					// The use is everything after the first comma, so "K1,M" is kept but "K1,A,M"
					// yields "A,M" and is dropped. The label list is read at the same index, so
					// getRelLabelUpdate needs at least as many entries as getKeysUpdate.
					for (int i = 0; i < entInfos.getKeysUpdate().size(); i ++ ) {
						if (entInfos.getKeysUpdate().get(i).indexOf(",")> -1) {
							String use =  entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",") + 1);
							if (use.equals("M") || use.equals("X") || use.equals("T")) {
								lskeys.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));
							}
						}
					}
					
					writeWhere(entInfos, contribution, lskeys, lsLabel);
				}
	
			} 
		}
		// If Order By are required
		if ( ! sqlalListOrder.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// If parameter lines are required
		if (! sqlalListParam.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}

		writeEndSpecificAccess(entInfos, contribution);
		
	
	}
	
	/**
	 * Generates the specific R access.
	 */
	public static void generateSpecificR(AccessGeneratorInfosForSQL accessGenInfos) {
		
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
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
		
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "R");
		
		boolean hastoIgnoreColumn = false;
		
		if (! entInfos.isSpecificOnly()){
			hastoIgnoreColumn = false;
		} else {
			if ((! entInfos.isValidOnCDorCS()) && (!sqlalListAccess.isEmpty()) && (sqlalListColumn.isEmpty()) && (sqlalListFrom.isEmpty()) && (sqlalListOther.isEmpty()) && (sqlalListOrder.isEmpty()) &&(sqlalListParam.isEmpty())) {
				hastoIgnoreColumn = true;
			} else {
				hastoIgnoreColumn = false;
			}
		}
		
		// if specific access
		if (! sqlalListAccess.isEmpty()) {
			
			Iterator<SQLAccessLine> it = sqlalListAccess.iterator();
			while (it.hasNext()) {	
				SQLAccessLine sqlal =  it.next();
				if (sqlal.isAdd() && sqlal.getNumLine() == 1){
					// The SQLALL flag selects the form of the R line, and the same flag later
					// chooses between listed columns and a star select.
					writeRorRULine(contribution, entInfos.isSQLALL());
				}
				
				writeAccessLine(entInfos, contribution, sqlal);
				
				if (sqlal.isAdd()) {
				}
			
			}
			
			
		} else {
			writeRorRULine(contribution, entInfos.isSQLALL());
		}
		
		if (entInfos.getPgm() != null && isHeritedAccess == true) {
			if (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW")) {
				if (!sqlalListFrom.isEmpty()) {
					
					Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
					while (it.hasNext()) {	
						SQLAccessLine sqlal =  it.next();
						if (sqlal.isAdd() && sqlal.getNumLine() == 1){
							writeFromOrIntoLine(entInfos, contribution, true);
						}
						
						writeSpecificFromLine(contribution, sqlal, standardAccess);
						
					}
					
				} else {
					
					writeFromClause(contribution, entInfos);
				
				}
			}
		}
		
		
		// If column is required
		if (! sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			
			writeColumnLine(entInfos, contribution, sqlalListColumn, "R");
			
		} else {
			if (! hastoIgnoreColumn) {
				
				// With SQLALL, all columns are listed and then the V lines. Both last lines are
				// adjusted only when writeAllColumn returns true, and otherwise no V lines are
				// written at all.
				if (entInfos.isSQLALL()) {
					entInfos.setFirst(true);
					
					if (writeAllColumn(entInfos, contribution, false)) {
						updateLastColumn(contribution, standardAccess);
						entInfos.setFirstV(true);
						
						writeAllVLines(entInfos, contribution, false);
						updateLastVline(contribution, standardAccess);
					}
				} else {
					// Without SQLALL, a star select is written with the INTO keyword padded to
					// nine characters.
					writeForSTARSelect(contribution, entInfos, "INTO     ", "");
				}
			}
				
		}
		
		// The else branch runs without a program, with a program that has no inherited access, or
		// with inherited DC, R, RA or RU. With inherited D, W or RW the FROM lines were already
		// written above and are not repeated.
		if (!((entInfos.getPgm() != null && (isHeritedAccess == false || isHeritedAccess == true && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU")))) || entInfos.getPgm() == null)) {
			
			
			
		} else {
			
			if (! sqlalListFrom.isEmpty()) {
				
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()) {	
					SQLAccessLine sqlal =  it.next();
					
					if (sqlal.isAdd() && sqlal.getNumLine() == 1){
						writeFromOrIntoLine(entInfos, contribution, true);
					}
					
					writeSpecificFromLine(contribution, sqlal, standardAccess);
					
				}
				
			} else {
				if (entInfos.getPgm() != null && ((entInfos.isSpecificOnly() == false || isStandardCustom) )|| entInfos.getPgm() == null) {
						if (! entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
							
						} else {
							if (entInfos.getPbb() != null) {
								if (! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
									writeFromClause(contribution, entInfos);
								}
							} else {
								writeFromOrIntoLine(entInfos, contribution, false);
							}
						}
						
					}
				
				}
				
			
			
		}
		
		
		// If other lines are required
		if (!sqlalListOther.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else {
			if (entInfos.getPgm() == null) {
				
				if (!entInfos.getKeysRead().isEmpty()){
					ArrayList<String> lskeys = new ArrayList<String>();
					ArrayList<String> lsLabel = new ArrayList<String>();
					
					for (int i = 0; i < entInfos.getKeysRead().size(); i ++) {
						if (entInfos.getKeysRead().get(i).indexOf(",") > -1) {
							String use =  entInfos.getKeysRead().get(i).substring(entInfos.getKeysRead().get(i).indexOf(",") + 1);
							// Every key is kept except one whose use is exactly "N" while getScr()
							// is null.
							if (! (use.equals("N") && entInfos.getScr() == null)) {
								lskeys.add(entInfos.getKeysRead().get(i));
								lsLabel.add(entInfos.getRelLabelRead().get(i));
							}
						}
							
					}
					
					writeWhere(entInfos, contribution, lskeys, lsLabel);
	
				} else {
					// With no read keys, the update keys are used under the same "N" filter.
					if (!entInfos.getKeysUpdate().isEmpty()){
						ArrayList<String> lskeys = new ArrayList<String>();
						ArrayList<String> lsLabel = new ArrayList<String>();
						
						for (int i = 0; i < entInfos.getKeysUpdate().size(); i ++ ) {
							if (entInfos.getKeysUpdate().get(i).indexOf(",")> -1) {
								String use =  entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",") + 1);
								
								if (! (use.equals("N") && entInfos.getScr() == null)) {
									lskeys.add(entInfos.getKeysUpdate().get(i));
									lsLabel.add(entInfos.getRelLabelUpdate().get(i));
								}
							}
						}
						writeWhere(entInfos, contribution, lskeys, lsLabel);
	
					}
				}
	
			}
		}
		
		// If Order By are required
		if ( ! sqlalListOrder.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// If parameter lines are required
		if (! sqlalListParam.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		// A QN block type adds the browse access lines after the parameters and before the end.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)){
			writeForBrowseAccess(contribution);
		}
		
		writeEndSpecificAccess(entInfos, contribution);
			
		
	
	}

	

}
