/*
 * Builds the text of a batch program from a BatchProgramDesign and writes it into a
 * GeneratedCodeMgr as text wrapped in named, nested tags. generate() creates a fresh manager, then
 * calls genHeaders and genProgram. genProgram emits one section per gen* method, in a fixed order.
 * Each section appends through the chained helpers add, nl, tab, open and close, which share the
 * gen field and tagStack. Since close always ends the most recently opened tag, every section must
 * close exactly what it opened, innermost first. main builds a sample design, generates it, checks
 * that the result survives a write/read/write cycle, and compares it with two stored files.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class BatchGenerator {

	/**
	 * Platform line separator, so line endings in the generated text follow the JVM running the
	 * generator.
	 */
	private static String EOL = System.getProperty("line.separator");

	protected static final boolean GENER_ETIQ = true;

	protected static final String BEGIN_MARK = "/*<";
	public static final int CHAR_BEFORE = BEGIN_MARK.length();
	protected static final String END_MARK = ">*/";
	public static final int CHAR_AFTER = END_MARK.length();
	public static final String RESCUE_MARK = "RESCUE";
	public static final int RESCUE_LENGTH = RESCUE_MARK.length();

	// Current design
	protected BatchProgramDesign design;

	// Current generation
	protected GeneratedCodeMgr gen;

	// Current tag stack, to make sure closing order is well respected
	protected List tagStack;

	// Current default properties
	protected Properties defaultProperties;
	protected Properties strictFormattingProperties;

	// Creating and initializing a new generator
	public BatchGenerator(BatchProgramDesign design) {
		// Holds the names of the currently open tags in opening order; close() relies on the last
		// entry being the innermost open tag.
		tagStack = new ArrayList();
		this.design = design;
		defaultProperties = new Properties();
		// Defaults are applied to the whole generation in generate(); only the tag given
		// strictFormattingProperties differs from them.
		defaultProperties.setProperty("freeFormatting", "true");
		defaultProperties.setProperty("ignoreCase", "true");
		strictFormattingProperties = new Properties();
		strictFormattingProperties.setProperty("freeFormatting", "false");
		strictFormattingProperties.setProperty("ignoreCase", "false");
	}

	// Main function is to generate the code
	public GeneratedInfo generate() {
		// A new manager per call, so the returned GeneratedInfo holds only this run's output, and
		// the gen field now points at it for the helper methods.
		gen = new GeneratedCodeMgr();
		gen.setProperties(defaultProperties);
		// Headers come before the program body, each followed by one line separator.
		genHeaders().nl().genProgram().nl();
		return gen;
	}

	public static final String copyright = //
			"Licensed Materials - Property of IBM\n" + //
					"5724-T07\n" + //
					"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static void main(String[] args) {
		System.out.println("Start BatchGenerator test");
		BatchProgramDesign design = new BatchProgramDesign();
		design.setName("MyFirstBatchProgram");
		design.addInputFile("InFile1");
		design.addInputFile("InFile2");
		design.addOutputFile("OutFile1");
		BatchGenerator generator = new BatchGenerator(design);
		GeneratedInfo gi = generator.generate();
		copyGeneratedInfo(gi);
		// Each comparison throws a RuntimeException on the first mismatch, so the final message
		// prints only if both stored files match.
		compareGeneratedInfo(gi, "src/com/ibm/vap/pdp/test/GeneratedInfo1.txt");
		compareGeneratedInfo(gi, "src/com/ibm/vap/pdp/test/GeneratedInfo2.txt");
		System.out.println("Stop BatchGenerator test");
	}

	protected static void printGeneratedInfo(GeneratedInfo gi) {
		((GeneratedCodeMgr) gi).writeTo(new PrintWriter(System.out));
	}

	protected static void copyGeneratedInfo(GeneratedInfo gi) {
		GeneratedCodeMgr gen = (GeneratedCodeMgr) gi;
		// Writing gen
		Writer w = new StringWriter();
		// Writes the manager out, reads that text into a second manager and writes again; equal
		// strings show that writeTo and readFrom round-trip without loss.
		gen.writeTo(new PrintWriter(w));
		String xml1 = w.toString();
		// Reading new gen from xml1
		GeneratedCodeMgr gen2 = new GeneratedCodeMgr();
		gen2.readFrom(new StringReader(xml1));
		// Writing gen2
		w = new StringWriter();
		gen2.writeTo(new PrintWriter(w));
		String xml2 = w.toString();
		// Checking similarity
		if (!xml2.equals(xml1))
			throw new RuntimeException("Wrong xml read or write");
	}

	protected static void compareGeneratedInfo(GeneratedInfo gi,
			String fileName) {
		// Reading new gen2 from file
		GeneratedCodeMgr gen2 = new GeneratedCodeMgr();
		// The stored file is read and then rewritten through writeTo, so both sides of the
		// comparison are writeTo output rather than raw file text.
		gen2.readFrom(getFileReader(fileName));
		// Writing gen2
		Writer w = new StringWriter();
		gen2.writeTo(new PrintWriter(w));
		String xml1 = w.toString();
		// Writing gi
		w = new StringWriter();
		((GeneratedCodeMgr) gi).writeTo(new PrintWriter(w));
		String xml2 = w.toString();
		// Checking similarity
		if (!xml2.equals(xml1))
			throw new RuntimeException(
					"Generated info is different from content of file '"
							+ fileName + "'");
	}

	protected static Reader getFileReader(String fileName) {
		try {
			// Uses the platform default charset, since no charset is passed to InputStreamReader.
			return new InputStreamReader(new FileInputStream(fileName));
		} catch (FileNotFoundException fnfe) {
			// The checked exception is turned into whatever Util.rethrow returns, which this
			// statement then throws.
			throw Util.rethrow(fnfe);
		}
	}

	protected BatchGenerator genHeaders() {
		// package and import
		open("Package declaration").add("package progs;").close().nl().nl();
		open("Import declarations").add("import data.*;").close().nl();
		return this;
	}

	protected BatchGenerator genProgram() {
		String progName = design.getName();
		// Outer tag for the whole program; it stays open through every section and is closed at
		// the end of this method, after "Program end".
		open("Program " + progName);
		// Program declaration and type
		open("Program declaration").add("Program ").add(progName).add(
				" Type BasicProgram").close().nl();
		// Current rows definition, always
		genCurrentRowDeclaration();
		// Synchro vars definition
		genSynchroVars();
		// Main function
		genMain();
		// Initialize function
		genInitialize();
		// Init func functions
		genInitFunc();
		// endOfInput function
		genEndOfInput();
		// processCurrentInput function
		genProcessCurrentInput();
		// synchronize function
		genSynchroFunction();
		// fetchNextInput function
		genFetchNextInput();
		// fetchNext function
		genFetchNextFunc();
		// closeFiles function
		genCloseFiles();
		// Program end
		open("Program end").add("end").close();

		close().nl();

		return this;
	}

	protected BatchGenerator genCurrentRowDeclaration() {
		Iterator itInput = design.inputFiles();
		Iterator itOutput = design.outputFiles();
		// No new line (and syntax) if no files
		if (itInput.hasNext() || itOutput.hasNext())
			nl().tab().open("Files rows declarations");
		// addNl serves both as the separator flag and as a record that the wrapping tag was opened
		// above, so the closing step runs only when at least one file exists.
		boolean addNl = false;
		while (itInput.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) itInput
					.next();
			String fileName = tmp.getName();
			// Current file declaration
			if (addNl)
				nl().tab();
			open("Current " + fileName + " row def");
			// For an input named InFile1 this emits "InFile1CurrentRow InFile1;".
			add(fileName).add("CurrentRow ").add(fileName).add(";");
			close();
			addNl = true;
		}
		while (itOutput.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) itOutput
					.next();
			String fileName = tmp.getName();
			// Current file declaration
			if (addNl)
				nl().tab();
			open("Current " + fileName + " row def");
			add(fileName).add("CurrentRow ").add(fileName).add(";");
			close();
			addNl = true;
		}
		if (addNl)
			close().nl();
		return this;
	}

	protected BatchGenerator genSynchroVars() {
		// Selection variables are needed only to choose among two or more input files; with zero
		// or one, nothing is emitted.
		if (design.nbInputFiles() < 2)
			return this;
		nl().tab().open("Declarations for files selection");
		// Level 1 variables: always for more than 1 input files
		open("High value constant");
		add("const level1HighValue char(10) =");
		close();
		add(" ");
		// Only this literal tag gets the strict properties (freeFormatting and ignoreCase false)
		// instead of the defaults set in generate().
		open("High value", strictFormattingProperties).add("\"ZZZZZZZZZZ\"")
				.close();
		open("High value constant end").add(";").close();
		Iterator it = design.inputFiles();
		nl().tab();
		boolean addNl = false;
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			// Current file selection flag declaration
			if (addNl)
				nl().tab();
			open(fileName + " select flag 1");
			// For InFile2 this emits "isInFile2Level1Selected char(1);".
			add("is").add(fileName).add("Level1Selected char(1);");
			close();
			addNl = true;
		}
		// Closes "Declarations for files selection"; each per-file tag was already closed inside
		// the loop.
		close().nl();
		return this;
	}

	protected BatchGenerator genMain() {
		// Main function
		nl().tab().open("Main").add("function main()").nl();
		tab().tab().add("initialize();").nl();
		tab().tab().add("while ( endOfInput() != \"Y\" )").nl();
		tab().tab().tab().add("processCurrentInput();").nl();
		tab().tab().tab().add("fetchNextInput();").nl();
		tab().tab().add("end").nl();
		tab().tab().add("closeFiles();").nl();
		tab().add("end").close().nl().nl();
		return this;
	}

	protected BatchGenerator genInitialize() {
		// Function initialize
		nl().tab().open("Initialize files").add("function initialize()");
		Iterator it = design.inputFiles();
		if (it.hasNext())
			nl().tab().tab();
		// Opened even when there are no input files, so the tag is always present. It is closed
		// after the loop, and the following close ends "Initialize files".
		open("Initializations");
		boolean addNl = false;
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			if (addNl)
				nl().tab().tab();
			open("Initialize " + fileName).add("initialize").add(fileName)
					.add("();").close();
			addNl = true;
		}
		close();
		nl().tab().add("end").close().nl().nl();
		return this;
	}

	protected BatchGenerator genInitFunc() {
		Iterator it = design.inputFiles();
		if (it.hasNext())
			nl();
		boolean addNl = false;
		// For all input file
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			if (addNl)
				nl().nl();
			// One function per input file, e.g. "function initializeInFile1()" reading the first
			// row with "get next InFile1CurrentRow;".
			tab().open("Initialize " + fileName + " function");
			add("function initialize").add(fileName).add("()").nl();
			tab().tab().add("get next ").add(fileName).add("CurrentRow;")
					.nl();
			tab().add("end").close().nl();
			addNl = true;
		}
		if (addNl)
			nl();
		return this;
	}

	protected BatchGenerator genEndOfInput() {
		nl().tab().open("End of input");
		add("function endOfInput() returns (char(1))").nl();
		// With no input files, the generated function always returns "Y", so the generated main
		// loop never runs.
		if (design.nbInputFiles() != 0) {
			tab().tab().add("if ( ");
			// For all input file
			Iterator it = design.inputFiles();
			// The first file is handled outside the loop so that only later files get the "&& "
			// prefix. For InFile1 and InFile2 the condition is "InFile1CurrentRow is endOfFile &&
			// InFile2CurrentRow is endOfFile", true only when every input is exhausted.
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			open("EOF condition");
			String fileName = tmp.getName();
			open("Check " + fileName + " EOF").add(fileName).add(
					"CurrentRow is endOfFile").close();
			while (it.hasNext()) {
				tmp = (BatchProgramDesign.InOutFile) it.next();
				fileName = tmp.getName();
				nl().tab().tab().tab().tab();
				open("Check " + fileName + " EOF").add("&& ").add(fileName)
						.add("CurrentRow is endOfFile").close();
			}
			// Closes "EOF condition" before appending the closing parenthesis, so the parenthesis
			// lies outside that tag.
			close().add(" )").nl();
			tab().tab().tab().open("The end").add("return (\"Y\");").close()
					.nl();
			tab().tab().add("else").nl();
			tab().tab().tab().add("return (\"N\");").nl();
			tab().tab().add("end").nl();
		} else {
			tab().tab().open("The end").add("return (\"Y\");").close().nl();
		}
		tab().add("end").close().nl().nl();
		return this;
	}
	
	// genProcessCurrentInput module
	protected BatchGenerator genProcessCurrentInput (){
		nl().tab().open("Process Input").add(
				"function processCurrentInput()").nl();
		// Selection is computed only for two or more inputs, matching genSynchroVars and
		// genSynchroFunction, which declare and define calculateLevel1SelectedFlags under the same
		// condition.
		if (design.nbInputFiles() > 1) {
			tab().tab().open("Compute selections").add(
					"calculateLevel1SelectedFlags();").close().nl();
		} else {
			// An empty tag is still emitted, so the "Compute selections" section exists in every
			// output whatever the input count.
			open("Compute selections").close();
		}
		tab().add("end").close().nl().nl();
		return this;
	}	
	
	// genSynchroFunction module
	protected BatchGenerator genSynchroFunction() {
		// Same threshold as genSynchroVars, so the functions generated here only refer to
		// level1HighValue and the flags when they are declared.
		if (design.nbInputFiles() > 1) {
			genL1SelectIndic();
			genMinForL1();
		}
		return this;
	}

	protected BatchGenerator genL1SelectIndic() {
		nl().tab().open("Calculate selected flags 1").add(
				"function calculateLevel1SelectedFlags()").nl();
		// The generated code takes the smallest custId among non-exhausted inputs, computed by the
		// function from genMinForL1.
		tab().tab().add("minLevel1 char(10) = calculateMinForLevel1();");
		Iterator it = design.inputFiles();
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			nl().nl().tab().tab();
			// Current file selection flag setting
			open("Set selected flag " + fileName + " 1");
			// A file's flag becomes "Y" only if it is not at end of file and its custId equals the
			// minimum. With InFile1 at custId 5 and InFile2 at 3, only InFile2 is selected; on
			// equal keys both are.
			add("if ( ").add(fileName).add("CurrentRow is not endOfFile");
			add(" && ").add(fileName).add("CurrentRow.custId == minLevel1 )")
					.nl();
			
			tab().tab().tab();
			open("Select " + fileName + " 1");
			add("is").add(fileName).add("Level1Selected = \"Y\";");
			close().nl();
			tab().tab().add("else").nl();
			tab().tab().tab().open("Unselect " + fileName + " 1");
			add("is").add(fileName).add("Level1Selected = \"N\";");
			close().nl();
			tab().tab().add("end").close();
		}
		nl().tab().add("end").close().nl().nl();
		return this;
	}

	protected BatchGenerator genMinForL1() {
		nl().tab().open("Calculate min 1")
				.add("function calculateMinForLevel1()").nl();
		// Starts from level1HighValue so that any non-exhausted row's custId can lower it.
		// Exhausted files are skipped by the "is not endOfFile" test.
		tab().tab().add("minLevel1 char(10) = level1HighValue;").nl();
		Iterator it = design.inputFiles();
		boolean addNl = false;
		nl().tab().tab();

		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();

			if (addNl)
				nl().nl().tab().tab();
			// For custIds 5 and 3 in file order, minLevel1 becomes 5 and then 3.
			open("Check min " + fileName + " 1").add("if ( ");
			add(fileName).add("CurrentRow is not endOfFile && ").add(fileName)
					.add("CurrentRow.custId < minLevel1 )").nl();
			tab().tab().tab().add("minLevel1 = ").add(fileName).add(
					"CurrentRow.custId;").nl();
			tab().tab().add("end").close();
			addNl = true;
		}
		nl().tab().add("end").close().nl().nl();
		return this;
	}

	protected BatchGenerator genFetchNextInput() {
		nl().tab().open("Fetch next input rows").add(
				"function fetchNextInput()");
		Iterator it = design.inputFiles();
		if (it.hasNext())
			nl().tab().tab();
		open("Fetch next for all input files");
		boolean addNl = false;
		// With two or more inputs, only files whose flag is "Y" advance, so files with larger keys
		// keep their current row. With one input, the fetch is unconditional.
		boolean manage_selections = (design.nbInputFiles() > 1);
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			if (addNl)
				nl().nl().tab().tab();

			if (manage_selections){
				open("Fetch next selected " + fileName);
				// Leaves the line indented three tabs so that the fetch call sits inside the
				// generated if.
				add("if ( is").add(fileName).add("Level1Selected == \"Y\" )").nl().tab().tab().tab();
			}	
			open("Call fetch next " + fileName).add("fetchNextFor").add(fileName).add("();").close();
			if (manage_selections){
				nl().tab().tab().add("end").close();
			}
			addNl = true;			
		}
		// Closes "Fetch next for all input files", which, like "Initializations", is opened even
		// when there are no inputs.
		close();
		nl().tab().add("end").close().nl().nl();
		return this;
	}

	protected BatchGenerator genFetchNextFunc() {
		Iterator it = design.inputFiles();
		if (it.hasNext())
			nl().tab();
		boolean addNl = false;
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			if (addNl)
				nl().nl().nl().tab();
			// Defines the fetchNextFor<File> functions that the fetchNextInput body calls, one per
			// input file.
			open("FetchNext for " + fileName).add("function fetchNextFor").add(
					fileName).add("()").nl();
			tab().tab().add("get next ").add(fileName).add("CurrentRow;")
					.nl();
			tab().add("end").close();
			addNl = true;
		}
		if (addNl)
			nl().nl();
		return this;
	}

	protected BatchGenerator genCloseFiles() {
		nl().tab().open("Close files").add("function closeFiles()");
		Iterator it = design.inputFiles();
		String base = "CloseFile ";
		if (it.hasNext())
			nl().tab().tab();
		open("Close for all files");
		// addNl is shared by the input loop and the output loop, so the first output file is also
		// separated from the last input file.
		boolean addNl = false;
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			if (addNl)
				nl().tab().tab();
			open(base + fileName).add("close ").add(fileName).add(
					"CurrentRow;").close();
			addNl = true;
		}
		it = design.outputFiles();
		while (it.hasNext()) {
			BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it
					.next();
			String fileName = tmp.getName();
			if (addNl)
				nl().tab().tab();
			open(base + fileName).add("close ").add(fileName).add(
					"CurrentRow;").close();
			addNl = true;
		}
		// Closes "Close for all files"; the next close ends "Close files".
		close();
		nl().tab().add("end").close().nl().nl();
		return this;
	}	
	
	/**
	 * add, nl and tab append raw text at the current position in gen and return this, so calls can
	 * be chained.
	 */
	protected BatchGenerator add(String txt) {
		gen.appendText(txt);
		return this;
	}

	protected BatchGenerator nl() {
		gen.appendText(EOL);
		return this;
	}

	protected BatchGenerator tab() {
		gen.appendText("\t");
		return this;
	}

	protected BatchGenerator open(String tag) {
		return open(tag, null);
	}

	/**
	 * tagProp is null when called through open(String); the name is pushed so that close() can end
	 * the same tag.
	 */
	protected BatchGenerator open(String tag, Properties tagProp) {
		gen.beginTag(tag, tagProp);
		tagStack.add(tag);
		return this;
	}

	protected BatchGenerator close() {
		// Pops the innermost name and ends that tag. If no tag is open, ArrayList.remove(-1)
		// throws IndexOutOfBoundsException.
		String tag = (String) tagStack.remove(tagStack.size() - 1);
		gen.endTag(tag);
		return this;
	}

	protected BatchGenerator genTail() {
		return this;
	}
}
