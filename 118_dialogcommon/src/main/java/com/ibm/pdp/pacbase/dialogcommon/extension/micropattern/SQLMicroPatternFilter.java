package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.util.sql.MpSQLExtractionMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter for the SQL micro patterns: creates the F81FI tags of the called segments
 * and collects the SQL accesses into the processing context.
 */
public class SQLMicroPatternFilter implements IMicroPatternFilter {
	
	 public static final String copyright = "Licensed Materials - Property of Acme Ltd\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Ltd. 2015, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	static String NEW_LINE = "\r\n";
	
	/**
	 * IdTree for F80 management :
	 */
	public static final String[] F80_HIERARCHY_FOR_SQLSRV = new String[] {"R", "RU", "P", "RN", "W", "RW", "D", "UN","CL", "RA", "DC-ALL", "P-ALL", "RN-ALL", "CL-ALL"};
	public static final String[] F80_HIERARCHY_FOR_SQL = new String[] {"R", "RU", "P", "RN", "W", "RW", "D", "UN","CL"};
	
	protected static final String DOUBLEQUOTE = "\"";

	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context) {
		// Retrieving the design entity being generated
		Object obj = context.getData("DESIGN_FILE_IN_CONTEXT");
		if (obj instanceof EObject) {
			// The design entity must be a RadicalEntity; any other EObject fails this cast.
			RadicalEntity re = (RadicalEntity) obj;
			EList list = null;
			// The server hierarchy extends this one with RA and the -ALL codes. Array order
			// decides which tag counts as the first and the last standard access.
			String[] f80Hierarchy = F80_HIERARCHY_FOR_SQL;
			
			// PacScreen
			if (re.eClass().getClassifierID() == 70) {
				PacScreenWrapper currentScreen = new PacScreenWrapper((PacScreen) re);
				list = currentScreen.getCSLines();
			}
			// PacServer
			if (re.eClass().getClassifierID() == 101) {
				PacServerWrapper currentServer = new PacServerWrapper((PacServer) re);
				list = currentServer.getCSLines();
				// For PacServer, we apply different hierarchy
				f80Hierarchy = F80_HIERARCHY_FOR_SQLSRV; 
				
			}
			if(list != null) {
				
				List<String> lsseg = new ArrayList<String>();
				
				// Only segment-call lines contribute, in line order, duplicates included. Every
				// element must be a PacAbstractCSLine.
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					PacAbstractCSLine csLine = (PacAbstractCSLine) iterator.next();
					if (csLine instanceof PacCSLineSegmentCall) {
						PacCSLineSegmentCall line = (PacCSLineSegmentCall)csLine;
						lsseg.add(line.getSegmentCode());
					}
				}
				
				IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
				IBuilderTag current = genInfoBuilder.tagFromName("F81FI");
				if (current != null) {
					String text = current.getText().toString();
					// The delimiter is taken from the tag text rather than NEW_LINE, so the line
					// starts found below match that text.
					String newLine = PdpTool.determineDelimiterOfV2(text);
					// Offsets found in the text are relative to the tag, so this begin index turns
					// them into builder positions.
					int beginIndexForText = current.getBeginIndex();
					
					// Each segment's F81FI tag is created once, and only when its IF test line is
					// in the F81FI text. The tag spans from the start of that line to the end of
					// the line performing F80-<segment>-CL.
					for (int i=0; i<lsseg.size(); i++) {
						String segcode = lsseg.get(i);
						String tfn = "F81FI-" + segcode;
						IBuilderTag tfn_current = genInfoBuilder.tagFromName(tfn);
						// search "IF  II-FST = '0' AND TECH-EXTNAM = SPACE"
						int indexbeginning = text.indexOf("IF  " + segcode + "-FST = '0' AND TECH-EXTNAM = SPACE");
						// MP appears first time
						if (tfn_current == null && indexbeginning != -1) {	
							// find begin of line
							indexbeginning = text.lastIndexOf(newLine, indexbeginning) + newLine.length();
							// search "PERFORM F80-II-CL THRU F80-FN."
							int indexlastLine = text.indexOf("PERFORM F80-" + segcode + "-CL THRU F80-FN.");
							// find end of line
							indexlastLine = text.indexOf(newLine, indexlastLine) + newLine.length();
							// add tag
							tfn_current = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForText + indexbeginning, beginIndexForText + indexlastLine, tfn);
						}
					}
				}
								
				
				// Collecting all SQL micro patterns in the model 
				Iterator<IMicroPattern> it = microPatterns.iterator();
				ArrayList<IMicroPattern> listst = new ArrayList<IMicroPattern>();
				ArrayList<IMicroPattern> listsp = new ArrayList<IMicroPattern>();
				ArrayList<IMicroPattern> listmp = new ArrayList<IMicroPattern>();

				while (it.hasNext()) {
					IMicroPattern mp = it.next();
					// The id match is exact and case-sensitive.
					if (mp.getId().equals("SQL")) {

						String declaration = getDeclaration(mp);
						
						if (isStandard(declaration))
							listst.add(mp);
						else
							listsp.add(mp);
						listmp.add(mp);
					}
				}
				
				IBuilderTag current80 = genInfoBuilder.tagFromName("F80");
				if (current80 != null) {// a 80 Strategy is used
					manageSpecificAccess(genInfoBuilder, current80, listmp, context, f80Hierarchy);
				}
				
			}
		}
		// The micro pattern list is returned unchanged; only tags and context data are added.
		return microPatterns;
	}

	private String getDeclaration(IMicroPattern mp){
		if(mp.getAnalyzerResult() == null){
			return mp.getOriginalHeaderDeclaration();
		} else {
			return convertToAttributes( mp, mp.getAnalyzerResult().getParameters());
		}
	}
	
	private String convertToAttributes( IMicroPattern mp, Map<String,Object> parameters){
		
    	Object prmGrp = parameters.get("CSR");
    	Object prmSe1 = parameters.get("SE1");
    	Object prmAc1 = parameters.get("AC1");
    	Object prmAc2 = parameters.get("AC2");
    	// For CSR AA and SE1 R this builds *!SQL"AA R". Adding AC1 X and AC2 Y gives *!SQL"AA R X
    	// Y", with two spaces before Y because AC1 is followed by a space.
    	StringBuilder buffer = new StringBuilder("*!SQL");
    	buffer.append(DOUBLEQUOTE);
    	
		// Cursor code
    	if (prmGrp != null && prmGrp instanceof String) {
    		buffer.append(prmGrp);
    	}
		// Separator
    	if (prmSe1 != null && prmSe1 instanceof String) {
    		buffer.append(' ').append(prmSe1);
    	}
		// 1st Access code
    	if (prmAc1 != null && prmAc1 instanceof String) {
    		buffer.append(' ').append(prmAc1).append(' ');
    	}
		// 2nd Access code
    	if (prmAc2 != null && prmAc2 instanceof String) {
    		buffer.append(' ').append(prmAc2);
    	}
    	buffer.append(DOUBLEQUOTE);
    	
    	return buffer.toString();
	}
	
	protected void manageSpecificAccess(final IGenInfoBuilder genInfoBuilder,
			IBuilderTag current80, ArrayList<IMicroPattern> listmp, IMicroPatternProcessingContext context, String[] f80Hierarchy) {
		
		final List<MpSQLExtractionMethod> sortedListEx = new ArrayList<MpSQLExtractionMethod>();
		final List<MpSQLExtractionMethod> sortedListSp = new ArrayList<MpSQLExtractionMethod>();
		final List<MpSQLExtractionMethod> sortedListAll = new ArrayList<MpSQLExtractionMethod>();
		HashMap lsAccessByCursor = new HashMap<String,List<MpSQLExtractionMethod>>();
		
		for (int i = 0; i < listmp.size(); i++) {
			
			StringTokenizer tokenizer = null;
			
			IMicroPattern mp = listmp.get(i);
			String declaration = getDeclaration(mp);
			
			tokenizer = getTokenizer(declaration);

			String cursorCode = "";
			String accessCode = "";
			String extractMethod = "";
			String specificAccess = "";
			int k = 0;

			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				if (k == 0) {
					cursorCode = token.toUpperCase();
				}
				if (k == 2) {
					accessCode = token.toUpperCase();
				}
				
				/**
				 * Fifth token: extract method, or specific access code when it is
				 * shorter than 3 characters and the access is not EX
				 *  */
				
				if (k == 4) {
					extractMethod = token.toUpperCase();
					if ( extractMethod.length() < 3 && ! accessCode.equals("EX")) 
					{
						specificAccess = token.toUpperCase();
						extractMethod = "";
					}
					// Words after the fifth are never read.
					break;
				}

				k++;
			}

			String lastStandardAccess = "";
			String firstStandardAccess = "";
			IBuilderTag currentTag = genInfoBuilder.tagFromName("F80-" + cursorCode);
			if (currentTag != null)
				currentTag = currentTag.firstSon();
			else
				currentTag = current80.firstSon().nextTag();
			// Without such a tag, both first and last standard access stay empty strings.
			if (currentTag != null) {
				lastStandardAccess = findLastStandardAccess(genInfoBuilder, cursorCode,f80Hierarchy);
				firstStandardAccess = findFirstStandardAccess(genInfoBuilder, cursorCode,f80Hierarchy);
			}

			// Objects Creations
			if (extractMethod.trim().length() > 0) {
				MpSQLExtractionMethod sqlex = new MpSQLExtractionMethod(declaration);
				sqlex.setCursorCode(cursorCode);
				sqlex.setMethodName(extractMethod);
				sqlex.setSpecificAccess(accessCode);

				sqlex.setLastStandardAccess(lastStandardAccess);
				sqlex.setFirstStandardAccess(firstStandardAccess);
				sqlex.setReferenceTagName("");
				sqlex.setStandardAccess("");

				sortedListEx.add(sqlex);
			} else 
			{
				/** Without a specific access code in the fifth token,
				 * the access code itself is the specific access.
				 */
				if (specificAccess.trim().length() == 0) {
					MpSQLExtractionMethod sqlsp = new MpSQLExtractionMethod(declaration);
					sqlsp.setCursorCode(cursorCode);
					sqlsp.setMethodName("");
					sqlsp.setSpecificAccess(accessCode);
					sqlsp.setBeforeStandardAccess(false);

					sqlsp.setLastStandardAccess(lastStandardAccess);
					sqlsp.setFirstStandardAccess(firstStandardAccess);
					sqlsp.setReferenceTagName("");
					sqlsp.setStandardAccess("");
				
					// Check If the Specific  access  is an overrided Standard
					// Because the overrided standard access needs to be located within the full tree 
					// This time:  the f80Hierarchy defined for each design type is considered  
					boolean found = false;
					// Override detection uses the design's hierarchy, so RA and the -ALL codes
					// count as overridden only for a PacServer.
					for (String access : f80Hierarchy ){
						if (access.equals(accessCode)) 
						{
							found = true;
						}
					}
					sqlsp.setOverridedStandardAccess(found);
					sortedListSp.add(sqlsp);
					continue;
				} 
				else 
				{
					// The short fifth word is the specific access, and the third word is kept as
					// its standard access. These entries enter the total list before all SP and EX
					// entries.
					MpSQLExtractionMethod sqlsp = new MpSQLExtractionMethod(declaration);
					sqlsp.setCursorCode(cursorCode);
					sqlsp.setMethodName("");
					sqlsp.setSpecificAccess(specificAccess);
					sqlsp.setStandardAccess(accessCode);
					sqlsp.setBeforeStandardAccess(false);

					sqlsp.setLastStandardAccess(lastStandardAccess);
					sqlsp.setFirstStandardAccess(firstStandardAccess);
					sqlsp.setReferenceTagName("");
					
					sortedListAll.add(sqlsp);
				}
			}
		}

        if(sortedListEx != null && !sortedListEx.isEmpty())
        {
            // Collections.sort is stable, so extraction methods with the same cursor and specific
            // access keep their micro pattern order.
            Collections.sort(sortedListEx, new Comparator<MpSQLExtractionMethod>() {
            	public int compare(MpSQLExtractionMethod object1, MpSQLExtractionMethod object2) {
                	int result = Ebcdic.stringCompare(object1.getCursorCode() + object1.getSpecificAccess(), object2.getCursorCode() + object2.getSpecificAccess());
           
                	return result;
                }           
            });
        }
        
        if(sortedListSp != null && !sortedListSp.isEmpty())
        {
            Collections.sort(sortedListSp, new Comparator<MpSQLExtractionMethod>() {
            	public int compare(MpSQLExtractionMethod object1, MpSQLExtractionMethod object2) {
                	int result = Ebcdic.stringCompare(object1.getCursorCode() + object1.getSpecificAccess(), object2.getCursorCode() + object2.getSpecificAccess());
                	
                	// Another criteria added to sort : 
                	// The third criteria for sorting is the length of specific access
                	// Example: 
                	//1 - SSE - 
                	//2 - SSE            ZC
                	//3 - SSE            ZD
                	//4 - SSE            ZDC
                	if (result != 0 && object1.getCursorCode().equals(object2.getCursorCode())
                			&& object1.getSpecificAccess().length() != object2.getSpecificAccess().length() ) 
                	{
                		// Within one cursor, a longer specific access is always placed after a
                		// shorter one. For cursor SSE, ZDC would come before ZE since D
                		// precedes E; here ZDC is placed after it.
                		result = object1.getSpecificAccess().length() - object2.getSpecificAccess().length();
                	}
                	
                	return result;
                }           
            });
        }

	    List<MpSQLExtractionMethod> sortedListSpByCursor = new ArrayList<MpSQLExtractionMethod>();
		
		// SP Access
	    boolean isFirst = true;
		for (int i = 0; i < sortedListSp.size(); i++) 
		{
	    	MpSQLExtractionMethod mpex = sortedListSp.get(i);
	    	if (i > 0) {
	    		MpSQLExtractionMethod mpexPrev = sortedListSp.get(i-1);
	    		
	    		/*- Set the reference to the function with a priority of a specific Access
	    		 *- For specific accesses related to a same Cursor
	    		 *  -> only specific Access which are overrided are explicitly set with a reference 
	    		 *     except the first one ( which takes a logical reference )
	    		 *- Otherwise the Non Override Access is not explicitly set with a 
	    		 *  reference either. */
	    	   	String functionCode = "F80-" + mpexPrev.getCursorCode() + "-" + mpexPrev.getSpecificAccess();
	    	   	
	    		if (mpexPrev.getCursorCode().equals(mpex.getCursorCode()) ) 
	    		{
	    			// Within one cursor, an overridden standard access always takes the previous
	    			// entry as its reference. A non-overridden one takes it only once an earlier
	    			// non-overridden entry of the same cursor has been seen.
	    			if (mpex.isOverridedStandardAccess() || !isFirst) 
	    			{
	    				mpex.setReferenceTagName(functionCode);
	    			}
	    		} else 
	    		{
	    			// A new cursor starts a fresh list, so each cursor's "_SP" key holds only its
	    			// own entries.
	    			sortedListSpByCursor 	= new ArrayList<MpSQLExtractionMethod>();
	    			isFirst = true;
	    		}
	    	}
	    	
	    	// Afin ne sélectionner que l'accès le plus général possible
	    	// On précise que l'accès n'est PAS RENSEIGNE dans le MP.
			if(! mpex.isOverridedStandardAccess() ) {
				isFirst = false;
			}
			
			sortedListSpByCursor.add(mpex);
	
			sortedListAll.add(mpex);
	    	
	    	if (lsAccessByCursor.get(mpex.getCursorCode())!=null) {
	    		lsAccessByCursor.put(mpex.getCursorCode(), sortedListAll);
	    	}
	    	
	    	if (context.getData(mpex.getCursorCode() + "_SP") == null) {
				// The list object itself is stored, so entries of the same cursor added later
				// still appear under the key. A value already present for the key is kept.
				context.setData(mpex.getCursorCode() + "_SP", sortedListSpByCursor);
	    	} 
		}
		
		// Ex Access
		boolean foundex = false;
		List<MpSQLExtractionMethod> sortedListExByCursor = new ArrayList<MpSQLExtractionMethod>();
		int num = 1;
		for (int i = 0; i < sortedListEx.size(); i++) 
		{
	    	MpSQLExtractionMethod mpex = sortedListEx.get(i);
	    	
	    	if (i > 0) 
	    	{
	    		MpSQLExtractionMethod mpexPrev = sortedListEx.get(i-1);
	    		//Si ce n'est pas le même index EX alors réinitialiser le tableau
	    		if(! mpexPrev.getCursorCode().equals(mpex.getCursorCode()))
	    			sortedListExByCursor 	= new ArrayList<MpSQLExtractionMethod>();
	    	}
	    	
	    	boolean isEx = false;
			// Checked only once the cursor already has an entry, so the first extraction
			// method of a cursor is never tested.
			if (sortedListExByCursor.size() > 0) 
			{
				isEx = isExistingUnexpectedEX(mpex, sortedListExByCursor); 
			}
			// The message is printed at most once per call. It is skipped when the declaration
			// names the cursor followed by EX.
			if (isEx && !foundex) {
				if(!mpex.getDeclaration().contains(mpex.getCursorCode() + " EX ")) {
					System.out.println("unexpected EX found for cursor " + mpex.getCursorCode()
							+ " - Extract Method " + mpex.getMethodName());
					foundex = true;
				}
			}

			// The number is left-padded to three digits: 1 gives "001" and 42 gives "042". 1000
			// keeps only its last three digits, "000". num is never reset per cursor, so numbering
			// runs across all cursors in sort order.
			String criteriaNumber = String.valueOf(num);
			criteriaNumber = "000" + criteriaNumber;
			criteriaNumber = criteriaNumber.substring(criteriaNumber.length() -3);
			mpex.setCriteria(criteriaNumber + mpex.getSpecificAccess());

			sortedListExByCursor.add(mpex);
			sortedListAll.add(mpex);
			num++;
	    	if (context.getData(mpex.getCursorCode() + "_EX") == null) 
	    	{
				context.setData(mpex.getCursorCode() + "_EX", sortedListExByCursor);
	    	} 
		}
		
		// The total list holds, in order, the short-specific entries, the sorted SP entries, then
		// the sorted EX entries. A value already in the context is kept.
		if (context.getData("SQLTOT") == null) 
    	{
			context.setData("SQLTOT", sortedListAll);
    	} 
	}

	
	private String findFirstStandardAccess(IGenInfoBuilder genInfoBuilder, String sfseg, String[] idTreeNames) {
		// search the hierarchy from its first access on
		String story;
		sfseg = "F80-" + sfseg;
		// For cursor AA with tags F80-AA-RU and F80-AA-CL present, this returns "F80-AA-RU" and
		// findLastStandardAccess returns "F80-AA-CL". With neither present, both return an empty
		// string.
		for (int i = 0; i < idTreeNames.length; i++) {
			String idName = idTreeNames[i];
			if (genInfoBuilder.tagFromName(sfseg + "-" + idName) != null) {
				// existing tag for this access found, return its name
				story = sfseg + "-" + idName;
				return story;
			}
		}
		return "";

	}

	private String findLastStandardAccess(IGenInfoBuilder genInfoBuilder, String sfseg, String[] idTreeNames) {
		// search the hierarchy from its last access backwards
		String story;
		sfseg = "F80-" + sfseg;
		for (int i = idTreeNames.length - 1; i >= 0; i--) {
			String idName = idTreeNames[i];
			if (genInfoBuilder.tagFromName(sfseg + "-" + idName) != null) {
				// existing tag for this access found, return its name
				story = sfseg + "-" + idName;
				return story;
			}
		}
		return "";

	}

	private boolean isExistingUnexpectedEX(MpSQLExtractionMethod mpexRef, List<MpSQLExtractionMethod> sortedListEx) {
		for (int i = 0; i < sortedListEx.size(); i++) {
			MpSQLExtractionMethod mpex = sortedListEx.get(i);
			// True when an earlier entry with the same cursor and method was declared with EX, and
			// the new entry has a nonblank specific access.
			if ( 
				mpexRef.getCursorCode().equals(mpex.getCursorCode())
				&& mpexRef.getMethodName().equals(mpex.getMethodName())
				&& mpex.getDeclaration().contains(" EX ")
				&& mpexRef.getSpecificAccess().trim().length() > 0
			   ) 
			{
				return true;
			}
		}
		return false;
	}
	
	protected void manageSpecificAccess2(IGenInfoBuilder genInfoBuilder,
			IBuilderTag current80, ArrayList<IMicroPattern> listsp, IMicroPatternProcessingContext context) {
		for (int i = 0; i < listsp.size(); i++) {
			IMicroPattern mp = listsp.get(i);
			String declaration = getDeclaration(mp);

			StringTokenizer tokenizer = getTokenizer(declaration);
			String cursorCode = "";
			String accessCode = "";
			String extractMethod = "";
			int k = 0;
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				if (k == 0) {
					cursorCode = token.toUpperCase();
				}
				if (k == 2) {
					accessCode = token.toUpperCase();
				}
				if (k == 4) {
					extractMethod = token.toUpperCase();
					break;
				}
				k++;
			}
			getOrCreateTagCursorAccess(genInfoBuilder, cursorCode, accessCode, extractMethod, current80);
		}
	}

	public void getOrCreateTagCursorAccess(IGenInfoBuilder genInfoBuilder, String cursorCode, String accessCode,
			String extractMethod, IBuilderTag current80) {
		String text = current80.getText().toString();
		String newLine = PdpTool.determineDelimiterOfV2(text);
		int beginIndexForText = current80.getBeginIndex();
		// must create the tag to say we already used it.
		String tagCursorAccess = "F80-" + cursorCode + "-" + accessCode;
		// Cursor AA, access R and method XYZ give F80-AA-R-XYZ; without a method, F80-AA-R.
		if (extractMethod.length() > 0)	{
			tagCursorAccess += '-' + extractMethod;
		}
		IBuilderTag tagCursorAccessToCreate  = genInfoBuilder.tagFromName(tagCursorAccess);
		
		if  (tagCursorAccessToCreate == null) { // MP appears first time  
			String tagParentName = current80.getName();
												// search "F80" + accessCode + "-FN"
			int indexEtiqFN = text.indexOf("F80"+accessCode+"-FN");
			tagParentName = genInfoBuilder.includingTag(beginIndexForText + indexEtiqFN, beginIndexForText + indexEtiqFN+1).getName();
			// The new tag is empty, starts at the beginning of the line holding the label, and is
			// nested under the tag that includes the label.
			if (indexEtiqFN != -1) {
				indexEtiqFN = text.lastIndexOf(newLine, indexEtiqFN) + newLine.length(); // debut ligne du tag
				// add tag
				tagCursorAccessToCreate = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForText + indexEtiqFN, beginIndexForText + indexEtiqFN, 
						tagCursorAccess, tagParentName);
			}
		}
	}


	
	
	/**
	 * Only the third word decides. RA and DC count as standard here, while UN does not.
	 */
	private boolean isStandard(String mpdeclaration) {
		StringTokenizer tokenizer = getTokenizer(mpdeclaration);

		int k = 0;
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (k == 2) {
				String access = token.toUpperCase();
				String[] standardAccessList = new String[] {"R", "RU", "W", "RW", "D", "P", "RN", "CL", "RA", "DC"};
				for (String s : standardAccessList) {
					if (access.equals(s)) {
						return true;
					}
				}
			}
			k++;
		}
		return false;
	}
		
	protected StringTokenizer getTokenizer(String mpdeclaration) {
		int indexfirst = mpdeclaration.indexOf(DOUBLEQUOTE.charAt(0));

		int indexlast = mpdeclaration.lastIndexOf(DOUBLEQUOTE.charAt(0));
		// The declaration must hold two double quotes. With none, or only one, the substring
		// bounds are invalid and an exception is thrown.
		String toAnalyse = mpdeclaration.substring(indexfirst + 1,indexlast);
		// Delimiters are returned as tokens, so in "AA R X" the words sit at k 0, 2 and 4. Each
		// extra space adds one more token and shifts every later word up by one index.
		return new StringTokenizer(toAnalyse, " ", true);
	}

	protected boolean isFunctionInSpecific(IGenInfoBuilder giBuilder, String functionCode) {
		IBuilderTag tag = giBuilder.tagFromName(functionCode);
		if (tag == null) {
			return false;
		}
		if (tag.getProperty("msp") != null) {
			return true;
		} else {
			IBuilderTag son = tag;
			boolean sonIsFromMacro = false;
			// Only sons starting at the same offset as the tag are walked. A son carrying both msp
			// and level marks the tag as coming from a macro.
			while (son.firstSon() != null && son.firstSon().getRelativeBeginIndex() == 0) {
				son = son.firstSon();
				if (son.getProperty("msp") != null && son.getProperty("level") != null) {
					sonIsFromMacro = true;
				}
			}
			// A zero-length TagForXnnMP tag without sons counts as not in specific.
			if (tag.getLength() == 0) {
				// tag is not in specific
				if (tag.getProperty("TagForXnnMP") != null && ! tag.hasSon()) {
					// tag represents a call
					return false;
				}
				// the son corresponding to the main generable tag is in specific.
	
				if ("True".equals(son.getProperty("SpecificTag")) && !sonIsFromMacro) {
					// do not treat tags from macro
					return true;
				}
			}
			if ("True".equals(son.getProperty("SpecificTag"))) {
				String content = new String(tag.getText().toString().toCharArray());
				int commentIndex = 0;
				int commentLength = 7;
				int indexNewLine = content.indexOf(NEW_LINE);
	
				// Leading lines starting with six spaces and an asterisk are fixed-format COBOL
				// comment lines. They are skipped so the check below sees the first code line.
				// They are recognised only when lines end with NEW_LINE.
				if (content.startsWith("      *")) {
					String beginningOfComment;
					commentIndex = commentLength; 
					beginningOfComment = NEW_LINE + "      *";
					commentIndex = content.indexOf(beginningOfComment, commentIndex);
					if (commentIndex == indexNewLine) {
						while (commentIndex == indexNewLine) {
							indexNewLine = content.indexOf(NEW_LINE, indexNewLine + NEW_LINE.length());
							commentIndex = content.indexOf(beginningOfComment, indexNewLine);
						}
						content = content.substring(indexNewLine);
					} else {
						// only one line of comment
						content = content.substring(indexNewLine);
					}
				}
				
				content = content.trim();
				// True only when the first code line is the paragraph label functionCode followed
				// by a period.
				return content.startsWith(functionCode + ".");
			}
			return false;
		}
	}

	public IBuilderTag searchLastTagFor(IBuilderTag firstTag, String category) {
		IBuilderTag currentTag = firstTag.nextTag();
		IBuilderTag lastTag = null;
		// Stops at the first tag with refInPgm ZZ or another categ. Returns firstTag when even the
		// next tag does not qualify.
		while ((currentTag != null) 
				&& (! "ZZ".equals(currentTag.getProperty("refInPgm")))
				&& (category.equals(currentTag.getProperty("categ")))) {		
			lastTag = currentTag;
			currentTag = currentTag.nextTag();
		}
		if (lastTag != null) {
			return lastTag;
		} else {
			return firstTag;
		}
	}

	public String getName() {
		return "SQL Micro Pattern Filter";
	}
	
	// Putting a value in the property level of the given tag
	private void putLevelInSpecialFunction(IGenInfoBuilder giBuilder, String tagName) {

		IBuilderTag tag = giBuilder.tagFromName(tagName);
		if (tag != null) {
			tag.setProperty("level", "05");
	
		}
	}
	
	

}
