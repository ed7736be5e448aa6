#!/usr/bin/env python3
"""Assembles the Equinox installation that start.sh launches.

Usage: assemble.py ECLIPSE_DIR CLASSES_DIR [BUNDLE_DIR...]
ECLIPSE_DIR/plugins holds the bundles that Maven copied (Eclipse from Maven Central). This adds
  - com.ibm.pdp.classes: one bundle with every compiled class and resource of the build, stand-ins
    included, exporting all its packages;
  - each plug-in of bundles/<symbolic name> (its manifest, plugin.xml, activator by name), which
    requires com.ibm.pdp.classes; a plug-in with an activator is copied to ECLIPSE_DIR/bundles with
    its activator's classes, so that loading its activator activates it;
  - each BUNDLE_DIR given (a test bundle, named after its folder);
and writes ECLIPSE_DIR/configuration/config.ini listing them all.
"""
import os
import re
import shutil
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CLASSES_BUNDLE = 'com.ibm.pdp.classes'
# started at launch; every other bundle is only installed, and a lazy one is activated as Eclipse does
EARLY = {'org.apache.felix.scr': 2, 'org.eclipse.equinox.common': 2, 'org.eclipse.equinox.event': 2,
         'org.eclipse.core.runtime': 4}
# names that Eclipse bundles require for libraries Maven Central serves as plain jars
BUNDLE_NAMES = {'xmlgraphics-commons': 'org.apache.xmlgraphics', 'commons-jxpath': 'org.apache.commons.jxpath',
                'ant': 'org.apache.ant', 'junit': 'org.junit', 'hamcrest-core': 'org.hamcrest.core'}
# jars whose own manifest asks for servlet and bean libraries that the platform never uses
REWRAP = ('commons-jxpath-',)


def headers(text):
    result, key = {}, None
    for line in text.splitlines():
        if line.startswith(' ') and key:
            result[key] += line[1:]
        elif ':' in line:
            key, value = line.split(':', 1)
            result[key] = value.strip()
    return result


def jar_headers(path):
    with zipfile.ZipFile(path) as jar:
        try:
            return headers(jar.read('META-INF/MANIFEST.MF').decode('utf-8'))
        except KeyError:
            return {}


def wrap(name, value):
    line = ('%s: %s' % (name, value)).encode('utf-8')
    parts = [line[:70]] + [b' ' + line[i:i + 69] for i in range(70, len(line), 69)]
    return b'\r\n'.join(parts) + b'\r\n'


def osgi_version(text):
    numbers = (re.findall(r'\d+', text) + ['0', '0', '0'])[:3]
    return '.'.join(str(int(n)) for n in numbers)


def wrap_plain_jar(path):
    """Gives a plain library jar (artifact-version.jar) a bundle manifest exporting its packages."""
    artifact, version = re.match(r'(.+?)-(\d[^-]*)\.jar$', os.path.basename(path)).groups()
    artifact = BUNDLE_NAMES.get(artifact, re.sub(r'^batik-', 'org.apache.batik.', artifact))
    with zipfile.ZipFile(path) as jar:
        entries = [(info, jar.read(info)) for info in jar.infolist() if info.filename != 'META-INF/MANIFEST.MF']
    packages = sorted({os.path.dirname(info.filename).replace('/', '.') for info, _ in entries
                       if info.filename.endswith('.class') and '/' in info.filename})
    found = {'Bundle-SymbolicName': artifact}
    exports = ','.join('%s;version="%s"' % (p, osgi_version(version)) for p in packages)
    manifest = b'Manifest-Version: 1.0\r\n' + wrap('Bundle-ManifestVersion', '2') \
        + wrap('Bundle-SymbolicName', artifact) + wrap('Bundle-Version', osgi_version(version)) \
        + (wrap('Export-Package', exports) if exports else b'') + wrap('DynamicImport-Package', '*') + b'\r\n'
    with zipfile.ZipFile(path, 'w', zipfile.ZIP_DEFLATED) as jar:
        jar.writestr('META-INF/MANIFEST.MF', manifest)
        for info, data in entries:
            jar.writestr(info, data)
    return found


def main(eclipse, classes, *extra):
    plugins = os.path.join(eclipse, 'plugins')
    bundles = {}  # symbolic name -> (location, is fragment)
    for name in sorted(os.listdir(plugins)):
        path = os.path.join(plugins, name)
        if not name.endswith('.jar') or name.startswith(CLASSES_BUNDLE):
            continue
        found = jar_headers(path)
        if 'Bundle-SymbolicName' not in found or name.startswith(REWRAP):
            found = wrap_plain_jar(path)
        if 'Bundle-SymbolicName' in found:
            bundles[found['Bundle-SymbolicName'].split(';')[0].strip()] = (path, 'Fragment-Host' in found)

    own = []
    bundles_dir = os.path.join(ROOT, 'bundles')
    for name in sorted(os.listdir(bundles_dir)) if os.path.isdir(bundles_dir) else []:
        bundles[name] = (os.path.join(bundles_dir, name), False)
        own.append(name)
    for path in extra:
        name = os.path.basename(os.path.normpath(path))
        bundles[name] = (path, False)
        own.append(name)
    # Eclipse activates a lazy plug-in when a class is first loaded from it: each plug-in's copy
    # holds its activator (with its nested classes), which com.ibm.pdp.classes then loads from it
    # a plug-in without an activator runs no code when started: started at launch, it counts as
    # activated, as the platform asks before it loads the plug-in's adapter factories
    moved, passive = set(), set()
    for name in set(own):
        path = bundles[name][0]
        with open(os.path.join(path, 'META-INF', 'MANIFEST.MF'), encoding='utf-8') as mf:
            text = mf.read()
        activator = headers(text).get('Bundle-Activator', '').replace('.', '/')
        if not activator:
            passive.add(name)
        if not activator or not os.path.exists(os.path.join(classes, activator + '.class')):
            continue
        copy = os.path.join(eclipse, 'bundles', name)
        shutil.rmtree(copy, ignore_errors=True)
        shutil.copytree(path, copy)
        folder, simple = os.path.split(activator)
        os.makedirs(os.path.join(copy, folder), exist_ok=True)
        for f in os.listdir(os.path.join(classes, folder)):
            if f == simple + '.class' or f.startswith(simple + '$'):
                shutil.copy(os.path.join(classes, folder, f), os.path.join(copy, folder))
                moved.add(os.path.join(folder, f))
        with open(os.path.join(copy, 'META-INF', 'MANIFEST.MF'), 'w', encoding='utf-8') as mf:
            mf.write(text.rstrip('\r\n') + '\nExport-Package: ' + folder.replace('/', '.') + '\n')
        bundles[name] = (copy, False)

    required = [n for n, (_, fragment) in sorted(bundles.items())
                if not fragment and not n.startswith(('org.eclipse.osgi', 'org.eclipse.equinox.launcher'))]
    # resource folders too: an activator loads its resources (css/rpp.css) from its own bundle
    packages = sorted({os.path.relpath(d, classes).replace(os.sep, '.') for d, _, files in os.walk(classes)
                       if files and all(p.isidentifier() for p in os.path.relpath(d, classes).split(os.sep))})
    manifest = b'Manifest-Version: 1.0\r\n' + wrap('Bundle-ManifestVersion', '2') \
        + wrap('Bundle-SymbolicName', CLASSES_BUNDLE) + wrap('Bundle-Version', '1.0.0') \
        + (wrap('Export-Package', ','.join(packages)) if packages else b'') \
        + wrap('Require-Bundle', ','.join(n + ';resolution:=optional' for n in required)) \
        + wrap('DynamicImport-Package', '*') + b'\r\n'
    jar_path = os.path.join(plugins, CLASSES_BUNDLE + '.jar')
    with zipfile.ZipFile(jar_path, 'w', zipfile.ZIP_DEFLATED) as jar:
        jar.writestr('META-INF/MANIFEST.MF', manifest)
        for d, _, files in os.walk(classes):
            for f in files:
                full = os.path.join(d, f)
                if os.path.relpath(full, classes) not in moved:
                    jar.write(full, os.path.relpath(full, classes))
    bundles[CLASSES_BUNDLE] = (jar_path, False)

    entries = []
    for name, (path, fragment) in sorted(bundles.items()):
        if name.startswith(('org.eclipse.osgi', 'org.eclipse.equinox.launcher')):
            continue
        entry = 'reference:file:' + os.path.abspath(path)
        if name in EARLY:
            entry += '@%d:start' % EARLY[name]
        elif name in passive:
            entry += '@5:start'
        entries.append(entry)
    config = os.path.join(eclipse, 'configuration')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'config.ini'), 'w') as ini:
        ini.write('osgi.bundles=' + ','.join(e.replace(':', '\\:') for e in entries) + '\n')
        ini.write('osgi.bundles.defaultStartLevel=4\nosgi.framework.activeStartLevel=6\n'
                  'eclipse.ignoreApp=false\nosgi.configuration.cascaded=false\n'
                  # the rpp batch daemon serves through the JDK's HTTP server
                  'org.osgi.framework.system.packages.extra=com.sun.net.httpserver\n')


if __name__ == '__main__':
    main(*sys.argv[1:])
