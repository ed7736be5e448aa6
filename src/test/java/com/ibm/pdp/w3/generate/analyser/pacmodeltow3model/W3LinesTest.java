/*
 * Builds minimal Pacbase design objects in memory, a program PGM001 whose generation parameter is
 * the library APP, and checks where the W3 line classes put values in the fixed-column text they
 * produce. Each test creates its objects through the factory singleton, and the macro tests also
 * set the generation language, static state shared with other tests. Positions are checked with
 * substring, so a shift of any column makes a test fail.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3CommonDescription;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3DataElementDocumentation;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3ReportDescriptionLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3TextWorkingLine;

/** The W3 lines that the Pacbase-to-W3 visitor builds from a program's design. */
class W3LinesTest {

	/**
	 * The EMF factory singleton, shared by every test.
	 */
	private final PacbaseFactory factory = PacbaseFactory.eINSTANCE;

	/**
	 * A new program linked to a library named APP, built afresh on each call.
	 */
	private PacProgram program() {
		PacLibrary library = factory.createPacLibrary();
		library.setName("APP");
		PacProgram program = factory.createPacProgram();
		program.setName("PGM001");
		program.setGenerationParameter(library);
		return program;
	}

	@Test
	void reportDescriptionConditionStartsAtColumn35() {
		PacReport report = factory.createPacReport();
		report.setName("AB1");
		// The table size is set to empty rather than left unset.
		report.setTableSize("");
		W3ReportDescriptionLine line = new W3ReportDescriptionLine(program(), report);
		line.setCONDI("A = B");
		String value = line.toStringW3().toString();
		// The value follows the common part: 34 chars after it is the 35th column counting from 1,
		// and the 5 chars there must be the condition.
		assertEquals("A = B", value.substring(line.getPartieCommune().length() + 34, line.getPartieCommune().length() + 39));
	}

	@Test
	void bracketedSingleBoundIsTheLowerBound() {
		PacDLine dLine = factory.createPacDLine();
		dLine.setAllowedValues("(5)");
		PacProgram program = program();
		String header = new W3CommonDescription(program).getCommonSegmentValue().toString();
		// The constructor takes the implementation class, hence the cast; the header is the common
		// segment of the same program.
		W3DataElementDocumentation line = new W3DataElementDocumentation(program, KernelFactory.eINSTANCE.createDataElement(), header, (PacDLineImpl) dLine, 1);
		// With a single bound inside the brackets, "(5)" gives the lower bound " 5"; trailing
		// blanks are stripped before comparing.
		assertEquals(" 5", line.getBORNEI().stripTrailing());
	}

	/** The selection of a macro's F line, once the CP line's parameters replace its ids. */
	private String selection(String nativeSelection, String... idsAndValues) {
		// Set on each call, so the result does not depend on which language an earlier test left
		// in the static setting.
		GenerationLanguage.setGenerationLanguage("EN");
		PacProgram program = program();
		PacMacro macro = factory.createPacMacro();
		macro.setName("MAC001");
		PacCPLine cpLine = factory.createPacCPLine();
		cpLine.setMacro(macro);
		// Line number 10 and the name MAC001 match those given to W3TextWorkingLine below, which
		// ties the F line to this CP line.
		cpLine.setLineNumber(10);
		// The varargs alternate an id and its value, so an odd count would overrun the array.
		for (int i = 0; i < idsAndValues.length; i += 2) {
			PacMacroParameter parameter = factory.createPacMacroParameter();
			parameter.setId(idsAndValues[i]);
			parameter.setValue(idsAndValues[i + 1]);
			cpLine.getParameters().add(parameter);
		}
		program.getCPLines().add(cpLine);
		PacWLineF lineF = factory.createPacWLineF();
		lineF.setCobolPosition("20");
		lineF.setLineNumber("100");
		lineF.setCommonDescription(factory.createPacCommonLineDescription());
		lineF.getCommonDescription().setCodeInProgram("S1");
		lineF.setNativeCall("DL");
		lineF.setNativeSelection(nativeSelection);
		// "SD: S1  DL: DL SEL: " comes before the selection
		return new W3TextWorkingLine(program, lineF, "MAC001", 10).getTEXT().substring(20, 28);
	}

	@Test
	void macroParametersFillTheSelection() {
		// Each id is replaced by its value: "$1$2" with AB and XYZ gives ABXYZ, padded with blanks
		// to the 8 chars read; eight chars of value fill the field exactly.
		assertEquals("ABXYZ   ", selection("$1$2", "$1", "AB", "$2", "XYZ"));
		assertEquals("ABC     ", selection("$1$2$3", "$1", "A", "$2", "B", "$3", "C"));
		assertEquals("ABCDEFGH", selection("$1", "$1", "ABCDEFGH"));
	}
}
