package com.ibm.pdp.pac.migration.help.mia;

/**
 * this class wrap line of procedure
 * 
 *
 */
public class MIA1lineProcedure extends MIALineImpl implements MIALineProcedure
{
    
    /**
     * copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" + //NLS-NO
            "(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\n" + //NLS-NO
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //NLS-NO
            "GSA ADP Schedule Contract with IBM Corp."; //NLS-NO
    
    /**
     * Minimum line length
     */
    public static final int MINIMUM_LINE_LENGTH = 30;
    
    /**
     * Each sort criterion is read lazily and cached; null means not read yet. A line too short for
     * a criterion caches "". clean() does not reset these fields, so they keep what was read at
     * first use.
     */
    private String sortCriteria1 = null;

    private String sortCriteria2 = null;

    private String sortCriteria3 = null;

    private String sortCriteria4 = null;

    private String sortCriteria5 = null;

    /**
     * Backs getSortCriteria6 and get_FONCT.
     */
    private String fonct = null;

    /**
     * Backs getSortCriteria7 and get_COSFO.
     */
    private String cosfo = null;

    private String sortCriteria8 = null;

    private String sortCriteria9 = null;

    private String sortCriteria10 = null;

    private String sortCriteria11 = null;

    private String sortCriteria12 = null;

    private String sortCriteria13 = null;

    private String sortCriteria14 = null;

    private String sortCriteria15 = null;

    private String sortCriteria16 = null;

    private String sortCriteria17 = null;

    private String sortCriteria18 = null;

    private String sortCriteria19 = null;

    private String sortCriteria20 = null;

    private String sortCriteria21 = null;

    private String sortCriteria22 = null;

    private String sortCriteria23 = null;

    private String sortCriteria24 = null;

    /**
     * clean() resets these three macro caches.
     */
    private String mcFonct = null;

    private String mcCosfo = null;

    private String mcNumLg = null;

    private String sortCriteria28 = null;

    /**
     * Unlike the other macro caches, clean() does not reset this one. If it is read after
     * initialize has blanked indexes 102-107, it holds four blanks.
     */
    private String mcLevel = null;
    
    /**
     * constructor
     * 
     * @param file MIA1file
     * @param content String
     */
    public MIA1lineProcedure(MIA1file file, String content) {
    	super(file, content);
    }

    /**
     * constructor
     * 
     * @param file MIA1file
     */
    public MIA1lineProcedure(MIA1file file) {
		super(file);
	}

	/**
     * clean the line
     * reset the cobol content and the cached macro values
     */
    public void clean()
    {
    	super.clean();
        cobolContent = null;
        mcFonct = null;
        mcCosfo = null;
        mcNumLg = null;
    }
    
    /**
     * for a macro line whose index 102 contains 7,
     * the tag name is W- followed by indexes 103 to 107
     * 
     */
    public void initialize() {
    	
    	// The base class must prepare the line before the macro checks below read lineContent.
    	super.initialize();
    	
        // Macro lines must be at least 103 characters for charAt(102), and at least 108 for the
        // substring below.
        if (isFromMacro()) 
        {
            // Take the tag name from indexes 103-107, then blank indexes 102-107
            if ('7' == lineContent.charAt(102)) 
            {
            	
            	/**
            	 * substring(103,108) => nnnnn of W-nnnnn
            	 */
            	tagName = "W-"
            	.concat(lineContent.substring(103, 108));
            	
            	
                StringBuilder sb = new StringBuilder(lineContent);
                // Replaces exactly six characters with six blanks, so the length and every later
                // fixed offset stay the same. Because the macro COBOL content runs up to index
                // 110, this also keeps the tag digits out of it. For example, '7' followed by
                // "12345" gives tagName "W-12345" and six blanks at 102-107.
                sb.replace(102, 108, "      ");
                lineContent  = sb.toString();
            }
            //Intégrer une règle (fonction 90 - sous-fonction SP9099) permettant de supprimer le GO TO F05.
            if ("90".equals(get_FONCT())                
                    && "99".equals(get_COSFO()))
            {
                // Unless the line is a COA line, cut the line after the
                // cobol content when it is "F9099-ITER-FN.  GO TO F05."
                if (lineContent.length() > 63
                        && !"COA".equals(getCOA()))
                {
                	
                    // Indexes 37-62 are 26 characters, the exact length of "F9099-ITER-FN.  GO TO
                    // F05." (14 + 2 + 10).
                    String content = lineContent.substring(37, 63);
                    
                    if ("F9099-ITER-FN.  GO TO F05.".equals(content)) {
                        // Keeps indexes 0-107 and drops the macro columns from 110 on, including
                        // the COA field. This needs at least 108 characters.
                        lineContent = lineContent.substring(0, 108);
                        removeProperty("msp");
                    }
                }
            }
        }
    }

    
    /**
     * get the Value of FONCT
     * 
     * @return String
     */
    public String get_FONCT()
    {
        return getSortCriteria6();
    }

    /**
     * get the Value of COSFO
     * 
     * @return String
     */
    public String get_COSFO()
    {
        return getSortCriteria7();
    }

    /**
     * get the Value of MCFONCT
     * 
     * @return String
     */
    public String get_MCFONCT()
    {
        if (null == mcFonct)
        {
        	// A shorter line caches "" until clean() is called, even if the content later grows.
        	if (lineContent.length() >= 112) 
            {
        		mcFonct= lineContent.substring(110,112);
        	}
        	else
        	{
        		mcFonct= "";
        	}	
        }
        return mcFonct;
    }

    /**
     * get the Value of MCCOSFO
     * 
     * @return String
     */
    public String get_MCCOSFO()
    {
        if (null == mcCosfo)
        {
        	if (lineContent.length() >= 114) 
        	{
        		mcCosfo= lineContent.substring(112,114);
        	}  
        	else
        	{
        		mcCosfo= "";
        	}
        }

        return mcCosfo;
    }

    /**
     * get the Value of MCLEVEL
     * 
     * @return String
     */
    public String get_MCLEVEL()
    {
        if (null == mcLevel)
        {
        	if (lineContent.length() >= 106) 
            {
        		mcLevel= lineContent.substring(102,106);
        	}
        	else
        	{
        		mcLevel= "";
        	}	
        }
        return mcLevel;
    }

    /**
     * get the Value of MCNUMLG
     * 
     * @return String
     */
    public String get_MCNUMLG()
    {
        if (null == mcNumLg)
        {
        	int lgLine= lineContent.length();
        	// Returns up to three characters starting at 123. A line of 124 characters gives one
        	// character, and a line of exactly 123 gives "".
        	if (lgLine >= 123) 
        	{
        		if (lgLine >= 126) 
                {
        			mcNumLg= lineContent.substring(123,126);
        		}
        		else
        		{
        			mcNumLg= lineContent.substring(123);
        		}
        	}
        	else
        	{
        		mcNumLg= "";
        	}
        }
        return mcNumLg;
    }

    /**
     * //Returns the index for macro line number begin
     * 
     * @return int
     */
    public int getIndexForMacroLineNumberBeginIndex()
    {

        // Same start index that get_MCNUMLG reads from.
        return 123;
    }

    /**
     * Returns the index for macro code begin
     * 
     * @return int
     */
    public int getIndexForMacroCodeBegin()
    {

        return 114;
    }

    /**
     * Returns the index for macro code end
     * 
     * @return int
     */
    public int getIndexForMacroCodeEnd()
    {

        // Same index at which getCOA starts reading.
        return 120;
    }
    
    /**
     * Returns the index for sub function code begin
     * 
     * @return int
     */
    public int getIndexForSubFunctionCodeBegin() {
    	// Same start index that get_MCCOSFO reads from.
    	return 112;
    }
    

    /**
     * get the Value of COA
     * 
     * @return String
     */
    public String getCOA()
    {
    	// col 121 to 123
        if (lineContent.length() >= 124)
        {
            // Needs 124 characters although it reads only up to index 122, so a line of exactly
            // 123 characters gives "".
            return lineContent.substring(120, 123);
        }
        return "";
    }

    /**
     * Returns the value of numCol
     * 
     * @param numCol int
     * @return String
     */
    protected String get_Col_Value(int numCol)
    {
        // Returns the single character at numCol. When numCol equals the length, substring returns
        // "", the same as the fallback.
        if (lineContent.length() > numCol)
        {
            return lineContent.substring(numCol, numCol + 1);
        }
        else
        {
            if (lineContent.length() == numCol)
            {
                return lineContent.substring(numCol);
            }
        }
        return ""; //NLS-Only
    }

    /**
     * get the sort criteria 1 which is substring(38, 47)
     * 
     * @return String
     */
    public String getSortCriteria1() {
		if (sortCriteria1 == null) {
			// Like most criteria here, this asks for one character more than the substring needs:
			// a 47-character line gives "".
			if (lineContent.length() >= 48) {
				sortCriteria1 = lineContent.substring(38, 47);
			} else {
				sortCriteria1 = "";
			}
		}
		return sortCriteria1;
	}

    /**
     * get sort criteria 2 which is substring(36, 38)
     * 
     * @return String
     */
    public String getSortCriteria2() {
		if (sortCriteria2 == null) {
			if (lineContent.length() >= 39) {
				sortCriteria2 = lineContent.substring(36, 38);
			} else {
				sortCriteria2 = "";
			}
		}
		return sortCriteria2;
	}

    /**
     * get sort criteria 3 which is substring(88, 90)
     * 
     * @return String
     */
    public String getSortCriteria3() {
		if (sortCriteria3 == null) {
			if (lineContent.length() >= 91) {
				sortCriteria3 = lineContent.substring(88, 90);
			} else {
				sortCriteria3 = "";
			}
		}
		return sortCriteria3;
	}

    /**
     * get sort criteria 4 which is substring(37, 41)
     * 
     * @return String
     */
    public String getSortCriteria4() {
		if (sortCriteria4 == null) {
			if (lineContent.length() >= 42) {
				sortCriteria4 = lineContent.substring(37, 41);
			} else {
				sortCriteria4 = "";
			}
		}
		return sortCriteria4;
	}

    /**
     * get sort criteria 5 which is substring(37, 50)
     * 
     * @return String
     */
    public String getSortCriteria5() {
		if (sortCriteria5 == null) {
			if (lineContent.length() >= 51) {
				sortCriteria5 = lineContent.substring(37, 50);
			} else {
				sortCriteria5 = "";
			}
		}
		return sortCriteria5;
	}

    /**
     * get fonction criteria 6 which is substring(38, 40)
     * 
     * @return String
     */
    public String getSortCriteria6() {
		if (fonct == null) {
			if (lineContent.length() >= 41) {
				// For example, if indexes 38-41 hold "9099", this gives "90" and get_COSFO gives
				// "99", which is the pair initialize tests for.
				fonct = lineContent.substring(38, 40);
			} else {
				fonct = "";
			}
		}
		return fonct;
	}

    /**
     * get sub fonction 7 which is substring(40, 42)
     * 
     * @return String
     */
    public String getSortCriteria7() {
		if (cosfo == null) {
			if (lineContent.length() >= 43) {
				cosfo = lineContent.substring(40, 42);
			} else {
				cosfo = "";
			}
		}
		return cosfo;
	}

    /**
     * get sort criteria 8 which is substring(36, 42)
     * 
     * @return String
     */
    public String getSortCriteria8() {
		if (sortCriteria8 == null) {
			if (lineContent.length() >= 43) {
				// Covers indexes 36-41, that is, criterion 2 followed by function and
				// sub-function.
				sortCriteria8 = lineContent.substring(36, 42);
			} else {
				sortCriteria8 = "";
			}
		}
		return sortCriteria8;
	}

    /**
     * get sort criteria 9 which is substring(43, 45)
     * 
     * @return String
     */
    public String getSortCriteria9() {
		if (sortCriteria9 == null) {
			if (lineContent.length() >= 46) {
				sortCriteria9 = lineContent.substring(43, 45);
			} else {
				sortCriteria9 = "";
			}
		}
		return sortCriteria9;
	}

    /**
     * get sort criteria 10 which is substring(43, 47)
     * 
     * @return String
     */
    public String getSortCriteria10() {
		if (sortCriteria10 == null) {
			if (lineContent.length() >= 48) {
				sortCriteria10 = lineContent.substring(43, 47);
			} else {
				sortCriteria10 = "";
			}
		}
		return sortCriteria10;
	}

    /**
     * get sort criteria 11 which is substring(41, 43)
     * 
     * @return String
     */
    public String getSortCriteria11() {
		if (sortCriteria11 == null) {
			if (lineContent.length() >= 44) {
				sortCriteria11 = lineContent.substring(41, 43);
			} else {
				sortCriteria11 = "";
			}
		}
		return sortCriteria11;
	}

    /**
     * get sort criteria 12 which is substring(42, 45)
     * 
     * @return String
     */
    public String getSortCriteria12() {
		if (sortCriteria12 == null) {
			if (lineContent.length() >= 46) {
				sortCriteria12 = lineContent.substring(42, 45);
			} else {
				sortCriteria12 = "";
			}
		}
		return sortCriteria12;
	}

    /**
     * get sort criteria 13 which is substring(37, 42)
     * 
     * @return String
     */
    public String getSortCriteria13() {
		if (sortCriteria13 == null) {
			if (lineContent.length() >= 43) {
				sortCriteria13 = lineContent.substring(37, 42);
			} else {
				sortCriteria13 = "";
			}
		}
		return sortCriteria13;
	}

    /**
     * get sort criteria 14 which is substring(36, 40)
     * 
     * @return String
     */
    public String getSortCriteria14() {
		if (sortCriteria14 == null) {
			if (lineContent.length() >= 41) {
				sortCriteria14 = lineContent.substring(36, 40);
			} else {
				sortCriteria14 = "";
			}
		}
		return sortCriteria14;
	}

    /**
     * get sort criteria 15 wichi is substring(42, 46)
     * 
     * @return String
     */
    public String getSortCriteria15() {
		if (sortCriteria15 == null) {
			if (lineContent.length() >= 47) {
				sortCriteria15 = lineContent.substring(42, 46);
			} else {
				sortCriteria15 = "";
			}
		}
		return sortCriteria15;
	}

    /**
     * get sort criteria 16 which is substring(37, 45)
     * 
     * @return String
     */
    public String getSortCriteria16() {
		if (sortCriteria16 == null) {
			if (lineContent.length() >= 46) {
				sortCriteria16 = lineContent.substring(37, 45);
			} else {
				sortCriteria16 = "";
			}
		}
		return sortCriteria16;
	}

    /**
     * get sort criteria 17 which is substring(37, 40)
     * 
     * @return String
     */
    public String getSortCriteria17() {
		if (sortCriteria17 == null) {
			if (lineContent.length() >= 41) {
				sortCriteria17 = lineContent.substring(37, 40);
			} else {
				sortCriteria17 = "";
			}
		}
		return sortCriteria17;
	}

    /**
     * get sort criteria 18 which is substring(36, 41)
     * 
     * @return String
     */
    public String getSortCriteria18() {
		if (sortCriteria18 == null) {
			if (lineContent.length() >= 42) {
				sortCriteria18 = lineContent.substring(36, 41);
			} else {
				sortCriteria18 = "";
			}
		}
		return sortCriteria18;
	}

    /**
     * get sort criteria 19 which is substring(40, 43)
     * 
     * @return String
     */
    public String getSortCriteria19() {
		if (sortCriteria19 == null) {
			if (lineContent.length() >= 44) {
				sortCriteria19 = lineContent.substring(40, 43);
			} else {
				sortCriteria19 = "";
			}
		}
		return sortCriteria19;
	}

    /**
     * get sort criteria 20 which is substring(37, 44)
     * 
     * @return String
     */
    public String getSortCriteria20() {
		if (sortCriteria20 == null) {
			if (lineContent.length() >= 45) {
				sortCriteria20 = lineContent.substring(37, 44);
			} else {
				sortCriteria20 = "";
			}
		}
		return sortCriteria20;
	}

    /**
     * get sort criteria 21 which is substring(36, 50)
     * 
     * @return String
     */
    public String getSortCriteria21() {
		if (sortCriteria21 == null) {
			if (lineContent.length() >= 51) {
				sortCriteria21 = lineContent.substring(36, 50);
			} else {
				sortCriteria21 = "";
			}
		}
		return sortCriteria21;
	}

    /**
     * get sort criteria 22 wich is substring(43, 51)
     * 
     * @return String
     */
    public String getSortCriteria22() {
		if (sortCriteria22 == null) {
			if (lineContent.length() >= 52) {
				sortCriteria22 = lineContent.substring(43, 51);
			} else {
				sortCriteria22 = "";
			}
		}
		return sortCriteria22;
	}

    /**
     * get sort criteria 23 which is substring(36, 40)
     * 
     * @return String
     */
    public String getSortCriteria23() {
		if (sortCriteria23 == null) {
			if (lineContent.length() >= 41) {
				sortCriteria23 = lineContent.substring(36, 40);
			} else {
				sortCriteria23 = "";
			}
		}
		return sortCriteria23;
	}

    /**
     * get sort criteria 24 which is substring(37, 54)
     * 
     * @return String
     */
    public String getSortCriteria24() {
		if (sortCriteria24 == null) {
			if (lineContent.length() >= 55) {
				sortCriteria24 = lineContent.substring(37, 54);
			} else {
				sortCriteria24 = "";
			}
		}
		return sortCriteria24;
	}

    /**
     * get sort criteria 28 which is substring(40, 44)
     * 
     * @return String
     */
    public String getSortCriteria28() {
		if (sortCriteria28 == null) {
			// Unlike the other criteria, this threshold is exactly the substring end.
			if (lineContent.length() >= 44) {
				sortCriteria28 = lineContent.substring(40, 44);
			} else {
				sortCriteria28 = "";
			}
		}
		return sortCriteria28;
	}

   
    /**
     * //Returns the index for cobol content begin
     * 
     * @return int
     */
    public int getIndexForCobolContentBegin()
    {
        return 30;
    }

    /**
     * //Returns the index for cobol content end
     * 
     * @return int
     */
    public int getIndexForCobolContentEnd()
    {
        // Macro lines carry COBOL content up to 110, where the macro function code starts. Other
        // lines stop at 102.
        if (isFromMacro())
        {
            return 110;
        }
        else
        {
            return 102;
        }
    }
    
	public boolean isSUP() {
		// True only when the text from 128 to the end is exactly "SUP", so the line must be 131
		// characters with nothing after.
		if (lineContent.length() > 128 && "SUP"
				.equals(lineContent.substring(128))) {
			return true;
		}
		return false;
	}
	
	public char getConditionOrTreatment() {
		// Lines of 127 characters or fewer report a blank.
		if (lineContent.length() > 127) {
			return lineContent.charAt(127);
		} else {
			return ' ';
		}
	}
	
	public boolean isProcedureLine() {
		return true;
	}	
	
	/**
	 * Clear conditionoNumber
	 */
	public void clearMacroLineNumber() {
		super.clearMacroLineNumber();
		// A non-blank result guarantees the length is above 127, so index 127 is in range.
		if ( getConditionOrTreatment() != ' ') {
			char[] tab = lineContent.toCharArray();
			tab[127] = ' ';
			this.lineContent = new String(tab);
		}
	 } 
	
	public boolean isArtificialCreate() {

		// Computed once. A line that has an FN line is never artificial. && binds tighter than ||,
		// and isSUP requires more than 128 characters, so substring(102, 128) is only reached when
		// it is in range.
		if (artificialCreate == Troolean.UNINITIALIZED) {
			if (getMiaFile().getFNLine(this) == null) {
				setArtificialCreate(
						lineContent.length() < 102 || isSUP() && lineContent.substring(102, 102 + 26).trim().length() == 0 );
			} else {
				setArtificialCreate(false);
			}
		}
		return super.isArtificialCreate();

	}
	/**
	 * get current function
	 * the function is : FFSS
	 * F: 2 caracteres
	 * S: 2 caracteres
	 * @return String
	 */
	public String getCurrentFunction() {
		
		// Macro function is indexes 110-111 plus the trimmed sub-function: "90" and "99" give
		// "9099", "90" and two blanks give "90".
		if (isFromMacro()) {
			return get_MCFONCT().concat(get_MCCOSFO().trim());
		} 
		// Needs at least 26 characters.
		return lineContent.substring(22,26).trim();
	}
}
