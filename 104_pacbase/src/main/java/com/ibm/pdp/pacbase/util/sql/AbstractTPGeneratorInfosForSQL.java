/*
 * Builds, for one SQL access requested by a macro on a screen or server, the shared generator-info
 * object returned by getGenInfos(). That object records the segment, block base, organisation,
 * uses and key lists involved, whether the access is valid, and whether standard or specific code
 * is wanted. The CS lines of the screen or server are first turned into CSLineInScrOrSrv records
 * in the inherited cslinesMap, keyed by segment code and built only once per instance.
 * checkParametersTP or checkParametersXnn then creates the gen infos, builds that table, copies
 * the record for the cursor code through checkDataAggregateTP, reads SQLALL, and interprets the
 * parameters before checkGGLine decides on specific access. The PACSQL, DCPROC and SQLALL options
 * come from dialog option text and from GO lines of type "O".
 */
package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Relies on state inherited from AccessGeneratorInfosForSQL (cslinesMap, lsSeg, lsSQLAccess,
 * cdOrcsAlreadyDone and the cursor, access, method and specific access fields). Tells screens from
 * servers by testing whether it is a ScreenGeneratorInfosForSQL or a ServerGeneratorInfosForSQL.
 */
public abstract class AbstractTPGeneratorInfosForSQL extends AccessGeneratorInfosForSQL {

	public static final String copyright = "Licensed Materials - Property of IBM" + '\n' + //$NON-NLS-1$
			"5725-H03" + '\n' + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014, 2020." + "   All rights reserved." + '\n' + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-2$

	/**
	 * Copies the CS table entry for the current cursor code into the gen infos, works out the
	 * subschema and runs checkValidity. It then stores duplicate-free, order-preserving copies of
	 * the display, update and read key lists, each with matching relational labels. validOnCDorCS
	 * becomes true only when an entry exists and the access stays valid; an empty map, a missing
	 * code or a code mapped to null leaves it false.
	 */
	private void checkDataAggregateTP(Boolean isXnn) {
		boolean isValidOnCDorCS = false;
		if (!cslinesMap.isEmpty()) {
			// The lookup key is the cursor code already held in the gen infos, not the segment
			// code. Server segment lines whose organisation is neither H nor W are stored with a
			// null value, so they end here as not found.
			CSLineInScrOrSrv csline = cslinesMap.get(getGenInfos().getCursorCode());
			if (csline != null) {
				getGenInfos().setDag( csline.getSeg());
				getGenInfos().setSegmentCode(csline.getSeg().getName());
				// The block base must be stored before isOracle is called two lines below, because
				// isOracle reads its block type through getPbb().
				getGenInfos().setPbb(csline.getBbase());
				getGenInfos().setCategory(csline.getCategory());
				getGenInfos().setOracle(isOracle(csline.getOrganisation()));
				getGenInfos().setReceptionUse(csline.getReceptionUse());
				getGenInfos().setDisplayUse(csline.getDisplayUse());
				getGenInfos().setOrganisation(csline.getOrganisation());
				getGenInfos().setRecordTypeValue(csline.getRecordType());
				getGenInfos().setControlBreak( csline.getControlBreak());
				// An explicit subschema is kept as its enum literal without the first character.
				if ((csline.getSubschema() != null) && (!csline.getSubschema().equals(PacScreenSubSchemaValues._NONE_LITERAL))) {
					getGenInfos().setSubschema(csline.getSubschema().getLiteral().substring(1));
				} else {
					// With no explicit subschema, only a "V" value is carried into the DR-line
					// scan; anything else becomes empty, so the scan below cannot match.
					String recordTypeCS = "";
					if(csline.getSubschema() != null) {
						recordTypeCS = csline.getSubschema().getLiteral().substring(1);
						if (!recordTypeCS.equals("V"))
							recordTypeCS = "";
					}
					// Searches the block base's DR lines for a V-type SQL record line on this same
					// segment whose key type, minus its first character, is found in "0123456789".
					// When such a line exists, the subschema already in the gen infos is left
					// untouched; otherwise it is blanked. Without a block base nothing is found
					// and the subschema is blanked.
					boolean segmentFoundOnDR = false;
					if (getGenInfos().getPbb() != null) {
						Iterator<?> drLinesIterator = getGenInfos().getPbb().getDRLines().iterator();
						while (drLinesIterator.hasNext()) {
							Object obj = drLinesIterator.next();
							if (obj instanceof PacDRLine) {
								PacDRLine drLine = (PacDRLine) obj;
								// This is a String.contains test, so any run of consecutive digits
								// passes: "3" or "45" pass, while "A" or "31" do not.
								String lsSubSchema = "0123456789";
								String subSch = drLine.getKeyType().getLiteral().substring( 1);
								if (recordTypeCS.equals("V")) {
									if (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
										if (csline.getSeg().getName().equals(drLine.getSegment().getName())) {
											if (lsSubSchema.contains(subSch)) {
												if (!segmentFoundOnDR)
													segmentFoundOnDR = true;
											}
										}
									}
								}
							}
						}
					} 
					if (!segmentFoundOnDR)
						getGenInfos().setSubschema("");
				}
				// Preset to true because checkValidity only sets the flag on some of its paths.
				// For example, an SP or D access with a non-empty access code touches nothing
				// there, so the access stays valid.
				getGenInfos().setAccessValid(true);
				checkValidity(csline.getReceptionUse(), csline.getDisplayUse(), csline);
				if (getGenInfos().isAccessValid()) {
					getGenInfos().setDag(csline.getSeg());
					getGenInfos().setDescriptionType(csline.getDescriptionType());
					if (getGenInfos().getSrv() != null) {
						// A LinkedHashSet drops repeated keys while keeping first-seen order, so
						// ["CLNUM,1", "CLNUM,1", "CLDAT,2"] becomes ["CLNUM,1", "CLDAT,2"]. The
						// relational labels are built from the same reduced list, so label i
						// belongs to key i.
						LinkedHashSet<String> mySet = new LinkedHashSet<String>(csline.getLskeyDisplay());
						List<String> listwithoutdup = new ArrayList<String>(mySet);
						getGenInfos().setKeysDisplay((ArrayList<String>) listwithoutdup);
						getGenInfos().setRelLabelDisplay(updateLsRelationalLabel((ArrayList<String>) listwithoutdup));

						LinkedHashSet<String> mySet2 = new LinkedHashSet<String>(csline.getLskeyUpdate());
						List<String> listwithoutdup2 = new ArrayList<String>(mySet2);
						getGenInfos().setKeysUpdate((ArrayList<String>) listwithoutdup2);
						getGenInfos().setRelLabelUpdate(updateLsRelationalLabel((ArrayList<String>) listwithoutdup2));
						
						LinkedHashSet<String> mySet3 = new LinkedHashSet<String>(csline.getLskeyRead());
						List<String> listwithoutdup3 = new ArrayList<String>(mySet3);
						getGenInfos().setKeysRead((ArrayList<String>) listwithoutdup3);
						getGenInfos().setRelLabelRead(updateLsRelationalLabel((ArrayList<String>) listwithoutdup3));
					} else {
						LinkedHashSet<String> mySet = new LinkedHashSet<String>(csline.getLskeyDisplay());
						List<String> listwithoutdup = new ArrayList<String>(mySet);
						getGenInfos().setKeysDisplay((ArrayList<String>) listwithoutdup);
						getGenInfos().setRelLabelDisplay(updateLsRelationalLabel((ArrayList<String>) listwithoutdup));

						LinkedHashSet<String> mySet2 = new LinkedHashSet<String>(csline.getLskeyUpdate());
						List<String> listwithoutdup2 = new ArrayList<String>(mySet2);
						getGenInfos().setKeysUpdate((ArrayList<String>) listwithoutdup2);
						getGenInfos().setRelLabelUpdate(updateLsRelationalLabel((ArrayList<String>) listwithoutdup2));
						
						LinkedHashSet<String> mySet3 = new LinkedHashSet<String>(csline.getLskeyRead());
						List<String> listwithoutdup3 = new ArrayList<String>(mySet3);
						getGenInfos().setKeysRead((ArrayList<String>) listwithoutdup3);
						getGenInfos().setRelLabelRead(updateLsRelationalLabel((ArrayList<String>) listwithoutdup3));

					}
					isValidOnCDorCS = true;
				} else
					isValidOnCDorCS = false;
			}
		} else
			isValidOnCDorCS = false;
		getGenInfos().setValidOnCDorCS(isValidOnCDorCS);
	}

	/**
	 * Returns true only for a block base of type QP combined with organisation H on a server,
	 * organisation H on a client screen, or organisation P or O on any other screen. A server that
	 * fails its test still falls through to the screen test, which is skipped when no screen is
	 * set. The block base must be set whenever the organisation matches, since its type is read
	 * directly.
	 */
	private boolean isOracle(String organisation) {
		if (getGenInfos().getSrv() != null) {
			if (organisation.equals("H")
					&& getGenInfos().getPbb().getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
				return true;
			}
		}
		if (getGenInfos().getScr() != null) {
			if (SQLUtilities.isClient(getGenInfos().getScr())) {
				if (organisation.equals("H")
						&& (getGenInfos().getPbb().getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))) {
					return true;
				}
			} else if ((organisation.equals("P") || (organisation.equals("O")))
					&& (getGenInfos().getPbb().getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports whether the line's previous-segment code is itself a key of cslinesMap with a
	 * non-null value. The result is passed to the server validity check as the logical-view flag.
	 */
	private boolean checkLogicalView(CSLineInScrOrSrv csline) {
		String logicalViewCode = csline.getPreviousSeg();
		CSLineInScrOrSrv cslv = cslinesMap.get(logicalViewCode);
		if (cslv == null)
			return false;
		return true;
	}

	/**
	 * Returns true at once for a server (no screen) or for a client screen. For other screens
	 * PACSQL is on when the dialog option text contains "PACSQL" in exact case. It is also on when
	 * a type "O" GO line of the screen, then of the dialog, contains "PACSQL=YES" in any case; the
	 * first matching line ends the search.
	 */
	public boolean checkOptionPacSQL() {
		Boolean isPacSQL = false;
		if (getGenInfos().getScr() != null){
			if (!SQLUtilities.isClient(getGenInfos().getScr())) {
				if (getGenInfos().getScr().getDialog().getOptions().contains("PACSQL")) {
					isPacSQL = true;
				}
				if (!isPacSQL) {
					Iterator<?> it =  getGenInfos().getScr().getGOLines().iterator();
					while (it.hasNext()) {
						PacGLine goline = (PacGLine) it.next();
						if (goline.getLineType().equals("O") && (goline.getDescription().toUpperCase().contains("PACSQL=YES"))) {
							isPacSQL = true;
							return true;
						}
					}
				}
				if (!isPacSQL) {
					Iterator<?> itdia =  getGenInfos().getScr().getDialog().getGOLines().iterator();
					while (itdia.hasNext()) {
						PacGLine goline = (PacGLine) itdia.next();
						if (goline.getLineType().equals("O") && (goline.getDescription().toUpperCase().contains("PACSQL=YES"))) {
							isPacSQL = true;
							return true;
						}
					}
				}
			} else {
				return true;
			}
		}else {
			return true ;
		}
		return isPacSQL;
	}

	/**
	 * Uses the same search order as checkOptionPacSQL for "DCPROC" and "DCPROC=YES". However, a
	 * client screen gives false, a server gives true, and a gen infos with neither screen nor
	 * server gives false.
	 */
	public boolean checkOptionDCPROC() {
		Boolean isDCPROC = false;
		if (getGenInfos().getScr() != null){
			if (!SQLUtilities.isClient(getGenInfos().getScr())) {
				if (getGenInfos().getScr().getDialog().getOptions().contains("DCPROC")) {
					isDCPROC = true;
					return true;
				}
				if (!isDCPROC) {
					Iterator<?> it =  getGenInfos().getScr().getGOLines().iterator();
					while (it.hasNext()) {
						PacGLine goline = (PacGLine) it.next();
						if (goline.getLineType().equals("O") && (goline.getDescription().toUpperCase().contains("DCPROC=YES"))) {
							isDCPROC = true;
							return true;
						}
					}
				}
				if (!isDCPROC) {
					Iterator<?> itdia =  getGenInfos().getScr().getDialog().getGOLines().iterator();
					while (itdia.hasNext()) {
						PacGLine goline = (PacGLine) itdia.next();
						if (goline.getLineType().equals("O") && (goline.getDescription().toUpperCase().contains("DCPROC=YES"))) {
							isDCPROC = true;
							return true;
						}
					}
				}
				return false;
			} else {
				return false;
			}
		}if(getGenInfos().getSrv() != null ){
			return true ;
		}
		return false;
	}

	/**
	 * Works out SQLALL for a screen in layers: first the dialog option text (SQLALL or SQA), then
	 * the dialog's first type "O" GO line, then the screen's. A NOSQLALL or NOSQA on the screen
	 * line overrides a yes found earlier. An organisation among "OMQCNPIR" then forces the option
	 * on, and a server forces it on regardless. The organisation is read from the gen infos, so
	 * checkDataAggregateTP must run first.
	 */
	public void checkOptionSQLALL() {
		boolean isSQLALL = false;
		if (getGenInfos().getScr() != null) {
			String optionsLine = "";
			optionsLine = getGenInfos().getScr().getDialog().getOptions();
			isSQLALL = findOption("SQLALL", "SQA", optionsLine);
			if (!isSQLALL) {
				// The negative test is needed because findOption matches substrings.
				// "NOSQLALL=YES" also contains "SQLALL=YES", so without it a NO line would read as
				// yes.
				isSQLALL = findOnGOLine(getGenInfos().getScr().getDialog().getGOLines(), "SQLALL=YES", "SQA=YES")
						&& !findOnGOLine(getGenInfos().getScr().getDialog().getGOLines(), "NOSQLALL=YES", "NOSQA=YES");
				if(!isSQLALL)
					isSQLALL = findOnGOLine(getGenInfos().getScr().getGOLines(), "SQLALL=YES", "SQA=YES")
							&& !findOnGOLine(getGenInfos().getScr().getGOLines(), "NOSQLALL=YES", "NOSQA=YES");
				else {
					// Example: a dialog GO line "SQA=YES" with a screen GO line "NOSQA=YES" gives
					// false at this point, then true again if the organisation is "P".
					if( findOnGOLine(getGenInfos().getScr().getGOLines(), "NOSQLALL=YES", "NOSQA=YES"))
						isSQLALL=false;
				}
			} else {
				if( findOnGOLine(getGenInfos().getScr().getGOLines(), "NOSQLALL=YES", "NOSQA=YES"))
					isSQLALL=false;
			}
			String sqlallOrg = "OMQCNPIR";
			if (sqlallOrg.contains(getGenInfos().getOrganisation())) {
				isSQLALL = true;
			}
		}
		if (getGenInfos().getSrv() != null) {
			isSQLALL = true;
		}
		getGenInfos().setSQLALL(isSQLALL);
	}

	/**
	 * Only the first GO line of type "O" in the list is examined; its result is returned without
	 * looking at later "O" lines. The method returns false when the list has no such line.
	 */
	private boolean findOnGOLine(EList goLines, String option1, String option2) {
		Iterator<?> itdia = goLines.iterator();
		while (itdia.hasNext()) {
			PacGLine goline = (PacGLine) itdia.next();
			if (goline.getLineType().equals("O")) {
				return (findOption(option1, option2, goline.getDescription()));
			}
		}
		return false;
	}

	/**
	 * The option text is upper-cased but the searched names are not, so callers must pass them in
	 * upper case. Matches are plain substrings, so "SQA" is also found inside "NOSQA=YES".
	 */
	private boolean findOption(String option1, String option2, String options) {
		if (options.toUpperCase().contains(option1) || options.toUpperCase().contains(option2))
			return true;
		return false;
	}

	/**
	 * Main entry for a TP macro call with one to four parameters. It creates and installs the gen
	 * infos for the screen or server, builds the CS table, fills the segment data from it and
	 * reads SQLALL before interpreting the parameters. Each parameter case ends by letting
	 * checkGGLine set validGG when lsSQLAccess has entries, and the closing block turns validGG
	 * into the standard or specific choice.
	 */
	public void checkParametersTP(ArrayList<String> paramList, String access, String specAcc, String cursor,String meth) {
		GeneratorInfosForSQLEntities geninfos = null;
		// The two instanceof tests decide between screen and server. If neither matches, no new
		// gen infos is installed and the calls below use whatever getGenInfos() already returns.
		if(this instanceof ScreenGeneratorInfosForSQL) {
			PacScreen scr = ((ScreenGeneratorInfosForSQL) this).getScreen();
			geninfos = getGenInfos(scr, access, specAcc, cursor,meth);
			setGenInfos(geninfos);
			getGenInfos().setMPSQL(true);
			updateCSTableForScreen();
		}
		if(this instanceof ServerGeneratorInfosForSQL) {
			PacServer srv = ((ServerGeneratorInfosForSQL) this).getServer();
			geninfos = getGenInfos(srv,access, specAcc, cursor,meth);
			setGenInfos(geninfos);
			getGenInfos().setMPSQL(true);
			updateCSTableForServer();
		}
		
		// Must come after the CS table build, since it reads cslinesMap. It must also come before
		// checkOptionSQLALL, which needs the organisation it copies.
		checkDataAggregateTP(false);
		getGenInfos().setXnn(false);
		checkOptionSQLALL();
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		getGenInfos().setMpaline(contribution);
		// Character.forDigit gives '0' to '9' for sizes 0 to 9 and the null character for 10 or
		// more. Only lists of one to four parameters reach a case; any other size leaves the gen
		// infos as set above.
		char nbparam = Character.forDigit(paramList.size(), 10);
		switch (nbparam) {
		case '1':
			getGenInfos().setValidOnCDorCS(false);
			break;
		case '2':
			getGenInfos().setSegmentCode(paramList.get(0));
			getGenInfos().setStandardAccess(paramList.get(1));
			// A segment code must be exactly four characters; otherwise the access is dropped and
			// the call is marked not valid.
			if (getGenInfos().getSegmentCode().length() != 4) {
				getGenInfos().setValidOnCDorCS(false);
				getGenInfos().setStandardAccess("");
			} else {
				getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				// A parameter written as label=access is split at the first '=': "LAB1=RU" gives
				// the label "LAB1" and the access "RU".
				int indequ = getGenInfos().getStandardAccess().indexOf('=');
				if (indequ != -1) {
					String newstd = getGenInfos().getStandardAccess().substring(indequ + 1);
					getGenInfos().setNewEtiq(getGenInfos().getStandardAccess().substring(0, indequ));
					getGenInfos().setStandardAccess(newstd);
				}
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					// A label becomes the specific access. With no label, only an access that
					// SQLUtilities classifies as SP is moved to the specific access; any other
					// standard access rules out a GG line.
					if (getGenInfos().getNewEtiq().trim().length() > 0) {
						getGenInfos().setNoStandardAccess(getGenInfos().getNewEtiq());
						// isExistingGGonDag runs only for segments not already in lsSeg, so GG
						// lines are searched once per segment.
						if ((lsSeg.isEmpty()) || (!lsSeg.contains(getGenInfos().getSegmentCode())))
							isExistingGGonDag();
					} else {
						SQLUtilities.standardAccessList accessType = SQLUtilities
								.getAccess(getGenInfos().getStandardAccess());
						if (accessType.equals(SQLUtilities.standardAccessList.SP)) {
							getGenInfos().setNoStandardAccess(getGenInfos().getStandardAccess());
							getGenInfos().setStandardAccess("");
							if ((lsSeg.isEmpty()) || (!lsSeg.contains(getGenInfos().getSegmentCode())))
								isExistingGGonDag();
						}
						else {
							getGenInfos().setValidGG(false);
						}
					}
				} else {
					getGenInfos().setValidGG(false);
					getGenInfos().setValidOnCDorCS(false);
				}
				// When lsSQLAccess has entries, the checkGGLine result below replaces validGG,
				// including a false value set here.
				if (!checkOptionPacSQL())
					getGenInfos().setValidGG(false);
				if (!(lsSQLAccess.isEmpty())) {
					updateSpecficLists();
					getGenInfos().setValidGG(checkGGLine());
				}else
					getGenInfos().setValidGG(false);
			}
			break;
		case '3':
			getGenInfos().setSegmentCode(paramList.get(0));
			getGenInfos().setCursorCode(paramList.get(0));
			getGenInfos().setStandardAccess(paramList.get(1));
			// A third parameter longer than two characters after trimming is an extract method.
			// Otherwise it is a specific access only when the second parameter is one of the
			// listed access codes. So ["CLI1","R","AB"] sets the specific access "AB", while
			// ["CLI1","EX","AB"] or ["CLI1","XX","AB"] take "AB" as the extract method.
			if (paramList.get(2).trim().length() > 2) {
				getGenInfos().setExtractMethod(paramList.get(2));
			} else {
				if (!(paramList.get(1).equals("EX"))) {
					String[] lsAuthorizedAccess = { "DC", "R", "RU", "RN", "W", "RW", "D", "CL", "P","RA", "*D","*C",
							"*R","*P" };
					boolean isRealST = false;
					for (int i = 0; i < lsAuthorizedAccess.length; i++) {
						String acc = lsAuthorizedAccess[i];
						if (paramList.get(1).equals(acc)) {
							isRealST = true;
							break;
						}
					}
					if (isRealST)
						getGenInfos().setNoStandardAccess(paramList.get(2));
					else
						getGenInfos().setExtractMethod(paramList.get(2));
				} else {
					getGenInfos().setNoStandardAccess("");
					getGenInfos().setExtractMethod(paramList.get(2));
				}
			}
			// Same segment check as the two-parameter case; a failed check marks the call not
			// valid on a CS line.
			if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
				if ((lsSeg.isEmpty()) || (!lsSeg.contains(getGenInfos().getSegmentCode())))
					isExistingGGonDag();
			} else {
				getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				getGenInfos().setValidOnCDorCS(false);
			}
			if (!checkOptionPacSQL())
				getGenInfos().setValidGG(false);
			if (!(lsSQLAccess.isEmpty())) {
				updateSpecficLists();
				getGenInfos().setValidGG(checkGGLine());
			}else
				getGenInfos().setValidGG(false);
			break;
		// The fourth parameter is not read here; the third is always taken as the specific access.
		case '4':
			getGenInfos().setSegmentCode(paramList.get(0));
			getGenInfos().setCursorCode(paramList.get(0));
			getGenInfos().setStandardAccess(paramList.get(1));
			getGenInfos().setNoStandardAccess(paramList.get(2));
			if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
				if ((lsSeg.isEmpty()) || (!lsSeg.contains(getGenInfos().getSegmentCode())))
					isExistingGGonDag();
			} else {
				getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				getGenInfos().setValidOnCDorCS(false);
			}
			if (!checkOptionPacSQL())
				getGenInfos().setValidGG(false);
			if (!(lsSQLAccess.isEmpty())) {
				updateSpecficLists();
				getGenInfos().setValidGG(checkGGLine());
			}else
				getGenInfos().setValidGG(false);
			break;
		}
		// Final choice, made only for a valid access: DCPROC is recorded and standard is set to
		// the opposite of validGG. When the call is not valid on a CS line, the flag is set only
		// if a data aggregate was found. When it is valid and GG lines apply, the specific lists
		// are refreshed again.
		if (getGenInfos().isAccessValid()) {
			getGenInfos().setDcproc(checkOptionDCPROC());
			if(!getGenInfos().isValidOnCDorCS()) {
				if (getGenInfos().getDag() != null) {
					if (getGenInfos().isValidGG()) {
						getGenInfos().setStandard(false);
					}
					else {
						getGenInfos().setStandard(true);
					}
				}
			}else {
				if (getGenInfos().isValidGG()) {
					updateSpecficLists();
					getGenInfos().setStandard(false);
				}else {
					getGenInfos().setStandard(true);
				}
			}
		}
	}
	
	/**
	 * Only parses the parameters into the inherited cursorCode, access, method and specificAccess
	 * fields, using the same length and '=' rules as checkParametersTP. The gen infos is not
	 * touched, and lists of other sizes leave the fields as they were.
	 */
	public void checkAccessAndCursor(ArrayList<String> paramList) {
		char nbparam = Character.forDigit(paramList.size(), 10);
		switch (nbparam) {
		case '2':
			cursorCode = paramList.get(0);
			access = paramList.get(1);
			method = "";
			specificAccess ="";
			// Example: ["CLI1","LAB=RU"] gives access "RU", while ["CL1","R"] gives an empty
			// access because the code is not four characters.
			if (paramList.get(0).length() != 4) {
				access = "";
			} else {
				int indequ = access.indexOf('=');
				if (indequ != -1) {
					String newstd = access.substring(indequ + 1);
					access = newstd;
				}
			}
			break;
		case '3':
			cursorCode = paramList.get(0);
			access = paramList.get(1);
			// A third parameter longer than two characters after trimming is a method, otherwise a
			// specific access. "ABC" sets method, while "AB" sets specificAccess.
			if (paramList.get(2).trim().length() > 2) {
				method = paramList.get(2);
				specificAccess ="";
			} else {
				method = "";
				specificAccess = paramList.get(2);
			}
			break;
		case '4':
			cursorCode = paramList.get(0);
			access = paramList.get(1);
			if (paramList.get(2).trim().length() > 2) {
				method = paramList.get(2);
				specificAccess ="";
			} else {
				method = "";
				specificAccess = paramList.get(2);
			}
			break;
		}
	}

	/**
	 * Entry for an Xnn call with one access and a cursor code. It casts itself to
	 * ScreenGeneratorInfosForSQL, so it must only be called on a screen instance. Unlike
	 * checkParametersTP, it sets MPSQL to false, clears the extract method, and consults
	 * checkGGLine only when validGG is already true.
	 */
	public void checkParametersXnn(String access, String cursorCode) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) this).getScreen();
		GeneratorInfosForSQLEntities geninfos = getGenInfos(scr, access, cursorCode, "");
		setGenInfos(geninfos);
		updateCSTableForScreen();
		checkDataAggregateTP(true);
		checkOptionSQLALL();
		getGenInfos().setMPSQL(false);
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		getGenInfos().setMpaline(contribution);
		getGenInfos().setExtractMethod("");
		// An empty cursor code marks the call not valid and skips every further check, including
		// the standard or specific choice.
		if (cursorCode.length() == 0) {
			getGenInfos().setValidOnCDorCS(false);
		} else {
				getGenInfos().setStandardAccess(access);
				getGenInfos().setNoStandardAccess("");
				// The segment code checked here is the one copied from the CS line by
				// checkDataAggregateTP, not a parameter.
				if (getGenInfos().getSegmentCode().length() != 4) {
					getGenInfos().setValidOnCDorCS(false);
					getGenInfos().setStandardAccess("");
				} else {
					getGenInfos().setCursorCode(cursorCode);
					if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
						SQLUtilities.standardAccessList accessType = SQLUtilities
								.getAccess(getGenInfos().getStandardAccess());
						if (accessType.equals(SQLUtilities.standardAccessList.SP)) {
							getGenInfos().setNoStandardAccess(getGenInfos().getStandardAccess());
							getGenInfos().setStandardAccess("");
						}
						if ((lsSeg.isEmpty()) || (!lsSeg.contains(getGenInfos().getSegmentCode())))
							isExistingGGonDag();
					} else {
						getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
						getGenInfos().setValidOnCDorCS(false);
					}
					if (!checkOptionPacSQL())
						getGenInfos().setValidGG(false);
					// Unlike the TP path, checkGGLine is asked only while validGG is still true,
					// so a missing PACSQL option above keeps it false.
					if (!(lsSQLAccess.isEmpty()) && getGenInfos().isValidGG()) {
						updateSpecficLists();
						getGenInfos().setValidGG(checkGGLine());
					}else
						getGenInfos().setValidGG(false);
				}
			// For a call not valid on a CS line, multi-row is turned off and DCPROC is not read;
			// standard is then decided only when a data aggregate exists.
			if (getGenInfos().isAccessValid()) {
				if (!getGenInfos().isValidOnCDorCS()) {
					getGenInfos().setMultiRow(false);
					if (getGenInfos().getDag() != null) {
						if (getGenInfos().isValidGG())
							getGenInfos().setStandard(false);
						else
							getGenInfos().setStandard(true);
					}
				}
				else {
					getGenInfos().setDcproc(checkOptionDCPROC());
					if (getGenInfos().isValidGG())
						getGenInfos().setStandard(false);
					else
						getGenInfos().setStandard(true);
				}
			}
		} 
	}

	/**
	 * Sets accessValid from the CS line and the access code now in the gen infos. Generation limit
	 * "U" accepts anything. SP, D, P and CL accesses are accepted when the code is empty, but P or
	 * CL are refused unless the category is "R"; EX is always accepted. Other codes go to
	 * PacbaseGeneratorForSQL.checkValidity with the uses, the access, the screen or server and the
	 * first character of the category.
	 */
	private void checkValidity(String receptionUse, String displayUse, CSLineInScrOrSrv csline) {
		if (csline.getGenerationLimit().equals("U")) {
			getGenInfos().setAccessValid(true);
		} else {
			String standardAccess = getGenInfos().getStandardAccess();
			StringBuilder sb = new StringBuilder(receptionUse);
			sb.append(displayUse);
			sb.append(standardAccess);

			SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(getGenInfos().getStandardAccess());
			if (accessType.equals(SQLUtilities.standardAccessList.SP)
					|| accessType.equals(SQLUtilities.standardAccessList.D)
					|| accessType.equals(SQLUtilities.standardAccessList.P)
					|| accessType.equals(SQLUtilities.standardAccessList.CL)) {
				if (standardAccess.equals("")) {
					getGenInfos().setAccessValid(true);
				}
				if (accessType.equals(SQLUtilities.standardAccessList.CL)
						|| accessType.equals(SQLUtilities.standardAccessList.P)) {
					if (!csline.getCategory().equals("R")) {
						getGenInfos().setAccessValid(false);
					}
				}
			} else if (accessType.equals(SQLUtilities.standardAccessList.EX))
				getGenInfos().setAccessValid(true);
			else {
				if (getGenInfos().getScr() != null) {
					if (!SQLUtilities.isClient(getGenInfos().getScr())) {
						// For a non-client screen the code must be DC, R, RN, RU, RW or W. RN also
						// needs category "R", and organisation "2" or "R" needs a label. For
						// example, RN on a category other than "R" is refused without calling the
						// shared check.
						if (!(standardAccess.equals("DC") || (standardAccess.equals("R"))
								|| (standardAccess.equals("RN")) || (standardAccess.equals("RU"))
								|| standardAccess.equals("RW") || (standardAccess.equals("W")))
								|| ((standardAccess.equals("RN") && !(csline.getCategory().equals("R"))))
								|| ((csline.getOrganisation().equals("2") || csline.getOrganisation().equals("R"))
										&& getGenInfos().getNewEtiq().trim().length() == 0)) {
							getGenInfos().setAccessValid(false);
						} else {
							PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(
									receptionUse, displayUse, standardAccess,
									getGenInfos().getScr(), csline.getCategory().charAt(0), false);
							getGenInfos().setAccessValid(PacbaseGeneratorForSQL.checkValidity(validity));
						}
					} else {
						PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(
								receptionUse, displayUse, standardAccess,
								getGenInfos().getScr(), csline.getCategory().charAt(0), false);
						getGenInfos().setAccessValid(PacbaseGeneratorForSQL.checkValidity(validity));
					}
				} else {
					// For a server, the shared check also receives whether the line's previous
					// segment has its own entry in cslinesMap.
					PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(
							receptionUse, displayUse, standardAccess,
							getGenInfos().getSrv(), csline.getCategory().charAt(0), checkLogicalView(csline));
					getGenInfos().setAccessValid(PacbaseGeneratorForSQL.checkValidity(validity));
				}
			}
		}
	}

	/**
	 * Fills cslinesMap from the server's CS lines the first time it is called; later calls find
	 * cdOrcsAlreadyDone set and leave the map alone. Logical view, server call and segment call
	 * lines create entries keyed by segment code. Data element lines then adjust the entry with
	 * the same code, so they must come after it in the list.
	 */
	@SuppressWarnings("rawtypes")
	private void updateCSTableForServer() {
		Iterator csLines = getGenInfos().getSrv().getCSLines().iterator();
		String svDisplayUse = "";
		String svReceptionUse = "";

		DataAggregateDescription descriptionSeg = null;
		if (!cdOrcsAlreadyDone) {
			while (csLines.hasNext()) {
				Object obj = csLines.next();
				if (obj instanceof PacCSLineLogicalViewCall) {
					svDisplayUse = "";
					PacCSLineLogicalViewCall cslv = (PacCSLineLogicalViewCall) obj;
					CSLineInScrOrSrv csline = new CSLineInScrOrSrv();
					csline.setSeg(cslv.getLogicalView());
					// The organisation, the uses and the control break are kept as the single
					// character at index 1 of their enum literal.
					String org1 = cslv.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);
					csline.setOrganisation(org1);
					csline.setCategory(cslv.getCategoryNature().getLiteral().substring(1));
					csline.setSubschema(cslv.getSubSchema());
					// sdCode is the first two characters of the segment code, so segment codes
					// must have at least two characters.
					csline.setSdCode(cslv.getSegmentCode().substring(0, 2));
					cslinesMap.put(cslv.getSegmentCode(), csline);
				}
				if (obj instanceof PacCSLineServerCall) {
					PacCSLineServerCall cssrv = (PacCSLineServerCall) obj;
					CSLineInScrOrSrv csline = new CSLineInScrOrSrv();
					csline.setSeg(cssrv.getSegment());
					String org1 = cssrv.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);
					csline.setOrganisation(org1);
					csline.setCategory(cssrv.getCategoryNature().getLiteral().substring(1));
					csline.setSubschema(cssrv.getSubSchema());
					csline.setSdCode(cssrv.getSegmentCode().substring(0, 2));
					String use = cssrv.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
					csline.setReceptionUse(use);
					csline.setDisplayUse(cssrv.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
					if (cssrv.getDataElement() != null) {
						if (isDEDefinedOnDag(descriptionSeg, cssrv.getDataElement())) {
							if( csline.getDisplayUse().equals("A")){
								// Key entries are stored as the data element name, a comma and one
								// character, for example "CLNUM,1". updateLsRelationalLabel later
								// drops the part after the comma.
								StringBuilder sb = new StringBuilder(cssrv.getDataElement().getName());
								sb.append(",");
								sb.append(cssrv.getControlBreak().getLiteral().substring(1, 2));
								csline.getLskeyDisplay().add(sb.toString());
							}
							if (csline.getReceptionUse().trim().length() > 0) {
								StringBuilder sb = new StringBuilder(cssrv.getDataElement().getName());
								sb.append(",");
								sb.append(cssrv.getReceptionUse().getLiteral().substring(1, 2));
								csline.getLskeyUpdate().add(sb.toString());
							}
						}
					}
					cslinesMap.put(cssrv.getSegmentCode(), csline);
				}
				if (obj instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall css = (PacCSLineSegmentCall) obj;
					CSLineInScrOrSrv csline = new CSLineInScrOrSrv();
					csline.setPreviousSeg(css.getPreviousSegmentCode());
					csline.setSeg(css.getSegment());
					csline.setDescriptionType(css.getDescriptionType().getLiteral().substring(1));
					csline.setCategory(css.getCategoryNature().getLiteral().substring(1));
					csline.setRecordType(css.getRecordTypeValue());
					String use = css.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
					csline.setReceptionUse(use);
					csline.setDisplayUse(css.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
					csline.setSdCode(css.getSegmentCode().substring(0, 2));
					csline.setSubschema(css.getSubSchema());
					String org1 = css.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);
					csline.setOrganisation(org1);
					csline.setControlBreak(css.getControlBreak().getLiteral().substring(1, 2));
					descriptionSeg = (DataAggregateDescription) csline.getSeg().getDataDescription();
					if (css.getDataElement() != null) {
						if (isDEDefinedOnDag(descriptionSeg, css.getDataElement())) {
							if( csline.getDisplayUse().equals("A")){
								StringBuilder sb = new StringBuilder(css.getDataElement().getName());
								sb.append(",");
								sb.append(css.getControlBreak().getLiteral().substring(1, 2));
								csline.getLskeyDisplay().add(sb.toString());
							}
							if (csline.getReceptionUse().trim().length() > 0) {
								StringBuilder sb = new StringBuilder(css.getDataElement().getName());
								sb.append(",");
								sb.append(css.getReceptionUse().getLiteral().substring(1, 2));
								csline.getLskeyUpdate().add(sb.toString());
							}
						}
					}
					// Organisation H takes the block base from the line itself, and W resolves it
					// from the external name. Any other organisation is stored as null, which
					// checkDataAggregateTP treats as no entry.
					if (org1.equals("H")) {
						csline.setBbase(css.getBlockBase());
						cslinesMap.put(css.getSegmentCode(), csline);
					} else {
						if (org1.equals("W")) {
							String pbbcode = ""; //$NON-NLS-1$
							// A trailing blank followed by V or T selects the record type and is
							// removed from the block base code. "BASE1 V" gives record type _V and
							// code "BASE1", while "BASE1" and "MY BASE" are used whole with no
							// record type.
							int lastBlankIndex = css.getExternalName().lastIndexOf(' ');
							if (lastBlankIndex != -1 && lastBlankIndex == css.getExternalName().length() - 2
									&& (css.getExternalName().charAt(lastBlankIndex + 1) == 'V'
											|| css.getExternalName().charAt(lastBlankIndex + 1) == 'T')) {
								csline.setRecordType(PacScreenRecordTypeValues
										.get("_" + css.getExternalName().substring(lastBlankIndex + 1))); //$NON-NLS-1$
								pbbcode = css.getExternalName().substring(0, lastBlankIndex);
							} else {
								csline.setRecordType(PacScreenRecordTypeValues._NONE_LITERAL);
								pbbcode = css.getExternalName();
							}
							PacBlockBase pbb = (PacBlockBase) PTEditorService.resolveSharedResource(
									css.getOwner().getProject(), css.getOwner().getPackage(), pbbcode, "pacblockbase");
							// On a server, a W line whose block base cannot be resolved gets no
							// entry at all.
							if (pbb != null) {
								csline.setBbase(pbb);
								cslinesMap.put(css.getSegmentCode(), csline);
							}
						} else
							cslinesMap.put(css.getSegmentCode(), null);
					}
				}
				// Data element lines refine the entry of their segment; a line whose segment has
				// no entry, or a null one, is skipped.
				if (obj instanceof PacCSLineDataElementCall) {
					PacCSLineDataElementCall csde = (PacCSLineDataElementCall) obj;
					CSLineInScrOrSrv csline = cslinesMap.get(csde.getSegmentCode());
					if (csline != null) {
						descriptionSeg = (DataAggregateDescription) csline.getSeg().getDataDescription();
						csline.setCategory(csde.getCategoryNature().getLiteral().substring(1));
						csline.setSdCode(csde.getSegmentCode().substring(0, 2));
						// The uses are saved before overriding, so a key can be listed if either
						// the previous or the new use qualifies.
						svDisplayUse = csline.getDisplayUse();
						svReceptionUse = csline.getReceptionUse();
						// Overriding the reception use sets the reception flag and clears the
						// display flag. Overriding the display use sets the display flag only when
						// the same line leaves reception unset, and it clears the reception flag.
						// A line that overrides both therefore ends with both flags false. The
						// flags stay on the entry for the data element lines that follow.
						if (!csde.getServerUsageAndOrganization().getReceptionUse()
								.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
							csline.setReceptionUse(
									csde.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2));
							csline.setHasReceptionUseChanged(true);
							if (csline.isHasDisplayUseChanged())
								csline.setHasDisplayUseChanged(false);
						}
						if (!csde.getServerUsageAndOrganization().getDisplayUse()
								.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
							csline.setDisplayUse(
									csde.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
							if (csde.getServerUsageAndOrganization().getReceptionUse()
									.equals(PacServerReceptionUseValues._NONE_LITERAL))
								csline.setHasDisplayUseChanged(true);
							if (csline.isHasReceptionUseChanged())
								csline.setHasReceptionUseChanged(false);
						}
						if (csde.getDataElement() != null) {
							if (isDEDefinedOnDag(descriptionSeg, csde.getDataElement())) {
								// A display key is added when either display use is A and the
								// reception flag is clear. An update key is added when either
								// reception use is non-blank and the display flag is clear; it
								// takes the entry's current reception use, not this line's
								// literal.
								if ((csline.getDisplayUse().equals("A") || svDisplayUse.equals("A"))
										&& !csline.isHasReceptionUseChanged()) {
									StringBuilder sb = new StringBuilder(csde.getDataElement().getName());
									sb.append(",");
									sb.append(csde.getControlBreak().getLiteral().substring(1, 2));
									csline.getLskeyDisplay().add(sb.toString());
								}
								if (((csline.getReceptionUse().trim().length() > 0
										|| svReceptionUse.trim().length() > 0)) && !csline.isHasDisplayUseChanged()) {
									StringBuilder sb = new StringBuilder(csde.getDataElement().getName());
									sb.append(",");
									sb.append(csline.getReceptionUse());
									csline.getLskeyUpdate().add(sb.toString());
								}
							}
						}
					}
				}
			}
		}
		// Set even when the loop was skipped, so the map built by the first call is reused by
		// every later access on the same instance.
		cdOrcsAlreadyDone = true;
	}

	/**
	 * Screen counterpart of updateCSTableForServer, also guarded by cdOrcsAlreadyDone, reading
	 * only segment and data element lines. It casts itself to ScreenGeneratorInfosForSQL, so it
	 * only works on a screen instance. Client screens read uses and organisation from the client
	 * usage fields; other screens read them from the line's own fields.
	 */
	@SuppressWarnings("rawtypes")
	private void updateCSTableForScreen() {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) this).getScreen();
		Iterator csLines = scr.getCSLines().iterator();
		DataAggregateDescription descriptionSeg = null;
		String svDisplayUse = "";
		String svReceptionUse = "";
		if (!cdOrcsAlreadyDone) {
			while (csLines.hasNext()) {
				Object obj = csLines.next();
				if (obj instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall css = (PacCSLineSegmentCall) obj;
					CSLineInScrOrSrv csline = new CSLineInScrOrSrv();
					csline.setPreviousSeg(css.getPreviousSegmentCode());
					csline.setSeg(css.getSegment());
					descriptionSeg = (DataAggregateDescription) csline.getSeg().getDataDescription();
					csline.setDescriptionType(css.getDescriptionType().getLiteral().substring(1));
					csline.setCategory(css.getCategoryNature().getLiteral().substring(1));
					// The generation limit is kept because checkValidity accepts any access when
					// it is "U".
					csline.setGenerationLimit(css.getGenerationLimit().getLiteral().substring(1));
					csline.setSubschema(css.getSubSchema());
					csline.setRecordType(css.getRecordTypeValue());
					if (!SQLUtilities.isClient(scr)) {
						String use = css.getReceptionUse().getLiteral().substring(1, 2);
						csline.setReceptionUse(use);
						csline.setDisplayUse(css.getDisplayUse().getLiteral().substring(1, 2));
						String org1 = css.getOrganization().getLiteral().substring(1, 2);
						csline.setOrganisation(org1);
						String blockOrganization = "CIMNOPQRS2";
						csline.getDisplayUse();
						if (css.getDataElement() != null) {
							if (isDEDefinedOnDag(descriptionSeg, css.getDataElement())) {
								// Display keys need display use A and category R. Reception keys
								// go to the read list when the reception use is L or E, and to the
								// update list otherwise.
								if ( csline.getDisplayUse().equals("A") && csline.getCategory().equals("R")) {
									StringBuilder sb = new StringBuilder(css.getDataElement().getName());
									sb.append(",");
									sb.append(css.getControlBreak().getLiteral().substring(1, 2));
									csline.getLskeyDisplay().add(sb.toString());
								}
								if (csline.getReceptionUse().trim().length() > 0) {
									StringBuilder sb = new StringBuilder(css.getDataElement().getName());
									sb.append(",");
									sb.append(css.getReceptionUse().getLiteral().substring(1, 2));
									if (!use.equals("L") && !use.equals("E")) {
										csline.getLskeyUpdate().add(sb.toString());
									} else {
										csline.getLskeyRead().add(sb.toString());
									}
								}
							}
						}
						// Organisations listed in "CIMNOPQRS2" take the block base from the line,
						// W resolves it from the external name, and any other organisation gets no
						// entry. Unlike on servers, a W line is stored even when its block base
						// cannot be resolved.
						if (blockOrganization.contains(org1)) {
							csline.setBbase(css.getBlockBase());
							cslinesMap.put(css.getSegmentCode(), csline);
						} else {
							if (org1.equals("W")) {
								String pbbcode = ""; //$NON-NLS-1$
								int lastBlankIndex = css.getExternalName().lastIndexOf(' ');
								if (lastBlankIndex != -1 && lastBlankIndex == css.getExternalName().length() - 2
										&& (css.getExternalName().charAt(lastBlankIndex + 1) == 'V'
												|| css.getExternalName().charAt(lastBlankIndex + 1) == 'T')) {
									csline.setRecordType(PacScreenRecordTypeValues
											.get("_" + css.getExternalName().substring(lastBlankIndex + 1))); //$NON-NLS-1$
									pbbcode = css.getExternalName().substring(0, lastBlankIndex);
								} else {
									csline.setRecordType(PacScreenRecordTypeValues._NONE_LITERAL);
									pbbcode = css.getExternalName();
								}
								PacBlockBase pbb = (PacBlockBase) PTEditorService.resolveSharedResource(
										css.getOwner().getProject(), css.getOwner().getPackage(), pbbcode,
										"pacblockbase");
								if (pbb != null) {
									csline.setBbase(pbb);
								}
								cslinesMap.put(css.getSegmentCode(), csline);
							}
						}
					} else {
						String use = css.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
						csline.setReceptionUse(use);
						csline.setDisplayUse(css.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
						String org1 = css.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);
						csline.setOrganisation(org1);
						if (css.getDataElement() != null) {
							if (isDEDefinedOnDag(descriptionSeg, css.getDataElement())) {
								if ( csline.getDisplayUse().equals("A") && csline.getCategory().equals("R")) {
									StringBuilder sb = new StringBuilder(css.getDataElement().getName());
									sb.append(",");
									sb.append(css.getControlBreak().getLiteral().substring(1, 2));
									csline.getLskeyDisplay().add(sb.toString());
								}
								if (csline.getReceptionUse().trim().length() > 0) {
									StringBuilder sb = new StringBuilder(css.getDataElement().getName());
									sb.append(",");
									sb.append(css.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2));
									if (!use.equals("L") && !use.equals("E")) {
										csline.getLskeyUpdate().add(sb.toString());
									} else {
										csline.getLskeyRead().add(sb.toString());
									}
								}
							}
						}
						// A client screen accepts only H, with the block base taken from the line,
						// and W; other organisations get no entry.
						if (org1.equals("H")) {
							csline.setBbase(css.getBlockBase());
							cslinesMap.put(css.getSegmentCode(), csline);
						} else {
							if (org1.equals("W")) {
								String pbbcode = ""; //$NON-NLS-1$
								int lastBlankIndex = css.getExternalName().lastIndexOf(' ');
								if (lastBlankIndex != -1 && lastBlankIndex == css.getExternalName().length() - 2
										&& (css.getExternalName().charAt(lastBlankIndex + 1) == 'V'
												|| css.getExternalName().charAt(lastBlankIndex + 1) == 'T')) {
									csline.setRecordType(PacScreenRecordTypeValues
											.get("_" + css.getExternalName().substring(lastBlankIndex + 1))); //$NON-NLS-1$
									pbbcode = css.getExternalName().substring(0, lastBlankIndex);
								} else {
									csline.setRecordType(PacScreenRecordTypeValues._NONE_LITERAL);
									pbbcode = css.getExternalName();
								}
								PacBlockBase pbb = (PacBlockBase) PTEditorService.resolveSharedResource(
										css.getOwner().getProject(), css.getOwner().getPackage(), pbbcode,
										"pacblockbase");
								if (pbb != null) {
									csline.setBbase(pbb);
								}
								cslinesMap.put(css.getSegmentCode(), csline);
							}
						}
					}
				}
				if (obj instanceof PacCSLineDataElementCall) {
					PacCSLineDataElementCall csde = (PacCSLineDataElementCall) obj;
					CSLineInScrOrSrv csline = cslinesMap.get(csde.getSegmentCode());
					if (csline != null) {
						csline.setCategory(csde.getCategoryNature().getLiteral().substring(1));
						// A data element line may override the generation limit unless it leaves
						// it unset.
						if (!csde.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
							csline.setGenerationLimit(csde.getGenerationLimit().getLiteral().substring(1));
						}

							if (!SQLUtilities.isClient(getGenInfos().getScr())) {
								descriptionSeg = (DataAggregateDescription) csline.getSeg().getDataDescription();
								csline.setCategory(csde.getCategoryNature().getLiteral().substring(1));
								csline.setSdCode(csde.getSegmentCode().substring(0, 2));
								svDisplayUse = csline.getDisplayUse();
								svReceptionUse = csline.getReceptionUse();
								// A reception override other than N replaces the use. Unless the
								// new use is L or E, it also empties the update key list, so
								// update keys from earlier lines are dropped and only later ones
								// remain.
								if (!csde.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
										&& !csde.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)) {
									if (!csde.getReceptionUse().equals(PacScreenReceptionUseValues._L_LITERAL)
											&& !csde.getReceptionUse().equals(PacScreenReceptionUseValues._E_LITERAL)) {
										csline.getLskeyUpdate().clear();
									}
									csline.setReceptionUse(csde.getReceptionUse().getLiteral().substring(1, 2));
									csline.setHasReceptionUseChanged(true);
									if (csline.isHasDisplayUseChanged())
										csline.setHasDisplayUseChanged(false);
								}
								if (!csde.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
									csline.setDisplayUse(csde.getDisplayUse().getLiteral().substring(1, 2));
									if (csde.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL))
										csline.setHasDisplayUseChanged(true);
									if (csline.isHasReceptionUseChanged())
										csline.setHasReceptionUseChanged(false);
								}
								if (csde.getDataElement() != null) {
									if (isDEDefinedOnDag(descriptionSeg, csde.getDataElement())) {
										if (csline.getCategory().equals("R")
												&& (csline.getDisplayUse().equals("A") || svDisplayUse.equals("A"))
												&& !csline.isHasReceptionUseChanged()) {
											StringBuilder sb = new StringBuilder(csde.getDataElement().getName());
											sb.append(",");
											sb.append(csde.getControlBreak().getLiteral().substring(1, 2));
											csline.getLskeyDisplay().add(sb.toString());
										}
										// An update or read key is added when a reception use is
										// non-blank and the display flag is clear, or when a
										// reception use is N and the display flag is set. Example:
										// with reception N on the segment, a later line that
										// overrides only the display use still lists its key in
										// the update list.
										if (((csline.getReceptionUse().trim().length() > 0
												|| svReceptionUse.trim().length() > 0)
												&& !csline.isHasDisplayUseChanged())
												|| ((csline.getReceptionUse().equals("N")
														|| svReceptionUse.equals("N"))
														&& csline.isHasDisplayUseChanged())) {
											StringBuilder sb = new StringBuilder(csde.getDataElement().getName());
											sb.append(",");
											sb.append(csline.getReceptionUse());
											if (!csline.getReceptionUse().equals("L")
													&& !csline.getReceptionUse().equals("E")) {
												csline.getLskeyUpdate().add(sb.toString());
											} else {
												csline.getLskeyRead().add(sb.toString());
											}
										}
									}
								}
							} else {
								descriptionSeg = (DataAggregateDescription) csline.getSeg().getDataDescription();
								csline.setCategory(csde.getCategoryNature().getLiteral().substring(1));
								csline.setSdCode(csde.getSegmentCode().substring(0, 2));
								svDisplayUse = csline.getDisplayUse();
								svReceptionUse = csline.getReceptionUse();
								// On a client screen, the line's own reception fields are applied
								// first and then those from the client usage. When both are set,
								// the client usage value is kept, and either one can empty the
								// update key list.
								if (!csde.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
										&& !csde.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)) {
									if (!csde.getReceptionUse().equals(PacScreenReceptionUseValues._L_LITERAL)
											&& !csde.getReceptionUse().equals(PacScreenReceptionUseValues._E_LITERAL)) {
										csline.getLskeyUpdate().clear();
									}
									csline.setReceptionUse(csde.getReceptionUse().getLiteral().substring(1, 2));
									csline.setHasReceptionUseChanged(true);
									if (csline.isHasDisplayUseChanged())
										csline.setHasDisplayUseChanged(false);
								}
								if (!csde.getClientUsageAndOrganization().getReceptionUse()
										.equals(PacClientReceptionUseValues._NONE_LITERAL)
										&& !csde.getClientUsageAndOrganization().getReceptionUse()
												.equals(PacClientReceptionUseValues._N_LITERAL)) {
									if (!csde.getClientUsageAndOrganization().getReceptionUse()
											.equals(PacClientReceptionUseValues._L_LITERAL)
											&& !csde.getClientUsageAndOrganization().getReceptionUse()
													.equals(PacClientReceptionUseValues._E_LITERAL)) {
										csline.getLskeyUpdate().clear();
									}
									csline.setReceptionUse(csde.getClientUsageAndOrganization()
											.getReceptionUse().getLiteral().substring(1, 2));
									csline.setHasReceptionUseChanged(true);
									if (csline.isHasDisplayUseChanged())
										csline.setHasDisplayUseChanged(false);
								}
								if (!csde.getClientUsageAndOrganization().getDisplayUse()
										.equals(PacClientDisplayUseValues._NONE_LITERAL)) {
									csline.setDisplayUse(csde.getClientUsageAndOrganization()
											.getDisplayUse().getLiteral().substring(1, 2));
									if (csde.getClientUsageAndOrganization().getReceptionUse()
											.equals(PacClientReceptionUseValues._NONE_LITERAL))
										csline.setHasDisplayUseChanged(true);
									if (csline.isHasReceptionUseChanged())
										csline.setHasReceptionUseChanged(false);
								}
								if (csde.getDataElement() != null) {
									if (isDEDefinedOnDag(descriptionSeg, csde.getDataElement())) {
										if (csline.getCategory().equals("R")
												&& (csline.getDisplayUse().equals("A") || svDisplayUse.equals("A"))
												&& !csline.isHasReceptionUseChanged()) {
											StringBuilder sb = new StringBuilder(csde.getDataElement().getName());
											sb.append(",");
											sb.append(csde.getControlBreak().getLiteral().substring(1, 2));
											csline.getLskeyDisplay().add(sb.toString());
										}
										if (((csline.getReceptionUse().trim().length() > 0
												|| svReceptionUse.trim().length() > 0)
												&& !csline.isHasDisplayUseChanged())
												|| ((csline.getReceptionUse().equals("N")
														|| svReceptionUse.equals("N"))
														&& csline.isHasDisplayUseChanged())) {
											StringBuilder sb = new StringBuilder(csde.getDataElement().getName());
											sb.append(",");
											sb.append(csline.getReceptionUse());
											if (!csline.getReceptionUse().equals("L")
													&& !csline.getReceptionUse().equals("E")) {
												csline.getLskeyUpdate().add(sb.toString());
											} else {
												csline.getLskeyRead().add(sb.toString());
											}
										}
									}
								}
							}
						}
					}
			}
		}
		// As in the server version, the table is marked built even when nothing was read.
		cdOrcsAlreadyDone = true;
	}
	
	/**
	 * Returns one relational label per key, in the same order, looking each up by the data element
	 * code before the first comma. "CLNUM,1" is looked up as "CLNUM", and a key with no comma is
	 * used whole.
	 */
	private ArrayList<String> updateLsRelationalLabel(ArrayList<String> keys) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < keys.size(); i++) {
			String label, dataelementCode = "";
			if (keys.get(i).indexOf(",") >= 0)
				dataelementCode = keys.get(i).substring(0, keys.get(i).indexOf(","));
			else
				dataelementCode = keys.get(i);
			label = SQLUtilities.findRelationalLabel(getGenInfos(), dataelementCode);
			list.add(label);
		}
		return list;
	}
}
