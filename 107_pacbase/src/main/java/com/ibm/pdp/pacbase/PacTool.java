package com.ibm.pdp.pacbase;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.impl.DataUnitImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.PacLabel;
import com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem;
import com.ibm.pdp.pacbase.model.extension.internal.GeneratedTargetManager;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This class contains the common utility methods for Pacbase products
 */
public class PacTool {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$//$NON-NLS-2$

	private static final String[] _CATEGORIES = new String[] { "A", "R", "Z" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * The leading space makes a match require a blank before the keyword, so the keyword glued to
	 * other text is not taken as a division header.
	 */
	private static final String IDENTIFICATION_DIVISION = " IDENTIFICATION DIVISION."; //$NON-NLS-1$
	private static final String ENVIRONMENT_DIVISION = " ENVIRONMENT DIVISION."; //$NON-NLS-1$
	private static final String DATA_DIVISION = " DATA DIVISION."; //$NON-NLS-1$
	private static final String PROCEDURE_DIVISION = " PROCEDURE DIVISION."; //$NON-NLS-1$

	private static final String SLASH = "/";//$NON-NLS-1$
	
	private static String DEFAULT = "";
	
	private static final String LABEL_900 = "-900.";
	private static final String LABEL_A = "-A.";
	private static final String LABEL_B = "-B.";
	private static final String LABEL_IF = "IF";
	private static final String LABEL_NEXT = "NEXT";
	private static final String LABEL_SENTENCE = "SENTENCE";
	/**
	 * The trailing space is part of the value. It must match the five space-terminated words built
	 * in isNextSentenceForSubFunction.
	 */
	private static final String LABEL_FOR_ELSE = "NEXT SENTENCE ELSE GO TO ";
	public static final String CONDITION_CO = "CO";
	public static final String CONDITION_DC = "DC";
	public static final String CONDITION_DI = "DI";
	public static final String CONDITION_DO = "DO";
	public static final String CONDITION_DU = "DU";
	public static final String CONDITION_DV = "DV";
	public static final String CONDITION_DW = "DW";
	public static final String CONDITION_EL = "EL";
	public static final String CONDITION_IT = "IT";
	/**
	 * MP_TYPES and MP_CONDITIONS are parallel. The entry at a given index in one array maps to the
	 * entry at the same index in the other, so both must be changed together.
	 */
	private static final String[] MP_TYPES = {"*!DCF", "*!DIF", "*!DVF", "*!CO"};
	private static final String[] MP_CONDITIONS = {"DC", "DI", "DV", "CO"};

	/**
	 * Returns the map filename from a design radical entity.
	 * 
	 * @param radicalEntity The radical entity
	 * @return A string containing the map filename.
	 */
	public static String getMapFileNameFromDesign(RadicalEntity radicalEntity) {

		String cblFileName = getLogicalMapFileNameFromDesign(radicalEntity);
		String externalName = null;
		String newBmsFileName = null;
		if (!(radicalEntity instanceof PacScreen) || cblFileName == null) {
			return null;
		}
		PacScreen screen = (PacScreen) radicalEntity;
		// The external name only replaces the part after the last slash. The folder part is kept.
		int index = cblFileName.lastIndexOf('/');
		if (index != -1) {
			externalName = screen.getScreenExternalName();
			if (externalName == null || externalName.length() == 0) {
				if (screen.getName().substring(2).equals("HELP")) { //$NON-NLS-1$
					externalName = "PACHELM"; //$NON-NLS-1$
				} else {
					externalName = screen.getName();
				}
				// A name derived from the screen is cut to eight characters. For example,
				// ABCDEFGHIJ gives ABCDEFGH.
				if (externalName.length() > 8) {
					externalName = externalName.substring(0, 8);
				}
			}
			newBmsFileName = cblFileName.substring(0, index + 1) + externalName + '.'
					+ getExtensionForScreen(screen);
		} else {
			newBmsFileName = PdpTool.replaceSuffixInFileName(cblFileName, getExtensionForScreen(screen));
		}
		return newBmsFileName;
	}

	/**
	 * Returns the cobol filename from a design radical entity.
	 * 
	 * @param radicalEntity The radical entity
	 * @return A string containing the cobol filename.
	 */
	public static String getLogicalCobolFileNameFromDesign(RadicalEntity radicalEntity) {

		boolean useAbsoluteFolder = false;
		IGeneratedTargetItem targetitem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);

		if (targetitem == null) {
			return null;
		}

		String cobolProject = targetitem.getCobolProject();
		String cobolFolder = targetitem.getCobolFolder();
		String programName = targetitem.getCobolName();
		String radicalEntityCobolFolder = cobolFolder;
		cobolProject = getComputedProjectName(radicalEntity, cobolProject);
		cobolFolder = getComputedFolderName(radicalEntity, radicalEntityCobolFolder, false);
		if (cobolFolder != null) {
			useAbsoluteFolder = true;
		}
		// no folder found in model
		if (cobolFolder == null) {
			cobolFolder = getFullComputedFolderName(radicalEntity, radicalEntityCobolFolder, cobolProject, false, false);
		}
		// Concatenate
		StringBuilder sb = new StringBuilder();
		// A % after the leading slash marks a folder taken from the model, dialog or library
		// rather than deduced from the design path. Examples: /%P/F/PGM.cbl versus /P/a/b/PGM.cbl.
		sb.append(SLASH);
		if (useAbsoluteFolder) {
			sb.append('%');
		}
		sb.append(cobolProject);
		// An empty or blank folder adds no segment, so the name goes straight after the project.
		if (cobolFolder != null && cobolFolder.trim().length() != 0) {
			sb.append(SLASH);
			sb.append(cobolFolder);
		}

		sb.append(SLASH);
		sb.append(programName);

		// Extensions: ddl for relational block bases; txt for other block bases, error labels and
		// data aggregates; cpy for copybooks; cbl otherwise.
		if (radicalEntity instanceof PacBlockBase) {
			PacBlockBase bb = (PacBlockBase) radicalEntity;
			if (PacTransformationBlockBaseType.isRelationalBlockBaseType(bb.getBlockType())) {
				sb.append(".");
				sb.append("ddl");
			} else {
				sb.append(".");
				sb.append("txt");
			}
		} else if (radicalEntity instanceof PacErrorLabel) {
			sb.append(".");
			sb.append("txt");
		} else if (radicalEntity instanceof PacCopybook) {
			sb.append(".");
			sb.append("cpy");
		} else if (radicalEntity instanceof DataAggregate) {
			sb.append(".");
			sb.append("txt");
		} else {
			sb.append(".");
			sb.append("cbl");
		}

		return sb.toString();
	}

	/**
	 * Returns the logical map filename from a design radical entity.
	 * 
	 * @param radicalEntity The radical entity
	 * @return A string containing the map filename.
	 */
	public static String getLogicalMapFileNameFromDesign(RadicalEntity radicalEntity) {

		boolean useAbsoluteFolder = false;
		IGeneratedTargetItem targetitem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);

		if (targetitem == null) {
			return null;
		}

		String cobolProject = targetitem.getCobolProject();
		String cobolFolder = targetitem.getCobolFolder();
		String programName = targetitem.getMapName();
		String mapFolder = targetitem.getMapFolder();
		String radicalEntityCobolFolder = cobolFolder;
		String radicalEntityMapFolder = mapFolder;
		cobolProject = getComputedProjectName(radicalEntity, cobolProject);
		cobolFolder = getComputedFolderName(radicalEntity, radicalEntityCobolFolder, false);
		mapFolder = getComputedFolderName(radicalEntity, radicalEntityMapFolder, true);
		if (cobolFolder != null || mapFolder != null) {
			useAbsoluteFolder = true;
		}
		// no folder found in model
		if (cobolFolder == null && mapFolder == null) {
			cobolFolder = getFullComputedFolderName(radicalEntity, radicalEntityCobolFolder, cobolProject, false, false);
		}
		if (cobolFolder != null && mapFolder == null) {
			mapFolder = getFullComputedFolderName(radicalEntity, radicalEntityMapFolder, cobolProject, false, false);
		}
		if (cobolFolder == null && mapFolder != null) {
			mapFolder = getFullComputedFolderName(radicalEntity, radicalEntityMapFolder, cobolProject, false, true);
		}

		// Concatenate
		StringBuilder sb = new StringBuilder();
		sb.append(SLASH);
		if (useAbsoluteFolder) {
			sb.append('%');
		}
		sb.append(cobolProject);
		// The map folder takes precedence over the COBOL folder. The extension is always cbl here;
		// getMapFileNameFromDesign replaces it.
		if (mapFolder != null && mapFolder.trim().length() != 0) {
			sb.append(SLASH);
			sb.append(mapFolder);
		} else {
			if (cobolFolder != null && cobolFolder.trim().length() != 0) {
				sb.append(SLASH);
				sb.append(cobolFolder);
			}
		}
		sb.append(SLASH);
		sb.append(programName);
		sb.append(".");
		sb.append("cbl");

		return sb.toString();
	}

	/**
	 * Returns the cobol filename from a design radical entity.
	 * 
	 * @param radicalEntity The radical entity
	 * @param designfileName The design filename
	 * @return A string containing the cobol filename.
	 */
	public static String getFullCobolFileNameFromDesignFileName(RadicalEntity radicalEntity, String designfileName) {

		StringBuilder cblFileName = new StringBuilder();
		String cobolProject = ""; //$NON-NLS-1$
		String cobolFolder = ""; //$NON-NLS-1$
		IGeneratedTargetItem targetitem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
		String programName = targetitem != null ? targetitem.getCobolName() : null;

		// Unlike the logical names, these paths include the generation root folder and never carry
		// the % mark.
		if (radicalEntity instanceof PacProgram) {

			PacProgram pgm = (PacProgram) radicalEntity;

			cobolProject = pgm.getCobolProject();
			cobolFolder = pgm.getCobolFolder();
			cobolProject = getComputedProjectName(pgm, cobolProject);
			cobolFolder = getFullComputedFolderName(pgm, cobolFolder, cobolProject, true, false);

			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				// A slash is added only if the folder does not already end with one, which avoids
				// a doubled slash.
				if (!cobolFolder.endsWith(SLASH)) {
					// folder not terminated by '/'
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(programName);
			cblFileName.append(".");
			cblFileName.append("cbl");

			return cblFileName.toString();

		} else if (radicalEntity instanceof PacBlockBase) {

			PacBlockBase dbd = (PacBlockBase) radicalEntity;
			cobolProject = dbd.getGenerateProject();
			cobolFolder = dbd.getGenerateFolder();
			cobolProject = getComputedProjectName(dbd, cobolProject);
			cobolFolder = getFullComputedFolderName(dbd, cobolFolder, cobolProject, true, false);
			// Block bases use their generated name, trimmed, instead of the target item's COBOL
			// name.
			programName = GeneratedTargetManager.getGeneratedName(dbd);
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					// folder not terminated by '/'
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(programName.trim());
			cblFileName.append(".");
			if (PacTransformationBlockBaseType.isRelationalBlockBaseType(dbd.getBlockType())) {
				cblFileName.append("ddl");
			} else {
				cblFileName.append("txt");
			}

			return cblFileName.toString();

		} else if (radicalEntity instanceof PacAbstractDialog) {

			PacAbstractDialog dialog = (PacAbstractDialog) radicalEntity;

			cobolProject = dialog.getCobolProject();
			cobolFolder = dialog.getCobolFolder();
			cobolProject = getComputedProjectName(dialog, cobolProject);
			cobolFolder = getFullComputedFolderName(dialog, cobolFolder, cobolProject, true, false);
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					// folder not terminated by '/'
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(programName);
			cblFileName.append(".");
			cblFileName.append("cbl");
			return cblFileName.toString();

		} else if (radicalEntity instanceof PacAbstractDialogServer) {

			PacAbstractDialogServer server = (PacAbstractDialogServer) radicalEntity;

			cobolProject = server.getCobolProject();
			cobolFolder = server.getCobolFolder();
			cobolProject = getComputedProjectName(server, cobolProject);
			cobolFolder = getFullComputedFolderName(server, cobolFolder, cobolProject, true, false);
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					// folder not terminated by '/'
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(programName);
			cblFileName.append(".");
			cblFileName.append("cbl");
			return cblFileName.toString();
		} else {
			// For basic radical entity the file generated has the same name as the
			// source file, excepted extension
			int i = designfileName.lastIndexOf(".");
			// Without an extension no name can be derived. Otherwise the extension is swapped, so
			// a.b/X.ext gives a.b/X.cbl, or a.b/X.cpy for a data unit.
			if (i == -1) {
				return null;
			}
			String cblFileOld = designfileName.substring(0, i) + "." + "cbl";
			if (radicalEntity instanceof DataUnitImpl) {
				cblFileOld = designfileName.substring(0, i) + "." + "cpy";
			}
			return cblFileOld;
		}
	}

	/**
	 * Returns the map filename from a design radical entity.
	 * 
	 * @param radicalEntity The radical entity
	 * @return A string containing the map filename.
	 */
	public static String getFullMapFileNameFromDesignFileName(RadicalEntity radicalEntity) {

		StringBuilder cblFileName = new StringBuilder();
		String cobolProject = ""; //$NON-NLS-1$
		String mapFolder = ""; //$NON-NLS-1$
		IGeneratedTargetItem targetitem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
		String mapName = targetitem != null ? targetitem.getMapName() : null;
		if (radicalEntity instanceof PacScreen) {

			PacScreen screen = (PacScreen) radicalEntity;

			cobolProject = screen.getCobolProject();
			mapFolder = screen.getMapFolder();
			cobolProject = getComputedProjectName(screen, cobolProject);
			mapFolder = getFullComputedFolderName(screen, mapFolder, cobolProject, true, true);
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (mapFolder != null && mapFolder.length() != 0) {
				cblFileName.append(mapFolder);
				if (!mapFolder.endsWith(SLASH)) {
					// folder not terminated by '/'
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(mapName);
			cblFileName.append(".");
			cblFileName.append("cbl");

			// The name is built with cbl, then the suffix is replaced by the screen extension.
			return PdpTool.replaceSuffixInFileName(cblFileName.toString(), getExtensionForScreen(screen));
		} else {
			// No map file
			return null;
		}
	}

	/**
	 * @param re, a radical entity
	 * @param folderName, the entered folderName
	 * @param map, true if map folder is requested
	 * @return the computed folder name
	 */
	private static String getComputedFolderName(RadicalEntity re, String folderName, boolean map) {

		// A null or DEFAULT value counts as not entered. Precedence is the entered value, then the
		// dialog (screens and servers only), then the library.
		if (folderName != null && !folderName.equals(DEFAULT)) {
			// COBOL folder found in model
			return folderName;
		}

		if (re instanceof PacScreen || re instanceof PacServer){ // if the re is a pacscreen or pacserver do the following
			String dlgFolder = getComputedDlgFolderName(re, map);
			if (dlgFolder != null) {
				return dlgFolder;
			}
		}
		String libFolder = getComputedLibFolderName(re, map);
		if (libFolder != null) {
			return libFolder;
		}
		return null;
	}

	/**
	 * @param re, a radical entity
	 * @param map, true if map folder is requested
	 * @return the computed folder name, according to the Dialog
	 */
	private static String getComputedDlgFolderName(RadicalEntity re, boolean map) {
		if (re == null) {
			return null;
		}

		// Resolving mode 3 is held only while the dialog is fetched. The previous mode is restored
		// in the branch before the folders are read.
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		if(re instanceof PacScreen) {
			PacScreen s = (PacScreen)re;
			PacDialog dlg = s.getDialog();
			PTEditorService.setResolvingMode(resolMode); // as soon as the dialog is found, reestablish the previous resolving mode

			if(dlg != null) {
					String folderTmp = "";//$NON-NLS-1$
					if (!map) {
						folderTmp = dlg.getCobolFolder();
					} else {
						folderTmp = dlg.getMapFolder();
					}
					if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
						return folderTmp;
					}
			}
		}

		if(re instanceof PacServer) {
			PacServer se = (PacServer)re;
			PacDialogServer dlg = se.getDialog();
			PTEditorService.setResolvingMode(resolMode); // as soon as the dialogserver is found, reestablish the previous
			// resolving mode
			if(dlg != null) {
					String s = "";
					s = dlg.getCobolFolder();
					if (s != null && !s.equals(DEFAULT)) {
						return s;
					}
			}
		}
		return null;
	}

	/**
	 * @param re, a radical entity
	 * @param folderName, the entered folderName
	 * @param projectName, the computed project Name
	 * @param withRootPath, if the complete path contains the GenRootFolder
	 * @param map, true if map folder is requested
	 * @return the computed full folder name
	 */
	private static String getFullComputedFolderName(RadicalEntity re, String folderName, String projectName,
			boolean withRootPath, boolean map) {

		String computedFolderName = getComputedFolderName(re, folderName, map);

		if (computedFolderName != null) {
			return computedFolderName;
		}

		// deduce the GenerateFolder from the DesignPath
		URI uri = re.getDesignURI();
		String path = uri.devicePath();
		// The fallback drops the first character and the file name from the design path. For
		// example, /a/b/c.ext gives a/b. When the last slash is at index 0 or 1, the result is
		// empty.
		int lastIndex = path.lastIndexOf('/');
		if (lastIndex > 1) {
			path = path.substring(1, lastIndex);
		} else {
			path = ""; //$NON-NLS-1$
		}
		// With the root path, a/b becomes gen/a/b when the project's generation root is gen.
		if (withRootPath) {
			String genRootPath = PdpPathService.getGenRootFolder(projectName);
			if (genRootPath != null && genRootPath.trim().length() != 0) {
				path = genRootPath + "/" + path; //$NON-NLS-1$
			}
		}
		return path;
	}

	/**
	 * @param re, a radical entity
	 * @param projectName, the entered project
	 * @return the computed project name
	 */
	private static String getComputedProjectName(RadicalEntity re, String projectName) {

		// Same precedence as for folders, with the entity's own project as the final fallback, so
		// the result is never null.
		if (projectName != null && !projectName.equals(DEFAULT)) {
			// COBOL project found in model
			return projectName;
		}
		if (re instanceof PacScreen || re instanceof PacServer){ // if the re is a pacscreen or pacserver do the following
			String dlgProject = getComputedDlgProjectName(re);
			if (dlgProject != null) {
				return dlgProject;
			}
		}
		String libProject = getComputedLibProjectName(re);
		if (libProject != null) {
			return libProject;
		}
		// use current project
		return re.getProject();

	}

	/**
	 * @param re, a radical entity
	 * @return the computed Project Name, according to the Dialog
	 */
	private static String getComputedDlgProjectName(RadicalEntity re) {
		if (re == null) {
			return null;
		}

		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		if(re instanceof PacScreen) {
			PacScreen s = (PacScreen)re;
			PacDialog dlg = s.getDialog();
			PTEditorService.setResolvingMode(resolMode); // as soon as the dialog is found, reestablish the previous resolving mode
			if(dlg != null)	{
				String projectTmp = dlg.getCobolProject();
				if(projectTmp != null && !projectTmp.equals(DEFAULT)) {
					return projectTmp;
				}
			}
		}

		if(re instanceof PacServer) {
			PacServer se = (PacServer)re;
			PacDialogServer dlg = se.getDialog();
			PTEditorService.setResolvingMode(resolMode); // as soon as the dialogserver is found, reestablish the previous
			// resolving mode
			if(dlg != null)	{
				String projectTmp = dlg.getCobolProject();
				if(projectTmp != null && !projectTmp.equals(DEFAULT)) {
					return projectTmp;
				}
			}
		}
		return null;
	}

	/**
	 * @param re, a radical entity
	 * @param map, true if map folder is requested
	 * @return the computed folder name, according to the Library
	 */
	private static String getComputedLibFolderName(RadicalEntity re, boolean map) {
		if (re == null) {
			return null;
		}

		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);

		// The library is looked up while resolving mode 3 is in effect, then the previous mode is
		// restored.
		PacLibrary lib = getComputedPacLib(re);
		PTEditorService.setResolvingMode(resolMode); // as soon as we got the library, set resolving mode to previous state
		if (lib != null) {
			String folderTmp = "";//$NON-NLS-1$
			if (!map) {
				folderTmp = lib.getCobolFolder();
			} else {
				folderTmp = lib.getMapFolder();
			}
			if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
				return folderTmp;
			}
		}
		return null;
	}

	/**
	 * @param re, a radical entity
	 * @return the computed project name, according to the Library
	 */
	private static String getComputedLibProjectName(RadicalEntity re) {
		if (re == null) {
			return null;
		}
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);

		PacLibrary lib = getComputedPacLib(re);
		PTEditorService.setResolvingMode(resolMode); // as soon as we got the library, set resolving mode to previous state
		if (lib != null) {
			String projectTmp = lib.getCobolProject();
			if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
				return projectTmp;
			}
		}
		return null;
	}
	
	private static PacLibrary getComputedPacLib(RadicalEntity re) {
		if (re == null) {
			return null;
		}
		PacGenerationHeader header = null;
		PacLibrary result = null;
		if (re instanceof PacScreen) {
			PacScreen screen = (PacScreen) re;
			header = screen.getGenerationHeader();
			result = screen.getGenerationParameter();
		} else if (re instanceof PacProgram) {
			PacProgram program = (PacProgram) re;
			header = program.getGenerationHeader();
			result = program.getGenerationParameter();
		} else if (re instanceof PacAbstractDialogServer) {
			PacAbstractDialogServer program = (PacAbstractDialogServer) re;
			header = program.getGenerationHeader();
			result = program.getGenerationParameter();
		} else if (re instanceof PacAbstractDialog) {
			PacAbstractDialog dialog = (PacAbstractDialog) re;
			header = dialog.getGenerationHeader();
			result = dialog.getGenerationParameter();
		}

		// A library substitution header replaces the entity's own library. A source inheritance
		// header takes the library of the inherited entity, following the chain recursively.
		if (header instanceof PacLibrarySubstitutionGenerationHeader) {
			result = ((PacLibrarySubstitutionGenerationHeader) header).getGenerationParameter();
		} else if (header instanceof PacSourceInheritanceGenerationHeader) {
			result = getComputedPacLib(((PacSourceInheritanceGenerationHeader) header).getGeneratedRadicalEntity());
		}
		return result;
	}

	/**
	 * Returns screen file extension for a screen.
	 * 
	 * @param screen The PacScreen
	 * @return A string containing file extension.
	 */
	private static String getExtensionForScreen(PacScreen screen) {
		return GeneratedTargetManager.getExtensionForScreen(screen);
	}

	/**
	 * @param pctv Cobol type
	 * @return the cobol flavor corresponding to cobol type of Program generation parameters
	 * @param isForSyntaxCheck : only syntax check is liable to have COBOL Type 3 treated as COBOLZ, according to options
	 */
	private static int get_COBOL_Flavor(PacCobolTypeValues pctv, boolean isForSyntaxCheck) {
		if (PacCobolTypeValues._1_LITERAL.equals(pctv)||
				PacCobolTypeValues._X_LITERAL.equals(pctv)||
				PacCobolTypeValues._O_LITERAL.equals(pctv)) {
			return 1;
		} else if (PacCobolTypeValues._Z_LITERAL.equals(pctv)) {
			return 2;
		} else if (PacCobolTypeValues._3_LITERAL.equals(pctv) && isForSyntaxCheck) {
			// according to preference, we treat COBOL Type 3 as Cobol Z or not
			IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
			boolean cobolType3Compatible = false;
			// When the preference key is missing, type 3 stays 3. The preference is only read for
			// syntax checks.
			if (store.contains("com.ibm.pdp.pacbase.preferences.coboltype3compatible")) {
				cobolType3Compatible = store.getBoolean("com.ibm.pdp.pacbase.preferences.coboltype3compatible");
			}
			return cobolType3Compatible ? 2
					: 3;
		} else {
			return 3;
		}
	}
	/**
	 * @param ppvv variant
	 * @return the cobol flavor corresponding to the variant
	 * @param isForSyntaxCheck : only syntax check is liable to have COBOL Type 3 treated as COBOLZ, according to options
	 */
	private static int get_COBOL_Flavor(PacProgramVariantValues ppvv, boolean isForSyntaxCheck) {
		if (PacProgramVariantValues._0_LITERAL.equals(ppvv)||
				PacProgramVariantValues._1_LITERAL.equals(ppvv)||
				PacProgramVariantValues._O_LITERAL.equals(ppvv)||
				PacProgramVariantValues._X_LITERAL.equals(ppvv)||
				PacProgramVariantValues._C_LITERAL.equals(ppvv)) {
			return 1;
		} else if (PacProgramVariantValues._Z_LITERAL.equals(ppvv)) {
			return 2;
		} else if (PacProgramVariantValues._3_LITERAL.equals(ppvv) && isForSyntaxCheck) {
			// according to preference, we treat COBOL Type 3 as Cobol Z or not
			IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
			boolean cobolType3Compatible = false;
			if (store.contains("com.ibm.pdp.pacbase.preferences.coboltype3compatible")) {
				cobolType3Compatible = store.getBoolean("com.ibm.pdp.pacbase.preferences.coboltype3compatible");
			}
			return cobolType3Compatible ? 2
					: 3;
		} else {
			return 3;
		}
	}

	/**
	 * Determine the cobol flavor (COBOL Type 1, 3 or Z) of the program.
	 * 
	 * @param designEntityPath The path of the design entity.
	 * @return the cobol flavor.
	 */
	public static int getCobolFlavor(IPath designEntityPath) {
		int originalResolvingMode = PTEditorService.getResolvingMode();
		// The entity is loaded in resolving mode 3, and the previous mode is restored before the
		// flavor is computed.
		PTEditorService.setResolvingMode(3);
		RadicalEntity radEntity = PTEditorService.getSharedResource(designEntityPath);
		PTEditorService.setResolvingMode(originalResolvingMode);
		int flavor = getCOBOLFlavor(radEntity);
		return flavor;
	}

	/**
	 * Determine the cobol flavor (COBOL Type 1, 3 or Z) of the program.
	 * 
	 * @param modelRoot The program model.
	 * @return the cobol flavor.
	 */
	public static int getCOBOLFlavor(Object modelRoot) {
		return getCOBOLFlavor(modelRoot, false);
	}

	/**
	 * Determine the cobol flavor (COBOL Type 1, 3 or Z) of the program.
	 * 
	 * @param modelRoot The program model.
	 * @param isForSyntaxCheck : only syntax check is liable to have COBOL Type 3 treated as COBOLZ, according to options
	 * @return the cobol flavor.
	 */
	public static int getCOBOLFlavor(Object modelRoot, boolean isForSyntaxCheck) {
		// Flavors: 1 for COBOL types 1, X and O (variants 0 and C as well), 2 for Z, 3 for type 3
		// or anything unrecognised, and 4 for user entities.
		if ((modelRoot instanceof Program) || (modelRoot instanceof Copy)) {

			return 1;
			
		} else if (modelRoot instanceof PacProgram) {
			PacProgramWrapper wrapper = new PacProgramWrapper((PacProgram) modelRoot);
			PacProgramVariantValues ppvv = wrapper.getVariante();
			return get_COBOL_Flavor(ppvv, isForSyntaxCheck);
		} else if (modelRoot instanceof PacAbstractDialog) {
			if (modelRoot instanceof PacDialog) {
				PacCobolTypeValues pctv = ((PacDialog) modelRoot).getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			} else if (modelRoot instanceof PacScreen) {
				PacScreenWrapper wrapper = new PacScreenWrapper((PacScreen) modelRoot);
				PacCobolTypeValues pctv = wrapper.getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			}
		} else if (modelRoot instanceof PacAbstractDialogServer) {
			if (modelRoot instanceof PacDialogServer) {
				PacCobolTypeValues pctv = ((PacDialogServer) modelRoot).getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			} else if (modelRoot instanceof PacServer) {
				PacServerWrapper wrapper = new PacServerWrapper((PacServer) modelRoot);
				PacCobolTypeValues pctv = wrapper.getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			}
		} else if (modelRoot instanceof UserEntity) {
			return 4;
		}

		// A dialog or server that is neither of the handled subtypes falls through to 3.
		return 3;
	}

	/**
	 * Create generated info (without analyze)
	 * 
	 * @param cblGenFilename
	 * @param patternName
	 * @return The IGeneratedInfo
	 */
	public static IGeneratedInfo createGeneratedInfoFrom(String cblGenFilename, String patternName) {
		IEngineFactory ief = PdpTool.getEngineFactory();
		InputStream is = null;
		try {
			is = new FileInputStream(cblGenFilename);
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		}
		IGeneratedInfo genInfo;
		try {
			genInfo = ief.readGeneratedInfo(is);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		PacbaseGenInfoConverter pacConverter = new PacbaseGenInfoConverter(ief.newGeneratedInfoFactory());
		pacConverter.setMoveTagEndAfterEol(true); // make sure move will be after EoL, if in Sequence Number
		pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Clear); // remove sequence number for fragments
		pacConverter.setCutAtColumn72(true); // Cut lines at column 72
		genInfo = pacConverter.convert(genInfo);
		genInfo.setProperty("pattern", patternName);
		// The info is marked so it is not analysed. The conversion above clears sequence numbers
		// and cuts lines at column 72.
		genInfo.setProperty("DoNotAnalyze", "true");
		return genInfo;
	}

	/**
	 * Build the tag name for a function and a referenced entity
	 * 
	 * @param functionName
	 * @param referencedEntity
	 * @param editTree
	 * @return the tag name
	 */
	public static String buildTagName(String functionName, String referencedEntity, IEditTree editTree) {

		String refEntity = referencedEntity.trim();
		String category = ""; //$NON-NLS-1$
		// Only an entity with exactly one space is split into entity and category. Any other
		// entity is used whole after trimming.
		String[] values = referencedEntity.split(" ");
		if (values.length == 2) {
			refEntity = values[0];
			category = values[1];
		}
		ITextNode node = null;
		StringBuilder sb = new StringBuilder(11);

		// For F30 and F65 the tag has no dash and no category. For example, F30 with CL01 gives
		// F30CL01.
		if (functionName.equals("F30") || functionName.equals("F65")) {

			sb.append(functionName);
			sb.append(refEntity);
			node = editTree.nodeFromTagName(sb.toString());

		} else if (functionName.equals("F20")) {

			// try each category until a node is found
			for (int i = 0; i < _CATEGORIES.length; i++) {
				sb.setLength(0);
				sb.append(functionName);
				sb.append(_CATEGORIES[i]);
				sb.append("-");
				sb.append(refEntity);
				node = editTree.nodeFromTagName(sb.toString());
				if (node != null) {
					break;
				}

			}
		} else if (functionName.equals("F80")) {
			sb.append(functionName);
			sb.append("-");
			sb.append(values[0]);
			if (values.length == 2) {
				sb.append("-");
				sb.append(values[1]);
			}
			node = editTree.nodeFromTagName(sb.toString());
		} else {
			// The default form is function, category, dash, entity. For example, F25 with "CL01 R"
			// gives F25R-CL01.
			sb.append(functionName);
			sb.append(category);
			sb.append("-");
			sb.append(refEntity);
			node = editTree.nodeFromTagName(sb.toString());
		}

		// The tag name is returned whether or not a node exists for it.
		return sb.toString();

	}

	/**
	 * Find the offsets of COBOL divisions<br/>
	 * DATA DIVISION, ENVIRONMENT DIVISION, PROCEDURE DIVISION, IDENTIFICATION
	 * DIVISION.
	 * 
	 * @param cs
	 * @return list of offsets
	 */
	public static List<Integer> findCOBOLDivisionsIndexes(CharSequence cs) {

		boolean identificationDiv_Present = false;
		boolean environmentDiv_Present = false;
		boolean dataDiv_Present = false;

		// The result is a flat list of start/end offset pairs, one pair per division. For example,
		// with IDENTIFICATION at 0, ENVIRONMENT at 100, DATA at 300, PROCEDURE at 800 and a text
		// length of 2000, the result is 0,100,100,300,300,800,800,2000.
		List<Integer> hiddenBlocksOffsets = new ArrayList<Integer>();
		int index = 0;
		List<String> lines = PdpTool.splitsInLine(cs);
		int linesSize = lines.size();
		for (int i = 0; i < linesSize; i++) {
			String aLine = lines.get(i);

			if (aLine.indexOf(IDENTIFICATION_DIVISION) != -1) {
				identificationDiv_Present = true;
				hiddenBlocksOffsets.add(new Integer(index));
			}

			else if (aLine.indexOf(ENVIRONMENT_DIVISION) != -1) {
				environmentDiv_Present = true;
				if (identificationDiv_Present) {
					hiddenBlocksOffsets.add(new Integer(index));
				}

				hiddenBlocksOffsets.add(new Integer(index));
			}

			else if (aLine.indexOf(DATA_DIVISION) != -1) {
				dataDiv_Present = true;
				if (environmentDiv_Present || identificationDiv_Present) {
					hiddenBlocksOffsets.add(new Integer(index));
				}
				hiddenBlocksOffsets.add(new Integer(index));
			}

			else if (aLine.indexOf(PROCEDURE_DIVISION) != -1) {
				if (dataDiv_Present || environmentDiv_Present || identificationDiv_Present) {
					hiddenBlocksOffsets.add(new Integer(index));
				}

				hiddenBlocksOffsets.add(new Integer(index));
				hiddenBlocksOffsets.add(new Integer(cs.length()));

				break;
			}
			// The offset is the sum of the preceding line lengths. It matches a position in cs
			// only when the split lines, taken together, reproduce cs character for character.
			index += aLine.length();
		}

		// An odd count means the last block was opened but never closed, either because no
		// PROCEDURE DIVISION line was found or because a division header opened a block with
		// nothing before it. The block is closed at the end of the text so that the entries always
		// form start/end pairs.
		if ((hiddenBlocksOffsets.size() % 2) != 0) {
			hiddenBlocksOffsets.add(new Integer(cs.length()));
		}
		return hiddenBlocksOffsets;
	}

	/**
	 * Says if the MAP is generable for the screen
	 * 
	 * @param re
	 * @return true if the MAP is generable for the screen
	 */
	public static boolean isMapGenerableForScreen(RadicalEntity re) {
		return GeneratedTargetManager.isMapGenerableForScreen(re);
	}

	/**
	 * Check if the text starts with "LINKAGE SECTION"
	 *
	 * @param cobolContent
	 *            - the content which we want to check
	 * @return - true if the linkage section is starting
	 */
	public static boolean IsLinkageSectionStarting(String cobolContent) {
		// Blank text gives false. Only the first two whitespace-separated tokens are read,
		// case-insensitively, and SECTION may end with a period.
		if (cobolContent.trim().length() > 0) {
			StringTokenizer st = new StringTokenizer(cobolContent);
			if (st.hasMoreTokens()) {
				String next = st.nextToken();
				if ("LINKAGE".equalsIgnoreCase(next)) {
					if (st.hasMoreTokens()) {
						next = st.nextToken();
						if ("SECTION".equalsIgnoreCase(next) || "SECTION.".equalsIgnoreCase(next)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Get the dash900 function for a specific function name
	 *
	 * @param name
	 *            - the function name
	 * @param text
	 *            - the content where we find for the specific function
	 * @return - the dash900 function if it was found, null in another case
	 */
	public static String getDash900ForFunction(String name, String text) {
		String newLine = System.getProperty("line.separator");
		// The paragraph is searched at the start of a line indented by seven spaces, using the
		// platform line separator. Text split with other separators is not matched.
		String dash900 = newLine + "       " + name + "-900";
		int index = text.indexOf(dash900);
		if (index != -1) {
			index += newLine.length();
			int endIndexWithoutSep = text.indexOf(newLine, index);
			if (endIndexWithoutSep == -1) {
				endIndexWithoutSep = text.length();
			}
			// A -900 line ending in COA is not returned.
			if (text.substring(index, endIndexWithoutSep).endsWith("COA")) {
				return null;
			}

			// The returned line includes its own line separator.
			int endIndex = Math.min(endIndexWithoutSep + newLine.length(), text.length());
			return text.substring(index, endIndex);
		} else {
			return null;
		}
	}

	/**
	 * Look for the level of a specific function
	 *
	 * @param name
	 *            - the label of the function
	 * @param text
	 *            - the content for finding the level of the function
	 * @return - the level of the function (not including the function name) if
	 *         it is found or null in another case
	 */
	public static String getFunctionLevel(String name, String text) {
		String[] lines = text.split(System.getProperty("line.separator"));
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			PacLabel pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
			if (pacLabel != null && pacLabel.isBeginningLabel() && pacLabel.getPacLabel().equals(name)) {
				// Columns 73 and 74 must hold the lv mark. The level is everything from column 75
				// on, so an unmarked line gives no level.
				if (line.length() > 73
						&& line.charAt(72) == 'l'
						&& line.charAt(73) == 'v') {
					return line.substring(74);
				}
			}
		}
		return null;
	}

	/**
	 * Get the condition for a specific function
	 *
	 * @param name
	 *            - the function name
	 * @param textNode
	 *            - the text node for finding the condition of the specific
	 *            function
	 * @param isSearchingInText
	 *            - if this parameter is true the search will be in the text if
	 *            it is false the search will be in the generated text
	 * @return - the found condition
	 */
	public static String getFunctionCondition(String name, ITextNode textNode, boolean isSearchingInText) {
		// The direct condition is read first. The sibling and son rules below apply only when it
		// is empty.
		String condition = getCondition(name, isSearchingInText ? textNode.text() : textNode.generatedText())[0];
		if (condition.length() == 0) {
			// A three-character name starting with F is a whole function. For a function, the
			// same-prefix check on the previous sibling is not required.
			boolean isFunction = (name.charAt(0) == 'F') && (name.length() == 3);
			String level = getFunctionLevel(name, textNode.text().toString());
			ITextNode previous = null;
			Iterator<ITextNode> it = textNode.parentNode().sons();
			String lev = "";
			// Finds the last earlier sibling with the same level as this node. The scan stops at
			// this node, so later siblings are never used.
			while (it.hasNext()) {
				ITextNode tn = it.next();
				lev = getFunctionLevel(tn.getLabel().toString(), tn.text().toString());
				if (tn.equals(textNode))
					break;
				else if ((lev != null) && lev.equals(level))
					previous = tn;
			}

			if (previous != null) {
				String previousFct = previous.getLabel().subSequence(0,
						previous.getLabel().length() > 2 ? 3 : previous.getLabel().length()).toString();
				String currentFct = name.substring(0, (name.length() > 2 ? 3 : name.length()));
				if (previousFct.equals(currentFct) || isFunction) {
					String[] conds = getCondition(previous.getLabel().toString(),
							isSearchingInText ? previous.text() : previous.generatedText());
					// The node is an ELSE branch (EL) when the previous sibling's IF-type
					// condition jumps past it to name-FN.
					if ((CONDITION_IT.equals(conds[0]) || CONDITION_DC.equals(conds[0])
							|| CONDITION_DI.equals(conds[0]) || CONDITION_DV.equals(conds[0]))
							&& conds[1].equals(name + "-FN.")) {
						condition = CONDITION_EL;
					}
				}
			}
		}
		if (condition.length() == 0) {
			// The node is marked CO when one of its sons holds an IF whose -900 line jumps to this
			// node's -FN label.
			Iterator<ITextNode> it = textNode.sons();
			while (it.hasNext()) {
				ITextNode tn = it.next();
				String[] conds = getCondition(tn.getLabel().toString(),
						isSearchingInText ? tn.text() : tn.generatedText());
				if (CONDITION_IT.equals(conds[0]) && conds[1].equals(textNode.getLabel() + "-FN.")) {
					condition = CONDITION_CO;
				}
			}
			return condition;
		} else {
			return condition;
		}
	}

	/**
	 * Get the condition for a specific function
	 *
	 * @param name
	 *            - the function name
	 * @param text
	 *            - the text content for finding the condition of the specific
	 *            function
	 * @return - the condition and the label of the -900 paragraph
	 */
	private static String[] getCondition(String name, CharSequence text) {
		// Returns the condition code for the paragraph labelled name, plus the last word of its
		// name-900 line. The codes are IT, DU, DO, DW, the MP_CONDITIONS values, or an empty
		// string when no rule matched. The second value is empty when no condition was found.
		String condition = ""; //$NON-NLS-1$
		String label900 = ""; //$NON-NLS-1$
		boolean isLabelAFound = false;

		String[] lines = text.toString().split(System.getProperty("line.separator"));
		int index = -1, i = 0;
		String label = ""; //$NON-NLS-1$
		boolean isNextSentenceExist = false;

		for (; i < lines.length; i++) {
			PacLabel pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(lines[i]);
			if (pacLabel != null) {
				// The scan starts at the beginning label of name. Any other Pacbase label ends the
				// scan. If the beginning label is seen again after IT was detected, the IF
				// belonged to another paragraph, so IT is dropped.
				if (pacLabel.isBeginningLabel() && pacLabel.getPacLabel().equals(name)) {
					index = i;
					if (CONDITION_IT.equals(condition)) {
						condition = ""; //$NON-NLS-1$
						break;
					} else {
						label = pacLabel.getPacLabel();
					}
				} else {
					break;
				}
			}

			if (index >= 0) {
				// Only columns 1 to 72 are read. The columns after 72 carry marks such as the
				// level, not code.
				int length = Math.min(lines[i].length(), 72);
				String[] words = lines[i].substring(0, length).trim().split("\\s+");
				if (words.length > 0) {
					// Condition keywords are only recognised on the label line and the two lines
					// after it.
					if (i < (index + 3)) {
						// A GO TO a -B. label on the label line itself marks DU. The continue
						// skips the NEXT SENTENCE and -A. checks for this line.
						if (i == index && words.length > 3 && "GO".equals(words[1]) && "TO".equals(words[2])
								&& words[3].endsWith(LABEL_B)) {
							condition = CONDITION_DU;
							continue;
						} else if (i < (index + 2) && words.length > 3) {
							// A MOVE or TO targeting a J...R name within the first two lines marks
							// DO. Both word orders are accepted.
							if ("MOVE".equals(words[0]) && "TO".equals(words[2]) && words[3].startsWith("J")
									&& words[3].endsWith("R")) {
								condition = CONDITION_DO;
								continue;
							} else if ("TO".equals(words[0]) && words[1].startsWith("J") && words[1].endsWith("R")
									&& "GO".equals(words[2])) {
								condition = CONDITION_DO;
								continue;
							}
						}
						// IF as the first or second word marks IT. IT is only kept if a NEXT
						// SENTENCE ELSE GO TO is found later.
						if (LABEL_IF.equals(words[0]) || (words.length > 1 && LABEL_IF.equals(words[1]))) {
							condition = CONDITION_IT;
							continue;
						} else if (i == index + 1) {
							// The line right after the label is compared to MP_TYPES. The matching
							// index picks the code from MP_CONDITIONS.
							for (int j = 0; j < MP_TYPES.length; j++) {
								if (words[0].equals(MP_TYPES[j])) {
									condition = MP_CONDITIONS[j];
									break;
								}
							}
						}
					}

					// The copy passes the remaining lines, starting at this one, so the five-word
					// check begins at NEXT.
					if (words.length > 1 && LABEL_NEXT.equals(words[0]) && LABEL_SENTENCE.equals(words[1])) {
						int nbLines = lines.length - i;
						String[] l = new String[nbLines];
						System.arraycopy(lines, i, l, 0, nbLines);
						isNextSentenceExist = isNextSentenceForSubFunction(l, label);
						if (isNextSentenceExist) {
							break;
						}
					}

					// An F...-A. label ends the scan. Without it, DU and DO are rejected below.
					if (words[0].startsWith("F") && words[0].endsWith(LABEL_A)) {
						isLabelAFound = true;
						break;
					}
				}
			}
		}

		// Post-validation: IT needs the NEXT SENTENCE ELSE GO TO form, and DU and DO need a -A.
		// label after them.
		if (CONDITION_IT.equals(condition)) {
			if (!isNextSentenceExist) {
				condition = ""; //$NON-NLS-1$
			}
		} else if ((CONDITION_DU.equals(condition) || CONDITION_DO.equals(condition)) && !isLabelAFound) {
			condition = ""; //$NON-NLS-1$
		}

		if (condition.length() > 0) {
			// The name-900 line is searched from the end of the text. Only the last occurrence is
			// read.
			for (i = lines.length - 1; i >= 0; i--) {
				int length = Math.min(lines[i].length(), 72);
				String trim = lines[i].substring(0, length).trim();
				String[] words = trim.split("\\s+");

				if ((name + LABEL_900).equals(words[0])) {
					int lastIndex = words.length - 1;
					// When the -900 line jumps back to the paragraph's own label, the condition
					// becomes DW whatever was detected before.
					if (words[lastIndex].endsWith(label + ".")) {
						condition = CONDITION_DW;
					}

					// For DU and DO, the -900 line must also jump to a -A. label, otherwise the
					// condition is cleared.
					if ((CONDITION_DU.equals(condition) || CONDITION_DO.equals(condition))
							&& !words[lastIndex].endsWith(LABEL_A)) {
						condition = ""; //$NON-NLS-1$
					}

					label900 = words[lastIndex];
					break;
				}
			}
		}

		return new String[] { condition, label900 };
	}

	/**
	 * Check if a NEXT SENTENCE was set for a sub function
	 *
	 * @param lines
	 *            - the lines for finding the NEXT SENTENCE
	 * @param name
	 *            - the name of the function
	 * @return - true if the NEXT SENTENCE was found or false in another case
	 */
	private static boolean isNextSentenceForSubFunction(String[] lines, String name) {
		int i;
		StringBuilder sb = new StringBuilder(25);
		int nb = 0;

		l1: for (i = 0; i < lines.length; i++) {
			// Column 7 holds the COBOL comment indicator, so comment lines are skipped. Every line
			// must have at least seven characters, or charAt throws.
			if (lines[i].charAt(6) == '*') {
				continue;
			}
			int length = Math.min(lines[i].length(), 72);
			String trim = lines[i].substring(0, length).trim();
			String[] words = trim.split("\\s+");
			for (int j = 0; j < words.length; j++) {
				nb++;
				sb.append(words[j]);
				sb.append(" ");
				// Only the first five words across the lines are joined, each followed by one
				// space. The jump target after GO TO is therefore not compared.
				if (nb == 5) {
					break l1;
				}

			}
		}

		// Five words are required. Fewer words, or different ones, give false.
		if (nb == 5 && LABEL_FOR_ELSE.equals(sb.toString())) {
			return true;
		}

		return false;
	}
	
	/**
	 * @param design : the design entity
	 * @param pattern : the generation Pattern
	 * @return the associated Pdp Controller
	 */
	public static IController getControllerFromRadicalEntity(RadicalEntity design, IPattern pattern){
		String designPath = null;
		if (design instanceof RadicalEntity) {
			RadicalEntity radicalEntity = design;
			designPath = radicalEntity.getDesignId(radicalEntity.getProject());
		}
		List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(designPath, pattern);
		if (super_refs == null || super_refs.size() == 0)
		{
			return null;
		}

		String uri = null;
		for (GenerationManager.SuperRef superRef : super_refs) {
            // Only rank-1 outputs are considered. When several have rank 1, the last one wins.
            if (!superRef.getRank().equals("1")) { //$NON-NLS-1$
                continue;
            }

            uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());

            int lastIndex = uri.lastIndexOf('.');
		}
		if (uri == null) {
		    return null;
		}
		IFile generatedFile = PdpTool.getFile(uri);
		// The file is refreshed first so that a file written outside the workspace is seen by the
		// exists check.
		if (!generatedFile.isSynchronized(IResource.DEPTH_ZERO)) {
		    try {
		        generatedFile.refreshLocal( IResource.DEPTH_ZERO, null);
		    } catch (CoreException ex) {
		        Util.rethrow(ex);
		    }
		}
		if (!generatedFile.exists()) {
	         return null;
	    }

		// A controller is built only when both the generated file and its pdp file exist.
		// Otherwise null is returned.
		String pdpLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(uri);
		IFile pdpFile = PdpTool.getFile(pdpLocation);

		if (!pdpFile.exists()) {
			return null;
		}
		IController controler = ControllerFactory.getInstance().getController(designPath, pattern.getName(), uri);
		return controler;
	}
	
	/**
	 * @return true if the macro version with mark at end of line will be generated
	 */
	public static boolean markAtEndOfLine() {
		String result = System.getProperty("markAtEndOfLine"); //$NON-NLS-1$
		// With the property absent the result is true. Any value other than true turns the mark
		// off.
		if ((result != null) && (!"true".equals(result))) { //$NON-NLS-1$
			return false;
		}
		return true;
	}
	
	/**
	 * Check if the MacroVirtual was enabled for a specific pattern 
	 * @param pattern 
	 * @return true if the MacroVirtual is enabled otherwise false
	 */
	public static boolean isMacroVirtualEnabled (String pattern) {
		// This flag is false, so the method always returns false. The pattern names below only
		// take effect once the flag is true.
		boolean isMacroVirtualForThisVersion = false;
		if (isMacroVirtualForThisVersion){
			if ("com.ibm.pdp.pacbase.batch".equals(pattern)){
				return true;
			} else if ("com.ibm.pdp.pacbase.csclient".equals(pattern) || "com.ibm.pdp.pacbase.dialog".equals(pattern)) {
					return true;
			} else {
			return false;
			}
		} else {
			       return false; 
		}
	}
}
