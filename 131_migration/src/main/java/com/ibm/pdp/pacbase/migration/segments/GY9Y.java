/*
 * Maps a fixed-width record of 122 characters onto named fields, using the same read and write
 * scheme as GY98. Getters slice the segment content with 1-based positions. Setters go through
 * setCharContentFor, with the next field's position as end bound. The layout is NDMVT at 1, the
 * GRPAFTAB group at 2 to 11, CUSEN8 at 12 to 19, the GR9NULIG group at 20 to 22 and the
 * hundred-character GRRUBVAL group at 23 to 122. Each group has a block setter on the segment and
 * a getter that builds its group object once and caches it.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY9Y extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n"
		+ "(C) Copyright Northwind Labs 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	
	/**
	 * Static, so all GY9Y instances share it. Every position plus its length equals the next
	 * position (1+1=2, 2+10=12, 12+8=20, 20+3=23, 23+100=123=Total_Length+1), and the setters rely
	 * on this when they pass the next position as end bound.
	 */
	private static int NDMVT_Position = 1;
    private static int NDMVT_Length = 1;

    private GRPAFTAB aGRPAFTABRubGroupe;    
    private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;    
	
		
    /**
     * Repeats the field layout of the GRPAFTAB in GY98 but is a separate inner type, so a change
     * to that layout has to be made in both classes.
     */
    public class GRPAFTAB extends PacbaseSegmentGroupe {

    	private GRTYENT3 aGRTYENT3RubGroupe;    
	    private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
	
		/**
		 * Covers GRPAFTAB positions 1 to 3: X01A and then the two-character X02A.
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

			public int set_X01A_Value(String content)
			{
				  return (setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length)); 
			}
			public String get_X01A_Value()
			{
				  return getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1); 
			}
			
			public int set_X02A_Value(String content)
			{
				  // X02A is the group's last field, so its end bound is Total_Length+1, which is
				  // 4.
				  return (setCharContentFor(X02A_Position, Total_Length+1, content, X02A_Length)); 
			}
			public String get_X02A_Value()
			{
				  return getCompleteContentForSegment().substring(X02A_Position-1); 
			}
			
			
		}

		private GRTYPAF3 aGRTYPAF3RubGroupe;    
	    private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
	
		/**
		 * Covers GRPAFTAB positions 4 to 6; by the declared offsets its DUSEN field lands on
		 * segment positions 6 and 7.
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

	    public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup)
	    {
	    	super();
	    	this.setMotherGroup(group);
	    	this.setBeginningIndexInGroup(beginningIndexInGroup);
	    	this.setLengthGroup(Total_Length);
	    }

		/**
		 * Bounded by GRTYPAF3_Position, so a write here covers only the three GRTYENT3 characters.
		 */
		public int set_GRTYENT3_Value(String content)
		{
			  return (setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length)); 
		}
		/**
		 * Creates the sub-group on the first call, with this group as mother and position 1, then
		 * returns the same object each time.
		 */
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
    
    /**
     * Eight characters at positions 12 to 19, between GRPAFTAB and GR9NULIG.
     */
    private static int CUSEN8_Position = 12;
    private static int CUSEN8_Length = 8;


	/**
	 * Built on first use by get_GR9NULIG_Groupe_Value.
	 */
	private GR9NULIG aGR9NULIGRubGroupe;
    private static int GR9NULIG_Position = 20;
	private static int GR9NULIG_Length = 3;
		
    /**
     * A three-character group holding the single field NULI8, so the group and its one field span
     * the same positions, 20 to 22.
     */
    public class GR9NULIG extends PacbaseSegmentGroupe {

    	private int NULI8_Position = 1;
    	private int NULI8_Length = 3;
    	
    	private int Total_Length = 3;

    	public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup)
    	{
    		super();
    		this.setMotherGroup(group);
    		this.setBeginningIndexInGroup(beginningIndexInGroup);
    		this.setLengthGroup(Total_Length);
    	}

    	public int set_NULI8_Value(String content)
    	{
    		// NULI8 is both the first and the last field, so the bounds are position 1 and
    		// Total_Length+1, which is 4.
    		return (setCharContentFor(NULI8_Position, Total_Length+1, content, NULI8_Length)); 
    	}
    	public String get_NULI8_Value()
    	{
    		return getCompleteContentForSegment().substring(NULI8_Position-1); 
    	}
	}
    
    
	private GRRUBVAL aGRRUBVALRubGroupe;
    private static int GRRUBVAL_Position = 23;
	private static int GRRUBVAL_Length = 100;
	
    /**
     * Wraps the final hundred characters, 23 to 122, as the single field FILLER0. Its getter reads
     * from position 1 to the end of the content.
     */
    public class GRRUBVAL extends PacbaseSegmentGroupe {

    	private int FILLER0_Position = 1;
    	private int FILLER0_Length = 100;
    	
    	private int Total_Length = 100;

    	public GRRUBVAL(GenericPacbaseSegment group, int beginningIndexInGroup)
    	{
    		super();
    		this.setMotherGroup(group);
    		this.setBeginningIndexInGroup(beginningIndexInGroup);
    		this.setLengthGroup(Total_Length);
    	}

    	public int set_FILLER0_Value(String content)
    	{
    		return (setCharContentFor(FILLER0_Position, Total_Length+1, content, FILLER0_Length)); 
    	}
    	public String get_FILLER0_Value()
    	{
    		return getCompleteContentForSegment().substring(FILLER0_Position-1); 
    	}
	}

	
	/**
	 * Sum of all top-level lengths: 1+10+8+3+100 = 122.
	 */
	private static int Total_Length = 122;
    
    
    public GY9Y()
    {
    	super();
        // Passes a blank string with Total_Length as the length argument.
        initializeWith("                                                                                                    ", Total_Length);
    }
    public GY9Y(String content)
    {
    	super();
    	// Prepends one blank, as getPacbaseSegmentFromTA02 does before initializing a segment from
    	// a TA02 record.
    	initializeWith(" "+content, Total_Length);
    }
	
	@Override
	public void acceptTransformation(Transformation t) {
		// Overload resolution on this, typed as GY9Y, picks the Transformation method for this
		// segment type.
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
		  // The end bound is CUSEN8_Position, because in this layout CUSEN8 follows GRPAFTAB.
		  return (setCharContentFor(GRPAFTAB_Position, CUSEN8_Position, content, GRPAFTAB_Length)); 
	}
	public GRPAFTAB get_GRPAFTAB_Groupe_Value()
	{
	    if (this.aGRPAFTABRubGroupe == null)
	    {
	      this.aGRPAFTABRubGroupe = new GRPAFTAB(this, this.GRPAFTAB_Position);
	    }
	   
	    return this.aGRPAFTABRubGroupe;			  
	}
	
	
	public int set_CUSEN8_Value(String content)
	{
		  // Writes positions 12 to 19, bounded by GR9NULIG_Position.
		  return (setCharContentFor(CUSEN8_Position, GR9NULIG_Position, content, CUSEN8_Length)); 
	}
	public String get_CUSEN8_Value()
	{
		  // Subtracting one from both bounds turns positions 12 and 20 into substring(11, 19),
		  // eight characters.
		  return getCompleteContentForSegment().substring(CUSEN8_Position-1, GR9NULIG_Position-1); 
	}

	public int set_GR9NULIG_Value(String content)
	{
		  return (setCharContentFor(GR9NULIG_Position, GRRUBVAL_Position, content, GR9NULIG_Length)); 
	}
	public GR9NULIG get_GR9NULIG_Groupe_Value()
	{
	    if (this.aGR9NULIGRubGroupe == null)
	    {
	      this.aGR9NULIGRubGroupe = new GR9NULIG(this, this.GR9NULIG_Position);
	    }
	   
	    return this.aGR9NULIGRubGroupe;			  
	}
	
	
	
	public int set_GRRUBVAL_Value(String content)
	{
		  // GRRUBVAL is the last top-level field, so its end bound is Total_Length+1, which is
		  // 123.
		  return (setCharContentFor(GRRUBVAL_Position, Total_Length+1, content, GRRUBVAL_Length)); 
	}
	/**
	 * Built on the first call and cached, like the other group getters; later calls return the
	 * same GRRUBVAL.
	 */
	public GRRUBVAL get_GRRUBVAL_Groupe_Value()
	{
	    if (this.aGRRUBVALRubGroupe == null)
	    {
	      this.aGRRUBVALRubGroupe = new GRRUBVAL(this, this.GRRUBVAL_Position);
	    }
	   
	    return this.aGRRUBVALRubGroupe;			  
	}
	
		
    
    
}
