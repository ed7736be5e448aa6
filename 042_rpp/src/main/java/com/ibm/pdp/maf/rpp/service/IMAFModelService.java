package com.ibm.pdp.maf.rpp.service;

import com.ibm.pdp.maf.rpp.kernel.IProblem;
import com.ibm.pdp.maf.rpp.kernel.MetaDataAggregate;
import com.ibm.pdp.maf.rpp.kernel.MetaEntity;
import com.ibm.pdp.maf.rpp.kernel.MetaEntityType;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.UserEntity;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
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

import java.util.List;

/**
 * <pre>
 * Access to the elements of the MAF model.
 * </pre>
 */
public interface IMAFModelService {

	/** Service header. */
	String copyright =
			"Licensed Materials - Property of IBM\n"//$NON-NLS-1$
					+ "5725-H03\n"//$NON-NLS-1$
					+ "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

	/**
	 * Check if a location is open
	 * 
	 * @param locationPath
	 *            the location path field value.
	 * @return TRUE if this location is open, FALSE otherwise.
	 */
	boolean isLocationOpen(String locationPath);

	/**
	 * Open a location.
	 * 
	 * @param locationPath
	 *            the location path field value.
	 * @return TRUE if this location has been opened with success, FALSE otherwise.
	 */
	boolean openLocation(String locationPath);

	/**
	 * Close a location.
	 * 
	 * @param locationPath
	 *            the location path field value.
	 * @return TRUE if this location has been close with success, FALSE otherwise.
	 */
	boolean closeLocation(String locationPath);

	/**
	 * Get a DataElement with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a DataElement object
	 */
	DataElement getDataElement(String projectName, String packageName, String name);

	/**
	 * Get a Library.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a Library object
	 */
	Library getLibrary(String projectName, String packageName, String name);

	/**
	 * Get a DataStructure with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a DataStructure object
	 */
	DataStructure getDataStructure(String projectName, String packageName, String name);

	/**
	 * Get a ErrorLabel with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a ErrorLabel object
	 */
	ErrorLabel getErrorLabel(String projectName, String packageName, String name);

	/**
	 * Get a InputAid with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a InputAid object
	 */
	InputAid getInputAid(String projectName, String packageName, String name);

	/**
	 * Get a Volume with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a Volume object
	 */
	Volume getVolume(String projectName, String packageName, String name);

	/**
	 * Get a Copybook with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a Copybook object
	 */
	Copybook getCopybook(String projectName, String packageName, String name);

	/**
	 * Get a StandardSegment with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a StandardSegment object
	 */
	StandardSegment getStandardSegment(String projectName, String packageName, String name);

	/**
	 * Get a MonoStructureSegment with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a MonoStructureSegment object
	 */
	MonoStructureSegment getMonoStructureSegment(String projectName, String packageName, String name);

	/**
	 * Get a Table with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a Table object
	 */
	Table getTable(String projectName, String packageName, String name);

	/**
	 * Get a LogicalView with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return a LogicalView object
	 */
	LogicalView getLogicalView(String projectName, String packageName, String name);

	/**
	 * Get a AbstractSegment (StandardSegment, Table, MonoStructureSegment, LogicalView) with this project name, package
	 * name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @return an AbstractSegment object.
	 */
	AbstractSegment getAbstractSegment(String projectName, String packageName, String name);

	/**
	 * Get a UserEntity with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * @param userType
	 *            the user type field value.
	 * 
	 * @return a UserEntity object.
	 */
	UserEntity getUserEntity(String projectName, String packageName, String name, String userType);

	/**
	 * Get a MetaEntityType with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a MetaEntityType object.
	 */
	MetaEntityType getMetaEntityType(String projectName, String packageName, String name);

	/**
	 * Get a MetaDataAggregate with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a MetaDataAggregate object.
	 */
	MetaDataAggregate getMetaDataAggregate(String projectName, String packageName, String name);

	/**
	 * Get a RelationalBlockBase with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a RelationalBlockBase object.
	 */
	RelationalBlockBase getRelationalBlockBase(String projectName, String packageName, String name);

	/**
	 * Get a HierarchicalBlockBase with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a HierarchicalBlockBase object.
	 */
	HierarchicalBlockBase getHierarchicalBlockBase(String projectName, String packageName, String name);

	/**
	 * Get a CodasylBlockBase with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a CodasylBlockBase object.
	 */
	CodasylBlockBase getCodasylBlockBase(String projectName, String packageName, String name);

	/**
	 * Get a SocrateBlockBase with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a SocrateBlockBase object.
	 */
	SocrateBlockBase getSocrateBlockBase(String projectName, String packageName, String name);

	/**
	 * Get a AbstractBlockBase (Relational, Hierarchical, Codasyl, Socrate) with this project name, package name and
	 * name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a AbstractBlockBase object.
	 */
	AbstractBlockBase getAbstractBlockBase(String projectName, String packageName, String name);

	/**
	 * Get a Report with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Report object.
	 */
	Report getReport(String projectName, String packageName, String name);

	/**
	 * Get a Macro with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Macro object.
	 */
	Macro getMacro(String projectName, String packageName, String name);

	/**
	 * Get a Program with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Program object.
	 */
	Program getProgram(String projectName, String packageName, String name);

	/**
	 * Get a Text with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Text object.
	 */
	Text getText(String projectName, String packageName, String name);

	/**
	 * Get a Dialog with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Dialog object.
	 */
	Dialog getDialog(String projectName, String packageName, String name);

	/**
	 * Get a MetaEntity with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a MetaEntity object.
	 */
	MetaEntity getMetaEntity(String projectName, String packageName, String name);

	/**
	 * Get the problems of a Element.
	 * 
	 * @param element
	 *            a RadicalElement.
	 * 
	 * @return List of problems.
	 */
	List<IProblem> getProblems(RadicalElement element);

	/**
	 * Search for matching MAF Elements.
	 * 
	 * @param pattern
	 *            a search pattern.
	 * 
	 * @return List of matching RadicalElements.
	 */
	List<RadicalElement> search(IMAFSearchPattern pattern);

	/**
	 * Search for matching MAF Elements IDs.
	 * 
	 * @param pattern
	 *            a search pattern.
	 * 
	 * @return List of matching RadicalElements IDs.
	 */
	List<String> searchIds(IMAFSearchPattern pattern);

	/**
	 * Get a Screen with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Screen object.
	 */
	Screen getScreen(String projectName, String packageName, String name);

	/**
	 * Get a Server with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Server object.
	 */
	Server getServer(String projectName, String packageName, String name);

	/**
	 * Get a DialogServer with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a DialogServer object.
	 */
	DialogServer getDialogServer(String projectName, String packageName, String name);

	/**
	 * Get a DialogCommunicationMonitor with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a DialogCommunicationMonitor object.
	 */
	DialogCommunicationMonitor getDialogCommunicationMonitor(String projectName, String packageName, String name);

	/**
	 * Get a CommunicationMonitor with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a CommunicationMonitor object.
	 */
	CommunicationMonitor getCommunicationMonitor(String projectName, String packageName, String name);

	/**
	 * Get a DialogFolder with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a DialogFolder object.
	 */
	DialogFolder getDialogFolder(String projectName, String packageName, String name);

	/**
	 * Get a Folder with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a Folder object.
	 */
	Folder getFolder(String projectName, String packageName, String name);

	/**
	 * Get a DialogFolderView with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a DialogFolderView object.
	 */
	DialogFolderView getDialogFolderView(String projectName, String packageName, String name);

	/**
	 * Get a FolderView with this project name, package name and name.
	 * 
	 * @param projectName
	 *            the project name field value.
	 * @param packageName
	 *            the package name field value.
	 * @param name
	 *            the name field value.
	 * 
	 * @return a FolderView object.
	 */
	FolderView getFolderView(String projectName, String packageName, String name);

	/**
	 * Count the number of references to this PAC element.
	 * 
	 * @param fullName
	 *            the full name of the element.
	 * @param level
	 *            the max level of reference.
	 * 
	 * @return the number of references.
	 */
	int countReferences(String fullName, int level);

	/**
	 * Generic lookup where the element kind is passed as a string type rather than chosen by a
	 * typed getter such as getProgram or getTable, so one method serves every kind. The extra
	 * version argument picks a particular version of the element named by project, package and
	 * name.
	 */
	RadicalElement getRadicalElement(String type, String projectName, String packageName, String name, String version);

	/**
	 * Same generic lookup by type, project name, package name and name, without a version
	 * argument.
	 */
	RadicalElement getRadicalElement(String type, String projectName, String packageName, String name);

	/**
	 * Lookup by element ID alone, with no type or naming parts. It takes the same kind of ID that
	 * searchIds and referencesIds return as strings, so those lists can be resolved here one
	 * element at a time.
	 */
	RadicalElement getRadicalElement(String id);

	/**
	 * Returns the references of the given element as full RadicalElement objects. The isPac flag
	 * is part of the query, so both calls must pass the same flag to get matching results.
	 */
	List<RadicalElement> references(RadicalElement elem, boolean isPac);

	/**
	 * Same query as references with the same two arguments, but it returns only the element IDs.
	 * Each ID can be turned back into an element with getRadicalElement(String).
	 */
	List<String> referencesIds(RadicalElement elem, boolean isPac);
}
