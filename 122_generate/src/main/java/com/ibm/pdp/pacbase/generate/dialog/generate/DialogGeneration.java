/*
 * Generates COBOL for one screen or dialog, held in a wrapper that the chosen constructor creates
 * while the other entity stays null. Each constructor runs init under resolving mode 3. init
 * builds the W1 model, runs the generator, and gathers the entity's CP lines into a sorted
 * parameter table, leaving out those that call macroSP_name. It then merges the generated cblgen
 * file with that table and keeps the node tree, problems and tag information.
 * getCommandLineForgenerator sets cblgenFileName and secondGeneratedFileName, which init reads
 * after vapCobolGeneration for the trace and the merge.
 */
package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

public class DialogGeneration extends DefaultPacbaseGenerationImplementation {

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$ 
            "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" + //$NON-NLS-1$ 
            "US Government Users Restricted Rights - " + //$NON-NLS-1$ 
            "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$ 
            "Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private String              destination;
    private PacScreen            screen;
    private PacDialog            dialog; // for dialog
    private PacToW1ModelDialog   w1Model   = null;

    /**
     * On Unix the shell script is reached through a relative "../.." path from the generator
     * folder; otherwise a .cmd file in that folder is used. Either way it is appended to that
     * folder to build cmd[0].
     */
    private static String        w3CmdFile = isUnix ? "/../../script_linux/GCO35.sh" : "/GCO35.cmd";

    TreeMap<String, List<String>> paramsTable;

    /**
     * Only the screen is set here, so every screen-or-dialog branch in this class takes the screen
     * path.
     */
    public DialogGeneration(PacScreen ecran, String dest, String macroSource, String patternName, String macroSP) {
        this.screen = new PacScreenWrapper(ecran);
        this.destination = dest;
        this.patternName = patternName;
        this.virtualMacroSource = macroSource;
        this.macroSP_name = macroSP;

        // Set resolvemode for the generation
        int resolMode = PTEditorService.getResolvingMode();
        // Resolving mode 3 is in force only while init runs; the previous mode is saved first and
        // put back once init returns or throws.
        PTEditorService.setResolvingMode(3);
        try {
            init();
        } finally {
            // Reset resolvemode
            PTEditorService.setResolvingMode(resolMode);
        }
    }

    /**
     * Only the dialog is set here, so screen stays null and the dialog branches are taken.
     */
    public DialogGeneration(PacDialog dialogue, String dest, String macroSource, String patternName, String macroSPname) {
        this.dialog = new PacDialogWrapper(dialogue);
        this.destination = dest;
        this.patternName = patternName;
        this.virtualMacroSource = macroSource;
        this.macroSP_name = macroSPname;

        // Set resolvemode for the generation
        int resolMode = PTEditorService.getResolvingMode();
        PTEditorService.setResolvingMode(3);
        try {
            init();
        } finally {
            // Reset resolvemode
            PTEditorService.setResolvingMode(resolMode);
        }
    }

    /**
     * Instanciates the util class of the w1 Model
     * Launches VAP and find w1 file
     * Launches the Merge
     * 
     */
    private void init() {

        // Must run first: the command line reads w1Model's W1 result file, and the CP line loop
        // registers macro references on w1Model's links service.
        findAndGetW1File();

        vapCobolGeneration();

        if (screen != null || dialog != null) {
            paramsTable = new TreeMap<String, List<String>>();
            Iterator<?> cpLinesIterator = null;
            if (screen != null) {
                cpLinesIterator = screen.getCPLines().iterator();
            } else {
                cpLinesIterator = dialog.getCPLines().iterator();
            }
            // The iterator is untyped, so any element that is not a PacCPLine is skipped.
            while (cpLinesIterator.hasNext()) {
                Object obj = cpLinesIterator.next();
                if (obj instanceof PacCPLine) {
                    PacCPLine cpLine = (PacCPLine) obj;
                    // CP lines that call macroSP_name go neither into the table nor into the
                    // references. Lines with the same identifier overwrite each other in the
                    // TreeMap, so the last one read wins.
                    if (!(cpLine.getMacro().getName().equals(macroSP_name))) {
                        paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine), PacbaseModelService
                                .getInstance().formatCallCP(cpLine));
                        // Gestion du lien
                        w1Model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
                    }
                }
            }
            // Trace merge
            PTTraceManager traceManager = PTTraceManager.getInstance();
            String engineName = "com.ibm.pdp.pac"; //$NON-NLS-1$
            int engineTraceLevel = traceManager.getTraceLevel(engineName);
            // The trace message is written only for a screen; dialog generation is not traced
            // here, even at a positive trace level.
            if (engineTraceLevel > 0 && screen != null) {
                String message = "cblgenFileNAme:" + cblgenFileName + "secondGeneratedFileName:" + secondGeneratedFileName
                        + "destination:" + destination + "package:" + screen.getPackage() + " " + new Date();
                traceManager.trace(DialogGeneration.class, engineName, 1, message);
            }
            // The workspace root's file-system location is given to the merge as its base path.
            String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
            Merge merge = new Merge();
            if (screen != null) {
                merge.mergeFromFiles(cblgenFileName, paramsTable, path, "dialog", screen, w1Model
                        .getPacLinksEntitiesService(), virtualMacroSource);
            } else {
                merge.mergeFromFiles(cblgenFileName, paramsTable, path, "dialog", dialog, w1Model
                        .getPacLinksEntitiesService(), virtualMacroSource);
            }
            // Le fichier clbgen après appel des macros : debogage
            if (PTTraceManager.getInstance().getTraceLevel(engineName) > 0) {
                // Debug aid: dumps the cblgen content after macro calls, only when the engine
                // trace level is positive.
                writeClbgenAfterMacroCalls(merge.getPublicationResult());
            }
            generatedInfo = merge.getNodeTreeConverter(screen != null ? screen : dialog);
            
            genericProblems = merge.getMergeProblems();
            ntiList = merge.getNodeTagInformations();

        }

    }

    /**
     * Instanciates the util class
     */
    private void findAndGetW1File() {
        // Find and get w1 file

        if (getScreen() != null) {
            w1Model = new PacToW1ModelDialog(getProject(), getScreen(), patternName);
        } else {
            w1Model = new PacToW1ModelDialog(getProject(), getDialog(), patternName);
        }
    }

    /**
     * Returns the links service that init filled with the macro references of the CP lines.
     */
    public PacbaseLinksEntitiesService getReferencedEntities() {
        return w1Model.getPacLinksEntitiesService();
    }

    private String getProject() {
        return destination;
    }

    public PacScreen getScreen() {
        return screen;
    }

    public PacDialog getDialog() {
        return dialog;
    }

    /**
     * @see com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation#getCommandLineForgenerator()
     */
    @Override
    protected String[] getCommandLineForgenerator() {

        // Ten argument slots, all filled below; each position is the argument order expected by
        // the generator command.
        String[] cmd = { "", "", "", "", "", "", "", "", "", "" };

        String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator")
                .getAbsolutePath();
        cmd[0] = userdir1 + File.separator + w3CmdFile;
        cmd[1] = userdir1;

        // A random six-character string is passed as the third argument.
        String sffile1 = Util.GetRandomString(6);
        cmd[2] = sffile1;
        String tempdir = System.getProperty("java.io.tmpdir");
        int end = tempdir.length();
        String s;
        // Unix keeps the temp directory as is. Elsewhere its last character is dropped, so
        // "C:\Temp\" becomes "C:\Temp".
        if (isUnix)
            s = tempdir;
        else {
            end--;
            s = tempdir.substring(0, end);
        }
        cmd[3] = s;

        String cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("screen", ".cbl", true)
                .getAbsolutePath();
        cmd[4] = cblFileName;

        // Stored in the inherited field, because init later passes this file to the merge and to
        // the trace message.
        cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("screen", ".cblgen", true)
                .getAbsolutePath();
        cmd[5] = cblgenFileName;

        // The ".map" output path is kept in secondGeneratedFileName, which the trace message in
        // init prints.
        secondGeneratedFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("screen", ".map", true)
                .getAbsolutePath();
        cmd[6] = secondGeneratedFileName;

        cmd[7] = w1Model.getW1ResultFile().getAbsolutePath();

        String squelLang = "EN";
        if (screen != null) {
            // The default "EN" is replaced in both branches by the skeleton language literal
            // without its first character.
            squelLang = screen.getSkeletonLanguage().getLiteral().substring(1);
        } else {
            squelLang = dialog.getSkeletonLanguage().getLiteral().substring(1);
        }

        cmd[8] = squelLang;
        // The first two characters of the generator folder's absolute path, such as "C:" for a
        // Windows drive path.
        cmd[9] = userdir1.substring(0, 2);
        return cmd;
    }

    /**
     * Gets the value of the option "generate map" on w1 file
     */
    public boolean getOptionForGeneratedMap() {
        // Relies on w1Model, which the constructor has already built through init.
        return w1Model.getW1OptionForGeneratedMap();
    }

}
