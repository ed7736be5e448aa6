/*
 * Proxy variant of ServerGeneration: it always passes isProxy true with no macro source or main
 * macro name, so init takes the proxy branch. It replaces the generator command line: the cbl and
 * cblgen temp files use the "proxy" prefix with no extension argument, and slot 9 stays empty.
 */
package com.ibm.pdp.pacbase.generate.dialogServer.generate;

import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.Util;

import java.io.File;

public class ProxyGeneration 
extends ServerGeneration
implements IPacbaseGeneration
{
  /** Copyright. */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n" 
  + "5725-H03\n" 
  + "(C) Copyright Sample Vendor 2015, 2021.  "
  + " All rights reserved.\n"
  + "US Government Users Restricted Rights - Use, duplication "
  + "or disclosure restricted by GSA ADP Schedule Contract "
  + "with Sample Vendor.";
  
	/**
	 * Shell script on Unix, command file otherwise.
	 */
	private static String w3CmdFile = isUnix ? "/../../script_linux/GGS35.sh" : "/GGS35.cmd";

	protected String cblPFileName;
	
  public ProxyGeneration(PacServer serveur, String dest, String patternName) {
    // With isProxy true, init wraps cblFileName instead of merging.
    super(serveur, dest, true, null, patternName, null);
  }
  
  /**
   * @return the command line for the generation
   */
  @Override
  protected String[] getCommandLineForgenerator() {
	  // Every slot starts as "" so an unfilled argument is empty, not null.
	  String [] cmd = new String[10];
		cmd[0]="";
		cmd[1]="";
		cmd[2]="";
		cmd[3]="";
		cmd[4]="";
		cmd[5]="";
		cmd[6]="";
		cmd[7]="";
		cmd[8]="";
		cmd[9]="";
		
		String userDir = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
		cmd[0] = userDir + File.separator + w3CmdFile ;
		
		cmd[1] = userDir;
		cmd[2] = Util.GetRandomString(6);
		String tmpDirRoot;
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		if ( isUnix ) 
		   tmpDirRoot = tempdir;
		else
		   tmpDirRoot = tempdir.substring(0,--end);
		
		cmd[3] = tmpDirRoot;
		
		cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("proxy", true).getAbsolutePath();
		cmd[4] = cblFileName;
		cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("proxy", true).getAbsolutePath();
		cmd[5] = cblgenFileName;
		// Needs w1Model to have been built.
		cmd[6] = w1Model.getW1ResultFile().getAbsolutePath();
		String squelLang="EN";
		if (server!=null)
			squelLang= server.getSkeletonLanguage().getLiteral().substring(1);
		cmd[7]=squelLang;
		// First two characters of the generator directory, e.g. "C:".
		cmd[8] = userDir.substring(0, 2);
		cmd[9] = "";
		return cmd;
	}
}
