/*
 * Maps named fixed-width fields onto a segment's text through a 35-character GRCLEEY group that
 * starts at the segment's first character. Inside GRCLEEY, nested groups (GRNUTIL, GRG3BIS, GRG4A7
 * holding GRG4A6 and GRG5A6, and GRG9AB holding GRG9 and GRGAAB) each declare 1-based positions
 * and lengths relative to their own parent. Each group is built with its parent and its offset in
 * that parent, and the inherited routines work from these. Getters cut the content returned by
 * getCompleteContentForSegment with substring at position minus one. Setters pass the field start,
 * the next field's start as an exclusive end, the content and the length to inherited routines.
 * Child groups are created on first request and cached, so repeated calls on one parent return the
 * same instance.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;

/**
 * Segment whose declared layout is the single GRCLEEY group; pstype is carried alongside it, but
 * nothing in this class reads it.
 */
public class PacbaseSegment extends GenericPacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-h03\n"
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


    /**
     * Cached GRCLEEY view; it stays null until get_GRCLEEY_Groupe_Value first builds it.
     */
    protected GRCLEEY aGRCLEEYRubGroupe;
    /*
     *  Places of rubriques  
     */
        // Rub place GRCLEEY
        protected final static int GRCLEEY_Position               =    1;
        protected final static int GRCLEEY_Length                 =   35;

	/**
	 * Segment type kept only through the accessors below.
	 */
	protected PacbaseSegmentType pstype;
    
	public PacbaseSegmentType getPstype() {
		return pstype;
	}

	public void setPstype(PacbaseSegmentType pstype) {
		this.pstype = pstype;
	}   
		
    /**
     *  Groupe GRCLEEY
     */
    public class GRCLEEY extends PacbaseSegmentGroupe {

        //Rub GRNUTIL
        protected GRNUTIL aGRNUTILRubGroupe;
        /**
         * GRNUTIL covers positions 1 to 4 of GRCLEEY; G2's start, 5, is the exclusive end used
         * when it is written as text.
         */
        protected int GRNUTIL_Position = 1;
        protected int GRNUTIL_Length = 4;

        /**
         *  Groupe GRNUTIL
         */
        public class GRNUTIL extends PacbaseSegmentGroupe {

            /**
             * NUUTI takes positions 1 to 2 and NUBIB takes positions 3 to 4, together filling
             * Total_Length 4.
             */
            protected int NUUTI_Position = 1;
            protected int NUUTI_Length = 2;

            protected int NUBIB_Position = 3;
            protected int NUBIB_Length = 2;

            protected int Total_Length = 4;


            /**
             * Parent, offset and length are all set here, before any accessor runs, because every
             * getter and setter of the group relies on them.
             */
            public GRNUTIL(GenericPacbaseSegment group, int beginningIndexInGroup) {
                this.setMotherGroup(group);
                this.setBeginningIndexInGroup(beginningIndexInGroup);
                this.setLengthGroup(Total_Length);
            }

            /**
             * GRNUTIL's two subfields are the only ones in this class written through
             * setIntContentFor. The end bound is NUBIB's start, 3, so the span is positions 1 to
             * 2. The returned int is whatever the inherited setter reports, as with every setter
             * here.
             */
            public int set_NUUTI_Value(String content) {
                return this.setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
            }

            public String get_NUUTI_Value() {
                // Positions are 1-based, so NUUTI at 1 with the next field at 3 becomes
                // substring(0, 2), which is two characters.
                return this.getCompleteContentForSegment().substring(NUUTI_Position - 1, NUBIB_Position - 1);
            }

            public int set_NUUTI_Value(int content) {
                return this.setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
            }

            /**
             * Hands getIntContentFor the same two-character slice that get_NUUTI_Value returns,
             * together with the field bounds and length.
             */
            public int get_NUUTI_Int_Value() {
                return this.getIntContentFor(NUUTI_Position, NUBIB_Position,
                        this.getCompleteContentForSegment()
                                .substring(NUUTI_Position - 1, NUBIB_Position - 1), NUUTI_Length);
            }

            public int set_NUBIB_Value(String content) {
                // As the last subfield, NUBIB uses Total_Length + 1, here 5, as its exclusive end,
                // so it spans positions 3 to 4.
                return this.setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
            }

            public String get_NUBIB_Value() {
                // The last subfield reads from index 2 to the end of the returned content rather
                // than to a fixed end index.
                return this.getCompleteContentForSegment().substring(NUBIB_Position - 1);
            }

            public int set_NUBIB_Value(int content) {
                return this.setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
            }

            /**
             * Converts the slice from index 2 to the end of the content through getIntContentFor.
             */
            public int get_NUBIB_Int_Value() {
                return this.getIntContentFor(NUBIB_Position, Total_Length,
                        this.getCompleteContentForSegment()
                                .substring(NUBIB_Position - 1), NUBIB_Length);
            }

        } // ((GRNUTIL))

        //Rub G2
        protected int G2_Position = 5;
        /**
         * G2 spans positions 5 to 10, so get_G2_Value returns substring(4, 10), which is six
         * characters.
         */
        protected int G2_Length = 6;

        //Rub G1
        protected int G1_Position = 11;
        /**
         * G1 is the single character at position 11.
         */
        protected int G1_Length = 1;

        //Rub GRG3BIS
        protected GRG3BIS aGRG3BISRubGroupe;
        /**
         * GRG3BIS spans positions 12 to 15 and is split into G3 and a three-character FILLER0.
         */
        protected int GRG3BIS_Position = 12;
        protected int GRG3BIS_Length = 4;

        /**
         *  Groupe GRG3BIS
         */
        public class GRG3BIS extends PacbaseSegmentGroupe {

            /**
             * G3 is one character, and FILLER0 takes the remaining three characters up to
             * Total_Length 4.
             */
            protected int G3_Position = 1;
            protected int G3_Length = 1;

            protected int FILLER0_Position = 2;
            protected int FILLER0_Length = 3;

            protected int Total_Length = 4;


            /**
             * Registers the parent GRCLEEY and offset 12 when it is built from
             * get_GRG3BIS_Groupe_Value.
             */
            public GRG3BIS(GenericPacbaseSegment group, int beginningIndexInGroup) {
                this.setMotherGroup(group);
                this.setBeginningIndexInGroup(beginningIndexInGroup);
                this.setLengthGroup(Total_Length);
            }

            public int set_G3_Value(String content) {
                // G3 ends where FILLER0 starts, so only position 1 is written.
                return this.setCharContentFor(G3_Position, FILLER0_Position, content, G3_Length);
            }

            public String get_G3_Value() {
                return this.getCompleteContentForSegment().substring(G3_Position - 1, FILLER0_Position - 1);
            }

            public int set_FILLER0_Value(String content) {
                return this.setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
            }

            public String get_FILLER0_Value() {
                return this.getCompleteContentForSegment().substring(FILLER0_Position - 1);
            }

        } // ((GRG3BIS))

        //Rub COCA
        protected int COCA_Position = 16;
        /**
         * COCA spans positions 16 to 17, ending where GRG4A7 begins at 18.
         */
        protected int COCA_Length = 2;

        //Rub GRG4A7
        protected GRG4A7 aGRG4A7RubGroupe;
        /**
         * GRG4A7 spans positions 18 to 27 and nests two levels deep, through GRG4A6 and then
         * GRG5A6.
         */
        protected int GRG4A7_Position = 18;
        protected int GRG4A7_Length = 10;

        /**
         *  Groupe GRG4A7
         */
        public class GRG4A7 extends PacbaseSegmentGroupe {

            //Rub GRG4A6
            protected GRG4A6 aGRG4A6RubGroupe;
            /**
             * GRG4A6 spans positions 1 to 8 within GRG4A7, which by the declared offsets is 18 to
             * 25 of GRCLEEY.
             */
            protected int GRG4A6_Position = 1;
            protected int GRG4A6_Length = 8;

            /**
             *  Groupe GRG4A6
             */
            public class GRG4A6 extends PacbaseSegmentGroupe {

                /**
                 * G4 is two characters, and GRG5A6 follows at position 3.
                 */
                protected int G4_Position = 1;
                protected int G4_Length = 2;

                //Rub GRG5A6
                protected GRG5A6 aGRG5A6RubGroupe;
                /**
                 * GRG5A6 spans positions 3 to 8 of GRG4A6; adding the offsets gives 18 + 3 - 1 =
                 * 20, so it covers 20 to 25 of GRCLEEY.
                 */
                protected int GRG5A6_Position = 3;
                protected int GRG5A6_Length = 6;

                /**
                 *  Groupe GRG5A6
                 */
                public class GRG5A6 extends PacbaseSegmentGroupe {

                    /**
                     * G5 takes three characters, and G6BIS takes the remaining three up to
                     * Total_Length 6.
                     */
                    protected int G5_Position = 1;
                    protected int G5_Length = 3;

                    protected int G6BIS_Position = 4;
                    protected int G6BIS_Length = 3;

                    protected int Total_Length = 6;


                    /**
                     * Built by get_GRG5A6_Groupe_Value with GRG4A6 as its parent, so its positions
                     * are relative to GRG4A6, not to GRCLEEY.
                     */
                    public GRG5A6(GenericPacbaseSegment group, int beginningIndexInGroup) {
                        this.setMotherGroup(group);
                        this.setBeginningIndexInGroup(beginningIndexInGroup);
                        this.setLengthGroup(Total_Length);
                    }

                    public int set_G5_Value(String content) {
                        return this.setCharContentFor(G5_Position, G6BIS_Position, content, G5_Length);
                    }

                    public String get_G5_Value() {
                        return this.getCompleteContentForSegment().substring(G5_Position - 1, G6BIS_Position - 1);
                    }

                    public int set_G6BIS_Value(String content) {
                        // Last subfield: the end bound is 6 + 1 = 7, so the span is positions 4 to
                        // 6.
                        return this.setCharContentFor(G6BIS_Position, Total_Length + 1, content, G6BIS_Length);
                    }

                    public String get_G6BIS_Value() {
                        return this.getCompleteContentForSegment().substring(G6BIS_Position - 1);
                    }

                } // ((GRG5A6))

                /**
                 * Eight is the sum of G4 (2) and GRG5A6 (6).
                 */
                protected int Total_Length = 8;


                public GRG4A6(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    this.setMotherGroup(group);
                    this.setBeginningIndexInGroup(beginningIndexInGroup);
                    this.setLengthGroup(Total_Length);
                }

                public int set_G4_Value(String content) {
                    return this.setCharContentFor(G4_Position, GRG5A6_Position, content, G4_Length);
                }

                public String get_G4_Value() {
                    return this.getCompleteContentForSegment().substring(G4_Position - 1, GRG5A6_Position - 1);
                }

                /**
                 * Writes the whole six-character GRG5A6 area as one string; its parts are reached
                 * through get_GRG5A6_Groupe_Value.
                 */
                public int set_GRG5A6_Value(String content) {
                    return this.setCharContentFor(GRG5A6_Position, Total_Length + 1, content, GRG5A6_Length);
                }

                /**
                 * Lazily creates the child at offset 3 with this group as its parent, so writes
                 * made through the child and through set_GRG5A6_Value target the same span.
                 */
                public GRG5A6 get_GRG5A6_Groupe_Value() {
                    if (this.aGRG5A6RubGroupe == null) {
                        this.aGRG5A6RubGroupe = new GRG5A6(this, GRG5A6_Position);
                    }
                    return this.aGRG5A6RubGroupe;
                }

            } // ((GRG4A6))

            //Rub G7
            protected int G7_Position = 9;
            /**
             * G7 takes positions 9 to 10, the last two characters of GRG4A7.
             */
            protected int G7_Length = 2;

            protected int Total_Length = 10;


            public GRG4A7(GenericPacbaseSegment group, int beginningIndexInGroup) {
                this.setMotherGroup(group);
                this.setBeginningIndexInGroup(beginningIndexInGroup);
                this.setLengthGroup(Total_Length);
            }

            /**
             * The end bound is G7's start, 9, so the whole eight-character GRG4A6 area is written.
             */
            public int set_GRG4A6_Value(String content) {
                return this.setCharContentFor(GRG4A6_Position, G7_Position, content, GRG4A6_Length);
            }

            /**
             * Creates and caches the GRG4A6 view at offset 1 on first call.
             */
            public GRG4A6 get_GRG4A6_Groupe_Value() {
                if (this.aGRG4A6RubGroupe == null) {
                    this.aGRG4A6RubGroupe = new GRG4A6(this, GRG4A6_Position);
                }
                return this.aGRG4A6RubGroupe;
            }

            public int set_G7_Value(String content) {
                // The last subfield uses 10 + 1 = 11 as its exclusive end.
                return this.setCharContentFor(G7_Position, Total_Length + 1, content, G7_Length);
            }

            public String get_G7_Value() {
                return this.getCompleteContentForSegment().substring(G7_Position - 1);
            }

        } // ((GRG4A7))

        //Rub G8
        protected int G8_Position = 28;
        /**
         * G8 is the single character at position 28.
         */
        protected int G8_Length = 1;

        //Rub GRG9AB
        protected GRG9AB aGRG9ABRubGroupe;
        /**
         * GRG9AB is the last part of GRCLEEY, spanning positions 29 to 35, so its setter's end
         * bound is Total_Length + 1, which is 36.
         */
        protected int GRG9AB_Position = 29;
        protected int GRG9AB_Length = 7;

        /**
         *  Groupe GRG9AB
         */
        public class GRG9AB extends PacbaseSegmentGroupe {

            //Rub GRG9
            protected GRG9 aGRG9RubGroupe;
            /**
             * GRG9 spans positions 1 to 3 within GRG9AB and holds G91 (one character) and G92 (two
             * characters).
             */
            protected int GRG9_Position = 1;
            protected int GRG9_Length = 3;

            /**
             *  Groupe GRG9
             */
            public class GRG9 extends PacbaseSegmentGroupe {

                protected int G91_Position = 1;
                protected int G91_Length = 1;

                protected int G92_Position = 2;
                protected int G92_Length = 2;

                protected int Total_Length = 3;


                /**
                 * Built with GRG9AB as its parent at offset 1.
                 */
                public GRG9(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    this.setMotherGroup(group);
                    this.setBeginningIndexInGroup(beginningIndexInGroup);
                    this.setLengthGroup(Total_Length);
                }

                public int set_G91_Value(String content) {
                    return this.setCharContentFor(G91_Position, G92_Position, content, G91_Length);
                }

                public String get_G91_Value() {
                    return this.getCompleteContentForSegment().substring(G91_Position - 1, G92_Position - 1);
                }

                public int set_G92_Value(String content) {
                    // End bound 3 + 1 = 4, so G92 spans positions 2 to 3.
                    return this.setCharContentFor(G92_Position, Total_Length + 1, content, G92_Length);
                }

                public String get_G92_Value() {
                    return this.getCompleteContentForSegment().substring(G92_Position - 1);
                }

            } // ((GRG9))

            //Rub GRGAAB
            protected GRGAAB aGRGAABRubGroupe;
            /**
             * GRGAAB spans positions 4 to 7 of GRG9AB, which is 32 to 35 of GRCLEEY by the
             * declared offsets.
             */
            protected int GRGAAB_Position = 4;
            protected int GRGAAB_Length = 4;

            /**
             *  Groupe GRGAAB
             */
            public class GRGAAB extends PacbaseSegmentGroupe {

                /**
                 * GA is one character, and GB takes the remaining three up to Total_Length 4.
                 */
                protected int GA_Position = 1;
                protected int GA_Length = 1;

                protected int GB_Position = 2;
                protected int GB_Length = 3;

                protected int Total_Length = 4;


                /**
                 * Built with GRG9AB as its parent at offset 4.
                 */
                public GRGAAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    this.setMotherGroup(group);
                    this.setBeginningIndexInGroup(beginningIndexInGroup);
                    this.setLengthGroup(Total_Length);
                }

                public int set_GA_Value(String content) {
                    return this.setCharContentFor(GA_Position, GB_Position, content, GA_Length);
                }

                public String get_GA_Value() {
                    return this.getCompleteContentForSegment().substring(GA_Position - 1, GB_Position - 1);
                }

                public int set_GB_Value(String content) {
                    // End bound 4 + 1 = 5, so GB spans positions 2 to 4.
                    return this.setCharContentFor(GB_Position, Total_Length + 1, content, GB_Length);
                }

                public String get_GB_Value() {
                    return this.getCompleteContentForSegment().substring(GB_Position - 1);
                }

            } // ((GRGAAB))

            /**
             * Seven is GRG9 (3) plus GRGAAB (4).
             */
            protected int Total_Length = 7;


            public GRG9AB(GenericPacbaseSegment group, int beginningIndexInGroup) {
                this.setMotherGroup(group);
                this.setBeginningIndexInGroup(beginningIndexInGroup);
                this.setLengthGroup(Total_Length);
            }

            public int set_GRG9_Value(String content) {
                // GRG9 ends where GRGAAB starts, so positions 1 to 3 are written.
                return this.setCharContentFor(GRG9_Position, GRGAAB_Position, content, GRG9_Length);
            }

            /**
             * Caches the GRG9 view so that later calls reuse it.
             */
            public GRG9 get_GRG9_Groupe_Value() {
                if (this.aGRG9RubGroupe == null) {
                    this.aGRG9RubGroupe = new GRG9(this, GRG9_Position);
                }
                return this.aGRG9RubGroupe;
            }

            public int set_GRGAAB_Value(String content) {
                return this.setCharContentFor(GRGAAB_Position, Total_Length + 1, content, GRGAAB_Length);
            }

            /**
             * Caches the GRGAAB view at offset 4 on first call.
             */
            public GRGAAB get_GRGAAB_Groupe_Value() {
                if (this.aGRGAABRubGroupe == null) {
                    this.aGRGAABRubGroupe = new GRGAAB(this, GRGAAB_Position);
                }
                return this.aGRGAABRubGroupe;
            }

        } // ((GRG9AB))

        /**
         * Matches GRCLEEY_Length in the outer class; the constructor passes this value, not the
         * outer constant, to setLengthGroup.
         */
        protected int Total_Length = 35;


        /**
         * Built only from get_GRCLEEY_Groupe_Value, with the segment itself as parent and offset
         * 1.
         */
        public GRCLEEY(GenericPacbaseSegment group, int beginningIndexInGroup) {
            this.setMotherGroup(group);
            this.setBeginningIndexInGroup(beginningIndexInGroup);
            this.setLengthGroup(Total_Length);
        }

        /**
         * GRNUTIL has no plain string getter; its subfields are read through
         * get_GRNUTIL_Groupe_Value.
         */
        public int set_GRNUTIL_Value(String content) {
            return this.setCharContentFor(GRNUTIL_Position, G2_Position, content, GRNUTIL_Length);
        }

        public GRNUTIL get_GRNUTIL_Groupe_Value() {
            if (this.aGRNUTILRubGroupe == null) {
                this.aGRNUTILRubGroupe = new GRNUTIL(this, GRNUTIL_Position);
            }
            return this.aGRNUTILRubGroupe;
        }

        public int set_G2_Value(String content) {
            return this.setCharContentFor(G2_Position, G1_Position, content, G2_Length);
        }

        public String get_G2_Value() {
            // Example: with G2 at 5 and G1 at 11, this returns characters 4 through 9 of the
            // content, zero-based.
            return this.getCompleteContentForSegment().substring(G2_Position - 1, G1_Position - 1);
        }

        public int set_G1_Value(String content) {
            return this.setCharContentFor(G1_Position, GRG3BIS_Position, content, G1_Length);
        }

        public String get_G1_Value() {
            return this.getCompleteContentForSegment().substring(G1_Position - 1, GRG3BIS_Position - 1);
        }

        /**
         * Writes positions 12 to 15 as text, bounded by COCA's start.
         */
        public int set_GRG3BIS_Value(String content) {
            return this.setCharContentFor(GRG3BIS_Position, COCA_Position, content, GRG3BIS_Length);
        }

        public GRG3BIS get_GRG3BIS_Groupe_Value() {
            if (this.aGRG3BISRubGroupe == null) {
                this.aGRG3BISRubGroupe = new GRG3BIS(this, GRG3BIS_Position);
            }
            return this.aGRG3BISRubGroupe;
        }

        public int set_COCA_Value(String content) {
            return this.setCharContentFor(COCA_Position, GRG4A7_Position, content, COCA_Length);
        }

        public String get_COCA_Value() {
            return this.getCompleteContentForSegment().substring(COCA_Position - 1, GRG4A7_Position - 1);
        }

        /**
         * Writes the whole ten-character GRG4A7 area, bounded by G8's start at 28.
         */
        public int set_GRG4A7_Value(String content) {
            return this.setCharContentFor(GRG4A7_Position, G8_Position, content, GRG4A7_Length);
        }

        public GRG4A7 get_GRG4A7_Groupe_Value() {
            if (this.aGRG4A7RubGroupe == null) {
                this.aGRG4A7RubGroupe = new GRG4A7(this, GRG4A7_Position);
            }
            return this.aGRG4A7RubGroupe;
        }

        public int set_G8_Value(String content) {
            return this.setCharContentFor(G8_Position, GRG9AB_Position, content, G8_Length);
        }

        public String get_G8_Value() {
            return this.getCompleteContentForSegment().substring(G8_Position - 1, GRG9AB_Position - 1);
        }

        /**
         * The last field of GRCLEEY is bounded by 35 + 1 = 36.
         */
        public int set_GRG9AB_Value(String content) {
            return this.setCharContentFor(GRG9AB_Position, Total_Length + 1, content, GRG9AB_Length);
        }

        /**
         * Creates and caches the GRG9AB view at offset 29 on first call.
         */
        public GRG9AB get_GRG9AB_Groupe_Value() {
            if (this.aGRG9ABRubGroupe == null) {
                this.aGRG9ABRubGroupe = new GRG9AB(this, GRG9AB_Position);
            }
            return this.aGRG9ABRubGroupe;
        }

    } // ((GRCLEEY))

    /**
     * Entry point into the layout: every nested view is reached through the GRCLEEY instance
     * returned here, which is created once per segment and has this segment as its parent.
     */
    public GRCLEEY get_GRCLEEY_Groupe_Value() {

        if (this.aGRCLEEYRubGroupe == null) {
            this.aGRCLEEYRubGroupe = new GRCLEEY(this, GRCLEEY_Position);
        }
        return this.aGRCLEEYRubGroupe;
    }

}
