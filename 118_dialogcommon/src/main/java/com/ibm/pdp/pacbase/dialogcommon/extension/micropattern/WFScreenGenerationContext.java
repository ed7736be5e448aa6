/*
 * Applies screen-specific layout rules to the working-file record generated by WF micro patterns,
 * driven by the LEV, ORG, DES and DSP parameters of WFGenerationContext. getBeginningOfTheLine
 * renumbers a generated COBOL level according to those parameters. It then uses
 * getIndexForCurrentLevel to place the two-digit number inside a 26-blank prefix, so deeper levels
 * start further right. generateSDbeginning emits the record's opening 01 or 02 line, and
 * generateVariablesInIndexTag emits the 05-level length fields for a segment.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;

import java.util.ArrayList;
import java.util.List;

public class WFScreenGenerationContext extends WFGenerationContext {
	
	/**
	 * This picture clause is shared by every length field; the four-digit value and the period are
	 * appended after it.
	 */
	protected static final String LTH_PICTURE = " PICTURE S9(4) VALUE +";

	/**
	 * Constructor of the GenerationContext
	 * @param microPattern
	 */
	public WFScreenGenerationContext(IMicroPattern microPattern) {
		super(microPattern);
		
	}

	@Override
	public StringBuilder getBeginningOfTheLine(int level, boolean firstTime, boolean segmentCode00, boolean indexDataElt){
		StringBuilder label = new StringBuilder(getBlankBeforeLabel());
		int Num = level;
		
		/**********************************************************************************************/
		/*  Adaptation of the generated number level with the number level asked by option            */
		/**********************************************************************************************/
		if (getParam_LEV() < 4 || getParam_ORG().equals("G")) {
			// Levels 11 to 19 map to 15, 20, 25, 30, 35, 40, 45, 48 and 49. The checks run from
			// high to low and no result matches a later test, so 12 becomes 20 and stays 20.
			if (Num == 19) Num=49;
			if (Num == 18) Num=48;
			if (Num == 17) Num=45;
			if (Num == 16) Num=40;
			if (Num == 15) Num=35;
			if (Num == 14) Num=30;
			if (Num == 13) Num=25;
			if (Num == 12) Num=20;
			if (Num == 11) Num=15;
		}	
		// The first line of a record uses 4 for organization G and otherwise the LEV parameter
		// itself, overriding any mapping above.
		if (firstTime){
			if (getParam_ORG().equals("G")) {
				Num = 4;
			} else {
				Num=getParam_LEV();
			}
		} else if (!getParam_ORG().equals("G")) {
			// For LEV 4, levels 10 and 11 become 2 and 3, while both 12 to 17 and 4 to 9 map onto
			// 10 through 35 in steps of five; for example, 13 and 5 both give 15.
			if (getParam_LEV() == 4) {
				if (Num > 9 && Num < 12){
					Num = Num - 8;
				} else {
					if (Num == 17) Num=35;
					if (Num == 16) Num=30;
					if (Num == 15) Num=25;
					if (Num == 14) Num=20;
					if (Num == 13) Num=15;
					if (Num == 12) Num=10;
					if (Num == 9){
						Num = 35;
					} 
					if (Num == 8){
						Num = 30;
					} 
					if (Num == 7){
						Num = 25;
					} 
					if (Num == 6){
						Num = 20;
					} 
					if (Num == 5){
						Num = 15;
					} 
					if (Num == 4){
						Num = 10;					
					}
				}
			} else if (getParam_LEV() == 5){
				// For LEV 5, levels 10 to 12 become 1 to 3 and levels 13 to 17 become 10 to 30;
				// for example, 11 gives 2.
				if (Num > 9 && Num < 13){
					Num = Num - 9;
				} else {
					if (Num == 17) Num=30;
					if (Num == 16) Num=25;
					if (Num == 15) Num=20;
					if (Num == 14) Num=15;
					if (Num == 13) Num=10;
				}
			} else if (getParam_LEV() == 6) {
				// LEV 6 shifts every level down by 8, and LEV 7 or organization O shifts it down
				// by 9, so 11 becomes 3 or 2.
				Num = Num - 8;
			} else if (getParam_LEV() == 7 || getParam_ORG().equals("O")) {
				Num = Num - 9;
			}
		}
		// The final level chooses the offset where its two characters overwrite the blank prefix;
		// for example, level 15 is written at offset 15.
		int idx = getIndexForCurrentLevel(Num, segmentCode00);
		label.replace(idx , idx + 2, getNCaractersNumeric(Num, 2));
		return label;
	}
	
	public String getBlankBeforeLabel()
	{
		return "                          ";
	}
	
	/**
	 * Level 1 starts at offset 7 and level 2 at offset 12, and each five-level step from 10
	 * (offset 14) to 35 (offset 19) moves one column right. Levels 3 and 5 use 13, except level 5
	 * under organization 2, which uses 12. Level 4 uses 13 only for organization G, and any other
	 * level falls to 20.
	 */
	public int getIndexForCurrentLevel(int level, boolean segmentCode00){		
		if (level == 1) return 7;
		if (level == 2) return 12;
		if (getParam_ORG().equals("2") && level == 5) return 12;
		if (level == 3 || level == 5) return 13;
		if (level == 10) return 14;
		if (level == 15) return 15;
		if (level == 20) return 16;
		if (level == 25) return 17;
		if (level == 30) return 18;
		if (level == 35) return 19;
		if (level == 4 && getParam_ORG().equals("G")) return 13;
		return 20;		
	}
	/**********************************************************************************************/
	/*    generateSDbeginning: generation of the first line of the record                         */
	/**********************************************************************************************/
	protected String generateSDbeginning() {
		StringBuilder sd = new StringBuilder();
		boolean true_ = true;
		// The start line is suppressed when DES is 0, or when DES is 1, 2 or 3 and LEV is 1 or
		// above 3.
		if (getParam_DES()==0) true_ = false;
		else if ((getParam_DES()==1 || getParam_DES()==2 || getParam_DES()==3) && (getParam_LEV()==1 || getParam_LEV()>3)) true_ = false;
		if (true_) {
			// The line is also written only when the first segment code is 00. LEV 3 with DES
			// other than 4 gives an 02 line, and the remaining cases give an 01 line, each named
			// from DSP followed by 00.
			if (getFirstSegmentCode().equals("00")) {
				if (getParam_LEV()==3 && getParam_DES()!=4) {
					sd.append("        02                ");
				} else {
					sd.append("       01                 ");					
				}				
				sd.append(getParam_DSP()).append("00.").append(newLine);
			}
		}
		return sd.toString();
	}

	/**
	 * Insert in the record the variables linked to the current section
	 */
	public List<StringBuilder> generateVariablesInIndexTag( String segmentCode, int lth){
		List<StringBuilder> results = new ArrayList<StringBuilder>();
		StringBuilder result = new StringBuilder();
		final String label_lth = "-LTH";
		String label_level = "            05    ";
		String length = "000";
		
		// For a 00 segment the length is recomputed as getDaMaxLength plus getDa00Length, ignoring
		// the lth argument.
		if (segmentCode.endsWith("00")) lth = getDaMaxLength() + getDa00Length();	
		// Prefixing 000 and keeping the last four characters zero-pads the length, so 85 becomes
		// 0085; values above 9999 keep only their last four digits.
		String le = length + String.valueOf(lth);
		String libel = "5-" + segmentCode + label_lth;		
		result.append(label_level);				
		result.append(libel);
		result.append(" ").append(LTH_PICTURE);		
		result.append(le.substring(le.length() - 4)).append(".").append(newLine);						
		// Other segments get a second field ending in V whose length adds the 00 segment's length
		// when a 00 segment exists; for example, 40 plus 25 gives 0065.
		if (!segmentCode.endsWith("00")){
			int da00Lth = ! isExisting00()? 0 : getDa00Length();		 
			le = length + String.valueOf(lth + da00Lth);
			result.append(label_level);		
			result.append(libel).append("V");			
			result.append(LTH_PICTURE);		
			result.append(le.substring(le.length() - 4));
			result.append(".").append(newLine);
		}
		results.add(0, result);
		return results;
	}
}
