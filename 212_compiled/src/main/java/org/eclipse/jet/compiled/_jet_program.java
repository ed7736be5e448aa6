/*
 * Writes a text rendering of the node held in the context variable w3prog by running Eclipse JET
 * control tags in a fixed sequence. generate first writes the value of each attribute of that
 * node, then one platform newline. It then runs fifteen loops in a fixed order. Each loop selects
 * one kind of child element of w3prog, copies the current element into a variable and includes a
 * separate template that receives that variable. The static TagInfo descriptors hold each tag's
 * attribute names and values, and the context both creates the tags and holds the variables they
 * read and write.
 */
package org.eclipse.jet.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Implements JET2Template so the JET runtime can call generate. The class declares no instance
 * fields, so everything a run changes lives in the context, the writer and the tag objects that
 * generate creates locally.
 */
public class _jet_program implements JET2Template {

	/**
	 * Namespace URI passed to every createRuntimeTag call, alongside the local names iterate, get,
	 * setVariable and include. It identifies the control tag library those names belong to.
	 */
	private static final String _jetns_c = "org.eclipse.jet.controlTags";
    /**
     * Read once when the class is initialised. The single newline that generate writes after the
     * attribute values is therefore CRLF on Windows and LF on Unix-like systems, and later changes
     * to the property have no effect.
     */
    private static final String NL = System.getProperty("line.separator");
	/**
	 * First loop's descriptor: select $w3prog/@* picks every attribute of the node in variable
	 * w3prog, and var binds each one in turn to attr. The names array and the values array pair up
	 * by index, so reordering one without the other would attach values to the wrong attribute.
	 */
	private static final TagInfo _td_c_iterate_2_1 = new TagInfo(
			"c:iterate", 2, 1, new String[]{"select", "var"}, new String[]{"$w3prog/@*", "attr"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * The select $attr reads the variable bound by the enclosing loop and writes its value.
	 * Nothing in this descriptor or in generate adds a separator, so two attributes valued X and Y
	 * come out as the two strings joined with nothing between them.
	 */
	private static final TagInfo _td_c_get_2_43 = new TagInfo(
			"c:get", 2, 43, new String[]{"select"}, new String[]{"$attr"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Second section's loop: one pass for each w3cdline child of w3prog, with the current element
	 * bound to w3cdlines. The plural name still holds a single element on each pass.
	 */
	private static final TagInfo _td_c_iterate_6_2 = new TagInfo(
			"c:iterate", 6, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3cdline", "w3cdlines"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * Copies the current w3cdlines element into a_w3_cdline, the name the following include lists
	 * in passVariables. The leading $ makes the select a variable reference, not a child path.
	 */
	private static final TagInfo _td_c_setVariable_7_3 = new TagInfo(
			"c:setVariable", 7, 3, new String[]{"var", "select"}, new String[]{"a_w3_cdline", "$w3cdlines"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * Includes templates/cdline.jet and passes the variable named in passVariables. The name here,
	 * the setVariable var above and the name read inside cdline.jet must stay identical, or the
	 * included template will not find the element.
	 */
	private static final TagInfo _td_c_include_8_3 = new TagInfo(
			"c:include", 8, 3, new String[]{"template", "passVariables"}, new String[]{"templates/cdline.jet", "a_w3_cdline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * From here each child kind gets the same three descriptors: an iterate over $w3prog/ and the
	 * kind, a setVariable copying the loop variable to an a_w3_ name, and an include of the
	 * matching template that passes that name.
	 */
	private static final TagInfo _td_c_iterate_13_2 = new TagInfo(
			"c:iterate", 13, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3datastructure", "w3datastructure"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_14_3 = new TagInfo(
			"c:setVariable", 14, 3, new String[]{"var", "select"}, new String[]{"a_w3_datastructure", "$w3datastructure"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_15_3 = new TagInfo(
			"c:include", 15, 3, new String[]{"template", "passVariables"}, new String[]{"templates/datastructure.jet", "a_w3_datastructure"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * Segment descriptors break the name pattern. The loop variable is w3segment, but the passed
	 * name is a_w3_segmentline and the template is segmentline.jet, so renaming any one of the
	 * three alone breaks the hand-off.
	 */
	private static final TagInfo _td_c_iterate_20_2 = new TagInfo(
			"c:iterate", 20, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3segment", "w3segment"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_21_3 = new TagInfo(
			"c:setVariable", 21, 3, new String[]{"var", "select"}, new String[]{"a_w3_segmentline", "$w3segment"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_22_3 = new TagInfo(
			"c:include", 22, 3, new String[]{"template", "passVariables"}, new String[]{"templates/segmentline.jet", "a_w3_segmentline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * Here too the passed name a_w3_dataelementline adds "line" to the loop variable
	 * w3dataelement. It must match both the include below and what dataelementline.jet reads.
	 */
	private static final TagInfo _td_c_iterate_27_2 = new TagInfo(
			"c:iterate", 27, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3dataelement", "w3dataelement"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_28_3 = new TagInfo(
			"c:setVariable", 28, 3, new String[]{"var", "select"}, new String[]{"a_w3_dataelementline", "$w3dataelement"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_29_3 = new TagInfo(
			"c:include", 29, 3, new String[]{"template", "passVariables"}, new String[]{"templates/dataelementline.jet", "a_w3_dataelementline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_34_2 = new TagInfo(
			"c:iterate", 34, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3dataelementdocumentation", "w3dataelementdocumentation"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * The passed name a_w3_dataelementlinedocumentation contains "line", which the loop variable
	 * w3dataelementdocumentation lacks. The include descriptor below repeats that exact name.
	 */
	private static final TagInfo _td_c_setVariable_35_3 = new TagInfo(
			"c:setVariable", 35, 3, new String[]{"var", "select"}, new String[]{"a_w3_dataelementlinedocumentation", "$w3dataelementdocumentation"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_36_3 = new TagInfo(
			"c:include", 36, 3, new String[]{"template", "passVariables"}, new String[]{"templates/dataelementlinedocumentation.jet", "a_w3_dataelementlinedocumentation"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_41_2 = new TagInfo(
			"c:iterate", 41, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3commentline", "w3commentline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_42_3 = new TagInfo(
			"c:setVariable", 42, 3, new String[]{"var", "select"}, new String[]{"a_w3_commentline", "$w3commentline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_43_3 = new TagInfo(
			"c:include", 43, 3, new String[]{"template", "passVariables"}, new String[]{"templates/commentline.jet", "a_w3_commentline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_48_2 = new TagInfo(
			"c:iterate", 48, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3calledmacro", "w3calledmacro"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_49_3 = new TagInfo(
			"c:setVariable", 49, 3, new String[]{"var", "select"}, new String[]{"a_w3_calledmacro", "$w3calledmacro"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_50_3 = new TagInfo(
			"c:include", 50, 3, new String[]{"template", "passVariables"}, new String[]{"templates/calledmacro.jet", "a_w3_calledmacro"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * The four report-related descriptor groups run in this order: w3report, w3reportlayout,
	 * w3reportdescription, w3reportelementcall. generate follows that same order.
	 */
	private static final TagInfo _td_c_iterate_55_2 = new TagInfo(
			"c:iterate", 55, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3report", "w3report"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_56_3 = new TagInfo(
			"c:setVariable", 56, 3, new String[]{"var", "select"}, new String[]{"a_w3_report", "$w3report"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_57_3 = new TagInfo(
			"c:include", 57, 3, new String[]{"template", "passVariables"}, new String[]{"templates/report.jet", "a_w3_report"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_62_2 = new TagInfo(
			"c:iterate", 62, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3reportlayout", "w3reportlayout"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_63_3 = new TagInfo(
			"c:setVariable", 63, 3, new String[]{"var", "select"}, new String[]{"a_w3_reportlayout", "$w3reportlayout"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_64_3 = new TagInfo(
			"c:include", 64, 3, new String[]{"template", "passVariables"}, new String[]{"templates/reportlayout.jet", "a_w3_reportlayout"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_69_2 = new TagInfo(
			"c:iterate", 69, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3reportdescription", "w3reportdescription"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_70_3 = new TagInfo(
			"c:setVariable", 70, 3, new String[]{"var", "select"}, new String[]{"a_w3_reportdescription", "$w3reportdescription"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_71_3 = new TagInfo(
			"c:include", 71, 3, new String[]{"template", "passVariables"}, new String[]{"templates/reportdescription.jet", "a_w3_reportdescription"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_76_2 = new TagInfo(
			"c:iterate", 76, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3reportelementcall", "w3reportelementcall"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_77_3 = new TagInfo(
			"c:setVariable", 77, 3, new String[]{"var", "select"}, new String[]{"a_w3_reportelementcall", "$w3reportelementcall"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_78_3 = new TagInfo(
			"c:include", 78, 3, new String[]{"template", "passVariables"}, new String[]{"templates/reportelementcall.jet", "a_w3_reportelementcall"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * The last four groups cover working lines, in this order: w3linefworkingline,
	 * w3textworkingline, w3dataelementworkingline and w3occursworkingline. Each passes an a_w3_
	 * name built from its loop variable.
	 */
	private static final TagInfo _td_c_iterate_83_2 = new TagInfo(
			"c:iterate", 83, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3linefworkingline", "w3linefworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_84_3 = new TagInfo(
			"c:setVariable", 84, 3, new String[]{"var", "select"}, new String[]{"a_w3_linefworkingline", "$w3linefworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_85_3 = new TagInfo(
			"c:include", 85, 3, new String[]{"template", "passVariables"}, new String[]{"templates/linefworkingline.jet", "a_w3_linefworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_87_2 = new TagInfo(
			"c:iterate", 87, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3textworkingline", "w3textworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_88_3 = new TagInfo(
			"c:setVariable", 88, 3, new String[]{"var", "select"}, new String[]{"a_w3_textworkingline", "$w3textworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_89_3 = new TagInfo(
			"c:include", 89, 3, new String[]{"template", "passVariables"}, new String[]{"templates/textworkingline.jet", "a_w3_textworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_91_2 = new TagInfo(
			"c:iterate", 91, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3dataelementworkingline", "w3dataelementworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_92_3 = new TagInfo(
			"c:setVariable", 92, 3, new String[]{"var", "select"}, new String[]{"a_w3_dataelementworkingline", "$w3dataelementworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_93_3 = new TagInfo(
			"c:include", 93, 3, new String[]{"template", "passVariables"}, new String[]{"templates/dataelementworkingline.jet", "a_w3_dataelementworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_iterate_98_2 = new TagInfo(
			"c:iterate", 98, 2, new String[]{"select", "var"}, new String[]{"$w3prog/w3occursworkingline", "w3occursworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo _td_c_setVariable_99_3 = new TagInfo(
			"c:setVariable", 99, 3, new String[]{"var", "select"}, new String[]{"a_w3_occursworkingline", "$w3occursworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo _td_c_include_100_3 = new TagInfo(
			"c:include", 100, 3, new String[]{"template", "passVariables"}, new String[]{"templates/occursworkingline.jet", "a_w3_occursworkingline"}); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/**
	 * Runs the sections strictly one after another on the one writer and returns nothing. There is
	 * no try or finally, so an exception from any tag leaves generate at once, skipping doEnd for
	 * tags still open and every later section.
	 */
	public void generate(JET2Context context, JET2Writer writer) {
		// out is another reference to the caller's writer, not a copy. Every tag and the newline
		// write to that same object.
		JET2Writer out = writer;

		// Each tag is made by the context's tag factory from the namespace, local name, qualified
		// name and descriptor. The tag object lives only for this call of generate.
		RuntimeTagElement _jettag_c_iterate_2_1=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_2_1); 		//$NON-NLS-1$ //$NON-NLS-2$
    	// A null parent marks this loop as top level. The tags inside the loop instead get the
    	// loop as parent, which links them to the iteration they run in.
    	_jettag_c_iterate_2_1.setRuntimeParent(null);
    	// The same descriptor is handed over a second time after creation. If the descriptor
    	// changes, the factory argument and this setter must keep receiving the same object.
    	_jettag_c_iterate_2_1.setTagInfo(_td_c_iterate_2_1); 	//$NON-NLS-1$
    	// doStart evaluates the select against the context. If w3prog has no attributes, the first
    	// okToProcessBody check is false and the body never runs.
    	_jettag_c_iterate_2_1.doStart(context,out);
		// The condition is checked before every pass, including the first, so an empty selection
		// yields zero passes, not one.
		while (_jettag_c_iterate_2_1.okToProcessBody()) {
	// A fresh c:get tag is created on each pass, so no tag state carries over from one attribute
	// to the next.
	RuntimeTagElement _jettag_c_get_2_43=context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_2_43); 	//$NON-NLS-1$ //$NON-NLS-2$
		// Parented to the enclosing iterate, so the get is tied to the loop whose attr binding it
		// reads.
		_jettag_c_get_2_43.setRuntimeParent(_jettag_c_iterate_2_1);
		_jettag_c_get_2_43.setTagInfo(_td_c_get_2_43); 	//$NON-NLS-1$
		// c:get has no body, so doStart is followed directly by doEnd. The attribute value reaches
		// out during this start and end pair, using the attr binding for the current pass.
		_jettag_c_get_2_43.doStart(context,out);

		_jettag_c_get_2_43.doEnd();
				// Ends the current pass and returns control to the iterate tag. The next
				// okToProcessBody check then decides whether another attribute is left.
				_jettag_c_iterate_2_1.handleBodyContent(out);
			}
		// Closes the attribute loop. It runs even after zero passes, because doEnd is outside the
		// while.
		_jettag_c_iterate_2_1.doEnd();
// The only text generate writes itself. It is written even when w3prog has no attributes, in which
// case the output starts with a bare newline. No newline is written between later sections, so any
// line breaks there come from the included templates.
out.write(NL);
		// Begins only after the attribute loop has closed, so all cdline output follows the
		// attribute line. The whole cdline section comes before any datastructure output, whatever
		// the order of the children inside w3prog.
		RuntimeTagElement _jettag_c_iterate_6_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_6_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_6_2.setRuntimeParent(null);
    	_jettag_c_iterate_6_2.setTagInfo(_td_c_iterate_6_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_6_2.doStart(context,out);
		// One pass per w3cdline child. With none, this section writes nothing.
		while (_jettag_c_iterate_6_2.okToProcessBody()) {
	// A new setVariable tag on each pass rebinds a_w3_cdline to the current element. Its role is
	// the binding, not output.
	RuntimeTagElement _jettag_c_setVariable_7_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_7_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_7_3.setRuntimeParent(_jettag_c_iterate_6_2);
		_jettag_c_setVariable_7_3.setTagInfo(_td_c_setVariable_7_3); 	//$NON-NLS-1$
		// Both doStart and doEnd of setVariable finish before the include tag is even created.
		// Swapping the two blocks would make the include see the previous pass's element, or no
		// such variable at all on the first pass.
		_jettag_c_setVariable_7_3.doStart(context,out);

		_jettag_c_setVariable_7_3.doEnd();
	// The include is also rebuilt on every pass and parented to the same loop as the setVariable.
	RuntimeTagElement _jettag_c_include_8_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_8_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_8_3.setRuntimeParent(_jettag_c_iterate_6_2);
		_jettag_c_include_8_3.setTagInfo(_td_c_include_8_3); 	//$NON-NLS-1$
		// The included template's output goes to out during this start and end pair. With three
		// w3cdline children, cdline.jet runs three times, once per element, in the order the
		// selection returns them.
		_jettag_c_include_8_3.doStart(context,out);

		_jettag_c_include_8_3.doEnd();
				// Ends the pass, as in the attribute loop, before the next okToProcessBody check.
				_jettag_c_iterate_6_2.handleBodyContent(out);
			}
		// Closes the cdline loop. Every later section is this same pattern with a different child
		// name, variable and template.
		_jettag_c_iterate_6_2.doEnd();
		// w3datastructure children. The loop variable and the passed name differ only by the a_w3_
		// prefix, and datastructure.jet receives a_w3_datastructure.
		RuntimeTagElement _jettag_c_iterate_13_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_13_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_13_2.setRuntimeParent(null);
    	_jettag_c_iterate_13_2.setTagInfo(_td_c_iterate_13_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_13_2.doStart(context,out);
		while (_jettag_c_iterate_13_2.okToProcessBody()) {
	// Rebinds a_w3_datastructure before the include below, in the same order as the cdline section
	// and for the same reason.
	RuntimeTagElement _jettag_c_setVariable_14_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_14_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_14_3.setRuntimeParent(_jettag_c_iterate_13_2);
		_jettag_c_setVariable_14_3.setTagInfo(_td_c_setVariable_14_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_14_3.doStart(context,out);

		_jettag_c_setVariable_14_3.doEnd();
	RuntimeTagElement _jettag_c_include_15_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_15_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_15_3.setRuntimeParent(_jettag_c_iterate_13_2);
		_jettag_c_include_15_3.setTagInfo(_td_c_include_15_3); 	//$NON-NLS-1$
		_jettag_c_include_15_3.doStart(context,out);

		_jettag_c_include_15_3.doEnd();
				_jettag_c_iterate_13_2.handleBodyContent(out);
			}
		_jettag_c_iterate_13_2.doEnd();
		// Segment section. The iterate binds w3segment, but the setVariable and include use
		// a_w3_segmentline for segmentline.jet.
		RuntimeTagElement _jettag_c_iterate_20_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_20_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_20_2.setRuntimeParent(null);
    	_jettag_c_iterate_20_2.setTagInfo(_td_c_iterate_20_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_20_2.doStart(context,out);
		while (_jettag_c_iterate_20_2.okToProcessBody()) {
	// A new binding on each pass, so segmentline.jet sees exactly one segment each time it runs.
	RuntimeTagElement _jettag_c_setVariable_21_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_21_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_21_3.setRuntimeParent(_jettag_c_iterate_20_2);
		_jettag_c_setVariable_21_3.setTagInfo(_td_c_setVariable_21_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_21_3.doStart(context,out);

		_jettag_c_setVariable_21_3.doEnd();
	RuntimeTagElement _jettag_c_include_22_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_22_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_22_3.setRuntimeParent(_jettag_c_iterate_20_2);
		_jettag_c_include_22_3.setTagInfo(_td_c_include_22_3); 	//$NON-NLS-1$
		_jettag_c_include_22_3.doStart(context,out);

		_jettag_c_include_22_3.doEnd();
				_jettag_c_iterate_20_2.handleBodyContent(out);
			}
		_jettag_c_iterate_20_2.doEnd();
		// Data element section. Each w3dataelement child is handed to dataelementline.jet as
		// a_w3_dataelementline.
		RuntimeTagElement _jettag_c_iterate_27_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_27_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_27_2.setRuntimeParent(null);
    	_jettag_c_iterate_27_2.setTagInfo(_td_c_iterate_27_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_27_2.doStart(context,out);
		while (_jettag_c_iterate_27_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_28_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_28_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_28_3.setRuntimeParent(_jettag_c_iterate_27_2);
		_jettag_c_setVariable_28_3.setTagInfo(_td_c_setVariable_28_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_28_3.doStart(context,out);

		_jettag_c_setVariable_28_3.doEnd();
	RuntimeTagElement _jettag_c_include_29_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_29_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_29_3.setRuntimeParent(_jettag_c_iterate_27_2);
		_jettag_c_include_29_3.setTagInfo(_td_c_include_29_3); 	//$NON-NLS-1$
		_jettag_c_include_29_3.doStart(context,out);

		_jettag_c_include_29_3.doEnd();
				_jettag_c_iterate_27_2.handleBodyContent(out);
			}
		_jettag_c_iterate_27_2.doEnd();
		// Documentation section. It starts only after every data element line has been written, so
		// documentation for an element never appears next to that element's line.
		RuntimeTagElement _jettag_c_iterate_34_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_34_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_34_2.setRuntimeParent(null);
    	_jettag_c_iterate_34_2.setTagInfo(_td_c_iterate_34_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_34_2.doStart(context,out);
		while (_jettag_c_iterate_34_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_35_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_35_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_35_3.setRuntimeParent(_jettag_c_iterate_34_2);
		_jettag_c_setVariable_35_3.setTagInfo(_td_c_setVariable_35_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_35_3.doStart(context,out);

		_jettag_c_setVariable_35_3.doEnd();
	RuntimeTagElement _jettag_c_include_36_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_36_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_36_3.setRuntimeParent(_jettag_c_iterate_34_2);
		_jettag_c_include_36_3.setTagInfo(_td_c_include_36_3); 	//$NON-NLS-1$
		_jettag_c_include_36_3.doStart(context,out);

		_jettag_c_include_36_3.doEnd();
				_jettag_c_iterate_34_2.handleBodyContent(out);
			}
		_jettag_c_iterate_34_2.doEnd();
		// Comment lines: each w3commentline child becomes a_w3_commentline for commentline.jet.
		RuntimeTagElement _jettag_c_iterate_41_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_41_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_41_2.setRuntimeParent(null);
    	_jettag_c_iterate_41_2.setTagInfo(_td_c_iterate_41_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_41_2.doStart(context,out);
		while (_jettag_c_iterate_41_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_42_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_42_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_42_3.setRuntimeParent(_jettag_c_iterate_41_2);
		_jettag_c_setVariable_42_3.setTagInfo(_td_c_setVariable_42_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_42_3.doStart(context,out);

		_jettag_c_setVariable_42_3.doEnd();
	RuntimeTagElement _jettag_c_include_43_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_43_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_43_3.setRuntimeParent(_jettag_c_iterate_41_2);
		_jettag_c_include_43_3.setTagInfo(_td_c_include_43_3); 	//$NON-NLS-1$
		_jettag_c_include_43_3.doStart(context,out);

		_jettag_c_include_43_3.doEnd();
				_jettag_c_iterate_41_2.handleBodyContent(out);
			}
		_jettag_c_iterate_41_2.doEnd();
		// Called macros: each w3calledmacro child is passed to calledmacro.jet as
		// a_w3_calledmacro.
		RuntimeTagElement _jettag_c_iterate_48_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_48_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_48_2.setRuntimeParent(null);
    	_jettag_c_iterate_48_2.setTagInfo(_td_c_iterate_48_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_48_2.doStart(context,out);
		while (_jettag_c_iterate_48_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_49_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_49_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_49_3.setRuntimeParent(_jettag_c_iterate_48_2);
		_jettag_c_setVariable_49_3.setTagInfo(_td_c_setVariable_49_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_49_3.doStart(context,out);

		_jettag_c_setVariable_49_3.doEnd();
	RuntimeTagElement _jettag_c_include_50_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_50_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_50_3.setRuntimeParent(_jettag_c_iterate_48_2);
		_jettag_c_include_50_3.setTagInfo(_td_c_include_50_3); 	//$NON-NLS-1$
		_jettag_c_include_50_3.doStart(context,out);

		_jettag_c_include_50_3.doEnd();
				_jettag_c_iterate_48_2.handleBodyContent(out);
			}
		_jettag_c_iterate_48_2.doEnd();
		// First of the four report sections. Every report is written before any report layout.
		RuntimeTagElement _jettag_c_iterate_55_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_55_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_55_2.setRuntimeParent(null);
    	_jettag_c_iterate_55_2.setTagInfo(_td_c_iterate_55_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_55_2.doStart(context,out);
		while (_jettag_c_iterate_55_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_56_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_56_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_56_3.setRuntimeParent(_jettag_c_iterate_55_2);
		_jettag_c_setVariable_56_3.setTagInfo(_td_c_setVariable_56_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_56_3.doStart(context,out);

		_jettag_c_setVariable_56_3.doEnd();
	RuntimeTagElement _jettag_c_include_57_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_57_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_57_3.setRuntimeParent(_jettag_c_iterate_55_2);
		_jettag_c_include_57_3.setTagInfo(_td_c_include_57_3); 	//$NON-NLS-1$
		_jettag_c_include_57_3.doStart(context,out);

		_jettag_c_include_57_3.doEnd();
				_jettag_c_iterate_55_2.handleBodyContent(out);
			}
		_jettag_c_iterate_55_2.doEnd();
		// Report layouts, passed to reportlayout.jet as a_w3_reportlayout.
		RuntimeTagElement _jettag_c_iterate_62_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_62_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_62_2.setRuntimeParent(null);
    	_jettag_c_iterate_62_2.setTagInfo(_td_c_iterate_62_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_62_2.doStart(context,out);
		while (_jettag_c_iterate_62_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_63_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_63_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_63_3.setRuntimeParent(_jettag_c_iterate_62_2);
		_jettag_c_setVariable_63_3.setTagInfo(_td_c_setVariable_63_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_63_3.doStart(context,out);

		_jettag_c_setVariable_63_3.doEnd();
	RuntimeTagElement _jettag_c_include_64_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_64_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_64_3.setRuntimeParent(_jettag_c_iterate_62_2);
		_jettag_c_include_64_3.setTagInfo(_td_c_include_64_3); 	//$NON-NLS-1$
		_jettag_c_include_64_3.doStart(context,out);

		_jettag_c_include_64_3.doEnd();
				_jettag_c_iterate_62_2.handleBodyContent(out);
			}
		_jettag_c_iterate_62_2.doEnd();
		// Report descriptions, passed to reportdescription.jet as a_w3_reportdescription.
		RuntimeTagElement _jettag_c_iterate_69_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_69_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_69_2.setRuntimeParent(null);
    	_jettag_c_iterate_69_2.setTagInfo(_td_c_iterate_69_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_69_2.doStart(context,out);
		while (_jettag_c_iterate_69_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_70_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_70_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_70_3.setRuntimeParent(_jettag_c_iterate_69_2);
		_jettag_c_setVariable_70_3.setTagInfo(_td_c_setVariable_70_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_70_3.doStart(context,out);

		_jettag_c_setVariable_70_3.doEnd();
	RuntimeTagElement _jettag_c_include_71_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_71_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_71_3.setRuntimeParent(_jettag_c_iterate_69_2);
		_jettag_c_include_71_3.setTagInfo(_td_c_include_71_3); 	//$NON-NLS-1$
		_jettag_c_include_71_3.doStart(context,out);

		_jettag_c_include_71_3.doEnd();
				_jettag_c_iterate_69_2.handleBodyContent(out);
			}
		_jettag_c_iterate_69_2.doEnd();
		// Report element calls, the last report-related section.
		RuntimeTagElement _jettag_c_iterate_76_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_76_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_76_2.setRuntimeParent(null);
    	_jettag_c_iterate_76_2.setTagInfo(_td_c_iterate_76_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_76_2.doStart(context,out);
		while (_jettag_c_iterate_76_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_77_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_77_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_77_3.setRuntimeParent(_jettag_c_iterate_76_2);
		_jettag_c_setVariable_77_3.setTagInfo(_td_c_setVariable_77_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_77_3.doStart(context,out);

		_jettag_c_setVariable_77_3.doEnd();
	RuntimeTagElement _jettag_c_include_78_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_78_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_78_3.setRuntimeParent(_jettag_c_iterate_76_2);
		_jettag_c_include_78_3.setTagInfo(_td_c_include_78_3); 	//$NON-NLS-1$
		_jettag_c_include_78_3.doStart(context,out);

		_jettag_c_include_78_3.doEnd();
				_jettag_c_iterate_76_2.handleBodyContent(out);
			}
		_jettag_c_iterate_76_2.doEnd();
		// First working line section. Its output ends before the text working lines begin, so the
		// four working line kinds are never interleaved.
		RuntimeTagElement _jettag_c_iterate_83_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_83_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_83_2.setRuntimeParent(null);
    	_jettag_c_iterate_83_2.setTagInfo(_td_c_iterate_83_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_83_2.doStart(context,out);
		while (_jettag_c_iterate_83_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_84_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_84_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_84_3.setRuntimeParent(_jettag_c_iterate_83_2);
		_jettag_c_setVariable_84_3.setTagInfo(_td_c_setVariable_84_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_84_3.doStart(context,out);

		_jettag_c_setVariable_84_3.doEnd();
	RuntimeTagElement _jettag_c_include_85_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_85_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_85_3.setRuntimeParent(_jettag_c_iterate_83_2);
		_jettag_c_include_85_3.setTagInfo(_td_c_include_85_3); 	//$NON-NLS-1$
		_jettag_c_include_85_3.doStart(context,out);

		_jettag_c_include_85_3.doEnd();
				_jettag_c_iterate_83_2.handleBodyContent(out);
			}
		_jettag_c_iterate_83_2.doEnd();
		// Text working lines, handed to textworkingline.jet as a_w3_textworkingline.
		RuntimeTagElement _jettag_c_iterate_87_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_87_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_87_2.setRuntimeParent(null);
    	_jettag_c_iterate_87_2.setTagInfo(_td_c_iterate_87_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_87_2.doStart(context,out);
		while (_jettag_c_iterate_87_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_88_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_88_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_88_3.setRuntimeParent(_jettag_c_iterate_87_2);
		_jettag_c_setVariable_88_3.setTagInfo(_td_c_setVariable_88_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_88_3.doStart(context,out);

		_jettag_c_setVariable_88_3.doEnd();
	RuntimeTagElement _jettag_c_include_89_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_89_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_89_3.setRuntimeParent(_jettag_c_iterate_87_2);
		_jettag_c_include_89_3.setTagInfo(_td_c_include_89_3); 	//$NON-NLS-1$
		_jettag_c_include_89_3.doStart(context,out);

		_jettag_c_include_89_3.doEnd();
				_jettag_c_iterate_87_2.handleBodyContent(out);
			}
		_jettag_c_iterate_87_2.doEnd();
		// Data element working lines, passed to dataelementworkingline.jet as
		// a_w3_dataelementworkingline.
		RuntimeTagElement _jettag_c_iterate_91_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_91_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_91_2.setRuntimeParent(null);
    	_jettag_c_iterate_91_2.setTagInfo(_td_c_iterate_91_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_91_2.doStart(context,out);
		while (_jettag_c_iterate_91_2.okToProcessBody()) {
	RuntimeTagElement _jettag_c_setVariable_92_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_92_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_92_3.setRuntimeParent(_jettag_c_iterate_91_2);
		_jettag_c_setVariable_92_3.setTagInfo(_td_c_setVariable_92_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_92_3.doStart(context,out);

		_jettag_c_setVariable_92_3.doEnd();
	RuntimeTagElement _jettag_c_include_93_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_93_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_93_3.setRuntimeParent(_jettag_c_iterate_91_2);
		_jettag_c_include_93_3.setTagInfo(_td_c_include_93_3); 	//$NON-NLS-1$
		_jettag_c_include_93_3.doStart(context,out);

		_jettag_c_include_93_3.doEnd();
				_jettag_c_iterate_91_2.handleBodyContent(out);
			}
		_jettag_c_iterate_91_2.doEnd();
		// Last section: each w3occursworkingline child, passed to occursworkingline.jet.
		RuntimeTagElement _jettag_c_iterate_98_2=context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_98_2); 		//$NON-NLS-1$ //$NON-NLS-2$
    	_jettag_c_iterate_98_2.setRuntimeParent(null);
    	_jettag_c_iterate_98_2.setTagInfo(_td_c_iterate_98_2); 	//$NON-NLS-1$
    	_jettag_c_iterate_98_2.doStart(context,out);
		while (_jettag_c_iterate_98_2.okToProcessBody()) {
	// Binds a_w3_occursworkingline before the include, as every other section does.
	RuntimeTagElement _jettag_c_setVariable_99_3=context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_99_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_99_3.setRuntimeParent(_jettag_c_iterate_98_2);
		_jettag_c_setVariable_99_3.setTagInfo(_td_c_setVariable_99_3); 	//$NON-NLS-1$
		_jettag_c_setVariable_99_3.doStart(context,out);

		_jettag_c_setVariable_99_3.doEnd();
	RuntimeTagElement _jettag_c_include_100_3=context.getTagFactory().createRuntimeTag(_jetns_c,"include","c:include",_td_c_include_100_3); 	//$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_include_100_3.setRuntimeParent(_jettag_c_iterate_98_2);
		_jettag_c_include_100_3.setTagInfo(_td_c_include_100_3); 	//$NON-NLS-1$
		_jettag_c_include_100_3.doStart(context,out);

		_jettag_c_include_100_3.doEnd();
				_jettag_c_iterate_98_2.handleBodyContent(out);
			}
		// Closes the final loop. generate then returns without a trailing newline of its own, so
		// the output ends with whatever the last template run wrote, or with earlier sections'
		// output if there are no w3occursworkingline children.
		_jettag_c_iterate_98_2.doEnd();
	}

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

}
