// Run by gmavenplus-plugin (goal execute) in the 'initialize' phase; bindings: project, log.
//
// Maven resolves <type>aar</type> dependencies but puts no AAR on a class path (javac and kotlinc
// could not read one anyway: the classes sit in a classes.jar inside the .aar). This script, for
// every resolved AAR (main and test scope, in resolution order):
//   1. unpacks it to target/android/aars/NNN-artifactId-version/ (res/, AndroidManifest.xml, R.txt,
//      assets/, ...), for tools/android-resources.sh;
//   2. writes target/android/aars/NNN.../classes-full.jar = classes.jar + libs/*.jar merged;
//   3. re-points the Maven artifact at that jar, with a 'jar' artifact handler, so Maven's own
//      compile / test class paths (kotlinc, kapt, javac, surefire) contain it as if it were a jar;
//   4. lists the unpacked directories in target/android/aars.txt (one per line);
//   5. adds one more artifact, target/android/r.jar (compile scope): the R classes of every package,
//      which tools/android-resources.sh builds later in generate-sources. Compiled once there,
//      they are not sources for kapt/kotlinc/javac to parse (the R.java files are tens of MB).
// Maven resolves dependencies once, before the first plugin of the build runs, and does not resolve
// again unless the project's dependencies change; so the patched artifacts are what every later
// plugin of the same 'mvn' invocation sees.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def outDir = new File(project.build.directory, 'android/aars')
outDir.deleteDir()
outDir.mkdirs()
def listing = new File(project.build.directory, 'android/aars.txt')
def lines = []
int n = 0

def copyEntries = { InputStream jarIn, ZipOutputStream out, Set seen ->
    def zin = new ZipInputStream(jarIn)
    ZipEntry e
    while ((e = zin.nextEntry) != null) {
        if (e.directory || e.name == 'META-INF/MANIFEST.MF' || e.name.endsWith('module-info.class')
                || e.name.startsWith('META-INF/versions/') || !seen.add(e.name)) continue
        out.putNextEntry(new ZipEntry(e.name))
        out << zin
        out.closeEntry()
    }
}

// AARs still compiled against the support library (see tools/android-roots.txt): rewritten to
// AndroidX by the jetifier (a plugin dependency of gmavenplus) before they are unpacked
def jetify = { File aar ->
    def out = new File(project.build.directory, "android/jetified/${aar.name}")
    out.parentFile.mkdirs()
    def companion = { Class k -> k.getField('Companion').get(null) }   // Kotlin companion objects
    def c = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
    def p = companion(com.android.tools.build.jetifier.processor.Processor).createProcessor4(c, false, false, true,
            false, false, null, companion(com.android.tools.build.jetifier.processor.TimestampsPolicy).getKEEP_PREVIOUS())
    p.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, out)] as Set, true, false)
    out
}

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    n++
    if (a.groupId == 'io.github.scwang90') a.file = jetify(a.file)
    def dir = new File(outDir, String.format('%03d-%s-%s', n, a.artifactId, a.baseVersion))
    dir.mkdirs()
    // checksum of the AAR: tools/android-resources.sh caches compiled resources by it
    def md = java.security.MessageDigest.getInstance('SHA-1')
    a.file.withInputStream { is -> byte[] buf = new byte[65536]; int r; while ((r = is.read(buf)) > 0) md.update(buf, 0, r) }
    new File(dir, 'aar.sha1').text = md.digest().encodeHex().toString() + '  ' + a.id + '\n'
    def zip = new ZipFile(a.file)
    zip.entries().findAll { !it.directory }.each { ZipEntry e ->
        def f = new File(dir, e.name)
        if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
        f.parentFile.mkdirs()
        f.withOutputStream { it << zip.getInputStream(e) }
    }
    zip.close()
    // classes.jar + libs/*.jar -> one jar
    def jar = new File(dir, 'classes-full.jar')
    def seen = new HashSet()
    jar.withOutputStream { os ->
        def out = new ZipOutputStream(os)
        def parts = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List)
                .findAll { it.name.endsWith('.jar') }.sort { it.name }
        parts.findAll { it.isFile() }.each { p -> p.withInputStream { copyEntries(it, out, seen) } }
        if (seen.isEmpty()) { out.putNextEntry(new ZipEntry('META-INF/')); out.closeEntry() }
        out.close()
    }
    a.file = jar
    a.artifactHandler = jarHandler
    lines << dir.absolutePath
}
listing.text = lines.join('\n') + '\n'

// R classes: a path only for now; the file is written in generate-sources, before any compiler runs
def rJar = new DefaultArtifact('android.generated', 'r-classes', '0', 'compile', 'jar', null, jarHandler)
rJar.file = new File(project.build.directory, 'android/r.jar')
def current
try {
    current = project.@resolvedArtifacts          // every resolved artifact, whatever the scope filter
} catch (MissingFieldException ignored) {
    current = project.artifacts                   // this mojo resolves test scope, so: all of them
}
def resolved = new LinkedHashSet(current)
resolved.removeIf { it.groupId == 'android.generated' }
resolved << rJar
project.setResolvedArtifacts(resolved)
log.info("aar-classpath: ${n} AARs unpacked, their classes put on the class path")
