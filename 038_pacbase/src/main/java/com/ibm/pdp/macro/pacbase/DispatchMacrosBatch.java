package com.ibm.pdp.macro.pacbase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 *         This class dispatch the Pacbase macros generated in one file, in a separate package.
 */
public class DispatchMacrosBatch
{

	private static String inputFile = null;
	private static String outputPackage = null;
	private static boolean isOptionsOK = true;
	public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$ 
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * In argument, we can use some arguments.
	 * If the argument parsed is OK, we set file, which the user decided to migrate
	 * If the argument parsed is OK, we set package folder, in which the user decided to put all cblgen macro generated 
	 * @param args
	 */
	private static void checkOptions(String[] args)
	{
		String option = null;
		if (args != null && args.length > 0)
		{
			for (int i = 0; i < args.length; i++)
			{
				option = args[i];
				if (option.startsWith("-") && option.substring(1).toLowerCase().startsWith("fromfile=")) //$NON-NLS-1$
				{
					// The offset is the length of "fromfile=" plus one for the leading dash, so
					// "-FromFile=a.txt" yields "a.txt". The match ignores case.
					inputFile = option.substring("fromfile=".length() + 1); //$NON-NLS-1$
				}
				if (option.startsWith("-") //$NON-NLS-1$
						&& (option.substring(1).toLowerCase().startsWith("tolocation=") //$NON-NLS-1$
						|| option.substring(1).toLowerCase().startsWith("topackage="))) //$NON-NLS-1$
				{
					// Cutting at the first '=' serves both "tolocation=" and "topackage=". A later
					// matching argument replaces an earlier one.
					outputPackage = option.substring(option.indexOf('=') + 1);
				}
			}
		}
	}

	/**
	 * Display the usage to the users
	 */
	private static void displayUsage()
	{
		System.out.println("Dispatch macros : com.ibm.pdp.macro.pacbase"); //$NON-NLS-1$
		System.out.println("With : "); //$NON-NLS-1$
		System.out.println("-fromfile=xxxx, xxxx is your entry file"); //$NON-NLS-1$
		System.out.println("-tolocation=yyyy, yyyy is your result package"); //$NON-NLS-1$
	}

	/**
	 * The main method
	 * @param argv
	 */
	public static void main(String[] argv)
	{
		try
		{
			// Only one or two arguments are accepted. With one, validation reports whichever
			// option is missing.
			if (argv.length > 2 || argv.length < 1)
			{
				displayUsage();
			}
			else
			{
				checkOptions(argv);
				// The return value is ignored. The outcome is read from the static isOptionsOK
				// flag, which is never reset to true.
				validateOptions(inputFile, outputPackage);
				if (isOptionsOK)
				{
					separateFiles(inputFile, outputPackage);
				}
				else
				{
					System.out.println("A problem has been encountered...."); //$NON-NLS-1$
					displayUsage();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * This method separate the file in n differents file for each Pacbase Macro.
	 * @param filename : the Pacbase Macro file to split
	 * @param toPackage : the target package, in which we have to store each Pacbase macro.
	 */
	public static void separateFiles(String filename, String toPackage)
	{
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try
		{
			reader = new BufferedReader(new FileReader(filename));
			String line;
			line = reader.readLine();

			// Reading stops at end of file or at the first blank line. Later content is not
			// dispatched. Every kept line is rejoined with CRLF, whatever ending the source used.
			do
			{ // for each line in filename
				sb.append(line);
				sb.append("\r\n");
			}
			while ((line = reader.readLine()) != null && line.trim().length() > 0);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		int igi = 0;
		while (igi < sb.toString().length())
		{
			int indexBackUp = igi;
			// Each macro runs from igi through the next "/GeneratedInfo>" marker, which is 15
			// characters long. Trailing text with no marker is not dispatched.
			int index = sb.toString().indexOf("/GeneratedInfo>", igi); //$NON-NLS-1$
			if (index < 0)
			{
				break;
			}
			int startName;
			int endName;
			String name = ""; //$NON-NLS-1$
			if (sb.toString().substring(igi, index + 15).contains("cblgencode="))
			{
				// The extra one skips the opening quote. For cblgencode="ABC", the name is ABC,
				// cut at the next quote and trimmed.
				startName = sb.toString().indexOf("cblgencode=", indexBackUp) + "cblgencode=".length() + 1; //$NON-NLS-1$
				endName = sb.toString().indexOf("\"", startName);
				name = sb.substring(startName, endName).trim();
			}
			else
			{
				startName = sb.toString().indexOf("msp=", indexBackUp) + "msp=".length() + 1; //$NON-NLS-1$
				endName = sb.toString().indexOf("\"", startName);
				name = sb.substring(startName, endName).trim();
			}
			writeBufferForMain(name, sb.toString().substring(igi, index + 15), toPackage);
			// A CRLF right after the marker is skipped so the next macro does not start with an
			// empty line.
			if (sb.substring(index + 15, index + 17).equals("\r\n"))
			{
				igi = index + 17;
			}
			else
			{
				igi = index + 15;
			}
		}
	}

	/**
	 * Validates the input file and the output location options
	 * @param inputFile
	 * @param outputFile
	 * @return true if the options are valid
	 */
	private static boolean validateOptions(String inputFile, String outputFile)
	{
		if (inputFile != null && inputFile.length() > 0)
		{
			File file = new File(inputFile);
			if (!file.exists())
			{
				System.out.println(new StringBuilder(inputFile).append(" does not exists").toString());
				isOptionsOK = false;
			}
		}
		else
		{
			System.out.println("Input file required");
			isOptionsOK = false;
		}
		if (outputFile == null)
		{
			System.out.println("Output file required");
			isOptionsOK = false;
		}
		return isOptionsOK;
	}

	/**
	 * This method is used in order to write the correct Pacbase macro in the directory provide by the user
	 * @param name
	 * @param content
	 * @param toPackage
	 */
	public static void writeBufferForMain(String name, String content, String toPackage)
	{
		BufferedWriter writer = null;
		// The target is toPackage/name.cblgen. A FileWriter replaces any existing file, so two
		// macros with the same name keep only the last.
		String result = new StringBuilder(String.valueOf(toPackage)).append("/").append(name).append(".cblgen").toString();
		try
		{
			writer = new BufferedWriter(new FileWriter(result));
			writer.write(content);
		}
		catch (FileNotFoundException fnfe)
		{
			fnfe.printStackTrace(System.err);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (writer != null)
			{
				try
				{
					writer.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
