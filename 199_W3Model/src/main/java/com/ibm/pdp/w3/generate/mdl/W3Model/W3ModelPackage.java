/*
 * Declares the EMF metadata contract for the W3Model package: eighteen classes with int class IDs
 * 0 to 17, and for each class int feature IDs counted from 0 within that class. The int constants
 * are compile-time values for code that switches on IDs, while the getters return the EClass,
 * EAttribute and EReference objects used for reflective access. The singleton eINSTANCE comes from
 * W3ModelPackageImpl.init(), and the nested Literals interface stores the result of each class and
 * feature getter in a field named like the matching int constant. Only W3Program has references;
 * the other classes have attributes only, and Class1 has no features at all.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because this is an interface, every field below is implicitly public static final and every
 * method is abstract. The object returned by W3ModelPackageImpl.init() is what implements the
 * getters. A new feature therefore needs an int ID here, a getter, a Literals entry and an
 * implementation behind that getter.
 */
public interface W3ModelPackage extends EPackage {
	/**
	 * A string constant holding a licence notice split by embedded newlines; nothing in this
	 * interface reads it. The trailing $NON-NLS-1$ marker tells Eclipse's string externalization
	 * check that this literal is not to be externalized.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Package name. As a String literal it is a compile-time constant, so it is inlined into the
	 * code that reads it, and changing it means recompiling that code. It has the same value as
	 * eNS_PREFIX, but the two are separate constants.
	 */
	String eNAME = "W3Model"; //$NON-NLS-1$

	/**
	 * Namespace URI that identifies this package to EMF. Package lookups by URI use this exact
	 * string, so if it is edited, lookups made with the old URI no longer find this package.
	 */
	String eNS_URI = "http:///W3Model.ecore"; //$NON-NLS-1$

	/**
	 * Prefix that EMF pairs with eNS_URI when it writes namespace declarations for this package.
	 */
	String eNS_PREFIX = "W3Model"; //$NON-NLS-1$

	/**
	 * Singleton package instance. Unlike the int constants, this field is not a compile-time
	 * constant. The first read of eINSTANCE, or of any Literals field, since all of them read it,
	 * triggers initialization of this interface and so the call to W3ModelPackageImpl.init().
	 * Reading only an int ID such as W3_PROGRAM does not trigger it.
	 */
	W3ModelPackage eINSTANCE = W3ModelPackageImpl.init();

	/**
	 * Class IDs run from 0 (W3_PROGRAM) to 17 (W3_COMMENT_LINE), in the same order as the class
	 * getters and the Literals entries below. Feature IDs restart at 0 after each class ID and
	 * mean something only together with their class. W3_PROGRAM and W3_PROGRAM__W3LIBRARY both
	 * being 0 is therefore no clash.
	 */
	int W3_PROGRAM = 0;

	/**
	 * IDs 0 to 2 of W3Program are references. W3Program is the only class whose getters return
	 * EReference. Its references sit in two runs, 0 to 2 and 33 to 47, with the thirty attributes,
	 * IDs 3 to 32, between them.
	 */
	int W3_PROGRAM__W3LIBRARY = 0;

	int W3_PROGRAM__W3CDLINE = 1;

	int W3_PROGRAM__W3SEGMENT = 2;

	/**
	 * Every other class with features puts PARTIE_COMMUNE at 0, but in W3Program it is 3 because
	 * the three references come first. Code must not assume a fixed ID for this name across
	 * classes.
	 */
	int W3_PROGRAM__PARTIE_COMMUNE = 3;

	/**
	 * BLANC1 at 4 and BLANC at 26 are two distinct features with distinct IDs. W3Program likewise
	 * has FILLER_A at 11 and FILLER_B at 28.
	 */
	int W3_PROGRAM__BLANC1 = 4;

	int W3_PROGRAM__PROGR = 5;

	int W3_PROGRAM__NOMEN = 6;

	int W3_PROGRAM__AUTEU = 7;

	int W3_PROGRAM__VARIA = 8;

	int W3_PROGRAM__CATAL = 9;

	int W3_PROGRAM__CONTI = 10;

	int W3_PROGRAM__FILLER_A = 11;

	int W3_PROGRAM__XSQLRE = 12;

	int W3_PROGRAM__OPAVP = 13;

	int W3_PROGRAM__OPAPR = 14;

	int W3_PROGRAM__CPCOB = 15;

	int W3_PROGRAM__TYPRO = 16;

	int W3_PROGRAM__NAPRO = 17;

	int W3_PROGRAM__TYPRE = 18;

	int W3_PROGRAM__SESSIG = 19;

	int W3_PROGRAM__NATEC = 20;

	int W3_PROGRAM__SYFPR = 21;

	int W3_PROGRAM__COUMAX = 22;

	int W3_PROGRAM__SYMIN = 23;

	int W3_PROGRAM__OPTET = 24;

	int W3_PROGRAM__OPQUE = 25;

	int W3_PROGRAM__BLANC = 26;

	int W3_PROGRAM__SESSID = 27;

	int W3_PROGRAM__FILLER_B = 28;

	int W3_PROGRAM__NUVERG = 29;

	int W3_PROGRAM__COFIM = 30;

	int W3_PROGRAM__NBGEN = 31;

	/**
	 * ETPRO at 32 is the last attribute of W3Program; the next ID returns to references.
	 */
	int W3_PROGRAM__ETPRO = 32;

	/**
	 * IDs 33 to 47 are the second run of references, fifteen of them, and they close the feature
	 * list. A feature appended after 47 would take ID 48 and raise W3_PROGRAM_FEATURE_COUNT to 49.
	 */
	int W3_PROGRAM__W3DATAELEMENT = 33;

	int W3_PROGRAM__W3LINEFWORKINGLINE = 34;

	int W3_PROGRAM__W3DATAELEMENTWORKINGLINE = 35;

	int W3_PROGRAM__W3TEXTWORKINGLINE = 36;

	int W3_PROGRAM__W3OCCURSWORKINGLINE = 37;

	int W3_PROGRAM__W3CALLEDMACRO = 38;

	int W3_PROGRAM__W3DATASTRUCTURE = 39;

	int W3_PROGRAM__W3DATAELEMENTDOCUMENTATION = 40;

	int W3_PROGRAM__W3REPORT = 41;

	/**
	 * This feature's getter is getW3Program_W3program. Its feature ID, 42, is unrelated to the
	 * class ID W3_PROGRAM, which is 0.
	 */
	int W3_PROGRAM__W3PROGRAM = 42;

	int W3_PROGRAM__W3REPORTLAYOUT = 43;

	int W3_PROGRAM__W3REPORTDESCRIPTION = 44;

	int W3_PROGRAM__W3REPORTELEMENTCALL = 45;

	/**
	 * The reference at 46 shares its name with CLASS1, the class that declares no features.
	 */
	int W3_PROGRAM__CLASS1 = 46;

	int W3_PROGRAM__W3COMMENTLINE = 47;

	/**
	 * The count is one past the highest ID: 47 + 1 = 48, which equals 3 references + 30 attributes
	 * + 15 references. A loop over W3Program's features by ID runs from 0 up to this value,
	 * exclusive.
	 */
	int W3_PROGRAM_FEATURE_COUNT = 48;

	/**
	 * W3Library has class ID 1 and forty-four attributes, IDs 0 to 43, with no references.
	 */
	int W3_LIBRARY = 1;

	/**
	 * This PARTIE_COMMUNE is 0 here, while W3Program's is 3. Each is reached through its own
	 * getter: getW3Library_PartieCommune here and getW3Program_PartieCommune there.
	 */
	int W3_LIBRARY__PARTIE_COMMUNE = 0;

	int W3_LIBRARY__APPLI = 1;

	int W3_LIBRARY__LIBIB = 2;

	int W3_LIBRARY__INVDA = 3;

	int W3_LIBRARY__CARVE = 4;

	/**
	 * Names shared with W3Program carry different numbers here: OPTET is 5 in W3Library but 24 in
	 * W3Program, OPAVP 11 against 13, and TYPRO 15 against 16. An ID taken from one class cannot
	 * be used with the other.
	 */
	int W3_LIBRARY__OPTET = 5;

	int W3_LIBRARY__OPQUE = 6;

	int W3_LIBRARY__NLPAG = 7;

	int W3_LIBRARY__SUPSA = 8;

	int W3_LIBRARY__SUPCO = 9;

	int W3_LIBRARY__R7 = 10;

	int W3_LIBRARY__OPAVP = 11;

	int W3_LIBRARY__OPAPR = 12;

	int W3_LIBRARY__LANGA = 13;

	int W3_LIBRARY__VARIA = 14;

	int W3_LIBRARY__TYPRO = 15;

	int W3_LIBRARY__APPLIC = 16;

	int W3_LIBRARY__R8 = 17;

	int W3_LIBRARY__NIVEAU = 18;

	int W3_LIBRARY__ETABI = 19;

	int W3_LIBRARY__BIPOR = 20;

	int W3_LIBRARY__CVEXT = 21;

	int W3_LIBRARY__QUOTE = 22;

	int W3_LIBRARY__FORDA = 23;

	int W3_LIBRARY__DECPO = 24;

	int W3_LIBRARY__VARIB = 25;

	int W3_LIBRARY__COFOR = 26;

	int W3_LIBRARY__SECUR = 27;

	int W3_LIBRARY__CARHO = 28;

	int W3_LIBRARY__FILLER = 29;

	int W3_LIBRARY__DACTYR = 30;

	int W3_LIBRARY__DACTYV = 31;

	int W3_LIBRARY__DATEC = 32;

	int W3_LIBRARY__CODUTI = 33;

	int W3_LIBRARY__SESSI = 34;

	int W3_LIBRARY__XLANG = 35;

	int W3_LIBRARY__XUTPR = 36;

	int W3_LIBRARY__SIGLE = 37;

	int W3_LIBRARY__CTRAN = 38;

	int W3_LIBRARY__DAT8 = 39;

	int W3_LIBRARY__IOVFD = 40;

	int W3_LIBRARY__FORIND = 41;

	int W3_LIBRARY__XBREAK = 42;

	int W3_LIBRARY__RELEAS = 43;

	/**
	 * 44 is the highest ID, 43, plus 1. The count is written as a separate literal, so appending a
	 * feature means adding the new ID and also updating this count.
	 */
	int W3_LIBRARY_FEATURE_COUNT = 44;

	/**
	 * Class ID 2. The getter name getW3CDLine becomes W3CD_LINE, not the W3_ prefix most classes
	 * use, so search for this exact spelling when looking for its uses.
	 */
	int W3CD_LINE = 2;

	int W3CD_LINE__PARTIE_COMMUNE = 0;

	int W3CD_LINE__COFIC = 1;

	int W3CD_LINE__COFCB = 2;

	int W3CD_LINE__NOEXT = 3;

	/**
	 * W3CDLine and W3LineFWorkingLine share the run NOEXT to EMPLA in the same order, but here the
	 * run starts at 3 and there at 1. For example, ORGAN is 4 here and 2 there, and EMPLA is 28
	 * against 26: the offset is 2 across the whole run.
	 */
	int W3CD_LINE__ORGAN = 4;

	int W3CD_LINE__ACCES = 5;

	int W3CD_LINE__RECMO = 6;

	int W3CD_LINE__OUVER = 7;

	int W3CD_LINE__UNITE = 8;

	int W3CD_LINE__BLOCK = 9;

	/**
	 * TYBLO at 10 and TYBLO2 at 39 are separate attributes with separate IDs.
	 */
	int W3CD_LINE__TYBLO = 10;

	int W3CD_LINE__NOKEY = 11;

	int W3CD_LINE__REKEY = 12;

	int W3CD_LINE__NBCOU = 13;

	int W3CD_LINE__NBSYN = 14;

	int W3CD_LINE__UTFIC = 15;

	int W3CD_LINE__COSTR = 16;

	int W3CD_LINE__COFIR = 17;

	int W3CD_LINE__COFIS = 18;

	int W3CD_LINE__NIVGR = 19;

	int W3CD_LINE__LOMAX = 20;

	int W3CD_LINE__DOSNU = 21;

	int W3CD_LINE__DOSLP = 22;

	int W3CD_LINE__ARGUM = 23;

	int W3CD_LINE__TYPIC = 24;

	int W3CD_LINE__PRVER = 25;

	int W3CD_LINE__TYDES = 26;

	int W3CD_LINE__NIVEN = 27;

	int W3CD_LINE__EMPLA = 28;

	int W3CD_LINE__SUIT1 = 29;

	int W3CD_LINE__PROGR = 30;

	int W3CD_LINE__ETPRO = 31;

	int W3CD_LINE__FICHP = 32;

	int W3CD_LINE__NOMEN = 33;

	int W3CD_LINE__B1UN = 34;

	int W3CD_LINE__B3UN = 35;

	int W3CD_LINE__INGADR = 36;

	int W3CD_LINE__NUORSD = 37;

	int W3CD_LINE__NUVERB = 38;

	int W3CD_LINE__TYBLO2 = 39;

	int W3CD_LINE__DESCA = 40;

	int W3CD_LINE__VARIA = 41;

	/**
	 * 42 features, IDs 0 to 41, all of them attributes; VARIA closes the list at 41.
	 */
	int W3CD_LINE_FEATURE_COUNT = 42;

	/**
	 * W3Segment has class ID 3 and twenty-three attributes, IDs 0 to 22.
	 */
	int W3_SEGMENT = 3;

	int W3_SEGMENT__PARTIE_COMMUNE = 0;

	int W3_SEGMENT__COFIC = 1;

	int W3_SEGMENT__NUENR = 2;

	/**
	 * FILLER_C takes ID 3 and FILLER_B ID 4. IDs follow the order in which features are declared,
	 * not the order of their names, and this class has no FILLER_A.
	 */
	int W3_SEGMENT__FILLER_C = 3;

	int W3_SEGMENT__FILLER_B = 4;

	int W3_SEGMENT__VALST = 5;

	int W3_SEGMENT__COMOU = 6;

	/**
	 * The numbered names run consecutively: VALMO1 to VALMO6 are 7 to 12 and STECO1 to STECO6 are
	 * 13 to 18. So STECOn is VALMOn + 6; for example, STECO3 = 9 + 6 = 15.
	 */
	int W3_SEGMENT__VALMO1 = 7;

	int W3_SEGMENT__VALMO2 = 8;

	int W3_SEGMENT__VALMO3 = 9;

	int W3_SEGMENT__VALMO4 = 10;

	int W3_SEGMENT__VALMO5 = 11;

	int W3_SEGMENT__VALMO6 = 12;

	int W3_SEGMENT__STECO1 = 13;

	int W3_SEGMENT__STECO2 = 14;

	int W3_SEGMENT__STECO3 = 15;

	int W3_SEGMENT__STECO4 = 16;

	int W3_SEGMENT__STECO5 = 17;

	int W3_SEGMENT__STECO6 = 18;

	int W3_SEGMENT__NBENR = 19;

	int W3_SEGMENT__NBOCC = 20;

	int W3_SEGMENT__BLANC = 21;

	int W3_SEGMENT__LIBSEG = 22;

	/**
	 * 23 is the highest ID, 22 (LIBSEG), plus 1.
	 */
	int W3_SEGMENT_FEATURE_COUNT = 23;

	/**
	 * W3DataElement has class ID 4 and thirty attributes, IDs 0 to 29.
	 */
	int W3_DATA_ELEMENT = 4;

	int W3_DATA_ELEMENT__PARTIE_COMMUNE = 0;

	int W3_DATA_ELEMENT__COFIC = 1;

	int W3_DATA_ELEMENT__NUENR = 2;

	int W3_DATA_ELEMENT__NULIG = 3;

	/**
	 * CORUB appears in five classes with five different IDs: 4 here, 21 in
	 * W3DataElementWorkingLine, 20 in W3TextWorkingLine, 1 in W3DataElementDocumentation and 6 in
	 * W3ReportElementCall.
	 */
	int W3_DATA_ELEMENT__CORUB = 4;

	int W3_DATA_ELEMENT__CORTOT = 5;

	int W3_DATA_ELEMENT__REPET = 6;

	int W3_DATA_ELEMENT__NRURE = 7;

	int W3_DATA_ELEMENT__INDIC = 8;

	int W3_DATA_ELEMENT__STRCO = 9;

	int W3_DATA_ELEMENT__CLASC = 10;

	int W3_DATA_ELEMENT__LCONT = 11;

	int W3_DATA_ELEMENT__NEGAT = 12;

	int W3_DATA_ELEMENT__SCONT = 13;

	int W3_DATA_ELEMENT__VCONT = 14;

	int W3_DATA_ELEMENT__COFIM = 15;

	int W3_DATA_ELEMENT__NUENM = 16;

	int W3_DATA_ELEMENT__CORUM = 17;

	int W3_DATA_ELEMENT__PICTUS = 18;

	int W3_DATA_ELEMENT__PICTUC = 19;

	int W3_DATA_ELEMENT__SUPIC = 20;

	int W3_DATA_ELEMENT__LORUBI = 21;

	int W3_DATA_ELEMENT__LORUBE = 22;

	int W3_DATA_ELEMENT__PICTUI = 23;

	int W3_DATA_ELEMENT__USAGEI = 24;

	int W3_DATA_ELEMENT__PICTUE = 25;

	int W3_DATA_ELEMENT__LORUBS = 26;

	int W3_DATA_ELEMENT__FILLER = 27;

	int W3_DATA_ELEMENT__TYRUB = 28;

	int W3_DATA_ELEMENT__VARIA = 29;

	/**
	 * 30 is the highest ID, 29 (VARIA), plus 1.
	 */
	int W3_DATA_ELEMENT_FEATURE_COUNT = 30;

	/**
	 * Class ID 5. The getter getW3LineFWorkingLine corresponds to this W3_LINE_FWORKING_LINE
	 * spelling, which every feature constant of the class repeats before its double underscore.
	 */
	int W3_LINE_FWORKING_LINE = 5;

	int W3_LINE_FWORKING_LINE__PARTIE_COMMUNE = 0;

	/**
	 * NOEXT opens the run shared with W3CDLine, two IDs lower than there; the attributes GLMAT to
	 * TA that follow EMPLA, at 27 to 32, are not in W3CDLine.
	 */
	int W3_LINE_FWORKING_LINE__NOEXT = 1;

	int W3_LINE_FWORKING_LINE__ORGAN = 2;

	int W3_LINE_FWORKING_LINE__ACCES = 3;

	int W3_LINE_FWORKING_LINE__RECMO = 4;

	int W3_LINE_FWORKING_LINE__OUVER = 5;

	int W3_LINE_FWORKING_LINE__UNITE = 6;

	int W3_LINE_FWORKING_LINE__BLOCK = 7;

	int W3_LINE_FWORKING_LINE__TYBLO = 8;

	int W3_LINE_FWORKING_LINE__NOKEY = 9;

	int W3_LINE_FWORKING_LINE__REKEY = 10;

	int W3_LINE_FWORKING_LINE__NBCOU = 11;

	int W3_LINE_FWORKING_LINE__NBSYN = 12;

	int W3_LINE_FWORKING_LINE__UTFIC = 13;

	int W3_LINE_FWORKING_LINE__COSTR = 14;

	int W3_LINE_FWORKING_LINE__COFIR = 15;

	int W3_LINE_FWORKING_LINE__COFIS = 16;

	int W3_LINE_FWORKING_LINE__NIVGR = 17;

	int W3_LINE_FWORKING_LINE__LOMAX = 18;

	int W3_LINE_FWORKING_LINE__DOSNU = 19;

	int W3_LINE_FWORKING_LINE__DOSLP = 20;

	int W3_LINE_FWORKING_LINE__ARGUM = 21;

	int W3_LINE_FWORKING_LINE__TYPIC = 22;

	int W3_LINE_FWORKING_LINE__PRVER = 23;

	int W3_LINE_FWORKING_LINE__TYDES = 24;

	int W3_LINE_FWORKING_LINE__NIVEN = 25;

	int W3_LINE_FWORKING_LINE__EMPLA = 26;

	int W3_LINE_FWORKING_LINE__GLMAT = 27;

	int W3_LINE_FWORKING_LINE__GNBFI = 28;

	int W3_LINE_FWORKING_LINE__GNBVA = 29;

	int W3_LINE_FWORKING_LINE__GTSOC = 30;

	int W3_LINE_FWORKING_LINE__GIEMC = 31;

	int W3_LINE_FWORKING_LINE__TA = 32;

	int W3_LINE_FWORKING_LINE__NULI8 = 33;

	int W3_LINE_FWORKING_LINE__FILLER_A = 34;

	/**
	 * The offset against W3CDLine is not the same everywhere: NUVERB, TYBLO2 and DESCA are 38 to
	 * 40 there but 35 to 37 here, a difference of 3 rather than 2.
	 */
	int W3_LINE_FWORKING_LINE__NUVERB = 35;

	int W3_LINE_FWORKING_LINE__TYBLO2 = 36;

	int W3_LINE_FWORKING_LINE__DESCA = 37;

	/**
	 * 38 is the highest ID, 37 (DESCA), plus 1.
	 */
	int W3_LINE_FWORKING_LINE_FEATURE_COUNT = 38;

	/**
	 * W3DataElementWorkingLine has class ID 6 and twenty-three attributes.
	 */
	int W3_DATA_ELEMENT_WORKING_LINE = 6;

	int W3_DATA_ELEMENT_WORKING_LINE__PARTIE_COMMUNE = 0;

	int W3_DATA_ELEMENT_WORKING_LINE__BLANC1 = 1;

	int W3_DATA_ELEMENT_WORKING_LINE__NULIM = 2;

	int W3_DATA_ELEMENT_WORKING_LINE__NULI8 = 3;

	/**
	 * This class and W3TextWorkingLine agree on IDs 0 to 4 (PARTIE_COMMUNE, BLANC1, NULIM, NULI8,
	 * SUITE). After that, this class has NBNIV and DECLA at 5 and 6, where the text class has only
	 * TEXT at 5.
	 */
	int W3_DATA_ELEMENT_WORKING_LINE__SUITE = 4;

	int W3_DATA_ELEMENT_WORKING_LINE__NBNIV = 5;

	int W3_DATA_ELEMENT_WORKING_LINE__DECLA = 6;

	/**
	 * From DIMTA on, both classes list the same names in the same order, each one ID higher here.
	 * DIMTA is 7 here and 6 in W3TextWorkingLine; TYRUB is 22 against 21.
	 */
	int W3_DATA_ELEMENT_WORKING_LINE__DIMTA = 7;

	int W3_DATA_ELEMENT_WORKING_LINE__PROGR = 8;

	int W3_DATA_ELEMENT_WORKING_LINE__CORUM = 9;

	int W3_DATA_ELEMENT_WORKING_LINE__FILLER_A = 10;

	int W3_DATA_ELEMENT_WORKING_LINE__PICTUC = 11;

	int W3_DATA_ELEMENT_WORKING_LINE__USAGEI = 12;

	int W3_DATA_ELEMENT_WORKING_LINE__XINDC = 13;

	int W3_DATA_ELEMENT_WORKING_LINE__B3UN = 14;

	int W3_DATA_ELEMENT_WORKING_LINE__B1UN = 15;

	int W3_DATA_ELEMENT_WORKING_LINE__XPARM = 16;

	int W3_DATA_ELEMENT_WORKING_LINE__TYBLO2 = 17;

	int W3_DATA_ELEMENT_WORKING_LINE__NUVERB = 18;

	int W3_DATA_ELEMENT_WORKING_LINE__DESCA = 19;

	int W3_DATA_ELEMENT_WORKING_LINE__VARIA = 20;

	int W3_DATA_ELEMENT_WORKING_LINE__CORUB = 21;

	int W3_DATA_ELEMENT_WORKING_LINE__TYRUB = 22;

	/**
	 * 23 is the highest ID, 22 (TYRUB), plus 1.
	 */
	int W3_DATA_ELEMENT_WORKING_LINE_FEATURE_COUNT = 23;

	/**
	 * W3TextWorkingLine has class ID 7 and twenty-two attributes.
	 */
	int W3_TEXT_WORKING_LINE = 7;

	int W3_TEXT_WORKING_LINE__PARTIE_COMMUNE = 0;

	int W3_TEXT_WORKING_LINE__BLANC1 = 1;

	int W3_TEXT_WORKING_LINE__NULIM = 2;

	int W3_TEXT_WORKING_LINE__NULI8 = 3;

	int W3_TEXT_WORKING_LINE__SUITE = 4;

	/**
	 * TEXT at 5 is the one attribute this class has that W3DataElementWorkingLine lacks.
	 */
	int W3_TEXT_WORKING_LINE__TEXT = 5;

	int W3_TEXT_WORKING_LINE__DIMTA = 6;

	int W3_TEXT_WORKING_LINE__PROGR = 7;

	int W3_TEXT_WORKING_LINE__CORUM = 8;

	int W3_TEXT_WORKING_LINE__FILLER_A = 9;

	int W3_TEXT_WORKING_LINE__PICTUC = 10;

	int W3_TEXT_WORKING_LINE__USAGEI = 11;

	int W3_TEXT_WORKING_LINE__XINDC = 12;

	int W3_TEXT_WORKING_LINE__B3UN = 13;

	int W3_TEXT_WORKING_LINE__B1UN = 14;

	int W3_TEXT_WORKING_LINE__XPARM = 15;

	int W3_TEXT_WORKING_LINE__TYBLO2 = 16;

	int W3_TEXT_WORKING_LINE__NUVERB = 17;

	int W3_TEXT_WORKING_LINE__DESCA = 18;

	int W3_TEXT_WORKING_LINE__VARIA = 19;

	int W3_TEXT_WORKING_LINE__CORUB = 20;

	int W3_TEXT_WORKING_LINE__TYRUB = 21;

	/**
	 * 22 follows from the 23 of W3DataElementWorkingLine with NBNIV and DECLA taken out and TEXT
	 * added: 23 - 2 + 1.
	 */
	int W3_TEXT_WORKING_LINE_FEATURE_COUNT = 22;

	/**
	 * W3OccursWorkingLine has class ID 8 and only four attributes, IDs 0 to 3.
	 */
	int W3_OCCURS_WORKING_LINE = 8;

	int W3_OCCURS_WORKING_LINE__PARTIE_COMMUNE = 0;

	int W3_OCCURS_WORKING_LINE__FILLER_A = 1;

	int W3_OCCURS_WORKING_LINE__NAME = 2;

	int W3_OCCURS_WORKING_LINE__OCCURS = 3;

	/**
	 * 4 is the smallest nonzero feature count in the package.
	 */
	int W3_OCCURS_WORKING_LINE_FEATURE_COUNT = 4;

	/**
	 * W3CalledMacro has class ID 9 and seventeen attributes, IDs 0 to 16.
	 */
	int W3_CALLED_MACRO = 9;

	int W3_CALLED_MACRO__PARTIE_COMMUNE = 0;

	int W3_CALLED_MACRO__NULIM = 1;

	int W3_CALLED_MACRO__FILLER = 2;

	int W3_CALLED_MACRO__PROGR = 3;

	int W3_CALLED_MACRO__NOMEN = 4;

	int W3_CALLED_MACRO__ZOPAR = 5;

	int W3_CALLED_MACRO__DELIM = 6;

	int W3_CALLED_MACRO__XVENT = 7;

	int W3_CALLED_MACRO__FILLER_A = 8;

	int W3_CALLED_MACRO__SUITEM = 9;

	int W3_CALLED_MACRO__TVPAR = 10;

	int W3_CALLED_MACRO__XINDM = 11;

	int W3_CALLED_MACRO__FILLER_B = 12;

	/**
	 * B1UNB, B1UN, B3UN and B3UNB take 13 to 16 in that order. W3CDLine lists B1UN and B3UN at 34
	 * and 35, while both working-line classes hold them the other way round, with B3UN before
	 * B1UN.
	 */
	int W3_CALLED_MACRO__B1UNB = 13;

	int W3_CALLED_MACRO__B1UN = 14;

	int W3_CALLED_MACRO__B3UN = 15;

	int W3_CALLED_MACRO__B3UNB = 16;

	/**
	 * 17 is the highest ID, 16 (B3UNB), plus 1.
	 */
	int W3_CALLED_MACRO_FEATURE_COUNT = 17;

	/**
	 * Class ID 10. Its getter getW3dataStructure has a lowercase d, so the constant is
	 * W3DATA_STRUCTURE with no underscore after W3, and its feature constants start with
	 * W3DATA_STRUCTURE__.
	 */
	int W3DATA_STRUCTURE = 10;

	int W3DATA_STRUCTURE__PARTIE_COMMUNE = 0;

	int W3DATA_STRUCTURE__COFIC = 1;

	int W3DATA_STRUCTURE__LIFIC = 2;

	int W3DATA_STRUCTURE__FICOM = 3;

	int W3DATA_STRUCTURE__NATEC = 4;

	int W3DATA_STRUCTURE__ECONT = 5;

	/**
	 * 6 is the highest ID, 5 (ECONT), plus 1.
	 */
	int W3DATA_STRUCTURE_FEATURE_COUNT = 6;

	/**
	 * W3DataElementDocumentation has class ID 11 and sixteen attributes. Here CORUB takes ID 1,
	 * right after PARTIE_COMMUNE.
	 */
	int W3_DATA_ELEMENT_DOCUMENTATION = 11;

	int W3_DATA_ELEMENT_DOCUMENTATION__PARTIE_COMMUNE = 0;

	int W3_DATA_ELEMENT_DOCUMENTATION__CORUB = 1;

	int W3_DATA_ELEMENT_DOCUMENTATION__NULIG = 2;

	int W3_DATA_ELEMENT_DOCUMENTATION__VALRU = 3;

	int W3_DATA_ELEMENT_DOCUMENTATION__TYCOD = 4;

	int W3_DATA_ELEMENT_DOCUMENTATION__SAVED = 5;

	int W3_DATA_ELEMENT_DOCUMENTATION__SIGNI = 6;

	int W3_DATA_ELEMENT_DOCUMENTATION__TYVAL = 7;

	int W3_DATA_ELEMENT_DOCUMENTATION__BORNEI = 8;

	int W3_DATA_ELEMENT_DOCUMENTATION__TYBORI = 9;

	int W3_DATA_ELEMENT_DOCUMENTATION__BORNES = 10;

	int W3_DATA_ELEMENT_DOCUMENTATION__TYBORS = 11;

	int W3_DATA_ELEMENT_DOCUMENTATION__NBLTC = 12;

	int W3_DATA_ELEMENT_DOCUMENTATION__LONTC = 13;

	int W3_DATA_ELEMENT_DOCUMENTATION__ADRC = 14;

	int W3_DATA_ELEMENT_DOCUMENTATION__FILLER_A = 15;

	/**
	 * 16 is the highest ID, 15 (FILLER_A), plus 1.
	 */
	int W3_DATA_ELEMENT_DOCUMENTATION_FEATURE_COUNT = 16;

	/**
	 * Class ID 12. The four classes with IDs 12 to 15 all start with PARTIE_COMMUNE, COFIC and
	 * COETA at 0, 1 and 2. Those three IDs therefore match across the four classes, although each
	 * is read through its own getter.
	 */
	int W3_REPORT = 12;

	int W3_REPORT__PARTIE_COMMUNE = 0;

	int W3_REPORT__COFIC = 1;

	int W3_REPORT__COETA = 2;

	int W3_REPORT__LIETA = 3;

	int W3_REPORT__ETCOM = 4;

	int W3_REPORT__NATEC = 5;

	int W3_REPORT__TYETA = 6;

	/**
	 * LOLIB is 7 both here and in W3ReportLayout, but nothing here ties the two together.
	 * W3ReportLayout puts NULIB, NULI4, SAVED9 and NUPOL where this class has LIETA to TYETA.
	 */
	int W3_REPORT__LOLIB = 7;

	int W3_REPORT__NBCAV = 8;

	int W3_REPORT__NBCAP = 9;

	/**
	 * 10 is the highest ID, 9 (NBCAP), plus 1.
	 */
	int W3_REPORT_FEATURE_COUNT = 10;

	/**
	 * W3ReportLayout has class ID 13 and also ten attributes, IDs 0 to 9.
	 */
	int W3_REPORT_LAYOUT = 13;

	int W3_REPORT_LAYOUT__PARTIE_COMMUNE = 0;

	int W3_REPORT_LAYOUT__COFIC = 1;

	int W3_REPORT_LAYOUT__COETA = 2;

	int W3_REPORT_LAYOUT__NULIB = 3;

	int W3_REPORT_LAYOUT__NULI4 = 4;

	int W3_REPORT_LAYOUT__SAVED9 = 5;

	int W3_REPORT_LAYOUT__NUPOL = 6;

	int W3_REPORT_LAYOUT__LOLIB = 7;

	int W3_REPORT_LAYOUT__LIBELL = 8;

	int W3_REPORT_LAYOUT__FILLER = 9;

	/**
	 * 10 is the highest ID, 9 (FILLER), plus 1.
	 */
	int W3_REPORT_LAYOUT_FEATURE_COUNT = 10;

	/**
	 * W3ReportDescription has class ID 14 and twenty attributes, IDs 0 to 19.
	 */
	int W3_REPORT_DESCRIPTION = 14;

	int W3_REPORT_DESCRIPTION__PARTIE_COMMUNE = 0;

	int W3_REPORT_DESCRIPTION__COFIC = 1;

	int W3_REPORT_DESCRIPTION__COETA = 2;

	/**
	 * BLANC1, BLANC2 and BLANC3 are separate attributes at 3, 6 and 17. NULIG sits at 4 here,
	 * against 3 in W3DataElement and W3CommentLine and 2 in W3DataElementDocumentation.
	 */
	int W3_REPORT_DESCRIPTION__BLANC1 = 3;

	int W3_REPORT_DESCRIPTION__NULIG = 4;

	int W3_REPORT_DESCRIPTION__CATEG = 5;

	int W3_REPORT_DESCRIPTION__BLANC2 = 6;

	int W3_REPORT_DESCRIPTION__TYCAT = 7;

	int W3_REPORT_DESCRIPTION__CARAC = 8;

	int W3_REPORT_DESCRIPTION__STRUC = 9;

	int W3_REPORT_DESCRIPTION__NLIB5 = 10;

	int W3_REPORT_DESCRIPTION__SAUT = 11;

	int W3_REPORT_DESCRIPTION__TYSAU = 12;

	int W3_REPORT_DESCRIPTION__LIMAX = 13;

	int W3_REPORT_DESCRIPTION__PERFF = 14;

	int W3_REPORT_DESCRIPTION__PERFS = 15;

	int W3_REPORT_DESCRIPTION__SECTI = 16;

	int W3_REPORT_DESCRIPTION__BLANC3 = 17;

	int W3_REPORT_DESCRIPTION__CONDI = 18;

	int W3_REPORT_DESCRIPTION__FILLER = 19;

	/**
	 * 20 is the highest ID, 19 (FILLER), plus 1.
	 */
	int W3_REPORT_DESCRIPTION_FEATURE_COUNT = 20;

	/**
	 * W3ReportElementCall has class ID 15 and twenty-two attributes, IDs 0 to 21.
	 */
	int W3_REPORT_ELEMENT_CALL = 15;

	int W3_REPORT_ELEMENT_CALL__PARTIE_COMMUNE = 0;

	int W3_REPORT_ELEMENT_CALL__COFIC = 1;

	int W3_REPORT_ELEMENT_CALL__COETA = 2;

	int W3_REPORT_ELEMENT_CALL__STRUC = 3;

	int W3_REPORT_ELEMENT_CALL__DEBRU = 4;

	int W3_REPORT_ELEMENT_CALL__NULRU = 5;

	int W3_REPORT_ELEMENT_CALL__CORUB = 6;

	int W3_REPORT_ELEMENT_CALL__LORUBS = 7;

	int W3_REPORT_ELEMENT_CALL__PICTUS = 8;

	int W3_REPORT_ELEMENT_CALL__OPERA = 9;

	/**
	 * RUSOUW, RUSOUF, RUSOUE, RUSOUR and RUSOUI are consecutive at 10 to 14.
	 */
	int W3_REPORT_ELEMENT_CALL__RUSOUW = 10;

	int W3_REPORT_ELEMENT_CALL__RUSOUF = 11;

	int W3_REPORT_ELEMENT_CALL__RUSOUE = 12;

	int W3_REPORT_ELEMENT_CALL__RUSOUR = 13;

	int W3_REPORT_ELEMENT_CALL__RUSOUI = 14;

	int W3_REPORT_ELEMENT_CALL__CONDIE = 15;

	int W3_REPORT_ELEMENT_CALL__PICTUC = 16;

	int W3_REPORT_ELEMENT_CALL__LIRUB = 17;

	int W3_REPORT_ELEMENT_CALL__FILLER = 18;

	int W3_REPORT_ELEMENT_CALL__NBCRU = 19;

	int W3_REPORT_ELEMENT_CALL__SUPIC = 20;

	int W3_REPORT_ELEMENT_CALL__SUCON = 21;

	/**
	 * 22 is the highest ID, 21 (SUCON), plus 1.
	 */
	int W3_REPORT_ELEMENT_CALL_FEATURE_COUNT = 22;

	/**
	 * Class ID 16 belongs to Class1, which declares no features of its own.
	 */
	int CLASS1 = 16;

	/**
	 * With zero features there are no CLASS1__ constants and no getClass1_ getters, and a loop
	 * from 0 up to this count does nothing.
	 */
	int CLASS1_FEATURE_COUNT = 0;

	/**
	 * W3CommentLine holds the last class ID, 17, so the package defines eighteen classes; a new
	 * class would take 18.
	 */
	int W3_COMMENT_LINE = 17;

	int W3_COMMENT_LINE__PARTIE_COMMUNE = 0;

	int W3_COMMENT_LINE__ADENR = 1;

	int W3_COMMENT_LINE__LGDOVR = 2;

	int W3_COMMENT_LINE__NULIG = 3;

	int W3_COMMENT_LINE__DOCAP = 4;

	int W3_COMMENT_LINE__SYNCO = 5;

	int W3_COMMENT_LINE__ENTITE = 6;

	int W3_COMMENT_LINE__NULI8 = 7;

	int W3_COMMENT_LINE__VCOCA = 8;

	int W3_COMMENT_LINE__VB0FAM = 9;

	int W3_COMMENT_LINE__VB1FAM = 10;

	int W3_COMMENT_LINE__VB3IPR = 11;

	int W3_COMMENT_LINE__COCA = 12;

	int W3_COMMENT_LINE__LGDOC = 13;

	int W3_COMMENT_LINE__SYNMO = 14;

	int W3_COMMENT_LINE__SYNOP = 15;

	int W3_COMMENT_LINE__FILLER = 16;

	int W3_COMMENT_LINE__SYNNB = 17;

	/**
	 * 18 is the highest ID, 17 (SYNNB), plus 1.
	 */
	int W3_COMMENT_LINE_FEATURE_COUNT = 18;

	/**
	 * Returns W3Program's EClass. Literals.W3_PROGRAM stores the value this getter returned when
	 * Literals was initialized. Calling the getter through eINSTANCE works at any time after
	 * init().
	 */
	EClass getW3Program();

	/**
	 * The EReference return type marks a reference feature. Each feature getter name joins class
	 * and feature, so getW3Program_W3library pairs with the int W3_PROGRAM__W3LIBRARY, which is 0.
	 */
	EReference getW3Program_W3library();

	EReference getW3Program_W3cdline();

	EReference getW3Program_W3segment();

	/**
	 * getW3Program_PartieCommune pairs with W3_PROGRAM__PARTIE_COMMUNE: the camel-case part
	 * PartieCommune becomes PARTIE_COMMUNE, while names that are already uppercase, such as
	 * BLANC1, keep their spelling.
	 */
	EAttribute getW3Program_PartieCommune();

	EAttribute getW3Program_BLANC1();

	EAttribute getW3Program_PROGR();

	EAttribute getW3Program_NOMEN();

	EAttribute getW3Program_AUTEU();

	EAttribute getW3Program_VARIA();

	EAttribute getW3Program_CATAL();

	EAttribute getW3Program_CONTI();

	EAttribute getW3Program_FILLER_A();

	EAttribute getW3Program_XSQLRE();

	EAttribute getW3Program_OPAVP();

	EAttribute getW3Program_OPAPR();

	EAttribute getW3Program_CPCOB();

	EAttribute getW3Program_TYPRO();

	EAttribute getW3Program_NAPRO();

	EAttribute getW3Program_TYPRE();

	EAttribute getW3Program_SESSIG();

	EAttribute getW3Program_NATEC();

	EAttribute getW3Program_SYFPR();

	EAttribute getW3Program_COUMAX();

	EAttribute getW3Program_SYMIN();

	EAttribute getW3Program_OPTET();

	EAttribute getW3Program_OPQUE();

	EAttribute getW3Program_BLANC();

	EAttribute getW3Program_SESSID();

	EAttribute getW3Program_FILLER_B();

	EAttribute getW3Program_NUVERG();

	EAttribute getW3Program_COFIM();

	EAttribute getW3Program_NBGEN();

	EAttribute getW3Program_ETPRO();

	/**
	 * The second run of reference getters starts here and continues through
	 * getW3Program_W3commentline, matching IDs 33 to 47.
	 */
	EReference getW3Program_W3dataelement();

	EReference getW3Program_W3linefworkingline();

	EReference getW3Program_W3dataelementworkingline();

	EReference getW3Program_W3textworkingline();

	EReference getW3Program_W3occursworkingline();

	EReference getW3Program_W3calledmacro();

	EReference getW3Program_W3datastructure();

	EReference getW3Program_W3dataelementdocumentation();

	EReference getW3Program_W3report();

	EReference getW3Program_W3program();

	EReference getW3Program_W3reportlayout();

	EReference getW3Program_W3reportdescription();

	EReference getW3Program_W3reportelementcall();

	EReference getW3Program_Class1();

	EReference getW3Program_W3commentline();

	/**
	 * Returns the EClass for class ID 1. The forty-four attribute getters after it follow the same
	 * order as W3_LIBRARY__PARTIE_COMMUNE (0) through W3_LIBRARY__RELEAS (43).
	 */
	EClass getW3Library();

	EAttribute getW3Library_PartieCommune();

	EAttribute getW3Library_APPLI();

	EAttribute getW3Library_LIBIB();

	EAttribute getW3Library_INVDA();

	EAttribute getW3Library_CARVE();

	EAttribute getW3Library_OPTET();

	EAttribute getW3Library_OPQUE();

	EAttribute getW3Library_NLPAG();

	EAttribute getW3Library_SUPSA();

	EAttribute getW3Library_SUPCO();

	EAttribute getW3Library_R7();

	EAttribute getW3Library_OPAVP();

	EAttribute getW3Library_OPAPR();

	EAttribute getW3Library_LANGA();

	EAttribute getW3Library_VARIA();

	EAttribute getW3Library_TYPRO();

	EAttribute getW3Library_APPLIC();

	EAttribute getW3Library_R8();

	EAttribute getW3Library_NIVEAU();

	EAttribute getW3Library_ETABI();

	EAttribute getW3Library_BIPOR();

	EAttribute getW3Library_CVEXT();

	EAttribute getW3Library_QUOTE();

	EAttribute getW3Library_FORDA();

	EAttribute getW3Library_DECPO();

	EAttribute getW3Library_VARIB();

	EAttribute getW3Library_COFOR();

	EAttribute getW3Library_SECUR();

	EAttribute getW3Library_CARHO();

	EAttribute getW3Library_FILLER();

	EAttribute getW3Library_DACTYR();

	EAttribute getW3Library_DACTYV();

	EAttribute getW3Library_DATEC();

	EAttribute getW3Library_CODUTI();

	EAttribute getW3Library_SESSI();

	EAttribute getW3Library_XLANG();

	EAttribute getW3Library_XUTPR();

	EAttribute getW3Library_SIGLE();

	EAttribute getW3Library_CTRAN();

	EAttribute getW3Library_DAT8();

	EAttribute getW3Library_IOVFD();

	EAttribute getW3Library_FORIND();

	EAttribute getW3Library_XBREAK();

	EAttribute getW3Library_RELEAS();

	/**
	 * Returns the EClass for class ID 2. The getter name keeps the capital CD, while its constants
	 * spell the class W3CD_LINE.
	 */
	EClass getW3CDLine();

	EAttribute getW3CDLine_PartieCommune();

	EAttribute getW3CDLine_COFIC();

	EAttribute getW3CDLine_COFCB();

	EAttribute getW3CDLine_NOEXT();

	EAttribute getW3CDLine_ORGAN();

	EAttribute getW3CDLine_ACCES();

	EAttribute getW3CDLine_RECMO();

	EAttribute getW3CDLine_OUVER();

	EAttribute getW3CDLine_UNITE();

	EAttribute getW3CDLine_BLOCK();

	EAttribute getW3CDLine_TYBLO();

	EAttribute getW3CDLine_NOKEY();

	EAttribute getW3CDLine_REKEY();

	EAttribute getW3CDLine_NBCOU();

	EAttribute getW3CDLine_NBSYN();

	EAttribute getW3CDLine_UTFIC();

	EAttribute getW3CDLine_COSTR();

	EAttribute getW3CDLine_COFIR();

	EAttribute getW3CDLine_COFIS();

	EAttribute getW3CDLine_NIVGR();

	EAttribute getW3CDLine_LOMAX();

	EAttribute getW3CDLine_DOSNU();

	EAttribute getW3CDLine_DOSLP();

	EAttribute getW3CDLine_ARGUM();

	EAttribute getW3CDLine_TYPIC();

	EAttribute getW3CDLine_PRVER();

	EAttribute getW3CDLine_TYDES();

	EAttribute getW3CDLine_NIVEN();

	EAttribute getW3CDLine_EMPLA();

	EAttribute getW3CDLine_SUIT1();

	EAttribute getW3CDLine_PROGR();

	EAttribute getW3CDLine_ETPRO();

	EAttribute getW3CDLine_FICHP();

	EAttribute getW3CDLine_NOMEN();

	EAttribute getW3CDLine_B1UN();

	EAttribute getW3CDLine_B3UN();

	EAttribute getW3CDLine_INGADR();

	EAttribute getW3CDLine_NUORSD();

	EAttribute getW3CDLine_NUVERB();

	EAttribute getW3CDLine_TYBLO2();

	EAttribute getW3CDLine_DESCA();

	EAttribute getW3CDLine_VARIA();

	/**
	 * Returns the EClass for class ID 3. Its getters, from getW3Segment_PartieCommune to
	 * getW3Segment_LIBSEG, match IDs 0 to 22 in order.
	 */
	EClass getW3Segment();

	EAttribute getW3Segment_PartieCommune();

	EAttribute getW3Segment_COFIC();

	EAttribute getW3Segment_NUENR();

	EAttribute getW3Segment_FILLER_C();

	EAttribute getW3Segment_FILLER_B();

	EAttribute getW3Segment_VALST();

	EAttribute getW3Segment_COMOU();

	EAttribute getW3Segment_VALMO1();

	EAttribute getW3Segment_VALMO2();

	EAttribute getW3Segment_VALMO3();

	EAttribute getW3Segment_VALMO4();

	EAttribute getW3Segment_VALMO5();

	EAttribute getW3Segment_VALMO6();

	EAttribute getW3Segment_STECO1();

	EAttribute getW3Segment_STECO2();

	EAttribute getW3Segment_STECO3();

	EAttribute getW3Segment_STECO4();

	EAttribute getW3Segment_STECO5();

	EAttribute getW3Segment_STECO6();

	EAttribute getW3Segment_NBENR();

	EAttribute getW3Segment_NBOCC();

	EAttribute getW3Segment_BLANC();

	EAttribute getW3Segment_LIBSEG();

	/**
	 * Returns the EClass for class ID 4; getW3DataElement_VARIA at the end pairs with ID 29.
	 */
	EClass getW3DataElement();

	EAttribute getW3DataElement_PartieCommune();

	EAttribute getW3DataElement_COFIC();

	EAttribute getW3DataElement_NUENR();

	EAttribute getW3DataElement_NULIG();

	EAttribute getW3DataElement_CORUB();

	EAttribute getW3DataElement_CORTOT();

	EAttribute getW3DataElement_REPET();

	EAttribute getW3DataElement_NRURE();

	EAttribute getW3DataElement_INDIC();

	EAttribute getW3DataElement_STRCO();

	EAttribute getW3DataElement_CLASC();

	EAttribute getW3DataElement_LCONT();

	EAttribute getW3DataElement_NEGAT();

	EAttribute getW3DataElement_SCONT();

	EAttribute getW3DataElement_VCONT();

	EAttribute getW3DataElement_COFIM();

	EAttribute getW3DataElement_NUENM();

	EAttribute getW3DataElement_CORUM();

	EAttribute getW3DataElement_PICTUS();

	EAttribute getW3DataElement_PICTUC();

	EAttribute getW3DataElement_SUPIC();

	EAttribute getW3DataElement_LORUBI();

	EAttribute getW3DataElement_LORUBE();

	EAttribute getW3DataElement_PICTUI();

	EAttribute getW3DataElement_USAGEI();

	EAttribute getW3DataElement_PICTUE();

	EAttribute getW3DataElement_LORUBS();

	EAttribute getW3DataElement_FILLER();

	EAttribute getW3DataElement_TYRUB();

	EAttribute getW3DataElement_VARIA();

	/**
	 * Returns the EClass for class ID 5, whose getters end with getW3LineFWorkingLine_DESCA, ID
	 * 37.
	 */
	EClass getW3LineFWorkingLine();

	EAttribute getW3LineFWorkingLine_PartieCommune();

	EAttribute getW3LineFWorkingLine_NOEXT();

	EAttribute getW3LineFWorkingLine_ORGAN();

	EAttribute getW3LineFWorkingLine_ACCES();

	EAttribute getW3LineFWorkingLine_RECMO();

	EAttribute getW3LineFWorkingLine_OUVER();

	EAttribute getW3LineFWorkingLine_UNITE();

	EAttribute getW3LineFWorkingLine_BLOCK();

	EAttribute getW3LineFWorkingLine_TYBLO();

	EAttribute getW3LineFWorkingLine_NOKEY();

	EAttribute getW3LineFWorkingLine_REKEY();

	EAttribute getW3LineFWorkingLine_NBCOU();

	EAttribute getW3LineFWorkingLine_NBSYN();

	EAttribute getW3LineFWorkingLine_UTFIC();

	EAttribute getW3LineFWorkingLine_COSTR();

	EAttribute getW3LineFWorkingLine_COFIR();

	EAttribute getW3LineFWorkingLine_COFIS();

	EAttribute getW3LineFWorkingLine_NIVGR();

	EAttribute getW3LineFWorkingLine_LOMAX();

	EAttribute getW3LineFWorkingLine_DOSNU();

	EAttribute getW3LineFWorkingLine_DOSLP();

	EAttribute getW3LineFWorkingLine_ARGUM();

	EAttribute getW3LineFWorkingLine_TYPIC();

	EAttribute getW3LineFWorkingLine_PRVER();

	EAttribute getW3LineFWorkingLine_TYDES();

	EAttribute getW3LineFWorkingLine_NIVEN();

	EAttribute getW3LineFWorkingLine_EMPLA();

	EAttribute getW3LineFWorkingLine_GLMAT();

	EAttribute getW3LineFWorkingLine_GNBFI();

	EAttribute getW3LineFWorkingLine_GNBVA();

	EAttribute getW3LineFWorkingLine_GTSOC();

	EAttribute getW3LineFWorkingLine_GIEMC();

	EAttribute getW3LineFWorkingLine_TA();

	EAttribute getW3LineFWorkingLine_NULI8();

	EAttribute getW3LineFWorkingLine_FILLER_A();

	EAttribute getW3LineFWorkingLine_NUVERB();

	EAttribute getW3LineFWorkingLine_TYBLO2();

	EAttribute getW3LineFWorkingLine_DESCA();

	/**
	 * Returns the EClass for class ID 6; getW3DataElementWorkingLine_NBNIV and _DECLA are the two
	 * getters the text working line lacks.
	 */
	EClass getW3DataElementWorkingLine();

	EAttribute getW3DataElementWorkingLine_PartieCommune();

	EAttribute getW3DataElementWorkingLine_BLANC1();

	EAttribute getW3DataElementWorkingLine_NULIM();

	EAttribute getW3DataElementWorkingLine_NULI8();

	EAttribute getW3DataElementWorkingLine_SUITE();

	EAttribute getW3DataElementWorkingLine_NBNIV();

	EAttribute getW3DataElementWorkingLine_DECLA();

	EAttribute getW3DataElementWorkingLine_DIMTA();

	EAttribute getW3DataElementWorkingLine_PROGR();

	EAttribute getW3DataElementWorkingLine_CORUM();

	EAttribute getW3DataElementWorkingLine_FILLER_A();

	EAttribute getW3DataElementWorkingLine_PICTUC();

	EAttribute getW3DataElementWorkingLine_USAGEI();

	EAttribute getW3DataElementWorkingLine_XINDC();

	EAttribute getW3DataElementWorkingLine_B3UN();

	EAttribute getW3DataElementWorkingLine_B1UN();

	EAttribute getW3DataElementWorkingLine_XPARM();

	EAttribute getW3DataElementWorkingLine_TYBLO2();

	EAttribute getW3DataElementWorkingLine_NUVERB();

	EAttribute getW3DataElementWorkingLine_DESCA();

	EAttribute getW3DataElementWorkingLine_VARIA();

	EAttribute getW3DataElementWorkingLine_CORUB();

	EAttribute getW3DataElementWorkingLine_TYRUB();

	/**
	 * Returns the EClass for class ID 7; getW3TextWorkingLine_TEXT pairs with ID 5.
	 */
	EClass getW3TextWorkingLine();

	EAttribute getW3TextWorkingLine_PartieCommune();

	EAttribute getW3TextWorkingLine_BLANC1();

	EAttribute getW3TextWorkingLine_NULIM();

	EAttribute getW3TextWorkingLine_NULI8();

	EAttribute getW3TextWorkingLine_SUITE();

	EAttribute getW3TextWorkingLine_TEXT();

	EAttribute getW3TextWorkingLine_DIMTA();

	EAttribute getW3TextWorkingLine_PROGR();

	EAttribute getW3TextWorkingLine_CORUM();

	EAttribute getW3TextWorkingLine_FILLER_A();

	EAttribute getW3TextWorkingLine_PICTUC();

	EAttribute getW3TextWorkingLine_USAGEI();

	EAttribute getW3TextWorkingLine_XINDC();

	EAttribute getW3TextWorkingLine_B3UN();

	EAttribute getW3TextWorkingLine_B1UN();

	EAttribute getW3TextWorkingLine_XPARM();

	EAttribute getW3TextWorkingLine_TYBLO2();

	EAttribute getW3TextWorkingLine_NUVERB();

	EAttribute getW3TextWorkingLine_DESCA();

	EAttribute getW3TextWorkingLine_VARIA();

	EAttribute getW3TextWorkingLine_CORUB();

	EAttribute getW3TextWorkingLine_TYRUB();

	/**
	 * Returns the EClass for class ID 8, which has the four getters PartieCommune, FILLER_A, NAME
	 * and OCCURS.
	 */
	EClass getW3OccursWorkingLine();

	EAttribute getW3OccursWorkingLine_PartieCommune();

	EAttribute getW3OccursWorkingLine_FILLER_A();

	EAttribute getW3OccursWorkingLine_NAME();

	EAttribute getW3OccursWorkingLine_OCCURS();

	/**
	 * Returns the EClass for class ID 9, whose getters run through getW3CalledMacro_B3UNB at ID
	 * 16.
	 */
	EClass getW3CalledMacro();

	EAttribute getW3CalledMacro_PartieCommune();

	EAttribute getW3CalledMacro_NULIM();

	EAttribute getW3CalledMacro_FILLER();

	EAttribute getW3CalledMacro_PROGR();

	EAttribute getW3CalledMacro_NOMEN();

	EAttribute getW3CalledMacro_ZOPAR();

	EAttribute getW3CalledMacro_DELIM();

	EAttribute getW3CalledMacro_XVENT();

	EAttribute getW3CalledMacro_FILLER_A();

	EAttribute getW3CalledMacro_SUITEM();

	EAttribute getW3CalledMacro_TVPAR();

	EAttribute getW3CalledMacro_XINDM();

	EAttribute getW3CalledMacro_FILLER_B();

	EAttribute getW3CalledMacro_B1UNB();

	EAttribute getW3CalledMacro_B1UN();

	EAttribute getW3CalledMacro_B3UN();

	EAttribute getW3CalledMacro_B3UNB();

	/**
	 * The getter names keep the lowercase d of W3dataStructure, so calls must spell it that way.
	 * Its six attribute getters cover IDs 0 to 5.
	 */
	EClass getW3dataStructure();

	EAttribute getW3dataStructure_PartieCommune();

	EAttribute getW3dataStructure_COFIC();

	EAttribute getW3dataStructure_LIFIC();

	EAttribute getW3dataStructure_FICOM();

	EAttribute getW3dataStructure_NATEC();

	EAttribute getW3dataStructure_ECONT();

	/**
	 * Returns the EClass for class ID 11; its getters end with
	 * getW3DataElementDocumentation_FILLER_A at ID 15.
	 */
	EClass getW3DataElementDocumentation();

	EAttribute getW3DataElementDocumentation_PartieCommune();

	EAttribute getW3DataElementDocumentation_CORUB();

	EAttribute getW3DataElementDocumentation_NULIG();

	EAttribute getW3DataElementDocumentation_VALRU();

	EAttribute getW3DataElementDocumentation_TYCOD();

	EAttribute getW3DataElementDocumentation_SAVED();

	EAttribute getW3DataElementDocumentation_SIGNI();

	EAttribute getW3DataElementDocumentation_TYVAL();

	EAttribute getW3DataElementDocumentation_BORNEI();

	EAttribute getW3DataElementDocumentation_TYBORI();

	EAttribute getW3DataElementDocumentation_BORNES();

	EAttribute getW3DataElementDocumentation_TYBORS();

	EAttribute getW3DataElementDocumentation_NBLTC();

	EAttribute getW3DataElementDocumentation_LONTC();

	EAttribute getW3DataElementDocumentation_ADRC();

	EAttribute getW3DataElementDocumentation_FILLER_A();

	/**
	 * Returns the EClass for class ID 12, the first of the four classes that share the COFIC and
	 * COETA positions.
	 */
	EClass getW3Report();

	EAttribute getW3Report_PartieCommune();

	EAttribute getW3Report_COFIC();

	EAttribute getW3Report_COETA();

	EAttribute getW3Report_LIETA();

	EAttribute getW3Report_ETCOM();

	EAttribute getW3Report_NATEC();

	EAttribute getW3Report_TYETA();

	EAttribute getW3Report_LOLIB();

	EAttribute getW3Report_NBCAV();

	EAttribute getW3Report_NBCAP();

	/**
	 * Returns the EClass for class ID 13, with ten attribute getters.
	 */
	EClass getW3ReportLayout();

	EAttribute getW3ReportLayout_PartieCommune();

	EAttribute getW3ReportLayout_COFIC();

	EAttribute getW3ReportLayout_COETA();

	EAttribute getW3ReportLayout_NULIB();

	EAttribute getW3ReportLayout_NULI4();

	EAttribute getW3ReportLayout_SAVED9();

	EAttribute getW3ReportLayout_NUPOL();

	EAttribute getW3ReportLayout_LOLIB();

	EAttribute getW3ReportLayout_LIBELL();

	EAttribute getW3ReportLayout_FILLER();

	/**
	 * Returns the EClass for class ID 14, with twenty attribute getters ending at FILLER.
	 */
	EClass getW3ReportDescription();

	EAttribute getW3ReportDescription_PartieCommune();

	EAttribute getW3ReportDescription_COFIC();

	EAttribute getW3ReportDescription_COETA();

	EAttribute getW3ReportDescription_BLANC1();

	EAttribute getW3ReportDescription_NULIG();

	EAttribute getW3ReportDescription_CATEG();

	EAttribute getW3ReportDescription_BLANC2();

	EAttribute getW3ReportDescription_TYCAT();

	EAttribute getW3ReportDescription_CARAC();

	EAttribute getW3ReportDescription_STRUC();

	EAttribute getW3ReportDescription_NLIB5();

	EAttribute getW3ReportDescription_SAUT();

	EAttribute getW3ReportDescription_TYSAU();

	EAttribute getW3ReportDescription_LIMAX();

	EAttribute getW3ReportDescription_PERFF();

	EAttribute getW3ReportDescription_PERFS();

	EAttribute getW3ReportDescription_SECTI();

	EAttribute getW3ReportDescription_BLANC3();

	EAttribute getW3ReportDescription_CONDI();

	EAttribute getW3ReportDescription_FILLER();

	/**
	 * Returns the EClass for class ID 15, with twenty-two attribute getters ending at SUCON.
	 */
	EClass getW3ReportElementCall();

	EAttribute getW3ReportElementCall_PartieCommune();

	EAttribute getW3ReportElementCall_COFIC();

	EAttribute getW3ReportElementCall_COETA();

	EAttribute getW3ReportElementCall_STRUC();

	EAttribute getW3ReportElementCall_DEBRU();

	EAttribute getW3ReportElementCall_NULRU();

	EAttribute getW3ReportElementCall_CORUB();

	EAttribute getW3ReportElementCall_LORUBS();

	EAttribute getW3ReportElementCall_PICTUS();

	EAttribute getW3ReportElementCall_OPERA();

	EAttribute getW3ReportElementCall_RUSOUW();

	EAttribute getW3ReportElementCall_RUSOUF();

	EAttribute getW3ReportElementCall_RUSOUE();

	EAttribute getW3ReportElementCall_RUSOUR();

	EAttribute getW3ReportElementCall_RUSOUI();

	EAttribute getW3ReportElementCall_CONDIE();

	EAttribute getW3ReportElementCall_PICTUC();

	EAttribute getW3ReportElementCall_LIRUB();

	EAttribute getW3ReportElementCall_FILLER();

	EAttribute getW3ReportElementCall_NBCRU();

	EAttribute getW3ReportElementCall_SUPIC();

	EAttribute getW3ReportElementCall_SUCON();

	/**
	 * getClass1 is the only class getter with no feature getters after it.
	 */
	EClass getClass1();

	/**
	 * Returns the EClass for class ID 17; its eighteen attribute getters, ending with SYNNB, close
	 * the package.
	 */
	EClass getW3CommentLine();

	EAttribute getW3CommentLine_PartieCommune();

	EAttribute getW3CommentLine_ADENR();

	EAttribute getW3CommentLine_LGDOVR();

	EAttribute getW3CommentLine_NULIG();

	EAttribute getW3CommentLine_DOCAP();

	EAttribute getW3CommentLine_SYNCO();

	EAttribute getW3CommentLine_ENTITE();

	EAttribute getW3CommentLine_NULI8();

	EAttribute getW3CommentLine_VCOCA();

	EAttribute getW3CommentLine_VB0FAM();

	EAttribute getW3CommentLine_VB1FAM();

	EAttribute getW3CommentLine_VB3IPR();

	EAttribute getW3CommentLine_COCA();

	EAttribute getW3CommentLine_LGDOC();

	EAttribute getW3CommentLine_SYNMO();

	EAttribute getW3CommentLine_SYNOP();

	EAttribute getW3CommentLine_FILLER();

	EAttribute getW3CommentLine_SYNNB();

	/**
	 * Returns the factory paired with this package. In EMF, instances of these classes are created
	 * through it rather than by constructing the implementation classes directly.
	 */
	W3ModelFactory getW3ModelFactory();

	/**
	 * Each field here is assigned once, when Literals is first used, by calling the matching
	 * getter on eINSTANCE in declaration order. Field names repeat the int constant names of the
	 * outer interface, and inside Literals the simple name means the Literals field. Outside code
	 * writes W3ModelPackage.Literals.W3_PROGRAM for the EClass and W3ModelPackage.W3_PROGRAM for
	 * the int 0.
	 */
	public interface Literals {
		/**
		 * Because this initializer reads eINSTANCE, the first use of Literals forces this
		 * interface's own initialization, and with it W3ModelPackageImpl.init() if that has not
		 * run yet. These fields are not compile-time constants, so they cannot serve as switch
		 * case labels; the int IDs can.
		 */
		EClass W3_PROGRAM = eINSTANCE.getW3Program();

		/**
		 * Typed EReference to match its getter. The three leading references come first here too,
		 * mirroring the int ID order.
		 */
		EReference W3_PROGRAM__W3LIBRARY = eINSTANCE.getW3Program_W3library();

		EReference W3_PROGRAM__W3CDLINE = eINSTANCE.getW3Program_W3cdline();

		EReference W3_PROGRAM__W3SEGMENT = eINSTANCE.getW3Program_W3segment();

		EAttribute W3_PROGRAM__PARTIE_COMMUNE = eINSTANCE.getW3Program_PartieCommune();

		EAttribute W3_PROGRAM__BLANC1 = eINSTANCE.getW3Program_BLANC1();

		EAttribute W3_PROGRAM__PROGR = eINSTANCE.getW3Program_PROGR();

		EAttribute W3_PROGRAM__NOMEN = eINSTANCE.getW3Program_NOMEN();

		EAttribute W3_PROGRAM__AUTEU = eINSTANCE.getW3Program_AUTEU();

		EAttribute W3_PROGRAM__VARIA = eINSTANCE.getW3Program_VARIA();

		EAttribute W3_PROGRAM__CATAL = eINSTANCE.getW3Program_CATAL();

		EAttribute W3_PROGRAM__CONTI = eINSTANCE.getW3Program_CONTI();

		EAttribute W3_PROGRAM__FILLER_A = eINSTANCE.getW3Program_FILLER_A();

		EAttribute W3_PROGRAM__XSQLRE = eINSTANCE.getW3Program_XSQLRE();

		EAttribute W3_PROGRAM__OPAVP = eINSTANCE.getW3Program_OPAVP();

		EAttribute W3_PROGRAM__OPAPR = eINSTANCE.getW3Program_OPAPR();

		EAttribute W3_PROGRAM__CPCOB = eINSTANCE.getW3Program_CPCOB();

		EAttribute W3_PROGRAM__TYPRO = eINSTANCE.getW3Program_TYPRO();

		EAttribute W3_PROGRAM__NAPRO = eINSTANCE.getW3Program_NAPRO();

		EAttribute W3_PROGRAM__TYPRE = eINSTANCE.getW3Program_TYPRE();

		EAttribute W3_PROGRAM__SESSIG = eINSTANCE.getW3Program_SESSIG();

		EAttribute W3_PROGRAM__NATEC = eINSTANCE.getW3Program_NATEC();

		EAttribute W3_PROGRAM__SYFPR = eINSTANCE.getW3Program_SYFPR();

		EAttribute W3_PROGRAM__COUMAX = eINSTANCE.getW3Program_COUMAX();

		EAttribute W3_PROGRAM__SYMIN = eINSTANCE.getW3Program_SYMIN();

		EAttribute W3_PROGRAM__OPTET = eINSTANCE.getW3Program_OPTET();

		EAttribute W3_PROGRAM__OPQUE = eINSTANCE.getW3Program_OPQUE();

		EAttribute W3_PROGRAM__BLANC = eINSTANCE.getW3Program_BLANC();

		EAttribute W3_PROGRAM__SESSID = eINSTANCE.getW3Program_SESSID();

		EAttribute W3_PROGRAM__FILLER_B = eINSTANCE.getW3Program_FILLER_B();

		EAttribute W3_PROGRAM__NUVERG = eINSTANCE.getW3Program_NUVERG();

		EAttribute W3_PROGRAM__COFIM = eINSTANCE.getW3Program_COFIM();

		EAttribute W3_PROGRAM__NBGEN = eINSTANCE.getW3Program_NBGEN();

		EAttribute W3_PROGRAM__ETPRO = eINSTANCE.getW3Program_ETPRO();

		EReference W3_PROGRAM__W3DATAELEMENT = eINSTANCE.getW3Program_W3dataelement();

		EReference W3_PROGRAM__W3LINEFWORKINGLINE = eINSTANCE.getW3Program_W3linefworkingline();

		EReference W3_PROGRAM__W3DATAELEMENTWORKINGLINE = eINSTANCE.getW3Program_W3dataelementworkingline();

		EReference W3_PROGRAM__W3TEXTWORKINGLINE = eINSTANCE.getW3Program_W3textworkingline();

		EReference W3_PROGRAM__W3OCCURSWORKINGLINE = eINSTANCE.getW3Program_W3occursworkingline();

		EReference W3_PROGRAM__W3CALLEDMACRO = eINSTANCE.getW3Program_W3calledmacro();

		EReference W3_PROGRAM__W3DATASTRUCTURE = eINSTANCE.getW3Program_W3datastructure();

		EReference W3_PROGRAM__W3DATAELEMENTDOCUMENTATION = eINSTANCE.getW3Program_W3dataelementdocumentation();

		EReference W3_PROGRAM__W3REPORT = eINSTANCE.getW3Program_W3report();

		EReference W3_PROGRAM__W3PROGRAM = eINSTANCE.getW3Program_W3program();

		EReference W3_PROGRAM__W3REPORTLAYOUT = eINSTANCE.getW3Program_W3reportlayout();

		EReference W3_PROGRAM__W3REPORTDESCRIPTION = eINSTANCE.getW3Program_W3reportdescription();

		EReference W3_PROGRAM__W3REPORTELEMENTCALL = eINSTANCE.getW3Program_W3reportelementcall();

		EReference W3_PROGRAM__CLASS1 = eINSTANCE.getW3Program_Class1();

		EReference W3_PROGRAM__W3COMMENTLINE = eINSTANCE.getW3Program_W3commentline();

		/**
		 * The W3Library entries follow, the class first and then its forty-four attributes in ID
		 * order.
		 */
		EClass W3_LIBRARY = eINSTANCE.getW3Library();

		EAttribute W3_LIBRARY__PARTIE_COMMUNE = eINSTANCE.getW3Library_PartieCommune();

		EAttribute W3_LIBRARY__APPLI = eINSTANCE.getW3Library_APPLI();

		EAttribute W3_LIBRARY__LIBIB = eINSTANCE.getW3Library_LIBIB();

		EAttribute W3_LIBRARY__INVDA = eINSTANCE.getW3Library_INVDA();

		EAttribute W3_LIBRARY__CARVE = eINSTANCE.getW3Library_CARVE();

		EAttribute W3_LIBRARY__OPTET = eINSTANCE.getW3Library_OPTET();

		EAttribute W3_LIBRARY__OPQUE = eINSTANCE.getW3Library_OPQUE();

		EAttribute W3_LIBRARY__NLPAG = eINSTANCE.getW3Library_NLPAG();

		EAttribute W3_LIBRARY__SUPSA = eINSTANCE.getW3Library_SUPSA();

		EAttribute W3_LIBRARY__SUPCO = eINSTANCE.getW3Library_SUPCO();

		EAttribute W3_LIBRARY__R7 = eINSTANCE.getW3Library_R7();

		EAttribute W3_LIBRARY__OPAVP = eINSTANCE.getW3Library_OPAVP();

		EAttribute W3_LIBRARY__OPAPR = eINSTANCE.getW3Library_OPAPR();

		EAttribute W3_LIBRARY__LANGA = eINSTANCE.getW3Library_LANGA();

		EAttribute W3_LIBRARY__VARIA = eINSTANCE.getW3Library_VARIA();

		EAttribute W3_LIBRARY__TYPRO = eINSTANCE.getW3Library_TYPRO();

		EAttribute W3_LIBRARY__APPLIC = eINSTANCE.getW3Library_APPLIC();

		EAttribute W3_LIBRARY__R8 = eINSTANCE.getW3Library_R8();

		EAttribute W3_LIBRARY__NIVEAU = eINSTANCE.getW3Library_NIVEAU();

		EAttribute W3_LIBRARY__ETABI = eINSTANCE.getW3Library_ETABI();

		EAttribute W3_LIBRARY__BIPOR = eINSTANCE.getW3Library_BIPOR();

		EAttribute W3_LIBRARY__CVEXT = eINSTANCE.getW3Library_CVEXT();

		EAttribute W3_LIBRARY__QUOTE = eINSTANCE.getW3Library_QUOTE();

		EAttribute W3_LIBRARY__FORDA = eINSTANCE.getW3Library_FORDA();

		EAttribute W3_LIBRARY__DECPO = eINSTANCE.getW3Library_DECPO();

		EAttribute W3_LIBRARY__VARIB = eINSTANCE.getW3Library_VARIB();

		EAttribute W3_LIBRARY__COFOR = eINSTANCE.getW3Library_COFOR();

		EAttribute W3_LIBRARY__SECUR = eINSTANCE.getW3Library_SECUR();

		EAttribute W3_LIBRARY__CARHO = eINSTANCE.getW3Library_CARHO();

		EAttribute W3_LIBRARY__FILLER = eINSTANCE.getW3Library_FILLER();

		EAttribute W3_LIBRARY__DACTYR = eINSTANCE.getW3Library_DACTYR();

		EAttribute W3_LIBRARY__DACTYV = eINSTANCE.getW3Library_DACTYV();

		EAttribute W3_LIBRARY__DATEC = eINSTANCE.getW3Library_DATEC();

		EAttribute W3_LIBRARY__CODUTI = eINSTANCE.getW3Library_CODUTI();

		EAttribute W3_LIBRARY__SESSI = eINSTANCE.getW3Library_SESSI();

		EAttribute W3_LIBRARY__XLANG = eINSTANCE.getW3Library_XLANG();

		EAttribute W3_LIBRARY__XUTPR = eINSTANCE.getW3Library_XUTPR();

		EAttribute W3_LIBRARY__SIGLE = eINSTANCE.getW3Library_SIGLE();

		EAttribute W3_LIBRARY__CTRAN = eINSTANCE.getW3Library_CTRAN();

		EAttribute W3_LIBRARY__DAT8 = eINSTANCE.getW3Library_DAT8();

		EAttribute W3_LIBRARY__IOVFD = eINSTANCE.getW3Library_IOVFD();

		EAttribute W3_LIBRARY__FORIND = eINSTANCE.getW3Library_FORIND();

		EAttribute W3_LIBRARY__XBREAK = eINSTANCE.getW3Library_XBREAK();

		EAttribute W3_LIBRARY__RELEAS = eINSTANCE.getW3Library_RELEAS();

		/**
		 * Literals.W3CD_LINE__ORGAN, a few lines below, is the attribute whose int ID
		 * W3CD_LINE__ORGAN is 4.
		 */
		EClass W3CD_LINE = eINSTANCE.getW3CDLine();

		EAttribute W3CD_LINE__PARTIE_COMMUNE = eINSTANCE.getW3CDLine_PartieCommune();

		EAttribute W3CD_LINE__COFIC = eINSTANCE.getW3CDLine_COFIC();

		EAttribute W3CD_LINE__COFCB = eINSTANCE.getW3CDLine_COFCB();

		EAttribute W3CD_LINE__NOEXT = eINSTANCE.getW3CDLine_NOEXT();

		EAttribute W3CD_LINE__ORGAN = eINSTANCE.getW3CDLine_ORGAN();

		EAttribute W3CD_LINE__ACCES = eINSTANCE.getW3CDLine_ACCES();

		EAttribute W3CD_LINE__RECMO = eINSTANCE.getW3CDLine_RECMO();

		EAttribute W3CD_LINE__OUVER = eINSTANCE.getW3CDLine_OUVER();

		EAttribute W3CD_LINE__UNITE = eINSTANCE.getW3CDLine_UNITE();

		EAttribute W3CD_LINE__BLOCK = eINSTANCE.getW3CDLine_BLOCK();

		EAttribute W3CD_LINE__TYBLO = eINSTANCE.getW3CDLine_TYBLO();

		EAttribute W3CD_LINE__NOKEY = eINSTANCE.getW3CDLine_NOKEY();

		EAttribute W3CD_LINE__REKEY = eINSTANCE.getW3CDLine_REKEY();

		EAttribute W3CD_LINE__NBCOU = eINSTANCE.getW3CDLine_NBCOU();

		EAttribute W3CD_LINE__NBSYN = eINSTANCE.getW3CDLine_NBSYN();

		EAttribute W3CD_LINE__UTFIC = eINSTANCE.getW3CDLine_UTFIC();

		EAttribute W3CD_LINE__COSTR = eINSTANCE.getW3CDLine_COSTR();

		EAttribute W3CD_LINE__COFIR = eINSTANCE.getW3CDLine_COFIR();

		EAttribute W3CD_LINE__COFIS = eINSTANCE.getW3CDLine_COFIS();

		EAttribute W3CD_LINE__NIVGR = eINSTANCE.getW3CDLine_NIVGR();

		EAttribute W3CD_LINE__LOMAX = eINSTANCE.getW3CDLine_LOMAX();

		EAttribute W3CD_LINE__DOSNU = eINSTANCE.getW3CDLine_DOSNU();

		EAttribute W3CD_LINE__DOSLP = eINSTANCE.getW3CDLine_DOSLP();

		EAttribute W3CD_LINE__ARGUM = eINSTANCE.getW3CDLine_ARGUM();

		EAttribute W3CD_LINE__TYPIC = eINSTANCE.getW3CDLine_TYPIC();

		EAttribute W3CD_LINE__PRVER = eINSTANCE.getW3CDLine_PRVER();

		EAttribute W3CD_LINE__TYDES = eINSTANCE.getW3CDLine_TYDES();

		EAttribute W3CD_LINE__NIVEN = eINSTANCE.getW3CDLine_NIVEN();

		EAttribute W3CD_LINE__EMPLA = eINSTANCE.getW3CDLine_EMPLA();

		EAttribute W3CD_LINE__SUIT1 = eINSTANCE.getW3CDLine_SUIT1();

		EAttribute W3CD_LINE__PROGR = eINSTANCE.getW3CDLine_PROGR();

		EAttribute W3CD_LINE__ETPRO = eINSTANCE.getW3CDLine_ETPRO();

		EAttribute W3CD_LINE__FICHP = eINSTANCE.getW3CDLine_FICHP();

		EAttribute W3CD_LINE__NOMEN = eINSTANCE.getW3CDLine_NOMEN();

		EAttribute W3CD_LINE__B1UN = eINSTANCE.getW3CDLine_B1UN();

		EAttribute W3CD_LINE__B3UN = eINSTANCE.getW3CDLine_B3UN();

		EAttribute W3CD_LINE__INGADR = eINSTANCE.getW3CDLine_INGADR();

		EAttribute W3CD_LINE__NUORSD = eINSTANCE.getW3CDLine_NUORSD();

		EAttribute W3CD_LINE__NUVERB = eINSTANCE.getW3CDLine_NUVERB();

		EAttribute W3CD_LINE__TYBLO2 = eINSTANCE.getW3CDLine_TYBLO2();

		EAttribute W3CD_LINE__DESCA = eINSTANCE.getW3CDLine_DESCA();

		EAttribute W3CD_LINE__VARIA = eINSTANCE.getW3CDLine_VARIA();

		/**
		 * The W3Segment entries follow. For example, Literals.W3_SEGMENT__STECO3 is the attribute
		 * whose int ID is 15.
		 */
		EClass W3_SEGMENT = eINSTANCE.getW3Segment();

		EAttribute W3_SEGMENT__PARTIE_COMMUNE = eINSTANCE.getW3Segment_PartieCommune();

		EAttribute W3_SEGMENT__COFIC = eINSTANCE.getW3Segment_COFIC();

		EAttribute W3_SEGMENT__NUENR = eINSTANCE.getW3Segment_NUENR();

		EAttribute W3_SEGMENT__FILLER_C = eINSTANCE.getW3Segment_FILLER_C();

		EAttribute W3_SEGMENT__FILLER_B = eINSTANCE.getW3Segment_FILLER_B();

		EAttribute W3_SEGMENT__VALST = eINSTANCE.getW3Segment_VALST();

		EAttribute W3_SEGMENT__COMOU = eINSTANCE.getW3Segment_COMOU();

		EAttribute W3_SEGMENT__VALMO1 = eINSTANCE.getW3Segment_VALMO1();

		EAttribute W3_SEGMENT__VALMO2 = eINSTANCE.getW3Segment_VALMO2();

		EAttribute W3_SEGMENT__VALMO3 = eINSTANCE.getW3Segment_VALMO3();

		EAttribute W3_SEGMENT__VALMO4 = eINSTANCE.getW3Segment_VALMO4();

		EAttribute W3_SEGMENT__VALMO5 = eINSTANCE.getW3Segment_VALMO5();

		EAttribute W3_SEGMENT__VALMO6 = eINSTANCE.getW3Segment_VALMO6();

		EAttribute W3_SEGMENT__STECO1 = eINSTANCE.getW3Segment_STECO1();

		EAttribute W3_SEGMENT__STECO2 = eINSTANCE.getW3Segment_STECO2();

		EAttribute W3_SEGMENT__STECO3 = eINSTANCE.getW3Segment_STECO3();

		EAttribute W3_SEGMENT__STECO4 = eINSTANCE.getW3Segment_STECO4();

		EAttribute W3_SEGMENT__STECO5 = eINSTANCE.getW3Segment_STECO5();

		EAttribute W3_SEGMENT__STECO6 = eINSTANCE.getW3Segment_STECO6();

		EAttribute W3_SEGMENT__NBENR = eINSTANCE.getW3Segment_NBENR();

		EAttribute W3_SEGMENT__NBOCC = eINSTANCE.getW3Segment_NBOCC();

		EAttribute W3_SEGMENT__BLANC = eINSTANCE.getW3Segment_BLANC();

		EAttribute W3_SEGMENT__LIBSEG = eINSTANCE.getW3Segment_LIBSEG();

		/**
		 * The W3DataElement entries follow, thirty in all. Literals.W3_DATA_ELEMENT__CORUB
		 * corresponds to ID 4.
		 */
		EClass W3_DATA_ELEMENT = eINSTANCE.getW3DataElement();

		EAttribute W3_DATA_ELEMENT__PARTIE_COMMUNE = eINSTANCE.getW3DataElement_PartieCommune();

		EAttribute W3_DATA_ELEMENT__COFIC = eINSTANCE.getW3DataElement_COFIC();

		EAttribute W3_DATA_ELEMENT__NUENR = eINSTANCE.getW3DataElement_NUENR();

		EAttribute W3_DATA_ELEMENT__NULIG = eINSTANCE.getW3DataElement_NULIG();

		EAttribute W3_DATA_ELEMENT__CORUB = eINSTANCE.getW3DataElement_CORUB();

		EAttribute W3_DATA_ELEMENT__CORTOT = eINSTANCE.getW3DataElement_CORTOT();

		EAttribute W3_DATA_ELEMENT__REPET = eINSTANCE.getW3DataElement_REPET();

		EAttribute W3_DATA_ELEMENT__NRURE = eINSTANCE.getW3DataElement_NRURE();

		EAttribute W3_DATA_ELEMENT__INDIC = eINSTANCE.getW3DataElement_INDIC();

		EAttribute W3_DATA_ELEMENT__STRCO = eINSTANCE.getW3DataElement_STRCO();

		EAttribute W3_DATA_ELEMENT__CLASC = eINSTANCE.getW3DataElement_CLASC();

		EAttribute W3_DATA_ELEMENT__LCONT = eINSTANCE.getW3DataElement_LCONT();

		EAttribute W3_DATA_ELEMENT__NEGAT = eINSTANCE.getW3DataElement_NEGAT();

		EAttribute W3_DATA_ELEMENT__SCONT = eINSTANCE.getW3DataElement_SCONT();

		EAttribute W3_DATA_ELEMENT__VCONT = eINSTANCE.getW3DataElement_VCONT();

		EAttribute W3_DATA_ELEMENT__COFIM = eINSTANCE.getW3DataElement_COFIM();

		EAttribute W3_DATA_ELEMENT__NUENM = eINSTANCE.getW3DataElement_NUENM();

		EAttribute W3_DATA_ELEMENT__CORUM = eINSTANCE.getW3DataElement_CORUM();

		EAttribute W3_DATA_ELEMENT__PICTUS = eINSTANCE.getW3DataElement_PICTUS();

		EAttribute W3_DATA_ELEMENT__PICTUC = eINSTANCE.getW3DataElement_PICTUC();

		EAttribute W3_DATA_ELEMENT__SUPIC = eINSTANCE.getW3DataElement_SUPIC();

		EAttribute W3_DATA_ELEMENT__LORUBI = eINSTANCE.getW3DataElement_LORUBI();

		EAttribute W3_DATA_ELEMENT__LORUBE = eINSTANCE.getW3DataElement_LORUBE();

		EAttribute W3_DATA_ELEMENT__PICTUI = eINSTANCE.getW3DataElement_PICTUI();

		EAttribute W3_DATA_ELEMENT__USAGEI = eINSTANCE.getW3DataElement_USAGEI();

		EAttribute W3_DATA_ELEMENT__PICTUE = eINSTANCE.getW3DataElement_PICTUE();

		EAttribute W3_DATA_ELEMENT__LORUBS = eINSTANCE.getW3DataElement_LORUBS();

		EAttribute W3_DATA_ELEMENT__FILLER = eINSTANCE.getW3DataElement_FILLER();

		EAttribute W3_DATA_ELEMENT__TYRUB = eINSTANCE.getW3DataElement_TYRUB();

		EAttribute W3_DATA_ELEMENT__VARIA = eINSTANCE.getW3DataElement_VARIA();

		/**
		 * The W3LineFWorkingLine entries follow. Literals.W3_LINE_FWORKING_LINE__ORGAN corresponds
		 * to ID 2, not the 4 of W3CD_LINE__ORGAN.
		 */
		EClass W3_LINE_FWORKING_LINE = eINSTANCE.getW3LineFWorkingLine();

		EAttribute W3_LINE_FWORKING_LINE__PARTIE_COMMUNE = eINSTANCE.getW3LineFWorkingLine_PartieCommune();

		EAttribute W3_LINE_FWORKING_LINE__NOEXT = eINSTANCE.getW3LineFWorkingLine_NOEXT();

		EAttribute W3_LINE_FWORKING_LINE__ORGAN = eINSTANCE.getW3LineFWorkingLine_ORGAN();

		EAttribute W3_LINE_FWORKING_LINE__ACCES = eINSTANCE.getW3LineFWorkingLine_ACCES();

		EAttribute W3_LINE_FWORKING_LINE__RECMO = eINSTANCE.getW3LineFWorkingLine_RECMO();

		EAttribute W3_LINE_FWORKING_LINE__OUVER = eINSTANCE.getW3LineFWorkingLine_OUVER();

		EAttribute W3_LINE_FWORKING_LINE__UNITE = eINSTANCE.getW3LineFWorkingLine_UNITE();

		EAttribute W3_LINE_FWORKING_LINE__BLOCK = eINSTANCE.getW3LineFWorkingLine_BLOCK();

		EAttribute W3_LINE_FWORKING_LINE__TYBLO = eINSTANCE.getW3LineFWorkingLine_TYBLO();

		EAttribute W3_LINE_FWORKING_LINE__NOKEY = eINSTANCE.getW3LineFWorkingLine_NOKEY();

		EAttribute W3_LINE_FWORKING_LINE__REKEY = eINSTANCE.getW3LineFWorkingLine_REKEY();

		EAttribute W3_LINE_FWORKING_LINE__NBCOU = eINSTANCE.getW3LineFWorkingLine_NBCOU();

		EAttribute W3_LINE_FWORKING_LINE__NBSYN = eINSTANCE.getW3LineFWorkingLine_NBSYN();

		EAttribute W3_LINE_FWORKING_LINE__UTFIC = eINSTANCE.getW3LineFWorkingLine_UTFIC();

		EAttribute W3_LINE_FWORKING_LINE__COSTR = eINSTANCE.getW3LineFWorkingLine_COSTR();

		EAttribute W3_LINE_FWORKING_LINE__COFIR = eINSTANCE.getW3LineFWorkingLine_COFIR();

		EAttribute W3_LINE_FWORKING_LINE__COFIS = eINSTANCE.getW3LineFWorkingLine_COFIS();

		EAttribute W3_LINE_FWORKING_LINE__NIVGR = eINSTANCE.getW3LineFWorkingLine_NIVGR();

		EAttribute W3_LINE_FWORKING_LINE__LOMAX = eINSTANCE.getW3LineFWorkingLine_LOMAX();

		EAttribute W3_LINE_FWORKING_LINE__DOSNU = eINSTANCE.getW3LineFWorkingLine_DOSNU();

		EAttribute W3_LINE_FWORKING_LINE__DOSLP = eINSTANCE.getW3LineFWorkingLine_DOSLP();

		EAttribute W3_LINE_FWORKING_LINE__ARGUM = eINSTANCE.getW3LineFWorkingLine_ARGUM();

		EAttribute W3_LINE_FWORKING_LINE__TYPIC = eINSTANCE.getW3LineFWorkingLine_TYPIC();

		EAttribute W3_LINE_FWORKING_LINE__PRVER = eINSTANCE.getW3LineFWorkingLine_PRVER();

		EAttribute W3_LINE_FWORKING_LINE__TYDES = eINSTANCE.getW3LineFWorkingLine_TYDES();

		EAttribute W3_LINE_FWORKING_LINE__NIVEN = eINSTANCE.getW3LineFWorkingLine_NIVEN();

		EAttribute W3_LINE_FWORKING_LINE__EMPLA = eINSTANCE.getW3LineFWorkingLine_EMPLA();

		EAttribute W3_LINE_FWORKING_LINE__GLMAT = eINSTANCE.getW3LineFWorkingLine_GLMAT();

		EAttribute W3_LINE_FWORKING_LINE__GNBFI = eINSTANCE.getW3LineFWorkingLine_GNBFI();

		EAttribute W3_LINE_FWORKING_LINE__GNBVA = eINSTANCE.getW3LineFWorkingLine_GNBVA();

		EAttribute W3_LINE_FWORKING_LINE__GTSOC = eINSTANCE.getW3LineFWorkingLine_GTSOC();

		EAttribute W3_LINE_FWORKING_LINE__GIEMC = eINSTANCE.getW3LineFWorkingLine_GIEMC();

		EAttribute W3_LINE_FWORKING_LINE__TA = eINSTANCE.getW3LineFWorkingLine_TA();

		EAttribute W3_LINE_FWORKING_LINE__NULI8 = eINSTANCE.getW3LineFWorkingLine_NULI8();

		EAttribute W3_LINE_FWORKING_LINE__FILLER_A = eINSTANCE.getW3LineFWorkingLine_FILLER_A();

		EAttribute W3_LINE_FWORKING_LINE__NUVERB = eINSTANCE.getW3LineFWorkingLine_NUVERB();

		EAttribute W3_LINE_FWORKING_LINE__TYBLO2 = eINSTANCE.getW3LineFWorkingLine_TYBLO2();

		EAttribute W3_LINE_FWORKING_LINE__DESCA = eINSTANCE.getW3LineFWorkingLine_DESCA();

		/**
		 * The W3DataElementWorkingLine entries follow.
		 * Literals.W3_DATA_ELEMENT_WORKING_LINE__DIMTA corresponds to ID 7.
		 */
		EClass W3_DATA_ELEMENT_WORKING_LINE = eINSTANCE.getW3DataElementWorkingLine();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__PARTIE_COMMUNE = eINSTANCE.getW3DataElementWorkingLine_PartieCommune();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__BLANC1 = eINSTANCE.getW3DataElementWorkingLine_BLANC1();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__NULIM = eINSTANCE.getW3DataElementWorkingLine_NULIM();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__NULI8 = eINSTANCE.getW3DataElementWorkingLine_NULI8();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__SUITE = eINSTANCE.getW3DataElementWorkingLine_SUITE();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__NBNIV = eINSTANCE.getW3DataElementWorkingLine_NBNIV();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__DECLA = eINSTANCE.getW3DataElementWorkingLine_DECLA();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__DIMTA = eINSTANCE.getW3DataElementWorkingLine_DIMTA();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__PROGR = eINSTANCE.getW3DataElementWorkingLine_PROGR();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__CORUM = eINSTANCE.getW3DataElementWorkingLine_CORUM();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__FILLER_A = eINSTANCE.getW3DataElementWorkingLine_FILLER_A();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__PICTUC = eINSTANCE.getW3DataElementWorkingLine_PICTUC();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__USAGEI = eINSTANCE.getW3DataElementWorkingLine_USAGEI();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__XINDC = eINSTANCE.getW3DataElementWorkingLine_XINDC();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__B3UN = eINSTANCE.getW3DataElementWorkingLine_B3UN();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__B1UN = eINSTANCE.getW3DataElementWorkingLine_B1UN();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__XPARM = eINSTANCE.getW3DataElementWorkingLine_XPARM();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__TYBLO2 = eINSTANCE.getW3DataElementWorkingLine_TYBLO2();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__NUVERB = eINSTANCE.getW3DataElementWorkingLine_NUVERB();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__DESCA = eINSTANCE.getW3DataElementWorkingLine_DESCA();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__VARIA = eINSTANCE.getW3DataElementWorkingLine_VARIA();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__CORUB = eINSTANCE.getW3DataElementWorkingLine_CORUB();

		EAttribute W3_DATA_ELEMENT_WORKING_LINE__TYRUB = eINSTANCE.getW3DataElementWorkingLine_TYRUB();

		/**
		 * The W3TextWorkingLine entries follow. Literals.W3_TEXT_WORKING_LINE__DIMTA corresponds
		 * to ID 6, one below its counterpart above.
		 */
		EClass W3_TEXT_WORKING_LINE = eINSTANCE.getW3TextWorkingLine();

		EAttribute W3_TEXT_WORKING_LINE__PARTIE_COMMUNE = eINSTANCE.getW3TextWorkingLine_PartieCommune();

		EAttribute W3_TEXT_WORKING_LINE__BLANC1 = eINSTANCE.getW3TextWorkingLine_BLANC1();

		EAttribute W3_TEXT_WORKING_LINE__NULIM = eINSTANCE.getW3TextWorkingLine_NULIM();

		EAttribute W3_TEXT_WORKING_LINE__NULI8 = eINSTANCE.getW3TextWorkingLine_NULI8();

		EAttribute W3_TEXT_WORKING_LINE__SUITE = eINSTANCE.getW3TextWorkingLine_SUITE();

		EAttribute W3_TEXT_WORKING_LINE__TEXT = eINSTANCE.getW3TextWorkingLine_TEXT();

		EAttribute W3_TEXT_WORKING_LINE__DIMTA = eINSTANCE.getW3TextWorkingLine_DIMTA();

		EAttribute W3_TEXT_WORKING_LINE__PROGR = eINSTANCE.getW3TextWorkingLine_PROGR();

		EAttribute W3_TEXT_WORKING_LINE__CORUM = eINSTANCE.getW3TextWorkingLine_CORUM();

		EAttribute W3_TEXT_WORKING_LINE__FILLER_A = eINSTANCE.getW3TextWorkingLine_FILLER_A();

		EAttribute W3_TEXT_WORKING_LINE__PICTUC = eINSTANCE.getW3TextWorkingLine_PICTUC();

		EAttribute W3_TEXT_WORKING_LINE__USAGEI = eINSTANCE.getW3TextWorkingLine_USAGEI();

		EAttribute W3_TEXT_WORKING_LINE__XINDC = eINSTANCE.getW3TextWorkingLine_XINDC();

		EAttribute W3_TEXT_WORKING_LINE__B3UN = eINSTANCE.getW3TextWorkingLine_B3UN();

		EAttribute W3_TEXT_WORKING_LINE__B1UN = eINSTANCE.getW3TextWorkingLine_B1UN();

		EAttribute W3_TEXT_WORKING_LINE__XPARM = eINSTANCE.getW3TextWorkingLine_XPARM();

		EAttribute W3_TEXT_WORKING_LINE__TYBLO2 = eINSTANCE.getW3TextWorkingLine_TYBLO2();

		EAttribute W3_TEXT_WORKING_LINE__NUVERB = eINSTANCE.getW3TextWorkingLine_NUVERB();

		EAttribute W3_TEXT_WORKING_LINE__DESCA = eINSTANCE.getW3TextWorkingLine_DESCA();

		EAttribute W3_TEXT_WORKING_LINE__VARIA = eINSTANCE.getW3TextWorkingLine_VARIA();

		EAttribute W3_TEXT_WORKING_LINE__CORUB = eINSTANCE.getW3TextWorkingLine_CORUB();

		EAttribute W3_TEXT_WORKING_LINE__TYRUB = eINSTANCE.getW3TextWorkingLine_TYRUB();

		/**
		 * The W3OccursWorkingLine entries follow, only four of them.
		 */
		EClass W3_OCCURS_WORKING_LINE = eINSTANCE.getW3OccursWorkingLine();

		EAttribute W3_OCCURS_WORKING_LINE__PARTIE_COMMUNE = eINSTANCE.getW3OccursWorkingLine_PartieCommune();

		EAttribute W3_OCCURS_WORKING_LINE__FILLER_A = eINSTANCE.getW3OccursWorkingLine_FILLER_A();

		EAttribute W3_OCCURS_WORKING_LINE__NAME = eINSTANCE.getW3OccursWorkingLine_NAME();

		EAttribute W3_OCCURS_WORKING_LINE__OCCURS = eINSTANCE.getW3OccursWorkingLine_OCCURS();

		/**
		 * The W3CalledMacro entries follow, ending with the B1UNB, B1UN, B3UN, B3UNB group at IDs
		 * 13 to 16.
		 */
		EClass W3_CALLED_MACRO = eINSTANCE.getW3CalledMacro();

		EAttribute W3_CALLED_MACRO__PARTIE_COMMUNE = eINSTANCE.getW3CalledMacro_PartieCommune();

		EAttribute W3_CALLED_MACRO__NULIM = eINSTANCE.getW3CalledMacro_NULIM();

		EAttribute W3_CALLED_MACRO__FILLER = eINSTANCE.getW3CalledMacro_FILLER();

		EAttribute W3_CALLED_MACRO__PROGR = eINSTANCE.getW3CalledMacro_PROGR();

		EAttribute W3_CALLED_MACRO__NOMEN = eINSTANCE.getW3CalledMacro_NOMEN();

		EAttribute W3_CALLED_MACRO__ZOPAR = eINSTANCE.getW3CalledMacro_ZOPAR();

		EAttribute W3_CALLED_MACRO__DELIM = eINSTANCE.getW3CalledMacro_DELIM();

		EAttribute W3_CALLED_MACRO__XVENT = eINSTANCE.getW3CalledMacro_XVENT();

		EAttribute W3_CALLED_MACRO__FILLER_A = eINSTANCE.getW3CalledMacro_FILLER_A();

		EAttribute W3_CALLED_MACRO__SUITEM = eINSTANCE.getW3CalledMacro_SUITEM();

		EAttribute W3_CALLED_MACRO__TVPAR = eINSTANCE.getW3CalledMacro_TVPAR();

		EAttribute W3_CALLED_MACRO__XINDM = eINSTANCE.getW3CalledMacro_XINDM();

		EAttribute W3_CALLED_MACRO__FILLER_B = eINSTANCE.getW3CalledMacro_FILLER_B();

		EAttribute W3_CALLED_MACRO__B1UNB = eINSTANCE.getW3CalledMacro_B1UNB();

		EAttribute W3_CALLED_MACRO__B1UN = eINSTANCE.getW3CalledMacro_B1UN();

		EAttribute W3_CALLED_MACRO__B3UN = eINSTANCE.getW3CalledMacro_B3UN();

		EAttribute W3_CALLED_MACRO__B3UNB = eINSTANCE.getW3CalledMacro_B3UNB();

		/**
		 * The W3dataStructure entries follow; the field spelling W3DATA_STRUCTURE comes from the
		 * lowercase-d getter.
		 */
		EClass W3DATA_STRUCTURE = eINSTANCE.getW3dataStructure();

		EAttribute W3DATA_STRUCTURE__PARTIE_COMMUNE = eINSTANCE.getW3dataStructure_PartieCommune();

		EAttribute W3DATA_STRUCTURE__COFIC = eINSTANCE.getW3dataStructure_COFIC();

		EAttribute W3DATA_STRUCTURE__LIFIC = eINSTANCE.getW3dataStructure_LIFIC();

		EAttribute W3DATA_STRUCTURE__FICOM = eINSTANCE.getW3dataStructure_FICOM();

		EAttribute W3DATA_STRUCTURE__NATEC = eINSTANCE.getW3dataStructure_NATEC();

		EAttribute W3DATA_STRUCTURE__ECONT = eINSTANCE.getW3dataStructure_ECONT();

		/**
		 * The W3DataElementDocumentation entries follow.
		 * Literals.W3_DATA_ELEMENT_DOCUMENTATION__CORUB corresponds to ID 1.
		 */
		EClass W3_DATA_ELEMENT_DOCUMENTATION = eINSTANCE.getW3DataElementDocumentation();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__PARTIE_COMMUNE = eINSTANCE.getW3DataElementDocumentation_PartieCommune();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__CORUB = eINSTANCE.getW3DataElementDocumentation_CORUB();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__NULIG = eINSTANCE.getW3DataElementDocumentation_NULIG();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__VALRU = eINSTANCE.getW3DataElementDocumentation_VALRU();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__TYCOD = eINSTANCE.getW3DataElementDocumentation_TYCOD();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__SAVED = eINSTANCE.getW3DataElementDocumentation_SAVED();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__SIGNI = eINSTANCE.getW3DataElementDocumentation_SIGNI();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__TYVAL = eINSTANCE.getW3DataElementDocumentation_TYVAL();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__BORNEI = eINSTANCE.getW3DataElementDocumentation_BORNEI();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__TYBORI = eINSTANCE.getW3DataElementDocumentation_TYBORI();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__BORNES = eINSTANCE.getW3DataElementDocumentation_BORNES();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__TYBORS = eINSTANCE.getW3DataElementDocumentation_TYBORS();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__NBLTC = eINSTANCE.getW3DataElementDocumentation_NBLTC();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__LONTC = eINSTANCE.getW3DataElementDocumentation_LONTC();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__ADRC = eINSTANCE.getW3DataElementDocumentation_ADRC();

		EAttribute W3_DATA_ELEMENT_DOCUMENTATION__FILLER_A = eINSTANCE.getW3DataElementDocumentation_FILLER_A();

		/**
		 * The W3Report entries follow; the first three line up by ID with those of the next three
		 * classes.
		 */
		EClass W3_REPORT = eINSTANCE.getW3Report();

		EAttribute W3_REPORT__PARTIE_COMMUNE = eINSTANCE.getW3Report_PartieCommune();

		EAttribute W3_REPORT__COFIC = eINSTANCE.getW3Report_COFIC();

		EAttribute W3_REPORT__COETA = eINSTANCE.getW3Report_COETA();

		EAttribute W3_REPORT__LIETA = eINSTANCE.getW3Report_LIETA();

		EAttribute W3_REPORT__ETCOM = eINSTANCE.getW3Report_ETCOM();

		EAttribute W3_REPORT__NATEC = eINSTANCE.getW3Report_NATEC();

		EAttribute W3_REPORT__TYETA = eINSTANCE.getW3Report_TYETA();

		EAttribute W3_REPORT__LOLIB = eINSTANCE.getW3Report_LOLIB();

		EAttribute W3_REPORT__NBCAV = eINSTANCE.getW3Report_NBCAV();

		EAttribute W3_REPORT__NBCAP = eINSTANCE.getW3Report_NBCAP();

		/**
		 * The W3ReportLayout entries follow. Literals.W3_REPORT_LAYOUT__LOLIB corresponds to ID 7,
		 * the same number as W3_REPORT__LOLIB.
		 */
		EClass W3_REPORT_LAYOUT = eINSTANCE.getW3ReportLayout();

		EAttribute W3_REPORT_LAYOUT__PARTIE_COMMUNE = eINSTANCE.getW3ReportLayout_PartieCommune();

		EAttribute W3_REPORT_LAYOUT__COFIC = eINSTANCE.getW3ReportLayout_COFIC();

		EAttribute W3_REPORT_LAYOUT__COETA = eINSTANCE.getW3ReportLayout_COETA();

		EAttribute W3_REPORT_LAYOUT__NULIB = eINSTANCE.getW3ReportLayout_NULIB();

		EAttribute W3_REPORT_LAYOUT__NULI4 = eINSTANCE.getW3ReportLayout_NULI4();

		EAttribute W3_REPORT_LAYOUT__SAVED9 = eINSTANCE.getW3ReportLayout_SAVED9();

		EAttribute W3_REPORT_LAYOUT__NUPOL = eINSTANCE.getW3ReportLayout_NUPOL();

		EAttribute W3_REPORT_LAYOUT__LOLIB = eINSTANCE.getW3ReportLayout_LOLIB();

		EAttribute W3_REPORT_LAYOUT__LIBELL = eINSTANCE.getW3ReportLayout_LIBELL();

		EAttribute W3_REPORT_LAYOUT__FILLER = eINSTANCE.getW3ReportLayout_FILLER();

		/**
		 * The W3ReportDescription entries follow, twenty in all, including the three BLANC
		 * attributes.
		 */
		EClass W3_REPORT_DESCRIPTION = eINSTANCE.getW3ReportDescription();

		EAttribute W3_REPORT_DESCRIPTION__PARTIE_COMMUNE = eINSTANCE.getW3ReportDescription_PartieCommune();

		EAttribute W3_REPORT_DESCRIPTION__COFIC = eINSTANCE.getW3ReportDescription_COFIC();

		EAttribute W3_REPORT_DESCRIPTION__COETA = eINSTANCE.getW3ReportDescription_COETA();

		EAttribute W3_REPORT_DESCRIPTION__BLANC1 = eINSTANCE.getW3ReportDescription_BLANC1();

		EAttribute W3_REPORT_DESCRIPTION__NULIG = eINSTANCE.getW3ReportDescription_NULIG();

		EAttribute W3_REPORT_DESCRIPTION__CATEG = eINSTANCE.getW3ReportDescription_CATEG();

		EAttribute W3_REPORT_DESCRIPTION__BLANC2 = eINSTANCE.getW3ReportDescription_BLANC2();

		EAttribute W3_REPORT_DESCRIPTION__TYCAT = eINSTANCE.getW3ReportDescription_TYCAT();

		EAttribute W3_REPORT_DESCRIPTION__CARAC = eINSTANCE.getW3ReportDescription_CARAC();

		EAttribute W3_REPORT_DESCRIPTION__STRUC = eINSTANCE.getW3ReportDescription_STRUC();

		EAttribute W3_REPORT_DESCRIPTION__NLIB5 = eINSTANCE.getW3ReportDescription_NLIB5();

		EAttribute W3_REPORT_DESCRIPTION__SAUT = eINSTANCE.getW3ReportDescription_SAUT();

		EAttribute W3_REPORT_DESCRIPTION__TYSAU = eINSTANCE.getW3ReportDescription_TYSAU();

		EAttribute W3_REPORT_DESCRIPTION__LIMAX = eINSTANCE.getW3ReportDescription_LIMAX();

		EAttribute W3_REPORT_DESCRIPTION__PERFF = eINSTANCE.getW3ReportDescription_PERFF();

		EAttribute W3_REPORT_DESCRIPTION__PERFS = eINSTANCE.getW3ReportDescription_PERFS();

		EAttribute W3_REPORT_DESCRIPTION__SECTI = eINSTANCE.getW3ReportDescription_SECTI();

		EAttribute W3_REPORT_DESCRIPTION__BLANC3 = eINSTANCE.getW3ReportDescription_BLANC3();

		EAttribute W3_REPORT_DESCRIPTION__CONDI = eINSTANCE.getW3ReportDescription_CONDI();

		EAttribute W3_REPORT_DESCRIPTION__FILLER = eINSTANCE.getW3ReportDescription_FILLER();

		/**
		 * The W3ReportElementCall entries follow, twenty-two in all.
		 */
		EClass W3_REPORT_ELEMENT_CALL = eINSTANCE.getW3ReportElementCall();

		EAttribute W3_REPORT_ELEMENT_CALL__PARTIE_COMMUNE = eINSTANCE.getW3ReportElementCall_PartieCommune();

		EAttribute W3_REPORT_ELEMENT_CALL__COFIC = eINSTANCE.getW3ReportElementCall_COFIC();

		EAttribute W3_REPORT_ELEMENT_CALL__COETA = eINSTANCE.getW3ReportElementCall_COETA();

		EAttribute W3_REPORT_ELEMENT_CALL__STRUC = eINSTANCE.getW3ReportElementCall_STRUC();

		EAttribute W3_REPORT_ELEMENT_CALL__DEBRU = eINSTANCE.getW3ReportElementCall_DEBRU();

		EAttribute W3_REPORT_ELEMENT_CALL__NULRU = eINSTANCE.getW3ReportElementCall_NULRU();

		EAttribute W3_REPORT_ELEMENT_CALL__CORUB = eINSTANCE.getW3ReportElementCall_CORUB();

		EAttribute W3_REPORT_ELEMENT_CALL__LORUBS = eINSTANCE.getW3ReportElementCall_LORUBS();

		EAttribute W3_REPORT_ELEMENT_CALL__PICTUS = eINSTANCE.getW3ReportElementCall_PICTUS();

		EAttribute W3_REPORT_ELEMENT_CALL__OPERA = eINSTANCE.getW3ReportElementCall_OPERA();

		EAttribute W3_REPORT_ELEMENT_CALL__RUSOUW = eINSTANCE.getW3ReportElementCall_RUSOUW();

		EAttribute W3_REPORT_ELEMENT_CALL__RUSOUF = eINSTANCE.getW3ReportElementCall_RUSOUF();

		EAttribute W3_REPORT_ELEMENT_CALL__RUSOUE = eINSTANCE.getW3ReportElementCall_RUSOUE();

		EAttribute W3_REPORT_ELEMENT_CALL__RUSOUR = eINSTANCE.getW3ReportElementCall_RUSOUR();

		EAttribute W3_REPORT_ELEMENT_CALL__RUSOUI = eINSTANCE.getW3ReportElementCall_RUSOUI();

		EAttribute W3_REPORT_ELEMENT_CALL__CONDIE = eINSTANCE.getW3ReportElementCall_CONDIE();

		EAttribute W3_REPORT_ELEMENT_CALL__PICTUC = eINSTANCE.getW3ReportElementCall_PICTUC();

		EAttribute W3_REPORT_ELEMENT_CALL__LIRUB = eINSTANCE.getW3ReportElementCall_LIRUB();

		EAttribute W3_REPORT_ELEMENT_CALL__FILLER = eINSTANCE.getW3ReportElementCall_FILLER();

		EAttribute W3_REPORT_ELEMENT_CALL__NBCRU = eINSTANCE.getW3ReportElementCall_NBCRU();

		EAttribute W3_REPORT_ELEMENT_CALL__SUPIC = eINSTANCE.getW3ReportElementCall_SUPIC();

		EAttribute W3_REPORT_ELEMENT_CALL__SUCON = eINSTANCE.getW3ReportElementCall_SUCON();

		/**
		 * Class1 has an EClass entry but no feature entries, since its feature count is 0.
		 */
		EClass CLASS1 = eINSTANCE.getClass1();

		/**
		 * The W3CommentLine entries are the last block, matching class ID 17.
		 */
		EClass W3_COMMENT_LINE = eINSTANCE.getW3CommentLine();

		EAttribute W3_COMMENT_LINE__PARTIE_COMMUNE = eINSTANCE.getW3CommentLine_PartieCommune();

		EAttribute W3_COMMENT_LINE__ADENR = eINSTANCE.getW3CommentLine_ADENR();

		EAttribute W3_COMMENT_LINE__LGDOVR = eINSTANCE.getW3CommentLine_LGDOVR();

		EAttribute W3_COMMENT_LINE__NULIG = eINSTANCE.getW3CommentLine_NULIG();

		EAttribute W3_COMMENT_LINE__DOCAP = eINSTANCE.getW3CommentLine_DOCAP();

		EAttribute W3_COMMENT_LINE__SYNCO = eINSTANCE.getW3CommentLine_SYNCO();

		EAttribute W3_COMMENT_LINE__ENTITE = eINSTANCE.getW3CommentLine_ENTITE();

		EAttribute W3_COMMENT_LINE__NULI8 = eINSTANCE.getW3CommentLine_NULI8();

		EAttribute W3_COMMENT_LINE__VCOCA = eINSTANCE.getW3CommentLine_VCOCA();

		EAttribute W3_COMMENT_LINE__VB0FAM = eINSTANCE.getW3CommentLine_VB0FAM();

		EAttribute W3_COMMENT_LINE__VB1FAM = eINSTANCE.getW3CommentLine_VB1FAM();

		EAttribute W3_COMMENT_LINE__VB3IPR = eINSTANCE.getW3CommentLine_VB3IPR();

		EAttribute W3_COMMENT_LINE__COCA = eINSTANCE.getW3CommentLine_COCA();

		EAttribute W3_COMMENT_LINE__LGDOC = eINSTANCE.getW3CommentLine_LGDOC();

		EAttribute W3_COMMENT_LINE__SYNMO = eINSTANCE.getW3CommentLine_SYNMO();

		EAttribute W3_COMMENT_LINE__SYNOP = eINSTANCE.getW3CommentLine_SYNOP();

		EAttribute W3_COMMENT_LINE__FILLER = eINSTANCE.getW3CommentLine_FILLER();

		/**
		 * This last field corresponds to W3_COMMENT_LINE__SYNNB, ID 17, one below
		 * W3_COMMENT_LINE_FEATURE_COUNT.
		 */
		EAttribute W3_COMMENT_LINE__SYNNB = eINSTANCE.getW3CommentLine_SYNNB();

	}

}
