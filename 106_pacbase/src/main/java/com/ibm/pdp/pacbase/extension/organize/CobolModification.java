/*
 * Rebuilds the text of a text processor as a string, copying every line before the PROCEDURE line
 * unchanged. From that line on, it strips an eight-character right-hand mark ending in "SP",
 * writes a location comment above each function label that matches a located function, removes
 * matching SUP functions from the second list, and adds one *@ATTACH line per starC entry right
 * after the PROCEDURE line. Non-label lines are held in a buffer so that an inserted comment lands
 * above them and they stay next to the label that follows. The constructor supplies the processor
 * and getNewCobol does all the work.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;

public class CobolModification {
	
	public static final String copyright =
		"Licensed Materials - Property of Acme Software\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Software Ltd. 2016, 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Software Ltd.";

	/**
	 * Source of the text read by getNewCobol; pattern is stored but not read in this class.
	 */
	ITextProcessor textProcessor = null;
	String pattern = null;
	
	public CobolModification(String pattern, ITextProcessor textProcessor){
		this.textProcessor = textProcessor;
		this.pattern = pattern;
	}
	
	/**
	 * @return the new COBOL without decodification
	 */
	public String getNewCobol(List<IVirtualFunction> functionsList, List<IVirtualFunction> supFunctionsList, 
																							List<String> starCList)
	{
		String newLine = System.getProperty("line.separator");
		StringReader sr = new StringReader(textProcessor.getText().toString());
		BufferedReader br = new BufferedReader(sr);
		boolean inProc = false;
		boolean starCListOK = false;
		
		StringBuilder sb = new StringBuilder();
		StringBuilder sbTemp = new StringBuilder();
		
		try {
			String line = br.readLine();
			if (line != null) {
	            do {
					// Latches to true at the first line starting with seven spaces and PROCEDURE,
					// and never goes back to false.
					inProc = inProc || line.startsWith("       PROCEDURE");
	            	if (inProc){
	            		line = dealWithRightMark(line);
		            	// A label line is longer than 10 characters, has blank columns 1 to 7 and
		            	// 'F' in column 8, and does not end with COA; the PROCEDURE line itself
		            	// has 'P' there, so it takes the else branch.
		            	if (line.length()>10
					     && line.substring(0, 7).trim().length()==0 
					     && line.charAt(7)=='F'
					     && !line.trim().endsWith("COA")){
		            		StringTokenizer st = new StringTokenizer(line);
		            		String label = st.nextToken();
		            		// Labels ending in "-FN." are copied without a lookup; others lose
		            		// their last character, so "F10." becomes "F10" before it is compared
		            		// with COBOL names.
		            		if (! label.endsWith("-FN.")){
		            			label = label.substring(0, label.length()-1);
		            			// search + deletion if fonction in 1st level
		            			for (int i=0; i<functionsList.size(); i++){
		            				PdpFunction f = (PdpFunction) functionsList.get(i);
		            				if (f.getCobolName().equals(label)) {
		            					// Only the first function with this COBOL name and a
		            					// non-null location is used: a SUP condition removes it
		            					// from the second list and writes no comment, any other
		            					// condition writes a comment line.
		            					if (f.getLocation() != null){
		            						if ("SUP".equals(f.getCondition())) {
		            							supFunctionsList.remove(f);
		            						} else {
				            					String comment = formatComment(f);
					            				sb.append(comment);
					            				sb.append(newLine);
		            						}
			            					break;
			            				}		            				
		            				}
		            			}
		            			// The buffered lines go out after the comment and before the
		            			// label, so the comment sits above the whole group.
		            			sb.append(sbTemp);
		            			sb.append(line);
		            			sb.append(newLine);
		            		} else {
		            			sb.append(sbTemp);
		            			sb.append(line);
		            			sb.append(newLine);
		            		}
		            		sbTemp = new StringBuilder();
		            		
		            	} else {
		            		// A line starting with "      *N" first flushes the buffer, so a new
		            		// group starts at that line.
		            		if (line.startsWith("      *N")){
		            			sb.append(sbTemp);
		            			sbTemp = new StringBuilder();
		            		}
		            		sbTemp.append(line);
		            		sbTemp.append(newLine);
		            		// dealing with *@StarC
		            		if (! starCListOK){
		            			for (int i=0; i<starCList.size(); i++){
		            				String s = starCList.get(i);
		            				sbTemp.append("      *@ATTACH ");
		            				sbTemp.append(s);
		            				sbTemp.append(newLine);
		            			}
		            		}
		            		// Flushing here writes the PROCEDURE line and its ATTACH lines at once
		            		// instead of holding them for the next label.
		            		if (line.startsWith("       PROCEDURE") || !starCListOK){ // just after PROcedure
		            			starCListOK = true;
		            			sb.append(sbTemp);
		            			sbTemp = new StringBuilder();
		            		}
		            	}
		            } else {
		            	sb.append(line);
		            	sb.append(newLine);
		            }
	            } while((line = br.readLine()) != null);
			}     
			// Lines buffered after the last label would otherwise be lost.
			if (sbTemp.length() > 0){
				sb.append(sbTemp);
			}
        } catch (IOException ioe){
        	// The reader is built over a string, and any IOException from it is handed to
        	// Util.rethrow.
        	Util.rethrow(ioe);
        }
		return sb.toString();
	}

	private String dealWithRightMark(String line) {
		// Lines of 72 characters or fewer have no right-hand mark and are returned as they are.
		if (line.length() < 73){
			return line;
		}
		// Text from column 73 onward is trimmed; only when exactly 8 characters remain and they
		// end with "SP" is the line cut back to 72 columns.
		String mark = line.substring(72, line.length()).trim();
		if ((mark.length() == 8) && mark.endsWith("SP")){
			return line.substring(0, 72);
		} else {
			return line;
		}
	}

	private String formatComment(DefaultFunction function) {
		// Builds "      *" followed by the comment of the Location constant equal to the
		// function's location, a space and the reference; if no constant matches, only the
		// reference follows the asterisk.
		StringBuilder comment = new StringBuilder("      *");
		Location[] values = Location.values();
		for (int i=0; i<values.length; i++){
			if (values[i].equals(function.getLocation())){
				comment.append(values[i].getComment());
				break;
			}
		}
		comment.append(" ");
		comment.append(function.getReference());
		return comment.toString();
	}
	
	@SuppressWarnings("unused")
	private String formatCommentWithTagName(DefaultFunction function) {
		
		String categ = "A";
		StringBuilder sb = new StringBuilder();
		StringTokenizer st = new StringTokenizer(function.getReference());
		while (st.hasMoreTokens()){
			String token = st.nextToken();
			if (st.hasMoreTokens()){
				sb.append(token);
				sb.append("-");
			} else {
				if (function.getCobolName().startsWith("F80")){ // cas particulier des F80xx
					sb.append(token);
				} else {		
					if (token.length()==1){
						categ = token;
						if (sb.length() >0){
							sb = sb.deleteCharAt(sb.length()-1); // remove last '-'
						}
					} else {
						sb.append(token);
					}
				}
			}
		}
		StringBuilder comment = new StringBuilder("      *");
		Location[] values = Location.values();
		for (int i=0; i<values.length; i++){
			if (values[i].equals(function.getLocation())){
				comment.append(values[i].getComment());
				break;
			}
		}
		comment.append(" ");
		comment.append(function.getCobolName().substring(0,3));
		comment.append(categ);
		if (function.getReference().length() > 0){
			comment.append("-");
			comment.append(sb.toString());
		}
		return comment.toString();
	}
	
}
