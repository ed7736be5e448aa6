package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.PacTool;

import java.util.Iterator;

/**
 * 
 * Class reponsible for searching the titles for Pacbase functions
 * Result will be the augmentation of the generated tag properties
 * 
 *
 */
public class PacFunctionTitleExtractor {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n"//$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	private static final String CR = PdpTool.EOL;
	private static final String PROC_DIV = "PROCEDURE"; //$NON-NLS-1$
	private static final String FUNCTION_N05 = "N05"; //$NON-NLS-1$
	private static final String FUNCTION_F05 = "F05"; //$NON-NLS-1$

	private static final String SIX_BLANKS = "      "; //$NON-NLS-1$

	private IGeneratedInfo _generatedInfo;
	private String _patternName;
	
	
	/**
	 * 
	 * 
	 * @param generatedInfo a generated Info (beg/end+properties) as returned by the engine
	 * @param patternName used by this PacFunctionTitleExtractor in order to differenciate batch from CICS/IMS
	 */
	public PacFunctionTitleExtractor(IGeneratedInfo generatedInfo,String patternName) {
		_generatedInfo = generatedInfo;
		_patternName = patternName;
	}
	
	/**
	 * Looks only at direct children of the root, ignoring case. A null result leaves every tag
	 * without a title.
	 */
	private IGeneratedTag findFirstTag() {
		IGeneratedTag rootTag = _generatedInfo.getRootTag();
		for (Iterator<IGeneratedTag> sons = rootTag.sons(); sons.hasNext();) {
			IGeneratedTag aTag = sons.next();
			if (PROC_DIV.equalsIgnoreCase(aTag.getName())) {
		    	return aTag;
			}
		}
		return null;
	} 
	
	/**
	 * Treat batch differently for F05 functions
	 * In batch pacbase, every F Function must have a N or a F Sub Function
	 * The first comment to display is in the first N sub Function  
	 */
    private void processF05FunctionComment(IGeneratedTag tag) {
    	
		// Callers pass only tags with at least two sons, so both next() calls below succeed.
		CharSequence text = _generatedInfo.getText().subSequence(tag.getBeginIndex(), tag.getEndIndex());
		// text is :
		//*N05.    NOTE *************************************.
		//      *               *                                   *
		//      *               *GENERATION DE LA PAGE dfkconfEN    *
		//      *               *                                   *
		//      *               *************************************.
    	
	    Iterator<IGeneratedTag> it = tag.sons();
	    // first son is a N*
	    // second son is the F*
	    it.next();
	    // Builds the marker of the second son's comment line. For example, "F05CU" gives "*N05CU",
	    // the six characters at columns 7 to 12.
	    String nextTagName = "*N" + it.next().getName().substring(1); //$NON-NLS-1$
		// iterate lines until first sub function
		// search the first F or N in the text
		// *... N05XX
		//"
		//      *N05. NOTE ... "
    	int nbOfLinesStepped = 0; 
	    // Skips the first line. idx + 12 must stay inside the text for the column test.
	    int idx = PdpTool.getLineEndOffset(text,0);
	    if (idx + 12 >= text.length()) {
  	    	return;
	    }
	    
	    // Skips the F05 paragraph line, so comment lines start here.
	    idx = PdpTool.getLineEndOffset(text,idx);
	    int begin = idx;
	    // Collects lines with '*' in column 7 until the comment line of the second son.
	    while (idx + 12 < text.length() && 
	    		text.charAt(idx+6) == '*'
	    		&& !text.subSequence(idx+6,idx+12).equals(nextTagName)) {
	    	nbOfLinesStepped++;
	    	idx = PdpTool.getLineEndOffset(text,idx);
	    }
	    
	    if (nbOfLinesStepped == 0) {
	    	// the * line is empty : so do not consider it
	    	return;
	    }
	    String s = text.subSequence(begin,idx).toString();
	    String comments = PacTool.formatForGSVNodeTitle(s,FUNCTION_F05,true);
	    if (!"".equals(comments) ){ //$NON-NLS-1$
	    	// The label goes on the F05 tag itself, prefixed by " : ". An empty result leaves it
	    	// unset.
	    	tag.setProperty("GSV_NODE_LABEL_SUPPLEMENT",new StringBuilder(" : ").append(comments).toString()); //$NON-NLS-1$
	    }
		
    }

    /**
     * A tag counts as a macro only when it carries an "msp" property.
     */
    private boolean isMacro(IGeneratedTag tag) {
    	if (tag == null) {
    		return false;
    	}
        String macroName = tag.getProperty("msp");	  //$NON-NLS-1$
        if (macroName != null) {
        	return true;
        } else {
        	return false; 
        }
    }
    
	private void processClassicFunctionComment(IGeneratedTag currentTag) {

		int beginIdx = currentTag.getBeginIndex();
		int endIdx = currentTag.getEndIndex();
		String currentTagName = currentTag.getName();
		IGeneratedTag parent = currentTag.getParent();
		
		StringBuilder txt = new StringBuilder();
        // For macros, names of 6 or 8 characters are cut to 3 or 5, and the first six columns of
        // text are blanked before formatting.
        if (isMacro(currentTag)) {
        	// current tag is the name only
        	if(currentTagName.length() == 6) {
        		// Function or SF or Paragraph
        		currentTagName = currentTagName.substring(0,3);
        	} else if(currentTagName.length() == 8) {
        		// Macro
        		currentTagName = currentTagName.substring(0,5);
        	}
        	txt.append(SIX_BLANKS);
        	txt.append(_generatedInfo.getText().subSequence(beginIdx + 6, endIdx).toString());
        } else {
        	txt.append(_generatedInfo.getText().subSequence(beginIdx, endIdx).toString());
        }
        

        String comments = PacTool.formatForGSVNodeTitle(txt,currentTagName,true);
		   	    
	    if (!"".equals(comments) ){ //$NON-NLS-1$
	    	// The title goes on the parent function, not on the N comment tag, so the parent must
	    	// not be null.
	    	parent.setProperty("GSV_NODE_LABEL_SUPPLEMENT",new StringBuilder(" : ").append(comments).toString()); //$NON-NLS-1$
	    }
	}
	
	private void processExtraction(IGeneratedTag currentTag) {

		if (currentTag == null) {
			return;
		}
		String currentTagName = currentTag.getName();

		// _patternName must not be null. A batch F05 with several sons takes its title from the
		// comment lines between its sons.
		if (FUNCTION_F05.equals(currentTagName) &&
			_patternName.equalsIgnoreCase("com.ibm.pdp.pacbase.batch") && //$NON-NLS-1$
			currentTag.nbOfSons() > 1) {
			processF05FunctionComment(currentTag);
		}
		if (currentTagName.charAt(0) == 'N') {
			// requirement : every CICS/IMS function shall start with N
			// We have to set the special case of N05 Batchs. (for B tools)
			if (!FUNCTION_N05.equals(currentTagName)) {
				processClassicFunctionComment(currentTag);
			} else {
				if (!_patternName.equalsIgnoreCase("com.ibm.pdp.pacbase.batch")) { //$NON-NLS-1$
					processClassicFunctionComment(currentTag);
				} else if (currentTag.getParent().nbOfSons() == 1){
					processClassicFunctionComment(currentTag);
				}
			}
		}
		
		// Depth-first over every descendant, so sub functions at any depth are labeled.
		for (Iterator<IGeneratedTag> sons = currentTag.sons(); sons.hasNext();) {
			IGeneratedTag aSon = sons.next();
			processExtraction(aSon);
		}
    }

    
    /**
     * MAIN METHOD OF CLASS
     * 
     */
	public void buildGeneratedTagPropertyWithTitle() {

		long startTime = System.currentTimeMillis();

		// The PROCEDURE tag itself gets no title, only its descendants.
		IGeneratedTag firstTag = findFirstTag();
		if (firstTag == null) {
			return;
		}

		for (Iterator<IGeneratedTag> sons = firstTag.sons(); sons.hasNext();) {
			IGeneratedTag aSon = sons.next();
			processExtraction(aSon);
		}

		long endTime = System.currentTimeMillis();
		// Elapsed time is printed only when tracing is on.
		if (Trace.traceOn) {
			Trace.outPrintln("PacFuntionTitleExtractor elapsed = " + (endTime - startTime)); //$NON-NLS-1$
		}
	}

    /**
     * Debug output prints each tag as "(name", then its label if any, then its sons, then
     * "name/)".
     */
    private void displayTagProperties(IGeneratedTag aTag) {
    	
    	if (aTag == null) return;
    	
    	String s = aTag.getProperty("GSV_NODE_LABEL_SUPPLEMENT"); //$NON-NLS-1$
    	
    	System.out.print("("+aTag.getName()); //$NON-NLS-1$
    	if (s != null && ! "".equals(s)) {//$NON-NLS-1$
    		System.out.println(" = " + s); //$NON-NLS-1$
    	} else {
    		System.out.println();
    	}
    	for (Iterator<IGeneratedTag> sons = aTag.sons(); sons.hasNext();) {
    		IGeneratedTag aSon = sons.next();
    	    displayTagProperties(aSon);
    	}
    	
    	System.out.println(aTag.getName() + "/)"); //$NON-NLS-1$
    	
    } 
    
    private void displayResult() {
    	System.out.println("Debut affichage resultats"); //$NON-NLS-1$
		for (Iterator<IGeneratedTag> it = _generatedInfo.getRootTag().sons(); it.hasNext();) {
			IGeneratedTag tag = it.next();
			if (PROC_DIV.equals(tag.getName())) {
				displayTagProperties(tag);
			}
		}
    	System.out.println("Fin affichage resultats");; //$NON-NLS-1$
    }
    
    // Main Test
	public static void main(String[] args) {
		// Runs the extractor on a built sample tree in batch mode and prints the result.
		IGeneratedInfo generatedInfo = Util.makeGeneratedInfo();
		PacFunctionTitleExtractor x = new PacFunctionTitleExtractor(generatedInfo,"com.ibm.pdp.pacbase.batch"); //$NON-NLS-1$
		System.out.println("Texte=[" + generatedInfo.getText() + "]" ); //$NON-NLS-1$ //$NON-NLS-2$
		x.buildGeneratedTagPropertyWithTitle();
		x.displayResult();
	}
	
	
	
	/**
	 * Builds the sample tree. PROCEDURE holds F05 with sons N05 and F05CU, then F10 to F14, each
	 * with an N comment and sub functions BB, CC and DD.
	 */
	private static class Util {

		private static String SHORT_COMMENT = "." +  //$NON-NLS-1$
				"    NOTE *CALCUL DE SUR FICHIER   MV-FICHIER *." + CR + //$NON-NLS-1$
				"";		 //$NON-NLS-1$
		
		private static String LONG_COMMENT1 =
				"        NOTE *************************************." + CR + //$NON-NLS-1$
				"" + //$NON-NLS-1$
				"      *               *                                   *" + CR + //$NON-NLS-1$
				"      *               *             "; //$NON-NLS-1$ // mettre ici le nom de la Function
		private static String LONG_COMMENT2 =
				"            *" + CR + "" + //$NON-NLS-1$	 //$NON-NLS-2$
				"      *               *                                   *" + CR + //$NON-NLS-1$
				"      *               *************************************." + CR + //$NON-NLS-1$
				"";		 //$NON-NLS-1$
		

		private	static String FUNCTION_START = "F"; //$NON-NLS-1$
		private	static String COMMENT_START = "N"; //$NON-NLS-1$

		public static IGeneratedInfo makeGeneratedInfo() {
			IEngineFactory engine = new EngineFactory();
			IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
			factory.beginTag("Root");
			
			factory.beginTag("IDENTIFICATION_DIV");
			factory.appendText("Coucou"+CR);	 //$NON-NLS-1$
			factory.endTag();
			
			factory.beginTag(PROC_DIV);
			factory.appendText(PROC_DIV +" DIVISION."+CR);  //$NON-NLS-1$
			
			factory.beginTag(FUNCTION_F05);
	    	factory.beginTag("N05");	 //$NON-NLS-1$
	    	factory.appendText("      *          NOTE *  DEBUT ITERATION DU PROGRAMME     *."+CR); //$NON-NLS-1$
	    	factory.endTag(); //N05
			factory.appendText("       F05."+CR); //$NON-NLS-1$
			factory.appendText("      *N05."+
					"      NOTE *************************************."+CR); //$NON-NLS-1$
			factory.appendText("      *               *                                   *"+CR); //$NON-NLS-1$
			factory.appendText("      *               *LECTURE FICHIERS ACCES SEQ. SANS DE*"+CR); //$NON-NLS-1$
			factory.appendText("      *               *                                   *"+CR); //$NON-NLS-1$
			factory.appendText("      *               *************************************."+CR); //$NON-NLS-1$
			
			factory.beginTag(FUNCTION_F05+"CU"); //$NON-NLS-1$
	    	factory.beginTag("N05CU");	 //$NON-NLS-1$
    	    factory.appendText("      *N05CU."+
    		  "    NOTE *LECTURE FICHIER         CU  SANS DE*."+CR); //$NON-NLS-1$
	    	factory.endTag();	// N05CU      
			factory.appendText("       F05CU.   EXIT."+CR); //$NON-NLS-1$
			factory.appendText("            DISPLAY 'F05CU'."+CR); //$NON-NLS-1$
			factory.appendText("       F05-FN.   EXIT."+CR); //$NON-NLS-1$
			factory.endTag();	// F05CU      
			factory.appendText("       F05-FN.   EXIT."+CR); //$NON-NLS-1$
			factory.endTag();	// F05		
			
			for (int i = 10; i < 15 ; i++) {
				factory.beginTag(FUNCTION_START + i);
		    	factory.beginTag(COMMENT_START + i);	 
		    	// A long boxed note with "Function i" placed inside the box.
		    	factory.appendText("      *"+COMMENT_START + i+LONG_COMMENT1+"Function "+ i + LONG_COMMENT2);	 //$NON-NLS-1$ //$NON-NLS-2$
		    	factory.endTag();	// N...    
				factory.appendText("       " + FUNCTION_START + i + ".      EXIT."+CR); //$NON-NLS-1$ //$NON-NLS-2$
				makeSubTags(factory,i,"BB"); //$NON-NLS-1$
				makeSubTags(factory,i,"CC"); //$NON-NLS-1$
				makeSubTags(factory,i,"DD"); //$NON-NLS-1$
				factory.appendText("       " + FUNCTION_START + i + "-FN.      EXIT."+CR);	 //$NON-NLS-1$ //$NON-NLS-2$
				factory.endTag();	// F... 
			} 

		// FIN DU PROCEDURE DIVISION
			factory.endTag();
			// FIN DU ROOT
			factory.endTag();
			
			return factory.createGeneratedInfo();
		} // method


		protected static int makeSubTags(IGeneratedInfoFactory factory,
				int tagCount, String subFunctionName) {
			factory.beginTag(FUNCTION_START + tagCount + subFunctionName);
	    	factory.beginTag(COMMENT_START + tagCount + subFunctionName);	 
			factory.appendText("      *"+COMMENT_START+tagCount+subFunctionName + SHORT_COMMENT);   //$NON-NLS-1$
	    	factory.endTag();
			factory.appendText("       "+FUNCTION_START+tagCount+subFunctionName +".         EXIT."+CR); //$NON-NLS-1$ //$NON-NLS-2$
			factory.appendText("       "+FUNCTION_START+tagCount+subFunctionName +"-FN.      EXIT."+CR);	 //$NON-NLS-1$ //$NON-NLS-2$
			factory.endTag();
			// Returns tagCount unchanged.
			return tagCount;
		}

		
	} //class
	
} // main class
