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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 */
public class W3ModelPackageImpl extends EPackageImpl implements W3ModelPackage
{
  /**
   * There is one EClass per model class. Each is passed to initEClass and is the element type of
   * one W3Program containment list. They start out null and must be assigned before
   * initializePackageContents runs.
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
  /**
   * The field name follows the class name W3dataStructure, lower-case d included, and so do
   * accessors such as getW3dataStructure.
   */
  private EClass w3dataStructureEClass = null;
  private EClass w3DataElementDocumentationEClass = null;
  private EClass w3ReportEClass = null;
  private EClass w3ReportLayoutEClass = null;
  private EClass w3ReportDescriptionEClass = null;
  private EClass w3ReportElementCallEClass = null;
  private EClass class1EClass = null;
  private EClass w3CommentLineEClass = null;

  /**
   * Never reset, so the package is filled in at most once per instance.
   */
  private boolean isInitialized = false;

  /**
   * A public static final String with a constant value is inlined into every class that reads it,
   * so a new value reaches those classes only once they are recompiled.
   */
  public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

  /**
   * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any invocation but its first. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   */
  public void initializePackageContents()
  {
    // Only the first call does anything. Every later call returns here, so changing the model and
    // calling again does not refresh the metadata. The EClass fields above are handed straight to
    // initEClass below, so they must already hold their objects when this first call happens.
    if (isInitialized) return;
    // The flag is raised before any step runs, so a nested call made while the package is still
    // being filled in returns at once instead of repeating the work. Because of this order, if a
    // later step throws, the flag stays set and no later call finishes the remaining steps.
    isInitialized = true;

    // Initialize package
    setName("W3Model");
    // The prefix only labels the namespace in written XML. Readers match the package by the URI
    // set next, so two documents that use different prefixes for the same URI load the same way.
    setNsPrefix("W3Model");
    // The namespace URI identifies this package in serialized documents and in a package registry.
    // The resource created at the end of this method is given the identical literal, so both
    // strings must change together. Once it changes, documents written under the old URI no longer
    // match this package.
    setNsURI("http:///W3Model.ecore");

    // Initialize classes and features
    initEClass(w3ProgramEClass, W3Program.class, "W3Program", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // These settings are shared by all 18 references of W3Program. Bounds 0 and -1 give an
    // unbounded list that may be empty. IS_COMPOSITE makes it a containment, so each child is
    // saved inside its program and has exactly one container. The null third argument means there
    // is no opposite feature, so a child reaches its program only through eContainer. IS_UNIQUE
    // keeps one object from appearing twice in the same list.
    initEReference(getW3Program_W3library(), this.getW3Library(), null, "w3library", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // The fourth argument is the feature's name as written in serialized documents and as found by
    // eClass().getEStructuralFeature("w3cdline"). Renaming it breaks loading of documents saved
    // under the old name, even when the Java accessor keeps its name.
    initEReference(getW3Program_W3cdline(), this.getW3CDLine(), null, "w3cdline", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Proxy resolution is off for these containment lists, so contained children are expected to
    // sit in the same resource as their program rather than be loaded lazily from another one.
    // !IS_ORDERED declares that list position carries no meaning, although the list still keeps
    // the order in which elements were added.
    initEReference(getW3Program_W3segment(), this.getW3Segment(), null, "w3segment", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // These settings are shared by every attribute in this method: type EString, no default (the
    // null fifth argument), and bounds 1 and 1, so the value is single and required. Each
    // attribute is stored and saved (neither transient nor volatile), changeable, not an ID and
    // not derived. With a lower bound of 1 and a null default, an object whose value was never
    // assigned holds null and is reported as missing a required feature when validated with
    // Diagnostician.
    initEAttribute(getW3Program_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // All attributes here are strings, so digits are kept and compared as text: "007" and "7" are
    // different values, and padding stays as given. Nothing at this level checks a numeric range
    // or a length.
    initEAttribute(getW3Program_BLANC1(), ecorePackage.getEString(), "BLANC1", null, 1, 1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // PROGR is also declared by W3CDLine, W3DataElementWorkingLine, W3TextWorkingLine and
    // W3CalledMacro. Each is a separate feature owned by its own class, and no supertype is added
    // to any class here. Copying a value between classes therefore means looking the feature up by
    // name in each one.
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
    // Attributes and references are declared interleaved for W3Program. Each call fills in the
    // feature object passed as its first argument, so moving a call within this sequence does not
    // change which feature it describes.
    initEReference(getW3Program_W3dataelement(), this.getW3DataElement(), null, "w3dataelement", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Because these lists are containments, removing a program from its container takes everything
    // in all 18 of its lists along with it. Saving a program writes those children inline under
    // it.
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
    // W3Program holds a containment list of W3Program, so programs nest into a tree of any depth.
    // Containment gives every object at most one container. Adding a program to this list takes it
    // out of whatever list held it before, including the same list on another program.
    initEReference(getW3Program_W3program(), this.getW3Program(), null, "w3program", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3reportlayout(), this.getW3ReportLayout(), null, "w3reportlayout", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3reportdescription(), this.getW3ReportDescription(), null, "w3reportdescription", null, 0, -1, W3Program.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getW3Program_W3reportelementcall(), this.getW3ReportElementCall(), null, "w3reportelementcall", null, 0, -1, W3Program.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // The element type Class1 has no features, so the elements of this list differ only by
    // identity and position.
    initEReference(getW3Program_Class1(), this.getClass1(), null, "class1", null, 0, -1, W3Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // With this list, every class of the package has exactly one containment list on W3Program,
    // W3CommentLine being the last.
    initEReference(getW3Program_W3commentline(), this.getW3CommentLine(), null, "w3commentline", null, 0, -1, W3Program.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3Library declares 44 string attributes and no references. It is neither abstract nor an
    // interface, so it can be instantiated through its EClass. getEClassifier("W3Library") on this
    // package finds it by the exact spelling of the third argument.
    initEClass(w3LibraryEClass, W3Library.class, "W3Library", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // No attribute in this package is marked as an ID, so by default an object's URI fragment is a
    // path of list positions. For example, the fourth library of a program is addressed at index
    // 3. Removing an earlier sibling shifts it to index 2 and breaks links that still name index
    // 3.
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
    initEAttribute(getW3Library_RELEAS(), ecorePackage.getEString(), "RELEAS", null, 1, 1, W3Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3CDLine declares 42 attributes. The run from NOEXT to EMPLA, 26 names in the same order, is
    // declared again in W3LineFWorkingLine, as are NUVERB, TYBLO2 and DESCA. The two classes still
    // keep separate features, so code that moves data between them must copy feature by feature.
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
    initEAttribute(getW3CDLine_VARIA(), ecorePackage.getEString(), "VARIA", null, 1, 1, W3CDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3Segment declares 23 attributes and, like every class except W3Program, no references.
    initEClass(w3SegmentEClass, W3Segment.class, "W3Segment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Every class except Class1 starts with its own partieCommune, 17 declarations in all. They
    // share a name but are distinct features, and each is required like the rest.
    initEAttribute(getW3Segment_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_NUENR(), ecorePackage.getEString(), "NUENR", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // FILLER_C is declared before FILLER_B, and W3Segment has no FILLER_A. The suffix is only part
    // of the name and says nothing about position, or about features of the same name in other
    // classes.
    initEAttribute(getW3Segment_FILLER_C(), ecorePackage.getEString(), "FILLER_C", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_FILLER_B(), ecorePackage.getEString(), "FILLER_B", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_VALST(), ecorePackage.getEString(), "VALST", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3Segment_COMOU(), ecorePackage.getEString(), "COMOU", null, 1, 1, W3Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // VALMO1 to VALMO6 are six separate single-valued features, not a list, and STECO1 to STECO6
    // are likewise. A seventh value has no feature to land in, and code must name each numbered
    // feature to read all six.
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

    // W3DataElement declares 30 attributes. CORUB also appears in W3DataElementWorkingLine,
    // W3TextWorkingLine, W3DataElementDocumentation and W3ReportElementCall as separate features.
    // Matching objects across those classes is done by comparing values, not through a reference.
    initEClass(w3DataElementEClass, W3DataElement.class, "W3DataElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3DataElement_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3DataElement.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3DataElement_COFIC(), ecorePackage.getEString(), "COFIC", null, 1, 1, W3DataElement.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // No attribute is unsettable, so an assigned null and a value never assigned look the same to
    // eIsSet. Code cannot tell "cleared" from "never given" through these features.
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

    // W3LineFWorkingLine declares 38 attributes, 26 of them named and ordered as in W3CDLine. It
    // has no supertype link to W3CDLine, so an object of one class never passes as the other.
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

    // W3DataElementWorkingLine declares 23 attributes and W3TextWorkingLine declares 22. They
    // share 21 names in the same order, with NBNIV and DECLA here standing where W3TextWorkingLine
    // has TEXT.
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

    // Despite the shared names, no supertype link joins this class to W3DataElementWorkingLine, so
    // a switch on the EClass has to list both classes to cover them.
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

    // W3OccursWorkingLine is the smallest class with features, at four attributes. OCCURS is a
    // string like the rest, so whatever it holds stays text until a consumer parses it, and a
    // non-numeric value is accepted here.
    initEClass(w3OccursWorkingLineEClass, W3OccursWorkingLine.class, "W3OccursWorkingLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getW3OccursWorkingLine_PartieCommune(), ecorePackage.getEString(), "partieCommune", null, 1, 1, W3OccursWorkingLine.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3OccursWorkingLine_FILLER_A(), ecorePackage.getEString(), "FILLER_A", null, 1, 1, W3OccursWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3OccursWorkingLine_NAME(), ecorePackage.getEString(), "NAME", null, 1, 1, W3OccursWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getW3OccursWorkingLine_OCCURS(), ecorePackage.getEString(), "OCCURS", null, 1, 1, W3OccursWorkingLine.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // W3CalledMacro declares 17 attributes. B1UN, B1UNB, B3UN and B3UNB are four distinct
    // features. B1UN and B3UN are also declared by W3CDLine, W3DataElementWorkingLine and
    // W3TextWorkingLine.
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

    // W3dataStructure declares six attributes. Its COFIC is one of eight separate COFIC features
    // in this package, found in W3CDLine, W3Segment, W3DataElement, W3dataStructure and the four
    // report classes.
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

    // W3DataElementDocumentation declares 16 attributes. BORNEI, TYBORI, BORNES and TYBORS are
    // four independent features, and nothing here ties the value of one to another.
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

    // W3Report declares 10 attributes. COETA is declared separately by W3Report, W3ReportLayout,
    // W3ReportDescription and W3ReportElementCall. Objects of these classes are only siblings in a
    // program's lists, with no reference between them, so any pairing is done by comparing values.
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

    // W3ReportLayout declares 10 attributes. LOLIB also appears on W3Report as a separate feature.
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

    // W3ReportDescription declares 20 attributes. BLANC1, BLANC2 and BLANC3 are three required
    // features, not one repeated field.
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

    // W3ReportElementCall declares 22 attributes. RUSOUW, RUSOUF, RUSOUE, RUSOUR and RUSOUI are
    // five separate features. PICTUS, PICTUC, LORUBS and SUPIC repeat names from W3DataElement
    // without sharing its features.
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

    // Class1 is declared with no attributes and no references, so its instances carry no data of
    // their own. Within this package the only reference typed Class1 is the class1 list of
    // W3Program.
    initEClass(class1EClass, Class1.class, "Class1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // W3CommentLine declares 18 attributes and is the only class here that has both NULIG and
    // NULI8.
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
    initEAttribute(getW3CommentLine_SYNNB(), ecorePackage.getEString(), "SYNNB", null, 1, 1, W3CommentLine.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // Create resource
    createResource("http:///W3Model.ecore");
  }

}
