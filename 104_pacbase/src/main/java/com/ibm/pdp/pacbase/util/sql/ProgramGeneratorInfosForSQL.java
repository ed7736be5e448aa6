package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class extends the class AccessGeneratorInfosForSQL that describes the general behaviour of analysis and
 * recuperation of the information necessary for the genration of accesses on the data aggregates for local frameworks.
 * It controls links between parameters and the information that they have to provide for the generation.
 * This control is specific to right parameters to the access and to the presence of the segment under control on the
 * program.
 *
 */
public class ProgramGeneratorInfosForSQL extends AccessGeneratorInfosForSQL {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * current program
	 */
	private PacProgram program;

	/**
	 * multi-row flags by cursor code
	 */
	private HashMap<String,Boolean> multiRow = new HashMap<String, Boolean>();

	/**
	 * segmentation code
	 */
	private String segmentCode = "";

	/**
	 * Constructor
	 */
	public ProgramGeneratorInfosForSQL(PacProgram pgm) {
		program = pgm;
	}

	/**
	 * GETTER for program
	 * @return
	 */
	public PacProgram getProgram() {
		return program;
	}

	/**
	 * SETTER for program
	 * @param program
	 */
	public void setProgram(PacProgram program) {
		this.program = program;
	}

	/****
	 * Check information about a data aggregate (cursor and segment codes) 
	 */
	public void checkDataAggregateBatch() {
		CDLineInProgram cdlineinpgm;
		StringBuilder sb;
		boolean isValidOnCDorCS = false;
		String segmentCode = getGenInfos().getSegmentCode();
		String cursorCode = getGenInfos().getCursorCode();
		// Both codes need at least two characters, or substring throws
		// StringIndexOutOfBoundsException.
		String sdCursor = cursorCode.substring(0,2);
		String sdSegment = segmentCode.substring(0,2);
		String cdSegment = segmentCode.substring(2);
		// Every lookup below needs the data aggregate; when none was resolved, the CD line is
		// treated as not found.
		if (getGenInfos().getDag() != null) {
			DataUnit du = (DataUnit) PTEditorService.resolveSharedResource(
					getGenInfos().getPgm().getProject(),
					getGenInfos().getPgm().getPackage(),
					segmentCode.substring(0,2),
					"dataunit");
			// Keys follow the layout built in updateCDTable: data unit name + code in program +
			// segment code in program. For example, with data unit "AB", code in program "XY" and
			// cursor "XY10", the key is "ABXYXY10".
			sb = new StringBuilder(du.getName());
			sb.append(sdCursor);
			/** Search with the subschema + cursor code */
			sb.append(cursorCode);
			if(!cdlinesMap.isEmpty()) {
				cdlineinpgm = cdlinesMap.get(sb.toString());
				if (cdlineinpgm != null) {
					/** Recuperate information for cursor */
					getGenInfos().setOrganisation(cdlineinpgm.getOrg().getLiteral().substring(1));
					getGenInfos().setFormatType(cdlineinpgm.getfType());
					getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
					getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
					getGenInfos().setSubschema(cdlineinpgm.getSubschema());
					getGenInfos().setPbb(cdlineinpgm.getBbase());
					if (getGenInfos().getOrganisation().equals("2")) {
						checkMultiRow();
					}
					if (getGenInfos().getOrganisation().equals("O")
							|| getGenInfos().getOrganisation().equals("P")) {
						getGenInfos().setOracle(true);
					}
					isValidOnCDorCS = true;
				} else {
					// Second try: the segment code itself, with its own two leading characters as
					// the code in program.
					sb = new StringBuilder(du.getName());
					sb.append(sdSegment);
					/** Search with the subschema + segment code with sd in segment */
					sb.append(segmentCode);
					cdlineinpgm = cdlinesMap.get(sb.toString());
					if (cdlineinpgm != null) {
						/** Recuperate information for cursor */
						getGenInfos().setOrganisation(cdlineinpgm.getOrg().getLiteral().substring(1));
						getGenInfos().setFormatType(cdlineinpgm.getfType());
						getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
						getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
						getGenInfos().setSubschema(cdlineinpgm.getSubschema());
						getGenInfos().setPbb(cdlineinpgm.getBbase());
						if (getGenInfos().getOrganisation().equals("2")) {
							checkMultiRow();
						}
						if (getGenInfos().getOrganisation().equals("O")
								|| getGenInfos().getOrganisation().equals("P")) {
							getGenInfos().setOracle(true);
						}
						isValidOnCDorCS = true;
					} else {
						// Third try: the cursor prefix with the segment's last two characters. For
						// example, cursor "XY10" and segment "AB20" give the suffix "XYXY20".
						sb = new StringBuilder(du.getName());
						sb.append(sdCursor);
						/** Search with the subschema + cursor code with cd in segment */
						sb.append(sdCursor + cdSegment);
						cdlineinpgm = cdlinesMap.get(sb.toString());
						if (cdlineinpgm != null) {
							/** Recuperate information for cursor */
							getGenInfos().setOrganisation(cdlineinpgm.getOrg().getLiteral().substring(1));
							getGenInfos().setFormatType(cdlineinpgm.getfType());
							getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
							getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
							getGenInfos().setSubschema(cdlineinpgm.getSubschema());
							getGenInfos().setPbb(cdlineinpgm.getBbase());
							if (getGenInfos().getOrganisation().equals("2")) {
								checkMultiRow();
							}
							if (getGenInfos().getOrganisation().equals("O")
									|| getGenInfos().getOrganisation().equals("P")) {
								getGenInfos().setOracle(true);
							}
							isValidOnCDorCS = true;
						} else {
							// Last try: the map keyed only by data unit name + segment code,
							// filled for every matching data structure call.
							cdlineinpgm = cdlinesMapSv.get(du.getName()
									+ segmentCode);
							if (cdlineinpgm != null) {
								/** Recuperate information for cursor */
								getGenInfos().setOrganisation(cdlineinpgm.getOrg()					
										.getLiteral().substring(1));
								getGenInfos().setFormatType(cdlineinpgm.getfType());
								getGenInfos().setBreakLevel(cdlineinpgm.getBrkLvl());
								getGenInfos().setSdCode(cdlineinpgm.getSdCodeInPgm());
								getGenInfos().setPbb(cdlineinpgm.getBbase());
								if (getGenInfos().getOrganisation().equals("2")) {
									checkMultiRow();
								}
								if (getGenInfos().getOrganisation().equals("O")
										|| getGenInfos().getOrganisation().equals("P")) {
									getGenInfos().setOracle(true);
								}
								isValidOnCDorCS = true;
							} else {
								/** CD not found */
								isValidOnCDorCS = false;
							}
						}
					}
				}
			} else {
				isValidOnCDorCS = false;
			}
		}
		
		/* Set all cases of SQL ALL <cursor> by default */
		getGenInfos().setSQLALL(true);
		getGenInfos().setValidOnCDorCS(isValidOnCDorCS);
	}

	/***
	 * MR attribut for Table
	 */
	private void checkMultiRow() {
		/** Is Multiple rows ? for access MR1 */
		if (getGenInfos().getOrganisation().equals("2")) {
			if (!(multiRow.isEmpty())) {
				getGenInfos().setMultiRow(searchMR());
			} else {
				getGenInfos().setMultiRow(false);
			}
		}
	}

	/**
	 * Is SQL generation for indicator ?
	 */
	protected boolean isSQLIndicator() {
		return getProgram().isSQLIndicator();
	}

	/**
	 * Check MR attribut on program. This attribut is linked to multi data cursor.
	 * @return
	 */
	private boolean searchMR() {
		// A cursor code that no MULTIROW option named gives false.
		Boolean ok = multiRow.get(getGenInfos().getCursorCode());	
		return ok != null ? ok.booleanValue() : false;
	}

	/**
	 * Check information necessary for AC generation.
	 * @param paramList
	 */
	public void checkParametersBatch(ArrayList<String> paramList) {
		GeneratorInfosForSQLEntities geninfos = null;
		PacProgram pgm = getProgram();
		String tmp;
		// Java passes tmp by value, so it is still "" when it reaches setExtractMethod below.
		geninfos = getGenInfos(pgm, access, cursorCode, tmp="");
		setGenInfos(geninfos);
		// The segment code has to be in place before updateCDTable, which resolves the data
		// aggregate from it.
		getGenInfos().setSegmentCode(segmentCode);
		/** Batch input on Program */
		getGenInfos().setMPSQL(true);
		/** Update CD Table in Memory */
		updateCDTable();

		/** Check attributs of dataAggregate */
		checkDataAggregateBatch();

		/** For all cases we can found on the line, format it with block base parameters. */
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		getGenInfos().setMpaline(contribution);

		getGenInfos().setExtractMethod(tmp);
		// Character.forDigit gives '0' and '5' to '9' for those sizes and '\0' for 10 or more, so
		// every size outside 1 to 4 takes the default branch.
		char nbparam = Character.forDigit(paramList.size(),10);
		switch (nbparam) {
		/** Only one parameter */
		case '1':
			getGenInfos().setValidOnCDorCS(false);
			break;
			/** Two parameters: segment and access */
		case '2':
			getGenInfos().setSegmentCode(paramList.get(0));
			getGenInfos().setStandardAccess(paramList.get(1));
			/** Access can be build with 2 chartef */
			getGenInfos().setNoStandardAccess("");
			if (getGenInfos().getSegmentCode().length()!=4) {
				getGenInfos().setValidOnCDorCS(false);
				getGenInfos().setStandardAccess("");
			} else {
				// the segment is also the cursor if the cursor is no set
				getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				/** SQL exception */
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					// A segment already listed in lsSeg skips the G-line check on the data
					// aggregate.
					if (!lsSeg.isEmpty() && lsSeg.contains(getGenInfos().getSegmentCode())) {
					} else {
						isExistingGGonDag();
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) {
						isExistingGGonDag();
					}
				}
				if (!lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			}
			break;
			/***
			 * Other cases possible
			 * <cursor> <segment> su cs
			 * <cursor> su cs
			 * su cs
			 */
		case '3':
			String secondPrm = paramList.get(1);
			/** segment define */
			if (secondPrm.length()==4) {
				getGenInfos().setSegmentCode(paramList.get(1));
				getGenInfos().setCursorCode(paramList.get(0));
				getGenInfos().setStandardAccess(paramList.get(2));
				getGenInfos().setNoStandardAccess("");
			} else {
				getGenInfos().setSegmentCode(paramList.get(0));
				getGenInfos().setStandardAccess(secondPrm);
				getGenInfos().setNoStandardAccess(paramList.get(2));
			}

			if (getGenInfos().getSegmentCode().length()!=4) {
				getGenInfos().setValidOnCDorCS(false);
				getGenInfos().setStandardAccess("");
				getGenInfos().setNoStandardAccess("");
			} else {
				// An empty cursor falls back to the segment code.
				if (getGenInfos().getCursorCode().equals("")){
					getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				}
				/** SQL exception */
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					if (!lsSeg.isEmpty() && lsSeg.contains(getGenInfos().getSegmentCode())) {
					} else {
						isExistingGGonDag();
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) {
						isExistingGGonDag();
					}
				}
				if (!lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			}
			break;
			/***
			 * other parameters possible
			 * <cursor> <segment> <cs> <dml>
			 * <not possible> <cs> <dml> 
			 */
		case '4':
			getGenInfos().setCursorCode(paramList.get(0));
			getGenInfos().setSegmentCode(paramList.get(1));
			getGenInfos().setStandardAccess(paramList.get(2));
			getGenInfos().setNoStandardAccess(paramList.get(3));
			/** Size control */
			if((getGenInfos().getSegmentCode().length()==4) && 
					(getGenInfos().getCursorCode().length()==4)) {
				/** SQL exception */
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					if (!lsSeg.isEmpty() && lsSeg.contains(getGenInfos().getSegmentCode())) {
					} else {
						isExistingGGonDag();
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) {
						isExistingGGonDag();
					}
				}
				if (!lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			} else {				
				getGenInfos().setValidOnCDorCS(false);
			}
			break;
		default:
			// cursor + segment + cs + GG + rrn
			getGenInfos().setCursorCode(paramList.get(0));
			getGenInfos().setSegmentCode(paramList.get(1));
			getGenInfos().setStandardAccess(paramList.get(2));
			getGenInfos().setNoStandardAccess(paramList.get(3));
			/** Size control */
			if((getGenInfos().getSegmentCode().length()==4) && 
					(getGenInfos().getCursorCode().length()==4)) {
				/** SQL exception */
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					if (!lsSeg.isEmpty() && lsSeg.contains(getGenInfos().getSegmentCode())) {
					} else {
						isExistingGGonDag();
					}
				} else {
					getGenInfos().setValidOnCDorCS(false);
					if (getGenInfos().getDag() != null) {
						isExistingGGonDag();
					}
				}
				if (!lsSQLAccess.isEmpty()) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				} else {
					getGenInfos().setValidGG(false);
				}
			} else {				
				getGenInfos().setValidOnCDorCS(false);
			}
			break;
		}
	}

	/**
	 * Check information due to parameters
	 * @param paramList
	 */
	public void checkAccessAndCursor(ArrayList<String> paramList) {
		// Sizes outside 1 to 4 reach the default branch, which reads the first three entries and
		// so needs at least three.
		char nbparam = Character.forDigit(paramList.size(), 10);
		switch (nbparam) {
		/** Only one parameter: nothing to do */
		case '1':
			break;
			/** Two parameters. */
			/** we check the composition of parameters */
		case '2':
			cursorCode = paramList.get(0);
			access = paramList.get(1);
			// With two parameters the first one is both cursor and segment.
			segmentCode = cursorCode;
			// A cursor that is not four characters clears the access, so later checks see no
			// access.
			if (cursorCode.length() != 4) {
				access = "";
			}
			break;
			/***
			 * Other cases possible:
			 * <cursor> <segment> su
			 * <cursor> su
			 * su
			 */
		case '3':
			String secondPrm = paramList.get(1);
			cursorCode = paramList.get(0);
			// A four-character second parameter is the segment. Otherwise the access is the second
			// and third joined: ("AB10", "SU", "CS") gives segment "AB10" and access "SUCS".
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
				access = "";
			}
			/** End */
			break;
		case '4':
			// cursor + segment + cs + GG
			cursorCode = paramList.get(0);
			segmentCode = paramList.get(1);
			StringBuilder sb = new StringBuilder(paramList.get(2));
			sb.append(paramList.get(3));
			//	access = cs + GG
			access = sb.toString();
			break;
		default:
			//GG on selected cursor
			if (paramList.get(0).length() > 0) {
				cursorCode = paramList.get(0);
			}
			if (paramList.get(1).length() > 0) {
				segmentCode = paramList.get(1);
			}
			if (paramList.get(2).length() > 0) {
				access = paramList.get(2);
			}
			break;
		}
	}

	/**
	 * Search a BlockBase with external name of the PacCDLineDataStructure cdl
	 * @param cdl
	 * @return the block base
	 */
	private PacBlockBase searchBockBase(PacCDLineDataStructure cdl) {
		// The block base is found through the CD line's external name. It is stored in the
		// generation infos, where updateCDTable reads it.
		String blockCode = cdl.getExternalName();
		getGenInfos().setPbb((PacBlockBase) PTEditorService.resolveSharedResource(
				getGenInfos().getPgm().getProject(),
				getGenInfos().getPgm().getPackage(), blockCode,
				"pacblockbase"));
		if (getGenInfos().getPbb() != null)
			return getGenInfos().getPbb();
		else
			return getGenInfos().getPbb();
	}

	/***
	 * Check the Multi Row Flag in program
	 */
	private void searchMultiRow() {
		PacGLine goline;
		String coseg = "";
		// Only G lines of type "O" are scanned. The map is only ever added to, so a cursor once
		// flagged stays flagged for this instance.
		Iterator<?> it = getGenInfos().getPgm().getGOLines().iterator();
		while (it.hasNext()) {
			goline = (PacGLine) it.next();
			if (goline.getLineType().equals("O")) {
				if (goline.getDescription().toUpperCase()
						.contains("MULTIROW=")) {
					int pos = goline.getDescription().toUpperCase().indexOf("MULTIROW=");
					coseg = goline.getDescription().substring(pos+10,
							pos + 14);
					multiRow.put(coseg, true);
				}
			}
		}
	}

	/**
	 * Update CD table with data structure / segment association.
	 */
	private void updateCDTable() {
		CDLineInProgram cdline;
		/** search in go lines */
		searchMultiRow();
		String segCodeInProgram = "";
		String sdCodeInProgram = "";
		StringBuilder keymap;
		DataAggregate dag = null;
		PacCommonLineDescription pcld;
		PacCDLineDataStructure cdl;
		PacDataStructureCall pdsc;
		PacSegmentCall psc;
		dag = (DataAggregate) PTEditorService.resolveSharedResource(
				getGenInfos().getPgm().getProject(),
				getGenInfos().getPgm().getPackage(),
				getGenInfos().getSegmentCode(), "dataaggregate");
		if (dag != null) {
			getGenInfos().setDag(dag);
			getGenInfos().setSubschema("");
				// The CD line scan runs once per instance. The flag is set only after a data
				// aggregate has been resolved, so a failed resolve leaves the scan pending.
				if (!cdOrcsAlreadyDone) {
					DataUnit du = (DataUnit) PTEditorService
								.resolveSharedResource(
										getGenInfos().getPgm().getProject(),
										getGenInfos().getPgm().getPackage(),
										getGenInfos().getSegmentCode().substring(
												0,2),
												"dataunit");
					Iterator<?> cdLines = getGenInfos().getPgm().getCDLines().iterator();
					while (cdLines.hasNext()) {
						PacAbstractCDLine acdl = (PacAbstractCDLine) cdLines.next();
						if (acdl instanceof PacCDLineDataStructure) {
							cdl = (PacCDLineDataStructure) acdl;
							// This must precede setBbase below, which reads the block base this
							// call stores.
							searchBockBase(cdl);
								Iterator<?> it = cdl.getDataStructureCalls().iterator();
								while (it.hasNext()) {
									pdsc = (PacDataStructureCall) it.next();
									// A data structure call matches only when name, location and
									// package all equal those of the data unit.
									if (pdsc.getDataStructure().getName().equals(du.getName())
											&& pdsc.getDataStructure().getLocation().equals(du.getLocation())
											&& pdsc.getDataStructure().getPackage().equals(du.getPackage())) {
										pcld = cdl.getCommonDescription();
										cdline = new CDLineInProgram();
										cdline.setOrg(pcld.getOrganization());
										cdline.setfType(pcld.getFormatType());
										cdline.setBrkLvl(cdl.getBreakLevel());
										cdline.setSubschema(pcld.getSubScheme());
										cdline.setBbase(getGenInfos().getPbb());
										// If several calls match, the last one processed
										// overwrites this entry.
										cdlinesMapSv.put(du.getName()
												+ getGenInfos().getSegmentCode(), cdline);
										keymap = new StringBuilder(du.getName());		
										// With no segment calls the key uses the aggregate's own
										// segment suffix. For example, code in program "XY" and
										// segment "AB10" give "XY10".
										if (pdsc.getSegmentCalls()
												.isEmpty()) {
											segCodeInProgram = pcld
													.getCodeInProgram()
													+ getGenInfos().getSegmentCode().substring(
															2);
											sdCodeInProgram = pcld
													.getCodeInProgram();
											
											keymap.append(sdCodeInProgram);
											keymap.append(segCodeInProgram);
											cdline.setSdCodeInPgm(sdCodeInProgram);
											cdlinesMap.put(keymap.toString(),
													cdline);											
										} else {
											Iterator<?> itdag = pdsc.getSegmentCalls().iterator();
											while (itdag.hasNext()) {
												psc = (PacSegmentCall) itdag.next();
												// A blank code in program falls back to the segment
												// proxy name from its third character on.
												if (psc.getCodeInProgram().trim().length() == 0) {
													segCodeInProgram = pcld
															.getCodeInProgram()
															+ psc.getSegment()
															.getProxyName()
															.substring(2);
												} else {
													segCodeInProgram = pcld
															.getCodeInProgram()
															+ psc.getCodeInProgram();
												}
												sdCodeInProgram = pcld
												.getCodeInProgram();
												keymap = new StringBuilder(du.getName());
												keymap.append(sdCodeInProgram);
												keymap.append(segCodeInProgram);
												// One CDLineInProgram object is shared by all keys
												// built for this data structure call.
												cdline.setSdCodeInPgm(sdCodeInProgram);
												cdlinesMap.put(keymap.toString(),
														cdline);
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

}
