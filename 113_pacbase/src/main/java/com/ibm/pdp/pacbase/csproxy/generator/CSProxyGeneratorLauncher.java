/*
 * Supplies the proxy-specific pieces that the common Pacbase generator launcher asks for: a
 * display name, the generation header, the generator object and the converter settings. The
 * generator object is a ProxyGeneration built from the server, a destination and the pattern name.
 * getLogicalCobolFileNameFromDesign works out the target project and folder of the generated file.
 * It tries the server's proxy settings first, then those of its dialog server, then the library
 * generation parameters, and last the server's own project and package. Every method that casts
 * the entity expects a PacServer.
 */
package com.ibm.pdp.pacbase.csproxy.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationTargetUtil;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.generate.dialogServer.generate.ProxyGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

/**
 * Generator launcher specific to CSProxy
 */
public class CSProxyGeneratorLauncher extends CommonPacGeneratorLauncher {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2015, 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * To create a new generator launcher for the given pattern
	 * @param patternName
	 */
	public CSProxyGeneratorLauncher (String patternName) { // CSProxy
		super(patternName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher#getName()
	 */
	public String getName ()
	{
		return "Cobol EBusiness Server Generator"; // CSProxy
	}

	/**
	 * get the pac generation header associated to the radical entity
	 * @param re
	 * @return PacGenerationHeader
	 */
	public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
		// Only a PacServer yields a header; any other entity gives null.
		if (re instanceof PacServer)
			return ((PacServer) re).getGenerationHeader();
		return null;
	}

	/**
	 * create a new proxy generator for the radical entity
	 * @param re
	 * @param destination
	 * @return IPacbaseGeneration
	 */
	public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
		// The entity is cast without a check, so callers must pass a PacServer.
		return new ProxyGeneration((PacServer) re, destination, _patternName); // CSProxy
	}

	/**
	 * Get Logical COBOL file Name From Design
	 * @param re
	 * @return String
	 */
	public String getLogicalCobolFileNameFromDesign(RadicalEntity re) {

		// Same precondition as the generator factory: re must be a PacServer.
		PacServer pacServer = (PacServer) re;
		String targetProject = null;
		String targetFolder = null;

		String sourceName = re.getName();
		// A value that is null or only whitespace counts as unset, so the dialog server's setting
		// is tried next.
		if (pacServer.getProxyProject() != null && pacServer.getProxyProject().trim().length() > 0)
			targetProject = pacServer.getProxyProject();
		else {
			PacDialogServer dialog = pacServer.getDialog();
			if (dialog.getProxyProject() != null && dialog.getProxyProject().trim().length() > 0)
				targetProject = dialog.getProxyProject();
		}
		if (pacServer.getProxyFolder() != null && pacServer.getProxyFolder().trim().length() > 0)
			targetFolder = pacServer.getProxyFolder();
		else {
			PacDialogServer dialog = pacServer.getDialog();
			if (dialog.getProxyFolder() != null && dialog.getProxyFolder().trim().length() > 0)
				targetFolder = dialog.getProxyFolder();
		}
		// The library lookup runs only when neither the server nor the dialog gave a value, and it
		// may itself return null or empty.
		if (targetProject == null)
			targetProject = PacGenerationTargetUtil.getLibraryProjectName(re, pacServer.getGenerationParameter(),
					"com.ibm.pdp.pacbase.csproxy", 1); // CSProxy
		if (targetFolder == null)
			targetFolder = PacGenerationTargetUtil.getLibraryFolderName(re, pacServer.getGenerationParameter(),
					"com.ibm.pdp.pacbase.csproxy", 1); // CSProxy
		// Last fallback is the server's own project; for example, with blank proxy projects and an
		// empty library result, the server's project is used.
		if (targetProject == null || targetProject.length() == 0) {
			targetProject = pacServer.getProject();
		}
		// Likewise the folder falls back to the server's package.
		if (targetFolder == null || targetFolder.length() == 0) {
			targetFolder = pacServer.getPackage();
		}

		return PacTool.getLogicalFileNameFromDesign(re, targetProject, targetFolder, sourceName);
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher#initPacConverter(com.ibm.pdp.pacbase.PacbaseGenInfoConverter)
	 */
	protected void initPacConverter (PacbaseGenInfoConverter pacConverter) {
		// Tag ends go after the end of line, sequence numbers are ignored, and lines are not cut
		// at column 72.
		pacConverter.setMoveTagEndAfterEol(true);
		pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Ignore);
		pacConverter.setCutAtColumn72(false);
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher#isVirtualMacroProcess()
	 */
	public VirtualMacroProcess isVirtualMacroProcess() {
		return VirtualMacroProcess.NONE;
	}
}
