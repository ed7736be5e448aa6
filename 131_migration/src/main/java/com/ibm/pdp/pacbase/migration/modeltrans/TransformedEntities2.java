package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pacbase.migration.Activator;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TransformedEntities is a container and index of radical entity stored during model transformation.
 *
 */
public class TransformedEntities2 {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * TransformedRadicalEntitiesByCode is a collection of radical entity indexed by their code in a PacBase dictionary.
	 * It is used to access radical entity from their code in a given dictionary (datastructure, test screen, generation
	 * program,...)
	 */
	private class TransformedRadicalEntitiesByCode {
		/** index of radical entity on code */
		Map<String, Set<TransformedRadicalEntity>> radicalEntitiesByCodes;

		/**
		 * Constructor
		 */
		public TransformedRadicalEntitiesByCode() {
			super();
			radicalEntitiesByCodes = new HashMap<String, Set<TransformedRadicalEntity>>();
		}

		/**
		 * add Transformed Radical Entity
		 * 
		 * @param transformedRadicalEntity
		 *            Transformed Radical Entity
		 */
		public void add(TransformedRadicalEntity transformedRadicalEntity) {
			// Entities are indexed by their name, so several entities sharing one name, for
			// instance from different projects, share one set.
			String code = transformedRadicalEntity.getRadicalEntity().getName();
			Set<TransformedRadicalEntity> list = radicalEntitiesByCodes.get(code);
			if (list == null) {
				list = new HashSet<TransformedRadicalEntity>();
				radicalEntitiesByCodes.put(code, list);
			}
			list.add(transformedRadicalEntity);
		}

		/**
		 * return radical entities associated to a code
		 * 
		 * @param code
		 *            radical entity code
		 * @return radical entities list
		 */
		List<RadicalEntity> getRadicalEntities(String code) {
			// A fresh list is returned each time, empty for an unknown code. Its order follows
			// HashSet iteration, not insertion order.
			List<RadicalEntity> result = new ArrayList<RadicalEntity>();
			Set<TransformedRadicalEntity> codes = radicalEntitiesByCodes.get(code);
			if (codes != null) {
				for (TransformedRadicalEntity entity : codes) {
					result.add(entity.getRadicalEntity());
				}
				return result;
			}
			return result;
		}

		/**
		 * return the collection of all radical entities
		 * 
		 * @return radical entities list
		 */
		List<RadicalEntity> getRadicalEntities() {
			// Flattens the sets of every code into one list, in no specified order.
			List<RadicalEntity> result = new ArrayList<RadicalEntity>();
			Set<String> keys = radicalEntitiesByCodes.keySet();
			for (String key : keys) {
				Set<TransformedRadicalEntity> codes = radicalEntitiesByCodes.get(key);
				if (codes != null) {
					for (TransformedRadicalEntity entity : codes) {
						result.add(entity.getRadicalEntity());
					}
				}
			}
			return result;
		}

		/**
		 * Clear the list
		 */
		void clear() {
			// Empties the index but leaves this object registered under its type in the outer map.
			radicalEntitiesByCodes.clear();
		}

	}

	/** index of transformed entities on type */
	private Map<String, TransformedRadicalEntitiesByCode> transformedEntititesByCodes;

	/**
	 * Constructor
	 */
	public TransformedEntities2() {
		// Keyed by the type string from getEntityType, and each value indexes the entities of that
		// type by code.
		transformedEntititesByCodes = new HashMap<String, TransformedRadicalEntitiesByCode>();
	}

	/**
	 * add object def from file
	 * 
	 * @param re
	 *            radical entity
	 */
	public void addRadicalEntityFromFile(RadicalEntity re) {
		// The from-file flag is stored with the entity, and the index files both kinds of entity
		// alike.
		addRadicalEntity(re, true);
	}

	/**
	 * add object def from memory
	 * 
	 * @param re
	 *            radical entity
	 */
	public void addRadicalEntityFromMemory(RadicalEntity re) {
		addRadicalEntity(re, false);
	}

	/**
	 * clear the entity list associated the entityType
	 * 
	 * @param entityType
	 *            entity type
	 */
	public void clearEntityList(String entityType) {
		// An unknown type is a no-op.
		TransformedRadicalEntitiesByCode entitiesByCode = transformedEntititesByCodes.get(entityType);
		if (entitiesByCode != null) {
			entitiesByCode.clear();
		}
	}

	/**
	 * return the entities of a given type
	 * 
	 * @param entityType
	 *            entity type
	 * @return the entities list, empty if the type is unknown
	 */
	public List<RadicalEntity> getEntityList(String entityType) {
		// Returns a copy, so callers may change it without touching the index.
		ArrayList<RadicalEntity> entities = new ArrayList<RadicalEntity>();
		TransformedRadicalEntitiesByCode entitiesByCode = transformedEntititesByCodes.get(entityType);
		if (entitiesByCode != null) {
			entities.addAll(entitiesByCode.getRadicalEntities());
		}
		return entities;
	}

	/**
	 * return all entities.
	 * 
	 * @return the entities list
	 */
	public List<RadicalEntity> getAllEntitiesList() {
		ArrayList<RadicalEntity> entities = new ArrayList<RadicalEntity>();
		Set<String> keys = transformedEntititesByCodes.keySet();
		for (String key : keys) {
			// get never returns null here, because keys come from keySet and addRadicalEntity only
			// stores non-null values.
			entities.addAll(transformedEntititesByCodes.get(key).getRadicalEntities());
		}
		return entities;
	}

	/**
	 * search data element
	 * 
	 * @param code
	 *            data element code
	 * @param projectName
	 *            project name of the caller
	 * @return data element found or null
	 */
	public DataElement searchDataElement(String code, String projectName) {
		// Type strings passed to searchEntity must equal those produced by getEntityType, or
		// nothing is found.
		return (DataElement) searchEntity("DataElement", code, projectName);
	}

	/**
	 * idem searchDataElement but code is library dependent
	 * 
	 * @param code
	 *            data element code
	 * @param projectName
	 *            project name incorrect
	 * @return data element found or null
	 */
	public DataElement searchDataElementInProject(String code, String projectName) {
		// On a miss in the exact project, the search retries in the parent libraries.
		return (DataElement) searchEntityInProject("DataElement", code, projectName);
	}

	/**
	 * search data structure
	 * 
	 * @param code
	 *            data structure code
	 * @param projectName
	 *            project name of the caller
	 * @return data structure found or null
	 */
	public DataUnit searchDataStructure(String code, String projectName) {
		return (DataUnit) searchEntity("DataUnit", code, projectName);
	}

	/**
	 * idem searchDataStructure but code is library dependent
	 * 
	 * @param code
	 *            data structure code
	 * @param projectName
	 *            project name incorrect
	 * @return data structure found or null
	 */
	public DataUnit searchDataStructureInProject(String code, String projectName) {
		return (DataUnit) searchEntityInProject("DataUnit", code, projectName);
	}

	/**
	 * search abstract segment
	 * 
	 * @param code
	 *            abstract segment code
	 * @param projectName
	 *            project name of the caller
	 * @return abstract segment found or null
	 */
	public DataAggregate searchAbstractSegment(String code, String projectName) {
		return (DataAggregate) searchEntity("DataAggregate", code, projectName);
	}

	/**
	 * idem searchAbstractSegment but code is library dependent
	 * 
	 * @param code
	 *            abstract segment code
	 * @param projectName
	 *            project name incorrect
	 * @return abstract segment found or null
	 */
	public DataAggregate searchAbstractSegmentInProject(String code, String projectName) {
		return (DataAggregate) searchEntityInProject("DataAggregate", code, projectName);
	}

	/**
	 * search library of name 'code'
	 * 
	 * @param code
	 *            library name
	 * @return found library or null
	 */
	public PacLibrary searchLibrary(String code) {
		// Returns the first library with this name in any project. With several, which one comes
		// first is unspecified.
		for (Iterator<RadicalEntity> it = getEntities("PacLibrary", code).iterator(); it.hasNext();) {
			RadicalEntity re = it.next();
			return (PacLibrary) re;
		}
		return null;
	}

	/**
	 * search meta entity
	 * 
	 * @param code
	 *            meta entity code
	 * @param projectName
	 *            project name of the caller
	 * @return meta entity found or null
	 */
	public MetaEntity searchMeta(String code, String projectName) {
		// MetaEntity instances are filed under "Meta", not under their class name.
		return (MetaEntity) searchEntity("Meta", code, projectName);
	}

	/**
	 * idem searchMeta but code is library dependent
	 * 
	 * @param code
	 *            meta entity code
	 * @param projectName
	 *            project name incorrect
	 * @return meta entity found or null
	 */
	public MetaEntity searchMetaInProject(String code, String projectName) {
		return (MetaEntity) searchEntityInProject("Meta", code, projectName);
	}

	/**
	 * search user entity
	 * 
	 * @param code
	 *            user entity code
	 * @param projectName
	 *            project name
	 * @return user entity found or null
	 */
	public UserEntity searchUserEntity(String code, String projectName) {
		return (UserEntity) searchEntity("UserEntity", code, projectName);
	}

	/**
	 * search program
	 * 
	 * @param code
	 *            program code
	 * @param projectName
	 *            project name of the caller
	 * @return program found or null
	 */
	public PacStructuredLanguageEntity searchProgram(String code, String projectName) {
		// Every PacStructuredLanguageEntity is filed under "PacProgram".
		return (PacStructuredLanguageEntity) searchEntity("PacProgram", code, projectName);
	}

	/**
	 * search dialog, screen, folder, folderView, server, monitor name 'code'
	 * 
	 * @param code
	 *            code of the pacEntity
	 * @param library
	 *            the library containing pacEntity
	 * @param project
	 *            the project containing pacEntity
	 * @return found pacEntity or null
	 */
	public RadicalEntity searchEntityForTypeO(String code, String library, String project) {
		String key = null;
		// A code of two characters once trimmed is looked up as a dialog, any other length as a
		// screen. The key is the type prefix, the untrimmed code and the library, concatenated.
		if (code.trim().length() == 2) {
			key = ModelTransformation2.DIALOG_TYPE + code + library;
		} else {
			key = ModelTransformation2.SCREEN_TYPE + code + library;
		}
		// A null result leaves detailedType null. The comparisons below put the constant first, so
		// a null type does not throw.
		EntitiesInformation.LibraryAndType laAndT = ImportMigration2.getEntitiesInfo().getLibraryAndType(key);
		String detailedType = null;
		if (laAndT != null) {
			detailedType = laAndT.getType();
		}
		// Detailed types "FM", "F" and "FV" map to monitor, folder and folder view. Anything else
		// not recognised as a server falls back to the dialog or screen search.
		if ("FM".equals(detailedType)) {
			return searchDialogCommunicationMonitorOrCommunicationMonitor(code, project);
		} else if ("F".equals(detailedType)) {
			return searchDialogFolderOrFolder(code, project);
		} else if ("FV".equals(detailedType)) {
			return searchDialogFolderViewOrFolderView(code, project);
		} else if (ModelTransformation2.isServerDialog(detailedType)) {
			return searchDialogServerOrServer(code, project);
		}
		return searchDialogOrScreen(code, project);
	}

	/**
	 * search screen or dialog name 'code'
	 * 
	 * @param code
	 *            code of the pacEntity
	 * @param projectName
	 *            name of the project containing entity
	 * @return found pacEntity or null
	 */
	public PacAbstractDialog searchDialogOrScreen(String code, String projectName) {
		return (PacAbstractDialog) searchEntity("PacDialog", code, projectName);
	}

	/**
	 * idem searchDialogOrScreen for dialog server
	 * 
	 * @param code
	 * @param projectName
	 * @return see searchDialogOrScreen
	 */
	public PacAbstractDialogServer searchDialogServerOrServer(String code, String projectName) {
		return (PacAbstractDialogServer) searchEntity("PacDialogServer", code, projectName);
	}

	/**
	 * idem searchDialogOrScreen for dialog monitor
	 * 
	 * @param code
	 * @param projectName
	 * @return see searchDialogOrScreen
	 */
	public PacAbstractDialogCommunicationMonitor searchDialogCommunicationMonitorOrCommunicationMonitor(String code,
			String projectName) {
		return (PacAbstractDialogCommunicationMonitor) searchEntity("PacDialogMonitor", code, projectName);
	}

	/**
	 * idem searchDialogOrScreen for dialog folder
	 * 
	 * @param code
	 * @param projectName
	 * @return see searchDialogOrScreen
	 */
	public PacAbstractDialogFolder searchDialogFolderOrFolder(String code, String projectName) {
		return (PacAbstractDialogFolder) searchEntity("PacDialogFolder", code, projectName);
	}

	/**
	 * idem searchDialogOrScreen for dialog folder view
	 * 
	 * @param code
	 * @param projectName
	 * @return see searchDialogOrScreen
	 */
	public PacAbstractDialogFolderView searchDialogFolderViewOrFolderView(String code, String projectName) {
		return (PacAbstractDialogFolderView) searchEntity("PacDialogFolderView", code, projectName);
	}

	/**
	 * search report
	 * 
	 * @param code
	 *            report code
	 * @param projectName
	 *            project name of the caller
	 * @return report found or null
	 */
	public PacReport searchReport(String code, String projectName) {
		return (PacReport) searchEntity("PacReport", code, projectName);
	}

	/**
	 * search text
	 * 
	 * @param code
	 *            text code
	 * @param projectName
	 *            project name of the caller
	 * @return text found or null
	 */
	public PacText searchText(String code, String projectName) {
		return (PacText) searchEntity("PacText", code, projectName);
	}

	/**
	 * search block base
	 * 
	 * @param code
	 *            block base code
	 * @param projectName
	 *            project name of the caller
	 * @return block base found or null
	 */
	public PacBlockBase searchBlockBase(String code, String projectName) {
		return (PacBlockBase) searchEntity("PacBlockBase", code, projectName);
	}

	/**
	 * search input aid
	 * 
	 * @param code
	 *            input aid code
	 * @param projectName
	 *            project name of the caller
	 * @return input aid found or null
	 */
	public PacInputAid searchInputAid(String code, String projectName) {
		return (PacInputAid) searchEntity("PacInputAid", code, projectName);
	}

	/**
	 * search volume
	 * 
	 * @param code
	 *            volume code
	 * @param projectName
	 *            project name of the caller
	 * @return volume found or null
	 */
	public PacVolume searchVolume(String code, String projectName) {
		return (PacVolume) searchEntity("PacVolume", code, projectName);
	}
	
	/**
	 * search entity
	 * 
	 * @param entityType
	 *            entity type: DataElement, DataUnit, DataAggregate, Meta, UserEntity, PacLibrary, PacProgram,
	 *            PacDialog, PacDialogServer, PacDialogMonitor, PacDialogFolder, PacDialogFolderView, PacReport, PacText,
	 *            PacInputAid, PacBlockBase, PacVolume
	 * 
	 * @param code
	 *            entity code
	 * @param projectName
	 *            project name of the caller
	 * @return entity found or null
	 */
	private RadicalEntity searchEntity(String entityType, String code, String projectName) {
		// Project names must match exactly and the first match wins. The list order comes from a
		// HashSet, so when entries share name and project the choice is arbitrary.
		RadicalEntity result = null;
		List<RadicalEntity> list = getEntities(entityType, code);
		for (int i = 0, size = list.size(); i < size; ++i) {
			RadicalEntity re = list.get(i);
			if (re.getProject().equals(projectName)) {
				result = re;
				break;
			}
		}
		return result;
	}

	/**
	 * idem searchEntity but code is library dependent: when not found, the search goes on in the parent library
	 * 
	 * @param entityType
	 *            entity type : DataElement, DataUnit, DataAggregate, Meta
	 * @param code
	 *            radical entity code
	 * @param projectName
	 *            project name incorrect
	 * @return entity found or null
	 */
	private RadicalEntity searchEntityInProject(String entityType, String code, String projectName) {
		// An exact match in the given project wins. Only on a miss does the search move up to the
		// parent library and retry recursively.
		RadicalEntity result = searchEntity(entityType, code, projectName);
		if (result != null) {
			return result;
		}
		final String lib;
		final String locationAndSeparator;
		{
			// Splits on the last separator: for "loc.LIBC", lib is "LIBC" and the prefix "loc." is
			// kept for the retries. With no separator, lastIndexOf gives -1, so lib is the whole
			// name and the prefix is empty.
			int beginIndex = projectName.lastIndexOf(SEPARATOR) + 1;
			lib = projectName.substring(beginIndex);
			locationAndSeparator = projectName.substring(0, beginIndex);
		}
		String pack = ImportMigration2.getEntitiesInfo().getPackageForLib(lib);
		// An empty package for the library ends the walk with null. Recursion stops only here or
		// on a match.
		if (pack.equals("")) {
			return null;
		} else {
			// The last package segment is dropped and the one before it names the parent library.
			// For example, pack "A.B.C" gives tmpPack "A.B" and lib2 "B", so the next try is
			// "loc.B". Pack "B.C" also gives lib2 "B".
			String tmpPack = pack;
			int end = tmpPack.lastIndexOf('.');
			if (end >= 0) {
				tmpPack = tmpPack.substring(0, end);
				int ind = tmpPack.lastIndexOf('.');
				String lib2 = ind > 0 ? tmpPack.substring(ind + 1) : tmpPack;
				return searchEntityInProject(entityType, code, locationAndSeparator + lib2);
			} else {
				// A package without any dot sends the next try to the library named "***" in the
				// same location.
				tmpPack = "***";
				return searchEntityInProject(entityType, code, locationAndSeparator + tmpPack);
			}
		}
	}

	/**
	 * return the entities of a given type having a given code
	 * 
	 * @param entityType
	 *            entity type
	 * @param code
	 *            entity code
	 * @return the entities list, empty if none
	 */
	private List<RadicalEntity> getEntities(String entityType, String code) {
		// An unknown type gives a new empty list rather than null.
		TransformedRadicalEntitiesByCode entitiesByCode = transformedEntititesByCodes.get(entityType);
		if (entitiesByCode != null) {
			return entitiesByCode.getRadicalEntities(code);
		}
		return new ArrayList<RadicalEntity>();
	}

	/** map of library code corresponding to a project */
	private Map<String, String> projectLibCodeMap = new HashMap<String, String>();

	/** Package name separator character */
	public static final char SEPARATOR = '.';

	/**
	 * return library code in which the radical entity is definied
	 * 
	 * @param re
	 *            radical entity
	 * @return library code
	 */
	private String getDefinitionLibraryCode(RadicalEntity re) {
		// The library code is the part after the last separator, cached per project name.
		// "loc.LIBC" gives "LIBC", and a name without a separator is used whole.
		String key = re.getProject();
		String libCode = projectLibCodeMap.get(key);
		if (libCode == null) {
			int beginIndex = re.getProject().lastIndexOf(SEPARATOR) + 1;
			libCode = re.getProject().substring(beginIndex);
			projectLibCodeMap.put(key, libCode);
		}
		return libCode;
	}

	/**
	 * get re Type
	 * 
	 * @param re
	 *            radical entity
	 * @return the entity type, or null if unknown
	 */
	protected String getEntityType(RadicalEntity re) {
		// Branches are tested in this order, and the first instanceof that matches decides the
		// key. An entity matching several of these types is filed under the earliest one.
		if (re instanceof DataElement) {
			return "DataElement";
		} else if (re instanceof DataUnit) {
			return "DataUnit";
		} else if (re instanceof DataAggregate) {
			return "DataAggregate";
		} else if (re instanceof PacLibrary) {
			return "PacLibrary";
		} else if (re instanceof PacStructuredLanguageEntity) {
			return "PacProgram";
		} else if (re instanceof PacAbstractDialog) {
			return "PacDialog";
		} else if (re instanceof PacAbstractDialogServer) {
			return "PacDialogServer";
		} else if (re instanceof PacAbstractDialogCommunicationMonitor) {
			return "PacDialogMonitor";
		} else if (re instanceof PacAbstractDialogFolder) {
			return "PacDialogFolder";
		} else if (re instanceof PacAbstractDialogFolderView) {
			return "PacDialogFolderView";
		} else if (re instanceof PacReport) {
			return "PacReport";
		} else if (re instanceof PacText) {
			return "PacText";
		} else if (re instanceof PacBlockBase) {
			return "PacBlockBase";
		} else if (re instanceof MetaEntity) {
			return "Meta";
		} else if (re instanceof UserEntity) {
			return "UserEntity";
		} else if (re instanceof PacInputAid) {
			return "PacInputAid";
		} else if (re instanceof PacVolume) {
			return "PacVolume";
		}
		// Unhandled types give null. addRadicalEntity then files them under the null key, which
		// HashMap accepts, so only getAllEntitiesList returns them.
		return null;

	}

	/**
	 * add radical entity and store it in sub collections
	 * 
	 * @param re
	 *            radical entity
	 * @param fromFile
	 *            true is the radical entity was loaded from file
	 */
	private void addRadicalEntity(RadicalEntity re, boolean fromFile) {
		String key = getEntityType(re);
		TransformedRadicalEntitiesByCode entitiesByCode = transformedEntititesByCodes.get(key);
		if (entitiesByCode == null) {
			entitiesByCode = new TransformedRadicalEntitiesByCode();
			transformedEntititesByCodes.put(key, entitiesByCode);
		}
		// Each call creates a new wrapper, and wrappers compare by identity. Adding the same
		// entity twice therefore keeps two entries, and lookups return it twice.
		TransformedRadicalEntity entity = new TransformedRadicalEntity(re, fromFile);
		entitiesByCode.add(entity);
	}

	/**
	 * log an error in the Eclipse log, or in the error list outside Eclipse
	 * 
	 * @param message
	 *            error message
	 * @param status
	 *            log status
	 */
	public void logError(String message, int status) {
		// Outside Eclipse the status is dropped and only the message is kept in the error list.
		if (ImportMigration2.isEclipse) {
			Activator.log(status, message);
		} else {
			ImportMigration2.getListOfErrors().add(message);
		}
	}
}
