package com.ibm.pdp.pacbase.generate.utilsql;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 *    This class represents all the generation information about SQL accesses 
 *    on the generated entity. It can apply either to Pacbase programs 
 *    (these must be multi-access) or to Pacbase server programs,
 */

public class ProgramGeneratorInfosForSQL extends AccessGeneratorInfosForSQL {
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2014.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/* The current PacProgram managed */
	private PacProgram program;
	
	/* an hashmap representing all the CD lines defined in the current Pgm */ 
	private HashMap<String,CDLineInProgram> cdlinesMap = new HashMap<String,CDLineInProgram>();
	
	/* an hashmap representing all the CD/CS lines defined in the current Pgm */ 
	private HashMap<String,CDLineInProgram> cdlinesMapSv = new HashMap<String,CDLineInProgram>();
	
	/* an hashmap representing all the CSs in the pgm with the multi row O line) */ 
	private HashMap<String,Boolean> multiRow = new HashMap<String,Boolean>();
	
	/* the segment code parameter defined in the access */
	private String segmentCode = "";
	
	/**
	 * This class represents an element to compose the CDLines hashmap
	 *
	 */
	private static class CDLineInProgram {
		/**
		 * One instance may be stored under several keys in both maps.
		 */
		private PacOrganizationValues org ;
		private int brkLvl;
		private PacFormatTypeValues fType;
		private String sdCodeInPgm;
		private PacBlockBase bbase;
		private String subschema;
		
		public PacOrganizationValues getOrg() {
			return org;
		}
		
		public void setOrg(PacOrganizationValues org) {
			this.org = org;
		}

		public int getBrkLvl() {
			return brkLvl;
		}

		public void setBrkLvl(int brkLvl) {
			this.brkLvl = brkLvl;
		}
		
		public PacFormatTypeValues getfType() {
			return fType;
		}

		public void setfType(PacFormatTypeValues fType) {
			this.fType = fType;
		}

		public void setSdCodeInPgm(String sdCodeInPgm) {
			this.sdCodeInPgm = sdCodeInPgm;
		}

		public String getSdCodeInPgm() {
			return sdCodeInPgm;
		}

		public void setBbase(PacBlockBase bbase) {
			this.bbase = bbase;
		}

		public PacBlockBase getBbase() {
			return bbase;
		}
		
		public void setSubschema(String subschema) {
			this.subschema = subschema;
		}

		public String getSubschema() {
			return subschema;
		}
	}	

	/**
	 * Creates a new ProgramGeneratorInfosForSQL that applies to "pgm",
	 * @param pgm the program to be generated in SQL
	 */
	public ProgramGeneratorInfosForSQL(PacProgram pgm) {
		program = pgm;

	}
	
	/**
	 * Return the program managed for generation
	 * @return program
	 */
	public PacProgram getProgram() {
		return program;
	}

	/**
	 * Set the program to manage for generation
	 * @param program
	 */
	public void setProgram(PacProgram program) {
		this.program = program;
	}
	
	/**
	 * Check that cds has been initialized and that segmentCode exists as key in
	 * it (map like by Segment code) and retrieve DataAggregate, format type,
	 * ..., IS Multi Row ...
	 */
	public void checkDataAggregateBatch() {
		
		boolean isValidOnCDorCS = false;
		
		String segmentCode = getGenInfos().getSegmentCode();
		String cursorCode  = getGenInfos().getCursorCode();
		// Both codes must be at least two characters long, or substring throws. For segment
		// "AB10": sdSegment "AB", cdSegment "10".
		String sdCursor    = cursorCode.substring(0,2);
		String sdSegment   = segmentCode.substring(0, 2);
		String cdSegment   = segmentCode.substring(2);
		
		/* We check that the segment code has been defined in one of the previously explored COPYs */
		if (getGenInfos().getDag() != null) {
			// The data unit named by the segment code's first two characters must exist, because
			// its name starts every lookup key below.
			DataUnit du = (DataUnit) PacbaseModelService.getInstance().searchRadicalEntity(getGenInfos().getPgm().getProject(), 
					getGenInfos().getPgm().getPackage(), segmentCode.substring(0,2), "dataunit");
			
			// Keys follow updateCDTable: data unit name + code in program + segment code in
			// program. The first try uses the cursor: cursor "CD10" gives name + "CD" + "CD10".
			StringBuilder sb = new StringBuilder(du.getName());
			sb.append(sdCursor);
			sb.append(cursorCode);
			
			if (! cdlinesMap.isEmpty()) {
				CDLineInProgram cdlineinpgm = cdlinesMap.get(sb.toString());
				
				if (cdlineinpgm != null) {
					// The first character of the organization literal is dropped. The rest is
					// compared with "2", "O" and "P" below.
					getGenInfos().setOrganisation(cdlineinpgm.getOrg().getLiteral().substring(1));
					getGenInfos().setFormatType(cdlineinpgm.getfType());
					getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
					getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
					getGenInfos().setSubschema(cdlineinpgm.getSubschema());
					getGenInfos().setPbb(cdlineinpgm.getBbase());
					
					if (getGenInfos().getOrganisation().equals("2")) {
						checkMultiRow();
					}
					
					// Organizations "O" and "P" switch on the Oracle flag.
					if (getGenInfos().getOrganisation().equals("O") ||
						getGenInfos().getOrganisation().equals("P")) {
						getGenInfos().setOracle(true);
					}
					
					isValidOnCDorCS = true;
				} else {
					// Second try: the segment code as given, prefixed by its own first two
					// characters, e.g. name + "AB" + "AB10".
					sb = new StringBuilder(du.getName());
					sb.append(sdSegment);
					sb.append(segmentCode);
				
					cdlineinpgm = cdlinesMap.get(sb.toString());
					
					if (cdlineinpgm != null) {
						getGenInfos().setOrganisation(cdlineinpgm.getOrg().getLiteral().substring(1));
						getGenInfos().setFormatType(cdlineinpgm.getfType());
						getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
						getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
						getGenInfos().setSubschema(cdlineinpgm.getSubschema());
						getGenInfos().setPbb(cdlineinpgm.getBbase());
						
						if (getGenInfos().getOrganisation().equals("2")) {
							checkMultiRow();
						}
						
						if (getGenInfos().getOrganisation().equals("O") ||
							getGenInfos().getOrganisation().equals("P")) {
							getGenInfos().setOracle(true);
						}
						
						isValidOnCDorCS = true;
					} else {
						// Third try: the cursor's prefix replaces the segment's. Cursor "CD10"
						// with segment "AB20" gives name + "CD" + "CD20".
						sb = new StringBuilder(du.getName());
						sb.append(sdCursor);
						sb.append(sdCursor + cdSegment);
						
						cdlineinpgm = cdlinesMap.get(sb.toString());
						
						if (cdlineinpgm != null) {
							getGenInfos().setOrganisation(cdlineinpgm.getOrg().getLiteral().substring(1));
							getGenInfos().setFormatType(cdlineinpgm.getfType());
							getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
							getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
							getGenInfos().setSubschema(cdlineinpgm.getSubschema());
							getGenInfos().setPbb(cdlineinpgm.getBbase());
							
							if (getGenInfos().getOrganisation().equals("2")) {
								checkMultiRow();
							}

							if (getGenInfos().getOrganisation().equals("O") ||
								getGenInfos().getOrganisation().equals("P")) {
								getGenInfos().setOracle(true);
							}
							
							isValidOnCDorCS = true;
						} else {
						
							/* et on regarde si c'est un update ou une declaration de cursor */
							cdlineinpgm = cdlinesMapSv.get(du.getName() + segmentCode);
							// Last try: cdlinesMapSv is keyed only by data unit name + segment
							// code. The subschema is not copied here, so it keeps the value
							// updateCDTable reset it to.
							if (cdlineinpgm != null) {
								getGenInfos().setOrganisation(cdlineinpgm.getOrg().getLiteral().substring(1));
								getGenInfos().setFormatType(cdlineinpgm.getfType());
								getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
								getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
								getGenInfos().setPbb(cdlineinpgm.getBbase());
								
								if (getGenInfos().getOrganisation().equals("2")) {
									checkMultiRow();
								}

								if (getGenInfos().getOrganisation().equals("O") ||
									getGenInfos().getOrganisation().equals("P")) {
									getGenInfos().setOracle(true);
								}
								
								isValidOnCDorCS = true;
							} else {
									isValidOnCDorCS = false;	
							}
						}
					}
				}
			} else {
				// An empty map means no CD line matched the data unit, so the access is invalid.
				isValidOnCDorCS = false;
			}
		}
		
		// Also reached when no data aggregate was found; the flag is then false.
		getGenInfos().setValidOnCDorCS(isValidOnCDorCS);	
	}
	
	/**
	 * Check if SQL access is multi Row
	 */
	private void checkMultiRow() {
		
		// With no MULTIROW O-line in the program, multi-row is false for every cursor.
		if (getGenInfos().getOrganisation().equals("2")) {
			if (! multiRow.isEmpty()) {
				getGenInfos().setMultiRow(searchMR());
			} else {
				getGenInfos().setMultiRow(false);
			}
		}
	}
	
	/**
	 * Return the SQL indicator of the managed program
	 * @return the boolean 
	 */
	protected boolean isSQLIndicator() {
		return getProgram().isSQLIndicator();
	}
	
	/**
	 * Get the information multi Row from the hashMap
	 * @return the boolean(Ismulti Row)
	 */
	private boolean searchMR() {
		// Keyed by cursor code; a missing entry means not multi-row.
		Boolean ok = multiRow.get(getGenInfos().getCursorCode());
		return (ok != null) ? ok : false;
	}
	
	/**
	 * Keep list of parameter, and use it normalize TypeAccess, CursorCode and
	 * SegmentCode and use their return value to update list of STDACCES and
	 * CSNMUTL
	 * 
	 * @param paramList of string
	 */
	public void checkParametersBatch(ArrayList<String> paramList) {
		
		// Order matters. checkAccessAndCursor sets access, cursorCode and segmentCode used to
		// build the gen infos. updateCDTable must fill the maps and the data aggregate before
		// checkDataAggregateBatch reads them.
		checkAccessAndCursor(paramList);
		GeneratorInfosForSQLEntities geninfos = null;
		PacProgram pgm = getProgram();
		geninfos = getGenInfos(pgm,access, cursorCode);
		setGenInfos(geninfos);
		
		getGenInfos().setSegmentCode(segmentCode);
		getGenInfos().setMPSQL(true);
		updateCDTable();
		checkDataAggregateBatch();
		
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		getGenInfos().setMpaline(contribution);
		
		// forDigit maps sizes 0-9 to '0'-'9' and larger sizes to the null character. Sizes 0 and
		// 10+ therefore reach default, which reads four entries.
		char nbparam = Character.forDigit(paramList.size(), 10);		

		switch (nbparam) {
		case '1' : 
			// A single parameter is never a valid access, whatever checkDataAggregateBatch found.
			getGenInfos().setValidOnCDorCS(false);
			break;
		case '2' : // only 2 parameters
			getGenInfos().setSegmentCode(paramList.get(0));
			getGenInfos().setStandardAccess(paramList.get(1));
			getGenInfos().setNoStandardAccess("");
			
			if (getGenInfos().getSegmentCode().length() != 4) { // the segment code must be 4 letters length
				getGenInfos().setValidOnCDorCS(false);
				getGenInfos().setStandardAccess("");
			} else {	
				// With two parameters the segment code also serves as cursor code.
				getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				// isExistingGGonDag runs only for a segment not yet listed in lsSeg. It also runs
				// when the access is invalid but a data aggregate exists.
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					if (lsSeg.isEmpty()) { // the first time we must create the list of generated statements for this PacProgram
						isExistingGGonDag();	
					} else {
						if (! lsSeg.contains(getGenInfos().getSegmentCode())) {
							isExistingGGonDag();
						}
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) 
					   isExistingGGonDag();
				}
				
				// We update STDACCES and CSNMUTLX lists with the basic sql accesses inherited from the PacBaseServerProgram
				if (! lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					// checkGGLine runs only after the lists are updated from lsSQLAccess.
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			}
			
			break;
		case '3' :
			String secondPrm = paramList.get(1);
			
			// A four-character second value is read as the segment code, with the first as cursor.
			// ["CD10","AB20","X"] sets cursor CD10 and segment AB20. ["AB20","X","Y"] sets segment
			// AB20 with accesses X and Y.
			if (secondPrm.length() == 4) {
				getGenInfos().setSegmentCode(paramList.get(1));
				getGenInfos().setCursorCode(paramList.get(0));
				getGenInfos().setStandardAccess(paramList.get(2));
				getGenInfos().setNoStandardAccess("");
	
			} else {
				getGenInfos().setSegmentCode(paramList.get(0));
				getGenInfos().setStandardAccess(secondPrm);
				getGenInfos().setNoStandardAccess(paramList.get(2));
			}	
			
			if (getGenInfos().getSegmentCode().length() != 4) { // the segment code must be 4 letters length
				getGenInfos().setValidOnCDorCS(false);
				getGenInfos().setStandardAccess("");
				getGenInfos().setNoStandardAccess("");
			} else {	
				// An empty cursor code falls back to the segment code.
				if (getGenInfos().getCursorCode().equals("")) getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					if (lsSeg.isEmpty()) { // the first time we must create the list of generated statements for this PacProgram
						isExistingGGonDag();	
					} else {
						if (! lsSeg.contains(getGenInfos().getSegmentCode())) {
							isExistingGGonDag();
						}
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) 
						isExistingGGonDag();
				}
				
				// We update STDACCES and CSNMUTLX lists with the basic sql accesses inherited from the PacBaseServerProgram
				if (! lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			}
			break;
		case '4' : // in fine only 4 parameters allowed
			getGenInfos().setCursorCode(paramList.get(0));
			getGenInfos().setSegmentCode(paramList.get(1));
			getGenInfos().setStandardAccess(paramList.get(2));
			getGenInfos().setNoStandardAccess(paramList.get(3));
			
			// Both cursor and segment code must be exactly four characters.
			if (getGenInfos().getSegmentCode().length() != 4 || getGenInfos().getCursorCode().length() != 4) {
				getGenInfos().setValidOnCDorCS(false);
			} else {					
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					if (lsSeg.isEmpty()) { // the first time we must create the list of generated statements for this PacProgram 
						isExistingGGonDag();	
					} else {
						if (! lsSeg.contains(getGenInfos().getSegmentCode())) {
							isExistingGGonDag();
						}
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) 
						isExistingGGonDag();
				}
				
				// We update STDACCES and CSNMUTLX lists with the basic sql accesses inherited from the PacBaseServerProgram
				if (! lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			}
			
			break;
		default : // in fine only 4 parameters allowed
			// Same as four parameters; entries past the fourth are ignored.
			getGenInfos().setCursorCode(paramList.get(0));
			getGenInfos().setSegmentCode(paramList.get(1));
			getGenInfos().setStandardAccess(paramList.get(2));
			getGenInfos().setNoStandardAccess(paramList.get(3));
			
			if (getGenInfos().getSegmentCode().length() != 4 || getGenInfos().getCursorCode().length() != 4) {
				getGenInfos().setValidOnCDorCS(false);
			} else {					
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					if (lsSeg.isEmpty()) { // the first time we must create the list of generated statements for this PacProgram 
						isExistingGGonDag();	
					} else {
						if (! lsSeg.contains(getGenInfos().getSegmentCode())) {
							isExistingGGonDag();
						}
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) 
						isExistingGGonDag();
				}
				
				// We update STDACCES and CSNMUTLX lists with the basic sql accesses inherited from the PacBaseServerProgram
				if (! lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			}
			
			break;

		}
	}
	
	/**
	 * Update basic access, Cursor Code and Segment Code following PacProgram
	 * model
	 * 
	 * @param paramList
	 *            list of string
	 */
	private void checkAccessAndCursor(ArrayList<String> paramList) {
		// Case '1' leaves access, cursor and segment codes as they were.
		char nbparam = Character.forDigit(paramList.size(), 10);
		
		switch (nbparam){
		case '1' :
			break;
		case '2' : 
			cursorCode = paramList.get(0);
			access = paramList.get(1);
			// Segment code copies the cursor code. A cursor code that is not four characters
			// blanks the access.
			segmentCode = cursorCode;
			
			if (cursorCode.length() != 4) {
				this.access = "";
			}
			break;
		case '3' : 
			String secondPrm = paramList.get(1);
			cursorCode = paramList.get(0);
			
			// Mirrors checkParametersBatch: a four-character second value is the segment code.
			// Otherwise the second and third values are joined, "X" + "Y" giving access "XY".
			if (secondPrm.length() == 4) {
				access = paramList.get(2);
				segmentCode = paramList.get(1);
			} else {
				segmentCode = paramList.get(0);
				StringBuilder sb = new StringBuilder(secondPrm);
				sb.append(paramList.get(2));
				access = sb.toString();
			}
			
			if (cursorCode.length() != 4) {
				this.access = "";
			}
			break;
		case '4' :
			cursorCode = paramList.get(0);
			segmentCode = paramList.get(1);
			StringBuilder sb = new StringBuilder(paramList.get(2));
			sb.append(paramList.get(3));		
			access = sb.toString();
			break;
		default :
			// Only non-empty entries overwrite, so blank ones keep the earlier value.
			if (paramList.get(0).length()>0) {
				cursorCode = paramList.get(0);
			}
			
			if (paramList.get(1).length()>0) {
				segmentCode = paramList.get(1);
			}
			
			if (paramList.get(2).length()>0) {
				access = paramList.get(2);
			}		

			break;
		}
	}
	
	
	/**
	 * Fills the CD line maps once per instance, and only when a data aggregate matches the segment
	 * code. cdOrcsAlreadyDone is set only after a match.
	 */
	private void updateCDTable() {
		
		// Runs on every call; repeated O-lines only re-put the same true entries.
		searchMultiRow();
		
		String segCodeInProgram = "";
		String sdCodeInProgram  = "";
		DataAggregate dag = null;
		
		dag = (DataAggregate) PacbaseModelService.getInstance().searchRadicalEntity(getGenInfos().getPgm().getProject(), 
				getGenInfos().getPgm().getPackage(), getGenInfos().getSegmentCode(), "dataaggregate");
		
		if (dag != null) {
			getGenInfos().setDag(dag);
			// The subschema is reset so a value from an earlier access does not carry over.
			getGenInfos().setSubschema("");
			if (! cdOrcsAlreadyDone) { // no init at process copy (repeated)		
	 
				DataUnit du = (DataUnit) PacbaseModelService.getInstance().searchRadicalEntity(getGenInfos().getPgm().getProject(), 
						getGenInfos().getPgm().getPackage(), getGenInfos().getSegmentCode().substring(0, 2), "dataunit");
				Iterator<?> cdLines = getGenInfos().getPgm().getCDLines().iterator();
				
				while (cdLines.hasNext()) {
					PacAbstractCDLine acdl = (PacAbstractCDLine) cdLines.next();
	
					if (acdl instanceof PacCDLineDataStructure) {
						PacCDLineDataStructure cdl = (PacCDLineDataStructure) acdl;
						// Must run before setBbase below, which reads the block base this call
						// stores on the gen infos.
						searchBockBase(cdl);
						
						Iterator<?> it = cdl.getDataStructureCalls().iterator();
						
						while (it.hasNext()) {
							PacDataStructureCall pdsc = (PacDataStructureCall) it.next();
										
							// A call matches the data unit only if name, location and package are
							// all equal.
							if (pdsc.getDataStructure().getName().equals(du.getName()) && 
								pdsc.getDataStructure().getLocation().equals(du.getLocation()) &&
								pdsc.getDataStructure().getPackage().equals(du.getPackage())) {
									PacCommonLineDescription pcld = cdl.getCommonDescription();
									CDLineInProgram cdline = new CDLineInProgram();
									cdline.setOrg(pcld.getOrganization());
									cdline.setfType(pcld.getFormatType());
									cdline.setBrkLvl(cdl.getBreakLevel());
									cdline.setSubschema(pcld.getSubScheme());
									cdline.setBbase(getGenInfos().getPbb());
									// Keyed by data unit name + segment code; a later matching CD
									// line overwrites an earlier one.
									cdlinesMapSv.put(du.getName() + getGenInfos().getSegmentCode(), cdline);
									
									StringBuilder keymap = new StringBuilder(du.getName());
									
									// Code in program "XY" with segment "AB10" gives segment code
									// "XY10" and key name + "XY" + "XY10".
									if (pdsc.getSegmentCalls().isEmpty()) { // so only update case
										segCodeInProgram = pcld.getCodeInProgram() + (getGenInfos().getSegmentCode().substring(2));
										sdCodeInProgram = pcld.getCodeInProgram();
										keymap.append(sdCodeInProgram);
										keymap.append(segCodeInProgram);
										cdline.setSdCodeInPgm(sdCodeInProgram);
										
										cdlinesMap.put(keymap.toString(), cdline);
									} else {
										Iterator<?> itdag = pdsc.getSegmentCalls().iterator();
										
										while (itdag.hasNext()) {																			
											PacSegmentCall psc = (PacSegmentCall) itdag.next();
											
											// A blank code in the segment call falls back to the
											// segment name after its first two characters.
											if (psc.getCodeInProgram().trim().length() == 0) { // the code has not been defined in CD[CS]
												segCodeInProgram = pcld.getCodeInProgram() + (psc.getSegment().getName().substring(2));
											} else {
												segCodeInProgram = pcld.getCodeInProgram() + psc.getCodeInProgram();
											}
											
											sdCodeInProgram = pcld.getCodeInProgram();
											keymap = new StringBuilder(du.getName());
											keymap.append(sdCodeInProgram);
											keymap.append(segCodeInProgram);
											// One CDLineInProgram is shared by all keys of this
											// call, each time with the same data structure code.
											cdline.setSdCodeInPgm(sdCodeInProgram);
											
											cdlinesMap.put(keymap.toString(), cdline);
										}
									}
								}
						}
					}
				}
			}			
			   
			cdOrcsAlreadyDone = true;
		}
	}
	
	private PacBlockBase searchBockBase(PacCDLineDataStructure cdl) {
		// The CD line's external name is the block base code. The lookup result, possibly null,
		// replaces the block base on the gen infos, and that value is returned either way.
		String blockCode = cdl.getExternalName();
		
		getGenInfos().setPbb((PacBlockBase) PacbaseModelService.getInstance().searchRadicalEntity(getGenInfos().getPgm().getProject(), getGenInfos().getPgm().getPackage(), blockCode, 
				"pacblockbase"));
		
		if (getGenInfos().getPbb() != null) {
			return getGenInfos().getPbb();
		}	
		
		return getGenInfos().getPbb();
	}
	
	private void searchMultiRow() {
		
		Iterator<?> it = getGenInfos().getPgm().getGOLines().iterator();
		
		while (it.hasNext()) {
			PacGLine goline = (PacGLine) it.next();

			// Only O-lines count, and the MULTIROW= match ignores case.
			if (goline.getLineType().equals("O") && goline.getDescription().toUpperCase().contains("MULTIROW=")) {
				int pos=goline.getDescription().toUpperCase().indexOf("MULTIROW=");
				// The four characters starting ten past the found position become a cursor code
				// marked multi-row. Entries are never set to false.
				String coseg = goline.getDescription().substring(pos + 10, pos + 14);
				multiRow.put(coseg, true);
			}
		}
	}

}
