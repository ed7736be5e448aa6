package com.ibm.pdp.pac.publishing.tool;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.meta.Document;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the design types of the meta documents onto the types of the model access API (MAF). The
 * MAF type names the published files and the form style sheet of each document.
 */
public class PacMappingTool {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** MAF type by design type; a segment or a block base is one of several MAF types */
	private static final Map<String, String> _MAF_TYPES = new HashMap<String, String>();

	static {
		String[] pairs = { "dataelement", "DataElement", "dataunit", "DataStructure", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"dataaggregate", "Segment", "paclibrary", "Library", "metaentity", "MetaEntity", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"metaentitytype", "MetaEntityType", "metadataaggregate", "MetaDataAggregate", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"userentity", "UserEntity", "pacprogram", "Program", "pacblockbase", "BlockBase", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"pacreport", "Report", "pactext", "Text", "pacmacro", "Macro", "pacinputaid", "InputAid", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				"pacerrorlabel", "ErrorLabel", "paccopybook", "Copybook", "pacvolume", "Volume", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"pacdialog", "Dialog", "pacscreen", "Screen", "pacdialogserver", "DialogServer", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"pacserver", "Server", "paccommunicationmonitor", "CommunicationMonitor", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"pacdialogcommunicationmonitor", "DialogCommunicationMonitor", "pacfolder", "Folder", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"pacdialogfolder", "DialogFolder", "pacfolderview", "FolderView", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"pacdialogfolderview", "DialogFolderView" }; //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < pairs.length; i += 2) {
			_MAF_TYPES.put(pairs[i], pairs[i + 1]);
		}
	}

	/**
	 * Get the MAF type of a design type
	 * 
	 * @param type the design type, e.g. "pacprogram"
	 * @return the MAF type, e.g. "Program"; an unknown type is returned as it is
	 */
	public static String getMAFType(final String type) {
		String mafType = _MAF_TYPES.get(type);
		return mafType != null ? mafType : type;
	}

	/**
	 * Get the MAF type of a meta document
	 * 
	 * @param metaDocument the meta document
	 * @return the MAF type of its design type
	 */
	public static String getMAFType(final Document metaDocument) {
		return getMAFType(metaDocument.getType());
	}

	/**
	 * Get the MAF element of a meta document
	 * 
	 * @param metaDocument the meta document
	 * @return the radical element read through the model access API, or null
	 */
	public static RadicalElement getRadicalElement(final Document metaDocument) {
		return MAFModelManager.getServiceInstance().getRadicalElement(metaDocument.getProject(), metaDocument.getPackage(),
				metaDocument.getMetaType(), metaDocument.getName(), metaDocument.getType());
	}
}
