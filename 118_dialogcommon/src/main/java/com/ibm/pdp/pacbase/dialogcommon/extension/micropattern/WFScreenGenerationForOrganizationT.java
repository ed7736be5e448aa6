/*
 * Adapts organization T working-file generation to screens. initDataAgregate caches a
 * four-character action code from the data aggregate's extensions, and getValue prefixes that code
 * to the first four characters of a description label. searchTagForWorkingF finds where the F- tag
 * for the current segment goes: after the first existing anchor tag, before the first later tag
 * starting with W- or named DFHAID, COMMUNICATION-MONITOR or LINKAGE, or before the first segment
 * tag that sorts after this segment in EBCDIC order.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganizationT;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;

public class WFScreenGenerationForOrganizationT extends WFGenerationForOrganizationT {	
			
	private String codeMvt = "";
	/**
	 * Anchor tags are tried in this order, and the first one present in the builder is used.
	 */
	private String[]  tagsList = {"STOP-FIELDS" ,"FIRST-ON-SEGMENT", "TABLE-OF-ATTRIBUTES", "PFKEYS-TABLE", 
						"AA200", "WSS-CONTINUATION"	};

	public WFScreenGenerationForOrganizationT(WFGenerationContext wfCtx) {
		super(wfCtx);
	}
	
	@Override
	protected void initDataAgregate(DataAggregate da) {
		super.initDataAgregate(da);
		// The code is computed after the superclass initialization because getCodeMvt reads the da
		// field.
		codeMvt = getCodeMvt();		
	}
	
	/**
	 * Return the value to set into Move statement
	 * @param pld
	 * @return
	 */
	protected String getValue(PacbaseLalDescription pld) {
		// Labels longer than three characters are cut to four, so code "C   " with label "ABCDEF"
		// gives "C   ABCD".
		int lth = pld.getLabel().length() > 3 ? 4 : pld.getLabel().length();
		return codeMvt + pld.getLabel().substring(0,lth);
	}
	
	/**
	 * For SCREEN DA and master, searching tag place where to create tag -F- 
	 * @param genInfoBuilder
	 * @return
	 */
	protected IBuilderTag searchTagForWorkingF(IGenInfoBuilder genInfoBuilder) {
		IBuilderTag tag = null;
		for(int i=0; i<tagsList.length; i++) {
			tag=genInfoBuilder.tagFromName(tagsList[i]);
			if (tag != null) break; 
		}
		if (tag != null) {
			int index = tag.getEndIndex();
			String segmentCode = "-"+this.segmentCode;
			while(tag.nextTag()!=null) {
				tag = tag.nextTag();
				if (tag.getName().startsWith("W-") || "DFHAID".equals(tag.getName()) ||
						"COMMUNICATION-MONITOR".equals(tag.getName()) || 
						"LINKAGE".equals(tag.getName()) ) {
					index=tag.getBeginIndex();
					break;
				} else if (tag.getName().charAt(1) != '-') continue;
				String segment = tag.getName().substring(1);
				if (EBCDICCompare.stringCompare(segment, segmentCode) > 0 ){
					index=tag.getBeginIndex();
					break;
				}
			}
			// The new tag spans no text at index and is placed under WSS-CONTINUATION.
			if (index > 0) tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, "F-"+this.segmentCode, "WSS-CONTINUATION");
		
		}
		return tag;
	}
	
	protected String getCodeMvt() {
		String code = "";
		for (Object o: da.getExtensions()) {
			if (o instanceof PacDataAggregateImpl) {
				PacDataAggregateImpl pdai = (PacDataAggregateImpl) o;
				code = pdai.getActionCodeValue();
				// Padding with four blanks and then cutting keeps exactly four characters, so "C"
				// becomes "C   "; with no matching extension the code stays empty.
				code = (code+"    ").substring(0,4);
				break;
			}
		}
		return code;
	}
	
}
