<?xml version="1.0" encoding="UTF-8"?>
<!-- The list of the published elements: one row an element, with its class, name, label and its
     other published attributes. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:rpp="https://com.ibm.pdp.pac.publishing" exclude-result-prefixes="rpp">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:param name="output.title"/>
  <xsl:param name="output.features"/>

  <xsl:template match="/rpp:publishing">
    <html>
      <head>
        <title><xsl:value-of select="$output.title"/></title>
        <link rel="stylesheet" type="text/css" href="rpp.css"/>
      </head>
      <body>
        <h1><xsl:value-of select="$output.title"/></h1>
        <table class="list">
          <tr><th>Class</th><th>Name</th><th>Label</th><th>Features</th></tr>
          <xsl:for-each select="*">
            <tr>
              <td><xsl:value-of select="local-name()"/></td>
              <td><xsl:value-of select="@name"/></td>
              <td><xsl:value-of select="@label"/></td>
              <td>
                <xsl:for-each select="@*[namespace-uri() = '' and local-name() != 'id' and local-name() != 'file' and local-name() != 'name' and local-name() != 'label']">
                  <xsl:value-of select="concat(local-name(), '=', ., ' ')"/>
                </xsl:for-each>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
