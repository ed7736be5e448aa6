package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/*******************************************************************************
 * This class corresponds to the structure of the segment GY3W
 *******************************************************************************/
public class GY3W  extends PacbaseSegment {
	
	public static final String copyright                     = "Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
    /**
	 * private static int NDMVT      Position (from 1), Length
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;

	private GRPAFTAB aGRPAFTABRubGroupe;

	/**
	 * This class is used to manage the group GRPAFTAB
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

	
    private GRTYENT3 aGRTYENT3RubGroupe;
    
    /**
     * This class is used to manage the group GRTYENT3
     */
    public class GRTYENT3 extends PacbaseSegmentGroupe {

	
    /**
     * private X01A      Position (from 1), Length
     */
    private int X01A_Position = 1 ;
    private int X01A_Length = 1 ;

    /**
     * private X02A      Position (from 2), Length
     */
    private int X02A_Position = 2 ;
    private int X02A_Length = 2 ;

    /**
     * private Total_Length = 1 + 2 = 3
     */
    private int Total_Length = 3  ;

    /**
     * Constructor for GRTYENT3
     */
    public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      // Field initializers run before this body, so Total_Length already holds 3 when it is passed
      // here.
      setLengthGroup(Total_Length);
    }
    
    /**
     * Method set_X01A_Value
     */
    public int set_X01A_Value(String content) {
      return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
    }

	/**
	 * Method get_X01A_Value
	 */
	public String get_X01A_Value() {
	  // Positions count from 1, so the start and the next field's position each lose one to become
	  // substring indexes. X01A is index 0 up to 1, a single character.
	  return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
	}

    /**
     * Method set_X02A_Value
     */
    public int set_X02A_Value(String content) {
      // Total_Length resolves to GRTYENT3's own 3, not to the enclosing 10 or 114, so the end
      // bound is 4, one past X02A at positions 2 to 3.
      return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
    }

	/**
	 * Method get_X02A_Value
	 */
	public String get_X02A_Value() {
	  return getCompleteContentForSegment().substring(X02A_Position - 1);
	}

    }
    
    /**
     * private int GRTYENT3      Position (from 1), Length
     */
    private int GRTYENT3_Position = 1;
    private int GRTYENT3_Length = 3;

    /**
     * Method set_GRTYENT3_Value
     */
    public int set_GRTYENT3_Value(String content) {
      return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
    }

	/**
	 * Method get_GRTYENT3
	 */
	public GRTYENT3 get_GRTYENT3_Groupe_Value() {
    	// Built on first request and then reused, so every caller gets the same view bound to this
    	// group.
    	if (aGRTYENT3RubGroupe == null) {
    		aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
    	}
    	return aGRTYENT3RubGroupe;
	}

    private GRTYPAF3 aGRTYPAF3RubGroupe;
    
    /**
     * This class is used to manage the group GRTYPAF3
     */
    public class GRTYPAF3 extends PacbaseSegmentGroupe {

	
    /**
     * private X01      Position (from 1), Length
     */
    private int X01_Position = 1 ;
    private int X01_Length = 1 ;

    /**
     * private DUSEN      Position (from 2), Length
     */
    private int DUSEN_Position = 2 ;
    private int DUSEN_Length = 2 ;

    /**
     * private Total_Length = 1 + 2 = 3
     */
    private int Total_Length = 3  ;

    /**
     * Constructor for GRTYPAF3
     */
    public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }
    
    /**
     * Method set_X01_Value
     */
    public int set_X01_Value(String content) {
      return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
    }

	/**
	 * Method get_X01_Value
	 */
	public String get_X01_Value() {
	  return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
	}

    /**
     * Method set_DUSEN_Value
     */
    public int set_DUSEN_Value(String content) {
      // Total_Length is GRTYPAF3's own 3, so the end bound is 4, one past DUSEN.
      return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
    }

	/**
	 * Method get_DUSEN_Value
	 */
	public String get_DUSEN_Value() {
	  return getCompleteContentForSegment().substring(DUSEN_Position - 1);
	}

    }
    
    /**
     * private int GRTYPAF3      Position (from 4), Length
     */
    private int GRTYPAF3_Position = 4;
    private int GRTYPAF3_Length = 3;

    /**
     * Method set_GRTYPAF3_Value
     */
    public int set_GRTYPAF3_Value(String content) {
      return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
    }

	/**
	 * Method get_GRTYPAF3
	 */
	public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
    	if (aGRTYPAF3RubGroupe == null) {
    		// The group is anchored at position 4 within GRPAFTAB, which itself starts at segment
    		// position 2. GRTYPAF3 therefore covers segment positions 5 to 7.
    		aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
    	}
    	return aGRTYPAF3RubGroupe;
	}

    /**
     * private X04      Position (from 7), Length
     */
    private int X04_Position = 7 ;
    private int X04_Length = 4 ;

    /**
     * private Total_Length = 3 + 3 + 4 = 10
     */
    private int Total_Length = 10  ;

    /**
     * Constructor for GRPAFTAB
     */
    public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }
    
    /**
     * Method set_X04_Value
     */
    public int set_X04_Value(String content) {
      // Total_Length here is GRPAFTAB's own 10, which hides the segment's 114. The end bound is
      // 11, one past X04, which runs from group position 7 to 10, that is segment positions 8 to
      // 11.
      return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
    }

	/**
	 * Method get_X04_Value
	 */
	public String get_X04_Value() {
	  return getCompleteContentForSegment().substring(X04_Position - 1);
	}

	}
	
	/**
	 * private static int GRPAFTAB      Position (from 2), Length
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	/**
	 * Method set_GRPAFTAB_Value
	 */
	public int set_GRPAFTAB_Value(String content) {
	  // The next group's position 12 is the end bound, so the whole 10-character group from 2 to
	  // 11 is written as one string.
	  return setCharContentFor(GRPAFTAB_Position, GRCOENU_Position, content, GRPAFTAB_Length);
	}

    /**
     * Method get_GRPAFTAB
     */
    public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    	if (aGRPAFTABRubGroupe == null) {
    		// Built once and shared. The view covers the same positions 2 to 11 that
    		// set_GRPAFTAB_Value writes as one string, so both paths act on the same characters.
    		aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
    	}
    	return aGRPAFTABRubGroupe;
    }

	private GRCOENU aGRCOENURubGroupe;

	/**
     * This class is used to manage the group GRCOENU
     */
    public class GRCOENU extends PacbaseSegmentGroupe {

	
    /**
     * private ENTITE      Position (from 1), Length
     */
    private int ENTITE_Position = 1 ;
    private int ENTITE_Length = 6 ;

    /**
     * private TYBLOC      Position (from 7), Length
     */
    private int TYBLOC_Position = 7 ;
    private int TYBLOC_Length = 2 ;

    /**
     * private FILLER0      Position (from 9), Length
     */
    private int FILLER0_Position = 9 ;
    private int FILLER0_Length = 22 ;

    /**
     * private Total_Length = 6 + 2 + 22 = 30
     */
    private int Total_Length = 30  ;

    /**
     * Constructor for GRCOENU
     */
    public GRCOENU(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }
    
    /**
     * Method set_ENTITE_Value
     */
    public int set_ENTITE_Value(String content) {
      return setCharContentFor(ENTITE_Position, TYBLOC_Position, content, ENTITE_Length);
    }

	/**
	 * Method get_ENTITE_Value
	 */
	public String get_ENTITE_Value() {
	  return getCompleteContentForSegment().substring(ENTITE_Position - 1, TYBLOC_Position - 1);
	}

    /**
     * Method set_TYBLOC_Value
     */
    public int set_TYBLOC_Value(String content) {
      return setCharContentFor(TYBLOC_Position, FILLER0_Position, content, TYBLOC_Length);
    }

	/**
	 * Method get_TYBLOC_Value
	 */
	public String get_TYBLOC_Value() {
	  return getCompleteContentForSegment().substring(TYBLOC_Position - 1, FILLER0_Position - 1);
	}

    /**
     * Method set_FILLER0_Value
     */
    public int set_FILLER0_Value(String content) {
      return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
    }

	/**
	 * Method get_FILLER0_Value
	 */
	public String get_FILLER0_Value() {
	  return getCompleteContentForSegment().substring(FILLER0_Position - 1);
	}

    }
	
	/**
	 * private static int GRCOENU      Position (from 12), Length
	 */
	private static int GRCOENU_Position = 12;
	private static int GRCOENU_Length = 30;

	/**
	 * Method set_GRCOENU_Value
	 */
	public int set_GRCOENU_Value(String content) {
	  // GRCOENU ends at 12 + 30 - 1 = 41, so NULI8 at 42 bounds it.
	  return setCharContentFor(GRCOENU_Position, NULI8_Position, content, GRCOENU_Length);
	}

    /**
     * Method get_GRCOENU
     */
    public GRCOENU get_GRCOENU_Groupe_Value() {
    	if (aGRCOENURubGroupe == null) {
    		// Anchored at position 12. ENTITE is segment 12 to 17, TYBLOC is 18 to 19, and FILLER0
    		// is 20 to 41.
    		aGRCOENURubGroupe = new GRCOENU(this, GRCOENU_Position);
    	}
    	return aGRCOENURubGroupe;
    }

	/**
	 * private static int NULI8      Position (from 42), Length
	 */
	private static int NULI8_Position = 42;
	private static int NULI8_Length = 3;

	/**
	 * Method set_NULI8_Value
	 */
	public int set_NULI8_Value(String content) {
	  return setCharContentFor(NULI8_Position, GR9NULIG_Position, content, NULI8_Length);
	}

	/**
	 * Method get_NULI8_Value
	 */
	public String get_NULI8_Value() {
	  // NULI8 spans 42 to 44 and is bounded by GR9NULIG at 45.
	  return getCompleteContentForSegment().substring(NULI8_Position - 1, GR9NULIG_Position - 1);
	}

	private GR9NULIG aGR9NULIGRubGroupe;

	/**
     * This class is used to manage the group GR9NULIG
     */
    public class GR9NULIG extends PacbaseSegmentGroupe {

	
    /**
     * private NULIG      Position (from 1), Length
     */
    private int NULIG_Position = 1 ;
    private int NULIG_Length = 3 ;

    /**
     * private Total_Length = 3
     */
    private int Total_Length = 3  ;

    /**
     * Constructor for GR9NULIG
     */
    public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }
    
    /**
     * Method set_NULIG_Value
     */
    public int set_NULIG_Value(String content) {
      // NULIG goes through setIntContentFor, unlike the character fields. The outer
      // set_GR9NULIG_Value writes the same positions 45 to 47 as plain characters.
      return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
    }

	/**
	 * Method get_NULIG_Value
	 */
	public String get_NULIG_Value() {
	  return getCompleteContentForSegment().substring(NULIG_Position - 1);
	}

	/**
	 * Method set_NULIG_Value
	 */
	public int set_NULIG_Value(int content) {
	  // Overload taking a number; it writes the same three positions as the String form.
	  return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
	}

	/**
	 * Method get_NULIG_Int_Value
	 */
	public int get_NULIG_Int_Value() {
	  // Reads the same three positions as get_NULIG_Value, but converts them through
	  // getIntContentFor.
	  return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
	}

    }
	
	/**
	 * private static int GR9NULIG      Position (from 45), Length
	 */
	private static int GR9NULIG_Position = 45;
	private static int GR9NULIG_Length = 3;

	/**
	 * Method set_GR9NULIG_Value
	 */
	public int set_GR9NULIG_Value(String content) {
	  return setCharContentFor(GR9NULIG_Position, DOCAP_Position, content, GR9NULIG_Length);
	}

    /**
     * Method get_GR9NULIG
     */
    public GR9NULIG get_GR9NULIG_Groupe_Value() {
    	if (aGR9NULIGRubGroupe == null) {
    		// Anchored at segment position 45, so NULIG covers 45 to 47.
    		aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
    	}
    	return aGR9NULIGRubGroupe;
    }

	/**
	 * private static int DOCAP      Position (from 48), Length
	 */
	private static int DOCAP_Position = 48;
	private static int DOCAP_Length = 1;

	/**
	 * Method set_DOCAP_Value
	 */
	public int set_DOCAP_Value(String content) {
	  return setCharContentFor(DOCAP_Position, GRSYNGR_Position, content, DOCAP_Length);
	}

	/**
	 * Method get_DOCAP_Value
	 */
	public String get_DOCAP_Value() {
	  // DOCAP is the single character at position 48, bounded by GRSYNGR at 49.
	  return getCompleteContentForSegment().substring(DOCAP_Position - 1, GRSYNGR_Position - 1);
	}

	private GRSYNGR aGRSYNGRRubGroupe;

	/**
     * This class is used to manage the group GRSYNGR
     */
    public class GRSYNGR extends PacbaseSegmentGroupe {

	
    /**
     * private SYNMO      Position (from 1), Length
     */
    private int SYNMO_Position = 1 ;
    private int SYNMO_Length = 20 ;

    /**
     * private SYNOP      Position (from 21), Length
     */
    private int SYNOP_Position = 21 ;
    private int SYNOP_Length = 40 ;

    /**
     * private Total_Length = 20 + 40 = 60
     */
    private int Total_Length = 60  ;

    /**
     * Constructor for GRSYNGR
     */
    public GRSYNGR(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }
    
    /**
     * Method set_SYNMO_Value
     */
    public int set_SYNMO_Value(String content) {
      return setCharContentFor(SYNMO_Position, SYNOP_Position, content, SYNMO_Length);
    }

	/**
	 * Method get_SYNMO_Value
	 */
	public String get_SYNMO_Value() {
	  return getCompleteContentForSegment().substring(SYNMO_Position - 1, SYNOP_Position - 1);
	}

    /**
     * Method set_SYNOP_Value
     */
    public int set_SYNOP_Value(String content) {
      return setCharContentFor(SYNOP_Position, Total_Length + 1, content, SYNOP_Length);
    }

	/**
	 * Method get_SYNOP_Value
	 */
	public String get_SYNOP_Value() {
	  return getCompleteContentForSegment().substring(SYNOP_Position - 1);
	}

    }
	
	/**
	 * private static int GRSYNGR      Position (from 49), Length
	 */
	private static int GRSYNGR_Position = 49;
	private static int GRSYNGR_Length = 60;

	/**
	 * Method set_GRSYNGR_Value
	 */
	public int set_GRSYNGR_Value(String content) {
	  // The bound 109 is SYNCO's start, which covers exactly 49 + 60.
	  return setCharContentFor(GRSYNGR_Position, SYNCO_Position, content, GRSYNGR_Length);
	}

    /**
     * Method get_GRSYNGR
     */
    public GRSYNGR get_GRSYNGR_Groupe_Value() {
    	if (aGRSYNGRRubGroupe == null) {
    		// Anchored at position 49. SYNMO is segment 49 to 68, and SYNOP is 69 to 108.
    		aGRSYNGRRubGroupe = new GRSYNGR(this, GRSYNGR_Position);
    	}
    	return aGRSYNGRRubGroupe;
    }

	/**
	 * private static int SYNCO      Position (from 109), Length
	 */
	private static int SYNCO_Position = 109;
	private static int SYNCO_Length = 6;

	/**
	 * Method set_SYNCO_Value
	 */
	public int set_SYNCO_Value(String content) {
	  // SYNCO is the last field, so no next position exists to bound it. Total_Length + 1 = 115
	  // takes that role, because 109 + 6 - 1 = 114 is the final position.
	  return setCharContentFor(SYNCO_Position, Total_Length + 1, content, SYNCO_Length);
	}

	/**
	 * Method get_SYNCO_Value
	 */
	public String get_SYNCO_Value() {
	  // With no end index this returns everything from position 109 to the end of the content. It
	  // is six characters long only when the content holds exactly 114.
	  return getCompleteContentForSegment().substring(SYNCO_Position - 1);
	}

	/**
	 *	private static int Total_Length = 1 + 10 + 30 + 3 + 3 + 1 + 60 + 6 = 114
	 */
	private static int Total_Length = 114;

	/**
	 * Constructor without content
	 */
	public GY3W() {
		String spaces = "                                                                                                    ";

		// Starts from blank content rather than parsed input, with the segment total of 114 passed
		// alongside it.
		initializeWith(spaces, Total_Length) ;
	}

	/**
	 * Constructor with content
	 */
	public GY3W(String content) {
		// The leading space fills NDMVT at position 1, so the first character of content lands at
		// position 2, where GRPAFTAB starts. Callers therefore pass the record without its NDMVT
		// character.
		initializeWith(" " + content, Total_Length) ;
	}
		
	/**
	 * Accept a transformation
	 */
	@Override
	public void acceptTransformation(Transformation transformation)
	{
		// Which transform method runs is fixed at compile time by the static type GY3W of this.
		transformation.transform(this) ;
	}
}
