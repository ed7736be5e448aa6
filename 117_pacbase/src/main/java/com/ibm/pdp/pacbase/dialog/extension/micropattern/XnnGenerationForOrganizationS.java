package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Generation for the S organization. The DECLARE CURSOR is either left to the procedure or placed
 * in Working. It goes to the procedure when "DCPROC" appears in the dialog options, or when a type
 * "O" GO line of the dialog or the screen contains "DCPROC=YES". Both checks ignore case.
 */
public class XnnGenerationForOrganizationS extends XnnGenerationForOrganizationQ {	
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	String TAG_NAME_WSS_CONTINUATION = "WSS-CONTINUATION"; //$NON-NLS-1$
	String TAG_NAME_SQL = "SQL-"; //$NON-NLS-1$
	String TAG_NAME_SQL_DECLARE_CURSOR = "SQL-DECLARE-CURSOR"; //$NON-NLS-1$
	
	boolean isDCProc = false;


	public XnnGenerationForOrganizationS(PacScreen aScreen, IMicroPattern microPattern,	DataAggregate dag, String codeInScreen) {
		super(aScreen, microPattern, dag, codeInScreen);
		checkOptionDCPROC();
	}
	
	/*
	 *  Adds specific fragments to Working (independent of $xnn generation)
	 */
	@Override
	protected void addSpecificsFragments(AccessTypeFileValues accessCode, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
		super.addSpecificsFragments(accessCode, microPattern, genInfoBuilder, handler);
		// Working only gets a cursor declaration when DC is not in the procedure, and only for
		// START and READNEXT accesses.
		if (!isDCInProcedure()) {
			if (accessCode == AccessTypeFileValues.START || accessCode == AccessTypeFileValues.READNEXT) {
				addDeclareCursorInWorking(genInfoBuilder, 
						handler.getCurrentCsLine(microPattern).getCsLine().getSegmentCode(), microPattern.getProcessingContext());
			}
		}
	}
			

	@Override
	protected String getFunctionForDC() {
		return "F0C"; //$NON-NLS-1$
	}

	private void checkOptionDCPROC() {
		if (screen.getDialog().getOptions().toUpperCase().contains("DCPROC")) { //$NON-NLS-1$
			isDCProc = true;
		}
		// Research in GO lines
		ArrayList<PacGLine> goLines = new ArrayList<PacGLine>(screen.getDialog().getGOLines().size() + screen.getGOLines().size());
		goLines.addAll(screen.getDialog().getGOLines());
		goLines.addAll(screen.getGOLines());
		// Any single match sets the flag and nothing resets it, so the order of dialog and screen
		// lines does not matter.
		for (Iterator<PacGLine> iterator = goLines.iterator(); iterator.hasNext();) {
			PacGLine goLine = iterator.next();
			if (goLine.getLineType().equals("O") && goLine.getDescription().toUpperCase().contains("DCPROC=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
				isDCProc = true;
			}
		}
	}
	

	@Override
	protected boolean isDCInProcedure() {
		return isDCProc;
	}
	
	private void addDeclareCursorInWorking(IGenInfoBuilder genInfoBuilder, String segmentCodeInScreen, IMicroPatternProcessingContext context) {
		String tagNameSQL = TAG_NAME_SQL + segmentCodeInScreen;
		IBuilderTag tagSQL = genInfoBuilder.tagFromName(tagNameSQL);
		String macroTagName0 = "W-" + segmentCodeInScreen + "0"; //$NON-NLS-1$ //$NON-NLS-2$
		String macroTagName2 = "W-" + segmentCodeInScreen + "2"; //$NON-NLS-1$ //$NON-NLS-2$
		String macroTagName9 = "W-" + segmentCodeInScreen + "9"; //$NON-NLS-1$ //$NON-NLS-2$
		IBuilderTag currentTag = genInfoBuilder.tagFromName(macroTagName0);
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context);		
		// Modification already done ?
		if (currentTag != null && currentTag.getProperty("msp") != null) { //$NON-NLS-1$
			// nothing to do
			return;
		}
		// When SQL-<segment> already exists, its placement is kept and only the missing macro tags
		// are added below.
		if (tagSQL == null) {
			//  Search F0, F2 or F9;
			int beginIndexSQL = -1;
			int endIndexSQl = -1;
			currentTag = genInfoBuilder.tagFromName(macroTagName0);
			if (currentTag != null) {
				beginIndexSQL = currentTag.getBeginIndex();
				endIndexSQl = currentTag.getEndIndex();
			}
			currentTag = genInfoBuilder.tagFromName(macroTagName2);
			if (currentTag != null) {
				if (beginIndexSQL == -1) {
					beginIndexSQL = currentTag.getBeginIndex();
				}
				endIndexSQl = currentTag.getEndIndex();
			}
			currentTag = genInfoBuilder.tagFromName(macroTagName9);
			if (currentTag != null) {			
				if (beginIndexSQL == -1) {
					beginIndexSQL = currentTag.getBeginIndex();
				}
				endIndexSQl = currentTag.getEndIndex();
			}
			// The range runs from the first existing macro's begin to the last existing macro's
			// end. With only W-<segment>2 and W-<segment>9, begin comes from 2 and end from 9.
			if(beginIndexSQL != -1) {		// F0, F2 or F9 exist => SQL-<segment> will surround them
				tagSQL = genInfoBuilder.includingTag(beginIndexSQL, endIndexSQl);
				// If the enclosing tag is one of the macros itself, its parent is used so that
				// SQL-<segment> wraps the macros rather than nesting inside one of them.
				if (macroTagName0.equals(tagSQL.getName()) || macroTagName2.equals(tagSQL.getName()) || macroTagName9.equals(tagSQL.getName())) {
					tagSQL = tagSQL.getParent();
				}
				tagSQL = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexSQL, endIndexSQl, tagNameSQL, tagSQL.getName());
			} else {
				//  Search SQL-... for declare cursor ?
				int index = searchIndexForDeclareCursor(genInfoBuilder, segmentCodeInScreen, newLine);
				if (index == 0) {
					//  SQL-DECLARE-CURSOR-<segment> exists => do nothing !
					return;
				}

				if (index > 0) {	// SQL-DECLARE-CURSOR exists !
					tagSQL = genInfoBuilder.includingTag(index, index);
					// An index strictly inside a tag that has sons would land among those sons. If
					// WSS-CONTINUATION lies below that tag, the new tag is attached to
					// WSS-CONTINUATION instead. WSS-CONTINUATION must exist here.
					if (tagSQL.getBeginIndex() < index && tagSQL.getEndIndex() > index && tagSQL.hasSon()) {
						// Insert after WSS-CONTINUATION tag or it sons else next line => insert it in WSS-CONTINUATION
						IBuilderTag tagWSS = genInfoBuilder.tagFromName(TAG_NAME_WSS_CONTINUATION);
						for (IBuilderTag parent = tagWSS.getParent(); parent != null; parent = parent.getParent()) {
							if (parent == tagSQL) {
								tagSQL = tagWSS;
								break;
							}
						}
					}
					tagSQL = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, tagNameSQL, tagSQL.getName());
				} else {
					// Does SQL-<first two characters of segment> exist ?
					String name = TAG_NAME_SQL + segmentCodeInScreen.substring(0, 2);
					tagSQL = genInfoBuilder.tagFromName(name);
					if (tagSQL == null) {
						// DECLARE CURSOR doesn't exist: create it
						IBuilderTag dcTag = genInfoBuilder.tagFromName(TAG_NAME_SQL_DECLARE_CURSOR);
						// This builds WSS-CONTINUATION > SQL-DECLARE-CURSOR > SQL-<two chars> >
						// SQL-<segment>. Each generated tag is marked MP_XNN so that later calls
						// can tell it from a user-written one.
						if (dcTag == null) {
							// No tag SQL-DECLARE-CURSOR exists
							IBuilderTag wssTag = genInfoBuilder.tagFromName(TAG_NAME_WSS_CONTINUATION);
							dcTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, wssTag.getEndIndex(), wssTag.getEndIndex(), "SQL-DECLARE-CURSOR", TAG_NAME_WSS_CONTINUATION);  //$NON-NLS-1$
							dcTag.setProperty("MP_XNN", "true"); //$NON-NLS-1$ //$NON-NLS-2$
						}
						tagSQL = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, dcTag.getBeginIndex(), dcTag.getBeginIndex(), name, "SQL-DECLARE-CURSOR");  //$NON-NLS-1$
						tagSQL.setProperty("MP_XNN", "true"); //$NON-NLS-1$ //$NON-NLS-2$
						// Add tag: SQL-<segment>
						tagSQL = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, tagSQL.getBeginIndex(), tagSQL.getBeginIndex(), tagNameSQL, tagSQL.getName());
						tagSQL.setProperty("MP_XNN", "true"); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						if (tagSQL.getProperty("MP_XNN") == null) { //$NON-NLS-1$
							// SQL-<segment> tag comes from a pure sql screen 
							// DECLARE CURSOR considered as existing => do nothing !
							return;
						}
						int ind = getIndexForInsertion(tagSQL, tagNameSQL);
						tagSQL = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, ind, ind, tagNameSQL, tagSQL.getName());
					}
				}
			}
		}
		// Add macros lines ?
		// Generate DECLARE CURSOR with SQLAndF80Utilities
		String[] sqlDCcontent = separateDeclareCursor(SQLAndF80Utilities.generateF80DC(scrInfos, segmentCodeInScreen), newLine);
		// Each macro is added only when absent and when its part is non-null. Each one is inserted
		// after the end of the previous existing macro, which keeps the order 0, 2, 9.
		if (genInfoBuilder.tagFromName(macroTagName0) == null && sqlDCcontent[0] != null) {
			int index = tagSQL.getBeginIndex();
			currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, macroTagName0, tagNameSQL); 
			currentTag.setText(sqlDCcontent[0]);
		}
		if (genInfoBuilder.tagFromName(macroTagName2) == null && sqlDCcontent[1] != null) {
			int index = tagSQL.getBeginIndex();
			if (genInfoBuilder.tagFromName(macroTagName0) != null) {
				index = genInfoBuilder.tagFromName(macroTagName0).getEndIndex();
			}
			currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, macroTagName2, tagNameSQL); 
			currentTag.setText(sqlDCcontent[1]);				
		}
		if (genInfoBuilder.tagFromName(macroTagName9) == null && sqlDCcontent[2] != null) {
			int index = tagSQL.getBeginIndex();
			if (genInfoBuilder.tagFromName(macroTagName2) != null) {
				index = genInfoBuilder.tagFromName(macroTagName2).getEndIndex();
			} else if (genInfoBuilder.tagFromName(macroTagName0) != null) {
				index = genInfoBuilder.tagFromName(macroTagName0).getEndIndex();
			}
			currentTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, macroTagName9, tagNameSQL); 
			currentTag.setText(sqlDCcontent[2]);				
		}
	}
	
	/**
	 * Return 3 parts of DECLARE CURSOR:<br>
	 * function[0] = lines before WHERE (or before END-EXEC if there is no WHERE)
	 * function[1] = lines from WHERE before ORDER BY (or before END-EXEC)
	 * function[2] = remaining lines, including END-EXEC<br>
	 * @param content
	 * @param newLine
	 * @return array of strings
	 */
	private String[] separateDeclareCursor(String content, String newLine) {
		// Example: lines DECLARE, SELECT, WHERE, ORDER BY, END-EXEC give [0] = DECLARE+SELECT, [1]
		// = WHERE, [2] = ORDER BY+END-EXEC. Without WHERE, END-EXEC closes [0] and [1] stays null.
		// Lines are matched after trimming, but they are stored untrimmed.
		String[] split = PdpTool.splitTextIntoArrayLines(content);
		String[] res = new String[3];
		StringBuilder sb = new StringBuilder();
		boolean orderByFound = false;
		for (int i = 0; i < split.length; i++) {
			String line = split[i].trim();			
			if (line.startsWith("WHERE")) {  //$NON-NLS-1$
				res[0] = sb.toString();
				sb.replace(0, sb.length(), ""); //$NON-NLS-1$
				sb.append(split[i]).append(newLine);
			} else if (line.startsWith("ORDER BY")) {  //$NON-NLS-1$
				orderByFound = true;
				if (res[0] == null) {
					res[0] = sb.toString();
				} else {
					res[1] = sb.toString();
				}
				sb.replace(0, sb.length(), ""); //$NON-NLS-1$
				sb.append(split[i]).append(newLine);
			} else if (line.startsWith("END-EXEC")) {  //$NON-NLS-1$
				if (res[0] == null ){
					res[0] = sb.toString();
					sb.replace(0, sb.length(), ""); //$NON-NLS-1$
				} else if (res[1] == null && !orderByFound){
					res[1] = sb.toString();
					sb.replace(0, sb.length(), ""); //$NON-NLS-1$
				}
				sb.append(split[i]).append(newLine);
			} else {
				sb.append(split[i]).append(newLine);
			}
		}
		// Empty content leaves all three parts null.
		if(sb.length() > 0) {
			res[2] = sb.toString();
		}
		return res;
	}
	
	/**
	 * Return 0 if SQL-DECLARE-CURSOR-<segment> exists, 
	 * otherwise return index for insertion the macros to create SQL-DECLARE-CURSOR-<segment> 
	 * Return a negative value if the SQL-DECLARE-CURSOR-<segment> line isn't found
	 * 
	 * @param genInfoBuilder
	 * @param segmentCodeInScreen
	 * @param newLine
	 * @return index for insertion
	 */	
	private int searchIndexForDeclareCursor(IGenInfoBuilder genInfoBuilder, String segmentCodeInScreen, String newLine) {
		IBuilderTag tag = genInfoBuilder.tagFromName(TAG_NAME_WSS_CONTINUATION);
		// The WSS-CONTINUATION tag must exist, because its text is read without a null check.
		String text = tag.getText().toString();
		// A marker that is absent gives -1, which is returned as the negative "not found" value.
		int startIndex = text.indexOf("      *" + TAG_NAME_SQL_DECLARE_CURSOR + "-" + segmentCodeInScreen); //$NON-NLS-1$ //$NON-NLS-2$
		if (startIndex >= 0) {
			startIndex = startIndex + text.substring(startIndex).indexOf(newLine) + newLine.length();
			int endIndex = startIndex;
			// 3 times
			for (int i = 0; i < 3; i++) {
				int index = text.substring(endIndex).indexOf(newLine);
				if (index < 0) {
					endIndex = -1;
					break;
				}
				endIndex = endIndex + index + newLine.length();
			}
			if (endIndex >= 0) {
				String newText = text.substring(startIndex, endIndex);
				// The block counts as present only when DECLARE, the segment code followed by a
				// space, and CURSOR all appear after offset 0 of those three lines.
				if (newText.indexOf("DECLARE") > 0 && newText.indexOf(segmentCodeInScreen + " ") > 0 //$NON-NLS-1$ //$NON-NLS-2$
						&& newText.indexOf("CURSOR") > 0) {			 //$NON-NLS-1$
					return 0;
				}
			}
			// SQL-DECLARE-CURSOR exists but doesn't contain meaningful lines
			return tag.getBeginIndex() + startIndex;
		}
		return startIndex; 
	}
}
