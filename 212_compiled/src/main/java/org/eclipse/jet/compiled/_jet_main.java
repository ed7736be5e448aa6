/*
 * Drives output for one input resource. It writes a few blank lines and paired begin/end marker
 * lines to the template writer, then runs two workspace file tags, each of which produces a
 * separate file from another template. The first writes templates/root.jet to a file with the same
 * project, name and extension as the input resource, and may replace an existing one. The second
 * writes templates/dump.jet to a sibling file with an .xml extension. Both tags are top-level, so
 * each is started and then ended at once with no body.
 */
package org.eclipse.jet.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class _jet_main implements JET2Template
{

  /**
   * Namespace in which the tag factory looks up the workspace tag library; both ws:file tags are
   * created through it.
   */
  private static final String WS_NAMESPACE = "org.eclipse.jet.workspaceTags";

  /**
   * Platform line separator, so the blank lines and marker lines use the local line ending.
   */
  private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

  /**
   * The {$...} parts of path are resolved against the context, so an input resource a.cbl in
   * project P gives P/a.cbl, which this tag may overwrite.
   */
  private static final TagInfo _td_ws_file_37_1 = new TagInfo(
      "ws:file", //$NON-NLS-1$
      37,
      1,
      new String[] { "path", "replace", "template", }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      new String[] { "{$org.eclipse.jet.resource.project.name}/{$org.eclipse.jet.resource.fileName}.{$org.eclipse.jet.resource.fileExtension}", "true", "templates/root.jet", });

  /**
   * This tag has no replace attribute, so the ws:file tag's own default governs an existing file;
   * for the same input the path is P/a.xml.
   */
  private static final TagInfo _td_ws_file_43_1 = new TagInfo(
      "ws:file", //$NON-NLS-1$
      43,
      1,
      new String[] { "template", "path", }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "templates/dump.jet","{$org.eclipse.jet.resource.project.name}/{$org.eclipse.jet.resource.fileName}.xml", });

  public void generate(final JET2Context context, final JET2Writer __out)
  {
    final JET2Writer out = __out;

    out.write(NL);
    out.write(NL);
    out.write(NL);
    out.write(NL);
    out.write(NL);
    out.write("// Begin: custom actions prior to input annotation"); //$NON-NLS-1$
    out.write(NL);
    out.write("// End: custom actions prior to input annotation"); //$NON-NLS-1$
    out.write(NL);
    out.write(NL);

    out.write(NL);
    out.write("// Begin: custom actions after input annotation"); //$NON-NLS-1$
    out.write(NL);

    out.write(NL);

    // Generate the resource file from templates/root.jet
    RuntimeTagElement parent = context.getTagFactory().createRuntimeTag(
      this.WS_NAMESPACE,
      "file", //$NON-NLS-1$
      "ws:file", _td_ws_file_37_1); //$NON-NLS-1$

    // A null runtime parent marks the tag as top-level, and its attributes are attached before
    // doStart so the start sees them.
    parent.setRuntimeParent(null);
    parent.setTagInfo(_td_ws_file_37_1);
    parent.doStart(context, out);
    // doEnd follows doStart directly because this tag has no body; the file content comes from its
    // template attribute, not from text written here.
    parent.doEnd();

    out.write(NL);
    out.write("// End: custom actions after input annotation"); //$NON-NLS-1$
    out.write(NL);

    out.write(NL);
    out.write(NL);
    out.write(NL);

    // Generate the .xml file from templates/dump.jet
    parent = context.getTagFactory().createRuntimeTag(
      this.WS_NAMESPACE,
      "file", //$NON-NLS-1$
      "ws:file", _td_ws_file_43_1); //$NON-NLS-1$

    // The parent variable is reused, but the first tag has already ended, so the two tags are not
    // linked.
    parent.setRuntimeParent(null);
    parent.setTagInfo(_td_ws_file_43_1);
    parent.doStart(context, out);
    parent.doEnd();

    // These trailing blank lines go to the template writer, not into either file.
    out.write(NL);
    out.write(NL);

  }

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

}
