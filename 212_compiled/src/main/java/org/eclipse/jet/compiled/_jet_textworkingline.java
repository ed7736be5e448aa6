/*
 * Writes the values of all attributes of the node in variable a_w3_textworkingline, joined with no
 * separator, followed by one line separator. A c:iterate tag binds each attribute in turn to the
 * variable attribut. A new c:get child, created in every pass, prints $attribut.
 */
package org.eclipse.jet.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class _jet_textworkingline implements JET2Template
{

  private static final String CONTROL_NAMESPACE = "org.eclipse.jet.controlTags";

  private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

  /**
   * The @* step selects every attribute of the node, and var names the loop variable that the
   * child reads.
   */
  private static final TagInfo _td_c_iterate_2_1 = new TagInfo(
      "c:iterate", //$NON-NLS-1$
      2,
      1,
      new String[] { "select", "var", }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$a_w3_textworkingline/@*", "attribut", });

  private static final TagInfo _td_c_get_2_61 = new TagInfo(
      "c:get", //$NON-NLS-1$
      2,
      61,
      new String[] { "select", }, //$NON-NLS-1$
      new String[] { "$attribut", });

  public void generate(final JET2Context context, final JET2Writer __out)
  {
    final JET2Writer out = __out;

    RuntimeTagElement parent = context.getTagFactory().createRuntimeTag(
      this.CONTROL_NAMESPACE,
      "iterate", //$NON-NLS-1$
      "c:iterate", _td_c_iterate_2_1); //$NON-NLS-1$

    parent.setRuntimeParent(null);
    parent.setTagInfo(_td_c_iterate_2_1);

    // The label lets an empty selection skip the body and go to doEnd, so a node with no
    // attributes writes only the line separator.
    parent2:
    {
      parent.doStart(context, out);
      if (!parent.okToProcessBody())
      {
        break parent2;
      }

      // okToProcessBody was checked on entry, so the body runs first; handleBodyContent receives
      // each pass's output before the next check. For values X and Y the result is XY.
      do
      {
        // Write the value of the current attribute
        RuntimeTagElement child = context.getTagFactory().createRuntimeTag(
          this.CONTROL_NAMESPACE,
          "get", //$NON-NLS-1$
          "c:get", _td_c_get_2_61); //$NON-NLS-1$

        // Parenting the child to the iterate tag lets it read the attribute bound for the current
        // pass.
        child.setRuntimeParent(parent);
        child.setTagInfo(_td_c_get_2_61);
        child.doStart(context, out);
        child.doEnd();

        parent.handleBodyContent(out);
      } while (parent.okToProcessBody());

    }

    // Runs on both the empty path and the loop path, so the tag is always ended.
    parent.doEnd();

    out.write(NL);

  }

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

}
