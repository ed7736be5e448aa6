/*
 * Runs a batch program generation for a PacProgram. It reads the program's W3 work file, sorts it
 * and splits its lines into two temporary W1 and W2 files, then runs an external generator process
 * on them. It then merges the macro calls from the program's CP lines into the generated output.
 * The constructor does all of this through init, so a new instance already holds generatedInfo,
 * genericProblems and ntiList, which are inherited fields. The order of calls matters:
 * findAndGetW3File sets the W1/W2 paths that getCommandLineForgenerator puts into the command, and
 * that method sets cblgenFileName, which the merge then reads.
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
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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

public class PacbaseGeneration extends DefaultPacbaseGenerationImplementation
{
    public static final String copyright = "Licensed Materials - Property of Acme\n" + //
        "5725-H03\n" + //
        "(C) Copyright Acme 2010, 2019.  " + //
        " All rights reserved.\n" + //
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";

    /**
     * Constante _BLANCS de taille 50
     */
    static final String _BLANCS = new String(
        "                                                  ");

    /** The _trace. */
    private static boolean _trace = false;

    /** The program. */
    private PacProgram program;

    /** The destination. */
    private String destination;

    /** The p2w3model. */
    private PacToW3Model p2w3model = null;

    /**
     * Absolute path of the temporary W1 file. writeW3File sets it and getCommandLineForgenerator
     * passes it on as cmd[6]; it stays empty until then.
     */
    private String w1SortedFileName = "";

    /**
     * Absolute path of the temporary W2 file. writeW3File sets it and getCommandLineForgenerator
     * passes it on as cmd[7].
     */
    private String w2SortedFileName = "";

    /** The Constant isUnix. */
    private static final boolean isUnix = PdpConstants.IS_UNIX_OS;

    /** The Command file for generation. */
    private static String w3CmdFile = isUnix ? "/../../script_linux/ScriptGprt35.sh" : "/ScriptGprt35.cmd";

    /** The extension of the w3 file. */
    public static String _W3FILE_EXTENSION = ".w3";

    /** The extension of the w1 file. */
    public static String _W1FILE_EXTENSION = ".w1";

    /** The extension of the w2 file. */
    public static String _W2FILE_EXTENSION = ".w2";

    /** Structure of the lines of the w3 file. */
    private ArrayList<StringBuffer> W3LinesToWrite = new ArrayList<StringBuffer>();

    /** The macro params table. */
    TreeMap<String, List<String>> paramsTable;

    /**
     * When true, the generator executable is started directly with an environment built in
     * vapCobolGeneration, instead of through the script in w3CmdFile.
     */
    private static boolean isDirectExecCommand = true;
    static
    {
        // Direct execution is only possible on a non-Unix system whose isDirectExecCommand system
        // property is exactly "true"; any other value, or no value, keeps the script path.
        isDirectExecCommand = !isUnix && "true".equals(System.getProperty("isDirectExecCommand"));
    }

    /**
     * Drains one output stream of the generator process on its own thread, so the process is not
     * blocked by a full pipe while waitFor is pending.
     */
    class Threader implements Runnable
    {
        /** The br. */
        BufferedReader br;

        /** The ss. */
        String ss;

        /**
         * Instantiates a new threader.
         *
         * @param is
         * @param s
         */
        Threader(InputStream is, String s)
        {
            ss = s;
            br = new BufferedReader(new InputStreamReader(is));
        }

        /**
         * Reads lines until the stream ends and prints each one, prefixed with ss, only in trace
         * mode; otherwise the lines are read and discarded.
         */
        public void run()
        {
            try
            {
                String line;
                while ((line = br.readLine()) != null)
                {
                    if (_trace)
                        System.out.println(ss + "\t" + line);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Instantiates a new PacbaseGeneration.
     *
     * @param patternName
     * @param pgm
     * @param dest
     * @param macroSource
     */
    public PacbaseGeneration(String patternName, PacProgram pgm, String dest, String macroSource)
    {
        this.patternName = patternName;
        this.program = new PacProgramWrapper(pgm);
        this.destination = dest;
        this.virtualMacroSource = macroSource;

        // The current resolving mode is saved, set to 3 for the whole generation, and restored in
        // the finally block even if init throws.
        int resolMode = PTEditorService.getResolvingMode();
        PTEditorService.setResolvingMode(3);
        try
        {
            init();
        }
        finally
        {
            PTEditorService.setResolvingMode(resolMode);
        }
    }

    private void init()
    {
        // Any value of the trace property turns trace on, even "false"; only its absence leaves
        // trace off.
        String parm = System.getProperty("trace");
        if (parm != null)
        {
            _trace = true;
        }

        // Find and get W3 file and execute W3 generation
        findAndGetW3File();
        // Must run after findAndGetW3File, because the command line it builds uses the W1/W2 paths
        // that writeW3File sets.
        vapCobolGeneration();

        // Replace macro calls by macros
        paramsTable = new TreeMap<String, List<String>>();

        // Each PacCPLine adds one entry keyed by its identifier, and its macro is registered as a
        // referenced entity; other objects in the list are skipped. Two lines with the same
        // identifier leave only the later value in the TreeMap.
        Iterator<?> cpLinesIterator = program.getCPLines().iterator();
        while (cpLinesIterator.hasNext())
        {
            Object obj = cpLinesIterator.next();
            if (obj instanceof PacCPLine)
            {
                PacCPLine cpLine = (PacCPLine) obj;
                paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine),
                    PacbaseModelService.getInstance().formatCallCP(cpLine));
                p2w3model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
            }
        }

        if (_trace)
        {
        	System.out.println("VERIFY paramsTable");
        	System.out.println("cblgenFileNAme:" + cblgenFileName);
                System.out.println("destination:" + destination);
                System.out.println("package:" + program.getPackage());
        }
        String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
        Merge merge = new Merge();
        
        // Merges the .cblgen file produced by the generator with the macro call table, using the
        // workspace root location as the base path.
        merge.mergeFromFiles(cblgenFileName, paramsTable, path, "batch", program, p2w3model.getPacLinksEntitiesService(), virtualMacroSource);

        // Only in trace mode
        if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0)
        {
            // The merged text is written out only when the trace level of com.ibm.pdp.pac is above
            // zero.
            writeClbgenAfterMacroCalls(merge.getPublicationResult());
        }        
        
        generatedInfo = merge.getNodeTreeConverter(program);
        // For the C-literal variant, the Reconcile property of the generated info is set to
        // "false".
        if (((Object) program.getVariante()).equals(PacProgramVariantValues._C_LITERAL))
        {
            generatedInfo.setProperty("Reconcile", "false");
        }
        genericProblems = merge.getMergeProblems();
        ntiList = merge.getNodeTagInformations();

        // The W3 result file is only marked for deletion when the JVM exits, so it stays on disk
        // during the session.
        p2w3model.getW3ResultFile().deleteOnExit();
    }

    private void vapCobolGeneration()
    {

        long start = System.currentTimeMillis();
        try
        {
        	
            Runtime runtime = Runtime.getRuntime();
            if (_trace)
            {
                runtime.traceInstructions(true);
                runtime.traceMethodCalls(true);
            }
            // The command array must be built before the process is created; building it also
            // creates the .cbl and .cblgen temporary files.
            String[] command = getCommandLineForgenerator();

            PacbaseProcessBuilder pb = null;
            if (isDirectExecCommand)
            {
                // The environment is derived from the command slots. For example, with cmd[3]
                // "C:\Temp" and cmd[2] "program", PAC7W1 becomes "C:\Temp\program.W1", and PAC7SC
                // is "SC" followed by cmd[8].
                Map<String, String> env = new HashMap<String, String>();
                env.put("COBPATH", ".");
                env.put("PAC7SC", "SC" + command[8]);
                env.put("PAC7GP", command[4]);
                env.put("PAC7W5", command[6]);
                env.put("PAC7W6", command[7]);
                env.put("PAC7TA", command[3] + "\\" + command[2] + ".TA");
                env.put("PAC7W1", command[3] + "\\" + command[2] + ".W1");
                env.put("PAC7W2", command[3] + "\\" + command[2] + ".W2");
                env.put("PAC7WC", command[3] + "\\" + command[2] + ".WC");
                env.put("PAC7W4", "PAC7W4");
                env.put("PAC7WB", command[3] + "\\" + command[2] + ".WB");
                env.put("PAC7AT", command[5]);
                env.put("PAC7EP", command[3] + "\\" + command[2] + ".EP");
                env.put("PAC7CR", command[3] + "\\" + command[2] + ".CR");

                String[] exeCommand = new String[] { command[1] + "/BVPACBW.EXE" };
                pb = PacbaseModelService.getInstance().instanciateProcess(exeCommand, env, command[1]);
            }
            else
                pb = PacbaseModelService.getInstance().instanciateProcess(command);
            // The process is started before the reader threads, because the threads need its input
            // and error streams.
            pb.start();

            Thread out = new Thread(new Threader(pb.getInputStream(), "output stream "));
            Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream "));

            if (_trace)
            {
                System.out.println("Process says");
            }

            out.start();
            err.start();
            // Blocks until the generator ends. Its exit value is not read, so the only sign of
            // failure is an exception.
            pb.waitFor();
            if (_trace)
            {
                runtime.traceInstructions(false);
                runtime.traceMethodCalls(false);
                System.out.println("Took " + (System.currentTimeMillis() - start));
            }
            if (isDirectExecCommand)
            {
                // In direct mode the generator's work files are marked for deletion when the JVM
                // exits; they are built from the same cmd[3] and cmd[2] as the environment values.
                new File(command[3] + "/" + command[2] + ".CR").deleteOnExit();
                new File(command[3] + "/" + command[2] + ".TA").deleteOnExit();
                new File(command[3] + "/" + command[2] + ".W1").deleteOnExit();
                new File(command[3] + "/" + command[2] + ".W2").deleteOnExit();
                new File(command[3] + "/" + command[2] + ".WC").deleteOnExit();
                new File(command[3] + "/" + command[2] + ".WB").deleteOnExit();
                new File(command[3] + "/" + command[2] + ".EP").deleteOnExit();
            }
        }
        catch (Exception exception)
        {
            // Any exception, checked ones included, is passed on through Util.rethrow, so init
            // ends at this point.
            Util.rethrow(exception);
        }
    }

    /**
     * Builds the command line arguments for the generator.
     */
    private String[] getCommandLineForgenerator()
    {
        // Ten slots. cmd[0] is the script path, cmd[1] the generator data directory, cmd[2] the
        // base name "program", cmd[3] the temporary directory, cmd[4]/cmd[5] the .cbl/.cblgen
        // files, cmd[6]/cmd[7] the W1/W2 files, cmd[8] the skeleton language and cmd[9] a path
        // prefix.
        String[] cmd = new String[] { "", "", "", "", "", "", "", "", "", "" };
        String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator")
            .getAbsolutePath();
        cmd[0] = userdir1 + File.separator + w3CmdFile;
        cmd[1] = userdir1;
        cmd[2] = "program";

        String tempdir = System.getProperty("java.io.tmpdir");
        String s;

        // On non-Unix systems the last character of java.io.tmpdir is dropped; on Unix the value
        // is used as it is.
        int end = tempdir.length();
        if (isUnix)
        {
            s = tempdir;
        }
        else
        {
            end--;
            s = tempdir.substring(0, end);
        }

        cmd[3] = s;

        String cblFileName = PacbaseModelService.getInstance()
            .createTmpFileForGeneration("program", ".cbl", true)
            .getAbsolutePath();
        cmd[4] = cblFileName;

        // Also stored in the cblgenFileName field, because init later passes that file to the
        // merge.
        cblgenFileName = PacbaseModelService.getInstance()
            .createTmpFileForGeneration("program", ".cblgen", true)
            .getAbsolutePath();
        
        cmd[5] = cblgenFileName;
        cmd[6] = w1SortedFileName;
        cmd[7] = w2SortedFileName;
        // Drops the first character of the skeleton language literal, so the literal must not be
        // empty.
        cmd[8] = program.getSkeletonLanguage().getLiteral().substring(1);

        // Takes the first two characters of the data directory path; for a path "C:\gen\data" this
        // gives "C:".
        cmd[9] = userdir1.substring(0, 2);
        return cmd;
    }

    public PacProgram getProgram()
    {
        return program;
    }

    /**
     * @return the project name
     */
    private String getProject()
    {
        return destination;
    }

    public PacbaseLinksEntitiesService getReferencedEntities()
    {
        return p2w3model.getPacLinksEntitiesService();
    }

    private void findAndGetW3File()
    {
        try
        {
            // The model is stored in the field so that init and getReferencedEntities can use it
            // after this method returns.
            p2w3model = new PacToW3Model(patternName, getProject(), getProgram());
            // Read w3 file
            readW3File(p2w3model);
            // sort the W3 file before execution of generation
            sortW3File(p2w3model);
            // Write the sorted W3 file
            writeW3File(p2w3model);

        }
        catch (Exception e)
        {
            Util.rethrow(e);
        }
        finally
        {
            // Runs even when reading, sorting or writing failed. It deletes the W3 result file
            // from the workspace folder named by destination, while the sorted copies remain in
            // the W1/W2 temporary files.
            if (p2w3model != null)
            {
                // delete W3 file
                String realFileName = p2w3model.getW3ResultFile().getName();
                IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
                IPath path = new Path(destination + "/" + realFileName);
                IResource fToDel = root.findMember(path);
                try
                {
                    // findMember returns null when no resource exists at that path; the deletion
                    // is forced and has no progress reporting.
                    fToDel.delete(true, new NullProgressMonitor());
                }
                catch (CoreException ce)
                {
                    Util.rethrow(ce);
                }
            }
        }
    }

    /**
     * Load the file w3 in the structure W3LinesToWrite.
     * 
     * @param p2w3 The pac to w3 model.
     */
    private void readW3File(PacToW3Model p2w3)
    {
        String result = null;
        // The reader uses the workspace charset of the W3 result file, and the try-with-resources
        // closes it even if an error is rethrown.
        try (BufferedReader dataInStream = CharsetUtil.getWorkspaceCharsetBufferedReader(p2w3.getW3ResultFile()))
        {
            // Empty lines are skipped. Each other line is converted by CharsetUtil before it is
            // stored. An exception is passed on to the caller.
            while ((result = dataInStream.readLine()) != null)
            {
                if (!(result.length() == 0))
                {
                    W3LinesToWrite.add(new StringBuffer(CharsetUtil.transformToJavaCharset(result)));
                }
            }
        }
        catch (Exception e)
        {
            Util.rethrow(e);
        }
    }

    /**
     * Orders W3 lines by their first 44 characters only, using EBCDICCompare.stringCompare; every
     * line must therefore be at least 44 characters long, or substring throws.
     */
    final Comparator<StringBuffer> epCmp = new Comparator<StringBuffer>()
    {
        @Override
        public int compare(StringBuffer o1, StringBuffer o2)
        {
            String st1 = o1.substring(0, 44);
            String st2 = o2.substring(0, 44);
            return EBCDICCompare.stringCompare(st1, st2);
        }
    };

    /**
     * Sorts W3LinesToWrite in place. Because the TreeSet uses epCmp, lines whose first 44
     * characters compare equal count as duplicates: only the first one read is kept, and the rest
     * are dropped.
     */
    private void sortW3File(PacToW3Model p2w3)
    {
        // sort lines
        TreeSet<StringBuffer> li = new TreeSet<StringBuffer>(epCmp);
        li.addAll(W3LinesToWrite);
        Object[] epArray = li.toArray();
        // The list is emptied only after the set has taken every line, so the sorted array fully
        // replaces the original order.
        W3LinesToWrite.clear();

        // add theses lines in W3Lines
        for (int j = 0; j < epArray.length; j++)
        {
            try
            {
                StringBuffer ep = (StringBuffer) epArray[j];
                W3LinesToWrite.add(ep);
            }
            catch (Exception e)
            {
                System.out.println("Problem on the sort");
                return;
            }
        }
    }

    /**
     * Write w3 lines.
     * 
     * @param p2w3 The pac to w3 model.
     */
    private void writeW3File(PacToW3Model p2w3)
    {
        // create the temporary w1 and w2 files
        File file = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
        // Both files are created before writing, so their paths are set even if writing fails.
        w1SortedFileName = file.getAbsolutePath();
        File file2 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
        w2SortedFileName = file2.getAbsolutePath();
        
        try (FileWriter fileOutStream1 = new FileWriter(file); FileWriter fileOutStream2 = new FileWriter(file2))
        {
            // open a file for writing
            PrintWriter w1OutStream = new PrintWriter(fileOutStream1);

            PrintWriter w2OutStream = new PrintWriter(fileOutStream2);
            // Write the records
            if (_trace)
                System.out.println("\t\tDEBUT Ecriture des enregistrements");

            // Starts empty, so the first line is never skipped. It is updated only when a line
            // differs, so runs of consecutive identical lines are written once.
            StringBuffer linePrior = new StringBuffer();
            for (int i = 0; i < W3LinesToWrite.size(); i++)
            {
                StringBuffer line = W3LinesToWrite.get(i);
                if (!line.toString().equals(linePrior.toString()))
                {

                    // The fixed columns read here need lines of at least 44 characters: B3 is
                    // columns 17-18, nulim 25-26 and coca 42-43.
                    String B3 = line.substring(17, 19);
                    String coca = line.substring(42, 44);
                    String nulim = line.substring(25, 27);
                    linePrior = line;
                    // Routing example: coca "1 " with B3 "R " goes to W2 only; coca "0 " goes to
                    // both W2 and W1; coca "M " with nulim "00" goes to W2; coca "M " with nulim
                    // "01" goes to W1; any other combination goes to W1.
                    if (coca.equals("0 ") || coca.equals("R ") || (coca.equals("M ") && nulim.trim().equals("00")) || ((coca
                        .equals("1 ")) && (B3.equals("R ") || B3.equals("X ") || B3.equals("1 ")))
                        || ((coca.equals("2 ")) && (B3.equals("S ") || B3.equals("U ")))
                        || ((coca.equals("7 ")) && (B3.equals("R ") || B3.equals("X ") || B3.equals("W "))))
                    {
                        w2OutStream.write(line + System.getProperty("line.separator"));
                        if (coca.equals("0 "))
                            w1OutStream.write(line + System.getProperty("line.separator"));
                    }
                    else
                    {
                        w1OutStream.write(line + System.getProperty("line.separator"));
                    }
                }
            }
            if (_trace)
                System.out.println("\t\tFIN\tEcriture des enregistrements");

            // Closing the PrintWriters flushes them before checkError is read; the FileWriters are
            // closed again by the try-with-resources.
            w1OutStream.close();
            w2OutStream.close();
            // A PrintWriter keeps its write errors, a full disk among them, to checkError.
            if (w1OutStream.checkError() || w2OutStream.checkError())
            {
                throw new IOException("Error while writing " + file.getPath() + " and " + file2.getPath());
            }
            // When this property is set, copies of W1 and W2 are made in new temporary files, and
            // the properties are set to the copies' canonical paths so tests can read them.
            if (System.getProperty("ProgramGeneration.W1.junit.process") != null)
            {
            	File jUnitFileW1 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
            	System.setProperty("ProgramGeneration.W1.junit.process", jUnitFileW1.getCanonicalPath());
            	System.out.println("Junit W1: " + jUnitFileW1.getCanonicalPath());
            	copy(file, jUnitFileW1);
            	
            	File jUnitFileW2 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
            	System.setProperty("ProgramGeneration.W2.junit.process", jUnitFileW2.getCanonicalPath());
            	System.out.println("Junit W2: " + jUnitFileW2.getCanonicalPath());
            	copy(file2, jUnitFileW2);
            }
        }
        catch (Exception e)
        {
            // The error is reported, then passed on with Util.rethrow, so the constructor fails.
            System.out.println("Erreur r\u00e9-\u00e9criture fichier " + file.getPath());
            e.printStackTrace();
            Util.rethrow(e);
        }
    }

    /**
     * Debug
     *
     * @return _trace
     */
    static boolean isTrace()
    {
        return _trace;
    }
    
    /**
     * Copies the whole file in 1024-byte blocks until read reports the end; both streams are
     * closed even on error, and an IOException reaches the caller.
     */
    private static void copy(File source, File target) throws IOException {

        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }
}
