package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.Activator;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY01;
import com.ibm.pdp.pacbase.migration.segments.GY10;
import com.ibm.pdp.pacbase.migration.segments.GY12;
import com.ibm.pdp.pacbase.migration.segments.GY19;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.GY1T;
import com.ibm.pdp.pacbase.migration.segments.GY1V;
import com.ibm.pdp.pacbase.migration.segments.GY20;
import com.ibm.pdp.pacbase.migration.segments.GY21;
import com.ibm.pdp.pacbase.migration.segments.PacbaseSegment;
import com.ibm.pdp.pacbase.migration.segments.TA02;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DateTimeValue;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.DecimalValue;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacCardinalityValues;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacCategoryTypeValues;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacField;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLabelJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLimitToValues;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacReportNatureValues;
import com.ibm.pdp.mdl.pacbase.PacReportTypeValues;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;
import com.ibm.pdp.mdl.pacbase.PacVisionValues;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacWriteOptionValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter;
import com.ibm.pdp.mdl.pacbase.converter.PacTypeConverter;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationLibrary;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationMapType;
import com.ibm.pdp.pacbase.migration.segments.GY11;
import com.ibm.pdp.pacbase.migration.segments.GY13;
import com.ibm.pdp.pacbase.migration.segments.GY14;
import com.ibm.pdp.pacbase.migration.segments.GY15;
import com.ibm.pdp.pacbase.migration.segments.GY16;
import com.ibm.pdp.pacbase.migration.segments.GY17;
import com.ibm.pdp.pacbase.migration.segments.GY1B;
import com.ibm.pdp.pacbase.migration.segments.GY1I;
import com.ibm.pdp.pacbase.migration.segments.GY1L;
import com.ibm.pdp.pacbase.migration.segments.GY1R;
import com.ibm.pdp.pacbase.migration.segments.GY1U;
import com.ibm.pdp.pacbase.migration.segments.GY1Y;
import com.ibm.pdp.pacbase.migration.segments.GY22;
import com.ibm.pdp.pacbase.migration.segments.GY23;
import com.ibm.pdp.pacbase.migration.segments.GY24;
import com.ibm.pdp.pacbase.migration.segments.GY2G;
import com.ibm.pdp.pacbase.migration.segments.GY2H;
import com.ibm.pdp.pacbase.migration.segments.GY2L;
import com.ibm.pdp.pacbase.migration.segments.GY2U;
import com.ibm.pdp.pacbase.migration.segments.GY2V;
import com.ibm.pdp.pacbase.migration.segments.GY2Y;
import com.ibm.pdp.pacbase.migration.segments.GY31;
import com.ibm.pdp.pacbase.migration.segments.GY3H;
import com.ibm.pdp.pacbase.migration.segments.GY3L;
import com.ibm.pdp.pacbase.migration.segments.GY3V;
import com.ibm.pdp.pacbase.migration.segments.GY3Y;
import com.ibm.pdp.pacbase.migration.segments.GY4L;
import com.ibm.pdp.pacbase.migration.segments.GY4Y;
import com.ibm.pdp.pacbase.migration.segments.GY5R;
import com.ibm.pdp.pacbase.migration.segments.GY5Y;
import com.ibm.pdp.pacbase.migration.segments.GY6Y;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.HashedSet;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Set;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

/**
 * Transforms imported Pacbase segments into model entities.
 */
@SuppressWarnings({"restriction", "boxing"})  public class ModelTransformation2 extends Transformation {
	 public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 private static String DATA_ELEMENT_EXTENSION = "dataelement"; //$NON-NLS-1$
	 private static String DATA_AGGREGATE_EXTENSION = "dataaggregate"; //$NON-NLS-1$
	 private static String DATA_UNIT_EXTENSION = "dataunit"; //$NON-NLS-1$
	 public static final String DIALOG_EXTENSION = "pacdialog"; //$NON-NLS-1$
	 public static final String DIALOG_SERVER_EXTENSION = "pacdialogserver"; //$NON-NLS-1$
	 private static String DIALOG_COMMUNICATION_MONITOR_EXTENSION = "pacdialogcommunicationmonitor"; //$NON-NLS-1$
	 private static String DIALOG_FOLDER_EXTENSION = "pacdialogfolder"; //$NON-NLS-1$
	 static String SCREEN_TYPE = "ECR"; //$NON-NLS-1$
	 static String DIALOG_TYPE = "DIA"; //$NON-NLS-1$
	 private static String PROGRAM_EXTENSION = "pacprogram"; //$NON-NLS-1$
	 private static String SCREEN_EXTENSION = "pacscreen"; //$NON-NLS-1$
	 private static String SERVER_EXTENSION = "pacserver"; //$NON-NLS-1$
	 private static String COMMUNICATION_MONITOR_EXTENSION = "paccommunicationmonitor"; //$NON-NLS-1$
	 private static String FOLDER_EXTENSION = "pacfolder"; //$NON-NLS-1$
	 private static final String USER_SERVICE_MACRO = "\u00a3\u00a3USER"; //$NON-NLS-1$
	 private static final String EXTRACTION_METHOD_MACRO = "\u00a3\u00a380EX"; //$NON-NLS-1$
	 // sdad and snrure are used as stacks and start null.
	 Stack<DataAggregateDescription> sdad = null;
	 //list of last number of redefine
	 Stack<Integer> snrure = null;
	 // Index 0 is a placeholder so that positions 1 to 20 map directly to $1 to $9, $0, then $A to
	 // $J. For example, index 10 is "$0" and index 11 is "$A".
	 private static String[] ParametersList = {"NOTHING", "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", //$NON-NLS-1$
	   "$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J"};
	 // Created eagerly, so every caller of getInstance shares this one instance and its mutable
	 // state.
	 private static final ModelTransformation2 modelTransformationManager = new ModelTransformation2();
	 public static int exportedEntities;
	 public static final String DATA_ELEMENT = "DataElement"; //$NON-NLS-1$
	 public static final String DATA_STRUCTURE = "DataUnit"; //$NON-NLS-1$
	 public static final String SEGMENT = "DataAggregate"; //$NON-NLS-1$
	 public static final String LIBRARY = "PacLibrary"; //$NON-NLS-1$
	 public static final String PROGRAM = "PacProgram"; //$NON-NLS-1$
	 public static final String DIALOG = "PacDialog"; //$NON-NLS-1$
	 public static final String SCREEN = "PacScreen"; //$NON-NLS-1$
	 public static final String DIALOGSERVER = "PacDialogServer"; //$NON-NLS-1$
	 public static final String DIALOG_COMMUNICATION_MONITOR = "PacDialogMonitor"; //$NON-NLS-1$
	 public static final String COMMUNICATION_MONITOR = "PacMonitor"; //$NON-NLS-1$
	 public static final String DIALOG_FOLDER = "PacDialogFolder"; //$NON-NLS-1$
	 public static final String FOLDER = "PacFolder"; //$NON-NLS-1$
	 public static final String DIALOG_FOLDER_VIEW = "PacDialogFolderView"; //$NON-NLS-1$
	 public static final String FOLDER_VIEW = "PacFolderView"; //$NON-NLS-1$
	 public static final String SERVER = "PacServer"; //$NON-NLS-1$
	 public static final String REPORT = "PacReport"; //$NON-NLS-1$
	 public static final String PACDATAELEMENT = "PacDataElement"; //$NON-NLS-1$
	 public static final String PACDATAAGGREGATE = "PacDataAggregate"; //$NON-NLS-1$
	 public static final String PACDATAUNIT = "PacDataUnit"; //$NON-NLS-1$
	 public static final String BLOCKBASE = "PacBlockBase"; //$NON-NLS-1$
	 public static final String INPUTAID = "PacInputAid"; //$NON-NLS-1$
	 public static final String VOLUME = "PacVolume"; //$NON-NLS-1$
	 public static final String TEXT = "PacText"; //$NON-NLS-1$
	 public static final String META = "Meta"; //$NON-NLS-1$
	 public static final String USER_ENTITY = "UserEntity"; //$NON-NLS-1$
	 public static final String MACRO = "PacMacro"; //$NON-NLS-1$
	 public static final String METAENTITY = "MetaEntity"; //$NON-NLS-1$
	 public static final String MODEL_DIRECTORY = "/"; //$NON-NLS-1$
	 public static final String QUOTE = "'"; //$NON-NLS-1$
	 public static final char DOUBLEQUOTE = '"';
	 public static final char PARENTHESIS = '(';
	 private static final String INTER_LIBRARY = "INTER"; //$NON-NLS-1$
	 private static String _SLASH = "/"; //$NON-NLS-1$
	 private boolean stopScan = false;
	 private OptionsMigration optionsMigration;
	 /**
	 * The previous dataComponent, if needed.
	 * */
	 private PacDataComponent lastpdc = null;
	 /** The label to modify */
	 private PacLabel currentLabel;
	 /** The current segment */
	 private DataAggregate currentSegment;
	 /*------------------------
	 * INSTANCE VARIABLES
	 *------------------------*/
	// Memory with the entities which are generated. 
	//All entities are resarched in this object
	 protected TransformedEntities2 aTe;
	 /** source line to transform */
	 protected TA02 currentLine;
	 // the library currently being transformed
	 protected String currentLibrary;
	 /**
	 * This project is assigned to every dialog built here.
	 */
	 protected String currentProject;
	 private boolean isScreenWithMagicalMacro;
	 /**
	 * Library code mapped to its level; the first value stored for a code is kept.
	 */
	 protected HashMap<String, Integer> levelLib;
	 //Set when only RQ and BIBRES segments are scanned
	
	//The previous element processed
	 private String previousCorub;
	 private boolean isFollowing;
	 /** The last GGDx line number */
	 private String lastGGDxLineNumber;
	 /**
	 * The number of line for the last inputaid
	 */
	 private int lastSubNumerLine;
	 private int debColumn = 0;
	 // Cobol Position to memorize the DS passed by the current program
	 private String cobolPosition = ""; //$NON-NLS-1$
	 private String lastDefinitionType = null;
	 /** The last definition code. */
	 private String lastDefinitionCode = null;
	 private String lastMetaType = null;
	 /**
	 * Is true when a elementary data element is has already been found for an identifier.<br>
	 * The meta-solution only add one is not find in the source file
	 */
	 private boolean hasElementaryElementInIdentifier;
	 /** meta-entity data actually imported (key is lib) */
	 private HashMap<String, Meta> metaEntityDatas;
	 /**
	 * This is cleared at the start of every transform call.
	 */
	 private AggregateValue currentAggregateValue;
	 /**
	 * This holds the server dialog extensions, keyed by dialog name followed by library name. It
	 * may be null, in which case no extension data is applied.
	 */
	 private HashMap<String, ServerDialogExtension> dialogServerExtension;
	 /** Real projects of macros, cleared at the end of each screen family. */
	 private HashMap<String, String> magicalMacroRealProject;
	 //Import from a journal
	 private boolean isJournalImport;
	 /** This hashtable contains all the data elements to resynchronize*/
	 private HashMap<String, List<String>> dataElementToResynchronize;
	 private ArrayList<String> duplicatedDataUnitMessages;
	 private ArrayList<String> duplicatedDialogMessages;
	 /**
   * Child nodes whose parent has not been created yet, grouped by parent code + folder name +
   * library code. Created on first need and kept across transform calls, so a parent found in a
   * later segment still collects them.
   */
	 private HashMap<String, List<PacChildNode>> folderChildren;
	 /**
	 * The old block types, which are not imported. The array is searched with a binary search, so it must stay
	 * sorted in ascending order.
	 */
	 private static String[] oldBlockType = {"AR", "TR", "SE", "D1", "D3", "Q1", "Q4", "QA", "QD", "QG", "QI", "QO", //$NON-NLS-1$
	   "QV", "TI"};
	 /** Hashmap containing all volume info. */
	 public HashMap<String, VolumeModelUtil.Volume> lsVolume = new HashMap<String, VolumeModelUtil.Volume>();
	 // record code
	 private PacDialogMonitor lastMonitor;

	 /** Get the singleton of ModelTransformation
	  * @return ModelTransformation the singleton
	  */
	 public static ModelTransformation2 getInstance() {
	  return modelTransformationManager;
	 }

	 // Maps a segment class to its resource folder type. Any other segment gives an empty string,
	 // which callers must treat as unknown.
	 public static String getResourceFolderType(PacbaseSegment Pseg) {
	  if (Pseg instanceof GY19)
	   return DATA_ELEMENT;
	  if (Pseg instanceof GY20)
	   return DATA_STRUCTURE;
	  if (Pseg instanceof GY12)
	   return SEGMENT;
	  if (Pseg instanceof GY01)
	   return LIBRARY;
	  if (Pseg instanceof GY10)
	   return PROGRAM;	
	  if (Pseg instanceof GY21)
	   return REPORT;
	  if (Pseg instanceof GY1H)
	   return DIALOG;
	  if (Pseg instanceof GY1T)
	   return TEXT;
	  if (Pseg instanceof GY1V)
	   return INPUTAID;
	  return "";		//$NON-NLS-1$
	 }

	 public boolean isImportFromJournal() {
	  return isJournalImport;
	 }

	 public void setImportFromJournal(boolean isImportFromJournal) {
	  this.isJournalImport = isImportFromJournal;
	 }

	 // Keywords are upper-cased and split on whitespace, and each token becomes its own Keyword.
	 // For example, "abc def" adds ABC and DEF. Duplicates are not filtered. The namespace is set
	 // even when there are no keywords.
	 public void transformCommonInformations(String kw, RadicalEntity re, String bib) {
	  if (kw!=null && kw.trim().length()!=0) {
	   kw=kw.trim();
	   StringTokenizer tokenizer = new StringTokenizer(kw.toUpperCase());
	   while (tokenizer.hasMoreTokens())
	   {
	    String token = tokenizer.nextToken();
	    Keyword kwd = KernelFactory.eINSTANCE.createKeyword();
	    kwd.setName(token);
	    re.getKeywords().add(kwd);
	   }
	  }
	  MigrationModelUtil.setNamespace(re,bib);
	  PacbaseFactory.eINSTANCE.createPacNamespace();
	 }

	 // Descends through nested aggregates and unions to the deepest trailing component. A Filler,
	 // a call with no description, or a call to an element description stops the descent and is
	 // returned as is.
	 public DataComponent lastDataComponent(DataDescription dd) {
	  if(dd instanceof DataAggregateDescription) {
	   DataAggregateDescription dad = (DataAggregateDescription)dd;
	   EList<?> components = dad.getComponents();
	   int size = components.size();
	   // An empty aggregate yields null, so the caller can fall back to the enclosing DataCall.
	   if(size==0)
	    return null;
	   DataComponent lastdatacall = (DataComponent)components.get(size-1);
	   if(lastdatacall instanceof Filler)
	    return lastdatacall;
	   DataCall dataCall = (DataCall) lastdatacall;
	   DataDescription lastDescription = dataCall.getDataDescription();
	   if (lastDescription==null || lastDescription instanceof DataElementDescription) 
	    return dataCall;
	   else {
	    // If the nested aggregate is empty, the enclosing call itself is the last component.
	    DataComponent lastComponentFromChildDescription = lastDataComponent(lastDescription);
	    if(lastComponentFromChildDescription!=null) return lastComponentFromChildDescription;
	    else
	     return dataCall;
	   } 
	  } else { 
	   DataUnionDescription dud = (DataUnionDescription)dd;
	   EList<?> components = dud.getRedefines();
	   int size = components.size();
	   // Unlike an empty aggregate, a union with no redefinitions is treated as malformed and
	   // aborts with an exception.
	   if(size==0)
	    throw new RuntimeException("Modeltransformation.getDataDescription() : DataUnionDescription without child detected");  //$NON-NLS-1$
	   DataComponent lastdatacall = (DataComponent)components.get(size-1);
	   if(lastdatacall instanceof Filler)
	    return lastdatacall;
	   DataCall dataCall = (DataCall) lastdatacall;
	   DataDescription lastDescription = dataCall.getDataDescription();
	   if (lastDescription==null) 
	    return dataCall;
	   else {
	    DataComponent lastComponentFromChildDescription = lastDataComponent(lastDescription);
	    if(lastComponentFromChildDescription!=null) return lastComponentFromChildDescription;
	    else
	     return dataCall;
	   }
	  }
	 }

	 // Unlike lastDataComponent, this does not descend into nested descriptions; it returns the
	 // direct last child, or null when there are none.
	 public DataComponent  lastDataComponentForRedefine(DataAggregateDescription dad) {
	  EList<?> components = dad.getComponents();
	  int size = components.size();
	  if(size==0)
	   return null;
	  return (DataComponent)components.get(size-1);
	 }

	 // Returns the last extension of the deepest last component. Because lastpdc is a field, a
	 // component with no extensions returns whatever the previous call left there, not null.
	 public PacDataComponent lastPacDataComponent(DataAggregateDescription dad) {
	  DataComponent lastDataComponent = lastDataComponent(dad);
	  if(lastDataComponent instanceof Filler) {
	   Filler lastfi = (Filler)lastDataComponent;
	   Iterator<?> lastPacDataComponent = lastfi.getExtensions().iterator();
	   while(lastPacDataComponent.hasNext())
	    lastpdc = (PacDataComponent)lastPacDataComponent.next();
	   return lastpdc;
	  } else {
	   DataCall dcgr = (DataCall) lastDataComponent;
	   Iterator<?> lastPacDataComponent = dcgr.getExtensions().iterator();
	   while(lastPacDataComponent.hasNext()) {
	    lastpdc = (PacDataComponent)lastPacDataComponent.next(); 
	   }
	   return lastpdc;
	  }
	 } 
	 // Inside Eclipse, the message goes to the plug-in log with its status. Otherwise it is only
	 // collected in the error list, and the status is dropped.
	 public void logError(String message, int status) {
	  if (ImportMigration2.isEclipse)
	   Activator.log(status, message);
	  else
	   ImportMigration2.getListOfErrors().add(message);
	 }
	 public void transformGenerationLines(String lg, MetaEntity meta, char type, String tydoc, String lineNumber, int subNumberLine , String lineType){
	  if(lg != null) {
	   switch (type){
	   // Only 'C' (user documentation) lines are handled; every other type is ignored.
	   case 'C':	// user documentation
	    Documentation userDoc = meta.getUserDocumentation();
	    if (userDoc == null) {
	     userDoc = KernelFactory.eINSTANCE.createDocumentation();
	     meta.setUserDocumentation(userDoc);
	    }
	    String text = userDoc.getText();
	    // A line is appended after a newline only when the existing text is non-blank. Otherwise
	    // it replaces the text, so leading blank-only content is discarded.
	    if(text.trim().length()!=0) {
	     text += "\n" + lg; //$NON-NLS-1$
	    } else { text = lg; }
	    userDoc.setText(text);
	    break;
	   default :break;
	   }
	  }
	 }

	 public void transformGenerationLines(String lg, UserEntity ue, char type, String tydoc, String lineNumber, int subNumberLine , String lineType){
	  if(lg != null) {
	   switch (type){
	   case 'C':	// user documentation
	    Documentation userDoc = ue.getUserDocumentation();
	    if (userDoc == null) {
	     userDoc = KernelFactory.eINSTANCE.createDocumentation();
	     ue.setUserDocumentation(userDoc);
	    }
	    String text = userDoc.getText();
	    // Same appending rule as the MetaEntity overload: a newline is used only after non-blank
	    // existing text.
	    if(text.trim().length()!=0) {
	     text += "\n" + lg; //$NON-NLS-1$
	    } else { text = lg; }
	    userDoc.setText(text);
	    break;
	   default :break;
	   }
	  }
	 }
	 /** Manage a GY3V generation line, create a text link for a TLINE
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForTextInTLine(String lg, PacGLine gline, RadicalEntity re) {
	    String coTextAndDiv="";
	    // The text code sits after the first five characters and is at most six long. For example,
	    // "ABCDETXT001 REST" gives "TXT001". A line of five characters or fewer gives an empty
	    // code.
	    if (lg.length()>5) {
	     coTextAndDiv = lg.substring(5);
	     if (coTextAndDiv.length()>6) coTextAndDiv = coTextAndDiv.substring(0, 6);
	    }
	    
	    String textCode = coTextAndDiv.trim();
	    // Without a text code, the line is kept only as a description and no link is attempted.
	    if (textCode.length()==0){
	     gline.setDescription(lg);
	    } else {
	     PacText targetPacText =ImportMigration2.getEntitiesInfo().getNewTextFor(textCode,currentProject,true);
	     // A missing text is logged as an error, but the line is still kept as a description
	     // below.
	     if (targetPacText==null) { 
	      String type = aTe.getEntityType(re);
	      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_TXT_NF_IN_ENT, new String []{textCode, re.getName(), currentProject, type}), IStatus.ERROR);
	     } else {
	      // levelLib is seeded with the current library at level 1 only while it is empty; an
	      // existing entry is never overwritten here. The same rule applies to every link created
	      // in this class.
	      if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	      gline.setLinkedEntity(targetPacText);
	     }
	     gline.setDescription(lg);
	    }
	    return gline;
	   }

	   /** Manage a GY3V generation line, create a text link for a DLINE
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForTextInDLine(String lg, PacGLine gline, RadicalEntity re) {
	    String textcode= trimRight(lg);
	    // Only a line longer than ten characters is cut to characters 4 to 9. A shorter line is
	    // used whole as the text code. For example, "XXXXTXT001ABC" gives "TXT001".
	    if (textcode.length()>10) textcode=textcode.substring(4, 10).trim();
	    PacText targetPacText =ImportMigration2.getEntitiesInfo().getNewTextFor(textcode,currentProject);
	    if (targetPacText!=null) {
	     if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	     gline.setLinkedEntity(targetPacText);
	     // A linked line stores the trimmed text, while an unlinked line keeps the raw text.
	     gline.setDescription(lg.trim());
	    } else {
	     gline.setDescription(lg);
	    }
	    return gline;
	   }

	   
	   /** Manage a GY3V generation line (DATA_ELEMENT), create a dataelement link 
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForDataElement(String lg, PacGLine gline, RadicalEntity re) {
	    String decode = trimRight(lg);
	    // A leading blank means the line carries no data element code, so a warning is logged and
	    // the raw line is kept as the description.
	    if(decode.startsWith(" ")) { //$NON-NLS-1$
	     String type = aTe.getEntityType(re);
	     logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_DEL_NF_IN_ENT, new String []{decode, re.getName(), currentProject, type}), IStatus.WARNING);
	     gline.setDescription(lg); 
	    }
	    else {
	     // The data element code is the first six characters. Once linked, the description is
	     // cleared because the link replaces the text.
	     if (decode.length()>6)	decode= decode.substring(0, 6).trim();
	     DataElement de =ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(decode), currentProject, true);
	     if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	     gline.setLinkedEntity(de);
	     gline.setDescription("");	    //$NON-NLS-1$
	    }
	    return gline;
	   }
	   
	   /** Manage a GY3V generation line (DATA_AGGREGATE), create the dataaggregate link from the CS lines of a dialog or dialog server
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForDataAggregate(String lg, PacGLine gline, RadicalEntity re) {
	    String dacode = trimRight(lg);
	    if(dacode.startsWith(" ")) { //$NON-NLS-1$
	     String type = aTe.getEntityType(re);
	     logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_SEG_NF_IN_ENT, new String []{dacode, re.getName(), currentProject, type}), IStatus.WARNING);
	     gline.setDescription(lg);
	    } else {
	     // The segment code is the first four characters, matched exactly against getSegmentCode
	     // of each CS line.
	     if (dacode.length()>4) dacode= dacode.substring(0, 4).trim();
	     PacAbstractDialog pad = null;
	     PacAbstractDialogServer padcs = null;
	     boolean	csModule=false;
	     DataAggregate da=null;
	     // Only dialogs and dialog servers are searched, and the first matching CS line wins. For
	     // any other entity, csModule stays false, so an unresolved code is kept silently, without
	     // a warning.
	     if (re instanceof PacAbstractDialog) {
	      csModule=true;
	      pad = (PacAbstractDialog)re;
	      Iterator<?> elements = pad.getCSLines().iterator();
	      while (elements.hasNext()) {
	       PacAbstractCSLine pcs = (PacAbstractCSLine) elements.next();
	       if (((pcs instanceof PacCSLineSegmentCall)||(pcs instanceof PacCSLineServerCall)) && pcs.getSegmentCode().equals(dacode)){
	        if (pcs instanceof PacCSLineSegmentCall) {
	         da = ((PacCSLineSegmentCall)pcs).getSegment();
	         break;
	        }else if (pcs instanceof PacCSLineServerCall) {
	         da=((PacCSLineServerCall)pcs).getSegment();
	         break;
	        }
	       }
	      }
	     }
	     if (re instanceof PacAbstractDialogServer) {
	      csModule=true;
	      padcs = (PacAbstractDialogServer)re;
	      Iterator<?> elements = padcs.getCSLines().iterator();
	      while (elements.hasNext()) {
	       PacAbstractCSLine pcs = (PacAbstractCSLine) elements.next();
	       // Dialog servers also accept logical view calls; here the logical view stands in for
	       // the segment.
	       if (((pcs instanceof PacCSLineSegmentCall)||(pcs instanceof PacCSLineServerCall)||(pcs instanceof PacCSLineLogicalViewCall)) && pcs.getSegmentCode().equals(dacode)){
	        if (pcs instanceof PacCSLineSegmentCall) {
	         da = ((PacCSLineSegmentCall)pcs).getSegment();
	         break;
	        }else if (pcs instanceof PacCSLineServerCall) {
	         da=((PacCSLineServerCall)pcs).getSegment();
	         break;
	        }else if (pcs instanceof PacCSLineLogicalViewCall) {
	         da=((PacCSLineLogicalViewCall)pcs).getLogicalView();
	         break;
	        }
	       }
	      }
	     }
	     if (da==null){ 
	      if (csModule) {
	       String type = aTe.getEntityType(re);
	       logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_SEG_NF_IN_ENT, new String []{dacode, re.getName(), currentProject, type}), IStatus.WARNING);
	      }
	      // The description is right-trimmed whether or not a link was found.
	      gline.setDescription(trimRight(lg));
	     }
	     else {
	      if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	      gline.setLinkedEntity(da);
	      gline.setDescription(trimRight(lg));
	     }
	    }
	    return gline;
	   }

	public void updateDataComponent(DataComponent dc, GY13 sourceSeg, Boolean isLV, Boolean isSegmentCalled)
	{

		Object o = null;
		if (!isLV)
		{
			if (dc instanceof Filler)
			{
				PacFiller pacFiller = PacbaseFactory.eINSTANCE.createPacFiller();
				pacFiller.setSortKey(new StringBuilder().append(sourceSeg.get_INDIC_Value()).toString());
				pacFiller.setLabel(sourceSeg.get_GRLIRU_Groupe_Value().getCompleteContentForSegment());
				pacFiller.setFormat(sourceSeg.get_PICTUI_Value().trim());
				pacFiller.setUsage(PacDataElementInternalUsageValues.get("_" + sourceSeg.get_USAGEI_Value()));
				PacPresenceCheck ppc = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
				ppc.setInCreation(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value()));
				ppc.setInDeletion(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO3_Value()));
				ppc.setInModification(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO2_Value()));
				ppc.setInType4(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO4_Value()));
				ppc.setInType5(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO5_Value()));
				// Only STRCO6 is trimmed before the lookup; the other codes are used exactly as
				// read.
				ppc.setInType6(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO6_Value().trim()));
				pacFiller.setPresenceCheck(ppc);
				o = pacFiller;
				dc.getExtensions().add(pacFiller);
			}
			else if (dc instanceof DataCall)
			{
				PacDataCall pacDataCall = PacbaseFactory.eINSTANCE.createPacDataCall();
				PacDataCall call = pacDataCall;
				pacDataCall.setSortKey(new StringBuilder().append(sourceSeg.get_INDIC_Value()).toString());
				// An empty class control code maps to the NONE literal, not to a lookup of "_".
				if (sourceSeg.get_CLASC_Value().equals(""))
				{
					pacDataCall.setClassControl(PacClassControlValues._NONE_LITERAL);
				}
				else
				{
					pacDataCall.setClassControl(PacClassControlValues.get("_" + sourceSeg.get_CLASC_Value()));
				}
				PacPresenceCheck ppc = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
				ppc.setInCreation(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value()));
				ppc.setInDeletion(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO3_Value()));
				ppc.setInModification(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO2_Value()));
				ppc.setInType4(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO4_Value()));
				ppc.setInType5(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO5_Value()));
				ppc.setInType6(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO6_Value().trim()));
				pacDataCall.setPresenceCheck(ppc);
				o = pacDataCall;
			}
			PacDataCallMore pdcMore = PacbaseFactory.eINSTANCE.createPacDataCallMore();
			// The more line is attached only if at least one of LCONT, NEGAT, SCONT, VCONT or the
			// update target is non-blank. Its fields are still filled either way.
			boolean addLine = false;
			if (!addLine)
			{
				if (sourceSeg.get_LCONT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			pdcMore.setOperator(sourceSeg.get_LCONT_Value());
			if (!addLine)
			{
				if (sourceSeg.get_NEGAT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			pdcMore.setNegation(sourceSeg.get_NEGAT_Value());
			if (!addLine)
			{
				if (sourceSeg.get_SCONT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			pdcMore.setControlType(sourceSeg.get_SCONT_Value());
			if (!addLine)
			{
				if (sourceSeg.get_VCONT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			// For control type "W" the control value keeps its trailing spaces; for all other
			// types they are dropped.
			if (!sourceSeg.get_SCONT_Value().equals("W"))
			{
				pdcMore.setControlValue(trimRight(sourceSeg.get_VCONT_Value()));
			}
			else
			{
				pdcMore.setControlValue(sourceSeg.get_VCONT_Value());
			}
			String value = "";
			// An "R*" prefix becomes two spaces, so NUENM and CORUM keep the same columns in the
			// target string.
			if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
			{
				value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
			}
			else
			{
				value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
			}
			if (dc instanceof DataCall)
			{
				String coseg = new StringBuilder(String.valueOf(sourceSeg.get_COFIM_Value())).append(sourceSeg.get_NUENM_Value()).toString()
						.trim();
				// When COFIM plus NUENM gives a four-character alphanumeric code and CORUM is
				// blank, CORUB replaces CORUM in the target.
				if (!sourceSeg.get_COFIM_Value().trim().equals("R*") && coseg.length() == 4 && isAlphaNumeric(coseg)
						&& sourceSeg.get_CORUM_Value().trim().length() == 0)
				{
					value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUB_Value();
				}
			}
			if (!addLine)
			{
				if (value.trim().length() != 0)
				{
					addLine = true;
				}
			}

			// A blank target leaves the update target unset rather than storing spaces.
			if (value.trim().length() > 0)
			{
				pdcMore.setUpdateTarget(value);
			}

			if (addLine)
			{
				((PacDataComponent) o).getMoreLines().add(pdcMore);
			}
			dc.getExtensions().add((DataComponentExtension) o);
		}
		else
		{
			if (dc instanceof Filler)
			{
				PacFiller pacFiller = PacbaseFactory.eINSTANCE.createPacFiller();
				pacFiller.setSortKey(new StringBuilder().append(sourceSeg.get_INDIC_Value()).toString());
				pacFiller.setFormat(sourceSeg.get_PICTUI_Value().trim());
				pacFiller.setUsage(PacDataElementInternalUsageValues.get("_" + sourceSeg.get_USAGEI_Value()));
				PacFiller filler = pacFiller;
				dc.getExtensions().add(pacFiller);

			}
			else
			{
				// LVCall transformation
				PacLogicalViewCall pacLVCall = PacbaseFactory.eINSTANCE.createPacLogicalViewCall();
				// Data type comes from the trimmed INDIC code and presence from STRCO2.
				pacLVCall.setDataType(PacLogicalViewDataTypeValues.get("_" + sourceSeg.get_INDIC_Value().trim()));
				pacLVCall.setPresence(PacLVPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO2_Value().trim()));
				if (sourceSeg.get_VCONT_Value().trim().length() > 0)
				{
					PacSubSchemaAssignment pacLVSsa = PacbaseFactory.eINSTANCE.createPacSubSchemaAssignment();
					pacLVSsa.setSubSchema1(false);
					pacLVSsa.setSubSchema2(false);
					pacLVSsa.setSubSchema3(false);
					pacLVSsa.setSubSchema4(false);
					pacLVSsa.setSubSchema5(false);
					pacLVSsa.setSubSchema6(false);
					pacLVSsa.setSubSchema7(false);
					pacLVSsa.setSubSchema8(false);
					pacLVSsa.setSubSchema9(false);
					pacLVSsa.setSubSchema10(false);
					// Each of the first ten characters of VCONT flags one sub-schema, in order;
					// only 'O' turns it on, and every other character leaves the false set above.
					if (sourceSeg.get_VCONT_Value().charAt(0) == 'O')
					{
						pacLVSsa.setSubSchema1(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(1) == 'O')
					{
						pacLVSsa.setSubSchema2(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(2) == 'O')
					{
						pacLVSsa.setSubSchema3(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(3) == 'O')
					{
						pacLVSsa.setSubSchema4(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(4) == 'O')
					{
						pacLVSsa.setSubSchema5(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(5) == 'O')
					{
						pacLVSsa.setSubSchema6(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(6) == 'O')
					{
						pacLVSsa.setSubSchema7(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(7) == 'O')
					{
						pacLVSsa.setSubSchema8(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(8) == 'O')
					{
						pacLVSsa.setSubSchema9(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(9) == 'O')
					{
						pacLVSsa.setSubSchema10(true);
					}
					pacLVCall.setSubSchemaAssignment(pacLVSsa);
				}

				PacDataCallMore pdcMore = PacbaseFactory.eINSTANCE.createPacDataCallMore();
				pdcMore.setControlType(sourceSeg.get_SCONT_Value());
				String value = "";
				if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
				{
					value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
				}
				else
				{
					value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
				}
				if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
				{
					// Unlike the data call case, any non-blank COFIM plus NUENM is enough here to
					// take CORUB when CORUM is blank.
					if ((sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value()).trim().length() > 0 && sourceSeg.get_CORUM_Value().trim().length() == 0)
					{
						value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUB_Value();
					}
				}
				pdcMore.setUpdateTarget(value);
				// A blank STRCO1 maps to the NONE direction; otherwise the trimmed code is used to
				// look up the literal.
				if (sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim().length() > 0)
				{
					pdcMore.setTransferDirection(PacTransferDirectionValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim()));
				}
				else
				{
					pdcMore.setTransferDirection(PacTransferDirectionValues._NONE_LITERAL);
				}
				PacDataComponent pdc2 = pacLVCall;
				pdc2.getMoreLines().add(pdcMore);
				dc.getExtensions().add(pdc2);
			}
		}
	}

	/**
	 * Right-pads the library code with spaces to three characters, so "AB" becomes "AB ". A longer
	 * code is returned unchanged and null stays null.
	 */
	public String getCurrentLibrary3chars()
	{
		String result = currentLibrary;
		if (result != null && result.length() != 3)
		{
			result = new String(currentLibrary);
			while (result.length() < 3)
				result += " ";
		}
		return result;
	}

	/**
	 * An empty string counts as alphanumeric. Any Unicode letter or digit is accepted.
	 */
	private boolean isAlphaNumeric(String coseg)
	{
		for (int i = 0; i < coseg.length(); i++)
		{
			if (!Character.isLetterOrDigit(coseg.charAt(i)))
				return false;
		}

		return true;
	}

	protected ModelTransformation2()
	{
		super();
		aTe = new TransformedEntities2();
	}

	/**
	 * Library and project are recorded even when the line has no identification segment. Lines
	 * from libraries that are not visible are skipped, and the result is always the stopScan flag.
	 */
	public boolean instanciateEntity(String ta02) throws Exception
	{
		currentLine = new TA02(ta02);

		// retrieve the type of the created object using the segment
		// identification present in the given String
		PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);

		// We proceed only if the line of code present in the given String
		// has an identification segment

		currentLibrary = PacbaseSegment.getDefinitionLibraryFromTA02(currentLine);
		currentProject = ImportMigration2.locationName + "." + currentLibrary;
		// Only an NULRU value of exactly "1" marks the screen.
		isScreenWithMagicalMacro = "1".equals(currentLine.get_NULRU_Value());

		if (ps != null)
		{
			if (!ImportMigration2.getEntitiesInfo().isVisibleLibrary(currentLibrary))
			{
				return stopScan;
			}

			ps.acceptTransformation(modelTransformationManager);
		}

		return stopScan;
	}

	/**
	 * Resets the per-run state. lsVolume and the input aid map are only created when null, so
	 * entries already present are kept between runs.
	 */
	public void initListsOfInstances()
	{
		duplicatedDataUnitMessages = null;
		duplicatedDialogMessages = null;
		aTe = new TransformedEntities2();
		// load all guid and virt
		loadAllGUIDAndVIRT();
		// initialize the stack
		sdad = new Stack<DataAggregateDescription>();
		snrure = new Stack<Integer>();

		currentSegment = null;
		
		levelLib = new HashMap<>();
		
		if (ImportMigration2.getEntitiesInfo().getLsInputAid()==null) ImportMigration2.getEntitiesInfo().setLsInputAid(new HashMap<>());
		lastGGDxLineNumber = "";
		
		if (lsVolume==null) lsVolume = new HashMap<>();
		
		lastMonitor = null;
	}

	/**
	 * Adds the fields produced by Util.populateDataAggregateDescription to the current aggregate
	 * value. It does nothing when there is no current value or when no enclosing UserEntity is
	 * found.
	 */
	private void initUnspecifiedFieldsForCurrentAggregateValue()
	{
		if (currentAggregateValue == null)
		{
			return;
		}

		EObject oe = currentAggregateValue.eContainer();
		// Climbs the containment chain until it reaches the owning UserEntity, whose meta entity
		// supplies the data description.
		while (oe!=null && !(oe instanceof UserEntity)) 
		{
			oe = oe.eContainer();
		}
				
		if(!(oe instanceof UserEntity)) return;
		
		MetaEntity metaEntity = ((UserEntity) oe).getMetaEntity();
		DataDescription dataDescription = Util.getDataDescription(metaEntity, currentAggregateValue, null);

		DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) dataDescription;
		List<Field> fields = Util.populateDataAggregateDescription(dataAggregateDescription, currentAggregateValue, false, false);
		
		if (KernelPackage.eINSTANCE.getAggregateValue_Fields() != null && !fields.isEmpty())
		{
			currentAggregateValue.getFields().addAll(fields);
		}
	}

	public List<RadicalEntity> getAllTransformedEntities()
	{
		return aTe.getAllEntitiesList();
	}

	public static String getCurrentPackage(String projectName)
	{		
		// With no dot the whole name is taken. The library part is trimmed before the package
		// lookup.
		int beginIndex = projectName.lastIndexOf('.') + 1;
		String lib = projectName.substring(beginIndex).trim();
		
		String currentPackage = ImportMigration2.getEntitiesInfo().getPackageForLib(lib);

		return currentPackage;
	}
	
	public EntitiesInformation.InputAid getInputAid(String code, String pack)
	{
		// Because of the +1, index is never -1; 0 means the package has no dot. For "a.b.c" the
		// lookups run on code+"c", then code+"b", then code+"a", and the first hit wins.
		int index = pack.lastIndexOf('.') + 1;	
		String lib = null;
		String newPack = null;
		EntitiesInformation.InputAid ia1 = null;
		if (index == -1 || index == 0)
		{
			lib = pack;
			newPack = "";
		}
		else
		{
			lib = pack.substring(index);
			newPack = pack.substring(0, index - 1);
		}

		if (lib != null)
		{
			EntitiesInformation.InputAid ia = ImportMigration2.getEntitiesInfo().getLsInputAid().get(code + lib);
			// Only when nothing is registered for this library does the search climb to the
			// enclosing package; it ends with null once the package is used up.
			if (ia == null && newPack.length() != 0) ia1 = getInputAid(code, newPack);
			else ia1 = ia;
		}
		
		return ia1;
	}
	
	public String getLibraryFromProject(String project)
	{
		// Unlike getCurrentPackage, the library part is not trimmed here.
		int beginIndex = project.lastIndexOf('.') + 1;
		String lib = project.substring(beginIndex);
		
		return lib;
	}
	
	public VolumeModelUtil.Volume getVolume(String code, String pack)
	{
		// Same lookup order as getInputAid, but against lsVolume: for "a.b.c" the keys are
		// code+"c", code+"b", then code+"a".
		int index = pack.lastIndexOf('.') + 1;	
		String lib = null;
		String newPack = null;
		VolumeModelUtil.Volume vl1 = null;
		if (index == -1 || index == 0)
		{
			lib = pack;
			newPack = "";
		}
		else
		{
			lib = pack.substring(index);
			newPack = pack.substring(0, index - 1);
		}

		if (lib != null)
		{
			VolumeModelUtil.Volume vl = lsVolume.get(code + lib);
			if (vl == null && newPack.length() != 0) vl1 = getVolume(code, newPack);
			else vl1 = vl;
		}
		
		return vl1;
	}
		
	
	/**
	 * Transforms a library segment into a PacLibrary.
	 * 
	 * @param sourceLib
	 *            the library segment
	 */
	@Override
	public void transform(GY01 sourceLib) {		
		// This is set before the code check, so a rejected library still ends the previous
		// definition type.
		lastDefinitionType = PacLibrary.class.getSimpleName(); 
		String code = sourceLib.get_APPLI_Value().trim(); 
		if (!checkCode(code,PacLibrary.class.getSimpleName())){
			return;
		}

		// An existing library is left unchanged; a repeated library segment adds nothing.
		PacLibrary pacLib = aTe.searchLibrary(code);
		if (pacLib == null) {
			pacLib = PacbaseFactory.eINSTANCE.createPacLibrary();			
			
			String name = ModelTransformation2.transformToUppercase(sourceLib.get_APPLI_Value().trim());
			pacLib.setName(name);
			pacLib.setLabel(sourceLib.get_LIBIB_Value().trim());
			pacLib.setLocation(ImportMigration2.locationName);
						
			// Patch for AlphanumericDelimiter
				pacLib.setAlphanumericDelimiter("" + sourceLib.get_QUOTE_Value());
			
			// Patch for CenturySystemDate
				pacLib.setCenturySystemDate(PacTransformationLibrary.getCenturySystemDate(sourceLib.get_DACTYR_Value() + ""));
			
			// Patch for CobolType
				pacLib.setCobolType(PacProgramVariantValues.get("_" + sourceLib.get_VARIA_Value()));
				
			// Patch for GeneratedLanguage
				pacLib.setGeneratedLanguage(PacGeneratedLanguageValues.get("_" + sourceLib.get_LANGA_Value()));
			
			// Patch for CommentsInsertionOption
				pacLib.setCommentsInsertionOption(PacTransformationLibrary.getCommentsInsertionOption(sourceLib.get_SUPCO_Value() + ""));
				
			// Patch for GeneratedDateFormat de la librairie
				pacLib.setGeneratedDateFormat(PacTransformationLibrary.getGeneratedDateFormat(sourceLib.get_FORDA_Value() + ""));
				// The date format is kept per library name for later use by other transformations.
				ImportMigration2.getEntitiesInfo().getDayMonthPositionForLibForLib().put(name, sourceLib.get_FORDA_Value()
						+ "");
			
			// Patch for DecimalPointDelimiter
				pacLib.setDecimalPointDelimiter(sourceLib.get_DECPO_Value() + "");
			
			// Patch for MapType
				pacLib.setMapType(PacTransformationMapType.getMapType(sourceLib.get_VARIB_Value() + ""));
			
			// Patch for CobolFormatting
				pacLib.setCobolFormatting("Y".equals(sourceLib.get_COFOR_Value()));
			
			// Patch for CenturyReferenceYear
				if (!(sourceLib.get_DACTYV_Value().trim()).isEmpty()) {
					// The century reference year must be numeric when present, or parseInt throws.
					pacLib.setCenturyReferenceYear(Integer.parseInt(sourceLib.get_DACTYV_Value().trim()));
				}
				
			// Skeleton language
				pacLib.setSkeletonLanguage((ImportMigration2.lang == 'A')?PacGeneratedSkeletonLanguageValues._EN_LITERAL: 
					PacGeneratedSkeletonLanguageValues._FR_LITERAL );
	
				pacLib.setProject(ImportMigration2.locationName + "." + sourceLib.get_APPLI_Value().trim());
		
				aTe.addRadicalEntityFromMemory(pacLib);
				//Keep in memory the package. If a libref references this library a "." will be added on the last package
				String pack = ImportMigration2.getEntitiesInfo().getPackageForLib().get(code);
				// Only a default is stored here, so a package computed earlier from the library
				// references is not overwritten.
				if (pack == null) {
					ImportMigration2.getEntitiesInfo().getPackageForLib().put(code, code);					
				}
				
				if (ImportMigration2.HOSTCP037){
					//Add a GO line for the host code page
					PacGLine  gline = PacbaseFactory.eINSTANCE.createPacGLine();
					gline .setLineType("O");
					gline .setDescription("HOSTCP=037");				
					pacLib.getGOLines().add(gline );					
				}
		}
	}

	/*
	 * Computes the package of a library from its library references
	 * and records the level of each library.
	 * */
	@Override
	public void transform(GY1B bibres) {
		String pack = transformToUppercase(bibres.get_GRBIBRES_Groupe_Value().getCompleteContentForSegment()).trim();
		
		// Without references no package is computed; the library keeps the default package set
		// when it was created.
		if (pack.length() == 0) {
			return;
		}
		
		//Parcours pour calculer le niveau de chaque repository
		StringBuilder sb = new StringBuilder();
		
		//Cas particulier ou le libib est dans level
		Object objcurrent = levelLib.get(bibres.get_APPLI_Value());
		if (objcurrent == null) {
			// The current library sits one level above its first reference: with "AAA1..." it gets
			// level 2. A level already recorded is never replaced.
			Integer highlevel = Integer.parseInt(pack.substring(3,4)) + 1;
			
			levelLib.put(bibres.get_APPLI_Value().trim(), highlevel);
		}
		
		
		// The references are read as 4-character groups, a 3-character library code followed by a
		// 1-digit level, so the length must be a multiple of 4 and every fourth character a digit,
		// or substring/parseInt throws. Each code is inserted at the front, which reverses the
		// order: "AAA1BBB2" for library CCC gives the package "BBB.AAA.CCC".
		while (pack.length() > 0){
			Object obj = levelLib.get(pack.substring(0,3).trim());
			if (obj == null) {
				levelLib.put(pack.substring(0,3).trim(), Integer.parseInt(pack.substring(3,4).trim())) ;
			}
			String toinsert = pack.substring(0,3).trim().concat(".");
			sb.insert(0, toinsert);
			pack = pack.substring(4);
		}
		sb.append(bibres.get_APPLI_Value().trim());
		String currentPackage = sb.toString();
						
		//Save the Package for get the real code of library to build the string
		
		String libCode = bibres.get_APPLI_Value().trim() ;
		PacLibrary pacLib = aTe.searchLibrary(libCode);
		if (pacLib != null) {
			ImportMigration2.getEntitiesInfo().getPackageForLib().put(libCode , currentPackage);
				
			//EXPORT
			//Init export info
			pacLib.setExportInfo(getExportInfo(ImportMigration2.locationName + "." + bibres.get_APPLI_Value().trim()));

			pacLib.setProject(pacLib.getExportInfo().getProject());
		}
	}


	@Override
	public void transform(GY1H sourceDialog) {
		previousCorub = null;
		// In the scan-only mode screens are not transformed; the flag records that scanning
		// stopped here.
		if (ImportMigration2.onlyScanRQandBIBRES){
			stopScan = true;
			return;
		}
		String type1 = ModelTransformation2.SCREEN_TYPE;
		String code = sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim();
		if (!checkCode(code, "PacScreen")){
			return;
		}
		
		// Consecutive screen segments form one family. A new 2-character code starts a new dialog,
		// so the previous family is closed and saved first.
		if ( type1.equals(lastDefinitionType)){
			if (!code.equals(lastDefinitionCode) && code.length() == 2) {
				endOfFamilyElement();				
				saveAndRemove("DIAL");
				lastDefinitionCode = code;
			}
		} else {
			savePreviousDifferentTypeEntities();
			lastDefinitionType = type1;
			lastDefinitionCode = code;
		}		
		
		String type = null; 
		String diaType = null;
		String screenType = null;
		RadicalEntity dialogSup = null;
		
		// A 2-character code is a dialog; a longer one is a screen whose first part (COECR1) names
		// its dialog.
		if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2){
			type = "DIA";
			diaType = sourceDialog.get_TECR_Value().trim();
			
		} else {
			type = SCREEN_TYPE;
			screenType = sourceDialog.get_TECR_Value().trim();
			String scrCode = sourceDialog.get_GRCOECR_Groupe_Value().get_COECR2_Value().trim();
			String diaCode = sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim();
			if (scrCode.length() > 0) {
				
				dialogSup = ImportMigration2.getEntitiesInfo().getNewDialogFor(diaCode, currentProject);
				if (dialogSup instanceof PacAbstractDialogServer) {
					// The first character of the literal is dropped to get the dialog type code.
					diaType = ((PacAbstractDialogServer) dialogSup).getDialogType().getLiteral().substring(1);
				} else if (dialogSup instanceof PacAbstractDialog){
					diaType = ((PacAbstractDialog) dialogSup).getDialogType().getLiteral().substring(1);
				} else if (dialogSup instanceof PacAbstractDialogCommunicationMonitor){
					diaType = "FM";
				} else if (dialogSup instanceof PacAbstractDialogFolder){
					diaType = "F";
				} else if (dialogSup instanceof PacAbstractDialogFolderView){
					diaType = "FV";
				}
				// A screen whose dialog is not known yet is skipped with an error.
				if (dialogSup == null) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_DIA_NF, new String[] { 
							sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim(), currentProject }), IStatus.ERROR);
					return;
				}				

			}
		}				
		
		// The lookup key is the trimmed code followed by the 3 characters of the current library.
		// If nothing is found, the segment is skipped with an INFO message.
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(type, sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().concat(this.getCurrentLibrary3chars()));
		
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_ORI, new String[] { 
					sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment(), currentLibrary, currentProject }), IStatus.INFO);
			return;
		}

		// Recuperation du package en utilisant la code radical/libref
		String currentPackage = getCurrentPackage(oriLibrary); 
		// With no library references seen, the current library is treated as level 1.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		
		// This is a reference comparison. It holds only because type was assigned SCREEN_TYPE
		// itself and not an equal copy.
		if (SCREEN_TYPE == type) {
			dialogSup = manageMixedDialog(diaType, screenType, dialogSup, sourceDialog, currentPackage);
			if (dialogSup == null) {
				String message =  ModelTransLabel.ModelTransformation_GY1H_NOTCOMP_TYPES;
				message = NLS.bind(message, new String[] {sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment(),
						screenType, diaType, currentProject });
				logError(message , IStatus.ERROR);
			} else if(dialogSup instanceof PacAbstractDialog) {
				transformClientDialog(sourceDialog, (PacAbstractDialog) dialogSup, currentPackage);
			} else if (dialogSup instanceof PacAbstractDialogServer) {
				// An FM screen under a server dialog becomes a communication monitor, not a server
				// screen.
				if ("FM".equals(screenType)) {
					createPacAbstractDialogCommunicationMonitor(sourceDialog, dialogSup, currentPackage);
				} else {
					transformServerDialog(sourceDialog, (PacAbstractDialogServer) dialogSup, currentPackage);
				}
			} else if (dialogSup instanceof PacAbstractDialogCommunicationMonitor) {
				createPacAbstractDialogCommunicationMonitor(sourceDialog, dialogSup, currentPackage);
			} else if (dialogSup instanceof PacAbstractDialogFolder) {
				createPacAbstractDialogFolder(sourceDialog, dialogSup, currentPackage);
			} else if (dialogSup instanceof PacAbstractDialogFolderView) {
				createPacAbstractDialogFolderView(sourceDialog, dialogSup, currentPackage);
			}
			return;
		}
		// For a dialog the entity kind follows its type: FM, F and FV first, then the server
		// types, and everything else is a client dialog.
		if ("FM".equals(diaType)) {
			createPacAbstractDialogCommunicationMonitor(sourceDialog, null, currentPackage);
		} else if ("F".equals(diaType)) {
			createPacAbstractDialogFolder(sourceDialog, null, currentPackage);
		} else if ("FV".equals(diaType)) {
			createPacAbstractDialogFolderView(sourceDialog, null, currentPackage);
		} else if (isServerDialog(diaType)){
			transformServerDialog(sourceDialog, null, currentPackage);
		} else {
			transformClientDialog(sourceDialog, null, currentPackage);
		}


	}


	
	/**
	 * Checks that the screen type fits the dialog type and returns the dialog the screen belongs
	 * to. This may be a counterpart of the other kind, created here. It returns null when the two
	 * types are not compatible; the caller logs that.
	 */
	private RadicalEntity manageMixedDialog(String diaType, String screenType, RadicalEntity dialogSup, GY1H sourceDialog, 
			String currentPackage) {
		boolean isServerDialog = isServerDialog(diaType);
		// An FM screen accepts an FM or server dialog as it is and rejects F and FV. For a client
		// dialog it uses, or duplicates, a server counterpart.
		if ("FM".equals(screenType)){
			if ("FM".equals(diaType) || isServerDialog) {
				return dialogSup;
			} else if ("F".equals(diaType)){
				return null;
			} else if ("FV".equals(diaType)){
				return null;
			} else {
			String diaCode =sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim();
			PacAbstractDialogServer dialogServer = aTe.searchDialogServerOrServer(diaCode, dialogSup.getProject());
			//Not yet create
				if (dialogServer == null) {
					PacAbstractDialog padSup =  aTe.searchDialogOrScreen(diaCode, dialogSup.getProject());
						dialogServer = getDuplicateServerDialogFrom((PacDialog) padSup);					
						aTe.addRadicalEntityFromMemory(dialogServer);					
				} 
				return dialogServer; 
			}
		} else if ("F".equals(screenType)){
			if ("F".equals(diaType)) {
				return dialogSup;
			} else {
				return null;
			}
		} else if ("FV".equals(screenType)) {
			if ("FV".equals(diaType)) {
				return dialogSup;
			} else {
				return null;
			}			
		}		

		// From here the screen is an ordinary one, so FM, F and FV dialogs are all rejected.
		boolean isServerScreen = isServerDialog(screenType); // ecran serveur
		if ("FM".equals(diaType)) {
			return null;// FM sur Dialog
		}else if ("F".equals(diaType)){
			return null;
		} else if ("FV".equals(diaType)) {
			return null;
		}
		
		// When the screen and the dialog differ in being server or client, a counterpart of the
		// screen's kind is looked up in memory. For a journal import the workspace is searched
		// next. Failing both, it is duplicated from the other kind. It is then added to memory so
		// later screens of the same dialog find it.
		if (isServerScreen != isServerDialog) {
			String diaCode = sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim();
			if (isServerScreen) {
				PacAbstractDialogServer dialogServer =  aTe.searchDialogServerOrServer(diaCode, dialogSup.getProject());
					if (dialogServer == null) {
						if (isJournalImport) {
							dialogServer = (PacAbstractDialogServer) PTModelService.resolveResource(
									dialogSup.getProject(), "", diaCode, "pacdialogserver");
						}
						if (dialogServer == null) {
							PacAbstractDialog padSup =  aTe.searchDialogOrScreen(diaCode, dialogSup.getProject());
							if (padSup == null && isJournalImport){
								padSup = (PacAbstractDialog) PTModelService.resolveResource(
										dialogSup.getProject(), "", diaCode, "pacdialog");
							}
							dialogServer = getDuplicateServerDialogFrom((PacDialog) padSup);
						}						
						aTe.addRadicalEntityFromMemory(dialogServer);					
					}
					return dialogServer;
				} else {
					PacAbstractDialog dialog =  aTe.searchDialogOrScreen(diaCode, dialogSup.getProject());
					if (dialog == null) {
						if (isJournalImport) {
							dialog = (PacAbstractDialog) PTModelService.resolveResource(
									dialogSup.getProject(), "", diaCode, "pacdialog");
						}
						if (dialog == null) {
							PacAbstractDialogServer padCSSup = aTe.searchDialogServerOrServer(diaCode, dialogSup.getProject());
							if (padCSSup == null && isJournalImport) {
								padCSSup = (PacAbstractDialogServer) PTModelService.resolveResource(
										dialogSup.getProject(), "", diaCode, "pacdialogserver");
							}
							dialog = getDuplicateDialogFrom((PacDialogServer) padCSSup);
						}						
						aTe.addRadicalEntityFromMemory(dialog);					
					}
					return dialog;
				}	
		}
		// Same kind: the screen stays under the dialog found.
		return dialogSup;
	}

	/**
	 * Null or any code outside this list counts as a client dialog.
	 */
	public static boolean isServerDialog(String diaType) {
		String[] lsServerDial = { "E", "IT", "MS", "MV", "S", "SI", "ST" }; // Type
																			// de
																			// DIA
		for (int i = 0; i < lsServerDial.length; i++) {
			if (lsServerDial[i].equals(diaType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Created on first use, so callers never get null.
	 */
	public ArrayList<String> getDuplicatedDataUnitMessages() {
		if (duplicatedDataUnitMessages == null){
			duplicatedDataUnitMessages = new ArrayList<String>();
		}
		return duplicatedDataUnitMessages; 
	}
	
	public ArrayList<String> getDuplicatedDialogMessages() {
		if (duplicatedDialogMessages == null){
			duplicatedDialogMessages = new ArrayList<String>();
		}
		return duplicatedDialogMessages; 
	}

	/**
	 * Builds a client dialog copy of a server dialog, carrying over its attributes,
	 * server extension settings, keywords and lines, and records a duplicate-dialog message.
	 *
	 * @param dialogServer the server dialog to copy
	 * @return the new dialog
	 */
	private PacDialog getDuplicateDialogFrom(PacDialogServer dialogServer) {
		PacDialog newDialog = PacbaseFactory.eINSTANCE.createPacDialog();

		newDialog.setOptions(dialogServer.getOptions());
		newDialog.setErrorMessageFileExternalName(dialogServer.getErrorMessageFileExternalName());
		newDialog.setErrorMessageFileClientOrganization(dialogServer.getErrorMessageFileOrganization());
		newDialog.setPacBlockBase(dialogServer.getPacBlockBase());
		newDialog.setCommonArea(dialogServer.getCommonArea());
		newDialog.setName(dialogServer.getName());
		newDialog.setLabel(dialogServer.getLabel());
		// Location and project come from the current migration context, not from the server
		// dialog.
		newDialog.setLocation(ImportMigration2.locationName);
		newDialog.setProject(currentProject);

		newDialog.setCobolFolder(dialogServer.getCobolFolder());
		newDialog.setCobolProject(dialogServer.getCobolProject());
		newDialog.setCobolType(dialogServer.getCobolType());
		// The copy is always typed as a client dialog, whatever type the server dialog had.
		newDialog.setDialogType(PacDialogTypeValues._C_LITERAL);
		newDialog.setExportInfo(dialogServer.getExportInfo());
		newDialog.setFunctionalDocumentation(dialogServer.getFunctionalDocumentation());
		newDialog.setGenerationHeader(dialogServer.getGenerationHeader());

		newDialog.setMapType(dialogServer.getMapType());
		newDialog.setMasterStateId(dialogServer.getMasterStateId());
		newDialog.setModelVersion(dialogServer.getModelVersion());
		newDialog.setProgramExternalName(dialogServer.getProgramExternalName());
		newDialog.setSkeletonLanguage(dialogServer.getSkeletonLanguage());
		newDialog.setTechnicalDocumentation(dialogServer.getTechnicalDocumentation());
		newDialog.setTransactionCode(dialogServer.getTransactionCode());
		newDialog.setUserDocumentation(dialogServer.getUserDocumentation());
		newDialog.setUserInfo(dialogServer.getUserInfo());
		newDialog.setPackage(dialogServer.getPackage());

		String library = getLibraryFromProject(dialogServer.getProject());
		// The lookup key is the dialog name followed directly by the library of the server's
		// project, with no separator. It must be built the same way as the keys stored in
		// dialogServerExtension. For example, name "D1" and library "LIB" give "D1LIB".
		String key = dialogServer.getName() + library;
		// Specific data from server dialog extension
		if (dialogServerExtension != null) {
			ServerDialogExtension sde = dialogServerExtension.get(key);
			if (sde != null) {
				newDialog.setComplementCommonAreaLength(sde.getComplementCommonAreaLength());
				newDialog.setDisplayColorAtt(sde.getDisplayColorAtt());
				newDialog.setDisplayIntensityAtt(sde.getDisplayIntensityAtt());
				newDialog.setDisplayPresentationAtt(sde.getDisplayPresentationAtt());
				newDialog.setErrFieldColorAtt(sde.getErrFieldColorAtt());
				newDialog.setErrFieldIntensityAtt(sde.getErrFieldIntensityAtt());
				newDialog.setErrFieldPresentationAtt(sde.getErrFieldPresentationAtt());
				newDialog.setErrMessColorAtt(sde.getErrMessColorAtt());
				newDialog.setErrMessIntensityAtt(sde.getErrMessIntensityAtt());
				newDialog.setErrMessPresentationAtt(sde.getErrMessPresentationAtt());
				newDialog.setFirstScreenCode(sde.getFirstScreenCode());
				newDialog.setHelpCharacterElement(sde.getHelpCharacterElement());
				newDialog.setHelpCharacterScreen(sde.getHelpCharacterScreen());
				newDialog.setInitialCharacter(sde.getInitialCharacter());
				newDialog.setInputColorAtt(sde.getInputColorAtt());
				newDialog.setInputIntensityAtt(sde.getInputIntensityAtt());
				newDialog.setInputPresentationAtt(sde.getInputPresentationAtt());
				newDialog.setLabelColorAtt(sde.getLabelColorAtt());
				newDialog.setLabelIntensityAtt(sde.getLabelIntensityAtt());
				newDialog.setLabelPresentation(sde.getLabelPresentation());
				newDialog.setLabelPresentationAtt(sde.getLabelPresentationAtt());
				newDialog.setScreenColumnNumber(sde.getScreenColumnNumber());
				newDialog.setScreenLineNumber(sde.getScreenLineNumber());
				newDialog.setTabs(sde.getTabs());
			}
		}

		// Dialog keywords
		if (!dialogServer.getKeywords().isEmpty()) {
			for (Iterator<Keyword> it = dialogServer.getKeywords().iterator(); it.hasNext();) {
				Keyword kws = it.next();
				// Each keyword becomes a new Keyword carrying only the source name. Other keyword
				// fields are not carried over.
				Keyword kwt = KernelFactory.eINSTANCE.createKeyword();
				kwt.setName(kws.getName());
				newDialog.getKeywords().add(kwt);

			}
		}

		// Dialog Generator Parameters
		newDialog.setGenerationParameter(dialogServer.getGenerationParameter());

		// Dialog GC Lines
		if (!dialogServer.getGCLines().isEmpty()) {
			Iterator<?> itgc = dialogServer.getGCLines().iterator();
			for (; itgc.hasNext();) {
				Object obj = itgc.next();
				// Input-aid lines are tested before plain G lines so that they keep their input
				// aid, which the PacGLine branch does not copy. Lines of any other type are not
				// copied.
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGCLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gcls = (PacGLine) obj;
					PacGLine gclt = PacbaseFactory.eINSTANCE.createPacGLine();
					gclt.setDescription(gcls.getDescription());
					gclt.setLineType(gcls.getLineType());
					// In the plain G-line branch, the linked entity is only set when present. The
					// input-aid branch sets it even when it is null.
					if (gcls.getLinkedEntity() != null) {
						gclt.setLinkedEntity(gcls.getLinkedEntity());
					}
					newDialog.getGCLines().add(gclt);
				}
			}
		}

		// Dialog GE Lines
		if (!dialogServer.getGELines().isEmpty()) {
			Iterator<?> itge = dialogServer.getGELines().iterator();
			for (; itge.hasNext();) {
				Object obj = itge.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGELines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialog.getGELines().add(gelt);
				}
			}
		}

		// Dialog GO Lines
		if (!dialogServer.getGOLines().isEmpty()) {
			Iterator<?> itgo = dialogServer.getGOLines().iterator();
			for (; itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGOLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialog.getGOLines().add(gelt);
				}
			}
		}

		// Dialog GG Lines
		if (!dialogServer.getGGLines().isEmpty()) {
			Iterator<?> itgo = dialogServer.getGGLines().iterator();
			for (; itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGGLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialog.getGGLines().add(gelt);
				}
			}
		}

		// Dialog CP Lines
		if (!dialogServer.getCPLines().isEmpty()) {
			Iterator<?> itCP = dialogServer.getCPLines().iterator();
			while (itCP.hasNext()) {
				// Every CP line must be a PacCPLine, or the cast throws a ClassCastException and
				// the whole copy stops.
				PacCPLine dialogServerCPLine = (PacCPLine) itCP.next();

				PacCPLine newDialogCPline = PacbaseFactory.eINSTANCE.createPacCPLine();
				newDialogCPline.setLineNumber(dialogServerCPLine.getLineNumber());
				newDialogCPline.setMacro(dialogServerCPLine.getMacro());

				// Parameters are rebuilt one by one in source order, so the new CP line lists them
				// in the same sequence.
				Iterator<?> itParam = dialogServerCPLine.getParameters().iterator();
				while (itParam.hasNext()) {
					PacMacroParameter dialogServerParam = (PacMacroParameter) itParam.next();

					PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
					pmp.setCallingElement(dialogServerParam.isCallingElement());
					pmp.setComment(dialogServerParam.getComment());
					pmp.setDataAggregate(dialogServerParam.getDataAggregate());
					pmp.setDataElement(dialogServerParam.getDataElement());
					pmp.setDataUnit(dialogServerParam.getDataUnit());
					pmp.setId(dialogServerParam.getId());
					pmp.setValue(dialogServerParam.getValue());

					newDialogCPline.getParameters().add(pmp);
				}

				newDialog.getCPLines().add(newDialogCPline);
			}
		}

		// Managing CS lines
		if (!dialogServer.getCSLines().isEmpty()) {
			// Dialog Server lines iterator
			Iterator<?> itCs = dialogServer.getCSLines().iterator();

			while (itCs.hasNext()) {
				// dialog server line
				PacAbstractCSLine dialogServerCSLine = (PacAbstractCSLine) itCs.next();

				// logical view call lines are not migrated: skip
				if (dialogServerCSLine instanceof PacCSLineLogicalViewCall) {
					continue;
				}

				// A CS line of any type other than the three handled below leaves this null and is
				// skipped by the check further down.
				PacAbstractCSLine dialogCSLine = null;
				if (dialogServerCSLine instanceof PacCSLineDataElementCall) {
					// A data element call needs no type-specific field. It only receives the
					// common fields copied below.
					PacCSLineDataElementCall csLineDEC = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();
					dialogCSLine = csLineDEC;
				} else if (dialogServerCSLine instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();
					csLineSC.setSegment(((PacCSLineSegmentCall) dialogServerCSLine).getSegment());
					dialogCSLine = csLineSC;
				} else if (dialogServerCSLine instanceof PacCSLineServerCall) {
					PacCSLineServerCall dialogServerCSLineSC = (PacCSLineServerCall) dialogServerCSLine;
					PacCSLineServerCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
					// A server call carries both its segment and its server. A segment call
					// carries only the segment.
					csLineSC.setSegment(dialogServerCSLineSC.getSegment());
					csLineSC.setServer(dialogServerCSLineSC.getServer());
					dialogCSLine = csLineSC;
				}

				if (dialogCSLine != null) {
					dialogCSLine.setAccessKey(dialogServerCSLine.getAccessKey());
					dialogCSLine.setAccessKeySource(dialogServerCSLine.getAccessKeySource());
					dialogCSLine.setBlockBase(dialogServerCSLine.getBlockBase());
					dialogCSLine.setCategoryNature(dialogServerCSLine.getCategoryNature());
					dialogCSLine.setClientUsageAndOrganization(null);

					// The server usage and its display, organization and reception values must all
					// be non-null here, or this code throws a NullPointerException. Each value is
					// mapped to the client enum with the same literal.
					PacServerUsageAndOrganization serverUsage = dialogServerCSLine.getServerUsageAndOrganization();
					PacClientUsageAndOrganization clientUsage = PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
					// A literal that has no client counterpart yields null for that client value.
					clientUsage.setDisplayUse(PacClientDisplayUseValues.get(serverUsage.getDisplayUse().getLiteral()));
					clientUsage.setOrganization(PacClientOrganizationValues.get(serverUsage.getOrganization().getLiteral()));
					clientUsage.setReceptionUse(PacClientReceptionUseValues.get(serverUsage.getReceptionUse().getLiteral()));

					dialogCSLine.setClientUsageAndOrganization(clientUsage);
					dialogCSLine.setControlBreak(dialogServerCSLine.getControlBreak());
					dialogCSLine.setDataElement(dialogServerCSLine.getDataElement());
					dialogCSLine.setDescriptionType(dialogServerCSLine.getDescriptionType());
					dialogCSLine.setDisplayUse(dialogServerCSLine.getDisplayUse());
					dialogCSLine.setExternalName(dialogServerCSLine.getExternalName());
					dialogCSLine.setGenerateLevel(dialogServerCSLine.getGenerateLevel());
					dialogCSLine.setGenerationLimit(dialogServerCSLine.getGenerationLimit());
					dialogCSLine.setLineNumber(dialogServerCSLine.getLineNumber());
					dialogCSLine.setOrganization(dialogServerCSLine.getOrganization());
					dialogCSLine.setPreviousSegmentCode(dialogServerCSLine.getPreviousSegmentCode());
					dialogCSLine.setReceptionUse(dialogServerCSLine.getReceptionUse());
					dialogCSLine.setRecordTypeValue(dialogServerCSLine.getRecordTypeValue());
					dialogCSLine.setSegmentCode(dialogServerCSLine.getSegmentCode());
					// The copied line keeps only the client usage built above. The server usage is
					// explicitly cleared.
					dialogCSLine.setServerUsageAndOrganization(null);
					dialogCSLine.setSubSchema(dialogServerCSLine.getSubSchema());

					// Add line
					newDialog.getCSLines().add(dialogCSLine);
				}
			}
		}

		// The split project code is used when there is one. Otherwise the message falls back to
		// the new dialog's project.
		String projectCode = getSplitProject(newDialog);
		if (projectCode  == null) {
			projectCode = newDialog.getProject();
		}
		String duplicatedDialogMessage = NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DETAILS, new String[] { newDialog.getName(), projectCode });
		// One message is appended per copied dialog. Calling this twice for the same server dialog
		// adds the message twice.
		getDuplicatedDialogMessages().add(duplicatedDialogMessage );

		return newDialog;
	}

	/**
	 * Create a server dialog copied from a client dialog. This code must be adapted for any new dialog
	 * attribute.
	 *
	 * @param padSup
	 * @return the copied dialog
	 */
	private PacDialogServer getDuplicateServerDialogFrom(PacDialog padSup) {

		PacDialogServer newDialogServer = PacbaseFactory.eINSTANCE.createPacDialogServer();

		// Simple attributes
		newDialogServer.setOptions(padSup.getOptions());
		newDialogServer.setErrorMessageFileExternalName(padSup.getErrorMessageFileExternalName());
		// The client-side organization of the source fills the server-side organization of the
		// copy.
		newDialogServer.setErrorMessageFileOrganization(padSup.getErrorMessageFileClientOrganization());
		newDialogServer.setPacBlockBase(padSup.getPacBlockBase());
		newDialogServer.setCommonArea(padSup.getCommonArea());
		newDialogServer.setName(padSup.getName());
		newDialogServer.setLabel(padSup.getLabel());
		// Location and project come from the import context, not from the source dialog, so
		// currentProject must be set before this method runs.
		newDialogServer.setLocation(ImportMigration2.locationName);
		newDialogServer.setProject(currentProject);

		newDialogServer.setCobolFolder(padSup.getCobolFolder());
		newDialogServer.setCobolProject(padSup.getCobolProject());
		newDialogServer.setCobolType(padSup.getCobolType());
		newDialogServer.setExportInfo(padSup.getExportInfo());
		newDialogServer.setFunctionalDocumentation(padSup.getFunctionalDocumentation());
		newDialogServer.setGenerationHeader(padSup.getGenerationHeader());
		newDialogServer.setMapType(padSup.getMapType());
		newDialogServer.setMasterStateId(padSup.getMasterStateId());
		newDialogServer.setModelVersion(padSup.getModelVersion());
		newDialogServer.setProgramExternalName(padSup.getProgramExternalName());
		newDialogServer.setSkeletonLanguage(padSup.getSkeletonLanguage());
		newDialogServer.setTechnicalDocumentation(padSup.getTechnicalDocumentation());
		newDialogServer.setTransactionCode(padSup.getTransactionCode());
		newDialogServer.setUserDocumentation(padSup.getUserDocumentation());
		newDialogServer.setUserInfo(padSup.getUserInfo());
		newDialogServer.setPackage(padSup.getPackage());

		// Keyword
		if (!padSup.getKeywords().isEmpty()) {
			for (Iterator<Keyword> it = padSup.getKeywords().iterator(); it.hasNext();) {
				Keyword kws = it.next();
				// Only the keyword name is carried over to a newly created Keyword.
				Keyword kwt = KernelFactory.eINSTANCE.createKeyword();
				kwt.setName(kws.getName());
				newDialogServer.getKeywords().add(kwt);
			}
		}

		// GenerationParameter
		newDialogServer.setGenerationParameter(padSup.getGenerationParameter());

		// GC lines
		if (!padSup.getGCLines().isEmpty()) {
			for (Iterator<?> itgc = padSup.getGCLines().iterator(); itgc.hasNext();) {
				Object obj = itgc.next();
				// The input-aid check must stay ahead of the PacGLine check: an input-aid line
				// that also matched PacGLine would lose its PacInputAid reference. Lines of
				// neither type are not copied.
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGCLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gcls = (PacGLine) obj;
					PacGLine gclt = PacbaseFactory.eINSTANCE.createPacGLine();
					gclt.setDescription(gcls.getDescription());
					gclt.setLineType(gcls.getLineType());
					// A null linked entity leaves the new line's default in place instead of
					// setting null.
					if (gcls.getLinkedEntity() != null) {
						gclt.setLinkedEntity(gcls.getLinkedEntity());
					}
					newDialogServer.getGCLines().add(gclt);
				}
			}
		}

		// GE lines
		if (!padSup.getGELines().isEmpty()) {
			for (Iterator<?> itge = padSup.getGELines().iterator(); itge.hasNext();) {
				Object obj = itge.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGELines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialogServer.getGELines().add(gelt);
				}
			}
		}

		// GO lines
		if (!padSup.getGOLines().isEmpty()) {
			for (Iterator<?> itgo = padSup.getGOLines().iterator(); itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGOLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialogServer.getGOLines().add(gelt);
				}
			}
		}

		// GG lines
		if (!padSup.getGGLines().isEmpty()) {
			for (Iterator<?> itgo = padSup.getGGLines().iterator(); itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGGLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialogServer.getGGLines().add(gelt);
				}
			}
		}

		// Copy macro CPLines
		if (!padSup.getCPLines().isEmpty()) {
			for (Iterator<?> itCP = padSup.getCPLines().iterator(); itCP.hasNext();) {
				// Every CP line is cast to PacCPLine, so any other element type throws
				// ClassCastException. Each line and its parameters are rebuilt as new objects,
				// while the macro and the referenced data aggregate, element and unit are shared
				// with the source.
				PacCPLine dialogServerCPLine = (PacCPLine) itCP.next();
				PacCPLine newDialogCPline = PacbaseFactory.eINSTANCE.createPacCPLine();
				newDialogCPline.setLineNumber(dialogServerCPLine.getLineNumber());
				newDialogCPline.setMacro(dialogServerCPLine.getMacro());
				for (Iterator<?> itParam = dialogServerCPLine.getParameters().iterator(); itParam.hasNext();) {
					PacMacroParameter dialogServerParam = ((PacMacroParameter) itParam.next());
					PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
					pmp.setCallingElement(dialogServerParam.isCallingElement());
					pmp.setComment(dialogServerParam.getComment());
					pmp.setDataAggregate(dialogServerParam.getDataAggregate());
					pmp.setDataElement(dialogServerParam.getDataElement());
					pmp.setDataUnit(dialogServerParam.getDataUnit());
					pmp.setId(dialogServerParam.getId());
					pmp.setValue(dialogServerParam.getValue());
					newDialogCPline.getParameters().add(pmp);
				}
				newDialogServer.getCPLines().add(newDialogCPline);
			}
		}

		// Copy content calls
		if (!padSup.getCSLines().isEmpty()) {

			for (Iterator<?> itCs = padSup.getCSLines().iterator(); itCs.hasNext();) {

				PacAbstractCSLine dialogCSLine = ((PacAbstractCSLine) itCs.next());

				// Not treated
				if (dialogCSLine instanceof PacCSLineLogicalViewCall) {
					// Logical view calls are not carried into the server dialog. Copied lines keep
					// their source line numbers, so skipped lines leave gaps.
					continue;
				}

				// Stays null for any call type not handled below, and such a line is then dropped.
				PacAbstractCSLine dialogServerCSLine = null;
				if (dialogCSLine instanceof PacCSLineDataElementCall) {
					PacCSLineDataElementCall csLineDEC = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();
					dialogServerCSLine = csLineDEC;
				}

				else if (dialogCSLine instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();
					csLineSC.setSegment(((PacCSLineSegmentCall) dialogCSLine).getSegment());
					dialogServerCSLine = csLineSC;
				}

				else if (dialogCSLine instanceof PacCSLineServerCall) {
					PacCSLineServerCall dialogServerCSLineSC = (PacCSLineServerCall) dialogCSLine;
					PacCSLineServerCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
					csLineSC.setSegment(dialogServerCSLineSC.getSegment());
					csLineSC.setServer(dialogServerCSLineSC.getServer());
					dialogServerCSLine = csLineSC;
				}

				// Common properties
				if (dialogServerCSLine != null) {
					dialogServerCSLine.setAccessKey(dialogCSLine.getAccessKey());
					dialogServerCSLine.setAccessKeySource(dialogCSLine.getAccessKeySource());
					dialogServerCSLine.setBlockBase(dialogCSLine.getBlockBase());
					dialogServerCSLine.setCategoryNature(dialogCSLine.getCategoryNature());

					// The server line keeps only the server form of usage and organization built
					// below; the client form is explicitly cleared.
					dialogServerCSLine.setClientUsageAndOrganization(null);

					// Convert client usage and organization to server usage and organization
					PacClientUsageAndOrganization clientUsage = dialogCSLine.getClientUsageAndOrganization();
					PacServerUsageAndOrganization serverUsage = PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization();
					// The client value is mapped to the server enum by literal, so client and
					// server usage values must keep matching literals; a client literal with no
					// server counterpart gives null here.
					serverUsage.setDisplayUse(PacServerDisplayUseValues.get(clientUsage.getDisplayUse().getLiteral()));
					serverUsage.setOrganization(PacServerOrganizationValues.get(clientUsage.getOrganization().getLiteral()));
					serverUsage.setReceptionUse(PacServerReceptionUseValues.get(clientUsage.getReceptionUse().getLiteral()));
					dialogServerCSLine.setServerUsageAndOrganization(serverUsage);

					dialogServerCSLine.setControlBreak(dialogCSLine.getControlBreak());
					dialogServerCSLine.setDataElement(dialogCSLine.getDataElement());
					dialogServerCSLine.setDescriptionType(dialogCSLine.getDescriptionType());
					dialogServerCSLine.setDisplayUse(dialogCSLine.getDisplayUse());
					dialogServerCSLine.setExternalName(dialogCSLine.getExternalName());
					dialogServerCSLine.setGenerateLevel(dialogCSLine.getGenerateLevel());
					dialogServerCSLine.setGenerationLimit(dialogCSLine.getGenerationLimit());
					dialogServerCSLine.setLineNumber(dialogCSLine.getLineNumber());
					dialogServerCSLine.setOrganization(dialogCSLine.getOrganization());
					dialogServerCSLine.setPreviousSegmentCode(dialogCSLine.getPreviousSegmentCode());
					dialogServerCSLine.setReceptionUse(dialogCSLine.getReceptionUse());
					dialogServerCSLine.setRecordTypeValue(dialogCSLine.getRecordTypeValue());
					dialogServerCSLine.setSegmentCode(dialogCSLine.getSegmentCode());
					dialogServerCSLine.setSubSchema(dialogCSLine.getSubSchema());

					newDialogServer.getCSLines().add(dialogServerCSLine);
				}

			}
		}

		// Duplicate dialog message
		String projectCode = getSplitProject(newDialogServer);

		if (projectCode == null) {
			projectCode = newDialogServer.getProject();
		}

		// Records one message per duplicated dialog, binding the dialog name and the project code
		// into the label.
		String duplicatedDialogMessage = NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DETAILS, new String[] { newDialogServer.getName(), projectCode });
		getDuplicatedDialogMessages().add(duplicatedDialogMessage);

		return newDialogServer;
	}

	/**
	 * Fills an existing server dialog from the segment; the caller supplies the target dialog.
	 */
	public void transformServerDialog(GY1H sourceDialog, PacAbstractDialogServer dialogServer, String currentPackage) {
		createPacServerAbstractDialog(sourceDialog, dialogServer, currentPackage);
	}

	/**
	 * Get code of default library according the data structure. The code is based on DS name + last segment of the
	 * project of the data structure.
	 *
	 * @param du The data structure.
	 * @return The default library Code.
	 */
	public String getDefLibrary(DataUnit du) {
		// The library key is the trimmed DS name followed by the trimmed last dot segment of its
		// project. For example, name "DS01 " in project "x.y.PRJ" gives "DS01PRJ"; a project with
		// no dot gives lastIndexOf -1, so beginIndex is 0 and the whole project name is used.
		String dsProject = du.getProject();
		int beginIndex = dsProject.lastIndexOf('.') + 1;
		String lib = dsProject.substring(beginIndex);
		// The key is looked up under the "SDO" entity kind, and the result is whatever the package
		// library lookup returns for that key.
		return ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SDO", du.getName().trim().concat(lib.trim()));
	}

	/**
	 * Fills new dialog with segment content
	 *
	 * @param sourceDialog : source dialog
	 * @param dial : target dialog
	 */
	public void transformClientDialog(GY1H sourceDialog, PacAbstractDialog dial, String currentPackage) {
		// Fills an existing client dialog from the segment; the caller supplies the target dialog.
		createPacAbstractDialog(sourceDialog, dial, currentPackage);
	}

	/**
	 * Transformation of a GY1H segment into a dialog or a screen.
	 */
	public void createPacAbstractDialog(GY1H sourceDialog, PacAbstractDialog padSup, String currentPackage) {
		// look for an already transformed dialog or screen
		PacAbstractDialog pad = aTe.searchDialogOrScreen(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		// Only the first occurrence of a code is transformed. A dialog or screen already held in
		// aTe for this project is left unchanged. A trimmed code of exactly two characters becomes
		// a PacDialog, and any other length becomes a PacScreen.
		if (pad == null) {
			//create
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) {
				// PacDialog
				pad = PacbaseFactory.eINSTANCE.createPacDialog();
				PacDialog pd = (PacDialog) pad;
				pd.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				pd.setLabel(trimRight(sourceDialog.get_LIECR_Value()));
				pd.setLocation(ImportMigration2.locationName);
				// The COBOL type is looked up from "_" plus the trimmed VARIA. For example, "N"
				// looks up "_N", which is the value compared below.
				pad.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				// In a multi-session or journal import, a dialog imported with COBOL type N
				// replaces one on disk. If the stored dialog has any other type, the elements
				// associated with its design id are deleted first.
				if (pd.getCobolType().equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport  || isJournalImport)) {
					// A null split project falls back to the current project for the disk lookup.
					String splitProject = getSplitProject(pd);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacDialog dialogFromDisk = (PacDialog)PTModelService.resolveResource(splitProject, "", pd.getName(), "pacdialog");
					if (dialogFromDisk != null && !dialogFromDisk.getCobolType().equals(PacCobolTypeValues._N_LITERAL)) {
						String designId = pd.getDesignId(splitProject);
						PTMigrationService.deleteAssociatedElements(designId);
					}
				}
				pad.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				pad.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				// The dialog branch parses these fields and reads charAt(0) without a blank check.
				// Non-numeric or empty values throw here, while the screen branch maps blanks to 0
				// or None.
				pad.setScreenLineNumber(Integer.parseInt(sourceDialog.get_NBLEC_Value()));
				pad.setScreenColumnNumber(Integer.parseInt(sourceDialog.get_NBCEC_Value()));
				pad.setTabs(sourceDialog.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value());
				pad.setLabelPresentation(PacLabelPresentationValues.get("_" + sourceDialog.get_PRRUB_Value().trim()));
				pad.setInitialCharacter(sourceDialog.get_CINIT_Value().trim());
				pad.setHelpCharacterScreen(sourceDialog.get_CDOCE_Value().trim());
				pad.setHelpCharacterElement(sourceDialog.get_CDOCR_Value().trim());
				// Language 'A' selects English skeletons, and any other value selects French.
				pad.setSkeletonLanguage(ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
				// Enum literals are looked up by an underscore followed by the first source
				// character. For example, 'B' looks up "_B".
				pad.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIL_Value().charAt(0)));
				pad.setDisplayIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIF_Value().charAt(0)));
				pad.setInputIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIV_Value().charAt(0)));
				pad.setErrMessIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIM_Value().charAt(0)));
				pad.setErrFieldIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIE_Value().charAt(0)));
				pad.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPL_Value().charAt(0)));
				pad.setDisplayPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPF_Value().charAt(0)));
				pad.setInputPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPV_Value().charAt(0)));
				pad.setErrMessPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPM_Value().charAt(0)));
				pad.setErrFieldPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPE_Value().charAt(0)));
				pad.setLabelColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCL_Value().charAt(0)));
				pad.setDisplayColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCF_Value().charAt(0)));
				pad.setInputColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCV_Value().charAt(0)));
				pad.setErrMessColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCM_Value().charAt(0)));
				pad.setErrFieldColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCE_Value().charAt(0)));
			} else {
				// PacScreen
				pad = PacbaseFactory.eINSTANCE.createPacScreen();
				PacScreen ps = (PacScreen) pad;
				ps.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				ps.setLabel(trimRight(sourceDialog.get_LIECR_Value()));
				ps.setLocation(ImportMigration2.locationName);
				// Screens require padSup to be a PacDialog. It is cast here and dereferenced for
				// the inherited COBOL type and dialog type.
				ps.setDialog((PacDialog) padSup);
				ps.setScreenExternalName(sourceDialog.get_CPCOBM_Value().trim());
				ps.setSkeletonLanguage(ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
				PacCobolTypeValues val = null;
				// A blank VARIA stores None on the screen. The dialog's COBOL type is still read
				// into val so the disk check below uses the inherited value, looked up first among
				// transformed entities and then on disk.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0) {
					pad.setCobolType(PacCobolTypeValues._NONE_LITERAL);
					PacDialog pdial = ((PacDialog) aTe.searchDialogOrScreen(padSup.getName(), currentProject));
					if (pdial != null) {
						val = pdial.getCobolType();
					} else { // search dialog in model to find inherited value
						String splitProject = getSplitProject(ps);
						if (splitProject == null) {
							splitProject = currentProject;
						}
						PacDialog dialogFromDisk = (PacDialog)PTModelService.resolveResource(splitProject, "", padSup.getName(), "pacdialog");
						if (dialogFromDisk != null) {
							val = dialogFromDisk.getCobolType();
						}
					}
				} else {
					pad.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = ps.getCobolType();
				}
				// Reconciliation runs only in a multi-session or journal import, and only when the
				// screen's own or inherited COBOL type is N. A null val, meaning no dialog was
				// found in memory or on disk, skips this block.
				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport || isJournalImport)) {
					String splitProject = getSplitProject(ps);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacScreen screenFromDisk = (PacScreen)PTModelService.resolveResource(splitProject, "", ps.getName(), SCREEN_EXTENSION);
					if (screenFromDisk != null) {
						PacCobolTypeValues valFromDisk = screenFromDisk.getCobolType();
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)) { // search dialog in model to find inherited value
							// The owning dialog is looked up by the first two characters of the
							// screen name, matching the rule that a two-character code is a
							// dialog. For example, screen "AB01" resolves dialog "AB". Screen
							// names must therefore be at least two characters long.
							PacDialog dialogFromDisk = (PacDialog)PTModelService.resolveResource(splitProject, "", screenFromDisk.getName().substring(0,2), "pacdialog");
							if (dialogFromDisk != null) {
								valFromDisk = dialogFromDisk.getCobolType();
							}
						}
						// When the screen on disk still has type None and its dialog is not found
						// on disk, valFromDisk stays None, which is not N, so the associated
						// elements are deleted.
						if (!valFromDisk.equals(PacCobolTypeValues._N_LITERAL)) {
							String designId = ps.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}				
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim().length() == 0) {
					pad.setMapType(PacMapTypeValues._NONE_LITERAL);
				} else {
					pad.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				}
				if (sourceDialog.get_CPCOBT_Value().trim().length() == 0) {
					pad.setTransactionCode("");
				} else {
					pad.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				}
				if (sourceDialog.get_NBLEC_Value().trim().length() == 0) {
					pad.setScreenLineNumber(0);
				} else {
					pad.setScreenLineNumber(Integer.parseInt(sourceDialog.get_NBLEC_Value().trim()));
				}
				if (sourceDialog.get_NBCEC_Value().trim().length() == 0) {
					pad.setScreenColumnNumber(0);
				} else {
					pad.setScreenColumnNumber(Integer.parseInt(sourceDialog.get_NBCEC_Value().trim()));
				}
				// A blank tab group defaults to 1 tab, unlike blank line and column counts, which
				// default to 0.
				if (sourceDialog.get_GRNBPTL_Groupe_Value().getCompleteContentForSegment().trim().length() == 0) {
					pad.setTabs(1);
				} else {
					pad.setTabs(Integer.parseInt(sourceDialog.get_GRNBPTL_Groupe_Value().get_NBPTL9_Value()));
				}
				if (sourceDialog.get_PRRUB_Value().trim().length() == 0) {
					pad.setLabelPresentation(PacLabelPresentationValues._NONE_LITERAL);
				} else {
					pad.setLabelPresentation(PacLabelPresentationValues.get("_" + sourceDialog.get_PRRUB_Value().trim()));
				}
				pad.setInitialCharacter(sourceDialog.get_CINIT_Value().trim());
				pad.setHelpCharacterScreen(sourceDialog.get_CDOCE_Value().trim());
				pad.setHelpCharacterElement(sourceDialog.get_CDOCR_Value().trim());
				if (sourceDialog.get_ATTRIL_Value().trim().length() == 0) {
					pad.setLabelIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIL_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIF_Value().trim().length() == 0) {
					pad.setDisplayIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setDisplayIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIF_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIV_Value().trim().length() == 0) {
					pad.setInputIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setInputIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIV_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIM_Value().trim().length() == 0) {
					pad.setErrMessIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrMessIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIM_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIE_Value().trim().length() == 0) {
					pad.setErrFieldIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrFieldIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIE_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPL_Value().trim().length() == 0) {
					pad.setLabelPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPL_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPF_Value().trim().length() == 0) {
					pad.setDisplayPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setDisplayPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPF_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPV_Value().trim().length() == 0) {
					pad.setInputPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setInputPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPV_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPM_Value().trim().length() == 0) {
					pad.setErrMessPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrMessPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPM_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPE_Value().trim().length() == 0) {
					pad.setErrFieldPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrFieldPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPE_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCL_Value().trim().length() == 0) {
					pad.setLabelColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setLabelColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCL_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCF_Value().trim().length() == 0) {
					pad.setDisplayColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setDisplayColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCF_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCV_Value().trim().length() == 0) {
					pad.setInputColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setInputColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCV_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCM_Value().trim().length() == 0) {
					pad.setErrMessColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrMessColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCM_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCE_Value().trim().length() == 0) {
					pad.setErrFieldColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrFieldColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCE_Value().charAt(0)));
				}
			}
			//format dialog
			pad.setProject(currentProject);
			createMagicalMacro(pad, null, null);
			initNoMapAndSrvMgrOption(sourceDialog, pad, padSup);
			String dialogType = sourceDialog.get_TECR_Value().trim();
			if (pad instanceof PacDialog) {
				if (dialogType.length() == 0) {
					pad.setDialogType(PacDialogTypeValues._NONE_LITERAL);
				} else if ("MW".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MW_LITERAL);
				} else if ("C".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._C_LITERAL);
				} else if ("MC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MC_LITERAL);
				} else if ("SC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._SC_LITERAL);
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_NAV,
							new String[]{
									sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(),
									currentProject}),
							IStatus.ERROR);
					// Returning here leaves the entity out of aTe, so the external name, library
					// and common information are never set. A later call with the same code builds
					// it again.
					return;
				}
			} else {
				// The parent's literal loses its leading underscore, so "_MW" becomes "MW" and
				// "_None" becomes "". A screen whose type equals its dialog's, including both
				// blank, is stored as INHERITED. This check runs before the explicit values.
				String dialogTypeSup = padSup.getDialogType().getLiteral().substring(1);
				if (dialogTypeSup.equals("None"))
					dialogTypeSup = "";
				if (dialogType.equals(dialogTypeSup)) {
					pad.setDialogType(PacDialogTypeValues._INHERITED_LITERAL);
				} else if (dialogType.length() == 0) {
					pad.setDialogType(PacDialogTypeValues._NONE_LITERAL);
				} else if ("MW".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MW_LITERAL);
				} else if ("C".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._C_LITERAL);
				} else if ("MC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MC_LITERAL);
				} else if ("SC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._SC_LITERAL);
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_NAV,
							new String[]{
									sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(),
									currentProject}),
							IStatus.ERROR);
					return;
				}
			}
			pad.setProgramExternalName(sourceDialog.get_CPCOB1_Value().trim());
			// The generation parameter is the new library registered for currentLibrary.
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			pad.setGenerationParameter(lib);
			transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), pad, currentLibrary);

			// Registering the entity lets the lookups at the top of this method and the inherited
			// COBOL type search find it on later calls.
			aTe.addRadicalEntityFromMemory(pad);
		}
	}

	/**
	 * NoMap results per "project#name" key, recorded by initNoMapAndSrvMgrOption.
	 */
	private Set<String> noMapDialogYes = new HashedSet();
	/**
	 * Keys (project#name) of screens that get a NOMAP=YES option line.
	 */
	private Set<String> noMapScreenYes = new HashedSet();
	/**
	 * Keys (project#name) of screens that get a NOMAP=NO option line.
	 */
	private Set<String> noMapScreenNo = new HashedSet();
	/**
     * Server-manager results, recorded alongside the NoMap sets using the same keys.
     */
	private Set<String> srvMgrPacDialogServerNo = new HashedSet();
	/**
	 * Keys (project#name) of servers that get a SRVMGR=NO option line.
	 */
	private Set<String> srvMgrPacServerNo = new HashedSet();
	/**
	 * Keys (project#name) of servers that get a SRVMGR=YES option line.
	 */
	private Set<String> srvMgrPacServerYes = new HashedSet();

	/**
	 * Returns false when the parent is already in memory, because this run has already recorded
	 * its option. Otherwise the parent's GO lines are read from disk, in the split project if
	 * there is one, else in the current project.
	 */
	private boolean isNoMapOptionInDialog(RadicalEntity dialog, RadicalEntity parentDialog) {
		RadicalEntity parentDialogInMemory = null;
		if (parentDialog instanceof PacDialog) {
			parentDialogInMemory = aTe.searchDialogOrScreen(parentDialog.getName(), currentProject);
		} else {
			parentDialogInMemory = aTe.searchDialogServerOrServer(parentDialog.getName(), currentProject);
		}
		if (parentDialogInMemory != null) {  // parent dialog is already in memory
			return false;
		}
    	String splitProject = getSplitProject(dialog);
    	if (splitProject == null) {
    		splitProject = currentProject;
    	}
    	
    	Iterator<?> iter = null;
    	if (parentDialog instanceof PacDialog) {
    		PacDialog dialogFromDisk = (PacDialog) PTModelService.resolveResource(splitProject, "", parentDialog.getName(), "pacdialog");
    		iter = dialogFromDisk.getGOLines().iterator();
    	} else {
    		PacDialogServer dialogServerFromDisk = (PacDialogServer) PTModelService.resolveResource(splitProject, "",
				parentDialog.getName(), "pacdialogserver");
    		iter = dialogServerFromDisk.getGOLines().iterator();
    	}
		if (iter != null) {
			return isNoMapOptionPresents(iter, true);
		}
		return false;
	}
	
	/**
	 * Every key in the option sets is "project#name". A first character of '$' marks NoMap. At
	 * dialog level this also turns the server manager off. A screen records NoMap only when its
	 * parent dialog does not already have it. A first character that is neither '$' nor blank,
	 * under a NoMap parent, records NoMap off and server manager on. A blank first character
	 * records nothing.
	 */
	private void initNoMapAndSrvMgrOption(GY1H sourceDialog, RadicalEntity dialog, RadicalEntity parentDialog) {
        // Search NoMap and Server-Manager options
        String carteAvAp = sourceDialog.get_GROPAM_Groupe_Value() == null ? null : sourceDialog.get_GROPAM_Groupe_Value().toString();
        if (carteAvAp != null && carteAvAp.length() >= 1) {
        	if ('$' == carteAvAp.charAt(0)) {
        		if (dialog instanceof PacDialog || dialog instanceof PacDialogServer) {
        			noMapDialogYes.add(dialog.getProject() + "#" + dialog.getName());
        			srvMgrPacDialogServerNo.add(dialog.getProject() + "#" + dialog.getName());
        		} else {
        			String keyDialog = "";
        			if (parentDialog != null) {
        				keyDialog = parentDialog.getProject() + '#' + parentDialog.getName();
        			}
        			if (!noMapDialogYes.contains(keyDialog)) {
	        			// In a journal import the parent may not have been read in this run, so
	        			// its option is checked on disk and cached for later screens.
	        			if (isImportFromJournal() && isNoMapOptionInDialog(dialog, parentDialog)) {
	        				noMapDialogYes.add(keyDialog);
	        			}
        			}
        			if (!noMapDialogYes.contains(keyDialog)) {
	                    noMapScreenYes.add(dialog.getProject() + "#" + dialog.getName());
	                    srvMgrPacServerNo.add(dialog.getProject() + "#" + dialog.getName());
        			}
        		}
        	} else if (' ' != carteAvAp.charAt(0) && parentDialog != null) {
				boolean isParentNoMapOption = noMapDialogYes.contains(parentDialog.getProject() + "#"
						+ parentDialog.getName());
        		if (!isParentNoMapOption && isImportFromJournal()) {
        			isParentNoMapOption = isNoMapOptionInDialog(dialog, parentDialog);
        		}
        		if (isParentNoMapOption) {
					noMapScreenNo.add(dialog.getProject() + "#" + dialog.getName());
					srvMgrPacServerYes.add(dialog.getProject() + "#" + dialog.getName());
				}
        	}
        }
    }

	/**
	 * Does nothing unless isScreenWithMagicalMacro is set. Exactly one of the three arguments is
	 * expected to be non-null; the first non-null one, in argument order, owns the macro.
	 */
	private void createMagicalMacro(PacAbstractDialog pad, PacAbstractDialogServer pads, PacAbstractDialogCommunicationMonitor padcm) {
    	if (!isScreenWithMagicalMacro) {
			return;
		}
    	RadicalEntity re = null;
    	if (pad != null) {
    		re = pad;
    	} else if (pads != null) {
    		re = pads;
    	} else if (padcm != null) {
    		re = padcm;
    	}
    	// A two-character name is a dialog-level entity and is looked up under a "DIA" key. Longer
    	// names are screens and use "ECR". For example, name "AB" gives "DIA" + the three library
    	// characters + "AB".
    	if (re.getName().length() == 2) {
	    	String key = "DIA" + getCurrentLibrary3chars() + re.getName();
	        // When the entity is not marked for regeneration, no macro is created. Only the line
	        // "<name>SP(<library>)" is appended, so "AB" in library "LIB" gives "ABSP(LIB)".
	        if (!ImportMigration2.getEntitiesInfo().isScreenToRegenerate(key)) {
	        	String macroCode = re.getName() + "SP" + "(" + currentLibrary + ")";
	        	if (ImportMigration2.notCreatedMacroSP == null) {
	        		ImportMigration2.notCreatedMacroSP = new StringBuilder();
	        	}
	        	ImportMigration2.notCreatedMacroSP.append(macroCode);
	        	ImportMigration2.notCreatedMacroSP.append("\n");
	            return;
	        }
    	} else {
    		String key = "ECR" + getCurrentLibrary3chars() + re.getName();
	        if (!ImportMigration2.getEntitiesInfo().isScreenToRegenerate(key)) {
	        	String macroCode = re.getName() + "SP" + "(" + currentLibrary + ")";
	        	if (ImportMigration2.notCreatedMacroSP == null) {
	        		ImportMigration2.notCreatedMacroSP = new StringBuilder();
	        	}
	        	ImportMigration2.notCreatedMacroSP.append(macroCode);
	        	ImportMigration2.notCreatedMacroSP.append("\n");
	            return;
	        }
    	}
    	// The macro is named after the entity plus "SP", takes the entity's label and gets merge
    	// priority H.
    	PacMacro magicalMacro = PacbaseFactory.eINSTANCE.createPacMacro();
    	String macroCode = re.getName() + "SP";
      	magicalMacro.setLabel(re.getLabel());
      	magicalMacro.setName(macroCode);
        magicalMacro.setMergePriority(PacMergePriorityValues._H_LITERAL);
        magicalMacro.setLocation(ImportMigration2.locationName);
        String nameLibrary = currentLibrary;
        PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(nameLibrary);
        magicalMacro.setGenerationParameter(lib);
      	magicalMacro.setProject(currentProject);
      	
        // The CP line goes on whichever entity was passed, which ties the new macro to it.
        PacCPLine callMsp = PacbaseFactory.eINSTANCE.createPacCPLine();
        if (pad != null) {
        	pad.getCPLines().add(callMsp);
        } else if (pads != null) {
        	pads.getCPLines().add(callMsp);
        } else {
        	padcm.getCPLines().add(callMsp);
        }
        callMsp.setMacro(magicalMacro);
        
       	aTe.addRadicalEntityFromMemory(magicalMacro);
       	
    	// The real project is recorded only for split entities, keyed by project name followed
    	// directly by the macro name. Project "P" with macro "ABSP" gives "PABSP".
    	String splitProject = getSplitProject(re);
    	if (splitProject != null) {
    		if (magicalMacroRealProject == null) {
    			magicalMacroRealProject = new HashMap<String, String>();
    		}
    		magicalMacroRealProject.put(currentProject + macroCode, splitProject);
    	}
    }

	/**
	 * The entity is created only if no entity with the trimmed code already exists in memory for
	 * the current project. A two-character code gives a dialog communication monitor, and a longer
	 * one gives a screen-level communication monitor.
	 */
	private void createPacAbstractDialogCommunicationMonitor(GY1H sourceDialog, RadicalEntity dialogSup, String currentPackage) {
		PacAbstractDialogCommunicationMonitor padcm = aTe.searchDialogCommunicationMonitorOrCommunicationMonitor(sourceDialog
				.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		if (padcm == null) {
			PacAbstractDialogCommunicationMonitor objCommunicationMonitor;
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) {
				objCommunicationMonitor = PacbaseFactory.eINSTANCE.createPacDialogCommunicationMonitor();
				objCommunicationMonitor.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				
				// In a multi-session or journal import, a dialog now typed N whose stored copy has
				// another type has its associated design elements deleted.
				if (objCommunicationMonitor.getCobolType().equals(PacCobolTypeValues._N_LITERAL)
						&& (ImportMigration2.multiSessionImport || isJournalImport)) {
					String splitProject = getSplitProject(objCommunicationMonitor);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacDialogCommunicationMonitor dialogFromDisk = (PacDialogCommunicationMonitor) PTModelService.resolveResource(splitProject,
						"", objCommunicationMonitor.getName(), DIALOG_COMMUNICATION_MONITOR_EXTENSION);
					if (dialogFromDisk != null && !dialogFromDisk.getCobolType().equals(PacCobolTypeValues._N_LITERAL)) {
						String designId = objCommunicationMonitor.getDesignId(splitProject);    		                		
		            	PTMigrationService.deleteAssociatedElements(designId);
					}
				}
			} else {
				PacCommunicationMonitor pcm = PacbaseFactory.eINSTANCE.createPacCommunicationMonitor();
				objCommunicationMonitor = pcm;
				if (dialogSup instanceof PacDialogServer) {
					pcm.setPacDialogServer((PacDialogServer) dialogSup);
				} else if (dialogSup instanceof PacDialogCommunicationMonitor) {
					pcm.setPacDialogCommunicationMonitor((PacDialogCommunicationMonitor) dialogSup);
				}
				PacCobolTypeValues val = null;
				// A blank type on a screen is stored as NONE. The effective type is then inherited
				// from the parent dialog, looked up in memory first and then on disk.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0) {
					objCommunicationMonitor.setCobolType(PacCobolTypeValues._NONE_LITERAL);
					if (dialogSup instanceof PacDialogServer) {
						PacDialogServer pdialServer = (PacDialogServer) aTe.searchDialogServerOrServer(dialogSup.getName(), currentProject);
						if (pdialServer != null) {
							val = pdialServer.getCobolType();
						} else {
							String splitProject = getSplitProject(objCommunicationMonitor);
							if (splitProject == null) {
								splitProject = currentProject;
							}
							PacDialogServer dialogFromDisk = (PacDialogServer) PTModelService.resolveResource(splitProject,
									"", dialogSup.getName(), "pacdialogserver");
							if (dialogFromDisk != null) {
								val = dialogFromDisk.getCobolType();
							}
						}
					} else if (dialogSup instanceof PacDialogCommunicationMonitor) {
						PacDialogCommunicationMonitor pdialcom = (PacDialogCommunicationMonitor) aTe
						.searchDialogCommunicationMonitorOrCommunicationMonitor(dialogSup.getName(), currentProject);
						if (pdialcom != null) {
							val = pdialcom.getCobolType();
						} else {
							String splitProject = getSplitProject(objCommunicationMonitor);
							if (splitProject == null) {
								splitProject = currentProject;
							}
							PacDialogCommunicationMonitor dialogFromDisk = (PacDialogCommunicationMonitor) PTModelService.resolveResource(splitProject,
								"", dialogSup.getName(), DIALOG_COMMUNICATION_MONITOR_EXTENSION);
							if (dialogFromDisk != null) {
								val = dialogFromDisk.getCobolType();
							}
						}
					}
				} else {
					objCommunicationMonitor.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = objCommunicationMonitor.getCobolType();
				}

				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL)
						&& (ImportMigration2.multiSessionImport || isJournalImport)) {
					String splitProject = getSplitProject(objCommunicationMonitor);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacCommunicationMonitor screenFromDisk = (PacCommunicationMonitor) PTModelService.resolveResource(splitProject,
						"", objCommunicationMonitor.getName(), COMMUNICATION_MONITOR_EXTENSION);
					if (screenFromDisk != null) {
						PacCobolTypeValues valFromDisk = screenFromDisk.getCobolType();
						// A stored screen typed NONE inherits from its dialog. The dialog is found
						// by the first two characters of the screen name, so "AB0001" resolves
						// "AB".
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)) {
							if (dialogSup instanceof PacDialogCommunicationMonitor) {
								PacDialogCommunicationMonitor dialogFromDisk = (PacDialogCommunicationMonitor) PTModelService.resolveResource(
									splitProject, "", screenFromDisk.getName().substring(0, 2), DIALOG_COMMUNICATION_MONITOR_EXTENSION);
								if (dialogFromDisk != null) {
									valFromDisk = dialogFromDisk.getCobolType();
								}
							} else {
								PacDialogServer dialogFromDisk = (PacDialogServer) PTModelService.resolveResource(splitProject,
									"", screenFromDisk.getName().substring(0, 2), "pacdialogserver");
								if (dialogFromDisk != null) {
									valFromDisk = dialogFromDisk.getCobolType();
								}
							}
						}
						// Associated design elements are deleted when the effective stored type
						// differs from N while the incoming type is N.
						if (!valFromDisk.equals(PacCobolTypeValues._N_LITERAL)) {
							String designId = objCommunicationMonitor.getDesignId(splitProject);
			            	PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
			}
			objCommunicationMonitor.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
			objCommunicationMonitor.setLabel(sourceDialog.get_LIECR_Value().trim());
			objCommunicationMonitor.setLocation(ImportMigration2.locationName);
			String nbChars = sourceDialog.get_NBLEC_Value();
			// The value is not trimmed, and a blank or non-numeric count makes parseInt throw
			// NumberFormatException.
			objCommunicationMonitor.setMessageSize(Integer.parseInt(nbChars));

			String errorMessageSent = sourceDialog.get_ATTRIL_Value();
			// The match is exact and untrimmed. Any value other than "Y" or "N" is stored as NONE.
			if (errorMessageSent.equals("Y")) {
				objCommunicationMonitor.setErrorMessageSent(PacErrorMessageSentValues._Y_LITERAL);
			} else if (errorMessageSent.equals("N")) {
				objCommunicationMonitor.setErrorMessageSent(PacErrorMessageSentValues._N_LITERAL);
			} else {
				objCommunicationMonitor.setErrorMessageSent(PacErrorMessageSentValues._NONE_LITERAL);
			}


			String communicationType = sourceDialog.get_CPCOBM_Value().trim();
			objCommunicationMonitor.setCommunicationType(PacCommunicationTypeValues.get("_" + communicationType));

			objCommunicationMonitor.setExternalName(sourceDialog.get_CPCOB1_Value().trim());
			
			objCommunicationMonitor.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
			
			objCommunicationMonitor.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
			// 'A' selects English skeletons, and every other language code selects French.
			objCommunicationMonitor.setSkeletonLanguage(
			    ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
			objCommunicationMonitor.setProject(currentProject);
			
	    	// This must follow setName and setLabel, because the macro takes its name and label
	    	// from this entity.
	    	createMagicalMacro(null, null, objCommunicationMonitor);
	    	
	        PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
	        objCommunicationMonitor.setGenerationParameter(lib);
	        
	    	transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), objCommunicationMonitor, currentLibrary);

			aTe.addRadicalEntityFromMemory(objCommunicationMonitor);
		}
	}

    /**
     * Like the communication monitor, a folder view is created only when it is not already in
     * memory, and a two-character code gives the dialog-level variant.
     */
    private void createPacAbstractDialogFolderView(GY1H sourceDialog, RadicalEntity dialogSup, String currentPackage) {
        PacAbstractDialogFolderView padfv =
            aTe.searchDialogFolderViewOrFolderView(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        if (padfv == null) {
            PacAbstractDialogFolderView objFolderView = null;
            if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) {
            	objFolderView = PacbaseFactory.eINSTANCE.createPacDialogFolderView();
            } else {
            	PacFolderView pfv = PacbaseFactory.eINSTANCE.createPacFolderView();
                objFolderView = pfv;
                // The screen-level view is linked to its parent only when the parent is a dialog
                // folder view. For any other parent the link is left unset.
                if (dialogSup instanceof PacDialogFolderView) {
                    pfv.setPacDialogFolderView((PacDialogFolderView) dialogSup);
                }
            }
            objFolderView.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
            objFolderView.setLabel(sourceDialog.get_LIECR_Value().trim());
            objFolderView.setLocation(ImportMigration2.locationName);
            
            String prefixClass = sourceDialog.get_CPCOB1_Value().trim();
            objFolderView.setPrefixClass(prefixClass);
           
            String folder = sourceDialog.get_CPCOBT_Value().trim();
            // The folder is set only when the code resolves to a PacFolder. Anything else leaves
            // the folder unset.
            RadicalEntity entityO = ImportMigration2.getEntitiesInfo().getNewScreenFor(folder, currentProject);
            if (entityO instanceof PacFolder) {
	        	objFolderView.setFolder((PacFolder) entityO);
	        }
            objFolderView.setProject(currentProject);
	        
	        PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
	        objFolderView.setGenerationParameter(lib);
	        
	    	transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), objFolderView, currentLibrary);
        	aTe.addRadicalEntityFromMemory(objFolderView);
	
        }
    }

	/**
	 * Create an abstract dialog folder from a GY1H
	 * 
	 * @param sourceDialog
	 * @param dialogSup
	 * @param currentPackage
	 */
	private void createPacAbstractDialogFolder(GY1H sourceDialog, RadicalEntity dialogSup, String currentPackage){

		// An entity is built only when none of that name exists yet in the current project. A
		// repeated GY1H for the same code is ignored, so the first one wins.
		PacAbstractDialogFolder padf = aTe.searchDialogFolderOrFolder(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		if (padf == null){
			// A two-character code makes a dialog folder. Any other length makes a folder (screen)
			// under dialogSup. A screen's first two characters name its dialog, as the lookup
			// further down relies on.
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) { // it is a dialog folder
				padf = PacbaseFactory.eINSTANCE.createPacDialogFolder();
				padf.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				// The on-disk check runs only in multi-session or journal imports. If the new
				// dialog folder has type N and the one already on disk does not, the elements tied
				// to its design id are deleted.
				if (padf.getCobolType().equals(PacCobolTypeValues._N_LITERAL ) && (ImportMigration2.multiSessionImport || isJournalImport)){
					String splitProject = getSplitProject(padf);
					// getSplitProject may return null, and the current project is used instead.
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacDialogFolder dialogFromDisk = (PacDialogFolder) PTModelService.resolveResource(splitProject, "",  padf.getName(), DIALOG_FOLDER_EXTENSION);
					if (dialogFromDisk != null  && ! (dialogFromDisk.getCobolType()).equals(PacCobolTypeValues._N_LITERAL )) {
						// must delete the associated elements
						String designId = padf.getDesignId(splitProject);
						PTMigrationService.deleteAssociatedElements(designId);					
					}
				}
			} else { // it is a folder
				PacFolder pf = PacbaseFactory.eINSTANCE.createPacFolder();
				padf = pf;
				if (dialogSup instanceof PacDialogFolder)
					pf.setPacDialogFolder((PacDialogFolder)dialogSup);
				padf.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				PacCobolTypeValues val = null;
				// An empty VARIA stores the folder as NONE (inherited). The type used for the
				// deletion check then comes from the parent dialog, looked up first among entities
				// already transformed in this run, then on disk. If neither is found, val stays
				// null and the check is skipped.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0){
					padf.setCobolType(PacCobolTypeValues._NONE_LITERAL);		
					PacDialogFolder pdial = (PacDialogFolder) aTe.searchDialogFolderOrFolder(dialogSup.getName(), currentProject);
					if (pdial != null){
						val = pdial.getCobolType();
					} else {
						String splitProject = getSplitProject(padf);
						if (splitProject == null){
							splitProject = currentProject;
						}
						PacDialogFolder dialogFromDisk  = (PacDialogFolder) PTModelService.resolveResource(splitProject, "", dialogSup.getName(), DIALOG_FOLDER_EXTENSION);
						if (dialogFromDisk != null){
							val = dialogFromDisk.getCobolType();
						}
					}
				} else {
					padf.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = padf.getCobolType();
				}
				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL ) && (ImportMigration2.multiSessionImport || isJournalImport)){
					String splitProject = getSplitProject(padf);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacFolder screenFromDisk  = (PacFolder) PTModelService.resolveResource(splitProject, "", padf.getName(), FOLDER_EXTENSION);
					if (screenFromDisk != null){
						PacCobolTypeValues valFromDisk =  screenFromDisk.getCobolType();
						// A disk folder with type NONE inherits its type, so its dialog is
						// resolved from the first two characters of its name. Folder names
						// therefore must have at least two characters here.
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)){
							PacDialogFolder dialogFromDisk = (PacDialogFolder)PTModelService.resolveResource(splitProject, "", screenFromDisk.getName().substring(0, 2), DIALOG_FOLDER_EXTENSION);
							if (dialogFromDisk != null) {
								valFromDisk = dialogFromDisk.getCobolType();
							}
						}
						// Deletion happens only when the effective disk type, after any
						// inheritance, is not N.
						if (! valFromDisk.equals(PacCobolTypeValues._N_LITERAL )) {
							// must delete the associated elements
							String designId = padf.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
			}
			padf.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
			padf.setLabel(sourceDialog.get_LIECR_Value().trim());
			padf.setLocation(ImportMigration2.locationName); 
			padf.setLockOption(PacLockOptionValues.get("_" + sourceDialog.get_ATTRIL_Value()));
			padf.setPaginationMode(PacPaginationModeValues.get("_" + sourceDialog.get_ATTRPL_Value()));
			padf.setExternalName(sourceDialog.get_CPCOB1_Value().trim());
			String errorServer =  sourceDialog.get_CPCOBT_Value().trim();
			// The error server is set only when the name resolves to a PacServer. Otherwise it is
			// left unset.
			RadicalEntity entityO = ImportMigration2.getEntitiesInfo().getNewScreenFor(errorServer, currentProject);
			if (entityO instanceof PacServer){
				padf.setErrorServer((PacServer)entityO);
			}
			padf.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
			// Skeleton language is English only for 'A'. Every other value gives French.
			padf.setSkeletonLanguage((ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL ));
			padf.setProject(currentProject);
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			padf.setGenerationParameter(lib);
			transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), padf, currentLibrary);
			// Registering here lets later lookups of child screens find this parent in memory
			// before falling back to disk.
			aTe.addRadicalEntityFromMemory(padf);
		}
	}


	/**
	 * Builds a dialog server for a two-character code, or a server attached to padCSSup otherwise.
	 * Nothing is created when an entity with that code already exists in the current project.
	 */
	public void createPacServerAbstractDialog(GY1H sourceDialog, PacAbstractDialogServer padCSSup, String currentPackage){
		PacAbstractDialogServer pads = aTe.searchDialogServerOrServer(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		if (pads == null){
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) { // it is a dialog
				pads = PacbaseFactory.eINSTANCE.createPacDialogServer();
				PacDialogServer pds = (PacDialogServer)pads;
				pds.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				pds.setLabel(sourceDialog.get_LIECR_Value().trim());
				pds.setLocation(ImportMigration2.locationName);
				if (pads.getCobolType().equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport||isJournalImport)){
					String splitProject = getSplitProject(pads);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacDialogServer dialogServerFromDisk  = (PacDialogServer) PTModelService.resolveResource(splitProject, "", pds.getName(), "pacdialogserver");
					if (dialogServerFromDisk != null) {
						if ( !dialogServerFromDisk.getCobolType().equals( PacCobolTypeValues._N_LITERAL)){
							// must delete the associated elements
							String designId = pds.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);							
						}
					}
				}
				if (pads.getCobolType().equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport||isJournalImport)){
					String splitProject = getSplitProject(pads);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacDialogServer dialogServerFromDisk  = (PacDialogServer) PTModelService.resolveResource(splitProject, "", pds.getName(), "pacdialogserver");
					if (dialogServerFromDisk != null) {
						if ( !dialogServerFromDisk.getCobolType().equals( PacCobolTypeValues._N_LITERAL)){
							// must delete the associated elements
							String designId = pds.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);							
						}
					}
				}
				pads.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				pads.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				pads.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				pads.setSkeletonLanguage((ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL ));
				createDialogServerExtension( sourceDialog, pds);
			} else { // it is a server screen
				pads = PacbaseFactory.eINSTANCE.createPacServer();
				PacServer ps = (PacServer)pads;
				ps.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				ps.setLabel(sourceDialog.get_LIECR_Value().trim());
				ps.setLocation(ImportMigration2.locationName);
				// For a server screen, padCSSup must be a PacDialogServer or this cast fails.
				ps.setDialog((PacDialogServer)padCSSup);
				ps.setServerExternalName(sourceDialog.get_CPCOBM_Value().trim());
				ps.setSkeletonLanguage((ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL ));
				PacCobolTypeValues val = null;
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0){
					pads.setCobolType(PacCobolTypeValues._NONE_LITERAL);				
					// Same rule as for folders: an empty VARIA stores NONE, and the effective type
					// comes from the parent dialog in memory, then on disk. It stays null when
					// neither exists.
					PacDialogServer pdial = (PacDialogServer) aTe.searchDialogServerOrServer(padCSSup.getName(), currentProject);
					if (pdial != null){
						val = pdial.getCobolType();
					} else {
						String splitProject = getSplitProject(ps);
						if (splitProject == null){
							splitProject = currentProject;
						}
						PacDialogServer dialogFromDisk  = (PacDialogServer) PTModelService.resolveResource(splitProject, "", padCSSup.getName(), "pacdialogserver");
						if (dialogFromDisk != null){
							val = dialogFromDisk.getCobolType();
						}
					}
				} else {
					pads.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = ps.getCobolType();
				}
				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport||isJournalImport)){
					String splitProject = getSplitProject(ps);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacServer serverFromDisk  = (PacServer) PTModelService.resolveResource(splitProject, "", ps.getName(), SERVER_EXTENSION);
					if (serverFromDisk != null) {
						PacCobolTypeValues valFromDisk =  serverFromDisk.getCobolType();
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)){
							// A server of type NONE inherits from its dialog, found through the
							// first two characters of the server name.
							PacDialogServer dialogFromDisk = (PacDialogServer)PTModelService.resolveResource(splitProject, "", serverFromDisk.getName().substring(0, 2), "pacdialogserver");
							if (dialogFromDisk != null) {
								valFromDisk = dialogFromDisk.getCobolType();
							}
						}
						if (! valFromDisk.equals(PacCobolTypeValues._N_LITERAL)) {
							// must delete the associated elements
							String designId = ps.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
				// An empty VARIB becomes NONE rather than being looked up as a literal.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim().length() == 0){
					pads.setMapType(PacMapTypeValues._NONE_LITERAL);
				} else {
					pads.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				}
				if (sourceDialog.get_CPCOBT_Value().trim().length() == 0){
					pads.setTransactionCode("");
				} else {
					pads.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				}
				String dialogType = sourceDialog.get_TECR_Value().trim();
				// An empty TECR means the type is inherited from the dialog. Only the listed codes
				// are accepted.
				if (dialogType.length() == 0) {
					pads.setDialogType(PacDialogServerTypeValues._INHERITED_LITERAL);
				}
				else if ("E".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._E_LITERAL);
				}
				else if ("IT".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._IT_LITERAL);
				}
				else if ("MS".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._MS_LITERAL);
				}
				else if ("MV".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._MV_LITERAL);
				}
				else if ("S".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._S_LITERAL);
				}
				else if ("SI".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._SI_LITERAL);
				}
				else if ("ST".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._ST_LITERAL);
				}
				else {
					// An unknown code is logged as an error. The entity is still created, with its
					// label replaced by fixed text and no dialog type set.
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_NAV, sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(),currentProject ), IStatus.ERROR);
					pads.setLabel("This type of screen is not available");
				}
			}
			pads.setProject(currentProject);

			createMagicalMacro(null,pads, null);
			initNoMapAndSrvMgrOption( sourceDialog, pads, padCSSup);

			pads.setProgramExternalName(sourceDialog.get_CPCOB1_Value().trim());
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			pads.setGenerationParameter(lib);
			transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), pads, currentLibrary);
			aTe.addRadicalEntityFromMemory(pads);
		}
	}


	/**
	 * Stores the screen attributes of a dialog server, keyed by dialog name and current library.
	 */
	private void createDialogServerExtension(GY1H sourceDialog, PacDialogServer pds) {
		ServerDialogExtension sde = new  ServerDialogExtension();

		// parseInt is applied without trimming. Blank, padded or non-numeric line and column
		// counts throw NumberFormatException.
		sde.setScreenLineNumber(Integer.parseInt(sourceDialog.get_NBLEC_Value()));
		sde.setScreenColumnNumber(Integer.parseInt(sourceDialog.get_NBCEC_Value()));
		sde.setTabs(sourceDialog.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value());
		sde.setLabelPresentation(PacLabelPresentationValues.get("_" + sourceDialog.get_PRRUB_Value().trim()));
		sde.setInitialCharacter(sourceDialog.get_CINIT_Value().trim());
		sde.setHelpCharacterScreen(sourceDialog.get_CDOCE_Value().trim());
		sde.setHelpCharacterElement(sourceDialog.get_CDOCR_Value().trim());
		// Each attribute field must be non-empty, since charAt(0) throws on an empty string. Only
		// its first character is used to pick the literal.
		sde.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIL_Value().charAt(0)));
		sde.setDisplayIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIF_Value().charAt(0)));
		sde.setInputIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIV_Value().charAt(0)));
		sde.setErrMessIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIM_Value().charAt(0)));
		sde.setErrFieldIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIE_Value().charAt(0)));
		sde.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPL_Value().charAt(0)));
		sde.setDisplayPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPF_Value().charAt(0)));
		sde.setInputPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPV_Value().charAt(0)));
		sde.setErrMessPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPM_Value().charAt(0)));
		sde.setErrFieldPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPE_Value().charAt(0)));
		sde.setLabelColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCL_Value().charAt(0)));
		sde.setDisplayColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCF_Value().charAt(0)));
		sde.setInputColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCV_Value().charAt(0)));
		sde.setErrMessColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCM_Value().charAt(0)));
		sde.setErrFieldColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCE_Value().charAt(0)));

		// The map is created lazily on the first dialog server.
		if (dialogServerExtension == null){
			dialogServerExtension = new HashMap<String, ServerDialogExtension>();
		}

		// The key is the dialog name followed by getCurrentLibrary3chars(). A second dialog with
		// the same name in the same library replaces the earlier entry.
		dialogServerExtension.put(pds.getName() + getCurrentLibrary3chars(), sde);
	}

	/**
	 * An unknown target is logged with severity 4. A target that is not a PacAbstractDialog is
	 * logged with severity 1 and gets no CE lines.
	 */
	@Override
	public void transform(GY1I sourceCE) {

		// Mark type O radical entity (target screen)
		String code = sourceCE.get_COECR_Value().trim();
		RadicalEntity entityO = aTe.searchEntityForTypeO(code, getCurrentLibrary3chars(), currentProject);

		// Associate CE lines to screen lines
		if (entityO == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1I_ECR_NF,
					new String[] { code, currentProject }), 4);
		} else {
			if (entityO instanceof PacAbstractDialog) {

				createCELines(sourceCE, (PacAbstractDialog) entityO);
			} else {
				String message = "Project {1} - Server, Communication Monitor, Folder or Folder View {0} - Only Screens can have a CE description."; //$NON-NLS-1$
				message = NLS.bind(message,new String[]{code, currentProject});;
				logError(message, 1);
				return;
			}
		}

	}

	/**
	 * Appends at most one new CE line to the screen, built from the record's NARUE nature.
	 * Continuation records change the screen's last CE line instead of adding one.
	 */
	private void createCELines(GY1I sourceCE, PacAbstractDialog pad) {
		// From here on the dialog is handled as a PacScreen, including for self-references further
		// down.
		PacScreen ps = (PacScreen) pad;
		PacAbstractCELine ceLine = null;

		// First CE line ?
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}

		// This stays ahead of the previousCorub update, so the update only affects the next
		// record.
		boolean followingLine = isFollowingLine(sourceCE);

		// set the previous line CORUB
		previousCorub = sourceCE.get_CORUB_Value().trim();

		PacAbstractCELine lastCELine = null;

		/** *************** CE CATEGORY *************** **/
		if (sourceCE.get_NARUE_Value().trim().equals("R")
				|| sourceCE.get_NARUE_Value().trim().equals("Z")) {
			// A category cannot continue a previous line. The record is logged and dropped, and
			// nothing is added to the screen.
			if (followingLine) {
				String message = "";
				// This walk only finds the last CE line. With no lines, lastCELine stays null and
				// the message is empty.
				for (Iterator<?> cel = ps.getCELines().iterator(); cel.hasNext();) {
					PacAbstractCELine element = (PacAbstractCELine) cel.next();
					lastCELine = element;
				}
				if (lastCELine instanceof PacCELineCategory) {
					message = ((PacCELineCategory) lastCELine).getCategoryName();
				}

				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY1I_CAT_ERR,
						new String[] { message, currentProject, pad.getName() }), 1);
				return;
			}
			PacCELineCategory CECat = PacbaseFactory.eINSTANCE.createPacCELineCategory();
			CECat.setCategoryNature(PacScreenCECategoryNatureValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_NARUE_Value().trim()));
			CECat.setCategoryName(sourceCE.get_CORUB_Value().trim());
			CECat.setHorizontalRepetition(sourceCE.get_REPETH_Int_Value());
			CECat.setVerticalRepetition(sourceCE.get_REPETV_Int_Value());
			CECat.setFieldColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCR_Value().trim()));
			CECat.setFieldIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIR_Value().trim()));
			CECat.setFieldPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPR_Value().trim()));
			CECat.setLabelColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCL_Value().trim()));
			CECat.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIL_Value().trim()));
			CECat.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPL_Value().trim()));

			ceLine = CECat;
		}
		
		/** *************** CE FIELD *************** **/
		if (!followingLine
				&& (sourceCE.get_NARUE_Value().trim().equals("F")//$NON-NLS-1$
						|| sourceCE.get_NARUE_Value().trim().equals("V")//$NON-NLS-1$
						|| sourceCE.get_NARUE_Value().trim().equals("P"))) {//$NON-NLS-1$
			// Only a record that is not a following line builds a new field. A following F, V or P
			// record is merged into the last field further down.
			PacCELineField CEFie = PacbaseFactory.eINSTANCE.createPacCELineField();
			CEFie.setFieldNature(PacScreenFieldNatureValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_NARUE_Value().trim()));
			// RUBRES is compared untrimmed, so only the exact value "1" selects a password field.
			if (sourceCE.get_RUBRES_Value().equals("1")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._PASSWORD_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else if (sourceCE.get_CORUB_Value().trim().equals("LIERR")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._LI_ERR_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else if (sourceCE.get_CORUB_Value().trim().equals("ERMSG")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._ERR_MSG_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else if (sourceCE.get_CORUB_Value().trim().equals("PFKEY")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._PF_KEY_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else {
				CEFie.setFieldType(PacScreenFieldTypeValues._STANDARD_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch == null) {
					
					logError(
							NLS.bind(
									ModelTransLabel.ModelTransformation_GY1I_DEL_NF_IN_ECR,
									new String[] { sourceCE.get_CORUB_Value().trim(),
											sourceCE.get_COECR_Value().trim(), currentProject }), 4);

					// The error is logged before the second lookup, so it is reported even when
					// that lookup returns an element.
					deToSearch = ImportMigration2.getEntitiesInfo()
							.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject,
									true);
				}

				CEFie.setDataElement (deToSearch);
			}

			CEFie.setFieldColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCR_Value().trim()));
			CEFie.setFieldIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIR_Value().trim()));
			CEFie.setFieldPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPR_Value().trim()));
			CEFie.setLabelColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCL_Value().trim()));
			CEFie.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIL_Value().trim()));
			CEFie.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPL_Value().trim()));
			CEFie.setVerticalRepetition(sourceCE.get_REPETV_Int_Value());
			CEFie.setHorizontalRepetition(sourceCE.get_REPETH_Int_Value());
			// The cursor is set only for nature V, and the stored value is always "Y".
			if (sourceCE.get_NARUE_Value().trim().equals("V") //$NON-NLS-1$
					&& sourceCE.get_ATTRZR_Value().trim().equals("Y")) { //$NON-NLS-1$
				CEFie.setCursor(sourceCE.get_ATTRZR_Value().trim());
			}

			// LIBEC is kept untrimmed for the initial and simulation values but trimmed for the
			// attribute position.
			if (sourceCE.get_VAREC_Value().trim().equals("I")) { //$NON-NLS-1$
				CEFie.setInitialValue(sourceCE.get_LIBEC_Value());
			}
			if (sourceCE.get_VAREC_Value().trim().equals("P")) { //$NON-NLS-1$
				CEFie.setSimulationValue(sourceCE.get_LIBEC_Value());
			}
			if (sourceCE.get_VAREC_Value().trim().equals("Y")) { //$NON-NLS-1$
				CEFie.setIndAttributePosition((sourceCE.get_LIBEC_Value().trim()));
			}

			// Component Field
			if ((Integer.parseInt(sourceCE.get_NIVST_Value()) == 0)
					|| (sourceCE.get_STRCE_Value().trim().length() > 0)
					|| (sourceCE.get_OPEP_Value().trim().length() > 0)
					|| (sourceCE.get_OPMAJ_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURM_Groupe_Value().get_FIENR_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURM_Groupe_Value().get_CORUM_Value().trim().length() > 0)
					|| (sourceCE.get_TYSOUR_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURA_Groupe_Value().get_COSEGA_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURA_Groupe_Value().get_CORUBA_Value().trim().length() > 0)
					|| (Integer.parseInt(sourceCE.get_NIVST_Value().trim()) > 0)) {
				// NIVST goes through Integer.parseInt, the first time untrimmed. A blank or
				// non-numeric value throws NumberFormatException before any component is created.
				createCEFieComp(sourceCE, CEFie, ps);
			}

			// ceLine is positioned and added to the screen only at the end of the method.
			ceLine = CEFie;
		}
		
		
		
		/** *************** CE LABEL *************** **/
		if (sourceCE.get_NARUE_Value().trim().equals("L") //$NON-NLS-1$
				|| sourceCE.get_NARUE_Value().trim().equals("O") //$NON-NLS-1$
				|| sourceCE.get_NARUE_Value().trim().equals("T")) { //$NON-NLS-1$
			PacCELineLabel CELab = PacbaseFactory.eINSTANCE.createPacCELineLabel();
			if (sourceCE.get_NARUE_Value().trim().equals("O")) { //$NON-NLS-1$
				CELab.setLabelNature(PacScreenLabelNatureValues._O_LITERAL);

				DataElement deToSearch = ImportMigration2.getEntitiesInfo().getNewDataElementFor(
						sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch == null) {
					logError(
							NLS.bind(
									ModelTransLabel.ModelTransformation_GY1I_DEL_NF_IN_ECR,
									new String[] { sourceCE.get_CORUB_Value().trim(),
											sourceCE.get_COECR_Value().trim(), currentProject }), 4);

					deToSearch = ImportMigration2.getEntitiesInfo()
							.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject,
									true);
				}
				CELab.setDataElement (deToSearch);
				CELab.setIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRIL_Value().trim()));
				CELab.setPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRPL_Value().trim()));
				CELab.setColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRCL_Value().trim()));
			}
			if (sourceCE.get_NARUE_Value().trim().equals("L")) { //$NON-NLS-1$
				CELab.setLabelNature(PacScreenLabelNatureValues._L_LITERAL);

				if (sourceCE.get_VAREC_Value().trim().equals("A")) { //$NON-NLS-1$
					CELab.setLabel("");
					// LIBEC holds a 3-digit count followed by the repeated character. For example,
					// "080-" gives repetition 80 of '-'. A LIBEC shorter than 4 characters throws
					// StringIndexOutOfBoundsException.
					CELab.setRepeatedCharacter(sourceCE.get_LIBEC_Value().substring(3, 4));
					CELab.setRepetition(Integer.parseInt(sourceCE.get_LIBEC_Value().substring(0,
							3)));
				} else {
					CELab.setRepeatedCharacter("");
					CELab.setRepetition(0);

					// Check whether a '/' was added at the label end
					// => If yes, we have to check whether this '/' was the
					// last character saved in
					// the label
					String label = sourceCE.get_LIBEC_Value();
					int labelEndIndex = -1;
					// The position of the last '/' decides whether the label is cut after it.
					labelEndIndex = label.lastIndexOf('/');
					// If the label is completely empty (only spaces), it is
					// treated as an empty label
					if (label.trim().length() == 0)
						label = null;

					// An all-blank label has no '/', so this block never runs with a null label.
					if (labelEndIndex != -1) { // If we have a '/' at the label
												// end
						boolean noWhitespaceCharacterFound = false;
						// Check whether some non-whitespace characters are
						// found afterwards
						for (int i = labelEndIndex + 1; i < label.length(); i++) {
							// The flag becomes true as soon as a non-whitespace character follows
							// the '/'.
							if (!Character.isWhitespace(label.charAt(i))) { // If
																			// it
																			// is
																			// not
																			// a
																			// whitespace
																			// character
								noWhitespaceCharacterFound = true;
								break;
							}
						}
						// Only whitespace follows the '/', so the label is cut right after it. For
						// example, "TOTAL /   " becomes "TOTAL /".
						if (!noWhitespaceCharacterFound) { // If there is no
															// more
															// non-whitespace
															// character
							label = label.substring(0, labelEndIndex + 1); // We
																			// keep
																			// the
																			// trailing
																			// /
																			// preceded
																			// by
																			// possible
																			// whitespace
																			// characters
						}
					}
					// A blank label leaves the label unset. A label without a trailing '/' is
					// stored as read, with its trailing spaces.
					if (label != null)
						CELab.setLabel(label);
				}

				CELab.setIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRIL_Value().trim()));
				CELab.setPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRPL_Value().trim()));
				CELab.setColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRCL_Value().trim()));
			}

			if (sourceCE.get_NARUE_Value().trim().equals("T")) { //$NON-NLS-1$
				CELab.setLabelNature(PacScreenLabelNatureValues._T_LITERAL);

				String screen = sourceCE.get_CORUB_Value().trim();
				// Only the first 6 characters of CORUB are used as the screen code. For example,
				// "ABCDEF12" is looked up as "ABCDEF".
				if (screen.length() > 6) {
					screen = screen.substring(0, 6);
				}
				PacAbstractDialog scrToSearch = ImportMigration2.getEntitiesInfo()
						.getNewPacAbstractDialog(screen, currentProject);

				// Search target window
				if (scrToSearch == null) {
					// A missing target is logged, and the label is still added without a screen.
					logError(
							NLS.bind(
									ModelTransLabel.ModelTransformation_GY1I_ECR_NF_IN_ECR,
									new String[] { sourceCE.get_CORUB_Value().trim(),
											sourceCE.get_COECR_Value().trim(), currentProject }), 4);
				} else {
					// A label pointing at its own screen is linked to the screen being built, not
					// to the one found by the lookup.
					if (scrToSearch.getName().equals(ps.getName()))
						scrToSearch = ps;

					if (scrToSearch instanceof PacScreen) {
						CELab.setScreen((PacScreen) scrToSearch);
					} else if (scrToSearch instanceof PacDialog) {
						CELab.setScreen((PacDialog) scrToSearch);
					}

				}
				CELab.setIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRIL_Value().trim()));
				CELab.setPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRPL_Value().trim()));
				CELab.setColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRCL_Value().trim()));
			}
			ceLine = CELab;
		}
		/** *************** CE SCREEN CALL *************** **/
		if (sourceCE.get_NARUE_Value().trim().equals("S") //$NON-NLS-1$
				|| sourceCE.get_NARUE_Value().trim().equals("W")) { //$NON-NLS-1$
			// A following screen-call record is dropped without any log entry.
			if (followingLine) {
				return;
			}
			PacCELineScreenCall CEScr = PacbaseFactory.eINSTANCE.createPacCELineScreenCall();

			// Search Called Screen
			String screen = sourceCE.get_CORUB_Value().trim();
			if (screen.length() > 6) {
				screen = screen.substring(0, 6);
			}
			// The called screen is searched under getCurrentPackage(currentProject), whereas label
			// targets are searched under currentProject.
			PacAbstractDialog padCalled = ImportMigration2.getEntitiesInfo()
					.getNewPacAbstractDialog(screen, getCurrentPackage(currentProject));

			if (padCalled == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY1I_ECR_NF_IN_ECR,
								new String[] { sourceCE.get_CORUB_Value().trim(),
										sourceCE.get_COECR_Value().trim(), currentProject }), 4);
			} else {
				// A screen calling itself refers to the screen being built
				if (padCalled.getName().equals(ps.getName()))
					padCalled = ps;

				CEScr.setScreen((PacScreen) padCalled);
			}
			ceLine = CEScr;
		}

		// Following Line
		if ((sourceCE.get_NARUE_Value().trim().length() == 0)
				&& (sourceCE.get_CORUB_Value().trim().length() == 0)
				&& (sourceCE.get_GRPOCEC_Groupe_Value().get_QNOCOL_Int_Value() == 0)
				&& (sourceCE.get_GRPOLEC_Groupe_Value().get_QNOLIG_Int_Value() == 0)
				|| (followingLine
						&& (sourceCE.get_NARUE_Value().trim().equals("F") //$NON-NLS-1$
								|| sourceCE.get_NARUE_Value().trim().equals("V") || sourceCE
								.get_NARUE_Value().trim().equals("P")))) {

			// A following line is either a fully blank record (no nature, no code, column and line
			// 0) or an F, V or P record flagged as following. Its data goes to the screen's last
			// CE line.
			for (Iterator<?> cel = ps.getCELines().iterator(); cel.hasNext();) {
				PacAbstractCELine element = (PacAbstractCELine) cel.next();
				lastCELine = element;
			}
			// Only a field can take continuation data. Any other last line, or an empty screen, is
			// logged with severity 1.
			if (lastCELine instanceof PacCELineField) {
				// Following line of type Field
				if (sourceCE.get_VAREC_Value().trim().equals("I")) { //$NON-NLS-1$
					((PacCELineField) lastCELine).setInitialValue(sourceCE.get_LIBEC_Value());
				}
				if (sourceCE.get_VAREC_Value().trim().equals("P")) { //$NON-NLS-1$
					((PacCELineField) lastCELine).setSimulationValue(sourceCE.get_LIBEC_Value());
				}
				if (sourceCE.get_VAREC_Value().trim().equals("Y")) { //$NON-NLS-1$

					// The first 3-character value fills an empty attribute position. Every other
					// value goes to createCEFieInd.
					if ((((PacCELineField) lastCELine).getIndAttributePosition().trim()
							.length() == 0)
							&& (sourceCE.get_LIBEC_Value().trim().length() == 3)) {
						((PacCELineField) lastCELine).setIndAttributePosition(sourceCE
								.get_LIBEC_Value());
					} else {
						createCEFieInd(sourceCE.get_LIBEC_Value().trim(),
								(PacCELineField) lastCELine);
					}

				}

				// Component Field
				if ((sourceCE.get_OPEP_Value().trim().length() > 0)
						|| (sourceCE.get_OPMAJ_Value().trim().length() > 0)
						|| (sourceCE.get_GRZSOURM_Groupe_Value().get_FIENR_Value().trim()
								.length() > 0)
						|| (sourceCE.get_GRZSOURM_Groupe_Value().get_CORUM_Value().trim().length() > 0)
						|| (sourceCE.get_TYSOUR_Value().trim().length() > 0)
						|| (sourceCE.get_GRZSOURA_Groupe_Value().get_COSEGA_Value().trim()
								.length() > 0)
						|| (sourceCE.get_GRZSOURA_Groupe_Value().get_CORUBA_Value().trim()
								.length() > 0 || (Integer.parseInt(sourceCE.get_NIVST_Value()
								.trim()) > 0))) {
					createCEFieComp(sourceCE, (PacCELineField) lastCELine, ps);
				}
			} else {
				// The message shows the last label's text when the last line is a label, and is
				// empty otherwise.
				String message = "";
				if (lastCELine instanceof PacCELineLabel) {
					message = ((PacCELineLabel) lastCELine).getLabel();
				}
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY1I_LAB_ERR,
								new String[] { message, currentProject, pad.getName() }), 1);
			}
			// Following lines never reach the positioning code below. There ceLine would still be
			// null, and the line must not be added to the screen again.
			return;
		}

		// TYPOS is used untrimmed, unlike the other codes looked up with a "_" prefix.
		ceLine.setPositionType(PacScreenPositionTypeValues.get("_" //$NON-NLS-1$
				+ sourceCE.get_TYPOS_Value()));
		ceLine.setColumnPosition(sourceCE.get_GRPOCEC_Groupe_Value().get_QNOCOL_Int_Value());
		ceLine.setLinePosition(sourceCE.get_GRPOLEC_Groupe_Value().get_QNOLIG_Int_Value());

		ceLine.setLabelPresentation (PacLabelPresentationValues.get("_" //$NON-NLS-1$
				+ sourceCE.get_PRRUB_Value().trim()));

		// Lines are appended in record order. Later following lines rely on this to find their
		// parent as the last element.
		ps.getCELines().add(ceLine);
	}



	/**
	 * Create the Complement Field Indicators from the GY1I segment
	 * 
	 * @param value
	 *            the indicators, separated by blanks
	 * @param CEFie
	 *            the Complement Field Element Line to populate
	 */
	private void createCEFieInd(String value, PacCELineField CEFie) {
		// An empty levelLib is seeded with the current library at level 1 before any indicator or
		// complement is built.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		// The split is on single blanks, so two blanks in a row give an empty token; that token
		// still adds an indicator with nothing set. Trailing blanks add nothing.
		String[] indicators = value.split(" ");
		PacCELineFieldIndicator pacCELineFieldIndicator = null;
		// Create Indicator for each string
		for (String indicator : indicators) {
			pacCELineFieldIndicator = PacbaseFactory.eINSTANCE.createPacCELineFieldIndicator();
			String indicatorNumber = "";
			// Each part is read only when the token runs past that position. For example, "123ABC"
			// (6 characters) sets number "123", switch "A" and type "B", but no field or data
			// attribute, since those need at least 7 characters.
			if (indicator.length() > 3) {
				indicatorNumber = indicator.substring(0, 3);
				pacCELineFieldIndicator.setIndicatorNumber(indicatorNumber);
			}
			// indicator position 4
			String switchIndicator = "";
			if (indicator.length() > 4) {
				switchIndicator = indicator.substring(3, 4);
				// The enum literal is looked up by "_" followed by the character, so the character
				// must match a literal name of the enum.
				pacCELineFieldIndicator.setSwitchIndicator(PacSwitchIndicatorValues.get("_" + switchIndicator));
			}
			// indicator position 5
			String type = "";
			if (indicator.length() > 5) {
				type = indicator.substring(4, 5);
				pacCELineFieldIndicator.setAttributeType(PacAttributeIndicatorTypeValues.get("_" + type));
			}
			// indicator position 6
			String field = "";
			if (indicator.length() > 6) {
				field = indicator.substring(5, 6);
				pacCELineFieldIndicator.setFieldAttribute(PacAttributeIndicatorValues.get("_" + field));
			}
			// indicator position 6, also used for the data attribute
			String data = "";
			if (indicator.length() > 6) {
				data = indicator.substring(5, 6);
				pacCELineFieldIndicator.setDataAttribute(PacAttributeIndicatorValues.get("_" + data));
			}
			CEFie.getIndicators().add(pacCELineFieldIndicator);
		}
	}

	/**
	 * Create the complement for field zone element lines from the GY1I segment
	 * 
	 * @param sourceCE
	 *            the source field element description GY1I used to create the complement line
	 * @param CEFie
	 *            the Complement Field Element Line to populate
	 * @param pacScreen
	 *            the screen holding the field
	 */
	private void createCEFieComp(GY1I sourceCE, PacCELineField CEFie, PacScreen pacScreen) {
		String tmp;
		PacCELineFieldComplement pacCELineFieldComplement = null;
		pacCELineFieldComplement = PacbaseFactory.eINSTANCE.createPacCELineFieldComplement();
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		// NIVST must hold an integer once trimmed, or parseInt throws. The generate level is set
		// only when it is positive; zero or less keeps the default.
		if (Integer.parseInt(sourceCE.get_NIVST_Value().trim()) > 0) {
			pacCELineFieldComplement.setGenerateLevel(Integer.parseInt(sourceCE.get_NIVST_Value().trim()));
		}
		PacScreenPresenceCheckValues pacScreenPresenceCheckValues = null;
		tmp = sourceCE.get_STRCE_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			// A blank value gives NONE. A first character outside these cases leaves the presence
			// check at its model default. The action code, update option and source type switches
			// below follow the same rule.
			switch (tmp.charAt(0)) {
			case 'E':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._E_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'F':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._F_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'N':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._N_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'O':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._O_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'P':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._P_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'R':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._R_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'S':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._S_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			}
		} else {
			pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._NONE_LITERAL;
			pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
		}
		PacScreenActionCodeValues pacScreenActionCodeValues = null;
		tmp = sourceCE.get_OPEP_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			switch (tmp.charAt(0)) {
			case 'A':
				pacScreenActionCodeValues = PacScreenActionCodeValues._A_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'I':
				pacScreenActionCodeValues = PacScreenActionCodeValues._I_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'O':
				pacScreenActionCodeValues = PacScreenActionCodeValues._O_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'T':
				pacScreenActionCodeValues = PacScreenActionCodeValues._T_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'X':
				pacScreenActionCodeValues = PacScreenActionCodeValues._X_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			}
		} else {
			pacScreenActionCodeValues = PacScreenActionCodeValues._NONE_LITERAL;
			pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
		}
		PacScreenUpdateOptionValues pacScreenUpdateOptionValues = null;
		// Set only for update option V; it decides how the update segment code is built below.
		boolean isValueToControl = false;
		tmp = sourceCE.get_OPMAJ_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			switch (tmp.charAt(0)) {
			case '+':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._PLUS_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case '-':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._MINUS_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'F':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._F_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'G':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._G_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'M':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._M_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'P':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._P_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'S':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._S_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'V':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._V_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				isValueToControl = true;
				break;
			}
		}

		if (!isValueToControl) {
			// For every option but V, the code is FIENR right-trimmed followed by CORUM trimmed;
			// for example "AB10" and "X" give "AB10X". A blank FIENR sets nothing, even when CORUM
			// is filled.
			tmp = trimRight(sourceCE.get_GRZSOURM_Groupe_Value().get_FIENR_Value());
			if ((tmp != null) && (tmp.length() != 0)) {
				String updateSegmentCode = tmp;
				tmp = sourceCE.get_GRZSOURM_Groupe_Value().get_CORUM_Value().trim();
				if ((tmp != null) && (tmp.trim().length() != 0)) {
					updateSegmentCode = updateSegmentCode + tmp.trim();
				}
				pacCELineFieldComplement.setUpdateSegmentCode(updateSegmentCode);
			}
		} else {
			// For option V, the whole group content is used, right-trimmed, and only when the
			// group has a positive length.
			if (sourceCE.get_GRZSOURM_Groupe_Value().getLengthGroup() > 0) {
				pacCELineFieldComplement.setUpdateSegmentCode(
						trimRight(sourceCE.get_GRZSOURM_Groupe_Value().getCompleteContentForSegment()));
			}
		}

		// if the code is G or S look if its a screen :
		if (sourceCE.get_OPMAJ_Value().trim().equals("G") || sourceCE.get_OPMAJ_Value().trim().equals("S")) {
			// This block runs after the update segment code was set above, so it overrides it for
			// G and S. The screen code is the first six characters of the whole group content.
			String screen = sourceCE.get_GRZSOURM_Groupe_Value().getCompleteContentForSegment().trim();
			if (screen.length() > 6) {
				screen = screen.substring(0, 6);
			}
			if (screen.trim().length() > 0) {
				// search screen
				PacAbstractDialog screenCalled = ImportMigration2.getEntitiesInfo()
						.getNewPacAbstractDialog(screen, currentProject);
				// When the screen is not found, the error is logged and the screen code is kept as
				// the update segment code. When it is found, the screen is linked and the segment
				// code is cleared to an empty string.
				if (screenCalled == null) {
					// log screen not found
					logError(NLS.bind(
							ModelTransLabel.ModelTransformation_GY1I_ECR_NF_IN_ECR,
							new String[] { screen, pacScreen.getName(), 
							currentProject }), IStatus.ERROR);
					pacCELineFieldComplement.setUpdateSegmentCode(screen);
				} else {
					// The found dialog is cast to PacScreen, so a code reaching this point must
					// name a screen and not another dialog kind.
					pacCELineFieldComplement.setScreen(((PacScreen) screenCalled));
					pacCELineFieldComplement.setUpdateSegmentCode("");
				}
			}
		}

		PacScreenSourceTypeValues pacScreenSourceTypeValues = null;
		tmp = sourceCE.get_TYSOUR_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			switch (tmp.trim().charAt(0)) {
			case '*':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._STAR_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			case 'D':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._D_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			case 'M':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._M_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			case 'S':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._S_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			}
		} else {
			pacScreenSourceTypeValues = PacScreenSourceTypeValues._NONE_LITERAL;
			pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
		}

		// The display segment code comes from the GRZSOURA group as a whole, right-trimmed; a
		// blank group leaves it unset.
		tmp = trimRight(sourceCE.get_GRZSOURA_Groupe_Value().toString());
		if ((tmp != null) && (tmp.length() != 0)) {
			String displaySegmentcode = tmp;
			pacCELineFieldComplement.setDisplaySegmentCode(displaySegmentcode);
		}

		CEFie.getComplements().add(pacCELineFieldComplement);
	}

	/**
	 * Transform a GY1L segment into Block Base
	 * 
	 * @param sourceDbb
	 *            the GY1L segment
	 */
	@Override
	public void transform(GY1L sourceDbb) {
		// Reset for every GY1L, whether or not the block is then imported.
		lastGGDxLineNumber = null;
		PacBlockBase pbb;

		String type = "PacBlockBase";
		String code = sourceDbb.get_COBLOC_Value().trim();
		if (!checkCode(code, type)) {
			return;
		}

		// Reached for every valid code, including old block types and blocks that already exist.
		savePreviousEntities(type, code);

		// Only data base that are non old types are imported
		if (Arrays.binarySearch(oldBlockType, sourceDbb.get_TYBLOC_Value().trim()) < 0) {

			// The lookup key is the block code followed by the three-character code of the current
			// library; for example "BLK1" and "ABC" give "BLK1ABC". When there is no match, the
			// block is skipped and only an INFO is logged.
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("DBD",
					((sourceDbb.get_COBLOC_Value().trim()).concat(getCurrentLibrary3chars())));
			if (oriLibrary == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1L_DBD_ORI,
						new String[] { sourceDbb.get_COBLOC_Value(), currentLibrary, currentProject }), IStatus.INFO);
				return;
			}

			// A block already known in the project is left as it is; only a new block is populated
			// and added.
			pbb = aTe.searchBlockBase(sourceDbb.get_COBLOC_Value().trim(), currentProject);

			if (pbb == null) {

				pbb = PacbaseFactory.eINSTANCE.createPacBlockBase();
				pbb.setName(transformToUppercase(sourceDbb.get_COBLOC_Value().trim()));
				pbb.setLabel(sourceDbb.get_LIBLOC_Value().trim());
				pbb.setLocation(ImportMigration2.locationName);

				PacBlockBaseTypeValues pacBlockBaseTypeValues = null;
				pacBlockBaseTypeValues = PacBlockBaseTypeValues
						.get("_" + sourceDbb.get_TYBLOC_Value().trim());
				pbb.setBlockType(pacBlockBaseTypeValues);

				pbb.setExternalName(sourceDbb.get_NOMEXT_Value());
				pbb.setSchemaName(trimRight(sourceDbb.get_NOMEXS_Value()));

				// Version
				if (sourceDbb.get_GRNUVERB_Groupe_Value().get_NUVERS_Int_Value() > 0) {
					// The version is copied only when its numeric value is positive; otherwise it
					// is an empty string.
					pbb.setVersion(sourceDbb.get_GRNUVERB_Groupe_Value().get_NUVERS_Value());
				} else {
					pbb.setVersion("");
				}

				// Language 'A' gives an English skeleton; any other value gives French.
				pbb.setSkeletonLanguage(ImportMigration2.lang == 'A' ? 
						PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);

				PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
				pbb.setGenerationParameter(lib);

				transformCommonInformations(sourceDbb.get_DEFSYN_Value().trim(), pbb, currentLibrary);

				pbb.setProject(currentProject);
				// optionsMigration starts as null, so it must be assigned before the first new
				// block reaches this line.
				pbb.setGenerationOption(optionsMigration.getDatabaseBlockGenerationOption());
				// Every element returned is cast to PacBlockBaseGenerationElement and appended to
				// the GG lines of the block.
				Collection<?> glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb);
				Iterator<?> it = glines.iterator();
				while (it.hasNext()) {
					PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement) it.next();
					pbb.getGGLines().add(line);
				}
				aTe.addRadicalEntityFromMemory(pbb);
			}

		} else {
			// Old block types are not created; they are only logged as errors.
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1L_DBD_TUN,
					new String[] { sourceDbb.get_TYBLOC_Value().trim(),
					sourceDbb.get_COBLOC_Value().trim(), currentProject }), IStatus.ERROR);
		}

	}

	/**
	 * Transform a GY1R segment
	 * 
	 * @param sourceLock
	 *            the GY1R segment to transform
	 */
	@Override
	public void transform(GY1R sourceLock) {
		String typeOfLine;
		String entityCode;
		String userCode;
		RadicalEntity re = null;

		typeOfLine = sourceLock.get_TYPAF3_Value().trim();

		// Entity
		entityCode = sourceLock.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim();

		// User Code
		userCode = sourceLock.get_CODUTI_Value().trim();

		if (typeOfLine.equals("DEL") || typeOfLine.equals("RUB")) {
			re = aTe.searchDataElement(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Data Element {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Input aids
		if (typeOfLine.equals("FOG") || typeOfLine.equals("PIA")) {
			re = aTe.searchInputAid(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Input Aid {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Data Structure
		if (typeOfLine.equals("DST") || typeOfLine.equals("SDO")) {
			re = aTe.searchDataStructure(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Data Structure {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Segments
		if (typeOfLine.equals("SEG")) {
			re = aTe.searchAbstractSegment(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Segment {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Program and Macro
		if (typeOfLine.equals("PGM")) {
			re = aTe.searchProgram(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Program or Macro {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Reports
		if (typeOfLine.equals("RPT") || typeOfLine.equals("ETA")) {
			re = aTe.searchReport(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Report {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Libraries
		if (typeOfLine.equals("LIB") || typeOfLine.equals("BIB")) {
			// Libraries are searched by code alone, without the project.
			re = aTe.searchLibrary(entityCode);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Library {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Dialogs and Screens
		if (typeOfLine.equals("SCR") || typeOfLine.equals(SCREEN_TYPE)) {
			// Dialogs and screens are searched within the three-character code of the current
			// library as well as the project.
			re = aTe.searchEntityForTypeO(entityCode, getCurrentLibrary3chars(), currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Dialog/Screen {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Database Blocks
		if (typeOfLine.equals("DBD") || typeOfLine.equals("BDD")) {
			String blockCode = entityCode;
			re = aTe.searchBlockBase(blockCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Database Block {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Text
		if (typeOfLine.equals("TXT")) {
			re = aTe.searchText(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Text {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// User entities
		if (typeOfLine.startsWith("$")) {
			String userEntityCode = entityCode;
			re = aTe.searchUserEntity(userEntityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - User Entity {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		//	 Meta Entities
		if (typeOfLine.equals("MEC") || typeOfLine.equals("CME")) {
			String metaEntityCode = entityCode;
			re = aTe.searchMeta(metaEntityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Meta Entity {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		//	 Volumes
		if (typeOfLine.equals("RAP") || typeOfLine.equals("VOL")) {
			re = aTe.searchVolume(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Volume {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		EntitiesInformation.LockedEntity lockedEntity;

		// A lock is recorded only when one of the types above matched and its entity was found.
		if (re != null) {
			lockedEntity = createLockedEntity(re, userCode, true);
			ImportMigration2.getEntitiesInfo().addLockedEntityInfo(lockedEntity);
		} 
	}

	@Override
	/**
	 * GY1T - TEXT
	 */
	public void transform(GY1T sourceTxt) {

		String type = "PacText"; //$NON-NLS-1$
		String code = trimRight(sourceTxt.get_COTEXT_Value());

		if (!checkCode(code, "PacText")) { //$NON-NLS-1$
			return;
		}

		// Repeated segments with the same type and code add nothing. A new code of the same type
		// first closes the family and saves the previous text. A different type saves the entities
		// of the earlier types.
		if (type.equals(lastDefinitionType)) {

			if (!code.equals(lastDefinitionCode)) {
				endOfFamilyElement();
				saveAndRemove(type);
				lastDefinitionCode = code;
			}
		} else {
			// some of previous types not saved remove
			savePreviousDifferentTypeEntities();
			// keep the current element type
			lastDefinitionType = type;
			lastDefinitionCode = code;
		}
		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("TXT", //$NON-NLS-1$
				trimRight(sourceTxt.get_COTEXT_Value()).concat(getCurrentLibrary3chars()));
		// With no .ori entry, this logs at level 1 and creates no entity. The type and code
		// tracking above has already switched to this text.
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1T_TXT_ORI, new String[] {
					sourceTxt.get_COTEXT_Value(), currentLibrary, currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		// search if the text is already saved in model ? (memory or cache)
		PacText txt = aTe.searchText(trimRight(sourceTxt.get_COTEXT_Value()), currentProject);
		// A text is created only once per project. Later segments with the same code reuse it and
		// do not update its label or types.
		if (txt == null) {
			// Not still exist.
			// Create a new text in memory.
			txt = PacbaseFactory.eINSTANCE.createPacText();
			txt.setName(transformToUppercase(trimRight(sourceTxt.get_COTEXT_Value())));
			txt.setLabel(trimRight(sourceTxt.get_LIBT1_Value()));
			txt.setLocation(ImportMigration2.locationName);

			// A blank text type defaults to "T" and a blank section type to "U".
			if (sourceTxt.get_TYPT1_Value().trim().length() > 0) {
				txt.setTextType(sourceTxt.get_TYPT1_Value().trim());
			} else {
				txt.setTextType("T");
			}

			if (sourceTxt.get_TYPT3_Value().trim().length() > 0) {
				txt.setSectionType(sourceTxt.get_TYPT3_Value().trim());
			} else {
				txt.setSectionType("U");
			}

			transformCommonInformations(sourceTxt.get_DEFSYN_Value().trim(), txt, currentLibrary);
			txt.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(txt);
		}
	}

	/**
	 * GY1U - VOLUME
	 */
	@Override
	public void transform(GY1U sourceVol) {

		String type = "PacVolume"; //$NON-NLS-1$
		String code = trimRight(sourceVol.get_COMAN_Value());

		if (!checkCode(code, "PacVolume")) { //$NON-NLS-1$
			return;
		}

		savePreviousEntities(type, code);

		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("RAP", //$NON-NLS-1$
				trimRight(sourceVol.get_COMAN_Value()).concat(getCurrentLibrary3chars()));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1U_RAP_ORI, new String[] {
					sourceVol.get_COMAN_Value(), currentLibrary, currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		// search if the volume is already saved in model ? (memory or cache)
		PacVolume vol = aTe.searchVolume(trimRight(sourceVol.get_COMAN_Value()), currentProject);
		if (vol == null) {
			// Not still exist.
			// Create a new volume in memory.
			vol = PacbaseFactory.eINSTANCE.createPacVolume();
			vol.setName(transformToUppercase(trimRight(sourceVol.get_COMAN_Value())));
			vol.setLabel(trimRight(sourceVol.get_NOMAN_Value()));
			vol.setLocation(ImportMigration2.locationName);
			transformCommonInformations(sourceVol.get_DEFSYN_Value().trim(), vol, currentLibrary);
			vol.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(vol);
		}

		// create a volume for this application
		VolumeModelUtil.Volume vl = null;
		if (!lsVolume.isEmpty()) {
			// The lookup is skipped when no volume is registered yet.
			vl = getVolume(vol.getName(), getCurrentLibrary3chars());
		}

		if (vl == null) {
			vl = new VolumeModelUtil.Volume(vol.getName());
			// The key is the volume name followed by the current library's 3-character code, so
			// the same volume gets one entry per library.
			lsVolume.put(vol.getName() + (getCurrentLibrary3chars()), vl);
		}

	}

	/**
	 * GY1V - INPUT AID
	 */
	@Override
	public void transform(GY1V sourceFog) {
		// check and set currentLibrary
		String type = "PacInputAid"; //$NON-NLS-1$
		String code = trimRight(sourceFog.get_SYNCO_Value());

		if (!checkCode(code, "PacInputAid")) { //$NON-NLS-1$
			return;
		}
		// Save older segment type if a change
		savePreviousEntities(type, code);

		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("FOG", //$NON-NLS-1$
				code.concat(getCurrentLibrary3chars()));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1V_FOG_ORI, new String[] { code, currentLibrary,
					currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		// search if the InputAid is already saved in model ? (memory or cache)
		PacInputAid pia = aTe.searchInputAid(code, currentProject);
		if (pia == null) {
			// Not still exist.
			// Create a new inputaid in memory
			pia = PacbaseFactory.eINSTANCE.createPacInputAid();
			pia.setName(transformToUppercase(code));
			pia.setLabel(trimRight(sourceFog.get_SYNNO_Value()));
			// The input aid type literal is the SYNUT value prefixed with "_".
			pia.setType(PacInputAidTypeValues.get("_" //$NON-NLS-1$
					+ sourceFog.get_SYNUT_Value()));
			pia.setLocation(ImportMigration2.locationName);

			transformCommonInformations(sourceFog.get_DEFSYN_Value().trim(), pia, currentLibrary);
			pia.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(pia);

		}

		// create an inputaid for this application
		EntitiesInformation.InputAid ia = null;
		if (!ImportMigration2.getEntitiesInfo().getLsInputAid().isEmpty()) {
			ia = getInputAid(sourceFog.get_SYNCO_Value(), getCurrentLibrary3chars());
		}

		// A newly registered input aid starts its line numbering at 0. The key uses the untrimmed
		// SYNCO value, while the input aid name is trimmed.
		if (ia == null) {
			ia = new EntitiesInformation.InputAid(sourceFog.get_SYNCO_Value().trim());
			ia.setLastNumberLine(0);
			ImportMigration2.getEntitiesInfo().getLsInputAid()
					.put(sourceFog.get_SYNCO_Value() + (getCurrentLibrary3chars()), ia);
			lastSubNumerLine = 0;
		}
	}

	@Override
	/**
	 * GY1Y - META ENTITY
	 */
	public void transform(GY1Y sourceMec) {

		String metaType = sourceMec.get_TUSEN_Value();
		String type = "Meta"; //$NON-NLS-1$
		String code = transformToUppercase(trimRight(sourceMec.get_CENTIT_Value()));

		if (!checkCode(code, "Meta")) { //$NON-NLS-1$
			return;
		}
		/*
		 * Two meta entities can have the same code if they have not the same
		 * type. Type is first key (before meta entity code) for sort source
		 * file.
		 */
		if (type.equals(lastDefinitionType)) {

			// Meta entities are grouped by meta type, not by code. A new code with the same meta
			// type does not save the previous one, and lastDefinitionCode is updated only when the
			// meta type changes.
			if (!metaType.equals(lastMetaType)) {
				endOfFamilyElement();
				saveAndRemove(type);
				lastDefinitionCode = code;
				lastMetaType = metaType;
			}
		} else {
			// some of previous types not saved remove
			savePreviousDifferentTypeEntities();
			// keep the current element type
			lastDefinitionType = type;
			lastDefinitionCode = code;
			lastMetaType = metaType;
		}
		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("MEC", //$NON-NLS-1$
				trimRight(sourceMec.get_CENTIT_Value()).concat(getCurrentLibrary3chars()));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1Y_MEC_ORI, new String[] {
					sourceMec.get_CENTIT_Value(), currentLibrary, currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		MetaEntity meta = aTe.searchMeta(trimRight(sourceMec.get_CENTIT_Value()), currentProject);
		if (meta == null) {
			// Entries are cleared whenever one has a different meta type, so every entry always
			// shares one meta type. Checking any single entry is therefore enough.
			if (metaEntityDatas == null) {
				metaEntityDatas = new HashMap<String, Meta>(3);
			} else {
				Iterator<String> keysIterator = metaEntityDatas.keySet().iterator();
				Meta metaDesc = null;
				if (keysIterator.hasNext()) {
					String key = keysIterator.next();
					metaDesc = metaEntityDatas.get(key);
				}
				if (metaDesc != null && !metaDesc.getMetaType().equals(metaType)) {
					metaEntityDatas.clear();
				}
			}
			Meta metaEntityData = new Meta();
			metaEntityData.setCode(code);
			metaEntityData.setLib(currentLibrary);
			metaEntityData.setMetaType(metaType);
			// The key is the library, so a later meta in the same library replaces the earlier
			// data. GY2Y lines can only be matched to the most recent meta of each library.
			metaEntityDatas.put(currentLibrary, metaEntityData);

			meta = KernelFactory.eINSTANCE.createMetaEntity();
			meta.setName(transformToUppercase(code));
			meta.setLabel(trimRight(sourceMec.get_LIUSEN_Value()));
			meta.setLocation(ImportMigration2.locationName);
			// Every migrated meta entity gets this fixed entity version.
			meta.setEntityVersion("9.1.2"); //$NON-NLS-1$

			transformCommonInformations(sourceMec.get_DEFSYN_Value().trim(), meta, currentLibrary);
			meta.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(meta);

		}
	}

	@Override
	/**
	 * GY2Y - META ENTITY Composition Lines
	 */
	public void transform(GY2Y sourceMECRUB) {
		String metaCode = trimRight(sourceMECRUB.get_CENTIT_Value());

		MetaEntity meta = aTe.searchMeta(metaCode, currentProject);

		if (meta == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_MEC_NF, new String[] {
					sourceMECRUB.get_CENTIT_Value().trim(), currentProject }), 4);
			return;
		}

		Meta metaEntityData = null;
		if (metaEntityDatas != null) {
			// The data is looked up by the library of the meta's project. The code check below
			// then requires that the last GY1Y processed for that library was this same meta. On a
			// mismatch it throws.
			metaEntityData = metaEntityDatas.get(getLibraryFromProject(meta.getProject()));
		}

		// the meta-entity data must match the current composition line
		if (!metaEntityData.getCode().equals(metaCode)) {
			throw new RuntimeException(
					"Internal error in ta2 import : MetaEntityData not compatible with current composition line");
		}

		String descriptionCode = sourceMECRUB.get_GRNULEU_Groupe_Value().get_DUSEN_Value().trim();
		MetaDescription md = metaEntityData.getMetaDescription(descriptionCode);

		// Lines of a type "B" description are not recorded and produce no data call.
		if (md.getDescriptionType().equals("B")) { //$NON-NLS-1$
			return;
		}

		MetaDescriptionCompositionLine metaDescriptionCompositionLine = new MetaDescriptionCompositionLine();
		metaDescriptionCompositionLine.setId(sourceMECRUB.get_RANRZ_Value());
		metaDescriptionCompositionLine.setLineNumber(sourceMECRUB.get_GRNULEU_Groupe_Value()
				.get_GR9NULIG_Groupe_Value().get_NULI8_Value());
		metaDescriptionCompositionLine.setLength(Integer.parseInt(sourceMECRUB.get_LORUBG_Value()));
		metaDescriptionCompositionLine.setParentID(trimRight(sourceMECRUB.get_IDENPE_Value()));

		String nature = sourceMECRUB.get_TOPNAT_Value();
		metaDescriptionCompositionLine.setNature(nature);

		md.getLines().add(metaDescriptionCompositionLine);

		boolean isParentIdent = sourceMECRUB.get_IDENPE_Value().trim().length() != 0;
		/*
		 * In PDT, parent must be defined before child, so we will need to
		 * resolve this later : so hold this in metaDescriptionCompositionLine
		 * and resolve in a second phase
		 */

		DataAggregateDescription dataAggregateDescription = findParentDataAggregateDescription(meta, descriptionCode);
		// The line is still recorded in its description even when there is no aggregate to attach
		// a data call to.
		if (dataAggregateDescription == null) {
			return;
		}

		if ("I".equals(nature)) { //$NON-NLS-1$
			// the full identifier length
			try {
				int lengthInt = Integer.parseInt(sourceMECRUB.get_LORUBG_Value());
				md.setFullIdentifierLenght(lengthInt);
			} catch (NumberFormatException nfe) {
				// will be ignored
			}
		}

		/*
		 * In PacBase, for an identifier, the meta-solution may omit to create
		 * an elementary data. (Sometimes the data re already existing) Here
		 * elementary data element is necessary to anchor the data type. So, if
		 * the meta solution does not define the elementary data element, at
		 * migration, we need to create one with the same name as the parent
		 * data, in order to get the data type of that parent.
		 */

		if ("E".equals(nature)) {
			// is it an elementary description
			if (descriptionCode.equals("00")) { // It's a dataelement of
				// Description 0, so we need
				// to ignore it
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			}
			// The first elementary line of an identifier drops the identifier's first call from
			// both the identifier and the aggregate, and marks the description's first line as
			// ignored. The flag set below makes this happen only once.
			if (!hasElementaryElementInIdentifier) {
				// There is no elementary in identifier yet

				DataCall dataCall = (DataCall) dataAggregateDescription.eContainer();
				Identifier identifier = dataCall.getIdentifier();
				DataCall call = identifier.getCalls().get(0);
				identifier.getCalls().remove(0);
				dataAggregateDescription.getComponents().remove(call);
				MetaDescriptionCompositionLine compositionLine = md.getLines().get(0);
				compositionLine.setToIgnore(true);
			}
			hasElementaryElementInIdentifier = true;

			// An elementary line with a parent still sets the flag, but it creates no data call.
			if (isParentIdent) {
				// an elementary with parent and is ignored : don't create dc
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			}
		}
		DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();

		boolean valueConTrol = "E".equals(sourceMECRUB.get_GRCTRLGP_Groupe_Value().get_TOPVAL_Value()); //$NON-NLS-1$
		boolean presenceContol = "O".equals(sourceMECRUB.get_GRCTRLGP_Groupe_Value().get_TOPPRE_Value()); //$NON-NLS-1$

		// Elementary and identifier lines are always mandatory (cardinality 1..1). For other
		// natures without an "O" presence control, the cardinality is left unset.
		if (!presenceContol) {
			if ("E".equals(nature) || "I".equals(nature)) {
				presenceContol = true;
			}
		}

		dataCall.setControlValue(valueConTrol);
		if (presenceContol) {
			dataCall.setMinimumCardinality(1);
			dataCall.setMaximumCardinality(1);
		}

		String dataElementCode = trimRight(sourceMECRUB.get_CORUB_Value());

		if (descriptionCode.equals("00")) { //$NON-NLS-1$
			String lineNumber = sourceMECRUB.get_GRNULEU_Groupe_Value().get_GR9NULIG_Groupe_Value().get_NULI8_Value();
			// Lines "*00" and "*50" of description "00" stand for the whole meta and are dropped.
			// Line "*80" supplies the short-name id and is not turned into a data call.
			if ("*00".equals(lineNumber) || "*50".equals(lineNumber)) { //$NON-NLS-1$ //$NON-NLS-2$
				// The (synthetic) data element representing the whole meta is
				// not part of the meta
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			} else if ("*80".equals(lineNumber)) { //$NON-NLS-1$
				metaEntityData.setShortNameId(metaDescriptionCompositionLine.getID());
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			} else if ("L".equals(nature)) { //$NON-NLS-1$
				// A labeled constant is considered as a kind of a data
				// definition
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			}
		}

		if (dataElementCode != null && dataElementCode.trim().length() != 0) {
			metaDescriptionCompositionLine.setDataElementCode(dataElementCode);
			DataElement de = null;
			// figure out the reference type
			de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementCode, currentProject);

			// The registered data element only tells whether a shared element exists. The element
			// actually referenced is resolved again in the meta's split project, or in the current
			// project when there is none, and a failed resolution throws.
			if (de != null) {
				String splitProject = getSplitProject(meta);
				if (splitProject == null) {
					splitProject = currentProject;
				}
				// check the elementary data element exists
				// if not will generate an error
				de = (DataElement) PTModelService.resolveResource(splitProject, "", dataElementCode, //$NON-NLS-1$
						DATA_ELEMENT_EXTENSION);
				if (de == null) {
					String[] binding = { dataElementCode, metaCode };
					String message = NLS
							.bind("Internal error : Error when reading the dataelement {0}. Data element not found from meta-entity {1}. ", //$NON-NLS-1$
									binding);
					throw new RuntimeException(message);
				}
				String relationCode = trimRight(sourceMECRUB.get_CRELA_Value());
				boolean hasRelation = (relationCode != null && relationCode.trim().length() != 0);
				if (!hasRelation) {
					dataCall.setDataDefinition(de);
				} else {
					manageRelation(sourceMECRUB, meta, metaDescriptionCompositionLine, dataAggregateDescription,
							dataCall, de, dataElementCode, relationCode);
				}
			} else {
				String relationCode = trimRight(sourceMECRUB.get_CRELA_Value());
				boolean hasRelation = (relationCode != null && relationCode.trim().length() != 0);
				// In the "***" library, a relation without a registered data element is still
				// handled. The relation code is passed with no data element.
				if (hasRelation && currentLibrary.equals("***")) {
					// relation in the "***" library, without a resolved data element
					manageRelation(sourceMECRUB, meta, metaDescriptionCompositionLine, dataAggregateDescription,
							dataCall, null, dataElementCode, relationCode);
				} else {
					DataElementDescription dataElementDescription = KernelFactory.eINSTANCE
							.createDataElementDescription();
					dataElementDescription.setName(dataElementCode);
					dataElementDescription.setLabel(trimRight(sourceMECRUB.get_TIRUB_Value()));

					String format = trimRight(sourceMECRUB.get_PICTUI_Value());
					// A "CLIG" line with no picture gets the format "X(3)". Any other empty
					// picture leaves the description without a type.
					if (format.length() == 0 && dataElementCode.equals("CLIG")) { //$NON-NLS-1$
						format = "X(3)"; //$NON-NLS-1$
					}
					if (format != null && format.length() != 0) {
						// A picture starting with "9" becomes an integer from 0 to as many nines
						// as the length. For example, a length of 5 gives a maximum of "99999".
						// Any other picture becomes a string of that maximum length. The length
						// must be numeric, or parseInt throws.
						if (format.startsWith("9")) { //$NON-NLS-1$
							// Integer
							int length = Integer.parseInt(sourceMECRUB.get_LORUBG_Value());
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < length; i++) {
								sb.append("9");
							}
							IntegerType integerType = KernelFactory.eINSTANCE.createIntegerType();
							integerType.setMinValue("0"); //$NON-NLS-1$
							integerType.setMaxValue(sb.toString());
							dataElementDescription.setType(integerType);
						} else {
							// Alphanumeric
							StringType stringType = KernelFactory.eINSTANCE.createStringType();
							stringType.setCase(StringCaseValues.ANY);
							stringType.setMaxLength(Integer.parseInt(sourceMECRUB.get_LORUBG_Value()));
							dataElementDescription.setType(stringType);
						}
					}
					dataCall.setDataDescription(dataElementDescription);
				}
			}

			// A data call is added only when the line carries a data element code. Lines with a
			// blank code are recorded in the description but add nothing to the aggregate.
			dataAggregateDescription.getComponents().add(dataCall);

			// Elementary and identifier calls also join the containing call's identifier, which is
			// created on first use.
			if ("E".equals(nature) || "I".equals(nature)) {
				DataCall dataCallContainer = (DataCall) dataAggregateDescription.eContainer();
				Identifier identifier = dataCallContainer.getIdentifier();
				if (identifier == null) {
					identifier = KernelFactory.eINSTANCE.createIdentifier();
					dataCallContainer.setIdentifier(identifier);
				}
				identifier.getCalls().add(dataCall);
			}
			return;
		}
	}

	/**
	 * Builds a reference-typed data element description for a relation field, attaches it to
	 * dataCall, and appends dataCall to dataAggregateDescription.
	 */
	private void manageRelation(GY2Y sourceMECRUB, MetaEntity meta, MetaDescriptionCompositionLine metaDescriptionCompositionLine,
			DataAggregateDescription dataAggregateDescription, DataCall dataCall, DataElement dataElement,
			String dataElementCode, String relationCode) {


		EntitiesInformation.Relation rel;

		// get relation association between relationCode and relationCode3chars
		// library is found in the package of project currentProject
		String library = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("RLC", relationCode, getCurrentPackage(currentProject));
		// Relations are keyed by relation code followed by the three-character library code. If
		// the library is not found, rel stays null and the lookup is skipped.
		rel = library == null ? null : ImportMigration2.getEntitiesInfo().getRelations().get(relationCode.concat(EntitiesInformation.getLibrary3chars(library)));
		// A missing relation is logged but the field is still built. The label falls back to
		// relationCode, the constraint is turned off, and the type comes only from TUSEN.
		if (rel == null) {
			String message = NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_RLC_NF, new String[] { relationCode, currentLibrary,
					currentProject });
			logError(message, IStatus.ERROR);
		}

			DataElementDescription dataElementDescription = KernelFactory.eINSTANCE.createDataElementDescription();
			dataElementDescription.setName(dataElementCode);
			dataElementDescription.setLabel(rel != null ? rel.getLabel() : relationCode);

			dataCall.setDataDescription(dataElementDescription);

			ReferenceType reference = KernelFactory.eINSTANCE.createReferenceType();

			// The constraint is disabled only for a missing or free relation. Otherwise the
			// reference keeps the factory's default.
			boolean constraint = rel != null && !rel.isFree();

			if (!constraint) {
				reference.setConstraint(false);
			}

			PacReferenceTypeExtension extension = PacbaseFactory.eINSTANCE.createPacReferenceTypeExtension();
			extension.setDataElement(dataElement);

			reference.getExtensions().add(extension);

			// the reference type of the relation is used first, the TUSEN value
			// of the GY line when it is blank
			String refType = rel != null ? trimRight(rel.getXReftype()) : null;
			// A blank reference type on the relation does not stop processing. The GY line's TUSEN
			// value is used in its place.
			if (refType == null || refType.length() == 0) {
				// Then use the information in GY lines
				refType = trimRight(sourceMECRUB.get_TUSEN_Value());
			}
			// a two-character type is an old user entity reference: prefix it with '$'
			if (refType != null && refType.length() == 2) {
				refType = '$' + refType;
			}
			char refChar = (refType == null || refType.length() == 0) ? ' ' : refType.charAt(0);
			// Pacbase reference
			boolean isPacbaseReference = false;
			ReferenceConstraint referenceConstraint;
			// This switch covers the Pacbase-specific targets. Each case adds one PacReferenceType
			// extension listing every allowed Pacbase type. The kernel switch below runs only when
			// no case here matched.
			switch (refChar) {
			case 'B':

				PacReferenceType pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				PacReferenceConstraint pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.BLOCKBASE_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'T':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.TEXT_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			// A 'P' reference accepts both programs and macros.
			case 'P':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.PROGRAM_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.MACRO_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'V':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.VOLUME_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case '*':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.LIBRARY_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'I':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.INPUT_AID_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'R':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();

				pacRefConstraint.setReferenceType(PacReferenceTypeValues.REPORT_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			// An 'O' reference accepts the whole dialog, screen, server, communication monitor and
			// folder family.
			case 'O':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_SERVER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_CM_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_FOLDER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_FOLDERVIEW_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.SCREEN_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.SERVER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.COMMUNICATION_MONITOR_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.FOLDER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.FOLDERVIEW_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			default:
			}
			if (!isPacbaseReference) {
				switch (refChar) {
				case '$':
					UserEntityReferenceConstraint userEntityRefConstraint = KernelFactory.eINSTANCE
							.createUserEntityReferenceConstraint();
					userEntityRefConstraint.setReferenceType(ReferenceTypeValues.USER_ENTITY);
					// Only "$" followed by two characters restricts the meta entity type. A bare
					// "$" accepts any user entity. An unknown meta entity code is logged and the
					// constraint is still added, without a restriction.
					if (refType.length() == 3) {
						// the characters after '$' restrict the meta entity type
						String metaEntityname = ImportMigration2.getEntitiesInfo().getMetaEntityCode(refType.substring(1), currentProject);
						if (metaEntityname == null) {
							String message = NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_TARGET_MEC_NF, new String[] {
									refType.substring(1), currentProject, meta.getName() });
							logError(message, IStatus.ERROR);
						} else {
							userEntityRefConstraint.getMetaEntityTypeNames().add(metaEntityname);
						}
					}
					reference.getReferenceConstraints().add(userEntityRefConstraint);
					// This flag is read back in transform through isShortIDRelationCall and passed
					// to createNewField for each value line of the user entity.
					if ("S".equals(sourceMECRUB.get_IDREL_Value())) {
						metaDescriptionCompositionLine.setShortIdRelationCall(true);
					}
					break;
				case 'D':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.DATA_UNIT);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				case 'F':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.META_ENTITY);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				case 'E':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.DATA_ELEMENT);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				case 'S':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.DATA_AGGREGATE);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				// The first character is turned into a readable name only for the message.
				// Unlisted characters are shown as they are. The reference then accepts any
				// target, and this is logged at INFO level, not as an error.
				default:
					String type = refType.substring(0, 1);
					if ("M".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Method;
					} else if ("Q".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Client_relation;
					} else if ("1".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Extension_meta;
					} else if ("Z".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Extension_relation;
					} else if ("Y".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Extension_entity;
					}
					// Unknown type of target: any reference is allowed
					String message = NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_TARGET_TYPE_UNKNOWN,
							new String[] { currentProject, meta.getName(), type });
					logError(message, IStatus.INFO);
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.ALL);
					reference.getReferenceConstraints().add(referenceConstraint);
				}
			}

			String uppercase = sourceMECRUB.get_TOPMAJ_Value();
			// Only "U" selects case value 1. Any other value, including blank, selects case value
			// 0.
			if (uppercase.equals("U")) {
				reference.setCase(StringCaseValues.get(1));
			} else {
				reference.setCase(StringCaseValues.get(0));
			}

			// The type is attached after all of its constraints are in place. Each call appends
			// exactly one component to the aggregate description.
			dataElementDescription.setType(reference);
			dataAggregateDescription.getComponents().add(dataCall);


	}

	@Override
	public void transform(GY3Y sourceUserDef) {
		// This runs while currentAggregateValue still holds the value from the previous line,
		// since the next statement clears it.
		initUnspecifiedFieldsForCurrentAggregateValue();

		currentAggregateValue = null;

		String entityCode = trimRight(currentLine.get_CDEEN_Value());
		String metaEntityType = sourceUserDef.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().get_X02A_Value();

		// is it the first line (suite=blank)
		boolean isFirstLine = sourceUserDef.get_GRNUMVT_Groupe_Value().get_SUITGY_Value().trim().length() == 0;

		// meta field identifier
		String metaFieldIdentifier = sourceUserDef.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(6, 8);

		if (!checkCode(entityCode, USER_ENTITY)) {
			return;
		}
		// A dot after the first character rejects the code at INFO level. A leading dot is not
		// caught here.
		if (entityCode.indexOf(".") > 0) {
			String message = ModelTransLabel.ModelTransformation_GY3Y_$_WITH_DOT;
			message = NLS.bind(message, new String[] { entityCode, metaEntityType, currentProject });
			logError(message, IStatus.INFO);
			return;
		}

		/* The first line of the GY permit to define the entity type */
		if (isFirstLine) {
			String currentPackage = getCurrentPackage(currentProject);
			String metaEntityCode = ImportMigration2.getEntitiesInfo().getMetaEntityCode(metaEntityType, currentProject);
			if (metaEntityCode == null) {
				String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_MEC_NF, new String[] { entityCode, metaEntityType, currentProject });
				logError(message, IStatus.ERROR);
				return;
			}
			
			String metaLibrary = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("MEC", metaEntityCode, currentPackage );
			Meta metaEntityData = metaEntityDatas.get(metaLibrary);

			// The meta data is keyed by library. It must also have the same meta type as the GY
			// line, otherwise the entity is rejected.
			if (metaEntityData == null || !metaEntityData.getMetaType().equals(metaEntityType)) {
				String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_MEC_NF, new String[] { entityCode, metaEntityType, currentProject });
				logError(message, IStatus.ERROR);
				return;
			}
			
			String type = USER_ENTITY;
			// These are recorded before the origin library check, so they are set even when that
			// check rejects the entity.
			lastDefinitionType = type;
			lastDefinitionCode = entityCode;

			// get ori value from entityCode and check existence
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(
					"$" + metaEntityType, entityCode.concat(getCurrentLibrary3chars()));
			if (oriLibrary == null) {
				String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_$_ORI, new String[] {entityCode, currentLibrary,
						currentProject });
				logError(message, IStatus.INFO);
				return;
			}

			oriLibrary = oriLibrary.trim();

			// An entity that already exists is reused unchanged. The first line builds the Root
			// and "00" structure only once.
			UserEntity userEntity = aTe.searchUserEntity(entityCode, currentProject);
			if (userEntity == null) {
				userEntity = KernelFactory.eINSTANCE.createUserEntity();
				userEntity.setName(entityCode);
				userEntity.setLocation(ImportMigration2.locationName);

				MetaEntity metaEntity = aTe.searchMetaInProject(metaEntityData.getCode(), currentProject);

				// A missing meta entity, a missing description "00" or a first identifier that
				// does not map to "*00" stops the migration by throwing, instead of logging.
				if (metaEntity == null) {
					throw new RuntimeException("Meta entity not found");
				}

				userEntity.setMetaEntity(metaEntity);

				if (metaEntityData.getMetaDescription("00") == null) {
					throw new RuntimeException("Meta entity " + metaEntityType + " does not have a valid description 00.");
				}
				MetaDescriptionCompositionLineInfo compositionLineInfo = metaEntityData.getMetaDescription("00").getLineFromID(
						metaFieldIdentifier);

				if (compositionLineInfo == null || !compositionLineInfo.getLine().getLineNumber().equals("*00")) {
					throw new RuntimeException("Meta entity " + metaEntityType
							+ " Definition first line of the user entity has not a *00 line number.");
				}

				// The structure is a Root field holding an aggregate value, which holds field
				// "00". Later value lines are added to field "00" through getAggregateValue00.
				Field rootField = KernelFactory.eINSTANCE.createField();
				rootField.setName("Root");

				AggregateValue rootValue = KernelFactory.eINSTANCE.createAggregateValue();

				rootField.setValue(rootValue);
				userEntity.setField(rootField);

				Field field00 = KernelFactory.eINSTANCE.createField();
				field00.setName("00");

				AggregateValue description00 = KernelFactory.eINSTANCE.createAggregateValue();
				field00.setValue(description00);
				rootValue.getFields().add(field00);

				userEntity.setProject(currentProject);

				aTe.addRadicalEntityFromMemory(userEntity);
			}

			// The first line defines the entity only and adds no field value.
			return;
		}

		// Continuation lines of an entity whose first line was rejected are dropped without a
		// message.
		UserEntity userEntity = aTe.searchUserEntity(entityCode, currentProject);
		if (userEntity == null) {
			return;
		}

		MetaEntity metaEntity = userEntity.getMetaEntity();
		// The meta data is found through the project of the entity's meta entity, not through the
		// current project.
		String metaLib = getLibraryFromProject(metaEntity.getProject());
		Meta metaEntityData = metaEntityDatas.get(metaLib);
		MetaDescriptionCompositionLineInfo compositionLineInfo = metaEntityData.getMetaDescription("00").getLineFromID(metaFieldIdentifier);
		MetaDescriptionCompositionLine compositionLine = compositionLineInfo.getLine();

		// A "*50" line or a line of nature "N" carries the label. The text from column 8,
		// right-trimmed, replaces any earlier label.
		if (compositionLine.getLineNumber().equals("*50") || compositionLine.getNature().equals("N")) {
			// Label line
			String label = trimRight(sourceUserDef.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(8));

			userEntity.setLabel(label);
			return;
		}

		if (compositionLine.isToIgnore()) {
			return;
		}

		DataAggregateDescription rootDescription = (DataAggregateDescription) metaEntity.getDataDescription();
		// Get dataDescription corresponding to the code.
		DataAggregateDescription description00 = getDescription("00", rootDescription);

		// The field position passed on is the composition line's filteredIndex, not its line
		// number.
		int filteredIndex = compositionLineInfo.filteredIndex;
		String value = trimRight(sourceUserDef.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(8));
		Field genericField = createNewField(userEntity, description00, filteredIndex, value, compositionLine.isShortIDRelationCall());
		AggregateValue aggregateValue00 = getAggregateValue00(userEntity.getField());
		aggregateValue00.getFields().add(genericField);
	}


	@Override
	public void transform(GY4Y sourceUserDescr) {
		// The description number selects the meta description; the filler holds the line
		// identifier and the value.
		String descriptionNumber = sourceUserDescr.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().get_DUSEN_Value();
		String entityCode = trimRight(sourceUserDescr.get_COENU_Value());
		String filler = sourceUserDescr.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value();
		// Identifier of the composition line
		String metaFieldIdentifier = filler.substring(12, 14);
		// Saving of the value that will be the designation of the data
		String metaFieldValue = trimRightUnderscoreAndSpace(filler.substring(14, filler.length()));
		UserEntity userEntity = aTe.searchUserEntity(entityCode, currentProject);
		// Lines for an entity not found in the current project are dropped without logging.
		if (userEntity == null) {
			return;
		}
		MetaEntity metaEntity = userEntity.getMetaEntity();
		String metaLib = getLibraryFromProject(metaEntity.getProject());
		// Meta data is keyed by the library code of the meta entity's project.
		Meta metaEntityData = metaEntityDatas.get(metaLib);
		MetaDescription metaDescription = metaEntityData.getMetaDescription(descriptionNumber);
		// Rien a faire pour le blocs de descriptions
		if (metaDescription.getDescriptionType().equals("B")) {
			return;
		}

		MetaDescriptionCompositionLineInfo compositionLineInfo = metaDescription.getLineFromID(metaFieldIdentifier);
		MetaDescriptionCompositionLine compositionLine = compositionLineInfo.getLine();

		// Le code de l'agregat est l'identifiant si les principes de l'aggregat
		if ("I".equals(compositionLine.getNature())) {
			String fullIdentifier = metaFieldValue;
			ArrayList<IdentifierInfo> identInfo = getIdentifierInfos(metaEntityData, descriptionNumber, fullIdentifier, false);
			// Unspecified fields of the previous aggregate are initialised before
			// currentAggregateValue is replaced. Doing this after the replacement would leave them
			// unset.
			initUnspecifiedFieldsForCurrentAggregateValue();
			currentAggregateValue = getNewAggregateValue(userEntity, identInfo);
		} else {
			// A new aggregate is needed when none exists yet or when the current one belongs to
			// another description. The aggregate sits in a MultipleValue inside a Field named
			// after the description number, so that Field's name identifies the description.
			if (currentAggregateValue == null || !((Field)((MultipleValue)currentAggregateValue.eContainer()).eContainer()).getName().equals(descriptionNumber)) {
				// On est passe a une autre description : on initialise l'aggregat
				int identLength = metaDescription.getFullIdentifierLenght();
				if (identLength <= 0) {
					throw new RuntimeException("Internal error : aggregate value not initialized");
				} else {
					// With no identifier line, the identifier is all blanks at the description's
					// full length. For example, a length of 6 gives six spaces, so each identifier
					// slice below reads as blanks.
					String fullIdentifier = "";
					for (int i = 0; i < identLength; i++) {
						fullIdentifier += " ";
					}
					ArrayList<IdentifierInfo> identInfo = getIdentifierInfos(metaEntityData, descriptionNumber, fullIdentifier, false);
					initUnspecifiedFieldsForCurrentAggregateValue();
					currentAggregateValue = getNewAggregateValue(userEntity, identInfo);
					if (currentAggregateValue == null) {
						throw new RuntimeException("Internal error : aggregate value not well initialized");
					}
				}
			}
			DataAggregateDescription dad = getDescription(descriptionNumber, (DataAggregateDescription)userEntity.getMetaEntity().getDataDescription());
			// The filtered index counts only non-ignored composition lines, so it is the field's
			// position among the lines that are kept.
			Field field = createNewField(userEntity, dad, compositionLineInfo.getFileredIndex(), metaFieldValue, compositionLine.isShortIDRelationCall());
			currentAggregateValue.getFields().add(field);
		}
	}
	
	/**
	 * One data element's slice of an identifier, with its filtered line index (-1 until set).
	 */
	class DataElementIdentifier {
		private String dataElementCode;
		private String identifier;
		private int filteredIndex = -1;
		private boolean isShortReference; // Valeur toujours 'false' sauf si la ligne de description utilise un renvoi vers une ligne de l'identifiant
		private boolean isShortIdentifier; // True if the whole identifier is the description identifier
		
		DataElementIdentifier(String dataElementCode, String identifier, int filteredIndex, boolean isShortRefrence, boolean isShortIdentifier) {
			this.dataElementCode = dataElementCode;
			this.identifier = identifier;
			this.filteredIndex = filteredIndex;
			this.isShortReference = isShortRefrence;
			this.isShortIdentifier = isShortIdentifier;
		}
		
		public boolean isShortReference() {
			return isShortReference;
		}

		public boolean isShortIdentifier() {
			return isShortIdentifier;
		}

		public String getDataElementCode() {
			return dataElementCode;
		}
		public void setDataElementCode(String dataElementCode) {
			this.dataElementCode = dataElementCode;
		}
		public String getIdentifier() {
			return identifier;
		}
		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}
		public int getFilteredIndex() {
			return filteredIndex;
		}
		public void setFilteredIndex(int filteredIndex) {
			this.filteredIndex = filteredIndex;
		}
	}
	
	/**
	 * Structure pour stocker les informatuions sur les identifiants
	 * On stocke le code de la description ainsi que la liste des eléments de données concernés
	 */
	class IdentifierInfo {
				
		private String description;
		private ArrayList<DataElementIdentifier> identifiers;
		
		IdentifierInfo(String descriptionCode) {
			description = descriptionCode;
			identifiers = new ArrayList<DataElementIdentifier>(3);
		}
		
		IdentifierInfo(String descriptionCode, String dataElementCode, String identifier, int filteredIndex, boolean isShortReference, boolean isShortIdentifier) {
			description = descriptionCode;
			identifiers = new ArrayList<DataElementIdentifier>(1);
			identifiers.add(new DataElementIdentifier(dataElementCode, identifier, filteredIndex, isShortReference, isShortIdentifier));
		}
		
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public ArrayList<DataElementIdentifier> getIdentifier() {
			return identifiers;
		}
	}
	
	/**
	 * Retourne la liste des infos des identifiants concernés
	 */
	private ArrayList<IdentifierInfo> getIdentifierInfos(Meta meta, String descriptionCode, String fullIdentifier, boolean isShortIdentifier) {
		ArrayList<IdentifierInfo> result = null;
		MetaDescription description = meta.getMetaDescription(descriptionCode);
		int filteredIndex = -1;
		// Lines are read in order. Identifier lines (parent, E, I, S) must come first, because any
		// other nature ends the scan.
		Iterator<MetaDescriptionCompositionLine> lines = description.getLines().iterator();
		int position = 0;
		while (lines.hasNext()) {
			MetaDescriptionCompositionLine line = lines.next();
			// filteredIndex starts at -1, so the first kept line gets 0. Ignored lines still take
			// the index of the last kept line.
			if (!line.isToIgnore()) {
				filteredIndex++;
			}
			if (line.getParentID().length() != 0) {
				// Only E lines are padded. A parent slice needs fullIdentifier to reach position +
				// length, or substring throws.
				String parentIdentifier = fullIdentifier.substring(position, position + line.getLength());
				position += line.getLength();
				boolean isParentShortIdentifier = line.getParentID().equals("S");
				// A parent ID of "S" makes the parent description read its identifier in short
				// mode.
				ArrayList<IdentifierInfo> parentResult = getIdentifierInfos(meta, description.getParentDescriptionCode(), parentIdentifier, isParentShortIdentifier);
				if (result == null) {
					result = parentResult;
				} else {
					// Parent infos are placed first and the infos collected so far follow them, so
					// the list keeps parent-to-child order.
					Iterator<IdentifierInfo> identInfoIter = result.iterator();
					while (identInfoIter.hasNext()) {
						parentResult.add(identInfoIter.next());				
					}
					result = parentResult;
				}
			} else if (line.getNature().equals("E")) {
				if (result == null) {
					result = new ArrayList<IdentifierInfo>(1);
				}
				IdentifierInfo currentIdentifierInfo = null;
				// E lines of the same description are grouped under a single IdentifierInfo, one
				// DataElementIdentifier per line.
				Iterator<IdentifierInfo> identInfoIter = result.iterator();
				while (identInfoIter.hasNext()) {
					IdentifierInfo ii = identInfoIter.next();
					if (ii.getDescription().equals(descriptionCode)) {
						currentIdentifierInfo = ii;
						break;
					}
				}
				int end = position + line.getLength();
				// On rajoute des blancs éventuellement.
				while (end > fullIdentifier.length()) {
					fullIdentifier += " ";
				}
				String deIdentifier = fullIdentifier.substring(position, end);
				if (currentIdentifierInfo == null) {
					currentIdentifierInfo = new IdentifierInfo(descriptionCode,
							line.getDataElementCode(), deIdentifier, filteredIndex,
							line.isShortIDRelationCall(), false);
					result.add(currentIdentifierInfo);
				} else {
					currentIdentifierInfo.getIdentifier().add(new DataElementIdentifier(
							line.getDataElementCode(), deIdentifier, filteredIndex, line.isShortIDRelationCall(), false));
				}
				position += line.getLength();
			} else if (line.getNature().equals("I")) {
				if (line.isToIgnore() || isShortIdentifier) {
					continue;
				}
				// Un elt de l'identifiant
				result = new ArrayList<IdentifierInfo>(1);
				result.add(new IdentifierInfo(descriptionCode, line.getDataElementCode(),
						fullIdentifier, filteredIndex, 
						line.isShortIDRelationCall(), false));
				return result;
			} else if (line.getNature().equals("S") && isShortIdentifier) {
				// Identifiant court ==> il ne doit y avoir qu'une ligne
				if (result == null) {
					result = new ArrayList<IdentifierInfo>(1);
				}
				IdentifierInfo currentIdentifierInfo = null;
				Iterator<IdentifierInfo> identInfoIter = result.iterator();
				while (identInfoIter.hasNext()) {
					IdentifierInfo ii = identInfoIter.next();
					if (ii.getDescription().equals(descriptionCode)) {
						currentIdentifierInfo = ii;
						break;
					}
				}
				// Unlike E lines, this slice is not padded. The method returns after the first S
				// line.
				String deIdentifier = fullIdentifier.substring(position, position + line.getLength());
				if (currentIdentifierInfo == null) {
					currentIdentifierInfo = new IdentifierInfo(descriptionCode,
							line.getDataElementCode(), deIdentifier, filteredIndex,
							line.isShortIDRelationCall(), true);
					result.add(currentIdentifierInfo);
				} else {
					currentIdentifierInfo.getIdentifier().add(new DataElementIdentifier(
							line.getDataElementCode(), deIdentifier, filteredIndex, line.isShortIDRelationCall(), true));				
				}				
				return result;
			} else {
				// End of the identifier lines
				break;
			}
		}
		// This is null when no line produced identifier information.
		return result;
	}
	
	
	/**
	 * Returns the element's own type, or else the type of the parent element referenced by its
	 * Pacbase extension, or else null.
	 */
	private static SimpleType getSimpleTypeForDataElement(DataElement de) {
		SimpleType simpleType = null;
		DataElementDescription deDescription = (DataElementDescription)de.getDataDescription();
		simpleType = deDescription.getType();
		if (simpleType == null) {
			// test si extension qui pointe sur 1 element
			for (DataDescriptionExtension extension : deDescription.getExtensions()) {
				if (extension instanceof PacDataElementDescription) {
					PacDataElementDescription pded = (PacDataElementDescription)extension;
					DataElement parentDE = pded.getParent();
					if (parentDE != null) {
						simpleType = ((DataElementDescription)parentDE.getDataDescription()).getType();
					}
					break;
				}
			}
		}
		return simpleType;
	}



	/**
	 * Handles one cross-reference line by locating the calling entity for its type and passing the
	 * relation on.
	 */
	@Override
	public void transform(GY5R crLine) {
		// The line type decides which kind of target entity is searched. Each missing target is
		// logged at level 4.
		String typeOfLine = ((crLine.get_GRPAFTAB_Groupe_Value()).get_GRTYENT3_Groupe_Value()).getCompleteContentForSegment().trim();
		// "RLC" : don't do anything
		if (typeOfLine.equals("RLC")) {
			return;
		}
		String entityCode = trimRight((crLine.get_GRCDEEN_Groupe_Value()).getCompleteContentForSegment());
		String relation = trimRight(crLine.get_CRELA_Value());
		String entityCalled = trimRight(crLine.get_CDEENA_Value());
		String entityCalledType = trimRight(crLine.get_TYEN1_Value());
		if (typeOfLine.equals("DEL") || typeOfLine.equals("RUB")) {
			// "DEL" : data element
			// "RUB" : data element
			DataElement targetDataElement = aTe.searchDataElement(entityCode, currentProject);
			if (targetDataElement == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_DEL_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetDataElement, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("FOG") || typeOfLine.equals("PIA")) {
			// "FOG" : PacInputAid
			// "PIA" : PacInputAid
			PacInputAid pia = aTe.searchInputAid(entityCode, currentProject);
			if (pia == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_FOG_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, pia, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("DST") || typeOfLine.equals("SDO")) {
			// "DST" : data structure
			// "SDO" : data structure
			DataUnit targetDataStructure = aTe.searchDataStructure(entityCode, currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_DST_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetDataStructure, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("SEG")) {
			// "SEG" : segment
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", entityCode.concat(getCurrentLibrary3chars()));
			if (oriLibrary != null) {
				DataAggregate targetSegment = aTe.searchAbstractSegment(entityCode, currentProject);
				if (targetSegment == null) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_SEG_NF, new String[] {entityCode, currentProject}), 4);
				} else {
					transformCRLine(relation, entityCalled, entityCalledType, targetSegment, getCurrentLibrary3chars());
				}
			}
		} else if (typeOfLine.equals("PGM")) {
			// "PGM" : program
			PacStructuredLanguageEntity psle = aTe.searchProgram(entityCode, currentProject);
			if (psle == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_PGM_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, psle, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("RPT") || typeOfLine.equals("ETA")) {
			// "RPT" : report
			// "ETA" : report
			PacReport targetReport = aTe.searchReport(entityCode, currentProject);
			if (targetReport == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_RPT_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetReport, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("LIB") || typeOfLine.equals("BIB")) {
			// "LIB" : library
			// "BIB" : library
			PacLibrary targetBib = aTe.searchLibrary(entityCode);
			if (targetBib == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_LIB_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetBib, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("SCR") || typeOfLine.equals(SCREEN_TYPE)) {
			// "SCR" : screen
			// "ECR" : screen
			RadicalEntity entityO = aTe.searchEntityForTypeO(entityCode, getCurrentLibrary3chars(), currentProject);
			if (entityO != null) {
				transformCRLine(relation, entityCalled, entityCalledType, entityO, getCurrentLibrary3chars());
			} else {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_ECR_NF, new String[] {entityCode, currentProject}), 4);
			}
		} else if (typeOfLine.equals("DBD") || typeOfLine.equals("BDD")) {
			// "DBD" : database block
			// "BDD" : database block
			String blockCode = entityCode;
			PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
			if (pbb == null) {
				// When the previous definition was this same block base, a missing block is not
				// reported and the line is skipped.
				if (lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) && lastDefinitionType != null && lastDefinitionType.equals("PacBlockBase")) {
					// creation supplementaire (ajout de liens etc.))
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_DBD_NF, new String[] {entityCode, currentProject}), 4);
				}
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, pbb, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("TXT")) {
			// "TXT" : text
			PacText txt = aTe.searchText(entityCode, currentProject);
			if (txt == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_TXT_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, txt, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.startsWith("$")) {
			// "$" : generic
			String userEntityCode = entityCode;
			// The metatype is the text after "$" and is used only in the error message.
			String metatype = typeOfLine.substring(1);
			UserEntity ue = aTe.searchUserEntity(userEntityCode, currentProject);
			if (ue == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_$_NF, new String[] {userEntityCode, currentProject, metatype}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, ue, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("MEC") || typeOfLine.equals("CME")) {
			// "MEC" : meta entity
			// "CME" : meta entity
			String metaEntityCode = entityCode;
			MetaEntity me = aTe.searchMeta(metaEntityCode, currentProject);
			if (me == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_MEC_NF, new String[] {metaEntityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, me, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("RAP") || typeOfLine.equals("VOL")) {
			PacVolume vol = aTe.searchVolume(entityCode, currentProject);
			if (vol == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_TXT_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, vol, getCurrentLibrary3chars());
			}
		} else {
			// Any line type not listed is reported as not handled.
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_OTH_NA, new String[] {entityCode, currentProject}), 4);
		}
	}

	/*
	 * Transform Relation Line
	 */
	private void transformCRLine(String relation, String calledEntityName, String entityCalledType, RadicalEntity re, String currentLibrary) {

		//on recherche la relation dans les relations initialisees
		String library = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("RLC", relation, getCurrentPackage(currentProject));
		// Relations are keyed by code followed by library, the same key transform(GY5Y) stores
		// under: code "AB" in library "XYZ" gives "ABXYZ". If the library lookup fails, no map
		// lookup is made and the CR line is only logged.
		EntitiesInformation.Relation rel = library == null ? null : ImportMigration2.getEntitiesInfo().getRelations().get(relation.concat(library));
		if (rel == null) { 
			String entityType = aTe.getEntityType(re);
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_RLC_NF, new String[] { relation, this.currentLibrary, currentProject, entityType, re.getName()}), IStatus.ERROR);
			return;
		}

		String xrefType = rel.getXReftype();
		// A blank cross-reference type means the called type from the CR line itself is used.
		if (xrefType == null || xrefType.trim().length() == 0) { // = free relation
			xrefType = entityCalledType;
		}
		
		
		RadicalEntity calledEntity = searchEntity(xrefType, calledEntityName);
		//if we call ourself, equal with our made entity
		if(calledEntity != null && calledEntity.getName().equals(re.getName()) && calledEntity.getProject().equals(re.getProject()) && 
		   calledEntity.getClass().getName().equals(re.getClass().getName())){
			// A self-call points at the instance being built, not at a separately resolved copy
			// with the same name, project and class.
			calledEntity = re;
		}

		// Check if the CR meta entity type already exists in the description types of the radical entity
		DescriptionType dt = null;
		if (re.getDescriptionTypes().size() != 0) {
			// The CR meta type is matched by identity. If several description types match, the
			// last one wins.
			for (Iterator<?> it = re.getDescriptionTypes().iterator(); it.hasNext();) {
				DescriptionType dt2 = (DescriptionType) it.next();
				if (dt2.getMetaEntityType() == ImportMigration2.getEntitiesInfo().getCrMetaEntityType()) {
					dt = dt2;
				}
			}
		}
		MultipleValue multipleValue = null;
		// The first CR line builds Field -> AggregateValue -> reference Field -> MultipleValue.
		// The else branch relies on this shape and reads the reference field at index 0 to append
		// to the same list.
		if (dt == null) {
			// Create  DescriptionType
			dt = KernelFactory.eINSTANCE.createDescriptionType();
			dt.setMetaEntityType(ImportMigration2.getEntitiesInfo().getCrMetaEntityType());
			Field field = KernelFactory.eINSTANCE.createField();
			DataAggregateDescription dad = (DataAggregateDescription) dt.getMetaEntityType().getDataDescription();
			field.setName(dad.getName());
			AggregateValue aggregateValue = KernelFactory.eINSTANCE.createAggregateValue();
			Field referenceField = KernelFactory.eINSTANCE.createField();
			DataCall dc = (DataCall) dad.getComponents().get(0);
			referenceField.setName(dc.getDataDescription().getName());
			multipleValue = KernelFactory.eINSTANCE.createMultipleValue();
				ReferenceValue refValue = KernelFactory.eINSTANCE.createReferenceValue();
			affectValueForCR(calledEntityName, entityCalledType, calledEntity, refValue, re);
					multipleValue.getValues().add(refValue);
			referenceField.setValue(multipleValue);
			aggregateValue.getFields().add(referenceField);
			field.setValue(aggregateValue);
			dt.setField(field);
			re.getDescriptionTypes().add(dt);
		} else {
			Field field = dt.getField();
			AggregateValue aggregateValue = (AggregateValue) field.getValue();
			field = aggregateValue.getFields().get(0);
			multipleValue = (MultipleValue) field.getValue();
			ReferenceValue refValue = KernelFactory.eINSTANCE.createReferenceValue();
			affectValueForCR(calledEntityName, entityCalledType, calledEntity, refValue, re);
				multipleValue.getValues().add(refValue);
			}
	}
	
	/*
	 * Sets the called entity on the reference value, or its type and name when it is not found
	 */
	private void affectValueForCR(String calledEntityName, String entityCalledType , RadicalEntity calledEntity, ReferenceValue refValue, RadicalEntity callerEntity) {
		if (calledEntity != null) {
			refValue.setEntity(calledEntity);
		} else {
			String callerType = aTe.getEntityType(callerEntity);
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_ENT_NF, new String[] { currentProject, calledEntityName, entityCalledType, callerType, callerEntity.getName()}), IStatus.INFO);
			// An unresolved target is kept as type followed by name: type "X", name "ABC" gives
			// "XABC". It is logged as INFO only.
			refValue.setValue(new StringBuilder(String.valueOf(entityCalledType)).append(calledEntityName).toString());
		}
	}
	
	/*
	 * Transform Relation Definition Line
	 */
	@Override
	public void transform(GY5Y rlcDef) {
		String code = trimRight(rlcDef.get_CRELA_Value());
		String label = trimRight(rlcDef.get_LIRELA_Value());
		String type1 = rlcDef.get_GRTYEN1_Groupe_Value().get_TYPEN_Value();
		// Only TUSEN is trimmed. TYPEN is used as read, and TUSEN is appended only when it is not
		// blank.
		String type2 = trimRight(rlcDef.get_GRTYEN1_Groupe_Value().get_TUSEN_Value());
		if (type2.length() != 0) {
			type1 =  new StringBuilder(String.valueOf(type1)).append(type2).toString();
		}

		boolean isFree = false;
		String relationType = rlcDef.get_TYREL_Value();
		if ("L".equals(relationType)) {// L = free relation
			isFree = true;
		}
		
		EntitiesInformation.Relation rel = ImportMigration2.getEntitiesInfo().new Relation();
		rel.setCode(code);
		rel.setLabel(label);
		rel.setXRefType(type1);
		rel.setFree(isFree);
		// A later definition with the same code in the same library replaces the earlier one. The
		// key must match the one built in transformCRLine.
		ImportMigration2.getEntitiesInfo().getRelations().put(new StringBuilder(String.valueOf(code)).append(getCurrentLibrary3chars()).toString(), rel);
	}
	
	/*
	 * Transform Meta Entity Description Line
	 */
	@Override
	public void transform(GY6Y sourceMECDSE) {
		
		String metaCode = trimRight(sourceMECDSE.get_CENTIT_Value());
		
		MetaEntity meta = aTe.searchMeta(metaCode, currentProject);
		if (meta == null) { // meta is not defined in this project
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY6Y_MEC_NF, new String[] { sourceMECDSE.get_CENTIT_Value().trim(), currentProject}), IStatus.ERROR);
			return;
		}
		
		String descriptionNumber = sourceMECDSE.get_DUSEN_Value();;
		Meta metaEntityData = null;
		if (metaEntityDatas != null) {
			metaEntityData = metaEntityDatas.get(getLibraryFromProject(meta.getProject()));
		}
		
		// Each description line must belong to the meta code of the current Meta data. A mismatch
		// aborts the import with a RuntimeException rather than being logged.
		if (!metaEntityData.getCode().equals(metaCode)) {
			throw new RuntimeException("ta2 import : MetaEntityData not compatible with current description line");
		}

		String descriptionType = sourceMECDSE.get_TYDESM_Value();
		
		// Reset on every description line.
		hasElementaryElementInIdentifier = false;
		// A "00" line rebuilds the meta's tree from scratch: a new "Root" aggregate holding
		// exactly one "00" call with cardinality 1..1. A second "00" line for the same meta drops
		// everything attached before it.
		if (descriptionNumber.equals("00")) {
			MetaDescription md = new MetaDescription();
			md.setDescriptionCode("00");
			md.setDescriptionType(descriptionType);
			metaEntityData.getDescriptions().add(md);

			DataAggregateDescription dataAggregateDescriptionRoot = KernelFactory.eINSTANCE.createDataAggregateDescription();
			dataAggregateDescriptionRoot.setName("Root");
			dataAggregateDescriptionRoot.setLabel("Root Description");
			meta.setDataDescription(dataAggregateDescriptionRoot);

			DataCall dataCallDesc00 = KernelFactory.eINSTANCE.createDataCall();
			dataCallDesc00.setMinimumCardinality(1);
			dataCallDesc00.setMaximumCardinality(1);
			DataAggregateDescription dataAggregateDescription00 = KernelFactory.eINSTANCE.createDataAggregateDescription();
			dataAggregateDescription00.setName("00");
			dataAggregateDescription00.setLabel(trimRight(sourceMECDSE.get_LIBDE_Value()));
			dataCallDesc00.setDataDescription(dataAggregateDescription00);
			dataAggregateDescriptionRoot.getComponents().add(dataCallDesc00);
		} else {

			// Every non-"00" description is recorded in the Meta data, type "B" included. Type "B"
			// gets no node in the data description tree.
			MetaDescription md = new MetaDescription();
			md.setDescriptionCode(descriptionNumber);
			md.setDescriptionType(descriptionType);
			metaEntityData.getDescriptions().add(md);
			
			String parentDescriptionCode = sourceMECDSE.get_DUSENP_Value().trim();
			md.setParentDescriptionCode(parentDescriptionCode);

			if (descriptionType.equals("B")) {
				return;
			}

			// The parent must already be in the tree, so a parent description line has to come
			// before its children. Otherwise the child is logged and skipped, but its
			// MetaDescription has already been recorded.
			DataAggregateDescription parentDataAggregateDescription = findParentDataAggregateDescription(meta, parentDescriptionCode);
			if (parentDataAggregateDescription == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY6Y_DESC_NF, new String[] { parentDescriptionCode, currentProject}), IStatus.ERROR);
				return;
			}
			DataCall dataCallDesc = KernelFactory.eINSTANCE.createDataCall();
			dataCallDesc.setMinimumCardinality(0);
			dataCallDesc.setMaximumCardinality(-1);
			DataAggregateDescription dataAggregateDescription = KernelFactory.eINSTANCE.createDataAggregateDescription();
			dataAggregateDescription.setName(descriptionNumber);
			dataAggregateDescription.setLabel(trimRight(sourceMECDSE.get_LIBDE_Value()));
			dataCallDesc.setDataDescription(dataAggregateDescription);
			parentDataAggregateDescription.getComponents().add(dataCallDesc);
		}
	}

	private DataAggregateDescription findParentDataAggregateDescription(MetaEntity meta, String parentDescriptionCode) {
		// A blank parent code attaches the description directly under the root.
		if (parentDescriptionCode.trim().length() == 0) {
			return (DataAggregateDescription) meta.getDataDescription();
		}
		DataAggregateDescription rootDescription = (DataAggregateDescription) meta.getDataDescription();
		return _findParentDataAggregateDescription(rootDescription, parentDescriptionCode);
	}

	/**
	 * The search is depth-first and returns the first aggregate whose name equals the code. The
	 * root is compared too, and null is returned when nothing matches.
	 */
	private DataAggregateDescription _findParentDataAggregateDescription(DataAggregateDescription currentDescription, String parentDescriptionCode) {
		if (currentDescription.getName().equals(parentDescriptionCode)) {
			return currentDescription;
		}
		for (Iterator<?> iter = currentDescription.getComponents().iterator(); iter.hasNext();) {
			DataComponent dataComponent = (DataComponent) iter.next();
			if (dataComponent instanceof DataCall) {
				DataCall dataCall = (DataCall) dataComponent;
				DataDescription dataDescription = dataCall.getDataDescription();
				if (dataDescription != null && dataDescription instanceof DataAggregateDescription) {
					DataAggregateDescription childDescription = (DataAggregateDescription) dataDescription;
					DataAggregateDescription result = _findParentDataAggregateDescription(childDescription, parentDescriptionCode);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return null;
	}

	/*
	 * Transform Objects Definitions Line
	 */
	@Override
	public void transform(GY10 sourceProgram) {
		// In scan-only mode program lines only raise stopScan, and no entity is created.
		if (ImportMigration2.onlyScanRQandBIBRES) {
			stopScan = true;
			return;
		}
		String type = "PacProgram";
		String code = sourceProgram.get_PROGR_Value().trim();
		if (!checkCode(code, type)) {
			return;
		}
		savePreviousEntities(type, code);
		
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("PGM", sourceProgram.get_PROGR_Value().trim().concat(getCurrentLibrary3chars()));
		// A program without an origin library is logged as INFO and not created.
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY10_PGM_ORI, new String[] { sourceProgram.get_PROGR_Value(), this.currentLibrary, currentProject}), IStatus.INFO);
			return;
		}

		// Create the program if not already created due cross links
		PacStructuredLanguageEntity psle = aTe.searchProgram(sourceProgram.get_PROGR_Value().trim(), currentProject);
		if (psle == null) {
			
			// Nature M or N, in either case, gives a macro with merge priority L. Any other nature
			// gives a program.
			if (sourceProgram.get_NATECP_Value().equalsIgnoreCase("M") || sourceProgram.get_NATECP_Value().equalsIgnoreCase("N")) {
				psle = PacbaseFactory.eINSTANCE.createPacMacro();
				psle.setName(transformToUppercase(sourceProgram.get_PROGR_Value().trim()));
				((PacMacro) psle).setMergePriority(PacMergePriorityValues._L_LITERAL);
				psle.setLabel(sourceProgram.get_AUTEU_Value().trim());
				psle.setLocation(ImportMigration2.locationName);
			} else {
				psle = PacbaseFactory.eINSTANCE.createPacProgram();
				PacProgram pp = (PacProgram) psle;
				
				// Language 'A' selects the English skeleton, and any other value selects French.
				pp.setSkeletonLanguage(ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
				pp.setName(transformToUppercase(sourceProgram.get_PROGR_Value().trim()));
				pp.setLabel(sourceProgram.get_AUTEU_Value().trim());
				pp.setLocation(ImportMigration2.locationName);
				String programID = sourceProgram.get_CPCOB_Value().trim();
				// CPCOB takes precedence, and NOMEN is used only when CPCOB is blank.
				if (programID.length() == 0) {
					programID = sourceProgram.get_NOMEN_Value().trim();
				}
				pp.setProgramID(programID);

				// Enumerated values are looked up by "_" followed by the one-letter code, for
				// example "_N".
				pp.setVariante(PacProgramVariantValues.get(new StringBuilder("_").append(sourceProgram.get_VARIA_Value()).toString()));
				
				if (pp.getVariante().equals(PacProgramVariantValues._N_LITERAL)) {
					if (ImportMigration2.multiSessionImport || isJournalImport)   {
						//we are in a multi session import OR we are importing a journal
						//if the program on disk is not implicit and the imported one is,
						//the elements associated with it are deleted
						String splitProject = getSplitProject(psle);
						if (splitProject == null) {
							// no split
							splitProject = currentProject;
						}
						PacProgram programFromDisk = (PacProgram) PTModelService.resolveResource(splitProject,"",pp.getName(), PROGRAM_EXTENSION);
						// Associated elements are deleted only when a disk copy exists and its
						// variant is not N.
						if (programFromDisk != null && !programFromDisk.getVariante().equals(PacProgramVariantValues._N_LITERAL)) {
							
							String designId = pp.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
				
				// Any non-blank XSQLRE marks the program as SQL. A blank value leaves the
				// indicator unchanged.
				if (sourceProgram.get_XSQLRE_Value().trim().length() > 0) {
					pp.setSQLIndicator(true);
				}
				
				pp.setPresenceValidation(PacPresenceValidationValues.get(new StringBuilder("_").append(sourceProgram.get_TYPRE_Value()).toString()));
				pp.setPresentationOption(PacPresentationOptionValues.get(new StringBuilder("_").append(sourceProgram.get_CONTI_Value()).toString())); 
				pp.setProgramStructure(PacProgramStructureValues.get(new StringBuilder("_").append(sourceProgram.get_NAPRO_Value()).toString()));

				// Nature D is carried as an O-type G line "SUBPRO=YES".
				if (sourceProgram.get_NATECP_Value().equalsIgnoreCase("D")) {
					PacGLine gline = PacbaseFactory.eINSTANCE.createPacGLine();
					gline.setLineType("O");
					gline.setDescription("SUBPRO=YES");
					pp.getGOLines().add(gline);
				}
			}
			// This runs for macros and programs alike. Registering the entity lets later CD lines
			// and cross links find it.
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			
			psle.setGenerationParameter(lib);
			transformCommonInformations(sourceProgram.get_DEFSYN_Value().trim(), psle, currentLibrary);
			psle.setProject(this.currentProject);
			aTe.addRadicalEntityFromMemory(psle);
		}
	}
	
		
	/*
	 * Transform CD Line
	 */
	@Override
	public void transform(GY11 CDLine) {
		// A CD line is attached only to a program already transformed in this project. Otherwise
		// it is logged and dropped.
		PacStructuredLanguageEntity  psle = aTe.searchProgram(CDLine.get_PROGR_Value().trim(), currentProject);
		if (psle == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_PGM_NF, new String[] { CDLine.get_PROGR_Value().trim(), currentProject}), IStatus.ERROR);
		} else if (psle instanceof PacMacro) {// macro has no CD
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_MSP_INC, new String[] { CDLine.get_PROGR_Value().trim(), currentProject}), IStatus.ERROR);
		} else {
			createCDline(CDLine, psle);
		}
	} //$NON-NLS-1$

    
    /**
     * Creates a CD line.
     * @param CDLine the CD line.
     * @param pacES the Pacbase entity.
     */
    public void createCDline(GY11 CDLine, PacStructuredLanguageEntity pacES) {

        boolean isReport = false;
        /* Report activity */
        if (CDLine.get_UTFIC_Value().equals("I") || //$NON-NLS-1$
                CDLine.get_UTFIC_Value().equals("J")) {   //$NON-NLS-1$
            isReport = true;
        }
        
        PacAbstractCDLine pacAbstractCDLine = null;
        // A non-blank SUIT1 marks a continuation of an existing CD line. Only programs are
        // handled; for any other entity the method returns without changes.
        if (CDLine.get_SUIT1_Value().trim().length() > 0) {
            Iterator<?> pl = null;
            if (pacES instanceof PacProgram) {
                pl = ((PacProgram) pacES).getCDLines().iterator();
            } else {
                return;
            }
            // The loop does not stop at the first match, so every CD line with the same code in
            // program is updated by this continuation line.
            while (pl.hasNext()) {
                PacAbstractCDLine pacAbstractCDLineRecup = (PacAbstractCDLine) pl.next();
                if (pacAbstractCDLineRecup.getCommonDescription().getCodeInProgram()
                        .equals(CDLine.get_COFCB_Value())) {
                    pacAbstractCDLine = pacAbstractCDLineRecup;
                    // The type of the existing CD line decides report versus data structure. This
                    // overrides the value derived from UTFIC.
                    isReport = pacAbstractCDLine instanceof PacCDLineReport;
                    if (!isReport) {
                        if (!(pacAbstractCDLine instanceof PacCDLineDataStructure)) {
                            System.out.println(CDLine);
                            System.out.println(pacES);
                        }
                        PacCDLineDataStructure pCDLineDS = (PacCDLineDataStructure) pacAbstractCDLine;
                        DataUnit pds = ImportMigration2
                                .getEntitiesInfo()
                                .getNewDataUnitFor(
                                        CDLine.get_COFIC_Value().trim(),
                                        currentProject);
                        if (pds != null) {
                            PacDataStructureCall pacDSCall = null;
                            Boolean isSameDS = false;
                            Iterator<?> it = pCDLineDS
                                    .getDataStructureCalls().iterator();
                            while (it.hasNext()) {
                                PacDataStructureCall pacDSCallRecup = (PacDataStructureCall) it
                                        .next();
                                // No break here: if several calls name the same data structure,
                                // the last one is the one reused.
                                if (pacDSCallRecup.getDataStructure()
                                        .getName()
                                        .equals(CDLine.get_COFIC_Value()
                                                .trim())) {
                                    pacDSCall = pacDSCallRecup;
                                    isSameDS = true;
                                }
                            }
                            // A call is added only when none with this data structure name exists
                            // yet, so repeated continuation lines do not duplicate calls.
                            if (!isSameDS) {
                                pacDSCall = PacbaseFactory.eINSTANCE
                                        .createPacDataStructureCall();
                                pacDSCall.setDataStructure(pds);
                                pCDLineDS.getDataStructureCalls().add(
                                        pacDSCall);
                            }                          

                            /* Selections management */
                            manageCDLineSelection(CDLine, null, pacDSCall);
                            
                        } else {
                            logError(NLS
                                    .bind(ModelTransLabel.ModelTransformation_GY11_DST_NF_IN_PGM,
                                            new String[] {
                                                    CDLine
                                                            .get_COFIC_Value()
                                                            .trim(),
                                                    CDLine
                                                            .get_PROGR_Value()
                                                            .trim(),
                                                    currentProject }),
                                    4);
                        }                        
                        // In case of multiple "SUITE" lines
                        if (pacES instanceof PacProgram) {
                            ((PacProgram) pacES).getCDLines().add(
                                    pCDLineDS);
                        }
                    } else {
                        PacCDLineReport pacCDLineReport = (PacCDLineReport) pacAbstractCDLine;
                        /* Selections management */
                        manageCDLineSelection(CDLine, pacCDLineReport, null);
                    }
                }
            }
        } else {

            // The COBOL position is recorded only when a new CD line is created; continuation
            // lines leave it unchanged.
            cobolPosition = CDLine.get_EMPLA_Value();

            Object o = isReport ? PacbaseFactory.eINSTANCE
                    .createPacCDLineReport() : PacbaseFactory.eINSTANCE
                    .createPacCDLineDataStructure();

            PacCommonLineDescription pcld = PacbaseFactory.eINSTANCE
                    .createPacCommonLineDescription();

            pcld.setCodeInProgram(CDLine.get_COFCB_Value());

            // The enum literals are looked up by the Pacbase code prefixed with an underscore, so
            // the raw segment value must match a literal exactly.
            pcld.setOrganization(PacOrganizationValues.get("_" //$NON-NLS-1$
                    + CDLine.get_ORGAN_Value()));
            pcld.setFormatType(PacFormatTypeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_TYPIC_Value()));

            // Subscheme
            if (CDLine.get_PRVER_Value().trim().length() > 0) {
                pcld.setSubScheme(CDLine.get_PRVER_Value() + ""); //$NON-NLS-1$
            }

            // Generated Description type
            if (((CDLine.get_TYDES_Value()).equals(""))) {
                pcld.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues._NONE_LITERAL);
            } else {
                pcld.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues.get("_" //$NON-NLS-1$
                        + CDLine.get_TYDES_Value()));
            }

            // COBOL level
            pcld.setCobolRecordLevel(PacCobolRecordLevelValues.get("_" //$NON-NLS-1$
                    + CDLine.get_NIVEN_Value()));

            // Block mode
            pcld.setBlockMode(PacBlockModeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_RECMO_Value()));

            // set the common description
            ((PacAbstractCDLine) o).setCommonDescription(pcld);

            // transfer of usage (cobol)
            ((PacAbstractCDLine) o).setUsage(PacUsageValues.get("_" //$NON-NLS-1$
                    + CDLine.get_UTFIC_Value()));

            // transfer of Unit Type (cobol)
            ((PacAbstractCDLine) o).setUnitType(PacUnitTypeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_UNITE_Value()));

            // transfer of open mode
            ((PacAbstractCDLine) o).setIOMode(PacIOModeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_OUVER_Value()));

            // Allocation (DD extern name)
            ((PacAbstractCDLine) o).setExternalName(CDLine.get_NOEXT_Value()
                    .trim());

            // transfer of Access mode
            ((PacAbstractCDLine) o).setAccessMode(PacAccessModeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_ACCES_Value()));

            // physical unit type
            if (CDLine.get_DOSNU_Value().trim().length() > 0) {
                ((PacAbstractCDLine) o)
                        .setPhysicalUnitType(trimRight(CDLine
                                .get_DOSNU_Value()));
            }

            // physical unit complement type
            if (CDLine.get_DOSLP_Value().trim().length() == 0) {
                ((PacAbstractCDLine) o)
                        .setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues._NONE_LITERAL);
            } else {
                ((PacAbstractCDLine) o)
                        .setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues.get("_" //$NON-NLS-1$
                                + CDLine.get_DOSLP_Value()));
            }

            // Access Key data element code
            if (CDLine.get_REKEY_Value().trim().length() > 0) {
                ((PacAbstractCDLine) o)
                        .setAccessKeyDataElementCode(CDLine
                                .get_REKEY_Value());
            }

            // Block factor
            ((PacAbstractCDLine) o).setBlockFactor(CDLine
                    .get_BLOCK_Int_Value());

            // Block type
            ((PacAbstractCDLine) o).setBlockType(PacBlockTypeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_TYBLO_Value()));

            if (isReport) {

                PacCDLineReport pCDLineReport = (PacCDLineReport) o;

                /* Selections management */
                manageCDLineSelection(CDLine, pCDLineReport, null);

                ((PacProgram) pacES).getCDLines().add(pCDLineReport);

            } else {

                PacCDLineDataStructure pCDLineDS = (PacCDLineDataStructure) o;

                // transfer of fils status (cobol)
                if (CDLine.get_NOKEY_Value().trim().length() > 0) {
                    pCDLineDS.setFileStatus(CDLine.get_NOKEY_Value().trim());
                }

                // PREL result data structure code
                if (CDLine.get_COFIR_Value().trim().length() > 0) {
                    pCDLineDS
                            .setResultDataStructureCode(CDLine.get_COFIR_Value().trim());
                }

                // PREL source data structure code
                if (CDLine.get_COFIS_Value().trim().length() > 0) {
                    pCDLineDS
                            .setSourceDataStructureCode(CDLine.get_COFIS_Value().trim());
                }

                // PREL record type data element code
                if (CDLine.get_COSTR_Value().trim().length() > 0) {
                    pCDLineDS.setRecordTypeDataElementCode(CDLine
                            .get_COSTR_Value().trim());
                }
                // Transaction Break Level
                if (CDLine.get_NIVGR_Value().trim().length() > 0) {
                    // The untrimmed value is parsed, so it must contain digits only. Anything else
                    // throws NumberFormatException.
                    pCDLineDS.setTransactionBreakLevel(Integer.parseInt(CDLine
                            .get_NIVGR_Value()));
                }

                // Break level
                pCDLineDS.setBreakLevel(CDLine.get_NBCOU_Int_Value());

                // Synchronisation level
                pCDLineDS.setSyncLevel(CDLine.get_NBSYN_Int_Value());

                // Sort Keys
                if (CDLine.get_ARGUM_Value().trim().startsWith("*")) { //$NON-NLS-1$
                    pCDLineDS.setSortKeys(""); //$NON-NLS-1$
                } else {
                    pCDLineDS.setSortKeys(CDLine.get_ARGUM_Value().trim());
                }

                // Select the new package to get the data structure
                DataUnit pds = ImportMigration2.getEntitiesInfo()
                        .getNewDataUnitFor(CDLine.get_COFIC_Value().trim(),
                                currentProject);
                // A missing data structure is only logged. The new line is still added to the
                // program, but it has no data structure call.
                if (pds == null) {
                    logError(
                            NLS.bind(
                                    ModelTransLabel.ModelTransformation_GY11_DST_NF_IN_PGM,
                                    new String[] {
                                            CDLine.get_COFIC_Value().trim(),
                                            CDLine.get_PROGR_Value().trim(),
                                            currentProject }),
                            4);
                } else {

                    // A freshly created line has no calls yet, so no duplicate check is needed
                    // here.
                    PacDataStructureCall pacDSCall = PacbaseFactory.eINSTANCE
                            .createPacDataStructureCall();
                    pacDSCall.setDataStructure(pds);
                    pCDLineDS.getDataStructureCalls().add(pacDSCall);
                    
                    manageCDLineSelection(CDLine, null, pacDSCall);                   

                }
                ((PacProgram) pacES).getCDLines().add(pCDLineDS);
            }
        }
    }      
    /**
     * transform an object into a data structure content
     * @param sourceSeg source dataAggregate (GY12)
     */
    @Override
    public void transform(GY12 sourceSeg) {

        // Reset for every segment, so CORUB comparisons never carry over from the previous
        // aggregate.
        previousCorub = new String();
        // data aggregate code
        String code = sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim();
        if (!checkCode(code, "DataAggregate")) { //$NON-NLS-1$
            return;
        }
        // get info of the current library
        String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", code.concat(getCurrentLibrary3chars())); //$NON-NLS-1$
        if (oriLibrary == null) {
            logError(NLS.bind(
                    ModelTransLabel.ModelTransformation_GY12_SEG_ORI,
                    new String[] { code, currentLibrary, currentProject }),
                    1);
            return;
        }
        String currentPackage = getCurrentPackage(oriLibrary);

        // The first library seen is seeded at level 1 only when no levels are known yet.
        if (levelLib.isEmpty()) {
            levelLib.put(currentLibrary, 1);
        }

        String dsCode = sourceSeg.get_GRFIENR_Groupe_Value().get_COFIC_Value()
                .trim();
        DataUnit targetDataStructure;
        // The previous entities are saved before the search, so this happens even when the segment
        // is abandoned below.
        savePreviousEntities("DataUnit", dsCode); //$NON-NLS-1$
        targetDataStructure = aTe.searchDataStructureInProject(
                dsCode, currentProject);
        // In a normal import a missing data structure is an error. In a journal import the global
        // archive is searched instead.
        if (!isImportFromJournal()) {
            if (targetDataStructure == null) {
                logError(NLS
                        .bind(ModelTransLabel.ModelTransformation_GY12_DST_NF,
                                new String[] {
                                        sourceSeg.get_GRFIENR_Groupe_Value()
                                                .get_COFIC_Value().trim(),
                                        currentProject }), 4);
                return;
            }
        } else {
            if (targetDataStructure == null) {
                // search in global archive if not in Pacbase
                String splitProject = getSplitProject(currentProject,
                        "SEG", code); //$NON-NLS-1$

                targetDataStructure = (DataUnit) PTModelService
                        .resolveResource(splitProject, "", dsCode, //$NON-NLS-1$
                                DATA_UNIT_EXTENSION);
                // Not found in the archive either: the segment is dropped without logging and the
                // aggregate is not created.
                if (targetDataStructure == null)
                    return; // do not manage the transfer at this step
                // If found in global archive put :
                // - the good library ,
                String dataStructureLibraryProject = convertProjectToOriginProject(targetDataStructure
                        .getProject());
                // The resolved unit is reassigned to its origin project before it is registered in
                // the transformed entities.
                targetDataStructure.setProject(dataStructureLibraryProject);
                // - write the entity in the Transformed Entities
                aTe.addRadicalEntityFromMemory(targetDataStructure);

                // Manage all same DS present in sub libraries also
                Iterator<String> subLibraryIterator = ImportMigration2
                        .getEntitiesInfo().getSubLibraries(currentLibrary);
                if (subLibraryIterator != null) {
                    while (subLibraryIterator.hasNext()) {
                        String subLib = subLibraryIterator.next();
                        String key = "SDO" + dsCode + subLib; //$NON-NLS-1$
                        // The key is "SDO", the data structure code, and the sub-library code.
                        // Sub-libraries without an entry are skipped.
                        EntitiesInformation.LibraryAndType lat = ImportMigration2.getEntitiesInfo()
                                .getLibraryAndType(key);
                        if (lat == null) {
                            continue;
                        }
                        splitProject = lat.getSplitProjectName();
                        // Everything up to and including the last '.' of the current project is
                        // kept and the sub-project name is appended; for example "A.B.LIB" with
                        // sub-library "XYZ" gives "A.B.XYZ". With no '.', lastIndexOf returns -1,
                        // so the prefix is empty.
                        int beginIndex = currentProject.lastIndexOf('.') + 1;
                        String subProject = currentProject.substring(0,
                                beginIndex)
                                + (splitProject != null ? splitProject : subLib);
                        // This lookup always uses the sub-library code, even when a split project
                        // name was used to build subProject. A data unit that has already been
                        // transformed for that sub-library is left untouched.
                        DataUnit subDataUnit = aTe
                                .searchDataStructure(
                                        dsCode,
                                        currentProject.substring(0,
                                                beginIndex)
                                                + subLib);
                        if (subDataUnit != null) {
                            continue;
                        }
                        // search in global archive if not in Pacbase
                        subDataUnit = (DataUnit) PTModelService
                                .resolveResource(subProject, "", dsCode, //$NON-NLS-1$
                                        DATA_UNIT_EXTENSION);
                        // A data unit is taken only if it is stored in exactly the computed
                        // sub-project. A match that resolves to any other project is skipped.
                        if (subDataUnit == null || !subDataUnit.getProject().equals(subProject)) {
                            continue;
                        }
                        // If found in global archive put :
                        // - the good library ,
                        String dataStructureLibraryProject1 = convertProjectToOriginProject(subDataUnit
                                .getProject());
                        subDataUnit.setProject(dataStructureLibraryProject1);
                        // - write the entity in the Transformed Entities
                        aTe.addRadicalEntityFromMemory(subDataUnit);
                    }
                }
            }
        }
        // In the journal branch the project was reset to the origin project, so it can differ from
        // the current one. In that case the aggregate is built on the copy returned by
        // duplicateDataStructure, not on the found instance.
        if (targetDataStructure.getProject().equals(currentProject)) {
            createDataAggregate(sourceSeg, targetDataStructure, currentPackage);
        } else {
            DataUnit duSup = duplicateDataStructure(targetDataStructure);
            createDataAggregate(sourceSeg, duSup, currentPackage);
        } 
    }
  
  /**
   * Duplicate a DataUnit into a new one
   * 
   * @param dst the DataUnit to duplicate
   * 
   * @return the new DataUnit
   */
  public DataUnit duplicateDataStructure(DataUnit dst) {
    // The copy takes the import location and currentProject, not the source's, and is registered
    // in aTe before its package is set.
    DataUnit dstCible = KernelFactory.eINSTANCE.createDataUnit();
    dstCible.setName(dst.getName());
    dstCible.setLabel(dst.getLabel());
    dstCible.setLocation(ImportMigration2.locationName);
    dstCible.setProject(currentProject);
    aTe.addRadicalEntityFromMemory(dstCible);
    dstCible.setPackage(dst.getPackage());
    
    // Only the keyword names are carried over, as new Keyword objects owned by the copy.
    if (! dst.getKeywords().isEmpty()) {
      for (Iterator<?> it = dst.getKeywords().iterator(); it.hasNext();) {
        Keyword kws = (Keyword)it.next();
        Keyword kwt = KernelFactory.eINSTANCE.createKeyword();
        kwt.setName(kws.getName());
        dstCible.getKeywords().add(kwt);
      }
    }
    PacDataUnit pdus = null;
    PacDataUnit pdu;
    for (Iterator<?> it = dst.getExtensions().iterator(); it.hasNext();) {
      pdus = (PacDataUnit)it.next();
      pdu = PacbaseFactory.eINSTANCE.createPacDataUnit();
      pdu.setAlias(pdus.getAlias());
      pdu.setDataStructureType(pdus.getDataStructureType());
      pdu.setComments(pdus.getComments());
      pdu.setGenerationParameter(pdus.getGenerationParameter());
      pdu.setSkeletonLanguage(pdus.getSkeletonLanguage());      
      dstCible.getExtensions().add(pdu);
      // This runs once per extension, after that extension has been attached to the copy.
      transformCommonInformations("", dstCible, currentLibrary);
      
      if (! pdus.getGCLines().isEmpty()) {
        for (Iterator<?> itgc = pdus.getGCLines().iterator(); itgc.hasNext();) {
          Object obj = itgc.next();
          if (obj instanceof PacInputAidGLine) {
            PacInputAidGLine piaGLine = (PacInputAidGLine)obj;
            PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
            pacInputAid.setDescription(piaGLine.getDescription());
            pacInputAid.setLineType(piaGLine.getLineType());
            pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
            pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
            pacInputAid.getData().addAll(piaGLine.getData());
            pdu.getGCLines().add(pacInputAid);
            // Input-aid lines stop here, so the block-base test below never sees them.
            continue;
          } else if (obj instanceof PacGLine) {
          PacGLine gcls = (PacGLine)obj;
          PacGLine gclt = PacbaseFactory.eINSTANCE.createPacGLine();
          gclt.setDescription(gcls.getDescription());
          gclt.setLineType(gcls.getLineType());
          if (gcls.getLinkedEntity() != null) {
            gclt.setLinkedEntity(gcls.getLinkedEntity());
          }
          pdu.getGCLines().add(gclt);
          }
        
          // This test is not chained to the ones above, so it is reached by every GC line that is
          // not an input-aid line.
          if (obj instanceof PacBlockBaseGenerationElement) {
            PacBlockBaseGenerationElement gcls = (PacBlockBaseGenerationElement)obj;
            PacBlockBaseGenerationElement gclt = PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement();
            gclt.setDescription(gcls.getDescription());
            gclt.setLineType(gcls.getLineType());
            gclt.setLineNumber(gcls.getLineNumber());
            gclt.setSubLineNumber(gcls.getSubLineNumber());
            if (gcls.getLinkedEntity() != null) {
              gclt.setLinkedEntity(gcls.getLinkedEntity());
            }
            pdu.getGCLines().add(gclt);
          }
        }
      }
      
      if (! pdus.getGELines().isEmpty()) {
        for (Iterator<?> itge = pdus.getGELines().iterator(); itge.hasNext();) {
          Object obj = itge.next();
          if (obj instanceof PacInputAidGLine) {
            PacInputAidGLine piaGLine = (PacInputAidGLine)obj;
            PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
            pacInputAid.setDescription(piaGLine.getDescription());
            pacInputAid.setLineType(piaGLine.getLineType());
            pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
            pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
            pacInputAid.getData().addAll(piaGLine.getData());
            pdu.getGELines().add(pacInputAid);
            continue;
          } else if (obj instanceof PacGLine) {
            PacGLine gels = (PacGLine)obj;
            PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
            gelt.setDescription(gels.getDescription());
            gelt.setLineType(gels.getLineType());
            if (gels.getLinkedEntity() != null) {
              gelt.setLinkedEntity(gels.getLinkedEntity());
            }
            pdu.getGELines().add(gelt);
          }
        
          // This test is not chained to the ones above, so it is reached by every GE line that is
          // not an input-aid line.
          if (obj instanceof PacBlockBaseGenerationElement) {
            PacBlockBaseGenerationElement gels = (PacBlockBaseGenerationElement)obj;
            PacBlockBaseGenerationElement gelt = PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement();
            gelt.setDescription(gels.getDescription());
            gelt.setLineType(gels.getLineType());
            gelt.setLineNumber(gels.getLineNumber());
            gelt.setSubLineNumber(gels.getSubLineNumber());
            if (gels.getLinkedEntity() != null) {
              gelt.setLinkedEntity(gels.getLinkedEntity());
            }
            pdu.getGELines().add(gelt);
          }
        }
      }
    }
    
    String projectName = dstCible.getProject();
    // The library is the text after the last dot of the project name, e.g. "proj.ABC" gives "ABC".
    // A name with no dot, or whose only dot is at index 0, gives "".
    int index = projectName.lastIndexOf('.');
    String projectLib = "";
    if (index > 0) {
      projectLib = projectName.substring(index+1);
    }
    // The key is "SDO" + trimmed name + library, e.g. name "D1" in project "proj.ABC" gives
    // "SDOD1ABC".
    String key = "SDO".concat(dst.getName().trim()).concat(projectLib.trim());
    String packLib = getDefLibrary(dst);
    String splitProject = ImportMigration2.getEntitiesInfo().getSegmentSplitProject(dst.getName(), currentLibrary);   
    ImportMigration2.getEntitiesInfo().addEntityInformation(key, packLib, splitProject);
    String projectCode = getSplitProject(dstCible);
    // Falls back to the plain project when the data unit has no split project.
    if (projectCode == null) {
      projectCode = dstCible.getProject();
    }
    String duplicatedDuMessage = NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DETAILS, 
        new String[] { dstCible.getName(), projectCode });
    getDuplicatedDataUnitMessages().add(duplicatedDuMessage);
    return dstCible;
  }

  
  /**
   * Create a DataAggregate in case of the segment hasn't already defined
   * 
   * @param sourceSeg  the GY12 segment
   * @param targetDataStructure the Data Structure
   */  
  public void createDataAggregate(
    GY12 sourceSeg, 
    DataUnit targetDataStructure, 
    String currentPackage) {
    
    PacDataUnit pdu = null;
    // Keeps the last extension, whose data structure type drives every branch below.
    for (Iterator<?> elements = targetDataStructure.getExtensions().iterator(); elements.hasNext();) {
      pdu = (PacDataUnit)elements.next();
    }    
    String segmentCode = sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment();           
    // An aggregate that already exists for the trimmed code in this project is left untouched;
    // everything below only runs when a new one is created.
    DataAggregate targetSegment = aTe.searchAbstractSegment(segmentCode.trim(), currentProject);
      
    if (targetSegment == null) {
      targetSegment = KernelFactory.eINSTANCE.createDataAggregate();
      targetSegment.setLabel(sourceSeg.get_LIBSEG_Value().trim());
      // The name is uppercased, while the alias below keeps the untrimmed segment code.
      targetSegment.setName(transformToUppercase(segmentCode));
      targetSegment.setLocation(ImportMigration2.locationName);
      targetSegment.setProject(currentProject);
      aTe.addRadicalEntityFromMemory(targetSegment);
      PacDataAggregate pacDefinition = PacbaseFactory.eINSTANCE.createPacDataAggregate();
      pacDefinition.setAlias(sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment());
      targetSegment.getExtensions().add(pacDefinition);

      // Si la DataStructure de rattachement n'est pas de type V :
      if (! pdu.getDataStructureType().equals(PacDataUnitTypeValues._V_LITERAL)) {
        // segment 00 : codes de mouvement
        if (sourceSeg.get_GRFIENR_Groupe_Value().get_NUENR_Value().equals("00")) {

          // An empty code is stored as "". A code that starts with a quote or double quote has
          // everything up to the last occurrence of that quote stripped, e.g. "'A'B'" gives "A'B".
          // A code made only of quotes and blanks, like "' '", is kept as it is.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO1_Value().trim().length() == 0)
            pacDefinition.setCreationCode("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO1_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setCreationCode(completeCode); 
              else
                pacDefinition.setCreationCode(codeWithoutSep);
            } 
            else
              pacDefinition.setCreationCode(completeCode);
          }

          // Same quote-stripping rule as the creation code, here for VALMO2.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO2_Value().trim().length() == 0)
            pacDefinition.setModificationCode("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO2_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setModificationCode(completeCode); 
              else
                pacDefinition.setModificationCode(codeWithoutSep);
            } 
            else
              pacDefinition.setModificationCode(completeCode);
          }

          // Same quote-stripping rule, here for VALMO3.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO3_Value().trim().length() == 0)
            pacDefinition.setDeletionCode("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO3_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setDeletionCode(completeCode); 
              else
                pacDefinition.setDeletionCode(codeWithoutSep);
            } 
            else
              pacDefinition.setDeletionCode(completeCode);
          }

          // Same quote-stripping rule, here for VALMO4.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO4_Value().trim().length() == 0)
            pacDefinition.setInType4Code("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO4_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setInType4Code(completeCode); 
              else
                pacDefinition.setInType4Code(codeWithoutSep);
            } 
            else
              pacDefinition.setInType4Code(completeCode);
          }

          // Same quote-stripping rule, here for VALMO5.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO5_Value().trim().length() == 0)
            pacDefinition.setInType5Code("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO5_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setInType5Code(completeCode); 
              else
                pacDefinition.setInType5Code(codeWithoutSep);
            } 
            else
              pacDefinition.setInType5Code(completeCode);
          }          

          // Same quote-stripping rule, here for VALMO6.
          if (sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO6_Value().trim().length() == 0)
            pacDefinition.setInType6Code("");
          else {
            String completeCode = sourceSeg.get_GRVALMO_Groupe_Value().get_VALMO6_Value().trim();
            String sep = completeCode.substring(0, 1); // separator
            if (sep.equals("'") || sep.equals("\"")) { // remove separator

              int endIndex = completeCode.lastIndexOf(sep);
              String codeWithoutSep = completeCode.substring(1, endIndex);              
              if (codeWithoutSep.trim().length() == 0) // only separators
                pacDefinition.setInType6Code(completeCode); 
              else
                pacDefinition.setInType6Code(codeWithoutSep);
            } 
            else
              pacDefinition.setInType6Code(completeCode);
          }   

          // Segment 00 stores the structure and action codes in the code fields. Other segments
          // use the *Value fields below.
          if (sourceSeg.get_VALST_Value().trim().length() == 0)
            pacDefinition.setStructureCode("");
          else
            pacDefinition.setStructureCode(sourceSeg.get_VALST_Value().trim());
          if (sourceSeg.get_COMOU_Value().trim().length() == 0)
            pacDefinition.setActionCode("");
          else
            pacDefinition.setActionCode(sourceSeg.get_COMOU_Value().trim());

        } else {  // autres segments : contrôle de présence

          PacPresenceCheck ppc = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
          // Each trimmed STECO value is prefixed with "_" to form the literal name that is looked
          // up.
          ppc.setInCreation(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO1_Value().trim())));
          ppc.setInModification(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO2_Value().trim())));
          ppc.setInDeletion(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO3_Value().trim())));
          ppc.setInType4(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO4_Value().trim())));
          ppc.setInType5(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO5_Value().trim())));
          ppc.setInType6(PacPresenceCheckValues.get("_".concat(sourceSeg.get_GRSTECO_Groupe_Value().get_STECO6_Value().trim())));                      
          pacDefinition.setPresenceCheck(ppc);

          // For other segments, a blank VALST clears the structure code field, while a non-blank
          // one goes to the structure code value field.
          if (sourceSeg.get_VALST_Value().trim().length() == 0)
            pacDefinition.setStructureCode("");
          else
            pacDefinition.setStructureCodeValue(sourceSeg.get_VALST_Value().trim());
          if (sourceSeg.get_COMOU_Value().trim().length() == 0)
            pacDefinition.setActionCodeValue("");
          else
            pacDefinition.setActionCodeValue(sourceSeg.get_COMOU_Value().trim());
        }

      }
        
      // DataAggregateType :
      pacDefinition.setDataAggregateType(PacDataAggregateTypeValues.get(pdu.getDataStructureType().getLiteral()));
      // Both counts are set for every type. The V branch then replaces the occurrences number with
      // NBENR.
      pacDefinition.setTableSize(sourceSeg.get_NBENR_Int_Value());
      pacDefinition.setOccurencesNumber(sourceSeg.get_NBOCC_Int_Value());
      
      // V
      if (pdu.getDataStructureType().equals(PacDataUnitTypeValues._V_LITERAL)) {
        
        PacDALogicalView pacDALV = PacbaseFactory.eINSTANCE.createPacDALogicalView();
        // The transfer direction is looked up as "_" + trimmed COMOU.
        pacDALV.setTransfertDirection(PacTransferDirectionValues.get("_".concat(sourceSeg.get_COMOU_Value().trim())));
        pacDefinition.setLogicalViewAttributes(pacDALV);
        // V aggregates carry no structure, action or movement codes, so all of them are forced to
        // "".
        pacDefinition.setStructureCode("");
        pacDefinition.setActionCode("");
        pacDefinition.setCreationCode("");
        pacDefinition.setModificationCode("");
        pacDefinition.setDeletionCode("");
        pacDefinition.setInType4Code("");
        pacDefinition.setInType5Code("");
        pacDefinition.setInType6Code("");
        pacDefinition.setStructureCodeValue("");
        pacDefinition.setActionCodeValue("");
        // For V, the occurrences number is NBENR rather than the NBOCC value set above.
        pacDefinition.setOccurencesNumber(sourceSeg.get_NBENR_Int_Value());        
      } 

      // G, T, N, M
      if (pdu.getDataStructureType().equals(PacDataUnitTypeValues._G_LITERAL)
        || pdu.getDataStructureType().equals(PacDataUnitTypeValues._T_LITERAL)
        || pdu.getDataStructureType().equals(PacDataUnitTypeValues._M_LITERAL)
        || pdu.getDataStructureType().equals(PacDataUnitTypeValues._N_LITERAL)) {
        // For these types the table number comes from VALST with only trailing blanks removed.
        PacDATable pacDAtb = PacbaseFactory.eINSTANCE.createPacDATable();
        pacDAtb.setTableNumber(trimRight(sourceSeg.get_VALST_Value())); // les 0 du début sont conservés
        pacDefinition.setTableAttributes(pacDAtb);
        // This must come after the generic type assignment above, or it would be overwritten.
        pacDefinition.setDataAggregateType(PacDataAggregateTypeValues._G_LITERAL);        
      }   
      
      // The new aggregate always gets an empty description, which is later filled with CE lines by
      // transform(GY13).
      DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();             
      targetSegment.setDataDescription(description);      
      // Runs last, once the aggregate and its extension are complete.
      transformCommonInformations(sourceSeg.get_DEFSYN_Value(), targetSegment, currentLibrary);
    }
  }

  
  /**
   * Add the CE lines of the source segment to its existing DataAggregate.
   *
   * @param sourceSeg the source segment.
   */
  @Override
  public void transform(GY13 sourceSeg) {
    
    // The lookup key is the trimmed segment code followed by the 3-character current library. A
    // segment with no registered package library is skipped without any message.
    String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim().concat(getCurrentLibrary3chars()));
    if (oriLibrary != null) {

      // CE lines can only be attached to an aggregate that an earlier GY12 created for this
      // project. Otherwise an error is logged and the lines are dropped.
      DataAggregate targetSegment = aTe.searchAbstractSegment(sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
      if (targetSegment == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF, new String[] { sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject }), 
                         IStatus.ERROR);
      }
      else {
        // ajout des CE lines
        createCELines(sourceSeg, targetSegment);
      }
    }
  }	



	// Creates the model lines for one segment entry (data elements, aggregates,
	// segment calls, fillers and redefines) and attaches SQL, socrate and control
	// information to the last data component.
	private void createCELines(GY13 sourceSeg,
			DataAggregate targetSegment) {

		// Entries whose NRURE is "*M" add nothing, but currentSegment is still updated below.
		if (!sourceSeg.get_NRURE_Value().equals("*M")) {
			// The first library seen is given level 1.
			if (levelLib.isEmpty())
				levelLib.put(currentLibrary, 1); //we consider intial lib level to 1
			// A change of target segment (compared by identity) discards the open levels and the
			// previous CORUB, so nesting never carries over from one segment to the next.
			if (currentSegment != targetSegment) {
				sdad.clear();
				snrure.clear();
				previousCorub = null;
			}


			// The data structure is looked up by the first two characters of the segment name, so
			// the name must have at least two characters.
			DataUnit targetDataStructure = aTe.searchDataStructure(targetSegment.getName().substring(0,2),currentProject);
			PacDataUnit pdu = null;
			// Only the last extension is kept, and every extension is cast to PacDataUnit.
			for( Iterator<?> elements = targetDataStructure.getExtensions().iterator(); elements.hasNext();){
				pdu = (PacDataUnit) elements.next();			
			}
			DataAggregateDescription descriptionSeg = (DataAggregateDescription) targetSegment.getDataDescription();


			Boolean isDbe = false;
			Boolean isSe = false;
			Boolean isLV = false;

			// The CORUB markers "(-DBE)" and "(-SE)" identify SQL and socrate attribute lines.
			if (sourceSeg.get_CORUB_Value().trim().equals("(-DBE)"))
				isDbe = true;

			if (sourceSeg.get_CORUB_Value().trim().equals("(-SE)"))
				isSe = true;


			if (pdu.getDataStructureType().equals(PacDataUnitTypeValues._V_LITERAL))
				isLV = true;			


			// Must run before previousCorub is overwritten on the next line, so that
			// isFollowingLine compares this entry with the previous entry's CORUB.
			isFollowing = isFollowingLine(sourceSeg); //is this entry describes in the same level that the previous entry in source sgement?
			previousCorub = sourceSeg.get_CORUB_Value();

			// A new component is created only for an entry that starts a new line and is neither a
			// DBE nor a socrate line. Everything else adds attributes to the last component.
			if (!isFollowing && ((!isDbe) && (!isSe))) {

				// A FILLER only counts as a filler at NRURE "00". Other FILLER entries take the
				// group or call paths.
				if (sourceSeg.get_CORUB_Value().trim().equalsIgnoreCase("FILLER") && sourceSeg.get_NRURE_Value().equals("00")){					
					

					Filler filler = KernelFactory.eINSTANCE.createFiller();
					filler.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
					// A bare "X" or "9" picture has length 1 without calling the picture parser.
					if (sourceSeg.get_PICTUI_Value().trim().equals("X") || sourceSeg.get_PICTUI_Value().trim().equals("9"))
						filler.setLength(1);
					else{
						PacPictureParser pp = new PacPictureParser(sourceSeg.get_PICTUI_Value().trim());
						filler.setLength(pp.getCapacity());
					}
					updateDataComponent(filler, sourceSeg, isLV,false);	
					// in case of it's redefine
					if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
						DataCall newdataCall = KernelFactory.eINSTANCE.createDataCall();
						newdataCall.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
						updateDataComponent(newdataCall, sourceSeg, isLV, false);
						
						DataComponent lastComponentForRedefine;
						// An empty sdad means no group is open, so the redefined component is
						// searched at level 01 of the segment description. Otherwise it is
						// searched in the innermost open group.
						if (sdad.isEmpty()) {	

							lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
						}
						else{
							DataAggregateDescription currentDAD = sdad.peek(); 
							lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
						}
						try {
							// If the last component is already a DataCall with a union
							// description, the new redefine is appended at the end of its
							// redefines (index equals size), and addDataCallIn is called with a
							// null component and the flag true. Otherwise, or on any exception, a
							// new union is built around the last component.
							if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
								DataCall dc = (DataCall)lastComponentForRedefine;
								DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
								int index = ldud.getRedefines().size();
								ldud.getRedefines().add(index, filler);// add a data call to redefinition
								addDataCallIn(null, descriptionSeg, false, null, 0,true);
							}
							else{
								createDud(newdataCall,lastComponentForRedefine, filler);
								addDataCallIn(newdataCall, descriptionSeg, false, null, 0,false);
							}
						} catch (Exception e) {
							createDud(newdataCall,lastComponentForRedefine, filler);
							addDataCallIn(newdataCall, descriptionSeg, false, null, 0,false);
						}
						
						
					}
					else{
						addDataCallIn(filler, descriptionSeg, false, null, 0,false);
						
					}
				}else{
					if (!sourceSeg.get_NRURE_Value().equals("**")){ //add a data call AG or data element in case of NRURE different than ** (not for call a segment)
						DataCall dataCallDa = KernelFactory.eINSTANCE.createDataCall();
						dataCallDa.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());

						if (sourceSeg.get_NRURE_Value().equals("00")){ //add a data call data element in case of NRURE = 00
							// If the element is not found and there is no picture, an error with
							// severity 4 is logged and the "#DEL_NF" element is fetched instead.
							// If it is not found but a picture exists, it stays null and a local
							// description is built below.
							DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(sourceSeg.get_CORUB_Value().trim(),currentProject);
							//in case of data element not already exist in the project containing segment
							if (targetDataElement == null) {
								if (sourceSeg.get_PICTUI_Value().trim().length() == 0) { //"#DEL_NF" data element not found and without picture : error
									logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_DEL_NF_IN_SEG,
											new String[]{sourceSeg.get_CORUB_Value().trim(),sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject}),4); 
									targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(sourceSeg.get_CORUB_Value().trim(),currentProject,true);// get #DEL_NF data element in current project 									
								}												  
							}				



							//in case of data element not found, create a data element description
							if (targetDataElement == null) {

								// When the element is still null and the picture is empty, this
								// entry adds no component.
								if (sourceSeg.get_PICTUI_Value().trim().length() != 0) {
									DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
									ded.setName(transformToUppercase(sourceSeg.get_CORUB_Value().trim()));
									ded.setLabel(trimRight(sourceSeg.get_GRLIRU_Groupe_Value().getCompleteContentForSegment()));
									
									PacDataElementDescription pded = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
									
									//"_" before value
									pded.setInternalUsage(PacDataElementInternalUsageValues.get("_"+sourceSeg.get_USAGEI_Value()));
									
									//set internalFormat
									pded.setInternalFormat(trimRight(sourceSeg.get_PICTUI_Value()));
									
									//add InputFormat
									pded.setInputFormat(trimRight(sourceSeg.get_PICTUI_Value()));
								
									//add outputFormat
									pded.setOutputFormat(trimRight(sourceSeg.get_PICTUI_Value()));
							
							
									ded.getExtensions().add(pded);

									if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
										DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
										dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
										dataCallDaRed.setDataDescription(ded);
										updateDataComponent(dataCallDaRed, sourceSeg, isLV, false);
										
										DataComponent lastComponentForRedefine;
										if (sdad.isEmpty()) {	

											lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
										}
										else{
											DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
											lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
										}
										try {
											if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
												DataCall dc = (DataCall)lastComponentForRedefine;
												DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
												int index = ldud.getRedefines().size();
												ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
												addDataCallIn(null, descriptionSeg, false, null, 0,true);
											}
											else{
												// The aggregate call dataCallDa becomes the holder
												// of the new union, with dataCallDaRed as the
												// redefining call.
												createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
												addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
											}
										} catch (Exception e) {
											createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
											addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
										}
										
									}
									else{
										dataCallDa.setDataDescription(ded);
										updateDataComponent(dataCallDa, sourceSeg, isLV, false);
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);										
									}
								}
							} // end if (targetDataElement == null)
							else{
								//in case of it's redefine
								if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
									DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
									dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
									dataCallDaRed.setDataDefinition(targetDataElement);
									updateDataComponent(dataCallDaRed, sourceSeg, isLV,false);
									
									DataComponent lastComponentForRedefine;
																		
									if (sdad.isEmpty()) {	

										lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
									}
									else{
										DataAggregateDescription currentDAD = sdad.peek(); 
										lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
									}
									
									try {
										if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
											DataCall dc = (DataCall)lastComponentForRedefine;
											DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
											int index = ldud.getRedefines().size();
											ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
											addDataCallIn(null, descriptionSeg, false, null, 0,true);
										}
										else{
											createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
											addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
										}
									} catch (Exception e) {
										createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
									}
                                    							
								}
								else{
									dataCallDa.setDataDefinition(targetDataElement);
									updateDataComponent(dataCallDa, sourceSeg, isLV,false);
									addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
									}
							}
						} // end if (sourceSeg.get_NRURE_Value().equals("00"))
						else{
							//---begin AG
							DataAggregateDescription dad = KernelFactory.eINSTANCE.createDataAggregateDescription();
							dad.setName(transformToUppercase(sourceSeg.get_CORUB_Value().trim()));
							// The group element's existence is checked in currentProject, but it
							// is resolved in the split project, which falls back to currentProject
							// when none is found.
							String splitProject = getSplitProject(targetSegment);
							if (splitProject==null)
								splitProject = currentProject;

							String grpName = sourceSeg.get_CORUB_Value().trim(); 

							DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(grpName,currentProject);
							// Label precedence: source label when there is no element, then the
							// element's non-blank label, then its parent's label, then an empty
							// string.
							if (targetDataElement == null) 
								dad.setLabel(sourceSeg.get_GRLIRU_Groupe_Value().getCompleteContentForSegment().trim());
							else{								
								targetDataElement = (DataElement) PTModelService.resolveResource(splitProject,"",sourceSeg.get_CORUB_Value().trim(), DATA_ELEMENT_EXTENSION);
								if (targetDataElement.getLabel().trim().length() > 0)
									dad.setLabel(targetDataElement.getLabel());
								else{ //get label from the parent data element
									String parentLabel = "";

									DataElement parentTargetDataElement = null;
									// Only the first extension of the element's description is
									// read for the parent.
									Iterator<?> elems = targetDataElement.getDataDescription().getExtensions().iterator();
									if (elems.hasNext()){

										PacDataElementDescription pded = (PacDataElementDescription) elems.next();						

										parentTargetDataElement = pded.getParent();
									}
									if (parentTargetDataElement!=null)
										parentLabel = parentTargetDataElement.getLabel();
									if (parentLabel!=null)
										dad.setLabel(parentLabel);
									else
										dad.setLabel("");
								}
							}
							

							if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
								DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
								dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
								dataCallDaRed.setDataDescription(dad);
								updateDataComponent(dataCallDaRed, sourceSeg, isLV,false);
								
								DataComponent lastComponentForRedefine;
								if (sdad.isEmpty()) {	

									lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
								}
								else{
									DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
									lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level
								}
								try {
									if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
										DataCall dc = (DataCall)lastComponentForRedefine;
										DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
										int index = ldud.getRedefines().size();
										ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
										// NRURE is neither "00" nor "**" here and is passed as an
										// int, so it must be numeric or parseInt throws
										// NumberFormatException.
										addDataCallIn(null, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),true);
									}
									else{
										createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
										addDataCallIn(dataCallDa, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),false);
									}
									
							} catch (Exception e) {
								createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
								addDataCallIn(dataCallDa, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),false);
							}
							}
							else{
								dataCallDa.setDataDescription(dad);
								updateDataComponent(dataCallDa, sourceSeg, isLV,false);
								addDataCallIn(dataCallDa, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),false);	
							}




						} //end of else of sourceSeg.get_NRURE_Value().equals("00")
					}
					//add a segment called
					else{
						DataCall dataCallDa = KernelFactory.eINSTANCE.createDataCall();
						dataCallDa.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
						// When the called segment is not found, an error with severity 4 is logged
						// and no call is added.
						DataAggregate targetSegmentCalled = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceSeg.get_CORUB_Value().trim(),currentProject);
						if (targetSegmentCalled == null) {
							logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF_IN_SEG,
									new String[]{sourceSeg.get_CORUB_Value().trim(),sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject}),4);
						}
						else{
							if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
								DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
								dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
								dataCallDaRed.setDataDefinition(targetSegmentCalled);
								// The last argument true marks this component as a segment call,
								// unlike element, group and filler components.
								updateDataComponent(dataCallDaRed, sourceSeg, isLV, true);
								
								DataComponent lastComponentForRedefine;
								if (sdad.isEmpty()) {	

									lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
								}
								else{
									DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
									lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
								}
								try {
									if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
										DataCall dc = (DataCall)lastComponentForRedefine;
										DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
										int index = ldud.getRedefines().size();
										ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,true);
									}
									else{
										createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
									}
							} catch (Exception e) {
								createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
								addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
							}

							}
							else{
								dataCallDa.setDataDefinition(targetSegmentCalled);
								updateDataComponent(dataCallDa, sourceSeg, isLV, true);
								addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
							}
						}
					} //end of addDataCall for call a segment
				}

			}//end of if (!isFollowing && ((!isDbe) && (!isSe)))
			else{ //following entry, socrate or SQL line : attributes are added to the last dataComponent (DataCall or DataElement) 

				// Continuation, DBE and socrate entries attach to the last component at the
				// current depth. If there is none, the entry is ignored.
				DataComponent lastDataComponent;
				if (sdad.isEmpty()) {	

					lastDataComponent = this.lastDataComponent(descriptionSeg); //find last data component in level 01
				}
				else{
					DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
					lastDataComponent = this.lastDataComponent(currentDAD);//find last data component in current level
				}

				if (lastDataComponent != null){
					// Every extension of that component is cast to PacDataComponent and receives
					// the attributes.
					for( Iterator<?> lspdc = lastDataComponent.getExtensions().iterator(); lspdc.hasNext();){
						PacDataComponent pdc = (PacDataComponent) lspdc.next();

						if (isDbe) {
							PacSQLDataBaseElement pacSQLde = PacbaseFactory.eINSTANCE.createPacSQLDataBaseElement();
							// The DBE segment code is COFIM followed by NUENM, both untrimmed,
							// while the data element code is the trimmed CORUM.
							String dbeSegmentCode = sourceSeg.get_COFIM_Value()	+ sourceSeg.get_NUENM_Value();
							String dbeDataElementCode = sourceSeg.get_CORUM_Value().trim();

							if ((dbeSegmentCode.trim().length() == 0) && (dbeDataElementCode.length() == 0)){ //if segment code and dataElement code are empty then no attributes
								// Returning here skips the currentSegment assignment at the end of
								// the method, so the next call still compares against the segment
								// that was current before this entry.
								return;
							}
							DataAggregate dbeSegment = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(dbeSegmentCode,currentProject,true);

							if (dbeSegment == null) {
								logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF_IN_SEG,
										new String[]{dbeSegmentCode,sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject}),4);
							}
							else{

								pacSQLde.setSegment(dbeSegment);
								DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dbeDataElementCode,currentProject);
								if (de != null){
									pacSQLde.setDataElement(de);
								}
								else{
									// An unknown data element is recorded as a description that
									// carries only the code as its name.
									DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
									ded.setName(dbeDataElementCode);
									pacSQLde.setDataElementDescription(ded);
								}
								pdc.setDbeLine(pacSQLde);
							}
						}   

						if (isSe) {
							PacSocrateElement pacSELine = PacbaseFactory.eINSTANCE.createPacSocrateElement();							
							if (sourceSeg.get_GRSTRCO_Groupe_Value().getCompleteContentForSegment().trim().equals("DOUBLE")) {
								pacSELine.setChain(true);
							} else {
								pacSELine.setChain(false);
							}
							pacSELine.setCharacteristicType( PacSocrateCharacteristicTypeValues.get("_" + sourceSeg.get_INDIC_Value() ));
							// VCONT must hold at least ten characters, because charAt throws
							// otherwise. Character i gives the authorization for sub-schema i,
							// prefixed with "_" to form the enum literal name.
							pacSELine.setSub0SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(0) ));
							pacSELine.setSub1SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(1) ));
							pacSELine.setSub2SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(2) ));
							pacSELine.setSub3SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(3) ));
							pacSELine.setSub4SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(4) ));
							pacSELine.setSub5SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(5) ));
							pacSELine.setSub6SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(6) ));
							pacSELine.setSub7SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(7) ));
							pacSELine.setSub8SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(8) ));
							pacSELine.setSub9SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(9) ));
							String value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
							pacSELine.setReferencedCharacteristic(trimRight(value));
							pdc.setSeLine(pacSELine);
						}

						if (!isLV) {
							if (pdc instanceof PacDataCall){
								// A class control is set only while it is still NONE and CLASC is
								// non-empty, so the first non-empty value on a component wins.
								if (((PacDataCall)pdc).getClassControl().equals(
										PacClassControlValues._NONE_LITERAL)
										&& (!sourceSeg.get_CLASC_Value().equals("")))
									((PacDataCall)pdc).setClassControl(PacClassControlValues.get("_" + sourceSeg.get_CLASC_Value()));
							}

							// The more-line fields are always filled, but the line is attached
							// only if at least one of them is non-blank.
							PacDataCallMore pdcm2 = PacbaseFactory.eINSTANCE.createPacDataCallMore();
							boolean addLine = false;

							//set operator
							if (!addLine && (sourceSeg.get_LCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setOperator(sourceSeg.get_LCONT_Value());

							//set negation
							if (!addLine && (sourceSeg.get_NEGAT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setNegation(sourceSeg.get_NEGAT_Value());

							//set control type
							if (!addLine && (sourceSeg.get_SCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setControlType(sourceSeg.get_SCONT_Value());

							//set control value
							if (!addLine && (sourceSeg.get_VCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setControlValue(trimRight(sourceSeg.get_VCONT_Value()));

							//set updateTarget		    	  
							String value = "";
							// For a redefine, two spaces replace the "R*" code in the update
							// target. For example, NUENM "10" and CORUM "AB" give "  10AB".
							if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
								value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
							else
								value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();						    	  
							// On DBE and socrate lines these columns hold the referenced segment
							// and element, so the update target alone does not add a more-line.
							if (!addLine && (value.trim().length()!=0 && !(isDbe) && !(isSe)))
								addLine = true;
							pdcm2.setUpdateTarget(value);

							if (addLine)
								pdc.getMoreLines().add(pdcm2);
						}
						else{
							// Only the control type and the update target decide whether the line
							// is added here. The transfer direction does not.
							PacDataCallMore pdcm2 = PacbaseFactory.eINSTANCE.createPacDataCallMore();
							boolean  addLine = false;

							//set control type
							if (!addLine && (sourceSeg.get_SCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setControlType(sourceSeg.get_SCONT_Value());

							//set updateTarget					    	  

							String value = "";
							if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
								value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
							else
								value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();							
							if (!addLine && (value.trim().length()!=0))
								addLine = true;
							pdcm2.setUpdateTarget(value);

							// Transfer direction comes from STRCO1 with a "_" prefix, or NONE when
							// STRCO1 is blank.
							if (sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim().length() > 0)
								pdcm2.setTransferDirection(PacTransferDirectionValues.get("_" +  sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim()));
							else
								pdcm2.setTransferDirection(PacTransferDirectionValues._NONE_LITERAL);

							if (addLine)
								pdc.getMoreLines().add(pdcm2);
						}


					}
				}
			}

		}

		// Remembered so the next call can tell whether the target segment changed.
		currentSegment = targetSegment;

	}
	
	/**
	 * tells if the given segment is a following line
	 * @param sourceSeg - GY13 - field description
	 * @return - boolean - following or not
	 */
	private boolean isFollowingLine(GY13 sourceSeg){
		
		// As a side effect, this sets the isFollowing field. A blank name always means a following
		// line. Otherwise the untrimmed name must equal previousCorub, and FILLER lines never
		// continue one another.
		isFollowing = false;
		if ((previousCorub != null) && (sourceSeg.get_CORUB_Value().equals(previousCorub)) && (!sourceSeg.get_CORUB_Value().trim().equals("FILLER"))) {
			isFollowing = true;
		}
		if (sourceSeg.get_CORUB_Value().trim().length() == 0) {
			isFollowing = true;
		}
		
		return isFollowing;
	}
	
	/**
	 * tells if the given segment is a following line
	 * @param sourceCEScreen - GY1I - field description
	 * @return - boolean - following or not
	 */
	private boolean isFollowingLine(GY1I sourceCEScreen){
		
		// Unlike the GY13 check, this compares the trimmed name and does not exclude FILLER.
		isFollowing = false;
		if ((previousCorub != null) && (sourceCEScreen.get_CORUB_Value().trim().equals(previousCorub))) {
			isFollowing = true;
		}
		if (sourceCEScreen.get_CORUB_Value().trim().length() == 0) {
			isFollowing = true;
		}
		
		return isFollowing;
	}
	
	/**
	 * creates a redefines cluster (data union description) containing the DA (data call) and the redefined and redefining data
	 * @param dataCallDa - DataCall - call to the DU
	 * @param lastdatacall - DataComponent - redefined data
	 * @param dataCallDaRed - DataCall - call to the redefining data
	 */
	private void createDudA(DataCall dataCallDa, DataComponent lastdatacall, DataCall dataCallDaRed){
		// The union is attached as a single occurrence. The redefined data is listed first, then
		// the redefining one. When lastdatacall is null, the union holds only the redefining
		// element.
		DataUnionDescription dud = KernelFactory.eINSTANCE.createDataUnionDescription();
		dataCallDa.setDataDescription(dud);
		dataCallDa.setMaximumCardinality(1);
		if (lastdatacall != null) {
			dud.getRedefines().add(lastdatacall);
		}
		dud.getRedefines().add(dataCallDaRed);
	}

	/**
	 * creates a redefines cluster (data union description) containing the DA (data call) and the redefined and redefining data
	 * @param dataCallDa - DataCall - call to the DU
	 * @param lastdatacall - DataComponent - redefined data
	 * @param fillerRed - Filler - redefining filler
	 */
	private void createDud(DataCall dataCallDa, DataComponent lastdatacall, Filler fillerRed){
		DataUnionDescription dud = KernelFactory.eINSTANCE.createDataUnionDescription();
		dataCallDa.setDataDescription(dud);
		dataCallDa.setMaximumCardinality(1);
		if (lastdatacall != null) {
			dud.getRedefines().add(lastdatacall);
		}
		dud.getRedefines().add(fillerRed);
	}

	/**
	 * adds the segment in the correct DAD
	 * @param da - DataComponent - the data component
	 * @param dad - DataAggregateDescription - current DAD
	 * @param isDataAggregateDescription - boolean - is a data aggregate description or not
	 * @param dataAggregateDescription - DataAggregateDescription - the DAD
	 * @param numberOfCall - int - number of occurrences
	 * @param isDud - boolean - is DUD or not
	 */
	private void addDataCallIn(DataComponent da, DataAggregateDescription dad, boolean isDataAggregateDescription, DataAggregateDescription dataAggregateDescription, int numberOfCall, boolean isDud){
		// Empty stacks mean no aggregate is open, so the component goes directly into dad. If it
		// is itself an aggregate, that aggregate becomes the first open level.
		if (sdad.isEmpty()) {
			// For a union member, the component is already held by the union, so only the stack
			// bookkeeping is done.
			if (!isDud) {
				dad.getComponents().add(da);
			}
			if (isDataAggregateDescription) {
				sdad.push(dataAggregateDescription);
				snrure.push(numberOfCall);
			}
		} else {
			DataAggregateDescription currentDAD = sdad.pop();
			Integer nru = snrure.pop();
			if (!isDud) {
				currentDAD.getComponents().add(da);
			}
			// A leaf consumes one call at every open level, not just the innermost one. Example:
			// with stacks [A:3, B:2], a leaf goes into B and the counts become [A:2, B:1]. The
			// next leaf goes into B, which closes B, and leaves [A:1]. A third leaf goes into A
			// and empties the stacks.
			if (!isDataAggregateDescription) {
				// With one call left, the popped level is finished and is not pushed back.
				if (nru > 1) {
					sdad.push(currentDAD);
					snrure.push(nru);
				}
				// Stack iterators run from bottom to top, so pushing in visit order keeps the
				// nesting order. Levels whose count reaches zero are dropped.
				Iterator<Integer> itNum = snrure.iterator();
				Iterator<DataAggregateDescription> itDad = sdad.iterator();
				Stack<Integer> tempStackNum = new Stack<Integer>();
				Stack<DataAggregateDescription> tempStackDad = new Stack<DataAggregateDescription>();
				while (itNum.hasNext()) {
					Integer in = itNum.next() - 1;
					DataAggregateDescription tmpDad = itDad.next();
					if (in > 0) {
						tempStackNum.push(in);
						tempStackDad.push(tmpDad);
					}
				}
				snrure = tempStackNum;
				sdad = tempStackDad;
			} else {
				sdad.push(currentDAD);
				sdad.push(dataAggregateDescription);
				snrure.push(nru);
				snrure.push(numberOfCall);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY14)
	 */
	@Override
	public void transform(GY14 labelReport) {				
		// An unknown report code is logged and the segment is skipped.
		PacReport pr = aTe.searchReport(labelReport.get_COFETA_Value().trim(), currentProject);
		if (pr == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY14_RPT_NF, new String[]{labelReport.get_COFETA_Value().trim(),currentProject}), IStatus.ERROR);
			return;
		}
		createLLines(labelReport,pr);
	}
		
	
	
	/**
	 * create Alphanumeric Label Lines (L Lines)
	 * @param labelReport - GY14 - Alphanumeric Label Report
	 * @param pr - PacReport - report on which the label is to be created
	 */
	public void createLLines(GY14 labelReport, PacReport pr) {
		// Any SUITE other than "01" continues the label started by the last "01" segment, so
		// currentLabel must already be set. "04" ends the label and drops its trailing blanks.
		if (!(labelReport.get_SUITE_Value().trim().equals("01"))) {
			currentLabel.setLabel(currentLabel.getLabel().concat(labelReport.get_LIBELL_Value()));
			if (labelReport.get_SUITE_Value().trim().equals("04")) {
				currentLabel.setLabel(trimRight(currentLabel.getLabel()));
			}
		} else {
			PacLabel label = PacbaseFactory.eINSTANCE.createPacLabel();
			if (labelReport.get_SAVED_Value().trim().length() > 0) {
				String jumpType = labelReport.get_SAVED_Value();
				// The enum literal is looked up as "_" plus the code, so "*" becomes "_STAR".
				if ("*".equals(jumpType))
					jumpType = "STAR";
				label.setJumpType(PacLabelJumpTypeValues.get("_"+jumpType));
			}
			try{
				label.setLabelID(labelReport.get_NULIB_Int_Value());
			} catch(NumberFormatException e){
				// Columns 16 to 18 of the raw segment are reported as the line number. The label
				// is not added and currentLabel keeps the previous label, so later continuation
				// lines append to it.
				String lineNumber = labelReport.getCompleteContentForSegment().substring(16, 18);
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY14_NUMERIC_LN, new String[]{pr.getName(), lineNumber, currentProject}), IStatus.ERROR);
				return;
			}
			if (labelReport.get_NUPOL_Value().trim().length() != 0) {
				label.setFontCode(Integer.parseInt(labelReport.get_NUPOL_Value()));
			}
			label.setLabel(labelReport.get_LIBELL_Value());
			pr.getLLines().add(label);
			currentLabel = label;
		}
	}
	
	/**
	 * creates a locked entity from the enter information
	 * @param re - RadicalEntity - entity
	 * @param pacUserCode - String - pac user code
	 * @param computeProjectName - boolean - flag to compute project name
	 * @return - LockedEntity - locked entity
	 */
	public EntitiesInformation.LockedEntity createLockedEntity(RadicalEntity re, String pacUserCode, boolean computeProjectName) {
		String projectName = computeProjectName ? getRealProjectName(re) : re.getProject();
		String designId = re.getDesignId(re.getProject());
		String fullPathName = getPlatformURI(designId);		
		return new EntitiesInformation.LockedEntity(projectName, fullPathName, pacUserCode);
	}
	
	
	/**
	 * Drops trailing characters up to and including ' ', which covers control characters. An
	 * all-blank or empty name gives "". Example: "AB \t" gives "AB".
	 */
	public static String trimRight(String name) {
		int end = (name.length() - 1);
		char[] value = name.toCharArray();

		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String (value, 0, end + 1);
	}

	/**
	 * Also drops trailing underscores. Example: "AB_ _" gives "AB".
	 */
	public static String trimRightUnderscoreAndSpace(String name) {
		int end = (name.length() - 1);
		char[] value = name.toCharArray();

		while ((end >= 0) && (value[end] <= ' ' || value[end] == '_')) {
			end--;
		}
		return new String (value, 0, end + 1);
	}

	/**
	 * Only ASCII a to z are raised to upper case. Accented and other characters pass through
	 * unchanged, independent of locale.
	 */
	public static String transformToUppercase(String name) {
		String min = "abcdefghijklmnopqrstuvwxyz";
		StringBuilder value = new StringBuilder("");
		
		for(int i=0; i<name.length();i++){
			if(min.contains(name.subSequence(i,i+1))){
				value = value.append(name.substring(i, i+1).toUpperCase());
			} else {
				value = value.append(name.substring(i, i+1));
			}
		}
		return value.toString();
	
	}
	
	/**
	 * creates edition lines (EL) from a segment of a category 
	 * @param catReport - GY15 - Category report
	 * @param cat - PacCategory - category on which EL are to be created
	 * @param pr - PacReport - report containing the category
	 * @param firstSegElement - Boolean - true when the segment continues an existing category; only then the comment goes on the edition line
	 */
	public void createEditionLine(GY15 catReport, PacCategory cat, PacReport pr, Boolean firstSegElement){
		Boolean isFirst = false;
		// This is taken before the new line is added, so it tells whether this is the category's
		// first edition line.
		if (cat.getEditionLines().isEmpty()) {
			isFirst = true;
		}
		PacEditionLine el = PacbaseFactory.eINSTANCE.createPacEditionLine();
		Boolean isLineEmpty = false;
		
		if (catReport.get_BLANC3_Value().trim().length() > 0 && firstSegElement) {
			el.setComment(catReport.get_BLANC3_Value().trim());			
		}

		if (catReport.get_SAUT_Value().trim().length() > 0) {
			el.setJump(Integer.parseInt(catReport.get_SAUT_Value()));
		} else {
			el.setJump(0);
		}
		// TYSAU must hold at least one character. Codes other than ' ' and '*' leave the jump type
		// at its default.
		switch (catReport.get_TYSAU_Value().charAt(0)) {
			case ' ':
				el.setJumpType(PacEditionLineJumpTypeValues._NONE_LITERAL);
				break;
			case '*':
				el.setJumpType(PacEditionLineJumpTypeValues._STAR_LITERAL);
				break;
		}

		if (catReport.get_TYCAT_Value().trim().length() == 0) {
			el.setTotalisationType(PacEditionLineTotalisationTypeValues._NONE_LITERAL);
		} else {
			switch (catReport.get_TYCAT_Value().trim().charAt(0)) {
				case '0':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._0_LITERAL);
					break;
				case '1':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._1_LITERAL);
					break;
				case '2':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._2_LITERAL);
					break;
				case '3':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._3_LITERAL);
					break;
				case '4':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._4_LITERAL);
					break;
				case '5':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._5_LITERAL);
					break;
				case '6':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._6_LITERAL);
					break;
				case '7':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._7_LITERAL);
					break;
				case '8':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._8_LITERAL);
					break;
				case '9':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._9_LITERAL);
					break;
				case '*':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._STAR_LITERAL);
					break;
				case 'T':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._T_LITERAL);
					break;
			}
		}
		el.setForeignTotalStructure(catReport.get_CARAC_Value().trim());
		el.setFunctionToPerform(catReport.get_PERFF_Value().trim().concat(catReport.get_PERFS_Value().trim()));
		// A label number is kept only when NDMVT is also filled in.
		if (catReport.get_NDMVT_Value().trim().length() > 0 && catReport.get_NLIB5_Value().trim().length() > 0) {
			el.setLabelID(Integer.parseInt(catReport.get_NLIB5_Value().trim()));
		}
		if (catReport.get_STRUC_Value().trim().length() > 0) {
			el.setStructureID(Integer.parseInt(catReport.get_STRUC_Value().trim()));
		}

		// A line with no total structure, function, jump, label or structure carries nothing. It
		// is still kept when its totalisation type is '*'.
		if (el.getForeignTotalStructure().trim().length() == 0 && el.getFunctionToPerform().trim().length() == 0 && el.getJump() == 0 && catReport.get_NLIB5_Value().trim().length() == 0 && catReport.get_STRUC_Int_Value() == 0) {
			if (el.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._STAR_LITERAL)) {
				isLineEmpty =  false;
				el.setJump(0);
			} else {
				isLineEmpty = true;
			}
		}
		
		// An otherwise empty line is kept when it is the category's first line and has a jump type
		// other than NONE.
		if (isLineEmpty && (!(el.getJumpType().equals(PacEditionLineJumpTypeValues._NONE_LITERAL))) && isFirst ) {
			isLineEmpty = false;
		}

		if (!isLineEmpty) {
			cat.getEditionLines().add(el);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY15)
	 */
	@Override
	public void transform(GY15 catReport) {
		// An unknown report code is logged and the segment is skipped.
		PacReport pr = aTe.searchReport(catReport.get_COFETB_Value().trim(),currentProject);
		if (pr == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY15_RPT_NF, new String[]{catReport.get_COFETB_Value().trim(),currentProject}), IStatus.ERROR);
			return;
		}
		createDLines(catReport,pr);
	}

	/**
	 * creates Standard Categories Lines from the segment
	 * @param catReport - GY15 - Category report
	 * @param pr - PacReport - report on which the category is to be created
	 */
	public void createDLines(GY15 catReport, PacReport pr){
		// A blank CATEG marks report-level settings rather than a category line.
		if (catReport.get_CATEG_Value().trim().length() == 0) {
			// Lines per page is taken only from line number "000".
			if (catReport.get_LIMAX_Int_Value() >= 0 && catReport.get_GR9NULIG_Groupe_Value().get_NULIG_Value().equals("000")) {
				pr.setLinesPerPage(catReport.get_LIMAX_Int_Value());
			}
			if (catReport.get_CARAC_Value().trim().length() > 0) {
				pr.setLineLength(Integer.parseInt(catReport.get_CARAC_Value().trim()));
			}
			String tableSize = catReport.get_PERFF_Value().concat(catReport.get_PERFS_Value());
			// The first table size seen is kept, even a blank one. Later segments cannot replace
			// it.
			if (pr.getTableSize().trim().length() == 0) {
				pr.setTableSize(tableSize);
			}
			if (catReport.get_TYSAU_Value().trim().length() > 0) {
				String writeOption = catReport.get_TYSAU_Value();
				if ("*".equals(writeOption))
					writeOption = "STAR";
				pr.setWriteOption(PacWriteOptionValues.get("_"+writeOption));
			}

			if (catReport.get_BLANC3_Value().trim().length() > 0) {
				if (pr.getEditionComment().trim().length() > 0 ) {
					// Comments accumulate, separated by one space. Conditions below are joined
					// with CRLF instead.
					String comment = pr.getEditionComment().concat(" ");
					pr.setEditionComment(comment.concat(catReport.get_BLANC3_Value().trim()));
				} else {
					pr.setEditionComment(catReport.get_BLANC3_Value().trim());
				}
			}
			if (catReport.get_CONDI_Value().trim().length() > 0) {
				if (pr.getEditionCondition().trim().length() > 0 ) {
					String condition = pr.getEditionCondition().concat("\r\n");
					pr.setEditionCondition(condition.concat(catReport.get_CONDI_Value().trim()));
				} else {
					pr.setEditionCondition(catReport.get_CONDI_Value().trim());
				}
			}
			// The first non-blank section priority wins.
			if (catReport.get_SECTI_Value().trim().length() > 0 && pr.getSectionPriority().trim().length() == 0) {
				pr.setSectionPriority(catReport.get_SECTI_Value().trim());
			}

		} else {
			if (!(pr.getDLines().isEmpty())) {
				@SuppressWarnings("rawtypes")
				Iterator ist = pr.getDLines().iterator();					
				PacCategory cat = null;							
				// Walks to the end to get the most recently added category.
				while(ist.hasNext()){
					cat = (PacCategory) ist.next();
				}
				
				// A different category ID starts a new category, whose first edition line gets no
				// comment (false). The same ID continues the last category.
				if (!(cat.getCategoryID().equals(catReport.get_CATEG_Value().trim()))) {
					PacCategory newcat = PacbaseFactory.eINSTANCE.createPacCategory();
					newcat.setCategoryID(catReport.get_CATEG_Value());
					if (catReport.get_TYCAT_Value().trim().length() == 0) {
						newcat.setCategoryType(PacCategoryTypeValues._NONE_LITERAL);
					} else {
						newcat.setCategoryType(PacCategoryTypeValues.get("_"+catReport.get_TYCAT_Value()));
					}
					if (catReport.get_TYCAT_Value().trim().equals("I") && catReport.get_CARAC_Value().trim().length() != 0) {
						// A repetition that does not parse as a number is left unset.
						try {
							newcat.setRepetition(Integer.parseInt(catReport.get_CARAC_Value()));
						} catch (NumberFormatException e) {
							// no repetition number;
						}
					}
					newcat.setComment(catReport.get_BLANC3_Value().trim());
					newcat.setCategoryCondition(catReport.get_CONDI_Value().trim());
					pr.getDLines().add(newcat);
					this.createEditionLine(catReport, newcat, pr, false);
					return;
				}

				if (catReport.get_CONDI_Value().trim().length() > 0) {
					if (cat.getCategoryCondition().trim().length() > 0 ) {
						String condition = cat.getCategoryCondition().concat("\r\n");
						cat.setCategoryCondition(condition.concat(catReport.get_CONDI_Value().trim()));
					} else {
						cat.setCategoryCondition(catReport.get_CONDI_Value().trim());
					}
				}
				this.createEditionLine(catReport, cat, pr, true);
			} else {
				PacCategory cat = PacbaseFactory.eINSTANCE.createPacCategory();
				cat.setCategoryID(catReport.get_CATEG_Value());
				if (catReport.get_TYCAT_Value().trim().length() == 0) {
					cat.setCategoryType(PacCategoryTypeValues._NONE_LITERAL);
				} else {
					cat.setCategoryType(PacCategoryTypeValues.get("_"+catReport.get_TYCAT_Value()));
				}
				if (catReport.get_TYCAT_Value().trim().equals("I") && catReport.get_CARAC_Value().trim().length() != 0) {
					try {
						cat.setRepetition(Integer.parseInt(catReport.get_CARAC_Value()));
					} catch (NumberFormatException e) {
						// no repetition number;
					}
				}
				if (catReport.get_BLANC3_Value().trim().length() > 0) {
					cat.setComment(catReport.get_BLANC3_Value().trim());
				}
				if (catReport.get_CONDI_Value().trim().length() > 0) {
					cat.setCategoryCondition(catReport.get_CONDI_Value().trim());
				}
				pr.getDLines().add(cat);
				this.createEditionLine(catReport, cat, pr, false);
			}
		}
	}

	
	/**
	 * creates a transfer line from a segment of a structure
	 * @param strReport - GY16 - structure report
	 * @param str - PacStructure - structure on which the transfer is to be created
	 * @param pr - PacReport - report containing the structure 
	 * @param debru - int - beginning of the line the transfer is to be created
	 */
	public void createPacTransfer(GY16 strReport, PacStructure str, PacReport pr, int debru){
		// Seeds the current library at level 1 the first time it is used.
		if (levelLib.isEmpty()) 
			levelLib.put(currentLibrary, 1);
		PacTarget target = PacbaseFactory.eINSTANCE.createPacTarget();
		target.setColumn(debru);
		debColumn = target.getColumn();
		// An existing data element is referenced when one is known for the name in this project.
		// Otherwise a local description is built, using the same picture for the internal, output
		// and input formats.
		DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(strReport.get_CORUB_Value().trim(), currentProject);
		if (targetDataElement == null) {
			DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
			ded.setName(transformToUppercase(strReport.get_CORUB_Value().trim()));
			ded.setLabel(strReport.get_LIRUB_Value().trim());
			PacDataElementDescription pded = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
			pded.setInternalFormat(strReport.get_GRPICTUA_Groupe_Value().getCompleteContentForSegment().trim());
			pded.setOutputFormat(strReport.get_GRPICTUA_Groupe_Value().getCompleteContentForSegment().trim());
			pded.setInputFormat(strReport.get_GRPICTUA_Groupe_Value().getCompleteContentForSegment().trim());
			
			// Blank-when-zero is only ever set to true here, and only when RBWZ is non-blank.
			if (strReport.get_RBWZ_Value().trim().length() > 0) {
				pded.setBlkWhenZero(PacBlankWhenZeroValues._TRUE_LITERAL);
			}
			ded.getExtensions().add(pded);
			target.setDataDescription(ded);
		} else {
			target.setDataDefinition(targetDataElement);
		}
		PacSourceLine sourceLine = PacbaseFactory.eINSTANCE.createPacSourceLine();
		String condition = strReport.get_CONDIE_Value().concat(strReport.get_SUCON_Value());
		sourceLine.setCondition(condition.trim());
		// Only trailing blanks are removed, so the leading spaces of the source stay in place.
		String sourcel = strReport.get_GRRUSOU_Groupe_Value().get_GRRUSOUZ_Groupe_Value().getCompleteContentForSegment().concat(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUI_Value());
		sourceLine.setSource(trimRight(sourcel));
		sourceLine.setOperation(strReport.get_OPERA_Value().trim());
		sourceLine.setWsPrefix(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUW_Value().trim());
		target.getSourceLines().add(sourceLine);
		str.getTargets().add(target);
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY16)
	 */
	@Override
	public void transform(GY16 strReport) {				
		// An unknown report code is logged and the segment is skipped.
		PacReport pr = aTe.searchReport(strReport.get_COFETA_Value().trim(), currentProject);
		if (pr == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY16_RPT_NF, new String[]{strReport.get_COFETA_Value().trim(),currentProject}), IStatus.ERROR);
			return;
		}
		createCELines(strReport,pr);
	} // current Monitor

	/**
	 * Create or update PacReport with Pac structures and source lines. A
	 * PacStructure is created for each different structure. PacTransfer are
	 * created with PacSourceLines.
	 * 
	 * @param strReport
	 *            report line record
	 * @param pr
	 *            current PacReport
	 */
	public void createCELines(GY16 strReport, PacReport pr) {
		// -1 marks "not yet decided". Any non-digit character in DEBRU, blanks included, forces
		// column 0. Only an all-digit value is read through the int getter. An empty value skips
		// the loop and also goes to the int getter.
		int debru = -1;

		for (int i = 0; i < strReport.get_DEBRU_Value().length(); i++) {
			if (!Character.isDigit(strReport.get_DEBRU_Value().charAt(i))) {
				debru = 0;
				break;
			}
		}

		if (debru == -1) {
			debru = strReport.get_DEBRU_Int_Value();
		}

		if (!pr.getCELines().isEmpty()) {
			// one or several CE lines have already been created
			Iterator<?> ist = pr.getCELines().iterator();
			// The loop only serves to reach the last structure in the list. A structure ID that
			// comes back after a different one gets a new PacStructure instead of being merged
			// with its earlier occurrence.
			PacStructure str = null;
			while (ist.hasNext()) {
				str = (PacStructure) ist.next();
			}
			if (strReport.get_STRUC_Int_Value() != str.getStructureID()) {
				// a different structure than the last line in PacReport
				PacStructure newstr = PacbaseFactory.eINSTANCE.createPacStructure();
				newstr.setStructureID(strReport.get_STRUC_Int_Value());
				pr.getCELines().add(newstr);
				createPacTransfer(strReport, newstr, pr, debru);
			} else {
				// Existing targets are searched only when the column equals debColumn. Any other
				// column always starts a new transfer in the current structure.
				if (debru == debColumn) {
					// look for an existing target with the same name and column

					Boolean isTargetCreated = false;
					Iterator<?> itg = str.getTargets().iterator();
					while (itg.hasNext()) {
						PacTarget targetRecup = (PacTarget) itg.next();

						// A target is matched by its data definition name, or by its data
						// description name when it has no definition, and also by column. The loop
						// does not stop at a match, so every matching target gets its own copy of
						// the source line.
						if (targetRecup.getDataDefinition() != null) {

							if (targetRecup.getDataDefinition().getName().equals(strReport.get_CORUB_Value().trim())) {
								if (targetRecup.getColumn() == debru) {
									// a new source line for an existing target
									PacSourceLine sourceLine = PacbaseFactory.eINSTANCE.createPacSourceLine();
									sourceLine.setCondition(trimRight(strReport.get_CONDIE_Value()));
									sourceLine.setContinued(strReport.get_SUCON_Value());
									String sourcel = strReport.get_GRRUSOU_Groupe_Value().get_GRRUSOUZ_Groupe_Value()
											.getCompleteContentForSegment()
											.concat(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUI_Value());
									sourceLine.setSource(trimRight(sourcel));
									sourceLine.setOperation(strReport.get_OPERA_Value().trim());
									sourceLine
											.setWsPrefix(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUW_Value().trim());
									targetRecup.getSourceLines().add(sourceLine);
									isTargetCreated = true;
								}
							}
						} else {
							if ((targetRecup.getDataDescription().getName().equals(strReport.get_CORUB_Value().trim()))
									&& (targetRecup.getColumn() == debru)) {

								PacSourceLine sourceLine = PacbaseFactory.eINSTANCE.createPacSourceLine();
								sourceLine.setCondition(trimRight(strReport.get_CONDIE_Value()));
								sourceLine.setContinued(strReport.get_SUCON_Value());
								String sourcel = strReport.get_GRRUSOU_Groupe_Value().get_GRRUSOUZ_Groupe_Value()
										.getCompleteContentForSegment()
										.concat(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUI_Value());
								sourceLine.setSource(trimRight(sourcel));
								sourceLine.setOperation(strReport.get_OPERA_Value().trim());
								sourceLine.setWsPrefix(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUW_Value().trim());
								targetRecup.getSourceLines().add(sourceLine);
								isTargetCreated = true;
							}
						}
					}
					// New target
					if (!isTargetCreated) {

						createPacTransfer(strReport, str, pr, debru);
					}

				} else {
					createPacTransfer(strReport, str, pr, debru);
				}
			}
		} else {
			// create the first CE line
			PacStructure str = PacbaseFactory.eINSTANCE.createPacStructure();
			str.setStructureID(strReport.get_STRUC_Int_Value());
			pr.getCELines().add(str);
			createPacTransfer(strReport, str, pr, debru);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void transform(GY17 sourceWorking) {

		PacAbstractDialog pad = null;
		PacAbstractDialogServer padCS = null;
		// we search the dialog/Screen related to working
		padCS = aTe.searchDialogServerOrServer(sourceWorking.get_PROGR_Value().trim(), currentProject);
		// Servers and dialog servers are only logged at severity 4. Monitor links are built for
		// dialogs and screens alone.
		if (padCS == null) { // it's not a Server or a dialog server
			pad = aTe.searchDialogOrScreen(sourceWorking.get_PROGR_Value().trim(), currentProject);
			if (pad == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY17_DIA_NF,
						new String[] { sourceWorking.get_PROGR_Value(), currentProject }), 4);

				return;
			}
			updateMonitors(sourceWorking, (PacDialog) pad);

		} else {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY17_DIA_NAV,
					new String[] { sourceWorking.get_PROGR_Value(), currentProject }), 4);
		}

	}

	/**
	 * Creates the link between a Dialog and a Screen
	 * 
	 * 
	 */
	private void updateMonitors(GY17 sourceWorking, PacDialog pad) {
		// Seeds the current library at level 1 when no level has been recorded yet. The same rule
		// is repeated in the data element transform.
		if (levelLib.isEmpty()) {
			// definitions have not been yet created
			levelLib.put(currentLibrary, 1);
		}
		// An "M" line becomes the current monitor only when its screen is found. Later "C" lines
		// attach to lastMonitor, so each "C" line depends on an earlier "M" line in the same scan.
		// If an "M" screen is missing, the "C" lines that follow go to the previous monitor.
		if (sourceWorking.get_SUITE_Value().trim().equals("M")) {
			// creation of a monitor (M level)
			PacDialogMonitor padMonitor = PacbaseFactory.eINSTANCE.createPacDialogMonitor();
			String monitorCode = findScreenCode(sourceWorking.get_GRDLINWD_Groupe_Value().get_NBNIV_Value().trim());
			RadicalEntity re = searchScreen(monitorCode, pad);
			PacScreen monitor = (PacScreen) re;
			if (monitor != null) {
				padMonitor.setMonitor(monitor);
				pad.getMonitors().add(padMonitor);
				lastMonitor = padMonitor;
			}

		}

		if (sourceWorking.get_SUITE_Value().trim().equals("C")) {
			// creation of a call (C level)
			PacDialogMonitor padMonitorSv = lastMonitor;
			PacScreenCalledMonitor screenCalled = PacbaseFactory.eINSTANCE.createPacScreenCalledMonitor();
			String callType = findCallType(sourceWorking.get_GRDLINWD_Groupe_Value().get_NBNIV_Value().trim());
			String screenCode = findScreenCode(sourceWorking.get_GRDLINWD_Groupe_Value().get_NBNIV_Value().trim());
			RadicalEntity re = searchScreen(screenCode, pad);
			PacScreen screen = (PacScreen) re;
			if (screen != null) {
				screenCalled.setPacScreen(screen);
				// The call type letter is turned into an enum literal by adding a leading
				// underscore, for example "N" becomes "_N".
				screenCalled.setCallType(PacDialogMonitorCallTypeValues.get("_" + callType)); //$NON-NLS-1$
				padMonitorSv.getPacScreensCalled().add(screenCalled);
			}

		}
	}

	/**
	 * returns the Screen code contained in GRDLINWD field values
	 * 
	 */
	private String findScreenCode(String compo) {
		// The screen code is the text before the first whitespace, for example "SC01 N" gives
		// "SC01". A value without whitespace is returned whole.
		int end = -1;

		for (int k = 0; k < compo.length(); k++) {
			char charact = compo.charAt(k);
			if (Character.isWhitespace(charact)) {
				end = k;
				break;
			}
		}
		if (end >= 0) {

			return compo.substring(0, end);
		}
		return compo;
	}

	/**
	 * returns the Call type contained in GRDLINWD field values No call type is
	 * equal to a "D" call type
	 * 
	 */
	private String findCallType(String compo) {
		// This is the counterpart of findScreenCode: everything after the first whitespace, so
		// "SC01 N" gives "N". Without whitespace the call type defaults to "D".
		int end = -1;

		for (int k = 0; k < compo.length(); k++) {
			char charact = compo.charAt(k);
			if (Character.isWhitespace(charact)) {
				end = k;
				break;
			}
		}
		if (end >= 0) {

			return compo.substring(end + 1);
		}
		return "D"; //$NON-NLS-1$
	}

	/**
	 * Transforms a GY19 data element record into a DataElement, linked to its
	 * parent data element when it has one.
	 * 
	 */
	@Override
	public void transform(GY19 sourceDataElement) {
		// In scan-only mode data elements are not transformed. The scan is only flagged to stop.
		if (ImportMigration2.onlyScanRQandBIBRES) {
			stopScan = true;
			return;
		}
		String type = "DataElement"; //$NON-NLS-1$
		String code = sourceDataElement.get_CORUB_Value().trim();
		if (!checkCode(code, type))
			return;

		// check if current processed entity is of the same Type of the previous
		// entity
		String parentCode = sourceDataElement.get_CORUG_Value();
		if (parentCode != null)
			parentCode = parentCode.trim();
		// lastDefinitionType and lastDefinitionCode track the family being built. A new code with
		// no parent closes and saves the family. A new code that has a parent keeps the family
		// open, so child elements stay grouped with the element that started it. A change of type
		// saves all pending entities of the previous type.
		if (type.equals(lastDefinitionType)) {
			// processing Dataelements
			if (!(code.equals(lastDefinitionCode))) {
				// different code
				if (parentCode == null || parentCode.length() == 0) {
					// Different records, save and clear the current entity
					endOfFamilyElement();
					saveAndRemove(type);
					lastDefinitionCode = code;
				}
			}
		} else {
			// different family - save and clear the current entity
			savePreviousDifferentTypeEntities();
			lastDefinitionType = type;
			lastDefinitionCode = code;
		}

		// The origin library is looked up with the element code followed by the three-character
		// library code. An unknown key is logged at severity 1 and the record is skipped.
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("RUB", //$NON-NLS-1$
				(sourceDataElement.get_CORUB_Value().trim().concat(getCurrentLibrary3chars())));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY19_DEL_ORI,
					new String[] { sourceDataElement.get_CORUB_Value(), currentLibrary, currentProject }),
					1);
			return;
		}
		DataElement targetDataElement = aTe.searchDataElement(sourceDataElement.get_CORUB_Value().trim(),
				currentProject);

		// Only missing data elements are built. A record for an element that already exists in the
		// project changes nothing.
		if (targetDataElement == null) {
			// DataElement doesn't exist and must be created
			targetDataElement = KernelFactory.eINSTANCE.createDataElement();
			// we set description (Name, label, library, Location,
			// implementation)
			targetDataElement.setName(transformToUppercase(sourceDataElement.get_CORUB_Value().trim()));
			targetDataElement.setLabel(trimRight(sourceDataElement.get_LIRU_Value()));
			targetDataElement.setLocation(ImportMigration2.locationName);
			targetDataElement.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(targetDataElement);

			PacDataElement pacDefinition = PacbaseFactory.eINSTANCE.createPacDataElement();
			pacDefinition.setAlias(sourceDataElement.get_CORUB_Value().trim()); // Alias
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);

			pacDefinition.setGenerationParameter(lib);

			targetDataElement.getExtensions().add(pacDefinition);
			DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
			targetDataElement.setDataDescription(ded);
			PacDataElementDescription pdd = PacbaseFactory.eINSTANCE.createPacDataElementDescription();

			// Data element without parent
			if (sourceDataElement.get_CORUG_Value().trim().length() == 0) {
				if (sourceDataElement.get_PICTUA_Value() != null) {
					if (sourceDataElement.get_SUPIC_Value().trim().length() > 0) {
						pdd.setBlkWhenZero(PacBlankWhenZeroValues._TRUE_LITERAL);
					} else {
						pdd.setBlkWhenZero(PacBlankWhenZeroValues._FALSE_LITERAL);
					}
					pdd.setOutputFormat(sourceDataElement.get_PICTUA_Value().trim());
				}
				if (sourceDataElement.get_PICTUI_Value() != null) {
					pdd.setInternalFormat(sourceDataElement.get_PICTUI_Value().trim());
					pdd.setInternalUsage(
							PacDataElementInternalUsageValues.get("_" + sourceDataElement.get_USAGEI_Value())); //$NON-NLS-1$
				}
				if (sourceDataElement.get_PICTUE_Value() != null) {
					pdd.setInputFormat(sourceDataElement.get_PICTUE_Value().trim());
				}
			}
			pdd.setType(PacDataElementTypeValues.get("_" + sourceDataElement.get_TYRUB_Value())); //$NON-NLS-1$
			DataElement dem = null;
			PacDataElementDescription pdemd = null;
			if (sourceDataElement.get_CORUG_Value() != null && sourceDataElement.get_CORUG_Value().trim().length() > 0) {
				// Search for the parent data element in the current project
				dem = aTe.searchDataElementInProject(parentCode, currentProject);

				// When importing from a journal, the parent may only exist in the workspace. It is
				// resolved in the split project of the new element, or in the current project when
				// there is none.
				if (dem == null && isImportFromJournal()) {
					// the parent data element may already exist in the
					// workspace
					ImportMigration2.getEntitiesInfo().getNewDataElementFor(parentCode, currentProject);
					String splitProject = getSplitProject(targetDataElement);
					if (splitProject == null)
						splitProject = currentProject;
					dem = (DataElement) PTModelService.resolveResource(splitProject, "", parentCode, //$NON-NLS-1$
							DATA_ELEMENT_EXTENSION);

				}
				if (levelLib.isEmpty()) {
					levelLib.put(currentLibrary, 1);
				}
				if (dem != null) { // the parent data element was found
					// A label equal to the parent's label is blanked so the label is taken from
					// the parent.
					if (ModelTransformation2.trimRight(dem.getLabel())
							.equals(ModelTransformation2.trimRight((sourceDataElement.get_LIRU_Value())))) {
						targetDataElement.setLabel(""); //$NON-NLS-1$
						targetDataElement.getDataDescription().setLabel(""); //$NON-NLS-1$
					}

					// Test the values with the values of the parent
					Iterator<?> elements = dem.getDataDescription().getExtensions().iterator();
					while (elements.hasNext()) {
						// Every extension of the parent description is cast to
						// PacDataElementDescription. Values equal to the parent's are left unset
						// or marked as inherited, so only real differences are stored on the
						// child.
						pdemd = (PacDataElementDescription) elements.next();
						if (!((sourceDataElement.get_PICTUI_Value().trim()).equals(pdemd.getInternalFormat())))
							pdd.setInternalFormat(sourceDataElement.get_PICTUI_Value().trim());
						if (sourceDataElement.get_USAGEI_Value().trim().length() > 0) {
							if (!(PacDataElementInternalUsageValues
									.get("_" + sourceDataElement.get_USAGEI_Value())) //$NON-NLS-1$
											.equals(pdemd.getInternalUsage())) {
								pdd.setInternalUsage(PacDataElementInternalUsageValues
										.get("_" + sourceDataElement.get_USAGEI_Value())); //$NON-NLS-1$
							} else {
								pdd.setInternalUsage(PacDataElementInternalUsageValues._INHERITED_LITERAL);
							}
						} else {
							pdd.setInternalUsage(PacDataElementInternalUsageValues._INHERITED_LITERAL);
						}

						if (!((sourceDataElement.get_PICTUE_Value().trim()).equals(pdemd.getInputFormat())))
							pdd.setInputFormat(sourceDataElement.get_PICTUE_Value().trim());

						if (!((sourceDataElement.get_PICTUA_Value().trim()).equals(pdemd.getOutputFormat())))
							pdd.setOutputFormat(sourceDataElement.get_PICTUA_Value().trim());

						// "&" or "*" forces blank-when-zero off. Any other non-blank SUPIC sets it
						// on, or marks it inherited when the parent already has it on. A blank
						// SUPIC always means inherited.
						if (sourceDataElement.get_SUPIC_Value().trim().length() > 0) {
							if (sourceDataElement.get_SUPIC_Value().trim().equals("&") //$NON-NLS-1$
									|| sourceDataElement.get_SUPIC_Value().trim().equals("*")) //$NON-NLS-1$
								pdd.setBlkWhenZero(PacBlankWhenZeroValues._FALSE_LITERAL);
							else {
								if (pdemd.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL))
									pdd.setBlkWhenZero(PacBlankWhenZeroValues._INHERITED_LITERAL);
								else
									pdd.setBlkWhenZero(PacBlankWhenZeroValues._TRUE_LITERAL);
							}
						} else
							pdd.setBlkWhenZero(PacBlankWhenZeroValues._INHERITED_LITERAL);

						pdd.setParent(dem);
						if (pdd.getType().equals(pdemd.getType()))
							pdd.setType(PacDataElementTypeValues._INHERITED_LITERAL);

					}
				} else {
					String parentName = (sourceDataElement.get_CORUG_Value().trim());

					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY19_DEL_NF_FOR_DEL,
							new String[] { parentName, sourceDataElement.get_CORUB_Value().trim(), currentProject }),
							4);
				}

			}

			// The description extension must be attached before the type is normalized, because
			// the normalized type is derived from the final pdd values.
			targetDataElement.getDataDescription().getExtensions().add(pdd);
			ded.setType(PacTypeConverter.normalize(pdd));
			transformCommonInformations(sourceDataElement.get_DEFSYN_Value().trim(), targetDataElement, currentLibrary);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void transform(GY2G sourceSS) {
		// The segment key is the segment code followed by the three-character library code.
		// Records with an unknown origin library are ignored without a log entry.
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", //$NON-NLS-1$
				(sourceSS.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim())
						.concat(getCurrentLibrary3chars()));
		if (oriLibrary != null) {

			DataAggregate targetSegment = aTe.searchAbstractSegment(
					sourceSS.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);

			if (targetSegment != null) {
				PacDataAggregate pda = null;
				Iterator<?> extensions = targetSegment.getExtensions().iterator();
				while (extensions.hasNext()) {
					Object ob = extensions.next();
					if (ob instanceof PacDataAggregate) {
						pda = (PacDataAggregate) ob;
						break;
					}
				}

				// Segments that have no PacDataAggregate extension cannot hold sub-schema lines,
				// so the record is dropped.
				if (pda == null) {
					return;
				}

				PacSubSchemaSubSystemDefinition pSubSSDef = PacbaseFactory.eINSTANCE
						.createPacSubSchemaSubSystemDefinition();
				// NUSCY must be numeric, otherwise Integer.parseInt throws NumberFormatException
				// and the record is not added.
				pSubSSDef.setNumber(Integer.parseInt(sourceSS.get_NUSCY_Value()));
				// Only "S" maps to the S line type. Every other value, blank included, becomes Y.
				pSubSSDef.setTableLineType(
						(sourceSS.get_TYDSD_Value().equals("S")) ? PacTableLineTypeValues._S_LITERAL : PacTableLineTypeValues._Y_LITERAL); //$NON-NLS-1$
				pSubSSDef.setSubSchemaOrSystemName(sourceSS.get_LISTD_Value());
				pSubSSDef.setMaxOccurrencesNumber(sourceSS.get_NBENR_Int_Value());

				pda.getSsLines().add(pSubSSDef);
			} else {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF,
						new String[] { sourceSS.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(),
								currentProject }),
						4);
			}
		}
	}

  /**
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY2H)
   */
  @Override
  public void transform(GY2H sourceCS) {

    String oriLibrary = null;
    String code = sourceCS.get_COECR_Value().trim();
    // A code longer than two characters is looked up as a screen ("ECR"), otherwise as a dialog
    // ("DIA"). The key is the code followed by the current 3-char library code.
    if (code.length() > 2) {
      oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(SCREEN_TYPE, code.concat(getCurrentLibrary3chars()));
    } else {
      oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("DIA", code.concat(getCurrentLibrary3chars()));
    }

    // Check if originating library of the source program belongs to one of the monitored libraries
    if (oriLibrary != null) {
      RadicalEntity entityO;
      entityO = aTe.searchEntityForTypeO(code, getCurrentLibrary3chars(), currentProject);
      if (entityO == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_ECR_NF, new String[] {code, currentProject}), 4);
        return;
      }
      if (entityO instanceof PacDialogFolder) {
        PacDialogFolder dialogFolder = (PacDialogFolder) entityO;
        String segmentInLib = sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim();
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentInLib, currentProject);
        // A missing data aggregate is only logged. The description type, external name and code in
        // folder are set either way.
        if (dag == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR,
              new String[] {segmentInLib, code, currentProject}), 4);
        } else {
          dialogFolder.setBuffer(dag);
        }
        dialogFolder.setBufferDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
        dialogFolder.setBufferExternalName(sourceCS.get_NOMEXT_Value().trim());
        String segmentCode = sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim();
        dialogFolder.setBufferCodeInFolder(segmentCode);
      } else if (entityO instanceof PacFolder) {
        createCSLinesForFolder(sourceCS, (PacFolder) entityO);
      } else if (entityO instanceof PacAbstractDialogFolderView) {
        String node = sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim();
        PacAbstractDialogFolderView padfv = (PacAbstractDialogFolderView) entityO;
        padfv.getComposition().add(node);
      } else if (entityO instanceof PacAbstractDialog) {
        PacAbstractDialog pad = (PacAbstractDialog) entityO;
        PacDialogTypeValues dialogType = pad.getDialogType();
        // A screen whose type is inherited takes the dialog type of its dialog. This decides
        // whether the program tree or the client tree is built.
        if (pad instanceof PacScreen && dialogType.equals(PacDialogTypeValues._INHERITED_LITERAL)) {
          dialogType = ((PacScreen) pad).getDialog().getDialogType();
        }
        if (dialogType.equals(PacDialogTypeValues._NONE_LITERAL) || dialogType.equals(PacDialogTypeValues._MW_LITERAL)) {
          // Screen is either non dialogal or of type MW, in which case we have to create the structure of the underlying program of the
          // screen. This structure is a tree.
          createCSLines(sourceCS, pad);
        } else
          // Screen is dialogal, in which case we have to create the structure of the client of the screen. This structure is a tree.
          createCSLinesForClient(sourceCS, pad);

      } else if (entityO instanceof PacAbstractDialogServer) {
        PacAbstractDialogServer padCS = (PacAbstractDialogServer) entityO;
        createCSLinesForServer(sourceCS, padCS);
      }

    }
  }

  /**
   * Create the Client or Server part of the screen/folder structure.<br>
   * The GY2H segment describes a node of this tree structure.
   * 
   * @param sourceCS
   *          The GY2H segment
   * @param folder
   *          The container being analyzed
   */
  private void createCSLinesForFolder(GY2H sourceCS, PacFolder folder) {
    // Get node code
    String node = sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim();

    // Get line number
    String lineNumber = sourceCS.get_GR9NULIG_Groupe_Value().getCompleteContentForSegment().trim();

    // Get parent node code
    String parentNodeCode = sourceCS.get_COSEGR_Value();

    // Get node type
    String nodeType = sourceCS.get_ORGA_Value().trim();

    // Get server code
    String serverCode = sourceCS.get_NOMEXT_Value().trim();

    String logicalView = sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim();

    // Line number "00" defines a node of the folder tree. Any other line number adds a display key
    // to a node already created, found by its code.
    if ("00".equals(lineNumber)) {
      // Create a Client Screen structure. This structure is a tree. This case is a node.
      PacAbstractNode pan;
      if ("R".equals(nodeType)) {
        pan = PacbaseFactory.eINSTANCE.createPacRootNode();
      } else {
        PacChildNode childNode = PacbaseFactory.eINSTANCE.createPacChildNode();
        pan = childNode;
        // The enum literals are looked up by the segment value prefixed with "_", so the segment
        // value must match a literal name exactly.
        childNode.setTypeNode(PacTypeNodeValues.get("_" + nodeType));
        childNode.setCardinality(PacCardinalityValues.get("_" + sourceCS.get_NIVST_Value().trim()));
        childNode.setSubschema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value()));
      }

      pan.setNodeCode(node);
      // PAN_SRVR_ID
      PacAbstractDialogServer pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(serverCode, currentProject);
      // A missing server is logged and the node is still created. A server that is not a PacServer
      // is left unset without a log.
      if (pads == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SERVER_NF_IN_FO,
            new String[] {serverCode, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
      } else {
        if (pads instanceof PacServer) {
          pan.setPacServer((PacServer) pads);
        }
      }
      // PAN_BUFFER
      DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(logicalView, currentProject);
      if (dag == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_LV_NF_IN_FO,
            new String[] {logicalView, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
      } else {
        pan.setLogicalView(dag);
      }

      // Search if this node is a parent

      // this and the parent were already set so we can start to set the children of this node.
      if (folderChildren != null) {
        // Children that arrived before this node wait in folderChildren under the key parent code
        // + folder name + 3-char library code. The same key is rebuilt here from this node's code
        // so they are attached now, and the entry is removed so they are neither attached twice
        // nor still found among the pending nodes.
        String key = node + folder.getName() + getCurrentLibrary3chars();
        if (folderChildren.containsKey(key)) {
          List<PacChildNode> list = folderChildren.get(key);
          Iterator<PacChildNode> childrenIter = list.iterator();
          while (childrenIter.hasNext()) {
            PacChildNode pacChildNode = childrenIter.next();
            if (pan instanceof PacRootNode) {
              ((PacRootNode) pan).getChildNodes().add(pacChildNode);
            } else if (pan instanceof PacChildNode) {
              ((PacChildNode) pan).getChildNodes().add(pacChildNode);
            }

          }
          folderChildren.remove(key);
        }
      }

      if ("R".equals(nodeType)) {
        folder.setPacRootNode((PacRootNode) pan);
      } else {
        // PAN
        // PAN_PAN
        PacAbstractNode parentNode = findFolderNode(folder, parentNodeCode);
        // The parent may come in a later segment. The child is then parked under its parent's key
        // and picked up when the parent's "00" line is processed. Only non-"R" nodes reach here,
        // so the cast to PacChildNode holds.
        if (parentNode == null) {
          // parent isn't create yet but it exists(the stucture screen is valid) so we will add this in a structure to add him later
          if (folderChildren == null) {
            folderChildren = new HashMap<String, List<PacChildNode>>();
          }
          String key = parentNodeCode + folder.getName() + getCurrentLibrary3chars();
          if (!folderChildren.containsKey(key)) {
            List<PacChildNode> list = new ArrayList<PacChildNode>(1);
            list.add((PacChildNode) pan);
            folderChildren.put(key, list);
          } else {
            List<PacChildNode> list = folderChildren.get(key);
            list.add((PacChildNode) pan);
          }
        } else {
          // parent exist so we put him in his children
          if (parentNode instanceof PacRootNode) {
            ((PacRootNode) parentNode).getChildNodes().add(pan);
          } else if (parentNode instanceof PacChildNode) {
            ((PacChildNode) parentNode).getChildNodes().add(pan);
          }
        }
      }
    }

    else {
      // Create a Client Screen structure. This structure is a tree. This case is a element.
      PacAbstractNode pan = findFolderNode(folder, node);
      if (pan != null) {
        String source = sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment().trim();
        String key = sourceCS.get_CLENM_Value().trim();

        PacNodeDisplayKey pndk = PacbaseFactory.eINSTANCE.createPacNodeDisplayKey();
        // PAN_PNDKS_D1S

        DataElement sourceDE = ImportMigration2.getEntitiesInfo().getNewDataElementFor(source, currentProject);
        if (sourceDE == null) {

          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_DE_NF_IN_FO,
              new String[] {source, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
        } else {
          pndk.setDataElementSource(sourceDE);
        }
        // PAN_PNDKS_ID
        DataElement keyDE = ImportMigration2.getEntitiesInfo().getNewDataElementFor(key, currentProject);
        if (keyDE == null) {

          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_DE_NF_IN_FO,
              new String[] {key, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
        } else {
          pndk.setDataElementKey(keyDE);
        }
        ((PacChildNode) pan).getDisplayKeys().add(pndk);
      }
    }
  }

  /**
   * Search among the children of a folder a node with the code node pass in parameters.
   * 
   * @param folder
   * @param nodeCodeToFind
   * @return The node searched else null
   */
  private PacAbstractNode findFolderNode(PacFolder folder, String nodeCodeToFind) {
    // The root tree is searched first, then every node still waiting for its parent, so a child
    // can be linked under a parent that is itself still pending.
    PacAbstractNode pan = folder.getPacRootNode();
    if (pan != null) {
      PacAbstractNode foundNode = findFolderNode(pan, nodeCodeToFind);
      if (foundNode != null) {
        return foundNode;
      }
    }
    PacAbstractNode foundNode;
    if (folderChildren != null) {
      Iterator<List<PacChildNode>> allNodesIter = folderChildren.values().iterator();
      while (allNodesIter.hasNext()) {
        List<PacChildNode> list = allNodesIter.next();
        Iterator<PacChildNode> childrenNodeIter = list.iterator();
        while (childrenNodeIter.hasNext()) {
          PacChildNode pacChildNode = childrenNodeIter.next();
          foundNode = findFolderNode(pacChildNode, nodeCodeToFind);
          if (foundNode != null) {
            return foundNode;
          }

        }
      }

    }
    return null;
  }

  /**
   * Parse the children list and the children of the children (recursively) of a node to find a node corresponding to a code
   * 
   * @param pan
   *          Abstract node to analyze
   * @param nodeCodeToFind
   *          The node code that we are looking for
   * @return the corresponding node, null otherwise
   */
  private PacAbstractNode findFolderNode(PacAbstractNode pan, String nodeCodeToFind) {
    if (pan == null) {
      return null;
    }

    // The search is depth-first, and the first node whose code matches is returned.
    if (nodeCodeToFind.equals(pan.getNodeCode())) {
      return pan;
    }

    // Loop on children if any
    EList<?> list = null;
    if (pan instanceof PacRootNode) {
      list = ((PacRootNode) pan).getChildNodes();
    } else if (pan instanceof PacChildNode) {
      list = ((PacChildNode) pan).getChildNodes();
    }
    Iterator<?> it = list.iterator();

    while (it.hasNext()) {
      PacChildNode child = (PacChildNode) it.next();
      PacAbstractNode foundNode = findFolderNode(child, nodeCodeToFind);
      if (foundNode != null) {
        return foundNode;
      }
    }

    return null;
  }

  /**
   * Creation of the CS Lines
   */

  private void createCSLines(GY2H sourceCS, PacAbstractDialog pad) {

    // Level 1 is recorded for the current library only while no library has a level yet.
    if (levelLib.isEmpty()) {
      levelLib.put(currentLibrary, 1);
    }

    // Segment call line
    if (sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim().length() > 0) {

      // A non-blank segment group makes this a segment call. Otherwise a data element call is
      // built below.
      PacCSLineSegmentCall csseg = (PacbaseFactory.eINSTANCE).createPacCSLineSegmentCall();

      // The code comes from the GRCOSEGE group, while the branch test and the aggregate lookup use
      // GRCOSEG.
      csseg.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());

      if (sourceCS.get_ICAT_Value().trim().length() == 0) {

        csseg.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);

      }
      else {

        // A non-blank code is looked up as a literal named "_" plus the code. A blank code maps to
        // NONE.
        csseg.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));

      }

      csseg.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());

      if (sourceCS.get_ACCESS_Value().trim().length() == 0) {

        csseg.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);

      }
      else {

        csseg.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));

      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
        csseg.setReceptionUse(PacScreenReceptionUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
        csseg.setDisplayUse(PacScreenDisplayUseValues._NONE_LITERAL);
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
        csseg.setDisplayUse(PacScreenDisplayUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
      }

      // Only trailing blanks are removed, so leading blanks stay part of these codes.
      csseg.setPreviousSegmentCode(ModelTransformation2.trimRight(sourceCS.get_COSEGR_Value()));
      csseg.setAccessKeySource(ModelTransformation2.trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));

      // Looking for an existing data element
      String dataElementToSearch = ModelTransformation2.transformToUppercase(sourceCS.get_CLENM_Value().trim());
      // The lookup key is upper-cased. If no data element is found, that key is stored as the
      // access key, so exactly one of access key and data element is set.
      DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch, currentProject);
      if (de == null) {
        csseg.setAccessKey(dataElementToSearch);
      }
      else {
        csseg.setDataElement(de);
      }

      if (sourceCS.get_TOPRUP_Value().trim().length() == 0) {
        csseg.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
      }
      else {
        csseg.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
      }

      // Unlike the data element branch, organization is set here even when the code is blank.
      csseg.setOrganization(PacScreenOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));

      if (sourceCS.get_DESCR_Value().trim().length() == 0) {
        csseg.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
      }
      else {
        csseg.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
      }

      String blockOrganization = "CDIMNOPQRS247";

      // Looking for an existing PacBlockBase
      String externalName = sourceCS.get_NOMEXT_Value().trim();

      // An empty organization code also enters this block, because every string contains the empty
      // string.
      if (blockOrganization.contains(sourceCS.get_ORGA_Value().trim())) {

        // Record type value
        String extZone = ModelTransformation2.trimRight(sourceCS.get_NOMEXT_Value());
        // The record type is taken from the 8th character (index 7) of the right-trimmed external
        // name zone. Names shorter than 8 characters have none.
        String recordTypeValue = null;
        if (extZone.length() >= 8) {
          recordTypeValue = extZone.substring(7, 8);
        }

        int lastBlankIndex = externalName.lastIndexOf(' ');
        if (lastBlankIndex != -1) {

          // The record type is set only when the last blank is the second-to-last character of the
          // trimmed name and the 8th character of the right-trimmed zone is V or T. For "DBD001 V"
          // the last blank is at 6, the length is 8 and the 8th character is 'V', so the type is V
          // and the name becomes "DBD001". A blank elsewhere still cuts the name at that blank but
          // leaves the record type unset.
          if ((lastBlankIndex == externalName.length() - 2) && (("V".equals(recordTypeValue) || ("T".equals(recordTypeValue))))) {
            csseg.setRecordTypeValue(PacScreenRecordTypeValues.get("_" + recordTypeValue)); // Set record type value
          }
          externalName = externalName.substring(0, lastBlankIndex).trim();
        }
        else {
          csseg.setRecordTypeValue(PacScreenRecordTypeValues._NONE_LITERAL);
        }

        // The block base code is at most the first 6 characters of the name with its suffix
        // stripped, so "ABCDEFGH" gives "ABCDEF". A block base that is not found is not set, and
        // no error is logged.
        String dbdCode = externalName;
        if (externalName.length() > 6) {
          dbdCode = externalName.substring(0, 6);
        }
        PacBlockBase pbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(dbdCode, currentProject);
        if (pbb != null) {
          csseg.setBlockBase(pbb);
        }

      }

      // The name is stored after any record type suffix has been stripped. Blank names are not
      // stored.
      if (externalName.trim().length() != 0) {
        csseg.setExternalName(externalName);
      }

      // Looking for an existing data aggregate
      DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
      // A missing segment is logged, but the line is still added without a segment.
      if (dag == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
              sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
      }
      else {
        csseg.setSegment(dag);
      }

      if ((sourceCS.get_NUSSC_Value().trim().length() > 0)) {
        csseg.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
      }

      if (sourceCS.get_NIVST_Value().trim().length() > 0) {
        // A non-numeric level makes parseInt throw before the line is added.
        csseg.setGenerateLevel(Integer.parseInt(sourceCS.get_NIVST_Value().trim()));
      }


      pad.getCSLines().add(csseg);

    }
    else {

      // Blank generation limit, control break, organization and description are left unset here
      // rather than set to NONE.
      PacCSLineDataElementCall csde = (PacbaseFactory.eINSTANCE).createPacCSLineDataElementCall();

      csde.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());

      if (sourceCS.get_ICAT_Value().trim().length() == 0) {

        csde.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);

      }
      else {

        csde.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));

      }

      csde.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());

      if (sourceCS.get_ACCESS_Value().trim().length() > 0) {
        csde.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
        csde.setReceptionUse(PacScreenReceptionUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
        csde.setDisplayUse(PacScreenDisplayUseValues._NONE_LITERAL);
      }

      if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
        csde.setDisplayUse(PacScreenDisplayUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
      }

      csde.setPreviousSegmentCode(ModelTransformation2.trimRight(sourceCS.get_COSEGR_Value()));
      csde.setAccessKeySource(ModelTransformation2.trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));

      // Looking for an existing data element
      String dataElementToSearch = ModelTransformation2.transformToUppercase(sourceCS.get_CLENM_Value().trim());
      DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch, currentProject);
      if (de == null) {
        csde.setAccessKey(dataElementToSearch);
      }
      else {
        csde.setDataElement(de);
      }

      if (sourceCS.get_TOPRUP_Value().trim().length() > 0) {
        csde.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
      }

      if (sourceCS.get_ORGA_Value().trim().length() > 0) {
        csde.setOrganization(PacScreenOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));
      }

      if (sourceCS.get_DESCR_Value().trim().length() > 0) {
        csde.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
      }

      if (sourceCS.get_NOMEXT_Value().trim().length() > 0) {
        // The whole right-trimmed name is kept, with no record type or block base handling.
        csde.setExternalName(ModelTransformation2.trimRight(sourceCS.get_NOMEXT_Value()));
      }

      if ((sourceCS.get_NUSSC_Value().trim().length() > 0)) {
        csde.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
      }

      if (sourceCS.get_NIVST_Value().trim().length() > 0) {
        csde.setGenerateLevel(Integer.parseInt(sourceCS.get_NIVST_Value().trim()));
      }

      pad.getCSLines().add(csde);

    }
  }

  /**
   * Creation of the CS Lines
   */
  private void createCSLinesForServer(GY2H sourceCS, PacAbstractDialogServer padCS) {

    if (levelLib.isEmpty()) {
      levelLib.put(currentLibrary, 1);
    }

    // A single usage and organization object is built before branching and attached to whichever
    // line is created.
    PacServerUsageAndOrganization psuo = (PacbaseFactory.eINSTANCE).createPacServerUsageAndOrganization();

    // Organization is set even when the code is blank.
    psuo.setOrganization(PacServerOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));

    if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
      psuo.setReceptionUse(PacServerReceptionUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
    }

    if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
      psuo.setDisplayUse(PacServerDisplayUseValues._NONE_LITERAL);
    }

    if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
      psuo.setDisplayUse(PacServerDisplayUseValues.get("_" + sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
    }

    // X and 2 give a server call, S gives a logical view call, and any other code gives a segment
    // or data element call.
    if (sourceCS.get_ORGA_Value().trim().equals("X") || sourceCS.get_ORGA_Value().trim().equals("2") || sourceCS.get_ORGA_Value().trim().equals("S")) {

      if (sourceCS.get_ORGA_Value().trim().equals("X") || sourceCS.get_ORGA_Value().trim().equals("2")) {// Server call case

        PacCSLineServerCall cssc = (PacbaseFactory.eINSTANCE).createPacCSLineServerCall();

        updateCSLine(sourceCS, cssc, padCS);

        cssc.setServerUsageAndOrganization(psuo);

        // Looking for an existing server
        PacAbstractDialogServer pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(sourceCS.get_NOMEXT_Value().trim(), currentProject);
        if (pads == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SRV_NF_IN_SRV, new String[] { sourceCS.get_NOMEXT_Value().trim(),
                sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }
        else {
          // A call to the server under construction refers to padCS itself rather than to the
          // instance returned by the lookup. The result must be a PacServer, or the cast throws.
          if (pads.getName().equals(padCS.getName())) {
            pads = padCS;
          }
          cssc.setServer((PacServer) pads);
        }

        // Looking for an existing data aggregate, if there is one
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        // A missing segment is logged, and the server call line is still added.
        if (dag == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_SRV, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
                sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }
        else {
          cssc.setSegment(dag);
        }

        cssc.setServerUsageAndOrganization(psuo);
        padCS.getCSLines().add(cssc);
      }

      if (sourceCS.get_ORGA_Value().trim().equals("S")) { // Logical view case

        PacCSLineLogicalViewCall cslv = (PacbaseFactory.eINSTANCE).createPacCSLineLogicalViewCall();

        updateCSLine(sourceCS, cslv, padCS);

        cslv.setServerUsageAndOrganization(psuo);

        // External name
        String externalName = sourceCS.get_NOMEXT_Value().trim();

        if (externalName.trim().length() != 0) {
          cslv.setExternalName(externalName);
        }

        // Looking for an existing logical view (data aggregate)
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        if (dag != null) {
          PacDataAggregate pad = null;
          Iterator<?> elements = dag.getExtensions().iterator();
          while (elements.hasNext()) {
            pad = (PacDataAggregate) elements.next();
          }
          if (pad != null) {
            // Only the last extension is kept by the loop above, and only that one is checked. A
            // non-V type logs an error and returns without adding the line. When there are no
            // extensions, the view is set with no type check.
            if (!pad.getDataAggregateType().equals(PacDataAggregateTypeValues._V_LITERAL)) {
              logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_LV_NF_IN_SRV, new String[] {
                  sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
                  sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
              return;
            }
          }
          cslv.setLogicalView(dag);
        }
        else {
          // An unknown logical view is logged, but the line is still added without a view.
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_LV_NF_IN_SRV, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
              sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }

        cslv.setServerUsageAndOrganization(psuo);
        padCS.getCSLines().add(cslv);
      }

    }
    else {// Element or segment call

      if (sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim().length() > 0) {

        PacCSLineSegmentCall csseg = (PacbaseFactory.eINSTANCE).createPacCSLineSegmentCall();

        updateCSLine(sourceCS, csseg, padCS);

        // Looking for an existing PacBlockBase
        String externalName = sourceCS.get_NOMEXT_Value().trim();
        // Only organizations H and D refer to a block base in this method.
        String blockOrganization = "HD";

        if (blockOrganization.contains(sourceCS.get_ORGA_Value().trim())) {

          // Record type value
          if ((sourceCS.get_ORGA_Value().trim().equals("H"))) {

            int lastBlankIndex = externalName.lastIndexOf(' ');
            // The suffix is read straight from the trimmed external name, not from the 8th
            // character. "DBD001 T" gives type T and name "DBD001". Any other form gives NONE and
            // leaves the name unchanged.
            if (lastBlankIndex != -1 && lastBlankIndex == externalName.length() - 2 && (externalName.charAt(lastBlankIndex + 1) == 'V' || externalName.charAt(lastBlankIndex + 1) == 'T')) {
              csseg.setRecordTypeValue(PacScreenRecordTypeValues.get("_" + externalName.substring(lastBlankIndex + 1)));
              externalName = externalName.substring(0, lastBlankIndex);
            }
            else {
              csseg.setRecordTypeValue(PacScreenRecordTypeValues._NONE_LITERAL);
            }

          }

          String dbdCode = externalName;
          if (externalName.length() > 6) {
            dbdCode = externalName.substring(0, 6);
          }
          PacBlockBase pbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(dbdCode, currentProject);
          if (pbb != null) {
            csseg.setBlockBase(pbb);
          }

        }

        if (externalName.trim().length() != 0) {
          csseg.setExternalName(externalName);
        }

        // Looking for an existing data aggregate, if there is one
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        if (dag == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_SRV, new String[] { sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
              sourceCS.get_COECR_Value().trim(), currentProject }), IStatus.ERROR);
        }
        else {
          csseg.setSegment(dag);
        }

        csseg.setServerUsageAndOrganization(psuo);
        padCS.getCSLines().add(csseg);

      }
      else {

        // Here only the common fields and the usage object are set. No data element lookup is
        // made.
        PacCSLineDataElementCall csde = (PacbaseFactory.eINSTANCE).createPacCSLineDataElementCall();

        updateCSLine(sourceCS, csde, padCS);

        csde.setServerUsageAndOrganization(psuo);

        padCS.getCSLines().add(csde);
      }
    }
  }

	/**
	 * Update properties shared between different types of display line from the source one
	 * @param sourceCS the source line
	 * @param cs the display line to update
	 * @param pad the dialog owning the line
	 */
	private void updateCSLine(GY2H sourceCS, PacAbstractCSLine cs, PacAbstractDialog pad) {
		// segment code

		cs.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());
		// category + nature

		if (sourceCS.get_ICAT_Value().trim().length() == 0) {
			// A blank code maps to the NONE literal. A non-blank code is looked up with a "_"
			// prefix, so "R" becomes "_R". The other enumerated fields below follow the same rule.
			cs.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);
		} else {
			cs.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));
		}
		// line number

		cs.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());
		// Generation Limit

		if (sourceCS.get_ACCESS_Value().trim().length() == 0) {
			cs.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);
		} else {
			cs.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));
		}
		// previous segment

		cs.setPreviousSegmentCode(trimRight(sourceCS.get_COSEGR_Value()));
		// key source

		cs.setAccessKeySource(trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));
		// key dataElement

		if (sourceCS.get_CLENM_Value().trim().length() > 0) {
			// Get the data element present in the transformed entities

			String dataElementToSearch = transformToUppercase(sourceCS.get_CLENM_Value().trim());
			// The upper-cased name is looked up as a data element. If none is found, the name is
			// kept as plain access-key text instead.
			DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch,
					currentProject);
			if (de == null)
				cs.setAccessKey(dataElementToSearch);
			else
				cs.setDataElement(de);
		}

		// control break

		if (sourceCS.get_TOPRUP_Value().trim().length() == 0) {
			cs.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
		} else {
			cs.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
		}
		// Description Type

		if (sourceCS.get_DESCR_Value().trim().length() == 0) {
			cs.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
		} else {
			cs.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
		}
		// Subschema

		if (sourceCS.get_NUSSC_Value().trim().length() > 0) {
			// A blank subschema leaves the property unchanged and does not reset it to NONE.
			cs.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
		}
		// Generate Level

		if (sourceCS.get_NIVST_Value().trim().length() > 0) {
			// Integer.parseInt throws NumberFormatException on a non-numeric level. A blank level
			// leaves the property unchanged.
			cs.setGenerateLevel((Integer.parseInt(sourceCS.get_NIVST_Value().trim())));
		}
	}

	/**
	 * Update properties shared between different types of a Client display line from the source one
	 * @param sourceCS the source line
	 * @param cs the display line to update
	 * @param padCS the dialog server owning the line
	 */
	private void updateCSLine(GY2H sourceCS, PacAbstractCSLine cs, PacAbstractDialogServer padCS) {
		// segment code

		cs.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());
		// category + nature

		if (sourceCS.get_ICAT_Value().trim().length() == 0) {
			cs.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);
		} else {
			cs.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));
		}
		// line number

		cs.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());
		// Generation Limit

		if (sourceCS.get_ACCESS_Value().trim().length() == 0) {
			cs.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);
		} else {
			cs.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));
		}
		// previous segment

		cs.setPreviousSegmentCode(trimRight(sourceCS.get_COSEGR_Value()));
		// key source

		cs.setAccessKeySource(trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));
		// key dataElement

		if (sourceCS.get_CLENM_Value().trim().length() > 0) {
			// Get the data element present in the transformed entities

			String dataElementToSearch = transformToUppercase(sourceCS.get_CLENM_Value().trim());
			DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch,
					currentProject);
			if (de == null)
				cs.setAccessKey(dataElementToSearch);
			else
				cs.setDataElement(de);
		}

		// control break

		if (sourceCS.get_TOPRUP_Value().trim().length() == 0) {
			cs.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
		} else {
			cs.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
		}
		// Description Type

		if (sourceCS.get_DESCR_Value().trim().length() == 0) {
			cs.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
		} else {
			cs.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
		}
		// Subschema

		if (sourceCS.get_NUSSC_Value().trim().length() > 0) {
			cs.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
		}
		// Generate Level

		if (sourceCS.get_NIVST_Value().trim().length() > 0) {
			cs.setGenerateLevel((Integer.parseInt(sourceCS.get_NIVST_Value().trim())));
		}
	}

	/**
	 * Transform a GY2L element into a PacDHLine of the matching block base.
	 * 
	 * <GY2L>........</GY2L> ==&gt; PacDHLine
	 * 
	 */
	@Override
	public void transform(GY2L sourceDes) {
		String blockCode = sourceDes.get_COBLOC_Value().trim();

		/* Get the block base transformed elements*/
		PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);

		// Recorded before the block base lookup, so it tracks the latest GY2L line even when that
		// line is dropped.
		lastGGDxLineNumber = sourceDes.get_GR9NULIG_Groupe_Value().get_NULIG_Value();
		if (pbb == null) {

			// A missing block base is not reported when the last definition recorded is a
			// PacBlockBase with this same code. Such lines are dropped silently, and any other
			// miss is logged at level 4.
			if ((lastDefinitionCode != null) && (lastDefinitionCode.equals(blockCode))
					&& (lastDefinitionType != null) && (lastDefinitionType.equals("PacBlockBase"))) {
				return;
			}

			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_DBD_NF, new String[] {
					sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);

		} else {
			createDHLines(sourceDes, pbb);

		}

	}

	/**
	 * Create PacDHLines for an unique PacDBDElement
	 * @param  sourceDes the source line
	 * @param  pbb the block base receiving the line
	 */
	public void createDHLines(GY2L sourceDes, PacBlockBase pbb) {

		// These stay null when the segment or parent code is blank.
		DataAggregate pSeg = null;
		DataAggregate pSegp = null;
		// init versioning

		if (levelLib.isEmpty()) {
			// Add version dictionary
			levelLib.put(currentLibrary, 1);
		}

		PacDHLine dhLine = PacbaseFactoryImpl.eINSTANCE.createPacDHLine();

		// The line is attached before its fields are filled. A failed segment or PSB/PCB lookup is
		// logged, and the line stays in the block base with that field unset.
		pbb.getDHLines().add(dhLine);

		// Only PC and PS block types link a PSB or PCB. For other types, COPCB is ignored.
		if (pbb.getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)
				|| pbb.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)) {
			String pcbOrPsbCode = sourceDes.get_COPCB_Value().trim();
			if (pcbOrPsbCode != null && pcbOrPsbCode.trim().length() != 0) {
				// Update the PacBlockBase associated to the DBD

				PacBlockBase pcbOrPsb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(pcbOrPsbCode,
						currentProject);
				if (pcbOrPsb == null)
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_DBD_NF_IN_DBD, new String[] {
							pcbOrPsbCode, sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);
				else
					dhLine.setPsbOrPcb(pcbOrPsb);
			}
		}
		dhLine.setCommentRelatKeyLength(sourceDes.get_COMME_Value().trim());
		dhLine.setEstimatedNumberOfLinks(sourceDes.get_NBCAZ_Int_Value());

		dhLine.setKeyIndicatorOrOption(new String(sourceDes.get_INDCLE_Value().trim() + ""));
		// Segment Code

		String segmentCode = sourceDes.get_COSEGF_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) {
			// Update the segment code of the line

			pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode, currentProject);
			if (pSeg == null)
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_SEG_NF_IN_DBD, new String[] {
						segmentCode, sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);
			else
				dhLine.setSegment(pSeg);
		}

		segmentCode = sourceDes.get_COSEGP_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) {
			// Update the parent segment of the line

			pSegp = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode, currentProject);
			if (pSegp == null)
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_SEG_NF_IN_DBD, new String[] {
						segmentCode, sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);
			else
				dhLine.setParent(pSegp);
		}

		// Every new DH line receives the "L" generation elements for the block base's type.
		Collection<?> glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb.getBlockType(), "L");
		Iterator<?> it = glines.iterator();
		while (it.hasNext()) {
			PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement) it.next();
			dhLine.getGGLines().add(line);
		}

	}

	/**
	 * Create a PacAbstractCSLine for a PacAbstractDialog from a GY2H source line.
	 * 
	 * @param sourceCS the source line
	 * @param pad the dialog receiving the line
	 */

	private void createCSLinesForClient(GY2H sourceCS, PacAbstractDialog pad) {

		// init versioning

		if (levelLib.isEmpty()) {
			// Add version dictionary
			levelLib.put(currentLibrary, 1);
		}
		
		PacClientUsageAndOrganization pcuo = PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
		
		// Organization is always set from ORGA. Reception use is set only when present. Display
		// use defaults to NONE when blank.
		pcuo.setOrganization(PacClientOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));
		if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
			// Reception Use

			pcuo.setReceptionUse(PacClientReceptionUseValues.get("_"
					+ sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
		}
		if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
			// Display Use

			pcuo.setDisplayUse(PacClientDisplayUseValues._NONE_LITERAL);
		}
		
		if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
			// Display Use

			pcuo.setDisplayUse(PacClientDisplayUseValues.get("_"
					+ sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
		}
		// PacCSLineServerCall 'X'


		if (!sourceCS.get_ORGA_Value().trim().equals("X")) {

			if (sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim().length() > 0) {

				PacCSLineSegmentCall csseg = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();

				updateCSLine(sourceCS, csseg, pad);
				String externalName = sourceCS.get_NOMEXT_Value().trim();

				// Sous programme "H"

				if (sourceCS.get_ORGA_Value().trim().equals("H")) {
					// Search if there is a "blank"
					// Format is "DBD V/T"

					int lastBlankIndex = externalName.lastIndexOf(' ');
					// Strips a trailing record type only when the name ends in a blank plus one
					// letter, V or T. "ORDERS V" has its last blank at 6 and length 8, so the type
					// becomes "_V" and the name "ORDERS". "ORDERS X" keeps its full name and gets
					// no record type.
					if (lastBlankIndex != -1 && lastBlankIndex == (externalName.length() - 2)
							&& ((externalName.charAt(lastBlankIndex + 1) == 'V')
							|| (externalName.charAt(lastBlankIndex + 1) == 'T'))) {
						csseg.setRecordTypeValue(PacScreenRecordTypeValues.get("_"
								+ externalName.substring(lastBlankIndex + 1)));
						externalName = externalName.substring(0, lastBlankIndex);
					}

					else {
						csseg.setRecordTypeValue(PacScreenRecordTypeValues._NONE_LITERAL);
					}

					// Block BASE PacBlockBase

					String dbdCode = externalName;
					// Block base codes are limited to 6 characters. "CUSTDBD01" is looked up as
					// "CUSTDB". A missing block base is not logged, and the line simply has none.
					if (externalName.length() > 6)
						dbdCode = externalName.substring(0, 6);

					PacBlockBase pbb = ImportMigration2.getEntitiesInfo()
							.getNewPacBlockBaseFor(dbdCode, currentProject);

					// There is a valid block base code

					if (pbb != null)
						csseg.setBlockBase(pbb);

				}

				// An external name that is blank after stripping the record type is not stored.
				if (externalName.trim().length() != 0) {
					csseg.setExternalName(externalName);

				}

				DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(
						sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
				if (dag == null)
					// CASE: First level entity not found
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR, new String[] {
							sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
							sourceCS.get_COECR_Value().trim(), currentProject }), 4);
				else
					csseg.setSegment(dag);

				csseg.setClientUsageAndOrganization(pcuo);

				pad.getCSLines().add(csseg);
			}

			else {
				PacCSLineDataElementCall csde = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();

				updateCSLine(sourceCS, csde, pad);
				csde.setClientUsageAndOrganization(pcuo);
				pad.getCSLines().add(csde);
			}
		} else {
			PacCSLineServerCall cssc = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
			updateCSLine(sourceCS, cssc, pad);
			cssc.setClientUsageAndOrganization(pcuo);

			String padcsCode = sourceCS.get_NOMEXT_Value().trim();
			// Server codes are limited to 6 characters, so a longer external name is cut to its
			// first 6.
			if (padcsCode.length() > 6)
				padcsCode = sourceCS.get_NOMEXT_Value().substring(0, 6);

			if (padcsCode.length() == 0)
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SERVER_NF_IN_SCR, new String[] {
						sourceCS.get_COECR_Value().trim(), currentProject }), 4);
			else {
				// CASE 1: Search for a local server


				PacAbstractDialogServer pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(
						padcsCode, currentProject);

				// The lookup runs twice, first with the default search and then with the extra
				// flag set. An error is logged only when both searches fail.
				if (pads == null) {

					// CASE 2: Search again with the extra flag set


					pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(padcsCode, currentProject,
							true);
					cssc.setServer((PacServer) pads);
					if (pads == null) {

						// CASE 3: No server found

						logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SRV_NF_IN_ECR, new String[] {
								sourceCS.get_NOMEXT_Value().trim(), sourceCS.get_COECR_Value().trim(), currentProject }),
								4);
					}
				} else {
					cssc.setServer((PacServer) pads);
				}
			}

			DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(
					sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
			if (dag == null)
				// CASE: First level entity not found
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR, new String[] {
						sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
						sourceCS.get_COECR_Value().trim(), currentProject }), 4);
			else
				cssc.setSegment(dag);

			cssc.setClientUsageAndOrganization(pcuo);
			pad.getCSLines().add(cssc);
		}
	}

	/**
	 * Transform a GY2U element into the lines of the matching volume.
	 * 
	 * <GY2U>...........</GY2U> ==&gt; PacDLine
	 * 
	 */
	@Override
	public void transform(GY2U sourceVol) {

		// The volume is matched on COMAN within the current project. When none is found, the line
		// is logged at level 4 and skipped.
		PacVolume targetVolume = aTe.searchVolume(sourceVol.get_GRIMAG77_Groupe_Value().get_COMAN_Value().trim(),
				currentProject);

		if (targetVolume == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_RAP_NF, new String[] {
					sourceVol.get_GRIMAG77_Groupe_Value().get_COMAN_Value().trim(), currentProject }),
					4);
		} else
			createDLines(sourceVol, targetVolume);

	}

	private void createDLines(GY2U sourceVol, PacVolume targetVolume) {

		// init levels library

		if (levelLib.isEmpty()) {
			// Add version dictionary
			levelLib.put(currentLibrary, 1);
		}

		// Option lines are handled only once volume info has been collected in lsVolume.
		if (!lsVolume.isEmpty()) {
			// Manage OPTION

			if (sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP1_Value().equals("O")) {
				manageOptions(sourceVol, targetVolume);
			}

		}
		if (sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP1_Value().equals("T")) {
			// Manage TITLE

			createPacTitleLine(sourceVol, targetVolume);
		}
		// Manage Request or Call

		if (sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP1_Value().equals("S")) {

			// Lines starting with these prefixes cannot be recovered

			if (sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().trim().length() > 4) {
				// The prefixes are tested on the untrimmed value, and only when the trimmed value
				// is longer than 4 characters. A matching line is logged at level 1 and produces
				// nothing.
				if (sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("//M ") //$NON-NLS-1$
						|| sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("Y") //$NON-NLS-1$
						|| sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("M") //$NON-NLS-1$
						|| sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("1")) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[] {
							targetVolume.getName(), sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value(), 
							"", currentProject }), //$NON-NLS-1$
							1);

					return;
				}
			}

			// Only these first characters can make a call line. Any other type, except K and L, is
			// rejected.
			String allowedEntities = "*BORIF$PESDTV";

			String realcompo = findFirstElement(sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value()); // first word of compo

			// The first character is the entity type and the rest of the first word is the code.
			// For "BCUST01", the type is "B" and the code is "CUST01".
			String entityType = realcompo.substring(0, 1); // first char of compo

			String compo = trimRight(realcompo.substring(1)); // first word of compo without first char

			boolean isCallLine = false; // init callLine to false, if type is allowed check if it's a call

			if (allowedEntities.contains(entityType)) {
				isCallLine = isCallOrRequest(compo, entityType);
			}

			// First, check if the line can be a call line.

			if (isCallLine) {
				// The order of these branches matters. K and L are not in allowedEntities, so they
				// must be tested before the rejection branch or they would be logged as invalid.
				createPacCallLine(compo, targetVolume, entityType);
			}

			// then check for keys

			else if (entityType.equals("K") || entityType.equals("L"))
				createPacRequestLine(entityType, compo, targetVolume);

			// finally check for unallowed entities for call line

			else if (!allowedEntities.contains(entityType))
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[] {
						targetVolume.getName(), compo, "", currentProject }), 1); //$NON-NLS-1$

			// don't check for unallowed entities for the following part

			else if (entityType.equals("T")) {
				// T is an allowed type, so it still becomes a call line even when isCallOrRequest
				// did not accept it. Any other allowed type falls through to a request line.
				createPacCallLine(compo, targetVolume, entityType);
			} else
				createPacRequestLine(entityType, compo, targetVolume);
		}
	}
    
  /**
   * Only the first non-blank element decides: false when its entity code, cut to the entity's code
   * length, holds a '*', so it is a search rather than a call. A leading '-' element, an empty
   * list or an all-blank list gives true.
   */
  private boolean isCallOrRequest(String compo , String entityType){

	List<String> lscall = new ArrayList<String>();
	parseCallLine(compo, lscall);
	
	for (int i = 0; i < lscall.size(); i++) {
	    String entityCode = "";
	    String call = lscall.get(i);
	    if (call.trim().length() > 0) {
		if (!call.startsWith("-")){
		    Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
		    entityCode = findCode(call, entityType);
			if (entityCode.length() > lgt){
				entityCode = entityCode.substring(0, lgt);
				if (entityCode.lastIndexOf("*") != -1) {
					return false;
				}else{
					return true;
				}
			}else{
				 if (entityCode.lastIndexOf("*") != -1) {
				   	return false;
				}
			}
			return true;
		}
		return true;
	    }
	}
	return true;  
  }

  
  /**
   * Drops leading whitespace. An all-whitespace string comes back unchanged.
   */
  private String findFirstElement(String compo){
	  
	  int end = -1;
	  for (int k=0; k<compo.length() ; k++) {
			char charact = compo.charAt(k);
			if (!Character.isWhitespace(charact)) {
				end = k;
				break;
			}
		}
	  if (end >= 0) {
		return(compo.substring(end));
	  }
	  return(compo);
  }
  
  private void createPacRequestLine(String typeRequest, String compo , PacVolume targetVolume){

	  String allowedEntities = "*BORIF$PESDTV";
	  boolean isRequestValid = true;
	  
	  if (typeRequest.equals("L")) {
		  
	      PacRequestLine pacRequestLine = PacbaseFactory.eINSTANCE.createPacRequestLine();
	      PacSearchRequest pacSearchRequest = PacbaseFactory.eINSTANCE.createPacSearchRequest();
	      
	      initializePacSearchRequest(pacSearchRequest, targetVolume);
	      // Reads compo.charAt(1) before the switch, so compo needs at least two characters: the
	      // list kind (C name, K keyword, T type) and then the entity type.
	      String typeOfEntity = determineListFor(compo.charAt(1));
	      char type = compo.charAt(0);
	      
	      switch (type) {
		  case 'C': {
			String entityType = compo.substring(1,2);
			
			if (allowedEntities.contains(entityType)) {
				Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
				updateSearchFor(pacSearchRequest, typeOfEntity);
				String patternPb = VolumeModelUtil.findPattern(compo.substring(2), lgt);
				updateCommonInfosForPacSearchRequest(pacSearchRequest, PacLimitToValues._NAME_LITERAL, patternPb, entityType);
				break;
			}
			isRequestValid = false;
			break;
		  }
		  case 'K': {
			String entityType = compo.substring(1,2);
			if (allowedEntities.contains(entityType)) {
			  	 Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
				 updateSearchFor(pacSearchRequest, typeOfEntity);
			     String patternPb = VolumeModelUtil.findPattern(compo.substring(2), lgt);
                    updateCommonInfosForPacSearchRequest(pacSearchRequest, PacLimitToValues._KEYWORD_LITERAL, patternPb, entityType);
				break;
			}
			isRequestValid = false;
			break;
		  }
		  case 'T':
			isRequestValid = updatePacSearchRequestForListByType(pacSearchRequest, compo.substring(1), PacLimitToValues._NAME_LITERAL);
			break;
		  default:
		  	isRequestValid = false;
		  	break;
		  }
		  // The filter and the request are attached only to a valid line. An invalid one is logged
		  // and nothing is added to the volume.
		  if (isRequestValid) {
				pacRequestLine.setFilter(VolumeModelUtil.createDefaultFilter());
			  }
		  if (isRequestValid) {
				pacRequestLine.setRequest(pacSearchRequest);              
				targetVolume.getDLines().add(pacRequestLine);
			  } else {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), compo, "", currentProject}), 1);
			  }
	  } else {

			String callLine = "";
		  	String typeOfEntity = "";
		  	String entityType = "";
		  	List<String> lscall = new ArrayList<String>();
		  	
		  	// With "K" the entity type is the first character of compo. Otherwise typeRequest
		  	// itself is the entity type, and compo is only the call list.
		  	if ( typeRequest.equals("K") ) {
			  	typeOfEntity = determineListFor(compo.charAt(0));
			  	entityType = compo.substring(0,1); 			  	
				callLine = compo.substring(1);
			  	parseCallLine(compo.substring(1), lscall);
		  	} else {
			  	typeOfEntity = determineListFor(typeRequest.charAt(0));
			  	entityType = typeRequest;
			  	callLine = compo;
			  	parseCallLine(compo, lscall);
		  	}
			if (allowedEntities.contains(entityType)) {
					HashMap<String, List<String>> lsClassesForRequest = new HashMap<String, List<String>>();
					List<String> lsClassesName = new ArrayList<String>();
					lsClassesForRequest.put(callLine, lsClassesName);
					
					HashMap<String, List<PacClass>> lsretainedClassesForRequest = new HashMap<String, List<PacClass>>();
			    	List<PacClass> lsretainedClasses = new ArrayList<PacClass>();
			    	lsretainedClassesForRequest.put(callLine, lsretainedClasses);
			    	
			    	HashMap<String, List<PacFeature>> lsretainedFeatureForRetainedClass = new HashMap<String, List<PacFeature>>();
			    	List<PacFeature> lsretainedFeature = new ArrayList<PacFeature>();
					
					String desCode = "";
					
					List listRequest = VolumeModelUtil.createListSearchFor(typeOfEntity);
					
					PacRequestLine pacRequestLine = PacbaseFactory.eINSTANCE.createPacRequestLine();
					PacSearchRequest pacSearchRequest = PacbaseFactory.eINSTANCE.createPacSearchRequest();
					
					for(int j=0 ; j < listRequest.size() ; j++ ) {
						pacSearchRequest.setVision(PacVisionValues._UPPER_HIERARCHY_LITERAL);
						String searchFor = (String)listRequest.get(j);
				        pacSearchRequest.getSearchFor().add(searchFor);	
					}
					PacFilter pacFilter = PacbaseFactory.eINSTANCE.createPacFilter();
                    pacFilter.getClasses().add(VolumeModelUtil.createClassRadicalElement().getName());
					PacClass retainedClassRadicalElement = VolumeModelUtil.createClassRadicalElement();
					VolumeModelUtil.createFeatureRadicalElement(retainedClassRadicalElement);
					pacFilter.getRetainedClasses().add(retainedClassRadicalElement);
					
					List<PacClass> allRetainedClasses = lsretainedClassesForRequest.get(callLine);
					List<String> allClasses = lsClassesForRequest.get(callLine);
					

					// Every element writes into the same search request, so the expression left by
					// the last element without a '-' is the one kept.
					for (int i = 0; i < lscall.size(); i++) {
						String call = lscall.get(i);
						String description = "";
					    if (!call.startsWith("-")){
						    if (entityType.equals("$")){
						      call = call.substring(2);
						      callLine = callLine.substring(2);
						    }
						    Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
						    String patternPb = VolumeModelUtil.findPattern(call, lgt);
						    updateCommonInfosForPacSearchRequest(pacSearchRequest, PacLimitToValues._NAME_LITERAL, patternPb, entityType);
						    String pattern = pacSearchRequest.getExpression();
						    if (call.trim().equals(patternPb)){
							    VolumeModelUtil.createRetainedClasses(pacFilter, entityType, allRetainedClasses, description, lsretainedFeatureForRetainedClass);
						    }
						    else{
						        // Takes the description code as the text after the expression plus
						        // one separator character.
						        desCode = call.substring(pattern.length() + 1);
						        description = findDescription(entityType, desCode.trim());
		                        if (description == null) {
			                        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), compo, desCode, currentProject}), 1);
			                        description = "";
			                    }
		                        if (description.trim().length() > 0){
				                    VolumeModelUtil.createClassEntity(pacFilter, entityType, description, allClasses); 
	    	                        VolumeModelUtil.createRetainedClasses(pacFilter, entityType, allRetainedClasses, description, lsretainedFeatureForRetainedClass);
							        PacClass classEntity = PacbaseFactory.eINSTANCE.createPacClass();
								    classEntity.setName("com.ibm.pdp.maf.rpp.kernel.Element");
					                if (!allRetainedClasses.contains(classEntity.getName())){
						              pacFilter.getRetainedClasses().add(classEntity);
						              allRetainedClasses.add(classEntity);
                                    }
                                }
                            }
							pacRequestLine.setFilter(pacFilter);
						}else{
							// A '-' element carries only a description code. An unknown code stops
							// the remaining elements, but the request line is still added below.
							desCode = call.substring(1);
							description = findDescription(entityType, desCode);
							if (description == null) {
							     logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), callLine, call, currentProject}), 1);
							     description = "";
							     break;
						    }
							VolumeModelUtil.createClassEntity(pacFilter, entityType, description, allClasses);
							VolumeModelUtil.createRetainedClasses(pacFilter, entityType, allRetainedClasses, description, lsretainedFeatureForRetainedClass);

							pacRequestLine.setFilter(pacFilter);
						    }
							}
						pacRequestLine.setRequest(pacSearchRequest);
						targetVolume.getDLines().add(pacRequestLine);
									
                }else{
			        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), callLine, compo, currentProject}), 1);
					
			    }
		  	}
		}

  /**
   * The vision defaults to upper hierarchy. Only the last option level of the matching volume is
   * read; LI gives the whole hierarchy and LU context only, and the later of the two in the list
   * wins.
   */
  private void initializePacSearchRequest(PacSearchRequest pacSearchRequest , PacVolume targetVolume){
	  
	  pacSearchRequest.setVision(PacVisionValues._UPPER_HIERARCHY_LITERAL);
	  
	  VolumeModelUtil.Volume vl = null;
	  if (!lsVolume.isEmpty()) {
		vl = getVolume(targetVolume.getName() , getCurrentLibrary3chars());	
	  }
	  
	  if (vl != null) {
		  if (!vl.getLsOptionsByLevel().isEmpty()){
				int size = vl.getLsOptionsByLevel().size();
				VolumeModelUtil.OptionsByLevel opt = vl.getLsOptionsByLevel().get(size-1);
				if (!opt.getLsOptions().isEmpty()){
					for (int i = 0 ; i < opt.getLsOptions().size() ; i++){
					   if (opt.getLsOptions().get(i).equals("LI")) {
					      pacSearchRequest.setVision(PacVisionValues._WHOLE_HIERARCHY_LITERAL);
					   }
					   if (opt.getLsOptions().get(i).equals("LU")) {
						  pacSearchRequest.setVision(PacVisionValues._CONTEXT_ONLY_LITERAL);
					   }
					}
				}
				else{
					return;
				}
		  }
		  else{
			  return;
		  }
	  }else{
		  return;
	  }	  
  }

  /**
   * Only a 'P' filter is handled. The next character, M or N in either case, searches macros
   * rather than programs, and the pattern starts after it. An empty compo throws.
   */
  private boolean updatePacSearchRequestForListByType(PacSearchRequest pacSearchRequest, String compo, PacLimitToValues criteria) {

		char filterOn = compo.charAt(0);
		String filterType = "";
		String requestList = compo.substring(1);
		switch (filterOn) {
		case 'P':
			if (requestList.trim().length() == 0) {
				return false;
			}
			filterType = requestList.substring(0, 1).toUpperCase();
			if (filterType.equals("M") || filterType.equals("N")) {
	            pacSearchRequest.getSearchFor().add("PacMacro".toLowerCase());
	        } else {
	            pacSearchRequest.getSearchFor().add("PacProgram".toLowerCase());
	        }
			updateCommonInfosForPacSearchRequest(pacSearchRequest, criteria, requestList.substring(1), "P");
			return true;
		}
		return false;
	}
  
  /**
   * A dialog search is widened to all its screen, server, monitor, folder and folder view kinds,
   * and a program search to macros too.
   */
  private void updateSearchFor(PacSearchRequest pacSearchRequest , String typeOfEntity){
	  
	  pacSearchRequest.getSearchFor().add(typeOfEntity);
	  if (typeOfEntity.equals("PacDialog".toLowerCase())) {
	     pacSearchRequest.getSearchFor().add("PacScreen".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogServer".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacServer".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogMonitor".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacMonitor".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogFolder".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacFolder".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogFolderView".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacFolderView".toLowerCase());
      }
	   if (typeOfEntity.equals("PacProgram".toLowerCase())) {
	       pacSearchRequest.getSearchFor().add("PacMacro".toLowerCase());
        }
  }
  
  /**
   * Cuts the pattern to the entity's code length, e.g. "ABCDEFGH" with a length of 6 becomes
   * "ABCDEF". A blank pattern without '*' becomes "*", so it matches everything.
   */
  private void updateCommonInfosForPacSearchRequest(PacSearchRequest pacSearchRequest, PacLimitToValues criteria, String liste, String entityType) {

		pacSearchRequest.setLimitTo(criteria);
		Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
		String realPattern = liste;
		if (liste.trim().length() > lgt){
			realPattern = liste.substring(0, lgt);
		}
		if (realPattern.indexOf("*") != -1) {
			String newListe = realPattern.substring(realPattern.indexOf("*"));
			// A generic tail keeps the pattern only up to and including its first '*'. Any other
			// '*' form is rewritten by transformPattern.
			if (VolumeModelUtil.isGenericList(newListe)) {
				realPattern = realPattern.substring(0, realPattern.indexOf("*") + 1);
			} else {
				realPattern = VolumeModelUtil.transformPattern(realPattern);
			} 
			pacSearchRequest.setExpression(realPattern.trim());
		} else {
			pacSearchRequest.setExpression(realPattern.trim());
			if (realPattern.trim().length() == 0) {
				pacSearchRequest.setExpression("*");
			}
		}
		pacSearchRequest.setContext(currentProject);
	}

  /**
   * Names are lower-cased to match search kinds. An unknown character gives an empty string.
   */
  private String determineListFor(char ent) {
 
	switch (ent) {
	case '*':
	    return "PacLibrary".toLowerCase();
	case 'B':
	    return "PacBlockBase".toLowerCase();
	case 'D':
	    return "DataUnit".toLowerCase();
	case 'E':
	    return "DataElement".toLowerCase();
	case 'S':
	    return "DataAggregate".toLowerCase();
	case 'R':
	    return "PacReport".toLowerCase();
	case 'P':
	    return "PacProgram".toLowerCase();
	case 'O':
	    return "PacDialog".toLowerCase();
	case 'F':
	    return "MetaEntity".toLowerCase();
	case '$':
	    return "UserEntity".toLowerCase();
	case 'I':
	    return "PacInputAid".toLowerCase();
	case 'T':
	    return "PacText".toLowerCase();
	case 'V':
	    return "PacVolume".toLowerCase();
	default:
	       return "";
	}
}

/**
 * A volume with no option levels gets a new level numbered 99. Otherwise options go into its last
 * level.
 */
private void manageOptions( GY2U sourceVol, PacVolume targetVolume) {
	
	VolumeModelUtil.Volume vl =  getVolume(targetVolume.getName(), getCurrentPackage(currentProject));
	
	if (vl != null) {
		if (vl.getLsOptionsByLevel().isEmpty()){
			VolumeModelUtil.OptionsByLevel opt = new VolumeModelUtil.OptionsByLevel(99);
			parseOption(opt, vl, sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value());
			vl.getLsOptionsByLevel().add(opt);
		}else{
			int size = vl.getLsOptionsByLevel().size();
			VolumeModelUtil.OptionsByLevel opt = vl.getLsOptionsByLevel().get(size-1);
			parseOption(opt, vl, sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value());
		}
	}
}

/**
 * An option is a run of letters and '-', ended by any other character; the rest is parsed
 * recursively. "LI,,LU" adds "LI", an empty option, then "LU".
 */
private void parseOption(VolumeModelUtil.OptionsByLevel opt, VolumeModelUtil.Volume vl,  String lsoptions){
    String liste = lsoptions.trim();
	String option = liste;
	String newlist = "";
	for (int i = 0; i < liste.length(); i++) {
		char charact = liste.charAt(i);
		if ((!Character.isLetter(charact)) && (charact != '-')) {
		    int separatorIndex = i;
	        option = liste.substring(0, separatorIndex);
	        newlist = liste.substring(i + 1);
	        break;
        }	
       }
	if (option.startsWith("-")){
		 if (!opt.getLsOptions().isEmpty()){	
			for (int i = 0 ; i < opt.getLsOptions().size() ; i++){
				if (opt.getLsOptions().get(i).contains(option.substring(1))) {
				    opt.getLsOptions().remove(i);
				}
				else{
					opt.getLsOptions().add(option);
				}
			}
		}
		else{
			opt.getLsOptions().add(option);
		}	
	}else{
		opt.getLsOptions().add(option);
	}
	if (newlist.trim().length() > 0) {
		parseOption(opt, vl, newlist);
	}
} 
/**
 * Adds one call line per comma element. A blank element or an entity that is not found logs an
 * error and stops the remaining elements, but lines already added stay.
 */
private void createPacCallLine(String callLine, PacVolume targetVolume, String entityType) {

    List<String> lscall = new ArrayList<String>();
	parseCallLine(callLine, lscall);

	String entityCode = "";
	String desCode = "";
	RadicalEntity re = null;

	for (int i = 0; i < lscall.size(); i++) {
		PacCallLine cl = PacbaseFactory.eINSTANCE.createPacCallLine();
		String call = lscall.get(i);
		if (call.trim().length() == 0) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_LINE, new String[]{targetVolume.getName(), callLine, currentProject}), 1);
			return;
		}
		String description = "";
		if (!call.startsWith("-")) {
			Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
			entityCode = findCode(call, entityType);
			if (entityCode.length() > lgt) entityCode = entityCode.substring(0, lgt);
			// A volume code equal to the target volume's name refers to the target itself and is
			// not looked up.
			if (entityType.equals("V") && entityCode.equals(targetVolume.getName())) {
		  		re = targetVolume;
			} else if (entityCode.lastIndexOf("*") == -1){
			    re = searchEntity(entityType, entityCode, targetVolume);
			}
			if (re == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_ENT_NF, new String[]{targetVolume.getName(), entityType, entityCode, currentProject}), 1);
				return;
			}
            String rest = call.substring(entityCode.length());
            int end = -1;
			for (int k=0; k<rest.length() ; k++) {
				char charact = rest.charAt(k);
				if (!Character.isWhitespace(charact)) {
				   end = k;
				   break;
				}
			}
			// When nothing but whitespace follows the code, desCode is set to call to mark "no
			// description", so the lookup below is skipped.
			if (end >= 0) {
                desCode = rest.substring(end);
			} else {
				desCode = call;
			}

	        if (!desCode.equals(call)) {
				description = findDescription(entityType, desCode);
                if (description != null)
					cl.setDescription(description);
			}
        }
		else{
			// A '-' element names only a description. Its called instance is the entity resolved
			// by the preceding element, or null if there is none.
			desCode = call.substring(1);
			description = findDescription(entityType, desCode);
			if (description != null)
				cl.setDescription(description);
		}
		
	    // An unknown description is logged and only this element is skipped.
	    if (description == null) {
            logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), call, desCode,  currentProject}), 1);
	    }
			
	    if (description != null) {
		   cl.setCalledInstance(re);
		   createWhereField(cl, entityType, desCode, targetVolume);
	       targetVolume.getDLines().add(cl);
	    }
	}
}

/**
 * Only text calls get a where field; its Code value is desCode without its first character.
 */
private void createWhereField(PacCallLine cl, String entityType, String desCode, PacVolume targetVolume) {
		
	  if (entityType.equals("T")) {
		  createPacField(cl, "Code", desCode.substring(1));
	 }	
}

private void createPacField(PacCallLine cl, String code, String value) {
	PacField pacfield = PacbaseFactory.eINSTANCE.createPacField();
	pacfield.setName(code);
	pacfield.setValue(value);
	cl.getWhereFields().add(pacfield);
}

/**
 * An empty code returns "" (no description), whereas an unknown code returns null.
 */
private String findDescription(String entityType, String desCode) {

String description = null;

if (desCode.equals("")){
	return("");
}
// A text code starting with 'D' is looked up under "TD" alone. The listed generic S and B codes
// use their first two characters, and all other codes the whole code.
if ((entityType.equals("T")) && (desCode.charAt(0) == 'D')) {
    description = VolumeModelUtil.LSDESC.get(entityType + desCode.substring(0, 1));
} else if ((entityType.equals("S") && desCode.contains("CE*G")) || (entityType.equals("B") && (desCode.contains("DC*G") || desCode.contains("DH*G") || desCode.contains("DR*G")))) {
	description = VolumeModelUtil.LSDESC.get(entityType + desCode.substring(0, 2));
} else {
	description = VolumeModelUtil.LSDESC.get(entityType + desCode);
}
return description;
}

/**
 * Splits at each comma, trimming the start of every element but not its end; " AB, CD ,EF" gives
 * "AB", "CD " and "EF". Blank input still yields one empty element, and a trailing comma adds
 * nothing.
 */
private void parseCallLine(String callLine, List<String> lscall) {

		String initliste = callLine.trim();
		String call = initliste;
		String newlist = "";
		for (int i = 0; i< initliste.length(); i++) {
			char charact = initliste.charAt(i);
			if (charact == ',') {
				int separatorIndex = i;
				call = initliste.substring(0, separatorIndex);
				newlist = initliste.substring(i + 1);
				break;
			}	
		} 
		lscall.add(call);
		if (newlist.trim().length() > 0){
			parseCallLine(newlist, lscall);
		}
	}
  
  /**
   * Method used to get the entity code
   * 
   * @param callLine
   *          code to analyze
   * @return entity code
   */
  private String findCode(String callLine, String entityType) {
    String code = ""; //$NON-NLS-1$
    int endPosition = -1;
    
    String specialChars = "\\/:*<>|\"%#?"; //$NON-NLS-1$
    // The scan starts at index 1, so the first character never ends the code. The code runs up to
    // the first whitespace or '.' after it. Example: "AB12 X" gives "AB12", and " AB.C" gives "
    // AB".
    for (int i = 1; i < callLine.length(); i++) {
      char charact = callLine.charAt(i);
      if ((Character.isWhitespace(charact) || charact == '.') && charact != '$' && charact != '-'
          && specialChars.indexOf(charact) == -1) {
        endPosition = i;
        break;
      }
    }
    
    // With no terminator the whole line is the code, and an empty line comes back empty.
    if (endPosition > 0) {
      code = callLine.substring(0, endPosition);
    }
    else {
      code = callLine;
    }
    return code;
  }
  
  /**
   * Adds a title line built from a GY2U segment to the PacVolume and records the options of its level in the
   * volume information.
   * 
   * @param sourceVol
   *          GY2U segment
   * @param targetVolume
   *          PacVolume to update
   */
  private void createPacTitleLine(GY2U sourceVol, PacVolume targetVolume) {
    VolumeModelUtil.Volume vl = getVolume(targetVolume.getName(), getCurrentPackage(currentProject));
    if (vl != null) {
      if (!vl.getLsOptionsByLevel().isEmpty()) {
        int size = vl.getLsOptionsByLevel().size();
        VolumeModelUtil.OptionsByLevel opt = null;
        // Walks the levels from the last back to the first and stops at the first entry whose
        // level is lower than the new one or equals 99. If none stops it, opt ends on the first
        // entry. Example: with levels 1, 2, 3 and a new level 2, it stops on level 1.
        for (int i = size; i > 0; i--) {
          opt = vl.getLsOptionsByLevel().get(i - 1);
          // PTYP2 must be numeric, or parseInt throws before anything is added.
          if (opt.getLevel() < Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value())
              || opt.getLevel() == 99) {
            break;
          }
        }
        // The new level starts with a copy of the options of the entry found above and is appended
        // after the existing ones.
        VolumeModelUtil.OptionsByLevel optnew = new VolumeModelUtil.OptionsByLevel(
            Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value()));
        Iterator it = opt.getLsOptions().iterator();
        while (it.hasNext()) {
          String option = (String) it.next();
          optnew.getLsOptions().add(option);
        }
        vl.getLsOptionsByLevel().add(optnew);
      }
      else {
        VolumeModelUtil.OptionsByLevel optnew = new VolumeModelUtil.OptionsByLevel(
            Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value()));
        vl.getLsOptionsByLevel().add(optnew);
      }
    }
    // The title line is added even when there is no volume information for this volume.
    PacTitleLine pvl = PacbaseFactory.eINSTANCE.createPacTitleLine();
    pvl.setLevel(Integer.parseInt(sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP2_Value()));
    pvl.setText(sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value());
    targetVolume.getDLines().add(pvl);
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY2V)
   */
  @Override
  public void transform(GY2V sourceFog) {
    String piaCode = trimRight(sourceFog.get_SYNCO_Value());
    PacInputAid pia = aTe.searchInputAid(piaCode, currentProject);
    
    // InputAid not found
    if (pia == null) {
      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2V_FOG_NF, new String[] {piaCode, currentProject}),
          4);
    }
    else {
      // possible values
      if (sourceFog.get_SYNTY_Value().equals("T")) //$NON-NLS-1$
      {
        PacInputAidSymbolicValueLine piaSymbolicValueLine = PacbaseFactory.eINSTANCE
            .createPacInputAidSymbolicValueLine();
        piaSymbolicValueLine.setParameter(trimRight(sourceFog.get_SYNMO_Value()));
        piaSymbolicValueLine.setValue(trimRight(sourceFog.get_VALIFG_Value()));
        pia.getSymbolicValueLines().add(piaSymbolicValueLine);
      }
      
      else {
        PacInputAidDescriptionLine piaDescriptionLine = PacbaseFactory.eINSTANCE.createPacInputAidDescriptionLine();
        piaDescriptionLine.setLineType(PacInputAidDescriptionLineTypeValues.get('_' + sourceFog.get_SYNTY_Value()));
        piaDescriptionLine.setFixedLabel(sourceFog.get_SYNMO_Value());
        piaDescriptionLine.setVariableLabel(trimRight(sourceFog.get_VALIFG_Value()));
        piaDescriptionLine.setCallTypeLine(PacInputAidCallTypeLineValues.get('_' + sourceFog.get_SYNGE_Value()));
        String length = sourceFog.get_SYNLO_Value().trim();
        // A blank SYNLO gives length 0; any other value must parse as an integer.
        int lengthInt = (length.length() != 0) ? Integer.parseInt(length) : 0;
        piaDescriptionLine.setLength(lengthInt);
        // The cross reference key is set only when SYNRF holds non-blank text.
        if (sourceFog.get_SYNRF_Value().trim().length() > 0) {
          piaDescriptionLine.setXRefKey(trimRight(sourceFog.get_SYNRF_Value()));
        }
        pia.getDescriptionLines().add(piaDescriptionLine);
      }
    }
    // This runs whether or not the input aid was found above. Its key is the untrimmed SYNCO plus
    // the three-character library code.
    if (!ImportMigration2.getEntitiesInfo().getLsInputAid().isEmpty()) {
      EntitiesInformation.InputAid ia = ImportMigration2.getEntitiesInfo()
          .getLsInputAid().get(String.valueOf(sourceFog.get_SYNCO_Value()) + this.getCurrentLibrary3chars());
      if (ia != null) {
        EntitiesInformation.InputAidLine iaLine = new EntitiesInformation.InputAidLine();
        iaLine.setTypeLine(sourceFog.get_SYNTY_Value());
        iaLine.setNumLine(sourceFog.get_GR9NULIG_Groupe_Value().get_NULIG_Int_Value());
        ia.setLastLine(sourceFog.get_GR9NULIG_Groupe_Value().get_NULIG_Int_Value());
        // C and T lines continue the current numbered line and keep its number, while every other
        // type opens the next one. Example: with last number 4, lines D, C, D get 5, 5, 6.
        if (sourceFog.get_SYNTY_Value().equals("C") || sourceFog.get_SYNTY_Value().equals("T")) { //$NON-NLS-1$ //$NON-NLS-2$
          iaLine.setNumberLineToComplete(ia.getLastNumberLine());
          if (sourceFog.get_SYNTY_Value().equals("T")) { //$NON-NLS-1$
            EntitiesInformation.SymbolicValueLine svl = new EntitiesInformation.SymbolicValueLine();
            svl.setSymbolicParameter(trimRight(sourceFog.get_SYNMO_Value()));
            svl.setSymbolicValue(trimRight(sourceFog.get_VALIFG_Value()));
            ia.getIaSymbol().add(svl);
          }
        }
        else {
          int numLine = ia.getLastNumberLine() + 1;
          iaLine.setNumberLineToComplete(numLine);
          ia.setLastNumberLine(numLine);
        }
        // Each recorded line takes the current sub number, which then goes up by one, so sub
        // numbers follow the order the segments arrive in.
        iaLine.setSubNumberLine(lastSubNumerLine);
        iaLine.setFixedLabel(sourceFog.get_SYNMO_Value());
        iaLine.setVariableLabel(sourceFog.get_VALIFG_Value());
        iaLine.setTypeLineForGG(sourceFog.get_SYNGE_Value());
        ia.getIaLines().add(iaLine);
        lastSubNumerLine = lastSubNumerLine + 1;
      }
    }
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY20)
   */
  @Override
  public void transform(GY20 sourceDataStructure) {
    String type = "DataUnit"; //$NON-NLS-1$
    String code = sourceDataStructure.get_COFIC_Value().trim();
    if (!checkCode(code, "DataUnit")) { //$NON-NLS-1$
      return;
    }
    // The previous entity is flushed before the library check, so it is saved even when this one
    // is then rejected.
    savePreviousEntities(type, code);
    String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SDO", //$NON-NLS-1$
        sourceDataStructure.get_COFIC_Value().trim().concat(this.getCurrentLibrary3chars()));
    // data structure not defined in a library
    if (oriLibrary == null) {
      logError(
          NLS.bind(ModelTransLabel.ModelTransformation_GY20_SDO_ORI,
              new String[] {sourceDataStructure.get_COFIC_Value(), currentLibrary, currentProject}),
          1);
      return;
    }
    getCurrentPackage(oriLibrary);
    // the data unit is searched in memory
    DataUnit ds = aTe.searchDataStructure(sourceDataStructure.get_COFIC_Value().trim(), currentProject);
    // dataStructure not found
    if (ds == null) {
      ds = KernelFactory.eINSTANCE.createDataUnit();
      ds.setName(transformToUppercase(sourceDataStructure.get_COFIC_Value().trim()));
      ds.setLabel(trimRight(sourceDataStructure.get_LIFIC_Value()));
      ds.setLocation(ImportMigration2.locationName);
      aTe.addRadicalEntityFromMemory(ds);
      PacDataUnit pacDefinition = PacbaseFactory.eINSTANCE.createPacDataUnit();
      
      // The alias keeps COFIC untrimmed, while the name is trimmed and upper-cased.
      pacDefinition.setAlias(sourceDataStructure.get_COFIC_Value());
      pacDefinition
          .setDataStructureType(PacDataUnitTypeValues.get('_' + sourceDataStructure.get_NATECA_Value().trim()));
      pacDefinition.setComments(trimRight(sourceDataStructure.get_FICOM_Value()));
      PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
      
      pacDefinition.setGenerationParameter(lib);
      // Language 'A' gives English skeletons; any other value gives French.
      pacDefinition.setSkeletonLanguage((ImportMigration2.lang == 'A') ? PacGeneratedSkeletonLanguageValues._EN_LITERAL
          : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
      ds.getExtensions().add(pacDefinition);
      ds.setProject(currentProject);
      
      transformCommonInformations(sourceDataStructure.get_DEFSYN_Value().trim(), ds, currentLibrary);
    }
  }
  
  /**
   * Saves what the preceding segments defined. A repeat of the same type and code does nothing, so
   * several segments can build one entity. A new code of the same type ends the family element and
   * saves that type. A new type flushes everything of the previous type.
   */
  protected void savePreviousEntities(String type, String code) {
    // On the first call lastDefinitionType is null, so the different-type branch runs.
    if (type.equals(lastDefinitionType)) {
      if (!code.equals(lastDefinitionCode)) {
        this.endOfFamilyElement();
        saveAndRemove(type);
        lastDefinitionCode = code;
      }
    }
    else {
      savePreviousDifferentTypeEntities();
      lastDefinitionType = type;
      lastDefinitionCode = code;
    }
  }
  
  /**
   * End the save of the entities from the previous type (ex: GY20 to GY21)
   */
  public void savePreviousDifferentTypeEntities() {
    endOfFamilyElement();
    endOfType();
    // Screen definitions are saved under the "DIAL" key instead of their own type.
    if (SCREEN_TYPE.equals(lastDefinitionType)) {
      saveAndRemove("DIAL"); //$NON-NLS-1$
    }
    else {
      saveAndRemove(lastDefinitionType);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY21)
   */
  @Override
  public void transform(GY21 sourceReport) {
    String type = "PacReport"; //$NON-NLS-1$
    // The report code is the whole content of the code group, trimmed.
    String code = sourceReport.get_GRCOFETA_Groupe_Value().getCompleteContentForSegment().trim();
    if (!checkCode(code, "PacReport")) { //$NON-NLS-1$
      return;
    }
    savePreviousEntities(type, code);
    String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("ETA", code.concat(this.getCurrentLibrary3chars())); //$NON-NLS-1$
    // report not defined in a library
    if (oriLibrary == null) {
      logError(
          NLS.bind(ModelTransLabel.ModelTransformation_GY21_ETA_ORI,
              new String[] {code, currentLibrary, currentProject}),
          1);
      return;
    }
    getCurrentPackage(oriLibrary);
    // An existing report is left unchanged; only a new one is filled from the segment.
    PacReport pr = aTe.searchReport(code, currentProject);
    // report not found
    if (pr == null) {
      pr = PacbaseFactory.eINSTANCE.createPacReport();
      pr.setName(transformToUppercase(code));
      pr.setLabel(trimRight(sourceReport.get_LIETA_Value()));
      pr.setLocation(ImportMigration2.locationName);
      pr.setReportNature(PacReportNatureValues.get('_' + sourceReport.get_NATECB_Value()));
      pr.setReportType(PacReportTypeValues.get('_' + sourceReport.get_TYETA_Value()));
      pr.setLabelLength(sourceReport.get_LOLIB_Int_Value());
      pr.setIntegerPartLength(sourceReport.get_NBCAV_Int_Value());
      pr.setDecimalPartLength(sourceReport.get_NBCAP_Int_Value());
      pr.setReportComment(trimRight(sourceReport.get_ETCOM_Value()));
      pr.setProject(currentProject);
      
      aTe.addRadicalEntityFromMemory(pr);
      PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
      
      pr.setGenerationParameter(lib);
      transformCommonInformations(sourceReport.get_DEFSYN_Value().trim(), pr, currentLibrary);
    }
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY22)
   */
  @Override
  public void transform(GY22 sourceDes) {
    DataElement targetDataElement = aTe.searchDataElement(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim(),
        currentProject);
    // data element not found
    if (targetDataElement == null) {
      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY22_DEL_NF,
          new String[] {sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim(), currentProject}),
          4);
    }
    else {
      createDLines(sourceDes, targetDataElement);
    }
  }
  
  /**
   * Create the DLines to the data element depending on the GY22's data
   * 
   * @param sourceDes
   *          GY22's data
   * @param targetDataElement
   *          data element to update
   */
  public void createDLines(GY22 sourceDes, DataElement targetDataElement) {
    // One DLine is added per extension. Each extension must be a PacDataElement or the cast
    // throws.
    Iterator<?> elements = targetDataElement.getExtensions().iterator();
    PacDLine pacDLine;
    PacDataElement pde;
    while (elements.hasNext()) {
      pde = (PacDataElement) elements.next();
      pacDLine = PacbaseFactory.eINSTANCE.createPacDLine();
      pacDLine.setLineType(sourceDes.get_GRIMAG78_Groupe_Value().get_TYCOD_Value());
      pacDLine.setMore(sourceDes.get_GRIMAG78_Groupe_Value().get_SAVED_Value());
      // Allowed values are set only when VALRU is non-blank.
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_VALRU_Value().trim().length() > 0) {
        pacDLine.setAllowedValues(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_VALRU_Value()));
      }
      pacDLine.setDescription(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_SIGNI_Value()));
      pde.getDLines().add(pacDLine);
    }
  }
  
  @Override
  public void transform(GY23 sourceDes) {
    PacText targetPacText = aTe
        .searchText(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_COTEXT_Value()), currentProject);
    // target text not found
    if (targetPacText == null) {
      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY23_TXT_NF,
          new String[] {sourceDes.get_GRIMAG78_Groupe_Value().get_COTEXT_Value().trim(), currentProject}),
          4);
    }
    else {
      createDLines(sourceDes, targetPacText);
    }
  }
  
  /**
   * Create the DLines of the GY23's data in the target PacText
   * 
   * @param sourceDes
   *          GY23's data to analyze
   * @param targetPacText
   *          PacText to update
   */
  public void createDLines(GY23 sourceDes, PacText targetPacText) {
    // Seeds the level map with the current library at level 1 the first time a text line is
    // handled. levelLib must be set beforehand, as it is read without a null check.
    if (levelLib.isEmpty()) {
      levelLib.put(currentLibrary, 1);
    }
    
    Iterator<?> elements = targetPacText.getSections().iterator();
    PacTextSection pts = null;
    
    PacTextLine ptl;
    
    // Search if the section already exist
    if (!targetPacText.getSections().isEmpty()) {
      while (elements.hasNext()) {
        pts = (PacTextSection) elements.next();
        if (pts.getSectionCode().equals(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim())) {
          break;
        }
      }
    }
    else {
      // The section doesn't already exist
      pts = PacbaseFactory.eINSTANCE.createPacTextSection();
      pts.setSectionCode(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim());
    }
    
    // Create the new section
    if (!pts.getSectionCode().equals(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim())) {
      pts = PacbaseFactory.eINSTANCE.createPacTextSection();
      pts.setSectionCode(sourceDes.get_GRIMAG78_Groupe_Value().get_TACHE_Value().trim());
    }
    
    String textAssLine = "IBJE"; //$NON-NLS-1$
    String natli = sourceDes.get_GRIMAG78_Groupe_Value().get_NATLI_Value();
    // Letters I, B, J and E mark assignment lines. Because contains is used, an empty NATLI also
    // matches here and in the long-type check below.
    if (textAssLine.contains(natli)) {
      // This is an assignment line
      PacTextAssignmentLine ptl1 = PacbaseFactory.eINSTANCE.createPacTextAssignmentLine();
      ptl1.setLineType(updateLineType(natli));
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim().length() > 0) {
        getCorubInText(ptl1, trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value()), targetPacText);
      }
      
      boolean isLongUserEntityType = "BE".contains(natli);
      // The entities of the returned line are separated by tabs
      String lineToAnalyze = readTextLine(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value(), isLongUserEntityType);
      
      StringBuilder unknownEntities = new StringBuilder();
      // Split the line on the tabs
      StringTokenizer tokenizer = new StringTokenizer(lineToAnalyze, "\t", true); //$NON-NLS-1$
      while (tokenizer.hasMoreTokens()) {
        String token = tokenizer.nextToken();
        String entityType = token.substring(0, 1);
        String entityCode = trimRight(token.substring(1));
        if ((entityType.length() == 0) || (entityCode.length() == 0)) {
          continue;
        }
        
        // One-letter entity types that can be resolved; any other token goes to the unknown
        // entities.
        String knownEntities = "EDSPOTRBIF$V"; //$NON-NLS-1$
        if (knownEntities.contains(entityType)) {
          RadicalEntity re = searchEntity(entityType, entityCode, targetPacText);
          
          if (re == null) {
            // Unresolved tokens are appended with their type letter and no separator.
            unknownEntities.append(token);
            continue;
            
          }
          
          if (natli.equals("I") || natli.equals("B")) { //$NON-NLS-1$//$NON-NLS-2$
            AssignmentCall ac = PacbaseFactory.eINSTANCE.createAssignmentCall();
            ac.setRadicalEntity(re);
            ptl1.getAssignmentCalls().add(ac);
          }
          
          if (natli.equals("J") || natli.equals("E")) { //$NON-NLS-1$ //$NON-NLS-2$
            AssignmentCall eac = PacbaseFactory.eINSTANCE.createAssignmentCall();
            eac.setRadicalEntity(re);
            ptl1.getEndAssignmentCalls().add(eac);
          }
        }
        else {
          unknownEntities.append(token);
        }
      }
      if (unknownEntities.length() > 0) {
        ptl1.setUnknownEntities(unknownEntities.toString());
      }
      pts.getLines().add(ptl1);
    }
    else if (natli.equals("Y")) { //$NON-NLS-1$
      // This is a called text line
      PacTextAssignmentText ptl3 = PacbaseFactory.eINSTANCE.createPacTextAssignmentText();
      ptl3.setLineType(updateLineType(natli));
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim().length() > 0) {
        getCorubInText(ptl3, trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value()), targetPacText);
      }
      // LITAC must hold at least 8 characters. The first 6 are the called text code and characters
      // 6 to 8 its section code, which is set only when the text is found.
      String textToSearch = trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value().substring(0, 6));
      PacText calledText = ImportMigration2.getEntitiesInfo().getNewTextFor(textToSearch, currentProject, true);
      
      // Not found
      if (calledText == null) {
        ptl3.setUnknownText(textToSearch);
      }
      // Found
      else {
        ptl3.setReferencedText(calledText);
        ptl3.setSectionCode(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value().substring(6, 8)));
      }
      pts.getLines().add(ptl3);
    }
    else {
      // Any other line is a plain text line
      ptl = PacbaseFactory.eINSTANCE.createPacTextLine();
      ptl.setLineType(updateLineType(natli));
      if (sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value().trim().length() > 0) {
        getCorubInText(ptl, trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_CORUB_Value()), targetPacText);
      }
      ptl.setLineText(trimRight(sourceDes.get_GRIMAG78_Groupe_Value().get_LITAC_Value()));
      pts.getLines().add(ptl);
    }
    // add the section to the PacText
    targetPacText.getSections().add(pts);
  }

	/**
	 * Update entity line type.
	 *
	 * @param natli
	 * 			  : field value
	 */
	private PacTextLineTypeValues updateLineType(String natli){
		// A blank or missing value means no line type.
		if (natli == null || natli.trim().length() ==0){
			return PacTextLineTypeValues._NONE_LITERAL;
		}
		// The type is chosen from the first non-blank character. Any other value is looked up as
		// "_" followed by the untrimmed value.
		switch (natli.trim().charAt(0)){
		case '_':
			return PacTextLineTypeValues._UNDER_LITERAL;
		case '*':
			return PacTextLineTypeValues._STAR_LITERAL;
		case '=':
			return PacTextLineTypeValues._EQUAL_LITERAL;
		case '+':
			return PacTextLineTypeValues._PLUS_LITERAL;
		case '-':
		  return PacTextLineTypeValues._MINUS_LITERAL;
		default:
			return PacTextLineTypeValues.get("_"+natli);
		}
	}



	/**
	 * This method  permits to read correctly a text line
	 * It skips the columns that begin with a "." character
	 * @param ReadTextLine
	 * The last line readed that we must transform
	 * @param userEntityLenght8
	 * true when user entity codes are longer than 7 characters
	 * @return a String complete line
	 */
	public static String readTextLine(String ReadTextLine, boolean userEntityLenght8){
		StringBuilder textLineBuffer = new StringBuilder();
		int start = 0;
		int end = 0;
		int length = 0;
		int lignLenght = ReadTextLine.length();
		// Each column width is set by its first character: 9 characters after '$', or 33 when user
		// entity codes are long, 33 after 'Y', and 7 otherwise. Columns starting with '.' are
		// skipped whole, and no column starts after position 60.
		while (start <= 60 && start < lignLenght){
			if (ReadTextLine.charAt(start) == '$'){
				if (userEntityLenght8){
					length = 33;
				} else{
					length = 9;
				}
			} else if (ReadTextLine.charAt(start) == 'Y'){
				length = 33;
			} else {
				length = 7;
			}
			if ( ReadTextLine.charAt(start) != '.'){
				// The last column always runs to the end of the line, even past position 60. For
				// "ABCDEFG123" the result is "ABCDEFG\t123\t": the first column is 0..7, and the
				// second would reach 14 but stops at the length, 10.
				end = (((start+length) <= 60) && ((start+length) < lignLenght)) ? start+length : lignLenght;
				String subString = ReadTextLine.substring(start, end);
				textLineBuffer = textLineBuffer.append(subString);
				textLineBuffer = textLineBuffer.append('\t'); //we add a tabulation character
				start = end;
			}else{
				start += length;
			}
		}
		return textLineBuffer.toString();
	}

	/**
	 * Completes the entities read for the last definition type.
	 */
	private void endOfFamilyElement() {
		// Nothing is completed before the first definition has been read.
		if (lastDefinitionType == null) return;
		if (lastDefinitionType.equals("DataUnit")) {
			Iterator<RadicalEntity> dataUnits = aTe.getEntityList("DataUnit").iterator();
			while (dataUnits.hasNext()) {
				DataUnit du = (DataUnit) dataUnits.next();
				// Only the entities of the current definition may be in memory. Any other code
				// means the family order was broken, so migration stops.
				if (!du.getName().equals(lastDefinitionCode)) {
					throw new RuntimeException("Data structure "+du.getName()
								+" stored in memory does not match with the last data structure code " +lastDefinitionCode);
				}
				String dsPackage = getCurrentPackage(du.getProject());
				Iterator<String> segmentsToAdd = getSegmentsFor(du.getName(), dsPackage);
				if (segmentsToAdd == null) continue;
				// The existing components are replaced only when segment information exists. A
				// segment with no new aggregate aborts the whole family.
				du.getComponents().clear();
				while (segmentsToAdd.hasNext()) {
					String segmentCode = segmentsToAdd.next();
					String dsProject = du.getProject();
					DataAggregate pSeg = ImportMigration2
							.getEntitiesInfo()
							.getNewDataAggregateFor(segmentCode, dsProject);
					if (pSeg == null) {
						throw new RuntimeException("No data aggregate found for code "+segmentCode+" in project "+dsProject);
					}
					DataCall dataCall = KernelFactory.eINSTANCE
							.createDataCall();
					dataCall.setUsageName(segmentCode);
					dataCall.setDataDefinition(pSeg);
					du.getComponents().add(dataCall);
				}
			}
		}else if (lastDefinitionType.equals(SCREEN_TYPE)) {

			{ // Begin clean variables of the migration for the screen
				// Folder nodes still pending at the end of a screen family were never matched.
				// They are reported together and then dropped so they are not reported again in
				// the next family.
				if (folderChildren != null && folderChildren.size() != 0) {

					String[] notFoundNodes = new String[folderChildren.size()];

					notFoundNodes = folderChildren.keySet().toArray(notFoundNodes);
					StringBuilder notFoundList = new StringBuilder();
					for (int i = 0; i < notFoundNodes.length; i++) {
						notFoundList.append(notFoundNodes[i]);
						notFoundList.append(" ");
					}
					String notFoundNodesMessage = "Not found nodes : " + notFoundList.toString();
					logError(notFoundNodesMessage, 4);
					folderChildren.clear();
				}
			} // End clean variables of the migration for the screen

			// The option sets are applied and then emptied, so keys from this family never reach
			// the dialogs of the next one.
			if (noMapDialogYes.size() != 0 || noMapScreenNo.size() != 0 || noMapScreenYes.size() != 0
				|| srvMgrPacDialogServerNo.size() != 0 || srvMgrPacServerNo.size() != 0 || srvMgrPacServerYes.size() != 0) {

				List<RadicalEntity> screens = aTe.getEntityList("PacDialog");
				if (screens != null) {
					endOfFamilyForscreens(screens);
				}
				screens = aTe.getEntityList("PacDialogServer");
				if (screens != null) {
					endOfFamilyForscreens(screens);
				}
				// delete screen set
				noMapDialogYes.clear();
				noMapScreenYes.clear();
				noMapScreenNo.clear();
				srvMgrPacDialogServerNo.clear();
				srvMgrPacServerNo.clear();
				srvMgrPacServerYes.clear();
			}
			List<RadicalEntity> libs = aTe.getEntityList("PacDialog");
			if (libs != null) {
				Iterator<RadicalEntity> iter = libs.iterator();
				if (iter == null)
					return;
				while (iter.hasNext()) {
					RadicalEntity re = iter.next();
					if (re instanceof PacScreen && !re.getName().endsWith("HELP")) {
						PacScreen screen = (PacScreen) re;
						// Screens without CE lines are generated without a map, except those whose
						// name ends with HELP.
						if (screen.getCELines().size() == 0)
							screen.setGenerateWithMap(false);
					}
				}
			}
			// Programs are saved and removed from memory at the end of each screen family.
			saveAndRemove("PacProgram");

			if (magicalMacroRealProject != null) {
				magicalMacroRealProject.clear();
			}
		} else if (lastDefinitionType.equals("PacInputAid")) {
			List<RadicalEntity> libs = aTe.getEntityList("PacInputAid");
			if (libs != null) {
				Iterator<RadicalEntity> iter = libs.iterator();
				if (iter == null)
					return;
				while (iter.hasNext()) {
					RadicalEntity re = iter.next();
					if (re instanceof PacInputAid) {
						PacInputAid pia = (PacInputAid) re;
						Iterator<?> symbolicValuesIter = pia.getSymbolicValueLines().iterator();
						while (symbolicValuesIter.hasNext()) {
							PacInputAidSymbolicValueLine piaSymbolLine = (PacInputAidSymbolicValueLine) symbolicValuesIter.next();
							String parameter = piaSymbolLine.getParameter();
							Iterator<?> descriptionLineIter = pia.getDescriptionLines().iterator();
							while (descriptionLineIter.hasNext()) {
								PacInputAidDescriptionLine piaDescLine = (PacInputAidDescriptionLine) descriptionLineIter.next();
								String piaVariablelabel = piaDescLine.getVariableLabel();
								// A description line whose label equals a symbolic value parameter
								// gets that parameter as its symbolic parameter, and its label is
								// emptied.
								if (piaVariablelabel.equals(parameter)) {
									piaDescLine.setVariableLabel("");
									piaDescLine.setSymbolicParameter(parameter);
								}
							}
						}
					}
				}
			}
		} else if (lastDefinitionType.equals("PacText")) {
			Iterator<RadicalEntity> texts = aTe.getEntityList("PacText").iterator();
			while (texts.hasNext()) {
				PacText txt = (PacText) texts.next();
				// Same rule as for data units: every text in memory must be the current one.
				if (!txt.getName().equals(lastDefinitionCode)) {
					throw new RuntimeException("Pac Text "+txt.getName()
								+" stored in memory does not match with the last data structure code " +lastDefinitionCode);
				}
				Iterator<PacTextSection> sectionsToModify = txt.getSections().iterator();

				while (sectionsToModify.hasNext()) {
					PacTextSection section = sectionsToModify.next();
					// The section lines are folded into the source before they are cleared,
					// because formatting reads those lines.
					section.setSource(PacTextConverter.formatSourceSection(section));
					section.getLines().clear();
				}
				txt.setEntityVersion("9.1.2");
			}
		}else if (lastDefinitionType.equals("DataElement")){
			endOfFamilyForDataElement();
		}
	}

	private void endOfFamilyForDataElement() {
		Iterator<RadicalEntity> des = aTe.getEntityList("DataElement").iterator();
		ArrayList<RadicalEntity> children = new ArrayList<RadicalEntity>();
		if (dataElementToResynchronize == null) {
			dataElementToResynchronize = new HashMap<String, List<String>>();
		}
		HashMap<String, ArrayList<String>> extendedChildren = null;
		while (des.hasNext()) {
			DataElement de = (DataElement) des.next();
			Iterator elements = de.getDataDescription().getExtensions().iterator();
			while (elements.hasNext()) {
				Object ob = elements.next();
				if (ob instanceof PacDataElementDescription) {
					PacDataElementDescription pded = (PacDataElementDescription) ob;
					if (pded.getParent() == null)
						continue;
					String deCode = de.getName();
					// Elements already registered in an earlier family are not reprocessed.
					if (dataElementToResynchronize.containsKey(deCode))
						continue;
					children.add(de);
					if (extendedChildren == null) {
						extendedChildren = new HashMap<String, ArrayList<String>>();
					}
					updateExtendedChildren(de, extendedChildren);
				}
			}
		}
		if (extendedChildren == null || extendedChildren.isEmpty()){
			return;
		} else{
			Iterator it = extendedChildren.keySet().iterator();
			ArrayList<String> deCodeToremove = new ArrayList();
			while (it.hasNext()) {
				String deCode = (String) it.next();
				ArrayList<String> packs = extendedChildren.get(deCode);
				if (packs == null || packs.size() == 0) {
					deCodeToremove.add(deCode);
				}
			}
			Iterator<String> decodeToRemoveIter = deCodeToremove.iterator();
			while (decodeToRemoveIter.hasNext()) {
				String deCode = decodeToRemoveIter.next();
				extendedChildren.remove(deCode);
			}
			
			// The package of each occurrence is added back after removing the empty entries. For
			// example, libraries [A,B,C] with the element in B give [A,C], then [A,C,B], and then
			// the sorted [A,B,C]. Libraries [B] alone leave an empty list, so the element is never
			// resynchronized.
			Iterator<RadicalEntity> childrenIter = children.iterator();
			while (childrenIter.hasNext()) {
				RadicalEntity radicalEntity = childrenIter
					.next();
				String deCode = radicalEntity.getName();
				if (!extendedChildren.containsKey(deCode))
					continue;
				String rePackage = getCurrentPackage(radicalEntity
					.getProject());
				extendedChildren.get(deCode).add(
					rePackage);
			}
			Iterator<String> keyIter = extendedChildren.keySet().iterator();
			while (keyIter.hasNext()) {
				String deCode = keyIter.next();
				ArrayList<String> extendedChildrenList = extendedChildren.get(deCode);
				// The sorted set also drops the duplicates that come from a data element listed
				// once per parent description.
				ArraySortedSet<String> extendedChildrenSortedSet = new ArraySortedSet<String>();
				extendedChildrenSortedSet.addAll(extendedChildrenList);
				dataElementToResynchronize.put(deCode, extendedChildrenSortedSet.asList());
			}
			
			return;
		}
		
		
	}

	private void updateExtendedChildren(DataElement de,
			HashMap<String, ArrayList<String>> extendedChildren) {

		String deCode = de.getName();
		// The first occurrence of a code loads its libraries from the RUB description. Every
		// occurrence removes its own current package, and the list is modified in place.
		if (!extendedChildren.containsKey(deCode)) {
			getCurrentPackage(de.getProject());
			ArrayList<String> packs = ImportMigration2.getEntitiesInfo()
					.getAllLibrariesFromRQDescription("RUB",
							deCode);

			extendedChildren.put(deCode, packs);
		}
		ArrayList<String> packs = extendedChildren.get(deCode);
		String pack = getCurrentPackage(de.getProject());
		if (packs.contains(pack)) {
			packs.remove(pack);
		}

	}

	/**
	 * Update PacScreen, PacDialog, PacServer and PacDialogServer entities
	 * using the NOMAP and SRVMGR sets.
	 *
	 * @param screens
	 *            List of screen entities
	 */
	private void endOfFamilyForscreens(List<RadicalEntity> screens) {
		Iterator<RadicalEntity> iter = screens.iterator();
		if (iter == null)
			return;
		while (iter.hasNext()) {
			// The first matching instanceof branch wins, so the order of these tests decides which
			// sets apply to an entity.
			RadicalEntity re = iter.next();
			if (re instanceof PacScreen) {
				// Keys are project#name. An existing NOMAP line of either value prevents adding a
				// second one. When a key is in both sets, YES wins.
				if (noMapScreenYes.contains(re.getProject() + '#' + re.getName())
						|| noMapScreenNo.contains(re.getProject() + '#' + re.getName())) {
					Iterator goIter = ((PacAbstractDialog) re).getGOLines().iterator();
					// if the screen contains NOMAP=NO or NOMAP=YES we do not
					// update
					if (isNoMapOptionPresents(goIter, false))
						continue;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					if (noMapScreenYes.contains(re.getProject() + '#' + re.getName()))
						gelt.setDescription("NOMAP=YES");
					else
						gelt.setDescription("NOMAP=NO");
					gelt.setLineType("O");
					((PacAbstractDialog) re).getGOLines().add(gelt);
				}
			} else if (re instanceof PacServer) {
					// A SRVMGR line is added to a server only when a LOCATION line exists on it or
					// on its dialog. YES is checked before NO.
					if (isLocationPresents((PacServer) re) && (srvMgrPacServerYes.contains(re.getProject() + '#' + re.getName())
											|| srvMgrPacServerNo.contains(re.getProject() + '#' + re.getName()))) {
						String description = null;
						if (srvMgrPacServerYes.contains(re.getProject() + '#' + re.getName())) {
							if (isSrvMgrOptionPresents(((PacAbstractDialogServer) re), true))
								continue;
							description = "SRVMGR=YES";
						} else if (srvMgrPacServerNo.contains(re.getProject() + '#' + re.getName())) {
							if (isSrvMgrOptionPresents(((PacAbstractDialogServer) re), false))
								continue;
							description = "SRVMGR=NO";
						}
						PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
						gelt.setDescription(description);
						gelt.setLineType("O");
						((PacAbstractDialogServer) re).getGOLines().add(gelt);
					}
			} else if (re instanceof PacDialog) {
				if (noMapDialogYes.contains(re.getProject() + '#' + re.getName())) {
						Iterator goIter = ((PacAbstractDialog) re).getGOLines().iterator();
						// if the screen contains NOMAP=NO or NOMAP=YES we do
						// not update
						if (isNoMapOptionPresents(goIter, false))
							continue;
						PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
						gelt.setDescription("NOMAP=YES");
						gelt.setLineType("O");
						((PacAbstractDialog) re).getGOLines().add(gelt);
					}
			} else if (re instanceof PacDialogServer) {
					if (isLocationPresents((PacDialogServer) re) && srvMgrPacDialogServerNo.contains(re.getProject() + '#' + re.getName())) {
						// if the screen contains SRVMGR=NO we do not update
						if (isSrvMgrOptionPresents((PacDialogServer) re, false))
							continue;
						PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
						gelt.setDescription("SRVMGR=NO");
						gelt.setLineType("O");
						((PacAbstractDialogServer) re).getGOLines().add(gelt);
					}
			}
		}
	}

	private boolean isLocationPresents (PacAbstractDialogServer abstractDialogServer) {
		Iterator goIter = abstractDialogServer.getGOLines().iterator();
				while (goIter.hasNext()) {
					Object object = goIter.next();
					if (object instanceof PacGLine) {
						PacGLine gLine = (PacGLine) object;
						if (gLine.getDescription().contains("LOCATION")) {
							return true; 
						}
					}
				}
		// For a server, the LOCATION line may come from its dialog. The dialog is looked up first
		// among the entities in memory, then in the model when importing from a journal.
		if (abstractDialogServer instanceof PacServer) {
			String dialogProject = ((PacServer) abstractDialogServer).getDialog().getProject();
			String dialogName = ((PacServer) abstractDialogServer).getDialog().getName();
			Iterator<RadicalEntity> dialogs = aTe.getEntityList("PacDialogServer").iterator();
			PacDialogServer dialogParent = null;
			while (dialogs.hasNext()) {

				RadicalEntity dialog = dialogs.next();
				if (dialog instanceof PacDialogServer && dialogProject.equals(dialog.getProject()) && dialogName.equals(dialog.getName())) {
					dialogParent = (PacDialogServer) dialog;
					break;
				}
			}
			if (dialogParent == null && isImportFromJournal()) {
				RadicalEntity dialog = PTModelService.resolveResource(dialogProject, "", dialogName, "pacdialog");
				if (dialog instanceof PacDialogServer) {
					dialogParent = (PacDialogServer) dialog;
				}
			}
			if (dialogParent != null) {
				goIter = dialogParent.getGOLines().iterator();
				while (goIter.hasNext()) {
					Object object = goIter.next();
					if (object instanceof PacGLine) {
						PacGLine gLine = (PacGLine) object;
						if (gLine.getDescription().contains("LOCATION")) {
							return true; 
						}
					}
				}
			}
		}
		return false;
	}
	
	private boolean isSrvMgrOptionPresents(PacAbstractDialogServer abstractDialogServer, boolean testYesPresence) {
		String srvMgrOption = null;
		Iterator goIter = abstractDialogServer.getGOLines().iterator();
		while (goIter.hasNext()) {
			Object object = goIter.next();
			if (!(object instanceof PacGLine))
				continue;
			PacGLine gLine = (PacGLine) object;
			// Only the first line containing SRVMGR is examined.
			if (gLine.getDescription().contains("SRVMGR")) {
				srvMgrOption = gLine.getDescription();
				break;
			}
		}
		if (srvMgrOption == null) {
			return false;
		}
		if (testYesPresence) {
			return srvMgrOption.contains("YES") ? true : false;
		} else {
			return srvMgrOption.contains("NO") ? true : false;
		}
	}

	/**
	 * With false, any NOMAP line counts. With true, only NOMAP=YES counts. The iterator is
	 * consumed.
	 */
	private boolean isNoMapOptionPresents(Iterator goIter,
			boolean testYesPresence) {
		while (goIter.hasNext()) {
			Object object = goIter.next();
			if (!(object instanceof PacGLine))
				continue;
			PacGLine gLine = (PacGLine) object;
			if (!testYesPresence) {
				if (gLine.getDescription().contains("NOMAP"))
					return true;
			} else {
				if (gLine.getDescription().contains("NOMAP=YES"))
					return true;
			}
		}
		return false;
	}

	/**
	 * return an iterator of segments for a data structure.
	 * @param dsCode
	 * @param dsPackage
	 * @return the segment codes in EBCDIC order, or null when none are known
	 */
	
	private Iterator<String> getSegmentsFor(String dsCode, String dsPackage) {
		// Only two-character data structure codes can have segments. A null result leaves the data
		// unit's components untouched.
		if (dsCode==null || dsCode.length()!=2) return null;
		HashMap<String, EntitiesInformation.LibraryAndType> map = ImportMigration2.getEntitiesInfo().getSegmentsTableFromDataStructureCode(dsCode);
		if (map == null) {
			return null;
		}
		Iterator<String> keyIterator = map.keySet().iterator();
		// Segments are sorted in EBCDIC order, so codes with digits come after codes with letters,
		// unlike in ASCII.
		ArraySortedSet<String> lsSegForSD = new ArraySortedSet<String>(new Comparator<String> () {
			public int compare (String object1, String object2){
				return EBCDICCompare.stringCompare(object1, object2);
			}
		});
		while (keyIterator.hasNext()) {
			String key =  keyIterator.next();
			// The key layout is fixed: the segment code is in characters 3 to 6 and the library
			// starts at 7, so a key shorter than 7 characters would throw here.
			String segmentCode = key.substring(3, 7);
			String segmentLibrary = key.substring(7).trim();
			// A segment is kept only when its library matches one of the dot-separated names of
			// the package. For example, package "LIB1.LIB2" with library "LIB2" keeps the segment.
			StringTokenizer st = new StringTokenizer(dsPackage, ".");
			while (st.hasMoreTokens()) {
				if (st.nextToken().equals(segmentLibrary)) {
					lsSegForSD.add(segmentCode);
					break;
				}
			}
		}
		return lsSegForSD.iterator();
	}

	/**
	 * Runs when a definition type ends. For DataElement it copies master state ids down each
	 * package chain gathered in dataElementToResynchronize. It then finalises and drops the
	 * current aggregate value. It does nothing when no type has been recorded yet.
	 */
	private void endOfType() {
		if (lastDefinitionType == null) {
			 return;
		}
		if (lastDefinitionType.equals("DataUnit")) {
		} else if (lastDefinitionType.equals("DataElement")) {
			//traitement de synchro lors de l import en multisession					
			if (dataElementToResynchronize == null) {
				return;
			}
			Iterator<String> deCodeIter = dataElementToResynchronize.keySet().iterator();
			while (deCodeIter.hasNext()) {
				String deCode = deCodeIter.next();
				List<String> packs = dataElementToResynchronize.get(deCode);
				// Holds entities resolved from disk, indexed like packs, so a master resolved for
				// one child is reused for later children.
				RadicalEntity[] loadedEntities = new RadicalEntity[packs.size()];
				//for each list packs, assign nearest parent if exist
				for (int i = 1; i < packs.size(); i++) {
					//search nearest parent for packs[i]
					String currentChildPack = packs.get(i);
					int masterIndex = -1;
					// Scans backwards, so the nearest earlier pack that is a string prefix of the
					// child wins. With packs ["A","AB","ABC"], "ABC" gets "AB" as its master, not
					// "A". Packs must therefore list parents before children, and i starts at 1
					// because the first pack has no earlier candidate.
					for (int j = i - 1; j >= 0; j--) {
						String candidatePack = packs.get(j);
						if (currentChildPack.startsWith(candidatePack)) {
							masterIndex = j;
							break;
						}
					}
					//resolve
					if (masterIndex != -1) {
						RadicalEntity master = loadedEntities[masterIndex];
						if (master == null) {
							String library = EntitiesInformation.getLibrary(packs.get(masterIndex));
							String projectName = ImportMigration2.locationName + "." + library;
							master = aTe.searchDataElement(deCode, projectName);
							if (master == null) {
								projectName = getSplitProject(projectName, "RUB", deCode);
								master = PTModelService.resolveResource(
										projectName, "", deCode, DATA_ELEMENT_EXTENSION);	
								loadedEntities[masterIndex] = master;
							}
						}
						
						String library = EntitiesInformation.getLibrary(packs.get(i));
						String projectName = ImportMigration2.locationName + "." + library;
						RadicalEntity subordonnate = aTe.searchDataElement(deCode, projectName);
						// Only a subordinate resolved from disk is saved here. One found in aTe is
						// only updated in memory.
						boolean loadedFromDisk = false;
						if (subordonnate == null) {
							projectName = getSplitProject(projectName, "RUB", deCode);
							subordonnate = PTModelService.resolveResource(
									projectName, "", deCode, DATA_ELEMENT_EXTENSION);
							loadedEntities[i] = subordonnate;
							loadedFromDisk = true;
						}
						
						if (master != null && subordonnate != null ) {
							String masterStateId = master.getStateId();
							// The subordinate is rewritten only when the master has a state id
							// that differs from the one already recorded. A failed save is logged
							// and the loop goes on.
							if (masterStateId != null 
								&& !masterStateId.equals(subordonnate.getMasterStateId())) {
								subordonnate.setMasterStateId(master.getStateId());
								if (loadedFromDisk) {
									try {
										subordonnate.save();
									} catch (IOException e) {
										logError(e.getMessage(), IStatus.ERROR);	
										e.printStackTrace();									
									}
								}
							}
						}
					}
				}	
			}
			// Reset so the next DataElement block starts with no pending resynchronization.
			dataElementToResynchronize = null;							
		}
		initUnspecifiedFieldsForCurrentAggregateValue();
		currentAggregateValue = null;
	}
	
	

	private DataComponent findDataComponentInSegment(DataDescription description) {
		return null;
	}
	
	/**
	 * Writes every entity of the given type to the workspace, skipping excluded ones and ones
	 * whose content is unchanged, and updates the ImportMigration2 counters. "DIAL" stands for the
	 * five dialog types, and "PacLibrary" takes its own path. DataUnit is followed by
	 * DataAggregate and UserEntity by Meta.
	 */
	private void saveAndRemove(String type) {
		if (ImportMigration2.onlyScanRQandBIBRES) return;
		if ("DIAL".equals(type)) {
			saveAndRemove("PacDialog");
			saveAndRemove("PacDialogServer");
			saveAndRemove("PacDialogMonitor");
			saveAndRemove("PacDialogFolder");
			saveAndRemove("PacDialogFolderView");
			if (dialogServerExtension != null) {
				dialogServerExtension.clear();
			}
			return;
		}
		if ("PacLibrary".equals(type)) {
			// The INTER project, programs and the cr meta entity type are written before any
			// library.
			createInterLibraryProjectAndContent();
			List<RadicalEntity> libs = aTe.getEntityList("PacLibrary");
			if (libs == null) return; // No library to save
			Iterator<RadicalEntity> iter = libs.iterator();
			while (iter.hasNext()) {
				RadicalEntity re = iter.next();
				ExportInfo ei = re.getExportInfo();
				// Without export info on the entity or its project, the library takes the else
				// branch, which builds the project from its own project name.
				if (ei == null) {
					ei = getExportInfo(re.getProject());
				}
				IProject proj = null;
				if (ei != null) {
					try {
						proj = PTMigrationService.createProject(ei.getProject(), ImportMigration2.locationName, re.getLabel());
						List<String> projects = new ArrayList<String>();
						for (Object eInfo : ei.getPaths()) {
							projects.add(((ExportInfo)eInfo).getProject());
						}
						PTMigrationService.setDesignPath(proj, projects);	
						
						String designId = re.getDesignId(ei.getProject());
						re.setProject(ei.getProject());

						// Counted before the exclusion test, so excluded libraries are included in
						// the total.
						ImportMigration2.totalCountEntities++;
						if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
							continue;
						}	
						if (isJournalImport) {
							EntitiesInformation.LockedEntity lo = createLockedEntity(re, null, false);
							ImportMigration2.getEntitiesInfo().addEntitiesToUnlock(lo);		
						}	
						//deja migre ?
						if (ImportMigration2.multiSessionImport
							|| ImportMigration2.overwrite
							|| !PTMigrationService.exists(designId)) {																
							Path path = new Path(getPlatformURI(designId));
							if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
								ExportInfo exportInfo = re.getExportInfo();
								// Export info is detached so it takes no part in the content
								// comparison, then restored on both outcomes.
								re.setExportInfo(null);
								if (ImportMigration2.multiSessionImport) {
									if (ImportMigration2.existingDesigns != null) {
										ImportMigration2.existingDesigns.remove(path.toString());
									}
									if (ImportMigration2.multiSessionMapProject != null) {
										ImportMigration2.multiSessionMapProject.add("/" + re.getProject());
									}
								}
								
								//comparaison du contenu 
								try {
									if (MigrationModelUtil.isSameEntityContents(path, re, true, true)) {
										re.setExportInfo(exportInfo);
										continue;
									}									
								} catch (IOException e) {			
									// A failed comparison propagates, while a failed write below
									// is only logged.
									com.ibm.pdp.util.Util.rethrow(e);
								}				
								re.setExportInfo(exportInfo);
								ImportMigration2.modifiedCountEntities++;
							}
							else {
								ImportMigration2.createdCountEntities++;
							}
												
							try {		
								ImportMigration2.writedCountEntities++;							
								PTMigrationService.createFile(re, true);		
								ImportMigration2.writedEntities.add(designId);
							} catch (IOException e) {
								logError(e.getMessage(), IStatus.ERROR);	
								e.printStackTrace();
							}
							continue;
						}
					} catch (CoreException e) {
						logError(e.getMessage(), IStatus.ERROR);	
						e.printStackTrace();
						continue;
					}
				} else {	
					try {	
						proj = PTMigrationService.createProject(re.getProject(), ImportMigration2.locationName, re.getProject());

						String designId = re.getDesignId(re.getProject());
						if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
							continue;
						}
						if (isJournalImport) {
							EntitiesInformation.LockedEntity lo = createLockedEntity(re, null, false);
							ImportMigration2.getEntitiesInfo().addEntitiesToUnlock(lo);		
						}
						//deja migre ?
						if (!ImportMigration2.overwrite
							&& PTMigrationService.exists(designId)) {
							continue;
						}
						try {
							PTMigrationService.createFile(re, true);
							ImportMigration2.writedEntities.add(designId);
						} catch (IOException e) {
							logError(e.getMessage(), IStatus.ERROR);
							e.printStackTrace();
						}
					} catch (CoreException e) {
						logError(e.getMessage(), IStatus.ERROR);
						e.printStackTrace();
					}
				}
			}
			// Runs after all libraries are written, since it reads each root library through
			// aTe.searchLibrary.
			createSplitProjects();
			return;		
		}
		List<RadicalEntity> libs = aTe.getEntityList(type);
		if (libs == null) return; // No entity to save
		// Sorting groups entities by package and then by name, which is the order findMaster scans
		// backwards over.
		List<RadicalEntity> sortedList = getSortedListByProject(libs);		
		int lenght = sortedList.size();
		int i = 0;		
		while (i < lenght) {
			RadicalEntity re = sortedList.get(i);	
			// The master's in-memory state id is set before the split project is adjusted and
			// before the design id is computed.
			RadicalEntity master = findMaster(sortedList, i);
			String stateIDFromMemory = null;
			if (master != null) {				
				stateIDFromMemory = master.getStateId();
				re.setMasterStateId(stateIDFromMemory);
			}
			modifySplitProject(re);

			String designId = re.getDesignId(re.getProject());
			ImportMigration2.totalCountEntities++;
			if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
				++i;
				continue;
			}			
			//deja migre ?
			if (ImportMigration2.multiSessionImport																			
				|| ImportMigration2.overwrite
				|| !PTMigrationService.exists(designId)) {																
				Path path = new Path(getPlatformURI(designId));
				if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {

					if (isJournalImport) {
						EntitiesInformation.LockedEntity lo = createLockedEntity(re, null, false);
						ImportMigration2.getEntitiesInfo().addEntitiesToUnlock(lo);		
					}

					//comparaison du contenu 
					ExportInfo exportInfo = re.getExportInfo();
					re.setExportInfo(null);
					re.setExportInfo(exportInfo);
					
					if (ImportMigration2.existingDesigns != null) {
						ImportMigration2.existingDesigns.remove(path.toString());
					}
					try {
						if (MigrationModelUtil.isSameEntityContents(path, re, true, true)) {
							aTe.clearEntityList(type);			
							++i;
							continue;
						}									
					} catch (IOException e) {			
						com.ibm.pdp.util.Util.rethrow(e);
					} catch (CoreException e) {
						com.ibm.pdp.util.Util.rethrow(e);
					}				
					ImportMigration2.modifiedCountEntities++;
				}
				else {
					ImportMigration2.createdCountEntities++;
				}
									
				try {		
					ImportMigration2.writedCountEntities++;			
					PTMigrationService.createFile(re, true);				
					ImportMigration2.writedEntities.add(designId);
					aTe.clearEntityList(type);					
				} catch (IOException e) {
					logError(e.getMessage(), IStatus.ERROR);	
					e.printStackTrace();
				}				
			}
			++i;
		}
		// Recursion writes the dependent type right after its owner type.
		if ("DataUnit".equals(type)) {			 
			saveAndRemove("DataAggregate");
		}
		if ("UserEntity".equals(type)) {			 
			saveAndRemove("Meta");
		}
	}

	/**
	 * Returns the nearest earlier entity in sortedList that has a different project and either an
	 * empty converted library, or a package contained in this entity's package together with the
	 * same name. Returns null when none matches. sortedList must come from getSortedListByProject,
	 * and getPackageForLib must return non-null for this entity's library.
	 */
	public RadicalEntity findMaster(List<RadicalEntity> sortedList, int i) {
		RadicalEntity re = sortedList.get(i);					
		String reProject = re.getProject();
		//recupere la library depuis le project de l'element courant
		int reBeginIndex = re.getProject().lastIndexOf('.')+1;
		// The library is the text after the last '.', e.g. "LOC.ABC" gives "ABC". A project
		// without a dot is used whole.
		String reLib = re.getProject().substring(reBeginIndex).trim();
		reLib = convertProjectToOriginProject(reLib);
		String rePack = ImportMigration2.getEntitiesInfo().getPackageForLib(reLib);
		RadicalEntity master = null;
		for (int j = (i - 1); j >= 0; j--) {
			RadicalEntity masterCandidate = sortedList.get(j);
			String masterCandidateProject = masterCandidate.getProject();
			if (!reProject.equals(masterCandidateProject)) {
				int mcBeginIndex = masterCandidate.getProject().lastIndexOf('.')+1;
				String mcLib = masterCandidate.getProject().substring(mcBeginIndex).trim();	
				mcLib = convertProjectToOriginProject(mcLib);
				// A candidate whose library converts to empty is taken as master regardless of its
				// name.
				if (mcLib.length() == 0) {
					master = masterCandidate;
					break;
				}
				String mcPack = ImportMigration2.getEntitiesInfo().getPackageForLib(mcLib);
				if (rePack.indexOf(mcPack) != -1
					&& re.getName().equals(masterCandidate.getName())) {
					master = masterCandidate;
					break;
				}
			}
		}
		return master;
	}
	
	/**
	 * Entities in different projects compare by the package of their library. Within one project
	 * they compare by name, then by class name.
	 */
	public static List<RadicalEntity> getSortedListByProject(List<RadicalEntity> libs) {
		// tri par package, puis par code, puis par nom de classe
		Comparator<RadicalEntity> projectComp = new Comparator<RadicalEntity>() {

			public int compare(RadicalEntity re1, RadicalEntity re2) {					
				String re1Project = re1.getProject() ;
				String re2project = re2.getProject();
				if (!re1Project.equals(re2project)) {				
					// recupere la library depuis le project de l'element courant
					int re1BeginIndex = re1.getProject().lastIndexOf('.') + 1;
					String re1Lib = re1.getProject().substring(re1BeginIndex).trim();
					// INTER is looked up under the key "***". Only PacErrorLabel libraries go
					// through convertProjectToOriginProject.
					if (re1Lib.equals("INTER")) {
						re1Lib = "***";
					}
					if (re1 instanceof PacErrorLabel) {
						re1Lib = ModelTransformation2.getInstance().convertProjectToOriginProject(re1Lib);							
					}
					// recupere la library depuis le project de l'element suivant
					int re2BeginIndex = re2.getProject().lastIndexOf('.') + 1;
					String re2Lib = re2.getProject().substring(re2BeginIndex).trim();	
					if (re2Lib.equals("INTER")) {
						re2Lib = "***";
					}
					if (re2 instanceof PacErrorLabel) {
						re2Lib = ModelTransformation2.getInstance().convertProjectToOriginProject(re2Lib);							
					}
					
					// recupere les packages correspondant aux librairies
					String re1Pack = ImportMigration2.getEntitiesInfo().getPackageForLib(re1Lib);
					String re2Pack = ImportMigration2.getEntitiesInfo().getPackageForLib(re2Lib);
					return re1Pack.compareTo(re2Pack);
				}
				String re1Code = re1.getName();
				String re2Code = re2.getName();
				int codeCompare = re1Code.compareTo(re2Code);
				if (codeCompare != 0) {
					return codeCompare;
				}
				return re1.getClass().getName().compareTo(re2.getClass().getName());
			}	
		};	
		ArraySortedSet<RadicalEntity> sortedRadicalEntity = new ArraySortedSet<RadicalEntity>(projectComp);
		sortedRadicalEntity.addAll(libs);
		return sortedRadicalEntity.asList();
	}
	
	/**
	 * For each hierarchy key that is not a package, creates its project with a design path of its
	 * parents, nearest first, followed by the root library's export paths. With C->B and B->A, C
	 * gets [loc.B, loc.A] plus A's paths. The table must be acyclic and the root must be a library
	 * known to aTe.
	 */
	private void createSplitProjects() {
		HashMap<String, String> projectHierarchy = ImportMigration2.getEntitiesInfo().getProjetHierarchyTable();

		if (projectHierarchy == null) return; //Nothing to build
		
		Iterator<String> keyIter = projectHierarchy.keySet().iterator();		
		while (keyIter.hasNext()) {
			String key = keyIter.next();
			String pack = ImportMigration2.getEntitiesInfo().getPackageForLib(key);
			if (pack != null) {
				// Keys that map to a package are not projects and get no split project.
				continue; // This is a package, not a project, so skip
			}
			List<String> projects = new ArrayList<String>();
			String parentProject = projectHierarchy.get(key);
			String currentProject = key;
			while (parentProject != null) {
				projects.add(ImportMigration2.locationName + "." + parentProject);
				currentProject = parentProject;
				parentProject = projectHierarchy.get(parentProject);
			}
			PacLibrary lib = aTe.searchLibrary(currentProject);
			ExportInfo ei = lib.getExportInfo();
			if (ei == null) {
				ei = getExportInfo(ImportMigration2.locationName + "." + currentProject);
			}
			IProject proj = null;
			if (ei != null) {
				for (Object eInfo : ei.getPaths()) {
					projects.add(((ExportInfo)eInfo).getProject());
				}
			}
			try {
				proj = PTMigrationService.createProject(ImportMigration2.locationName + "." + key, ImportMigration2.locationName, "");
				PTMigrationService.setDesignPath(proj, projects);	
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Creates the INTER project, where a failure is only printed, and saves the programs. It then
	 * writes the cr meta entity type into INTER unless it is excluded, already exists without
	 * overwrite, or has the same trimmed content as the file on disk.
	 */
	private void createInterLibraryProjectAndContent() {		
		String projectName = ImportMigration2.locationName + "." + "INTER";
		try {
			PTMigrationService.createProject(projectName, ImportMigration2.locationName, "");
		} catch (CoreException e1) {
			e1.printStackTrace();
		}

		//migre les programmes
		saveAndRemove("PacProgram");
		
		//recuperation de la crMetaEntityType
		MetaEntityType metaEntityType = ImportMigration2.getEntitiesInfo().getCrMetaEntityType();
		String designId = metaEntityType.getDesignId(projectName);
		metaEntityType.setProject(projectName);
		if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
			return;
		}	
		//deja migre ?
		if (ImportMigration2.overwrite
			|| !PTMigrationService.exists(designId)) {	
			
			Path path = new Path(getPlatformURI(designId));
			if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
				//comparaison du contenu 
				String contentFromDisk = MigrationModelUtil.getContent(path).trim();
				
				ExportInfo exportInfo = metaEntityType.getExportInfo();
				// Detached so export info does not affect the text comparison, and restored right
				// after.
				metaEntityType.setExportInfo(null);
				String contentFromRe = null;
				try {					
					contentFromRe = PTMigrationService.getContents(metaEntityType, true).trim();
				} catch (IOException e1) {
					com.ibm.pdp.util.Util.rethrow(e1);
				}
				metaEntityType.setExportInfo(exportInfo);
				
				if (ImportMigration2.existingDesigns != null) {
					ImportMigration2.existingDesigns.remove(path.toString());
				}
				
				if (contentFromDisk.equals(contentFromRe)) {
					return;
				}									
			}
						
			try {							
				PTMigrationService.createFile(metaEntityType, true);	
				ImportMigration2.writedEntities.add(designId);
			} catch (IOException e) {
				logError(e.getMessage(), IStatus.ERROR);	
				e.printStackTrace();
			}
		}				
	}
	
	//Extraction method for server
	public PacMacro createPacMacroForExtractionMethod() {
		PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
		macro.setName("££80EX");
		macro.setMergePriority(PacMergePriorityValues._H_LITERAL);
		macro.setLabel("Extraction method for Server");
		
		PacMacroComment pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("Extraction method for server");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("Parameters :");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$1 : Sub function code");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$2 : Segment code");
		macro.getComments().add(pcm);		
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$3 : Access mode");
		macro.getComments().add(pcm);	
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$4 : Extraction method name");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$A : Title");
		macro.getComments().add(pcm);
		
		// Source lines are separated by CRLF.
		String source = "F80$1\r\n000000*!SQL \"$2 $3 $4\"\r\n      *$A\r\n";
		macro.setSource(source);
		
		String key = "PGM££80EX***";
		ImportMigration2.getEntitiesInfo().addEntityInformation(key, "", null);
		ImportMigration2.getEntitiesInfo().addTypeInformation(key, "M");		
		aTe.addRadicalEntityFromMemory(macro);
		
		String projectName = ImportMigration2.locationName + "." + "INTER";
		macro.setProject(projectName);
		return macro;
	}

    
	/**
	 * Create the user service macro.
	 */
	public PacMacro createPacMacroForUserServices() {
		PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
		macro.setName("££USER");
		macro.setMergePriority(PacMergePriorityValues._H_LITERAL);
		macro.setLabel("User service");
		PacMacroComment pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("User service for Logical View");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("Parameters :");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$1 : Function code");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$2 : Sub function code");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$3 : Level");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$4 : Title");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$A : User service code");
		macro.getComments().add(pcm);
		// $1 to $4 and $A are the parameters listed in the comments above. Lines end in CRLF, and
		// the first line combines function and sub-function.
		String source = "F$1$2\r\n" +
				"000   *N$1$2.    NOTE *$4                                 *.\r\n" +
				"      *LV=$3 ACTION=*C REF=USER $A\r\n";
		macro.setSource(source);
    	// The macro is registered under this key with type "M" before it is added to the in-memory
    	// entities.
    	String key ="PGM££USER***";
		ImportMigration2.getEntitiesInfo().addEntityInformation(key, "", null);
		ImportMigration2.getEntitiesInfo().addTypeInformation(key,"M");		
        aTe.addRadicalEntityFromMemory(macro);
        
        // The project is set after registration, under locationName + ".INTER".
        String projectName = ImportMigration2.locationName 
        					+ "."
        					+ "INTER";                 		
        macro.setProject(projectName);
		return macro;
	}
	
	/**
	 * Create the meta entity type for CR lines.
	 */
	public MetaEntityType createMetaEntityTypeForCR() {
		MetaEntityType metaEntityType = KernelFactory.eINSTANCE.createMetaEntityType();
		metaEntityType.setLabel(KernelLabel._CR_LINES);
		metaEntityType.setName("CR");
		EList types = metaEntityType.getTypeNames();
		types.add("ALL_TYPE_NAME");
		DataAggregateDescription dad = KernelFactory.eINSTANCE.createDataAggregateDescription();
		dad.setLabel(ModelTransLabel.ModelTransformation_CALLED_ENTITIES);
		dad.setName("Called entities");
		DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
		// The called-entities aggregate holds a single reference element. It is typed with
		// constraint off and one ALL constraint, so it is not restricted to a particular entity
		// type.
		dataCall.setMaximumCardinality(-1);
		DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
		ded.setName("Reference");
		ded.setLabel(ModelTransLabel.ModelTransformation_REFERENCE);
		ReferenceType referenceType = KernelFactory.eINSTANCE.createReferenceType();
		referenceType.setConstraint(false);
		ReferenceConstraint rc = KernelFactory.eINSTANCE.createReferenceConstraint();
		rc.setReferenceType(ReferenceTypeValues.ALL);
		referenceType.getReferenceConstraints().add(rc);
		ded.setType(referenceType);
		dataCall.setDataDescription(ded);
		dad.getComponents().add(dataCall);
		metaEntityType.setDataDescription(dad);
		// Besides returning it, the new type is stored in the shared entities info as the CR meta
		// entity type.
		ImportMigration2.getEntitiesInfo().setCrMetaEntityType(metaEntityType);
		return metaEntityType;
	}

    
    /**
     * Generate the radical entity to create according to its type and its name.
     * @param entityType type of the radical entity
     * @param entityCode code of the entity to generate
     * @param targetPacText text returned when it is the searched text of the current library
     */
    private RadicalEntity searchEntity(String entityType, String entityCode, PacText targetPacText) {
        //Run the repertory again corresponding to the current package of our table
    	getCurrentPackage(currentProject);
        RadicalEntity re =null;
        // Only the first character of entityType picks the kind, so an empty type throws
        // StringIndexOutOfBoundsException. An unknown first character falls to default and returns
        // null.
        switch (entityType.charAt(0)) {
        case 'B' : // BLOCK BASE
            re = ImportMigration2.getEntitiesInfo()
            	.getNewPacBlockBaseFor(entityCode, currentProject, true);
            break;
		case 'D' : // DATA UNIT
			re = ImportMigration2.getEntitiesInfo()
				.getNewDataUnitFor(entityCode, currentProject, true);
			break;
        case 'E' : // DATA ELEMENT
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewDataElementFor(entityCode, currentProject, true);
            break;
        case 'F' : // META ENTITY
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewMetaEntityFor(entityCode, currentProject, true);
            break;
        case 'I' : // ASSISTANCE INPUT
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewPacInputAidFor(entityCode, currentProject, true);
            break;
        case 'O' : // DIALOG 
        	// An 'O' code of exactly two characters is a dialog; any other length is read as a
        	// screen of that dialog.
        	if (entityCode.length() == 2) {
            	re = ImportMigration2.getEntitiesInfo()
            		.getNewDialogFor(entityCode, currentProject, true);
        		break;
        	}
        	// SCREEN
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewScreenFor(entityCode, currentProject, true);
        	break;
        case 'P' : // PROGRAM
			re = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(entityCode, 
        				currentProject, true);
        	break;
        case '$' : // USER SERVICE
        	// User service codes are split after two characters, e.g. "AB01" gives function "AB"
        	// and sub-function "01". Codes shorter than three characters return null without
        	// calling a lookup.
        	if (entityCode.length() < 3) {
        		// the name of the user service must be <usFunction:2><usSubFunction:S>
        		return null;
        	}
			re = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(
					entityCode.substring(0, 2),
					entityCode.substring(2), currentProject);
        	break;
        case 'R' : // REPORT
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewPacReportFor(entityCode, currentProject, true);
            break;
        case 'S' : //DATA AGGREGATE
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewDataAggregateFor(entityCode, currentProject, true);
            break;
        case 'T' : // TEXT
			// The given text is returned only if its name matches, a library code is registered
			// under code + currentLibrary, and its project ends with currentLibrary. Otherwise the
			// lookup below runs as for any text.
			if (targetPacText != null && targetPacText.getName().equals(entityCode)) {
				// reuse the target text when it belongs to the current library
				String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("TXT",
					entityCode.concat(currentLibrary));
				if (oriLibrary != null && targetPacText.getProject().endsWith(currentLibrary))
					return targetPacText;
			}	
            re = ImportMigration2.getEntitiesInfo()
            			.getNewTextFor(entityCode, currentProject, true);
            break;
        case 'V' : // VOLUME
            re = ImportMigration2.getEntitiesInfo()
                    	.getNewVolumeFor(entityCode, currentProject, true);
            break;
        default:
        	break;
        }

        return re;

    }


    /**
     * Search the screen with the given code.
     * @param entityCode code of the screen
     * @param pad dialog of the screen
     * @return the screen entity
     */
    private RadicalEntity searchScreen( String entityCode, PacDialog pad ){
        getCurrentPackage(currentProject);
        return ImportMigration2.getEntitiesInfo()
    		.getNewScreenFor(entityCode, currentProject, true);

    }

    /**
     * Generate the RadicalEntity to create according to its type and its name.
     * @param entityType type of the radical entity
     * @param entityCode code of the entity to generate
     * @param targetVolume volume returned when it is the searched volume of the current library
     */
    private RadicalEntity searchEntity(String entityType, String entityCode, PacVolume targetVolume) {
       //Run the directory again corresponding to the current package of our table
       getCurrentPackage(currentProject);
       RadicalEntity re =null;
       switch (entityType.charAt(0)) {
       // Apart from the volume reuse, this differs from the text overload only in passing false
       // instead of true to each lookup.
       case 'B' : // BLOCK BASE
           re = ImportMigration2.getEntitiesInfo()
           				.getNewPacBlockBaseFor(entityCode, currentProject, false);
           break;
       case 'D' : // DATA UNIT
    	   re = ImportMigration2.getEntitiesInfo()
           				.getNewDataUnitFor(entityCode, currentProject, false);
           break;
       case 'E' : // DATA ELEMENT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewDataElementFor(entityCode, currentProject, false);
           break;
       case 'F' : // META ENTITY
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewMetaEntityFor(entityCode, currentProject, false);
           break;
       case 'I' : // ASSISTANCE INPUT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewPacInputAidFor(entityCode, currentProject, false);
           break;
       case 'O' : // DIALOG
        if (entityCode.length() == 2) {
           	re = ImportMigration2.getEntitiesInfo()
           				.getNewDialogFor(entityCode, currentProject, false);
       		break;
       	}
       	// SCREEN
       	re = ImportMigration2.getEntitiesInfo()
       				.getNewScreenFor(entityCode, currentProject, false);
       	break;
       case 'P' : // PROGRAM
			re = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(entityCode,
						currentProject, false);
			break;
       case '$' : // USER SERVICE
       	if (entityCode.length() < 3) {
       		// the name of the user service must be <usFunction:2><usSubFunction:S>
       		return null;
       	}
			re = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(
					entityCode.substring(0, 2),
					entityCode.substring(2), currentProject);
       	break;
       case 'R' : // REPORT
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewPacReportFor(entityCode, currentProject, false);
           break;
       case 'S' : //DATA AGGREGATE
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewDataAggregateFor(entityCode, currentProject, false);
           break;
       case 'T' : // TEXT
           re = ImportMigration2.getEntitiesInfo()
           				.getNewTextFor(entityCode, currentProject, false);
           break;
       case 'V' : // VOLUME
    	   // This is the volume counterpart of the text reuse: the registration is looked up under
    	   // "RAP" with code + currentLibrary, and the project must end with currentLibrary.
    	   if (targetVolume != null && targetVolume.getName().equals(entityCode)) {
				// reuse the target volume when it belongs to the current library
				String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("RAP",
					entityCode.concat(currentLibrary));
				if (oriLibrary != null && targetVolume.getProject().endsWith(currentLibrary))
					return targetVolume;
			}	
            re = ImportMigration2.getEntitiesInfo()
            			.getNewVolumeFor(entityCode, currentProject, false);
            break;
       default:
       	break;
       }
       return re;

   }
    
    /**
     * Search the entity in the reference directory.
     * 
     * @param entityType contains the type of our entity
     * @param entityCode contains the code of our entity
     * @return null if the entity is not found.
     */
    private RadicalEntity searchEntity(String entityType, String entityCode) {
       //Run the repertory again corresponding to the current package of our table
       getCurrentPackage(currentProject);
       RadicalEntity re =null;
       switch (entityType.charAt(0)) {
       // Only this overload resolves libraries; the other two have no '*' case and return null for
       // it.
       case '*' : // PACLIBRARY
           re = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(entityCode);
           break;
       case 'B' : // BLOCK BASE
           re = ImportMigration2.getEntitiesInfo()
           				.getNewPacBlockBaseFor(entityCode, currentProject);
           break;
       case 'D' : // DATA UNIT
    	   re = ImportMigration2.getEntitiesInfo()
           				.getNewDataUnitFor(entityCode, currentProject);
           break;
       case 'E' : // DATA ELEMENT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewDataElementFor(entityCode, currentProject);
           break;
       case 'F' : // META ENTITY
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewMetaEntityFor(entityCode, currentProject);
       	break;
       case 'I' : // ASSISTANCE INPUT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewPacInputAidFor(entityCode, currentProject);
       	break;
       case 'O' : // DIALOG
       	if (entityCode.length() == 2) {
           	re = ImportMigration2.getEntitiesInfo()
           				.getNewDialogFor(entityCode, currentProject);
       		break;
       	}
       	// SCREEN
       	re = ImportMigration2.getEntitiesInfo()
       				.getNewScreenFor(entityCode, currentProject);
       	break;
       case 'P' : // PROGRAM
			re = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(entityCode,
					currentProject);
    		break;
       case '$' : // USER SERVICE
       	if (entityCode.length() < 3) {
       		return null;
       	}
			// Unlike the other overloads, the function comes from the characters of entityType
			// after '$', and the whole code is the sub-function. For example, type "$AB" with code
			// "001" gives "AB" and "001".
			re = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(
					entityType.substring(1), entityCode, currentProject);
       	break;
       case 'R' : // REPORT
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewPacReportFor(entityCode, currentProject);
       	break;
       case 'S' : //DATA AGGREGATE
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewDataAggregateFor(entityCode, currentProject);
       	break;
       case 'T' : // TEXT
           re = ImportMigration2.getEntitiesInfo()
           				.getNewTextFor(entityCode, currentProject);
           break;
       case 'V' : // VOLUME
           re = ImportMigration2.getEntitiesInfo()
           			.getNewVolumeFor(entityCode, currentProject);
           break;
       default:
       	break;
       }
       return re;

   }



	/**
	 * Check if a library with the specified code already exists.
	 */
	public boolean existLibraryCode(String libraryCode) {
		PacLibrary pacLib = aTe.searchLibrary(libraryCode);
		if (pacLib == null) {
			return false;
		}
		return true;
	}

	private void getCorubInText(PacAbstracttextLine patl, String corub, PacText pt) {
		// Seeds the current library at level 1 only on first use; later libraries are never added
		// here.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}

		// Exactly one of the two is set on the line. A known data element becomes the definition.
		// An unknown corub gets a local description whose name and label are the corub, with a
		// Pacbase extension attached.
		DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(corub, currentProject);
		if (targetDataElement == null) {
			// Create data element description
			DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
			ded.setName(corub);
			ded.setLabel(corub);
			PacDataElementDescription pded = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
			ded.getExtensions().add(pded);
			patl.setDataDescription(ded);
		} else {
			patl.setDataDefinition(targetDataElement);
		}
	}

    /**
     * Transformation of CP lines 
     */
    @Override
    public void transform(GY24 CPLine) {
     	// The entity type is trimmed before comparison, so padded values such as "PGM " still
     	// match.
     	String tpent = CPLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim() ;
		if (tpent.equals("PGM"))
		{
			PacStructuredLanguageEntity psle = aTe.searchProgram(CPLine.get_PROGR_Value().trim(), currentProject); 
			if(psle==null){
		    	String logMsg = NLS.bind(ModelTransLabel.ModelTransformation_GY24_PGM_NF, 
		    			new String[] {
		    					CPLine.get_PROGR_Value().trim(),
		    					currentProject
		    			}
		    		);
				// An unresolved program is logged with severity 4 and the line is dropped.
				logError(logMsg,4);
			} else {
				createCPLines(CPLine, psle,"Program");
			}
		}
		// Both the SCREEN_TYPE value and "SCR" name a screen-side entity. This check is separate
		// from the "PGM" one, but a single tpent can match only one of them.
		if (tpent.equals(SCREEN_TYPE)
				|| tpent.equals("SCR")) {
	    		        	String code = CPLine.get_PROGR_Value().trim();
		// The entity is resolved with the 3-character library code. A null result, or any type not
		// listed, is logged as not found with severity 4.
		RadicalEntity entityO = aTe.searchEntityForTypeO(code,
				getCurrentLibrary3chars(), currentProject);
		if (entityO instanceof PacAbstractDialog) {
			createCPLines(CPLine, (PacAbstractDialog) entityO, "Screen");
		} else if (entityO instanceof PacAbstractDialogServer) {
			createCPLines(CPLine,
					(PacAbstractDialogServer) entityO, "Server");
		} else if (entityO instanceof PacAbstractDialogCommunicationMonitor) {
			createCPLines(CPLine, entityO,
					"Communication Monitor");
		} else if (entityO instanceof PacAbstractDialogFolder) {
			createCPLines(CPLine, entityO, "Folder");
		} else {
	    	String logMsg = NLS.bind(ModelTransLabel.ModelTransformation_GY24_ECR_NF, 
	    			new String[] {
	    					code,
	    					currentProject
	    			}
	    		);
			logError(logMsg,4);
		}
		}
     }
	
	/**
	 * Turns a GY24 segment into a macro call line of the entity, with its parameters,
	 * or into a comment line when the entity is the macro itself.
	 */
	public void createCPLines(GY24 CPLine, RadicalEntity re, String entityType) {
		// The current library is registered at level 1 when no level is known yet.
		if (this.levelLib.isEmpty()) {
			this.levelLib.put(this.currentLibrary, 1);
		}

		PacStructuredLanguageEntity psle = null;
		PacAbstractDialog pad = null;
		PacAbstractDialogServer padCS = null;
		PacStructuredLanguageEntity pslem = null;
		
		if (re instanceof PacStructuredLanguageEntity) {
			psle = (PacStructuredLanguageEntity)re;
			if (psle instanceof PacMacro) {
				// On a macro itself the segment becomes a comment line only when PROGR equals
				// MODUL. Otherwise it is logged, and either way nothing else is built.
				if (CPLine.get_PROGR_Value().trim().equals(CPLine.get_MODUL_Value().trim())) {						
					PacMacro pm = (PacMacro)psle;
					PacMacroComment pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
					pcm.setCommentLine(trimRight(CPLine.get_ZOPAR_Value()));
					pm.getComments().add(pcm);
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_MSP_LNFB,
							new String[]{CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
				}
				return;
			}
		}
		if (re instanceof PacAbstractDialog) {
			pad = (PacAbstractDialog)re;
		}
		if (re instanceof PacAbstractDialogServer) {
			padCS = (PacAbstractDialogServer)re;
		}
		
		// The macro named by MODUL must exist in the current project. Otherwise the segment is
		// logged and ignored.
		pslem = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(CPLine.get_MODUL_Value().trim(),this.currentProject);
		if (pslem != null ) {

			String previousToken = null;
			// "*" in SUITEM marks a continuation of an existing call line rather than a new call.
			if (CPLine.get_SUITEM_Value().trim().equals("*")){
				EList cpLines=null;
				
				// Each matching type test reassigns cpLines, so the last test that matches decides
				// which list is used.
				if (re instanceof PacStructuredLanguageEntity) {
					psle = (PacStructuredLanguageEntity)re;
					cpLines = ((PacProgram)psle).getCPLines();
				}
				if (re instanceof PacAbstractDialog) {
					pad = (PacAbstractDialog)re;
					cpLines = pad.getCPLines();					
				}
				if (re instanceof PacAbstractDialogServer) {
					padCS = (PacAbstractDialogServer)re;
					cpLines = padCS.getCPLines();
				}
				
				if (re instanceof PacAbstractDialogCommunicationMonitor) {
					PacAbstractDialogCommunicationMonitor padcm= (PacAbstractDialogCommunicationMonitor)re;
					cpLines = padcm.getCPLines();
				}
				
				if (re instanceof PacAbstractDialogFolder) {
					PacAbstractDialogFolder padf= (PacAbstractDialogFolder)re;
					cpLines = padf.getCPLines();
				}
				
				Iterator pl = cpLines.iterator();
				PacCPLine callMspRecup = null;
				// Both counters start at -1 so that after the loop they hold the count of matching
				// lines minus one.
				int countPreviousMacroUSER= -1;
				int countPreviousMacro80EX= -1;
				while (pl.hasNext()) {
					// After the loop callMspRecup is the last call line of the entity. A
					// continuation attaches to it unless the ££USER/££80EX rule below overrides
					// it.
					callMspRecup = (PacCPLine) pl.next();
					String macroName = callMspRecup.getMacro().getName();
					if (macroName.equals("££USER"))  {
						countPreviousMacroUSER=countPreviousMacroUSER+1;
					}
					else if (macroName.equals("££80EX")) 
					{
						countPreviousMacro80EX=countPreviousMacro80EX+1;
					}
					
				}

				if ( "££USER".equals(CPLine.get_MODUL_Value().trim())
						|| "££80EX".equals(CPLine.get_MODUL_Value().trim())) 
				{
					
					// For ££USER and ££80EX the continuation attaches instead to the line just
					// before the insertion point computed from the entity name followed by "SP".
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					callMspRecup = (PacCPLine) cpLines.get(insertionIndex - 1);
				}
	
				// The continuation is applied only when that line matches both the line number and
				// the macro name of the segment. Otherwise the segment is dropped without any log.
				if (callMspRecup != null
					&& (callMspRecup.getLineNumber() == CPLine.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value())
					&& callMspRecup.getMacro().getName().trim().equals(CPLine.get_MODUL_Value().trim())) {
				
					if (callMspRecup.getMacro().getName().equals("££USER"))
					{
						// Renumbering happens only after the match test, so the stored number is
						// first compared with NULIM. It then becomes the zero-based index of the
						// last call of that macro, e.g. three ££USER lines give 2.
						callMspRecup.setLineNumber(countPreviousMacroUSER);
					}
					else if (callMspRecup.getMacro().getName().equals("££80EX"))
					{
						callMspRecup.setLineNumber(countPreviousMacro80EX);
					}						
					
					String parameterLine = trimRight(CPLine.get_ZOPAR_Value());
					String delim = CPLine.get_DELIM_Value().trim();
					// Analyse de la chaine parametre pour extraire les stokens
					if (delim.length() == 0){
						delim = " ";
						int useLenght = trimRight(CPLine.get_ZOPAR_Value()).length();
						// When the delimiter is blank, one trailing space of ZOPAR is kept so the
						// line ends with the delimiter. No text is then split off as a comment and
						// the last value is closed. Example: "A B   " becomes "A B ".
						if (useLenght < CPLine.get_ZOPAR_Value().length())
							parameterLine = CPLine.get_ZOPAR_Value().substring(0,useLenght+1);
					}
					if (parameterLine != null) {
						if (parameterLine.trim().length() == 0){
							// A blank parameter line still gets every id of the range, with empty
							// values, and ends the segment.
							for (int i = 11; i < 21; i++) {
								PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
								pmp.setId(ParametersList[i]);
								pmp.setValue("");
								pmp.setCallingElement(false);
								callMspRecup.getParameters().add(pmp); 
							}
							return;
						}
						// Text after the last delimiter is documentation, not a parameter. With no
						// delimiter at all, lastIndexOf gives -1, so the whole line becomes
						// comment and no parameter token remains.
						if (!parameterLine.endsWith(delim))
						{
							// Recherche derniere occurence du delimiteur (le texte qui suit est de la doc)
							int i = parameterLine.lastIndexOf(delim);
							// Recuperation du texte a valoriser dans le commentaire du call macro
							String cpLineComment = parameterLine.substring(i+1).trim();
							parameterLine = parameterLine.substring(0,i+1);						
							if (cpLineComment.length()!=0)
							{
								// A continuation appends its documentation text after a space,
								// while a first call line has it set as the whole comment.
								String comment = callMspRecup.getComment();
								if (comment.length()!=0)
									comment = comment + " " + cpLineComment;
								else
									comment = cpLineComment;
								callMspRecup.setComment(comment);
							}
						}
						int i = 11; // initialisation au delay des 10 arguments possibles $1, .... $10
						// Delimiters come back as tokens. Each one moves on to the next parameter
						// id, and an empty parameter is created only for a delimiter at the start
						// or right after another one. Example with ",": ",A,,B," gives $A empty,
						// $B "A", $C empty and $D "B", and padding fills $E to $J. Tokens past the
						// last id are ignored.
						StringTokenizer tokenizer = new StringTokenizer(parameterLine, delim, true);
						while (tokenizer.hasMoreTokens() && i < 21) {
							String token = tokenizer.nextToken();
							// Pour le token séparateur, s'il correspond à une chaine vide seul création du parametre par defaut
							if (token.equals(delim))
							{
								if ( (previousToken == null) //expl= debut parametre est separateur ou
										|| (previousToken.equals(delim)) ) // 2 separateurs consécutifs
								{
									PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
									pmp.setId(ParametersList[i]);
									pmp.setValue("");
									pmp.setCallingElement(false);
									callMspRecup.getParameters().add(pmp);
								}
								i=i+1;
							}
							else {
								PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
								pmp.setId(ParametersList[i]);
								// After "E=", text holding '-' names a data element by the part
								// after the last '-' that comes before the first blank or '.',
								// less any subscript from '(' on. That part must be 1 to 6
								// characters long. Example: "E=WW00-CODE(3)" searches CODE, while
								// "E=W-ABCDEFG" gives 7 and is kept as plain text with a level 2
								// log.
								if (token.indexOf("E=") == 0) {
									String newtoken = token.substring(2);
									int startPosition = newtoken.indexOf('-');
									if (startPosition != -1) {
										int endPosition = -1;
										for (int j = startPosition; j < newtoken.length(); j++) {
											char charact = newtoken.charAt(j);
											if (Character.isWhitespace(charact) || charact == '.') {
												endPosition = j;
												break;
											}
										}
										String newtoken2 = newtoken;
										if (endPosition != -1)
											newtoken2 = newtoken.substring(0, endPosition);
										startPosition = newtoken2.lastIndexOf('-')+1;
										int dataElementCodeLength = 0;
										int parenthesisIndex = newtoken2.indexOf('(');
										// A '(' that is absent (index -1) or placed before the
										// code does not shorten the counted length.
										if (parenthesisIndex <= startPosition)
											dataElementCodeLength = newtoken2.length()-startPosition;
										else
											dataElementCodeLength = newtoken2.substring(startPosition,parenthesisIndex).length();
										if (dataElementCodeLength <= 6 && dataElementCodeLength >= 1) {									
											String dataElementCode;
											if (endPosition==-1)
												dataElementCode = newtoken2.substring(startPosition);
											else
												dataElementCode = newtoken2.substring(startPosition,endPosition).trim();
											String dataElementToSearch = transformToUppercase(dataElementCode);
											if (dataElementToSearch.indexOf('(') != -1)
												dataElementToSearch = dataElementToSearch.substring(0, dataElementToSearch.indexOf('('));
											// Whatever the lookup gives, the raw token is stored
											// as the value. The parameter is marked as calling
											// element only when the entity is found, and a miss is
											// logged at level 4.
											DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
											if (de == null) {
												logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
														new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
																CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
												pmp.setValue(token);
												pmp.setCallingElement(false);
											} else {
												pmp.setDataElement(de);
												pmp.setValue(token);
												pmp.setCallingElement(true);
											}
										} else {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_CODE_NF_IN_ENT,
												 new String[]{token, CPLine.get_MODUL_Value().trim(), entityType, 
														 CPLine.get_PROGR_Value().trim(), this.currentProject}), 2);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										}									
									} else {
										// Without '-', the whole text after "E=" names the
										// element, cut at the first '('.
										String dataElementToSearch = transformToUppercase(newtoken);
										if (dataElementToSearch.indexOf('(') != -1)
											dataElementToSearch = dataElementToSearch.substring(0, dataElementToSearch.indexOf('('));
										DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
										if (de == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
													new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataElement(de);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} 
								} else {
									// "S=" looks up a data aggregate and "D=" a data unit by the
									// text after the prefix. Any other token is kept as a plain
									// value.
									if (token.indexOf("S=") == 0) {
										String dataAggregateToSearch = transformToUppercase(token.substring(2));
										DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(trimRight(dataAggregateToSearch), this.currentProject, false);
										if (dag == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SEG_NF_IN_ENT,
													new String[]{dataAggregateToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataAggregate(dag);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} else {
										if (token.indexOf("D=") == 0) {
											String dataUnitToSearch = transformToUppercase(token.substring(2));
											DataUnit du = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(trimRight(dataUnitToSearch), this.currentProject, false);
											if (du == null) {
												logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SDO_NF_IN_ENT,
														new String[]{dataUnitToSearch,CPLine.get_MODUL_Value().trim(),entityType,
																CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
												pmp.setValue(token);
												pmp.setCallingElement(false);
											} else {
												pmp.setDataUnit(du);
												pmp.setValue(token);
												pmp.setCallingElement(true);
											}
										} else {
											pmp.setValue(token);
											pmp.setCallingElement(false);
										}
									}
								}
								callMspRecup.getParameters().add(pmp);
							}
							previousToken = token;
						}
						// Alimentation par defaut des parametres
						for (; i < 21; ++i) {
							PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
							pmp.setId(this.ParametersList[i]);
							pmp.setValue("");
							pmp.setCallingElement(false);
							callMspRecup.getParameters().add(pmp); 
					}
				}				
			  }
			} else {
				// The new call line is inserted at the computed index before its parameters are
				// parsed, so it stays in the list even when the parameter line is blank.
				PacCPLine callMsp = PacbaseFactory.eINSTANCE.createPacCPLine();									
				if (re instanceof PacStructuredLanguageEntity) {	
					psle = (PacStructuredLanguageEntity)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = ((PacProgram)psle).getCPLines();
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				if (re instanceof PacAbstractDialog) {
					pad = (PacAbstractDialog)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = pad.getCPLines();
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				if (re instanceof PacAbstractDialogServer) {
					padCS = (PacAbstractDialogServer)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = padCS.getCPLines();	
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				
				if (re instanceof PacAbstractDialogCommunicationMonitor) {
					PacAbstractDialogCommunicationMonitor padcm= (PacAbstractDialogCommunicationMonitor)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = padcm.getCPLines();	
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				
				if (re instanceof PacAbstractDialogFolder) {
					PacAbstractDialogFolder padcm= (PacAbstractDialogFolder)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = padcm.getCPLines();	
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				
				// Integer.parseInt throws NumberFormatException when the line number content of
				// the segment is not numeric.
				callMsp.setLineNumber(Integer.parseInt(CPLine.get_GR9NULIG_Groupe_Value().getCompleteContentForSegment().trim()));
				String parameterLine = trimRight(CPLine.get_ZOPAR_Value());
				String delim = CPLine.get_DELIM_Value().trim();
				// Analyse de la chaine parametre pour extraire les stokens
				if (delim.length() == 0) {
					delim = " ";
					int useLenght = trimRight(CPLine.get_ZOPAR_Value()).length();
					int lineLenght = CPLine.get_ZOPAR_Value().length();
					// Same rule as for a continuation: with a blank delimiter one trailing space
					// is kept, e.g. "A B   " becomes "A B ".
					if (useLenght < lineLenght) 
					{
						 parameterLine = CPLine.get_ZOPAR_Value().substring(0,useLenght+1); 
					}
				}
				if (parameterLine != null) {
					if (parameterLine.trim().length() == 0) {
						for (int i = 1; i<11; ++i) {
							PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
							pmp.setId(this.ParametersList[i]);
							pmp.setValue("");
							pmp.setCallingElement(false);
							callMsp.getParameters().add(pmp); 
						}
						return;
					}
					// A first call line takes the documentation text as its whole comment.
					if (!parameterLine.endsWith(delim)) {
						// Recherche derniere occurence du delimiteur (le texte qui suit est de la doc)
						int i = parameterLine.lastIndexOf(delim);
						// Recuperation du texte a valoriser dans le commentaire du call macro
						String cpLineComment = parameterLine.substring(i + 1).trim();
						parameterLine = parameterLine.substring(0,i+1);						
						if (cpLineComment.length()!=0)
							callMsp.setComment(cpLineComment);
					}
					int i = 1; // premier des 10 arguments possibles $1, .... $0
					// Same token rules as for a continuation, over $1 to $0. Example with ",":
					// ",A,,B," gives $1 empty, $2 "A", $3 empty and $4 "B".
					StringTokenizer tokenizer = new StringTokenizer(parameterLine, delim, true);
					while (tokenizer.hasMoreTokens() &&  i < 11) {
						String token = tokenizer.nextToken();
						if (token.equals(delim)) {
							if ( ( previousToken == null ) //expl= debut parametre est separateur ou
									|| ( previousToken !=null && previousToken.equals(delim)   )  ) // 2 separateurs consécutifs
							{
								PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
								pmp.setId(this.ParametersList[i]);
								pmp.setValue("");
								pmp.setCallingElement(false);
								callMsp.getParameters().add(pmp);
							}
							i=i+1;	
				       }
					   else {
							PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
							pmp.setId(this.ParametersList[i]);
							// Same "E=" parsing as for a continuation: "E=WW00-CODE(3)" searches
							// CODE, "E=W-ABCDEFG" is too long and is only logged.
							if (token.indexOf("E=") == 0) {
								String newtoken = token.substring(2);
								int startPosition = newtoken.indexOf('-');
								if (startPosition != -1) {
									int endPosition = -1;
									for (int j = startPosition; j < newtoken.length(); j++) {
										char charact = newtoken.charAt(j);
										if (Character.isWhitespace(charact) || charact == '.') {
											endPosition = j;
											break;
										}
									}
									String newtoken2 = newtoken;
									if (endPosition != -1)
										newtoken2 = newtoken.substring(0, endPosition);
									startPosition = newtoken2.lastIndexOf('-')+1;
									int dataElementCodeLength = 0;
									int parenthesisIndex = newtoken2.indexOf('(');
									if (parenthesisIndex <= startPosition)
										dataElementCodeLength = newtoken2.length()-startPosition;
									else
										dataElementCodeLength = newtoken2.substring(startPosition,parenthesisIndex).length();
									if (dataElementCodeLength <= 6 && dataElementCodeLength >= 1) {									
										String dataElementCode;
										if (endPosition==-1)
											dataElementCode = newtoken2.substring(startPosition);
										else
											dataElementCode = newtoken2.substring(startPosition,endPosition).trim();
										String dataElementToSearch = transformToUppercase(dataElementCode);
										if (dataElementToSearch.indexOf('(') != -1)
											dataElementToSearch = dataElementToSearch.substring(0,dataElementToSearch.indexOf('('));
										DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
										if (de == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
													new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataElement(de);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} else {
										logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_CODE_NF_IN_ENT,
											 new String[]{token, CPLine.get_MODUL_Value().trim(), entityType, 
													 CPLine.get_PROGR_Value().trim(), this.currentProject}), 2);
										pmp.setValue(token);
										pmp.setCallingElement(false);
									}									
								} else {
									String dataElementToSearch = transformToUppercase(newtoken);
									if (dataElementToSearch.indexOf('(') != -1)
										dataElementToSearch = dataElementToSearch.substring(0,dataElementToSearch.indexOf('('));
									DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
									if (de == null) {
										logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
												new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
														CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
										pmp.setValue(token);
										pmp.setCallingElement(false);
									} else {
										pmp.setDataElement(de);
										pmp.setValue(token);
										pmp.setCallingElement(true);
									}
								} 
							
							} else {
								if (token.indexOf("S=") == 0) {
									String dataAggregateToSearch = transformToUppercase(token.substring(2));
									DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(trimRight(dataAggregateToSearch), this.currentProject, false);
									if (dag == null) {
										logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SEG_NF_IN_ENT,
												new String[]{dataAggregateToSearch,CPLine.get_MODUL_Value().trim(),entityType,
														CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
										pmp.setValue(token);
										pmp.setCallingElement(false);
									} else {
										pmp.setDataAggregate(dag);
										pmp.setValue(token);
										pmp.setCallingElement(true);
									}
								} else {
									if (token.indexOf("D=") == 0) {
										String dataUnitToSearch = transformToUppercase(token.substring(2));
										DataUnit du = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(trimRight(dataUnitToSearch), this.currentProject, false);
										if (du == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SDO_NF_IN_ENT,
													new String[]{dataUnitToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataUnit(du);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} else {
										pmp.setValue(token);
										pmp.setCallingElement(false);
									}
								}
							}
							callMsp.getParameters().add(pmp);
					   } 
					previousToken = token;	
						
				    }
					// Alimentation par defaut des parametres
					for (; i < 11; ++i) {
						PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
						pmp.setId(this.ParametersList[i]);
						pmp.setValue("");
						pmp.setCallingElement(false);
						callMsp.getParameters().add(pmp); 
					}		
			  } else {
					// Without a parameter line the new call still gets ten empty parameters, $1 to
					// $0.
					for (int i = 1; i<11; ++i) {
						PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
						pmp.setId(this.ParametersList[i]);
						pmp.setValue("");
						pmp.setCallingElement(false);
						callMsp.getParameters().add(pmp);
					}
					return;
			  }
	        }
						
		} else {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_MSP_NF_IN_ENT,
					new String[]{CPLine.get_MODUL_Value().trim(),entityType, CPLine.get_PROGR_Value().trim(),this.currentProject}), 4);
			return;
		}
	}

	/**
	 * Chooses where a new CP line goes. For the ££80EX and ££USER entities, the result is the
	 * index of the first PacCPLine whose macro is neither macroSpName nor one of those two, so the
	 * new line lands before it. With no such line, or for any other entity, the line is appended.
	 * An empty list always gives 0.
	 */
	private int computeInsertionIndexForCPline(PacStructuredLanguageEntity pslem, String macroSpName, EList cpLines) {
		if (cpLines.isEmpty()) {
			return 0;
		}
		if ("££80EX".equals(pslem.getName()) || "££USER".equals(pslem.getName())) {
			for (int i = 0; i < cpLines.size(); i++) {
				Object ob = cpLines.get(i);
				if (ob instanceof PacCPLine) {
					String macroCalled = ((PacCPLine) ob).getMacro().getName();
					if (!macroCalled.equals(macroSpName) && !macroCalled.equals("££80EX") && !macroCalled.equals("££USER")) {
						return i;
					}
				}
			}
			return cpLines.size();
		}
		return cpLines.size();
	}

	/**
	 * Transforms GY31 into Model
	 * 
	 * @param kwd
	 */
	@Override
	public void transform(GY31 kwd) {
		// This is the entity type code of the line. Each branch accepts the codes that denote one
		// kind of entity, and a target that cannot be found is logged at severity 4 without
		// stopping the import.
		String typeOfLine = kwd.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment()
				.trim();
		if (typeOfLine.equals("DEL") || typeOfLine.equals("RUB")) {
			DataElement targetDataElement = aTe.searchDataElement(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					.trim(), currentProject);
			if (targetDataElement == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_DEL_NF, new String[] { kwd.get_GRCOENU_Groupe_Value()
						.get_ENTITE_Value().trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetDataElement, currentLibrary);
			}
		} else if (typeOfLine.equals("DST") || typeOfLine.equals("SDO")) {
			DataUnit targetDataStructure = aTe.searchDataStructure(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					.trim(), currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_DST_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetDataStructure, currentLibrary);
			}
		} else if (typeOfLine.equals("SEG")) { // only handled when the segment belongs to a package library
			// The lookup key is the segment code followed by the three-character library code.
			// Segments without a package library code are ignored with no message.
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG",
					kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim().concat(getCurrentLibrary3chars()));
			if (oriLibrary != null) {
				DataAggregate targetSegment = aTe.searchAbstractSegment(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject);
				if (targetSegment == null) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_SEG_NF, new String[] { kwd.get_GRCOENU_Groupe_Value()
							.get_ENTITE_Value().trim(), currentProject }), 4);
				} else {
					transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetSegment, currentLibrary);
				}
			}
		} else if (typeOfLine.equals("PGM")) {
			PacStructuredLanguageEntity psle = aTe.searchProgram(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					.trim(), currentProject);
			if (psle == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_PGM_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), psle, currentLibrary);
			}
		} else if (typeOfLine.equals("RPT") || typeOfLine.equals("ETA")) {
			PacReport targetReport = aTe.searchReport(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
					currentProject);
			if (targetReport == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_RPT_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetReport, currentLibrary);
			}
		} else if (typeOfLine.equals("LIB") || typeOfLine.equals("BIB")) {
			PacLibrary targetBib = aTe.searchLibrary(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim());
			if (targetBib == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_LIB_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetBib, currentLibrary);
			}
		} else if (typeOfLine.equals("SCR") || typeOfLine.equals(SCREEN_TYPE)) {
			RadicalEntity entityO = aTe.searchEntityForTypeO(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
					getCurrentLibrary3chars(), currentProject); // with type = 'O'
			if (entityO == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_ECR_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), entityO, currentLibrary);
			}
		} else if (typeOfLine.equals("DBD") || typeOfLine.equals("BDD")) {
			String blockCode = kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim();
			PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
			if (pbb == null) {
				// When the block cannot be found but it is the one named by the last definition,
				// the line is dropped without logging. Any other missing block is reported at
				// severity 4.
				if (lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) && lastDefinitionType != null
						&& lastDefinitionType.equals("PacBlockBase")) {
					// the last definition was this block => continue
					return;
				}
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_DBD_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
						currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), pbb, currentLibrary);
			}
		} else if (typeOfLine.equals("TXT")) {
			PacText txt = aTe.searchText(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(), currentProject);
			if (txt == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_TXT_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), txt, currentLibrary);
			}
		} else if (typeOfLine.equals("FOG") || typeOfLine.equals("PIA")) {
			PacInputAid pia = aTe.searchInputAid(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(), currentProject);
			if (pia == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_FOG_NF, new String[] { kwd
						.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), pia, currentLibrary);
			}
		} else if (typeOfLine.equals("VOL") || typeOfLine.equals("RAP")) {
			PacVolume targetVolume = aTe.searchVolume(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
					currentProject);
			if (targetVolume == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_RAP_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetVolume, currentLibrary);
			}
		} else if (typeOfLine.startsWith("$")) {
			// The user entity code spans ENTITE and FILLER0. Only trailing blanks are removed, so
			// leading ones stay part of the code.
			String userEntityCode = trimRight(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					+ kwd.get_GRCOENU_Groupe_Value().get_FILLER0_Value());
			UserEntity ue = aTe.searchUserEntity(userEntityCode, currentProject);
			if (ue == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_$_NF, new String[] { userEntityCode, currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), ue, currentLibrary);
			}
		} else if (typeOfLine.equals("MEC") || typeOfLine.equals("CME")) {
			// Only trailing blanks are removed here, unlike the other branches, which trim both
			// ends.
			String metaEntityCode = trimRight(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value());
			MetaEntity me = aTe.searchMeta(metaEntityCode, currentProject);
			if (me == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_MEC_NF, new String[] { metaEntityCode, currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), me, currentLibrary);
			}
		} else if (typeOfLine.equals("RLC")) {
			// meta entity link
			return;
		} else {
			// other entity types are not handled
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_OTH_NA, new String[] { kwd.get_GRCOENU_Groupe_Value()
					.get_ENTITE_Value().trim(), currentProject }), 4);
		}
	}

	/**
	 * Transforms GY3H into Model
	 * 
	 * @param sourceComp
	 */
	@Override
	public void transform(GY3H sourceComp) {
		String code = sourceComp.get_COECR1_Value().trim();
		RadicalEntity entityO = aTe.searchEntityForTypeO(code, getCurrentLibrary3chars(), currentProject);
		if (entityO == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DIA_NF, new String[] { code, currentProject }), 4);
			return;
		}
		// Dialogs are tested before servers, and the first match handles the whole line.
		if (entityO instanceof PacAbstractDialog) {
			updateDialog(sourceComp, (PacAbstractDialog) entityO);
			return;
		}
		if (entityO instanceof PacAbstractDialogServer) {
			updateDialog(sourceComp, (PacAbstractDialogServer) entityO);
			return;
		}
		// An entity of type O that is neither kind of dialog is reported at severity 1 and left
		// unchanged.
		String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DIA_COMPL_ERROR, new String[] { code, currentProject });
		logError(message, 1);
	}

	/**
	 * Updates a dialog
	 * 
	 * @param sourceComp
	 * @param pad
	 */
	private void updateDialog(GY3H sourceComp, PacAbstractDialog pad) {
		// This cast requires every PacAbstractDialog reaching here to be a PacDialog; any other
		// subtype throws ClassCastException.
		PacDialog pd = (PacDialog) pad;
		// This seeds the level map with the current library at level 1 only when nothing is
		// recorded yet. An existing mapping is left as is.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		if (sourceComp.get_COFID_Value().trim().length() > 0) {
			String dataStructureCode = sourceComp.get_COFID_Value().trim();
			DataUnit targetDataStructure = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(dataStructureCode,
					currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DST_NF_IN_DIA, new String[] { dataStructureCode, sourceComp
						.get_COECR1_Value(), currentProject }), 4);
			} else {
				pd.setCommonArea(targetDataStructure);
			}
		}
		// This is copied on every call, even when zero, whereas the other fields are only set from
		// non-blank values.
		pd.setComplementCommonAreaLength(sourceComp.get_LOCONV_Int_Value());

		if (sourceComp.get_COBLOC_Value().trim().length() > 0) {
			String psbOrSubSchemaCode = sourceComp.get_COBLOC_Value().trim();
			// psb or subschema
			PacBlockBase targetPbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(psbOrSubSchemaCode, currentProject);
			if (targetPbb == null) {
				logError(NLS.bind("", new String[] { psbOrSubSchemaCode, sourceComp.get_COECR1_Value(), currentProject }), 4);
			} else {
				pd.setPacBlockBase(targetPbb);
			}
		}

		if (sourceComp.get_ORGA_Value().trim().length() > 0) {
			// For dialog types other than NONE and MW, the organization goes to the client setting
			// and is looked up in the server value set. NONE and MW use the plain error-file
			// organization values.
			if (!pd.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)
					&& !pd.getDialogType().equals(PacDialogTypeValues._MW_LITERAL)) {
				// The looked-up name is "_" followed by the ORGA field as read, without the
				// trimming used in the blank test above.
				pd.setErrorMessageFileClientOrganization(PacErrorFileOrganizationServerValues.get("_"
						+ sourceComp.get_ORGA_Value()));
			} else {
				pd.setErrorMessageFileOrganization(PacErrorFileOrganizationValues.get("_" + sourceComp.get_ORGA_Value()));
			}
		}
		if (sourceComp.get_NOMEXT_Value().trim().length() > 0) {
			pd.setErrorMessageFileExternalName(sourceComp.get_NOMEXT_Value().trim());
		}
		if (sourceComp.get_COECRD_Value().trim().length() > 0) {
			pd.setFirstScreenCode(sourceComp.get_COECRD_Value().trim());
		}
		if (sourceComp.get_OPT_Value().trim().length() > 0) {
			pd.setOptions(trimRight(sourceComp.get_OPT_Value()));
		}
	}

	/**
	 * Updates a server dialog
	 * 
	 * @param sourceComp
	 * @param padCS
	 */
	private void updateDialog(GY3H sourceComp, PacAbstractDialogServer padCS) {
		PacDialogServer pds = (PacDialogServer) padCS;
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		if (sourceComp.get_COFID_Value().trim().length() > 0) {
			String dataStructureCode = sourceComp.get_COFID_Value().trim();
			DataUnit targetDataStructure = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(dataStructureCode,
					currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DST_NF_IN_SRV, new String[] { dataStructureCode, sourceComp
						.get_COECR1_Value(), currentProject }), 4);
			} else {
				pds.setCommonArea(targetDataStructure);
			}
		}
		if (sourceComp.get_ORGA_Value().trim().length() > 0) {
			pds.setErrorMessageFileOrganization(PacErrorFileOrganizationServerValues.get("_"
					+ sourceComp.get_ORGA_Value()));
		}
		if (sourceComp.get_NOMEXT_Value().trim().length() > 0) {
			pds.setErrorMessageFileExternalName(sourceComp.get_NOMEXT_Value().trim());
		}
		if (sourceComp.get_COBLOC_Value().trim().length() > 0) {
			String psbOrSubSchemaCode = sourceComp.get_COBLOC_Value().trim();
			// psb or subschema
			PacBlockBase targetPbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(psbOrSubSchemaCode, currentProject);
			if (targetPbb == null) {
				logError(NLS.bind("", new String[] { psbOrSubSchemaCode, sourceComp.get_COECR1_Value(), currentProject }), 4);
			} else {
				pds.setPacBlockBase(targetPbb);
			}
		}
		if (sourceComp.get_OPT_Value().trim().length() > 0) {
			pds.setOptions(trimRight(sourceComp.get_OPT_Value()));
		}
		// The map is created on first use, so it stays null until a server dialog complement is
		// seen.
		if (dialogServerExtension == null) {
			dialogServerExtension = new HashMap<String, ServerDialogExtension>();
		}
		// The key is the dialog name plus the three-character library code. The same dialog in two
		// libraries therefore gets separate extensions, while a repeated GY3H for one dialog and
		// library reuses and overwrites the same entry.
		String key = padCS.getName() + getCurrentLibrary3chars();
		ServerDialogExtension sde = dialogServerExtension.get(key);
		if (sde == null) {
			sde = new ServerDialogExtension();
			dialogServerExtension.put(key, sde);
		}
		// This is set on every call, even when zero. The fields above are only copied when the
		// source value is not blank.
		sde.setComplementCommonAreaLength(sourceComp.get_LOCONV_Int_Value());
		if (sourceComp.get_COECRD_Value().trim().length() > 0) {
			sde.setFirstScreenCode(sourceComp.get_COECRD_Value().trim());
		}

	}

	/**
	 * Transforms GY3L into Model
	 * 
	 * @param sourceDes
	 */
	@Override
	public void transform(GY3L sourceDes) {
		String blockCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim();
		PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
		// This is recorded before the lookup, so it reflects this line even when the block is
		// missing or the line is skipped.
		lastGGDxLineNumber = sourceDes.get_GRIMAG77_Groupe_Value().get_GR9NULIG_Groupe_Value().get_NULIG_Value();
		if (pbb == null) {
			// This follows the same rule as DBD lines in the GY31 transform: a missing block
			// matching the last definition is skipped silently.
			if (lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) && lastDefinitionType != null
					&& lastDefinitionType.equals("PacBlockBase")) {
				// the last definition was this block => continue
				return;
			}
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_DBD_NF, new String[] { sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value()
					.trim(), currentProject }), 4);
		} else {
			createDCLines(sourceDes, pbb);
		}
	}

	/**
	 * DC lines
	 */
	public void createDCLines(GY3L sourceDes, PacBlockBase pbb) 
	{
		// The current library gets level 1 only when no library level has been recorded yet. An
		// existing map is left as it is.
		if (levelLib.isEmpty())
		{
			levelLib.put(currentLibrary, 1);
		}
		//create DCLine
		PacDCLine dcLine = PacbaseFactoryImpl.eINSTANCE.createPacDCLine();
		//add dcLine in dbd.
		pbb.getDCLines().add(dcLine);
		dcLine.setCommentOrName(sourceDes.get_GRIMAG77_Groupe_Value().get_COMME_Value().trim());
		dcLine.setDataBaseObjectName(sourceDes.get_GRIMAG77_Groupe_Value().get_RECSET_Value().trim());
		dcLine.setMethodCode(sourceDes.get_GRIMAG77_Groupe_Value().get_COMER_Value().trim());
		String codasylType = sourceDes.get_GRIMAG77_Groupe_Value().get_TYSRC_Value().trim();
		// Record type names are looked up with a leading underscore, and '*' cannot appear in such
		// a name. So TYSRC "*" is looked up as "_STAR", while "S" is looked up as "_S".
		if ("*".equalsIgnoreCase(codasylType))
		{
	    	codasylType = "STAR";
		}
		dcLine.setNetworkRecordType(PacCodasylRecordTypeValues.getByName("_" + codasylType));
		dcLine.setNumberOccurrencesSet(sourceDes.get_GRIMAG77_Groupe_Value().get_NBCAZ_Int_Value());
		DataAggregate pSegf = null;
		String methodeCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COMER_Value().trim();
		// A method code starting with '=' names the source segment after the sign. For example,
		// "=ABCD" resolves segment "ABCD". If that segment is not found, an error is logged and
		// the from-segment stays unset.
		if (methodeCode.startsWith("="))
		{

			String fromSeg = methodeCode.substring(1);
			pSegf = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(fromSeg,currentProject);
			if (pSegf == null) 
			{
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_SEG_NF_IN_DBD, 
						new String[] { fromSeg, sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim(),currentProject}),
						IStatus.ERROR);
			} 
			else 
			{
				dcLine.setFromSegment(pSegf);
			}
		}
		String segmentCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COSEGP_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) 
		{

			DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode,currentProject);
			if (pSeg == null) 
			{
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_SEG_NF_IN_DBD,
						new String[] 
								{segmentCode, 
								sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim(),
								currentProject}),IStatus.ERROR);
			} 
			else 
			{
				dcLine.setSegment(pSeg);
			}
		}
		segmentCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COSEGF_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) 
		{
			DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode,currentProject);
			if (pSeg == null) 
			{
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_SEG_NF_IN_DBD, 
						new String[] 
								{segmentCode, 
								sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim(),
								currentProject}),IStatus.ERROR);
			} 
			else 
			{
				dcLine.setChild(pSeg);
			}
		}

		// search generationelement for guide and virt
		codasylType = sourceDes.get_GRIMAG77_Groupe_Value().get_TYSRC_Value().trim();
		Collection glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb.getBlockType(), codasylType);
		Iterator it = glines.iterator();
		while (it.hasNext()) 
		{
			PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement) it.next();
			dcLine.getGGLines().add(line);
		}
	}

	Iterator lsIaLine = null;
	@Override
	public void transform(GY3V genLine) 
	{
		// RLC and ALC lines are skipped entirely and produce no G line.
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		if (tpent.equals("RLC") || 
				tpent.equals("ALC"))
		{
			// do nothing
			return;
		}

		char type = getType(genLine);

		RadicalEntity re = getEntityForGLine(genLine);
		if (re == null) 
		{
			return;
		}

		EList gLinesDescriptions = getDescriptionForGLine(re, genLine, type);
		if (gLinesDescriptions == null) 
		{
			return;
		}

		String typeOfLine = genLine.get_DOCAP_Value().trim();

		// For input aid calls, sub number "01" opens a new call and carries its first data value.
		// "00" opens a call with no data. Any other non-blank sub number appends one value to the
		// call line already stored.
		if (typeOfLine.equals("I")) 
		{
			String iaCallSubNumber = genLine.get_SYNNB_Value();
			// SYNCO must be at least 6 characters long, or substring throws. The input aid code is
			// its first 6 characters.
			String inputAidCode = trimRight(genLine.get_SYNCO_Value().substring(0, 6));

			if (iaCallSubNumber.equals("01") || 
					iaCallSubNumber.equals("00")) 
			{
				// first PIA line
				PacInputAidGLine piaGLine = PacbaseFactory.eINSTANCE.createPacInputAidGLine();

				piaGLine.setLineType("I");
				if (iaCallSubNumber.equals("01")) 
				{
					String value = trimRight(genLine.get_GRSYNGR_Groupe_Value().get_SYNOP_Value());
					piaGLine.getData().add(value);
				}
				PacInputAid pia = ImportMigration2.getEntitiesInfo().getNewPacInputAidFor(inputAidCode, currentProject);
				// If the pia found has the same name that the current re, change the object
				pia = manageReflexiveRelation(pia, re);
				if (pia == null) 
				{
					String typeRe = aTe.getEntityType(re);
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_FOG_NF_IN_ENT, 
							new String[] { inputAidCode, re.getName(),currentProject, typeRe }),IStatus.ERROR);
				} 
				else 
				{
					piaGLine.setPacInputAid(pia);
					addGLine(piaGLine, gLinesDescriptions, genLine, type);
				}
				return;
			} else if (iaCallSubNumber.trim().length() != 0) 
			{
				// search PIALine
				PacGLine pacGLine = findPacInputAidGLine(gLinesDescriptions, genLine, type);
				if (pacGLine != null) 
				{
					String value = trimRight(genLine.get_GRSYNGR_Groupe_Value().get_SYNOP_Value());
					if (pacGLine instanceof PacInputAidGLine)
					{
						((PacInputAidGLine) pacGLine).getData().add(value);
					}
					else if (pacGLine instanceof PacGenElemFromGuideInputAid)
					{
						((PacGenElemFromGuideInputAid) pacGLine).getData().add(value);
					}

					else if (pacGLine instanceof PacGenElemFromVirtualInputAid)
					{
						((PacGenElemFromVirtualInputAid) pacGLine).getData().add(value);
					}
				}
				return;
			} 
			else 
			{
				// An "I" line with a blank sub number is logged at INFO level and then stored as a
				// comment line "C".
				String typeRe = aTe.getEntityType(re);
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_INCORRECT_PIA,
						new String[] { re.getName(), typeRe, currentProject }), IStatus.INFO);
				typeOfLine = "C";
			}
		}
		String lg = trimRight(genLine.get_GRSYNGR_Groupe_Value().getCompleteContentForSegment());
		if (lg != null) 
		{
			PacGLine gline = PacbaseFactory.eINSTANCE.createPacGLine();
			gline.setLineType(typeOfLine);
			gline.setDescription(lg);
			// Only error lines ('E') resolve their text into linked entities. The resolution
			// depends on the line type T, D, S or F.
			switch (type)
			{
			case 'E':
				if (typeOfLine.equals("T")) 
				{
					updateGELineForTextInTLine(lg, gline, re);
				} 
				else if (typeOfLine.equals("D")) 
				{
					updateGELineForTextInDLine(lg, gline, re);
				} 
				else if (typeOfLine.equals("S")) 
				{
					updateGELineForDataAggregate(lg, gline, re);
				} 
				else if (typeOfLine.equals("F")) 
				{
					updateGELineForDataElement(lg, gline, re);
				}

				break;

			default:
				break;
			}

			addGLine(gline, gLinesDescriptions, genLine, type);
		}
	}

	private PacInputAid manageReflexiveRelation(PacInputAid pia, RadicalEntity re) 
	{
		if (re instanceof PacInputAid)
		{
			PacInputAid rePia = (PacInputAid) re;
			if (pia != null && rePia.getName().equals(pia.getName()))
			{
				return rePia;
			}
		}
		return pia;
	}

	/**
	 * Finds the input aid line that a continuation row extends. For DBD or BDD generation lines it
	 * is the element whose line number equals NULIG, or otherwise the element just before the
	 * first greater number. In all other cases it is the last stored line. NULIG must parse as an
	 * int.
	 */
	private PacGLine findPacInputAidGLine(EList gLinesDescriptions, GY3V genLine, char type) 
	{
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		String ggdsr = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().getCompleteContentForSegment().trim();
		if ((tpent.equals("DBD") || tpent.equals("BDD")) 
				&& type == 'G') 
		{
			String stringLineNumber = genLine.get_GR9NULIG_Groupe_Value().get_NULIG_Value().trim();
			int lineNumber = Integer.parseInt(stringLineNumber);
			String numberLineParent = genLine.get_NULI8_Value();
			// DSR, DSC and DSH rows attach only when their parent number NULI8 equals
			// lastGGDxLineNumber. Otherwise there is nothing to extend.
			if ((ggdsr.equals("DSR") || ggdsr.equals("DSC") || ggdsr.equals("DSH")) 
					&& (lastGGDxLineNumber == null || !numberLineParent.equals(lastGGDxLineNumber))) 
			{
				// virtual case but the last GG1 has no VIRT or GUID
				// so no pia lines
				return null;
			}

			for (int i = 0; i < gLinesDescriptions.size(); i++) 
			{
				PacGLine lineFromDescription = (PacGLine) gLinesDescriptions.get(i);
				if (lineFromDescription instanceof PacBlockBaseGenerationElement) 
				{
					PacBlockBaseGenerationElement pbbge = (PacBlockBaseGenerationElement) lineFromDescription;
					if (pbbge.getLineNumber() >= lineNumber)
					{
						if (pbbge.getLineNumber() == lineNumber)
						{
							return lineFromDescription;
						} 
						else if (pbbge.getLineNumber() > lineNumber)
						{
							// the lineFromDescription has a greater value
							// the pia line belongs to the line before it
							return (PacGLine) gLinesDescriptions.get(i - 1);
						}
					}
				}
			}
		}
		// we are not a standard GG1==> the line is in the last gg :
		// return the last one
		Object lastDescription = gLinesDescriptions.get(gLinesDescriptions.size() - 1);
		if (lastDescription instanceof PacGLine)
		{
			return (PacGLine) gLinesDescriptions.get(gLinesDescriptions.size() - 1);
		} 
		else 
		{
			return null;
		}
	}

	/**
	 * Stores a line and keeps the generation elements of a DBD or BDD in ascending line-number
	 * order. An equal number replaces the element, a smaller number is inserted before the first
	 * greater one, and anything else is appended.
	 */
	private void addGLine(PacGLine gLine, EList gLinesDescriptions, GY3V genLine, char type) 
	{
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		String ggdsr = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().getCompleteContentForSegment().trim();
		// check if we are virtual/guide case
		boolean manageGuidAndVirt = false;
		if ((tpent.equals("DBD") || tpent.equals("BDD")) 
				&& type == 'G') 
		{
			// With an empty list there is no guide or virtual element to merge with, so the line
			// is simply appended.
			if (gLinesDescriptions.size() != 0) 
			{
				manageGuidAndVirt = true;
			}
		}
		if (!manageGuidAndVirt) 
		{
			// default case : just add the line
			if (type == 'G')
			{
				// Adds the linked entity = the block derived from PSB = param
				String description = gLine.getDescription();
				if (description != null && description.contains("PSB=")) 
				{

					// The text after "PSB=" is cut to 6 characters to form the linked block code.
					// For example, "PSB=ABCDEFGH" gives "ABCDEF". A blank code or an unknown block
					// leaves the line unlinked.
					String blockCode = description.substring(description.indexOf("PSB=") + 4).trim();
					if (blockCode.length() != 0) 
					{
						if (blockCode.length() > 6)
						{
							blockCode = blockCode.substring(0, 6);
						}
						if (blockCode != null) 
						{
							RadicalEntity radicalEntity = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(blockCode, currentProject);
							if (radicalEntity != null) 
							{
								gLine.setLinkedEntity(radicalEntity);
							}
						}
					}
				}
			}
			gLinesDescriptions.add(gLine);
			return;
		}

		String numberLineParent = genLine.get_NULI8_Value();
		if ((ggdsr.equals("DSR") || ggdsr.equals("DSC") || ggdsr.equals("DSH")) 
				&& (lastGGDxLineNumber == null || !numberLineParent.equals(lastGGDxLineNumber))) 
		{
			// do nothing => we are in the previous line=> no attach
			return;
		}
		String stringLineNumber = genLine.get_GR9NULIG_Groupe_Value().get_NULIG_Value().trim();
		int lineNumber = Integer.parseInt(stringLineNumber);
		for (int i = 0; i < gLinesDescriptions.size(); i++) 
		{
			PacGLine lineFromDescription = (PacGLine) gLinesDescriptions.get(i);
			if (lineFromDescription instanceof PacBlockBaseGenerationElement) 
			{
				PacBlockBaseGenerationElement pbbge = (PacBlockBaseGenerationElement) lineFromDescription;
				if (pbbge.getLineNumber() >= lineNumber) 
				{
					if (pbbge.getLineNumber() == lineNumber) 
					{
						String typeOfLine = genLine.get_DOCAP_Value().trim();
						Object lineToStore = gLine;
						// Input aid lines reach this point only as PacInputAidGLine objects built
						// in transform, so the cast holds for type "I".
						if (typeOfLine.equals("I")) 
						{
							PacInputAidGLine piaGLine = (PacInputAidGLine) gLine;
							// A line at the same number as a guide or virtual element replaces it.
							// The replacement is a "from guide" or "from virtual" copy, which
							// keeps the element's line number.
							if (pbbge instanceof PacGenerationElementGuide) 
							{
								PacGenElemFromGuideInputAid piaGLineFromGuide = PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid();
								piaGLineFromGuide.setPacInputAid(piaGLine.getPacInputAid());
								piaGLineFromGuide.getData().addAll(piaGLine.getData());
								piaGLineFromGuide.setLineType(piaGLine.getLineType());
								piaGLineFromGuide.setLineNumber(lineNumber);
								lineToStore = piaGLineFromGuide;
							} 
							else if (pbbge instanceof PacGenerationElementVirtual) 
							{
								PacGenElemFromVirtualInputAid piaGLineFromVirt = PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid();
								piaGLineFromVirt.setPacInputAid(piaGLine.getPacInputAid());
								piaGLineFromVirt.getData().addAll(piaGLine.getData());
								piaGLineFromVirt.setLineType(piaGLine.getLineType());
								piaGLineFromVirt.setLineNumber(lineNumber);
								lineToStore = piaGLineFromVirt;
							}
						} 
						else 
						{
							if (pbbge instanceof PacGenerationElementGuide) 
							{
								lineToStore = PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide();
							} 
							else if (pbbge instanceof PacGenerationElementVirtual) 
							{
								lineToStore = PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual();
							}
							((PacGLine) lineToStore).setDescription(gLine.getDescription());
							((PacBlockBaseGenerationElement) lineToStore).setLineNumber(lineNumber);
							((PacGLine) lineToStore).setLineType(gLine.getLineType());
						}
						// replace
						gLinesDescriptions.set(i, lineToStore);
						return;
					} 
					else if (pbbge.getLineNumber() > lineNumber) 
					{
						// the lineFromDescription has a greater value
						// add the user generation line  before it 
						gLinesDescriptions.add(i, gLine);
						return;
					}
				}
			}
		}
		// append the line
		gLinesDescriptions.add(gLine);
	}

	/**
	 * GRTYPAF3 takes precedence over X04. The type is ' ' when neither field holds DOC, OPT, ERR
	 * or GEN, and such lines get no special handling.
	 */
	private char getType(GY3V genLine) 
	{
		char type = ' ';
		String tplg = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().getCompleteContentForSegment().trim();
		if (tplg.equals("DOC"))
		{
			type = 'C';
		} 
		else if (tplg.equals("OPT"))
		{
			type = 'O';
		} 
		else if (tplg.equals("ERR"))
		{
			type = 'E';
		} 
		else if (tplg.equals("GEN"))
		{
			type = 'G';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("DOC")) 
		{
			type = 'C';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("OPT")) 
		{
			type = 'O';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("ERR")) 
		{
			type = 'E';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("GEN")) 
		{
			type = 'G';
		}
		return type;
	}

	/**
	 * Convert a generation line into a model entity
	 * 
	 * @param genLine the generation line
	 * @return the model entity
	 */
	private RadicalEntity getEntityForGLine(GY3V genLine) {
		// The type code is trimmed and compared exactly and case-sensitively.
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment()
				.trim();
		// DEL
		if (tpent.equals("DEL") || tpent.equals("RUB")) {
			// In every branch, a missing entity is logged as an error and null is still returned,
			// so the caller must expect null.
			DataElement de = aTe.searchDataElement(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (de == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_DEL_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return de;
		}
		// LIB
		else if (tpent.equals("LIB") || tpent.equals("BIB")) {
			PacLibrary library = aTe.searchLibrary(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim());
			if (library == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_LIB_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return library;
		}
		// RPT
		else if (tpent.equals("RPT") || tpent.equals("ETA")) {
			PacReport targetReport = aTe.searchReport(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetReport == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_RPT_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetReport;
		}
		// DST
		else if (tpent.equals("DST") || tpent.equals("SDO")) {
			DataUnit targetDataUnit = aTe.searchDataStructure(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetDataUnit == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_DST_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetDataUnit;
		}
		// PGM
		else if (tpent.equals("PGM")) {
			PacStructuredLanguageEntity targetPsle = aTe.searchProgram(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetPsle == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_PGM_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetPsle;
		}
		// SEG
		else if (tpent.equals("SEG")) {
			DataAggregate targetSegment = aTe.searchAbstractSegment(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetSegment == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_SEG_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetSegment;
		}
		// TXT
		else if (tpent.equals("TXT")) {
			PacText pacText = aTe.searchText(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacText == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_TXT_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacText;
		}
		// ECR
		else if (tpent.equals(SCREEN_TYPE) || tpent.equals("SCR")) {
			String code = genLine.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim();
			// This is the only lookup that also depends on the current library's three-character
			// code.
			RadicalEntity entityO = aTe.searchEntityForTypeO(code,
					getCurrentLibrary3chars(), currentProject);
			if (entityO == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_ECR_NF,
								new String[] {
										genLine.get_GRCOENU_Groupe_Value()
												.getCompleteContentForSegment()
												.trim(), currentProject }),
						IStatus.ERROR);
			}
			return entityO;
		}
		// DBD
		else if (tpent.equals("DBD") || tpent.equals("BDD")) {
			PacBlockBase pacDataBlock = aTe.searchBlockBase(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacDataBlock == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_DBD_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacDataBlock;
		}
		// FOG
		else if (tpent.equals("FOG") || tpent.equals("PIA")) {
			PacInputAid pacInputAid = aTe.searchInputAid(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacInputAid == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_FOG_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacInputAid;
		}
		// VOL
		else if (tpent.equals("VOL") || tpent.equals("RAP")) {
			PacVolume pacVolume = aTe.searchVolume(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacVolume == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_RAP_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacVolume;
		}
		// MEC
		else if (tpent.equals("MEC") || tpent.equals("CME")) {
			MetaEntity me = aTe.searchMeta(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (me == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_MEC_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return me;
		}
		// Complementary user entity
		else if (tpent.startsWith("$")) {
			UserEntity ue = aTe.searchUserEntity(genLine.get_GRCOENU_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
			if (ue == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_$_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value().getCompleteContentForSegment().trim(), currentProject }), IStatus.ERROR);
			}
			return ue;
			
		}
		// An unrecognised type code returns null without logging anything.
		return null;
	}
	
	/**
	 * Get the description attached to a radical entity and corresponding to
	 * the generation line
	 * 
	 * @param re the radical entity
	 * @param genLine the generation line
	 * @param type the description type
	 * @return the description
	 */
	private EList<?> getDescriptionForGLine(RadicalEntity re, GY3V genLine, char type) {
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		// DEL
		if (tpent.equals("DEL") || tpent.equals("RUB")) {
			DataElement de = (DataElement)re;
			PacDataElement pacDataElement = null;
			// The labelled block lets the break leave both the loop and the null check. The first
			// PacDataElement extension found is the one used.
			elementSearch : if (de != null) {
				for (Object obj : de.getExtensions()) {
					if (obj instanceof PacDataElement) {
						pacDataElement = (PacDataElement)obj;
						break elementSearch;
					}
				}
			}
			switch (type) {
			case 'C' :
				return pacDataElement.getGCLines();
			case 'E' :
				return pacDataElement.getGELines();
			default :
				break;
			} 
		}
		// LIB
		else if (tpent.equals("LIB") || tpent.equals("BIB")) {
			PacLibrary lib = (PacLibrary)re;
			switch (type) {
			case 'C' :
				return lib.getGCLines();
			case 'O' :
				return lib.getGOLines();
			default :
				break;
			} 
		}
		// RPT	
		else if (tpent.equals("RPT") || tpent.equals("ETA")) {
			PacReport rep = (PacReport)re;
			switch (type) {
			case 'C' :
				return rep.getGCLines();
			default :
				break;
			}
		}
		// FOG
		else if (tpent.equals("FOG") || tpent.equals("PIA")) {
			PacInputAid pia = (PacInputAid)re;
			switch (type) {
			case 'C' :
				return pia.getGCLines();
			default :
				break;
			}
		}
		// VOL
		else if (tpent.equals("VOL") || tpent.equals("RAP")) {
			PacVolume vol = (PacVolume)re;
			switch (type) {
			case 'C' :
				return vol.getGCLines();
			default :
				break;
			}
		}
		// MEC
		else if (tpent.equals("MEC") || tpent.equals("CME")) {
			switch (type) {
			case 'C' :
				PacMetaEntity pacMetaEntity = null;
				for (RadicalEntityExtension extension : re.getExtensions()) {
					if (extension instanceof PacMetaEntity) {
						pacMetaEntity = (PacMetaEntity)extension;
						break;
					}
				}
				// When the entity has no PacMetaEntity extension yet, one is created and added. A
				// 'C' request therefore changes the model, while other letters leave it untouched.
				if (pacMetaEntity == null) {
					pacMetaEntity = PacbaseFactory.eINSTANCE.createPacMetaEntity();
					re.getExtensions().add(pacMetaEntity);
				}
				return pacMetaEntity.getGCLines();
			default :
				break;
			}
		}
		// Complementary user entity
		else if (tpent.startsWith("$")) {
			switch (type) {
			case 'C' :
				PacUserEntity pacUserEntity = null;
				for (RadicalEntityExtension extension : re.getExtensions()) {
					if (extension instanceof PacUserEntity) {
						pacUserEntity = (PacUserEntity)extension;
						break;
					}
				}
				// This has the same side effect as the meta entity branch: a missing PacUserEntity
				// extension is created and added to the entity.
				if (pacUserEntity == null) {
					pacUserEntity = PacbaseFactory.eINSTANCE.createPacUserEntity();
					re.getExtensions().add(pacUserEntity);
				}
				return pacUserEntity.getGCLines();
			default :
				break;
			}
		}
		// DST
		else if (tpent.equals("DST") || tpent.equals("SDO")) {
			DataUnit du = (DataUnit)re;
			PacDataUnit pacDS = null;
			unitSearch : if (du != null) {
				for (Object obj : du.getExtensions()) {
					if (obj instanceof PacDataUnit) {
						pacDS = (PacDataUnit)obj;
						break unitSearch;
					}
				}
			}
			switch (type) {
			case 'C' :
				return pacDS.getGCLines();
			case 'E' :
				return pacDS.getGELines();
			default :
				break;
			}
		}
		// PGM
		else if (tpent.equals("PGM")) {
			PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity)re;
			switch (type) {
			case 'C' :
				return psle.getGCLines();
			case 'E' :
				return psle.getGELines();
			case 'O' :
				// Macros have no 'O' lines, so null is returned before the cast to PacProgram.
				if (psle instanceof PacMacro) {
					return null;
				}
				PacProgram pp = (PacProgram) psle;
				return pp.getGOLines();
			default :
				break;
			}
		}
		// SEG
		else if (tpent.equals("SEG")) {
			DataAggregate dataAggregate = (DataAggregate)re;
			PacDataAggregate pacSegment = null;
			segmentSearch : if (dataAggregate != null) {
				for (Object obj : dataAggregate.getExtensions()) {
					if (obj instanceof PacDataAggregate) {
						pacSegment = (PacDataAggregate)obj;
						break segmentSearch;
					}
				}
			}
			// Section
			if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().length() > 0) {
				DataAggregateDescription descriptionSeg = (DataAggregateDescription)dataAggregate.getDataDescription();
				PacDataComponent pdc = lastPacDataComponent(descriptionSeg);
				switch (type) {
				case 'C' :
					return pdc.getGCLines();
				case 'E' :
					return pdc.getGELines();
				case 'G' :
					return pdc.getGGLines();
				default :
					break;
				}
			}
			else {	// Segment
				switch (type) {
				case 'C' :
					return pacSegment.getGCLines();
				case 'E' :
					return pacSegment.getGELines();
				case 'G' :
					return pacSegment.getGGLines();
				case 'O' :
					return pacSegment.getGOLines();
				default :
					break;
				}
			}
		}
		// TXT
		else if (tpent.equals("TXT")) {
			PacText pacText = (PacText)re;
			switch (type) {
			case 'C' :
				return pacText.getGCLines();
			default :
				break;
			}
		}
		// DBD
		else if (tpent.equals("DBD") || tpent.equals("BDD")) {
			PacBlockBase pacDataBlock = (PacBlockBase)re;
			// With a blank X04 the lines belong to the block itself. Otherwise they go to the last
			// description line, whose kind depends on the block type: DH lines for hierarchical or
			// Socrate blocks, DC lines for Codasyl blocks, and DR lines for relational blocks.
			if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().length() <= 0) {
				switch (type) {
				case 'C' :
					return pacDataBlock.getGCLines();
				case 'G' :
					return pacDataBlock.getGGLines();
				case 'O' :
					return pacDataBlock.getGOLines();
				default :
					break;
				}
			}
			else { // Use the last description line of the block if it exists
				if (PacTransformationBlockBaseType.isHierarchicalBlockBaseType(pacDataBlock.getBlockType()) ||
						PacTransformationBlockBaseType.isSocrateBlockBaseType(pacDataBlock.getBlockType())) {
					PacDHLine lastdhl = null;
					// The loop walks the whole list only to keep its last element. An empty list
					// leaves it null, and the method then returns null.
					for (Iterator dhl = pacDataBlock.getDHLines().iterator(); dhl.hasNext();) {
						lastdhl = (PacDHLine) dhl.next();
					}
					if (lastdhl == null) return null;
					switch (type) {
					case 'G' :
						return lastdhl.getGGLines();
					default :
						break;
					}
					// DH and DC description lines only carry 'G' lines, so every other letter
					// returns null.
					return null;
				}
				else if (PacTransformationBlockBaseType.isCodasylBlockBaseType(pacDataBlock.getBlockType())) {
					PacDCLine lastdcl = null;
					for (Iterator dcl = pacDataBlock.getDCLines().iterator(); dcl.hasNext();) {
						lastdcl = (PacDCLine) dcl.next();
					}
					if (lastdcl == null) return null;
					switch (type) {
					case 'G' :
						return lastdcl.getGGLines();
					default :
						break;
					}
					return null;
				}
				else if (PacTransformationBlockBaseType.isRelationalBlockBaseType(pacDataBlock.getBlockType())) {
					PacDRLine lastdrl = null;
					for (Iterator drl = pacDataBlock.getDRLines().iterator(); drl.hasNext();) {
						lastdrl = (PacDRLine) drl.next();
					}
					if (lastdrl == null) return null;
					// Relational description lines accept 'C' as well as 'G'.
					switch (type) {
					case 'C' :
						return lastdrl.getGCLines();
					case 'G' :
						return lastdrl.getGGLines();
					default :
						break;
					}
					return null;
				}
			}
		}
		// ECR
		else if (tpent.equals(SCREEN_TYPE) || tpent.equals("SCR")) {
			PacAbstractDialog pad = null;
			PacAbstractDialogServer padCS = null;
			PacAbstractDialogCommunicationMonitor padcm = null;
			PacAbstractDialogFolder padf = null;
			// The concrete dialog kind is only known through instanceof. Communication monitors
			// and folders accept only 'C' and 'O', and any other kind returns null.
			if (re instanceof PacAbstractDialog) {
				pad = (PacAbstractDialog)re;
				switch (type) {
				case 'C' :
					return pad.getGCLines();
				case 'E' :
					return pad.getGELines();
				case 'G' :
					return pad.getGGLines();
				case 'O' :
					return pad.getGOLines();
				default :
					break;
				}
			}
			else if (re instanceof PacAbstractDialogServer) {
				padCS = (PacAbstractDialogServer)re;
				switch (type) {
				case 'C' :
					return padCS.getGCLines();
				case 'E' :
					return padCS.getGELines();
				case 'G' :
					return padCS.getGGLines();
				case 'O' :
					return padCS.getGOLines();
				default :
					break;
				}
			}
			else if (re instanceof PacAbstractDialogCommunicationMonitor) {
				padcm = (PacAbstractDialogCommunicationMonitor)re;
				switch (type) {
				case 'C' :
					return padcm.getGCLines();
				case 'O' :
					return padcm.getGOLines();
				default :
					break;
				}
			}
			else if (re instanceof PacAbstractDialogFolder) {
				padf = (PacAbstractDialogFolder)re;
				switch (type) {
				case 'C' :
					return padf.getGCLines();
				case 'O' :
					return padf.getGOLines();
				default :
					break;
				}
			}
		}
		return null;
	}

	/**
	 * Transform a symbolic parameter code into its symbolic value
	 * 
	 * @param value the code to convert
	 * @param ia the given data input aid
	 * @return the symbolic value, or a blank if the code is not found
	 */
	private String transformSymbolicParameter(String value, EntitiesInformation.InputAid ia) {
		// When no parameter matches, the result is a single space.
		String newValue = " ";
		for (Iterator symbolicvalues = ia.getIaSymbol().iterator(); symbolicvalues.hasNext();) {
			EntitiesInformation.SymbolicValueLine symbolicValue = (EntitiesInformation.SymbolicValueLine) symbolicvalues.next();
			// The input is trimmed before the comparison but the stored parameter is not, and case
			// is ignored. The first matching line wins.
			if (value.trim().equalsIgnoreCase(symbolicValue.getSymbolicParameter())) {
				newValue = symbolicValue.getSymbolicValue();
				break;
			}
		}
		return newValue;
	}; 

	/**
	 * Sorts the list of transformable block types.
	 */
	static {
		// Keeps the block types in ascending order, which any binary search over this array relies
		// on.
		Arrays.sort(oldBlockType);
	}
	
	/**
	 * transform the lines code into new aggregates to create
	 * @param sourceDes the line to transform
	 */
	
	@Override
	public void transform (GY4L sourceDes){
		
		//recuperer COBLOC
		String blockCode = sourceDes.get_COBLOC_Value().trim();
		//Chercher le block par son nom et projet
		PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
		// Recorded before the lookup, so it reflects this line even when the block is not found.
		lastGGDxLineNumber = sourceDes.get_GR9NULIG_Groupe_Value().get_NULIG_Value();
		//Situation : AUCUN block trouvé
		if (pbb == null){
			// An unknown block is not reported when the most recent definition was a PacBlockBase
			// with this same code. Every other unmatched line logs one error and adds nothing.
			if(lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) 
					&& lastDefinitionType != null && lastDefinitionType.equals("PacBlockBase")){
				return;
			}
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_DBD_NF, 
					new String[] { sourceDes.get_COBLOC_Value().trim(), currentProject }), IStatus.ERROR);
		}else{
			createDRLines(sourceDes, pbb);
		}
	}
	
	/**
	 * create the DRLines from a GY4L(sourceDes)
	 * @param sourceDes the GY4L
	 * @param pbb the pacBlockBase to build
	 */
	public void createDRLines(GY4L sourceDes, PacBlockBase pbb ){
		// levelLib must be non-null here, and clean() sets it to null. The current library gets
		// level 1 only when nothing has been recorded yet.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		
		PacDRLine drLine = PacbaseFactoryImpl.eINSTANCE.createPacDRLine();
		// The line is attached before its fields are filled, so a lookup error below still leaves
		// it on the block with the values set so far.
		pbb.getDRLines().add(drLine); // add the pacdrline to the PacBlockBase
		
		//Recuperer les valeurs
		//Type de la touche
		String keytype = sourceDes.get_TYCLE_Value();
		
		// The key type is compared untrimmed, so blank means exactly one space.
		if (keytype.equals(" ")){
			drLine.setKeyType(PacKeyTypeValues._BLANK_LITERAL);
		}else if(keytype.equals("*")){
			drLine.setKeyType(PacKeyTypeValues._ALL_LITERAL);
		}else if(keytype.equals("B") && sourceDes.get_TYRCQ_Value().trim().equals("J")){
			drLine.setKeyType(PacKeyTypeValues._BODY_LITERAL);
		}else if(keytype.equals("B") && sourceDes.get_TYRCQ_Value().trim().equals("R")){
			drLine.setKeyType(PacKeyTypeValues._B_LITERAL);
		}else{
			drLine.setKeyType(PacKeyTypeValues.getByName("_"+keytype));
		}
		//nom external 
		String externalName = sourceDes.get_GRNOMX27_Groupe_Value().getCompleteContentForSegment().trim();
		
		if(!sourceDes.get_TYRCQ_Value().trim().equals("J")){
			drLine.setDataBaseObjectExternalName(externalName);
		}
		
		else{
			// For record type J the name holds a constraint name, a space, then a table code. For
			// example, "C1 T1" gives external name "C1" and table "T1". Without a space, neither
			// the external name nor the table is set.
			int ind=externalName.indexOf(" ");
			if(ind != -1){
				String constraintName=externalName.substring(0,ind);
				drLine.setDataBaseObjectExternalName(constraintName);
				
				String  tableCode=externalName.substring(ind+1).trim();
				if(tableCode != null && tableCode.trim().length()!=0){
					DataAggregate pTab=ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(tableCode, currentProject);
					if(pTab == null){
						logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_SEG_NF_IN_DBD, 
								new String[]{tableCode,sourceDes.get_COBLOC_Value().trim(), currentProject}), 
								IStatus.ERROR);
					}else{
						drLine.setReferencedTable(pTab);
					}
				}
			}
		}	

		drLine.setSqlRecordType(PacSQLRecordTypeValues.getByName("_"+sourceDes.get_TYRCQ_Value().trim()));
		//Type de generation d'identifiant
		String commandGenerationType = sourceDes.get_TYMVQ_Value().trim();
		// Generation type A is stored as D.
		if(commandGenerationType.equals("A")){
			commandGenerationType="D";
		}
		drLine.setCommandGenerationType(PacGeneratedTransactionTypeValues.getByName("_"+commandGenerationType));

		String segmentCode = sourceDes.get_COSEGP_Value().trim();
		if (segmentCode != null && segmentCode.trim().length()!= 0) {
			DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode, currentProject);
			if(pSeg == null){
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_SEG_NF_IN_DBD, 
						new String[] { segmentCode,sourceDes.get_COBLOC_Value().trim(), currentProject }), 
						IStatus.ERROR);
			}else{
				drLine.setSegment(pSeg);
			}
		}
		
		String keyLines = sourceDes.get_GRCLESQL_Groupe_Value().getCompleteContentForSegment();
		// K lines are built only for SQL record types J, I, K and A.
		if (keyLines.trim().length()>0 &&
				(drLine.getSqlRecordType() == PacSQLRecordTypeValues._J_LITERAL || 
				drLine.getSqlRecordType() == PacSQLRecordTypeValues._I_LITERAL ||
				drLine.getSqlRecordType() == PacSQLRecordTypeValues._K_LITERAL ||
				drLine.getSqlRecordType() == PacSQLRecordTypeValues._A_LITERAL)){

			// Key columns are read in fixed 7-character slots: 6 characters of data element code,
			// then 1 order character. For example, the slot at offset 7 takes its code from 7..12
			// and its order from 13. Reading stops at the first offset where the rest is blank, so
			// trailing blanks add no line. A non-blank slot shorter than 7 characters makes
			// substring throw.
			for(int i=0;i<keyLines.length() && keyLines.substring(i).trim().length()>0;i=i+7){
			
				PacKLine packline=PacbaseFactoryImpl.eINSTANCE.createPacKLine();
				if(keyLines.substring(i+6,i+7).trim().length()==0){
					packline.setOrder(PacKLineOrderValues._NONE_LITERAL);
				}else{
					packline.setOrder(PacKLineOrderValues.getByName("_"+keyLines.substring(i+6,i+7)));
				}
				String dataElementCode=keyLines.substring(i,i+6).trim();
				if(dataElementCode != null && dataElementCode.trim().length()!=0){

					DataAggregate da= drLine.getSegment();
					DataAggregateDescription dad = (DataAggregateDescription) da.getDataDescription();
					
					//no description: resolve the segment resource
					if(dad == null){
						String splitProject = getSplitProject(pbb);
				 		if (splitProject == null) splitProject = currentProject;
						da=(DataAggregate)PTModelService.resolveResource(splitProject, 
								"", da.getName(), DATA_AGGREGATE_EXTENSION);
						dad = (DataAggregateDescription) da.getDataDescription();
					}
					Iterator dataComponents = dad.getComponents().iterator();
					DataComponent datacomponent=getMatchingElementCodeKey(dataElementCode,dataComponents, pbb);
					
					if(datacomponent == null){
						logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_DEL_NF_IN_DBD, 
								new String[] { dataElementCode,sourceDes.get_COBLOC_Value().trim(),
								currentProject, segmentCode }), IStatus.ERROR);
					}else{
						if (datacomponent instanceof DataCall) {
	
							if ((((DataCall) datacomponent).getDataDefinition() != null) 
									&& (((DataCall) datacomponent).getDataDefinition()
											instanceof DataElement)) {
								packline.setDataElement((DataElement)((DataCall) datacomponent)
										.getDataDefinition());
							}else if (((DataElementDescription)((DataCall) datacomponent)
									.getDataDescription())!= null && ((DataCall) datacomponent)
									.getDataDescription() instanceof DataElementDescription) {
								
								// A new description is built field by field, with new copies of
								// each PacDataElementDescription extension, so the segment's own
								// description objects are not reused.
								DataElementDescription sourceDed=(DataElementDescription)
										((DataCall) datacomponent).getDataDescription();
								
								DataElementDescription ded = KernelFactory.eINSTANCE
										.createDataElementDescription();
								//les elements a mettre dans ded
								ded.setName(sourceDed.getName());
								ded.setInitialValue(sourceDed.getInitialValue());
								ded.setLabel(sourceDed.getLabel());
								ded.setType(sourceDed.getType());
								
								packline.setDataElementDescription(ded);
								Iterator<?> extensions = sourceDed.getExtensions().iterator();
								while (extensions.hasNext()) {
									Object object = extensions.next();
									if (object instanceof PacDataElementDescription) {
										PacDataElementDescription sourcePded=(PacDataElementDescription) object;
										PacDataElementDescription pded = PacbaseFactory
												.eINSTANCE.createPacDataElementDescription();
										pded.setBlkWhenZero(sourcePded.getBlkWhenZero());
										pded.setInputFormat(sourcePded.getInputFormat());
										pded.setInternalFormat(sourcePded.getInternalFormat());
										pded.setInternalUsage(sourcePded.getInternalUsage());
										pded.setOutputFormat(sourcePded.getOutputFormat());
										pded.setType(sourcePded.getType());
										pded.setParent(sourcePded.getParent());
										ded.getExtensions().add(pded);
									}
								}
							}
						}
						// Reached for any found component, so a Filler, or a call with neither a
						// definition nor an element description, adds a K line carrying only its
						// order.
						drLine.getKLines().add(packline);
						
					}
				}else{
					// A blank code slot still adds a K line carrying only its order; an unmatched
					// code adds none and logs an error.
					drLine.getKLines().add(packline);
				}	
			}
		}
		String sqlRecordType = sourceDes.get_TYRCQ_Value().trim();
		// Generation lines are appended after the K lines, chosen by block type and the trimmed
		// SQL record type.
		Collection glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb.getBlockType(), sqlRecordType);
		Iterator it = glines.iterator();
		while(it.hasNext()){
			PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement)it.next();
			drLine.getGGLines().add(line);
		}
	}


	/**
	 * Gets the export info.
	 * 
	 * @param locationRadicalObject
	 *            the location radical object
	 * @return the export info
	 */
	private ExportInfo getExportInfo (String locationRadicalObject){
		ExportInfo exportInfo = KernelFactory.eINSTANCE.createExportInfo();
			
		exportInfo.setProject(locationRadicalObject);	
			
		// Calculate path
		//get libcode and libPackage with INTER as supplier package
		int beginIndex= locationRadicalObject.lastIndexOf('.') +1 ;
		String libCode = locationRadicalObject.substring(beginIndex);
		// The library's package is placed under INTER before splitting, so INTER is always the
		// first entry.
		String libPackage = "INTER." + ImportMigration2.getEntitiesInfo().getPackageForLib(libCode);

		String[] packages = libPackage.split("[.]");
		
		List inter = new ArrayList();
		String pack= null;
		String parentProject = null;
		// Packages are walked from the library's own package back towards INTER. The last one, the
		// library's own, never gets a path of its own; only its parent chain does.
		for(int i=packages.length-1; i >=0 ; i--) {
			pack = packages[i];
			
			//Test if pack is a packageLevel-2
			parentProject = ImportMigration2.getEntitiesInfo().getProjetHierarchyTable().get(pack);
			if (parentProject != null) {
					//Add path to packageLevel-2
					if(i != packages.length-1){
						String	path = ImportMigration2.locationName + "." + pack;
						ExportInfo eInfo = KernelFactory.eINSTANCE.createExportInfo();
						eInfo.setProject(path);
						exportInfo.getPaths().add(eInfo);
					}
					//add path to packages Level-3 and more
					// create supplier project path according to the package hierarchy
					while (parentProject != null) {
						String	path = ImportMigration2.locationName + "." + parentProject;
						ExportInfo eInfo = KernelFactory.eINSTANCE.createExportInfo();
						eInfo.setProject(path);
						exportInfo.getPaths().add(eInfo);
							// When the parent project is also the next package to the left, the
							// index is stepped back so the outer loop does not add that package a
							// second time. Only one package is skipped per parent.
							if(i > 0 && parentProject.equals(packages[i-1])){
								i--;
							}
						parentProject = ImportMigration2.getEntitiesInfo().getProjetHierarchyTable().get(parentProject);
					}
			}
			//pack is not a packageLevel-2 
			else {
				if(i != packages.length-1){
					String	path = ImportMigration2.locationName + "." + packages[i];
					ExportInfo eInfo = KernelFactory.eINSTANCE.createExportInfo();
					eInfo.setProject(path);
					exportInfo.getPaths().add(eInfo);
				}
			}		
		}		
		return exportInfo;
	}
	
	//Variable for GUID and VIRT
	private Hashtable allBlocTypes = null;
	public static final String _DOT = ".";
	
	protected void loadAllGUIDAndVIRT() {
		// Loaded once per instance; clean() does not reset this table, so the file is read only
		// once.
		if (allBlocTypes != null) return;
		allBlocTypes = new Hashtable();
		try {
			String blocType, descriptionType, lineNumber, guidORvirt;
			boolean isVirtLine, isGuidLine;

			InputStream stream = getClass().getResourceAsStream("/block_GUID_VIRT.lst");
			BufferedReader aBR = new BufferedReader(new InputStreamReader(stream));
			String	s = null;
			while ((s = aBR.readLine()) != null) {
				// Fixed columns of the trimmed line: 2-3 block type, 7 description type, 8-10 line
				// number with leading zeros stripped ("007" gives "7", "000" gives ""), 11 the
				// marker, blank for VIRT and anything else for GUID.
				s = s.trim();

				try {
					blocType = s.substring(2, 4);
					descriptionType = s.substring(7, 8);
					lineNumber = s.substring(8, 11);
					while (lineNumber.startsWith("0"))
						lineNumber = lineNumber.substring(1);
					guidORvirt = s.substring(11, 12);
					GuidOrVirtLinesNumberForRecordType gvLine = null;
					// Because the line is trimmed, a blank marker is seen only when more text
					// follows it. A line with no column 11 after trimming throws and is skipped by
					// the catch below.
					if ((guidORvirt.trim().length() == 0)) {
						isVirtLine = true;
						isGuidLine = false;
						gvLine = new GuidOrVirtLinesNumberForRecordType(lineNumber, isVirtLine, isGuidLine);
					} else {
						isVirtLine = false;
						isGuidLine = true;
						gvLine = new GuidOrVirtLinesNumberForRecordType(lineNumber, isVirtLine, isGuidLine);		
					}
					Hashtable allDescriptionTypes;
					if (allBlocTypes.containsKey(blocType))
						allDescriptionTypes = (Hashtable) allBlocTypes.get(blocType);
					else {
						allDescriptionTypes = new Hashtable();
						allBlocTypes.put(blocType, allDescriptionTypes);
					}
					List allLines;
					if (allDescriptionTypes.containsKey(descriptionType))
						allLines = (List) allDescriptionTypes.get(descriptionType);
					else {
						allLines = new ArrayList();
						allDescriptionTypes.put(descriptionType, allLines);					
					}				
					allLines.add(gvLine);
				} catch (StringIndexOutOfBoundsException e) {
					System.out.println("Error while loading file \"block_GUID_VIRT.lst\" with line : "+s);
				}	
			}
		} catch (IOException e) {
			System.out.println("Error while loading file block_GUID_VIRT.lst");
		}
	}
		
	/**
	 * Needs loadAllGUIDAndVIRT to have run. numLine must be written without leading zeros, as
	 * stored, e.g. "7" not "007". Returns the first matching entry, or null.
	 */
	private GuidOrVirtLinesNumberForRecordType isLineVirtOrGuidFor(String blockType, String descriptionType, String numLine){
		
		List lsLines = null;
		if (allBlocTypes.containsKey(blockType)) {
			Hashtable allDesc = (Hashtable) allBlocTypes.get(blockType);
			if (allDesc.containsKey(descriptionType)) {
				lsLines = (List) allDesc.get(descriptionType);
				for (Iterator it=lsLines.iterator() ; it.hasNext() ; ){
					GuidOrVirtLinesNumberForRecordType gvLine = (GuidOrVirtLinesNumberForRecordType) it.next();
					if (gvLine.getNumberLine().equals(numLine)){
						return gvLine;
					}
				
				}
			}
		}
		return null;
	}
	
	/**
	 * Get the matching element code key
	 * @param deCode the elementCode ID to search
	 * @param dataComponents the data Aggregate component to search in
	 * @param re the RadicalEntity
	 * @return the matcing element key or null if not found
	 */
	private DataComponent getMatchingElementCodeKey(String deCode, Iterator<DataComponent> dataComponents, RadicalEntity re){
		// Depth-first search in declaration order. Names are compared trimmed and
		// case-insensitively, and the first match is returned. A Filler matches only the code
		// FILLER. A match inside a group or redefinition returns the inner component, not the
		// enclosing call.
		DataComponent componentToReturn = null;

		while(dataComponents.hasNext()){
			DataComponent component = dataComponents.next();	
			if(!(component instanceof DataCall)){
				if(component instanceof Filler &&  "FILLER".equalsIgnoreCase(deCode)){
					componentToReturn = component;
					break;
				}
				continue;
			}

			DataCall data = (DataCall) component;

			// A call's definition takes precedence; its description is examined only when there is
			// no definition.
			if (data.getDataDefinition() != null){
				//Comparer avec le DataElement
				if(data.getDataDefinition() instanceof  DataElement){
					if(data.getDataDefinition().getName().trim().equalsIgnoreCase(deCode)){
						componentToReturn = component;
						break;
					}
				//Comparer avec le DataAggregate
				}else if(data.getDataDefinition() instanceof  DataAggregate){
					DataAggregate dag = (DataAggregate) data.getDataDefinition();
					DataAggregateDescription dad = (DataAggregateDescription) dag.getDataDescription();
					// dad == null if segment not transform
					if (dad == null) {
						// The abstract segment built in this import is tried before resolving the
						// resource from the project.
						DataAggregate dag2 = aTe.searchAbstractSegmentInProject(dag.getName(), currentProject);
						//La meme reference
						if (dag2 == null) {
							String splitProject = getSplitProject(re);
							if (splitProject == null)splitProject = currentProject;
							dag2 = (DataAggregate) PTModelService.resolveResource(splitProject, "", dag.getName(), DATA_AGGREGATE_EXTENSION);
						}
						dad = (DataAggregateDescription) dag2.getDataDescription();
					}
					componentToReturn = getMatchingElementCodeKey(deCode, dad.getComponents().iterator(), re);
				}else if( data.getDataDefinition() instanceof DataUnion){			
					componentToReturn=getMatchingElementCodeKey(deCode, 
							((DataUnionDescription) ((DataUnion) data.getDataDefinition())
							.getDataDescription()).getRedefines().iterator(), re);
				}
				if(componentToReturn == null){
					continue;
				}
				break;
			}else if(data.getDataDescription() != null){
				if(data.getDataDescription() instanceof  DataElementDescription){
					if(data.getDataDescription().getName().trim().equalsIgnoreCase(deCode)){
						componentToReturn = component;
						break;
					}
				}else if(data.getDataDescription() instanceof  DataAggregateDescription){
					componentToReturn = getMatchingElementCodeKey(deCode, ((DataAggregateDescription) 
							data.getDataDescription()).getComponents().iterator(), re);
				}else if( data.getDataDescription() instanceof DataUnionDescription){
					componentToReturn = getMatchingElementCodeKey(deCode, ((DataUnionDescription) 
							data.getDataDescription()).getRedefines().iterator(), re);
				}
				if(componentToReturn == null){
					continue;
				}
				break;
			}
		}
		return componentToReturn;
	}
	
	/**
	 * A data structure that store the number line, if it is a guid line and if it is a virt line,
	 * calculate from block_GUID_VIRT.lst
	 */
	private static class GuidOrVirtLinesNumberForRecordType{
		private String numberLine;
		private boolean isVirtLine;
		private boolean isGuidLine;
		
		private GuidOrVirtLinesNumberForRecordType(){}
		
		/**
		 * As built by the loader, exactly one of isVirtLine and isGuidLine is true.
		 */
		private GuidOrVirtLinesNumberForRecordType(String lineNumber, boolean isVirt, boolean isGuid){
			numberLine = lineNumber;
			isVirtLine = isVirt;
			isGuidLine = isGuid;
		}
		
		private boolean isVirtLine() {
			return isVirtLine;
		}
		private void setIsVirtLine(boolean isVirt) {
			this.isVirtLine = isVirt;
		}
		
		private boolean isGuidLine() {
			return isGuidLine;
		}
		private void setIsGuidLine(boolean isGuid) {
			this.isGuidLine = isGuid;
		}
		
		public void setNumberLine(String numberLineForGorV) {
			this.numberLine = numberLineForGorV;		
		}
		
		public String getNumberLine() {
				return numberLine;
		}
	}

	/**
	 * @return the transformedEntities
	 */
	public TransformedEntities2 getTransformedEntities (){
		return this.aTe;
	}

	/**
	 * Clean the model transformation data (created elements, libraries content, ...).
	 */
	public void clean (){
		// Resets per-import state and starts a new TransformedEntities2. levelLib must be set
		// again before createDRLines. The loaded GUID/VIRT table is kept, and the lsVolume map is
		// emptied rather than replaced.
		this.duplicatedDataUnitMessages = null;
		this.duplicatedDialogMessages = null;
		this.aTe = new TransformedEntities2();
		this.sdad = null; 
		this.snrure = null; 
		this.lastpdc = null; 
		this.currentLabel = null;
		this.currentSegment = null; 
		this.currentLine = null; 
		this.currentLibrary = null; 
		this.currentProject = null;						
		this.levelLib = null; 
		this.previousCorub = null; 
		ImportMigration2.getEntitiesInfo().setLsInputAid(null);
		ImportMigration2.getEntitiesInfo().clearLockedEntities();		
		ImportMigration2.getEntitiesInfo().cleanErrorLabels();		
		ImportMigration2.getEntitiesInfo().cleanScreenToRegenerate();	
		this.lastGGDxLineNumber = null;
		this.isJournalImport = false;
		lsVolume.clear();
	}
	
	
	
	
	/**
	 * In some cases, there is no link between shortProjectName and the library code<br>
	 * If the project ends with ".INTER", returns empty string<br>
	 * If the project is not a split one, returns the unchanged project name.
	 * 
	 * @param projectName the project name to convert
	 * @return the origin project name
	 */
	private String convertProjectToOriginProject(String projectName) {
		// The library code is the trimmed text after the last dot, or the whole name when there is
		// no dot.
		int beginIndex = projectName.lastIndexOf('.')+1;
		String lib = projectName.substring(beginIndex).trim();

		if (lib.equals("INTER")) {
			return "";
		}
		
		HashMap<String, String> _projetHierarchy = ImportMigration2.getEntitiesInfo().getProjetHierarchyTable();
		if (_projetHierarchy == null) {
			return projectName;//do nothing
		}

		String pack = ImportMigration2.getEntitiesInfo().getPackageForLib(lib);
		if (pack != null) { // not an ENTREPOT: do not modify the project name
			return projectName;
		}
		
		// Climbs the project hierarchy until it reaches a library that has a package. With a
		// parent chain A then B, where only B has a package, "X.A" becomes "X.B". A library with
		// no parent throws.
		while (true) {
			String parentShortProject = _projetHierarchy.get(lib);
			if (parentShortProject == null) {
				throw new RuntimeException("Error in convertShortProjectToLibraryCode(). The project name "+projectName+" is not a libray project and is not a split project");
			}
			pack = ImportMigration2.getEntitiesInfo().getPackageForLib(parentShortProject);
			if (pack != null) { // ENTREPOT found: return improved project name
				return projectName.substring(0,beginIndex) + parentShortProject;
			}
			lib = parentShortProject;
		}
	}
	
	/**
	 * Check that the code does not contain special characters and is not a reserved code
	 * 
	 * @param code the code to check
	 * @param type the type of entity
	 * @return true if the code is valid
	 */
	private boolean checkCode(String code, String type) {
		String entityType = getTypeDisplayName(type, null);
		// first check if "/\:*?"<>|"
		String s = "/\\:*?\"<>|";
		int size = s.length();
		for (int i = 0; i < size; i++) {
			// Each of these characters makes the code invalid as a Windows file name.
			if (code.indexOf(s.charAt(i)) != -1) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_SPEC_CHAR, new String[] {entityType, code, currentProject}),
						 IStatus.ERROR);
				return false;
			}
		}
		// then reserved windows codes
		String[] s2 = {
				"CON","PRN","AUX","NUL",
				"COM1","COM2","COM3","COM4","COM5","COM6","COM7","COM8","COM9",
				"LPT1","LPT2","LPT3","LPT4","LPT5","LPT6","LPT7","LPT8","LPT9"} ;
		size = s2.length;
		for (int i = 0; i < size; i++) {
			// Compared with equals, so only exact upper-case device names are rejected.
			if (s2[i].equals(code)) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_RESE_CODE, new String[] {entityType, code, currentProject}),
						 IStatus.ERROR);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Parses the selection in ARGUM into segment or report calls. Segment codes take two
	 * characters and report codes one, and "X=Y" renames origin X to target Y. With the segment
	 * selection "*AB=XYCD", AB becomes XY and CD keeps its code.
	 */
	private void manageCDLineSelection(GY11 CDLine, 
			PacCDLineReport pacCDLineReport, 
			PacDataStructureCall pacDSCall) {
		boolean isReport = pacCDLineReport != null;
		String selection = CDLine.get_ARGUM_Value().trim();
		String cobPos = CDLine.get_EMPLA_Value();
		if (selection.equals("") || selection.equals("*")) {
			if (!isReport) {
				pacDSCall.setCobolPosition(cobolPosition);
			}
			else {
				// Every new report whose code begins with the data structure code in this project
				// gets a call. The third character of the report name is its suffix, so a name
				// shorter than three characters throws.
				String dsCode = CDLine.get_COFIC_Value();
				List<PacReport> reportList = ImportMigration2.getEntitiesInfo().getNewReportsBeginingWith(dsCode, currentProject);
				Iterator<PacReport> elements = reportList.iterator();
				while (elements.hasNext()) {
					PacReport pRep = elements.next();
					PacReportCall pReportCall = PacbaseFactory.eINSTANCE.createPacReportCall();
					pReportCall.setReport(pRep);
					pReportCall.setSuffixInProgram(pRep.getName().substring(2,3));
					pacCDLineReport.getReportCalls().add(pReportCall);
				}
			}
			return;
		}
		int step = isReport ? 1:2;
		if (!isReport) {
			// A segment selection without a leading "*" selects no segments. Only the COBOL
			// position is set, and "00" falls back to the current position.
			if (!selection.startsWith("*")) {
				if (cobPos.equals("00")) {
					pacDSCall.setCobolPosition(cobolPosition);
				}
				else {
					pacDSCall.setCobolPosition(cobPos);
				}
				return;
			}
			selection = selection.substring(1);
		}
		
		int i = 0;
		int length = selection.length();
		while (i < length){
			int i1 = i + step;
			if ((i1 < length) && (selection.charAt(i1) == '=')) {
				String segmentReportOrigine = selection.substring(i,i1);
				// A rename is honoured only at the start of the selection. A later "=" creates a
				// call for its origin alone and drops the rest of the selection.
				if (i == 0) {
					// If the target after "=" is shorter than one code, parsing stops and no call
					// is created.
					if (i1+1+step > length) {
						return;
					}
					String segmentReportTarget = selection.substring(i1+1, i1+1+step);

					if (isReport) {
						createPacCDLineReport(CDLine, pacCDLineReport, segmentReportOrigine, segmentReportTarget);
					}
					else {
						createPacSegmentCall(CDLine, pacDSCall, segmentReportOrigine, segmentReportTarget);
					}
					
					i = i1+1+step;
					continue;
				}
				else { // ??? erreur => arret
					if (isReport) {
						createPacCDLineReport(CDLine, pacCDLineReport, segmentReportOrigine, segmentReportOrigine);
					}
					else {
						createPacSegmentCall(CDLine, pacDSCall, segmentReportOrigine, null);
					}
					
					return;
				}
			}
			// A trailing fragment shorter than one code is dropped. For the segment selection
			// "*ABC", only AB is kept.
			if (i1 > length) {
				break;
			}
			String segmentReportSelectionPart = selection.substring(i,i1);
			if (segmentReportSelectionPart.equals("")) {
			}
			else {
				if (isReport) {
					createPacCDLineReport(CDLine, pacCDLineReport, segmentReportSelectionPart, segmentReportSelectionPart);
				}
				else {
					createPacSegmentCall(CDLine, pacDSCall, segmentReportSelectionPart, null);
				}
			}
			i = i1;
		}
	}
	
	private void createPacSegmentCall(GY11 CDLine, PacDataStructureCall pacDSCall, String segmentOrigine, String segmentTarget) {
		String cobPos = CDLine.get_EMPLA_Value();
		PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
		// A null target leaves the code in program unset, so the segment keeps its own code.
		if (segmentTarget != null) {
			pSegmentCall.setCodeInProgram(segmentTarget);
		}
		// A position of "00" means the call inherits the current COBOL position.
		if (cobPos.equals("00")) {
			pSegmentCall.setCobolPosition(cobolPosition);
		}
		else {
			pSegmentCall.setCobolPosition(cobPos);
		}
		
		// The segment code is the data structure code followed by the selected segment, trimmed
		// before lookup.
		String segmentCode = CDLine.get_COFIC_Value() + segmentOrigine;
		DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode.trim(), currentProject , true);
		// When the segment is not found, an error is logged and no call is added to the data
		// structure call.
		if (pSeg == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_SEG_NF_IN_PGM,
					new String[] {segmentCode, CDLine.get_PROGR_Value().trim(), currentProject}),
					IStatus.ERROR);
		}
		else {
			pSegmentCall.setSegment(pSeg);
			pacDSCall.getSegmentCalls().add(pSegmentCall);
		}
	}
	
	private void createPacCDLineReport(GY11 CDLine, PacCDLineReport pacCDLineReport, String reportOrigine, String reportTarget) {
		PacReportCall pReportCall = PacbaseFactory.eINSTANCE.createPacReportCall();
		// The suffix is set before the lookup, but the call is added only when the report is
		// found.
		pReportCall.setSuffixInProgram(reportTarget);
		String reportCode = CDLine.get_COFIC_Value() + reportOrigine;
		PacReport pRep = ImportMigration2.getEntitiesInfo().getNewPacReportFor(reportCode.trim(), currentProject, true);
		if (pRep == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_RPT_NF_IN_PGM,
					new String[] {reportCode, CDLine.get_PROGR_Value().trim(), currentProject}),
					IStatus.ERROR);
		}
		else {
			pReportCall.setReport(pRep);
			pacCDLineReport.getReportCalls().add(pReportCall);
		}
	}
	
	/**
	 * May change the project name of this entity
	 * 
	 * @param re the entity
	 */
	private void modifySplitProject(RadicalEntity re) {
		String realProjectName = getRealProjectName(re);
		// The project is rewritten only when the real project differs.
		if (!realProjectName.equals(re.getProject())) {
			re.setProject(realProjectName);
		}
	}

	/**
	 * Obtains the project name to store in the entity:
	 * - if re is a magical macro with a known real project, returns that project
	 * - if re is in a split project, replaces the original project name by the 
	 *   real library project name 
	 * 
	 * @param re the current entity
	 * @return the project name
	 */
	private String getRealProjectName(RadicalEntity re) {
		if (re instanceof PacMacro && magicalMacroRealProject != null) {
			// The key is project and macro name joined with no separator.
			String realProject =  magicalMacroRealProject.get(re.getProject() + re.getName());
			if (realProject != null) {
				return realProject;
			}
			
		}

		// A split project, when there is one, replaces the entity's own project.
		String projectCode = getSplitProject(re);
		if (projectCode != null) {
			return projectCode;
		}
		
		return re.getProject();
	}

	private String getSplitProject(RadicalEntity re) {
		return ImportMigration2.getSplitProject(re);
	}


	private String getSplitProject(String projectName, String entType, String code) {
		return ImportMigration2.getSplitProject(projectName, entType, code);
	}
	
	
	public String getTypeDisplayName(String type, String argument) {
		String displayName = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (type.equalsIgnoreCase("DataElement")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("DataAggregate")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("DataUnit")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacProgram")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacReport")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacLibrary")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacBlockBase")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacDialog")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacScreen")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacText")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacDialogServer")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacServer")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("Meta")) {
			displayName = ModelTransLabel.ModelTransformation_META;
		} else if (type.equals("UserEntity")) {
			displayName = ModelTransLabel.ModelTransformation_USER;
			if (argument != null) {
				displayName += argument;
			}
		}
		return displayName;
	}
	
	/**
	 * Recherche dans les composants de la DataAggregateDescription
	 * soit passee (dad) soit une sous dataaggregatedescription, si le code de
	 * description passe (descriptionCode) correspond. 
	 * Utilisee pour les cas ou la description 00 ne contient que des containers
	 * (tournant avec 1, 2 ou +, par exemple).
	 * 
	 * @param descriptionCode code de la description recherchee
	 * @param dad description de depart
	 * @return la description trouvee, ou null
	 */

	static DataAggregateDescription getDescription(String descriptionCode, DataAggregateDescription dad) {
		
		if (dad.getName().equals(descriptionCode)) {
			return dad;
		}
		
		// Depth first, and the first match wins. Only components without a data definition, which
		// hold inline sub descriptions, are searched.
		EList<?> components = dad.getComponents();
		Iterator<?> iter = components.iterator();
		while (iter.hasNext()) {
			DataCall dataCall = (DataCall)iter.next();
			if (dataCall.getDataDefinition() == null) {
				DataDescription dd = dataCall.getDataDescription();
				if (dd instanceof DataAggregateDescription) {
					DataAggregateDescription result = getDescription(descriptionCode, (DataAggregateDescription)dd);
					if (result != null) {
						return result;
					}
				}
			}
		}
		
		return null;
	}
	
	static AggregateValue getAggregateValue00(Field field) {
		
		// A field named "00" counts only when its value is an aggregate. Otherwise the search goes
		// on depth first through nested aggregate fields.
		if (field.getName().equals("00")) {
			AbstractValue value = field.getValue();
			if (value instanceof AggregateValue) {
				return (AggregateValue)value;
			}
		}
		
		AbstractValue value = field.getValue();
		if (value instanceof AggregateValue) {
			AggregateValue childValue = (AggregateValue)value;
			Iterator<?> fields = childValue.getFields().iterator();
			while (fields.hasNext()) {
				Field f = (Field)fields.next();
				AggregateValue result = getAggregateValue00(f);
				if (result != null) {
					return result;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Walks identInfos level by level, reusing each existing sub value. At the first level with no
	 * match, it creates one new value under that description's multiple value and returns it
	 * without looking at the remaining levels. Returns null when every level already exists.
	 */
	private AggregateValue getNewAggregateValue(UserEntity userEntity, ArrayList<IdentifierInfo> identInfos) {
		
		MetaEntity metaEntity = userEntity.getMetaEntity();
		// The root field of a user entity must hold an aggregate value, or this cast throws.
		AggregateValue aggregateValue = (AggregateValue)userEntity.getField().getValue();// begin
		
		Iterator<IdentifierInfo> identifierInfosIter = identInfos.iterator();
		DataAggregateDescription dad = (DataAggregateDescription)metaEntity.getDataDescription();
		while (identifierInfosIter.hasNext()) {
			IdentifierInfo identifierInfo = identifierInfosIter.next();

			AggregateValue subAggregateValue = findSubAggregateValue(aggregateValue, identifierInfo);
			if (subAggregateValue == null) {
				
				// Creer la sous aggregate value 
				// Ajouter cette description dans aggregatevalue courant
				String descriptionCode = identifierInfo.getDescription();
				Field descriptionField = aggregateValue.getField(descriptionCode);
				// The first value for a description also creates its field and an empty multiple
				// value.
				if (descriptionField == null) {
					descriptionField = KernelFactory.eINSTANCE.createField();
					descriptionField.setName(descriptionCode);
					aggregateValue.getFields().add(descriptionField);
					MultipleValue mv = KernelFactory.eINSTANCE.createMultipleValue();
					descriptionField.setValue(mv);
				}
				MultipleValue mv = (MultipleValue)descriptionField.getValue();

				// creer les aggregatevalue associees a la description dans MultipleValue
				AggregateValue aggregateValueToReturn = KernelFactory.eINSTANCE.createAggregateValue();
				Iterator<DataElementIdentifier> dataElementIdentifiers = identifierInfo.getIdentifier().iterator();

				// The description is narrowed to the one named by this level. Later fields are
				// built against that narrower description.
				dad = getDescription(descriptionCode, dad);
				while (dataElementIdentifiers.hasNext()) {
					DataElementIdentifier dataElementIdentifier = dataElementIdentifiers.next();
					Field field = createNewField(userEntity, dad, dataElementIdentifier.getFilteredIndex(), 
							dataElementIdentifier.getIdentifier(), dataElementIdentifier.isShortReference);
					aggregateValueToReturn.getFields().add(field);
				}
				mv.getValues().add(aggregateValueToReturn);
				
				return aggregateValueToReturn;
			}
			else {
				aggregateValue = subAggregateValue;
			}
		}
		
		return null;
	}

	private AggregateValue findSubAggregateValue(AggregateValue aggregateValue, IdentifierInfo identInfo) {
		
		String descriptionCode = identInfo.getDescription();
		Field descriptionField = aggregateValue.getField(descriptionCode);
		if (descriptionField == null) {
			return null;
		}
		MultipleValue mValue = (MultipleValue)descriptionField.getValue();
		Iterator<?> values = mValue.getValues().iterator();
		while (values.hasNext()) {
			AggregateValue av = (AggregateValue)values.next();
			// An element matches only if every identifier field is present and its text equals the
			// identifier. With no identifiers, the first element matches.
			Iterator<DataElementIdentifier> dataElementIdentifiers = identInfo.getIdentifier().iterator();
			boolean areAllIdentifierEquals = true;
			while (dataElementIdentifiers.hasNext()) {
				DataElementIdentifier dataElementIdentifier = dataElementIdentifiers.next();
				Field field = av.getField(dataElementIdentifier.getDataElementCode());
				if (field == null) {
					areAllIdentifierEquals = false;
					break;
				}
				else {
					AbstractValue abstractValue = field.getValue();
					if (!getStringForValue(abstractValue).equals(dataElementIdentifier.getIdentifier())) {
						areAllIdentifierEquals = false;
						break;
					}
				}
			}
			if (areAllIdentifierEquals) {
				return av;
			}
		}
		
		return null;
	}
	
	private String getStringForValue(AbstractValue abstractValue) {
		
		if (abstractValue instanceof IntegerValue) {
			// Integer values are compared by their text form, the same as string values.
			return ((IntegerValue)abstractValue).getValue();
		}
		else if (abstractValue instanceof StringValue) {
			return ((StringValue)abstractValue).getValue();
		}
		else if (abstractValue instanceof ReferenceValue) {
			return ((ReferenceValue)abstractValue).getEntity().getName();
		}
		
		return null;
	}

  	private Field createNewField(UserEntity ue, DataAggregateDescription dad, int filteredIndex, String value, boolean isShortIdReference) {
    	DataAggregateDescription mdad = dad;

    	String metaCode = null;
    	// filteredIndex counts only the composition lines not marked to ignore, as getLineFromID
    	// computes it, so it lines up with the components of dad. The -1 that getLineFromID gives
    	// for an ignored line would make this get throw.
    	DataCall dataCall = (DataCall) mdad.getComponents().get(filteredIndex);
    	// When the call names a data element, its simple type decides the value kind and the field
    	// takes the element's name.
    	if (dataCall.getDataDefinition() != null) {
      		DataElement de = (DataElement) dataCall.getDataDefinition();
      		SimpleType st = getSimpleTypeForDataElement(de);
      		AbstractValue aValue = getNewValueFromSimpleType(st, value);
      		Field genericField = KernelFactory.eINSTANCE.createField();
      		genericField.setName(de.getName());
      		genericField.setValue(aValue);
      		return genericField;
    	} else {
      		String displayType = null;

      		DataElementDescription dd = (DataElementDescription) dataCall.getDataDescription();
      		SimpleType type = dd.getType();
      		if (type instanceof IntegerType) {
        		Field field = KernelFactory.eINSTANCE.createField();
        		field.setName(dd.getName());
        		IntegerValue iv = KernelFactory.eINSTANCE.createIntegerValue();
        		iv.setValue(value);
        		field.setValue(iv);
        		return field;
      		} else if (type instanceof ReferenceType) {
        		// A reference is free when its type carries no constraint. This flag is passed to
        		// every lookup below.
        		boolean isFreeRelation = !((ReferenceType) type).isConstraint();
        		EList list = ((ReferenceType) type).getReferenceConstraints();
        		ReferenceConstraint refConstraint = null;
        		RadicalEntity entity = null;
        		// Trailing blanks are dropped before the code is used for lookups or stored in the
        		// value.
        		String referenceCode = trimRight(value);

        		Field referenceField = KernelFactory.eINSTANCE.createField();
        		referenceField.setName(dd.getName());

        		ReferenceValue refValue = KernelFactory.eINSTANCE.createReferenceValue();

        		boolean ok = false;
        		// When the type has no reference constraints, the target kind comes from a Pac
        		// extension instead. Otherwise only the first constraint in the list decides it.
        		if ((list == null) || (list.size() == 0)) {
          			Iterator extensionIterator = ((ReferenceType) type).getExtensions().iterator();
          			while (extensionIterator.hasNext() && !ok){
            			Object object = extensionIterator.next();
            			if (object instanceof PacReferenceType) {
              				PacReferenceType pacRefType = (PacReferenceType) object;
              				Iterator pacReferenceConstraintsIterator = pacRefType.getReferenceConstraints().iterator();
              				PacReferenceConstraint pacConstraint;
              				while (pacReferenceConstraintsIterator.hasNext() && !ok) {
                				pacConstraint = (PacReferenceConstraint) pacReferenceConstraintsIterator.next();
                				PacReferenceTypeValues pacRefTypeValues = pacConstraint.getReferenceType();
                				if (pacRefTypeValues == PacReferenceTypeValues.LIBRARY_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
                  					displayType = "PacLibrary";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.BLOCKBASE_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacBlockBase";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.DIALOG_LITERAL) {
                  					// A two-character code is looked up as a dialog and any other
                  					// length as a screen. Both are reported as PacDialog if the
                  					// lookup fails.
                  					if (referenceCode.length() == 2) {
                    					entity = ImportMigration2.getEntitiesInfo().getNewDialogFor(referenceCode, currentProject, isFreeRelation);
                  					}
                  					else {
                    					entity = ImportMigration2.getEntitiesInfo().getNewScreenFor(referenceCode, currentProject, isFreeRelation);
                  					}
                  					displayType = "PacDialog";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.PROGRAM_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacProgram";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.REPORT_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacReportFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacReport";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.TEXT_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewTextFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacText";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.INPUT_AID_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacInputAidFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacInputAid";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.VOLUME_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewVolumeFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacVolume";
                				}
              				}
              				// only the first PacReferenceType extension is used
              				ok = true;
            			}
          			}
        		} else {
          			refConstraint = (ReferenceConstraint) list.get(0);
          			ReferenceTypeValues refTypeValues = refConstraint.getReferenceType();
          			if (refTypeValues == ReferenceTypeValues.DATA_AGGREGATE) {
            			entity = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "DataAggregate";
          			}
          			else if (refTypeValues == ReferenceTypeValues.DATA_ELEMENT) {
            			entity = ImportMigration2.getEntitiesInfo().getNewDataElementFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "DataElement";
          			} else if (refTypeValues == ReferenceTypeValues.DATA_UNIT) {
            			entity = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "DataUnit";
          			} else if (refTypeValues == ReferenceTypeValues.META_ENTITY) {
            			entity = ImportMigration2.getEntitiesInfo().getNewMetaEntityFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "Meta";
          			} else if (refTypeValues == ReferenceTypeValues.USER_ENTITY) {
            			if (refConstraint instanceof UserEntityReferenceConstraint) {
              				UserEntityReferenceConstraint uerc = (UserEntityReferenceConstraint) refConstraint;
              				EList<?> metaEntityNames = uerc.getMetaEntityTypeNames();
              				if (metaEntityNames != null && metaEntityNames.size() != 0) {
                				String metaName = (String) metaEntityNames.get(0);
                				if (metaName != null) {
                  					// This is appended to the display type in the not-found
                  					// message; a meta name XY gives " (XY)".
                  					metaCode = " (" + metaName + ")";
                				}

                				String metaLib = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("MEC", metaName, getCurrentPackage(currentProject));
                				// The key is the meta name followed directly by its library code.
                				String metaType = ImportMigration2.getEntitiesInfo().getReverseMetaTypeTable().get(metaName + metaLib);
                				// on a le code mec et le code lib

                				String currentMetaName = ue.getMetaEntity().getName();
                				// A short identifier is turned into the entity code. When no code
                				// is found, the right-trimmed input is kept, so referenceCode is
                				// never left null.
                				if (isShortIdReference) {
                  					referenceCode = ImportMigration2.getEntitiesInfo().getCodeFromShortId(metaType, referenceCode, getCurrentPackage(currentProject));
                  					if (referenceCode==null) {
                  						referenceCode = trimRight(value);
                  					}
                				}
                				// A user entity that references itself (same meta entity name and
                				// same code) points to ue itself. This only happens when the
                				// library lookup finds it and ue's project ends with the current
                				// library; otherwise a new entity is looked up below.
                				if (currentMetaName.equals(metaName) && (ue.getName().equals(referenceCode))) {
                  					String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("$" + metaType, referenceCode.concat(getCurrentLibrary3chars()));
                  					if (oriLibrary != null && ue.getProject().endsWith(currentLibrary)) {
                    					entity = ue;
                  					}
                				}
                				// Without a meta type from the reverse table no user entity can be
                				// created, so entity stays null and the error path below is taken.
                				if (entity == null && metaType != null) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(metaType, referenceCode, currentProject, isFreeRelation);
                				}
              				}
            			}
            			// This is set for every USER_ENTITY constraint, even when it is not a
            			// UserEntityReferenceConstraint and no lookup was made.
            			displayType = "UserEntity";
          			} else if (refTypeValues == ReferenceTypeValues.ALL) {
            			// References of kind ALL store the raw code and return at once, with no
            			// entity lookup and no error logged.
            			refValue.setValue(referenceCode);
            			referenceField.setValue(refValue);
            			return referenceField;
          			}
        		}

        		// An unresolved reference is still kept: the error is logged at level 4 and the
        		// code is stored as plain text in the value. displayType is null here when no
        		// branch above matched, and metaCode is set only for user entity references.
        		if (entity != null) {
          			refValue.setEntity(entity);
        		} else {
          			displayType = getTypeDisplayName(displayType, metaCode);
          			String ueFullName = getFullUSerEntityName(ue);
          			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_GY4Y_ENT_NF, new String[] {currentProject, referenceCode, displayType, ueFullName}), 4);
          			refValue.setValue(referenceCode);
        		}
        		referenceField.setValue(refValue);
        		return referenceField;

      		} else if (type instanceof StringType) {
        		Field field = KernelFactory.eINSTANCE.createField();
        		field.setName(dd.getName());
        		StringValue sv = KernelFactory.eINSTANCE.createStringValue();
        		sv.setValue(value);
        		field.setValue(sv);
        		return field;
      		}

      		// Description types other than integer, reference and string produce no field. Date
      		// and decimal values are built only on the data element path above.
      		return null;
    	}
  	}  

	public void setStopScan(boolean stopScan) {
    	this.stopScan = stopScan;
  	}

  	public void setOptionsMigration(OptionsMigration om) {
    	this.optionsMigration = om;
  	}
  	
  	/**
  	 * Wraps the raw string in the value kind matching the type. A null or unmatched type gives
  	 * null, which then becomes the field's value.
  	 */
  	static AbstractValue getNewValueFromSimpleType(SimpleType type, String value) {
    	if (type == null) {
      		return null;
    	}

    	if (type instanceof DateTimeType) {
      		DateTimeValue result = KernelFactory.eINSTANCE.createDateTimeValue();
      		result.setValue(value);
      		return result;
    	} else if (type instanceof DecimalType) {
      		DecimalValue result = KernelFactory.eINSTANCE.createDecimalValue();
      		result.setValue(value);
      		return result;
    	} else if (type instanceof IntegerType) {
      		IntegerValue result = KernelFactory.eINSTANCE.createIntegerValue();
      		result.setValue(value);
      		return result;
    	} else if (type instanceof StringType) {
      		StringValue result = KernelFactory.eINSTANCE.createStringValue();
      		result.setValue(value);
      		return result;
    	}
    	return null;
  	}

  	public static void writeFileContents(String contents, String fileName) throws IOException {
    	File file = new File(fileName);
    	boolean isFileExists = file.exists();
    	if (!isFileExists) {
      		String path = file.getPath();
      		// A dot four characters from the end is read as a file name with a three-letter
      		// extension, e.g. "out/list.bat", and only its parent folders are made. Any other
      		// missing path, e.g. "out/dir", is made as a folder and the file is written inside it
      		// as "out/dir/scmtools_entries.bat".
      		if (path.lastIndexOf('.') == (path.length() - 4)) {
        		File parent = file.getParentFile();
        		if (parent != null) {
          			parent.mkdirs();
        		}
      		} else {
        		file.mkdirs();
        		file = new File(file.getPath() + "/" + "scmtools_entries.bat");
      		}
    	} else if (file.isDirectory()) {
      		file = new File(file.getPath() + "/" + "scmtools_entries.bat");
    	}

    	// FileWriter replaces any existing content and writes in the platform default encoding.
    	Writer writer = new FileWriter(file.getPath());
    	BufferedWriter bufferedWriter = new BufferedWriter(writer);

    	try {
      		bufferedWriter.write(contents);
    	} finally {
      		// Closing the buffered writer already closes the underlying writer, so the second
      		// close has no effect.
      		bufferedWriter.close();
      		writer.close();
    	}
  	}

  	/**
  	 * Returns the identifier without its last dot-separated segment, e.g. "A.B.C" gives "A.B".
  	 * With one dot or none, the entity name is returned instead.
  	 */
  	public static String getFullUSerEntityName(UserEntity ue) {
    	String ident = ue.getIdentifier();
    	int lastDotIndex = ident.lastIndexOf(".");
    	int firstDotIndex = ident.indexOf(".");
    	if (lastDotIndex == firstDotIndex) {
      		return ue.getName();
    	} else {
      		return ident.substring(0, lastDotIndex);
    	}
  	}

  	class Meta {
    	private String metaType;
    	private String code;
    	private String lib;
    	private ArrayList<MetaDescription> descriptions;
    	private String shortNameId;

	    String getMetaType() {
    		return metaType;
    	} 

    	void setMetaType(String metaType) {
    		this.metaType = metaType;
    	} 

    	String getCode() {
      		return code;
    	}

    	void setCode(String code) {
      		this.code = code;
    	}

    	String getLib() {
      		return lib;
    	}

    	void setLib(String lib) {
      		this.lib = lib;
    	}

		boolean hasShortName() {
    		if (shortNameId != null) {
    			return true;
    		}
    		return false;
    	}
    
    	String getShortNameId() {
    		return shortNameId;
    	} 
    
    	void setShortNameId(String id) {
    		this.shortNameId = id;
    	} 

    	/**
    	 * The list is created on first use, so callers add descriptions through the returned list.
    	 */
    	ArrayList<MetaDescription> getDescriptions() {
      		if (descriptions == null) {
        		descriptions = new ArrayList<MetaDescription>();
      		}
      		return descriptions;
    	}
    
    	/**
    	 * Returns the first description whose code equals the given one, or null. Unlike
    	 * getDescriptions, it does not create the list.
    	 */
    	MetaDescription getMetaDescription(String descriptionCode) {
    		if (descriptions == null) {
    			return null;
    		}
    		Iterator<MetaDescription> descriptionsIterator = descriptions.iterator();
			while (descriptionsIterator.hasNext()) {
				MetaDescription metaDescription = descriptionsIterator.next();
				if (metaDescription.getDescriptionCode().equals(descriptionCode)) {
					return metaDescription;
				}
			}
    		return null;
    	} 
    
  	}

  	class MetaDescription {
    	private String descriptionCode;
    	private String renameDescriptionCode;
    	private String parentDescriptionCode;
    	private String descriptionType;
    	private int fullIdentifierLenght;
    	private ArrayList<MetaDescriptionCompositionLine> lines;
    
    	public int getFullIdentifierLenght() {
			return fullIdentifierLenght;
		}

		public void setFullIdentifierLenght(int fullIdentifierLenght) {
			this.fullIdentifierLenght = fullIdentifierLenght;
		}

		public String getRenameDescriptionCode() {
			return renameDescriptionCode;
		}

		public void setRenameDescriptionCode(String renameDescriptionCode) {
			this.renameDescriptionCode = renameDescriptionCode;
		}

		public String getDescriptionType() {
			return descriptionType;
		}

		public void setDescriptionType(String descriptionType) {
			this.descriptionType = descriptionType;
		}

		String getDescriptionCode() {
      		return descriptionCode;
    	}

    	void setDescriptionCode(String descriptionCode) {
      		this.descriptionCode = descriptionCode;
    	}

    	String getParentDescriptionCode() {
      		return parentDescriptionCode;
    	}

    	void setParentDescriptionCode(String parentDescriptionCode) {
      		this.parentDescriptionCode = parentDescriptionCode;
    	}

    	/**
    	 * The list is created on first use, like getDescriptions, so getLineFromID searches an
    	 * empty list rather than a null one.
    	 */
    	ArrayList<MetaDescriptionCompositionLine> getLines() {
      		if (lines == null) {
        		lines = new ArrayList<MetaDescriptionCompositionLine>();
      		}
      		return lines;
    	}
    
		/**
		 * Returns the line with that id and its position among the lines not marked to ignore, or
		 * -1 if that line is itself ignored. Returns null when no line has the id. Example: lines
		 * [X ignored, Y, Z] give index 1 for Z.
		 */
		MetaDescriptionCompositionLineInfo getLineFromID(String id) {
			int filteredIndex = -1;
			Iterator<MetaDescriptionCompositionLine> lines = getLines().iterator();
			while (lines.hasNext()) {
				MetaDescriptionCompositionLine line = lines.next();
				if (!line.isToIgnore()) {
					filteredIndex++;
				}
				if (line.getID().equals(id)) {
					return new MetaDescriptionCompositionLineInfo(line, line.isToIgnore() ? -1 : filteredIndex);
				}
			}
			return null;
		}		
 	}
  
  	class MetaDescriptionCompositionLineInfo {
  		
  		private MetaDescriptionCompositionLine line;
  		private int filteredIndex;
  		
  		public MetaDescriptionCompositionLineInfo(MetaDescriptionCompositionLine line, int filteredIndex) {
  			this.line = line;
  			this.filteredIndex = filteredIndex;
  		}
  		
  		MetaDescriptionCompositionLine getLine() {
			return line;
		}
		
		int getFileredIndex() {
			return filteredIndex;
		}
  	}

  	class MetaDescriptionCompositionLine {
  		
  		private String id;
  		private String dataElementCode;
  		private String lineNumber;
  		private String nature;
  		private int length;
  		private String parentID;
  		private boolean shortIDRelationCall;
  		private boolean toIgnore;
  		
  		int getLength() {
			return length;
		}

		void setLength(int length) {
			this.length = length;
		}

		String getParentID() {
			return parentID;
		}

		void setParentID(String parentId) {
			this.parentID = parentId;
		}

	  	String getID() {
    		return id;
  		}

  		void setId(String id) {
    		this.id = id;
  		}

  		String getDataElementCode() {
    		return dataElementCode;
  		}

  		void setDataElementCode(String code) {
    		this.dataElementCode = code;
  		}

  		boolean isShortIDRelationCall() {
			return shortIDRelationCall;
		}
	    
    	void setShortIdRelationCall(boolean isShortId) {
			this.shortIDRelationCall = isShortId;
		}
	  
	    boolean isToIgnore() {
			return toIgnore;
		}
	  
	    void setToIgnore(boolean toIgnore) {
			this.toIgnore = toIgnore;
		}
	  
    	String getLineNumber() {
    		return lineNumber;
    	}

    	void setLineNumber(String lineNumber) {
    		this.lineNumber = lineNumber;
    	}

		String getNature() {
			return nature;
    	}

    	void setNature(String nature) {
    		this.nature = nature;
    	}
  	}
  	
  	/**
  	 * Holds screen layout and attribute settings for a dialog. The fields are package-visible and
  	 * only read through the getters shown.
  	 */
  	static class ServerDialogExtension {

	    int screenLineNumber;

	    PacColorAttributeValues errFieldColorAtt;
	    PacColorAttributeValues errMessColorAtt;
	    PacColorAttributeValues inputColorAtt;
	    PacColorAttributeValues displayColorAtt;
	    PacColorAttributeValues labelColorAtt;
	    PacPresentationAttributeValues errFieldPresentationAtt;
	    PacPresentationAttributeValues errMessPresentationAtt;
	    PacPresentationAttributeValues inputPresentationAtt;
	    PacPresentationAttributeValues displayPresentationAtt;
	    PacPresentationAttributeValues labelPresentationAtt;
	    PacIntensityAttributeValues errFieldIntensityAtt;
	    PacIntensityAttributeValues errMessIntensityAtt;
	    PacIntensityAttributeValues inputIntensityAtt;
	    PacIntensityAttributeValues displayIntensityAtt;
	    PacIntensityAttributeValues labelIntensityAtt;
	    String helpCharacterElement;
	    String helpCharacterScreen;
	    String initialCharacter;
	    PacLabelPresentationValues labelPresentation;
	    int tabs;
    
    	int screenColumnNumber;
    	String firstScreenCode;
    	int complementCommonAreaLength;
    	
    	public int getScreenLineNumber() {
			return screenLineNumber;
		}

		public PacColorAttributeValues getErrFieldColorAtt() {
			return errFieldColorAtt;
		}

		public PacColorAttributeValues getErrMessColorAtt() {
			return errMessColorAtt;
		}

		public PacColorAttributeValues getInputColorAtt() {
			return inputColorAtt;
		}

		public PacColorAttributeValues getDisplayColorAtt() {
			return displayColorAtt;
		}

		public PacColorAttributeValues getLabelColorAtt() {
			return labelColorAtt;
		}

		public PacPresentationAttributeValues getErrFieldPresentationAtt() {
			return errFieldPresentationAtt;
		}

		public PacPresentationAttributeValues getErrMessPresentationAtt() {
			return errMessPresentationAtt;
		}

		public PacPresentationAttributeValues getInputPresentationAtt() {
			return inputPresentationAtt;
		}

		public PacPresentationAttributeValues getDisplayPresentationAtt() {
			return displayPresentationAtt;
		}

		public PacPresentationAttributeValues getLabelPresentationAtt() {
			return labelPresentationAtt;
		}

		public PacIntensityAttributeValues getErrFieldIntensityAtt() {
			return errFieldIntensityAtt;
		}

		public PacIntensityAttributeValues getErrMessIntensityAtt() {
			return errMessIntensityAtt;
		}

		public PacIntensityAttributeValues getInputIntensityAtt() {
			return inputIntensityAtt;
		}

		public PacIntensityAttributeValues getDisplayIntensityAtt() {
			return displayIntensityAtt;
		}

		public PacIntensityAttributeValues getLabelIntensityAtt() {
			return labelIntensityAtt;
		}

		public String getHelpCharacterElement() {
			return helpCharacterElement;
		}

		public String getHelpCharacterScreen() {
			return helpCharacterScreen;
		}

		public String getInitialCharacter() {
			return initialCharacter;
		}

		public PacLabelPresentationValues getLabelPresentation() {
			return labelPresentation;
		}

		public int getTabs() {
			return tabs;
		}

		public int getScreenColumnNumber() { return screenColumnNumber; }
		public String getFirstScreenCode() { return firstScreenCode; }
		public int getComplementCommonAreaLength() { return complementCommonAreaLength; }
		public void setScreenLineNumber(int lineNumber) { screenLineNumber = lineNumber; }
		public void setErrFieldColorAtt(PacColorAttributeValues attribute) { errFieldColorAtt = attribute; }
		public void setErrMessColorAtt(PacColorAttributeValues attribute) { errMessColorAtt = attribute; }
		public void setInputColorAtt(PacColorAttributeValues attribute) { inputColorAtt = attribute; }
		public void setDisplayColorAtt(PacColorAttributeValues attribute) { displayColorAtt = attribute; }
		public void setLabelColorAtt(PacColorAttributeValues attribute) { labelColorAtt = attribute; }
		public void setErrFieldPresentationAtt(PacPresentationAttributeValues attribute) { errFieldPresentationAtt = attribute; }
		public void setErrMessPresentationAtt(PacPresentationAttributeValues attribute) { errMessPresentationAtt = attribute; }
		public void setInputPresentationAtt(PacPresentationAttributeValues attribute) { inputPresentationAtt = attribute; }
		public void setDisplayPresentationAtt(PacPresentationAttributeValues attribute) { displayPresentationAtt = attribute; }
		public void setLabelPresentationAtt(PacPresentationAttributeValues attribute) { labelPresentationAtt = attribute; }
		public void setErrFieldIntensityAtt(PacIntensityAttributeValues attribute) { errFieldIntensityAtt = attribute; }
		public void setErrMessIntensityAtt(PacIntensityAttributeValues attribute) { errMessIntensityAtt = attribute; }
		public void setInputIntensityAtt(PacIntensityAttributeValues attribute) { inputIntensityAtt = attribute; }
		public void setDisplayIntensityAtt(PacIntensityAttributeValues attribute) { displayIntensityAtt = attribute; }
		public void setLabelIntensityAtt(PacIntensityAttributeValues attribute) { labelIntensityAtt = attribute; }
		public void setHelpCharacterElement(String character) { helpCharacterElement = character; }
		public void setHelpCharacterScreen(String character) { helpCharacterScreen = character; }
		public void setInitialCharacter(String character) { initialCharacter = character; }
		public void setLabelPresentation(PacLabelPresentationValues presentation) { labelPresentation = presentation; }
		public void setTabs(int tabCount) { tabs = tabCount; }
		public void setScreenColumnNumber(int columnNumber) { screenColumnNumber = columnNumber; }
		public void setFirstScreenCode(String screenCode) { firstScreenCode = screenCode; }
		public void setComplementCommonAreaLength(int length) { complementCommonAreaLength = length; }
  	}

	
	/*
	 * DuplicatedEntitiesMessage
	 */
	public String getDuplicatedEntitiesMessage() {
		String delimiter = System.getProperty("line.separator");
		// Callers get null, not an empty string, when there are no duplicated data units or
		// dialogs.
		if (getDuplicatedDataUnitMessages().size() == 0 && getDuplicatedDialogMessages().size() == 0)
			return null;

		StringBuilder sb = new StringBuilder();
		ArrayList<String> dataUnitsMessage = getDuplicatedDataUnitMessages();
		if (dataUnitsMessage.size() != 0) {
			// Only the data unit block is preceded by a line separator. The dialog block follows
			// directly after the last data unit line.
			sb.append(delimiter);
			// The count is passed as a string to fill the first placeholder of the label.
			sb.append(NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DU, new String[] { dataUnitsMessage.size() + "" })); //$NON-NLS-1$
			sb.append(delimiter);

			for (String message : dataUnitsMessage) {
				sb.append(message);
				sb.append(delimiter);
			}
		}

		dataUnitsMessage = getDuplicatedDialogMessages();
		if (dataUnitsMessage.size() != 0) {
			// The same variable now holds the dialog messages, and the header shows their count.
			sb.append(NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DIALOGS, new String[] { dataUnitsMessage.size() + "" })); //$NON-NLS-1$
			sb.append(delimiter);

			for (String message : dataUnitsMessage) {
				sb.append(message);
				sb.append(delimiter);
			}
		}

		return sb.toString();
	}
	
	/**
	 * @param designId that looks like "/project-name/folder/folder.../file.ext", to be transformed in  "/project-name/rpp/folder/folder.../file.ext"
	 * @return transformed "/project-name/rpp/folder/folder.../file.ext"
	 */
	public static String getPlatformURI(String designId) {
		// use PdpPathService to generate designId with itemRule /project/rpp/program-name.pgm
		if (designId == null || designId.length() == 0) {
			return "";
		}
		// Searching from index 1 skips the leading slash, so index is the slash that ends the
		// project name. A design id with no second slash yields an empty string.
		int index = designId.indexOf('/', 1);
		if (index == -1) {
			return "";
		}
		// The design id is expected to start with "/". For "/proj/folder/file.ext", index is 5 and
		// projectName is "proj".
		String projectName = designId.substring(1, index);
		String rppFolder = null;
		if (projectName != null && projectName.length() >  0) {
			rppFolder = PdpPathService.getRppRootFolder(projectName);
		}
		// With no rpp root folder for the project, the path keeps its shape.
		// "/proj/folder/file.ext" is returned unchanged.
		if (rppFolder == null) {
			rppFolder = "";
		}

		StringBuilder buffer = new StringBuilder(_SLASH);
		buffer.append(projectName);
		if (rppFolder != null && rppFolder.length() > 0) {
			buffer.append(_SLASH).append(rppFolder);
		}
		// The rest of the path keeps its own leading slash. With rpp folder "rpp" the example
		// becomes "/proj/rpp/folder/file.ext".
		buffer.append(designId.substring(index));
		return buffer.toString();
	}

	


	/**
	 * @param s1 a String to compare
	 * @param s2 another string to compare
	 */
	void findDifference(String s1, String s2) {
		// This prints the first difference between two strings to standard output. A length
		// mismatch is reported alone, with no search for a differing character.
		if (s1.equals(s2))
			return;
		if (s1.length() != s2.length()) {
			System.out.println("size is different s1:" + s1.length() + "  s2 : " + s2.length()); //$NON-NLS-1$ //$NON-NLS-2$
			@SuppressWarnings("unused")
			int i = s1.length(), j = s2.length();
			return;
		}
		// The lengths are equal here, so charAt stays in range for both strings.
		for (int k = 0; k < s1.length(); k++) {
			if (s1.charAt(k) != s2.charAt(k)) {
				System.out.println("size is :" + s1.length()); //$NON-NLS-1$
				// This prints the tail of s1 from the first differing character, then stops.
				System.out.println("difference at " + k + "    subString:" + s1.substring(k)); //$NON-NLS-1$ //$NON-NLS-2$
				return;

			}
		}
	}


	public static Object[] getOldBlockType() { return oldBlockType; }
}
