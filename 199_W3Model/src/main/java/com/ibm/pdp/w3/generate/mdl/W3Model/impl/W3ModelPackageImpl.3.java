package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one EClass per classifier of the W3Model package. createPackageContents fills them in;
 * until it runs, every EClass field below is null.
 */
public class W3ModelPackageImpl extends EPackageImpl implements W3ModelPackage {

  /**
   * Each field is assigned once, in createPackageContents, from createEClass. Its classifier ID is
   * the number passed there, from 0 for w3Program up to 17 for w3CommentLine.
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
   * Set by the first createPackageContents call and never cleared, so the contents are built at
   * most once per instance.
   */
  private boolean isCreated = false;

  /**
   * Create the meta-model objects for the package.  This method is
   * guarded to have no effect on any invocation but its first.
   */
  public void createPackageContents()
  {
    // A second run would add a second set of classifiers to this package's classifier list. It
    // would also point the fields at the new objects, leaving anything that kept the first set out
    // of step.
    if (isCreated) return;
    // The flag is raised before any class is created. If creation throws partway, later calls
    // still return here and do not retry, so the package keeps whatever was built before the
    // failure.
    isCreated = true;

    // Create classes and their features
    w3ProgramEClass = createEClass(0);
    // Feature IDs are per class and count every structural feature, attributes and references
    // alike. Each createEAttribute or createEReference call appends to the owner's feature list in
    // call order. Each ID therefore equals the feature's position and must stay contiguous from 0.
    createEReference(w3ProgramEClass, 0);
    createEReference(w3ProgramEClass, 1);
    createEReference(w3ProgramEClass, 2);
    // The ID sequence continues from the references above rather than restarting, because
    // attributes and references share one numbering within a class.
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
    createEAttribute(w3ProgramEClass, 32);
    // The references resume at 33, after attributes 3 to 32. w3Program thus ends with 48 features:
    // references 0 to 2, 30 attributes and references 33 to 47.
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
    createEReference(w3ProgramEClass, 47);

    // Classifier ID 1. w3Library has 44 features, all attributes with IDs 0 to 43, and no
    // references.
    w3LibraryEClass = createEClass(1);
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
    createEAttribute(w3LibraryEClass, 43);

    // Classifier ID 2, with 42 attributes numbered 0 to 41.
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
    createEAttribute(w3CDLineEClass, 41);

    // Classifier ID 3, with 23 attributes numbered 0 to 22.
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

    // Classifier ID 4, with 30 attributes numbered 0 to 29.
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

    // Classifier ID 5. At 38 attributes (0 to 37), it is the largest of the working-line classes
    // here.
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

    // Classifier ID 6, with 23 attributes numbered 0 to 22.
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

    // Classifier ID 7, with 22 attributes numbered 0 to 21.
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

    // Classifier ID 8, with only four attributes, 0 to 3.
    w3OccursWorkingLineEClass = createEClass(8);
    createEAttribute(w3OccursWorkingLineEClass, 0);
    createEAttribute(w3OccursWorkingLineEClass, 1);
    createEAttribute(w3OccursWorkingLineEClass, 2);
    createEAttribute(w3OccursWorkingLineEClass, 3);

    // Classifier ID 9, with 17 attributes numbered 0 to 16.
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

    // Classifier ID 10, with six attributes numbered 0 to 5.
    w3dataStructureEClass = createEClass(10);
    createEAttribute(w3dataStructureEClass, 0);
    createEAttribute(w3dataStructureEClass, 1);
    createEAttribute(w3dataStructureEClass, 2);
    createEAttribute(w3dataStructureEClass, 3);
    createEAttribute(w3dataStructureEClass, 4);
    createEAttribute(w3dataStructureEClass, 5);

    // Classifier ID 11, with 16 attributes numbered 0 to 15.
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

    // Classifier ID 12, with ten attributes numbered 0 to 9.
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

    // Classifier ID 13, also with ten attributes numbered 0 to 9.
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

    // Classifier ID 14, with 20 attributes numbered 0 to 19.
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

    // Classifier ID 15, with 22 attributes numbered 0 to 21.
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

    // Classifier ID 16 is created with no features at all. It still takes its slot, so that
    // w3CommentLine below receives ID 17 and list position 17.
    class1EClass = createEClass(16);

    // Classifier ID 17, the last one, with 18 attributes numbered 0 to 17. A new class added after
    // it would take ID 18.
    w3CommentLineEClass = createEClass(17);
    // Only IDs are assigned in this method; no names or types are given to any class or feature
    // here.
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
    createEAttribute(w3CommentLineEClass, 17);
  }

}
