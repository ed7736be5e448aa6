/*
 * Prints one line per model class found as a .java source under a fixed list of package
 * directories, in the form "package.Class.class, //", which reads as an entry of a Java
 * class-literal list. main creates the tool, fills _directories with initDirectories and then runs
 * dumpClasses. Each dump method walks the same directories and turns file names into fully
 * qualified names. The radical and non-radical variants also load each class by reflection and
 * follow its first-interface chain to decide whether to print it. initDirectories must run before
 * any dump, because an empty list prints nothing.
 */
package com.ibm.pdp.pac.publishing.tool;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to dump all the classes of plugin com.ibm.pdp.maf.rpp.model.
 */
public class PacPublishingDump
{
  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme Software\n"
                                       + "5725-H03\n"
                                       + "(C) Copyright Acme Software 2014, 2016.   All rights reserved.\n"
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  /**
   * Plugin folder name placed between _HOME and _SRC when building each scanned path.
   */
  private static final String _PLUGIN = "com.ibm.pdp.maf.rpp.model";
  
  private static final String _SRC    = "src";

  /**
   * Package paths with '/' separators, filled by initDirectories; each one is both a folder below
   * the source root and, with slashes turned into dots, the package name.
   */
  private List<String>        _directories;
  
  /**
   * Root of the scanned tree; each scanned directory is _HOME/_PLUGIN/_SRC/<package path>.
   */
  private static final String _HOME   = "D:/apps/RDz9.5/workspaceRDz95_DIS";

  /**
   * Main for external call.
   * 
   * @param argv
   */
  public static void main(String[] argv)
  {
    PacPublishingDump tool = new PacPublishingDump();
    // Must come before the dump, which iterates _directories.
    tool.initDirectories();
    // Only the non-radical listing runs from main; the other two dump methods share its directory
    // walk.
    tool.dumpClasses();
  }

  /**
   * Constructor.
   */
  public PacPublishingDump()
  {
    _directories = new ArrayList<String>();
  }

  /**
   * Initialize the fixed list of directories to dump.
   */
  private void initDirectories()
  {
    // Paths use '/' so the same string serves as a folder path and, after replace, as a package
    // name; this kernel package is also where Element and RadicalElement come from.
    _directories.add("com/ibm/pdp/maf/rpp/kernel");

    _directories.add("com/ibm/pdp/maf/rpp/pac/blockbase");
    _directories.add("com/ibm/pdp/maf/rpp/pac/common");
    _directories.add("com/ibm/pdp/maf/rpp/pac/common/dialog");
    _directories.add("com/ibm/pdp/maf/rpp/pac/copybook");
    _directories.add("com/ibm/pdp/maf/rpp/pac/dataelement");
    _directories.add("com/ibm/pdp/maf/rpp/pac/datastructure");
    _directories.add("com/ibm/pdp/maf/rpp/pac/dialog");
    _directories.add("com/ibm/pdp/maf/rpp/pac/dialogcommunicationmonitor");
    _directories.add("com/ibm/pdp/maf/rpp/pac/dialogfolder");
    _directories.add("com/ibm/pdp/maf/rpp/pac/dialogfolderview");
    _directories.add("com/ibm/pdp/maf/rpp/pac/dialogserver");
    _directories.add("com/ibm/pdp/maf/rpp/pac/errorlabel");
    _directories.add("com/ibm/pdp/maf/rpp/pac/inputaid");
    _directories.add("com/ibm/pdp/maf/rpp/pac/library");
    _directories.add("com/ibm/pdp/maf/rpp/pac/macro");
    _directories.add("com/ibm/pdp/maf/rpp/pac/program");
    _directories.add("com/ibm/pdp/maf/rpp/pac/report");
    _directories.add("com/ibm/pdp/maf/rpp/pac/segment");
    _directories.add("com/ibm/pdp/maf/rpp/pac/text");
    _directories.add("com/ibm/pdp/maf/rpp/pac/volume");
  }

  /**
   * Dump all the classes from plugin com.ibm.pdp.maf.rpp.model.
   */
  private void dumpAllClasses()
  {
    for (String directoryName : _directories)
    {
      // Example: "com/ibm/pdp/maf/rpp/pac/macro" gives the folder
      // <_HOME>/com.ibm.pdp.maf.rpp.model/src/com/ibm/pdp/maf/rpp/pac/macro and the package
      // com.ibm.pdp.maf.rpp.pac.macro.
      StringBuilder sbDirectory = new StringBuilder(_HOME);
      sbDirectory.append("/").append(_PLUGIN).append("/").append(_SRC);
      sbDirectory.append("/").append(directoryName);
      File   directory   = new File(sbDirectory.toString());
      String packageName = directoryName.replace("/", ".");
      // list all java files
      FilenameFilter filter = new FilenameFilter()
      {
        public boolean accept(File dir, String name)
        {
          // Keeps names ending in "java"; they are trimmed at ".java" further down.
          if ((dir.equals(dir)) && (name.endsWith("java")))
          {
            return true;
          }
          return false;
        }
      };
      // File.list returns null when the path is not a directory or cannot be read, and that case
      // is reported below instead of throwing.
      String[] children = directory.list(filter);
      // dump each class
      if (children != null)
      {
        for (String child : children)
        {
          // Example: "Segment.java" gives index 7 and the class name "Segment"; a name without
          // ".java" gives -1 and a name that is just ".java" gives 0, and both are skipped.
          int lastIndex = child.lastIndexOf(".java");
          if (lastIndex > 0)
          {
            String className = child.substring(0, lastIndex);
            // No class loading here, so every matching file is printed, whether radical or not.
            System.out.println(packageName + "." + className + ".class, //");
          }
        }
      }
      else
      {
        System.out.println("DirectoryNotFound: <" + sbDirectory.toString() + ">");
      }
    }
  }
  
  /**
   * Dump all the classes from plugin com.ibm.pdp.maf.rpp.model implementing RadicalElement.
   */
  private void dumpRadicalClasses()
  {
    for (String directoryName : _directories)
    {
      StringBuilder sbDirectory = new StringBuilder(_HOME);
      sbDirectory.append("/").append(_PLUGIN).append("/").append(_SRC);
      sbDirectory.append("/").append(directoryName);
      File   directory   = new File(sbDirectory.toString());
      String packageName = directoryName.replace("/", ".");
      // list all java files
      FilenameFilter filter = new FilenameFilter()
      {
        public boolean accept(File dir, String name)
        {
          if ((dir.equals(dir)) && (name.endsWith("java")))
          {
            return true;
          }
          return false;
        }
      };
      String[] children = directory.list(filter);
      // dump each class
      if (children != null)
      {
        for (String child : children)
        {
          int lastIndex = child.lastIndexOf(".java");
          if (lastIndex > 0)
          {
            String className = child.substring(0, lastIndex);
            className = packageName + "." + className;
            // check if java classes implements RadicalElement
            Class<?> clazz;
            try
            {
              // Needs the model classes on the classpath; a missing one is reported and the loop
              // goes on with the next file. Enum types are never printed.
              clazz = Class.forName(className);
              // check enum
              if (! clazz.isEnum())
              {
                // check Interface
                while (clazz != Element.class)
                {
                  // Walks up through the first interface only, stopping unprinted at Element and
                  // printing at RadicalElement. Example: X implements A and A extends
                  // RadicalElement, so the walk goes X, A, RadicalElement and X is printed.
                  if (clazz == RadicalElement.class)
                  {
                    // a Radical element will have RadicalElement as ancestor
                    System.out.println(className + ".class, //");
                    break;
                  }
                  // A class implementing nothing, or an interface extending nothing, ends the walk
                  // without printing.
                  if (clazz.getInterfaces().length > 0)
                  {
                    // try the ancestor to handle possible hierarchy
                    clazz = clazz.getInterfaces()[0];
                  }
                  else
                  {
                    // no more ancestor
                    break;
                  }
                }
              }
            }
            catch (ClassNotFoundException e)
            {
              System.out.println("ClassNotFound: <" + className + ">");
            }
          }
        }
      }
      else
      {
        System.out.println("DirectoryNotFound: <" + sbDirectory.toString() + ">");
      }
    }
  }
  
  /**
   * Dump all the classes from plugin com.ibm.pdp.maf.rpp.model not implementing RadicalElement.
   */
  private void dumpClasses()
  {
    for (String directoryName : _directories)
    {
      StringBuilder sbDirectory = new StringBuilder(_HOME);
      sbDirectory.append("/").append(_PLUGIN).append("/").append(_SRC);
      sbDirectory.append("/").append(directoryName);
      File   directory   = new File(sbDirectory.toString());
      String packageName = directoryName.replace("/", ".");
      // list all java files
      FilenameFilter filter = new FilenameFilter()
      {
        public boolean accept(File dir, String name)
        {
          if ((dir.equals(dir)) && (name.endsWith("java")))
          {
            return true;
          }
          return false;
        }
      };
      String[] children = directory.list(filter);
      // dump each class
      if (children != null)
      {
        for (String child : children)
        {
          int lastIndex = child.lastIndexOf(".java");
          if (lastIndex > 0)
          {
            String className = child.substring(0, lastIndex);
            className = packageName + "." + className;
            // check if java classes implements RadicalElement
            Class<?> clazz;
            try
            {
              // Each non-enum class is printed unless its first-interface chain meets
              // RadicalElement before Element.
              clazz = Class.forName(className);
              // check enum
              if (! clazz.isEnum())
              {
                // check Interface
                while (clazz != RadicalElement.class)
                {
                  // Printed when the chain reaches Element or runs out of interfaces. A start
                  // class equal to RadicalElement skips the loop and is not printed, while Element
                  // itself is printed at once.
                  if ((clazz == Element.class) || (clazz.getInterfaces().length == 0))
                  {
                    // Element reached or no interface left without meeting RadicalElement
                    System.out.println(className + ".class, //");
                    break;
                  }
                  if (clazz.getInterfaces().length > 0)
                  {
                    // try the ancestor to handle possible hierarchy
                    clazz = clazz.getInterfaces()[0];
                  }
                  else
                  {
                    // no more ancestor
                    break;
                  }
                }
              }
            }
            catch (ClassNotFoundException e)
            {
              System.out.println("ClassNotFound: <" + className + ">");
            }
          }
        }
      }
      else
      {
        System.out.println("DirectoryNotFound: <" + sbDirectory.toString() + ">");
      }
    }
  }
}
