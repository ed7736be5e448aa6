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

public class PacbaseModelService {

  private static PacbaseModelService _instance = null;

  /**
   * Falls back to "z:" followed by the user's home and "/tmp". Only the first two characters of
   * this value are used as the drive (see RPP_DRIVE).
   */
  private static final String RPP_WINDOW_HOME =
      (System.getenv("RPP_WINDOW_HOME") != null) ? System.getenv("RPP_WINDOW_HOME") : "z:" + System.getProperty("user.home") + "/tmp";

  private static final String RPP_DATA_HOME = (System.getenv("RPP_DATA_HOME") != null) ? System.getenv("RPP_DATA_HOME") : "DEFAULT";
  /**
   * The drive is the first two characters, for example "z:" from "z:/work". An environment value
   * shorter than two characters makes class initialisation fail with
   * StringIndexOutOfBoundsException.
   */
  private static final String RPP_DRIVE     = RPP_WINDOW_HOME.substring(0, 2);
  /**
   * With no RPP_DATA_HOME set, this takes the first two characters of "DEFAULT", which is "DE".
   */
  private static final String RPP_DATA_DRIVE  = RPP_DATA_HOME.substring(0, 2);

  /**
   * The instance is created lazily on the first call and reused for all later calls.
   */
  public static PacbaseModelService getInstance() {
    if (_instance == null) {
      _instance = new PacbaseModelService();
    }
    return _instance;
  }

  /**
   * Get CP line identifier in the generation process relative to the linking entities
   * 
   * @param cpLine
   * @return
   */
  public String getCPLineIdentifier(PacCPLine cpLine) {
    StringBuilder sb = new StringBuilder();
    sb.append(cpLine.getMacro().getPath(cpLine.getMacro().getProject()).removeFileExtension().toString());
    // Keeps only the last two digits of the line number, zero-padded: line 7 gives "07" and line
    // 123 gives "23".
    String str = "00" + String.valueOf(cpLine.getLineNumber());
    String lengthWithZero = str.substring(str.length() - 2);
    sb.append(lengthWithZero);
    return sb.toString();
  }

  /**
   * Return the id of a running process given its name
   * 
   * @param processName
   * @return
   * @throws IOException
   */
  public static String getRunningProcess(String processName) throws IOException {
    String process = null;
    // Windows only. Each row of this output is CSV with quoted fields, such as "name","pid",...,
    // and there is no header row.
    Process p = Runtime.getRuntime().exec("tasklist.exe /fo csv /nh");
    BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
    String line;
    while ((line = input.readLine()) != null) {
      if (line.trim().equals(""))
        continue;
      // Drops the leading quote of the first field.
      line = line.substring(1);
      // This is a substring match on the whole row, not only on the image name.
      if (!line.contains(processName))
        continue;
      // look for a second quote followed by comma followed by a quote
      int idx = line.indexOf("\",\"");
      if (idx <= 0)
        continue;
      // Moves to the second field, the PID. For "java.exe","1234","Console" the result is 1234. If
      // no row matches, the method returns null.
      line = line.substring(idx + 3);
      idx = line.indexOf("\",\"");
      if (idx > 0) {
        process = line.substring(0, idx);
        break;
      }
    }
    input.close();

    return process;
  }

  /**
   * Format a CP line
   * 
   * @param cpLine
   * @return
   */
  public List<String> formatCallCP(PacCPLine cpLine) {
    Iterator<?> parameterForLine = cpLine.getParameters().iterator();
    List<String> params = new ArrayList<String>();

    while (parameterForLine.hasNext()) {
      StringBuilder sb = null;
      PacMacroParameter param = (PacMacroParameter) parameterForLine.next();
      // An explicit value wins. Otherwise a calling element uses the name of its aggregate, then
      // its element, then its unit. If none of these is set, the result is an empty string.
      if (param.getValue() != null) {
        sb = new StringBuilder(param.getValue());
      } else {
        if (param.isCallingElement()) {
          sb = new StringBuilder();
          if (param.getDataAggregate() != null) {
            sb.append(param.getDataAggregate().getName());
          } else {
            if (param.getDataElement() != null) {
              sb.append(param.getDataElement().getName());
            } else if (param.getDataUnit() != null) {
              sb.append(param.getDataUnit().getName());
            }
          }
        }
      }
      // Entries are added in the same order as the line's parameters.
      params.add(sb == null ? "" : sb.toString());
    }
    return params;
  }

  /**
   * Create a PacbaseProcessBuilder to execute the given command
   * 
   * @param command the command to execute
   * @param environment environment parameters
   * @param workingDirectory working directory to launch during the process execution
   * @return an instance of PacbaseProcessBuilder
   * @throws IOException
   */
  public PacbaseProcessBuilder instanciateProcess(String[] command, Map<String, String> environment, String workingDirectory)
      throws IOException {
    PacbaseProcessBuilder processBuilder = _instanciateProcess(command);

    //Set environment variable before running process
    Map<String, String> env = processBuilder.environment();
    String rdzCobolRuntimeDir = getCobolRuntimeFolder();
    String newPath = rdzCobolRuntimeDir + "/bin";

    // The RPP_* variables are exported only on Unix.
    if (isUnix) {
      env.put("RPP_PATH", newPath);
      env.put("RPP_TIMESTAMP", Long.toString(System.currentTimeMillis()));
      env.put("RPP_DRIVE", RPP_DRIVE);
      env.put("RPP_DATA_DRIVE", RPP_DATA_DRIVE);
      env.put("RPP_WINDOW_HOME", RPP_WINDOW_HOME);
      env.put("RPP_DATA_HOME", RPP_DATA_HOME);
    }
    // Search if the PATH variable is already set
    boolean pathDone = false;
    String newNlsPath = rdzCobolRuntimeDir + "/messages/%L/%N";
    boolean nlsDone = false;
    String tmpKey, tmpKeyToLC;
    String path = null;
    // Keys are compared case-insensitively because Windows may spell the key "Path" or "PATH".
    Iterator<String> its = env.keySet().iterator();
    while (its.hasNext()) {
      tmpKey = its.next();
      tmpKeyToLC = tmpKey.toLowerCase();
      if (tmpKeyToLC.equals("path")) {
        path = env.get(tmpKey);
        if (path != null && path.trim().length() > 0) {
          // The runtime bin folder is prepended so that its executables are found before the
          // inherited ones.
          path = newPath + (isUnix ? ':' : ';') + path;
        } else {
          path = newPath;
        }
        // newPath now holds the full search path. The DLL check and the traced batch file both use
        // this value.
        newPath = path;
        env.put(tmpKey, path);
        pathDone = true;

      } else if (tmpKeyToLC.equals("nlspath")) {
        path = env.get(tmpKey);
        if (path != null && path.trim().length() > 0) {
          path = newNlsPath + (isUnix ? ':' : ';') + path;
        } else {
          path = newNlsPath;
        }
        env.put(tmpKey, path);
        nlsDone = true;

      }
    }
    // Runs before the caller's environment is applied. On Windows it throws if msvcr71.dll cannot
    // be found.
    checkWindowsDLL(newPath);
    if (!pathDone) {
      env.put("PATH", newPath);
    }
    if (!nlsDone) {
      env.put("NLSPATH", newNlsPath);
    }
    // Applied last, so caller entries override the PATH, NLSPATH and RPP_* values set above.
    if (environment != null) {
      processBuilder.environment().putAll(environment);
    }

    if (workingDirectory != null) {
      processBuilder.directory(new File(workingDirectory));
    }

    PTTraceManager traceManager = PTTraceManager.getInstance();
    int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
    if (engineTraceLevel > 0) {
      String cmd = "";
      for (String arg : command) {
        cmd = cmd + " " + arg;
      }
      traceManager.trace(PacbaseModelService.class, "com.ibm.pdp.pac", 1, " Process command Line\t" + cmd);
      if (environment != null) {
        traceManager.trace(PacbaseModelService.class, "com.ibm.pdp.pac", 1, "Environments : " + environment);
      }
      if (workingDirectory != null) {
        traceManager.trace(PacbaseModelService.class, "com.ibm.pdp.pac", 1, "Working Directory : " + workingDirectory);
      }
      // Only when tracing is on and the system is Windows. The batch file c:/temp/generate.bat is
      // overwritten on each call so the last command can be rerun by hand. Write failures are only
      // printed.
      if (!isUnix) {
        // Create a file to launch the process with the same environment variable
        StringBuilder builder = new StringBuilder();
        if (environment != null) {
          for (String key : environment.keySet()) {
            builder.append("SET ").append(key).append("=").append(environment.get(key)).append("\r\n");
          }
        }
        if (workingDirectory != null) {
          builder.append("CD").append(" ").append(workingDirectory).append("\r\n");
        }
        builder.append("SET PATH=").append(newPath.replace('/', '\\')).append(";%PATH%").append("\r\n");
        builder.append("SET NLSPATH=").append(newNlsPath.replace('/', '\\')).append(";%NLSPATH%").append("\r\n");
        builder.append("CALL " + cmd).append("\r\n");
        builder.append("CD C:\\Temp").append("\r\n");
        builder.append("C:").append("\r\n");
        try {
          new File("c:/temp").mkdir();
          FileOutputStream outputStream = new FileOutputStream("c:/temp/generate.bat");
          outputStream.write(builder.toString().getBytes());
          outputStream.close();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
    return processBuilder;
  }

  private static boolean dllChecked = false;
  private static boolean isUnix     = PdpConstants.IS_UNIX_OS;
  private static final String DLL_NAME = "msvcr71.dll";

  /**
   * check if DLL msvcr71.dll is in reach of the executables
   * 
   * @param paths
   */
  private void checkWindowsDLL(String paths) {
    // Once the DLL has been found, the check is skipped for the rest of the JVM's life. If it is
    // missing, the flag stays false, so every later call checks again and throws again.
    if (!dllChecked) {
      if (!isUnix) {
        boolean found = false;
        if (paths != null) {

          // Directories are split on ';', the Windows path separator.
          for (String path : paths.split(";")) {
            if (new File(path + "/" + DLL_NAME).exists()) {
              found = true;
              break;
            }
          }
          if (!found) {
            // If the DLL is not on the path, the SysWOW64 folder is also accepted.
            found = new File("C:/Windows/SysWOW64/" + DLL_NAME).exists();
          }

        }
        if (!found) {
          // The error is shown on the UI thread when a workbench is running. The exception is
          // thrown in every case.
          if (PlatformUI.isWorkbenchRunning()) {
            Display.getDefault().syncExec(new Runnable() {
              @Override
              public void run() {
                PTMessageManager.handleError(Messages._MISSING_MSVCR71_DLL_MESG);
              }
            });
          }
          throw new RuntimeException(Messages._MISSING_MSVCR71_DLL_MESG);
        }

        dllChecked = true;
      } else {
        // Sets nothing under Unix
        dllChecked = true;
      }
    }
  }

  /**
   * Create a PacbaseProcessBuilder to execute a new process.
   * 
   * @param command
   * @return
   * @throws IOException
   */
  public PacbaseProcessBuilder instanciateProcess(String[] command) throws IOException {
    return instanciateProcess(command, null, null);
  }

  /**
   * Create a PacbaseProcessBuilder to execute the given command
   * 
   * @param command array of command
   * @return instance of PacbaseProcessBuilder
   * @throws IOException
   */
  private PacbaseProcessBuilder _instanciateProcess(String[] command) throws IOException {
    ProcessBuilder pb = null;
    if (!isUnix) {
      pb = new ProcessBuilder(command);
    } else {
      // Add "sh" at the beginning of the array and change the script location
      String[] linuxCommand = new String[command.length + 1];
      System.arraycopy(command, 0, linuxCommand, 1, command.length);
      linuxCommand[0] = "sh";

      // Search in java custom properties "rpp.unix.scripts" location
      if (System.getProperty("rpp.unix.scripts") != null) {
        String commandName = linuxCommand[1];
        // Everything up to and including "script_linux" is replaced by the property value. For
        // example, "/opt/p/script_linux/gen.sh" with the property "/home/s" becomes
        // "/home/s/gen.sh".
        int idx = commandName.indexOf("script_linux");
        if (idx >= 0) {
          linuxCommand[1] = System.getProperty("rpp.unix.scripts") + commandName.substring(idx + "script_linux".length());
        }
      }
      pb = new ProcessBuilder(linuxCommand);
    }

    return new PacbaseProcessBuilder(pb);

  }

  public static String getCobolRuntimeFolder() throws IOException {
    String rdzCobolRuntimeDir = PdpConstants.COBOL_RUNTIME;
    // Without a configured runtime, uses the "rpp" folder next to the Eclipse launcher. If there
    // is no launcher property, it uses the "rpp" folder under the current directory.
    if (rdzCobolRuntimeDir == null) {
      String launcher = System.getProperty("eclipse.launcher");
      if (launcher != null) {
        File launcherFile = new File(launcher);
        rdzCobolRuntimeDir = launcherFile.getParentFile().getCanonicalPath();
      } else {
        rdzCobolRuntimeDir = new File(".").getCanonicalPath();
      }
      rdzCobolRuntimeDir = rdzCobolRuntimeDir + "/rpp";
    }
    return rdzCobolRuntimeDir;
  }

  /**
   * Search for a Radical Entity associated to a generation entry point object using the set of package covered by the generation entry point.
   *
   * @param entityCodeToSearch:
   *          the code of the Radical Entity to search
   * @param entityTypeToSearch:
   *          the type of the Radical Entity to search
   * @param ples (can be null)
   * @return the Radical Entity found if it exists, <code>null</code> otherwise.
   */
  public static RadicalEntity SearchRadicalEntityDuringGeneration(RadicalEntity generationEntryPoint, String entityCodeToSearch,
      String entityTypeToSearch, PacbaseLinksEntitiesService ples) {
    // The found entity is registered with ples only when both are non-null.
    RadicalEntity re = SearchRadicalEntityDuringGeneration(generationEntryPoint, entityCodeToSearch, entityTypeToSearch);
    if (re != null) {
      if (ples != null) {
        ples.registerReference(re);
      }
    }
    return re;
  }

  /**
   * Search for a Radical Entity associated to a generation entry point object using the set of package covered by the generation entry point.
   *
   * @param entityCodeToSearch:
   *          the code of the Radical Entity to search
   * @param entityTypeToSearch:
   *          the type of the Radical Entity to search
   * @return the Radical Entity found if it exists, <code>null</code> otherwise.
   */
  public static RadicalEntity SearchRadicalEntityDuringGeneration(RadicalEntity generationEntryPoint, String entityCodeToSearch,
      String entityTypeToSearch) {
    return getInstance().searchRadicalEntity(generationEntryPoint.getProject(), generationEntryPoint.getPackage(), entityCodeToSearch,
        entityTypeToSearch);
  }

  /**
   * Search for a Radical Entity of a given type with a given code in a file set covered by the given package
   * 
   * @param fromProject: the project in which the search is executed.
   * @param packageName: the package where is the package file to search in priority.
   * @param entityCodeToSearch: the code of the entity to search.
   * @param entityTypeToSearch: radical entity type
   * @return the Radical Entity found if it exists, <code>null</code> otherwise.
   */
  public RadicalEntity searchRadicalEntity(String fromProject, String packageName, String entityCodeToSearch, String entityTypeToSearch) {
    Stack<String> packages = new Stack<String>();
    // Pushes every dotted prefix, so the most specific package is popped first. For "a.b.c" the
    // order tried is "a.b.c", then "a.b", then "a". An empty name tries only "".
    for (int i = 0; i < packageName.length(); i++) {
      if (packageName.charAt(i) == '.') {
        packages.push(packageName.substring(0, i));
      }
    }
    packages.push(packageName);
    RadicalEntity re;
    do {
      if (packages.empty())
        return null;
      String pkg = packages.pop();
      // The entity code is trimmed before lookup.
      re = PTEditorService.resolveSharedResource(fromProject, pkg, entityCodeToSearch.trim(), entityTypeToSearch);
    } while (re == null);
    return re;
  }

  /**
   * Create a temporary file in the generation temporary directory.
   * 
   * @param fileName
   * @param extension
   * @param deleteOnExit
   * @return
   */
  public File createTmpFileForGeneration(String fileName, String extension, boolean deleteOnExit) {
    File temp = null;
    try {
      // A null extension makes File.createTempFile use its ".tmp" default. fileName must be at
      // least three characters long.
      temp = File.createTempFile(fileName, extension, GetTemporaryDirectory());
      if (deleteOnExit) {
        temp.deleteOnExit();
      }
    } catch (IOException ioex) {
      Util.rethrow(ioex);
    }
    return temp;
  }

  /**
   * Create a temporary file in the generation temporary directory, with the default suffix.
   * 
   * @param fileName
   * @param deleteOnExit
   * @return
   */
  public File createTmpFileForGeneration(String fileName, boolean deleteOnExit) {
    return createTmpFileForGeneration(fileName, null, deleteOnExit);
  }

  private static File tmpDir = null;

  public static File GetTemporaryDirectory() {
    // The directory is read once. Later changes to java.io.tmpdir are ignored.
    if (tmpDir == null) {
      tmpDir = new File(System.getProperty("java.io.tmpdir"));
    }
    return tmpDir;
  }

  private Map<String, File> allGenerators = new HashMap<String, File>();

  public static final String copyright = "Licensed Materials - Property of Northwind Software\n5725-H03\n(C) Copyright Northwind Software 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";

  public File getCommandFileForGeneration(String fileName) {
    // Resolved files are cached by name for the life of this instance.
    if (allGenerators.containsKey(fileName)) {
      return allGenerators.get(fileName);
    }
    IPath path = new Path(fileName);
    URL url32 = FileLocator.find(Activator.getDefault().getBundle(), path, null);
    File file = null;
    try {
      // Resolves the bundle-relative URL to a file-system URL so it can be turned into a File.
      url32 = FileLocator.resolve(url32);
      file = new File(url32.getFile());
    } catch (IOException ioex) {
      Util.rethrow(ioex);
    }
    if (file != null) {
      allGenerators.put(fileName, file);
    }
    return file;
  }

  public static PacDataElementInternalUsageValues GetUsage(DataElement dataElement) {
    Iterator<DataDescriptionExtension> extensions = dataElement.getDataDescription().getExtensions().iterator();
    PacDataElementDescription pded = null;
    // Only the first PacDataElementDescription extension is considered.
    while (extensions.hasNext() && pded == null) {
      DataDescriptionExtension dde = extensions.next();
      if (dde instanceof PacDataElementDescription) {
        pded = (PacDataElementDescription) dde;
      }
    }
    if (pded != null) {
      if (!pded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
        return pded.getInternalUsage();
      }

      // An inherited usage is taken from the parent element, resolved in this element's project.
      // Only one level is followed, so the parent's usage is returned even if it is also
      // inherited. The method returns null when there is no description or no parent.
      DataElement parentDataElement = pded.getParent();
      if (parentDataElement != null) {
        parentDataElement = (DataElement) PTModelService.resolveResource(dataElement.getProject(), parentDataElement.getPackage(), parentDataElement
            .getName(), "dataelement");
        if (parentDataElement == null) {
          return null;
        }

        extensions = parentDataElement.getDataDescription().getExtensions().iterator();
        pded = null;
        while (extensions.hasNext() && pded == null) {
          DataDescriptionExtension dde = extensions.next();
          if (dde instanceof PacDataElementDescription) {
            pded = (PacDataElementDescription) dde;
          }
        }
        if (pded != null) {
          return pded.getInternalUsage();
        }
      }

    }
    return null;
  }

  public PacLibrary searchForGenerationParameter(final DataAggregate dataAgg, String project) {
    String typeEntite = "dataunit";
    // The data unit code is the first two characters of the aggregate name, for example "AB" from
    // "AB01". The search uses package "", so only that package is tried.
    String nameOfDataUnit = dataAgg.getName().substring(0, 2);

    RadicalEntity obj = getInstance().searchRadicalEntity(project, "", nameOfDataUnit, typeEntite);
    if (obj == null) {
      return null;
    }
    PacLibrary lib = null;
    Iterator<RadicalEntityExtension> ext = obj.getExtensions().iterator();
    while (ext.hasNext()) {
      RadicalEntityExtension ree = ext.next();
      // If several PacRadicalEntity extensions exist, the last one wins.
      if (ree instanceof PacRadicalEntity) {
        lib = ((PacRadicalEntity) ree).getGenerationParameter();
      }
    }
    return lib;

  }

}
