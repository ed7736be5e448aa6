package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL.SQLAccessLine;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Generates the SQL access sections of a micro-pattern.
 */
public class MPSQLUtilities implements MicroPatternConstants{

	
	
	
	/**
	 * Generates the specific section of a SQL P access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificP(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess = entInfos.getListAccess();	
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn(); 
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam(); 
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();

		// The access type code passed here selects the header written for this access. The section
		// is always closed by writeEndSpecificAccess, even when every list is empty.
		writeBeginAccess(contribution,entInfos, "P");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				//Select line
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writePLine(contribution,curCode);
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writePLine(contribution,curCode);	

		//Write all the columns lines
		if(!sqlalListColumn.isEmpty()){	
			// Both first flags are reset before every column pass so state from a previous access
			// does not carry over.
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn); 
		}

		//Write all the from lines
		if(!sqlalListFrom.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListFrom.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeFromOrIntoLine(entInfos,contribution);
				}
				writeSpecificFromLine(contribution,sqlal,stdAccess);				
			}
		}

		//Write all the other lines
		if(!sqlalListOther.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOther, true);

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

			writeEndSpecificAccess(entInfos,contribution);
			}


	/**
	 * Generates the specific section of a SQL RW access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificRW(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		entInfos.getPbb();
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		boolean isHeritedAccess = entInfos.isHeritedAccess();

		writeBeginAccess(contribution,entInfos, "RW");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeRWLine(contribution);
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeRWLine(contribution);

		//Write the from or into line
		if(!sqlalListFrom.isEmpty() && !isHeritedAccess){			
			// For a non-inherited RW access the FROM/INTO lines come before the columns. For an
			// inherited one they come after the columns, further down, so the two blocks must stay
			// mutually exclusive on isHeritedAccess.
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}
		else if (!isHeritedAccess && curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null && ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the columns lines
		if(!sqlalListColumn.isEmpty()){	
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn); 
		}
		else{
			// With no column list, the RW columns come from the segment description, and the last
			// V line is then adjusted for the standard access.
			writeRWLine(entInfos,contribution,descriptionSeg, false, 1);
			updateLastVline(contribution,stdAccess);
		}

		//Write the from or into line for inherited accesses
		if(!sqlalListFrom.isEmpty() && entInfos.isHeritedAccess())
		{
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}


		// User "other" lines replace the generated WHERE entirely. Both are never written.
		if(!sqlalListOther.isEmpty()){
			//Write the other lines for a Q block, if the other access exists
			writeOtherLine(entInfos,contribution, sqlalListOther, true);}
		else{
			//Write the Where line if there is no other access
			writeWhere(entInfos,contribution,curCode);
		}
		
		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		writeEndSpecificAccess(entInfos,contribution);
			}


	/**
	 * Generates the specific section of a SQL R access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificR(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();		
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();		
		writeBeginAccess(contribution,entInfos, "R");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){		 
				SQLAccessLine sqlal = itER.next();
				//Select/Insert line
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeRorRULine(contribution,entInfos.isSQLALL());					
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeRorRULine(contribution,entInfos.isSQLALL());

		//Write all the columns (or A lines)
		if(!sqlalListColumn.isEmpty()){				
			entInfos.setFirst(true);		
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn);
				}
		else if(entInfos.isSQLALL())
		{
			// The column flag is reset before the columns are written. The V flag is reset only
			// after updateLastColumn, so the V lines start their own sequence.
			entInfos.setFirst(true);            
			writeAllColumn(entInfos,contribution,false);
			updateLastColumn(contribution, stdAccess);
			entInfos.setFirstV(true);  
			writeAllVLines( entInfos,contribution,false);
			updateLastVline(contribution,stdAccess);
		}
		else writeForSTARSelect(contribution,entInfos,"INTO     ");

		//Write all the from lines
		if(!sqlalListFrom.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListFrom.iterator();
			while(itER.hasNext()){		
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeFromOrIntoLine(entInfos,contribution);
				}
				writeSpecificFromLine(contribution,sqlal,stdAccess);				
			}
		}

		//Write the From or Into line for Q or S Blocks
		else if (curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null&& ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the other lines for a Q block, if the other access exists
		if(!sqlalListOther.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOther, true);
		else writeWhere(entInfos,contribution,curCode);

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		// Browse lines are added only for a QN block. They follow the order and param lines and
		// precede the end of the access.
		if(entInfos.getPbb()!=null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)){
			writeForBrowseAccess(contribution);	
		}

		writeEndSpecificAccess(entInfos,contribution);
			}

	/**
	 * Generates the specific section of a SQL RU access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificRU(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();

		writeBeginAccess(contribution,entInfos, "RU");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){		 
				SQLAccessLine sqlal = itER.next();
				//Select/Insert line
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeRorRULine(contribution,entInfos.isSQLALL());					
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeRorRULine(contribution,entInfos.isSQLALL());

		//Write all the columns (or A lines)
		if(!sqlalListColumn.isEmpty()){				
			entInfos.setFirst(true);		
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn);
				}
		else if(entInfos.isSQLALL())
		{
			entInfos.setFirst(true);            
			writeAllColumn(entInfos,contribution,false);
			updateLastColumn(contribution, stdAccess);
			entInfos.setFirstV(true);  
			writeAllVLines( entInfos,contribution,false);
			updateLastVline(contribution,stdAccess);
		}
		else writeForSTARSelect(contribution,entInfos,"INTO     ");

		//Write all the from lines
		if(!sqlalListFrom.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListFrom.iterator();
			while(itER.hasNext()){		
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeFromOrIntoLine(entInfos,contribution);
				}
				writeSpecificFromLine(contribution,sqlal,stdAccess);				
			}
		}

		//Write the From or Into line for Q or S Blocks
		else if (curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null&& ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the other lines for a Q block, if the other access exists
		if(!sqlalListOther.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOther, true);
		else writeWhere(entInfos,contribution,curCode);

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		// A missing block base or a blank version leaves version at 0, so no FOR UPDATE is
		// written. A non-numeric version makes parseInt throw NumberFormatException.
		int version=0;
		if(entInfos.getPbb()!=null && !entInfos.getPbb().getVersion().trim().equals("")){
			version=Integer.parseInt(entInfos.getPbb().getVersion());	
		}
		// FOR UPDATE is written only for Oracle with a version of at least 7000. It comes after
		// the param lines and before the end of the access.
		if((entInfos.getPbb() !=null) && (entInfos.isOracle()) && (version >= 7000) )
		{          				
			writeForUpdate(contribution);
		}

		writeEndSpecificAccess(entInfos,contribution);
	}

	/**
	 * Generates the specific section of a SQL W access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificW(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();  
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		entInfos.getPbb();
		boolean isHeritedAccess = entInfos.isHeritedAccess();

		writeBeginAccess(contribution,entInfos, "W");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeWLine(contribution);
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeWLine(contribution);

		//Write the from or into line
		if(!sqlalListFrom.isEmpty() && !isHeritedAccess ){			
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}
		else if (!isHeritedAccess && curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null && ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the columns lines
		if(!sqlalListColumn.isEmpty()){	
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn); 
		}
		else if(entInfos.isSQLALL()){
			entInfos.setFirst(true);            
			writeAllColumn(entInfos,contribution,false);
			updateLastColumn(contribution, stdAccess);
			entInfos.setFirstV(true);  
			writeAllVLines( entInfos,contribution,false);
			updateLastVline(contribution,stdAccess);
		}
		else writeForSTARSelect(contribution,entInfos,"VALUES ( ");

		//Write the from or into line for inherited accesses
		if(!sqlalListFrom.isEmpty() && isHeritedAccess)
		{
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}


		//Write all the other lines for a Q block, if the other access exists

		if(!sqlalListOther.isEmpty()) 
		{
			// W never writes a generated WHERE, unlike R, RU and RW. Only user "other" lines are
			// written here.
			writeOtherLine(entInfos,contribution, sqlalListOther, true);
		}

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) 
		{
			writeOtherLine(entInfos,contribution, sqlalListOrder, false);
		}

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		writeEndSpecificAccess(entInfos,contribution);
		}


	/**
	 * Write access line.
	 * 
	 * @param contribution the contribution 
	 */
	private static void writeAccessLine(GeneratorInfosForSQLEntities  entInfos, MPALine contribution,
			SQLAccessLine sqlal) { 

		// Each access line starts a new CRLF-terminated line with a fixed indent, so the text is
		// appended after whatever was written before.
		contribution.append("\r\n");
		contribution.append("           ");	
		// The description is uppercased first, so a lowercase "sql-" is also matched and the
		// written line is always uppercase.
		String newDesc= sqlal.getDescription().toUpperCase();
		if(newDesc.contains("SQL-")) {
			int indSQL =newDesc.indexOf("SQL-");
			int startPosition=indSQL+4;
			String specialChars = "\\/:*<>|\"%#?";
			String line = newDesc.substring(startPosition);
			int endPosition=-1;
			// For "WHERE SQL-CLIENT-NAME = X" the remainder is "CLIENT-NAME = X" and the scan
			// stops at index 11, which yields "CLIENT-NAME".
			for (int i=1;i< line.length();i++) {
				char charact =line.charAt(i);
				// The scan stops at the first whitespace or period at index 1 or later, so the
				// code always keeps its first character. Hyphens do not stop it, so "CLIENT-NAME"
				// stays whole. The other tests in this condition never change the result for
				// whitespace or a period.
				if ((Character.isWhitespace(charact)||charact=='.')&&charact!='$'  && charact!='-' && specialChars.indexOf(charact)==-1) {
					endPosition = i;
					break;
				}			
			}
			String dataElementCode= "";
			if (endPosition >0) {
				dataElementCode = line.substring(0,endPosition); 
			}
			else dataElementCode=line;	
			
			String desc1 = SQLUtilities.findRelationalLabel(entInfos,dataElementCode);			
			// Every "SQL-" in the label is removed, not only a leading one.
			String desc = desc1.replaceAll("SQL-", "");
			// Only the relational label is appended. Text before the first "SQL-" and after the
			// code is not written, and any later "SQL-" token in the same description is ignored.
			contribution.append(desc);
				}
		else {
			contribution.append(newDesc);
		}
	}
}
