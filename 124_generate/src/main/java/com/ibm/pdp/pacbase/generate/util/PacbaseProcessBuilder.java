/*
 * Wraps a ProcessBuilder so a command can be configured, started and awaited, adding its run time
 * to a performance total when tracking is on. PacbaseModelService creates instances and fills
 * environment() and directory(); callers then call start() before waitFor() or the stream getters,
 * because process stays null until start() runs.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.util.performance.PerformanceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PacbaseProcessBuilder {

  public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + "5725-H03\n" + "(C) Copyright Northwind Software 2013, 2024.   All rights reserved.\n" +
  	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";

  /**
   * Key under which the elapsed milliseconds of each awaited run are summed.
   */
  private static String      DOS_TOTAL_TIME = "DOS_TOTAL_TIME";

  ProcessBuilder  processBuilder = null;

  Process         process        = null;

  /**
   * Set only if tracking was on at start(); otherwise it stays 0.
   */
  private long    start          = 0;

  PerformanceManager performanceManager = PerformanceManager.getInstance();

  /**
   * Constructor
   * 
   * @param processBuilder
   */
  protected PacbaseProcessBuilder(ProcessBuilder processBuilder) {
    this.processBuilder = processBuilder;
  }

  /**
   * Starts the process, recording the start time when performance tracking is enabled
   * 
   * @exception IOException
   */
  public void start() throws IOException {
    if (performanceManager.isEnabled()) {
      start = System.currentTimeMillis();
    }
    
    process = processBuilder.start();
    
  }
  
  public void waitFor() throws InterruptedException {
    process.waitFor();
    if (performanceManager.isEnabled()) {
      // Adds end minus start: started at 1000, finished at 1450, adds 450 ms.
      performanceManager.addTotalTimeMillis(DOS_TOTAL_TIME, (System.currentTimeMillis() - start));
    }
  }

  public InputStream getInputStream() {
    return process.getInputStream();
  }
  
  public InputStream getErrorStream() {
    return process.getErrorStream();
  }

  public Process getProcess() {
    return process;
  }

  /**
   * Returns the builder's own map, so edits made before start() reach the child process.
   */
  public Map<String, String> environment() {
    return processBuilder.environment();
  }

  public void directory(File directory) {
    processBuilder.directory(directory);
  }

  public ProcessBuilder getProcessBuilder() {
    return processBuilder;
  }



}
