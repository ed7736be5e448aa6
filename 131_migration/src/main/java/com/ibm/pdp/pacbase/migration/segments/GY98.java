/*
 * Maps a fixed-width record of 33 characters onto named fields. Getters slice the segment content,
 * and setters write through setCharContentFor. Positions are 1-based: NDMVT at 1, the
 * ten-character GRPAFTAB group at 2 to 11, PAFTAB at 12 to 21, CENTIT at 22 to 27 and ENTITE at 28
 * to 33. GRPAFTAB can be written as one block or, through a lazily built GRPAFTAB object, field by
 * field. That object in turn hands out its own GRTYENT3 and GRTYPAF3 sub-groups. A Transformation
 * reaches this type through acceptTransformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY98 extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n"
		+ "(C) Copyright Northwind Labs 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	
	/**
	 * Layout fields are static, so every GY98 shares one layout. Each position plus its length
	 * must equal the next field's position, because setters and getters use the next position as
	 * the end bound.
	 */
	private static int NDMVT_Position = 1;
    private static int NDMVT_Length = 1;

    /**
     * Built on the first call to get_GRPAFTAB_Groupe_Value; later calls return the same group
     * object.
     */
    private GRPAFTAB aGRPAFTABRubGroupe;    
    private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;    
	
		
    /**
     * Views the ten characters at segment positions 2 to 11, and its own positions are relative to
     * that start. By the declared offsets, its X04 (position 7, length 4) sits at segment
     * positions 8 to 11.
     */
    public class GRPAFTAB extends PacbaseSegmentGroupe {

    	private GRTYENT3 aGRTYENT3RubGroupe;    
	    private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
	
		/**
		 * Splits the first three characters of GRPAFTAB into a one-character X01A and a
		 * two-character X02A.
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
		    private int X01A_Length = 1;
		    private int X02A_Position = 2;
		    private int X02A_Length = 2;
		    
		    private int Total_Length = 3;
		    public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup)
		    {
		    	super();
		    	this.setMotherGroup(group);
		    	this.setBeginningIndexInGroup(beginningIndexInGroup);
		    	this.setLengthGroup(Total_Length);
		    }

			/**
			 * Passes setCharContentFor the field start, the start of the following field as end
			 * bound, the content and the declared length, and returns its int result.
			 */
			public int set_X01A_Value(String content)
			{
				  return (setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length)); 
			}
			public String get_X01A_Value()
			{
				  // Positions are 1-based while substring is 0-based, hence the minus one on both
				  // bounds: X01A at position 1 becomes substring(0, 1).
				  return getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1); 
			}
			
			public int set_X02A_Value(String content)
			{
				  // X02A is the last field of the group, so its end bound is Total_Length+1, which
				  // is 4.
				  return (setCharContentFor(X02A_Position, Total_Length+1, content, X02A_Length)); 
			}
			public String get_X02A_Value()
			{
				  // Reads from position 2 to the end of the content, with no explicit end index.
				  return getCompleteContentForSegment().substring(X02A_Position-1); 
			}
			
			
		}

		private GRTYPAF3 aGRTYPAF3RubGroupe;    
	    private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
	
		/**
		 * Splits positions 4 to 6 of GRPAFTAB into X01 and then the two-character DUSEN. By the
		 * declared offsets, DUSEN lands on segment positions 6 and 7.
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			private int X01_Position = 1;
		    private int X01_Length = 1;
		    private int DUSEN_Position = 2;
		    private int DUSEN_Length = 2;
		    
		    private int Total_Length = 3;
		    public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup)
		    {
		    	super();
		    	this.setMotherGroup(group);
		    	this.setBeginningIndexInGroup(beginningIndexInGroup);
		    	this.setLengthGroup(Total_Length);
		    }

			public int set_X01_Value(String content)
			{
				  return (setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length)); 
			}
			public String get_X01_Value()
			{
				  return getCompleteContentForSegment().substring(X01_Position-1, DUSEN_Position-1); 
			}
			
			public int set_DUSEN_Value(String content)
			{
				  return (setCharContentFor(DUSEN_Position, Total_Length+1, content, DUSEN_Length)); 
			}
			public String get_DUSEN_Value()
			{
				  return getCompleteContentForSegment().substring(DUSEN_Position-1); 
			}
			
			
		}


		private int X04_Position = 7;
	    private int X04_Length = 4;

	    private int Total_Length = 10;

	    /**
	     * Records the mother group and this group's start inside it. The caller passes its own
	     * position constant, so the object stays bound to that offset.
	     */
	    public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup)
	    {
	    	super();
	    	this.setMotherGroup(group);
	    	this.setBeginningIndexInGroup(beginningIndexInGroup);
	    	this.setLengthGroup(Total_Length);
	    }

		/**
		 * Writes all three GRTYENT3 characters at once, bounded by GRTYPAF3_Position; use
		 * get_GRTYENT3_Groupe_Value to set X01A and X02A separately.
		 */
		public int set_GRTYENT3_Value(String content)
		{
			  return (setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length)); 
		}
		public GRTYENT3 get_GRTYENT3_Groupe_Value()
		{
		    if (this.aGRTYENT3RubGroupe == null)
		    {
		      this.aGRTYENT3RubGroupe = new GRTYENT3(this, this.GRTYENT3_Position);
		    }
		   
		    return this.aGRTYENT3RubGroupe;			  
		}

		public int set_GRTYPAF3_Value(String content)
		{
			  return (setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length)); 
		}
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value()
		{
		    if (this.aGRTYPAF3RubGroupe == null)
		    {
		      this.aGRTYPAF3RubGroupe = new GRTYPAF3(this, this.GRTYPAF3_Position);
		    }
		   
		    return this.aGRTYPAF3RubGroupe;			  
		}

		public int set_X04_Value(String content)
		{
			  return (setCharContentFor(X04_Position, Total_Length+1, content, X04_Length)); 
		}
		public String get_X04_Value()
		{
			  return getCompleteContentForSegment().substring(X04_Position-1); 
		}
    }
    
    
    
    private static int PAFTAB_Position = 12;
    private static int PAFTAB_Length = 10;

    private static int CENTIT_Position = 22;
    private static int CENTIT_Length = 6;

    private static int ENTITE_Position = 28;
    private static int ENTITE_Length = 6;
            	
    private static int Total_Length = 33;
    
    
    /**
     * Starts from a blank string and passes Total_Length as the length.
     */
    public GY98()
    {
    	super();
        initializeWith("                                                                                                    ", Total_Length);
    }
    public GY98(String content)
    {
    	super();
    	// Prepends one blank before initializing, as getPacbaseSegmentFromTA02 does with a TA02
    	// record's ENRGY value.
    	initializeWith(" "+content, Total_Length);
    }
	
	@Override
	public void acceptTransformation(Transformation t) {
		// Java picks the Transformation overload at compile time from the GY98 type of this, so
		// each segment type gets its own handling without type checks.
		t.transform(this);
	}

	
	
	public int set_NDMVT_Value(String content)
	{
		  return (setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length)); 
	}
	public String get_NDMVT_Value()
	{
		  return getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1); 
	}
	
	public int set_GRPAFTAB_Value(String content)
	{
		  // Overwrites the whole group block, positions 2 to 11, ending at PAFTAB_Position. A
		  // GRPAFTAB object already handed out keeps its mother-group link and position.
		  return (setCharContentFor(GRPAFTAB_Position, PAFTAB_Position, content, GRPAFTAB_Length)); 
	}
	public GRPAFTAB get_GRPAFTAB_Groupe_Value()
	{
	    if (this.aGRPAFTABRubGroupe == null)
	    {
	      this.aGRPAFTABRubGroupe = new GRPAFTAB(this, this.GRPAFTAB_Position);
	    }
	   
	    return this.aGRPAFTABRubGroupe;			  
	}
	
	public int set_PAFTAB_Value(String content)
	{
		  return (setCharContentFor(PAFTAB_Position, CENTIT_Position, content, PAFTAB_Length)); 
	}
	public String get_PAFTAB_Value()
	{
		  return getCompleteContentForSegment().substring(PAFTAB_Position-1, CENTIT_Position-1); 
	}
	
	public int set_CENTIT_Value(String content)
	{
		  return (setCharContentFor(CENTIT_Position, ENTITE_Position, content, CENTIT_Length)); 
	}
	public String get_CENTIT_Value()
	{
		  return getCompleteContentForSegment().substring(CENTIT_Position-1, ENTITE_Position-1); 
	}
	
	public int set_ENTITE_Value(String content)
	{
		  // ENTITE is the last field, so its end bound is Total_Length+1, which is 34.
		  return (setCharContentFor(ENTITE_Position, Total_Length+1, content, ENTITE_Length)); 
	}
	public String get_ENTITE_Value()
	{
		  return getCompleteContentForSegment().substring(ENTITE_Position-1); 
	}
		
    
    
}
