/*
 * Upgrades a COBOL program's editor to code generated with virtual macros, after the user
 * confirms. It duplicates the current controller, plus any companion map controller found through
 * the generation outputs. The structure analysis must pass before anything else. It then finds an
 * SP macro call line in a screen or server design, optionally checks the affected workspace files
 * through the first registered edition control, and regenerates the duplicates under a progress
 * service. The user must accept a comparison of the new code with the in-memory code; only then
 * are the design and macro files changed, generation state ids rewritten, the duplicates installed
 * and the text listener moved to the new controller.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.ConsistencyCheckException;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGenerationContext;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerDialog;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerGeneric;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerServer;
import com.ibm.pdp.pacbase.generator.compare.GenerateCompareEditorInputForMV;
import com.ibm.pdp.pdpeditor.ControlOnEditionUtilities;
import com.ibm.pdp.pdpeditor.editor.interfaces.IControlOnEdition;
import com.ibm.pdp.pdpeditor.editor.interfaces.IPathResolution;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.ICompareUIConstants;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

public class OpenEditorVirtualMacroProcess 
{
	/**
	 * Controller of the open editor; its design id and pattern drive the lookups, and its text
	 * listener is removed at the very end.
	 */
	private Controller _controller;
	
	public OpenEditorVirtualMacroProcess(Controller controller)
	{
		_controller = controller;
	}

	/**
	 * Returns the duplicated COBOL controller that should back the editor from now on, or null
	 * when the upgrade was already done, was declined or failed. Every null return happens before
	 * the duplicates are installed and before the design is edited, so the order of the steps
	 * below matters.
	 */
	public IController execute()
	{
		//nothing to do if the generation with virtual macros has already been done
		if (PacTool.isGenerationWithVirtualMacroAlreadyDone(_controller))
		{
			return null;
		}
		
		//ask if the user validates the generation with MV
		if (!(askForGenerationUpgradeWithMV(true)))
		{
			return null;
		}
		
		//initialization of "return" application environment
		ControllerFactory factory = (ControllerFactory)ControllerFactory.getInstance();
		// All work is done on a duplicate; the original controller is only detached once every
		// check and the comparison have succeeded.
		Controller cblDuplicatedController = (Controller)factory.createDuplicatedControllerFrom(_controller);
		PacTool.CorrectC9FileIfNeeded(cblDuplicatedController);
		
		try
		{
			// A ConsistencyCheckException from the analysis stops the upgrade, and its message is
			// shown in an error dialog.
			doTheStructureControl(cblDuplicatedController);
		}
		catch (ConsistencyCheckException cce)
		{
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getShell(), Messages.Structure_Control_Failed, cce.getMessage());
			return null;
		}
		
		//search of the map controller, if any
		IController mapController = null;
		String designId = _controller.getDesignLink().getFileId();
		IPattern pattern = _controller.getPattern();
		List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(designId, pattern);
		Iterator<GenerationManager.SuperRef> iterator = super_refs.iterator();
		// Stops at the first super reference with the same pattern name whose generated document
		// resolves to a controller other than _controller; a match resolving to _controller itself
		// is reset to null and the search goes on.
		while (iterator.hasNext() && mapController==null)
		{
			GenerationManager.SuperRef superRef = iterator.next();
			if (superRef.getPatternName().equals(pattern.getName()))
			{
				String uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());
				mapController = factory.getController(designId, pattern.getName(), uri);
				if (mapController==_controller)
				{
					mapController = null;
				}
			}
		}
		
		IController mapDuplicatedController = null;
		if (mapController!=null)
		{
			mapDuplicatedController = factory.createDuplicatedControllerFrom(mapController);
		}
		
		//preparation of the files for generation
		ArrayList<IController> controllers = new ArrayList<IController>();
		controllers.add(cblDuplicatedController);
		// The map duplicate is added even when null, so the list always holds two entries.
		controllers.add(mapDuplicatedController);

		//search of the SP_Macro data in the COBOL program
		Iterator<IReference> referencesIterator = cblDuplicatedController.getGenerationLink().getSubReferences();
		// The design file name comes from the logical name carried by the duplicate's generation
		// sub-references, passed through PdpTool.addRPPFolderToFileName.
		String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);
		String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
		RadicalEntity re = (RadicalEntity)cblDuplicatedController.getPattern().getDesign(realFileName);
		PacCPLine cpLine = null;
		// Only screen and server designs are searched for CP lines; for any other entity cpLine
		// stays null.
		if (re instanceof PacScreenImpl || re instanceof PacServerImpl)
		{
			Iterator<?> cpList = null;
			if (re instanceof PacScreenImpl)
			{
				cpList = ((PacScreenImpl)re).getCPLines().iterator();
			}
			else
			{
				cpList = ((PacServerImpl)re).getCPLines().iterator();
			}
			String entityName = re.getName();
			while (cpList.hasNext())
			{
				Object obj = cpList.next();
				if (obj instanceof PacCPLine)
				{
					String name = ((PacCPLine)obj).getMacro().getName();
					// Takes the first CP line whose macro name starts with the entity name and
					// ends with "SP"; for an entity ABC, ABC01SP matches but XABCSP does not.
					if (name.startsWith(entityName)&&name.endsWith("SP"))
					{
						cpLine = (PacCPLine)obj;
						break;
					}
				}
			}
		}

		//controls on edition
		IControlOnEdition controlDuringCOBOLedition = null;
		IPath pathMacro = null;
		Set<IPathResolution> listOfFiles = new HashSet<IPathResolution>();
		// File checks run only when at least one edition control is registered; otherwise
		// listOfFiles stays empty and pathMacro stays null.
		if(!ControlOnEditionUtilities.GetSingleton().getControlOnEditions().isEmpty())
		{
			String cobolFileName = PacTool.getFullCobolFileNameFromDesignFileName(re, realFileName);
			// The COBOL source and the PDP file location derived from it are both checked, and the
			// map files are treated the same way when a map controller was found.
			listOfFiles.add(new PathResolutionImpl(new Path(PdpTool.computePdpFileLocationFromSourceFileLocation(cobolFileName))));
			listOfFiles.add(new PathResolutionImpl(new Path(cobolFileName)));
			if (mapController!=null)
			{
				String mapFileName = PacTool.getFullMapFileNameFromDesignFileName(re);
				listOfFiles.add(new PathResolutionImpl(new Path(mapFileName)));
				listOfFiles.add(new PathResolutionImpl(new Path(PdpTool.computePdpFileLocationFromSourceFileLocation(mapFileName))));
			}
			if (cpLine!=null)
			{
				listOfFiles.add(new PathResolutionImpl(new Path(realFileName)));
				String macroID = cpLine.getMacro().getDesignId(cpLine.getMacro().getProject());
				pathMacro = PTModelService.getPath(macroID);
				List<IPTReference>res = PTModelService.getReferences(macroID, 1);
				// The macro file is checked, and later deleted, only when the lookup returns
				// exactly one reference and its source id equals the logical design name;
				// otherwise pathMacro is cleared so the macro file is kept.
				if (res.size()==1 && logicalDesignName.equals(res.get(0).getSourceId()))
				{
					listOfFiles.add(new PathResolutionImpl(pathMacro));
				}
				else
				{
					pathMacro = null;
				}
			}
			
			// Only the first registered control is used, and preControl is called on the set
			// before filterFiles.
			controlDuringCOBOLedition = ControlOnEditionUtilities.GetSingleton().getControlOnEditions().get(0);
			controlDuringCOBOLedition.preControl(listOfFiles);
			Set<IPath> result = controlDuringCOBOLedition.filterFiles(listOfFiles);
			
			// Each returned path is listed on its own line in a yes/no question; answering no
			// aborts the upgrade.
			if (!result.isEmpty())
			{
				String message = "";
				for (IPath path : result)
				{
					message += "\r\n"+path.toString();
				}
				
				if (!(MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getShell(), Messages.Virtual_Macro_FilesAlreadyModified, Messages.bind(Messages.Virtual_Macro_FilesInOutgoing, message))))
				{
					return null;
				}
			}
		}
		
		//generation with virtual macro
		if(!generate(re, cblDuplicatedController.getPattern(), controllers, cpLine))
		{
			// Generation errors have already been reported to the user by generate.
			return null;
		}
		
		//show comparison tool
		if (!showCompareTool(cblDuplicatedController, _controller))
		{
			// The user rejected the comparison, so the design and files are left as they are.
			return null;
		}
		
		// listOfFiles is a HashSet, so the files are sorted by path string to give the stored list
		// a stable order before it goes into the text processor's global context.
		List<IPathResolution> allFiles = new ArrayList<IPathResolution>();
		allFiles.addAll(listOfFiles);
		Collections.sort(allFiles,
			    new Comparator<IPathResolution>()
			    {
					@Override
					public int compare(IPathResolution first, IPathResolution second)
					{
						return first.getPath().toString().compareTo(second.getPath().toString());
					}
			    }
			);
		
		((ITextProcessor)cblDuplicatedController.getTextProcessor()).getGlobalContext().put("LIST_OF_FILES_FOR_CONTROL", allFiles);
		
		//removing the CPLine from the design and deleting its macro file
		if (cpLine!=null)
		{
			// The same entity type test used when the CP line was found chooses the list it is
			// removed from.
			if (re instanceof PacScreenImpl)
			{
				((PacScreenImpl)re).getCPLines().remove(cpLine);
			}
			else
			{
				((PacServerImpl)re).getCPLines().remove(cpLine);
			}
			try
			{
				// The design is saved without the CP line. The macro file is deleted only when
				// pathMacro survived the reference check and RPP test mode is off. IOException and
				// CoreException are rethrown through Util.rethrow.
				re.save();
				if (pathMacro!=null)
				{
					IFile resource = ResourcesPlugin.getWorkspace().getRoot().getFile(pathMacro);
					if (!Util.isInRPPTestMode()) resource.delete(true, null);
				}
			}
			catch (IOException e)
			{
				Util.rethrow(e);
			}
			catch (CoreException e)
			{
				Util.rethrow(e);
			}
		}
		
		//final operations
		GenerationManager.removeReconciliationProblems(cblDuplicatedController.getTextProcessor());
		
		// The rank passed to modifyPDPfilesFor is "1" for the COBOL controller and "2" for the map
		// controller.
		modifyPDPfilesFor(cblDuplicatedController, re, "1");
		
		if (mapDuplicatedController!=null)
		{
			modifyPDPfilesFor(mapDuplicatedController, re, "2");	
		}
				
		((ControllerFactory)ControllerFactory.getInstance()).setUpNewController(cblDuplicatedController, true);
		// The COBOL duplicate is installed with true and the map duplicate with false.
		if (mapDuplicatedController!=null)
		{
			((ControllerFactory)ControllerFactory.getInstance()).setUpNewController(mapDuplicatedController, false);
		}
		
		// The listener moves from the old controller to the duplicate, so later text changes reach
		// the new editor link.
		_controller.getTextProcessor().removeTextChangeListener((EditorLink)_controller.getEditorLink());
		cblDuplicatedController.getTextProcessor().addTextChangeListener((EditorLink)cblDuplicatedController.getEditorLink());

    	return cblDuplicatedController;
	}

	/**
	 * Goes through each sub-reference of the controller's generation link. Entry-point references
	 * (relation name containing "entrypoint"), and references matching both the design's name and
	 * its logical file name, get the design's current state id. Those that already had a
	 * generation state id also get a new one computed from the design, pattern name and rank. All
	 * other references are left unchanged.
	 */
	private void modifyPDPfilesFor(IController controller, RadicalEntity re, String rank)
	{
		Iterator<IReference> subReferenceIterator = controller.getGenerationLink().getSubReferences();
		String logicalFileName = re.getDesignId(re.getProject());
		while (subReferenceIterator.hasNext())
		{
			IReference iReference = subReferenceIterator.next();
			String genStateId = iReference.getGenStateId();
			String relation = iReference.getRelationName();
			if (relation.contains("entrypoint"))
			{
				((Reference)iReference).setStateIdInternal(re.getStateId());
				if (genStateId!=null)
				{
					String newGenStateId = PdpPatternGenStatesExceptions.getGenStateId(re, controller.getPattern().getName(), true, null, rank);
					((Reference)iReference).setGenStateIdInternal(newGenStateId);
				}
			}
			else
			{
				if (iReference.getName().equals(re.getName()) && iReference.getLogicalFileName().equals(logicalFileName))
				{
					((Reference)iReference).setStateIdInternal(re.getStateId());
					if (genStateId!=null)
					{
						String newGenStateId = PdpPatternGenStatesExceptions.getGenStateId(re, controller.getPattern().getName(), true, null, rank);
						((Reference)iReference).setGenStateIdInternal(newGenStateId);
					}

				}
			}
		}
	}
	
	/**
	 * Picks the analyzer from the pattern name: the dialog analyzer for csclient and dialog
	 * patterns, the server analyzer for csserver, and the generic one otherwise. Errors surface as
	 * the ConsistencyCheckException that execute catches.
	 */
	private void doTheStructureControl(Controller controller)
	{
		CobolAnalyzerGeneric cag = null;
		String pattern = controller.getPattern().getName();
		if ("com.ibm.pdp.pacbase.csclient".equals(pattern) || "com.ibm.pdp.pacbase.dialog".equals(pattern))
		{
			cag = new CobolAnalyzerDialog();
		}
		else if ("com.ibm.pdp.pacbase.csserver".equals(pattern))
		{
			cag = new CobolAnalyzerServer();
		}
		else
		{
			cag = new CobolAnalyzerGeneric();
		}
		cag.analyze(controller.getTextProcessor(), controller);
	}
	
	/**
	 * With true, shows a yes/no question and returns the answer; with false, shows an information
	 * dialog and returns true. execute always passes true.
	 */
	private boolean askForGenerationUpgradeWithMV(boolean askQuestion)
	{
		if (askQuestion)
		{
			return MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getShell(), "", Messages.GENERATION_WITH_VIRTUAL_MACRO_QUESTION);
		}
    	MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getShell(), "", Messages.GENERATION_WITH_VIRTUAL_MACRO_INFO);
    	return true;
	}
	
	/**
	 * When the workbench is running, generation runs in the progress service on a forked,
	 * cancelable thread; otherwise it runs directly with a NullProgressMonitor. An
	 * InvocationTargetException is unwrapped to its cause before being rethrown. A status in state
	 * 1 counts as failure: its messages are joined one per line, shown in an error dialog, the
	 * error log is opened and false is returned.
	 */
	private boolean generate(RadicalEntity sharedInstance, IPattern pattern, List<IController> controllers, PacCPLine cpLine)
	{
		RunnableWithProgress genProcess = new RunnableWithProgress(sharedInstance, pattern, controllers, cpLine);
		
		try
		{
			if (PlatformUI.isWorkbenchRunning())
			{
				IProgressService ips = PlatformUI.getWorkbench().getProgressService();

				// Run the generation
				ips.run(true, true, genProcess);
			}
			else
			{
				genProcess.run(new NullProgressMonitor());
			}
		}
		catch (InvocationTargetException e)
		{
			Util.rethrow(e.getCause());
		}
		catch (InterruptedException interruptedException)
		{
			Util.rethrow(interruptedException);
		}
		// Retrieve status
		IGenStatus genStatus = genProcess.getStatus().getGenStatus();
		if (genStatus != null && genStatus.getState() == 1)
		{
			// Open errors dialog box
			Iterator<IStatusMessage> it = genStatus.getMessages();
			StringBuilder sb = new StringBuilder();
			while (it.hasNext())
			{
				IStatusMessage message = it.next();
				sb.append(message.getText());
				sb.append("\n");
			}
			Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageDialog.openError(parent, com.ibm.pdp.pacbase.generator.compare.Messages.GENERATION_FAILED, sb.toString());
			
			PdpTool.openErrorLog();
			
			//if something went wrong during the generation, we have to stop the whole process.
			return false;
		}
		return true;
	}
	
	/**
	 * Holds the generation inputs but keeps only the SP macro's name, not the CP line itself; the
	 * result is read through getStatus after run returns.
	 */
	private static class RunnableWithProgress implements IRunnableWithProgress
	{
		private IGenResult _result;
		private Object _design;
		private IPattern _pattern;
		private List<IController> _controllers;
		private String _cpLineName = null;
		
		public RunnableWithProgress(RadicalEntity design, IPattern pattern, List<IController> controllers, PacCPLine cpLine)
		{
			super();
			_design = design;
			_pattern = pattern;
			_controllers = controllers;
			if (cpLine!=null)
			{
				_cpLineName = cpLine.getMacro().getName();
			}
		}
		
		public void run(IProgressMonitor monitor) throws java.lang.reflect.InvocationTargetException, InterruptedException
		{
			if (_controllers!=null&&!_controllers.isEmpty())
			{
				_result = GenerationManager.generateWithOption(_controllers, _design, _pattern, monitor, new OpenEditorGenerationOptions(_cpLineName));
			}
			// The design reference is dropped after run whether or not generation took place.
			_design = null;
		}
		
		public IGenResult getStatus()
		{
			return _result;
		}
	}
	
	/**
	 * TRANSFORM_TO_VIRTUAL_MACRO and SAVE_DESIGN_FILE_AT_END are always set to "true"; the SP
	 * macro name is added under DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE only when a CP line
	 * was found.
	 */
	private static class OpenEditorGenerationOptions implements IGenerationContext
	{
		public Map<String, Object> getGenerationProperties()
		{
			return properties;
		}

		Map<String, Object> properties = new HashMap<String, Object>();
		
		public OpenEditorGenerationOptions(String macroName)
		{
			super();
			initializeProperties(macroName);
		}
		
		private void initializeProperties(String macroName)
		{
			properties.put("TRANSFORM_TO_VIRTUAL_MACRO", "true");
			properties.put("SAVE_DESIGN_FILE_AT_END", "true");
			if (macroName!=null)
			{
				properties.put("DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE", macroName);
			}
		}
	}
	
	/**
	 * Pairs a workspace path with a server value that starts as UNKNOWN and can be replaced
	 * through setServerValue.
	 */
	private class PathResolutionImpl implements IPathResolution
	{
		private ServerValue _serverValue = ServerValue.UNKNOWN;
		private IPath _path = null;
		
		public PathResolutionImpl()
		{
			
		}
		
		public PathResolutionImpl(IPath path)
		{
			this();
			_path = path;
		}
		
		public PathResolutionImpl(IPath path, ServerValue value)
		{
			this(path);
			_serverValue = value;
		}
		
		@Override
		public ServerValue getServerValue()
		{
			return _serverValue;
		}

		@Override
		public void setServerValue(ServerValue value)
		{
			_serverValue = value;
		}

		@Override
		public IPath getPath()
		{
			return _path;
		}
	}

	/**
	 * Shows both sides read-only with the common ancestor ignored, left labelled as memory code
	 * and right as locally generated. Returns false only when the comparison produced a result and
	 * the user did not validate it; a null comparison result counts as accepted.
	 */
	private boolean showCompareTool(IController cblDuplicatedController, IController cblSourceController)
	{
		//configure and open the dialog box
		CompareConfiguration compConf = new CompareConfiguration()
		{
			@Override
			public String getLeftLabel(Object element)
			{
				return com.ibm.pdp.pacbase.generator.compare.Messages.GenerateAndCompare_Memory_code;
			}

			@Override
			public String getRightLabel(Object element)
			{
				return com.ibm.pdp.pacbase.generator.compare.Messages.GenerateAndCompare_Local_generated;
			}

			@Override
			public boolean isRightEditable()
			{
				return false;
			}

			@Override
			public boolean isLeftEditable()
			{
				return false;
			}
		};

		compConf.setProperty(ICompareUIConstants.PROP_IGNORE_ANCESTOR, new Boolean(true));

		GenerateCompareEditorInputForMV gcei = new GenerateCompareEditorInputForMV(compConf, cblDuplicatedController, cblSourceController, true);
		CompareUI.openCompareDialog(gcei);
		
		if (gcei.getCompareResult()!=null)
		{
			if(!gcei.isValidateByUser())
			{
				return false;
			}
		}
		
		return true;
	}
}
