package com.ibm.pdp.pacbase;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.impl.DataUnitImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationTargetUtil;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.PacLabel;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * a collection of static methods around Pacbase tools
 *
 */
public class PacTool {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010, 2024.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * possible categories
	 */
	private static final String[] _CATEGORIES = {"A", "R", "Z"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    /* (non JavaDoc)
     * constants for divisions in COBOL
     */
    private static final String IDENTIFICATION_DIVISION = "IDENTIFICATION DIVISION"; //$NON-NLS-1$
    private static final String ENVIRONMENT_DIVISION = "ENVIRONMENT DIVISION"; //$NON-NLS-1$
    private static final String DATA_DIVISION = "DATA DIVISION"; //$NON-NLS-1$
    private static final String PROCEDURE_DIVISION = "PROCEDURE DIVISION"; //$NON-NLS-1$
    private static final String SLASH = "/";  //$NON-NLS-1$
    
    /**
     * Project and folder settings equal to DEFAULT are treated as unset, like null.
     */
    private static String DEFAULT = "";  //$NON-NLS-1$

	/**
	 * For label F20 these suffixes give F20-900., F20-FN., F20-A. and F20-B.
	 */
	private static final String LABEL_900 = "-900."; //$NON-NLS-1$
	private static final String LABEL_FN  = "-FN."; //$NON-NLS-1$
	private static final String LABEL_A   = "-A."; //$NON-NLS-1$
	private static final String LABEL_B   = "-B."; //$NON-NLS-1$
	private static final String LABEL_IF  = "IF"; //$NON-NLS-1$
	
	/* list of Pacbase function conditions */
	public static final String CONDITION_CO = "CO"; //$NON-NLS-1$
	public static final String CONDITION_DC = "DC"; //$NON-NLS-1$
	public static final String CONDITION_DI = "DI"; //$NON-NLS-1$
	public static final String CONDITION_DO = "DO"; //$NON-NLS-1$
	public static final String CONDITION_DU = "DU"; //$NON-NLS-1$
	public static final String CONDITION_DV = "DV"; //$NON-NLS-1$
	public static final String CONDITION_DW = "DW"; //$NON-NLS-1$
	public static final String CONDITION_EL = "EL"; //$NON-NLS-1$
	public static final String CONDITION_IT = "IT"; //$NON-NLS-1$
	
    //  Multiple program
    private static final String MP_TYPES[] = {"*!DCF", "*!DIF", "*!DVF", "*!CO"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * This array runs parallel to MP_TYPES: the marker at an index maps to the condition at the
     * same index.
     */
    private static final String MP_CONDITIONS[] = {CONDITION_DC, CONDITION_DI, CONDITION_DV, CONDITION_CO};
	
    /** The full line separator used in Pacbase. **/
	public static final String EOL = System.getProperty("line.separator");

	private static final String COPIBM = "COPYRIGHT=IBM"; //$NON-NLS-1$
	
	/**
	 * Return the map name (assuming that design file has been opened)
	 * 
	 * @param re : radical entity for which the map has to be found
	 * @return a String containing the map name found
	 */
	public static String getMapFileNameFromDesign(RadicalEntity radicalEntity) {
		// The logical map name is computed before the type check, but only screens get a result.
		String cblFileName = getLogicalMapFileNameFromDesign(radicalEntity);

		// intercept the special case for screen map
		if (!(radicalEntity instanceof PacScreen)) return null;
		PacScreen screen = (PacScreen) radicalEntity;
		if (cblFileName == null) return null;
		int index = cblFileName.lastIndexOf('/');
		String newBmsFileName = cblFileName;
		if (index != -1) {
			String externalName = screen.getScreenExternalName();
			if (externalName == null || externalName.length() == 0) {
				// A screen without an external name uses its own name, or PACHELM when its name
				// from the third character on is HELP. That name is cut to 8 characters.
				if (screen.getName().substring(2).equals("HELP")) {
					externalName = "PACHELM";
				} else {
					externalName = screen.getName();
				}
				if (externalName.length() > 8) {
					externalName = externalName.substring(0, 8);
				}
			}
			// Only the last path segment changes. For example, /%PROJ/maps/M1.cbl with external
			// name EXT becomes /%PROJ/maps/EXT followed by the screen's map extension.
			newBmsFileName = new StringBuilder(cblFileName.substring(0, index + 1)).append(externalName).append('.').append(getExtensionForScreen(screen)).toString();
		} else {
			newBmsFileName = PdpTool.replaceSuffixInFileName(cblFileName, getExtensionForScreen(screen));
		}
		return newBmsFileName;
	}

	/**
	 * Return the comment text without the mark in column 73 and without the lines starting with *@
	 * @param commentText a comment text
	 * @return the comment text cut at column 72 and without the lines starting with *@
	 */
	private static String removeMarksInCol73AndArobaseLineFrom(String commentText) {
		StringBuilder sb = new StringBuilder();
		String[] lines = PdpTool.splitTextIntoArrayLines(commentText);
		for (String aLine : lines) {
			if (aLine.trim().startsWith("*@")) {
				continue;
			}
			// Columns 73 and beyond hold marks; only columns 1 to 72 are kept.
			int len = Math.min(aLine.length(), 72);
			sb.append(aLine.substring(0, len));
			sb.append(EOL);
		}
		return sb.toString();
	}

	/**
	 * Format comment text for GSV node title generation
	 * 
	 * @param commentsText a comment text sanitized
	 * @param functionName function name the comment is attached to (to remove repetition of the function name)
	 * @param truncToDefaultSize true to return a maximum of default number of characters; false to return without any size limit
	 * @return an assigned name coming from this formatted comment text
	 */
	public static String formatForGSVNodeTitle(CharSequence commentsText, String functionName, boolean truncToDefaultSize) {
		// Empty input gives an empty title. Other input must be at least 6 characters long,
		// because columns 1 to 6 are replaced by blanks.
		if (commentsText == null || commentsText.length() == 0) return ""; //$NON-NLS-1$
		//Do not take into account columns 1 to 6
		commentsText = new StringBuilder("      ").append(commentsText.subSequence(6, commentsText.length())).toString();
		
		/**
		 * CHARACTERS TO KEEP: (new lines are deleted in final rendering - default size is 50 characters)
		 */
		String NOTE_LABEL = "NOTE "; //$NON-NLS-1$
		// Worked example: "      *N20.    NOTE *INIT TABLES  *" with function F20. Filtering gives
		// " N20 NOTE INIT TABLES ". Then "N20 " and "NOTE " are removed, and trimming leaves "INIT
		// TABLES".
		int defaultMaxSize = 50;
		
		String originalComments = removeMarksInCol73AndArobaseLineFrom(commentsText.toString());
		StringBuilder sb = new StringBuilder();

		int len = originalComments.length();
		int indice = originalComments.indexOf("*."); //$NON-NLS-1$
		String[] sText = PdpTool.splitTextIntoArrayLines(originalComments);
		
		for (int i = 0; i < len; i++) {
			char c = originalComments.charAt(i);
			// characters to be skipped
			if ((c == '*') || (c == '\r') || (c == '\n') || (c == '.') || (c == '+') || (c == '=') || (c == '#')) {
				continue;
			}
			// spaces to be skipped
			if ((c == ' ') && (i + 1 < len) && (originalComments.charAt(i + 1) == ' ')) {
				// A blank followed by another blank is dropped, so each run of blanks becomes one
				// blank.
				continue;
			}
			// on a single line text, stop when *. is encountered
			if ((indice != -1) && (sText.length <= 1) && i >= indice) {
				// For single-line text, everything from the first "*." on is dropped.
				continue;
			}
			sb.append(c);
		}

		// remove the function name at the beginning of the comment
		if ((functionName != null) && (functionName.length() >= 3)) {
			// The comment repeats the function name with N in place of its first letter. It is
			// removed only when found within the first 5 characters.
			String functionNamedeleted = new StringBuilder("N").append(functionName.substring(1)).append(" ").toString();
			int x1 = sb.indexOf(functionNamedeleted);
			if (x1 != -1 && x1 < 5) {
				sb.delete(x1, x1 + functionNamedeleted.length());
			}
		}

		// remove word "NOTE" at the beginning of the comment
		int x2 = sb.indexOf(NOTE_LABEL);
		if (x2 != -1 && x2 < 5) {
			sb.delete(x2, x2 + NOTE_LABEL.length());
		}
		
		String s = sb.toString().trim();
		// Truncation happens after trimming, so the title has at most 50 characters.
		if (truncToDefaultSize && s.length() > defaultMaxSize) {
			s = s.substring(0, defaultMaxSize);
		}
		return s;
	}
	
	/**
	 * Return the implementation cobol file name for the manager of the business service assuming that design file has been opened
	 * An implementation cobol file can contain:
	 * - a PacProgram
	 * - a PacScreen or PacServer or PacBatch or PacAbstractDialog
	 * - a PacDataUnit / Structure
	 * - etc...
	 * @param re : radical entity to which the generated cobol file is associated
	 * @return a String containing the generated cobol file for the service manager
	 */
	public static String getServerManagerCobolFileNameFromDesign(RadicalEntity radicalEntity) {
		boolean useAbsoluteFolder = false;
		// get the generation manager parameter block
		IGeneratedTargetItem targetItem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
		if (targetItem == null)
			return null;
		
		String cobolProject = targetItem.getServiceManagerProject();
		String cobolFolder = targetItem.getServiceManagerFolder();
		String programName = targetItem.getServiceManagerName();
		String radicalEntityCobolFolder = cobolFolder;
		
		// isServiceManager true makes library lookups ask the pattern for rank 2 targets. The name
		// always ends in .cbl.
		cobolProject = getComputedProjectName(radicalEntity, cobolProject, false, true);
		cobolFolder = getComputedFolderName(radicalEntity, radicalEntityCobolFolder, false, true);

		if (cobolFolder != null) {		
			useAbsoluteFolder = true;
		} else {
			// compute the full directory
			cobolFolder = getFullComputedFolderName(radicalEntity, radicalEntityCobolFolder, cobolProject, false, false, true);
		}

		StringBuilder sb = new StringBuilder();
		sb.append(SLASH);
		// A % after the leading slash marks a folder taken from the entity, dialog or library
		// settings. Without it, the folder is derived from the design file location.
		if (useAbsoluteFolder) {
			sb.append('%');
		}
		sb.append(cobolProject);
		if (cobolFolder != null && cobolFolder.trim().length() != 0) {
			sb.append(SLASH);
			sb.append(cobolFolder);
		}
		sb.append(SLASH);
		sb.append(programName);

		sb.append(".");
		sb.append("cbl");		
		return sb.toString();
	}
	
	/**
	 * Return the implementation cobol file name for nt logical name assuming that design file has been opened
	 * An implementation cobol file can contain:
	 * - a PacProgram
	 * - a PacScreen or PacServer or PacBatch or PacAbstractDialog
	 * - a PacDataUnit / Structure
	 * - etc...
	 * @param re : radical entity to which the generated cobol file is associated
	 * @return a String containing the generated cobol file
	 */
	public static String getLogicalCobolFileNameFromDesign(RadicalEntity radicalEntity) {
		boolean useAbsoluteFolder = false;
		// get the generation manager parameter block
		IGeneratedTargetItem targetItem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
		if (targetItem == null)
			return null;
		
		String cobolProject = targetItem.getCobolProject();
		String cobolFolder = targetItem.getCobolFolder();
		String programName = targetItem.getCobolName();
		String radicalEntityCobolFolder = cobolFolder;
		String ext;
		
		cobolProject = getComputedProjectName(radicalEntity, cobolProject, false, false);
		cobolFolder = getComputedFolderName(radicalEntity, radicalEntityCobolFolder, false, false);

		if (cobolFolder != null) {		
			useAbsoluteFolder = true;
		} else {
			// compute the full directory
			cobolFolder = getFullComputedFolderName(radicalEntity, radicalEntityCobolFolder, cobolProject, false, false, false);
		}

		StringBuilder sb = new StringBuilder();
		sb.append(SLASH);
		if (useAbsoluteFolder) {
			sb.append('%');
		}
		sb.append(cobolProject);
		if (cobolFolder != null && cobolFolder.trim().length() != 0) {
			sb.append(SLASH);
			sb.append(cobolFolder);
		}
		sb.append(SLASH);
		sb.append(programName);
		// Relational block bases give .ddl, and other block bases .txt. Error labels, data
		// aggregates and folder views give .txt, copybooks .cpy, and everything else .cbl.
		if (radicalEntity instanceof PacBlockBase) {
			PacBlockBase bb = (PacBlockBase) radicalEntity;
			if (PacTransformationBlockBaseType.isRelationalBlockBaseType(bb.getBlockType())) {
				ext = "ddl";
				sb.append(".");
				sb.append(ext);
			} else {
				ext = "txt";
				sb.append(".");
				sb.append(ext);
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
		} else if (radicalEntity instanceof PacFolderView) {
			sb.append(".");
			sb.append("txt");
		} else {
			sb.append(".");
			sb.append("cbl");
		}

		return sb.toString();
	}
	
	/**
	 * Return the logical map file name assuming that design file has been opened
	 * 
	 * @param re : radical entity for which the map has to be found
	 * @return a String containing the logical map file name
	 */
	private static String getLogicalMapFileNameFromDesign(RadicalEntity radicalEntity) {
		boolean useAbsoluteFolder = false;
		// get the generation manager parameter block
		IGeneratedTargetItem targetItem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
		if (targetItem == null)
			return null;
		
		String cobolFolder = targetItem.getCobolFolder();
		String programName = targetItem.getMapName();
		String mapFolder = targetItem.getMapFolder();
		String mapProject = targetItem.getMapProject();
		String radicalEntityCobolFolder = cobolFolder;
		String radicalEntityMapFolder = mapFolder;
		
		cobolFolder = getComputedFolderName(radicalEntity, radicalEntityCobolFolder, false, false);
		// map true selects the map project and folder in library lookups.
		mapProject = getComputedProjectName(radicalEntity, mapProject, true, false);
		mapFolder = getComputedFolderName(radicalEntity, radicalEntityMapFolder, true, false);
		
		if (cobolFolder != null || mapFolder != null){		
			useAbsoluteFolder = true;
		}

		// compute the full directory
		if (cobolFolder == null && mapFolder == null) {
			cobolFolder = getFullComputedFolderName(radicalEntity, radicalEntityCobolFolder, mapFolder, false, false, false);
		}		
		if (cobolFolder != null && mapFolder == null) {
			mapFolder = getFullComputedFolderName(radicalEntity, radicalEntityMapFolder, mapFolder, false, false, false);
		}			
		if (cobolFolder == null && mapFolder != null) {
			mapFolder = getFullComputedFolderName(radicalEntity, radicalEntityMapFolder, mapFolder, false, true, false);
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append(SLASH);
		if (useAbsoluteFolder) {
			sb.append('%');
		}
		sb.append(mapProject);
		// The map folder is preferred over the cobol folder.
		if(mapFolder != null && mapFolder.trim().length() != 0){
			sb.append(SLASH);
			sb.append(mapFolder);
		}else if(cobolFolder != null && cobolFolder.trim().length() != 0){
			sb.append(SLASH);
			sb.append(cobolFolder);
		}
		sb.append(SLASH);
		sb.append(programName);
		sb.append(".");
		sb.append("cbl");
		
		return sb.toString();
	}
	
	/**
	 * Return a new logical target full name
	 * 
	 * @param re : the radical entity for which the logical target full name is requested
	 * @param targetProject : target project
	 * @param targetFolder : target folder
	 * @param sourceName : target source name without extension
	 * @return a String containing the target logical cobol file name
	 */
	public static String getLogicalFileNameFromDesign(RadicalEntity re, String targetProject, String targetFolder, String sourceName) {
		boolean useAbsoluteFolder = false;
		// A blank folder counts as absent. The folder then comes from the design file location,
		// without the root path.
		if(targetFolder != null && targetFolder.trim().length() > 0){		
			useAbsoluteFolder = true;
		} else {
			// compute the full directory
			targetFolder = getFullComputedFolderName(re, targetProject, false);
		}

		StringBuilder sb = new StringBuilder();
		sb.append(SLASH);
		if (useAbsoluteFolder) {
			sb.append('%');
		}
		sb.append(targetProject);
		if(targetFolder != null && targetFolder.trim().length() != 0){
			sb.append(SLASH);
			sb.append(targetFolder);
		}
		sb.append(SLASH);
		sb.append(sourceName);
		sb.append(".");
		sb.append("txt"); //$NON-NLS-1$
		
		return sb.toString();
	}

	/**
	 * Return the full computed folder name (including dependent root path for the property composite)
	 *  
	 * @param re : the radical entity for which the full computed folder name is requested
	 * @param projectName : the related project name
	 * @param withRootPath : true to include the full root path, false otherwise
	 * @return the full computed folder name
	 */
	private static String getFullComputedFolderName(RadicalEntity re, String projectName, boolean withRootPath) {
		// compute the full directory
		URI uri = re.getDesignURI();
		String path = uri.devicePath();
		int lastIndex = path.lastIndexOf('/');
		// For example, device path /a/b/X.ext gives a/b: the leading slash and the file name are
		// dropped. A file directly under / gives an empty path.
		if (lastIndex > 1) {
			path = path.substring(1, lastIndex);
		} else {
			path = "";
		}
		if (withRootPath) {
			// root folder path must be cumulate when it exists
			String genRootPath = PdpPathService.getGenRootFolder(projectName);
			if (genRootPath != null && genRootPath.trim().length() != 0) {
				// With generation root gen, the path a/b becomes gen/a/b.
				path = new StringBuilder(genRootPath).append("/").append(path).toString(); //$NON-NLS-1$
			}
		}
		
		return path;
	}
	
	/**
	 * Return the implementation full cobol file name for the current design file.
	 * Assume that design file has been opened.
	 * Assume that designfileName is already computed
	 *  An implementation cobol file can contain:
	 * - a PacProgram
	 * - a PacScreen or PacServer or PacBatch or PacAbstractDialog
	 * - a PacDataUnit / Structure
	 * - etc...
	 * @param radicalEntity : radical entity to which the generated cobol file is associated
	 * @param designfileName : the implementation cobol file name associated to that design file
	 * @return a String containing the generated cobol file
	 */
	public static String getFullCobolFileNameFromDesignFileName(RadicalEntity radicalEntity, String designfileName) {
		StringBuilder cblFileName = new StringBuilder();
		String cobolProject = "";
		String cobolFolder = "";

		IGeneratedTargetItem targetItem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
		String _programName = targetItem != null ? targetItem.getCobolName() : null;
		
		if (radicalEntity instanceof PacProgram) {
			PacProgram pgm = (PacProgram) radicalEntity;
			cobolProject = getComputedProjectName(pgm, pgm.getCobolProject(), false, false);
			// withRootPath is true, so a folder derived from the design location gets the
			// project's generation root in front of it.
			cobolFolder = getFullComputedFolderName(pgm, pgm.getCobolFolder(), cobolProject, true, false, false);
			
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				// A slash is added only when the folder does not already end with one. For
				// example, folder src gives /PROJ/src/PGM.cbl.
				if (!cobolFolder.endsWith(SLASH)) {
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(_programName);
			cblFileName.append(".");
			cblFileName.append("cbl");
					
			return cblFileName.toString();
		} else if (radicalEntity instanceof PacBlockBase) {
			PacBlockBase dbd = (PacBlockBase) radicalEntity;
			cobolProject = getComputedProjectName(dbd, dbd.getGenerateProject(), false, false);
			cobolFolder = getFullComputedFolderName(dbd, dbd.getGenerateFolder(), cobolProject, true, false, false);
			// Block bases take their file name from the generated name, trimmed, instead of from
			// targetItem.
			_programName = GeneratedTargetManager.getGeneratedName(dbd);

			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(_programName.trim());
			// check if we have a ddl
			cblFileName.append(".");
			if (PacTransformationBlockBaseType.isRelationalBlockBaseType(dbd.getBlockType())) {
				cblFileName.append("ddl");
			} else {
				cblFileName.append("txt");
			}
			return cblFileName.toString();
		} else if (radicalEntity instanceof PacAbstractDialog) {
			PacAbstractDialog dialog = (PacAbstractDialog) radicalEntity;
			cobolProject = getComputedProjectName(dialog, dialog.getCobolProject(), false, false);
			cobolFolder = getFullComputedFolderName(dialog, dialog.getCobolFolder(), cobolProject, true, false, false);
			
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(_programName);
			cblFileName.append(".");
			cblFileName.append("cbl");
			return cblFileName.toString();
		} else if (radicalEntity instanceof PacAbstractDialogServer) {
			PacAbstractDialogServer server = (PacAbstractDialogServer) radicalEntity;
			cobolProject = getComputedProjectName(server, server.getCobolProject(), false, false);
			cobolFolder = getFullComputedFolderName(server, server.getCobolFolder(), cobolProject, true, false, false);

			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(_programName);
			cblFileName.append(".");
			cblFileName.append("cbl");
			return cblFileName.toString();
		} else if (radicalEntity instanceof PacCommunicationMonitor) {
			PacCommunicationMonitor pgm = (PacCommunicationMonitor) radicalEntity;
			cobolProject = getComputedProjectName(pgm, pgm.getCobolProject(), false, false);
			cobolFolder = getFullComputedFolderName(pgm, pgm.getCobolFolder(), cobolProject, true, false, false);
			
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(_programName);
			cblFileName.append(".");
			cblFileName.append("cbl");
					
			return cblFileName.toString();
		} else if (radicalEntity instanceof PacFolder) {
			PacFolder pgm = (PacFolder) radicalEntity;
			cobolProject = getComputedProjectName(pgm, pgm.getCobolProject(), false, false);
			cobolFolder = getFullComputedFolderName(pgm, pgm.getCobolFolder(), cobolProject, true, false, false);
			
			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (cobolFolder != null && cobolFolder.length() != 0) {
				cblFileName.append(cobolFolder);
				if (!cobolFolder.endsWith(SLASH)) {
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(_programName);
			cblFileName.append(".");
			cblFileName.append("cbl");
					
			return cblFileName.toString();
		}
		
		// Other entities reuse the design file name with a new extension: .cbl, or .cpy for data
		// units. A name without a period gives null.
		int i = designfileName.lastIndexOf(".");
		if (i == -1)
			return null;

		String cblFileOld = new StringBuilder(designfileName.substring(0, i)).append(".").append("cbl").toString();
		if (radicalEntity instanceof DataUnitImpl) {
			cblFileOld = new StringBuilder(designfileName.substring(0, i)).append(".").append("cpy").toString();
		}
		return cblFileOld;
	}
	
	/**
	 * Return the map name (assuming that design file has been opened)
	 * 
	 * @param re : radical entity for which the map has to be found
	 * @return a String containing the map name found
	 */
	public static String getFullMapFileNameFromDesignFileName(RadicalEntity radicalEntity) {
		StringBuilder cblFileName = new StringBuilder();
		String cobolProject = "";
		String mapFolder = "";

		IGeneratedTargetItem targetItem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
		String _mapName = targetItem != null ? targetItem.getMapName() : null;

		if (radicalEntity instanceof PacScreen) {
			PacScreen screen = (PacScreen) radicalEntity;
			cobolProject = getComputedProjectName(screen, screen.getCobolProject(), true, false);
			mapFolder = getFullComputedFolderName(screen, screen.getMapFolder(), cobolProject, true, true, false);

			cblFileName.append(SLASH);
			cblFileName.append(cobolProject);
			cblFileName.append(SLASH);
			if (mapFolder != null && mapFolder.length() != 0) {
				cblFileName.append(mapFolder);
				if (!mapFolder.endsWith(SLASH)) {
					cblFileName.append(SLASH);
				}
			}
			cblFileName.append(_mapName);
			cblFileName.append(".");
			cblFileName.append("cbl");
			
			// The .cbl suffix is replaced by the screen's map extension.
			return PdpTool.replaceSuffixInFileName(cblFileName.toString(), getExtensionForScreen(screen));
		}
		
		return null;
	}
	
	/** (non JavaDoc)
	 * Returns the computed folder name
	 * 
	 * @param re : radical entity
	 * @param folderName : source folder name found in the property block
	 * @param map : true to return the map path false otherwise
	 * @param isServiceManager : indicate if it's a service Manager link
	 * @return a String containing the computed folder name
	 */
	private static String getComputedFolderName(RadicalEntity re, String folderName, boolean map, boolean isServiceManager) {
		// An explicit folder other than DEFAULT wins. The dialog folder comes next, then the
		// library folder. null means no folder was found.
		if(folderName != null && !folderName.equals(DEFAULT)){
			return folderName ;
		}
		int resolMode = PTEditorService.getResolvingMode();
		// The dialog lookup runs in resolving mode 3, and the caller's mode is restored right
		// after it.
		PTEditorService.setResolvingMode(3);
		String dlgFolder = PacGenerationTargetUtil.getComputedDialogFolderName(re,map);
		PTEditorService.setResolvingMode(resolMode);
		if (dlgFolder != null ){
			return dlgFolder;
		}
		String libFolder = getComputedLibFolderName(re, map, isServiceManager);
		if (libFolder != null){
			return libFolder ;
		}
		return null;
	}

	/** (non JavaDoc)
	 * Returns the full computed folder name
	 * 
	 * @param re : the current radical entity
	 * @param folderName : source folder name found in the property block
	 * @param projectName : project name related to source folder if needed
	 * @param withRootPath : boolean to indicate if we need to compute the root path
	 * @param map : true to return the map path false otherwise
	 * @param isServiceManager : indicate if it's a service Manager link
	 * @return a String containing the full computed folder name
	 */
	private static String getFullComputedFolderName(RadicalEntity re, String folderName, String projectName, boolean withRootPath, boolean map, boolean isServiceManager) {
		String computedFolderName = getComputedFolderName(re, folderName, map, isServiceManager);
		if(computedFolderName != null){
			return computedFolderName;
		}
		URI uri = re.getDesignURI();
		String path = uri.devicePath();
		int lastIndex = path.lastIndexOf('/');
		if (lastIndex > 1) {
			path = path.substring(1, lastIndex);
		} else {
			path = "";
		}
		if (withRootPath) {
			// root folder path must be cumulate when it exists
			String genRootPath = PdpPathService.getGenRootFolder(projectName);
			if (genRootPath != null && genRootPath.trim().length() != 0) {
				// With generation root gen, a derived path a/b becomes gen/a/b. Folders found in
				// settings are returned before this step and never get the root.
				path = new StringBuilder(genRootPath).append("/").append(path).toString(); //$NON-NLS-1$
			}
		}
		
		return path;
	}
	
	/** (non JavaDoc)
	 * Returns the computed project name
	 * 
	 * @param re : the current radical entity
	 * @param projectName : source project name found in the property block
	 * @param map : true to return the map path false otherwise
	 * @param isServiceManager : indicate if it's a service Manager link
	 * @return a String containing the project name of the entity
	 */
	private static String getComputedProjectName(RadicalEntity re, String projectName, boolean map, boolean isServiceManager) {
		if (projectName != null && !projectName.equals(DEFAULT)){
			return projectName;
		}
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		String dlgProject = PacGenerationTargetUtil.getComputedDialogProjectName(re);
		PTEditorService.setResolvingMode(resolMode);
		
		if(dlgProject != null){
			return dlgProject;
		}
		String libProject = getComputedLibProjectName(re, map, isServiceManager);
		if (libProject != null) {
			return libProject;
		}
		// The last fallback is the entity's own project.
		return re.getProject();
	}
	
	/**
	 * Holds a pattern name and the rank passed to PacGenerationTargetUtil. The rank defaults to 1.
	 */
	private static class PatternAndRank {
		String patternName = null;
		int rank = 1;
	}
	
	/**
	 * Returns Generation pattern for this entity.
	 * With several generators, a Cobol Pacbase pattern is preferred, then any other Pacbase pattern
	 * @param re : the current radical entity
	 * @param map : true for the map, false otherwise
	 * @param isServiceManager : indicate if it's a service Manager link
	 * @return the pattern name and its rank, or null if none is found
	 */
	private static PatternAndRank getPatternFor(RadicalEntity re, boolean map, boolean isServiceManager) {
		String designId = re.getDesignId(re.getProject());
		String fullDesignName = PdpTool.addRPPFolderToFileName(designId);
		String[] generators = GenerationManager.generatorsFor(fullDesignName);
		if (generators != null && generators.length > 0) {
			if (generators.length == 1) {
				PatternAndRank patternAndRank = new PatternAndRank();
				patternAndRank.patternName = generators[0];
				// Rank 2 is requested for maps and service managers, and rank 1 for the main
				// source. A single generator is taken as it is. Otherwise the first
				// CobolPacbasePattern is used, then the first AbstractPacbasePattern.
				patternAndRank.rank = (map || isServiceManager) ? 2 : 1;
				return patternAndRank;
			}
			
			// there are several generators ...
			// prefer Pacbase first ...
			for (String patternName: generators) {
				IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
				if (pattern instanceof CobolPacbasePattern) {
					PatternAndRank patternAndRank = new PatternAndRank();
					patternAndRank.patternName = patternName;
					patternAndRank.rank = (map || isServiceManager) ? 2 : 1;
					return patternAndRank;
				} 
			}
			for (String patternName: generators) {
				IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
				if (pattern instanceof AbstractPacbasePattern) {
					PatternAndRank patternAndRank = new PatternAndRank();
					patternAndRank.patternName = patternName;
					patternAndRank.rank = (map || isServiceManager) ? 2 : 1;
					return patternAndRank;
				}
			}
			return null;
		}
		return null;
	}
	
	/** (non JavaDoc)
	 * Returns the computed lib folder name
	 * 
	 * @param re : current radical entity
	 * @param map : true to return the map path false otherwise
	 * @param isServiceManager : indicate if it's a service Manager link
	 * @return a String containing the computed lib folder name
	 */
	private static String getComputedLibFolderName(RadicalEntity re, boolean map, boolean isServiceManager) {
		if (re == null) {
			return null;
		}
		// be sure we are in the remote version resolving mode
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);

		PacLibrary lib = getComputedPacLib(re);
		// The mode is restored right after the library lookup, so the pattern lookups below run in
		// the caller's mode.
		PTEditorService.setResolvingMode(resolMode);
		PatternAndRank patternAndRank = getPatternFor(re, map, isServiceManager);
		if (patternAndRank != null) {
			// ask for this pattern
			String folder = PacGenerationTargetUtil.getLibraryFolderName(re, lib, patternAndRank.patternName, patternAndRank.rank);
			if (folder != null) {
				// A DEFAULT answer from the pattern means no folder. It returns null without
				// falling back on the library's own folders; only a null answer falls back.
				return folder.equals(DEFAULT) ? null : folder;
			}
		}

		if (lib != null) {
			String folderTmp = "";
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

	/** (non JavaDoc)
	 * Returns the computed lib project name
	 * 
	 * @param re : current radical entity
	 * @param map : true to return the map path false otherwise
	 * @param isServiceManager : indicate if it's a service Manager link
	 * @return a String containing the computed lib project name
	 */
	private static String getComputedLibProjectName(RadicalEntity re, boolean map, boolean isServiceManager) {
		if (re == null) {
			return null;
		}
		// be sure we are in the remote version resolving mode
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		
		PacLibrary lib = getComputedPacLib(re);
		PTEditorService.setResolvingMode(resolMode);
		PatternAndRank patternAndRank = getPatternFor(re, map, isServiceManager);
		if (patternAndRank != null) {
			// ask for this pattern
			String project = PacGenerationTargetUtil.getLibraryProjectName(re, lib, patternAndRank.patternName, patternAndRank.rank);
			if (project != null) {
				// A DEFAULT answer means no project and skips the library fallback.
				return project.equals(DEFAULT) ? null : project;
			}
		}

		if (lib != null) {
			// The library's cobol project also serves maps; only the folders differ between cobol
			// and map.
			String projectTmp = lib.getCobolProject();
			if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
				return projectTmp;
			}
		}
		return null;
	}
	
	/** (non JavaDoc)
	 * Search the pac lib of the current radical entity
	 * 
	 * @param re : the current radical entity
	 * @return  pac lib
	 */
	private static PacLibrary  getComputedPacLib(RadicalEntity re) {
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
		} else if (re instanceof PacCommunicationMonitor) {
			PacCommunicationMonitor communicationMonitor = (PacCommunicationMonitor) re;
			header = communicationMonitor.getGenerationHeader();
			result = communicationMonitor.getGenerationParameter();
		} else if (re instanceof PacFolder) {
			PacFolder pacFolder = (PacFolder) re;
			header = pacFolder.getGenerationHeader();
			result = pacFolder.getGenerationParameter();
		} else if (re instanceof PacCopybook) {
            PacCopybook pacCopybook = (PacCopybook) re;
            header = pacCopybook.getGenerationHeader();
            result = pacCopybook.getGenerationParameter();
         } else if (re instanceof PacFolderView) {
             PacFolderView pacFolderView = (PacFolderView) re;
             header = pacFolderView.getGenerationHeader();
             result = pacFolderView.getGenerationParameter();
         } else if (re instanceof PacErrorLabel) {
            PacErrorLabel pacErrorLabel = (PacErrorLabel) re;
            header = pacErrorLabel.getGenerationHeader();
            result = pacErrorLabel.getGenerationParameter();
		} else if (re instanceof PacBlockBase) {
			PacBlockBase pacBlockBase = (PacBlockBase) re;
			result = pacBlockBase.getGenerationParameter();
		} else if (re instanceof DataAggregate) {
			DataAggregate dataAggregate = (DataAggregate) re;
			// Extensions that are not PacDataAggregate raise a ClassCastException, which is
			// ignored. The last matching extension wins.
			Iterator<?> ext = re.getExtensions().iterator();
			while (ext.hasNext()) {
				try {
					PacDataAggregate pdag = (PacDataAggregate) ext.next();
					result = pdag.getGenerationParameter();
				} catch (Exception e) {
				}
			}
			if (result == null) {
				// fall back on the data unit named by the first two characters
				DataUnit du = (DataUnit)PacbaseModelService.SearchRadicalEntityDuringGeneration(re, dataAggregate.getName().substring(0, 2), "dataunit");
				if (du != null) {
					ext = du.getExtensions().iterator();
					while (ext.hasNext()) {
						try {
							PacDataUnit pdu = (PacDataUnit) ext.next();
							header = pdu.getGenerationHeader();
							result = pdu.getGenerationParameter();
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		// The header overrides the library found above. A substitution header supplies its own
		// library, and a source inheritance header takes the library of the inherited entity,
		// computed recursively. Block bases have no header here.
		if(header instanceof PacLibrarySubstitutionGenerationHeader){
			result = ((PacLibrarySubstitutionGenerationHeader)header).getGenerationParameter();
		}else if (header instanceof PacSourceInheritanceGenerationHeader){
			result = getComputedPacLib(((PacSourceInheritanceGenerationHeader)header).getGeneratedRadicalEntity());
		}

		return result;
	}

    /**
     * Returns the extension name of the map file for the given screen according to the generation options
     * 
     * @param screen
     * @return map file extension
     */
	private static String getExtensionForScreen(PacScreen screen) {
		return GeneratedTargetManager.getExtensionForScreen(screen);
	}
	
	/**
	 * Converts CobolType (from PacBase meta model) to flavor (from CBL meta model).
	 * 
	 * @param PacCobolTypeValues
	 * @param booleen
	 * @return flavor (1, 2 or 3)
	 */
	private static int get_COBOL_Flavor(PacCobolTypeValues pctv, boolean isForSyntaxCheck) {
		// Types 1, X and O give 1, and Z gives 2. Type 3 gives 3, or 2 during a syntax check when
		// the coboltype3compatible preference is set. Anything else gives 3.
		if (PacCobolTypeValues._1_LITERAL.equals(pctv) || PacCobolTypeValues._X_LITERAL.equals(pctv) || PacCobolTypeValues._O_LITERAL.equals(pctv)) {
			return 1;
		} else if (PacCobolTypeValues._Z_LITERAL.equals(pctv)) {
			return 2;
		} else if (PacCobolTypeValues._3_LITERAL.equals(pctv) && isForSyntaxCheck) {
			IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
			boolean cobolType3Compatible = false;
			if (store.contains("com.ibm.pdp.pacbase.preferences.coboltype3compatible")){
				cobolType3Compatible = store.getBoolean("com.ibm.pdp.pacbase.preferences.coboltype3compatible");
			}
			return cobolType3Compatible?2:3; 
		} else {
			return 3;
		}
	}
	
	/**
	 * Converts VariantValues (from PacBase meta model) to flavor (from CBL meta model).
	 * 
	 * @param PacProgramVariantValues
	 * @param booleen
	 * @return flavor (1, 2 or 3)
	 */
	private static int get_COBOL_Flavor(PacProgramVariantValues ppvv, boolean isForSyntaxCheck) {
		// Variants 0, 1, O, X and C give 1, and Z gives 2. Variant 3 follows the same preference
		// rule as the COBOL type. Anything else gives 3.
		if (PacProgramVariantValues._0_LITERAL.equals(ppvv) || PacProgramVariantValues._1_LITERAL.equals(ppvv) || PacProgramVariantValues._O_LITERAL.equals(ppvv) || PacProgramVariantValues._X_LITERAL.equals(ppvv) || PacProgramVariantValues._C_LITERAL.equals(ppvv)) {
			return 1;
		} else if (PacProgramVariantValues._Z_LITERAL.equals(ppvv)) {
			return 2;
		} else if (PacProgramVariantValues._3_LITERAL.equals(ppvv)&& isForSyntaxCheck) {
			IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
			boolean cobolType3Compatible = false;
			if (store.contains("com.ibm.pdp.pacbase.preferences.coboltype3compatible")){
				cobolType3Compatible = store.getBoolean("com.ibm.pdp.pacbase.preferences.coboltype3compatible");
			}
			return cobolType3Compatible?2:3; 
		} else {
			return 3;
		}
	}

	/**
	 * Get the cobol flavor of the pacprogram or the pacscreen if resource is a pacprogram or a pacscreen. 
	 * @param designEntityPath : Path of a resource
	 * @return cobol flavor
	 */
	public static int getCobolFlavor(IPath designEntityPath) {
		int originalResolvingMode = PTEditorService.getResolvingMode();
		// The shared resource is loaded in resolving mode 3, and the previous mode is restored
		// before the flavor is computed.
		PTEditorService.setResolvingMode(3);
		RadicalEntity radEntity = PTEditorService.getSharedResource(designEntityPath);
		PTEditorService.setResolvingMode(originalResolvingMode);
		return getCOBOLFlavor(radEntity);
	}

	/**
	 * Return the cobol flavor of models.
	 * @param modelRoot : Root of a generic model.
	 * @return cobol flavor
	 */
	public static int getCOBOLFlavor(Object modelRoot){
		return getCOBOLFlavor(modelRoot, false);
	}
	
	/**
	 * Return the cobol flavor of models.
	 * @param modelRoot : Root of a generic model.
	 * @param isForSyntaxCheck : true if the option is for syntax cheking else false
	 * @return cobol flavor (1, 2, 3, or 4 for a user entity)
	 */
	public static int getCOBOLFlavor(Object modelRoot, boolean isForSyntaxCheck) {
		// Plain COBOL programs and copies are always 1, and user entities 4. An abstract dialog or
		// server of another subtype, and any other object, gives 3.
		if (modelRoot instanceof Program || modelRoot instanceof Copy){
			return 1;
		}else if (modelRoot instanceof PacProgram){
			PacProgramWrapper wrapper = new PacProgramWrapper(((PacProgram) modelRoot));
			PacProgramVariantValues ppvv = wrapper.getVariante();
			return get_COBOL_Flavor(ppvv, isForSyntaxCheck);
		} else if (modelRoot instanceof PacAbstractDialog){
			if(modelRoot instanceof PacDialog){
				PacCobolTypeValues pctv = ((PacDialog)modelRoot).getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			}
			else if(modelRoot instanceof PacScreen){
				PacScreenWrapper wrapper = new PacScreenWrapper((PacScreen) modelRoot);
				PacCobolTypeValues pctv = wrapper.getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			}
		} else if (modelRoot instanceof PacAbstractDialogServer){
			if(modelRoot instanceof PacDialogServer){
				PacCobolTypeValues pctv = ((PacDialogServer)modelRoot).getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			}
			else if(modelRoot instanceof PacServer){
				PacServerWrapper wrapper = new PacServerWrapper((PacServer) modelRoot);
				PacCobolTypeValues pctv = wrapper.getCobolType();
				return get_COBOL_Flavor(pctv, isForSyntaxCheck);
			}
		} else if (modelRoot instanceof UserEntity){
			return 4;
		}
		return 3;
	}
	

	/**
	 * Returns a generated info object thanks to a generated file.
	 * @param cblGenFilename : File path
	 * @param patternName : Pattern name used to generate the file passed as parameter, set as the "pattern" property
	 * @return a GeneratedInfo object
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

		// Convert genInfo of source file
		// - discard sequence number
		// - cut columns 72/73
		PacbaseGenInfoConverter pacConverter = new PacbaseGenInfoConverter(ief.newGeneratedInfoFactory());
		pacConverter.setMoveTagEndAfterEol(true);
		pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Clear);
		pacConverter.setCutAtColumn72(true);
		genInfo = pacConverter.convert(genInfo);

		// isPacbasePattern and CorrectC9FileIfNeeded read the pattern property back. DoNotAnalyze,
		// set below, is what isCobolValidated checks.
		genInfo.setProperty("pattern", patternName);
		// now we don't need to analyze it
		genInfo.setProperty("DoNotAnalyze", "true");

		return genInfo;
	}
	
	/**
	 * building the TagName
	 * 
	 * @param functionName
	 * @param referencedEntity
	 * @param editTree
	 * @return the tag name
	 */
	public static String buildTagName(String functionName, String referencedEntity, IEditTree editTree) {
		
		// A referencedEntity with exactly one blank, such as "tan A", supplies its own category.
		// Any other form keeps category A and uses the trimmed text.
		String refEntity = referencedEntity.trim();
		String category = "A"; // category A is default
		
		// N.B.: we expect the functionName without a category ("som");
		// if the referencedEntity contains the category ("tan A"), we set it
		
		String[] values = referencedEntity.split(" ");
		if ( values.length == 2) {
			refEntity = values[0];
			category = values [ 1]; 
		}
			
		ITextNode node = null; //initialize

		StringBuilder sb = new StringBuilder(11);
		
		// F30 and F65 tags have neither category nor dash. For example, F30 with AB gives F30AB.
		if ( functionName.equals("F30") || functionName.equals("F65")) {
			
			sb.append( functionName );
			sb.append( refEntity );
			// try to find a tag with this name
			// in the case it exists node has a not null value
			node =  editTree.nodeFromTagName(sb.toString());
			
		} 
		else if ( functionName.equals("F20")) {
			
			// Categories are tried in _CATEGORIES order, A, R, then Z, stopping at the first
			// existing tag. When none exists, the name built with Z is returned.
			for (int i=0; i < _CATEGORIES.length && node == null; i++) {
				
				sb.setLength(0);
				sb.append( functionName );
				sb.append( _CATEGORIES[ i ] );
				sb.append( "-" );
				sb.append( refEntity );
				
				node = editTree.nodeFromTagName( sb.toString() );
			}
		}
		else if ( functionName.equals("F80")) {
			//case of statistics
			//call is e.g. F80AP or F80M4F
			sb.append( functionName );
			sb.append( "-" );
			sb.append( values [0] );
			
			if ( values.length == 2 ) {
				sb.append( "-" );
				sb.append( values [ 1 ] ); 
			}
			
			node =  editTree.nodeFromTagName(sb.toString());
		}
		else {
			
			// The default form is name, category, dash, entity. For example, F25 with ZZ gives
			// F25A-ZZ.
			sb.append( functionName );
			sb.append( category );
			sb.append( "-" );
			sb.append( refEntity );
		
			// try to find a tag with this name
			node =  editTree.nodeFromTagName(sb.toString());
		}

		return sb.toString();
	}
	
	/**
	 * A simplification of Pacbase structure for PROCEDURE DIVISION detection,
	 * reveals only 3 blocks : IDENTIFICATION DIVISION + ENVIRONMENT DIVISION,
	 * DATA DIVISION and PROCEDURE DIVISION. So, The result list of this method
	 * indicates only offsets for hidden blocks delimiters.
	 * 
	 * @param cs an instance of CharSequence from which the indexes where the
	 *            different divisions start are to be found
	 * @return A List containing the offsets in the given text where the
	 *         COBOL divisions start: IDENTIFICATION+ENVIRONMENT DIV.,
	 *         DATA DIV., and PROCEDURE DIV.
	 */
	public static List<Integer> findCOBOLDivisionsIndexes(CharSequence cs) {
		
		// detect if all divisions are present
		boolean identificationDiv_Present = false;
		boolean environmentDiv_Present = false;
		boolean dataDiv_Present = false;
		
		// Offsets come in start/end pairs. Each division after the first found both closes the
		// previous block and opens its own, so its offset is added twice.
		List<Integer> hiddenBlocksOffsets = new ArrayList<Integer>();
		String aLine;
		
		List<String> lines2;

		int index = 0;
		
		lines2 = PdpTool.splitsInLine(cs);
		
		for (int i=0,  linesSize = lines2.size();
									i < linesSize; i++) {
			aLine = lines2.get(i);
			// The length is taken before trimming, so index keeps summing whole line lengths.
			int lgth = aLine.length();

			// remove whitespace characters both at the beginning and
			// at the end of each line
			aLine = aLine.trim();
			
			if (aLine.startsWith(IDENTIFICATION_DIVISION)) {
				identificationDiv_Present = true;
				hiddenBlocksOffsets.add(new Integer(index));
			}
			else if (aLine.startsWith(ENVIRONMENT_DIVISION)) {
				environmentDiv_Present = true;
				if (identificationDiv_Present) {
					hiddenBlocksOffsets.add(new Integer(index));
				}
				hiddenBlocksOffsets.add(new Integer(index));
			}
			else if (aLine.startsWith(DATA_DIVISION)) {
				dataDiv_Present = true;
				if (environmentDiv_Present || identificationDiv_Present) {
					hiddenBlocksOffsets.add(new Integer(index));
				}
				hiddenBlocksOffsets.add(new Integer(index));
			}
			else if (aLine.startsWith(PROCEDURE_DIVISION)) {
				if  (dataDiv_Present || environmentDiv_Present || identificationDiv_Present) {
					hiddenBlocksOffsets.add(new Integer(index));
				}
				hiddenBlocksOffsets.add(new Integer(index));
				
				// The procedure division always runs to the end of the text, and scanning stops
				// here.
				hiddenBlocksOffsets.add(new Integer(cs.length()));				
				break;			
			}		
			index += lgth;
		}
	
		// For example, divisions at 0, 200, 500 and 900 in a 3000-character text give [0,200,
		// 200,500, 500,900, 900,3000]. When only IDENTIFICATION at 0 is found, the odd list [0]
		// gets 3000 to close the last block.
		if (hiddenBlocksOffsets.size() % 2 != 0) {
			// complete implicit form of the list to be passed as parameter for
			// Pacbase menus actions process.
			hiddenBlocksOffsets.add(new Integer(cs.length()));
		}
		
		return hiddenBlocksOffsets;
	}
	
	/**
	 * Answers the boolean flag which is "true" if map is generable for the screen given as parameter.
	 * 
	 * @param re the pac entity from which it must be answered if map is generable.
	 * @return true if map generation is allowed for the screen, false otherwise
	 */
	public static boolean isMapGenerableForScreen(RadicalEntity re) {
		return GeneratedTargetManager.isMapGenerableForScreen(re);
	}
	
	/**
	 * Detect the possible beginning of linkage section in cobol program. Return true if the text starts with optional spaces 
	 * and contains Linkage token followed by Section token.
	 * For example, it works for:
	 * linkage section.
	 *    LINKAGE
	 *  SECTION
	 *    
	 * @param cobolContent : Content of a generated part.
	 * @return true if the text start the linkage section else false.
	 */
   public static boolean IsLinkageSectionStarting(String cobolContent) {
      if (cobolContent.trim().length() > 0) {
         // Tokens are split on whitespace and compared ignoring case. "linkage section." matches,
         // and so do LINKAGE and SECTION on separate lines; "LINKAGE-SECTION" does not.
         StringTokenizer st = new StringTokenizer(cobolContent);
         if (st.hasMoreTokens() && "LINKAGE".equalsIgnoreCase(st.nextToken())
               && st.hasMoreTokens()) {
            String next = st.nextToken();
            if ("SECTION".equalsIgnoreCase(next) || "SECTION.".equalsIgnoreCase(next)) {
               return true;
            }
         }
      }
      return false;
   }
   
   /**
    *  Return false if the program is in 'C' variant or has a D, F or S program structure.
    * @param controller : Controller of the current process.
    * @return true if the program is structured cobol.
    */
	public static boolean isStruturedCobol(IController controller) {
		String designFileId = controller.getDesignLink().getFileId();
		RadicalEntity _designRoot = ModelUtil.getSharedRadicalEntity(designFileId);
		// Any entity other than a PacProgram counts as structured.
		if (_designRoot instanceof PacProgram) {
			PacProgram pgm = (PacProgram) _designRoot;
			if (pgm.getVariante() == PacProgramVariantValues._C_LITERAL) {
				return false;
			}
			if (pgm.getProgramStructure() == PacProgramStructureValues._D_LITERAL) {
				return false;
			}
			if (pgm.getProgramStructure() == PacProgramStructureValues._F_LITERAL) {
				return false;
			}
			if (pgm.getProgramStructure() == PacProgramStructureValues._S_LITERAL) {
				return false;
			}
		}
		return true;
    }
	
	/**
	 *  Return the Dash900 for a specified function name in a specified text
	 * @param name : Name of the function to retieve the dash900.
	 * @param text : The text of the program where search is to be done.
	 * @return a dash900 part for a function name.
	 */
	public static String getDash900ForFunction(String name, String text) {
		String newLine = System.getProperty("line.separator");
		// The seven characters after the separator cover the sequence columns and the indicator
		// column, so name-900 must start in column 8.
		Pattern lastLinePattern = Pattern.compile(newLine+"......."
				+ name + "-900");
		Matcher lastLineMatcher = lastLinePattern.matcher(text);

		// check where the line ends
		if (lastLineMatcher.find()) {
			int index = lastLineMatcher.start();
			if (index != -1) {
				// The separator is skipped, so the result starts at column 1 of the 900 line.
				index += newLine.length();
				int endIndexWithoutSep = text.indexOf(newLine, index);
				if (endIndexWithoutSep == -1) {
					endIndexWithoutSep = text.length();
				}
				String tmpEnd = text.substring(index, endIndexWithoutSep);
				// A 900 line that already carries a COA mark, in either case, gives null.
				if (tmpEnd.endsWith("COA") || tmpEnd.endsWith("coa")) {
					return null;
				}
				// The returned line includes its trailing separator.
				int endIndex = Math.min(endIndexWithoutSep + newLine.length(), text.length());
				return text.substring(index, endIndex);
			}
		}
		return null;
	}
	
	/**
	 * Break the given text into lines. If the given text contains one and only one line
	 * (hence there is no delimiter in text) the returned list will contain only
	 * one element (trivial case). The order of
	 * the elements in the resulting list is that of the original text,
	 * considered from left to right of course.
	 * 
	 * @param text
	 *            the text to be broken into lines
	 * @return a list containing the pieces of text broken from the given text
	 *         using the line delimiter as a criterion
	 */
	public static List<String> splitTextIntoLines(String text) {
		return PdpTool.splitTextIntoLines(text);
	}

	/**
	 * Gets the value of the function level (i.e. functions 20, 25, 30, etc.
	 * each have a level between 0 et 99). The value is found after the "lv"
	 * mark in columns 73 and 74 of the line beginning the function.
	 * 
	 * @param name
	 *            name of the referenced function
	 * @param text
	 *            the program text in which search has to be done
	 * @return the level the name specified as parameter has in the given list
	 *         of lines
	 */
	public static String getFunctionLevel(String name, String text) {
		List<String> lines = splitTextIntoLines(text);
		for (int i=0; i<lines.size();i++){
			String line = lines.get(i);
			PacLabel pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
			if (pacLabel != null && pacLabel.isBeginningLabel() 
					&& pacLabel.getPacLabel().equals(name)) {
                // The level mark is "lv" in columns 73 and 74, and the level follows from column
                // 75. For example, a label line ending with lv10 gives "10".
                if (line.length() > 72) {
                    if (line.charAt(72) == 'l' && line.charAt(73) == 'v') {
						return line.substring(74);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Detect if function is preceded by an artificialCreate msp and get it's level from the original name
	 * @param current
	 * @return level
	 */
	public static String getRealLevel(ITextNode current) {
		TextStatus status = current.getTextStatus();
		// For unchanged artificially created functions and for reformatted ones, the level is read
		// from the lv mark in the text rather than from the level property.
		String level = null;
		// if function unchanged with artificialCreate msp OR function reformated
		if ((status == TextStatus.Unchanged && "artificialCreate".equals(current.getProperties().getProperty("msp")))
			|| (status == TextStatus.Reformated)) {
			// read the level from the function text
			level = getFunctionLevel(current.getLabel().toString(), current.text().toString());
		} else {
			// take the level property
			level = current.getProperties().getProperty("level");

		}
		return level;
	}
	
	/**
	 * Define if we search:
	 * at beginning of a line or not and with delimiter or not.
	 *
	 * @param text : string to search in
	 * @param textToSearch : string to find
	 * @param beginLine : true if textToSearch is at the beginning of a line
	 * @param searchWithDelimiter : true if we have to search delimiter in textToSearch
	 * @return : first index of textToSearch in text;
	 *           -1 otherwise
	 */
	public static int searchTextInText(String text, String textToSearch, boolean beginLine, boolean searchWithDelimiter) {
		String toSearch = textToSearch;
		String delim = PdpTool.determineDelimiterOfV2(text);
		// skip the 6 first columns
		if (beginLine && !searchWithDelimiter) {
			// Without the MULTILINE flag, ^ matches only at the start of the text. This form
			// therefore only finds textToSearch starting in column 7 of the first line.
			toSearch = new StringBuilder("(^[\\s\\S]{6})").append(textToSearch).toString(); //$NON-NLS-1$
		}
		if (beginLine && searchWithDelimiter) {
			// With a delimiter, the match may be on any line. The delimiter length is added back
			// so the result is the start of that line.
			toSearch = new StringBuilder(delim).append("([\\s\\S]{6})").append(textToSearch).toString(); //$NON-NLS-1$
		}
		try {
			// textToSearch is compiled as a regular expression, so a period in it matches any
			// character. An invalid expression gives -1.
			Pattern p = Pattern.compile(toSearch);
			Matcher m = p.matcher(text);
			if (!m.find()) {
				return -1;
			}
			int i = m.start();
			if (beginLine && searchWithDelimiter) {
				i += delim.length();
			}
			return i;
		} catch (PatternSyntaxException pse) {
			pse.printStackTrace();
			return -1;
		}
	}

	/**
	 * Get CpLines from a entity
	 *
	 * @param re Radical entity
	 * @return List of CpLines
	 */
	public static EList getCPLines(RadicalEntity re){
		// The entity is cast to its implementation class. Other entity kinds give null.
		if (re instanceof PacProgram){
			return ((PacProgramImpl)re).getCPLines();
		}else if (re instanceof PacAbstractDialog){
			return ((PacAbstractDialogImpl)re).getCPLines();
		}else if (re instanceof PacAbstractDialogServer){
			return ((PacAbstractDialogServerImpl)re).getCPLines();
		}else if (re instanceof PacAbstractDialogFolder){
			return ((PacAbstractDialogFolderImpl)re).getCPLines();
		}else if (re instanceof PacAbstractDialogCommunicationMonitor){
			return ((PacAbstractDialogCommunicationMonitorImpl)re).getCPLines();
		}
		return null;
	}

	
	/**
	 * Get informations about a function
	 * @param name Name of the function
	 * @param textNode Node containing the function
	 * @param isSearchingInText If true, the search will take place in text, otherwise in generated text
	 * @return the informations regarding the parent function
	 */
	public static FunctionInformations getFunctionInformations(String name, ITextNode textNode, boolean isSearchingInText) {

		FunctionInformations fi = getFunctionInformations(isSearchingInText ? textNode.text() : textNode.generatedText());
		if (fi == null) {
			return null;
		}
		String condition = fi.getConditionType();
		// The level is always read from the node text, even when the structure comes from the
		// generated text.
		String level = getFunctionLevel(name, textNode.text().toString());
		fi.setLevel(level);
		
		// Without condition: an "else" if the previous function of the same level ends its condition on this one
		if (condition.length() == 0) {
			
			// A three-character name starting with F, such as F20, is a whole function, and it
			// skips the prefix comparison below.
			boolean isFunction = name.charAt(0) == 'F' && name.length() == 3;
			ITextNode previous = null;
			// This walks the siblings up to this node and keeps the last earlier one with the same
			// level. Levels come from the lv mark in columns 73 and 74.
			Iterator<ITextNode> it = textNode.parentNode().sons();
			String lev = "";
			while (it.hasNext()) {
				ITextNode tn = it.next();	
				lev = getFunctionLevel(tn.getLabel().toString(), tn.text().toString());
				if (tn.equals(textNode)) {
					break;
				}
				if (lev != null && lev.equals(level)) {
					previous = tn;			
				}
			}
			if (previous != null) {
				// compare on 3 characters or name (depending on parentName size)
				String previousFct = previous.getLabel().subSequence(0, previous.getLabel().length() > 2 ? 3 : previous.getLabel().length()).toString();
				String currentFct = name.substring(0, name.length() > 2 ? 3 : name.length());
				if (previousFct.equals(currentFct) || isFunction)	{
					FunctionInformations f = getFunctionInformations(previous.text());
					if (f != null) {
						// The previous function must be IT, DC, DI or DV, and its 900 line, cut to
						// 72 columns, must jump to this function's terminator. This function is
						// then its ELSE branch. For example, a previous IT ending with "GO TO
						// F25-FN." makes F25 an EL.
						if (CONDITION_IT.equals(f.getConditionType()) || CONDITION_DC.equals(f.getConditionType())
							|| CONDITION_DI.equals(f.getConditionType()) || CONDITION_DV.equals(f.getConditionType())) {
							String line900 = f.getLine900();
							if (line900 != null) {
								line900 = line900.length()>72 ? line900.substring(0,72) : line900;
								if (line900.trim().endsWith(name + LABEL_FN)) {
									condition = "EL";
								}
							}
						}
					}
				}
			}
		}

		// After search on the node and its siblings we have still not found anything
		if (condition.length() == 0) {
			// Only function sons are checked. An IT son whose 900 line jumps to this node's
			// terminator makes this node a CO.
			Iterator<ITextNode> it = textNode.sons();
			while (it.hasNext()) {
				ITextNode tn = it.next();
				if (isFunctionNode(tn)) {
					FunctionInformations f = getFunctionInformations(tn.text());
					if (f != null && CONDITION_IT.equals(f.getConditionType())) {
						String line900 = f.getLine900();
						if (line900 != null) {
							line900 = line900.length() > 72 ? line900.substring(0, 72) : line900;
							if (line900.trim().endsWith(textNode.getLabel() + "-FN.")) {
								condition = "CO";
								break;
							}
						}
					}
				}
			}
		}
		
		fi.setConditionType(condition);
		return fi;
	}

	/**
	 * Get informations about a function
	 * @param name Name of the function
	 * @param textNode Node containing the function
	 * @param isSearchingInText If true, the search will take place in text, otherwise in generated text
	 * @return the function's condition
	 */
	public static String getFunctionCondition(String name, ITextNode textNode, boolean isSearchingInText) {

		FunctionInformations fi = getFunctionInformations(name, textNode, isSearchingInText);
		// This returns an empty string, not null, when the text is no function.
		return fi != null ? fi.getConditionType() : "";
	}

	/**
	 * Check if the node can be an isolated function node (without any parent or son)
	 * @param textNode node to test
	 * @return true if can be isolated function
	 */
	private static boolean isFunctionNode(ITextNode textNode) {
		if (textNode != null && textNode.isTagged()) {
			ITagProperties properties = textNode.getProperties();
			if (properties != null) {
				// A tagged node counts as a function when its category is pac_function, or when it
				// carries both msp and level properties.
				if ("pac_function".equals(properties.getProperty("category"))) {
					return true;
				} else if ((properties.getProperty("msp") != null) && (properties.getProperty("level") != null)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Holds a code word and its offset in the function text.
	 */
	private static class Word {
		public String text;
		public int start;
	}
	/**
	 * Extract the informations about a function (name, text, start and end of the body, condition type, FN, 900 lines, ...)
	 * @param text : String of the node
	 * @return the informations regarding the function
	 */
	public static FunctionInformations getFunctionInformations(CharSequence text) {
		// Word offsets below assume CR LF line ends, because index grows by the length of "\r\n"
		// after each tokenized line. Word offsets point into the untouched text.
		String newLine = "\r\n";
		StringTokenizer st = new StringTokenizer(text.toString(), newLine);
		ArrayList<Word> words = new ArrayList<>();
		int index = 0;
		String line = null;
		
		while (st.hasMoreTokens()) {
			line = st.nextToken();
			// In case of #if...#else, size can be > 72
			int l = line.length() > 72 ? (line.length() - 72) : 0;
			line = line.length() > 72 ? line.substring(0, 72) : line;
			// A line shorter than 6 characters has no code area, so only its length is counted.
			if (line.length() < 6) {
				index += line.length();
			} else {
				// avoid "comments" and counter
				String leftMargin = line.substring(0, 6);
				if (leftMargin.trim().length() > 0) {
					line = line.replace(leftMargin, "      ");
				}
				// Comment lines are skipped, except *! lines, which carry the multiple-program
				// markers compared with MP_TYPES.
				if (line.trim().startsWith("*") && !line.trim().startsWith("*!")) {
					index += line.length();
				} else {
					// The blanks are returned as tokens so that index also moves over them.
					StringTokenizer st1 = new StringTokenizer(line, " ", true);
					while (st1.hasMoreTokens()) {
						String t = st1.nextToken();
						if (t.trim().length() == 0) {
							// WhiteSpaces
							index += t.length();
							continue;
						}
						// EXIT. is never recorded as a word, so it cannot be taken as the first or
						// the last term below.
						if ("EXIT.".equals(t)) {
							index += 5;
							continue;
						}
						Word word = new Word();
						word.text = t;
						// Searching from the running index finds this occurrence of the word, not
						// an equal word earlier in the text.
						word.start = text.toString().indexOf(t, index);
						words.add(word);
						index += t.length();
					}
				}
			}
			index += l;
			index += newLine.length();
		}

		// Text without any code word is not a function.
		if (words.size() == 0) {
			return null;
		}

		FunctionInformations f = new FunctionInformations(text);
		
		boolean startIT = false;
		boolean startDO = false;
		boolean startDU = false;
		boolean startDW = false;
		String startMP = "";
		
		String label = "";
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < words.size(); i++) {
			Word word = words.get(i);
			if (i == 0) {
				// the first term must be the function name
				if (word.text.startsWith("F") && word.text.endsWith(".")
						&& !word.text.endsWith(LABEL_FN)) {
					// For example, "F20." gives the label F20. A first word ending in -FN. is a
					// terminator, so it cannot start a function.
					label = word.text.substring(0, word.text.length() - 1);
					f.setName(label);
				} else {
					return null;
				}
			} else {
				// The second word decides the kind: IF gives an if-then, MOVE a do-move, GO a
				// do-goto. Otherwise a *! marker is mapped through MP_CONDITIONS at the same
				// index, so *!DCF gives DC.
				if (i == 1) {
					// detect if it's a function ifthen, domove or dogoto
					if (LABEL_IF.equals(word.text)) {
						startIT = true;
					} else if ("MOVE".equals(word.text)) {
						startDO = true;
					} else if ("GO".equals(word.text)) {
						startDU = true;
					} else {
						// Multiple program (for example: *!CO)
						for (int j = 0; j < MP_TYPES.length; j++) {
							if (word.text.equals(MP_TYPES[j])) {
								startMP = MP_CONDITIONS[j];
								break;
							}
						}
					}
					// The condition text starts right after the second word.
					f.setCondBeginIdx(word.start + word.text.length());
				}
				// sb joins every word after the label without blanks. The searches below therefore
				// match regardless of spacing and line breaks, for example "GO TO F20-FN." becomes
				// "GOTOF20-FN.".
				sb.append(word.text);
			}
		}

		// the last term must be the function name terminator
		if (!(f.getName() + LABEL_FN).equals(words.get(words.size() - 1).text)) {
			return null;
		}
		// the last line must start by name terminator
		if (searchTextInText(line, " " + f.getName() + LABEL_FN, true, false) == -1) {
			return null;
		}

		// check the first two terms
		if (startMP.length() == 0) {
			// For label F20 the expected sequences are: "NEXTSENTENCEELSEGOTOF20-FN." for an
			// if-then, "GOTOF20-B.F20-A." for a do-move, and "GOTOF20-B.F20-A.IF" for a do-goto.
			StringBuilder search = new StringBuilder();
			if (startIT) {
				// test if depends on FN
				search.append("NEXTSENTENCEELSEGOTO");
				search.append(label).append(LABEL_FN);
			} else if (startDO) {
				// test if depends on A and B
				search.append("GOTO");
				search.append(label).append(LABEL_B);
				search.append(label).append(LABEL_A);
			} else if (startDU) {
				// test if depends on A, B and IF
				search.append("GOTO");
				search.append(label).append(LABEL_B);
				search.append(label).append(LABEL_A);
				search.append(LABEL_IF);
			}
			// With none of the three flags set, search is empty and indexOf returns 0. The else
			// branch is then not taken, and all flags stay false anyway.
			int indexIT = sb.indexOf(search.toString());

			if (indexIT > -1) {
				// test if depends on FN (GOTO xxxxxxxx-FN.)
				if (startIT) {
					// test if A is before FN
					search.replace(0, search.length(), "GOTO");
					search.append(label).append(LABEL_FN);
					// The searched sequence itself holds GOTOF20-FN. at indexIT + 16, the length
					// of NEXTSENTENCEELSE. A smaller first index means an explicit jump to the
					// terminator comes before NEXT SENTENCE ELSE, and the function gets no
					// condition.
					if (sb.indexOf(search.toString()) < indexIT) {
						// fall back on default treatment
						startIT = false;
						startDW = false;
					} else {
						// depends on A : test if depends on 900
						// (GOTO xxxxxxxx.)
						search.replace(0, search.length(), label);
						// For example, "F20-900.GOTOF20." is a 900 paragraph that jumps back to
						// the label, which turns the if-then into a do-while (DW).
						search.append(LABEL_900);
						search.append("GOTO").append(label).append(".");
						if (sb.indexOf(search.toString()) > -1) {
							startIT = false;
							startDW = true;
						}
					}
				}
			} else {
				// The expected jump sequence is missing, so the function is treated as plain.
				startIT = false;
				startDO = false;
				startDU = false;
				startDW = false;
			}
		}

		// Body limits for label F20 are as follows. A plain body starts after "F20.", a do-goto
		// after "F20-B.", and the other kinds after "F20-FN.". The body ends before "F20-900." for
		// DO, DU and DW, and before "F20-FN." otherwise.
		String startBody = label + ".";
		if (startDU) {
			startBody = label + LABEL_B;
		} else if (startDO || startDW || startIT || (startMP.length() > 0)) {
			startBody = label + LABEL_FN;
		}
		String endBody = label + LABEL_FN;
		if (startDO || startDU || startDW) {
			endBody = label + LABEL_900;
		}
		String label900 = label + LABEL_900;

		// After the first NEXT, nextLabel is replaced by a value no COBOL word is expected to
		// equal, so later NEXT words are ignored. startBody uses the same device.
		String nextLabel = "NEXT";
		int index900 = 0;
		
		for (int i = 0; i < words.size(); i++) {
			Word word = words.get(i);
			if (nextLabel.equals(word.text)) {
				// The first word always starts with F, so NEXT is never at i = 0 and i - 1 is in
				// range.
				f.setCondEndIdx(words.get(i - 1).start
						+ words.get(i - 1).text.length());
				nextLabel = "nullnullnull";
			}
			if (startBody.equals(word.text)) {
				// The body begins at the start of the line after the one holding startBody. That
				// offset is the word offset, plus the distance to the next CR LF, plus 2.
				f.setBodyBeginIdx(words.get(i).start
						+ text.toString().substring(words.get(i).start)
								.indexOf(newLine) + newLine.length());
				startBody = "nullnullnull";
			} else {
				if (label900.equals(word.text)) {
					// The last word is always the -FN. terminator, so a -900. word is never last
					// and i + 1 is in range. index900 is the start of the line holding the word
					// that follows it.
					index900 = text.toString().substring(0, words.get(i + 1).start).lastIndexOf(newLine) + newLine.length();
				}
				if (endBody.equals(word.text)) {
					// The body ends at the start of the line holding endBody, so that line is
					// excluded. Only the first endBody counts.
					f.setBodyEndIdx(text.toString().substring(0,words.get(i).start).lastIndexOf(newLine) + newLine.length());
					break;
				}
			}
		}

		f.setConditionType("");

		// DO, DU and DW need a -900 line; without one the condition stays empty.
		if (index900 > 0) {
			if (startDO) {
				f.setConditionType(CONDITION_DO);
			}
			if (startDU) {
				f.setConditionType(CONDITION_DU);
			}
			if (startDW) {
				f.setConditionType(CONDITION_DW);
			}
		}
		// IT and the multiple-program kinds are set whether or not a -900 line exists.
		if (startIT) {
			f.setConditionType(CONDITION_IT);
		}
		if (startMP.length() > 0) {
			f.setConditionType(startMP);
		}

		// For these kinds the body stops at the 900 line instead of at the terminator.
		if ((startIT || startMP.length() > 0) && index900 > 0) {
			f.setBodyEndIdx(index900);
		}
		
		return f;
	}


	/**
	 * check if markAtEndOfLine system option is enabled. When true a mark will be set at the end of line if any, otherwise set in column 73.
	 * @return true if user want the mark at end of line if any, false to put it in col 73
	 */
	public static boolean markAtEndOfLine() {
		String result = System.getProperty("markAtEndOfLine");
		// An unset property means true. Any value other than exactly "true", even "TRUE", means
		// false.
		if (result != null && !"true".equals(result)) {
			return false;
		}
		return true;
	}	
	
	
	/**
	 * check if we can use macro virtual to generate
	 * @param controller
	 * @return true if the generation can use the virtual macro
	 */
	public static boolean isGenerationPossibleWithVirtualMacro(IController controller) {
		if (PacTool.isMacroVirtualEnabled()) {
			// An entity already generated with the virtual macro keeps using it, regardless of the
			// checks below.
			if (PacTool.isGenerationWithVirtualMacroAlreadyDone(controller)) {
				return true;
			}
			//not yet used the virtual macro to generate
			boolean continu = !PacTool.isEntityWithMigrationWarnings(controller) && PacTool.isPacbasePattern(controller);
			if(continu) {
				if (PacTool.isDephasedEntity(controller)) {
					return "true".equals(System.getProperty("inRppWksRegenTest"));
				}
				return true;
			}
		}
		return false;
	}


	/**
	 * detect if the program is a program eligible to the virtual macro
	 * @param controller
	 * @return true if it can be
	 */
	public static boolean isPacbasePattern(IController controller) {
		String pattern = controller.getTextProcessor().getGeneratedInfo().getProperty("pattern");
		if ("com.ibm.pdp.pacbase.batch".equals(pattern)
		  || "com.ibm.pdp.pacbase.dialog".equals(pattern)
		  || "com.ibm.pdp.pacbase.csclient".equals(pattern)
		  || "com.ibm.pdp.pacbase.csserver".equals(pattern)
		  || "com.ibm.pdp.pacbase.communicationmonitor".equals(pattern)
		  || "com.ibm.pdp.pacbase.folder".equals(pattern)
		  || "com.ibm.pdp.pacbase.server.it".equals(pattern)) {
			return true;
		}
		return false;
	}


	/**
	 * detect if the generation has already been done using the macro virtual
	 * @param controller
	 * @return true if it already has been
	 */
	public static boolean isGenerationWithVirtualMacroAlreadyDone(IController controller) {
		if (PacTool.isMacroVirtualEnabled()) {
			// A null controller counts as already done while the virtual macro is enabled.
			if (controller == null) {
				return true;
			}
			ITextProcessor tp = controller.getTextProcessor();
			return isGenerationWithVirtualMacroAlreadyDone(tp.getGeneratedInfo());
		}
		return false;
	}
	/**
	 * detect if the generation has already been done using the macro virtual
	 * @param genInfo
	 * @return true if it already has been
	 */
	public static boolean isGenerationWithVirtualMacroAlreadyDone(IGeneratedInfo genInfo) {
		if (PacTool.isMacroVirtualEnabled()
		&& "true".equals(genInfo.getProperty("MV"))) {
			return true;
		}
		return false;
	}
	
	/**
	 * detect if a generation is in progress
	 * @param genInfo
	 * @return true a generation is in progress
	 */
	public static boolean isGenerationWithVirtualMacroInProgress(IGeneratedInfo genInfo) {
		if (PacTool.isMacroVirtualEnabled()
		&& "true".equals(genInfo.getProperty("MVPROGRESS"))) {
			return true;
		}
		return false;
	}

	
	/**
	 * detect if a generated file has already been analyzed
	 * @param genInfo
	 * @return true if the process has already been done
	 */
	public static boolean isCobolValidated(IGeneratedInfo genInfo) {
		return "true".equals(genInfo.getProperty("DoNotAnalyze"));
	}
	
	/**
	 * Returns the first pattern matching the design file name
	 * @param re
	 * @return the first pattern with a generated cobol output, or null
	 */
	public static IPattern GetPatternFor(RadicalEntity re) {
		String designId = re.getDesignId(re.getProject());
		String fullDesignName = PdpTool.addRPPFolderToFileName(designId);
		String[] generators = GenerationManager.generatorsFor(fullDesignName);
		
		if (generators == null || generators.length == 0) {
			return null;
		}
		
		// Patterns are tried in generator order. The first one whose outputs include a .cbl
		// document is returned.
		for (int i = 0; i < generators.length; i++) {
			String patternName = generators[i];
			IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
			List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(designId, pattern);
			if (super_refs != null) {
				for (GenerationManager.SuperRef superRef : super_refs) {
					if (superRef.getDocumentId().endsWith(".cbl")) {
						return pattern;
					}
				}
			}
		}
		return null;
	}
	
	
	/**
	 * detect if a entity is dephased from RPW versionning view
	 * @param controller
	 * @return true if the generated resource needs a regeneration
	 */
	public static boolean isDephasedEntity(IController controller) {
		String logicalFileName = controller.getGenerationLink().getGenerationOutput().getLogicalFileName();
		// transform in URI
		String sourceFileName = GenerationManager.getFullPathFromGenerationOutput(controller);

		if(SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, sourceFileName)) {
			return true;
		}
		return false;
	}


	/**
	 * detect if the entity is with migration warnings
	 * @param controller
	 * @return true if it has migration warnings
	 */
	public static boolean isEntityWithMigrationWarnings(IController controller) {
		if (controller instanceof Controller
		&& ((Controller)controller).getMigrationWarnings() != null
		&& !((Controller)controller).getMigrationWarnings().getWarningsList().isEmpty()) {
			return true;
		}			
		return false;
	}
	

	/** 
	 * extract the full generated file name
	 * @param re
	 * @param pattern
	 * @param designFileName
	 * @return the full generated cobol file name
	 */
	public static String getFullGeneratedFileName(RadicalEntity re, IPattern pattern, String designFileName) {
		String designId = re.getDesignId(re.getProject());
		List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(designId, pattern);
		if (super_refs != null) {
			for (GenerationManager.SuperRef superRef : super_refs) {
				String uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId()); 
				if (uri.endsWith(".cbl")) { 
					return uri;
				}
			}
		}
		// Without a .cbl output, the name is computed from the design settings.
		return getFullCobolFileNameFromDesignFileName(re, designFileName);
	}

	/**
	 * returns true if the pattern macroVirtual is activated
	 * @return true if the virtual macro is enabled
	 */
	public static boolean isMacroVirtualEnabled() {
		// in RPP test mode or build environment, the "virtualMacro" property decides
		if (Util.isInRPPTestMode() || Util.isRPPBuildEnv()) {
			String isMacroVirtualForThisVersion = System.getProperty("virtualMacro");
			// An unset virtualMacro property counts as enabled. Outside test mode and the build
			// environment the feature is always enabled.
			if (isMacroVirtualForThisVersion == null
			|| "true".equals(isMacroVirtualForThisVersion)) {
				return true;
			}
			return false;
		}
		return true;
		
	}
	
	/**
	 * The expression spans three CR LF-separated lines: the function code line, any line, then the
	 * line with LV= and REF=USER.
	 */
	private static final Pattern patternUserService = Pattern.compile("(F[A-Z0-9]{4}).*\r\n.*\r\n.*(LV=[0-9]{2}).*(REF=USER[\\s]*[\\w]*)"); // e.g. F01AA ... LV=20  REF=USER name
	/**
	 * Holds one REF=USER service found in a macro, with its function and subfunction codes and its
	 * level.
	 */
	public static class UserService {
		public String designId;
		public String macroDesignId;
		public String function_code;
		public String function_ss_code;
		public String level;
		public String name;
	}
	/**
	 * search the user service defined in the macro
	 * @param cpLine
	 * @return all user services found
	 */
	public static List<UserService> searchUserServicesInMacroForCpLines(PacCPLine cpLine) {
		List<UserService> _userServices = new ArrayList<UserService>();
		
		PacMacro _pacMacro = (PacMacro) cpLine.getMacro();
		String _macroDesignId = _pacMacro.getDesignId(_pacMacro.getProject()).intern();
		String _designId = cpLine.getOwner().getDesignId(cpLine.getOwner().getProject()).intern();
		
		String _source = _pacMacro.getSource();
		for (Object param : cpLine.getParameters()) {
			PacMacroParameter macroParameter = (PacMacroParameter) param;
			// Every parameter id in the macro source is replaced by its value before matching.
			_source = _source.replace(macroParameter.getId(), macroParameter.getValue());
		}
		
		Matcher matcher = patternUserService.matcher(_source);
		while (matcher.find()) {
			UserService service = new UserService();
			// For example, F01AA gives function code 01 and subfunction code AA, and LV=20 gives
			// level 20.
			service.function_code = matcher.group(1).substring(1, 3);
			service.function_ss_code = matcher.group(1).substring(3, 5);
			service.level = matcher.group(2).substring(3, 5);
			service.name = matcher.group(3);
			// Only a name after a blank is kept, namely the text after the last blank. REF=USER
			// alone yields nothing.
			int idx = service.name.lastIndexOf(' ');
			if (idx > 0) {
				service.name = service.name.substring(idx+1).trim();
				service.designId = _designId;
				service.macroDesignId = _macroDesignId;
				if (service.name.length() > 0) {
					_userServices.add(service);	
				}
			}
		}
		return _userServices;
	}
	
	/**
	 * The match needs CR LF between the F80 code line and the !SQL line.
	 */
	private	static final Pattern pattern80EX = Pattern.compile("(F80[0-9A-Z]{2}).*\r\n.*\\!SQL.*[\\s]*\"(.*)[\\s]+(EX|[DPRC][0-9])[\\s]+(.*)\""); // e.g. F80A1 ... !SQL "D0 EX name"
	/**
	 * Holds one !SQL entry of an F80 function found in a macro.
	 */
	public static class SQL80EX {
		public String designId;
		public String macroDesignId;
		public String function_code;
		public String function_ss_code;
		public String name;
		public String segmentCode;
		public String extracCode;
	}
	
	/**
	 * search the 80EX defined in the macro
	 * @param cpLine
	 * @return all 80EX found
	 */
	public static List<SQL80EX> search80EXInMacroForCpLines(PacCPLine cpLine) {
		List<SQL80EX> _sql80EXs = new ArrayList<SQL80EX>();
		
		PacMacro _pacMacro = (PacMacro) cpLine.getMacro();
		String _macroDesignId = _pacMacro.getDesignId(_pacMacro.getProject()).intern();
		String _designId = cpLine.getOwner().getDesignId(cpLine.getOwner().getProject()).intern();
		
		String _source = _pacMacro.getSource();
		for (Object param : cpLine.getParameters()) {
			PacMacroParameter macroParameter = (PacMacroParameter) param;
			_source = _source.replace(macroParameter.getId(), macroParameter.getValue());
		}
		
		Matcher matcher = pattern80EX.matcher(_source);
		
		while (matcher.find()) {
			String name = matcher.group(4).trim();
			if (name.length() == 0) continue;
			
			SQL80EX sql80EX = new SQL80EX();
			sql80EX.designId = _designId;
			sql80EX.macroDesignId = _macroDesignId;
			sql80EX.function_code = matcher.group(1).substring(1, 3);
			sql80EX.function_ss_code = matcher.group(1).substring(3, 5);
			// For example, "D0 EX name" gives segment code D0, extraction code EX and name "name".
			// Matches with an empty name were skipped above.
			sql80EX.segmentCode = matcher.group(2).trim();
			sql80EX.extracCode = matcher.group(3).trim();
			sql80EX.name = name;
			
			_sql80EXs.add(sql80EX);
		}
		return _sql80EXs;
	}

	/**
	 * get start and end index of the logic of the function
	 * @return array of start and end index
	 */
	public static int[] getFunctionIndexes(String text) {
		// The result is {-1, -1} when the text is no recognised function.
		int[] result = new int[] {-1, -1};
		FunctionInformations fi = PacTool.getFunctionInformations(text);
		if (fi != null) {
			result[0] = fi.getBodyBeginIdx();
			result[1] = fi.getBodyEndIdx();
		}
		return result;
	}
	
	
	/**
	 * check if the OS is supported
	 */
	public static boolean isOsSupported() {
		return PdpConstants.IS_SUPPORTED_OS;
	}

	
	/**
	 * Returns the smaller of the two indexes found from beginningIndex on, or -1 when neither
	 * marker occurs. The index is that of the separator before the marker.
	 */
	public static int searchFirstSCHorSCBforCOA(String newLine, String text, int beginningIndex) {
		String sch = new StringBuilder(newLine).append("      *@SCH ").toString();
    	String scb = new StringBuilder(newLine).append("      *@SCB ").toString();
    	int indexsch = text.indexOf(sch, beginningIndex);
    	int indexscb = text.indexOf(scb, beginningIndex);

    	if (indexsch != -1) {
    		// return the first of @SCH and @SCB
    		if ( indexscb != -1 ) {
    			if ( indexscb < indexsch ) {
    	    		return indexscb;
    	    	}
		    	return indexsch;
    		} // else return @SCH
    		return indexsch;
    	} // else return @SCB
    	if ( indexscb != -1 ) {
    		return indexscb;
    	}
		return -1;
	}

	/**
	 * Returns the index of the separator before the next *!Y line, or -1 when there is none.
	 */
	private static int searchFirstYMpforCOA(String newLine, String text, int beginningIndex) {
		String ymp = new StringBuilder(newLine).append("      *!Y ").toString();
    	int indexymp = text.indexOf(ymp, beginningIndex);

    	if (indexymp != -1) {
    		return indexymp;
		}
		return -1;
	}
	/**
	 * Adds the missing 'COA' marks after the *!Y lines (for server patterns) and after the *@SCH/*@SCB lines.
	 * 
	 * @param _controller
	 */
	public static void CorrectC9FileIfNeeded(IController _controller) {
		String pattern = _controller.getTextProcessor().getGeneratedInfo().getProperty("pattern"); 
		// *!Y lines are corrected only for the two server patterns; *@SCH and *@SCB lines are
		// corrected for every pattern.
		if ("com.ibm.pdp.pacbase.csserver".equals(pattern) || "com.ibm.pdp.pacbase.server.it".equals(pattern)) {
			CorrectCOAInYMicroPattern(_controller);
		} 
		CorrectCOAInSCHorSCB(_controller);
	}

	/**
	 * Here we will search each COA to correct it if wrong
	 */
	public static void CorrectCOAInSCHorSCB(IController _controller) {
		
		String text = _controller.getTextProcessor().getText().toString();
		IEditTree tree = _controller.getTextProcessor().getEditTree();
    	
		StringBuilder result = new StringBuilder();
		int previousIndex = 0;
		int indexBeg = 0, indexEnd = 0;
		String newLine = PdpTool.determineDelimiterOfV2(text);
		int nlLength = newLine.length();
		
		// Markers are searched as a line separator, six blanks and then *@SCH or *@SCB, so the
		// index points at the separator before the marker line.
		indexBeg = searchFirstSCHorSCBforCOA(newLine, text, indexBeg);
    	while (indexBeg != -1 ) {

    		// indexEnd is the end of the marker line.
    		indexEnd = text.indexOf(newLine, indexBeg+nlLength);
    		
    		// Test if the line has not been generated
    		ITextNode node = tree.includingNode(indexEnd, indexEnd);
    		// A marker line inside a generated tag is skipped and the search moves on.
    		if (node!= null && node.isGeneratedTag()) {
    			indexBeg = searchFirstSCHorSCBforCOA(newLine, text, indexEnd);
    			continue;
    		}
    		
    		boolean found = false;
    		String tmpLine = null;
    		// find the first line of the function
    		do {
				// This steps forward line by line and stops at the first line with F in column 8.
				// found is set when seven blanks precede that F and column 13 holds a dash, as in
				// a labelled subfunction line.
				indexBeg = text.indexOf(newLine, indexEnd);
				indexEnd = text.indexOf(newLine, indexBeg+nlLength);
	    		indexBeg += nlLength;
				tmpLine = text.subSequence(indexBeg, indexEnd).toString();
				if (tmpLine.startsWith("       ") && tmpLine.length() > 12) {
					found = (tmpLine.charAt(7) == 'F' && tmpLine.charAt(12) == '-');//first character of the function
				}
			} while (!found && (tmpLine.length() < 8 || tmpLine.charAt(7) != 'F'));
    		
			// Lines of 72 characters or more already reach the mark area and are left as they are.
			if (indexEnd-indexBeg < 72) {
				// result collects the unchanged text between edits, and previousIndex is where the
				// next copy starts.
				result.append(text.subSequence(previousIndex, indexBeg));
				
				StringBuilder line = new StringBuilder(text.subSequence(indexBeg, indexEnd));
				// A period in column 17 closes a 9-character label in columns 8 to 16, such as
				// F05BB-900. Only such a line is padded with blanks to 72 and gets coa in columns
				// 73 to 75. Its right-margin marker is also removed.
				if (line.length() > 16 && line.charAt(16)=='.') {
					String etiquette = line.subSequence(7, 16).toString();// do not take first column
					removeWarningForThisMissingCOA(etiquette, _controller.getResourceName());
					while (line.length()<72) {
						line.append(" ");
					}
					line.append("coa");
				}
								
				line.append(newLine);
				result.append(line);
				// indexEnd moves past the separator appended to the line, so that separator is not
				// copied twice.
				indexEnd += nlLength; // for the replaced new line
				previousIndex = indexEnd;
			}
			
			indexBeg = searchFirstSCHorSCBforCOA(newLine, text, indexEnd);
    	}
    	// The text is replaced only when something changed. The tail after the last edit is
    	// appended first.
    	if (result.length() > 0) {
        	result.append(text.substring(previousIndex));
    		_controller.getTextProcessor().setText(result);
    	}
	}


	/**
	 * Here we will search each COA to correct it if wrong
	 */
	public static void CorrectCOAInYMicroPattern(IController _controller) {
		
		String text = _controller.getTextProcessor().getText().toString();
		_controller.getPattern();
		IEditTree tree = _controller.getTextProcessor().getEditTree();
    	
		StringBuilder result = new StringBuilder();
		int previousIndex = 0;
		int indexBeg = 0, indexEnd = 0;
		String newLine = PdpTool.determineDelimiterOfV2(text);
		int nlLength = newLine.length();
		
		indexBeg = searchFirstYMpforCOA(newLine, text, indexBeg);
    	while (indexBeg != -1 ) {
    		
    		indexEnd = text.indexOf(newLine, indexBeg+nlLength);
    		
    		// Test if the line has not been generated
    		ITextNode node = tree.includingNode(indexEnd, indexEnd);
    		
			// The line to mark is the one after the *!Y line. node was looked up at the end of the
			// *!Y line and decides the case of the mark.
			indexBeg = text.indexOf(newLine, indexEnd);
			indexEnd = text.indexOf(newLine, indexBeg+nlLength);
    		indexBeg += nlLength; // not enter the newLine
			
			if (indexEnd-indexBeg < 72) {
				result.append(text.subSequence(previousIndex, indexBeg));

				StringBuilder line = new StringBuilder(text.subSequence(indexBeg, indexEnd));

				int indexDot = line.indexOf(".");
				// The label runs from column 8 to the first period of the line.
				String etiquette = line.subSequence(7, indexDot).toString(); // do not take first column
				removeWarningForThisMissingCOA(etiquette, _controller.getResourceName());
				while (line.length()<72) {
					line.append(" ");
				}
				// upper case mark for a generated line, lower case otherwise
				if (node != null && node.isGeneratedTag()) {
					line.append("COA");		
				} else {
					line.append("coa");		
				}
				line.append(newLine);
				result.append(line);

				indexEnd += nlLength; // for the replaced new line
				previousIndex = indexEnd;
			}
			indexBeg = searchFirstYMpforCOA(newLine, text, indexEnd);
    	}
    	if (result.length() > 0) {
        	result.append(text.substring(previousIndex));
    		_controller.getTextProcessor().setText(result);
    	}
	}

	/**
	 * Seek for the marker corresponding to etiquette in filename and delete it
	 * @param etiquette
	 * @param fileName
	 */
	private static void removeWarningForThisMissingCOA(String etiquette, String fileName) {
		IFile f = PdpTool.getFile(fileName);
		try {
			// Depth 2 is IResource.DEPTH_INFINITE, and subtypes of the marker type are not
			// included. Only markers whose COA attribute equals the label are deleted.
			IMarker [] existingMarkers = f.findMarkers("com.ibm.pdp.pacbase.extension.organize.right_margin_problem_marker",
														false, 2);
			if(existingMarkers.length > 0) {
				for (int i = 0; i < existingMarkers.length; i++) {
					IMarker m = existingMarkers[i];
					Object o = m.getAttribute("COA");
					if (etiquette.equals(o)) {
						m.delete();
					}
				}
			}
		} catch (CoreException ce) {
			Util.rethrow(ce);
		}
	}

	/**
	 * Detect if generator parameter had option COPYRIGHT=IBM
	 * @param m
	 * @return true if an "O" line contains the option
	 */
	public static boolean isCOPIBMoption(PacLibrary m) {
		if (m.getGOLines() != null && m.getGOLines().size() > 0) {
			Iterator<?> i = m.getGOLines().iterator();
			while (i.hasNext()) {
				PacGLine gLine = (PacGLine) i.next();
				String gLineDesc = gLine.getDescription();
				// Only G lines of type O are checked, and the option may appear anywhere in the
				// description.
				if ("O".equals(gLine.getLineType()) && gLineDesc!=null && gLineDesc.contains(COPIBM)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * check if the line is a subfunction or a function comment
	 * 
	 * @param line line to be checked
	 * @return true if the line is a subfunction or function comment
	 */
	public static boolean isSubFunctionOrFunctionComment(String line) {
		// Column 7 holds * and column 8 holds N. A 5-character subfunction code puts its period in
		// column 13, and a 3-character function code in column 11. In both forms NOTE starts in
		// column 18, followed by " *".
		if (line.length() >= 23 && line.substring(6,8).equals("*N") && (line.substring(12,23).equals(".    NOTE *") || line.substring(10,23).equals(".      NOTE *"))) {
			return true;
		}
		
		return false;
	}

	/**
	 * Check if the line is a special positioning comment
	 * @param line line to be checked
	 * @param pattern the pattern used
	 * @param function the function the comment is located in
	 * @return true if the line is the special positioning comment, false otherwise
	 */
	public static boolean isSpecialPositioningComment(String line, String pattern, String function) {
		// This applies only to dialog and client patterns and to functions 20, 25, 30, 35, 60, 65
		// and 80, given as two-digit codes. The comment must start in column 7 with *@BEFORE,
		// *@AFTER or *@REPLACE.
		if (("com.ibm.pdp.pacbase.dialog".equals(pattern) || "com.ibm.pdp.pacbase.csclient".equals(pattern)) &&
			(function.equals("20") || function.equals("25") || function.equals("30") || function.equals("35") ||
			 function.equals("60") || function.equals("65") || function.equals("80")) &&
			(line.startsWith("*@BEFORE", 6) || line.startsWith("*@AFTER", 6) || line.startsWith("*@REPLACE", 6))) {
			
			return true;
		}
		return false;
	}
}
