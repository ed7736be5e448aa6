package com.ibm.pdp.pacbase.extension.micropattern.internal;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities.MPALine;

import java.util.ArrayList;
import java.util.Iterator;

public class SQLAndF80Utilities implements MicroPatternConstants {
	
	/**
	 * NA
	 *
	 */
	public static void generateSpecificNA(AccessGeneratorInfosForSQL accessGenInfos) {
		// Output order is begin line, access lines, FROM lines (when the herited access is D, W or
		// RW), column lines, FROM lines (for the other cases), OTHER, ORDER and PARAM lines, then
		// the end line.
		MPALine mpaline=accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos=accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isStandardCustom=false;
		// True only when the extraction method and specific access are both blank and the standard
		// access is not.
		if(extractMethod.trim().length()==0&&specificAccess.trim().length()==0&&standardAccess.trim().length()>0) isStandardCustom=true;
		
		entInfos.setNewAccess(true);
		writeBeginAccess(mpaline, entInfos, "NA");
		if (!sqlalListAccess.isEmpty()) {	
			Iterator it = sqlalListAccess.iterator();

			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				writeAccessLine(entInfos, mpaline, sqlal);
			}
		}
		// For herited access D, W or RW the FROM lines go before the columns. For DC, R, RA or RU
		// they go after them, so the branch chosen sets the order of the generated text.
		if(entInfos.getPgm()!=null&&isHeritedAccess&& (heritedAccess.equals("D")||heritedAccess.equals("W")||heritedAccess.equals("RW"))) {
			// FROM if pgm
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();

				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					// The FROM/INTO header is written once, just before the added line numbered 1.
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					// With a server, specific-only mode and an empty standard access, "RW" is
					// passed in place of the empty code.
					if(entInfos.getSrv()!=null&&entInfos.isSpecificOnly()&&entInfos.getStandardAccess().equals(""))
						writeSpecificFromLine(mpaline, sqlal, "RW");
					else
						writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
				}
			} else {
				writeFromClause( mpaline, entInfos);
			}
		}

		// COLUMN lines
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,mpaline, sqlalListColumn,"SP");
		} 
		// Covers no program, or a program without herited access. Herited codes outside both lists
		// get no FROM lines from any of the three branches.
		if((entInfos.getPgm()==null||(entInfos.getPgm()!=null&&!isHeritedAccess))&&!sqlalListFrom.isEmpty()){
			Iterator it = sqlalListFrom.iterator();
			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				if(sqlal.isAdd()&&sqlal.getNumLine()==1){
					writeFromOrIntoLine( entInfos,mpaline, true);
				}
				if(entInfos.getSrv()!=null&&entInfos.isSpecificOnly()&&entInfos.getStandardAccess().equals(""))
					writeSpecificFromLine(mpaline, sqlal, "RW");
				else
					writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
			}
		}
		if (entInfos.getPgm() != null&&isHeritedAccess&&(heritedAccess.equals("DC")||heritedAccess.equals("R")||heritedAccess.equals("RA")||heritedAccess.equals("RU"))) {
			// FROM if pgm
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();

				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					if(entInfos.getSrv()!=null&&entInfos.isSpecificOnly()&&entInfos.getStandardAccess().equals(""))
						writeSpecificFromLine(mpaline, sqlal, "RW");
					else
						writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
				}
			} else if(entInfos.getCursorCode().startsWith(entInfos.getSdCode())){
				if(entInfos.getPbb()!=null&&!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){
					writeFromClause( mpaline, entInfos);
				}
			}
		}

		if (!sqlalListOther.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOther,true);
		} 
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOrder,false);
		} 
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, mpaline, sqlalListParam,false);
		} 
		writeEndSpecificAccess( entInfos,mpaline);
	}
	
	/**
	 * RA
	 *
	 */
	public static void generateSpecificRA(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine mpaline=accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos=accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		String first="SP";
		boolean isStandardCustom=false;
		if(extractMethod.trim().length()==0&&specificAccess.trim().length()==0&&standardAccess.trim().length()>0) isStandardCustom=true;
		writeBeginAccess(mpaline, entInfos, "RA");		
		
		boolean hastoIgnoreColumn=false;
		if(!entInfos.isSpecificOnly()) hastoIgnoreColumn=false;
		else{
			// Column generation is skipped only in specific-only mode, when not valid on CD or CS,
			// and when there are access lines but every other list is empty.
			if(entInfos.isValidOnCDorCS()||sqlalListAccess.isEmpty()||!sqlalListColumn.isEmpty()||!sqlalListFrom.isEmpty()||!sqlalListOther.isEmpty()||!sqlalListOrder.isEmpty()||!sqlalListParam.isEmpty()) hastoIgnoreColumn=false;
			else hastoIgnoreColumn=true;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		if (!sqlalListAccess.isEmpty()) {
			Iterator it = sqlalListAccess.iterator();
			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				if(sqlal.isAdd()&&sqlal.getNumLine()==1){
					// The R/RU line goes before the first added access line. If there are no
					// access lines at all, it is written once below.
					writeRorRULine( mpaline, entInfos.isSQLALL());
				}
				writeAccessLine(entInfos, mpaline, sqlal);
				if(sqlal.isAdd()) first="RA";
			}
		} else {
			writeRorRULine( mpaline, entInfos.isSQLALL());
		}
		if(entInfos.getPgm()!=null&&isHeritedAccess&&(heritedAccess.equals("D")||heritedAccess.equals("W")||heritedAccess.equals("RW"))){
			// FROM if pgm
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos, mpaline, true);
					}
					writeSpecificFromLine(mpaline, sqlal,standardAccess);
				}
			} else {
				writeFromClause( mpaline, entInfos);
			}
		}
		// generate column
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine( entInfos,mpaline, sqlalListColumn,"RA");
		} else if(!hastoIgnoreColumn){
			// generate All
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				// The last column is adjusted and V lines are written only when writeAllColumn
				// reports that it wrote columns. setFirstV is set only after the columns are done.
				if(writeAllColumn(entInfos, mpaline, false)){
					updateLastColumn(mpaline,standardAccess);
					entInfos.setFirstV(true);
					writeAllVLines( entInfos,mpaline, false);
					updateLastVline(mpaline,standardAccess);
				}
			} else {
				writeForSTARSelect(mpaline,entInfos, "INTO     ","");
			}
		}
		
		// True when there is no program, when the access is not herited, or when the herited code
		// is DC, R, RA or RU.
		if(entInfos.getPgm()!=null&&(!isHeritedAccess||(isHeritedAccess&&(heritedAccess.equals("DC")||heritedAccess.equals("R")||heritedAccess.equals("RA")||heritedAccess.equals("RU"))))||entInfos.getPgm()==null){
			// FROM if pgm or sql string variable VALUES
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					writeSpecificFromLine(mpaline, sqlal,standardAccess);
				}
			} else {
				// When there are no FROM lines, a program entity gets a fallback FROM only outside
				// specific-only mode or when the standard access is custom.
				if((entInfos.getPgm()!=null&&(!entInfos.isSpecificOnly()||isStandardCustom))||entInfos.getPgm()==null){
					if(entInfos.getCursorCode().startsWith(entInfos.getSdCode())){
						if(entInfos.getPbb()!=null){
							if(!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
								writeFromClause( mpaline, entInfos);
						}
						else writeFromOrIntoLine( entInfos,mpaline, false);
					}
				}
			}
		}

		
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOther,true);
		} else{
			// OTHER lines replace the WHERE clause built from the displayed keys. That clause is
			// built only when there is no program.
			if(entInfos.getPgm()==null&&!entInfos.getKeysDisplay().isEmpty()){
				writeWhere(entInfos, mpaline, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
			}
		}
			
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOrder,false);
		} 
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine( entInfos, mpaline, sqlalListParam,false);
		} 
		// Only QN blocks get the browse-access lines, placed before the end line.
		if(entInfos.getPbb()!=null&&entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)){
			writeForBrowseAccess( mpaline);
		}
		writeEndSpecificAccess( entInfos,mpaline);

	}	
	
	/**
	 * RN
	 *
	 */
	public static void generateSpecificRN(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine mpaline=accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos=accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isPersEx=false;
		// When both an extraction method and a specific access are given, the all-columns V lines
		// are suppressed.
		if(extractMethod!=null&&extractMethod.trim().length()>0&&specificAccess.trim().length()>0) isPersEx=true;
		
		boolean hastoIgnoreColumn=false;
		if(!entInfos.isSpecificOnly()) hastoIgnoreColumn=false;
		else{
			if(entInfos.isValidOnCDorCS()||sqlalListAccess.isEmpty()||!sqlalListColumn.isEmpty()||!sqlalListFrom.isEmpty()||!sqlalListOther.isEmpty()||!sqlalListOrder.isEmpty()||!sqlalListParam.isEmpty()) hastoIgnoreColumn=false;
			else hastoIgnoreColumn=true;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();

		writeBeginAccess(mpaline, entInfos, "RN");
		boolean isRNAll=false;
		// A standard access of "*R" selects the RN-all line, but only when there are no access
		// lines.
		if (standardAccess.equals("*R")) {
			isRNAll=true;
		}
		// The multi-row path hands columns to writeRNForMultiRow and skips the herited D/W/RW FROM
		// lines.
		if (!entInfos.isMultiRow()) {
			if (!sqlalListAccess.isEmpty()) {
				Iterator it = sqlalListAccess.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeRNLine( mpaline,cursorCode);
					}
					writeAccessLine(entInfos, mpaline, sqlal);
					if(sqlal.isAdd()) {}
				}
			} else {
				if(!isRNAll)
					writeRNLine( mpaline,cursorCode);
				else
					writeRNAllLine( mpaline,cursorCode);
			}
			// FROM if pgm
			if(entInfos.getPgm()!=null&&isHeritedAccess&&(heritedAccess.equals("D")||heritedAccess.equals("W")||heritedAccess.equals("RW"))){
				if (!sqlalListFrom.isEmpty()) {
					Iterator it = sqlalListFrom.iterator();
					while (it.hasNext()) {
						SQLAccessLine sqlal = (SQLAccessLine) it.next();
						if(sqlal.isAdd()&&sqlal.getNumLine()==1){
							writeFromOrIntoLine( entInfos,mpaline, true);
						}
						writeSpecificFromLine(mpaline, sqlal,standardAccess);
					}				
				} else {
					writeFromClause( mpaline, entInfos);
				}
			}
			//generate column
			if (!sqlalListColumn.isEmpty()) {
				entInfos.setFirst(true);
				entInfos.setFirstV(true);
				writeColumnLine( entInfos,mpaline, sqlalListColumn,"RN");
			}else{
				// generate All
				// VALUES line
				if (entInfos.isSQLALL()) {
					if(!hastoIgnoreColumn&&!isPersEx){
						entInfos.setFirstV(true);
						if(writeAllVLines(entInfos, mpaline, false))
							updateLastVline(mpaline,standardAccess);
						}
				}
					
			}
		}
		//ColumnofRowsets=multi
		else{
			writeRNForMultiRow(entInfos, mpaline, sqlalListColumn);
		}
		// FROM if sql string variable VALUES
		if(entInfos.getPgm()==null&&!sqlalListFrom.isEmpty()){
			Iterator it = sqlalListFrom.iterator();
			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
			}
		}
		
		// FROM if pgm
		if (entInfos.getPgm() != null&&isHeritedAccess&&(heritedAccess.equals("R")||heritedAccess.equals("RA")||heritedAccess.equals("RU")||heritedAccess.equals("DC"))) {
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
				}
			} else {
				writeFromClause( mpaline, entInfos);
			}
		} 
		
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOther,true);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOrder,false);
		} 
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine( entInfos, mpaline, sqlalListParam,false);
		} 
		writeEndSpecificAccess( entInfos,mpaline);
	}
}
