package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Segment GY1F
 */
public class GY1F extends PacbaseSegment {
	
	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Northwind Labs" + "\n"
			+ "5725-H03" + "\n"
			+ "(C) Copyright Northwind Labs 2010, " + "2014." + "   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule " + "Contract with Northwind Labs.";

    /** Rubrique NDMVT */
    private static int NDMVT_Position = 1;
    /**
     * Positions are 1-based, and each field ends where the next one begins. NDMVT therefore holds
     * only position 1, and every getter subtracts 1 to get Java's 0-based substring index.
     */
    private static int NDMVT_Length = 1;
    
    /** Rubrique GRPAFTAB */
    private GRPAFTAB aGRPAFTABRubGroupe;
    
    /**
     * Groupe GRPAFTAB
     */
    private static int GRPAFTAB_Position = 2;
    /**
     * GRPAFTAB spans positions 2 to 11 (2 + 10 - 1). PROGR must start at 12 because the accessors
     * of the field before it use the next start as their end bound.
     */
    private static int GRPAFTAB_Length = 10;
    
	/**
	 * GRPAFTAB has its own 1-based positions: GRTYENT3 at 1–3, GRTYPAF3 at 4–6 and X04 at 7–10,
	 * adding up to the group's Total_Length of 10.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
	  
	   /**
	    * Rubrique GRTYENT3
	    */
		private GRTYENT3 aGRTYENT3RubGroupe;
		
		/**
		 * This position counts from the start of GRPAFTAB, not the segment, so group position 1 is
		 * segment position 2.
		 */
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
     
        /**
         * Sous-groupe GRTYENT3
         */
        public class GRTYENT3 extends PacbaseSegmentGroupe {
         
            /** Rubrique X01A */
            private int X01A_Position = 1;
            private int X01A_Length = 1;
            
            /** Rubrique X02A */
            private int X02A_Position = 2;
            private int X02A_Length = 2;
            
            /** Longueur du groupe */
            private int Total_Length = 3;

	    	/**
	    	 * The length set here is this class's own Total_Length of 3, which hides the fields of
	    	 * the same name in the enclosing classes.
	    	 */
	    	public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
	    		this.setMotherGroup(group);
	    		this.setBeginningIndexInGroup(beginningIndexInGroup);
	    		this.setLengthGroup(Total_Length);
	    	}
	     
	    	/**
	    	 * Set the value of the field X01A
	    	 *
	    	 * @param content The value of the field X01A
	    	 * @return the position of the cursor in the group
	    	 */
	    	public int set_X01A_Value(String content) {		
      			return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length); 			
	    	}
   
	    	/**
	    	 * Get the value of the field X01A
	    	 *
	    	 * @return the value of the field X01A
	    	 */	
	    	public String get_X01A_Value() {
			        // substring(0, 1) returns the single X01A character. It throws
			        // StringIndexOutOfBoundsException if the content is shorter than that.
			        return getCompleteContentForSegment().substring(X01A_Position -1,X02A_Position -1);
	    	}   
      
	    	/**
	    	 * Set the value of the field X02A
	    	 *
	    	 * @param content The value of the field X02A
	    	 * @return the position of the cursor in the group
	    	 */
	    	public int set_X02A_Value(String content) {		
      			// Total_Length here is the sub-group's 3, so the end bound is 4, one past X02A's
      			// last position.
      			return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length); 			
	    	}   
      
	    	/**
	    	 * Get the value of the field X02A
	    	 *
	    	 * @return the value of the field X02A
	    	 */	
	    	public String get_X02A_Value() {
			        // There is no end index, so the result runs to the end of the content and its
			        // length depends on that content, not on X02A_Length.
			        return getCompleteContentForSegment().substring(X02A_Position -1);
	    	}   
	    }

	   /**
	    * Rubrique GRTYPAF3
	    */
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		
		/**
		 * GRTYPAF3 starts right after GRTYENT3 (1 + 3). Moving either one means moving the other
		 * and X04 as well.
		 */
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
     
        /**
         * Sous-groupe GRTYPAF3
         */
        public class GRTYPAF3 extends PacbaseSegmentGroupe {
         
            /** Rubrique X01 */
            private int X01_Position = 1;
            private int X01_Length = 1;
            
            /** Rubrique DUSEN */
            private int DUSEN_Position = 2;
            private int DUSEN_Length = 2;
            
            /** Longueur du groupe */
            private int Total_Length = 3;

	    	public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
	    		this.setMotherGroup(group);
	    		this.setBeginningIndexInGroup(beginningIndexInGroup);
	    		this.setLengthGroup(Total_Length);
	    	}
	     
	    	/**
	    	 * Set the value of the field X01
	    	 *
	    	 * @param content The value of the field X01
	    	 * @return the position of the cursor in the group
	    	 */
	    	public int set_X01_Value(String content) {		
      			return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length); 			
	    	}
   
	    	/**
	    	 * Get the value of the field X01
	    	 *
	    	 * @return the value of the field X01
	    	 */	
	    	public String get_X01_Value() {
			        return getCompleteContentForSegment().substring(X01_Position -1,DUSEN_Position -1);
	    	}   
      
	    	/**
	    	 * Set the value of the field DUSEN
	    	 *
	    	 * @param content The value of the field DUSEN
	    	 * @return the position of the cursor in the group
	    	 */
	    	public int set_DUSEN_Value(String content) {		
      			// The end bound is 3 + 1 = 4, because the nearest Total_Length is this sub-group's
      			// own.
      			return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length); 			
	    	}   
      
	    	/**
	    	 * Get the value of the field DUSEN
	    	 *
	    	 * @return the value of the field DUSEN
	    	 */	
	    	public String get_DUSEN_Value() {
			        return getCompleteContentForSegment().substring(DUSEN_Position -1);
	    	}   
	    }

    	/** Rubrique X04 */
    	private int X04_Position = 7;
    	/**
    	 * X04 is the last field of GRPAFTAB: 7 + 4 - 1 = 10, which matches the group's
    	 * Total_Length.
    	 */
    	private int X04_Length = 4;
	    
        /** Longueur du groupe GRPAFTAB */
        private int Total_Length = 10;

    	/**
    	 * Constructeur du groupe GRPAFTAB.
    	 * 
    	 * @param group Le segment mère.
    	 * @param beginningIndexInGroup La position du groupe dans le segment mère.
    	 */
    	public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
    		this.setMotherGroup(group);
    		this.setBeginningIndexInGroup(beginningIndexInGroup);
    		this.setLengthGroup(Total_Length);
    	}
     
    	/**
    	 * Set the value of the field GRTYENT3
    	 *
    	 * @param content The value of the field GRTYENT3
    	 * @return the position of the cursor in the group
    	 */
    	public int set_GRTYENT3_Value(String content) {		
      			// Writes group positions 1–3 as one flat value. These are the same characters the
      			// GRTYENT3 sub-group exposes as X01A and X02A.
      			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length); 			
    	}
   
    	/**
    	 * Get the sub-group GRTYENT3.
    	 *
    	 * @return the sub-group GRTYENT3
    	 */	
    	public GRTYENT3 get_GRTYENT3_Groupe_Value(){
    		// The sub-group is built on first request and cached, so every call returns the same
    		// object, anchored at position 1 of this group.
    		if (aGRTYENT3RubGroupe == null) {
    	   		aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
    	   	}
    		return aGRTYENT3RubGroupe;
    	}

    	/**
    	 * Set the value of the field GRTYPAF3
    	 *
    	 * @param content The value of the field GRTYPAF3
    	 * @return the position of the cursor in the group
    	 */
    	public int set_GRTYPAF3_Value(String content) {		
      			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length); 			
    	}
   
    	/**
    	 * Get the sub-group GRTYPAF3.
    	 *
    	 * @return the sub-group GRTYPAF3
    	 */	
    	public GRTYPAF3 get_GRTYPAF3_Groupe_Value(){
    		if (aGRTYPAF3RubGroupe == null) {
    	   		aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
    	   	}
    		return aGRTYPAF3RubGroupe;
    	}

        /**
         * Set the value of the field X04
         *
         * @param content The value of the field X04
         * @return the position of the cursor in the group
         */
        public int set_X04_Value(String content) {		
        			// Inside GRPAFTAB, Total_Length is the group's 10, not the segment's 113, so
        			// the end bound is 11.
        			return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length); 			
        	}
        
        /**
         * Get the value of the field X04
         *
         * @return the value of the field X04
         */	
        public String get_X04_Value() {
    		        // Reads from group position 7 to the end of the content, with no upper bound.
    		        return getCompleteContentForSegment().substring(X04_Position -1);
        	}
        
    }
    
    /**
	 * Rubrique PROGR
	 */
	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;

	/**
	 * Rubrique COFON
	 */
	private static int COFON_Position = 18;
	private static int COFON_Length = 2;

	/**
	 * Rubrique COSFO
	 */
	private static int COSFO_Position = 20;
	private static int COSFO_Length = 2;
	
    /** Rubrique GR9NULIG */
    private GR9NULIG aGR9NULIGRubGroupe;
    
    /**
     * Groupe GR9NULIG
     */
    private static int GR9NULIG_Position = 22;
    /**
     * GR9NULIG holds a single field, NULI8, which fills all three positions 22–24.
     */
    private static int GR9NULIG_Length = 3;
    
	public class GR9NULIG extends PacbaseSegmentGroupe {
	  

    	/** Rubrique NULI8 */
    	private int NULI8_Position = 1;
    	private int NULI8_Length = 3;
	    
        /** Longueur du groupe GR9NULIG */
        private int Total_Length = 3;

    	/**
    	 * Constructeur du groupe GR9NULIG.
    	 * 
    	 * @param group Le segment mère.
    	 * @param beginningIndexInGroup La position du groupe dans le segment mère.
    	 */
    	public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup) {
    		this.setMotherGroup(group);
    		this.setBeginningIndexInGroup(beginningIndexInGroup);
    		this.setLengthGroup(Total_Length);
    	}
     
        /**
         * Set the value of the field NULI8
         *
         * @param content The value of the field NULI8
         * @return the position of the cursor in the group
         */
        public int set_NULI8_Value(String content) {		
        			// NULI8 is the group's only field, so its end bound is the group end, 3 + 1 =
        			// 4.
        			return setCharContentFor(NULI8_Position, Total_Length + 1, content, NULI8_Length); 			
        	}
        
        /**
         * Get the value of the field NULI8
         *
         * @return the value of the field NULI8
         */	
        public String get_NULI8_Value() {
    		        return getCompleteContentForSegment().substring(NULI8_Position -1);
        	}
        
    }
    
	/**
	 * Rubrique OPEUR
	 */
	private static int OPEUR_Position = 25;
	private static int OPEUR_Length = 3;

	/**
	 * Rubrique LNSRCE
	 */
	private static int LNSRCE_Position = 28;
	/**
	 * LNSRCE covers positions 28–107. Its getter's substring(27, 107) yields exactly 80
	 * characters.
	 */
	private static int LNSRCE_Length = 80;

	/**
	 * Rubrique FILLER0
	 */
	private static int FILLER0_Position = 108;
	/**
	 * 108 + 6 - 1 = 113, which is the segment's Total_Length. Changing this field means changing
	 * Total_Length with it.
	 */
	private static int FILLER0_Length = 6;

    /**
     * Longueur totale du segment
     */
	private static int Total_Length = 113;

    /**
     * Constructeur par défaut pour un segment vide
     */
    public GY1F()
    {
    	// The length passed is Total_Length (113), which must equal the last position of FILLER0.
    	this.initializeWith("                                                                                                    ", Total_Length);
    }
      
    /**
     * Constructeur pour un segment rempli avec la chaine envoyée
     * 
     * @param content la chaine du segment.
     */
    public GY1F(String content) {
		// One space is prepended, so the given text begins at position 2 (GRPAFTAB) and NDMVT
		// starts blank. A null argument becomes the text "null" after that space.
		this.initializeWith(" " + content, Total_Length);
	}

	/**
	 * Accepts the modification.
	 *
	 * @param transformation
	 */
	@Override
	public void acceptTransformation(Transformation transformation) {
		// Calls back with this typed as GY1F, so overload resolution on transform uses this
		// segment's type. Each subclass needs its own override for that reason.
		transformation.transform(this);
	}

    /** 
     * Set the value of the field NDMVT
     *
     * @param content The value of the field NDMVT 
     * @return the position of the cursor in the group
     */
	public int set_NDMVT_Value(String content) {		
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length); 			
	}
   
	/**
	 * Get the value of the field NDMVT
     *
     * @return the value of the field NDMVT 
    */	
	public String get_NDMVT_Value() {
		// substring(0, 1) returns only the first character of the segment.
		return getCompleteContentForSegment().substring(NDMVT_Position -1,GRPAFTAB_Position -1);
	}   

	
    /**
     * Set the value of the field GRPAFTAB
     *
     * @param content The value of the field GRPAFTAB
     * @return the position of the cursor in the group
     */
    public int set_GRPAFTAB_Value(String content) {		
      			// Writes positions 2–11 as one flat value. This is the span the GRPAFTAB sub-group
      			// splits into fields.
      			return setCharContentFor(GRPAFTAB_Position, PROGR_Position, content, GRPAFTAB_Length); 			
    	}
   
    /**
     * Get the sub-group GRPAFTAB.
     *
     * @return the sub-group GRPAFTAB
     */	
    public GRPAFTAB get_GRPAFTAB_Groupe_Value(){
    	// The group is created once and cached. Later calls return the same instance, anchored at
    	// segment position 2.
    	if (aGRPAFTABRubGroupe == null) {
    		aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
    	}
    	return aGRPAFTABRubGroupe;
    }
  
	/** 
     * Set the value of the field PROGR
     *
     * @param content The value of the field PROGR 
     * @return the position of the cursor in the group
     */
	public int set_PROGR_Value(String content) {		
		return setCharContentFor(PROGR_Position, COFON_Position, content, PROGR_Length); 			
	}
   
	/**
	 * Get the value of the field PROGR
     *
     * @return the value of the field PROGR 
    */	
	public String get_PROGR_Value() {
		// substring(11, 17) yields the 6 characters at positions 12–17.
		return getCompleteContentForSegment().substring(PROGR_Position -1,COFON_Position -1);
	}   


	/** 
     * Set the value of the field COFON
     *
     * @param content The value of the field COFON 
     * @return the position of the cursor in the group
     */
	public int set_COFON_Value(String content) {		
		return setCharContentFor(COFON_Position, COSFO_Position, content, COFON_Length); 			
	}
   
	/**
	 * Get the value of the field COFON
     *
     * @return the value of the field COFON 
    */	
	public String get_COFON_Value() {
		return getCompleteContentForSegment().substring(COFON_Position -1,COSFO_Position -1);
	}   


	/** 
     * Set the value of the field COSFO
     *
     * @param content The value of the field COSFO 
     * @return the position of the cursor in the group
     */
	public int set_COSFO_Value(String content) {		
		return setCharContentFor(COSFO_Position, GR9NULIG_Position, content, COSFO_Length); 			
	}
   
	/**
	 * Get the value of the field COSFO
     *
     * @return the value of the field COSFO 
    */	
	public String get_COSFO_Value() {
		return getCompleteContentForSegment().substring(COSFO_Position -1,GR9NULIG_Position -1);
	}   


	
    /**
     * Set the value of the field GR9NULIG
     *
     * @param content The value of the field GR9NULIG
     * @return the position of the cursor in the group
     */
    public int set_GR9NULIG_Value(String content) {		
      			// Writes the whole three-character group as one value, the same span NULI8 covers.
      			return setCharContentFor(GR9NULIG_Position, OPEUR_Position, content, GR9NULIG_Length); 			
    	}
   
    /**
     * Get the sub-group GR9NULIG.
     *
     * @return the sub-group GR9NULIG
     */	
    public GR9NULIG get_GR9NULIG_Groupe_Value(){
    	if (aGR9NULIGRubGroupe == null) {
    		aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
    	}
    	return aGR9NULIGRubGroupe;
    }
  
	/** 
     * Set the value of the field OPEUR
     *
     * @param content The value of the field OPEUR 
     * @return the position of the cursor in the group
     */
	public int set_OPEUR_Value(String content) {		
		return setCharContentFor(OPEUR_Position, LNSRCE_Position, content, OPEUR_Length); 			
	}
   
	/**
	 * Get the value of the field OPEUR
     *
     * @return the value of the field OPEUR 
    */	
	public String get_OPEUR_Value() {
		return getCompleteContentForSegment().substring(OPEUR_Position -1,LNSRCE_Position -1);
	}   


	/** 
     * Set the value of the field LNSRCE
     *
     * @param content The value of the field LNSRCE 
     * @return the position of the cursor in the group
     */
	public int set_LNSRCE_Value(String content) {		
		return setCharContentFor(LNSRCE_Position, FILLER0_Position, content, LNSRCE_Length); 			
	}
   
	/**
	 * Get the value of the field LNSRCE
     *
     * @return the value of the field LNSRCE 
    */	
	public String get_LNSRCE_Value() {
		return getCompleteContentForSegment().substring(LNSRCE_Position -1,FILLER0_Position -1);
	}   


	
    /**
     * Set the value of the field FILLER0
     *
     * @param content The value of the field FILLER0
     * @return the position of the cursor in the group
     */
    public int set_FILLER0_Value(String content) {		
      			// The end bound is the segment's Total_Length + 1 = 114, one past the last
      			// position.
      			return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length); 			
    	}
   
    /**
     * Get the value of the field FILLER0
     *
     * @return the value of the field FILLER0
     */	
    public String get_FILLER0_Value() {
		        // There is no end index, so any characters past position 113 in the content are
		        // returned too.
		        return getCompleteContentForSegment().substring(FILLER0_Position -1);
    	}
   
}
