/*
 * Exposes the localized names of model object kinds as public static String fields, which the
 * static initializer fills once through the inherited initializeMessages call when the class is
 * first used. Callers read a field directly for the default text. For another language they pass a
 * key and a Locale to getString, which asks the inherited lookup using this class's bundle name.
 * The one- and two-argument getString overloads do no lookup at all; they only format text they
 * are given, using NLS.bind.
 */
package com.ibm.pdp.mdl.pacbase.label.eobject;

import com.ibm.pdp.mdl.kernel.label.KernelEAbstractLabel;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the localized names of the model object kinds. Each public static non-final String field
 * holds its own name, the key that getString(key, locale) reads from the bundle of that locale.
 */
public final class PacbaseEObjectLabel extends KernelEAbstractLabel {

	public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n"
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor Inc. 2012, 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

	/**
	 * Each field name below must match a key in the bundle exactly, leading underscore included.
	 * Renaming a field without renaming its key makes getString return the key instead of a label.
	 */
	public static String _DataElement;
	/**
	 * The fields are left non-final so the initializer, which receives only the class object, can
	 * assign them after the class loads; a final field could not receive its label that way.
	 */
	public static String _DataAggregate;
	public static String _DataUnit;
	public static String _MetaEntity;
	public static String _UserEntity;
	public static String _DataElementDescription;
	public static String _DataAggregateDescription;
	public static String _Filler;
	public static String _Keyword;
	public static String _CELine;
	public static String _CSLine;
	public static String _DescriptionType;
	public static String _Field;
	public static String _AggregateValue;
	public static String _ReferenceValue;
	public static String _DecimalValue;
	public static String _StringValue;
	public static String _DateTimeValue;
	public static String _IntegerValue;
	public static String _FloatValue;
	public static String _VoidValue;
	public static String _MultipleValue;
	public static String _TimeStampValue;
	public static String _ByteStringValue;
	public static String _MetaDataAggregate;
	public static String _DataElementDescriptionMeta;
	public static String _DataAggregateDescriptionMeta;
	public static String _All;
	public static String _PacGLine;
	public static String _PacGCLine;
	public static String _PacGELine;
	public static String _PacGGLine;
	public static String _PacGOLine;
	public static String _PacInputAidGLine;
	public static String _PacGLineFromGuide;
	public static String _PacGLineFromVirt;
	public static String _PacGLineGuide;
	public static String _PacGLineVirt;
	/**
	 * Several kinds appear twice, with and without the Pac prefix (_DataElement and
	 * _PacDataElement, _Filler and _PacFiller). These are separate fields with separate keys, so
	 * each needs its own bundle entry.
	 */
	public static String _PacDataElement;
	public static String _PacDataElementDescription;
	public static String _PacDLine;
	public static String _PacDataAggregate;
	public static String _PacPresenceCheck;
	public static String _PacDataCall;
	public static String _PacFiller;
	public static String _PacDataCallMore;
	public static String _PacSQLDataBaseElement;
	public static String _PacSocrateElement;
	public static String _PacDALogicalView;
	public static String _PacDATable;
	public static String _PacLogicalViewCall;
	public static String _PacSubSchemaSubSystemDefinition;
	public static String _PacComponent;
	public static String _PacSubSchemaAssignment;
	public static String _Group;
	public static String _NdefDel;
	public static String _PacDataUnit;
	public static String _PacReport;
	public static String _PacCategory;
	public static String _PacLabel;
	public static String _PacEditionLine;
	public static String _PacStructure;
	public static String _PacTarget;
	public static String _PacSourceLine;
	public static String _PacSpoolStructure;
	public static String _PacBlockBase;
	public static String _PacDCLine;
	public static String _PacDHLine;
	public static String _PacDRLine;
	public static String _PacKLine;
	public static String _PacLibrary;
	public static String _Program;
	public static String _Macro;
	public static String _PacCDLine;
	public static String _PacReportCall;
	public static String _PacDataStructureCall;
	public static String _PacSegmentCall;
	public static String _PacCommonLineDescription;
	public static String _PacMacroParameter;
	public static String _PacMacroComment;
	public static String _PacCPLine;
	public static String _DesignDerivation;
	public static String _CodeDerivation;
	public static String _Namespace;
	public static String _PacInputAid;
	public static String _PacIADLine;
	public static String _PacIASymbLine;
	public static String _PacText;
	public static String _PacTextSection;
	public static String _PacTextAssignmentLine;
	public static String _PacTextAssignmentText;
	public static String _PacTextLine;
	public static String _AssignmentCall;
	public static String _ReferenceType;
	public static String _ReferenceConstraint;
	public static String _Dialog;
	public static String _DialogServer;
	public static String _Screen;
	public static String _Server;
	public static String _CSLineDE;
	public static String _CSLineSEG;
	public static String _CSLineLV;
	public static String _CSLineSRV;
	public static String _ClientOrg;
	public static String _ServerOrg;
	public static String _CELineCat;
	public static String _CELineField;
	public static String _CELineFieldComp;
	public static String _CELineLabel;
	public static String _CELineScreenCall;
	public static String _PacDialogMonitor;
	public static String _PacScreenCalledMonitor;
	public static String _PacErrorLabel;
	public static String _PacErrorLabelEntitiesSelected;
	public static String _PacCopybook;
	public static String _PacCopybookEntitiesSelected;
	public static String _PacDialogCommunicationMonitor;
	public static String _PacCommunicationMonitor;
	public static String _PacDialogFolder;
	public static String _PacFolder;
	public static String _PacChildNode;
	public static String _PacRootNode;
	public static String _PacNodeDisplayKey;
	public static String _PacDialogFolderView;
	public static String _PacFolderView;
	public static String _GenerationProject;
	
	/**
	 * Base name of the properties bundle, written as a dotted class-path name without the
	 * .properties suffix. The Locale overload of getString passes it to the inherited lookup, so
	 * it must keep matching the bundle file's package and name.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.label.eobject.PacbaseEObject"; //$NON-NLS-1$

	static {
		// Runs once, on first use of the class, and sets every field to its own name.
		// Reading a field before this block finishes is impossible, because class initialization
		// completes first.
		KernelEAbstractLabel.initializeMessages(PacbaseEObjectLabel.class);
	}

	/**
	 * Returns the text of the key in the bundle of the locale's language, or the default bundle.
	 */
	public static String getString(String key, Locale locale) {
		// Supplies this class's bundle name and class object to the inherited four-argument
		// getString. The static fields are not read here, so the text comes from whatever bundle
		// that lookup selects for the given locale.
		return getString(_BUNDLE_NAME, PacbaseEObjectLabel.class, key, locale);
	}

	/**
	 * Does no bundle lookup: the argument goes to NLS.bind as the message text itself. Pass a
	 * label value such as _Program; passing the string "_Program" just returns that text
	 * formatted.
	 */
	public static String getString(String key) {
		// The cast makes explicit that the Object[] overload of NLS.bind is used, with no
		// arguments to substitute.
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * Formats the given text with NLS.bind, replacing each {n} with params[n]. For example, "Copy
	 * of {0}" with params {"X"} gives "Copy of X". As in the one-argument form, no bundle is
	 * consulted.
	 */
	public static String getString(String key, Object[] params) {
		return NLS.bind(key, params);
	}
}
