/*
 * Builds an error-label file for a list of data units and data aggregates by visiting each entity
 * and its library, writing the collected label lines to a temporary file, then running an external
 * generator script on it. The whole run happens inside the constructor. Each entity is visited
 * with its library; a library seen before is not visited again. The sorted lines, cut to 100
 * characters, go to a temporary file. A platform-specific script is then started with seven
 * arguments. Shared fields carry state between these steps: the current entity, the list of
 * visited libraries and the temporary file. The temporary file must be written before the command
 * line is built.
 */
package com.ibm.pdp.liberr.generate;

import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Generates the error label file for the given data units and data aggregates
 * by writing a sorted temporary file and launching the generator script.
 */

public class LibelGeneration  {

  /**
   * The copyright.
   */
  public static final String copyright =
    "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Set by initDU and initDA from the system property "trace": true only for "yes" in any case.
   * When the property is unset, equalsIgnoreCase on null throws and the catch leaves it false.
   */
  private static boolean _trace = false;

  /**
   * Hold the last unit and aggregate taken from the list, possibly replaced by a generated entity.
   * Their names give the temporary file prefix and command argument 5, with the unit preferred
   * over the aggregate.
   */
  private DataUnit dataUnit;
  private DataAggregate dataAggregate;
  private String destination;
  private Boolean langFRErrorFile;
  private Boolean langENErrorFile;
  private Boolean C1Option;
  private Boolean C2Option;
  /**
   * Stays empty when neither a data unit nor an aggregate was given.
   */
  private String GEDTmpFileName = "";
  public static String _GEDTmpFILE_EXTENSION = ".Tmp";
  private File resultTmpFile;
  /**
   * Location, relative to the plugin bundle root, of the data directory that holds the generator
   * script.
   */
  private static String w3SubDirectoryData = "/data/generator";

  /**
   * Exact match on "Linux"; selects both the script and the path forms passed to it.
   */
  private static boolean isLinux = System.getProperty("os.name")
    .equals("Linux");

  /**
   * On Linux the script is reached by going two levels up from the data directory into
   * script_linux.
   */
  private static String w3CmdFile = ( isLinux ) ? "/../../script_linux/GEO35.sh"
    : "/GEO35.cmd";
  private static String w3SubDirectory = "/";
  private String labelErrorFile;

  private XN00PacbaseAndKernelVisitor xn00pkvisitor;

  /**
   * Packages of libraries already visited, shared by initDU and initDA, so a library used by
   * several entities is visited once.
   */
  private ArrayList<String> listBib;
  private PacbaseLinksEntitiesService ples;

  /**
   * Everything runs here, in a fixed order: apply the option defaults, configure the visitor,
   * visit every entity, write the temporary file and run the generator.
   */
  public LibelGeneration ( ArrayList<Object> list, String dest, Boolean langFRLibError, Boolean langENLibError, String nameOfLabelErrorFile,
    boolean C1, boolean C2) {

    destination = dest;
    langFRErrorFile = langFRLibError;
    langENErrorFile = langENLibError;
    C1Option = C1;
    C2Option = C2;
    labelErrorFile = nameOfLabelErrorFile;
    /** By default choose English */
    if ( ( ! langFRErrorFile ) && ( ! langENErrorFile ) ) {
      langENErrorFile = true;
    }
    /** By default choose the C1 option */
    if ( ( ! C1Option ) && ( ! C2Option ) ) {
      C1Option = true;
    }
    xn00pkvisitor = new XN00PacbaseAndKernelVisitor(getPacLinksEntitiesService());
    xn00pkvisitor.setLabelErrorFile(labelErrorFile);

    /** Set the standard name if the name is empty */
    if ( (labelErrorFile != null) && (labelErrorFile.trim().length() > 0)) {
      xn00pkvisitor.setLabelErrorFile(labelErrorFile);
      xn00pkvisitor.setSpecificErrorFile(true);
    } else {
      xn00pkvisitor.setSpecificErrorFile(false);
      String standartLabelErrorFileName = w3SubDirectory;
      if (langFRErrorFile) {
        standartLabelErrorFileName = standartLabelErrorFileName.concat("LibErrGenerated_francais.txt");
      } else {
        standartLabelErrorFileName = standartLabelErrorFileName.concat("LibErrGenerated_anglais.txt");
      }       
      xn00pkvisitor.setLabelErrorFile(standartLabelErrorFileName);
    }
    
    /** Set the options */
    if ( C1Option ) {
      xn00pkvisitor.setSelectedC1option(C1Option);
    } else if ( C2Option ) {
      xn00pkvisitor.setSelectedC2option(C2Option);
    }

    listBib = new ArrayList<String>();

    // Objects that are neither a DataUnit nor a DataAggregate are ignored. The iterator is
    // advanced once per index, so it stays aligned with the loop count.
    Iterator listI = list.iterator();
    for (int i = 0; i < list.size(); i++) {
      Object obj = listI.next();
      if (obj instanceof DataUnit){
        DataUnit du = (DataUnit)obj;
        dataUnit = du;
        initDU();
      }
      if (obj instanceof DataAggregate){
        DataAggregate da = (DataAggregate)obj;
        dataAggregate = da;
        initDA();
      }
    }
    // writeErrLibTmp must come first, because the command line reads resultTmpFile as argument 2.
    writeErrLibTmp();
    vapCobolGeneration();
  }

  /**
   * Every extension of the current unit is cast to PacDataUnit. Its library is the generation
   * parameter or, failing that, the parameter of a library substitution header. Any exception is
   * passed to Util.rethrow.
   */
  private void initDU(){
    try {
      String parm = System.getProperty("trace");
      if (parm.equalsIgnoreCase("yes")) {
        _trace = true;
      }
    } catch (Exception e) {
      _trace = false;
    }
    try {
      destination = getProject();

      if (dataUnit != null) {
        PacLibrary libDu;
        for (Iterator<?> ite = dataUnit.getExtensions().iterator(); ite
          .hasNext();) {
          PacDataUnit du = (PacDataUnit) ite.next();
          libDu = du.getGenerationParameter();
          if (libDu == null ) {
            PacGenerationHeader pacGenHeader = du.getGenerationHeader();
            if (pacGenHeader instanceof PacLibrarySubstitutionGenerationHeader) {
              PacLibrarySubstitutionGenerationHeader libGenHeader = (PacLibrarySubstitutionGenerationHeader) pacGenHeader;
              libDu = libGenHeader.getGenerationParameter();
              if (libGenHeader.getGeneratedRadicalEntity() != null ) {
                // Replacing the field means the unit visited below, the temporary file prefix and
                // command argument 5 all use the generated entity.
                dataUnit = (DataUnit)libGenHeader.getGeneratedRadicalEntity();
                // Use the PacDataUnit extension of the generated entity
                for (Iterator<?> iter = dataUnit.getExtensions().iterator(); iter
                  .hasNext();) {
                  Object object = iter.next();
                  if (object instanceof PacDataUnit) {
                    du = (PacDataUnit) object;
                    break;
                  }
                }
              }
            }
          }
          // Visit each library only once
          boolean bibToWrite = true;
          // Linear scan of visited packages. Example: with listBib holding "LIB1" and a package
          // "LIB1", the library is skipped, but the unit is still visited below.
          if(listBib != null && listBib.size() > 0){
            Iterator listOfBib = listBib.iterator();
            while(listOfBib.hasNext() && bibToWrite && (libDu != null)){
              String bib = (String) listOfBib.next();
              if(bib.equals(libDu.getPackage())){
                bibToWrite = false;
              }
            }
          }
          if(bibToWrite && (libDu != null)){
            listBib.add(libDu.getPackage());
            xn00pkvisitor.doSwitch(libDu);
          }
          if (libDu != null) {
            xn00pkvisitor.doSwitch(dataUnit);
          }
        }
      }
    } catch (Exception e) {
      Util.rethrow(e);
    }
  }

  /**
   * Mirrors initDU for aggregates. The header is read through getPacGenerationHeader, and a
   * generated entity replaces the dataAggregate field.
   */
  private void initDA(){
    try {
      String parm = System.getProperty("trace");
      if (parm.equalsIgnoreCase("yes")) {
        _trace = true;
      }
    } catch (Exception e) {
      _trace = false;
    }
    try {
      destination = getProject();

      if (dataAggregate != null) {
        PacLibrary libDa;
        for (Iterator<?> ite = dataAggregate.getExtensions().iterator(); ite
          .hasNext();) {
          PacDataAggregate da = (PacDataAggregate) ite.next();
          libDa = da.getGenerationParameter();
          if (libDa == null ) {
            PacGenerationHeader pacGenHeader = da.getPacGenerationHeader();
            if (pacGenHeader instanceof PacLibrarySubstitutionGenerationHeader) {
              PacLibrarySubstitutionGenerationHeader libGenHeader = (PacLibrarySubstitutionGenerationHeader) pacGenHeader;
              libDa = libGenHeader.getGenerationParameter();
              if (libGenHeader.getGeneratedRadicalEntity() != null ) {
                dataAggregate = (DataAggregate)libGenHeader.getGeneratedRadicalEntity();
                // Use the PacDataAggregate extension of the generated entity
                for (Iterator<?> iter = dataAggregate.getExtensions().iterator(); iter
                  .hasNext();) {
                  Object object = iter.next();
                  if (object instanceof PacDataAggregate) {
                    da = (PacDataAggregate) object;
                    break;
                  }
                }
              }
            }
          }
          // Visit each library only once
          boolean bibToWrite = true;
          if(listBib != null && listBib.size() > 0){
            Iterator listOfBib = listBib.iterator();
            // As for data units, an aggregate whose library cannot be resolved is skipped
            // entirely: neither library nor aggregate is visited.
            while(listOfBib.hasNext() && bibToWrite && (libDa != null)){
              String bib = (String) listOfBib.next();
              if(bib.equals(libDa.getPackage())){
                bibToWrite = false;
              }
            }
          }
          if(bibToWrite && (libDa != null)){
            listBib.add(libDa.getPackage());
            xn00pkvisitor.doSwitch(libDa);
          }
          if (libDa != null) {
            xn00pkvisitor.doSwitch(dataAggregate);
          }
        }
      }
    } catch (Exception e) {
      Util.rethrow(e);
    }
  }

  /**
   * Builds the generator arguments. They are the script, the data directory, the temporary file,
   * the destination, the temp directory, the entity name ("" when neither entity is set) and the
   * first two characters of the data directory. Example: for "C:\x\data\generator", argument 6 is
   * "C:". resultTmpFile must already be set.
   */
  private String[] getCommandLineForgenerator (){
    String[] cmd;
    cmd = new String[7];
    cmd[0] = "";
    cmd[1] = "";
    cmd[2] = "";
    cmd[3] = "";
    cmd[4] = "";
    cmd[5] = "";
    cmd[6] = "";
    String userdir1 = GetFileFromPath1(w3SubDirectoryData).getAbsolutePath();
    cmd[0] = userdir1 + File.separator + w3CmdFile;
    cmd[1] = userdir1;
    getResultTmpFile().getAbsolutePath();
    cmd[2] = getResultTmpFile().getAbsolutePath();

    // On Linux, backslashes become slashes: "a\b" gives "a/b".
    cmd[3] = isLinux ? destination.replace('\\', '/') : destination;
    String tempdir = System.getProperty("java.io.tmpdir");
    int end = tempdir.length();
    // Off Linux the last character is dropped: a temp directory of "C:\Temp\" gives "C:\Temp".
    String s = isLinux ? tempdir : tempdir.substring(0, end-1);
    cmd[4] = s;
    if ( dataUnit != null) cmd[5] = dataUnit.getName();
    else if (dataAggregate != null) cmd[5] = dataAggregate.getName();
    cmd[6] = userdir1.substring(0,2);
    return cmd;
  }
  
  /**
   * Starts the script through the Pacbase process builder and blocks in waitFor until it exits.
   */
  private void vapCobolGeneration() {
    System.currentTimeMillis();
    try {
      String[] command = getCommandLineForgenerator();
      PacbaseProcessBuilder pb =
        PacbaseModelService.getInstance()
          .instanciateProcess(command);
      pb.start();
      // Both output streams are read on their own threads so the child process does not stall on a
      // full pipe while this thread waits.
      Thread out = new Thread(new Threader(pb.getInputStream(),
        "output stream "));
      Thread err = new Thread(new Threader(pb.getErrorStream(),
        "error stream "));
      out.start();
      err.start();
      pb.waitFor();
    } catch (Exception exception) {
      Util.rethrow(exception);
    }
  }

  /**
   * Writes the sorted label lines, cut to 100 characters, to a temporary
   * file and keeps a reference to that file.
   */
  private void writeErrLibTmp() {
        
    /* Set temp filename */
    String screenTmp = null;
    // Example: a unit named "CUST" gives a file "CUST" + "ForGED" + random part + ".Tmp" in
    // java.io.tmpdir.
    if ( dataUnit != null) screenTmp = dataUnit.getName()+"ForGED";
    else if (dataAggregate != null) screenTmp = dataAggregate.getName()+"ForGED";
    
    if ( screenTmp != null ) {
      GEDTmpFileName = GetFileFromPath (screenTmp, _GEDTmpFILE_EXTENSION).getAbsolutePath();
    }

    File file =  new File(GEDTmpFileName);
    FileWriter fileOutStream1;
    try {
      fileOutStream1 = new FileWriter(file);
      PrintWriter w1OutStream = new PrintWriter(fileOutStream1);
      /*
       * Sort and Write W1 tmp file :
       */
      List <W300>  l = xn00pkvisitor.getLibelLines();
      // Sorts the list returned by the visitor in place, using the EBCDIC comparator on the first
      // 24 characters.
      Collections.sort(l,ebcdicCmp);
      Iterator<W300> listToWrite = l.iterator();
      String lineS;
      while (listToWrite.hasNext()) {
        W300 lineX = listToWrite.next();
        // Example: a 130-character segment is written as its first 100 characters, and a
        // 60-character one is written whole.
        if (lineX.getCompleteContentForSegment().length() > 100) {
          lineS = lineX.getCompleteContentForSegment().substring(0,100);
        } else {
          lineS = lineX.getCompleteContentForSegment();
        }
        // Uses the platform line separator, so line endings follow the host system.
        w1OutStream.write(lineS + System.getProperty("line.separator"));
      }
      w1OutStream.close();
    } catch (Exception e) {
      Util.rethrow(e);
    }

    /* Keep tmp file reference*/
    resultTmpFile = file;
  }

  public DataUnit getDataUnit() {
    return dataUnit;
  }

  // return the PacbaseLinksEntitiesService used
  public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
    // Created lazily. The constructor triggers this while building the visitor, and later calls
    // return that same instance.
    if ( ples == null )
    {
      ples = new PacbaseLinksEntitiesService();
    }
    return ples;
  }
  /**
   * @return the destination
   */

  private String getProject() {
    return destination;
  }

  static boolean isTrace ()   {
    return _trace;
  }

  /**
   * Orders lines by the EBCDIC collating sequence of the first 24 characters of toString(). In
   * EBCDIC, lowercase letters sort before uppercase and letters before digits, unlike Unicode
   * order. Collections.sort is stable, so lines with equal keys keep their visitor order.
   */
  final Comparator<W300> ebcdicCmp = new Comparator< W300>() {
    public int compare ( W300 object1, W300 object2) {
      // compare on the first 24 characters only
      return EBCDICCompare.stringCompare ( object1.toString().substring(0,24)
        , object2.toString().substring(0,24));
    }
  }; 

  /**
   * Returns the file corresponding to a PDP plugin path
   * 
   * @param fileName
   *          : the path relative to the PDP plugin ROOT
   * @return the corresponding file
   */
  private static File GetFileFromPath1(String fileName) {
    // Looks the path up in the plugin bundle and resolves the bundle URL to a local file. When it
    // is not found, the bundle root is found by a recursive call with "." and the name is
    // appended. On IOException, the stack trace is printed and null is returned.
    IPath path = new Path(fileName);
    URL url32 =
      FileLocator.find(Activator.getDefault().getBundle(), path,
        null);
    File file = null;
    if (url32==null) {
      file=GetFileFromPath1(".");
      return new File(file.getAbsolutePath()+File.separator+fileName);
    }
    try {
      url32 = FileLocator.resolve(url32);
      file = new File(url32.getFile());
    } catch (IOException ioex) {
      ioex.printStackTrace();
    }
    return file;
  }

  /**
   * Allocate a TMP File in the temporary directory.
   * 
   * @param session
   *            The prefix of the file name
   * @param ext
   *            The suffix of the file name
   */
  private static File GetFileFromPath(final String session, final String ext) {
    File temp = null;
    
    try {
      // createTempFile creates an empty file with a unique random middle part between prefix and
      // suffix.
      temp = File.createTempFile(session, ext, new File(System.getProperty("java.io.tmpdir")) );
      // When this property is set, the temporary file is kept and its canonical path is written
      // back into the property for a test to read. Otherwise the file is deleted at JVM exit.
      if (System.getProperty("labelErrorGeneration.W1.junit.process") != null ) {
        System.setProperty("labelErrorGeneration.W1.junit.process", temp.getCanonicalPath());
        System.out.println("Junit temp File: "+temp.getCanonicalPath());
      }  else { 
        temp.deleteOnExit();
      }
    } catch ( IOException ioex ) {
      Util.rethrow(ioex);
    }
    return temp;
  }

  /**
   * Search a radical entity given code and type, in the package and project
   * of the given radical entity.
   * 
   * @param fromRadicalEntity Local radical entity from which we search
   * @param entityCodeToSearch Code of the entity
   * @param entityTypeToSearch Type of the entity
   * @return the radical entity found
   */
  public static RadicalEntity SearchRadicalEntity(RadicalEntity fromRadicalEntity, String entityCodeToSearch,
    String entityTypeToSearch) {
    // Searches within the project and package of the given entity, through the model service.
    String bib = fromRadicalEntity.getPackage();
    String project = fromRadicalEntity.getProject();
    return PacbaseModelService.getInstance()
      .searchRadicalEntity(project, bib, entityCodeToSearch,
        entityTypeToSearch);
  }
  
  /**
   * Tracing utility to follow subprocess.
   * 
   *
   */
  class Threader implements Runnable {
    BufferedReader reader;

    String streamName;

    /**
     * @param inputStream
     */
    Threader(InputStream inputStream, String name) {
      streamName = name;
      reader = new BufferedReader(new InputStreamReader(inputStream));
    }

    /**
     * Reads lines until end of stream. Each line is traced with the date and stream name only when
     * the "com.ibm.pdp.pac" trace level is above zero, but every line is consumed either way,
     * which keeps the pipe drained. The trace level is fetched again for each line.
     */
    public void run() {
      try {
        String line = reader.readLine();
        while (line != null) {
          PTTraceManager traceManager = PTTraceManager.getInstance();
          int engineTraceLevel =
            traceManager
              .getTraceLevel("com.ibm.pdp.pac");
          if (engineTraceLevel > 0) {
            String message = " " + new Date() + streamName + "\t" + line;
            traceManager.trace(LibelGeneration.class,
              "com.ibm.pdp.pac",
              1, message);
          }
          
          line = reader.readLine();
        }
      } catch (Exception e) {
        Util.rethrow(e);
      }
    }
  }

  /**
   * Null until writeErrLibTmp runs. The setter lets a subclass change the file passed as command
   * argument 2.
   */
  protected File getResultTmpFile() {
    return resultTmpFile;
  }

  protected void setResultTmpFile(File resultTmpFile) {
    this.resultTmpFile = resultTmpFile;
  }
}
