package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Constants for radical entity types.
 * 
 */
public enum RadicalElementType {
	/** Data Element type */
	DATA_ELEMENT("dataelement"),
	/** Data Structure type */
	DATA_STRUCTURE("dataunit"),
	/** Library type */
	LIBRARY("paclibrary"),
	/** Standard Segment type */
	STANDARD_SEGMENT("dataaggregate"),
	/** Table type */
	TABLE("dataaggregate"),
	/** Monostructure Segment type */
	MONO_STRUCTURE_SEGMENT("dataaggregate"),
	/** Logical View type */
	LOGICAL_VIEW("dataaggregate"),
	/** Meta Entity type */
	META_ENTITY("metaentity"),
	/** User Entity type */
	USER_ENTITY("userentity"),
	/** Program type */
	PROGRAM("pacprogram"),
	/** Relational block base type */
	RELATIONAL_BLOCKBASE("pacblockbase"),
	/** Hierarchical block base type */
	HIERARCHICAL_BLOCKBASE("pacblockbase"),
	/** CODASYL block base type */
	CODASYL_BLOCKBASE("pacblockbase"),
	/** Socrate block base type */
	SOCRATE_BLOCKBASE("pacblockbase"),
	/** Report type */
	REPORT("pacreport"),
	/**	Text type */
	TEXT("pactext"),
	/** Dialog type */
	DIALOG("pacdialog"),
	/** Dialog server type */
	DIALOG_SERVER("pacdialogserver"),
	/** Screen type */
	SCREEN("pacscreen"),
	/** Server type */
	SERVER("pacserver"),
	/** Meta Data Aggregate type */
	META_DATA_AGGREGATE("metadataaggregate"),
	/** Meta Entity Type */
	META_ENTITY_TYPE("metaentitytype"),
	/** Macro type */
	MACRO("pacmacro"),
	/** InputAid type */
	INPUTAID("pacinputaid"),
	/** ErrorLabel type */
	ERRORLABEL("pacerrorlabel"),
	/** CopyBook type */
	COPYBOOK("paccopybook"),
	/** Volume type */
	VOLUME("pacvolume"),
	/** CommunicationMonitor type */
	COMMUNICATION_MONITOR("paccommunicationmonitor"),
	/** PacFolder type */
	FOLDER("pacfolder"),
	/** PacFolderView type */
	FOLDER_VIEW("pacfolderview"),
	/** DialogCommunicationMonitor type */
	DIALOG_CM("pacdialogcommunicationmonitor"),
	/** DialogFolder type */
	DIALOG_FOLDER("pacdialogfolder"),
	/** DialogFolderView type */
	DIALOG_FOLDER_VIEW("pacdialogfolderview"),
	/** Segment type of the general segment wrapper */
	SEGMENT("dataaggregate");

	/** The type. */
	private String _type = null;

	/**
	 * Constructor.
	 *
	 * @param type the type
	 */
	private RadicalElementType(String type){
		// Several constants share one type string: STANDARD_SEGMENT, TABLE, MONO_STRUCTURE_SEGMENT
		// and LOGICAL_VIEW all give "dataaggregate", and the four block base kinds give
		// "pacblockbase". The string alone cannot be mapped back to a single constant.
		this._type = type;
	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public String getType(){
		// Compare the constants, not this string, when the exact kind matters.
		return _type;
	}
}
