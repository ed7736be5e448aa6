package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Root of the package's metamodel. It extends EPackage, so the registry and resources can treat it
 * like any other EMF package. Every metaobject handed out here comes from the single instance in
 * eINSTANCE.
 */
public interface PacbasePackage extends EPackage
{
	
	/**
	 * Nested interface, so its fields are only set up when one of them is first read, not when the
	 * outer interface loads. Each field calls a getter on eINSTANCE, so reading any constant first
	 * forces PacbasePackageImpl.init(). The constants are therefore never read from a package that
	 * has not been built.
	 */
	interface Literals
	{

		/**
		 * Names follow CLASS__FEATURE, with a double underscore between the class part and the
		 * feature part. Each value is the object the matching getter returned when Literals was
		 * initialized. Code can compare features with == against these constants, but only while
		 * that same package instance is in use. The declared type (EAttribute or EReference) must
		 * match the getter's return type, or this line does not compile.
		 */
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__DIALOG_TYPE = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_DialogType();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__PROGRAM_EXTERNAL_NAME = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ProgramExternalName();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__COBOL_TYPE = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolType();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__MAP_TYPE = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_MapType();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__TRANSACTION_CODE = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_TransactionCode();
		EReference PAC_ABSTRACT_DIALOG_SERVER__GG_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GGLines();
		EReference PAC_ABSTRACT_DIALOG_SERVER__GE_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GELines();
		EReference PAC_ABSTRACT_DIALOG_SERVER__GC_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GCLines();
		EReference PAC_ABSTRACT_DIALOG_SERVER__GO_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GOLines();
		EReference PAC_ABSTRACT_DIALOG_SERVER__GENERATION_PARAMETER = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationParameter();
		EReference PAC_ABSTRACT_DIALOG_SERVER__WLINES = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_WLines();
		EReference PAC_ABSTRACT_DIALOG_SERVER__CP_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CPLines();
		EReference PAC_ABSTRACT_DIALOG_SERVER__CS_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CSLines();
		EReference PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationHeader();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__COBOL_FOLDER = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolFolder();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__COBOL_PROJECT = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolProject();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__SKELETON_LANGUAGE = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_SkeletonLanguage();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__PROXY_PROJECT = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ProxyProject();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__PROXY_FOLDER = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ProxyFolder();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__SERVICE_PROJECT = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ServiceProject();
		EAttribute PAC_ABSTRACT_DIALOG_SERVER__SERVICE_FOLDER = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_ServiceFolder();
		
		/**
		 * Each group opens with its EClass constant, followed by that class's features. Within
		 * Literals the order does not matter, because every field reads only eINSTANCE and never
		 * another constant.
		 */
		EClass PAC_SERVER = PacbasePackage.eINSTANCE.getPacServer();
		EAttribute PAC_SERVER__SERVER_EXTERNAL_NAME = PacbasePackage.eINSTANCE.getPacServer_ServerExternalName();
		EReference PAC_SERVER__DIALOG = PacbasePackage.eINSTANCE.getPacServer_Dialog();
		
		EClass PAC_CS_LINE_SERVER_CALL = PacbasePackage.eINSTANCE.getPacCSLineServerCall();
		EReference PAC_CS_LINE_SERVER_CALL__SERVER = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server();
		EReference PAC_CS_LINE_SERVER_CALL__SEGMENT = PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment();
		
		EClass PAC_CS_LINE_LOGICAL_VIEW_CALL = PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall();
		EReference PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW = PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall_LogicalView();

		EClass PAC_REFERENCE_TYPE = PacbasePackage.eINSTANCE.getPacReferenceType();
		EReference PAC_REFERENCE_TYPE__REFERENCE_CONSTRAINTS = PacbasePackage.eINSTANCE.getPacReferenceType_ReferenceConstraints();

		EClass PAC_REFERENCE_CONSTRAINT = PacbasePackage.eINSTANCE.getPacReferenceConstraint();
		EAttribute PAC_REFERENCE_CONSTRAINT__REFERENCE_TYPE = PacbasePackage.eINSTANCE.getPacReferenceConstraint_ReferenceType();
		
		EClass PAC_USER_ENTITY = PacbasePackage.eINSTANCE.getPacUserEntity();
		/**
		 * Features with the same name on different classes are separate constants holding separate
		 * objects. For example, PAC_USER_ENTITY__GC_LINES and PAC_INPUT_AID__GC_LINES are
		 * different EReferences. A check against one never matches a notification or reflective
		 * call made on the other.
		 */
		EReference PAC_USER_ENTITY__GC_LINES = PacbasePackage.eINSTANCE.getPacUserEntity_GCLines();
		
		EClass PAC_INPUT_AID = PacbasePackage.eINSTANCE.getPacInputAid();
		EAttribute PAC_INPUT_AID__TYPE = PacbasePackage.eINSTANCE.getPacInputAid_Type();
		EReference PAC_INPUT_AID__SYMBOLIC_VALUE_LINES = PacbasePackage.eINSTANCE.getPacInputAid_SymbolicValueLines();
		EReference PAC_INPUT_AID__DESCRIPTION_LINES = PacbasePackage.eINSTANCE.getPacInputAid_DescriptionLines();
		EReference PAC_INPUT_AID__GC_LINES = PacbasePackage.eINSTANCE.getPacInputAid_GCLines();
		
		EClass PAC_INPUT_AID_SYMBOLIC_VALUE_LINE = PacbasePackage.eINSTANCE.getPacInputAidSymbolicValueLine();
		EAttribute PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__PARAMETER = PacbasePackage.eINSTANCE.getPacInputAidSymbolicValueLine_Parameter();
		EAttribute PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__VALUE = PacbasePackage.eINSTANCE.getPacInputAidSymbolicValueLine_Value();
		
		EClass PAC_INPUT_AID_DESCRIPTION_LINE = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine();
		EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__LINE_TYPE = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_LineType();
		EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__FIXED_LABEL = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_FixedLabel();
		EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__VARIABLE_LABEL = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_VariableLabel();
		EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__LENGTH = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_Length();
		EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__CALL_TYPE_LINE = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_CallTypeLine();
		EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__XREF_KEY = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_XRefKey();
		EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__SYMBOLIC_PARAMETER = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_SymbolicParameter();
		
		EClass PAC_INPUT_AID_GLINE = PacbasePackage.eINSTANCE.getPacInputAidGLine();
		EAttribute PAC_INPUT_AID_GLINE__DATA = PacbasePackage.eINSTANCE.getPacInputAidGLine_Data();
		EReference PAC_INPUT_AID_GLINE__PAC_INPUT_AID = PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid();
		
		EClass PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID = PacbasePackage.eINSTANCE.getPacGenElemFromGuideInputAid();
		EAttribute PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__DATA = PacbasePackage.eINSTANCE.getPacGenElemFromGuideInputAid_Data();
		EReference PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__PAC_INPUT_AID = PacbasePackage.eINSTANCE.getPacGenElemFromGuideInputAid_PacInputAid();
		
		EClass PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID = PacbasePackage.eINSTANCE.getPacGenElemFromVirtualInputAid();
		EAttribute PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DATA = PacbasePackage.eINSTANCE.getPacGenElemFromVirtualInputAid_Data();
		EReference PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__PAC_INPUT_AID = PacbasePackage.eINSTANCE.getPacGenElemFromVirtualInputAid_PacInputAid();
		
		
		EClass PAC_ERROR_LABEL = PacbasePackage.eINSTANCE.getPacErrorLabel();
		EAttribute PAC_ERROR_LABEL__GENERATION_TYPE = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationType();
		EReference PAC_ERROR_LABEL__GENERATION_PARAMETER = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationParameter();
		EAttribute PAC_ERROR_LABEL__GENERATED_LANGUAGE = PacbasePackage.eINSTANCE.getPacErrorLabel_GeneratedLanguage();
		EReference PAC_ERROR_LABEL__DATA_STRUCTURE = PacbasePackage.eINSTANCE.getPacErrorLabel_DataStructure();
		/**
		 * PAC_DIALOG and PAC_DIALOG_SERVER are two distinct references on the error label, each
		 * with its own constant. Use whichever one matches the reference actually being read or
		 * set.
		 */
		EReference PAC_ERROR_LABEL__PAC_DIALOG = PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialog();
		EReference PAC_ERROR_LABEL__PAC_DIALOG_SERVER = PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialogServer();
		EAttribute PAC_ERROR_LABEL__GENERATION_OPTION = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationOption();
		EReference PAC_ERROR_LABEL__SELECTED_ENTITIES = PacbasePackage.eINSTANCE.getPacErrorLabel_SelectedEntities();
		EAttribute PAC_ERROR_LABEL__DESTINATION_PROJECT = PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationProject();
		EAttribute PAC_ERROR_LABEL__DESTINATION_FOLDER = PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationFolder();
		EAttribute PAC_ERROR_LABEL__SPECIFIC_ERROR_LABEL_FILE = PacbasePackage.eINSTANCE.getPacErrorLabel_SpecificErrorLabelFile();
		EAttribute PAC_ERROR_LABEL__EXTERNAL_NAME = PacbasePackage.eINSTANCE.getPacErrorLabel_ExternalName();
		EReference PAC_ERROR_LABEL__GENERATION_HEADER = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationHeader();
		EReference PAC_ERROR_LABEL__GC_LINES = PacbasePackage.eINSTANCE.getPacErrorLabel_GCLines();
		
		EClass PAC_ERROR_LABEL_ENTITIES_SELECTED = PacbasePackage.eINSTANCE.getPacErrorLabelEntitiesSelected();
		EReference PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY = PacbasePackage.eINSTANCE.getPacErrorLabelEntitiesSelected_RadicalEntity();
		
		EClass PAC_COPYBOOK = PacbasePackage.eINSTANCE.getPacCopybook();
		EReference PAC_COPYBOOK__GENERATION_PARAMETER = PacbasePackage.eINSTANCE.getPacCopybook_GenerationParameter();
		EReference PAC_COPYBOOK__DATA_STRUCTURE = PacbasePackage.eINSTANCE.getPacCopybook_DataStructure();
		EReference PAC_COPYBOOK__PAC_BLOCK_BASE = PacbasePackage.eINSTANCE.getPacCopybook_PacBlockBase();
		EAttribute PAC_COPYBOOK__COBOL_PROJECT = PacbasePackage.eINSTANCE.getPacCopybook_CobolProject();
		EAttribute PAC_COPYBOOK__COBOL_FOLDER = PacbasePackage.eINSTANCE.getPacCopybook_CobolFolder();
		EAttribute PAC_COPYBOOK__GENERATION_TYPE = PacbasePackage.eINSTANCE.getPacCopybook_GenerationType();
		EAttribute PAC_COPYBOOK__DS_CODE_TYPE = PacbasePackage.eINSTANCE.getPacCopybook_DSCodeType();
		EAttribute PAC_COPYBOOK__EXTERNAL_NAME = PacbasePackage.eINSTANCE.getPacCopybook_ExternalName();
		EAttribute PAC_COPYBOOK__COBOL_LOCATION_CODE = PacbasePackage.eINSTANCE.getPacCopybook_CobolLocationCode();
		EAttribute PAC_COPYBOOK__COBOL_TYPE = PacbasePackage.eINSTANCE.getPacCopybook_CobolType();
		EAttribute PAC_COPYBOOK__FORMAT_TYPE = PacbasePackage.eINSTANCE.getPacCopybook_FormatType();
		EAttribute PAC_COPYBOOK__RECORD_TYPE = PacbasePackage.eINSTANCE.getPacCopybook_RecordType();
		EAttribute PAC_COPYBOOK__RECORD_LEVEL = PacbasePackage.eINSTANCE.getPacCopybook_RecordLevel();
		EAttribute PAC_COPYBOOK__PRES_INDICATOR = PacbasePackage.eINSTANCE.getPacCopybook_PresIndicator();
		EReference PAC_COPYBOOK__ENTITIES_SELECTED = PacbasePackage.eINSTANCE.getPacCopybook_EntitiesSelected();
		EAttribute PAC_COPYBOOK__DATASTRUCTURE_CODE = PacbasePackage.eINSTANCE.getPacCopybook_DatastructureCode();
		EReference PAC_COPYBOOK__GENERATION_HEADER = PacbasePackage.eINSTANCE.getPacCopybook_GenerationHeader();
		EReference PAC_COPYBOOK__GC_LINES = PacbasePackage.eINSTANCE.getPacCopybook_GCLines();
		EAttribute PAC_COPYBOOK__INPUT_AID_PARAMETER = PacbasePackage.eINSTANCE.getPacCopybook_InputAidParameter();
		
		EClass PAC_COPYBOOK_ENTITIES_SELECTED = PacbasePackage.eINSTANCE.getPacCopybookEntitiesSelected();
		EReference PAC_COPYBOOK_ENTITIES_SELECTED__DATA_AGGREGATE = PacbasePackage.eINSTANCE.getPacCopybookEntitiesSelected_DataAggregate();
		
		EClass PAC_REFERENCE_TYPE_EXTENSION = PacbasePackage.eINSTANCE.getPacReferenceTypeExtension();
		EReference PAC_REFERENCE_TYPE_EXTENSION__DATA_ELEMENT = PacbasePackage.eINSTANCE.getPacReferenceTypeExtension_DataElement();
		
		EClass PAC_ABSTRACT_DIALOG_FOLDER = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolType();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_MapType();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_LockOption();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_PaginationMode();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_ExternalName();
		EReference PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_ErrorServer();
		EReference PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GenerationParameter();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolProject();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolFolder();
		EReference PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GCLines();
		EReference PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GOLines();
		EReference PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GenerationHeader();
		EReference PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CPLines();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_SkeletonLanguage();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_DestinationProject();
		EAttribute PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_DestinationFolder();
		
		EClass PAC_ROOT_NODE = PacbasePackage.eINSTANCE.getPacRootNode();
		/**
		 * The root node and the child node each declare their own CHILD_NODES reference (see
		 * PAC_CHILD_NODE__CHILD_NODES). Code that walks the tree has to pick the constant that
		 * matches the owning class at each level.
		 */
		EReference PAC_ROOT_NODE__CHILD_NODES = PacbasePackage.eINSTANCE.getPacRootNode_ChildNodes();
		
		EClass PAC_ABSTRACT_NODE = PacbasePackage.eINSTANCE.getPacAbstractNode();
		/**
		 * These features are declared on the abstract node class. Code that handles root and child
		 * nodes the same way should use these constants rather than a subclass-specific one.
		 */
		EReference PAC_ABSTRACT_NODE__PAC_SERVER = PacbasePackage.eINSTANCE.getPacAbstractNode_PacServer();
		EReference PAC_ABSTRACT_NODE__LOGICAL_VIEW = PacbasePackage.eINSTANCE.getPacAbstractNode_LogicalView();
		EAttribute PAC_ABSTRACT_NODE__NODE_CODE = PacbasePackage.eINSTANCE.getPacAbstractNode_NodeCode();
		
		EClass PAC_CHILD_NODE = PacbasePackage.eINSTANCE.getPacChildNode();
		EAttribute PAC_CHILD_NODE__TYPE_NODE = PacbasePackage.eINSTANCE.getPacChildNode_TypeNode();
		EAttribute PAC_CHILD_NODE__CARDINALITY = PacbasePackage.eINSTANCE.getPacChildNode_Cardinality();
		EReference PAC_CHILD_NODE__DISPLAY_KEYS = PacbasePackage.eINSTANCE.getPacChildNode_DisplayKeys();
		EAttribute PAC_CHILD_NODE__SUBSCHEMA = PacbasePackage.eINSTANCE.getPacChildNode_Subschema();
		EReference PAC_CHILD_NODE__CHILD_NODES = PacbasePackage.eINSTANCE.getPacChildNode_ChildNodes();
		
		EClass PAC_NODE_DISPLAY_KEY = PacbasePackage.eINSTANCE.getPacNodeDisplayKey();
		EReference PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_SOURCE = PacbasePackage.eINSTANCE.getPacNodeDisplayKey_DataElementSource();
		
	}
	
	/**
	 * Interface fields are implicitly public static final, so this is set exactly once, when
	 * PacbasePackage is initialized. Until init() returns, a read of eINSTANCE from the same
	 * thread sees null. That includes a read made through any Literals constant. Code running
	 * inside PacbasePackageImpl.init() must therefore not touch eINSTANCE or Literals, or it fails
	 * with a NullPointerException.
	 */
	PacbasePackage eINSTANCE = PacbasePackageImpl.init();

}
