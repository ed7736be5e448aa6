package com.ibm.pdp.framework.service;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesParser;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesResults;

import java.io.File;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Methods to run a generation or manage a Generation
 */
public class GenerationService
{
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Method that run a generation
	 * 
	 * @param designId
	 * @param patternId
	 * @param monitor
	 * @return result of the generation
	 */
	public static IGenResult generate(String designId, String patternId, IProgressMonitor monitor)
	{
		// Get the "runtime" path of the design id
		String generatorEntryPoint = PTModelService.getPath(designId).toString();

		// Generate the pattern
		return GenerationManager.generate(generatorEntryPoint, patternId,
				monitor == null ? new NullProgressMonitor() : monitor, null);
	}

	/**
	 * Method that return an engine tree for a specific source file
	 * 
	 * @param sourceFileName
	 * @return IEditTree
	 */
	public static IEditTree getEditTree(String sourceFileName)
	{
		// Returns early because new File(null) would throw NullPointerException in
		// normalizeFileName.
		if (sourceFileName == null)
			return null;

		IController _controler = getController(sourceFileName);

		if ((_controler != null) && _controler.getTextProcessor() != null)
		{
			return _controler.getTextProcessor().getEditTree();
		}
		return null;
	}

	/**
	 * Hook just before saving a resource. Parses the micro pattern and usage references of the generated output and
	 * stores them in the design link.
	 * 
	 * @param controler
	 */
	public static void hookJustBeforeSave(IController controler)
	{
		GenericMicroPatternsAndUsagesParser parser = new GenericMicroPatternsAndUsagesParser();
		GenericMicroPatternsAndUsagesResults results = null;

		String logicalFileName = null;
		// Any exception, including one from a missing generation output, is logged under the
		// skeleton framework bundle and swallowed, so the save continues. logicalFileName is still
		// null in the message if the lookup itself failed.
		try
		{
			logicalFileName = controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
			results = parser.parse(logicalFileName, controler, true);

		} catch (Exception e)
		{
			e.printStackTrace();
			String mess = "AbstractPacbasePattern.dealWithCrossReferences. Processing of " + logicalFileName + ". Error : "
					+ e.getMessage();
			Status status = new Status(IStatus.ERROR, "com.ibm.pdp.skeleton.framework", mess, e);
			Bundle bundle = Platform.getBundle("com.ibm.pdp.skeleton.framework");
			ILog log = Platform.getLog(bundle);
			log.log(status);
		}

		// After a failure the design link keeps its previous micro pattern and usage references.
		if (results != null)
		{
			controler.getDesignLink().setMicroPatternReferences(results.getMicroPatternRefs());
			controler.getDesignLink().setRubriquesUsagesReferences(results.getDetailedUsages());

		}
	}

	/**
	 * Method that return design id of source file
	 * 
	 * @param sourceFileName
	 * @return String
	 */
	public static String getDesignId(String sourceFileName)
	{
		if (sourceFileName == null)
			return null;

		IController _controler = getController(sourceFileName);
		if (_controler == null)
			return null;

		// gets link
		IDesignLink designLink = _controler.getDesignLink();
		if (designLink != null)
			return designLink.getFileId();
		else
			return null;

	}

	private static String normalizeFileName(String fileName)
	{
		// Backslashes become slashes after File.getPath, so "src\pgm\A.cbl" and "src/pgm/A.cbl"
		// both look up the same controller.
		return new File(fileName).getPath().replace('\\', '/');

	}

	private static IController getController(String sourceFileName)
	{
		String _sourceFileName = normalizeFileName(sourceFileName);
		
		IControllerFactory _factory = ControllerFactory.getInstance();
		// With no factory there is no controller, and callers get null.
		if (_factory == null)
			{
			return null;
			}
		return _factory.getController(_sourceFileName, false); 
	}


}
