package com.ibm.pdp.pacbase.extension.micropattern.internal;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities.standardAccessList;
import com.ibm.pdp.pacbase.util.sql.ScreenGeneratorInfosForSQL;

import java.util.ArrayList;

/**
 * Offers generation services for SQL accesses.
 * 
 */
public class SQLAndF80Utilities implements MicroPatternConstants {

	/**
	 * Writes the standard P access. The extract method replaces the cursor line only when no
	 * program is set and the method text is not blank. A null extract method with no program
	 * throws here.
	 */
	public static void generateStandardP(
		AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = 
			accessGenInfos.getGenInfos();
		String cursorCode = entInfos.getCursorCode();

				
		// The begin lines must come first, and generateEndAccess must run last, so the P line
		// falls between them.
		writeBeginAccess(contribution, entInfos, "P");

			
		if (entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() > 0)
		{	
			writePExLine(contribution, entInfos.getExtractMethod());
		}
		else {
			writePLine(contribution, cursorCode);
		}
		generateEndAccess(contribution, entInfos);
	}
	
	public static void generateStandardUN(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String cursorCode = entInfos.getCursorCode();

		// UN writes only a label and the branch to F80. It has no begin or end access lines,
		// unlike the other standard accesses.
		writeEtiqBegin(contribution, cursorCode, "UN");
		
		writeGoToF80(entInfos, contribution);
	}
	

	
	public static void generateStandardD(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "D"); 
		writeDLine(contribution);
		
		
		// The FROM line is written only when the cursor code starts with the sd code and the block
		// base exists and is not QR. If getPbb() is null, nothing is written here.
		if (cursorCode.startsWith(sdCode))
		{
			
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}

		
		// WHERE keys are written only when no program is set. Each key has the form "code,use",
		// and an entry without a comma is skipped. For "NUM,S" the use is "S", which is the text
		// after the first comma.
		if (entInfos.getPgm()==null && !entInfos.getKeysUpdate().isEmpty())
		{
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for(int i=0;i<entInfos.getKeysUpdate().size();i++)
			{
				if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
				{
					String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
												indexOf(",") + 1);				
					// The D access keeps uses S and T only when a server is present, and X only
					// when a screen is present.
					if((entInfos.getSrv() != null  && (use.equals("S")  || use.equals("T"))) 
							|| (entInfos.getScr() != null  &&  use.equals("X")))
					{	
						lskeys.add(entInfos.getKeysUpdate().get(i));
						// Labels are read by the same index as the keys, so the label list must be
						// at least as long as the key list.
						lsLabel.add(entInfos.getRelLabelUpdate().get(i));
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
			
		}
		
		generateEndAccess(contribution, entInfos);
	}
	
	public static void generateStandardRW(AccessGeneratorInfosForSQL accessGenInfos)  {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		// This stays null when there is no data aggregate, and writeRWLine then receives null.
		DataAggregateDescription descriptionSeg = null;
		if (entInfos.getDag() != null)
		{
			descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		}
		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		writeBeginAccess(contribution, entInfos, "RW");
		
		writeRWLine(contribution);
		
		if (cursorCode.startsWith(sdCode))
		{
		
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		writeRWLine(entInfos, contribution, descriptionSeg, false, 1);
		updateLastVline(contribution, standardAccess);

		
		if (entInfos.getPgm()==null && !entInfos.getKeysUpdate().isEmpty())
		{
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for(int i=0;i<entInfos.getKeysUpdate().size();i++)
			{
				if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
				{
					String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
												indexOf(",") + 1);				
					// Unlike D, the RW access keeps uses M, X and T whatever the server or screen.
					if( use.equals("M") || use.equals("X") || use.equals("T"))
					{	
						lskeys.add(entInfos.getKeysUpdate().get(i));
						lsLabel.add(entInfos.getRelLabelUpdate().get(i));
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
		}	
		
		
		generateEndAccess(contribution, entInfos);
	}
	
	public static void generateStandardW(AccessGeneratorInfosForSQL accessGenInfos)  {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		writeBeginAccess(contribution, entInfos, "W");
		
		writeWLine(contribution);
		
		if (cursorCode.startsWith(sdCode))
		{
		
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		
		// With SQLALL, VALUES lines are written only when writeAllColumn reports that it wrote
		// columns. Otherwise the single host-variable form is used.
		if (entInfos.isSQLALL())
		{
			entInfos.setFirst(true);
			if (writeAllColumn(entInfos, contribution, false))
			{
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);					
				updateLastVline(contribution, standardAccess);
			}			
		}
		else
		{
			writeForSTARSelect(contribution, entInfos, "VALUES ( ", ")");
		}
		
		generateEndAccess(contribution, entInfos);		
	}
	

	
	public static void generateStandardRU(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "RU");
		writeRorRULine(contribution, entInfos.isSQLALL());
		
		// The first-column flag is reset before both branches. The column list or INTO comes
		// before the FROM line here, while D, RW and W write FROM right after the access line.
		entInfos.setFirst(true);
		
		if (entInfos.isSQLALL())
		{
			if (writeAllColumn(entInfos, contribution, false))
			{
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);						
				updateLastVline(contribution, standardAccess);
			}			
		}
		else
		{
			writeForSTARSelect(contribution, entInfos, "INTO     ", "");
		}
		
		if (cursorCode.startsWith(sdCode))
		{
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		if (entInfos.getPgm()==null && !entInfos.getKeysUpdate().isEmpty())
		{
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for(int i=0;i<entInfos.getKeysUpdate().size();i++)
			{
				if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
				{
					String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
												indexOf(",") + 1);				
					// S and C count only when a server is present. M, X and T always count.
					if((entInfos.getSrv() != null  && (use.equals("S")  || use.equals("C"))) || 
							use.equals("M") || use.equals("X") || use.equals("T"))
					{	
						lskeys.add(entInfos.getKeysUpdate().get(i));
						lsLabel.add(entInfos.getRelLabelUpdate().get(i));
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
			
		}
		

		// A blank or missing version counts as 0, which skips FOR UPDATE. A non-numeric version
		// throws NumberFormatException.
		int version = 0;
		if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0)
		{
			version = Integer.parseInt(entInfos.getPbb().getVersion());
		}	
		// FOR UPDATE is added only for Oracle with a block version of at least 7000. For example,
		// "7100" gets it and "6000" does not.
		if (entInfos.getPbb() != null && entInfos.isOracle() && version >= 7000 )
		{
			writeForUpdate(contribution);
		}
		
		generateEndAccess(contribution, entInfos);
	}
	
	
	public static void generateStandardR(AccessGeneratorInfosForSQL accessGenInfos)  {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();		
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "R");
	
		writeRorRULine(contribution, entInfos.isSQLALL());
		
		entInfos.setFirst(true);
		if (entInfos.isSQLALL())
		{
			if (writeAllColumn(entInfos, contribution, false))
			{					
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);						
				updateLastVline(contribution, standardAccess);		
			}	
		}
		else
		{
			writeForSTARSelect(contribution, entInfos, "INTO     ", "");
		}

		if (cursorCode.startsWith(sdCode))
		{
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{				
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		// Read keys take precedence over update keys. Update keys are used only when the read key
		// list is empty. Use N is dropped unless a screen is present.
		if (entInfos.getPgm()==null)
		{
			if (!entInfos.getKeysRead().isEmpty())
			{		
				ArrayList<String> lskeys = new ArrayList<String>();
				ArrayList<String> lsLabel = new ArrayList<String>();
				for(int i=0;i<entInfos.getKeysRead().size();i++)
				{
					if(entInfos.getKeysRead().get(i).indexOf(",") > -1)
					{
						String use = entInfos.getKeysRead().get(i).substring(entInfos.getKeysRead().get(i).
													indexOf(",") + 1);				
						if(!use.equals("N") || entInfos.getScr() != null )
						{	
							lskeys.add(entInfos.getKeysRead().get(i));
							lsLabel.add(entInfos.getRelLabelRead().get(i));
						}
					}
				}
				writeWhere(entInfos, contribution, lskeys, lsLabel);
			}
			else if (!entInfos.getKeysUpdate().isEmpty())
			{
				ArrayList<String> lskeys = new ArrayList<String>();
				ArrayList<String> lsLabel = new ArrayList<String>();
				for(int i=0;i<entInfos.getKeysUpdate().size();i++)
				{
					if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
					{
						String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
													indexOf(",") + 1);				
						if(!use.equals("N") || entInfos.getScr() != null )
						{	
							lskeys.add(entInfos.getKeysUpdate().get(i));
							lsLabel.add(entInfos.getRelLabelUpdate().get(i));
						}
					}
				}
				writeWhere(entInfos, contribution, lskeys, lsLabel);
			}
		}
		
		// The browse clause applies only to QN block bases.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL))
		{
			writeForBrowseAccess(contribution);
		}
		
		generateEndAccess(contribution, entInfos);
		
		
	}
	

	/**
	 * Writes a new line of 11 spaces followed by value, " :", cursor, ":V", cursor, "A" and end.
	 * With cursor "CU" and value "INTO     " the text after the indent is "INTO      :CU:VCUA".
	 */
	private static void writeForSTARSelect(MPALine contribution, GeneratorInfosForSQLEntities entInfos, String value, String end) {
		contribution.append("\r\n");
		contribution.append("           ");
		contribution.append(value);
		contribution.append(" :");
		contribution.append(entInfos.getCursorCode());
		contribution.append(":V");
		contribution.append(entInfos.getCursorCode());
		contribution.append("A");
		contribution.append(end);
	}
	
	
	public static void generateStandardDC(AccessGeneratorInfosForSQL accessGenInfos)  {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		
		writeBeginAccess(contribution, entInfos, "DC");
		
		if (entInfos.isSQLALL())
		{
			// Multi-row cursors use their own declare in both branches. Only the single-row
			// declare depends on SQLALL.
			if (!entInfos.isMultiRow())
			{
				writeDeclareCursorFSA(contribution, cursorCode);
			}
			else
			{
				writeDeclareCursorForMultiRow(contribution, cursorCode);
			}			
			entInfos.setFirst(true);
				
			// DC writes only the column list. No V lines are written here.
			if (writeAllColumn(entInfos, contribution, false))
			{
				updateLastColumn(contribution, standardAccess);					
			}
		}
		else
		{
			if (!entInfos.isMultiRow())
			{
				writeDeclareCursorStar(contribution, cursorCode);
			}
			else
			{
				writeDeclareCursorForMultiRow(contribution, cursorCode);
			}
		}
		
		
		if (cursorCode.startsWith(sdCode))
		{
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);				
			}
		}
		
		// This check needs a null block base, while the one above needs a non-null one, so at most
		// one FROM line is written. This one also needs every list empty and a non-blank
		// nonstandard access.
		if (cursorCode.startsWith(sdCode))
		{
			if (entInfos.getPbb() == null && entInfos.getListAccess().isEmpty() && entInfos.getListColumn().isEmpty()  &&
					entInfos.getListFrom().isEmpty() && entInfos.getListOrder().isEmpty() &&entInfos.getListOther().isEmpty() 
						    && entInfos.getListParam().isEmpty() &&  entInfos.getNoStandardAccess().trim().length() > 0)
			{
				writeFromOrIntoLine(entInfos, contribution, false);		
			}
		}
		
		
		// Display keys are passed whole, with no filtering by use, to both WHERE and ORDER BY.
		if (entInfos.getPgm()==null &&  !entInfos.getKeysDisplay().isEmpty())
		{
			writeWhereAndOrderBy(entInfos, contribution, entInfos.getKeysDisplay(), 
					entInfos.getRelLabelDisplay());
		}
		
		
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL))
		{
			writeForBrowseAccess(contribution);
		}		
		
		
		// The fetch-only clause is attempted for any block base. The method itself narrows this
		// further.
		if (entInfos.getPbb() != null )
		{
			writeForFetchOnly(entInfos, contribution);
		}
		
		generateEndAccess(contribution, entInfos);
		
		
	}

	private static void writeGoToF80(
			GeneratorInfosForSQLEntities entInfos,
			MPALine contribution) {
		// No branch to F80 is written when a program is set or the access is DC. The block type is
		// passed only when a block base exists.
		if (entInfos.getPgm() == null  && !entInfos.getStandardAccess().equals("DC"))
		{
			if (entInfos.getPbb() != null)
			{
				writeGoToF80(contribution, entInfos.getPbb().getBlockType());
			}
			else
			{
				writeGoToF80(contribution);				
			}			
		}
	}


	private static void writeEtiqEnd(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution) {
		// The end label is written only without a program, and only when there is a new label or a
		// new access.
		if (entInfos.getPgm() == null  && 
					(entInfos.getNewEtiq().length() > 0 ||  entInfos.isNewAccess()))
		{
			writeEtiqEnd(contribution, entInfos.getNoStandardAccess());
		}
	}


	private static void writeExecLine(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution, boolean isMultiRow2, PacBlockBase pbb2,
			String descriptionType2) {
		
		standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess()); 
		
		if (entInfos.getPgm() != null)
		{
			// Multi-row RN accesses get no EXEC line.
			if (!entInfos.isMultiRow() || !accessType.equals(standardAccessList.RN) )
			{
				writeExecLine(contribution);
			}
		}
		else
		{
			if (!entInfos.isMultiRow() || !accessType.equals(standardAccessList.RN) )
			{
				// The Oracle form with description type "2" reads the block's external name, so
				// getPbb() must be non-null on this path.
				if (entInfos.isOracle() && entInfos.getDescriptionType().equals("2"))
				{
					writeExecAt(contribution, entInfos.getPbb().getExternalName());
				}
				else
				{
					writeExecLine(contribution);
				}
			}
		}
		
	}


	private static void writeCSLine(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution, String nostandardAccess2, DataAggregate dag,
			PacBlockBase pbb) {
		
		// CS lines are written only for a client screen or a server. A non-empty standard access
		// uses the table code; otherwise the SP form uses the cursor code.
		if (((entInfos.getScr() != null && SQLUtilities.isClient(entInfos.getScr())) || (entInfos.getSrv()!=null )))
		{			
			if (!"".equals(entInfos.getStandardAccess()))
			{				
				writeCSLines(contribution, entInfos.getStandardAccess(), dag, 
						pbb, getTableCode(entInfos));
			}
			else
			{
				writeCSLinesSP(contribution, entInfos.getNoStandardAccess(), dag, 
						pbb, entInfos.getCursorCode());
			}	
		}
	}


	public static void writeEtiqDeb(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode,
			String nostandardAccess) {
		
		standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
		
		if (entInfos.getPgm()==null)
		{						
			// DC labels use the nonstandard access, except *D, which becomes DC-ALL. *P, *R and *C
			// map to P-ALL, RN-ALL and CL-ALL.
			if (accessType.equals(standardAccessList.DC))
			{
				if (entInfos.getStandardAccess().equals("*D"))
				{
					writeEtiqBegin(contribution, cursorCode, "DC-ALL");		
				}
				else
				{
					writeEtiqBegin(contribution, cursorCode, nostandardAccess);
				}
					
			}	
			else if (entInfos.getNewEtiq().length() == 0)
			{
				if (!entInfos.getStandardAccess().equals(""))
				{
					if (entInfos.getStandardAccess().equals("*P"))
					{
						writeEtiqBegin(contribution, cursorCode, "P-ALL");
					}
					else if (entInfos.getStandardAccess().equals("*R"))
					{
						writeEtiqBegin(contribution, cursorCode, "RN-ALL");
					}
					else  if (entInfos.getStandardAccess().equals("*C"))
					{
						writeEtiqBegin(contribution, cursorCode, "CL-ALL");
					}
					else
					{
						writeEtiqBegin(contribution, cursorCode, entInfos.getStandardAccess());
					}				
				}
				else
				{
					writeEtiqBegin(contribution, cursorCode, nostandardAccess);
				}
				
			}
			else 
			{
				writeEtiqBegin(contribution, cursorCode, nostandardAccess);
			}			
		}
	}


	private static void writeForFetchOnly(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution) {
				
		// Fetch-only needs all of the following: a program with variant X or 0, a Q2 block, and a
		// version of at least 2300. A blank version counts as 0.
		if (entInfos.getPgm()!= null)
		{
			int version = 0;
			if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0)
			{
				version = Integer.parseInt(entInfos.getPbb().getVersion());
			}	
			if ((entInfos.getPgm().getVariante().equals(PacProgramVariantValues._X_LITERAL) || 
					entInfos.getPgm().getVariante().equals(PacProgramVariantValues._0_LITERAL)) && 
					entInfos.getPbb() !=null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q2_LITERAL) &&
							version >= 2300 )
			{
				writeFetchOnly(contribution);
			}
		}
	}


	private static void writeWhereAndOrderBy(
			GeneratorInfosForSQLEntities entInfos, MPALine contribution,
			ArrayList<String> lsDataElementCode, ArrayList<String> lsRelLabel) {
		writeWhereDC(entInfos, contribution, lsDataElementCode, lsRelLabel);
		writeOrderBy(entInfos, contribution, lsDataElementCode, lsRelLabel);
		
		
	}
	
	public static String generateF80D(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		// The caller must pass a ScreenGeneratorInfosForSQL, or the cast throws
		// ClassCastException. Parameters are checked before the entity infos are built.
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();		
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("D", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "D", segment, "");
		if (geninfos.isStandard())
		{
			generateStandardD(accessGenInfos);
		}
		else
		{
			generateSpecificD(accessGenInfos);
		}
		
		// The returned text is whatever the chosen generator appended to this entity's line.
		return  geninfos.getMpaline().toString();
		
	}
	

	public static String generateF80P(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();		
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("P", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "P", segment, "");
		// Only the P entry sets the Xnn flag, and it does so before either generator runs.
		geninfos.setXnn(true);
		if (geninfos.isStandard())
		{	
			generateStandardP(accessGenInfos);
		}
		else
		{
			generateSpecificP(accessGenInfos);
		}

		return  geninfos.getMpaline().toString();
		
	}
	
}
