/*
 * Builds one program with a single CP line calling two macro parameters in memory, the first with
 * empty value and comment, then exports it through MacroXRefSerializer to a temporary CSV. It
 * checks that the blank first parameter still fills its two cells, so the second parameter stays
 * in the columns of its rank.
 */
package com.ibm.pdp.macro.pacbase.view.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The CSV export of the macro cross reference: value and comment of each parameter, by rank. */
public class MacroXRefSerializerTest {

	@Test
	public void aParameterAfterABlankOneKeepsItsColumn(@TempDir Path dir) throws Exception {
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setName("PGM001");
		PacCPLine call = PacbaseFactory.eINSTANCE.createPacCPLine();
		call.setLineNumber(10);
		// The array order is the parameters' rank, so the empty value is $1 and WW00-B is $2; an
		// empty value also gets an empty comment.
		for (String value : new String[] { "", "WW00-B" }) {
			PacMacroParameter parameter = PacbaseFactory.eINSTANCE.createPacMacroParameter();
			parameter.setValue(value);
			parameter.setComment(value.isEmpty() ? "" : "the moved field");
			call.getParameters().add(parameter);
		}
		// JUnit supplies and removes the temporary directory, so each run writes a fresh file.
		Path csv = dir.resolve("xref.csv");

		// One item for the program's call and two columns asked by their ids; the row checked is
		// the file's second line, get(1).
		MacroXRefSerializer.processSerialization(List.of(new MacroXRefSerializableItem(new ReferencedEntity(program, call))),
				Arrays.asList(new PTAttributeItem("$1", "$1"), new PTAttributeItem("$2", "$2")), csv.toString());

		// value and comment of $1, then of $2, each cell closed by the separator
		assertEquals(",,WW00-B,the moved field,", Files.readAllLines(csv).get(1));
	}
}
