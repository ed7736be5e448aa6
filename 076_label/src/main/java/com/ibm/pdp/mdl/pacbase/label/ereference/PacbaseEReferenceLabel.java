/*
 * Exposes a second set of localized labels as public static String fields, filled from one
 * properties bundle by NLS.initializeMessages when the class is first initialized. Unlike the
 * object-kind label class, it has no Locale-taking lookup, so its fields hold the text of the
 * bundle resolved for the default locale at load time. The two getString overloads only format
 * text with NLS.bind.
 */
package com.ibm.pdp.mdl.pacbase.label.ereference;

import org.eclipse.osgi.util.NLS;

public final class PacbaseEReferenceLabel {

	public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n"
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor Inc. 2013, 2016.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

	/**
	 * NLS.initializeMessages matches each public static non-final String field to the bundle key
	 * of the same name, leading underscore included. A field with no matching key receives a
	 * missing-message text instead of a label.
	 */
	public static String _Documentation;
	public static String _Extensions;
	public static String _DataDescription;
	public static String _CELines;
	public static String _LSLines;
	public static String _Composition;
	public static String _DataType;
	public static String _InitialValue;
	public static String _AllowedValues;
	public static String _AllowedIntervals;
	public static String _DataDefinitionCall;
	public static String _CECall;
	public static String _LSCall;
	public static String _DescriptionTypes;
	/**
	 * _Field, _MetaEntity, _DataElement, _Macro, _Screen and several other names also exist in the
	 * object-kind label class. They are distinct fields read from a different bundle, so the same
	 * name may carry different text in each.
	 */
	public static String _Field;
	public static String _Value;
	public static String _MetaEntityType;
	public static String _Fields;
	public static String _Values;
	public static String _Entity;
	public static String _Keywords;
	public static String _MetaEntity;
	public static String _GGLines;
	public static String _GOLines;
	public static String _GCLines;
	public static String _GELines;
	public static String _LinkedEntity;
	public static String _GenerationHeader;
	public static String _PacInputAid;
	public static String _DataElement;
	public static String _DataElementDescription;
	public static String _DataElementParent;
	public static String _DLines;
	public static String _PresenceCheck;
	public static String _Segment;
	public static String _MoreLines;
	public static String _SSLines;
	public static String _TableAttributes;
	public static String _LogicalViewAttributes;
	public static String _DBELine;
	public static String _SELine;
	public static String _SubSchemaAssignment;
	public static String _LLines;
	public static String _SpoolStructure;
	public static String _EditionLines;
	public static String _UnknownDataElement;
	public static String _Targets;
	public static String _SourceLines;
	public static String _DCLines;
	public static String _DHLines;
	public static String _DRLines;
	public static String _KLines;
	public static String _ReferenceTable;
	public static String _Child;
	public static String _FromSegment;
	public static String _Parent;
	public static String _PsbOrPcb;
	public static String _Comments;
	public static String _CDLines;
	public static String _CPLines;
	public static String _Macro;
	public static String _Parameters;
	public static String _DataStructure;
	public static String _CommonDescription;
	public static String _ReportCalls;
	public static String _Report;
	public static String _DataStructureCalls;
	public static String _SegmentCalls;
	public static String _GenerationParameter;
	public static String _Namespace;
	public static String _SymbValuesLines;
	public static String _Sections;
	public static String _SectionLines;
	public static String _AssignmentCalls;
	public static String _EndAssignmentCalls;
	public static String _ReferencedText;
	public static String _CSLines;
	public static String _CommonArea;
	public static String _PacBlockBase;
	public static String _Dialog;
	public static String _Complements;
	public static String _Screen;
	public static String _DialogServer;
	public static String _UsageAndOrg;
	public static String _LogicalView;
	public static String _Server;
	public static String _Monitors;
	public static String _CalledScreens;
	public static String _Monitor;
	public static String _ReferenceConstraints;
	public static String _SelectedEntities;
	public static String _WorkingFile;
	public static String _BlockBaseWorking;
	public static String _DialogCommunicationMonitor;
	public static String _ErrorServer;
	public static String _RootNode;
	public static String _ChildNodes;
	public static String _DESource;
	public static String _DEKey;
	public static String _DisplayKeys;
	public static String _DialogFolder;
	public static String _Folder;
	public static String _DialogFolderView;
	public static String _CalledInstance;
	/**
	 * These *Call fields, like all the others, are matched to keys by name alone, so their order
	 * in the class has no effect.
	 */
	public static String _DCCall;
	public static String _DHCall;
	public static String _DRCall;
	public static String _SQLCall;
	public static String _DRKCall;
	public static String _CPCall;
	public static String _CSCallDE;
	public static String _CSCallSEG;
	public static String _CSCallLV;
	public static String _CSCallSRV;
	public static String _CDCall;
	public static String _EntSelCall;
	public static String _GECall;
	public static String _GECECall;
	public static String _GGCECall;
	public static String _GGDCCall;
	public static String _GGDHCall;
	public static String _GGDRCall;
	public static String _GOCECall;
	public static String _GCCECall;
	public static String _GGCall;
	public static String _GCCall;
	public static String _GOCall;
	public static String _ComplementCall;
	public static String _MonitorCall;
	public static String _NodeCall;
	public static String _DCall;
	public static String _Definition;
	public static String _CRCall;
	public static String _Group;
	public static String _Target;
	public static String _Source;
	public static String _TransferArea;
	public static String _AccessKey;

	/**
	 * Bundle base name as a dotted class-path name without the .properties suffix; NLS loads it
	 * through this class's class loader.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.label.ereference.PacbaseEReference"; //$NON-NLS-1$

	static {
		// _BUNDLE_NAME is a compile-time constant, so it is already set when this block runs,
		// wherever the block sits in the class.
		NLS.initializeMessages(_BUNDLE_NAME, PacbaseEReferenceLabel.class);
	}

	/**
	 * The argument is the message text itself: NLS.bind formats it with no arguments and reads no
	 * bundle. Callers pass a field value such as _Documentation, not the string "_Documentation".
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * Replaces each {n} in the text with params[n]. For example, "{0} lines" with params {"DC"}
	 * gives "DC lines".
	 */
	public static String getString(String key, Object[] params) {
		return NLS.bind(key, params);
	}
}
