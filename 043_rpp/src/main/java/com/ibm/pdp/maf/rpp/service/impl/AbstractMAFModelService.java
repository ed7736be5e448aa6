/*
 * Resolves model entities by project, package and name into typed wrapper elements, and converts
 * between the model's entities or documents and those wrappers. Every typed getter funnels into
 * the private getRadicalElement overloads, which ask the MAFModelManager singleton for an element
 * of one RadicalElementType and cast the result. The string-typed public overloads map a type
 * string to an enum constant, with two strings that probe several segment or block-base kinds in
 * turn. Static helpers classify a RadicalEntity into a RadicalElementType and build wrappers from
 * a Document or a RadicalEntity. Subclasses supply problem listing, lookup by design id, location
 * handling and search.
 */
package com.ibm.pdp.maf.rpp.service.impl;

import com.ibm.pdp.maf.rpp.kernel.IProblem;
import com.ibm.pdp.maf.rpp.kernel.MetaDataAggregate;
import com.ibm.pdp.maf.rpp.kernel.MetaEntity;
import com.ibm.pdp.maf.rpp.kernel.MetaEntityType;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.UserEntity;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.BlockBaseCategoryValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.CodasylBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.SocrateBlockBase;
import com.ibm.pdp.maf.rpp.pac.copybook.Copybook;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.CommunicationMonitor;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.DialogCommunicationMonitor;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder;
import com.ibm.pdp.maf.rpp.pac.dialogfolderview.DialogFolderView;
import com.ibm.pdp.maf.rpp.pac.dialogfolderview.FolderView;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabel;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAid;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.macro.Macro;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.maf.rpp.pac.report.Report;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.Table;
import com.ibm.pdp.maf.rpp.pac.text.Text;
import com.ibm.pdp.maf.rpp.pac.volume.Volume;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.IMAFSearchPattern;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;

import java.util.ArrayList;
import java.util.List;

/**
 * Common implementation of a {@link IMAFModelService} 
 */
public abstract class AbstractMAFModelService implements IMAFModelService {

	@Override
	public final DataElement getDataElement(String  project, String packageName, String entityName) {
		// The cast assumes the manager returns an element of the requested kind; a null result
		// (entity not found) passes through the cast unchanged, so callers must check for null.
		return (DataElement) getRadicalElement(project, packageName, entityName, RadicalElementType.DATA_ELEMENT);
	}

	/**
	 * Like every single-kind getter here, this passes a null meta-type name and lets the manager
	 * resolve the entity by project, package, name and kind.
	 */
	public final Library getLibrary(String project, String packageName, String entityName) {
		return (Library) getRadicalElement(project, packageName, entityName, RadicalElementType.LIBRARY);
	}

	@Override
	public final DataStructure getDataStructure(String project, String packageName, String entityName) {
		return (DataStructure) getRadicalElement(project, packageName, entityName, RadicalElementType.DATA_STRUCTURE);
	}

	@Override
	public final StandardSegment getStandardSegment(String project, String packageName, String entityName) {
		// A standard segment is only one of four segment kinds; use getAbstractSegment when the
		// kind of a segment name is not known in advance.
		return (StandardSegment) getRadicalElement(project, packageName, entityName, RadicalElementType.STANDARD_SEGMENT);
	}

	public final Table getTable(String project, String packageName, String entityName) {
		return (Table) getRadicalElement(project, packageName, entityName, RadicalElementType.TABLE);
	}

	public final LogicalView getLogicalView(String project, String packageName, String entityName) {
		return (LogicalView) getRadicalElement(project, packageName, entityName, RadicalElementType.LOGICAL_VIEW);
	}

	@Override
	public final MonoStructureSegment getMonoStructureSegment(String project, String packageName, String entityName) {
		return (MonoStructureSegment) getRadicalElement(project, packageName, entityName, RadicalElementType.MONO_STRUCTURE_SEGMENT);
	}

	public final RelationalBlockBase getRelationalBlockBase(String project, String packageName, String entityName) {
		return (RelationalBlockBase) getRadicalElement(project, packageName, entityName, RadicalElementType.RELATIONAL_BLOCKBASE);
	}

	@Override
	public final HierarchicalBlockBase getHierarchicalBlockBase(String project, String packageName, String entityName) {
		// Fetches only the hierarchical kind; getAbstractBlockBase probes all four block-base
		// kinds when the kind is unknown.
		return (HierarchicalBlockBase) getRadicalElement(project, packageName, entityName, RadicalElementType.HIERARCHICAL_BLOCKBASE);
	}

	public final CodasylBlockBase getCodasylBlockBase(String project, String packageName, String entityName) {
		return (CodasylBlockBase) getRadicalElement(project, packageName, entityName, RadicalElementType.CODASYL_BLOCKBASE);
	}

	public final SocrateBlockBase getSocrateBlockBase(String project, String packageName, String entityName) {
		return (SocrateBlockBase) getRadicalElement(project, packageName, entityName, RadicalElementType.SOCRATE_BLOCKBASE);
	}

	public final Report getReport(String project, String packageName, String entityName) {
		return (Report) getRadicalElement(project, packageName, entityName, RadicalElementType.REPORT);
	}

	public final Program getProgram(String project, String packageName, String entityName) {
		return (Program) getRadicalElement(project, packageName, entityName, RadicalElementType.PROGRAM);
	}

	public final Macro getMacro(String project, String packageName, String entityName) {
		return (Macro) getRadicalElement(project, packageName, entityName, RadicalElementType.MACRO);
	}

	public final Text getText(String project, String packageName, String entityName) {
		return (Text) getRadicalElement(project, packageName, entityName, RadicalElementType.TEXT);
	}

	/**
	 * The only typed getter that supplies a meta-type name, passing metaEntityName through as
	 * metaTypeName, since a user entity is located under its meta entity as well as by name.
	 */
	public final UserEntity getUserEntity(String project, String packageName, String metaEntityName, String entityName) {
		return (UserEntity) getRadicalElement(project, packageName, metaEntityName, entityName, RadicalElementType.USER_ENTITY);
	}

	public final Dialog getDialog(String project, String packageName, String entityName) {
		return (Dialog) getRadicalElement(project, packageName, entityName, RadicalElementType.DIALOG);
	}
	
	public final MetaEntity getMetaEntity(String project, String packageName, String entityName){
		return (MetaEntity) getRadicalElement(project, packageName, entityName, RadicalElementType.META_ENTITY);
	}
	
	public final MetaEntityType getMetaEntityType(String project, String packageName, String entityName){
		return (MetaEntityType) getRadicalElement(project, packageName, entityName, RadicalElementType.META_ENTITY_TYPE);
	}
	
	public final MetaDataAggregate getMetaDataAggregate(String project, String packageName, String entityName){
		return (MetaDataAggregate) getRadicalElement(project, packageName, entityName, RadicalElementType.META_DATA_AGGREGATE);
	}
	
	public final Screen getScreen(String project, String packageName, String entityName) {
		return (Screen) getRadicalElement(project, packageName, entityName, RadicalElementType.SCREEN);
	}
	
	public final Server getServer(String project, String packageName, String entityName) {
		return (Server) getRadicalElement(project, packageName, entityName, RadicalElementType.SERVER);
	}
	
	public final DialogServer getDialogServer(String project, String packageName, String entityName) {
		return (DialogServer) getRadicalElement(project, packageName, entityName, RadicalElementType.DIALOG_SERVER);
	}
	
	public final DialogCommunicationMonitor getDialogCommunicationMonitor(String project, String packageName, String entityName) {
		return (DialogCommunicationMonitor) getRadicalElement(project, packageName, entityName, RadicalElementType.DIALOG_CM);
	}
	
	public final CommunicationMonitor getCommunicationMonitor(String project, String packageName, String entityName) {
		return (CommunicationMonitor) getRadicalElement(project, packageName, entityName, RadicalElementType.COMMUNICATION_MONITOR);
	}
	
	public final DialogFolder getDialogFolder(String project, String packageName, String entityName) {
		return (DialogFolder) getRadicalElement(project, packageName, entityName, RadicalElementType.DIALOG_FOLDER);
	}
	
	public final Folder getFolder(String project, String packageName, String entityName) {
		return (Folder) getRadicalElement(project, packageName, entityName, RadicalElementType.FOLDER);
	}
	
	public final DialogFolderView getDialogFolderView(String project, String packageName, String entityName) {
		return (DialogFolderView) getRadicalElement(project, packageName, entityName, RadicalElementType.DIALOG_FOLDER_VIEW);
	}
	
	public final FolderView getFolderView(String project, String packageName, String entityName) {
		return (FolderView) getRadicalElement(project, packageName, entityName, RadicalElementType.FOLDER_VIEW);
	}
	
	public final InputAid getInputAid(String project, String packageName, String entityName) {
		return (InputAid) getRadicalElement(project, packageName, entityName, RadicalElementType.INPUTAID);
	}
	
	/**
	 * Tries the four segment kinds in a fixed order and returns the first non-null hit. If one
	 * name exists under several kinds, the earlier kind wins. A missing name costs four manager
	 * lookups before null is returned.
	 */
	public final AbstractSegment getAbstractSegment(String project, String packageName, String entityName) {

		// Try to load standard segment
		RadicalElementType type = RadicalElementType.STANDARD_SEGMENT;
		// Standard segment is probed first, so it shadows any logical view, mono-structure segment
		// or table of the same name.
		RadicalElement radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractSegment) radicalElement;

		// Try to load logical view
		type = RadicalElementType.LOGICAL_VIEW;
		radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractSegment) radicalElement;

		// Try to load mono structure segment
		type = RadicalElementType.MONO_STRUCTURE_SEGMENT;
		radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractSegment) radicalElement;

		// Try to load table
		type = RadicalElementType.TABLE;
		radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractSegment) radicalElement;

		// Reached only when none of the four lookups found an element.
		return null;
	}

	/**
	 * Same first-hit probing as getAbstractSegment, over the four block-base kinds in the order
	 * Codasyl, hierarchical, relational, Socrate. An unknown name costs four lookups and yields
	 * null.
	 */
	public final AbstractBlockBase getAbstractBlockBase(String project, String packageName, String entityName) {

		// Try to load Codasyl BlockBase
		RadicalElementType type = RadicalElementType.CODASYL_BLOCKBASE;
		RadicalElement radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractBlockBase) radicalElement;

		// Try to load Hierarchical BlockBase
		type = RadicalElementType.HIERARCHICAL_BLOCKBASE;
		radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractBlockBase) radicalElement;

		// Try to load Relational BlockBase
		type = RadicalElementType.RELATIONAL_BLOCKBASE;
		radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractBlockBase) radicalElement;

		// Try to load Socrate BlockBase
		type = RadicalElementType.SOCRATE_BLOCKBASE;
		radicalElement = getRadicalElement(project, packageName, entityName, type);
		if(radicalElement != null) return (AbstractBlockBase) radicalElement;

		return null;
	}	
	
	/**
	 * Implemented by subclasses; returns the problems recorded for the given element.
	 */
	public abstract List<IProblem> getProblems(RadicalElement rpe);
	
	/**
	 * Resolves a lowercase type string to a lookup. "dataaggregate" and "pacblockbase" stand for
	 * whole families, so they go to the probing methods and metaTypeName is ignored for them. Any
	 * other string is matched against each RadicalElementType's getType(). An unknown or null type
	 * matches nothing and yields null.
	 */
	public final RadicalElement getRadicalElement(String project, String packageName,
			String metaTypeName,String entityName, String type) {
		// Example: type "dataaggregate" with name X returns whichever of standard segment, logical
		// view, mono-structure segment or table named X is found first.
		if("dataaggregate".equals(type)) {
			return getAbstractSegment(project, packageName, entityName);
		}
		if ("pacblockbase".equals(type)) {
			return getAbstractBlockBase(project, packageName, entityName);
		}
		// Linear scan over the enum; the first constant whose getType() equals the string is used,
		// so the order of the constants decides which one wins if two share a string.
		for (RadicalElementType radicalElementType :  RadicalElementType.values()) {
			if(radicalElementType.getType().equals(type)) {
				return getRadicalElement(project, packageName, metaTypeName, entityName, radicalElementType);
			}
		}
		return null;
	}
	
	/**
	 * Convenience form without a meta-type name; the four-argument call forwards null for it.
	 */
	public final RadicalElement getRadicalElement(String project, String packageName, String entityName,String type) {
		return getRadicalElement(project, packageName, null, entityName, type);
	}

	/**
	 * Delegates to the manager with a null third argument; metamodel is passed through unchanged.
	 */
	public final List<RadicalElement> references(RadicalElement rpe, boolean metamodel) {
		return MAFModelManager.getInstance().references(rpe, metamodel, null);
	}

	/**
	 * Pure delegation to the manager; the meaning of direction is defined there.
	 */
	public int countReferences(String designId, int direction) {
		return MAFModelManager.getInstance().countReferences(designId, direction);
	}
	
	/**
	 * Runs the subclass search and keeps only each hit's design id, in the order and with the
	 * duplicates the search returned.
	 */
	public List<String> searchIds(IMAFSearchPattern pattern) {
		List<RadicalElement> radicalElements = search(pattern);
		// Preallocates room for every id plus some slack so the list need not grow while filling.
		List<String> ids = new ArrayList<String>(radicalElements.size() + 10);
		for (RadicalElement radicalElement : radicalElements) {
			ids.add(radicalElement.getDesignId());
		}
		return ids;
	}
	
	/**
	 * Same id projection as searchIds, applied to references(rpe, metamodel); the result is
	 * exactly as long as that list.
	 */
	public List<String> referencesIds(RadicalElement rpe, boolean metamodel) {
		List<RadicalElement> radicalElements = references(rpe, metamodel);
		List<String> ids = new ArrayList<String>(radicalElements.size() + 10);
		for (RadicalElement radicalElementRef : radicalElements) {
			ids.add(radicalElementRef.getDesignId());
		}
		return ids;
	}
	
	
	/**
	 * Single-kind getter over the error-label kind; null when no such entity exists.
	 */
	public final ErrorLabel getErrorLabel(String project, String packageName, String entityName) {
		return (ErrorLabel) getRadicalElement(project, packageName, entityName, RadicalElementType.ERRORLABEL);
	}
	
	public final Copybook getCopybook(String project, String packageName, String entityName) {
		return (Copybook) getRadicalElement(project, packageName, entityName, RadicalElementType.COPYBOOK);
	}
	
	public final Volume getVolume(String project, String packageName, String entityName) {
		return (Volume) getRadicalElement(project, packageName, entityName, RadicalElementType.VOLUME);
	}
	
	/**
	 * Subclass lookup by design id, the same ids that searchIds and referencesIds return.
	 */
	public abstract RadicalElement getRadicalElement(String designID);
	
	/**
	 * Subclass hooks for locations; the boolean results are defined by each implementation.
	 */
	public abstract boolean isLocationOpen(String location);
	
	public abstract boolean openLocation(String location);	
	
	public abstract boolean closeLocation(String location);	
	
	/**
	 * Subclass search; searchIds depends on it returning a list it can iterate.
	 */
	public abstract List<RadicalElement> search(IMAFSearchPattern pattern);

	/**
	 * Classifies an entity into a RadicalElementType. Block bases are split by block-type
	 * category, data aggregates by the type value of their first PacDataAggregate extension, and
	 * anything else by matching its lowercased EClass name against each constant's getType().
	 * Returns null for an unmatched block-base category or EClass name. A null argument fails both
	 * instanceof tests and reaches the eClass() call, which throws NullPointerException.
	 */
	public static final RadicalElementType getRadicalElementType(RadicalEntity rpe) {
		if (rpe instanceof PacBlockBase) {
			PacBlockBase blockbase = (PacBlockBase) rpe;
			// The category comes from the name of the block type, looked up through ValuesService;
			// the four recognized categories map to the four block-base kinds.
			BlockBaseCategoryValues category = ValuesService.getBlockBaseCategoryValue(blockbase.getBlockType().getName());
			if (category == BlockBaseCategoryValues._R) {
				return RadicalElementType.RELATIONAL_BLOCKBASE;
			} else if (category == BlockBaseCategoryValues._H) {
				return RadicalElementType.HIERARCHICAL_BLOCKBASE;
			}else if (category == BlockBaseCategoryValues._S) {
				return RadicalElementType.SOCRATE_BLOCKBASE;
			}else if (category == BlockBaseCategoryValues._C) {
				return RadicalElementType.CODASYL_BLOCKBASE;
			}
			// A block base whose category is none of the four yields null, which makes
			// createRadicalElement(RadicalEntity) throw.
			return null;
		}else if (rpe instanceof DataAggregate) {
			PacDataAggregate pacDataAggregate = null; 
			// Only the first PacDataAggregate among the extensions is used; later ones are
			// ignored.
			for (Object object : rpe.getExtensions()) {
				if (object instanceof PacDataAggregate) {
					pacDataAggregate = (PacDataAggregate) object;
					break;
				}
			}
			if(pacDataAggregate != null){
				// Value 0 is a segment, 1 a logical view, 2 a table; any other value falls back to
				// standard segment.
				switch(pacDataAggregate.getDataAggregateType().getValue()){
				case 0: 
					// Within value 0 the name decides: an entity named "AB00" becomes a
					// mono-structure segment, while "AB10" becomes a standard segment.
					if(rpe.getName().endsWith("00")) return RadicalElementType.MONO_STRUCTURE_SEGMENT;
					else return RadicalElementType.STANDARD_SEGMENT;
				case 2: return RadicalElementType.TABLE;
				case 1: return RadicalElementType.LOGICAL_VIEW;
				default:
					return RadicalElementType.STANDARD_SEGMENT;
				}
			}
			// A data aggregate without any PacDataAggregate extension is still treated as a
			// standard segment.
			return RadicalElementType.STANDARD_SEGMENT;
		}else{
			// Example: an EClass named PacMacro yields "pacmacro", so only a constant whose
			// getType() is exactly that string matches; the first such constant wins.
			for (RadicalElementType type : RadicalElementType.values()) {
				if (type.getType().equals(rpe.eClass().getName().toLowerCase())) {
					return type;
				}
			}
		}
		return null;
	}

	/**
	 * Maps a RadicalElementType to the entity type string used by the model. Each kind maps to its
	 * own string except the two families: all four segment kinds give the standard segment's
	 * string and all four block-base kinds give the Codasyl block base's string. This lets one
	 * stored entity type serve every variant of a family.
	 */
	public static String getRadicalEntityType(RadicalElementType radicalElement) {
		switch (radicalElement) {
		case DATA_ELEMENT : return RadicalElementType.DATA_ELEMENT.getType();
		case DATA_STRUCTURE : return RadicalElementType.DATA_STRUCTURE.getType();
		case LIBRARY : return RadicalElementType.LIBRARY.getType();
		case STANDARD_SEGMENT : 
		case TABLE : 
		case MONO_STRUCTURE_SEGMENT : 
		// Example: TABLE returns STANDARD_SEGMENT.getType(), not TABLE.getType().
		case LOGICAL_VIEW : return RadicalElementType.STANDARD_SEGMENT.getType();
		case META_ENTITY : return RadicalElementType.META_ENTITY.getType();
		case USER_ENTITY : return RadicalElementType.USER_ENTITY.getType();
		case PROGRAM : return RadicalElementType.PROGRAM.getType();
		case RELATIONAL_BLOCKBASE : 
		case HIERARCHICAL_BLOCKBASE :
		case CODASYL_BLOCKBASE :
		// Example: RELATIONAL_BLOCKBASE returns CODASYL_BLOCKBASE.getType().
		case SOCRATE_BLOCKBASE : return RadicalElementType.CODASYL_BLOCKBASE.getType();
		case REPORT : return RadicalElementType.REPORT.getType();
		case TEXT : return RadicalElementType.TEXT.getType();
		case DIALOG : return RadicalElementType.DIALOG.getType();
		case DIALOG_SERVER : return RadicalElementType.DIALOG_SERVER.getType();
		case SCREEN : return RadicalElementType.SCREEN.getType();
		case SERVER : return RadicalElementType.SERVER.getType();
		case META_DATA_AGGREGATE : return RadicalElementType.META_DATA_AGGREGATE.getType();
		case META_ENTITY_TYPE : return RadicalElementType.META_ENTITY_TYPE.getType();
		case MACRO : return RadicalElementType.MACRO.getType();
		case INPUTAID : return RadicalElementType.INPUTAID.getType();
		case ERRORLABEL : return RadicalElementType.ERRORLABEL.getType();
		case COPYBOOK : return RadicalElementType.COPYBOOK.getType();
		case VOLUME : return RadicalElementType.VOLUME.getType();
		case COMMUNICATION_MONITOR : return RadicalElementType.COMMUNICATION_MONITOR.getType();
		case FOLDER : return RadicalElementType.FOLDER.getType();
		case FOLDER_VIEW : return RadicalElementType.FOLDER_VIEW.getType();
		case DIALOG_CM : return RadicalElementType.DIALOG_CM.getType();
		case DIALOG_FOLDER : return RadicalElementType.DIALOG_FOLDER.getType();
		case DIALOG_FOLDER_VIEW : return RadicalElementType.DIALOG_FOLDER_VIEW.getType();
		}
		// Any constant without a case lands here. A null argument throws NullPointerException
		// earlier, at the switch.
		throw new UnsupportedOperationException();
	}

	
	/**
	 * Create a radical element for a mdl document instance
	 */
	public static RadicalElement createRadicalElement(Document document) {
		// Dispatches on document.getType() by comparing it with each kind's type string and wraps
		// the document directly. Segments and block bases are not in the chain, nor is any
		// unlisted type, so they take the final branch: the full entity is looked up through the
		// manager and wrapped by the entity overload. Returns null if that lookup finds nothing.
		RadicalElement rpe = null;
		// A null type equals none of the strings and so goes to the manager lookup.
		String type = document.getType();
		if (RadicalElementType.DATA_ELEMENT.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.dataelement.impl.DataElement(document);
		} else if (RadicalElementType.USER_ENTITY.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.kernel.impl.UserEntity(document);
		} else if (RadicalElementType.LIBRARY.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.library.impl.Library(document);
		} else if (RadicalElementType.DATA_STRUCTURE.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.datastructure.impl.DataStructure(document);
		} else if (RadicalElementType.REPORT.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.report.impl.Report(document);
		} else if (RadicalElementType.MACRO.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.macro.impl.Macro(document);
		} else if (RadicalElementType.TEXT.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.text.impl.Text(document);
		} else if (RadicalElementType.DIALOG.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Dialog(document);
		}else if (RadicalElementType.SCREEN.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Screen(document);
		} else if (RadicalElementType.DIALOG_SERVER.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.DialogServer(document);
		}else if (RadicalElementType.SERVER.getType().equals(type)) {
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.Server(document);
		} else if (RadicalElementType.PROGRAM.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.program.impl.Program(document);
		} else if (RadicalElementType.INPUTAID.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.inputaid.impl.InputAid(document);
		}else if (RadicalElementType.META_ENTITY.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntity(document);
		}else if (RadicalElementType.META_ENTITY_TYPE.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntityType(document);
		}else if (RadicalElementType.META_DATA_AGGREGATE.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.kernel.impl.MetaDataAggregate(document);
		} else if (RadicalElementType.ERRORLABEL.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.errorlabel.impl.ErrorLabel(document);
		}else if (RadicalElementType.COPYBOOK.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.copybook.impl.Copybook(document);
		} else if (RadicalElementType.VOLUME.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.volume.impl.Volume(document);
		} else if (RadicalElementType.DIALOG_CM.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.impl.DialogCommunicationMonitor(document);
		} else if (RadicalElementType.COMMUNICATION_MONITOR.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.impl.CommunicationMonitor(document);
		}else if (RadicalElementType.DIALOG_FOLDER.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogfolder.impl.DialogFolder(document);
		} else if (RadicalElementType.FOLDER.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogfolder.impl.Folder(document);
		}else if (RadicalElementType.DIALOG_FOLDER_VIEW.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogfolderview.impl.DialogFolderView(document);
		} else if (RadicalElementType.FOLDER_VIEW.getType().equals(type)){
			rpe = new com.ibm.pdp.maf.rpp.pac.dialogfolderview.impl.FolderView(document);
		} else {
			// The lookup uses every identifying field of the document, including the meta type and
			// type, to find the one entity it describes.
			RadicalEntity radicalEntity = MAFModelManager.getInstance().searchRadicalEntity(
					document.getProject(), document.getPackage(), document.getMetaType(), document.getName(), document.getType());
			if (radicalEntity != null) {
				// The entity overload resolves segment and block-base variants through
				// getRadicalElementType. The new element is then cast to Element so the document
				// can be handed to releaseRadicalEntity.
				rpe = createRadicalElement(radicalEntity);
				((Element) rpe).releaseRadicalEntity(document);
			}
		}
		
		return rpe;
	}

	/**
	 * Create a radical element for a radical entity instance
	 */
	public static RadicalElement createRadicalElement(RadicalEntity rpe) {
		// Builds a wrapper by testing the entity against each model class in order; the first
		// matching instanceof wins, so an entity matching several branches gets the earliest.
		// Entities matching none of them, such as segments and block bases, are classified by
		// getRadicalElementType and built from the switch below.
		RadicalElement radicalElement = null;
		if (rpe instanceof com.ibm.pdp.mdl.kernel.DataElement) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dataelement.impl.DataElement(rpe);
		} else if (rpe instanceof PacLibrary) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.library.impl.Library(rpe);
		} else if (rpe instanceof DataUnit) {			
			// Any DataUnit reaching this branch becomes a data structure; only entities failing
			// every instanceof test here reach the segment classification below.
			radicalElement = new com.ibm.pdp.maf.rpp.pac.datastructure.impl.DataStructure(rpe);
		} else if (rpe instanceof PacReport) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.report.impl.Report(rpe);
		} else if (rpe instanceof PacMacro) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.macro.impl.Macro(rpe);
		} else if (rpe instanceof PacText) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.text.impl.Text(rpe);
		} else if (rpe instanceof PacDialog) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Dialog(rpe);
		} else if (rpe instanceof PacScreen) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Screen(rpe);
		} else if (rpe instanceof PacDialogServer) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.DialogServer(rpe);
		} else if (rpe instanceof PacServer) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.Server(rpe);
		} else if (rpe instanceof PacDialogCommunicationMonitor) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.impl.DialogCommunicationMonitor(rpe);
		} else if (rpe instanceof PacCommunicationMonitor) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.impl.CommunicationMonitor(rpe);
		} else if (rpe instanceof PacDialogFolder) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogfolder.impl.DialogFolder(rpe);
		} else if (rpe instanceof PacFolder) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogfolder.impl.Folder(rpe);
		} else if (rpe instanceof PacDialogFolderView) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogfolderview.impl.DialogFolderView(rpe);
		} else if (rpe instanceof PacFolderView) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogfolderview.impl.FolderView(rpe);
		} else if (rpe instanceof PacInputAid) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.inputaid.impl.InputAid(rpe);
		} else if (rpe instanceof PacVolume) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.volume.impl.Volume(rpe);
		} else if (rpe instanceof PacErrorLabel) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.errorlabel.impl.ErrorLabel(rpe);
		} else if (rpe instanceof PacCopybook) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.copybook.impl.Copybook(rpe);
		} else if (rpe instanceof com.ibm.pdp.mdl.kernel.MetaEntityType) {
			radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntityType(rpe);
		}else if (rpe instanceof com.ibm.pdp.mdl.kernel.MetaEntity) {
			radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntity(rpe);
		}else if (rpe instanceof com.ibm.pdp.mdl.kernel.MetaDataAggregate) {
			radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaDataAggregate(rpe);
		} else if (rpe instanceof com.ibm.pdp.mdl.kernel.UserEntity) {
			radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.UserEntity(rpe);
		} else if (rpe instanceof PacProgram) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.program.impl.Program(rpe);
		} else {
			// The classification splits data aggregates and block bases into their four variants.
			RadicalElementType radicalElementType = getRadicalElementType(rpe);
			if (radicalElementType == null) {
				// Unclassifiable entities stop here, with a message naming the runtime class and
				// the entity's toString().
				throw new UnsupportedOperationException(
						"The type " + rpe.getClass().getName() + " is not implemented in MAF." + "\n" + rpe.toString());
			}
			// Only the four segment and four block-base kinds are built here.
			switch (radicalElementType) {
			case STANDARD_SEGMENT:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.StandardSegment(rpe);
				break;
			case TABLE:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.Table(rpe);
				break;
			case MONO_STRUCTURE_SEGMENT:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.MonoStructureSegment(rpe);
				break;
			case LOGICAL_VIEW:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.LogicalView(rpe);
				break;
			case RELATIONAL_BLOCKBASE:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.RelationalBlockBase(rpe);
				break;
			case HIERARCHICAL_BLOCKBASE:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.HierarchicalBlockBase(rpe);
				break;
			case CODASYL_BLOCKBASE:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.CodasylBlockBase(rpe);
				break;
			case SOCRATE_BLOCKBASE:
				radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.SocrateBlockBase(rpe);
				break;
			// Any other classified kind leaves radicalElement null, and null is returned.
			default:
				break;
			}
		}
		return radicalElement;
	}

	/**
	 * Private typed form used by the single-kind getters; forwards a null meta-type name.
	 */
	private RadicalElement getRadicalElement(String project, String packageName, String entityName, RadicalElementType type) {
		return getRadicalElement(project, packageName, null, entityName, type);
	}
	
	/**
	 * The single point where lookups leave this class: every typed and string-typed getter ends in
	 * this call to the manager singleton.
	 */
	private RadicalElement getRadicalElement(String project, String packageName, String metaTypeName, String entityName, RadicalElementType type) {
		return MAFModelManager.getInstance().getRadicalElement(project, packageName, metaTypeName, entityName, type);			
	}

}
