/*
 * Maps one fixed-width 177-character record onto named fields, each reached through a get/set pair
 * that reads or writes a 1-based slice of the segment's content. Positions chain end to end from 1
 * to 177, and every setter passes the next field's start as its end bound, so a field's span is
 * fixed by where its successor begins. The 10-character span at position 2 can also be read
 * through a nested group view. That view splits into two 3-character subgroups and a 4-character
 * tail, each addressed with offsets relative to its own group. Group views are built on first
 * request and cached in a field, so later calls return the same object.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY19 extends PacbaseSegment 
{
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
	   + "5725-H03\n"
	   + "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n"
	   + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Layout constants are 1-based, and each field starts where the previous one ends: NDMVT at 1
     * for 1, GRPAFTAB at 2 for 10, then CORUB at 12. Changing a length therefore means shifting
     * every later position, or getters and setters will overlap.
     */
    private static int NDMVT_Position = 1;
    private static int NDMVT_Length = 1;
    /**
     * Cached view of the GRPAFTAB span, null until get_GRPAFTAB_Groupe_Value first builds it.
     */
    private GRPAFTAB aGRPAFTABRubGroupe;
    private static int GRPAFTAB_Position = 2;
    private static int GRPAFTAB_Length = 10;

    /**
     * View over record positions 2 to 11. Its own offsets run from 1 to 10: GRTYENT3 at 1-3,
     * GRTYPAF3 at 4-6 and X04 at 7-10.
     */
    public class GRPAFTAB extends PacbaseSegmentGroupe
        {
        /**
         * Cached subgroup views, each null until its getter is first called.
         */
        private GRTYENT3 aGRTYENT3RubGroupe;
        private int GRTYENT3_Position = 1;
                private int GRTYENT3_Length = 3;
        private GRTYPAF3 aGRTYPAF3RubGroupe;

    	    /**
    	     * Three-character subgroup at group offsets 1 to 3: one-character X01A, then
    	     * two-character X02A.
    	     */
    	    public class GRTYENT3 extends PacbaseSegmentGroupe
                {
                private int X01A_Position = 1;
                private int X01A_Length = 1;
                private int X02A_Position = 2;
                private int X02A_Length = 2;
		private int Total_Length = 3;

		/**
		 * Passes the enclosing group, the offset within it and this subgroup's Total_Length of 3
		 * to the base setters.
		 */
		public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
	            setMotherGroup(group);
		    setBeginningIndexInGroup(beginningIndexInGroup);
	            setLengthGroup(Total_Length);
		}

                public int set_X01A_Value(String content)
                {
                        return setCharContentFor(X01A_Position, X02A_Position, content,X01A_Length);
                }

                public String get_X01A_Value()
                {
                        // Reads offset 1 only, since substring(0, 1) stops where X02A begins.
                        return this.getCompleteContentForSegment().substring(X01A_Position-1,X02A_Position-1);
                }

                public int set_X02A_Value(String content)
                {
                        // The end bound is Total_Length+1 = 4, one past the last offset.
                        // Total_Length here is this subgroup's own 3, not the record's 177.
                        return setCharContentFor(X02A_Position, Total_Length+1, content,X02A_Length);
                }

                public String get_X02A_Value()
                {
                        // X02A is the last field, so the substring runs to the end of the content
                        // rather than to a next position.
                        return this.getCompleteContentForSegment().substring(X02A_Position-1);
                }
        }
	
                private int GRTYPAF3_Position = 4;
                private int GRTYPAF3_Length = 3;
         /**
          * Second three-character subgroup, at group offsets 4 to 6: one-character X01, then
          * two-character DUSEN.
          */
         public class GRTYPAF3 extends PacbaseSegmentGroupe
                {
                private int X01_Position = 1;
                private int X01_Length = 1;
                private int DUSEN_Position = 2;
                private int DUSEN_Length = 2;
		private int Total_Length = 3;

		public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
	            setMotherGroup(group);
		    setBeginningIndexInGroup(beginningIndexInGroup);
	            setLengthGroup(Total_Length);
		}

                public int set_X01_Value(String content)
                {
                        return setCharContentFor(X01_Position, DUSEN_Position, content,X01_Length);
                }

                public String get_X01_Value()
                {
                        return this.getCompleteContentForSegment().substring(X01_Position-1,DUSEN_Position-1);
                }

                public int set_DUSEN_Value(String content)
                {
                        // Ends at 4, one past this subgroup's last offset, because DUSEN closes
                        // the subgroup.
                        return setCharContentFor(DUSEN_Position, Total_Length+1, content,DUSEN_Length);
                }

                public String get_DUSEN_Value()
                {
                        return this.getCompleteContentForSegment().substring(DUSEN_Position-1);
                }
        }

                private int X04_Position = 7;
                private int X04_Length = 4;
		/**
		 * Shadows the record's Total_Length of 177 inside this group. As a result, set_X04_Value
		 * passes 11 as its end bound and the constructor sets a length of 10.
		 */
		private int Total_Length = 10;

                public int set_X04_Value(String content)
                {
                        return setCharContentFor(X04_Position, Total_Length+1, content,X04_Length);
                }

                public String get_X04_Value()
                {
                        // X04 is the group's last field, so this returns offsets 7 to 10, four
                        // characters.
                        return this.getCompleteContentForSegment().substring(X04_Position-1);
                }

	public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup)
{
	setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
	setLengthGroup(Total_Length);
}

        public int set_GRTYENT3_Value(String content)
        {
                // Writes all three subgroup characters as one flat value, bounded by GRTYPAF3's
                // start at offset 4.
                return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content,GRTYENT3_Length);
        }

        /**
         * Builds the subgroup view on the first call, with this group as its mother and offset 1.
         * Every later call returns that same instance.
         */
        public GRTYENT3 get_GRTYENT3_Groupe_Value()
        {
                if (aGRTYENT3RubGroupe == null)
                {
                        aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
                }
                return aGRTYENT3RubGroupe;
        }

        public int set_GRTYPAF3_Value(String content)
        {
                // Bounded by X04_Position 7, so this covers offsets 4 to 6.
                return setCharContentFor(GRTYPAF3_Position, X04_Position, content,GRTYPAF3_Length);
        }

        public GRTYPAF3 get_GRTYPAF3_Groupe_Value()
        {
                if (aGRTYPAF3RubGroupe == null)
                {
                        aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
                }
                return aGRTYPAF3RubGroupe;
        }
 
 }
    private static int CORUB_Position = 12;
    private static int CORUB_Length = 6;

    private static int LIRU_Position = 18;
    private static int LIRU_Length = 36;

    private static int TYRUB_Position = 54;
    private static int TYRUB_Length = 1;

    private static int PICTUE_Position = 55;
    private static int PICTUE_Length = 10;

    private static int PICTUI_Position = 65;
    private static int PICTUI_Length = 10;

    private static int USAGEI_Position = 75;
    private static int USAGEI_Length = 1;

    private static int PICTUA_Position = 76;
    private static int PICTUA_Length = 27;

    private static int SUPIC_Position = 103;
    private static int SUPIC_Length = 1;

    private static int LORUBE_Position = 104;
    private static int LORUBE_Length = 5;

    private static int LORUBI_Position = 109;
    private static int LORUBI_Length = 5;

    private static int LORUBS_Position = 114;
    private static int LORUBS_Length = 3;

    private static int CORUG_Position = 117;
    private static int CORUG_Length = 6;

    private static int DEFSYN_Position = 123;
    private static int DEFSYN_Length = 55;

    /**
     * Last position of DEFSYN: 123 + 55 - 1 = 177.
     */
    private static int Total_Length = 177;

    public GY19()
        {
            super();
            // Starts from a blank string; initializeWith also receives Total_Length as the record
            // size.
            initializeWith("                                                                                                    ", Total_Length);
        }

    public GY19(String content)
        {
            super();
            // The prepended space takes position 1, the one-character NDMVT slot that
            // get_NDMVT_Value reads with substring(0, 1). The supplied text is therefore read from
            // position 2 (GRPAFTAB) onward.
            initializeWith(" "+content, Total_Length);
        }

    /**
     * Visitor-style hook: hands this record to the transformation so it can act on a GY19.
     */
    @Override
    public void acceptTransformation(Transformation transformation) {

        transformation.transform(this);
    }

    public int set_NDMVT_Value(String content)
    {
        return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content,NDMVT_Length);
    }

    public String get_NDMVT_Value()
    {
        return this.getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
    }

    public int set_GRPAFTAB_Value(String content)
    {
        // Writes positions 2 to 11 as one flat field, bounded by CORUB at 12.
        return setCharContentFor(GRPAFTAB_Position, CORUB_Position, content,GRPAFTAB_Length);
    }

    /**
     * Creates the group view once, anchored at record position 2, and returns the cached instance
     * on later calls.
     */
    public GRPAFTAB get_GRPAFTAB_Groupe_Value()
    {
        if (aGRPAFTABRubGroupe == null)
        {
            aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
        }
        return aGRPAFTABRubGroupe;
    }

    public int set_CORUB_Value(String content)
    {
        return setCharContentFor(CORUB_Position, LIRU_Position, content,CORUB_Length);
    }

    public String get_CORUB_Value()
    {
        // substring(11, 17) yields six characters, positions 12 to 17, matching CORUB_Length.
        return this.getCompleteContentForSegment().substring(CORUB_Position-1,LIRU_Position-1);
    }

    public int set_LIRU_Value(String content)
    {
        return setCharContentFor(LIRU_Position, TYRUB_Position, content,LIRU_Length);
    }

    public String get_LIRU_Value()
    {
        // substring(17, 53) yields 36 characters, positions 18 to 53, matching LIRU_Length.
        return this.getCompleteContentForSegment().substring(LIRU_Position-1,TYRUB_Position-1);
    }

    public int set_TYRUB_Value(String content)
    {
        return setCharContentFor(TYRUB_Position, PICTUE_Position, content,TYRUB_Length);
    }

    public String get_TYRUB_Value()
    {
        return this.getCompleteContentForSegment().substring(TYRUB_Position-1,PICTUE_Position-1);
    }

    public int set_PICTUE_Value(String content)
    {
        return setCharContentFor(PICTUE_Position, PICTUI_Position, content,PICTUE_Length);
    }

    public String get_PICTUE_Value()
    {
        return this.getCompleteContentForSegment().substring(PICTUE_Position-1,PICTUI_Position-1);
    }

    public int set_PICTUI_Value(String content)
    {
        return setCharContentFor(PICTUI_Position, USAGEI_Position, content,PICTUI_Length);
    }

    public String get_PICTUI_Value()
    {
        return this.getCompleteContentForSegment().substring(PICTUI_Position-1,USAGEI_Position-1);
    }

    public int set_USAGEI_Value(String content)
    {
        return setCharContentFor(USAGEI_Position, PICTUA_Position, content,USAGEI_Length);
    }

    public String get_USAGEI_Value()
    {
        return this.getCompleteContentForSegment().substring(USAGEI_Position-1,PICTUA_Position-1);
    }

    public int set_PICTUA_Value(String content)
    {
        return setCharContentFor(PICTUA_Position, SUPIC_Position, content,PICTUA_Length);
    }

    public String get_PICTUA_Value()
    {
        return this.getCompleteContentForSegment().substring(PICTUA_Position-1,SUPIC_Position-1);
    }

    public int set_SUPIC_Value(String content)
    {
        return setCharContentFor(SUPIC_Position, LORUBE_Position, content,SUPIC_Length);
    }

    public String get_SUPIC_Value()
    {
        return this.getCompleteContentForSegment().substring(SUPIC_Position-1,LORUBE_Position-1);
    }

    /**
     * Numeric field at positions 104 to 108. Both the String and int setters go through
     * setIntContentFor with a width of 5, unlike the text fields above, which use
     * setCharContentFor.
     */
    public int set_LORUBE_Value(String content)
    {
        return setIntContentFor(LORUBE_Position, LORUBI_Position, content,LORUBE_Length);
    }

    public String get_LORUBE_Value()
    {
        return this.getCompleteContentForSegment().substring(LORUBE_Position-1,LORUBI_Position-1);
    }

    public int set_LORUBE_Value(int content)
    {
        return setIntContentFor(LORUBE_Position, LORUBI_Position, content,LORUBE_Length);
    }

    /**
     * Passes the raw five-character slice to getIntContentFor. get_LORUBE_Value returns the same
     * slice unparsed.
     */
    public int get_LORUBE_Int_Value()
    {
	return(getIntContentFor(LORUBE_Position, LORUBI_Position, this.getCompleteContentForSegment().substring(LORUBE_Position-1,LORUBI_Position-1),LORUBE_Length));
    }

    public int set_LORUBI_Value(String content)
    {
        return setIntContentFor(LORUBI_Position, LORUBS_Position, content,LORUBI_Length);
    }

    public String get_LORUBI_Value()
    {
        return this.getCompleteContentForSegment().substring(LORUBI_Position-1,LORUBS_Position-1);
    }

    public int set_LORUBI_Value(int content)
    {
        return setIntContentFor(LORUBI_Position, LORUBS_Position, content,LORUBI_Length);
    }

    /**
     * Same pattern as LORUBE, applied to positions 109 to 113.
     */
    public int get_LORUBI_Int_Value()
    {
	return(getIntContentFor(LORUBI_Position, LORUBS_Position, this.getCompleteContentForSegment().substring(LORUBI_Position-1,LORUBS_Position-1),LORUBI_Length));
    }

    /**
     * LORUBS is three characters, positions 114 to 116, bounded by CORUG at 117.
     */
    public int set_LORUBS_Value(String content)
    {
        return setIntContentFor(LORUBS_Position, CORUG_Position, content,LORUBS_Length);
    }

    public String get_LORUBS_Value()
    {
        return this.getCompleteContentForSegment().substring(LORUBS_Position-1,CORUG_Position-1);
    }

    public int set_LORUBS_Value(int content)
    {
        return setIntContentFor(LORUBS_Position, CORUG_Position, content,LORUBS_Length);
    }

    public int get_LORUBS_Int_Value()
    {
	return(getIntContentFor(LORUBS_Position, CORUG_Position, this.getCompleteContentForSegment().substring(LORUBS_Position-1,CORUG_Position-1),LORUBS_Length));
    }

    public int set_CORUG_Value(String content)
    {
        return setCharContentFor(CORUG_Position, DEFSYN_Position, content,CORUG_Length);
    }

    public String get_CORUG_Value()
    {
        return this.getCompleteContentForSegment().substring(CORUG_Position-1,DEFSYN_Position-1);
    }

    public int set_DEFSYN_Value(String content)
    {
        // DEFSYN is the last field, so the end bound is Total_Length+1 = 178, one past position
        // 177.
        return setCharContentFor(DEFSYN_Position, Total_Length+1, content,DEFSYN_Length);
    }

    public String get_DEFSYN_Value()
    {
        // substring(122) reads to the end of the content, from position 123 onward.
        return this.getCompleteContentForSegment().substring(DEFSYN_Position-1);
    }

}
