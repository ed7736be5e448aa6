/*
 * Maps a fixed-width record of 173 characters onto named fields, so callers can read and write
 * slices of it by name. Each field is a 1-based position plus a length. A setter passes the
 * field's position, the next field's position and the length to setCharContentFor or
 * setIntContentFor. A getter cuts the same range out of getCompleteContentForSegment(), and the
 * last field at each level reads to the end. Sub-ranges that have fields of their own are inner
 * group classes, built lazily on first access with their parent and their start, then cached;
 * their positions restart at 1 inside the group.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Top level of the record: GRCLESY 1-41, CODMV 42, COCA 43-44, APPLI 45-47, GRSESSI 48-55, GRIED
 * 56-57 and GRPR19 58-173. GRPR19 ends exactly at Total_Length 173, so the fields tile the record
 * with no gap or overlap.
 */
public class KE19 extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
	"5725-H03\n"+
	"(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n"+
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Cached view of positions 1 to 41, created on the first call to get_GRCLESY_Groupe_Value. The
	 * cache is per KE19 instance, but the position and length fields at this level are static and
	 * shared by every KE19.
	 */
	private GRCLESY aGRCLESYRubGroupe ;
	/**
	 * Positions are 1-based, and each field's position plus its length must equal the next field's
	 * position. Getters and setters use the next position, not the length, as the end of the
	 * slice, so changing a length here means shifting every later position too.
	 */
	private static int GRCLESY_Position =1 ;
	private static int GRCLESY_Length =41 ;


/**
 * Non-static inner class, so an instance needs an enclosing KE19. Its two children, GRCLEKE at 1-8
 * and GRB09 at 9-41, fill its 41 characters.
 */
public class GRCLESY extends PacbaseSegmentGroupe {

	private GRCLEKE aGRCLEKERubGroupe ;
	/**
	 * Counted from the start of GRCLESY, not of the record. Because GRCLESY itself starts at 1,
	 * the two coincide and GRCLEKE covers record positions 1 to 8.
	 */
	private int GRCLEKE_Position =1 ;
	private int GRCLEKE_Length =8 ;

/**
 * Eight characters: NUUTI 1-2 and NUBIB 3-4 are numeric fields, while GROREDIT 5-6 and GRCOMEDI
 * 7-8 are two-character sub-groups of single-character fields.
 */
public class GRCLEKE extends PacbaseSegmentGroupe {
	private int NUUTI_Position =1;
	private int NUUTI_Length =2 ;
	private int NUBIB_Position =3;
	private int NUBIB_Length =2 ;

	private GROREDIT aGROREDITRubGroupe ;
	/**
	 * GROREDIT starts at 5 inside GRCLEKE, so its own positions 1 and 2 correspond to GRCLEKE
	 * positions 5 and 6, which are record positions 5 and 6 as well.
	 */
	private int GROREDIT_Position =5;
	private int GROREDIT_Length =2 ;

/**
 * Two one-character fields, OREDI1 and OREDI2, which together make up the two characters reserved
 * for GROREDIT in GRCLEKE.
 */
public class GROREDIT extends PacbaseSegmentGroupe {


	/**
	 * Registers the parent group, then the start inside it, then the length. Total_Length is
	 * declared at the bottom of the class, but as an instance field initializer it has already
	 * been set to 2 before this body runs.
	 */
	public GROREDIT(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int OREDI1_Position =1;
	private int OREDI1_Length =1 ;

public int set_OREDI1_Value( String _aContentWithRigthSize )
{
// The end bound is the next field's position (2), so the range is [1,2) in 1-based terms: one
// character, matching OREDI1_Length.
return this.setCharContentFor(this.OREDI1_Position , this.OREDI2_Position, _aContentWithRigthSize , this.OREDI1_Length ) ;
}

public String get_OREDI1_Value( )
{
// Turns 1-based positions into String indexes by subtracting 1, so substring(0, 1) yields the
// first character of the group's content.
return this.getCompleteContentForSegment().substring(this.OREDI1_Position - 1 , this.OREDI2_Position - 1) ;
}
	private int OREDI2_Position =2;
	private int OREDI2_Length =1 ;

public int set_OREDI2_Value( String _aContentWithRigthSize )
{
// OREDI2 is the group's last field, so Total_Length + 1 (3) takes the place of a following field's
// position as the end bound.
return this.setCharContentFor(this.OREDI2_Position , this.Total_Length + 1, _aContentWithRigthSize , this.OREDI2_Length ) ;
}

public String get_OREDI2_Value( )
{
// Reads from index 1 to the end of the content with no end bound. It yields exactly one character
// only when the group's content is exactly Total_Length characters long.
return this.getCompleteContentForSegment().substring(this.OREDI2_Position - 1) ;
}
	private int Total_Length = 2 ;
}
	/**
	 * Cached view of GRCLEKE positions 7-8, built by get_GRCOMEDI_Groupe_Value.
	 */
	private GRCOMEDI aGRCOMEDIRubGroupe ;
	private int GRCOMEDI_Position =7;
	private int GRCOMEDI_Length =2 ;

/**
 * Same layout as GROREDIT, two one-character fields COMEDF and COMEDG, placed at positions 7-8 of
 * GRCLEKE.
 */
public class GRCOMEDI extends PacbaseSegmentGroupe {


	public GRCOMEDI(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int COMEDF_Position =1;
	private int COMEDF_Length =1 ;

public int set_COMEDF_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.COMEDF_Position , this.COMEDG_Position, _aContentWithRigthSize , this.COMEDF_Length ) ;
}

public String get_COMEDF_Value( )
{
return this.getCompleteContentForSegment().substring(this.COMEDF_Position - 1 , this.COMEDG_Position - 1) ;
}
	private int COMEDG_Position =2;
	private int COMEDG_Length =1 ;

public int set_COMEDG_Value( String _aContentWithRigthSize )
{
// End bound 3 = Total_Length + 1, because COMEDG has no following field.
return this.setCharContentFor(this.COMEDG_Position , this.Total_Length + 1, _aContentWithRigthSize , this.COMEDG_Length ) ;
}

public String get_COMEDG_Value( )
{
return this.getCompleteContentForSegment().substring(this.COMEDG_Position - 1) ;
}
	private int Total_Length = 2 ;
}

/**
 * The GRCLESY passed in becomes the mother group; with position 1 it covers GRCLESY characters 1
 * to 8.
 */
public GRCLEKE(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
	setMotherGroup(_aGenericRefecenceArea) ;
	setBeginningIndexInGroup(_aRelativStartingPosition);
	setLengthGroup(Total_Length) ;
}
public int set_NUUTI_Value( String _aContentWithRigthSize )
{
// Numeric field: the String form goes through setIntContentFor rather than setCharContentFor, with
// the same start, next-start and length arguments as a text field would use.
return this.setIntContentFor(this.NUUTI_Position , this.NUBIB_Position, _aContentWithRigthSize , this.NUUTI_Length ) ;
}

public String get_NUUTI_Value( )
{
// Returns the raw two characters at GRCLEKE positions 1-2 without any numeric conversion; use
// get_NUUTI_Int_Value for the number.
return this.getCompleteContentForSegment().substring(this.NUUTI_Position - 1 , this.NUBIB_Position - 1) ;
}
/**
 * int overload of the String setter above; both write the same range [1,3) of length 2.
 */
public int set_NUUTI_Value(int _avalue )
{
return this.setIntContentFor(this.NUUTI_Position , this.NUBIB_Position, _avalue, this.NUUTI_Length ) ;
}

public int get_NUUTI_Int_Value( )
{
// Hands the raw slice, substring(0, 2), to getIntContentFor together with the positions and the
// length; that call produces the int result.
return this.getIntContentFor(this.NUUTI_Position , this.NUBIB_Position, this.getCompleteContentForSegment().substring(this.NUUTI_Position - 1, this.NUBIB_Position - 1), this.NUUTI_Length ) ;
}
public int set_NUBIB_Value( String _aContentWithRigthSize )
{
// NUBIB ends where GROREDIT begins (5), giving the range [3,5) of two characters.
return this.setIntContentFor(this.NUBIB_Position , this.GROREDIT_Position, _aContentWithRigthSize , this.NUBIB_Length ) ;
}

public String get_NUBIB_Value( )
{
return this.getCompleteContentForSegment().substring(this.NUBIB_Position - 1 , this.GROREDIT_Position - 1) ;
}
public int set_NUBIB_Value(int _avalue )
{
return this.setIntContentFor(this.NUBIB_Position , this.GROREDIT_Position, _avalue, this.NUBIB_Length ) ;
}

public int get_NUBIB_Int_Value( )
{
return this.getIntContentFor(this.NUBIB_Position , this.GROREDIT_Position, this.getCompleteContentForSegment().substring(this.NUBIB_Position - 1, this.GROREDIT_Position - 1), this.NUBIB_Length ) ;
}
public int set_GROREDIT_Value( String _aContentWithRigthSize )
{
// Writes GROREDIT as one two-character block. Use get_GROREDIT_Groupe_Value to address OREDI1 and
// OREDI2 separately.
return this.setCharContentFor(this.GROREDIT_Position, this.GRCOMEDI_Position, _aContentWithRigthSize, this.GROREDIT_Length ) ;
}
public GROREDIT get_GROREDIT_Groupe_Value( )
{
// Built once per GRCLEKE and then reused. This GRCLEKE is both the enclosing instance of the inner
// class and the mother group passed in.
if (aGROREDITRubGroupe==null)
	aGROREDITRubGroupe = new GROREDIT(this , this.GROREDIT_Position ) ;
	return aGROREDITRubGroupe ;
}

public int set_GRCOMEDI_Value( String _aContentWithRigthSize )
{
// GRCOMEDI is the last item of GRCLEKE, so the end bound is 8 + 1 = 9.
return this.setCharContentFor(this.GRCOMEDI_Position , this.Total_Length + 1, _aContentWithRigthSize , this.GRCOMEDI_Length ) ;
}
public GRCOMEDI get_GRCOMEDI_Groupe_Value( )
{
// The group object holds only position and length fields, so its getters read through
// getCompleteContentForSegment on every call rather than from a copy taken here.
if (aGRCOMEDIRubGroupe==null)
	aGRCOMEDIRubGroupe = new GRCOMEDI(this , this.GRCOMEDI_Position ) ;
	return aGRCOMEDIRubGroupe ;
}
	/**
	 * 8 = NUUTI 2 + NUBIB 2 + GROREDIT 2 + GRCOMEDI 2.
	 */
	private int Total_Length = 8 ;
}

	private GRB09 aGRB09RubGroupe ;
	/**
	 * GRB09 starts right after GRCLEKE's 8 characters and runs to 41, the end of GRCLESY.
	 */
	private int GRB09_Position =9;
	private int GRB09_Length =33 ;

/**
 * 33 characters: GRB01 1-3, GRB2 4-9, GRB3 10-11, plain field B4 12-17, GRB5 18-19, GRB67 20-24,
 * GRB8 25-30 and GRB9 31-33.
 */
public class GRB09 extends PacbaseSegmentGroupe {

	private GRB01 aGRB01RubGroupe ;
	private int GRB01_Position =1 ;
	private int GRB01_Length =3 ;

/**
 * B0 takes one character and B1 the next two.
 */
public class GRB01 extends PacbaseSegmentGroupe {


	public GRB01(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int B0_Position =1;
	private int B0_Length =1 ;

public int set_B0_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B0_Position , this.B1_Position, _aContentWithRigthSize , this.B0_Length ) ;
}

public String get_B0_Value( )
{
return this.getCompleteContentForSegment().substring(this.B0_Position - 1 , this.B1_Position - 1) ;
}
	private int B1_Position =2;
	private int B1_Length =2 ;

public int set_B1_Value( String _aContentWithRigthSize )
{
// B1 is last, so the end bound is Total_Length + 1 = 4, covering positions 2-3.
return this.setCharContentFor(this.B1_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B1_Length ) ;
}

public String get_B1_Value( )
{
return this.getCompleteContentForSegment().substring(this.B1_Position - 1) ;
}
	private int Total_Length = 3 ;
}

	private GRB2 aGRB2RubGroupe ;
	private int GRB2_Position =4;
	private int GRB2_Length =6 ;

/**
 * B2A 1-2 and B2B 3-6, together filling the six characters reserved at GRB09 positions 4-9.
 */
public class GRB2 extends PacbaseSegmentGroupe {


	public GRB2(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int B2A_Position =1;
	private int B2A_Length =2 ;

public int set_B2A_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B2A_Position , this.B2B_Position, _aContentWithRigthSize , this.B2A_Length ) ;
}

public String get_B2A_Value( )
{
return this.getCompleteContentForSegment().substring(this.B2A_Position - 1 , this.B2B_Position - 1) ;
}
	private int B2B_Position =3;
	private int B2B_Length =4 ;

public int set_B2B_Value( String _aContentWithRigthSize )
{
// End bound 7 gives B2B four characters, positions 3 to 6.
return this.setCharContentFor(this.B2B_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B2B_Length ) ;
}

public String get_B2B_Value( )
{
return this.getCompleteContentForSegment().substring(this.B2B_Position - 1) ;
}
	private int Total_Length = 6 ;
}

	private GRB3 aGRB3RubGroupe ;
	private int GRB3_Position =10;
	private int GRB3_Length =2 ;

/**
 * Two one-character fields at GRB09 positions 10-11.
 */
public class GRB3 extends PacbaseSegmentGroupe {


	public GRB3(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int B3A_Position =1;
	private int B3A_Length =1 ;

public int set_B3A_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B3A_Position , this.B3B_Position, _aContentWithRigthSize , this.B3A_Length ) ;
}

public String get_B3A_Value( )
{
return this.getCompleteContentForSegment().substring(this.B3A_Position - 1 , this.B3B_Position - 1) ;
}
	private int B3B_Position =2;
	private int B3B_Length =1 ;

public int set_B3B_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B3B_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B3B_Length ) ;
}

public String get_B3B_Value( )
{
return this.getCompleteContentForSegment().substring(this.B3B_Position - 1) ;
}
	private int Total_Length = 2 ;
}
	/**
	 * B4 has no group class; it is read and written as one six-character text field on GRB09.
	 */
	private int B4_Position =12;
	private int B4_Length =6 ;

	private GRB5 aGRB5RubGroupe ;
	private int GRB5_Position =18;
	private int GRB5_Length =2 ;

/**
 * Two one-character fields, B5A and B5B, at GRB09 positions 18-19.
 */
public class GRB5 extends PacbaseSegmentGroupe {


	public GRB5(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int B5A_Position =1;
	private int B5A_Length =1 ;

public int set_B5A_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B5A_Position , this.B5B_Position, _aContentWithRigthSize , this.B5A_Length ) ;
}

public String get_B5A_Value( )
{
return this.getCompleteContentForSegment().substring(this.B5A_Position - 1 , this.B5B_Position - 1) ;
}
	private int B5B_Position =2;
	private int B5B_Length =1 ;

public int set_B5B_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B5B_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B5B_Length ) ;
}

public String get_B5B_Value( )
{
return this.getCompleteContentForSegment().substring(this.B5B_Position - 1) ;
}
	private int Total_Length = 2 ;
}
	private GRB67 aGRB67RubGroupe ;
	private int GRB67_Position =20;
	private int GRB67_Length =5 ;

/**
 * Two levels deep: GRB67 contains the sub-group GRB6 at 1-2 and the plain field B7 at 3-5. GRB6 in
 * turn splits into B6A and FILLER0.
 */
public class GRB67 extends PacbaseSegmentGroupe {

	private GRB6 aGRB6RubGroupe ;
	private int GRB6_Position =1 ;
	private int GRB6_Length =2 ;

public class GRB6 extends PacbaseSegmentGroupe {


	public GRB6(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int B6A_Position =1;
	private int B6A_Length =1 ;

public int set_B6A_Value( String _aContentWithRigthSize )
{
// B6A ends where FILLER0 begins, so it covers position 1 only.
return this.setCharContentFor(this.B6A_Position , this.FILLER0_Position, _aContentWithRigthSize , this.B6A_Length ) ;
}

public String get_B6A_Value( )
{
return this.getCompleteContentForSegment().substring(this.B6A_Position - 1 , this.FILLER0_Position - 1) ;
}
	/**
	 * FILLER0 gets setters and getters like any other field, so writing to GRB6 as a whole also
	 * overwrites it.
	 */
	private int FILLER0_Position =2;
	private int FILLER0_Length =1 ;

public int set_FILLER0_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.FILLER0_Position , this.Total_Length + 1, _aContentWithRigthSize , this.FILLER0_Length ) ;
}

public String get_FILLER0_Value( )
{
return this.getCompleteContentForSegment().substring(this.FILLER0_Position - 1) ;
}
	private int Total_Length = 2 ;
}
	private int B7_Position =3;
	private int B7_Length =3 ;

public GRB67(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
	setMotherGroup(_aGenericRefecenceArea) ;
	setBeginningIndexInGroup(_aRelativStartingPosition);
	setLengthGroup(Total_Length) ;
}
public int set_GRB6_Value( String _aContentWithRigthSize )
{
// Writes both characters of GRB6 at once, bounded by B7_Position 3.
return this.setCharContentFor(this.GRB6_Position, this.B7_Position, _aContentWithRigthSize, this.GRB6_Length ) ;
}
public GRB6 get_GRB6_Groupe_Value( )
{
if (aGRB6RubGroupe==null)
	aGRB6RubGroupe = new GRB6(this , this.GRB6_Position ) ;
	return aGRB6RubGroupe ;
}

public int set_B7_Value( String _aContentWithRigthSize )
{
// B7 is last in GRB67: end bound 6, three characters.
return this.setCharContentFor(this.B7_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B7_Length ) ;
}

public String get_B7_Value( )
{
return this.getCompleteContentForSegment().substring(this.B7_Position - 1) ;
}
	/**
	 * 5 = GRB6 2 + B7 3.
	 */
	private int Total_Length = 5 ;
}
	private GRB8 aGRB8RubGroupe ;
	private int GRB8_Position =25;
	private int GRB8_Length =6 ;

/**
 * Four fields: B8A 1, B8B 2-3, B8C 4-5 and B8D 6.
 */
public class GRB8 extends PacbaseSegmentGroupe {


	public GRB8(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int B8A_Position =1;
	private int B8A_Length =1 ;

public int set_B8A_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B8A_Position , this.B8B_Position, _aContentWithRigthSize , this.B8A_Length ) ;
}

public String get_B8A_Value( )
{
return this.getCompleteContentForSegment().substring(this.B8A_Position - 1 , this.B8B_Position - 1) ;
}
	private int B8B_Position =2;
	private int B8B_Length =2 ;

public int set_B8B_Value( String _aContentWithRigthSize )
{
// End bound 4 (B8C_Position) keeps B8B to the two characters 2-3.
return this.setCharContentFor(this.B8B_Position , this.B8C_Position, _aContentWithRigthSize , this.B8B_Length ) ;
}

public String get_B8B_Value( )
{
return this.getCompleteContentForSegment().substring(this.B8B_Position - 1 , this.B8C_Position - 1) ;
}
	private int B8C_Position =4;
	private int B8C_Length =2 ;

public int set_B8C_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B8C_Position , this.B8D_Position, _aContentWithRigthSize , this.B8C_Length ) ;
}

public String get_B8C_Value( )
{
return this.getCompleteContentForSegment().substring(this.B8C_Position - 1 , this.B8D_Position - 1) ;
}
	private int B8D_Position =6;
	private int B8D_Length =1 ;

public int set_B8D_Value( String _aContentWithRigthSize )
{
// B8D is last: end bound 7, one character.
return this.setCharContentFor(this.B8D_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B8D_Length ) ;
}

public String get_B8D_Value( )
{
return this.getCompleteContentForSegment().substring(this.B8D_Position - 1) ;
}
	private int Total_Length = 6 ;
}
	private GRB9 aGRB9RubGroupe ;
	private int GRB9_Position =31;
	private int GRB9_Length =3 ;

/**
 * Three characters: sub-group GRB9AB at 1-2 and field B9C at 3, the last three characters of
 * GRB09.
 */
public class GRB9 extends PacbaseSegmentGroupe {

	private GRB9AB aGRB9ABRubGroupe ;
	private int GRB9AB_Position =1 ;
	private int GRB9AB_Length =2 ;

public class GRB9AB extends PacbaseSegmentGroupe {


	/**
	 * GRB9AB is created with GRB9 as its parent, so its positions 1-2 are GRB9 positions 1-2.
	 */
	public GRB9AB(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int B9A_Position =1;
	private int B9A_Length =1 ;

public int set_B9A_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B9A_Position , this.B9B_Position, _aContentWithRigthSize , this.B9A_Length ) ;
}

public String get_B9A_Value( )
{
return this.getCompleteContentForSegment().substring(this.B9A_Position - 1 , this.B9B_Position - 1) ;
}
	private int B9B_Position =2;
	private int B9B_Length =1 ;

public int set_B9B_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B9B_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B9B_Length ) ;
}

public String get_B9B_Value( )
{
return this.getCompleteContentForSegment().substring(this.B9B_Position - 1) ;
}
	private int Total_Length = 2 ;
}
	private int B9C_Position =3;
	private int B9C_Length =1 ;

public GRB9(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
	setMotherGroup(_aGenericRefecenceArea) ;
	setBeginningIndexInGroup(_aRelativStartingPosition);
	setLengthGroup(Total_Length) ;
}
public int set_GRB9AB_Value( String _aContentWithRigthSize )
{
// End bound B9C_Position 3 writes GRB9AB's two characters as one block.
return this.setCharContentFor(this.GRB9AB_Position, this.B9C_Position, _aContentWithRigthSize, this.GRB9AB_Length ) ;
}
public GRB9AB get_GRB9AB_Groupe_Value( )
{
if (aGRB9ABRubGroupe==null)
	aGRB9ABRubGroupe = new GRB9AB(this , this.GRB9AB_Position ) ;
	return aGRB9ABRubGroupe ;
}

public int set_B9C_Value( String _aContentWithRigthSize )
{
// B9C is last in GRB9, so the end bound is 4.
return this.setCharContentFor(this.B9C_Position , this.Total_Length + 1, _aContentWithRigthSize , this.B9C_Length ) ;
}

public String get_B9C_Value( )
{
return this.getCompleteContentForSegment().substring(this.B9C_Position - 1) ;
}
	private int Total_Length = 3 ;
}

/**
 * Created by GRCLESY with start 9, so position 1 here is GRCLESY position 9.
 */
public GRB09(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
	setMotherGroup(_aGenericRefecenceArea) ;
	setBeginningIndexInGroup(_aRelativStartingPosition);
	setLengthGroup(Total_Length) ;
}
public int set_GRB01_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.GRB01_Position, this.GRB2_Position, _aContentWithRigthSize, this.GRB01_Length ) ;
}
public GRB01 get_GRB01_Groupe_Value( )
{
if (aGRB01RubGroupe==null)
	aGRB01RubGroupe = new GRB01(this , this.GRB01_Position ) ;
	return aGRB01RubGroupe ;
}

public int set_GRB2_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.GRB2_Position, this.GRB3_Position, _aContentWithRigthSize, this.GRB2_Length ) ;
}
public GRB2 get_GRB2_Groupe_Value( )
{
if (aGRB2RubGroupe==null)
	aGRB2RubGroupe = new GRB2(this , this.GRB2_Position ) ;
	return aGRB2RubGroupe ;
}

public int set_GRB3_Value( String _aContentWithRigthSize )
{
// GRB3 is bounded by B4_Position, because the next item at this level is a plain field rather than
// a group.
return this.setCharContentFor(this.GRB3_Position, this.B4_Position, _aContentWithRigthSize, this.GRB3_Length ) ;
}
public GRB3 get_GRB3_Groupe_Value( )
{
if (aGRB3RubGroupe==null)
	aGRB3RubGroupe = new GRB3(this , this.GRB3_Position ) ;
	return aGRB3RubGroupe ;
}

public int set_B4_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.B4_Position , this.GRB5_Position, _aContentWithRigthSize , this.B4_Length ) ;
}

public String get_B4_Value( )
{
// Reads substring(11, 17): six characters at GRB09 positions 12-17.
return this.getCompleteContentForSegment().substring(this.B4_Position - 1 , this.GRB5_Position - 1) ;
}
public int set_GRB5_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.GRB5_Position, this.GRB67_Position, _aContentWithRigthSize, this.GRB5_Length ) ;
}
public GRB5 get_GRB5_Groupe_Value( )
{
if (aGRB5RubGroupe==null)
	aGRB5RubGroupe = new GRB5(this , this.GRB5_Position ) ;
	return aGRB5RubGroupe ;
}

public int set_GRB67_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.GRB67_Position, this.GRB8_Position, _aContentWithRigthSize, this.GRB67_Length ) ;
}
public GRB67 get_GRB67_Groupe_Value( )
{
if (aGRB67RubGroupe==null)
	aGRB67RubGroupe = new GRB67(this , this.GRB67_Position ) ;
	return aGRB67RubGroupe ;
}

public int set_GRB8_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.GRB8_Position, this.GRB9_Position, _aContentWithRigthSize, this.GRB8_Length ) ;
}
public GRB8 get_GRB8_Groupe_Value( )
{
if (aGRB8RubGroupe==null)
	aGRB8RubGroupe = new GRB8(this , this.GRB8_Position ) ;
	return aGRB8RubGroupe ;
}

public int set_GRB9_Value( String _aContentWithRigthSize )
{
// GRB9 is last in GRB09, so the end bound is Total_Length + 1 = 34.
return this.setCharContentFor(this.GRB9_Position, this.Total_Length + 1, _aContentWithRigthSize , this.GRB9_Length ) ;
}
public GRB9 get_GRB9_Groupe_Value( )
{
if (aGRB9RubGroupe==null)
	aGRB9RubGroupe = new GRB9(this , this.GRB9_Position ) ;
	return aGRB9RubGroupe ;
}
	/**
	 * 33 = 3 + 6 + 2 + 6 + 2 + 5 + 6 + 3, the sum of all item lengths at this level.
	 */
	private int Total_Length = 33 ;
}

public GRCLESY(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
	setMotherGroup(_aGenericRefecenceArea) ;
	setBeginningIndexInGroup(_aRelativStartingPosition);
	setLengthGroup(Total_Length) ;
}
public int set_GRCLEKE_Value( String _aContentWithRigthSize )
{
// Bounded by GRB09_Position 9, so the whole eight-character GRCLEKE block is written in one call.
return this.setCharContentFor(this.GRCLEKE_Position, this.GRB09_Position, _aContentWithRigthSize, this.GRCLEKE_Length ) ;
}
public GRCLEKE get_GRCLEKE_Groupe_Value( )
{
if (aGRCLEKERubGroupe==null)
	aGRCLEKERubGroupe = new GRCLEKE(this , this.GRCLEKE_Position ) ;
	return aGRCLEKERubGroupe ;
}

public int set_GRB09_Value( String _aContentWithRigthSize )
{
// Last item of GRCLESY: end bound 42.
return this.setCharContentFor(this.GRB09_Position, this.Total_Length + 1, _aContentWithRigthSize , this.GRB09_Length ) ;
}
public GRB09 get_GRB09_Groupe_Value( )
{
if (aGRB09RubGroupe==null)
	aGRB09RubGroupe = new GRB09(this , this.GRB09_Position ) ;
	return aGRB09RubGroupe ;
}
	/**
	 * 41 = GRCLEKE 8 + GRB09 33; it matches the static GRCLESY_Length in KE19.
	 */
	private int Total_Length = 41 ;
}

	/**
	 * Top-level positions are static fields; CODMV is the single character right after GRCLESY.
	 */
	private static int CODMV_Position =42 ;
	private static int CODMV_Length =1 ;

	private static int COCA_Position =43 ;
	private static int COCA_Length =2 ;

	private static int APPLI_Position =45 ;
	private static int APPLI_Length =3 ;

	private GRSESSI aGRSESSIRubGroupe ;
	/**
	 * GRSESSI occupies record positions 48 to 55, between APPLI and GRIED.
	 */
	private static int GRSESSI_Position =48 ;
	private static int GRSESSI_Length =8 ;


/**
 * Three fields: numeric NUSES 1-4, numeric NSVER 5-7 and one-character ETSES 8.
 */
public class GRSESSI extends PacbaseSegmentGroupe {


	public GRSESSI(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int NUSES_Position =1;
	private int NUSES_Length =4 ;

public int set_NUSES_Value( String _aContentWithRigthSize )
{
return this.setIntContentFor(this.NUSES_Position , this.NSVER_Position, _aContentWithRigthSize , this.NUSES_Length ) ;
}

public String get_NUSES_Value( )
{
return this.getCompleteContentForSegment().substring(this.NUSES_Position - 1 , this.NSVER_Position - 1) ;
}
public int set_NUSES_Value(int _avalue )
{
return this.setIntContentFor(this.NUSES_Position , this.NSVER_Position, _avalue, this.NUSES_Length ) ;
}

public int get_NUSES_Int_Value( )
{
// Reads substring(0, 4), the first four characters of the group, which are record positions 48-51.
// It passes them to getIntContentFor for the numeric value.
return this.getIntContentFor(this.NUSES_Position , this.NSVER_Position, this.getCompleteContentForSegment().substring(this.NUSES_Position - 1, this.NSVER_Position - 1), this.NUSES_Length ) ;
}
	private int NSVER_Position =5;
	private int NSVER_Length =3 ;

public int set_NSVER_Value( String _aContentWithRigthSize )
{
// NSVER runs from 5 up to ETSES_Position 8, three characters, matching NSVER_Length.
return this.setIntContentFor(this.NSVER_Position , this.ETSES_Position, _aContentWithRigthSize , this.NSVER_Length ) ;
}

public String get_NSVER_Value( )
{
return this.getCompleteContentForSegment().substring(this.NSVER_Position - 1 , this.ETSES_Position - 1) ;
}
public int set_NSVER_Value(int _avalue )
{
return this.setIntContentFor(this.NSVER_Position , this.ETSES_Position, _avalue, this.NSVER_Length ) ;
}

public int get_NSVER_Int_Value( )
{
return this.getIntContentFor(this.NSVER_Position , this.ETSES_Position, this.getCompleteContentForSegment().substring(this.NSVER_Position - 1, this.ETSES_Position - 1), this.NSVER_Length ) ;
}
	private int ETSES_Position =8;
	private int ETSES_Length =1 ;

public int set_ETSES_Value( String _aContentWithRigthSize )
{
// ETSES is last: end bound 9 = Total_Length + 1.
return this.setCharContentFor(this.ETSES_Position , this.Total_Length + 1, _aContentWithRigthSize , this.ETSES_Length ) ;
}

public String get_ETSES_Value( )
{
return this.getCompleteContentForSegment().substring(this.ETSES_Position - 1) ;
}
	private int Total_Length = 8 ;
}

	private GRIED aGRIEDRubGroupe ;
	private static int GRIED_Position =56 ;
	private static int GRIED_Length =2 ;


/**
 * A single two-character numeric field IED9 fills the whole group, at record positions 56-57.
 */
public class GRIED extends PacbaseSegmentGroupe {


	public GRIED(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int IED9_Position =1;
	private int IED9_Length =2 ;

public int set_IED9_Value( String _aContentWithRigthSize )
{
// Sole field, so the end bound is Total_Length + 1 = 3.
return this.setIntContentFor(this.IED9_Position , this.Total_Length + 1, _aContentWithRigthSize , this.IED9_Length ) ;
}

public String get_IED9_Value( )
{
// With only one field, the getter reads from index 0 to the end of the group's content.
return this.getCompleteContentForSegment().substring(this.IED9_Position - 1) ;
}
public int set_IED9_Value(int _avalue )
{
return this.setIntContentFor(this.IED9_Position , this.Total_Length + 1, _avalue, this.IED9_Length ) ;
}

public int get_IED9_Int_Value( )
{
return this.getIntContentFor(this.IED9_Position , this.Total_Length, this.getCompleteContentForSegment().substring(this.IED9_Position - 1), this.IED9_Length ) ;
}
	private int Total_Length = 2 ;
}

	private GRPR19 aGRPR19RubGroupe ;
	/**
	 * GRPR19 runs from 58 to 58 + 116 - 1 = 173, the last character of the record.
	 */
	private static int GRPR19_Position =58 ;
	private static int GRPR19_Length =116 ;


/**
 * 116 characters: CORUB 1-6, sub-group GRLIRUB9 7-103, then FILLER1 104-105, CORUG 106-111 and
 * five one-character fields 112-116.
 */
public class GRPR19 extends PacbaseSegmentGroupe {

	private int CORUB_Position =1;
	private int CORUB_Length =6 ;

	private GRLIRUB9 aGRLIRUB9RubGroupe ;
	/**
	 * GRLIRUB9 position 1 is GRPR19 position 7, which is record position 58 + 7 - 1 = 64.
	 */
	private int GRLIRUB9_Position =7 ;
	private int GRLIRUB9_Length =97 ;

/**
 * 97 characters: sub-group GRLIRU 1-36, then plain fields PICTUE, PICTUI, USAGEI, PICTUS, numeric
 * LORUBE, LORUBI, LORUBS, and PICTUC.
 */
public class GRLIRUB9 extends PacbaseSegmentGroupe {

	private GRLIRU aGRLIRURubGroupe ;
	private int GRLIRU_Position =1 ;
	private int GRLIRU_Length =36 ;

/**
 * Two 18-character text fields, LIRUB 1-18 and LIRUBC 19-36.
 */
public class GRLIRU extends PacbaseSegmentGroupe {


	public GRLIRU(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
		setMotherGroup(_aGenericRefecenceArea) ;
		setBeginningIndexInGroup(_aRelativStartingPosition);
		setLengthGroup(Total_Length) ;
	}
	private int LIRUB_Position =1;
	private int LIRUB_Length =18 ;

public int set_LIRUB_Value( String _aContentWithRigthSize )
{
// End bound 19 (LIRUBC_Position) gives LIRUB its 18 characters.
return this.setCharContentFor(this.LIRUB_Position , this.LIRUBC_Position, _aContentWithRigthSize , this.LIRUB_Length ) ;
}

public String get_LIRUB_Value( )
{
return this.getCompleteContentForSegment().substring(this.LIRUB_Position - 1 , this.LIRUBC_Position - 1) ;
}
	private int LIRUBC_Position =19;
	private int LIRUBC_Length =18 ;

public int set_LIRUBC_Value( String _aContentWithRigthSize )
{
// LIRUBC is last: end bound 37.
return this.setCharContentFor(this.LIRUBC_Position , this.Total_Length + 1, _aContentWithRigthSize , this.LIRUBC_Length ) ;
}

public String get_LIRUBC_Value( )
{
return this.getCompleteContentForSegment().substring(this.LIRUBC_Position - 1) ;
}
	private int Total_Length = 36 ;
}

	/**
	 * From here on, GRLIRUB9's fields have no group classes of their own; each is read and written
	 * directly on GRLIRUB9.
	 */
	private int PICTUE_Position =37;
	private int PICTUE_Length =10 ;

	private int PICTUI_Position =47;
	private int PICTUI_Length =10 ;

	private int USAGEI_Position =57;
	private int USAGEI_Length =1 ;

	private int PICTUS_Position =58;
	private int PICTUS_Length =14 ;

	private int LORUBE_Position =72;
	private int LORUBE_Length =5 ;

	private int LORUBI_Position =77;
	private int LORUBI_Length =5 ;

	private int LORUBS_Position =82;
	private int LORUBS_Length =3 ;

	private int PICTUC_Position =85;
	private int PICTUC_Length =13 ;

public GRLIRUB9(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
	setMotherGroup(_aGenericRefecenceArea) ;
	setBeginningIndexInGroup(_aRelativStartingPosition);
	setLengthGroup(Total_Length) ;
}
public int set_GRLIRU_Value( String _aContentWithRigthSize )
{
// GRLIRU is bounded by PICTUE_Position 37, writing all 36 characters at once.
return this.setCharContentFor(this.GRLIRU_Position, this.PICTUE_Position, _aContentWithRigthSize, this.GRLIRU_Length ) ;
}
public GRLIRU get_GRLIRU_Groupe_Value( )
{
if (aGRLIRURubGroupe==null)
	aGRLIRURubGroupe = new GRLIRU(this , this.GRLIRU_Position ) ;
	return aGRLIRURubGroupe ;
}

public int set_PICTUE_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.PICTUE_Position , this.PICTUI_Position, _aContentWithRigthSize , this.PICTUE_Length ) ;
}

public String get_PICTUE_Value( )
{
return this.getCompleteContentForSegment().substring(this.PICTUE_Position - 1 , this.PICTUI_Position - 1) ;
}
public int set_PICTUI_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.PICTUI_Position , this.USAGEI_Position, _aContentWithRigthSize , this.PICTUI_Length ) ;
}

public String get_PICTUI_Value( )
{
return this.getCompleteContentForSegment().substring(this.PICTUI_Position - 1 , this.USAGEI_Position - 1) ;
}
public int set_USAGEI_Value( String _aContentWithRigthSize )
{
// USAGEI is a single character: range [57,58).
return this.setCharContentFor(this.USAGEI_Position , this.PICTUS_Position, _aContentWithRigthSize , this.USAGEI_Length ) ;
}

public String get_USAGEI_Value( )
{
return this.getCompleteContentForSegment().substring(this.USAGEI_Position - 1 , this.PICTUS_Position - 1) ;
}
public int set_PICTUS_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.PICTUS_Position , this.LORUBE_Position, _aContentWithRigthSize , this.PICTUS_Length ) ;
}

public String get_PICTUS_Value( )
{
return this.getCompleteContentForSegment().substring(this.PICTUS_Position - 1 , this.LORUBE_Position - 1) ;
}
public int set_LORUBE_Value( String _aContentWithRigthSize )
{
// LORUBE is numeric, five characters at 72-76, bounded by LORUBI_Position 77.
return this.setIntContentFor(this.LORUBE_Position , this.LORUBI_Position, _aContentWithRigthSize , this.LORUBE_Length ) ;
}

public String get_LORUBE_Value( )
{
return this.getCompleteContentForSegment().substring(this.LORUBE_Position - 1 , this.LORUBI_Position - 1) ;
}
public int set_LORUBE_Value(int _avalue )
{
return this.setIntContentFor(this.LORUBE_Position , this.LORUBI_Position, _avalue, this.LORUBE_Length ) ;
}

public int get_LORUBE_Int_Value( )
{
// Reads substring(71, 76) and lets getIntContentFor derive the number from it.
return this.getIntContentFor(this.LORUBE_Position , this.LORUBI_Position, this.getCompleteContentForSegment().substring(this.LORUBE_Position - 1, this.LORUBI_Position - 1), this.LORUBE_Length ) ;
}
public int set_LORUBI_Value( String _aContentWithRigthSize )
{
return this.setIntContentFor(this.LORUBI_Position , this.LORUBS_Position, _aContentWithRigthSize , this.LORUBI_Length ) ;
}

public String get_LORUBI_Value( )
{
return this.getCompleteContentForSegment().substring(this.LORUBI_Position - 1 , this.LORUBS_Position - 1) ;
}
public int set_LORUBI_Value(int _avalue )
{
return this.setIntContentFor(this.LORUBI_Position , this.LORUBS_Position, _avalue, this.LORUBI_Length ) ;
}

public int get_LORUBI_Int_Value( )
{
return this.getIntContentFor(this.LORUBI_Position , this.LORUBS_Position, this.getCompleteContentForSegment().substring(this.LORUBI_Position - 1, this.LORUBS_Position - 1), this.LORUBI_Length ) ;
}
public int set_LORUBS_Value( String _aContentWithRigthSize )
{
// LORUBS is three numeric characters, 82-84, bounded by PICTUC_Position 85.
return this.setIntContentFor(this.LORUBS_Position , this.PICTUC_Position, _aContentWithRigthSize , this.LORUBS_Length ) ;
}

public String get_LORUBS_Value( )
{
return this.getCompleteContentForSegment().substring(this.LORUBS_Position - 1 , this.PICTUC_Position - 1) ;
}
public int set_LORUBS_Value(int _avalue )
{
return this.setIntContentFor(this.LORUBS_Position , this.PICTUC_Position, _avalue, this.LORUBS_Length ) ;
}

public int get_LORUBS_Int_Value( )
{
return this.getIntContentFor(this.LORUBS_Position , this.PICTUC_Position, this.getCompleteContentForSegment().substring(this.LORUBS_Position - 1, this.PICTUC_Position - 1), this.LORUBS_Length ) ;
}
public int set_PICTUC_Value( String _aContentWithRigthSize )
{
// PICTUC is last in GRLIRUB9: end bound 98 gives 13 characters, 85-97.
return this.setCharContentFor(this.PICTUC_Position , this.Total_Length + 1, _aContentWithRigthSize , this.PICTUC_Length ) ;
}

public String get_PICTUC_Value( )
{
return this.getCompleteContentForSegment().substring(this.PICTUC_Position - 1) ;
}
	/**
	 * 97 = 36 + 10 + 10 + 1 + 14 + 5 + 5 + 3 + 13.
	 */
	private int Total_Length = 97 ;
}

	/**
	 * FILLER1 follows GRLIRUB9, which ends at 7 + 97 - 1 = 103.
	 */
	private int FILLER1_Position =104;
	private int FILLER1_Length =2 ;

	private int CORUG_Position =106;
	private int CORUG_Length =6 ;

	private int TYRUB_Position =112;
	private int TYRUB_Length =1 ;

	private int SUPIC_Position =113;
	private int SUPIC_Length =1 ;

	private int TYPEU_Position =114;
	private int TYPEU_Length =1 ;

	private int FILLER2_Position =115;
	private int FILLER2_Length =1 ;

	private int TGEN_Position =116;
	private int TGEN_Length =1 ;

public GRPR19(GenericPacbaseSegment _aGenericRefecenceArea, int _aRelativStartingPosition) {
	setMotherGroup(_aGenericRefecenceArea) ;
	setBeginningIndexInGroup(_aRelativStartingPosition);
	setLengthGroup(Total_Length) ;
}
public int set_CORUB_Value( String _aContentWithRigthSize )
{
// CORUB is bounded by GRLIRUB9_Position 7: six characters.
return this.setCharContentFor(this.CORUB_Position , this.GRLIRUB9_Position, _aContentWithRigthSize , this.CORUB_Length ) ;
}

public String get_CORUB_Value( )
{
return this.getCompleteContentForSegment().substring(this.CORUB_Position - 1 , this.GRLIRUB9_Position - 1) ;
}
public int set_GRLIRUB9_Value( String _aContentWithRigthSize )
{
// Bounded by FILLER1_Position 104, so all 97 characters of the sub-group are written in one call.
return this.setCharContentFor(this.GRLIRUB9_Position, this.FILLER1_Position, _aContentWithRigthSize, this.GRLIRUB9_Length ) ;
}
public GRLIRUB9 get_GRLIRUB9_Groupe_Value( )
{
// Created with GRPR19 as its parent and start 7; later calls return the same object.
if (aGRLIRUB9RubGroupe==null)
	aGRLIRUB9RubGroupe = new GRLIRUB9(this , this.GRLIRUB9_Position ) ;
	return aGRLIRUB9RubGroupe ;
}

public int set_FILLER1_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.FILLER1_Position , this.CORUG_Position, _aContentWithRigthSize , this.FILLER1_Length ) ;
}

public String get_FILLER1_Value( )
{
return this.getCompleteContentForSegment().substring(this.FILLER1_Position - 1 , this.CORUG_Position - 1) ;
}
public int set_CORUG_Value( String _aContentWithRigthSize )
{
// CORUG runs 106-111, bounded by TYRUB_Position 112.
return this.setCharContentFor(this.CORUG_Position , this.TYRUB_Position, _aContentWithRigthSize , this.CORUG_Length ) ;
}

public String get_CORUG_Value( )
{
return this.getCompleteContentForSegment().substring(this.CORUG_Position - 1 , this.TYRUB_Position - 1) ;
}
public int set_TYRUB_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.TYRUB_Position , this.SUPIC_Position, _aContentWithRigthSize , this.TYRUB_Length ) ;
}

public String get_TYRUB_Value( )
{
return this.getCompleteContentForSegment().substring(this.TYRUB_Position - 1 , this.SUPIC_Position - 1) ;
}
public int set_SUPIC_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.SUPIC_Position , this.TYPEU_Position, _aContentWithRigthSize , this.SUPIC_Length ) ;
}

public String get_SUPIC_Value( )
{
return this.getCompleteContentForSegment().substring(this.SUPIC_Position - 1 , this.TYPEU_Position - 1) ;
}
public int set_TYPEU_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.TYPEU_Position , this.FILLER2_Position, _aContentWithRigthSize , this.TYPEU_Length ) ;
}

public String get_TYPEU_Value( )
{
return this.getCompleteContentForSegment().substring(this.TYPEU_Position - 1 , this.FILLER2_Position - 1) ;
}
public int set_FILLER2_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.FILLER2_Position , this.TGEN_Position, _aContentWithRigthSize , this.FILLER2_Length ) ;
}

public String get_FILLER2_Value( )
{
return this.getCompleteContentForSegment().substring(this.FILLER2_Position - 1 , this.TGEN_Position - 1) ;
}
public int set_TGEN_Value( String _aContentWithRigthSize )
{
// TGEN is the last field of GRPR19: end bound 117, one character.
return this.setCharContentFor(this.TGEN_Position , this.Total_Length + 1, _aContentWithRigthSize , this.TGEN_Length ) ;
}

public String get_TGEN_Value( )
{
return this.getCompleteContentForSegment().substring(this.TGEN_Position - 1) ;
}
	/**
	 * 116 = 6 + 97 + 2 + 6 + 1 + 1 + 1 + 1 + 1.
	 */
	private int Total_Length = 116 ;
}

	/**
	 * Static, so it is shared by every KE19. 173 = 41 + 1 + 2 + 3 + 8 + 2 + 116, and each
	 * top-level last-field setter uses Total_Length + 1 = 174 as its end bound.
	 */
	private static int Total_Length = 173 ;

/**
 * Starts the record from a literal of blanks; how that text is fitted to Total_Length is left to
 * initializeWith.
 */
public KE19( ) {
	super();
	this.initializeWith(
	"                                                                                                    "
	 , this.Total_Length);
}
public KE19( String _aContenuInitialiserAvec) {
	super();
	// Prepends one space before calling initializeWith, so the caller's first character is the
	// second character initializeWith receives.
	this.initializeWith(" " + _aContenuInitialiserAvec, this.Total_Length);
}
public int set_GRCLESY_Value( String _aContentWithRigthSize )
{
// Bounded by CODMV_Position 42: GRCLESY's full 41 characters are written as one block.
return this.setCharContentFor(this.GRCLESY_Position, this.CODMV_Position, _aContentWithRigthSize, this.GRCLESY_Length ) ;
}
public GRCLESY get_GRCLESY_Groupe_Value( )
{
// The first call builds the view with this KE19 as parent and start 1; later calls return the
// cached object.
if (aGRCLESYRubGroupe==null)
	aGRCLESYRubGroupe = new GRCLESY(this , this.GRCLESY_Position ) ;
	return aGRCLESYRubGroupe ;
}

public int set_CODMV_Value( String _aContentWithRigthSize )
{
return this.setCharContentFor(this.CODMV_Position , this.COCA_Position, _aContentWithRigthSize , this.CODMV_Length ) ;
}

public String get_CODMV_Value( )
{
// substring(41, 42): the single character at record position 42.
return this.getCompleteContentForSegment().substring(this.CODMV_Position - 1 , this.COCA_Position - 1) ;
}
public int set_COCA_Value( String _aContentWithRigthSize )
{
// COCA is two characters, 43-44, bounded by APPLI_Position 45.
return this.setCharContentFor(this.COCA_Position , this.APPLI_Position, _aContentWithRigthSize , this.COCA_Length ) ;
}

public String get_COCA_Value( )
{
return this.getCompleteContentForSegment().substring(this.COCA_Position - 1 , this.APPLI_Position - 1) ;
}
public int set_APPLI_Value( String _aContentWithRigthSize )
{
// APPLI covers 45-47, ending where GRSESSI begins at 48.
return this.setCharContentFor(this.APPLI_Position , this.GRSESSI_Position, _aContentWithRigthSize , this.APPLI_Length ) ;
}

public String get_APPLI_Value( )
{
return this.getCompleteContentForSegment().substring(this.APPLI_Position - 1 , this.GRSESSI_Position - 1) ;
}
public int set_GRSESSI_Value( String _aContentWithRigthSize )
{
// Writes all eight GRSESSI characters, bounded by GRIED_Position 56.
return this.setCharContentFor(this.GRSESSI_Position, this.GRIED_Position, _aContentWithRigthSize, this.GRSESSI_Length ) ;
}
public GRSESSI get_GRSESSI_Groupe_Value( )
{
if (aGRSESSIRubGroupe==null)
	aGRSESSIRubGroupe = new GRSESSI(this , this.GRSESSI_Position ) ;
	return aGRSESSIRubGroupe ;
}

public int set_GRIED_Value( String _aContentWithRigthSize )
{
// GRIED's two characters, bounded by GRPR19_Position 58.
return this.setCharContentFor(this.GRIED_Position, this.GRPR19_Position, _aContentWithRigthSize, this.GRIED_Length ) ;
}
public GRIED get_GRIED_Groupe_Value( )
{
if (aGRIEDRubGroupe==null)
	aGRIEDRubGroupe = new GRIED(this , this.GRIED_Position ) ;
	return aGRIEDRubGroupe ;
}

public int set_GRPR19_Value( String _aContentWithRigthSize )
{
// GRPR19 is the last top-level item, so the end bound is the static Total_Length + 1 = 174.
return this.setCharContentFor(this.GRPR19_Position, this.Total_Length + 1, _aContentWithRigthSize , this.GRPR19_Length ) ;
}
public GRPR19 get_GRPR19_Groupe_Value( )
{
// GRPR19 is created with this KE19 as parent and start 58, and its nested groups hang off it in
// turn.
if (aGRPR19RubGroupe==null)
	aGRPR19RubGroupe = new GRPR19(this , this.GRPR19_Position ) ;
	return aGRPR19RubGroupe ;
}

}
