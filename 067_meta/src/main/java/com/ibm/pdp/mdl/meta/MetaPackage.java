package com.ibm.pdp.mdl.meta;

import com.ibm.pdp.mdl.meta.impl.MetaPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Predefined package.
 */
public interface MetaPackage extends EPackage {
  /**
   * Predefined name.
   */
  String               eNAME        = "meta";
  /**
   * Predfined namespace URI.
   */
  String               eNS_URI      = "http:///meta.ecore";
  /**
   * Predefined prefix.
   */
  String               eNS_PREFIX   = "meta";

  /**
   * Model instance.
   */
  MetaPackage          eINSTANCE    = MetaPackageImpl.init();

  /**
   * Predefined class IDs, feature IDs and feature counts.
   */
  int LOCATION = 0;

  /**
   * Feature IDs are positions within their class, so they must keep the order in which the class's
   * features are registered. Each FEATURE_COUNT is the last ID plus one: Location has name 0 and
   * documents 1, giving 2.
   */
  int LOCATION__NAME = 0;
  int LOCATION__DOCUMENTS = 1;
  int LOCATION_FEATURE_COUNT = 2;

  /**
   * Class IDs are not declared in numeric order: Artifact is 2 and Document is 1. Location through
   * Facet take 0 to 5 and the enumeration takes 6, so a new classifier needs an unused number.
   */
  int ARTIFACT           = 2;
  /**
   * Artifact declares no features, so no Artifact feature ID constants exist.
   */
  int ARTIFACT_FEATURE_COUNT = 0;
  int DOCUMENT           = 1;
  /**
   * Document's feature IDs restart at 0 because they count within Document, not across the
   * package.
   */
  int DOCUMENT__PROJECT      = 0;
  /**
   * Each later ID is the previous one plus one, so inserting a feature here shifts every ID below
   * it and the count.
   */
  int DOCUMENT__PACKAGE      = DOCUMENT__PROJECT + 1;
  int DOCUMENT__NAME      = DOCUMENT__PACKAGE + 1;
  int DOCUMENT__TYPE      = DOCUMENT__NAME + 1;
  int DOCUMENT__LABEL      = DOCUMENT__TYPE + 1;
  int DOCUMENT__SUB_REFERENCES      = DOCUMENT__LABEL + 1;
  int DOCUMENT__KEYWORDS      = DOCUMENT__SUB_REFERENCES + 1;
  int DOCUMENT__FACETS      = DOCUMENT__KEYWORDS + 1;
  int DOCUMENT__LOCATION      = DOCUMENT__FACETS + 1;
  /**
   * Document's count works out to 9: project 0, package 1, name 2, type 3, label 4, subReferences
   * 5, keywords 6, facets 7, location 8.
   */
  int DOCUMENT_FEATURE_COUNT = DOCUMENT__LOCATION + 1;
  /**
   * Reference's features run document 0, type 1, relation 2, giving a count of 3.
   */
  int REFERENCE          = 3;
  int REFERENCE__DOCUMENT    = 0;
  int REFERENCE__TYPE        = REFERENCE__DOCUMENT + 1;
  int REFERENCE__RELATION        = REFERENCE__TYPE + 1;
  /**
   * Deriving the count from the last ID keeps it correct when a feature is appended, as long as
   * the new ID goes before this line.
   */
  int REFERENCE_FEATURE_COUNT = REFERENCE__RELATION + 1;
  /**
   * Keyword has one feature, so its count is 1.
   */
  int KEYWORD            = 4;
  int KEYWORD__NAME          = 0;
  int KEYWORD_FEATURE_COUNT = KEYWORD__NAME + 1;
  /**
   * Facet's features run name 0, alias 1, property 2, giving a count of 3.
   */
  int FACET              = 5;
  int FACET__NAME            = 0;
  int FACET__ALIAS           = FACET__NAME + 1;
  int FACET__PROPERTY           = FACET__ALIAS + 1;
  int FACET_FEATURE_COUNT = FACET__PROPERTY + 1;

  // Predefined enumerations IDs for enumerations
  int REFERENCE_TYPE_VALUES = 6;

  /**
   * Location class.
   *
   * <!-- begin-model-doc -->
   * Information about a Location and related documents
	 * <!-- end-model-doc -->
   */
  EClass getLocation();
  /**
   * Location Name.
   *
   * <!-- begin-model-doc -->
   * Name of the Location
	 * <!-- end-model-doc -->
   */
  EAttribute getLocation_Name();
  /**
   * Documents contained in Location.
   *
   * <!-- begin-model-doc -->
   * Documents related to the Location
	 * <!-- end-model-doc -->
   */
  EReference getLocation_Documents();
  /**
   * Get Document class.
   */
  EClass getDocument();
  /**
   * Document Project.
   *
   * <!-- begin-model-doc -->
   * Identifier of the Document belonging to a Project. This value is used by Facet with "identifier" alias 
	 * <!-- end-model-doc -->
   */
EAttribute getDocument_Project();
  /**
   * Document Package.
   *
   * <!-- begin-model-doc -->
   * Identifier of the Document belonging to a Package / Application. This value is used by Facet with "identifier" alias 
	 * <!-- end-model-doc -->
   */
  EAttribute getDocument_Package();
  /**
   * Document name.
   *
   * <!-- begin-model-doc -->
   * Name of the Document in its natural environment, ie the program name, a procedure name, etc. Name is used as an entry point to the Document. This value is used by Facet with "main" alias 
	 * <!-- end-model-doc -->
   */
  EAttribute getDocument_Name();
  /**
   * Type of object.
   *
   * <!-- begin-model-doc -->
   * Type of object for the Document ie : Program, COPY etc for COBOL
	 * <!-- end-model-doc -->
   */
  EAttribute getDocument_Type();
  /**
   * Type of object label.
   */
  EAttribute getDocument_Label();
  /**
   * Sub References of this Document.
   *
   * <!-- begin-model-doc -->
   * References referenced by this Document
	 * <!-- end-model-doc -->
   */
  EReference getDocument_SubReferences();
  /**
   * Keywords referenced by this Document.
   *
   * <!-- begin-model-doc -->
   * Keywords referenced by this Document
	 * <!-- end-model-doc -->
   */
  EReference getDocument_Keywords();
  /**
   * Facets referenced by this Document.
   *
   * <!-- begin-model-doc -->
   * Facets referenced by this Document
	 * <!-- end-model-doc -->
   */
  EReference getDocument_Facets();
  /**
   * Location containing this Document.
   *
   * <!-- begin-model-doc -->
   * Location related to this Document
	 * <!-- end-model-doc -->
   */
  EReference getDocument_Location();
	/**
	 * Get Artefact class.
	 */
  EClass getArtifact();
	/**
	 * Get Reference class.
	 */
  EClass getReference();
  /**
   * Document.
   */
  EReference getReference_Document();
  /**
   * Type of reference.
   *
   * <!-- begin-model-doc -->
   * Type of reference to the document. At the moment only calls or typing.
	 * <!-- end-model-doc -->
   */
  EAttribute getReference_Type();
  /**
   * Relation label of reference.
   */
  EAttribute getReference_Relation();
  /**
   * Get Keyword class.
   */
  EClass getKeyword();
  /**
   * Keyword name.
   *
   * <!-- begin-model-doc -->
   * Keyword
	 * <!-- end-model-doc -->
   */
  EAttribute getKeyword_Name();
  /**
   * Get Facet class.
   */
  EClass getFacet();
  /**
   * Facet name.
   *
   * <!-- begin-model-doc -->
   * Name of the reference type, see alias property for renaming facet with generic facet alias.  
	 * <!-- end-model-doc -->
   */
  EAttribute getFacet_Name();
  /**
   * Alias of the facet name.
   *
   * <!-- begin-model-doc -->
   * Predefined value of facet : "other_information,length,main_type,main_name,business_name,identifier" 
	 * <!-- end-model-doc -->
   */
  EAttribute getFacet_Alias();
  /**
   * Property value.
   *
   * <!-- begin-model-doc -->
   * Property value of the facet, will be considered as a String
	 * <!-- end-model-doc -->
   */
  EAttribute getFacet_Property();
	/**
	 * Get ReferenceTypeValues enumeration.
	 */
  EEnum getReferenceTypeValues();

  /**
   * Factory that creates instances of the model.
   */
  MetaFactory getMetaFactory();

  /**
   * Convenience interface with constants and cached values for Enums and Classes.
   */
  interface Literals {

    /**
     * Semantic class literal Location.
     */
    EClass LOCATION = MetaPackage.eINSTANCE.getLocation();
    /**
     * Semantic attribute literal Name.
     */
    EAttribute LOCATION__NAME = MetaPackage.eINSTANCE.getLocation_Name();
    /**
     * Semantic reference literal Documents.
     */
    EReference LOCATION__DOCUMENTS = MetaPackage.eINSTANCE.getLocation_Documents();
     
    /**
     * Semantic class literal Document.
     */
    EClass DOCUMENT = MetaPackage.eINSTANCE.getDocument();
    /**
     * Semantic attribute literal Project.
     */
    EAttribute DOCUMENT__PROJECT = MetaPackage.eINSTANCE.getDocument_Project();
    /**
     * Semantic attribute literal Package.
     */
    EAttribute DOCUMENT__PACKAGE = MetaPackage.eINSTANCE.getDocument_Package();
    /**
     * Semantic attribute literal Name.
     */
    EAttribute DOCUMENT__NAME = MetaPackage.eINSTANCE.getDocument_Name();
    /**
     * Semantic attribute literal Type.
     */
    EAttribute DOCUMENT__TYPE = MetaPackage.eINSTANCE.getDocument_Type();
    /**
     * Semantic attribute literal Label.
     */
    EAttribute DOCUMENT__LABEL = MetaPackage.eINSTANCE.getDocument_Label();
    /**
     * Semantic reference literal SubReferences.
     */
    EReference DOCUMENT__SUB_REFERENCES = MetaPackage.eINSTANCE.getDocument_SubReferences();
    /**
     * Semantic reference literal Keywords.
     */
    EReference DOCUMENT__KEYWORDS = MetaPackage.eINSTANCE.getDocument_Keywords();
    /**
     * Semantic reference literal Facets.
     */
    EReference DOCUMENT__FACETS = MetaPackage.eINSTANCE.getDocument_Facets();
    /**
     * Semantic reference literal Location.
     */
    EReference DOCUMENT__LOCATION = MetaPackage.eINSTANCE.getDocument_Location();
     
    /**
     * Semantic class literal Artifact.
     */
    EClass ARTIFACT = MetaPackage.eINSTANCE.getArtifact();
     
    /**
     * Semantic class literal Reference.
     */
    EClass REFERENCE = MetaPackage.eINSTANCE.getReference();
    /**
     * Semantic reference literal Document.
     */
    EReference REFERENCE__DOCUMENT = MetaPackage.eINSTANCE.getReference_Document();
    /**
     * Semantic attribute literal Type.
     */
    EAttribute REFERENCE__TYPE = MetaPackage.eINSTANCE.getReference_Type();
    /**
     * Semantic attribute literal Relation.
     */
    EAttribute REFERENCE__RELATION = MetaPackage.eINSTANCE.getReference_Relation();
     
    /**
     * Semantic class literal Keyword.
     */
    EClass KEYWORD = MetaPackage.eINSTANCE.getKeyword();
    /**
     * Semantic attribute literal Name.
     */
    EAttribute KEYWORD__NAME = MetaPackage.eINSTANCE.getKeyword_Name();
     
    /**
     * Semantic class literal Facet.
     */
    EClass FACET = MetaPackage.eINSTANCE.getFacet();
    /**
     * Semantic attribute literal Name.
     */
    EAttribute FACET__NAME = MetaPackage.eINSTANCE.getFacet_Name();
    /**
     * Semantic attribute literal Alias.
     */
    EAttribute FACET__ALIAS = MetaPackage.eINSTANCE.getFacet_Alias();
    /**
     * Semantic attribute literal Property.
     */
    EAttribute FACET__PROPERTY = MetaPackage.eINSTANCE.getFacet_Property();
     
    /**
     * Semantic enum literal ReferenceTypeValues.
     */
    EEnum REFERENCE_TYPE_VALUES = MetaPackage.eINSTANCE.getReferenceTypeValues();

  }
}
