/*
 * Builds the source text of a batch program from a BatchProgramDesign and records it in a
 * GeneratedCodeMgr, wrapping each section in a named tag. generate() creates the manager, then
 * genHeaders and genProgram call the section builders in a fixed order, and each builder chains
 * add, nl and tab to append text. Every open pushes a name on tagStack and every close pops the
 * newest one, so within each builder, opens and closes must pair up and nest. The generated
 * program reads all input files together and, when there are two or more, advances only the files
 * whose current row holds the lowest custId. main runs a test that generates one design and checks
 * the result against a write/read round trip and against reference files.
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
     * Platform line separator appended by nl(), so the generated text uses the separator of the
     * machine that runs it.
     */
    private static String EOL = System.getProperty("line.separator");
        
    protected static final boolean GENER_ETIQ = true;
	
    protected static final String BEGIN_MARK = "/*<";
    /**
     * Lengths of the marks: 3 for BEGIN_MARK and END_MARK, 6 for RESCUE_MARK.
     */
    public static final int CHAR_BEFORE = BEGIN_MARK.length();
    protected static final String END_MARK = ">*/";
    public static final int CHAR_AFTER = END_MARK.length();
    public static final String RESCUE_MARK = "RESCUE";
    public static final int RESCUE_LENGTH = RESCUE_MARK.length();
    
    protected BatchProgramDesign design;
    protected GeneratedCodeMgr gen;
    
    /**
     * Names of the tags that are open, innermost last; close() pops from the end, so the list
     * works as a stack.
     */
    protected List tagStack = new ArrayList();
    
    /**
     * Set on the manager for the whole output, while strictFormattingProperties is passed only to
     * the tag that holds the high value literal.
     */
    protected Properties defaultProperties; 
    protected Properties strictFormattingProperties; 
    
    public BatchGenerator(BatchProgramDesign batchProgramDesign) {
    	design = batchProgramDesign;
        defaultProperties = new Properties();
        defaultProperties.setProperty("freeFormatting", "true");
        defaultProperties.setProperty("ignoreCase", "true");
        strictFormattingProperties = new Properties();
        strictFormattingProperties.setProperty("freeFormatting", "false");
        strictFormattingProperties.setProperty("ignoreCase", "false");
    }
    
    /**
     * Each call builds a new manager, so output from an earlier call is not carried over; the
     * returned object is the manager itself, which the static helpers rely on when they cast it
     * back to GeneratedCodeMgr.
     */
    public GeneratedInfo generate() {
    	gen = new GeneratedCodeMgr();
    	gen.setProperties(defaultProperties);
    	genHeaders().nl().genProgram().nl();
    	return gen;
    }
    
	/**
	 * Entry for unitary tests
	 * @param args
	 */
	public static void main(String[] args) {
		System.out.println("Start BatchGenerator test");

		
		// Two inputs and one output, so the selection declarations and functions that need at
		// least two inputs are generated.
		BatchProgramDesign design = new BatchProgramDesign();
		
		design.setName("MyFirstBatchProgram");
		design.addInputFile("InFile1");
		design.addInputFile("InFile2");
		design.addOutputFile("OutFile1");
		
		BatchGenerator generator = new BatchGenerator(design);
		GeneratedInfo generatedInfo = generator.generate();
		
		// The round trip is checked first, so a failure here points at writeTo/readFrom rather
		// than at the generated content.
		copyGeneratedInfo(generatedInfo);
		compareGeneratedInfo(generatedInfo, "src/com/ibm/vap/pdp/test/GeneratedInfo1.txt");
		compareGeneratedInfo(generatedInfo, "src/com/ibm/vap/pdp/test/GeneratedInfo2.txt");
		
		System.out.println("Stop BatchGenerator test");
	} 
	
	protected static void printGeneratedInfo(GeneratedInfo mgr) {
		((GeneratedCodeMgr) mgr).writeTo(new PrintWriter(System.out));
	}
	
	/**
	 * Writes the manager to text, reads that text into a new manager and writes it again; the two
	 * texts must match exactly, otherwise a RuntimeException is thrown.
	 */
	protected static void copyGeneratedInfo(GeneratedInfo gi) {
		GeneratedCodeMgr mgr = (GeneratedCodeMgr) gi;
		Writer writer = new StringWriter();
		mgr.writeTo(new PrintWriter(writer));
		String xml = writer.toString();
		GeneratedCodeMgr mgr2 = new GeneratedCodeMgr();
		mgr2.readFrom(new StringReader(xml));
		Writer writer2 = new StringWriter();
		mgr2.writeTo(new PrintWriter(writer2));
		String xml2 = writer2.toString();
		if(!xml2.equals(xml)) {
			throw new RuntimeException("Wrong xml read or write");
		}
	}

	/**
	 * The reference file is read and written back out before comparing, so both sides are writeTo
	 * output and the check is not affected by how the file itself is laid out.
	 */
	protected static void compareGeneratedInfo(GeneratedInfo gi, String filename) {
		GeneratedCodeMgr readMgr = new GeneratedCodeMgr();
		
		readMgr.readFrom(getFileReader(filename));
		Writer writer1 = new StringWriter();
		readMgr.writeTo(new PrintWriter(writer1));
		String xml1 = writer1.toString();
		Writer writer2 = new StringWriter();
		((GeneratedCodeMgr) gi).writeTo(new PrintWriter(writer2));
		String xml2 = writer2.toString();
		if(!xml2.equals(xml1)) {
			throw new RuntimeException("Generated info is different from content of file '" + filename + "'");
		}
	}
	
	/**
	 * Uses the platform default charset; a missing file is converted by Util.rethrow and thrown
	 * from here.
	 */
	protected static Reader getFileReader(String filename) {
        try {
        	return new InputStreamReader(new FileInputStream(filename));
        } catch(FileNotFoundException fnfe) {
        	throw Util.rethrow(fnfe);
        }
	}

	
	protected BatchGenerator genHeaders() {
		open("Package declaration").add("package progs;").close().nl().nl();
		open("Import declarations").add("import data.*;").close().nl();
		return this;
	}

	/**
	 * One outer tag named after the program wraps every section, and the close() near the end pops
	 * it; it only pops the right tag if each section builder in between leaves tagStack as it
	 * found it.
	 */
	protected BatchGenerator genProgram() {
		String progName = design.getName();
		open("Program " + progName);
		open("Program declaration").add("Program ").add(progName).add(" Type BasicProgram").close().nl();
		genCurrentRowDeclaration();
		genSynchroVars();
		genMain();
		genInitialize();
		genInitFunc();
		genEndOfInput();
		genProcessCurrentInput();
		genSynchroFunction();
		genFetchNextInput();
		genFetchNextFunc();
		genCloseFiles();
		open("Program end").add("end").close();
		close().nl();
		return this;
	}

    /**
     * Emits one row variable per input file and then per output file, for example
     * "InFile1CurrentRow InFile1;" for InFile1; the wrapping tag is opened only when there is at
     * least one file, and first stays true only when no file was seen, which is how the final
     * close() matches that open.
     */
    protected BatchGenerator genCurrentRowDeclaration() {
    	Iterator inputIter = design.inputFiles();
    	Iterator outputIter = design.outputFiles();
    	if(inputIter.hasNext() || outputIter.hasNext()) {
    		nl().tab().open("Files rows declarations");
    	}
    	boolean first = true;
    	while(inputIter.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) inputIter.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().tab();
    		}
			open("Current " + fileName + " row def");
			add(fileName).add("CurrentRow ").add(fileName).add(";");
			close();
			first = false;
    	}
    	while(outputIter.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) outputIter.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().tab();
    		}
			open("Current " + fileName + " row def");
			add(fileName).add("CurrentRow ").add(fileName).add(";");
			close();
			first = false;
    	}
    	if(!first) {
    		close().nl();
    	}
		return this;
    }
	
    protected BatchGenerator genSynchroVars() {
    	// With fewer than two inputs there is no selection, so neither the constant nor the flags
    	// are declared.
    	if(design.nbInputFiles() < 2) {
    		return this;
    	}
		nl().tab().open("Declarations for files selection");
		open("High value constant");
		add("const level1HighValue char(10) =");
		close();
		add(" ");
		// The literal gets its own tag with freeFormatting and ignoreCase both false, unlike the
		// rest of the output.
		open("High value", strictFormattingProperties).add("\"ZZZZZZZZZZ\"").close();
		open("High value constant end").add(";").close();
    	Iterator it = design.inputFiles();
    	nl().tab();
    	boolean first = true;
    	// One char(1) flag per input, for example isInFile1Level1Selected; the loop that sets
    	// these flags and the loop that tests them both read the same inputFiles() order.
    	for(;it.hasNext();) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().tab();
    		}
    		open(fileName + " select flag 1");
    		add("is").add(fileName).add("Level1Selected char(1);");
    		close();
    		first = false;
    	}    	
		close().nl();
		return this;
    }
    
    protected BatchGenerator genMain() {
		// The generated loop calls processCurrentInput then fetchNextInput until endOfInput
		// returns "Y", then closes the files.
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
    	nl().tab().open("Initialize files").add("function initialize()");
    	Iterator it = design.inputFiles();
    	if(it.hasNext()) {
    		nl().tab().tab();
    	}
    	// Opened even when there are no inputs, so the Initializations tag is always present, just
    	// empty in that case.
    	open("Initializations");
    	boolean first = true;
    	while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().tab().tab();
    		}
    		open("Initialize " + fileName).add("initialize").add(fileName).add("();").close();
    		first = false;
    	} 
    	close();
    	nl().tab().add("end").close().nl().nl();
		return this;
    }
    
    /**
     * Each generated initialize function reads the first row of its file, so the main loop starts
     * with a current row in every input.
     */
    protected BatchGenerator genInitFunc() {
		Iterator it = design.inputFiles();
		if(it.hasNext()) {
			nl();
		}
		boolean first = true;
		while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().nl();
    		}
    		tab().open("Initialize " + fileName + " function");
    		add("function initialize").add(fileName).add("()").nl();
    		tab().tab().add("get next ").add(fileName).add("CurrentRow;").nl();
    		tab().add("end").close().nl();
    		first = false;
		}
		if(!first) {
			nl();
		}
		return this;
    }
    
    protected BatchGenerator genEndOfInput() {
    	nl().tab().open("End of input");
    	add("function endOfInput() returns (char(1))").nl();
    	// With no inputs the function always returns "Y", so the generated main loop never runs
    	// its body.
    	if(design.nbInputFiles() == 0) {
        	tab().tab().open("The end").add("return (\"Y\");").close().nl();
        } else {
    		tab().tab().add("if ( ");
	    	Iterator it = design.inputFiles();
	    	// Taking the first element without a hasNext check relies on nbInputFiles() counting
	    	// the files that inputFiles() returns.
	    	BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
	    	open("EOF condition");
		    String fileName = tmp.getName();
			open("Check " + fileName + " EOF").add(fileName).add("CurrentRow is endOfFile").close();
	    	// The conditions are joined with &&, so input ends only when every file is at end of
	    	// file; for InFile1 and InFile2 the second check goes on its own line as "&&
	    	// InFile2CurrentRow is endOfFile".
	    	while(it.hasNext()) {
	    		tmp = (BatchProgramDesign.InOutFile) it.next();
			    fileName = tmp.getName();
				nl().tab().tab().tab().tab();
				open("Check " + fileName + " EOF").add("&& ").add(fileName).add("CurrentRow is endOfFile").close();
	    	}
	    	close().add(" )").nl();
	    	tab().tab().tab().open("The end").add("return (\"Y\");").close().nl();
        	tab().tab().add("else").nl();
        	tab().tab().tab().add("return (\"N\");").nl();
	    	tab().tab().add("end").nl();
	    }
    	tab().add("end").close().nl().nl();
		return this;
    }
    
    protected BatchGenerator genProcessCurrentInput() {
    	nl().tab().open("Process Input").add("function processCurrentInput()").nl();
    	if(design.nbInputFiles() > 1) {
    		tab().tab().open("Compute selections").add("calculateLevel1SelectedFlags();").close().nl();
    	} else {
    		// Emits an empty Compute selections tag when selection is not needed, so the tag
    		// exists whatever the number of inputs.
    		open("Compute selections").close();
    	}
    	tab().add("end").close().nl().nl();
		return this;
    }
    
    protected BatchGenerator genSynchroFunction() {
    	// Uses the same two-input threshold as genSynchroVars and genProcessCurrentInput; if these
    	// drift apart, the output calls a function or uses a flag that was not generated.
    	if(design.nbInputFiles() > 1) {
    		genL1SelectIndic();
    		genMinForL1();
    	}
		return this;
    }
    
    /**
     * Each input's flag becomes "Y" when its row is not at end of file and its custId equals the
     * minimum, so several files are selected together when they share that custId.
     */
    protected BatchGenerator genL1SelectIndic() {
    	nl().tab().open("Calculate selected flags 1").add("function calculateLevel1SelectedFlags()").nl();
    	tab().tab().add("minLevel1 char(10) = calculateMinForLevel1();");
    	Iterator it = design.inputFiles();
    	while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		nl().nl().tab().tab();
    		open("Set selected flag " + fileName + " 1");
    		add("if ( ").add(fileName).add("CurrentRow is not endOfFile");
    		add(" && ").add(fileName).add("CurrentRow.custId == minLevel1 )").nl();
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

    /**
     * The generated function starts from level1HighValue and lowers minLevel1 for each
     * non-finished file with a smaller custId; for custIds "A100" and "A050" it returns "A050", so
     * only the second file is selected.
     */
    protected BatchGenerator genMinForL1() {
    	nl().tab().open("Calculate min 1").add("function calculateMinForLevel1()").nl();
    	tab().tab().add("minLevel1 char(10) = level1HighValue;").nl();
    	boolean first = true;
    	Iterator it = design.inputFiles();
    	nl().tab().tab();
    	while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().nl().tab().tab();
    		}
    		open("Check min " + fileName + " 1").add("if ( ");
			add(fileName).add("CurrentRow is not endOfFile && ").add(fileName).add("CurrentRow.custId < minLevel1 )").nl();
			tab().tab().tab().add("minLevel1 = ").add(fileName).add("CurrentRow.custId;").nl();
			tab().tab().add("end").close();
			first = false;
    	}
    	nl().tab().add("end").close().nl().nl();
		return this;
    }

    protected BatchGenerator genFetchNextInput() {
    	nl().tab().open("Fetch next input rows").add("function fetchNextInput()");
    	Iterator it = design.inputFiles();
    	if(it.hasNext()) {
    		nl().tab().tab();
    	}
    	open("Fetch next for all input files");
    	boolean first = true;
    	// Fetches are wrapped in flag checks only when flags were declared, that is for two or
    	// more inputs; a single input is always advanced.
    	boolean selections = design.nbInputFiles() > 1; 
    	while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().nl().tab().tab();
    		}
    		if(selections) {
    			open("Fetch next selected " + fileName);
    			// Tag opened here is closed after the call below, so it encloses both the if line
    			// and the nested fetch tag.
    			add("if ( is").add(fileName).add("Level1Selected == \"Y\" )").nl().tab().tab().tab();
    		}
    		open("Call fetch next " + fileName).add("fetchNextFor").add(fileName).add("();").close();
    		if(selections) {
    			nl().tab().tab().add("end").close();
    		}
			first = false;
    	}
    	close();
    	nl().tab().add("end").close().nl().nl();
		return this;
    }
    
    /**
     * One fetchNextFor function per input, each reading the next row of its file; with no inputs
     * nothing is emitted.
     */
    protected BatchGenerator genFetchNextFunc() {
		Iterator it = design.inputFiles();
    	if(it.hasNext()) {
    		nl().tab();
    	}
		boolean first = true;
		while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().nl().nl().tab();
    		}
    		open("FetchNext for " + fileName).add("function fetchNextFor").add(fileName).add("()").nl();
    		tab().tab().add("get next ").add(fileName).add("CurrentRow;").nl();
    		tab().add("end").close();
    		first = false;
		}
		if(!first) {
			nl().nl();
		}
		return this;
    }
    
    /**
     * Inputs are closed first and then outputs, inside a single Close for all files tag; the
     * shared first flag puts a line break between consecutive close statements across both lists.
     */
    protected BatchGenerator genCloseFiles() {
    	nl().tab().open("Close files").add("function closeFiles()");
    	Iterator it = design.inputFiles();
    	String baseName = "CloseFile ";
    	if(it.hasNext()) {
    		nl().tab().tab();
    	}
    	open("Close for all files");
    	boolean first = true;
    	while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().tab().tab();
    		}
    		open(baseName + fileName).add("close ").add(fileName).add("CurrentRow;").close();
        	first = false;
    	}   
    	it = design.outputFiles();
    	while(it.hasNext()) {
    		BatchProgramDesign.InOutFile tmp = (BatchProgramDesign.InOutFile) it.next();
    		String fileName = tmp.getName();
    		if(!first) {
    			nl().tab().tab();
    		}
    		open(baseName + fileName).add("close ").add(fileName).add("CurrentRow;").close();
    		first = false;
    	}   
    	close();
    	nl().tab().add("end").close().nl().nl();
    	return this;
    }
	
	/**
	 * Emits nothing and is not called from generate().
	 */
	protected BatchGenerator genTail() {
		return this;
	}
	
	/**
	 * Appends to the manager created by generate(), so this and the other emitters need generate()
	 * to have run first.
	 */
	protected BatchGenerator add(String text) {
		gen.appendText(text);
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
	
	protected BatchGenerator open(String tagName) {
		return open(tagName, null);
	}
	
	/**
	 * The tag begins in the manager before its name is pushed; the one-argument form passes null
	 * properties.
	 */
	protected BatchGenerator open(String tagName, Properties properties) {
		gen.beginTag(tagName, properties);
		tagStack.add(tagName);
		return this;
	}
	
	/**
	 * Ends the most recently opened tag; a close() with no open tag fails in remove with an
	 * IndexOutOfBoundsException.
	 */
	protected BatchGenerator close() {
		String tagName = (String) tagStack.remove(tagStack.size()-1);
		gen.endTag(tagName);
		return this;
	}

	public final static String copyright = ""+
	    "Licensed Materials - Property of Example Corp" + "\n"+
	    "5724-T07" + "\n"+
	    "(C) Copyright Example Corp. 2010." + "   "+
	    "All rights reserved." + "\n"+
	    "US Government Users Restricted Rights - "+
	    "Use, duplication or disclosure restricted "+
	    "by GSA ADP Schedule Contract with Example Corp."; 
}
