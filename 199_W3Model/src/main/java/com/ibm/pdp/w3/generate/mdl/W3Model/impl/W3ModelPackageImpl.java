/*
 * Builds and serves the Ecore metadata of the W3Model package: eighteen EClasses, of which
 * W3Program has thirty String attributes plus eighteen unbounded containment lists, one per class
 * including itself, Class1 has no features, and the other sixteen hold only required single-valued
 * String attributes. init() finds or constructs the package object, then runs
 * createPackageContents, which makes each EClass and feature by numeric ID, then
 * initializePackageContents, which names, types and bounds them, then freezes it. Getters read the
 * EClass fields and pick features by list position, so create order, getter indices and init calls
 * must agree. Flags make each phase run once.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.Class1;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CDLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CalledMacro;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CommentLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElement;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementDocumentation;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Library;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3LineFWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelFactory;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3OccursWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Program;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Report;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * Ecore metadata for the W3Model package. It holds one EClass per model type and exposes each
 * structural feature by its position within that class. Every getter below assumes init() has
 * already built the package contents.
 * Package metadata for the W3 model: each accessor returns the EClass or EAttribute at a fixed
 * position, so feature order in each EClass is part of this class's contract.
 * Holds one EClass per classifier of the W3Model package. createPackageContents fills them in;
 * until it runs, every EClass field below is null.
 */
public class W3ModelPackageImpl extends EPackageImpl implements W3ModelPackage {
	/**
	 * These fields stay null until createPackageContents runs. Any getter called before init()
	 * therefore returns null, or throws a NullPointerException when it reaches into a feature
	 * list.
	 * These stay null until the package populates them. Every accessor below dereferences one
	 * without a check, so calling it earlier throws NullPointerException.
	 * Each field is assigned once, in createPackageContents, from createEClass. Its classifier ID is
	 * the number passed there, from 0 for w3Program up to 17 for w3CommentLine.
	 * There is one EClass per model class. Each is passed to initEClass and is the element type of
	 * one W3Program containment list. They start out null and must be assigned before
	 * initializePackageContents runs.
	 */
	private EClass w3ProgramEClass = null;
	/**
	 * W3Library takes classifier ID 1 and receives 44 attributes, indices 0 to 43, the most
	 * attributes of any class here; initializePackageContents makes it the element type of the
	 * w3library list that W3Program holds at feature index 0.
	 */
	private EClass w3LibraryEClass = null;
	/**
	 * W3CDLine takes classifier ID 2 and receives 42 attributes, indices 0 to 41; it types the
	 * w3cdline list at W3Program feature index 1, the second of W3Program's three leading
	 * references.
	 */
	private EClass w3CDLineEClass = null;
	/**
	 * W3Segment takes classifier ID 3 and receives 23 attributes, indices 0 to 22; it types the
	 * w3segment list at W3Program index 2, the last reference created before W3Program's run of
	 * attributes.
	 */
	private EClass w3SegmentEClass = null;
	/**
	 * W3DataElement takes classifier ID 4 and receives 30 attributes, indices 0 to 29; its list,
	 * w3dataelement, is the first reference after W3Program's attributes, at index 33.
	 */
	private EClass w3DataElementEClass = null;
	/**
	 * W3LineFWorkingLine takes classifier ID 5 and receives 38 attributes, indices 0 to 37, the
	 * third-largest set after W3Library and W3CDLine; its list sits at W3Program index 34.
	 */
	private EClass w3LineFWorkingLineEClass = null;
	/**
	 * W3DataElementWorkingLine takes classifier ID 6 and receives 23 attributes, indices 0 to 22;
	 * its list sits at W3Program index 35.
	 */
	private EClass w3DataElementWorkingLineEClass = null;
	/**
	 * W3TextWorkingLine takes classifier ID 7 and receives 22 attributes, indices 0 to 21; many of
	 * its names repeat those of W3DataElementWorkingLine but one place earlier, for example PROGR
	 * at 7 here against 8 there, so indices cannot be copied between the two classes.
	 */
	private EClass w3TextWorkingLineEClass = null;
	/**
	 * W3OccursWorkingLine takes classifier ID 8 and receives only four attributes, indices 0 to 3,
	 * the smallest non-empty feature list in the package; its list sits at W3Program index 37.
	 */
	private EClass w3OccursWorkingLineEClass = null;
	/**
	 * W3CalledMacro takes classifier ID 9 and receives 17 attributes, indices 0 to 16; its list
	 * sits at W3Program index 38.
	 */
	private EClass w3CalledMacroEClass = null;
	/**
	 * Classifier ID 10; this field, its getter and the W3dataStructure interface passed to
	 * initEClass all keep a lower-case d. It receives six attributes, indices 0 to 5, and types
	 * the list at W3Program index 39.
	 */
	private EClass w3dataStructureEClass = null;
	/**
	 * W3DataElementDocumentation takes classifier ID 11 and receives 16 attributes, indices 0 to
	 * 15; its list sits at W3Program index 40.
	 */
	private EClass w3DataElementDocumentationEClass = null;
	/**
	 * W3Report takes classifier ID 12 and receives ten attributes, indices 0 to 9; its list sits
	 * at W3Program index 41, just before the self-referencing w3program list at 42.
	 */
	private EClass w3ReportEClass = null;
	/**
	 * W3ReportLayout takes classifier ID 13 and receives ten attributes, indices 0 to 9; its list
	 * sits at W3Program index 43 because the w3program list takes index 42 between the W3Report
	 * and W3ReportLayout lists.
	 */
	private EClass w3ReportLayoutEClass = null;
	/**
	 * W3ReportDescription takes classifier ID 14 and receives 20 attributes, indices 0 to 19; its
	 * list sits at W3Program index 44.
	 */
	private EClass w3ReportDescriptionEClass = null;
	/**
	 * W3ReportElementCall takes classifier ID 15 and receives 22 attributes, indices 0 to 21; its
	 * list sits at W3Program index 45.
	 */
	private EClass w3ReportElementCallEClass = null;
	/**
	 * Class1 takes classifier ID 16 and is the only class for which createPackageContents creates
	 * no features and initializePackageContents calls only initEClass; W3Program can still contain
	 * Class1 objects through its class1 list at index 46.
	 */
	private EClass class1EClass = null;
	/**
	 * W3CommentLine takes the last classifier ID, 17, and receives 18 attributes, indices 0 to 17;
	 * its list is W3Program's final feature, index 47.
	 */
	private EClass w3CommentLineEClass = null;

	/**
	 * Creates the package with its namespace URI and factory.
	 * <p>
	 * Use {@link #init init()} instead, which also initializes the package, or returns the registered package if one already exists.
	 * 
	 * @see #init()
	 */
	private W3ModelPackageImpl() {
		// The namespace URI passed here is repeated in init(), in setNsURI and in createResource;
		// every copy must match, because init() finds the package again only by looking that
		// string up in the global registry. The factory handed to the superclass is what
		// getW3ModelFactory later returns through getEFactoryInstance.
		super("http:///W3Model.ecore", W3ModelFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag covers the whole class rather than each instance: once init() has
	 * started, every later call skips construction and answers from the global package registry
	 * instead.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package once initialized; otherwise creates, initializes and freezes it.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static W3ModelPackage init() {
		// Later calls return the registry's entry for the namespace URI, cast to W3ModelPackage,
		// without rebuilding anything; the object returned is whatever the registry holds under
		// that string at the time of the call.
		if (isInited) return (W3ModelPackage) EPackage.Registry.INSTANCE.getEPackage("http:///W3Model.ecore");
		// Obtain or create package
		W3ModelPackageImpl theW3ModelPackage = (W3ModelPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///W3Model.ecore") instanceof W3ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///W3Model.ecore") : new W3ModelPackageImpl());

		// The flag is raised before the two build steps, so a nested init() call made while the
		// contents are still being created or initialized takes the early return above instead of
		// starting a second build of the same metadata.
		isInited = true;

		// Create package meta-data objects
		theW3ModelPackage.createPackageContents();

		// Initialize created meta-data
		theW3ModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theW3ModelPackage.freeze();

		// Return package
		return theW3ModelPackage;
	}

	/**
	 * Returns the meta object for class '<em>Program</em>'.
	 * 
	 * @return the meta object for class '<em>Program</em>'.
	 */
	@Override
	public EClass getW3Program() {
		// Returns the same EClass object on every call. initializePackageContents uses it both for
		// initEClass and as the element type of the w3program list at feature index 42, so
		// W3Program objects may contain further W3Program objects.
		return w3ProgramEClass;
	}

	/**
	 * Returns the meta object for the reference '<em>W3library</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3library</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3library() {
		// Index 0 is the first of three references created ahead of W3Program's attributes. The
		// cast to EReference holds only because createPackageContents calls createEReference for
		// IDs 0 to 2; putting an attribute in that slot would make this cast throw
		// ClassCastException.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '<em>W3cdline</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3cdline</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3cdline() {
		// Index 1 is the w3cdline list; initializePackageContents types it with getW3CDLine() and
		// bounds it 0 to -1, that is, any number of W3CDLine objects, including none at all.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '<em>W3segment</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3segment</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3segment() {
		// Index 2 closes the leading block of references. A feature inserted before it in
		// createPackageContents would move it, and all thirty attributes after it, one place
		// later, and every getter index from here on would have to follow the shift.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Partie Commune</em>'.
	 * 
	 * @return the meta object for the attribute '<em>Partie Commune</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_PartieCommune() {
		// Index 3 is W3Program's first attribute. initializePackageContents gives it the model
		// name partieCommune with a lower-case p, so a lookup by name through the EClass must use
		// that spelling rather than the getter's capitalised one.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>BLANC1</em>'.
	 * 
	 * @return the meta object for the attribute '<em>BLANC1</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_BLANC1() {
		// Index 4 is the second of the thirty attributes that run from index 3 to index 32; the
		// position comes from the order of createEAttribute calls, not from the attribute's name,
		// so renaming it in initializePackageContents would not move it.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>PROGR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>PROGR</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_PROGR() {
		// PROGR is also declared by W3CDLine, W3DataElementWorkingLine, W3TextWorkingLine and
		// W3CalledMacro, at indices 30, 8, 7 and 3; each is a separate EAttribute owned by its own
		// class, so this result, at index 5, belongs to W3Program alone.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>NOMEN</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NOMEN</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_NOMEN() {
		// Index 6 is the fourth attribute: subtract the three leading references and add one, so 6
		// minus 3 plus 1 gives 4. W3CDLine and W3CalledMacro declare their own NOMEN, at indices
		// 33 and 4.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>AUTEU</em>'.
	 * 
	 * @return the meta object for the attribute '<em>AUTEU</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_AUTEU() {
		// The list lookup is repeated on every call rather than cached in a field; since nothing
		// in this class adds or removes features after createPackageContents, repeated calls
		// return the same EAttribute object.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '<em>VARIA</em>'.
	 * 
	 * @return the meta object for the attribute '<em>VARIA</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_VARIA() {
		// VARIA occurs in six classes at six positions: 8 here, 14 in W3Library, 41 in W3CDLine,
		// 29 in W3DataElement, 20 in W3DataElementWorkingLine and 19 in W3TextWorkingLine; each
		// getter must keep its own class's number.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '<em>CATAL</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CATAL</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_CATAL() {
		// Index 9 is the seventh attribute. As with every W3Program attribute,
		// initializePackageContents types it as an EString with bounds 1 to 1, declaring exactly
		// one string value per W3Program.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '<em>CONTI</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CONTI</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_CONTI() {
		// Index 10 is the eighth attribute; if one createEAttribute call between IDs 3 and 9 were
		// removed, get(10) would return the feature that now follows CONTI instead of CONTI
		// itself, and the matching initEAttribute call would name the wrong object.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '<em>FILLER A</em>'.
	 * 
	 * @return the meta object for the attribute '<em>FILLER A</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_FILLER_A() {
		// FILLER_A keeps its underscore in the model name given by initializePackageContents;
		// W3Program has a second, separate feature FILLER_B seventeen places later at index 28.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '<em>XSQLRE</em>'.
	 * 
	 * @return the meta object for the attribute '<em>XSQLRE</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_XSQLRE() {
		// Index 12 is the tenth attribute (12 minus 3 plus 1). The count starts at the w3library
		// reference because getEStructuralFeatures lists only the features declared on this class,
		// and initializePackageContents gives W3Program no supertypes.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPAVP</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPAVP</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_OPAVP() {
		// OPAVP is declared twice in this package, at index 13 here and index 11 in W3Library; the
		// two EAttribute objects are distinct and are not interchangeable when reading or writing
		// values reflectively on objects of the other class.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPAPR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPAPR</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_OPAPR() {
		// OPAPR follows OPAVP here at 14, just as it does in W3Library at 12; both classes create
		// the pair in the same relative order, two places apart in absolute index.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '<em>CPCOB</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CPCOB</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_CPCOB() {
		// Index 15 is the thirteenth attribute. Any change to the order of W3Program's
		// createEAttribute calls must be mirrored here and in the matching initEAttribute call,
		// which obtains the feature through this same getter.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the attribute '<em>TYPRO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>TYPRO</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_TYPRO() {
		// TYPRO sits at 16 here and at 15 in W3Library; each getter indexes its own class's list,
		// so using the W3Library index against W3Program would return TYPRE's neighbour NAPRO's
		// predecessor, CPCOB, instead of TYPRO.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the attribute '<em>NAPRO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NAPRO</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_NAPRO() {
		// Index 17 is the fifteenth attribute, exactly halfway through the thirty that run from 3
		// to 32.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the attribute '<em>TYPRE</em>'.
	 * 
	 * @return the meta object for the attribute '<em>TYPRE</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_TYPRE() {
		// initializePackageContents obtains this feature through this getter and gives it the
		// model name TYPRE; the getter and that call therefore both depend on index 18 holding an
		// attribute.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the attribute '<em>SESSIG</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SESSIG</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_SESSIG() {
		// Index 19 is the seventeenth attribute. SESSIG here and SESSID at 27 are distinct
		// features with distinct indices, eight places apart.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Returns the meta object for the attribute '<em>NATEC</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NATEC</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_NATEC() {
		// NATEC appears at index 20 here, at 4 in w3dataStructure and at 5 in W3Report; each
		// class's getter points into that class's own feature list.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for the attribute '<em>SYFPR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SYFPR</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_SYFPR() {
		// Index 21 is the nineteenth attribute; like the others it is declared changeable and
		// neither transient nor volatile, so its value is stored in the object and kept when the
		// object is serialized.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Returns the meta object for the attribute '<em>COUMAX</em>'.
	 * 
	 * @return the meta object for the attribute '<em>COUMAX</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_COUMAX() {
		// Index 22 is the twentieth attribute; being declared not unsettable, whether it counts as
		// set depends only on whether its value differs from the default, which here is null.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Returns the meta object for the attribute '<em>SYMIN</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SYMIN</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_SYMIN() {
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPTET</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPTET</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_OPTET() {
		// OPTET here and OPQUE at 25 mirror the W3Library pair at 5 and 6; the two classes keep
		// them adjacent and in the same order.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPQUE</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPQUE</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_OPQUE() {
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * Returns the meta object for the attribute '<em>BLANC</em>'.
	 * 
	 * @return the meta object for the attribute '<em>BLANC</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_BLANC() {
		// BLANC at 26 is a different feature from BLANC1 at 4; W3Segment also declares its own
		// BLANC, at index 21.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * Returns the meta object for the attribute '<em>SESSID</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SESSID</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_SESSID() {
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * Returns the meta object for the attribute '<em>FILLER B</em>'.
	 * 
	 * @return the meta object for the attribute '<em>FILLER B</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_FILLER_B() {
		// FILLER_B is the twenty-sixth attribute; its sibling FILLER_A sits seventeen places
		// earlier, at 11.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * Returns the meta object for the attribute '<em>NUVERG</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NUVERG</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_NUVERG() {
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * Returns the meta object for the attribute '<em>COFIM</em>'.
	 * 
	 * @return the meta object for the attribute '<em>COFIM</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_COFIM() {
		// COFIM appears at 30 here and at 15 in W3DataElement; the two are unrelated EAttribute
		// objects that share only a name.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(30);
	}

	/**
	 * Returns the meta object for the attribute '<em>NBGEN</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NBGEN</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_NBGEN() {
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(31);
	}

	/**
	 * Returns the meta object for the attribute '<em>ETPRO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>ETPRO</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EAttribute getW3Program_ETPRO() {
		// Index 32 is the last of the thirty attributes; the reference run resumes at 33. ETPRO
		// also appears at index 31 in W3CDLine.
		return (EAttribute) w3ProgramEClass.getEStructuralFeatures().get(32);
	}

	/**
	 * Returns the meta object for the reference '<em>W3dataelement</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3dataelement</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3dataelement() {
		// Index 33 is the first of the fifteen references created after the attributes, which run
		// to index 47; its element type is W3DataElement.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(33);
	}

	/**
	 * Returns the meta object for the reference '<em>W3linefworkingline</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3linefworkingline</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3linefworkingline() {
		// Index 34 holds the W3LineFWorkingLine list. As with every W3Program reference it is a
		// containment, so an object added here becomes owned by the W3Program and is taken out of
		// any container it had before.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(34);
	}

	/**
	 * Returns the meta object for the reference '<em>W3dataelementworkingline</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3dataelementworkingline</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3dataelementworkingline() {
		// Index 35 holds the W3DataElementWorkingLine list; initializePackageContents sets
		// !IS_RESOLVE_PROXIES on this and every other W3Program containment.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(35);
	}

	/**
	 * Returns the meta object for the reference '<em>W3textworkingline</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3textworkingline</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3textworkingline() {
		// Index 36 holds the W3TextWorkingLine list; it is declared unique, so the list holds a
		// given object at most once.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(36);
	}

	/**
	 * Returns the meta object for the reference '<em>W3occursworkingline</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3occursworkingline</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3occursworkingline() {
		// Index 37 holds the W3OccursWorkingLine list, the fifth of the fifteen trailing
		// references (37 minus 33 plus 1).
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(37);
	}

	/**
	 * Returns the meta object for the reference '<em>W3calledmacro</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3calledmacro</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3calledmacro() {
		// Index 38 holds the W3CalledMacro list; no W3Program reference declares an opposite,
		// since initEReference receives null for the other end each time.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(38);
	}

	/**
	 * Returns the meta object for the reference '<em>W3datastructure</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3datastructure</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3datastructure() {
		// Index 39 holds the w3datastructure list, typed by getW3dataStructure(), whose class name
		// keeps a lower-case d.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(39);
	}

	/**
	 * Returns the meta object for the reference '<em>W3dataelementdocumentation</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3dataelementdocumentation</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3dataelementdocumentation() {
		// Index 40 holds the W3DataElementDocumentation list; like all W3Program references its
		// lower bound is 0, so an empty list is a valid state.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(40);
	}

	/**
	 * Returns the meta object for the reference '<em>W3report</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3report</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3report() {
		// Index 41 holds the W3Report list; the three other report classes follow at 43, 44 and
		// 45, after the w3program list at 42.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(41);
	}

	/**
	 * Returns the meta object for the reference '<em>W3program</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3program</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3program() {
		// Index 42 is the self-containment: its element type is W3Program, so a program can hold
		// nested programs, each with its own full set of eighteen lists.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(42);
	}

	/**
	 * Returns the meta object for the reference '<em>W3reportlayout</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3reportlayout</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3reportlayout() {
		// Index 43 holds the W3ReportLayout list; its classifier ID is 13 while its position here
		// is 43, so classifier IDs and W3Program feature indices follow separate numberings and
		// cannot be derived from each other.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(43);
	}

	/**
	 * Returns the meta object for the reference '<em>W3reportdescription</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3reportdescription</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3reportdescription() {
		// Index 44 holds the W3ReportDescription list, declared like the others with upper bound
		// -1, the Ecore value for an unbounded list.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(44);
	}

	/**
	 * Returns the meta object for the reference '<em>W3reportelementcall</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3reportelementcall</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3reportelementcall() {
		// Index 45 holds the W3ReportElementCall list, the last of the four lists whose element
		// types begin with W3Report.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(45);
	}

	/**
	 * Returns the meta object for the reference '<em>Class1</em>'.
	 * 
	 * @return the meta object for the reference '<em>Class1</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_Class1() {
		// Index 46 holds the class1 list; its element type Class1 has no features, so objects in
		// it carry no attribute values of their own.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(46);
	}

	/**
	 * Returns the meta object for the reference '<em>W3commentline</em>'.
	 * 
	 * @return the meta object for the reference '<em>W3commentline</em>'.
	 * @see #getW3Program()
	 */
	@Override
	public EReference getW3Program_W3commentline() {
		// Index 47 is W3Program's forty-eighth and final feature; a new feature appended to
		// W3Program would take index 48 without moving any existing getter.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(47);
	}

	/**
	 * Returns the meta object for class '<em>Library</em>'.
	 * 
	 * @return the meta object for class '<em>Library</em>'.
	 */
	@Override
	public EClass getW3Library() {
		// W3Library has no reference features, so each getter below casts to EAttribute; its
		// feature list starts at index 0 with partieCommune rather than with a reference as
		// W3Program's does.
		return w3LibraryEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Partie Commune</em>'.
	 * 
	 * @return the meta object for the attribute '<em>Partie Commune</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_PartieCommune() {
		// Index 0 here; in every attribute-only class of this package partieCommune is created
		// first, so its getter reads index 0 in each of them.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>APPLI</em>'.
	 * 
	 * @return the meta object for the attribute '<em>APPLI</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_APPLI() {
		// APPLI at index 1 and APPLIC at 16 are separate features fifteen places apart.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>LIBIB</em>'.
	 * 
	 * @return the meta object for the attribute '<em>LIBIB</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_LIBIB() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>INVDA</em>'.
	 * 
	 * @return the meta object for the attribute '<em>INVDA</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_INVDA() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>CARVE</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CARVE</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_CARVE() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPTET</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPTET</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_OPTET() {
		// OPQUE at 6 follows OPTET at 5, the same adjacent pair that W3Program holds at 24 and 25.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPQUE</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPQUE</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_OPQUE() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>NLPAG</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NLPAG</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_NLPAG() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '<em>SUPSA</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SUPSA</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_SUPSA() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '<em>SUPCO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SUPCO</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_SUPCO() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '<em>R7</em>'.
	 * 
	 * @return the meta object for the attribute '<em>R7</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_R7() {
		// R7 at index 10 and R8 at 17 are separate features; the getter names follow the model
		// names exactly, digits included.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPAVP</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPAVP</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_OPAVP() {
		// OPAVP at 11 and OPAPR at 12 form the same adjacent pair that W3Program holds at 13 and
		// 14.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '<em>OPAPR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OPAPR</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_OPAPR() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '<em>LANGA</em>'.
	 * 
	 * @return the meta object for the attribute '<em>LANGA</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_LANGA() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '<em>VARIA</em>'.
	 * 
	 * @return the meta object for the attribute '<em>VARIA</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_VARIA() {
		// VARIA is at 14 here; VARIB, a separate attribute, sits eleven places later at 25.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '<em>TYPRO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>TYPRO</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_TYPRO() {
		// TYPRO at 15 here against 16 in W3Program; the getter names differ by class prefix, which
		// is what keeps the two indices apart for callers.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the attribute '<em>APPLIC</em>'.
	 * 
	 * @return the meta object for the attribute '<em>APPLIC</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_APPLIC() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the attribute '<em>R8</em>'.
	 * 
	 * @return the meta object for the attribute '<em>R8</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_R8() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the attribute '<em>NIVEAU</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NIVEAU</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_NIVEAU() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the attribute '<em>ETABI</em>'.
	 * 
	 * @return the meta object for the attribute '<em>ETABI</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_ETABI() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Returns the meta object for the attribute '<em>BIPOR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>BIPOR</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_BIPOR() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for the attribute '<em>CVEXT</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CVEXT</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_CVEXT() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Returns the meta object for the attribute '<em>QUOTE</em>'.
	 * 
	 * @return the meta object for the attribute '<em>QUOTE</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_QUOTE() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Returns the meta object for the attribute '<em>FORDA</em>'.
	 * 
	 * @return the meta object for the attribute '<em>FORDA</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_FORDA() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Returns the meta object for the attribute '<em>DECPO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>DECPO</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_DECPO() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Returns the meta object for the attribute '<em>VARIB</em>'.
	 * 
	 * @return the meta object for the attribute '<em>VARIB</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_VARIB() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * Returns the meta object for the attribute '<em>COFOR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>COFOR</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_COFOR() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * Returns the meta object for the attribute '<em>SECUR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SECUR</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_SECUR() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * Returns the meta object for the attribute '<em>CARHO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CARHO</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_CARHO() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * Returns the meta object for the attribute '<em>FILLER</em>'.
	 * 
	 * @return the meta object for the attribute '<em>FILLER</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_FILLER() {
		// Index 29 holds FILLER, which W3Library declares without a letter suffix; W3Program's
		// FILLER_A and FILLER_B are unrelated features of another class.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * Returns the meta object for the attribute '<em>DACTYR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>DACTYR</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_DACTYR() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(30);
	}

	/**
	 * Returns the meta object for the attribute '<em>DACTYV</em>'.
	 * 
	 * @return the meta object for the attribute '<em>DACTYV</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_DACTYV() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(31);
	}

	/**
	 * Returns the meta object for the attribute '<em>DATEC</em>'.
	 * 
	 * @return the meta object for the attribute '<em>DATEC</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_DATEC() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(32);
	}

	/**
	 * Returns the meta object for the attribute '<em>CODUTI</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CODUTI</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_CODUTI() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(33);
	}

	/**
	 * Returns the meta object for the attribute '<em>SESSI</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SESSI</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_SESSI() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(34);
	}

	/**
	 * Returns the meta object for the attribute '<em>XLANG</em>'.
	 * 
	 * @return the meta object for the attribute '<em>XLANG</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_XLANG() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(35);
	}

	/**
	 * Returns the meta object for the attribute '<em>XUTPR</em>'.
	 * 
	 * @return the meta object for the attribute '<em>XUTPR</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_XUTPR() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(36);
	}

	/**
	 * Returns the meta object for the attribute '<em>SIGLE</em>'.
	 * 
	 * @return the meta object for the attribute '<em>SIGLE</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_SIGLE() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(37);
	}

	/**
	 * Returns the meta object for the attribute '<em>CTRAN</em>'.
	 * 
	 * @return the meta object for the attribute '<em>CTRAN</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_CTRAN() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(38);
	}

	/**
	 * Returns the meta object for the attribute '<em>DAT8</em>'.
	 * 
	 * @return the meta object for the attribute '<em>DAT8</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_DAT8() {
		// DAT8 at index 39; the model name given in initializePackageContents and the getter
		// suffix are spelled identically.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(39);
	}

	/**
	 * Returns the meta object for the attribute '<em>IOVFD</em>'.
	 * 
	 * @return the meta object for the attribute '<em>IOVFD</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_IOVFD() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(40);
	}

	/**
	 * Returns the meta object for the attribute '<em>FORIND</em>'.
	 * 
	 * @return the meta object for the attribute '<em>FORIND</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_FORIND() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(41);
	}

	/**
	 * Returns the meta object for the attribute '<em>XBREAK</em>'.
	 * 
	 * @return the meta object for the attribute '<em>XBREAK</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_XBREAK() {
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(42);
	}

	/**
	 * Returns the meta object for the attribute '<em>RELEAS</em>'.
	 * 
	 * @return the meta object for the attribute '<em>RELEAS</em>'.
	 * @see #getW3Library()
	 */
	@Override
	public EAttribute getW3Library_RELEAS() {
		// Index 43 is W3Library's last feature; the class has 44 attributes in all, so get(44)
		// would throw IndexOutOfBoundsException.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(43);
	}

	/**
	 * Returns the meta object for class '<em>CD Line</em>'.
	 * 
	 * @return the meta object for class '<em>CD Line</em>'.
	 */
	@Override
	public EClass getW3CDLine() {
		// Every W3CDLine getter casts to EAttribute because createPackageContents creates only
		// attributes for classifier ID 2.
		return w3CDLineEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Partie Commune</em>'.
	 * 
	 * @return the meta object for the attribute '<em>Partie Commune</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_PartieCommune() {
		// CD Line features are all attributes, at indices 0 to 41 counted within this class only. A
		// feature appended here would take index 42.
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>COFIC</em>'.
	 * 
	 * @return the meta object for the attribute '<em>COFIC</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_COFIC() {
		// COFIC sits at index 1 here and likewise in W3Segment, W3DataElement, w3dataStructure,
		// W3Report, W3ReportLayout, W3ReportDescription and W3ReportElementCall, because each of
		// those classes creates partieCommune first and COFIC second.
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>COFCB</em>'.
	 * 
	 * @return the meta object for the attribute '<em>COFCB</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_COFCB() {
		// COFCB at index 2 is declared only by W3CDLine; together with COFIC it is why W3CDLine's
		// shared attributes sit two places later than W3LineFWorkingLine's.
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>NOEXT</em>'.
	 * 
	 * @return the meta object for the attribute '<em>NOEXT</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_NOEXT() {
		// NOEXT is at 3 here but at 1 in W3LineFWorkingLine, which lacks COFIC and COFCB; from
		// NOEXT through EMPLA each W3LineFWorkingLine index is this class's index minus two.
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>ORGAN</em>'.
	 * 
	 * @return the meta object for the attribute '<em>ORGAN</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_ORGAN() {
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>ACCES</em>'.
	 * 
	 * @return the meta object for the attribute '<em>ACCES</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_ACCES() {
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>RECMO</em>'.
	 * 
	 * @return the meta object for the attribute '<em>RECMO</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_RECMO() {
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>OUVER</em>'.
	 * 
	 * @return the meta object for the attribute '<em>OUVER</em>'.
	 * @see #getW3CDLine()
	 */
	@Override
	public EAttribute getW3CDLine_OUVER() {
		// OUVER at 7 here corresponds to OUVER at 5 in W3LineFWorkingLine, following the minus-two
		// rule.
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(7);
	}


	/**
	 * UNITE at index 8; this getter and the initEAttribute call that names UNITE both read
	 * position 8, so they stay in step only while the create order is unchanged.
	 */
	public EAttribute getW3CDLine_UNITE() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(8);
	}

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

	/**
	 * NBCOU at 13 corresponds to NBCOU at 11 in W3LineFWorkingLine.
	 */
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

	/**
	 * NIVGR at 19 corresponds to NIVGR at 17 in W3LineFWorkingLine, the same minus-two shift.
	 */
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

	/**
	 * EMPLA at 28 is the last attribute whose W3LineFWorkingLine counterpart follows the minus-two
	 * shift, landing at 26; after it the two classes diverge, with SUIT1 at 29 here and GLMAT at
	 * 27 there.
	 */
	public EAttribute getW3CDLine_EMPLA() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getW3CDLine_SUIT1() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * PROGR at 30; the same name sits at 5 in W3Program, so a feature taken from one class's
	 * getter cannot stand in for the other's.
	 */
	public EAttribute getW3CDLine_PROGR() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(30);
	}

	public EAttribute getW3CDLine_ETPRO() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(31);
	}

	public EAttribute getW3CDLine_FICHP() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(32);
	}

	/**
	 * NOMEN at 33 here, at 6 in W3Program and at 4 in W3CalledMacro; three separate features.
	 */
	public EAttribute getW3CDLine_NOMEN() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(33);
	}

	/**
	 * B1UN at 34 is followed by B3UN at 35; W3DataElementWorkingLine and W3TextWorkingLine declare
	 * the same pair in the opposite order.
	 */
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

	/**
	 * NUVERB at 38 here, 35 in W3LineFWorkingLine, 18 in W3DataElementWorkingLine and 17 in
	 * W3TextWorkingLine.
	 */
	public EAttribute getW3CDLine_NUVERB() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(38);
	}

	/**
	 * TYBLO2 at 39 is separate from TYBLO at 10; W3LineFWorkingLine, W3DataElementWorkingLine and
	 * W3TextWorkingLine also declare TYBLO2, at 36, 17 and 16.
	 */
	public EAttribute getW3CDLine_TYBLO2() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(39);
	}

	/**
	 * DESCA at 40 here matches DESCA at 37 in W3LineFWorkingLine; the shift is three at this
	 * point, not two, because W3CDLine has SUIT1 through INGADR and NUORSD where
	 * W3LineFWorkingLine has its G attributes, TA, NULI8 and FILLER_A.
	 */
	public EAttribute getW3CDLine_DESCA() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(40);
	}

	/**
	 * VARIA at 41 is W3CDLine's last feature, the forty-second.
	 */
	public EAttribute getW3CDLine_VARIA() {
		return (EAttribute)w3CDLineEClass.getEStructuralFeatures().get(41);
	}

	/**
	 * W3Segment holds 23 attributes, indices 0 to 22, and no references, so every getter for it
	 * casts to EAttribute.
	 */
	public EClass getW3Segment() {
		return w3SegmentEClass;
	}

	public EAttribute getW3Segment_PartieCommune() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getW3Segment_COFIC() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * NUENR at 2 also appears at index 2 in W3DataElement, because both classes create
	 * partieCommune, COFIC and NUENR in that order.
	 */
	public EAttribute getW3Segment_NUENR() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * FILLER_C at 3 precedes FILLER_B at 4; the indices follow creation order, not the
	 * alphabetical order of the suffixes.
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
	 * VALMO1 opens a run of six numbered attributes, VALMO1 to VALMO6 at indices 7 to 12, so
	 * VALMOn sits at index 6 plus n; for example VALMO5 is at 11.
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

	/**
	 * STECO1 to STECO6 follow at indices 13 to 18, so STECOn sits at index 12 plus n; for example
	 * STECO4 is at 16.
	 */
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

	/**
	 * LIBSEG at 22 is W3Segment's last feature; a new one would take index 23.
	 */
	public EAttribute getW3Segment_LIBSEG() {
		return (EAttribute)w3SegmentEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * W3DataElement holds 30 attributes, indices 0 to 29, and no references.
	 */
	public EClass getW3DataElement() {
		return w3DataElementEClass;
	}

	public EAttribute getW3DataElement_PartieCommune() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getW3DataElement_COFIC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getW3DataElement_NUENR() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * NULIG at 3 here, at 2 in W3DataElementDocumentation, at 4 in W3ReportDescription and at 3 in
	 * W3CommentLine.
	 */
	public EAttribute getW3DataElement_NULIG() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * CORUB at 4 also appears in W3DataElementWorkingLine at 21, W3TextWorkingLine at 20,
	 * W3DataElementDocumentation at 1 and W3ReportElementCall at 6.
	 */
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

	/**
	 * CORUM at 17 here, 9 in W3DataElementWorkingLine and 8 in W3TextWorkingLine.
	 */
	public EAttribute getW3DataElement_CORUM() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * PICTUS at 18 and PICTUC at 19 are adjacent, but PICTUI at 23 and PICTUE at 25 are not; each
	 * of these attributes has its own fixed index set by creation order.
	 */
	public EAttribute getW3DataElement_PICTUS() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * PICTUC at 19 here, 11 in W3DataElementWorkingLine, 10 in W3TextWorkingLine and 16 in
	 * W3ReportElementCall.
	 */
	public EAttribute getW3DataElement_PICTUC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getW3DataElement_SUPIC() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * LORUBI at 21 and LORUBE at 22 are adjacent; LORUBS sits apart at 26, and W3ReportElementCall
	 * declares its own LORUBS at 7.
	 */
	public EAttribute getW3DataElement_LORUBI() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getW3DataElement_LORUBE() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getW3DataElement_PICTUI() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * USAGEI at 24 here, 12 in W3DataElementWorkingLine and 11 in W3TextWorkingLine.
	 */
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
	 * FILLER at 27 is followed by TYRUB at 28, which W3DataElementWorkingLine and
	 * W3TextWorkingLine declare at 22 and 21.
	 */
	public EAttribute getW3DataElement_FILLER() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getW3DataElement_TYRUB() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * VARIA at 29 is W3DataElement's last feature, the thirtieth.
	 */
	public EAttribute getW3DataElement_VARIA() {
		return (EAttribute)w3DataElementEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * W3LineFWorkingLine holds 38 attributes, indices 0 to 37, and no references.
	 */
	public EClass getW3LineFWorkingLine() {
		return w3LineFWorkingLineEClass;
	}

	public EAttribute getW3LineFWorkingLine_PartieCommune() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * NOEXT at 1 comes straight after partieCommune here, whereas W3CDLine places COFIC and COFCB
	 * between them and so holds NOEXT at 3.
	 */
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
	 * NIVGR at 17 here against 19 in W3CDLine: two lower, as for every attribute from NOEXT to
	 * EMPLA.
	 */
	public EAttribute getW3LineFWorkingLine_NIVGR() {
		return (EAttribute)w3LineFWorkingLineEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_LOMAX() {
		// LOMAX at 18 matches W3CDLine's LOMAX at 20, two places lower as in the rest of the
		// shared run.
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_DOSNU() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_DOSLP() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_ARGUM() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_TYPIC() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_PRVER() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_TYDES() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_NIVEN() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(25);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_EMPLA() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(26);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_GLMAT() {
		// GLMAT at 27 opens a run of five attributes, GLMAT, GNBFI, GNBVA, GTSOC and GIEMC at 27
		// to 31, that W3CDLine does not declare.
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(27);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_GNBFI() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(28);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_GNBVA() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(29);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_GTSOC() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(30);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_GIEMC() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(31);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_TA() {
		// TA at 32 is declared only by this class in the whole package.
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(32);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_NULI8() {
		// NULI8 at 33 also appears in W3DataElementWorkingLine at 3, W3TextWorkingLine at 3 and
		// W3CommentLine at 7.
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(33);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_FILLER_A() {
		// FILLER_A at 34 is one of seven FILLER_A attributes in the package, each owned by a
		// different class and found at a different index.
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(34);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_NUVERB() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(35);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_TYBLO2() {
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(36);
	}

	@Override
	public EAttribute getW3LineFWorkingLine_DESCA() {
		// DESCA at 37 is the last feature; W3CDLine, W3DataElementWorkingLine and
		// W3TextWorkingLine declare DESCA at 40, 19 and 18.
		return (EAttribute) w3LineFWorkingLineEClass.getEStructuralFeatures().get(37);
	}

	@Override
	public EClass getW3DataElementWorkingLine() {
		// W3DataElementWorkingLine holds 23 attributes, indices 0 to 22, and no references.
		return w3DataElementWorkingLineEClass;
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_PartieCommune() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_BLANC1() {
		// Indices 0 to 4, holding partieCommune, BLANC1, NULIM, NULI8 and SUITE, are the same in
		// W3TextWorkingLine, so these five getters use equal indices in both classes.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_NULIM() {
		// NULIM at 2 here and in W3TextWorkingLine; W3CalledMacro declares its own NULIM at 1.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_NULI8() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_SUITE() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_NBNIV() {
		// NBNIV at 5 and DECLA at 6 have no counterpart in W3TextWorkingLine, which puts TEXT at 5
		// instead; that swap of two features for one is why every later shared attribute sits one
		// index lower there.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_DECLA() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_DIMTA() {
		// DIMTA at 7 corresponds to DIMTA at 6 in W3TextWorkingLine; the one-place shift holds to
		// the end, for example TYRUB is 22 here and 21 there.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_PROGR() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_CORUM() {
		// CORUM at 9 here, 8 in W3TextWorkingLine and 17 in W3DataElement.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_FILLER_A() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_PICTUC() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_USAGEI() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_XINDC() {
		// XINDC at 13 is followed by B3UN at 14 and B1UN at 15; W3CDLine declares the same two in
		// the opposite order, B1UN at 34 and B3UN at 35.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_B3UN() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_B1UN() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_XPARM() {
		// XPARM at 16 here and 15 in W3TextWorkingLine; no other class declares it.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_TYBLO2() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_NUVERB() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_DESCA() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_VARIA() {
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_CORUB() {
		// CORUB at 21 sits near the end here but at 4 in W3DataElement and at 1 in
		// W3DataElementDocumentation.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getW3DataElementWorkingLine_TYRUB() {
		// TYRUB at 22 is the last feature; W3DataElement also declares TYRUB, at 28.
		return (EAttribute) w3DataElementWorkingLineEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EClass getW3TextWorkingLine() {
		// W3TextWorkingLine holds 22 attributes, indices 0 to 21, and no references.
		return w3TextWorkingLineEClass;
	}

	@Override
	public EAttribute getW3TextWorkingLine_PartieCommune() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3TextWorkingLine_BLANC1() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3TextWorkingLine_NULIM() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3TextWorkingLine_NULI8() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3TextWorkingLine_SUITE() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3TextWorkingLine_TEXT() {
		// TEXT at 5 is declared only by this class, in the slot where W3DataElementWorkingLine has
		// NBNIV.
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3TextWorkingLine_DIMTA() {
		// From DIMTA at 6 onward each index is one less than in W3DataElementWorkingLine, for
		// example PROGR at 7 against 8 and XPARM at 15 against 16.
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3TextWorkingLine_PROGR() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3TextWorkingLine_CORUM() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3TextWorkingLine_FILLER_A() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getW3TextWorkingLine_PICTUC() {
		// PICTUC at 10 here, 11 in W3DataElementWorkingLine; the one-place shift applies.
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getW3TextWorkingLine_USAGEI() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getW3TextWorkingLine_XINDC() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getW3TextWorkingLine_B3UN() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getW3TextWorkingLine_B1UN() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getW3TextWorkingLine_XPARM() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getW3TextWorkingLine_TYBLO2() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getW3TextWorkingLine_NUVERB() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getW3TextWorkingLine_DESCA() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getW3TextWorkingLine_VARIA() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getW3TextWorkingLine_CORUB() {
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getW3TextWorkingLine_TYRUB() {
		// TYRUB at 21 is the last feature, one below its index 22 in W3DataElementWorkingLine.
		return (EAttribute) w3TextWorkingLineEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EClass getW3OccursWorkingLine() {
		// W3OccursWorkingLine has just four attributes, so valid indices stop at 3; any higher
		// index would throw IndexOutOfBoundsException from the feature list.
		return w3OccursWorkingLineEClass;
	}

	@Override
	public EAttribute getW3OccursWorkingLine_PartieCommune() {
		return (EAttribute) w3OccursWorkingLineEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3OccursWorkingLine_FILLER_A() {
		// FILLER_A comes second here, at 1, directly after partieCommune.
		return (EAttribute) w3OccursWorkingLineEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3OccursWorkingLine_NAME() {
		// NAME at 2 is declared only by this class.
		return (EAttribute) w3OccursWorkingLineEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3OccursWorkingLine_OCCURS() {
		// OCCURS at 3 is the last of the four features.
		return (EAttribute) w3OccursWorkingLineEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getW3CalledMacro() {
		// W3CalledMacro holds 17 attributes, indices 0 to 16, and no references.
		return w3CalledMacroEClass;
	}

	@Override
	public EAttribute getW3CalledMacro_PartieCommune() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3CalledMacro_NULIM() {
		// NULIM sits at 1 here and at 2 in the two working-line classes; the features share only a
		// name.
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3CalledMacro_FILLER() {
		// FILLER at 2, FILLER_A at 8 and FILLER_B at 12 are three separate features of this one
		// class.
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3CalledMacro_PROGR() {
		// PROGR at 3 here; W3Program, W3CDLine, W3DataElementWorkingLine and W3TextWorkingLine
		// each hold their own PROGR at 5, 30, 8 and 7.
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3CalledMacro_NOMEN() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3CalledMacro_ZOPAR() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3CalledMacro_DELIM() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3CalledMacro_XVENT() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3CalledMacro_FILLER_A() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3CalledMacro_SUITEM() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getW3CalledMacro_TVPAR() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getW3CalledMacro_XINDM() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getW3CalledMacro_FILLER_B() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getW3CalledMacro_B1UNB() {
		// B1UNB at 13 and B1UN at 14 are separate features, as are B3UN at 15 and B3UNB at 16.
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getW3CalledMacro_B1UN() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getW3CalledMacro_B3UN() {
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getW3CalledMacro_B3UNB() {
		// B3UNB at 16 is the last feature.
		return (EAttribute) w3CalledMacroEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EClass getW3dataStructure() {
		// The getter name, like the field, keeps a lower-case d; the class holds six attributes,
		// indices 0 to 5.
		return w3dataStructureEClass;
	}

	@Override
	public EAttribute getW3dataStructure_PartieCommune() {
		return (EAttribute) w3dataStructureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3dataStructure_COFIC() {
		return (EAttribute) w3dataStructureEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3dataStructure_LIFIC() {
		return (EAttribute) w3dataStructureEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3dataStructure_FICOM() {
		return (EAttribute) w3dataStructureEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3dataStructure_NATEC() {
		// NATEC at 4 here, 20 in W3Program and 5 in W3Report.
		return (EAttribute) w3dataStructureEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3dataStructure_ECONT() {
		// ECONT at 5 is the last feature, so get(6) on this class would be out of range.
		return (EAttribute) w3dataStructureEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getW3DataElementDocumentation() {
		// W3DataElementDocumentation holds 16 attributes, indices 0 to 15, and no references.
		return w3DataElementDocumentationEClass;
	}

	@Override
	public EAttribute getW3DataElementDocumentation_PartieCommune() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_CORUB() {
		// CORUB is at 1 here, directly after partieCommune, unlike W3DataElement where COFIC,
		// NUENR and NULIG come first and CORUB lands at 4.
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_NULIG() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_VALRU() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_TYCOD() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_SAVED() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_SIGNI() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_TYVAL() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_BORNEI() {
		// BORNEI at 8 pairs in position with TYBORI at 9, and BORNES at 10 with TYBORS at 11.
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_TYBORI() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_BORNES() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_TYBORS() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_NBLTC() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_LONTC() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_ADRC() {
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getW3DataElementDocumentation_FILLER_A() {
		// FILLER_A at 15 is the last feature.
		return (EAttribute) w3DataElementDocumentationEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getW3Report() {
		// W3Report holds ten attributes, indices 0 to 9, and no references.
		return w3ReportEClass;
	}

	@Override
	public EAttribute getW3Report_PartieCommune() {
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3Report_COFIC() {
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3Report_COETA() {
		// COETA sits at index 2 in W3ReportLayout, W3ReportDescription and W3ReportElementCall
		// too, because all four classes create partieCommune, COFIC and COETA first; the four
		// features are still separate objects.
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3Report_LIETA() {
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3Report_ETCOM() {
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3Report_NATEC() {
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3Report_TYETA() {
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3Report_LOLIB() {
		// LOLIB at 7 also appears in W3ReportLayout, likewise at 7, as a separate feature.
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3Report_NBCAV() {
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3Report_NBCAP() {
		// NBCAP at 9 is the last feature.
		return (EAttribute) w3ReportEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getW3ReportLayout() {
		// W3ReportLayout holds ten attributes, indices 0 to 9, and no references.
		return w3ReportLayoutEClass;
	}

	@Override
	public EAttribute getW3ReportLayout_PartieCommune() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3ReportLayout_COFIC() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3ReportLayout_COETA() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3ReportLayout_NULIB() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3ReportLayout_NULI4() {
		// NULI4 at 4 directly follows NULIB at 3; the two are separate features.
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3ReportLayout_SAVED9() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3ReportLayout_NUPOL() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3ReportLayout_LOLIB() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3ReportLayout_LIBELL() {
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3ReportLayout_FILLER() {
		// FILLER at 9 is the last feature.
		return (EAttribute) w3ReportLayoutEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getW3ReportDescription() {
		// W3ReportDescription holds 20 attributes, indices 0 to 19, and no references.
		return w3ReportDescriptionEClass;
	}

	@Override
	public EAttribute getW3ReportDescription_PartieCommune() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3ReportDescription_COFIC() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3ReportDescription_COETA() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3ReportDescription_BLANC1() {
		// BLANC1 at 3, BLANC2 at 6 and BLANC3 at 17 are three separate attributes of this class;
		// W3Program, W3DataElementWorkingLine and W3TextWorkingLine have their own BLANC1.
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3ReportDescription_NULIG() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3ReportDescription_CATEG() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3ReportDescription_BLANC2() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3ReportDescription_TYCAT() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3ReportDescription_CARAC() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3ReportDescription_STRUC() {
		// STRUC at 9 here and STRUC at 3 in W3ReportElementCall are distinct features.
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getW3ReportDescription_NLIB5() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getW3ReportDescription_SAUT() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getW3ReportDescription_TYSAU() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getW3ReportDescription_LIMAX() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getW3ReportDescription_PERFF() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getW3ReportDescription_PERFS() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getW3ReportDescription_SECTI() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getW3ReportDescription_BLANC3() {
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getW3ReportDescription_CONDI() {
		// CONDI at 18 is separate from CONDIE, which W3ReportElementCall declares at 15.
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getW3ReportDescription_FILLER() {
		// FILLER at 19 is the last feature.
		return (EAttribute) w3ReportDescriptionEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EClass getW3ReportElementCall() {
		// W3ReportElementCall holds 22 attributes, indices 0 to 21, and no references.
		return w3ReportElementCallEClass;
	}

	@Override
	public EAttribute getW3ReportElementCall_PartieCommune() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3ReportElementCall_COFIC() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3ReportElementCall_COETA() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3ReportElementCall_STRUC() {
		// STRUC at 3 here follows COETA directly, whereas W3ReportDescription holds its own STRUC
		// at 9.
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3ReportElementCall_DEBRU() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3ReportElementCall_NULRU() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3ReportElementCall_CORUB() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3ReportElementCall_LORUBS() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3ReportElementCall_PICTUS() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3ReportElementCall_OPERA() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getW3ReportElementCall_RUSOUW() {
		// RUSOUW at 10 opens a run of five, RUSOUW, RUSOUF, RUSOUE, RUSOUR and RUSOUI at 10 to 14,
		// in that order.
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getW3ReportElementCall_RUSOUF() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getW3ReportElementCall_RUSOUE() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getW3ReportElementCall_RUSOUR() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getW3ReportElementCall_RUSOUI() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getW3ReportElementCall_CONDIE() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getW3ReportElementCall_PICTUC() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getW3ReportElementCall_LIRUB() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getW3ReportElementCall_FILLER() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getW3ReportElementCall_NBCRU() {
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getW3ReportElementCall_SUPIC() {
		// SUPIC at 20 here and at 20 in W3DataElement; the equal index is a coincidence of
		// creation order, and the features are separate objects.
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getW3ReportElementCall_SUCON() {
		// SUCON at 21 is the last feature.
		return (EAttribute) w3ReportElementCallEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EClass getClass1() {
		// Class1's feature list is empty, so no feature getters exist for it and any indexed read
		// of its features would be out of range.
		return class1EClass;
	}

	@Override
	public EClass getW3CommentLine() {
		// W3CommentLine holds 18 attributes, indices 0 to 17, and no references.
		return w3CommentLineEClass;
	}

	@Override
	public EAttribute getW3CommentLine_PartieCommune() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getW3CommentLine_ADENR() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getW3CommentLine_LGDOVR() {
		// LGDOVR at 2 and LGDOC at 13 are separate features eleven places apart.
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getW3CommentLine_NULIG() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getW3CommentLine_DOCAP() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getW3CommentLine_SYNCO() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getW3CommentLine_ENTITE() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getW3CommentLine_NULI8() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getW3CommentLine_VCOCA() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getW3CommentLine_VB0FAM() {
		// VB0FAM at 9 and VB1FAM at 10 are followed by VB3IPR at 11.
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getW3CommentLine_VB1FAM() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getW3CommentLine_VB3IPR() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getW3CommentLine_COCA() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getW3CommentLine_LGDOC() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getW3CommentLine_SYNMO() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getW3CommentLine_SYNOP() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getW3CommentLine_FILLER() {
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getW3CommentLine_SYNNB() {
		// SYNNB at 17 is the last feature; SYNCO, SYNMO and SYNOP sit at 5, 14 and 15.
		return (EAttribute) w3CommentLineEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public W3ModelFactory getW3ModelFactory() {
		// Casts the factory held by the superclass, the W3ModelFactory.eINSTANCE passed to the
		// constructor; the cast holds as long as no other factory has been set on this package.
		return (W3ModelFactory) getEFactoryInstance();
	}

  /**
   * Per-instance guard for createPackageContents; unlike the static isInited it belongs to this
   * object alone.
   */
  private boolean isCreated = false;

  /**
   * Create the meta-model objects for the package.  This method is
   * guarded to have no effect on any invocation but its first.
   */
  public void createPackageContents()
  {
    // A second call returns at once, so the EClass fields and feature lists are built only once
    // and no feature ID below is ever added twice to the same class.
    if (isCreated) return;
    // Setting the flag before any EClass exists means a re-entrant call made during building also
    // returns early.
    isCreated = true;

    // Create classes and their features
    w3ProgramEClass = createEClass(0);
    // W3Program's features are created in ID order: references 0 to 2, attributes 3 to 32,
    // references 33 to 47. createEReference and createEAttribute append to the owning class's
    // feature list, so this creation order fixes the indices every getter uses.
    createEReference(w3ProgramEClass, 0);
    createEReference(w3ProgramEClass, 1);
    createEReference(w3ProgramEClass, 2);
    // First createEAttribute for W3Program, ID 3; from here to ID 32 every feature is an
    // attribute, which is what the getters' EAttribute casts depend on.
    createEAttribute(w3ProgramEClass, 3);
    createEAttribute(w3ProgramEClass, 4);
    createEAttribute(w3ProgramEClass, 5);
    createEAttribute(w3ProgramEClass, 6);
    createEAttribute(w3ProgramEClass, 7);
    createEAttribute(w3ProgramEClass, 8);
    createEAttribute(w3ProgramEClass, 9);
    createEAttribute(w3ProgramEClass, 10);
    createEAttribute(w3ProgramEClass, 11);
    createEAttribute(w3ProgramEClass, 12);
    createEAttribute(w3ProgramEClass, 13);
    createEAttribute(w3ProgramEClass, 14);
    createEAttribute(w3ProgramEClass, 15);
    createEAttribute(w3ProgramEClass, 16);
    createEAttribute(w3ProgramEClass, 17);
    createEAttribute(w3ProgramEClass, 18);
    createEAttribute(w3ProgramEClass, 19);
    createEAttribute(w3ProgramEClass, 20);
    createEAttribute(w3ProgramEClass, 21);
    createEAttribute(w3ProgramEClass, 22);
    createEAttribute(w3ProgramEClass, 23);
    createEAttribute(w3ProgramEClass, 24);
    createEAttribute(w3ProgramEClass, 25);
    createEAttribute(w3ProgramEClass, 26);
    createEAttribute(w3ProgramEClass, 27);
    createEAttribute(w3ProgramEClass, 28);
    createEAttribute(w3ProgramEClass, 29);
    createEAttribute(w3ProgramEClass, 30);
    createEAttribute(w3ProgramEClass, 31);
    // ID 32 closes the attribute run; ID 33 starts the trailing references.
    createEAttribute(w3ProgramEClass, 32);
    createEReference(w3ProgramEClass, 33);
    createEReference(w3ProgramEClass, 34);
    createEReference(w3ProgramEClass, 35);
    createEReference(w3ProgramEClass, 36);
    createEReference(w3ProgramEClass, 37);
    createEReference(w3ProgramEClass, 38);
    createEReference(w3ProgramEClass, 39);
    createEReference(w3ProgramEClass, 40);
    createEReference(w3ProgramEClass, 41);
    createEReference(w3ProgramEClass, 42);
    createEReference(w3ProgramEClass, 43);
    createEReference(w3ProgramEClass, 44);
    createEReference(w3ProgramEClass, 45);
    createEReference(w3ProgramEClass, 46);
    // ID 47, the last W3Program feature, becomes the w3commentline list once
    // initializePackageContents runs.
    createEReference(w3ProgramEClass, 47);

    // Classifier ID 1. The EClass only gets its name and instance class later in
    // initializePackageContents; at this point it is an unnamed holder for the features added
    // next.
    w3LibraryEClass = createEClass(1);
    // From here on every class's features are attributes only, so each block is one unbroken run
    // of createEAttribute calls numbered from 0 upward.
    createEAttribute(w3LibraryEClass, 0);
    createEAttribute(w3LibraryEClass, 1);
    createEAttribute(w3LibraryEClass, 2);
    createEAttribute(w3LibraryEClass, 3);
    createEAttribute(w3LibraryEClass, 4);
    createEAttribute(w3LibraryEClass, 5);
    createEAttribute(w3LibraryEClass, 6);
    createEAttribute(w3LibraryEClass, 7);
    createEAttribute(w3LibraryEClass, 8);
    createEAttribute(w3LibraryEClass, 9);
    createEAttribute(w3LibraryEClass, 10);
    createEAttribute(w3LibraryEClass, 11);
    createEAttribute(w3LibraryEClass, 12);
    createEAttribute(w3LibraryEClass, 13);
    createEAttribute(w3LibraryEClass, 14);
    createEAttribute(w3LibraryEClass, 15);
    createEAttribute(w3LibraryEClass, 16);
    createEAttribute(w3LibraryEClass, 17);
    createEAttribute(w3LibraryEClass, 18);
    createEAttribute(w3LibraryEClass, 19);
    createEAttribute(w3LibraryEClass, 20);
    createEAttribute(w3LibraryEClass, 21);
    createEAttribute(w3LibraryEClass, 22);
    createEAttribute(w3LibraryEClass, 23);
    createEAttribute(w3LibraryEClass, 24);
    createEAttribute(w3LibraryEClass, 25);
    createEAttribute(w3LibraryEClass, 26);
    createEAttribute(w3LibraryEClass, 27);
    createEAttribute(w3LibraryEClass, 28);
    createEAttribute(w3LibraryEClass, 29);
    createEAttribute(w3LibraryEClass, 30);
    createEAttribute(w3LibraryEClass, 31);
    createEAttribute(w3LibraryEClass, 32);
    createEAttribute(w3LibraryEClass, 33);
    createEAttribute(w3LibraryEClass, 34);
    createEAttribute(w3LibraryEClass, 35);
    createEAttribute(w3LibraryEClass, 36);
    createEAttribute(w3LibraryEClass, 37);
    createEAttribute(w3LibraryEClass, 38);
    createEAttribute(w3LibraryEClass, 39);
    createEAttribute(w3LibraryEClass, 40);
    createEAttribute(w3LibraryEClass, 41);
    createEAttribute(w3LibraryEClass, 42);
    // ID 43 completes W3Library's 44 attributes.
    createEAttribute(w3LibraryEClass, 43);

    // Classifier ID 2, W3CDLine, with attribute IDs 0 to 41.
    w3CDLineEClass = createEClass(2);
    createEAttribute(w3CDLineEClass, 0);
    createEAttribute(w3CDLineEClass, 1);
    createEAttribute(w3CDLineEClass, 2);
    createEAttribute(w3CDLineEClass, 3);
    createEAttribute(w3CDLineEClass, 4);
    createEAttribute(w3CDLineEClass, 5);
    createEAttribute(w3CDLineEClass, 6);
    createEAttribute(w3CDLineEClass, 7);
    createEAttribute(w3CDLineEClass, 8);
    createEAttribute(w3CDLineEClass, 9);
    createEAttribute(w3CDLineEClass, 10);
    createEAttribute(w3CDLineEClass, 11);
    createEAttribute(w3CDLineEClass, 12);
    createEAttribute(w3CDLineEClass, 13);
    createEAttribute(w3CDLineEClass, 14);
    createEAttribute(w3CDLineEClass, 15);
    createEAttribute(w3CDLineEClass, 16);
    createEAttribute(w3CDLineEClass, 17);
    createEAttribute(w3CDLineEClass, 18);
    createEAttribute(w3CDLineEClass, 19);
    createEAttribute(w3CDLineEClass, 20);
    createEAttribute(w3CDLineEClass, 21);
    createEAttribute(w3CDLineEClass, 22);
    createEAttribute(w3CDLineEClass, 23);
    createEAttribute(w3CDLineEClass, 24);
    createEAttribute(w3CDLineEClass, 25);
    createEAttribute(w3CDLineEClass, 26);
    createEAttribute(w3CDLineEClass, 27);
    createEAttribute(w3CDLineEClass, 28);
    createEAttribute(w3CDLineEClass, 29);
    createEAttribute(w3CDLineEClass, 30);
    createEAttribute(w3CDLineEClass, 31);
    createEAttribute(w3CDLineEClass, 32);
    createEAttribute(w3CDLineEClass, 33);
    createEAttribute(w3CDLineEClass, 34);
    createEAttribute(w3CDLineEClass, 35);
    createEAttribute(w3CDLineEClass, 36);
    createEAttribute(w3CDLineEClass, 37);
    createEAttribute(w3CDLineEClass, 38);
    createEAttribute(w3CDLineEClass, 39);
    createEAttribute(w3CDLineEClass, 40);
    // ID 41 closes W3CDLine at 42 attributes.
    createEAttribute(w3CDLineEClass, 41);

    // Classifier ID 3, W3Segment, with attribute IDs 0 to 22.
    w3SegmentEClass = createEClass(3);
    createEAttribute(w3SegmentEClass, 0);
    createEAttribute(w3SegmentEClass, 1);
    createEAttribute(w3SegmentEClass, 2);
    createEAttribute(w3SegmentEClass, 3);
    createEAttribute(w3SegmentEClass, 4);
    createEAttribute(w3SegmentEClass, 5);
    createEAttribute(w3SegmentEClass, 6);
    createEAttribute(w3SegmentEClass, 7);
    createEAttribute(w3SegmentEClass, 8);
    createEAttribute(w3SegmentEClass, 9);
    createEAttribute(w3SegmentEClass, 10);
    createEAttribute(w3SegmentEClass, 11);
    createEAttribute(w3SegmentEClass, 12);
    createEAttribute(w3SegmentEClass, 13);
    createEAttribute(w3SegmentEClass, 14);
    createEAttribute(w3SegmentEClass, 15);
    createEAttribute(w3SegmentEClass, 16);
    createEAttribute(w3SegmentEClass, 17);
    createEAttribute(w3SegmentEClass, 18);
    createEAttribute(w3SegmentEClass, 19);
    createEAttribute(w3SegmentEClass, 20);
    createEAttribute(w3SegmentEClass, 21);
    createEAttribute(w3SegmentEClass, 22);

    // Classifier ID 4, W3DataElement, with attribute IDs 0 to 29.
    w3DataElementEClass = createEClass(4);
    createEAttribute(w3DataElementEClass, 0);
    createEAttribute(w3DataElementEClass, 1);
    createEAttribute(w3DataElementEClass, 2);
    createEAttribute(w3DataElementEClass, 3);
    createEAttribute(w3DataElementEClass, 4);
    createEAttribute(w3DataElementEClass, 5);
    createEAttribute(w3DataElementEClass, 6);
    createEAttribute(w3DataElementEClass, 7);
    createEAttribute(w3DataElementEClass, 8);
    createEAttribute(w3DataElementEClass, 9);
    createEAttribute(w3DataElementEClass, 10);
    createEAttribute(w3DataElementEClass, 11);
    createEAttribute(w3DataElementEClass, 12);
    createEAttribute(w3DataElementEClass, 13);
    createEAttribute(w3DataElementEClass, 14);
    createEAttribute(w3DataElementEClass, 15);
    createEAttribute(w3DataElementEClass, 16);
    createEAttribute(w3DataElementEClass, 17);
    createEAttribute(w3DataElementEClass, 18);
    createEAttribute(w3DataElementEClass, 19);
    createEAttribute(w3DataElementEClass, 20);
    createEAttribute(w3DataElementEClass, 21);
    createEAttribute(w3DataElementEClass, 22);
    createEAttribute(w3DataElementEClass, 23);
    createEAttribute(w3DataElementEClass, 24);
    createEAttribute(w3DataElementEClass, 25);
    createEAttribute(w3DataElementEClass, 26);
    createEAttribute(w3DataElementEClass, 27);
    createEAttribute(w3DataElementEClass, 28);
    createEAttribute(w3DataElementEClass, 29);

    // Classifier ID 5, W3LineFWorkingLine, with attribute IDs 0 to 37.
    w3LineFWorkingLineEClass = createEClass(5);
    createEAttribute(w3LineFWorkingLineEClass, 0);
    createEAttribute(w3LineFWorkingLineEClass, 1);
    createEAttribute(w3LineFWorkingLineEClass, 2);
    createEAttribute(w3LineFWorkingLineEClass, 3);
    createEAttribute(w3LineFWorkingLineEClass, 4);
    createEAttribute(w3LineFWorkingLineEClass, 5);
    createEAttribute(w3LineFWorkingLineEClass, 6);
    createEAttribute(w3LineFWorkingLineEClass, 7);
    createEAttribute(w3LineFWorkingLineEClass, 8);
    createEAttribute(w3LineFWorkingLineEClass, 9);
    createEAttribute(w3LineFWorkingLineEClass, 10);
    createEAttribute(w3LineFWorkingLineEClass, 11);
    createEAttribute(w3LineFWorkingLineEClass, 12);
    createEAttribute(w3LineFWorkingLineEClass, 13);
    createEAttribute(w3LineFWorkingLineEClass, 14);
    createEAttribute(w3LineFWorkingLineEClass, 15);
    createEAttribute(w3LineFWorkingLineEClass, 16);
    createEAttribute(w3LineFWorkingLineEClass, 17);
    createEAttribute(w3LineFWorkingLineEClass, 18);
    createEAttribute(w3LineFWorkingLineEClass, 19);
    createEAttribute(w3LineFWorkingLineEClass, 20);
    createEAttribute(w3LineFWorkingLineEClass, 21);
    createEAttribute(w3LineFWorkingLineEClass, 22);
    createEAttribute(w3LineFWorkingLineEClass, 23);
    createEAttribute(w3LineFWorkingLineEClass, 24);
    createEAttribute(w3LineFWorkingLineEClass, 25);
    createEAttribute(w3LineFWorkingLineEClass, 26);
    createEAttribute(w3LineFWorkingLineEClass, 27);
    createEAttribute(w3LineFWorkingLineEClass, 28);
    createEAttribute(w3LineFWorkingLineEClass, 29);
    createEAttribute(w3LineFWorkingLineEClass, 30);
    createEAttribute(w3LineFWorkingLineEClass, 31);
    createEAttribute(w3LineFWorkingLineEClass, 32);
    createEAttribute(w3LineFWorkingLineEClass, 33);
    createEAttribute(w3LineFWorkingLineEClass, 34);
    createEAttribute(w3LineFWorkingLineEClass, 35);
    createEAttribute(w3LineFWorkingLineEClass, 36);
    createEAttribute(w3LineFWorkingLineEClass, 37);

    // Classifier ID 6, W3DataElementWorkingLine, with attribute IDs 0 to 22.
    w3DataElementWorkingLineEClass = createEClass(6);
    createEAttribute(w3DataElementWorkingLineEClass, 0);
    createEAttribute(w3DataElementWorkingLineEClass, 1);
    createEAttribute(w3DataElementWorkingLineEClass, 2);
    createEAttribute(w3DataElementWorkingLineEClass, 3);
    createEAttribute(w3DataElementWorkingLineEClass, 4);
    createEAttribute(w3DataElementWorkingLineEClass, 5);
    createEAttribute(w3DataElementWorkingLineEClass, 6);
    createEAttribute(w3DataElementWorkingLineEClass, 7);
    createEAttribute(w3DataElementWorkingLineEClass, 8);
    createEAttribute(w3DataElementWorkingLineEClass, 9);
    createEAttribute(w3DataElementWorkingLineEClass, 10);
    createEAttribute(w3DataElementWorkingLineEClass, 11);
    createEAttribute(w3DataElementWorkingLineEClass, 12);
    createEAttribute(w3DataElementWorkingLineEClass, 13);
    createEAttribute(w3DataElementWorkingLineEClass, 14);
    createEAttribute(w3DataElementWorkingLineEClass, 15);
    createEAttribute(w3DataElementWorkingLineEClass, 16);
    createEAttribute(w3DataElementWorkingLineEClass, 17);
    createEAttribute(w3DataElementWorkingLineEClass, 18);
    createEAttribute(w3DataElementWorkingLineEClass, 19);
    createEAttribute(w3DataElementWorkingLineEClass, 20);
    createEAttribute(w3DataElementWorkingLineEClass, 21);
    createEAttribute(w3DataElementWorkingLineEClass, 22);

    // Classifier ID 7, W3TextWorkingLine, with attribute IDs 0 to 21.
    w3TextWorkingLineEClass = createEClass(7);
    createEAttribute(w3TextWorkingLineEClass, 0);
    createEAttribute(w3TextWorkingLineEClass, 1);
    createEAttribute(w3TextWorkingLineEClass, 2);
    createEAttribute(w3TextWorkingLineEClass, 3);
    createEAttribute(w3TextWorkingLineEClass, 4);
    createEAttribute(w3TextWorkingLineEClass, 5);
    createEAttribute(w3TextWorkingLineEClass, 6);
    createEAttribute(w3TextWorkingLineEClass, 7);
    createEAttribute(w3TextWorkingLineEClass, 8);
    createEAttribute(w3TextWorkingLineEClass, 9);
    createEAttribute(w3TextWorkingLineEClass, 10);
    createEAttribute(w3TextWorkingLineEClass, 11);
    createEAttribute(w3TextWorkingLineEClass, 12);
    createEAttribute(w3TextWorkingLineEClass, 13);
    createEAttribute(w3TextWorkingLineEClass, 14);
    createEAttribute(w3TextWorkingLineEClass, 15);
    createEAttribute(w3TextWorkingLineEClass, 16);
    createEAttribute(w3TextWorkingLineEClass, 17);
    createEAttribute(w3TextWorkingLineEClass, 18);
    createEAttribute(w3TextWorkingLineEClass, 19);
    createEAttribute(w3TextWorkingLineEClass, 20);
    createEAttribute(w3TextWorkingLineEClass, 21);

    // Classifier ID 8, W3OccursWorkingLine, with only attribute IDs 0 to 3.
    w3OccursWorkingLineEClass = createEClass(8);
    createEAttribute(w3OccursWorkingLineEClass, 0);
    createEAttribute(w3OccursWorkingLineEClass, 1);
    createEAttribute(w3OccursWorkingLineEClass, 2);
    createEAttribute(w3OccursWorkingLineEClass, 3);

    // Classifier ID 9, W3CalledMacro, with attribute IDs 0 to 16.
    w3CalledMacroEClass = createEClass(9);
    createEAttribute(w3CalledMacroEClass, 0);
    createEAttribute(w3CalledMacroEClass, 1);
    createEAttribute(w3CalledMacroEClass, 2);
    createEAttribute(w3CalledMacroEClass, 3);
    createEAttribute(w3CalledMacroEClass, 4);
    createEAttribute(w3CalledMacroEClass, 5);
    createEAttribute(w3CalledMacroEClass, 6);
    createEAttribute(w3CalledMacroEClass, 7);
    createEAttribute(w3CalledMacroEClass, 8);
    createEAttribute(w3CalledMacroEClass, 9);
    createEAttribute(w3CalledMacroEClass, 10);
    createEAttribute(w3CalledMacroEClass, 11);
    createEAttribute(w3CalledMacroEClass, 12);
    createEAttribute(w3CalledMacroEClass, 13);
    createEAttribute(w3CalledMacroEClass, 14);
    createEAttribute(w3CalledMacroEClass, 15);
    createEAttribute(w3CalledMacroEClass, 16);

    // Classifier ID 10, with attribute IDs 0 to 5.
    w3dataStructureEClass = createEClass(10);
    createEAttribute(w3dataStructureEClass, 0);
    createEAttribute(w3dataStructureEClass, 1);
    createEAttribute(w3dataStructureEClass, 2);
    createEAttribute(w3dataStructureEClass, 3);
    createEAttribute(w3dataStructureEClass, 4);
    createEAttribute(w3dataStructureEClass, 5);

    // Classifier ID 11, W3DataElementDocumentation, with attribute IDs 0 to 15.
    w3DataElementDocumentationEClass = createEClass(11);
    createEAttribute(w3DataElementDocumentationEClass, 0);
    createEAttribute(w3DataElementDocumentationEClass, 1);
    createEAttribute(w3DataElementDocumentationEClass, 2);
    createEAttribute(w3DataElementDocumentationEClass, 3);
    createEAttribute(w3DataElementDocumentationEClass, 4);
    createEAttribute(w3DataElementDocumentationEClass, 5);
    createEAttribute(w3DataElementDocumentationEClass, 6);
    createEAttribute(w3DataElementDocumentationEClass, 7);
    createEAttribute(w3DataElementDocumentationEClass, 8);
    createEAttribute(w3DataElementDocumentationEClass, 9);
    createEAttribute(w3DataElementDocumentationEClass, 10);
    createEAttribute(w3DataElementDocumentationEClass, 11);
    createEAttribute(w3DataElementDocumentationEClass, 12);
    createEAttribute(w3DataElementDocumentationEClass, 13);
    createEAttribute(w3DataElementDocumentationEClass, 14);
    createEAttribute(w3DataElementDocumentationEClass, 15);

    // Classifier ID 12, W3Report, with attribute IDs 0 to 9.
    w3ReportEClass = createEClass(12);
    createEAttribute(w3ReportEClass, 0);
    createEAttribute(w3ReportEClass, 1);
    createEAttribute(w3ReportEClass, 2);
    createEAttribute(w3ReportEClass, 3);
    createEAttribute(w3ReportEClass, 4);
    createEAttribute(w3ReportEClass, 5);
    createEAttribute(w3ReportEClass, 6);
    createEAttribute(w3ReportEClass, 7);
    createEAttribute(w3ReportEClass, 8);
    createEAttribute(w3ReportEClass, 9);

    // Classifier ID 13, W3ReportLayout, with attribute IDs 0 to 9.
    w3ReportLayoutEClass = createEClass(13);
    createEAttribute(w3ReportLayoutEClass, 0);
    createEAttribute(w3ReportLayoutEClass, 1);
    createEAttribute(w3ReportLayoutEClass, 2);
    createEAttribute(w3ReportLayoutEClass, 3);
    createEAttribute(w3ReportLayoutEClass, 4);
    createEAttribute(w3ReportLayoutEClass, 5);
    createEAttribute(w3ReportLayoutEClass, 6);
    createEAttribute(w3ReportLayoutEClass, 7);
    createEAttribute(w3ReportLayoutEClass, 8);
    createEAttribute(w3ReportLayoutEClass, 9);

    // Classifier ID 14, W3ReportDescription, with attribute IDs 0 to 19.
    w3ReportDescriptionEClass = createEClass(14);
    createEAttribute(w3ReportDescriptionEClass, 0);
    createEAttribute(w3ReportDescriptionEClass, 1);
    createEAttribute(w3ReportDescriptionEClass, 2);
    createEAttribute(w3ReportDescriptionEClass, 3);
    createEAttribute(w3ReportDescriptionEClass, 4);
    createEAttribute(w3ReportDescriptionEClass, 5);
    createEAttribute(w3ReportDescriptionEClass, 6);
    createEAttribute(w3ReportDescriptionEClass, 7);
    createEAttribute(w3ReportDescriptionEClass, 8);
    createEAttribute(w3ReportDescriptionEClass, 9);
    createEAttribute(w3ReportDescriptionEClass, 10);
    createEAttribute(w3ReportDescriptionEClass, 11);
    createEAttribute(w3ReportDescriptionEClass, 12);
    createEAttribute(w3ReportDescriptionEClass, 13);
    createEAttribute(w3ReportDescriptionEClass, 14);
    createEAttribute(w3ReportDescriptionEClass, 15);
    createEAttribute(w3ReportDescriptionEClass, 16);
    createEAttribute(w3ReportDescriptionEClass, 17);
    createEAttribute(w3ReportDescriptionEClass, 18);
    createEAttribute(w3ReportDescriptionEClass, 19);

    // Classifier ID 15, W3ReportElementCall, with attribute IDs 0 to 21.
    w3ReportElementCallEClass = createEClass(15);
    createEAttribute(w3ReportElementCallEClass, 0);
    createEAttribute(w3ReportElementCallEClass, 1);
    createEAttribute(w3ReportElementCallEClass, 2);
    createEAttribute(w3ReportElementCallEClass, 3);
    createEAttribute(w3ReportElementCallEClass, 4);
    createEAttribute(w3ReportElementCallEClass, 5);
    createEAttribute(w3ReportElementCallEClass, 6);
    createEAttribute(w3ReportElementCallEClass, 7);
    createEAttribute(w3ReportElementCallEClass, 8);
    createEAttribute(w3ReportElementCallEClass, 9);
    createEAttribute(w3ReportElementCallEClass, 10);
    createEAttribute(w3ReportElementCallEClass, 11);
    createEAttribute(w3ReportElementCallEClass, 12);
    createEAttribute(w3ReportElementCallEClass, 13);
    createEAttribute(w3ReportElementCallEClass, 14);
    createEAttribute(w3ReportElementCallEClass, 15);
    createEAttribute(w3ReportElementCallEClass, 16);
    createEAttribute(w3ReportElementCallEClass, 17);
    createEAttribute(w3ReportElementCallEClass, 18);
    createEAttribute(w3ReportElementCallEClass, 19);
    createEAttribute(w3ReportElementCallEClass, 20);
    createEAttribute(w3ReportElementCallEClass, 21);

    // Classifier ID 16 is created with no feature calls after it, leaving Class1 with an empty
    // feature list.
    class1EClass = createEClass(16);

    // Classifier ID 17, W3CommentLine, with attribute IDs 0 to 17; a class added after it would
    // take classifier ID 18.
    w3CommentLineEClass = createEClass(17);
    createEAttribute(w3CommentLineEClass, 0);
    createEAttribute(w3CommentLineEClass, 1);
    createEAttribute(w3CommentLineEClass, 2);
    createEAttribute(w3CommentLineEClass, 3);
    createEAttribute(w3CommentLineEClass, 4);
    createEAttribute(w3CommentLineEClass, 5);
    createEAttribute(w3CommentLineEClass, 6);
    createEAttribute(w3CommentLineEClass, 7);
    createEAttribute(w3CommentLineEClass, 8);
    createEAttribute(w3CommentLineEClass, 9);
    createEAttribute(w3CommentLineEClass, 10);
    createEAttribute(w3CommentLineEClass, 11);
    createEAttribute(w3CommentLineEClass, 12);
    createEAttribute(w3CommentLineEClass, 13);
    createEAttribute(w3CommentLineEClass, 14);
    createEAttribute(w3CommentLineEClass, 15);
    createEAttribute(w3CommentLineEClass, 16);
    // After this call all eighteen EClasses exist, which initializePackageContents needs because
    // W3Program's references point at classes created after it.
    createEAttribute(w3CommentLineEClass, 17);
  }

  /**
   * Per-instance guard for initializePackageContents, separate from isCreated so each phase tracks
   * its own completion.
   */
  private boolean isInitialized = false;

  public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

  /**
   * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any invocation but its first. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   */
  public void initializePackageContents()
  {
    // Repeat calls return immediately, so names, types and bounds are set once; without the guard
    // a second pass would re-run initEClass and every initEAttribute on metadata that init()
    // freezes after the first pass.
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("W3Model");
    // The package name and the namespace prefix are both W3Model; the prefix is what XML
    // serialization uses to qualify this package's elements.
    setNsPrefix("W3Model");
    // Sets the same URI the constructor passed, keeping the package's nsURI equal to the registry
    // key that init() looks up.
    setNsURI("http:///W3Model.ecore");

    // Initialize classes and features
    initEClass(w3ProgramEClass, W3Program.class, "W3Program", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Each W3Program reference is declared a containment (IS_COMPOSITE) with bounds 0 to -1, no
    // opposite and no default; the first argument fetches the EReference made in
    // createPackageContents, so this call fails if that method has not run first.
    initEReference(getW3Program_W3library(), this.getW3Library(), null, "w3library", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3cdline(), this.getW3CDLine(), null, "w3cdline", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3segment(), this.getW3Segment(), null, "w3segment", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Each attribute is typed by ecorePackage.getEString(), gets no default literal and bounds 1
    // to 1, and is neither an ID nor unsettable; the name string here is what reflective and
    // serialized access use, independent of the getter's Java name.
    initEAttribute(getW3Program_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_BLANC1(), ecorePackage.getEString(), "BLANC1", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_PROGR(), ecorePackage.getEString(), "PROGR", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_NOMEN(), ecorePackage.getEString(), "NOMEN", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_AUTEU(), ecorePackage.getEString(), "AUTEU", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_VARIA(), ecorePackage.getEString(), "VARIA", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_CATAL(), ecorePackage.getEString(), "CATAL", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_CONTI(), ecorePackage.getEString(), "CONTI", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_XSQLRE(), ecorePackage.getEString(), "XSQLRE", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_OPAVP(), ecorePackage.getEString(), "OPAVP", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_OPAPR(), ecorePackage.getEString(), "OPAPR", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_CPCOB(), ecorePackage.getEString(), "CPCOB", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_TYPRO(), ecorePackage.getEString(), "TYPRO", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_NAPRO(), ecorePackage.getEString(), "NAPRO", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_TYPRE(), ecorePackage.getEString(), "TYPRE", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_SESSIG(), ecorePackage.getEString(), "SESSIG", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_NATEC(), ecorePackage.getEString(), "NATEC", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_SYFPR(), ecorePackage.getEString(), "SYFPR", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_COUMAX(), ecorePackage.getEString(), "COUMAX", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_SYMIN(), ecorePackage.getEString(), "SYMIN", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_OPTET(), ecorePackage.getEString(), "OPTET", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_OPQUE(), ecorePackage.getEString(), "OPQUE", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_BLANC(), ecorePackage.getEString(), "BLANC", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_SESSID(), ecorePackage.getEString(), "SESSID", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_FILLER_B(), ecorePackage.getEString(), "FILLER_B", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_NUVERG(), ecorePackage.getEString(), "NUVERG", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_COFIM(), ecorePackage.getEString(), "COFIM", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_NBGEN(), ecorePackage.getEString(), "NBGEN", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Program_ETPRO(), ecorePackage.getEString(), "ETPRO", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // The trailing references, like the leading three, each point at a class created after
    // W3Program, which works only because createPackageContents made all eighteen EClasses before
    // this method runs.
    initEReference(getW3Program_W3dataelement(), this.getW3DataElement(), null, "w3dataelement", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3linefworkingline(), this.getW3LineFWorkingLine(), null, "w3linefworkingline", null, 0, -1, W3Program.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3dataelementworkingline(), this.getW3DataElementWorkingLine(), null, "w3dataelementworkingline", null, 0, -1,
        W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
        !IS_ORDERED);
    initEReference(getW3Program_W3textworkingline(), this.getW3TextWorkingLine(), null, "w3textworkingline", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3occursworkingline(), this.getW3OccursWorkingLine(), null, "w3occursworkingline", null, 0, -1, W3Program.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3calledmacro(), this.getW3CalledMacro(), null, "w3calledmacro", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3datastructure(), this.getW3dataStructure(), null, "w3datastructure", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3dataelementdocumentation(), this.getW3DataElementDocumentation(), null, "w3dataelementdocumentation", null, 0, -1,
        W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
        !IS_ORDERED);
    initEReference(getW3Program_W3report(), this.getW3Report(), null, "w3report", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // W3Program's own EClass is the element type here, making w3program a self-containment; EMF
    // containment gives each nested program at most one container at a time.
    initEReference(getW3Program_W3program(), this.getW3Program(), null, "w3program", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3reportlayout(), this.getW3ReportLayout(), null, "w3reportlayout", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3reportdescription(), this.getW3ReportDescription(), null, "w3reportdescription", null, 0, -1, W3Program.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3reportelementcall(), this.getW3ReportElementCall(), null, "w3reportelementcall", null, 0, -1, W3Program.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Class1 objects may be collected in this list even though their class declares no features.
    initEReference(getW3Program_Class1(), this.getClass1(), null, "class1", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // w3commentline, at index 47, completes W3Program; all 48 of its features have now been named
    // and typed.
    initEReference(getW3Program_W3commentline(), this.getW3CommentLine(), null, "w3commentline", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3Library.class is given as instance class here and as container class in each
    // initEAttribute below; the two must name the same interface.
    initEClass(w3LibraryEClass, W3Library.class, "W3Library", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // This block and every attribute-only block after it repeat the same flags: String type,
    // bounds 1 to 1, changeable, stored, not unsettable, not an ID, unique, not derived.
    initEAttribute(getW3Library_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_APPLI(), ecorePackage.getEString(), "APPLI", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_LIBIB(), ecorePackage.getEString(), "LIBIB", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_INVDA(), ecorePackage.getEString(), "INVDA", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_CARVE(), ecorePackage.getEString(), "CARVE", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_OPTET(), ecorePackage.getEString(), "OPTET", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_OPQUE(), ecorePackage.getEString(), "OPQUE", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_NLPAG(), ecorePackage.getEString(), "NLPAG", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_SUPSA(), ecorePackage.getEString(), "SUPSA", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_SUPCO(), ecorePackage.getEString(), "SUPCO", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_R7(), ecorePackage.getEString(), "R7", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_OPAVP(), ecorePackage.getEString(), "OPAVP", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_OPAPR(), ecorePackage.getEString(), "OPAPR", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_LANGA(), ecorePackage.getEString(), "LANGA", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_VARIA(), ecorePackage.getEString(), "VARIA", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_TYPRO(), ecorePackage.getEString(), "TYPRO", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_APPLIC(), ecorePackage.getEString(), "APPLIC", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_R8(), ecorePackage.getEString(), "R8", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_NIVEAU(), ecorePackage.getEString(), "NIVEAU", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_ETABI(), ecorePackage.getEString(), "ETABI", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_BIPOR(), ecorePackage.getEString(), "BIPOR", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_CVEXT(), ecorePackage.getEString(), "CVEXT", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_QUOTE(), ecorePackage.getEString(), "QUOTE", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_FORDA(), ecorePackage.getEString(), "FORDA", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_DECPO(), ecorePackage.getEString(), "DECPO", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_VARIB(), ecorePackage.getEString(), "VARIB", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_COFOR(), ecorePackage.getEString(), "COFOR", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_SECUR(), ecorePackage.getEString(), "SECUR", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_CARHO(), ecorePackage.getEString(), "CARHO", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_FILLER(), ecorePackage.getEString(), "FILLER", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_DACTYR(), ecorePackage.getEString(), "DACTYR", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_DACTYV(), ecorePackage.getEString(), "DACTYV", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_DATEC(), ecorePackage.getEString(), "DATEC", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_CODUTI(), ecorePackage.getEString(), "CODUTI", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_SESSI(), ecorePackage.getEString(), "SESSI", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_XLANG(), ecorePackage.getEString(), "XLANG", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_XUTPR(), ecorePackage.getEString(), "XUTPR", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_SIGLE(), ecorePackage.getEString(), "SIGLE", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_CTRAN(), ecorePackage.getEString(), "CTRAN", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_DAT8(), ecorePackage.getEString(), "DAT8", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_IOVFD(), ecorePackage.getEString(), "IOVFD", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_FORIND(), ecorePackage.getEString(), "FORIND", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Library_XBREAK(), ecorePackage.getEString(), "XBREAK", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // RELEAS, index 43, closes W3Library.
    initEAttribute(getW3Library_RELEAS(), ecorePackage.getEString(), "RELEAS", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3CDLine block: 42 initEAttribute calls, one per ID, each fetching its feature through the
    // getter for that index; a getter pointing at the wrong index would silently give a feature
    // the wrong name.
    initEClass(w3CDLineEClass, W3CDLine.class, "W3CDLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3CDLine_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_COFCB(), ecorePackage.getEString(), "COFCB", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NOEXT(), ecorePackage.getEString(), "NOEXT", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_ORGAN(), ecorePackage.getEString(), "ORGAN", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_ACCES(), ecorePackage.getEString(), "ACCES", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_RECMO(), ecorePackage.getEString(), "RECMO", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_OUVER(), ecorePackage.getEString(), "OUVER", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_UNITE(), ecorePackage.getEString(), "UNITE", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_BLOCK(), ecorePackage.getEString(), "BLOCK", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_TYBLO(), ecorePackage.getEString(), "TYBLO", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NOKEY(), ecorePackage.getEString(), "NOKEY", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_REKEY(), ecorePackage.getEString(), "REKEY", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NBCOU(), ecorePackage.getEString(), "NBCOU", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NBSYN(), ecorePackage.getEString(), "NBSYN", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_UTFIC(), ecorePackage.getEString(), "UTFIC", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_COSTR(), ecorePackage.getEString(), "COSTR", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_COFIR(), ecorePackage.getEString(), "COFIR", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_COFIS(), ecorePackage.getEString(), "COFIS", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NIVGR(), ecorePackage.getEString(), "NIVGR", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_LOMAX(), ecorePackage.getEString(), "LOMAX", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_DOSNU(), ecorePackage.getEString(), "DOSNU", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_DOSLP(), ecorePackage.getEString(), "DOSLP", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_ARGUM(), ecorePackage.getEString(), "ARGUM", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_TYPIC(), ecorePackage.getEString(), "TYPIC", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_PRVER(), ecorePackage.getEString(), "PRVER", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_TYDES(), ecorePackage.getEString(), "TYDES", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NIVEN(), ecorePackage.getEString(), "NIVEN", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_EMPLA(), ecorePackage.getEString(), "EMPLA", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_SUIT1(), ecorePackage.getEString(), "SUIT1", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_PROGR(), ecorePackage.getEString(), "PROGR", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_ETPRO(), ecorePackage.getEString(), "ETPRO", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_FICHP(), ecorePackage.getEString(), "FICHP", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NOMEN(), ecorePackage.getEString(), "NOMEN", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_B1UN(), ecorePackage.getEString(), "B1UN", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_B3UN(), ecorePackage.getEString(), "B3UN", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_INGADR(), ecorePackage.getEString(), "INGADR", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NUORSD(), ecorePackage.getEString(), "NUORSD", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_NUVERB(), ecorePackage.getEString(), "NUVERB", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_TYBLO2(), ecorePackage.getEString(), "TYBLO2", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CDLine_DESCA(), ecorePackage.getEString(), "DESCA", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // VARIA, index 41, closes W3CDLine.
    initEAttribute(getW3CDLine_VARIA(), ecorePackage.getEString(), "VARIA", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3Segment block: 23 attributes from partieCommune to LIBSEG, each fetched through the getter
    // for its index.
    initEClass(w3SegmentEClass, W3Segment.class, "W3Segment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3Segment_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_NUENR(), ecorePackage.getEString(), "NUENR", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_FILLER_C(), ecorePackage.getEString(), "FILLER_C", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_FILLER_B(), ecorePackage.getEString(), "FILLER_B", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALST(), ecorePackage.getEString(), "VALST", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_COMOU(), ecorePackage.getEString(), "COMOU", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALMO1(), ecorePackage.getEString(), "VALMO1", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALMO2(), ecorePackage.getEString(), "VALMO2", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALMO3(), ecorePackage.getEString(), "VALMO3", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALMO4(), ecorePackage.getEString(), "VALMO4", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALMO5(), ecorePackage.getEString(), "VALMO5", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALMO6(), ecorePackage.getEString(), "VALMO6", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_STECO1(), ecorePackage.getEString(), "STECO1", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_STECO2(), ecorePackage.getEString(), "STECO2", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_STECO3(), ecorePackage.getEString(), "STECO3", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_STECO4(), ecorePackage.getEString(), "STECO4", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_STECO5(), ecorePackage.getEString(), "STECO5", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_STECO6(), ecorePackage.getEString(), "STECO6", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_NBENR(), ecorePackage.getEString(), "NBENR", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_NBOCC(), ecorePackage.getEString(), "NBOCC", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_BLANC(), ecorePackage.getEString(), "BLANC", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_LIBSEG(), ecorePackage.getEString(), "LIBSEG", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3DataElement block: 30 attributes from partieCommune to VARIA.
    initEClass(w3DataElementEClass, W3DataElement.class, "W3DataElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3DataElement_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3DataElement.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_NUENR(), ecorePackage.getEString(), "NUENR", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_NULIG(), ecorePackage.getEString(), "NULIG", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_CORUB(), ecorePackage.getEString(), "CORUB", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_CORTOT(), ecorePackage.getEString(), "CORTOT", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_REPET(), ecorePackage.getEString(), "REPET", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_NRURE(), ecorePackage.getEString(), "NRURE", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_INDIC(), ecorePackage.getEString(), "INDIC", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_STRCO(), ecorePackage.getEString(), "STRCO", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_CLASC(), ecorePackage.getEString(), "CLASC", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_LCONT(), ecorePackage.getEString(), "LCONT", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_NEGAT(), ecorePackage.getEString(), "NEGAT", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_SCONT(), ecorePackage.getEString(), "SCONT", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_VCONT(), ecorePackage.getEString(), "VCONT", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_COFIM(), ecorePackage.getEString(), "COFIM", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_NUENM(), ecorePackage.getEString(), "NUENM", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_CORUM(), ecorePackage.getEString(), "CORUM", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_PICTUS(), ecorePackage.getEString(), "PICTUS", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_PICTUC(), ecorePackage.getEString(), "PICTUC", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_SUPIC(), ecorePackage.getEString(), "SUPIC", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_LORUBI(), ecorePackage.getEString(), "LORUBI", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_LORUBE(), ecorePackage.getEString(), "LORUBE", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_PICTUI(), ecorePackage.getEString(), "PICTUI", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_USAGEI(), ecorePackage.getEString(), "USAGEI", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_PICTUE(), ecorePackage.getEString(), "PICTUE", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_LORUBS(), ecorePackage.getEString(), "LORUBS", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_FILLER(), ecorePackage.getEString(), "FILLER", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_TYRUB(), ecorePackage.getEString(), "TYRUB", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_VARIA(), ecorePackage.getEString(), "VARIA", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3LineFWorkingLine block: 38 attributes from partieCommune to DESCA; names shared with
    // W3CDLine are declared again here as separate features.
    initEClass(w3LineFWorkingLineEClass, W3LineFWorkingLine.class, "W3LineFWorkingLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3LineFWorkingLine_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3LineFWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NOEXT(), ecorePackage.getEString(), "NOEXT", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_ORGAN(), ecorePackage.getEString(), "ORGAN", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_ACCES(), ecorePackage.getEString(), "ACCES", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_RECMO(), ecorePackage.getEString(), "RECMO", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_OUVER(), ecorePackage.getEString(), "OUVER", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_UNITE(), ecorePackage.getEString(), "UNITE", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_BLOCK(), ecorePackage.getEString(), "BLOCK", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_TYBLO(), ecorePackage.getEString(), "TYBLO", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NOKEY(), ecorePackage.getEString(), "NOKEY", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_REKEY(), ecorePackage.getEString(), "REKEY", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NBCOU(), ecorePackage.getEString(), "NBCOU", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NBSYN(), ecorePackage.getEString(), "NBSYN", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_UTFIC(), ecorePackage.getEString(), "UTFIC", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_COSTR(), ecorePackage.getEString(), "COSTR", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_COFIR(), ecorePackage.getEString(), "COFIR", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_COFIS(), ecorePackage.getEString(), "COFIS", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NIVGR(), ecorePackage.getEString(), "NIVGR", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_LOMAX(), ecorePackage.getEString(), "LOMAX", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_DOSNU(), ecorePackage.getEString(), "DOSNU", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_DOSLP(), ecorePackage.getEString(), "DOSLP", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_ARGUM(), ecorePackage.getEString(), "ARGUM", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_TYPIC(), ecorePackage.getEString(), "TYPIC", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_PRVER(), ecorePackage.getEString(), "PRVER", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_TYDES(), ecorePackage.getEString(), "TYDES", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NIVEN(), ecorePackage.getEString(), "NIVEN", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_EMPLA(), ecorePackage.getEString(), "EMPLA", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_GLMAT(), ecorePackage.getEString(), "GLMAT", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_GNBFI(), ecorePackage.getEString(), "GNBFI", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_GNBVA(), ecorePackage.getEString(), "GNBVA", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_GTSOC(), ecorePackage.getEString(), "GTSOC", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_GIEMC(), ecorePackage.getEString(), "GIEMC", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_TA(), ecorePackage.getEString(), "TA", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NULI8(), ecorePackage.getEString(), "NULI8", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_NUVERB(), ecorePackage.getEString(), "NUVERB", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_TYBLO2(), ecorePackage.getEString(), "TYBLO2", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3LineFWorkingLine_DESCA(), ecorePackage.getEString(), "DESCA", null, 1, 1, W3LineFWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3DataElementWorkingLine block: 23 attributes from partieCommune to TYRUB.
    initEClass(w3DataElementWorkingLineEClass, W3DataElementWorkingLine.class, "W3DataElementWorkingLine", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3DataElementWorkingLine_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3DataElementWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_BLANC1(), ecorePackage.getEString(), "BLANC1", null, 1, 1, W3DataElementWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_NULIM(), ecorePackage.getEString(), "NULIM", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_NULI8(), ecorePackage.getEString(), "NULI8", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_SUITE(), ecorePackage.getEString(), "SUITE", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_NBNIV(), ecorePackage.getEString(), "NBNIV", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_DECLA(), ecorePackage.getEString(), "DECLA", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_DIMTA(), ecorePackage.getEString(), "DIMTA", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_PROGR(), ecorePackage.getEString(), "PROGR", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_CORUM(), ecorePackage.getEString(), "CORUM", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3DataElementWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_PICTUC(), ecorePackage.getEString(), "PICTUC", null, 1, 1, W3DataElementWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_USAGEI(), ecorePackage.getEString(), "USAGEI", null, 1, 1, W3DataElementWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_XINDC(), ecorePackage.getEString(), "XINDC", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_B3UN(), ecorePackage.getEString(), "B3UN", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_B1UN(), ecorePackage.getEString(), "B1UN", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_XPARM(), ecorePackage.getEString(), "XPARM", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_TYBLO2(), ecorePackage.getEString(), "TYBLO2", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_NUVERB(), ecorePackage.getEString(), "NUVERB", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_DESCA(), ecorePackage.getEString(), "DESCA", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_VARIA(), ecorePackage.getEString(), "VARIA", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_CORUB(), ecorePackage.getEString(), "CORUB", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementWorkingLine_TYRUB(), ecorePackage.getEString(), "TYRUB", null, 1, 1, W3DataElementWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3TextWorkingLine block: 22 attributes from partieCommune to TYRUB, with TEXT in the sixth
    // slot.
    initEClass(w3TextWorkingLineEClass, W3TextWorkingLine.class, "W3TextWorkingLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3TextWorkingLine_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_BLANC1(), ecorePackage.getEString(), "BLANC1", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_NULIM(), ecorePackage.getEString(), "NULIM", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_NULI8(), ecorePackage.getEString(), "NULI8", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_SUITE(), ecorePackage.getEString(), "SUITE", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_TEXT(), ecorePackage.getEString(), "TEXT", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_DIMTA(), ecorePackage.getEString(), "DIMTA", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_PROGR(), ecorePackage.getEString(), "PROGR", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_CORUM(), ecorePackage.getEString(), "CORUM", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_PICTUC(), ecorePackage.getEString(), "PICTUC", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_USAGEI(), ecorePackage.getEString(), "USAGEI", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_XINDC(), ecorePackage.getEString(), "XINDC", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_B3UN(), ecorePackage.getEString(), "B3UN", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_B1UN(), ecorePackage.getEString(), "B1UN", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_XPARM(), ecorePackage.getEString(), "XPARM", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_TYBLO2(), ecorePackage.getEString(), "TYBLO2", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_NUVERB(), ecorePackage.getEString(), "NUVERB", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_DESCA(), ecorePackage.getEString(), "DESCA", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_VARIA(), ecorePackage.getEString(), "VARIA", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_CORUB(), ecorePackage.getEString(), "CORUB", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3TextWorkingLine_TYRUB(), ecorePackage.getEString(), "TYRUB", null, 1, 1, W3TextWorkingLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3OccursWorkingLine block: four attributes.
    initEClass(w3OccursWorkingLineEClass, W3OccursWorkingLine.class, "W3OccursWorkingLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3OccursWorkingLine_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3OccursWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3OccursWorkingLine_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3OccursWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3OccursWorkingLine_NAME(), ecorePackage.getEString(), "NAME", null, 1, 1, W3OccursWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3OccursWorkingLine_OCCURS(), ecorePackage.getEString(), "OCCURS", null, 1, 1, W3OccursWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3CalledMacro block: 17 attributes, including the three distinct FILLER features.
    initEClass(w3CalledMacroEClass, W3CalledMacro.class, "W3CalledMacro", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3CalledMacro_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_NULIM(), ecorePackage.getEString(), "NULIM", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_FILLER(), ecorePackage.getEString(), "FILLER", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_PROGR(), ecorePackage.getEString(), "PROGR", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_NOMEN(), ecorePackage.getEString(), "NOMEN", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_ZOPAR(), ecorePackage.getEString(), "ZOPAR", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_DELIM(), ecorePackage.getEString(), "DELIM", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_XVENT(), ecorePackage.getEString(), "XVENT", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_SUITEM(), ecorePackage.getEString(), "SUITEM", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_TVPAR(), ecorePackage.getEString(), "TVPAR", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_XINDM(), ecorePackage.getEString(), "XINDM", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_FILLER_B(), ecorePackage.getEString(), "FILLER_B", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_B1UNB(), ecorePackage.getEString(), "B1UNB", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_B1UN(), ecorePackage.getEString(), "B1UN", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_B3UN(), ecorePackage.getEString(), "B3UN", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CalledMacro_B3UNB(), ecorePackage.getEString(), "B3UNB", null, 1, 1, W3CalledMacro.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // The W3dataStructure interface is named with a lower-case d, matching the model name given
    // here; six attributes follow.
    initEClass(w3dataStructureEClass, W3dataStructure.class, "W3dataStructure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3dataStructure_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3dataStructure.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3dataStructure_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3dataStructure.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3dataStructure_LIFIC(), ecorePackage.getEString(), "LIFIC", null, 1, 1, W3dataStructure.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3dataStructure_FICOM(), ecorePackage.getEString(), "FICOM", null, 1, 1, W3dataStructure.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3dataStructure_NATEC(), ecorePackage.getEString(), "NATEC", null, 1, 1, W3dataStructure.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3dataStructure_ECONT(), ecorePackage.getEString(), "ECONT", null, 1, 1, W3dataStructure.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3DataElementDocumentation block: 16 attributes.
    initEClass(w3DataElementDocumentationEClass, W3DataElementDocumentation.class, "W3DataElementDocumentation", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3DataElementDocumentation_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1,
        W3DataElementDocumentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_CORUB(), ecorePackage.getEString(), "CORUB", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_NULIG(), ecorePackage.getEString(), "NULIG", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_VALRU(), ecorePackage.getEString(), "VALRU", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_TYCOD(), ecorePackage.getEString(), "TYCOD", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_SAVED(), ecorePackage.getEString(), "SAVED", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_SIGNI(), ecorePackage.getEString(), "SIGNI", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_TYVAL(), ecorePackage.getEString(), "TYVAL", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_BORNEI(), ecorePackage.getEString(), "BORNEI", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_TYBORI(), ecorePackage.getEString(), "TYBORI", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_BORNES(), ecorePackage.getEString(), "BORNES", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_TYBORS(), ecorePackage.getEString(), "TYBORS", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_NBLTC(), ecorePackage.getEString(), "NBLTC", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_LONTC(), ecorePackage.getEString(), "LONTC", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_ADRC(), ecorePackage.getEString(), "ADRC", null, 1, 1, W3DataElementDocumentation.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElementDocumentation_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3DataElementDocumentation.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3Report block: ten attributes.
    initEClass(w3ReportEClass, W3Report.class, "W3Report", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3Report_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_COETA(), ecorePackage.getEString(), "COETA", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_LIETA(), ecorePackage.getEString(), "LIETA", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_ETCOM(), ecorePackage.getEString(), "ETCOM", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_NATEC(), ecorePackage.getEString(), "NATEC", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_TYETA(), ecorePackage.getEString(), "TYETA", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_LOLIB(), ecorePackage.getEString(), "LOLIB", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_NBCAV(), ecorePackage.getEString(), "NBCAV", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Report_NBCAP(), ecorePackage.getEString(), "NBCAP", null, 1, 1, W3Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3ReportLayout block: ten attributes.
    initEClass(w3ReportLayoutEClass, W3ReportLayout.class, "W3ReportLayout", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3ReportLayout_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_COETA(), ecorePackage.getEString(), "COETA", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_NULIB(), ecorePackage.getEString(), "NULIB", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_NULI4(), ecorePackage.getEString(), "NULI4", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_SAVED9(), ecorePackage.getEString(), "SAVED9", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_NUPOL(), ecorePackage.getEString(), "NUPOL", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_LOLIB(), ecorePackage.getEString(), "LOLIB", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_LIBELL(), ecorePackage.getEString(), "LIBELL", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportLayout_FILLER(), ecorePackage.getEString(), "FILLER", null, 1, 1, W3ReportLayout.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3ReportDescription block: 20 attributes.
    initEClass(w3ReportDescriptionEClass, W3ReportDescription.class, "W3ReportDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3ReportDescription_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3ReportDescription.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_COETA(), ecorePackage.getEString(), "COETA", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_BLANC1(), ecorePackage.getEString(), "BLANC1", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_NULIG(), ecorePackage.getEString(), "NULIG", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_CATEG(), ecorePackage.getEString(), "CATEG", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_BLANC2(), ecorePackage.getEString(), "BLANC2", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_TYCAT(), ecorePackage.getEString(), "TYCAT", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_CARAC(), ecorePackage.getEString(), "CARAC", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_STRUC(), ecorePackage.getEString(), "STRUC", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_NLIB5(), ecorePackage.getEString(), "NLIB5", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_SAUT(), ecorePackage.getEString(), "SAUT", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_TYSAU(), ecorePackage.getEString(), "TYSAU", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_LIMAX(), ecorePackage.getEString(), "LIMAX", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_PERFF(), ecorePackage.getEString(), "PERFF", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_PERFS(), ecorePackage.getEString(), "PERFS", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_SECTI(), ecorePackage.getEString(), "SECTI", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_BLANC3(), ecorePackage.getEString(), "BLANC3", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_CONDI(), ecorePackage.getEString(), "CONDI", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportDescription_FILLER(), ecorePackage.getEString(), "FILLER", null, 1, 1, W3ReportDescription.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3ReportElementCall block: 22 attributes.
    initEClass(w3ReportElementCallEClass, W3ReportElementCall.class, "W3ReportElementCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3ReportElementCall_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3ReportElementCall.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_COETA(), ecorePackage.getEString(), "COETA", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_STRUC(), ecorePackage.getEString(), "STRUC", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_DEBRU(), ecorePackage.getEString(), "DEBRU", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_NULRU(), ecorePackage.getEString(), "NULRU", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_CORUB(), ecorePackage.getEString(), "CORUB", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_LORUBS(), ecorePackage.getEString(), "LORUBS", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_PICTUS(), ecorePackage.getEString(), "PICTUS", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_OPERA(), ecorePackage.getEString(), "OPERA", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_RUSOUW(), ecorePackage.getEString(), "RUSOUW", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_RUSOUF(), ecorePackage.getEString(), "RUSOUF", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_RUSOUE(), ecorePackage.getEString(), "RUSOUE", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_RUSOUR(), ecorePackage.getEString(), "RUSOUR", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_RUSOUI(), ecorePackage.getEString(), "RUSOUI", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_CONDIE(), ecorePackage.getEString(), "CONDIE", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_PICTUC(), ecorePackage.getEString(), "PICTUC", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_LIRUB(), ecorePackage.getEString(), "LIRUB", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_FILLER(), ecorePackage.getEString(), "FILLER", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_NBCRU(), ecorePackage.getEString(), "NBCRU", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_SUPIC(), ecorePackage.getEString(), "SUPIC", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3ReportElementCall_SUCON(), ecorePackage.getEString(), "SUCON", null, 1, 1, W3ReportElementCall.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // Class1 receives only its name and instance class; no feature calls follow because none were
    // created for it.
    initEClass(class1EClass, Class1.class, "Class1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // W3CommentLine block: 18 attributes, the last class initialized.
    initEClass(w3CommentLineEClass, W3CommentLine.class, "W3CommentLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3CommentLine_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_ADENR(), ecorePackage.getEString(), "ADENR", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_LGDOVR(), ecorePackage.getEString(), "LGDOVR", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_NULIG(), ecorePackage.getEString(), "NULIG", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_DOCAP(), ecorePackage.getEString(), "DOCAP", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_SYNCO(), ecorePackage.getEString(), "SYNCO", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_ENTITE(), ecorePackage.getEString(), "ENTITE", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_NULI8(), ecorePackage.getEString(), "NULI8", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_VCOCA(), ecorePackage.getEString(), "VCOCA", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_VB0FAM(), ecorePackage.getEString(), "VB0FAM", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_VB1FAM(), ecorePackage.getEString(), "VB1FAM", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_VB3IPR(), ecorePackage.getEString(), "VB3IPR", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_COCA(), ecorePackage.getEString(), "COCA", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_LGDOC(), ecorePackage.getEString(), "LGDOC", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_SYNMO(), ecorePackage.getEString(), "SYNMO", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_SYNOP(), ecorePackage.getEString(), "SYNOP", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3CommentLine_FILLER(), ecorePackage.getEString(), "FILLER", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // SYNNB at index 17 is the last feature initialized; after it the method calls createResource
    // with the namespace URI, which gives the package a resource identified by that same URI.
    initEAttribute(getW3CommentLine_SYNNB(), ecorePackage.getEString(), "SYNNB", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // Create resource
    createResource("http:///W3Model.ecore");
  }
} // W3ModelPackageImpl
