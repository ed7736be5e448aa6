<?xml version="1.0" encoding="UTF-8"?>
<!-- The form of one published element (imported by the style sheet of each MAF type): its attributes
     in a table, then its relations; another radical element is a link to its form. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:rpp="https://com.ibm.pdp.pac.publishing" exclude-result-prefixes="rpp">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:param name="output.title"/>
  <xsl:param name="output.css"/>
  <xsl:param name="output.structure"/>

  <xsl:template match="/rpp:publishing">
    <xsl:if test="$output.structure = 'folder'">
      <title><xsl:value-of select="*[1]/@name"/></title>
      <link rel="stylesheet" type="text/css" href="{$output.css}"/>
    </xsl:if>
    <xsl:for-each select="*">
      <div class="element" id="{@id}">
        <h2><xsl:value-of select="local-name()"/><xsl:text> </xsl:text><xsl:value-of select="@name"/></h2>
        <xsl:call-template name="content"/>
      </div>
    </xsl:for-each>
  </xsl:template>

  <xsl:template name="content">
    <table class="attributes">
      <xsl:for-each select="@*[namespace-uri() = '' and local-name() != 'id' and local-name() != 'file']">
        <tr><th><xsl:value-of select="local-name()"/></th><td><xsl:value-of select="."/></td></tr>
      </xsl:for-each>
    </table>
    <xsl:for-each select="*">
      <div class="relation">
        <span class="relation"><xsl:value-of select="substring-after(local-name(), '_')"/></span>
        <xsl:choose>
          <xsl:when test="@idref">
            <xsl:text> </xsl:text>
            <a>
              <xsl:attribute name="href">
                <xsl:choose>
                  <xsl:when test="$output.structure = 'folder'"><xsl:value-of select="concat('../', @file, '.html')"/></xsl:when>
                  <xsl:otherwise><xsl:value-of select="concat('#', @idref)"/></xsl:otherwise>
                </xsl:choose>
              </xsl:attribute>
              <xsl:value-of select="@name"/>
            </a>
          </xsl:when>
          <xsl:otherwise><xsl:call-template name="content"/></xsl:otherwise>
        </xsl:choose>
      </div>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
