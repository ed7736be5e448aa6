package com.ibm.pdp.references.entityduplication;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.framework.util.CharsetUtil;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.references.ReferencesPlugin;
import com.ibm.pdp.references.entityduplication.service.IDuplicateSourceCodeExtension;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class DuplicationWizard extends Wizard
{
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp 2014, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    private static String DUPLICATION_WIZARD_TITLE = Messages.DuplicationWizard_DUPLICATION_WIZARD_TITLE;
    private static String DESIGN_ENTITY_DUPLICATION = Messages.DuplicationWizard_DESIGN_ENTITY_DUPLICATION;

    private IWizardPage _duplicationWizardPage;
    private PTElement _element2Duplicate;
    private DuplicationData _duplicationData;
    private boolean _isLogicalMode = false;
    private boolean _isMapToGenerate = false;
    private String _designStateID;
    private RadicalEntity _designInstance;

    private static String CR = System.getProperty("line.separator"); //$NON-NLS-1$
    private static String SLASH = "/"; //$NON-NLS-1$
    private static String CBL_EXT = ".cbl"; //$NON-NLS-1$
    private static String EMPTY_STR = ""; //$NON-NLS-1$

    private String _newCblFileName;
    private String _newCblpdpFileName;
    private String _mapExtension;

    public DuplicationWizard(PTElement element2Duplicate)
    {
        setWindowTitle(DUPLICATION_WIZARD_TITLE);
        _element2Duplicate = element2Duplicate;
        _duplicationData = new DuplicationData();
    }

    @Override
    public void addPages()
    {
        // The page is built once and reused if addPages is called again.
        if (_duplicationWizardPage == null)
        {
            _duplicationWizardPage = new DuplicationWizardPage(DESIGN_ENTITY_DUPLICATION, _element2Duplicate, _duplicationData);
        }
        addPage(_duplicationWizardPage);
    }

    @Override
    public boolean canFinish()
    {
        if (_duplicationWizardPage.isPageComplete())
        {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean createNecessaryCBLFolders()
    {
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        String foldersChain = _duplicationData.getNewCobolFolder();
        if (foldersChain.isEmpty())
        {
            return true;
        }
        String[] segments = foldersChain.split(SLASH);
        String currentFolderChain = EMPTY_STR;
        try
        {
            for (String aSegment : segments)
            {
                currentFolderChain += SLASH + aSegment;
                IFolder aFolder = root.getFolder(new Path(_duplicationData.getNewCobolProject() + currentFolderChain));
                if (!aFolder.exists())
                {
                    aFolder.create(false, true, null);
                }
            }
            return true;
        }
        catch (Exception e)
        {
            Util.rethrow(e);
        }
        return true;
    }

    private boolean createNecessaryPDPFolders(String pdpFileName)
    {
        String foldersChain = _duplicationData.getNewCobolFolder();
        if (foldersChain.isEmpty())
        {
            return true;
        }
        String cblpdp = PdpPathService.getMetaPdpRootFolder(_duplicationData.getNewCobolProject());
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        IFolder cblpdpfolder = root.getFolder(new Path(_duplicationData.getNewCobolProject() + SLASH + cblpdp));


        try
        {
            if (!cblpdpfolder.exists())
            {
                cblpdpfolder.create(false, true, null);
            }

            String[] segments = foldersChain.split(SLASH);
            String currentFolderChain = SLASH + cblpdp;
            for (String aSegment : segments)
            {
                currentFolderChain += SLASH + aSegment;
                IFolder aFolder = root.getFolder(new Path(_duplicationData.getNewCobolProject() + currentFolderChain));
                if (!aFolder.exists())
                {
                    aFolder.create(false, true, null);
                }
            }
            return true;
        }
        catch (Exception e)
        {
            Util.rethrow(e);
        }
        return true;
    }

    /**
     * Full duplication runs when both the new Cobol project and the new Cobol name are filled in.
     * The order is fixed. duplicateDesign sets _designInstance and _designStateID, duplicateCobol
     * sets _newCblFileName, duplicateCblpdp needs the state id, and generation needs all of them.
     * Returns false only when the design duplication returns false.
     */
    @Override
    public boolean performFinish()
    {
        @SuppressWarnings("unused")
        long t1 = System.currentTimeMillis();
        @SuppressWarnings("unused")
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        // Runs before duplicateDesign, which changes the project, name and package of the loaded
        // entity.
        determineIfMapIsToGenerate();
        /*
         * When both the new Cobol project and the new Cobol name are filled in, the design,
         * the Cobol file and its .cblpdp file are duplicated and the new Cobol is generated.
         * Otherwise only the design entity is duplicated.
         */
        
        if (! _duplicationData.getNewCobolProject().isEmpty() && ! _duplicationData.getNewCobolName().isEmpty())
        {
            // Logical mode ends up as "Y" in the .cblpdp logical_package attribute; an absolute
            // Cobol file name switches it off.
            _isLogicalMode = true;
            if (_duplicationData.isCobolFileNameAbsolute())
            {
                _isLogicalMode = false;
            }


            boolean designDuplicated = duplicateDesign();
            if (designDuplicated == false)
            {
                return false;
            }

            duplicateCobol();
            duplicateCblpdp();

            String newDesign = SLASH + _duplicationData.getNewDesignProject() + SLASH + _duplicationData.getNewDesignFolder() + SLASH
                    + _duplicationData.getNewDesignName();
            String realFileName = PdpTool.addRPPFolderToFileName(newDesign);
            realFileName += "." + _element2Duplicate.getDocument().getType(); //$NON-NLS-1$

            MetadataService.getId(_duplicationData.getNewDesignProject(), _duplicationData.getNewDesignFolder(),
                    _duplicationData.getNewDesignName(), null, _element2Duplicate.getDocument().getType());


            // Lancer generation
            
            List<String> patternsUsed = _duplicationData.getPatternsUsed();
            // With patterns chosen in the page, each is generated against the new Cobol file;
            // otherwise a single pattern is derived from the entity type.
            if (patternsUsed.size() != 0)
            {
                List<IGenStatus> failedGeneration = new ArrayList<IGenStatus>();
                // Iterate over pattern list
                for (String pattern : patternsUsed)
                {
                    List<IController> controllers = new ArrayList<IController>();
                    IController contr = ControllerFactory.getInstance().getController(_newCblFileName);
                    controllers.add(contr);

                    IPattern ipattern = PdpPatternManager.getPdpPattern(pattern);
                    IGenResult result = GenerationManager.generate(controllers, _designInstance, ipattern, null, null);
                    // Only state 1 counts as a failure; the messages of all failed runs are joined
                    // into one log entry and one dialog.
                    if (result.getGenStatus().getState() == 1)
                    {
                        failedGeneration.add(result.getGenStatus());
                    }
                }

                if (failedGeneration.size() != 0)
                {
                    StringBuilder sb = new StringBuilder();
                    for (IGenStatus iGenStatus : failedGeneration)
                    {
                        Iterator<IStatusMessage> messages = iGenStatus.getMessages();
                        while (messages.hasNext())
                        {
                            IStatusMessage statusMessage = messages.next();
                            sb.append(statusMessage.getText());
                            sb.append("\r\n"); //$NON-NLS-1$
                        }
                    }
                    String errorMessage = sb.toString();
                    String title = Messages.GENERATION_PROCESS;
                    PdpTool.logErr(ReferencesPlugin.getDefault(), "com.ibm.pdp.references", errorMessage); //$NON-NLS-1$
                    MessageDialog.openError(null, title, errorMessage);
                    PdpTool.openErrorLog();
                }
            }
            else
            {
                // Generate pattern of the current entity
                String patternName = getPatternOfCurrentEntity();
                List<IController> controllers = new ArrayList<IController>();
                IController contr = ControllerFactory.getInstance().getController(_newCblFileName);
                controllers.add(contr);

                IPattern ipattern = PdpPatternManager.getPdpPattern(patternName);
                IGenResult genResult = GenerationManager.generate(controllers, _designInstance, ipattern, null, null);
                if (genResult.getGenStatus().getState() == 1)
                {
                    StringBuilder sb = new StringBuilder();

                    Iterator<IStatusMessage> messages = genResult.getGenStatus().getMessages();
                    while (messages.hasNext())
                    {
                        IStatusMessage statusMessage = messages.next();
                        sb.append(statusMessage.getText());
                        sb.append("\r\n"); //$NON-NLS-1$
                    }
                    String errorMessage = sb.toString();
                    String title = Messages.GENERATION_PROCESS;
                    PdpTool.logErr(ReferencesPlugin.getDefault(), "com.ibm.pdp.references", errorMessage); //$NON-NLS-1$
                    MessageDialog.openError(null, title, errorMessage);
                    PdpTool.openErrorLog();
                }  
            }

            // Runs after generation and needs _newCblFileName set by duplicateCobol.
            duplicateSourceCodeExtension();  

            
            @SuppressWarnings("unused")
            long t2 = System.currentTimeMillis();
        }
        else
        // only the design is duplicated
        {  
            return duplicateDesign();
        }
        return true;
    }
    
    /**
     * Each registered IDuplicateSourceCodeExtension for the old Cobol file's extension copies its
     * own data. The same then happens for the map when the screen is generated with a map.
     */
    private void duplicateSourceCodeExtension()
    {
        /*
         * Duplicate source code extension files
         */
        IFile newFile = PdpTool.getFile(_newCblFileName);
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        // Strips the workspace location from the OS path to get a workspace path: "/ws" +
        // "/P/F/N.cbl" gives "/P/F/N.cbl".
        String oldCobolName = getOldCobolOSFileName().substring(root.getLocation().toString().length());
        IFile oldFile = PdpTool.getFile(oldCobolName);

        List<IDuplicateSourceCodeExtension> duplicateSourceCodeExtensions = ReferencesPlugin.getDuplicateSourceCodeExtensions(oldFile.getFileExtension());
        if (duplicateSourceCodeExtensions != null && (!duplicateSourceCodeExtensions.isEmpty()))
        {
            for (IDuplicateSourceCodeExtension codeExtension : duplicateSourceCodeExtensions)
            {
                codeExtension.duplicateSourceCode(oldFile, newFile);
            }
        }
        /*
         * Duplicate Map if screen type was identified at the beginning of performFinish() operation
         */
        if (_isMapToGenerate)
        {
            /*
             * Construct new and old map file names
             */
            String newMapFileName = ('/'
                    + _duplicationData.getNewMapProject() + '/'
                    + _duplicationData.getNewMapFolder() + '/'
                    + _duplicationData.getNewMapName() + '.'
                    + _mapExtension);
            String oldMapFileName = ('/' + _duplicationData.getOldMapProject() + '/'
                    + _duplicationData.getOldMapFolder() + '/'
                    + _duplicationData.getOldMapName() + '.'
                    + _mapExtension);

            /*
             * Map may not exist so we have to wrap getFile operation.
             */
            {
                oldFile = null;
                // try && catch stuff to avoid map not exits exception
                try
                {
                    // An IllegalArgumentException from getFile leaves oldFile null, and the map
                    // step is skipped.
                    oldFile = PdpTool.getFile(oldMapFileName);
                }
                catch (IllegalArgumentException e)
                {
                    // the map is left undefined
                }
            }
            if (oldFile == null)
            {
                return;
            }
            newFile = PdpTool.getFile(newMapFileName);
            duplicateSourceCodeExtensions = ReferencesPlugin.getDuplicateSourceCodeExtensions(oldFile.getFileExtension());
            if (duplicateSourceCodeExtensions != null && (!duplicateSourceCodeExtensions.isEmpty()))
            {
                for (IDuplicateSourceCodeExtension codeExtension : duplicateSourceCodeExtensions)
                {
                    codeExtension.duplicateSourceCode(oldFile, newFile);
                }
                return;
            }
        }
    }

    /**
     * Loads the entity from its document, gives it the new project, name and package, and saves
     * it. For screens and servers, the CP line macro named <old name>SP is renamed to <new
     * name>SP, its source adjusted and saved, and then re-resolved by the new name. Returns true
     * whenever it reaches its end.
     */
    private boolean duplicateDesign()
    {
        /* The metadocument of the old design entity. */
        Document metaDocument = _element2Duplicate.getDocument();

        /* Loads the old design entity. */
        RadicalEntity clone = PTResourceManager.loadResource(metaDocument);
        
        /* If the old design entity is a screen or a server, we must check the presence of the expert case. 
         * If the expert case is OK, then duplicate the SP macro.
         */
        if (clone instanceof PacScreen || clone instanceof PacServer)
        {
            Iterator<?> iter;
            if (clone instanceof PacScreen)
            {
                iter = ((PacScreen) clone).getCPLines().iterator();
            }
            else
            {
                iter = ((PacServer) clone).getCPLines().iterator();
            }
            while (iter.hasNext())
            {
                Object object = iter.next();
                if (object instanceof PacCPLine)
                {
                    PacCPLine cpLine = (PacCPLine) object;
                    /* The SP macro which we have to duplicate. */
                    PacStructuredLanguageEntity sle = cpLine.getMacro();
                    /* If the SP macro name is <OLD_SCREEN_NAME>SP then duplicate it as <NEW_SCREEN_NAME>SP. */
                    if (sle.getName().equals(clone.getName() + "SP"))//$NON-NLS-1$ 
                    {
                        sle.setName(_duplicationData.getNewDesignName() + "SP");//$NON-NLS-1$ 
                        /* The duplicated SP macro won't be in memory. We use the old to modify the source and save it. */
                        if (sle instanceof PacMacro)
                        {
                            PacMacro pacMacro = ((PacMacro) sle);
                            String source = pacMacro.getSource();
                            // Design names need at least two characters; the screen code is the
                            // name minus its first two, e.g. "S1AB01" gives "AB01".
                            String oldScreenCode = clone.getName().substring(2);
                            String newScreenCode = _duplicationData.getNewDesignName().substring(2);
                            String modifiedSource = modifySourceCode(source, oldScreenCode, newScreenCode);
                            // setSource is called only when the text actually changed.
                            if (!modifiedSource.equals(source))
                            {
                                pacMacro.setSource(modifiedSource);
                            }
                        }
                        /* Save modified source. */
                        try
                        {
                            sle.save();
                        }
                        catch (IOException e)
                        {
                            Util.rethrow(e);
                        }
                        /* Set the modified macro to the CP line of the duplicated screen. */
                        sle = (PacStructuredLanguageEntity) PTModelService.resolveResource(clone.getProject(), clone.getPackage(), _duplicationData.getNewDesignName()
                                + "SP", "pacmacro"); //$NON-NLS-1$ //$NON-NLS-2$
                        cpLine.setMacro(sle);
                    }
                }
            }
        }
        /*
         * Change project, name and folder
         */
        clone.setProject(_duplicationData.getNewDesignProject());
        clone.setName(_duplicationData.getNewDesignName());
        clone.setPackage(_duplicationData.getNewDesignFolder());

        // The program ID is the new Cobol name when given, else the new design name.
        String programID = _duplicationData.getNewDesignName();
        if (!_duplicationData.getNewCobolName().isEmpty())
        {
            programID = _duplicationData.getNewCobolName();
        }
        /* find the library of the new design project */
        PacLibrary newLib = searchPacLibrary(_duplicationData.getNewDesignProject());

        /* ----------------- --- PROGRAM ID --- ------------------------- */
        if (clone instanceof PacProgram)
        {
            PacProgram pgm = (PacProgram) clone;
            pgm.setGenerationParameter(newLib);
            pgm.setProgramID(programID);
            pgm.setCobolProject(_duplicationData.getNewCobolProject());
            pgm.setCobolFolder(_duplicationData.getNewCobolFolder());
        }
        else
            /* ----------------- --- CLIENT SCREEN --- ------------------- */
            if (clone instanceof PacScreen)
            {
                PacScreen screen = (PacScreen) clone;
                screen.setGenerationParameter(newLib);
                screen.setProgramExternalName(programID);
                screen.setScreenExternalName(_duplicationData.getNewMapName());
                screen.setCobolProject(_duplicationData.getNewCobolProject());
                screen.setCobolFolder(_duplicationData.getNewCobolFolder());
            }
            else
                /* ----------------- --- SERVER --- ------------------------- */
                if (clone instanceof PacServer)
                {
                    PacServer server = (PacServer) clone;
                    server.setGenerationParameter(newLib);
                    server.setProgramExternalName(programID);
                    server.setServerExternalName(_duplicationData.getNewMapName());
                    server.setCobolProject(_duplicationData.getNewCobolProject());
                    server.setCobolFolder(_duplicationData.getNewCobolFolder());
                }
                else
                    /* ----------------- --- COMUNICATION MONITOR --- ----------- */
                    if (clone instanceof PacCommunicationMonitor)
                    {
                        PacCommunicationMonitor communicationMonitor = (PacCommunicationMonitor) clone;
                        communicationMonitor.setGenerationParameter(newLib);
                        communicationMonitor.setExternalName(programID);
                        communicationMonitor.setCobolProject(_duplicationData.getNewCobolProject());
                        communicationMonitor.setCobolFolder(_duplicationData.getNewCobolFolder());
                    }
                    else
                        /* ----------------- --- FOLDER --- ------------------------- */
                        if (clone instanceof PacFolder)
                        {
                            PacFolder folder = (PacFolder) clone;
                            folder.setGenerationParameter(newLib);
                            folder.setExternalName(programID);
                            folder.setCobolProject(_duplicationData.getNewCobolProject());
                            folder.setCobolFolder(_duplicationData.getNewCobolFolder());
                        }

        /*
         * Change alias from extensions
         */
        Iterator<?> extensions = clone.getExtensions().iterator();
        while (extensions.hasNext())
        {
            RadicalEntityExtension extension = (RadicalEntityExtension) extensions.next();
            // Only non-empty aliases are renamed; empty ones stay empty.
            if (extension.getAlias().length() > 0)
            {
                extension.setAlias(_duplicationData.getNewDesignName());
            }
        }
        /*
         * The state id of the original entity becomes the master state id
         */
        clone.setMasterStateId(metaDocument.getStateId());
        /*
         * Save element
         */
        try
        {
            clone.save();
        }
        catch (IOException e)
        {
            Util.rethrow(e);
        }

        // Kept for the entry point timestamp in modifyEntryPoint and for generation.
        _designStateID = clone.getStateId();
        _designInstance = clone;

        return true;
    }

    /**
     * The library name is the text after the last dot of the project name: "a.b.LIB" gives "LIB".
     * The project itself is tried first, then each project from PTNature.getPaths in order,
     * skipping names without a dot. Returns null when none is found.
     */
    private static PacLibrary searchPacLibrary(String newProject)
    {
        if (newProject == null)
        {
            return null;
        }

        String pacLibraryName = null;
        int dotIndex = newProject.lastIndexOf('.');
        if (dotIndex != -1)
        {
            pacLibraryName = newProject.substring(dotIndex + 1);
        }

        // For a project name without a dot, pacLibraryName is still null here.
        PacLibrary libraryFromDisk = (PacLibrary) PTModelService.getResource(newProject, "", pacLibraryName, "paclibrary"); //$NON-NLS-1$ //$NON-NLS-2$
        if (libraryFromDisk != null)
        {
            return libraryFromDisk;
        }
        else
        {
            List<String> paths = PTNature.getPaths(newProject);
            for (String project : paths)
            {
                pacLibraryName = null;
                dotIndex = project.lastIndexOf('.');
                if (dotIndex != -1)
                {
                    pacLibraryName = project.substring(dotIndex + 1);
                }
                if (pacLibraryName != null)
                {
                    libraryFromDisk = (PacLibrary) PTModelService.getResource(project, "", pacLibraryName, "paclibrary"); //$NON-NLS-1$ //$NON-NLS-2$
                    if (libraryFromDisk != null)
                    {
                        return libraryFromDisk;
                    }
                }
            }
        }
        return libraryFromDisk;
    }

    /**
     * Rewrites an SP macro source for a new screen code in one left-to-right pass. Two kinds of
     * hit are replaced. The first is "PR-xx-", where xx is the old code's last two characters, and
     * only when they differ from the new code's. The second is the whole old code when it sits as
     * "I-<code>-" or "O-<code>-". Example: old "AB01", new "AB02", pattern "PR-01-"; "I-AB01-X
     * PR-01-Y AB01" becomes "I-AB02-X PR-02-Y AB01", and the bare trailing code is kept.
     */
    private String modifySourceCode(String source, String oldScreenCode, String newScreenCode)
    {
        /*
         * If one of the given parameters is empty or null, the returned result is the given source.
         */
        if (source == null || source.length() == 0 ||
                oldScreenCode == null || oldScreenCode.length() == 0 ||
                newScreenCode == null || newScreenCode.length() == 0)
        {
            return source;
        }
        /*
         * The two last characters of the given screen codes.
         */
        String oldTwoLastCharactersScreenCode = oldScreenCode.substring(oldScreenCode.length() - 2);
        String newTwoLastCharactersScreenCode = newScreenCode.substring(newScreenCode.length() - 2);
        /*
         * Search for occurrences of "PR-<oldTwoLastCharactersScreenCode>-" if the oldTwoLastCharactersScreenCode is different 
         * from the newTwoLastCharactersScreenCode.
         */
        String patternToFind = oldTwoLastCharactersScreenCode.equals(newTwoLastCharactersScreenCode) ? null : "PR-" + oldTwoLastCharactersScreenCode + "-"; //$NON-NLS-1$ //$NON-NLS-2$
        int patternToFindIndex = patternToFind == null ? -1 : source.indexOf(patternToFind);
        /*
         * Search for occurrences of the old screen code.
         */
        int screenCodeIndex = source.indexOf(oldScreenCode);
        /*
         * If there is no occurrence of the old screen code and no occurrence of the old screen code pattern,
         * return the given source.
         */
        if (screenCodeIndex == -1 && patternToFindIndex == -1)
        {
            return source;
        }
        /*
         * Choice the index of the screen code pattern or of the screen code itself depending on which comes first.
         */
        int index = screenCodeIndex;
        // && binds tighter than ||: the pattern hit is taken when it exists and comes before the
        // code hit, or when there is no code hit at all.
        if (patternToFindIndex != -1 && patternToFindIndex < screenCodeIndex || screenCodeIndex == -1)
        {
            index = patternToFindIndex;
        }
        /*
         * previousWrittenIndex is the index in the given source of the characters added to 
         * the source to build the modified source.
         * If it remains equal to zero at the end of the process, we return the given source. 
         */
        StringBuilder sb = null;
        int previousWrittenIndex = 0;
        /*
         * Loop on source modifications.
         */
        while (index != -1)
        {
            /*
             * One occurrence of the the screen code pattern has been found.
             */
            if (patternToFindIndex == index)
            {
                /*
                 * For each occurrence of the pattern "PR-<oldTwoLastCharactersScreenCode>-",
                 * we replace the two old last characters screen code by the two new last characters screen code.
                 */
                /*
                 * The source StringBuilder is only created when the first pattern occurrence is found.
                 * After that, we modify the value and the content of this source StringBuilder.
                 */
                if (sb == null)
                {
                    sb = new StringBuilder();
                }
                /*
                 * Add to the source StringBuilder :
                 *     - from the previous written index in the given source until 
                 *       the end of the "PR-" prefix of the pattern occurrence.
                 */
                sb.append(source.subSequence(previousWrittenIndex, patternToFindIndex + "PR-".length())); //$NON-NLS-1$
                /*
                 * Add the new two last characters screen code.
                 */
                sb.append(newTwoLastCharactersScreenCode);
                /*
                 * The new value of previousWrittenIndex has been set and is useful only when the addition is done.
                 * That's why this calculus to set previousWrittenIndex is inside this 'if' block.
                 */                
                previousWrittenIndex = patternToFindIndex + "PR-".length() + oldTwoLastCharactersScreenCode.length(); //$NON-NLS-1$
                /*
                 * Search a next occurrence of the pattern.
                 */
                patternToFindIndex = source.indexOf(patternToFind, patternToFindIndex + patternToFind.length());
                /*
                 * Reset the value of the index used for the next occurrence of the pattern or of the screen code itself.
                 */
                index = screenCodeIndex;
                if (patternToFindIndex != -1 && patternToFindIndex < screenCodeIndex || screenCodeIndex == -1)
                {
                    index = patternToFindIndex;
                }
            }
            /*
             * Else an occurrence of the old screen code has been found.
             */
            else
            {
                /*
                 * Get a substring consisting of the screen code in the given source surrounded by at most its two previous characters
                 * and at most its next character. The substring is used to test whether the screen code is included in a word starting with "I-" or "O-" and ending with "-".
                 */
                String context = source.substring(Math.max(0, screenCodeIndex - 2), Math.min(source.length(), screenCodeIndex + oldScreenCode.length() + 1));
                /*
                 * Check the presence of the pattern "(I|O)-<screen code>-".
                 */
                if ((context.startsWith("I-") || context.startsWith("O-")) && context.endsWith("-")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                {
                    /*
                     * Only an occurrence of the old screen code surrounded by "(I|O)-" and "-" is replaced by the new screen code.
                     */
                    /*
                     * The source StringBuilder is only created when the first screen code occurrence is found or the first pattern occurrence is found.
                     * After that, we modify the value and the content of this source StringBuilder.
                     */
                    if (sb == null)
                    {
                        sb = new StringBuilder();
                    }
                    /*
                     * Add to the source StringBuilder :
                     *     - from the previous written index in the given source until 
                     *       the start of the next screen code occurrence.
                     */
                    sb.append(source.subSequence(previousWrittenIndex, screenCodeIndex));
                    /*
                     * Add the new screen code.
                     */
                    sb.append(newScreenCode);
                    /*
                     * The new value of previousWrittenIndex has been set and is useful only when the addition is done.
                     * That's why this calculus to set previousWrittenIndex is inside this 'if' block.
                     */                
                    previousWrittenIndex = screenCodeIndex + oldScreenCode.length();
                }
                /*
                 * Search a next occurrence of the screen code.
                 */
                screenCodeIndex = source.indexOf(oldScreenCode, screenCodeIndex + oldScreenCode.length());
                /*
                 * Reset the value of the index used for the next occurrence of the pattern or of the screen code itself.
                 */
                index = screenCodeIndex;
                if (patternToFindIndex != -1 && patternToFindIndex < screenCodeIndex || screenCodeIndex == -1)
                {
                    index = patternToFindIndex;
                }
            }
        }
        /*
         * We have to return the source without any modification when we did not modify it.
         */
        if (previousWrittenIndex == 0)
        {
            return source;
        }
        /*
         * Add to the source StringBuilder :
         *     - from the previous written index in the given source until the end.
         */
        sb.append(source.substring(previousWrittenIndex));
        return sb.toString();
    }

    private boolean duplicateCobol()
    {
        String oldCobolPath = getOldCobolOSFileName();
        String oldCobolContents = null;
        try
        {
            // The file is read with the workspace charset; if getting that charset throws
            // CoreException, it is read again without one.
            oldCobolContents = PdpTool.readFileContents(oldCobolPath, CharsetUtil.getWorkspaceCharset());
        }
        catch (CoreException e)
        {
            oldCobolContents = PdpTool.readFileContents(oldCobolPath);
        }
        String newCobolContents = replaceProgramID(oldCobolContents, "\n       PROGRAM-ID. "); //$NON-NLS-1$
        newCobolContents = replaceDesignNameAtOffset73InWholeText(newCobolContents);

        // _newCblFileName is used later by generation and by duplicateSourceCodeExtension, so
        // duplicateCobol must run before them.
        _newCblFileName = getNewCobolEclipseFileName();
        PdpTool.writeEclipseFileContents(newCobolContents, _newCblFileName);

        return true;
    }

    private boolean duplicateCblpdp()
    {
        String wksRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
        String oldCobolPath = getOldCobolEclipseFileName();
        // The old .cblpdp is read through its OS path (workspace location + workspace path). The
        // new one is written through the workspace path kept in _newCblpdpFileName.
        String oldCblpdpPath = wksRoot + getPdpFilePathFrom(oldCobolPath);
        String newCobolFileName = getNewCobolEclipseFileName();
        String newCblpdpFileName = getPdpFilePathFrom(newCobolFileName);
        _newCblpdpFileName = newCblpdpFileName;
        newCblpdpFileName = wksRoot + newCblpdpFileName;


        String oldCblPdpContents = null;
        try
        {
            oldCblPdpContents = PdpTool.readFileContents(oldCblpdpPath, CharsetUtil.getWorkspaceCharset());
        }
        catch (CoreException e)
        {
            oldCblPdpContents = PdpTool.readFileContents(oldCblpdpPath);
        }

        String newCblPdpContents = oldCblPdpContents;
        
        {
            // Each step edits the first matching element of the text. modifyEntryPoint reads
            // _designStateID, so this method must run after duplicateDesign.
            newCblPdpContents = modifyGenOutputResourceName(newCblPdpContents);
            newCblPdpContents = modifyGenOutput(newCblPdpContents);
            newCblPdpContents = modifyEntryPoint(newCblPdpContents, _duplicationData.getNewDesignName());
            newCblPdpContents = modifySubRefs(newCblPdpContents, _duplicationData.getNewDesignName());
            newCblPdpContents = modifyFirstTag(newCblPdpContents, _duplicationData.getNewDesignName(), _element2Duplicate.getName());
            // ">" plus "       PROGRAM-ID. " is 20 characters, which keeps the 73-character span
            // rule of replaceProgramID.
            newCblPdpContents = replaceProgramID(newCblPdpContents, ">       PROGRAM-ID. "); //$NON-NLS-1$
            newCblPdpContents = replaceDesignNameInCblpdpAtCol73(newCblPdpContents);
            newCblPdpContents = replaceMSPTagPropertiesInCblpdp(newCblPdpContents);
        }

        PdpTool.writeEclipseFileContents(newCblPdpContents, _newCblpdpFileName);

        return true;
    }

    private String getNewCobolOSFileName()
    {
        String wksRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
        return wksRoot + getNewCobolEclipseFileName();
    }

    private String getNewCobolEclipseFileName()
    {
        String newCobolFileName = SLASH + _duplicationData.getNewCobolProject()
        + SLASH + _duplicationData.getNewCobolFolder()
        + SLASH + _duplicationData.getNewCobolName() + CBL_EXT;

        // Non-absolute names are mapped through getURIFromGeneratedDocument; absolute names are
        // used as built.
        if (!_duplicationData.isCobolFileNameAbsolute())
        {
            newCobolFileName = PdpResourcesMgr.getURIFromGeneratedDocument(newCobolFileName);
        }

        return newCobolFileName;
    }

    private String getOldCobolOSFileName()
    {
        String wksRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();

        String fileName = wksRoot + getOldCobolEclipseFileName();

        return fileName;
    }

    private String getOldCobolEclipseFileName()
    {
        String oldCobolPath = SLASH + _duplicationData.getOldCobolProject()
        + SLASH + _duplicationData.getOldCobolFolder()
        + SLASH + _duplicationData.getOldCobolName() + CBL_EXT;

        // Same mapping as for the new name, so old and new paths resolve the same way.
        if (!_duplicationData.isCobolFileNameAbsolute())
        {
            oldCobolPath = PdpResourcesMgr.getURIFromGeneratedDocument(oldCobolPath);
        }
        return oldCobolPath;
    }

    private String getPdpFilePathFrom(String cblFilePath)
    {
        return PdpTool.computePdpFileLocationFromSourceFileLocation(cblFilePath);
    }

    private String getNewLogicalCobolFileName()
    {
        String newCobolFileName;
        if (_duplicationData.isCobolFileNameAbsolute())
        {
            newCobolFileName = SLASH + '%';
        }
        else
        {
            newCobolFileName = SLASH;
        }

        String folderStr = getFolderString(_duplicationData.getNewCobolFolder());
        newCobolFileName += _duplicationData.getNewCobolProject() + folderStr
        + SLASH + _duplicationData.getNewCobolName() + CBL_EXT;

        return newCobolFileName;
    }

    private String getFolderString(String folderName)
    {
        return folderName.isEmpty() ? EMPTY_STR : SLASH + folderName;
    }

    private String getStateIDForDesign()
    {
        return _designStateID;
    }


    /**
     * The program ID is the text before the first ". "; the caller passes the text starting right
     * after the prefix.
     */
    private String getOldProgramID(String text)
    {
        int end = text.indexOf(". "); //$NON-NLS-1$
        return text.substring(0, end);
    }

    /**
     * Pads so that name plus spaces is 52 characters: "PGMA" gets 48. Names must be at most 52
     * characters, since a negative n makes the StringBuilder constructor throw
     * NegativeArraySizeException.
     */
    private String getSpaces(String newProgramID)
    {
        int n = 52 - newProgramID.length();
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; ++i)
        {
            sb.append(' ');
        }
        return sb.toString();
    }
    
    /**
     * Return pattern identifier to use depending on current PacBase entity type.
     * @return the pattern identifier, or null for an unknown entity type
     */
    private String getPatternOfCurrentEntity()
    {
        String entityType = _element2Duplicate.getDocument().getType();
        // "pacprogram" entity -> pattern "com.ibm.pdp.pacbase.batch"
        if (entityType.equals("pacprogram")) //$NON-NLS-1$
        {
            return "com.ibm.pdp.pacbase.batch";
        }
        // "pacscreen" entity -> pattern "com.ibm.pdp.pacbase.csclient" or
        // "com.ibm.pdp.pacbase.dialog"
        else if (entityType.equals("pacscreen")) //$NON-NLS-1$
        {
            PacScreen screen = (PacScreen) _designInstance;
            PacDialogTypeValues type = screen.getDialogType();
            if (type.equals(PacDialogTypeValues._INHERITED_LITERAL))
            {
                PacDialog dialog = screen.getDialog();
                PacDialogTypeValues dialogType = dialog.getDialogType();
                if (dialogType.equals(PacDialogTypeValues._NONE_LITERAL))
                {
                    return "com.ibm.pdp.pacbase.dialog";
                }
                return "com.ibm.pdp.pacbase.csclient";
            }
            else if (type.equals(PacDialogTypeValues._NONE_LITERAL))
            {
                return "com.ibm.pdp.pacbase.dialog";
            }
            else
            {
                return "com.ibm.pdp.pacbase.csclient";
            }
        }
        // "pacserver" entity -> pattern "com.ibm.pdp.pacbase.csserver"
        else if (entityType.equals("pacserver")) //$NON-NLS-1$
        {
            return "com.ibm.pdp.pacbase.csserver";
        }
        // "paccommunicationmonitor" entity -> pattern
        // "com.ibm.pdp.pacbase.communicationmonitor"
        else if (entityType.equals("paccommunicationmonitor")) //$NON-NLS-1$
        {
            return "com.ibm.pdp.pacbase.communicationmonitor";
        }
        // "pacfolder" entity -> pattern "com.ibm.pdp.pacbase.folder"
        else if (entityType.equals("pacfolder")) //$NON-NLS-1$
        {
            return "com.ibm.pdp.pacbase.folder";
        }
        return null;
    }

    /**
     * Determine if a generation of an attached Map will occur.
     */
    private void determineIfMapIsToGenerate()
    {
        // For entities other than screens the flag stays false and _mapExtension stays null.
        RadicalEntity entity = PTModelService.getResource(_element2Duplicate.getProjectName(),
                _element2Duplicate.getPackageName(), 
                _element2Duplicate.getName(),
                _element2Duplicate.getDocument().getType());
        if (entity instanceof PacScreen)
        {
            _isMapToGenerate = ((PacScreen) entity).isGenerateWithMap();
            _mapExtension = getExtensionForScreen((PacScreen) entity);
        }
    }

    /**
     * Replaces the value of the first gen_output_resource_name attribute with the new Cobol
     * workspace file name. The closing-quote search starts one character into the value, so the
     * old value is taken to be non-empty.
     */
    private String modifyGenOutputResourceName(String oldString)
    {
        final String GEN_OUTPUT_RESOURCE_NAME = "gen_output_resource_name=\""; //$NON-NLS-1$
        final int GEN_OUTPUT_RESOURCE_NAME_LEN = GEN_OUTPUT_RESOURCE_NAME.length();

        int idx1 = oldString.indexOf(GEN_OUTPUT_RESOURCE_NAME);
        int idx2 = oldString.indexOf('\"', idx1 + GEN_OUTPUT_RESOURCE_NAME_LEN + 1);

        String s = getNewCobolEclipseFileName();
        return oldString.substring(0, idx1 + GEN_OUTPUT_RESOURCE_NAME_LEN) + s + oldString.substring(idx2);
    }

    /**
     * Rewrites the first generation_output element: project, logical_package ("Y" in logical mode,
     * else "N"), package and name. The text between the values is copied from the old text in
     * sequence, so the attributes must appear in this order.
     */
    private String modifyGenOutput(String oldString)
    {
        final String GEN_OUTPUT = "<generation_output project=\""; //$NON-NLS-1$
        final int GEN_OUTPUT_LEN = GEN_OUTPUT.length();

        final String LOGICAL_PACKAGE = " logical_package=\""; //$NON-NLS-1$
        final int LOGICAL_PACKAGE_LEN = LOGICAL_PACKAGE.length();

        // The leading space keeps this from matching inside logical_package, where "package"
        // follows "_".
        final String THE_PACKAGE = " package=\""; //$NON-NLS-1$
        final int THE_PACKAGE_LEN = THE_PACKAGE.length();

        final String NAME = " name=\""; //$NON-NLS-1$
        final int NAME_LEN = NAME.length();

        int idxGenOutput1 = oldString.indexOf(GEN_OUTPUT);
        int idxGenOutput2 = oldString.indexOf('\"', idxGenOutput1 + GEN_OUTPUT_LEN);

        int idxLogicalPack1 = oldString.indexOf(LOGICAL_PACKAGE);
        int idxLogicalPack2 = oldString.indexOf('\"', idxLogicalPack1 + LOGICAL_PACKAGE_LEN);

        int idxPackage1 = oldString.indexOf(THE_PACKAGE);
        int idxPackage2 = oldString.indexOf('\"', idxPackage1 + THE_PACKAGE_LEN);

        // The name is searched only after the package's closing quote, so an earlier name
        // attribute is not taken.
        int idxName1 = oldString.indexOf(NAME, idxPackage2);
        int idxName2 = oldString.indexOf('\"', idxName1 + NAME_LEN);

        String isLogPackageString = _isLogicalMode ? "Y" : "N"; //$NON-NLS-1$ //$NON-NLS-2$
        String result = // before GEN_OUTPUT + NEW project 
                oldString.substring(0, idxGenOutput1 + GEN_OUTPUT_LEN) + _duplicationData.getNewCobolProject()
                // old project -> old logical package intro
                + oldString.substring(idxGenOutput2, idxLogicalPack1 + LOGICAL_PACKAGE_LEN) + isLogPackageString // change the choice of logical or not
                // old logical package intro -> old package
                + oldString.substring(idxLogicalPack2, idxPackage1 + THE_PACKAGE_LEN) + _duplicationData.getNewCobolFolder()
                // old package -> old name
                + oldString.substring(idxPackage2, idxName1 + NAME_LEN) + _duplicationData.getNewCobolName() // new name
                // old name -> after
                + oldString.substring(idxName2);

        return result;
    }

    /**
     * Finds the subRef carrying relation generation_1_entrypoint by walking back from that marker
     * to the nearest "<subRef project=\"". It sets that element's project to the new design
     * project, its name to newEntryPoint and its timestamp to the duplicated design's state id. It
     * therefore needs duplicateDesign to have run first.
     */
    private String modifyEntryPoint(String oldString, String newEntryPoint)
    {
        final String ENTRY_POINT1 = "relation=\"generation_1_entrypoint\"></subRef>"; //$NON-NLS-1$
        @SuppressWarnings("unused")
        final int ENTRY_POINT1_LEN = ENTRY_POINT1.length();

        final String SUBREF_STARTING = "<subRef project=\""; //$NON-NLS-1$
        final int SUBREF_STARTING_LEN = SUBREF_STARTING.length();

        final String NAME = " name=\""; //$NON-NLS-1$
        final int NAME_LEN = NAME.length();

        final String TIMESTAMP = " timestamp=\""; //$NON-NLS-1$
        final int TIMESTAMP_LEN = TIMESTAMP.length();

        int idx1 = oldString.indexOf(ENTRY_POINT1);

        int idx2 = searchPreviousIndex(oldString, SUBREF_STARTING, idx1);
        int idx2_prime = oldString.indexOf('\"', idx2 + SUBREF_STARTING_LEN);

        int idx3 = oldString.indexOf(NAME, idx2);
        // As elsewhere, the closing-quote search skips the first character of the old value, so
        // that value is taken to be non-empty.
        int idx4 = oldString.indexOf('\"', idx3 + NAME_LEN + 1);

        String result = // before SUBREF_STARTING + NEW project 
                oldString.substring(0, idx2 + SUBREF_STARTING_LEN) + _duplicationData.getNewDesignProject()
                // old project -> NAME
                + oldString.substring(idx2_prime, idx3 + NAME_LEN)
                // NAME -> new entry point
                + newEntryPoint
                // old name -> after
                + oldString.substring(idx4);

        // Searching result from idx2 is valid because every edit lies after idx2, so that offset
        // is the same in both strings.
        int idxTS = result.indexOf(TIMESTAMP, idx2);
        int idxTS_END = result.indexOf('\"', idxTS + TIMESTAMP_LEN + 1);
        String result1 = result.substring(0, idxTS + TIMESTAMP_LEN) + getStateIDForDesign() + result.substring(idxTS_END);

        return result1;
    }

    private String modifySubRefs(String oldString, String newEntryPoint)
    {
        // Both src attributes get the logical Cobol file name. Example: project "P", folder "a/b",
        // name "N" give "/P/a/b/N.cbl", or "/%P/a/b/N.cbl" when the Cobol file name is absolute;
        // an empty folder gives "/P/N.cbl".
        String newLogFileName = getNewLogicalCobolFileName();

        final String MPREFS = "<MicroPatternRefsSection src=\""; //$NON-NLS-1$
        final int MPREFS_LEN = MPREFS.length();
        int idxMPRefs1 = oldString.indexOf(MPREFS);
        String result1;
        // Each section is optional; when it is absent the text passes through unchanged.
        if (idxMPRefs1 != -1)
        {
            int idxMPRefs2 = oldString.indexOf('\"', idxMPRefs1 + MPREFS_LEN + 1);
            result1 = oldString.substring(0, idxMPRefs1 + MPREFS_LEN) + newLogFileName + oldString.substring(idxMPRefs2);
        }
        else
        {
            result1 = oldString;
        }


        final String USAGESREFS = "<RubriquesUsagesRefsSection src=\""; //$NON-NLS-1$
        final int USAGESREFS_LEN = USAGESREFS.length();
        int idxUsages1 = result1.indexOf(USAGESREFS);

        String result2;
        if (idxUsages1 != -1)
        {
            int idxUsages2 = result1.indexOf('\"', idxUsages1 + USAGESREFS_LEN + 1);
            result2 = result1.substring(0, idxUsages1 + USAGESREFS_LEN) + newLogFileName + result1.substring(idxUsages2);
        }
        else
        {
            result2 = result1;
        }

        return result2;
    }

    /**
     * Only the first <Text><Tag name="..."> is changed, and inside its name every occurrence of
     * the old entry point is replaced.
     */
    private String modifyFirstTag(String oldString, String newEntryPoint, String oldEntryPoint)
    {
        final String FIRST_TAG = "<Text><Tag name=\""; //$NON-NLS-1$
        final int FIRST_TAG_LEN = FIRST_TAG.length();
        int idx1 = oldString.indexOf(FIRST_TAG);
        int idx2 = oldString.indexOf('\"', idx1 + FIRST_TAG_LEN + 1);
        String oldtagname = oldString.substring(idx1 + FIRST_TAG_LEN, idx2);
        return oldString.substring(0, idx1 + FIRST_TAG_LEN) 
        + oldtagname.replace(oldEntryPoint, newEntryPoint)
        + oldString.substring(idx2);
    }

    /**
     * Rewrites each line that, from index 72 (column 73) on, holds the old design name or name +
     * "SP" directly followed by the system line separator. The first 72 characters are kept and
     * the rest becomes the new name (plus "SP") and the separator. Lines ending in another
     * terminator do not match.
     */
    private String replaceDesignNameAtOffset73InWholeText(String text)
    {
        final String DESIGN_NAME = _element2Duplicate.getName() + CR;
        final String DESIGN_NAME_SP = _element2Duplicate.getName() + "SP" + CR; //$NON-NLS-1$

        final int COL_72 = 72;
        final int len = text.length();
        StringBuilder sb = new StringBuilder(len);

        for (int i = 0, end = 0; i < len; i = end)
        {
            end = PdpTool.getLineEndOffset(text, i);
            String line = text.substring(i,  end);

            // The plain name is tried first; name + "SP" + separator does not contain name +
            // separator, so the two tests do not overlap.
            if (line.indexOf(DESIGN_NAME, COL_72) != -1)
            {
                sb.append(line.substring(0, COL_72));
                sb.append(_duplicationData.getNewDesignName());
                sb.append(CR);
            }
            else if (line.indexOf(DESIGN_NAME_SP, COL_72) != -1)
            {
                sb.append(line.substring(0, COL_72));
                sb.append(_duplicationData.getNewDesignName() + "SP"); //$NON-NLS-1$
                sb.append(CR);
            }
            else
            {
                sb.append(line);
            }
        }    
        return sb.toString();
    }

    /**
     * Replaces the name after the first PROGRAM_ID_string with the new Cobol name, a period and
     * padding, rewriting the span from idx1 to idx1 + 73. With a 20-character prefix the new text
     * is 20 + name + 1 + (52 - name) = 73 characters, so the text after it keeps its columns.
     * Example: "\n       PROGRAM-ID. " (20) with "PGMA" gives 20 + 4 + 1 + 48 = 73.
     */
    private String replaceProgramID(String text, String PROGRAM_ID_string)
    {
        int PROGRAM_ID_LEN = PROGRAM_ID_string.length();
        int idx1 = text.indexOf(PROGRAM_ID_string);
        String oldProgName = getOldProgramID(text.substring(idx1 + PROGRAM_ID_LEN));
        String newProgName = _duplicationData.getNewCobolName();
        int oldNameLen = oldProgName.length();
        int newNameLen = newProgName.length();

        // Stays empty when the prefix is not found, so the caller then gets an empty text rather
        // than its input.
        String result = EMPTY_STR;
        if (idx1 != -1)
        {
            result = text.substring(0, idx1 + PROGRAM_ID_LEN) + _duplicationData.getNewCobolName() + "." //$NON-NLS-1$
            + getSpaces(newProgName) + text.substring(idx1 + 73);
        }
        return result;
    }

    /**
     * In the .cblpdp text a Cobol line end shows as "&#xD;" plus the line separator, so the name
     * is matched only right before that sequence, anywhere in the text with no column check. Both
     * forms are replaced in a single pass, earliest first.
     */
    private String replaceDesignNameInCblpdpAtCol73(String text)
    {
        final String DESIGN_NAME = _element2Duplicate.getName() + "&#xD;" + CR; //$NON-NLS-1$
        final String DESIGN_NAME_SP = _element2Duplicate.getName() + "SP" + "&#xD;" + CR; //$NON-NLS-1$ //$NON-NLS-2$

        final int DESIGN_NAME_LEN = DESIGN_NAME.length();
        final int DESIGN_NAME_SP_LEN = DESIGN_NAME_SP.length();

        final int len = text.length();
        StringBuilder sb = new StringBuilder(len);

        int previousOffset = 0;
        int offsetDesign = text.indexOf(DESIGN_NAME);
        int offsetDesignSP = text.indexOf(DESIGN_NAME_SP);

        // Picks the smaller non-negative offset; it is -1 only when both forms are absent. The two
        // forms cannot match at the same offset because they differ right after the name.
        int offset = -1;
        if (offsetDesign == -1)
        {
            offset = offsetDesignSP;
        }
        if (offsetDesignSP == -1)
        {
            offset = offsetDesign;
        }
        if (offsetDesign < offsetDesignSP && offsetDesign != -1)
        {
            offset = offsetDesign;
        }
        if (offsetDesignSP < offsetDesign && offsetDesignSP != -1)
        {
            offset = offsetDesignSP;
        }

        while (offset != -1)
        {
            // add in StringBuilder from previous offset to offset
            if (previousOffset == 0)
            {
                sb.append(text.subSequence(0, offset));
            }
            else
            {
                sb.append(text.subSequence(previousOffset, offset));
            }

            // copy the newDesignName at offset
            sb.append(_duplicationData.getNewDesignName());
            if (offset == offsetDesignSP)
            {
                sb.append("SP"); //$NON-NLS-1$
            }
            // add the &#xD 
            sb.append("&#xD;"); //$NON-NLS-1$

            sb.append(CR);

            previousOffset = offset + (offset == offsetDesignSP ? DESIGN_NAME_SP_LEN : DESIGN_NAME_LEN);

            // Only a search whose last hit was consumed, lying before previousOffset, is run
            // again; the other hit is still ahead and stays valid.
            if (offsetDesign != -1 && offsetDesign < previousOffset)
            {
                offsetDesign = text.indexOf(DESIGN_NAME, previousOffset);
            }
            if (offsetDesignSP != -1 && offsetDesignSP < previousOffset)
            {
                offsetDesignSP = text.indexOf(DESIGN_NAME_SP, previousOffset);
            }

            offset = -1;
            if (offsetDesign == -1)
            {
                offset = offsetDesignSP;
            }
            if (offsetDesignSP == -1)
            {
                offset = offsetDesign;
            }
            if (offsetDesign < offsetDesignSP && offsetDesign != -1)
            {
                offset = offsetDesign;
            }
            if (offsetDesignSP < offsetDesign && offsetDesignSP != -1)
            {
                offset = offsetDesignSP;
            }
        }

        sb.append(text.substring(previousOffset));

        return sb.toString();
    }

    /**
     * The full quoted value is matched, so only msp="<old>SP" exactly is changed, not values that
     * merely start with it.
     */
    private String replaceMSPTagPropertiesInCblpdp(String text)
    {
        // in screen, the macro used is <screenname>SP not just <screenname>
        // The tag is also modified : msp="..."

        // Search occurrences of old screen name (with SP) in the whole text
        final String OLD_MACRO_NAME_SP = "msp=\"" + _element2Duplicate.getName() + "SP" + '\"';//$NON-NLS-1$
        final String NEW_MACRO_NAME_SP = "msp=\"" + _duplicationData.getNewDesignName() + "SP" + '\"';//$NON-NLS-1$

        final int len = text.length();
        StringBuilder sb = new StringBuilder(len);

        int previousOffset = 0;
        int offset = text.indexOf(OLD_MACRO_NAME_SP);

        while (offset != -1)
        {
            // add in StringBuilder from previous offset to offset
            if (previousOffset == 0)
            {
                sb.append(text.subSequence(0, offset));
            }
            else
            {
                sb.append(text.subSequence(previousOffset, offset));
            }

            // copy the newDesignName at offset
            sb.append(NEW_MACRO_NAME_SP);


            previousOffset = offset + OLD_MACRO_NAME_SP.length();

            offset = text.indexOf(OLD_MACRO_NAME_SP, previousOffset);
        }

        sb.append(text.substring(previousOffset));

        return sb.toString();
    }

   

    @SuppressWarnings("unused")
    private String replaceStringInLine(String line, String oldString, String newString)
    {
        String result;
        if (oldString.length() == newString.length())
        {
            result = line.replaceAll(oldString, newString);
        }
        else
            if (oldString.length() > newString.length())
            {
                String s = line.substring(0, 73); // col73 not included
                int i = 0;
                while (s.contains(oldString))
                {
                    s = s.replaceFirst(oldString, newString);
                    i++;
                }
                StringBuilder sb = new StringBuilder(80);
                sb.append(s);
                for (int j = 0; j < i; ++j)
                {
                    sb.append(' ');
                }
                sb.append(line.substring(73)); // from col 73
                result = sb.toString();
            }
            else
                if (oldString.length() < newString.length())
                {
                    String s = line.substring(0, 73);
                    int i = 0;
                    while (s.contains(oldString))
                    {
                        s = s.replaceFirst(oldString, newString);
                        i++;
                    }
                    if (line.substring(line.length() - i).trim().length() == 0)
                    {
                        StringBuilder sb = new StringBuilder(80);
                        sb.append(s.substring(0, s.length() - i));
                        sb.append(line.substring(73)); // from col 73
                        result = sb.toString();
                    }
                    else
                    {
                        result = line;
                    }
                }
                else
                {
                    result = line;
                }

        return result;
    }

    /**
     * startingOffset must lie within source; a -1 from a missing marker makes substring throw.
     */
    private int searchPreviousIndex(String source, String searchedString, int startingOffset)
    {
        String miniSource = source.substring(0, startingOffset);
        return miniSource.lastIndexOf(searchedString);
    }
    
    /**
     * Follows source-inheritance generation headers to the screen they are generated from, setting
     * resolving mode 3 around each lookup and restoring it. Under library substitution the dialog
     * comes from the parent screen. A Cobol or map type of NONE is taken from the dialog. The
     * (Cobol, map) pair then selects "bms" or "mfs", and any other pair gives "map".
     */
    private static String getExtensionForScreen(PacScreen screen)
    {
        /*
         * Cette méthode retourne le type d'extension associé
         * à un écran
         */

        while (screen.getGenerationHeader() != null)
        {
            PacGenerationHeader generationHeader = screen.getGenerationHeader();
            if (generationHeader instanceof PacSourceInheritanceGenerationHeader)
            {
                int resolMode = PTEditorService.getResolvingMode();
                PTEditorService.setResolvingMode(3);
                screen = (PacScreen) ((PacSourceInheritanceGenerationHeader) generationHeader).getGeneratedRadicalEntity();
                PTEditorService.setResolvingMode(resolMode);
            }
            else
            {
                break;
            }
        }

        PacDialog dialog = screen.getDialog();
        if (screen.getGenerationHeader() != null)
        {
            PacGenerationHeader generationHeader = screen.getGenerationHeader();
            if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader)
            {
                int resolMode = PTEditorService.getResolvingMode();
                PTEditorService.setResolvingMode(3);
                PacScreen parentScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) generationHeader).getGeneratedRadicalEntity();
                PTEditorService.setResolvingMode(resolMode);
                dialog = parentScreen.getDialog();
            }
        }
        PacCobolTypeValues c = screen.getCobolType();
        PacMapTypeValues m = screen.getMapType();
        if (c == PacCobolTypeValues._NONE_LITERAL)
        {
            c = dialog.getCobolType();
        }
        if (m == PacMapTypeValues._NONE_LITERAL)
        {
            m = dialog.getMapType();
        }

        if ((c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._0_LITERAL)
                || (c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._2_LITERAL)
                || (c == PacCobolTypeValues._1_LITERAL && m == PacMapTypeValues._0_LITERAL)
                || (c == PacCobolTypeValues._1_LITERAL && m == PacMapTypeValues._2_LITERAL))
        {
            return "bms";
        }
        else if ((c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._1_LITERAL)
                || (c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._3_LITERAL))
        {
            return "mfs";
        }
        else
        {
            return "map";
        }
    }
}
