package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenSegmentGenerator;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Screen segment generator that adds DB2 markers and DL/1 SSA blocks to the common WF generation,
 * driven by the ORG and LEV parameters.
 */
public class WFStandardScreenSegmentGenerator extends WFScreenSegmentGenerator {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

	/**
	 *   Generator for screen segment
	 *   @param aDataAggregate data aggregate
	 *   @param ctx      generation context
	 *   @param wfCtx    micro-pattern WF generation context
	 *   @param handler  micro-pattern WF handler
	 */
	protected WFStandardScreenSegmentGenerator(
		DataAggregate aDataAggregate,
		GenerationContext ctx,
		WFGenerationContext wfCtx,
		WFStandardScreenMicroPatternHandler handler) {
		super(aDataAggregate, ctx, wfCtx, handler);
	}
	
	/**
	 *   Generation of the segment (before data generation)
	 *   @param result buffer containing the generated WT
	 */
	@Override
	protected void generateBeforeSegment(StringBuilder result) {
		if (wfCtx.getParam_ORG().equals("2")) {
			//DB2 Option
			result.append("      *BEGIN DB2          ");
			result.append(segmentCode);
			result.append("\r\n");
		}
		super.generateBeforeSegment(result);		
	}

	/**
	 *   Generation of the segment (after data generation)
	 *   @param result buffer containing the generated WT
	 *   @param first flag passed on to the superclass generation
	 */
	@Override
	protected void generateAfterSegment(StringBuilder result, boolean first) {
		super.generateAfterSegment(result, first);
		if (wfCtx.getParam_ORG().equals("2")) {
			//DB2 Option
			result.append("      *END DB2");
			result.append("\r\n");
		}
	}

	/**
	 * Indicate if Description must be generated in WT.
	 * @param pld description to evaluate
	 * @return true if generation, false else
	 */
	@Override
	protected boolean isDataToGenerate(PacbaseLalDescription pld) {			
		// Above level 5 only top-level descriptions are generated; isElementaryData treats their
		// groups as elementary, so children are never emitted separately.
		if (wfCtx.getParam_LEV() > 5) {
			if (pld.getParent() != null) { // Description en dehors du WT
				return  false;		
			}
		}
		//DB2 and DL/1 Option
		if ((wfCtx.getParam_ORG().equals("2")   || wfCtx.getParam_ORG().equals("P")  || wfCtx.getParam_ORG().equals("9")) && !firstTime && !pld.getChildren().isEmpty()) {
			// After the first pass, groups (descriptions with children) are left out for these
			// organizations.
			return  false;		
		}
		return super.isDataToGenerate(pld);
	}
	
	/**
	 * Indicate if data has a variable length in WT.
	 * @param pld aggregate to evaluate
	 * @return true if variable length, false else
	 */
	@Override
	protected boolean isDataWithVariableLength(PacbaseLalDescription pld) {			
		if (wfCtx.getParam_ORG().equals("H")) {
			return false;		
		}
		return super.isDataWithVariableLength(pld);
	}	
	
	
	/**
	 * Gets a indicator if description is an elementary data (Picture)
	 * @param pld aggregate to evaluate
	 * @return true if elementary data, false else (structure)
	 */
	@Override
	protected boolean isElementaryData(PacbaseLalDescription pld) {
		// Above level 5 a group is generated as one elementary item, matching the skipped children
		// in isDataToGenerate.
		if (wfCtx.getParam_LEV() > 5 && !pld.getChildren().isEmpty()) { 
			return true;		
		}
		return super.isElementaryData(pld);
	}

	/**
	 * Indicates if 00 part of segment is generate
	 * @return true, if generate
	 */			
	@Override
	protected boolean is00PartGenerate() {
		if (wfCtx.getDa00Length()  > 0  && wfCtx.isExisting00()) {
			return true;
		}
		return super.is00PartGenerate();		
	}
	
	
	
	/**
	 * Generate all key  for a description
	 * @param pld description 
	 * @param resultDLI table of generated SSA blocks
	 */
	protected void generateDLIKeysSSA(PacbaseLalDescription pld, ArrayList<StringBuilder> resultDLI) {
		// One SSA fragment per call. Fragments sharing a composed segment code are merged into one
		// entry of resultDLI.
		StringBuilder result = new StringBuilder();
		String key = getSortKey(pld.getName());
		String parentKey = "";
		// Level starts at 10 and, below LEV 4, grows by 5 per ancestor: a grandchild gives 20. LEV
		// 4 forces 15; above 4 it stays 10.
		int lev = 10;
		PacbaseLalDescription parent = pld.getParent();
		while (parent != null) {
			// parentKey keeps the sort key of the nearest ancestor that has a non-blank one.
			if (parentKey.trim().length() == 0) {
				parentKey = getSortKey(parent.getName());				
			}
			parent =  parent.getParent();		
			
			if (wfCtx.getParam_LEV() < 4) {
				lev = lev + 5;
			}
		}
		if (wfCtx.getParam_LEV() == 4) {// Niveau 04
			lev = 15;
		}
		
		String newSegmentCode = "";
		boolean corub  = false;
		if (key.trim().length() > 0) {
			// segmentCode needs at least 4 characters; the key goes between its halves, e.g.
			// "CL10" with key "01" gives "CL0110".
			newSegmentCode = segmentCode.substring(0,2) + key + segmentCode.substring(2,4);
			
			result.append(generateDLISegmentSSA(newSegmentCode, false, "09"));	
			
			result.append("             09         ");
			result.append("S1-").append(newSegmentCode).append("-FLDNAM PICTURE X(9) VALUE ");
			result.append(newLine);
		
			result.append("                                        ");
			result.append("'(");
			
			boolean isNumericKey = true;
			try {
				Integer.parseInt(key);
			} catch (NumberFormatException e) {
				isNumericKey = false;
			} 
			
			String fldnam = getFldName(pld.getName());		
			// A numeric key gets an X before the field name; otherwise the name is left-aligned in
			// 8 blanks, and a longer name is kept whole.
			if (isNumericKey) {
				result.append("X");
				result.append(fldnam).append("'.");
			} else {
				StringBuilder sb = new StringBuilder("        ");
				sb.replace(0, fldnam.length(), fldnam);	
				result.append(sb).append("'.");
			}
			
			result.append(newLine);
			
			result.append("             09            ");
			result.append("S-").append(newSegmentCode).append("-OPER PICTURE XX VALUE ").append(generationContext.getAlphanumericDelimiter()).append(" =").append(generationContext.getAlphanumericDelimiter()).append(".");
			result.append(newLine);
			
			result.append("             09            ");
			result.append("S-").append(newSegmentCode).append("-CORUB.");
			result.append(newLine);
			
			int index = wfCtx.getIndexForCurrentLevel(lev, segmentCode.endsWith("00"));
			StringBuilder sb = new StringBuilder(getBlankBeforeLabelSSA());
			// Writes the two-digit level into the blank prefix at the column that level uses.
			sb.replace(index, index + 2, WFGenerationContext.getNCaractersNumeric(lev, 2));
			result.append(sb);
						

			corub = true;				
		}  else if (parentKey.trim().length() > 0) {
			// No own key but an ancestor key: only the label line is written, under the ancestor's
			// composed segment code.
			int index = wfCtx.getIndexForCurrentLevel(lev, segmentCode.endsWith("00"));			
			StringBuilder sb = new StringBuilder(getBlankBeforeLabelSSA());
			sb.replace(index, index + 2, WFGenerationContext.getNCaractersNumeric(lev, 2));
			result.append(sb);
			corub = true;	
			key = parentKey;
		}
		if (corub) {
	
			newSegmentCode = segmentCode.substring(0,2) + key + segmentCode.substring(2,4);

			result.append("S-").append(newSegmentCode).append("-").append(pld.getName());
			if(pld.getChildren().size() > 0) {
				result.append(".");
			} else {
				// Pads the name to a fixed column; the name must be 1 to 7 characters, e.g. 3
				// characters give 4 blanks.
				result.append("      ".substring(pld.getName().length() - 1));
				result.append(getPictureLabel()).append(getPicture(pld, "")).append(".");
				// closing FILLER for a root, a last child, or a child without parent key
				if(pld.getParent() == null || pld.getParent().getChildren().get(pld.getParent().getChildren().size() -1).equals(pld) ||(pld.getParent() != null && parentKey.trim().length() == 0))
				{
					result.append(newLine);
					result.append("             09  FILLER   PICTURE X    VALUE ").append(generationContext.getAlphanumericDelimiter()).append(")").append(generationContext.getAlphanumericDelimiter()).append(".");				
				}
				
			}
			result.append(newLine);
		}	
		// Nothing is stored when neither the description nor any ancestor has a key.
		if (result.toString().trim().length() >0) {
			int indexInTable = getIndexForSsaTable(resultDLI, newSegmentCode);
			if (indexInTable < 0) {
				resultDLI.add(result);	
			} else {
				resultDLI.set(indexInTable, resultDLI.get(indexInTable).append(result));
			}
		}
	}

	/**
	 * Gets a segment name for a segment code
	 * @param segmentCode segment code
	 * @return segment name
	 */				
	@Override
	protected String getSegmentName(String segmentCode) {
		String segnam = super.getSegmentName(segmentCode);
		// An unknown segment gets its quoted code as name.
		if (segnam.length() == 0) {
			segnam=  "'" + segmentCode + "'";
		}
		// on a besoin que la longueur du nom soit égale à 10 (en comptant les deux apostrophes)
		if (segnam.length() < 10) {
			int lth = segnam.length();
			if (segnam.endsWith("'")) {
				lth = lth - 1;
			}
			// Drops the quotes and pads to 8, e.g. "'AB00'" becomes "'AB00    '". Names of 10 or
			// more characters are returned unchanged.
			StringBuilder s = new StringBuilder(segnam.substring(1, lth));
			while (s.length() < 8) {
				s.append(" ");
			}
			segnam= "'" + s.toString() + "'";
		}
		return segnam;
	}
	
	/**
	 *   Indicate if one segment must be generate on one line 
	 */
	protected boolean isOneLineForSSA() {		
		return true;		
	}
	
	/**
	 *   Locate DLI place and add DLI contributions in generated info
	 *   @param sb contributions to add   
	 *   @param tagName the tag name to locate contributions
	 */
	protected void locateDLIContributions(StringBuilder sb, String tagName) {
		String newTagname = new StringBuilder("S-").append(tagName).toString();
		ITextArtefactLocation loc = getLocationForDLI();		
		String beforeUserAreaText = getGeneratedInfoBuilder().getText().subSequence(loc.getBeginIndex(), loc.getEndIndex()).toString();
		String[] beforeUserAreaLines = PdpTool.splitTextIntoArrayLines(beforeUserAreaText);
		String parentName = "WSS-CONTINUATION";
		// tagName must contain "-SSA". A code longer than 4 characters, i.e. one extended by a
		// key, nests under AA351 when that tag exists.
		if (tagName.substring(0, tagName.indexOf("-SSA")).trim().length() > 4) {
			IBuilderTag parentTag = getGeneratedInfoBuilder().tagFromName("AA351");
			if (parentTag != null) {
				parentName = parentTag.getName();
			}
		}
		ITextArtefactLocation newLoc = WFMicroPatternHandler.getLocationForMPMacro(beforeUserAreaLines, sb, loc, true, newLine);
		// A new tag is added only for an empty insertion point; otherwise the existing tag is
		// used.
		if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
			IBuilderTag tag = AbstractCommonMicroPatternHandler.AddTag(getGeneratedInfoBuilder(), newLoc.getBeginIndex(), newLoc.getBeginIndex(), newTagname, parentName);
			tag.setText(sb);
		}
		IBuilderTag tag  = getGeneratedInfoBuilder().tagFromName(newTagname);
		if (tag != null && firstTime) {
			// Marks SSA tags created in the first pass; getLocationForDLI reads this mark to order
			// later insertions.
			tag.setProperty("typeSSA", "S");
		}
	}
	
	/**
	 * Get location for DLI in generated info.
	 * @return the location.
	 */
	protected ITextArtefactLocation getLocationForDLI() {

		IBuilderTag wssTag = getGeneratedInfoBuilder().tagFromName("WSS-CONTINUATION");
		// WSS-CONTINUATION and LINKAGE must both exist in the generated text.
		IBuilderTag tgt = wssTag.firstSon();
		int startIndex  =  0;
		int endIndex  = 0;
		while (tgt != null) {
			if (tgt.getName().endsWith("-SSA")) { 			
				String seg = tgt.getName().substring(2);
				seg = seg.substring(0,  seg.indexOf("-"));
				if (!firstTime) {
					// Later passes start after the last SSA tag of a plain 4-character segment.
					if (seg.length() == 4) {
						startIndex = tgt.getEndIndex();
					} 
				} else {
					// First pass inserts before the first unmarked SSA tag, or before the first
					// marked one whose code sorts after this segment in EBCDIC order.
					if ((Ebcdic.stringCompare(seg, segmentCode) > 0) && tgt.getProperty("typeSSA") != null || (tgt.getProperty("typeSSA") == null)) {
						startIndex = tgt.getBeginIndex();
						endIndex = startIndex;
						return new TextArtefactLocation(startIndex, endIndex);
					}
				}
			}		
			if (tgt.getName().equals("PFKEYS-TABLE") || tgt.getName().equals("TABLE-OF-ATTRIBUTES")|| tgt.getName().equals("FIRST-ON-SEGMENT")|| (!firstTime && tgt.getName().startsWith("V"))) {
				startIndex = tgt.getEndIndex();
			} 
			// The range ends at the first W tag, or in the first pass at a V or AA351 tag once a
			// start is set; LINKAGE is the fallback end.
			if (tgt.getName().startsWith("W") || ((firstTime && (tgt.getName().startsWith("V")||tgt.getName().equals("AA351"))) && startIndex > 0)) {
				endIndex = tgt.getBeginIndex();
				break;
			}		
			tgt = tgt.nextTag();		
		}		
		if (endIndex == 0) {
			IBuilderTag linkTag = getGeneratedInfoBuilder().tagFromName("LINKAGE");		
			endIndex  = linkTag.getBeginIndex();		
		} 
		return new TextArtefactLocation(startIndex, endIndex);		
	}
	
	/**
	 * Gets values to generate sign
	 * @return set of values to generate +  -  in browse mode
	 */
	protected Set<String> getValuesToGenerateSign() {
		// Built on first use and then reused by this instance.
		if (valuesToGenerateSign == null) {
			String[] valuesTab = {
				"2C","23", "SC","S3","OC","OJ","OP","O5","O6","OT","OQ","O3","O8",
				"O9","OW","PC","PJ","PP","P5","P6","PT","PQ","P3","P8","P9","PW",
				"QC","Q3","QG","I3","IC","IG","I1","ID","IX",
			};
			valuesToGenerateSign = new HashSet<String>();
			for (String value : valuesTab) {
				valuesToGenerateSign.add(value);					
			}		
		}
		return valuesToGenerateSign;
		
	}


	private Set<String> valuesToGenerateSign = null;	
}
