package com.ibm.pdp.pacbase.extension.micropattern.internal;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Some utilities for SQL
 *
 */
public class SQLAndF80Utilities implements MicroPatternConstants {

	 /**
     * Generate SQL statement (specific)
     *
     * @param accessGenInfos
     *            the information for the specific access
     */
    public static void generateSpecificCL(AccessGeneratorInfosForSQL accessGenInfos) {
        // Every clause is appended to this same contribution line in order, so the order of the
        // steps below is the order of the generated statement.
        final MPALine contribution = accessGenInfos.getGenInfos().getMpaline();

        final GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
        ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
        ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
        ArrayList<SQLAccessLine> sqlalListFrom   = entInfos.getListFrom();
        ArrayList<SQLAccessLine> sqlalListOther  = entInfos.getListOther();
        ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
        ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
        boolean isHeritedAccess = entInfos.isHeritedAccess();
        String heritedAccess = entInfos.getHeritedAccess();

        writeBeginAccess(contribution, entInfos, "CL");

        //write on file
        boolean isCLAll = false;
        // *C only changes which CL line is written, and only when there are no specific access
        // lines.
        if (entInfos.getStandardAccess().equals("*C"))
        	isCLAll = true;

        if (!sqlalListAccess.isEmpty()) {

        	for (Iterator<SQLAccessLine> i = sqlalListAccess.iterator(); i.hasNext(); ) {
        		SQLAccessLine sqlal = i.next();
        		// An added access line numbered 1 is preceded by the CL keyword line, so the
        		// keyword opens the user's own lines. All other access lines are written as they
        		// are.
        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			writeCLLine(contribution, entInfos.getCursorCode());
        		}
        		writeAccessLine(entInfos, contribution, sqlal);
        		if (sqlal.isAdd()) {
        			// nothing to do for add FromOrInto

        		}
        	}
        }else {
        	//standard access
        	if (!isCLAll) {
        		writeCLLine(contribution, entInfos.getCursorCode());
        	}
        	else {
        		//for *C
        		writeCLAllLine(contribution, entInfos.getCursorCode());

        	}
        }

        if (entInfos.getPgm()!=null){
	        // heritedAccess is compared only when the inherited flag is set, so it is never read
	        // otherwise. For D, W and RW the FROM clause comes before the SELECT columns. For R,
	        // RA, RU and DC it comes after them. A program that is not inherited gets no FROM
	        // here.
	        if (isHeritedAccess && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW") )){
		        if (!sqlalListFrom.isEmpty()) {
		        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
		        		SQLAccessLine sqlal = i.next();
		        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
		        			writeFromOrIntoLine(entInfos, contribution, true);
		        		}
		        		writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
		        	}
		        }else{
		            // FROM clause
		        	writeFromClause(contribution, entInfos);
		        }
	        }
        }

        // SELECT

        if (!sqlalListColumn.isEmpty()) {
        	// Both first flags are reset before the columns are written, so that the column writer
        	// starts fresh for this statement.
        	entInfos.setFirst(true);
        	entInfos.setFirstV(true);
            writeColumnLine(entInfos, contribution, sqlalListColumn, "CL");

        }

        // With no program, the FROM lines are written after the columns as they are, with no
        // FROM/INTO line before them.
        if (entInfos.getPgm()== null){
            //FROM clause
            if (!sqlalListFrom.isEmpty()) {
            	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
            		SQLAccessLine sqlal = i.next();
            		writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
            	}
            }
        }

        if (entInfos.getPgm() != null){
            //FROM clause
        	if (isHeritedAccess && (heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU") ||  heritedAccess.equals("DC"))){
	        	if (!sqlalListFrom.isEmpty()) {
	            	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
	            		SQLAccessLine sqlal = i.next();
	            		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
	            			writeFromOrIntoLine(entInfos, contribution, true);
	            		}

	            		writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
	            	}
	            } else {
	            	writeFromClause(contribution, entInfos);
	            }
        	}
        }

        // OTHERS

        if (!sqlalListOther.isEmpty()) {

        	// for G point : where and order by in common
        	writeOtherLine(entInfos, contribution, sqlalListOther, true);
        }

        //ORDER BY clause
        if (!sqlalListOrder.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
        }

        if (!sqlalListParam.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListParam, false);
        }

        // The end of the access is always written last, after every clause.
        writeEndSpecificAccess(entInfos, contribution);
    }



    /**
     * Generate SQL statement (specific)
     *
     * @param accessGenInfos
     *            the information for the specific access
     */
    public static void generateSpecificD(AccessGeneratorInfosForSQL accessGenInfos) {
        final MPALine contribution = accessGenInfos.getGenInfos().getMpaline();

        final GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
        ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
        ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
        ArrayList<SQLAccessLine> sqlalListFrom   = entInfos.getListFrom();
        ArrayList<SQLAccessLine> sqlalListOther  = entInfos.getListOther();
        ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
        ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
        String standardAccess = entInfos.getStandardAccess();
        String extractMethod = entInfos.getExtractMethod();
        String specificAccess = entInfos.getNoStandardAccess();
        boolean isStandardCustom = false;
        // This is true only when the extract method and the specific access are blank and a
        // standard access code is present.
        if (extractMethod.trim().length()==0 && specificAccess.trim().length()==0 && standardAccess.trim().length()>0){
        	isStandardCustom = true;
        }
        boolean isHeritedAccess = entInfos.isHeritedAccess();
        String heritedAccess = entInfos.getHeritedAccess();

        writeBeginAccess(contribution, entInfos, "D");


        if (!sqlalListAccess.isEmpty()) {
        	for (Iterator<SQLAccessLine> i = sqlalListAccess.iterator(); i.hasNext(); ) {
        		SQLAccessLine sqlal = i.next();
        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			writeDLine(contribution);
        		}
        		writeAccessLine(entInfos, contribution, sqlal);
        		if (sqlal.isAdd()) {
        			// nothing to do for add FromOrInto

        		}
        	}
        }else {
        	writeDLine(contribution);

        }

        // Because && binds tighter than ||, this reads as (non-client screen with no access lines)
        // or (program that is not inherited, or is inherited as D, W or RW). For those cases FROM
        // is written before the VALUES columns; the later pass covers the rest.
        if ((entInfos.getScr() != null && SQLUtilities.isClient(entInfos.getScr())==false && sqlalListAccess.isEmpty())
        	|| entInfos.getPgm()!=null && (isHeritedAccess==false || (isHeritedAccess==true && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW") )))){
	        if (!sqlalListFrom.isEmpty()) {
	        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
	        		SQLAccessLine sqlal = i.next();
	        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
	        			writeFromOrIntoLine(entInfos, contribution, true);
	        		}
	        		writeSpecificFromLine(contribution, sqlal, standardAccess);
	        	}
	        } else if ((entInfos.getPgm() != null && (!entInfos.isSpecificOnly() || isStandardCustom)) || entInfos.getPgm() == null){
	        	// FROM clause
	        	writeFromClause(contribution, entInfos);
	        }
        }

        // VALUES

        if (!sqlalListColumn.isEmpty()) {
        	entInfos.setFirst(true);
        	entInfos.setFirstV(true);
        	writeColumnLine(entInfos, contribution, sqlalListColumn,"D");
        }

        // Because && binds tighter than ||, this reads as (program, inherited, and code DC, R, RA
        // or RU) or a client screen or any server. The second FROM pass therefore runs for every
        // server, whatever the inheritance.
        if (entInfos.getPgm() != null && isHeritedAccess && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA")|| heritedAccess.equals("RU")  ) || (entInfos.getScr()!=null && SQLUtilities.isClient(entInfos.getScr())) || entInfos.getSrv()!=null){
            //FROM clause
	        if (!sqlalListFrom.isEmpty()) {
	        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
	        		SQLAccessLine sqlal = i.next();
	        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
	        			writeFromOrIntoLine(entInfos, contribution, true);
	        		}
	        		writeSpecificFromLine(contribution, sqlal, standardAccess);
	        	}
	        } else {
	        	// The default FROM is written only when the cursor code starts with the SD code.
	        	// With a block base it is skipped for the QR block type. Without a block base the
	        	// FROM/INTO line is written with false instead.
	        	if (entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
	        		if (entInfos.getPbb() != null) {
	        			if (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
	        				writeFromClause(contribution, entInfos);
	        			}
	        		} else {
	        			//case for insert
	        			writeFromOrIntoLine(entInfos, contribution, false);
	        		}
	        	}
	        }
        }

        if (!sqlalListOther.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListOther, true);
        }else{
	        // WHERE clause
	        if (entInfos.getPgm()== null  && !entInfos.getKeysUpdate().isEmpty()) {
	        	ArrayList<String> lskeys = new ArrayList<String>();
	        	ArrayList<String> lsLabel =new ArrayList<String>();
	        	// Only keys containing a comma are kept, and only when the text after the first
	        	// comma is S or T for a server, or X for a screen. For example "K1,S" is kept for
	        	// a server and dropped for a screen. The label at the same index is kept too, so
	        	// getRelLabelUpdate must be at least as long as getKeysUpdate, and both lists stay
	        	// parallel. If nothing matches, writeWhere still receives two empty lists.
	        	for (int i=0; i<entInfos.getKeysUpdate().size();i++){
	        		if (entInfos.getKeysUpdate().get(i).indexOf(",") >-1){
		        		String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",")+1);
		        		if ((entInfos.getSrv()!=null && (use.equals("S") || use.equals("T"))) || (entInfos.getScr()!=null && use.equals("X")) ){
		        			lskeys.add(entInfos.getKeysUpdate().get(i));
		        			lsLabel.add(entInfos.getRelLabelUpdate().get(i));
		        		}
	        		}
	        	}
	        	writeWhere(entInfos, contribution, lskeys, lsLabel);
	        }
        }

        // ORDER BY
        if (!sqlalListOrder.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
        }

        if (!sqlalListParam.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListParam, false);
        }

        writeEndSpecificAccess(entInfos, contribution);
    }

    /**
     * Generate SQL statement (specific)
     *
     * @param accessGenInfos
     *            the information for the specific access
     */
    public static void generateSpecificDC(AccessGeneratorInfosForSQL accessGenInfos) {
        final MPALine contribution = accessGenInfos.getGenInfos().getMpaline();


        final GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
        ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
        ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
        ArrayList<SQLAccessLine> sqlalListFrom   = entInfos.getListFrom();
        ArrayList<SQLAccessLine> sqlalListOther  = entInfos.getListOther();
        ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
        ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
        String cursorCode = entInfos.getCursorCode();
        String standardAccess = entInfos.getStandardAccess();
        String extractMethod = entInfos.getExtractMethod();
        String specificAccess = entInfos.getNoStandardAccess();
        boolean isPersEx = false;
        // isPersEx needs both an extract method and a specific access. isEx needs only the extract
        // method. Either one disables the default WHERE and ORDER BY below.
        if (extractMethod!= null && extractMethod.trim().length() > 0 && specificAccess.trim().length()>0)
        	isPersEx = true;
        boolean isEx = false;
        if (extractMethod!= null && extractMethod.trim().length() > 0 )
          	isEx = true;
        boolean hastoIgnoreColumn = false;
        if (entInfos.isSpecificOnly()==false){
        	hastoIgnoreColumn = false;
        }else{
        	// Default columns are suppressed only for specific-only access that is not valid on CD
        	// or CS and whose lines are all access lines (columns, FROM, other, ORDER BY and
        	// parameters all empty).
        	if (entInfos.isValidOnCDorCS() == false  && sqlalListAccess.isEmpty() == false
        	&& sqlalListColumn.isEmpty() == true && sqlalListFrom.isEmpty() == true && sqlalListOther.isEmpty() == true && sqlalListOrder.isEmpty() == true
        	&& sqlalListParam.isEmpty() == true)
        		hastoIgnoreColumn = true;
        	else
        		hastoIgnoreColumn = false;
        }
        boolean isStandardCustom = false;
        if (extractMethod.trim().length()==0 && specificAccess.trim().length()==0 && standardAccess.trim().length()>0){
        	isStandardCustom = true;
        }
        boolean isHeritedAccess = entInfos.isHeritedAccess();
        String heritedAccess = entInfos.getHeritedAccess();

        writeBeginAccess(contribution, entInfos, "DC");

        //write on file

        // DECLARE CURSOR

        boolean isDCAll = false;
        if (standardAccess.equals("*D"))
        	isDCAll = true;

        if (!sqlalListAccess.isEmpty()) {

        	for (Iterator<SQLAccessLine> i = sqlalListAccess.iterator(); i.hasNext(); ) {
        		SQLAccessLine sqlal = i.next();
        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			writeDeclareCursorFSA(contribution, cursorCode);
        		}
        		writeAccessLine(entInfos, contribution, sqlal);
        		if (sqlal.isAdd()) {
        			// nothing to do for add FromOrInto

        		}
        	}
        }else if (entInfos.isMultiRow()==false){

        	// With no access lines, the cursor declaration is chosen in this order: the extract
        	// method for a non-program, then the star form when not SQLALL, then the FSA form, and
        	// the all-columns form only for *D. A multi-row cursor bypasses all of these. Access
        	// lines override the multi-row flag.
        	if (entInfos.getPgm()==null && entInfos.getExtractMethod().trim().length() > 0) {
        		writeDeclareCursorEx(contribution, entInfos.getExtractMethod());
        	} else {
        		if (entInfos.isSQLALL()==false){
        			writeDeclareCursorStar(contribution, cursorCode);
        		}else {
		        	if (isDCAll==false){
		        		writeDeclareCursorFSA(contribution, cursorCode);
		        	}
		        	else{
		        		//for *D
		        		writeDeclareCursorAll(contribution, cursorCode);

		        	}
        		}
        	}
        }else{
        	//for multirow
        	writeDeclareCursorForMultiRow(contribution, cursorCode);
        }

        if (entInfos.getPgm()!=null){
            if (isHeritedAccess && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW") )){
		        if (!sqlalListFrom.isEmpty()) {
		        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
		        		SQLAccessLine sqlal = i.next();
		        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
		        			writeFromOrIntoLine(entInfos, contribution, true);
		        		}
		        		writeSpecificFromLine(contribution, sqlal, standardAccess);
		        	}
		        }else{
		            // FROM clause
		        	writeFromClause(contribution, entInfos);
		        }
            }
        }

        // SELECT
        if (!sqlalListColumn.isEmpty()) {
        	entInfos.setFirst(true);
        	entInfos.setFirstV(true);
            writeColumnLine(entInfos, contribution, sqlalListColumn,"DC");
        } else {
        	if (isPersEx == false && hastoIgnoreColumn == false){
        		//for SQLALL when column are empty
        		if (entInfos.isSQLALL()==true){
        			entInfos.setFirst(true);
        			// write all the columns of the block by default
        			if (writeAllColumn(entInfos, contribution, false)){
        				updateLastColumn(contribution, standardAccess);
        			}
        		}
        	}
        }

        // A program gets FROM here unless it is inherited as D, W or RW, which was handled before
        // SELECT. A non-program gets it unless isPersEx.
        if ((entInfos.getPgm() != null && (isHeritedAccess==false || (isHeritedAccess==true && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA")|| heritedAccess.equals("RU")) )) ) || ( entInfos.getPgm() == null && isPersEx ==false)){
          //FROM clause
          if (!sqlalListFrom.isEmpty()) {
        	  for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
        		  SQLAccessLine sqlal = i.next();
        		  if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			  writeFromOrIntoLine(entInfos, contribution, true);
        		  }
        		  writeSpecificFromLine(contribution, sqlal, standardAccess);
        	  }
          } else {
        		  if ((entInfos.getPgm() != null && (entInfos.isSpecificOnly()==false || isStandardCustom )) || (entInfos.getPgm() == null)){
		        	  if (entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
		        		  if (entInfos.getPbb()!=null){
		        			  if (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)==false){
		        				  writeFromClause(contribution, entInfos);
		        			  }
		        		  }else {
		        			  //case for insert
		        			  writeFromOrIntoLine(entInfos, contribution, false);
		        		  }
		        	  }
        		  }
          }
        }

        if (!sqlalListOther.isEmpty()) {
        	// for G point : where and order by in common
        	writeOtherLine(entInfos, contribution, sqlalListOther, true);
        }else{
            // Standard access DC writes only the label, *D writes a full WHERE, and any other code
            // writes nothing.
            if ( (isPersEx ==false && isEx==false) && (entInfos.isDcproc()==true && entInfos.getPgm()== null && !entInfos.getKeysDisplay().isEmpty()) ) {
            	//word write for no pers
            	if (standardAccess.equals("DC"))
            		// no WHERE, only the label
            		writeWhereDC(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
            	if (standardAccess.equals("*D"))
            		writeWhere(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
            }
        }

        //ORDER BY clause
        if (!sqlalListOrder.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
        }else{
            // The default ORDER BY uses the display keys, and only for a non-program with no
            // extract method.
            if ((isPersEx ==false && isEx==false) && (entInfos.getPgm()==null )){
                  if (!entInfos.getKeysDisplay().isEmpty())
            		writeOrderBy(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
            }
        }

        //FETCH ONLY clause
        if (entInfos.getPbb() != null) {
             // Parameter lines replace FOR FETCH ONLY. It is written only when there is a block
             // base and no parameter lines.
             if (sqlalListParam.isEmpty()){
             	writeForFetchOnly(entInfos, contribution);
             }
        }

        if (!sqlalListParam.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListParam, false);
        }

        if (entInfos.getPbb() != null) {
	         // The QN block type adds the browse access line after the parameters.
	         if (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL))
	        	 writeForBrowseAccess(contribution);
        }

        writeEndSpecificAccess(entInfos, contribution);
    }//generateSpecificDC


}//Class
