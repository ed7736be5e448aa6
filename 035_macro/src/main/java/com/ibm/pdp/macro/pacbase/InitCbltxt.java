package com.ibm.pdp.macro.pacbase;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class InitCbltxt {

	// initialization of status list
	static List<IStatus> statusList = new ArrayList<IStatus>();

	// index character of current generatedInfo
	static int currentIndex;

	
	// check if generatedInfoWriting reached
	static boolean generatedInfoWriting;

	// current text
	static StringBuilder text;

	// one tag with text as follows:
	// 0) identification column
	// 1) LV=number 
	// 2) ACTION=X 
	// 3) REF=number 
	// 4) comment
	// 5) text lines following the tag
	// 6) type
	static String[] sbTemp;

	static String memoName;
	static String memoIdent;
	static String memoDU;
	static boolean positiveLenghtText;

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with IBM Corp.";

	// file cbltxt initialization from igi input stream
	public final static List<IStatus> instanciateInputStream(IGeneratedInfo igi, String cbltxt, String name) {
		// at every call: list reset
		statusList = new ArrayList<IStatus>();

		try {
			FileOutputStream fos = new FileOutputStream(cbltxt);
			// This uses the platform default charset, which decides how characters such as ô and î
			// in the text are encoded.
			OutputStreamWriter os = new OutputStreamWriter(fos);

			// write the converted text
			try {
				os.write(fromIGIToCbltxt(igi));
				os.flush();
				return statusList;
			} catch (IOException e) {
				String mess = "IOException: <" + cbltxt + ">";
				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
				return statusList;
			} finally { // closing file
				try {
					if (os != null) os.close();
				} catch (IOException e) {
				}
			}
		} catch (FileNotFoundException e) {
			// Reports the given name, not the file path.
			String mess = PdpMacroPacbaseLabels.FILE_NOT_FOUND + " "
					+ name;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
			return statusList;
		}
	}

	// file generatedinfo -> cbltxt
	public final static String fromIGIToCbltxt(IGeneratedInfo igi) {
		setGeneratedInfoWriting(false);
		currentIndex = 0;
	    sbTemp = new String[7];
		positiveLenghtText = false;
		memoName = null;
		memoIdent = null;
		memoDU = null;
		text = new StringBuilder();
		
		// visit all tags from the root tag
		visit(igi.getRootTag(), igi.getText().toString(), text);
		
		StringBuilder sb = new StringBuilder(text.length());		
			    
	    // Columns 73 and beyond are dropped unless they hold DOT, COA or LV. A marker line keeps
	    // its first 72 columns untrimmed plus the marker, checked in that order, so a tail holding
	    // both DOT and LV keeps only "DOT". Other lines are cut at 72 and right-trimmed, and every
	    // line ends with CRLF.
	    String[] ls = PdpTool.splitTextIntoArrayLines(text.toString());
	    for (int i = 0; i < ls.length; i++) {
	        // get rid of trailing blanks
	    	if (ls[i].length() > 72) {
	    		 if (ls[i].substring(72).indexOf("DOT") != -1) {
	    			sb.append(ls[i].substring(0, 72));
	    			sb.append("DOT");
	    		} else if (ls[i].substring(72).indexOf("COA") != -1) {
	    			sb.append(ls[i].substring(0, 72));
	    			sb.append("COA");
	    		} else if (ls[i].substring(72).indexOf("LV") != -1) {
   	    			sb.append(ls[i].substring(0, 72));
	    			sb.append("LV");
	    		} else
	    			sb.append(Merge.trimRight(ls[i].substring(0, 72)));
	    	 } else
	    		 sb.append(Merge.trimRight(ls[i]));
	    	 
	        sb.append("\r\n");
	    }

    	
    	return sb.toString();
	}

	// set whether the first tag has already been passed
	private final static void setGeneratedInfoWriting(boolean b) {
		generatedInfoWriting = b;

	}

	// obtaining identity column before adding [space]
	private final static String computeIdentColumn(String name, String ref) {
		StringBuilder ident = new StringBuilder(6);
		if (isProcedureTag(name)) {
			ident = computeIdentColumnForProcedure(name, ident);
		} else {
			ident.append(computeIdentColumnForNoProcedure(name, ref));
		}
		// add [space]
		for (int i = ident.length(); i < 6; i++) {
			ident.append(" ");
		}
		return ident.toString();
	}

	// identification column obtaining for no procedure
	private final static String computeIdentColumnForNoProcedure(String name, String ref) {
		// FILESEC special case 
		if (name.startsWith("FILESEC"))
			return "B9999";
		// FDCLAUSE special case
		if (name.startsWith("FDCLAUSE-")) {
			StringBuilder sb = new StringBuilder(5);
			sb.append("B9*");
			if (name.length() > 10) {
				// "FDCLAUSE-" followed by two characters gives "B9*" plus those two. A shorter
				// name gives "B9*" alone.
				sb.append(name.substring(9, 11));
			}
			return sb.toString();
		}
		// API-COBOL special case
		if (name.startsWith("API-COBOL"))
			return "B__01";
		if (name.startsWith("BATCH"))
			return "B__05";
		if (name.startsWith("PROGRAM-ID"))
			return "B__10";
		if (name.startsWith("AUTHOR"))
			return "B__20";
		if (name.startsWith("DATE-COMPILED"))
			return "B__30";
		if (name.startsWith("ENVIRONMENTDIV")) {
			if (name.trim().equals("ENVIRONMENTDIV"))
				return "B__40";
			return "B400";
		}
		if (name.startsWith("CONFIGURATION"))
			return "B00";
		if (name.startsWith("SOURCE"))
			return "B0000";
		if (name.startsWith("OBJECT"))
			return "B0010";
		if (name.startsWith("SPECIAL-NAMES"))
			return "B0020";
		if (name.startsWith("IOSEC-FILECTRL"))
			return "B01";
		// SELECT special case
		if (name.startsWith("SELECT-")) {
			StringBuilder sb = new StringBuilder(5);
			sb.append("B01");
			// "SELECT-A" gives "B01A ", "SELECT-AB" gives "B01AB", and "SELECT-" gives "B010".
			if (name.length() > 7) {
				sb.append(name.substring(7, 8));
			}
			// names of length 8 or 11 get a space, longer ones their 9th character, others "0"
			if (name.length() == 8 || name.length() == 11) {
				sb.append(" ");
			} else if (name.length() > 8) {
				sb.append(name.substring(8, 9));
			} else {
				sb.append("0");
			}
			return sb.toString();
		}
		if (name.startsWith("IO-CONTROL"))
			return "B0100";
		if (name.startsWith("RECEIVE-CTRL"))
			return "B0190";
		if (name.startsWith("DATADIV"))
			return "B60";
		// W Tag
		if (name.startsWith("W-")) {
			StringBuilder sb = new StringBuilder(3);
			// This test always passes after startsWith("W-"). "W-ABC" gives "WAB" and "W-A" gives
			// "W".
			if (name.length() > 0) {
				sb.append(name.charAt(0));
			}
			if (name.length() > 3) {
				sb.append(name.substring(2, 4));
			}
			return sb.toString();
		}
		if (name.startsWith("J"))
			return name.substring(0, 5);
		// cas I$XXXXX
		if (name.startsWith("I")) {
			// "I$..." drops only the last character, a $ at index 4 keeps 6 characters, and
			// otherwise 5 are kept.
			if (name.charAt(1) == '$')
				return name.substring(0, name.length() - 1);
			if (name.charAt(4) == '$')
				return name.substring(0, 6);
			return name.substring(0, 5);
		}
		if (name.startsWith("B  ")) {
			// Spaces become underscores after trimming, e.g. "B  10" gives "B__10". A result of 6
			// or more characters falls through and is cut to 5.
			name = name.trim().replaceAll(" ", "_");
			if (name.length() < 6)
				return name;
		}
		if (name.length() > 5)
			return name.substring(0, 5);
		return name;
	}

	// cas when current object is procedure: obtaining of identification column
	// in StringBuilder form
	private final static StringBuilder computeIdentColumnForProcedure(String name, StringBuilder ident) {
		// Procedure tags are classified by name length: 5 is a sub-function, 3 a function, 6 or
		// more a detail. Names matching none of these add nothing and become six spaces.
		if (isSubFunctionTag(name)) {
			ident.append(name.substring(0, 5));
		} else if (isFunctionTag(name))
			ident.append(name);
		else if (isBodyTag(name) || isFNTag(name)) {
			// get rid of the end of name (ex.: -BODY or -FN)
			if (name.indexOf("-") == 3)
				ident.append(name.substring(0, 3));
			else
				ident.append(name.substring(0, 5));
		} else if (isDetail(name)) {
			// cas of X6503 or X6501$
			if ((name.length() == 7 && name.charAt(5) == '$') || name.length() == 8 || name.length() == 12) {
				ident.append(name.substring(0, 5));
			} else {
				ident.append(name.substring(0, 3));
			}
		} else if (isCommentTag(name)) {
			// comment tags: leading N replaced with F
			ident.append("F");
			ident.append(name.substring(1));
		}
		return ident;
	}

	// merge StLineNumber, action, level, ref and comment in one element: sbTag
	private final static StringBuilder instanciateMemoInfos() {
		// return StringBuilder
		StringBuilder sbTag = new StringBuilder();
		
		// new line
		if (positiveLenghtText)
			sbTag.append("\r\n");
		// add to sbTag the infos in sbTemp preceded by identification column
		if (sbTemp[0] != null && sbTemp[0].length() > 0) {
			sbTag.append(sbTemp[0]);
			sbTag.append("\r\n");
		}
		
		// strlinenumber followed by [space] as much as necessary to arrive at 6 characters
		StringBuilder StLineNumber = new StringBuilder(6);
		if (memoName.length() > 8) {
			// Drops the character at index 8, e.g. "F2010ABC$D" gives "ABCD". Lengths 7–8 keep
			// from index 5 and shorter names from index 3.
			StLineNumber.append(memoName.substring(5, 8) + memoName.substring(9));
		} else if (memoName.length() > 6) {
			StLineNumber.append(memoName.substring(5));
		} else {
			StLineNumber.append(memoName.substring(3));
		}

		for (int i = StLineNumber.length(); i < 6; i++) {
			StLineNumber.append(" ");
		}

		sbTag.append(StLineNumber);
		
		// add comment
		if (sbTemp[4] != null && sbTemp[4].length() > 0) {
			sbTag.append(sbTemp[4].trim());
			sbTag.append("\r\n");
			// add [space] to 6 characters
			for (int i = 0; i < 6; i++) {
				sbTag.append(" ");
			}
		}
		
		// add *
		if ((sbTemp[1] != null && sbTemp[1].length() > 0) || (sbTemp[2] != null && sbTemp[2].length() > 0)
				|| (sbTemp[3] != null && sbTemp[3].length() > 0)) {
			sbTag.append("*");
		}
		
		// add type (except BL and types starting with *)
		if (sbTemp[6] != null && !sbTemp[6].equals("BL") && sbTemp[6].charAt(0) != '*') {
			sbTag.append(sbTemp[6]);
			sbTag.append(" ");
		}
		
		// add variable level
		if (sbTemp[1] != null && sbTemp[1].length() > 0) {
			sbTag.append(sbTemp[1]);
			sbTag.append(" ");
		}
		
		// add variable action
		if (sbTemp[2] != null && sbTemp[2].length() > 0) {
			sbTag.append(sbTemp[2]);
			sbTag.append(" ");
		}
		
		// add variable ref
		if (sbTemp[3] != null && sbTemp[3].length() > 0) {
			sbTag.append(sbTemp[3]);
		}
		
		// processing information in sbTemp[5]
		if (sbTemp[5] != null && sbTemp[5].length() > 0) {
			sbTag.append("\r\n");
			String[] ls = PdpTool.splitTextIntoArrayLines(sbTemp[5]);
			for (int i = 0; i < ls.length; i++) {
				// no empty lines, no PDP visibility line
				if (ls[i].trim().length() > 0  && !ls[i].trim().startsWith("*î")) {
					if (i == 0) {
						sbTag.append(ls[i]);
					} else {
						sbTag.append("\r\n");
						// lines ending with T have to be processed
						boolean IsTraitement = ls[i].trim().length() > 0 && ls[i].trim().charAt(ls[i].trim().length() - 1) == 'T';
						if (IsTraitement) {
							sbTag.append(StLineNumber.toString().trim());
							sbTag.append(StLineNumber.toString().trim());
							sbTag.append(ls[i].substring(6));
						} else {
							sbTag.append(ls[i]);
						}
					}
				}
			}
		}
		// initialization of sbTemp
		sbTemp = new String[7];
		return sbTag;
	}


	// when the tag is not a text tag (except tag without generatedInfo)
	private final static String instanciateTag(String name, String action, String level, String ref, String categ, String type) {
		memoName = name;
		StringBuilder sbTag = new StringBuilder();
		// obtaining of identification column 
		String ident = computeIdentColumn(name, ref);

		// for A, C, G tags
		if (isProcedureTag(name)) {
			// stock infos for instantiate them later
			if (!ident.equals(memoIdent)) {
				if (!isFNTag(name)) {
					if (isProcedureTag(name)) {
						memoInfoForFutureInstanciateTag(name, ident, action, level, ref, categ, type);
					} else {
						sbTag.append(ident);
						sbTag.append("\r\n");
					}
				}
			}
		} else {
			if((name.charAt(0) == 'I' || name.charAt(0) == 'J') && ref != null && ref.trim().length() > 0)
				sbTemp[3] = ref;
			if (!ident.equals(memoIdent)) {
				if (memoIdent != null) {
					sbTag.append("\r\n");
				}
				sbTag.append(ident);
				// add [space] to 6 characters
				for (int i = sbTag.length(); i < 6; i++) {
					sbTag.append(" ");
				}
				// for tags R
				if (action != null && action.equals("R")) {
					// Clearing memoName makes instanciateText return "" until the next tag, so the
					// text of an R tag is not written.
					sbTag.append("*ACTION=R");
					memoName = null;
				}
			}
		}

		memoIdent = ident;

		return sbTag.toString();

	}

	// stock text components for future instantiation
	private final static void memoInfoForFutureInstanciateTag(String name, String ident, String action, String level,
			String ref, String categ, String type) {
		// fill sbTemp elements with stocked informations
		if (!isCommentTag(name)) {
			sbTemp[0] = ident;
			// for tag F65 without REF value
			if (name.startsWith("F65") && action != null && (ref == null || ref.trim().length() == 0))
				ref = "A";
			if (level != null && level.trim().length() > 0)
				sbTemp[1] = "LV=" + level;
			if (action != null && action.trim().length() > 0) {
				sbTemp[2] = "ACTION=" + action;
			}
			if (ref != null && ref.trim().length() > 0) {
				sbTemp[3] = "REF=" + ref;
			}			
			// for tag F35 *P: REF cut at the first space
			if(name.startsWith("F35") && "*P".equals(action) && "A".equals(categ) && ref != null && ref.indexOf(" ") != -1)
				sbTemp[3] = "REF=" + ref.substring(0, ref.indexOf(" ")).trim();
			// technical types considered by Pacbase
			if (type != null && type.trim().length() > 0)
				sbTemp[6] = type;
		}
	}

	// test if object is tag type A or C or G
	private final static boolean isProcedureTag(String name) {
		 // obtaining separated procedure's division tags
		if ((name.charAt(0) == 'F' && !name.startsWith("FILESEC")  && !name.startsWith("FDCLAUSE-"))
				|| name.charAt(0) == 'N')
			return true;
		return false;
	}

	// test if tag is type: ??-BODY
	private final static boolean isBodyTag(String name) {
		return name.endsWith("-BODY");
	}

	// test if tag is type: ??-900
	private final static boolean isGTTag(String name) {
		// The result depends on the type currently stored in sbTemp[6], so a DO type stored
		// earlier stops a -900 name from counting as GT.
		if (name.endsWith("-900") 
				&& !name.trim().substring(6).equals("-900") && !name.trim().substring(8).equals("-900")
				&& name.length() != 12 
				&& (sbTemp[6] == null || !sbTemp[6].equals("DO"))) return true; 
			return false;
	}

	
	// test if tag is type: ??-FN
	private final static boolean isFNTag(String name) {
		return name.endsWith("-FN");
	}

	// test if tag is type: NAxxxxx 
	private final static boolean isCommentTag(String name) {
		if (name.charAt(0) == 'N')
			return true;
		return false;
	}

	// test if tag is type: Fxx
	private final static boolean isFunctionTag(String name) {
		if (isProcedureTag(name)
				&& !isCommentTag(name) && !isBodyTag(name) && !isGTTag(name) && !isFNTag(name) && name.length() == 3) {
			return true;
		} else {
			return false;
		}
	}

	// test if tag is type: Fxxx(x)
	private final static boolean isSubFunctionTag(String name) {
		if (isProcedureTag(name)
				&& !isCommentTag(name) && !isBodyTag(name) && !isGTTag(name) && !isFNTag(name) && name.length() == 5) {
			return true;
		} else {
			return false;
		}
	}

	// test if tag is type: Fxxxx$x
	private final static boolean isDetail(String name) {
		if (isProcedureTag(name) 
			&& !isCommentTag(name) && !isBodyTag(name) && !isGTTag(name) &&!isFNTag(name) && name.length() >= 6)  
			return true;
		return false;
	}

	
	// text editing before introduction
	private final static String instanciateText(String initialText) {
		// memoName is null before the first tag and after an R tag, so that text is dropped.
		if (memoName == null)
			return "";
		
		String text = null;
		// if the text contains the sign *ô, replace it with *!
		if (initialText.indexOf("*ô") != -1) {
			StringBuilder sb = new StringBuilder();
		    String[] ls = PdpTool.splitTextIntoArrayLines(initialText);
		    for (int i = 0; i < ls.length; i++) {
		    	if (ls[i].indexOf("*ô") != -1) {
		    		sb.append (ls[i].substring(0, ls[i].indexOf("*ô")));
		    		sb.append("*!");
		    		sb.append(ls[i].substring(ls[i].indexOf("*ô") + 2));
		    	} else 
		    		sb.append(ls[i]);
				sb.append("\r\n");
			}	
			text = sb.toString();
		} else text = initialText;
		// current text processing for procedure      
		if (isProcedureTag(memoName)) {
			text = instanciateTextForProcedure(text);
		} else {
			text = instanciateTextForNoProcedure(text);
		}
		return text;
	}

	// current text processing in case of non-procedure
	private final static String instanciateTextForNoProcedure(String text) {
		StringBuilder sbText = new StringBuilder();
		sbText.append("\r\n");
		if (sbTemp[3] != null) {
			sbText.append(sbTemp[3]);
			sbTemp[3] = null;
		} else
			sbText.append(memoName.substring(memoName.length() - 3));

		// empty lines and PDP visibility lines are removed
	    String[] ls = PdpTool.splitTextIntoArrayLines(text);
	    for (int i = 0; i < ls.length; i++) {
	    	if (ls[i].trim().length() > 0 && !ls[i].trim().startsWith("*î")) {
				if (i == 0) {
					for (int j = sbText.toString().trim().length(); j < 6; j++)
						sbText.append(" ");
					// sbText starts with CRLF, so length()-2 is the width of the visible prefix.
					// The first line's leading columns are overwritten by it: prefix "120" padded
					// to "120   " gives substring(6).
					sbText.append(ls[i].substring(sbText.length() - 2));
				} else {
					sbText.append("\r\n");
					sbText.append(ls[i]);
				}
			}
		}
		
		return sbText.toString();
	}

	// current text processing
	private final static String instanciateTextForProcedure(String text) {
		StringBuilder sbText = new StringBuilder();

		// comment
		if (isCommentTag(memoName)) {
			sbTemp[4] = text.trim();
		} else if (isDetail(memoName)) {
			String[] ls = PdpTool.splitTextIntoArrayLines(text);
			// blank out EXIT when the first line contains EXIT.
			if (ls.length > 1 && ls[0].trim().length() > 13 && ls[0].indexOf("EXIT.") != -1) {
				StringBuilder sb = new StringBuilder();
				// The first "EXIT" in the text plus the character after it is overwritten by five
				// spaces, so later columns do not shift.
				int idx = text.indexOf("EXIT");
				sb.append(text.substring(0, idx));
				for (int i = 0; i < 5; i++) {
					sb.append(" ");
				}
				sb.append(text.substring(idx + 5));
				text = sb.toString();
				ls = PdpTool.splitTextIntoArrayLines(text);
			}
			if(text.endsWith("\r\n"))
				text = text.substring(0,  text.lastIndexOf("\r\n"));
			if (sbTemp[6] != null) {
				if(sbTemp[6].equals("DO") || sbTemp[6].equals("DU")) {
					StringBuilder sb = new StringBuilder();
					int idx = text.indexOf("*!");
					StringBuilder memo = new StringBuilder();
					// obtaining separated comments for visibility code
					if (idx != -1) {
						for (int i = 0; i < ls.length; i++) {
							// Lines carrying *! or *î are moved after the other lines, keeping
							// their order.
							if (ls[i].indexOf("*!") == -1 && ls[i].indexOf("*î") == -1) {
									sb.append(ls[i]);
									sb.append("\r\n");
							} else {
								memo.append(ls[i]);
								memo.append("\r\n");
							}	
						}
						sb.append(memo);	
						text = sb.toString();
						ls = PdpTool.splitTextIntoArrayLines(text);
					}
				} 
				// current text processing for TYPE equal to:
				if (sbTemp[6].equals("IT") || sbTemp[6].equals("DW")) {
					int indice = text.indexOf(" IF ");
					StringBuilder sbSpace = new StringBuilder();
					for (int i = 0; i < indice; i++) {
						sbSpace.append(" ");
					}
					// Everything before the first " IF " becomes spaces and each " IF " becomes
					// four spaces, so columns stay aligned. The text is expected to contain " IF
					// ".
					sbTemp[5] = sbSpace.toString() + text.substring(indice).replace(" IF ", "    ");
				} else if (sbTemp[6].equals("DU")) {
					StringBuilder sbPartText = new StringBuilder();
					int indice = 0;
					for (int i = 0; i < ls.length; i++) {
						if(ls[i].trim().startsWith("*!")|| ls[i].trim().startsWith("*î") ) {
							sbPartText.append(ls[i]);
							sbPartText.append("\r\n");
						}
							if (ls[i].trim().charAt(0) == 'F' && ls[i].trim().indexOf("-A.") != -1) {
								indice = i;
								sbPartText.append(ls[indice + 1]);
								sbPartText.append("\r\n");
							}
					}
					sbTemp[5] = sbPartText.toString();
					// memoDU is the first 5 characters of the last F...-A. line plus "-", e.g.
					// "F2010-". The next detail drops the lines containing it.
					memoDU = ls[indice].trim().substring(0, 5) + "-";
				} else if (sbTemp[6].charAt(0) == 'D') {
					// Other D types drop their first line. DC, DI and DV then clear the type so it
					// is not written.
					sbTemp[5] = text.toString().substring(text.indexOf("\r\n") + 2);
					if (sbTemp[6].equals("DC") || sbTemp[6].equals("DI") || sbTemp[6].equals("DV"))
						sbTemp[6] = null;
				} else if(sbTemp[6] != null){
					if(ls.length > 1) {

						StringBuilder sb = new StringBuilder(text.length());
						
						boolean caseOfOK = false;
						for (int i = 0; i < ls.length; i++) {
							if (i == 0) {
								// comment: remove text between columns 14 and 73 for tag Fxxxxx1. when the end of text = columns 14 
								int end = ls[i].length();
								if (end > 72)
									end = 72;
								// The first line is kept only from column 14 on, and only when
								// columns 14 to 72 hold something.
								if (ls[i].substring(13, end).trim().length() > 0) {
									sb.append(ls[i].substring(13));
									sb.append("\r\n");
								}
							} else {
								if (ls[i].trim().length() > 0 && ls[i].trim().charAt(ls[i].trim().length() - 1) == 'T') {
									if(caseOfOK == false) {
										if (memoName.length() > 6) {
											sb.append(memoName.substring(5));
											if (memoName.substring(5).length() == 2)
												sb.append(" ");
											sb.append(memoName.substring(5));
											caseOfOK = true;
										} else {
											sb.append(memoName.substring(3));
											if (memoName.substring(3).length() == 2)
												sb.append(" ");
											sb.append(memoName.substring(3));
											caseOfOK = true;
										}
									} else {
										sb.append("      ");
									}
									sb.append(ls[i].substring(6));
								} else {
									sb.append(ls[i]);
									sb.append("\r\n");
								}
							}
						}
						
						sbTemp[5] = sb.toString();
						
					}
				} else {
					if(text.indexOf("*!") != -1 && ls.length > 1) {
						StringBuilder sb = new StringBuilder(text.length());
						for (int i = 0; i < ls.length; i++) {
							if (i == 0) {
								// comment: remove text between colonnes 14 and 73 when the end of text = column 14 for  
								// tag Fxxxxx1. succeeded by a comment
								if (ls[i].substring(13, 72).trim().length() > 0) {
									sb.append(ls[i].substring(13));
									sb.append("\r\n");
								}
							} else {
								sb.append(ls[i]);
								sb.append("\r\n");
							}
						}
						sbTemp[5] = sb.toString();			
					}
				}		
			}
			
			// building the text
			if (sbTemp[1] != null && sbTemp[1].length() > 0) {
				sbText.append(instanciateMemoInfos());
			} else {
				if (positiveLenghtText)
					sbText.append("\r\n");
				// level variable empty
				if (sbTemp[0] != null && sbTemp[0].length() > 0) {
					sbText.append(sbTemp[0]);
					sbText.append("\r\n");
					sbTemp[0] = null;
				}
				
				// strLineNumber followed by [space] as much as necessary 
				StringBuilder StLineNumber = new StringBuilder(6);

				ls = PdpTool.splitTextIntoArrayLines(text);
				boolean firstIsCondition = ls[0].trim().length() > 0
						&& ls[0].trim().charAt(ls[0].trim().length() - 1) == 'C';
				// Length 10 drops index 6 and length 12 drops index 8. Other names longer than 6
				// repeat their suffix from index 5, and shorter ones from index 3. The suffix is
				// padded to 3 and given only once when the first line ends with 'C', e.g. "F2010"
				// gives "10 10 ".
				if (memoName.length() == 10) {
					StLineNumber.append(memoName.substring(3, 6) + memoName.substring(7));
				} else if (memoName.length() == 12) {
					StLineNumber.append(memoName.substring(5, 8) + memoName.substring(9));
				} else if (memoName.length() > 6) {
					if (!firstIsCondition) {
						StLineNumber.append(memoName.substring(5));
						for (int i = StLineNumber.length(); i < 3; i++) {
							StLineNumber.append(" ");
						}
						StLineNumber.append(memoName.substring(5));
					} else {
						StLineNumber.append(memoName.substring(5));
					}
				} else {
					if (!firstIsCondition) {
						StLineNumber.append(memoName.substring(3));
						for (int i = StLineNumber.length(); i < 3; i++) {
							StLineNumber.append(" ");
						}
						StLineNumber.append(memoName.substring(3));
					} else {
						StLineNumber.append(memoName.substring(3));
					}
				}
				for (int i = StLineNumber.length(); i < 6; i++) {
					StLineNumber.append(" ");
				}

				sbText.append(StLineNumber);

				String memoCondition = "";
				String currentCondition = "";
				
				if (memoDU != null) {
					if (text.indexOf(memoDU) != -1) {
						// The lines that contain memoDU are dropped, however many there are.
						String[] newls = new String[ls.length];
						int indice = 0;
					    for (int i = 0; i < ls.length; i++) {
					    	if(ls[i].indexOf(memoDU) == -1) {
					    		newls[indice] = ls[i];
					    		indice++;
					    	}
					    }
					    ls = Arrays.copyOf(newls, indice);
						memoDU = null;
					}
					boolean isSCol7 = !firstIsCondition && text.length() > 0 ? text.charAt(6) != ' ' : false;
					// memoDU survives only when NextSentenceNecessary says the text still needs
					// it.
					if (!InitCblgenFromCbltxt.NextSentenceNecessary(text, isSCol7))
						memoDU = null;
				}

				for (int i = 0; i < ls.length; i++) {
					if (ls[i].trim().length() > 0 && !ls[i].trim().startsWith("*î")) {
                       // if the line is longer than 75, obtain its current condition from column 76
						if (ls[i].length() > 75) {
							// currentCondition is only updated by lines longer than 75, so shorter
							// lines inherit the previous condition. A line whose condition differs
							// from the previous non-blank line gets the 3-character prefix twice
							// instead of its first 6 columns.
							currentCondition = ls[i].substring(75).trim();
						}
						if (i == 0) {
							sbText.append(ls[i].substring(6));
						} else {
							if (currentCondition.equals(memoCondition)) {
								sbText.append("\r\n");				
								sbText.append(ls[i]);
							} else {
								sbText.append("\r\n");
								sbText.append(StLineNumber.substring(0, 3));
								sbText.append(StLineNumber.substring(0, 3));				
								sbText.append(ls[i].substring(6));
							}
						}				
						memoCondition = currentCondition;
					}

				}
			}

		}

		return sbText.toString();
	}

	// generates the content of the cbltxt file: tags and texts, visiting all sons
	private final static StringBuilder visit(IGeneratedTag tag, String allText, StringBuilder text) {
		// first (root) tag: nothing is written for it
		if (!generatedInfoWriting) {			
			setGeneratedInfoWriting(true);
		} else {
			String action = tag.getProperty("action");
			String level = tag.getProperty("level");
			String ref = tag.getProperty("ref");
			
	        // F80 tags with * action: insert a space at position 5 of ref
			if (ref != null && ref.trim().length() > 4 && ref.substring(0, 4).indexOf(" ") == -1  && ref.charAt(4) != ' ' ) {				
				if(action != null 
						&& action.charAt(0) == '*'
						&& tag.getName().substring(0, 3).equals("F80")) {
					StringBuilder sb = new StringBuilder(ref.length());
					sb.append(ref.substring(0, 4));
					sb.append(" ");
					// This replaces the character at index 4 rather than inserting one, so
					// "ABCDE12" becomes "ABCD 12".
					sb.append(ref.substring(5));
					ref = sb.toString();
				}
			} 
			if (ref != null && tag.getName().substring(0, 3).equals("F20")
			     && ref.trim().length() > 6 && ref.substring(0, 6).indexOf(" ") == -1 
			     && !ref.trim().equals("$$$$ERR")
			     && !ref.contains("$")) {
				StringBuilder sb = new StringBuilder(ref.length());
				sb.append(ref.substring(0, 6));
				sb.append(" ");
				ref = sb.toString();
			}
			 // *R action without ref
			if ("*R".equals(action) && (ref == null || ref.trim().length() == 0)) {
				//*R + ref = HELP
				if(tag.getName().equals("F8095"))
					ref = "HELP";
				 // *R + ref = LE00
				if(tag.getName().equals("F8098"))
					ref = "LE00";
				 // *R + ref = OKKO
				if(tag.getName().equals("F8099"))
					ref = "OKKO";
				// F81 tags: no action nor ref
				if(tag.getName().substring(0, 3).equals("F81")) {
					action = null;
					ref = null;
				}
			}
			String categ = tag.getProperty("categ");
			String type = tag.getProperty("type");

			// These tags write no tag line, but their text and children are still visited.
			if (! tag.getName().equals("LINKAGE")
				&&! tag.getName().equals("PROCEDURE-DIVISION") 
				&& ! tag.getName().endsWith("SUP")) {
				 // sort starting with 9: insert a space before the last $ of the name
					String sort = tag.getProperty("sort");
					String name = tag.getName();
					if(sort != null && sort.charAt(0) == '9') {
						// A space goes in before the last $ of the name, e.g. "F2010A$1" becomes
						// "F2010A $1".
						if(sort.length() > 8 && sort.substring(6, 8).equals(" $")) {
							int i = name.lastIndexOf("$");
							StringBuilder sb = new StringBuilder(name.length() + 1);
							sb.append(name.substring(0, i));
							sb.append(" ");
							sb.append(name.substring(i));
							name = sb.toString();
						} 
						   // add [space]
						if (sort.trim().length() == 8 && sort.charAt(6) == '$')
							name += " ";
					}				
					text.append(instanciateTag(name, action, level, ref, categ, type));
			}
			if(text.length() > 0)
				positiveLenghtText = true;
		}

		currentIndex = tag.getBeginIndex();

		Iterator<IGeneratedTag> it = tag.sons();
		// tag with sons
		if (it.hasNext()) {
			while (it.hasNext()) {
				IGeneratedTag childTag = it.next();

				if (currentIndex < childTag.getBeginIndex()) {
					// Text between children, and after the last one, is converted as part of the
					// enclosing tag.
					text.append(instanciateText(allText.substring(currentIndex, childTag.getBeginIndex())));
					if(text.length() > 0)
						positiveLenghtText = true;
					currentIndex = childTag.getBeginIndex();
				}
				visit(childTag, allText, text);
				currentIndex = childTag.getEndIndex();
			}
			if (currentIndex < tag.getEndIndex()) {
				text.append(instanciateText(allText.substring(currentIndex, tag.getEndIndex())));
				if(text.length() > 0)
					positiveLenghtText = true;
				currentIndex = tag.getEndIndex();
			}
		} // tag without sons
		else if (!(tag instanceof NodeRootTag)) {
			text.append(instanciateText(tag.getGeneratedInfo().getText().subSequence(tag.getBeginIndex(), tag.getEndIndex()).toString()));
			if(text.length() > 0)
				positiveLenghtText = true;
			currentIndex = tag.getEndIndex();
		} 
		
		
		return text;

	}

}
