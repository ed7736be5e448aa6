package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Segment GY1G
 */
public class GY1G extends PacbaseSegment {
	
	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Northwind Labs" + "\n"
			+ "5725-H03" + "\n"
			+ "(C) Copyright Northwind Labs 2010, " + "2014." + "   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule " + "Contract with Northwind Labs.";

    /** Rubrique NDMVT */
    private static int NDMVT_Position = 1;
    /**
     * Positions are 1-based, and each field ends where the next begins. NDMVT is position 1 alone,
     * and every getter subtracts 1 for substring.
     */
    private static int NDMVT_Length = 1;
    
    /** Rubrique GRPAFTAB */
    private GRPAFTAB aGRPAFTABRubGroupe;
    
    /**
     * Groupe GRPAFTAB
     */
    private static int GRPAFTAB_Position = 2;
    /**
     * GRPAFTAB covers positions 2–11, so MOCLE must start at 12.
     */
    private static int GRPAFTAB_Length = 10;
    
	/**
	 * GRPAFTAB has group-relative positions: GRTYENT3 at 1–3, GRTYPAF3 at 4–6 and X04 at 7–10.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
	  
	   /**
	    * Rubrique GRTYENT3
	    */
		private GRTYENT3 aGRTYENT3RubGroupe;
		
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
	    	 * The length set is this sub-group's Total_Length of 3. That field hides the enclosing
	    	 * classes' fields of the same name.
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
			        return getCompleteContentForSegment().substring(X01A_Position -1,X02A_Position -1);
	    	}   
      
	    	/**
	    	 * Set the value of the field X02A
	    	 *
	    	 * @param content The value of the field X02A
	    	 * @return the position of the cursor in the group
	    	 */
	    	public int set_X02A_Value(String content) {		
      			// The end bound is 3 + 1 = 4, taken from this sub-group's own Total_Length.
      			return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length); 			
	    	}   
      
	    	/**
	    	 * Get the value of the field X02A
	    	 *
	    	 * @return the value of the field X02A
	    	 */	
	    	public String get_X02A_Value() {
			        return getCompleteContentForSegment().substring(X02A_Position -1);
	    	}   
	    }

	   /**
	    * Rubrique GRTYPAF3
	    */
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		
		/**
		 * GRTYPAF3 begins at 4 because GRTYENT3 ends at 3. X04 then starts at 7.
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
      			// Total_Length resolves to the sub-group's 3, which gives an end bound of 4.
      			return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length); 			
	    	}   
      
	    	/**
	    	 * Get the value of the field DUSEN
	    	 *
	    	 * @return the value of the field DUSEN
	    	 */	
	    	public String get_DUSEN_Value() {
			        // This substring has no upper bound and returns everything from position 2 to
			        // the end of the content.
			        return getCompleteContentForSegment().substring(DUSEN_Position -1);
	    	}   
	    }

    	/** Rubrique X04 */
    	private int X04_Position = 7;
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
      			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length); 			
    	}
   
    	/**
    	 * Get the sub-group GRTYENT3.
    	 *
    	 * @return the sub-group GRTYENT3
    	 */	
    	public GRTYENT3 get_GRTYENT3_Groupe_Value(){
    		// The sub-group is created lazily and cached, so the returned object stays the same
    		// for the life of this group.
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
      			// Writes group positions 4–6 as one value. These are the characters GRTYPAF3
      			// splits into X01 and DUSEN.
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
        			// Total_Length here is GRPAFTAB's 10, which gives an end bound of 11.
        			return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length); 			
        	}
        
        /**
         * Get the value of the field X04
         *
         * @return the value of the field X04
         */	
        public String get_X04_Value() {
    		        return getCompleteContentForSegment().substring(X04_Position -1);
        	}
        
    }
    
    /**
	 * Rubrique MOCLE
	 */
	private static int MOCLE_Position = 12;
	/**
	 * MOCLE spans positions 12–24, so NBUTI must start at 25, where MOCLE's accessors end.
	 */
	private static int MOCLE_Length = 13;

	/**
	 * Rubrique NBUTI
	 */
	private static int NBUTI_Position = 25;
	/**
	 * NBUTI is a numeric field at positions 25–28. It is written through setIntContentFor rather
	 * than the char setter.
	 */
	private static int NBUTI_Length = 4;

	/**
	 * Rubrique SUITE
	 */
	private static int SUITE_Position = 29;
	private static int SUITE_Length = 1;

	/**
	 * Rubrique TYPEG1
	 */
	private static int TYPEG1_Position = 30;
	private static int TYPEG1_Length = 1;

    /** Rubrique GRDEFSYN */
    private GRDEFSYN aGRDEFSYNRubGroupe;
    
    /**
     * Groupe GRDEFSYN
     */
    private static int GRDEFSYN_Position = 31;
    /**
     * GRDEFSYN is the last segment entry: 31 + 55 - 1 = 85, equal to the segment's Total_Length.
     */
    private static int GRDEFSYN_Length = 55;
    
	/**
	 * MOCLEA takes group positions 1–13 and FILLER0 takes 14–55. Their lengths, 13 + 42 = 55, must
	 * stay equal to Total_Length.
	 */
	public class GRDEFSYN extends PacbaseSegmentGroupe {
	  

    	/** Rubrique MOCLEA */
    	private int MOCLEA_Position = 1;
    	private int MOCLEA_Length = 13;
	    
    	/** Rubrique FILLER0 */
    	private int FILLER0_Position = 14;
    	private int FILLER0_Length = 42;
	    
        /** Longueur du groupe GRDEFSYN */
        private int Total_Length = 55;

    	/**
    	 * Constructeur du groupe GRDEFSYN.
    	 * 
    	 * @param group Le segment mère.
    	 * @param beginningIndexInGroup La position du groupe dans le segment mère.
    	 */
    	public GRDEFSYN(GenericPacbaseSegment group, int beginningIndexInGroup) {
    		this.setMotherGroup(group);
    		this.setBeginningIndexInGroup(beginningIndexInGroup);
    		this.setLengthGroup(Total_Length);
    	}
     
        /**
         * Set the value of the field MOCLEA
         *
         * @param content The value of the field MOCLEA
         * @return the position of the cursor in the group
         */
        public int set_MOCLEA_Value(String content) {		
        			// The end bound is FILLER0's start, 14, so MOCLEA gets group positions 1–13.
        			return setCharContentFor(MOCLEA_Position, FILLER0_Position, content, MOCLEA_Length); 			
        	}
        
        /**
         * Get the value of the field MOCLEA
         *
         * @return the value of the field MOCLEA
         */	
        public String get_MOCLEA_Value() {
    		        return getCompleteContentForSegment().substring(MOCLEA_Position -1,FILLER0_Position -1);
        	}
        
        
        /**
         * Set the value of the field FILLER0
         *
         * @param content The value of the field FILLER0
         * @return the position of the cursor in the group
         */
        public int set_FILLER0_Value(String content) {		
        			// The end bound is the group's 55 + 1 = 56.
        			return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length); 			
        	}
        
        /**
         * Get the value of the field FILLER0
         *
         * @return the value of the field FILLER0
         */	
        public String get_FILLER0_Value() {
    		        // There is no end index, so the result extends to the end of the content.
    		        return getCompleteContentForSegment().substring(FILLER0_Position -1);
        	}
        
    }
    
    /**
     * Longueur totale du segment
     */
	private static int Total_Length = 85;

    /**
     * Constructeur par défaut pour un segment vide
     */
    public GY1G()
    {
    	// The length passed is Total_Length (85), which must equal GRDEFSYN's last position.
    	this.initializeWith("                                                                                                    ", Total_Length);
    }
      
    /**
     * Constructeur pour un segment rempli avec la chaine envoyée
     * 
     * @param content la chaine du segment.
     */
    public GY1G(String content) {
		// Prepending one space places the given text at position 2 and leaves NDMVT blank. A null
		// argument turns into the text "null".
		this.initializeWith(" " + content, Total_Length);
	}

	/**
	 * Accepts the modification.
	 *
	 * @param transformation
	 */
	@Override
	public void acceptTransformation(Transformation transformation) {
		// Calls back with this typed as GY1G, so the transform overload is resolved against this
		// segment type.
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
		// substring(0, 1) returns only the first character.
		return getCompleteContentForSegment().substring(NDMVT_Position -1,GRPAFTAB_Position -1);
	}   

	
    /**
     * Set the value of the field GRPAFTAB
     *
     * @param content The value of the field GRPAFTAB
     * @return the position of the cursor in the group
     */
    public int set_GRPAFTAB_Value(String content) {		
      			// Writes positions 2–11 as one flat value. The end bound is MOCLE's start.
      			return setCharContentFor(GRPAFTAB_Position, MOCLE_Position, content, GRPAFTAB_Length); 			
    	}
   
    /**
     * Get the sub-group GRPAFTAB.
     *
     * @return the sub-group GRPAFTAB
     */	
    public GRPAFTAB get_GRPAFTAB_Groupe_Value(){
    	// The group is created on first use and cached, then reused afterwards, anchored at
    	// segment position 2.
    	if (aGRPAFTABRubGroupe == null) {
    		aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
    	}
    	return aGRPAFTABRubGroupe;
    }
  
	/** 
     * Set the value of the field MOCLE
     *
     * @param content The value of the field MOCLE 
     * @return the position of the cursor in the group
     */
	public int set_MOCLE_Value(String content) {		
		return setCharContentFor(MOCLE_Position, NBUTI_Position, content, MOCLE_Length); 			
	}
   
	/**
	 * Get the value of the field MOCLE
     *
     * @return the value of the field MOCLE 
    */	
	public String get_MOCLE_Value() {
		// substring(11, 24) yields the 13 characters at positions 12–24.
		return getCompleteContentForSegment().substring(MOCLE_Position -1,NBUTI_Position -1);
	}   


	/** 
     * Set the value of the field NBUTI
     *
     * @param content The value of the field NBUTI 
     * @return the position of the cursor in the group
     */
	public int set_NBUTI_Value(String content) {		
		// This numeric setter writes positions 25–28. The end bound is SUITE's start, 29.
		return setIntContentFor(NBUTI_Position, SUITE_Position, content, NBUTI_Length); 			
	}
   
	/**
	 * Get the value of the field NBUTI
     *
     * @return the value of the field NBUTI 
    */	
	public String get_NBUTI_Value() {
		// Returns the raw 4 characters, substring(24, 28), without numeric conversion.
		return getCompleteContentForSegment().substring(NBUTI_Position -1,SUITE_Position -1);
	}   


	/** 
     * Set the value of the field NBUTI.
     *
     * @param content The value of the field NBUTI 
     * @return the position of the cursor in the group
     */
	public int set_NBUTI_Value(int content) {		
		// This int overload makes the same write. Both overloads share positions 25–28 and length
		// 4.
		return setIntContentFor(NBUTI_Position, SUITE_Position, content, NBUTI_Length); 			
	}
   
	/**
	 * Get the value of the field NBUTI as a int.
     *
     * @return the value of the field NBUTI as a int
    */	
	public int get_NBUTI_Int_Value() {
		// Hands getIntContentFor the same 4-character slice that get_NBUTI_Value returns, for
		// conversion to int.
		return getIntContentFor(NBUTI_Position, SUITE_Position, getCompleteContentForSegment().substring(NBUTI_Position -1,SUITE_Position -1), NBUTI_Length);
	}   


	/** 
     * Set the value of the field SUITE
     *
     * @param content The value of the field SUITE 
     * @return the position of the cursor in the group
     */
	public int set_SUITE_Value(String content) {		
		return setCharContentFor(SUITE_Position, TYPEG1_Position, content, SUITE_Length); 			
	}
   
	/**
	 * Get the value of the field SUITE
     *
     * @return the value of the field SUITE 
    */	
	public String get_SUITE_Value() {
		return getCompleteContentForSegment().substring(SUITE_Position -1,TYPEG1_Position -1);
	}   


	/** 
     * Set the value of the field TYPEG1
     *
     * @param content The value of the field TYPEG1 
     * @return the position of the cursor in the group
     */
	public int set_TYPEG1_Value(String content) {		
		return setCharContentFor(TYPEG1_Position, GRDEFSYN_Position, content, TYPEG1_Length); 			
	}
   
	/**
	 * Get the value of the field TYPEG1
     *
     * @return the value of the field TYPEG1 
    */	
	public String get_TYPEG1_Value() {
		// substring(29, 30) returns the single character at position 30.
		return getCompleteContentForSegment().substring(TYPEG1_Position -1,GRDEFSYN_Position -1);
	}   


	
    /**
     * Set the value of the field GRDEFSYN
     *
     * @param content The value of the field GRDEFSYN
     * @return the position of the cursor in the group
     */
    public int set_GRDEFSYN_Value(String content) {		
      			// This setter is in the outer class, so Total_Length is the segment's 85 and the
      			// end bound is 86.
      			return setCharContentFor(GRDEFSYN_Position, Total_Length + 1, content, GRDEFSYN_Length); 			
    	}
   
    /**
     * Get the sub-group GRDEFSYN.
     *
     * @return the sub-group GRDEFSYN
     */	
    public GRDEFSYN get_GRDEFSYN_Groupe_Value(){
    	if (aGRDEFSYNRubGroupe == null) {
    		// The group is cached after first creation and anchored at segment position 31. Its
    		// group positions plus 30 give segment positions.
    		aGRDEFSYNRubGroupe = new GRDEFSYN(this, GRDEFSYN_Position);
    	}
    	return aGRDEFSYNRubGroupe;
    }
  
}
