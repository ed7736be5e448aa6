package com.ibm.pdp.w3.generate.mdl.W3Model.impl;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package metadata for the W3 model: each accessor returns the EClass or EAttribute at a fixed
 * position, so feature order in each EClass is part of this class's contract.
 */
public class W3ModelPackageImpl extends EPackageImpl implements W3ModelPackage {
    /**
     * These stay null until the package populates them. Every accessor below dereferences one
     * without a check, so calling it earlier throws NullPointerException.
     */
    private  EClass w3CDLineEClass = null;
    private  EClass w3SegmentEClass = null;
    private  EClass w3DataElementEClass = null;
    private  EClass w3LineFWorkingLineEClass = null;

	/**
	 * Index 8 means the ninth feature in the list, counted from 0. getEStructuralFeatures() holds
	 * only the features declared on this class, not inherited ones, so adding a supertype does not
	 * shift these positions. Inserting or reordering a feature does shift them.
	 */
	public EAttribute getW3CDLine_UNITE() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Positions run one apart, from 8 for UNITE to 41 for VARIA, and follow declaration order.
	 * Adding a feature in the middle means renumbering every accessor after it.
	 */
	public EAttribute getW3CDLine_BLOCK() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getW3CDLine_TYBLO() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getW3CDLine_NOKEY() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getW3CDLine_REKEY() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getW3CDLine_NBCOU() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getW3CDLine_NBSYN() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getW3CDLine_UTFIC() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getW3CDLine_COSTR() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getW3CDLine_COFIR() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getW3CDLine_COFIS() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getW3CDLine_NIVGR() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getW3CDLine_LOMAX() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getW3CDLine_DOSNU() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getW3CDLine_DOSLP() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getW3CDLine_ARGUM() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getW3CDLine_TYPIC() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getW3CDLine_PRVER() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getW3CDLine_TYDES() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getW3CDLine_NIVEN() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getW3CDLine_EMPLA() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getW3CDLine_SUIT1() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(29);
	}

	public EAttribute getW3CDLine_PROGR() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(30);
	}

	public EAttribute getW3CDLine_ETPRO() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(31);
	}

	public EAttribute getW3CDLine_FICHP() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(32);
	}

	public EAttribute getW3CDLine_NOMEN() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(33);
	}

	public EAttribute getW3CDLine_B1UN() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(34);
	}

	public EAttribute getW3CDLine_B3UN() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(35);
	}

	public EAttribute getW3CDLine_INGADR() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(36);
	}

	public EAttribute getW3CDLine_NUORSD() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(37);
	}

	public EAttribute getW3CDLine_NUVERB() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(38);
	}

	/**
	 * TYBLO2 is its own feature at 39, apart from TYBLO at 10. Returning one for the other would
	 * still compile and cast without error.
	 */
	public EAttribute getW3CDLine_TYBLO2() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(39);
	}

	public EAttribute getW3CDLine_DESCA() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(40);
	}

	/**
	 * Highest W3CDLine position used here. If the class has fewer than 42 features, this throws
	 * IndexOutOfBoundsException.
	 */
	public EAttribute getW3CDLine_VARIA() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(41);
	}

	/**
	 * Returns the field as is, with no lazy creation, so it may be null.
	 */
	public EClass getW3Segment() {
		return w3SegmentEClass;
	}

	/**
	 * The cast to EAttribute assumes every position holds an attribute. A reference placed at one
	 * of these indices would throw ClassCastException on access.
	 */
	public EAttribute getW3Segment_PartieCommune() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getW3Segment_COFIC() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getW3Segment_NUENR() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * FILLER_C comes before FILLER_B, at 3 and 4. The accessor names do not sort in index order,
	 * so match them by number, not by name.
	 */
	public EAttribute getW3Segment_FILLER_C() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getW3Segment_FILLER_B() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getW3Segment_VALST() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getW3Segment_COMOU() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * VALMO1 to VALMO6 sit at 7 to 12 and STECO1 to STECO6 at 13 to 18. Inserting one entry in
	 * either run moves all later ones.
	 */
	public EAttribute getW3Segment_VALMO1() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getW3Segment_VALMO2() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getW3Segment_VALMO3() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getW3Segment_VALMO4() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getW3Segment_VALMO5() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getW3Segment_VALMO6() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getW3Segment_STECO1() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getW3Segment_STECO2() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getW3Segment_STECO3() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getW3Segment_STECO4() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getW3Segment_STECO5() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getW3Segment_STECO6() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getW3Segment_NBENR() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getW3Segment_NBOCC() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getW3Segment_BLANC() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getW3Segment_LIBSEG() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(22);
	}

	public EClass getW3DataElement() {
		return w3DataElementEClass;
	}

	/**
	 * PartieCommune and COFIC lead at 0 and 1 in W3Segment, W3DataElement and here alike. NUENR
	 * follows at 2 only in the first two; each class keeps its own list, so a shared name does not
	 * guarantee a shared index.
	 */
	public EAttribute getW3DataElement_PartieCommune() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getW3DataElement_COFIC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getW3DataElement_NUENR() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getW3DataElement_NULIG() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getW3DataElement_CORUB() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getW3DataElement_CORTOT() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getW3DataElement_REPET() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getW3DataElement_NRURE() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getW3DataElement_INDIC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getW3DataElement_STRCO() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getW3DataElement_CLASC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getW3DataElement_LCONT() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getW3DataElement_NEGAT() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getW3DataElement_SCONT() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getW3DataElement_VCONT() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getW3DataElement_COFIM() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getW3DataElement_NUENM() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getW3DataElement_CORUM() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getW3DataElement_PICTUS() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getW3DataElement_PICTUC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getW3DataElement_SUPIC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getW3DataElement_LORUBI() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getW3DataElement_LORUBE() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getW3DataElement_PICTUI() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getW3DataElement_USAGEI() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getW3DataElement_PICTUE() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getW3DataElement_LORUBS() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * FILLER at 27 is unrelated to W3Segment's FILLER_C and FILLER_B, which belong to a different
	 * feature list.
	 */
	public EAttribute getW3DataElement_FILLER() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getW3DataElement_TYRUB() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * VARIA sits at 29 here but at 41 in W3CDLine. The same name maps to different positions per
	 * class.
	 */
	public EAttribute getW3DataElement_VARIA() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(29);
	}

	public EClass getW3LineFWorkingLine() {
		return w3LineFWorkingLineEClass;
	}

	/**
	 * Like the other EClass fields, this one must be populated before any accessor in this group
	 * is called.
	 */
	public EAttribute getW3LineFWorkingLine_PartieCommune() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getW3LineFWorkingLine_NOEXT() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getW3LineFWorkingLine_ORGAN() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getW3LineFWorkingLine_ACCES() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getW3LineFWorkingLine_RECMO() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getW3LineFWorkingLine_OUVER() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * The attributes from UNITE to NIVGR match W3CDLine by name and order, but each sits two
	 * positions lower. UNITE is at 6 here against 8 there, and NIVGR is at 17 against 19. An index
	 * copied from the W3CDLine accessors lands two features off.
	 */
	public EAttribute getW3LineFWorkingLine_UNITE() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getW3LineFWorkingLine_BLOCK() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getW3LineFWorkingLine_TYBLO() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getW3LineFWorkingLine_NOKEY() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getW3LineFWorkingLine_REKEY() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getW3LineFWorkingLine_NBCOU() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getW3LineFWorkingLine_NBSYN() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getW3LineFWorkingLine_UTFIC() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getW3LineFWorkingLine_COSTR() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getW3LineFWorkingLine_COFIR() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getW3LineFWorkingLine_COFIS() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * NIVGR is the highest W3LineFWorkingLine position read here. No bounds check is made, so a
	 * shorter feature list throws IndexOutOfBoundsException.
	 */
	public EAttribute getW3LineFWorkingLine_NIVGR() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(17);
	}

} // W3ModelPackageImpl
