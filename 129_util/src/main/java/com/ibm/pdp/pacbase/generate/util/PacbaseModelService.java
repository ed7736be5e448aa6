/*
 * Gathers helpers used while generating code. It builds external processes whose environment
 * points at a COBOL runtime folder, putting that folder's bin and message paths first in PATH and
 * NLSPATH. On Unix it also exports the RPP_* values. It finds radical entities by trying a package
 * and then each enclosing package, formats CP line identifiers and call parameters, creates
 * temporary files, resolves bundled command files through a cache, and reads a data element's
 * internal usage, following one inherited parent. State is shared through a lazily created
 * singleton, a static flag that makes the Windows DLL check run until it succeeds, a cached
 * temporary directory and a per-instance map of resolved command files.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 *  Pacbase Model Service generator
 *
 */
public class PacbaseModelService
{
    /**
     * instance of the service
     */
    private static PacbaseModelService _instance = null;

    /** Generation root path */
    private static final String RPP_WINDOW_HOME = System.getenv("RPP_WINDOW_HOME") != null //$NON-NLS-1$
            ? System.getenv("RPP_WINDOW_HOME") : "z:" + System.getProperty("user.home") + "/tmp"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    /**
     * Falls back to the literal "DEFAULT" when the RPP_DATA_HOME environment variable is unset.
     */
    private static final String RPP_DATA_HOME = System.getenv("RPP_DATA_HOME") != null ? System.getenv("RPP_DATA_HOME") //$NON-NLS-1$ //$NON-NLS-2$
            : "DEFAULT"; //$NON-NLS-1$
    /**
     * Keeps the first two characters as the drive. With the fallback "z:" plus the home directory,
     * this gives "z:". Any value shorter than two characters makes substring throw while the class
     * initializes.
     */
    private static final String RPP_DRIVE = RPP_WINDOW_HOME.substring(0, 2);
    /**
     * With the "DEFAULT" fallback this yields "DE".
     */
    private static final String RPP_DATA_DRIVE = RPP_DATA_HOME.substring(0, 2);

    /**
     * constructor
     */
    public PacbaseModelService()
    {
        super();
    }

    /**
     * @return instance of this service
     */
    public static PacbaseModelService getInstance()
    {
        // The instance is created on the first call and then reused by the static search helpers
        // below.
        if(_instance == null)
        {
            _instance = new PacbaseModelService();
        }
        return _instance;
    }

    /**
     * @param cpLine
     * @return
     */
    public String getCPLineIdentifier(PacCPLine cpLine)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(cpLine.getMacro().getPath(cpLine.getMacro().getProject()).removeFileExtension().toString());
        String str = "00" + String.valueOf(cpLine.getLineNumber()); //$NON-NLS-1$
        str = str.substring(str.length() - 2);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Get running process
     * 
     * @param processName
     * @return
     * @throws IOException
     */
    public static String getRunningProcess(String processName) throws IOException
    {
        // Runs the Windows tasklist command in headerless CSV form and returns the second quoted
        // field of the first row that contains processName, or null when no row matches.
        String process = null;

        // "csv /nh" == no header, fields separated by commas
        Process p = Runtime.getRuntime().exec("tasklist.exe /fo csv /nh"); //$NON-NLS-1$
        BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line;

        while((line = input.readLine()) != null)
        {
            // Blank output lines are skipped without any parsing.
            if(line.trim().equals(""))
            {
                // keep looping
            }
            else
            {
                // Dropping the leading quote means the contains test runs over the whole rest of
                // the row, so a match in any field counts.
                line = line.substring(1);
                if(line.contains(processName))
                {
                    int idx;
                    // For a row "app.exe","1234","Console": after the first quote is removed, the
                    // text after the first "," separator starts with 1234. The text before the
                    // next separator, "1234", is the value returned.
                    idx = line.indexOf("\",\""); //$NON-NLS-1$

                    if(idx > 0)
                    {
                        line = line.substring(idx + 3);
                        idx = line.indexOf("\",\""); //$NON-NLS-1$

                        if(idx > 0)
                        {
                            process = line.substring(0, idx);

                            break;
                        }
                    }
                }
            }
        }

        input.close();
        return process;
    }

    /**
     * @param cpLine
     * @return
     */
    @SuppressWarnings("rawtypes")
    public List<String> formatCallCP(PacCPLine cpLine)
    {
        // Produces one string per parameter, in parameter order. An explicit value is used first.
        // For a calling element, the name of its aggregate, element or unit is used, checked in
        // that order.
        Iterator it = cpLine.getParameters().iterator();
        List<String> params = new ArrayList<String>();
        while(it.hasNext())
        {
            StringBuilder sb = null;
            PacMacroParameter param = (PacMacroParameter)it.next();
            if(param.getValue() != null)
                sb = new StringBuilder(param.getValue());
            else if(param.isCallingElement())
            {
                sb = new StringBuilder();
                if(param.getDataAggregate() != null)
                    sb.append(param.getDataAggregate().getName());
                else if(param.getDataElement() != null)
                    sb.append(param.getDataElement().getName());
                else if(param.getDataUnit() != null)
                    sb.append(param.getDataUnit().getName());
            }
            // Parameters with neither a value nor a calling element still add an empty string, so
            // list positions stay aligned with the parameters.
            params.add(sb == null ? "" : sb.toString());
        }
        return params;
    }

    /**
     * Create a process
     * 
     * @param command
     * @param environment
     * @param workingDirectory
     * @return
     * @throws java.io.IOException
     */
    public PacbaseProcessBuilder instanciateProcess(String[] command,
                                                    Map<String, String> environment,
                                                    String workingDirectory) throws IOException
    {
        // The builder already holds the command, with "sh" in front on Unix. The steps below then
        // change its inherited environment in place.
        PacbaseProcessBuilder processBuilder = _instanciateProcess(command);

        Map<String, String> env = processBuilder.environment();
        // A failure to resolve the runtime folder propagates as an IOException before any
        // environment change.
        String rdzCobolRuntimeDir = getCobolRuntimeFolder();
        String newPath = rdzCobolRuntimeDir + "/bin"; //$NON-NLS-1$

        // On Unix the runtime bin path, a millisecond timestamp and the drive and home values are
        // exported for the scripts to read.
        if(isUnix)
        {
            env.put("RPP_PATH", newPath); //$NON-NLS-1$
            env.put("RPP_TIMESTAMP", Long.toString(System.currentTimeMillis())); //$NON-NLS-1$
            env.put("RPP_DRIVE", RPP_DRIVE); //$NON-NLS-1$
            env.put("RPP_DATA_DRIVE", RPP_DATA_DRIVE); //$NON-NLS-1$
            env.put("RPP_WINDOW_HOME", RPP_WINDOW_HOME);
            env.put("RPP_DATA_HOME", RPP_DATA_HOME);
        }
        boolean pathDone = false;
        String newNlsPath = rdzCobolRuntimeDir + "/messages/%L/%N"; //$NON-NLS-1$
        boolean nlsDone = false;

        {
            // Keys are compared in lower case, so a Windows variable spelled "Path" or "NlsPath"
            // is updated under its own spelling. A put on an existing key only replaces the value,
            // so the iteration continues without error.
            Iterator<String> keyIterator = env.keySet().iterator();

            while(keyIterator.hasNext())
            {
                String tmpKey = keyIterator.next();

                String tmpKeyToLC = tmpKey.toLowerCase();
                String path = null;

                if(tmpKeyToLC.equals("path")) //$NON-NLS-1$
                {
                    path = env.get(tmpKey);

                    // The runtime bin folder is placed first so its programs win. For example, on
                    // Unix a PATH of "/usr/bin" becomes "<runtime>/bin:/usr/bin".
                    if(path != null && path.trim().length() > 0)
                        path = newPath + (isUnix ? ':' : ';') + path;
                    else
                        path = newPath;

                    // From here on newPath holds the complete PATH, which is what the DLL check
                    // and the traced batch file receive.
                    newPath = path;
                    env.put(tmpKey, path);
                    pathDone = true;
                }
                else if(tmpKeyToLC.equals("nlspath")) //$NON-NLS-1$
                {
                    path = env.get(tmpKey);
                    if(path != null && path.trim().length() > 0)
                        path = newNlsPath + (isUnix ? ':' : ';') + path; //$NON-NLS-1$
                    else
                        path = newNlsPath;
                    env.put(tmpKey, path);
                    nlsDone = true;
                }
            }
        }

        // On Windows this throws a RuntimeException, once the DLL has not been found, before the
        // builder is returned.
        checkWindowsDLL(newPath);

        // if not set : force path and NLSPATH
        if(!pathDone)
            env.put("PATH", newPath); //$NON-NLS-1$
        if(!nlsDone)
            env.put("NLSPATH", newNlsPath); //$NON-NLS-1$
        // The caller's variables are applied last, so they override anything set above, including
        // PATH.
        if(environment != null)
            processBuilder.environment().putAll(environment);

        if(workingDirectory != null)
            processBuilder.directory(new File(workingDirectory));

        // Special trace for process
        PTTraceManager traceManager = PTTraceManager.getInstance();
        // Everything in this block only traces; it has no effect on the returned builder.
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if(engineTraceLevel > 0)
        {
            String cmd = ""; //$NON-NLS-1$
            // Each argument is preceded by a space, so cmd starts with a space.
            for(String arg : command)
            {
                cmd += " " + arg; //$NON-NLS-1$
            }
            traceManager.trace(PacbaseModelService.class, "com.ibm.pdp.pac", 1, //$NON-NLS-1$
                               " Process command Line" + "\t" + cmd); //$NON-NLS-1$ //$NON-NLS-2$

            if(environment != null)
                traceManager.trace(PacbaseModelService.class, "com.ibm.pdp.pac", 1, //$NON-NLS-1$
                                   "Environments : " + environment); //$NON-NLS-1$
            if(workingDirectory != null)
                traceManager.trace(PacbaseModelService.class, "com.ibm.pdp.pac", 1, //$NON-NLS-1$
                                   "Working Directory : " + workingDirectory); //$NON-NLS-1$
            // On Windows a batch file is written that replays the caller's variables, the working
            // directory, the PATH and NLSPATH changes and the command. Any write failure is only
            // printed.
            if(!isUnix)
            {
                StringBuilder builder = new StringBuilder();
                if(environment != null)
                {
                    for(String key : environment.keySet())
                    {
                        builder.append("SET ").append(key).append("=").append(environment.get(key)).append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
                if(workingDirectory != null)
                {
                    builder.append("CD").append(" ").append(workingDirectory).append("\r\n"); //$NON-NLS-1$
                }
                // Slashes become backslashes for the batch syntax. When PATH already existed,
                // newPath includes the old PATH and is followed again by %PATH%.
                builder.append("SET PATH=").append(newPath.replace('/', '\\')).append(";%PATH%").append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
                builder.append("SET NLSPATH=").append(newNlsPath.replace('/', '\\')).append(";%NLSPATH%").append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$

                builder.append("CALL " + cmd).append("\r\n"); //$NON-NLS-1$
                // After the call, the script moves back to C:\Temp on drive C:.
                builder.append("CD C:\\Temp").append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
                builder.append("C:").append("\r\n"); //$NON-NLS-1$
                try
                {
                    (new File("c:/temp")).mkdir(); //$NON-NLS-1$
                    FileOutputStream outputStream = new FileOutputStream("c:/temp/generate.bat"); //$NON-NLS-1$
                    outputStream.write(builder.toString().getBytes());
                    outputStream.close();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }

        return processBuilder;
    }

    /**
     * This flag is set only after a check succeeds, or at once on Unix, so a failed Windows check
     * runs again on the next process creation.
     */
    private static boolean dllChecked = false;

    private static boolean isUnix = PdpConstants.IS_UNIX_OS;

    private static final String DLL_NAME = "msvcr71.dll"; //$NON-NLS-1$

    /**
     * Splits the paths on ';' and looks for DLL_NAME in each entry. The SysWOW64 fallback is tried
     * only when paths is not null; a null paths value counts as not found.
     */
    private void checkWindowsDLL(String paths)
    {
        if(!dllChecked)
        {
            if(!isUnix)
            {
                boolean found = false;
                if(paths != null)
                {
                    for(String path : paths.split(";")) //$NON-NLS-1$
                        if(new File(path + '/' + DLL_NAME).exists())
                        {
                            found = true;
                            break;
                        }
                    if(!found)
                        found = (new File("C:/Windows/SysWOW64/" + DLL_NAME)).exists(); //$NON-NLS-1$
                }
                if(!found)
                {
                    // When the workbench is running, the error is shown synchronously on the
                    // display thread. The exception is thrown either way.
                    if(PlatformUI.isWorkbenchRunning())
                    {
                        Display.getDefault().syncExec(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                PTMessageManager.handleError(Messages._MISSING_MSVCR71_DLL_MESG);
                            }
                        });
                    }
                    throw new RuntimeException(Messages._MISSING_MSVCR71_DLL_MESG);
                }
                dllChecked = true;
            }
            else
            {
                dllChecked = true;
            }
        }
    }

    /**
     * Create a process
     * 
     * @param command
     * @return
     * @throws IOException
     */
    public PacbaseProcessBuilder instanciateProcess(String[] command) throws IOException
    {
        // This overload has no extra environment and no working directory.
        return instanciateProcess(command, null, null);
    }

    /**
     * Create a process
     * 
     * @param command
     * @return
     * @throws IOException
     */
    private PacbaseProcessBuilder _instanciateProcess(String[] command) throws IOException
    {
        // On Windows the command is passed unchanged; on Unix "sh" is put in front of it.
        ProcessBuilder pb = null;
        if(!isUnix)
        {
            pb = new ProcessBuilder(command);
        }
        else
        {
            String[] linuxCommand = new String[command.length + 1];
            // The command is shifted one slot to the right so that "sh" occupies index 0. This
            // means the command must have at least one element when the property below is read.
            System.arraycopy(command, 0, linuxCommand, 1, command.length);
            linuxCommand[0] = "sh"; //$NON-NLS-1$
            // When rpp.unix.scripts is set, everything up to and including "script_linux" in the
            // script path is replaced by the property value. For example, "/a/script_linux/gen.sh"
            // with the property "/opt/s" becomes "/opt/s/gen.sh".
            if(System.getProperty("rpp.unix.scripts") != null)
            {
                String commandName = linuxCommand[1];
                int idx = commandName.indexOf("script_linux"); //$NON-NLS-1$
                if(idx >= 0)
                    linuxCommand[1] = System.getProperty("rpp.unix.scripts") + commandName.substring(idx + "script_linux".length()); //$NON-NLS-1$
            }
            pb = new ProcessBuilder(linuxCommand);
        }
        return new PacbaseProcessBuilder(pb);
    }

    /**
     * Retrieve cobol runtime folder, through "rpp" subfolder.
     * 
     * @return cobol runtime folder
     * @throws IOException
     */
    public static String getCobolRuntimeFolder() throws IOException
    {
        // A configured PdpConstants.COBOL_RUNTIME is returned as is. Otherwise "/rpp" is appended
        // to the launcher's folder, or to the current directory when there is no launcher.
        String rdzCobolRuntimeDir = PdpConstants.COBOL_RUNTIME;
        if(rdzCobolRuntimeDir == null)
        {
            String launcher = System.getProperty("eclipse.launcher"); //$NON-NLS-1$
            if(launcher != null)
            {
                File launcherFile = new File(launcher);
                // For a launcher "/opt/app/eclipse", this gives "/opt/app", so the result is
                // "/opt/app/rpp".
                rdzCobolRuntimeDir = launcherFile.getParentFile().getCanonicalPath();
            }
            else
            {
                rdzCobolRuntimeDir = new File(".").getCanonicalPath(); //$NON-NLS-1$
            }
            rdzCobolRuntimeDir += "/rpp"; //$NON-NLS-1$
        }
        return rdzCobolRuntimeDir;
    }

    /**
     * @param generationEntryPoint
     * @param entityCodeToSearch
     * @param entityTypeToSearch
     * @param ples
     * @return
     */
    public static RadicalEntity SearchRadicalEntityDuringGeneration(RadicalEntity generationEntryPoint,
                                                                    String entityCodeToSearch,
                                                                    String entityTypeToSearch,
                                                                    PacbaseLinksEntitiesService ples)
    {
        RadicalEntity re = SearchRadicalEntityDuringGeneration(generationEntryPoint,
                                                               entityCodeToSearch,
                                                               entityTypeToSearch);

        // Only a found entity is registered with the links service, and only when a service is
        // given.
        if(re != null && ples != null)
        {
            ples.registerReference(re);
        }
        return re;
    }

    /**
     * @param generationEntryPoint
     * @param entityCodeToSearch
     * @param entityTypeToSearch
     * @return
     */
    public static RadicalEntity SearchRadicalEntityDuringGeneration(RadicalEntity generationEntryPoint,
                                                                    String entityCodeToSearch,
                                                                    String entityTypeToSearch)
    {
        // The search starts from the entry point's own project and package.
        return getInstance().searchRadicalEntity(generationEntryPoint.getProject(),
                                                 generationEntryPoint.getPackage(),
                                                 entityCodeToSearch,
                                                 entityTypeToSearch);
    }

    /**
     * @param fromProject
     * @param packageName
     * @param entityCodeToSearch
     * @param entityTypeToSearch
     * @return
     */
    public RadicalEntity searchRadicalEntity(String fromProject,
                                             String packageName,
                                             String entityCodeToSearch,
                                             String entityTypeToSearch)
    {
        // search the full package first, then each enclosing package
        Stack<String> packages = new Stack<String>();
        // Pushes every dotted prefix and then the full name, so popping tries the most specific
        // package first. For "a.b.c", the order is "a.b.c", "a.b", then "a".
        for(int i = 0; i < packageName.length(); i++)
        {
            if(packageName.charAt(i) == '.')
                packages.push(packageName.substring(0, i));
        }
        // An empty package name pushes only "", so a single lookup is made.
        packages.push(packageName);

        while(!packages.empty())
        {
            String pkg = packages.pop();

            // search for the package
            RadicalEntity re = PTEditorService.resolveSharedResource(fromProject,
                                                                     pkg,
                                                                     entityCodeToSearch.trim(),
                                                                     entityTypeToSearch);
            // The first package that resolves wins; null means no package level matched.
            if(re != null)
            {
                return re;
            }
        }
        return null;
    }

    /**
     * Create a temporary file for generation.
     * 
     * @param fileName
     * @param extension
     * @param deleteOnExit
     * @return
     */
    public File createTmpFileForGeneration(String fileName, String extension, boolean deleteOnExit)
    {
        File temp = null;
        try
        {
            // Java requires a prefix of at least three characters here. A null extension gives the
            // ".tmp" suffix. The file goes into the cached temporary directory.
            temp = File.createTempFile(fileName, extension, GetTemporaryDirectory());
            if(deleteOnExit)
                temp.deleteOnExit();
        }
        catch(IOException ioex)
        {
            // The IOException is passed to Util.rethrow instead of being declared.
            Util.rethrow(ioex);
        }
        return temp;
    }

    /**
     * Create a temporary file for generation.
     * 
     * @param fileName
     * @param deleteOnExit
     * @return
     */
    public File createTmpFileForGeneration(String fileName, boolean deleteOnExit)
    {
        return createTmpFileForGeneration(fileName, null, deleteOnExit);
    }

    /**
     * Cached temporary directory
     */
    private static File tmpDir = null;

    /**
     * Retrieves the system temporary directory
     * 
     * @return the system temporary directory
     */
    public static File GetTemporaryDirectory()
    {
        // The java.io.tmpdir value is read once; later changes to the property are not seen.
        if(tmpDir == null)
        {
            tmpDir = new File(System.getProperty("java.io.tmpdir"));
        }
        return tmpDir;
    }

    /**
     * Keep all files already resolved, to avoid multiple lookups on the same file
     */
    private Map<String, File> allGenerators = new HashMap<String, File>();

    /**
     * @param fileName
     * @return
     */
    public File getCommandFileForGeneration(String fileName)
    {
        // Names are looked up first in this instance's cache. Only resolutions that produce a file
        // are stored.
        if(allGenerators.containsKey(fileName))
        {
            return allGenerators.get(fileName);
        }

        IPath path = new Path(fileName);
        // The name is looked up inside the generator bundle and turned into a file path through
        // the resolved URL's path part.
        URL url = FileLocator.find(Activator.getDefault().getBundle(), path, null);
        File file = null;
        try
        {
            url = FileLocator.resolve(url);
            file = new File(url.getFile());
        }
        catch(IOException ioex)
        {
            Util.rethrow(ioex);
        }
        if(file != null)
        {
            allGenerators.put(fileName, file);
        }

        return file;
    }

    /**
     * Takes the first Pac description among the element's extensions. A usage that is not
     * inherited is returned directly. Otherwise the parent's usage is returned, following a single
     * parent level, whatever that usage is. The result is null when there is no description, no
     * parent, or the parent cannot be resolved.
     */
    public static PacDataElementInternalUsageValues GetUsage(DataElement dataElement)
    {
        Iterator<DataDescriptionExtension> extensions = dataElement.getDataDescription().getExtensions().iterator();
        PacDataElementDescription pded = null;
        while(extensions.hasNext() && pded == null)
        {
            DataDescriptionExtension dde = extensions.next();
            if(dde instanceof PacDataElementDescription)
                pded = (PacDataElementDescription)dde;
        }
        if(pded != null)
        {
            if(!pded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
                return pded.getInternalUsage();
            else
            {
                DataElement parentDataElement = pded.getParent();
                if(parentDataElement != null)
                {
                    // The parent is resolved again by package and name within the child's project,
                    // giving that project's copy of the parent.
                    parentDataElement = (DataElement)PTModelService.resolveResource(dataElement.getProject(),
                                                                                    parentDataElement.getPackage(),
                                                                                    parentDataElement.getName(),
                                                                                    "dataelement"); //$NON-NLS-1$
                    if(parentDataElement == null)
                        return null;
                    extensions = parentDataElement.getDataDescription().getExtensions().iterator();
                    pded = null;
                    while(extensions.hasNext() && pded == null)
                    {
                        DataDescriptionExtension dde = extensions.next();
                        if(dde instanceof PacDataElementDescription)
                            pded = (PacDataElementDescription)dde;
                    }
                    if(pded != null)
                    {
                        return pded.getInternalUsage();
                    }
                }
            }
        }
        return null;
    }

    /**
     * @param dataAgg
     * @param project
     * @return
     */
    public PacLibrary searchForGenerationParameter(DataAggregate dataAgg, String project)
    {
        String typeEntite = "dataunit"; //$NON-NLS-1$
        // The data unit code is the first two characters of the aggregate name; for example,
        // "CL10" gives "CL". Names shorter than two characters throw.
        String nameOfDataUnit = dataAgg.getName().substring(0, 2);
        // Passing an empty package means only the "" package is searched.
        RadicalEntity obj = getInstance().searchRadicalEntity(project,
                                                              "",
                                                              nameOfDataUnit,
                                                              typeEntite); //$NON-NLS-1$
        if(obj == null)
            return null;
        PacLibrary lib = null;

        // The loop does not stop at a match, so when there are several Pac extensions, the last
        // one's generation parameter is returned.
        Iterator<RadicalEntityExtension> ext = obj.getExtensions().iterator();
        while(ext.hasNext())
        {
            RadicalEntityExtension ree = ext.next();
            if(ree instanceof PacRadicalEntity)
            {
                lib = ((PacRadicalEntity)ree).getGenerationParameter();
            }
        }
        return lib;
    }

    /**
     * Copyright information.
     */
    public static final String copyright = "Licensed Materials - Property of Acme Corp.\n5725-H03\n(C) Copyright Acme Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
}
