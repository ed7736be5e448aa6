package com.ibm.pdp.pacbase.generate.utilsql;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorForSQL;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * SQL access - Generator information for a transaction.
 */
public abstract class AbstractTPGeneratorInfosForSQL extends
		AccessGeneratorInfosForSQL {

	public static final String copyright = 
		"Licensed Materials - Property of Acme Vendor Ltd.\n5725-H03\n(C) Copyright Acme Vendor Ltd. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor Ltd."; //$NON-NLS-1$

	/** A table containing the CDORCS calls. */
	public HashMap<String, CSLineInScrOrSrv> cslinesMap = new HashMap<String, CSLineInScrOrSrv>();

	/**
	 * CSLine objects contained in the screen or server model.
	 *
	 */
	private static class CSLineInScrOrSrv {
		/** Code of the previous segment of the line. */
		public String previousSeg;
		/** Data element structure. */
		public DataAggregate seg;
		/** For a segment: screen reception use, for data element: using reception use */
		public String receptionUse;
		/** For a segment: screen display use, for data element: using display use */
		public String displayUse;
		/** Organisation. */
		public String organisation;
		/** Block base. */
		public PacBlockBase bbase;
		/** Subschema. */
		public PacScreenSubSchemaValues subschema;
		/** Type of description. */
		public String descriptionType;
		/** Category of line. */
		public String category;
		/** Data elements in reception use. */
		public ArrayList<String> lskeyRead = new ArrayList<String>();
		/** Data elements in update use. */
		private ArrayList<String> lskeyUpdate = new ArrayList<String>(); 
		
		public CSLineInScrOrSrv(){
			
		}

		public String getPreviousSeg() {
			return previousSeg;
		}
		
		public void setPreviousSeg(String segCodeInPgm) {
			this.previousSeg = segCodeInPgm;
		}
		
		public DataAggregate getSeg() {
			return seg;
		}
		
		public void setSeg(DataAggregate seg) {
			this.seg = seg;
		}

		public String getReceptionUse() {
			return receptionUse;
		}
		
		public void setReceptionUse(String receptionUse) {
			this.receptionUse = receptionUse;
		}
		
		public String getDisplayUse() {
			return displayUse;
		}
		
		public void setDisplayUse(String displayUse) {
			this.displayUse = displayUse;
		}

		public String getOrganisation() {
			return organisation;
		}
		
		public void setOrganisation(String organisation) {
			this.organisation = organisation;
		}

		public PacBlockBase getBbase() {
			return bbase;
		}
		
		public void setBbase(PacBlockBase bbase) {
			this.bbase = bbase;
		}

		public String getDescriptionType() {
			return descriptionType;
		}
		
		public void setDescriptionType(String descriptionType) {
			this.descriptionType = descriptionType;
		}

		/**
		 * Replaces the list; keys added earlier through the old list are not carried over.
		 */
		public void setLskeyRead(ArrayList<String> lskey) {
			this.lskeyRead = lskey;
		}

		public ArrayList<String> getLskeyRead() {
			return lskeyRead;
		}

		public String getCategory() {
			return category;
		}
		
		public void setCategory(String category) {
			this.category = category;
		}
		
		public PacScreenSubSchemaValues getSubschema() {
			return subschema;
		}
		
		public void setSubschema(PacScreenSubSchemaValues subschema) {
			this.subschema = subschema;
		}

		/**
		 * Returns the list itself; the table-building methods add keys through this getter.
		 */
		public ArrayList<String> getLskeyUpdate() {
			return lskeyUpdate;
		}

		public void setLskeyUpdate(ArrayList<String> lskeyUpdate) {
			this.lskeyUpdate = lskeyUpdate;
		}

	}

	
	
	/**
	 * Initialize information and checks for TP - Screen part.
	 * If the access is incorrect, no transaction generation
	 * 
	 * @param isXnn indicates that the transaction is a Xnn
	 */
	private void checkDataAggregateTP(Boolean isXnn) {
		boolean isValidOnCDorCS = false;
		if (cslinesMap.isEmpty() == false) {
			// A null result means either no line for this code, or a segment line whose
			// organisation was rejected when the table was built, since those are stored with a
			// null value.
			CSLineInScrOrSrv csline = (CSLineInScrOrSrv) cslinesMap.get(getGenInfos().getCursorCode());
			if (csline != null) { // segment found
				getGenInfos().setDag(csline.getSeg()); 
				getGenInfos().setSegmentCode(csline.getSeg().getName());
				// The block base must be set before isOracle is called on the next line, because
				// isOracle reads it back through getPbb.
				getGenInfos().setPbb(csline.getBbase());
				getGenInfos().setOracle(isOracle(csline.getOrganisation()));
				getGenInfos().setReceptionUse(csline.getReceptionUse());
				// With no subschema, the subschema is kept only when a DR line declares the same
				// segment as a V record; otherwise it is emptied.
				if (csline.getSubschema() == null || csline.getSubschema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
					// May be V record (Root Segment)
					String recordTypeCS = "";
					if (csline.getSubschema() != null) {
						// The first character of the literal is dropped; only a remaining "V" is
						// kept, so a null subschema can never match a DR line.
						recordTypeCS = csline.getSubschema().getLiteral().substring(1);
						if (!recordTypeCS.equals("V")) {
							recordTypeCS = "";
						}
					}
					boolean segmentFoundOnDR = false;
					for (Object obj2 : getGenInfos().getPbb().getDRLines()) {
						if (obj2 instanceof PacDRLine) {
							PacDRLine drLine = (PacDRLine) obj2;
							String lsSubSchema = "0123456789"; 
							// The key type literal, without its first character, must occur in the
							// digit string for the DR line to count.
							String subSch = drLine.getKeyType().getLiteral().substring(1); 
							if (recordTypeCS.equals("V") && drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL) &&
								csline.getSeg().getName().equals(drLine.getSegment().getName()) && lsSubSchema.contains(subSch) ) {
								if (segmentFoundOnDR == false) {
									segmentFoundOnDR = true;
								}
							}
						}	
					} 
					if (segmentFoundOnDR == false ) {
						// Ignore subschema
						getGenInfos().setSubschema("");
					}
				}
				else {
					getGenInfos().setSubschema(csline.getSubschema().getLiteral().substring(1));
				}
				// Xnn transactions skip the validity check and always treat the access as valid
				// when the segment is found.
				if (!isXnn){
					checkValidity(csline.getReceptionUse(), csline.getDisplayUse(), csline);
				}
				else {
					// Xnn
					getGenInfos().setAccessValid(true);
				}
				if (getGenInfos().isAccessValid()) {
					getGenInfos().setDag(csline.getSeg());
					getGenInfos().setDescriptionType(csline.getDescriptionType());
					// Reception uses M, T and X take the update keys, except that a standard
					// access R with display use A takes the read keys.
					if (getGenInfos().getReceptionUse().equals("M") || getGenInfos().getReceptionUse().equals("T") || 
							getGenInfos().getReceptionUse().equals("X")) {
						// only update permited on segment
						if (!getGenInfos().getStandardAccess().equals("R")) {
							getGenInfos().setKeys(csline.getLskeyUpdate());
							getGenInfos().setRelLabel(updateLsRelationalLabel(csline.getLskeyUpdate()));
						}
						else {
							// access is R
							if (csline.getDisplayUse().equals("A")) {
								// using "A" in display means read only
								getGenInfos().setKeys(csline.getLskeyRead());
								getGenInfos().setRelLabel(updateLsRelationalLabel(csline.getLskeyRead()));
							}
							else {
								// only update permited on segment
								getGenInfos().setKeys(csline.getLskeyUpdate());
								getGenInfos().setRelLabel(updateLsRelationalLabel(csline.getLskeyUpdate()));
							}
						}
					}
					else {
						getGenInfos().setKeys(csline.getLskeyRead());
						getGenInfos().setRelLabel(updateLsRelationalLabel(csline.getLskeyRead()));
					}
					isValidOnCDorCS = true;
				}
				else {
					// Standard Generation
					isValidOnCDorCS = false;
				}
			}
		} else { // No CSLine
			isValidOnCDorCS = false;
		}
		getGenInfos().setValidOnCDorCS(isValidOnCDorCS);
	}

	/**
	 * Check in which organisation we are for TP call.
	 * 
	 * @param organisation Screen or server organisation 
	 * @return true if Oracle SQL access, else false
	 */
	private boolean isOracle(String organisation) {
		// server with organisation H on a QP block base
		if (getGenInfos().getSrv() != null  &&
			organisation.equals("H") && 
			getGenInfos().getPbb().getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
			return true;
		} else if (getGenInfos().getScr() != null) {
			if (SQLUtilities.isClient(getGenInfos().getScr())) { // client exits
				if (organisation.equals("H") &&
					getGenInfos().getPbb().getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
					return true;
				}
			} else { // PACBASE exit
				if ((organisation.equals("P") || organisation.equals("O")) && 
						getGenInfos().getPbb().getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))  {
					return true;
				}
			}
		}		
		return false;
	}

	/**
	 * Check that the previous segment of a line found is a known logical view line.
	 * 
	 * @param csline Seg found on CDORCS
	 * @return true if logical view line, else false
	 */
	private boolean checkLogicalView(CSLineInScrOrSrv csline) {
		
		// The previous segment code must itself be a key of cslinesMap with a non-null line; keys
		// stored with a null value count as unknown.
		String logicalViewCode = csline.getPreviousSeg();
		CSLineInScrOrSrv cslv = cslinesMap.get(logicalViewCode);
		if (cslv == null){
			return false;
		}
		return true;
	}

	/**
	 * Get parameter PACSQL in GO and GOANO lines of screen or server.
	 * 
	 * @return true if PACSQL option or PACSQL=YES in GOANO, always true for client screens and servers
	 */
	public boolean checkOptionPacSQL() {
		Boolean isPacSQL = new Boolean(false);
		if (getGenInfos().getScr() != null) {			
			if (SQLUtilities.isClient(getGenInfos().getScr())) {				
				isPacSQL = new Boolean(true);
			} else {
				// Option PACSQL in GO line.
				if (getGenInfos().getScr().getDialog().getOptions().contains("PACSQL")) {
					isPacSQL = new Boolean(true);
				} 
				// If not found, try in GOANO
				if (!isPacSQL) {
					for (Object obj : getGenInfos().getScr().getGOLines()) {
						PacGLine goline = (PacGLine)obj;
						if (goline.getLineType().equals("O")) {
							if (goline.getDescription().toUpperCase().contains("PACSQL=YES")) {
								isPacSQL = new Boolean(true);
								break;
							}
						}
					}
				}
				// If not found, try in DIALOG then GOANO
				if (!isPacSQL) {
					for (Object objDIA : getGenInfos().getScr().getDialog().getGOLines()) {
						PacGLine goline = (PacGLine)objDIA;
						if (goline.getLineType().equals("O")) {
							if (goline.getDescription().toUpperCase().contains("PACSQL=YES")) {
								isPacSQL = new Boolean(true);
								break;
							}
						}
					}
				}
			}
		} 
		else { // for server							
			isPacSQL = new Boolean(true); // always true PACSQL
		}		
		return isPacSQL;
	}

	/**
	 * Get parameter DCPROC in GO and GOANO lines of screen.
	 * 
	 * @return true if DCPROC=YES in GO or GOANO
	 */
	public boolean checkOptionDCPROC() {
		Boolean isDCPROC = new Boolean(false);
		if (getGenInfos().getScr() != null) {
			if (SQLUtilities.isClient(getGenInfos().getScr())) {
				return false;
			} else {
				// Option DCPROC in GO line.
				if (getGenInfos().getScr().getDialog().getOptions().contains("DCPROC")) {
					isDCPROC = new Boolean(true);
					return true;
				} 
				// If not found, try in GOANO
				if (!isDCPROC) {
					for (Object obj : getGenInfos().getScr().getGOLines()) {
						PacGLine goline = (PacGLine)obj;
						if (goline.getLineType().equals("O")) {
							if (goline.getDescription().toUpperCase().contains("DCPROC=YES")) {
								isDCPROC = new Boolean(true);
								break;
							}
						}
					}
				}
				// If not found, try in DIALOG then GOANO
				if (!isDCPROC) {
					for (Object objDIA : getGenInfos().getScr().getDialog().getGOLines()) {
						PacGLine goline = (PacGLine)objDIA;
						if (goline.getLineType().equals("O")) {
							if (goline.getDescription().toUpperCase().contains("DCPROC=YES")) {
								isDCPROC = new Boolean(true);
								break;
							}
						}
					}
				}
			}
		} 				
		return isDCPROC;
	}

	
	/**
	 * Transaction generation with TP. 
	 * Check: the access, the DCPROC and GG line. 
	 * 
	 * @param paramList Parameters are : cursor code + access + standard access 
	 */
	public void checkParametersTP(ArrayList<String> paramList) {
		
		// Supplement processing for cursor and access data element
		checkAccessAndCursor(paramList);
				
		// creating information of generation
		GeneratorInfosForSQLEntities geninfos = null;
		
		// Screen or server
		if (this instanceof ScreenGeneratorInfosForSQL){
			PacScreen scr = ((ScreenGeneratorInfosForSQL) this).getScreen();
			geninfos = getGenInfos(scr, access, cursorCode);
			setGenInfos(geninfos); 
			updateCSTableForScreen();
		} 
		if (this instanceof ServerGeneratorInfosForSQL){
			PacServer srv = ((ServerGeneratorInfosForSQL) this).getServer();
			geninfos = getGenInfos(srv, access, cursorCode);
			setGenInfos(geninfos); 
			updateCSTableForServer();
		} 
		
		// Runs after the CDORCS table is built, since it looks up the cursor code in cslinesMap;
		// if this object is neither a screen nor a server generator, the table stays empty and the
		// access is not valid on CD/CS.
		checkDataAggregateTP(false);

		getGenInfos().setMPSQL(true);				// generation only with MPSQL
		
		// Determine the parameters passed in the Builder
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		getGenInfos().setMpaline(contribution);
		// Character.forDigit gives '0'..'9' only for list sizes 0 to 9; a size of 10 or more
		// yields '\0' and falls to the default branch, so such calls keep the values set by
		// checkDataAggregateTP. Example: 3 parameters give '3', 12 give '\0'.
		char nbparam = Character.forDigit(paramList.size(), 10);
		switch (nbparam) {
		case '1':
			// A single parameter never uses the CD/CS line, whatever checkDataAggregateTP found.
			getGenInfos().setValidOnCDorCS(false);
			break;
		case '3':
			// Segment or data element code + STANDARD+NEW ACCESS = XXX together
			getGenInfos().setSegmentCode(paramList.get(0));
			getGenInfos().setCursorCode(paramList.get(0)); 
			getGenInfos().setStandardAccess(paramList.get(1));
			getGenInfos().setNoStandardAccess(paramList.get(2));
			if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
				// To construct specific Pacbase standard access, check if the segment exists on GG
				if (lsSeg.isEmpty() || !lsSeg.contains(getGenInfos().getSegmentCode())) {
					isExistingGGonDag();
				}
			} else {
				getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				getGenInfos().setValidOnCDorCS(false);
			}
			// Without the PACSQL option the GG line is marked invalid here, but the call below can
			// set it again when lsSQLAccess is not empty.
			if (!checkOptionPacSQL()) {
				getGenInfos().setValidGG(false);
			}	
			if (!lsSQLAccess.isEmpty()) {
				updateSpecficLists();					// update specific list of segments or data elements
				getGenInfos().setValidGG(checkGGLine());
			} 
			else {
				getGenInfos().setValidGG(false);
			}
			break;
		case '2':
			// Standard and new access = XXXX: specific PACBASE access
			getGenInfos().setSegmentCode(paramList.get(0));
			getGenInfos().setStandardAccess(paramList.get(1));
			getGenInfos().setNoStandardAccess("");
			// Only a 4-character code is handled as a segment; any other length is a data element,
			// and the standard access is cleared.
			if (getGenInfos().getSegmentCode().length() != 4) {
				// if here, the segment code is not a segment code
				getGenInfos().setValidOnCDorCS(false);
				getGenInfos().setStandardAccess("");
			}
			else {
				getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
				// An access written as label=access is split. Example: "XYZ=R" gives new label
				// "XYZ" and standard access "R"; with no '=' the access is kept whole.
				int indequ = getGenInfos().getStandardAccess().indexOf('=');
				if (indequ != -1) {
					String newstd = getGenInfos().getStandardAccess().substring(indequ + 1);
					getGenInfos().setNewEtiq(getGenInfos().getStandardAccess().substring(0, indequ));
					getGenInfos().setStandardAccess(newstd);
				}
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					// A non-blank new label always becomes the non-standard access, whatever the
					// standard access type is.
					if (getGenInfos().getNewEtiq().trim().length() > 0) {
						// else, if there is a new access, specific pacbase access
						getGenInfos().setNoStandardAccess(getGenInfos().getNewEtiq());
						// To construct specific Pacbase standard access, check if the segment exists on GG
						if (lsSeg.isEmpty() || !lsSeg.contains(getGenInfos().getSegmentCode())) {
							isExistingGGonDag();
						}
					} 
					else { // if no new access = standard access
						// Without a new label, the access types SP, DC, D, P and CL are moved into
						// the non-standard access and the standard access is emptied; any other
						// type keeps standard generation.
						SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(getGenInfos().getStandardAccess());
						if (accessType.equals(SQLUtilities.standardAccessList.SP) || accessType.equals(SQLUtilities.standardAccessList.DC) ||
								accessType.equals(SQLUtilities.standardAccessList.D) || accessType.equals(SQLUtilities.standardAccessList.P) || 
								accessType.equals(SQLUtilities.standardAccessList.CL) ) {
							getGenInfos().setNoStandardAccess(getGenInfos().getStandardAccess());
							getGenInfos().setStandardAccess("");
							// To construct specific Pacbase standard access, check if the segment exists on GG
							if (lsSeg.isEmpty() || !lsSeg.contains(getGenInfos().getSegmentCode())) {
								isExistingGGonDag();
							}
						} else {
							// else, use standard access generation
							getGenInfos().setValidGG(false);
						}
					}
				}
				else {
					getGenInfos().setValidGG(false);
					getGenInfos().setValidOnCDorCS(false);
				}
				if (!checkOptionPacSQL()) {
					getGenInfos().setValidGG(false);
				}	
				if (!lsSQLAccess.isEmpty()) {
					updateSpecficLists();					// update specific list of segments or data elements
					getGenInfos().setValidGG(checkGGLine());
				} 
				else {
					getGenInfos().setValidGG(false);
				}
			}
			break;
		default:
			break; 
		}
		
		// isAccessValid was set by checkDataAggregateTP (or by checkValidity through it); when no
		// CD/CS line matched the cursor, it keeps the value the generation information was created
		// with.
		if (getGenInfos().isAccessValid()) {
			// information on jcl generator
			getGenInfos().setDcproc(checkOptionDCPROC());
			// the access is valid
			if (!getGenInfos().isValidOnCDorCS()){ 
				// multi segments access here (standard access with or without interrogation)
				if (getGenInfos().getDag() != null){ // check if the segment code is found
					if (getGenInfos().isValidGG()) { 
						getGenInfos().setStandard(false);
					} else {
						// Use standard access generation
						getGenInfos().setStandard(true);
					}
				} 
			}
			else {
				if (getGenInfos().isValidGG()) {
					// Recomputes the specific lists after the GG check, for the case where the
					// access is valid on the CD/CS line.
					updateSpecficLists(); // update specific list of data elements
					getGenInfos().setStandard(false); // standard access MPSQL generation
				}
				else { // standard access generation with segment access or classic standard access
					getGenInfos().setStandard(true);
				}
			}
		}
	}


	/**
	 * Determine the cursor code and the access from the builder parameters. 
	 * 
	 * @param paramList Segment code + Access + Standard access code
	 */
	private void checkAccessAndCursor(ArrayList<String> paramList) {

		// Determine the parameters passed in the Builder
		// Call of builder for transaction with cursor not defined properly or absent
		char nbparam = Character.forDigit(paramList.size(), 10);
		String newstd = null;
		int indequ = 0;
		switch (nbparam) {
			case '3':
				// Segment or data element code + STANDARD+NEW ACCESS = XXX together
				cursorCode = paramList.get(0);
				access = paramList.get(1);
				break;
			case '2':
				// Standard and new access together or alone: specific PACBASE access
				cursorCode = paramList.get(0);
				access = paramList.get(1);
				if (paramList.get(0).length() != 4) {
					// if here, the segment code is not a segment code
					access = "";
				}
				else { // A segment !
					indequ = access.indexOf('=');
					if (indequ != -1) {
						newstd = access.substring(indequ + 1);
						access = newstd;
					} 
				}
				break;
			default:
				break; 
		}
	}
	
	
	/**
	 * Transaction generation with TP. 
	 * Modification to access and cursor found from PB line, specific cases.
	 * 
	 * @param access ACCESS generation
	 * @param cursorCode Segment or data element code on screen 
	 */
	public void checkParametersXnn(String access, String cursorCode) {
				
		// creating information of generation
		PacScreen scr = ((ScreenGeneratorInfosForSQL) this).getScreen();
		GeneratorInfosForSQLEntities geninfos = getGenInfos(scr, access, cursorCode);
		setGenInfos(geninfos); 
		updateCSTableForScreen();
		checkDataAggregateTP(true);

		// Unlike checkParametersTP, this generation does not use MPSQL.
		getGenInfos().setMPSQL(false);

		
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		getGenInfos().setMpaline(contribution);

		if (cursorCode.length() == 0){
			getGenInfos().setValidOnCDorCS(false);
		} else {
			getGenInfos().setStandardAccess(access);
			getGenInfos().setNoStandardAccess("");

			// to verify there is that one a segment code (otherwise data element)
			if (getGenInfos().getSegmentCode().length() != 4) {
				// if here, the segment code is not a segment code
				getGenInfos().setValidOnCDorCS(false);
				getGenInfos().setStandardAccess("");
			} else {
				getGenInfos().setCursorCode(cursorCode);
				
				if (getGenInfos().isValidOnCDorCS() && getGenInfos().getDag() != null) {
					// Only the SP access is moved to the non-standard access here; DC, D, P and CL
					// stay as standard accesses.
					SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(getGenInfos().getStandardAccess());
					if (accessType.equals(SQLUtilities.standardAccessList.SP)) {
						getGenInfos().setNoStandardAccess(getGenInfos().getStandardAccess());
						getGenInfos().setStandardAccess("");
					} 
					// To construct specific Pacbase standard access, check if the segment exists on GG
					if (lsSeg.isEmpty() || !lsSeg.contains(getGenInfos().getSegmentCode())) {
						isExistingGGonDag();
					}
				}
				else {
					getGenInfos().setCursorCode(getGenInfos().getSegmentCode());
					getGenInfos().setValidOnCDorCS(false);
				}
				if (!checkOptionPacSQL()) {
					getGenInfos().setValidGG(false);
				}	
				if (!lsSQLAccess.isEmpty()) {
					updateSpecficLists();					// update specific list of segments or data elements
					getGenInfos().setValidGG(checkGGLine());
				} 
				else {
					getGenInfos().setValidGG(false);
				}
			}
			
			if (getGenInfos().isAccessValid()) {
				// the access is valid
				if (!getGenInfos().isValidOnCDorCS()){ 
					// multi segments access here (standard access with or without interrogation)
					getGenInfos().setMultiRow(false);
					if (getGenInfos().getDag() != null){ // check if the segment code is found
						if (getGenInfos().isValidGG()) { 
							getGenInfos().setStandard(false);
						} else {
							// Use standard access generation
							getGenInfos().setStandard(true);
						}
					} 
				}
				else {
					// information on jcl generator
					getGenInfos().setDcproc(checkOptionDCPROC());
					if (getGenInfos().isValidGG()) { // standard access MPSQL generation
						getGenInfos().setStandard(false);
					}
					else { // Use standard access generation
						getGenInfos().setStandard(true);
					}
				}
			}
		}
	}	
	

	/**
	 * Determine if the access on segment or on screen is possible depending on the validity of the access found on the CD/CS line.
	 * If not, standard generation.
	 * 
	 * @param receptionUse Reception use on CDORCS line (for a segment) or using reception use (for a data element)
	 * @param displayUse Display use on CDORCS line (for a segment) or using display use (for a data element)
	 * @param csline Seg found on CDORCS
	 */
	private void checkValidity(String receptionUse, String displayUse, CSLineInScrOrSrv csline) {
		// Use of SQLValidityAccess table for the center ACCESS/Authorized update and reading.
		String standardAccess = getGenInfos().getStandardAccess();
		StringBuilder sb = new StringBuilder(receptionUse);
		sb.append(displayUse);
		sb.append(standardAccess);
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(getGenInfos().getStandardAccess());
		if (accessType.equals(SQLUtilities.standardAccessList.SP) || accessType.equals(SQLUtilities.standardAccessList.DC) ||
				accessType.equals(SQLUtilities.standardAccessList.D) || accessType.equals(SQLUtilities.standardAccessList.P) || 
				accessType.equals(SQLUtilities.standardAccessList.CL) ) {
			// For these access types, validity is set true only when the standard access is empty;
			// otherwise it keeps its previous value, unless cleared below.
			if (standardAccess.equals("")) {
				getGenInfos().setAccessValid(true);
			}
			// Specific DC, CL and P accesses MUST have a R in user Exit
			if (accessType.equals(SQLUtilities.standardAccessList.DC) || accessType.equals(SQLUtilities.standardAccessList.CL) || 
					accessType.equals(SQLUtilities.standardAccessList.P) || accessType.equals(SQLUtilities.standardAccessList.RN)) {
				// The category must be non-empty: charAt(0) is also taken from it in the validity
				// checks below.
				if (!csline.getCategory().equals("R")) {
					getGenInfos().setAccessValid(false);
				}
			}
		} else {
			if (getGenInfos().getScr() != null) {
				if (SQLUtilities.isClient(getGenInfos().getScr())) { // client exits
					PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(receptionUse, displayUse, standardAccess, getGenInfos().getScr(), csline.getCategory().charAt(0));
					getGenInfos().setAccessValid(PacbaseGeneratorForSQL.checkValidity(validity));
				} else { // PACBASE exit
					// Non-client screens accept only R, RU, RW and W; organisations 2 and R are
					// refused unless a new label was given.
					if (standardAccess.equals("R") || standardAccess.equals("RU") || standardAccess.equals("RW") || standardAccess.equals("W") ) {
						if ((csline.getOrganisation().equals("2") || csline.getOrganisation().equals("R")) && getGenInfos().getNewEtiq().trim().length() == 0) {
							// not standard traitment !
							getGenInfos().setAccessValid(false);
						} else {
							PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(receptionUse, displayUse, standardAccess, getGenInfos().getScr(), csline.getCategory().charAt(0));
							getGenInfos().setAccessValid(PacbaseGeneratorForSQL.checkValidity(validity));
						}
					}
					else {
						getGenInfos().setAccessValid(false);
					}
				}
			} else if (checkLogicalView(csline)) {
				PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(receptionUse, displayUse, standardAccess, getGenInfos().getSrv(), csline.getCategory().charAt(0));
				getGenInfos().setAccessValid(PacbaseGeneratorForSQL.checkValidity(validity));
			}
			else { // not standard traitment !
				getGenInfos().setAccessValid(false);
			}
		}
	}
		
	
	/**
	 * Recover all the data elements defined in CDORCS with their information.
	 * CDORCS initialized in a CSLineInScrOrSrv object.
	 */
	private void updateCSTableForServer() {
		Iterator<?> csLines;
		csLines = getGenInfos().getSrv().getCSLines().iterator();
		String svUse = "";

		
		DataAggregateDescription descriptionSeg = null;
		
		// CDORCS analysis
		if (cdOrcsAlreadyDone == false) {
			while (csLines.hasNext()) {
				Object obj = csLines.next();
				if (obj instanceof PacCSLineLogicalViewCall) {
					PacCSLineLogicalViewCall cslv = (PacCSLineLogicalViewCall)obj;
					CSLineInScrOrSrv csline = new CSLineInScrOrSrv();
					csline.setSeg(cslv.getLogicalView());
					// Characters 1 to 2 of the literal give the one-letter code; the literals must
					// have at least two characters.
					String org1 = cslv.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);	
					csline.setOrganisation(org1);
					csline.setCategory(cslv.getCategoryNature().getLiteral().substring(1));
					csline.setSubschema(cslv.getSubSchema());
					// Logical view lines are stored under their segment code so checkLogicalView
					// can find them as a previous segment.
					cslinesMap.put(cslv.getSegmentCode(), csline); 
				}
				if (obj instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall css = (PacCSLineSegmentCall)obj;
					CSLineInScrOrSrv csline = new CSLineInScrOrSrv();
					csline.setPreviousSeg(css.getPreviousSegmentCode());
					csline.setSeg(css.getSegment());
					csline.setDescriptionType(css.getDescriptionType().getLiteral().substring(1));
					csline.setCategory(css.getCategoryNature().getLiteral().substring(1));
					String use = css.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
					csline.setReceptionUse(use);
					csline.setDisplayUse(css.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
					String org1 = css.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);	
					csline.setOrganisation(org1);

					// descriptionSeg and svUse keep the values of the latest segment line, and the
					// data element lines that follow are checked against them.
					descriptionSeg = (DataAggregateDescription) csline.getSeg().getDataDescription();					
					if (css.getDataElement() != null) {
						if (isDEDefinedOnDag(descriptionSeg, css.getDataElement())) {
							if (use.equals("M") || use.equals("X") || use.equals("T")) {
								csline.getLskeyUpdate().add(css.getDataElement().getName());
							} else {
								csline.getLskeyRead().add(css.getDataElement().getName());
							}
						}
					}
					svUse = csline.getDisplayUse();
					// Only organisation H keeps the line; other organisations are stored as null
					// so that their data element lines are skipped.
					if (org1.equals("H")) {
						csline.setBbase(css.getBlockBase());
						cslinesMap.put(css.getSegmentCode(), csline);
					}
					else {
						cslinesMap.put(css.getSegmentCode(), null);
					}
				}
				if (obj instanceof PacCSLineDataElementCall) {
					PacCSLineDataElementCall csde = (PacCSLineDataElementCall)obj;
					CSLineInScrOrSrv csline = (CSLineInScrOrSrv) cslinesMap.get(csde.getSegmentCode());
					if (csline != null) {
						csline.setCategory(csde.getCategoryNature().getLiteral().substring(1));
						if (!csde.getServerUsageAndOrganization().getReceptionUse().equals(PacServerReceptionUseValues._NONE_LITERAL)) {
							csline.setReceptionUse(csde.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2));
						}
						if (!csde.getServerUsageAndOrganization().getDisplayUse().equals(PacServerReceptionUseValues._NONE_LITERAL)) {
							csline.setDisplayUse(csde.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
						}
						if (csde.getDataElement() != null) {
							if (isDEDefinedOnDag(descriptionSeg, csde.getDataElement())) {
								// With update reception use, a data element goes to the update
								// keys unless display use is A; then it goes there only when the
								// segment line also had display A and the data element line has no
								// display use of its own.
								if (csline.getReceptionUse().equals("M") || csline.getReceptionUse().equals("X") || csline.getReceptionUse().equals("T")) {
									if (csline.getDisplayUse().equals("A")) {
										if (svUse.equals("A") && csde.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
											// De is found only in CD, not in CS !
											csline.getLskeyUpdate().add(csde.getDataElement().getName());
										} else {
											csline.getLskeyRead().add(csde.getDataElement().getName());
										}
									} else {
										csline.getLskeyUpdate().add(csde.getDataElement().getName());
									}
								} else {
									csline.getLskeyRead().add(csde.getDataElement().getName());
								}
							}
						}
					}
					
				}
			}
		}		

		cdOrcsAlreadyDone = true;
	}


		
	/**
	 * Recover all the data elements defined in CDORCS with their information.
	 * CDORCS initialized in a CSLineInScrOrSrv object.
	 */
	private void updateCSTableForScreen() {
		// Same build as updateCSTableForServer, but reads screen or client usage depending on
		// SQLUtilities.isClient, and has no logical view lines.
		PacScreen scr = ((ScreenGeneratorInfosForSQL) this).getScreen();
		Iterator<?> csLines = scr.getCSLines().iterator();
		String svUse = "";
		
		DataAggregateDescription descriptionSeg = null;
		
		// CDORCS analysis
		if (cdOrcsAlreadyDone == false) {
			while (csLines.hasNext()) {
				Object obj = csLines.next();
				if (obj instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall css = (PacCSLineSegmentCall)obj;
					CSLineInScrOrSrv csline = new CSLineInScrOrSrv();
					csline.setPreviousSeg(css.getPreviousSegmentCode());
					csline.setSeg(css.getSegment());
					descriptionSeg = (DataAggregateDescription) csline.getSeg().getDataDescription();
					csline.setDescriptionType(css.getDescriptionType().getLiteral().substring(1));
					csline.setCategory(css.getCategoryNature().getLiteral().substring(1));
					csline.setSubschema(css.getSubSchema());
					if (!SQLUtilities.isClient(scr)) {
						String use = css.getReceptionUse().getLiteral().substring(1, 2);
						csline.setReceptionUse(use);
						csline.setDisplayUse(css.getDisplayUse().getLiteral().substring(1, 2));
						String org1 = css.getOrganization().getLiteral().substring(1, 2);	
						csline.setOrganisation(org1);
						if (css.getDataElement() != null) {
							if (isDEDefinedOnDag(descriptionSeg, css.getDataElement())) {
								if (use.equals("M") || use.equals("X") || use.equals("T")) {
									csline.getLskeyUpdate().add(css.getDataElement().getName());
								} else {
									csline.getLskeyRead().add(css.getDataElement().getName());
								}
							}
						}
						svUse = csline.getDisplayUse();

						String blockOrganization = "CIMNOPQRS2";
						// Non-client screens keep a line when its organisation is one of the
						// characters of this string; client screens keep only organisation H.
						if (blockOrganization.contains(org1)) {
							csline.setBbase(css.getBlockBase());
							cslinesMap.put(css.getSegmentCode(), csline);
						}
						else {
							cslinesMap.put(css.getSegmentCode(), null);
						}
					}
					else { // Client exits
						String use = css.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
						csline.setReceptionUse(use);
						csline.setDisplayUse(css.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
						String org1 = css.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1, 2);	
						csline.setOrganisation(org1);
						
						if (css.getDataElement() != null) {
							if (isDEDefinedOnDag(descriptionSeg, css.getDataElement())) {
								if (use.equals("M") || use.equals("X") || use.equals("T")) {
									csline.getLskeyUpdate().add(css.getDataElement().getName());
								} else {
									csline.getLskeyRead().add(css.getDataElement().getName());
								}
							}
						}
						svUse = csline.getDisplayUse();
						if (org1.equals("H")) {
							csline.setBbase(css.getBlockBase());
							cslinesMap.put(css.getSegmentCode(), csline);
						}
						else {
							cslinesMap.put(css.getSegmentCode(), null);
						}
					}
				}
				if (obj instanceof PacCSLineDataElementCall) {
					PacCSLineDataElementCall csde = (PacCSLineDataElementCall)obj;
					CSLineInScrOrSrv csline = (CSLineInScrOrSrv) cslinesMap.get(csde.getSegmentCode());
					if (csline != null) {
						csline.setCategory(csde.getCategoryNature().getLiteral().substring(1));
						if (!SQLUtilities.isClient(getGenInfos().getScr())) {
							if (!csde.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
								csline.setReceptionUse(csde.getReceptionUse().getLiteral().substring(1, 2));
							}
							if (!csde.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
								csline.setDisplayUse(csde.getDisplayUse().getLiteral().substring(1, 2));
							}
							if (csde.getDataElement() != null) {
								if (isDEDefinedOnDag(descriptionSeg, csde.getDataElement())) {
									if (csline.getReceptionUse().equals("M") || csline.getReceptionUse().equals("X") || csline.getReceptionUse().equals("T")) {
										if (csline.getDisplayUse().equals("A")) {
											if (svUse.equals("A") && csde.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
												// De is found only in CD, not in CS !
												csline.getLskeyUpdate().add(csde.getDataElement().getName());
											} else {
												csline.getLskeyRead().add(csde.getDataElement().getName());
											}
										} else {
											csline.getLskeyUpdate().add(csde.getDataElement().getName());
										}
									} else {
										csline.getLskeyRead().add(csde.getDataElement().getName());
									}
								}
							}
						} else {
							if (!csde.getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._NONE_LITERAL)) {
								csline.setReceptionUse(csde.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2));
							}
							if (!csde.getClientUsageAndOrganization().getDisplayUse().equals(PacClientReceptionUseValues._NONE_LITERAL)) {
								csline.setDisplayUse(csde.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2));
							}
							if (csde.getDataElement() != null) {
								if (isDEDefinedOnDag(descriptionSeg, csde.getDataElement())) {
									if (csline.getReceptionUse().equals("M") || csline.getReceptionUse().equals("X") || csline.getReceptionUse().equals("T")) {
										if (csline.getDisplayUse().equals("A")) {
											if (svUse.equals("A") && csde.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
												// De is found only in CD, not in CS !
												csline.getLskeyUpdate().add(csde.getDataElement().getName());
											} else {
												csline.getLskeyRead().add(csde.getDataElement().getName());
											}
										} else {
											csline.getLskeyUpdate().add(csde.getDataElement().getName());
										}
									} else {
										csline.getLskeyRead().add(csde.getDataElement().getName());
									}
								}
							}
						}
					}
				}
			}	
		}
		cdOrcsAlreadyDone = true;
	}

	
	/**
	 * Associate each data element with its relational label.
	 * 
	 * @param keys List of data element codes (keys) or data elements
	 * @return list of relational labels
	 */
	private ArrayList<String> updateLsRelationalLabel(ArrayList<String> keys) {
		// The result has the same size and order as keys, one label for each code; an empty list
		// gives an empty list.
		ArrayList<String> list = new ArrayList<String>();
		
		for (int i = 0; i < keys.size(); i++) {
			String dataElementCode = keys.get(i);
			String label = SQLUtilities.findRelationalLabel(getGenInfos(), dataElementCode);
			list.add(label);
		}
		
		return list;
	}
	
}
