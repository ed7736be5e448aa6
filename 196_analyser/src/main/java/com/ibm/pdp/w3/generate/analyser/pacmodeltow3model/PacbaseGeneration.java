/*
 * Turns a Pacbase program into generated COBOL by running an external generator and then merging
 * the macro calls of its CP lines into the result. The constructor's init works in a fixed order.
 * First findAndGetW3File reads the W3 lines, sorts them and splits them into temporary W1 and W2
 * files. Next vapCobolGeneration runs the generator on those files and produces the cblgen file.
 * Last, Merge combines that file with the CP-line parameters. Shared fields carry results between
 * the steps: w1SortedFileName, w2SortedFileName and the inherited cblgenFileName are each set by
 * one step and read by the next.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.CharsetUtil;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

public class PacbaseGeneration extends DefaultPacbaseGenerationImplementation {

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    // The current Pacbase program
    private PacProgram program;

    // The Eclipse Project
    private String destination;

    /**
     * Created in findAndGetW3File and used afterwards for the W3 result file and for the links
     * service that records macro references.
     */
    private PacToW3Model p2w3model = null;
    /**
     * Set by writeW3File and passed to the generator as the seventh command slot, so it stays
     * empty until the W3 lines have been split.
     */
    private String w1SortedFileName = ""; //$NON-NLS-1$
    private String w2SortedFileName = ""; //$NON-NLS-1$

    /**
     * On Unix this script path leaves the generator directory by two levels, and
     * getCommandLineForgenerator appends it to that directory.
     */
    private static String w3CmdFile = isUnix ? "/../../script_linux/ScriptGprt35.sh" : "/ScriptGprt35.cmd"; //$NON-NLS-1$ //$NON-NLS-2$

    public static String _W3FILE_EXTENSION = ".w3"; //$NON-NLS-1$
    public static String _W1FILE_EXTENSION = ".w1"; //$NON-NLS-1$
    public static String _W2FILE_EXTENSION = ".w2"; //$NON-NLS-1$

    static final String _BLANCS = new String("                                                  "); //$NON-NLS-1$

    /**
     * Holds the W3 lines from the read step through the sort and the split. The sort empties it
     * and refills it in key order.
     */
    private ArrayList<StringBuilder> W3LinesToWrite = new ArrayList<>();

    /**
     * Maps each CP-line identifier to its formatted call for Merge. Because it is a TreeMap,
     * entries come out in identifier order, and a repeated identifier keeps only the last call.
     */
    TreeMap<String, List<String>> paramsTable;

    private static boolean isDirectExecCommand = true;
    static {
        // Direct execution of the generator binary happens only off Unix, and only when the system
        // property is exactly "true".
        isDirectExecCommand = (!isUnix) && "true".equals(System.getProperty("isDirectExecCommand")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Class constructor.
     * 
     * @param patternName : the pattern name.
     * @param pgm : the top Pacbase section program.
     * @param dest : the destination project.
     * @param macroSource : the SOURCE macro used in template.
     */
    public PacbaseGeneration(String patternName, PacProgram pgm, String dest, String macroSource) {
        super();
        this.patternName = patternName;
        program = new PacProgramWrapper(pgm);
        destination = dest;

        // SOURCE macro used in template
        virtualMacroSource = macroSource;

        int resolMode = PTEditorService.getResolvingMode();
        // The resolving mode is switched for the whole of init and put back in finally, so it is
        // restored even when a step rethrows.
        PTEditorService.setResolvingMode(3);
        try {
            init();
        } finally {
            PTEditorService.setResolvingMode(resolMode);
        }
    }

    /**
     * Generate the W3 formalism.
     */
    private void init() {
        // Find and get the w3 result file
        findAndGetW3File();

        // Must come after findAndGetW3File, because the command line reads the W1 and W2 paths
        // that step sets, and it assigns cblgenFileName, which the merge below reads.
        vapCobolGeneration();

        // Call macro
        paramsTable = new TreeMap<>();
        for (Iterator<?> cpLinesIterator = program.getCPLines().iterator(); cpLinesIterator.hasNext();) {
            Object obj = cpLinesIterator.next();
            if (obj instanceof PacCPLine) {
                PacCPLine cpLine = (PacCPLine) obj;
                // Only PacCPLine elements are used. Every macro they call is also registered with
                // the links service, so the references it reports include these macros.
                paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine),
                        PacbaseModelService.getInstance().formatCallCP(cpLine));
                // Register macro reference
                p2w3model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
            }
        }

        // The workspace root location on disk is handed to Merge as the project path.
        String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();

        // Generate with C-MERGE component
        Merge merge = new Merge();
        merge.mergeFromFiles(
                cblgenFileName, // Replace Call Paragraph
                paramsTable, // Variables of macro
                path, // The project path
                "batch", //$NON-NLS-1$
                program, // The program object model
                p2w3model.getPacLinksEntitiesService(), // The pac links service
                virtualMacroSource); // The pac links 'macro source' name

        //write the clbgen file generated by the macro calls inside the traces file
        if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) { //$NON-NLS-1$
	        // The merged source is written to the trace file only when the trace level for
	        // com.ibm.pdp.pac is above zero.
	        String sourceCode = merge.getPublicationResult();
	        writeClbgenAfterMacroCalls(sourceCode);
        }
        
        // Build the generation info
        generatedInfo = merge.getNodeTreeConverter(program);
        // For programs of the C variant, the generated info is marked so that it is not
        // reconciled.
        if (((Object) program.getVariante()).equals(PacProgramVariantValues._C_LITERAL)) {
            generatedInfo.setProperty("Reconcile", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        genericProblems = merge.getMergeProblems();
        ntiList = merge.getNodeTagInformations();

        // remove w3
        p2w3model.getW3ResultFile().deleteOnExit();
    }

    /**
     * Call VAP COBOL GENERATOR
     */
    protected void vapCobolGeneration() {
        try {
            String[] command = getCommandLineForgenerator();

            // Instanciate the generation process
            PacbaseProcessBuilder pb = null;

            // In direct mode the script is bypassed: the generator executable gets its file
            // assignments through PAC7 environment variables built from the command slots, and it
            // runs with the generator directory (slot 1) as its working directory.
            if (isDirectExecCommand) {
                Map<String, String> env = new HashMap<>();
                env.put("COBPATH", "."); //$NON-NLS-1$ //$NON-NLS-2$
                // Slot 8 is the skeleton-language literal without its first character, so the
                // skeleton name is "SC" followed by that remainder.
                env.put("PAC7SC", "SC" + command[8]); //$NON-NLS-1$//$NON-NLS-2$ //cobol skeleton
                env.put("PAC7GP", command[4]); // path to the cbl //$NON-NLS-1$
                env.put("PAC7W5", command[6]); // PAC7W5
                env.put("PAC7W6", command[7]);//PAC7W6 //$NON-NLS-1$
                // Work files are named from the temp directory (slot 3) and the base name (slot 2)
                // with a backslash, which suits the Windows-only direct mode, e.g.
                // C:\Temp\program.TA.
                env.put("PAC7TA", command[3] + "\\" + command[2] + ".TA"); // working file //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                env.put("PAC7W1", command[3] + "\\" + command[2] + ".W1");//PAC7W1 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                env.put("PAC7W2", command[3] + "\\" + command[2] + ".W2");//PAC7W2 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                env.put("PAC7WC", command[3] + "\\" + command[2] + ".WC");//PAC7WC //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                env.put("PAC7W4", "PAC7W4");//PAC7W4 //$NON-NLS-1$ //$NON-NLS-2$
                env.put("PAC7WB", command[3] + "\\" + command[2] + ".WB");//PAC7WB //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                env.put("PAC7AT", command[5]); // cblgen file //$NON-NLS-1$
                env.put("PAC7EP", command[3] + "\\" + command[2] + ".EP");//PAC7EP //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                env.put("PAC7CR", command[3] + "\\" + command[2] + ".CR");//PAC7CR //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

                String[] exeCommand = {command[1] + "/" + "BVPACBW.EXE"}; //$NON-NLS-1$ //$NON-NLS-2$
                pb = PacbaseModelService.getInstance().instanciateProcess(exeCommand, env, command[1]);

            } else {
                pb = PacbaseModelService.getInstance().instanciateProcess(command);
            }
            // Lance le process
            pb.start();

            // Récupération des messages du script d'exécution
            Thread out = new Thread(new Threader(pb.getInputStream(), "output stream ")); //$NON-NLS-1$
            // Each process stream is handed to its own Threader thread, so both are read while
            // this thread blocks in waitFor.
            Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream ")); //$NON-NLS-1$

            out.start();
            err.start();
            pb.waitFor();

            //Clean temporary files
            if (isDirectExecCommand) {
                // The work files of direct mode are only marked for deletion when the JVM exits,
                // so they remain on disk for the rest of the session.
                new File(command[3] + "/" + command[2] + ".CR").deleteOnExit(); //$NON-NLS-1$ //$NON-NLS-2$
                new File(command[3] + "/" + command[2] + ".TA").deleteOnExit(); //$NON-NLS-1$ //$NON-NLS-2$
                new File(command[3] + "/" + command[2] + ".W1").deleteOnExit(); //$NON-NLS-1$ //$NON-NLS-2$
                new File(command[3] + "/" + command[2] + ".W2").deleteOnExit(); //$NON-NLS-1$ //$NON-NLS-2$
                new File(command[3] + "/" + command[2] + ".WC").deleteOnExit(); //$NON-NLS-1$ //$NON-NLS-2$
                new File(command[3] + "/" + command[2] + ".WB").deleteOnExit(); //$NON-NLS-1$ //$NON-NLS-2$
                new File(command[3] + "/" + command[2] + ".EP").deleteOnExit(); //$NON-NLS-1$ //$NON-NLS-2$

            }

        } catch (Exception exception) {
            // Any failure of the launch or the wait is passed on through Util.rethrow rather than
            // handled here.
            Util.rethrow(exception);
        }
    }

    /**
     * Gets the generate script command line.
     * 
     * @return the command line.
     */
    protected String[] getCommandLineForgenerator() {
        // Ten slots, filled by position. Both the script call and the direct-mode environment rely
        // on these indexes, so moving a value breaks both.
        String[] cmd = new String[] { "", "", "", "", "", "", "", "", "", "" }; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$
        String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath(); //$NON-NLS-1$
        cmd[0] = userdir1 + File.separator + w3CmdFile;
        cmd[1] = userdir1;

        // variable 3
        cmd[2] = "program"; //$NON-NLS-1$

        // variable 4
        String tempdir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
        // Off Unix, the last character of the temp path is dropped, on the assumption that it is a
        // trailing separator: "C:\Temp\" becomes "C:\Temp". On Unix the path is kept as it is.
        int end = tempdir.length();
        String s;
        if (isUnix) {
            s = tempdir;
        } else {
            end--;
            s = tempdir.substring(0, end);
        }
        cmd[3] = s;

        // variable 5
        String cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("program", ".cbl", true) //$NON-NLS-1$ //$NON-NLS-2$
                .getAbsolutePath();
        cmd[4] = cblFileName;

        // variable 6
        cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("program", ".cblgen", true) //$NON-NLS-1$//$NON-NLS-2$
                .getAbsolutePath();
        // Stored in the inherited cblgenFileName as well, because init later hands that same file
        // to Merge.
        cmd[5] = cblgenFileName;

        // variable 7
        cmd[6] = w1SortedFileName;

        // variable 8
        cmd[7] = w2SortedFileName;

        // variable 9
        cmd[8] = program.getSkeletonLanguage().getLiteral().substring(1);

        // variable 10
        cmd[9] = userdir1.substring(0, 2);

        // Slot 9 holds the first two characters of the generator directory, e.g. "C:" for C:\gen.
        return cmd;
    }

    /**
     * Gets the Pacbase program.
     */
    public PacProgram getProgram() {
        return program;
    }

    /**
     * Gets the project.
     */
    private String getProject() {
        return destination;
    }

    public PacbaseLinksEntitiesService getReferencedEntities() {
        return p2w3model.getPacLinksEntitiesService();
    }

    /**
     * Find and get the w3 result file.
     */
    private void findAndGetW3File() {
        try {
            // The model gives access to the W3 result file. The read, sort and split below must
            // run in this order, since each works on W3LinesToWrite as the previous step left it.
            p2w3model = new PacToW3Model(patternName, getProject(), getProgram());
            readW3File(p2w3model);
            sortW3File(p2w3model);
            writeW3File(p2w3model);

        } catch (Exception ex) {
            Util.rethrow(ex);
        } finally {
            if (p2w3model != null) {
                // The finally block removes the W3 result file's resource from the destination
                // project whether or not the steps succeeded.
                String realFileName = p2w3model.getW3ResultFile().getName();
                IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
                IPath path = new Path(destination + "/" + realFileName); //$NON-NLS-1$
                IResource fToDel = root.findMember(path);
                try {
                    fToDel.delete(true, new NullProgressMonitor());
                } catch (CoreException ce) {
                    Util.rethrow(ce);
                }
            }
        }

    }

    /**
     * read the w3 result file.
     */
    private void readW3File(PacToW3Model p2w3) {

        String result = null;
        try (BufferedReader dataInStream = CharsetUtil.getWorkspaceCharsetBufferedReader(p2w3.getW3ResultFile())) {
            while ((result = dataInStream.readLine()) != null) {
                if (result.length() != 0) {
                    // Empty lines are skipped, and every other line is converted with
                    // CharsetUtil.transformToJavaCharset before it is stored.
                    W3LinesToWrite.add(new StringBuilder(CharsetUtil.transformToJavaCharset(result)));
                }
            }
        } catch (Exception e) {
            Util.rethrow(e);
        }
    }

    /**
     * Orders W3 lines by their first 44 characters using EBCDIC collation, a key that also spans
     * the fields the split step tests. The Object overload casts both arguments and dispatches to
     * the StringBuilder overload.
     */
    final Comparator epCmp = new Comparator() {

        @Override
        public int compare(Object o1, Object o2) {
            return compare((StringBuilder) o1, (StringBuilder) o2);
        }

        public int compare(StringBuilder o1, StringBuilder o2) {
            String st1 = o1.substring(0, 44);
            String st2 = o2.substring(0, 44);
            return EBCDICCompare.stringCompare(st1, st2);
        }
    };

    /**
     * sort the w3 result file.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    private void sortW3File(PacToW3Model p2w3) {
        int j = 0;

        TreeSet li = new TreeSet(epCmp);
        // The TreeSet treats lines with the same 44-character key as one element, so only the
        // first line read with a given key survives the sort.
        li.addAll(W3LinesToWrite);
        Object[] epArray = li.toArray();

        // The list is rebuilt from the set, so W3LinesToWrite now holds unique keys in EBCDIC
        // order.
        W3LinesToWrite.clear();
        for (j = 0; j < epArray.length; j++) {
            try {

                StringBuilder ep = (StringBuilder) epArray[j];
                W3LinesToWrite.add(ep);
            } catch (Exception e) {
                System.out.println("Problem on the sort");//$NON-NLS-1$
                return;
            }
        }
    }

    /**
     * Split the sorted w3 lines into the W1 and W2 files.
     */
    private void writeW3File(PacToW3Model p2w3) {
        StringBuilder line;
        StringBuilder linePrior;
        String B3;
        String coca;
        String nulim;

        File file = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true); //$NON-NLS-1$
        w1SortedFileName = file.getAbsolutePath();
        File file2 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true); //$NON-NLS-1$
        w2SortedFileName = file2.getAbsolutePath();
        try (FileWriter fileOutStream1 = new FileWriter(file); FileWriter fileOutStream2 = new FileWriter(file2)) {
            // rewrite file
            PrintWriter w1OutStream = new PrintWriter(fileOutStream1);

            PrintWriter w2OutStream = new PrintWriter(fileOutStream2);

            linePrior = new StringBuilder();
            for (int i = 0; i < W3LinesToWrite.size(); i++) {
                line = W3LinesToWrite.get(i);
                // A line that is identical to the previous line written is skipped.
                if (!line.toString().equals(linePrior.toString())) {
                    // Fixed columns: B3 is at 17–18, the limit number at 25–26 and coca at 42–43,
                    // each two characters wide, including a blank.
                    B3 = line.substring(17, 19);
                    coca = line.substring(42, 44);
                    nulim = line.substring(25, 27);
                    linePrior = line;

                    //-- Les lignes inutiles lors de la generation sont eliminees
                    if ((!coca.equals("0 ")) //$NON-NLS-1$
                            && (!coca.equals("R ")) //$NON-NLS-1$
                            && (!(coca.equals("M ") && (nulim.trim().equals("00")))) //$NON-NLS-1$ //$NON-NLS-2$

                            //-- Les references croisees sont eliminees..
                            && (!(coca.equals("1 ") && ((B3.equals("R ")) || (B3.equals("X ")) || //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
                                    (B3.equals("1 ")))))
                            && (!(coca.equals("2 ") && ((B3.equals("S ")) || (B3.equals("U "))))) //$NON-NLS-1$//$NON-NLS-2$
                            && (!(coca.equals("7 ") && ((B3.equals("R ")) || (B3.equals("X ")) || (B3.equals("W ")))))) //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                    {
                        // Lines that pass every test go only to W1. For example, a line with coca
                        // "1 " and B3 "A " ends up in W1.
                        w1OutStream.write(line + System.getProperty("line.separator")); //$NON-NLS-1$
                    } else {
                        // Rejected lines go to W2. Those with coca "0 " are also written to W1, so
                        // they end up in both files. A line with coca "1 " and B3 "X " ends up
                        // only in W2.
                        w2OutStream.write(line + System.getProperty("line.separator")); //$NON-NLS-1$
                        if ((coca.equals("0 "))) { //$NON-NLS-1$
                            w1OutStream.write(line + System.getProperty("line.separator")); //$NON-NLS-1$
                        }
                    }
                }
            }

            w1OutStream.close();
            w2OutStream.close();
            // A PrintWriter keeps its write errors, a full disk among them, to checkError.
            if (w1OutStream.checkError() || w2OutStream.checkError()) {
                // The IOException is raised inside the try, so the catch below prints it and then
                // rethrows it.
                throw new IOException("Error while writing " + file.getPath() + " and " + file2.getPath());
            }
            //copy in tmpProject if JUnit
            if (System.getProperty("ProgramGeneration.W1.junit.process") != null) { //$NON-NLS-1$
                File jUnitFileW1 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true); //$NON-NLS-1$
                System.setProperty("ProgramGeneration.W1.junit.process", jUnitFileW1.getCanonicalPath()); //$NON-NLS-1$
                System.out.println("Junit W1: " + jUnitFileW1.getCanonicalPath());//$NON-NLS-1$
                copy(file, jUnitFileW1);
                File jUnitFileW2 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true); //$NON-NLS-1$
                System.setProperty("ProgramGeneration.W2.junit.process", jUnitFileW2.getCanonicalPath()); //$NON-NLS-1$
                System.out.println("Junit W2: " + jUnitFileW2.getCanonicalPath());//$NON-NLS-1$
                copy(file2, jUnitFileW2);
            }
        } catch (Exception e) {
            System.out.println("Erreur r\u00e9-\u00e9criture fichier " + file.getPath()); //$NON-NLS-1$
            e.printStackTrace();
            Util.rethrow(e);
        }
    }

    /**
     * Copies the bytes of src into dst in 1024-byte chunks, closing both streams even if the copy
     * fails.
     */
    private static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }
}
// End of class PacbaseGeneration.
