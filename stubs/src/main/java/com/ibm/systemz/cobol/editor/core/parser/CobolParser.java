/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): a plain hand-written parser. */
package com.ibm.systemz.cobol.editor.core.parser;

import com.ibm.systemz.cobol.editor.core.parser.Ast.*;
import com.ibm.systemz.common.editor.execcics.ast.CicsAPI;
import com.ibm.systemz.common.editor.execsql.ast.DeleteStatement;
import com.ibm.systemz.common.editor.execsql.ast.OtherStatement;
import com.ibm.systemz.common.editor.execsql.ast.SelectStatement;
import com.ibm.systemz.common.editor.execsql.ast.UpdateStatement;
import com.ibm.systemz.common.editor.execsql.ast._where_clause;
import com.ibm.systemz.common.editor.execsql.ast._where_current;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lpg.runtime.IAst;
import lpg.runtime.IToken;
import lpg.runtime.PrsStream;

/**
 * Builds the tree the rules visit from a fixed-format COBOL source: data description entries and other sentences
 * before the PROCEDURE DIVISION; then sections, paragraphs and statements, IF, EVALUATE, inline PERFORM and the
 * conditional phrases of the other verbs holding their nested statements; EXEC SQL and EXEC CICS blocks with their
 * embedded trees.
 */
public class CobolParser implements CobolParsersym {

	private static final Set<String> VERBS = new HashSet<String>(Arrays.asList("ACCEPT", "ADD", "ALTER", "CALL", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"CANCEL", "CLOSE", "COMPUTE", "CONTINUE", "DELETE", "DISPLAY", "DIVIDE", "ENTRY", "EVALUATE", "EXEC", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"EXIT", "GO", "GOBACK", "IF", "INITIALIZE", "INSPECT", "MERGE", "MOVE", "MULTIPLY", "NEXT", "OPEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
			"PERFORM", "READ", "RELEASE", "RETURN", "REWRITE", "SEARCH", "SET", "SORT", "START", "STOP", "STRING", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
			"SUBTRACT", "UNSTRING", "WRITE", "XML", "COPY", "EJECT", "SKIP1", "SKIP2", "SKIP3", "TITLE", "SERVICE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
			"BASIS", "CBL", "PROCESS")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** Words after which the verbs that follow belong to a conditional phrase of the statement. */
	private static final Set<String> PHRASES = new HashSet<String>(Arrays.asList("END", "INVALID", "EXCEPTION", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"OVERFLOW", "ERROR", "WHEN", "EOP", "END-OF-PAGE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private final CobolLexerLpgLexStream lexStream;
	private PrsStream prs;
	private int pos;
	private int last;
	private List<String> errors;
	private List<IAst> copybooks;

	public CobolParser(char[] inputChars, String fileName) {
		lexStream = new CobolLexerLpgLexStream(inputChars, fileName);
	}

	/** The compilation unit, or null when the source holds no division; parse errors go to errors as "line:message". */
	public ASTNode parse(List<String> errors, List<IAst> copybooks) {
		this.errors = errors;
		this.copybooks = copybooks;
		lexStream.getLexer().lex();
		prs = lexStream.getLexer().getPrsStream();
		last = prs.getSize() - 1;
		int division = find("DIVISION", 1); //$NON-NLS-1$
		if (division < 0) {
			errors.add("1:no DIVISION"); //$NON-NLS-1$
			return null;
		}
		CompilationUnit unit = new CompilationUnit(tok(1), tok(Math.max(1, last - 1)));
		pos = 1;
		boolean data = false;
		while (pos < last && !(is(pos, "PROCEDURE") && is(pos + 1, "DIVISION"))) { //$NON-NLS-1$ //$NON-NLS-2$
			data |= is(pos, "DATA") && is(pos + 1, "DIVISION"); //$NON-NLS-1$ //$NON-NLS-2$
			if (data && tok(pos).getKind() == TK_NUMERIC_LITERAL) {
				unit.addChild(dataEntry());
			} else if (is(pos, "EXEC") || directive(pos)) { //$NON-NLS-1$
				unit.addChild(statement(new HashSet<String>()));
			} else {
				int start = pos;
				skipToDot();
				if (pos == start + 1 && is(start, "PROGRAM-ID")) { //$NON-NLS-1$
					pos++;
					skipToDot();
				}
				unit.addChild(new Statement(tok(start), tok(pos++)));
			}
		}
		if (pos < last) {
			unit.addChild(procedureDivision());
		}
		return unit;
	}

	private ASTNode dataEntry() {
		int start = pos++;
		LevelNumber level = new LevelNumber(tok(start));
		CobolWord name = tok(pos).getKind() == TK_COBOL_WORD ? new CobolWord(tok(pos)) : null;
		skipToDot();
		DataDescriptionEntry1 entry = new DataDescriptionEntry1(tok(start), tok(pos++));
		entry.set("LevelNumber", level); //$NON-NLS-1$
		entry.set("DataName", name); //$NON-NLS-1$
		entry.addChild(level);
		if (name != null) {
			entry.addChild(name);
		}
		return entry;
	}

	private ASTNode procedureDivision() {
		int start = pos;
		skipToDot();
		pos++;
		boolean sections = false;
		for (int i = pos; i < last; i++) {
			sections |= is(i, "SECTION") && tok(i + 1).getKind() == TK_DOT; //$NON-NLS-1$
		}
		ASTNode division = sections ? new ProcedureDivision0(tok(start), tok(last - 1))
				: new ProcedureDivision1(tok(start), tok(last - 1));
		division.set(sections ? "Sections" : "Paragraphs", division); //$NON-NLS-1$ //$NON-NLS-2$
		ASTNode paragraph = division;
		while (pos < last) {
			IToken t = tok(pos);
			if (t.getKind() == TK_COBOL_WORD && lexStream.getColumnOfCharAt(t.getStartOffset()) < 12 && !verb(pos)) {
				boolean section = is(pos + 1, "SECTION"); //$NON-NLS-1$
				int dot = pos + (section ? 2 : 1);
				boolean priority = section && tok(dot).getKind() == TK_NUMERIC_LITERAL;
				dot += priority ? 1 : 0;
				if (tok(dot).getKind() != TK_DOT) {
					errors.add(t.getLine() + ":period expected after " + t); //$NON-NLS-1$
				}
				CobolWord name = new CobolWord(t);
				ASTNodeToken period = new ASTNodeToken(tok(dot));
				pos = dot + 1;
				ASTNode header;
				if (section) {
					header = priority ? new SectionHeader1(t, tok(dot)) : new SectionHeader0(t, tok(dot));
					header.set("SectionName", name); //$NON-NLS-1$
					division.addChild(header);
					paragraph = division;
				} else {
					header = sections ? new Paragraph0(t, tok(endOfParagraph())) : new Paragraph1(t, tok(endOfParagraph()));
					header.set("ParagraphName", name); //$NON-NLS-1$
					header.set("DOT", period); //$NON-NLS-1$
					division.addChild(header);
					paragraph = header;
				}
				header.addChild(name);
				header.addChild(period);
			} else if (t.getKind() == TK_DOT) {
				pos++;
			} else if (verb(pos)) {
				paragraph.addChild(statement(new HashSet<String>()));
			} else {
				errors.add(t.getLine() + ":unexpected " + t); //$NON-NLS-1$
				pos++;
			}
		}
		return division;
	}

	private int endOfParagraph() {
		int i = pos;
		while (i < last && !(tok(i).getKind() == TK_COBOL_WORD
				&& lexStream.getColumnOfCharAt(tok(i).getStartOffset()) < 12 && !verb(i))) {
			i++;
		}
		return i - 1;
	}

	/** The statements up to a period, a word of ends or a verb's end; each statement is added to list. */
	private StatementList statements(Set<String> ends) {
		int start = pos;
		StatementList list = new StatementList(tok(start), tok(start));
		while (pos < last && verb(pos) && !ends.contains(word(pos))) {
			list.addChild(statement(ends));
		}
		if (list.size() > 0) {
			StatementList full = new StatementList(list.getLeftIToken(), tok(pos - 1));
			for (Object child : list.getChildren().toArray()) {
				full.addChild((ASTNode) child);
			}
			return full;
		}
		return list;
	}

	private ASTNode statement(Set<String> outer) {
		int start = pos;
		String verb = word(pos++);
		if ("IF".equals(verb)) { //$NON-NLS-1$
			return ifStatement(start, outer);
		}
		if ("EXEC".equals(verb)) { //$NON-NLS-1$
			return exec(start);
		}
		if ("GO".equals(verb)) { //$NON-NLS-1$
			while (pos < last && !verb(pos) && tok(pos).getKind() != TK_DOT && !outer.contains(word(pos))) {
				pos++;
			}
			int end = pos - 1;
			for (int i = start; i < pos; i++) {
				if (is(i, "DEPENDING")) { //$NON-NLS-1$
					end = i - 1;
				}
			}
			return new GoToStatement(tok(start), tok(end));
		}
		if ("NEXT".equals(verb) || "STOP".equals(verb) || "EXIT".equals(verb)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			pos++;
			return new Statement(tok(start), tok(pos - 1));
		}
		Set<String> ends = new HashSet<String>(outer);
		ends.add("END-" + verb); //$NON-NLS-1$
		boolean evaluate = "EVALUATE".equals(verb); //$NON-NLS-1$
		boolean perform = "PERFORM".equals(verb); //$NON-NLS-1$
		if (evaluate) {
			ends.add("WHEN"); //$NON-NLS-1$
		}
		boolean inline = perform && (tok(pos).getKind() != TK_COBOL_WORD || isAny(pos, "UNTIL", "VARYING", "WITH", "TEST") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| is(pos + 1, "TIMES")); //$NON-NLS-1$
		boolean phrase = evaluate || inline;
		java.util.List<ASTNode> nested = new java.util.ArrayList<ASTNode>();
		StatementList inlineList = null;
		ASTNodeToken end = null;
		while (pos < last && tok(pos).getKind() != TK_DOT) {
			String w = word(pos);
			if (w.equals("END-" + verb)) { //$NON-NLS-1$
				end = new ASTNodeToken(tok(pos++));
				break;
			}
			if (outer.contains(w) && !(evaluate && "WHEN".equals(w)) || verb(pos) && !phrase) { //$NON-NLS-1$
				break;
			}
			if (verb(pos)) {
				StatementList list = statements(ends);
				nested.add(list);
				inlineList = inline ? list : inlineList;
				continue;
			}
			phrase |= PHRASES.contains(w) && !"END".equals(w) || "END".equals(w) && !perform; //$NON-NLS-1$ //$NON-NLS-2$
			pos++;
		}
		ASTNode node = node(verb, start, pos - 1, inline);
		if (end != null) {
			node.addChild(end);
		}
		for (ASTNode child : nested) {
			node.addChild(child);
		}
		node.set("End" + verb.charAt(0) + verb.substring(1).toLowerCase(), end); //$NON-NLS-1$
		node.set("END_PERFORM", perform ? end : null); //$NON-NLS-1$
		node.set("StatementList", inlineList); //$NON-NLS-1$
		return node;
	}

	private ASTNode node(String verb, int start, int end, boolean inline) {
		IToken left = tok(start);
		IToken right = tok(end);
		switch (verb) {
		case "EVALUATE": //$NON-NLS-1$
			return new EvaluateStatement(left, right);
		case "READ": //$NON-NLS-1$
			return contains(start, end, "NEXT") ? new ReadStatement1(left, right) : new ReadStatement0(left, right); //$NON-NLS-1$
		case "SEARCH": //$NON-NLS-1$
			return is(start + 1, "ALL") ? new SearchStatement1(left, right) : new SearchStatement0(left, right); //$NON-NLS-1$
		case "STRING": //$NON-NLS-1$
			return new StringStatement(left, right);
		case "SORT": //$NON-NLS-1$
			return new SortStatement(left, right);
		case "CALL": //$NON-NLS-1$
			CallStatement call = new CallStatement(left, right);
			CallStatementPrefix0 prefix = new CallStatementPrefix0(left, tok(start + 1));
			IToken target = tok(start + 1);
			ASTNode identifier = target.getKind() == TK_STRING_LITERAL ? literal(target) : new CobolWord(target);
			prefix.set("IdentifierLiteral", identifier); //$NON-NLS-1$
			prefix.addChild(identifier);
			call.set("CallStatementPrefix", prefix); //$NON-NLS-1$
			call.addChild(prefix);
			return call;
		case "PERFORM": //$NON-NLS-1$
			if (contains(start, end, "UNTIL")) { //$NON-NLS-1$
				return new PerformUntil(left, right);
			}
			if (contains(start, end, "VARYING")) { //$NON-NLS-1$
				return new PerformVarying(left, right);
			}
			return contains(start, end, "TIMES") ? new PerformTimes(left, right) : new Perform(left, right); //$NON-NLS-1$
		case "COPY": //$NON-NLS-1$
			com.ibm.systemz.cobol.editor.core.copy.parser.Ast.CopyStatement copy = new com.ibm.systemz.cobol.editor.core.copy.parser.Ast.CopyStatement(
					left, right);
			copy.set("TextNameLiteral", new CobolWord(tok(start + 1))); //$NON-NLS-1$
			copybooks.add(copy);
			return new CopyStatement(left, right);
		case "EJECT": //$NON-NLS-1$
			return new EjectStatement(left, right);
		case "SKIP1": //$NON-NLS-1$
		case "SKIP2": //$NON-NLS-1$
		case "SKIP3": //$NON-NLS-1$
			return new SkipStatement(left, right);
		case "TITLE": //$NON-NLS-1$
			return new TitleStatement(left, right);
		case "SERVICE": //$NON-NLS-1$
			return is(start + 1, "RELOAD") ? new ServiceReloadStatement(left, right) : new ServiceLabelStatement(left, right); //$NON-NLS-1$
		case "BASIS": //$NON-NLS-1$
			return new BasisStatement(left, right);
		case "CBL": //$NON-NLS-1$
		case "PROCESS": //$NON-NLS-1$
			return new CblStatement(left, right);
		default:
			return new Statement(left, right);
		}
	}

	private ASTNode literal(IToken token) {
		String text = token.toString().toUpperCase();
		ASTNodeToken value = new ASTNodeToken(token);
		ASTNode node;
		String part;
		if (text.startsWith("NX")) { //$NON-NLS-1$
			node = new StringLiteral5(token, token);
			part = "NATIONAL_HEX_STRING_LITERAL"; //$NON-NLS-1$
		} else if (text.startsWith("X")) { //$NON-NLS-1$
			node = new StringLiteral1(token, token);
			part = "HEX_STRING_LITERAL"; //$NON-NLS-1$
		} else if (text.startsWith("G")) { //$NON-NLS-1$
			node = new StringLiteral2(token, token);
			part = "DBCS_STRING_LITERAL"; //$NON-NLS-1$
		} else if (text.startsWith("Z")) { //$NON-NLS-1$
			node = new StringLiteral3(token, token);
			part = "NULL_TERMINATED_STRING_LITERAL"; //$NON-NLS-1$
		} else if (text.startsWith("N")) { //$NON-NLS-1$
			node = new StringLiteral4(token, token);
			part = "NATIONAL_STRING_LITERAL"; //$NON-NLS-1$
		} else {
			node = new StringLiteral0(token, token);
			part = "STRING_LITERAL"; //$NON-NLS-1$
		}
		node.set(part, value);
		return node;
	}

	private ASTNode ifStatement(int start, Set<String> outer) {
		Set<String> ends = new HashSet<String>(outer);
		ends.add("ELSE"); //$NON-NLS-1$
		ends.add("END-IF"); //$NON-NLS-1$
		while (pos < last && !verb(pos) && tok(pos).getKind() != TK_DOT) {
			pos++;
		}
		StatementList then = statements(ends);
		StatementList otherwise = null;
		if (is(pos, "ELSE")) { //$NON-NLS-1$
			pos++;
			otherwise = statements(ends);
		}
		ASTNodeToken endIf = is(pos, "END-IF") ? new ASTNodeToken(tok(pos++)) : null; //$NON-NLS-1$
		IfStatement node = new IfStatement(tok(start), tok(pos - 1));
		node.set("StatementNextSentence", then); //$NON-NLS-1$
		node.set("StatementNextSentence6", otherwise); //$NON-NLS-1$
		node.set("EndIf", endIf); //$NON-NLS-1$
		node.addChild(then);
		if (otherwise != null) {
			node.addChild(otherwise);
		}
		if (endIf != null) {
			node.addChild(endIf);
		}
		return node;
	}

	/** EXEC SQL / EXEC CICS ... END-EXEC, with the tree of the embedded statement. */
	private ASTNode exec(int start) {
		int first = pos + 1;
		while (pos < last && !is(pos, "END-EXEC")) { //$NON-NLS-1$
			pos++;
		}
		ExecEndExec exec = new ExecEndExec(tok(start), tok(pos++));
		int end = pos - 2;
		if (first <= end && is(start + 1, "SQL")) { //$NON-NLS-1$
			exec.set("EmbeddedLanguageObject", sql(first, end)); //$NON-NLS-1$
		} else if (first <= end && is(start + 1, "CICS")) { //$NON-NLS-1$
			CicsAPI api = new CicsAPI(tok(first), tok(end));
			api.set("cics" + word(first) + "Verb", new ASTNodeToken(tok(first))); //$NON-NLS-1$ //$NON-NLS-2$
			exec.set("EmbeddedLanguageObject", api); //$NON-NLS-1$
		}
		return exec;
	}

	private ASTNode sql(int first, int end) {
		String verb = word(first);
		ASTNode node = "SELECT".equals(verb) ? new SelectStatement(tok(first), tok(end)) //$NON-NLS-1$
				: "DELETE".equals(verb) ? new DeleteStatement(tok(first), tok(end)) //$NON-NLS-1$
						: "UPDATE".equals(verb) ? new UpdateStatement(tok(first), tok(end)) //$NON-NLS-1$
								: new OtherStatement(tok(first), tok(end));
		for (int i = first + 1; i <= end; i++) {
			if (is(i, "SELECT") && !"SELECT".equals(verb)) { //$NON-NLS-1$ //$NON-NLS-2$
				node.addChild(sql(i, end));
				return node;
			}
			if (is(i, "WHERE")) { //$NON-NLS-1$
				node.addChild(is(i + 1, "CURRENT") ? new _where_current(tok(i), tok(end)) //$NON-NLS-1$
						: new _where_clause(tok(i), tok(end)));
				return node;
			}
		}
		return node;
	}

	private boolean directive(int i) {
		return isAny(i, "COPY", "EJECT", "SKIP1", "SKIP2", "SKIP3", "TITLE", "SERVICE", "BASIS", "CBL", "PROCESS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
	}

	private boolean verb(int i) {
		return tok(i).getKind() == TK_COBOL_WORD && VERBS.contains(word(i));
	}

	private void skipToDot() {
		while (pos < last && tok(pos).getKind() != TK_DOT) {
			pos++;
		}
	}

	private int find(String word, int from) {
		for (int i = from; i < last; i++) {
			if (is(i, word)) {
				return i;
			}
		}
		return -1;
	}

	private boolean contains(int start, int end, String word) {
		for (int i = start; i <= end; i++) {
			if (is(i, word)) {
				return true;
			}
		}
		return false;
	}

	private boolean isAny(int i, String... words) {
		return Arrays.asList(words).contains(word(i));
	}

	private boolean is(int i, String word) {
		return word.equals(word(i));
	}

	private String word(int i) {
		return i < last && i > 0 ? tok(i).toString().toUpperCase() : ""; //$NON-NLS-1$
	}

	private IToken tok(int i) {
		return prs.getTokenAt(Math.min(i, last));
	}
}
