package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/*******************************************************************************
 * This class corresponds to the structure of the segment GY3X
 *******************************************************************************/
public class GY3X  extends PacbaseSegment {
	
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
      // Field initializers have already run, so Total_Length is 3 here.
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
	  // Positions count from 1, so each one loses one to become a substring index.
	  return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
	}

    /**
     * Method set_X02A_Value
     */
    public int set_X02A_Value(String content) {
      // Total_Length resolves to GRTYENT3's own 3, so the end bound is 4, one past X02A.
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
    	// Built on first request and then reused, so all callers share one view of positions 1 to
    	// 3 of the group.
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
      // Total_Length is GRTYPAF3's own 3, giving an end bound of 4, one past DUSEN.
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
    		// GRTYPAF3 sits at 4 inside GRPAFTAB, which starts at 2, so it covers segment
    		// positions 5 to 7.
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
      // Total_Length here is GRPAFTAB's own 10, which hides the segment's 111. The end bound 11 is
      // one past X04, which covers segment positions 8 to 11.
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
	  return setCharContentFor(GRPAFTAB_Position, GRCOENU_Position, content, GRPAFTAB_Length);
	}

    /**
     * Method get_GRPAFTAB
     */
    public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    	if (aGRPAFTABRubGroupe == null) {
    		// Built once and shared. It covers positions 2 to 11, the same span that
    		// set_GRPAFTAB_Value writes as one string.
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
     * private FILLER0      Position (from 7), Length
     */
    private int FILLER0_Position = 7 ;
    private int FILLER0_Length = 24 ;

    /**
     * private Total_Length = 6 + 24 = 30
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
      return setCharContentFor(ENTITE_Position, FILLER0_Position, content, ENTITE_Length);
    }

	/**
	 * Method get_ENTITE_Value
	 */
	public String get_ENTITE_Value() {
	  // No TYBLOC here, so FILLER0 at 7 bounds ENTITE (index 0 up to 6). FILLER0 is 24 long so the
	  // group still totals 30.
	  return getCompleteContentForSegment().substring(ENTITE_Position - 1, FILLER0_Position - 1);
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
	  // With no NULI8 field, GR9NULIG follows GRCOENU directly. Position 42 bounds GRCOENU (12 to
	  // 41), and every later field sits three positions lower than in GY3W.
	  return setCharContentFor(GRCOENU_Position, GR9NULIG_Position, content, GRCOENU_Length);
	}

    /**
     * Method get_GRCOENU
     */
    public GRCOENU get_GRCOENU_Groupe_Value() {
    	if (aGRCOENURubGroupe == null) {
    		// Anchored at position 12. ENTITE is segment 12 to 17, and FILLER0 is 18 to 41.
    		aGRCOENURubGroupe = new GRCOENU(this, GRCOENU_Position);
    	}
    	return aGRCOENURubGroupe;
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
      // NULIG uses setIntContentFor, while set_GR9NULIG_Value writes the same positions 42 to 44
      // as characters.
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
	  return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
	}

	/**
	 * Method get_NULIG_Int_Value
	 */
	public int get_NULIG_Int_Value() {
	  // Reads the same three positions as get_NULIG_Value, converted through getIntContentFor.
	  return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
	}

    }
	
	/**
	 * private static int GR9NULIG      Position (from 42), Length
	 */
	private static int GR9NULIG_Position = 42;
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
    		aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
    	}
    	return aGR9NULIGRubGroupe;
    }

	/**
	 * private static int DOCAP      Position (from 45), Length
	 */
	private static int DOCAP_Position = 45;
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
	  // DOCAP is the single character at 45, bounded by GRSYNGR at 46.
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
	 * private static int GRSYNGR      Position (from 46), Length
	 */
	private static int GRSYNGR_Position = 46;
	private static int GRSYNGR_Length = 60;

	/**
	 * Method set_GRSYNGR_Value
	 */
	public int set_GRSYNGR_Value(String content) {
	  return setCharContentFor(GRSYNGR_Position, SYNCO_Position, content, GRSYNGR_Length);
	}

    /**
     * Method get_GRSYNGR
     */
    public GRSYNGR get_GRSYNGR_Groupe_Value() {
    	if (aGRSYNGRRubGroupe == null) {
    		// Anchored at position 46. SYNMO is segment 46 to 65, and SYNOP is 66 to 105.
    		aGRSYNGRRubGroupe = new GRSYNGR(this, GRSYNGR_Position);
    	}
    	return aGRSYNGRRubGroupe;
    }

	/**
	 * private static int SYNCO      Position (from 106), Length
	 */
	private static int SYNCO_Position = 106;
	private static int SYNCO_Length = 6;

	/**
	 * Method set_SYNCO_Value
	 */
	public int set_SYNCO_Value(String content) {
	  // SYNCO is last, ending at 106 + 6 - 1 = 111. Total_Length + 1 = 112 stands in for a next
	  // field's position.
	  return setCharContentFor(SYNCO_Position, Total_Length + 1, content, SYNCO_Length);
	}

	/**
	 * Method get_SYNCO_Value
	 */
	public String get_SYNCO_Value() {
	  // With no end index this returns everything from position 106 to the end of the content. It
	  // is six characters long only when the content holds exactly 111.
	  return getCompleteContentForSegment().substring(SYNCO_Position - 1);
	}

	/**
	 *	private static int Total_Length = 1 + 10 + 30 + 3 + 1 + 60 + 6 = 111
	 */
	private static int Total_Length = 111;

	/**
	 * Constructor without content
	 */
	public GY3X() {
		String spaces = "                                                                                                    ";

		// Blank starting content, with the segment total of 111 passed alongside it.
		initializeWith(spaces, Total_Length) ;
	}

	/**
	 * Constructor with content
	 */
	public GY3X(String content) {
		// The leading space fills NDMVT at position 1, so content starts at position 2, the start
		// of GRPAFTAB. Callers pass the record without its NDMVT character.
		initializeWith(" " + content, Total_Length) ;
	}
		
	/**
	 * Accept a transformation
	 */
	@Override
	public void acceptTransformation(Transformation transformation)
	{
		// The transform method that runs is chosen at compile time from the static type GY3X.
		transformation.transform(this) ;
	}
}
