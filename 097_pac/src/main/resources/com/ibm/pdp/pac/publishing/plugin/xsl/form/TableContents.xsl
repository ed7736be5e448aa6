<?xml version="1.0" encoding="UTF-8"?>
<!-- The table of contents: the title and one link a published element (its anchor in one file, its
     form in a folder). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:rpp="https://com.ibm.pdp.pac.publishing" exclude-result-prefixes="rpp">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:param name="output.title"/>
  <xsl:param name="output.css"/>
  <xsl:param name="output.structure"/>

  <xsl:template match="/rpp:publishing">
    <title><xsl:value-of select="$output.title"/></title>
    <link rel="stylesheet" type="text/css" href="{$output.css}"/>
    <h1><xsl:value-of select="$output.title"/></h1>
    <ul class="contents">
      <xsl:for-each select="rpp:tablecontents/rpp:link">
        <li>
          <a>
            <xsl:attribute name="href">
              <xsl:choose>
                <xsl:when test="$output.structure = 'folder'"><xsl:value-of select="concat(@file, '.html')"/></xsl:when>
                <xsl:otherwise><xsl:value-of select="concat('#', @idref)"/></xsl:otherwise>
              </xsl:choose>
            </xsl:attribute>
            <xsl:value-of select="@name"/>
          </a>
          <xsl:value-of select="concat(' (', @type, ', ', @project, ') ', @label)"/>
        </li>
      </xsl:for-each>
    </ul>
  </xsl:template>
</xsl:stylesheet>
