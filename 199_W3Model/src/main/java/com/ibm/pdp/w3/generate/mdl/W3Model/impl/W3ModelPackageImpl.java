package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelFactory;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore metadata for the W3Model package. It holds one EClass per model type and exposes each
 * structural feature by its position within that class. Every getter below assumes init() has
 * already built the package contents.
 */
public class W3ModelPackageImpl extends EPackageImpl implements W3ModelPackage {
	/**
	 * These fields stay null until createPackageContents runs. Any getter called before init()
	 * therefore returns null, or throws a NullPointerException when it reaches into a feature
	 * list.
	 */
	private EClass w3ProgramEClass = null;
	private EClass w3LibraryEClass = null;
	private EClass w3CDLineEClass = null;
	private EClass w3SegmentEClass = null;
	private EClass w3DataElementEClass = null;
	private EClass w3LineFWorkingLineEClass = null;
	private EClass w3DataElementWorkingLineEClass = null;
	private EClass w3TextWorkingLineEClass = null;
	private EClass w3OccursWorkingLineEClass = null;
	private EClass w3CalledMacroEClass = null;
	private EClass w3dataStructureEClass = null;
	private EClass w3DataElementDocumentationEClass = null;
	private EClass w3ReportEClass = null;
	private EClass w3ReportLayoutEClass = null;
	private EClass w3ReportDescriptionEClass = null;
	private EClass w3ReportElementCallEClass = null;
	private EClass class1EClass = null;
	private EClass w3CommentLineEClass = null;

	/**
	 * Creates the package with its namespace URI and factory.
	 * <p>
	 * Use {@link #init init()} instead, which also initializes the package, or returns the registered package if one already exists.
	 * 
	 * @see #init()
	 */
	private W3ModelPackageImpl() {
		// This URI must match the literal that init() uses, because init() finds the package in
		// the global registry by that same string. The EPackageImpl constructor also registers
		// this instance in EPackage.Registry.INSTANCE under the URI, which is how later init()
		// calls find it.
		super("http:///W3Model.ecore", W3ModelFactory.eINSTANCE);
	}

	/**
	 * The flag is static, so the package contents are built at most once while this class is
	 * loaded. Nothing resets it.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package once initialized; otherwise creates, initializes and freezes it.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static W3ModelPackage init() {
		// After the first call, this returns whatever the registry holds for the URI, not a field
		// cached here. On the first call, an existing registry entry is reused only if it is
		// already a W3ModelPackageImpl. Any other value under the URI leads to a new instance.
		if (isInited) return (W3ModelPackage) EPackage.Registry.INSTANCE.getEPackage("http:///W3Model.ecore");
		// Obtain or create package
		W3ModelPackageImpl theW3ModelPackage = (W3ModelPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///W3Model.ecore") instanceof W3ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///W3Model.ecore") : new W3ModelPackageImpl());

		// The flag is set before the contents are built. A nested init() call made during
		// createPackageContents or initializePackageContents then takes the early return above
		// instead of building the package a second time. The three steps that follow keep their
		// order: the meta objects must exist before initialization fills them in, and freeze()
		// comes last.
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
		// Null until init() has created the package contents.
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
		// Features are read by position, so indices 0 to 47 must follow the order in which
		// features are added to the Program class. Inserting, removing or reordering a feature
		// there shifts every later getter of this class. If an attribute sits where a reference is
		// expected, the cast fails with a ClassCastException.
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
		// Position 3 is the first attribute. The Program class lists three references at 0 to 2,
		// then attributes at 3 to 32, then references again from 33.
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
		// References resume here, right after the last attribute at index 32, and run up to 47.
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
		// This is the highest index, so the Program class is expected to hold exactly 48 features.
		// A feature appended to the end would take index 48.
		return (EReference) w3ProgramEClass.getEStructuralFeatures().get(47);
	}

	/**
	 * Returns the meta object for class '<em>Library</em>'.
	 * 
	 * @return the meta object for class '<em>Library</em>'.
	 */
	@Override
	public EClass getW3Library() {
		// Null until init() has created the package contents.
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
		// Each EClass has its own feature list, so Library indices start again at 0. All 44
		// Library features shown here, at indices 0 to 43, are attributes.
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
		// This is the last Library index. A feature appended to that class would take index 44.
		return (EAttribute) w3LibraryEClass.getEStructuralFeatures().get(43);
	}

	/**
	 * Returns the meta object for class '<em>CD Line</em>'.
	 * 
	 * @return the meta object for class '<em>CD Line</em>'.
	 */
	@Override
	public EClass getW3CDLine() {
		// Null until init() has created the package contents.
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
		// CD Line features are all attributes, at indices 0 to 7 counted within this class only. A
		// feature appended here would take index 8.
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
		return (EAttribute) w3CDLineEClass.getEStructuralFeatures().get(7);
	}

}
