/*
 * Maps a fixed-width text record of Total_Length 260 characters onto named fields. Each field is
 * read with a substring of getCompleteContentForSegment and written through the setCharContentFor
 * or setIntContentFor helpers inherited from PacbaseSegment. Positions are 1-based, and each
 * accessor takes its end from the next field's start, so the layout forms one unbroken chain from
 * the 35-character key at 1 to HOSTCP at 259. Compound areas can be written whole as one string or
 * reached through an inner PacbaseSegmentGroupe view; the view is created on first request,
 * cached, and bound to its parent at the group's start. GRGRP repeats this one level down for
 * thirteen identical 7-character sub-groups, and both constructors hand Total_Length to
 * initializeWith before any accessor is used.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Accessors never keep their own copy of a value. Each one reads the inherited content or writes
 * through an inherited helper, passing a 1-based start, the first position after the field, and
 * the field's declared length.
 */
public class EY4H extends PacbaseSegment {

	
	/**
	 * View on the six characters at segment positions 36 to 41. COECR1 occupies group positions
	 * 1-2 and COECR2 occupies 3-6, counted from the group's own first character.
	 */
	public class GRCOECR  extends PacbaseSegmentGroupe {
		
		/**
		 * The invariant is Position + Length = next Position: 1 + 2 = 3 and 3 + 4 = 7 =
		 * Total_Length + 1. The accessors use the next Position as their end, so changing one
		 * length without shifting the following positions makes fields overlap or leave gaps.
		 */
		private int COECR1_Position = 1;
		private int COECR1_Length = 2;
		private int COECR2_Position = 3;
		private int COECR2_Length = 4;
		private int Total_Length = 6;
		
		/**
		 * Records the parent segment as mother group, the start inside it and the fixed length 6.
		 * EY4H passes itself and GRCOECR_Position 36 when it builds this view.
		 */
		public GRCOECR(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
			setMotherGroup(pGroupe);
			setBeginningIndexInGroup(pPositionDansGroupe);
			setLengthGroup(Total_Length);
		}
	
		/**
		 * Writes COECR1 from group position 1 up to, but not including, position 3. It returns
		 * whatever int setCharContentFor reports for the write.
		 */
		public int set_COECR1_Value(String pValue) {
			return setCharContentFor(COECR1_Position, COECR2_Position, pValue, COECR1_Length);	
		}
		
		public String get_COECR1_Value() {	
			// Example: substring(0, 2) returns the first two characters of the content, which are
			// COECR1 in 0-based form. It throws StringIndexOutOfBoundsException if the content is
			// shorter than two characters.
			return getCompleteContentForSegment().substring(COECR1_Position-1, COECR2_Position-1);
		}
	
		public int set_COECR2_Value(String pValue) {
			// COECR2 is the last field of the group, so no following Position exists. Its end is
			// Total_Length + 1 = 7, which gives positions 3 to 6.
			return setCharContentFor(COECR2_Position, Total_Length+1, pValue, COECR2_Length);	
		}
		
		public String get_COECR2_Value() {	
			// Reads from index 2 to the end of the content rather than to a fixed index. On
			// content of exactly six characters this yields the four COECR2 characters.
			return getCompleteContentForSegment().substring(COECR2_Position-1);
		}
	
	}
	/**
	 * Top-level layout in segment positions: GRCOECR 36-41, COFID 42-43, ORGA 44, NOMEXT 45-52,
	 * COECRD 53-56, COBLOC 57-62, then the numeric LOCONV 63-66, LOMMID 67-70 and LOMMOD 71-74.
	 */
	private int GRCOECR_Position=36;
	/**
	 * Holds the GRCOECR view; it stays null until get_GRCOECR_Groupe_Value first runs and is
	 * reused on every call after that.
	 */
	private GRCOECR GRCOECRRubGroupe;
	private int GRCOECR_Length=6;
	private int COFID_Position=42;
	private int COFID_Length=2;
	private int ORGA_Position=44;
	private int ORGA_Length=1;
	private int NOMEXT_Position=45;
	private int NOMEXT_Length=8;
	private int COECRD_Position=53;
	private int COECRD_Length=4;
	private int COBLOC_Position=57;
	private int COBLOC_Length=6;
	private int LOCONV_Position=63;
	private int LOCONV_Length=4;
	private int LOMMID_Position=67;
	private int LOMMID_Length=4;
	private int LOMMOD_Position=71;
	private int LOMMOD_Length=4;
	
	/**
	 * Forty one-character flags at segment positions 75 to 114. The flag at group position n sits
	 * at segment position 74 + n, so MULROW, the fortieth flag, is segment position 114.
	 */
	public class GROPTION  extends PacbaseSegmentGroupe {
		
		/**
		 * Every flag is one character long, and the positions run 1 to 40 without gaps. Each flag
		 * therefore ends exactly where the next flag's Position begins.
		 */
		private int XMID_Position = 1;
		private int XMID_Length = 1;
		private int XTRAC_Position = 2;
		private int XTRAC_Length = 1;
		private int NMONIT_Position = 3;
		private int NMONIT_Length = 1;
		private int THLPI_Position = 4;
		private int THLPI_Length = 1;
		private int FORCOB_Position = 5;
		private int FORCOB_Length = 1;
		private int XOFF_Position = 6;
		private int XOFF_Length = 1;
		private int OCF_Position = 7;
		private int OCF_Length = 1;
		private int XNOREP_Position = 8;
		private int XNOREP_Length = 1;
		private int NOSAV_Position = 9;
		private int NOSAV_Length = 1;
		private int NOATTR_Position = 10;
		private int NOATTR_Length = 1;
		private int CSSA_Position = 11;
		private int CSSA_Length = 1;
		private int NOPSB_Position = 12;
		private int NOPSB_Length = 1;
		private int INDEXS_Position = 13;
		private int INDEXS_Length = 1;
		private int SWAP_Position = 14;
		private int SWAP_Length = 1;
		private int LPAGE_Position = 15;
		private int LPAGE_Length = 1;
		private int XTS_Position = 16;
		private int XTS_Length = 1;
		private int XSQLA_Position = 17;
		private int XSQLA_Length = 1;
		private int XF10_Position = 18;
		private int XF10_Length = 1;
		private int XMONIT_Position = 19;
		private int XMONIT_Length = 1;
		private int XZNUM_Position = 20;
		private int XZNUM_Length = 1;
		private int XSQLCA_Position = 21;
		private int XSQLCA_Length = 1;
		private int XSQLRE_Position = 22;
		private int XSQLRE_Length = 1;
		private int XSQLIN_Position = 23;
		private int XSQLIN_Length = 1;
		private int REV_Position = 24;
		private int REV_Length = 1;
		private int ATTRIE_Position = 25;
		private int ATTRIE_Length = 1;
		private int TZVAR_Position = 26;
		private int TZVAR_Length = 1;
		private int XTMF_Position = 27;
		private int XTMF_Length = 1;
		private int NOOPEN_Position = 28;
		private int NOOPEN_Length = 1;
		private int NOLOCK_Position = 29;
		private int NOLOCK_Length = 1;
		private int NOPENB_Position = 30;
		private int NOPENB_Length = 1;
		private int XSDERR_Position = 31;
		private int XSDERR_Length = 1;
		private int DYNPRT_Position = 32;
		private int DYNPRT_Length = 1;
		private int CLSERV_Position = 33;
		private int CLSERV_Length = 1;
		private int XCVISI_Position = 34;
		private int XCVISI_Length = 1;
		private int XDFHAI_Position = 35;
		private int XDFHAI_Length = 1;
		private int XERUC_Position = 36;
		private int XERUC_Length = 1;
		private int XPASQL_Position = 37;
		private int XPASQL_Length = 1;
		private int DCPROC_Position = 38;
		private int DCPROC_Length = 1;
		private int XBREAK_Position = 39;
		private int XBREAK_Length = 1;
		private int MULROW_Position = 40;
		private int MULROW_Length = 1;
		/**
		 * Equals the number of flags. set_MULROW_Value uses Total_Length + 1 = 41 as its end,
		 * because no flag follows MULROW.
		 */
		private int Total_Length = 40;
		
		/**
		 * Built by get_GROPTION_Groupe_Value with GROPTION_Position 75, so all flag positions
		 * below are offsets from that start.
		 */
		public GROPTION(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
			setMotherGroup(pGroupe);
			setBeginningIndexInGroup(pPositionDansGroupe);
			setLengthGroup(Total_Length);
		}
	
		/**
		 * Writes XMID at group position 1 with end 2. Every setter down to MULROW repeats this
		 * pattern: it starts at its own Position and ends at the next flag's Position.
		 */
		public int set_XMID_Value(String pValue) {
			return setCharContentFor(XMID_Position, XTRAC_Position, pValue, XMID_Length);	
		}
		
		public String get_XMID_Value() {	
			// substring(0, 1) yields only the first character. Each getter below moves both
			// indexes on by one, so flag n is substring(n - 1, n).
			return getCompleteContentForSegment().substring(XMID_Position-1, XTRAC_Position-1);
		}
	
		public int set_XTRAC_Value(String pValue) {
			// XTRAC is flag 2, which is segment position 76.
			return setCharContentFor(XTRAC_Position, NMONIT_Position, pValue, XTRAC_Length);	
		}
		
		public String get_XTRAC_Value() {	
			return getCompleteContentForSegment().substring(XTRAC_Position-1, NMONIT_Position-1);
		}
	
		public int set_NMONIT_Value(String pValue) {
			return setCharContentFor(NMONIT_Position, THLPI_Position, pValue, NMONIT_Length);	
		}
		
		public String get_NMONIT_Value() {	
			return getCompleteContentForSegment().substring(NMONIT_Position-1, THLPI_Position-1);
		}
	
		public int set_THLPI_Value(String pValue) {
			// THLPI is flag 4, so it ends at FORCOB_Position 5 and covers only group position 4,
			// which is segment position 78.
			return setCharContentFor(THLPI_Position, FORCOB_Position, pValue, THLPI_Length);	
		}
		
		public String get_THLPI_Value() {	
			return getCompleteContentForSegment().substring(THLPI_Position-1, FORCOB_Position-1);
		}
	
		public int set_FORCOB_Value(String pValue) {
			return setCharContentFor(FORCOB_Position, XOFF_Position, pValue, FORCOB_Length);	
		}
		
		public String get_FORCOB_Value() {	
			return getCompleteContentForSegment().substring(FORCOB_Position-1, XOFF_Position-1);
		}
	
		public int set_XOFF_Value(String pValue) {
			return setCharContentFor(XOFF_Position, OCF_Position, pValue, XOFF_Length);	
		}
		
		public String get_XOFF_Value() {	
			return getCompleteContentForSegment().substring(XOFF_Position-1, OCF_Position-1);
		}
	
		public int set_OCF_Value(String pValue) {
			return setCharContentFor(OCF_Position, XNOREP_Position, pValue, OCF_Length);	
		}
		
		public String get_OCF_Value() {	
			return getCompleteContentForSegment().substring(OCF_Position-1, XNOREP_Position-1);
		}
	
		public int set_XNOREP_Value(String pValue) {
			return setCharContentFor(XNOREP_Position, NOSAV_Position, pValue, XNOREP_Length);	
		}
		
		public String get_XNOREP_Value() {	
			return getCompleteContentForSegment().substring(XNOREP_Position-1, NOSAV_Position-1);
		}
	
		public int set_NOSAV_Value(String pValue) {
			return setCharContentFor(NOSAV_Position, NOATTR_Position, pValue, NOSAV_Length);	
		}
		
		public String get_NOSAV_Value() {	
			return getCompleteContentForSegment().substring(NOSAV_Position-1, NOATTR_Position-1);
		}
	
		public int set_NOATTR_Value(String pValue) {
			return setCharContentFor(NOATTR_Position, CSSA_Position, pValue, NOATTR_Length);	
		}
		
		public String get_NOATTR_Value() {	
			return getCompleteContentForSegment().substring(NOATTR_Position-1, CSSA_Position-1);
		}
	
		public int set_CSSA_Value(String pValue) {
			return setCharContentFor(CSSA_Position, NOPSB_Position, pValue, CSSA_Length);	
		}
		
		public String get_CSSA_Value() {	
			return getCompleteContentForSegment().substring(CSSA_Position-1, NOPSB_Position-1);
		}
	
		public int set_NOPSB_Value(String pValue) {
			// NOPSB is flag 12, which is segment position 86. Its end is INDEXS_Position 13.
			return setCharContentFor(NOPSB_Position, INDEXS_Position, pValue, NOPSB_Length);	
		}
		
		public String get_NOPSB_Value() {	
			return getCompleteContentForSegment().substring(NOPSB_Position-1, INDEXS_Position-1);
		}
	
		public int set_INDEXS_Value(String pValue) {
			return setCharContentFor(INDEXS_Position, SWAP_Position, pValue, INDEXS_Length);	
		}
		
		public String get_INDEXS_Value() {	
			return getCompleteContentForSegment().substring(INDEXS_Position-1, SWAP_Position-1);
		}
	
		public int set_SWAP_Value(String pValue) {
			return setCharContentFor(SWAP_Position, LPAGE_Position, pValue, SWAP_Length);	
		}
		
		public String get_SWAP_Value() {	
			return getCompleteContentForSegment().substring(SWAP_Position-1, LPAGE_Position-1);
		}
	
		public int set_LPAGE_Value(String pValue) {
			return setCharContentFor(LPAGE_Position, XTS_Position, pValue, LPAGE_Length);	
		}
		
		public String get_LPAGE_Value() {	
			return getCompleteContentForSegment().substring(LPAGE_Position-1, XTS_Position-1);
		}
	
		public int set_XTS_Value(String pValue) {
			return setCharContentFor(XTS_Position, XSQLA_Position, pValue, XTS_Length);	
		}
		
		public String get_XTS_Value() {	
			return getCompleteContentForSegment().substring(XTS_Position-1, XSQLA_Position-1);
		}
	
		public int set_XSQLA_Value(String pValue) {
			return setCharContentFor(XSQLA_Position, XF10_Position, pValue, XSQLA_Length);	
		}
		
		public String get_XSQLA_Value() {	
			return getCompleteContentForSegment().substring(XSQLA_Position-1, XF10_Position-1);
		}
	
		public int set_XF10_Value(String pValue) {
			// XF10 is flag 18, which is segment position 92. Its write ends at XMONIT_Position 19.
			return setCharContentFor(XF10_Position, XMONIT_Position, pValue, XF10_Length);	
		}
		
		public String get_XF10_Value() {	
			return getCompleteContentForSegment().substring(XF10_Position-1, XMONIT_Position-1);
		}
	
		public int set_XMONIT_Value(String pValue) {
			return setCharContentFor(XMONIT_Position, XZNUM_Position, pValue, XMONIT_Length);	
		}
		
		public String get_XMONIT_Value() {	
			return getCompleteContentForSegment().substring(XMONIT_Position-1, XZNUM_Position-1);
		}
	
		public int set_XZNUM_Value(String pValue) {
			return setCharContentFor(XZNUM_Position, XSQLCA_Position, pValue, XZNUM_Length);	
		}
		
		public String get_XZNUM_Value() {	
			return getCompleteContentForSegment().substring(XZNUM_Position-1, XSQLCA_Position-1);
		}
	
		public int set_XSQLCA_Value(String pValue) {
			return setCharContentFor(XSQLCA_Position, XSQLRE_Position, pValue, XSQLCA_Length);	
		}
		
		public String get_XSQLCA_Value() {	
			return getCompleteContentForSegment().substring(XSQLCA_Position-1, XSQLRE_Position-1);
		}
	
		public int set_XSQLRE_Value(String pValue) {
			return setCharContentFor(XSQLRE_Position, XSQLIN_Position, pValue, XSQLRE_Length);	
		}
		
		public String get_XSQLRE_Value() {	
			return getCompleteContentForSegment().substring(XSQLRE_Position-1, XSQLIN_Position-1);
		}
	
		public int set_XSQLIN_Value(String pValue) {
			// XSQLIN, flag 23, ends at REV_Position 24. Renumbering any flag here means updating
			// the getter and setter of the flag before it too, because that pair uses this flag's
			// Position as its end.
			return setCharContentFor(XSQLIN_Position, REV_Position, pValue, XSQLIN_Length);	
		}
		
		public String get_XSQLIN_Value() {	
			return getCompleteContentForSegment().substring(XSQLIN_Position-1, REV_Position-1);
		}
	
		public int set_REV_Value(String pValue) {
			return setCharContentFor(REV_Position, ATTRIE_Position, pValue, REV_Length);	
		}
		
		public String get_REV_Value() {	
			return getCompleteContentForSegment().substring(REV_Position-1, ATTRIE_Position-1);
		}
	
		public int set_ATTRIE_Value(String pValue) {
			return setCharContentFor(ATTRIE_Position, TZVAR_Position, pValue, ATTRIE_Length);	
		}
		
		public String get_ATTRIE_Value() {	
			return getCompleteContentForSegment().substring(ATTRIE_Position-1, TZVAR_Position-1);
		}
	
		public int set_TZVAR_Value(String pValue) {
			return setCharContentFor(TZVAR_Position, XTMF_Position, pValue, TZVAR_Length);	
		}
		
		public String get_TZVAR_Value() {	
			return getCompleteContentForSegment().substring(TZVAR_Position-1, XTMF_Position-1);
		}
	
		public int set_XTMF_Value(String pValue) {
			return setCharContentFor(XTMF_Position, NOOPEN_Position, pValue, XTMF_Length);	
		}
		
		public String get_XTMF_Value() {	
			return getCompleteContentForSegment().substring(XTMF_Position-1, NOOPEN_Position-1);
		}
	
		public int set_NOOPEN_Value(String pValue) {
			return setCharContentFor(NOOPEN_Position, NOLOCK_Position, pValue, NOOPEN_Length);	
		}
		
		public String get_NOOPEN_Value() {	
			return getCompleteContentForSegment().substring(NOOPEN_Position-1, NOLOCK_Position-1);
		}
	
		public int set_NOLOCK_Value(String pValue) {
			return setCharContentFor(NOLOCK_Position, NOPENB_Position, pValue, NOLOCK_Length);	
		}
		
		public String get_NOLOCK_Value() {	
			return getCompleteContentForSegment().substring(NOLOCK_Position-1, NOPENB_Position-1);
		}
	
		public int set_NOPENB_Value(String pValue) {
			return setCharContentFor(NOPENB_Position, XSDERR_Position, pValue, NOPENB_Length);	
		}
		
		public String get_NOPENB_Value() {	
			return getCompleteContentForSegment().substring(NOPENB_Position-1, XSDERR_Position-1);
		}
	
		public int set_XSDERR_Value(String pValue) {
			// XSDERR is flag 31, which is segment position 105.
			return setCharContentFor(XSDERR_Position, DYNPRT_Position, pValue, XSDERR_Length);	
		}
		
		public String get_XSDERR_Value() {	
			return getCompleteContentForSegment().substring(XSDERR_Position-1, DYNPRT_Position-1);
		}
	
		public int set_DYNPRT_Value(String pValue) {
			return setCharContentFor(DYNPRT_Position, CLSERV_Position, pValue, DYNPRT_Length);	
		}
		
		public String get_DYNPRT_Value() {	
			return getCompleteContentForSegment().substring(DYNPRT_Position-1, CLSERV_Position-1);
		}
	
		public int set_CLSERV_Value(String pValue) {
			return setCharContentFor(CLSERV_Position, XCVISI_Position, pValue, CLSERV_Length);	
		}
		
		public String get_CLSERV_Value() {	
			return getCompleteContentForSegment().substring(CLSERV_Position-1, XCVISI_Position-1);
		}
	
		public int set_XCVISI_Value(String pValue) {
			return setCharContentFor(XCVISI_Position, XDFHAI_Position, pValue, XCVISI_Length);	
		}
		
		public String get_XCVISI_Value() {	
			return getCompleteContentForSegment().substring(XCVISI_Position-1, XDFHAI_Position-1);
		}
	
		public int set_XDFHAI_Value(String pValue) {
			return setCharContentFor(XDFHAI_Position, XERUC_Position, pValue, XDFHAI_Length);	
		}
		
		public String get_XDFHAI_Value() {	
			return getCompleteContentForSegment().substring(XDFHAI_Position-1, XERUC_Position-1);
		}
	
		public int set_XERUC_Value(String pValue) {
			// XERUC is flag 36, which is segment position 110.
			return setCharContentFor(XERUC_Position, XPASQL_Position, pValue, XERUC_Length);	
		}
		
		public String get_XERUC_Value() {	
			return getCompleteContentForSegment().substring(XERUC_Position-1, XPASQL_Position-1);
		}
	
		public int set_XPASQL_Value(String pValue) {
			return setCharContentFor(XPASQL_Position, DCPROC_Position, pValue, XPASQL_Length);	
		}
		
		public String get_XPASQL_Value() {	
			return getCompleteContentForSegment().substring(XPASQL_Position-1, DCPROC_Position-1);
		}
	
		public int set_DCPROC_Value(String pValue) {
			return setCharContentFor(DCPROC_Position, XBREAK_Position, pValue, DCPROC_Length);	
		}
		
		public String get_DCPROC_Value() {	
			return getCompleteContentForSegment().substring(DCPROC_Position-1, XBREAK_Position-1);
		}
	
		public int set_XBREAK_Value(String pValue) {
			// XBREAK, flag 39, ends at MULROW_Position 40. It is the last flag whose end comes
			// from a following Position.
			return setCharContentFor(XBREAK_Position, MULROW_Position, pValue, XBREAK_Length);	
		}
		
		public String get_XBREAK_Value() {	
			return getCompleteContentForSegment().substring(XBREAK_Position-1, MULROW_Position-1);
		}
	
		public int set_MULROW_Value(String pValue) {
			// The last flag takes Total_Length + 1 = 41 as its end instead of a following
			// Position.
			return setCharContentFor(MULROW_Position, Total_Length+1, pValue, MULROW_Length);	
		}
		
		public String get_MULROW_Value() {	
			// Reads from index 39 to the end of the content. This is a single character only when
			// the content is exactly 40 characters long.
			return getCompleteContentForSegment().substring(MULROW_Position-1);
		}
	
	}
	/**
	 * GROPTION fills positions 75-114. After it come CPCOB1 115-122, CPCOBM 123-130, NOMEXO
	 * 131-148, XTABLE 149 and NOMEXB 150-157; each start equals the previous start plus its
	 * length.
	 */
	private int GROPTION_Position=75;
	/**
	 * Holds the GROPTION view; null until get_GROPTION_Groupe_Value first creates it.
	 */
	private GROPTION GROPTIONRubGroupe;
	private int GROPTION_Length=40;
	private int CPCOB1_Position=115;
	private int CPCOB1_Length=8;
	private int CPCOBM_Position=123;
	private int CPCOBM_Length=8;
	private int NOMEXO_Position=131;
	private int NOMEXO_Length=18;
	private int XTABLE_Position=149;
	private int XTABLE_Length=1;
	private int NOMEXB_Position=150;
	private int NOMEXB_Length=8;
	
	/**
	 * One-character group at segment position 158. Its only field, TYBLO2, fills the whole group,
	 * so set_GRFABLOC_Value and set_TYBLO2_Value both target the same character.
	 */
	public class GRFABLOC  extends PacbaseSegmentGroupe {
		
		private int TYBLO2_Position = 1;
		private int TYBLO2_Length = 1;
		private int Total_Length = 1;
		
		/**
		 * Bound by get_GRFABLOC_Groupe_Value to the parent at GRFABLOC_Position 158, with length
		 * 1.
		 */
		public GRFABLOC(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
			setMotherGroup(pGroupe);
			setBeginningIndexInGroup(pPositionDansGroupe);
			setLengthGroup(Total_Length);
		}
	
		public int set_TYBLO2_Value(String pValue) {
			// The end is Total_Length + 1 = 2, so the write covers group position 1 and nothing
			// else.
			return setCharContentFor(TYBLO2_Position, Total_Length+1, pValue, TYBLO2_Length);	
		}
		
		public String get_TYBLO2_Value() {	
			// substring(0) returns the whole content from its first character. On content of
			// exactly one character, that is TYBLO2 alone.
			return getCompleteContentForSegment().substring(TYBLO2_Position-1);
		}
	
	}
	/**
	 * GRFABLOC sits at 158, then CORUB runs from 159 to 164. Since 159 + 6 = 165, CORUB ends
	 * exactly where GROPTIO2 starts.
	 */
	private int GRFABLOC_Position=158;
	/**
	 * Holds the GRFABLOC view; null until it is first requested.
	 */
	private GRFABLOC GRFABLOCRubGroupe;
	private int GRFABLOC_Length=1;
	private int CORUB_Position=159;
	private int CORUB_Length=6;
	
	/**
	 * Three one-character fields at segment positions 165, 166 and 167, in the order LOGMES,
	 * XDYNAM, IMSME.
	 */
	public class GROPTIO2  extends PacbaseSegmentGroupe {
		
		private int LOGMES_Position = 1;
		private int LOGMES_Length = 1;
		private int XDYNAM_Position = 2;
		private int XDYNAM_Length = 1;
		private int IMSME_Position = 3;
		private int IMSME_Length = 1;
		private int Total_Length = 3;
		
		public GROPTIO2(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
			setMotherGroup(pGroupe);
			setBeginningIndexInGroup(pPositionDansGroupe);
			setLengthGroup(Total_Length);
		}
	
		public int set_LOGMES_Value(String pValue) {
			// LOGMES ends at XDYNAM_Position 2, so it covers group position 1 only.
			return setCharContentFor(LOGMES_Position, XDYNAM_Position, pValue, LOGMES_Length);	
		}
		
		public String get_LOGMES_Value() {	
			return getCompleteContentForSegment().substring(LOGMES_Position-1, XDYNAM_Position-1);
		}
	
		public int set_XDYNAM_Value(String pValue) {
			return setCharContentFor(XDYNAM_Position, IMSME_Position, pValue, XDYNAM_Length);	
		}
		
		public String get_XDYNAM_Value() {	
			return getCompleteContentForSegment().substring(XDYNAM_Position-1, IMSME_Position-1);
		}
	
		public int set_IMSME_Value(String pValue) {
			// IMSME is the last field, so its end is Total_Length + 1 = 4.
			return setCharContentFor(IMSME_Position, Total_Length+1, pValue, IMSME_Length);	
		}
		
		public String get_IMSME_Value() {	
			// Reads from index 2 to the end of the content. This is one character only when the
			// content is exactly three characters long.
			return getCompleteContentForSegment().substring(IMSME_Position-1);
		}
	
	}
	/**
	 * GROPTIO2 occupies 165-167 (165 + 3 = 168), which is the start of GRGRP.
	 */
	private int GROPTIO2_Position=165;
	private GROPTIO2 GROPTIO2RubGroupe;
	private int GROPTIO2_Length=3;
	
	/**
	 * A 91-character area at segment positions 168 to 258. It is divided into thirteen 7-character
	 * sub-groups, GRGROUP through GRGROUPC, at GRGRP positions 1, 8, 15 and so on up to 85; 13 × 7
	 * = 91.
	 */
	public class GRGRP  extends PacbaseSegmentGroupe {
		
		
		/**
		 * Second-level view with FIENR at sub-group positions 1-4 and ROWSET at 5-7. The same
		 * layout is repeated in all thirteen sub-group classes, so any layout change has to be
		 * made in each of them.
		 */
		public class GRGROUP  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			/**
			 * 4 + 3 = 7, which is also the stride between successive sub-group positions in GRGRP.
			 */
			private int Total_Length = 7;
			
			/**
			 * Its mother group is the enclosing GRGRP view, not the segment, so
			 * pPositionDansGroupe is counted within GRGRP. The class is a non-static inner class,
			 * so it needs a GRGRP instance to be created.
			 */
			public GRGROUP(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				// FIENR ends at ROWSET_Position 5, giving four characters at positions 1-4.
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				// ROWSET is written through setIntContentFor, the numeric counterpart used for
				// LOCONV too, with end Total_Length + 1 = 8.
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				// Returns the raw ROWSET characters, from index 4 to the end of the content, with
				// no numeric conversion.
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			/**
			 * int overload of the same write, so callers can pass ROWSET either as a number or as
			 * its text.
			 */
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				// Takes the text from index 4 onward and passes it to getIntContentFor together
				// with start 5, end Total_Length 7 and length 3. It returns the int result of that
				// call.
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		/**
		 * GRGRP position 1 corresponds to segment position 168, the first character of GRGRP.
		 */
		private int GRGROUP_Position=1;
		/**
		 * Holds the GRGROUP view; null until get_GRGROUP_Groupe_Value first creates it.
		 */
		private GRGROUP GRGROUPRubGroupe;
		private int GRGROUP_Length=7;
		
		/**
		 * Same FIENR/ROWSET layout as GRGROUP, placed at GRGRP position 8, which is segment
		 * positions 175 to 181.
		 */
		public class GRGROUP1  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			/**
			 * Receives the enclosing GRGRP as mother group and GRGROUP1_Position 8 as its start.
			 */
			public GRGROUP1(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		/**
		 * 1 + 7 = 8: each slot starts seven after the previous one.
		 */
		private int GRGROUP1_Position=8;
		private GRGROUP1 GRGROUP1RubGroupe;
		private int GRGROUP1_Length=7;
		
		/**
		 * Third slot, at GRGRP position 15, which is segment positions 182 to 188.
		 */
		public class GRGROUP2  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP2(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		/**
		 * 8 + 7 = 15. The start of GRGROUP3, 22, is also the end used by set_GRGROUP2_Value.
		 */
		private int GRGROUP2_Position=15;
		private GRGROUP2 GRGROUP2RubGroupe;
		private int GRGROUP2_Length=7;
		
		/**
		 * Fourth slot, at GRGRP position 22, which is segment positions 189 to 195.
		 */
		public class GRGROUP3  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP3(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUP3_Position=22;
		private GRGROUP3 GRGROUP3RubGroupe;
		private int GRGROUP3_Length=7;
		
		/**
		 * Fifth slot, at GRGRP position 29, which is segment positions 196 to 202.
		 */
		public class GRGROUP4  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP4(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUP4_Position=29;
		private GRGROUP4 GRGROUP4RubGroupe;
		private int GRGROUP4_Length=7;
		
		/**
		 * Sixth slot, at GRGRP position 36, which is segment positions 203 to 209.
		 */
		public class GRGROUP5  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP5(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUP5_Position=36;
		private GRGROUP5 GRGROUP5RubGroupe;
		private int GRGROUP5_Length=7;
		
		/**
		 * Seventh slot, at GRGRP position 43, which is segment positions 210 to 216.
		 */
		public class GRGROUP6  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP6(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUP6_Position=43;
		private GRGROUP6 GRGROUP6RubGroupe;
		private int GRGROUP6_Length=7;
		
		/**
		 * Eighth slot, at GRGRP position 50, which is segment positions 217 to 223.
		 */
		public class GRGROUP7  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP7(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUP7_Position=50;
		private GRGROUP7 GRGROUP7RubGroupe;
		private int GRGROUP7_Length=7;
		
		/**
		 * Ninth slot, at GRGRP position 57, which is segment positions 224 to 230.
		 */
		public class GRGROUP8  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP8(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUP8_Position=57;
		private GRGROUP8 GRGROUP8RubGroupe;
		private int GRGROUP8_Length=7;
		
		/**
		 * Tenth slot, at GRGRP position 64, which is segment positions 231 to 237.
		 */
		public class GRGROUP9  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUP9(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUP9_Position=64;
		private GRGROUP9 GRGROUP9RubGroupe;
		private int GRGROUP9_Length=7;
		
		/**
		 * Eleventh slot, at GRGRP position 71, which is segment positions 238 to 244.
		 */
		public class GRGROUPA  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUPA(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUPA_Position=71;
		private GRGROUPA GRGROUPARubGroupe;
		private int GRGROUPA_Length=7;
		
		/**
		 * Twelfth slot, at GRGRP position 78, which is segment positions 245 to 251.
		 */
		public class GRGROUPB  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUPB(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUPB_Position=78;
		private GRGROUPB GRGROUPBRubGroupe;
		private int GRGROUPB_Length=7;
		
		/**
		 * Last slot, at GRGRP position 85, which is segment positions 252 to 258. This closes
		 * GRGRP just before HOSTCP.
		 */
		public class GRGROUPC  extends PacbaseSegmentGroupe {
			
			private int FIENR_Position = 1;
			private int FIENR_Length = 4;
			private int ROWSET_Position = 5;
			private int ROWSET_Length = 3;
			private int Total_Length = 7;
			
			public GRGROUPC(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
				setMotherGroup(pGroupe);
				setBeginningIndexInGroup(pPositionDansGroupe);
				setLengthGroup(Total_Length);
			}
		
			public int set_FIENR_Value(String pValue) {
				return setCharContentFor(FIENR_Position, ROWSET_Position, pValue, FIENR_Length);	
			}
			
			public String get_FIENR_Value() {	
				return getCompleteContentForSegment().substring(FIENR_Position-1, ROWSET_Position-1);
			}
		
			public int set_ROWSET_Value(String pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public String get_ROWSET_Value() {	
				return getCompleteContentForSegment().substring(ROWSET_Position-1);
			}
	
			public int set_ROWSET_Value(int pValue) {
				return setIntContentFor(ROWSET_Position, Total_Length+1, pValue, ROWSET_Length);	
			}
			
			public int get_ROWSET_Int_Value() {	
				return getIntContentFor(ROWSET_Position, Total_Length, getCompleteContentForSegment().substring(ROWSET_Position-1), ROWSET_Length);
			}
		
		}
		private int GRGROUPC_Position=85;
		private GRGROUPC GRGROUPCRubGroupe;
		private int GRGROUPC_Length=7;
		/**
		 * Sum of the thirteen 7-character slots. It also supplies the end 92 for the last slot's
		 * setter.
		 */
		private int Total_Length = 91;
		
		/**
		 * Built by EY4H.get_GRGRP_Groupe_Value with GRGRP_Position 168. Its sub-group views are
		 * created later, on demand.
		 */
		public GRGRP(GenericPacbaseSegment pGroupe, int pPositionDansGroupe) {
			setMotherGroup(pGroupe);
			setBeginningIndexInGroup(pPositionDansGroupe);
			setLengthGroup(Total_Length);
		}
	
		/**
		 * Writes the whole first slot, positions 1 to 7, as one string, replacing both FIENR and
		 * ROWSET. To write them separately, use the view returned by get_GRGROUP_Groupe_Value.
		 */
		public int set_GRGROUP_Value(String pValue) {
			return setCharContentFor(GRGROUP_Position, GRGROUP1_Position, pValue, GRGROUP_Length);	
		}
		
		public GRGROUP get_GRGROUP_Groupe_Value() {	
			// Created on the first call and reused afterwards, so every caller gets the same
			// GRGROUP object for this GRGRP instance.
			if (GRGROUPRubGroupe == null) {	
				GRGROUPRubGroupe = new GRGROUP(this, GRGROUP_Position);
			}	
			return GRGROUPRubGroupe;
		}
	
		public int set_GRGROUP1_Value(String pValue) {
			return setCharContentFor(GRGROUP1_Position, GRGROUP2_Position, pValue, GRGROUP1_Length);	
		}
		
		public GRGROUP1 get_GRGROUP1_Groupe_Value() {	
			if (GRGROUP1RubGroupe == null) {	
				GRGROUP1RubGroupe = new GRGROUP1(this, GRGROUP1_Position);
			}	
			return GRGROUP1RubGroupe;
		}
	
		public int set_GRGROUP2_Value(String pValue) {
			return setCharContentFor(GRGROUP2_Position, GRGROUP3_Position, pValue, GRGROUP2_Length);	
		}
		
		public GRGROUP2 get_GRGROUP2_Groupe_Value() {	
			if (GRGROUP2RubGroupe == null) {	
				GRGROUP2RubGroupe = new GRGROUP2(this, GRGROUP2_Position);
			}	
			return GRGROUP2RubGroupe;
		}
	
		public int set_GRGROUP3_Value(String pValue) {
			return setCharContentFor(GRGROUP3_Position, GRGROUP4_Position, pValue, GRGROUP3_Length);	
		}
		
		public GRGROUP3 get_GRGROUP3_Groupe_Value() {	
			if (GRGROUP3RubGroupe == null) {	
				GRGROUP3RubGroupe = new GRGROUP3(this, GRGROUP3_Position);
			}	
			return GRGROUP3RubGroupe;
		}
	
		public int set_GRGROUP4_Value(String pValue) {
			return setCharContentFor(GRGROUP4_Position, GRGROUP5_Position, pValue, GRGROUP4_Length);	
		}
		
		/**
		 * Works like the other slot getters; callers reach GRGROUP4 under this name, which
		 * contains _Position.
		 */
		public GRGROUP4 get_GRGROUP4_Position_Groupe_Value() {	
			if (GRGROUP4RubGroupe == null) {	
				GRGROUP4RubGroupe = new GRGROUP4(this, GRGROUP4_Position);
			}	
			return GRGROUP4RubGroupe;
		}
	
		public int set_GRGROUP5_Value(String pValue) {
			return setCharContentFor(GRGROUP5_Position, GRGROUP6_Position, pValue, GRGROUP5_Length);	
		}
		
		public GRGROUP5 get_GRGROUP5_Groupe_Value() {	
			if (GRGROUP5RubGroupe == null) {	
				GRGROUP5RubGroupe = new GRGROUP5(this, GRGROUP5_Position);
			}	
			return GRGROUP5RubGroupe;
		}
	
		public int set_GRGROUP6_Value(String pValue) {
			return setCharContentFor(GRGROUP6_Position, GRGROUP7_Position, pValue, GRGROUP6_Length);	
		}
		
		public GRGROUP6 get_GRGROUP6_Groupe_Value() {	
			if (GRGROUP6RubGroupe == null) {	
				GRGROUP6RubGroupe = new GRGROUP6(this, GRGROUP6_Position);
			}	
			return GRGROUP6RubGroupe;
		}
	
		public int set_GRGROUP7_Value(String pValue) {
			return setCharContentFor(GRGROUP7_Position, GRGROUP8_Position, pValue, GRGROUP7_Length);	
		}
		
		public GRGROUP7 get_GRGROUP7_Groupe_Value() {	
			if (GRGROUP7RubGroupe == null) {	
				GRGROUP7RubGroupe = new GRGROUP7(this, GRGROUP7_Position);
			}	
			return GRGROUP7RubGroupe;
		}
	
		public int set_GRGROUP8_Value(String pValue) {
			return setCharContentFor(GRGROUP8_Position, GRGROUP9_Position, pValue, GRGROUP8_Length);	
		}
		
		public GRGROUP8 get_GRGROUP8_Groupe_Value() {	
			if (GRGROUP8RubGroupe == null) {	
				GRGROUP8RubGroupe = new GRGROUP8(this, GRGROUP8_Position);
			}	
			return GRGROUP8RubGroupe;
		}
	
		public int set_GRGROUP9_Value(String pValue) {
			return setCharContentFor(GRGROUP9_Position, GRGROUPA_Position, pValue, GRGROUP9_Length);	
		}
		
		public GRGROUP9 get_GRGROUP9_Groupe_Value() {	
			if (GRGROUP9RubGroupe == null) {	
				GRGROUP9RubGroupe = new GRGROUP9(this, GRGROUP9_Position);
			}	
			return GRGROUP9RubGroupe;
		}
	
		public int set_GRGROUPA_Value(String pValue) {
			return setCharContentFor(GRGROUPA_Position, GRGROUPB_Position, pValue, GRGROUPA_Length);	
		}
		
		public GRGROUPA get_GRGROUPA_Groupe_Value() {	
			if (GRGROUPARubGroupe == null) {	
				GRGROUPARubGroupe = new GRGROUPA(this, GRGROUPA_Position);
			}	
			return GRGROUPARubGroupe;
		}
	
		public int set_GRGROUPB_Value(String pValue) {
			return setCharContentFor(GRGROUPB_Position, GRGROUPC_Position, pValue, GRGROUPB_Length);	
		}
		
		public GRGROUPB get_GRGROUPB_Groupe_Value() {	
			if (GRGROUPBRubGroupe == null) {	
				GRGROUPBRubGroupe = new GRGROUPB(this, GRGROUPB_Position);
			}	
			return GRGROUPBRubGroupe;
		}
	
		public int set_GRGROUPC_Value(String pValue) {
			// GRGROUPC is the last slot, so its end is Total_Length + 1 = 92 rather than a
			// following Position.
			return setCharContentFor(GRGROUPC_Position, Total_Length+1, pValue, GRGROUPC_Length);	
		}
		
		public GRGROUPC get_GRGROUPC_Groupe_Value() {	
			if (GRGROUPCRubGroupe == null) {	
				GRGROUPCRubGroupe = new GRGROUPC(this, GRGROUPC_Position);
			}	
			return GRGROUPCRubGroupe;
		}
	
	}
	/**
	 * GRGRP spans 168 to 258 (168 + 91 = 259). HOSTCP at 259 is the last field.
	 */
	private int GRGRP_Position=168;
	private GRGRP GRGRPRubGroupe;
	private int GRGRP_Length=91;
	private int HOSTCP_Position=259;
	private int HOSTCP_Length=1;
	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-h03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Passed to initializeWith by both constructors. It also provides the end base for HOSTCP.
	 */
	private int Total_Length = 260;
	
/**
 * Starts from a run of spaces and Total_Length 260. How initializeWith brings the content to that
 * length is decided by the superclass.
 */
public EY4H() {
initializeWith("                                                                                                    ", Total_Length);
}
/**
 * Puts one space in front of the caller's text before initializing, so the caller's first
 * character becomes the second character handed to initializeWith. Under Java string
 * concatenation, a null argument becomes the text " null".
 */
public EY4H(String pInitChaine) {
	initializeWith(" "+ pInitChaine, Total_Length);
}


	// The key group GRCLEEY covers the first 35 characters of the segment.
	public int set_GRCLEEY_Value(String pValue) {
		// The end argument is GRCOECR_Position, so moving GRCOECR would move the key's end while
		// the length passed stays 35.
		return setCharContentFor(1, GRCOECR_Position, pValue, 35);		
	}
	
	/**
	 * Writes all six GRCOECR characters, 36-41, in one call, overwriting both COECR1 and COECR2.
	 * The end comes from COFID_Position 42.
	 */
	public int set_GRCOECR_Value(String pValue) {
		return setCharContentFor(GRCOECR_Position, COFID_Position, pValue, GRCOECR_Length);	
	}
	
	/**
	 * Builds the GRCOECR view bound to this segment at position 36 on the first call. Later calls
	 * return that same instance.
	 */
	public GRCOECR get_GRCOECR_Groupe_Value() {	
		if (GRCOECRRubGroupe == null) {	
			GRCOECRRubGroupe = new GRCOECR(this, GRCOECR_Position);
		}	
		return GRCOECRRubGroupe;
	}

	/**
	 * Example: COFID starts at 42 and ends at ORGA_Position 44, so it covers 42 and 43, which
	 * matches COFID_Length 2.
	 */
	public int set_COFID_Value(String pValue) {
		return setCharContentFor(COFID_Position, ORGA_Position, pValue, COFID_Length);	
	}
	
	public String get_COFID_Value() {	
		// substring(41, 43) is the 0-based form of positions 42 to 43.
		return getCompleteContentForSegment().substring(COFID_Position-1, ORGA_Position-1);
	}

	public int set_ORGA_Value(String pValue) {
		// ORGA is the single character at 44, ending at NOMEXT_Position 45.
		return setCharContentFor(ORGA_Position, NOMEXT_Position, pValue, ORGA_Length);	
	}
	
	public String get_ORGA_Value() {	
		return getCompleteContentForSegment().substring(ORGA_Position-1, NOMEXT_Position-1);
	}

	public int set_NOMEXT_Value(String pValue) {
		// NOMEXT covers 45 to 52, ending at COECRD_Position 53.
		return setCharContentFor(NOMEXT_Position, COECRD_Position, pValue, NOMEXT_Length);	
	}
	
	public String get_NOMEXT_Value() {	
		return getCompleteContentForSegment().substring(NOMEXT_Position-1, COECRD_Position-1);
	}

	public int set_COECRD_Value(String pValue) {
		return setCharContentFor(COECRD_Position, COBLOC_Position, pValue, COECRD_Length);	
	}
	
	public String get_COECRD_Value() {	
		return getCompleteContentForSegment().substring(COECRD_Position-1, COBLOC_Position-1);
	}

	public int set_COBLOC_Value(String pValue) {
		// COBLOC covers 57 to 62 and ends at LOCONV_Position 63, where the numeric fields begin.
		return setCharContentFor(COBLOC_Position, LOCONV_Position, pValue, COBLOC_Length);	
	}
	
	public String get_COBLOC_Value() {	
		return getCompleteContentForSegment().substring(COBLOC_Position-1, LOCONV_Position-1);
	}

	/**
	 * Numeric field at 63-66 written through setIntContentFor. This String overload takes text;
	 * the int overload below takes a number and writes the same positions.
	 */
	public int set_LOCONV_Value(String pValue) {
		return setIntContentFor(LOCONV_Position, LOMMID_Position, pValue, LOCONV_Length);	
	}
	
	public String get_LOCONV_Value() {	
		// Returns the four stored characters as they are, without numeric conversion.
		return getCompleteContentForSegment().substring(LOCONV_Position-1, LOMMID_Position-1);
	}

	public int set_LOCONV_Value(int pValue) {
		return setIntContentFor(LOCONV_Position, LOMMID_Position, pValue, LOCONV_Length);	
	}
	
	public int get_LOCONV_Int_Value() {	
		// Passes start 63, end 67, the four-character slice and length 4 to getIntContentFor, and
		// returns its int result.
		return getIntContentFor(LOCONV_Position, LOMMID_Position, getCompleteContentForSegment().substring(LOCONV_Position-1, LOMMID_Position-1), LOCONV_Length);
	}

	public int set_LOMMID_Value(String pValue) {
		// Same numeric pattern as LOCONV, for positions 67 to 70.
		return setIntContentFor(LOMMID_Position, LOMMOD_Position, pValue, LOMMID_Length);	
	}
	
	public String get_LOMMID_Value() {	
		return getCompleteContentForSegment().substring(LOMMID_Position-1, LOMMOD_Position-1);
	}

	public int set_LOMMID_Value(int pValue) {
		return setIntContentFor(LOMMID_Position, LOMMOD_Position, pValue, LOMMID_Length);	
	}
	
	public int get_LOMMID_Int_Value() {	
		return getIntContentFor(LOMMID_Position, LOMMOD_Position, getCompleteContentForSegment().substring(LOMMID_Position-1, LOMMOD_Position-1), LOMMID_Length);
	}

	public int set_LOMMOD_Value(String pValue) {
		// LOMMOD ends at GROPTION_Position 75, so it covers 71 to 74.
		return setIntContentFor(LOMMOD_Position, GROPTION_Position, pValue, LOMMOD_Length);	
	}
	
	public String get_LOMMOD_Value() {	
		return getCompleteContentForSegment().substring(LOMMOD_Position-1, GROPTION_Position-1);
	}

	public int set_LOMMOD_Value(int pValue) {
		return setIntContentFor(LOMMOD_Position, GROPTION_Position, pValue, LOMMOD_Length);	
	}
	
	public int get_LOMMOD_Int_Value() {	
		// Reads the slice at indexes 70 to 74 and converts it through getIntContentFor with length
		// 4.
		return getIntContentFor(LOMMOD_Position, GROPTION_Position, getCompleteContentForSegment().substring(LOMMOD_Position-1, GROPTION_Position-1), LOMMOD_Length);
	}

	public int set_GROPTION_Value(String pValue) {
		// Replaces all forty flags, 75 to 114, in one write. The end is CPCOB1_Position 115.
		return setCharContentFor(GROPTION_Position, CPCOB1_Position, pValue, GROPTION_Length);	
	}
	
	public GROPTION get_GROPTION_Groupe_Value() {	
		// Creates the GROPTION view once and caches it. Flags written through it and a later
		// set_GROPTION_Value both target the same positions of this segment.
		if (GROPTIONRubGroupe == null) {	
			GROPTIONRubGroupe = new GROPTION(this, GROPTION_Position);
		}	
		return GROPTIONRubGroupe;
	}

	public int set_CPCOB1_Value(String pValue) {
		// CPCOB1 covers 115 to 122 and ends at CPCOBM_Position 123.
		return setCharContentFor(CPCOB1_Position, CPCOBM_Position, pValue, CPCOB1_Length);	
	}
	
	public String get_CPCOB1_Value() {	
		return getCompleteContentForSegment().substring(CPCOB1_Position-1, CPCOBM_Position-1);
	}

	public int set_CPCOBM_Value(String pValue) {
		return setCharContentFor(CPCOBM_Position, NOMEXO_Position, pValue, CPCOBM_Length);	
	}
	
	public String get_CPCOBM_Value() {	
		return getCompleteContentForSegment().substring(CPCOBM_Position-1, NOMEXO_Position-1);
	}

	public int set_NOMEXO_Value(String pValue) {
		// NOMEXO covers 131 to 148, eighteen characters, and ends at XTABLE_Position 149.
		return setCharContentFor(NOMEXO_Position, XTABLE_Position, pValue, NOMEXO_Length);	
	}
	
	public String get_NOMEXO_Value() {	
		return getCompleteContentForSegment().substring(NOMEXO_Position-1, XTABLE_Position-1);
	}

	public int set_XTABLE_Value(String pValue) {
		// XTABLE is the single character at 149.
		return setCharContentFor(XTABLE_Position, NOMEXB_Position, pValue, XTABLE_Length);	
	}
	
	public String get_XTABLE_Value() {	
		return getCompleteContentForSegment().substring(XTABLE_Position-1, NOMEXB_Position-1);
	}

	public int set_NOMEXB_Value(String pValue) {
		// NOMEXB covers 150 to 157 and ends at GRFABLOC_Position 158.
		return setCharContentFor(NOMEXB_Position, GRFABLOC_Position, pValue, NOMEXB_Length);	
	}
	
	public String get_NOMEXB_Value() {	
		return getCompleteContentForSegment().substring(NOMEXB_Position-1, GRFABLOC_Position-1);
	}

	public int set_GRFABLOC_Value(String pValue) {
		// Sets the single character at 158 directly. The same character is also reachable as
		// TYBLO2 through get_GRFABLOC_Groupe_Value.
		return setCharContentFor(GRFABLOC_Position, CORUB_Position, pValue, GRFABLOC_Length);	
	}
	
	public GRFABLOC get_GRFABLOC_Groupe_Value() {	
		if (GRFABLOCRubGroupe == null) {	
			GRFABLOCRubGroupe = new GRFABLOC(this, GRFABLOC_Position);
		}	
		return GRFABLOCRubGroupe;
	}

	public int set_CORUB_Value(String pValue) {
		// CORUB covers 159 to 164 and ends at GROPTIO2_Position 165.
		return setCharContentFor(CORUB_Position, GROPTIO2_Position, pValue, CORUB_Length);	
	}
	
	public String get_CORUB_Value() {	
		return getCompleteContentForSegment().substring(CORUB_Position-1, GROPTIO2_Position-1);
	}

	public int set_GROPTIO2_Value(String pValue) {
		// Writes LOGMES, XDYNAM and IMSME together as one three-character string at 165-167.
		return setCharContentFor(GROPTIO2_Position, GRGRP_Position, pValue, GROPTIO2_Length);	
	}
	
	public GROPTIO2 get_GROPTIO2_Groupe_Value() {	
		if (GROPTIO2RubGroupe == null) {	
			GROPTIO2RubGroupe = new GROPTIO2(this, GROPTIO2_Position);
		}	
		return GROPTIO2RubGroupe;
	}

	public int set_GRGRP_Value(String pValue) {
		// Writes all 91 characters of GRGRP, 168 to 258, which covers every slot's FIENR and
		// ROWSET.
		return setCharContentFor(GRGRP_Position, HOSTCP_Position, pValue, GRGRP_Length);	
	}
	
	public GRGRP get_GRGRP_Groupe_Value() {	
		// Created once and cached. A slot is reached as
		// get_GRGRP_Groupe_Value().get_GRGROUP_Groupe_Value(), so both views are created lazily
		// along that path.
		if (GRGRPRubGroupe == null) {	
			GRGRPRubGroupe = new GRGRP(this, GRGRP_Position);
		}	
		return GRGRPRubGroupe;
	}

	public int set_HOSTCP_Value(String pValue) {
		// HOSTCP is the last field, so its end is Total_Length + 1 = 261 instead of a following
		// Position, with length 1.
		return setCharContentFor(HOSTCP_Position, Total_Length+1, pValue, HOSTCP_Length);	
	}
	
	public String get_HOSTCP_Value() {	
		// Returns everything from index 258 to the end of the content, rather than a fixed
		// one-character slice.
		return getCompleteContentForSegment().substring(HOSTCP_Position-1);
	}

}
