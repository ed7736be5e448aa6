package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Programs access informations shared by genAccess Gen procedures.
 */
public abstract class AccessGeneratorInfosForSQL {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2014, 2020.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** PacDetailManager to work with specific structure */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/** all informations for segment analysed in GeneratorInfosForSQLEntities */
	protected GeneratorInfosForSQLEntities genInfos;

	public HashMap<String, SQLAccessForDag> lsSQLAccess;

	public HashMap<String, String> lsAccess = new HashMap<String, String>();

	/** list of segments */
	public ArrayList<String> lsSeg = new ArrayList<String>();

	/** < access key, Information on data elements to generate> */
	private HashMap<String, GeneratorInfosForSQLEntities> lsGenInfos = new HashMap<String, GeneratorInfosForSQLEntities>();

	/** Surouneded access corresponding to fo or ex method (CR,CL...) */
	protected String cursorCode = "";

	/** Surouneded specific access corresponding to fo or ex method (CR,CL...). */
	protected String specificAccess = "";

	/** Surouneded access global code defined in occurs tab (C,M...) */
	protected String access = "";

	/** method (fo or ex) */
	protected String method = "";

	/***** DD Update **********************************************************/

	/** does not allow multiple generation of cd or cs sources. */
	protected boolean cdOrcsAlreadyDone = false;

	/** List of Cd lines to generate, CDLineToDo */
	protected HashMap<String, CDLineInProgram> cdlinesMap = new HashMap<String, CDLineInProgram>();

	/** sauvegarde de la clé */
	protected HashMap<String, CDLineInProgram> cdlinesMapSv = new HashMap<String, CDLineInProgram>();

	/** List of Cs lines to generate, CSLineToDo */
	public HashMap<String, CSLineInScrOrSrv> cslinesMap = new HashMap<String, CSLineInScrOrSrv>();

	private static final Pattern ExMethName = Pattern.compile("[A-Z0-9]+"); //$NON-NLS-1$

	/** SQL access currently being filled by the G lines of a segment. */
	public static SQLAccessForDag sqlacc;

	/** Line number of the last G line kept, carried over to the next line. */
	private Integer svNumLine = 1;

	/** Add flag of the last G line with an order, carried over to continuation lines. */
	private boolean svAdd = false;

	/**
	 * Informations from left panel for cs.
	 */
	public static class CSLineInScrOrSrv {
        /**
         * Segment number in cs or cx.
         */
        public String previousSeg;
        /**
         * Data aggregate.
         */
        public DataAggregate seg;
        /**
         * Reception use.
         */
        public String receptionUse;
        /**
         * Display use.
         */
        public String displayUse;
        /**
         * Organization code.
         */
        public String organisation;
        /**
         * Generation limit (for SRV).
         */
        private String generationLimit;
        /**
         * Defining block (ex: ECR).
         */
        public PacBlockBase bbase;
        /**
         * SubSchemaValues (SC or ST).
         */
        public PacScreenSubSchemaValues subschema;
        /**
         * Description type (B, R ...)
         */
        public String descriptionType;

        /**
         * Category.
         */
        public String category;

        /**
         * Screen record type
         */
        private PacScreenRecordTypeValues recordType;

        /**
         * List of keys for display method (GUI).
         */
        public ArrayList<String> lskeyDisplay = new ArrayList<String>();

        /**
         * List of keys for update.
         */
        private ArrayList<String> lsKeyForUpdate = new ArrayList<String>();

        /**
         * List of keys for read.
         */
        private ArrayList<String> lsKeyForRead = new ArrayList<String>();

        /**
         * Subdivised segment code.
         */
        private String sdCode;

        /**
         * Control break (used for real display break).
         */
        private String controlBreak;
        /**
         * List of control breaks.
         */
        private HashMap<String, String> controlBreakList = new HashMap<String, String>();

        /**
         * Reception use has changed (relative to segment of previous row).
         */
        private boolean receptionUseChanged = false;

        /**
         * Display use has changed (relative to segment of previous row).
         */
        private boolean displayUseChanged = false;

		/**
		 * @return previous segment name
		 */
		public String getPreviousSeg() {
			return previousSeg;
		}
		/**
		 * @param segCodeInPgm : segment name
		 */
		public void setPreviousSeg( String segCodeInPgm) {
			this.previousSeg = segCodeInPgm;
		}
		
		/**
		 * @return data aggregate
		 */
		public DataAggregate getSeg() {
			return seg;
		}
		
		/**
		 * @param seg : this segment
		 */
		public void setSeg( DataAggregate seg) {
			this.seg = seg;
		}
		
		/**
         *
         * @return Reception use
		 */
		public String getReceptionUse() {
			return receptionUse;
		}
		
		/**
		 * @param useDeRece : Reception use
		 */
		public void setReceptionUse(String useDeRece) {
			this.receptionUse = useDeRece;
		}
		
		/**
         *
         * @return Display use
		 */
		public String getDisplayUse() {
			return displayUse;
		}
		
		/**
		 * @param useDAffichage : Display use
		 */
		public void setDisplayUse( String useDAffichage) {
			this.displayUse = useDAffichage;
		}
		
		/**
         *
         * @return Organization code
		 */
		public String getOrganisation() {
			return organisation;
		}
		
		/**
		 * @param organisation Organization code
		 */
		public void setOrganisation(String organisation ) {
			this.organisation = organisation;
		}
		
		/**
         *
         * @return bbase
		 */
		public PacBlockBase getBbase() {
			return bbase;
		}
		
		/**
		 * @param bbase bbase
		 */
		public void setBbase(PacBlockBase bbase) {
			this.bbase = bbase;
		}
		
		/**
         *
         * @return description type
		 */
		public String getDescriptionType() {
			return descriptionType;
		}
		
		/**
		 * @param descriptionType description Type
		 */
		public void setDescriptionType(String descriptionType) {
			this.descriptionType = descriptionType;
		}

		/**
		 * Set liste cle a afficher
		 * @param list list
		 */
		public void setLskeyDisplay( ArrayList<String> list ) {
			this.lskeyDisplay = list;
		}
		/**
		 * return liste cle a afficher
		 * @return ArrayList<String>
		 */
		public ArrayList<String> getLskeyDisplay() {
			return this.lskeyDisplay;
		}
		
		/**
		 * Set liste cle a lire
		 * @param list list
		 */
		public void setLskeyRead( ArrayList<String> list ) {
			this.lsKeyForRead = list;
		}
		/**
		 * return liste cle a lire
		 * @return ArrayList<String>
		 */
		public ArrayList<String> getLskeyRead() {
			return this.lsKeyForRead;
		}

		/**
         * get category.
         * @return category
		 */
		public String getCategory() {
			return category;
		}
		
		/**
		 * set category.
		 * @param cat category
		 */
		public void setCategory( String cat) {
			this.category = cat;
		}
		
		/**
         * get subschema.
		 * @return the subschema
		 */
		public PacScreenSubSchemaValues getSubschema() {
			return subschema;
		}
		
		/**
         * set subschema.
		 * @param subschema the subschema to set */
		public void setSubschema(PacScreenSubSchemaValues subschema) {
			this.subschema = subschema;
		}
		
		/**
		 * get update Keys.
		 * @return the lsKeyForUpdate
		 */
		public ArrayList<String> getLskeyUpdate() {
			return lsKeyForUpdate;
		}
		
		/**
		 * set update Keys.
		 * @param lsKeyForUpdate liste cle update
		 */
		public void setLskeyUpdate(ArrayList<String> lsKeyForUpdate) {
			this.lsKeyForUpdate = lsKeyForUpdate;
		}
		
		/**
         * Get generation limit.
         * The generation maximal number (groupId) for this cs
         * @return generation limit
		 */
		public String getGenerationLimit() {
			return generationLimit;
		}
		
		/**
         * Set generation limit.
         * @param number generation limit
		 */
		public void setGenerationLimit( String number ) {
			this.generationLimit = number;
		}
		
		/**
		 * get record type.
		 * @return the recordType
		 */
		public PacScreenRecordTypeValues getRecordType( ) {
			return recordType;
		}
		
		/**
         * set record type.
		 * @param recType the recordType to set
		 */
		public void setRecordType(PacScreenRecordTypeValues recType) {
			this.recordType = recType;
		}

		/**
		 * get the subDivided segment code.
		 * @return code
		 */
		public String getSdCode() {
			return sdCode;
		}
		
		/**
		 * set subdivided segment code.
		 * @param sdCode code
		 */
		public void setSdCode(String sdCode) {
			this.sdCode = sdCode;
		}
		
		/**
		 * Get the control break (used for real display break).
		 * @return the control break
		 */
		public String getControlBreak() {
			return controlBreak;
		}
		
		/**
		 * Set the control break name (used for real display break).
		 * @param displayBreak the display break to set
		 */
		public void setControlBreak(String displayBreak) {
			this.controlBreak = displayBreak;
		}
		
		/**
		 * Get the table containing the control breaks (used for real display break).
		 * @return the map of control breaks
		 */
		public HashMap<String, String> getLsControlBreak() {
			return controlBreakList;
		}
		
		/**
		 * Set the table containing the control breaks (used for real display break).
		 * @param controlBreakList the map to set
		 */
		public void setLsControlBreak(HashMap<String, String> controlBreakList) {
			this.controlBreakList = controlBreakList;
		}
		
		/**
		 * Get the recep use has changed information
		 * @return the true if reception use has changed 
		 */
		public boolean isHasReceptionUseChanged() {
			return receptionUseChanged;
		}
		
		/**
		 * Set the flag of recep use has changed information
		 * @param receptionUseChanged true is recetion use has changed 
		 */
		public void setHasReceptionUseChanged(boolean receptionUseChanged) {
			this.receptionUseChanged = receptionUseChanged;
		}
		
		/**
		 * Get the display use has changed information
		 * @return the true if display use has changed 
		 */
		public boolean isHasDisplayUseChanged() {
			return displayUseChanged;
		}
		
		/**
		 * Set the display use has changed information
		 * @param displayUseChanged true is display use has changed 
		 */
		public void setHasDisplayUseChanged(boolean displayUseChanged) {
			this.displayUseChanged = displayUseChanged;
		}

	}
	
	/**
	 * Informations from left panel for cd.
	 */
	public static class CDLineInProgram {
		/** Organization code. */
		private PacOrganizationValues org;
		
		/** Breaking level.  */
		private int brkLvl;
		
		/** Format type (U, S, W or X)	*/
		private PacFormatTypeValues fType;
		
		/** segment code in pgm..	(useful for archive sources) */
		private String sdCodeInPgm;

		/** Part/block  (ex: working storage...)		 */
		private PacBlockBase bbase;
		
		/** Subschema. */
		private String subschema;

		/**
         * Get Organization code.
		 * @return org
		 */
		public PacOrganizationValues getOrg() {
			return org;
		}

		/**
         * Set Organization code.
		 * @param org : the org to set
		 */
		public void setOrg(PacOrganizationValues org) {
			this.org = org;
		}

		/**
		 * Get Breaking level.
		 * @return the brkLvl
		 */
		public int getBrkLvl() {
			return brkLvl;
		}

		/**
         * Set Breaking level.
		 * @param brkLvl : the brkLvl to set
		 */
		public void setBrkLvl(int brkLvl) {
			this.brkLvl = brkLvl;
		}

		/**
         * Get format type (U, S, W or X)	.
		 * @return fType
		 */
		public PacFormatTypeValues getfType() {
			return fType;
		}

		/**
         * Set format type (U, S, W or X)	.
		 * @param fType : the fType to set
		 */
		public void setfType(PacFormatTypeValues fType) {
			this.fType = fType;
		}

		/**
         * Set segment code in pgm.	(useful for archive sources).
		 * @param sdCodeInPgm : the sdCodeInPgm to set
		 */
		public void setSdCodeInPgm( String sdCodeInPgm) {
			this.sdCodeInPgm = sdCodeInPgm;
		}

		/**
		 * Get segment code in pgm. (useful for archive sources).
		 * @return the sdCodeInPgm
		 */
		public String getSdCodeInPgm() {
			return this.sdCodeInPgm;
		}

		/**
		 * Set Part/block.
		 * @param bbase : the bbase to set
		 */
		public void setBbase(PacBlockBase bbase) {
			this.bbase = bbase;
		}

		/**
		 * Get Part/block.
		 * @return the bbase
		 */
		public PacBlockBase getBbase() {
			return this.bbase;
		}
		/**
		 * Set subschema.
		 * @param ss : the subschema to set
		 */
		public void setSubschema(String ss) {
			this.subschema = ss;
		}

		/**
		 * Get subschema.
		 * @return the subschema
		 */
		public String getSubschema() {
			return this.subschema;
		}
	}

	/**
	 * SQL information for segments.
	 *
	 * The access map key is built from the cursor code, the specific access code,
	 * the standard access code and the extract method.
	 */
	public static class SQLAccessForDag{
		
		/**
		 * Segment name.
		 */
		private String segmentCode;
		
		/**
		 * Standard access code.
		 */
		private String standardAccessCode;

		/**
		 * Specific access code.
		 */
		private String specificAccessCode;

		/**
		 * Extract method.
		 */
		private String extractMethod;
		/**
		 * Information on line of sql (code, where, from ...).
		 */
		private List<SQLAccessLine> sqlLines = new ArrayList<SQLAccessLine>(); 

		/**
		 * Heredited access.
		 */
		private boolean isHeritedAccess;
		
		/**
		 * From what acces code it is heritated.
		 */
		private String fromAccess;
		
		/**
		 * Flag checking if the standard access is onl valid for the speific code.
		 */
		private boolean isSpecificOnly;

		/**
		 * get flag onl for the specific access code.
		 * @return true if flag is set
		 */
		public boolean isSpecificOnly() {
			return isSpecificOnly;
		}

		/**
		 * Set flag onl for the specific access code.
		 * @param pSpecificOnly code to set
		 */
		public void setSpecificOnly(boolean pSpecificOnly) {
			this.isSpecificOnly = pSpecificOnly;
		}

		/**
		 * Build the SQLAccessForDag with the segment code given in parameter.
		 * @param code segment code
		 */
		public SQLAccessForDag(String code) {
			setSegmentCode(code);
			setSqlLines(getSqlLines());
		}

		/**
		 * Set segment code.
		 * @param segmentCode : the segmentName to set
		 */
		public void setSegmentCode(String segmentCode) {
			this.segmentCode = segmentCode;
		}

		/**
		 * Get Segment code.
		 * @return the segmentCode
		 */
		public String getSegmentCode() {
			return segmentCode;
		}

		/**
         * Set standard access code.
		 * @param standardAccessCode : the standardAccessCode to set
		 */
		public void setStandardAccessCode(String standardAccessCode) {
			this.standardAccessCode = standardAccessCode;
		}

		/**
         * Get standard access code.
		 * @return the accessCode
		 */
		public String getStandardAccessCode() {
			return standardAccessCode;
		}

		/**
         * Set specific access code.
		 * @param specificAccessCode : the specificAccessCode to set
		 */
		public void setSpecificAccessCode(String specificAccessCode) {
			this.specificAccessCode = specificAccessCode;
		}
		/**
		 * Get specific access code.
		 * @return the noStandardAccessCode
		 */
		public String getSpecificAccessCode() {
			return specificAccessCode;
		}

		/**
		 * @param sqlLines the sqlLines to set
		 */
		public void setSqlLines(List<SQLAccessLine> sqlLines) {
			this.sqlLines  = sqlLines;
		}
		/**
		 * @return the sqlLines
		 */
		public List<SQLAccessLine> getSqlLines() {
			return sqlLines;
		}

		/**
		 * @return the isHeredityAccess
		 */
		public boolean isHeritedAccess() {
			return isHeritedAccess;
		}

		/**
		 * Set true if access is heritated from a standard access.
		 * @param isHeredityAccess the isHeredityAccess to set
		 */
		public void setIsHeritedAccess(boolean isHeredityAccess) {
			this.isHeritedAccess = isHeredityAccess;
		}

		
		/**
		 * Get from what access the access is heritated.
		 * @return the fromAccess
		 */
		public String getFromAccess() {
			return fromAccess;
		}

		/**
		 * Set from what access the access is heritated.
		 * @param fromAccess the fromAccess to set
		 */
		public void setFromAccess(String fromAccess) {
			this.fromAccess = fromAccess;
		}

		/**
		 * Get extract method.
		 * @return the extractMethod
		 */
		public String getExtractMethod() {
			return extractMethod;
		}

		/**
		 * Set extract method.
		 * @param extractMethod the extractMethod to set
		 */
		public void setExtractMethod(String extractMethod) {
			this.extractMethod = extractMethod;
		}
	}

	/**
	 * Information on line of sql (code, where, from ...).
	 */
	public static class SQLAccessLine {

		/**
		 * Type of Line ("G" or "V").
		 */
		public  String typeLine;
		/**
		 * Order of SQL Code.
		 */
		public  String ordre;

		/**
		 * Flag for creating record (default false).
		 */
		public Boolean add;

		/**
		 * Number of line of the current order.
		 */
		public Integer numLine;

		/**
		 * Description SQL Code.
		 */
		public String description;

		/**
         * Column name of row (usually row -2).
		 */
		public String columnName;

		/**
		 * Code des sous ensembles (de-column + de-sl-type).
		 */
		public String host;

		/**
		 * True if there were several host lines with same host code.
		 * 		(used for HostAndSearchArgDescription assembly  in dg)
		 */
		public boolean hasSeveralHost;

		/**
		 * True if there were several host lines with same previous column
		 * 		(used for HostAndSearchArgDescription assembly  in dg)
		 */
		public boolean hasSeveralColumn;

		/**
         * Column relation label (usually row -2).
		 */
		public String lrel;

		/**
		 * Saves that this g line is not the last and then he can be planned multiline.
		 */
		public boolean hasFollowingLine;

		/**
		 * Defines if previous line is V or $.
		 */
		public boolean isPreviousLineV;

		/**
		 * Set type of Line ("G" or "V").
		 * @param typeLine : the typeLine to set
		 */
		public void setTypeLine(String typeLine) {
			this.typeLine = typeLine;
		}

		/**
         * Get type of Line ("G" or "V").
		 * @return the typeLine
		 */
		public String getTypeLine() {
			return typeLine;
		}

		/**
         * Set SQL order of the line.
		 * @param ordre : the order to set
		 */
		public void setOrdre(String ordre) {
			this.ordre = ordre;
		}

		/**
         * Get SQL order of the line.
		 * @return the order
		 */
		public String getOrdre() {
			return ordre;
		}

		/**
         * Set description of G line for genAccess.
		 * @param description : the description to set
		 */
		public void setDescription(String description) {
			this.description = description;
		}
		/**
         * Get description of G line for genAccess.
		 * @return the description
		 */
		public String getDescription() {
			return description;
		}

		/**
         * Set number of line for the current order.
		 * @param numLine : the numLine to set
		 */
		public void setNumLine(Integer numLine) {
			this.numLine = numLine;
		}
		/**
         * Get number of line for the current order.
		 * @return the numLine
		 */
		public Integer getNumLine() {
			return numLine;
		}

		/**
         * Set adding flag.
		 * @param add : the add to set
		 */
		public void setAdd(Boolean add) {
			this.add = add;
		}
		/**
         * Get adding flag.
		 * @return the add
		 */
		public Boolean isAdd() {
			return add;
		}

		/**
         * get column name.
		 * @return the columnName
		 */
		public String getColumnName() {
			return columnName;
		}

		/**
		 * set column name. 
		 * @param columnName the columnName to set
		 */
		public void setColumnName(String columnName) {
			this.columnName = columnName;
		}

		/**
		 * Get host code.
		 * @return the host
		 */
		public String getHost() {
			return host;
		}

		/**
		 * set host code.
		 * @param host the host to set
		 */
		public void setHost(String host) {
			this.host = host;
		}

		/**
		 * True if there were several host lines with same host code.
		 * 		(used for HostAndSearchArgDescription assembly  in dg)
		 * @return the hasSeveralHost
		 */
		public boolean hasSeveralHost() {
			return hasSeveralHost;
		}

		/**
		 * Set true if there were several host lines with same host code.
		 * 		(used for HostAndSearchArgDescription assembly  in dg)
		 * @param isFollowingHost the hasSeveralHost to set
		 */
		public void setSeveralHost(boolean isFollowingHost) {
			this.hasSeveralHost = isFollowingHost;
		}

		/**
         * Get Column relation label.
		 * @return the lrel
		 */
		public String getLrel() {
			return lrel;
		}

		/**
		 * Set column relation label. 
		 * @param lrel the lrel to set
		 */
		public void setLrel(String lrel) {
			this.lrel = lrel;
		}

		/**
		 * true if there is a following old line flag to G.
		 * @return the hasFollowingLine
		 */
		public boolean hasFollowingLine() {
			return hasFollowingLine;
		}

		/**
		 * Set true if there is a following old line flag.
		 * @param hasFollowingLine the hasFollowingLine to set
		 */
		public void setHasFollowingLine(boolean hasFollowingLine) {
			this.hasFollowingLine = hasFollowingLine;
		}

		/**
		 * true if previous line is a V or $ line.
		 * @return the isPreviousLineV
		 */
		public boolean isPreviousLineV() {
			return isPreviousLineV;
		}

		/**
		 * set true if previous line is a V or $ line.
		 * @param isPreviousLineV the isPreviousLineV to set
		 */
		public void setPreviousLineV(boolean isPreviousLineV) {
			this.isPreviousLineV = isPreviousLineV;
		}

		/**
		 * True if there were several host lines with same previous column
		 * 		(used for HostAndSearchArgDescription assembly  in dg).
		 * @return the hasSeveralColumn
		 */
		public boolean hasSeveralColumn() {
			return hasSeveralColumn;
		}

		/**
		 * Set true if there were several host lines with same previous column
		 * 		(used for HostAndSearchArgDescription assembly  in dg).
		 * @param hasFollowingColumn the hasFollowingColumn to set
		 */
		public void setSeveralColumn(boolean hasFollowingColumn) {
			this.hasSeveralColumn = hasFollowingColumn;
		}

	}

	/**
	 * Constructor for generator.
	 */
	public AccessGeneratorInfosForSQL() {
		// lsSQLAccess has no field initializer, so it exists only once this constructor has run.
		// setLsSQLAccess can replace it later.
		lsSQLAccess = new HashMap<String, SQLAccessForDag>();
		lsSeg = new ArrayList<String>();
	}
	/**
	 * To get analized SQL code of segments.
	 * @return the lsSQLAccessDag
	 */
	public HashMap<String, SQLAccessForDag> getLsSQLAccess() {
		return lsSQLAccess;
	}

	/**
     * To set analized SQL code of segments.
	 * @param lsSQLAccessDag the lsSQLAccessDag to set
	 */
	public void setLsSQLAccess(HashMap<String, SQLAccessForDag> lsSQLAccessDag) {
		this.lsSQLAccess = lsSQLAccessDag;
	}

	/**
	 * Search matching label and replace SQL-DATACODE or SQL-DATACODE by it.
	 * @param description string to treat
	 * @return the modified string
	 */
	protected String analyseLineForSQL(String description) {
		String dataElementCode ="";
		// The description is expected to contain "SQL-". The data element code starts right after
		// it.
		int indSQL = description.indexOf("SQL-"); //$NON-NLS-1$
		final int startPosition = indSQL + 4;
		final String specialChars = "\\/:*<>|\"%#?"; //$NON-NLS-1$

		String line = description.substring(startPosition);
		int endPosition = -1;

		// search the first whitespace or '.' ending the data element code
		for (int i = 1; i < line.length(); i++) {
			char charact = line.charAt(i);
			if((Character.isWhitespace(charact) || charact == '.') && charact != '$' && charact != '-' && specialChars.indexOf(charact) == -1 ){  
				endPosition = i;
				break;
			}
		}
		if (endPosition > 0 ) {
			dataElementCode = line.substring(0, endPosition);
		} else {
			dataElementCode = line;
		}
		String infosConvert = null;
		if (getGenInfos().isNewAccess()) {
			infosConvert = "";
		}
		// find relation label byu the requested way
		String desc1 = SQLUtilities.findRelationalLabel(getGenInfos(),dataElementCode);
		
		// apply the two informations...
		if (infosConvert != null && infosConvert.length() > 0) {
			desc1 = infosConvert.replaceAll("LIBRELTOREPLACE", desc1);  		// use of relational or conceptual information //$NON-NLS-1$
		}
		
		// build complex description with concept world before/after code found...
		if (endPosition < 0) {
			return description.substring(0, indSQL ) + desc1;
		} else
			if (indSQL == 0 ) {
				// When the text starts with "SQL-", any other "SQL-" in the label or in the
				// remaining text is removed as well.
				return (desc1 + line.substring(endPosition)).replaceAll("SQL-",""); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				return description.substring(0, indSQL ) + desc1 + line.substring(endPosition);
			}
	}	

	/**
	 * init GGline lines infos for a new segment.
	 */
	protected void initEntInfos() {
		// These reset the parts that make up the access key, plus the contribution line, before a
		// new segment is read.
		getGenInfos().setSegmentCode("");
		getGenInfos().setCursorCode("");
		getGenInfos().setNoStandardAccess("");
		getGenInfos().setStandardAccess("");
		getGenInfos().setExtractMethod("");
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		getGenInfos().setMpaline(contribution);
	}

	/**
	 * check verbs of gg line.
	 * @return true if some verb found
	 */
	public  boolean checkGGLine()  {

		String  pCursorCode = getGenInfos().getCursorCode();
		String  pNoStandardAccess = getGenInfos().getNoStandardAccess();
		String  pStandardAccess = getGenInfos().getStandardAccess();
		String pExtractMethod = getGenInfos().getExtractMethod();

		StringBuilder step1 = new StringBuilder(pCursorCode);
		step1.append(pNoStandardAccess);
		step1.append(pStandardAccess);
		// This builds the same key that treatmentForGLine stores. When the specific code is blank
		// and the standard code is "EX", "EX" is appended twice. For example, cursor "CR",
		// standard "EX" and method "M1" give "CREXEXM1".
		if ( pNoStandardAccess.trim().length() == 0 && pStandardAccess.equals("EX") ) 
			step1.append(pStandardAccess);
		step1.append(pExtractMethod);

		if (! lsSQLAccess.isEmpty()) {
			SQLAccessForDag sqlaccess = lsSQLAccess.get(step1.toString()) ;
			if (sqlaccess != null) {
				return true;
			} else {
				// The fallback key cursor + specific finds the entry that treatmentForGLine
				// registers under cursor + specific + extract method when that method is empty.
				if  (pNoStandardAccess.trim().length() > 0) {
					StringBuilder step2 = new StringBuilder(pCursorCode);
					step2.append(pNoStandardAccess);
					sqlaccess = lsSQLAccess.get(step2.toString()) ;
					if (sqlaccess != null) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}	

	/**
	 * Check if data element defined in the data aggregate tag
	 * @param descriptionSeg description of segment;
	 * @param de : data element
	 * @return true if data element belongs to
	 */
	public boolean isDEDefinedOnDag(DataAggregateDescription descriptionSeg, DataElement de) {
		// Data elements are matched by name only. Objects.equals makes two null names count as a
		// match.
		Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
		while (lsComponent.hasNext()) {
			Object component = lsComponent.next();
			if (component instanceof DataCall) {
				DataCall dc = (DataCall) component;
				if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
					DataElement deInDag = (DataElement) dc.getDataDefinition();
					if (Objects.equals(de.getName(), deInDag.getName())) {
						return true;
					}
				}
				// A nested description is searched either directly, when there is no definition,
				// or through the description of a referenced aggregate. The search goes as deep as
				// the nesting does.
				if (dc.getDataDefinition() == null && dc.getDataDescription() !=null && dc.getDataDescription() instanceof DataAggregateDescription) {			
					DataAggregateDescription dagseg = (DataAggregateDescription) dc.getDataDescription();	
					if (isDEDefinedOnDag(dagseg, de)) {
						return true;
					}
				}
				if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
					DataAggregate dag = (DataAggregate) dc.getDataDefinition();
					DataAggregateDescription dagseg = (DataAggregateDescription) dag.getDataDescription();	
					if (isDEDefinedOnDag(dagseg, de)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Analyse the G lines of the current data aggregate and store the SQL accesses found.
	 */
	public void isExistingGGonDag() {

        // Each segment code is recorded once, in first-seen order.
        if (! lsSeg.contains(getGenInfos().getSegmentCode())) 
        	lsSeg.add(getGenInfos().getSegmentCode());

		Iterator<?> elements = getGenInfos().getDag().getExtensions().iterator();
		while (elements.hasNext()) {
			Object object = elements.next();
			if (object instanceof PacDataAggregate) {
				PacDataAggregate pad = (PacDataAggregate) object;
				// The saved order and the current access are reset for every extension that has G
				// lines, so lines never attach to an access opened in another extension.
				if (!pad.getGGLines().isEmpty()) {
					getGenInfos().setSvOrdre("");
					Integer number = 1;
					Iterator<?> it = pad.getGGLines().iterator();
					sqlacc=null;
					while (it.hasNext()) {
						Object obj = it.next();
						if (obj instanceof PacInputAidGLine) { 

							// An input-aid G line can expand into several detail lines. Each one
							// is handled like a plain G line, and empty descriptions are skipped.
							List l =detailManager.getAsGLineList((PacInputAidGLine)obj,false);
			            	Iterator<PacInputAidCompletedDetailManager.AsGLine> itia = l.iterator(); 
		            		while (itia.hasNext()) {  
		            			PacInputAidCompletedDetailManager.AsGLine iacdm = itia.next();  
								if (iacdm.getDescription().length() > 0) {
									// sqlacc is static and shared by all instances. It holds the
									// access opened by the last SQL header, which the following
									// body lines attach to.
									sqlacc = treatmentForGLine(iacdm.getType(), iacdm.getDescription(), number);
								}
		            		}
						} else {
							if ( obj instanceof PacGLine) {
								PacGLine ggline = (PacGLine) obj;
								if (ggline.getDescription().length() > 0) {
									sqlacc = treatmentForGLine(ggline.getLineType(), ggline.getDescription(), number);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Treat each gg line for a segment.
	 * @param lineType line type
	 * @param description supposed description
	 * @param number line number
	 * @return the sql dag access
	 */
	protected SQLAccessForDag treatmentForGLine(String lineType, String description, Integer number ) {
		// The access map uses the cursor code of genInfos as the key prefix, so genInfos must be
		// set for the wanted cursor before the G lines are read.
		final String cursorCode = getGenInfos().getCursorCode();
		String firstPartDescription = description ;
		String secondPartDescription = "";  
		// Columns 1 to 20 hold the keyword or order, and the rest is the operand. For example,
		// "SQL" padded to 20 characters followed by "R ST M1" gives specific code "R", standard
		// code "ST" and extract method "M1". A description of 20 characters or fewer is taken
		// whole as the first part, with an empty second part.
		if (description.length()>20) {
			firstPartDescription = description.substring(0, 20).trim();
			secondPartDescription = description.substring(20); 
		}

		// Only G or V lines whose first 20 columns read "SQL", in any case, open a new access.
		if (("G".equals(lineType) || "V".equals(lineType)) && firstPartDescription.toUpperCase().equals("SQL")) {
			sqlacc = null;
			// A header whose operand is empty or starts with a blank returns null. sqlacc has
			// already been cleared above, so the body lines that follow are ignored until the next
			// valid header.
			if (!secondPartDescription.isEmpty() && secondPartDescription.charAt(0) != ' ' ) {
				sqlacc = new SQLAccessForDag(getGenInfos().getDag().getName());
				getGenInfos().setSvOrdre("");
			} else {
				return null;
			}
			svAdd = false;

			StringTokenizer tokenizer = new StringTokenizer(secondPartDescription);  
			String standardCode = "";
			String specificCode = "";
			String extractMethod = "";
			// segment specific code
			if ( tokenizer.hasMoreTokens()) {
				specificCode = tokenizer.nextToken().toUpperCase();
				// standard code
				if ( tokenizer.hasMoreTokens()) {
					standardCode = tokenizer.nextToken().toUpperCase();
					// extract Method
					if (tokenizer.hasMoreTokens()) {
						extractMethod = tokenizer.nextToken().toUpperCase();
					}
				} 	
			} 

			sqlacc.setExtractMethod("");
			// The extract method is kept only if it is 1 to 10 characters long and has no "--".
			// Otherwise the key is built without it.
			if (extractMethod.trim().length() > 0 && extractMethod.trim().length() < 11 && ! extractMethod.contains("--") ) {
				sqlacc.setExtractMethod(extractMethod);
			}
			sqlacc.setStandardAccessCode(standardCode);
			sqlacc.setSpecificAccessCode(specificCode);

			// The key is cursor code + specific + standard + extract method. A later header with
			// the same key replaces the earlier access and its lines.
			StringBuilder keymap = new StringBuilder(cursorCode);
			keymap.append(sqlacc.getSpecificAccessCode().trim());
			keymap.append(sqlacc.getStandardAccessCode().trim()); 
			keymap.append(sqlacc.getExtractMethod().trim());

			if (lsSQLAccess.containsKey(keymap.toString()) ) {
				lsSQLAccess.remove(keymap.toString());
			} 

			lsSQLAccess.put(keymap.toString(),sqlacc);

 			if ( ! sqlacc.getStandardAccessCode().equals("EX") ) {
 				
				StringBuilder keymapb = new StringBuilder(cursorCode);
				keymapb.append(sqlacc.getSpecificAccessCode().trim());
				keymapb.append(sqlacc.getExtractMethod());

				// Non-EX headers also get an entry keyed by cursor + specific code + extract
				// method, with no standard code. checkGGLine and updateSpecficLists fall back to
				// this key. For example, cursor "CR", specific "R" and no extract method give
				// "CRR".
				SQLAccessForDag sqlspec = lsSQLAccess.get(keymapb.toString()) ;
				if (sqlspec != null) {
					String[] lsAcc = {"R","RU","RN","RA","W","RW","DC","CL","D","P"};
					// Each code that does not match sets the flag to true and a match sets it back
					// to false and stops. So the flag ends true exactly when specificCode is not
					// one of the ten listed codes.
					for(int i = 0 ;i < 10 ; i++) {
						if (lsAcc[i].equals(specificCode)) {
							sqlspec.setSpecificOnly(false);
							break;
						} else {
							sqlspec.setSpecificOnly(true);
						}
					}
				} else {
					sqlspec = new SQLAccessForDag(cursorCode);
					sqlspec.setIsHeritedAccess(true);
					sqlspec.setFromAccess(sqlacc.getStandardAccessCode());
					sqlspec.setSpecificAccessCode(sqlacc.getSpecificAccessCode());
					sqlspec.setStandardAccessCode(sqlacc.getStandardAccessCode());
					sqlspec.setExtractMethod(sqlacc.getExtractMethod());
					// The inherited entry shares this same sqlLines list object, so every body
					// line later added to sqlacc also appears under the cursor + specific +
					// extract method key.
					sqlspec.setSqlLines(sqlacc.getSqlLines());
					lsSQLAccess.put(keymapb.toString(),sqlspec);
				}
			}
		} 
		else {
			// Body lines are kept only while a header has opened an access.
			if (sqlacc != null  &&  ("G".equals(lineType) || lineType.equals("V")) && ! firstPartDescription.toUpperCase().equals("SQL")) {
				SQLAccessLine sqlal = new SQLAccessLine();
				sqlal.setTypeLine(lineType);
				number = svNumLine;

				StringTokenizer st = new StringTokenizer(firstPartDescription);
				String ordre = firstPartDescription ;
				String ordre2 = "" ;
				if ( st.hasMoreTokens()) {
					ordre = st.nextToken();
				} 
				if ( st.hasMoreTokens()) {
					ordre2 = st.nextToken();
				} 

				if (ordre.length() != 0 ) {
					// The first token is valid only if it equals one of the first seven entries of
					// SQLUtilities.getLsOrdre(). The check runs before the ADD swap below, so it
					// applies to the token as written. The result is kept in genInfos and decides
					// whether this line is stored.
					for(int  i = 0 ; i < 7; i++) {
						if ( ! SQLUtilities.getLsOrdre()[i].equals(ordre.toUpperCase()) ) {
							getGenInfos().setOrdreValid(false);
						} else {
							// A PARAM line whose trimmed description is 6 to 19 characters long
							// ends before column 20, so it carries no operand and is rejected.
							if (ordre.equals("PARAM") && description.trim().length() < 20 && description.trim().length() > 5) {
								getGenInfos().setOrdreValid(false);
							} else {
								getGenInfos().setOrdreValid(true);
							}
							break;
						}
					}
					
					if (getGenInfos().isOrdreValid()) {
						// if ordre add : column	add		...
						sqlal.setAdd(false);
						// In "ADD COLUMN" style lines the two tokens are swapped, so the order
						// becomes the second token and the line is flagged as an add. In "COLUMN
						// ADD" style lines the order stays first and the flag is still set.
						if (ordre.toUpperCase().contains("ADD")) {
							sqlal.setAdd(true);
							String tmp = ordre;
							ordre = ordre2;
							ordre2 = tmp;
						} else {
							if (ordre2.toUpperCase().contains("ADD")) {
								sqlal.setAdd(true);
							}
						}

						sqlal.setOrdre(ordre.toUpperCase());
						// numLine counts lines within a run of the same order. It restarts at 1
						// whenever the order differs from the one saved for the previous line.
						if (ordre.equals(getGenInfos().getSvOrdre())) {
							number ++;
						} else {
							number = 1;
						}
						sqlal.setNumLine(number);
						svNumLine = number;
						getGenInfos().setSvOrdre(ordre);
						svAdd = 	sqlal.isAdd();
					}

				} else {
					// A line with a blank order part continues the previous order. It takes the
					// saved order and is always considered valid.
					getGenInfos().setOrdreValid(true);
					sqlal.setOrdre(getGenInfos().getSvOrdre().toUpperCase());
					sqlal.setAdd(svAdd);
					number++;
					sqlal.setNumLine(number);
					svNumLine = number;
				}

				if (getGenInfos().isOrdreValid()) {
					// Only the part after column 20 is stored, in upper case. The order text is
					// kept separately in ordre.
					sqlal.setDescription(secondPartDescription.toUpperCase());
					sqlacc.getSqlLines().add(sqlal);
				}
			} 
		}
		return sqlacc;
	}

	/**
	 * Util : deleted right space of string.
	 * @param name name to modify
	 * @return the truncated string
	 */
	public static String trimRight( String name ) {
		// Every trailing character at or below ' ', including tabs and control characters, is
		// removed. For example, "AB \t" becomes "AB", and an all-blank string becomes "".
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		while ( end >= 0 && value[end] <= ' ') 
			end--;
		return new String( value, 0, end + 1 );
	}

	/**
	 * Update all G lines with correct list in generatorAccessInfos.
	 */
	protected void updateSpecficLists() {

		final String cursorCode = getGenInfos().getCursorCode();
		final String nostandardAccess = getGenInfos().getNoStandardAccess();
		final String standardAccess = getGenInfos().getStandardAccess();
		final String extractMethod =  getGenInfos().getExtractMethod();

		StringBuilder allstepsw = new StringBuilder (cursorCode);
		allstepsw.append(nostandardAccess);
		allstepsw.append(standardAccess);
		// This builds the same key as checkGGLine, with the same cursor + specific fallback below.
		if ( nostandardAccess.trim().length() == 0 && standardAccess.equals("EX") ) 
			allstepsw.append(standardAccess);
		allstepsw.append(extractMethod);

		ArrayList<SQLAccessLine> sqlalListAccess = new ArrayList<SQLAccessLine>();
		ArrayList<SQLAccessLine> sqlalListColumn = new ArrayList<SQLAccessLine>();
		ArrayList<SQLAccessLine> sqlalListFrom = new ArrayList<SQLAccessLine>();
		ArrayList<SQLAccessLine> sqlalListOrder = new ArrayList<SQLAccessLine>();
		ArrayList<SQLAccessLine> sqlalListOther = new ArrayList<SQLAccessLine>();
		ArrayList<SQLAccessLine> sqlalListParam = new ArrayList<SQLAccessLine>();

		SQLAccessForDag sqla = lsSQLAccess.get(allstepsw.toString());
		if (sqla == null) {
			StringBuilder step2 = new StringBuilder (cursorCode);
			step2.append(nostandardAccess);
			sqla = lsSQLAccess.get(step2.toString());
		}
		// The method leaves the genInfos lists untouched when no access matches or when none of
		// its lines has a non-empty order.
		if (sqla != null  && orderFound(sqla) ) {
			String[] lsAuthorizedAccess = {"DC", "R", "RU", "RN","W", "RW","D","CL","P","RA" };
			boolean isRealST = false;
			
			for(int i = 0; i < lsAuthorizedAccess.length; i++) {
				String acc = lsAuthorizedAccess[i];
				if (standardAccess.equals(acc)) {
					isRealST = true;
					break;
				}
			}
			// An inherited access counts as standard even when the current standard code is not in
			// the list, provided it records the access it came from.
			if ((!isRealST) && sqla.isHeritedAccess() && sqla.getFromAccess().trim().length() > 0) { 
				isRealST = true;
			}
			
			if (sqla.isHeritedAccess()  && isRealST) { 
				getGenInfos().setHeritedAccess(true);
				getGenInfos().setHeritedAccess(sqla.getFromAccess());
			} else {
				getGenInfos().setHeritedAccess(false);
			}
			
			// When an extract method is present and the access is not EX, the codes stored on the
			// access overwrite the standard and specific codes held in genInfos.
			if (sqla.getExtractMethod().trim().length() > 0 && ! sqla.getStandardAccessCode().equals("EX")) {
				getGenInfos().setStandardAccess(sqla.getStandardAccessCode());
				getGenInfos().setNoStandardAccess(sqla.getSpecificAccessCode());
			}

			// The specific-only flag is only ever raised here and never cleared. A value set by an
			// earlier access stays on the same genInfos.
			if (sqla.isSpecificOnly()) {
				getGenInfos().setSpecificOnly(true);
			}
			Iterator < SQLAccessLine > itsqla = sqla.getSqlLines().iterator(); 
			while (itsqla.hasNext()) { 
				SQLAccessLine sqlal= itsqla.next(); 

				if (sqlal.getOrdre().equals("COLUMN")) {
					final String specialChars = "\\/:*<>|\"%#?+="; //$NON-NLS-1$
					String descLine = sqlal.getDescription();

					int endPosition = -1;
					char delim = ' ';
					boolean isAlias = false; 
					if (descLine.contains(".")) {
						String aliasOndeCode = descLine.substring(0,descLine.indexOf("."));
						// The alias test reads the FROM list already stored in genInfos. That list
						// is replaced only at the end of this method, so the test sees the FROM
						// lines from an earlier call.
						isAlias = searchAliasOnDataElementCode(getGenInfos(), aliasOndeCode);
					}
					boolean isDesclineConcerned = true;
					
					for(int i = 0;i  < specialChars.length(); i++) {
						char charact = specialChars.charAt(i);
						if (descLine.indexOf(charact) >= 0 ) {  
							isDesclineConcerned = false;
							break;
						}
					}
					
					if ((!descLine.trim().isEmpty() && descLine.trim().charAt(descLine.trim().length() -1 ) == ',')
							|| descLine.trim().indexOf("  ") > -1  
							|| descLine.contains("SYSDATE") 
							|| (descLine.contains(" 0") && descLine.indexOf(" 0") == descLine.length()-2)  
							|| (descLine.contains(" 1") && descLine.indexOf(" 1") == descLine.length()-2) 
							|| descLine.contains("CURRENT-DATE") 
							|| descLine.contains("CURRENT_DATE")
							|| descLine.contains("CURRENT DATE") 
							|| descLine.contains("CURRENT-TIME") 
							|| descLine.contains("CURRENT_TIME")
							|| descLine.contains("CURRENT TIME")
							|| isAlias
							) {
						isDesclineConcerned = false;
					} 

					if (endPosition > -1) {
					    StringTokenizer tokenizer = new StringTokenizer(descLine,String.valueOf(delim));
						while ( tokenizer.hasMoreTokens()) {
							String token= tokenizer.nextToken(); 
							SQLAccessLine newsqlal = new SQLAccessLine();
							newsqlal.setAdd(sqlal.isAdd());
							newsqlal.setTypeLine(sqlal.getTypeLine());
							newsqlal.setOrdre(sqlal.getOrdre());
							newsqlal.setDescription(token);

							sqlalListColumn.add(newsqlal);
							
						}
					} else {
						sqlalListColumn.add(sqlal);
					}
				}

				// Each line goes to the list for its order, and the order of lines within each
				// list is kept. COLUMN lines are routed above. Any order outside the five named
				// ones goes to the other list.
				if(sqlal.getOrdre().equals("ACCESS")) {
					sqlalListAccess.add(sqlal);
				} 
				if(sqlal.getOrdre().equals("FROM")) {
					sqlalListFrom.add(sqlal);
				}
				if(sqlal.getOrdre().equals("PARAM")) {
					sqlalListParam.add(sqlal);
				}
				if(sqlal.getOrdre().equals("ORDER")) {
					sqlalListOrder.add(sqlal);
				}

				if (!sqlal.getOrdre().equals("ACCESS") && ! sqlal.getOrdre().equals("COLUMN")
						&& ! sqlal.getOrdre().equals("FROM") && ! sqlal.getOrdre().equals("ORDER") 
						&& ! sqlal.getOrdre().equals("PARAM")) {
					sqlalListOther.add(sqlal);
				} 
			}

			// All six lists are replaced together, so lists from a previous access do not survive
			// this call.
			getGenInfos().setListAccess(sqlalListAccess);
			getGenInfos().setListColumn(sqlalListColumn);
			getGenInfos().setListFrom(sqlalListFrom);
			getGenInfos().setListOrder(sqlalListOrder);
			getGenInfos().setListOther(sqlalListOther);
			getGenInfos().setListParam(sqlalListParam);
		}
		else {
			return;
		}
	}

	/**
	 * @param sqla sql access
	 * @return true if a line with a non-empty order is found
	 */
	private boolean orderFound(SQLAccessForDag sqla) {
		// This returns false for an access with no lines. Every line must have a non-null order,
		// or equals would fail.
		boolean found = false;
		Iterator < SQLAccessLine > itsqla = sqla.getSqlLines().iterator(); 
		while (itsqla.hasNext()) { 
			SQLAccessLine sqlal= itsqla.next(); 
			if (! sqlal.getOrdre().equals("") ) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * @param entInfos entity infos
	 * @param aliasOndeCode alias or dec lib. code
	 * @return true if alias found
	 */
	public static boolean searchAliasOnDataElementCode(GeneratorInfosForSQLEntities entInfos, String aliasOndeCode) {
		
		boolean ret = false;
		// An empty FROM list gives false.
		Iterator<?> it = entInfos.getListFrom().iterator();
		while(it.hasNext() ) {
			SQLAccessLine sqlal = (SQLAccessLine) it.next();
			// The plain contains test makes the other tests redundant. Any FROM line whose trimmed
			// description contains the code anywhere counts as a match, for example "A" inside
			// "FROM TABLEA".
			if (sqlal.getDescription().trim().contains(" "+ aliasOndeCode + " ") ||  
					sqlal.getDescription().trim().contains(aliasOndeCode) ||
					sqlal.getDescription().trim().contains(" "+ aliasOndeCode + ",") ||
					(sqlal.getDescription().trim().contains(" "+ aliasOndeCode) && sqlal.getDescription().indexOf(" " + aliasOndeCode) == sqlal.getDescription().length()-2) ) {
				ret = true;
				break;
			} 
		}

		return ret;
	}
	
	
	/**
	 * Getter for cursorCode, surounded access corresponding to fo or ex method).
	 * 
	 * @return the cursorCode
	 */
	public String getCursorCode() {
		return cursorCode;
	}

	/**
	 * @param cursorCode the cursorCode to set
	 */
	public void setCursorCode(String cursorCode) {
		this.cursorCode = cursorCode;
	}

	/**
	 * @return the genInfos
	 */
	public GeneratorInfosForSQLEntities getGenInfos() {
		return genInfos;
	}

	/**
	 * @param genInfos the genInfos to set
	 */
	public void setGenInfos(GeneratorInfosForSQLEntities genInfos) {
		this.genInfos = genInfos;
	}

	/**
	 * Get Information on data elements to generate.
	 * @return the lsGenInfos
	 */
	public HashMap<String, GeneratorInfosForSQLEntities> getLsGenInfos() {
		return lsGenInfos;
	}

	/**
	 * Set Information on data elements to generate.
	 * @param lsGenInfos the lsGenInfos to set
	 */
	public void setLsGenInfos(HashMap<String, GeneratorInfosForSQLEntities> lsGenInfos) {
		this.lsGenInfos = lsGenInfos;
	}
	
	/**
	 * Get  infos for a data aggregate. 
	 * @param ent Ent to consider
	 * @param acc access
	 * @param specificAccess specific access
	 * @param seg segment name
	 * @param method extract method
	 * @return the genInfos
	 */
	public GeneratorInfosForSQLEntities getGenInfos(RadicalEntity ent, String acc, String specificAccess, String seg, String method) {

		// The key is segment + access + (the access again if it is "EX", otherwise the specific
		// access) + method. For example, "CR", "EX", "M1" give "CREXEXM1". For EX the specific
		// access is left out of the key, so calls that differ only in it share one entry, and that
		// entry keeps the first specific access it was created with.
		StringBuilder sb = new StringBuilder(seg);
		sb.append(acc);
		if (acc.equals("EX")) 
			sb.append(acc);
		else
			sb.append(specificAccess);
		sb.append(method);
		String key = sb.toString();
		GeneratorInfosForSQLEntities entinfos;
		// A new entry is registered and becomes the current genInfos. A reused entry has its
		// per-access flags reset before it becomes current again.
		if (getLsGenInfos().get(key) == null) {
            entinfos = new GeneratorInfosForSQLEntities(ent);
			entinfos.setSegmentCode("");
			entinfos.setCursorCode(seg);
			entinfos.setNoStandardAccess(specificAccess);
			entinfos.setStandardAccess(acc);
			entinfos.setExtractMethod(method);
			getLsGenInfos().put(key, entinfos);
			setGenInfos(entinfos);
			return entinfos;
		} else {
			entinfos = getLsGenInfos().get(key);
			if (entinfos != null) {
				entinfos.setNewAccess(false);
				entinfos.setOtherLine(false);
				entinfos.setMultiRow(false);
				entinfos.setFromStandardAccess(false);
				setGenInfos(entinfos);
				return entinfos;
			} else {
				return null;
			}
		}
	}

	/**
	 * Get  infos for a data aggregate. 
	 * @param ent Ent to consider
	 * @param acc access
	 * @param seg segment name
	 * @param method extract method
	 * @return the genInfos
	 */
	public GeneratorInfosForSQLEntities getGenInfos(RadicalEntity ent, String acc, String seg, String method) {

		// The key is segment + access + method, with no specific access. It can collide with a
		// 5-argument key whose specific access is empty and whose access is not "EX".
		StringBuilder sb = new StringBuilder(seg);
		sb.append(acc);
		sb.append(method);
		String key = sb.toString();
		GeneratorInfosForSQLEntities entinfos;
		if (getLsGenInfos().get(key) == null) {
            entinfos = new GeneratorInfosForSQLEntities(ent);
			entinfos.setSegmentCode("");
			entinfos.setCursorCode(seg);
			entinfos.setNoStandardAccess("");
			entinfos.setStandardAccess(acc);
			entinfos.setExtractMethod(method);
			getLsGenInfos().put(key, entinfos);
			setGenInfos(entinfos);
			return entinfos;
		} else {
			entinfos = getLsGenInfos().get(key);
			if (entinfos != null) {
				entinfos.setNewAccess(false);
				entinfos.setOtherLine(false);
				entinfos.setMultiRow(false);
				// Unlike the 5-argument variant, this one also clears the inherited-access flag on
				// reuse.
				entinfos.setHeritedAccess(false);
				entinfos.setFromStandardAccess(false);
				setGenInfos(entinfos);
				return entinfos;
			} else {
				return null;
			}
		}
	}

	/**
	 * Getter to CdlineToDo data.
	 *
	 * @return the cdlinesMap
	 */
	public HashMap<String, CDLineInProgram> getCdlinesMap() {
		return cdlinesMap;
	}

	/**
	 * Setter for CdlineToDo data.
	 * @param cdlinesMap the cdlinesMap to set
	 */
	public void setCdlinesMap(HashMap<String, CDLineInProgram> cdlinesMap) {
		this.cdlinesMap = cdlinesMap;
	}

	/**
	 * Getter for CdlineToDo data (previous).
	 *
	 * @return the cdlinesMapSv
	 */
	public HashMap<String, CDLineInProgram> getCdlinesMapSv() {
		return cdlinesMapSv;
	}
	

	/**
	 * Setter for CdlineToDo data (previous).
	 * @param cdlinesMapSv the cdlinesMapSv to set
	 */
	public void setCdlinesMapSv(HashMap<String, CDLineInProgram> cdlinesMapSv) {
		this.cdlinesMapSv = cdlinesMapSv;
	}

	/**
	 * Getter for CslineToDo data.
	 *
	 * @return the cslinesMap
	 */
	public HashMap<String, CSLineInScrOrSrv> getCslinesMap() {
		return cslinesMap;
	}

	/**
	 * Setter for CslineToDo data.
	 * @param cslinesMap the cslinesMap to set
	 */
	public void setCslinesMap(HashMap<String, CSLineInScrOrSrv> cslinesMap) {
		this.cslinesMap = cslinesMap;
	}

}
