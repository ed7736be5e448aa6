/*
 * Turns a block-base model into an ordered list of fixed-format records: EL01 for the library,
 * EL1L for the block, EL2L for DH lines, EL3L for DC lines and EL3V for G lines, plus the
 * segment-layout records that SegmentCompositionPacbaseAndKernelVisitor produces. Callers feed
 * objects one at a time through the public doSwitch, which registers them with the links service
 * and dispatches on the EMF classifier ID to a case method that appends to dataBlockBaseLines. The
 * case methods share instance state. fabloc, the one-letter block family set by casePacBlockBase,
 * is read by almost every later step, so the block base must be visited before its lines. The
 * library visit sets libName and variant, which are handed to the segment visitors. The counters
 * nuliDH, nuliGG and subNuliGG number the records across calls, and the override fields carry a
 * pending "<name>" redefinition from one G line to the next. The result is read with
 * getDataBlockBaseLines once all objects have been visited.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.dataBaseBlock.model.EL01;
import com.ibm.pdp.dataBaseBlock.model.EL13;
import com.ibm.pdp.dataBaseBlock.model.EL1L;
import com.ibm.pdp.dataBaseBlock.model.EL2L;
import com.ibm.pdp.dataBaseBlock.model.EL3L;
import com.ibm.pdp.dataBaseBlock.model.EL3V;
import com.ibm.pdp.dataBaseBlock.model.PacbaseSegment;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager.AsGLine;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationCodasylRecordType;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.internal.SortKeySwitch;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * One instance accumulates the lines of one generation run; nothing in the class clears
 * dataBlockBaseLines or the counters, so a new instance is needed for each block.
 */
public class EL00PacbaseAndKernelVisitor {

	public static final String copyright = 
	"Licensed Materials - Property of Sample Vendor\n" +
	"5725-H03\n" +
	"(C) Copyright Sample Vendor 2010, 2018.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";	
	
	/**
	 * Static and shared by every instance; in doSwitchPB it expands the three input-aid G-line
	 * kinds into AsGLine detail lists before they are numbered.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/**
	 * One node of the key tree built while a referenced PSB is read: the parent segment code (null
	 * for a root segment) and that segment's own key length. casePacDHLine follows the parent
	 * links to sum the lengths along a chain.
	 */
	private class SegmentDatas {
		String parent = "";
		int lth = 0;

		private SegmentDatas(String parent, int lth) {
			this.parent = parent;
			this.lth = lth;
		}
	}

	/**
	 * Model Elements.
	 */
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/**
	 * Option prefixes that searchOptionInComment looks for in upper-cased comments: a key length
	 * ("CC="), a processing option ("PR=") and an occurrence count ("OCC="). For example, a
	 * comment "key cc=0012 x" searched with "CC=" yields "0012".
	 */
	protected String keyLength = "CC=";
	protected String procoptOption = "PR=";
	protected String occOption = "OCC=";

	/**
	 * Output in visit order. The override handling removes entries by saved index
	 * (indiceInBlockLines), and the Socrate G lines read back the DH record at indiceDHLine, so
	 * those indices are only valid while nothing earlier in the list has been removed.
	 */
	private ArrayList<PacbaseSegment> dataBlockBaseLines = new ArrayList<PacbaseSegment>();
	private String nameOfProject,libName;
	private char variant;

	/**
	 * DH/DC line number, shared by DH and DC lines: -1 until the first line, then 100, 102, 104
	 * and so on. It is written to NUMERC of each line key and passed to each segment visitor as
	 * the line number to use.
	 */
	int nuliDH = -1;
	/**
	 * Numbering for the DH lines of a referenced PSB base: reset to -1 for each DH line, then 100,
	 * 120, 140 and so on, stored in NUMERF and in wkTable.
	 */
	int nuliDH2 = -1;
	/**
	 * DH numbering for the S family, starting at 502 and stepping by 2; it becomes NUMERA of the
	 * EN/LI/SG/FS record and the line number given to that line's segment visitor.
	 */
	int nuliDHForSocrate = -1;
	/**
	 * G-line number and sub-number. getInternalLineNb combines them as nuliGG*1000+subNuliGG, and
	 * the result is compared with the override windows. Both are reset to -1 at each DH or DC
	 * line.
	 */
	int nuliGG = -1;
	int subNuliGG = -1;
	private static final char SINGLE_QUOTE = '\'';
	/**
	 * Family letter computed by getFabloc from the block type; it stays null until
	 * casePacBlockBase runs, and the later steps call charAt or equals on it.
	 */
	private String fabloc = null;
	
	/**
	 * Holds only the most recently created segment visitor. The G-line override handling searches
	 * its lines for the EL13 record whose CORUB matches the "<name>" text, so overrides only see
	 * the segment of the last DH or DC line.
	 */
	SegmentCompositionPacbaseAndKernelVisitor scvisitor;
	/**
	 * Maps each child segment code of the referenced PSB to its nuliDH2 number as a string. The
	 * first occurrence of a code wins, and the table is rebuilt for every DH line. The
	 * hierarchical G-line override looks up its "<name>" here to fill NUMERF.
	 */
	private Hashtable<String, String> wkTable = new Hashtable<String, String>();
	/**
	 * Override state shared across consecutive G lines. overrideObject is the name between the
	 * angle brackets. indice is a position in the segment visitor's lines, or a counter into
	 * nuoptTable. indiceInBlockLines is the output position of the EL13 record to replace.
	 * override marks an open override, and overrideGline is the record waiting to replace that
	 * EL13.
	 */
	String overrideObject = "";
	int indice = 0;
	int indiceInBlockLines = 0;
	int indiceDHLine = 0;
	Boolean override = false;
	EL3V overrideGline;
	/**
	 * Set by the caller through setLastGG before the final G line, so an override opened on that
	 * line is applied at once instead of waiting for a following line to close it.
	 */
	Boolean isLastGG = false;
	/**
	 * Last NUMERF number, either the per-parent count in the S family or the matched EL13's NUMERF
	 * in hierarchical overrides; the next segment visitor and the following G lines copy it.
	 */
	int numer=0;
	/**
	 * Sort-key indicator of the DH line most recently read from a referenced PSB; it defaults to
	 * "U" and is passed to getKeyLength.
	 */
	String keySort="";
	/**
	 * Key tree for one referenced PSB, keyed by child segment code. It is recreated for each DH
	 * line that references a base and filled by casePacDHLineFromDHBlockBase.
	 */
	HashMap<String,SegmentDatas> segmentsTree = null;
	/**
	 * The "30" record of a root segment. It is held back until all DH lines of the referenced base
	 * are read, because its CC key length may depend on the whole tree.
	 */
	EL2L tempDhLine = null;
	/**
	 * Counts the S-family DH lines per parent segment code, so that siblings get NUMERF 1, 2, 3
	 * and so on; it is never reset.
	 */
	Hashtable<String,Integer> nivruTable = new Hashtable<String,Integer>();

	private PacbaseLinksEntitiesService ples;

	/**
	 * Values given in turn to NUOPT for the lines that follow a hierarchical override: 26 letters,
	 * then 10 digits. The index stops advancing at the last entry, so the 37th line and every
	 * later one repeat "9".
	 */
	private static String nuoptTable[] = { "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6",
			"7", "8", "9" };
	
	/**
	 * Common view of a G line, built either from a plain PacGLine or from one AsGLine detail of an
	 * input aid. It captures the owner block, the text, the type, the line and sub-line numbers at
	 * creation time, and the model container used to tell DH-owned lines from DC-owned ones.
	 */
	private class DbdGLine{
		PacBlockBaseImpl bb;
		String description; 
		int lineNb;
		int subLineNb;
		String lineType;
		EObject eContainer;
		private PacBlockBaseImpl getBb() {
			return bb;
		}
		private EObject geteContainer() {
			return eContainer;
		}
		private int getLineNb() {
			return lineNb;
		}
		private String getDescription() {
			return description;
		}
		private String getLineType() {
			return lineType;
		}
		private void seteContainer(EObject eContainer) {
			this.eContainer = eContainer;
		}
		private int getSubLineNb() {
			return subLineNb;
		}
		private void setBb(PacBlockBaseImpl bb) {
			this.bb = bb;
		}
		private void setDescription(String description) {
			this.description = description;
		}
		private void setLineNb(int lineNb) {
			this.lineNb = lineNb;
		}
		private void setLineType(String lineType) {
			this.lineType = lineType;
		}
		private void setSubLineNb(int subLineNb) {
			this.subLineNb = subLineNb;
		}
	}
	
	/**
	 * The links service is used for the block validity check and to register each referenced
	 * entity during dispatch.
	 */
	public EL00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {
		this.ples = ples;
	}

	/**
	 * Writes the block header record "AX", then the record codes that the block type needs, then
	 * those that the family needs. The order of the calls is the order of the output.
	 */
	private void casePacBlockBase(PacBlockBase aPacBlockBase) {
		getPacLinksEntitiesService().checkValidityType(aPacBlockBase);		
		// The family must be set before prepCommonDataForBlockBase, because that method writes
		// getParentFabloc() into FABLOC. It is derived from the second and third characters of the
		// block type's string form.
		setParentFabloc(getFabloc(aPacBlockBase.getBlockType().toString()
				.substring(1, 3)));
		
		EL1L dataBaseBlockDefinition = prepCommonDataForBlockBase(aPacBlockBase);
		dataBaseBlockDefinition.set_NUENR_Value("AX");
		dataBaseBlockDefinition.set_XOPEUR_Value("1");
		dataBaseBlockDefinition.set_NUPRG_Value(1);

		dataBaseBlockDefinition = prepLineForBlockBase(
				dataBaseBlockDefinition, aPacBlockBase);
		dataBlockBaseLines.add(dataBaseBlockDefinition);

		// Block type values not listed here add no type-specific records; writeEnregEL1L assigns
		// the NUMERA for each code.
		switch (aPacBlockBase.getBlockType().getValue()) {
		case 2:
			writeEnregEL1L(aPacBlockBase, "03");
			writeEnregEL1L(aPacBlockBase, "04");
			break;
		case 3:
			writeEnregEL1L(aPacBlockBase, "03");
			break;
		case 4:
			writeEnregEL1L(aPacBlockBase, "03");
			break;
		case 7:
		case 8:
		case 10:
			writeEnregEL1L(aPacBlockBase, "07");
			break;
		case 9:
			writeEnregEL1L(aPacBlockBase, "07");
			writeEnregEL1L(aPacBlockBase, "23");
			writeEnregEL1L(aPacBlockBase, "24");
			writeEnregEL1L(aPacBlockBase, "25");
			writeEnregEL1L(aPacBlockBase, "27");
			writeEnregEL1L(aPacBlockBase, "28");
			writeEnregEL1L(aPacBlockBase, "29");
			break;
		case 11:
		case 12:
		case 13:
			writeEnregEL1L(aPacBlockBase, "07");
			break;
		case 14:
			writeEnregEL1L(aPacBlockBase, "23");
			writeEnregEL1L(aPacBlockBase, "26");
			writeEnregEL1L(aPacBlockBase, "27");
			writeEnregEL1L(aPacBlockBase, "28");
			writeEnregEL1L(aPacBlockBase, "29");
			break;
		case 15:
			writeEnregEL1L(aPacBlockBase, "23");
			writeEnregEL1L(aPacBlockBase, "24");
			writeEnregEL1L(aPacBlockBase, "27");
			break;
		case 16:
			writeEnregEL1L(aPacBlockBase, "23");
			writeEnregEL1L(aPacBlockBase, "27");
			break;
		case 17:
			writeEnregEL1L(aPacBlockBase, "23");
			writeEnregEL1L(aPacBlockBase, "25");
			writeEnregEL1L(aPacBlockBase, "27");
			writeEnregEL1L(aPacBlockBase, "28");
			writeEnregEL1L(aPacBlockBase, "29");
			break;
		case 18:
			writeEnregEL1L(aPacBlockBase, "23");
			writeEnregEL1L(aPacBlockBase, "25");
			writeEnregEL1L(aPacBlockBase, "27");
			writeEnregEL1L(aPacBlockBase, "28");
			writeEnregEL1L(aPacBlockBase, "29");
			writeEnregEL1L(aPacBlockBase, "30");
			writeEnregEL1L(aPacBlockBase, "34");
			writeEnregEL1L(aPacBlockBase, "35");
			writeEnregEL1L(aPacBlockBase, "36");
			writeEnregEL1L(aPacBlockBase, "40");
			break;
		case 23:
		case 24:
			writeEnregEL1L(aPacBlockBase, "BZ");
			break;
		case 37:
			writeEnregEL1L(aPacBlockBase, "BZ");
			writeEnregEL1L(aPacBlockBase, "BC");
			break;
		
		default:
			break;		
		}
		
		// The second group of records depends only on the family letter; families other than H, S,
		// C and P add nothing here.
		switch(getParentFabloc().charAt(0)){
			case 'H':
				writeEnregEL1L(aPacBlockBase, "01");
				writeEnregEL1L(aPacBlockBase, "05");
				writeEnregEL1L(aPacBlockBase, "32");	
				break;
			case 'S':
				writeEnregEL1L(aPacBlockBase, "01");
				break;
			case 'C':
				writeEnregEL1L(aPacBlockBase, "02");
				break;
			case 'P':
				writeEnregEL1L(aPacBlockBase, "06");
				writeEnregEL1L(aPacBlockBase, "08");
				writeEnregEL1L(aPacBlockBase, "32");				
				break;
				
		}
		
	}

	/**
	 * Writes a "09" record for the PSB base that a P-family DH line references. It is keyed under
	 * the referencing DH line's COBLOC and NUMERC with NUMERA 700 and NUMERD 120, and it copies
	 * the type and family of that DH record instead of the referenced base's own.
	 */
	private void casePacBlockBaseFromDHLine(EL2L DHLine,
			PacBlockBase aPacBlockBase) {
		EL1L dataBaseBlockDefinition = prepCommonDataForBlockBase(aPacBlockBase);
		dataBaseBlockDefinition.set_NUENR_Value("09");

		EL1L.GRCLEEL cleEL1L = dataBaseBlockDefinition.get_GRCLEEL_Groupe_Value();
		cleEL1L.set_COBLOC_Value(DHLine.get_GRCLEEL_Groupe_Value().get_COBLOC_Value());

		cleEL1L.set_NUMERA_Value(700);
		cleEL1L.set_NUMERC_Value(DHLine.get_GRCLEEL_Groupe_Value().get_NUMERC_Int_Value());		
		cleEL1L.set_NUMERD_Value(120);

		dataBaseBlockDefinition.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(DHLine.get_GRTYBLOC_Groupe_Value().get_TYBLO1_Value());
		dataBaseBlockDefinition.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(DHLine.get_GRTYBLOC_Groupe_Value().get_TYBLO2_Value());
		dataBaseBlockDefinition.set_FABLOC_Value(DHLine.get_FABLOC_Value());
		dataBaseBlockDefinition.set_XOPEUR_Value("0");
		dataBaseBlockDefinition = prepLineForBlockBase(
				dataBaseBlockDefinition, aPacBlockBase);
		dataBlockBaseLines.add(dataBaseBlockDefinition);
	}

	/**
	 * Advances the shared DH/DC counter (first 100, then +2) and resets G numbering, so the G
	 * lines under this DC line count from their start again.
	 */
	private void casePacDCLine(PacDCLine aPacDCLine) {

		if (nuliDH == -1){
			nuliDH = 100;
		}else{
			nuliDH += 2;
		}

		nuliGG = -1;
		subNuliGG = -1;

		PacBlockBaseTypeValues blockType = ((PacBlockBaseImpl)aPacDCLine.getOwner()).getBlockType();

		// The network record type value selects which EL3L codes are written; value 2 writes only
		// "33", and values not listed write nothing.
		switch (aPacDCLine.getNetworkRecordType().getValue()) {
		case 0:
			// "19" is written for schema-type blocks (see isASchemaBlockType) and for block type
			// 13 unless the line's comment is exactly "INCLUSION".
			if (isASchemaBlockType(blockType) || (blockType.getValue() == 13 
					&& !aPacDCLine.getCommentOrName().equals("INCLUSION"))){
				writeEnregEL3L(aPacDCLine, "19");
			}
			break;
		case 1:
			writeEnregEL3L(aPacDCLine, "16");			
			if (isASchemaBlockType(blockType)){
				writeEnregEL3L(aPacDCLine, "18");
			}
			if (isASchemaBlockType(blockType) || (blockType.getValue() == 13 
					&& !aPacDCLine.getCommentOrName().equals("INCLUSION"))){
				writeEnregEL3L(aPacDCLine, "19");
			}
			break;
		case 2:
			writeEnregEL3L(aPacDCLine, "33");
			break;
		case 3:
			 // The TD literal type gets the four records EB, FB, FI and ZZ, whose NUMERB values
			 // writeEnregEL3L sets to 100, 200, 300 and 999.
			 if (blockType.equals(PacBlockBaseTypeValues._TD_LITERAL)){
				 writeEnregEL3L(aPacDCLine, "EB");
				 writeEnregEL3L(aPacDCLine, "FB");
				 writeEnregEL3L(aPacDCLine, "FI");
				 writeEnregEL3L(aPacDCLine, "ZZ");
			 } else{
				 writeEnregEL3L(aPacDCLine, "17");
				 if (isASchemaBlockType(blockType) || (blockType.getValue() == 13 
							&& !aPacDCLine.getCommentOrName().equals("INCLUSION"))){
					 writeEnregEL3L(aPacDCLine, "31");
				 }
				 if (blockType.getValue() == 16){
					 writeEnregEL3L(aPacDCLine, "18");
				 }
				 if (blockType.getValue() == 18){
					 writeEnregEL3L(aPacDCLine, "38");
					 writeEnregEL3L(aPacDCLine, "41");
				 }
			 }
			 
			 // Segment composition is skipped for block types 8, 12 and 15. For type 18 it is
			 // skipped unless the method code starts with "=" or the comment starts with "SS=".
			 boolean dataGen = true;
			 if (blockType.getValue() == 8 
					 || blockType.getValue() == 15 
					 || blockType.getValue() == 12){
				 dataGen = false;
			 }
			 if (blockType.getValue() == 18
					 && (! aPacDCLine.getMethodCode().startsWith("=")
							&& ! (aPacDCLine.getCommentOrName().startsWith("SS=")))){
				 dataGen = false;
			 }
			 if (dataGen){
				DataAggregateImpl daSegment = (DataAggregateImpl) aPacDCLine.getSegment(); 
				if (daSegment != null){
					// A new segment visitor for each segment; the field keeps it afterwards so
					// that the G lines that follow can search its records for overrides.
					scvisitor = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
					scvisitor.setBasecodeToGenerate((PacBlockBaseImpl)aPacDCLine.getOwner());
					scvisitor.setNameOfProject(nameOfProject);
					scvisitor.setSegmentCode(daSegment.getName());
					scvisitor.setNuligToUse(nuliDH);
					scvisitor.setVariant(getVariant());
					scvisitor.setFabloc(getParentFabloc());
					scvisitor.setLibName(getLibName());
					if ((blockType.getValue() == 16 
							|| blockType.getValue() == 18) 
							&& (aPacDCLine.getCommentOrName().startsWith("SS="))){
						// A comment "SS=XYZ" passes the sub-schema "XYZ"; only types 16 and 18 use
						// it.
						scvisitor.setSubSchema(aPacDCLine.getCommentOrName().substring(3));
					}

					// The segment code passed above stays the original segment's name, while the
					// traversal itself walks the from-segment when one is set.
					if (aPacDCLine.getFromSegment() != null) daSegment = (DataAggregateImpl) aPacDCLine.getFromSegment();
					
					scvisitor.doSwitch(daSegment);
	
					// The segment visitor's records are appended directly after this DC line's own
					// records.
					Iterator<PacbaseSegment> it = scvisitor.getSegmentCompositionLines().iterator();
					PacbaseSegment ps;
					while (it.hasNext()){
						ps = it.next();
						dataBlockBaseLines.add(ps);				
					}
				}
			 }
		
			break;								
		}
	}
	
	private void casePacDHLine(PacDHLine aPacDHLine) {
		
		// Both counters move for every DH line: the S-family one goes 502, 504 and so on, the
		// shared one 100, 102 and so on. The S numbering therefore advances even in other
		// families.
		if (nuliDHForSocrate == -1){
			nuliDHForSocrate = 502;
		}else{
			nuliDHForSocrate += 2;
		}

		if (nuliDH == -1){
			nuliDH = 100;
		}else{
			nuliDH += 2;	
		}

		// Per-DH-line state is reset here, so override positions, wkTable and nuliDH2 never leak
		// from one DH line to the next.
		wkTable = new Hashtable<String, String>();
		indice = 0;
		indiceInBlockLines = 0;
		indiceDHLine = 0;
		nuliGG = -1;
		subNuliGG = -1;
		nuliDH2 = -1;

		EL2L DHLine = prepCommonDataForDHLine(aPacDHLine);

		// H writes "10", plus "12" when the line has a parent segment. M writes "EB". S and P
		// build their records inline below. Other families write nothing in this switch.
		switch (fabloc.charAt(0)) {
			case 'H':
				writeEnregEL2L(aPacDHLine, "10");
				if (aPacDHLine.getParent() != null){
					writeEnregEL2L(aPacDHLine, "12");	
				}
				break;	
			case 'M':
				writeEnregEL2L(aPacDHLine, "EB");
				break;
			case 'S':
				// The record with an empty code is written first. writeEnregEL2L treats a blank
				// code specially (NUMERA 300, with the DH number moved to NUMERE).
				writeEnregEL2L(aPacDHLine, "");
				DHLine = prepCommonDataForDHLine(aPacDHLine);
				DHLine.set_NUENR_Value("EN");
				DHLine.set_COCA_Value("");
				// Key indicator "L", "S" or "I" changes the code from EN to LI, SG or FS
				// respectively; any other value keeps EN.
				if (aPacDHLine.getKeyIndicatorOrOption().equals("L"))
					DHLine.set_NUENR_Value("LI");
				else if (aPacDHLine.getKeyIndicatorOrOption().equals("S"))
					DHLine.set_NUENR_Value("SG");
				else if (aPacDHLine.getKeyIndicatorOrOption().equals("I"))
					DHLine.set_NUENR_Value("FS");
				DHLine = prepLineForDHLine(DHLine, aPacDHLine);

				EL2L.GRCLEEL cleEL2L = DHLine.get_GRCLEEL_Groupe_Value();
				cleEL2L.set_NUMERA_Value(nuliDHForSocrate);
				cleEL2L.set_NUMERB_Value(100);
				cleEL2L.set_NUMERC_Value(0);
				cleEL2L.set_NUMERD_Value(0);
				int numerf = 0;
				// NUMERF counts the lines per parent segment code. With two DH lines whose parent
				// is "AB", the first gets 1 and the second 2. A line with no parent starts from 0,
				// so it always gets 1, stored under its own segment code.
				String cosegp = DHLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COSEGP_Value().trim();
				if ( cosegp.length() > 0 && nivruTable.containsKey(cosegp)){
					numerf = nivruTable.get(cosegp);
				}
				if (cosegp.length() == 0){
					cosegp = DHLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COSEGF_Value().trim();
				}
				numerf++;
				nivruTable.put(cosegp,numerf);
				cleEL2L.set_NUMERF_Value(numerf);
				// Kept in numer so the segment visitor of this line and its G lines use the same
				// NUMERF.
				setNumer(numerf);
				
				dataBlockBaseLines.add(DHLine);
				// Saved so that caseGLineForSocrateDataBases can copy NUENR and NUMERA from this
				// record for the G lines that follow.
				indiceDHLine = dataBlockBaseLines.indexOf(DHLine);
				break;
			case 'P':
				// A P-family line with key indicator "A" produces no record here, and its
				// referenced PSB is not expanded.
				if (!aPacDHLine.getKeyIndicatorOrOption().equals("A")){
					writeEnregEL2L(aPacDHLine, "11");
					
					DHLine = prepCommonDataForDHLine(aPacDHLine);
					cleEL2L = DHLine.get_GRCLEEL_Groupe_Value();
					cleEL2L.set_NUMERD_Value(140);
					
					DHLine.set_NUENR_Value("14");
					DHLine.set_XOPEUR_Value("0");

					DHLine = prepLineForDHLine(DHLine, aPacDHLine);
					// The processing option comes from a "PR=" value in the comment; if there is
					// none, the key indicator is used, and if that is blank too, "A".
					DHLine.set_PROCOP_Value(searchOptionInComment(aPacDHLine.getCommentRelatKeyLength(),procoptOption));
					if (DHLine.get_PROCOP_Value().trim().length() == 0){
						DHLine.set_PROCOP_Value(aPacDHLine.getKeyIndicatorOrOption());
						if (DHLine.get_PROCOP_Value().trim().length() == 0){
							DHLine.set_PROCOP_Value("A");
						}
					}
					dataBlockBaseLines.add(DHLine);

					// When the line references a block base, the key-tree state is reset, a "09"
					// record describes the base, and each of its DH lines is processed in model
					// order.
					if ( aPacDHLine.getPsbOrPcb() != null && aPacDHLine.getPsbOrPcb() instanceof PacBlockBase){

						keySort = "";
						segmentsTree = new HashMap<String,SegmentDatas>();
						tempDhLine = null;

						PacBlockBase base = aPacDHLine.getPsbOrPcb();
						casePacBlockBaseFromDHLine(DHLine, base);
						
						Iterator dhLinesIterator = base.getDHLines().iterator();
						while (dhLinesIterator.hasNext()){								
							PacDHLine pdhl = (PacDHLine) dhLinesIterator.next();
							casePacDHLineFromDHBlockBase(DHLine, pdhl);
						}

						// The held-back root record is written after the PSB's lines. If its
						// comment has no "CC=" value, CC is the longest chain of key lengths in
						// the tree, zero-padded to four digits. For root 6, child 4 and grandchild
						// 3, CC is "0013".
						if ( tempDhLine != null){ 
							String val = searchOptionInComment(tempDhLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COMME_Value(), keyLength);
							if (val.trim().length() == 0){
								int lthMax = 0;

								int lth;
								SegmentDatas datas;
								String current;

								// longest key: own length plus the lengths of all ancestors
								Iterator<String> currentSegments = segmentsTree.keySet().iterator();
								while(currentSegments.hasNext()){
									lth = 0;
									current = currentSegments.next();
									datas = segmentsTree.get(current);
									if (datas != null){
										lth = datas.lth;
										// Walks up by parent code until it reaches the root, which
										// is stored with a null parent, or a code that is not in
										// the tree, adding each ancestor's length.
										while (datas != null && datas.parent != null){
											datas = segmentsTree.get(datas.parent);
											if (datas != null) lth += datas.lth ;
										}
									}
									if (lth > lthMax){
										lthMax = lth;
									}
								}

								String internalLength = String.valueOf(lthMax);
								String str = new StringBuilder("0000").append(internalLength).toString();
								// Keeps the last four characters, so 13 gives "0013" and any
								// length above 9999 keeps only its last four digits.
								str = str.substring(str.length() - 4);
								tempDhLine.set_GRCLECC_Value(str);
							}
							dataBlockBaseLines.add(tempDhLine);
						}

					}
		
				}
				break;
		}
		
		// The second switch runs for every family and depends on the owner block type. Only these
		// types have the line's segment layout appended.
		switch(((PacBlockBaseImpl)aPacDHLine.getOwner()).getBlockType().getValue()){

		case 0:
		case 1:
		case 3:
		case 4:
		case 23:
		case 24:
		case 36:
			
			DataAggregateImpl daSegment = (DataAggregateImpl) aPacDHLine.getSegment(); 
			if (daSegment != null){
				scvisitor = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
				scvisitor.setBasecodeToGenerate((PacBlockBaseImpl)aPacDHLine.getOwner());
				scvisitor.setNameOfProject(nameOfProject);
				scvisitor.setSegmentCode(daSegment.getName());
				scvisitor.setNuligToUse(nuliDH);
				// In the S family the segment records use the Socrate line number and the NUMERF
				// computed above instead of the shared DH number.
				if (getParentFabloc().equals("S")){
					scvisitor.setNuligToUse(nuliDHForSocrate);
					scvisitor.setNumer(getNumer());
				}
				scvisitor.setVariant(getVariant());
				scvisitor.setFabloc(getParentFabloc());
				scvisitor.setLibName(getLibName());

				scvisitor.doSwitch(daSegment);

				
				Iterator<PacbaseSegment> it = scvisitor.getSegmentCompositionLines().iterator();
				PacbaseSegment ps;
				while (it.hasNext()){
					ps = it.next();
					dataBlockBaseLines.add(ps);
					// For the M family, every EL13 segment record whose INDIC parses as an integer
					// is followed by a "KY" copy with NUMERC 600. A blank or non-numeric INDIC
					// makes parseInt fail, and that record gets no copy.
					if (getParentFabloc().equals("M") 
							&& ps instanceof EL13){
						EL13 el13 = (EL13)ps;
						try{
							Integer.parseInt(el13.get_GRPR13_Groupe_Value().get_INDIC_Value());
						}catch(NumberFormatException e){
							continue;				
						}
						EL13 aEL13 = new EL13();
						// The copy is built from the source record's full content, so changing its
						// key leaves the original EL13 as it was.
						aEL13.setIntContentFor(0,el13.toString().length(), el13.getCompleteContentForSegment(), el13.toString().length());
						EL13.GRCLEEL cleEL13 = aEL13.get_GRCLEEL_Groupe_Value();
						EL13.GRPR13 grpr13 = aEL13.get_GRPR13_Groupe_Value();
						cleEL13.set_NUMERD_Value(grpr13.get_GRNRURE_Groupe_Value() +
								grpr13.get_INDIC_Value());
						aEL13.set_NUENR_Value("KY");
						aEL13.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(600);
						dataBlockBaseLines.add(aEL13);
					}
				}

			}
			break;	
		}

	}

	private void casePacDHLineFromDHBlockBase(EL2L DHParentLine, PacDHLine aPacDHLine) {

		if (nuliDH2 == -1){
			nuliDH2 = 100;
		}else{
			nuliDH2 += 20;
		}
		
		if (DHParentLine.get_GRTYBLOC_Groupe_Value().get_TYBLO1_Value().concat(DHParentLine.get_GRTYBLOC_Groupe_Value().get_TYBLO2_Value()).equals("PS")){

			// A "15" record is keyed under the referencing DH line's COBLOC with NUMERA 700,
			// NUMERD 700 and NUMERF set to this line's number. prepLineForDHLine uses that NUMERF
			// as the NULIG of the "15" record.
			EL2L DHLine = prepCommonDataForDHLine(aPacDHLine);
			EL2L.GRCLEEL cleEL2L = DHLine.get_GRCLEEL_Groupe_Value();
			cleEL2L.set_COBLOC_Value(DHParentLine.get_GRCLEEL_Groupe_Value().get_COBLOC_Value());
			cleEL2L.set_NUMERA_Value(700);
			cleEL2L.set_NUMERD_Value(700);
			cleEL2L.set_NUMERF_Value(nuliDH2);
			DHLine.set_NUENR_Value("15");
			
			DHLine.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(DHParentLine.get_GRTYBLOC_Groupe_Value().get_TYBLO1_Value());
			DHLine.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(DHParentLine.get_GRTYBLOC_Groupe_Value().get_TYBLO2_Value());
			DHLine.set_FABLOC_Value(DHParentLine.get_FABLOC_Value());

			DHLine = prepLineForDHLine(DHLine, aPacDHLine);
			DHLine.set_PROCOP_Value(searchOptionInComment(aPacDHLine.getCommentRelatKeyLength(),procoptOption));

			dataBlockBaseLines.add(DHLine);
			// Only the first line for a child segment code enters wkTable, so a later line with
			// the same code keeps the earlier number.
			if (DHLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COSEGF_Value().trim().length() > 0
					&& !wkTable.containsKey(DHLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COSEGF_Value())) {
				wkTable.put(DHLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COSEGF_Value(),Integer.toString(nuliDH2));
			}
			// keySort is an instance field: it becomes "U" or the trimmed key indicator on every
			// line, and the root branch below uses the current value.
			keySort = "U";
			if (aPacDHLine.getKeyIndicatorOrOption().trim().length() > 0){
				keySort = aPacDHLine.getKeyIndicatorOrOption().trim();
			}
			// A line without a parent segment is a root. It also gets a "30" record whose CC key
			// length comes from "CC=" in the comment, or is computed from the sort key and
			// zero-padded; a computed 8 gives "0008".
			if (aPacDHLine.getParent() == null) {

				DHLine = prepCommonDataForDHLine(aPacDHLine);
				cleEL2L = DHLine.get_GRCLEEL_Groupe_Value();
				cleEL2L.set_COBLOC_Value(DHParentLine.get_GRCLEEL_Groupe_Value().get_COBLOC_Value());
				cleEL2L.set_NUMERA_Value(700);
				cleEL2L.set_NUMERD_Value(160);
				DHLine.set_NUENR_Value("30");
				DHLine.set_XOPEUR_Value("0");

				DHLine.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(DHParentLine.get_GRTYBLOC_Groupe_Value().get_TYBLO1_Value());
				DHLine.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(DHParentLine.get_GRTYBLOC_Groupe_Value().get_TYBLO2_Value());
				DHLine.set_FABLOC_Value(DHParentLine.get_FABLOC_Value());

				DHLine = prepLineForDHLine(DHLine, aPacDHLine);
				String lgCC = searchOptionInComment(aPacDHLine.getCommentRelatKeyLength(),keyLength);
				int lth = 0;
				if (lgCC.trim().length() == 0){
					lgCC = "0000";

					lth = getKeyLength((DataAggregateImpl)aPacDHLine.getSegment(), keySort );

					String internalLength = String.valueOf(lth);
					String str = new StringBuilder("0000").append(internalLength).toString();
					lgCC = str.substring(str.length() - 4);
				}else{
					// A CC value that does not parse still goes into the record unchanged, but the
					// tree gets length 0 for it.
					try{
						lth = Integer.parseInt(lgCC);
					} catch (NumberFormatException nfe) {
						lth = 0;
					}
				}
				DHLine.set_GRCLECC_Value(lgCC);
				// Not appended yet; casePacDHLine adds it after the whole PSB has been read. A
				// later root line replaces it, so only the last root's "30" record reaches the
				// output.
				tempDhLine = DHLine;
				
				// A null parent marks the root, where casePacDHLine's upward walk stops.
				segmentsTree.put(DHLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COSEGF_Value(), new SegmentDatas(null,lth));
				
			}else{ 

				EL2L.GRPR2L el2lPR2L = DHLine.get_GRPR2L_Groupe_Value();
				EL2L.GRPR2L.GRENREG el2lENREG = el2lPR2L.get_GRENREG_Groupe_Value();  

				int lth = getKeyLength( (DataAggregateImpl)aPacDHLine.getSegment(), keySort );

				// A child segment records its parent code (COSEGP) and its own key length, so the
				// chain walk can sum them.
				segmentsTree.put(DHLine.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_COSEGF_Value(), new SegmentDatas(el2lENREG.get_COSEGP_Value(),lth));

			}
		}

	}

	/**
	 * Finds the data call that SortKeySwitch picks for the sort key, takes the field name from its
	 * definition or description, lays out the whole segment with LengthAndPositionVisitor, and
	 * returns that field's internal length. It returns 0 when no data call is found.
	 */
	private int getKeyLength(DataAggregateImpl daSegment, String sortKey) {
		
		SortKeySwitch sk = new SortKeySwitch(sortKey);
		Object obj = sk.doSwitch(daSegment);				
		
		if ( obj != null && obj instanceof PacDataCallImpl ){
			
			DataCall da = (DataCall)((PacDataCallImpl) obj).eContainer();
			
			String name = "";				
			if (da.getDataDefinition() != null){
				name = da.getDataDefinition().getName();
			}else if (da.getDataDescription() != null){
				name = da.getDataDescription().getName();
			}
			
			LengthAndPositionVisitor lpv = new LengthAndPositionVisitor (null,new GenerationContext());
			lpv.doSwitch(daSegment);
			return getCorubLength(name, lpv.getTopParentLal().getChildren().iterator());

		}
		return 0;

	}

	/**
	 * Depth-first search of the layout tree. The first description with that name returns its
	 * internal length, and a nested match of length 0 counts as not found. The result is 0 when
	 * nothing matches.
	 */
	private int getCorubLength(String name, Iterator<PacbaseLalDescription> pldIt) {

		PacbaseLalDescription pld;
		int lth;

		while (pldIt.hasNext()){				
			pld = pldIt.next();
			if (pld.getName().equals(name)){
				return pld.getInternalLength();
			}else if (! pld.getChildren().isEmpty()){
				lth = getCorubLength(name, pld.getChildren().iterator());
				if (lth > 0) return lth;
			}
		}
		return 0;

	}

	private void casePacInputAidGLine(List<AsGLine> list, PacGLine theEObject) {

		if (theEObject instanceof PacBlockBaseGenerationElement){
			nuliGG = ((PacBlockBaseGenerationElement)theEObject).getLineNumber();
			subNuliGG = -1;
		}else if (nuliGG == -1){
			nuliGG = 10;
			subNuliGG = 0;
		}else{
			subNuliGG++;	
		}
		for(int i=0; i<list.size();i++){
			AsGLine asGline = list.get(i);
			// Each detail gets its own sub-number before it is handled, so the details of one aid
			// share nuliGG but differ in subNuliGG.
			subNuliGG++;
			casePacAsGLine(asGline, theEObject);
		}

	}

	/**
	 * Only input aids of line type "I" in the C, H and P families produce records. The DbdGLine
	 * takes its type and text from the detail, and its numbers from the current counters.
	 */
	private void casePacAsGLine(AsGLine asGLine, PacGLine piagLine) {

		if (piagLine.getLineType().trim().length() > 0 
				&& piagLine.getLineType().equals("I")){
			DbdGLine dbdGLine = new DbdGLine();
			dbdGLine.setBb((PacBlockBaseImpl)piagLine.getOwner());
			dbdGLine.setDescription(asGLine.getDescription());
			dbdGLine.setLineType(asGLine.getType());
			dbdGLine.setLineNb(nuliGG);
			dbdGLine.setSubLineNb(subNuliGG);
			dbdGLine.seteContainer(piagLine.eContainer());

			if (getParentFabloc().equals("C") || getParentFabloc().equals("H")
					|| getParentFabloc().equals("P")) {
				caseGLineForHierachicalAndCodasylDataBases(dbdGLine) ;
			} 
		}		
	}

	/**
	 * Lines with a blank type are dropped without advancing the numbering. Otherwise a generation
	 * element takes its own number, S-family lines leave numbering to their handler, and other
	 * lines get 10 first and then +1. subNuliGG is left as it was.
	 */
	private void casePacGLine(PacGLine pacGLine) {
		
		if (pacGLine.getLineType().trim().length() > 0){
		
			if (pacGLine instanceof PacBlockBaseGenerationElement) nuliGG = ((PacBlockBaseGenerationElement)pacGLine).getLineNumber();
			else if (getParentFabloc().equals("S")) {
				// S-family lines are numbered by caseGLineForSocrateDataBases.
			}
			else if (nuliGG == -1) nuliGG = 10;
			else nuliGG++;

			// Type "G" lines go to the handler for the family (C, H and P share one), or to the
			// Tandem handler for the TD literal block type. Other families and block types write
			// nothing. Lines of any other type are written only in the S family.
			if (pacGLine.getLineType().equals("G")){

				DbdGLine dbdGLine = initNewDbdGLine(pacGLine);

				if (getParentFabloc().equals("C") || getParentFabloc().equals("H")
						|| getParentFabloc().equals("P")) {
					caseGLineForHierachicalAndCodasylDataBases(dbdGLine) ;
				} else if (getParentFabloc().equals("M")) {
					caseGLineForAs400DataBases(dbdGLine) ;
				} else if (((PacBlockBaseImpl)pacGLine.getOwner()).getBlockType()==PacBlockBaseTypeValues._TD_LITERAL){
					caseGLineForTandemDataBases(dbdGLine) ;
				}
	
			} else{
				if (getParentFabloc().equals("S"))	{  
					DbdGLine dbdGLine = initNewDbdGLine(pacGLine);
					caseGLineForSocrateDataBases(dbdGLine) ;
				}
			}	
		}
	}

	private DbdGLine initNewDbdGLine(PacGLine pacGLine) {
		DbdGLine dbdGLine = new DbdGLine();
		dbdGLine.setBb((PacBlockBaseImpl)pacGLine.getOwner());
		dbdGLine.setDescription(pacGLine.getDescription());
		dbdGLine.setLineType(pacGLine.getLineType());
		dbdGLine.setLineNb(nuliGG);
		dbdGLine.setSubLineNb(0);
		dbdGLine.seteContainer(pacGLine.eContainer());
		return dbdGLine;
	}

	private void caseGLineForAs400DataBases(DbdGLine dbdGLine) {

		boolean isStandardLine=true;
		EL3V GLine = prepCommonDataForGLine(dbdGLine);
		int lineNumber=getInternalLineNb(nuliGG, subNuliGG);

		// An open override ends when a line falls outside the window or a new "<name>" line
		// arrives. The saved override record is appended and the EL13 at the saved index is
		// removed. That index lies earlier in the list, so the appended record stays at the end.
		if(override){
			boolean remove=false;
			if ((lineNumber > 200000 && lineNumber < 400000) 
					|| (lineNumber > 600000 && lineNumber < 800000)){
				if (dbdGLine.getDescription().startsWith("<") 
						&& dbdGLine.getDescription().endsWith(">") && dbdGLine.getDescription().length() > 2){
					remove=true;
				}
			}else{
				remove=true;
			}

			if(remove){
				override=false;
				dataBlockBaseLines.add(overrideGline);
				isStandardLine=false;
				dataBlockBaseLines.remove(indiceInBlockLines);
			}
		}
		if ((lineNumber > 200000 && lineNumber < 400000) 
				|| (lineNumber > 600000 && lineNumber < 800000)){ 
			if (dbdGLine.getDescription().length() > 2 
					&& dbdGLine.getDescription().startsWith("<") 
					&& dbdGLine.getDescription().endsWith(">") ){
				// The name between the brackets, so "<ABC>" gives "ABC". Only EL13 records of the
				// last segment visitor that are still in the output are compared with it, through
				// their CORUB.
				overrideObject = dbdGLine.getDescription().substring(1, dbdGLine.getDescription().trim().length()-1)        ;
				EL13 el13;
				PacbaseSegment ps;
				Iterator<PacbaseSegment> it = scvisitor.getSegmentCompositionLines().iterator();
				while (it.hasNext()){
					ps = it.next();
					if (ps instanceof EL13 && dataBlockBaseLines.contains(ps)){
						el13 = (EL13)dataBlockBaseLines.get(dataBlockBaseLines.indexOf(ps));
						if(el13.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_CORUB_Value().equals(
								overrideObject)){
							override=true;
							isStandardLine=false;
							indice = scvisitor.getSegmentCompositionLines().indexOf(el13);
							indiceInBlockLines = dataBlockBaseLines.indexOf(el13);		
							// prepLineForGLine fills and returns the same object, so overrideGline
							// and GLine are one record. It takes the matched EL13's NUMERD, with
							// NUMERC and NUMERE set to 200 and its text and DOCAP cleared.
							overrideGline = prepLineForGLine(GLine,dbdGLine,false, false, true);
							overrideGline.set_COCA_Value("V3");
							overrideGline.set_NUENR_Value("V3");		
							overrideGline.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(200);
							overrideGline.get_GRCLEEL_Groupe_Value().set_NUMERE_Value(200);
							overrideGline.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(
									el13.get_GRCLEEL_Groupe_Value().get_NUMERD_Value());
							overrideGline.set_GRSYNPA_Value("");
							overrideGline.set_DOCAP_Value("");
							// On the last G line no following line would close the override, so
							// the EL13 is replaced at once.
							if(isLastGG){
								dataBlockBaseLines.add(overrideGline);
								dataBlockBaseLines.remove(indiceInBlockLines);
								override=false;
							}

							break;
						}
					}
				}
			}else{
				GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);					
				if(override){
					override=false;
					// Any window line other than "<name>" clears the override. If its text starts
					// with "FUNCTIONS:", the rest is upper-cased into LITAC, so "FUNCTIONS:abc"
					// gives "ABC". The record becomes "KY" with NUMERC 600 when the EL13's INDIC
					// is numeric, and "RB" with NUMERC 200 when it is not.
					if (dbdGLine.getDescription().startsWith("FUNCTIONS:")){
						EL13 el13 = (EL13)scvisitor.getSegmentCompositionLines().get(indice);
						try{
							Integer.parseInt(el13.get_GRPR13_Groupe_Value().get_INDIC_Value());
						}catch(NumberFormatException e){
							GLine.set_NUENR_Value("RB");
							GLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(200);
						}
						
						if(!GLine.get_NUENR_Value().equals("RB")){
							GLine.set_NUENR_Value("KY");
							GLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(600);
						}
						GLine.set_COCA_Value("V3");
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(
								el13.get_GRCLEEL_Groupe_Value().get_NUMERD_Value());
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERE_Value(200);		
						GLine.get_GRSYNPA_Groupe_Value().set_LITAC_Value(dbdGLine.getDescription().toUpperCase().
								substring(10, dbdGLine.getDescription().length()));
						dataBlockBaseLines.add(GLine);
						isStandardLine=false;
					}
				}
			}
		}

		// A plain line: code V3 with empty NUOPT, and the sub-line number moved from NUMERE to
		// NUMERF with NUMERE set to 0.
		if(isStandardLine){
			GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);
			GLine.set_NUENR_Value("V3");
			GLine.get_GRCLEEL_Groupe_Value().set_NUOPT_Value("");
			GLine.get_GRCLEEL_Groupe_Value().set_NUMERF_Value(GLine.get_GRCLEEL_Groupe_Value().get_NUMERE_Int_Value());
			GLine.get_GRCLEEL_Groupe_Value().set_NUMERE_Value(0);
			dataBlockBaseLines.add(GLine);
		}

	}

	/**
	 * C, H and P family G lines. Only lines of type "G" are written, and a line whose internal
	 * number is 9999 and whose text starts with a space is skipped. Overrides apply in the window
	 * from 700000 up to 800000.
	 */
	private void caseGLineForHierachicalAndCodasylDataBases(DbdGLine dbdGLine) {

		boolean isStandardLine=true;
		EL3V GLine = prepCommonDataForGLine(dbdGLine);
		PacBlockBaseImpl bb = dbdGLine.getBb();
		int lineNumber=getInternalLineNb(nuliGG, subNuliGG);
		String descr;
		
		if(dbdGLine.getLineType().equals("G") && 
				!(lineNumber == 9999 && dbdGLine.getDescription().length() > 0
				&& dbdGLine.getDescription().charAt(0) == ' ')){

			if(lineNumber >= 700000 && lineNumber < 800000){				
				// For block type 6 the override applies only to DH-owned lines whose key indicator
				// is not "A". The name is checked against wkTable, the table of the referenced
				// PSB's segments.
				if (bb.getBlockType().getValue() == 6){			
					if (dbdGLine.geteContainer() instanceof PacDHLine && !((PacDHLine)dbdGLine.geteContainer()).getKeyIndicatorOrOption().equals("A")){
						if ( dbdGLine.getDescription().length() > 2 
								&& dbdGLine.getDescription().startsWith("<") 
								&& dbdGLine.getDescription().endsWith(">") ){
							// Each "<name>" line first closes any earlier override. When the name
							// is in wkTable, a "00" record with NUOPT "=" is written with NUMERD
							// 700 and NUMERF set to that segment's PSB number. When it is not, no
							// override opens and the line falls through to the standard record.
							overrideObject = dbdGLine.getDescription().substring(1, dbdGLine.getDescription().trim().length()-1)        ;
							override = false;
							if (wkTable.containsKey(overrideObject) ) {
								override = true;							
								indice = 0;
								EL3V.GRCLEEL cleEL3V = GLine.get_GRCLEEL_Groupe_Value(); 
								GLine.set_NUENR_Value("00");		
								cleEL3V.set_NUOPT_Value("=");
								GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);
								cleEL3V.set_NUMERD_Value(700);
								cleEL3V.set_NUMERE_Value(0);
								cleEL3V.set_NUMERF_Value((wkTable.get(overrideObject)));
								isStandardLine=false;
								dataBlockBaseLines.add(GLine);

							} 
						}else{

							GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);
							if(override){
								EL3V.GRCLEEL cleEL3V = GLine.get_GRCLEEL_Groupe_Value(); 
								// Each line after an opened override gets the next NUOPT from
								// nuoptTable, so three lines after "<SEG>" get A, B and C. They
								// take the same NUMERD 700 and NUMERF as the "00" record.
								cleEL3V.set_NUOPT_Value(nuoptTable[indice]);
								if(indice < nuoptTable.length-1){
									indice++;
								}

								cleEL3V.set_NUMERD_Value(700);
								cleEL3V.set_NUMERE_Value(0);
								if(wkTable.size() > 0){
									cleEL3V.set_NUMERF_Value(wkTable.get(overrideObject));
								}else{
									cleEL3V.set_NUMERF_Value(0);
								}					
							}

							descr=dbdGLine.getDescription();
							// With && binding tighter than ||, this reads (non-blank text starting
							// with a space) or (blank text). An empty text is safe because the
							// first test is false before substring runs.
							if(descr.trim().length()>0 && descr.substring(0,1).trim().length()==0 || descr.trim().length()==0){
								GLine.set_XOPEUR_Value("0");
							}						

							isStandardLine=false;					
							dataBlockBaseLines.add(GLine);							
						}
					}
				}else if(bb.getBlockType().getValue() != 6 
						&& bb.getBlockType().getValue() != 2 
						&& ((dbdGLine.geteContainer() instanceof PacDCLine && ((PacDCLine)dbdGLine.geteContainer())
					    .getNetworkRecordType().equals(PacCodasylRecordTypeValues._R_LITERAL)) || dbdGLine.geteContainer() instanceof PacDHLine)){
					if ( dbdGLine.getDescription().length() > 2 
							&& dbdGLine.getDescription().startsWith("<") 
							&& dbdGLine.getDescription().endsWith(">") ){
						overrideObject = dbdGLine.getDescription().substring(1, dbdGLine.getDescription().trim().length()-1)        ;
						EL13 el13;
						PacbaseSegment ps;
						Iterator<PacbaseSegment> it = scvisitor.getSegmentCompositionLines().iterator();
						while (it.hasNext()){
							ps = it.next();
							if (ps instanceof EL13){
								el13 = (EL13)ps;
								if(el13.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_CORUB_Value().equals(
										overrideObject)){
									override=true;
									indice = 0;
									EL3V.GRCLEEL cleEL3V = GLine.get_GRCLEEL_Groupe_Value(); 
									GLine.set_NUENR_Value("00");		
									cleEL3V.set_NUOPT_Value("=");
									GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);
									cleEL3V.set_NUMERD_Value(700);
									cleEL3V.set_NUMERE_Value(0);
									// The matched EL13's NUMERF is kept in numer, and every line
									// that follows under the override reuses it.
									setNumer(el13.get_GRCLEEL_Groupe_Value().get_NUMERF_Int_Value());
									cleEL3V.set_NUMERF_Value(getNumer());

									if(bb.getBlockType().getValue() == 17 
											|| bb.getBlockType().getValue() == 18){
										GLine.set_XOPEUR_Value("0");
									}

									isStandardLine=false;
									dataBlockBaseLines.add(GLine);
									break;
								}
							}
						}											
					}else{
						// Lines after an override count through nuoptTable as in the type-6
						// branch; XOPEUR is "0" for types 17 and 18 and for blank or space-led
						// text.
						GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);
						if(override){
							EL3V.GRCLEEL cleEL3V = GLine.get_GRCLEEL_Groupe_Value(); 
							cleEL3V.set_NUOPT_Value(nuoptTable[indice]);
							if(indice < nuoptTable.length-1){
								indice++;
							}
							cleEL3V.set_NUMERD_Value(700);
							cleEL3V.set_NUMERE_Value(0);
							cleEL3V.set_NUMERF_Value(getNumer());
						}

						descr=dbdGLine.getDescription();
						if(bb.getBlockType().getValue() == 17 
								|| bb.getBlockType().getValue() == 18
								|| descr.trim().length()>0 && descr.substring(0,1).trim().length()==0 
								|| descr.trim().length()==0){
							GLine.set_XOPEUR_Value("0");
						}

						isStandardLine=false;

						dataBlockBaseLines.add(GLine);
					}
				}
			}
			// Reached for lines outside the window, for "<name>" lines that matched nothing, and
			// for block type 6 lines owned by a DC line or by a DH line with key indicator "A".
			if(isStandardLine){

				GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);
				descr=dbdGLine.getDescription();

				if(bb.getBlockType().getValue() == 17 || bb.getBlockType().getValue() == 18
						|| descr.trim().length()>0 && descr.substring(0,1).trim().length()==0 || descr.trim().length()==0){
					GLine.set_XOPEUR_Value("0");
				}
				
				dataBlockBaseLines.add(GLine);

			}
		}				

	}


	/**
	 * S-family G lines are numbered here, not in casePacGLine: 100 first, then +10. When a
	 * generation element has just set nuliGG, the +10 is added to that value.
	 */
	private void caseGLineForSocrateDataBases(DbdGLine dbdGLine) {

		if (nuliGG == -1){
			nuliGG = 100;
		}else{
			nuliGG += 10;
		}
		
		dbdGLine.setLineNb(nuliGG);
		EL3V GLine =   prepCommonDataForGLine(dbdGLine);
		GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);
		
		boolean isStandardLine=true;
		
		// A "<name>" line writes nothing. It only looks up the matching EL13 among the output
		// records and records its position. With no match, override stays false and the line is
		// written as a standard record.
		if ( dbdGLine.getDescription().startsWith("<") 
				&& dbdGLine.getDescription().endsWith(">") 
				&& dbdGLine.getDescription().length() > 2 ){
			override = false;
			overrideObject = dbdGLine.getDescription().substring(1, dbdGLine.getDescription().trim().length()-1)        ;
			EL13 el13;
			PacbaseSegment ps;
			Iterator<PacbaseSegment> it = scvisitor.getSegmentCompositionLines().iterator();
			while (it.hasNext()){
				ps = it.next();
				if (ps instanceof EL13 && dataBlockBaseLines.contains(ps)){
					el13 = (EL13)dataBlockBaseLines.get(dataBlockBaseLines.indexOf(ps));
					if(el13.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_CORUB_Value().equals(
							overrideObject)){
						isStandardLine=false;
						override=true;
						indice = scvisitor.getSegmentCompositionLines().indexOf(el13);
						break;
					}
				}
			}

		}else if(override){
			EL13 el13 = (EL13)scvisitor.getSegmentCompositionLines().get(indice);
			GLine.set_GRCLEEL_Value(el13.get_GRCLEEL_Groupe_Value().toString());
			GLine.set_NUENR_Value(el13.get_NUENR_Value());
			GLine.set_COCA_Value("");
			if (GLine.get_DOCAP_Value().equals("G")){
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(250);
			}else if (GLine.get_DOCAP_Value().equals("V")){
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(100);
			}else if (GLine.get_DOCAP_Value().equals("P")){
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(500);
			}
			dataBlockBaseLines.add(GLine);
			isStandardLine=false;
		}

		if(isStandardLine){

			// Copies the code and NUMERA from the DH record that casePacDHLine saved at
			// indiceDHLine, and uses the line number as NUMERE and numer as NUMERF.
			EL2L dhLine = ( (EL2L) dataBlockBaseLines.get(indiceDHLine));
			GLine.set_NUENR_Value(dhLine.get_NUENR_Value());
			GLine.set_COCA_Value("");
			GLine.get_GRCLEEL_Groupe_Value().set_NUOPT_Value("");
			GLine.get_GRSYNPA_Groupe_Value().set_LITAC_Value(dbdGLine.getDescription());
			GLine.set_DOCAP_Value(dbdGLine.getLineType());

			EL3V.GRCLEEL cleEL3V = GLine.get_GRCLEEL_Groupe_Value();
			cleEL3V.set_NUMERA_Value(dhLine.get_GRCLEEL_Groupe_Value().get_NUMERA_Value());
			cleEL3V.set_NUMERE_Value(nuliGG);
			cleEL3V.set_NUMERF_Value(getNumer());

			// Lines of type "F" or "I" are marked with XOPEUR "F".
			if (dbdGLine.getLineType().equals("F")||dbdGLine.getLineType().equals("I")) {
				GLine.set_XOPEUR_Value("F");
			}

			if (GLine.get_DOCAP_Value().equals("G")){
				cleEL3V.set_NUMERD_Value(700);
			}else if (GLine.get_DOCAP_Value().equals("V")){
				cleEL3V.set_NUMERB_Value(50);
			}else if (GLine.get_DOCAP_Value().equals("P")){
				cleEL3V.set_NUMERB_Value(150);
			}else if (GLine.get_DOCAP_Value().equals("Z")){
				cleEL3V.set_NUMERA_Value(dhLine.get_GRCLEEL_Groupe_Value().get_NUMERA_Int_Value()+1);
				cleEL3V.set_NUMERB_Value(0);
				cleEL3V.set_NUMERC_Value(0);
				cleEL3V.set_NUMERD_Value(0);
				GLine.set_NUENR_Value("CO");
			}
			dataBlockBaseLines.add(GLine);
		}
	}

	/**
	 * Tandem G lines, with an override window from 400000 up to 600000. An open override is
	 * closed, and the saved record replaces the EL13, when a line falls outside the window or a
	 * new "<name>" line arrives.
	 */
	private void caseGLineForTandemDataBases(DbdGLine dbdGLine) {

		boolean isStandardLine=true;
		EL3V GLine = prepCommonDataForGLine(dbdGLine);
		int lineNumber= getInternalLineNb(nuliGG, subNuliGG);

		if(override){
			boolean remove=false;
			if(lineNumber < 400000 ||  lineNumber >= 600000){
				remove=true;
			}else if (dbdGLine.getDescription().startsWith("<") 
					&& dbdGLine.getDescription().endsWith(">") && dbdGLine.getDescription().length() > 2){
				remove=true;
			}

			if(remove){
				override=false;
				dataBlockBaseLines.add(overrideGline);
				isStandardLine=false;
				dataBlockBaseLines.remove(indiceInBlockLines);
			}
		}
		// Every line is prepared as V3 with an empty COCA before the window checks; the override
		// record below is this same object.
		GLine = prepLineForGLine(GLine,dbdGLine,false, false, true);	
		GLine.set_COCA_Value("");
		GLine.set_NUENR_Value("V3");

		if(lineNumber >= 400000 && lineNumber < 600000){ 
			if (dbdGLine.getDescription().startsWith("<") 
					&& dbdGLine.getDescription().endsWith(">") && dbdGLine.getDescription().length() > 2){
				overrideObject = dbdGLine.getDescription().substring(1, dbdGLine.getDescription().trim().length()-1)        ;
				EL13 el13;
				PacbaseSegment ps;
				Iterator<PacbaseSegment> it = scvisitor.getSegmentCompositionLines().iterator();
				while (it.hasNext()){
					ps = it.next();
					if (ps instanceof EL13 && dataBlockBaseLines.contains(ps)){
						el13 = (EL13)dataBlockBaseLines.get(dataBlockBaseLines.indexOf(ps));
						if(el13.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_CORUB_Value().equals(
								overrideObject)){
							isStandardLine=false;
							override=true;
							indice = scvisitor.getSegmentCompositionLines().indexOf(el13);
							indiceInBlockLines = dataBlockBaseLines.indexOf(el13);
							// The override record gets NUMERB 400 and the matched EL13's NUMERC;
							// on the last G line it replaces the EL13 at once.
							overrideGline = prepLineForGLine(GLine,dbdGLine,false, false, true);
							overrideGline.set_COCA_Value("");
							overrideGline.set_NUENR_Value("V3");		
							overrideGline.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(400);
							overrideGline.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(
									el13.get_GRCLEEL_Groupe_Value().get_NUMERC_Value());
							overrideGline.set_GRSYNPA_Value("");
							overrideGline.set_DOCAP_Value("");
							if(isLastGG){
								dataBlockBaseLines.add(overrideGline);
								dataBlockBaseLines.remove(indiceInBlockLines);
								override=false;
							}

							break;
						}
					}
				}

			}else if(override){
				override=false;
				EL13 el13 = (EL13)scvisitor.getSegmentCompositionLines().get(indice);
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(400);
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(el13.get_GRCLEEL_Groupe_Value().get_NUMERC_Value());
				dataBlockBaseLines.add(GLine);
				dataBlockBaseLines.remove(indiceInBlockLines);
				isStandardLine=false;
			}
		}
		if(isStandardLine){
			dataBlockBaseLines.add(GLine);
		}
	}

	/**
	 * Writes the "AB" library record with a fixed key (NUMERF 100). Through prepLineForLibrary it
	 * also sets libName and variant, so the library must be visited before any DH or DC line whose
	 * segment visitor needs them.
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {

		EL01 dataBaseBlockLibrary = new EL01();

		EL01.GRCLEEL cleEL01 = dataBaseBlockLibrary.get_GRCLEEL_Groupe_Value();
		cleEL01.set_NUBIB_Value(1);
		cleEL01.set_NUMERA_Value(0);
		cleEL01.set_NUMERB_Value(0);
		cleEL01.set_NUMERC_Value(0);
		cleEL01.set_NUMERD_Value(0);
		cleEL01.set_NUMERE_Value(0);
		cleEL01.set_NUMERF_Value(100);
		cleEL01.set_NUOPT_Value(" ");

		dataBaseBlockLibrary.set_NUENR_Value("AB");
		dataBaseBlockLibrary.set_COCA_Value("* ");
		dataBaseBlockLibrary.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(" ");
		dataBaseBlockLibrary.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(" ");
		dataBaseBlockLibrary.set_FABLOC_Value(" ");
		dataBaseBlockLibrary.set_XOPEUR_Value("1");

		dataBaseBlockLibrary = prepLineForLibrary(dataBaseBlockLibrary,
				aPacLibrary);
		dataBlockBaseLines.add(dataBaseBlockLibrary);
	}

	/**
	 * Public entry point; it dispatches on the object's own EClass.
	 */
	public void doSwitch(EObject theEObject) {
		doSwitch(theEObject.eClass(), theEObject);
	}

	protected void doSwitch(EClass theEClass, EObject theEObject) {

		// Every radical entity except a block base is registered with the links service before it
		// is processed.
		if (theEObject instanceof RadicalEntity && !(theEObject instanceof PacBlockBase)){			
			getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);			
		}

		// Classes from any package other than these two are ignored without output.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		}
		else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * No kernel class has a case, so each kernel object only prints its class name.
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject) {		
		switch (classifierID) {
		default: {
			System.out.println("Kernel case not defined: "+theEObject.getClass().toString());
		}
		}

	}

	/**
	 * Each classifier ID is cast to the model type its case method expects; IDs with no case print
	 * the class name.
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 42: {
			PacBlockBase pacbaseObject = (PacBlockBase) theEObject;
			casePacBlockBase(pacbaseObject);
			break;
		}
		case 43: {
			PacDHLine pacbaseObject = (PacDHLine) theEObject;
			// The PSB that a DH line references is registered before casePacDHLine expands it.
			if ( pacbaseObject.getPsbOrPcb() != null && pacbaseObject.getPsbOrPcb() instanceof PacBlockBase){
				getPacLinksEntitiesService().registerReference((RadicalEntity)pacbaseObject.getPsbOrPcb());
			}
			casePacDHLine(pacbaseObject);
			break;
		}
		case 44: {
			PacDCLine pacbaseObject = (PacDCLine) theEObject;
			casePacDCLine(pacbaseObject);
			break;
		}

		case 31: {
			PacLibrary pacbaseObject = (PacLibrary) theEObject;
			casePacLibrary(pacbaseObject);
			break;
		}
		case 12:
		case 92:
		case 95:
		case 96: {
			PacGLine pacbaseObject = (PacGLine) theEObject;
			casePacGLine(pacbaseObject);
			break;
		}
		case 110: {
			// The three input-aid kinds are expanded into detail lines by the shared
			// detailManager, and each detail is then handled as a G line.
			List<AsGLine> list = detailManager.getAsGLineList((PacInputAidGLine)theEObject,true);
			casePacInputAidGLine(  list, (PacGLine)theEObject);
			break;
		}
		case 111: {
			List<AsGLine> list = detailManager.getAsGLineList((PacGenElemFromGuideInputAid)theEObject,true);
			casePacInputAidGLine(  list, (PacGLine)theEObject);
			break;
		}
		case 112: {
			List<AsGLine> list = detailManager.getAsGLineList((PacGenElemFromVirtualInputAid)theEObject,true);
			casePacInputAidGLine(  list, (PacGLine)theEObject);
			break;
		}
		// This ID only sets the G line and sub-line numbers for the lines that follow; it writes
		// no record.
		case 94: {
			if (theEObject instanceof PacBlockBaseGenerationElement) {
				nuliGG = ((PacBlockBaseGenerationElement)theEObject).getLineNumber();
				subNuliGG = ((PacBlockBaseGenerationElement)theEObject).getSubLineNumber();				
			}
			break;
		}

		default: {
			System.out.println("Pacbase case not defined: "+theEObject.getClass().toString());

		}
		}

	}

	private String getParentFabloc() {
		return fabloc;
	}

	private void setParentFabloc(String fabloc) {
		this.fabloc = fabloc;
	}

	/**
	 * Maps a two-character type code to a family letter; the order of the tests decides overlaps.
	 * "IS" gives "H" before the I-digit rule; "D1" gives "C", but "DB" gives "D" because it does
	 * not end in a digit 0 to 4. "SO" gives "S", "PF" gives "M", and anything unmatched gives "I".
	 */
	private String getFabloc(String type){
		if (type.startsWith("Q"))return "Q";
		else if (type.equals("20")) return "2";			
		else if (type.equals("DP")|| type.equals("DR") || type.equals("DL")||type.equals("PC")|| type.equals("IP")|| type.equals("IS")) return "H";				
		else if (type.equals("PS")) return "P";
		else if ((type.startsWith("M")||type.startsWith("I")||type.startsWith("S")||type.startsWith("D")) &&
				(type.endsWith("0")||type.endsWith("1")||type.endsWith("2")||
						type.endsWith("3")|| type.endsWith("4"))) return "C";
		else if (type.equals("PF")|| type.equals("LF")) return "M";
		else if (type.equals("SO")|| type.equals("SS")|| type.equals("SA")) return "S";
		else if (type.equals("DB")|| type.equals("TD")) return "D";
		return "I";				
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<PacbaseSegment> getDataBlockBaseLines() {
		return dataBlockBaseLines;
	}

	private String getLibName() {
		return libName;
	}

	/**
	 * NUMERA for a DC line: 750 by default. It is 650 for record type 3 on blocks other than type
	 * 9, or for record type 1 on type 9 blocks. Record type 2 always gives 550, so a type 9 block
	 * with record type 3 keeps 750.
	 */
	private int getLineNbForCodasylBlock(PacDCLine aPacDCLine) {
		PacBlockBaseImpl bb = (PacBlockBaseImpl) aPacDCLine.getOwner();
		int lineNumber = 750;
		if((bb.getBlockType().getValue() != 9  && aPacDCLine.getNetworkRecordType()
				.getValue() == 3)
				|| (bb.getBlockType().getValue() == 9 && aPacDCLine
								.getNetworkRecordType().getValue() == 1)) {
			lineNumber = 650;
		}
		if (aPacDCLine.getNetworkRecordType().getValue() == 2){
			lineNumber = 550;
		}
		return lineNumber;
	}
	
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/**
	 * Base of every EL1L record: library 1, COBLOC from the block name, zero numbers and code L1.
	 * TYBLO1 takes the second character of the block type string and TYBLO2 everything from the
	 * third on.
	 */
	private EL1L prepCommonDataForBlockBase(PacBlockBase aPacBlockBase) {

		EL1L dataBaseBlockDefinition = new EL1L();
		
		EL1L.GRCLEEL cleEL1L = dataBaseBlockDefinition.get_GRCLEEL_Groupe_Value();
		cleEL1L.set_NUBIB_Value(1);
		cleEL1L.set_COBLOC_Value(aPacBlockBase.getName());
		cleEL1L.set_NUMERA_Value(0);
		cleEL1L.set_NUMERB_Value(0);
		cleEL1L.set_NUMERC_Value(0);
		cleEL1L.set_NUMERD_Value(0);
		cleEL1L.set_NUMERE_Value(0);
		cleEL1L.set_NUMERF_Value(0);
		dataBaseBlockDefinition.set_COCA_Value("L1");

		dataBaseBlockDefinition.set_XOPEUR_Value("1");
		dataBaseBlockDefinition.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(aPacBlockBase.getBlockType().toString().substring(1,2));
		dataBaseBlockDefinition.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(aPacBlockBase.getBlockType().toString().substring(2));
		dataBaseBlockDefinition.set_FABLOC_Value(getParentFabloc());

		return dataBaseBlockDefinition;
	}

	/**
	 * Base of every EL3L record. Outside family D the key is NUMERA from getLineNbForCodasylBlock,
	 * NUMERC the current DH/DC number and NUMERD 100; in family D all numbers stay 0.
	 */
	private EL3L prepCommonDataForDCLine(PacDCLine aPacDCLine) {
		
		PacBlockBaseImpl bb = (PacBlockBaseImpl)aPacDCLine.getOwner();
		EL3L DCLine = new EL3L();
		
		EL3L.GRCLEEL cleEL3L = DCLine.get_GRCLEEL_Groupe_Value();
		cleEL3L.set_NUBIB_Value(1);
		cleEL3L.set_COBLOC_Value(bb.getName());
		cleEL3L.set_NUMERA_Value(0);
		cleEL3L.set_NUMERB_Value(0);
		cleEL3L.set_NUMERC_Value(0);
		cleEL3L.set_NUMERD_Value(0);
		cleEL3L.set_NUMERE_Value(0);
		cleEL3L.set_NUMERF_Value(0);
		
		if (!getParentFabloc().equals("D")){
			cleEL3L.set_NUMERA_Value(getLineNbForCodasylBlock(aPacDCLine));
			cleEL3L.set_NUMERC_Value(nuliDH);
			cleEL3L.set_NUMERD_Value(100);
		}

		DCLine.set_COCA_Value("L3");
		DCLine.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(bb.getBlockType().toString().substring(1,2));
		DCLine.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(bb.getBlockType().toString().substring(2));
		DCLine.set_FABLOC_Value(getParentFabloc());
		DCLine.set_XOPEUR_Value("1");
		
		return DCLine;
	}

	/**
	 * Base of every EL2L record: NUMERA 700, NUMERC the current DH/DC number and NUMERD 100, which
	 * callers then change per record code.
	 */
	private EL2L prepCommonDataForDHLine(PacDHLine aPacDHLine) {
		PacBlockBaseImpl bb = (PacBlockBaseImpl)aPacDHLine.getOwner();
		EL2L DHLine = new EL2L();

		EL2L.GRCLEEL cleEL2L = DHLine.get_GRCLEEL_Groupe_Value();
		cleEL2L.set_NUBIB_Value(1);
		cleEL2L.set_COBLOC_Value(bb.getName());
		cleEL2L.set_NUMERA_Value(700);
		cleEL2L.set_NUMERB_Value(0);
		cleEL2L.set_NUMERC_Value(nuliDH);
		cleEL2L.set_NUMERD_Value(100);
		cleEL2L.set_NUMERE_Value(0);
		cleEL2L.set_NUMERF_Value(0);

		DHLine.set_COCA_Value("L2");
		DHLine.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(bb.getBlockType().toString().substring(1,2));
		DHLine.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(bb.getBlockType().toString().substring(2));
		DHLine.set_FABLOC_Value(getParentFabloc());
		DHLine.set_XOPEUR_Value("1");

		return DHLine;
	}

	/**
	 * Base of every EL3V record: code 22, COCA V3, NUOPT "0" and zero numbers; prepLineForGLine
	 * and the family handlers fill in the key.
	 */
	private EL3V prepCommonDataForGLine(DbdGLine dbdGLine) {

		PacBlockBaseImpl bb = dbdGLine.getBb();
		EL3V GLine = new EL3V();

		EL3V.GRCLEEL cleEL3V = GLine.get_GRCLEEL_Groupe_Value();
		cleEL3V.set_NUBIB_Value(1);
		cleEL3V.set_COBLOC_Value(bb.getName());
		cleEL3V.set_NUMERA_Value(0);
		cleEL3V.set_NUMERB_Value(0);
		cleEL3V.set_NUMERC_Value(0);
		cleEL3V.set_NUMERD_Value(0);
		cleEL3V.set_NUMERE_Value(0);
		cleEL3V.set_NUMERF_Value(0);
		cleEL3V.set_NUOPT_Value("0");

		GLine.set_NUENR_Value("22");
		GLine.set_COCA_Value("V3");
		GLine.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(bb.getBlockType().toString().substring(1,2));
		GLine.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(bb.getBlockType().toString().substring(2));
		GLine.set_FABLOC_Value(getParentFabloc());
		GLine.set_XOPEUR_Value("1");

		return GLine;
	}

	/**
	 * Fills the block description part; the type is split the same way as in the key.
	 */
	private EL1L prepLineForBlockBase(EL1L dataBaseBlockDefinition,
			PacBlockBase aPacBlockBase) {

		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().set_COBLOC_Value(aPacBlockBase.getName());				
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().set_LIBLOC_Value(aPacBlockBase.getLabel());
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().set_NOMEXT_Value(aPacBlockBase.getExternalName());		
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(
				aPacBlockBase.getBlockType().toString().substring(1,2));
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(
				aPacBlockBase.getBlockType().toString().substring(2));
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().set_NULIG_Value(0);		
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().set_FABLOC_Value(getParentFabloc());
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().set_NOMEXS_Value(aPacBlockBase.getSchemaName());
		dataBaseBlockDefinition.get_GRPR1L_Groupe_Value().get_GRNUVERB_Groupe_Value().set_NUVERS_Value(0);	

		return dataBaseBlockDefinition;
	}

	/**
	 * The DC line number shown in NULIG is read back from the key's NUMERC, so
	 * prepCommonDataForDCLine must run first. An occurrence count of -1 is written as 0.
	 */
	private EL3L prepLineForDCLine(EL3L DCLine, PacDCLine pacDCLine) {
		
		PacBlockBaseImpl bb = (PacBlockBaseImpl)pacDCLine.getOwner();
		DataAggregateImpl daSegment = (DataAggregateImpl) pacDCLine.getSegment();

		EL3L.GRPR3L el3lPR3l = DCLine.get_GRPR3L_Groupe_Value();
		EL3L.GRPR3L.GRIL3 el3lIL3 = el3lPR3l.get_GRIL3_Groupe_Value();
		
		el3lIL3.set_COBLOC_Value(bb.getName());		
		el3lIL3.set_NULIG_Value(DCLine.get_GRCLEEL_Groupe_Value().get_NUMERC_Int_Value());
		
		el3lPR3l.set_TYSRC_Value(PacTransformationCodasylRecordType.transformCodasylRecordType(pacDCLine.getNetworkRecordType()));
		el3lPR3l.set_COMME_Value(pacDCLine.getCommentOrName());
		el3lPR3l.set_RECSET_Value(pacDCLine.getDataBaseObjectName());
		if ( daSegment != null) 
			el3lPR3l.set_COSEGP_Value(daSegment.getName());
		el3lPR3l.set_GRCOMER_Value(pacDCLine.getMethodCode()); 
		if ( pacDCLine.getChild() != null) {
			DataAggregateImpl daChild = (DataAggregateImpl)pacDCLine.getChild();
			el3lPR3l.set_COSEGF_Value(daChild.getName());
		}
		if(pacDCLine.getNumberOccurrencesSet() == -1) 
			el3lPR3l.set_NBCAZ_Value(0);
		else 
			el3lPR3l.set_NBCAZ_Value(pacDCLine.getNumberOccurrencesSet());

		return DCLine;
	}

	/**
	 * Reads NUENR, so callers set the record code before calling. The branches use it: structure
	 * codes for "10"/"15"/"EB", occurrences for "EN", and parent structure codes for "12"/"15".
	 */
	private EL2L prepLineForDHLine(EL2L DHLine, PacDHLine pacDHLine) {
		
		PacBlockBaseImpl bb = (PacBlockBaseImpl)pacDHLine.getOwner();
		DataAggregateImpl daSegment = (DataAggregateImpl) pacDHLine.getSegment();
		DataAggregateImpl daParent = (DataAggregateImpl) pacDHLine.getParent();

		EL2L.GRPR2L el2lPR2L = DHLine.get_GRPR2L_Groupe_Value();
		EL2L.GRPR2L.GRENREG el2lENREG = el2lPR2L.get_GRENREG_Groupe_Value();
		
		el2lENREG.get_GRIL2_Groupe_Value().set_COBLOC_Value(bb.getName());		
		el2lENREG.get_GRIL2_Groupe_Value().set_NULIG_Value(DHLine.get_GRCLEEL_Groupe_Value().get_NUMERC_Value());
		
		if ( daSegment != null) 
			el2lENREG.set_COSEGF_Value(daSegment.getName());
		if ( daParent != null) 
			el2lENREG.set_COSEGP_Value(daParent.getName());
		// COPCB holds the referenced PSB's name, or the relation code when there is none.
		if ( pacDHLine.getPsbOrPcb() != null)
			el2lENREG.set_COPCB_Value(pacDHLine.getPsbOrPcb().getName());
		else
			el2lENREG.set_COPCB_Value(pacDHLine.getRelationCode());
		if(pacDHLine.getEstimatedNumberOfLinks() == -1) 
			el2lENREG.set_NBCAZ_Value(0);
		else
			el2lENREG.set_NBCAZ_Value(pacDHLine.getEstimatedNumberOfLinks());
		el2lENREG.set_COMME_Value(pacDHLine.getCommentRelatKeyLength());
		el2lENREG.set_FABLOC_Value(getParentFabloc());
		// For "15" and "30" records the owner is the referenced PSB base, so ENREG's family is
		// recomputed from that base's type literal instead of the current block family.
		if (DHLine.get_NUENR_Value().equals("15") 
				|| DHLine.get_NUENR_Value().equals("30")){
			el2lENREG.set_FABLOC_Value(getFabloc(((PacBlockBaseImpl)pacDHLine.getOwner()).getBlockType().getLiteral().substring(1)));
		}
		el2lENREG.set_INDCLE_Value(pacDHLine.getKeyIndicatorOrOption());
		
		if (daSegment != null){
			PacDataAggregate pacDag = searchPacExtension(daSegment);
			
			if (DHLine.get_NUENR_Value().equals("10") 
					|| DHLine.get_NUENR_Value().equals("15")){				
				DHLine.set_SEIMSF_Value(getStructureCode(pacDag));
				if (DHLine.get_NUENR_Value().equals("15")){
					el2lENREG.get_GRIL2_Groupe_Value().set_NULIG_Value(DHLine.get_GRCLEEL_Groupe_Value().get_NUMERF_Value());
				}				
				
			}else if (DHLine.get_NUENR_Value().equals("EB")){
				el2lENREG.set_COMME_Value(getStructureCode(pacDag));
				
			}else if (DHLine.get_NUENR_Value().equals("EN")){
				el2lENREG.set_NBCAZ_Value(0);
				// EN occurrences come from the segment's extension when it gives a count other
				// than -1; otherwise from an "OCC=" value in the comment; otherwise they stay 0.
				if ( pacDag != null &&  pacDag.getOccurencesNumber() != -1){
					el2lENREG.set_NBCAZ_Value(pacDag.getOccurencesNumber());
				}else{
					String occValue = searchOptionInComment(pacDHLine.getCommentRelatKeyLength(),occOption);
					if (occValue.trim().length() > 0){
						el2lENREG.set_NBCAZ_Value(occValue);
					}
				}
			}
		}
		if (daParent != null && (DHLine.get_NUENR_Value().equals("12")
				|| DHLine.get_NUENR_Value().equals("15")))
			DHLine.set_SEIMSP_Value(getStructureCode(searchPacExtension(daParent)));

		return DHLine;
	}

	/**
	 * Fills and returns the same record object. Lines without a DH/DC container are keyed by
	 * NUMERA line and NUMERB sub. Lines under a DH or DC line move to NUMERC DH/DC number, NUMERD
	 * line and NUMERE sub, and the branches below then rearrange them per family.
	 */
	private EL3V prepLineForGLine(EL3V GLine, DbdGLine dbdGLine,  boolean isKLine, boolean isF1Line, boolean isGGLine) {

		if(isGGLine){

			GLine.get_GRSYNPA_Groupe_Value().set_LITAC_Value(dbdGLine.getDescription());	

			if (getParentFabloc().equals("M")){
				GLine.get_GRSYNPA_Groupe_Value().set_LITAC_Value(dbdGLine.getDescription().toUpperCase());	
			}

			GLine.set_DOCAP_Value(dbdGLine.getLineType());								
			GLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(dbdGLine.getLineNb());
			GLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(dbdGLine.getSubLineNb());

			if (dbdGLine.geteContainer() != null && (dbdGLine.geteContainer() instanceof PacDHLine
					|| dbdGLine.geteContainer() instanceof PacDCLine)){

				GLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(0);
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(nuliDH);
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(dbdGLine.getLineNb());
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERE_Value(dbdGLine.getSubLineNb());
				GLine.get_GRCLEEL_Groupe_Value().set_NUMERF_Value(0);

				if (dbdGLine.geteContainer() instanceof PacDHLine){
					// H and P put DH-owned lines under NUMERA 700. Other families key them by
					// NUMERA 100, NUMERB DH number and NUMERC line, and M also clears NUOPT and
					// DOCAP.
					if (getParentFabloc().equals("H") || getParentFabloc().equals("P") ){
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(700);

					}else if(getParentFabloc().equals("M")){
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(100);
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(nuliDH);
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(dbdGLine.getLineNb());
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(0);
						GLine.get_GRCLEEL_Groupe_Value().set_NUOPT_Value("");
						GLine.set_DOCAP_Value("");

					}else {
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(100);
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(nuliDH);
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(dbdGLine.getLineNb());
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(0);
					}
				}else{
					// DC-owned lines in family D are keyed by DH/DC number, line and sub; other
					// families use the codasyl NUMERA.
					if (getParentFabloc().equals("D")){
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(nuliDH);
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(dbdGLine.getLineNb());
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(0);
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(dbdGLine.getSubLineNb());
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERE_Value(0);
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERF_Value(0);
						GLine.get_GRCLEEL_Groupe_Value().set_NUOPT_Value("");
						
					}else{
						GLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(
								getLineNbForCodasylBlock((PacDCLine)dbdGLine.geteContainer()));					
					}
				}
			}
		}	

		return GLine;
	}

	/**
	 * Fills the library record from the library's settings. As side effects it stores libName and
	 * the variant, which is the second character of the COBOL type name.
	 */
	private EL01 prepLineForLibrary(EL01 dataBaseBlockLibrary, PacLibrary lib) {

		EL01.GRPR01 el01PR01 = dataBaseBlockLibrary.get_GRPR01_Groupe_Value();
		EL01.GRPR01.GRNOBIB7 el01NOBIB7 = el01PR01.get_GRNOBIB7_Groupe_Value();
				
		setLibName(lib.getName());

		el01NOBIB7.set_APPLI_Value(lib.getName());
		el01NOBIB7.set_LIBIB_Value(lib.getLabel());
		el01NOBIB7.set_INVDA_Value("I");
		el01NOBIB7.set_CARVE_Value(lib.getCobolType().getName().substring(1));
		el01NOBIB7.set_NLPAG_Value("60");
		el01NOBIB7.set_SUPSA_Value("O");
		el01NOBIB7.set_SUPCO_Value("O");
		el01NOBIB7.set_R7_Value("A");
		el01NOBIB7.set_LANGA_Value(String.valueOf(lib.getGeneratedLanguage()).substring(1));
		setVariant(lib.getCobolType().getName().charAt(1));
		el01NOBIB7.set_VARIA_Value(String.valueOf(getVariant()));
		el01NOBIB7.set_TYPRO_Value("P");
		el01NOBIB7.set_APPLIC_Value(lib.getName());
		el01NOBIB7.set_R8_Value("A");
		el01NOBIB7.set_NIVEAU_Value("4");
		el01NOBIB7.set_ETABI_Value("1");
		el01NOBIB7.set_CVEXT_Value("1");
		el01NOBIB7.set_QUOTE_Value(String.valueOf(lib.getAlphanumericDelimiter()));
		el01NOBIB7.set_FORDA_Value(String.valueOf(lib.getGeneratedDateFormat()).substring(1));
		el01NOBIB7.set_DECPO_Value(String.valueOf(lib.getDecimalPointDelimiter()));
		el01NOBIB7.set_VARIB_Value(String.valueOf(lib.getMapType()).substring(1));
		el01NOBIB7.set_COFOR_Value(" ");
		el01NOBIB7.set_DACTYR_Value(String.valueOf(lib.getCenturySystemDate()));
		el01NOBIB7.set_DACTYV_Value(String.valueOf(lib.getCenturyReferenceYear()));

		EL01.GRSESSI ke01SESSI = dataBaseBlockLibrary.get_GRSESSI_Groupe_Value();
		ke01SESSI.set_NUSES_Value(9999);  
		ke01SESSI.set_NSVER_Value(0);

		// Each part is prefixed with "00" and cut to its last two characters, so day 5 gives "05".
		// Calendar months count from 0, hence the +1.
		String day = new StringBuilder("00").append(String.valueOf(
				GregorianCalendar.getInstance().get(GregorianCalendar.DAY_OF_MONTH))).toString();
		String month = new StringBuilder("00").append(String.valueOf(
				GregorianCalendar.getInstance().get(GregorianCalendar.MONTH)+1)).toString();
		String year = new StringBuilder("00").append(String.valueOf(
				GregorianCalendar.getInstance().get(GregorianCalendar.YEAR))).toString();
		year = year.substring(year.length()-2);

		String todayDate;
		String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
		// Skeleton language EN gives month/day/year; any other language gives day/month/year.
		if (squelLang.equals("EN")){
			todayDate =  new StringBuilder(String.valueOf(month.substring(month.length()-2))).append("/")
					.append(day.substring(day.length()-2)).append("/").append(year.substring(year.length()-2)).toString() ;
		}else{
			todayDate = new StringBuilder(String.valueOf(day.substring(day.length()-2))).append("/")
					.append(month.substring(month.length()-2)).append("/").append(year.substring(year.length()-2)).toString() ;
		}

		dataBaseBlockLibrary.set_DATE_Value(todayDate);
		dataBaseBlockLibrary.set_CTRAN_Value(lib.getLocation());

		return dataBaseBlockLibrary;
	}

	/**
	 * Upper-cases the comment, finds the first occurrence of the option, and returns the text
	 * after it up to the next space. "a cc=12 b" with "CC=" gives "12". The option must already be
	 * upper case; an empty comment or a missing option gives "".
	 */
	private String searchOptionInComment(String comment,String option){
		
		String val="";
		if (comment.length() > 0) {
			String newComment = comment.toUpperCase();
			if(newComment.contains(option)){
				val = newComment.substring(newComment.indexOf(option) + option.length(),newComment.length());
				if(val.contains(" ")){
					val = val.substring(0, val.indexOf(" "));
				}
			}			
		}
		return val;
		
	}

	/**
	 * Returns the first PacDataAggregate among the segment's extensions, or null when there is
	 * none.
	 */
	private PacDataAggregate  searchPacExtension(DataAggregateImpl daSegment) {
		PacDataAggregate pacDag=null;
		List extensions = daSegment.getExtensions();
		
		Object obj;
		for (int i=0;i<extensions.size();i++){
			obj = extensions.get(i);
			if (obj instanceof PacDataAggregate){
				pacDag=(PacDataAggregate)obj;
				break;
			}
		}
		
		return pacDag;
	}

	/**
	 * Takes the structure code without its first character, else the structure code value without
	 * its first character, else the owner's name. Then one leading and one trailing single quote
	 * are stripped, so "x'AB'" gives "AB". A null extension gives "".
	 */
	private String getStructureCode(PacDataAggregate pacDag) {
		
		String structureCode = "";	
		
		if (pacDag != null){						
			if (pacDag.getStructureCode().trim().length() > 0){
				structureCode = pacDag.getStructureCode().substring(1);
			}else if(pacDag.getStructureCodeValue().trim().length() > 0 ){
				structureCode = pacDag.getStructureCodeValue().substring(1);
			}else{
				structureCode = pacDag.getOwner().getName();
			}
			int start=0;
			int end=structureCode.length();

			if(structureCode.startsWith(String.valueOf(SINGLE_QUOTE))){
				start=1;
			}
			if(structureCode.endsWith(String.valueOf(SINGLE_QUOTE))){
				end=end-1;
			}

			structureCode = structureCode.substring(start, end);
		}
		
		return structureCode;
	}

	public void setLibName(String libName) {
		this.libName = libName;
	}

	public void setNameOfProject(String projectName) {
		this.nameOfProject = projectName;
	}

	private void setNumer(int numer) {
		this.numer = numer;		
	}

	/**
	 * The caller sets this before the final G line so that Tandem and M overrides opened on it are
	 * applied immediately.
	 */
	public void setLastGG(Boolean isLastGG){
		this.isLastGG = isLastGG;
	}

	private int getNumer() {
		return numer;
	}

	public char getVariant() {
		return variant;
	}

	/**
	 * A schema block type is one whose literal ends in "1", or whose value is 10 or 14.
	 */
	private boolean isASchemaBlockType(PacBlockBaseTypeValues blockType) {

		if(blockType.getLiteral().endsWith("1") || blockType.getValue() == 10
				|| blockType.getValue() == 14){				
			return true;
		}
		return false;
	}

	private boolean isLastGG()  {
		return isLastGG;
	}

	/**
	 * Sets the variant.
	 */
	public void setVariant(char variant) {
		this.variant = variant;
	}

	/**
	 * Writes one EL1L record and chooses its NUMERA from the code. "BZ" gives 50, "BC" gives 100
	 * with NUMERC 100, and digit codes go through the switch. Callers pass only these kinds of
	 * codes, and digit codes not listed keep 100.
	 */
	private void writeEnregEL1L(PacBlockBase aPacBlockBase, String nuenr) {

		EL1L dataBaseBlockDefinition = prepCommonDataForBlockBase(aPacBlockBase);
		dataBaseBlockDefinition.set_NUENR_Value(nuenr);
		
		dataBaseBlockDefinition = prepLineForBlockBase(
					dataBaseBlockDefinition, aPacBlockBase);

		int numera = 100;
		String xopeur = "1";

		if (nuenr.equals("BZ")){
			numera = 50;
		}else if (nuenr.equals("BC")){
			numera = 100;
			dataBaseBlockDefinition.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(100);

		}
		else
			switch (Integer.parseInt(nuenr)) {
			case 3:
				numera = 120;
				xopeur = "0";
				break;
			case 4:
				numera = 300;
				break;
			case 5:
			case 6:
			case 7:
				numera = 900;
				break;
			case 8:
				numera = 920;
				xopeur = "0";
				break;
			case 23:
				numera = 80;
				break;
			case 24:
				numera = 200;
				break;
			case 25:
				numera = 300;
				break;
			case 26:
				numera = 400;
				break;
			case 27:
				numera = 500;
				break;
			case 28:
				numera = 600;
				// For the M3 literal the NUMERA of codes 28 and 29 are swapped: 700 and 600
				// instead of 600 and 700.
				if(aPacBlockBase.getBlockType()
						.equals(PacBlockBaseTypeValues._M3_LITERAL))
					numera = 700;
				break;
			case 29:
				numera = 700;
				if(aPacBlockBase.getBlockType()
						.equals(PacBlockBaseTypeValues._M3_LITERAL))
					numera = 600;
				break;
			case 30:
				numera = 140;
				xopeur = "0";
				break;
			case 32:
				numera = 980;
				break;
			case 34:
				numera = 550;
				break;
			case 35:
				numera = 650;
				break;
			case 36:
				numera = 750;
				break;
			case 40:
				numera = 120;
				xopeur = "0";
				break;
			}
		// S1 and S3 blocks force XOPEUR "0" whatever the code chose; the TD literal also clears
		// COCA.
		if(aPacBlockBase.getBlockType().equals(PacBlockBaseTypeValues._S1_LITERAL)
				|| (aPacBlockBase.getBlockType().equals(PacBlockBaseTypeValues._S3_LITERAL)))
			xopeur = "0";
		if(aPacBlockBase.getBlockType().equals(PacBlockBaseTypeValues._TD_LITERAL))
			dataBaseBlockDefinition.set_COCA_Value("");

		dataBaseBlockDefinition.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(numera);
		dataBaseBlockDefinition.set_XOPEUR_Value(xopeur);
		dataBlockBaseLines.add(dataBaseBlockDefinition);
	}

	/**
	 * Writes one EL2L record. A blank code moves the DH number from NUMERC to NUMERE and sets
	 * NUMERA 300 and NUMERD 0. "EB" sets NUMERA 100, NUMERB 100 and NUMERD 0. "12" sets NUMERD
	 * 120. Other codes keep the prepared 700 and 100.
	 */
	private void writeEnregEL2L(PacDHLine aPacDHLine, String nuenr) {

		EL2L DHLine = prepCommonDataForDHLine(aPacDHLine);
		DHLine.set_NUENR_Value(nuenr);
	
		DHLine =	prepLineForDHLine(DHLine, aPacDHLine);
					
		String xopeur = "1";
		int numera = DHLine.get_GRCLEEL_Groupe_Value().get_NUMERA_Int_Value();
		int numerd = DHLine.get_GRCLEEL_Groupe_Value().get_NUMERD_Int_Value();


		if(nuenr.trim().length() == 0){
			numera = 300;
			numerd = 0;
			DHLine.get_GRCLEEL_Groupe_Value().set_NUMERE_Value(
					DHLine.get_GRCLEEL_Groupe_Value().get_NUMERC_Int_Value());
			DHLine.get_GRCLEEL_Groupe_Value().set_NUMERC_Value(0);
			DHLine.set_COCA_Value("");

		}else if(nuenr.equals("EB")){
			numera = 100;
			DHLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(100);
			numerd = 0;

		}else
			switch (Integer.parseInt(nuenr)) {
			case 12:
				numerd = 120;
				xopeur = "0";
				break;

			}

		DHLine.set_XOPEUR_Value(xopeur);
		DHLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(numera);
		DHLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(numerd);
		dataBlockBaseLines.add(DHLine);			
	}

	/**
	 * Writes one EL3L record. The TD literal keys it by the DH/DC number in NUMERA and NULIG, with
	 * NUMERB 100, 200, 300 or 999 for EB, FB, FI or ZZ, and ZZ empties its description part. Other
	 * types choose NUMERD and XOPEUR from the code.
	 */
	private void writeEnregEL3L(PacDCLine aPacDCLine, String nuenr) {

		PacBlockBaseTypeValues blockType = ((PacBlockBaseImpl)aPacDCLine.getOwner()).getBlockType();

		EL3L DCLine = prepCommonDataForDCLine(aPacDCLine);
		DCLine.set_NUENR_Value(nuenr);
		
		DCLine = prepLineForDCLine(DCLine, aPacDCLine);
			
		int numerd = 100;
		String xopeur = "1";

		if (blockType == PacBlockBaseTypeValues._TD_LITERAL){

			DCLine.set_COCA_Value("");
			DCLine.get_GRCLEEL_Groupe_Value().set_NUMERA_Value(nuliDH);
			DCLine.get_GRPR3L_Groupe_Value().get_GRIL3_Groupe_Value().set_NULIG_Value(nuliDH);

			if (DCLine.get_NUENR_Value().equals("EB")){
				DCLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(100);

			}else if (DCLine.get_NUENR_Value().equals("FB")){
				DCLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(200);

			}else if (DCLine.get_NUENR_Value().equals("FI")){
				DCLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(300);

			}else if (DCLine.get_NUENR_Value().equals("ZZ")){
				DCLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(999);
				DCLine.set_GRPR3L_Value("");
			}

		}else {
			switch (Integer.parseInt(nuenr)) {
			case 18:
				// Code 18 uses NUMERD 500 for record type 3 and 400 otherwise; with 400, XOPEUR
				// becomes "0" for block types 7, 10, 11, 14 and 17.
				if (aPacDCLine.getNetworkRecordType().getValue() == 3){
					numerd = 500;
					xopeur = "0";
				}else{
					numerd = 400;
					if (blockType.getValue() == 11 || blockType.getValue() == 7 
							|| blockType.getValue() == 10 
							|| blockType.getValue() == 17 || blockType.getValue() == 14)
						xopeur = "0";

				}
				break;
			case 19:
				numerd = 700;
				if(blockType.getValue() == 17 || blockType.getValue() == 14)
					xopeur = "0";
				break;
			case 31:
				numerd = 300;
				if(blockType.getValue() == 11 || blockType.getValue() == 13 
						|| blockType.getValue() == 7 || blockType.getValue() == 10 
						|| blockType.getValue() == 17 || blockType.getValue() == 14)
					xopeur = "0";
				break;
			case 38:
				numerd = 80;
				xopeur = "0";
				break;
			case 41:
				numerd = 500;
				xopeur = "0";
				break;
			}
			if(blockType.equals(PacBlockBaseTypeValues._S1_LITERAL)
					|| (blockType.equals(PacBlockBaseTypeValues._S3_LITERAL)))
				xopeur = "0";

			// S3 blocks with record type 3 get NUMERB 100 on every code except 38.
			if (Integer.parseInt(nuenr) != 38 
					&& (blockType.equals(PacBlockBaseTypeValues._S3_LITERAL)
							&& (aPacDCLine.getNetworkRecordType().getValue() == 3)))
				DCLine.get_GRCLEEL_Groupe_Value().set_NUMERB_Value(100);

			DCLine.set_XOPEUR_Value(xopeur);
			DCLine.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(numerd);

		}
		dataBlockBaseLines.add(DCLine);			
	}

	private int getInternalLineNb(int nulig, int subLineNb ){
		return nulig * 1000 + subLineNb;
	}
}
