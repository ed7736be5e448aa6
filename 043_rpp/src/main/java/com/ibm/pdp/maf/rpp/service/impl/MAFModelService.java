/*
 * Resolves model entities by project, package, name and type, wraps each in a typed radical
 * element, and answers problem, reference and search queries over them. A lookup first asks
 * MAFModelServiceCache. On a miss it searches the package hierarchy from the most specific package
 * outward, builds the wrapper from either the stored document or the loaded entity, and stores it
 * back in the cache. Segment and block base flavours share one stored entity type, so the
 * wrapper's resolved subtype is checked against the requested one before it is returned. Locations
 * are found by name among the model's locations and opened or closed reflectively, and a static
 * map keeps each project's location name once it has been looked up.
 */
package com.ibm.pdp.maf.rpp.service.impl;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.IPTRelation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.service.PTSearchPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.IProblem;
import com.ibm.pdp.maf.rpp.kernel.Level;
import com.ibm.pdp.maf.rpp.kernel.MetaDataAggregate;
import com.ibm.pdp.maf.rpp.kernel.MetaEntity;
import com.ibm.pdp.maf.rpp.kernel.MetaEntityType;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.UserEntity;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.kernel.impl.Problem;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.BlockBaseCategoryValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.CodasylBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.SocrateBlockBase;
import com.ibm.pdp.maf.rpp.pac.copybook.impl.Copybook;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.errorlabel.impl.ErrorLabel;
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
import com.ibm.pdp.maf.rpp.pac.volume.impl.Volume;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.IMAFSearchPattern;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

/**
 * Service giving access to the model elements
 */
public class MAFModelService implements IMAFModelService {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Singleton
	 */
	private static MAFModelService instance = null;

	/**
	 * Location names by project name
	 */
	private static Map<String, String> locationsMaps = null;

	/**
	 * Get the instance of the service
	 * @return the service
	 */
	public static MAFModelService getInstance() {
		// Lazily creates the single shared instance on the first call; later calls return the same
		// object.
		if (instance == null) {
			instance = new MAFModelService();
		}
		return instance;
	}

	/**
	 * Returns false both for an unknown location name and for a known location that is closed, so
	 * the result alone cannot tell the two apart.
	 */
	@Override
	public boolean isLocationOpen(String locationName) {
		IPTLocation iptLocation = getLocation(locationName);
		if (iptLocation != null) {
			return iptLocation.isOpened();
		}
		return false;
	}

	/**
	 * Open the location
	 * @param locationName the name of the location
	 * @return <code>true</code> if the location was opened, <code>false</code> otherwise
	 */
	@Override
	public boolean openLocation(String locationName) {
		// Any failure of the reflective open is swallowed here and reported as false, the same
		// result as an unknown name. This includes a missing open method and an exception thrown
		// inside open.
		IPTLocation iptLocation = getLocation(locationName);
		if (iptLocation != null) {
			try {
				openLocation(iptLocation);
				return true;
			} catch (Exception ce) {
				// ignored
			}
		}
		return false;
	}

	@Override
	public boolean closeLocation(String locationName) {
		// As in openLocation, any failure of the reflective close becomes false, the same result
		// as an unknown location name.
		IPTLocation iptLocation = getLocation(locationName);
		if (iptLocation != null) {
			try {
				closeLocation(iptLocation);
				return true;
			} catch (Exception ce) {
				// ignored
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getDataElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public DataElement getDataElement(String projectName, String packageName, String entityName) {
		// Each typed getter passes its fixed element type to the private lookup and casts the
		// result. A miss, or an entity whose resolved subtype differs, yields null rather than an
		// exception, because casting null always succeeds.
		return (DataElement) getRadicalElement(projectName, packageName, entityName, RadicalElementType.DATA_ELEMENT);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getLibrary(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Library getLibrary(String projectName, String packageName, String entityName) {
		return (Library) getRadicalElement(projectName, packageName, entityName, RadicalElementType.LIBRARY);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getDataStructure(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public DataStructure getDataStructure(String projectName, String packageName, String entityName) {
		return (DataStructure) getRadicalElement(projectName, packageName, entityName, RadicalElementType.DATA_STRUCTURE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getStandardSegment(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public StandardSegment getStandardSegment(String projectName, String packageName, String entityName) {
		// A segment whose name ends in 00 and has aggregate type 0 resolves to a mono-structure
		// segment, so asking for it here returns null; getAbstractSegment accepts any segment
		// flavour.
		return (StandardSegment) getRadicalElement(projectName, packageName, entityName, RadicalElementType.STANDARD_SEGMENT);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getTable(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Table getTable(String projectName, String packageName, String entityName) {
		return (Table) getRadicalElement(projectName, packageName, entityName, RadicalElementType.TABLE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getLogicalView(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public LogicalView getLogicalView(String projectName, String packageName, String entityName) {
		return (LogicalView) getRadicalElement(projectName, packageName, entityName, RadicalElementType.LOGICAL_VIEW);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getMonoStructureSegment(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public MonoStructureSegment getMonoStructureSegment(String projectName, String packageName, String entityName) {
		return (MonoStructureSegment) getRadicalElement(projectName, packageName, entityName, RadicalElementType.MONO_STRUCTURE_SEGMENT);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getRelationalBlockBase(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public RelationalBlockBase getRelationalBlockBase(String projectName, String packageName, String entityName) {
		// Only a block base whose block type maps to the relational category is returned; a block
		// base of another category gives null here.
		return (RelationalBlockBase) getRadicalElement(projectName, packageName, entityName, RadicalElementType.RELATIONAL_BLOCKBASE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getHierarchicalBlockBase(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public HierarchicalBlockBase getHierarchicalBlockBase(String projectName, String packageName, String entityName) {
		return (HierarchicalBlockBase) getRadicalElement(projectName, packageName, entityName, RadicalElementType.HIERARCHICAL_BLOCKBASE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getCodasylBlockBase(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public CodasylBlockBase getCodasylBlockBase(String projectName, String packageName, String entityName) {
		return (CodasylBlockBase) getRadicalElement(projectName, packageName, entityName, RadicalElementType.CODASYL_BLOCKBASE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getSocrateBlockBase(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public SocrateBlockBase getSocrateBlockBase(String projectName, String packageName, String entityName) {
		return (SocrateBlockBase) getRadicalElement(projectName, packageName, entityName, RadicalElementType.SOCRATE_BLOCKBASE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getReport(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Report getReport(String projectName, String packageName, String entityName) {
		return (Report) getRadicalElement(projectName, packageName, entityName, RadicalElementType.REPORT);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getProgram(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Program getProgram(String projectName, String packageName, String entityName) {
		return (Program) getRadicalElement(projectName, packageName, entityName, RadicalElementType.PROGRAM);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getMacro(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Macro getMacro(String projectName, String packageName, String entityName) {
		return (Macro) getRadicalElement(projectName, packageName, entityName, RadicalElementType.MACRO);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getText(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Text getText(String projectName, String packageName, String entityName) {
		return (Text) getRadicalElement(projectName, packageName, entityName, RadicalElementType.TEXT);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getUserEntity(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public UserEntity getUserEntity(String projectName, String packageName, String metaEntityName, String entityName) {
		// User entities are the one kind looked up with a meta entity name, which
		// searchRadicalEntity puts into the path it builds.
		return (UserEntity) getRadicalElement(projectName, packageName, metaEntityName, entityName, RadicalElementType.USER_ENTITY);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getDialog(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Dialog getDialog(String projectName, String packageName, String entityName) {
		return (Dialog) getRadicalElement(projectName, packageName, entityName, RadicalElementType.DIALOG);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getMetaEntity(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public MetaEntity getMetaEntity(String projectName, String packageName, String entityName) {
		return (MetaEntity) getRadicalElement(projectName, packageName, entityName, RadicalElementType.META_ENTITY);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getMetaEntityType(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public MetaEntityType getMetaEntityType(String projectName, String packageName, String entityName) {
		return (MetaEntityType) getRadicalElement(projectName, packageName, entityName, RadicalElementType.META_ENTITY_TYPE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getMetaDataAggregate(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public MetaDataAggregate getMetaDataAggregate(String projectName, String packageName, String entityName) {
		return (MetaDataAggregate) getRadicalElement(projectName, packageName, entityName, RadicalElementType.META_DATA_AGGREGATE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getScreen(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Screen getScreen(String projectName, String packageName, String entityName) {
		return (Screen) getRadicalElement(projectName, packageName, entityName, RadicalElementType.SCREEN);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getServer(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Server getServer(String projectName, String packageName, String entityName) {
		return (Server) getRadicalElement(projectName, packageName, entityName, RadicalElementType.SERVER);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getDialogServer(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public DialogServer getDialogServer(String projectName, String packageName, String entityName) {
		return (DialogServer) getRadicalElement(projectName, packageName, entityName, RadicalElementType.DIALOG_SERVER);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getInputAid(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public InputAid getInputAid(String projectName, String packageName, String entityName) {
		return (InputAid) getRadicalElement(projectName, packageName, entityName, RadicalElementType.INPUTAID);
	}

	/**
	 * Get the radical element by its type
	 * @param projectName the name of the project
	 * @param packageName the name of the package
	 * @param entityName the name of the entity
	 * @param entityType the type of the entity
	 * @return the radical element
	 */
	private RadicalElement getRadicalElement(String projectName, String packageName, String entityName, RadicalElementType entityType) {
		// Passes a null meta type, so searchRadicalEntity builds paths without one.
		return getRadicalElement(projectName, packageName, null, entityName, entityType);
	}

	/**
	 * All four segment flavours are stored under the same entity type, so each attempt finds the
	 * same entity, and only the attempt whose type matches the wrapper's resolved subtype
	 * succeeds. For an aggregate named AB00 with aggregate type 0, the standard and logical view
	 * attempts are rejected and the mono-structure attempt returns it. A name with no entity falls
	 * through all four attempts to null.
	 */
	@Override
	public AbstractSegment getAbstractSegment(String projectName, String packageName, String entityName) {
		RadicalElementType radicalElementType = RadicalElementType.STANDARD_SEGMENT;
		RadicalElement radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractSegment) radicalElement;
		}
		radicalElementType = RadicalElementType.LOGICAL_VIEW;
		radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractSegment) radicalElement;
		}
		radicalElementType = RadicalElementType.MONO_STRUCTURE_SEGMENT;
		radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractSegment) radicalElement;
		}
		radicalElementType = RadicalElementType.TABLE;
		radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractSegment) radicalElement;
		}
		return null;
	}

	/**
	 * Works like getAbstractSegment: all four block base flavours search the same stored entity
	 * type, and the attempt whose type equals the category read from the block type wins. A block
	 * type whose category matches none of the four gives null after all four attempts.
	 */
	@Override
	public AbstractBlockBase getAbstractBlockBase(String projectName, String packageName, String entityName) {
		RadicalElementType radicalElementType = RadicalElementType.CODASYL_BLOCKBASE;
		RadicalElement radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractBlockBase) radicalElement;
		}
		radicalElementType = RadicalElementType.HIERARCHICAL_BLOCKBASE;
		radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractBlockBase) radicalElement;
		}
		radicalElementType = RadicalElementType.RELATIONAL_BLOCKBASE;
		radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractBlockBase) radicalElement;
		}
		radicalElementType = RadicalElementType.SOCRATE_BLOCKBASE;
		radicalElement = getRadicalElement(projectName, packageName, entityName, radicalElementType);
		if (radicalElement != null) {
			return (AbstractBlockBase) radicalElement;
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getProblems(com.ibm.pdp.maf.rpp.kernel.RadicalElement)
	 */
	@Override
	public List<IProblem> getProblems(RadicalElement radicalElement) {
		// A null element, a wrapper with no entity, or an entity with no file all give an empty
		// list, never null.
		List<IProblem> problems = new ArrayList<IProblem>();
		if (radicalElement != null) {
			// The element must be the kernel implementation class; any other RadicalElement
			// implementation fails this cast with ClassCastException.
			RadicalEntity radicalEntity = (RadicalEntity) ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement).getWrapperObject();
			if (radicalEntity != null) {
				IFile file = radicalEntity.getFile(null);
				if (file != null) {
					try {
						// Collects problem markers and their subtypes, both on the file itself and
						// on any resource below it.
						IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
						for (IMarker marker : markers) {
							// A marker without a severity attribute reads as -1. That value, like
							// any value other than the three standard severities, leaves the level
							// null in the resulting Problem.
							int severity = marker.getAttribute(IMarker.SEVERITY, -1);
							String message = (String) marker.getAttribute(IMarker.MESSAGE);
							String location = (String) marker.getAttribute(IMarker.LOCATION);
							Level level = null;
							if (severity == IMarker.SEVERITY_INFO) {
								level = Level.INFO;
							} else if (severity == IMarker.SEVERITY_WARNING) {
								level = Level.WARNING;
							} else if (severity == IMarker.SEVERITY_ERROR) {
								level = Level.ERROR;
							}
							Problem problem = new Problem(level, message, location);
							problems.add(problem);
						}
					} catch (Exception ce) {
						// Runtime exceptions pass through unchanged. Checked ones, such as a
						// failure from findMarkers, are wrapped in a RuntimeException, so the
						// method needs no throws clause.
						if (ce instanceof RuntimeException) {
							throw (RuntimeException) ce;
						}
						throw new RuntimeException(ce);
					}
				}
			}
		}
		return problems;
	}

	/**
	 * Maps a type string to an element type. The two aggregate type strings go to the
	 * flavour-trying lookups, which ignore metaEntityName. Any other string is compared with each
	 * enum constant's type string in declaration order, and a string matching none returns null.
	 */
	@Override
	public RadicalElement getRadicalElement(String projectName, String packageName, String metaEntityName, String entityName, String entityType) {
		if ("dataaggregate".equals(entityType)) { // ambiguous type, resolved by trying each segment type //$NON-NLS-1$
			return getAbstractSegment(projectName, packageName, entityName);
		}
		if ("pacblockbase".equals(entityType)) { // ambiguous type, resolved by trying each block base type //$NON-NLS-1$
			return getAbstractBlockBase(projectName, packageName, entityName);
		}
		for (RadicalElementType elementType : RadicalElementType.values()) {
			if (elementType.getType().equals(entityType)) {
				return getRadicalElement(projectName, packageName, metaEntityName, entityName, elementType);
			}
		}
		return null;
	}

	@Override
	public RadicalElement getRadicalElement(String projectName, String packageName, String entityName, String entityType) {
		// Same as the five-argument form with no meta entity name.
		return getRadicalElement(projectName, packageName, null, entityName, entityType);
	}

	/**
	 * Get or create a radical element
	 * @param projectName the project name of the entity
	 * @param packageName the package name of the entity
	 * @param metaTypeName the metaType name of the entity
	 * @param entityName the entity name of the entity
	 * @param radicalElementType the type of radical element
	 * @return the radical element if found, <code>null</code> otherwise
	 */
	private RadicalElement getRadicalElement(String projectName, String packageName, String metaTypeName, String entityName, RadicalElementType radicalElementType) {
		// The cache is keyed on all five values, so the same entity requested under another type
		// is looked up separately.
		RadicalElement radicalElement = MAFModelServiceCache.getInstance().getRadicalElement(projectName, packageName, metaTypeName, entityName, radicalElementType);
		if (radicalElement != null) {
			return radicalElement;
		}
		// getRadicalEntityType turns a segment or block base flavour into the shared stored type,
		// so the search cannot tell flavours apart; the type check below does.
		RadicalEntity radicalEntity = searchRadicalEntity(projectName, packageName, metaTypeName, entityName, getRadicalEntityType(radicalElementType));
		if (radicalEntity != null) {
			// createRadicalElement also puts the new wrapper into the cache itself, before the
			// type check below runs.
			radicalElement = createRadicalElement(radicalEntity);
		}
		// Only a wrapper whose resolved type equals the requested one is returned. For example,
		// asking for TABLE may find an aggregate of type 1; that builds a LogicalView, and the
		// result is null because LOGICAL_VIEW differs from TABLE.
		if (radicalElement != null && ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement).getRadicalElementType() == radicalElementType) {
			MAFModelServiceCache.getInstance().addRadicalElement(radicalElement);
			return radicalElement;
		}
		return null;
	}

	/**
	 * Create the radical element
	 * @param element the PT element reference
	 * @return the radical element
	 */
	private RadicalElement getRadicalElement(IPTElement element) {
		// Builds directly from the element's document without consulting the document-keyed cache,
		// so each call from search constructs a new wrapper.
		return createRadicalElement(element.getDocument());
	}

	/**
	 * Get or create the radical element
	 * @param document the document
	 * @return the radical element
	 */
	public RadicalElement getRadicalElement(Document document) {
		// The cache is keyed on the document itself. On a miss the wrapper is built, and whatever
		// createRadicalElement returned is stored under that document.
		RadicalElement radicalElement = MAFModelServiceCache.getInstance().getRadicalElement(document);
		if (radicalElement != null) {
			return radicalElement;
		}
		radicalElement = createRadicalElement(document);
		MAFModelServiceCache.getInstance().addRadicalElement(document, radicalElement);
		return radicalElement;
	}

	/**
	 * Create the radical element from the document
	 * @param document the document
	 * @return the radical element
	 */
	private RadicalElement createRadicalElement(Document document) {
		com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement radicalElement = null;
		// Dispatch uses the document's type string. The segment and block base flavours have no
		// branch here because their stored type cannot reveal the flavour. They reach the final
		// else, which loads the entity so that its content decides the subtype.
		String type = document.getType();
		if (RadicalElementType.DATA_ELEMENT.getType().equals(type)) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dataelement.impl.DataElement(document);
		} else
			if (RadicalElementType.USER_ENTITY.getType().equals(type)) {
				radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.UserEntity(document);
			} else
				if (RadicalElementType.LIBRARY.getType().equals(type)) {
					radicalElement = new com.ibm.pdp.maf.rpp.pac.library.impl.Library(document);
				} else
					if (RadicalElementType.DATA_STRUCTURE.getType().equals(type)) {
						radicalElement = new com.ibm.pdp.maf.rpp.pac.datastructure.impl.DataStructure(document);
					} else
						if (RadicalElementType.REPORT.getType().equals(type)) {
							radicalElement = new com.ibm.pdp.maf.rpp.pac.report.impl.Report(document);
						} else
							if (RadicalElementType.MACRO.getType().equals(type)) {
								radicalElement = new com.ibm.pdp.maf.rpp.pac.macro.impl.Macro(document);
							} else
								if (RadicalElementType.TEXT.getType().equals(type)) {
									radicalElement = new com.ibm.pdp.maf.rpp.pac.text.impl.Text(document);
								} else
									if (RadicalElementType.DIALOG.getType().equals(type)) {
										radicalElement = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Dialog(document);
									} else
										if (RadicalElementType.SCREEN.getType().equals(type)) {
											radicalElement = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Screen(document);
										} else
											if (RadicalElementType.DIALOG_SERVER.getType().equals(type)) {
												radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.DialogServer(document);
											} else
												if (RadicalElementType.SERVER.getType().equals(type)) {
													radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.Server(document);
												} else
													if (RadicalElementType.PROGRAM.getType().equals(type)) {
														radicalElement = new com.ibm.pdp.maf.rpp.pac.program.impl.Program(document);
													} else
														if (RadicalElementType.INPUTAID.getType().equals(type)) {
															radicalElement = new com.ibm.pdp.maf.rpp.pac.inputaid.impl.InputAid(document);
														} else
															if (RadicalElementType.META_ENTITY.getType().equals(type)) {
																radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntity(document);
															} else
																if (RadicalElementType.META_ENTITY_TYPE.getType().equals(type)) {
																	radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntityType(document);
																} else
																	if (RadicalElementType.META_DATA_AGGREGATE.getType().equals(type)) {
																		radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaDataAggregate(document);
																	} else
																		if (RadicalElementType.ERRORLABEL.getType().equals(type)) {
																			radicalElement = new ErrorLabel(document);
																		} else
																			if (RadicalElementType.COPYBOOK.getType().equals(type)) {
																				radicalElement = new Copybook(document);
																			} else
																				if (RadicalElementType.VOLUME.getType().equals(type)) {
																					radicalElement = new Volume(document);
																				} else {
																					// Loads the entity using the document's own project,
																					// package, meta type, name and type; if no entity is
																					// found the result stays null.
																					RadicalEntity radicalEntity = searchRadicalEntity(document.getProject(), document.getPackage(), document.getMetaType(),
																							document.getName(), document.getType());
																					if (radicalEntity != null) {
																						// The wrapper is built from the loaded entity, which
																						// also adds it to the cache. The document is then
																						// passed to releaseRadicalEntity on that wrapper.
																						radicalElement = (com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) createRadicalElement(radicalEntity);
																						((Element) radicalElement).releaseRadicalEntity(document);
																					}
																				}
		return radicalElement;
	}

	/**
	 * Get or create the radical element from the radical entity
	 * @param radicalEntity the radical entity to wrap
	 * @return the radical element
	 */
	public RadicalElement getRadicalElement(RadicalEntity radicalEntity) {
		// Returns null for null input instead of throwing.
		if (radicalEntity == null) {
			return null;
		}
		// The cache key mirrors the one the name lookups use. The meta entity name is included
		// only for user entities, and the type comes from the entity's content, so a segment named
		// AB00 with aggregate type 0 is keyed as a mono-structure segment.
		RadicalElement radicalElement = MAFModelServiceCache.getInstance().getRadicalElement(radicalEntity.getProject(), radicalEntity.getPackage(),
				radicalEntity instanceof com.ibm.pdp.mdl.kernel.UserEntity ? ((com.ibm.pdp.mdl.kernel.UserEntity) radicalEntity).getMetaEntity().getName() : null, radicalEntity.getName(), getRadicalElementType(radicalEntity));
		if (radicalElement != null) {
			return radicalElement;
		}
		// On a miss the wrapper is built, and createRadicalElement adds it to the cache.
		return createRadicalElement(radicalEntity);
	}

	/**
	 * Create the radical element from the type of radical entity
	 * @param radicalEntity the radical entity
	 * @return the radical element
	 */
	private RadicalElement createRadicalElement(RadicalEntity radicalEntity) {
		com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement radicalElement = null;
		// The instanceof tests run in this order and the first match wins, so a class that passes
		// two tests takes the earlier branch. DataUnit entities become DataStructure wrappers.
		if (radicalEntity instanceof com.ibm.pdp.mdl.kernel.DataElement) {
			radicalElement = new com.ibm.pdp.maf.rpp.pac.dataelement.impl.DataElement(radicalEntity);
		} else
			if (radicalEntity instanceof PacLibrary) {
				radicalElement = new com.ibm.pdp.maf.rpp.pac.library.impl.Library(radicalEntity);
			} else
				if (radicalEntity instanceof DataUnit) {
					radicalElement = new com.ibm.pdp.maf.rpp.pac.datastructure.impl.DataStructure(radicalEntity);
				} else
					if (radicalEntity instanceof PacReport) {
						radicalElement = new com.ibm.pdp.maf.rpp.pac.report.impl.Report(radicalEntity);
					} else
						if (radicalEntity instanceof PacMacro) {
							radicalElement = new com.ibm.pdp.maf.rpp.pac.macro.impl.Macro(radicalEntity);
						} else
							if (radicalEntity instanceof PacText) {
								radicalElement = new com.ibm.pdp.maf.rpp.pac.text.impl.Text(radicalEntity);
							} else
								if (radicalEntity instanceof PacDialog) {
									radicalElement = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Dialog(radicalEntity);
								} else
									if (radicalEntity instanceof PacScreen) {
										radicalElement = new com.ibm.pdp.maf.rpp.pac.dialog.impl.Screen(radicalEntity);
									} else
										if (radicalEntity instanceof PacDialogServer) {
											radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.DialogServer(radicalEntity);
										} else
											if (radicalEntity instanceof PacServer) {
												radicalElement = new com.ibm.pdp.maf.rpp.pac.dialogserver.impl.Server(radicalEntity);
											} else
												if (radicalEntity instanceof PacInputAid) {
													radicalElement = new com.ibm.pdp.maf.rpp.pac.inputaid.impl.InputAid(radicalEntity);
												} else
													if (radicalEntity instanceof PacVolume) {
														radicalElement = new com.ibm.pdp.maf.rpp.pac.volume.impl.Volume(radicalEntity);
													} else
														if (radicalEntity instanceof PacErrorLabel) {
															radicalElement = new com.ibm.pdp.maf.rpp.pac.errorlabel.impl.ErrorLabel(radicalEntity);
														} else
															if (radicalEntity instanceof PacCopybook) {
																radicalElement = new com.ibm.pdp.maf.rpp.pac.copybook.impl.Copybook(radicalEntity);
															} else
																if (radicalEntity instanceof com.ibm.pdp.mdl.kernel.MetaEntityType) {
																	radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntityType(radicalEntity);
																} else
																	if (radicalEntity instanceof com.ibm.pdp.mdl.kernel.MetaEntity) {
																		radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaEntity(radicalEntity);
																	} else
																		if (radicalEntity instanceof com.ibm.pdp.mdl.kernel.MetaDataAggregate) {
																			radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.MetaDataAggregate(radicalEntity);
																		} else
																			if (radicalEntity instanceof com.ibm.pdp.mdl.kernel.UserEntity) {
																				radicalElement = new com.ibm.pdp.maf.rpp.kernel.impl.UserEntity(radicalEntity);
																			} else
																				if (radicalEntity instanceof PacProgram) {
																					radicalElement = new com.ibm.pdp.maf.rpp.pac.program.impl.Program(radicalEntity);
																				} else {
																					// Entities with no direct branch, such as data
																					// aggregates and block bases, are classified by
																					// getRadicalElementType. A null type raises
																					// UnsupportedOperationException naming the entity's
																					// class and showing the entity.
																					RadicalElementType radicalElementType = getRadicalElementType(radicalEntity);
																					if (radicalElementType == null) {
																						throw new UnsupportedOperationException("The type " + radicalEntity.getClass().getName()
																								+ " is not implemented in MAF.\n" + radicalEntity.toString());
																					}
																					switch (radicalElementType) {
																					case STANDARD_SEGMENT:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.StandardSegment(radicalEntity);
																						break;
																					case TABLE:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.Table(radicalEntity);
																						break;
																					case MONO_STRUCTURE_SEGMENT:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.MonoStructureSegment(radicalEntity);
																						break;
																					case LOGICAL_VIEW:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.segment.impl.LogicalView(radicalEntity);
																						break;
																					case RELATIONAL_BLOCKBASE:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.RelationalBlockBase(radicalEntity);
																						break;
																					case HIERARCHICAL_BLOCKBASE:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.HierarchicalBlockBase(radicalEntity);
																						break;
																					case CODASYL_BLOCKBASE:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.CodasylBlockBase(radicalEntity);
																						break;
																					case SOCRATE_BLOCKBASE:
																						radicalElement = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.SocrateBlockBase(radicalEntity);
																						break;
																					// Any other resolved type leaves the result null,
																					// and that null is still passed to the cache and
																					// returned.
																					default:
																						break;
																					}
																				}
		// Each wrapper built here is added to the cache before it is returned, whichever caller
		// reached this method.
		MAFModelServiceCache.getInstance().addRadicalElement(radicalElement);
		return radicalElement;
	}

	/**
	 * Get the radical element type for the radical entity
	 * @param radicalEntity the radical entity
	 * @return the type
	 */
	private RadicalElementType getRadicalElementType(RadicalEntity radicalEntity) {
		// Block bases are classified by the category value looked up from the block type's name. A
		// category other than the four handled here falls out of the chain and returns null.
		if (radicalEntity instanceof PacBlockBase) {
			PacBlockBase blockBase = (PacBlockBase) radicalEntity;
			BlockBaseCategoryValues value = ValuesService.getBlockBaseCategoryValue(blockBase.getBlockType().getName());
			if (value == BlockBaseCategoryValues._R) {
				return RadicalElementType.RELATIONAL_BLOCKBASE;
			} else
				if (value == BlockBaseCategoryValues._H) {
					return RadicalElementType.HIERARCHICAL_BLOCKBASE;
				} else
					if (value == BlockBaseCategoryValues._S) {
						return RadicalElementType.SOCRATE_BLOCKBASE;
					} else
						if (value == BlockBaseCategoryValues._C) {
							return RadicalElementType.CODASYL_BLOCKBASE;
						}
		} else
			if (radicalEntity instanceof DataAggregate) {
				// Only the first PacDataAggregate extension is used; any later ones are ignored.
				PacDataAggregate pacDataAggregate = null;
				for (Object extension : radicalEntity.getExtensions()) {
					if (extension instanceof PacDataAggregate) {
						pacDataAggregate = (PacDataAggregate) extension;
						break;
					}
				}
				if (pacDataAggregate != null) {
					// aggregate type value: 0 segment, 1 logical view, 2 table
					switch (pacDataAggregate.getDataAggregateType().getValue()) {
					case 0:
						// Within type 0 the name decides the mono-structure case: CL00 gives
						// MONO_STRUCTURE_SEGMENT, while CL10 gives STANDARD_SEGMENT.
						if (radicalEntity.getName().endsWith("00")) { // monostructure segment //$NON-NLS-1$
							return RadicalElementType.MONO_STRUCTURE_SEGMENT;
						}
						return RadicalElementType.STANDARD_SEGMENT;
					case 1:
						return RadicalElementType.LOGICAL_VIEW;
					case 2:
						return RadicalElementType.TABLE;
					// An unknown aggregate type value is treated as a standard segment, as is an
					// aggregate with no PacDataAggregate extension below.
					default:
						return RadicalElementType.STANDARD_SEGMENT;
					}
				}
				return RadicalElementType.STANDARD_SEGMENT;
			} else {
				// For any other entity, the EClass name is lower-cased and matched against each
				// constant's type string in declaration order. This only succeeds when a type
				// string equals the lower-cased EClass name; no match returns null.
				for (RadicalElementType elementType : RadicalElementType.values()) {
					if (elementType.getType().equals(radicalEntity.eClass().getName().toLowerCase())) {
						return elementType;
					}
				}
			}
		return null;
	}

	/**
	 * Get the radical entity type for the radical element
	 * @param entityType the type of radical element
	 * @return the type
	 */
	private static String getRadicalEntityType(RadicalElementType entityType) {
		// Maps a requested element type to the type string under which the entity is stored. The
		// four segment flavours all map to the standard segment string and the four block base
		// flavours to the Codasyl string, which is why callers must check the built wrapper's
		// subtype. A constant with no case throws UnsupportedOperationException.
		switch (entityType) {
		case DATA_ELEMENT:
			return RadicalElementType.DATA_ELEMENT.getType();
		case DATA_STRUCTURE:
			return RadicalElementType.DATA_STRUCTURE.getType();
		case LIBRARY:
			return RadicalElementType.LIBRARY.getType();
		case MONO_STRUCTURE_SEGMENT:
		case LOGICAL_VIEW:
		case STANDARD_SEGMENT:
		case TABLE:
			return RadicalElementType.STANDARD_SEGMENT.getType();
		case META_ENTITY:
			return RadicalElementType.META_ENTITY.getType();
		case USER_ENTITY:
			return RadicalElementType.USER_ENTITY.getType();
		case PROGRAM:
			return RadicalElementType.PROGRAM.getType();
		case RELATIONAL_BLOCKBASE:
		case HIERARCHICAL_BLOCKBASE:
		case CODASYL_BLOCKBASE:
		case SOCRATE_BLOCKBASE:
			return RadicalElementType.CODASYL_BLOCKBASE.getType();
		case REPORT:
			return RadicalElementType.REPORT.getType();
		case TEXT:
			return RadicalElementType.TEXT.getType();
		case DIALOG:
			return RadicalElementType.DIALOG.getType();
		case DIALOG_SERVER:
			return RadicalElementType.DIALOG_SERVER.getType();
		case SCREEN:
			return RadicalElementType.SCREEN.getType();
		case SERVER:
			return RadicalElementType.SERVER.getType();
		case META_DATA_AGGREGATE:
			return RadicalElementType.META_DATA_AGGREGATE.getType();
		case META_ENTITY_TYPE:
			return RadicalElementType.META_ENTITY_TYPE.getType();
		case MACRO:
			return RadicalElementType.MACRO.getType();
		case INPUTAID:
			return RadicalElementType.INPUTAID.getType();
		case ERRORLABEL:
			return RadicalElementType.ERRORLABEL.getType();
		case COPYBOOK:
			return RadicalElementType.COPYBOOK.getType();
		case VOLUME:
			return RadicalElementType.VOLUME.getType();
		default:
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Get the model element
	 * @param fromProject the name of the first search project
	 * @param packageName the name of the package
	 * @param metaTypeName the name of the metatype
	 * @param entityCodeToSearch the entity code
	 * @param entityType the type of entity
	 * @return the radical entity, or <code>null</code> if not found
	 */
	public RadicalEntity searchRadicalEntity(String fromProject, String packageName, String metaTypeName, String entityCodeToSearch, String entityType) {
		RadicalEntity radicalEntity = null;
		// A null package is searched as the empty package.
		String packName = packageName == null ? "" : packageName;
		List<String> packages = new ArrayList<String>();
		// Collects every dotted prefix and then the full name, ordered from shortest to longest.
		// For example, a.b.c gives a, a.b, a.b.c, and the loops below try them from a.b.c back to
		// a. An empty or null package gives the single empty entry.
		for (int i = 0; i < packName.length(); i++) {
			if (packName.charAt(i) == '.') {
				packages.add(packName.substring(0, i));
			}
		}
		packages.add(packName);
		// First pass: ask the editor service for a shared resource at each candidate path, most
		// specific package first, stopping at the first hit.
		for (int i = packages.size() - 1; i >= 0; i--) {
			String pkg = packages.get(i);
			IPath path;
			// With a meta type name, the path overload that includes it is used.
			if (metaTypeName == null) {
				path = PTModelService.getPath(fromProject, pkg, entityCodeToSearch, entityType);
			} else {
				path = PTModelService.getPath(fromProject, pkg, entityCodeToSearch, metaTypeName, entityType);
			}
			RadicalEntity re = PTEditorService.getSharedResource(path);
			if (re != null) {
				radicalEntity = re;
				break;
			}
		}
		// The second pass runs only when no package gave a shared resource; it resolves the
		// resource through the model service, again from the most specific package outward. A
		// shared resource in an outer package therefore wins over a resolvable one in an inner
		// package.
		if (radicalEntity == null) {
			for (int i = packages.size() - 1; i >= 0; i--) {
				String pkg = packages.get(i);
				RadicalEntity re = null;
				if (metaTypeName == null) {
					re = PTModelService.resolveResource(fromProject, pkg, entityCodeToSearch, entityType);
				} else {
					re = PTModelService.resolveResource(fromProject, pkg, entityCodeToSearch, metaTypeName, entityType);
				}
				if (re != null) {
					radicalEntity = re;
					break;
				}
			}
		}
		return radicalEntity;
	}

	/**
	 * Search the references for the element
	 * @param radicalElement the element to search for
	 * @param subReferences <code>true</code> if to find the sub references of the element <code>false</code> if find the referenced by the element
	 * @return the list of references
	 */
	@Override
	public List<RadicalElement> references(RadicalElement radicalElement, boolean subReferences) {
		return references(radicalElement, subReferences, null);
	}

	/**
	 * Search the references for the element
	 * @param radicalElement the element to search for
	 * @param subReferences <code>true</code> if to find the sub references of the element <code>false</code> if find the referenced by the element
	 * @param relationName the name of the relation to filter or null to get all
	 * @return the list of references
	 */
	@Override
	public List<RadicalElement> references(RadicalElement radicalElement, boolean subReferences, String relationName) {
		// Returns an empty list when the entity's location is unknown or not open, so callers
		// cannot tell that apart from having no references.
		MAFArrayList<RadicalElement> references = new MAFArrayList<RadicalElement>();
		// Casts to the kernel implementation class; any other RadicalElement implementation fails
		// here.
		RadicalEntity radicalEntity = (RadicalEntity) ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement).getWrapperObject();
		String locationName = radicalEntity.getLocation();
		IPTLocation location = getLocation(locationName);
		if (location == null) {
			return references;
		}
		if (!location.isOpened()) {
			return references;
		}
		// The design id is computed relative to the entity's own project.
		String designId = radicalEntity.getDesignId(radicalEntity.getProject());
		// The boolean selects the direction of the reference query. It also selects whether the
		// target or the source of each reference is wrapped.
		Iterator<IPTReference> referenceIterator = PTModelService.getReferences(designId, subReferences ? 0 : 1).iterator();
		while (referenceIterator.hasNext()) {
			IPTReference reference = referenceIterator.next();
			// With no relation filter, every reference contributes its element, and the wrappers
			// come from the document-keyed cache.
			if (relationName == null) {
				IPTElement element = location.getElement(subReferences ? reference.getTargetId() : reference.getSourceId());
				RadicalElement ref = getRadicalElement(element.getDocument());
				if (ref != null) {
					references._add(ref);
				}
			} else {
				// The break stops after the first matching relation, so each reference adds at most
				// one element.
				Iterator<IPTRelation> relations = reference.getRelations().values().iterator();
				while (relations.hasNext()) {
					IPTRelation relation = relations.next();
					// Relation names are compared exactly, case included.
					if (relation.getName().equals(relationName)) {
						IPTElement element = location.getElement(subReferences ? reference.getTargetId() : reference.getSourceId());
						RadicalElement ref = getRadicalElement(element.getDocument());
						if (ref != null) {
							references._add(ref);
							break;
						}
					}
				}
			}
		}
		return references;
	}

	@Override
	public List<RadicalElement> search(IMAFSearchPattern searchPattern) {
		// Copies the caller's pattern into the model's own search pattern, runs the search, and
		// wraps each hit.
		List<RadicalElement> search = new ArrayList<RadicalElement>();
		PTSearchPattern searchP = new PTSearchPattern();
		searchP.setExpression(searchPattern.getExpression());
		searchP.setCaseSensitive(searchPattern.isCaseSensitive());
		// With no filtered types the search-for mode is 0. Otherwise it is 1, and the types are
		// copied into the pattern's own list.
		if (searchPattern.getFilteredTypes().isEmpty()) {
			searchP.setSearchFor(0);
		} else {
			searchP.setSearchFor(1);
			searchP.getSearchForTypes().addAll(searchPattern.getFilteredTypes());
		}
		searchP.setLimitTo(searchPattern.getLimitTo());
		// A null or empty location name selects scope 0 and leaves the location name unset; a
		// non-empty one selects scope 1 with that name.
		if (searchPattern.getLocationName() != null && searchPattern.getLocationName().length() != 0) {
			searchP.setLocationScope(1);
			searchP.setLocationName(searchPattern.getLocationName());
		} else {
			searchP.setLocationScope(0);
		}
		searchP.setDomain(searchPattern.getDomain());
		searchP.setLevelOperand(searchPattern.getLevelOperand());
		searchP.setLevel(searchPattern.getLevel());
		List<IPTElement> elements = PTModelService.search(searchP);
		for (IPTElement element : elements) {
			// Each hit goes through getRadicalElement(IPTElement), so results are built from their
			// documents rather than read from the document-keyed cache.
			search.add(getRadicalElement(element));
		}
		return search;
	}

	/**
	 * Get the location
	 * @param locationName the name of the location
	 * @return the model location
	 */
	private IPTLocation getLocation(String locationName) {
		// A linear scan over all locations with an exact, case-sensitive name match. The first
		// match is returned, and a null or unknown name gives null.
		Iterator<IPTLocation> locations = PTModelService.locations();
		while (locations.hasNext()) {
			IPTLocation current = locations.next();
			if (current.getName().equals(locationName)) {
				return current;
			}
		}
		return null;
	}

	/**
	 * Open the location
	 * @param iptLocation the location to open
	 * @throws Exception
	 */
	private void openLocation(IPTLocation iptLocation) throws Exception {
		// getMethod finds only a public open(boolean, boolean), declared or inherited, on the
		// location's runtime class. If there is none, NoSuchMethodException is thrown; an
		// exception inside open arrives wrapped in InvocationTargetException. The public
		// openLocation turns both into false.
		@SuppressWarnings("rawtypes")
		Class[] parameterTypes = new Class[] { boolean.class, boolean.class };
		@SuppressWarnings("unchecked")
		Method openMethod = iptLocation.getClass().getMethod("open", parameterTypes);
		// Calls open with true for the first flag and false for the second; the values are
		// autoboxed here and unboxed by invoke to fit the boolean parameters.
		Object[] args = new Object[] { true, false };
		openMethod.invoke(iptLocation, args);
	}

	/**
	 * Close the location
	 * @param iptLocation the location to close
	 * @throws Exception
	 */
	private void closeLocation(IPTLocation iptLocation) throws Exception {
		// Looks up a public no-argument close on the runtime class and invokes it. Failures
		// propagate to closeLocation(String), which reports them as false.
		@SuppressWarnings("rawtypes")
		Class[] parameterTypes = new Class[] {};
		@SuppressWarnings("unchecked")
		Method openMethod = iptLocation.getClass().getMethod("close", parameterTypes);
		Object[] args = new Object[] {};
		openMethod.invoke(iptLocation, args);
	}

	@Override
	public List<String> searchIds(IMAFSearchPattern searchPattern) {
		// Runs the full search, building a wrapper per hit, and keeps only each design id, in hit
		// order.
		List<RadicalElement> list = search(searchPattern);
		List<String> ids = new ArrayList<String>(list.size() + 10);
		for (RadicalElement radicalElement : list) {
			ids.add(radicalElement.getDesignId());
		}
		return ids;
	}

	@Override
	public List<String> referencesIds(RadicalElement radicalElement, boolean subReferences) {
		// Like searchIds but over the unfiltered references in the chosen direction; an unknown or
		// closed location gives an empty list.
		List<RadicalElement> list = references(radicalElement, subReferences);
		List<String> ids = new ArrayList<String>(list.size() + 10);
		for (RadicalElement radicalElementRef : list) {
			ids.add(radicalElementRef.getDesignId());
		}
		return ids;
	}

	@Override
	public RadicalElement getRadicalElement(String designId) {
		// The project part of the design id selects which location holds the element.
		String projectName = MetadataService.getProject(designId);
		// The project-to-location map is created lazily and shared through this static field by
		// every caller.
		if (locationsMaps == null) {
			locationsMaps = new HashMap<String, String>();
		}
		String locationName = locationsMaps.get(projectName);
		// On the first lookup for a project, the name comes from the project's nature. A project
		// with no nature or no location returns null without storing anything, so the next call
		// tries again. A stored name is reused on every later call for that project.
		if (locationName == null) {
			PTNature nature = PTNature.getNature(projectName);
			if (nature == null) {
				return null;
			}
			locationName = nature.getLocation();
			if (locationName == null) {
				return null;
			}
			locationsMaps.put(projectName, locationName);
		}
		// The stored location name is looked up in the model manager, and that location is asked
		// for the element by its design id; no element means null.
		PTLocation location = PTModelManager.getLocation(locationName);
		IPTElement element = location.getElement(designId);
		if (element != null) {
			// The element is resolved again through the string-typed lookup, using its project,
			// package, meta type, name and type. The result therefore goes through the same cache,
			// package search and type check as a lookup by name.
			return getRadicalElement(element.getProject().getName(), element.getPackage().getName(), element.getDocument().getMetaType(), element.getName(), element.getDocument().getType());
		}
		return null;
	}

	@Override
	public com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabel getErrorLabel(String projectName, String packageName, String entityName) {
		// Error labels, copybooks and volumes follow the same pattern as the typed getters above,
		// with null on a miss or a type mismatch.
		return (com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabel) getRadicalElement(projectName, packageName, entityName, RadicalElementType.ERRORLABEL);
	}

	@Override
	public com.ibm.pdp.maf.rpp.pac.copybook.Copybook getCopybook(String projectName, String packageName, String entityName) {
		return (com.ibm.pdp.maf.rpp.pac.copybook.Copybook) getRadicalElement(projectName, packageName, entityName, RadicalElementType.COPYBOOK);
	}

	@Override
	public com.ibm.pdp.maf.rpp.pac.volume.Volume getVolume(String projectName, String packageName, String entityName) {
		return (com.ibm.pdp.maf.rpp.pac.volume.Volume) getRadicalElement(projectName, packageName, entityName, RadicalElementType.VOLUME);
	}

}
